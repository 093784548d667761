/*
 * Lets the user tick master schedule sections and print a roster for each one. The constructor
 * takes the school and year from Master, or from the secadd permission check when master.pk is
 * "Y", which may stop at a denial message. It then fills the section table through loadSections
 * and wires the buttons. printRosters reads each ticked section's students, cuts them into page
 * entries of at most ROWS_PER_PAGE, and hands this frame to a PrinterJob. print then draws one
 * entry per page index, reading the section details back from the table model.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.ui.UIButton;

/**
 * Prints teacher class rosters: the master schedule sections of the school that have students
 * scheduled are listed, the user ticks the ones wanted, and each prints on its own page(s) with
 * the students scheduled in it (students who have left are not listed), in name order.
 */
public class miscPrintClassRosters extends JFrame implements Printable {

	/**
	 * Student rows start at y=60 and step 12, so the 45th baseline falls 588 points below the top
	 * of the printable area.
	 */
	private static final int ROWS_PER_PAGE = 45;
	/**
	 * Column 0 holds the Boolean tick. Columns 1 to 5 are read by index in printRosters and print,
	 * so this order must hold.
	 */
	private static final String[] HEADERS = { "Print", "Teacher", "Course", "Period", "Room", "Section" };

	private Master master;
	private DataLink dl;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String schoolYearS = "";

	private DefaultTableModel sectionModel;
	private JTable sectionTable;

	/** The pages to print: each holds the section row and the students on that page. */
	private Vector pages = new Vector();

	private Font titleFont = new Font("Helvetica", Font.BOLD, 12);
	private Font headFont = new Font("Helvetica", Font.BOLD, 9);
	private Font bodyFont = new Font("Courier", Font.PLAIN, 9);

