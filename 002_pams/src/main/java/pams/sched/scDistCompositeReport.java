package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 *  This class is for district composite report
 *
 *
 */
public class scDistCompositeReport extends JFrame{

boolean debugBool = true;
String schoolYearS = "";
String schoolDistrictS = "";
String schoolNumberS = "";
String schoolNameS = "";
String saveYrS = "";
String PermitS = "";  // permission - default to none
String origSchoolS = "";
String stugdFromS = "00"; // default starting grade
String stugdToS = "12";  // default to end with grade 12
String currDateS = "";
String userAsOfDateS = "";
String schinlistS = "";
String elemgdFromS = "00";  // grades that make up elem
String elemgdToS = "05";

String msgdFromS = "06";  // grades that make up MS
String msgdToS = "08";

String hsgdFromS = "09";  // grades that make up HS
String hsgdToS = "12";

String semetouseS = "ALL";

String titleinfoS = "District Composite Report";

int defschNdxI = -1;  // used for default school selection

boolean gdfromerrshownBool = false;
boolean gdtoerrshownBool = false;

JRadioButton activeCB = new JRadioButton("Active Only",true);
JTextField asOfDateT = new JTextField();  // 'as of' date for active testing date

boolean activeOnlyB = true;  // default to use the as of date

miscButton setupB = new miscButton("SETUP","Change your setup options");
miscButton helpB = new miscButton("HELP","Get help for this program");
miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
miscButton quitB = new miscButton("QUIT","Quit the roster program");

// -----------------------------------------------------------------------------
// tables, vectors, etc.

JTable fileselTable = new JTable();
stDistCompositeReportFileSelTableModel stdcrTM;
JScrollPane selFileTblScroll = new JScrollPane();

// selection table for school selection
Vector schoolsV = new Vector(1, 1);
JTable schselTable = new JTable();
scDistCompositeRptSchNumSelTableModel scdcrsnsTM;
JScrollPane selSchTblScroll = new JScrollPane();

JSplitPane splitPane;   //for the setup screen table selection
JPanel setupmidPanel;   //for table center panel for setup screen

JPanel setupfileselTablePanel = new JPanel(new GridLayout(1,1));
JPanel setupschselTablePanel = new JPanel(new GridLayout(1,1));

JFrame thisFrame;
Container thisPane;
Master master;
boolean hasKP = false;
ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
showDialog myDialog;

// screen panels

JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
JPanel mainPanel = new JPanel();  // main screen

JPanel topPanel = new JPanel();
JPanel myTablePanel = new JPanel();

JPanel botPanel = new JPanel();  // botPanel holds mainButtonPanel

JPanel mainButtonPanel = new JPanel();
JPanel mainscrnsetupPanel = new JPanel();

Color panelbg = new Color(102,153,153);
Color yellowColor = new Color(250,251,206);
Color greenColor = new Color(204,255,204);
Color ltBlueC = new Color(200,250,250);

String telemgdFromS;  // used for recheck the range on ELEM grades

int screenWidth = 800;
int screenHeight = 600;

 /** Creates new form */
  public scDistCompositeReport(Master m) {
     master = m;
     try{
      // The school value may come back as "800 - test", and createScreen later trims it at the
      // first space down to the bare number.
      schoolNumberS = master.getSchool();  // relative to syspar or other school number - this is a 'SCH' number
     }
     catch(Exception getmasterschool){
       getmasterschool.printStackTrace();
       JOptionPane.showMessageDialog(
         this,
         "Problem getting the default school number.\n\nContact JPAMS\n\nERROR:\n\n" + getmasterschool.toString(),
         "Program construction error",
         JOptionPane.INFORMATION_MESSAGE);
         getmasterschool.printStackTrace();
       return;
     }
     try{
      schoolDistrictS = master.getDistrict();
     }
     catch(Exception getmasterdistrict){
       getmasterdistrict.printStackTrace();
       JOptionPane.showMessageDialog(
         this,
         "Problem getting the default district number.\n\nContact JPAMS\n\nERROR:\n\n" + getmasterdistrict.toString(),
         "Program construction error",
         JOptionPane.INFORMATION_MESSAGE);
         getmasterdistrict.printStackTrace();
       return;
     }
     // Users with the pk flag "Y" take their school, district and permission from secadd. A
     // permission of "NA" shows a denial window and stops building the frame. All other users get
     // "RW".
     if(master.pk.equalsIgnoreCase("Y")){
        hasKP = true;   // k/p user
        secadd thisAdd = new secadd(m, "Schedule", "District Composite Report");
        PermitS = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS; // actually a 'SCH' not a school number
        schoolDistrictS = thisAdd.schoolDistrictS;

        if(PermitS.equals("NA")){
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150,250,500,50);
          messWindow.show();
          return;
        } // if (permits.toString().equals("NA"))
     } // if --> does user have KP
     else{
       //if non-KP user - set to RW
       PermitS = "RW";
     }  // end of else --> not a kp user

     if(schoolDistrictS == null){schoolDistrictS = "";}  // the distict number

     schoolDistrictS = schoolDistrictS.trim();
     if(schoolNumberS == null){schoolNumberS = "";}  // the sch number
     schoolNumberS = schoolNumberS.trim();

     thisFrame = this;
     thisPane = getContentPane();

     // ----------------------------------------------
      /**
       * clean up and dispose the frame on closing
       */
      this.addWindowListener(new WindowAdapter(){
        // The window is closed by closeAll, which does nothing, followed by hide and dispose.
        // After that thisFrame is null, so later calls that go through thisFrame would throw.
        public void windowClosing( WindowEvent e ){
          closeAll();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });


    try{
      // set up for the date
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      userAsOfDateS = currDateS;

      createScreen();

      // show the help screen
      scUtility scu = new scUtility();
      try{
        String msg = scUtility.readFile("[helpscDistCompositeReport]");
        scUtility.showRedBox(this, msg, "District Composite Report06/20/2005", 600, 500, true, true);
      }
      catch(Exception showseplaceredboxex){
        System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
        new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
      }
      try{
        scu = null;
      }
      catch(Exception closescu){
        ;
      }

      // The setup dialog opens at the end of the constructor, once the date, year and school
      // fields it reads are filled in.
      getSetup();
    }
    catch(Exception e){
       e.printStackTrace();
       JOptionPane.showMessageDialog(
         this,
         "Problem instantiating the program.\n\nContact JPAMS\n\nERROR:\n\n" + e.toString(),
         "Program construction error",
         JOptionPane.INFORMATION_MESSAGE);
       e.printStackTrace();
       return;
    }

  } // end of constructor

