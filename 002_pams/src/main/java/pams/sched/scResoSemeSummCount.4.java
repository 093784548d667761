package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scResoSemeSummCount extends JFrame implements Runnable, Printable {
scUtility scu = new scUtility();
   boolean printdetailBool = false;
   ResultSet stuSelRS = null;
   JPanel setupleftP = new JPanel(new GridLayout(1, 1));
   JPanel setuprightP = new JPanel(new GridLayout(1, 1));
   String indistlistS = "";
   String inschlistS = "";
   JTable distselTable = new JTable();
   JTable schselTable = new JTable();
   JSplitPane splitPane;
   Vector schoolsV;
   Vector districtsV;
   Thread myThread;
   JCheckBox activeCB = new JCheckBox("Active Only:", true);
   ResultSet teasRS = null;
   Vector tmpV = new Vector(1, 1);
   boolean activeOnlyB = true;
   String gradeFrom = "-1";
   String gradeTo = "12";
   String currDateS = "";
   String asOfDateS = "";
   JTextField asOfDateT = new JTextField();
   JComboBox gradeFromC;
   JComboBox gradeToC;
   JCheckBox teaOrderCB = new JCheckBox("Teacher Order", false);
   JCheckBox teawschCB = new JCheckBox("Teacher Within School Order", true);
   Color panelbg = new Color(102, 153, 153);
   int screenWidth;
   int screenHeight;
   showDialog myDialog;
   JScrollPane selSchTblScroll = new JScrollPane();
   JScrollPane selDistTblScroll = new JScrollPane();
   String schoolYearS = "";
   JLabel rosterLabel = new JLabel("MASTER SCHED SUMMARY COUNTS BY TEACHER");
   JDialog setupDial;
   JPanel setupPanel;
   JLabel yearLabel;
   PAMSComboBox yrCombo;
   boolean displayedErrorBool = false;
// Builds and shows the modal setup dialog: year, district and school selection,
// student criteria and output order; OK stores the settings and starts the selection.
void getSetup() {
    try {
      try {
         scu = new scUtility();
      } catch (Exception initscu) {
         System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
      }
      printdetailBool = false;
      stuSelRS = null;
      rosterLabel.setText("MASTER SCHED SUMMARY COUNTS BY TEACHER");
      setupDial = new JDialog(this,
                              "Master Schedule Summary By Teacher Setup",
                              true);
      setupPanel = new JPanel(new BorderLayout());
      setupDial.getContentPane().add(setupPanel);
      setupDial.setSize(new Dimension(580, 500));
      yearLabel = new JLabel("Year:");
      yrCombo = new PAMSComboBox(getYears());
      yrCombo.setToolTipText("Select master schedule year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(yrCombo, schoolYearS);
      // Changing the year reloads both the district and school tables, so earlier checkbox choices
      // are lost when the year changes.
      yrCombo.addActionListener(new java.awt.event.ActionListener()
         {
         public void actionPerformed(ActionEvent evt) {
            try {
               districtsV = getDists();
               // An empty district list is replaced by one blank entry so the selection table can
               // still be built; schools get two blank entries for the same reason.
               if (districtsV == null || districtsV.size() < 1) {
                  districtsV = new Vector(1, 1);
                  districtsV.addElement("");
               }
               createDistseltable();
               schoolsV = getSchools();
               if (schoolsV == null || schoolsV.size() < 1) {
                  schoolsV = new Vector(1, 1);
                  schoolsV.addElement("");
                  schoolsV.addElement("");
               }
               createSchseltable();
            } catch (Exception reselcombos) {
               reselcombos.printStackTrace();
            }
         }
      });
      JPanel setuptopP = new JPanel(new GridLayout(3, 1));
      JPanel setupmidP = new JPanel(new GridLayout(1, 1));
      JPanel setupbotP = new JPanel(new GridLayout(1, 1));
      JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel panel3 = new JPanel(new GridLayout(2, 4));
      JPanel panel4 = new JPanel(new GridLayout(1, 2));
      panel3.setBorder(new TitledBorder("Select Student Criteria"));
      panel4.setBorder(new TitledBorder("Select Output Order"));
      JPanel panel2 = new JPanel(new GridLayout(1, 1));
      setuptopP.add(panel1);
      setuptopP.add(panel3);
      setuptopP.add(panel4);
      setupmidP.add(panel2);
      JPanel setbuttonPanel = new JPanel(new GridLayout(1, 2));
      setupbotP.add(setbuttonPanel);
      setupPanel.add(setuptopP, BorderLayout.NORTH);
      setupPanel.add(setupmidP, BorderLayout.CENTER);
      setupPanel.add(setupbotP, BorderLayout.SOUTH);
      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      panel1.add(yearLabel);
      panel1.add(yrCombo);
      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, setupleftP, setuprightP);
      // With the 580-pixel dialog width, the divider sits at 580/2 - 100 = 190 pixels, giving the
      // school table more room than the district table.
      splitPane.setDividerLocation((int)setupDial.getWidth()/2 - 100);
      splitPane.setOneTouchExpandable(false);
      panel2.add(splitPane);
      setupleftP.add(selDistTblScroll, null);
      selDistTblScroll.getViewport().add(distselTable, null);
      setuprightP.add(selSchTblScroll, null);
      selSchTblScroll.getViewport().add(schselTable, null);
      createDistseltable();
      createSchseltable();
      activeCB.setSelected(activeOnlyB);
      activeCB.addActionListener
         (new java.awt.event.ActionListener()
            {
               public void actionPerformed(ActionEvent e) {
                  activeOnlyB = activeCB.isSelected();
               }
            });
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");
      teaOrderCB.setToolTipText("Click to place checkmark in box to show output in teacher order");
      teawschCB.setToolTipText("Click to place checkmark in box to show output in teacher within school order");
      // The two order boxes share a ButtonGroup, so exactly one output order is selected;
      // teacher-within-school is the default.
      ButtonGroup teacorBG = new ButtonGroup();
      teacorBG.add(teaOrderCB);
      teacorBG.add(teawschCB);
      teaOrderCB.setBackground(panelbg);
      teawschCB.setBackground(panelbg);
     JLabel asOfLabelL = new JLabel("   As Of Date:");
     asOfDateT.setPreferredSize(new Dimension(100, 22));
     // The as-of date defaults to today in the local time zone, formatted as MM/dd/yyyy, e.g.
     // "01/12/2004".
     java.util.Calendar cal = java.util.Calendar.getInstance(TimeZone.getDefault());
     SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
       sdf.setTimeZone(TimeZone.getDefault());
     currDateS = sdf.format(cal.getTime());
     currDateS = currDateS.trim();
     try {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
     } catch (Exception setAsOfDateEx) {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
     }
     asOfDateT.addMouseListener
        (new MouseAdapter()
           {
             // Pressing the mouse in the date field opens the date picker rather than relying on
             // typed input.
             public void mousePressed(MouseEvent me) {
                 showDate(asOfDateT);
             }
             }
        );
      JLabel GradeL = new JLabel("Grade From:");
      JLabel GradeToL = new JLabel("   Grade To:");
      // "-1" and "99" bracket the real grades 00 through 12, so the default range -1 to 99
      // includes every grade.
      Vector gradesV = new Vector(1, 1);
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
      gradeFromC = new JComboBox(gradesV);
      gradeFromC.setToolTipText("Select starting STUDENT GRADE to process");
      try {
         gradeFromC.setSelectedItem("-1");
      } catch (Exception setdefgdfrom) {
            //ignore
      }
      // Both grade combos share the same Vector as their item list, so changing gradesV would
      // change both lists.
      gradeToC = new JComboBox(gradesV);
      gradeToC.setToolTipText("Select ending STUDENT GRADE to process");
      try {
         gradeToC.setSelectedItem("99");
      } catch (Exception setdefgdto) {
            //ignore
      }
      panel3.add(GradeL, null);
      panel3.add(gradeFromC, null);
      panel3.add(GradeToL, null);
      panel3.add(gradeToC, null);
      panel3.add(activeCB, null);
      panel3.add(new JLabel(""), null);
      panel3.add(asOfLabelL, null);
      panel3.add(asOfDateT, null);
      panel4.add(teawschCB, null);
      panel4.add(teaOrderCB, null);
      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);
      okButton.addActionListener(new java.awt.event.ActionListener()
         {
       public void actionPerformed(ActionEvent e)
            {
               try {
                  // Any earlier worker thread reference is dropped and previous program objects
                  // are closed before the new settings are read, so a new run does not reuse the
                  // old result state.
                  if (myThread != null)
                     myThread = null;
                  closeprogobjects();
                  try {
                     asOfDateS = asOfDateT.getText();
                     if (asOfDateS == null)
                       asOfDateS = "";
                     asOfDateS = asOfDateS.trim();
                  } catch (Exception getAsOfDateEx) {
                     System.out.println("exception getAsOfDateEx is:  " + getAsOfDateEx);
                     System.out.println("unable to get as of date from textfield asOfDateT");
                  }
                  schoolYearS = yrCombo.getSelectedItem().toString();
                  int spaceLocI = -1;
                  // Only the text before the first space is kept as the year, so an entry like
                  // "2004 Fall" is stored as "2004"; an entry with no space is kept whole.
                  spaceLocI = schoolYearS.indexOf(" ", 0);
                  if (spaceLocI > -1)
                     schoolYearS = schoolYearS.substring(0, spaceLocI);
               } catch (Exception storeSetupEx) {
                  System.out.println("exception storeSetupEx is:  " + storeSetupEx);
               }
               gradeFrom = (String) gradeFromC.getSelectedItem();
               if (gradeFrom == null)
                  gradeFrom = "";
               gradeFrom = gradeFrom.trim();
               gradeTo = (String) gradeToC.getSelectedItem();
               if (gradeTo == null)
                  gradeTo = "";
               gradeTo = gradeTo.trim();
               // Grades are compared as integers, so "-1" sorts below "00" and "99" above "12"; a
               // reversed range is swapped rather than rejected, e.g. From "10" To "03" becomes
               // From "03" To "10".
               if (Functions.atoi(gradeFrom) > Functions.atoi(gradeTo)) {
                  String tmpGdFromS = gradeFrom;
                  if (tmpGdFromS == null)
                     tmpGdFromS = "";
                  tmpGdFromS = tmpGdFromS.trim();
                  gradeFrom = gradeTo;
                  gradeTo = tmpGdFromS;
               }
               if (schoolYearS == null)
                  schoolYearS = "";
               schoolYearS = schoolYearS.trim();
     indistlistS = "";
     inschlistS = "";
     try {
        if (distselTable.getRowCount() > 0) {
           int distcntI = 0;
           String tselS = "";
           String tdistS = "";
           for (int nxtI = 0; nxtI < distselTable.getRowCount(); nxtI++) {
              tselS = distselTable.getValueAt(nxtI, 0).toString();
              if (tselS == null)
                 tselS = "";
              tselS = tselS.trim();
              tdistS = distselTable.getValueAt(nxtI, 1).toString();
              if (tdistS == null)
                 tdistS = "";
              tdistS = tdistS.trim();
              // A row counts as selected only when its first column's text is exactly "true", so
              // the check column must hold a Boolean or the string "true".
              if (tselS.equals("true")) {
                 distcntI++;
                 // The district list is built as quoted values joined by commas, e.g. two checked
                 // rows "A" and "B" give "'A' , 'B' "; the first checked row starts the string and
                 // later rows append with a leading comma.
                 if (distcntI > 1)
                    indistlistS = indistlistS + ", '" + tdistS + "' ";
                 else
                    indistlistS = "'" + tdistS + "' ";
              }
           }
        }
     } catch (Exception validdistsel) {
        System.out.println("Exceptoin validdistsel is:  " + validdistsel);
     }
     // Zero checked districts leaves the list empty; the dialog stays open and nothing is
     // selected, so the user can correct the choice.
     if (indistlistS.equals("")) {
        myDialog = new showDialog(getContentPane(),
                                  "Unable to find any selected districts\n" +
                                  "to process",
                                  true);
        return;
     }
     try {
        if (schselTable.getRowCount() > 0) {
           int schcntI = 0;
           String tselS = "";
           String tschS = "";
           for (int nxtI = 0; nxtI < schselTable.getRowCount(); nxtI++) {
              tselS = schselTable.getValueAt(nxtI, 0).toString();
              if (tselS == null)
                 tselS = "";
              tselS = tselS.trim();
              tschS = schselTable.getValueAt(nxtI, 1).toString();
              if (tschS == null)
                 tschS = "";
              tschS = tschS.trim();
              if (tselS.equals("true")) {
                 schcntI++;
                 if (schcntI > 1)
                    inschlistS = inschlistS + ", '" + tschS + "' ";
                 else
                    inschlistS = "'" + tschS + "' ";
              }
           }
        }
     } catch (Exception validdistsel) {
        System.out.println("Exceptoin validdistsel is:  " + validdistsel);
     }
     // The same rule applies to schools: at least one school row must be checked before any
     // teacher selection runs.
     if (inschlistS.equals("")) {
        myDialog = new showDialog(getContentPane(),
                                  "Unable to find any selected school\n" +
                                  "to process",
                                  true);
        return;
     }
               if (schoolYearS.equals(""))
                  myDialog = new showDialog(setupDial.getContentPane(),
                                            "You must enter or select a school\n" +
                                            "year to process", true);
               else {
                     rosterLabel.setText("MASTER SCHED SUMMARY COUNTS BY " +
                                         "TEACHER FOR YEAR:  " + schoolYearS);
                     teasRS = null;
                     tmpV = new Vector(1, 1);
                     try {
                        DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
                        dm.setVisible(true);
                        teasRS = getTeas(true);
                        try {
                           // The wait message is hidden as soon as getTeas returns, before any
                           // result dialog, so it never covers the modal message boxes.
                           dm.setVisible(false);
                           dm = null;
                        } catch (Exception closedm) {
                              //ignore
                        }
                        if (teasRS == null)
                           myDialog = new showDialog(setupDial.getContentPane(),
                                                     "No teachers were selected from the master schedule",
                                                     true);
                        else {
                           try {
                              // first() both tests for an empty result and moves the cursor to the
                              // first row, so startselection begins on the first teacher.
                              if (!teasRS.first()) {
// The "no teachers" message appears only once per frame, because displayedErrorBool is never reset
// here; later empty results after the first stay silent.
if (!displayedErrorBool)
   myDialog = new showDialog(setupDial.getContentPane(),
                             "No teachers were selected for your setup",
                             true);
displayedErrorBool = true;
                              } else
                                 startselection();
                           } catch (Exception firstEx) {
                              System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                              myDialog = new showDialog(setupDial.getContentPane(),
                                                        "Unable to go to first teacher",
                                                        true);
                           }
                        }
                     } catch (Exception getTeaRs) {
                        System.out.println("exception getTeaRs is:  " + getTeaRs);
                        System.out.println("unable to populate the table");
                     }
                     tmpV = null;
                      }
                  setupDial.setVisible(false);
                  setupDial.dispose();
               }
            });
      cancelButton.addActionListener
         (new java.awt.event.ActionListener()
            {
                // Cancel closes the scUtility resources and hides the dialog without storing any
                // setting, so the previous values are kept.
                public void actionPerformed(ActionEvent e) {
                   try {
                      scu.closeAll();
                      setupDial.dispose();
                   } catch (Exception closeredbox) {
                         //ignore
                   }
                   setupDial.setVisible(false);
                   setupDial.dispose();
                }
            });
      setupDial.addWindowListener
         (new WindowAdapter()
            {
                // Closing the window behaves like Cancel, releasing the scUtility resources.
                public void windowClosing(WindowEvent e) {
                   try {
                      scu.closeAll();
                      setupDial.dispose();
                   } catch (Exception closeredbox) {
                         //ignore
                   }
                }
            });
      setupPanel.setBackground(panelbg);
      panel1.setBackground(panelbg);
      panel2.setBackground(panelbg);
      panel3.setBackground(panelbg);
      panel4.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      // The dialog is placed at the bottom-right of the screen, 30 pixels above the bottom edge,
      // and kept at least 2 pixels from the top and left edges.
      int xposI = screenWidth - setupDial.getWidth();
      int yposI = screenHeight - setupDial.getHeight() - 30;
      if (xposI < 2)
         xposI = 2;
      if (yposI < 2)
         yposI = 2;
      setupDial.setLocation(xposI, yposI);
      try {
         String msg = scu.readFile("[helpscResoSemeSummCount]");
         scu.manualsetredBoxBool = true;
         // The help box is 80% of the space to the left of the dialog; e.g. screen width 1024
         // gives (1024-580)*0.8 = 355.2, which is truncated to 355.
         double sizeDbl = ((screenWidth -
                      setupDial.getWidth()) * .80);
         String sizeS = Double.toString(sizeDbl);
         if (sizeS == null)
            sizeS = "";
         sizeS = sizeS.trim();
         if (sizeS.equals(""))
            sizeS = "0";
         // The decimal part is cut off by string slicing before parseInt, because parseInt rejects
         // text like "355.2".
         if (sizeS.indexOf(".", 0) > -1)
            sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
         int redwidthI = Integer.parseInt(sizeS);
         // The help box is placed directly to the left of the setup dialog and top-aligned with
         // it.
         scu.xposI = setupDial.getX() -
                               (redwidthI);
         scu.yposI = setupDial.getY();
         scu.showRedBox(setupDial,
                        msg,
                        "Master Schedule Semester Summary " +
                        " 01/12/2004",
                        redwidthI,
                        setupDial.getHeight(), false, true);
      } catch (Exception showsetupDial) {
         System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
         new showDialog(getContentPane(),
                        "Unable to show the 'red box' help screen.",
                        true);
      }
      // The help box is set up before the modal dialog is shown, because setVisible(true) blocks
      // until the dialog closes.
      setupDial.setModal(true);
      setupDial.setVisible(true);
    } catch (Exception getSetupAllEx) {
       System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
       System.out.println("unable to show the setup screen");
       myDialog = new showDialog(getContentPane(),
                                 "Unable to show the setup dialog",
                                 true);
    }
}
}
