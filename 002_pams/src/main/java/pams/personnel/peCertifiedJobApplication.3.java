package pams.personnel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

public class peCertifiedJobApplication extends JFrame implements MouseListener
{
	private int screenWidth;
	private JTabbedPane EditorPane;
	boolean isEditorOpen = false;

	private JScrollPane Section13Scroll;
	private JPanel      AppSection13Panel;
	private JRadioButton Sec13Ethnic[] = new JRadioButton[6];
	private JTextField Sec13EthnicT;
	private JRadioButton Sec13Medium[] = new JRadioButton[10];
	private JTextField Sec13NewsT;
	private JTextField Sec13CareerT;
	private JTextField Sec13RefT;
	private JTextField Sec13EffortT;
	private JTextField Sec13OtherWebT;
	private JTextField Sec13OtherMediumT;
	private JTextField Sec13DOBT;
	private PAMSComboBox Sec13GenderC;

	/**
	 * Section, data and label colours used across the form. SectionC is the background behind
	 * headings, LabelC is used for question bars and DataC for answer rows.
	 */
	private Color SectionC = new Color(133, 177, 152);
	private Color DataC = new Color(232, 240, 235);
	private Color LabelC = new Color(208, 225, 215);
	private manualReader boxLoader = new manualReader();
	private Vector v = new Vector(1, 1);
	/**
	 * The standard preferred size for single inputs is 155 by 21 pixels.
	 */
	private Dimension size = new Dimension(155, 21);

 /**
  * Marks the editor as open and builds one tab per form section in page order. Each setup method
  * must return the component for its tab, and the tab titles follow the numbering of the sections.
  */
 public void setupEditor()
	{
		isEditorOpen = true;
		EditorPane = new JTabbedPane(JTabbedPane.TOP);
		EditorPane.setBackground(Color.white);
  	EditorPane.addTab("First Page" , null, setupFirstPanel()          , "Position");
		EditorPane.addTab("Section I" , null, setupAppSection1()          , "Personal Information");
		EditorPane.addTab("Section II" , null, setupAppSection2()         , "Position Desired");
		EditorPane.addTab("Section III" , null, setupAppSection3()        , "Academic Record");
		EditorPane.addTab("Section IV" , null, setupAppSection4()         , "Student Teaching Experience");
		EditorPane.addTab("Section V" , null, setupAppSection5()          , "Employment --- Teaching Experience");
		EditorPane.addTab("Section VI" , null, setupAppSection6()         , "Employment --- Other than Teaching");
		EditorPane.addTab("Section VII" , null, setupAppSection7()        , "Certification Information");
		EditorPane.addTab("Section VIII" , null, setupAppSection8()       , "PRAXIS/NTE Scores");
		EditorPane.addTab("Section IX" , null, setupAppSection9()         , "Extra-Curricular Activities");
		EditorPane.addTab("Section X" , null, setupAppSection10()         , "Profession References");
		EditorPane.addTab("Section XI" , null, setupAppSection11()        , "Additional Information");
		EditorPane.addTab("Section XII" , null, setupAppSection12()       , "Release of Information");
		EditorPane.addTab("Section XIII" , null, setupAppSection13()       , "Optional Personal Information");
  }


