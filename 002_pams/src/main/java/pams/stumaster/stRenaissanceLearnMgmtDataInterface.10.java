package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.showDialog;

/**
 * Swing frame that builds the Renaissance Learning interface screens. Each display method turns
 * one of the result sets into rows whose columns follow a header vector, then hands the rows to
 * createScreensTable.
 */
public class stRenaissanceLearnMgmtDataInterface extends JFrame {

  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolNumberS = "";
  String schoolNameS = "";
  String origDistrictS = "";
  String origSchoolS = "";
  String PermitS = "";
  String saveYrS = "";
  String stugdFromS = "-1";
  String stugdToS = "99";
  String fileselectedS = "";

  String schinlistS = "";
  String centuryS = "";

  String datecenturyS = "";
  
  // possible menu features...
  JRadioButton activeCB = new JRadioButton("Active Only", true);
  JTextField asOfDateT = new JTextField();


  // result sets read for the screens
  ResultSet stu0001RS = null;
  ResultSet coursesRS = null;
  ResultSet resourceRS = null;
  ResultSet schedprdRS = null;
  ResultSet sponsorRS = null;
  ResultSet calendarRS = null;
  ResultSet switchesRS = null;

  ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

  JSplitPane splitPane;
  JPanel setupmidPanel;  //anchor panel in setup screen that holds the tables
  JPanel setupfileselTablePanel = new JPanel(new GridLayout(1, 1));
  JPanel setupschselTablePanel = new JPanel(new GridLayout(1, 1));
  JTable fileselTable = new JTable();
  stRenaissanceFileSelTableModel strfsTM;
  JScrollPane selFileTblScroll = new JScrollPane();
  Vector schoolsV = new Vector(1, 1);
  JTable schselTable = new JTable();
  stRenaissanceSchNumSelTableModel strssTM;
  JScrollPane selSchTblScroll = new JScrollPane();

  // vectors for the various screen reports
  // for table header setups...
  Vector schoolRptinfoV = new Vector(1, 1);
  Vector schoolyearRptinfoV = new Vector(1, 1);
  Vector schperiodRptinfoV = new Vector(1, 1);
  Vector stuRptinfoV = new Vector(1, 1);
  Vector personRptinfoV = new Vector(1, 1);
  Vector courseRptinfoV = new Vector(1, 1);
  Vector classRptinfoV = new Vector(1, 1);
  Vector rosterRptinfoV = new Vector(1, 1);
  Vector staffclassRptinfoV = new Vector(1, 1);
  Vector lunchcodesRptV = new Vector(1, 1);
  
  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();
  stRenaisLearnMDInterfaceTblModel renaLearnTM;

  Container thisPane;
  Color panelbg = new Color(102, 153, 153);
  Color yellowColor = new Color(250, 251, 206);
  Color greenColor = new Color(204, 255, 204);
  Color ltBlueC = new Color(200, 250, 250);

  JFileChooser chooser;
  
  String titleinfoS = "RENAISSANCE LEARNING DATA INTERFACE";
  JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
  miscButton setupB = new miscButton("SETUP", "Change your setup options");
  miscButton helpB = new miscButton("HELP", "Get help for this program");
  miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
  miscButton quitB = new miscButton("QUIT", "Quit the roster program");
  miscButton exportB = new miscButton("EXPORT", "Create export file");
  
  // dialog used to show messages to the user
  showDialog myDialog;

  JPanel mainPanel = new JPanel();
  JPanel topPanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel botPanel = new JPanel();
  JPanel mainButtonPanel = new JPanel();
  JPanel mainscrnsetupPanel = new JPanel();   //anchor panel in setup screen

  
 
