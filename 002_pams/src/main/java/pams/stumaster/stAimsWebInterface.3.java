package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class stAimsWebInterface extends JFrame implements Runnable{

    String schoolYearS;
    String schoolDistrictS;
    String saveYrS;
    String origDistrictS;
    String origSchoolS;

    boolean usesidnoBool;
    boolean debugBool;

    JPanel selbuttonPanel;
    Vector schoolsV;
    JTable teaselTable;
    JScrollPane selTeaTblScroll;
    JDialog teaselDialog;
    JPanel setupTeaselTablePanel;
    Vector teasToProcV;

    int defschNdxI;

    Container thisPane;
    Color panelbg;
    showDialog myDialog;
    private PCLDataLink dlink;


    
    /**This method allows you to select teachers 
    for processing*/

  void showteaselTable(Container inPane) {
    try {
      teaselDialog = null;
      teaselDialog = new JDialog(this,"Teacher Selection Setup", true);
      teaselDialog.setSize(new Dimension(380, 525));
      teaselDialog.setLocation(220, 20);
      teaselDialog.setBackground(panelbg);
      teaselDialog.getContentPane().setBackground(panelbg);

      JPanel selmainPanel = new JPanel(new BorderLayout());
      JPanel seltopPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel selbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      selmainPanel.setBackground(panelbg);
      seltopPanel.setBackground(panelbg);
      setupTeaselTablePanel.setBackground(panelbg);
      selbotPanel.setBackground(panelbg);
      selbuttonPanel.setBackground(panelbg);
      teaselDialog.getContentPane().add(selmainPanel);
      selmainPanel.add(seltopPanel, BorderLayout.NORTH);
      selmainPanel.add(setupTeaselTablePanel, BorderLayout.CENTER);
      selmainPanel.add(selbotPanel, BorderLayout.SOUTH);
      selbotPanel.add(selbuttonPanel);

      String selinfoS = "Select teachers to process for Year:  " + schoolYearS +
                         "  Dist:  " + schoolDistrictS;
      JLabel selinfoL = new JLabel(selinfoS);
      selinfoL.setForeground(Color.black);
      seltopPanel.add(selinfoL);

      try {
        setupTeaselTablePanel.remove(selTeaTblScroll);
      }
      catch(Exception scrollRmEx) {}

      selTeaTblScroll = new JScrollPane();
      setupTeaselTablePanel.add(selTeaTblScroll,null);
      selTeaTblScroll.getViewport().add(teaselTable,null);
      createSetupScreenTeaSelTable(inPane);

      //**making buttons at bottom of screen
      miscButton selallB =
        new miscButton("SEL ALL","Click to select all teachers");
      miscButton unselallB =
        new miscButton("UNSEL","Click to de-select all teachers");

      miscButton selokB =
        new miscButton("OK","Click to display the records");
      miscButton selcancelB =
        new miscButton("CANCEL","Click to close this program");
      selbuttonPanel.add(selallB);
      selbuttonPanel.add(unselallB);
      selbuttonPanel.add(selokB);
      selbuttonPanel.add(selcancelB);
      //**end of button making

      selokB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            teasToProcV = new Vector(1,1);
            int mrowI = 0;
            if(teaselTable.getModel().getRowCount() > 0) {
              for (mrowI = 0; mrowI < teaselTable.getModel().getRowCount();
                   mrowI++) {
                String selS = teaselTable.getModel().getValueAt(mrowI, 0).
                    toString();
                if (selS == null) {
                  selS = "";
                }
                selS = selS.trim();
                if (selS.equals("true")) {
                  String selteanameS = teaselTable.getModel().getValueAt(mrowI, 1).
                    toString();
                  if(selteanameS==null) selteanameS = "";
                  selteanameS = selteanameS.trim();
                  String selteaschnumS = teaselTable.getModel().getValueAt(mrowI, 2).
                    toString();
                  if(selteaschnumS==null) selteaschnumS = "";
                  selteaschnumS = selteaschnumS.trim();

                  teasToProcV.addElement(selteanameS+selteaschnumS);
                }
              }
            }
            teaselDialog.setVisible(false);
            teaselDialog.dispose();
          }
          catch(Exception selectokerr) {
            System.out.println("exception selectokerr is:  "+selectokerr.toString());
            new showDialog(teaselDialog.getContentPane(),
                           "Problem displaying the selected teachers.\n\nERROR:\n\n"+
                           selectokerr.toString(),true);
          }
        }
      });

      selallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            int mrowI = 0;
            if(teaselTable.getModel().getRowCount() > 0) {
              for (mrowI = 0; mrowI < teaselTable.getModel().getRowCount();
                   mrowI++) {
                teaselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
              }

              //**redraw with new info
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }
          catch(Exception selallerr) {
            System.out.println("exception selallerr is:  "+selallerr);
            new showDialog(teaselDialog.getContentPane(),
                           "Problem selecting all teachers.\n\nERROR:\n\n"+
                           selallerr.toString(),true);
          }
        }
      });

      unselallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            int mrowI = 0;
            if(teaselTable.getModel().getRowCount() > 0) {
              for (mrowI = 0; mrowI < teaselTable.getModel().getRowCount();
                   mrowI++) {
                teaselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
              }

              //**redraw with new info
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }
          catch(Exception unselallerr) {
            System.out.println("exception unselallerr is:  "+unselallerr);
            new showDialog(teaselDialog.getContentPane(),
                           "Problem unselecting all teachers.\n\nERROR:\n\n"+
                           unselallerr.toString(),true);
          }
        }
      });

      selcancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            teaselDialog.setVisible(false);
            teaselDialog.dispose();
          } catch (Exception cancelprog) {
            System.out.println(
                "in 'selcancelB' action, exception selcancelB is:  " +
                cancelprog.toString());
            new showDialog(teaselDialog.getContentPane(),
                           "Problem cancelling the program.\n\nERROR:\n\n" +
                           cancelprog.toString(), true);
          }
        }
      });

      teaselDialog.setVisible(true);
    }
    catch(Exception showteaselerr) {
      System.out.println("in method 'showteaselTable', exception showteaselerr is:  "+
                         showteaselerr.toString());
      myDialog = new showDialog(thisPane,"Problem displaying the teacher selection screen.\n\n"+
                                "ERROR:\n\n"+showteaselerr.toString(),true);
    }

  }




  void showDate(JTextField datetxt, Container inPane) {

    try {
      String curDateStr = datetxt.getText();
      if(curDateStr.length()==6) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);
        curDateStr = month+"/"+day+"/"+year;
      }
      if(curDateStr.length()==8) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = month+"/"+day+"/"+year;
      }

      if(curDateStr!=null) curDateStr = curDateStr.trim();

      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if(newDateStr==null) newDateStr = "";
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      String finDateStr = MiscFunctions.makeDate(formDateStr,"/",
                                                 11,
                                                 8,
                                                 9);
      boolean dateCheck = false;
      if (dateCheck == true) {
        int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
        int setDay = Integer.parseInt(finDateStr.substring(3, 5));
        int setYear = Integer.parseInt(finDateStr.substring(6, 10));
        Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
        int day = today.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
          JOptionPane.showMessageDialog(inPane,
                                        "The CHOSEN DAY FALLS ON A WEEKEND.",
                                        "CHECKING CALENDAR DAY",
                                        JOptionPane.INFORMATION_MESSAGE);
          return;
        }
        datetxt.setText(finDateStr);
      } else {
        datetxt.setText(finDateStr);
      }
    }
    catch(Exception showdateselscrnerr) {
      System.out.println("in method 'showDate', exception showdateselscrnerr is:  "+
                         showdateselscrnerr.toString());
      showdateselscrnerr.printStackTrace();
      myDialog = new showDialog(inPane,"Problem showing the date selection screen.\n\n"+
                                "ERROR:\n\n"+showdateselscrnerr.toString(),true);
    }
  }



  /**This method gets the school years for the
  combo box*/

  Vector getYears(Container inPane) {

    Vector yrsV = new Vector(1,1);
    try {
      //**formatting the years
      boolean useNextYrBool = false;
      int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
      if (lastyr < 12) lastyr = lastyr + 100;
      lastyr = lastyr - 2;

      for (int yrI = 0; yrI < 4; yrI++) {
        if (lastyr >= 100) lastyr = lastyr - 100;
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        for (int padI = yearLen; padI < 2; padI++) {
          stuyear = "0" + stuyear;
        }

        int nextyr = lastyr + 1;

        if (nextyr >= 100) nextyr = nextyr - 100;
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int padI = yearLen; padI < 2; padI++) {
          stunyear = "0" + stunyear;
        }

        stuyear = stuyear + stunyear;

        if(stuyear == null) stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr = lastyr + 1;
      }
    }
    catch(Exception buildyrslist) {

      System.out.println("in method 'getYears()', exception buildyrslist is:  "+ buildyrslist.toString());
      buildyrslist.printStackTrace();
      myDialog = new showDialog(inPane,
                                "Unable to get districts from the sponsor file.\n\n"  +
                                "Problem with the query.\n\nContact your system administrator !!!\n\n"+
                                "ERROR:\n\n"+
                                buildyrslist.toString(),true);
      yrsV.addElement("");
    }
    return yrsV;
  }

  /**This method populates the district combo box*/

  Vector getDists(Container inPane) {
    Vector distV = new Vector(1,1);
    if(origDistrictS.equals("900")) {
      try {
        String queryS = "select distinct spdistrict from sponsor where spyear = " +
            "'" + schoolYearS + "'" + " order by spdistrict";
        ResultSet sponsordistRS = null;
        try {
          if(debugBool==true) {
            System.out.println("query to get districts for district combo is:  "+queryS);
          }
          sponsordistRS = dlink.executeQuery(queryS,false);
        }
        catch (Exception rsEx) {
          System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
          System.out.println("queryS is: " + queryS);
          rsEx.printStackTrace();

          myDialog = new showDialog(inPane,
                                    "Unable to get districts from the sponsor file.\n\n"  +
                                    "Problem with the query.\n\nContact your system administrator !!!\n\n"+
                                    "ERROR:\n\n"+
                                    rsEx.toString(),true);

          return distV;
        }

        try {
          if (sponsordistRS!=null && sponsordistRS.first() == true) {
            do {
              String mDistS = sponsordistRS.getString("spdistrict");
              if (mDistS == null)mDistS = "";
              mDistS = mDistS.trim();

              distV.addElement(mDistS);

            } while (sponsordistRS.next() == true);
          }
          else {
            myDialog = new showDialog(inPane,
                                      "No sponsor records were found to get the districts for:\n\n" +
                                      "Year:  " + schoolYearS +
                                      "\n",true);

            distV = new Vector(1,1);
            distV.addElement("");
          }
        }
        catch (Exception processRSEx) {
          System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
          myDialog = new showDialog(inPane,
                                    "Unable to get districts for selection.\n" +
                                    "Contact your system administrator !!!",
                                    true);
        }
      }
      catch (Exception distsEx) {
        System.out.println("Exception e is: " + distsEx + " in - getDists");
        myDialog = new showDialog(inPane,
                                  "Unable to get district numbers.\n" +
                                  "Contact your system administrator !!!",
                                  true);
      }
    }
    else distV.addElement(origDistrictS);
    return distV;
  }

  Vector getSchools(Container inPane) {
    schoolsV.removeAllElements();
    schoolsV = new Vector(1, 1);
    try {
      String queryS = "select distinct spschool, spname from sponsor " +
          "where spyear = " +
          "'" + schoolYearS + "'" + " and spdistrict = " + "'" +
          schoolDistrictS + "' order by spname";
      ResultSet sponsorschRS = null;
      try {
        if(debugBool==true) {
          System.out.println("query to get schools for schoolcombo is:  "+queryS);
        }
        sponsorschRS = dlink.executeQuery(queryS,false);
      }
      catch (Exception rsEx) {
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        myDialog = new showDialog(getContentPane(),
                                  "Unable to get schools from sponsor file.\n" +
                                  "Problem with the query.\n" +
                                  "\n" +
                                  "Contact your system administrator !!!",
                                  true);

        Vector colsV = new Vector(1, 1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;

        return schoolsV;
      }

      try {
        String nextSchNumS = "";
        String nextSchNameS = "";
        if (sponsorschRS!=null && sponsorschRS.first() == true) {
          do {
            nextSchNumS = sponsorschRS.getString("spschool");
            if (nextSchNumS == null) nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();

            nextSchNameS = sponsorschRS.getString("spname");
            if (nextSchNameS == null) nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();

            if (!nextSchNumS.equals("")) {
              if(!origSchoolS.equals("700")) {
                if(nextSchNumS.equals(origSchoolS)) {
                  Vector colsV = new Vector(1,1);
                  colsV.addElement(new Boolean(true));
                  colsV.addElement(nextSchNumS);
                  colsV.addElement(nextSchNameS);
                  schoolsV.addElement(colsV);
                  colsV = null;

                  if(defschNdxI < 0) {
                    defschNdxI = schoolsV.size()-1;
                  }
                  break;
                }
              }
              else {
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(true));
                colsV.addElement(nextSchNumS);
                colsV.addElement(nextSchNameS);
                schoolsV.addElement(colsV);
                colsV = null;

                if(nextSchNumS.equals("700")) {
                  if(defschNdxI < 0) {
                    defschNdxI = schoolsV.size()-1;
                  }
                }
              }
            }
          } while (sponsorschRS.next() == true);
        }
        else {
          myDialog = new showDialog(inPane,
                                    "No sponsor records were found to get the schools for:\n\n" +
                                    "Year:  " + schoolYearS +
                                    "\nDistrict:  " + schoolDistrictS +
                                    "\n",true);

          schoolsV = new Vector(1,1);
          Vector colsV = new Vector(1, 1);
          colsV.addElement(new Boolean(false));
          colsV.addElement("");
          colsV.addElement("");
          schoolsV.addElement(colsV);
          colsV = null;
        }
      }
      catch (Exception processRSEx) {
        System.out.println("processRSEx is: " + processRSEx +
                           " - in 'getSchools'");
        myDialog = new showDialog(inPane,
                                  "Unable to get schools for selection.\n" +
                                  "\n" +
                                  "Contact your system administrator !!!",
                                  true);

        schoolsV = new Vector(1, 1);
        Vector colsV = new Vector(1, 1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;
      }
    }
    catch (Exception schoolsEx) {
      System.out.println("Exception e is: " + schoolsEx + " in - getSchools");
      myDialog = new showDialog(inPane,
                                "Unable to get school numbers.\n" +
                                "\n" +
                                "Contact your system administrator !!!",
                                true);

      schoolsV = new Vector(1, 1);
      Vector colsV = new Vector(1, 1);
      colsV.addElement(new Boolean(false));
      colsV.addElement("");
      colsV.addElement("");
      schoolsV.addElement(colsV);
      colsV = null;
    }

    return schoolsV;
  }

  Vector buildtablevectors() {
    Vector returnV = new Vector(1, 1);
    try {

      Vector hV = new Vector(1, 1);
      hV.addElement("CustomerID");
      hV.addElement("DistrictName");
      hV.addElement("SchoolName");
      hV.addElement("TeacherFirstName");
      hV.addElement("TeacherMiddleName");
      hV.addElement("TeacherLastName");
      hV.addElement("TeacherTitle");
      hV.addElement("TeacherPhone");
      hV.addElement("TeacherEmail");
      hV.addElement("StudentFirstName");
      hV.addElement("StudentMiddleName");
      hV.addElement("StudentLastName");
      hV.addElement("UniqueIdentifier");
      hV.addElement("StudentEmail");

      hV.addElement("Grade");
      hV.addElement("EnrollmentGrade");

      hV.addElement("Gender");
      hV.addElement("DOB");
      hV.addElement("MealStatus");
      hV.addElement("ServiceCode");
      hV.addElement("Ethnicity");
      hV.addElement("IDEA");
      hV.addElement("ESL");
      hV.addElement("Section504");
      hV.addElement("GiftedTalented");
      hV.addElement("BehavioralDisorder");
      hV.addElement("Correctional");
      hV.addElement("AfterSchool");
      hV.addElement("SummerSchool");
      hV.addElement("GOM");
      hV.addElement("Year");
      hV.addElement("Fall/September");
      hV.addElement("Fall/September2");

      hV.addElement("October");
      hV.addElement("October2");
      hV.addElement("November");
      hV.addElement("November2");
      hV.addElement("December");
      hV.addElement("December2");

      hV.addElement("Winter/January");
      hV.addElement("Winter/January2");
      hV.addElement("February");
      hV.addElement("February2");
      hV.addElement("March");
      hV.addElement("March2");

      hV.addElement("April");
      hV.addElement("April2");
      hV.addElement("Spring/May");
      hV.addElement("SpringMay2");

      Vector colsV = new Vector(1, 1);
      String titleS = "STUDENT REPORT";

      for (int ncolI = 0; ncolI < hV.size(); ncolI++) {
          String headS = hV.elementAt(ncolI).toString();
          String tipS = "";
          String sizeS = "";
          if (headS == null) headS = "";
          headS = headS.trim();

          tipS = headS;
          sizeS = "60";
          if (headS.equals("UniqueIdentifier")) {
            if(usesidnoBool==true) sizeS = "60";
            else sizeS = "90";
          }

        colsV = new Vector(1, 1);
        colsV.addElement(headS);
        colsV.addElement(tipS);
        colsV.addElement(sizeS);
        colsV.addElement(String.class);
        colsV.addElement(titleS);
        returnV.addElement(colsV);
      }
    }
    catch (Exception buildtblvector) {
      System.out.println(
          "in method 'buildtablevectors', exception buildtblvector is:  " +
          buildtblvector.toString());
      buildtblvector.printStackTrace();
      myDialog = new showDialog(thisPane,"Problem creating the table information.\n\n"+
                                "ERROR:\n\n"+buildtblvector.toString(),true);
      returnV = new Vector(1,1);
    }

    return returnV;
  }


  /**This method creates a empty table*/

  void createBlankTable(Vector tblinfoV) {
    try {
      if(tblinfoV==null ||tblinfoV.size()<1) return;

      Vector colsV = new Vector(1,1);
      for(int vndxI=0;vndxI<tblinfoV.size();vndxI++) {

        colsV.addElement("");
      }

      Vector blankTableV = new Vector(1,1);
      blankTableV.addElement(colsV);

      createScreensTable(blankTableV, tblinfoV);
    }
    catch (Exception clearScnEx) {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  " +
                         clearScnEx.toString());
      clearScnEx.printStackTrace();
    }
  }


}
