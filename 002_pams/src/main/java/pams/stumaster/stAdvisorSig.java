/*
 * Builds a setup dialog for advisor affidavits and prints one signature sheet set per advisor,
 * using students from the stu0001 table. The dialog collects year, district, school, as-of date
 * and grade span, and saves them between runs in txt/stAdvisorSig.dat. The constructor checks
 * permission, loads the saved settings and shows the dialog. Print All prints every advisor found;
 * Select opens an advisor table whose Print Selections button prints only the ticked rows. Each
 * roster is cut into sheets of 20 or 65 rows, and each sheet is sent by PrintSheets and drawn by
 * Document. Most state is static and shared by the handlers and the drawing code: the settings,
 * the current roster zVec, and the paging counters that decide which sheet carries the footer.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.AlphaLook;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscSpedStats;
import pams.misc.secadd;

/**
 * Most fields are static, so instances in the same JVM share the saved settings, the current
 * roster and the paging counters. All work starts in the constructor, which returns once the setup
 * dialog has been shown.
 */
public class stAdvisorSig{
   /**
    * Program-side link built from master; its only use here is createCoStatement for the
    * miscSpedStats object when jSpedYes is selected.
    */
   DataLink dlink = null;
   /**
    * Core-library link over the shared connection; getPopup passes it to SetupValue.getDistricts
    * to fill the district list.
    */
   PCLDataLink dLink = null;

   /**
    * Static, and overwritten by every constructor call; secadd, DataLink and getPopup read it,
    * while the queries go through the static Master.getConnection().
    */
   private static Master master;
   /**
    * The steps run in a fixed order: permission, saved settings, permission override, then the
    * dialog. The override must come after readTextFile, because reading the file overwrites
    * userSchool and userDistrict with the values last saved.
    */
   public stAdvisorSig(Master m) {
     master = m;

        dlink = new DataLink(master);  dLink = new PCLDataLink(Master.getConnection());
        // secadd decides access only when pk is Y. Any other value grants RW and stores 700 and
        // 900 as school and district, which makes initialize_jComboSchool list every sponsor
        // school without a district filter.
        if (m.pk.equalsIgnoreCase("Y") ) {
           hasKP = true;
           secadd thisAdd = new secadd(m, "Stu Master", "Advisor List w signatures");
           Permit = thisAdd.passType;
           schoolNumberS = thisAdd.schoolNumberS;
           schoolDistrictS = thisAdd.schoolDistrictS;
           // An NA pass leaves before the settings file is read or the dialog is built, so the
           // user sees only this message.
           if (Permit.equals("NA")) {
              JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
              return;
           }
        }
        else {
           schoolDistrictS = "900";
           schoolNumberS = "700";
           Permit = "RW";
        }

          // The path is relative to the working directory. new File only builds a path object, so
          // a missing file does not reach this catch; the exists check below handles that case.
          try {
            file = new File("txt/stAdvisorSig.dat");
         }catch(Exception fileEx) {
            System.out.println("File Exception: "+fileEx);
            file = null;
          }

         // When there is no file yet, defaults are written first and then read back, so both cases
         // fill the user fields through readTextFile.
         if (file.exists() == false)  {
            writeNonExistentTextFile();
            readTextFile();
         }
         else {
            readTextFile();
         }

         // For a permission-checked user, the school and district granted by secadd replace the
         // saved ones. grabVars then keeps them unless the school is 700.
         if (hasKP) {
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
         }

         // Builds and shows the setup dialog; every later step runs from its button listeners.
         getPopup();
      }

 /**
  * Loads the principal and school name into static fields that the print path reads. Each Print
  * All or Select handler calls it after grabVars, so it sees the chosen year, district and school.
  */
 private void getOtherInfoForSchool(String school, String year, String district){
   SchoolInfo si = new SchoolInfo(year,district,school);
   staticPrince = si.getPrincipalName();
   staticSchoolName = si.getSchoolName();
 }

  /**
   * Fills the school combo. A restricted user with a real school gets only that number. Otherwise
   * the distinct sponsor schools are queried, limited to schoolDistrictS unless it is 900. Errors
   * are printed, and any items already added stay.
   */
  public void initialize_jComboSchool(JComboBox jComboSchoolFrom){
    if ((   (schoolNumberS != null) && (schoolNumberS != "") ) && (!schoolNumberS.equals("700")) && (!schoolDistrictS.equals("900"))){
       jComboSchoolFrom.addItem(schoolNumberS);
    } else {
       String districtExp = "";
       Vector districtParams = new Vector();
       // District 900 adds no clause and no parameter, so the placeholder count and the Vector
       // size both stay at zero.
       if (schoolDistrictS.equals("900")){
          districtExp = "";
       }else{
  			districtExp = " and spdistrict = ? ";
  			districtParams.add(schoolDistrictS);
       }
      try {
  			String sql = "SELECT DISTINCT spschool FROM sponsor where spschool is not null  " + districtExp + " ORDER BY spschool ";
  			System.out.println("Initialize school combo: SQL: " + sql);
        ResultSet sponsor_rs = runQuery(sql, districtParams);
  			while(sponsor_rs.next()){
          jComboSchoolFrom.addItem(sponsor_rs.getString("spschool").trim());
  			}
        // Closing the statement also closes the result set it produced; this is how each query in
        // this class releases its cursor.
        sponsor_rs.getStatement().close();
      } catch (Exception e) { e.printStackTrace(); }
    }
 }

/**
 * Builds a list of school numbers from SchoolInfo for the current school year: a leading 000, then
 * element 1 of each row. CHECK SPONSOR FILE stands in for a blank entry, or is used when
 * SchoolInfo returns nothing. getPopup seeds schoolCombo with this list, then clears the combo and
 * refills it through initialize_jComboSchool.
 */
private Vector getSchoolVector(){
			  String year = "";
			  // The first two characters of am.getDate() are parsed as an int. A value of 8 or
			  // more takes getCurrentYear and anything lower takes getPreviousYear; for example 09
			  // picks the current year and 03 the previous one. A non-numeric prefix throws
			  // NumberFormatException.
			  if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){
				  year = am.getCurrentYear(am.getDate());
			  }
			  else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){
				  year = am.getPreviousYear(am.getDate());
			  }
			  SchoolInfo si = new SchoolInfo(year);
			  Vector workingVector = new Vector();
			  workingVector = si.getVectorOfSchoolAndDistrictNumbers();
			  staticSchoolVector = new Vector();
			  if (workingVector != null){
			     // 000 heads the list whenever SchoolInfo returns a vector, even an empty one.
			     staticSchoolVector.add("000");
          if (workingVector.size() > 0){
              for(int i=0;i<workingVector.size();i++){
                 Vector tempVec = new Vector();
                 tempVec = (Vector)workingVector.elementAt(i);
                 String tempDis = tempVec.elementAt(1).toString();
                 if ( (tempDis != null) && (!(tempDis.equals("")))){
                    staticSchoolVector.addElement(tempDis);
                 }else{
                    staticSchoolVector.add("CHECK SPONSOR FILE");
                 }
              }
          }else {
             staticSchoolVector.add("CHECK SPONSOR FILE");
          }
        }else{
           staticSchoolVector.add("CHECK SPONSOR FILE");
        }
			    return staticSchoolVector;
	}

  /**
   * Reformats the text in the given date field and writes the result back; getPopup calls it on
   * each mouse press in the date field. Digit-only input gets slashes first, then GetADate,
   * FormatDate and MiscFunctions.makeDate produce the final text.
   */
  public void showDate(JTextField datetxt){
		String curDateStr = datetxt.getText();
		// Six characters are read as MMddyy, so 091613 becomes 09/16/13. Eight characters without
		// a slash are read as MMddyyyy, so 09162013 becomes 09/16/2013.
		if (curDateStr.length() == 6){
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = month + "/" + day + "/" + year;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = month + "/" + day + "/" + year;
		}
		// Any ten-character value, including one just built above, is rebuilt from fixed
		// positions, so another separator is replaced: 09-16-2013 becomes 09/16/2013.
		if (curDateStr.length() == 10){
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(3,5);
			String year = curDateStr.substring(6);
			curDateStr = month + "/" + day + "/" + year;
		}
	 	if(curDateStr != null){
          curDateStr=curDateStr.trim();
		}
		SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat usdateFormat = new SimpleDateFormat("yyyy-MM-dd");
		GetADate newDate= new GetADate(curDateStr);
		String newDateStr=  newDate.UsersInputDate ;
		// A null from GetADate becomes the empty string, so FormatDate always receives a String.
		if (newDateStr == null){ newDateStr = ""; }
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
 		datetxt.setText(finDateStr);
		}

 /**
  * Same source and year choice as getSchoolVector, but it takes element 2 of each SchoolInfo row
  * and at the end keeps only the first and last entries.
  */
 private Vector getDistrictVector(){
   String year = "";
   if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){ year = am.getCurrentYear(am.getDate());  }
   else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){ year = am.getPreviousYear(am.getDate()); }
   SchoolInfo si = new SchoolInfo(year);
   Vector workingVector = new Vector();
   workingVector = si.getVectorOfSchoolAndDistrictNumbers();
   staticDistrictVector = new Vector();
   if (workingVector != null){
      staticDistrictVector.add("000");
      if (workingVector.size() > 0){
          for(int i=0;i<workingVector.size();i++){
              Vector tempVec = new Vector();
              tempVec = (Vector)workingVector.elementAt(i);
              String tempDis = tempVec.elementAt(2).toString();
              if ( (tempDis != null) && (!(tempDis.equals("")))){
                 staticDistrictVector.add(tempDis);
              }else{
                 staticDistrictVector.add("CHECK SPONSOR FILE");
              }
           }
       }else {
          staticDistrictVector.add("CHECK SPONSOR FILE");
       }
    }else{
       staticDistrictVector.add("CHECK SPONSOR FILE");
    }
    // keep only the first and the last entry
    if (staticDistrictVector.size() > 0){
	    // Removes indexes from size-2 down to 1. Example: [000, 10, 10, 12] has size 4, so index 2
	    // and then index 1 are removed, leaving [000, 12]. With two or fewer entries the loop does
	    // not run.
	    for(int q=staticDistrictVector.size()-2;q>0;q--){
          staticDistrictVector.removeElementAt(q);
    	}
    }
    return staticDistrictVector;
 }

 /**
  * Fetches one advisor's students and returns rows of six strings that the print code reads by
  * index. null means the query could not run, found no rows, or threw. It also sets staticTeach
  * for the page header, rebuilds inSpec for the as-of date and updates totalCountOfStudents.
  */
 private Vector getRoster(String teacher, String prince, String schoolName){
   staticTeach = "";
   staticTeach = teacher;
   // The sheet count of the previous advisor is cleared, so a roster that fits on one sheet gets its footer.
   howManyTimes = 0;
   SimpleDateFormat pamsf = new SimpleDateFormat("MM/dd/yyyy");
   Vector classVec = new Vector();
   String rosterQuery = "";
   Vector rosterParams = new Vector();
    // There are three query shapes. School 700 with a permission-checked user filters on district
    // twice. School 700 without permission checks filters on district once. Any other school
    // filters on district and school. The single & evaluates both sides, so userSchool must be
    // non-null here.
    if ((hasKP) & (userSchool.equals("700"))){
      rosterQuery = "SELECT stfname, stmidname, stlname, stgrade, stsidno, stethnic, stgender,  stbirthdate ";
      // An empty advisor name also matches rows whose stadvisor is null. getAdvisorTeachers turns
      // a null advisor into the empty string, so students with no advisor get their own affidavit.
      if (!teacher.equals("")){
         rosterQuery = rosterQuery + "FROM stu0001 WHERE styear = ? AND stu0001.stadvisor = ? and stu0001.stdistrict = ? ";
        } else {
         rosterQuery = rosterQuery + "FROM stu0001 WHERE styear = ? AND (stu0001.stadvisor = ? or stadvisor is null) and stu0001.stdistrict = ? ";
        }
      // Parameters are added in the same order as their ? placeholders, and runQuery binds them by
      // position. Changing the SQL text therefore means reordering these adds as well.
      rosterParams.add(userYear.trim()); rosterParams.add(teacher.trim()); rosterParams.add(userDistrict);
      // A student is listed when not flagged stold Y, entered on or before the as-of date (or has
      // no entry date), had not left by that date, and has a grade in range. to_number makes the
      // grade comparison numeric, so a span of -1 to 99 includes every grade and 10 compares above
      // 9.
      rosterQuery = rosterQuery + "AND stold != 'Y' AND (stu0001.stedate <= ? or stu0001.stedate is null) AND (stu0001.stldate is null or stu0001.stldate > ?) AND " +
      				"to_number(stu0001.stgrade,'00') >= ? and to_number(stu0001.stgrade,'00') <= ? and stdistrict = ? "+
                      		"ORDER BY stlname, stfname, stmidname";
      rosterParams.add(userDate); rosterParams.add(userDate); rosterParams.add(userGradeFrom); rosterParams.add(userGradeTo); rosterParams.add(userDistrict.trim());
     }
   else if ((!hasKP) & (userSchool.equals("700"))){
      rosterQuery = "SELECT stfname, stmidname, stlname, stgrade, stsidno, stethnic, stgender, stbirthdate ";
      if (!teacher.equals("")){
           rosterQuery = rosterQuery + "FROM stu0001 WHERE styear = ? AND stu0001.stadvisor = ? and stu0001.stdistrict = ? ";
        } else {
           rosterQuery = rosterQuery + "FROM stu0001 WHERE styear = ? AND (stu0001.stadvisor = ? or stadvisor is null) and stu0001.stdistrict = ? ";
        }
      rosterParams.add(userYear.trim()); rosterParams.add(teacher.trim()); rosterParams.add(userDistrict);
      rosterQuery = rosterQuery + "AND stold != 'Y' AND (stu0001.stedate <= ? or stu0001.stedate is null) AND (stu0001.stldate is null or stu0001.stldate > ?) AND " +
				      "to_number(stu0001.stgrade,'00') >= ? and to_number(stu0001.stgrade,'00') <= ? " +
                      		 		"ORDER BY stlname, stfname, stmidname";
      rosterParams.add(userDate); rosterParams.add(userDate); rosterParams.add(userGradeFrom); rosterParams.add(userGradeTo);
      }
   else {
	  // In this branch district and school come first, then year and advisor, so the parameter
	  // adds follow a different order from the branches above.
	  rosterQuery = "SELECT stfname, stmidname, stlname, stgrade, stsidno, stethnic, stgender, stbirthdate FROM stu0001 WHERE stu0001.stdistrict = ? " +
				      "AND stu0001.stschool = ? AND ";
      rosterParams.add(userDistrict.trim()); rosterParams.add(userSchool.trim());
      if (!teacher.equals("")){
          rosterQuery = rosterQuery + "styear = ? AND stu0001.stadvisor = ? ";
        } else {
          rosterQuery = rosterQuery + "styear = ? AND (stu0001.stadvisor = ? or stadvisor is null) ";
        }
      rosterParams.add(userYear.trim()); rosterParams.add(teacher.trim());
    rosterQuery = rosterQuery + "AND stold != 'Y' AND (stu0001.stedate <= ? or stu0001.stedate is null) AND (stu0001.stldate is null or stu0001.stldate > ?) AND " +
						 "to_number(stu0001.stgrade,'00') >= ? and to_number(stu0001.stgrade,'00') <= ? "+
                      		 		   "ORDER BY stlname, stfname, stmidname";
      rosterParams.add(userDate); rosterParams.add(userDate); rosterParams.add(userGradeFrom); rosterParams.add(userGradeTo);
    }
    System.out.println(rosterQuery);
    // If userDate cannot be parsed, the stack trace is printed and asofDate stays at the current
    // time, so the code lookup below still gets a date.
    Date asofDate = new Date();
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      asofDate = sdf.parse(userDate);

    } catch(Exception pars) {  pars.printStackTrace(); }
    // The codes are passed as one quoted, comma-separated string. create_breakdownH and
    // modify_grade_placement later compare the codes that inSpec.getCodes returns against these
    // same values.
    String specList = "'SE1', 'SE2', 'P01', 'P02', 'P03', 'P04', 'P05', 'P06', 'P07', 'P08', 'P09', 'P10', 'P11', 'P98', 'TAN'";
    // inSpec is rebuilt for each roster with the current district and as-of date. Document reads
    // it through modify_grade_placement while that roster prints.
    inSpec = new isInCodeStore(asofDate, Master.getConnection(), userDistrict, "SPEC", specList);
    try{
      // The result is stored in the static rs field, which closeAll also closes when the windows
      // are dismissed.
      rs = runQuery(rosterQuery, rosterParams);
        if (rs == null){
          String message1 = "Could not access \"Student Master\".";
          JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
          mainDialog.setCursor(defCur);
          classVec = null;
         }
         else {
             // runQuery requests a scroll-insensitive result set, so first() can both test for
             // rows and move to row one. An empty roster is only logged to the console, so that
             // advisor is skipped without a dialog.
             if (!rs.first()){
               String message1 = "Could not find students for this advisor.";
               System.out.println(message1);
               classVec = null;
             }
             else {
               // A do-while is used because first() has already placed the cursor on row one; a
               // plain while(rs.next()) would skip that row.
               rs.first();
              do {
               Vector aVec = new Vector();
               String studentLName = "";
               // Each text column is trimmed, and a null becomes the empty string, so later
               // toString and equals calls on the row never see null.
               if ( (rs.getString("stlname") != null) && (rs.getString("stlname") != "") ){ studentLName = ""; studentLName = rs.getString("stlname").trim();  }
               else {  studentLName = "";  }
               String studentFName = "";
               if ( (rs.getString("stfname") != null) && (rs.getString("stfname") != "") ){ studentFName = ""; studentFName = rs.getString("stfname").trim();  }
               else { studentFName = "";  }
               String studentMidName = "";
               if ( (rs.getString("stmidname") != null) && (rs.getString("stmidname") != "") ){ studentMidName = ""; studentMidName = rs.getString("stmidname").trim();  }
               else { studentMidName = "";  }
               String studentFullName = "";
               // The name is built as last, first middle and cut by trimStringToTwentyFive;
               // Document cuts it again with trimStringToThirty before drawing.
               studentFullName = studentLName + ", " + studentFName + " " + studentMidName;
               studentFullName = am.trimStringToTwentyFive(studentFullName);
               String studentSID = "";
               if ( (rs.getString("stsidno") != null) && (rs.getString("stsidno") != "") ){ studentSID = ""; studentSID = rs.getString("stsidno").trim();  }
               else {  studentSID = "";  }
               String studentGrade = "";
               if ( (rs.getString("stgrade") != null) && (rs.getString("stgrade") != "") ){ studentGrade = ""; studentGrade = rs.getString("stgrade").trim();  }
               else {  studentGrade = "";  }
               String stethnic = "";
               if ( ((rs.getString("stethnic") == null) | (rs.getString("stethnic") == ""))  ){ stethnic = ""; }
               else { stethnic = ""; stethnic = rs.getString("stethnic").trim();  }
               String stgender = "";
               if ( ((rs.getString("stgender") == null) | (rs.getString("stgender") == ""))  ){ stgender = ""; }
               else { stgender = ""; stgender = rs.getString("stgender").trim();  }
               // The birth date is written as MM/dd/yyyy, or left empty when the column is null.
               java.util.Date bdate = rs.getDate("stbirthdate");
               String bdateS = "";
               if (bdate != null){
                   bdateS = pamsf.format(bdate);
               }
               // Document and create_breakdownH read these six values by position, so the order of
               // the adds here must not change.
               aVec.add(studentFullName);   aVec.add(studentSID);   aVec.add(studentGrade);    aVec.add(stethnic); aVec.add(stgender); aVec.add(bdateS);
               classVec.add(aVec);
            } while (rs.next());
         }
             rs.getStatement().close();
   } } catch(java.sql.SQLException e) {
      // Each exception in the SQL chain is logged. Any of them makes the method return null and
      // restores the normal cursor.
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
      String message3 = "SQL Exception: " + ex.getMessage();
      System.out.println(message3);
      mainDialog.setCursor(defCur);
      classVec = null;
      }
   }
   // totalCountOfStudents feeds the TOTAL STUDENT COUNT line on the final sheet; it is set only
   // when a roster comes back.
   if (classVec != null){
      if (classVec.size() > 0){
	   totalCountOfStudents = classVec.size();
        }
      else { totalCountOfStudents = 0; }
    }
   return classVec;
 }

