/*
 * Lays out four given check boxes in one centered row on a pale yellow panel.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class miscCheckBoxes extends JPanel {

  public miscCheckBoxes(JCheckBox ACheck, JCheckBox BCheck, JCheckBox CCheck, JCheckBox DCheck) {

    this.setBackground(Color.white);
    this.setLayout(new FlowLayout(FlowLayout.CENTER));
    this.add(ACheck);
    this.add(BCheck);
    this.add(CCheck);
    this.add(DCheck);
    // Replaces the white set above; yellowColor is static, so it already holds its value when this
    // constructor runs.
    this.setBackground(yellowColor);

  }
    void jbInit() throws Exception {
    }
    BorderLayout borderLayout1 = new BorderLayout();
    private JPanel SetupPanel = new JPanel(new GridLayout(1,1));
    private PAMSLabel ValueLabel = new PAMSLabel("THIS VALUE DISPLAYS UPON ENTRY TO THIS PROGRAM", "", false, false);
    private Color panelbg = new Color(102,153,153);
    /**
     * Static, so it is shared by every instance, and changing it changes the background that later
     * panels get.
     */
    public static Color yellowColor = new Color(250,251,206);
    public Color brightBlueColor = new Color(104,255,255);
    public Color brightRedColor = new Color(255,104,104);
    public Color lightGreenColor = new Color(204,255,204);
}
