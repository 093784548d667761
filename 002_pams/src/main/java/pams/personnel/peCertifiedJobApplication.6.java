package pams.personnel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;

public class peCertifiedJobApplication extends JFrame implements MouseListener {
	private int screenHeight;
	private int screenWidth;
	private JScrollPane Section9Scroll;
	private JPanel AppSection9Panel;
	private JTextField[] Sec9OrgNameT = new JTextField[4];
	private JTextField[] Sec9PosT = new JTextField[4];
	private JTextField[] Sec9YrT = new JTextField[4];
	private JTextField[] Sec9HrT = new JTextField[4];
	private JTextArea[] Sec9ActT = new JTextArea[4];
	private JScrollPane Section10Scroll;
	private JPanel AppSection10Panel;
	private JTextField[] Sec10NameT = new JTextField[4];
	private JTextField[] Sec10PosT = new JTextField[4];
	private JTextField[] Sec10SchoolT = new JTextField[4];
	private JTextField[] Sec10DistrictT = new JTextField[4];
	private JTextField[] Sec10PhoneT = new JTextField[4];
	private JTextArea[] Sec10MailT = new JTextArea[4];
	private Color SectionC = new Color(133, 177, 152);
	private Color RecordC = new Color(221, 160, 173);
	private Color DataC = new Color(232, 240, 235);
	private Color LabelC = new Color(208, 225, 215);
	private Dimension size = new Dimension(155, 21);

/*Build Section X Professional References data entry page.*/
	public JScrollPane setupAppSection10() {
                int i;
		AppSection10Panel = new JPanel();
                AppSection10Panel.setBackground(SectionC);
                // The panel's preferred height is fixed at 1200 pixels. The outer scroll pane
                // scrolls over that height, and width is held to the screen minus 40 so no
                // horizontal scrolling is needed.
                AppSection10Panel.setPreferredSize(new Dimension(screenWidth - 40, 1200));
                // The grid is 30 columns by 38 rows: rows 0 to 5 are headings and rows 6 to 37
                // hold four references of 8 rows each. Changing a record's field count means
                // changing this height and the stride in createRef together.
                AppSection10Panel.setLayout(new GraphPaperLayout(new Dimension(30, 38)));

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Section X Professional References");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);
		AppSection10Panel.add(jp1, new Rectangle(0, 0, 30, 1));

		JPanel jp2 = new JPanel(new GridLayout(2, 1));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBackground(LabelC);
		l = new JLabel("Non-experienced teachers - ");
		l.setFont(new Font("Arial", Font.BOLD, 14));
		l.setForeground(Color.blue);
		jp21.add(l);
		jp21.add(new PAMSLabel("Send reference requests to student teaching university supervisor(s),"));
		jp2.add(jp21);
		jp2.add(new PAMSLabel("cooperating teacher(s), and school principal(s)."));
		AppSection10Panel.add(jp2, new Rectangle(0, 1, 30, 2));

		JPanel jp3 = new JPanel(new GridLayout(2, 1));
		jp3.setBackground(LabelC);
		jp3.setBorder(new LineBorder(Color.black));
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		l = new JLabel("Experienced teachers - ");
		l.setFont(new Font("Arial", Font.BOLD, 14));
		l.setForeground(Color.blue);
		jp31.add(l);
		jp31.add(new PAMSLabel("Send reference requests to principals, supervisors, and others who have"));
		jp3.add(jp31);
		jp3.add(new PAMSLabel("observed and/or evaluated you most recently."));
		AppSection10Panel.add(jp3, new Rectangle(0, 3, 30, 2));

		JPanel jp4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp4.setBackground(LabelC);
		jp4.setBorder(new LineBorder(Color.black));
		jp4.add(new PAMSLabel("A mimimum of two(2) references must be submitted."));
		AppSection10Panel.add(jp4, new Rectangle(0, 5, 30, 1));

		for(i = 0; i < 4; i++) {
			Sec10NameT[i] = new JTextField();
			Sec10NameT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec10PosT[i] = new JTextField();
			// The position field is twice the standard width, 310 by 21 pixels. The other
			// reference fields use the shared 155 by 21 size.
			Sec10PosT[i].setPreferredSize(new Dimension(size.width * 2, size.height));
		}
		for(i = 0; i < 4; i++) {
			Sec10SchoolT[i] = new JTextField();
			Sec10SchoolT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec10DistrictT[i] = new JTextField();
			Sec10DistrictT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec10PhoneT[i] = new JTextField();
			Sec10PhoneT[i].setPreferredSize(size);
		}
		// The mailing address areas are wrapped in scroll panes here, and the scroll panes, not
		// the text areas, are passed to createRef for placement. The text areas stay reachable
		// through Sec10MailT.
		JScrollPane[] scroll = new JScrollPane[4];
		for(i = 0; i < 4; i++) {
			// Two visible rows of 40 columns with line wrap on, so long addresses wrap instead of
			// widening the field. The vertical scrollbar shows at all times.
			Sec10MailT[i] = new JTextArea(2, 40);
			Sec10MailT[i].setLineWrap(true);
			scroll[i] = new JScrollPane(Sec10MailT[i], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
		}
		// Records are numbered from 1 for the banner label and row arithmetic, so the arrays are
		// read at i - 1.
		for(i = 1; i <= 4; i++)
			createRef(i, Sec10NameT[i - 1], Sec10PosT[i - 1], Sec10SchoolT[i - 1], Sec10DistrictT[i - 1], Sec10PhoneT[i - 1], scroll[i - 1]);
		// The horizontal scrollbar is never shown. The panel width is set to fit the screen, so
		// only vertical scrolling is needed.
		Section10Scroll = new JScrollPane(AppSection10Panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		return Section10Scroll;
	}

/*Add contents of reference record rec to Section X Professional References data entry page.*/
	public void createRef(int rec, JTextField Name, JTextField Pos, JTextField School, JTextField District, JTextField Phone, JScrollPane Mail) {
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(RecordC);
		jp1.add(new PAMSLabel(new String("" + rec)));
		// Each reference record takes 8 grid rows: a numbered banner, four one-row fields, a
		// two-row address and a one-row phone. Records start below the six heading rows, so record
		// 1 starts at row 6 and record 4 at 6 + 3 * 8 = 30. rec must be 1 to 4, or the rows fall
		// outside the 38-row grid.
		int row = 6 + (rec - 1) * 8;
		AppSection10Panel.add(jp1, new Rectangle(0, row, 30, 1));

		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBorder(new LineBorder(Color.black));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Name"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBorder(new LineBorder(Color.black));
		jp22.setBackground(DataC);
		jp22.add(Name);
		AppSection10Panel.add(jp21, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp22, new Rectangle(10, row, 20, 1));

		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBorder(new LineBorder(Color.black));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Position"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBorder(new LineBorder(Color.black));
		jp32.setBackground(DataC);
		jp32.add(Pos);
		AppSection10Panel.add(jp31, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp32, new Rectangle(10, row, 20, 1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBorder(new LineBorder(Color.black));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("School"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBorder(new LineBorder(Color.black));
		jp42.setBackground(DataC);
		jp42.add(School);
		AppSection10Panel.add(jp41, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp42, new Rectangle(10, row, 20, 1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBorder(new LineBorder(Color.black));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("District"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBorder(new LineBorder(Color.black));
		jp52.setBackground(DataC);
		jp52.add(District);
		AppSection10Panel.add(jp51, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp52, new Rectangle(10, row, 20, 1));

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBorder(new LineBorder(Color.black));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Complete Mailing Address"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBorder(new LineBorder(Color.black));
		jp62.setBackground(DataC);
		jp62.add(Mail);
		AppSection10Panel.add(jp61, new Rectangle(0, ++row, 10, 2));
		AppSection10Panel.add(jp62, new Rectangle(10, row, 20, 2));
		// The address above spans two rows, so row skips its second row before the phone line.
		// Without this the phone would overlap the address.
		row++;

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBorder(new LineBorder(Color.black));
		jp71.setBackground(LabelC);
		jp71.add(new PAMSLabel("Phone(including area code)"));
		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBorder(new LineBorder(Color.black));
		jp72.setBackground(DataC);
		jp72.add(Phone);
		AppSection10Panel.add(jp71, new Rectangle(0, ++row, 10, 1));
		AppSection10Panel.add(jp72, new Rectangle(10, row, 20, 1));
	}

/*Build Section IX Extra-Curricular data entry page.*/
	public JScrollPane setupAppSection9() {
                int i;
		AppSection9Panel = new JPanel();
                AppSection9Panel.setBackground(SectionC);
                // Height follows the screen height plus 300, so the outer scroll pane always has
                // extra room to scroll. Width is the screen width minus 40, matching the disabled
                // horizontal scrollbar.
                AppSection9Panel.setPreferredSize(new Dimension(screenWidth - 40, screenHeight + 300));
                // The grid is 30 columns by 31 rows: rows 0 to 2 are headings and rows 3 to 30
                // hold four activities of 7 rows each. Keep this height in step with the stride in
                // createExtrAct.
                AppSection9Panel.setLayout(new GraphPaperLayout(new Dimension(30, 31)));

		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Section IX Extra-Curricular Activities");
		l.setForeground(Color.white);
		l.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(l);
		AppSection9Panel.add(jp1, new Rectangle(0, 0, 30, 1));

		JPanel jp2 = new JPanel(new GridLayout(2, 1));
		jp2.setBackground(LabelC);
		jp2.setBorder(new LineBorder(Color.black));
		jp2.add(new PAMSLabel("  Beginning with the most recent. List up to the four of the most significant extra-currilar/community activities and professional"));
		jp2.add(new PAMSLabel("  affiliations in which you have been most actively involved. Describe the nature of your involvement and/or responsibilities."));
		AppSection9Panel.add(jp2, new Rectangle(0, 1, 30, 2));

		for(i = 0; i < 4; i++) {
			Sec9OrgNameT[i] = new JTextField();
			// Organization name and position fields are twice the standard width, 310 by 21
			// pixels. Years and hours use the shared 155 by 21 size.
			Sec9OrgNameT[i].setPreferredSize(new Dimension(size.width * 2, size.height));
		}
		for(i = 0; i < 4; i++) {
			Sec9PosT[i] = new JTextField();
			Sec9PosT[i].setPreferredSize(new Dimension(size.width * 2, size.height));
		}
		for(i = 0; i < 4; i++) {
			Sec9YrT[i] = new JTextField();
			Sec9YrT[i].setPreferredSize(size);
		}
		for(i = 0; i < 4; i++) {
			Sec9HrT[i] = new JTextField();
			Sec9HrT[i].setPreferredSize(size);
		}
		// The description areas are wrapped in scroll panes here, and the scroll panes are passed
		// to createExtrAct for placement. The text areas stay reachable through Sec9ActT.
		JScrollPane[] scroll = new JScrollPane[4];
		for(i = 0; i < 4; i++) {
			// Two visible rows of 40 columns with line wrap on, so long descriptions wrap. The
			// vertical scrollbar shows at all times.
			Sec9ActT[i] = new JTextArea(2, 40);
			Sec9ActT[i].setLineWrap(true);
			scroll[i] = new JScrollPane(Sec9ActT[i], JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
		}
		// Records are numbered from 1 for the banner label and row arithmetic, so the arrays are
		// read at i - 1.
		for(i = 1; i <= 4; i++)
			createExtrAct(i, Sec9OrgNameT[i - 1], Sec9PosT[i - 1], Sec9YrT[i - 1], Sec9HrT[i - 1], scroll[i - 1]);
		Section9Scroll = new JScrollPane(AppSection9Panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		return Section9Scroll;
	}

/*Add contents of extracurricular record rec to Section IX Extracurricular data entry page.*/
	public void createExtrAct(int rec, JTextField OrgName, JTextField Pos, JTextField Yr, JTextField Hr, JScrollPane Act) {
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(RecordC);
		jp1.add(new PAMSLabel(new String("" + rec)));
		// Each activity record takes 7 grid rows: a numbered banner, four one-row fields and a
		// two-row description. Record 1 starts at row 3, below the title and instructions, and
		// record 4 at 3 + 3 * 7 = 24, ending at row 30. rec must be 1 to 4 to fit the 31-row grid.
		int row = 3 + (rec - 1) * 7;
		AppSection9Panel.add(jp1, new Rectangle(0, row, 30, 1));

		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBorder(new LineBorder(Color.black));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Organization Name"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBorder(new LineBorder(Color.black));
		jp22.setBackground(DataC);
		jp22.add(OrgName);
		AppSection9Panel.add(jp21, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp22, new Rectangle(10, row, 20, 1));

		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBorder(new LineBorder(Color.black));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Position"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBorder(new LineBorder(Color.black));
		jp32.setBackground(DataC);
		jp32.add(Pos);
		AppSection9Panel.add(jp31, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp32, new Rectangle(10, row, 20, 1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBorder(new LineBorder(Color.black));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Number of Years"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBorder(new LineBorder(Color.black));
		jp42.setBackground(DataC);
		jp42.add(Yr);
		AppSection9Panel.add(jp41, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp42, new Rectangle(10, row, 20, 1));

		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBorder(new LineBorder(Color.black));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("Average Hours Per Week"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBorder(new LineBorder(Color.black));
		jp52.setBackground(DataC);
		jp52.add(Hr);
		AppSection9Panel.add(jp51, new Rectangle(0, ++row, 10, 1));
		AppSection9Panel.add(jp52, new Rectangle(10, row, 20, 1));

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBorder(new LineBorder(Color.black));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Description of Activity"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBorder(new LineBorder(Color.black));
		jp62.setBackground(DataC);
		jp62.add(Act);
		// The description is the last entry of the record, so no row skip follows its two-row
		// span. The next record's start comes from rec alone.
		AppSection9Panel.add(jp61, new Rectangle(0, ++row, 10, 2));
		AppSection9Panel.add(jp62, new Rectangle(10, row, 20, 2));
	}
}
