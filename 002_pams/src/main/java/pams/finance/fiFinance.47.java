package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.PamsUtilities;
import pams.misc.miscTableHide;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {
	PamsUtilities pamsu = new PamsUtilities(this);
	boolean clearflag = false;
	Container tempCon;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myDetailPanel = new JPanel();
	JPanel myVendorPanel = new JPanel();
	JPanel myTransPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	Vector transTypeV = new Vector(1, 1);
	Vector venSumHeadersV = new Vector(1, 1);
	JDialog setupDial;
	miscTableHide myTblModel;
	ResultSet CentralQuery;
	DataLink dlink = null;// db call
	TableModel model;
	String currentName;
	String dateOut;
	fiTableSorter tableSorter;
	JDialog setupDial2;
	JPanel alpha = new JPanel();
	String fiscalStart = "";
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;

	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	String closeOutDate;
	showDialog myDialog;
	JDialog setupDial1;
	String DistFROM = "00";
	String scTO = "";
	String scFROM = "";
	int colu;// last selected column
	int row;// last selected row

	// here is where the Summary By Yearly is made,
	void sumYearReport(Vector tablesInfoV, String one, String oneB, String two, String twoB) {
		try {
			try {
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			myTblModel = new miscTableHide(tablesInfoV, getHeaders(one, oneB, two, twoB));
			myTblModel.setCellEdit(true);
			tableSorter = new fiTableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true); // activate reordering of columns
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			currentName = getSite();
			setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:" + Version());
			JLabel nameL = new JLabel("Yearly Summary Report", SwingConstants.LEADING);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(500, 400));
			myTable.addKeyListener(this);
			setColumnSizes19(one,oneB,two,twoB);
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();
						}
					}
				});
			}
			if (ALLOW_COLUMN_SELECTION) {
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();
						}
					}
				});
			}
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable19', exception allEx is: " + allEx);
		}
	}

	// this is for the transaction types
	void transDialog(int type) throws IOException {
		try {
			setupDial1 = new JDialog(this, "Transaction Types", true);
			setupDial1.setBackground(panelbg);
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			createTransTable(transTypeV, type);
			tempCon.add(myTransPanel, BorderLayout.SOUTH);
			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 190, 220, 330);
			setupDial1.show();
		} catch (Exception setupEx) {
			System.out.println("in 'VendorDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the vendor screen. \n 23Error: " + setupEx, true);
		}
	}

	// converts ledger rows to table rows of account, description, balance and comment
	Vector transferResult(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);
		try {

			if (stusRS == null) {
				return returnV;
			}
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'transferResult', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);
					String account = stusRS.getString("glaccount");
					account = ((account != null) ? account.trim() : "");
					String desc = getDesc(account, scFROM, DistFROM);
					String bal = stusRS.getString("glfundbal");
					bal = ((bal != null) ? bal.trim() : "");
					String comm = stusRS.getString("glcomm");
					comm = ((comm != null) ? comm.trim() : "");
					colsV = new Vector(1, 1);
					colsV.addElement(account);
					colsV.addElement(desc);
					colsV.addElement(bal);
					colsV.addElement(comm);
					returnV.addElement(colsV);
				} while (stusRS.next());
				return returnV;
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'transferResult', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
		}
		return returnV;
	}

	// creates the vendor dialog prompt

	void vendorDialog(int type) throws IOException {
		try {
			setupDial1 = new JDialog(this, "Vendors", true);
			setupDial1.setBackground(panelbg);
			tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			Vendor(type);
			JPanel alpha = new JPanel();
			alpha.setLayout(new GridLayout(3, 10));
			makeKeys(alpha, 1);
			tempCon.add(alpha, BorderLayout.NORTH);
			tempCon.add(myVendorPanel, BorderLayout.CENTER);
			setupDial1.setBounds(150, 100, 330, 360);
			setupDial1.show();
		} catch (Exception setupEx) {
			System.out.println("in 'VendorDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show Vendor List.\n 32Error:" + setupEx, true);
		}
	}

	void vendorInfo(ResultSet stus) throws IOException {

		try {
			setupDial2.removeAll();
		} catch (Exception ioi) {
			System.out.println("Nothing to remove: " + ioi);
		}
		try {

			setupDial2 = new JDialog(this, "Vendor Box", false);
			setupDial2.setBackground(panelbg);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			panel9.setLayout(new GridLayout(5, 1));
			String vendor = "";
			String address1 = "";
			String address2 = "";
			String city = "";
			String state = "";
			String zip = "";
			try {
				stus.first();
				vendor = stus.getString("vevendor");
				vendor = ((vendor != null) ? vendor.trim() : "");
				address1 = stus.getString("veaddress1");
				address1 = ((address1 != null) ? address1.trim() : "");
				address2 = stus.getString("veaddress2");
				address2 = ((address2 != null) ? address2.trim() : "");
				city = stus.getString("vecity");
				city = ((city != null) ? city.trim() : "");
				state = stus.getString("vestate");
				state = ((state != null) ? state.trim() : "");
				zip = stus.getString("vezip");
				zip = ((zip != null) ? zip.trim() : "");
			} catch (Exception io) {
				System.out.println("NO VENDOR FOUND WITH THAT NUMBER");
			}
			JLabel rules1 = new JLabel("VENDOR: " + vendor);
			JLabel rules2 = new JLabel("ADD: " + address1);
			JLabel rules3 = new JLabel("ADD2: " + address2);
			JLabel rules4 = new JLabel("CITY: " + city + "  ST: " + state + " ZIP: " + zip);
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			tempCon.add(panel9, "Center");
			tempCon.setBackground(panelbg);
			setupDial2.setBounds(490, 200, 280, 150);
			setupDial2.show();
		} catch (Exception setupEx) {
			System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the vendor screen. \n 57 Error: " + setupEx, true);
		}
	}

	// for vendor summary report

	void vendorSummary(Vector tablesInfoV) {
		try {
			try {
				myTablePanel.remove(myTblScroll);
				myTablePanel.remove(alpha);
			} catch (Exception scrollRmEx) {
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			myTblModel = new miscTableHide(tablesInfoV, venSumHeadersV);
			myTblModel.setCellEdit(true);
			tableSorter = new fiTableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			currentName = getSite();
			setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:" + Version());
			JLabel nameL = new JLabel("VENDOR SUMMARY REPORT", SwingConstants.LEADING);
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			myTable.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height - 210));
			setColumnSizes33(1);
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();
						}
					}
				});
			}
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();
						}
					}
				});
			}
			if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable565', exception allEx is: " + allEx);
		}
	}

	// this will allow the user to view Posts.
	void viewPostings() throws IOException {
		try {

			setupDial = new JDialog(this, "Posting Transaction", true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			PostTrans(true, 2, false);
			myDetailPanel.setBackground(panelbg);
			JPanel buttonPanel = new JPanel();
			buttonPanel.setBackground(panelbg);
			UIButton close = new UIButton("Close", "Close window");
			close.setBackground(panelbg);
			close.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					BankRecon(clearflag, fiscalStart, false);
					setupDial.dispose();
				}
			});
			buttonPanel.add(close);
			tempCon.add(myDetailPanel, "Center");
			tempCon.add(buttonPanel, "South");
			setupDial.setBounds(50, 50, 700, 500);
			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("in 'DetailWindowDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show Detail List.\n 325Error:" + setupEx, true);
		}
	}

	/**
	 * getDesc() Description: Used to get description information from the gledger
	 * file
	 *
	 * @param accnum
	 *            the account number
	 * @param sch
	 *            the school
	 * @param dist
	 *            the district
	 * @return the description for the specified account
	 */
	private String getDesc(String accnum, String sch, String dist) {
		String desc = "";
		if (!accnum.equals("")) {
			// always look for transaction type 00
			String query = "SELECT glacctdesc FROM gledger WHERE gldistrict = \'" + dist + "\' " + "AND (glschool IN (\'" + sch + "\',\'700\',\' \',\'\') OR glschool is null)  AND glaccount =\'" + accnum + "\' "
					+ "AND glttype = '00' ORDER BY glpaydate DESC limit 1 ";

			try {
				ResultSet rs = dlink.executeQuery(query, false);
				if (rs.first()) {
					desc = rs.getString("glacctdesc");
					desc = (desc != null) ? desc.trim() : "";
				} else {
					desc = "";
				}
			} catch (Exception e) {
				pamsu.displayError(e);
			}

		}
		return desc;
	}

	/**
	 * getLDate() Description: used to get the local date
	 *
	 * @return the current date as MM/dd/yyyy
	 */
	private String getLDate() {
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		Date realDate = new Date();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate);
		return currdate;
	}

	/**
	 * Description: This method will allow for the query result to
	 * be inputed with the desired field, this method will return a String
	 * that should allow for time savings in a single location.
	 */

	private String getValue(String Field) {
		String temp = "";
		try {
			temp = CentralQuery.getString(Field);
			temp = temp.trim();
		} catch (NullPointerException npe) {
		} catch (SQLException sqle) {
		}
		return temp;
	}

	/**
	 * Description: This method will trim off the whitespace, and
	 * preform null handling on strings
	 */

	private String Trimmer(String temp) {
		String tmpReturn = "";
		try {
			tmpReturn = (temp != null) ? temp.trim() : "";
		} catch (Exception e) {
			System.out.println("Trimmer Exception: " + e);
		}
		return tmpReturn;
	}

	/**
	 * Description: This method will check the selected date against the
	 * closeout date. Returns true if the date is after the closeout date or
	 * its month has no closeout record.
	 */

	private boolean compareDates(String Date) {

		boolean result = true;
		if (closeOutDate.equals("NODATE")) {
			return true;
		}

		int month;
		int day;
		int year;

		if (Date.indexOf("-") >= 0) {
			StringTokenizer str = new StringTokenizer(Date, "-");
			month = Integer.parseInt(str.nextToken());
			day = Integer.parseInt(str.nextToken());
			year = Integer.parseInt(str.nextToken());
		} else {
			StringTokenizer str = new StringTokenizer(Date, "/");
			month = Integer.parseInt(str.nextToken());
			day = Integer.parseInt(str.nextToken());
			year = Integer.parseInt(str.nextToken());
		}

		int year2;
		int month2;
		int day2;
		if (closeOutDate.indexOf("-") >= 0) {
			StringTokenizer str2 = new StringTokenizer(closeOutDate, "-");
			year2 = Integer.parseInt(str2.nextToken());
			month2 = Integer.parseInt(str2.nextToken());
			day2 = Integer.parseInt(str2.nextToken());
		} else {
			StringTokenizer str2 = new StringTokenizer(closeOutDate, "/");
			month2 = Integer.parseInt(str2.nextToken());
			day2 = Integer.parseInt(str2.nextToken());
			year2 = Integer.parseInt(str2.nextToken());
		}

		GregorianCalendar compareDate = new GregorianCalendar(year, month - 1, day);
		GregorianCalendar closeDate = new GregorianCalendar(year2, month2 - 1, day2);
		String query1 = "select * from closeout where ctschool='" + scTO + "' and ctmonth='" + month + "' and " + "ctfiscal='" + fiscalStart + "'";
		System.out.println(query1);
		try {
			ResultSet rs = dlink.executeQuery(query1, false);
			System.out.println(rs);
			if (rs.first()) {
				result = false;
				System.out.println(result);
			} else {
				result = true;
				System.out.println(result);
			}
		} catch (Exception e1) {
			System.out.println("Error in query1: " + e1);
		}

		if (compareDate.after(closeDate) | result) {
			return true;
		}

		return false;

	}

	private boolean CheckMonthForClosure(String Date) {
		boolean isEditable = true;
		int SelectedMonth;
		int day;
		int year;

		if (Date.indexOf("-") >= 0) {
			StringTokenizer str = new StringTokenizer(Date, "-");
			SelectedMonth = Integer.parseInt(str.nextToken());
			day = Integer.parseInt(str.nextToken());
			year = Integer.parseInt(str.nextToken());
		} else {
			StringTokenizer str = new StringTokenizer(Date, "/");
			SelectedMonth = Integer.parseInt(str.nextToken());
			day = Integer.parseInt(str.nextToken());
			year = Integer.parseInt(str.nextToken());
		}

		GregorianCalendar compareDate = new GregorianCalendar(year, SelectedMonth - 1, day);

		String query1 = "select * from closeout where ctschool='" + scTO + "' and ctmonth='" + SelectedMonth + "' and ctfiscal='" + fiscalStart + "'";
		System.out.println(query1);
		try {
			ResultSet rs = dlink.executeQuery(query1, false);
			System.out.println(rs);
			if (rs.first()) {
				isEditable = false;
				System.out.println(isEditable);
			} else {
				isEditable = true;
				System.out.println(isEditable);
			}
		} catch (Exception e1) {
			System.out.println("Error in CheckMonthForClosure(): " + e1);
			e1.printStackTrace();
		}

		return isEditable;
	}

	private String Reformat(String StartFormat, String date) {
		String updatedDate = "";

		SimpleDateFormat FirstForm = new SimpleDateFormat(StartFormat);
		SimpleDateFormat EndForm = new SimpleDateFormat("MM-dd-yyyy");

		try {
			java.util.Date testing = FirstForm.parse(date);
			updatedDate = EndForm.format(testing);
		} catch (Exception e) {
			updatedDate = date;
			e.printStackTrace();
		}
		return updatedDate;
	}
}
