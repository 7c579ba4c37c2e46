/*
 * A stand-in for the sound card, for a machine without one. It is not part of the program: it is
 * on the class path of the tests and of the start command only (stubs/, see README).
 *
 * The JDK's MIDI sequencer and synthesizer need an audio output line (a SourceDataLine). With no
 * audio device, MidiSystem.getSequencer() and MidiSystem.getSynthesizer().open() fail with "No
 * line matching interface SourceDataLine". This mixer provider, registered through
 * META-INF/services/javax.sound.sampled.spi.MixerProvider, offers a mixer whose lines take the
 * audio the synthesizer renders and discard it at the pace a real line would play it, counting
 * the frames (getLongFramePosition). The JDK lists its own mixer providers before those on the
 * class path, so on a machine with a sound card the card should still be chosen.
 */
package soundcard;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {

  private static final Mixer.Info INFO = new Info();
  private static final SilentMixer MIXER = new SilentMixer();

  public Mixer.Info[] getMixerInfo() {
    return new Mixer.Info[] { INFO };
  }

  public Mixer getMixer(Mixer.Info info) {
    if (info == null || info == INFO)
      return MIXER;
    throw new IllegalArgumentException("Not a silent mixer: " + info);
  }

  private static class Info extends Mixer.Info {
    Info() {
      super("Silent sound card", "stand-in", "Discards audio at the pace of a real line", "1.0");
    }
  }

  /**
   * A mixer with any number of silent source lines and no target lines.
   */
  private static class SilentMixer implements Mixer {
    // signed little-endian PCM, as the JDK's synthesizer renders it
    private static final AudioFormat[] FORMATS = {
      new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED,
          AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED,
          AudioSystem.NOT_SPECIFIED, false) };
    private static final Line.Info LINE_INFO = new DataLine.Info(SourceDataLine.class, FORMATS,
        AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED);

    private boolean open;

    public Mixer.Info getMixerInfo() { return INFO; }
    public Line.Info[] getSourceLineInfo() { return new Line.Info[] { LINE_INFO }; }
    public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
    public Line.Info[] getSourceLineInfo(Line.Info info) {
      return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
    }
    public Line.Info[] getTargetLineInfo(Line.Info info) { return new Line.Info[0]; }
    public boolean isLineSupported(Line.Info info) { return info.matches(LINE_INFO); }

    public Line getLine(Line.Info info) throws LineUnavailableException {
      if (!isLineSupported(info))
        throw new IllegalArgumentException("Line not supported: " + info);
      return new SilentLine();
    }

    public int getMaxLines(Line.Info info) {
      return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
    }

    public Line[] getSourceLines() { return new Line[0]; }
    public Line[] getTargetLines() { return new Line[0]; }
    public void synchronize(Line[] lines, boolean maintainSync) {
      throw new IllegalArgumentException("Synchronization not supported");
    }
    public void unsynchronize(Line[] lines) {}
    public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }

    public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
    public void open() { open = true; }
    public void close() { open = false; }
    public boolean isOpen() { return open; }
    public Control[] getControls() { return new Control[0]; }
    public boolean isControlSupported(Control.Type control) { return false; }
    public Control getControl(Control.Type control) {
      throw new IllegalArgumentException("No controls");
    }
    public void addLineListener(LineListener listener) {}
    public void removeLineListener(LineListener listener) {}
  }

  /**
   * An output line that plays nothing. write blocks while more than a buffer of audio is queued,
   * as a real line does, so the queue drains at the frame rate of the format.
   */
  private static class SilentLine implements SourceDataLine {
    private AudioFormat format;
    private int bufferSize;
    private boolean open;
    private boolean running;
    private long framesWritten;
    private long endNanos; // when the frames queued so far will have been played

    public void open(AudioFormat format, int bufferSize) {
      this.format = format;
      // Half a second when the caller leaves the size to the line.
      this.bufferSize = bufferSize > 0 ? bufferSize
          : format.getFrameSize() * (int) (format.getFrameRate() / 2);
      framesWritten = 0;
      endNanos = System.nanoTime();
      open = true;
    }

    public void open(AudioFormat format) { open(format, AudioSystem.NOT_SPECIFIED); }

    public void open() throws LineUnavailableException {
      open(new AudioFormat(44100, 16, 2, true, false));
    }

    public void close() {
      open = false;
      running = false;
    }

    public int write(byte[] b, int off, int len) {
      int frameSize = format.getFrameSize();
      long frames = len / frameSize;
      long now = System.nanoTime();
      synchronized (this) {
        // After a gap in the data the line has played everything and starts again from now.
        if (endNanos < now)
          endNanos = now;
        endNanos += nanos(frames);
        framesWritten += frames;
      }
      // Wait until no more than a buffer's worth of audio is left to play.
      long wait = endNanos - nanos(bufferSize / frameSize) - System.nanoTime();
      if (wait > 0) {
        try {
          Thread.sleep(wait / 1000000, (int) (wait % 1000000));
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      return (int) (frames * frameSize);
    }

    private long nanos(long frames) {
      return (long) (frames * 1e9 / format.getFrameRate());
    }

    private synchronized long queuedFrames() {
      long left = endNanos - System.nanoTime();
      return left > 0 ? (long) (left * (double) format.getFrameRate() / 1e9) : 0;
    }

    public void drain() {
      long wait = endNanos - System.nanoTime();
      if (wait > 0) {
        try {
          Thread.sleep(wait / 1000000, (int) (wait % 1000000));
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }

    public synchronized void flush() {
      framesWritten -= queuedFrames();
      endNanos = System.nanoTime();
    }

    public void start() { running = true; }
    public void stop() { running = false; }
    public boolean isRunning() { return running; }
    public boolean isActive() { return running; }
    public AudioFormat getFormat() { return format; }
    public int getBufferSize() { return bufferSize; }
    public int available() { return bufferSize - (int) queuedFrames() * format.getFrameSize(); }
    public int getFramePosition() { return (int) getLongFramePosition(); }
    /** The frames played so far: those written minus those still queued. */
    public long getLongFramePosition() { return framesWritten - queuedFrames(); }
    public long getMicrosecondPosition() {
      return (long) (getLongFramePosition() * 1e6 / format.getFrameRate());
    }
    public float getLevel() { return AudioSystem.NOT_SPECIFIED; }

    public Line.Info getLineInfo() { return SilentMixer.LINE_INFO; }
    public boolean isOpen() { return open; }
    public Control[] getControls() { return new Control[0]; }
    public boolean isControlSupported(Control.Type control) { return false; }
    public Control getControl(Control.Type control) {
      throw new IllegalArgumentException("No controls");
    }
    public void addLineListener(LineListener listener) {}
    public void removeLineListener(LineListener listener) {}
  }
}