/**
 * Lists the distinct advisors for the chosen year, date window, grade span and district, plus the
 * school unless it is 700, as table rows of [Boolean false, name]. It sets the wait cursor and
 * restores it only on failure; on success the caller resets it. null means no access, no rows
 * (both reported in a dialog), or an SQL error.
 */
private Vector getAdvisorTeachers(){
  mainDialog.setCursor(waitCur);
   Vector hrVec = new Vector();
   Vector tempVec = new Vector();
   String advisorQuery = "";
   Vector advisorParams = new Vector();
   // The first two branches build identical SQL and parameters. Only the last adds the school, and
   // it binds userDistrict twice because the district appears in two placeholders.
   if ( (hasKP) & (userSchool.equals("700")) ){
      advisorQuery = "SELECT DISTINCT stadvisor FROM stu0001 WHERE stu0001.styear = ? AND " +
				     "(stu0001.stedate <= ? or stu0001.stedate is null) AND (stu0001.stldate is null or stu0001.stldate > ?) AND " +
				     "to_number(stu0001.stgrade,'00') >= ? and to_number(stu0001.stgrade,'00') <= ? and stu0001.stdistrict = ? " +
                     		   "ORDER BY stadvisor";
      advisorParams.add(userYear); advisorParams.add(userDate); advisorParams.add(userDate);
      advisorParams.add(userGradeFrom); advisorParams.add(userGradeTo); advisorParams.add(userDistrict);
   }
   else if ((!hasKP) & (userSchool.equals("700"))){
      advisorQuery = "SELECT DISTINCT stadvisor FROM stu0001 WHERE stu0001.styear = ? AND " +
				     "(stu0001.stedate <= ? or stu0001.stedate is null) AND (stu0001.stldate is null or stu0001.stldate > ?) AND " +
				     "to_number(stu0001.stgrade,'00') >= ? and to_number(stu0001.stgrade,'00') <= ? and stu0001.stdistrict = ? " +
                    		"ORDER BY stadvisor";
      advisorParams.add(userYear); advisorParams.add(userDate); advisorParams.add(userDate);
      advisorParams.add(userGradeFrom); advisorParams.add(userGradeTo); advisorParams.add(userDistrict);
   }
   else {
      advisorQuery = "SELECT DISTINCT stadvisor FROM stu0001 WHERE stu0001.styear = ? AND " +
                  "stschool = ? AND stu0001.stdistrict = ? AND " +
                "(stu0001.stedate <= ? or stu0001.stedate is null) AND (stu0001.stldate is null or stu0001.stldate > ?) AND " +
                	"to_number(stu0001.stgrade,'00') >= ? and to_number(stu0001.stgrade,'00') <= ? and stu0001.stdistrict = ? "+
                        "ORDER BY stadvisor";
      // Bind order is year, school, district, date, date, grade from, grade to, district, matching
      // the placeholders from left to right.
      advisorParams.add(userYear); advisorParams.add(userSchool.trim()); advisorParams.add(userDistrict.trim());
      advisorParams.add(userDate); advisorParams.add(userDate);
      advisorParams.add(userGradeFrom); advisorParams.add(userGradeTo); advisorParams.add(userDistrict);
   }
   System.out.println(advisorQuery);

   try{
      rs = runQuery(advisorQuery, advisorParams);
        if (rs == null){
           String message1 = "Could not access \"Student Master\".";
           JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
           mainDialog.setCursor(defCur);
           hrVec = null;
         }
         else {
            // An empty advisor list is reported in a dialog. The callers check for null, so
            // nothing is printed.
            if (!rs.first()){
               String message1 = "Could not find teachers\' rosters with the specified criteria.";
               hrVec = null;
               JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
               mainDialog.setCursor(defCur);
            }
            else {
              rs.first();
              do{
                  Vector tempVec1 = new Vector();
                  String teacher = "";
                  // A null stadvisor becomes the empty string, and getRoster treats the empty name
                  // as students with no advisor.
                  if ( (rs.getString("stadvisor") != null) && (rs.getString("stadvisor") != "") ){ teacher = ""; teacher = rs.getString("stadvisor").trim(); }
                  else{ teacher = ""; }
                  // Column 0 starts unticked. reportsTableModel reports the class of row 0, so
                  // JTable renders and edits this column as a check box.
                  tempVec1.add(new Boolean(false));
                  tempVec1.add(teacher);
                  hrVec.add(tempVec1);
               } while (rs.next());
             }
          rs.getStatement().close();
         }
   } catch(java.sql.SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
      String message3 = "SQL Exception: " + ex.getMessage();
      System.out.println(message3);
      mainDialog.setCursor(defCur);
      hrVec = null;
      }
   }
   return hrVec;
}

   /**
    * Loads the last-used settings from the file's first line as comma-separated tokens, in the
    * order year, district, school, date, grade from, grade to. Each missing token falls back to a
    * default, so a short file still fills every field. Example: 2013,12,034,09/16/2013 sets the
    * first four values and leaves the grades at -1 and 99.
    */
   private void readTextFile(){
	  try{
		BufferedReader br = new BufferedReader(new FileReader("txt/stAdvisorSig.dat"));
		String line = br.readLine();
		StringTokenizer st = new StringTokenizer(line,",");
         // StringTokenizer skips empty tokens, so two commas in a row leave no blank field; the
         // next value moves up one slot instead.
         if (!st.hasMoreTokens()) {
              // Without a stored year, the school year is derived from the current date, as in
              // getSchoolVector.
              if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){ userYear= am.getCurrentYear(am.getDate());  }
              else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){ userYear= am.getPreviousYear(am.getDate()); }
          }
        else if (st.hasMoreTokens()) { userYear = st.nextToken().trim();  }
        if (!st.hasMoreTokens()) { userDistrict = "000"; }
        else if (st.hasMoreTokens()) { userDistrict = st.nextToken().trim();  }
        if (!st.hasMoreTokens()) { userSchool = "000";  }
        else if (st.hasMoreTokens()) { userSchool = st.nextToken().trim();  }
        if (!st.hasMoreTokens()) { userDate=am.getDate(); }
        else if (st.hasMoreTokens()) { userDate = st.nextToken().trim();  }
        if (!st.hasMoreTokens()) { userGradeFrom = "-1"; }
        else if (st.hasMoreTokens()) { userGradeFrom = st.nextToken().trim();   }
        if (!st.hasMoreTokens()) { userGradeTo = "99"; }
         else if (st.hasMoreTokens()) { userGradeTo = st.nextToken().trim();  }
         br.close();
      }catch(FileNotFoundException fnfe){
        // A missing file shows a dialog and leaves the user fields unchanged; the constructor
        // writes defaults first when the file does not exist.
        System.out.println(fnfe);
        JOptionPane.showMessageDialog(null, "The file, \"stAdvisorSig.dat,\" cannot be found");
        return;
      }catch(IOException ioe) {
         System.out.println(ioe);
       }
  }

   /**
    * Saves the six user settings, each followed by a comma, in the order readTextFile expects,
    * replacing the file's contents. The handlers call it right after grabVars, so the next session
    * opens with the values just used.
    */
   private static void writeTextFile(){
      try{
        FileWriter fw = new FileWriter("txt/stAdvisorSig.dat");
        PrintWriter pw = new PrintWriter(fw);
        //here writing the year
        pw.print(userYear + ",");
        pw.print(userDistrict + ",");
        pw.print(userSchool + ",");
        pw.print(userDate + ",");
        pw.print(userGradeFrom + ",");
        pw.print(userGradeTo + ",");
        fw.flush(); fw.close(); pw.close();
      } catch(FileNotFoundException fnfe){
         System.out.println(fnfe);
         JOptionPane.showMessageDialog(null, "The file, \"stAdvisorSig.dat,\" cannot be found!");
         return;
       } catch(IOException ioe) {
        System.out.println(ioe);
       }
   }

  /**
   * Creates the settings file with defaults and sets the same values in the static fields: the
   * derived school year, district and school 000, today's date, and grades -1 to 99, which is the
   * full range of the grade combos.
   */
  private void writeNonExistentTextFile(){
  try{
        FileWriter fw = new FileWriter("txt/stAdvisorSig.dat");
        PrintWriter pw = new PrintWriter(fw);
        //here writing the year
              if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){ userYear= am.getCurrentYear(am.getDate());  }
              else if (Integer.parseInt(am.getDate().substring(0,2)) < 8){ userYear= am.getPreviousYear(am.getDate()); }

          pw.print(userYear + ",");
          userDistrict = "000"; pw.print(userDistrict + ",");
          userSchool = "000"; pw.print(userSchool + ",");
          userDate=am.getDate(); pw.print(userDate + ",");
          userGradeFrom = "-1";  pw.print(userGradeFrom + ",");
          userGradeTo = "99";  pw.print(userGradeTo + ",");
  			fw.flush();
        fw.close();
        pw.close();
      }
      catch(FileNotFoundException fnfe){
        System.out.println(fnfe);
        JOptionPane.showMessageDialog(null, "The file, \"stAdvisorSig.dat,\" cannot be found!");
        return;
      }
      catch(IOException ioe) {
         System.out.println(ioe);
      }
  }

