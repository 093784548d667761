package pams.personnel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;

/**
 * A Swing frame that builds the Section VIII test-score part of a job application. It registers
 * itself as the mouse listener on the date fields and the "other test" name fields, so the mouse
 * handlers of this class receive their events.
 */
public class peCertifiedJobApplication extends JFrame implements MouseListener {

	private int screenHeight;
	private int screenWidth;
	private JScrollPane Section8Scroll;

	private JPanel AppSection8Panel;

	/**
	 * Two groups make each Yes/No pair mutually exclusive. Index 0 is the NTE question and index 1
	 * is the Praxis question. Nothing is selected at the start, so code that reads the answer must
	 * handle neither button being chosen.
	 */
	private ButtonGroup[] Sec8GB = new ButtonGroup[2];
	private JRadioButton rb8_11;
	private JRadioButton rb8_12;
	private JRadioButton rb8_21;
	private JRadioButton rb8_22;

	private JTextField NTEDateT;
	/**
	 * Each index maps to a fixed row: 0 is Professional Knowledge, 1 is General Knowledge, 2 is
	 * Communication Skills and 3 is Specialty Area. Reordering the array changes which label a
	 * score sits beside.
	 */
	private JTextField[] NTEScoreT = new JTextField[4];
	/**
	 * Index 0 holds the date the Praxis was taken and index 1 the date it is planned.
	 */
	private JTextField[] PRADateT = new JTextField[2];
	/**
	 * This array holds the written (PPST) scores and the next one holds the computer-based scores.
	 * In both, index 0 is Reading, 1 is Writing and 2 is Mathematics.
	 */
	private JTextField[] PRAScore1T = new JTextField[3];
	private JTextField[] PRAScore2T = new JTextField[3];
	/**
	 * These five arrays form a three-row table. The same index across OtherT, TestCodeT,
	 * OtherScoreT, PassScoreT and TestDateT is one test record, so they must stay the same length.
	 */
	private JTextField[] OtherT = new JTextField[3];
	private JTextField[] TestCodeT = new JTextField[3];
	private JTextField[] OtherScoreT = new JTextField[3];
	private JTextField[] PassScoreT = new JTextField[3];
	private JTextField[] TestDateT = new JTextField[3];

	private Color SectionC = new Color(133, 177, 152);
	private Color RecordC = new Color(221, 160, 173);
	private Color DataC = new Color(232, 240, 235);
	private Color DataFieldC = new Color(255, 255, 240);
	private Color LabelC = new Color(208, 225, 215);

	/**
	 * This is the base field size. The Other Tests columns derive from it: the name field is twice
	 * as wide (310 x 21) and the code, score, passing and date fields are half as wide (155 / 2 =
	 * 77 x 21, using integer division).
	 */
	private Dimension size = new Dimension(155, 21);

