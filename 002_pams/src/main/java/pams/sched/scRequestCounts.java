/*
 * Supplies the report query through query() and adds a Print Summary button to the report frame it
 * extends. That frame fills the table from the query. printSummary then reads the table, not the
 * database, and rolls it up by grade before printing.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;

import javax.swing.JButton;
import javax.swing.JTable;

import pams.Master;
import pams.misc.showDialog;

/**
 * Request counts: for each course and grade of the catalog the number of students requesting
 * it (all requests, scheduled or not), against the seats the master schedule offers. Print
 * Summary prints the counts per grade in pages of summarymaxRowPrintI rows.
 */
public class scRequestCounts extends scReportFrame {

	/**
	 * Rows per summary page, from which summaryPageCount is derived.
	 */
	int summarymaxRowPrintI = 55;
	int summaryPageCount = 0;
	Thread printThread1 = null;
	Thread printThread2 = null;

	public scRequestCounts(Master m) {
		super(m, "Schedule", "Request Counts", "Course Request Counts");
		addWindowListener(new ScRequestCountsWindowListener(this));
		JButton summaryB = new JButton("Print Summary");
		((javax.swing.JPanel) getContentPane().getComponent(2)).add(summaryB, 2);
		summaryB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printSummary();
			}
		});
		refresh();
	}

	/**
	 * Has three placeholders, in the order year, district, school. A student counts once per
	 * course and grade however many request rows they have. Seats add up remax over the matching
	 * resource rows, with blank or null counting as 0, so '30', '' and null give 30.
	 */
	String query() {
		return "select s.sccor as course, s.scgrade as gd, count(distinct s.scsidno) as requests,"
			+ " (select coalesce(sum(coalesce(nullif(trim(cast(r.remax as varchar)),''),'0')::integer),0) from resource r"
			+ " where r.reyear = s.scyear and r.redistrict = s.scdistrict and r.reschool = s.scschool and r.recourse = s.sccor"
			+ " and r.regrade = s.scgrade) as seats"
			+ " from schedprd s where s.scyear = ? and s.scdistrict = ? and s.scschool = ?"
			+ " group by s.scyear, s.scdistrict, s.scschool, s.sccor, s.scgrade order by s.sccor, s.scgrade";
	}

	/** Prints the request counts per grade on its own thread. */
	void printSummary() {
		final JTable summary = new JTable();
		java.util.Vector head = new java.util.Vector();
		head.add("GD");
		head.add("COURSES");
		head.add("REQUESTS");
		// TreeMap keeps grades in string order, so "09" comes before "10". Rows ENG 09 20, MATH 09
		// 15 and ENG 10 18 give 09: 2 courses, 35 requests, and 10: 1, 18.
		java.util.TreeMap byGrade = new java.util.TreeMap();
		for (int r = 0; r < table.getRowCount(); r++) {
			String gd = table.getValueAt(r, 1).toString();
			int[] c = (int[]) byGrade.get(gd);
			if (c == null) {
				c = new int[2];
				byGrade.put(gd, c);
			}
			c[0]++;
			// A request cell that is not an integer throws NumberFormatException, which is not
			// caught here.
			c[1] += Integer.parseInt(table.getValueAt(r, 2).toString());
		}
		java.util.Vector rows = new java.util.Vector();
		java.util.Iterator it = byGrade.keySet().iterator();
		while (it.hasNext()) {
			String gd = (String) it.next();
			int[] c = (int[]) byGrade.get(gd);
			java.util.Vector row = new java.util.Vector();
			row.add(gd);
			row.add(String.valueOf(c[0]));
			row.add(String.valueOf(c[1]));
			rows.add(row);
		}
		summary.setModel(new javax.swing.table.DefaultTableModel(rows, head));
		// Ceiling division: 3 rows give 1 page, and 56 rows give 2.
		summaryPageCount = (rows.size() + summarymaxRowPrintI - 1) / summarymaxRowPrintI;
		// JTable.print shows the print dialog and blocks until printing ends, so it runs on its
		// own thread.
		printThread2 = new Thread() {
			public void run() {
				try {
					summary.print();
				} catch (PrinterException prt) {
					new showDialog(getContentPane(), "Problem printing the summary.\n\n" + prt.toString(), true);
				}
			}
		};
		printThread2.start();
	}
}
