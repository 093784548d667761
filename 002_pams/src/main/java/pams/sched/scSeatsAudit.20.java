package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

public class scSeatsAudit extends JFrame {

    Vector selgroupsV;
    Vector allgroupsV;
    JSplitPane splitPane;
    HashMap stugdsHM;
    DataLink dl;
    boolean useTeamsBool;
    Vector teamsV;
    JTable teamDispTbl;
    JScrollPane teamDispSP;
    String PATH;
    Vector altRecsV;
    boolean userselBool;
    JRadioButton coursebyschRB;
    boolean sponsorErrBool;
    boolean startupBool;
    JCheckBox infoChangeTo;
    JCheckBox memberChangeTo;
    JFrame processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    boolean busy;
    JProgressBar pbar;
    ResultSet coursesRS;
    String delCourseS;
    JRadioButton loadreqJR;
    JRadioButton loadschedreqJR;
    Vector nomschedV;
    boolean hasKP;
    String Permit;
    JLabel myYearL;
    JTextField myYearT;
    JTextArea myTArea;
    JPanel yearPanel;
    JPanel mainPanel;
    int ScreenHeight;
    int ScreenWidth;
    showDialog myDialog;
    uGabProgress pBar;
    JSlider sl1;
    JSlider sl2;
    JFrame progressFrame;
    Master master;
    SysFile sysData;
    String myYearS;
    String schoolNameS;
    String schoolYearS;
    String schoolNumberS;
    String schoolDistrictS;
    String origDistrictNumberS;
    String saveSchoolS;
    String Course;
    String myId;
    String myName;
    String myGrade;
    String selteamnameS;
    String CourseGd;
    Dimension infoScreen;
    Dimension schedScreen;
    Container pane;
    Container infoPane;
    Container schedPane;
    static JFrame fm = null;
    PAMSLabel titleLabelL;
    PAMSLabel infoTitleLabelL;
    PAMSLabel infoDateLabelL;
    PAMSLabel infoTimeLabelL;
    PAMSLabel schedTitleLabelL;
    PAMSLabel schedDateLabelL;
    PAMSLabel schedTimeLabelL;
    JPanel southPanel;
    JPanel infoTitlePanel;
    JPanel jinfoPanel1;
    JPanel stuTablePanel;
    JPanel infoSouthPanel;
    JPanel schedTitlePanel;
    JPanel jschedPanel1;
    JPanel schedSouthPanel;
    JPanel schedPanel;
    manualReader createCombo;
    ResultSet CentralQuery;
    Color yellowColor;
    Color panelbg;
    Color lightBlueColor;
    Color lightGreenColor;
    String HeadersArrayS;
    String infoArrayS;
    String schedArrayS;
    Vector headers;
    Vector infoHeaders;
    Vector schedHeaders;
    Vector rows;
    Vector aVector;
    Vector sites;
    Vector districts;
    Vector rows2;
    Vector stuRowsV;
    String[] HeadersArray;
    String[] infoArray;
    String[] schedArray;
    defTableModel model;
    infoTableModel infoModel;
    schedTableModel schedModel;
    TableSorter sorter;
    TableSorter infoSorter;
    TableSorter schedSorter;
    JTable requestTable;
    JTable stuTable;
    JTable schedTable;
    String title;
    String infoTitle;
    String schedTitle;
    String Directory;
    String studentSchool;
    String studentDistrict;
    String exceedAmount;
    String strNewCourse;
    String strNewTch;
    String strNewYr;
    String strNewPeriod;
    String strNewRm;
    String strNewSection;
    String newGradeS;
    JComboBox yearComboBox;
    JComboBox distFromC;
    int elementSort;
    int maxRow;
    int rowCount;
    JDialog setupDial;
    JDialog infoDial;
    JDialog schedDial;
    JTextField setupschT;
    JTextField exceedT;
    JCheckBox under10Check;
    JCheckBox exceedCheck;
    int schoolYearIndex;
    int seatCount;
    int exceedNumber;
    boolean justStarted;
    boolean infoJustStarted;
    boolean schedJustStarted;
    boolean worryAboutExceed;
    boolean worryAboutFew;
    VOV2MDObjectArray objArray;
    JScrollPane TableScroll;
    JScrollPane infoTableScroll;
    JScrollPane schedTableScroll;
    scPrintInfo printInfo;
    scPrintSeatAudit printTable;
    Cursor standardCursor;
    Cursor handCursor;

