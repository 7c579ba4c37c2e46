/*
 * Test entry point: builds a VitalParser on standard input, then runs typeTest.
 */
package syntax;

import parser.VitalParser;

class TypeTest {

    public static void main(String argv[]) throws Exception {
        new VitalParser(System.in);
        VitalParser.typeTest();
    }
}
