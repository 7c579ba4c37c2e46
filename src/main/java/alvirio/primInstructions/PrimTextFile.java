package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.io.BufferedReader;
import java.io.IOException;

import vital.VitalException;
import vital.VitalFileSystem;

/**
 * This primitive should act like the textFile primitive.
 * It reads a text file from the files directory as a string.
 * 
 */

public class PrimTextFile extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primTextFile";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	String name = s.getNode (0).getString (g);
	StringBuffer buf = new StringBuffer();
	try (BufferedReader reader = g.getVital().getBufferedReader (name, VitalFileSystem.TEXT)) {
	    // Lines are joined with '\n', so the text has no line terminator at its end.
	    String line = reader.readLine();
	    while (line != null) {
		buf.append (line);
		line = reader.readLine();
		if (line != null)
		    buf.append ('\n');
	    }
	} catch (VitalException e) {
	    String msg = "Error: PrimTextFile: " + e.getMessage();
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	} catch (IOException e) {
	    String msg = "Error: PrimTextFile: " + e;
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	}
	return Node.mkNodeString (g, buf.toString());
    }
}