	// Builds the scrollable Section VIII panel with the NTE, PRAXIS and other test score rows.
	public JScrollPane setupAppSection8() {
		AppSection8Panel = new JPanel();
		AppSection8Panel.setBackground(SectionC);
		// The panel is made 400 pixels taller than screenHeight so that the vertical scrollbar
		// always has room to scroll. Its width is 40 less than screenWidth because horizontal
		// scrolling is turned off below and content wider than the viewport would be clipped.
		AppSection8Panel.setPreferredSize(new Dimension(screenWidth - 40, screenHeight + 400));
		// The grid is 30 columns by 27 rows, and every component below is placed with
		// Rectangle(column, row, width, height) in grid cells. Rows 0 to 26 are all used, so
		// adding a row means raising the 27. Any row that spans the full width must add up to 30
		// columns.
		AppSection8Panel.setLayout(new GraphPaperLayout(new Dimension(30, 27)));

		NTEDateT = new JTextField();
		NTEDateT.setBackground(DataFieldC);
		NTEDateT.setPreferredSize(size);
		// Only the date fields and the other-test name fields get this listener. The score and
		// code fields do not, so mouse behaviour handled by this class does not apply to them.
		NTEDateT.addMouseListener(this);
		// One counter is shared by all the loops below. Each loop resets it to 0, so the loops do
		// not depend on one another's end value.
		int i;
		for (i = 0; i < 4; i++) {
			NTEScoreT[i] = new JTextField();
			NTEScoreT[i].setBackground(DataFieldC);
			NTEScoreT[i].setPreferredSize(size);
		}

		for (i = 0; i < 2; i++) {
			PRADateT[i] = new JTextField();
			PRADateT[i].setBackground(DataFieldC);
			PRADateT[i].setPreferredSize(size);
			PRADateT[i].addMouseListener(this);
		}

		for (i = 0; i < 3; i++) {
			PRAScore1T[i] = new JTextField();
			PRAScore1T[i].setBackground(DataFieldC);
			// The Praxis score fields use a fixed 105 px width instead of the shared size.
			PRAScore1T[i].setPreferredSize(new Dimension(105, 21));
		}

		for (i = 0; i < 3; i++) {
			PRAScore2T[i] = new JTextField();
			PRAScore2T[i].setBackground(DataFieldC);
			PRAScore2T[i].setPreferredSize(new Dimension(105, 21));
		}

		for (i = 0; i < 3; i++) {
			OtherT[i] = new JTextField();
			OtherT[i].setBackground(DataFieldC);
			OtherT[i].setPreferredSize(new Dimension((int) size.getWidth() * 2, (int) size.getHeight()));
			OtherT[i].addMouseListener(this);
		}
		// The Test Code, Score, Passing Score and Test Date columns are each 4 grid cells wide,
		// which is narrow, so these fields use half the base width.
		Dimension smallSize = new Dimension((int) size.getWidth() / 2, (int) size.getHeight());
		for (i = 0; i < 3; i++) {
			TestCodeT[i] = new JTextField();
			TestCodeT[i].setBackground(DataFieldC);
			TestCodeT[i].setPreferredSize(smallSize);
		}

		for (i = 0; i < 3; i++) {
			OtherScoreT[i] = new JTextField();
			OtherScoreT[i].setBackground(DataFieldC);
			OtherScoreT[i].setPreferredSize(smallSize);
			PassScoreT[i] = new JTextField();
			PassScoreT[i].setBackground(DataFieldC);
			PassScoreT[i].setPreferredSize(smallSize);
			TestDateT[i] = new JTextField();
			TestDateT[i].setBackground(DataFieldC);
			TestDateT[i].setPreferredSize(smallSize);
			TestDateT[i].addMouseListener(this);
		}

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		// The same label variable is reused for every heading. Each reassignment creates a new
		// JLabel, so earlier headings are not affected.
		JLabel l = new JLabel("Section VIII Teaching PRAXIS/NTE SCORES");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);
		// Headings span columns 0 to 29 in a single row.
		AppSection8Panel.add(jp1, new Rectangle(0, 0, 30, 1));

		JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		l = new JLabel("Complete this section only if you do not currently hold a valid Louisana certificate.");
		l.setForeground(Color.red);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 14));
		jp2.add(l);
		AppSection8Panel.add(jp2, new Rectangle(0, 1, 30, 1));

		JPanel jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp3.setBackground(LabelC);
		jp3.setBorder(new LineBorder(Color.black));
		l = new JLabel("National Teacher Examination (NTE)");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp3.add(l);
		AppSection8Panel.add(jp3, new Rectangle(0, 2, 30, 1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.setBorder(new LineBorder(Color.black));
		jp41.add(new PAMSLabel("Have you taken the NTE?"));

		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(DataC);
		jp42.setBorder(new LineBorder(Color.black));
		Sec8GB[0] = new ButtonGroup();
		rb8_11 = new JRadioButton("Yes");
		rb8_11.setBackground(DataC);
		Sec8GB[0].add(rb8_11);
		jp42.add(rb8_11);
		rb8_12 = new JRadioButton("No");
		rb8_12.setBackground(DataC);
		Sec8GB[0].add(rb8_12);
		jp42.add(rb8_12);
		// Question rows split into a 10-column label on the left and a 20-column data cell on the
		// right. The rows below keep this same split.
		AppSection8Panel.add(jp41, new Rectangle(0, 3, 10, 1));
		AppSection8Panel.add(jp42, new Rectangle(10, 3, 20, 1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBackground(LabelC);
		jp51.setBorder(new LineBorder(Color.black));
		jp51.add(new PAMSLabel("If yes, when?"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(DataC);
		jp52.setBorder(new LineBorder(Color.black));
		jp52.add(NTEDateT);
		AppSection8Panel.add(jp51, new Rectangle(0, 4, 10, 1));
		AppSection8Panel.add(jp52, new Rectangle(10, 4, 20, 1));

		// This row only explains the score rows that follow. The score fields stay editable
		// whatever answer is chosen above.
		JPanel jp6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp6.setBackground(LabelC);
		jp6.setBorder(new LineBorder(Color.black));
		l = new JLabel("If yes, provide the following scores.");
		l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.black);
		jp6.add(l);
		AppSection8Panel.add(jp6, new Rectangle(0, 5, 30, 1));

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		jp71.setBorder(new LineBorder(Color.black));
		jp71.add(new PAMSLabel("Professional Knowledge Score"));
		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBackground(DataC);
		jp72.setBorder(new LineBorder(Color.black));
		jp72.add(NTEScoreT[0]);
		AppSection8Panel.add(jp71, new Rectangle(0, 6, 10, 1));
		AppSection8Panel.add(jp72, new Rectangle(10, 6, 20, 1));

		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		jp81.setBorder(new LineBorder(Color.black));
		jp81.add(new PAMSLabel("General Knowledge Score"));
		JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp82.setBackground(DataC);
		jp82.setBorder(new LineBorder(Color.black));
		jp82.add(NTEScoreT[1]);
		AppSection8Panel.add(jp81, new Rectangle(0, 7, 10, 1));
		AppSection8Panel.add(jp82, new Rectangle(10, 7, 20, 1));

		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp91.setBackground(LabelC);
		jp91.setBorder(new LineBorder(Color.black));
		jp91.add(new PAMSLabel("Communication Skills Score"));
		JPanel jp92 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp92.setBackground(DataC);
		jp92.setBorder(new LineBorder(Color.black));
		jp92.add(NTEScoreT[2]);
		AppSection8Panel.add(jp91, new Rectangle(0, 8, 10, 1));
		AppSection8Panel.add(jp92, new Rectangle(10, 8, 20, 1));

		JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_1.setBackground(LabelC);
		jp10_1.setBorder(new LineBorder(Color.black));
		jp10_1.add(new PAMSLabel("Specialty Area Score"));
		JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_2.setBackground(DataC);
		jp10_2.setBorder(new LineBorder(Color.black));
		jp10_2.add(NTEScoreT[3]);
		AppSection8Panel.add(jp10_1, new Rectangle(0, 9, 10, 1));
		AppSection8Panel.add(jp10_2, new Rectangle(10, 9, 20, 1));

		JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11.setBackground(LabelC);
		jp11.setBorder(new LineBorder(Color.black));
		l = new JLabel("PRAXIS Examination");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp11.add(l);
		AppSection8Panel.add(jp11, new Rectangle(0, 10, 30, 1));

		JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp12_1.setBackground(LabelC);
		jp12_1.setBorder(new LineBorder(Color.black));
		jp12_1.add(new PAMSLabel("Have you taken the Praxis?"));
		JPanel jp12_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp12_2.setBackground(DataC);
		jp12_2.setBorder(new LineBorder(Color.black));
		Sec8GB[1] = new ButtonGroup();
		rb8_21 = new JRadioButton("Yes");
		rb8_21.setBackground(DataC);
		Sec8GB[1].add(rb8_21);
		jp12_2.add(rb8_21);
		rb8_22 = new JRadioButton("No");
		rb8_22.setBackground(DataC);
		Sec8GB[1].add(rb8_22);
		jp12_2.add(rb8_22);
		AppSection8Panel.add(jp12_1, new Rectangle(0, 11, 10, 1));
		AppSection8Panel.add(jp12_2, new Rectangle(10, 11, 20, 1));

		JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp13_1.setBackground(LabelC);
		jp13_1.setBorder(new LineBorder(Color.black));
		jp13_1.add(new PAMSLabel("If yes, when?"));
		JPanel jp13_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp13_2.setBackground(DataC);
		jp13_2.setBorder(new LineBorder(Color.black));
		jp13_2.add(PRADateT[0]);
		AppSection8Panel.add(jp13_1, new Rectangle(0, 12, 10, 1));
		AppSection8Panel.add(jp13_2, new Rectangle(10, 12, 20, 1));

		JPanel jp14_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp14_1.setBackground(LabelC);
		jp14_1.setBorder(new LineBorder(Color.black));
		jp14_1.add(new PAMSLabel("If not, when do you plan to take it?"));
		JPanel jp14_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp14_2.setBackground(DataC);
		jp14_2.setBorder(new LineBorder(Color.black));
		jp14_2.add(PRADateT[1]);
		AppSection8Panel.add(jp14_1, new Rectangle(0, 13, 10, 1));
		AppSection8Panel.add(jp14_2, new Rectangle(10, 13, 20, 1));

		JPanel jp15 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp15.setBackground(LabelC);
		jp15.setBorder(new LineBorder(Color.black));
		l = new JLabel("(PPST)Written Test");
		l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.black);
		jp15.add(l);
		AppSection8Panel.add(jp15, new Rectangle(0, 14, 30, 1));

		JPanel jp16_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp16_1.setBackground(LabelC);
		jp16_1.setBorder(new LineBorder(Color.black));
		jp16_1.add(new PAMSLabel("Reading Score"));
		JPanel jp16_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp16_2.setBackground(DataC);
		jp16_2.setBorder(new LineBorder(Color.black));
		jp16_2.add(PRAScore1T[0]);
		AppSection8Panel.add(jp16_1, new Rectangle(0, 15, 10, 1));
		AppSection8Panel.add(jp16_2, new Rectangle(10, 15, 20, 1));

		JPanel jp17_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp17_1.setBackground(LabelC);
		jp17_1.setBorder(new LineBorder(Color.black));
		jp17_1.add(new PAMSLabel("Writing Score"));
		JPanel jp17_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp17_2.setBackground(DataC);
		jp17_2.setBorder(new LineBorder(Color.black));
		jp17_2.add(PRAScore1T[1]);
		AppSection8Panel.add(jp17_1, new Rectangle(0, 16, 10, 1));
		AppSection8Panel.add(jp17_2, new Rectangle(10, 16, 20, 1));

		JPanel jp18_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp18_1.setBackground(LabelC);
		jp18_1.setBorder(new LineBorder(Color.black));
		jp18_1.add(new PAMSLabel("Mathematics Score"));
		JPanel jp18_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp18_2.setBackground(DataC);
		jp18_2.setBorder(new LineBorder(Color.black));
		jp18_2.add(PRAScore1T[2]);
		AppSection8Panel.add(jp18_1, new Rectangle(0, 17, 10, 1));
		AppSection8Panel.add(jp18_2, new Rectangle(10, 17, 20, 1));

		JPanel jp19 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp19.setBackground(LabelC);
		jp19.setBorder(new LineBorder(Color.black));
		l = new JLabel("Or Computer Based Test");
		l.setFont(new Font("dialog", Font.BOLD, 14));
		l.setForeground(Color.black);
		jp19.add(l);
		AppSection8Panel.add(jp19, new Rectangle(0, 18, 30, 1));

		JPanel jp20_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp20_1.setBackground(LabelC);
		jp20_1.setBorder(new LineBorder(Color.black));
		jp20_1.add(new PAMSLabel("Reading Score"));
		JPanel jp20_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp20_2.setBackground(DataC);
		jp20_2.setBorder(new LineBorder(Color.black));
		jp20_2.add(PRAScore2T[0]);
		AppSection8Panel.add(jp20_1, new Rectangle(0, 19, 10, 1));
		AppSection8Panel.add(jp20_2, new Rectangle(10, 19, 20, 1));

		JPanel jp21_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21_1.setBackground(LabelC);
		jp21_1.setBorder(new LineBorder(Color.black));
		jp21_1.add(new PAMSLabel("Writing Score"));
		JPanel jp21_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21_2.setBackground(DataC);
		jp21_2.setBorder(new LineBorder(Color.black));
		jp21_2.add(PRAScore2T[1]);
		AppSection8Panel.add(jp21_1, new Rectangle(0, 20, 10, 1));
		AppSection8Panel.add(jp21_2, new Rectangle(10, 20, 20, 1));

		JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22_1.setBackground(LabelC);
		jp22_1.setBorder(new LineBorder(Color.black));
		jp22_1.add(new PAMSLabel("Mathematics Score"));
		JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22_2.setBackground(DataC);
		jp22_2.setBorder(new LineBorder(Color.black));
		jp22_2.add(PRAScore2T[2]);
		AppSection8Panel.add(jp22_1, new Rectangle(0, 21, 10, 1));
		AppSection8Panel.add(jp22_2, new Rectangle(10, 21, 20, 1));

		JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp23.setBackground(LabelC);
		jp23.setBorder(new LineBorder(Color.black));
		l = new JLabel("Other Tests");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp23.add(l);
		AppSection8Panel.add(jp23, new Rectangle(0, 22, 30, 1));

		// The table columns are 14 + 4 + 4 + 4 + 4 = 30 cells wide, starting at x = 0, 14, 18, 22
		// and 26. The header row and the three data rows must use the same offsets or the columns
		// will not line up.
		JPanel jp24_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_1.setBackground(RecordC);
		jp24_1.setBorder(new LineBorder(Color.black));
		jp24_1.add(new PAMSLabel("Name of Test"));
		JPanel jp24_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_2.setBackground(RecordC);
		jp24_2.setBorder(new LineBorder(Color.black));
		jp24_2.add(new PAMSLabel("Test Code"));
		JPanel jp24_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_3.setBackground(RecordC);
		jp24_3.setBorder(new LineBorder(Color.black));
		jp24_3.add(new PAMSLabel("Score"));
		JPanel jp24_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_4.setBackground(RecordC);
		jp24_4.setBorder(new LineBorder(Color.black));
		jp24_4.add(new PAMSLabel("Passing Score"));
		JPanel jp24_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp24_5.setBackground(RecordC);
		jp24_5.setBorder(new LineBorder(Color.black));
		jp24_5.add(new PAMSLabel("Test Date"));
		AppSection8Panel.add(jp24_1, new Rectangle(0, 23, 14, 1));
		AppSection8Panel.add(jp24_2, new Rectangle(14, 23, 4, 1));
		AppSection8Panel.add(jp24_3, new Rectangle(18, 23, 4, 1));
		AppSection8Panel.add(jp24_4, new Rectangle(22, 23, 4, 1));
		AppSection8Panel.add(jp24_5, new Rectangle(26, 23, 4, 1));

		// Data row r (grid rows 24, 25 and 26) holds index r - 24 of each Other Tests array.
		JPanel jp25_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_1.setBackground(DataC);
		jp25_1.setBorder(new LineBorder(Color.black));
		jp25_1.add(OtherT[0]);
		JPanel jp25_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_2.setBackground(DataC);
		jp25_2.setBorder(new LineBorder(Color.black));
		jp25_2.add(TestCodeT[0]);
		JPanel jp25_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_3.setBackground(DataC);
		jp25_3.setBorder(new LineBorder(Color.black));
		jp25_3.add(OtherScoreT[0]);
		JPanel jp25_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_4.setBackground(DataC);
		jp25_4.setBorder(new LineBorder(Color.black));
		jp25_4.add(PassScoreT[0]);
		JPanel jp25_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp25_5.setBackground(DataC);
		jp25_5.setBorder(new LineBorder(Color.black));
		jp25_5.add(TestDateT[0]);
		AppSection8Panel.add(jp25_1, new Rectangle(0, 24, 14, 1));
		AppSection8Panel.add(jp25_2, new Rectangle(14, 24, 4, 1));
		AppSection8Panel.add(jp25_3, new Rectangle(18, 24, 4, 1));
		AppSection8Panel.add(jp25_4, new Rectangle(22, 24, 4, 1));
		AppSection8Panel.add(jp25_5, new Rectangle(26, 24, 4, 1));

		JPanel jp26_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_1.setBackground(DataC);
		jp26_1.setBorder(new LineBorder(Color.black));
		jp26_1.add(OtherT[1]);
		JPanel jp26_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_2.setBackground(DataC);
		jp26_2.setBorder(new LineBorder(Color.black));
		jp26_2.add(TestCodeT[1]);
		JPanel jp26_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_3.setBackground(DataC);
		jp26_3.setBorder(new LineBorder(Color.black));
		jp26_3.add(OtherScoreT[1]);
		JPanel jp26_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_4.setBackground(DataC);
		jp26_4.setBorder(new LineBorder(Color.black));
		jp26_4.add(PassScoreT[1]);
		JPanel jp26_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp26_5.setBackground(DataC);
		jp26_5.setBorder(new LineBorder(Color.black));
		jp26_5.add(TestDateT[1]);
		AppSection8Panel.add(jp26_1, new Rectangle(0, 25, 14, 1));
		AppSection8Panel.add(jp26_2, new Rectangle(14, 25, 4, 1));
		AppSection8Panel.add(jp26_3, new Rectangle(18, 25, 4, 1));
		AppSection8Panel.add(jp26_4, new Rectangle(22, 25, 4, 1));
		AppSection8Panel.add(jp26_5, new Rectangle(26, 25, 4, 1));

		JPanel jp27_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_1.setBackground(DataC);
		jp27_1.setBorder(new LineBorder(Color.black));
		jp27_1.add(OtherT[2]);
		JPanel jp27_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_2.setBackground(DataC);
		jp27_2.setBorder(new LineBorder(Color.black));
		jp27_2.add(TestCodeT[2]);
		JPanel jp27_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_3.setBackground(DataC);
		jp27_3.setBorder(new LineBorder(Color.black));
		jp27_3.add(OtherScoreT[2]);
		JPanel jp27_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_4.setBackground(DataC);
		jp27_4.setBorder(new LineBorder(Color.black));
		jp27_4.add(PassScoreT[2]);
		JPanel jp27_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp27_5.setBackground(DataC);
		jp27_5.setBorder(new LineBorder(Color.black));
		jp27_5.add(TestDateT[2]);
		AppSection8Panel.add(jp27_1, new Rectangle(0, 26, 14, 1));
		AppSection8Panel.add(jp27_2, new Rectangle(14, 26, 4, 1));
		AppSection8Panel.add(jp27_3, new Rectangle(18, 26, 4, 1));
		AppSection8Panel.add(jp27_4, new Rectangle(22, 26, 4, 1));
		AppSection8Panel.add(jp27_5, new Rectangle(26, 26, 4, 1));

		// The vertical scrollbar is always shown, even when the panel fits, so the layout width
		// does not jump. The horizontal scrollbar is never shown, which makes the panel width set
		// above the effective limit.
		Section8Scroll = new JScrollPane(AppSection8Panel, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		// A new scroll pane is returned on each call, and it is also kept in Section8Scroll.
		return Section8Scroll;
	}
}
