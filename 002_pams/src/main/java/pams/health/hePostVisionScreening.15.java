package pams.health;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import pams.misc.GraphPaperLayout;
import pams.misc.miscButton;

public class hePostVisionScreening extends JFrame {

  /**
   * Background for the main grid panel and the button row.
   */
  private Color panelbg;
  /**
   * Fill color for every combo box.
   */
  private Color butter;
  /**
   * Background for each setting row and for the buttons.
   */
  private Color lgtgreen;

  /**
   * Dialog for choosing the default vision and hearing screening values; its colors come from the
   * enclosing frame's fields, so those must be set before buildPanel runs.
   */
  private class GetDefaultsPanel extends JDialog {
    private JComboBox jcbVNR;
    private JComboBox jcbVNL;
    private JComboBox jcbACR;
    private JComboBox jcbACL;
    private JComboBox jcbMF;
    private JComboBox jcbMB;
    private JComboBox jcbCV;
    private JComboBox jcbPN;
    private JComboBox jcbGL;
    private JComboBox jcbTOOL;
    private JComboBox jcbPL;

    private JComboBox jcbHR500;
    private JComboBox jcbHL500;
    private JComboBox jcbHR1;
    private JComboBox jcbHL1;
    private JComboBox jcbHR2;
    private JComboBox jcbHL2;
    private JComboBox jcbHR4;
    private JComboBox jcbHL4;

    /**
     * jp holds every row of the dialog; jpButton is the bottom row holding Save and Close.
     */
    private JPanel
        jp = new JPanel(),
        jpButton = new JPanel();

    /**
     * The padding spaces in the captions widen the buttons so both read at a similar width.
     */
    private miscButton jbSave = new miscButton("    SAVE    "),
        jbClose = new miscButton("    CLOSE   ");

