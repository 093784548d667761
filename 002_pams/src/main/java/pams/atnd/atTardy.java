package pams.atnd;
import java.awt.Color;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.secadd;

public class atTardy implements FocusListener {
	private Color yellowColor = new Color(250, 251, 206);
	private static String userDistrict, userSchool, schoolNameS, userYear;
	private static JTable reportTable;
	private static Vector reportRowDataV, reportColHeadersV;
	private static JDialog reportDialog;
	private static DefaultTableCellRenderer tcr;
	private String schoolNumberS = "", schoolDistrictS = "";

	private String Permit = "RW";
	private boolean hasKP = false;
	private DataLink dlink;
	private String LoginS;
	private pams.Master master;

	public atTardy(pams.Master m) {
		master = m;

		dlink = new DataLink(master);

		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			pams.misc.secadd thisAdd = new pams.misc.secadd(m, "Attendance",
					"Tardy Analysis");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			LoginS = thisAdd.login;
			if (Permit.equals("NA")) {
				javax.swing.JOptionPane
						.showMessageDialog(
								m,
								"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
								"PERMISSIONS BLOCK",
								javax.swing.JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		} else {
			Permit = "RW";
		}

		if (reportDialog != null) {
			reportDialog.dispose();
		}
		reportRowDataV = new Vector(1, 1);
		reportColHeadersV = new Vector(1, 1);
		reportColHeadersV.addElement("NO");
		reportColHeadersV.addElement("SITE");
		reportColHeadersV.addElement("TDY");
		reportColHeadersV.addElement("PTD");
		reportColHeadersV.addElement("YTD");
		reportColHeadersV.addElement("1");
		reportColHeadersV.addElement("2");
		reportColHeadersV.addElement("3");
		reportColHeadersV.addElement("4");
		reportColHeadersV.addElement("5");
		reportColHeadersV.addElement("10");
		reportColHeadersV.addElement("TOTAL");
		reportColHeadersV.addElement("dist");

		Vector reportRowV = new Vector(1, 1);
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowDataV.addElement(reportRowV);
		reportRowDataV.addElement(reportRowV);
		reportRowDataV.addElement(reportRowV);
		reportRowDataV.addElement(reportRowV);

		SchoolReportTableModel tableModel = new SchoolReportTableModel(
				reportRowDataV, reportColHeadersV, reportRowDataV.size(),
				reportColHeadersV.size());
		TableSorter ts = new TableSorter(tableModel);

		reportTable = new JTable(ts);
		ts.addMouseListenerToHeaderInTable(reportTable);
		reportTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Create and install a listener
		reportTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				reportTable_mousePressed(me);
			}
		});

		TableColumn columnA = null;
		for (int j = 0; j < reportColHeadersV.size(); j++) {
			columnA = reportTable.getColumnModel().getColumn(j);

			if (j == 0) {
				columnA.setMinWidth(40);
				columnA.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
				tcr.setBackground(yellowColor);
			}
			if (j == 1) {
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setBackground(yellowColor);
			}
			if (j == 2) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 3) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 4) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 5) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 6) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}

			if (j == 7) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 8) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 9) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 10) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}

			if (j == 11) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
			}
			if (j == 12) {
				columnA.setMinWidth(0);
				columnA.setMaxWidth(0);
			}

		}

		readTardySetupFile();

		this.userSchool = schoolNumberS;
		this.userDistrict = schoolDistrictS;
		if (Integer.parseInt(getDate().substring(0, 2)) >= 8) {
			userYear = getCurrentYear(getDate());
		} else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
			userYear = getPreviousYear(getDate());
		}
		if (schoolNumberS.trim().equals("") || schoolNumberS == null
				|| schoolDistrictS.trim().equals("") || schoolDistrictS == null) {
			this.userSchool = schoolNumberS;
			this.userDistrict = schoolDistrictS;
		}

		try {

			makeReportDialog(reportTable);

		} catch (Exception ex) {
			System.out.println("Exception ex: " + ex);
		}

		buildMenu();
	}

	private void getSponsor(String schnum, String dist) {
		String que = " ";
		String temp1 = "";
		String temp2 = "";
		String temp3 = "";
		String temp4 = "";
		String scharea = "";
		que = "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='"
				+ schnum + "' and ";
		que = que + " spdistrict='" + dist + "' and spyear='" + userYear + "'";
		try {
			System.out.println("query in getsponsor is " + que);

			java.sql.ResultSet tmpRS = dlink.executeQuery(que, false);
			if (tmpRS.first()) {
				tmpRS.first();
				schoolNameS = tmpRS.getString("spname").trim();
			}
		} catch (Exception e) {
			String errormessage = "Error in 'getSponsor', exception is:  " + e;
			javax.swing.JOptionPane.showMessageDialog(null, errormessage,
					"Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	public static String getCurrentYear(String curDate) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		// get Next year value
		String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate
				.trim().substring(8)) + 1));
		if (yearVal.trim().equals("100")) {
			yearVal = "00";
		}
		String curYear = curDate.trim().substring(8) + "" + yearVal;
		return curYear;
	}

	public static String getPreviousYear(String curDate) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate
				.trim().substring(8)) - 1));
		if (yearVal.trim().equals("-01")) {
			yearVal = "99";
		}
		String preYear = yearVal + "" + curDate.trim().substring(8);
		return preYear;
	}

	public static String getDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date currentDate = new Date();
		String dateString = formatter.format(currentDate);
		return dateString;

	}
}
