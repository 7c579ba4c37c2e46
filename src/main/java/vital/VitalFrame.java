/*
 * Builds the main Vital window in a border layout: a menu bar, a top panel with the tool bar above
 * the edit bar, a central viewport and a bottom status bar. Most methods pass their call on to one
 * of these child components, so other code reaches them through the frame. A Swing timer repaints
 * the viewport every 20 ms while animation is on. Window closing, showing and resizing are passed
 * to the Vital object.
 */
package vital;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The frame which contains the Vital user interface.
 * The GUI components of this frame are in two categories:
 *    control panels (menu bar, tool bar, edit bar, status bar),
 *    viewport (for simulation results).
 */
public class VitalFrame extends JFrame {
    private final static int WIDTH = 600;
    private final static int HEIGHT = 600;
    private final static int X_INIT = 0;
    private final static int Y_INIT = 0;
    private final static int REFRESH_PERIOD = 20;  // in millisec (time between refreshes of the viewport)
    private Vital vital;
    private final Container contentPane;  // allows placement of control panels and viewport
    private final VitalMenuBar vmb;
    private final VitalToolBar vtb;
    private final VitalEditBar veb;
    private final Viewport viewport;
    private final VitalStatusBar vsb;
    private final JPanel top;
    private final Timer timer;

    VitalFrame(Vital vital) {
        // This must be set before the control panels are built, because the menu bar's constructor
        // fetches the Vital object through getVital.
        this.vital = vital;
        setSize(WIDTH, HEIGHT);
        setTitle("Vital");
        setLocation(X_INIT, Y_INIT);

        // Closing the window hands control to quit on the application object.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                vital.quit();
            }
        });

        // Scroll bars are refreshed each time the frame is shown or resized, so they follow the
        // current window size.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent componentEvent) {
                vital.refreshScrollBars();
            }
            public void componentResized(ComponentEvent componentEvent) {
                vital.refreshScrollBars();
            }
        });

        this.contentPane = this.getContentPane();
        this.contentPane.setLayout(new BorderLayout());

        this.vmb = new VitalMenuBar(this);
        setJMenuBar(this.vmb);
        this.vtb = new VitalToolBar(this);
        this.veb = new VitalEditBar(this);
        this.viewport = new Viewport(this);
        this.vsb = new VitalStatusBar(this);

        // The tool bar and edit bar share one panel so that setControlsVisible can hide or restore
        // both together as the NORTH region.
        this.top = new JPanel(new BorderLayout());
        this.top.add(this.vtb, BorderLayout.NORTH);
        this.top.add(this.veb, BorderLayout.SOUTH);
        this.contentPane.add(this.top, BorderLayout.NORTH);
        this.contentPane.add(this.viewport, BorderLayout.CENTER);
        this.contentPane.add(this.vsb, BorderLayout.SOUTH);
        // The frame becomes visible before the refresh timer exists, so nothing repaints on a
        // timer until setAnimation starts it.
        this.setVisible(true);

        ActionListener refreshListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                refreshViewport();
            }
        };
        this.timer = new Timer(REFRESH_PERIOD, refreshListener);
        // With coalescing, ticks that pile up while the event thread is busy merge into a single
        // repaint instead of queuing.
        this.timer.setCoalesce(true);
        // A newly built Swing timer is not running, so the viewport stays static until
        // setAnimation(true) is called.
        this.timer.stop();
    }

    Vital getVital() {
        return this.vital;
    }

    VitalMenuBar getVitalMenuBar() {
        return this.vmb;
    }

    /**
     * Each timer tick calls refreshViewport, so with the 20 ms period the viewport is redrawn up
     * to 50 times a second while animation is on.
     */
    final void setAnimation(boolean animation) {
        if (animation) {
            this.timer.start();
        } else {
            this.timer.stop();
        }
    }

    public final void setWarning(String warning) {
        this.vsb.setWarning(warning);
    }

    public final void announce(String announcement) {
        this.vsb.setMessage(announcement);
    }

    final void refreshViewport() {
        this.viewport.repaint();
    }

    final void updateVitalMenuBar() {
        this.vmb.update();
    }

    final void updateVitalToolBar() {
        this.vtb.update();
    }

    final void updateVitalEditBar() {
        this.veb.update();
    }

    final void resetOffset() {
        this.viewport.resetOffset();
    }

    final void setMagnification(int magnification) {
        this.viewport.setMagnification(magnification);
    }

    final int getMagnification() {
        return this.viewport.getMagnification();
    }

    /**
     * Set up a printable area and display print dialog.
     * If printing has not been cancelled, then print.
     */
    public final void printViewport() {
        // Book.append takes a Printable, so the viewport itself renders a single page in
        // landscape, using the printer's default page format.
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        PageFormat pf = printerJob.defaultPage();
        pf.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();
        book.append(this.viewport, pf);
        printerJob.setPageable(book);
        // printDialog returns false when the user cancels. That case is shown as a plain status
        // message rather than a warning.
        if (printerJob.printDialog()) {
            try {
                // A print failure is written to standard error and shown in the status bar.
                printerJob.print();
            } catch (Exception pe) {
                pe.printStackTrace();
                this.setWarning("Printing failed: " + pe.getMessage());
            }
        } else {
            this.announce("Print job was cancelled!");
        }
    }

    public String getInputText() {
        return this.veb.getInputText();
    }

    public void setInputText(String inputText) {
        this.veb.setInputText(inputText);
    }

    public final Point getCurrentMouseLocn() {
        return this.viewport.getCurrentMouseLocn();
    }

    public final boolean getCurrentMouseButtonState() {
        return this.viewport.getCurrentMouseButtonState();
    }

    /**
     * Set the horizontal scroll bar parameters.
     */
    public final void setScrollBarH(int value, int min, int max) {
        this.viewport.setScrollBarH(value, min, max);
    }

    /**
     * Set the vertical scroll bar parameters.
     */
    public final void setScrollBarV(int value, int min, int max) {
        this.viewport.setScrollBarV(value, min, max);
    }

    public final void setScrollBarsVisible(boolean visible) {
        this.viewport.setScrollBarsVisible(visible);
    }

    /**
     * Restoring the controls re-adds the top panel and status bar at their border positions.
     * Removing them lets the viewport in CENTER take the freed space. validate lays the container
     * out again so the change shows at once.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            this.contentPane.add(this.top, BorderLayout.NORTH);
            this.contentPane.add(this.vsb, BorderLayout.SOUTH);
        } else {
            this.contentPane.remove(this.top);
            this.contentPane.remove(this.vsb);
        }
        this.validate();
    }
}