 /**
  * Builds the optional personal information tab: a title, a notice block, ethnic background
  * choices, how the applicant heard of the position, gender and date of birth. It reassigns every
  * Section XIII field each time it is called and returns the panel wrapped in a new scroll pane.
  */
 public JScrollPane setupAppSection13()
{
	AppSection13Panel = new JPanel();
	AppSection13Panel.setBackground(SectionC);                    //background color
	// The panel is 40 pixels narrower than screenWidth. With a screenWidth of 1024 it asks for 984
	// by 800. Its height stays fixed, so the scroll pane takes care of any overflow.
	AppSection13Panel.setPreferredSize(new Dimension(screenWidth - 40, 800));
	// Every component below is placed with a Rectangle of x, y, width and height counted in cells
	// of this 30 by 25 grid, not in pixels. Rows 0 through 24 are all used, so adding a row means
	// enlarging the grid height as well.
	AppSection13Panel.setLayout(new GraphPaperLayout(new Dimension(30, 25))); //graph paper layout
	//wire up items
	Sec13EthnicT = new JTextField(); //ethnic textfield
	Sec13EthnicT.setPreferredSize(size); //ethnic textfield
	// Wide fields are twice the standard width at the same height: with size at 155 by 21,
	// largeSize is 310 by 21.
	Dimension  largeSize = new Dimension(size.width*2, size.height);
	Sec13NewsT = new JTextField();
	Sec13NewsT.setPreferredSize(largeSize);
	Sec13CareerT = new JTextField();
	Sec13CareerT.setPreferredSize(largeSize);
	Sec13RefT = new JTextField();
	Sec13RefT.setPreferredSize(largeSize);
	Sec13EffortT = new JTextField();
	Sec13EffortT.setPreferredSize(largeSize);
	Sec13OtherWebT = new JTextField();
	Sec13OtherWebT.setPreferredSize(largeSize);
	Sec13OtherMediumT = new JTextField();
	Sec13OtherMediumT.setPreferredSize(largeSize);
	Sec13DOBT = new JTextField();
	Sec13DOBT.setPreferredSize(size);
	Sec13DOBT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// This frame is the mouse listener for the date of birth field, so mouse handling for that
	// field happens in this class's MouseListener methods.
	Sec13DOBT.addMouseListener(this);//date field listens for mouse events
	// The shared v field is overwritten with the gender list here. Anything else that reads v
	// afterwards sees this list.
	v = boxLoader.getVector("per_gender");//get the gender list
	Sec13GenderC = new PAMSComboBox(v);
	Sec13GenderC.setPreferredSize(size);

	//layout the screen
	JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	jp1.setBackground(SectionC);
	jp1.setBorder(new LineBorder(Color.black));
	JLabel l = new JLabel(
		"Section XIII Optional Personal Information Form"
	);
	l.setForeground(Color.white);
	l.setFont(new Font("Arial", Font.BOLD, 18));
	jp1.add(l);
	AppSection13Panel.add(jp1, new Rectangle(0, 0 , 30, 1));
	JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	jp2.setBackground(LabelC);
	jp2.setBorder(new LineBorder(Color.black));
	l = new JLabel("For Statistical Use Only");
	l.setForeground(Color.black);
	l.setFont(new Font("Arial", Font.BOLD, 14));
	jp2.add(l);
	AppSection13Panel.add(jp2, new Rectangle(0, 1 , 30, 1));
	// Six rows, one for each notice line. The empty label keeps a blank line between the two
	// paragraphs.
	JPanel jp3a = new JPanel(new GridLayout(6, 1));
	jp3a.setBackground(Color.white);
	jp3a.setBorder(new LineBorder(Color.black));
  jp3a.add(new PAMSLabel(
	"Each school district is an Equal Employment Opportunity/Affirmative Action Employer. As such, each system is required by law to"));
  jp3a.add(new PAMSLabel(
	"provide equal employment opportunities for all applicants without regard to race, religion, national origin, gender, age, or disability."));
  jp3a.add(new PAMSLabel(""));
  jp3a.add(new PAMSLabel(
	"Completion of this information is used for Equal Employment Opportunity statistics and is not related to your application for"));
  jp3a.add(new PAMSLabel(
	"employment. This information will be used for statistical purposes only. The information you provide will not be included in your"));
  jp3a.add(new PAMSLabel(
	"application file, nor in your personnel file in the event you are employed. Thank you for providing the requested information."));
 	// The notice is 5 grid rows tall, rows 2 to 6. The ethnic background heading therefore starts
 	// at row 7.
 	AppSection13Panel.add(jp3a, new Rectangle(0, 2, 30, 5));
	JPanel jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp3.setBackground(LabelC);
	jp3.setBorder(new LineBorder(Color.black));
	l = new JLabel("Ethnic Background: ");
	l.setForeground(Color.black);
	l.setFont(new Font("Arial", Font.BOLD, 14));
	jp3.add(l);
	AppSection13Panel.add(jp3, new Rectangle(0, 7 , 30, 1));
	// The ethnic choices fill two half-width columns, x at 0 and x at 15, over rows 8 to 10.
	// Indexes 0 to 5 of Sec13Ethnic match their reading order, left to right and then down.
	Sec13Ethnic[0] = new JRadioButton("WHITE(NON-HISPANIC)");
	Sec13Ethnic[0].setBackground(DataC);
	JPanel jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[0]);
	AppSection13Panel.add(jp, new Rectangle(0, 8, 15, 1));
	Sec13Ethnic[1] = new JRadioButton("AMERICAN INDIAN/ALASKAN INDIAN");
	Sec13Ethnic[1].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[1]);
	AppSection13Panel.add(jp, new Rectangle(15, 8, 15, 1));
	Sec13Ethnic[2] = new JRadioButton("BLACK(NON-HISPANIC)");
	Sec13Ethnic[2].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[2]);
	AppSection13Panel.add(jp, new Rectangle(0, 9, 15, 1));
	Sec13Ethnic[3] = new JRadioButton("ASIAN/PACIFIC ISLANDER");
	Sec13Ethnic[3].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[3]);
	AppSection13Panel.add(jp, new Rectangle(15, 9, 15, 1));
	Sec13Ethnic[4] = new JRadioButton("HISPANIC");
	Sec13Ethnic[4].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[4]);
	AppSection13Panel.add(jp, new Rectangle(0, 10, 15, 1));
	Sec13Ethnic[5] = new JRadioButton("OTHER");
	Sec13Ethnic[5].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Ethnic[5]);
	// The free-text field shares a panel with the OTHER choice so that the two sit side by side.
	jp.add(Sec13EthnicT);
	AppSection13Panel.add(jp, new Rectangle(15, 10, 15, 1));
	//ethnic done, how did you hear
  JPanel jp4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp4.setBackground(LabelC);
	jp4.setBorder(new LineBorder(Color.black));
	l = new JLabel("How did you hear about the position for which you are applying?");
	l.setForeground(Color.black);
	l.setFont(new Font("Arial", Font.BOLD, 14));
	jp4.add(l);
	AppSection13Panel.add(jp4, new Rectangle(0, 11 , 30, 1));
	// Each source of referral takes a full-width row, rows 12 to 21, and uses Sec13Medium indexes
	// 0 to 9 in order. Choices marked specify are followed by their own wide text field in the
	// same row.
	Sec13Medium[0] = new JRadioButton("In-State TEACH RECRUITMENT CENTER(www.teachlouisiana.net)");
	Sec13Medium[0].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[0]);
	AppSection13Panel.add(jp, new Rectangle(0, 12, 30, 1));
	Sec13Medium[1] = new JRadioButton("NEWSPAPER/MAGAZINE(specify)");
	Sec13Medium[1].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[1]);
	jp.add(Sec13NewsT);
	AppSection13Panel.add(jp, new Rectangle(0, 13, 30, 1));
	Sec13Medium[2] = new JRadioButton("COLLEGE CAREER SERVICES(specify)");
	Sec13Medium[2].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[2]);
	jp.add(Sec13CareerT);
	AppSection13Panel.add(jp, new Rectangle(0, 14, 30, 1));
	Sec13Medium[3] = new JRadioButton("JOB REFEERRAL SERVICE(specify)");
	Sec13Medium[3].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[3]);
	jp.add(Sec13RefT);
	AppSection13Panel.add(jp, new Rectangle(0, 15, 30, 1));
	Sec13Medium[4] = new JRadioButton("SCHOOL DISTRICT JOB HOTLINE");
	Sec13Medium[4].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[4]);
	AppSection13Panel.add(jp, new Rectangle(0, 16, 30, 1));
	Sec13Medium[5] = new JRadioButton("SCHOOL DISTRICT WEB SITE");
	Sec13Medium[5].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[5]);
	AppSection13Panel.add(jp, new Rectangle(0, 17, 30, 1));
	Sec13Medium[6] = new JRadioButton("OTHER SCHOOL DISTRICT RECRUITMENT EFFORTS(specify)");
	Sec13Medium[6].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[6]);
	jp.add(Sec13EffortT);
	AppSection13Panel.add(jp, new Rectangle(0, 18, 30, 1));
	Sec13Medium[7] = new JRadioButton("OTHER WEBSITES(specify)");
	Sec13Medium[7].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[7]);
	jp.add(Sec13OtherWebT);
	AppSection13Panel.add(jp, new Rectangle(0, 19, 30, 1));
	Sec13Medium[8] = new JRadioButton("COLLEGE/FRIEND/FAMILY");
	Sec13Medium[8].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[8]);
	AppSection13Panel.add(jp, new Rectangle(0, 20, 30, 1));
	Sec13Medium[9] = new JRadioButton("OTHER(specify)");
	Sec13Medium[9].setBackground(DataC);
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
  jp.add(Sec13Medium[9]);
	jp.add(Sec13OtherMediumT);
	AppSection13Panel.add(jp, new Rectangle(0, 21, 30, 1));
	// An empty bordered strip on row 22 separates the referral choices from the gender and date
	// rows.
	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(LabelC);
	jp.setBorder(new LineBorder(Color.black));
	AppSection13Panel.add(jp, new Rectangle(0, 22, 30, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(LabelC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(new PAMSLabel ("GENDER"));
	// Each label takes the first 10 columns and its input the remaining 20, so every row covers
	// all 30.
	AppSection13Panel.add(jp, new Rectangle(0, 23 , 10, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(Sec13GenderC);
	AppSection13Panel.add(jp, new Rectangle(10, 23 , 20, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(LabelC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(new PAMSLabel ("Date of Birth"));
	AppSection13Panel.add(jp, new Rectangle(0, 24 , 10, 1));

	jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp.setBackground(DataC);
	jp.setBorder(new LineBorder(Color.black));
	jp.add(Sec13DOBT);
	AppSection13Panel.add(jp, new Rectangle(10, 24 , 20, 1));
	//end layout
	Section13Scroll = new JScrollPane(AppSection13Panel,
	JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	return Section13Scroll;
}


}
