/*
 * A status bar holding a single left-aligned label. Messages show on the panel's grey background,
 * and warnings show on an opaque yellow label.
 */
package vital;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class VitalStatusBar extends JPanel {
    private final JLabel lab = new JLabel();
    private final static Color backgroundColour = Color.lightGray;
    private final static Color warningColour = Color.yellow;


    VitalStatusBar(VitalFrame vf) {
        super();
        this.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.setBackground(backgroundColour);

        this.add(this.lab);
        this.setMessage("   ");
    }


    private void setLabel(String str) {
        int w = this.getWidth();
        int h = this.lab.getHeight();
        this.lab.setSize(w, h);
        this.lab.setText(str);
    }


    public void setMessage(String s) {
        this.lab.setBackground(backgroundColour);
        this.setLabel(s);
    }


    public void setWarning(String s) {
        this.lab.setBackground(warningColour);
        // A JLabel paints its background only when opaque, so this makes the yellow visible. The
        // label stays opaque afterwards, and setMessage blends it in by restoring the panel
        // colour.
        this.lab.setOpaque(true);
        this.setLabel(s);
    }
}
