package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintUtilities;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;

/**
 * Panel for the student entry/leave and gender/ethnic graphs, built for the school and district
 * taken from the Master passed in. It runs as a Runnable, prints itself as a Printable and handles
 * its own button actions.
 */
public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener {
     /**
      * Ten fixed series colours. A chart with more series than this needs its index kept within
      * the array.
      */
     private Color[] colorArray = {Color.blue, Color.green, Color.red, Color.yellow, Color.orange, Color.magenta, Color.cyan, Color.pink, Color.gray, Color.lightGray};
     private String Sidno = "";
     private String schoolNumberS = "";
     private String schoolDistrictS = "";
     /**
      * Access mode defaults to "RW".
      */
     private String Permit = "RW";
     private String login = "";

     miscPreferences Preference = null;
     private boolean hasKP = false;
     private JPanel fillPanel = new JPanel();
     private stuCGraphsLogic GLogic = null; 
     private String schoolName = "";
     private String schoolYear = "";
     private Master master = null;
     DataLink dlink = null;
     private Color lightBlueColor = new Color(204,255,255);
    public Color panelbg = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);
    private TimeCounter PrintCopies = null;

     private int FirstDay = 1;
     private ResultSet CentralQuery = null;
     private ResultSet CentralQuery2 = null;
     private manualReader createCombo = new manualReader();
    
     private boolean doubleSpace = false;
     private int maxSize = 0;
     private int PageCount = 0;
     private int maxRow = 0;
     private JDialog PrintSetup = null;

        private stuPieChart ac = null;
        private stuPieChart ac2 = null;
        private stuBarChart bc = null;
        private stuBarChart bc2 = null;
        private stuLineChart lc = null;
        private stuLineChart lc2 = null;

     private int startRow = 0;
     private int VectorSize = 0;
     private int removeCount = 0;
     private int PassCount = 0;

     private int Record = 0;
     private String schoolYearS = "";
     private JCheckBox genderC = new JCheckBox("Gender/Ethnic");
     private JCheckBox gainsC = new JCheckBox("Gains/Losses");
     private JCheckBox totalsC = new JCheckBox("Total");
     private JCheckBox barC = new JCheckBox("Bar Chart");
     private JCheckBox pieC = new JCheckBox("Pie Chart");
     private JCheckBox lineC = new JCheckBox("Line Chart");

     JDialog blackLog = new JDialog();
     JDialog blackLog2 = new JDialog();

   private Box infoBox = new Box(BoxLayout.Y_AXIS);
   private Box buttonBox = new Box(BoxLayout.X_AXIS);

   private Box infoBox2 = new Box(BoxLayout.Y_AXIS);
   private Box buttonBox2 = new Box(BoxLayout.X_AXIS);

   private JTextField asofT = new JTextField();
   private JTextField asofT2 = new JTextField();
   private JTextField AsOfT2 = new JTextField();
   private JTextField AsOfT = new JTextField();

   private JTextField fromDateT = new JTextField();
   private JTextField fromDateT2 = new JTextField();
   private JTextField FromDateT = new JTextField();
   private JTextField FromDateT2 = new JTextField();

   private PAMSButton typeButton = null;
    private PAMSButton typeButton2 = null;
    private Color lightGreenColor = new Color(204,255,204);
    private Vector YearVector = new Vector(1,1);

    private boolean showNumbers = false;
    private boolean showNumbers1 = false;
    private boolean showNumbers2 = false;
    private boolean fillAll = true;

    private PAMSButton percentButton = null;
    private PAMSButton percentButton2 = null;
    private PAMSLabel AsOfLabel = null;
    private PAMSLabel AsOfLabel2 = null;

    /**
     * These four dates are fixed once, when the panel is built. They are not recomputed if the
     * panel stays open across August 1 or midnight.
     */
    private String nowLast = getNowLDate();
    private String nowDate = getSLDate();
    private String startLast = getLastLDate();
    private String startNow = getLastCurLDate();

   private String percentName = "Qty";
   private String percentTip = "Show Quantities instead of Percentage %";

    //Gender/Ethnic Information
    private Vector entryV = new Vector(1,1);
    private Vector leaveV = new Vector(1,1);
    private Vector E2 = new Vector(1,1);
    private Vector E5 = new Vector(1,1);
    private Vector E7 = new Vector(1,1);
    private Vector L4 = new Vector(1,1);
    private Vector L3 = new Vector(1,1);
    private Vector L66 = new Vector(1,1);
    private Vector L65 = new Vector(1,1);
    private Vector L68 = new Vector(1,1);
    private Vector LO = new Vector(1,1);
    private Vector EO = new Vector(1,1);
    private Vector L64 = new Vector(1,1);
    private Vector whiteV = new Vector(1,1);
    private Vector blackV = new Vector(1,1);
    private Vector OtherS = new Vector(1,1);
    private Vector maleV = new Vector(1,1);
    private Vector femaleV = new Vector(1,1);
    private Vector OtherRV = new Vector(1,1);

    private Vector whiteF = new Vector(1,1);
    private Vector whiteM = new Vector(1,1);
    private Vector blackF = new Vector(1,1);
    private Vector blackM = new Vector(1,1);
    private Vector OtherF = new Vector(1,1);
    private Vector OtherM = new Vector(1,1);

    private Vector entryV2 = new Vector(1,1);
    private Vector leaveV2 = new Vector(1,1);
    private Vector E22 = new Vector(1,1);
    private Vector E52 = new Vector(1,1);
    private Vector E72 = new Vector(1,1);
    private Vector L42 = new Vector(1,1);
    private Vector L32 = new Vector(1,1);
    private Vector L662 = new Vector(1,1);
    private Vector L652 = new Vector(1,1);
    private Vector L682 = new Vector(1,1);
    private Vector LO2 = new Vector(1,1);
    private Vector EO2 = new Vector(1,1);
    private Vector L642 = new Vector(1,1);

    private JCheckBox EntryLeave = new JCheckBox("All Entry/Leave");
    private JCheckBox EntryC = new JCheckBox("Entry");
    private JCheckBox LeaveC = new JCheckBox("Leave");
    private JCheckBox OSTCE = new JCheckBox("Out Of State");
    private JCheckBox ISTCE = new JCheckBox("In State");
    private JCheckBox NonPubE = new JCheckBox("Non Public");
    private JCheckBox OTE = new JCheckBox("Other Entry");
    private JCheckBox OSTCL = new JCheckBox("Out Of State");
    private JCheckBox ISTCL = new JCheckBox("In State");
    private JCheckBox VocCL = new JCheckBox("Vocational");
    private JCheckBox HomeCL = new JCheckBox("Home");
    private JCheckBox CORCL = new JCheckBox("Correctional");
    private JCheckBox OCL = new JCheckBox("Other Leave");

    //ethnic breakdown
    private Vector whiteV2 = new Vector(1,1);
    private Vector blackV2 = new Vector(1,1);
    private Vector OtherS2 = new Vector(1,1);
    private Vector maleV2 = new Vector(1,1);
    private Vector femaleV2 = new Vector(1,1);
    private Vector OtherRV2 = new Vector(1,1);

    private Vector whiteF2 = new Vector(1,1);
    private Vector whiteM2 = new Vector(1,1);
    private Vector blackF2 = new Vector(1,1);
    private Vector blackM2 = new Vector(1,1);
    private Vector OtherF2 = new Vector(1,1);
    private Vector OtherM2 = new Vector(1,1);

    private JCheckBox GenderEthnic = new JCheckBox("All Gender/Ethnic");
    private JCheckBox WhitesC = new JCheckBox("Whites");
    private JCheckBox BlacksC = new JCheckBox("Blacks");
    private JCheckBox OtherC = new JCheckBox("Other Ethnic");
    private JCheckBox MaleC = new JCheckBox("Males");
    private JCheckBox FemaleC = new JCheckBox("Females");
    private JCheckBox WhiteFemales = new JCheckBox("White Females");
    private JCheckBox BlackFemales = new JCheckBox("Black Females");
    private JCheckBox WhiteMales = new JCheckBox("White Males");
    private JCheckBox BlackMales = new JCheckBox("Black Males");
    private JCheckBox OtherFemales = new JCheckBox("Other Females");
    private JCheckBox OtherMales = new JCheckBox("Other Males");

    private JComboBox yearComboBox = new JComboBox();
    private JComboBox yearComboBox2 = new JComboBox();

    private JDialog listsDialog = null;
    private JDialog listsDialog2 = null;

   private JList tempList = new JList();

   private JCheckBox printNames = new JCheckBox("PRINT NAMES");
   private JCheckBox printCounts = new JCheckBox("PRINT COUNT SUMMARY");
   private JCheckBox printYear1 = null;
   private JCheckBox printYear2 = null;

   private String year1 = "";
   private String year2 = "";
   private String schoolNameS = "";

   private int e2 = 0; //count ints of entries
   private int e3 = 0;
   private int e4 = 0;
   private int e9 = 0;

   private int y = 0;
   
   private int e2M = 0; //count ints of male entries
   private int e3M = 0;
    

   public stuCGraphs(Master m, int Recnum)
   {
       e4M = 0;
       e9M = 0;

       e2F = 0; //count ints of female entries
       e3F = 0;
       e4F = 0;
       e9F = 0;

       leftOff = 0;

       // The comma-separated header strings must keep the same column order and count as the
       // arrays that follow. TotalsArray holds GRADE followed by three groups of E0 to E9 plus
       // TOT, 22 columns in all.
       HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
       HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
       TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT";
       totals = false;

       headers = new Vector(1,1);
       HeadersArray = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Leave Dt", "Eth", "Gen"};
       HeadersArray2 = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Code", "Leave Dt", "Code"};
       TotalsArray = new String[]{"GRADE", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT"};

       objArray = new VOV2MDObjectArray();
       model = null;
       totalModel = null;
       totalModel2 = null;
       sorter = null;
       sorter2 = null;
       listTable = null;
       totalTable = null;
       totalTable2 = null;

       TableScroll = null;
       TotalScroll = null;
       TotalScroll2 = null;

       continuePrinting = false;
       finishedCode = false;
       Seconds = false;
       selectDialog = null;
       schoolC = null;
       // Starting values for the print and paging state. passCount begins at 1, while lastLeftOff
       // and leftOff begin at 0.
       slowLevel = 2;
       lastLeftOff = 0;
       passCount = 1;
       allVector = new Vector(1,1);
       allVector2 = new Vector(1,1);
       totalVector = new Vector(1,1);

       totalsDialog = null;
       totalsDialog2 = null;
       printDialog = null;
       passPrintSpot = true;
       keySet = false;
       globalKey = "";
       // Relative directory used for text output.
       Directory = "txt//";

       this.master = m;
       this.GLogic = new stuCGraphsLogic(this.master.getConnection());
       this.schoolNumberS = this.master.getSchool();
       this.schoolDistrictS = this.master.getDistrict();
       secadd thisAdd = new secadd(m, "Stu Master", "POF");
       this.login = thisAdd.login;
       this.dlink = new DataLink(this.master);
       this.Preference = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, this.login, "stuCGraphs", this.master.getConnection());
       // The preferences table is checked before any preference is read by the rest of the panel.
       this.Preference.checkTable();
       this.Record = Recnum;
       // The current school year comes from the database. It is forced to a trimmed, non-null
       // string because it is concatenated straight into the sponsor query below.
       this.schoolYearS = (new getCurrYear(this.master.getConnection())).getDate();
       if(this.schoolYearS == null)this.schoolYearS = "";
       this.schoolYearS = this.schoolYearS.trim();

       // The school's display name is looked up from the sponsor row matching this school and
       // year.
       String SelectS = "SELECT spname FROM sponsor WHERE spschool = '" + this.schoolNumberS + "'";
       SelectS = SelectS + " and spyear = '" + this.schoolYearS + "'";
       this.Query(SelectS);
       try{
         // A failure to move to the first row is ignored, so schoolNameS comes from whatever
         // getValue returns when no row is positioned.
         this.CentralQuery.first();
       }catch(SQLException sqle){}
       this.schoolNameS = getValue("spname");
       // The print job is prepared with false as the last step of construction, after every field
       // it may read has been set.
       this.FullPrintJob(false);
       
  
    }

    /**
     * Normalises the typed date in place. Six digits such as 102099 become 10/20/99, eight digits
     * such as 10202099 become 10/20/2099, and any other length passes through unchanged. The
     * result is then reformatted and written back into the same field.
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if(curDateStr.length() == 6)//if input is 102099 for 10/20/99
       {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);
        curDateStr = month + "/" + day + "/" + year;
       }

        if(curDateStr.length() == 8)//if input is 10202099 for 10/20/2099
       {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = month + "/" + day + "/" + year;
       }

    // The text is trimmed only after the length checks, so a six- or eight-digit entry with
    // surrounding spaces is not split into month, day and year.
    if(curDateStr != null)curDateStr = curDateStr.trim();
    SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if(newDateStr == null)newDateStr = "";

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    datetxt.setText(finDateStr);
    }
    
    /**
     * Start of the previous August-based year. On 09/15/2024 this gives 08/01/2023, and on
     * 03/10/2024 it gives 08/01/2022, so it always falls one year before getLastCurLDate.
     */
    private String getLastLDate()
    {
    	String repdate = null;
    	SimpleDateFormat dateform = new SimpleDateFormat();
    	String dateformat = "MM/dd/yyyy";
    	String currdate = null;

    	GregorianCalendar realDate = new GregorianCalendar();
		// The calendar is moved three seconds ahead before formatting. The same shift is repeated
		// in the other two date helpers, so all three read the same moment.
		realDate.add(realDate.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime()); //this formats into date format
		//split into the four digit year and the "MM/dd/" part for the compare
		String lastYear = currdate.substring((currdate.length() - 4), currdate.length());
		String compare = currdate.substring(0, (currdate.length() - 4));
		int lastYearNum = 0;
		
		// compare still carries its trailing slash, for example "09/15/". A plain string compare
		// of "MM/dd/" works here only because both sides are zero-padded.
		if(compare.compareTo("08/01") >= 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
		//------ else subtract another year
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -2;
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
				
    	return currdate;
    }
    
    /**
     * Today's month and day one year back, for example 03/10/2024 gives 03/10/2023. Both branches
     * subtract one year, so the 08/01 test does not change the result.
     */
    private String getNowLDate()
    {
    	String repdate = null;
    	SimpleDateFormat dateform = new SimpleDateFormat();
    	String dateformat = "MM/dd/yyyy";
    	String currdate = null;

    	GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(realDate.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime()); //this formats into date format
		//split into the four digit year and the "MM/dd/" part for the compare
		String lastYear = currdate.substring((currdate.length() - 4), currdate.length());
		String compare = currdate.substring(0, (currdate.length() - 4));
		int lastYearNum = 0;
		
		if(compare.compareTo("08/01") >= 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = compare + new Integer(lastYearNum).toString();
		}
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = compare + new Integer(lastYearNum).toString();
		}
    	return currdate;
    }

 
     /**
      * Start of the current August-based year as "08/01/yyyy". On 09/15/2024 this gives
      * 08/01/2024, and on 03/10/2024 it gives 08/01/2023. August 1 itself counts as the new year,
      * because "08/01/" sorts after "08/01".
      */
     private String getLastCurLDate()
    {
    	String repdate = null;
    	SimpleDateFormat dateform = new SimpleDateFormat();
    	String dateformat = "MM/dd/yyyy";
    	String currdate = null;

    	GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(realDate.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime()); //this formats into date format
		//split into the four digit year and the "MM/dd/" part for the compare
		String lastYear = currdate.substring((currdate.length() - 4), currdate.length());
		String compare = currdate.substring(0, (currdate.length() - 4));
		int lastYearNum = 0;
		
		if(compare.compareTo("08/01") >= 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
		//------ else subtract a year
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
    	return currdate;
    }

     /**
      * Turns an "MM/dd/yyyy" date into a four-digit school-year code made of two two-digit years.
      * 09/15/2023 gives "2324", and 03/10/2024 also gives "2324". The date must end in a
      * four-digit year, or parseInt throws.
      */
     private String getSchoolYear(String Date)
    {
    	// Only the first four characters are compared, for example "08/0". July 31 gives "07/3",
    	// which sorts before "07/31", so it still belongs to the earlier school year. Any August
    	// date sorts after it and starts the next year.
    	String compare = Date.substring(0, 4);
		String lastYear = Date.substring((Date.length() - 4), Date.length());
		int lastYearNum = 0;
		String currdate = "";

		if(compare.compareTo("07/31") > 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum + 1;
		currdate = new Integer(lastYearNum).toString();
                lastYearNum = lastYearNum -1;
                String currdate2 = new Integer(lastYearNum).toString();
                currdate = currdate2.substring(currdate2.length()-2, currdate2.length()) + currdate.substring(currdate.length()-2, currdate.length());
		}
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		currdate = new Integer(lastYearNum).toString();
                lastYearNum = lastYearNum -1;
                String currdate2 = new Integer(lastYearNum).toString();
                currdate = currdate2.substring(currdate2.length()-2, currdate2.length()) + currdate.substring(currdate.length()-2, currdate.length());
		}
		
    	return currdate;
    }
    

     /**
      * Each call creates a new PrintUtilities for the given component. Nothing is kept on this
      * panel.
      */
     public static void printComponent(Component c)
    {
        new PrintUtilities(c);
    }
    /**
     * Runs the setup dialog, so the dialog can be started on its own thread.
     */
    public void run(){

        SetupDialog();
    }

    /**
     * Prints this panel through the Printable interface. Output is portrait when student names are
     * printed and landscape otherwise, presumably to fit the wider count tables.
     */
    public void print()
    {
      PrinterJob  printJob = PrinterJob.getPrinterJob();
      PageFormat format = new PageFormat();
      if(this.printNames.isSelected())
        format.setOrientation(PageFormat.PORTRAIT);
      else
        format.setOrientation(PageFormat.LANDSCAPE);
      printJob.setPrintable(this, format);
      // Print errors only produce a stack trace. The caller gets no signal that printing failed.
      try{
        printJob.print();
      }catch(Exception ex)
      {
          ex.printStackTrace();
      }

    }

}
