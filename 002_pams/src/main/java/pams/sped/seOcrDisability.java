/*
 * Builds a two-tab Swing report that counts active special-education students per school by
 * disability category, for OCR Tables 10 and 11. The constructor checks the member's permit, shows
 * an empty report, and reads year, district, database and as-of date from an OCRSetup dialog. It
 * then runs this chain: updateSchool copies the latest stu0001 school into specialed,
 * getSchoolList loads the sponsor schools, and mfpquery leaves the student rows in the shared
 * field rs. startProcess then starts a SwingWorker that runs tableExceptStats to tally counts and
 * student ids into per-school arrays, which buildSPEDTable shows. Clicking a count cell calls
 * tableRepInfo, which lists the students behind that number from the mfp records filled during the
 * tally.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.MultiSpanCellTable;
import pams.misc.PAMSLabel;
import pams.misc.SwingWorker;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sblc.OCRSetup;

/**
 * Report frame for Tables 10 and 11; most of its state is fields shared by the setup, query, tally
 * and display steps, so those steps must run in the constructor's order.
 */
public class seOcrDisability extends JFrame
{
  //************* OCR Report**************
  //Tables 10 & 11
  private ResultSet rs;
  /**
   * First opened through DBConnection and then replaced by the year-specific miscCoConnection.
   * Every query goes through dlink, which was built on the first connection; this field is only
   * tested for null before queries.
   */
  private Connection con;
  private DBConnection dbCon;
  DataLink dlink = null;

  /**
   * Column and panel colors passed to makeSpanTable and the panel backgrounds; green and lgtyellow
   * also style the permission-denied message.
   */
  private Color green = new Color(102, 153, 153);
  private Color white = new Color(255, 255, 255);
  private Color lgtyellow = new Color(250, 251, 206);
  private Color aqua = new Color(204, 255, 255);
  private Color lgtgreen = new Color(204, 255, 204);

  /**
   * School year from the setup dialog; used in the styear filter of the stu0001 queries and in the
   * drill-down heading.
   */
  private String year;
  private String districtS;
  /**
   * As-of date text in MM/dd/yyyy form, taken from the setup dialog. It is parsed again by
   * mfpquery and tableExceptStats and placed as-is into the stu0001 date filter in
   * tableExceptStats.
   */
  private String ASOFDATE = "";
  /**
   * Matched against specialed.sedatabase in every specialed query; replaced by the setup dialog's
   * choice.
   */
  private String presentDatabaseS = "CURRENT";
  /**
   * Parsed as-of date. It falls back to the current time when the text fails to parse, and it is
   * the reference date for isCurrentSped and the age calculation.
   */
  private Date asofdateD;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Set to the as-of date after setup and after each SETUP rerun.
   */
  private Calendar todayC = new GregorianCalendar();

  private String[][] race;
  private String[][] race2;

  private HashMap schInit	= null;
  private DefaultTableCellRenderer renderGreenColor;
  private DefaultTableCellRenderer renderBlueColor;
  private DefaultTableCellRenderer renderYellowColor;
  /**
   * One record per student counted in the last tally, in tally order. It is sized to the row count
   * of the mfpquery result, and only the first counter entries are filled; tableRepInfo reads
   * those entries.
   */
  private seMfpCount[] mfp;
  private String[][] mfpS = new String[32][12];
  private int[][] mfpcounter = new int[32][12];

  /**
   * Sorted sponsor school numbers; a school's position in this array is the third index of every
   * count and id array, and the school block order in both tables.
   */
  private String[] schoolListS;
  /**
   * True only when security is on; passed to each OCRSetup dialog.
   */
  private boolean hasKP = false;
  private secadd thisAdd = null;
  /**
   * Empty or "700" means no single-school filter in getSchoolList and mfpquery; any other value
   * limits specialed rows to that seschool.
   */
  private String SCHOOLNUM = ""; 	// set from security info
  private String DISTRICT = ""; // set from security info

  /**
   * "RW" or "RO" lets the report run; only "RW" lets updateSchool write a changed school back to
   * specialed.
   */
  private String Permit = ""; // set from security info
  private Master master;
  /**
   * Both are created by showProcessingMsg and updated by updateSchool's loop, so showProcessingMsg
   * must run before that loop.
   */
  private JPanel processPanel;
  private JProgressBar pbar;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private seMisc spedMisc;
  JFrame parent;
  private seGraphButton graph;
  /**
   * Progress dialog for the tally. tableExceptStats updates its label and bar, and the worker's
   * finished step closes it and checks its proceedB flag.
   */
  private progressBarTest pbt;
  /**
   * Row count of the mfpquery result, measured in startProcess; sizes mfp and the tally progress
   * text.
   */
  private int rowCount = 0;


  /**
   * Setup, security and data loading all happen here, in a fixed order: permit check, blank table,
   * setup dialog, connection, school sync, school list, code tables, main query, then the
   * background tally.
   */
  public seOcrDisability (Master m)
  {
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    master = m;

    setTitle("OCR Report: Table 10 & 11           version 03.30.07.1 ABC        seOcrDisability");

    addWindowListener(new WindowAdapter()
        {
          public void windowClosing(WindowEvent we)
          {
            dispose();
          }
        });

    //Recover permissions for member id approved for this program
    checkSecurity(m);

    System.out.println("Permit = " + Permit);

    // Any permit other than RW or RO, including the "NA" case handled in checkSecurity, closes the
    // frame before any data is touched.
    if (! (Permit.equals("RW") || Permit.equals("RO")) ) //Error-Wrong Permission
    {
      dispose();
      return;
    }

    JDialog w = showWaitDialog();
    // Must exist before createBlankTable, which builds its headers through spedMisc; it is created
    // again below once district and year are known.
    spedMisc = new seMisc();

    // Shows the empty Table 10 and 11 layout with one blank school block before the setup dialog
    // appears.
    createBlankTable();

    // The reply is read right after setVisible returns; any non-zero response is treated as abort
    // and closes the frame.
    OCRSetup setup = new OCRSetup(this, "txt/ocr.txt", hasKP, m);
    w.dispose();
    setup.setSchoolVisible(false); //hide school list
    setup.setVisible(true);
    // Abort leaves the blank report disposed and no query is run.
    if (setup.getResponse() != 0) //abort selected
    {
      dispose();
      return;
    }

    year = setup.getYear();
    districtS = setup.getDistrict();
    presentDatabaseS = setup.getDatabase();
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    // A parse failure is logged and the current moment becomes the as-of date, so the report still
    // runs.
    try
    {
      ASOFDATE = setup.getAsOfDate();
      System.out.println("ASOFDATE =" + ASOFDATE);
      asofdateD = sdf.parse(ASOFDATE);
      System.out.println("asofdateD: >" + asofdateD + "<");
    }
    catch (ParseException e)
    {
      e.printStackTrace();
      asofdateD = new java.util.Date();
    }

    // Opens the connection for the chosen year. Only con is replaced; dlink keeps the connection
    // from DBConnection.
    miscCoConnection myCoConnection = new miscCoConnection(year);

    con = myCoConnection.getConnection();

    spedMisc = new seMisc(districtS, year);

    java.util.Date today = new java.util.Date();
    // A successful parse never yields null, so this fallback only matters if setup gives no date
    // at all.
    if (asofdateD == null)
    {
      asofdateD = today;
    }
    todayC.setTime(asofdateD);

    // Runs before mfpquery so specialed.seschool already holds the stu0001 school when the main
    // query reads it.
    updateSchool();

    // Must precede the tally: its length sizes the third dimension of every count array.
    schoolListS = getSchoolList();

    translateCodes();

    // mfpquery leaves its rows in rs, and startProcess reads rs straight away; any execQuery call
    // between them would replace those rows.
    mfpquery();
    startProcess();
  }


  /**
   * Non-modal notice that is returned hidden; callers dispose it once the setup dialog has been
   * built.
   */
  private JDialog showWaitDialog()
  {
    JDialog d = new JDialog(this, "Information", false);
    d.getContentPane().setLayout(new FlowLayout());

    d.getContentPane().add(new JLabel("Please Wait..."));
    d.setSize(200, 80);
    d.setLocation(300, 260);
    d.setVisible(false);

    return d;
  } //done


  /**
   * Sets Permit, DISTRICT and SCHOOLNUM. When master.pk is "Y" they come from the secadd record;
   * otherwise the member gets RW and the school and district that getSchool reports.
   */
  private void checkSecurity(Master master)
  {
    getSchool gs = new getSchool();

    if (master.pk.equalsIgnoreCase("Y")) //Security is on
    {
      hasKP = true;
      thisAdd = new secadd(master, "SBLC", "SBLC System");
      Permit = thisAdd.passType;
      DISTRICT = thisAdd.schoolDistrictS;
      SCHOOLNUM = thisAdd.schoolNumberS;

      // An "NA" permit shows a denial window. Its close handler disposes this report frame, and
      // the constructor closes it as well because NA fails the RW/RO check.
      if (Permit.equals("NA"))
      {
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.setBounds(150,250,500,50);

        messWindow.addWindowListener(new WindowAdapter()
            {
              public void windowClosing(WindowEvent we)
              {
                dispose();
              }
            });

        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
        WarningMessage.setForeground(lgtyellow);
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(green);
        tempCon.add(WarningMessage);

        messWindow.show(); //makes window visible

        return;
      }
    }
    else //No security
    {
      // Without security every member is read-write, so updateSchool may rewrite schools.
      Permit = "RW";
      SCHOOLNUM = gs.getSchoolNum();
      DISTRICT = gs.getDistNum();
    }
  } //done