 /**
  * draw the table on the screen...
  */  
  void displayclassrosterresults(Container inPane) {
    try {
      try {
        Vector tschoolV = new Vector(1, 1);
        // first() moves the cursor back to the first row, so the result set must be scrollable,
        // and the screen can be redrawn from the same result set. The do/while starts on that row,
        // so it is not skipped.
        if (schedprdRS != null && schedprdRS.first()) {
          do {
            String sectionS = schedprdRS.getString("scsec");
            if (sectionS == null) sectionS = "";
            sectionS = sectionS.trim();
            String schS = schedprdRS.getString("scschool");
            if (schS == null) schS = "";
            schS = schS.trim();
            // School numbers are left-padded with zeros to three characters, so "7" becomes "007"
            // and "42" becomes "042". An empty school stays empty, and longer values are left as
            // they are.
            if (!schS.equals("") && schS.length() < 3) {
              do {
                schS = "0" + schS;
              } while (schS.length() < 3);
            }
            String sidnoS = schedprdRS.getString("scsidno");
            if (sidnoS == null) sidnoS = "";
            sidnoS = sidnoS.trim();

            sectionS = truncvals(sectionS, 20);
            schS = truncvals(schS, 20);
            sidnoS = truncvals(sidnoS, 20);

            // build specific header collums
            Vector colsV = new Vector(1, 1);
            // Column order comes from the header vector, not from this code. A header label that
            // none of the branches match adds no cell, so that row ends up shorter than the header
            // list.
            for (int nI = 0; nI < rosterRptinfoV.size(); nI++) {
              Vector rptV = (Vector)rosterRptinfoV.elementAt(nI);
              String hS = rptV.elementAt(0).toString();  // the name label
              if (hS == null) hS = "";
              hS = hS.trim();
              rptV = null;
              
              if (hS.equals("CLASS ID"))   colsV.addElement(sectionS);
              else if (hS.equals("PREV ID")) colsV.addElement(sidnoS);
              else if (hS.equals("SCH"))     colsV.addElement(schS);
            }
            tschoolV.addElement(colsV);
            colsV = null;
          } while (schedprdRS.next());
        }
        else {  //no info on screen... tell user
          myDialog = new showDialog(inPane, "No class roster information found to\ndisplay on the screen.\n", true);
        }

        // One blank cell per header keeps the table the same width as its headers when no rows
        // were built.
        if (tschoolV == null || tschoolV.size() < 1) {
          // no rows... add one empty row so the table can still be shown
          Vector colsV = new Vector(1, 1);
          for (int nI = 0; nI < rosterRptinfoV.size(); nI++) colsV.addElement("");
          tschoolV.addElement(colsV);
          colsV = null;
          myDialog = new showDialog(inPane, "No class roster records generated to display.\n", true);
        }

        try {
          createScreensTable(tschoolV, rosterRptinfoV);
        }
        catch (Exception disptblerr) {
          System.out.println("in method 'displayclassrosterresults', exception 'disptblerr' is:  " + disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane, "Problem displaying the class roster information on\nthe screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
        }
      }
      catch (Exception testresorostrserr) {
        System.out.println("in method 'displayclassrosterresults', exception 'testresorostrserr' is:  " + testresorostrserr.toString());
        testresorostrserr.printStackTrace();
        myDialog = new showDialog(inPane, "Problem testing for class roster information to\ndisplay on the screen.\n\nERROR:\n\n" + testresorostrserr.toString(), true);
      }
    }
    catch (Exception displayclassrosterresultserr) {
      System.out.println("in method 'displayclassrosterresults', exception 'displayschoolresultserr' is:  " + displayclassrosterresultserr.toString());
      displayclassrosterresultserr.printStackTrace();
      myDialog = new showDialog(inPane, "Problem creating the class roster information to\ndisplay on the screen.\n\nERROR:\n\n" + displayclassrosterresultserr.toString(), true);
    }
  }

 
 /**
  * draw the table on the screen...
  */  
  void displayclassstaffresults(Container inPane) {
    try {
      try {
        Vector tschoolV = new Vector(1, 1);
        if (resourceRS != null && resourceRS.first()) {
          // conv object code to staff position id code
          manualReader mr = new manualReader();
          Vector tmpV = new Vector(1, 1);
          // Each line of the conversion list is read as "objectcode positionid ...". The position
          // id is the text between the first and second spaces.
          tmpV = mr.getVector("emp_classcode_conv");
          mr = null;
          // Missing conversion codes only produce a warning. Rows are still built, with an empty
          // staff position id.
          if (tmpV == null || tmpV.size() < 1) {
            myDialog = new showDialog(inPane, "No conversion codes were found to convert the\nstaff position id from object code.\n", true);
          }
          
          do {
            String sectionS = resourceRS.getString("resection");
            if (sectionS == null) sectionS = "";
            sectionS = sectionS.trim();
            String schS = resourceRS.getString("reschool");
            if (schS == null) schS = "";
            schS = schS.trim();
            if (!schS.equals("") && schS.length() < 3) {
              do {
                schS = "0" + schS;
              } while (schS.length() < 3);
            }

            String staffidS = resourceRS.getString("restaffnum");
            if (staffidS == null) staffidS = "";
            staffidS = staffidS.trim();
            
            // convert the object code into what is needed...
            String objfunctS = resourceRS.getString("reobjfunct");
            if (objfunctS == null) objfunctS = "";
            objfunctS = objfunctS.trim();
            String objS = "";
            String posidS = "";
            
            // Only the first three characters of the object/function code are matched. A code
            // shorter than three characters throws here, and that is caught, so objS stays "" and
            // no position id is looked up.
            if (!objfunctS.equals("")) {
              try {
                objS = objfunctS.substring(0, 3);
              }
              catch (Exception extobj) {
                System.out.println("in method 'displayclassstaffresults', exception 'extobj' is:  " + extobj.toString());
                extobj.printStackTrace();
              }
            }
            if (objS == null) objS = "";
            objS = objS.trim();
            if (!objS.equals("") && tmpV != null && tmpV.size() > 0) {
              // convert the object code to the position id
              try {
                for (int oI = 0; oI < tmpV.size(); oI++) {
                  String lineS = tmpV.elementAt(oI).toString();
                  if (lineS == null) lineS = "";
                  lineS = lineS.trim();
                  int spcloc1I = lineS.indexOf(" ", 0);
                  if (spcloc1I > -1) {
                    String objcdS = lineS.substring(0, spcloc1I);
                    if (objcdS == null) objcdS = "";
                    objcdS = objcdS.trim();
                    // The first line whose object code matches wins, and the search stops. If that
                    // line has no second space, the position id stays empty even when a later line
                    // would have had one.
                    if (objS.equals(objcdS)) {
                      int spcloc2I = lineS.indexOf(" ", spcloc1I + 1);
                      if (spcloc2I > -1) {
                        posidS = lineS.substring(spcloc1I + 1, spcloc2I);
                      }
                      break;
                    }
                  }
                }
              }
              catch (Exception convobjtoposid) {
                System.out.println("in method 'displayclassstaffresults', exception 'convobjtoposid' is:  " + convobjtoposid.toString());
                convobjtoposid.printStackTrace();
              }
            }
            
            sectionS = truncvals(sectionS, 20);
            schS = truncvals(schS, 20);
            staffidS = truncvals(staffidS, 20);
            // Position ids are cut to 10 characters, while the other columns allow 20.
            posidS = truncvals(posidS, 10);

            // build specific header collums
            Vector colsV = new Vector(1, 1);
            for (int nI = 0; nI < staffclassRptinfoV.size(); nI++) {
              Vector rptV = (Vector)staffclassRptinfoV.elementAt(nI);
              String hS = rptV.elementAt(0).toString();  // the name label
              if (hS == null) hS = "";
              hS = hS.trim();
              rptV = null;
              
              if (hS.equals("CLASS ID"))   colsV.addElement(sectionS);
              else if (hS.equals("SCH"))     colsV.addElement(schS);
              else if (hS.equals("PREV ID NUM"))     colsV.addElement(staffidS);
              else if (hS.equals("STAFF POS ID"))     colsV.addElement(posidS);
            }
            tschoolV.addElement(colsV);
            colsV = null;
          } while (resourceRS.next());
        }
        else {  //no info on screen... tell user
          myDialog = new showDialog(inPane, "No class staff information found to\ndisplay on the screen.\n", true);
        }

        if (tschoolV == null || tschoolV.size() < 1) {
          // no rows... add one empty row so the table can still be shown
          Vector colsV = new Vector(1, 1);
          for (int nI = 0; nI < staffclassRptinfoV.size(); nI++) colsV.addElement("");
          tschoolV.addElement(colsV);
          colsV = null;
          myDialog = new showDialog(inPane, "No class staff records generated to display.\n", true);
        }

        try {
          createScreensTable(tschoolV, staffclassRptinfoV);
        }
        catch (Exception disptblerr) {
          System.out.println("in method 'displayclassstaffresults', exception 'disptblerr' is:  " + disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane, "Problem displaying the class staff information on\nthe screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
        }
      }
      catch (Exception testresorserr) {
        System.out.println("in method 'displayclassstaffresults', exception 'testresorserr' is:  " + testresorserr.toString());
        testresorserr.printStackTrace();
        myDialog = new showDialog(inPane, "Problem testing for class staff information to\ndisplay on the screen.\n\nERROR:\n\n" + testresorserr.toString(), true);
      }
    }
    catch (Exception displayclassstaffresultserr) {
      System.out.println("in method 'displayclassstaffresults', exception 'displayclassstaffresultserr' is:  " + displayclassstaffresultserr.toString());
      displayclassstaffresultserr.printStackTrace();
      myDialog = new showDialog(inPane, "Problem creating the class staff information\nto display on the screen.\n\nERROR:\n\n" + displayclassstaffresultserr.toString(), true);
    }
  }
 
 /**
  * draw the table on the screen...
  */  
  void displaylunchcodesresults(Container inPane) {
    try {
      Vector stusV = new Vector(1, 1);
      try {
        if (stu0001RS != null && stu0001RS.first()) {
          // test the grade ranges...
          int stugdfI = -10;
          int stugdtI = -10;
          try {
            stugdfI = Functions.atoi(stugdFromS);
          }
          catch (Exception convuserfgd) {
            System.out.println("in method 'displaylunchcodesresults', exception 'convuserfgd' is:  " + convuserfgd.toString());
            convuserfgd.printStackTrace();
            stugdfI = -1;
          }
          // A from-grade below -1 is raised to -1, the lowest grade the filter accepts.
          if (stugdfI < -1) stugdfI = -1;
          try {
            stugdtI = Functions.atoi(stugdToS);
          }
          catch (Exception convusertgd) {
            System.out.println("in method 'displaylunchcodesresults', exception 'convusertgd' is:  " + convusertgd.toString());
            convusertgd.printStackTrace();
            stugdtI = -1;
          }
          // A to-grade below -1 is treated as having no upper limit, 99. For example, from "-1"
          // and to "99" let every grade from -1 to 99 through.
          if (stugdtI < -1) stugdtI = 99;
          
          // lunch codes as of the entered date
          Date asofDate = new Date(asOfDateT.getText());
          // Lunch codes are looked up per student id from the code store for this district, as of
          // the entered date.
          isInCodeStore inLunch = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "LUNCH" , "");
          
          do {
            // skip students with a blank lunch code
            String sidnoS = stu0001RS.getString("stsidno");
            String lunchcdS = inLunch.getCode(sidnoS);
            if (lunchcdS == null) lunchcdS = "";
            lunchcdS = lunchcdS.trim();
            if (!lunchcdS.equals("")) {
              String stugdS = stu0001RS.getString("stgrade");
              if (stugdS == null) stugdS = "";
              stugdS = stugdS.trim();
              int stugdI = -10;
              try {
                // If the grade cannot be converted and atoi throws, stugdI stays -10, and the
                // student is left out by the range test.
                stugdI = Functions.atoi(stugdS);
              }
              catch (Exception convstugd) {
                System.out.println("in method 'displaylunchcodesresults', exception 'convstugd' is:  " + convstugd.toString());
                convstugd.printStackTrace();
              }
              
              if (stugdI >= stugdfI && stugdI <= stugdtI) {
                String schS = stu0001RS.getString("stschool");
                if (schS == null) schS = "";
                schS = schS.trim();
                if (!schS.equals("") && schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  } while (schS.length() < 3);
                }
                // sidnoS was already passed to the lookup before this null check, so the lookup
                // received the raw value from the result set.
                if (sidnoS == null) sidnoS = "";
                sidnoS = sidnoS.trim();

                Vector colsV = new Vector(1, 1);

                // adjust for screen size on width truncating items...
                lunchcdS = truncvals(lunchcdS, 7);
                schS = truncvals(schS, 20);
                sidnoS = truncvals(sidnoS, 20);

                // build specific header collums
                for (int nI = 0; nI < lunchcodesRptV.size(); nI++) {
                  Vector rptV = (Vector)lunchcodesRptV.elementAt(nI);
                  String hS = rptV.elementAt(0).toString();  // the name label
                  if (hS == null) hS = "";
                  hS = hS.trim();
                  rptV = null;
                  
                  if (hS.equals("PROG ID")) {
                    colsV.addElement(lunchcdS);
                  }
                  else if (hS.equals("PREV ID")) colsV.addElement(sidnoS);
                  else if (hS.equals("PROG DESC")) {
                    // map the lunch code to its description
                    String ldescS = "UNKNOWN";
                    if (lunchcdS.equals("LU1")) ldescS = "FREE";
                    else if (lunchcdS.equals("LU2")) ldescS = "REDUCED";
                    else if (lunchcdS.equals("LU3")) ldescS = "PAID";
                    else if (lunchcdS.equals("LU4")) ldescS = "REJECTED";
                      
                    colsV.addElement(ldescS);
                  }
                  else if (hS.equals("SCH"))    colsV.addElement(schS);
                }
                stusV.addElement(colsV);
                colsV = null;
              }
            }
          } while (stu0001RS.next());
        }
        else {  //no info on screen... tell user
          myDialog = new showDialog(inPane, "No student information found to display on the screen.\n", true);
        }
        
        // Students exist but none passed the lunch-code and grade filters, so the table is shown
        // with a single blank row.
        if (stusV == null || stusV.size() < 1) {
          // no rows... add one empty row so the table can still be shown
          Vector colsV = new Vector(1, 1);
          for (int nI = 0; nI < lunchcodesRptV.size(); nI++) colsV.addElement("");
          stusV.addElement(colsV);
          colsV = null;
          myDialog = new showDialog(inPane, "No student records generated to display.\n", true);
        }

        // Table creation has its own catch, so a display failure reports a different message from
        // a data failure.
        try {
          createScreensTable(stusV, lunchcodesRptV);
        }
        catch (Exception disptblerr) {
          System.out.println("in method 'displaylunchcodesresults', exception 'disptblerr' is:  " + disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane, "Problem displaying the student information on the screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
        }
      }
      catch (Exception teststurserr) {
        System.out.println("in method 'displaylunchcodesresults', exception 'teststurserr' is:  " + teststurserr.toString());
        teststurserr.printStackTrace();
        myDialog = new showDialog(inPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + teststurserr.toString(), true);
      }
    }
    catch (Exception displaystudentresultserr) {
      System.out.println("in method 'displaylunchcodesresults', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
      displaystudentresultserr.printStackTrace();
      myDialog = new showDialog(inPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + displaystudentresultserr.toString(), true);
    }
  }
 
  
 /**
  * takes a date string and returns a formatted one for output.
  * uses FormatDate to do the work; returns an empty string when it goes wrong.
  */
  String formatDateForOutput(String dateInS) {
    // Any failure while formatting is caught and logged, and the caller gets an empty string,
    // never an exception.
    String returnDateS = "";
    try {
      String tempDateS = dateInS.trim();
      if (tempDateS == null) tempDateS = "";
      FormatDate fd = new FormatDate(tempDateS);
      String formattedDateS = fd.returnFormattedDate;
      fd = null;
      if (formattedDateS == null) formattedDateS = "";
      formattedDateS = formattedDateS.trim();
      // The result depends only on FormatDate and MiscFunctions.makeDate. The numeric arguments
      // are passed through unchanged.
      returnDateS = (MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9));
    }
    catch (Exception e) { 
      System.out.println("unable to format the date for output..." + e);
    }  
    return (returnDateS);
  }
  
  
 /**
  * does string truncation based upon max lengths
  */ 
  String truncvals(String instrS, int inlenI) {
    try {
      if (instrS == null) instrS = "";
      instrS = instrS.trim();
      if (instrS.equals("")) return "";
      if (inlenI < 1) return "";
      // Strings already short enough come back trimmed but otherwise unchanged.
      if (instrS.length() <= inlenI) return instrS;
      instrS = instrS.substring(0, inlenI);
    }
    catch (Exception truncstrerr) {
      System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
      truncstrerr.printStackTrace();
    }
    return instrS;
  }
 
 /**
  * releases the references held by this screen
  */ 
  void closeAll() {
    // After this call the fields used by the display methods are null. Calling those methods
    // afterwards ends in the outer catch with an error dialog, so this should run only when the
    // screen is being discarded.
    try {
      schoolYearS = null;
      schoolDistrictS = null;
      schoolNumberS = null;
      schoolNameS = null;
      origDistrictS = null;
      origSchoolS = null;
      PermitS = null;
      saveYrS = null;
      stugdFromS = null;
      stugdToS = null;
      fileselectedS = null;
      schinlistS = null;
      centuryS = null;
      datecenturyS = null;

      // possible menu options
      activeCB = null;
      asOfDateT = null;
      
      // result sets
      stu0001RS = null;
      coursesRS = null;
      resourceRS = null;
      schedprdRS = null;
      sponsorRS = null;
      calendarRS = null;
      switchesRS = null;
      toolTipManager = null;
      splitPane = null;
      setupmidPanel = null;  //anchor setupmidPanel in setup screen that holds the tables
      setupfileselTablePanel = null;
      setupschselTablePanel = null;
      fileselTable = null;
      strfsTM = null;
      selFileTblScroll = null;
      schoolsV = null;
      schselTable = null;
      strssTM = null;
      selSchTblScroll = null;

      // vectors for the various screen reports
      // for table header setups...
      schoolRptinfoV = null;
      schoolyearRptinfoV = null;
      schperiodRptinfoV = null;
      stuRptinfoV = null;
      personRptinfoV = null;
      courseRptinfoV = null;
      classRptinfoV = null;
      rosterRptinfoV = null;
      staffclassRptinfoV = null;
      
      myTblScroll = null;
      myTable = null;
      renaLearnTM = null;
      thisPane = null;
      panelbg = null;
      yellowColor = null;
      greenColor = null;
      ltBlueC = null;
      chooser = null;
      titleinfoS = null;
      mainscrnPanelInfoLabel = null;
      setupB = null;
      helpB = null;
      termsB = null;
      quitB = null;
      exportB = null;
      myDialog = null;
      mainPanel = null;
      topPanel = null;
      myTablePanel = null;
      botPanel = null;
      mainButtonPanel = null;
      mainscrnsetupPanel = null;  //anchor setupmidPanel in setup screen
    }
    catch (Exception closeallerr) {
      System.out.println("in method 'closeAll', exception closeallerr is:  " + closeallerr.toString());
      closeallerr.printStackTrace();
    }
  }  
 
 /**
  * fetch the version for this class
  */  
  String getVersion() {
    // Fixed version text for this screen. Change it when the class changes.
    return "v08.19.14.1 MLM";
  }
  
}