  void createScreen(){

    try{

        //toolTip manager
        toolTipManager.setInitialDelay(2000); // delay of two seconds
        toolTipManager.setDismissDelay(15000); // show tool tip for 15 seconds
        toolTipManager.setReshowDelay(3000); // wait 3 seconds until this tip can be reshown

        // get the current year
        GetCurrYear gcy = new GetCurrYear();
        schoolYearS = gcy.getDate();
        gcy = null;

        if (schoolYearS == null) {schoolYearS = "";}
        schoolYearS = schoolYearS.trim();
        // saveYrS keeps the year as first read, because getYears builds its list from it even
        // after schoolYearS changes.
        saveYrS = schoolYearS;
        if (schoolDistrictS == null){schoolDistrictS = "";}
        schoolDistrictS = schoolDistrictS.trim();

        // get the name of the school
        schoolNameS = master.getSchoolName();
        if(schoolNameS == null){schoolNameS = "";}
        schoolNameS = schoolNameS.trim();

        int spaceLocI = -1;  // position of a space in the schoolNumberS String
        spaceLocI = schoolNumberS.indexOf(" ", 0);
        // Only the text before the first space is kept, so "800 - test" becomes "800", while
        // "800-test", which has no space, stays as it is.
        if(spaceLocI > -1){   // check to verify that schoolNumberS is not like "800 - test" or "800-test" - it should just be the 'SCH' number
          schoolNumberS = schoolNumberS.substring(0, spaceLocI);
        }
        origSchoolS = schoolNumberS;  // the user's own 'SCH' number

    }
    catch(Exception createscreenerr){
      System.out.println("in method 'createScreen()' of program 'scDistCompositeReport.java', exception 'createscreenerr' is:  " + createscreenerr.toString());
      createscreenerr.printStackTrace();
      JOptionPane.showMessageDialog(
        this,
        "Problem creating the program's 'screen'.\n\nContact JPAMS\n\nERROR:\n\n" + createscreenerr.toString(),
        "Screen construction error",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }

  }  // end of createScreen()


  void getSetup(){

    try{
      mainscrnPanelInfoLabel.setText(titleinfoS);
      // The setup dialog is modal, so setVisible at line 1528 blocks until Ok or Cancel disposes
      // it, and only then does the constructor return.
      final JDialog setupDial = new JDialog(this, "District Composite Report  " + getVersion(), true); // modal
      setupDial.getContentPane().setLayout(new BorderLayout());
      setupDial.setSize(new Dimension(450, 450));
      setupDial.setLocation(290, 75);

      JPanel setupPanel = new JPanel(new BorderLayout());
      setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);

      JPanel setuptopPanel = new JPanel(new BorderLayout());   // has 3 panels - one north, one center and one south
      setupmidPanel = new JPanel(new BorderLayout());
      JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));  // this is the top north panel -- year and district
      JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));  // this is the center panel -- student criteria

      JPanel schoolCritPanel = new JPanel(new GridLayout(1, 2));  // this is the south panel -- school data
      JPanel schtypegdRangePanel = new JPanel(new GridLayout(3, 4));  // 3-diff school types and from 2 levels
      JPanel semeUsePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));  // this is for the semester(s) to report

      JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));  // panel to hold the table select/unselect buttons

      setupDial.setBackground(panelbg);
      setuptopPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg);
      setupbotPanel.setBackground(panelbg);
      yrdistPanel.setBackground(panelbg);
      stucritPanel.setBackground(panelbg);
      schoolCritPanel.setBackground(panelbg);
      schtypegdRangePanel.setBackground(panelbg);
      semeUsePanel.setBackground(panelbg);
      selbuttonPanel.setBackground(panelbg);


      yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      stucritPanel.setBorder(new TitledBorder(null, "Select Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12),ltBlueC));
      schoolCritPanel.setBorder(new TitledBorder(null, "School Types Range And Semesters To Process", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12),ltBlueC));
      schtypegdRangePanel.setBorder(new TitledBorder(null, "GD Ranges For School Types", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12),ltBlueC));
      semeUsePanel.setBorder(new TitledBorder(null, "Semester(s) To Report", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12),ltBlueC));
      setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


      JLabel yearLabel = new JLabel("Year:");
      yearLabel.setForeground(ltBlueC);
      final JComboBox yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
      yrCombo.setToolTipText("Select year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(60, 25));

      // set the current year selection

      try{
        yrCombo.setSelectedItem(schoolYearS);
      }
      catch(Exception setyrcombo){
        System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
      }

      yrCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            schoolYearS = yrCombo.getSelectedItem().toString();
            if (schoolYearS == null){schoolYearS = "";}
            schoolYearS = schoolYearS.trim();
            // Make sure that the year is entered
            if(schoolYearS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(), "You MUST select a valid year", true);
              return;
            }
            // A new year or district reloads the schools, using the schoolYearS and
            // schoolDistrictS fields that were just set, and then rebuilds the school table. An
            // empty result is turned into one unselected blank row, so the table always has a row
            // and column 0 can always be read.
            schoolsV = getSchools(setupDial.getContentPane());
            if(schoolsV == null){
              schoolsV = new Vector(1,1);
            }
            if(schoolsV.size() < 1){
              schoolsV = new Vector(1,1);  // no schools found - use one blank row
              Vector colsV = new Vector(1, 1);
              colsV.addElement(new Boolean(false));
              colsV.addElement("");
              colsV.addElement("");
              schoolsV.addElement(colsV);
              colsV = null;
            }
            createSetupScreenSchSelTable(setupDial.getContentPane());
          }
          catch(Exception getnewyrex){
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });

      JLabel distLabel = new JLabel("Dist:");
      distLabel.setForeground(ltBlueC);
      final JComboBox distCombo = new JComboBox(getDists(setupDial.getContentPane()));
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(50, 25));

      // set the current district selection
      try{
        distCombo.setSelectedItem(schoolDistrictS);
      }
      catch(Exception setdistcombo){
        System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
      }

      // Only when origSchoolS is "700" can the user change the district. Otherwise the district
      // box is locked once it has a value. distCombo.getSelectedItem() is null when the list is
      // empty and nothing is selected.
      if(origSchoolS.equals("700")){
        ; // it is ok to let user change the district number
      }
      else{
        // if a district is already selected, the user cannot select another
        String testselS = distCombo.getSelectedItem().toString();
        if(testselS == null){testselS = "";}
        testselS = testselS.trim();
        if(!testselS.equals("")){
          distCombo.setEnabled(false);
        }
      }  // end of else --> school is not == 700
      distCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            schoolDistrictS = distCombo.getSelectedItem().toString();
            if (schoolDistrictS == null){schoolDistrictS = "";}
            schoolDistrictS = schoolDistrictS.trim();
            // Make sure that the district is entered
            if(schoolDistrictS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(), "You MUST select a valid district number", true);
              return;
            }

            schoolsV = getSchools(setupDial.getContentPane());
            if(schoolsV == null){
              schoolsV = new Vector(1,1);
            }
            if(schoolsV.size() < 1){
              schoolsV = new Vector(1,1);  // no schools found - use one blank row
              Vector colsV = new Vector(1, 1);
              colsV.addElement(new Boolean(false));
              colsV.addElement("");
              colsV.addElement("");
              schoolsV.addElement(colsV);
              colsV = null;
            }
            createSetupScreenSchSelTable(setupDial.getContentPane());
          }
          catch(Exception getnewyrex){
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });

      JLabel schoolLabel = new JLabel("School:");
      schoolLabel.setForeground(ltBlueC);
      // create grade numbers
      Vector gradesV = new Vector(1, 1);

      // "-1" and "99" sit at the ends of the list, so they are the lowest and highest values in
      // every numeric range check. The same Vector backs all eight grade boxes, so it must not be
      // changed once the boxes are built.
      gradesV.addElement("-1");
      gradesV.addElement("00");
      gradesV.addElement("01");
      gradesV.addElement("02");
      gradesV.addElement("03");
      gradesV.addElement("04");
      gradesV.addElement("05");
      gradesV.addElement("06");
      gradesV.addElement("07");
      gradesV.addElement("08");
      gradesV.addElement("09");
      gradesV.addElement("10");
      gradesV.addElement("11");
      gradesV.addElement("12");
      gradesV.addElement("99");

      final JComboBox stugdFromCB = new JComboBox(gradesV);
      final JComboBox stugdToCB = new JComboBox(gradesV);

      stugdFromCB.setMaximumRowCount(gradesV.size());
      stugdToCB.setMaximumRowCount(gradesV.size());

      // set the grade to user saved setting
      try{
        if(!stugdFromS.equals("")){
          stugdFromCB.setSelectedItem(stugdFromS);
        }
        else{
          stugdFromCB.setSelectedIndex(0);
        }
      }
      catch(Exception setgdfrom){
        System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
      }

      try{
        if(!stugdToS.equals("")){
          stugdToCB.setSelectedItem(stugdToS);
        }
        else{
          stugdToCB.setSelectedIndex(0);
        }
      }
      catch(Exception setgdto){
        System.out.println("exception setgdto is:  " + setgdto.toString());
      }

      stugdFromCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // This flag is shared by all four FROM combo boxes (student, ELEM, MS and HS). Once an
            // error message has been shown, the next action event on any of them is swallowed and
            // the flag is cleared. This stops the dialog from firing again in a loop when a
            // selection is reset.
            if(gdfromerrshownBool){
              // we just did/saw this - prevent loop
              gdfromerrshownBool = false;
              return;
            }
            // Make sure that the from grade is entered
              stugdFromS = "";
              try{
                stugdFromS = stugdFromCB.getSelectedItem().toString();
              }
              catch(Exception getstugdfromerrtosction1){
                System.out.println("exception getstugdfromerrtosction1 is:  " + getstugdfromerrtosction1.toString());
                getstugdfromerrtosction1.printStackTrace();
                myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected student FROM grade level.\n\nERROR:\n\n" + getstugdfromerrtosction1.toString(), true);
                return;
              }
              if(stugdFromS == null){stugdFromS = "";}
              stugdFromS = stugdFromS.trim();
              if(stugdFromS.equals("")){
                gdfromerrshownBool = true;
                myDialog = new showDialog(setupDial.getContentPane(), "Please select a valid starting student grade level.\n", true);
                return;
              }
              else{
                try{
                  stugdToS = stugdToCB.getSelectedItem().toString();  // end grade - testing starts with start grade
                  if(stugdToS == null){stugdToS = "";}
                  stugdToS = stugdToS.trim();
                }
                catch(Exception getstugdtoerrfromsction){
                  System.out.println("exception getstugdtoerrfromsction is:  " + getstugdtoerrfromsction.toString());
                  getstugdtoerrfromsction.printStackTrace();
                  // If the TO grade cannot be read, it falls back to "99", the highest grade in
                  // the list, so the swap check never reverses the range.
                  stugdToS = "99";
                }

                // swap the grades if the from grade is above the to grade
                try{
                  // Functions.atoi compares the grades as numbers, so "-1" sorts before "00" and
                  // "99" after "12". If FROM is above TO, the two are swapped and written back to
                  // both boxes. The setSelectedItem calls fire these same listeners again, but by
                  // then the values are already in order, so no second swap happens.
                  if(Functions.atoi(stugdFromS) > Functions.atoi(stugdToS)){
                    try{
                     String savegdfS = stugdFromS;
                     stugdFromS = stugdToS;
                     stugdToS = savegdfS;
                     stugdFromCB.setSelectedItem(stugdFromS);
                     stugdToCB.setSelectedItem(stugdToS);
                    }
                    catch(Exception resetgdfromex){
                      System.out.println("in grade FROM combobox action, exception resetgdtoex is:  " + resetgdfromex.toString());
                      resetgdfromex.printStackTrace();
                    }
                  }
                }
                catch(Exception checkgdfromex){
                  System.out.println("exception checkgdfromex is:  " + checkgdfromex);
                }
              }  // end of else --> we have a valid starting grade from
          } // end of 'try' on whole method
          catch(Exception gradeFactionerr){
            System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
          }
        } // end of action performed
      });  // end of stugdFromCB = grd combo box action

      stugdToCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if(gdtoerrshownBool){
              // we were just here and could get the error - prevent loop
              gdtoerrshownBool = false;
              return;
            }
            // Make sure that the to grade is entered
            stugdToS = "";
            try{
              stugdToS = stugdToCB.getSelectedItem().toString();
            }
            catch(Exception getstugdtoerrtosction1){
              System.out.println("exception getstugdtoerrtosction1 is:  " + getstugdtoerrtosction1.toString());
              getstugdtoerrtosction1.printStackTrace();
              myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected student TO grade level.\n\nERROR:\n\n" + getstugdtoerrtosction1.toString(), true);
              return;
            }
            if(stugdToS == null){stugdToS = "";}
            stugdToS = stugdToS.trim();
            if(stugdToS.equals("")){
              gdtoerrshownBool = true;
              myDialog = new showDialog(setupDial.getContentPane(), "Please select a valid ending grade level.\n", true);
              return;
            }
            else{
             try{
              stugdFromS = stugdFromCB.getSelectedItem().toString();
              if(stugdFromS == null){stugdFromS = "";}
              stugdFromS = stugdFromS.trim();
             }
             catch(Exception getstugdfromerrtosction){
              System.out.println("exception getstugdfromerrtosction is:  " + getstugdfromerrtosction.toString());
              getstugdfromerrtosction.printStackTrace();
              // If the FROM grade cannot be read, it falls back to "-1", the lowest grade in the
              // list, so no swap happens.
              stugdFromS = "-1";
             }

              // swap the grades if the from grade is above the to grade
              try{
                if(Functions.atoi(stugdFromS) > Functions.atoi(stugdToS)){
                  try{
                   String savegdfS = stugdFromS;
                   stugdFromS = stugdToS;
                   stugdToS = savegdfS;
                   stugdFromCB.setSelectedItem(stugdFromS);
                   stugdToCB.setSelectedItem(stugdToS);
                  }
                  catch(Exception resetgdtoex){
                    System.out.println("in grade TO combobox action, exception resetgdtoex is:  " + resetgdtoex.toString());
                    resetgdtoex.printStackTrace();
                  }
                }
              }
              catch(Exception checkgdtoex){
                System.out.println("exception checkgdtoex is:  " + checkgdtoex);
              }
            }
          } // end of 'try' on whole method
          catch(Exception gradeTactionerr){
            System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
            gradeTactionerr.printStackTrace();
          }
        }  // end of action performed for grade to combo box
      });

      stugdFromCB.setPreferredSize(new Dimension(40, 22));
      stugdFromCB.setSize(new Dimension(50, 22));
      stugdFromCB.setEditable(true);
      stugdFromCB.setToolTipText("Select starting student grade");
      stugdToCB.setPreferredSize(new Dimension(40, 22));
      stugdToCB.setEditable(true);
      stugdToCB.setToolTipText("Select ending student grade");

      JLabel stugdfL = new JLabel(" Gd From:");
      stugdfL.setForeground(ltBlueC);

      JLabel stugdtL = new JLabel(" Gd To:");
      stugdtL.setForeground(ltBlueC);

      // try to free up some memory
      try{
        // The old references are dropped because the setup screen builds new Active and as-of
        // components each time it is shown. Listeners on the old ones no longer affect these
        // fields.
        activeCB = null;
      }
      catch(Exception removoldact){
        ;
      }
      activeCB = new JRadioButton("Active Only",activeOnlyB);
      activeCB.setForeground(ltBlueC);
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");

      JLabel asOfLabelL = new JLabel(" As Of:");
      asOfLabelL.setForeground(ltBlueC);

      try{
        asOfDateT = null;  // free up some memory with new text box
      }
      catch(Exception remooldasofdate){
        ;
      }
      asOfDateT = new JTextField();
      asOfDateT.setPreferredSize(new Dimension(70, 22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      asOfDateT.setBackground(Color.red);
      // The as-of box is red, and can be edited, only while Active Only is on. Otherwise it is
      // white and disabled, and a mouse press on it does not open the date picker.
      if(!activeOnlyB){
        asOfDateT.setEnabled(false);
        asOfDateT.setBackground(Color.white);
      }
      else{
        asOfDateT.setEnabled(true);
        asOfDateT.setBackground(Color.red);
      }

      // set the text to to the saved user as of date, or the curr date
      try{
        asOfDateT.setText(userAsOfDateS);
      }
      catch(Exception setAsOfDateEx){
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      asOfDateT.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent me){
          try{
            asOfDateT.setBackground(Color.red);
            if(asOfDateT.isEnabled()){
              showDate(asOfDateT, setupDial);
            }
            else{
              asOfDateT.setBackground(Color.white);
            }
          }
          catch(Exception asofdateboxaction){
            System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
            asofdateboxaction.printStackTrace();
          }
        }  // end of action routine for date testing textbox
      });

      activeCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            activeOnlyB = activeCB.isSelected();
            asOfDateT.setEnabled(true);
            asOfDateT.setBackground(Color.red);
            if(!activeOnlyB){
              asOfDateT.setEnabled(false);
              asOfDateT.setBackground(Color.white);
            }
            else{
              try{  // verify that as of date is valid
                String adateS = asOfDateT.getText();
                if(adateS == null){adateS = "";}
                adateS = adateS.trim();
                // When Active is turned back on and the date box is empty, it is refilled with
                // today's date and saved as the as-of date.
                if(adateS.equals("")){
                  asOfDateT.setText(currDateS);
                }
                userAsOfDateS = asOfDateT.getText();  // save date
              }
              catch(Exception resetasdate){
                System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
                resetasdate.printStackTrace();
              }
            }
          }
          catch(Exception endisableactive){
            System.out.println("exception endisableactive is:  " + endisableactive.toString());
            endisableactive.printStackTrace();
          }
        }
      });  // end of action for checkbox


      // add the comps on panels
      setupPanel.add(setuptopPanel, BorderLayout.NORTH);
      setupPanel.add(setupmidPanel, BorderLayout.CENTER);
      setupPanel.add(setupbotPanel, BorderLayout.SOUTH);

      setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
      setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
      setuptopPanel.add(schoolCritPanel, BorderLayout.SOUTH);

      yrdistPanel.add(yearLabel);
      yrdistPanel.add(yrCombo);
      yrdistPanel.add(distLabel);
      yrdistPanel.add(distCombo);

      stucritPanel.add(stugdfL);
      stucritPanel.add(stugdFromCB);
      stucritPanel.add(stugdtL);
      stucritPanel.add(stugdToCB);
      stucritPanel.add(activeCB);
      stucritPanel.add(new JLabel(""));
      stucritPanel.add(asOfLabelL);
      stucritPanel.add(asOfDateT);

      // the south panel holds the school type gd ranges and the semester(s) to report
      schoolCritPanel.add(schtypegdRangePanel);  // left - school type grade ranges
      schoolCritPanel.add(semeUsePanel);  // right - semester(s) to report

      // this section provides the school type grade level range information
      JLabel egdfL = new JLabel("ELEM");
      JLabel msgdfL = new JLabel("  MS");
      JLabel hsgdfL = new JLabel("  HS");

      JComboBox egdfCB = new JComboBox(gradesV);  // gradesV is the same
      JComboBox egdtCB = new JComboBox(gradesV);  // gradesV is the same
      JComboBox mgdfCB = new JComboBox(gradesV);  // gradesV is the same
      JComboBox mgdtCB = new JComboBox(gradesV);  // gradesV is the same
      JComboBox hgdfCB = new JComboBox(gradesV);  // gradesV is the same
      JComboBox hgdtCB = new JComboBox(gradesV);  // gradesV is the same

      egdfCB.setPreferredSize(new Dimension(40, 22));
      egdfCB.setEditable(true);
      egdfCB.setToolTipText("Select starting elementary grade level");

      egdtCB.setPreferredSize(new Dimension(40, 22));
      egdtCB.setEditable(true);
      egdtCB.setToolTipText("Select ending elementary grade level");

      mgdfCB.setPreferredSize(new Dimension(40, 22));
      mgdfCB.setEditable(true);
      mgdfCB.setToolTipText("Select starting middle school grade level");

      mgdtCB.setPreferredSize(new Dimension(40, 22));
      mgdtCB.setEditable(true);
      mgdtCB.setToolTipText("Select ending middle school grade level");

      hgdfCB.setPreferredSize(new Dimension(40, 22));
      hgdfCB.setEditable(true);
      hgdfCB.setToolTipText("Select starting high school grade level");

      hgdtCB.setPreferredSize(new Dimension(40, 22));
      hgdtCB.setEditable(true);
      hgdtCB.setToolTipText("Select ending high school grade level");

      egdfCB.setMaximumRowCount(gradesV.size());
      egdtCB.setMaximumRowCount(gradesV.size());
      mgdfCB.setMaximumRowCount(gradesV.size());
      mgdtCB.setMaximumRowCount(gradesV.size());
      hgdfCB.setMaximumRowCount(gradesV.size());
      hgdtCB.setMaximumRowCount(gradesV.size());

      // free up memory
      gradesV = null;


      // set the grade to user saved setting for ELEM grades
      try{
        if(!elemgdFromS.equals("")){
          egdfCB.setSelectedItem(elemgdFromS);
        }
        else{
          egdfCB.setSelectedIndex(0);
        }
      }
      catch(Exception setegdfrom){
        System.out.println("exception setegdfrom is:  " + setegdfrom.toString());
      }

      try{
        if(!elemgdToS.equals("")){
          egdtCB.setSelectedItem(elemgdToS);
        }
        else{
          egdtCB.setSelectedIndex(0);
        }
      }
      catch(Exception setegdto){
        System.out.println("exception setegdto is:  " + setegdto.toString());
      }

      // set the grade to user saved setting for MS grades
      try{
        if(!msgdFromS.equals("")){
          mgdfCB.setSelectedItem(msgdFromS);
        }
        else{
          mgdfCB.setSelectedIndex(0);
        }
      }
      catch(Exception setmsgdfrom){
        System.out.println("exception setmsgdfrom is:  " + setmsgdfrom.toString());
      }

      try{
        if(!msgdToS.equals("")){
          mgdtCB.setSelectedItem(msgdToS);
        }
        else{
          mgdtCB.setSelectedIndex(0);
        }
      }
      catch(Exception setmsgdto){
        System.out.println("exception setmsgdto is:  " + setmsgdto.toString());
      }

      // set the grade to user saved setting for HS grades
      try{
        if(!hsgdFromS.equals("")){
          hgdfCB.setSelectedItem(hsgdFromS);
        }
        else{
          hgdfCB.setSelectedIndex(0);
        }
      }
      catch(Exception sethsgdfrom){
        System.out.println("exception sethsgdfrom is:  " + sethsgdfrom.toString());
      }

      try{
        if(!hsgdToS.equals("")){
          hgdtCB.setSelectedItem(hsgdToS);
        }
        else{
          hgdtCB.setSelectedIndex(0);
        }
      }
      catch(Exception sethsgdto){
        System.out.println("exception sethsgdto is:  " + sethsgdto.toString());
      }

      // add actionListeners to the school type grade combo boxes
      egdfCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if(gdfromerrshownBool){
              // we just did/saw this - prevent loop
              gdfromerrshownBool = false;
              return;
            }
            // Make sure that the from grade is entered
            String telemgdFromS = "";
            try{
              telemgdFromS = egdfCB.getSelectedItem().toString();
            }
            catch(Exception getelemgdfromerrtosction1){
              System.out.println("exception getelemgdfromerrtosction1 is:  " + getelemgdfromerrtosction1.toString());
              getelemgdfromerrtosction1.printStackTrace();
              myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected STARTING ELEM grade level.\n\nERROR:\n\n" + getelemgdfromerrtosction1.toString(), true);
              return;
            }
            if(telemgdFromS == null){telemgdFromS = "";}
            telemgdFromS = telemgdFromS.trim();
            if(telemgdFromS.equals("")){
              gdfromerrshownBool = true;
              myDialog = new showDialog(setupDial.getContentPane(), "Please select a valid STARTING ELEM grade level.\n", true);
              return;
            }
            else{
              String telemgdToS = "";
              try{
                telemgdToS = egdtCB.getSelectedItem().toString();  // end grade - testing starts with start grade
                if(telemgdToS == null){telemgdToS = "";}
                telemgdToS = telemgdToS.trim();
              }
              catch(Exception getelemgdtoerrtosction1){
                System.out.println("exception getelemgdtoerrtosction1 is:  " + getelemgdtoerrtosction1.toString());
                getelemgdtoerrtosction1.printStackTrace();
                // fall back to the saved ending grade
                myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected ENDING ELEM grade\nlevel for grade range testing.\n\nDefaulting ENDING ELEM grade back to grade:  " + elemgdToS, true);
                telemgdToS = elemgdToS;
              }
              // swap the grades if the from grade is above the to grade
              try{
                if(Functions.atoi(telemgdFromS) > Functions.atoi(telemgdToS)){
                  try{
                   String savegdfS = telemgdFromS;
                   telemgdFromS = telemgdToS;
                   telemgdToS = savegdfS;
                   egdfCB.setSelectedItem(telemgdFromS);
                   egdtCB.setSelectedItem(telemgdToS);
                  }
                  catch(Exception resetelemgdfromex){
                    System.out.println("in ELEM grade FROM combobox action, exception resetelemgdfromex is:  " + resetelemgdfromex.toString());
                    resetelemgdfromex.printStackTrace();
                  }
                }
              }
              catch(Exception checkelemgdfromex){
                System.out.println("exception checkelemgdfromex is:  " + checkelemgdfromex);
              }
            }  // end of else --> we have a valid starting grade from
          } // end of 'try' on whole method
          catch(Exception elemgradeFactionerr){
            System.out.println("exception elemgradeFactionerr is:  " + elemgradeFactionerr.toString());
          }
        } // end of action performed
      });  // end of egdfCB = grd combo box action

      egdtCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if(gdtoerrshownBool){
              // we were just here and could get the error - prevent loop
              gdtoerrshownBool = false;
              return;
            }
            // Make sure that the to grade is entered
            String telemgdToS = "";
            try{
              telemgdToS = egdtCB.getSelectedItem().toString();
            }
            catch(Exception getstugdtoerrtosction1){
              System.out.println("exception getstugdtoerrtosction1 is:  " + getstugdtoerrtosction1.toString());
              getstugdtoerrtosction1.printStackTrace();
              return;
            }
            if(telemgdToS == null){telemgdToS = "";}
            telemgdToS = telemgdToS.trim();
            if(telemgdToS.equals("")){
              gdtoerrshownBool = true;
              myDialog = new showDialog(setupDial.getContentPane(), "Please select a valid ENDING ELEM grade level.\n", true);
              return;
            }
            else{
              // get the 'from' grade - if any problems fall back to the saved starting grade
              try{
                // This assigns the class field telemgdFromS, not a local, because only the FROM
                // listener declares a local of that name. The MS TO listener at line 1141 does the
                // same.
                telemgdFromS = egdfCB.getSelectedItem().toString();
                if(telemgdFromS == null){telemgdFromS = "";}
                telemgdFromS = telemgdFromS.trim();
              }
              catch(Exception getelemgdfromerrtosction2){
                System.out.println("exception getelemgdfromerrtosction2 is:  " + getelemgdfromerrtosction2.toString());
                getelemgdfromerrtosction2.printStackTrace();
                myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected STARTING ELEM grade\nlevel for grade range testing.\n\nDefaulting STARTING ELEM grade back to grade:  " + elemgdFromS, true);
                telemgdFromS = elemgdFromS;
              }
              // swap the grades if the from grade is above the to grade
              try{
                if(Functions.atoi(telemgdFromS) > Functions.atoi(telemgdToS)){
                  try{
                   String savegdfS = telemgdFromS;
                   telemgdFromS = telemgdToS;
                   telemgdToS = savegdfS;
                   egdfCB.setSelectedItem(telemgdFromS);
                   egdtCB.setSelectedItem(telemgdToS);
                  }
                  catch(Exception resetelemgdtoex){
                    System.out.println("in ELEM grade TO combobox action, exception resetelemgdtoex is:  " + resetelemgdtoex.toString());
                    resetelemgdtoex.printStackTrace();
                  }
                }
              }
              catch(Exception checkelemgdtoex){
                System.out.println("exception checkelemgdtoex is:  " + checkelemgdtoex);
              }
            }
          } // end of 'try' on whole method
          catch(Exception elemgradeTactionerr){
            System.out.println("exception elemgradeTactionerr is:  " + elemgradeTactionerr.toString());
            elemgradeTactionerr.printStackTrace();
          }
        }  // end of action performed for grade to combo box
      });


      mgdfCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if(gdfromerrshownBool){
              // we just did/saw this - prevent loop
              gdfromerrshownBool = false;
              return;
            }
            // Make sure that the from grade is entered
            String telemgdFromS = "";
            try{
              telemgdFromS = mgdfCB.getSelectedItem().toString();
            }
            catch(Exception getelemgdfromerrtosction1){
              System.out.println("exception getelemgdfromerrtosction1 is:  " + getelemgdfromerrtosction1.toString());
              getelemgdfromerrtosction1.printStackTrace();
              // The MS listeners reuse the ELEM wording in their messages, and when a grade cannot
              // be read they fall back to the saved ELEM grades, not the MS ones.
              myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected STARTING ELEM grade level.\n\nERROR:\n\n" + getelemgdfromerrtosction1.toString(), true);
              return;
            }
            if(telemgdFromS == null){telemgdFromS = "";}
            telemgdFromS = telemgdFromS.trim();
            if(telemgdFromS.equals("")){
              gdfromerrshownBool = true;
              myDialog = new showDialog(setupDial.getContentPane(), "Please select a valid STARTING ELEM grade level.\n", true);
              return;
            }
            else{
              String telemgdToS = "";
              try{
                telemgdToS = mgdtCB.getSelectedItem().toString();  // end grade - testing starts with start grade
                if(telemgdToS == null){telemgdToS = "";}
                telemgdToS = telemgdToS.trim();
              }
              catch(Exception getelemgdtoerrtosction1){
                System.out.println("exception getelemgdtoerrtosction1 is:  " + getelemgdtoerrtosction1.toString());
                getelemgdtoerrtosction1.printStackTrace();
                // fall back to the saved ending grade
                myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected ENDING ELEM grade\nlevel for grade range testing.\n\nDefaulting ENDING ELEM grade back to grade:  " + elemgdToS, true);
                telemgdToS = elemgdToS;
              }
              // swap the grades if the from grade is above the to grade
              try{
                if(Functions.atoi(telemgdFromS) > Functions.atoi(telemgdToS)){
                  try{
                   String savegdfS = telemgdFromS;
                   telemgdFromS = telemgdToS;
                   telemgdToS = savegdfS;
                   mgdfCB.setSelectedItem(telemgdFromS);
                   mgdtCB.setSelectedItem(telemgdToS);
                  }
                  catch(Exception resetelemgdfromex){
                    System.out.println("in ELEM grade FROM combobox action, exception resetelemgdfromex is:  " + resetelemgdfromex.toString());
                    resetelemgdfromex.printStackTrace();
                  }
                }
              }
              catch(Exception checkelemgdfromex){
                System.out.println("exception checkelemgdfromex is:  " + checkelemgdfromex);
              }
            }  // end of else --> we have a valid starting grade from
          } // end of 'try' on whole method
          catch(Exception elemgradeFactionerr){
            System.out.println("exception elemgradeFactionerr is:  " + elemgradeFactionerr.toString());
          }
        } // end of action performed
      });  // end of mgdfCB = grd combo box action

      mgdtCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if(gdtoerrshownBool){
              // we were just here and could get the error - prevent loop
              gdtoerrshownBool = false;
              return;
            }
            // Make sure that the to grade is entered
            String telemgdToS = "";
            try{
              telemgdToS = mgdtCB.getSelectedItem().toString();
            }
            catch(Exception getstugdtoerrtosction1){
              System.out.println("exception getstugdtoerrtosction1 is:  " + getstugdtoerrtosction1.toString());
              getstugdtoerrtosction1.printStackTrace();
              return;
            }
            if(telemgdToS == null){telemgdToS = "";}
            telemgdToS = telemgdToS.trim();
            if(telemgdToS.equals("")){
              gdtoerrshownBool = true;
              myDialog = new showDialog(setupDial.getContentPane(), "Please select a valid ENDING ELEM grade level.\n", true);
              return;
            }
            else{
              // get the 'from' grade - if any problems fall back to the saved starting grade
              try{
                telemgdFromS = mgdfCB.getSelectedItem().toString();
                if(telemgdFromS == null){telemgdFromS = "";}
                telemgdFromS = telemgdFromS.trim();
              }
              catch(Exception getelemgdfromerrtosction2){
                System.out.println("exception getelemgdfromerrtosction2 is:  " + getelemgdfromerrtosction2.toString());
                getelemgdfromerrtosction2.printStackTrace();
                myDialog = new showDialog(setupDial.getContentPane(), "Problem getting your selected STARTING ELEM grade\nlevel for grade range testing.\n\nDefaulting STARTING ELEM grade back to grade:  " + elemgdFromS, true);
                telemgdFromS = elemgdFromS;
              }
              // swap the grades if the from grade is above the to grade
              try{
                if(Functions.atoi(telemgdFromS) > Functions.atoi(telemgdToS)){
                  try{
                   String savegdfS = telemgdFromS;
                   telemgdFromS = telemgdToS;
                   telemgdToS = savegdfS;
                   mgdfCB.setSelectedItem(telemgdFromS);
                   mgdtCB.setSelectedItem(telemgdToS);
                  }
                  catch(Exception resetelemgdtoex){
                    System.out.println("in ELEM grade TO combobox action, exception resetelemgdtoex is:  " + resetelemgdtoex.toString());
                    resetelemgdtoex.printStackTrace();
                  }
                }
              }
              catch(Exception checkelemgdtoex){
                System.out.println("exception checkelemgdtoex is:  " + checkelemgdtoex);
              }
            }
          } // end of 'try' on whole method
          catch(Exception elemgradeTactionerr){
            System.out.println("exception elemgradeTactionerr is:  " + elemgradeTactionerr.toString());
            elemgradeTactionerr.printStackTrace();
          }
        }  // end of action performed for grade to combo box
      });


      // add to main elements -- do the tables
      setupfileselTablePanel.add(selFileTblScroll, null);
      selFileTblScroll.getViewport().add(fileselTable, null);

      setupschselTablePanel.add(selSchTblScroll, null);
      selSchTblScroll.getViewport().add(schselTable, null);

      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, setupfileselTablePanel, setupschselTablePanel);
      splitPane.setOneTouchExpandable(false);

      // get the buttons for the table panel
      miscButton selallB = new miscButton("SEL ALL", "Select ALL schools in the list");
      miscButton unselallB = new miscButton("UNSEL ALL", "De-select all schools in the list", 100, 22);
      selbuttonPanel.add(selallB);
      selbuttonPanel.add(unselallB);

      selallB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            // The Select All and Unselect All buttons change only column 0 of every row, including
            // a blank placeholder row. Such a row is still left out of the school list at line
            // 1379.
            if(schselTable.getModel().getRowCount() > 0){
              for(int mrowI = 0; mrowI < schselTable.getModel().getRowCount(); mrowI++){
                schselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
              }
             schselTable.repaint();
             schselTable.revalidate();
            }
          }
          catch(Exception selallerr){
            System.out.println("exception selallerr is:  " + selallerr.toString());
            new showDialog(thisFrame.getContentPane(), "Problem selecting all teachers.\n\nERROR:\n\n" + selallerr.toString(), true);
          }
        }  // end of action for selall
      });  // end of selall action

      unselallB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            if(schselTable.getModel().getRowCount() > 0){
              for(int mrowI = 0; mrowI < schselTable.getModel().getRowCount(); mrowI++){
                schselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
              }
              schselTable.repaint();
              schselTable.revalidate();
            }
          }
          catch(Exception unselallerr){
            System.out.println("exception unselallerr is:  " + unselallerr.toString());
            new showDialog(thisFrame.getContentPane(), "Problem de-selecting all teachers.\n\nERROR:\n\n" + unselallerr.toString(), true);
          }
        }  // end of action for unselall
      });  // end of unselall action

      // get a reference to the dialogs width
      int sdialWI = setupDial.getWidth();
      // getWidth can be smaller than the 450 set above, for example 0 before layout, so at least
      // 450 is used.
      if(sdialWI < 450){sdialWI = 450;};  // should be the same as defined for setupDial

      // set these table panels
      splitPane.setPreferredSize(new Dimension(sdialWI, 175));
      selbuttonPanel.setPreferredSize(new Dimension(sdialWI, 30));
      setupmidPanel.add(splitPane, "North");
      setupmidPanel.add(selbuttonPanel, "South");

      // show the file selection table
      createScreensFileSelTable(getContentPane());

      schoolsV = getSchools(setupDial.getContentPane());
      if(schoolsV == null){
        schoolsV = new Vector(1, 1);
      }
      if(schoolsV.size() < 1){
        schoolsV = new Vector(1, 1);  // no schools found - use one blank row
        Vector colsV = new Vector(1, 1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;
      }

      // show the school selection table
      createSetupScreenSchSelTable(getContentPane());

      // calculate the widths of the fileselTable to place the split pane divider
      int ttlrpttblWI = 0;
      try{
        if(fileselTable.getModel().getColumnCount() > 0){
          for(int ctrI = 0; ctrI < fileselTable.getModel().getColumnCount(); ctrI++){
            TableColumn tblTC = fileselTable.getColumnModel().getColumn(ctrI);
            int cwI = tblTC.getWidth();  // prolly set in code to a known value
            ttlrpttblWI += cwI;
          } // end of 'for' on getting column widths
        }
      } // end of try to set width of panel
      catch(Exception compttltblwidth){
        System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
        compttltblwidth.printStackTrace();
      }

      int splitpaneDivWidthI = splitPane.getDividerSize();
      // Puts the divider just past the file table's total column width, plus the divider's own
      // width, so the file table shows in full and the school table takes the rest.
      splitPane.setDividerLocation(ttlrpttblWI+splitpaneDivWidthI);

      // add the buttons to the bottom panel
      miscButton okButton = new miscButton("Ok","Save settings and close");
      miscButton cancelButton = new miscButton("Cancel","Cancel settings");
      setupbotPanel.add(okButton);
      setupbotPanel.add(cancelButton);

      okButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            String tyrS = "";
            String tdistS = "";

            String gdfS = "";
            String gdtS = "";
            String asdateS = "";

            String telemgdfS = "";
            String telemgdtS = "";

            String tmsgdfS = "";
            String tmsgdtS = "";

            String thsgdfS = "";
            String thsgdtS = "";

            tyrS = yrCombo.getSelectedItem().toString();
            tdistS = distCombo.getSelectedItem().toString();

            gdfS = stugdFromCB.getSelectedItem().toString();
            gdtS = stugdToCB.getSelectedItem().toString();

            asdateS = asOfDateT.getText();

            telemgdfS = egdfCB.getSelectedItem().toString();
            telemgdtS = egdtCB.getSelectedItem().toString();

            tmsgdfS = mgdfCB.getSelectedItem().toString();
            tmsgdtS = mgdtCB.getSelectedItem().toString();

            thsgdfS = hgdfCB.getSelectedItem().toString();
            thsgdtS = hgdtCB.getSelectedItem().toString();

            // force nulls to be blanks
            if(tyrS == null){tyrS = "";}
            tyrS = tyrS.trim();

            if(tdistS == null){tdistS = "";}
            tdistS = tdistS.trim();

            if(gdfS == null){gdfS = "";}
            gdfS = gdfS.trim();

            if(gdtS == null){gdtS = "";}
            gdtS = gdtS.trim();

            if(asdateS == null){asdateS = "";}
            asdateS = asdateS.trim();

            if(telemgdfS == null){telemgdfS = "";}
            telemgdfS = telemgdfS.trim();

            if(telemgdtS == null){telemgdtS = "";}
            telemgdtS = telemgdtS.trim();

            if(tmsgdfS == null){tmsgdfS = "";}
            tmsgdfS = tmsgdfS.trim();

            if(tmsgdtS == null){tmsgdtS = "";}
            tmsgdtS = tmsgdtS.trim();

            if(thsgdfS == null){thsgdfS = "";}
            thsgdfS = thsgdfS.trim();

            if(thsgdtS == null){thsgdtS = "";}
            thsgdtS = thsgdtS.trim();

            // verify that at least one school is selected
            boolean fileselectedBool = false;
            boolean schselectedBool = false;
            // The old list is kept so it can be compared with the new one, but the comparison at
            // line 1465 does nothing.
            String oldschlistS = schinlistS;
            schinlistS = "";
            try{
              if(schselTable == null){
                 myDialog = new showDialog(setupDial.getContentPane(), "Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.", true);
                 return;
               }

              for(int tI = 0; tI < schselTable.getModel().getRowCount(); tI++){
                //what is selected
                String selS = schselTable.getModel().getValueAt(tI, 0).toString(); // gets selected column
                if(selS == null){selS = "";}
                selS = selS.trim();

                String selschS = schselTable.getModel().getValueAt(tI, 1).toString();
                if(selschS == null){selschS = "";}
                selschS = selschS.trim();

                // Only rows whose SEL cell reads "true" and whose SCH is not blank go into the
                // list. That way the blank placeholder row can never count as a selected school.
                if(selS.equals("true")){ // it is selected
                  if(!selschS.equals("")){
                    schselectedBool = true;
                    //build the schList
                    if(!schinlistS.equals("")){
                      // Builds a quoted, comma-separated list, for example 'A','B'. Line 1463
                      // later wraps it as ('A','B'), ready for a SQL in clause. The values are put
                      // straight into the text, not bound as parameters.
                      schinlistS += ",'" + selschS + "'";
                    }
                    else{
                      schinlistS = "'" + selschS + "'";
                    }
                  }
                }  // end of testing if a particular school was selected

              }  // end of 'for' on checking schools

            }
            catch(Exception testschools){
              System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
              testschools.printStackTrace();
              myDialog = new showDialog(thisPane, "Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(), true);
              return;
            }

            // verify schinlistS is not null
            if(schinlistS == null){schinlistS = "";}
            schinlistS = schinlistS.trim();

            // verify the entries
            String errmsgS = "";
            if(tyrS.equals("")){
              errmsgS += "\n- Year not selected";
            }
            if(tdistS.equals("")){
              errmsgS += "\n- District not selected";
            }

            if(gdfS.equals("")){
              errmsgS += "\n- Grade from not selected";
            }
            if(gdtS.equals("")){
              errmsgS += "\n- Grade to not selected";
            }
            if(activeCB.isSelected()){
              if(asdateS.equals("")){
                errmsgS += "\n- As of date not selected";
              }
            }

            // Both checks are needed: the flag shows a real school was ticked, and the list text
            // guards against a list that was built empty.
            if(!schselectedBool || schinlistS.equals("")){
              errmsgS += "\n- No school to process selected";
            }

            if(telemgdfS.equals("")){
              errmsgS += "\n- Elem school grade from level not selected";
            }
            if(telemgdtS.equals("")){
              errmsgS += "\n- Elem school grade to level not selected";
            }
            if(tmsgdfS.equals("")){
              errmsgS += "\n- Middle school grade from level not selected";
            }
            if(tmsgdtS.equals("")){
              errmsgS += "\n- Middle school grade to level not selected";
            }

            if(thsgdfS.equals("")){
              errmsgS += "\n- High school grade from level not selected";
            }
            if(thsgdtS.equals("")){
              errmsgS += "\n- High school grade to level not selected";
            }

            if(!errmsgS.equals("")){
              errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
              myDialog = new showDialog(setupDial.getContentPane(), errmsgS, true);
              return;
            } // end of 'empty checks' for selection screen

            // The year, district and student grades are stored before the confirm dialog, so they
            // stay changed even if the user answers No. The school type ranges, by contrast, are
            // only saved after Yes.
            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            stugdFromS = gdfS;
            stugdToS = gdtS;

            // wrap the school list for an 'in' clause
            if(!schinlistS.equals("")){
              schinlistS = "(" + schinlistS + ")";
            }
            if(!oldschlistS.equals(schinlistS)){  // schoolinlist changed
            }

            // get the 'as of' date for active testing
            String actmsgS = "";
            // The as-of date is only remembered when the Active box is both selected and enabled.
            if(activeCB.isSelected() && activeCB.isEnabled()){
              String adateS = asOfDateT.getText();
              if(adateS == null){adateS = "";}
              adateS = adateS.trim();
              actmsgS = "\nActive only as of:  " + adateS;
              userAsOfDateS = adateS;  // save current the date
            }

            //confirm choices
            String contmsgS = "";
            contmsgS += "Are you sure you want to create the data for:\n\n";
            contmsgS += "\nYear:  " + schoolYearS;
            contmsgS += "\nDistrict:  " + schoolDistrictS;
            contmsgS += "\nStudent Grade range:  " + stugdFromS + " to " + stugdToS;
            if(!actmsgS.equals("")){
              contmsgS += actmsgS;
            }
            contmsgS += "\n\nElementary School Gd Range:  " + telemgdfS + " to " + telemgdtS;
            contmsgS += "\n    Middle School Gd Range:  " + tmsgdfS + " to " + tmsgdtS;
            contmsgS += "\n      High School Gd Range:  " + thsgdfS + " to " + thsgdtS;

            contmsgS += "\n\nSelect 'YES' to continue:\n\n";

            int answer = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
            if (answer != JOptionPane.YES_OPTION){
               // Return to setup screen
               return;
            }

            // save the ELEM, MS and HS grade ranges
            elemgdFromS = telemgdfS;
            elemgdToS = telemgdtS;

            msgdFromS = tmsgdfS;
            msgdToS = tmsgdtS;

            hsgdFromS = thsgdfS;
            hsgdToS = thsgdtS;

            setupDial.setVisible(false);
            setupDial.dispose();
          }
          catch(Exception validinputforok){
            System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
            validinputforok.printStackTrace();
            myDialog = new showDialog(thisPane, "Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(), true);
            return;
          }
        }  // end of action routine for ok on setup input screen
      });  // end of 'okButton' action routine on setup screen

      cancelButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          setupDial.setVisible(false);
          setupDial.dispose();
        }  // end of action routine for cancel button on setup screen
      });  // end of 'cancel' button on setup screen

      setupDial.setVisible(true);

    }
    catch(Exception getsetuperr){
      System.out.println("in method 'getSetup()' of program 'scDistCompositeReport.java', exception 'getsetuperr' is:  " + getsetuperr.toString());
      getsetuperr.printStackTrace();
      JOptionPane.showMessageDialog(
        this,
        "Problem creating the setup screen.\n\nContact JPAMS\n\nERROR:\n\n" + getsetuperr.toString(),
        "Setup screen construction error",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }

  } // end of getSetup()


  void showDate(JTextField datetxt, Container inPane){
  /**
   * method to display date dialog
   */

    try{

      // cosmetic work for dates
      String curDateStr = datetxt.getText();
      //if there are no markers, insert them
      if(curDateStr.length() == 6){
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,6);
        curDateStr = month + "/" + day + "/" + year;
      }
      else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,8);
        curDateStr = month + "/" + day + "/" + year;
      }
      if (curDateStr!=null){
           curDateStr = curDateStr.trim();
      }  // end of if date is not null

      //sets and returns a valid date
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;

      if (newDateStr == null){newDateStr = "";}

      // reformat date to fit the template
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

      // The date returned by GetADate is reformatted by FormatDate and then
      // MiscFunctions.makeDate. The result is both shown in the box and kept as the user's as-of
      // date.
      String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

      boolean dateCheck = false;

       // dateCheck is always false, so the weekend check is never done and every date is accepted.
       if(dateCheck){
         int setMonth = Integer.parseInt(finDateStr.substring(0,2));
         int setDay = Integer.parseInt(finDateStr.substring(3,5));
         int setYear = Integer.parseInt(finDateStr.substring(6,10));
         // get month, day, year of selected date and check the result for being on Sat or SUn
         Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

           // check the date selected by the user - don't allow them to select a weekend
           int day = today.get(Calendar.DAY_OF_WEEK);
           if(day == Calendar.SATURDAY || day == Calendar.SUNDAY){
             JOptionPane.showMessageDialog(
               inPane,
               "The CHOSEN DAY FALLS ON A WEEKEND.",
               "CHECKING CALENDAR DAY",
               JOptionPane.INFORMATION_MESSAGE);
             return;
           }

           datetxt.setText(finDateStr);
           // save the current date - in case user changes the calendar
           userAsOfDateS = finDateStr;
      }  // end of if date checking was ok

      else{
         datetxt.setText(finDateStr);
         userAsOfDateS = finDateStr;
      }

    }
    catch(Exception showdateselscrnerr){
      System.out.println("in method 'showDate', exception showdateselscrnerr is:  " + showdateselscrnerr.toString());
      showdateselscrnerr.printStackTrace();
      myDialog = new showDialog(inPane, "Problem showing the date selection screen.\n\nERROR:\n\n" + showdateselscrnerr.toString(), true);
      return;
    }

  } // end of showDate()


  Vector getYears(Container inPane){

    Vector yrsV = new Vector(1,1);

    int lastyr;  // first year of the list -- 2 yrs behind

    try{

     //now build the list of year range

     boolean useNextYrBool = false;
     // Builds four school years starting two years before the one in saveYrS, using its first two
     // digits as the starting year. Each entry is that year and the next as two two-digit halves,
     // so a start of "05" gives "0304", "0405", "0506" and "0607". If saveYrS has fewer than two
     // characters, substring throws, and the catch returns a single blank entry.
     lastyr = Integer.parseInt(saveYrS.substring(0,2));
     //Increment by 100 if less than 12 to accomodate it to year 2000
     if (lastyr < 12){
       lastyr = lastyr + 100;
     }
     // set the lastyr to be 2 years less
     lastyr -= 2;

     int yearIdxI = 0;

     for(yearIdxI = 0; yearIdxI < 4; yearIdxI++){

         // Brings a year pushed to 100 or more back into two digits before it is padded.
         if (lastyr >= 100)lastyr = lastyr - 100;
         String stuyear = (Integer.toString(lastyr));

         // pad to two digits
         int yearLen = stuyear.length();
         // Pads the year with leading zeros to two characters, so 3 becomes "03".
         for (int padI = yearLen; padI < 2; padI ++){
           stuyear = ("0" + stuyear);

         } // end of for

         int nextyr = lastyr+1;
         // The second half of the entry wraps the same way, so 99 is followed by "00".
         if(nextyr >= 100){nextyr -= 100;}
         String stunyear = (Integer.toString(nextyr));
         yearLen = stunyear.length();
         for (int padI = yearLen; padI < 2; padI ++){
           stunyear = ("0" + stunyear);

         } // end of for
         stuyear = stuyear + stunyear;

         if(stuyear == null){stuyear = "";}
         stuyear = stuyear.trim();

         yrsV.addElement(stuyear);

         lastyr++;

     } // end of 'for' to load the 4 years

    }
    catch(Exception buildyrslist){
      System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
      buildyrslist.printStackTrace();
      myDialog = new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + buildyrslist.toString(), true);
      yrsV.addElement("");
    }

   return yrsV;

  } // end of getYears()


  Vector getDists(Container inPane){

  /**
   * method to get district numbers
   */

    Vector distV = new Vector(1, 1);

    try{

      String queryS = "select distinct spdistrict from sponsor where spyear = ? order by spdistrict";
      ResultSet sponsordistRS = null;

      // run the query
      try{
        if(debugBool){
          System.out.println("query to get districts for district combo is:  " + queryS);
        }
        PreparedStatement sponsordistPS = Master.getConnection().prepareStatement(queryS);
        sponsordistPS.setString(1, schoolYearS);
        sponsordistRS = sponsordistPS.executeQuery();
      }
      catch(Exception rsEx){
          // sponsordistRS may still be null here. The resulting exception is swallowed, so the
          // method goes on to return a single blank district.
          try{
            sponsordistRS.close();
            sponsordistRS = null;
          }
          catch(Exception closesponsordistRS){
            ;
          }
          System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
          System.out.println("queryS is: " + queryS);
          rsEx.printStackTrace();
          distV = new Vector(1, 1);
          distV.addElement("");

          myDialog = new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + rsEx.toString(), true);
          return distV;
      }


      // process the RS
      try{
        // The do/while reads the row that first() moved to before calling next(), so the first
        // district is not skipped.
        if(sponsordistRS != null && sponsordistRS.first()){
           do{

           String mDistS = sponsordistRS.getString("spdistrict");
           if(mDistS == null){mDistS = "";}
           mDistS = mDistS.trim();
           distV.addElement(mDistS);

         }while(sponsordistRS.next());
        }  // end of process 'if' on districts resultset
        else{
          myDialog = new showDialog(inPane, "No sponsor records were found to get the districts for:\n\nYear:  " + schoolYearS + "\n", true);
          distV = new Vector(1, 1);
          distV.addElement("");
        } // end of else --> RS process returned nothing
      }
      catch(Exception processRSEx){
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
        myDialog = new showDialog(inPane, "Unable to get districts for selection.\nContact your system administrator !!!", true);
      }

      // close the rs
      try{
        sponsordistRS.close();
        sponsordistRS = null;
      }
      catch(Exception closesponsordistRS){
        ;
      }

    }
    catch(Exception e){
      System.out.println("Exception e is: " + e + " in - getDists");
      myDialog = new showDialog(inPane, "Unable to get district numbers.\nContact your system administrator !!!", true);
    }

    return distV;

  }  // end of getDist()


  Vector getSchools(Container inPane){

  /**
   * method to get  school numbers
   */
   schoolsV.removeAllElements();
   schoolsV = new Vector(1, 1);

   try{

      String queryS = "select distinct spschool, spname from sponsor where spyear = ? and spdistrict = ? order by spname";
      ResultSet sponsorschRS = null;

      // run the query
      try{
        if(debugBool){
          System.out.println("query to get schools for schoolcombo is:  " + queryS);
        }
        PreparedStatement sponsorschPS = Master.getConnection().prepareStatement(queryS);
        sponsorschPS.setString(1, schoolYearS);
        sponsorschPS.setString(2, schoolDistrictS);
        sponsorschRS = sponsorschPS.executeQuery();
      }
      catch(Exception rsEx){
          System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
          System.out.println("queryS is: " + queryS);
          try{
            sponsorschRS.close();
            sponsorschRS = null;
          }
          catch(Exception closesponsorschRS){
            ;
          }

          // This dialog is parented to the frame's pane rather than to inPane, unlike the other
          // messages in this method.
          myDialog = new showDialog(getContentPane(), "Unable to get schools from sponsor file.\nProblem with the query.\n\nContact your system administrator !!!", true);
          Vector colsV = new Vector(1, 1);
          colsV.addElement(new Boolean(false));
          colsV.addElement("");
          colsV.addElement("");
          schoolsV.addElement(colsV);
          colsV = null;
          return schoolsV;
      }

      try{
        String nextSchNumS = "";
        String nextSchNameS = "";

        // first() needs a scrollable result set. If the driver gives a forward-only one, it
        // throws, and the catch at line 1871 replaces the list with one blank row.
        if(sponsorschRS != null && sponsorschRS.first()){
           do{

             nextSchNumS = sponsorschRS.getString("spschool");
             if(nextSchNumS == null){nextSchNumS = "";}
             nextSchNumS = nextSchNumS.trim();

             nextSchNameS = sponsorschRS.getString("spname");
             if(nextSchNameS == null){nextSchNameS = "";}
             nextSchNameS = nextSchNameS.trim();

              if(!nextSchNumS.equals("")){

                // Unless origSchoolS is "700", only the row whose number matches origSchoolS is
                // kept, pre-selected, and the loop stops at the first match. So the list holds one
                // school at most, or none if nothing matches. With "700", every school is listed
                // and selected. origSchoolS is the user's own school number, set in createScreen.
                if(!origSchoolS.equals("700")){
                  if(nextSchNumS.equals(origSchoolS)){
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(new Boolean(true));
                    colsV.addElement(nextSchNumS);
                    colsV.addElement(nextSchNameS);
                    schoolsV.addElement(colsV);
                    colsV = null;
                    // defschNdxI is only set while it is still negative, so the first default
                    // index found is kept for all later reloads.
                    if(defschNdxI < 0){defschNdxI = schoolsV.size() - 1;}
                    break;
                  }
                }  // end of if --> school is not == 700
                else{
                  Vector colsV = new Vector(1, 1);
                  colsV.addElement(new Boolean(true));
                  colsV.addElement(nextSchNumS);
                  colsV.addElement(nextSchNameS);
                  schoolsV.addElement(colsV);
                  colsV = null;
                  // In the "700" case the default index points at school 700's own row, if that
                  // row appears.
                  if(nextSchNumS.equals("700") && defschNdxI < 0){defschNdxI = schoolsV.size() - 1;}
                }

              }  // end of if we have non blank school info

         }while(sponsorschRS.next());
        }  // end of process 'if' on schools resultset
        else{
          myDialog = new showDialog(inPane, "No sponsor records were found to get the schools for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\n", true);
          schoolsV = new Vector(1, 1);
          Vector colsV = new Vector(1, 1);
          colsV.addElement(new Boolean(false));
          colsV.addElement("");
          colsV.addElement("");
          schoolsV.addElement(colsV);
          colsV = null;
        } // end of else --> RS process returned nothing
      }
      catch(Exception processRSEx){
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
        myDialog = new showDialog(inPane, "Unable to get schools for selection.\n\nContact your system administrator !!!", true);
        schoolsV = new Vector(1, 1);
        Vector colsV = new Vector(1, 1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;
      }  // end of RS process

      // close the rs
      try{
        sponsorschRS.close();
        sponsorschRS = null;
      }
      catch(Exception closesponsorschRS){
        ;
      }

   }
   catch(Exception e){
     System.out.println("Exception e is: " + e + " in - getSchools");
     myDialog = new showDialog(inPane, "Unable to get school numbers.\n\nContact your system administrator !!!", true);
     schoolsV = new Vector(1, 1);
     Vector colsV = new Vector(1, 1);
     colsV.addElement(new Boolean(false));
     colsV.addElement("");
     colsV.addElement("");
     schoolsV.addElement(colsV);
     colsV = null;
   }

    return schoolsV;

  } // end of getSchools()


  void createScreensFileSelTable(Container inpane){
  /**
   * method to construct the data group selection table
   */

   try{
     Vector filesV = new Vector(1, 1);
     Vector filesheadV = new Vector(1, 1);

     filesheadV.addElement("SEL");
     filesheadV.addElement("DATA GROUP");

     // the column positions must match column headers

     Vector tV = new Vector(1, 1);
     tV.addElement(new Boolean(true));  // this is pre selected
     tV.addElement("School");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("School Year");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("School Period");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("Student");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("Personnel");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("Course");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("Class");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("Class Roster");
     filesV.addElement(tV);

     tV = new Vector(1, 1);
     tV.addElement(new Boolean(false));  // this is unselected
     tV.addElement("Class Staff");
     filesV.addElement(tV);

     // clear v
     tV = null;

     // remove any currently used table
     try{
       setupfileselTablePanel.remove(selFileTblScroll);
     }
     catch(Exception scrollRmEx){
       ;
     }

                                                       // clean up section
     fileselTable.removeAll();
     setupfileselTablePanel.revalidate();
     setupfileselTablePanel.repaint();
     // Builds nine fixed data groups, with only "School" ticked at the start. The column positions
     // must match the two headers, SEL and DATA GROUP.
     stdcrTM = new stDistCompositeReportFileSelTableModel(filesV, filesheadV, filesV.size(), filesheadV.size());

     // Create a new table instance
     fileselTable = new JTable(stdcrTM);
     fileselTable.getTableHeader().setReorderingAllowed(false);

     fileselTable.setCellSelectionEnabled(true);

     ListSelectionModel rowSM = fileselTable.getSelectionModel();
     rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

     // Turn off auto-resizing so that we can set column sizes programmatically.
     // In this mode, all columns will get their preferred widths, as set blow.
     fileselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     // Create the scroll pane and add the table to it.
	   selFileTblScroll = new JScrollPane(
					fileselTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
     selFileTblScroll.setBackground(panelbg);

     // mouse listener to toggle the selection of the clicked row - only one row may be selected
     fileselTable.addMouseListener(new MouseAdapter(){
       public void mousePressed(MouseEvent e){
          try{
            int selectedRowI = fileselTable.getSelectedRow();
            int selectedCellI = fileselTable.getSelectedColumn();

             // exit with no value if there isn't one
             if (selectedRowI > -1){

                // clear out any select row and select the row that is under the mouse
                try{
                  fileselTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                }
                catch(Exception selrowEx){
                  ;
                }


                //what is selected
                Object tmpObj = null;
                tmpObj = fileselTable.getValueAt(selectedRowI, 0);
                String tmpS = "";
                if (tmpObj!=null){
                   tmpS = tmpObj.toString();
                   // The data group table allows only one ticked row. Ticking a row clears all the
                   // others, and clicking the ticked row clears it, so no row may end up ticked.
                   if (tmpS.trim().equals("false")){  // it is not checked - we want to check it
                      fileselTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);

                      // Uncheck any others checked
                      for(int ntI=0; ntI<fileselTable.getModel().getRowCount(); ntI++){
                        if(ntI != selectedRowI){
                          fileselTable.getModel().setValueAt(new Boolean(false),ntI,0);
                        }
                      } // end of for checking all rows
                   } //end-if
                   else{
                     fileselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);  // uncheck if we have it
                   }
                } //end-if
                else{
                   System.out.println("tmpObj was null when selected in fileselTable mouse listener");
                } // end of else

             } // end if

          }
          catch(Exception valChEx){
            System.out.println("in 'valueChanged' for fileselTable, Exception valChEx is:  " + valChEx);
            System.out.println("unable to toggle the file sel column");
          }

       }
     }); // end of listener action for fileselect table



     // Fix the sel column's width
     TableColumn column = fileselTable.getColumnModel().getColumn(0);
	   DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	   column.setMinWidth(0);
	   column.setMaxWidth(300);
     column.setPreferredWidth(30);  // width for SEL
     column.setWidth(30);

     // Set column attributes
     column = fileselTable.getColumnModel().getColumn(1);
     renderer = new DefaultTableCellRenderer();
     renderer.setToolTipText("File (data) to process for the interface");
     column.setCellRenderer(renderer);
     column.setMinWidth(0);
     column.setMaxWidth(300);
     column.setPreferredWidth(130);  // width for data group name
     column.setWidth(130);

     // add the table object
     try{
       setupfileselTablePanel.add(selFileTblScroll);
     }
     catch(Exception addscrollRmEx){
       System.out.println("in 'createScreensFileSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
     }

     // create the dim
     setSetupsTblsWidthHeight(fileselTable, setupfileselTablePanel, selFileTblScroll);

     // for new table swap
     setupfileselTablePanel.revalidate();
     setupfileselTablePanel.repaint();
     setupfileselTablePanel.setVisible(true);

     // turn table components back on
     selFileTblScroll.setVisible(true);
     selFileTblScroll.setBackground(panelbg);
     fileselTable.setVisible(true);

   }
   catch(Exception allEx){
     System.out.println("in 'createScreensFileSelTable', exception allEx is: " + allEx);
     myDialog = new showDialog(inpane, "Unable to show the file selection table", true);
   }

  }  // end of createScreensFileSelTable(...)


  class stDistCompositeReportFileSelTableModel extends AbstractTableModel{
    // isCellEditable is overriden so that one CANNOT
    // edit functions in the table

    public stDistCompositeReportFileSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
      dataV = dataSource;
      headersV = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    /**
     * No cell can be edited directly. Ticks change only through the mouse listeners and the
     * select-all buttons, which call setValueAt themselves.
     */
    public boolean isCellEditable(int row, int col){
        //Note that the data/cell address is constant,
        //no matter where the cell appears onscreen.
            // make true to allow editing
            return false;
    }

    public int getRowCount(){
      // The row and column counts are fixed when the model is built. If the data Vector grows
      // later, the table will not show the new rows.
      return numRowsI;  // returns the calculated rows
    }

    public int getColumnCount(){
      return numColsI;  // returns the calculated columns
    }

    public Object getValueAt(int row, int col){
           return ((Vector)dataV.elementAt(row)).elementAt(col);
    }

    public void setValueAt(Object tblObj, int myRowI, int myColI){
        try{


           Object tmpObj = null;
           tmpObj = tblObj;
           String tmpS = "";
           if (tmpObj!=null){
              tmpS = tmpObj.toString();
           } // end of 'if' on tmpObj on data selection
           else{tmpS = "";}
           if(tmpS == null){tmpS = "";}
           tmpS = tmpS.trim();
           // For the SEL column, anything except the text "false" is stored as true, so a null
           // value becomes true here. The school model at line 2427 instead treats anything except
           // "true" as false.
           if (myColI == 0){   // we are tracking the 'SEL' or check box column
               if (tmpS.equals("false")){
                tmpObj = new Boolean(false);
               } // end of 'if' for compare
               else{
                tmpObj = new Boolean(true);
               } // end of 'else'
           } // end of 'if' for testing column
           else{
              tmpObj = tmpS;  // use 'normal' string test for all other columns
           }
           Vector tmpV = new Vector(1,1);

           // The row Vector is changed in place, so the caller's Vector (schoolsV or filesV) sees
           // the change too.
           tmpV = (Vector)dataV.elementAt(myRowI);
           tmpV.setElementAt(tmpObj,myColI);
           dataV.setElementAt(tmpV,myRowI);
           try{
             fireTableCellUpdated(myRowI,myColI);
           }
           catch(Exception e){
             System.out.println("ERROR:  problem setting values in file select table:  " + e.toString());
             return;
           }
        }
        catch(Exception setValueEx){
          System.out.println("ERROR:  problem setting values in file select table, exception setValueEx is:  " + setValueEx.toString());
        }
    } // end of setValueAt(value, row, col)


    /**
    * the select column shows as a check box, all others as strings
    */

    public Class getColumnClass(int col)
    {
        Class returnClass = String.class;

        // if column being checked is the one w/the select
        if (col==0)
            returnClass = Boolean.class;

        return returnClass;
    }

    public String getColumnName(int col){
      return headersV.elementAt(col).toString();
    }

    Vector dataV = new Vector(1,1);
    Vector headersV = new Vector(1, 1);
    int numRowsI;
    int numColsI;

  }  // end of class table model for selecting the data group to process


  void createSetupScreenSchSelTable(Container inpane){
  /**
   * method to construct the school selection table
   */

   try{

     try{
       setupschselTablePanel.remove(selSchTblScroll);
     }
     catch(Exception remteapanel){
       ;
     }

     // see if there are any possible school selections
     if(schoolsV == null || schoolsV.size() < 1){
         schoolsV = new Vector(1, 1);  // no schools - use one blank row
         Vector inscolsV = new Vector(1, 1);
         inscolsV.addElement(new Boolean(false));
         inscolsV.addElement("");
         inscolsV.addElement("");
         schoolsV.addElement(inscolsV);
     }

     try{
       setupschselTablePanel.remove(selSchTblScroll);
     }
     catch(Exception scrollRmEx){
       ;
     }

     // clean up section
     schselTable.removeAll();
     setupschselTablePanel.revalidate();
     setupschselTablePanel.repaint();

     // set the headers
     Vector selSchHeadersV = new Vector(1, 1);
     selSchHeadersV.addElement("SEL");
     selSchHeadersV.addElement("SCH");
     selSchHeadersV.addElement("NAME");

     // The model wraps the schoolsV field itself, not a copy, so ticks made in the table show up
     // in schoolsV until getSchools replaces it.
     scdcrsnsTM = new scDistCompositeRptSchNumSelTableModel(schoolsV, selSchHeadersV, schoolsV.size(), selSchHeadersV.size());

     // Create a new table instance
     schselTable = new JTable(scdcrsnsTM);
     schselTable.getTableHeader().setReorderingAllowed(false);

     schselTable.setCellSelectionEnabled(true);

     ListSelectionModel rowSM = schselTable.getSelectionModel();
     rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

     TableColumnModel cm = schselTable.getColumnModel();
     ListSelectionModel colSM = schselTable.getSelectionModel();

     // Turn off auto-resizing so that we can set column sizes programmatically.
     // In this mode, all columns will get their preferred widths, as set blow.
     schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     // Create the scroll pane and add the table to it.
	   selSchTblScroll = new JScrollPane(
					schselTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
     selSchTblScroll.setBackground(panelbg);

     // mouse listener to toggle the selection of the clicked school
     schselTable.addMouseListener(new MouseAdapter(){
       public void mousePressed(MouseEvent e){
          try{
            int selectedRowI = schselTable.getSelectedRow();
            int selectedCellI = schselTable.getSelectedColumn();

             // exit with no value if there isn't one
             if (selectedRowI > -1){

                // clear out any select row and select the row that is under the mouse
                try{
                  schselTable.setRowSelectionInterval(selectedRowI, selectedRowI);  // this highlighs the row
                }
                catch(Exception selrowEx){
                  ;
                }

                //what is selected
                Object tmpObj = null;
                tmpObj = schselTable.getValueAt(selectedRowI, 0);

                String tmpS = "";
                if (tmpObj!=null){
                   tmpS = tmpObj.toString();
                   // In the school table each click flips only its own row. The row highlight is
                   // then cleared, so a second click on the same row toggles it back.
                   if (tmpS.trim().equals("false")){  // it is not checked - we want to check it
                      schselTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                   } //end-if
                   else{  // it is checked
                      schselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);  // uncheck if we have it
                   }
                   // clear it
                   schselTable.getSelectionModel().clearSelection();
                } //end-if
                else{
                   System.out.println("tmpObj was null when selected in schselTable mouse listener");
                } // end of else

             } // end if

          }
          catch(Exception valChEx){
            System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
            System.out.println("unable to toggle the tea sel column");
          }

       }
     }); // end of listener action for school selection table

     // Fix the select column's width
     TableColumn column = schselTable.getColumnModel().getColumn(0);
	   DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	   column.setMinWidth(0);
	   column.setMaxWidth(300);
     column.setPreferredWidth(30);  // width for SEL
     column.setWidth(30);

     // Set column attributes
     column = schselTable.getColumnModel().getColumn(1);
     renderer = new DefaultTableCellRenderer();
     renderer.setToolTipText("School number from sponsor file");
     column.setCellRenderer(renderer);
     column.setMinWidth(0);
     column.setMaxWidth(300);
     column.setPreferredWidth(30);  // width for sch
     column.setWidth(30);

     // do the name column
     column = schselTable.getColumnModel().getColumn(2);
     renderer = new DefaultTableCellRenderer();
     renderer.setToolTipText("School name from sponsor file");
     column.setCellRenderer(renderer);
     column.setMinWidth(0);
     column.setMaxWidth(500);
     column.setPreferredWidth(170);  // width for name
     column.setWidth(170);

     // add the table object
     try{
       setupschselTablePanel.add(selSchTblScroll);
     }
     catch(Exception addscrollRmEx){
       System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
     }

     // create the dim
     setSetupsTblsWidthHeight(schselTable, setupschselTablePanel, selSchTblScroll);

     // for new table swap
     setupschselTablePanel.revalidate();
     setupschselTablePanel.repaint();
     setupschselTablePanel.setVisible(true);

     // turn table components back on
     selSchTblScroll.setVisible(true);
     selSchTblScroll.setBackground(panelbg);
     schselTable.setVisible(true);

   }
   catch(Exception allEx){
     System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: " + allEx);
     myDialog = new showDialog(inpane, "Unable to show the school selection table", true);
   }

  }  // end of createSetupScreenSchSelTable(...)

  class scDistCompositeRptSchNumSelTableModel extends AbstractTableModel{
    // isCellEditable is overriden so that one CANNOT
    // edit functions in the table

    public scDistCompositeRptSchNumSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
      dataV = dataSource;
      headersV = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    public boolean isCellEditable(int row, int col){
        //Note that the data/cell address is constant,
        //no matter where the cell appears onscreen.
            // make true to allow editing
            return false;
    }

    public int getRowCount(){
      return numRowsI;  // returns the calculated rows
    }

    public int getColumnCount(){
      return numColsI;  // returns the calculated columns
    }

    public Object getValueAt(int row, int col){
           return ((Vector)dataV.elementAt(row)).elementAt(col);
    }

    public void setValueAt(Object tblObj, int myRowI, int myColI){
        try{


           Object tmpObj = null;
           tmpObj = tblObj;
           String tmpS = "";
           if (tmpObj!=null){
              tmpS = tmpObj.toString();
           } // end of 'if' on tmpObj on data selection
           else{tmpS = "";}
           if(tmpS == null){tmpS = "";}
           tmpS = tmpS.trim();
           if (myColI == 0){   // we are tracking the 'SEL' or check box column
               if(!tmpS.equals("true")){
                 tmpS = "false";
               }

               if (tmpS.equals("false")){
                tmpObj = new Boolean(false);
               } // end of 'if' for compare
               else{
                tmpObj = new Boolean(true);
               } // end of 'else'
           } // end of 'if' for testing column
           else{
              tmpObj = tmpS;  // use 'normal' string test for all other columns
           }
           Vector tmpV = new Vector(1,1);

           tmpV = (Vector)dataV.elementAt(myRowI);
           tmpV.setElementAt(tmpObj,myColI);
           dataV.setElementAt(tmpV,myRowI);

           try{
             fireTableCellUpdated(myRowI,myColI);
           }
           catch(Exception schsetvalerr){
             System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  " + schsetvalerr.toString());
             return;
           }

        }
        catch(Exception setValueEx){
          System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  " + setValueEx.toString());
        }
    } // end of setValueAt(value, row, col)


    /**
    * the select column shows as a check box, all others as strings
    */

    public Class getColumnClass(int col)
    {
        Class returnClass = String.class;

        // if column being checked is the one w/the select
        if (col==0)
            returnClass = Boolean.class;

        return returnClass;
    }

    public String getColumnName(int col){
      return headersV.elementAt(col).toString();
    }

    Vector dataV = new Vector(1,1);
    Vector headersV = new Vector(1, 1);
    int numRowsI;
    int numColsI;

  }  // end of class table model for selecting school


  void setSetupsTblsWidthHeight(JTable inTbl, JPanel tablesPanel, JScrollPane inscrollPane){

  /**
   * method to set the width of the fileselTable and the schselTable used in the setup screen
   */

    try{

      int ttlWI = 0;
      try{
        if(inTbl.getModel().getColumnCount() > 0){
          for(int ctrI = 0; ctrI < inTbl.getModel().getColumnCount(); ctrI++){
            TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
            int cwI = tblTC.getWidth();  // prolly set in code to a known value
            ttlWI += cwI;
          } // end of 'for' on getting column widths
        }
        else{
            // A table with no columns gets a default 100 by 100 viewport and no width calculation.
            inTbl.setPreferredScrollableViewportSize(new Dimension(100, 100));
            tablesPanel.revalidate();
            tablesPanel.repaint();
          return;
        }
      } // end of try to set width of panel
      catch(Exception compttltblwidth){
        System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
        compttltblwidth.printStackTrace();
      }

      // get a ref to the height of the current midPanel
      Dimension setupmidpanelDim = setupmidPanel.getPreferredSize();
      int setupmidpanelHI = setupmidpanelDim.height;
      setupmidpanelDim = null;

      // Keeps the preferred viewport at least 100 wide, for instance when no column widths have
      // been set yet.
      if(ttlWI < 100){ttlWI = 100;}
      // Any width above 300 falls back to 100, not to 300. The school table's columns (30+30+170 =
      // 230) stay as they are, and the file table's columns (30+130 = 160) also stay.
      if(ttlWI > 300){ttlWI = 100;}

      // The viewport height is never less than 400, even though the split pane holding the tables
      // is only 175 high, so the vertical scroll bar takes care of any extra.
      if(setupmidpanelHI < 400){setupmidpanelHI = 400;}


      // set the table width
      inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, setupmidpanelHI));
      tablesPanel.revalidate();
      tablesPanel.repaint();

    }
    catch(Exception  setsetuptablestblwidthheight){
      System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " + setsetuptablestblwidthheight.toString());
      setsetuptablestblwidthheight.printStackTrace();
      // fail safe close out
      try{
        inTbl.setPreferredScrollableViewportSize(new Dimension(100, 100));
        tablesPanel.revalidate();
        tablesPanel.repaint();
      }
      catch(Exception seutptblsexcseterr){
        System.out.println("exception seutptblsexcseterr is:  " + seutptblsexcseterr.toString());
        seutptblsexcseterr.printStackTrace();
      }
    }

  }  // end of setSetupsTblsWidthHeight(...)

  void closeAll(){
  } // end of closeAll()

  String getVersion(){
    return "v0620051700 XYZ";
  } // end of getVersion

} // end of class
