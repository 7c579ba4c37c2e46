/*
 * Represents a literal in a pattern, matched by a literal template or, for strings, by a list of
 * characters.
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateLit;

import gui.ModuleGUI;

import java.util.List;

import vital.VitalException;

/** Class <tt>PatLiteral</tt>
 *  is a pattern comprising a literal.
 *  
 */
public class PatLiteral extends Pat {
    
    private Literal literal;
    
    public PatLiteral(Literal literal) { this.literal = literal; }
    
    //========================================================================
    
    public Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        // A string literal is matched as a list of character literals: "ab" becomes the list
        // pattern ['a', 'b'], that is Cons('a', Cons('b', Nil)), and the empty string becomes Nil.
        // Every other literal becomes a TemplateLit.
        if (literal instanceof LitString) {
            String s = (String)literal.valueOf();
            PatList pl  = new PatList();
            for (int i = 0; i  < s.length(); i++) {
                char c = s.charAt(i);
                LitChar lc = new LitChar(c);
                PatLiteral patLiteral = new PatLiteral(lc);
                pl.add(patLiteral);
            }
            return pl.generateTemplate(moduleGUI, names);
        } else
            return new TemplateLit(literal);
    }
    
    public String toString() {
        return literal.toString();
    }
    
}