private void mainTable_mousePressed(MouseEvent me){
	if (me.getClickCount() == 1){
		int myCol = mainTable.getSelectedColumn();
		int myRow = mainTable.getSelectedRow();
		if (myCol == 5){
			String temp = mainTable.getValueAt(myRow,myCol).toString();
			int tempInt = 0;
			if ( !(temp.equals("") | temp == null)){
				tempInt = Integer.parseInt(mainTable.getValueAt(myRow,myCol).toString().trim());
			}
		}
	}
}

  /**
   * Builds and shows the advisor selection frame over vec and returns it; any frame passed in is
   * disposed and replaced. With main, the table also gets the mouse handler. With dummy, seven
   * references to one empty, unticked row are appended to the caller's vector itself.
   */
  private JFrame getTable(JFrame jf,String whichOne, Vector vec) {
		mainDialog.setCursor(waitCur);
		Vector dataVec = new Vector();
        dataVec=vec;
		if (whichOne.trim().equalsIgnoreCase("dummy")) {
			Vector tempVec = new Vector();
			tempVec.addElement(new Boolean(false));
			tempVec.addElement("");
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
		} else if (whichOne.trim().equalsIgnoreCase("main")) {
		}
		Vector headerVector = new Vector();
		headerVector.addElement("SELECT");
		headerVector.addElement("ADVISOR");
		// The row and column counts are captured now; the model does not see later changes to
		// dataVec's size.
		reportsTableModel tableModel = new reportsTableModel(dataVec, headerVector, dataVec.size(), headerVector.size());
		// The model is wrapped in TableSorter, whose header mouse listener is attached to this
		// table.
		TableSorter ts = new TableSorter(tableModel);
		mainTable = new JTable(ts);
		ts.addMouseListenerToHeaderInTable(mainTable);
		if (whichOne.trim().equalsIgnoreCase("main")) {
			mainTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					mainTable_mousePressed(me);
				}
			});
		}

		mainTable.setCellSelectionEnabled(false);
		mainTable.setRowSelectionAllowed(true);
		mainTable.setColumnSelectionAllowed(false);
		TableColumn column2 = null;
		for (int j = 0; j < headerVector.size(); j++) {
			column2 = mainTable.getColumnModel().getColumn(j);
			// Only column 0, the check box, gets a fixed 80-pixel width; ADVISOR takes the rest of
			// the width.
			if (j == 0) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
			}
		}
		JPanel jlabPanel = new JPanel(new GridLayout(1, 1));
		jlabPanel.setBackground(greenColor);
		jlabPanel.setForeground(yellowColor);

		JLabel jLab = new JLabel("Advisor's Affidavit",JLabel.CENTER);
		jLab.setBackground(greenColor);
		jLab.setForeground(yellowColor);
		jlabPanel.add(jLab);

		JPanel tablePanel = new JPanel(new GridLayout(1, 1));
		tablePanel.setBackground(greenColor);
		tablePanel.setForeground(yellowColor);
		tablePanel.add(new JScrollPane(mainTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));

		JPanel buttonPanel = new JPanel(new GridLayout(1, 4));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);

		mainCloseButton = new JButton("Close");
		mainCloseButton.setToolTipText("Close");
		mainCloseButton.setMnemonic('C');
		// Any key typed while Close has focus closes both windows, Enter included.
		mainCloseButton.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent ke){
            	closeAll();
			}
		});
		mainCloseButton.addActionListener(new ActionListener (){
        	public void actionPerformed(ActionEvent ae){
              	closeAll();
            }
        });

		mainPrintButton = new JButton("Print Selections");
		mainPrintButton.setToolTipText("Print selected advisor teacher(s) affidavit(s)");
		mainPrintButton.setMnemonic('P');
		mainPrintButton.addKeyListener(new KeyAdapter(){
        	public void keyTyped(KeyEvent ke){
        	if (ke.getKeyChar() == ' ') { return; }
        	mainDialog.setCursor(waitCur);
              // With no rows, nothing prints and only the cursor is reset.
              if (mainTable.getRowCount() != 0){
                // The check box sets the rows per sheet: 20 when double spaced and 65 otherwise,
                // matching the 30- and 10-unit row steps in Document.print.
                if (doubleSpaceCB.isSelected()){
                    for (int i=0;i<mainTable.getRowCount();i++){
                        String selectedTeacher = mainTable.getValueAt(i,1).toString();
                        // Column 0 holds a Boolean, so its text is true only for ticked rows.
                        String testBoo = mainTable.getValueAt(i,0).toString().trim();
                          if (testBoo.equals("true")){
                             zVec = new Vector();
					         // staticPrince and staticSchoolName were loaded by the Select handler
					         // before this frame opened. getRoster also resets howManyTimes to 0.
					         zVec = getRoster(mainTable.getValueAt(i,1).toString(), staticPrince, staticSchoolName);
                             // The counters are static because Document.print reads them to tell
                             // whether a sheet is the advisor's last; each advisor starts from
                             // zero.
                             whatsLeft = 0;
                            if (zVec != null){
                              placeCounter = 0;
                              // A roster under 20 fits on one sheet. placeCounter becomes 1, which
                              // equals howManyTimes + 1 because getRoster left howManyTimes at 0,
                              // so the footer prints.
                              if (zVec.size() < 20){
                                    Vector newVec = new Vector();
                                        for(int a=0;a<zVec.size();a++){
                                        	newVec.addElement(zVec.elementAt(a));
			}
                                   placeCounter = placeCounter + 1;
                                   PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
                                }
                              else if (zVec.size() >= 20){
                                    // Integer division counts the full sheets. For example, 45
                                    // students give howManyTimes 2 and whatsLeft 5, while exactly
                                    // 20 give one full sheet with whatsLeft still 0.
                                    howManyTimes = zVec.size() / 20;
                                      if (zVec.size() >= 21){
                                         whatsLeft = zVec.size() - (20 * howManyTimes);
                                       }
                                    int locale = 0;
                                    // Each pass takes the next 20 rows, numbers the sheet b + 1
                                    // and sends it before the next chunk is built.
                                    for ( int b = locale; b < howManyTimes; b++){
                                      Vector newVec2 = new Vector();
                                      if ( (zVec.size() - locale) < 20){
                                        for ( int j = 0;
                                              j < (zVec.size() - locale);
                                              j++, locale++){
                                                newVec2.addElement(zVec.elementAt(locale));
				      }
                                      }else{
                                        for(int c=0;c<20;c++){
                                             newVec2.addElement(zVec.elementAt(locale));
                                             locale = locale + 1;
				        }
                                       }
                                      // placeCounter is raised before the sheet is built because
                                      // PrintSheets prints from its constructor, so Document.print
                                      // sees this sheet's ordinal. For 40 students, sheet 2 has
                                      // placeCounter 2, equal to howManyTimes, and whatsLeft is 0,
                                      // so it gets the footer.
                                      placeCounter = placeCounter + 1;
                                      PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
                                    }
                                      // Leftover rows go on sheet howManyTimes + 1. For 45
                                      // students that is sheet 3 with 5 rows; placeCounter 3
                                      // equals howManyTimes + 1, so only this sheet carries the
                                      // footer.
                                      if (whatsLeft !=0){
                                        Vector newVec3 = new Vector();
                                        for(int d = locale; d<zVec.size();d++){
                                           newVec3.addElement(zVec.elementAt(d));
                                           locale = locale + 1;
                                          }
                                        placeCounter = placeCounter + 1;
                                        PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
                                      }
                                    }
			    }
                          }
		}
		}else{
			for (int i=0;i<mainTable.getRowCount();i++){
                        String selectedTeacher = mainTable.getValueAt(i,1).toString();
                        String testBoo = mainTable.getValueAt(i,0).toString().trim();
                          if (testBoo.equals("true")){
                             zVec = new Vector();
					         zVec = getRoster(mainTable.getValueAt(i,1).toString(), staticPrince, staticSchoolName);
			     whatsLeft = 0;
                            if (zVec != null){
                              placeCounter = 0;
                              // Same paging with 65 rows per sheet. 150 students give sheets of
                              // 65, 65 and 20, numbered 1 to 3. 130 students give two full sheets,
                              // with the footer on the second.
                              if (zVec.size() < 65){
                                    Vector newVec = new Vector();
                                        for(int a=0;a<zVec.size();a++){
                                        	newVec.addElement(zVec.elementAt(a));
			}
                                   placeCounter = placeCounter + 1;
                                   PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
                                }
                              else if (zVec.size() >= 65){
                                    howManyTimes = zVec.size() / 65;
                                      if (zVec.size() >= 66){
                                         whatsLeft = zVec.size() - (65 * howManyTimes);
                                       }
                                    int locale = 0;
                                    for ( int b = locale; b < howManyTimes; b++){
                                      Vector newVec2 = new Vector();
                                      if ( (zVec.size() - locale) < 65){
                                        for ( int j = 0;
                                              j < (zVec.size() - locale);
                                              j++, locale++){
                                                newVec2.addElement(zVec.elementAt(locale));
				      }
                                      }else{
                                        for(int c=0;c<65;c++){
                                             newVec2.addElement(zVec.elementAt(locale));
                                             locale = locale + 1;
				        }
                                       }
                                      placeCounter = placeCounter + 1;
                                      PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
                                    }
                                      if (whatsLeft !=0){
                                        Vector newVec3 = new Vector();
                                        for(int d = locale; d<zVec.size();d++){
                                           newVec3.addElement(zVec.elementAt(d));
                                           locale = locale + 1;
                                          }
                                        placeCounter = placeCounter + 1;
                                        PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
                                      }
                                    }
			    }
                          }
		}
		}
			// After printing, the setup dialog is disposed while the advisor frame stays open for
			// another selection.
			mainDialog.dispose();
        	mainDialog.setCursor(defCur);
              }else{
                 mainDialog.setCursor(defCur);
              }
              return;
            }
        });
		// Mouse and keyboard run the same print routine. The key listener fires on any typed key
		// but Space while the button has focus; Space reaches the action listener.
		mainPrintButton.addActionListener(new ActionListener (){
        		public void actionPerformed(ActionEvent ae){
           mainDialog.setCursor(waitCur);
               if (mainTable.getRowCount() != 0){
                  if (doubleSpaceCB.isSelected()){
                    for (int i=0;i<mainTable.getRowCount();i++){
                        String selectedTeacher = mainTable.getValueAt(i,1).toString();
                        String testBoo = mainTable.getValueAt(i,0).toString().trim();
                          if (testBoo.equals("true")){
                             zVec = new Vector();
					         // Each ticked advisor runs its own roster query and its own print
					         // jobs, one job per sheet.
					         zVec = getRoster(mainTable.getValueAt(i,1).toString(), staticPrince, staticSchoolName);
                             whatsLeft = 0;
                            if (zVec != null){
                              placeCounter = 0;
                              if (zVec.size() < 20){
                                    Vector newVec = new Vector();
                                        for(int a=0;a<zVec.size();a++){
                                        	newVec.addElement(zVec.elementAt(a));
			}
                                   placeCounter = placeCounter + 1;
                                   PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
                                }
                              else if (zVec.size() >= 20){
                                    // For example, 59 students give 2 full sheets of 20 and 19
                                    // rows left for a third sheet.
                                    howManyTimes = zVec.size() / 20;
                                      if (zVec.size() >= 21){
                                         whatsLeft = zVec.size() - (20 * howManyTimes);
                                       }
                                    int locale = 0;
                                    for ( int b = locale; b < howManyTimes; b++){
                                      Vector newVec2 = new Vector();
                                      if ( (zVec.size() - locale) < 20){
                                        for ( int j = 0;
                                              j < (zVec.size() - locale);
                                              j++, locale++){
                                                newVec2.addElement(zVec.elementAt(locale));
				      }
                                      }else{
                                        for(int c=0;c<20;c++){
                                             newVec2.addElement(zVec.elementAt(locale));
                                             locale = locale + 1;
				        }
                                       }
                                      placeCounter = placeCounter + 1;
                                      PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
                                    }
                                      if (whatsLeft !=0){
                                        Vector newVec3 = new Vector();
                                        for(int d = locale; d<zVec.size();d++){
                                           newVec3.addElement(zVec.elementAt(d));
                                           locale = locale + 1;
                                          }
                                        placeCounter = placeCounter + 1;
                                        PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
                                      }
                                    }
			    }
                          }
		}
		}else{
			for (int i=0;i<mainTable.getRowCount();i++){
                        String selectedTeacher = mainTable.getValueAt(i,1).toString();
                        String testBoo = mainTable.getValueAt(i,0).toString().trim();
                          if (testBoo.equals("true")){
                             zVec = new Vector();
					         zVec = getRoster(mainTable.getValueAt(i,1).toString(), staticPrince, staticSchoolName);
			     whatsLeft = 0;
                            if (zVec != null){
                              placeCounter = 0;
                              if (zVec.size() < 65){
                                    Vector newVec = new Vector();
                                        for(int a=0;a<zVec.size();a++){
                                        	newVec.addElement(zVec.elementAt(a));
			}
                                   placeCounter = placeCounter + 1;
                                   PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
                                }
                              else if (zVec.size() >= 65){
                                    // In the 65-row case, exactly 65 students make one full sheet
                                    // that carries the footer, and 66 make one full sheet plus a
                                    // single row on sheet 2.
                                    howManyTimes = zVec.size() / 65;
                                      if (zVec.size() >= 66){
                                         whatsLeft = zVec.size() - (65 * howManyTimes);
                                       }
                                    int locale = 0;
                                    for ( int b = locale; b < howManyTimes; b++){
                                      Vector newVec2 = new Vector();
                                      if ( (zVec.size() - locale) < 65){
                                        for ( int j = 0;
                                              j < (zVec.size() - locale);
                                              j++, locale++){
                                                newVec2.addElement(zVec.elementAt(locale));
				      }
                                      }else{
                                        for(int c=0;c<65;c++){
                                             newVec2.addElement(zVec.elementAt(locale));
                                             locale = locale + 1;
				        }
                                       }
                                      placeCounter = placeCounter + 1;
                                      PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
                                    }
                                      if (whatsLeft !=0){
                                        Vector newVec3 = new Vector();
                                        for(int d = locale; d<zVec.size();d++){
                                           newVec3.addElement(zVec.elementAt(d));
                                           locale = locale + 1;
                                          }
                                        placeCounter = placeCounter + 1;
                                        PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
                                      }
                                    }
			    }
                          }
		}
		}

			mainDialog.dispose();
        	mainDialog.setCursor(defCur);
            }else{
                 mainDialog.setCursor(defCur);
              }
              return;
            }
        });
		JLabel aLabel = new JLabel("");
		aLabel.setBackground(greenColor);
		aLabel.setForeground(yellowColor);
		JLabel bLabel = new JLabel("");
		bLabel.setBackground(greenColor);
		bLabel.setForeground(yellowColor);
		buttonPanel.add(aLabel);
		buttonPanel.add(bLabel);
		buttonPanel.add(mainCloseButton);
		buttonPanel.add(mainPrintButton);

		if (jf != null) {
			jf.dispose();
		}
		jf = new JFrame();

		jf.getContentPane().add(jlabPanel, BorderLayout.NORTH);
		jf.getContentPane().add(tablePanel, BorderLayout.CENTER);
		jf.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		jf.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 235);
		jf.setTitle("Advisor's Affidavit     stAdvisorSig   " + getVersion());
		jf.setLocation(200, 200);
        jf.show();
        mainDialog.setCursor(defCur);
        return jf;
	}

  /**
   * Copies the dialog values into the static settings that the queries, the file and the page
   * header read. School and district come from the combos, except for a permission-checked user
   * whose school is not 700; those combos are disabled and the granted values are kept. Grades
   * stay as combo strings and are later bound as text.
   */
  private void grabVars(){
  if (! (hasKP & !userSchool.trim().equals("700")) ){
    userSchool = schoolCombo.getSelectedItem().toString().trim();
    userDistrict = districtCombo.getSelectedItem().toString().trim();
  }
       userYear = yearjtf.getText().trim();
       userDate = datejtf.getText().trim();
       userGradeFrom = gradeCombo.getSelectedItem().toString();
       userGradeTo = gradeCombo2.getSelectedItem().toString();
   }

  /**
   * Checks only that the year field is not empty and does not check its format. It returns 1 to
   * continue, or 0 after showing an error dialog.
   */
  private int checkIntegrity(){
    int tempInt = 0;
    if (yearjtf.getText().toString().equals("")){
      String message1 = "Please enter a number for the year field.";
      JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
      if (jfr != null) { jfr.setCursor(defCur); }
      tempInt = 0;
      }else{
      tempInt = 1;
      }
    return tempInt;
  }

	/**
	 * Builds the setup dialog as eight stacked rows: year, district, school, date, grade span,
	 * double space, the sped Yes/No pair and the buttons. It then shows the dialog near the
	 * bottom-right of the screen. Each control starts from the settings loaded by readTextFile.
	 */
	private void getPopup(){
		JPanel districtPanel = new JPanel(new GridLayout(1, 2));
		districtPanel.setBackground(greenColor);
		districtPanel.setForeground(yellowColor);
		JLabel districtLabel = new JLabel(" DISTRICT:");
		districtLabel.setBackground(greenColor);
		districtLabel.setForeground(yellowColor);
        Vector districtVector = new Vector();
     districtVector = getDistrictVector();
      // The district list comes from SetupValue.getDistricts, taking column 0 of each row. Any
      // exception stops the loop and keeps the districts added so far.
      PamsData districtsPD = SetupValue.getDistricts(dLink, master.getSA());
      Vector districtsV = new Vector();
      try {
        for(int i=0;i<districtsPD.getRowCount();i++) {
          districtsV.add(districtsPD.getRow(i).elementAt(0));
        }
      }catch(Exception e) {}

      districtCombo = new PAMSComboBox(districtsV);
		// For a permission-checked user with a specific school, both combos are disabled, which
		// matches grabVars keeping the granted school and district.
		if ((hasKP) & (!userSchool.trim().equals("700")) ){
		   	districtCombo.setEnabled(false);
		}
	 	districtCombo.setToolTipText("Select district number");
	 	districtCombo.setSelectedItem(userDistrict);
		districtPanel.add(districtLabel);
	 	districtPanel.add(districtCombo);

		JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
		schoolPanel.setBackground(greenColor);
		schoolPanel.setForeground(yellowColor);
		JLabel schoolLabel = new JLabel(" SCHOOL:");
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);
		schooljtf = new JTextField(userSchool);
		Vector  schoolVector = new Vector();
 		schoolVector = getSchoolVector();
		schoolCombo = new PAMSComboBox(schoolVector);


    if ((hasKP) & (!userSchool.trim().equals("700")) ){
	   	   schoolCombo.setEnabled(false);
   }

		// The SchoolInfo list set just above is removed here and replaced by the sponsor-based
		// list, so initialize_jComboSchool alone decides the school choices.
		schoolCombo.removeAllItems();
		initialize_jComboSchool(schoolCombo);

  schoolCombo.setToolTipText("Select school number");
	schoolCombo.setSelectedItem(userSchool);
		schoolPanel.add(schoolLabel);
	 	schoolPanel.add(schoolCombo);

		JPanel yearPanel = new JPanel(new GridLayout(1, 2));
		yearPanel.setBackground(greenColor);
		yearPanel.setForeground(yellowColor);
		JLabel yearLabel = new JLabel(" YEAR:");
		yearLabel.setBackground(greenColor);
		yearLabel.setForeground(yellowColor);
		yearjtf = new JTextField(userYear);
		yearjtf.setToolTipText("Enter year");
		yearPanel.add(yearLabel);
	 	yearPanel.add(yearjtf);

		JPanel datePanel = new JPanel(new GridLayout(1, 2));
		datePanel.setBackground(greenColor);
		datePanel.setForeground(yellowColor);
		JLabel dateLabel = new JLabel(" AS OF DATE:");
		dateLabel.setBackground(greenColor);
		dateLabel.setForeground(yellowColor);
		datejtf = new JTextField(userDate);
 		// Each mouse press in the date field reformats its current text through showDate.
 		datejtf.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){
	  			  showDate(datejtf);
			}
	 	});
 		datejtf.setToolTipText("Select as of date");
		datePanel.add(dateLabel);
	 	datePanel.add(datejtf);

		JPanel gradePanel = new JPanel(new GridLayout(1, 4));
		gradePanel.setBackground(greenColor);
		gradePanel.setForeground(yellowColor);
		JLabel gradeFromLabel = new JLabel(" GRADE SPAN:");
		gradeFromLabel.setToolTipText("Enter the beginning grade span.");
		gradeFromLabel.setBackground(greenColor);
		gradeFromLabel.setForeground(yellowColor);
		SchoolInfo si = new SchoolInfo(userYear, userDistrict, userSchool);
		Vector gradesVector = new Vector();
		gradesVector = new Vector();
		// Grades -1 through 99 as strings, 101 items. readTextFile's defaults -1 and 99 are the
		// two ends, so the saved values can be selected as they are.
		for (int i = -1; i < 100; i++) {
			gradesVector.addElement(String.valueOf(i));
		}
		gradeCombo = new PAMSComboBox(gradesVector);
		gradeCombo.setSelectedItem(userGradeFrom);
		JLabel gradeToLabel = new JLabel("      TO");
		gradeToLabel.setToolTipText("Enter grade span.");
		gradeToLabel.setBackground(greenColor);
		gradeToLabel.setForeground(yellowColor);
		si = new SchoolInfo(userYear, userDistrict, userSchool);
		Vector gradesVector2 = new Vector();
		for (int x = -1; x < 100; x++) {
			gradesVector2.addElement(String.valueOf(x));
		}
		gradeCombo2 = new PAMSComboBox(gradesVector2);
		gradeCombo2.setSelectedItem(userGradeTo);
		gradePanel.add(gradeFromLabel);
	 	gradePanel.add(gradeCombo);
		gradePanel.add(gradeToLabel);
	 	gradePanel.add(gradeCombo2);

		JPanel doubleSpacePanel = new JPanel(new GridLayout(1, 2));
		doubleSpacePanel.setBorder(new LineBorder(greenColor));
		doubleSpacePanel.setBackground(greenColor);
		JLabel doubleSpaceLabel = new JLabel(" DOUBLE SPACE:");
		doubleSpaceLabel.setBackground(greenColor);
		doubleSpaceLabel.setForeground(yellowColor);
		doubleSpaceCB = new JCheckBox();
		// Double spacing starts ticked on every run; it is not saved in the settings file.
		doubleSpaceCB.setSelected(true);
		doubleSpaceCB.setToolTipText(" If checked, will double space signature lines.");
		doubleSpaceCB.setBackground(greenColor);
		doubleSpaceCB.setForeground(yellowColor);
		doubleSpacePanel.add(doubleSpaceLabel);
	 	doubleSpacePanel.add(doubleSpaceCB);

        	JPanel spedPanel = new JPanel(new GridLayout(1,4));
        	spedPanel.setBackground(greenColor);
        	JLabel spedLabel = new JLabel("Is JSped Installed?");
         	spedLabel.setForeground(yellowColor);
        	jSpedYes = new JCheckBox("Yes");
		jSpedYes.setBackground(greenColor);
		jSpedYes.setForeground(yellowColor);
		JCheckBox jSpedNo = new JCheckBox("No");
		jSpedNo.setBackground(greenColor);
		jSpedNo.setForeground(yellowColor);

		// No starts selected. The ButtonGroup keeps Yes and No exclusive, and the handlers read
		// only jSpedYes.
		jSpedNo.setSelected(true);

		buttonGroup1 = new ButtonGroup();
        	buttonGroup1.add(jSpedYes);
        	buttonGroup1.add(jSpedNo);

		spedPanel.add(spedLabel);
        	spedPanel.add(jSpedYes);
        	spedPanel.add(jSpedNo);

		JPanel buttonPanel = new JPanel(new GridLayout(1, 3));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);
		JLabel bogusButtonLabel = new JLabel("");
		bogusButtonLabel.setBackground(greenColor);
		bogusButtonLabel.setForeground(yellowColor);
		JLabel bogusButtonLabel2 = new JLabel("");
		bogusButtonLabel2.setBackground(greenColor);
		bogusButtonLabel2.setForeground(yellowColor);
		// Close disposes whatever windows exist and closes rs. writeTextFile runs only in the
		// print and select handlers, so closing without printing saves no settings.
		closeButton = new JButton("Close");
		closeButton.setToolTipText("Close");
		closeButton.setMnemonic('C');
		closeButton.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent ke){
            	closeAll();
			}
		});
		closeButton.addActionListener(new ActionListener (){
        	public void actionPerformed(ActionEvent ae){
              	closeAll();
            }
        });
		printAllButton = new JButton("Print All");
		printAllButton.setToolTipText("Print affidavits for all advisor teachers");
		printAllButton.setMnemonic('P');
		printAllButton.addKeyListener(new KeyAdapter(){
        	public void keyTyped(KeyEvent ke){
          if (ke.getKeyChar() == ' ') { return; }
          // An empty year stops here: nothing is saved and no query runs.
          int temp = checkIntegrity();
           if (temp == 1){
                mainDialog.setCursor(waitCur);
                 // With jSpedYes selected, a miscSpedStats is built on a statement from
                 // dlink.createCoStatement(), using the raw date and year text. If that fails,
                 // mySped stays null and the grade -1 counts use only the codes from inSpec.
                 if (jSpedYes.isSelected()){
                   try {
                    mySped = new miscSpedStats(dlink.createCoStatement(),
                                               datejtf.getText(),
                                               yearjtf.getText());
                    System.out.println("Central office connection established");
                   }catch(Exception sqle) {
                    System.out.println("unable to open jsped "+sqle);
                    mySped = null;
                   }
                }
	 	// grabVars copies the widgets into the static settings that every query reads, so it must
	 	// come before writeTextFile and the queries.
	 	grabVars(); writeTextFile();

	 	// The school name and principal are loaded once for the run and appear on every advisor's
	 	// sheets.
	 	getOtherInfoForSchool(userSchool,userYear,userDistrict);
 		teacherVec = new Vector();
		// Print All ignores the check boxes and prints every advisor returned, including the empty
		// name that collects unassigned students.
		teacherVec = getAdvisorTeachers();
		if (teacherVec != null){
             if (doubleSpaceCB.isSelected()){
                 for(int i=0;i<teacherVec.size();i++){
                  Vector xVec = new Vector();
                  xVec = (Vector)teacherVec.elementAt(i);
                  // Element 1 of each row is the advisor name; element 0, the tick state, is not
                  // read here.
                  String tempTeach = xVec.elementAt(1).toString();
                  zVec = new Vector();
			      zVec = getRoster(tempTeach, staticPrince, staticSchoolName);
                  whatsLeft = 0;
                   if (zVec != null){
                       placeCounter = 0;
                      if (zVec.size() < 20){
                        Vector newVec = new Vector();
                        for(int a=0;a<zVec.size();a++){
                          newVec.addElement(zVec.elementAt(a));
			    }
                        placeCounter = placeCounter + 1;
                        PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
                      }else if (zVec.size() >= 20){
                        // Same paging as Print Selections. For example, 21 students give one full
                        // sheet of 20 without a footer, and sheet 2 with one row that carries the
                        // footer.
                        howManyTimes = zVec.size() / 20;
                        if (zVec.size() >= 21){
                           whatsLeft = zVec.size() - (20 * howManyTimes);
                        }
                        int locale = 0;
                         for ( int b = locale; b < howManyTimes; b++){
                          Vector newVec2 = new Vector();
                          if ( (zVec.size() - locale) < 20){
                            for ( int j = 0;
                                     j < (zVec.size() - locale);
                                     j++, locale++){
                               newVec2.addElement(zVec.elementAt(locale));
			          }
                             }else{
                              for(int c=0;c<20;c++){
                                 newVec2.addElement(zVec.elementAt(locale));
                                 locale = locale + 1;
			           }
                               }
                          placeCounter = placeCounter + 1;
                          PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
                         }
                          if (whatsLeft !=0){
                             Vector newVec3 = new Vector();
                             for(int d = locale; d<zVec.size();d++){
                                newVec3.addElement(zVec.elementAt(d));
                                locale = locale + 1;
                               }
                             placeCounter = placeCounter + 1;
                             PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
                              }
                          }
                        }
                      }
                      }else{
                       for(int i=0;i<teacherVec.size();i++){
                        Vector xVec = new Vector();
                        xVec = (Vector)teacherVec.elementAt(i);
                        String tempTeach = xVec.elementAt(1).toString();
                        zVec = new Vector();
                        zVec = getRoster(tempTeach, staticPrince, staticSchoolName);
                        whatsLeft = 0;
                         if (zVec != null){
                             placeCounter = 0;
                          if (zVec.size() < 65){
                            Vector newVec = new Vector();
                           	for(int a=0;a<zVec.size();a++){
                                newVec.addElement(zVec.elementAt(a));
			               }
                                     placeCounter = placeCounter + 1;
                                    PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
                            }else if (zVec.size() >= 65){
                        // Single-spaced paging follows the same rules with 65 rows per sheet.
                        howManyTimes = zVec.size() / 65;
                      if (zVec.size() >= 66){
                        whatsLeft = zVec.size() - (65 * howManyTimes);
                      }
                    int locale = 0;
                   for ( int b = locale; b < howManyTimes; b++){
                     Vector newVec2 = new Vector();
                     if ( (zVec.size() - locale) < 65){
                         	for ( int j = 0;
                          j < (zVec.size() - locale);
                              j++, locale++){
                              newVec2.addElement(zVec.elementAt(locale));
			               }
                                      }else{
                              for(int c=0;c<65;c++){
                                  newVec2.addElement(zVec.elementAt(locale));
                                  locale = locale + 1;
			         }
                             }
                  placeCounter = placeCounter + 1;
                  PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
                }
                  if (whatsLeft !=0){
                     Vector newVec3 = new Vector();
                       for(int d = locale; d<zVec.size();d++){
                           newVec3.addElement(zVec.elementAt(d));
                           locale = locale + 1;
                          }
                        placeCounter = placeCounter + 1;
           PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
                   }
                   }
				}
                      }
                  }
                  }else{
                     mainDialog.setCursor(defCur);
                  }

                 // Once every advisor has been sent, all windows close and the shared result set
                 // is closed.
                 closeAll();
          	mainDialog.setCursor(defCur);
              return;
          }else{
               mainDialog.setCursor(defCur);
          }
        }
      });
      	printAllButton.addActionListener(new ActionListener (){
      		public void actionPerformed(ActionEvent ae){
            // The click path repeats the keyboard steps: validate, open the optional sped link,
            // save the settings, load the school info, then print each advisor.
            int temp = checkIntegrity();
           if (temp == 1){
                mainDialog.setCursor(waitCur);
                if (jSpedYes.isSelected()){
                  try {
                    mySped = new miscSpedStats(dlink.createCoStatement(),
                                               datejtf.getText(),
                                               yearjtf.getText());
                    System.out.println("Central office connection established");
                  }catch(Exception sqle) {
                    System.out.println("unable to open jsped "+sqle);
                    mySped = null;
                  }
                }
	 	grabVars(); writeTextFile();

	 	getOtherInfoForSchool(userSchool,userYear,userDistrict);
 		teacherVec = new Vector();
		teacherVec = getAdvisorTeachers();
		if (teacherVec != null){
               if (doubleSpaceCB.isSelected()){
                 for(int i=0;i<teacherVec.size();i++){
                  Vector xVec = new Vector();
                  xVec = (Vector)teacherVec.elementAt(i);
                  String tempTeach = xVec.elementAt(1).toString();
			      zVec = new Vector();
			      // zVec is replaced for each advisor, so the breakdown in each footer comes from
			      // the roster being printed at that moment.
			      zVec = getRoster(tempTeach, staticPrince, staticSchoolName);
                  whatsLeft = 0;
		      if (zVec != null){
                    placeCounter = 0;
                    if (zVec.size() < 20){
                      Vector newVec = new Vector();
                       for(int a=0;a<zVec.size();a++){
                          newVec.addElement(zVec.elementAt(a));
		}
                    placeCounter = placeCounter + 1;
                  PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
                }
                    else if (zVec.size() >= 20){
                      howManyTimes = zVec.size() / 20;
                        if (zVec.size() >= 21){
                          whatsLeft = zVec.size() - (20 * howManyTimes);
                   }
                    int locale = 0;
                  for ( int b = locale; b < howManyTimes; b++){
                    Vector newVec2 = new Vector();
                    if ( (zVec.size() - locale) < 20){
                      for ( int j = 0;
                                j < (zVec.size() - locale);
                                j++, locale++){
                                newVec2.addElement(zVec.elementAt(locale));
			}
                            }else{
                                for(int c=0;c<20;c++){
                                    newVec2.addElement(zVec.elementAt(locale));
                                    locale = locale + 1;
			}
                            }
                placeCounter = placeCounter + 1;
PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
		}
        if (whatsLeft !=0){
                Vector newVec3 = new Vector();
                for(int d = locale; d<zVec.size();d++){
                    newVec3.addElement(zVec.elementAt(d));
                    locale = locale + 1;
		}
         placeCounter = placeCounter + 1;
PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
		}
		}
		}
		}
		}else{
      for(int i=0;i<teacherVec.size();i++){
       Vector xVec = new Vector();
       xVec = (Vector)teacherVec.elementAt(i);
       String tempTeach = xVec.elementAt(1).toString();
       zVec = new Vector();
       zVec = getRoster(tempTeach, staticPrince, staticSchoolName);
       whatsLeft = 0;
	   if (zVec != null){
        placeCounter = 0;
        if (zVec.size() < 65){
           Vector newVec = new Vector();
           for(int a=0;a<zVec.size();a++){
               newVec.addElement(zVec.elementAt(a));
	}
               placeCounter = placeCounter + 1;
                PrintSheets tempPrintSheets = new PrintSheets(newVec, 1);
          }
                else if (zVec.size() >= 65){
                    howManyTimes = zVec.size() / 65;
                     if (zVec.size() >= 66){
                        whatsLeft = zVec.size() - (65 * howManyTimes);
                  }
                int locale = 0;
                for ( int b = locale; b < howManyTimes; b++){
                Vector newVec2 = new Vector();
                if ( (zVec.size() - locale) < 65){
                for ( int j = 0;j < (zVec.size() - locale);j++, locale++){
                         newVec2.addElement(zVec.elementAt(locale));
		} }
            else{
                for(int c=0;c<65;c++){
                    newVec2.addElement(zVec.elementAt(locale));
                    locale = locale + 1;
		}
                            }
                placeCounter = placeCounter + 1;
                PrintSheets tempPrintSheets = new PrintSheets(newVec2, b+1);
		}
                if (whatsLeft !=0){
                Vector newVec3 = new Vector();
                for(int d = locale; d<zVec.size();d++){
                    newVec3.addElement(zVec.elementAt(d));
                    locale = locale + 1;
		}
                placeCounter = placeCounter + 1;
                PrintSheets tempPrintSheets = new PrintSheets(newVec3, (howManyTimes + 1));
		}
		}
		}
                       }
       }
		}else{
                     mainDialog.setCursor(defCur);
                  }
						closeAll();
					    mainDialog.setCursor(defCur);
                        return;
					}else{
                     mainDialog.setCursor(defCur);
                  }
				}
      		});
		selectButton = new JButton("Select");
		selectButton.setToolTipText("Select advisor teachers");
		selectButton.setMnemonic('S');
		selectButton.addKeyListener(new KeyAdapter(){
        	public void keyTyped(KeyEvent ke){
          int temp = checkIntegrity();
           if (temp == 1){
             if (jSpedYes.isSelected()){
                 try {
                     mySped = new miscSpedStats(dlink.createCoStatement(),
                                                datejtf.getText(),
                                                yearjtf.getText());
                     System.out.println("Central office connection established");
                 }catch(Exception sqle) {
                     System.out.println("unable to open jsped "+sqle);
                     mySped = null;
                 }
             }
		    	grabVars(); writeTextFile();

	 	    	getOtherInfoForSchool(userSchool,userYear,userDistrict);
 		        teacherVec = new Vector();
		        teacherVec = getAdvisorTeachers();
                        // jfr gets a fresh frame that getTable disposes and replaces. Keeping the
                        // returned frame in jfr lets closeAll dispose the visible table later.
                        jfr = new JFrame();
		        if (teacherVec != null){
			 		jfr = getTable(jfr, "main", teacherVec);
	                // The setup dialog closes only when advisors were found; otherwise it stays
	                // open so the criteria can be changed.
	                mainDialog.dispose();
	                return;
	       		}
		    }
		    return;

			}
		});
		selectButton.addActionListener(new ActionListener (){
        	public void actionPerformed(ActionEvent ae){
            int temp = checkIntegrity();
           if (temp == 1){
                   if (jSpedYes.isSelected()){
                   try {
                    mySped = new miscSpedStats(dlink.createCoStatement(),
                                               datejtf.getText(),
                                               yearjtf.getText());
                    System.out.println("Central office connection established");
                   }catch(Exception sqle) {
                   System.out.println("unable to open jsped "+sqle);
                   mySped = null;
                   }
                }
		    	grabVars(); writeTextFile();

	 	    	getOtherInfoForSchool(userSchool,userYear,userDistrict);
 		        teacherVec = new Vector();
		        teacherVec = getAdvisorTeachers();
                jfr = new JFrame();
		        if (teacherVec != null){
			 		jfr = getTable(jfr, "main", teacherVec);
	                mainDialog.dispose();
	                return;
	       		}
		    }
		    return;
			}
		});

		buttonPanel.add(closeButton);
		buttonPanel.add(printAllButton);
	    buttonPanel.add(selectButton);
		// GridLayout(8, 1) gives each row the same height, in the order the rows are added below.
		JPanel mainPanel = new JPanel(new GridLayout(8, 1));
		mainPanel.setBackground(greenColor);
		mainPanel.setForeground(yellowColor);
		mainPanel.add(yearPanel);
		mainPanel.add(districtPanel);
		mainPanel.add(schoolPanel);
		mainPanel.add(datePanel);
		mainPanel.add(gradePanel);
		mainPanel.add(doubleSpacePanel);
		mainPanel.add(spedPanel);
		mainPanel.add(buttonPanel);
		mainDialog = new JDialog();
		mainDialog.setTitle("Setup advisor Signature Affidavit  stAdvisorSig   " + getVersion());
		int width = 400;
		int height = 205;
		mainDialog.setSize(width, height);
		mainDialog.getContentPane().add(mainPanel);
		// The 400 by 205 dialog sits flush with the right edge of the screen, with its bottom 60
		// pixels above the bottom of the screen.
		mainDialog.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height+60));
		mainDialog.show();
	}

  /**
   * The returned text is appended to both window titles.
   */
  String getVersion() { return("09.16.13 ABC"); }

  /**
   * Disposes the advisor frame and the setup dialog when they exist, and closes the last static
   * result set; close errors are only printed.
   */
  private void closeAll(){
  	if (jfr != null) { jfr.dispose(); }
  	if (mainDialog != null) { mainDialog.dispose(); }
  	if(rs != null){
     	try { rs.close(); }catch(Exception rsEx){ System.out.print("Closing rs exception: "+rsEx); };
		}
  }

	/**
	 * Sends one sheet to the default printer as its own job: a one-page Book holding a Document
	 * for the given rows and sheet number. No print dialog is shown, and print errors are only
	 * logged.
	 */
	class PrintSheets {
		public PrintSheets(Vector vec, int pageNo){
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat pgFormat = printJob.defaultPage();
			Paper paper = pgFormat.getPaper();
			// The imageable area starts at this margin on the left and top, but keeps the full
			// paper width and height.
			double DEFAULT_MARGIN = 21.599999999999998;
			paper.setImageableArea(DEFAULT_MARGIN,
					       DEFAULT_MARGIN,
					       paper.getWidth(),
           		                       paper.getHeight());
     	                pgFormat.setPaper(paper);
			Book book = new Book();
			int location = 0;
  		   	// Document.print returns NO_SUCH_PAGE for any index above 0, so this Book holds
  		   	// exactly one page.
  		   	book.append(new Document(vec, pageNo), pgFormat);

           printJob.setPageable(book);

			try{
         		printJob.print();
	   		} catch(Exception PrintException){
	      		PrintException.printStackTrace();
	   		}

        }
    }

