/*
 * Copies elementary grade records from the grades table into the transcpt table for one district,
 * school, year span and grade span picked in a small Swing window. The constructor checks screen
 * permission, then jbInit builds the window and fills the district, school and year drop-downs
 * from stu0001. Pressing Update copies the selections into fields and starts a worker thread
 * running create_recnumVector, which turns the years into calendar start and end dates, collects
 * matching grades record numbers, then calls update_transcpt to insert each record not yet in
 * transcpt. Cancel interrupts that worker and closes the window; every query goes through the
 * connection held by PAMSFrame.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class trElemTrpConverter extends javax.swing.JFrame
{
    // Today's date, shown in the title bar.
    GregorianCalendar dateToday;
    /**
     * Zero-padded parts of today's date; dateCur joins them as year-month-day for the title bar.
     */
    String dateYear, dateMonth, dateDay, dateCur;

    javax.swing.JPanel jPanel1 = new javax.swing.JPanel();
    java.awt.GridLayout gridLayout1 = new java.awt.GridLayout();
    javax.swing.JButton cmdUpdate = new javax.swing.JButton();
    javax.swing.JButton cmdCancel = new javax.swing.JButton();
    javax.swing.JPanel jPanel2 = new javax.swing.JPanel();
    java.awt.GridLayout gridLayout2 = new java.awt.GridLayout();

    Master master;
    boolean hasKP;
    /**
     * Filled from the secadd lookup only when pk is Y; a district or school value here that is set
     * and not 700 limits its drop-down to that single entry.
     */
    String  Permit, schoolNumberS, schoolDistrictS;
    /**
     * stmt is replaced by a fresh Statement on every get_Connection call, so it always holds the
     * most recently created one.
     */
    Statement stmt, stmt2;
    /**
     * Trimmed drop-down selections captured on the event thread before the worker starts, so the
     * worker reads fixed values rather than the live combo boxes.
     */
    String District, School;
    /**
     * Worker running create_recnumVector; stays null until the first Update press, which is why
     * Cancel checks it before interrupting.
     */
    Thread updateThread = null;
    /**
     * grades record numbers, held as strings, for the current run; rebuilt by create_recnumVector
     * and walked in order by update_transcpt.
     */
    Vector recnumVector;
    /**
     * Modeless dialog owned by this frame; during a run jLabel6 shows the record counter and
     * jLabel5 the student's number and name.
     */
    javax.swing.JDialog progressDialog =
        new javax.swing.JDialog(this, "Update Progress Bar", false);
    javax.swing.JPanel jPanel5 = new javax.swing.JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    javax.swing.JLabel jLabel5 = new javax.swing.JLabel();
    javax.swing.JLabel jLabel6 = new javax.swing.JLabel();
    javax.swing.JLabel jLabel1 = new javax.swing.JLabel();
    javax.swing.JComboBox jComboDistrict = new javax.swing.JComboBox<>();
    javax.swing.JLabel jLabel2 = new javax.swing.JLabel();
    javax.swing.JLabel jLabel3 = new javax.swing.JLabel();
    javax.swing.JLabel jLabel4 = new javax.swing.JLabel();
    javax.swing.JComboBox jComboSchool = new javax.swing.JComboBox<>();
    javax.swing.JLabel jLabel7 = new javax.swing.JLabel();
    javax.swing.JLabel jLabel8 = new javax.swing.JLabel();
    javax.swing.JLabel jLabel9 = new javax.swing.JLabel();
    javax.swing.JComboBox jComboYearFrom = new javax.swing.JComboBox<>();
    javax.swing.JLabel jLabel10 = new javax.swing.JLabel();
    javax.swing.JComboBox jComboYearTo = new javax.swing.JComboBox<>();
    javax.swing.JLabel jLabel11 = new javax.swing.JLabel();
    javax.swing.JComboBox jComboGradeFrom = new javax.swing.JComboBox<>();
    javax.swing.JLabel jLabel12 = new javax.swing.JLabel();
    javax.swing.JComboBox jComboGradeTo = new javax.swing.JComboBox<>();
    /**
     * Selections and date bounds for the current run; beginDate and endDate come from the calendar
     * table, not from the combo boxes.
     */
    String YearFrom, YearTo, beginDate, endDate, gradeFrom, gradeTo;

    /**
     * Leaves every field unset and skips jbInit, so a frame built this way has no components and
     * no data.
     */
    public trElemTrpConverter()
    { }

    /**
     * Checks the screen permission, then builds the window; when access is denied it returns
     * before jbInit, so the frame has no components.
     */
    public trElemTrpConverter(Master m)
    {
    master = m;
        // The permission is looked up only when pk is Y; otherwise the user gets RW with no
        // district or school limit, so each drop-down lists all values.
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            // look up the user's permission for this screen
            secadd thisAdd = new secadd(m, "Transcripts","Elem Grades--Transcpts Conversion");
            Permit = thisAdd.passType;
            schoolNumberS   = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // show an error  message if permission denied
            if (Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                PAMSLabel WarningMessage =
                   new PAMSLabel("Permission Denied.","",true,false);
                tempCon.add(WarningMessage);

                // WindowAdapter has no dispose, so this call disposes the enclosing converter
                // frame; closing the message therefore also releases the frame.
                messWindow.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing( WindowEvent we)
                    {
                        dispose();
                    }
                });

                messWindow.setBounds( 150,250,500,50 );
                messWindow.show();
                return;
            }
        }
        else
          Permit = "RW";


    //try to initialize everything
    try {
        // Errors from jbInit are only printed, so a failure part-way leaves a partly built window.
        jbInit();
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    }

    public static void main(String[] args)
    {
       // Shows the empty frame from the no-argument constructor.
       new trElemTrpConverter().show();
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        // Set date for title bar.
    dateToday = new GregorianCalendar();
    dateYear  = String.valueOf(dateToday.get(dateToday.YEAR));
    // MONTH counts from zero, hence the +1; a month of 3 becomes "3" and is then padded to "03",
    // and single-digit days are padded the same way.
    dateMonth = String.valueOf(dateToday.get(dateToday.MONTH)+1);
    if (dateMonth.length() < 2) dateMonth = "0" + dateMonth;
    dateDay   = String.valueOf(dateToday.get(dateToday.DAY_OF_MONTH));
    if (dateDay.length() < 2) dateDay = "0" + dateDay;
    dateCur = dateYear + "-" + dateMonth + "-" + dateDay;

    // Set JFrame title and size
    setTitle("Elementary Grades/Transcpt Converter   "+ dateCur +
             "          Version:  " +"2003-04-07     XYZ");

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.getContentPane().setBackground(new Color(102, 153, 153));
    this.setSize(new Dimension(400, 150));
    this.setLocation(screenSize.width/2 - 175, screenSize.height/2 - 80);
    jPanel1.setBackground(new Color(102, 153, 153));
    jPanel1.setLayout(gridLayout1);
    // Two columns put Update and Cancel side by side along the bottom.
    gridLayout1.setColumns(2);

    cmdUpdate.setText("Update ");
    cmdUpdate.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdUpdate_actionPerformed(e);
      }
    });
    cmdCancel.setText("Cancel");
    cmdCancel.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e)
      {
        cmdCancel_actionPerformed(e);
      }
    });
    jPanel2.setBackground(new Color(102, 153, 153));
    jPanel2.setLayout(gridLayout2);
    // Four by four grid filled row by row in the add order below: each row is a label and combo,
    // then either two blank labels or a "To" label and a second combo.
    gridLayout2.setRows(4);
    gridLayout2.setColumns(4);
    progressDialog.getContentPane().setBackground(new Color(102, 153, 153));
    jPanel5.setBackground(new Color(102, 153, 153));
    jPanel5.setLayout(borderLayout1);
    jLabel5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
    jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel5.setText("Preparing to update...");
    jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setText("District");
    jLabel4.setForeground(new Color(250, 251, 206));
    jLabel4.setText("School");
    jLabel9.setForeground(new Color(250, 251, 206));
    jLabel9.setText("Year Span");
    jLabel10.setForeground(new Color(250, 251, 206));
    jLabel10.setText("             To");
    jLabel11.setForeground(new Color(250, 251, 206));
    jLabel11.setText("Grade Span");
    jLabel12.setForeground(new Color(250, 251, 206));
    jLabel12.setText("             To");

    // The From list begins at -1, so its default selection is the lowest grade.
    jComboGradeFrom.addItem("-1");
    jComboGradeFrom.addItem("00");
    jComboGradeFrom.addItem("01");
    jComboGradeFrom.addItem("02");
    jComboGradeFrom.addItem("03");
    jComboGradeFrom.addItem("04");
    jComboGradeFrom.addItem("05");
    jComboGradeFrom.addItem("06");
    jComboGradeFrom.addItem("07");
    jComboGradeFrom.addItem("08");
    jComboGradeFrom.addItem("09");
    jComboGradeFrom.addItem("10");
    jComboGradeFrom.addItem("11");
    jComboGradeFrom.addItem("12");
    // The To list begins with 12, so the default span covers every grade; 12 is listed again at
    // the end.
    jComboGradeTo.addItem("12");
    jComboGradeTo.addItem("-1");
    jComboGradeTo.addItem("00");
    jComboGradeTo.addItem("01");
    jComboGradeTo.addItem("02");
    jComboGradeTo.addItem("03");
    jComboGradeTo.addItem("04");
    jComboGradeTo.addItem("05");
    jComboGradeTo.addItem("06");
    jComboGradeTo.addItem("07");
    jComboGradeTo.addItem("08");
    jComboGradeTo.addItem("09");
    jComboGradeTo.addItem("10");
    jComboGradeTo.addItem("11");
    jComboGradeTo.addItem("12");
    getContentPane().add(jPanel1, "South");
    jPanel1.add(cmdUpdate, null);
    jPanel1.add(cmdCancel, null);
    getContentPane().add(jPanel2, "Center");
    jPanel2.add(jLabel1, null);
    jPanel2.add(jComboDistrict, null);
    jPanel2.add(jLabel2, null);
    jPanel2.add(jLabel3, null);
    jPanel2.add(jLabel4, null);
    jPanel2.add(jComboSchool, null);
    jPanel2.add(jLabel7, null);
    jPanel2.add(jLabel8, null);
    jPanel2.add(jLabel9, null);
    jPanel2.add(jComboYearFrom, null);
    jPanel2.add(jLabel10, null);
    jPanel2.add(jComboYearTo, null);
    jPanel2.add(jLabel11, null);
    jPanel2.add(jComboGradeFrom, null);
    jPanel2.add(jLabel12, null);
    jPanel2.add(jComboGradeTo, null);
    progressDialog.getContentPane().add(jPanel5, "Center");
    jPanel5.add(jLabel5, "Center");
    jPanel5.add(jLabel6, "North");
    progressDialog.setSize(new Dimension(300, 80));
    // Places the progress dialog near the screen centre, over the main window.
    progressDialog.setLocation(screenSize.width/2 - 150, screenSize.height/2 - 40);

    // The drop-downs are filled last, each through its own get_Connection call; a failed query
    // only prints the error and leaves that list short.
    initialize_jComboDistrict();
    initialize_jComboSchool();
    initialize_jComboYear();
    }

    void cmdCancel_actionPerformed(ActionEvent e)
    {
    // Interrupting ends the copy before its next record, so a cancelled run can leave some transcpt
    // rows inserted and others not.
    if (updateThread != null && updateThread.isAlive())
        updateThread.interrupt();
    // If the worker is still gathering record numbers, the interrupt flag stays set and
    // update_transcpt returns before its first record.
    this.dispose();
    }

    // create a statement on the shared PAMSFrame connection
    void get_Connection()
    {
        // Each call makes a new Statement and drops the reference to the previous one; on failure
        // the error is shown and stmt keeps its earlier value.
        try {
        stmt = PAMSFrame.getConnection().createStatement();
        }
           catch ( SQLException e ) {
          String message = "SQL Error:  " + e;
          JOptionPane.showMessageDialog(null,
                message,
                "Error",
                JOptionPane.ERROR_MESSAGE);
        }
    }

      // Initialize the District drop-down
    public void initialize_jComboDistrict()
    {
    // A district assigned by the permission lookup is the only choice unless it is 700; otherwise
    // every distinct district in stu0001 is listed in sorted order.
    if (schoolDistrictS != null && schoolDistrictS  != "" && !schoolDistrictS.equals("700"))
    {
        jComboDistrict.addItem(schoolDistrictS);
    }
    else
    {
        String sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict";
        get_Connection();
        try {
            ResultSet results = stmt.executeQuery(sql);
            while (results.next())
            {
                jComboDistrict.addItem(results.getString("stdistrict"));
            }
            results.close();
        } catch (SQLException sqle)
            {
                System.err.println(sqle);
            }
    }
    }

    public void initialize_jComboSchool()
    {
    // Same rule as the district list: an assigned school other than 700 is the only entry,
    // otherwise all distinct schools from stu0001 are listed.
    if (schoolNumberS != null && schoolNumberS  != "" && !schoolNumberS.equals("700"))
    {
        jComboSchool.addItem(schoolNumberS);
    }
    else
    {
        String sql = "SELECT DISTINCT stschool FROM stu0001 ORDER BY stschool";
        get_Connection();
        try{
            ResultSet results = stmt.executeQuery(sql);
            while (results.next())
            {
                // School numbers are trimmed here, matching the trim applied to the selection in
                // cmdUpdate_actionPerformed.
                String schoolRS = results.getString("stschool").trim();
                jComboSchool.addItem(schoolRS);
            }
            results.close();
        } catch (SQLException sqle) {
                 System.err.println(sqle);
            }
    }
    }

    void cmdUpdate_actionPerformed(ActionEvent e)
    {
    District = String.valueOf( jComboDistrict.getSelectedItem()).trim();
    School = String.valueOf( jComboSchool.getSelectedItem()).trim();
    YearFrom = String.valueOf( jComboYearFrom.getSelectedItem()).toString();
    YearTo = String.valueOf( jComboYearTo.getSelectedItem()).trim();
    gradeFrom = String.valueOf( jComboGradeFrom.getSelectedItem()).trim();
    gradeTo = String.valueOf( jComboGradeTo.getSelectedItem()).trim();

    // The dialog is modeless, so the frame stays usable while the worker runs; each press starts a
    // new worker and overwrites updateThread.
    progressDialog.show();
    // The copy runs off the event thread so the window can repaint; create_recnumVector ends by
    // calling update_transcpt on this same thread.
    updateThread = new Thread()
    { public void run() {create_recnumVector();}};
    updateThread.start();
    }

    /**
     * For each record number it reads the grades row, counts transcpt rows with the same district,
     * school, student, local course, record type, record period, mark and school year, and inserts
     * a copy only when that count is zero. It relies on create_recnumVector having filled
     * recnumVector and the selection fields first.
     */
    public void update_transcpt()
    {
    // Declared outside the loop, so a record whose column read throws keeps the previous record's
    // values, which the check and insert below then use.
    String  district="", school="", rectype="", recperiod="", recdate="", sidno="", lname="",
        fname="", midname="", suffix="", grade="", gender="", ethnic="", birthdate="",
        period="", room="", teacher="", empid="", corlocal="", corstate="", corcode="",
        schyear="", totgp="", mark="", gpny="", level="";


    for (int i = 0; i < recnumVector.size(); i++)
       {
       // Checked once per record, so an interrupt takes effect between records, never during a
       // single record's check and insert.
       if (Thread.currentThread().isInterrupted())
           return;
       String sql = "select "+
                    "grdistrict, grschool, grrectype, grrecperiod, grrecdate, "+
        "grsidno, grlname, grfname, grmidname, grsuffix, "+
        "grgrade, grgender, grethnic, grbirthdate, grperiod, "+
        "grroom, grteacher, grempid, grlevel, grcorlocal, grcorstate, "+
        "grcorcode, grschyear, grtotgp, grmark, grgpny "+
        "from grades "+
        "where grdistrict = ? "+
        "and grschool"+
        " = ? "+
        "and recnum"+
        " = ?";
        // The Statement made by get_Connection is not used by this loop, which runs prepared
        // statements, so it is closed straight away.
        get_Connection();
        try
           {
           stmt.close();
           PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
           // Binds district, school and record number, in that order, to the three placeholders.
           setStrings(ps, District, School, String.valueOf(recnumVector.elementAt(i)));
           ResultSet rs = ps.executeQuery();
           // last moves to the final row, so if several grades rows shared the number the last one
           // is copied; with no row the column reads fail and the outer catch skips the record.
           rs.last();
           try
              {
              district  = StringUtil.btrim( rs.getString("grdistrict"));
              school    = StringUtil.btrim( rs.getString("grschool"));
              rectype   = StringUtil.btrim( rs.getString("grrectype"));
              recperiod = StringUtil.btrim( rs.getString("grrecperiod"));
              recdate   = StringUtil.btrim( rs.getString("grrecdate"));
              sidno     = StringUtil.btrim( rs.getString("grsidno"));
              lname     = StringUtil.btrim( rs.getString("grlname"));
              fname     = StringUtil.btrim( rs.getString("grfname"));
              midname   = StringUtil.btrim( rs.getString("grmidname"));
              suffix    = StringUtil.btrim( rs.getString("grsuffix"));
              grade     = StringUtil.btrim( rs.getString("grgrade"));
              gender    = StringUtil.btrim( rs.getString("grgender"));
              ethnic    = StringUtil.btrim( rs.getString("grethnic"));
              birthdate = StringUtil.btrim( rs.getString("grbirthdate"));
              period    = StringUtil.btrim( rs.getString("grperiod"));
              room      = StringUtil.btrim( rs.getString("grroom"));
              teacher   = StringUtil.btrim( rs.getString("grteacher"));
              empid     = StringUtil.btrim( rs.getString("grempid"));
              corlocal  = StringUtil.btrim( rs.getString("grcorlocal"));
              corstate  = StringUtil.btrim( rs.getString("grcorstate"));
              level     = StringUtil.btrim( rs.getString("grlevel"));
              corcode   = StringUtil.btrim( rs.getString("grcorcode"));
              schyear   = StringUtil.btrim( rs.getString("grschyear"));
              totgp     = rs.getString("grtotgp");
              mark      = String.valueOf( rs.getString("grmark")).trim();
                  // String.valueOf turns a SQL NULL into the text "null"; mark is mapped back
                  // to empty here, the other text columns through StringUtil.btrim. A missing total
                  // stays NULL for its numeric column.
                  if (mark.equals("null"))
                        mark = "";
              gpny        = StringUtil.btrim( rs.getString("grgpny"));

              // The counter starts at zero: the first of 40 records shows as "Record 0 of 40".
              jLabel6.setText("Record "+i+" of "+recnumVector.size());
              jLabel5.setText(sidno+" "+fname+" "+lname);

              }
              catch (NullPointerException npe)
              {System.out.println(npe);}
              rs.close();
              ps.close();
              // Duplicate test: a transcpt row matching on all eight of these columns means this
              // grade is already there.
              String sqlCheck =
              "select count (trsidno) from transcpt where "+
              "trdistrict = ? and "+
              "trschool = ? and "+
              "trsidno = ? and "+
              "trcorlocal = ? and "+
              "trrectype = ? and "+
              "trrecperiod = ? and "+
              "trmark = ? and "+
              "trschyear = ?";

              try
                      {
                      PreparedStatement psCheck = PAMSFrame.getConnection().prepareStatement(sqlCheck);
                      // District and School come from the selections, the other six from the row
                      // just read; the grades query matched the same district and school.
                      setStrings(psCheck, District, School, sidno, corlocal, rectype, recperiod, mark, schyear);
                      ResultSet rsCheck = psCheck.executeQuery();
                      rsCheck.last();
                      // The aggregate is read by its column label count; zero means no matching
                      // transcpt row yet.
                      int checkCount = rsCheck.getInt("count");
                      rsCheck.close();
                      psCheck.close();
                      String updateSQL = "";
                      PreparedStatement updatePS;
              // For an insert the setStrings order must follow the 25-column list exactly, e.g.
              // the third column trrectype receives rectype and the last, trrecdate, receives
              // recdate.
              if (checkCount == 0)
                  {
                  updateSQL = "insert into transcpt(trdistrict, "+
                  "trschool, trrectype, trrecperiod, trsidno, trlname, trfname, "+
                  "trmidname, trsuffix, trgrade, trgender, trethnic, trperiod, "+
                  "trroom, trteacher, trempid, trcorlocal, trcorstate, trlevel, "+
                  "trschyear, trmark, trtotgp, trgpny, trcorcode, trrecdate) "+
                  "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                  updatePS = PAMSFrame.getConnection().prepareStatement(updateSQL);
                  setStrings(updatePS, district, school, rectype, recperiod, sidno, lname,
                      fname, midname, suffix, grade, gender, ethnic, period,
                      room, teacher, empid, corlocal, corstate, level, schyear,
                      mark, totgp, gpny, corcode, recdate);
                  }
                  else
                      {
                      // When a matching row exists, a read-only lookup by student number is
                      // prepared in place of the insert, so the record is skipped and only logged.
                      updateSQL ="select trsidno from transcpt where trsidno = ?";
                      updatePS = PAMSFrame.getConnection().prepareStatement(updateSQL);
                      setStrings(updatePS, sidno);
                      System.out.println("this record should not be inserted "+recnumVector.elementAt(i));
                      }
                      try
                          {
                          System.out.println("pass3");
                          // Runs whichever statement was prepared above; an error is printed and
                          // the loop moves on to the next record.
                          updatePS.executeQuery();
                          System.out.println("pass4");
                          }
                      catch (SQLException sqle)
                              {
                          System.out.println("cmdUpdate 2nd sql "+sqle);
                          }
                      updatePS.close();
               } 
          catch (SQLException sqle)
                        {
              System.out.println("sqlCheck "+ sqle);
              }
        }
           catch (SQLException sqle)
              {System.out.println("cmdUpdate "+sqle);}

       }// for i loop
    // Reached after the last record, or at once when the list is empty; an interrupt returns
    // earlier and skips both the dispose and the message.
    progressDialog.dispose();
    JOptionPane.showMessageDialog(this,
        "          Transcpt Records Created",
                 "Transcpt Update",
                 JOptionPane.PLAIN_MESSAGE);
    }

     /**
      * Runs on the worker thread: reads the calendar start for YearFrom and the end for YearTo at
      * the selected district and school, using rows whose cltype is '10', then collects the
      * matching grades record numbers and hands off to update_transcpt.
      */
     public void create_recnumVector()
     {
        //get begin date
     String sql = "select clstart "+
        "from calendar where clyear = ? "+
        "and cldistrict = ? and clschool = ? "+
        "and cltype ='10'";
        get_Connection();
        try
           {
           PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
           setStrings(ps, YearFrom, District, School);
           ResultSet rs = ps.executeQuery();
           rs.last();
           // A NULL clstart becomes the text "null"; with no calendar row the read throws, the
           // error is printed, and beginDate keeps whatever it held before.
           beginDate = String.valueOf( rs.getString("clstart")).trim();
           rs.close();
           }
           catch (SQLException sqle)
              {System.out.println("calendar "+sqle);}
            //get end date
        String sql2 = "select clend "+
        "from calendar where clyear = ? "+
        "and cldistrict = ? and clschool = ? "+
        "and cltype ='10'";
        get_Connection();
        try
           {
           PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql2);
           // Same lookup as the start date but keyed by YearTo and reading clend, so a one-year
           // span uses that year's start and end.
           setStrings(ps, YearTo, District, School);
           ResultSet rs = ps.executeQuery();
           rs.last();
           endDate = String.valueOf( rs.getString("clend")).trim();
           rs.close();
           }
           catch (SQLException sqle)
              {System.out.println("calendar "+sqle);}

        //form sql for recordnumber data
         sql = "select recnum, grlname "+
         "from grades where grdistrict = ?"+
         " and grschool = ? and (grrectype ='S' or grrectype ='F')"+
         " and grrecdate >= ? "+
         "and grrecdate <= ? "+
         "and to_number(grgrade,'00') >= ? and to_number"+
         "(grgrade,'00') <= ? order by grlname";
         // The query keeps S or F record types whose grrecdate lies inclusively between the two
         // calendar dates and whose grgrade, converted with to_number, lies within the grade span;
         // rows come back ordered by last name, which sets the processing order.
         System.out.println("sql for recordnum "+sql);
        String recnum = "";
        // The vector is replaced before the query runs, so a failed query leaves it empty and
        // update_transcpt then copies nothing.
        recnumVector = new Vector();
        get_Connection();

        try
           {
           PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
           // Six placeholders in order: district, school, begin date, end date, lowest grade,
           // highest grade.
           setStrings(ps, District, School, beginDate, endDate, gradeFrom, gradeTo);
           ResultSet rs = ps.executeQuery();
            while (rs.next())
               {
               recnum = String.valueOf( rs.getString("recnum"));
               recnumVector.addElement(recnum);
               }
           }
           catch (SQLException sqle)
              {System.out.println("create_recnumVector "+sqle);}

              System.out.println("recnumVector "+recnumVector);

        // Called directly, so update_transcpt runs on this worker thread and sees the vector just
        // built.
        update_transcpt();
    }

     /**
      * Binds each value as a string to placeholders 1 to n in argument order; setStrings(ps, a, b,
      * c) sets parameter 1 to a and parameter 3 to c, and any placeholders beyond the values given
      * are left unset.
      */
     private static void setStrings(PreparedStatement ps, String... values) throws SQLException
     {
     for (int i = 0; i < values.length; i++)
        ps.setString(i + 1, values[i]);
     }

     /**
      * Both year lists start with the fixed entry 0203 ahead of the distinct stu0001 years, so
      * that entry is each list's default; it can appear twice if stu0001 also holds it.
      */
     public void initialize_jComboYear()
     {
     jComboYearFrom.addItem("0203");
     jComboYearTo.addItem("0203");

     String sql = "SELECT DISTINCT styear FROM stu0001 ORDER BY styear";
     get_Connection();
     try
        {
        ResultSet results = stmt.executeQuery(sql);

        while (results.next())
           {
           jComboYearFrom.addItem(results.getString("styear"));
           jComboYearTo.addItem(results.getString("styear"));
           }
            results.close();
        }
        catch (SQLException sqle)
           {
           System.err.println(sqle);
           }
     }

}
