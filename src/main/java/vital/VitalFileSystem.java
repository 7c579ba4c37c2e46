package vital;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.swing.ImageIcon;

/**
 * Reads program files either from directories under the working directory or as class-loader
 * resources. The working directory always takes priority when it is reachable.
 */
public class VitalFileSystem
  {
  /**
   * Values of fileOrigin in getBufferedReader. They select the lib, modules or files directory.
   */
  public static final int NORM = 0;
  public static final int INTER = 1;
  public static final int TEXT = 2; // a general-purpose text file

  /**
   * Forward slash on every OS: java.io.File accepts it, and class-loader resource names require
   * it.
   */
  private static final String FILE_SEPARATOR = "/"; // unchanged by OS

  private static final String DIRECTORY_NORM = "lib";

  private static final String DIRECTORY_INTER = "modules"; // used for writing, too

  private static final String DIRECTORY_IMAGE = "images";

  private static final String DIRECTORY_TEXT = "files";

  private static final String DIRECTORY_MIDI = "midi";

  // we use the Prelude to test file access.
  private static final String PRELUDE_FILE_NAME = "Prelude.hs";

  private boolean fileSpaceAccessible;
  private boolean jarSpaceAccessible;

  private boolean runningUnderWebStart;
  private String javaWebStartVersion;

  private final ClassLoader classLoader;

  VitalFileSystem() // for simplicity, only callable by package without VitalException
    {
    // we determine the accessibility/existence of each possible file access method
    // by using the Prelude file, located in the lib directory.

    // test (ordinary) file accessibility
    File file = new File(DIRECTORY_NORM + FILE_SEPARATOR + PRELUDE_FILE_NAME);
    // Opening lib/Prelude.hs is the probe for all file-space access. Any exception, including a
    // missing file, sets the flag false.
    try
      {
      FileReader r = new FileReader(file);
      r.close();
      fileSpaceAccessible = true;
      } // try
    catch (Exception e) { fileSpaceAccessible = false; }

    // test whether jar streams can used to access the Prelude
    classLoader = this.getClass().getClassLoader();
    URL preludeUrl = classLoader.getResource(DIRECTORY_NORM+FILE_SEPARATOR+PRELUDE_FILE_NAME);
    try
      {
      // getResource returns null for a missing resource, so openStream then throws a
      // NullPointerException, which the catch turns into false.
      InputStream inStream = preludeUrl.openStream();
      inStream.close();
      jarSpaceAccessible = true;
      } // try
    catch (Exception e) { jarSpaceAccessible = false; }

    // now test whether running under Web Start, and store version number if so.
    try
      {
      // getProperty returns null when the property is unset; a SecurityException from a restricted
      // environment lands in the catch.
      javaWebStartVersion = System.getProperty("javawebstart.version");
      runningUnderWebStart = (javaWebStartVersion != null);
      } // try
    catch (Exception e) { runningUnderWebStart = false; }
    } // constructor

  public final boolean fileSpaceAccessible() { return fileSpaceAccessible; }

  public final boolean jarSpaceAccessible() { return jarSpaceAccessible; }

  public final boolean filesAccessible() { return fileSpaceAccessible || jarSpaceAccessible; }

  public final boolean runningUnderWebStart() { return runningUnderWebStart; }

  public final String javaWebStartVersion() { return javaWebStartVersion; }

  /** opens a reader on the named file in the directory belonging to fileOrigin,
    * via the file space if accessible, otherwise via the jar. */
  public BufferedReader getBufferedReader(String fileName, int fileOrigin)
    throws VitalException
    {
    String interFileName;
    // An unknown origin throws an Error rather than a VitalException, so it passes through callers
    // that only catch VitalException.
    switch (fileOrigin)
      {
      case NORM: interFileName = DIRECTORY_NORM+FILE_SEPARATOR+fileName; break;
      case INTER: interFileName = DIRECTORY_INTER+FILE_SEPARATOR+fileName; break;
      case TEXT: interFileName = DIRECTORY_TEXT+FILE_SEPARATOR+fileName; break;
      default: throw new Error("VitalFileSystem: bad source value: "+fileOrigin);
      } // switch

    BufferedReader source;
    // The jar is tried only when the whole file space is unreachable, not when a single file is
    // missing from it.
    if (fileSpaceAccessible)
      {
      try
        {
        File file = new File(interFileName);
        source = new BufferedReader(new FileReader(file));
        }
      catch (Exception e)
        {
        throw new VitalException("VitalFileSystem: Problem with file read access\n"+e.toString());
        } // catch
      } // fileSpaceAccessible
    else if (jarSpaceAccessible)
      {
      // A missing resource yields null here, and the resulting NullPointerException is reported as
      // a VitalException below.
      URL targetUrl = classLoader.getResource(interFileName);
      try
        {
        InputStream inStream = targetUrl.openStream();
        source = new BufferedReader(new InputStreamReader(inStream));
        } // try
      catch (Exception e)
        {
        throw new VitalException
          ("VitalFileSystem: Problem with file access via jar archive\n"+e.toString());
        } // catch
      } // jarSpaceAccessible
    else
      throw new VitalException("VitalFileSystem: Filespace cannot be accessed");

    return source;
    } // getBufferedReader

  public ImageIcon getImageIcon(String fileName)
    {
    String interFileName = DIRECTORY_IMAGE + FILE_SEPARATOR + fileName;

    ImageIcon retVal=null;
    if (fileSpaceAccessible)
      {
      retVal = new ImageIcon(interFileName,fileName);
      } // fileSpaceAccessible
    else if (jarSpaceAccessible)
      {
      URL targetUrl = classLoader.getResource(interFileName);
      retVal = new ImageIcon(targetUrl,fileName);
      } // jarSpaceAccessible
    else
      throw new Error("VitalFileSystem: Image filespace cannot be accessed");
    return retVal;
    } // getImageIcon

  public Sequence getMidiSequence(String fileName)
    {
    String interFileName = DIRECTORY_MIDI + FILE_SEPARATOR + fileName;

    Sequence retVal=null; // return value
    // MIDI failures, including having no accessible space, surface as Error rather than
    // VitalException.
    try
      {
      if (fileSpaceAccessible)
        retVal = MidiSystem.getSequence(new File(interFileName));
      else if (jarSpaceAccessible)
        retVal = MidiSystem.getSequence(classLoader.getResource(interFileName));
      else
        throw new Error("VitalFileSystem: Midi filespace cannot be accessed");
      } // try
    catch (InvalidMidiDataException e)
      { throw new Error("VitalFileSystem: Midi file is badly formed"); }
    catch (IOException e)
      { throw new Error("VitalFileSystem: Problem with midi file I/O"); }
    return retVal;
    } // getMidiSequence

  public String readDateStamp()
    {
    String dateStamp;
    try
      {
      BufferedReader infile = null;
      // Read from the working directory or the class-path root, not from a subdirectory.
      String dateFileName = "DateOfCompilation.txt";
      if (fileSpaceAccessible)
        {
        File file = new File(dateFileName);
        infile = new BufferedReader(new FileReader(file));
        }
      else if (jarSpaceAccessible)
        {
        URL targetUrl = classLoader.getResource(dateFileName);
        InputStream inStream = targetUrl.openStream();
        infile = new BufferedReader(new InputStreamReader(inStream));
        }
      // Only the first line is used. If neither space is accessible, infile is still null, and the
      // resulting exception gives "not known".
      dateStamp = infile.readLine(); // should parse it if using it in earnest
      infile.close();
      } // try
      catch (Exception e) { dateStamp = "not known"; }

    return dateStamp;
    } // readDateStamp

  /** opens a writer on the named file in the modules directory; needs the file space */
  public final PrintWriter getPrintWriter(String fileName)
    throws VitalException
    {
    // Writing needs the file space; with jar-only access this fails with a VitalException.
    // FileWriter truncates an existing file.
    String interFileName = DIRECTORY_INTER+FILE_SEPARATOR+fileName;

    if (fileSpaceAccessible)
      {
      File file = new File(interFileName);
      try
        {
        FileWriter fw = new FileWriter(file);
        BufferedWriter bw = new BufferedWriter(fw);
        return new PrintWriter(bw);
        }
      catch (Exception e)
        {
        throw new VitalException("Vital: cannot open output file.\n"+e.toString());
        } // catch
      }
    else
      throw new VitalException("VitalFileSystem: filespace not accessible");
    } // getPrintWriter

  /** writes the sequence using the first supported MIDI file type.
    * throws a VitalException if there are no supported MidiFileTypes. */
  public final void writeMidiSequence(String fileName, Sequence seq)
    throws VitalException
    {
    String interFileName = DIRECTORY_MIDI+FILE_SEPARATOR+fileName;
    // Lists the file types able to hold this sequence; index 0 is simply the first one listed.
    int[] fileTypes = MidiSystem.getMidiFileTypes(seq);
    if (fileTypes.length == 0)
      throw new VitalException("No supported Midi file types.");

    try // needed for MidiSystem.write
      {
      MidiSystem.write(seq,fileTypes[0],new File(interFileName));
      return;
      }
    catch (IOException e)
      { throw new VitalException("Problems with Midi file output: "+e.toString());  }
    }

  } // class VitalFileSystem