/**
 * Draws one affidavit sheet: a two-line header, one row per student with a signature rule and, on
 * the advisor's final sheet, the total, the breakdown and the principal and teacher signature
 * lines. It reads the static roster, the counters and the double-space check box while printing.
 */
private class Document implements Printable{
	Vector printVec = new Vector();
        /**
         * Sheet number shown as Page N. It comes from the caller's chunk count, not from the page
         * index passed to print.
         */
        int pg=0;
        Document(Vector vec, int pageNo ){
    		printVec = vec;
                pg = pageNo;
       }
   public int print(Graphics g, PageFormat pageFormat, int page){
    	int lineNo = 9;
      	int pix = 3;
			// Only page index 0 exists; each sheet is its own one-page job, so any later index
			// ends the job.
			if (page > 0) { return NO_SUCH_PAGE; }
			Graphics2D g2d = (Graphics2D)g;
      	g2d.setPaint(Color.black);
			int whereAt = 0;
      	g2d.setFont(Font8);
    		FontMetrics fontMetrics = g2d.getFontMetrics();
    		int counter = 0;
          	// The placeholders are written into the static fields, so they also appear on the
          	// advisor's later sheets until getOtherInfoForSchool or getRoster sets new values.
          	if (staticSchoolName == null){ staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE"; }
            if ( (staticTeach == null) || (staticTeach.equals("")) ){ staticTeach = "NO advisor TEACHER ASSIGNED"; }
		String title = "ADVISOR AFFIDAVIT";
		// Centred text: x is half the imageable width minus half the string's width in the 8-point
		// font.
		double titleX = ((pageFormat.getImageableWidth() / 2) -((fontMetrics.stringWidth(title))/2));
		double teachX = ((pageFormat.getImageableWidth() / 2) -((fontMetrics.stringWidth(staticTeach))/2));
		String totalStudentCount = "TOTAL STUDENT COUNT = ";
		double total = ((pageFormat.getImageableWidth() / 2) -((fontMetrics.stringWidth(totalStudentCount  + totalCountOfStudents))/2));
        	// The y values are the imageable width minus an offset: 565 and 555 for the two header
        	// lines, 545 for the rule, and 515 for the first student row.
        	g2d.drawString(am.getDate(),81, (int)pageFormat.getImageableWidth() - 565);
            	g2d.drawString(title, (int)titleX, (int)pageFormat.getImageableWidth() - 565);
                g2d.drawString("Page " + pg, 500, (int)pageFormat.getImageableWidth() - 565);
             	g2d.drawString(staticSchoolName,81, (int)pageFormat.getImageableWidth() - 555);
	      	g2d.drawString(staticTeach,(int)teachX, (int)pageFormat.getImageableWidth() - 555);
		g2d.drawString(userYear,500, (int)pageFormat.getImageableWidth() - 555);
              	String headerLine = "_______________________________________________________________________________________________________";
		g2d.drawString(headerLine,81, (int)pageFormat.getImageableWidth() - 545);
		for (int i = 0; i < printVec.size(); i++){
			Vector insideVec = (Vector) printVec.elementAt(i);
    			// The columns sit at fixed x positions: name 81, student ID 240, grade 280, ethnic
    			// 294, gender 303, birth date 322, and the signature rule at 372.
    			String line = am.trimStringToThirty(insideVec.elementAt(0).toString());
	  		String lineb = insideVec.elementAt(1).toString();
	  		String linec = insideVec.elementAt(2).toString();
      		String linec1 = insideVec.elementAt(3).toString();
      		String linec2 = insideVec.elementAt(4).toString();
                String bdateS = insideVec.elementAt(5).toString();
                if (bdateS == null){ bdateS = ""; }
                bdateS = bdateS.trim();
	  		String lined = "______________________________________";
          // For districts whose state reads LA, a -1 grade is replaced by modify_grade_placement
          // called with lineb, the student ID. determine_state runs one database query for each
          // such row.
          if (linec.equals("-1")){  if (determine_state(districtCombo.getSelectedItem().toString().trim()).equals("LA")){ linec = modify_grade_placement(lineb); } }
		 	 // Row 0 gets the same y as the general formula with i = 0. Later rows step 30 units
		 	 // when double spaced and 10 otherwise, so row 3 lands 90 or 30 below row 0.
		 	 if (i == 0){
                 			g2d.drawString(line,81, (int)pageFormat.getImageableWidth() - 515);
	  		 		g2d.drawString(lineb,240, (int)pageFormat.getImageableWidth() - 515);
                   g2d.drawString(linec,280, (int)pageFormat.getImageableWidth() - 515);
                   g2d.drawString(linec1,294, (int)pageFormat.getImageableWidth() -515);
                   g2d.drawString(linec2,303, (int)pageFormat.getImageableWidth() -515);
                   g2d.drawString(bdateS,322, (int)pageFormat.getImageableWidth() -515);
	  		 		g2d.drawString(lined,372, (int)pageFormat.getImageableWidth() - 515);
		                }
		  else {
                if (doubleSpaceCB.isSelected()){
                  g2d.drawString(line,81, (int)pageFormat.getImageableWidth() - (515 - (i * 30)));
	  		    	g2d.drawString(lineb,240, (int)pageFormat.getImageableWidth() - (515 - (i * 30)));
                   g2d.drawString(linec,280, (int)pageFormat.getImageableWidth() - (515 - (i * 30)));
                   g2d.drawString(linec1,294, (int)pageFormat.getImageableWidth() - (515 - (i * 30)));
                   g2d.drawString(linec2,303, (int)pageFormat.getImageableWidth() - (515 - (i * 30)));
                   g2d.drawString(bdateS,322, (int)pageFormat.getImageableWidth() - (515 - (i * 30)));
	  		    g2d.drawString(lined,372, (int)pageFormat.getImageableWidth() - (515 - (i * 30)));
		}else{
                 g2d.drawString(line,81, (int)pageFormat.getImageableWidth() - (515 - (i * 10)));
	  		 g2d.drawString(lineb,240, (int)pageFormat.getImageableWidth() - (515 - (i * 10)));
         g2d.drawString(linec,280, (int)pageFormat.getImageableWidth() - (515 -(i * 10)));
         g2d.drawString(linec1,294, (int)pageFormat.getImageableWidth() - (515 -(i * 10)));
         g2d.drawString(linec2,303, (int)pageFormat.getImageableWidth() -(515 - (i * 10)));
         g2d.drawString(bdateS,322, (int)pageFormat.getImageableWidth() -(515 - (i * 10)));
	  		 g2d.drawString(lined,372, (int)pageFormat.getImageableWidth() - (515 - (i * 10)));
			}
		}

		 // The footer goes only on the advisor's final sheet. That is either the last full sheet
		 // when no rows are left over (placeCounter equals howManyTimes and whatsLeft is 0), or
		 // the leftover sheet (placeCounter equals howManyTimes + 1).
		 if (i == printVec.size() - 1){
                   if (placeCounter == howManyTimes){
                       if (whatsLeft == 0){
	  				String linef = "_________________________________________________";
                           if (doubleSpaceCB.isSelected()){
	  					// Double-spaced footer, measured from the last row: total at +20,
	  					// breakdown lines from +30 to +73, signature rules at +90 and labels at
	  					// +100. Single-spaced: total at +10, breakdown up to +63, rules at +80 and
	  					// labels at +90.
	  					g2d.drawString(linef,81, (int)pageFormat.getImageableWidth() - (515 - ((i+1) * 30 + 60)));
                       			g2d.drawString(linef,300, (int)pageFormat.getImageableWidth() - (515 - ((i+1) * 30 + 60)));
				}else{
	  				g2d.drawString(linef,81, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 70)));
                       			g2d.drawString(linef,300, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 70)));
				}
                         // These defaults change only the static fields; the labels drawn below
                         // are the fixed words PRINCIPAL and TEACHER.
                         if (staticPrince == null){ staticPrince = "PRINCIPAL"; }
       	                  	if (staticTeach == null){staticTeach = "TEACHER";}
	  		 		if (doubleSpaceCB.isSelected()){
						g2d.drawString(totalStudentCount + totalCountOfStudents,(int) total, (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 30)));
            int newI = (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 30));
            // The breakdown receives zVec, the advisor's whole roster rather than this sheet's
            // rows, so its counts cover every student across all of the advisor's sheets.
            create_breakdownH(zVec,g2d,newI);
				g2d.drawString("PRINCIPAL",81, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 30 + 70)));
		     		g2d.drawString("TEACHER",300, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 30 + 70)));
			}else{
				g2d.drawString(totalStudentCount + totalCountOfStudents,(int) total, (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 10 + 10)));
            int newI = (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 10 + 10));
          create_breakdownH(zVec,g2d,newI);
				g2d.drawString("PRINCIPAL",81, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 80)));
		     		g2d.drawString("TEACHER",300, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 80)));
				}
			}
	                }else if (placeCounter == (howManyTimes + 1)){
	  			String linef = "_________________________________________________";
           if (doubleSpaceCB.isSelected()){
	  				g2d.drawString(linef,81, (int)pageFormat.getImageableWidth() - (515 - ((i+1) * 30 + 60)));
                       	g2d.drawString(linef,300, (int)pageFormat.getImageableWidth() - (515 - ((i+1) * 30 + 60)));
			}else{
	  				g2d.drawString(linef,81, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 70)));
                       	g2d.drawString(linef,300, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 70)));
			}
                  if (staticPrince == null){ staticPrince = "PRINCIPAL"; }
       			if (staticTeach == null){staticTeach = "TEACHER";}
	  		 	if (doubleSpaceCB.isSelected()){
				g2d.drawString(totalStudentCount + totalCountOfStudents,(int) total, (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 30)));
            int newI = (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 30));
            create_breakdownH(zVec,g2d,newI);
				g2d.drawString("PRINCIPAL",81, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 30 + 70)));
		     		g2d.drawString("TEACHER",300, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 30 + 70)));
			}else{
				g2d.drawString(totalStudentCount + totalCountOfStudents,(int) total, (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 10 + 10)));
            int newI = (int)pageFormat.getImageableWidth() - (525 - ((i + 1) * 10 + 10));
            create_breakdownH(zVec,g2d,newI);
				g2d.drawString("PRINCIPAL",81, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 80)));
		     		g2d.drawString("TEACHER",300, (int)pageFormat.getImageableWidth() - (515 - ((i + 1) * 10 + 80)));
				}
			}

		}

			 counter = counter + 1;
	}
      return Printable.PAGE_EXISTS;
   }
 }

  /**
   * Table model over a Vector of row Vectors, used directly. setValueAt writes into the caller's
   * row, so ticking a box changes teacherVec itself. Every cell is editable, including the advisor
   * name that the print handlers read back.
   */
  class reportsTableModel extends AbstractTableModel {
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    Object data;

    public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
      dataEntries = rowData1;
      columnTitles = colHeaders1;
      colCount = numTableCols1;
      rowCount = numRows1;
    }

    public String getColumnName(int column) {
      return columnTitles.elementAt(column).toString();
    }

    public int getColumnCount() {
      return colCount;
    }

    public void setValueAt(Object value, int row, int col) {
      Vector arow = (Vector) dataEntries.elementAt(row);
      arow.setElementAt(value, col);
      fireTableCellUpdated(row, col);
    }

    public int getRowCount() {
      // Returns the count given at construction, not dataEntries.size().
      return rowCount;
    }

    public Object getValueAt(int row, int col) {
      return ((Vector) dataEntries.elementAt(row)).elementAt(col);
    }

    /**
     * Column classes are taken from row 0, so the table needs at least one row; the Boolean in
     * column 0 gives check boxes.
     */
    public Class  getColumnClass(int c) { return getValueAt(0, c).getClass(); }

    public boolean isCellEditable(int row, int col) { return true; }


  }