    /**      <BR>
     *
     *  This method creates a list of selected teams, in an 'in list' format, query-ready !!
     */
    String createSelTeamInList(String selschnumS) {

        // Result is a comma-separated list of single-quoted team names ready for an sql "in (...)"
        // clause. It stays empty unless teams are in use and the team table has rows.
        String retS = "";
        if (useTeamsBool && teamDispTbl != null && teamDispTbl.getModel().getRowCount() > 0) {

             try {

                  // More than one comma-separated school blanks the parameter; a single school
                  // only loses its quotes. The team list built below is the same either way.
                  StringTokenizer stok = new StringTokenizer(selschnumS, ",");
                  if (stok.countTokens() > 1) selschnumS = "";
                  else selschnumS = selschnumS.replaceAll("'", "");

                  // Column 0 of each team table row holds the team name. Blank names are skipped,
                  // so the list never has an empty '' entry.
                  for (int tI = 0; tI < teamDispTbl.getModel().getRowCount(); tI++) {

                       String tnameS = teamDispTbl.getModel().getValueAt(tI, 0).toString();
                       if (tnameS == null) tnameS = "";
                       tnameS = tnameS.trim();

                       if (!tnameS.equals("")) {
                            // A leading comma is added only after the first name, e.g. A then B
                            // gives 'A','B'.
                            if (!retS.equals("")) retS += "," + "'" +tnameS+ "'";
                            else retS = "'" +tnameS+ "'";
                       }
                  }


             }
             catch (Exception parseteamtbl) {
                  // On any failure the names gathered so far are still returned.
                  System.out.println("in method 'createSelTeamInList', exceptionparseteamtbl is:  "+ parseteamtbl.toString());
                  System.out.println("was trying to get team names from table 'teamDispTbl' to create an sql 'inlist'");
             }
        }

        if (retS == null) retS = "";
        retS = retS.trim();

        return retS;
    }


    /**      <BR>
     *
     *  This method creates a vector of courses based on courses/gd's having teams assigned to them !!
     */
    Vector createTeamedCourseVector() {

        // Each element is course name plus grade joined with no separator, e.g. course "ENG" grade
        // "07" gives "ENG07". Duplicates are never added.
        Vector retV = new Vector(1, 1);

        // With no team list loaded the result is always empty, even if the table has rows.
        if (teamsV != null && teamsV.size() > 0) {

             try {

                  if (teamDispTbl != null && teamDispTbl.getModel().getRowCount() > 0) {

                       for (int dI = 0; dI < teamDispTbl.getModel().getRowCount(); dI++) {

                            String teamSelNameS = teamDispTbl.getModel().getValueAt(dI, 0).toString();
                            if (teamSelNameS == null) teamSelNameS = "";
                            teamSelNameS = teamSelNameS.trim();

                            if (!teamSelNameS.equals("")) {

                                 // A selected name is matched against every entry in teamsV. In
                                 // each entry, element 0 is the team name, element 2 the course
                                 // and element 3 the grade.
                                 for (int tI = 0; tI < teamsV.size(); tI++) {

                                      String teamListNameS = ((Vector)teamsV.elementAt(tI)).elementAt(0).toString();
                                      if (teamListNameS == null) teamListNameS = "";
                                      teamListNameS = teamListNameS.trim();

                                      if (teamSelNameS.equals(teamListNameS)) {

                                           String tS = ((Vector)teamsV.elementAt(tI)).elementAt(2).toString();
                                           if (tS == null) tS = "";
                                           tS = tS.trim();

                                           String tgdS = ((Vector)teamsV.elementAt(tI)).elementAt(3).toString();
                                           if (tgdS == null) tgdS = "";
                                           tgdS = tgdS.trim();

                                           // Entries with an empty course or grade are dropped,
                                           // because their joined key could not be told apart from
                                           // another course's key.
                                           if (!retV.contains(tS + tgdS) && !tS.equals("") && !tgdS.equals("")) {
                                                retV.addElement(tS + tgdS);
                                           }

                                      }
                                 }
                            }
                       }
                  }


             }
             catch (Exception parseteamtbl) {
                  System.out.println("in method 'createTeamedCourseVector', exceptionparseteamtbl is:  "+ parseteamtbl.toString());
                  System.out.println("was trying to create a vector of courses based on courses with teams assigned in the master schedule");
             }
        }

        return retV;
    }


