package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;

public class fiFinance extends JFrame implements TableColumnModelListener,
		ListSelectionListener, MouseListener, TableModelListener, KeyListener,
		Printable {

	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myButtonPanel = new JPanel();

	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();

	String[] fundInfo = new String[40];

	String helpTopic ="helpfiPosting";
	String dateFROM, dateTO; // dates entered by user for date range
	int fileView = 4;
	Vector myTblHeadersV = new Vector(1, 1); // for initial table view
	Vector acTblHeadersV = new Vector(1, 1); // for account view
	Vector bbTblHeadersV = new Vector(1, 1); // for begin bal. view
	Vector tpTblHeadersV = new Vector(1, 1); // for transaction processing
	Vector closeHeadersV = new Vector(1, 1); // for close out table
	Vector closeMonHeadersV = new Vector(1, 1); // for monthly close out
	Vector yearTblHeadersV = new Vector(1, 1);
	Vector year2TblHeadersV = new Vector(1, 1);// for monthly summary
	Vector yearCatHeadersV = new Vector(1, 1);// for monthly category summary
	Vector detailHeadersV = new Vector(1, 1);
	Vector checkHeadersV = new Vector(1, 1);// for check table
	Vector monSumHeadersV = new Vector(1, 1);// monthly summary, calendar year order
	Vector monSumHeaders2V = new Vector(1, 1);// monthly summary, fiscal year order
	Vector poHeadersV = new Vector(1, 1);
	Vector ttHeadersV = new Vector(1, 1);
	Vector accountHeadersV = new Vector(1, 1);
	Vector venHeadersV = new Vector(1, 1);
	Vector transTypeV = new Vector(1, 1); // list of available transaction
	// types.
	Vector paidHeadersV = new Vector(1, 1); // headers for paid check
	Vector venSumHeadersV = new Vector(1, 1);
	Vector regHeadersV = new Vector(1, 1);
	Vector depositHeadersV = new Vector(1,1);
	Vector bankHeadersV = new Vector(1,1);

	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;

	DataLink dlink = null;

	String currentName;
	String dateOut;
	int screenHeight;
	int screenWidth;

	public boolean editable = false; // flag for displaying special columns
										// entry

	String[] description = new String[10];
	int menuSelect = 1;

	Color yellowColor = new Color(250, 251, 206);

	Color panelbg = new Color(102, 153, 153);

	String closeOutDate;
	String DistrictTo;
	String DistrictFrom;
	String SchoolTo;
	String SchoolFrom;
	String mainTextS = "Vendor Information Table  ";

	private int days(String paydate) {
		// number of days between the pay date and today
		String currdate = parseDate(getLDate());
		System.out.println("PAYDATE " + paydate + "CURRDATE" + currdate);

		StringTokenizer paydateTokens = new StringTokenizer(paydate, "-");
		int month = Integer.parseInt(paydateTokens.nextToken());
		int day = Integer.parseInt(paydateTokens.nextToken());
		int year = Integer.parseInt(paydateTokens.nextToken());

		StringTokenizer currdateTokens = new StringTokenizer(currdate, "-");
		int year2 = Integer.parseInt(currdateTokens.nextToken());
		int month2 = Integer.parseInt(currdateTokens.nextToken());
		int day2 = Integer.parseInt(currdateTokens.nextToken());
		GregorianCalendar start = new GregorianCalendar(year, month - 1, day);
		GregorianCalendar end = new GregorianCalendar(year2, month2 - 1, day2);
		if (start.after(end)) {
			GregorianCalendar hold = start;
			start = end;
			end = hold;
		}
		int days = 0;

		Calendar stC = new GregorianCalendar(start.get(Calendar.YEAR), start
				.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
		while (true) {
			stC.get(Calendar.DAY_OF_WEEK);
			if (stC.equals(end) || stC.after(end)) {
				break;
			}
			stC.add(Calendar.DAY_OF_MONTH, 1);
			days++;
		}

		return days;
	}

	private void jbInit() throws Exception {

		setupDisplay();
		showSetupDialog();

		currentName = getSite();

		setTitle("Funds Management System       Site: " + currentName
				+ "    Date: " + dateOut + "   Ver:" + Version());

		/* Close the application when the window is closed */
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {


				closeProcedure();
				dispose();
			}
		});

	}

	private void jbInitMonth() throws Exception {

		setupDisplay();
		mtd_setup();
		currentName = getSite();

		setTitle("Funds Management System       Site: " + currentName
				+ "    Date: " + dateOut + "   Ver:" + Version());

		/* Close the application when the window is closed */
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {

				closeProcedure();
				dispose();
			}
		});

	}

	private void setupDisplay() throws Exception {

		// Create and show GUI

		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		setSize(screenWidth, screenHeight);

		getContentPane().setBackground(panelbg);

		/* Build Table header names and add it to vector */
		for (int k = 0; k < 40; k++)
			fundInfo[k] = "";

		for (int r = 0; r < 10; r++)
			description[r] = "";

		String[] headers = { "D", "Dist", "Site", "Vendor No.", "Name",
				"Address1", "Address2", "City", "ST", "Zip", "Phone", "Fax",
				"Supplier No.", "1099 Req.", "TermCode", "Credit Limit",
				"CurrBal", "Class", "Misc", "Misc2", "S" };

		for (int i = 0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
		}

		String[] headers2 = { "D", "Dist", "Site", "Tr", "Account", "Cat",
				"Dept", "Acc Description", "PostDate", "S", "SubNo", "SubName",
				"SubNo2", "SubName2", "SubNo3", "SubName3", "Recnum" };

		for (int i = 0; i < headers2.length; i++) {
			acTblHeadersV.addElement(headers2[i]);
		}

		String[] beginHeaders = { "D", "Dist", "Site", "Tr", "Account", "M",
				"Cat", "Dept", "BegBal", "Budget", "Postdate", "Age", "SubNo",
				"SubName", "SubNo2", "SubName2", "SubNo3", "SubName3", "S" };

		for (int i = 0; i < beginHeaders.length; i++) {
			bbTblHeadersV.addElement(beginHeaders[i]);
		}

		String[] postingHeaders = { "D", "Key", "Tr", "M", "Vend No.",
				"Vend Ref.", "Ck No.", "PayDate", "Fund", "Amount", "Cat",
				"Div", "Po", "RPV", "Comment", "S", "Rec" };

		for (int i = 0; i < postingHeaders.length; i++) {
			tpTblHeadersV.addElement(postingHeaders[i]);
		}

		String[] monthlyHeaders = { "Vendor", "Account", "Desc", "Date",
				"Vouch/Rec", "Ckno", "BegBal", "Rev Adj", "Revenue", "Exp Adj",
				"Expenses", "Total", "End Bal" };

		for (int i = 0; i < monthlyHeaders.length; i++) {
			yearTblHeadersV.addElement(monthlyHeaders[i]);
		}

		String[] hold2 = { "Account", "Desc", "Beg Balance", "Zero Out" };

		for (int i = 0; i < hold2.length; i++) {
			closeHeadersV.addElement(hold2[i]);
		}

		String[] hold3 = { "Dist", "Site", "Year", "M", "End Date", "Int",
				"User", "Action Date" };

		for (int i = 0; i < hold3.length; i++) {
			closeMonHeadersV.addElement(hold3[i]);
		}

		String[] monthlyHeader2 = { "Vendor", "Account", "Desc", "Cat", "Date",
				"Vouch/Rec", "Ckno", "BegBal", "Rev Adj", "Revenue", "Exp Adj",
				"Expenses", "Total", "End Bal" };

		for (int i = 0; i < monthlyHeader2.length; i++) {
			yearCatHeadersV.addElement(monthlyHeader2[i]);
		}

		String[] monthlyHeader = { "Account", "Desc", "BegBal", "Rev Adj",
				"Revenue", "Exp Adj", "Expenses", "Total", "End Bal" };

		for (int i = 0; i < monthlyHeader.length; i++) {
			year2TblHeadersV.addElement(monthlyHeader[i]);
		}

		String[] aHeaders = { "TT", "Check Number", "PayDate", "Vendor Name",
				"Amount", "Ven No.", "Ref No.", "TT", "Comm", "Rec" };

		for (int i = 0; i < aHeaders.length; i++) {
			checkHeadersV.addElement(aHeaders[i]);
		}

		String[] sumHeaders = { "Account", "Desc", "Beg. Balance", "January",
				"February", "March", "April", "May", "June", "July", "August",
				"September", "October", "November", "December", "End Balance" };

		for (int i = 0; i < sumHeaders.length; i++) {
			monSumHeadersV.addElement(sumHeaders[i]);
		}

		String[] sumHeaders2 = { "Account", "Desc", "Beg. Balance", "July",
				"August", "September", "October", "November", "December",
				"January", "February", "March", "April", "May", "June",
				"End Balance" };

		for (int i = 0; i < sumHeaders2.length; i++) {
			monSumHeaders2V.addElement(sumHeaders2[i]);
		}

		String[] Headers = { "D", "PayDate", "Vendor No.", "Ref No.",
				"Account No.", "Acc Name", "Check No.", "Amount", "S", "I",
				"Rec" };

		for (int i = 0; i < Headers.length; i++) {
			detailHeadersV.addElement(Headers[i]);
		}

		String[] reg = { "Check No.", "Amount", "Account No.", "PayDate",
				"Vendor", "PO No.", "Ref No.", "Acc Name" };
		for (int i = 0; i < reg.length; i++) {
			regHeadersV.addElement(reg[i]);
		}

		String[] paid = { "Vendor", "Account No.", "Acc Name", "PayDate",
				"Ref No.", "Check No.", "PO No.", "Amount" };
		for (int i = 0; i < paid.length; i++) {
			paidHeadersV.addElement(paid[i]);
		}

		String[] sum = { "Sch", "Number", "Name", "Sum", "Address", "Address2",
				"City", "State", "Zip", "Supplier #", "1099 Req." };

		for (int i = 0; i < sum.length; i++) {
			venSumHeadersV.addElement(sum[i]);
		}

		String[] deposit = { "P", "PayDate", "Vendor", "Comments",
				"Check No.", "Receipt", "Amount", "Account No.", "Acc Name",
				"Cat", "PO", "Vend Ref", "S", "Rec" };

		for (int i = 0; i < deposit.length; i++) {
			depositHeadersV.addElement(deposit[i]);
		}

		String[] bank = { "M", "TT", "Check No.", "PayDate", "Vendor Name",
				"Deposits", "Payment", "Adjustments", "Withdraw",
				"Cash Needed", "Cash", "Ref", "S", "Rec", "Sent Date",
				"Receipt" };

		for (int i = 0; i < bank.length; i++) {
			bankHeadersV.addElement(bank[i]);
		}

		String[] Headers2 = { "PayDate", "Vendor No.", "Ref No.",
				"Account No.", "Acc Name", "PO No.", "Check No.", "Amount" };

		for (int i = 0; i < Headers2.length; i++) {
			poHeadersV.addElement(Headers2[i]);
		}

		String[] ttHead = { "S", "No", "Desc" };

		for (int i = 0; i < ttHead.length; i++) {
			ttHeadersV.addElement(ttHead[i]);
		}

		String[] transtype = { "08", "Student Accounts Receivable", "09",
				"State Accounts Receivable", "10", "Write Computer Check",
				"11", "Manual Written Check", "12", "Miscellanous Check", "13",
				"Debit Card", "15", "Automatic Entry", "20",
				"Adjustment Negative", "21", "Adjustment positive", "22",
				"Misc Adj Negative", "23", "Misc Adj Positive", "30",
				"Deposit Checks", "31", "Deposit Cash Bills", "32",
				"Deposit Cash Coins", "34", "Misc/Stu Deposits", "40",
				"Interest Income", "50", "Transfer Funds", "51",
				"Misc Trans Fund", "99", "Voided Check" };

		transTypeV = createTransList(transtype); // create vector of journal
		// types

		String[] accHeaders = { "S", "Account Name", "No" };

		for (int i = 0; i < accHeaders.length; i++) {
			accountHeadersV.addElement(accHeaders[i]);
		}

		String[] venHeaders = { "S", "Vendor Name", "No" };

		for (int i = 0; i < venHeaders.length; i++) {
			venHeadersV.addElement(venHeaders[i]);
		}

		closeOutDate = findLastCloseOutDate();
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myTablePanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		setButtons();
		MenuBarD();

		// Station/Date and check names panel colors
		myTablePanel.setBackground(panelbg);
		myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		JLabel nameL = new JLabel(mainTextS, JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);

		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		fileView = 4;
		createBlankTable(fileView);
		dateOut = getLDate();
		setVisible(true);
		menuSelect = 4;
	}

	private String getBalance(String accountNo) {
		String FiscalDate = "";
		try {
			boolean DBFormat = true;
			SimpleDateFormat sdf = new SimpleDateFormat();
			if (dateFROM.contains("-")) {
				sdf.applyPattern("yyyy-MM-dd");
			} else if (dateFROM.contains("/")) {
				DBFormat = false;
				sdf.applyPattern("MM/dd/yyyy");
			}

			Date tempDate = sdf.parse(dateFROM);
			GregorianCalendar TestCal = new GregorianCalendar();
			TestCal.setTime(tempDate);
			int Month = TestCal.get(Calendar.MONTH);
			int Year = TestCal.get(Calendar.YEAR);
			System.out.println(" year: " + Year + " month: " + Month);
			// fiscal year starts on July 1
			if (Month < Calendar.JULY)
				Year--;

			if (DBFormat)
				FiscalDate = Year + "-07-01";
			else
				FiscalDate = "07/01/" + Year;
		} catch (Exception e) {
			FiscalDate = dateFROM;
			e.printStackTrace();
		}
		String sql = "select glentamt from gledger where glaccount ='"
				+ accountNo + "' and glttype = '01' " + "and glpostdate >= '"
				+ FiscalDate + "' and glpostdate <= '" + dateTO + "' "
				+ "and (gldistrict >= '" + DistrictFrom
				+ "' and gldistrict <= '" + DistrictTo + "') "
				+ "and (glschool >= '" + SchoolFrom + "' and glschool <= '"
				+ SchoolTo + "') ";

		sql = "select glentamt, glfundbal from gledger where glfundno='"
				+ accountNo + "' and " + "glpaydate >= '" + FiscalDate
				+ "' and glpaydate <= '" + dateTO + "' and " + "glschool >= '"
				+ SchoolFrom + "' and glschool <= '" + SchoolTo + "'";

		double balance = 0;
		double StartingBalance = 0;

		try {
			System.out.println("getBalance() query: " + sql);
			ResultSet rs = dlink.executeQuery(sql, false);
			 
			if ((rs != null) && rs.first()) {
				rs.beforeFirst();
				while ((rs.next()) == true) {
					balance += rs.getDouble("glentamt");
					balance += rs.getDouble("glfundbal");
				}
			}
			 

		} catch (Exception e) {
			e.printStackTrace();
		}

		DecimalFormat df = new DecimalFormat("##########.##");
		return df.format(balance);

	}

	private void mtd_setup() {

		editable = false;

		helpTopic = "helpfiMonth";

		JLabel nameL = new JLabel("  MTD Revenue/Expense Summary  ",
				JLabel.LEADING);

		nameL.setForeground(Color.red);
		myProgNamePanel.removeAll();
		myProgNamePanel.add(nameL);
		createBlankTable(5);
		fileView = 6;
		menuSelect = 6;
		try {
			redBox2(2); // setup box
		} catch (Exception ioe) {
			System.out.println("Setup box did not save");
			Report(5, "0");
		}
	}

	private void showProcessingMsg() {

		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = getSize();
		processDialog.setLocation((frmSize.width - 300) / 2,
				(frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);
		processPanel2.add(processLabel);

		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}

}
