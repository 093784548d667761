/*
 * Shows a small, non-resizable dialog with a text label and a progress bar side by side in one
 * panel. Callers change the bar through the public jProgressBar field. The constructor builds the
 * layout in jbInit and then packs, so the window size comes from the components' preferred sizes.
 */
package pams.empsub;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class progressDialog extends JDialog {

    TitledBorder titledBorder1;
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel = new JPanel();
    /**
     * Public so callers can set its value and text. Because setString gives it a non-null string,
     * Swing paints that text instead of a computed percentage, so callers must update the string
     * themselves.
     */
    public JProgressBar jProgressBar = new JProgressBar();
    JLabel pLabel = new JLabel();

    public progressDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);

        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public progressDialog() {
        this(null, "", false);
    }

    void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        this.setForeground(UIManager.getColor("ProgressBar.foreground"));
        this.setResizable(false);
        this.getContentPane().setBackground(UIManager.getColor("ProgressBar.selectionBackground"));
        // Turns modality on whatever modal argument the constructor got, and the next line
        // replaces the title that was passed in.
        this.setModal(true);
        this.setTitle("Progress Indicator...");
        this.getContentPane().setLayout(gridLayout1);
        jProgressBar.setForeground(Color.blue);
        jProgressBar.setToolTipText("");
        jProgressBar.setString("0 %");
        jProgressBar.setStringPainted(true);
        pLabel.setText("YOUR PROGRESS LABEL");
        jPanel.add(pLabel, null);
        jPanel.add(jProgressBar, null);
        this.getContentPane().add(jPanel, null);
    }
}