    /**      <BR>
     *
     *  This method creates a vector of courses based on courses/gd's that have no teams assigned to them !!
     */
    Vector createNONTeamedCourseVector() {

        // Each element is course name plus two-digit grade, e.g. "ENG07". It lists courses that no
        // team entry covers at that grade.
        Vector retV = new Vector(1, 1);

        try {

             // The result is always empty when there are no course rows or no team entries. A
             // course counts as non-teamed only against a loaded team list.
             if (coursesRS != null && coursesRS.first() && teamsV != null && teamsV.size() > 0) {

                  boolean isinTeamsBool;
                  do {

                       isinTeamsBool = false;

                       String crsnameS = coursesRS.getString("cocorlocal");
                       String crsgdS = coursesRS.getString("cogdfrom");

                       if (crsnameS == null) crsnameS = "";
                       crsnameS = crsnameS.trim();

                       if (!crsnameS.equals("")) {

                            if (crsgdS == null) crsgdS = "";
                            crsgdS = crsgdS.trim();

                            // One-digit grades get a leading zero, e.g. "7" becomes "07", so keys
                            // match the two-digit form used elsewhere.
                            if (!crsgdS.equals("") && crsgdS.length() < 2) {

                                 do {
                                      crsgdS = "0"+ crsgdS;
                                 }

                                 while (crsgdS.length() < 2);
                            }

                            for (int tI = 0; tI < teamsV.size(); tI++) {

                                 String tcrsS = ((Vector)teamsV.elementAt(tI)).elementAt(2).toString();
                                 if (tcrsS == null) tcrsS = "";
                                 tcrsS = tcrsS.trim();

                                 if (tcrsS.equals(crsnameS)) {

                                      String tgdS = ((Vector)teamsV.elementAt(tI)).elementAt(3).toString();

                                      // Grades are compared as numbers, so a team grade "7"
                                      // matches a course grade "07". A grade that is not a number
                                      // throws and ends the whole scan. The courses collected
                                      // before it are still returned.
                                      if (Integer.parseInt(tgdS) == Integer.parseInt(crsgdS)) {
                                           isinTeamsBool = true;
                                           break;
                                      }
                                 }
                            }
                       }

                       // Rows with an empty course name or grade are never added. Repeated
                       // course/grade rows from the result set are added only once.
                       if (!isinTeamsBool && !retV.contains(crsnameS + crsgdS) && !crsnameS.equals("") && !crsgdS.equals("")) {
                            retV.addElement(crsnameS + crsgdS);
                       }

                  }

                  while (coursesRS.next());
             }


        }
        catch (Exception createnonteam) {
             System.out.println("in method 'createNONTeamedCourseVector', exceptioncreatenonteam is:  "+ createnonteam.toString());
             System.out.println("was trying to create a vector of courses with no team name assigned to them in the master schedule");
        }

        return retV;
    }


