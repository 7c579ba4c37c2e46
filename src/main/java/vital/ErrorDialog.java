package vital;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** This class handles the display of a dialog box, containing
 *  information about any Haskell error that arise in the run-time
 *  Vital system.
 */
public class ErrorDialog extends JDialog  {

    private JTextArea  ta;

    /** Creates a dialog box.
     * @param vf  the Vital Frame.
     */
    public ErrorDialog(JFrame vf) {
        super(vf, "Vital error log");

        Container cp = getContentPane();

        setSize(300, 200);
        setLocationRelativeTo(vf);

        // Five rows and a hundred columns set the preferred size; the scroll pane handles longer
        // logs.
        ta = new JTextArea(5, 100);
        cp.add(new JScrollPane(ta), BorderLayout.CENTER);

        // Create an 'OK' button and register its listener
        JButton okButton = new JButton("OK");

        okButton.addActionListener(new ActionListener() {
            // Hides rather than disposes, so the text area keeps its messages for the next append.
            public void actionPerformed(ActionEvent e) { hide();
            }
        });

        cp.add(okButton, BorderLayout.SOUTH);

        addWindowListener(new WindowAdapter() {
            // Closing the window disposes it; a later append shows it again with its text still
            // present.
            public void windowClosing(WindowEvent e) { dispose();
            }
        });
    }

    /** Adds the error message to the dialog box, and shows it.
     * @param msg  the error message.
     */
    public void append(String msg) {
        // Each message is followed by a blank line to keep entries apart, and the dialog is shown
        // on every append.
        ta.append(msg);
        ta.append("\n\n");
        show();
    }

    /** Wipes out the error message. */
    public void clear() {
        ta.setText("");
    }

}
