package vital;

import gui.ModuleGUI;
import gui.ProgramGUI;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;

/** The canvas, the inner viewport, in which most of the program is drawn.
 *  This InnerViewport is responsible with painting the top level elements.
 */
public class InnerViewport extends JPanel implements Printable {

    /** This field denotes the parent VitalFrame. */
    private final VitalFrame      vf;
    /** This field denotes the base of the Vital system. */
    final Vital                   vital;
    /** This field denotes the ProgramGUI to which this InnerViewport
     *  belongs. */
    private ProgramGUI            program;
    /** This field denotes the ModuleGUI from which code to be drawn
     *  is currently to be taken. */
    private ModuleGUI             currentModule;


    /** The current magnification factor, either 1 for unity, or 2 for doubling. */
    int                           currentMagnification;

    /** The current position of the mouse. */
    int                           currentMouseX = 0;
    int                           currentMouseY = 0;
    /** The current state of the mouse buttton. */
    boolean                       currentMouseButtonState = false;


    /** Creates a new Canvas, which is to be the lower level and inner viewpoint of Vital.
     * @param vf  the parent VitalFrame.
     */
    InnerViewport(VitalFrame vf) {
        this.vf = vf;
        this.vital = vf.getVital();
        // Starts at 1:1. Only the value 2 changes scaling; any other value behaves as 1.
        currentMagnification = 1;

        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                // Halves the event point into unscaled program coordinates to match the scale(2,
                // 2) in paint. For example, x 301 becomes 301 - 150 = 151, because the division
                // truncates.
                if (currentMagnification == 2)
                    event.translatePoint( -event.getX()/2,
                                          -event.getY()/2);
                // Set before forwarding, so getCurrentMouseButtonState already returns true while
                // vital handles the press.
                currentMouseButtonState = true;
                vital.mousePressed(event);
                repaint();
            }

            public void mouseReleased(MouseEvent event) {
                if (currentMagnification == 2)
                    event.translatePoint( -event.getX()/2,
                                          -event.getY()/2);
                currentMouseButtonState = false;
                vital.mouseReleased(event);
                repaint();
            }
        });

        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent event) {
                if (currentMagnification == 2)
                    event.translatePoint( -event.getX()/2,
                                          -event.getY()/2);
                vital.mouseDragged(event);
                repaint();
            }
            public void mouseMoved(MouseEvent event) {
                // Stored without halving, so at magnification 2 these are component pixels, unlike
                // the pressed and dragged points passed to vital.
                currentMouseX = event.getX();
                currentMouseY = event.getY();
            }
        });

        addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent event) {
                // Wheel events reach vital unscaled at either magnification.
                vital.mouseWheelMoved(event);
                repaint();
            }
        });
    }


    /** Paints the program in the given graphics.
    *  The program frame-based drawing takes place in here.
     * @param g  the Graphics used for drawing.
     */
    public void paint(Graphics g) {
        int wdth = getWidth();
        int hght = getHeight();
        // Scaling by two while halving the size keeps displayProgram in program coordinates, e.g.
        // an 800 by 600 panel is drawn as 400 by 300.
        if (currentMagnification == 2) {
            ( (Graphics2D) g).scale(2.0, 2.0);
            wdth = wdth/2;
            hght = hght/2;
        }
        vital.displayProgram(g, wdth, hght);
                                         // wdth, hght are client's size coords.
    }


    /** Prints the program in the given graphics g.
     * @param g  the graphics object used for printing.
     * @param pf  the page format.
     * @param pageIndex  the page number being printed (starting with zero).
     * @return  an integer code indicating whether pageIndex lies within the valid range.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex){
        // Only a single page is printed.
        if ( pageIndex==0 ) {
             // Moves to the printable area before scaling, so the margin offset is not halved.
             g.translate( (int)pf.getImageableX(),
                          (int)pf.getImageableY());
             Graphics2D g2 = (Graphics2D) g;
             double scale = 0.5;
             // Draws at half size; at magnification 2, paint scales back up, giving 1:1 on the
             // page.
             g2.scale(scale,scale);
             // The size passed on comes from the panel's width and height, not from the page
             // format.
             paint(g2);
             return Printable.PAGE_EXISTS;
        }
        else {
             // Every page after the first reports NO_SUCH_PAGE, which ends the print job.
             return Printable.NO_SUCH_PAGE;
        }
    }


    /** Resets the graphical offset, to ensure that the entire
     *  program is viewable properly, not partially offscreen somewhere.
     */
    public void resetOffset() {
        vital.resetOffset();
        repaint();
    }


    /** Set the magnification factor.
     * @param magnification (1 or 2), depending on whether the magnification
     * is 1:1, or 1:2.
     */
    public void setMagnification( int magnification ) {
        // The value is not checked; anything but 2 draws at 1:1.
        currentMagnification = magnification;
        repaint();
    }


    /** Returns the magnification: 1 - Normal, 2 - Double.
     * @return  the magnification factor.
     */
    public int getMagnification() {
        return currentMagnification;
    }


    /** returns the current mouse (x,y) value, as the equivalent
     *  of the function:  Point getCurrentMouseLocn :: IO ( (Int,Int) ).
     *  @return  The mouse point's value.
     */
    public final Point getCurrentMouseLocn() {
            return new Point( currentMouseX, currentMouseY );
    }

    /** Returns whether the mouse button is currenty pressed.
     * @return  whether or not the mouse button is currently pressed.
     */
    public final boolean getCurrentMouseButtonState() {
            return currentMouseButtonState;
         }

}