    /**      <BR>
     *
     *  This method gets lowest gd and highest gd the given school accepts !!
     *
     *  @param tmpdistS school district of the school you want to get the grade range switches for
     *  @param tmpschS  school number of the school you want to get the grade range switches for
     *
     *  @return vector holding the gd range from value (lower gd) and the gd range thru value (higher gd),
     *          "05" and "12" when none are found
     */
    Vector getSchGdRange(String tmpdistS, String tmpschS) {

        // The returned vector always has exactly two elements: the lowest grade at index 0 and the
        // highest at index 1.
        Vector gdV = new Vector(1, 1);

        try {

             String tmpgdfromS = "";
             String tmpgdtoS = "";

             if (tmpschS == null) tmpschS = "";
             tmpschS = tmpschS.trim();

             if (tmpdistS == null) tmpdistS = "";
             tmpdistS = tmpdistS.trim();

             StringTokenizer stok = new StringTokenizer(tmpschS, ",");
             // Switches are read only for a single school. A comma-separated list of schools falls
             // through to the defaults "05" and "12".
             if (stok.countTokens() == 1) {

                  ResultSet gRS = fetchSwitches2("04", schoolYearS, tmpdistS, tmpschS);

                  if (gRS != null && gRS.first()) {

                       // The lower bound comes from the first switch row and the upper bound from
                       // the last row, so the row order of the result sets the range.
                       tmpgdfromS = gRS.getString("swrcgdfrom");
                       gRS.last();
                       tmpgdtoS = gRS.getString("swrcgdthru");
                  }

                  gRS = null;
             }

             if (tmpgdfromS == null) tmpgdfromS = "";
             tmpgdfromS = tmpgdfromS.trim();

             // Each bound defaults on its own, so a found lower grade can pair with the default
             // upper "12".
             if (tmpgdfromS.equals("")) tmpgdfromS = "05";

             if (tmpgdtoS == null) tmpgdtoS = "";
             tmpgdtoS = tmpgdtoS.trim();

             if (tmpgdtoS.equals("")) tmpgdtoS = "12";

             gdV = new Vector(1, 1);
             gdV.addElement(tmpgdfromS);
             gdV.addElement(tmpgdtoS);
        }
        catch (Exception getschgds) {
             getschgds.printStackTrace();
        }

        if (gdV == null) gdV = new Vector(1, 1);
        // The defaults are restored if an exception left the vector short.
        if (gdV.size() < 2) {
             gdV = new Vector(1, 1);
             gdV.addElement("05");
             gdV.addElement("12");
        }

        return gdV;
    }


    /**      <BR>
     *
     *  This method displays a warning to the user if a student who's scheduled
     *  to a master schedule section has a team name that is different
     *  from the team name assigned to the master schedule section !!
     */
    void testShowTeamWarning(ResultSet tmschedRS, String insectionS, String instuTeamS, Container inpane, String inyrS, String indistS, String inschnumS, String instulnameS, String instufnameS, String insidnoS) {

        try {

             if (instuTeamS == null) instuTeamS = "";
             instuTeamS = instuTeamS.trim();

             if (insectionS == null) insectionS = "";
             insectionS = insectionS.trim();


             if (inyrS == null) inyrS = "";
             inyrS = inyrS.trim();

             if (indistS == null) indistS = "";
             indistS = indistS.trim();

             if (inschnumS == null) inschnumS = "";
             inschnumS = inschnumS.trim();


             if (instulnameS == null) instulnameS = "";
             instulnameS = instulnameS.trim();

             if (instufnameS == null) instufnameS = "";
             instufnameS = instufnameS.trim();

             // No warning is possible unless the student's team, section, year, district and
             // school number are all non-blank and the schedule has rows.
             if (tmschedRS != null && tmschedRS.first() && !instuTeamS.equals("") && !insectionS.equals("") && !inyrS.equals("") && !indistS.equals("") && !inschnumS.equals("")) {

                  do {

                       String rsectionS = tmschedRS.getString("resection");
                       if (rsectionS == null) rsectionS = "";
                       rsectionS = rsectionS.trim();


                       // Only the first row whose section matches is checked. The method returns
                       // there whether or not a warning was shown.
                       if (rsectionS.equals(insectionS)) {

                            String rteamS = tmschedRS.getString("reteam");
                            if (rteamS == null) rteamS = "";
                            rteamS = rteamS.trim();

                            // A section with no team never warns. Only a non-blank team that
                            // differs from the student's does.
                            if (!rteamS.equals("") && !rteamS.equals(instuTeamS)) {

                                 new showDialog(inpane, "WARNING:  This student is scheduled to a master\n"
                                                +"schedule section with a different team name than\n"
                                                +"the student's team name:\n\n"

                                                +"Sidno:  "+ insidnoS +"\n"
                                                +"Student's name:  "+ instulnameS +", "+ instufnameS +"\n"
                                                +"Student's team:  "+ instuTeamS +"\n\n"

                                                +"Section number:  "+ insectionS +"\n"
                                                +"Section's team:  "+ rteamS, true);
                            }

                            return;
                       }

                  }

                  while (tmschedRS.next());
             }


        }
        catch (Exception showteamwarn) {
             showteamwarn.printStackTrace();
        }
    }


