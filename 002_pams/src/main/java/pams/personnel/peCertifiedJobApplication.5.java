package pams.personnel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;

public class peCertifiedJobApplication extends JFrame
                                       implements MouseListener {
  private int screenWidth;
  private JScrollPane Section11Scroll;
  private JPanel AppSection11Panel;
  /**
   * Ten radio groups, indexed 0 to 9, one per yes/no or choice question. Group N holds rb11_N1 and
   * rb11_N2, plus rb11_23 for group 2. Entries stay null until setupAppSection11 runs. Each group
   * allows at most one selected button and starts with none selected.
   */
  private ButtonGroup[] Sec11GB = new ButtonGroup[10];
  private JTextField[] Sec11DateT = new JTextField[3];
  private JTextField Sec11ContractLocT;
  private JTextField[] Sec11PosT = new JTextField[3];
  private JTextField[] Sec11RelT = new JTextField[3];
  private JTextArea Sec11ExpT;
  private JTextField Sec11WhenT;
  private JTextField Sec11WhereT;
  private JTextField Sec11OtherT;
  private JRadioButton rb11_01;
  private JRadioButton rb11_02;
  private JRadioButton rb11_11;
  private JRadioButton rb11_12;
  private JRadioButton rb11_21;
  private JRadioButton rb11_22;
  private JRadioButton rb11_23;
  private JRadioButton rb11_31;
  private JRadioButton rb11_32;
  private JRadioButton rb11_41;
  private JRadioButton rb11_42;
  private JRadioButton rb11_51;
  private JRadioButton rb11_52;
  private JRadioButton rb11_61;
  private JRadioButton rb11_62;
  private JRadioButton rb11_71;
  private JRadioButton rb11_72;
  private JRadioButton rb11_81;
  private JRadioButton rb11_82;
  private JRadioButton rb11_91;
  private JRadioButton rb11_92;
  private Color SectionC = new Color(133,177,152);
  private Color RecordC  = new Color(221,160,173);
  private Color DataC    = new Color(232,240,235);
  private Color LabelC   = new Color(208,225,215);
  /**
   * Shared preferred size for most single-line fields, 155 by 21 pixels. The position fields use
   * double the width, 310 by 21.
   */
  private Dimension size = new Dimension(155,21);

  /**
   * Builds every Section XI component from scratch and returns it inside a vertical scroll pane.
   * Each call creates new fields, groups and buttons and overwrites the references held in this
   * object. Anything read through the old references after a second call no longer matches what is
   * shown.
   */
  public JScrollPane setupAppSection11() {
    AppSection11Panel = new JPanel();
    AppSection11Panel.setBackground(SectionC);
    // The width follows screenWidth, less a 40 pixel margin. The fixed 1100 pixel height is taller
    // than typical screens, which is why the outer scroll pane is needed.
    AppSection11Panel.setPreferredSize(new Dimension(screenWidth-40,1100));
    // Every child below is placed by a Rectangle of x, y, width and height in grid cells on a 30
    // by 32 grid. Rows must not overlap. When a label takes two rows, the next entry starts two
    // rows lower.
    AppSection11Panel.setLayout(new GraphPaperLayout(new Dimension(30,32)));

    /* Setup the date text fields */
    for (int i=0;i<3;i++) {
      Sec11DateT[i] = new JTextField();
      Sec11DateT[i].setPreferredSize(size);
      Sec11DateT[i].setBorder(new BevelBorder(BevelBorder.LOWERED));
      Sec11DateT[i].addMouseListener(this);
    }

    /* Setup the relationship text fields */
    for (int i=0;i<3;i++) {
      Sec11RelT[i] = new JTextField();
      Sec11RelT[i].setPreferredSize(size);
    }

    /* Setup the employee's position text fields */
    for (int i=0;i<3;i++) {
      Sec11PosT[i] = new JTextField();
      // Double width because this column spans 20 grid cells, against 10 for the relationship
      // column.
      Sec11PosT[i].setPreferredSize(new Dimension(size.width*2,size.height));
    }

    Sec11ContractLocT = new JTextField();
    Sec11ContractLocT.setPreferredSize(new Dimension(size.width,size.height));

    Sec11WhenT = new JTextField();
    Sec11WhenT.setPreferredSize(size);
    // Besides the date fields, only this text field gets the mouse listener.
    Sec11WhenT.addMouseListener(this);

    Sec11WhereT = new JTextField();
    Sec11WhereT.setPreferredSize(size);

    Sec11OtherT = new JTextField();
    Sec11OtherT.setPreferredSize(size);

    // Three visible rows of 50 columns. Line wrapping keeps text from growing sideways, so the
    // horizontal scrollbar rarely appears.
    Sec11ExpT = new JTextArea(3,50);
    Sec11ExpT.setLineWrap(true);
    JScrollPane scroll = new JScrollPane(Sec11ExpT,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    /* Section 1 */
    JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp1.setBackground(SectionC);
    jp1.setBorder(new LineBorder(Color.black));
    JLabel l = new JLabel("Section XI Additional Information");
    l.setForeground(Color.white);
    l.setFont(new Font("Arial",Font.BOLD,18));
    jp1.add(l);
    // The title row spans all 30 columns of row 0.
    AppSection11Panel.add(jp1,new Rectangle(0,0,30,1));

    /* Section 2 */
    JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21.setBackground(LabelC);
    jp21.setBorder(new LineBorder(Color.black));
    jp21.add(new PAMSLabel("1a. When will you be available?"));
    // Question rows follow one pattern. The label fills columns 0 to 9 and the answer fills
    // columns 10 to 29.
    AppSection11Panel.add(jp21,new Rectangle(0,1,10,1));

    JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp22.setBackground(DataC);
    jp22.setBorder(new LineBorder(Color.black));
    jp22.add(Sec11DateT[0]);
    AppSection11Panel.add(jp22,new Rectangle(10,1,20,1));

    /* Section 3 */
    JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp31.setBackground(LabelC);
    jp31.setBorder(new LineBorder(Color.black));
    jp31.add(new PAMSLabel("1b. Are you currently under contract?"));
    AppSection11Panel.add(jp31,new Rectangle(0,2,10,1));

    JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp32.setBackground(DataC);
    jp32.setBorder(new LineBorder(Color.black));
    Sec11GB[0]=new ButtonGroup();
    rb11_01 = new JRadioButton("Yes");
    rb11_01.setBackground(DataC);
    jp32.add(rb11_01);
    Sec11GB[0].add(rb11_01);

    rb11_02 = new JRadioButton("No");
    rb11_02.setBackground(DataC);
    jp32.add(rb11_02);
    Sec11GB[0].add(rb11_02);
    AppSection11Panel.add(jp32,new Rectangle(10,2,20,1));

    /* Section 4 */
    JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp41.setBackground(LabelC);
    jp41.setBorder(new LineBorder(Color.black));
    jp41.add(new PAMSLabel("1c. Contract Expiration Date"));
    AppSection11Panel.add(jp41,new Rectangle(0,3,10,1));

    JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp42.setBackground(DataC);
    jp42.setBorder(new LineBorder(Color.black));
    jp42.add(Sec11DateT[1]);
    AppSection11Panel.add(jp42,new Rectangle(10,3,20,1));

    /* Section 5 */
    JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp51.setBackground(LabelC);
    jp51.setBorder(new LineBorder(Color.black));
    jp51.add(new PAMSLabel("1d. Where are you under contract?"));
    AppSection11Panel.add(jp51,new Rectangle(0,4,10,1));

    JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp52.setBackground(DataC);
    jp52.setBorder(new LineBorder(Color.black));
    jp52.add(Sec11ContractLocT);
    AppSection11Panel.add(jp52,new Rectangle(10,4,20,1));

    /* Section 6 */
    JPanel jp61 = new JPanel(new GridLayout(2,1));
    jp61.setBackground(LabelC);
    jp61.setBorder(new LineBorder(Color.black));
    JPanel jp611 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp611.setBackground(LabelC);
    jp611.add(new PAMSLabel("2a. Are you on approved leave from"));
    JPanel jp612 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp612.setBackground(LabelC);
    jp612.add(new PAMSLabel("a school system?"));
    jp61.add(jp611);
    jp61.add(jp612);
    // This two-line label spans rows 5 and 6, so the answer beside it also spans two rows and 2b
    // starts at row 7.
    AppSection11Panel.add(jp61,new Rectangle(0,5,10,2));

    JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp62.setBackground(DataC);
    jp62.setBorder(new LineBorder(Color.black));
    Sec11GB[1]=new ButtonGroup();
    rb11_11 = new JRadioButton("Yes");
    rb11_11.setBackground(DataC);
    jp62.add(rb11_11);
    Sec11GB[1].add(rb11_11);

    rb11_12 = new JRadioButton("No");
    rb11_12.setBackground(DataC);
    jp62.add(rb11_12);
    Sec11GB[1].add(rb11_12);
    AppSection11Panel.add(jp62,new Rectangle(10,5,20,2));

    /* Section 7 */
    JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp71.setBackground(LabelC);
    jp71.setBorder(new LineBorder(Color.black));
    jp71.add(new PAMSLabel("2b. If yes, ending date:"));
    AppSection11Panel.add(jp71,new Rectangle(0,7,10,1));

    JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp72.setBackground(DataC);
    jp72.setBorder(new LineBorder(Color.black));
    jp72.add(Sec11DateT[2]);
    AppSection11Panel.add(jp72,new Rectangle(10,7,20,1));

    /* Section 8 */
    JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp81.setBackground(LabelC);
    jp81.setBorder(new LineBorder(Color.black));
    jp81.add(new PAMSLabel("2c. Type of Leave:"));
    AppSection11Panel.add(jp81,new Rectangle(0,8,10,1));

    JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp82.setBackground(DataC);
    jp82.setBorder(new LineBorder(Color.black));
    Sec11GB[2]=new ButtonGroup();
    rb11_21 = new JRadioButton("Sabbatical");
    rb11_21.setBackground(DataC);
    jp82.add(rb11_21);
    Sec11GB[2].add(rb11_21);

    rb11_22 = new JRadioButton("Leave of Absence");
    rb11_22.setBackground(DataC);
    jp82.add(rb11_22);
    Sec11GB[2].add(rb11_22);

    rb11_23 = new JRadioButton("Other");
    rb11_23.setBackground(DataC);
    jp82.add(rb11_23);
    Sec11GB[2].add(rb11_23);
    // The "Other" text field sits beside the third choice but belongs to no group. Its content is
    // independent of which button is selected.
    jp82.add(Sec11OtherT);
    AppSection11Panel.add(jp82,new Rectangle(10,8,20,1));

    /* Section 9 */
    JPanel jp91 = new JPanel(new GridLayout(3,1));
    jp91.setBackground(LabelC);
    jp91.setBorder(new LineBorder(Color.black));
    JPanel jp911 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp911.setBackground(LabelC);
    jp911.add(new PAMSLabel("3a. Are you related to an employee/board "));
    JPanel jp912 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp912.setBackground(LabelC);
    jp912.add(new PAMSLabel("member of the school district(s) to which"));
    JPanel jp913 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp913.setBackground(LabelC);
    jp913.add(new PAMSLabel("you are applying?"));
    jp91.add(jp911);
    jp91.add(jp912);
    jp91.add(jp913);
    // Three label lines are squeezed into two grid rows, rows 9 and 10. The text must fit that
    // height or it is clipped.
    AppSection11Panel.add(jp91,new Rectangle(0,9,10,2));

    JPanel jp92 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp92.setBackground(DataC);
    jp92.setBorder(new LineBorder(Color.black));
    Sec11GB[3]=new ButtonGroup();
    rb11_31 = new JRadioButton("Yes");
    rb11_31.setBackground(DataC);
    jp92.add(rb11_31);
    Sec11GB[3].add(rb11_31);

    rb11_32 = new JRadioButton("No");
    rb11_32.setBackground(DataC);
    jp92.add(rb11_32);
    Sec11GB[3].add(rb11_32);
    AppSection11Panel.add(jp92,new Rectangle(10,9,20,2));

    /* Section 10 */
    JPanel jp10 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp10.setBackground(LabelC);
    jp10.setBorder(new LineBorder(Color.black));
    jp10.add(new PAMSLabel("3b. If yes, list employee/board member's position and relationship."));
    // A full-width instruction row. The three position and relationship pairs that follow use rows
    // 12 to 15.
    AppSection11Panel.add(jp10,new Rectangle(0,11,30,1));

    /* Section 11 */
    JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp11_1.setBackground(RecordC);
    jp11_1.setBorder(new LineBorder(Color.black));
    jp11_1.add(new PAMSLabel("Employee's Position"));
    // Header split of 20 plus 10 columns, which must match the data rows below.
    AppSection11Panel.add(jp11_1,new Rectangle(0,12,20,1));

    JPanel jp11_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp11_2.setBackground(RecordC);
    jp11_2.setBorder(new LineBorder(Color.black));
    jp11_2.add(new PAMSLabel("Relationship"));
    AppSection11Panel.add(jp11_2,new Rectangle(20,12,10,1));

    /* Section 12 */
    JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp12_1.setBackground(DataC);
    jp12_1.setBorder(new LineBorder(Color.black));
    jp12_1.add(Sec11PosT[0]);
    // Row index k in Sec11PosT and Sec11RelT sits on grid row 13 + k. For example, index 2 is on
    // row 15.
    AppSection11Panel.add(jp12_1,new Rectangle(0,13,20,1));

    JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp12_2.setBackground(DataC);
    jp12_2.setBorder(new LineBorder(Color.black));
    jp12_2.add(Sec11RelT[0]);
    AppSection11Panel.add(jp12_2,new Rectangle(20,13,10,1));

    /* Section 13 */
    JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp13_1.setBackground(DataC);
    jp13_1.setBorder(new LineBorder(Color.black));
    jp13_1.add(Sec11PosT[1]);
    AppSection11Panel.add(jp13_1,new Rectangle(0,14,20,1));

    JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp13_2.setBackground(DataC);
    jp13_2.setBorder(new LineBorder(Color.black));
    jp13_2.add(Sec11RelT[1]);
    AppSection11Panel.add(jp13_2,new Rectangle(20,14,10,1));

    /* Section 14 */
    JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp14_1.setBackground(DataC);
    jp14_1.setBorder(new LineBorder(Color.black));
    jp14_1.add(Sec11PosT[2]);
    AppSection11Panel.add(jp14_1,new Rectangle(0,15,20,1));

    JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp14_2.setBackground(DataC);
    jp14_2.setBorder(new LineBorder(Color.black));
    jp14_2.add(Sec11RelT[2]);
    AppSection11Panel.add(jp14_2,new Rectangle(20,15,10,1));

    /* Section 15 */
    JPanel jp15_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp15_1.setBackground(DataC);
    jp15_1.setBorder(new LineBorder(Color.black));
    Sec11GB[4]=new ButtonGroup();
    rb11_41 = new JRadioButton("Yes");
    rb11_41.setBackground(DataC);
    jp15_1.add(rb11_41);
    Sec11GB[4].add(rb11_41);

    rb11_42 = new JRadioButton("No");
    rb11_42.setBackground(DataC);
    jp15_1.add(rb11_42);
    Sec11GB[4].add(rb11_42);
    // From question 4 through 7 the sides are swapped. The answer buttons take columns 0 to 9 and
    // the question text takes columns 10 to 29.
    AppSection11Panel.add(jp15_1,new Rectangle(0,16,10,1));

    JPanel jp15_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp15_2.setBackground(LabelC);
    jp15_2.setBorder(new LineBorder(Color.black));
    jp15_2.add(new PAMSLabel("4. Have you ever been convicted of a felony?"));
    AppSection11Panel.add(jp15_2,new Rectangle(10,16,20,1));

    /* Section 16 */
    JPanel jp16_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_1.setBackground(DataC);
    jp16_1.setBorder(new LineBorder(Color.black));
    Sec11GB[5]=new ButtonGroup();
    rb11_51 = new JRadioButton("Yes");
    rb11_51.setBackground(DataC);
    jp16_1.add(rb11_51);
    Sec11GB[5].add(rb11_51);

    rb11_52 = new JRadioButton("No");
    rb11_52.setBackground(DataC);
    jp16_1.add(rb11_52);
    Sec11GB[5].add(rb11_52);
    // Question 5's four label lines need three rows, 17 to 19, so question 6 starts at row 20.
    AppSection11Panel.add(jp16_1,new Rectangle(0,17,10,3));

    JPanel jp16_2 = new JPanel(new GridLayout(4,1));
    jp16_2.setBackground(LabelC);
    jp16_2.setBorder(new LineBorder(Color.black));
    JPanel jp16_21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_21.setBackground(LabelC);
    jp16_21.add(new PAMSLabel("5. Have you ever been convicted of an offense against the law or are you now under"));
    JPanel jp16_22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_22.setBackground(LabelC);
    jp16_22.add(new PAMSLabel("charges for any offense against the Law? You may omit: (1) traffic violations other"));
    JPanel jp16_23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_23.setBackground(LabelC);
    jp16_23.add(new PAMSLabel("than convictions for driving intoxicated; and (2) any offense committed before your 17th"));
    JPanel jp16_24 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp16_24.setBackground(LabelC);
    jp16_24.add(new PAMSLabel("birthday which was finally adjudicated in a juvenile court or under a Youth Offender law."));
    jp16_2.add(jp16_21);
    jp16_2.add(jp16_22);
    jp16_2.add(jp16_23);
    jp16_2.add(jp16_24);

    AppSection11Panel.add(jp16_2,new Rectangle(10,17,20,3));

    /* Section 17 */
    JPanel jp17_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp17_1.setBackground(DataC);
    jp17_1.setBorder(new LineBorder(Color.black));
    Sec11GB[6]=new ButtonGroup();
    rb11_61 = new JRadioButton("Yes");
    rb11_61.setBackground(DataC);
    jp17_1.add(rb11_61);
    Sec11GB[6].add(rb11_61);

    rb11_62 = new JRadioButton("No");
    rb11_62.setBackground(DataC);
    jp17_1.add(rb11_62);
    Sec11GB[6].add(rb11_62);
    AppSection11Panel.add(jp17_1,new Rectangle(0,20,10,1));

    JPanel jp17_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp17_2.setBackground(LabelC);
    jp17_2.setBorder(new LineBorder(Color.black));
    jp17_2.add(new PAMSLabel("6. While in the military service were you convicted by a general court material?"));
    AppSection11Panel.add(jp17_2,new Rectangle(10,20,20,1));

    /* Section 18 */
    JPanel jp18_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp18_1.setBackground(DataC);
    jp18_1.setBorder(new LineBorder(Color.black));
    Sec11GB[7]=new ButtonGroup();
    rb11_71 = new JRadioButton("Yes");
    rb11_71.setBackground(DataC);
    jp18_1.add(rb11_71);
    Sec11GB[7].add(rb11_71);

    rb11_72 = new JRadioButton("No");
    rb11_72.setBackground(DataC);
    jp18_1.add(rb11_72);
    Sec11GB[7].add(rb11_72);
    AppSection11Panel.add(jp18_1,new Rectangle(0,21,10,1));

    JPanel jp18_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp18_2.setBackground(LabelC);
    jp18_2.setBorder(new LineBorder(Color.black));
    jp18_2.add(new PAMSLabel("7. Have you ever been terminated or recommended for dismissal by your employer?"));
    AppSection11Panel.add(jp18_2,new Rectangle(10,21,20,1));

    /* Section 19 */
    JPanel jp19 = new JPanel(new GridLayout(2,1));
    jp19.setBackground(LabelC);
    jp19.setBorder(new LineBorder(Color.black));
    JPanel jp19_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp19_1.setBackground(LabelC);
    jp19_1.add(new PAMSLabel("If you checked yes for question 4, 5, 6 and/or 7 in Section XI, briefly explain in the space below and send a letter of"));
    JPanel jp19_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp19_2.setBackground(LabelC);
    jp19_2.add(new PAMSLabel("explanation to each district to which you are applying."));
    jp19.add(jp19_1);
    jp19.add(jp19_2);
    // This explanation row refers to groups 4 to 7 (questions 4 to 7). The text area below is the
    // only place to enter that explanation.
    AppSection11Panel.add(jp19,new Rectangle(0,22,30,2));

    /* Section 20 */

    JPanel jp20 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    jp20.setBackground(DataC);
    jp20.setBorder(new LineBorder(Color.black));
    jp20.add(scroll);
    // The explanation area fills rows 24 and 25 across the full width.
    AppSection11Panel.add(jp20,new Rectangle(0,24,30,2));

    /* Section 21 */
    JPanel jp21_1 = new JPanel(new GridLayout(3,1));
    jp21_1.setBackground(LabelC);
    jp21_1.setBorder(new LineBorder(Color.black));
    JPanel jp21_11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_11.setBackground(LabelC);
    jp21_11.add(new PAMSLabel("8a. Did you participate in the state "));
    JPanel jp21_12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_12.setBackground(LabelC);
    jp21_12.add(new PAMSLabel("Teacher Assistance and Assessment"));
    JPanel jp21_13 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_13.setBackground(LabelC);
    jp21_13.add(new PAMSLabel("Program(LTAAP)?"));
    jp21_1.add(jp21_11);
    jp21_1.add(jp21_12);
    jp21_1.add(jp21_13);
    // Questions 8a to 8c use groups 8 and 9 and the when and where fields. They occupy rows 26 to
    // 31.
    AppSection11Panel.add(jp21_1,new Rectangle(0,26,10,2));

    JPanel jp21_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp21_2.setBackground(DataC);
    jp21_2.setBorder(new LineBorder(Color.black));
    Sec11GB[8]=new ButtonGroup();
    rb11_81 = new JRadioButton("Yes");
    rb11_81.setBackground(DataC);
    jp21_2.add(rb11_81);
    Sec11GB[8].add(rb11_81);

    rb11_82 = new JRadioButton("No");
    rb11_82.setBackground(DataC);
    jp21_2.add(rb11_82);
    Sec11GB[8].add(rb11_82);
    AppSection11Panel.add(jp21_2,new Rectangle(10,26,20,2));

    /* Section 22 */
    JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp22_1.setBackground(LabelC);
    jp22_1.setBorder(new LineBorder(Color.black));
    jp22_1.add(new PAMSLabel("8b. When?"));
    AppSection11Panel.add(jp22_1,new Rectangle(0,28,10,1));

    JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp22_2.setBackground(DataC);
    jp22_2.setBorder(new LineBorder(Color.black));
    jp22_2.add(Sec11WhenT);
    AppSection11Panel.add(jp22_2,new Rectangle(10,28,20,1));

    /* Section 23 */
    JPanel jp23_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp23_1.setBackground(LabelC);
    jp23_1.setBorder(new LineBorder(Color.black));
    jp23_1.add(new PAMSLabel("8b. Where?"));
    AppSection11Panel.add(jp23_1,new Rectangle(0,29,10,1));

    JPanel jp23_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp23_2.setBackground(DataC);
    jp23_2.setBorder(new LineBorder(Color.black));
    jp23_2.add(Sec11WhereT);
    AppSection11Panel.add(jp23_2,new Rectangle(10,29,20,1));

    /* Section 24 */
    JPanel jp24_1 = new JPanel(new GridLayout(2,1));
    jp24_1.setBackground(LabelC);
    jp24_1.setBorder(new LineBorder(Color.black));
    JPanel jp24_11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp24_11.setBackground(LabelC);
    jp24_11.add(new PAMSLabel("8c. Did you successfully complete the"));
    JPanel jp24_12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp24_12.setBackground(LabelC);
    jp24_12.add(new PAMSLabel("program?"));
    jp24_1.add(jp24_11);
    jp24_1.add(jp24_12);
    AppSection11Panel.add(jp24_1,new Rectangle(0,30,10,2));

    JPanel jp24_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jp24_2.setBackground(DataC);
    jp24_2.setBorder(new LineBorder(Color.black));
    Sec11GB[9]=new ButtonGroup();
    rb11_91 = new JRadioButton("Yes");
    rb11_91.setBackground(DataC);
    jp24_2.add(rb11_91);
    Sec11GB[9].add(rb11_91);

    rb11_92 = new JRadioButton("No");
    rb11_92.setBackground(DataC);
    jp24_2.add(rb11_92);
    Sec11GB[9].add(rb11_92);
    // Ends at row 31, the last row of the 32-row grid. Adding a row means enlarging the grid
    // height set above.
    AppSection11Panel.add(jp24_2,new Rectangle(10,30,20,2));

    // The horizontal scrollbar is never shown, so any content wider than the viewport is cut off
    // rather than scrollable. The vertical bar is always present.
    Section11Scroll = new JScrollPane(AppSection11Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    return Section11Scroll;
  }
}
