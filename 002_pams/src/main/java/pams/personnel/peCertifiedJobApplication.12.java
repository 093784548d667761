package pams.personnel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * Application form window for a certified job application. Only setupAppSection1 is shown; it
 * builds Section I (personal information) and returns it wrapped in a scroll pane. The frame
 * registers itself as the mouse listener on two date fields, so its MouseListener methods handle
 * clicks on them.
 */
public class peCertifiedJobApplication extends JFrame implements MouseListener {
    //global GUI variables
    private int screenHeight;
    private int screenWidth;

    /**
     * Created anew on every call to setupAppSection1, so each call returns a fresh scroll pane and
     * replaces the fields below with new components.
     */
    private JScrollPane Section1Scroll;

    private JPanel AppSection1Panel; // AppSection1Panel uses GraphPaperLayout
    private JTextField AppLastNameT;
    private JTextField AppFirstNameT;
    private JTextField AppMiddleNameT;
    private JTextField AppPhone1T;
    private JTextField AppSSNT;
    private JTextField AppPhone2T;
    private JTextField AppEmailT;
    private JTextField AppStreet1T;
    private JTextField AppCityT;
    private JTextField AppZipCodeT;
    /**
     * The two state boxes are built from the same "states" list, and the two country boxes from
     * the same "per_country" list. The permanent and current address rows therefore offer
     * identical choices.
     */
    private SteppedComboBox AppStatesC;
    private SteppedComboBox AppCountrDataC;
    private SteppedComboBox AppDifStatesC;
    private SteppedComboBox AppDifCountrDataC;
    private JTextField AppDifStreet1T;
    private JTextField AppDifCityT;
    private JTextField AppDifZipCodeT;

    /**
     * One group per question, so only one answer in each group can be selected. G3 spans two rows:
     * "same as permanent address" and "different from permanent address".
     */
    private ButtonGroup G1;
    private ButtonGroup G2;
    private ButtonGroup G3;
    private ButtonGroup G4;
    private ButtonGroup G5;
    private ButtonGroup G6;
    private ButtonGroup G7;
    private ButtonGroup G8;

    private JTextField RetiredSchoolT;
    private JTextField RetireDateT;
    private JTextField MailValidDateT;
    private JRadioButton rb11;
    private JRadioButton rb12;
    private JRadioButton rb13;
    private JRadioButton rb14;
    private JRadioButton rb15;
    private JRadioButton rb16;
    private JRadioButton rb17;
    private JRadioButton rb18;
    private JRadioButton rb19;
    private JRadioButton rb1_10;
    private JRadioButton rb1_11;
    private JRadioButton rb1_12;
    private JRadioButton rb1_13;
    private JRadioButton rb1_14;
    private JRadioButton rb1_15;
    private JRadioButton rb1_16;
    private JRadioButton rb1_17;

    /**
     * SectionC is the section background and header color. LabelC is used for label cells, DataC
     * for answer cells, and DataFieldC for the inside of text fields.
     */
    private Color SectionC = new Color(133,177,152);
    private Color DataC = new Color(232,240,235);
    private Color DataFieldC = new Color(255,255,240);
    private Color LabelC = new Color(208,225,215);

    /**
     * Supplies the combo box contents by list name. The names "states" and "per_country" must
     * match what the reader knows.
     */
    private manualReader boxLoader = new manualReader();
    /**
     * Working reference that is reassigned for each list load. Both boxes of a pair are given the
     * list before v is reassigned, so reassigning it later does not change what the first pair was
     * built from.
     */
    private Vector v = new Vector(1,1);
    /**
     * Base field size, 155 by 21 pixels. Email and street or city fields use three times the width
     * (465 by 21).
     */
    private Dimension size = new Dimension(155,21);
    /**
     * Copied into the SSN field once, when setupAppSection1 runs. It has to be assigned before
     * that call; later changes to it do not reach the field.
     */
    private String SSN;