	public miscPrintClassRosters(Master m) {
		master = m;
		dl = new DataLink(master);
		schoolNumberS = trim(master.getSchool());
		schoolDistrictS = trim(master.getDistrict());
		schoolYearS = trim(new GetCurrYear().getDate());
		setTitle("Print Teacher Class Rosters    Site:  " + schoolNumberS + "  Year:  " + schoolYearS);
		setSize(620, 500);
		setLocation(60, 60);

		// When secadd returns "NA" only the denial label is added; the table model and buttons are
		// never built.
		if (master.pk.equalsIgnoreCase("Y")) {
			secadd thisAdd = new secadd(m, "Schedule", "Print Student Class Rosters");
			if (thisAdd.passType.equals("NA")) {
				getContentPane().add(new JLabel("  Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator."));
				return;
			}
			// The school and district from secadd replace Master's values; the year stays as read
			// above.
			schoolNumberS = trim(thisAdd.schoolNumberS);
			schoolDistrictS = trim(thisAdd.schoolDistrictS);
		}

		sectionModel = new DefaultTableModel(HEADERS, 0) {
			public Class getColumnClass(int col) {
				// The Boolean class makes the JTable draw and edit column 0 as a checkbox. Only
				// that column is editable, so the listed section details cannot be changed.
				return (col == 0) ? Boolean.class : String.class;
			}
			public boolean isCellEditable(int row, int col) {
				return col == 0;
			}
		};
		sectionTable = new JTable(sectionModel);
		sectionTable.getColumnModel().getColumn(0).setMaxWidth(45);
		loadSections();

		UIButton selectAllB = new UIButton("Select All", "Tick every section");
		selectAllB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int r = 0; r < sectionModel.getRowCount(); r++)
					sectionModel.setValueAt(Boolean.TRUE, r, 0);
			}
		});
		UIButton printB = new UIButton("Print", "Print the rosters of the sections ticked");
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printRosters();
			}
		});
		UIButton quitB = new UIButton("Quit", "Quit this program");
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.setBackground(PamsColors.panelbg);
		buttons.add(selectAllB);
		buttons.add(printB);
		buttons.add(quitB);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(sectionTable), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	private static String trim(String s) {
		return (s == null) ? "" : s.trim();
	}

	/** Lists the master schedule sections that have students scheduled, by teacher and period. */
	private void loadSections() {
		// The subselect keeps only the sections that appear in schedprd for the same year,
		// district and school, so sections with no students scheduled are left out.
		String selectS = "select reteacher,recourse,reperiod,reroom,resection from resource where "
				+ "reyear=? and redistrict=? and reschool=? and resection in (select distinct scsec from schedprd where "
				+ "scyear=? and scdistrict=? and scschool=?) order by reteacher,reperiod,recourse";
		try {
			PreparedStatement ps = dl.prepareStatement(selectS, false);
			ps.setString(1, schoolYearS);
			ps.setString(2, schoolDistrictS);
			ps.setString(3, schoolNumberS);
			ps.setString(4, schoolYearS);
			ps.setString(5, schoolDistrictS);
			ps.setString(6, schoolNumberS);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				sectionModel.addRow(new Object[] { Boolean.FALSE, trim(rs.getString("reteacher")),
						trim(rs.getString("recourse")), trim(rs.getString("reperiod")),
						trim(rs.getString("reroom")), trim(rs.getString("resection")) });
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Unable to read the master schedule.\n\n" + e, "Class Rosters",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The students scheduled in the section who have not left, in name order. */
	private Vector getStudents(String section) throws Exception {
		// distinct lists a student only once even if schedprd holds several rows for them in the
		// section. The stldate test keeps students whose leave date is empty or still ahead.
		String selectS = "select distinct stlname,stfname,stmidname,stsidno,stgrade from stu0001,schedprd where "
				+ "scyear=? and scdistrict=? and scschool=? and scsec=? and styear=scyear and stdistrict=scdistrict "
				+ "and stschool=scschool and stsidno=scsidno and (stldate is null or stldate>current_date) "
				+ "order by stlname,stfname,stmidname";
		PreparedStatement ps = dl.prepareStatement(selectS, false);
		ps.setString(1, schoolYearS);
		ps.setString(2, schoolDistrictS);
		ps.setString(3, schoolNumberS);
		ps.setString(4, section);
		ResultSet rs = ps.executeQuery();
		Vector students = new Vector();
		while (rs.next()) {
			// Builds "Last, First Middle"; the outer trim drops the trailing blank when there is
			// no middle name.
			String name = trim(rs.getString("stlname")) + ", " + trim(rs.getString("stfname")) + " "
					+ trim(rs.getString("stmidname"));
			students.addElement(new String[] { name.trim(), trim(rs.getString("stsidno")), trim(rs.getString("stgrade")) });
		}
		rs.close();
		ps.close();
		return students;
	}

	private void printRosters() {
		// The page list is rebuilt on every print, so an earlier selection does not carry over.
		pages = new Vector();
		try {
			for (int r = 0; r < sectionModel.getRowCount(); r++) {
				if (!Boolean.TRUE.equals(sectionModel.getValueAt(r, 0)))
					continue;
				Vector students = getStudents(sectionModel.getValueAt(r, 5).toString());
				int start = 0;
				// do-while gives a ticked section with no students one header-only page. 100
				// students give pages starting at 0, 45 and 90, holding 45, 45 and 10 students.
				do {
					int end = Math.min(start + ROWS_PER_PAGE, students.size());
					// Each entry holds the table row, a copy of that page's students, and the
					// index of its first student, which is used for numbering.
					pages.addElement(new Object[] { new Integer(r), new Vector(students.subList(start, end)), new Integer(start) });
					start = end;
				} while (start < students.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Unable to read the students.\n\n" + e, "Class Rosters",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Each ticked section adds at least one page, so zero pages means nothing was ticked.
		if (pages.size() == 0) {
			JOptionPane.showMessageDialog(this, "Please tick the sections to print.", "Class Rosters",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "Unable to print.\n\n" + e, "Class Rosters", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		// The method reads the page entries without changing them, since a Printable can be asked
		// for the same index more than once; NO_SUCH_PAGE ends the job.
		if (pageIndex >= pages.size())
			return NO_SUCH_PAGE;
		Object[] page = (Object[]) pages.elementAt(pageIndex);
		int row = ((Integer) page[0]).intValue();
		Vector students = (Vector) page[1];
		int first = ((Integer) page[2]).intValue();

		Graphics2D g2 = (Graphics2D) g;
		// The origin is moved to the printable area, so every x and y below is measured from its
		// corner.
		g2.translate(pf.getImageableX(), pf.getImageableY());
		int y = 14;
		g2.setFont(titleFont);
		g2.drawString("CLASS ROSTER   Site: " + schoolNumberS + "   Year: " + schoolYearS, 0, y);
		y += 16;
		g2.setFont(headFont);
		g2.drawString("Teacher: " + sectionModel.getValueAt(row, 1) + "   Course: " + sectionModel.getValueAt(row, 2)
				+ "   Period: " + sectionModel.getValueAt(row, 3) + "   Room: " + sectionModel.getValueAt(row, 4)
				+ "   Section: " + sectionModel.getValueAt(row, 5), 0, y);
		y += 16;
		g2.drawString("  #   STUDENT NAME", 0, y);
		g2.drawString("SIDNO", 260, y);
		g2.drawString("GRD", 340, y);
		g2.drawLine(0, y + 3, (int) pf.getImageableWidth(), y + 3);
		y += 14;
		g2.setFont(bodyFont);
		for (int i = 0; i < students.size(); i++) {
			String[] s = (String[]) students.elementAt(i);
			// Numbering carries across a section's pages through first, so its second page starts
			// at 46. Numbers are padded with blanks to 3 places so they line up in Courier.
			String num = String.valueOf(first + i + 1);
			while (num.length() < 3)
				num = " " + num;
			g2.drawString(num + "  " + s[0], 0, y);
			g2.drawString(s[1], 260, y);
			g2.drawString(s[2], 340, y);
			y += 12;
		}
		return PAGE_EXISTS;
	}
}