  /**
   * Returns the sponsor school numbers in sorted order, trimmed and with null shown as "". If a
   * query fails before the count, the one-slot default array with a null entry is returned.
   */
  private String[] getSchoolList()
  {
    String[] schList = new String[1];
    String selectS2;
    int counter;

    try
    {
      Calendar todayC = new GregorianCalendar();
      todayC.setTime(asofdateD);
      String todayStr = dateString(todayC);
      String securitySchoolS = "";
      // Example: SCHOOLNUM "105" adds a seschool filter; "" or "700" leaves all schools in.
      if ( (!SCHOOLNUM.equals("")) && (!SCHOOLNUM.equals("700")) ) 
      {
        securitySchoolS = " and seschool = '"+SCHOOLNUM+"' ";
      }

      selectS2 =
          "SELECT distinct seschool " +
          "FROM specialed WHERE ( (seprogexitdate is null) OR " +
          "(seprogexitdate is not null AND " +
          "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr +
          "'))) " +
          "AND (seprimexceptcode != '24' AND seprimexceptcode != '99' and " +
          "(seprimexceptcode != '0' OR (seprimexceptcode = '0' and seieptypecode = '1')) " +
          "AND (seprimexceptcode != '' OR (seprimexceptcode = '' and seieptypecode = '1')) " +
          "and (seprimexceptcode is not null OR (seprimexceptcode is null and seieptypecode = '1')) ) " +
          "AND sedistrict = '" +
          districtS + "' " + securitySchoolS + "AND sedatabase = '" +					 
          presentDatabaseS + "' " +
          "AND (sereleased is null OR (sereleased = 'Y' AND " +
          "setransmitdate >= '" + todayStr +
          "')) " +"ORDER BY seschool";

      // school list is taken from the sponsor table
      selectS2 = "select distinct spschool from sponsor order by spschool";

      System.out.println(selectS2);
      execQuery(selectS2);

      String schSped = "";
      // The row count comes from moving to the last row and reading its number, e.g. 8 schools
      // give 8. The cursor is then rewound so the while loop starts at row one.
      rs.last();
      int schoolCount = rs.getRow();
      schList = new String[schoolCount];

      System.out.println("SCHOOL: ");
      counter = 0;
      rs.beforeFirst();

      while (rs.next())
      {
        schSped = makeString(rs.getString("spschool"));
        System.out.print(schSped + " ");
        schList[counter] = schSped;
        counter++;
      }
      System.out.println("\n");
    }
    catch (SQLException se)
    {
      System.out.println("SQL exception getSchoolList: " + se);
    }
    catch (Exception e)
    {
      System.out.println("exception getSchoolList: " + e);
    }

    return schList;
  } //done


  /**
   * Brings specialed.seschool in line with stu0001. For each active special-education row it finds
   * the student's stu0001 record for the year and, for RW users, writes that school back by recnum
   * when the two differ. A progress dialog tracks the rows.
   */
  private void updateSchool()
  {
    String selectS;
    String asofdateOption = "";
    String stdistOption = "";
    String updateS;
    String stQuery;

    try
    {
      Calendar todayC = new GregorianCalendar();
      todayC.setTime(asofdateD);
      // YYYYMMDD text of the as-of date, compared as a string with to_char(seprogexitdate),
      // setransmitdate and seservterminationdate.
      String todayStr = dateString(todayC);

      // update school in SPE_EDU
      selectS =
          "SELECT specialed.recnum, specialed.seschool, " +
          "specialed.sesidno " +
          "FROM specialed,specialedservices WHERE ( (seprogexitdate is null) OR " +
          "(seprogexitdate is not null AND " +
          "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr +
          "'))) " +
          "and (specialed.seextendedprimeexcept !='24;' and specialed.seextendedprimeexcept !='99;') and specialed.sesidno = " +
          "specialedservices.sesidno and (specialedservices.seservterminationdate is null or specialedservices.seservterminationdate is null " +
          "or specialedservices.seservterminationdate >='" +
          todayStr + "') " +
          "AND sedistrict = '" + districtS + "' " + 
          "AND sedatabase = '" + presentDatabaseS + "' " +
          "AND (sereleased is null OR (sereleased = 'Y' AND " +
          "setransmitdate >= '" + todayStr +
          "')) ";

      System.out.println(selectS);
      execQuery(selectS);
      String schSped = "";
      String schStu = "";
      String rec = "";
      String sid = "";
      int updateCounter = 0;

      if (asofdateD != null)
      {
        // Keeps stu0001 records that started on or before the as-of date; the as-of date object is
        // written into the text through its own string form.
        asofdateOption = " AND ( ((stedate is null OR stedate<='" +
            asofdateD + "') " +
            "AND stldate is null) OR ((stedate is null OR " +
            "stedate<='" + asofdateD +
            "') and " + "(stldate <= '" +
            asofdateD + "' OR stldate is not null)) ) ";
      }

      stdistOption = " AND stdistrict = '" + districtS + "' ";

      // start progress bar
      rs.last();
      // The number of rows, reached by jumping to the last row, is the progress bar maximum; the
      // cursor is rewound before the loop.
      int max = rs.getRow();
      JDialog processDialog = showProcessingMsg(max);

      int counter = 0;
      rs.beforeFirst();
      int msgCounter = 0;

      while (rs.next())
      {
        counter++;
        pbar.setValue(counter);

        // The scrolling text moves one step every 10 rows: counter 10 gives step 1, counter 170
        // gives step 17, and counter 180 brings it to 18, which resets it to 0.
        if((counter%10) == 0) //every  10 records
        {
          msgCounter++;
        }
        if(msgCounter == 18) //restart message
        {
          msgCounter = 0;
          processPanel.repaint();
        }


        pbar.setString(getProcessing(msgCounter));
        // Paints the panel at once through its Graphics rather than waiting for a queued repaint,
        // so the bar moves during this loop.
        processPanel.paint(processPanel.getGraphics());
        pbar.setStringPainted(true);

        schSped = makeString(rs.getString("seschool"));

        rec = makeString(rs.getString("recnum"));
        sid = makeString(rs.getString("sesidno"));
        // select from STU0001 the records for sidno, latest ldate last
        stQuery =
            "SELECT stsidno, stedate, stldate, stschool, stethnic, " +
            "stgender, stgrade, stbirthdate FROM stu0001 WHERE stsidno = '" +
            sid + "' AND styear = '" + year + "' " +
            stdistOption + asofdateOption + " ORDER BY stldate";
        if (con == null) // qry not executed
        {
          String message = "The connection to the database has been lost, " +
              "restart application. Contact your system " +
              "administrator if problem persists.";
          JOptionPane.showMessageDialog(null, message);
        }
        ResultSet asofRs = dlink.executeQuery(stQuery, false);
        if (asofRs == null)
        {
          System.out.println("Table not found.");
        }

        // No stu0001 row for the year leaves the specialed school untouched.
        if (asofRs.last())
        {
          schStu = makeString(asofRs.getString("stschool"));

          //if school is not equal update school, for a read-write user only
          if (!schSped.equals(schStu) && Permit.equals("RW"))
          {
            // Keyed on recnum, so only the one specialed row read in this pass is changed.
            updateS = "UPDATE specialed set seschool = '" + schStu +
                "' " +
                "WHERE recnum = '" + rec + "'";
            dlink.executeUpdate(updateS, false);
            updateCounter++;
          }
        }


      }     //while (rs.next())

      System.out.println("updateCounter: " + updateCounter);

      processDialog.dispose();
    }
    catch (SQLException se)
    {
      System.out.println("SQL exception updateSchool: " + se);
    }
    catch (Exception e)
    {
      System.out.println("exception updateSchool: " + e);
    }
  } //done