    /**      <BR>
     *
     *  This method builds the school in list from user's selected school(s) in the 'setupschT' textfield !!
     */
    String buildSelSchoolInListFromTF() {

        // Result is a quoted, comma-separated school list for an sql "in (...)" clause, e.g. text
        // "12, 34" gives '12','34'. Empty text gives "".
        String schlistS = "";

        try {

             String schoolsS = setupschT.getText();

             if (schoolsS == null) schoolsS = "";
             schoolsS = schoolsS.trim();

             StringTokenizer stok = new StringTokenizer(schoolsS, ",");
             while (stok.hasMoreTokens()) {

                  String schnumS = stok.nextToken();
                  if (schnumS == null) schnumS = "";
                  // quotes are doubled so typed text stays inside the sql literal
                  schnumS = schnumS.trim().replace("'", "''");

                  if (!schnumS.equals("")) {

                       // Blank entries between commas are skipped, so ",," adds nothing.
                       if (!schlistS.equals("")) schlistS += "," + "'" +schnumS+ "'";
                       else schlistS = "'" +schnumS+ "'";
                  }
             }
        }
        catch (Exception bschlist) {
             bschlist.printStackTrace();
        }

        return schlistS;
    }


    /**      <BR>
     *
     *  This method builds a group list from the given vector of groups !!
     *
     *  @param groupsV vector of groups to use to build the grouplistS
     */
    String buildGroupListFromVector(Vector groupsV) {

        // Result is a quoted, comma-separated group list for an sql "in (...)" clause. A null or
        // empty vector gives "".
        String grplistS = "";

        try {

             if (groupsV != null) {

                  for (int gI = 0; gI < groupsV.size(); gI++) {

                       String grpS = groupsV.elementAt(gI).toString();
                       if (grpS == null) grpS = "";
                       // quotes are doubled so the group stays inside the sql literal
                       grpS = grpS.trim().replace("'", "''");

                       if (!grpS.equals("")) {

                            if (!grplistS.equals("")) grplistS += "," + "'" +grpS+ "'";
                            else grplistS = "'" +grpS+ "'";
                       }
                  }
             }
        }
        catch (Exception bgrps) {
             bgrps.printStackTrace();
             // On failure nothing partial is returned, so the caller sees the same result as for
             // no groups.
             grplistS = "";
        }

        return grplistS;
    }


