package pams.finance;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener,
		TableModelListener, KeyListener, Printable {

	String postdate = getLDate();
	String dateFROM;
	String dateTO;
	String dateFrom;
	String dateTo;
	JDialog setupDial;
	ResultSet tmpRS;
	DataLink dlink = null;
	private boolean dateCheck = false;

	boolean julyflag = true;
	//Colors
	Color greenColor = new Color(204, 255, 204);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);

	boolean existFlag;
	showDialog myDialog;

	String[] month = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
	String scTO = "";
	String scFROM = "";
	String accTO;
	String accFROM;
	String DistrictTo;
	String DistrictFrom;
	JTextField posting;

	JMenu vendorMenu;
	JMenu beginMenu;
	JMenu miscMenu;
	JMenu postMenu;
	JMenu helpMenu;
	JMenu checkMenu;
	JMenu bankMenu;
	JMenu accountMenu;
	JMenu monthlyMenu;
	JMenu yearlyMenu;
	JMenu depMenu;

	UIButton helpB;
	UIButton printB;
	UIButton setupB;
	UIButton quitB;
	UIButton termsB;

	int alter = 0;

	public void monthSum(String date) {
		int fisYear = Integer.parseInt(date);
		String startDate = "";
		String endDate = "";

		if (julyflag) {
			startDate = fisYear + "-07-01";
			endDate = (fisYear + 1) + "-06-30";
		} else {
			startDate = fisYear + "-01-01";
			endDate = fisYear + "-12-31";
		}
		dateTo = endDate;
		dateFrom = startDate;

		String query = "update gledger set glmonth = (substr(btrim(to_char(glpaydate, 'mm-dd-yyyy')),1,2)) where (glmonth is null or trim(glmonth) = '')";
		try {
			dlink.executeUpdate(query, false);
			System.out.println("this is my query: " + query);
		} catch (SQLException rsEx) {
			System.out.println("in 'FundDialog', rsEx is: " + rsEx);
			System.out.println("this is my query: " + query);

			JOptionPane.showMessageDialog(this, "Error 59: Error occurred in update Months \n " + rsEx, "Alter", JOptionPane.INFORMATION_MESSAGE);
		}

		String query2 = "select sum(glfundbal),glaccount, glmonth from gledger where glttype ";
		query2 = query2 + "!= '01' and (glaccount >= '";
		query2 = query2 + accFROM + "' and glaccount <= '" + accTO + "') and (to_char(glpaydate, 'yyyy-mm-dd') >= '";

		query2 = query2 + startDate + "' and to_char(glpaydate, 'yyyy-mm-dd') <= '" + endDate + "') and ";
		query2 = query2 + "(gldistrict >='" + DistrictFrom + "' and ";
		query2 = query2 + " gldistrict <='" + DistrictTo + "') and (glschool >='" + scFROM + "'";
		query2 = query2 + " and glschool <='" + scTO + "' ) group by glaccount, glmonth order by glaccount";

		alter = 0;
		try {
			tmpRS = dlink.executeQuery(query2, false);
		} catch (Exception ex) {
			System.out.println(query2);
		}

		Vector sumReportV = createMonSumList(tmpRS, startDate, endDate);
		System.out.println(sumReportV);
		if (sumReportV.isEmpty()) {
			createBlankTable(16);
		} else {
			sumMonthReport(sumReportV, startDate, date);
		}

	}

	@Override
	public void mouseClicked(MouseEvent me) {
	}

	@Override
	public void mouseEntered(MouseEvent me) {

		Object obj = me.getSource();
		if (obj == vendorMenu) {
			vendorMenu.setBackground(pinkColor);
		} else if (obj == helpMenu) {
			helpMenu.setBackground(pinkColor);
		} else if (obj == beginMenu) {
			beginMenu.setBackground(pinkColor);
		} else if (obj == postMenu) {
			postMenu.setBackground(pinkColor);
		} else if (obj == miscMenu) {
			miscMenu.setBackground(pinkColor);
		} else if (obj == checkMenu) {
			checkMenu.setBackground(pinkColor);
		} else if (obj == bankMenu) {
			bankMenu.setBackground(pinkColor);
		} else if (obj == accountMenu) {
			accountMenu.setBackground(pinkColor);
		} else if (obj == monthlyMenu) {
			monthlyMenu.setBackground(pinkColor);
		} else if (obj == yearlyMenu) {
			yearlyMenu.setBackground(pinkColor);
		} else if (obj == depMenu) {
			depMenu.setBackground(pinkColor);

		} else if (obj == helpB || obj == printB || obj == setupB || obj == quitB || obj == termsB) {
		}

	}

	@Override
	public void mouseExited(MouseEvent me) {
		Object obj = me.getSource();
		if (obj == vendorMenu) {
			vendorMenu.setBackground(panelbg);
		} else if (obj == helpMenu) {
			helpMenu.setBackground(panelbg);
		} else if (obj == beginMenu) {
			beginMenu.setBackground(panelbg);
		} else if (obj == miscMenu) {
			miscMenu.setBackground(panelbg);
		} else if (obj == postMenu) {
			postMenu.setBackground(panelbg);
		} else if (obj == checkMenu) {
			checkMenu.setBackground(panelbg);
		} else if (obj == bankMenu) {
			bankMenu.setBackground(panelbg);
		} else if (obj == accountMenu) {
			accountMenu.setBackground(panelbg);
		} else if (obj == monthlyMenu) {
			monthlyMenu.setBackground(panelbg);
		} else if (obj == yearlyMenu) {
			yearlyMenu.setBackground(panelbg);
		} else if (obj == depMenu) {
			depMenu.setBackground(panelbg);
		} else if (obj == helpB) {
			helpB.setBackground(greenColor);
		} else if (obj == printB) {
			printB.setBackground(greenColor);
		} else if (obj == setupB) {
			setupB.setBackground(greenColor);
		} else if (obj == quitB) {
			quitB.setBackground(greenColor);
		} else if (obj == termsB) {
			termsB.setBackground(greenColor);
		}
	}

	@Override
	public void mousePressed(MouseEvent me) {
	}

	@Override
	public void mouseReleased(MouseEvent me) {
	}

	public String preRecord(String date) {
		String repdate = null;

		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();

		String dateformat = "MMddyyyy";
		String timeformat = " hhmmss ";
		String currtime = null;
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(GregorianCalendar.SECOND, 3);

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate + currtime;

		return repdate;
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
		if (pi >= 1) {
			return Printable.NO_SUCH_PAGE;
		}
		return Printable.PAGE_EXISTS;
	}

	public void showDate(JTextField datetxt, int ss) {
		//Code chunk that lets you enter dates in multiple formats
		//and converts them to mm/dd/yyyy
		String curDateStr = datetxt.getText();

		curDateStr = (curDateStr != null) ? curDateStr.trim() : "";

		if (curDateStr.trim().equals("") && postdate != null) {
			curDateStr = postdate;
		}

		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "-" + day + "-" + year;
		}
		if (curDateStr.length() == 8) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "-" + day + "-" + year;
		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		GetADate newDate = new GetADate(curDateStr, this);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = month + "/" + datefix.nextToken() + "/" + year;
		finDateStr = dates;
		dateCheck = false;

		datetxt.setText(finDateStr);
		if (ss == 1) { //dateTO
			dateTO = finDateStr;
		} else if (ss == 2) {
			dateFROM = finDateStr;
		} else if (ss == 3) { // postdate
			postdate = finDateStr;
			StringTokenizer dat = new StringTokenizer(finDateStr, "/");
			String dates2 = dat.nextToken();
			dates2 = dates2 + "-" + dat.nextToken();
			dates2 = dates2 + "-" + dat.nextToken();
			posting.setText(dates2);

		}
	}

	public void showDate(JTextField monthText, JTextField yearText) {
		//Fills the month and year fields from the current date
		String curDateStr = getLDate();
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "-" + day + "-" + year;
		}
		if (curDateStr.length() == 8) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "-" + day + "-" + year;

		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		monthText.setText(month);
		yearText.setText(year);

	}

	public String showDate(String aDate) {

		String newDateStr = "";
		String finDateStr = "";
		String curDateStr = aDate;
		if (curDateStr.equals("")) {
			curDateStr = "01/01/2005";
		}
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;

		}
		if (curDateStr.length() == 8) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;

		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		GetADate newDate = new GetADate(curDateStr);
		newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		return finDateStr;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
	}

	//creates the closeout table when it does not exist yet
	public void testForTable() {
		String sql = "";

		try {
			String testFlag = "select recnum from closeout limit 1";
			dlink.executeQuery(testFlag, false);
		} catch (Exception e) {
			String err = null;
			err = e.getMessage();
			if (err.indexOf("closeout") >= 0) {
				try {
					sql = "CREATE TABLE closeout" + "(recnum SERIAL PRIMARY KEY," + "ctdistrict    CHAR(6) NOT NULL,"
							+ "ctschool      CHAR(6) NOT NULL,"
							+ "ctfiscal      DATE," + "ctmonth       CHAR(2),"
							+ "ctactiondate  DATE," + "ctlastdate    DATE,"
							+ "ctusername    TEXT," + "ctinitial     CHAR(5));";

					dlink.execute(sql, false);

				} catch (Exception e2) {
					System.out.println(e2);
					e2.printStackTrace();
				}
			} else {
				System.out.println(e);
				e.printStackTrace();
			}
		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
	}

	JTable myTable = new JTable();

	//sums the cash rows ("M" and "C") of the main table onto the opening balance
	String getCashOnHand() {
		double pay = 0;
		double dep = 0;
		double adj = 0;
		double with = 0;

		for (int i = 2; i < myTable.getRowCount() - 3; i++) {
			if (myTable.getValueAt(i, 0).equals("M") || myTable.getValueAt(i, 0).equals("C")) {
				if (!myTable.getValueAt(i, 6).toString().equals("")) {
					pay = pay + Double.parseDouble(myTable.getValueAt(i, 6).toString());
				} else if (!myTable.getValueAt(i, 5).toString().equals("")) {
					dep = dep + Double.parseDouble(myTable.getValueAt(i, 5).toString());
				} else if (!myTable.getValueAt(i, 7).toString().equals("")) {
					adj = adj + Double.parseDouble(myTable.getValueAt(i, 7).toString());
				} else {
					with = with + Double.parseDouble(myTable.getValueAt(i, 8).toString());
				}
			}
		}
		double total = Double.parseDouble(myTable.getValueAt(0, 10).toString()) + pay + dep + adj + with;
		return getChop(total);
	}

	Vector getHeaders(String one, String oneB, String two, String twoB) {
		Vector yearSumHeadersV = new Vector(1, 1);
		String dateT = "";
		String dateF = "";
		try {
			StringTokenizer str = new StringTokenizer(one, "-");
			String year = str.nextToken();
			String mon = str.nextToken();
			one = mon + "/" + year;

			StringTokenizer str2 = new StringTokenizer(oneB, "-");
			year = str2.nextToken();
			mon = str2.nextToken();
			oneB = mon + "/" + year;

			StringTokenizer str3 = new StringTokenizer(two, "-");
			year = str3.nextToken();
			mon = str3.nextToken();
			two = mon + "/" + year;

			StringTokenizer str4 = new StringTokenizer(twoB, "-");
			year = str4.nextToken();
			mon = str4.nextToken();
			twoB = mon + "/" + year;

			StringTokenizer str5 = new StringTokenizer(dateTO, "-");
			year = str5.nextToken();
			mon = str5.nextToken();
			dateT = mon + "/" + year;

			StringTokenizer str6 = new StringTokenizer(dateFROM, "-");
			year = str6.nextToken();
			mon = str6.nextToken();
			dateF = mon + "/" + year;
		} catch (Exception ion) {
			System.out.println(dateF + "-" + dateT + "-" + one + "-" + oneB + "-" + two + "-" + twoB);
		}

		String[] sumHeaders3 = new String[]{
			"Account",
			"Desc",
			dateF + "-" + dateT,
			one + "-" + oneB,
			two + "-" + twoB

		};
		for (int i = 0; i < sumHeaders3.length; i++) {
			yearSumHeadersV.addElement(sumHeaders3[i]);
		}
		return yearSumHeadersV;
	}

	ResultSet getStus(String query) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		ResultSet myRS = null;
		try {
			String newQuery = query;

			try {
				System.out.println("Running (query): " + newQuery);
				myRS = dlink.executeQuery(newQuery, false);
			} catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return null;
			}
			try {
				if (!myRS.first()) {
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return null;

				}
			} catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return null;

			}

		} catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);

			myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return myRS;
	}

	String getVendorNumber(String district, String school) {
		int number = 0;
		String vendor;
		String vno;
		existFlag = true;

		do {
			number = number + 1;

			if (number < 10) {
				vno = String.valueOf(number);
				vendor = school + "00" + vno;
			} else if (number < 100) {
				vno = String.valueOf(number);
				vendor = school + "0" + vno;
			} else {
				vno = String.valueOf(number);
				vendor = school + vno;
			}
			int numb = Integer.parseInt(vendor);
			vendor = String.valueOf(numb);

			existFlag = Exist(vendor, school, district);
		} while (existFlag);
		existFlag = true;
		return vendor;
	}

}