  /**
   * Returns the "Please wait..." text rotated left by counter-1 characters, so steps 1 to 17
   * scroll it. Example: step 2 moves the leading "P" to the end. Step 0 and any value outside
   * 1..17 give the unrotated text.
   */
  private String getProcessing(int counter)
  {
    String returnS = "";

    switch (counter)
    {
      case 1:
        returnS = "P l e a s e   w a i t  . . .  ";
        break;
      case 2:
        returnS = "l e a s e   w a i t  . . .  P ";
        break;
      case 3:
        returnS = "e a s e   w a i t  . . .  P l ";
        break;
      case 4:
        returnS = "a s e   w a i t  . . .  P l e ";
        break;
      case 5:
        returnS = "s e   w a i t  . . .  P l e a ";
        break;
      case 6:
        returnS = "e   w a i t  . . .  P l e a s ";
        break;
      case 7:
        returnS = "  w a i t  . . .  P l e a s e ";
        break;
      case 8:
        returnS = "w a i t  . . .  P l e a s e   ";
        break;
      case 9:
        returnS = "a i t  . . .  P l e a s e   w ";
        break;
      case 10:
        returnS = "i t  . . .  P l e a s e   w a ";
        break;
      case 11:
        returnS = "t  . . .  P l e a s e   w a i ";
        break;
      case 12:
        returnS = " . . .  P l e a s e   w a i t ";
        break;
      case 13:
        returnS = ". . .  P l e a s e   w a i t  ";
        break;
      case 14:
        returnS = ". .  P l e a s e   w a i t  . ";
        break;
      case 15:
        returnS = ".  P l e a s e   w a i t  . . ";
        break;
      case 16:
        returnS = " P l e a s e   w a i t  . . . ";
        break;
      case 17:
        returnS = "P l e a s e   w a i t  . . .  ";
        break;
      default:
        returnS = "P l e a s e   w a i t  . . .  ";
        break;
    }

    return returnS;
  } //done


  /**
   * Builds a non-modal dialog holding a progress bar from 0 to max. It stores the panel and bar in
   * the fields updateSchool drives and sets this frame's own size and close behaviour.
   */
  private JDialog showProcessingMsg(int max)
  {
    JDialog processDialog = new JDialog(this, "Please Wait", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(200, 75);
    getSize();

    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);

    processPanel = new JPanel(new GridLayout(1, 1));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(max);
    processPanel.add(pbar);
    // make border thing

    JPanel northP = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southP = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel eastP = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel westP = new JPanel(new FlowLayout(FlowLayout.LEFT));
    mainPanel.add(processPanel, BorderLayout.CENTER);
    mainPanel.add(northP, BorderLayout.NORTH);
    mainPanel.add(southP, BorderLayout.SOUTH);
    mainPanel.add(eastP, BorderLayout.EAST);
    mainPanel.add(westP, BorderLayout.WEST);

    processDialog.setResizable(false);
    // Sizes the report frame itself, not the dialog, and makes its close box do nothing beyond the
    // windowClosing listener, which disposes the frame.
    this.setBounds(1, 50, 800, 525);
    processDialog.setLocation(300, 260);
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    processDialog.setVisible(true);
    processDialog.show();

    return processDialog;
  } //done

  /**
   * Starts the tally only when the mfpquery result has at least one row; otherwise no worker runs
   * and the blank table stays. The cursor is left on the first row because tableExceptStats reads
   * the current row before advancing.
   */
  private void startProcess()
  {
    try
    {
      if (rs != null)
      {
        if (rs.next())
        {
          // The progress dialog is sized to rowCount, so the count must be taken before
          // showProcessingMsg.
          pbt = new progressBarTest();
          rs.last();
          rowCount = rs.getRow();
          rs.first();
          System.out.println("rowCount = " + rowCount);
          pbt.showProcessingMsg(rowCount);
          pbt.startTimer();
          startSwingWorker();
        }
      }

    }
    catch (Exception e)
    {
      System.out.println("Exception in startProcess().");
    }
  } //done


  /**
   * Wraps tableExceptStats in a pams SwingWorker. construct performs the tally and table build,
   * and finished stops the progress timer and closes its dialog.
   */
  private void startSwingWorker()
  {
    try
    {
      final SwingWorker worker = new SwingWorker()
      {
        public Object construct()
        {
          tableExceptStats();
          return seOcrDisability.this;
        }

        public void finished()
        {
          System.out.println("DONE");
          pbt.timer.stop();
          pbt.processDialog.dispose();

          // If the progress dialog reports that processing should not continue, the report frame
          // is closed and the stopped message is shown.
          if (!pbt.proceedB)
          {
            dispose();
            pbt.programStoppedMsg(parent);
          }
        }
      };

      worker.start();
    }
    catch (Exception e)
    {
      System.out.println("Exception in startSwingWorker().");
    }
  } //done


  /**
   * Formats a calendar as YYYYMMDD with zero padding. Calendar months start at 0, so a March day 7
   * gives month index 2, which becomes "03" and "07", and the year followed by "0307".
   */
  private String dateString(Calendar cal)
  {
    String str = "";

    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    month++; //month starts at 0
    int day = cal.get(Calendar.DATE);

    String strMon = "";
    String strDay = "";

    if (month < 10)
    {
      strMon = "0" + month;
    }
    else
    {
      strMon = "" + month;
    }

    if (day < 10)
    {
      strDay = "0" + day;
    }
    else
    {
      strDay = "" + day;
    }

    str = "" + year + strMon + strDay;
    return str;
  } //done


  /**
   * Runs the main student query and leaves the rows in rs for startProcess and tableExceptStats.
   * The as-of text is parsed again here, falling back to now, and that value drives the filter.
   */
  private void mfpquery()
  {
    Date asof;
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    try
    {
      asof = sdf.parse(ASOFDATE);
    }
    catch (Exception da)
    {
      asof = new java.util.Date();
    } //end of StringToDateConversion

    Calendar todayD = new GregorianCalendar();
    todayD.setTime(asof);
    String todayStr2 = dateString(todayD);
    String query = "";

    Calendar todayC = new GregorianCalendar();
    todayC.setTime(asofdateD);
    String todayStr = dateString(todayC);
    // todayStr from asofdateD is only printed for comparison with the re-parsed as-of date.
    System.out.println("asofdate:>" + ASOFDATE + "< todayStr:>" + todayStr +
        "< asof:>" + todayStr2 + "<");

    String securitySchoolS = "";
    // Same single-school rule as getSchoolList: a school number other than "" or "700" limits the
    // rows to that school.
    if ( (!SCHOOLNUM.equals("")) && (!SCHOOLNUM.equals("700")) ) 
    {
      securitySchoolS = " and seschool = '"+SCHOOLNUM+"' ";
    }

    // The column order matters: tableExceptStats reads column 1 as the last name and
    // fixedLenRptStr reads columns 2 to 4 as first name, middle name and suffix. DISTINCT over
    // specialed columns only collapses the extra rows that several matching services would
    // produce. Rows come ordered by school, then last and first name.
    query =
        "SELECT distinct specialed.selname, " +
        "specialed.sefname, specialed.semidname, " +
        "specialed.sesuffix, " +
        "specialed.seprimexceptcode, " +
        "specialed.sespecteachiepnum, " +
        "specialed.sesecexceptcode1, " +
        "specialed.sesecexceptcode2, " +
        "specialed.sesecexceptcode3, " +
        "specialed.sesecexceptcode4, " +
        "specialed.sesecexceptcode5, " +
        "specialed.sesecexceptcode6, " +
        "specialed.sesidno, " +
        "specialed.seschool, " +
        "specialed.seservplandate, " +
        "specialed.secomprptdisspvdate, " +
        "specialed.separsignplcdate, " +
        "specialed.seservtermdate, " +
        "specialed.seservstartdate, " +
        " specialed.sesupservtermdate1, "+
        "specialed.sesupservstartdate1, " +
        " specialed.sesupservtermdate2, "+
        "specialed.sesupservstartdate2, " +
        " specialed.sesupservtermdate3, "+
        "specialed.sesupservstartdate3, " +
        " specialed.sesupservtermdate4, "+
        "specialed.sesupservstartdate4, " +
        " specialed.sesupservtermdate5, "+
        "specialed.sesupservstartdate5, " +
        " specialed.sesupservtermdate6, "+
        "specialed.sesupservstartdate6, " +
        "specialed.separdeciepplccode, " +
        "specialed.separsignplcdate, " +
        "specialed.seieptypecode, " +
        "specialed.seplacesrvdetermcode, " +
        "specialed.seservplanplace, " +
        "specialed.seservtypecode, " +
        "specialed.securhomebasesch, " +
        "specialed.secbdate, " +
        "specialed.securgrade, specialed.seextendedprimeexcept," +
        "seextendedsecexcept " +
        "FROM specialed,specialedservices WHERE ( (seprogexitdate is null) OR " +
        "(seprogexitdate is not null AND " +
        "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr2 +
        "'))) " +
        "and (specialed.seextendedprimeexcept !='24;' and specialed.seextendedprimeexcept !='99;') and specialed.sesidno = " +
        "specialedservices.sesidno and (specialedservices.seservterminationdate is null or specialedservices.seservterminationdate is null " +
        "or specialedservices.seservterminationdate >='" +
        todayStr2 + "') " +
        "AND sedistrict = '" + districtS + "' " + securitySchoolS +
        "AND sedatabase = '" + presentDatabaseS + "' " +
        "AND (sereleased is null OR (sereleased = 'Y' AND " +
        "setransmitdate >= '" + todayStr2 +
        "')) " + " ORDER BY seschool, selname, sefname";

    System.out.println(query);
    execQuery(query);
  } //done