/**
 * Counts the roster by gender plus ethnic code and, when the district's state is LA, by grade. It
 * then draws two tables starting 10 units below y, with zero counts printed as blanks.
 */
public void create_breakdownH(Vector v, Graphics g, int y) {
boolean specEd = false;
 if (mySped != null) { specEd = true; }
String specGrade = "";
String specCode = "";
     Vector myVector = new Vector();
     Vector rowV = new Vector();

     myVector = v;
     Graphics2D g2d = (Graphics2D)g;
       int newY = y;
       String value = "";
	int recno = myVector.size();
      int whiteMale = 0;
      int whiteFemale = 0;
      int blackMale = 0;
      int blackFemale = 0;
      int hispMale = 0;
      int hispFemale = 0;
      int asianMale = 0;
      int asianFemale = 0;
      int natMale = 0;
      int natFemale = 0;
      int otherMale = 0;
      int otherFemale = 0;
      int other = 0;

      int negOne = 0;
      int kinder = 0;
      int one = 0;
      int two = 0;
      int three = 0;
      int four = 0;
      int five = 0;
      int six = 0;
      int seven = 0;
      int eight = 0;
      int nine = 0;
      int ten = 0;
      int eleven = 0;
      int twelve = 0;
      int question = 0;
      int fifteen = 0;
      int twentyfour = 0;
      int twenty = 0;
      int both = 0;
      int mfpTotal = 0;
for (int i = 0; i < myVector.size(); i++) {

  rowV = (Vector) myVector.elementAt(i);
//rowV has name, sid, grade, ethnic, gender, bdate
  String gender = "";
  String ethnic = "";
  String code = "";
  String grade = "";
  String sidno = "";
     gender = String.valueOf(rowV.elementAt(4)).trim();
     ethnic = String.valueOf(rowV.elementAt(3)).trim();
     // The key joins gender and ethnic code: gender F with ethnic 2 gives F2, which is counted in
     // hispFemale. The code 09 goes to other, and any other combination is not counted.
     code = gender + ethnic;
     grade = String.valueOf(rowV.elementAt(2)).trim();
     sidno = String.valueOf(rowV.elementAt(1)).trim();
  if (code.equals("M0")) { whiteMale++; }
  else if (code.equals("F0")) { whiteFemale++; }
  else if (code.equals("M1")) { blackMale++; }
  else if (code.equals("F1")) { blackFemale++; }
  else if (code.equals("M2")) { hispMale++; }
  else if (code.equals("F2")) { hispFemale++; }
  else if (code.equals("M3")) { asianMale++; }
  else if (code.equals("F3")) { asianFemale++; }
  else if (code.equals("M4")) { natMale++; }
  else if (code.equals("F4")) { natFemale++; }
  else if (code.equals("M9")) { otherMale++; }
  else if (code.equals("F9")) { otherFemale++; }
  else if (code.equals("09")) { other++; }

  // determine_state runs once per student here, using the district from the combo rather than
  // userDistrict.
  if (determine_state(districtCombo.getSelectedItem().toString().trim()).equals("LA")){
  // Both plain and zero-padded grades count, so 5 and 05 both add to five; grades 10 to 12 match
  // only their two-digit text.
  if (grade.equals("0")||grade.equals("00")) { kinder++; }
  if (grade.equals("1")||grade.equals("01")) { one++; }
  if (grade.equals("2")||grade.equals("02")) { two++; }
  if (grade.equals("3")||grade.equals("03")) { three++; }
  if (grade.equals("4")||grade.equals("04")) { four++; }
  if (grade.equals("5")||grade.equals("05")) { five++; }
  if (grade.equals("6")||grade.equals("06")) { six++; }
  if (grade.equals("7")||grade.equals("07")) { seven++; }
  if (grade.equals("8")||grade.equals("08")) { eight++; }
  if (grade.equals("9")||grade.equals("09")) { nine++; }
  if (grade.equals("10")) { ten++; }
  if (grade.equals("11")) { eleven++; }
  if (grade.equals("12")) { twelve++; }
  // Grade -1 students are sorted into the 15, 20, 24, both or ? columns. When mySped exists, its
  // grade string decides first; without it, only the inSpec codes are used.
  if (grade.equals("-1")) {
      boolean se1 = false;
      boolean poB = false;
    if (specEd) {
              specGrade = mySped.getSpedStudentGrade(sidno);
            // A sped grade containing 15 settles the case outright, and no codes are checked.
            if (specGrade.indexOf("15") > -1){
                fifteen++;
            }else{
                // With no sped grade, the inSpec codes decide: no codes at all counts as ?, and a
                // P code anywhere in the list counts under 24.
                if (specGrade.equals("")){
	            specCode = inSpec.getCodes(sidno);
	              String[] specA = specCode.split(",");
                if (specCode.equals("")){
                    question++;
                }
                else {
	            // The loop visits every code except the last, cutting each from the front;
	            // afterwards specCode holds only the last code, which is tested separately. TAN is
	            // treated as P09. Example: for SE1,P03 the loop tests SE1 and the check after it
	            // tests P03.
	            for (int a=0;a<specA.length - 1;a++){
                	String tempS = specCode.substring(0, specCode.indexOf(","));
                    if (tempS.equals("TAN")){ tempS = "P09"; }
	                if (tempS.equals("P01") | tempS.equals("P02") | tempS.equals("P03") | tempS.equals("P04") | tempS.equals("P05") | tempS.equals("P06") |
                                  tempS.equals("P07") | tempS.equals("P08") | tempS.equals("P09") | tempS.equals("P10") | tempS.equals("P11") | tempS.equals("P98")){
	                     poB = true;
	 		        }
                    specCode = specCode.substring(specCode.indexOf(",") + 1);
		        }
                    if (specCode.equals("TAN")){ specCode = "P09"; }
		    	if (poB | specCode.equals("P01") | specCode.equals("P02") | specCode.equals("P03") | specCode.equals("P04") | specCode.equals("P05") | specCode.equals("P06") |
                		       specCode.equals("P07") | specCode.equals("P08") | specCode.equals("P09") | specCode.equals("P10") | specCode.equals("P11") | specCode.equals("P98")){
	    			twentyfour++;
	   		    }
                }
		        }
		        // These checks are independent, so a sped grade containing both 24 and 20 adds to
		        // each column.
		        if (specGrade.indexOf("24") > -1){
        	        twentyfour++;
	            };
		        // A 20 grade always counts under 20. If the student also has a P code, it also
		        // counts under 24 and under both. Example: grade 20 with code P05 adds one each to
		        // twenty, twentyfour and both.
		        if (specGrade.indexOf("20") > -1){
        	    twenty++;
               specCode = inSpec.getCodes(sidno);
	              String[] specA = specCode.split(",");
                if (specCode.equals("")){
                   ;
                }
                else {
	            for (int a=0;a<specA.length - 1;a++){
                	String tempS = specCode.substring(0, specCode.indexOf(","));
                    if (tempS.equals("TAN")){ tempS = "P09"; }
	                if (tempS.equals("P01") | tempS.equals("P02") | tempS.equals("P03") | tempS.equals("P04") | tempS.equals("P05") | tempS.equals("P06") |
                                  tempS.equals("P07") | tempS.equals("P08") | tempS.equals("P09") | tempS.equals("P10") | tempS.equals("P11") | tempS.equals("P98")){
	                     poB = true;
	 		        }
                    specCode = specCode.substring(specCode.indexOf(",") + 1);
		        }
                    if (specCode.equals("TAN")){ specCode = "P09"; }
		    	if (poB | specCode.equals("P01") | specCode.equals("P02") | specCode.equals("P03") | specCode.equals("P04") | specCode.equals("P05") | specCode.equals("P06") |
                		       specCode.equals("P07") | specCode.equals("P08") | specCode.equals("P09") | specCode.equals("P10") | specCode.equals("P11") | specCode.equals("P98")){
	    			twentyfour++; both++;
	   		    }
               }
		        }
            }
    }else{
	            // Without mySped, only the codes are used. SE2 anywhere in the list counts under
	            // 15 and moves to the next student; otherwise SE1 sets se1 and a P code sets poB.
	            specCode = inSpec.getCodes(sidno);
	              String[] specA = specCode.split(",");
                // A student with no codes sets neither flag and is not counted in any grade column
                // in this path.
                if (specCode.equals("")){
                    ;
                }
                else {
	            for (int a=0;a<specA.length - 1;a++){
                	String tempS = specCode.substring(0, specCode.indexOf(","));
                    if (tempS.equals("TAN")){ tempS = "P09"; }
                    if (tempS.equals("SE2")){
                        specCode = "SE2";
                        // Setting a past the end stops the loop and leaves specCode as SE2 for the
                        // check after it.
                        a=specA.length;
                    }
                    else{
                    if (tempS.equals("SE1")){ se1 = true; }
	                if (tempS.equals("P01") | tempS.equals("P02") | tempS.equals("P03") | tempS.equals("P04") | tempS.equals("P05") | tempS.equals("P06") |
                                  tempS.equals("P07") | tempS.equals("P08") | tempS.equals("P09") | tempS.equals("P10") | tempS.equals("P11") | tempS.equals("P98")){
	                     poB = true;
	 		        }
                    specCode = specCode.substring(specCode.indexOf(",") + 1);
                    }
		        }
                    if (specCode.equals("TAN")){ specCode = "P09"; }
                    if (specCode.equals("SE2")){
                        fifteen++;
                       continue;
                    }
                   if (specCode.contains("SE1")){ se1 = true; }
		    	if (specCode.equals("P01") | specCode.equals("P02") | specCode.equals("P03") | specCode.equals("P04") | specCode.equals("P05") | specCode.equals("P06") |
                		       specCode.equals("P07") | specCode.equals("P08") | specCode.equals("P09") | specCode.equals("P10") | specCode.equals("P11") | specCode.equals("P98")){
	    			poB = true;
	   		    }
                }
                // SE1 with a P code counts only under both, SE1 alone under 20, and a P code alone
                // under 24. Example: SE1,P03,TAN gives both.
                if (se1 & poB){
                    both++;
                }
		        else if (se1){
                    twenty++;
                }
               else if (poB) {
                    twentyfour++;
                }
    }
  }
  }
}
        // The MFP total adds 15, 20 and grades 00 to 12, leaving out 24, both and ?. Example: 3
        // students in grade 05 plus 1 under 15 give 4.
        mfpTotal = fifteen + twenty + kinder + one + two + three + four + five + six + seven + eight + nine + ten + eleven + twelve;
        // Ethnic table: a header row, then Male and Female rows 10 units apart. The 09 count is
        // printed only on the Female row, under N/A.
        newY += 10;
        g2d.drawString("Ethnic code:", 80, newY);
        g2d.drawString("Wht", 140, newY);
        g2d.drawString("Blk", 170, newY);
        g2d.drawString("His", 200, newY);
        g2d.drawString("Asn", 230, newY);
        g2d.drawString("Nat", 260, newY);
        g2d.drawString("Oth", 290, newY);
        g2d.drawString("N/A", 320, newY);
        newY += 10;
		g2d.drawString("Male:", 80, newY);
                        value = String.valueOf(whiteMale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 140, newY);
                        value = String.valueOf(blackMale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 170, newY);
                        value = String.valueOf(hispMale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 200, newY);
                        value = String.valueOf(asianMale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 230, newY);
                        value = String.valueOf(natMale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 260, newY);
                        value = String.valueOf(otherMale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 290, newY);
        newY += 10;
		g2d.drawString("Female:", 80, newY);
                        value = String.valueOf(whiteFemale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 140, newY);
                        value = String.valueOf(blackFemale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 170, newY);
                        value = String.valueOf(hispFemale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 200, newY);
                        value = String.valueOf(asianFemale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 230, newY);
                        value = String.valueOf(natFemale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 260, newY);
                        value = String.valueOf(otherFemale).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 290, newY);
                        value = String.valueOf(other).trim();
                               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 320, newY);
 // The grade table appears only for LA, 13 units below the Female row.
 if (determine_state(districtCombo.getSelectedItem().toString().trim()).equals("LA")){
    newY += 13;
      g2d.drawString("Grade:", 80, newY);
   g2d.drawString("15",110,newY);
   g2d.drawString("20",135,newY);
      g2d.drawString("00",160,newY);
      g2d.drawString("01",185,newY);
      g2d.drawString("02",210,newY);
      g2d.drawString("03",235,newY);
      g2d.drawString("04",260,newY);
      g2d.drawString("05",285,newY);
      g2d.drawString("06",310,newY);
      g2d.drawString("07",335,newY);
      g2d.drawString("08",360,newY);
      g2d.drawString("09",385,newY);
      g2d.drawString("10",410,newY);
      g2d.drawString("11",435,newY);
      g2d.drawString("12",460,newY);
      g2d.drawString("MFP",485,newY);
      g2d.drawString("24",510,newY);
  	  g2d.drawString("?" , 535, newY);
        newY += 10;
		g2d.drawString("Total:", 80, newY);
            value = String.valueOf(fifteen).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 110, newY);
            value = String.valueOf(twenty).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 135, newY);
            value = String.valueOf(kinder).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 160, newY);
            value = String.valueOf(one).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 185, newY);
            value = String.valueOf(two).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 210, newY);
            value = String.valueOf(three).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 235, newY);
            value = String.valueOf(four).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 260, newY);
            value = String.valueOf(five).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 285, newY);
            value = String.valueOf(six).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 310, newY);
            value = String.valueOf(seven).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 335, newY);
            value = String.valueOf(eight).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 360, newY);
            value = String.valueOf(nine).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 385, newY);
            value = String.valueOf(ten).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 410, newY);
            value = String.valueOf(eleven).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 435, newY);
            value = String.valueOf(twelve).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 460, newY);
            value = String.valueOf(mfpTotal).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 485, newY);
            value = String.valueOf(twentyfour).trim();
               if (value.equals("0")) { value = ""; }
        g2d.drawString(value, 510, newY);
            // The both count is drawn in parentheses in 6-point type just after the 24 column,
            // then the 8-point font is restored for the ? count.
            g2d.setFont(Font6);
	    value = String.valueOf(both).trim();
               if (value.equals("0")) { value = ""; }
            g2d.drawString("(" + value + ")", 522, newY);
            g2d.setFont(Font8);
      value = String.valueOf(question).trim();
               if (value.equals("0")) { value = ""; }
         g2d.drawString(value, 535, newY);
 }

 }