    public JScrollPane setupAppSection1(){
        // init panels, fields, labels, etc...
        AppSection1Panel = new JPanel();
        AppSection1Panel.setBackground(SectionC);
        // The panel is 50 pixels narrower than the screen and twice the screen height tall, so the
        // always-on vertical scrollbar is needed to reach the lower rows. screenWidth and
        // screenHeight must be set before this call, or the preferred size collapses toward zero
        // width and height.
        AppSection1Panel.setPreferredSize(new Dimension((int)(screenWidth-50),screenHeight*2));
        // The dimension 30 by 35 sets the grid as columns by rows. Every Rectangle below is
        // (column, row, width, height) in grid cells and must stay within it.
        AppSection1Panel.setLayout(new GraphPaperLayout(new Dimension(30,35)));


        AppLastNameT = new JTextField();AppLastNameT.setBackground(DataFieldC);AppLastNameT.setPreferredSize(size);
        AppFirstNameT = new JTextField();AppFirstNameT.setPreferredSize(size);AppFirstNameT.setBackground(DataFieldC);
        AppMiddleNameT = new JTextField();AppMiddleNameT.setPreferredSize(size);AppMiddleNameT.setBackground(DataFieldC);
        AppPhone1T = new JTextField();AppPhone1T.setPreferredSize(size);AppPhone1T.setBackground(DataFieldC);
        // Pre-filled from the SSN field value rather than left for typing.
        AppSSNT = new JTextField();AppSSNT.setPreferredSize(size);AppSSNT.setBackground(DataFieldC);AppSSNT.setText(SSN);
        AppPhone2T = new JTextField();AppPhone2T.setPreferredSize(size);AppPhone2T.setBackground(DataFieldC);
        // Email, street and city need more room than names or phone numbers, so they are made
        // three base widths wide.
        AppEmailT = new JTextField();AppEmailT.setPreferredSize(new Dimension(size.width*3,size.height));AppEmailT.setBackground(DataFieldC);
        AppStreet1T = new JTextField();AppStreet1T.setPreferredSize(new Dimension(size.width*3,size.height));AppStreet1T.setBackground(DataFieldC);
        AppCityT = new JTextField();AppCityT.setPreferredSize(new Dimension(size.width*3,size.height));AppCityT.setBackground(DataFieldC);
        AppZipCodeT = new JTextField();AppZipCodeT.setPreferredSize(size);AppZipCodeT.setBackground(DataFieldC);
        AppDifStreet1T = new JTextField();AppDifStreet1T.setPreferredSize(new Dimension(size.width*3,size.height));AppDifStreet1T.setBackground(DataFieldC);
        AppDifCityT = new JTextField();AppDifCityT.setPreferredSize(new Dimension(size.width*3,size.height));AppDifCityT.setBackground(DataFieldC);
        AppDifZipCodeT = new JTextField();AppDifZipCodeT.setPreferredSize(size);AppDifZipCodeT.setBackground(DataFieldC);
        MailValidDateT = new JTextField();MailValidDateT.setPreferredSize(size);MailValidDateT.setBackground(DataFieldC);
        // Clicks on the "valid until" date field go to this frame's mouse handlers.
        MailValidDateT.addMouseListener(this);

        RetiredSchoolT = new JTextField();RetiredSchoolT.setBackground(DataFieldC);RetiredSchoolT.setPreferredSize(size);
        RetireDateT = new JTextField();RetireDateT.setBackground(DataFieldC);RetireDateT.setPreferredSize(size);
        // Clicks on the retirement date field also go to this frame's mouse handlers. Any handler
        // must tell the two date fields apart by the event source.
        RetireDateT.addMouseListener(this);

        // Loaded once and shared by the permanent and current state boxes.
        v = boxLoader.getVector("states");
        AppStatesC = new SteppedComboBox(v); AppStatesC.setPreferredSize(size);
        AppDifStatesC = new SteppedComboBox(v); AppDifStatesC.setPreferredSize(size);
        // Loaded once and shared by both country boxes. Neither country box is placed in a row of
        // this section.
        v = boxLoader.getVector("per_country");
        AppCountrDataC = new SteppedComboBox(v); AppCountrDataC.setPreferredSize(size);
        AppDifCountrDataC = new SteppedComboBox(v); AppDifCountrDataC.setPreferredSize(size);




        //section label
        JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(SectionC);
        jp1.setBorder(new LineBorder(Color.black));
        JLabel SecL = new JLabel("Section I Personal Information");
        SecL.setForeground(Color.white);SecL.setFont(new Font("Arial",Font.BOLD,18));
        jp1.add(SecL);
        // The header spans all 30 columns of row 0.
        AppSection1Panel.add(jp1,new Rectangle(0,0,30,1));


        //First Row first name
        JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp21.setBackground(LabelC);
        jp21.setBorder(new LineBorder(Color.black));
        jp21.add(new PAMSLabel("First Name"));
        
        JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp22.setBackground(DataC);
        jp22.setBorder(new LineBorder(Color.black));
        jp22.add(AppFirstNameT);
        
        // Standard row pattern: the label spans columns 0 to 9 and the data spans columns 10 to 29
        // of the same row. Adding a row means shifting the row index of every row below it.
        AppSection1Panel.add(jp21,new Rectangle(0,1,10,1));
        AppSection1Panel.add(jp22,new Rectangle(10,1,20,1));

        //Second Row midle name
        JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp31.setBackground(LabelC);
        jp31.setBorder(new LineBorder(Color.black));
        jp31.add(new PAMSLabel("Middle Name"));

        JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp32.setBackground(DataC);
        jp32.setBorder(new LineBorder(Color.black));
        jp32.add(AppMiddleNameT);

        AppSection1Panel.add(jp31,new Rectangle(0,2,10,1));
        AppSection1Panel.add(jp32,new Rectangle(10,2,20,1));

        //Third Row last name
        JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp41.setBackground(LabelC);
        jp41.setBorder(new LineBorder(Color.black));
        jp41.add(new PAMSLabel("Last Name"));

        JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp42.setBackground(DataC);
        jp42.setBorder(new LineBorder(Color.black));
        jp42.add(AppLastNameT);

        AppSection1Panel.add(jp41,new Rectangle(0,3,10,1));
        AppSection1Panel.add(jp42,new Rectangle(10,3,20,1));

         //fourth Row SSN
        JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp51.setBackground(LabelC);
        jp51.setBorder(new LineBorder(Color.black));
        jp51.add(new PAMSLabel("Social Security Number"));

        JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp52.setBackground(DataC);
        jp52.setBorder(new LineBorder(Color.black));
        jp52.add(AppSSNT);

        AppSection1Panel.add(jp51,new Rectangle(0,4,10,1));
        AppSection1Panel.add(jp52,new Rectangle(10,4,20,1));

        //fifth Row US citizten
        JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp61.setBackground(LabelC);
        jp61.setBorder(new LineBorder(Color.black));
        jp61.add(new PAMSLabel("Are you a citizen of the United States?"));

        // The horizontal gap of 8 and vertical gap of 5 space the answer controls. The plain label
        // panels use FlowLayout's default gaps.
        JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp62.setBackground(DataC);
        jp62.setBorder(new LineBorder(Color.black));
        G1 = new ButtonGroup();
             rb11 = new JRadioButton("Yes");
             rb11.setBackground(DataC);
             G1.add(rb11);
             jp62.add(rb11);
             rb12 = new JRadioButton("No");
             rb12.setBackground(DataC);
             G1.add(rb12);
             jp62.add(rb12);

        AppSection1Panel.add(jp61,new Rectangle(0,5,10,1));
        AppSection1Panel.add(jp62,new Rectangle(10,5,20,1));


        //sixth Row Right to work
        JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp71.setBackground(LabelC);
        jp71.setBorder(new LineBorder(Color.black));
        jp71.add(new PAMSLabel("If no, do you have a legal right to work?"));

        JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp72.setBackground(DataC);
        jp72.setBorder(new LineBorder(Color.black));
        G2 = new ButtonGroup();
             rb13 = new JRadioButton("Yes");
             rb13.setBackground(DataC);
             G2.add(rb13);
             jp72.add(rb13);
             // The answer text tells the applicant to send supporting documents. Nothing else in
             // this section handles that.
             rb14 = new JRadioButton("No (send supporting documents)");
             rb14.setBackground(DataC);
             G2.add(rb14);
             jp72.add(rb14);

        AppSection1Panel.add(jp71,new Rectangle(0,6,10,1));
        AppSection1Panel.add(jp72,new Rectangle(10,6,20,1));

        //Seventh Row Current Phoen
        JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp81.setBackground(LabelC);
        jp81.setBorder(new LineBorder(Color.black));
        jp81.add(new PAMSLabel("Current Phone"));

        JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp82.setBackground(DataC);
        jp82.setBorder(new LineBorder(Color.black));
        jp82.add(AppPhone1T);

        AppSection1Panel.add(jp81,new Rectangle(0,7,10,1));
        AppSection1Panel.add(jp82,new Rectangle(10,7,20,1));

        //Eighth Row Alter Phone
        JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp91.setBackground(LabelC);
        jp91.setBorder(new LineBorder(Color.black));
        jp91.add(new PAMSLabel("Alternate Phone"));

        JPanel jp92 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp92.setBackground(DataC);
        jp92.setBorder(new LineBorder(Color.black));
        jp92.add(AppPhone2T);

        AppSection1Panel.add(jp91,new Rectangle(0,8,10,1));
        AppSection1Panel.add(jp92,new Rectangle(10,8,20,1));

        //Nineth Row Email
        JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp10_1.setBackground(LabelC);
        jp10_1.setBorder(new LineBorder(Color.black));
        jp10_1.add(new PAMSLabel("Email"));

        JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp10_2.setBackground(DataC);
        jp10_2.setBorder(new LineBorder(Color.black));
        jp10_2.add(AppEmailT);

        AppSection1Panel.add(jp10_1,new Rectangle(0,9,10,1));
        AppSection1Panel.add(jp10_2,new Rectangle(10,9,20,1));

        //Tenth Row Permanent address
        JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp11.setBackground(LabelC);
        jp11.setBorder(new LineBorder(Color.black));
        JLabel l = new JLabel("Permanent Mailing Address");
        l.setForeground(Color.blue);
        l.setFont(new Font("Sans-Serif",Font.BOLD,16));
        jp11.add(l);
        AppSection1Panel.add(jp11,new Rectangle(0,10,30,1));

        JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp12_1.setBackground(LabelC);
        jp12_1.setBorder(new LineBorder(Color.black));
        jp12_1.add(new PAMSLabel("Number & Street"));

        JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp12_2.setBackground(DataC);
        jp12_2.setBorder(new LineBorder(Color.black));
        jp12_2.add(AppStreet1T);

        AppSection1Panel.add(jp12_1,new Rectangle(0,11,10,1));
        AppSection1Panel.add(jp12_2,new Rectangle(10,11,20,1));

        JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp13_1.setBackground(LabelC);
        jp13_1.setBorder(new LineBorder(Color.black));
        jp13_1.add(new PAMSLabel("City"));

        JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp13_2.setBackground(DataC);
        jp13_2.setBorder(new LineBorder(Color.black));
        jp13_2.add(AppCityT);

        AppSection1Panel.add(jp13_1,new Rectangle(0,12,10,1));
        AppSection1Panel.add(jp13_2,new Rectangle(10,12,20,1));

        JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp14_1.setBackground(LabelC);
        jp14_1.setBorder(new LineBorder(Color.black));
        jp14_1.add(new PAMSLabel("State"));

        JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp14_2.setBackground(DataC);
        jp14_2.setBorder(new LineBorder(Color.black));
        jp14_2.add(AppStatesC);

        AppSection1Panel.add(jp14_1,new Rectangle(0,13,10,1));
        AppSection1Panel.add(jp14_2,new Rectangle(10,13,20,1));

        JPanel jp15_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp15_1.setBackground(LabelC);
        jp15_1.setBorder(new LineBorder(Color.black));
        jp15_1.add(new PAMSLabel("Zip Code"));

        JPanel jp15_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp15_2.setBackground(DataC);
        jp15_2.setBorder(new LineBorder(Color.black));
        jp15_2.add(AppZipCodeT);

        AppSection1Panel.add(jp15_1,new Rectangle(0,14,10,1));
        AppSection1Panel.add(jp15_2,new Rectangle(10,14,20,1));


        JPanel jp16 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp16.setBackground(LabelC);
        jp16.setBorder(new LineBorder(Color.black));
        l = new JLabel("Current Mailing Address");
        l.setForeground(Color.blue);
        l.setFont(new Font("Sans-Serif",Font.BOLD,16));
        jp16.add(l);
        AppSection1Panel.add(jp16,new Rectangle(0,15,30,1));


        JPanel jp17_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp17_1.setBackground(LabelC);
        jp17_1.setBorder(new LineBorder(Color.black));
        jp17_1.add(new PAMSLabel("same as permanent address"));

        JPanel jp17_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp17_2.setBackground(DataC);
        jp17_2.setBorder(new LineBorder(Color.black));
        G3 = new ButtonGroup();
        // The radio button text is empty because the label cell on the left carries the wording.
        // rb15 shares G3 with rb16, so choosing one clears the other.
        G3.add(rb15 = new JRadioButton(""));rb15.setBackground(DataC);
        jp17_2.add(rb15);

        AppSection1Panel.add(jp17_1,new Rectangle(0,16,10,1));
        AppSection1Panel.add(jp17_2,new Rectangle(10,16,20,1));


        // The label is split across two stacked lines so its long text fits the 10-column label
        // cell.
        JPanel jp18_1 = new JPanel(new GridLayout(2,1));
        jp18_1.setBackground(LabelC);
        jp18_1.setBorder(new LineBorder(Color.black));

        JPanel jp18_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp18_11.setBackground(LabelC);
        jp18_11.add(new PAMSLabel("different from permanent address"));
        JPanel jp18_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp18_12.setBackground(LabelC);
        jp18_12.add(new PAMSLabel("and valid until"));
        jp18_1.add(jp18_11);
        jp18_1.add(jp18_12);

        JPanel jp18_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp18_2.setBackground(DataC);
        jp18_2.setBorder(new LineBorder(Color.black));
        // Second choice of G3. The "valid until" date sits beside it in the same cell.
        G3.add(rb16 = new JRadioButton(""));rb16.setBackground(DataC);jp18_2.add(rb16);
        jp18_2.add(MailValidDateT);

        // Height 2 makes this row occupy grid rows 17 and 18, so the next row starts at 19.
        AppSection1Panel.add(jp18_1,new Rectangle(0,17,10,2));
        AppSection1Panel.add(jp18_2,new Rectangle(10,17,20,2));

        JPanel jp19_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp19_1.setBackground(LabelC);
        jp19_1.setBorder(new LineBorder(Color.black));
        jp19_1.add(new PAMSLabel("Number & Street"));

        JPanel jp19_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp19_2.setBackground(DataC);
        jp19_2.setBorder(new LineBorder(Color.black));
        jp19_2.add(AppDifStreet1T);

        AppSection1Panel.add(jp19_1,new Rectangle(0,19,10,1));
        AppSection1Panel.add(jp19_2,new Rectangle(10,19,20,1));

        JPanel jp20_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp20_1.setBackground(LabelC);
        jp20_1.setBorder(new LineBorder(Color.black));
        jp20_1.add(new PAMSLabel("City"));

        JPanel jp20_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp20_2.setBackground(DataC);
        jp20_2.setBorder(new LineBorder(Color.black));
        jp20_2.add(AppDifCityT);

        AppSection1Panel.add(jp20_1,new Rectangle(0,20,10,1));
        AppSection1Panel.add(jp20_2,new Rectangle(10,20,20,1));

        JPanel jp21_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp21_1.setBackground(LabelC);
        jp21_1.setBorder(new LineBorder(Color.black));
        jp21_1.add(new PAMSLabel("State"));

        JPanel jp21_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp21_2.setBackground(DataC);
        jp21_2.setBorder(new LineBorder(Color.black));
        jp21_2.add(AppDifStatesC);

        AppSection1Panel.add(jp21_1,new Rectangle(0,21,10,1));
        AppSection1Panel.add(jp21_2,new Rectangle(10,21,20,1));

        JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp22_1.setBackground(LabelC);
        jp22_1.setBorder(new LineBorder(Color.black));
        jp22_1.add(new PAMSLabel("Zip Code"));

        JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp22_2.setBackground(DataC);
        jp22_2.setBorder(new LineBorder(Color.black));
        jp22_2.add(AppDifZipCodeT);

        AppSection1Panel.add(jp22_1,new Rectangle(0,22,10,1));
        AppSection1Panel.add(jp22_2,new Rectangle(10,22,20,1));


        // empty separator row
        JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp23.setBackground(LabelC);
        jp23.setBorder(new LineBorder(Color.black));
        // Blank full-width row 23 separates the address block from the yes/no questions.
        AppSection1Panel.add(jp23,new Rectangle(0,23,30,1));
        JPanel jp24_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp24_1.setBackground(LabelC);
        jp24_1.setBorder(new LineBorder(Color.black));

        // Rows 24 to 27 reverse the usual layout: the Yes/No buttons sit in the left label-colored
        // cell and the question text sits in the right data cell. The left buttons therefore use
        // LabelC instead of DataC.
        G4 = new ButtonGroup();
        rb17 = new JRadioButton("Yes");rb17.setBackground(LabelC);G4.add(rb17);jp24_1.add(rb17);
        rb18 = new JRadioButton("No");rb18.setBackground(LabelC);G4.add(rb18);jp24_1.add(rb18);

        JPanel jp24_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp24_2.setBackground(DataC);
        jp24_2.setBorder(new LineBorder(Color.black));
        jp24_2.add(new PAMSLabel("Have you ever worked in a state school system?"));

        // Same column split as the other rows, with the contents swapped.
        AppSection1Panel.add(jp24_1,new Rectangle(0,24,10,1));
        AppSection1Panel.add(jp24_2,new Rectangle(10,24,20,1));

        JPanel jp25_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp25_1.setBackground(LabelC);
        jp25_1.setBorder(new LineBorder(Color.black));

        G5 = new ButtonGroup();
        rb19 = new JRadioButton("Yes");rb19.setBackground(LabelC);G5.add(rb19);jp25_1.add(rb19);
        rb1_10 = new JRadioButton("No");rb1_10.setBackground(LabelC);G5.add(rb1_10);jp25_1.add(rb1_10);

        JPanel jp25_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp25_2.setBackground(DataC);
        jp25_2.setBorder(new LineBorder(Color.black));
        jp25_2.add(new PAMSLabel("Have you ever applied a teaching position in state?"));

        AppSection1Panel.add(jp25_1,new Rectangle(0,25,10,1));
        AppSection1Panel.add(jp25_2,new Rectangle(10,25,20,1));


        JPanel jp26_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp26_1.setBackground(LabelC);
        jp26_1.setBorder(new LineBorder(Color.black));

        G6 = new ButtonGroup();
        rb1_11 = new JRadioButton("Yes");rb1_11.setBackground(LabelC);G6.add(rb1_11);jp26_1.add(rb1_11);
        rb1_12 = new JRadioButton("No");rb1_12.setBackground(LabelC);G6.add(rb1_12);jp26_1.add(rb1_12);

        JPanel jp26_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp26_2.setBackground(DataC);
        jp26_2.setBorder(new LineBorder(Color.black));
        jp26_2.add(new PAMSLabel("Have you applied a non-teaching position in a state school system?"));

        AppSection1Panel.add(jp26_1,new Rectangle(0,26,10,1));
        AppSection1Panel.add(jp26_2,new Rectangle(10,26,20,1));

        JPanel jp27_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp27_1.setBackground(LabelC);
        jp27_1.setBorder(new LineBorder(Color.black));

        G7 = new ButtonGroup();
        rb1_13 = new JRadioButton("Yes");rb1_13.setBackground(LabelC);G7.add(rb1_13);jp27_1.add(rb1_13);
        rb1_14 = new JRadioButton("No");rb1_14.setBackground(LabelC);G7.add(rb1_14);jp27_1.add(rb1_14);

        JPanel jp27_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp27_2.setBackground(DataC);
        jp27_2.setBorder(new LineBorder(Color.black));
        jp27_2.add(new PAMSLabel("Are you retired from a state retirement system?"));

        AppSection1Panel.add(jp27_1,new Rectangle(0,27,10,1));
        AppSection1Panel.add(jp27_2,new Rectangle(10,27,20,1));

         JPanel jp28_1 = new JPanel(new GridLayout(2,1));
        jp28_1.setBackground(LabelC);
        jp28_1.setBorder(new LineBorder(Color.black));

        JPanel jp28_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp28_11.setBackground(LabelC);
        jp28_11.add(new PAMSLabel("If yes, name the school system"));
        JPanel jp28_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp28_12.setBackground(LabelC);
        jp28_12.add(new PAMSLabel("from which you retired"));
        jp28_1.add(jp28_11);
        jp28_1.add(jp28_12);

        JPanel jp28_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp28_2.setBackground(DataC);
        jp28_2.setBorder(new LineBorder(Color.black));
        jp28_2.add(RetiredSchoolT);

        // Height 2 covers rows 28 and 29, which is why the retirement date row is placed at row
        // 30.
        AppSection1Panel.add(jp28_1,new Rectangle(0,28,10,2));
        AppSection1Panel.add(jp28_2,new Rectangle(10,28,20,2));

        JPanel jp29_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,8,5));
        jp29_1.setBackground(LabelC);
        jp29_1.setBorder(new LineBorder(Color.black));
        jp29_1.add(new PAMSLabel("Date of Retirement"));

        JPanel jp29_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp29_2.setBackground(DataC);
        jp29_2.setBorder(new LineBorder(Color.black));
        jp29_2.add(RetireDateT);
        // Row 30, placed after the two-row school system cell above.
        AppSection1Panel.add(jp29_1,new Rectangle(0,30,10,1));
        AppSection1Panel.add(jp29_2,new Rectangle(10,30,20,1));

        JPanel jp30_1 = new JPanel(new GridLayout(2,1));
        jp30_1.setBackground(LabelC);
        jp30_1.setBorder(new LineBorder(Color.black));

        JPanel jp30_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp30_11.setBackground(LabelC);
        jp30_11.add(new PAMSLabel("Are you currently certified for the"));
        JPanel jp30_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jp30_12.setBackground(LabelC);
        jp30_12.add(new PAMSLabel("position for which you are applying?"));
        jp30_1.add(jp30_11);
        jp30_1.add(jp30_12);

        JPanel jp30_2 = new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp30_2.setBackground(DataC);
        jp30_2.setBorder(new LineBorder(Color.black));

        // Three mutually exclusive certification states, unlike the two-answer groups above.
        G8 = new ButtonGroup();
        rb1_15 = new JRadioButton("Certified");rb1_15.setBackground(DataC);G8.add(rb1_15);jp30_2.add(rb1_15);
        rb1_16 = new JRadioButton("Not certified");rb1_16.setBackground(DataC);G8.add(rb1_16);jp30_2.add(rb1_16);
        rb1_17 = new JRadioButton("Not certified, but have applied");rb1_17.setBackground(DataC);G8.add(rb1_17);jp30_2.add(rb1_17);

        // Rows 31 and 32 are the last used. Rows 33 and 34 of the 35-row grid stay empty.
        AppSection1Panel.add(jp30_1,new Rectangle(0,31,10,2));
        AppSection1Panel.add(jp30_2,new Rectangle(10,31,20,2));


        // Both scrollbars are always shown. With the panel at twice the screen height, the
        // vertical scrollbar is needed to reach the lower rows.
        Section1Scroll = new JScrollPane(AppSection1Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        return Section1Scroll;
    }
}