  /**
   * Replaces the shared rs with the new result. If executeQuery throws, rs keeps its previous rows
   * and each exception in the SQLException chain is shown in its own error dialog.
   */
  private void execQuery(String query)
  {
    try
    {

      if (con == null) // qry not executed
      {
        String message = "The connection to the database has been lost, " +
            "restart application. Contact your system " +
            "administrator if problem persists.";
        JOptionPane.showMessageDialog(null, message);
      }

      rs = dlink.executeQuery(query, false);

      if (rs == null)
      {
        System.out.println("Table not found.");
      }

    }
    catch (SQLException e)
    {
      while (e != null)
      {
        String message = "SQL Exception: " + e.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);
        e = e.getNextException();
      }
    }
  } //done


  /**
   * A service window is current when it started on or before the as-of date and has no end date or
   * ends after it. Example: an end date equal to the as-of date gives false, and a null start
   * always gives false.
   */
  private boolean isCurrentSped(Date start, Date term)
  {
    if (start == null)
    {
      return false;
    }
    else if ( (start.before(asofdateD)) || (start.equals(asofdateD)) )
    {
      if (term == null)
      {
        return true;
      }
      else
      {
        return term.after(asofdateD);
      }
    }

    return false;
  } //done


  /**
   * Replaces the whole content pane with two tabs holding the tables in scroll panes plus the
   * button row. It wires cell clicks to the id arrays so the tables can be drilled into, and
   * numStu limits how many mfp entries a click searches.
   */
  private void buildSPEDTable(String[][][] exceptRMSid, String[][][] exceptPMSid, int numStu, MultiSpanCellTable masterTable1, MultiSpanCellTable masterTable2)
  {
    // remove the window
    Container tempCon = getContentPane();
    tempCon.removeAll();
    tempCon.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel center1Panel = new JPanel(new GridLayout(1, 1));
    JPanel center2Panel = new JPanel(new GridLayout(1, 1));

    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel rightPanel, leftPanel;

    new ExcelAdapter(masterTable1);
    new ExcelAdapter(masterTable2);

    masterTable1.getTableHeader().setReorderingAllowed(false);
    masterTable2.getTableHeader().setReorderingAllowed(false);

    masterTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // table1
    JScrollPane tScrol1 = new JScrollPane(masterTable1, JScrollPane.
        VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    // table2
    JScrollPane tScrol2 = new JScrollPane(masterTable2, JScrollPane.
        VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    // true marks the Table 10 layout (13 rows per school and a SEX column); false marks Table 11
    // (11 rows per school, no SEX column).
    mfpTableListen(masterTable1, numStu, exceptRMSid, true);
    mfpTableListen(masterTable2, numStu, exceptPMSid, false);

    center1Panel.add(tScrol1);
    center2Panel.add(tScrol2);

    //south
    stButton jbtnSetupTable = new stButton("SETUP", "Display setup box");
    stButton jbtnPrintTable = new stButton("PRINT", "Print the Screen");
    stButton jbtnCloseTable = new stButton("CLOSE", "Close the Screen");
    stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
    stButton jbtnTermsTable = new stButton("TERMS",
        "Display terms of use");

    jbtnSetupTable.setPreferredSize(new Dimension(130, 20));
    jbtnPrintTable.setPreferredSize(new Dimension(130, 20));
    jbtnCloseTable.setPreferredSize(new Dimension(130, 20));
    jbtnHelpTable.setPreferredSize(new Dimension(130, 20));
    jbtnTermsTable.setPreferredSize(new Dimension(130, 20));

    southPanel.setBackground(lgtyellow);
    center1Panel.setBackground(lgtyellow);
    center2Panel.setBackground(lgtyellow);

    final JTabbedPane jtp = new JTabbedPane();
    jtp.addTab("TABLE 10", center1Panel);
    jtp.addTab("TABLE 11", center2Panel);

    // Re-runs the pipeline from the as-of date onward with new setup values. It keeps the current
    // connection and translation tables, and it clears the screen first, so the new tables appear
    // only if the new query returns rows.
    jbtnSetupTable.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            JDialog w = showWaitDialog();
            OCRSetup setup = new OCRSetup(seOcrDisability.this, "txt/ocr.txt", hasKP, master);

            w.dispose();
            setup.setSchoolVisible(false); //hide school list
            setup.setVisible(true);
            if (setup.getResponse() == 0) // ok
                {
                getContentPane().removeAll();

                year = setup.getYear();
                districtS = setup.getDistrict();
                presentDatabaseS = setup.getDatabase();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

                try
                {
                  ASOFDATE = setup.getAsOfDate();
                  System.out.println("ASOFDATE =" + ASOFDATE);
                  asofdateD = sdf.parse(ASOFDATE);
                }
                catch (ParseException e)
                {
                  e.printStackTrace();
                  asofdateD = new java.util.Date();
                }

                spedMisc = new seMisc(districtS, year);

                todayC.setTime(asofdateD);

                updateSchool();

                schoolListS = getSchoolList();

                mfpquery();
                startProcess();

                }
                  }
        });

    // Prints the table on the selected tab. 13 and 11 match the rows per school block built in
    // tableExceptStats: a header row plus 12 or 10 data rows.
    jbtnPrintTable.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            int count = jtp.getSelectedIndex();
            if (count == 0)
            {
	      new sePrintOcrTable10(masterTable1, schoolListS, districtS, 13, "file:commtxt/seOcrReport10.xml");
            }
            else if (count == 1)
            {
	      new sePrintOcrTable10(masterTable2, schoolListS, districtS, 11,"file:commtxt/seOcrReport11.xml");
            }
          }
        });

    jbtnCloseTable.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            dispose();
          }
        });

    jbtnHelpTable.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            // Wait cursor while the help screen is built, then back to the default.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen(
                "helpspedreports");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
        });

    jbtnTermsTable.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              new miscDoTerms();
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch (Exception termsEx)
            {
              // A failure is reported in a dialog over the content pane and logged, and the report
              // stays open.
              new showDialog(tempCon, "Unable to process the terms", true);
              System.out.println(
                  "in 'termsB_actionPerformed', Exception termsEx is:  " +
                  termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
            }
          }
        });

    southPanel.add(jbtnSetupTable);
    southPanel.add(jbtnPrintTable);
    southPanel.add(jbtnCloseTable);
    southPanel.add(jbtnHelpTable);
    southPanel.add(jbtnTermsTable);

    rightPanel = new JPanel();
    rightPanel.setBackground(lgtyellow);
    leftPanel = new JPanel();
    leftPanel.setBackground(lgtyellow);
    northPanel.setBackground(lgtyellow);

    tempCon.add(rightPanel, BorderLayout.EAST);
    tempCon.add(leftPanel, BorderLayout.WEST);
    tempCon.add(northPanel, BorderLayout.NORTH);
    tempCon.add(jtp, BorderLayout.CENTER);
    tempCon.add(southPanel, BorderLayout.SOUTH);

    // Same frame bounds as showProcessingMsg sets, then the frame is shown with its new content.
    setBounds(1, 50, 800, 525);
    show();
    repaint();
  }


  /**
   * Turns a clicked table cell into indices of the per-cell id array. Row / block size picks the
   * school, row % block size minus 1 picks the array row, and a remainder of 0 is a school header
   * row and is ignored. Column 0 is the label column and is ignored.
   */
  private void mfpTableListen(MultiSpanCellTable tempTable, int numStu, String[][][] mfp, boolean columnPos)
  {
    final MultiSpanCellTable tTable = tempTable;
    final int numStudent = numStu;
    final String[][][] mfpS = mfp;
    final boolean position = columnPos;
    tempTable.addMouseListener(new MouseAdapter()
        {
          public void mousePressed(MouseEvent me)
          {

            int col = tTable.getSelectedColumn();
            int row = tTable.getSelectedRow();
            if (col > 0) //not first column
            {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              if (position)
              {
                // Table 10 example: row 15, column 3 gives school 15/13 = 1, array row 15%13-1 = 1
                // (category A, female), array column 3-2 = 1.
                if ( (row % 13) != 0) //not first row
                {
                  tableRepInfo( (row % 13) - 1, col - 2, (row / 13), numStudent,
                      mfpS);
                }
              }
              else //table 11 has no SEX column
              {
                // Table 11 example: row 13, column 2 gives school 1, array row 13%11-1 = 1, array
                // column 1 (TOTAL).
                if ( (row % 11) != 0) //not first row
                {
                  tableRepInfo( (row % 11) - 1, col - 1, (row / 11), numStudent,
                      mfpS);
                }
              }
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

          }
        });
  }


  /**
   * Walks the rows of the main query once, keeps students who are current in both stu0001 and a
   * service window, and tallies them into count arrays with matching space-separated id lists per
   * table, row, column and school. It then builds both tables and hands them to buildSPEDTable.
   */
  private void tableExceptStats()
  {
    // Reparsed as-of date (now on failure), used to decide whether the stu0001 leave date is
    // already past.
    java.util.Date asof;
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    try
    {
      asof = sdf.parse(ASOFDATE);
    }
    catch (Exception da)
    {
      asof = new java.util.Date();
    } //end of StringToDateConversion

    Calendar todayC = new GregorianCalendar();
    todayC.setTime(asofdateD);
    int counter = 0;
    new Vector(1, 1);

    // 3D array
    int size10R = 12;
    int size10C = 7;
    int size11R = 10;
    int size11C = 2;

    int[][][] except10 = new int[size10R][size10C][schoolListS.length];
    int[][][] except11 = new int[size11R][size11C][schoolListS.length];

    String [][][] except10Sid = new String [size10R][size10C][schoolListS.length];
    String [][][] except11Sid = new String [size11R][size11C][schoolListS.length];

    int indexExcept10;
    int indexExcept11;

    // The id arrays must start as "" because string concatenation with null would write the text
    // "null" into each list.
    for (int i = 0; i < size10R; i++)
    {
      for (int j = 0; j < size10C; j++)
      {
        for (int z = 0; z < schoolListS.length; z++)
        {
          except10[i][j][z] = 0;
          except10Sid[i][j][z] = "";
        }
      }
    }
    for (int i = 0; i < size11R; i++)
    {
      for (int j = 0; j < size11C; j++)
      {
        for (int z = 0; z < schoolListS.length; z++)
        {
          except11[i][j][z] = 0;
          except11Sid[i][j][z] = "";
        }
      }
    }

    int index10R = 0;
    int index10C = 0;
    int index11R = 0;
    int index11C = 0;

    int schoolPos;
    int age = -1;

    try
    {
      // Sized to every query row; counter below fills only the students that pass the checks.
      mfp = new seMfpCount[rowCount];
      String nameS = "";
      String schoolS = "";
      int schoolLen = 0;
      String raceS = "";
      String raceVal = "";
      String ethnic = "";
      String sexS = "";
      String gradeS = "";
      String ageS = "";
      String dobS = "";
      Date bdate;
      String allExceptionsS = "";
      String[] secExceptS = new String[6];
      String sidno;
      String oldsidno = "";
      String exceptS;
      String teacherS;
      String iepS;
      String evalS;
      String lepS = "";
      int processingI = 0;

      // do-while because startProcess already put the cursor on the first row; a while(rs.next())
      // here would skip that row.
      do
      {
        processingI++;
        pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
        // The bar moves every 10 records and on the last one. Example: 25 rows update it at 10, 20
        // and 25.
        if((processingI%10) == 0 || (processingI == rowCount)) //every  10 records, or last
        {
          pbt.jackBar.setValue(processingI);
          pbt.jackBar.setStringPainted(true);
        }

        boolean outOfRange = false;
        // Left untrimmed; the category lookups below match it by prefix.
        String exVal = rs.getString("seextendedprimeexcept");
        rs.getString("seextendedsecexcept");

        // A SQL NULL placement code reads as 0 through JDBC getInt, which keeps the student out of
        // Table 11 (that table needs a value above 0).
        int plcVal = rs.getInt("seplacesrvdetermcode");
        sidno = makeString(rs.getString("sesidno"));
        oldsidno = makeString(oldsidno);
        // oldsidno is only advanced when a student is counted, so another row for a student who
        // was skipped is checked again from scratch.
        if ( (!sidno.equals(oldsidno)) )
        {
          nameS = "";
          schoolS = "";
          schoolLen = 0;
          raceS = "";
          raceVal = "";
          ethnic = "";
          sexS = "";
          gradeS = "";
          ageS = "";
          dobS = "";

          allExceptionsS = "";
          secExceptS = new String[6];
          exceptS = makeString(rs.getString("seextendedprimeexcept"));
          teacherS = makeString(rs.getString("sespecteachiepnum"));
          iepS = makeString(rs.getString("separsignplcdate"));
          evalS = makeString(rs.getString("secomprptdisspvdate"));
          makeString(rs.getString(
              "separdeciepplccode"));
          makeString(rs.getString("seieptypecode"));
          lepS = "";

          // Column 1 is selname. A non-empty last name gets ", " added, and the rest of the name
          // is padded or cut to fill 25 characters. Example: a 5-letter last name becomes 7
          // characters, leaving 18 for first name, middle name and suffix.
          String last = makeString(rs.getString(1));

          if (!last.equals(""))
          {
            last = last + ", ";
          }
          int leng = last.length();
          String restOfName = fixedLenRptStr(2, 4, 25 - leng) + "  ";
          nameS = makeString(last + restOfName);

          // Get exception codes
          if (!exceptS.equals("")) //Primary not null
          {
            // Single-digit primary codes are zero-padded: "5" becomes "05".
            exceptS = exceptS.trim();
            int lenE = exceptS.length();
            if (lenE < 2)
            {
              exceptS = "0" + exceptS;
            }
          }

          allExceptionsS = exceptS;
          int exNum = 0;

          // Builds the displayed exception list. Each of the six secondary codes is padded to two
          // characters, then trimmed, and added after the primary when it is neither "00" nor
          // empty. Example: primary "12" and a secondary "5" give "12, 05".
          for (int i = 0; i < 6; i++)
          {
            exNum = i + 1;
            secExceptS[i] = rs.getString("sesecexceptcode" + exNum);
            if (secExceptS[i] == null)
            {
              secExceptS[i] = "";
            }
            else //not null
            {
              int len = secExceptS[i].length();
              if (len < 2) // 0x, but 00
              {
                secExceptS[i] = "0" + secExceptS[i];
              }
              secExceptS[i] = secExceptS[i].trim();
              if ( (!(secExceptS[i].equals("00")) && (! (secExceptS[i].equals("")))))
              {
                allExceptionsS = allExceptionsS + ", " + secExceptS[i];
              }
            }

          } //Get exception codes

          dobS = makeString(rs.getString("secbdate"));
          bdate = rs.getDate("secbdate");

          // Age at the as-of date, shown as two digits: 7 becomes "07".
          age = spedMisc.calcAge(bdate, todayC);
          ageS = age + ""; //convert to string
          ageS = makeString(ageS);

          if (age < 10) {ageS = "0" + age;}
          else {ageS = "" + age;} //2-digit

          schoolS = makeString(rs.getString("seschool"));
          //replaced by the school from stu0001 when found
          gradeS = makeString(rs.getString("securgrade"));

          // Check if this kid is current
          // Select from stu0001, return if not there
          boolean stuOutOfDate = false;
          // Looks up the student's stu0001 record for the year, excluding grade -1. The as-of text
          // is compared with stedate and stldate, and the row with the latest leave date in the
          // sort order is used.
          String stQuery =
              "SELECT distinct stethnic, stgender, stenglishprof, stldate," +
              "stschool FROM stu0001 WHERE " +
              "stsidno = '" + sidno + "' AND " +
              "styear = '" + year + "' " +
              "AND stgrade != '-1'" +
              " AND ( ((stedate is null OR stedate<='" + ASOFDATE +
              "') " +
              "AND stldate is null) OR ((stedate is null OR " +
              "stedate<='" + ASOFDATE +
              "') and " + "(stldate <= '" + ASOFDATE +
              "' OR stldate is not null)) ) " + " ORDER BY stldate";

          if (con == null) // qry not executed
          {
            String message = "The connection to the database has " +
                "been lost, " +
                "restart application. Contact your system " +
                "administrator if problem persists.";
            JOptionPane.showMessageDialog(null, message);
          }
          ResultSet asofRs = dlink.executeQuery(stQuery, false);
          if (asofRs == null)
          {
            System.out.println("Table not found.");
          }

          // The last row supplies sex, LEP, race code and school, which overrides the specialed
          // school. A leave date before the as-of date, or no row at all, marks the student as not
          // current.
          if (asofRs.last())
          {
            sexS = makeString(asofRs.getString("stgender"));
            lepS = makeString(asofRs.getString("stenglishprof"));
            raceS = makeString(asofRs.getString("stethnic"));
            java.util.Date ldateD = asofRs.getDate("stldate");

            schoolS = makeString(asofRs.getString("stschool"));
            if ( (ldateD != null) && (ldateD.before(asof)))
            {
              stuOutOfDate = true;
            }
          }
          else //student not in stu0001 for this year
          {
            stuOutOfDate = true;
          }

          // Position of the student's school in schoolListS; it stays -1 when the school is not
          // among the sponsor schools.
          schoolPos = -1;
          for (int z = 0; z < schoolListS.length; z++)
          {
            if (schoolS.equals(schoolListS[z]))
            {
              schoolPos = z;
              break;
            }
          }

          // The student counts if the main service or any of the six supplementary service windows
          // is current by isCurrentSped.
          if ( (isCurrentSped(rs.getDate("seservstartdate"), rs.getDate(
              "seservtermdate"))) ||(isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1"))) ||(isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2")))||(isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3")))||(isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4")))||(isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5")))||(isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"))))
          {
            outOfRange = false;
          }

          else
          {
            outOfRange = true;
          }
          if(rs.getString("sesidno").trim().equals("7049996"))
          {
                  System.out.println(rs.getString("sesidno") + "< stuOutOfDate>" + stuOutOfDate + "< outOfRange>" + outOfRange + "<");
          }

          if (! outOfRange && ! stuOutOfDate)
          {
            if(rs.getString("sesidno").trim().equals("7049996"))
            {
                    System.out.println(rs.getString("sesidno") + "< >" + exVal + "<");
            }
            // Either lookup may be -1; a code found by neither is still recorded in mfp but adds
            // to no count.
            indexExcept10 = getRowExcept10(exVal);              
            indexExcept11 = getRowExcept11(exVal);              

            // Race codes "0" to "4" map to columns 4 down to 0 and to display codes "5" down to
            // "1". Example: "2" gives column 2 and code "3". Any other code sets column -1, so the
            // race count is skipped but the placement and LEP counts still apply.
            if (raceS.equals("0"))
            {
              index10C = 4;
              ethnic = "5";
            }
            else if (raceS.equals("1"))
            {
              index10C = 3;
              ethnic = "4";
            }
            else if (raceS.equals("2"))
            {
              index10C = 2;
              ethnic = "3";
            }
            else if (raceS.equals("3"))
            {
              index10C = 1;
              ethnic = "2";
            }
            else if (raceS.equals("4"))
            {
              index10C = 0;
              ethnic = "1";
            }
            else
            {
              index10C = -1;
            }

	    // Every student counted here becomes clickable in the drill-down, whichever table their
	    // code falls into.
	    mfp[counter] = new seMfpCount(sidno, nameS, schoolS, ethnic, sexS, gradeS, ageS, dobS, allExceptionsS, teacherS, iepS, evalS);
            counter++;

            // Category k uses row 2k for male and 2k+1 for female. Example: a code starting "11"
            // maps to 4, so males go to row 8 and females to row 9.
            if (indexExcept10 >= 0) //exception counted in table 10
            {
              index10R = indexExcept10;
              if (sexS.equals("M"))
              {
                if (index10C >= 0)
                {
                  except10[index10R * 2][index10C][schoolPos]++;
                  except10Sid[index10R * 2][index10C][schoolPos] = except10Sid[index10R * 2][index10C][schoolPos]+" "+sidno;
                }
                // Placement code 3 feeds column 5, the "(6) More than 60% of the school day"
                // column.
                if (plcVal == 3)
                {
                  except10[index10R * 2][5][schoolPos]++;
                  except10Sid[index10R * 2][5][schoolPos] = except10Sid[index10R * 2][5][schoolPos]+" "+sidno;
                }
                // Any non-empty stu0001 English-proficiency value counts the student in column 6,
                // the LEP column.
                if (!lepS.equals(""))
                {
                  except10[index10R * 2][6][schoolPos]++;
                  except10Sid[index10R * 2][6][schoolPos] = except10Sid[index10R * 2][6][schoolPos]+" "+sidno;
                }
                // Categories 0 to 2 also add the student to the retardation total rows, row 0 for
                // males and row 1 for females.
                if ( (indexExcept10) == 0 || (indexExcept10) == 1 ||
                    (indexExcept10) == 2)
                {
                  if (index10C >= 0)
                  {
                    except10[0][index10C][schoolPos]++;
                    except10Sid[0][index10C][schoolPos] = except10Sid[0][index10C][schoolPos]+" "+sidno;
                  }
                  if (plcVal == 3)
                  {
                    except10[0][5][schoolPos]++;
                    except10Sid[0][5][schoolPos] = except10Sid[0][5][schoolPos]+" "+sidno;
                  }
                  if (!lepS.equals(""))
                  {
                    except10[0][6][schoolPos]++;
                    except10Sid[0][6][schoolPos] = except10Sid[0][6][schoolPos]+" "+sidno;
                  }
                }
              } //Male
              else if (sexS.equals("F"))
              {
                try
                {
                  if (index10C >= 0)
                  {
                    except10[index10R * 2 + 1][index10C][schoolPos]++;
                    except10Sid[index10R * 2 + 1][index10C][schoolPos] = except10Sid[index10R * 2 + 1][index10C][schoolPos]+" "+sidno;
                  }
                  if (plcVal == 3)
                  {
                    except10[index10R * 2 + 1][5][schoolPos]++;
                    except10Sid[index10R * 2 + 1][5][schoolPos] = except10Sid[index10R * 2 + 1][5][schoolPos]+" "+sidno;
                  }
                  if (!lepS.equals(""))
                  {
                    except10[index10R * 2 + 1][6][schoolPos]++;
                    except10Sid[index10R * 2 + 1][6][schoolPos] = except10Sid[index10R * 2 + 1][6][schoolPos]+" "+sidno;
                  }
                  if ( (indexExcept10) == 0 || (indexExcept10) == 1 ||
                      (indexExcept10) == 2)
                  {
                    if (index10C >= 0)
                    {
                      except10[1][index10C][schoolPos]++;
                      except10Sid[1][index10C][schoolPos] = except10Sid[1][index10C][schoolPos]+" "+sidno;
                    }
                    if (plcVal == 3)
                    {
                      except10[1][5][schoolPos]++;
                      except10Sid[1][5][schoolPos] = except10Sid[1][5][schoolPos]+" "+sidno;
                    }
                    if (!lepS.equals(""))
                    {
                      except10[1][6][schoolPos]++;
                      except10Sid[1][6][schoolPos] = except10Sid[1][6][schoolPos]+" "+sidno;
                    }
                  }
                } //Female
                catch (Exception nully1)
                {
                }
              }
            }

            // Needs a placement code above 0 and a Table 11 category. Code 3 adds to both columns
            // of the category row and of total row 9; any other positive code adds only to column
            // 1. Example: plc 2 with code "01" adds 1 to row 4 and row 9 in column 1 only.
            if ( (plcVal > 0 && indexExcept11 >= 0)) //exception counted in table 11
            {

              if(rs.getString("sesidno").trim().equals("7159976"))
              {
               System.out.println(rs.getString("sesidno") + "< >" + makeString(rs.getString("seschool")) + "<");
              }

              index11R = indexExcept11;
              if (plcVal == 3)
              {
                except11[index11R][0][schoolPos]++;
                except11Sid[index11R][0][schoolPos] = except11Sid[index11R][0][schoolPos]+" "+sidno;
                except11[9][0][schoolPos]++;
                except11Sid[9][0][schoolPos] = except11Sid[9][0][schoolPos]+" "+sidno;
                except11[index11R][1][schoolPos]++;
                except11Sid[index11R][1][schoolPos] = except11Sid[index11R][1][schoolPos]+" "+sidno;
                except11[9][1][schoolPos]++;
                except11Sid[9][1][schoolPos] = except11Sid[9][1][schoolPos]+" "+sidno;
              } //60% or more of the day placed inside regular class
              else
              {
                try
                {
                  except11[index11R][1][schoolPos]++;
                  except11Sid[index11R][1][schoolPos] = except11Sid[index11R][1][schoolPos]+" "+sidno;
                  except11[9][1][schoolPos]++;
                  except11Sid[9][1][schoolPos] = except11Sid[9][1][schoolPos]+" "+sidno;
                } //less than 60% of the day placed inside regular class
                catch (Exception nully)
                {
                }
              } //less than 60% of the day placed inside regular class
            }
            oldsidno = sidno;
          } //stu except
        } //new student
        else
        {
              System.out.println("same student "+sidno);
        }

      } while (rs.next());
      // The main result is closed here; a SETUP rerun runs mfpquery again to refill rs.
      rs.close();

      // Each school gets a header row followed by 12 data rows. The loop's inner i++ writes the
      // male and female rows of a category together, so disCatS[i/2] labels both. Example: i=0
      // writes the male row, i becomes 1 for the female row, and the loop moves on to 2.
      Vector data10V = new Vector(1, 1);

      String[] disCatS = new String[] {
          "A. Retardation Total", "A1. Mild Retardation",
          "A2. Moderate Retardation",
          "B. Emotional Disturbance", "C. Specific Learning Disability",
          "D. Developmental Delay"};

      // School, Disability, categories
      String tempRM;
      String tempRF;
      Vector row10V;
      for (int z = 0; z < schoolListS.length; z++)
      {
        row10V = new Vector(1, 1);
        row10V.addElement("School: " + schoolListS[z]);
        data10V.add(row10V);

        for (int i = 0; i < size10R; i++)
        {
          row10V = new Vector(1, 1);
          row10V.addElement(disCatS[i / 2]);
          row10V.addElement("M");
          for (int c = 0; c < size10C; c++)
          {
            tempRM = "" + except10[i][c][z];
            row10V.addElement(tempRM);
          }
          data10V.add(row10V);

          i++;

          row10V = new Vector(1, 1);
          row10V.addElement(disCatS[i / 2]);
          row10V.addElement("F");
          for (int c = 0; c < size10C; c++)
          {
            tempRF = "" + except10[i][c][z];
            row10V.addElement(tempRF);
          }
          data10V.add(row10V);
        }
      }

      // Each school gets a header row then one row per category, including total row 9: 11 rows
      // per block, which mfpTableListen and the print call rely on.
      Vector data11V = new Vector(1, 1);
      // School categories
      String[] disCat2S = new String[] {
          "A. Hearing Impairments",
          "B. Speech or Language Impairments",
          "C. Visual Impairments", "D. Orthopedic Impairments",
          "E. Autism", "F. Traumatic Brain Injury",
          "G. Deaf-blindness", "H. Multiple Disabilities",
          "I. Other Health Impairments",
          "J. TOTAL-workspace area"};

      for (int z = 0; z < schoolListS.length; z++)
      {
        Vector row11V = new Vector(1, 1);
        row11V.addElement("School: " + schoolListS[z]);
        data11V.add(row11V);

        for (int i = 0; i < disCat2S.length; i++)
        {
          row11V = new Vector(1, 1);
          row11V.addElement(disCat2S[i]);
          for (int c = 0; c < size11C; c++)
          {
            tempRM = "" + except11[i][c][z];
            row11V.addElement(tempRM);
          }
          data11V.add(row11V);
        }
      }

      //master table header
      String stHeadersP =
          "Disability, SEX, (1),(2), (3), (4), (5), (6), (7)";
      String stTooltipP =
          "Disability Category*, SEX, " +
          "(1) American Indian or Alaskan Native," +
          "(2) Asian or Pacific Islander, (3) Hispanic, " +
          "4) Black Not of Hispanic Origin, (5) White Not of Hispanic Origin, " +
          "(6) More than 60% of the school day, (7) LEP";
      Vector headerPV = new Vector(1, 1);
      headerPV = spedMisc.createTableHeaders(stHeadersP, headerPV);
      Vector tipsPV = new Vector(1, 1);
      tipsPV = spedMisc.createTableHeaders(stTooltipP, tipsPV);
      int[] widthsP = new int[] {140, 21, 42, 42, 42, 42, 42, 63, 56};

      Color[] colorsP = new Color[] {aqua, aqua, lgtyellow, white,
          lgtyellow, white, lgtyellow, white, lgtgreen};

      //master table header
      String stHeadersA =
          "Disability Category*, (1) More than 60%, (2) TOTAL";
      String stTooltipA =
          "Disability Category*, (1) More than 60%, (2) TOTAL";

      Vector headerAV = new Vector(1, 1);
      headerAV = spedMisc.createTableHeaders(stHeadersA, headerAV);
      Vector tipsAV = new Vector(1, 1);
      tipsAV = spedMisc.createTableHeaders(stTooltipA, tipsAV);
      int[] widthsA = new int[] {182, 140, 70};

      Color[] colorsA = new Color[] {aqua, white, lgtyellow};

      MultiSpanCellTable masterTable1 = spedMisc.
          makeSpanTable(data10V, headerPV, tipsPV, widthsP, colorsP, 1);

      MultiSpanCellTable masterTable2 = spedMisc.
          makeSpanTable(data11V, headerAV, tipsAV, widthsA, colorsA, 1);

      // counter is the number of mfp records filled, so drill-down searches only those.
      buildSPEDTable(except10Sid, except11Sid, counter, masterTable1, masterTable2);
    }
    catch (SQLException se)
    {
      String message = "SQL Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
          JOptionPane.ERROR_MESSAGE);
    }

    catch (Exception ex)
    {
      String message = "Exception: " + ex.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
          JOptionPane.ERROR_MESSAGE);
      ex.printStackTrace();
    }
  }


  /**
   * Builds the Table 10 and 11 layout with a single unnamed school block and blank cells. Its id
   * arrays are empty and it passes 0 students, so clicking a cell lists nobody.
   */
  private void createBlankTable()
  {
    // 3D array
    try
    {
      int size10R = 12;
      int size10C = 7;
      int size11R = 10;
      int size11C = 2;

      int[][][] except10 = new int[size10R][size10C][1];
      int[][][] except11 = new int[size11R][size11C][1];

      String [][][] except10Sid = new String [size10R][size10C][1];
      String [][][] except11Sid = new String [size11R][size11C][1];


      for (int i = 0; i < size10R; i++)
      {
        for (int j = 0; j < size10C; j++)
        {
          for (int z = 0; z < 1; z++)
          {
            except10[i][j][z] = 0;
            except10Sid[i][j][z] = "";
          }
        }
      }
      for (int i = 0; i < size11R; i++)
      {
        for (int j = 0; j < size11C; j++)
        {
          for (int z = 0; z < 1; z++)
          {
            except11[i][j][z] = 0;
            except11Sid[i][j][z] = "";
          }
        }
      }

      Vector data10V = new Vector(1, 1);

      String[] disCatS = new String[] {
          "A. Retardation Total", "A1. Mild Retardation",
          "A2. Moderate Retardation",
          "B. Emotional Disturbance", "C. Specific Learning Disability",
          "D. Developmental Delay"};

      // School, Disability, categories
      Vector row10V;
      // One block only: 1 header row plus 12 rows for Table 10, and 1 plus 10 rows for Table 11,
      // the same block sizes that mfpTableListen expects.
      for (int z = 0; z < 1; z++)
      {
        row10V = new Vector(1, 1);
        row10V.addElement("School: ");
        data10V.add(row10V);

        for (int i = 0; i < size10R; i++)
        {
          row10V = new Vector(1, 1);
          row10V.addElement(disCatS[i / 2]);
          row10V.addElement("M");
          for (int c = 0; c < size10C; c++)
          {
            row10V.addElement("");
          }
          data10V.add(row10V);

          i++;

          row10V = new Vector(1, 1);
          row10V.addElement(disCatS[i / 2]);
          row10V.addElement("F");
          for (int c = 0; c < size10C; c++)
          {
            row10V.addElement("");
          }
          data10V.add(row10V);
        }
      }

      Vector data11V = new Vector(1, 1);
      // School categories
      String[] disCat2S = new String[] {
          "A. Hearing Impairments",
          "B. Speech or Language Impairments",
          "C. Visual Impairments", "D. Orthopedic Impairments",
          "E. Autism", "F. Traumatic Brain Injury",
          "G. Deaf-blindness", "H. Multiple Disabilities",
          "I. Other Health Impairments",
          "J. TOTAL-workspace area"};

      for (int z = 0; z < 1; z++)
      {
        Vector row11V = new Vector(1, 1);
        row11V.addElement("School: ");
        data11V.add(row11V);

        for (int i = 0; i < disCat2S.length; i++)
        {
          row11V = new Vector(1, 1);
          row11V.addElement(disCat2S[i]);
          for (int c = 0; c < size11C; c++)
          {
            row11V.addElement("");
          }
          data11V.add(row11V);
        }
      }

      //master table header
      String stHeadersP =
          "Disability, SEX, (1),(2), (3), (4), (5), (6), (7)";
      String stTooltipP =
          "Disability Category*, SEX, " +
          "(1) American Indian or Alaskan Native," +
          "(2) Asian or Pacific Islander, (3) Hispanic, " +
          "4) Black Not of Hispanic Origin, (5) White Not of Hispanic Origin, " +
          "(6) More than 60% of the school day, (7) LEP";
      Vector headerPV = new Vector(1, 1);
      headerPV = spedMisc.createTableHeaders(stHeadersP, headerPV);
      Vector tipsPV = new Vector(1, 1);
      tipsPV = spedMisc.createTableHeaders(stTooltipP, tipsPV);
      int[] widthsP = new int[] {140, 21, 42, 42, 42, 42, 42, 63, 56};

      Color[] colorsP = new Color[] {aqua, aqua, lgtyellow, white,
          lgtyellow, white, lgtyellow, white, lgtgreen};

      //master table header
      String stHeadersA =
          "Disability Category*, (1) More than 60%, (2) TOTAL";
      String stTooltipA =
          "Disability Category*, (1) More than 60%, (2) TOTAL";

      Vector headerAV = new Vector(1, 1);
      headerAV = spedMisc.createTableHeaders(stHeadersA, headerAV);
      Vector tipsAV = new Vector(1, 1);
      tipsAV = spedMisc.createTableHeaders(stTooltipA, tipsAV);
      int[] widthsA = new int[] {182, 140, 70};

      Color[] colorsA = new Color[] {aqua, white, lgtyellow};

      MultiSpanCellTable masterTable1 = spedMisc.
          makeSpanTable(data10V, headerPV, tipsPV, widthsP, colorsP, 1);

      MultiSpanCellTable masterTable2 = spedMisc.
          makeSpanTable(data11V, headerAV, tipsAV, widthsA, colorsA, 1);

      buildSPEDTable(except10Sid, except11Sid, 0, masterTable1, masterTable2);
    }
    catch (Exception ex)
    {
      String message = "Exception: " + ex.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
          JOptionPane.ERROR_MESSAGE);
      ex.printStackTrace();
    }

  }


  //Finds the position of the corresponding except code
  private int getRowExcept10(String exVal)
  {
    // Maps an extended primary code to a Table 10 category index (0 to 5) by its first two
    // characters; the first matching prefix wins. tableExceptStats doubles the index for the male
    // row and adds one for the female row. Example: "12;" returns 1. Unlisted codes return -1.
    if (exVal.startsWith("07"))
    {
      return 5; //"D. Developmental Delay"
    }
    else if (exVal.startsWith("11"))
    {
      return 4; //"C. Specific Learning Disability"
    }
    else if (exVal.startsWith("12"))
    {
      return 1; //"A1. Mild Retardation"
    }
    else if (exVal.startsWith("13"))
    {
      return 2; //"A2. Moderate Retardation"
    }
    else if (exVal.startsWith("14"))
    {
      return 0; //"Retardation Total"
    }
    else if (exVal.startsWith("15"))
    {
      return 0; //"Retardation Total"
    }
    else if (exVal.startsWith("05"))
    {
      return 3; //"B. Emotional Disturbance"
    }

    return -1;
  }


  //Finds the position of the corresponding except code
  private int getRowExcept11(String exVal)
  {
	 
    // Maps an extended primary code to a Table 11 category row (0 to 8) by prefix; row 9, the
    // total, is never returned. Example: "20;" and "02;" both return 2. Unlisted codes return -1.
    if (exVal.startsWith("31"))
    {
      return 1; //"B. Speech or Language Impairments"
    }
    else if (exVal.startsWith("30"))
    {
      return 1; //"B. Speech or Language Impairments"
    }
    else if (exVal.startsWith("29"))
    {
      return 1; //"B. Speech or Language Impairments"
    }
    else if (exVal.startsWith("28"))
    {
      return 1; //"B. Speech or Language Impairments"
    }
    else if (exVal.startsWith("25"))
    {
      return 5; //"F. Traumatic Brain Injury"
    }
    else if (exVal.startsWith("20"))
    {
      return 2; //"C. Visual Impairments"
    }
    else if (exVal.startsWith("19"))
    {
      return 8; //"I. Other Health Impairments"
    }
    else if (exVal.startsWith("18"))
    {
      return 3; //"D. Orthopedic Impairments"
    }
    else if (exVal.startsWith("16"))
    {
      return 7; //"H. Multiple Disabilities"
    }
    else if (exVal.startsWith("08"))
    {
      return 0; //"A. Deaf or Hard of Hearing"
    }
    else if (exVal.startsWith("04"))
    {
      return 6; //"G. Deaf-blindness"
    }
    else if (exVal.startsWith("03"))
    {
      return 0; //"A. Deaf or Hard of Hearing"
    }
    else if (exVal.startsWith("02"))
    {
      return 2; //"C. Visual Impairments"
    }
    else if (exVal.startsWith("01"))
    {
      return 4; //"E. Autism"
    } 

    return -1;
  }

  /**
   * Null becomes "" and anything else is trimmed, so callers can compare results with equals
   * without a null check.
   */
  private String makeString(String temp)
  {
    if (temp == null)
    {
      temp = "";
    }
    else
    {
      temp = temp.trim();
    }

    return temp;
  } //done

  // Shows the students counted in the selected table cell
  private void tableRepInfo(int rows, int cols, int sch, int numStu, String[][][] mfpS)
  {

    int row = rows;
    int col = cols;
    int pos = sch;

    String stHeaders =
        "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, EXCEPT, EVAL, IEP, IEP TEACHER, TOTAL";
    String stTooltip =
        "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, EVAL DATE, " +
        "IEP DATE, IEP TEACHER, TOTAL";
    Vector headerV = new Vector(1, 1);
    headerV = spedMisc.createTableHeaders(stHeaders, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
    int[] widths = new int[] {203, 56, 63, 42, 28, 28, 35, 70, 56, 70, 70, 91, 56};

    Color[] colors = new Color[] {
        aqua, white, white, lgtyellow, lgtyellow, white,
        lgtgreen, lgtgreen,
        aqua, lgtyellow, lgtyellow, aqua, white};

    Vector dataV = new Vector(1, 1);

    int counter = 0;
    String nameS = "";
    String sID = "";
    String schoolS = "";
    String raceS = "";
    String sexS = "";
    String gradeS = "";
    String ageS = "";
    String dobS = "";
    String exceptS = "";
    String teacherS = "";
    String iepS = "";
    String evalS = "";

    int count = 0;
    char separator = ' ';
    String[] subStr;

    // Counts spaces to size the id array. Each id is stored with a leading space, so " 11 22"
    // gives count 2. An empty string still gives count 1; that slot stays null and is turned into
    // "" below.
    int index = 0;
    do
    {
      count++;
      index++;
      index = mfpS[row][col][sch].indexOf(separator, index);

    }
    while (index != -1);

    subStr =  new String [count];
    StringTokenizer mfpSidno = new StringTokenizer(mfpS[row][col][sch]," ");

    for (int i = 0; i < count && mfpSidno.hasMoreTokens(); i++)
    {
      subStr[i] = mfpSidno.nextToken();
    }

    int subCount = subStr.length;
    String totalS = "";
    int totalCounter = 0;

    // Each mfp record is compared with every id, so a record is listed once per matching id.
    // totalS numbers the rows, so the last row shows the cell's total.
    for (int j = 0; j < numStu; j++)
    {
      nameS =  mfp[j].name;
      sID =  mfp[j].sidno;
      schoolS =  mfp[j].school;
      raceS =  mfp[j].race;
      sexS =  mfp[j].sex;
      gradeS =  mfp[j].grade;
      ageS =  mfp[j].age;
      dobS =  mfp[j].birth;
      exceptS =  mfp[j].except;
      teacherS =  mfp[j].teacher;
      iepS =  mfp[j].iep;
      evalS =  mfp[j].eval;

      for (int i = 0; i < subCount; i++)
      {
        if (subStr[i] == null)
        {subStr[i] = "";}
        else
        {subStr[i] = subStr[i].trim();}
        if (sID == null)
        {sID = "";}
        else
        {sID = sID.trim();}

        if ( (sID.equals(subStr[i])))
        {
	  totalCounter++;
	  totalS = totalCounter + "";
          
	  Vector rowV = new Vector(1, 1);
          rowV.addElement( nameS);
          rowV.addElement( sID);
          rowV.addElement( schoolS);
          rowV.addElement( raceS);
          rowV.addElement( sexS);
          rowV.addElement( gradeS);
          rowV.addElement( ageS);
          rowV.addElement( dobS);
          rowV.addElement( exceptS);
          rowV.addElement( evalS);
          rowV.addElement( iepS);
          rowV.addElement( teacherS);
	  rowV.addElement( totalS);
          dataV.addElement(rowV);
        }
      }
    }

    // A separate frame per click, disposed only by its own close box.
    JFrame subFrame = new JFrame();

    subFrame.addWindowListener(new WindowAdapter()
    {
                public void windowClosing(WindowEvent we)
                {
                  subFrame.dispose();
                }
    });

    String districtYear = "District: " + districtS + "  Year: " + year;
    spedMisc.buildSPEDTable(subFrame, "OCR REPORT", "seOcrDisability",
                            districtYear, parent,
                            dataV, headerV, tipsV, widths, colors,
                            "STUDENT INFORMATION", "", false, false);
  }

  /**
   * Joins result columns start to end of the current row, each trimmed and followed by a space,
   * and skips nulls. The text is then padded with spaces or cut to len. Example: len 18 with
   * "ABC", null, "DE" gives "ABC DE " (7 characters) plus 11 spaces.
   */
  private String fixedLenRptStr(int start, int end, int len)
  {
    String stfixed = "";
    try
    {
      for (int i = start; i <= end; i++)
      {
        String st = rs.getString(i);
        if (st != null)
        {
          st = st.trim() + " ";
        }
        else
        {
          st = "";
        }
        stfixed += st;
      }
      int stfixedLen = stfixed.length();
      if (stfixedLen == len)
      {
        return stfixed;
      }
      else if (stfixedLen > len)
      {
        // A negative len, from a last-name part longer than 25 characters, makes the loop bound
        // negative. No spaces are added and the text is returned at its own length.
        if (len < 0)
        {
          for (int i = 0; i <= len - (stfixedLen + 1); i++)
          {
            stfixed += " ";
          }
        }
        else
        {
          stfixed = stfixed.substring(0, len);
        }

      }
      else
      {
        // The loop runs len - stfixedLen times, exactly enough spaces to reach len.
        for (int i = 0; i <= len - (stfixedLen + 1); i++)
        {
          stfixed += " ";
        }
      }

    }
    catch (SQLException se)
    {
      String message = "SQL Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    return stfixed;
  } //end of fixedLenRptstr

  /**
   * transValue
   *
   * @param arrayName String[][]
   * @param value String
   * @return String
   */
  private String transValue(String[][] arrayName, String value)
  {
    int len = arrayName.length;
    for (int i = 0; i < len; i++)
    {
      if (arrayName[i][0].equals(value))
      {
        return arrayName[i][1];
      }
    }
    return "";
  }

  /**
   * Loads the forward and reverse race translation tables from Manual.txt. The sized arrays are
   * replaced at once by the arrays getArray returns.
   */
  private void translateCodes()
  {
    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";

    Translate transLoad = new Translate(masterfile, stateMan);

    // setup arrays
    race = new String[transLoad.getTableSize("TransRace")][2];
    race = transLoad.getArray("TransRace");

    race2 = new String[transLoad.getTableSize("RevTransRace")][2];
    race2 = transLoad.getArray("RevTransRace");
  }


  /**
   * Runs the report with a freshly built Master; its pk field decides in checkSecurity whether
   * security applies.
   */
  public static void main(String[] args)
  {
    Master m = new Master();
    new seOcrDisability(m);
  }

}
