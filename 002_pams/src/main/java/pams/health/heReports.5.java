package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Timer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.SwingWorker;
import pams.sped.seMisc;
import pams.sped.uJackSlider;
import pams.ui.UIButton;

/**
This class generates a variety of health related reports for students
matching various selected fields.
@see Master
@see DataLink
@see pams.sped.uJackSlider
 */
public class heReports extends JFrame {

  //class-global variables
  public uJackSlider jackBar;
  public Timer timer;
  protected String DISTRICT;
  protected String SCHOOLNUM;
  protected String SCHOOLNAME;
  protected String YEAR;
  public boolean proceedB, reportStartedB;
    private JPanel setupPanel;
    private UIButton printYESButton;
    private UIButton SelectButton;
    private JPanel tableCenterPanel;
    private Master master;
    private DataLink dLink;
    private seMisc spedMisc;
    private int rowCount;
    private ResultSet rs;
    private JTable masterTable;
    private JCheckBox includeInactiveCB;
    private String GRADEF, GRADET, RACE, SEX, BIRTHDAY;
    private boolean inactiveB;
    private JLabel jlblNumRecs;
	private boolean DEBUG;
    private String prog;

    private int[] getSelectedCheckBoxes() {
        int[] returnArray = new int[0]; //return  rows # selected
        Vector intVector = new Vector();

        try {
            //could be checked or not
            if (masterTable != null) {
                if (masterTable.getRowCount() > 0) {
                    String test = "";
                    for (int i = 0; i < masterTable.getRowCount(); i++) {
                        test = masterTable.getValueAt(i, 0).toString();
                        if (test.equals("true")) {
                            intVector.addElement(String.valueOf(i));
                        }
                    }
                }
                returnArray = new int[intVector.size()];
                for (int j = 0; j < intVector.size(); j++) {
                    returnArray[j] = Integer.parseInt(intVector.elementAt(j).toString());
                }
            }
        } catch (Exception e) {
            System.out.println(prog + "In heReports, getSelectedCheckBoxes and:" + e);
        }

        return returnArray;

    }//End method-------------------------------------------------------------------

private void startTimer() {
    timer = new Timer(1000, new ActionListener() {

      public void actionPerformed(ActionEvent evt) {

        if (!proceedB) {
          timer.stop();
        }
      }
    });
    timer.start();
  }

  public void programStoppedMsg(JFrame parentF) {
    JOptionPane.showMessageDialog(parentF,
        "Program Stopped!",
        "WARNING", JOptionPane.WARNING_MESSAGE);
  }

