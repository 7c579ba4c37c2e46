/*
 * Holds a pattern as parsed before operator resolution: a flat list of fragments that alternates
 * between patterns and constructor operators, as in a : b : rest. The inner Rearranger walks that
 * list once and nests the operators into data templates by precedence and associativity, using
 * constructor fixities found through the module. getCore unwraps a single fragment. getName and
 * extract recognise the one shape x op y with a variable operator.
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateData;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

/** Class <tt>PatTerm</tt>
 *  represents an unfixed pattern tree structure.
 *  
 */
public class PatTerm extends Pat {
    
    /**
     * For template generation, fragments must start with a pattern and alternate with Qconop
     * operators; getFragments returns this list itself.
     */
    private List fragments;
    
    public PatTerm() {
        this.fragments = new ArrayList();
    }
    
    //========================================================================
    
    public void add(Object o) {
        fragments.add(o);
    }
    
    /**
     *  @return the list of pattern fragments
     */
    public List getFragments() {
        return fragments;
    }
    
    //==============================================================
    
    /** returns the single element if there is only one element
     *  in the list, otherwise <tt>this</tt> pattern.
     */
    public Pat getCore() {
        // A term with one fragment is just that pattern, so the wrapper can be dropped; the cast
        // assumes the lone fragment is a Pat.
        if (fragments.size() == 1)
            return (Pat)fragments.get(0);
        else
            return this;
    }
    
    public String getName() {
        Object o;
        // Only the form x op y with a variable operator in the middle has a name: the operator's
        // bare name, as extract() returns it.
        if (fragments.size() == 3 && (o = fragments.get(1)) instanceof Varop)
                return ((Varop)o).getName();
        return null;
    }
    
    public String extract(List l) {
        Object o1, o2, o3;
        // Adds the right operand's name before the left one, matching PatApp.extract, which also
        // adds arguments last to first. For x op y the list gets y and then x, and the operator's
        // name is returned; any other shape returns null and adds nothing.
        if (fragments.size() == 3
        && (o1 = fragments.get(0)) instanceof PatVar
        && (o2 = fragments.get(1)) instanceof Varop
        && (o3 = fragments.get(2)) instanceof PatVar) {
            PatVar pat1 = (PatVar)o1;
            Varop varop = (Varop)o2;
            PatVar pat2 = (PatVar)o3;
            l.add(pat2.getName());
            l.add(pat1.getName());
            return varop.getName();
        }
        return null;
    }
    
    //========================================================================
    
    public final Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        Iterator it = fragments.iterator();
        // The Rearranger keeps its own position in the iterator, so one instance serves exactly
        // one generation.
        Rearranger r = new Rearranger(it, moduleGUI, names);
        return r.grab();
    }
    
    //============================================================
    
    /** Class {@link PatTerm.Rearranger Rearranger}
     *  builds constructor templates from the alternating sequence of
     *  patterns and constructor operators according to their fixity and precedence.
     */
    private class Rearranger {
        ModuleGUI moduleGUI;
        List names;
        Iterator iter;
        /**
         * Holds the constructor last read, which the outer grab picks up after a nested grab has
         * moved the iterator on.
         */
        Constructor constructor;  //next constructor
        
        Rearranger(Iterator iter, ModuleGUI moduleGUI, List names) {
            this.iter = iter;
            this.moduleGUI = moduleGUI;
            this.names = names;
        }
        
        Template grab() throws VitalException {
            // Starting with no left operator lets any first constructor bind, since lessThan(null,
            // c) is true for a non-null c.
            return grab(null, nextTemplate(), nextConstructor());
        }
        
        Template grab(Constructor constructor1, Template template1, Constructor constructor2) throws VitalException {
            // Keeps folding while the pending operator binds tighter than the one to its left, and
            // first grows the next operand by a nested call if the operator after it binds tighter
            // still. With : at infixr 5, a : b : [] lets the second : pass lessThan, so b : [] is
            // built first and the result is Cons(a, Cons(b, Nil)). With an infixl operator of
            // equal precedence, a op b op c gives op(op(a, b), c).
            while (lessThan(constructor1, constructor2)) {
                Template template2 = nextTemplate();
                Constructor constructor3 = nextConstructor();
                if (lessThan(constructor2, constructor3))
                    template2 = grab(constructor2, template2, constructor3);
                TemplateData td = new TemplateData(constructor2);
                td.addTemplate(template1);
                td.addTemplate(template2);
                template1 = td;
                // A nested grab may have read further constructors, so the pending one must be
                // re-read from the field instead of reusing constructor3.
                constructor2 = sameConstructor(); //must follow 'grab'
            }
            return template1;
        }
        
        Template nextTemplate() throws VitalException {
            // Operands sit at even positions; anything else there is raised as an Error rather
            // than a VitalException.
            Object o = iter.next();
            if (o instanceof Pat) {
                Pat pat =  (Pat)o;
                return pat.generateTemplate(moduleGUI, names);
            }
            else
                throw new Error("PatTerm.nextTemplate():  pattern expected but not found: "+o);
        }
        
        //reads the next constructor from the list, or null at the end
        Constructor nextConstructor() {
            if (iter.hasNext()) {
                Object o = iter.next();
                if (o instanceof Qconop) {
                    GConstructor gconstr = ((Qconop)o).getGConstructor(moduleGUI);
                    // Only Constructor instances carry the fixity and precedence that lessThan
                    // needs, so other constructor kinds are rejected.
                    if (gconstr instanceof Constructor)
                        constructor = (Constructor)gconstr;
                    else
                        throw new Error("PatTerm.nextConstructor(): irregular constructor found: "+gconstr);
                }
                else
                    throw new Error("PatTerm.nextConstructor(): constructor expected but not found: "+o);
            }
            else {
                // Null marks the end of the fragments and stops every grab loop, because lessThan
                // returns false when its second argument is null.
                constructor = null;
            }
            return constructor;
        }
        
        /** Returns the constructor last read by <tt>nextConstructor()</tt>. */
        Constructor sameConstructor() {
            return constructor;
        }
        
        boolean lessThan(Constructor constructor1, Constructor constructor2) {
            boolean isLess;
            // True when constructor2 should take the operand away from constructor1: either the
            // left one has lower precedence, or the precedences are equal and the left one is
            // right-associative. With precedences 5 and 7, a op5 b op7 c nests as op5(a, op7(b,
            // c)).
            if (constructor2 == null)
                isLess = false;
            else if (constructor1 == null)
                isLess = true;
            else {
                FixPrec fixPrec1 = constructor1.getFixPrec();
                FixPrec fixPrec2 = constructor2.getFixPrec();
                isLess = fixPrec1.precedence < fixPrec2.precedence
                || (fixPrec1.precedence == fixPrec2.precedence
                && fixPrec1.fixity == Fixity.INFIXR);
            }
            return isLess;
        }
    }
    
    //============================================================
    
    public String toString() {
        String s = "(PTM ";
        Iterator it = fragments.iterator();
        // Assumes at least one fragment and separates fragments with a space, as in (PTM a : b).
        s += it.next().toString();
        while (it.hasNext()) {
            s += " " + it.next().toString();
        }
        s += ")";
        return s;
    }
    
}