    /**      <BR>
     *
     *  This method tests the given course for a legitimate group (if user has
     *  selected to use groups) !!
     *
     *  @return boolean value
     */
    boolean testCourseForTGroup(String schnumS, String courseS, String gdS) {

        // The default is true, so a course passes when no groups are selected or when an exception
        // occurs.
        boolean grpokBool = true;

        try {

             if (selgroupsV != null && selgroupsV.size() >= 1) {

                  // allgroupsV works as a cache: it is queried only while empty. Later calls reuse
                  // it until it is cleared.
                  if (allgroupsV == null || allgroupsV.isEmpty()) {

                       String grpslistS = buildGroupListFromVector(selgroupsV);
                       String schlistS = buildSelSchoolInListFromTF();
                       schlistS = schlistS.trim();

                       // Courses at school '700', or with a blank or null school or district, are
                       // loaded along with the selected schools. They are filtered to the selected
                       // groups only when the group list is non-empty.
                       String selS = "select distinct coschool,cocorlocal,cogdfrom,cogroup from courses where "
                                     +"(cocomm not like '%O%' or cocomm is null) and "
                                     +"(codistrict=? or codistrict = '' or codistrict is null) and "
                                     +"(coschool in ("+ schlistS +") or coschool='700' or "
                                     +"coschool is null or coschool='') ";
                       if (!grpslistS.equals("")) selS += " and cogroup in ("+ grpslistS +") ";

                       PreparedStatement ps = dl.prepareStatement(selS, false);
                       ps.setString(1, schoolDistrictS);

                       ResultSet rs = ps.executeQuery();
                       if (rs != null && rs.first()) {

                            do {

                                 String cschS = rs.getString("coschool");
                                 String crsnameS = rs.getString("cocorlocal");
                                 String cgdS = rs.getString("cogdfrom");
                                 if (cschS == null) cschS = "";
                                 cschS = cschS.trim();
                                 if (crsnameS == null) crsnameS = "";
                                 crsnameS = crsnameS.trim();
                                 if (cgdS == null) cgdS = "";
                                 cgdS = cgdS.trim();

                                 if (!cgdS.equals("")) {

                                      if (cgdS.length() < 2) cgdS = "0"+ cgdS;
                                      // Cache keys are course + two-digit grade + school, e.g.
                                      // "ENG" grade "7" at "012" gives "ENG07012".
                                      if (!allgroupsV.contains(crsnameS + cgdS + cschS)) allgroupsV.addElement(crsnameS + cgdS + cschS);
                                 }

                            }

                            while (rs.next());
                       }
                  }


                  // The grade is padded the same way as the cached keys; without it "7" would
                  // never match "07".
                  if (!gdS.equals("") && gdS.length() < 2) gdS = "0"+ gdS;
                  // A course offered at school '700' passes for every school. Otherwise it needs
                  // its own school's key. When the school itself is '700' and no '700' key exists,
                  // it fails.
                  if (!allgroupsV.contains(courseS + gdS + "700")) {

                       if (!schnumS.equals("700")) {

                            if (!allgroupsV.contains(courseS + gdS + schnumS)) {
                                 grpokBool = false;
                            }
                       }

                       else grpokBool = false;
                  }
             }
        }
        catch (Exception testgrp) {
             testgrp.printStackTrace();
        }

        return grpokBool;
    }


