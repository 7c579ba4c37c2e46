/*
 * Writes the given string to standard output, followed by a line separator.
 */
package gui;

public class P {
   public static void p(String str) {
      System.out.println(str);
   }  
}
