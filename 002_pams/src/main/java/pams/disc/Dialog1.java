/*
 * Builds a simple dialog holding one tinted panel with a lowered bevel border in the center of its
 * content pane. Both constructors run jbInit and then pack, and any setup exception is printed
 * rather than thrown.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class Dialog1 extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border1;
    Border border2;
    Border border3;

    public Dialog1(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Delegates with no owner frame, an empty title and non-modal; jbInit later replaces the empty
     * title.
     */
    public Dialog1() {
        this(null, "", false);
    }
    /**
     * Must run before pack, because pack sizes the dialog from the panel added here; the content
     * pane's BorderLayout lets panel1 fill the dialog.
     */
    void jbInit() throws Exception {
        border1 = BorderFactory.createEmptyBorder();
        border2 = BorderFactory.createEmptyBorder();
        border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,new Color(160, 255, 255),new Color(228, 255, 255),new Color(78, 178, 151), new Color(54, 124, 105));
        panel1.setLayout(borderLayout1);
        getContentPane().setBackground(SystemColor.textInactiveText);
        this.setTitle("example dialog");
        getContentPane().setLayout(borderLayout2);
        panel1.setBackground(new Color(112, 255, 217));
        panel1.setBorder(border3);
        panel1.setToolTipText("dialog to test for special features");
        getContentPane().add(panel1, BorderLayout.CENTER);
    }
}
