/*
 * Marks students absent for out-of-school suspension when the audit date falls inside one of their
 * discipline date ranges and they have no attendance record for that date yet. The constructor
 * checks permissions, records district, school and year, and calls initSetup. initSetup either
 * asks for a district and school (district 900) or runs right away. processStudents then feeds
 * selectStudents into checkAttendance and checkAttendance into postStudents. Each stage passes
 * rows as Vectors of nine strings, and a null result means there is nothing left to post. The
 * static userDistrict, userSchool, userYear and master fields are shared by every instance, so
 * each construction overwrites them.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PamsColors;
import pams.misc.secadd;
import pams.ui.UIButton;

public class atSuspAudit
{
    /**
     * Caches one SchoolCalendar per year+district+school+grade string, so students who share a
     * grade and school reuse one calendar lookup during a run.
     */
    private HashMap schParam = new HashMap();
  private static BufferedReader br;
  private static StringTokenizer st;
  private static String userDistrict, userSchool, userYear;
  /**
   * Source of the audit date used in every query and in atrecdate of each inserted row, as opposed
   * to atcreatedate, which comes from the system clock.
   */
  private static atMisc am = new atMisc();
  private static Master master;
  private static Vector vec;
	private static Statement stmt;
	/**
	 * Shown in the setup window's title bar.
	 */
	private String VERSION = "09.27.11 MBL";
	private JComboBox distCB, schoolCB;
    /**
     * Code, Reason and Excuse are fixed values written into atcocd, atcoreason and atcoe of every
     * attendance row this class inserts.
     */
    private static String Code = "09";

      private static String Reason = "Out of School Suspension";
    /**
     * Permit starts as "RW" and is replaced by the secadd pass type only when master.pk is "Y".
     * Only "RW" lets postStudents insert rows.
     */
    private String schoolNumberS = "", schoolDistrictS = "", Permit = "RW";
    /**
     * When true, the school-700 queries in checkAttendance and selectStudents take their first
     * branch. Both branches build the same district-wide query text.
     */
    private boolean hasKP = false;
	private static String Excuse = "S";
    private String LoginS = "";
    private DataLink dlink;
    /**
     * Passed to the dialog helpers, which call execute(true) only after the user dismisses an OK
     * dialog or answers Yes.
     */
    public static interface BooleanCallback{
        public void execute(Boolean b);
    }

    /**
     * Order matters here: the permission check, then district, school and year from master's SA,
     * then initSetup. A pass type of "NA" returns before initSetup, so nothing is queried or shown
     * beyond the denial dialog.
     */
    public atSuspAudit(Master m)
  {
       master = m;
       dlink = new DataLink(master);
       // The match is case-insensitive, so "y" also turns on the secadd permission lookup.
       if (master.pk.equalsIgnoreCase("Y"))
       {
               hasKP = true;
               secadd thisAdd  = new secadd(master, "Attendance", "Suspension Attendance Aud");
               Permit = thisAdd.passType;
               LoginS = thisAdd.login;
               // Pass types other than "NA" and "RW" still reach initSetup and can run the
               // queries, but postStudents later refuses to insert.
               if (Permit.equals("NA"))
               {
                   JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
                   return;
               }
       }
       else
       {
           Permit = "RW";
       }


       //gets school and district
       schoolDistrictS = master.getSA().getDistrict();
       // These become the default location for selectStudents. For district 900 the OK button in
       // initSetup replaces userDistrict and userSchool with the chosen values.
       schoolNumberS = master.getSA().getSchool();
       userYear = m.getSA().getCurrentYear();

        userSchool = schoolNumberS;
        userDistrict = schoolDistrictS;
       System.out.println("District: "+schoolDistrictS);
       System.out.println("School: "+schoolNumberS);


       // Starts the whole audit from the constructor, so creating the object is enough to run it.
       initSetup();

   }

  // keeps only the students that have no attendance record for today
  private Vector checkAttendance(Vector tempVec)
   {

     // Collects only the students with no matching attendance row, using the same nine-element
     // layout as the input. Example: three input students, one of whom already has a record today,
     // gives a two-element result.
     Vector vec = new Vector(1,1);


     // Each student gets its own query, so the number of round trips equals the number of
     // suspended students.
     for(int k=0;k<tempVec.size();k++)
     {
       Vector studentInfo = (Vector) tempVec.elementAt(k);
       String stuDist = studentInfo.elementAt(0).toString();;
       String stuSch = studentInfo.elementAt(1).toString();;
       String stuLName = studentInfo.elementAt(2).toString();
       String stuFName = studentInfo.elementAt(3).toString();
       String stuMName = studentInfo.elementAt(4).toString();
       String stuFullName = studentInfo.elementAt(5).toString();
       String stuSID = studentInfo.elementAt(6).toString();
       String stuGrade = studentInfo.elementAt(7).toString();
       String stuHR = studentInfo.elementAt(8).toString();

       Vector vec2 = new Vector(1,1);
       String reportQuery = "";
      // The branch is chosen by each student's own school, not userSchool. A district-wide
      // selection can return students from other schools, and those take the per-school query
      // below.
      if (hasKP & stuSch.equals("700"))
      {
     //school 700 is looked up across the whole district
     reportQuery = "SELECT DISTINCT attendance.recnum from attendance, stu0001 WHERE stu0001.styear = '"+escapeQuotes(userYear.trim())+"' AND " +
       		"stu0001.stdistrict = '"+escapeQuotes(stuDist)+"' AND "+
       		"stu0001.stlcode is null AND stu0001.stold != 'Y' AND "+
       		"attendance.atrecdate = '"+escapeQuotes(String.valueOf(am.getDate()))+"' AND " +
               "attendance.atsidno = '"+escapeQuotes(stuSID)+"' AND stu0001.stsidno = attendance.atsidno "+
               "AND atdistrict = stdistrict";
      }else if(!hasKP & stuSch.equals("700"))
      {
     //school 700 is looked up across the whole district
     reportQuery = "SELECT DISTINCT attendance.recnum from attendance, stu0001 WHERE stu0001.styear = '"+escapeQuotes(userYear.trim())+"' AND " +
           "stu0001.stdistrict = '"+escapeQuotes(stuDist)+"' AND "+
           "stu0001.stlcode is null AND stu0001.stold != 'Y' AND "+
           "attendance.atrecdate = '"+escapeQuotes(String.valueOf(am.getDate()))+"' AND " +
           "attendance.atsidno = '"+escapeQuotes(stuSID)+"' AND stu0001.stsidno = attendance.atsidno "+
           "AND atdistrict = stdistrict";
      }
      else
      {

       // Besides district and SID, this query also filters on the student's school. Either way the
       // join on atsidno and atdistrict ties the record to the same student and district.
       reportQuery = "SELECT DISTINCT attendance.recnum from attendance, stu0001 WHERE stu0001.stdistrict = '"+escapeQuotes(stuDist)+"' AND " +
       		"stu0001.stschool = '"+escapeQuotes(stuSch)+"' AND "+
       		"stu0001.styear = '"+escapeQuotes(userYear.trim())+"' AND "+
       		"stu0001.stlcode is null AND stu0001.stold != 'Y' AND "+
       		"attendance.atrecdate = '"+escapeQuotes(String.valueOf(am.getDate()))+"' AND " +
               "attendance.atsidno = '"+escapeQuotes(stuSID)+"' AND stu0001.stsidno = attendance.atsidno "+
               "AND atdistrict = stdistrict";
      }


     try
     {
       // A null result set returns null at once, so processStudents reports that no students were
       // posted, even if some were already kept.
       ResultSet rs = dlink.executeQuery(reportQuery, false);
       if (rs == null)
       {
         System.out.println("Could not access the table, \"stu0001!\"");
         vec = null;
         return vec;
       }
       // No row means no attendance record exists for this student on the audit date, so the
       // student is copied into the result and will be posted absent.
       if( !(rs.first()) )
       {
         vec2.addElement(stuDist);
         vec2.addElement(stuSch);
         vec2.addElement(stuLName);
         vec2.addElement(stuFName);
         vec2.addElement(stuMName);
         vec2.addElement(stuFullName);
         vec2.addElement(stuSID);
         vec2.addElement(stuGrade);
         vec2.addElement(stuHR);
         vec.addElement(vec2);
       }

       if (rs.first())
       {
         //student exists, do nothing
       }
       rs.close();

     }
     catch (SQLException e)
     {
       // A failed query for one student is only logged. That student is left out of the result and
       // the loop moves on to the next one.
       SQLException ex = e;
       while(ex != null)
       {
         String message3 = "SQL Exception: " + ex.getMessage ();
         System.out.println(message3);
         ex = ex.getNextException ();
       }
     }
     }

       // An empty result becomes null, so processStudents can use one null check for "nothing to
       // post".
       if (vec.size() == 0)
        {
          vec =null;
        }
               return vec;
       	} // end checkAttendance


  /**
   * Inserts one attendance row per student, using the school start time as the check-out hour and
   * minute. It stops at the first student whose school calendar has no usable start time.
   */
  private void postStudents(Vector tempVec)
  {
       if (!Permit.equals("RW"))
       {
           JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Feel This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.ERROR_MESSAGE);
           return;
       }


    // atcreatedate is written in MM/dd/yyyy form. It is taken once, so every row in a run gets the
    // same creation date.
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
    Date currentDate = new Date();
    String dateString = formatter.format(currentDate);
    boolean hadSchTimeError = false;
    String errorSch = "";
    int errorCount = 0;

    for(int i=0;i<tempVec.size();i++)
    {
      Vector studentInfo = (Vector) tempVec.elementAt(i);
      String stuDist = studentInfo.elementAt(0).toString();
      String stuSch = studentInfo.elementAt(1).toString();
      String stuLName = studentInfo.elementAt(2).toString();
      String stuFName = studentInfo.elementAt(3).toString();
      String stuMName = studentInfo.elementAt(4).toString();
      String stuFullName = studentInfo.elementAt(5).toString();
      String stuSID = studentInfo.elementAt(6).toString();
      String stuGrade = studentInfo.elementAt(7).toString();
      String stuHR = studentInfo.elementAt(8).toString();


    // The start time depends on year, district, school and grade, so students in different grades
    // of one school can get different times.
    String startTime = get_start_time(userYear, stuDist,stuSch,stuGrade);
    // A blank time, or one without a colon, cannot be split into hour and minute, so posting stops
    // here and the students not yet reached are left without rows.
    if(startTime.equals("") || !startTime.contains(":"))
    {
        hadSchTimeError = true;
        errorSch = stuSch;
        // i counts the students handled before this one. Example: failing on the third student (i
        // = 2) reports 2 records, whether or not both earlier inserts succeeded.
        errorCount = i;
        break;
    }
    // Example: "08:15" gives hour "08" and minute "15". "8:15:00" gives "8" and "15", because only
    // the first two parts are used.
    String startHour = startTime.split(":")[0];
    String startMin = startTime.split(":")[1];

    // atwho joins the PAMS login with the operating-system user name, for example "jdoe-admin".
    // When secadd was not used, LoginS is empty and the value starts with "-". atchar0 tags the
    // row with a fixed marker string.
    String regularCOInsert = "INSERT INTO ATTENDANCE (atrecdate, atsidno, atcohr, atcomin, atcocd, atcoe,"
        + " atcoreason, atlname, atfname, atmidname, atdistrict, atschool, atwho, atcreatedate,atchar0) "
        +"VALUES ('" + escapeQuotes(String.valueOf(am.getDate())) + "', '"+ escapeQuotes(stuSID) + "', '" + escapeQuotes(startHour) + "', '" + escapeQuotes(startMin)
        + "', '"+ escapeQuotes(Code) + "', " + "'"
        + escapeQuotes(Excuse) + "', '" + escapeQuotes(Reason) + "', '" + escapeQuotes(stuLName) + "', '" + escapeQuotes(stuFName) + "', '" + escapeQuotes(stuMName)
        + "', '" + escapeQuotes(stuDist) + "', '" + escapeQuotes(stuSch) + "'," + "'" + escapeQuotes(LoginS + "-" + System.getProperty("user.name")) + "','" + escapeQuotes(dateString) + "','atSuspAudi')" ;
        try
        {
            // A failed insert is only logged and the loop continues, so one bad row does not stop
            // the remaining students.
            int Insertrs = dlink.executeUpdate(regularCOInsert,false);
            System.out.println("Insertrs : " +Insertrs+ "studentname: "+stuLName+" "+stuFName);


        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while(ex != null)
            {
              String message3 = "SQL Exception: " + ex.getMessage ();
              System.out.println(message3);
              ex = ex.getNextException ();
            }
        }
    }
    // Only one of the two dialogs is shown. The success message appears only when no student hit a
    // missing start time, even if some inserts failed.
    if(hadSchTimeError)
    {
        displayError(        
                "No school calendar information was found for school "+errorSch+".\n" +
                "There were "+errorCount+" records updated before the error occured.", null, false, true);
    }
    else
    {
        JOptionPane.showMessageDialog(master, "Suspension Audit Complete.");
    }
  }

    // doubles single quotes so the value can sit inside a SQL string literal
    private static String escapeQuotes(String value)
    {
        // Example: O'Brien becomes O''Brien. Null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the scrubbed start time from the cached SchoolCalendar for this year, district,
     * school and grade, or "" on any failure.
     */
    private String get_start_time(String year, String dist, String sch, String grade)
    {
        try
        {
            // The key is a plain concatenation of the four strings. Example: "2011", "01", "005",
            // "09" gives the key "201101005009".
            if(!schParam.containsKey(year+dist+sch+grade))
            {

                schParam.put(year+dist+sch+grade, new SchoolCalendar(Master.getConnection(), dist, sch,year,grade));
            }
            // A calendar that cannot be built or read lands in the catch. No entry is cached in
            // that case, so the next student with the same key tries again.
            return StringUtil.scrub(((SchoolCalendar)schParam.get(year+dist+sch+grade)).getSchoolStartTime());
        }
        catch(Exception e)
        {
            // The error is shown here, and the "" return also makes postStudents stop with its own
            // calendar error, so the user sees two dialogs.
            displayError("getting the school start time", null, true, true);
            return "";
        }
    }

	/**
	 * Finds the students whose discipline record covers the audit date: on or after diofromdate
	 * and before diotodate, or with no diotodate. A suspension whose diotodate equals the audit
	 * date no longer matches.
	 */
	private Vector selectStudents()
	{
		Vector vec = new Vector(1,1);
		String reportQuery = "";
      // userSchool is set in the constructor, and again by the setup dialog for district 900.
      if (hasKP & userSchool.equals("700"))
      {
		// For school 700 there is no stschool filter, so every qualifying student in the district
		// is returned with their own school number.
		reportQuery = "SELECT DISTINCT stdistrict, stschool, stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno " +
						"FROM discipline, stu0001 WHERE stu0001.styear = '"+escapeQuotes(userYear.trim())+"' AND stu0001.stdistrict = '"+escapeQuotes(userDistrict.trim())+"' AND " + 
						"stu0001.stlcode is null AND stu0001.stold != 'Y' AND stdistrict = didistrict AND " +
						"stu0001.stsidno = discipline.disidno AND '"+escapeQuotes(String.valueOf(am.getDate()))+"' >= discipline.diofromdate AND " +
						"('"+escapeQuotes(String.valueOf(am.getDate()))+"' < discipline.diotodate or discipline.diotodate is null) " +
						"ORDER BY stu0001.stgrade";
      }
      else if ( !hasKP & userSchool.equals("700"))
      {
        reportQuery = "SELECT DISTINCT stdistrict, stschool, stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno " +
            "FROM discipline, stu0001 WHERE stu0001.styear = '"+escapeQuotes(userYear.trim())+"' AND stu0001.stdistrict = '"+escapeQuotes(userDistrict.trim())+"' AND " + 
            "stu0001.stlcode is null AND stu0001.stold != 'Y' AND stdistrict = didistrict AND " +
            "stu0001.stsidno = discipline.disidno AND '"+escapeQuotes(String.valueOf(am.getDate()))+"' >= discipline.diofromdate AND " +
            "('"+escapeQuotes(String.valueOf(am.getDate()))+"' < discipline.diotodate or discipline.diotodate is null) " +
            "ORDER BY stu0001.stgrade";
      }
      else
      {
		// DISTINCT drops repeats when one student has several matching discipline rows. Ordering
		// by grade sets the order of posting and of the per-grade calendar lookups.
		reportQuery = "SELECT DISTINCT stdistrict, stschool, stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno " +
						"FROM discipline, stu0001 WHERE stu0001.stdistrict = '"+escapeQuotes(userDistrict.trim())+"' AND " +
						"stu0001.stschool = '"+escapeQuotes(userSchool.trim())+"' AND " +
						"stu0001.styear = '"+escapeQuotes(userYear.trim())+"' AND " +
						"stu0001.stlcode is null AND stu0001.stold != 'Y' AND stdistrict = didistrict AND " +
						"stu0001.stsidno = discipline.disidno AND '"+escapeQuotes(String.valueOf(am.getDate()))+"' >= discipline.diofromdate AND " +
						"('"+escapeQuotes(String.valueOf(am.getDate()))+"' < discipline.diotodate or discipline.diotodate is null) " +
						"ORDER BY stu0001.stgrade";
      }
      System.out.println(reportQuery);


		try
		{
			ResultSet rs = dlink.executeQuery(reportQuery, false);
			if (rs == null)
			{
				System.out.println("Could not access the table, \"stu0001!\"");
				vec = null;
			}
			// No rows produces null, which processStudents turns into the "no students posted"
			// message.
			if( !(rs.first()) )
			{
				System.out.println("There are no students with out of school suspensions for "+am.getDate()+".");
				vec = null;
			}

			else if (rs.first())
			{
				rs.first();

				// The cursor is already on the first row, so a do-while is used and the first row
				// is read before next() is called.
				do {

              Vector vec2 = new Vector(1,1);
				        String stuDist = StringUtil.scrub(rs.getString("stdistrict"));
				        String stuSch = StringUtil.scrub(rs.getString("stschool"));

              // Each text column is trimmed and null becomes "", so later toString calls and the
              // quote escaping in the SQL strings never see null.
              String sid = rs.getString("stsidno");
              if(sid != null) sid = sid.trim();
              else sid = "";

              String fname = rs.getString("stfname");
              if(fname != null) fname = fname.trim();
              else fname = "";

              String midname = rs.getString("stmidname");
              if(midname != null) midname = midname.trim();
              else midname = "";

              String lname = rs.getString("stlname");
              if(lname != null) lname = lname.trim();
              else lname = "";

			     // Example: Smith, John and Lee give "Smith, John Lee". An empty middle name
			     // leaves a trailing space.
			     String stuFullName = lname + ", " + fname + " " + midname;

              String homeroom = rs.getString("sthomeroom");
              if(homeroom != null) homeroom = homeroom.trim();
              else homeroom = "";

              String grade = rs.getString("stgrade");
              if(grade != null) grade = grade.trim();
              else grade = "";

					// The element order here is the layout that checkAttendance and postStudents
					// read by index 0 to 8: district, school, last, first, middle, full name, SID,
					// grade, homeroom.
					vec2.addElement(stuDist);
					vec2.addElement(stuSch);
					vec2.addElement(lname);
					vec2.addElement(fname);
					vec2.addElement(midname);
					vec2.addElement(stuFullName);
					vec2.addElement(sid);
					vec2.addElement(grade);
					vec2.addElement(homeroom);
					vec.addElement(vec2);

				}while(rs.next());
			}
				rs.close();
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception: " + ex.getMessage ();
                System.out.println(message3);
				ex = ex.getNextException ();
			}
		}
			return vec;
	}//END SELECT STUDENTS

    /**
     * District 900 users must pick a district and school first, and the audit runs only from the
     * OK button. Everyone else runs it at once for the location from the constructor.
     */
    public void initSetup()
    {
        try
        {
            if(schoolDistrictS.equals("900"))
            {
                final JFrame setupBox = new JFrame();

                setupBox.setLocation(225, 150);
                setupBox.setResizable(false);

                Container screen = setupBox.getContentPane();
                setupBox.setBackground(PamsColors.panelbg);
                setupBox.setSize(350, 150);
                setupBox.setTitle("Setup   Program: atSuspAudit    " + VERSION);

                JPanel topPanel = new JPanel(new FlowLayout());
                topPanel.setSize(screen.getSize());
                topPanel.setBackground(PamsColors.gold);


                JLabel message = new JLabel();
                message.setText("<html>Please select a specific location for this audit to run.</html>");
                message.setSize(350, topPanel.getHeight());
                topPanel.add(message);

                JPanel choices = new JPanel();
                choices.setLayout(new GridLayout(2,1));

                // Filled from getDistrictV, which falls back to the user's own district on error,
                // so the box has at least that entry in that case.
                distCB = new JComboBox(getDistrictV());

                // Choosing a district reloads the school box with that district's schools for the
                // current year and selects the first one.
                distCB.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e)
                    {
                        String dist = ((JComboBox)e.getSource()).getSelectedItem().toString();
                        Vector schV = getSchoolsV(dist);
                        schoolCB.removeAllItems();
                        for(int r = 0; r < schV.size(); r++)
                        {
                            schoolCB.addItem(schV.get(r));
                        }
                        schoolCB.setSelectedIndex(0);
                    }
                });

                JPanel distP = new JPanel();

                FlowLayout flow1 = new FlowLayout();
                // 0 is FlowLayout.LEFT, so the label and combo box line up on the left.
                flow1.setAlignment(0);
                flow1.setAlignOnBaseline(true);

                distP.setLayout(flow1);
                distP.setBackground(PamsColors.gold);
                JLabel distLBL = new JLabel("District: ");
                distP.add(distLBL);
                distP.add(distCB);


                // The school box starts with the schools of whichever district is selected first.
                // It is assigned before the window is shown, so the district listener always has a
                // box to fill.
                schoolCB = new JComboBox(getSchoolsV(distCB.getSelectedItem().toString()));
                 schoolCB.addActionListener(new ActionListener(){
                     public void actionPerformed(ActionEvent ev){
                     }
                 });
                JPanel schoolP = new JPanel();

                FlowLayout flow2 = new FlowLayout();
                flow2.setAlignment(0);
                flow2.setAlignOnBaseline(true);

                schoolP.setLayout(flow2);
                schoolP.setBackground(PamsColors.gold);
                JLabel schoolLBL = new JLabel("School:  ");
                schoolP.add(schoolLBL);
                schoolP.add(schoolCB);

                choices.add(distP);
                choices.add(schoolP);

                JPanel buttons = new JPanel();
                buttons.setBackground(PamsColors.panelbg);

                UIButton okBtn = new UIButton("OK");
                okBtn.setBackground(PamsColors.panelbg);
                okBtn.setToolTipText("Run the audit for the specified district and school.");
                okBtn.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent ae)
                    {
                        // The chosen values overwrite the static location fields that
                        // selectStudents reads, and the run then uses them instead of the
                        // constructor's school.
                        userDistrict = StringUtil.scrub((String) distCB.getSelectedItem());
                        userSchool = StringUtil.scrub((String) schoolCB.getSelectedItem());
                        try{
                            // Runs on the event thread, so the window stays open until the audit
                            // and its dialogs finish.
                            processStudents();
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(master, "An error occured while processing the students for District: "+userDistrict+" School: "+userSchool+".");
                        }
                        // The window closes after the run whether it succeeded or failed.
                        setupBox.dispose();
                    }
                });

                UIButton cancelBtn = new UIButton("Cancel");
                cancelBtn.setBackground(PamsColors.panelbg);
                cancelBtn.setToolTipText("Close this program without running the audit.");
                cancelBtn.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent ae)
                    {
                        setupBox.dispose();
                    }
                });

                buttons.add(okBtn);
                buttons.add(cancelBtn);

                screen.setLayout(new BorderLayout());
                screen.add(topPanel, BorderLayout.NORTH);
                screen.add(choices, BorderLayout.CENTER);
                screen.add(buttons, BorderLayout.SOUTH);

                setupBox.setBackground(PamsColors.gold);
                setupBox.setVisible(true);
            }
            else
            {
                try{

                    processStudents();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(master, "An error occured while processing the students for District: "+userDistrict+" School: "+userSchool+".");
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A null from either stage ends the pipeline with one message. Otherwise the surviving
     * students are posted.
     */
    private void processStudents()
        throws java.lang.Exception
    {
        Vector workingVec = new Vector();
        // The new Vector created just above is replaced at once; only the returned value matters.
        workingVec = selectStudents();
        Vector realVec = new Vector();
        if (workingVec != null)
        {
            realVec = checkAttendance(workingVec);
        }
        else {
            realVec = null;
        }
        if (realVec != null)
        {
            postStudents(realVec);
        }
        else {
            String message = "The \"Suspension Audit\" is finished with no students posted absent for out of school suspensions.";
            JOptionPane.showMessageDialog(master, message);
        }
    }

    /**
     * Reads the first column of each row from SetupValue.getDistricts. On any exception it returns
     * only the user's own district, so the setup box still has a choice.
     */
    private Vector getDistrictV()
    {
        Vector districtV = new Vector();

        try{
            PamsData distPD = SetupValue.getDistricts(new PCLDataLink(Master.getConnection()), master.getSA());
            for(int d = 0; d < distPD.getRowCount(); d++)
            {
                String value = distPD.getCell(0, d);
                districtV.add(value);
            }

        }catch(Exception e)
        {
            districtV.add(master.getSA().getDistrict());
            e.printStackTrace();
        }
        return districtV;
    }

    /**
     * Lists the schools of the given district for the scrubbed current year from the first column
     * of each row. On error it returns just the user's own school, even if a different district is
     * selected.
     */
    private Vector getSchoolsV(String district)
    {
        Vector schoolV = new Vector();

        try{
            String year = StringUtil.scrub(master.getSA().getCurrentYear());
            PamsData schPD = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), master.getSA(), year, district);
            for(int d = 0; d < schPD.getRowCount(); d++)
            {
                String value = schPD.getCell(0, d);
                schoolV.add(value);
            }
        }catch(Exception e)
        {
            schoolV.add(master.getSA().getSchool());
            e.printStackTrace();
        }
        return schoolV;
    }

        /**
         * Shows a plain, untitled message without a callback.
         */
        private void displayMessage(String message)
    {
        displayMessage(null,message, null);
    }

    /**
     * The dialog has no parent window. After it is dismissed, a non-null callback is run with
     * true.
     */
    private void displayMessage(String title, String message, final BooleanCallback bcb)
    {
        message = StringUtil.scrub(message);
        if(title == null)
        {
            JOptionPane.showMessageDialog(null, message, null, JOptionPane.PLAIN_MESSAGE);

        }
        else
        {
            JOptionPane.showMessageDialog(null, message, title, JOptionPane.PLAIN_MESSAGE);
        }
        if(bcb != null)
        {
            bcb.execute(true);
        }
    }

    /**
     * Uses "Do you wish to continue?" as the dialog title.
     */
    private void displayAsk(String message, BooleanCallback bcb)
    {
        displayAsk("Do you wish to continue?", message, bcb);
    }

    /**
     * The callback runs only on Yes. No, or closing the dialog, does nothing, and exceptions are
     * only printed.
     */
    private void displayAsk(String title, String message, BooleanCallback bcb)
    {
        message = StringUtil.scrub(message);
        try{

            int answer = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if(bcb != null)
            {
                if(answer == JOptionPane.YES_OPTION)
                    bcb.execute(true);
            }
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With useDefaultText, "getting the school start time" becomes "An error occured while getting
     * the school start time.". With showContact, a line naming the District Technology Coordinator
     * is added after it.
     */
    private void displayError(String actionTaken, BooleanCallback bcb, boolean useDefaultText, boolean showContact)
    {
        actionTaken = StringUtil.scrub(actionTaken);
        if(useDefaultText)
        {
            actionTaken = "An error occured while "+actionTaken+".";
        }
        if(showContact)
        {
            displayError(actionTaken, "District Technology Coordinator", bcb);
        }
        else
        {
            displayError(actionTaken, null, bcb);
        }
    }

    /**
     * Empty text after scrubbing shows nothing and skips the callback. An empty contact adds no
     * contact line.
     */
    private void displayError(String text, String contactInfo, BooleanCallback bcb)
    {
        contactInfo = StringUtil.scrub(contactInfo);
        text = StringUtil.scrub(text);
        if(!text.equals(""))
        {
            if(!contactInfo.equals(""))
            {
                text += "\nPlease contact your "+contactInfo+".";
            }
            try{

                Object[] obj={"OK"};
                // A single "OK" button is offered, and the callback runs after the dialog closes
                // whatever the user did.
                JOptionPane.showOptionDialog(null,text,"Error",JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, obj, null);
                if(bcb !=null)
                {
                    bcb.execute(true);
                }
            }
            catch(Exception e) {
               e.printStackTrace();
            }
        }
    }


}//END AT PROGRAM
