package pams.finance;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.Master;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {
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
    private TableColumn column;

    // User input fields
    JTextField receiptF;
    String dateToS = getLDate();
    String dateFromS = getLDate();
    String postdate = getLDate();
    String accountNos;
    String accountDesc;
    String helpTopic = "helpfiPosting";
    String dateFROM;
    String dateTO;
    String dateFrom;
    String dateTo;

    JComboBox distFromC;
    JComboBox distToC;
    JComboBox scFromC;
    JComboBox scToC;
    String schoolYear;
    private manualReader manualLoader = new manualReader();

    // Vector tables
    Vector myTblHeadersV = new Vector(1, 1);
    Vector acTblHeadersV = new Vector(1, 1);
    Vector bbTblHeadersV = new Vector(1, 1);
    Vector tpTblHeadersV = new Vector(1, 1);
    Vector closeHeadersV = new Vector(1, 1);
    Vector closeMonHeadersV = new Vector(1, 1);
    Vector yearTblHeadersV = new Vector(1, 1);
    Vector year2TblHeadersV = new Vector(1, 1);
    Vector yearCatHeadersV = new Vector(1, 1);
    Vector detailHeadersV = new Vector(1, 1);
    Vector checkHeadersV = new Vector(1, 1);
    Vector monSumHeadersV = new Vector(1, 1);
    Vector monSumHeaders2V = new Vector(1, 1);
    Vector poHeadersV = new Vector(1, 1);
    Vector ttHeadersV = new Vector(1, 1);
    Vector accountHeadersV = new Vector(1, 1);
    Vector venHeadersV = new Vector(1, 1);
    Vector transTypeV = new Vector(1, 1);
    Vector paidHeadersV = new Vector(1, 1);
    Vector regHeadersV = new Vector(1, 1);
    Vector depositHeadersV = new Vector(1, 1);
    Vector bankHeadersV = new Vector(1, 1);

    Vector districtVectorV;
    Vector siteVectorV;
    Vector vendorVectorV;
    Vector fundVectorV;
    Vector keyVectorV;

    // Process panel stuff
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JDialog setupDial;
    JDialog setupDial4;
    JPanel processPanel;
    JPanel processPanel2;
    String maxRec;
    String maxRec2;
    miscTableHide myTblModel;
    miscTableHide myDetailModel;
    ResultSet CentralQuery;
    ResultSet tmpRS;

    // Used in regards to the current Variables
    String schoolNumberS = "";
    String schoolDistrictS = "";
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
    Master master;
    fiTableSorter tableSorter;
    JDialog setupDial2;
    String newpostdate;
    String newdistrict;
    String newschool;
    JPanel alpha = new JPanel();
    String receiptNum = "";
    String fiscalStart = "";
    String transferName = "";
    String monthS = "";

    // Colors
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

    // Data members for detail tables
    Object vendorNumber = "";
    String accountNumber = "";
    String glvendorNo = "0";
    String payDATE = getLDate();
    String DistrictNo;
    String glvendorNumber;
    String SchoolNo;
    String nofundorg;
    String buffer = "";
    String miscven;
    String miscadd;
    String misccity;
    String miscstate;
    String misczip;
    showDialog myDialog;
    Statement stmt;

    // Close out process
    String DistTO = "00";
    String DistFROM = "00";
    String scTO = "";
    String accTO;
   
    public void closeProcedure(){
    	cknoNO = null;
    	setupDial3 = null;
    	cmd = null;
    	vpven = null;
    	tempCon = null;
    	myProgNamePanel = null;
    	myTablePanel = null;
    	myDetailPanel = null;
    	myButtonPanel = null;
    	myAccountPanel = null;
    	myVendorPanel = null;
    	myTransPanel = null;
    	alphaClick1 = null;
    	myTblScroll = null;
    	myTable = null;
    	myDetailScroll = null;
    	accScroll = null;
    	ttypeScroll = null;
    	veScroll = null;
    	myDetail = null;
    	column = null;
    	receiptF = null;
    	dateToS = null;
    	dateFromS = null;
    	postdate = null;
    	accountNos = null;
    	accountDesc = null;
    	monSumHeadersV= null;
    	helpTopic = null;
    	dateFROM = null;
    	dateTO = null;
    	dateFrom = null;
    	dateTo = null;
    	distFromC = null;
    	distToC = null;
    	scFromC = null;
    	scToC = null;
    	schoolYear = null;
    	manualLoader = null;
    	myTblHeadersV = null;
    	acTblHeadersV = null;
    	bbTblHeadersV = null;
    	tpTblHeadersV = null;
    	closeHeadersV = null;
    	closeMonHeadersV = null;
    	yearTblHeadersV = null;
    	year2TblHeadersV = null;
    	yearCatHeadersV = null;
    	detailHeadersV = null;
    	checkHeadersV = null;
    	monSumHeaders2V = null;
    	poHeadersV = null;
    	ttHeadersV = null;
    	accountHeadersV = null;
    	venHeadersV = null;
    	transTypeV = null;
    	paidHeadersV = null;
    	regHeadersV = null;
    	depositHeadersV = null;
    	bankHeadersV = null;
    	districtVectorV = null;
    	siteVectorV = null;
    	vendorVectorV = null;
    	fundVectorV = null;
    	keyVectorV = null;
    	processLabel = null;
    	pbar = null;
    	processDialog = null;
    	setupDial = null;
    	setupDial4 = null;
    	processPanel = null;
    	processPanel2 = null;
    	maxRec = null;
    	maxRec2 = null;
    	myTblModel = null;
    	myDetailModel = null;
    	CentralQuery = null;
    	tmpRS = null;
    	schoolNumberS = null;
    	schoolDistrictS = null;
    	Permit = null;
    	model = null;
    	currentName = null;
    	dateOut = null;
    	phon = null;
    	faxp = null;
    	reqNum = null;
    	poNum = null;
    	voucherNum = null;
    	paydate = null;
    	refno = null;
    	vevenno = null;
    	master = null;
    	tableSorter = null;
    	setupDial2 = null;
    	newpostdate = null;
    	newdistrict = null;
    	newschool = null;
    	alpha = null;
    	receiptNum = null;
    	fiscalStart = null;
    	transferName = null;
    	monthS = null;
    	greenColor = null;
    	blueColor = null;
    	yellowColor = null;
    	panelbg = null;
    	pinkColor = null;
    	white = null;
    	black = null;
    	brightGreen = null;
    	printColor = null;
    	EndDate = null;
    	closeOutDate = null;
    	vendorNumber = null;
    	accountNumber = null;
    	glvendorNo = null;
    	payDATE = null;
    	DistrictNo = null;
    	glvendorNumber = null;
    	SchoolNo = null;
    	nofundorg = null;
    	buffer = null;
    	miscven = null;
    	miscadd = null;
    	misccity = null;
    	miscstate = null;
    	misczip = null;
    	myDialog = null;
    	stmt = null;
    	DistTO = null;
    	DistFROM = null;
    	scTO = null;
    	scFROM = null;
    	accTO = null;
    	accFROM = null;
    	catFROM = null;
    	catTO = null;
    	DistrictTo = null;
    	DistrictFrom = null;
    	SchoolTo = null;
    	SchoolFrom = null;
    	yr = null;
    	vendTO = null;
    	vendFROM = null;
    	posting = null;
    	rvpShow = null;
    	keyShow = null;
    	fundShow = null;
    	value = null;
    	number = null;
    	glaccount = null;
    	zipS = null;
    	zip4 = null;
    	ext = null;
    	area = null;
    	areaf = null;
    	accTable = null;
    	venTable = null;
    	ttypeTable = null;
    	mainTextS = null;
    	vendorMenu = null;
    	monthlyMenu = null;
    	yearlyMenu = null;
    	beginMenu = null;
    	miscMenu = null;
    	postMenu = null;
    	helpMenu = null;
    	checkMenu = null;
    	bankMenu = null;
    	depMenu = null;
    	helpB = null;
    	printB = null;
    	setupB = null;
    	quitB = null;
    	termsB = null;
    	thisFrame = null;
    	thisPane = null;
    }
    
    /*==========================Util Methods==========================*/


    public void closeProcess(String year) {
        // year is the fiscal year to close out
        int fisYear = Integer.parseInt(year);

        String startDate = "";
        String endDate = "";

        if (julyflag) { // fiscal year starts in July, otherwise in January
            startDate = fisYear + "-07-01";
            endDate = (fisYear + 1) + "-06-30";
        } else {
            startDate = fisYear + "-01-01";
            endDate = fisYear + "-12-31";
        }


        // Building query district section 
        String districtSection = "";


        if (DistrictFrom.equals(DistrictTo)) {
            districtSection = "gldistrict = '" + DistrictFrom + "' ";

        } else {
            districtSection = "(gldistrict >= '" + DistrictFrom + "' AND gldistrict <= '" + DistrictTo + "') ";
        }

        // Schools
        String schoolSection = "";
        if (SchoolFrom.equals(SchoolTo)) {
            schoolSection = "AND glschool = '" + SchoolFrom + "' ";
        } else {
            schoolSection = "AND (glschool >= '" + SchoolFrom + "' AND glschool <= '" + SchoolTo + "') ";
        }


        // Transaction types
        String TTypeSection = "AND (glttype is not null and glttype != '') ";

        String queryS = "SELECT glaccount, sum(glfundbal) FROM gledger " +
                "WHERE " + districtSection + schoolSection +
                "AND (glpaydate >= '" + startDate + "' AND glpaydate <= '" + endDate + "') " +
                TTypeSection +
                "GROUP BY glaccount ORDER BY glaccount";

        alter = 0;

        System.out.println(queryS);

        try {

            tmpRS = dlink.executeQuery(queryS, false);
        } catch (Exception ex) {
            System.out.println(queryS);
        }

        Vector yearReportV2 = createCloseList(endDate, startDate, tmpRS);

        if (yearReportV2.isEmpty()) {
            createBlankTable(20);
        } else {
            try {
                createClose(yearReportV2);
                instructions();
                submitButton(startDate, endDate);
            } catch (Exception ioa) {
            }

        }

    }
    //END -- closeProcess


    public void closeProcessMonth(String fiscal) {

        String query = "SELECT * FROM closeout " +
                "WHERE ctfiscal = '" + fiscal + "' " +
                "ORDER BY ctlastdate DESC";

        try {
            tmpRS = dlink.executeQuery(query, false);
        } catch (Exception ex) {
            System.out.println(query);
        }

        Vector month = createMonthCloseList(tmpRS);
        closeOutDate = findLastCloseOutDate();

        if (month.isEmpty()) {
            createBlankTable(21);
        } else {

            createMonClose(month);
        }

    }

    @Override
    public void columnAdded(TableColumnModelEvent e) {
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
    }

    @Override
    public void columnMoved(TableColumnModelEvent e) {
    }

    @Override
    public void columnRemoved(TableColumnModelEvent e) {
    }

    @Override
    public void columnSelectionChanged(ListSelectionEvent e) {
    }


    private String CheckData(String bvalue) {
        if (bvalue != null) {
            bvalue = bvalue.trim();
        } else {
            bvalue = "";
        }

        boolean continuel = false;
        String new_bvalue = bvalue;


        // if there is a single quote then add a way around for it.
        if (bvalue.indexOf("'") >= 0) {
            continuel = true;
        }

        while (continuel == true) {
            continuel = false;

            new_bvalue = bvalue.replace('\'', '`');
            bvalue = new_bvalue;

            if (new_bvalue.indexOf("'") >= 0) {
                continuel = true;
            }

        }


        System.out.println("new bvalue = " + bvalue);

        StringBuffer returnValue = new StringBuffer("");

        for (int k = 0; k < bvalue.length(); k++) {

            String temp = bvalue.substring(k, k + 1);

            if (temp.equals("'")) {
                returnValue.append("`");
            } else {
                returnValue.append(temp);
            }

        }

        return (returnValue.toString());

    }


    public void createKeyDataList(ResultSet stusRS) {

        try {

            if (stusRS == null) {
                return;
            }

            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createKeyDataList', exception convertFirstEx is:  " + convertFirstEx);
                return;
            }

            if (stusRS.first()) {

                newdistrict = stusRS.getString("gldistrict");

                if (newdistrict == null) {
                    newdistrict = "";
                }

                newdistrict = newdistrict.trim();


                newschool = stusRS.getString("glschool");
                if (newschool == null) {
                    newschool = "";
                }

                newschool = newschool.trim();


                newpostdate = stusRS.getString("glpaydate");

                if (newpostdate == null) {
                    newpostdate = "";
                } else {

                    // expecting the incoming string to be YYYY-MM-DD
                    StringTokenizer str = new StringTokenizer(newpostdate, "-");
                    String y = str.nextToken();
                    y = y.trim();
                    String m = str.nextToken();
                    m = m.trim();
                    String d = str.nextToken();
                    d = d.trim();
                    // cut off the time in case it comes in as YYYY-MM-DD 00:00:00
                    StringTokenizer str2 = new StringTokenizer(d, " ");
                    d = str2.nextToken();
                    d = d.trim();

                    newpostdate = m + "-" + d + "-" + y;

                }


            }

        } catch (Exception convertRSEx) {

            System.out.println("Error 345: in 'createKeyDataList', exception convertRSEx is:  " + convertRSEx);

            myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx, true);
        }

    }
    //END -- createKeyDataList



    public void createNewRecords(String startDate, String endDate) {

        String yearS = endDate.substring(0, 4);
        String yearEnd = endDate.substring(0, 4);
        if (julyflag) {
            yearS += "-07-01";
        } else {
            int yearI = Integer.parseInt(yearS) + 1;

            yearS = String.valueOf(yearI) + "-01-01";
        }

        try {

            yearEnd = String.valueOf(Integer.parseInt(yearEnd) + 1) + "-" + endDate.substring(5);
            String removeSQL = "DELETE FROM gledger WHERE " +
                    "glttype IN ('00','01') AND " +
                    "glpostdate >= '" + yearS + "' AND " +
                    "glpostdate <= '" + yearEnd + "' AND " +
                    "gldistrict = '" + DistFROM + "' AND  " +
                    "(glschool IN ('" + scFROM + "','700',' ','') OR  " +
                    "glschool IS null)";

            dlink.executeUpdate(removeSQL, false);

            System.out.println("Deleting double records:" + removeSQL);

        } catch (Exception e) {

            e.printStackTrace();

        }



        double totalZ = 0.00;

        for (int i = 0; i < myTable.getRowCount(); i++) {

            String account = myTable.getValueAt(i, 1).toString().trim();
            account = (null != account ? account.trim() : "");

            String number = myTable.getValueAt(i, 0).toString().trim();
            number = (null != number ? number.trim() : "");

            if (number.equals("") == false && account.equals("") == false) {

                String amount = myTable.getValueAt(i, 2).toString().trim();
                String zero = myTable.getValueAt(i, 3).toString().trim();

                String query = "INSERT INTO gledger (glttype, gldistrict, glschool, glmonth," +
                        "glaccount, glacctdesc, glfundno, glfundname, " +
                        "glpostdate, glpaydate) " +
                        "VALUES ('00'," +
                        "'" + DistFROM + "', " +
                        "'" + scFROM + "', " +
                        "'07', " +
                        "'" + number + "', " +
                        "'" + account + "', '" + number + "', " +
                        "'" + account + "', '" + yearS + "', " +
                        "'" + yearS + "') ";

                String query2 = " insert into gledger(glttype, gldistrict, glschool, glmonth, " +
                        "glaccount, glacctdesc, glfundno, glfundname, glpostdate, " +
                        "glpaydate, glentamt) " +
                        "VALUES ('01','" +
                        DistFROM + "', " +
                        "'" + scFROM + "', " +
                        "'07', " +
                        "'" + number + "', " +
                        "'" + account + "', " +
                        "'" + number + "', " +
                        "'" + account + "', " +
                        "'" + yearS + "', " +
                        "'" + yearS + "' ";

                if (zero.equals("ZERO")) { // zeroed accounts start at 0.00 and their amount is rolled up

                    query2 += ", '0.00' )";

                    totalZ += Double.parseDouble(amount);
                    totalZ = Double.parseDouble(getChop(totalZ));

                    System.out.println("TOTALZ = " + totalZ);

                } else {
                    query2 += ", '" + amount + "')";
                }


                try {
                    dlink.executeUpdate(query, false);
                    dlink.executeUpdate(query2, false);
                } catch (Exception ion) {
                    System.out.println("ACCOUNT " + number + " " + account + " was not created.");

                    JOptionPane.showMessageDialog(this,
                            "ACCOUNT " + number + " " + account + " was not created.",
                            "Error",
                            JOptionPane.INFORMATION_MESSAGE);

                }


            }

        }

        System.out.println("About to call RollUp with a total: " + totalZ);

        if (totalZ != 0.00) {
            try {
                RollUp(totalZ, yearS);
            } catch (Exception io) {
                System.out.println("Rollup did not occur");
            }
        }

    } //END -- createNewRecords

    /* calcSentDate - Calculate sent date*/
    private String calcSentDate(String datePast) {
        String SENTDATE = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat yearF = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthF = new SimpleDateFormat("MM");


        String year = "";
        String month = "";
        try {
            Date testDate = sdf.parse(datePast);
            year = yearF.format(testDate);

            month = monthF.format(testDate);

        } catch (Exception e) {
            e.printStackTrace();
        }


        int ye = Integer.parseInt(year) + 1;
        int moT = Integer.parseInt(month) + 1;

        if (moT == 13) {
            SENTDATE = (ye) + "-" + "01-10";
        } else if ((moT < 10) && (moT == 3 || moT == 5 || moT == 7 || moT == 8)) {
            datePast = year + "-" + "0" + moT + "-" + "31";
            SENTDATE = year + "-" + "0" + moT + "-" + "10";
        } else if ((moT < 10) && (moT == 4 || moT == 6 || moT == 9)) {
            datePast = year + "-" + "0" + moT + "-" + "30";
            SENTDATE = year + "-" + "0" + moT + "-" + "10";
        } else if (moT == 11) {
            datePast = year + "-" + moT + "-" + "30";
            SENTDATE = year + "-" + moT + "-" + "10";
        } else if (moT != 10 && moT != 12) {
            datePast = year + "-" + "0" + moT + "-" + "28";
            SENTDATE = year + "-" + "0" + moT + "-" + "10";
        } else {
            datePast = year + "-" + moT + "-" + "31";
            SENTDATE = year + "-" + moT + "-" + "10";
        }
        return SENTDATE;
    }//END -- calcSentDate


}