  public void programStoppedMsg(JDialog parentD) {
    JOptionPane.showMessageDialog(parentD,
        "Program Stopped!",
        "WARNING", JOptionPane.WARNING_MESSAGE);
  }

private void startProcess(int table) {

    try {
      if (rs != null && rs.next()) {
        rs.last();
        rowCount = rs.getRow();
        jackBar.setMaximum(rowCount);
        rs.first();
        if(DEBUG) System.out.println(prog + "rowCount = " + rowCount);
        startTimer();
        String determineTable = "";
        startSwingWorker(table, determineTable);
      } else {
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
        System.out.println(prog + "Exception in startProcess().");
    }
  }


  private void startProcess(int table, String whichImmunization) {

    try {

      if (rs != null && rs.next()) {
          if (!whichImmunization.equals("None on file")) {
       rs.last();
        rowCount = rs.getRow();
        jackBar.setMaximum(rowCount);
        rs.first();
        if(DEBUG) System.out.println(prog + "In startProcess and rowCount = " + rowCount);
        startTimer();
        System.out.println("In startProcess and table = " + table + " and whichImm = "+ whichImmunization);
          startSwingWorker(table, whichImmunization);
          } else {
              tableNoneOnFile();
          }
      } else {
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
        System.out.println(prog + "Exception in startProcess(). " + e);
    }
  }

private void startSwingWorker(final int table, String reportName) {

    try {
        final SwingWorker worker = new SwingWorker() {

            public Object construct() {
           printYESButton.setVisible(false);
           SelectButton.setVisible(false);
           reportStartedB = true;
              switch (table) {
                    case 1: //student list
                        if(DEBUG) System.out.println(prog + "Student List");
                        tableStudent();
                        break;
                    case 2: //immunization list
                        if(DEBUG) System.out.println(prog + "Immunization List");
                        tableImmunization();
                        break;
                    case 3: // hearing list
                        if(DEBUG) System.out.println(prog + "Hearing List");
                        tableHearing();
                        break;
                    case 4: //vision list
                        if(DEBUG) System.out.println(prog + "heReport/startSwingWork/01 Vision List");
                        tableVision();
                        break;
                    case 5: //allergies
                        if(DEBUG) System.out.println(prog + "Allergies List");
                        tableAllergies();
                        break;
                    case 6: //asthma
                        if(DEBUG) System.out.println(prog + "Asthma List");
                        tableAsthma();
                        break;
                    case 7: //diet
                        if(DEBUG) System.out.println(prog + "Diet List");
                        tableDiet();
                        break;
                    case 8: //ihp/healthcare plan
                        if(DEBUG) System.out.println(prog + "IHP List");
                        tableIHP();
                        break;
                    case 9: //medications
                        if(DEBUG) System.out.println(prog + "Medication List");
                        tableMedication();
                        break;
                    case 10: //scoliosis
                        if(DEBUG) System.out.println(prog + "Scoliosis List");
                        tableScoliosis();
                        break;
                    case 11: //height-weight
                        if(DEBUG) System.out.println(prog + "Height / Weight List");
                        tableWeight();
                        break;
                    case 16: //immunizations/delinquent
                        if(DEBUG) System.out.println(prog + "Delinquent Imm list");
                        tableDelinquent4();
                        break;
                     case 19: //graphs
                        if(DEBUG) System.out.println(prog + "graphs");
                        tableGraphs();
                        break;
                       case 20: //StudentCondition
                        if(DEBUG) System.out.println(prog + "Medical Condition");
                        tableStudentCondition();
                        break;
                       case 21: //Year End Summary
                        if(DEBUG) System.out.println(prog + "Year End Summary");
                       printYESButton.setVisible(true);
                    SelectButton.setVisible(true);
                        tableYES();
                        break;
                    default:  //no report selected
                        if(DEBUG) System.out.println(prog + "no report selected");
                        break;
                }//end switch
                return "";
            }//end construct()

            public void finished() {
                if(DEBUG) System.out.println(prog + "DONE");
                timer.stop();
                if (!proceedB) {
                    programStoppedMsg(heReports.this);
                    reportStartedB = false;
                } else {
                    if (table == 19) {//graphs have special graph builder
                        buildGraph(19);
                    } else {
                        buildTable(table);
                    }
                    setupPanel.repaint();
                    setupPanel.revalidate();
                    tableCenterPanel.revalidate();
                    tableCenterPanel.repaint();
                }
            }
        };
        worker.start();
    } catch (Exception e) {
        System.out.println(prog + "Exception in startSwingWorker().");
    }
  }//end startSwingWorker()

    private void StudentListReport() {

        try {
            String setupDistrict = DISTRICT;
            String setupSchoolNum = SCHOOLNUM;
            String setupSchoolName = SCHOOLNAME;
            String setupGradeF = GRADEF;
            String setupGradeT = GRADET;
            String setupYear = YEAR;
            String setupRace = RACE;
            String setupSex = SEX;

            String schoolS = "";
            String grquery = "";
            String schoolQuery = "";
            String districtQuery = " stdistrict = '" + setupDistrict + "' ";
            String birthquery = "";

            if (!setupSchoolNum.equals("700")) {
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS +
                        "' ";
            }

            if (setupGradeF.equals("-1")) {
                if (setupGradeT.equals("-1")) {
                    grquery = " and to_number(stgrade, '00') = '-1' ";
                } else {
                    grquery = " and ((to_number(stgrade, '00') = '-1') OR (to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') <= '" + setupGradeT + "')) ";
                }
            } else {
                grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
            }


            //get the race number
            String raceQuery = "";
            if (setupRace.equals("ALL")) {
                raceQuery = "";
            } else {
                String raceNum = setupRace.substring(0, 1);
                raceQuery = " and (stethnic = '" + raceNum + "') ";
            }
             //get the sex letter
            String sexQuery = "";
            if (setupSex.equals("BOTH")) {
                sexQuery = "";
            } else {
                String sexLetter = setupSex.substring(0, 1);
                sexQuery = " and (stgender = '" + sexLetter + "') ";
            }

          if (BIRTHDAY.equals("ALL")) {
                BIRTHDAY = "";
            }
            if (BIRTHDAY.equals("JANUARY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '01%') ";
            } else if (BIRTHDAY.equals("FEBRUARY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '02%') ";
            } else if (BIRTHDAY.equals("MARCH")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '03%') ";
            }  else if (BIRTHDAY.equals("APRIL")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '04%') ";
            }  else if (BIRTHDAY.equals("MAY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '05%') ";
            }  else if (BIRTHDAY.equals("JUNE")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '06%') ";
            }  else if (BIRTHDAY.equals("JULY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '07%') ";
            } else if (BIRTHDAY.equals("AUGUST")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '08%') ";
            }  else if (BIRTHDAY.equals("SEPTEMBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '09%') ";
            }  else if (BIRTHDAY.equals("OCTOBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '10%') ";
            }  else if (BIRTHDAY.equals("NOVEMBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '11%') ";
            }  else if (BIRTHDAY.equals("DECEMBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '12%') ";
            }

            String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stethnic, stgender, stsidno, staddress1911, staddress2911, sthomeroom, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1 FROM stu0001 where " + districtQuery +
                    schoolQuery + grquery + raceQuery + sexQuery + birthquery + "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " + "ORDER BY stlname, stfname, stmidname, stsuffix";

            if (DEBUG) {
                System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
            }
            //connecting to database using the Master class

            dLink = new DataLink( master);
            try {
                if (DEBUG) {
                    System.out.println(prog + stquery);
                }
                rs = null;
                rs = dLink.executeQuery(stquery, true);

                spedMisc = new seMisc(setupDistrict, setupYear);

                startProcess(1);

                tableCenterPanel.revalidate();
                tableCenterPanel.repaint();

            } catch (Exception ex) {
                System.out.println(prog + "resultset not created -" + ex);
                ex.printStackTrace();
                jlblNumRecs.setText(" 0 Records Found");
            }

        } catch (Exception e) {
            String message = "Exception in testProcedure: "	+ e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
        }

    }

    private void testProcedure20() {
        try{
        String setupDistrict = DISTRICT;
        String setupSchoolNum = SCHOOLNUM;
        String setupSchoolName = SCHOOLNAME;
         String setupGradeF = GRADEF;
        String setupGradeT = GRADET;
        String setupYear = YEAR;
        String setupRace = RACE;
        String setupSex = SEX;
        inactiveB = includeInactiveCB.isSelected();

        if(DEBUG) System.out.println(prog + "in testProc20 and inactiveB = " + inactiveB);


         String schoolS = "";
            String grquery = "";
            String schoolQuery = "";
            String districtQuery = " and stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict ";
            String conQuery = "";
            String inactiveQuery = "";

            if (!setupSchoolNum.equals("700")) {
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS +
                        "' ";
            }

        if (setupGradeF.equals("-1")) {
                if (setupGradeT.equals("-1")) {
                    grquery = " and to_number(stgrade, '00') = '-1' ";
                } else {
                    grquery = " and ((to_number(stgrade, '00') = '-1') OR (to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') <= '" + setupGradeT + "')) ";
                }
            } else {
                grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
            }

             //get the race number
            String raceQuery = "";
            if (setupRace.equals("ALL")) {
                raceQuery = "";
            } else {
                String raceNum = setupRace.substring(0, 1);
                raceQuery = " and (stethnic = '" + raceNum + "') ";
            }
             //get the sex letter
            String sexQuery = "";
            if (setupSex.equals("BOTH")) {
                sexQuery = "";
            } else {
                String sexLetter = setupSex.substring(0, 1);
                sexQuery = " and (stgender = '" + sexLetter + "') ";
            }

            if (inactiveB) {
                inactiveQuery = "";
            } else {
                inactiveQuery = " and stold != 'Y' and stldate is null ";
            }
            String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stedate, stldate, stethnic, stgender, stsidno, staddress1911, staddress2911," +
                    " sthomeroom, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1 FROM stu0001, health where stsidno = hesidno " + schoolQuery + grquery + raceQuery + sexQuery + inactiveQuery + " and styear = '" + setupYear + "' " +  districtQuery +"ORDER BY stlname, stfname, stmidname, stsuffix";

            if (DEBUG){
                System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
            }
            //connecting to database using the Master class
            try {
                System.out.println(prog + stquery);
                dLink = new DataLink( master);
                rs = null;
                rs = dLink.executeQuery(stquery, true);

                spedMisc = new seMisc(setupDistrict, setupYear);
              startProcess(21);
              tableCenterPanel.revalidate();
              tableCenterPanel.repaint();

            } catch (Exception ex) {
                System.out.println(prog + "resultset not created -" + ex);
                ex.printStackTrace();
                jlblNumRecs.setText(" 0 Records Found");
            }
        }
         catch (Exception e) {
            System.out.println(prog + "In testProcedure20 and exception = " + e);
        }
    }

}
