package pams.finance;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Finance frame. Its constructors run execute(), which checks permission, opens the shared
 * statement, makes sure the ledger and vendor indexes exist, then builds the regular or monthly
 * screen.
 */
public class fiFinance extends JFrame implements TableColumnModelListener,
		ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

	JDialog jd = new JDialog();

	JDialog jc = new JDialog();

	PamsUtilities pamsu = new PamsUtilities(this);

	int typeControl;

	boolean sumFlag = false;

	boolean dupFlag = false;

	boolean onFlag;

	boolean clearflag = false;

	private boolean activeAccounts = false; // dont include inactive accounts

											// initially

	String cknoNO;

	JDialog setupDial3;

	String cmd = "Posting Transaction";

	JViewport vpven;

	Container tempCon;

	JPanel myProgNamePanel = new JPanel();

	JPanel myTablePanel = new JPanel();

	JPanel myDetailPanel = new JPanel();

	JPanel myButtonPanel = new JPanel();

	JPanel myAccountPanel = new JPanel();

	JPanel myVendorPanel = new JPanel();

	JPanel myTransPanel = new JPanel();

	JPanel alphaClick1 = new JPanel(new GridLayout(1, 26));

	JScrollPane myTblScroll = new JScrollPane();

	JScrollPane myDetailScroll = new JScrollPane();

	JScrollPane accScroll = new JScrollPane();

	JScrollPane ttypeScroll = new JScrollPane();

	JScrollPane veScroll = new JScrollPane();

	JTable myTable = new JTable();

	JTable myDetail = new JTable();

	JRadioButton activeAccButton = new JRadioButton();

	private TableColumn column;

	JTextField receiptF;

	boolean commentFlag = false;

	String commentType = "blank";

	boolean showSave = false;

	/**
	 * These date fields call getLDate() during field initialization, before any constructor body
	 * or execute() has run.
	 */
	String dateToS = getLDate();

	String dateFromS = getLDate();

	String postdate = getLDate();

	String accountNos;

	String accountDesc;

	boolean flag1;

	boolean flag2;

	boolean flag3;

	boolean flag4;

	boolean flag5;

	boolean flag6;

	boolean flag7;

	boolean flag8;

	boolean flag9;

	boolean flag0;

	String[] fundInfo = new String[40];

	String helpTopic = "helpfiPosting";

	String dateFROM;

	String dateTO;

	String dateFrom;

	String dateTo;

	JComboBox distFromC;

	JComboBox distToC;

	JComboBox scFromC;

	JComboBox scToC;

	JTextField VendorAmountFilterTF;

	JCheckBox checkStuBlockChangeTo = new JCheckBox();

	boolean AdjFlag = true;

	boolean PayFlag = true;

	boolean WithFlag = true;

	boolean DepFlag = true;

	boolean once = false;

	boolean increase = true;

	int fileView = 4;

	String schoolYear;

	private manualReader manualLoader = new manualReader();

	private miscPreferences myPreferences;

	Vector receiptLookupV = new Vector();

	Vector myTblHeadersV = new Vector(1, 1); // Table Headers

	Vector acTblHeadersV = new Vector(1, 1); // Table Headers

	Vector bbTblHeadersV = new Vector(1, 1); // Table Headers

	Vector tpTblHeadersV = new Vector(1, 1); // Table Headers

	Vector closeHeadersV = new Vector(1, 1); // Table Headers

	Vector closeMonHeadersV = new Vector(1, 1); // Table Headers

	Vector yearTblHeadersV = new Vector(1, 1); // Table Headers

	Vector year2TblHeadersV = new Vector(1, 1); // Table Headers

	Vector yearCatHeadersV = new Vector(1, 1); // Main Table Headers

	Vector detailHeadersV = new Vector(1, 1); // Detail Table Headers

	Vector checkHeadersV = new Vector(1, 1); // Check Book Table Headers

	Vector monSumHeadersV = new Vector(1, 1); // monthly Summary Headers

	Vector monSumHeaders2V = new Vector(1, 1); // monthly Summary Headers

	Vector poHeadersV = new Vector(1, 1); // PO Table Headers

	Vector ttHeadersV = new Vector(1, 1); // Headers

	Vector accountHeadersV = new Vector(1, 1); // Headers

	Vector venHeadersV = new Vector(1, 1); // Headers

	Vector transTypeV = new Vector(1, 1); // Headers

	Vector paidHeadersV = new Vector(1, 1); // Headers

	Vector venSumHeadersV = new Vector(1, 1); // Headers

	Vector regHeadersV = new Vector(1, 1); // Regular Headers

	Vector depositHeadersV = new Vector(1, 1); // Deposit Headers

	Vector bankHeadersV = new Vector(1, 1); // Bank Table Headers

	Vector districtVectorV; // simple list of districts

	Vector siteVectorV; // simple list of districts and academic sites

	Vector vendorVectorV; // list of vendors

	Vector fundVectorV; // list of funds

	Vector keyVectorV; // list of keys

	Vector accountVectorV; // list of accounts

	Vector rpvVectorV;

	Vector vendorListV;

	Vector categoryVectorV;

	boolean dupReceiptFlag;

	boolean receiptFlag = true;

	JLabel processLabel;

	JProgressBar pbar = new JProgressBar();

	JDialog processDialog; // progress dialog

	JDialog setupDial;

	JDialog setupDial4;

	JPanel processPanel; // content pane of progress dialog

	JPanel processPanel2; // content pane of progress dialog

	String maxRec;

	String maxRec2;

	miscTableHide myTblModel; // Model for the Main Table Panel

	miscTableHide myDetailModel; // Model for Detail Table Panel

	ResultSet CentralQuery;

	ResultSet tmpRS;

	DataLink dlink = null;

	String schoolNumberS = "";

	String schoolDistrictS = "";

	String securitySchool = "";

	String Permit = "";

	TableModel model;

	String currentName;

	String dateOut;

	String phon;

	String faxp;

	String reqNum = "";

	String poNum = "0";

	String voucherNum = "0";

	String paydate;

	String refno;

	String vevenno;

	int position;

	int position2;

	int screenHeight;

	int screenWidth;

	final JTextField fundField[] = new JTextField[41];

	final JLabel balField[] = new JLabel[10];

	Master master;

	private String login = "";

	private String userID = "";

	fiTableSorter tableSorter;

	public boolean editable = false;

	JDialog setupDial2;

	String newpostdate;

	String newdistrict;

	String newschool;

	JPanel alpha = new JPanel();

	String receiptNum = "";

	String fiscalStart = "";

	String[] description = new String[10];

	int menuSelect = 1;

	private boolean dateCheck = false;

	boolean first;

	boolean quitFlag;

	boolean catchflag = false;

	private boolean DEBUG = true;

	private boolean ALLOW_COLUMN_SELECTION = true;

	private boolean ALLOW_ROW_SELECTION = true;

	boolean julyflag = true;

	String transferName="";

	String monthS = "";

	Color greenColor = new Color(204, 255, 204);

	Color yellowColor = new Color(250, 251, 206);

	Color panelbg = new Color(102, 153, 153);

	Color pinkColor = new Color(254, 82, 212);

	Color blueColor = new Color(204, 255, 255);

	Color white = new Color(255, 255, 255);

	Color black = new Color(0, 0, 0);

	Color brightGreen = new Color(0, 204, 51);

	Color printColor = new Color(80, 47, 180);

	String EndDate;

	String closeOutDate;

	boolean existFlag;

	boolean postFlag;

	boolean fundFlag = false;

	boolean disposeflag;

	Object vendorNumber = "";

	String accountNumber = "";

	String glvendRefNo = "0";

	String glvendorNo = "0";

	/**
	 * Starts at the date getLDate() returns when the frame is created.
	 */
	String payDATE = getLDate();

	String DistrictNo;

	String glvendorNumber;

	String SchoolNo;

	String nofundorg;

	String buffer = "";

	int bufferSize = 0;

	int point = 0;

	String miscven;

	String miscadd;

	String misccity;

	String miscstate;

	String misczip;

	showDialog myDialog;

	JDialog setupDial1;

	Statement stmt;

	// Transaction types

	String[] trans = { "08 Student Accounts Receivable",
			"09 State Accounts Receivable",
			"10 Write Computer Check",
			"11 Manual Written Check",
			"12 Miscellaneous Check",
			"13 Debit Card", "15 Automatic Entry",
			"20 Adjustment Negative",
			"21 Adjustment positive",
			"22 Misc Adj Negative",
			"23 Misc Adj Positive",
			"30 Deposit Checks",
			"31 Deposit Cash Bills",
			"32 Deposit Cash Coins",
			"34 Misc/Stu Deposits",
			"40  Interest Income",
			"50 Transfer Funds",
			"51 Misc Trans Fund",
			"99 Voided Check" };

	/**
	 * Two-digit, zero-padded month codes. Index 0 is January.
	 */
	String[] month = { "01", "02", "03", "04", "05", "06", "07", "08", "09",
			"10", "11", "12" };

	String DistTO = "00";

	String DistFROM = "00";

	String scTO = "";

	String scFROM = "";

	String accTO;

	String accFROM;

	String catFROM;

	String catTO;

	String DistrictTo;

	String DistrictFrom;

	String SchoolTo;

	String SchoolFrom;

	String yr;

	String vendTO;

	String vendFROM;

	String VendorAmount;

	boolean onlySuppB = false;

	boolean includeMiscVendors = false;

	int pet;

	JTextField posting;

	JTextField rvpShow;

	JTextField keyShow;

	JTextField fundShow;

	Object value = "";

	Object number = "";

	String glaccount = "";

	String zipS;

	String zip4;

	String ext;

	String area;

	String areaf;

	double curBalI;

	double creditI;

	JTable accTable;

	JTable venTable;

	JTable ttypeTable;

	int colu;

	int row;

	int count;

	String mainTextS = "Vendor Information Table  ";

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

	int elementSort = 0;

	int maxRow = 0;

	int alter = 0;

	int colu2 = 5;

	int row2 = 0;

	Frame thisFrame;

	Container thisPane;

	ResultSet check;

	boolean result;

	boolean hasKP = false;

	boolean isMonthly = false;

	boolean commentMemo = true;

	/**
	 * This form leaves isMonthly false, so execute() builds the regular screen.
	 */
	public fiFinance(Master m) {

		master = m;

		execute();

	}

	/**
	 * isMonthly is assigned before execute() because execute() reads it to choose jbInitMonth()
	 * over jbInit().
	 */
	public fiFinance(Master m, boolean monthly) {
		
		isMonthly = monthly;
		
		master = m;

		execute();
		
	}
	

	/**
	 * Always returns false, whatever the DEBUG field holds.
	 */
	private boolean GetDebug() {

		return false;

	}

	private void execute() {

		thisFrame = this;

		thisPane = this.getContentPane();

		GetCurrYear gcy = new GetCurrYear();
		
		String testYear = gcy.getDate();
		
		// Builds 07/01 of the fiscal year from the first two characters of gcy.getDate(), e.g.
		// "24..." gives "07/01/2024". A date string shorter than two characters throws here,
		// before any permission check.
		fiscalStart = "07/01/20" + testYear.substring(0, 2);

		dlink = new DataLink(master);

		secadd thisAdd = new secadd(master, "Finance", "Financial System");

		Permit = thisAdd.passType;

		// Only "Y", in any case, sets hasKP. Any other value, including empty, leaves it false.
		if(master.pk.equalsIgnoreCase("Y")){
			hasKP = true;
		}
		
		System.out.println("hasKP = " + hasKP);
		
		login = thisAdd.login;

		// schoolNumberS and securitySchool start out equal. securitySchool keeps the login school
		// even if schoolNumberS is changed later.
		schoolNumberS = thisAdd.schoolNumberS;

		securitySchool = thisAdd.schoolNumberS;

		schoolDistrictS = thisAdd.schoolDistrictS;

		// The school filter's starting point defaults to the logged-in user's school.
		scFROM = thisAdd.schoolNumberS;

		userID = thisAdd.userID;

		// Only district "060" runs this extra lookup. Any matching row overrides the secadd
		// permission with "NA". If the query fails, the error is printed and the secadd permission
		// stands.
		if (schoolDistrictS.equals("060")) {
			
			// these staff members are denied access to the finance system

			String sql = "select pessn from personalinfo where " +
			"pestaffid = '" + String.valueOf(userID).replace("'", "''") + "' and " +
			"(pessn = '000000001' or pessn = '000000002')";
			
			try {
				
				ResultSet ssnRs = dlink.executeQuery(sql,false);
				
				if (ssnRs.first()) 
					Permit = "NA";
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	


		// A denied user gets only a message dialog. The return skips the connection, the index
		// creation and the UI build, so the frame is never laid out. Closing the dialog runs
		// closeProcedure() and disposes this frame, not just the dialog.
		if (Permit.equals("NA")) {

			JDialog messWindow = new JDialog();

			Container tempCon = messWindow.getContentPane();

			tempCon.setLayout(new GridLayout(1, 1));

			tempCon.setBackground(panelbg);

			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);

			tempCon.add(WarningMessage);

			messWindow.addWindowListener(new WindowAdapter() {

				public void windowClosing(WindowEvent we) {

					closeProcedure();

					dispose();

				}

			});

			messWindow.setBounds(150, 250, 500, 50);

			messWindow.setVisible(true);

			return;

		}

		// Auto-commit is on, so each statement run through stmt commits by itself. If
		// getConnection throws, stmt stays null.
		try {

			Connection konn = PAMSFrame.getConnection();

			konn.setAutoCommit(true);

			stmt = konn.createStatement();

		}

		catch (SQLException e1) {

			SQLException ex = e1;
			
			// Walks the whole chained SQLException list so every linked cause is printed, not just
			// the first.
			while (ex != null) {
				
				final String message3 = "SQL Exception: " + ex.getMessage();
				
				ex = ex.getNextException();
				
				System.out.println(message3);
				
			}
			
		}

		// All four statements share one try, so the first one that fails skips every one after it.
		try {

			dlink.execute(
					"create index vevenno_index on vendor (vevenno, veschool, vedistrict)",false);
			dlink
					.execute(
							"create index glckno_index on gledger (glckno, glttype, glschool, gldistrict)",false);
			dlink
					.execute(
							"create index glaccount_index on gledger (glaccount, glttype, glschool, gldistrict)",false);
			dlink
					.execute(
							"create index glpostdate_index on gledger (glpostdate, glschool, gldistrict)",false);

		} catch (SQLException ex) {

			// index creation fails when the indexes already exist
			System.out.println("Already has indexes");

		}
		
		// isMonthly picks which screen gets built. It must already be set when execute() runs. A
		// failure in either init is only printed, and the frame is left as far as it got.
		try {
			
			if (isMonthly) {
				jbInitMonth();
			} else {
				jbInit();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	// end execute

}
