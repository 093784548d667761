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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * Frame that builds the Section VII (certification) page of the job application. Only
 * setupAppSection7 is here, and it relies on screenWidth and screenHeight already holding the
 * screen size before it is called.
 */
public class peCertifiedJobApplication extends JFrame implements MouseListener
{
	private int screenHeight;
	private int screenWidth;
	
	private JPanel AppSection7Panel;

	private ButtonGroup Sec7GB[] = new ButtonGroup [4];
	private JRadioButton rb7_11,rb7_12,rb7_13,rb7_21,rb7_22,rb7_31,rb7_32,rb7_41,rb7_42;
	private JTextField Sec7LATypeT,Sec7LANoT,Sec7LADateT;
	private JTextArea Sec7AreaT, Sec7LAAreaT;
	private JTextField Sec7TypeT,Sec7NoT,Sec7DateT;
	private SteppedComboBox Sec7StateC;

	private Color SectionC = new Color(133,177,152);
	private Color DataC = new Color(232,240,235);
	private Color DataFieldC = new Color(255,255,240);
	private Color LabelC = new Color(208,225,215);

	private manualReader boxLoader = new manualReader();
	private Vector v = new Vector(1,1);

	private Dimension size = new Dimension(155, 21);

	/**
	 * Builds the whole Section VII form and returns it wrapped in a scroll pane. Every call
	 * replaces the components held in the fields, so values typed into an earlier copy of the form
	 * are no longer reachable through them. Layout rule: each question row has a label cell at x=0
	 * width 10 and an input cell at x=10 width 20. Headings span the full 30 columns.
	 */
	public JScrollPane setupAppSection7()
	{
		AppSection7Panel = new JPanel ();
		AppSection7Panel.setBorder(new LineBorder(Color.black));
		AppSection7Panel.setBackground(SectionC);
		// Height is the screen height plus 300 px, so the panel is taller than the window and the
		// vertical scroll bar in the returned pane has room to move.
		AppSection7Panel.setPreferredSize(new Dimension(screenWidth - 40,screenHeight + 300));
		// The GraphPaperLayout grid is 30 columns by 17 rows. Every Rectangle passed to add below
		// is (x, y, width, height) in those cells, so the rows run from y=0 to y=16. Adding a row
		// means growing the 17, or the new cell falls outside the grid.
		AppSection7Panel.setLayout (new GraphPaperLayout(new Dimension(30,17)));
		// This value is computed here but not used in this method. For example, a 1024x768 screen
		// gives ((1024-100)*2/3, 768/16) = (616, 48).
		Dimension areaSize = new Dimension((screenWidth-100)*2/3, (screenHeight)/16);

		Sec7AreaT = new JTextArea(2,35);
		Sec7AreaT.setBackground(DataFieldC);
		Sec7AreaT.setLineWrap ( true );
		Sec7AreaT.setWrapStyleWord ( true );
		// The two text areas and the two date fields register this frame as their mouse listener,
		// so its mouse handlers receive events from these components as well.
		Sec7AreaT.addMouseListener(this);
		// The vertical bar is always shown, so the area keeps the same width whether or not its
		// text overflows. With line wrap on, text seldom needs the horizontal bar.
		JScrollPane scrollNonLA = new JScrollPane (Sec7AreaT, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Sec7LAAreaT = new JTextArea(2,35);
		Sec7LAAreaT.setBackground(DataFieldC);
		Sec7LAAreaT.setLineWrap ( true );
		Sec7LAAreaT.setWrapStyleWord ( true );
		Sec7LAAreaT.addMouseListener(this);
		JScrollPane scrollLA = new JScrollPane (Sec7LAAreaT, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		Sec7TypeT = new JTextField();
		Sec7TypeT.setBackground(DataFieldC);
		Sec7TypeT.setPreferredSize(new Dimension(105,21));
		Sec7NoT = new JTextField();
		Sec7NoT.setBackground(DataFieldC);
		Sec7NoT.setPreferredSize(new Dimension(105,21));
		Sec7DateT = new JTextField();
		Sec7DateT.setBackground(DataFieldC);
		Sec7DateT.setPreferredSize(new Dimension(105,21));
		Sec7DateT.addMouseListener(this);

		Sec7LATypeT = new JTextField();
		Sec7LATypeT.setBackground(DataFieldC);
		Sec7LATypeT.setPreferredSize(new Dimension(105,21));
		Sec7LANoT = new JTextField();
		Sec7LANoT.setBackground(DataFieldC);
		Sec7LANoT.setPreferredSize(new Dimension(105,21));
		Sec7LADateT = new JTextField();
		Sec7LADateT.setBackground(DataFieldC);
		Sec7LADateT.setPreferredSize(new Dimension(105,21));
		Sec7LADateT.addMouseListener(this);

		// Replaces the shared field v with the "states" list. After this runs, v refers to that
		// list and no longer to the empty Vector it started with.
		v = boxLoader.getVector("states");
		Sec7StateC = new SteppedComboBox(v);
		Sec7StateC.setPreferredSize(size);
		// The popup is a third of the screen wide, wider than the 155 px box, so long entries can
		// be read in full when the list is open.
		Sec7StateC.setPopupWidth(screenWidth/3); 

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Section VII Certification Information");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);

		// The title spans all 30 columns of row 0.
		AppSection7Panel.add(jp1, new Rectangle (0,0,30,1));

		JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		l = new JLabel("In-State Certificate");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp2.add(l);

		AppSection7Panel.add(jp2, new Rectangle (0,1,30,1));

		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp31.setBackground(LabelC);
		jp31.setBorder(new LineBorder(Color.black));
		jp31.add(new PAMSLabel("Do you hold a valid Louisana certificate?"));

		AppSection7Panel.add(jp31, new Rectangle (0,2,10,1));

		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(DataC);
		jp32.setBorder(new LineBorder(Color.black));

		// Each ButtonGroup keeps its answers mutually exclusive. No button is selected at first,
		// so an unanswered question can be told apart from "No". Index 0 is the in-state question,
		// 1 the current/expired status, 2 the out-of-state question and 3 the National Board
		// question.
		Sec7GB[0] = new ButtonGroup();
		rb7_11 = new JRadioButton("Yes");
		rb7_11.setBackground(DataC);
		jp32.add(rb7_11);
		Sec7GB[0].add(rb7_11);
		rb7_12 = new JRadioButton("No");
		rb7_12.setBackground(DataC);
		jp32.add(rb7_12);
		Sec7GB[0].add(rb7_12);
		rb7_13 = new JRadioButton("No, but have applied");
		jp32.add(rb7_13);
		rb7_13.setBackground(DataC);
		Sec7GB[0].add(rb7_13);

		AppSection7Panel.add(jp32, new Rectangle (10,2,20,1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp41.setBackground(LabelC);
		jp41.setBorder(new LineBorder(Color.black));
		jp41.add(new PAMSLabel("If yes, is your in-state certificate: "));

		AppSection7Panel.add(jp41, new Rectangle (0,3,10,1));

		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(DataC);
		jp42.setBorder(new LineBorder(Color.black));

		Sec7GB[1] = new ButtonGroup();
		rb7_21 = new JRadioButton("Current");
		rb7_21.setBackground(DataC);
		jp42.add(rb7_21);
		Sec7GB[1].add(rb7_21);
		rb7_22 = new JRadioButton("Expired?");
		rb7_22.setBackground(DataC);
		jp42.add(rb7_22);
		Sec7GB[1].add(rb7_22);

		AppSection7Panel.add(jp42, new Rectangle (10,3,20,1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp51.setBackground(LabelC);
		jp51.setBorder(new LineBorder(Color.black));
		jp51.add(new PAMSLabel("Type"));

		AppSection7Panel.add(jp51, new Rectangle (0,4,10,1));

		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(DataC);
		jp52.setBorder(new LineBorder(Color.black));
		jp52.add(Sec7LATypeT);

		AppSection7Panel.add(jp52, new Rectangle (10,4,20,1));

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp61.setBackground(LabelC);
		jp61.setBorder(new LineBorder(Color.black));
		jp61.add(new PAMSLabel("Number"));

		AppSection7Panel.add(jp61, new Rectangle (0,5,10,1));

		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBackground(DataC);
		jp62.setBorder(new LineBorder(Color.black));
		jp62.add(Sec7LANoT);

		AppSection7Panel.add(jp62, new Rectangle (10,5,20,1));

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp71.setBackground(LabelC);
		jp71.setBorder(new LineBorder(Color.black));
		jp71.add(new PAMSLabel("Issue Date"));

		AppSection7Panel.add(jp71, new Rectangle (0,6,10,1));

		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBackground(DataC);
		jp72.setBorder(new LineBorder(Color.black));
		jp72.add(Sec7LADateT);

		AppSection7Panel.add(jp72, new Rectangle (10,6,20,1));

		// The label is split over two lines in a 2x1 grid so the long text fits the 10-column
		// label cell, which is still only one row high.
		JPanel jp81 = new JPanel(new GridLayout(2,1));
		jp81.setBackground(LabelC);
		jp81.setBorder(new LineBorder(Color.black));
		JPanel jp811 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp811.setBackground(LabelC);
		jp811.add(new PAMSLabel("List areas of certification"));
		JPanel jp812 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp812.setBackground(LabelC);
		jp812.add(new PAMSLabel("(separated by \",\")"));
		jp81.add(jp811);
		jp81.add(jp812);

		AppSection7Panel.add(jp81, new Rectangle (0,7,10,1));

		JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp82.setBackground(DataC);
		jp82.setBorder(new LineBorder(Color.black));
		jp82.add(scrollLA);

		AppSection7Panel.add(jp82, new Rectangle (10,7,20,1));

		JPanel jp9 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp9.setBackground(LabelC);
		jp9.setBorder(new LineBorder(Color.black));
		l = new JLabel("Out-of-State Certificate");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp9.add(l);

		AppSection7Panel.add(jp9, new Rectangle (0,8,30,1));

		JPanel jp10_1 = new JPanel(new GridLayout(2,1));
		jp10_1.setBackground(LabelC);
		jp10_1.setBorder(new LineBorder(Color.black));
		JPanel jp10_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp10_11.setBackground(LabelC);
		jp10_11.add(new PAMSLabel("Do you currently hold a valid certificate"));
		JPanel jp10_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp10_12.setBackground(LabelC);
		jp10_12.add(new PAMSLabel("from another state?"));
		jp10_1.add(jp10_11);
		jp10_1.add(jp10_12);

		AppSection7Panel.add(jp10_1, new Rectangle (0,9,10,1));

		JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_2.setBackground(DataC);
		jp10_2.setBorder(new LineBorder(Color.black));

		Sec7GB[2] = new ButtonGroup();
		rb7_31 = new JRadioButton("Yes");
		rb7_31.setBackground(DataC);
		jp10_2.add(rb7_31);
		Sec7GB[2].add(rb7_31);
		rb7_32 = new JRadioButton("No");
		rb7_32.setBackground(DataC);
		jp10_2.add(rb7_32);
		Sec7GB[2].add(rb7_32);

		AppSection7Panel.add(jp10_2, new Rectangle (10,9,20,1));

		JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp11_1.setBackground(LabelC);
		jp11_1.setBorder(new LineBorder(Color.black));
		jp11_1.add(new PAMSLabel("If yes, indicate state:"));

		AppSection7Panel.add(jp11_1, new Rectangle (0,10,10,1));

		JPanel jp11_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_2.setBackground(DataC);
		jp11_2.setBorder(new LineBorder(Color.black));
		jp11_2.add(Sec7StateC);

		AppSection7Panel.add(jp11_2, new Rectangle (10,10,20,1));

		JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp12_1.setBackground(LabelC);
		jp12_1.setBorder(new LineBorder(Color.black));
		jp12_1.add(new PAMSLabel("Type"));

		AppSection7Panel.add(jp12_1, new Rectangle (0,11,10,1));

		JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp12_2.setBackground(DataC);
		jp12_2.setBorder(new LineBorder(Color.black));
		jp12_2.add(Sec7TypeT);

		AppSection7Panel.add(jp12_2, new Rectangle (10,11,20,1));

		JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp13_1.setBackground(LabelC);
		jp13_1.setBorder(new LineBorder(Color.black));
		jp13_1.add(new PAMSLabel("Number"));

		AppSection7Panel.add(jp13_1, new Rectangle (0,12,10,1));

		JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp13_2.setBackground(DataC);
		jp13_2.setBorder(new LineBorder(Color.black));
		jp13_2.add(Sec7NoT);

		AppSection7Panel.add(jp13_2, new Rectangle (10,12,20,1));

		JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp14_1.setBackground(LabelC);
		jp14_1.setBorder(new LineBorder(Color.black));
		jp14_1.add(new PAMSLabel("Issue Date"));

		AppSection7Panel.add(jp14_1, new Rectangle (0,13,10,1));

		JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp14_2.setBackground(DataC);
		jp14_2.setBorder(new LineBorder(Color.black));
		jp14_2.add(Sec7DateT);

		AppSection7Panel.add(jp14_2, new Rectangle (10,13,20,1));

		JPanel jp15_1 = new JPanel(new GridLayout(2,1));
		jp15_1.setBackground(LabelC);
		jp15_1.setBorder(new LineBorder(Color.black));
		JPanel jp15_11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp15_11.setBackground(LabelC);
		jp15_11.add(new PAMSLabel("List areas of certification"));
		JPanel jp15_12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp15_12.setBackground(LabelC);
		jp15_12.add(new PAMSLabel("(separated by \",\")"));
		jp15_1.add(jp15_11);
		jp15_1.add(jp15_12);

		AppSection7Panel.add(jp15_1, new Rectangle (0,14,10,1));

		JPanel jp15_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp15_2.setBackground(DataC);
		jp15_2.setBorder(new LineBorder(Color.black));
		jp15_2.add(scrollNonLA);

		AppSection7Panel.add(jp15_2, new Rectangle (10,14,20,1));

		// The hyphen in the split label text is deliberate, because the word is broken across the
		// two label lines.
		JPanel jp16__1 = new JPanel(new GridLayout(2,1));
		jp16__1.setBackground(LabelC);
		jp16__1.setBorder(new LineBorder(Color.black));
		JPanel jp16__11 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp16__11.setBackground(LabelC);
		jp16__11.add(new PAMSLabel("Do you hold a National Board for Profes-"));
		JPanel jp16__12 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jp16__12.setBackground(LabelC);
		jp16__12.add(new PAMSLabel("sional Teaching Standards Certification?"));
		jp16__1.add(jp16__11);
		jp16__1.add(jp16__12);

		AppSection7Panel.add(jp16__1, new Rectangle (0,15,10,1));

		JPanel jp16_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp16_2.setBackground(DataC);
		jp16_2.setBorder(new LineBorder(Color.black));

		Sec7GB[3] = new ButtonGroup();
		rb7_41 = new JRadioButton("Yes");
		rb7_41.setBackground(DataC);
		jp16_2.add(rb7_41);
		Sec7GB[3].add(rb7_41);
		rb7_42 = new JRadioButton("No");
		rb7_42.setBackground(DataC);
		jp16_2.add(rb7_42);
		Sec7GB[3].add(rb7_42);

		AppSection7Panel.add(jp16_2, new Rectangle (10,15,20,1));

		JPanel jp17 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp17.setBackground(LabelC);
		jp17.setBorder(new LineBorder(Color.black));
		l = new JLabel("If you currently hold a valid Louisanna certificate, skip section VIII and proceed to section IX.");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 14));
		jp17.add(l);

		AppSection7Panel.add(jp17, new Rectangle (0,16,30,1));

		// Both scroll bars are set to scroll the whole section, which is taller than the screen
		// because of the preferred height set above.
		JScrollPane scroll = new JScrollPane (AppSection7Panel,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return scroll;
	}
}
