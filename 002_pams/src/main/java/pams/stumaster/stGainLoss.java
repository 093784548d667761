/*
 * Builds a Swing screen that collects report criteria, reads the matching student rows and shows
 * per-student gain and loss counts. The constructor checks permission, loads saved preferences
 * into the user* fields, opens a placeholder results frame and then the setup dialog. Submit
 * validates the dialog, copies its values into those fields, saves them as preferences and starts
 * selectTheStudents. That thread queries stu0001, adds each student's lunch code, passes the rows
 * to the PamsCoreLib gain/loss calculator and rebuilds the results frame from its detail list.
 * mainFrame, mainDialog, mainTable, rs and the user* fields are shared by every step.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.AlphaLook;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scTableSorter;
import pams.ui.UIListPicker;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Work passes through instance fields rather than parameters. Setup code writes userYear,
 * userDistrict, userSchool, the dates and the grade span, and the worker thread, the headings and
 * printing read them later. grabVars must therefore run before any report run starts.
 */
public class stGainLoss
{

  /**
   * Runs in a fixed order. It resolves access and the district and school, normalizes them, reads
   * the current year, opens the preferences and loads the saved criteria. Only then does it build
   * the placeholder results frame and the setup dialog.
   */
  public stGainLoss(Master m)
{
	// mainFrame has no initializer and is only assigned further down, so this help dialog is
	// created with a null owner. It is filled and shown by show_redBox and disposed by the Close
	// and Submit buttons.
	redBox = new JDialog(mainFrame,"Gain/Loss Enhancements", false);
    this.master = m;
    this.schoolDistrictS = this.master.getDistrict();
    
    this.schoolNumberS = this.master.getSchool();
    
    // dlink wraps the shared connection and is the link getYears reads the year list through.
    dlink = new PCLDataLink(Master.getConnection());
    String login = "No Login";
    System.out.println("Starting stGainLoss " + getVersion() + " ...");
    if (this.DEBUG)
    {
      System.out.println(new StringBuilder().append("<PK> ").append(m.pk).toString());
    }
    // When m.pk is "Y", the secadd lookup decides access and also supplies the school, district
    // and login. These replace the values just read from the master, and the login later becomes
    // part of the preferences scope.
    if (m.pk.equalsIgnoreCase("Y"))
    {
      this.hasKP = true;

      secadd thisAdd = new secadd(m, "Stu Master", "Gain-Loss Report");

      this.Permit = thisAdd.passType;
      this.schoolNumberS = thisAdd.schoolNumberS;
      this.schoolDistrictS = thisAdd.schoolDistrictS;
      login = thisAdd.login;

      // A permission of "NA" ends construction here, before the preferences, tables, results frame
      // or setup dialog exist. Only the help dialog, which is never shown, has been created.
      if (this.Permit.equals("NA"))
      {
        JOptionPane.showMessageDialog(this.master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);

        return;
      }

   }
    else
    {
      // Without the pk flag every user gets read-write access, and the master's own district and
      // school stay in force.
      this.Permit = "RW";
    }

    // District and school are forced to non-null, trimmed strings because later code calls equals
    // and trim on them and passes them as preference scope values.
    if (this.schoolDistrictS == null)
    {
      this.schoolDistrictS = "";
    }

    this.schoolDistrictS = this.schoolDistrictS.trim();

    if (this.schoolNumberS == null)
    {
      this.schoolNumberS = "";
    }

    this.schoolNumberS = this.schoolNumberS.trim();

    // origSchoolS keeps the starting school so refreshschcombos can reselect it. The hasKP branch
    // below sets it again after the preferences load.
    this.origSchoolS = this.schoolNumberS;

    try
    {
      // saveYrS is only a fallback: getPopup selects it in the year combo when no saved year
      // preference exists. A failure here is printed, and the null check below then leaves saveYrS
      // empty.
      GetCurrYear gc = new GetCurrYear();

      this.saveYrS = gc.getDate();
   }
    catch (Exception getdefyr)
    {
      getdefyr.printStackTrace();
    }

    if (this.saveYrS == null)
    {
      this.saveYrS = "";
    }

    this.saveYrS = this.saveYrS.trim();
    // Preferences are scoped to district, school, login and the report name. readProperties must
    // therefore run after this assignment and before any user* value is read.
    this.mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, login, "Gain-Loss Report", Master.getConnection());

    readProperties();

    // Under hasKP, the school and district from secadd override whatever readProperties loaded. In
    // that case only the year and the two dates come from saved preferences.
    if (this.hasKP)
    {
      this.userSchool = this.schoolNumberS;
      this.userDistrict = this.schoolDistrictS;
      this.origSchoolS = this.userSchool;

      if (this.DEBUG)
      {
        System.out.println(new StringBuilder().append("<SCHOOL INFO> ").append(this.userDistrict).append(":").append(this.userSchool).toString());
      }
   }