    /**
     * Builds the whole dialog in one pass: each setting gets a label and a combo box in a bordered
     * row panel, the rows are stacked on the grid, stored defaults are loaded, and the dialog is
     * shown.
     */
    private void buildPanel() {
      JLabel jl = new JLabel("VISION DEFAULTS"),
          jlVNR = new JLabel("N-R"),
          jlVNL = new JLabel("N-L "),
          jlACR = new JLabel("AC-R"),
          jlACL = new JLabel("AC-L "),
          jlMF = new JLabel("MF"),
          jlMB = new JLabel("MB"),
          jlCV = new JLabel("CV"),
          jlPN = new JLabel("PN"),
          jlGL = new JLabel("GL"),
          jlTOOL = new JLabel("TOOL"),
          jlPL = new JLabel("PL");
      JLabel jl2 = new JLabel("HEARING DEFAULTS");

      JLabel jlHR500 = new JLabel("HR0.5");
      JLabel jlHR1 = new JLabel("HR1");
      JLabel jlHR2 = new JLabel("HR2");
      JLabel jlHR4 = new JLabel("HR4");
      JLabel jlHL500 = new JLabel("HL0.5");
      JLabel jlHL1 = new JLabel("HL1");
      JLabel jlHL2 = new JLabel("HL2");
      JLabel jlHL4 = new JLabel("HL4");

      JPanel jpVNR = new JPanel();
      JPanel jpVNL = new JPanel();
      JPanel jpACR = new JPanel();
      JPanel jpACL = new JPanel();
      JPanel jpMF = new JPanel();
      JPanel jpMB = new JPanel();
      JPanel jpCVPNGL = new JPanel();
      JPanel jpTOOL = new JPanel();
      JPanel jpPL = new JPanel();
      JPanel jpHR500 = new JPanel();
      JPanel jpHR = new JPanel();
      JPanel jpHR2 = new JPanel();
      JPanel jpHR4 = new JPanel();

      setTitle("SETUP DEFAULTS");
      // The 5 by 16 grid gives one row per section: rows 0 to 15 are each filled below by a single
      // component spanning all 5 columns, so adding a section means growing the row count here and
      // shifting the Rectangle rows that follow.
      jp.setLayout(new GraphPaperLayout(new Dimension(5, 16)));
      jp.setBackground(panelbg);
      jp.setForeground(butter);
      jp.setBorder(new javax.swing.border.LineBorder(Color.black));
      jl.setHorizontalAlignment(SwingConstants.CENTER);
      jl.setBackground(panelbg);
      jl.setFont(new java.awt.Font("Arial", Font.BOLD, 14));
      jl.setForeground(Color.black);
      jlVNR.setHorizontalAlignment(SwingConstants.CENTER);
      jlVNR.setBackground(lgtgreen);
      jlVNR.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlVNR.setForeground(Color.black);
      jlVNR.setToolTipText("N-R DEFAULT");
      // buildPopup is handed the current field, which is still null on first build, and its return
      // value is stored back, so the assignment is what puts a usable combo box in the field; the
      // first argument picks which list of choices it gets.
      jcbVNR = buildPopup("ACR", jcbVNR);
      jcbVNR.setBackground(butter);
      jcbVNR.setToolTipText("Click to select default setting for N-R");

      jpVNR.setBackground(lgtgreen);
      jpVNR.setLayout(new GridLayout(1, 2));
      jpVNR.add(jlVNR);
      jpVNR.add(jcbVNR);
      jpVNR.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlVNL.setHorizontalAlignment(SwingConstants.CENTER);
      jlVNL.setBackground(lgtgreen);
      jlVNL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlVNL.setForeground(Color.black);
      jlVNL.setToolTipText("N-L DEFAULT");
      jcbVNL = buildPopup("ACR", jcbVNL);
      jcbVNL.setBackground(butter);
      jcbVNL.setToolTipText("Click to select default setting for N-L");

      jpVNL.setBackground(lgtgreen);
      jpVNL.setLayout(new GridLayout(1, 2));
      jpVNL.add(jlVNL);
      jpVNL.add(jcbVNL);
      jpVNL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlACR.setHorizontalAlignment(SwingConstants.CENTER);
      jlACR.setBackground(lgtgreen);
      jlACR.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlACR.setForeground(Color.black);
      jlACR.setToolTipText("AC-R DEFAULT");
      jcbACR = buildPopup("ACR", jcbACR);
      jcbACR.setBackground(butter);
      jcbACR.setToolTipText("Click to select default setting for AC-R");

      jpACR.setBackground(lgtgreen);
      jpACR.setLayout(new GridLayout(1, 2));
      jpACR.add(jlACR);
      jpACR.add(jcbACR);
      jpACR.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlACL.setHorizontalAlignment(SwingConstants.CENTER);
      jlACL.setBackground(lgtgreen);
      jlACL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlACL.setForeground(Color.black);
      jlACL.setToolTipText("AC-L DEFAULT");
      jcbACL = buildPopup("ACR", jcbACL);
      jcbACL.setBackground(butter);
      jcbACL.setToolTipText("Click to select default setting for AC-L");

      jpACL.setBackground(lgtgreen);
      jpACL.setLayout(new GridLayout(1, 2));
      jpACL.add(jlACL);
      jpACL.add(jcbACL);
      jpACL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlMF.setHorizontalAlignment(SwingConstants.CENTER);
      jlMF.setBackground(lgtgreen);
      jlMF.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlMF.setForeground(Color.black);
      jlMF.setToolTipText("MUSCLE FUSION");
      // This one and the ones for CV and PL share the "PF" choice list, so any change to that list
      // affects all three defaults at once.
      jcbMF = buildPopup("PF", jcbMF);
      jcbMF.setBackground(butter);
      jcbMF.setToolTipText("Click to select default setting for MUSCLE FUSION");

      jpMF.setBackground(lgtgreen);
      jpMF.setLayout(new GridLayout(1, 2));
      jpMF.add(jlMF);
      jpMF.add(jcbMF);
      jpMF.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlMB.setHorizontalAlignment(SwingConstants.CENTER);
      jlMB.setBackground(lgtgreen);
      jlMB.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlMB.setForeground(Color.black);
      jlMB.setToolTipText("MUSCLE BALANCE DEFAULT");
      jcbMB = buildPopup("MB", jcbMB);
      jcbMB.setBackground(butter);
      jcbMB.setToolTipText("Click to select default setting for MUSCLE BALANCE");

      jpMB.setBackground(lgtgreen);
      jpMB.setLayout(new GridLayout(1, 2));
      jpMB.add(jlMB);
      jpMB.add(jcbMB);
      jpMB.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlCV.setHorizontalAlignment(SwingConstants.CENTER);
      jlCV.setBackground(lgtgreen);
      jlCV.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlCV.setForeground(Color.black);
      jlCV.setToolTipText("COLOR VISION DEFAULT");
      jcbCV = buildPopup("PF", jcbCV);
      jcbCV.setBackground(butter);
      jcbCV.setToolTipText("Click to select default setting for COLOR VISION");

      jlPN.setHorizontalAlignment(SwingConstants.CENTER);
      jlPN.setBackground(lgtgreen);
      jlPN.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlPN.setForeground(Color.black);
      jlPN.setToolTipText("PRESCRIPTION GLASSES DEFAULT");
      // PN and GL both use the "YN" choice list.
      jcbPN = buildPopup("YN", jcbPN);
      jcbPN.setBackground(butter);
      jcbPN.setToolTipText("Click to select default setting for PRESCRIPTION GLASSES");

      jlGL.setHorizontalAlignment(SwingConstants.CENTER);
      jlGL.setBackground(lgtgreen);
      jlGL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlGL.setForeground(Color.black);
      jlGL.setToolTipText("GLASSES DEFAULT");
      jcbGL = buildPopup("YN", jcbGL);
      jcbGL.setBackground(butter);
      jcbGL.setToolTipText("Click to select default setting for GLASSES");

      // CV, PN and GL share one row as three label and combo pairs, which is why this panel has
      // six columns instead of the two used by the single-setting rows.
      jpCVPNGL.setBackground(lgtgreen);
      jpCVPNGL.setLayout(new GridLayout(1, 6));
      jpCVPNGL.add(jlCV);
      jpCVPNGL.add(jcbCV);
      jpCVPNGL.add(jlPN);
      jpCVPNGL.add(jcbPN);
      jpCVPNGL.add(jlGL);
      jpCVPNGL.add(jcbGL);
      jpCVPNGL.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlTOOL.setHorizontalAlignment(SwingConstants.CENTER);
      jlTOOL.setBackground(lgtgreen);
      jlTOOL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlTOOL.setForeground(Color.black);
      jlTOOL.setToolTipText("TOOL USED DEFAULT");
      jcbTOOL = buildPopup("TOOL", jcbTOOL);
      jcbTOOL.setBackground(butter);
      jcbTOOL.setToolTipText("Click to select default setting for TOOL USED");

      jpTOOL.setBackground(lgtgreen);
      jpTOOL.setLayout(new GridLayout(1, 6));
      jpTOOL.add(jlTOOL);
      jpTOOL.add(jcbTOOL);
      jpTOOL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jlPL.setHorizontalAlignment(SwingConstants.CENTER);
      jlPL.setBackground(lgtgreen);
      jlPL.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlPL.setForeground(Color.black);
      jcbPL = buildPopup("PF", jcbPL);
      jcbPL.setBackground(butter);
      jcbPL.setToolTipText("Click to select default setting for Plus Lens");
      jpPL.setBackground(lgtgreen);
      jpPL.setLayout(new GridLayout(1, 2));
      jpPL.add(jlPL);
      jpPL.add(jcbPL);
      jpPL.setBorder(new javax.swing.border.LineBorder(Color.black));
      jl2.setHorizontalAlignment(SwingConstants.CENTER);
      jl2.setBackground(panelbg);
      jl2.setForeground(butter);
      jl2.setFont(new java.awt.Font("Arial", Font.BOLD, 14));
      jl2.setForeground(Color.black);

      jlHR500.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR500.setBackground(lgtgreen);
      jlHR500.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR500.setForeground(Color.black);
      jlHR500.setToolTipText("Right 0.5khz DEFAULT");
      // All eight hearing combo boxes use the same "HR" choice list; right and left for one
      // frequency sit side by side in a four-column row.
      jcbHR500 = buildPopup("HR", jcbHR500);
      jcbHR500.setBackground(butter);
      jcbHR500.setToolTipText("Right 0.5khz DEFAULT");
      jlHL500.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL500.setBackground(lgtgreen);
      jlHL500.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL500.setForeground(Color.black);
      jlHL500.setToolTipText("Leftt 0.5khz DEFAULT");
      jcbHL500 = buildPopup("HR", jcbHL500);
      jcbHL500.setBackground(butter);
      jcbHL500.setToolTipText("Left 0.5khz DEFAULT");
      jpHR500.setBackground(lgtgreen);
      // Order of the adds fixes the on-screen order: right label, right box, left label, left box.
      jpHR500.setLayout(new GridLayout(1, 4));
      jpHR500.add(jlHR500);
      jpHR500.add(jcbHR500);
      jpHR500.add(jlHL500);
      jpHR500.add(jcbHL500);
      jpHR500.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlHR1.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR1.setBackground(lgtgreen);
      jlHR1.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR1.setForeground(Color.black);
      jlHR1.setToolTipText("Right 1khz DEFAULT");
      jcbHR1 = buildPopup("HR", jcbHR1);
      jcbHR1.setBackground(butter);
      jcbHR1.setToolTipText("Right 1khz DEFAULT");
      jlHL1.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL1.setBackground(lgtgreen);
      jlHL1.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL1.setForeground(Color.black);
      jlHL1.setToolTipText("Leftt 1khz DEFAULT");
      jcbHL1 = buildPopup("HR", jcbHL1);
      jcbHL1.setBackground(butter);
      jcbHL1.setToolTipText("Left 1khz DEFAULT");
      jpHR.setBackground(lgtgreen);
      jpHR.setLayout(new GridLayout(1, 4));
      jpHR.add(jlHR1);
      jpHR.add(jcbHR1);
      jpHR.add(jlHL1);
      jpHR.add(jcbHL1);
      jpHR.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlHR2.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR2.setBackground(lgtgreen);
      jlHR2.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR2.setForeground(Color.black);
      jlHR2.setToolTipText("Right 2khz DEFAULT");
      jcbHR2 = buildPopup("HR", jcbHR2);
      jcbHR2.setBackground(butter);
      jcbHR2.setToolTipText("Right 2khz DEFAULT");
      jlHL2.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL2.setBackground(lgtgreen);
      jlHL2.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL2.setForeground(Color.black);
      jlHL2.setToolTipText("Leftt 2khz DEFAULT");
      jcbHL2 = buildPopup("HR", jcbHL2);
      jcbHL2.setBackground(butter);
      jcbHL2.setToolTipText("Leftight 2khz DEFAULT");
      jpHR2.setBackground(lgtgreen);
      jpHR2.setLayout(new GridLayout(1, 4));
      jpHR2.add(jlHR2);
      jpHR2.add(jcbHR2);
      jpHR2.add(jlHL2);
      jpHR2.add(jcbHL2);
      jpHR2.setBorder(new javax.swing.border.LineBorder(Color.black));

      jlHR4.setHorizontalAlignment(SwingConstants.CENTER);
      jlHR4.setBackground(lgtgreen);
      jlHR4.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHR4.setForeground(Color.black);
      jlHR4.setToolTipText("Right 4khz DEFAULT");
      jcbHR4 = buildPopup("HR", jcbHR4);
      jcbHR4.setBackground(butter);
      jcbHR4.setToolTipText("Right 4khz DEFAULT");
      jlHL4.setHorizontalAlignment(SwingConstants.CENTER);
      jlHL4.setBackground(lgtgreen);
      jlHL4.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
      jlHL4.setForeground(Color.black);
      jlHL4.setToolTipText("Leftt 4khz DEFAULT");
      jcbHL4 = buildPopup("HR", jcbHL4);
      jcbHL4.setBackground(butter);
      jcbHL4.setToolTipText("Left 4khz DEFAULT");
      jpHR4.setBackground(lgtgreen);
      jpHR4.setLayout(new GridLayout(1, 4));
      jpHR4.add(jlHR4);
      jpHR4.add(jcbHR4);
      jpHR4.add(jlHL4);
      jpHR4.add(jcbHL4);
      jpHR4.setBorder(new javax.swing.border.LineBorder(Color.black));

      // Both buttons only hand off to the outer dialog's handlers; saving and closing logic is
      // kept out of the layout code.
      jbSave.setBackground(lgtgreen);
      jbSave.setToolTipText("Save location of file");
      jbSave.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          save_actionPerformed(e);
        }
      });
      jbClose.setBackground(lgtgreen);
      jbClose.setToolTipText("Close this box");
      jbClose.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          close_actionPerformed(e);
        }
      });
      // The two buttons split the bottom grid row evenly through a one by two GridLayout.
      jpButton.setBackground(panelbg);
      jpButton.setLayout(new GridLayout(1, 2));
      jpButton.setBorder(new javax.swing.border.LineBorder(Color.black));
      jpButton.add(jbSave);
      jpButton.add(jbClose);
      // Each Rectangle is (column, row, width, height) in grid cells, so every section starts at
      // column 0, spans the full 5 columns and takes one row; rows must stay distinct and under 16
      // or components will overlap or fall outside the grid.
      jp.add(jl, new Rectangle(0, 0, 5, 1));
      jp.add(jpVNR, new Rectangle(0, 1, 5, 1));
      jp.add(jpVNL, new Rectangle(0, 2, 5, 1));
      jp.add(jpACR, new Rectangle(0, 3, 5, 1));
      jp.add(jpACL, new Rectangle(0, 4, 5, 1));
      jp.add(jpMF, new Rectangle(0, 5, 5, 1));
      jp.add(jpMB, new Rectangle(0, 6, 5, 1));
      jp.add(jpCVPNGL, new Rectangle(0, 7, 5, 1));
      jp.add(jpPL, new Rectangle(0, 8, 5, 1));
      jp.add(jpTOOL, new Rectangle(0, 9, 5, 1));
      jp.add(jl2, new Rectangle(0, 10, 5, 1));
      jp.add(jpHR500, new Rectangle(0, 11, 5, 1));
      jp.add(jpHR, new Rectangle(0, 12, 5, 1));
      jp.add(jpHR2, new Rectangle(0, 13, 5, 1));
      jp.add(jpHR4, new Rectangle(0, 14, 5, 1));
      jp.add(jpButton, new Rectangle(0, 15, 5, 1));
      // load the saved defaults into the combo boxes
      readFile();
      getContentPane().add(jp);
      // Fixed size fitted to 16 grid rows; GraphPaperLayout divides this space evenly, so with 16
      // rows in about 530 pixels each row gets roughly 33 pixels before borders and the title bar.
      setSize(new Dimension(450, 530));
      // Places the top-left corner one third across and one third down the screen; on a 1920 by
      // 1080 screen that is (640, 360).
      setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 3,
          Toolkit.getDefaultToolkit().getScreenSize().height / 3);
      // Made visible only once all components are added, sized and placed, so the dialog does not
      // show partly built or at the default origin.
      setVisible(true);
      // Focus goes to the content pane so no combo box starts with keyboard focus.
      getContentPane().requestFocus();
    }

  }
}
