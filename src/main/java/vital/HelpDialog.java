/*
 * Modal "About" dialog whose constructor fills a single column with labels: the operating system
 * and Java version, total and free memory in kilobytes, how Vital was launched, where Haskell
 * modules are read from, and the date stamp read through VitalFileSystem. Each row is added
 * through addLabel on the shared content pane, so the order of calls fixes the order of rows.
 */
package vital;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

class HelpDialog extends JDialog {

    /**
     * Set in the constructor before any addLabel call, since both helpers add to it.
     */
    final Container contentPane;

    /** Creates a dialog box, indicating information about Vital,
     *  including its compilation date, as well as some information
     *  about Java version, and free store.
     * @param vf  the Vital Frame window.
     */
    HelpDialog(VitalFrame vf) {
        super(vf, "About Vital", true);

        VitalFileSystem vfs = vf.getVital().getVitalFileSystem();
        contentPane = getContentPane();

        // Zero rows lets the grid grow by one equal-height row per added component.
        contentPane.setLayout(new GridLayout(0,1));
        setSize(300,400);

        addLabel("Vital");
        addLabel("http://www.project.example/");
        addBlankLabel();

        // These defaults remain if getProperty throws, for instance with a SecurityException under
        // a restricted security manager.
        String os = "<Not accessible>" ;
                String java = "<Not accessible>";
        try {
            os = System.getProperty("os.name");
            java = System.getProperty("java.version");
        } catch ( Exception ex) { };

                addLabel("Op system: " + os);
                addLabel("Java version: " + java);
        // Byte counts are shown in whole kilobytes, truncated: 1,500,000 bytes shows as 1464k.
        long total = Runtime.getRuntime().totalMemory();
        long free = Runtime.getRuntime().freeMemory();
                addLabel("Total Memory: " + (total / 1024) + "k");
                addLabel("Free  Memory: " + (free / 1024) + "k");
        addBlankLabel();

        String s1 = vfs.runningUnderWebStart()
            ? "Running under Java WebStart:  " + vfs.javaWebStartVersion()
            : "Running as a Java application";
        addLabel(s1);
        String s2 = vfs.fileSpaceAccessible()
            ? "Haskell modules read from:   file system"
            : "Haskell modules read from:   .jar file";
        addLabel(s2);
        addBlankLabel();

        String date = vfs.readDateStamp();
        addLabel("Date of compilation: " + date);

        JButton okButton = new JButton("OK");
        okButton.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) { dispose(); }
        });

        JPanel jp = new JPanel();
        jp.add(okButton);
                contentPane.add(jp);
        addBlankLabel();

        setLocationRelativeTo(vf);
        // Because the dialog is modal, show() blocks until it is closed, so the constructor
        // returns only then.
        show();
    }

    private void addLabel(String s) {
        contentPane.add(new JLabel(s));
    }

    private void addBlankLabel() {
        addLabel(" ");
    }

}