    // The results frame is built before the setup dialog because getPopup uses mainFrame as the
    // dialog's owner. makeTable with "pre" adds four blank rows, so the empty frame still shows
    // all 23 columns.
    mainTable = new JTable();
    mainVec = new Vector();
    mainTable.setCursor(this.waitCur);
    mainTable = makeTable(mainVec, "pre");
    // makeDisplay adds its panels to the existing mainFrame field and returns that same frame, so
    // the JFrame has to be created first.
    mainFrame = new JFrame(new StringBuilder().append("GAIN - LOSS REPORT   ").append(getVersion()).toString());
    mainFrame = makeDisplay(mainTable);
    mainTable.setCursor(this.defCur);
    getPopup();
  }

  /**
   * Returns a fixed tag that is appended to every window title and to the program label on printed
   * reports.
   */
  public String getVersion()
  {
    return "v07.07.2014 ABC";
  }

  /**
   * Builds the school choices for the year and district currently shown in the setup combos. Each
   * SchoolInfo row becomes its element 1, a space, then its element 0, and ReworkSchVector later
   * splits that text back apart at the first space. A null or empty source list yields a single
   * "CHECK SPONSOR FILE" entry. The result is also kept in staticSchoolVector.
   */
  private Vector getSchoolVector()
  {
    String year = "";
    String tdistS = "";

    try
    {
      // A combo with no selection makes toString throw. The exception is printed and year stays
      // empty, so SchoolInfo is then asked with an empty year.
      year = this.yrCombo.getSelectedItem().toString();
   }
    catch (Exception getyr)
    {
      getyr.printStackTrace();
    }

    if (year == null)
    {
      year = "";
    }

    year = year.trim();

    try
    {
      tdistS = this.districtCombo.getSelectedItem().toString();
   }
    catch (Exception getyr)
    {
      getyr.printStackTrace();
    }

    if (tdistS == null)
    {
      tdistS = "";
    }

    tdistS = tdistS.trim();

    SchoolInfo si = new SchoolInfo(year, tdistS);

    Vector workingVector = new Vector();
    workingVector = si.getVectorOfSchoolAndDistrictNumbers();
    this.staticSchoolVector = new Vector();

    if (workingVector != null)
    {
      if (workingVector.size() > 0)
      {
        System.out.println("workingVector school: " + workingVector);

        for (int i = 0; i < workingVector.size(); i++)
        {
          Vector tempVec = new Vector();
          tempVec = (Vector)workingVector.elementAt(i);

          String tempDis = new StringBuilder().append(tempVec.elementAt(1).toString()).append(" ").append(tempVec.elementAt(0).toString()).toString();

          if ((tempDis != null) && (!tempDis.equals("")))
          {
            this.staticSchoolVector.addElement(tempDis);
         }
          else
          {
            this.staticSchoolVector.add("CHECK SPONSOR FILE");
         }
       }
     }
      else
      {
        this.staticSchoolVector.add("CHECK SPONSOR FILE");
     }
   }
    else
    {
      this.staticSchoolVector.add("CHECK SPONSOR FILE");
   }

    return this.staticSchoolVector;
  }

  /**
   * Turns the "number name" strings into a two-column PamsData with Value and Description headers
   * for UIListPicker. The text before the first space is the value and the rest is the
   * description. "123 Central" gives "123" and "Central", "123" alone fills both columns, and
   * "CHECK SPONSOR FILE" splits into "CHECK" and "SPONSOR FILE".
   */
  private PamsData ReworkSchVector(Vector sch)
  {
    PamsData pd = new PamsData();
    Vector hVec = new Vector();
    hVec.add("Value");
    hVec.add("Description");
    Vector dVec = new Vector();
    Vector rVec = new Vector();

    for (int i = 0; i < sch.size(); i++)
    {
      String temp = sch.elementAt(i).toString().trim();
      String num = "";
      String name = "";

      int stop = 0;
      try
	    {
	      if(temp.contains(" "))
	      {
	      stop = temp.indexOf(" ");
	      num = temp.substring(0, stop).trim();
	      name = temp.substring(stop).trim();
	      }
	      else
	      {
	      num = temp;
	      name = temp;
	      }
	
	      rVec.addElement(num);
	      rVec.addElement(name);
	    dVec.addElement(rVec);
	   }
      catch (Exception e)
	      {
          System.out.println(" error on school: "+ temp);
	        e.printStackTrace();
	      }
    // A fresh row vector is needed for every school because dVec holds a reference to each one.
    // Reusing the same vector would pile every school's values into one shared row.
    rVec = new Vector();
   }
    pd.set_HEADER(hVec);
    pd.set_ROWS(dVec);

    return pd;
  }

  /**
   * Builds the district choices. When the master's SA district is "900", the list starts with
   * "000" and then adds each distinct element 2 of the year's SchoolInfo rows in first-seen order.
   * For any other district the list holds only that district. This method reads yrCombo, so the
   * year combo must exist before it is called.
   */
  private Vector getDistrictVector()
  {
    if (this.master.getSA().getDistrict().equals("900"))
    {
      String year = "";

      try
      {
        year = this.yrCombo.getSelectedItem().toString();
     }
      catch (Exception getyr)
      {
        getyr.printStackTrace();
      }

      if (year == null)
      {
        year = "";
      }

      year = year.trim();

      SchoolInfo si = new SchoolInfo(year);

      Vector workingVector = new Vector();
      workingVector = si.getVectorOfSchoolAndDistrictNumbers();
      this.staticDistrictVector = new Vector();

      if (workingVector != null)
      {
        this.staticDistrictVector.add("000");

       if (workingVector.size() > 0)
       {
          for (int i = 0; i < workingVector.size(); i++)
          {
            Vector tempVec = new Vector();
            tempVec = (Vector)workingVector.elementAt(i);

            String tempDis = tempVec.elementAt(2).toString();

            if ((tempDis != null) && (!tempDis.equals("")))
            {
              // contains keeps each district once even when many SchoolInfo rows share it.
              if (!this.staticDistrictVector.contains(tempDis))
             {
                this.staticDistrictVector.add(tempDis);
             }
           }
            else
            {
              this.staticDistrictVector.add("CHECK SPONSOR FILE");
           }
         }
       }
        else
        {
          this.staticDistrictVector.add("CHECK SPONSOR FILE");
       }
     }
      else
      {
        this.staticDistrictVector.add("CHECK SPONSOR FILE");
     }
   }
    else
    {
      this.staticDistrictVector = new Vector();
      this.staticDistrictVector.add(this.master.getSA().getDistrict());
   }

    return this.staticDistrictVector;
  }

  /**
   * Lists the distinct homerooms for the current user year and district. When userSchool is "700"
   * the whole district is listed, whether or not hasKP is set; otherwise the list is filtered by
   * school. Each row is [Boolean false, homeroom text] for a checkbox table. A null result set, an
   * empty one, or an SQL error all return null, and the wait cursor is reset only on those paths.
   */
  private Vector getHomeroomTeachers()
  {
    this.mainDialog.setCursor(this.waitCur);

    Vector hrVec = new Vector();
    Vector headers = new Vector();

    String homeRoomQuery = "";
    Vector params = new Vector();

    if ((this.hasKP) && (this.userSchool.equals("700")))
    {
      // Parameters are added in placeholder order, year first and then district; the two
      // district-wide branches build identical SQL.
      homeRoomQuery = new StringBuilder().append("SELECT DISTINCT sthomeroom FROM stu0001 WHERE stu0001.styear = ? ").append("AND stu0001.stdistrict = ? ").append("ORDER BY sthomeroom").toString();
      params.add(this.userYear);
      params.add(this.userDistrict.trim());
   }
    else if ((!this.hasKP) && (this.userSchool.equals("700")))
    {
      homeRoomQuery = new StringBuilder().append("SELECT DISTINCT sthomeroom FROM stu0001 WHERE stu0001.styear = ? ").append("AND stu0001.stdistrict = ? ").append("ORDER BY sthomeroom").toString();
      params.add(this.userYear);
      params.add(this.userDistrict.trim());
   }
    else
    {

      // For any other school the query also filters on stschool, and the parameters follow the
      // placeholders: year, school, district.
      homeRoomQuery = new StringBuilder().append("SELECT DISTINCT sthomeroom FROM stu0001 WHERE stu0001.styear = ? ").append("AND stschool = ? ").append("AND stu0001.stdistrict = ? ").append("ORDER BY sthomeroom").toString();
      params.add(this.userYear);
      params.add(this.userSchool.trim());
      params.add(this.userDistrict.trim());
   }

    try
    {
      this.rs = runQuery(homeRoomQuery, params);

      if (this.rs == null)
      {
        String message1 = "Could not access \"Student Master\".";
        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        this.mainDialog.setCursor(this.defCur);

        hrVec = null;
     }
      else if (!this.rs.first())
      {
        String message1 = "Could not find teachers' rosters with the specified criteria.";
        hrVec = null;
        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        this.mainDialog.setCursor(this.defCur);
     }
      else
      {
        // first() has already moved to row one, so a do-while reads that row before next()
        // advances. A plain while(next()) loop would skip the first homeroom.
        do
        {
          Vector tempVec = new Vector();

          String teacher = "";

          if ((this.rs.getString("sthomeroom") == null) || (this.rs.getString("sthomeroom") == ""))
         {
            teacher = "";
         }
          else
          {
            teacher = "";
            teacher = this.rs.getString("sthomeroom").trim();
         }

          tempVec.add(new Boolean(false));
          tempVec.add(teacher);

          hrVec.add(tempVec);
       }
        while (this.rs.next());
     }

      this.rs.close();
   }
    catch (SQLException e)
    {
      SQLException ex = e;

      // SQLExceptions can be chained; every link is printed and the result becomes null.
      while (ex != null)
      {
        String message3 = new StringBuilder().append("SQL Exception: ").append(ex.getMessage()).toString();
        ex = ex.getNextException();
        System.out.println(message3);
        this.mainDialog.setCursor(this.defCur);
        hrVec = null;
     }
   }

    return hrVec;
  }

  /**
   * Runs a parameterized query and returns its open result set. The statement is
   * scroll-insensitive and read-only so callers can call first() to test for rows and then iterate
   * with next(). Each parameter is bound as a string at position i + 1 because JDBC counts from 1,
   * and a null element is bound as SQL null. Literals the caller already concatenated into the
   * text are sent as they are.
   */
  private ResultSet runQuery(String query, Vector params) throws SQLException
  {
    PreparedStatement ps = Master.getConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for (int i = 0; i < params.size(); i++)
    {
      Object value = params.elementAt(i);
      ps.setString(i + 1, value == null ? null : value.toString());
    }
    return ps.executeQuery();
  }

  /**
   * Loads the five user* fields from mp under the keys year, district, school, begindate and
   * enddate. An exception stops loading at that point and leaves the remaining fields with their
   * earlier values.
   */
  private void readProperties()
  {
    try
    {
      this.userYear = this.mp.getPreference("year");
      this.userDistrict = this.mp.getPreference("district");
      this.userSchool = this.mp.getPreference("school");
      this.userBeginDate = this.mp.getPreference("begindate");
      this.userEndDate = this.mp.getPreference("enddate");
   }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Saves the five user* fields back to mp under the same keys readProperties reads, so the next
   * session opens with the last submitted criteria. Failures are only printed.
   */
  private void writeTextFile()
  {
    try
    {
      this.mp.setPreference("year", this.userYear);
      this.mp.setPreference("district", this.userDistrict);
      this.mp.setPreference("school", this.userSchool);
      this.mp.setPreference("begindate", this.userBeginDate);
      this.mp.setPreference("enddate", this.userEndDate);
   }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void mainTable_mousePressed(MouseEvent me)
  {
    if (me.getClickCount() == 1)
    {
      int col = this.mainTable.getSelectedColumn();
      int row = this.mainTable.getSelectedRow();
   }
  }

  /**
   * Reformats the text of a date field in place. Six digits in the form MMDDYY become MM/DD/YY.
   * Eight digits with no slash, MMDDYYYY, become MM/DD/YYYY, which the ten-character step then
   * splits again at the same positions into the same text. The result goes through GetADate,
   * FormatDate and MiscFunctions.makeDate, and whatever makeDate returns replaces the field text.
   */
  public void showDate(JTextField datetxt)
  {
    String curDateStr = datetxt.getText();

    if (curDateStr.length() == 6)
    {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = new StringBuilder().append(month).append("/").append(day).append("/").append(year).toString();
   }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = new StringBuilder().append(month).append("/").append(day).append("/").append(year).toString();
   }

    // Ten-character input is split at fixed positions: characters 0-1, 3-4 and 6 onward are kept
    // and rejoined with slashes, so MM-DD-YYYY becomes MM/DD/YYYY.
    if (curDateStr.length() == 10)
    {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(3, 5);
      String year = curDateStr.substring(6);
      curDateStr = new StringBuilder().append(month).append("/").append(day).append("/").append(year).toString();
   }

    if (curDateStr != null)
    {
      curDateStr = curDateStr.trim();
   }

    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    GetADate newDate = new GetADate(curDateStr);

    String newDateStr = newDate.UsersInputDate;

    // A null date from GetADate becomes empty, so FormatDate always receives a string.
    if (newDateStr == null)
    {
      newDateStr = "";
    }

    FormatDate fd = new FormatDate(newDateStr);

    String formDateStr = fd.returnFormattedDate;

    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

    datetxt.setText(finDateStr);
  }

  /**
   * Worker thread started by Submit. It builds the student query from the user* fields and from
   * the dialog's gender, ethnic and transfer selections, then reads every matching row and
   * attaches a lunch code. It hands the rows to the PamsCoreLib gain/loss calculator and rebuilds
   * the results frame from the returned detail list. It reads all fields when it runs, so grabVars
   * must run before start().
   */
  class selectTheStudents extends Thread
  {
    selectTheStudents()
    {
   }

    public void run()
    {
    	
      // mainVec is cleared first. When the query finds no rows, the frame is still rebuilt, this
      // time with an empty table.
      stGainLoss.this.mainVec = new Vector();
      stGainLoss.this.mainDialog.setCursor(stGainLoss.this.waitCur);
      stGainLoss.this.mainFrame.setCursor(stGainLoss.this.waitCur);

      // SchoolL is the scrubbed, CSV-formatted school text. It serves both as the IN list of the
      // school-filtered query and in the "700" test. That test uses contains, so it matches any
      // school text that includes "700".
      String SchoolL = StringUtil.formatCSV(StringUtil.scrub(stGainLoss.this.userSchool));
      String stuQue = "";
      Vector params = new Vector();
      isInCodeStore inLunch = null;
      // With hasKP and "700", the query covers the whole district with no school filter and no
      // DISTINCT. The three placeholders are bound in order: district, year, begin date. A student
      // is kept when there is no leave date or the leave date is on or after the begin date.
      if ((stGainLoss.this.hasKP) && (SchoolL.contains("700")))
      {
     stuQue = new StringBuilder().append("SELECT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, stecode, stedate, sttransfrom,sttransto FROM stu0001 WHERE stu0001.stdistrict = ? ").append("AND stu0001.styear = ? ").append("AND ").append("(stu0001.stldate is null ").append("OR stu0001.stldate >= ?) ").toString();
     params.add(stGainLoss.this.userDistrict);
     params.add(stGainLoss.this.userYear);
     params.add(stGainLoss.this.userBeginDate);
		    
        // Grade bounds are appended as quoted literals and compared against
        // to_number(stgrade,'00'). Bounds "03" to "12" keep grades 3 through 12, and the default
        // "-1" to "12" covers every choice in the grade combos.
        stuQue = new StringBuilder().append(stuQue).append("and to_number(stgrade,'00') >='").append(stGainLoss.this.GradeFrom).append("' and to_number(stgrade,'00')").append(" <='").append(stGainLoss.this.GradeTo).append("' ").toString();
		    // Gender uses the first letter of the selection: "MALES ONLY" filters stgender = 'M'
		    // and "FEMALES ONLY" filters 'F'. "BOTH" adds no filter.
		    if (stGainLoss.this.jComboGender.getSelectedItem().toString().trim().equals("BOTH") == false)
		    {
		      String gender = String.valueOf(stGainLoss.this.jComboGender.getSelectedItem()).trim();
		      gender = gender.substring(0, 1);
		      stuQue = new StringBuilder().append(stuQue).append("and stgender ='").append(gender).append("' ").toString();
		    }
	
		    // Ethnic uses the first character of the selected manual entry; "ALL" adds no filter.
		    if (stGainLoss.this.jComboEthnic.getSelectedItem().toString().trim().equals("ALL") == false)
		    {
		      String ethnic = String.valueOf(stGainLoss.this.jComboEthnic.getSelectedItem()).trim();
		      ethnic = ethnic.substring(0, 1);
		      stuQue = new StringBuilder().append(stuQue).append("and stethnic ='").append(ethnic).append("' ").toString();
		    }
	
		    // The transfer filter applies only when the first selected entry is not "ALL".
		    // Selecting "ALL" together with other districts therefore drops the filter entirely.
		    if ((!stGainLoss.this.distV.isEmpty()) && (!stGainLoss.this.distV.elementAt(0).toString().equals("ALL")))
		    {
		      stuQue = new StringBuilder().append(stuQue).append(stGainLoss.this.convert_districts()).toString();
		    }
     // Rows come back ordered by last, first and middle name, and the calculator receives them in
     // that order.
     stuQue = new StringBuilder().append(stuQue).append("ORDER BY stu0001.stlname, ").append("stu0001.stfname, ").append("stu0001.stmidname").toString();
      }
     else if ((!stGainLoss.this.hasKP) && (SchoolL.contains("700")))
     {
       // Without hasKP, the district-wide query is the same but uses SELECT DISTINCT, so identical
       // rows collapse to one.
       stuQue = new StringBuilder().append("SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, stecode, stedate, sttransfrom,sttransto FROM stu0001 WHERE stu0001.stdistrict = ? ").append("AND stu0001.styear = ? ").append("AND ").append("(stu0001.stldate is null ").append("OR stu0001.stldate >= ?) ").toString();
       params.add(stGainLoss.this.userDistrict);
       params.add(stGainLoss.this.userYear);
       params.add(stGainLoss.this.userBeginDate);
       stuQue = new StringBuilder().append(stuQue).append("and to_number(stgrade,'00') >='").append(stGainLoss.this.GradeFrom).append("' and to_number(stgrade,'00')").append(" <='").append(stGainLoss.this.GradeTo).append("' ").toString();
       if (stGainLoss.this.jComboGender.getSelectedItem().toString().trim().equals("BOTH") == false)
       {
         String gender = String.valueOf(stGainLoss.this.jComboGender.getSelectedItem()).trim();
         gender = gender.substring(0, 1);
         stuQue = new StringBuilder().append(stuQue).append("and stgender ='").append(gender).append("' ").toString();
       }
  
       if (stGainLoss.this.jComboEthnic.getSelectedItem().toString().trim().equals("ALL") == false)
       {
         String ethnic = String.valueOf(stGainLoss.this.jComboEthnic.getSelectedItem()).trim();
         ethnic = ethnic.substring(0, 1);
         stuQue = new StringBuilder().append(stuQue).append("and stethnic ='").append(ethnic).append("' ").toString();
       }
  
       if ((!stGainLoss.this.distV.isEmpty()) && (!stGainLoss.this.distV.elementAt(0).toString().equals("ALL")))
       {
         stuQue = new StringBuilder().append(stuQue).append(stGainLoss.this.convert_districts()).toString();
       }
       stuQue = new StringBuilder().append(stuQue).append("ORDER BY stu0001.stlname, ").append("stu0001.stfname, ").append("stu0001.stmidname").toString();
      }
         
     else
     {
       // Every other school puts "stschool in (SchoolL)" straight into the SQL text. Only
       // district, year and begin date are bound parameters, in that order.
       stuQue = new StringBuilder().append("SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, stecode, stedate, sttransfrom,sttransto FROM stu0001 WHERE stu0001.stdistrict = ? ").append("AND stu0001.stschool in (").append(SchoolL).append(") ").append("AND ").append("stu0001.styear = ? ").append("AND ").append("(stu0001.stldate is null ").append("OR stu0001.stldate >= ?) ").toString();
       params.add(stGainLoss.this.userDistrict);
       params.add(stGainLoss.this.userYear);
       params.add(stGainLoss.this.userBeginDate);
		    stuQue = new StringBuilder().append(stuQue).append("and to_number(stgrade,'00') >='").append(stGainLoss.this.GradeFrom).append("' and to_number(stgrade,'00')").append(" <='").append(stGainLoss.this.GradeTo).append("' ").toString();
		    if (stGainLoss.this.jComboGender.getSelectedItem().toString().trim().equals("BOTH") == false)
		    {
		      String gender = String.valueOf(stGainLoss.this.jComboGender.getSelectedItem()).trim();
		      gender = gender.substring(0, 1);

		      stuQue = new StringBuilder().append(stuQue).append("and stgender ='").append(gender).append("' ").toString();
		    }
	
		    if (stGainLoss.this.jComboEthnic.getSelectedItem().toString().trim().equals("ALL") == false)
		    {
		      String ethnic = String.valueOf(stGainLoss.this.jComboEthnic.getSelectedItem()).trim();
		      ethnic = ethnic.substring(0, 1);
	
		      stuQue = new StringBuilder().append(stuQue).append("and stethnic ='").append(ethnic).append("' ").toString();
		    }
	
		    if ((!stGainLoss.this.distV.isEmpty()) && (!stGainLoss.this.distV.elementAt(0).toString().equals("ALL")))
		    {
		      stuQue = new StringBuilder().append(stuQue).append(stGainLoss.this.convert_districts()).toString();
		    }
      stuQue = new StringBuilder().append(stuQue).append("ORDER BY stu0001.stlname, ").append("stu0001.stfname, ").append("stu0001.stmidname").toString();
      }
     Vector degVec = new Vector();
     // The end date picks the day the lunch code store is read for. It must be in MM/dd/yyyy form;
     // text that fails to parse falls back to today's date.
     SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
     Date asofD = null;
     try{
    	 asofD = sdf.parse(stGainLoss.this.userEndDate);
     }
     catch(ParseException dt3){
    	 asofD = new Date();
     }
     // One isInCodeStore for the "LUNCH" codes of schoolDistrictS serves the whole run, and
     // getCode is then called once per student id.
     inLunch = new isInCodeStore(asofD, Master.getConnection(),stGainLoss.this.schoolDistrictS,"LUNCH","");
     try
      {
        System.out.println(stuQue);
		     stGainLoss.this.rs = stGainLoss.this.runQuery(stuQue, params);
	        PamsData data = null;
        // A null or empty result skips the calculator and leaves mainVec as the empty vector set
        // above.
        if ((stGainLoss.this.rs != null) && (stGainLoss.this.rs.first()))
        {
          Vector headers = new Vector();
          Vector data2 = new Vector();
          // Headers are the result's column names in select order plus "stlunch" at the end. Each
          // row is built in the same order, so column position and header always line up for the
          // calculator.
          for (int i = 1; i <= stGainLoss.this.rs.getMetaData().getColumnCount(); i++)
        {
            String name = stGainLoss.this.rs.getMetaData().getColumnName(i);
		          headers.add(name);
		        }
		        
		       headers.add("stlunch");
		          do
		        {
		          // lunch code of the student on the current row
		          String lunch = inLunch.getCode(StringUtil.scrub(stGainLoss.this.rs.getString("stsidno")));
		          Vector row = new Vector();
		          for (int i = 1; i <= stGainLoss.this.rs.getMetaData().getColumnCount(); i++)
            {
		            // SQL nulls and the literal text "null" both become empty strings, so the
		            // calculator never sees null cells.
		            if ((stGainLoss.this.rs.getString(i) != null) && (!stGainLoss.this.rs.getString(i).equals("null")))
          	 {
		              row.add(stGainLoss.this.rs.getString(i));
		           }
		            else
		            {
        	          row.add("");
		           }
		         }
		          row.add(lunch);
		          data2.add(row);
		       }while (stGainLoss.this.rs.next());

		        data = new PamsData(headers, data2);
        PamsCoreLib.stumaster.stGainLoss gainLoss = new PamsCoreLib.stumaster.stGainLoss(data, null);
        // Slashes in both dates become dashes before the call, so MM/DD/YYYY is passed as
        // MM-DD-YYYY. The first-day checkbox, the SSN choice and the entry codes in selEcodesV are
        // passed along, and the returned detail list becomes the table rows.
        gainLoss.calcGainLoss(stGainLoss.this.userDistrict,stGainLoss.this.userBeginDate.replaceAll("/","-"),stGainLoss.this.userEndDate.replaceAll("/","-"),stGainLoss.this.firstDayCB.isSelected(),stGainLoss.this.chkSSN.isSelected(),stGainLoss.this.selEcodesV);
        stGainLoss.this.mainVec = gainLoss.getDetailList();
		     }
		     System.gc();
		    }
      catch (SQLException e)
      {
		      SQLException ex = e;

		      while (ex != null)
      {
    		        ex.printStackTrace();
	        String message3 ="SQL Exception: "+ new StringBuilder().append(ex.getMessage()).toString();
		        ex = ex.getNextException();
		        System.out.println(message3);
		       stGainLoss.this.mainFrame.setCursor(stGainLoss.this.defCur);

		      }
		      stGainLoss.this.mainVec = null;
		      JOptionPane.showMessageDialog(null, "Could not read the students from \"Student Master\".", "Error", JOptionPane.ERROR_MESSAGE);
      }
      // The frame is replaced rather than refreshed. The old one is disposed, a new table is built
      // with "main" so no placeholder rows are added, and makeDisplay fills a fresh JFrame.
      if (stGainLoss.this.mainVec != null)
      {
        stGainLoss.this.mainFrame.dispose();
        stGainLoss.this.mainTable = new JTable();
        stGainLoss.this.mainTable = stGainLoss.this.makeTable(stGainLoss.this.mainVec, "main");
        stGainLoss.this.mainFrame = new JFrame(new StringBuilder().append("GAIN - LOSS REPORT   ").append(stGainLoss.this.getVersion()).toString());
        stGainLoss.this.mainFrame = stGainLoss.this.makeDisplay(stGainLoss.this.mainTable);
        stGainLoss.this.mainFrame.setCursor(stGainLoss.this.defCur);
     }
      else
      {
        stGainLoss.this.mainFrame.setCursor(stGainLoss.this.defCur);
     }
   }
  }

    /**
     * Copies the setup dialog into the fields that the worker thread, the preferences and the
     * headings read. userSchool is whatever text schoolText holds, normally the picker's result.
     * Each selected transfer district is cut to its first four characters and trimmed, so "ALL "
     * becomes "ALL"; every selected entry must therefore be at least four characters long.
     */
    private void grabVars()
 {
    this.userSchool = this.schoolText.getText().trim();
    this.userDistrict = this.districtCombo.getSelectedItem().toString().trim();
    this.userYear = this.yrCombo.getSelectedItem().toString();
    this.userBeginDate = this.dateFromjtf.getText().trim();
    this.userEndDate = this.dateTojtf.getText().trim();
    this.GradeFrom = this.jComboGradeFrom.getSelectedItem().toString().trim();
    this.GradeTo = this.jComboGradeTo.getSelectedItem().toString().trim();

    // getOtherInfoForSchool must see the new userSchool, userYear and userDistrict, so it runs
    // after they are set.
    getOtherInfoForSchool(this.userSchool, this.userYear, this.userDistrict);
    this.distV = new Vector();
    Object[] objDist = this.distList.getSelectedValues();
    for (int i = 0; i < objDist.length; i++)
 {
      String district = String.valueOf(objDist[i]);
          district = district.substring(0, 4).trim();
      this.distV.addElement(district);
    }
   System.out.println("distV "+this.distV);
 }

 /**
  * Returns 1 only when the year, begin date and end date are all non-empty, otherwise 0. Each
  * missing field shows its own message, so up to three dialogs can appear in one check. The dates
  * are not parsed here.
  */
 private int checkIntegrity()
 {
    int tempInt = 1;

    if (this.yrCombo.getSelectedItem().toString().equals(""))
    {
      String message1 = "Please select a year.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      stGainLoss.this.mainFrame.setCursor(stGainLoss.this.defCur);

      tempInt = 0;
   }
    if (this.dateFromjtf.getText().toString().equals(""))
    {
      String message1 = "Please enter a date in the beginning date field.";

      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      stGainLoss.this.mainFrame.setCursor(stGainLoss.this.defCur);

      tempInt = 0;
   }
    if (this.dateTojtf.getText().toString().equals(""))
    {
      String message1 = "Please enter a date in the end date field.";

      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      stGainLoss.this.mainFrame.setCursor(stGainLoss.this.defCur);

      tempInt = 0;
    }
    return tempInt;
 }
    /**
     * Fills the ethnic combo with "ALL" followed by the manual's "ethnic" entries from index 1
     * onward, skipping entries whose text is "null". The query later uses only the first character
     * of the chosen entry.
     */
    public void initialize_ethnicCombo()
    {
      String ethnic = "ALL";
      this.jComboEthnic.addItem(ethnic);

      manualReader boxLoader = new manualReader();
      Vector ethnicV = boxLoader.getVector("ethnic");

      for (int i = 1; i < ethnicV.size(); i++)
      {
        ethnic = String.valueOf(ethnicV.elementAt(i));

        if (!ethnic.equals("null"))
        {
          this.jComboEthnic.addItem(ethnic);
       }
     }
   }

    /**
     * The query reads the first letter of the selected text, so any added entry must start with
     * the letter stored in stgender.
     */
    public void initialize_genderCombo()
    {
      String male = "MALES ONLY";
      String female = "FEMALES ONLY";

      String both = "BOTH";
      this.jComboGender.addItem(both);
      this.jComboGender.addItem(male);
      this.jComboGender.addItem(female);
    }

  /**
   * Builds and shows the setup dialog. It runs from the constructor and again from the Setup
   * button, building a new dialog and new controls each time. Components are created in dependency
   * order: the year combo before getDistrictVector, the district combo before getSchoolVector, and
   * the checkboxes and combos before the Submit listeners read them. It ends by showing the help
   * box.
   */
  private void getPopup()
  {
    this.mainDialog = new JDialog(this.mainFrame, false);
    this.eCodesSelTbl = new JTable();
    // getYears may return an empty vector on error; the combo is editable, so a year can still be
    // typed.
    this.yrCombo = new JComboBox(getYears(this.mainDialog.getContentPane()));
    this.yrCombo.setToolTipText("Select year to process");
    this.yrCombo.setEditable(true);
    this.yrCombo.setPreferredSize(new Dimension(60, 25));

    // The saved preference year wins, and saveYrS is used only when no year was saved.
    try
    {
      if (!this.userYear.equals(""))
      {
        this.yrCombo.setSelectedItem(this.userYear);
     }
      else
      {
        this.yrCombo.setSelectedItem(this.saveYrS);
     }
   }
    catch (Exception setyrcombo)
    {
      System.out.println(new StringBuilder().append("exception setyrcombo is:  ").append(setyrcombo.toString()).toString());
    }

    this.mainFrame.setCursor(this.waitCur);

    JPanel districtPanel = new JPanel(new GridLayout(1, 2));

    districtPanel.setBackground(this.greenColor);
    districtPanel.setForeground(this.yellowColor);

    JLabel districtLabel = new JLabel(" DISTRICT:");
    districtLabel.setBackground(this.greenColor);
    districtLabel.setForeground(this.yellowColor);

    Vector districtVector = new Vector();
    districtVector = getDistrictVector();
    this.districtCombo = new PAMSComboBox(districtVector);
    this.districtCombo.setToolTipText("Select district number");
    this.districtCombo.setSelectedItem(this.userDistrict);

    districtPanel.add(districtLabel);
    districtPanel.add(this.districtCombo);

    // Changing the year stores it in userYear and rebuilds the district list. settingYrBool is
    // raised around refreshdistcombo so the district listener ignores the events that
    // removeAllItems, addItem and setSelectedItem fire during the rebuild.
    this.yrCombo.addActionListener(new ActionListener()
{
      public void actionPerformed(ActionEvent e)
   {
        try
       {
	        String tyrS = stGainLoss.this.yrCombo.getSelectedItem().toString();

	        if (tyrS == null)
    {
	          tyrS = "";
   }

	        tyrS = tyrS.trim();
	        if (tyrS.equals(""))
	        {
	          // An empty year keeps the previous userYear and leaves the district list unchanged.
	          new showDialog(stGainLoss.this.mainDialog.getContentPane(), "You MUST select a valid year", true);

	          return;
      }
	        stGainLoss.this.userYear = tyrS;
	        stGainLoss.this.settingYrBool = true;
	        stGainLoss.this.refreshdistcombo();
	        stGainLoss.this.settingYrBool = false;
     }
        catch (Exception getnewyrex)
        {
	          System.out.println(new StringBuilder().append("exception getnewyrex is:  ").append(getnewyrex).toString());
	     }

   }
    });
    this.districtCombo.addActionListener(new ActionListener()
{
      public void actionPerformed(ActionEvent e)
   {
        try
       {
            	//runs when any item from the district combo box is selected
    	  if (stGainLoss.this.settingYrBool) {
               return;
         }
    	  //get the selected district
	         String tdistS = stGainLoss.this.districtCombo.getSelectedItem().toString();
	         //if the selected district is null
	         if (tdistS == null)
     {
	           //set the selected district as an empty string
	           tdistS = "";
    }
	         tdistS = tdistS.trim();

	         //no district chosen
	         if (tdistS.equals(""))
	         {
	           //display a warning saying the user must select a valid district number
	           new showDialog(stGainLoss.this.mainDialog.getContentPane(), "You must select a valid district number", true);
	           //stop here
	           return;
       }

	         // Only userDistrict is updated here. The school text is left as it was, so a school
	         // picked for another district stays until the picker is used again.
	         stGainLoss.this.userDistrict = tdistS;
	         stGainLoss.this.settingDistBool = true;
	         stGainLoss.this.settingDistBool = false;
     }
        catch (Exception getnewyrex)
        {
	          System.out.println(new StringBuilder().append("exception getnewyrex is:  ").append(getnewyrex).toString());
	     }

   }
    });
    JPanel schoolPanel = new JPanel(new GridLayout(1, 2));

    schoolPanel.setBackground(this.greenColor);
    schoolPanel.setForeground(this.yellowColor);

    JLabel schoolLabel = new JLabel(" SCHOOL:");
    schoolLabel.setBackground(this.greenColor);
    schoolLabel.setForeground(this.yellowColor);

    this.schooljtf = new JTextField(this.userSchool);
    Vector schoolVector = getSchoolVector();

    if ((this.DEBUG) && (schoolVector != null))
    {
      for (int i = 0; i < schoolVector.size(); i++)
      {
        System.out.println(new StringBuilder().append("<V>[").append(i).append("] *").append(schoolVector.get(i).toString()).append("*").toString());
     }
   }
    
    this.schoolText = new JTextField();
    
    // Each click rebuilds the school list from the year and district currently in the combos, so
    // the picker reflects the latest choices. Whatever string UIListPicker returns replaces the
    // field text.
    this.schoolText.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent evt)
      {
        Vector schoolVector = stGainLoss.this.getSchoolVector();
 	   PamsData pd = stGainLoss.this.ReworkSchVector(schoolVector);
 	   UIListPicker ListPick = new UIListPicker(stGainLoss.this.mainDialog, "School Select", pd, false, true);
        stGainLoss.this.schoolText.setText(ListPick.getString());
        
      }
    });
    
    SchoolInfo si = new SchoolInfo(this.userYear, this.userDistrict, this.userSchool);
    this.schoolText.setToolTipText("Select school number");
    String schoolFormat = new StringBuilder().append(this.userSchool).append(" ").append(si.getSchoolName()).toString();

    if (this.DEBUG)
    {
      System.out.println(new StringBuilder().append("<SCHOOL FOR COMBO> *").append(schoolFormat).append("*").toString());
    }
    // The field starts with just the saved school number, not the number and name.
    this.schoolText.setText(this.userSchool);

    schoolPanel.add(schoolLabel);
    schoolPanel.add(this.schoolText);

    JPanel yearPanel = new JPanel(new GridLayout(1, 2));

    yearPanel.setBackground(this.greenColor);
    yearPanel.setForeground(this.yellowColor);

    JLabel yearLabel = new JLabel(" YEAR:");
    yearLabel.setBackground(this.greenColor);
    yearLabel.setForeground(this.yellowColor);
    this.yrCombo.setToolTipText("Enter year");

    yearPanel.add(yearLabel);
    yearPanel.add(this.yrCombo);

    JPanel datePanel = new JPanel(new GridLayout(1, 4));

    datePanel.setBackground(this.greenColor);
    datePanel.setForeground(this.yellowColor);

    JLabel dateFromLabel = new JLabel(" DATE SPAN:");
    dateFromLabel.setToolTipText("Enter the beginning date for report");
    dateFromLabel.setBackground(this.greenColor);
    dateFromLabel.setForeground(this.yellowColor);
    this.dateFromjtf = new JTextField(this.userBeginDate);
    // Pressing the mouse in a date field normalizes its current text through showDate, so typed
    // digits gain slashes the next time the field is clicked.
    this.dateFromjtf.addMouseListener(new MouseAdapter()
{
      public void mousePressed(MouseEvent me)
   {
        stGainLoss.this.showDate(stGainLoss.this.dateFromjtf);
   }
    });
    JLabel dateToLabel = new JLabel("      TO");
    dateToLabel.setToolTipText("Enter date span");
    dateToLabel.setBackground(this.greenColor);
    dateToLabel.setForeground(this.yellowColor);

    this.dateTojtf = new JTextField(this.userEndDate);
    this.dateTojtf.addMouseListener(new MouseAdapter()
{
      public void mousePressed(MouseEvent me)
   {
        stGainLoss.this.showDate(stGainLoss.this.dateTojtf);
   }
    });
    datePanel.add(dateFromLabel);
    datePanel.add(this.dateFromjtf);
    datePanel.add(dateToLabel);
    datePanel.add(this.dateTojtf);

    JPanel firstDayPanel = new JPanel(new GridLayout(1, 2));
    firstDayPanel.setBorder(new LineBorder(this.greenColor));
    firstDayPanel.setBackground(this.greenColor);
    JLabel firstDayLabel = new JLabel(" PRINT FIRST DAY STUDENTS:");
    firstDayLabel.setBackground(this.greenColor);
    firstDayLabel.setForeground(this.yellowColor);
    this.firstDayCB = new JCheckBox();
    this.firstDayCB.setToolTipText("Print first day students");
    this.firstDayCB.setBackground(this.greenColor);
    this.firstDayCB.setForeground(this.yellowColor);
    firstDayPanel.add(firstDayLabel);
    firstDayPanel.add(this.firstDayCB);
    
    this.genderPanel = new JPanel(new GridLayout(1, 2));
    this.genderPanel.setBackground(this.greenColor);
    JLabel lblGender = new JLabel("GENDER:");
    lblGender.setForeground(this.yellowColor);
    this.jComboGender = new JComboBox();
    this.genderPanel.add(lblGender);
    this.genderPanel.add(this.jComboGender);    
    this.ethnicPanel = new JPanel(new GridLayout(1, 2));
    this.ethnicPanel.setBackground(this.greenColor);
    JLabel lblEthnic = new JLabel("ETHNIC:");
    lblEthnic.setForeground(this.yellowColor);
    this.jComboEthnic = new JComboBox();
    this.ethnicPanel.add(lblEthnic);
    this.ethnicPanel.add(this.jComboEthnic);

    initialize_genderCombo();
    initialize_ethnicCombo();

    JPanel buttonPanel = new JPanel(new GridLayout(1, 2));

    buttonPanel.setBackground(this.greenColor);
    buttonPanel.setForeground(this.yellowColor);

    JLabel bogusButtonLabel = new JLabel("");
    bogusButtonLabel.setBackground(this.greenColor);
    bogusButtonLabel.setForeground(this.yellowColor);

    JLabel bogusButtonLabel2 = new JLabel("");
    bogusButtonLabel2.setBackground(this.greenColor);
    bogusButtonLabel2.setForeground(this.yellowColor);

    this.closeButton = new JButton("Close");
    this.closeButton.setToolTipText("Close");
    this.closeButton.setMnemonic('C');
    // Any key typed on Close, like a click, disposes the help box and every window that closeAll
    // handles.
    this.closeButton.addKeyListener(new KeyAdapter()
 {
      public void keyTyped(KeyEvent ke){
    	  redBox.dispose();
        closeAll();
     }
    });
    this.closeButton.addActionListener(new ActionListener()
 {
      public void actionPerformed(ActionEvent ae){
    	  redBox.dispose();
        closeAll();
     }
    });
    this.submitButton = new JButton("Submit");
    this.submitButton.setToolTipText("Run report");
    this.submitButton.setMnemonic('S');
    // This keyboard path validates and runs the report without rebuilding selEcodesV from the
    // entry-code table. It reuses the codes from the last mouse submit or, before any, the initial
    // empty vector.
    this.submitButton.addKeyListener(new KeyAdapter()
 {
      public void keyTyped(KeyEvent ke)
      {
        if (ke.getKeyChar() == ' ') return; //-- space is handled by the action listener
        int temp = stGainLoss.this.checkIntegrity();

        if (temp == 1)
        {
          stGainLoss.this.mainDialog.setCursor(stGainLoss.this.waitCur);

          stGainLoss.this.grabVars();
          stGainLoss.this.writeTextFile();

          // The worker runs on its own thread, so the cursor is reset at once and the setup dialog
          // stays open while the query runs. Only the help box is closed.
          selectTheStudents sts = new selectTheStudents();
          sts.start();

          stGainLoss.this.mainDialog.setCursor(stGainLoss.this.defCur);
          stGainLoss.this.redBox.dispose();
       }
        else
        {
          stGainLoss.this.mainDialog.setCursor(stGainLoss.this.defCur);
       }

     }
    });
    this.submitButton.addActionListener(new ActionListener()
 {
      public void actionPerformed(ActionEvent ae)
      {
        int temp = stGainLoss.this.checkIntegrity();

        if (temp == 1)
        {
          // selEcodesV is rebuilt on every click and always starts with an empty entry, followed
          // by the code of each row whose Sel cell reads "true". Ticking E1 and E4 gives ["",
          // "E1", "E4"]. The table is read through getModel, which returns the sorter wrapping the
          // selection model.
          stGainLoss.this.selEcodesV = new Vector(1, 1);
          stGainLoss.this.selEcodesV.addElement("");          
          try
          {
        	  int rI = 0; 
        	  while (rI< stGainLoss.this.eCodesSelTbl.getModel().getRowCount()) 
            {
              String selS = stGainLoss.this.eCodesSelTbl.getModel().getValueAt(rI, 0).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();

              if (selS.equals("true"))
              {
                String scodeS = stGainLoss.this.eCodesSelTbl.getModel().getValueAt(rI, 1).toString();
                if (scodeS == null) {
                  scodeS = "";
                }
                scodeS = scodeS.trim();

                stGainLoss.this.selEcodesV.addElement(scodeS);
              }
              rI++;
            }

          }
          catch (Exception getselectedcds)
          {
            getselectedcds.printStackTrace();
          }

          if (stGainLoss.this.selEcodesV == null)
        {
            stGainLoss.this.selEcodesV = new Vector(1, 1);
          }

          if (stGainLoss.this.selEcodesV.size() < 1)
       {
            new showDialog(stGainLoss.this.mainDialog.getContentPane(), "You must select at least one entry code to report.", true);

            return;
       }
          // The same sequence as the key path follows: capture the fields, save the preferences,
          // then start the worker.
          stGainLoss.this.mainDialog.setCursor(stGainLoss.this.waitCur);
          stGainLoss.this.grabVars();
          stGainLoss.this.writeTextFile();

          selectTheStudents sts = new selectTheStudents();
          sts.start();

          stGainLoss.this.mainDialog.setCursor(stGainLoss.this.defCur);
          stGainLoss.this.redBox.dispose();
       }
        else
        {
          stGainLoss.this.mainDialog.setCursor(stGainLoss.this.defCur);
       }

     }
    });
    buttonPanel.add(this.closeButton);
    buttonPanel.add(this.submitButton);

    // allDistrictsV must be filled before the list is built from it. Index 0 is "ALL ", which is
    // selected by default, so the transfer filter stays off unless the user changes the selection.
    initialize_Districts();

    this.distList = new JList(this.allDistrictsV);
    this.distList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    this.distList.setVisibleRowCount(10);
    this.distList.setSelectedIndex(0);

    JScrollPane distScroller = new JScrollPane(this.distList);
    distScroller.setPreferredSize(new Dimension(60, 100));
    JPanel transferPnl = new JPanel();

    transferPnl.setBackground(this.greenColor);
    JLabel lblTran = new JLabel("Show Transfers From: ");
    lblTran.setForeground(this.yellowColor);
    // GraphPaperLayout places each component by a Rectangle of x, y, width and height in grid
    // cells. The label takes cell (0,0) and the list spans column 1 over all four rows.
    transferPnl.setLayout(new GraphPaperLayout(new Dimension(2, 4)));
    transferPnl.add(lblTran, new Rectangle(0, 0, 1, 1));

    transferPnl.add(distScroller, new Rectangle(1, 0, 1, 4));
    JPanel idPnl = new JPanel(new GridLayout(1, 3));
    idPnl.setBackground(this.greenColor);
    JLabel idLbl = new JLabel("Show Student: ");
    idLbl.setForeground(this.yellowColor);
    this.chkSidno = new JCheckBox("Sidno");
    this.chkSidno.setBackground(this.greenColor);
    this.chkSidno.setForeground(this.yellowColor);
    this.chkSidno.setSelected(true);
    this.chkSSN = new JCheckBox("SSN");
    this.chkSSN.setBackground(this.greenColor);
    this.chkSSN.setForeground(this.yellowColor);
    idPnl.add(idLbl);
    idPnl.add(this.chkSidno);
    idPnl.add(this.chkSSN);
    // The ButtonGroup makes Sidno and SSN exclusive, with Sidno on by default; only chkSSN's state
    // is passed to the calculator.
    ButtonGroup idButtonGroup = new ButtonGroup();
    idButtonGroup.add(this.chkSidno);
    idButtonGroup.add(this.chkSSN);
    JPanel entryPn0 = new JPanel(new GridLayout(1, 1));
    entryPn0.setBackground(this.greenColor);
    JLabel entryTitle = new JLabel("Include Entry Codes:");
    entryTitle.setForeground(this.yellowColor);
    entryPn0.add(entryTitle);
    JPanel entryPn1 = new JPanel(new GridLayout(1, 2));
    entryPn1.setBackground(this.greenColor);
    this.chkE0 = new JCheckBox("E0 - Gain not meet oth code crit");
    this.chkE0.setBackground(this.greenColor);
    this.chkE0.setForeground(this.yellowColor);
   
    this.chkE1 = new JCheckBox("E1 - Orig enroll w/i district");
    this.chkE1.setBackground(this.greenColor);
    this.chkE1.setForeground(this.yellowColor);
   
    entryPn1.add(this.chkE0);
    this.chkE0.setSelected(true);
    entryPn1.add(this.chkE1);
    this.chkE1.setSelected(true);
    JPanel entryPn2 = new JPanel(new GridLayout(1, 2));
    entryPn2.setBackground(this.greenColor);
    this.chkE2 = new JCheckBox("E2 - Gain from outside state");
    this.chkE2.setBackground(this.greenColor);
    this.chkE2.setForeground(this.yellowColor);
   
    this.chkE4 = new JCheckBox("E4 - Gain w/i district");
    this.chkE4.setBackground(this.greenColor);
    this.chkE4.setForeground(this.yellowColor);
   
    entryPn2.add(this.chkE2);
    this.chkE2.setSelected(true);
    entryPn2.add(this.chkE4);
    this.chkE4.setSelected(true);
    JPanel entryPn3 = new JPanel(new GridLayout(1, 2));
    entryPn3.setBackground(this.greenColor);
    this.chkE5 = new JCheckBox("E5 - Gain w/i state");
    this.chkE5.setBackground(this.greenColor);
    this.chkE5.setForeground(this.yellowColor);
   
    this.chkE6 = new JCheckBox("E6 - Re-entry into school");
    this.chkE6.setBackground(this.greenColor);
    this.chkE6.setForeground(this.yellowColor);
   
    entryPn3.add(this.chkE5);
    this.chkE5.setSelected(true);
    entryPn3.add(this.chkE6);
    this.chkE6.setSelected(true);
    JPanel entryPn4 = new JPanel(new GridLayout(1, 2));
    entryPn4.setBackground(this.greenColor);
    this.chkE7 = new JCheckBox("E7 - Gain from non-pub w/i state");
    this.chkE7.setBackground(this.greenColor);
    this.chkE7.setForeground(this.yellowColor);
  
    this.chkE8 = new JCheckBox("E8 - Gain from home sch w/i state");
    this.chkE8.setBackground(this.greenColor);
    this.chkE8.setForeground(this.yellowColor);
  
    entryPn4.add(this.chkE7);
    this.chkE7.setSelected(true);
    entryPn4.add(this.chkE8);
    this.chkE8.setSelected(true);
    JPanel entryPn5 = new JPanel(new GridLayout(1, 2));
    entryPn5.setBackground(this.greenColor);
    this.chkE9 = new JCheckBox("E9 - Entry only to take GEE");
    this.chkE9.setBackground(this.greenColor);
    this.chkE9.setForeground(this.yellowColor);
  
    this.chkA1 = new JCheckBox("A1 - Entry SBESE Acad choice");
    this.chkA1.setBackground(this.greenColor);
    this.chkA1.setForeground(this.yellowColor);
  
    entryPn5.add(this.chkE9);
    this.chkE9.setSelected(true);
    entryPn5.add(this.chkA1);
    this.chkA1.setSelected(true);
    JPanel entryPn6 = new JPanel(new GridLayout(1, 2));
    entryPn6.setBackground(this.greenColor);
    this.chkA2 = new JCheckBox("A2 - Entry SBESE Unsafe sch");
    this.chkA2.setBackground(this.greenColor);
    this.chkA2.setForeground(this.yellowColor);
   
    this.chkNR = new JCheckBox("NR - Recieve Sped Services");
    this.chkNR.setBackground(this.greenColor);
    this.chkNR.setForeground(this.yellowColor);
   
    entryPn6.add(this.chkA2);
    this.chkA2.setSelected(true);
    entryPn6.add(this.chkNR);
    this.chkNR.setSelected(true);
    JPanel entryPn7 = new JPanel(new GridLayout(1, 2));
    entryPn7.setBackground(this.greenColor);
    this.chkF1 = new JCheckBox("F1 - Stu paid tuition visa");
    this.chkF1.setBackground(this.greenColor);
    this.chkF1.setForeground(this.yellowColor);
   
    this.chkEV = new JCheckBox("EV - Sped Eval only");
    this.chkEV.setBackground(this.greenColor);
    this.chkEV.setForeground(this.yellowColor);
   
    entryPn7.add(this.chkF1);
    this.chkF1.setSelected(true);
    entryPn7.add(this.chkEV);
    this.chkEV.setSelected(true);
    JPanel entryPn8 = new JPanel(new GridLayout(1, 2));
    entryPn8.setBackground(this.greenColor);
    this.chkPP = new JCheckBox("PP - Parental");
    this.chkPP.setBackground(this.greenColor);
    this.chkPP.setForeground(this.yellowColor);
   
    this.chkAE = new JCheckBox("AE - Adult Education");
    this.chkAE.setBackground(this.greenColor);
    this.chkAE.setForeground(this.yellowColor);
   
    entryPn8.add(this.chkPP);
    this.chkPP.setSelected(true);
    entryPn8.add(this.chkAE);
    this.chkAE.setSelected(true);
    JPanel entryPn9 = new JPanel(new GridLayout(1, 2));
    entryPn9.setBackground(this.greenColor);
    this.chkH2 = new JCheckBox("H2 - Gain out state-disaster KAT");
    this.chkH2.setBackground(this.greenColor);
    this.chkH2.setForeground(this.yellowColor);
    this.chkH4 = new JCheckBox("H4 - Gain w/i dist-disaster KAT");
    this.chkH4.setBackground(this.greenColor);
    this.chkH4.setForeground(this.yellowColor);
   
    entryPn9.add(this.chkH2);
    this.chkH2.setSelected(true);
    entryPn9.add(this.chkH4);
    this.chkH4.setSelected(true);
    JPanel entryPn10 = new JPanel(new GridLayout(1, 2));
    entryPn10.setBackground(this.greenColor);
    this.chkH5 = new JCheckBox("H5 - Gain w/i state-disaster KAT");
    this.chkH5.setBackground(this.greenColor);
    this.chkH5.setForeground(this.yellowColor);
   
    this.chkH7 = new JCheckBox("H7 - Gain from non-pub-disater KAT");
    this.chkH7.setBackground(this.greenColor);
    this.chkH7.setForeground(this.yellowColor);
   
    entryPn10.add(this.chkH5);
    this.chkH5.setSelected(true);
    entryPn10.add(this.chkH7);
    this.chkH7.setSelected(true);
    JPanel entryPn11 = new JPanel(new GridLayout(1, 2));
    entryPn11.setBackground(this.greenColor);
    this.chkD7 = new JCheckBox("D7 - Gain w/i dist-disaster RITA");
    this.chkD7.setBackground(this.greenColor);
    this.chkD7.setForeground(this.yellowColor);
    this.chkD4 = new JCheckBox("D4 - Gain w/in state-disaster RITA");
    this.chkD4.setBackground(this.greenColor);
    this.chkD4.setForeground(this.yellowColor);
   
    entryPn11.add(this.chkD7);
    this.chkD7.setSelected(true);
    entryPn11.add(this.chkD4);
    this.chkD4.setSelected(true);
    JPanel entryPn12 = new JPanel(new GridLayout(1, 2));
    entryPn12.setBackground(this.greenColor);
    this.chkD5 = new JCheckBox("D5 - Gain non-pub-disaster RITA");
    this.chkD5.setBackground(this.greenColor);
    this.chkD5.setForeground(this.yellowColor);
   
    this.chkD6 = new JCheckBox("D6 - Gain out state-disaster RITA");
    this.chkD6.setBackground(this.greenColor);
    this.chkD6.setForeground(this.yellowColor);
   
    entryPn12.add(this.chkD5);
    this.chkD5.setSelected(true);
    entryPn12.add(this.chkD6);
    this.chkD6.setSelected(true);
  

		//Grade range
		JPanel gradePnl = new JPanel(new GridLayout(1, 4));
		gradePnl.setBackground(greenColor);
		JLabel lblGrade = new JLabel("Grade Span:");
		lblGrade.setForeground(yellowColor);
		this.jComboGradeFrom = new JComboBox();
		JLabel lblGradeTo = new JLabel("             To");
		lblGradeTo.setForeground(yellowColor);

		this.jComboGradeTo = new JComboBox();
		gradePnl.add(lblGrade);
		gradePnl.add(this.jComboGradeFrom);
		gradePnl.add(lblGradeTo);
		gradePnl.add(this.jComboGradeTo);

		initialize_GradeCombos();

    JPanel tablePanel = new JPanel(new BorderLayout());
    JPanel toptablePanel = new JPanel(new GridLayout(1, 1));

    JPanel bottablePanel = new JPanel();
    tablePanel.setBackground(this.greenColor);
    tablePanel.setBorder(new BevelBorder(1));
    toptablePanel.setBackground(this.greenColor);
    bottablePanel.setBackground(this.greenColor);

    JPanel mainPanel = new JPanel();
    // The 1 x 13 grid holds ten panels: eight one-row panels at rows 0-7, the transfer panel
    // spanning rows 8-11 and the id panel at row 12. Adding a panel means raising the grid height
    // or shifting rows.
    mainPanel.setLayout(new GraphPaperLayout(new Dimension(1, 13)));
    mainPanel.setBackground(this.greenColor);
    mainPanel.setForeground(this.yellowColor);
    
    mainPanel.add(yearPanel, new Rectangle(0, 0, 1, 1));
    mainPanel.add(districtPanel, new Rectangle(0, 1, 1, 1));
    mainPanel.add(schoolPanel, new Rectangle(0, 2, 1, 1));
    mainPanel.add(gradePnl, new Rectangle(0, 3, 1, 1));
    mainPanel.add(datePanel, new Rectangle(0, 4, 1, 1));
    mainPanel.add(firstDayPanel, new Rectangle(0, 5, 1, 1));
    mainPanel.add(this.genderPanel, new Rectangle(0, 6, 1, 1));
    mainPanel.add(this.ethnicPanel, new Rectangle(0, 7, 1, 1));
    mainPanel.add(transferPnl, new Rectangle(0, 8, 1, 4));
    mainPanel.add(idPnl, new Rectangle(0, 12, 1, 1));

    Vector skipCodesTblHeadersV = new Vector(1, 1);
    // Entry codes come from the manual, and getatndcodesVector returns a single blank row when
    // none can be read.
    Vector skipCodesSelV = getatndcodesVector(this.mainDialog.getContentPane());

    skipCodesTblHeadersV.addElement("Sel");
    skipCodesTblHeadersV.addElement("Code");
    skipCodesTblHeadersV.addElement("Description");

    Vector scodesV = new Vector(1, 1);

    // Only rows with a code are kept, each as [true, code, description]. Every code therefore
    // starts ticked, and the blank fallback row leaves the table empty.
    for (int cI = 0; cI < skipCodesSelV.size(); cI++)
    {
      Vector lnV = (Vector)skipCodesSelV.elementAt(cI);
      String numcdS = lnV.elementAt(0).toString();
      String descS = lnV.elementAt(1).toString();
      lnV = null;

      if (numcdS == null)
      {
        numcdS = "";
      }

      numcdS = numcdS.trim();

      if (descS == null)
      {
        descS = "";
      }

      descS = descS.trim();

      if (!numcdS.equals(""))
      {
        Vector colsV = new Vector(1, 1);
        colsV.addElement(new Boolean(true));
        colsV.addElement(numcdS);
        colsV.addElement(descS);
        scodesV.addElement(colsV);
        colsV = null;
     }

   }

    // Row and column counts are fixed here, so scodesV must be complete before the model is built.
    stGainLossECodesSelModel stGainLossSelModel = new stGainLossECodesSelModel(scodesV, skipCodesTblHeadersV, scodesV.size(), skipCodesTblHeadersV.size());

    final scTableSorter eCodesSelTblSorter = new scTableSorter(stGainLossSelModel);
    this.eCodesSelTbl = new JTable(eCodesSelTblSorter);
    eCodesSelTblSorter.setTableHeader(this.eCodesSelTbl.getTableHeader());
    this.eCodesSelTbl.getTableHeader().setReorderingAllowed(false);

    JTableHeader skipcdsTblHeader = eCodesSelTblSorter.getTableHeader();

    // Releasing the mouse over the Sel column header calls setSortingStatus(0, 0) with the
    // sorter's editing flag raised during the call. Other headers are left to the sorter's own
    // handling.
    skipcdsTblHeader.addMouseListener(new MouseAdapter()
   {
      public void mouseReleased(MouseEvent me)
      {
        try
        {

          Point curpoint = me.getPoint();
          int rosterselcolselI = eCodesSelTblSorter.getTableHeader().columnAtPoint(curpoint);

          if (rosterselcolselI == 0)
          {
             eCodesSelTblSorter.editing = true;
            eCodesSelTblSorter.setSortingStatus(0, 0);
            eCodesSelTblSorter.editing = false;
         }
       }
        catch (Exception rostselheadclickerr)
        {
          System.out.println(new StringBuilder().append("exception rostselheadclickerr is:  ").append(rostselheadclickerr.toString()).toString());
          rostselheadclickerr.printStackTrace();
       }

     }
    });
    JScrollPane skipcodesSP = new JScrollPane(this.eCodesSelTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // tablePanel asks for a height of only 25, but it sits in the Center of the dialog's
    // BorderLayout, so it takes whatever height the North and South panels leave.
    tablePanel.setPreferredSize(new Dimension((int)this.mainDialog.getPreferredSize().getWidth(), 25));
    tablePanel.add(bottablePanel, "North");
    tablePanel.add(toptablePanel, "Center");
    toptablePanel.add(skipcodesSP, null);
    skipcodesSP.getViewport().add(this.eCodesSelTbl);

    this.eCodesSelTbl.setCellSelectionEnabled(true);
    this.eCodesSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    this.eCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    skipcodesSP.setBackground(this.greenColor);
    try
    {
      for (int i = 0; i < skipCodesTblHeadersV.size(); i++)
      {
        TableColumn column = this.eCodesSelTbl.getColumnModel().getColumn(i);

        if (column != null)
        {
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          // Widths per column are Sel 45, Code 60 and Description 300, and after the switch every
          // column is limited to 5-300. Code and Description get tooltip renderers, while Sel
          // keeps the Boolean default renderer.
          switch (i)
          {
          case 0:
            column.setPreferredWidth(45);
            column.setWidth(35);

            break;
          case 1:
            column.setPreferredWidth(60);
            column.setWidth(40);
            renderer.setToolTipText("JPams entry code");
            column.setCellRenderer(renderer);
            break;
          case 2:
            column.setPreferredWidth(300);
            column.setWidth(300);
            renderer.setToolTipText("JPame entry code description");
            column.setCellRenderer(renderer);
         }
          column.setMinWidth(5);
          column.setMaxWidth(300);
       }
     }
   }
    catch (Exception setseltblcols)
    {
   }
    
    // The model reports no editable cells, so pressing a row is how a code is ticked. The selected
    // row's Sel value is flipped: "false" becomes true and anything else becomes false. The
    // model's setValueAt stores the result as a Boolean.
    this.eCodesSelTbl.addMouseListener(new MouseAdapter()
   {
      public void mousePressed(MouseEvent e)
      {
        try
        {

          int selRowI = stGainLoss.this.eCodesSelTbl.getSelectedRow();

          int selColI = stGainLoss.this.eCodesSelTbl.getSelectedColumn();

          if ((selRowI > -1) && (selColI > -1))
          {
            String tmpS = stGainLoss.this.eCodesSelTbl.getModel().getValueAt(selRowI, 0).toString();
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS = tmpS.trim();

            if (tmpS.trim().equals("false"))
            {
              stGainLoss.this.eCodesSelTbl.getModel().setValueAt(new Boolean(true), selRowI, 0);
         }
            else
            {
              stGainLoss.this.eCodesSelTbl.getModel().setValueAt(new Boolean(false), selRowI, 0);
         }

       }

     }
        catch (Exception valChEx)
        {
          System.out.println(new StringBuilder().append("in 'valueChanged' for eCodesSelTbl, Exception valChEx is:  ").append(valChEx.toString()).toString());
          System.out.println("unable to toggle the class period sel column");
          new showDialog(stGainLoss.this.mainDialog.getContentPane(), new StringBuilder().append("Problem toggling your class period selection.\n\nERROR:\n\n").append(valChEx.toString()).toString(), true);
       }
     }
    });
    PAMSButton selcdB = new PAMSButton("SELECT ALL ECODES");
    selcdB.setToolTipText("click to auto-select all entry codes");

    PAMSButton deselcdB = new PAMSButton("UNSELECT ALL ECODES");
    deselcdB.setToolTipText("click to auto-deselect all entry coces");

    // Select all and unselect all write the same Boolean into column 0 of every row, then repaint
    // so the checkboxes update.
    selcdB.addActionListener(new ActionListener()
   {
      public void actionPerformed(ActionEvent ae)
        {
        try
        {
          if (stGainLoss.this.eCodesSelTbl.getModel().getRowCount() > 0)
          {
            for (int mrowI = 0; mrowI < stGainLoss.this.eCodesSelTbl.getModel().getRowCount(); mrowI++)
        {
              stGainLoss.this.eCodesSelTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
           }

            stGainLoss.this.eCodesSelTbl.repaint();
            stGainLoss.this.eCodesSelTbl.revalidate();
         }
       }
        catch (Exception selallerr)
        {
          System.out.println(new StringBuilder().append("exception selallerr is:  ").append(selallerr).toString());
          new showDialog(stGainLoss.this.mainDialog.getContentPane(), new StringBuilder().append("Problem selecting all records.\n\nERROR:\n\n").append(selallerr.toString()).toString(), true);
       }

     }
    });
    deselcdB.addActionListener(new ActionListener()
   {
      public void actionPerformed(ActionEvent ae)
      {
        try
        {

          if (stGainLoss.this.eCodesSelTbl.getModel().getRowCount() > 0)
          {
            for (int mrowI = 0; mrowI < stGainLoss.this.eCodesSelTbl.getModel().getRowCount(); mrowI++)
        {
              stGainLoss.this.eCodesSelTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
           }

            stGainLoss.this.eCodesSelTbl.repaint();
            stGainLoss.this.eCodesSelTbl.revalidate();
         }
       }
        catch (Exception unselallerr)
        {
          System.out.println(new StringBuilder().append("exception unselallerr is:  ").append(unselallerr).toString());
          new showDialog(stGainLoss.this.mainDialog.getContentPane(), new StringBuilder().append("Problem de-selecting all records.\n\nERROR:\n\n").append(unselallerr.toString()).toString(), true);

       }

     }
    });
    bottablePanel.add(selcdB);
    bottablePanel.add(deselcdB);

    this.mainDialog.setTitle(new StringBuilder().append("Setup Gain - Loss Report  stGainLoss ").append(getVersion()).toString());

    // The dialog is 460 wide and the screen height minus 30 tall, placed against the right edge;
    // on a 1920-pixel-wide screen its left side is at x = 1460.
    int width = 460;

    this.mainDialog.setSize(width, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
    this.mainDialog.getContentPane().setLayout(new BorderLayout());
    this.mainDialog.getContentPane().add(mainPanel, "North");
    this.mainDialog.getContentPane().add(tablePanel, "Center");
    this.mainDialog.getContentPane().add(buttonPanel, "South");
    this.mainDialog.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width, 5);
    this.mainDialog.setVisible(true);
    this.mainFrame.setCursor(this.defCur);
    // The help box is shown every time the setup dialog opens.
    show_redBox();
 }

  /**
   * Collects the first column of each row from SetupValue.getYears for the year combo. A failure
   * shows an error message and returns the years gathered so far, possibly none.
   */
  Vector getYears(Container inPane)
  {
    Vector yrsV = new Vector(1, 1);
    try
    {

      PamsData pd = SetupValue.getYears(this.dlink);

      pd.beforeFirst();

      while (pd.next())
      {
        yrsV.addElement(pd.getString(0));
     }
    }
    catch (Exception e)
    {
      String message = "There was an error while gathering the years for the setup box.  Please call Acme Software Support for help at 1 (800) 555-0199.";

      JOptionPane.showMessageDialog(this.mainFrame, message, "Error", JOptionPane.ERROR_MESSAGE);
   }

    return yrsV;
  }

  /**
   * Reloads the district combo from getDistrictVector after a year change, skipping blank entries.
   * It reselects userDistrict when one is set, otherwise the first item. It then reads the
   * selection back into userDistrict, trimmed. Each step catches and prints its own errors.
   */
  void refreshdistcombo()
  {
    try
    {
      Vector distsV = getDistrictVector();

      if (distsV == null)
      {
        distsV = new Vector(1, 1);
     }

      if (this.districtCombo != null)
      {
        try
        {
          this.districtCombo.removeAllItems();
       }
        catch (Exception clearoldboxlist)
        {
          System.out.println(new StringBuilder().append("in method 'refreshdistcombo()', exception clearoldboxlist is:  ").append(clearoldboxlist.toString()).toString());
       }

     }

      for (int tI = 0; tI < distsV.size(); tI++)
   {
        String distnoS = distsV.elementAt(tI).toString();

        if (distnoS == null)
        {
          distnoS = "";
       }

        distnoS = distnoS.trim();

        if (!distnoS.equals(""))
        {
          this.districtCombo.addItem(distnoS);
       }

     }

      try
      {

        if (!this.userDistrict.equals(""))
        {
          this.districtCombo.setSelectedItem(this.userDistrict);
       }
        else
        {
          this.districtCombo.setSelectedIndex(0);
       }

        this.userDistrict = this.districtCombo.getSelectedItem().toString();

        if (this.userDistrict == null)
        {
          this.userDistrict = "";
       }

        this.userDistrict = this.userDistrict.trim();
     }
      catch (Exception seldefnew)
      {
        System.out.println(new StringBuilder().append("in method 'refreshdistcombo(), exception seldefnew is:  ").append(seldefnew.toString()).toString());
     }

      this.districtCombo.repaint();
   }
    catch (Exception refredstbox)
    {
      System.out.println(new StringBuilder().append("in method 'refreshdistcombo', exception refredstbox is:  ").append(refredstbox.toString()).toString());
   }

  }

  /**
   * Rebuilds schoolCombo from getSchoolVector, keeping the full "number name" text as the items.
   * The item whose leading number equals origSchoolS is selected, otherwise the first item.
   * userSchool is then set to the first three characters of the selection, so "123 Central" gives
   * "123". An empty school list becomes one blank item.
   */
  void refreshschcombos()
  {
    try
    {
      Vector tschsV = getSchoolVector();

      if (tschsV == null)
      {
        tschsV = new Vector(1, 1);
     }

      if (tschsV.size() < 1)
      {
        tschsV.addElement("");
     }

      if (this.schoolCombo != null)
      {
        try
        {
          this.schoolCombo.removeAllItems();
       }
        catch (Exception clearoldboxlist)
        {
          System.out.println(new StringBuilder().append("in method 'refreshschcombos', exception clearoldboxlist is:  ").append(clearoldboxlist.toString()).toString());
       }

     }

      int selitemI = 0;

      int itmcntI = -1;

      for (int tI = 0; tI < tschsV.size(); tI++)
   {
        String schnoS = tschsV.elementAt(tI).toString();

        String schNumNameS = schnoS;

        if (schnoS == null)
        {
          schnoS = "";
       }

        schnoS = schnoS.trim();

        if (schNumNameS == null)
      {
          schNumNameS = "";
       }
        schNumNameS = schNumNameS.trim();
        int spaceLocI = schnoS.indexOf(" ", 0);

        if (spaceLocI > -1)
      {
          schnoS = schnoS.substring(0, spaceLocI);
       }

        if (!schnoS.equals(""))
      {
          itmcntI++;

          if (schnoS.equals(this.origSchoolS))
        {
            selitemI = itmcntI;
         }

          this.schoolCombo.addItem(schNumNameS);
       }

     }

      try
      {

        if ((!this.origSchoolS.equals("")) && (selitemI > -1))
      {
          this.schoolCombo.setSelectedIndex(selitemI);
       }
        else
        {
          this.schoolCombo.setSelectedIndex(0);
       }

        this.userSchool = this.schoolCombo.getSelectedItem().toString();

        if (this.userSchool == null)
      {
          this.userSchool = "";
       }

        this.userSchool = this.userSchool.trim();

        if (this.userSchool.length() > 3)
      {
          this.userSchool = this.userSchool.substring(0, 3);
       }
     }
      catch (Exception seldefnew)
      {
        System.out.println(new StringBuilder().append("in method 'refreshschcombos, exception seldefnew is:  ").append(seldefnew.toString()).toString());
     }

      this.schoolCombo.repaint();
   }
    catch (Exception refreschbox)
    {
      System.out.println(new StringBuilder().append("in method 'refreshschcombos', exception refreschbox is:  ").append(refreschbox.toString()).toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
   }
  }
	//fills both grade span combos with the fixed grade list
	public void initialize_GradeCombos()
	{
         // From starts at its first item, "-1", and To is set to "12", so a default run spans
         // every listed grade.
         this.jComboGradeFrom.addItem("-1");
		 this.jComboGradeFrom.addItem("00");
		 this.jComboGradeFrom.addItem("01");
		 this.jComboGradeFrom.addItem("02");
		 this.jComboGradeFrom.addItem("03");
		 this.jComboGradeFrom.addItem("04");
		 this.jComboGradeFrom.addItem("05");
         this.jComboGradeFrom.addItem("06");
		 this.jComboGradeFrom.addItem("07");
		 this.jComboGradeFrom.addItem("08");
		 this.jComboGradeFrom.addItem("09");
		 this.jComboGradeFrom.addItem("10");
		 this.jComboGradeFrom.addItem("11");
		 this.jComboGradeFrom.addItem("12");

         this.jComboGradeTo.addItem("-1");
		 this.jComboGradeTo.addItem("00");
		 this.jComboGradeTo.addItem("01");
		 this.jComboGradeTo.addItem("02");
		 this.jComboGradeTo.addItem("03");
		 this.jComboGradeTo.addItem("04");
		 this.jComboGradeTo.addItem("05");
         this.jComboGradeTo.addItem("06");
		 this.jComboGradeTo.addItem("07");
		 this.jComboGradeTo.addItem("08");
		 this.jComboGradeTo.addItem("09");
		 this.jComboGradeTo.addItem("10");
		 this.jComboGradeTo.addItem("11");
		 this.jComboGradeTo.addItem("12");
        
		 this.jComboGradeTo.setSelectedItem("12"); 


	}  
  /**
   * Reads the manual's "entry_codes" lines into [code, description] rows. A line such as "E1 -
   * Orig enroll w/i district" gives code "E1" from characters 0-1 and description "Orig enroll w/i
   * district" from index 5 on. A line shorter than five characters throws; each such error is
   * printed, but only the first shows a dialog.
   */
  Vector getatndcodesVector(Container inpane) 
   {
   Vector returnV= new Vector();
   try
    {
     manualReader mr= new manualReader();
     Vector entrycdsV= mr.getVector("entry_codes");
      mr= null;
      if(entrycdsV!=null && entrycdsV.size()>0)
        {
         boolean errshownBool= false;
         for(int v= 0; v < entrycdsV.size(); v++)
           {
            String tempCode= entrycdsV.elementAt(v).toString();

            if(tempCode==null){tempCode="";}
            tempCode= tempCode.trim();
            if(!tempCode.equals(""))
	           {
		            try
		             {
		              String numcdS= tempCode.substring(0,2);
		              String descS= tempCode.substring(5,tempCode.length());
		              numcdS= numcdS.trim();
		              descS= descS.trim();

		              if(!numcdS.equals(""))
		                {
			                 Vector cV= new Vector(1,1);
			                 cV.addElement(numcdS);
			                 cV.addElement(descS);
		                  returnV.addElement(cV);
		                  cV= null;
		                }
		             }
		            catch(Exception parsecodeline)
		             {
		              parsecodeline.printStackTrace();
		              System.out.println(new StringBuilder().append("in method 'getatndcodesVector', exception 'parsecodeline' is:  ").append(parsecodeline.toString()).toString());
		              parsecodeline.printStackTrace();
		              if(!errshownBool)
		                {
		                 new showDialog(inpane, new StringBuilder().append("Problem extracting the absence code information for\nthe absence codes to skip selection table.  An\ninvalid format was found in the current absence code.\n\nThe manual code line is:\n\n").append(tempCode).append("\n\n").append("ERROR:\n\n").append(parsecodeline.toString()).toString(), true);
		                }
		              errshownBool= true;
		             }
	           }

           }
        }
     }
    catch(Exception getabscodeserr)
      {
       System.out.println(new StringBuilder().append("in method 'getatndcodesVector', exception 'getabscodeserr' is:  ").append(getabscodeserr.toString()).toString());
       new showDialog(inpane, new StringBuilder().append("Problem reading in the absence codes from the manual.\nThe manual may be missing the index 'stuabsensecodes'.\n\nERROR:\n\n").append(getabscodeserr.toString()).toString(), true);
      }
    // When nothing usable was read, one row of three blanks is returned so callers that read
    // elements 0 and 1 still work. getPopup drops that row because its code is empty.
    if(returnV==null || returnV.size()<1)
      {
       returnV= new Vector(1,1);
       Vector cV= new Vector(1,1);
       cV.addElement("");
       cV.addElement("");
       cV.addElement("");
       returnV.addElement(cV);
       cV= null;
      }
    return returnV;
   }

    //Loads the list of districts for the transfers-from selection
	public void initialize_Districts()
	{

		allDistrictsV = new Vector();
		// The "ALL " entry has a trailing space so that its first four characters, trimmed in
		// grabVars, give "ALL". Manual entries start at index 1, and any whose text is "null" is
		// skipped.
		String district="ALL ";
		allDistrictsV.addElement(district);
		manualReader boxLoader = new manualReader();
	    Vector districtV = boxLoader.getVector("districts");

	    for(int i=1;i<districtV.size();i++)
		{
			district=String.valueOf(districtV.elementAt(i));

			if(!district.equals("null"))
            {
				allDistrictsV.addElement(district);
			}
		}
	}

	//Builds the SQL filter for the districts the student transferred from
	public String convert_districts()
	{ String value ="";
      String preDistricts = "";String districts = "";

      // Each entry contributes its first three characters in quotes, comma-separated, so distV
      // ["012", "045"] yields " and (substr(sttransfrom,1,3) in ('012', '045')) ". An empty distV
      // yields an empty string, and each entry must be at least three characters long.
      if(!distV.isEmpty())
      {
		for(int i=0;i<distV.size()-1;i++)
		{
		   preDistricts = distV.elementAt(i).toString().trim();
		   preDistricts = preDistricts.substring(0,3);
		   districts = districts+"'"+preDistricts+"', ";
		}
	    preDistricts = distV.elementAt(distV.size()-1).toString().trim();
	    preDistricts = preDistricts.substring(0,3);
		districts = districts+"'"+preDistricts+"'";
		value=" and (substr(sttransfrom,1,3) in ("+districts+")) ";
      }
      return value;
	}

	/**
	 * Shows the non-modal help box about the report's added column and options. It is red, 350 x
	 * 360, at the left edge, with its top 435 pixels above the bottom of the screen, so y = 645 on
	 * a 1080-pixel-high screen. The label is added to the content pane on every call.
	 */
	public void show_redBox()
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		redBox.getContentPane().setBackground(PamsColors.red);
		redBox.setSize(new Dimension(350, 360) );
		redBox.setLocation(0,screenSize.height - 435);
        JLabel lblHelp = new JLabel();
	    lblHelp.setForeground(Color.BLACK);
	    lblHelp.setText("<HTML><EM><B><FONT SIZE = '+1'>Gain/Loss Enhancements</FONT></EM></B><P>An additional column element has been inserted into the Gain/Loss report.  The column, GLFD (Gain/Loss on First Day) will maintain a count of students who have enrolled or exited on the 'Date From' selection on the setup screen. <BR><P>The second enhancement to the program is the addition of 'Entry codes to include' on the setup screen.  This option allows the user to narrow the student search criteria to a single entry code or any combination of entry codes as posted in the Student Master.  Only the entry codes selected will be displayed on the report. <BR><P>Enhancement 3 - 'Show Transfers From'.  This option will allow the user to view students who transferred in from selected districts as posted from the 'transferred from' selection in the Student Master.  The user may select as many districts as they wish.</HTML>");
		redBox.getContentPane().add(lblHelp,BorderLayout.NORTH);
	    redBox.setVisible(true);
	}

  /**
   * Fills mainFrame with two rows of heading labels, the scrolled table and the Close, Print and
   * Setup buttons. It sizes the frame to the full screen width and the screen height minus 35,
   * shows it and returns it. It writes into the mainFrame field rather than a new frame, so
   * callers must create that frame first. The headings read the user* fields and staticSchoolName
   * at build time.
   */
  private JFrame makeDisplay(JTable table)
  {
    JPanel mp = new JPanel(new GridLayout(2, 1));

    mp.setBorder(new BevelBorder(0));
    mp.setBackground(this.greenColor);
    mp.setForeground(this.yellowColor);

    JPanel mp2 = new JPanel(new GridLayout(1, 3));

    mp2.setBorder(new BevelBorder(0));
    mp2.setBackground(this.greenColor);
    mp2.setForeground(this.yellowColor);

    JPanel mp3 = new JPanel(new GridLayout(1, 3));

    mp3.setBorder(new BevelBorder(0));
    mp3.setBackground(this.greenColor);
    mp3.setForeground(this.yellowColor);

    JPanel buttonPanel = new JPanel(new GridLayout(1, 4));
    buttonPanel.setBorder(new BevelBorder(0));
    buttonPanel.setBackground(this.greenColor);
    buttonPanel.setForeground(this.yellowColor);

    JLabel bogLab = new JLabel("");
    bogLab.setBackground(this.greenColor);
    bogLab.setForeground(this.yellowColor);

    this.mainPanelSetup = new JButton("Setup");
    this.mainPanelSetup.setToolTipText("Setup defaults");
    this.mainPanelSetup.setMnemonic('S');
    // Setup opens a new setup dialog over the current results, and the results frame stays until
    // the next run replaces it.
    this.mainPanelSetup.addKeyListener(new KeyAdapter()
{
      public void keyTyped(KeyEvent ke)
   {
        stGainLoss.this.getPopup();
   }
    });
    this.mainPanelSetup.addActionListener(new ActionListener()
{
      public void actionPerformed(ActionEvent ae)
   {
        stGainLoss.this.getPopup();
   }
    });
    this.mainPanelClose = new JButton("Close");
    this.mainPanelClose.setToolTipText("Close");
    this.mainPanelClose.setMnemonic('C');
    // Close disposes every window that closeAll handles, including this frame, and closes any open
    // result set; disposing mainFrame a second time has no further effect.
    this.mainPanelClose.addKeyListener(new KeyAdapter()
{
      public void keyTyped(KeyEvent ke)
   {
        stGainLoss.this.closeAll();
        stGainLoss.this.mainFrame.dispose();
   }
    });
    this.mainPanelClose.addActionListener(new ActionListener()
{
      public void actionPerformed(ActionEvent ae)
   {
        stGainLoss.this.closeAll();
        stGainLoss.this.mainFrame.dispose();
   }
    });
    this.mainPanelPrint = new JButton("Print");
    this.mainPanelPrint.setToolTipText("Print");
    this.mainPanelPrint.setMnemonic('P');
    this.mainPanelPrint.addKeyListener(new KeyAdapter()
{
      public void keyTyped(KeyEvent ke)
   {
        stGainLoss.this.mainFrame.setCursor(stGainLoss.this.waitCur);
   }
    });
    this.mainPanelPrint.addActionListener(new ActionListener()
{
      // Prints the displayed table through miscPrintJasperReport, with headings built from the
      // user* fields, the school name and the gender and ethnic selections. Before printing, the
      // first 20 columns are pinned to the widths in minArray and maxArray. The two arrays hold
      // equal values, so each printed column has a fixed width; column 3, NAME, is fixed at 140.
      public void actionPerformed(ActionEvent ae)
      {
        int[] rowPrint = stGainLoss.this.mainTable.getSelectedRows();
        boolean row = true;

        int lastCount = stGainLoss.this.mainTable.getSelectedRowCount();
        if (rowPrint.length == 0)
        {
          for(int i=0; i<lastCount; i++){
           rowPrint[i]= i;
          }
          row = false;
        }
          String title = "GAIN - LOSS REPORT";
          String schoolName = stGainLoss.this.staticSchoolName;
          String left1 = "Dist: " + stGainLoss.this.userDistrict + " " + stGainLoss.this.staticSchoolName;
          String left2 = "Year: " + stGainLoss.this.userYear;
          String left3 = "Grades: " + stGainLoss.this.GradeFrom + " To: " + stGainLoss.this.GradeTo;
          String right1="";
          String right2="";
          String right3 = "";
          String program = "stGainLoss " + stGainLoss.this.getVersion();
          String subheader = "Date Range: " + stGainLoss.this.userBeginDate+ " - " + stGainLoss.this.userEndDate;
          right1 = "Ethnic: " + stGainLoss.this.jComboEthnic.getSelectedItem();
          right2 = "Gender: " + stGainLoss.this.jComboGender.getSelectedItem();

          int[] minArray = {
            30, 30, 60, 140, 20, 20, 38, 30, 40, 40, 
            35, 40, 40, 38, 38, 38, 38, 35, 45, 70, 
            70, 70, 70 };
          int[] maxArray = {
            30, 30, 60, 140, 20, 20, 38, 30, 40, 40, 
            35, 40, 40, 38, 38, 38, 38, 35, 45, 70, 
            70, 70, 70 };
          TableColumn column = null;
          for ( int j = 0; j < 20; j++ ) {
            column = stGainLoss.this.mainTable.getColumnModel().getColumn( j );
            column.setMinWidth( minArray[j] );
            column.setMaxWidth( maxArray[j] );
          }

          new miscPrintJasperReport(stGainLoss.this.mainTable,1,title,subheader,left1,left2,left3,right1,
          	             right2,right3,program,"",7,7);
      }
    });
    buttonPanel.add(bogLab);
    buttonPanel.add(this.mainPanelClose);
    buttonPanel.add(this.mainPanelPrint);
    buttonPanel.add(this.mainPanelSetup);

    JLabel jlab = new JLabel(this.staticSchoolName, SwingConstants.CENTER);
    jlab.setBackground(this.greenColor);
    jlab.setForeground(this.yellowColor);
    // Run date and time come from atMisc each time the frame is built, so they show when the table
    // was last rebuilt.
    this.staticRunTime = this.am.getTime();
    this.staticRunDate = this.am.getDate();
    JLabel jlab2 = new JLabel(new StringBuilder().append("Run Date-Time: ").append(this.staticRunDate).append("  -  ").append(this.staticRunTime).toString(), SwingConstants.RIGHT);
    jlab2.setBackground(this.greenColor);
    jlab2.setForeground(this.yellowColor);

    JLabel jlab3 = new JLabel(new StringBuilder().append("DISTRICT/SCHOOL/YEAR: ").append(this.userDistrict).append(" / ").append(this.userSchool).append(" / ").append(this.userYear).toString(), SwingConstants.LEFT);
    jlab3.setBackground(this.greenColor);
    jlab3.setForeground(this.yellowColor);

    JLabel jlab4 = new JLabel("GAIN - LOSS REPORT", SwingConstants.CENTER);
    jlab4.setBackground(this.greenColor);
    jlab4.setForeground(this.yellowColor);

    JLabel jlab5 = new JLabel(new StringBuilder().append("FROM: ").append(this.userBeginDate).append(" TO: ").append(this.userEndDate).toString(), SwingConstants.RIGHT);
    jlab5.setBackground(this.greenColor);
    jlab5.setForeground(this.yellowColor);

    JLabel jlab6 = new JLabel("");
    jlab6.setBackground(this.greenColor);
    jlab6.setForeground(this.yellowColor);

    mp2.add(jlab6);
    mp2.add(jlab);
    mp2.add(jlab2);

    mp3.add(jlab3);
    mp3.add(jlab4);
    mp3.add(jlab5);

    mp.add(mp2);
    mp.add(mp3);

    this.mainFrame.getContentPane().add(mp, "North");
    // The table scrolls with an always-visible vertical bar; the headings panel sits above it and
    // the buttons below.
    this.mainFrame.getContentPane().add(new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), "Center");
    this.mainFrame.getContentPane().add(buttonPanel, "South");
    this.mainFrame.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-35);
    this.mainFrame.setVisible(true);

    return this.mainFrame;
 }

  /**
   * Sets the school name used in headings. Text of up to three characters is taken as a school
   * number and looked up, which also sets staticPrinceName. Longer text, such as a picked "123
   * Central", is used as the name itself.
   */
  private void getOtherInfoForSchool(String school, String year, String district)
  {
    if (school.trim().length() <= 3)
    {
      SchoolInfo si = new SchoolInfo(year, district, school);
      this.staticPrinceName = si.getPrincipalName();
      this.staticSchoolName = si.getSchoolName();
   }
    else
    {
      this.staticSchoolName = school;
   }
  }

  /**
   * Builds a sortable table over vec with 23 fixed headers. With "pre", four blank 23-column rows
   * are appended first; all four are the same Vector object, so a change to one placeholder cell
   * shows in every row. Each column's width, alignment and background are set by index: columns
   * 6-18 (GLFD to TOTAL) are right-aligned, gain columns 8-12 are tinted light green and loss
   * columns 13-17 light peach.
   */
  private JTable makeTable(Vector vec, String whichOne)
  {
    JTable aTable = new JTable();

    if (whichOne.trim().equalsIgnoreCase("pre"))
    {
      Vector vec2 = new Vector();
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);
   }

    Vector headers = new Vector();
    headers.addElement("GR");
    headers.addElement("SCH");
    headers.addElement("SID");
    headers.addElement("NAME");
    headers.addElement("GE");
    headers.addElement("ET");
    headers.addElement("GLFD");
    headers.addElement("FD");
    headers.addElement("GOST");
    headers.addElement("GIST");
    headers.addElement("GID");
    headers.addElement("GOTH");
    headers.addElement("GTOT");
    headers.addElement("LOST");
    headers.addElement("LIST");
    headers.addElement("LID");
    headers.addElement("LOTH");
    headers.addElement("LTOT");
    headers.addElement("TOTAL");
    headers.addElement("EDATE/CD");
    headers.addElement("LDATE/CD");

    headers.addElement("TRANSFRM");
    headers.addElement("TRANSTO");

    // The model fixes its row count to vec.size() here, so rows added to vec later are not shown.
    stGainLoss.reportsTableModel tableModel = new stGainLoss.reportsTableModel(vec, headers, vec.size(), headers.size());

    TableSorter ts = new TableSorter(tableModel);
    aTable = new JTable(ts);

    ts.sortLastRowBool = false;
    ts.addMouseListenerToHeaderInTable(aTable);
    aTable.setFont(new Font("Times", Font.BOLD, 12));
    TableColumn columnB = null;

    for (int k = 0; k < headers.size(); k++)
    {
      columnB = aTable.getColumnModel().getColumn(k);

      if (k == 0)
      {
        columnB.setMinWidth(20);
        columnB.setMaxWidth(25);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 1)
      {
        columnB.setMinWidth(30);
        columnB.setMaxWidth(30);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 2)
      {
        columnB.setMinWidth(70);
        columnB.setMaxWidth(90);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 3)
      {
        columnB.setMinWidth(130);
        columnB.setMaxWidth(250);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 4)
      {
        columnB.setMinWidth(20);
        columnB.setMaxWidth(20);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 5)
      {
        columnB.setMinWidth(20);
        columnB.setMaxWidth(20);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 6)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(38);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
     }

      if (k == 7)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(35);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
     }

      if (k == 8)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(40);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightGreenColor);
     }

      if (k == 9)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(35);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightGreenColor);
     }

      if (k == 10)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(35);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightGreenColor);
     }

      if (k == 11)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(40);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightGreenColor);
     }

      if (k == 12)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(40);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightGreenColor);
     }

      if (k == 13)
      {
        columnB.setMinWidth(10);
        columnB.setMaxWidth(40);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightPeach);
     }

      if (k == 14)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(35);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightPeach);
     }

      if (k == 15)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(35);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightPeach);
     }

      if (k == 16)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(38);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightPeach);
     }

      if (k == 17)
      {
        columnB.setMinWidth(25);
        columnB.setMaxWidth(40);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
        tcr.setBackground(this.lightPeach);
     }

      if (k == 18)
      {
        columnB.setMinWidth(45);
        columnB.setMaxWidth(60);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
     }

      if (k == 19)
      {
        columnB.setMinWidth(75);
        columnB.setMaxWidth(85);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 20)
      {
        columnB.setMinWidth(45);
        columnB.setMaxWidth(85);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 21)
      {
        columnB.setMinWidth(45);
        columnB.setMaxWidth(85);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }

      if (k == 22)
      {
        columnB.setMinWidth(45);
        columnB.setMaxWidth(85);
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        columnB.setCellRenderer(tcr);
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
     }
   }

    return aTable;
 }

  /**
   * Disposes jfr, mainFrame and mainDialog when present and closes the shared result set, printing
   * any close error. The help box is not touched here; the setup Close button disposes it
   * separately.
   */
  private void closeAll()
  {

    if (this.jfr != null)
    {
      this.jfr.dispose();
   }

    if (this.mainFrame != null)
    {
      this.mainFrame.dispose();
   }

    if (this.mainDialog != null)
    {
      this.mainDialog.dispose();
   }

    if (this.rs != null) {
      try
      {
        this.rs.close();
     }
      catch (Exception rsEx)
     {
        System.out.print(new StringBuilder().append("Closing rs exception: ").append(rsEx).toString());
     }

   }

  }

  /**
   * Prints vec as a single landscape page. The paper's imageable area starts DEFAULT_MARGIN points
   * in from the top-left corner and keeps the full paper width and height. A Book holding one
   * Document page is handed to the printer job, and print errors are only printed.
   */
  class PrintSheets
  {
    public PrintSheets(Vector vec, int pageNo)
    {
      PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat pgFormat = printJob.defaultPage();
      pgFormat.setOrientation(PageFormat.LANDSCAPE);

      Paper paper = pgFormat.getPaper();

      double DEFAULT_MARGIN = 21.599999999999998D;

      paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN, paper.getWidth(), paper.getHeight() );


      pgFormat.setPaper(paper);

      Book book = new Book();

      int location = 0;
      book.append(new stGainLoss.Document(vec, pageNo), pgFormat);
      printJob.setPageable(book);

      try
      {
        printJob.print();
     }
      catch (Exception PrintException)
      {
        PrintException.printStackTrace();
     }
   }
 }

  /**
   * Draws one report page at fixed coordinates, all measured from the page's imageable width.
   * Header lines sit at that width minus 750, 740, 730, 725 and 715, and data row i sits at the
   * width minus 705 plus 10 * i. pg is used only as the page number printed in the header.
   */
  private class Document
    implements Printable
  {
    Vector printVec = new Vector();
    int pg = 0;

    Document(Vector vec, int pageNo) {
      this.printVec = vec;
      this.pg = pageNo;
   }

    public int print(Graphics g, PageFormat pageFormat, int page)
    {
      int lineNo = 9;
      int pix = 3;

      // Only page index 0 exists: the 1 returned here is Printable.NO_SUCH_PAGE, and the 0
      // returned at the end is PAGE_EXISTS.
      if (page > 0)
      {
        return 1;
     }

      Graphics2D g2d = (Graphics2D)g;

      g2d.setPaint(Color.black);

      int whereAt = 0;

      g2d.setFont(stGainLoss.this.Font8);

      FontMetrics fontMetrics = g2d.getFontMetrics();
      int counter = 0;

      if (stGainLoss.this.staticSchoolName == null)
      {
        stGainLoss.this.staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
     }

      String gender = stGainLoss.this.jComboGender.getSelectedItem().toString();
      String ethnic = stGainLoss.this.jComboEthnic.getSelectedItem().toString().toUpperCase();

      // Ethnic text longer than seven characters is cut to its first seven before it goes into the
      // header.
      if(ethnic.length() > 7)
      {
      ethnic = ethnic.substring(0,7);
      }

      // Centers the school name at half the imageable width minus half the text width; a 720-point
      // width and a 100-point name give x = 310.
      double titleSchoolName = pageFormat.getImageableWidth() / 2.0D - fontMetrics.stringWidth(stGainLoss.this.staticSchoolName.toUpperCase()) / 2;
      String title = "GAIN - LOSS REPORT";
      double titleTitle = pageFormat.getImageableWidth() / 2.0D - fontMetrics.stringWidth(title) / 2;
      g2d.drawString(new StringBuilder().append(stGainLoss.this.staticRunDate).append(" - ").append(stGainLoss.this.staticRunTime).append("   GENDER: ").append(gender).append(" ETHNIC: ").append(ethnic).toString(), 50, (int)pageFormat.getImageableWidth() - 750);
      g2d.drawString(stGainLoss.this.staticSchoolName.toUpperCase(), (int)titleSchoolName, (int)pageFormat.getImageableWidth() - 750);
      g2d.drawString(new StringBuilder().append("Page: ").append(this.pg).toString(), 700, (int)pageFormat.getImageableWidth() - 750);
      g2d.drawString(new StringBuilder().append("DIST/SCHOOL/YEAR: ").append(stGainLoss.this.userDistrict).append("/").append(stGainLoss.this.userSchool).append("/").append(stGainLoss.this.userYear).toString(), 50, (int)pageFormat.getImageableWidth() - 740);
 
      g2d.drawString(title, (int)titleTitle, (int)pageFormat.getImageableWidth() - 740);
      g2d.drawString(new StringBuilder().append("FROM ").append(stGainLoss.this.userBeginDate).append(" TO ").append(stGainLoss.this.userEndDate).toString(), 610, (int)pageFormat.getImageableWidth() - 740);
  
      String headerLine = "______________________________________________________________________________________________________________________________________________________________________";
      g2d.drawString("                   GAINS                                                                        LOSSES", 245, (int)pageFormat.getImageableWidth() - 730);
      g2d.drawString(headerLine, 50, (int)pageFormat.getImageableWidth() - 725);
      g2d.drawString("GR", 50, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("SCH", 65, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("SID", 85, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("NAME", 125, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("FD G/L", 237, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("FST DY", 272, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("G-OST", 307, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("G-IST", 342, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("G-ID", 377, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("G-OTH", 412, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("G-TOT", 447, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("L-OST", 482, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("L-IST", 512, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("L-ID", 537, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("L-OTH", 562, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("L-TOT", 597, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("TOTAL", 627, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("EDATE/CD", 657, (int)pageFormat.getImageableWidth() - 715);
      g2d.drawString("LDATE/CD", 717, (int)pageFormat.getImageableWidth() - 715);

      for (int i = 0; i < this.printVec.size(); i++)
      {
        Vector insideVec = (Vector)this.printVec.elementAt(i);

        // Each of the first 19 cells of a row passes through the atMisc trim helper chosen for its
        // column before drawing, so every row vector must hold at least 19 elements.
        String gr = atMisc.trimStringToTwoForNumbers(insideVec.elementAt(0).toString());
        String sch = atMisc.trimStringToThreeForNumbers(insideVec.elementAt(1).toString());
        String sid = atMisc.trimStringToSevenForNumbers(insideVec.elementAt(2).toString());
        String name = atMisc.trimStringToTwenty(insideVec.elementAt(3).toString());
        String fdGl = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(4).toString());
        String fstDy = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(5).toString());
        String gOst = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(6).toString());
        String gIst = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(7).toString());
        String gId = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(8).toString());
        String gOth = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(9).toString());
        String gTot =atMisc.trimStringToFiveForNumbers( insideVec.elementAt(10).toString());
        String lOst = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(11).toString());
        String lIst = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(12).toString());
        String lId = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(13).toString());
        String lOth = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(14).toString());
        String lTot = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(15).toString());
        String total = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(16).toString());
        String edate = atMisc.trimStringToThirteen(insideVec.elementAt(17).toString());
        String ldate = atMisc.trimStringToThirteen(insideVec.elementAt(18).toString());

        System.out.println(total + " " + edate);

        // Row 0 and later rows use the same y formula, since 705 - 0 * 10 is 705. Row 3 on an
        // 800-point width lands at y = 800 - 675 = 125.
        if (i == 0)
        {
          g2d.drawString(gr, 50, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(sch, 65, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(sid, 85, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(name, 125, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(fdGl, 237, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(fstDy, 272, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(gOst, 307, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(gIst, 342, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(gId, 377, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(gOth, 412, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(gTot, 447, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(lOst, 482, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(lIst, 512, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(lId, 537, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(lOth, 562, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(lTot, 597, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(total, 627, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(edate, 657, (int)pageFormat.getImageableWidth() - 705);
          g2d.drawString(ldate, 717, (int)pageFormat.getImageableWidth() - 705);
       }
        else
        {
          if (i == this.printVec.size() - 1)
          {
            g2d.drawString(gr, 50, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(sch, 65, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(sid, 85, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(name, 125, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(fdGl, 237, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(fstDy, 272, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gOst, 307, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gIst, 342, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gId, 377, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gOth, 412, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gTot, 447, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lOst, 482, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lIst, 512, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lId, 537, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lOth, 562, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lTot, 597, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(total, 627, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(edate, 657, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(ldate, 717, (int)pageFormat.getImageableWidth() - (705 - i * 10));
         }
          else
          {
            g2d.drawString(gr, 50, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(sch, 65, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(sid, 85, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(name, 125, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(fdGl, 237, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(fstDy, 272, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gOst, 307, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gIst, 342, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gId, 377, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gOth, 412, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(gTot, 447, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lOst, 482, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lIst, 512, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lId, 537, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lOth, 562, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(lTot, 597, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(total, 627, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(edate, 657, (int)pageFormat.getImageableWidth() - (705 - i * 10));
            g2d.drawString(ldate, 717, (int)pageFormat.getImageableWidth() - (705 - i * 10));
         }
       }

        // The legend line goes below the last row only when placeCounter equals howManyTimes with
        // whatsLeft at 0, drawn 20 points below the row, or when placeCounter equals howManyTimes
        // + 1, drawn 30 points below it.
        if (i == this.printVec.size() - 1)
        {
          String foot = "OST = OUT OF STATE | IST = IN STATE | ID = IN DISTRICT | OTHER = ALL OTHER GAINS/LOSSES";
          double footer = pageFormat.getImageableWidth() / 2.0D - fontMetrics.stringWidth(foot) / 2;

          if (stGainLoss.this.placeCounter == stGainLoss.this.howManyTimes)
          {
            if (stGainLoss.this.whatsLeft == 0)
            {
              g2d.drawString(foot, (int)footer, (int)pageFormat.getImageableWidth() - (705 - ((i + 1) * 10 + 10)));
           }
         }
          else if (stGainLoss.this.placeCounter == stGainLoss.this.howManyTimes + 1)
          {
            g2d.drawString(foot, (int)footer, (int)pageFormat.getImageableWidth() - (705 - ((i + 1) * 10 + 20)));
         }

       }

        counter++;
     }

      return 0;
   }
 }

  /**
   * Table model over a Vector of row Vectors, with row and column counts fixed at construction.
   * Every cell is editable, and setValueAt writes straight into the row vector. Column classes
   * come from the values in row 0.
   */
  class reportsTableModel extends AbstractTableModel
  {
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    Object data;

    public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
    {
      this.dataEntries = rowData1;
      this.columnTitles = colHeaders1;
      this.colCount = numTableCols1;
      this.rowCount = numRows1;
    }

    public String getColumnName(int column)
    {
      return this.columnTitles.elementAt(column).toString();
   }

    public int getColumnCount() { return this.colCount; }

    public void setValueAt(Object value, int row, int col)
    {
      Vector arow = (Vector)this.dataEntries.elementAt(row);
      arow.setElementAt(value, col);
      fireTableCellUpdated(row, col);
   }

    public int getRowCount() {
      return this.rowCount;
   }

    public Object getValueAt(int row, int col)
    {
      return ((Vector)this.dataEntries.elementAt(row)).elementAt(col);
   }

    public Class getColumnClass(int c)
    {
      return getValueAt(0, c).getClass();
   }

    public boolean isCellEditable(int row, int col) {
      return true;
   } }

  /**
   * Model for the entry-code selection table. Cells cannot be edited in place; values change only
   * through setValueAt, which the row-press and select-all listeners call. Column 0 is Boolean so
   * it renders as a checkbox, and the other columns render as strings.
   */
  class stGainLossECodesSelModel extends AbstractTableModel { public stGainLossECodesSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      this.obj = dataSource;
      this.h = headers; this.numRowsI = numTableRows; this.numColsI = numTableCols;
   }

    public boolean isCellEditable(int row, int col)
    {
      return false;
   }

    public int getRowCount() { return this.numRowsI;
   }

    public int getColumnCount() {
      return this.numColsI;
   }

    public Object getValueAt(int row, int col) {
      return ((Vector)this.obj.elementAt(row)).elementAt(col);
   }

    public void setValueAt(Object tblObj, int myRowI, int myColI)
    {
      try
      {
        Object tmpObj = null;
        tmpObj = tblObj;
        String tmpS = "";

        if (tmpObj != null)
          tmpS = tmpObj.toString();
        else {
          tmpS = "";
        }
        if (tmpS == null) {
          tmpS = "";
        }
        tmpS = tmpS.trim();

        // Column 0 always stores a Boolean: the trimmed text "true" becomes true, and anything
        // else, including null or "TRUE", becomes false.
        if (myColI == 0)
        {
          if (!tmpS.equals("true")) {
            tmpS = "false";
          }

          if (tmpS.equals("false"))
          {
            tmpObj = new Boolean(false);
         }
          else
          {
            tmpObj = new Boolean(true);
         }

       }

        // The row vector is updated in place, so scodesV in getPopup sees the change as well.
        Vector tmpV = new Vector(1, 1);
        tmpV = (Vector)this.obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj, myColI);
        this.obj.setElementAt(tmpV, myRowI);
        try
        {
          fireTableCellUpdated(myRowI, myColI);
       }
        catch (Exception e)
        {
          System.out.println(e);
          System.out.println(new StringBuilder().append("ERROR in the 'setValueAt' skip codes selection table MODEL during table cell update, exception e is:  ").append(e.toString()).toString());
          e.printStackTrace();
          return;
       }
     }
      catch (Exception setValueEx)
      {
        System.out.println(new StringBuilder().append("ERROR in the 'setValueAt' skip codes selection table MODEL, exception setValueEx is:  ").append(setValueEx.toString()).toString());
        setValueEx.printStackTrace();
     }

   }

    public Class getColumnClass(int col)
    {
      Class returnClass;
      if (col > 0)
      {
        returnClass = String.class;
     }
      else
      {
        returnClass = Boolean.class;
     }

      return returnClass;
   }

    public String getColumnName(int col)
    {
      return this.h.elementAt(col).toString();
   }

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
  }

  private static String spacerTwo = "  ";
  /**
   * Current year from GetCurrYear, used as the year combo's fallback selection.
   */
  private String saveYrS = "";
  /**
   * School at start-up; refreshschcombos selects the item whose number matches it.
   */
  private String origSchoolS = "";

  JComboBox yrCombo;
  /**
   * Raised while refreshdistcombo rebuilds the district combo, so the district listener ignores
   * those events.
   */
  boolean settingYrBool = false;
  boolean settingDistBool = false;
  /**
   * Entry codes passed to the calculator; each mouse Submit rebuilds it with a leading empty
   * entry.
   */
  Vector selEcodesV = new Vector(1, 1);

  JTable eCodesSelTbl = new JTable();
  private String userBeginDate = "";
  private String userEndDate = "";
  /**
   * Read by Document to decide whether and where the legend line is drawn.
   */
  private int howManyTimes = 0;
  private int whatsLeft = 0;
  private int placeCounter = 0;
  private Vector staticDistrictVector;
  private Vector staticSchoolVector;
  private JButton mainPanelPrint;
  private JButton mainPanelClose;
  private JButton mainPanelSetup;
  /**
   * Rows for the results table: the calculator's detail list after a run, or null after an SQL
   * error.
   */
  private Vector mainVec;
  /**
   * Results window, replaced by a new frame after each successful run.
   */
  private JFrame mainFrame;
  private String staticPrinceName = "";
  private String staticSchoolName = "";
  private static ProgressMonitor pm2;
  private static String enterOST;

  private static String enterIST;

  private static String enterID;

  private static String enterOther;

  private static String leaveOST;

  private static String leaveIST;

  private static String leaveID;

  private static String leaveOther;
  private static String glFd;
  private static int totalEnter;

  private static int totalLeave;

  private static int enterLeaveTotal;

  public Color lightGreenColor = new Color(204, 255, 204);

  public Color lightBlueColor = new Color(204, 255, 255);

  public Color lightPeach = new Color(255, 222, 190);

  private String staticRunTime = "";

  private String staticRunDate = "";
  private JCheckBox firstDayCB;
  private JPanel genderPanel;
  private JComboBox jComboGender;
  private JPanel ethnicPanel;
  private JComboBox jComboEthnic;
  private JCheckBox chkE0;
  private JCheckBox chkE1;
  private JCheckBox chkE2;
  private JCheckBox chkE4;
  private JCheckBox chkE5;
  private JCheckBox chkE6;
  private JCheckBox chkE7;
  private JCheckBox chkE8;
  private JCheckBox chkE9;
  private JCheckBox chkA1;
  private JCheckBox chkA2;
  private JCheckBox chkNR;
  private JCheckBox chkF1;
  private JCheckBox chkEV;
  private JCheckBox chkPP;
  private JCheckBox chkAE;
  private JCheckBox chkH2;
  private JCheckBox chkH4;
  private JCheckBox chkH5;
  private JCheckBox chkH7;
  private JDialog redBox;
  private JCheckBox chkSidno;
  private JCheckBox chkSSN;
  private JList distList;
  private Vector allDistrictsV;
  /**
   * Transfer-from districts chosen in the list, each the first four characters of its entry,
   * trimmed.
   */
  private Vector distV;
  private JComboBox jComboGradeFrom;
  private JComboBox jComboGradeTo;
  /**
   * Grade span as the combo text, such as "03", inserted into the query as quoted literals.
   */
  private String GradeFrom;
  private String GradeTo;
  private JCheckBox chkD7;
  private JCheckBox chkD4;
  private JCheckBox chkD5;
  private JCheckBox chkD6;
  /**
   * When true, prints the pk flag, school details and combo entries to the console.
   */
  private boolean DEBUG = false;

  PCLDataLink dlink = null;
  miscPreferences mp = null;

  private Master master = null;


  private String schoolNumberS = "";

  private String schoolDistrictS = "";

  /**
   * Access level from secadd, or "RW" when the pk flag is off; "NA" stops construction.
   */
  private String Permit = "";

  /**
   * True when m.pk is "Y"; school and district then come from secadd and override the saved
   * preferences.
   */
  private boolean hasKP = false;

  private Color greenColor = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);

  private static File file;

  /**
   * Current criteria shared by setup, the worker thread, headings, printing and saved preferences.
   */
  private String userYear = "";
  private String userDistrict = "";
  private String userSchool = "";
  private atMisc am = new atMisc();

  private JFrame jfr;
  /**
   * The setup dialog, recreated by each getPopup call.
   */
  private JDialog mainDialog;
  private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

  /**
   * Last result set opened by getHomeroomTeachers or the worker thread; closeAll closes it.
   */
  private ResultSet rs;

  private JTextField districtjtf;

  private JTextField schooljtf;

  private JTextField dateFromjtf;

  private JTextField dateTojtf;

  private static AlphaLook alpha;

  private JTable mainTable;

  private JTextField schoolText;
  
  private PAMSComboBox gradeCombo;

  private PAMSComboBox gradeCombo2;

  private PAMSComboBox schoolCombo;

  private PAMSComboBox districtCombo;

  private JButton processButton;

  private JButton closeButton;

  private JButton mainProcessButton;

  private JButton mainCloseButton;

  private JButton mainPrintButton;

  private JButton submitButton;
  private static Vector teacherVec;
  private static Vector zVec;

  private Font Font8 = new Font("helvetica", Font.BOLD, 8);

  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
}