    /**      <BR>
     *
     *  This method hides the dialogs and clears all fields !!
     */
    void closeall() {

        // Each dialog is hidden in its own try, so a failure on one does not stop the others or
        // the field reset below.
        try {

             try {
                  if (setupDial != null) {
                       setupDial.setVisible(false);
                       setupDial = null;
                  }
             }
             catch (Exception e) {}

             try {
                  if (infoDial != null) {
                       infoDial.setVisible(false);
                       infoDial = null;
                  }
             }
             catch (Exception e) {}

             try {
                  if (schedDial != null) {
                       schedDial.setVisible(false);
                       schedDial = null;
                  }
             }
             catch (Exception e) {}

             teamDispSP = null;
             stugdsHM = null;
             splitPane = null;
             PATH = null;
             altRecsV = null;
             userselBool = false;
             coursebyschRB = null;
             sponsorErrBool = false;
             // The flags are set back to their starting values, not just cleared, so a later run
             // of the frame begins as on first use.
             startupBool = true;
             infoChangeTo = null;
             memberChangeTo = null;
             processDialog = null;
             processPanel = null;
             processPanel2 = null;
             processLabel = null;
             busy = false;
             pbar = null;
             coursesRS = null;
             delCourseS = null;
             loadreqJR = null;
             loadschedreqJR = null;
             nomschedV = null;
             hasKP = false;
             Permit = null;
             saveSchoolS = null;
             myYearL = null;
             myYearT = null;
             myTArea = null;
             yearPanel = null;
             mainPanel = null;
             ScreenHeight = 0;
             ScreenWidth = 0;
             myDialog = null;
             pBar = null;
             sl1 = null;
             sl2 = null;
             progressFrame = null;
             master = null;
             sysData = null;
             myYearS = null;
             schoolNameS = null;
             schoolYearS = null;
             schoolNumberS = null;
             schoolDistrictS = null;
             origDistrictNumberS = null;
             Course = null;
             myId = null;
             myName = null;
             myGrade = null;
             CourseGd = null;
             infoScreen = null;
             schedScreen = null;
             pane = null;
             infoPane = null;
             schedPane = null;
             // fm is static, so clearing it here affects every instance of this class.
             fm = null;
             titleLabelL = null;
             infoTitleLabelL = null;
             infoDateLabelL = null;
             infoTimeLabelL = null;
             schedTitleLabelL = null;
             schedDateLabelL = null;
             schedTimeLabelL = null;
             southPanel = null;
             infoTitlePanel = null;
             jinfoPanel1 = null;
             infoSouthPanel = null;
             schedTitlePanel = null;
             jschedPanel1 = null;
             schedSouthPanel = null;
             createCombo = null;
             CentralQuery = null;
             yellowColor = null;
             panelbg = null;
             lightBlueColor = null;
             lightGreenColor = null;
             HeadersArrayS = null;
             infoArrayS = null;
             schedArrayS = null;
             headers = null;
             infoHeaders = null;
             schedHeaders = null;
             rows = null;
             aVector = null;
             sites = null;
             districts = null;
             rows2 = null;
             stuRowsV = null;
             HeadersArray = null;
             infoArray = null;
             schedArray = null;
             model = null;
             infoModel = null;
             schedModel = null;
             sorter = null;
             infoSorter = null;
             schedSorter = null;
             requestTable = null;
             stuTable = null;
             schedTable = null;
             title = null;
             infoTitle = null;
             schedTitle = null;
             Directory = null;
             studentSchool = null;
             studentDistrict = null;
             exceedAmount = null;
             strNewCourse = null;
             strNewTch = null;
             strNewYr = null;
             strNewPeriod = null;
             strNewRm = null;
             strNewSection = null;
             newGradeS = null;
             yearComboBox = null;
             distFromC = null;
             elementSort = 0;
             maxRow = 0;
             rowCount = 0;
             exceedT = null;
             under10Check = null;
             exceedCheck = null;
             schoolYearIndex = 0;
             seatCount = 0;
             exceedNumber = 0;
             justStarted = true;
             infoJustStarted = true;
             schedJustStarted = true;
             worryAboutExceed = false;
             worryAboutFew = false;
             objArray = null;
             TableScroll = null;
             infoTableScroll = null;
             schedTableScroll = null;
             printInfo = null;
             printTable = null;
             standardCursor = null;
             handCursor = null;
             // Both selgroupsV and allgroupsV keep their contents here, so the group cache
             // survives this reset.
             selteamnameS = null;
             stuTablePanel = null;
             schedPanel = null;
        }
        catch (Exception closeallerr) {
             System.out.println("in method 'closeall' of scSeatsAudit, exception 'closeallerr' is:  "+ closeallerr.toString());
        }
    }


    /**      <BR>
     *
     *  This method gets the version of the application !!
     *
     *  @return The version of this application
     */
    public String getVersion() {

        return "v11.13.14.1 QRS ";
    }
}