/**
 * Returns the text drawn in the grade column for a -1 student, identified by the student ID passed
 * in. It follows the same code rules as create_breakdownH but stops at the first match: 15, 24,
 * 20, 20* (a 20 grade or SE1 together with a P code) or ?.
 */
public String modify_grade_placement(String sidno) {
      String value = "?";
boolean specEd = false;
 if (mySped != null) { specEd = true; }
String specGrade = "";
String specCode = "";
boolean se1 = false;
boolean poB = false;

  if (specEd) {
              specGrade = mySped.getSpedStudentGrade(sidno);
            if (specGrade.indexOf("15") > -1){
       // The whole sped grade string is returned here, not just 15.
       return specGrade;
            }else{
                if (specGrade.equals("")){
	            specCode = inSpec.getCodes(sidno);
	              String[] specA = specCode.split(",");
                if (specCode.equals("")){
        return "?";
                }
                else {
	            for (int a=0;a<specA.length - 1;a++){
                	String tempS = specCode.substring(0, specCode.indexOf(","));
                    if (tempS.equals("TAN")){ tempS = "P09"; }
	                if (tempS.equals("P01") | tempS.equals("P02") | tempS.equals("P03") | tempS.equals("P04") | tempS.equals("P05") | tempS.equals("P06") |
                                  tempS.equals("P07") | tempS.equals("P08") | tempS.equals("P09") | tempS.equals("P10") | tempS.equals("P11") | tempS.equals("P98")){
        // Any P code, with TAN counted as P09, returns 24 at once.
        return "24";
	 		        }
                    // replaceFirst treats the code and its comma as a regular expression; for
                    // codes such as SE1 or P03 this matches literally and removes them from the
                    // front.
                    specCode = specCode.replaceFirst(tempS+",", "");
		        }
                    if (specCode.equals("TAN")){ specCode = "P09"; }
		    	if (specCode.equals("P01") | specCode.equals("P02") | specCode.equals("P03") | specCode.equals("P04") | specCode.equals("P05") | specCode.equals("P06") |
                		       specCode.equals("P07") | specCode.equals("P08") | specCode.equals("P09") | specCode.equals("P10") | specCode.equals("P11") | specCode.equals("P98")){
        return "24";
	   		    }
                }
		        }
		        // A sped grade containing 24 returns 24; one containing 20 is examined next.
		        if (specGrade.indexOf("24") > -1){
        return "24";
	            };
		        if (specGrade.indexOf("20") > -1){
               specCode = inSpec.getCodes(sidno);
	              String[] specA = specCode.split(",");
                // A 20 grade with no codes returns 20, and with a P code it returns 20*.
                if (specCode.equals("")){
        return "20";
                }
                else {
	            for (int a=0;a<specA.length - 1;a++){
                	String tempS = specCode.substring(0, specCode.indexOf(","));
                    if (tempS.equals("TAN")){ tempS = "P09"; }
	                if (tempS.equals("P01") | tempS.equals("P02") | tempS.equals("P03") | tempS.equals("P04") | tempS.equals("P05") | tempS.equals("P06") |
                                  tempS.equals("P07") | tempS.equals("P08") | tempS.equals("P09") | tempS.equals("P10") | tempS.equals("P11") | tempS.equals("P98")){
        return "20*";
	 		        }
                    specCode = specCode.replaceFirst(tempS+",", "");
		        }
                    if (specCode.equals("TAN")){ specCode = "P09"; }
		    	if (specCode.equals("P01") | specCode.equals("P02") | specCode.equals("P03") | specCode.equals("P04") | specCode.equals("P05") | specCode.equals("P06") |
                		       specCode.equals("P07") | specCode.equals("P08") | specCode.equals("P09") | specCode.equals("P10") | specCode.equals("P11") | specCode.equals("P98")){
        return "20*";
	   		    }
               }
		        }
            }
  }else{
	            // Without mySped: SE2 returns 15 at once, SE1 with a P code gives 20*, SE1 alone
	            // 20, and a P code alone 24. Example: SE1 by itself returns 20.
	            specCode = inSpec.getCodes(sidno);
	              String[] specA = specCode.split(",");
                if (specCode.equals("")){
        ;
                }
                else {
	            for (int a=0;a<specA.length - 1;a++){
                	String tempS = specCode.substring(0, specCode.indexOf(","));
                    if (tempS.equals("TAN")){ tempS = "P09"; }
                    if (tempS.equals("SE2")){
        return "15";
                    }
                    else{
                    if (tempS.equals("SE1")){ se1 = true; }
	                if (tempS.equals("P01") | tempS.equals("P02") | tempS.equals("P03") | tempS.equals("P04") | tempS.equals("P05") | tempS.equals("P06") |
                                  tempS.equals("P07") | tempS.equals("P08") | tempS.equals("P09") | tempS.equals("P10") | tempS.equals("P11") | tempS.equals("P98")){
	                     poB = true;
	 		        }
                    specCode = specCode.substring(specCode.indexOf(",") + 1);
                    }
		        }
                    if (specCode.equals("TAN")){ specCode = "P09"; }
                    if (specCode.equals("SE2")){
        return "15";
                    }
                   if (specCode.contains("SE1")){ se1 = true; }
		    	if (specCode.equals("P01") | specCode.equals("P02") | specCode.equals("P03") | specCode.equals("P04") | specCode.equals("P05") | specCode.equals("P06") |
                		       specCode.equals("P07") | specCode.equals("P08") | specCode.equals("P09") | specCode.equals("P10") | specCode.equals("P11") | specCode.equals("P98")){
	    			poB = true;
	   		    }
                }
                if (se1 & poB){
        return "20*";
                }
		        else if (se1){
        return "20";
                }
               else if (poB) {
        return "24";
                }
  }

 // ? comes back when no rule matched, for example no codes without mySped, or a sped grade
 // containing none of 15, 20 or 24.
 return value;
}

  /**
   * Looks up the state stored for a district in sysfile and returns it trimmed. LA is returned
   * when no row is found, when the column is null, or when the query fails. Each call runs one
   * query with its own local result set.
   */
  public String determine_state(String district){
    String value = "LA";
	String sql = "select distinct systate from sysfile where sydistrict = ?";
         Vector stateParams = new Vector();
         stateParams.add(district);
			try { ResultSet rs = runQuery(sql, stateParams);
				// String.valueOf turns a null column into the text null, which is mapped back to
				// LA.
				if (rs.first()) { value = String.valueOf(rs.getString("systate")).trim();
					if (value.equals("null")) { value = "LA"; }
				} rs.getStatement().close(); } catch(SQLException sqle) {
              System.out.println("error at determine_state " + sqle);
         }
	return value;
    }

  /**
   * Prepares sql on the shared connection as a scroll-insensitive, read-only result, so callers
   * can use first(). It binds each Vector element as a String by position starting at 1 and
   * returns the result. Callers close it through rs.getStatement().close(), and every element must
   * be a String or the cast throws.
   */
  private ResultSet runQuery(String sql, Vector params) throws SQLException {
    PreparedStatement ps = Master.getConnection().prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for (int i = 0; i < params.size(); i++) {
      ps.setString(i + 1, (String) params.elementAt(i));
    }
    return ps.executeQuery();
  }

  /**
   * Granted school and district from secadd, or 700 and 900 when permissions are not checked; the
   * constructor and initialize_jComboSchool read them.
   */
  private static String schoolNumberS = "";
  private static String schoolDistrictS = "";
  private static String Permit = "";
  /**
   * Set when Master's pk is Y. It chooses the query branch and whether the school and district
   * combos are locked.
   */
  private static boolean hasKP = false;
   private static Color greenColor = new Color(102, 153, 153);
   private static Color yellowColor = new Color(250, 251, 206);
	private static File file;
	/**
	 * Settings for the current run, shared by the dialog, the queries, the settings file and the
	 * page header.
	 */
	private static String userYear;
	private static String userDistrict;
	private static String userSchool;
	private static String userGradeFrom;
	private static String userGradeTo;
	/**
	 * Declared before userDate, so it already exists when userDate's initializer calls
	 * am.getDate(), since static initializers run in textual order.
	 */
	private static atMisc am = new atMisc();
	/**
	 * Advisor selection frame, kept so closeAll can dispose it.
	 */
	private static JFrame jfr;
	private static JDialog mainDialog;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Last result set from getRoster or getAdvisorTeachers; closeAll closes it.
	 */
	private static ResultSet rs;
	private static JTextField yearjtf;
	private static JTextField districtjtf;
	private static JTextField schooljtf;
	private static AlphaLook alpha;
	private static JTable mainTable;
	private static PAMSComboBox gradeCombo;
	private static PAMSComboBox gradeCombo2;
	private static PAMSComboBox schoolCombo;
	private static PAMSComboBox districtCombo;
	private static JButton processButton;
	private static JButton closeButton;
	private static JButton mainProcessButton;
	private static JButton mainCloseButton;
	private static JButton mainPrintButton;
    private static JButton printAllButton;
    private static JButton selectButton;
	private static DefaultTableCellRenderer tcr;
	private static Vector teacherVec;
    /**
     * Roster of the advisor being printed. The print handlers set it, and Document passes it to
     * create_breakdownH.
     */
    private static Vector zVec;
	/**
	 * Instance fields; the inner Document class reaches them through its enclosing instance.
	 */
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Font Font8 = new Font("helvetica", Font.BOLD, 8);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	/**
	 * Header values for Document: the advisor name comes from getRoster, the principal and school
	 * name from getOtherInfoForSchool.
	 */
	private static String staticTeach;
	private static String staticPrince;
	private static String staticSchoolName;
	/**
	 * Paging counters for the current advisor: full sheets, rows left over, and sheets sent so
	 * far. Document compares them to find the final sheet.
	 */
	private static int howManyTimes = 0;
	private static int whatsLeft = 0;
	private static int placeCounter = 0;
        private static Vector staticDistrictVector;
        private static Vector staticSchoolVector;

 private static String userDate = am.getDate();
 private static JTextField datejtf;
 /**
  * Student count of the most recent roster, drawn in the footer.
  */
 private static int totalCountOfStudents;
 /**
  * Static because Document and the handlers read it to choose row spacing and sheet size.
  */
 private static JCheckBox doubleSpaceCB;
 private ButtonGroup buttonGroup1;
 private JCheckBox jSpedYes;
 /**
  * Stays null unless jSpedYes is selected and the link opens; null switches the grade -1 logic to
  * codes only.
  */
 private miscSpedStats mySped = null;

 /**
  * Rebuilt by getRoster for each roster and queried by student ID while the sheets are drawn.
  */
 private isInCodeStore inSpec = null;
}
