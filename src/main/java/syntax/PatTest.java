package syntax;

import parser.VitalParser;

/** Class <tt>PatTest</tt>
 *  is a quick-and-dirty test of
 *  pattern parsing from the console.
 *  
 * Uses JavaCC.  
 */
class PatTest {
    
    public static void main ( String args[] ) throws Exception {
        // Exceptions from the parser propagate out of main().
        VitalParser parser = new VitalParser(System.in);
        parser.patTest();
    }
    
}
