package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSButton;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;

/**
 * Frame for the class size characteristics report. It selects activity courses and transcript
 * groups, optionally schools, and then runs the report on its own thread through run().
 */
public class scClassSizeCharacteristicsReport extends JFrame implements Runnable
{

    Thread myThread;

    Color panelbg;
    Color yellowColor;

    int screenWidth, screenHeight;

    JPanel crstopP;
    JPanel crsbotP;

    JPanel tscriptPanel;
    JPanel coursePanel;

    JTable crsselTable;
    JScrollPane crsSelTblScroll;

    JTable tscriptselTable;
    JScrollPane tscriptSelTblScroll;

    JTable schselTable;

    JSplitPane splitPane;

    int[] tscriptTblWidths;

    Vector tscriptHeadV;
    Vector crsHeadV;
    Vector crsWidthsV;

    Vector seltscriptsV;

    Vector schoolsToProcV;
    String selSchnumListS;

    String schoolYearS;
    String schoolDistrictS;
    String schoolNumberS;

    boolean detailRptBool;

    /**
     * Builds the course selection screen. Transcript groups are on the left of a split pane and
     * courses are on the right, with buttons for a district summary or a per-school detail report.
     * Any exception is logged and shown in a message dialog.
     */
    void showCourseSelectionScreen()
    {
        try
        {
            //transcript groups for selection
            if (seltscriptsV == null) {seltscriptsV = new Vector(1,1);}
            //default selection when no transcript groups are stored
            if (seltscriptsV.size() < 1) {seltscriptsV.addElement("6");}

            setTitle("CLASS SIZE CHARACTERISTICS ACTIVITY COURSE SELECTION   scClassSizeCharactersticsReport " + getVersion());

            int swI = 600;
            int shI = screenHeight - 30;
            // The frame is 600 wide and 30 pixels shorter than the screen, centred on it. For
            // example, on an 800 pixel high screen it is 770 high at y = 400 - 385 = 15.
            this.setSize(new Dimension(swI,shI));
            this.setLocation((screenWidth / 2) - (swI / 2), (screenHeight / 2) - (shI / 2));

            JPanel crsmainP = new JPanel(new BorderLayout());
            // The six buttons fill the 2 x 3 grid row by row in the order added: SUMMARY, DETAIL,
            // SETUP, then TERMS, HELP, QUIT.
            JPanel crsbuttonP = new JPanel(new GridLayout(2, 3));

            JPanel tablesP = new JPanel(new GridLayout(1, 1));

            crstopP = new JPanel(new FlowLayout(FlowLayout.CENTER));
            // This reads the width set above (600), so the frame must be sized before these panels
            // are built.
            crstopP.setPreferredSize(new Dimension(this.getWidth(), 50));
            crsbotP = new JPanel(new FlowLayout(FlowLayout.CENTER));
            crsbotP.setPreferredSize(new Dimension(this.getWidth(), 80));

            JLabel crstopInfoL = new JLabel("SELECT ACTIVITY COURSES THEN CLICK 'SUMMARY' OR 'DETAIL'");
            crstopP.add(crstopInfoL);

            crsmainP.add(crstopP, BorderLayout.NORTH);
            crsmainP.add(tablesP, BorderLayout.CENTER);
            crsmainP.add(crsbotP, BorderLayout.SOUTH);

            crsmainP.setBackground(panelbg);
            crstopP.setBackground(panelbg);
            crsbotP.setBackground(panelbg);
            tablesP.setBackground(panelbg);
            crsbuttonP.setBackground(yellowColor);

            coursePanel.setBackground(panelbg);
            tscriptPanel.setBackground(panelbg);

            this.getContentPane().add(crsmainP);

            miscButton crsSummaryButton = new miscButton("SUMMARY");
            miscButton crsTermsButton = new miscButton("TERMS");
            miscButton crsHelpButton = new miscButton("HELP");
            miscButton crsSetupButton = new miscButton("SETUP");
            miscButton crsQuitButton = new miscButton("QUIT");
            miscButton crsDetailButton = new miscButton("DETAIL");
            crsSummaryButton.setPreferredSize(new Dimension(100, 22));

            crsSummaryButton.setToolTipText("Click to produce a summary report for the district");
            crsDetailButton.setToolTipText("Click to produce a detail report by school");
            crsTermsButton.setToolTipText("Click to display the JPAMS terms of use file");
            crsHelpButton.setToolTipText("Click to display help for this program");
            crsSetupButton.setToolTipText("Click to show the setup screen to change options");
            crsQuitButton.setToolTipText("Exit this program");

            crsbuttonP.add(crsSummaryButton);
            crsbuttonP.add(crsDetailButton);
            crsbuttonP.add(crsSetupButton);
            crsbuttonP.add(crsTermsButton);
            crsbuttonP.add(crsHelpButton);
            crsbuttonP.add(crsQuitButton);

            crsbotP.add(crsbuttonP);

            tscriptPanel.add(tscriptSelTblScroll, null);
            tscriptSelTblScroll.getViewport().add(tscriptselTable, null);

            coursePanel.add(crsSelTblScroll, null);
            crsSelTblScroll.getViewport().add(crsselTable, null);

            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tscriptPanel, coursePanel);
            // The divider sits 75 pixels left of the middle. With the 600 wide frame that is 225,
            // which gives the course table the wider side.
            splitPane.setDividerLocation((this.getWidth() / 2) - 75);
            splitPane.setOneTouchExpandable(true);

            tablesP.add(splitPane);

            crsHeadV = new Vector(1, 1);
            crsHeadV.addElement("SEL");
            crsHeadV.addElement("GRP");
            crsHeadV.addElement("COURSE");
            crsHeadV.addElement("GD");

            crsWidthsV = new Vector(1, 1);
            // Widths are kept as strings, one per header in crsHeadV. The two vectors must stay
            // the same length and order.
            crsWidthsV.addElement("30");
            crsWidthsV.addElement("30");
            crsWidthsV.addElement("150");
            crsWidthsV.addElement("30");

            // Both selection tables start with no rows. Course columns and widths come from
            // crsHeadV and crsWidthsV above, paired by position.
            createTscriptSelTable((new Vector(1, 1)), tscriptHeadV, tscriptTblWidths);
            createCourseSelTable((new Vector(1, 1)), crsHeadV, crsWidthsV);

            crsDetailButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {

                    // The selected transcript groups are collected before the activity check, so
                    // verifyActiveCourses sees the current selection.
                    getSelTGroups();
                    boolean activitySelBool = verifyActiveCourses();

                    // Without activity courses, the report continues only on an explicit YES. NO
                    // or closing the prompt returns without starting anything.
                    if (!activitySelBool)  //no activity selections
                    {
                        String contmsgS = "<html><body>You did not define any courses as<br>activity courses.  Activity courses<br>such as 'Physical Education' should<br>be reported separately.<br><br>Do you still want to produce the report ?<br><br>Select 'YES' to continue.</body></html>";
                        int n = JOptionPane.showConfirmDialog(scClassSizeCharacteristicsReport.this, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);		       if (n != JOptionPane.YES_OPTION) //not yes option
                        {return;}
                    }
                    // The detail path does not save the setup or start the thread here. Both
                    // happen from the school dialog's OK button.
                    getSchoolsForDetail();

                }   //end crsDetailButton action
            });   //end crsDetailButton.addActionListener

            crsSummaryButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        getSelTGroups();

                        boolean activitySelBool = verifyActiveCourses();

                        if (!activitySelBool)  //no activity selections
                        {
                            String contmsgS = "<html><body>You did not define any courses as<br>activity courses.  Activity courses<br>such as 'Physical Education' should<br>be reported separately.<br><br>Do you still want to produce the report ?<br><br>Select 'YES' to continue.</body></html>";
                            int n = JOptionPane.showConfirmDialog(scClassSizeCharacteristicsReport.this, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);		       if (n != JOptionPane.YES_OPTION) //not yes option
                            {return;}
                        }

                        //save the current setup
                        writeSetupToFile();

                        //start the processing thread
                        try
                        {
                            selSchnumListS = "";
                            detailRptBool = false;
                            // A summary run is marked by an empty selSchnumListS and detailRptBool
                            // false. Both are set here, so values left from an earlier detail run
                            // are cleared before the thread starts.
                            myThread = new Thread(scClassSizeCharacteristicsReport.this);
                            myThread.start();
                        }
                        catch (Exception startrptthread)
                        {
                                startrptthread.printStackTrace();
                                System.out.println("exception startrptthread is:  " + startrptthread.toString());
                                System.out.println("was starting the processing thread");
                        }   //end catch.
                    }
                    catch (Exception startproc)
                    {
                            startproc.printStackTrace();
                            System.out.println("exception startproc is:  " + startproc.toString());
                    }   //end catch.

                }   //end crsSummaryButton action
            });   //end crsSummaryButton.addActionListener

            crsSetupButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    getsetup();

                }   //end crsSetupButton action
            });   //end crsSetupButton.addActionListener

            crsQuitButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {

                    // closeall runs before the frame is hidden and disposed. Errors while hiding
                    // or disposing are ignored.
                    closeall();

                    try
                    {
                        scClassSizeCharacteristicsReport.this.setVisible(false);
                        scClassSizeCharacteristicsReport.this.dispose();
                    }
                    catch (Exception quiterr) {}

                }   //end crsQuitButton action
            });   //end crsQuitButton.addActionListener

            crsHelpButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        new ApplicationHelpScreen("helpscClassSizeCharacteristicsReport");
                    }
                    catch (Exception helpEx)
                    {
                            helpEx.printStackTrace();
                            System.out.println("in 'crsHelpButton action', Exception helpEx is:  " + helpEx.toString());
                            System.out.println("Unable to show the help program");
                            JOptionPane.showMessageDialog(null,
                                                          "Unable to process the help system",
                                                          "HELP DISPLAY ERROR",
                                                          JOptionPane.INFORMATION_MESSAGE);
                    }   //end catch.

                }   //end crsHelpButton action
            });   //end crsHelpButton.addActionListener

            crsTermsButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        // The wait cursor is shown only while the terms display is being created.
                        // It is reset on the normal path.
                        scClassSizeCharacteristicsReport.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        //start the terms display program
                        new miscDoTerms();
                        scClassSizeCharacteristicsReport.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                    catch (Exception termsEx)
                    {
                            termsEx.printStackTrace();
                            System.out.println("in 'crsTermsButton', Exception termsEx is:  " + termsEx.toString());
                            System.out.println("Unable to run program 'miscDoTerms'");
                            JOptionPane.showMessageDialog(null,
                                                          "Unable to process the terms",
                                                          "TERMS DISPLAY ERROR",
                                                          JOptionPane.INFORMATION_MESSAGE);
                    }   //end catch.

                }   //end crsTermsButton action
            });   //end crsTermsButton.addActionListener

            // The frame is shown last, after all components and listeners are in place.
            this.setVisible(true);
        }
        catch (Exception showcrsselscrn)
        {
            showcrsselscrn.printStackTrace();
            System.out.println("in method 'getsetup()', exception showsetuperr is:  " + showcrsselscrn.toString());
            JOptionPane.showMessageDialog(null,
                                          "Problem displaying the activity course selection screen."  +"\n\n"
                                          + "ERROR:\n\n"
                                          + showcrsselscrn.toString(),
                                          "PROGRAM ERROR",
                                          JOptionPane.INFORMATION_MESSAGE);
        }   //end catch.

    }   //end showCourseSelectionScreen

    /**
     * Shows a modal dialog listing the district's schools for the detail report. OK collects the
     * checked school numbers into schoolsToProcV and the quoted list selSchnumListS, then starts
     * the detail thread. CANCEL returns to the course screen without running anything.
     */
    void getSchoolsForDetail()
    {
        try
        {
            //start the school selection screen
            JDialog schselDial = new JDialog(scClassSizeCharacteristicsReport.this,
                                               "CLASS SIZE SCHOOL SELECTION   " + getVersion(),
                                               true);

            JPanel schselmainP = new JPanel(new BorderLayout());
            JPanel schseltopP = new JPanel(new BorderLayout());
            JPanel schselmidP = new JPanel(new GridLayout(1,1));
            JPanel schselbotP = new JPanel(new FlowLayout(FlowLayout.CENTER));

            JPanel schselbuttonP = new JPanel(new GridLayout(2, 2));
            JPanel schselTblP = new JPanel(new GridLayout(1, 1));

            schselDial.getContentPane().add(schselmainP);

            schselmainP.add(schseltopP, BorderLayout.NORTH);
            schselmainP.add(schselmidP, BorderLayout.CENTER);
            schselmainP.add(schselbotP, BorderLayout.SOUTH);

            schselmainP.setBackground(panelbg);
            schseltopP.setBackground(panelbg);
            schselmidP.setBackground(panelbg);
            schselbotP.setBackground(panelbg);
            schselbuttonP.setBackground(yellowColor);
            schselTblP.setBackground(panelbg);

            schselbotP.add(schselbuttonP);
            schselmidP.add(schselTblP);

            // Button order in the 2 x 2 grid is OK, CANCEL on the first row and SELECT ALL,
            // UN-SELECT ALL on the second.
            PAMSButton schselOkB = new PAMSButton("OK", "Click to produce the detail report");
            PAMSButton schselCancelB = new PAMSButton("CANCEL", "Cancel back to the course activity screen");
            PAMSButton schselSelAllB = new PAMSButton("SELECT ALL", "Select all schools");
            PAMSButton schselUnSelAllB = new PAMSButton("UN-SELECT ALL", "Un-select all schools");

            schselbuttonP.add(schselOkB);
            schselbuttonP.add(schselCancelB);
            schselbuttonP.add(schselSelAllB);
            schselbuttonP.add(schselUnSelAllB);

            JScrollPane selSchTblScroll = new JScrollPane();
            schselTblP.add(selSchTblScroll, null);
            // The table is placed in the scroll pane's viewport, and its rows are filled later by
            // createScreensSchSelTable.
            selSchTblScroll.getViewport().add(schselTable, null);

            //each row: {SEL, SCHLNUM, SCHOOL NAME}
            Vector schoolsV = getSchools(this.schoolYearS, this.schoolDistrictS, schselDial.getContentPane());
            // Rows are {Boolean selected, school number, school name}, matching the column order
            // read back by the OK button.
            Vector selschoolsV = new Vector(1,1);

            try
            {
                // A null or empty result from getSchools leaves selschoolsV empty, and the table
                // is still built with no rows.
                if (schoolsV != null)
                {
                    if (schoolsV.size() > 0)
                    {
                        for (int sI = 0; sI < schoolsV.size(); sI++)
                        {
                            Vector cV = (Vector)schoolsV.elementAt(sI);
                            String snumS = cV.elementAt(0).toString();
                            String snameS = cV.elementAt(1).toString();

                            if (snumS == null) {snumS = "";}
                            if (snameS == null) {snameS = "";}

                            snumS = snumS.trim();
                            snameS = snameS.trim();

                            //if district is selected... get all schools.
                            //if school number entered, get only that school.
                            if ((schoolNumberS.equals("700")) || (!schoolNumberS.equals("700")))
                            {
                                // A school is kept when schoolNumberS is "700" or when its trimmed
                                // number equals schoolNumberS. A number that matches no school
                                // leaves the table empty.
                                if (schoolNumberS.equals("700") || snumS.equals(schoolNumberS))
                                {
                                    Vector tV = new Vector(1,1);
                                    // Every listed school starts checked, so pressing OK straight
                                    // away processes all of them.
                                    tV.addElement(new Boolean(true));
                                    tV.addElement(snumS);
                                    tV.addElement(snameS);
                                    selschoolsV.addElement(tV);
                                    tV = null;
                                }
                            }   //end if
                        }   //end for sI loop
                    }   //end if
                }   //end if
            }
            catch (Exception buildschvec)
            {
                    buildschvec.printStackTrace();
                    System.out.println("exception buildschvec is:  " + buildschvec.toString());
            }   //end catch.

            // This must run before the dialog is sized below, because the width is taken from
            // schselTable's preferred size.
            createScreensSchSelTable(selschoolsV, schselTblP, selSchTblScroll);

            schselOkB.addActionListener(new ActionListener()
            {
                 public void actionPerformed(ActionEvent e)
                 {
                     try
                     {
                         selSchnumListS = "";
                         // The list string and the school vector are reset on every OK click, so a
                         // retry after the empty-selection message does not keep schools from an
                         // earlier pass.
                         schoolsToProcV = new Vector(1,1);

                         //save the current setup
                         writeSetupToFile();
                         //collect the selected school(s) for processing
                         for (int rI = 0; rI < schselTable.getRowCount(); rI++)
                         {
                             // The selection cell is compared through its text, so a Boolean true
                             // and the string "true" both count as selected. Anything else,
                             // including false, skips the row.
                             String selS = schselTable.getModel().getValueAt(rI, 0).toString();
                             if (selS == null) {selS = "";}
                             selS = selS.trim();
                             if (selS.equals("true"))
                             {
                                 String schnumS = schselTable.getModel().getValueAt(rI, 1).toString();
                                 if (schnumS == null) {schnumS = "";}
                                 schnumS = schnumS.trim();
                                 if (!schnumS.equals(""))
                                 {
                                     schoolsToProcV.addElement(schnumS);
                                     if (selSchnumListS.equals(""))
                                     {
                                         // The first selected number starts the list and later
                                         // ones are appended after a comma, each wrapped in single
                                         // quotes. For example, schools 101 and 205 give
                                         // '101','205'.
                                         selSchnumListS = "'" + schnumS + "'";
                                     }
                                     else
                                     {
                                         selSchnumListS += ",'" + schnumS + "'";
                                     }
                                 }
                             }   //end if
                         }   //end for rI loop

                         // If no row with a non-blank number is checked, the list stays empty. The
                         // message is shown and the method returns with the dialog still open, so
                         // no thread is started and the user can select again.
                         if (selSchnumListS.equals("")) //no schools were selected
                         {
                             JOptionPane.showMessageDialog(null,
                                                          "No schools were setup for processing.",
                                                          "SCHOOL SELECT ERROR",
                                                          JOptionPane.INFORMATION_MESSAGE);

                             return;
                         }


                         try
                         {
                             // The dialog is closed before the report thread starts. This returns
                             // control from the modal setVisible call in getSchoolsForDetail.
                             schselDial.setVisible(false);
                             schselDial.dispose();
                         }
                         catch (Exception autocloseerr)
                         {
                                 autocloseerr.printStackTrace();
                                 System.out.println("exception autocloseerr is:  " + autocloseerr.toString());
                         }   //end catch.

                         //start the processing thread
                         try
                         {
                             // Unlike the summary path, the school list built above is kept here.
                             // Only detailRptBool changes.
                             detailRptBool = true;
                             // The thread runs this object's run method. detailRptBool,
                             // selSchnumListS and schoolsToProcV are read from fields, so they
                             // must all be set before start() is called. A second click starts
                             // another thread over the same fields.
                             myThread = new Thread(scClassSizeCharacteristicsReport.this);
                             myThread.start();
                         }
                         catch (Exception startdetailrptthread)
                         {
                                 startdetailrptthread.printStackTrace();
                                 System.out.println("exception startdetailrptthread is:  " + startdetailrptthread.toString());
                                 System.out.println("was starting the processing thread");
                         }   //end catch.

                     }   //end try
                     catch (Exception okbuttonerr)
                     {
                             okbuttonerr.printStackTrace();
                             System.out.println("exception okbuttonerr is:  " + okbuttonerr.toString());
                             JOptionPane.showMessageDialog(null,
                                                           "Problem performing the 'OK' button action."  +"\n\n"
                                                           + "ERROR:\n\n"
                                                           + okbuttonerr.toString(),
                                                           "PROGRAM ERROR",
                                                           JOptionPane.INFORMATION_MESSAGE);
                     }   //end catch.

                 }   //end schselOkB actionPerformed
             });   //end schselOkB.addActionListener

            schselCancelB.addActionListener(new ActionListener()
            {
                 public void actionPerformed(ActionEvent e)
                 {
                     try
                     {
                         // Cancelling only closes the dialog. The school fields keep whatever they
                         // held before.
                         schselDial.setVisible(false);
                         schselDial.dispose();
                     }
                     catch (Exception cancelerr)
                     {
                             cancelerr.printStackTrace();
                             System.out.println("exception cancelerr is:  " + cancelerr.toString());
                             JOptionPane.showMessageDialog(null,
                                                           "Problem performing the cancel button action."  +"\n\n"
                                                           + "ERROR:\n\n"
                                                           + cancelerr.toString(),
                                                           "PROGRAM ERROR",
                                                           JOptionPane.INFORMATION_MESSAGE);
                     }   //end catch.

                 }
             });   //end schselCancelB.addActionListener

             schselSelAllB.addActionListener(new ActionListener()
             {
                  public void actionPerformed(ActionEvent e)
                  {
                      try
                      {
                          for (int tI = 0; tI < schselTable.getRowCount(); tI++)
                          {
                              // Only the model's selection column is changed. repaint and
                              // revalidate then make the table show the new values.
                              schselTable.getModel().setValueAt(new Boolean(true), tI, 0);
                          }   //end for tI loop

                          schselTable.repaint();
                          schselTable.revalidate();
                      }
                      catch (Exception selallbuttonerr)
                      {
                              selallbuttonerr.printStackTrace();
                              System.out.println("exception selallbuttonerr is:  " + selallbuttonerr.toString());
                              JOptionPane.showMessageDialog(null,
                                                            "Problem performing the 'SELECT ALL' button action."  +"\n\n"
                                                            + "ERROR:\n\n"
                                                            + selallbuttonerr.toString(),
                                                            "PROGRAM ERROR",
                                                            JOptionPane.INFORMATION_MESSAGE);
                      }   //end catch.

                  }   //end schselSelAllB actionPerformed
              });   //end schselSelAllB.addActionListener

              schselUnSelAllB.addActionListener(new ActionListener()
              {
                   public void actionPerformed(ActionEvent e)
                   {
                       try
                       {
                           for (int tI = 0; tI < schselTable.getRowCount(); tI++)
                           {
                               schselTable.getModel().setValueAt(new Boolean(false), tI, 0);
                           }   //end for tI loop

                           schselTable.repaint();
                           schselTable.revalidate();
                       }
                       catch (Exception unselallbuttonerr)
                       {
                               unselallbuttonerr.printStackTrace();
                               System.out.println("exception unselallbuttonerr is:  "
                                                  + unselallbuttonerr.toString());
                               JOptionPane.showMessageDialog(
                                                             null,
                                                             "Problem performing the 'UN-SELECT ALL' button action."  +"\n\n"
                                                             + "ERROR:\n\n"
                                                             + unselallbuttonerr.toString(),
                                                             "PROGRAM ERROR",
                                                             JOptionPane.INFORMATION_MESSAGE);
                       }   //end catch.

                   }   //end schselUnSelAllB actionPerformed
               });   //end schselUnSelAllB.addActionListener

            //size the dialog - must come after the school selection table
            int tblwI = schselTable.getPreferredSize().width;
            // The dialog is sized from the school table's preferred width plus a 20 pixel margin,
            // with a fixed height of 400. For example, a table 480 wide gives a 500 x 400 dialog,
            // centred using the same half-width and half-height offsets as the main frame.
            int swI = tblwI + 20;
            int shI = 400;
            schselDial.setSize(new Dimension(swI, shI));
            schselDial.setLocation((screenWidth / 2) - (swI / 2), (screenHeight / 2) - (shI / 2));
            // The dialog is modal, so this call blocks until OK or CANCEL disposes it. Every
            // listener has to be attached before this line, or its button will do nothing while
            // the dialog is open.
            schselDial.setVisible(true);

        }
        catch (Exception getdetschs)
        {
            getdetschs.printStackTrace();
            System.out.println("in method 'getSchoolsForDetail', exception getdetscs is:  " + getdetschs.toString());
            JOptionPane.showMessageDialog(null,
                                          "Problem displaying the school selection screen."  +"\n\n"
                                          + "ERROR:\n\n"
                                          + getdetschs.toString(),
                                          "PROGRAM ERROR",
                                          JOptionPane.INFORMATION_MESSAGE);
        }   //end catch.

    }   //end getSchoolsForDetail

}
