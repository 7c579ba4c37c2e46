/*
 * Console loop that prompts, parses one expression from standard input and prints its syntax tree.
 * The parser is built once and then reinitialized on the same stream for each later prompt. Any
 * exception is printed and the loop continues, so it runs until the process is stopped.
 */
package syntax;

import gui.P;

import java.io.InputStream;

import parser.VitalParser;

/** Class <tt>ParserTest</tt>
 *  is designed to test the parsing of expressions from the console.
 *  
 *  @see Exp
 */
public class ParserTest {

    public static void main(String[] args) {
        VitalParser vitalParser = null;
        while (true) {
                System.out.print("\n>> ");
                try {
                    InputStream inputStream = System.in;
                    if (vitalParser == null)
                        vitalParser = new VitalParser(inputStream);
                    else
                        vitalParser.ReInit(inputStream);
                    Exp exp = vitalParser.exp();
                    P.p(exp.toString());
                }
                catch (Exception e) {
                    P.p("Exception thrown:\n"+e);
                }
            }
    }

}
