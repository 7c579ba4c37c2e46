package vital;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/** The Viewport class handles the viewpoint onto
 *  the Haskell program itself, that is being executed.
 *
 *  The viewport embeds an InnerViewport in which the program is drawn,
 *  together with a horizontal and a vertical scroll bar.
 */
public class Viewport extends JPanel implements Printable {

    /** Increment indicating unit value for scroll bars */
    static final int UNIT_INCREMENT = 10;
    /** Increment indicating block value for scroll bars */
    static final int BLOCK_INCREMENT = 100;

    /** This field denotes the base of the Vital system. */
    private final Vital                vital;

    /** The "lower" component of this Viewport. */
    private final InnerViewport        innerViewport;

    /** The HorizontalScrollBar. */
    private final JScrollBar           scrollBarH;
    /** The VerticalScrollBar.   */
    private final JScrollBar           scrollBarV;


    /**
     * Create a new viewport.
     * @param vf  the parent VitalFrame.
     */
    Viewport(VitalFrame vf) {
        this.vital = vf.getVital();

        innerViewport = new InnerViewport(vf);
        scrollBarH = new JScrollBar(JScrollBar.HORIZONTAL);
        scrollBarV = new JScrollBar(JScrollBar.VERTICAL);

        setLayout(new BorderLayout());

        // BorderLayout places the bars below and to the right of the drawing area, which takes the
        // remaining space.
        add(innerViewport, BorderLayout.CENTER);
        add(scrollBarH, BorderLayout.SOUTH);
        add(scrollBarV, BorderLayout.EAST);

        // On both bars, a unit step moves the value by 10 and a block step by 100.
        scrollBarH.setUnitIncrement(UNIT_INCREMENT);
        scrollBarH.setBlockIncrement(BLOCK_INCREMENT);
        scrollBarV.setUnitIncrement(UNIT_INCREMENT);
        scrollBarV.setBlockIncrement(BLOCK_INCREMENT);

        scrollBarH.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                // This listener also runs when setScrollBarH changes the value, so vital receives
                // programmatic changes as well as user drags.
                int newValue = e.getAdjustable().getValue();
                vital.scrollBarHAdjust(newValue);
                // Only the inner viewport is repainted; the scroll bars repaint themselves.
                innerViewport.repaint();
            }
        });

        scrollBarV.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                int newValue = e.getAdjustable().getValue();
                // As for the horizontal bar, setScrollBarV also triggers this listener.
                vital.scrollBarVAdjust(newValue);
                innerViewport.repaint();
            }
        });
    }


    /** Prints the program via the inner viewport.
     * @param g  the Graphics object used for drawing.
     * @param pf  the PageFormat used by printing.
     * @param pageIndex  the zero-based page number to draw.
     * @return  a code indicating whether this is an actually printable page.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
        // Delegates, so printing uses the inner viewport's half-size, single-page drawing.
        return innerViewport.print(g, pf, pageIndex);
    }


    /** resets the bitmap offset of the program being drawn.
     */
    public void resetOffset() {
        innerViewport.resetOffset();
    }


    /** set the magnification factor.
     * @param magnification  the magnification factor.
     */
    public void setMagnification(int magnification) {
        innerViewport.setMagnification(magnification);
    }


    /** Return the magnification factor.
     * @return  the magnification factor.
     */
    public int getMagnification() {
        return innerViewport.getMagnification();
    }


    /** Returns the current mouse (x,y) value, as the equivalent
     *  of the function:  Point getCurrentMouseLocn :: IO ( (Int,Int) ).
     *  @return  The mouse point's value.
     */
    public final Point getCurrentMouseLocn() {
        return innerViewport.getCurrentMouseLocn();
    }


    /** Returns whether the mouse button is currenty pressed.
     * @return  whether or not the mouse button is currently pressed.
     */
    public final boolean getCurrentMouseButtonState() {
        return innerViewport.getCurrentMouseButtonState();
    }


    /** Sets the value of the horizontal scroll bar.
     * @param value  the actual value of the thumb.
     * @param min  the minimal value corresponding to the left-most position.
     * @param max  the maximum value corresponding to the right-most position.
     */
    public final void setScrollBarH(int value, int min, int max) {
        // The visible width becomes the extent, the thumb size, in the same units as value, min
        // and max. At magnification 2 it is still the width in component pixels.
        int extent = innerViewport.getWidth();
        scrollBarH.setValues(value, extent, min, max);
    }

    /** Sets the value of the vertical scroll bar.
     * @param value  the actual value of the thumb.
     * @param min  the minimal value corresponding to the top-most position.
     * @param max  the maximum value corresponding to the bottom-most position.
     */
    public final void setScrollBarV(int value, int min, int max) {
        // The visible height becomes the extent, measured in component pixels like the horizontal
        // one.
        int extent = innerViewport.getHeight();
        scrollBarV.setValues(value, extent, min, max);
    }

    /** Set the visibility state of the scroll bars.
     * @param state  whether of not the scroll bars should be visible.
     */
    public final void setScrollBarsVisible(boolean state) {
        // Both bars share one state. Hidden bars take no space in the BorderLayout, so the inner
        // viewport grows to fill it.
        scrollBarH.setVisible(state);
        scrollBarV.setVisible(state);
    }

}
