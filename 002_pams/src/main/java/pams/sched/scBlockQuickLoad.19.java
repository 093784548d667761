package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Swing frame for quickly loading school blocks and printing block detail schedules for the
 * selected ones. It keeps the shared district, school and year values in static fields.
 */
public class scBlockQuickLoad
    extends JFrame implements Runnable
{

  private PCLDataLink dlink = null;

  private Color panelbg;

  private boolean debugBool;

  private JFrame reschedF;
  private Vector reschedV;
  private JScrollPane reschedSP;
  private JTable reschedTbl;

  private JPanel remidP;

  private JTable blocksHTbl;

  private String origSchoolS;

  /**
   * These statics are shared by every instance. refreshschcombo prefers schoolNumberS over
   * origSchoolS, and the print routine queries switches with userYearS.
   */
  public static String schoolNumberS = "";
  public static String schoolDistrictS = "";
  public static String userYearS = "";

  private JComboBox yearC = null;
  private JComboBox schoolC = null;

  JFrame thisFrame;
  Container thisPane;

  /**
   * Reloads the school combo from getSponsorSchoolsByDist. Blank entries are never added. It then
   * tries to reselect the static school number, falling back to origSchoolS. All failures are
   * logged to the console and never thrown.
   */
  private void refreshschcombo()
  {
    try
    {

      Vector tschsV = new Vector(1, 1);

      tschsV = getSponsorSchoolsByDist();
      if (tschsV == null)
      {
        tschsV = new Vector(1, 1);
      }
      // The blank placeholder is dropped again by the loop below, so an empty source list still
      // leaves the combo with no items.
      if (tschsV.size() < 1)
      {
        tschsV.addElement("");
      }

      // The school list is fetched before this check, so a null combo still costs one lookup.
      if (schoolC == null) //make sure we are initialized for this component
      {
        System.out.println("in method 'refreshschcombo', unable to refresh");
        System.out.println("the combobox b/c it is null");
        return;
      }

      try
      {
        schoolC.removeAllItems(); //clear any old values
      }
      catch (Exception clearoldboxlist)
      {
        System.out.println(
            "in method 'refreshschcombo()', exception clearoldboxlist is:  " +
            clearoldboxlist.toString());
        System.out.println("was trying to remove all school combobox list items");
      }

      //refresh the values in the combo-box based on the Vector of them
      for (int tI = 0; tI < tschsV.size(); tI++) //load school num combo box
      {
        String schnoS = tschsV.elementAt(tI).toString();
        if (schnoS == null)
        {
          schnoS = "";
        }
        schnoS = schnoS.trim();
        if (!schnoS.equals(""))
        {
          schoolC.addItem(schnoS);
        }
      }

      //attempt to set the school combo to a previously selected value
      String defaultSchS = schoolNumberS;
      if (defaultSchS == null)
      {
        defaultSchS = "";
      }
      defaultSchS = defaultSchS.trim();
      // The static school number wins. origSchoolS is used only when the static value is blank.
      if (defaultSchS.equals(""))
      {
        defaultSchS = origSchoolS;
      }

      //try to default in the school number
      try
      {
        // When nothing is selected and the combo is empty, setSelectedIndex(0) throws. The catch
        // below absorbs that, and the refresh carries on to repaint.
        if (!defaultSchS.equals(""))
        {
          schoolC.setSelectedItem(defaultSchS);
        }
        else
        {
          //set it on the first available
          schoolC.setSelectedIndex(0);
        }
      }
      catch (Exception seldefnewgd)
      {
        System.out.println(
            "in method 'refreshschcombo(), exception seldefnewgd is:  " +
            seldefnewgd.toString());
      }

      schoolC.repaint();
      schoolC.revalidate();

    }
    catch (Exception refreshgdboxes)
    {
      System.out.println("in method 'refreshschcombo', exception refreshgdboxes is:  " +
                         refreshgdboxes.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }

  }

  /**
   * gets the calendar start date
   */
  private String getcalendarstartdate()
  {
    // Returns the trimmed clstart of the first matching calendar row. It returns "" when no row
    // matches, the column is null, or any exception occurs, so callers cannot tell "not found"
    // from "failed".
    try
    {
      String yrS = "";
      String distS = "";
      String schnumS = "";

      // The year comes from the year combo's current selection, not from the static userYearS.
      yrS = yearC.getSelectedItem().toString();
      if (yrS == null)
      {
        yrS = "";
      }
      yrS = yrS.trim();
      if (distS == null)
      {
        distS = "";
      }
      distS = distS.trim();
      if (schnumS == null)
      {
        schnumS = "";
      }
      schnumS = schnumS.trim();

      //load the calendar record now
      ResultSet calendarRS = null;
      PreparedStatement genPS = null;

      try
      {
        String selS = "select clstart from " +
            "calendar " +
            "where clyear = ? and " +
            "cldistrict = ? and " +
            "clschool = ? and " +
            "cltype = '10' ";

        genPS = dlink.prepareStatement(selS, false);
        genPS.setString(1, yrS);
        genPS.setString(2, distS);
        genPS.setString(3, schnumS);
        if (debugBool)
        {
          System.out.println("query to get calendar records:  " +
                             genPS.toString());
        }
        calendarRS = genPS.executeQuery();
      }
      catch (Exception readcalendareerr)
      {
        try
        {
          genPS.close();
          genPS = null;
        }
        catch (Exception e)
        {}

        try
        {
          calendarRS.close();
          calendarRS = null;
        }
        catch (Exception e)
        {}

        System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " +
                           readcalendareerr.toString());
        readcalendareerr.printStackTrace();
        // A query failure gives the same "" as a missing record.
        return ""; //bail out here
      }

      //just test and see if we got the record...
      if (calendarRS != null && calendarRS.first())
      {

        String csdateS = calendarRS.getString("clstart");
        if (csdateS == null)
        {
          csdateS = "";
        }
        csdateS = csdateS.trim();

        try
        {
          calendarRS.close();
          calendarRS = null;
        }
        catch (Exception e)
        {}

        return csdateS;
      }

      try
      {
        calendarRS.close();
        calendarRS = null;
      }
      catch (Exception e)
      {}

    }
    catch (Exception getcalstartdate)
    {
      System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " +
                         getcalstartdate.toString());
    }
    return "";
  }

  /**
   * get the block header and detail info to print on the schedules
   * then try to build the block schedules for every row in the table that
   * was selected
   */
  private void printblockdetail()
  {

    // Copies reschedV into row vectors with a leading selection flag, then builds and shows a
    // frame where the user ticks blocks and prints them. Printing happens only from the PRINT
    // button listener.
    try
    {

      //check if we have block info
      //get the number of semesters this school utilizes
      //build the vectors
      //call the print method

      if (reschedV == null || reschedV.size() < 0)
      {
        new showDialog(thisPane,
                       "No block header information available for detail schedule printing",
                       true);
        return;
      }

      Vector blkdetprtheaderV = new Vector(1, 1);

      try
      {

        for (int nrI = 0; nrI < reschedV.size(); nrI++)
        {
          Vector tcolsV = new Vector(1, 1);

          // Column 0 is the selection checkbox, so each header value shifts right by one. Header
          // column 0 lands at table column 1, and header column 7 lands at table column 8.
          tcolsV.addElement(new Boolean(true)); //leading selection column

          Vector uV = new Vector(1, 1);
          uV = (Vector) reschedV.elementAt(nrI);

          //loop thru' columns and add to appropriate position
          for (int ncI = 0; ncI < blocksHTbl.getModel().getColumnCount(); ncI++)
          {
            String valS = uV.elementAt(ncI).toString();
            if (valS == null)
            {
              valS = "";
            }
            valS = valS.trim();
            tcolsV.addElement(valS);
          }

          blkdetprtheaderV.addElement(tcolsV);

        } //for loop for building block list table items

      } // end try
      catch (Exception builddetprterr)
      {
        System.out.println("exception builddetprterr is:  " +
                           builddetprterr.toString());
        new showDialog(thisPane,
                       "Problem found while building block selection list:\n\nERROR:\n\n" +
                       builddetprterr.toString(), true);
        return;
      } // end catch

      if (blkdetprtheaderV != null && blkdetprtheaderV.size() > 0)
      {

        //if we got this far then build the frame now
        reschedF = new JFrame();
        reschedF.setTitle("SELECT BLOCKS TO PRINT THEN CLICK THE 'PRINT' BUTTON");
        reschedF.setSize(new Dimension(800, 540));
        reschedF.setLocation(60, 30);

        JPanel remainP = new JPanel(new BorderLayout());
        JPanel retopP = new JPanel();
        remidP = new JPanel(new GridLayout(1, 1));
        JPanel rebotP = new JPanel();
        JPanel rebuttonP = new JPanel();

        remainP.setBackground(panelbg);
        retopP.setBackground(panelbg);
        remidP.setBackground(panelbg);
        rebotP.setBackground(panelbg);
        rebuttonP.setBackground(panelbg);

        reschedF.getContentPane().add(remainP);
        remainP.add(retopP, BorderLayout.NORTH);
        remainP.add(remidP, BorderLayout.CENTER);
        remainP.add(rebotP, BorderLayout.SOUTH);
        rebotP.add(rebuttonP);

        JLabel retopL = new JLabel();
        String remsgS = "Print Block Detail Schedules For:  District:  " +
            schoolDistrictS +
            "    School:  " +
            schoolNumberS;

        retopL.setForeground(Color.black);
        retopL.setBackground(panelbg);
        retopL.setText(remsgS);
        retopP.add(retopL);

        // reschedSP and reschedTbl are fields, not created here, so they must already exist before
        // this frame is built.
        remidP.add(reschedSP);
        reschedSP.getViewport().add(reschedTbl, null);

        UIButton detprtselallB = new UIButton("SELALL",
                                              "Click to auto select all blocks");

        UIButton detprtunselallB = new UIButton("UNSEL",
                                                "Click to auto de-select all blocks");

        UIButton detprtprintB = new UIButton("PRINT",
                                             "Click to print the block schedules for all selected blocks");

        UIButton detprtcancelB = new UIButton("CANCEL",
                                              "Click to close this screen");

        detprtselallB.setBackground(panelbg);
        detprtunselallB.setBackground(panelbg);
        detprtprintB.setBackground(panelbg);
        detprtcancelB.setBackground(panelbg);

        rebuttonP.add(detprtselallB);
        rebuttonP.add(detprtunselallB);
        rebuttonP.add(detprtprintB);
        rebuttonP.add(detprtcancelB);

        // PRINT first checks that at least one row is ticked. It then loads the block records
        // once, and for each ticked row works out 2 or 4 semesters from the switches before
        // printing that block.
        detprtprintB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {
              
              DisplayMessage dm = new DisplayMessage("Processing print job, please wait...");
              
              try
              {

                boolean foundrowstoprintBool = false;

                // This first pass only looks for any ticked row, so nothing is queried when none
                // are selected.
                if (reschedTbl.getModel().getRowCount() > 0)
                {
                  for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                       mrowI++)
                  {
                    // Checkbox values are compared by their text, so both a Boolean true and the
                    // string "true" count as selected.
                    String selectedS = reschedTbl.getModel().getValueAt(mrowI, 0).toString();
                    if (selectedS == null)
                    {
                      selectedS = "";
                    }
                    selectedS = selectedS.trim();
                    if (selectedS.equals("true"))
                    {
                      foundrowstoprintBool = true;
                      break;
                    }
                  }

                  if (!foundrowstoprintBool)
                  {
                    new showDialog(reschedF.getContentPane(),
                                   "No rows were found selected for printing", true);
                    return;
                  }

                  ///////DO THE PRINT HERE
                  ////////////////////////////////
                  ResultSet blkRS = null;
                  // One block result set is fetched for the whole job and passed to every
                  // buildandprintblockdetail call below. Printing stops silently when it is null
                  // or has no rows.
                  blkRS = getBlocks(reschedF.getContentPane(), "");
                  try
                  {
                    if (blkRS == null || !blkRS.first())
                    {
                      return;
                    }
                  }
                  catch (Exception testblkrsprterr)
                  {
                    System.out.println("exception testblkrsprterr is:  " +
                                       testblkrsprterr.toString());
                    testblkrsprterr.printStackTrace();
                    new showDialog(reschedF.getContentPane(),
                                   "Unable to test for block records for printing.\n\nNo blocks can be printed at this time.\n\nERROR:\n\n" +
                                   testblkrsprterr.toString(), true);
                    try
                    {
                      blkRS.close();
                      blkRS = null;
                    }
                    catch (Exception e)
                    {}
                    return;
                  }
                  //block record set is now found and tested

                  //prepare the switch query
                  boolean switchesreadBool = false;
                  boolean swerrshownBool = false;
                  ResultSet swRS = null;
                  String lastdistS = "";
                  String lastschS = "";

                  // In the table built from the header vectors, columns 1, 2, 4, 5, 8 and 9 hold
                  // block number, grade, homeroom teacher, name, district and school. These are
                  // header columns 0, 1, 3, 4, 7 and 8, shifted by the checkbox column.
                  for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                       mrowI++)
                  {
                    String selectedS = reschedTbl.getModel().getValueAt(mrowI, 0).toString();
                    if (selectedS == null)
                    {
                      selectedS = "";
                    }
                    selectedS = selectedS.trim();
                    if (selectedS.equals("true"))
                    {
                      //lets print this block
                      String blknoS = reschedTbl.getModel().getValueAt(mrowI, 1).
                          toString();
                      String blkgdS = reschedTbl.getModel().getValueAt(mrowI, 2).
                          toString();
                      String blkhmteaS = reschedTbl.getModel().getValueAt(mrowI, 4).
                          toString();
                      String blknameS = reschedTbl.getModel().getValueAt(mrowI, 5).
                          toString();
                      String blkdistS = reschedTbl.getModel().getValueAt(mrowI, 8).
                          toString();
                      String blkschS = reschedTbl.getModel().getValueAt(mrowI, 9).
                          toString();
                      if (blknoS == null)
                      {
                        blknoS = "";
                      }
                      blknoS = blknoS.trim();
                      if (blkgdS == null)
                      {
                        blkgdS = "";
                      }
                      blkgdS = blkgdS.trim();
                      if (blkhmteaS == null)
                      {
                        blkhmteaS = "";
                      }
                      blkhmteaS = blkhmteaS.trim();
                      if (blknameS == null)
                      {
                        blknameS = "";
                      }
                      blknameS = blknameS.trim();
                      if (blkdistS == null)
                      {
                        blkdistS = "";
                      }
                      blkdistS = blkdistS.trim();
                      if (blkschS == null)
                      {
                        blkschS = "";
                      }
                      blkschS = blkschS.trim();

                      //re-read the switches when the district or school changes
                      if (!blkdistS.equals(lastdistS) || !blkschS.equals(lastschS))
                      {
                        switchesreadBool = false;
                        swerrshownBool = false;
                        swRS = null;
                      }

                      lastdistS = blkdistS;
                      lastschS = blkschS;

                      if (!switchesreadBool)
                      {
                        PreparedStatement swPS = null;
                        try
                        {
                          // The flag is set before the query runs, so a failed query is not
                          // retried for the same school. swRS then stays null and each block falls
                          // through to the 4-semester default dialog.
                          switchesreadBool = true;
                          String sS =
                              "select swgpschedtype, swgpgdfrom, swgpgdthru from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype = '03' order by to_number(swgpgdthru,'00')";
                          swPS = dlink.prepareStatement(sS, false);
                          swPS.setString(1, userYearS);
                          swPS.setString(2, blkdistS);
                          swPS.setString(3, blkschS);
                          if (debugBool)
                          {
                            System.out.println("switches query is:  " +
                                               swPS.toString()); //debug
                          }
                          swRS = swPS.executeQuery();
                          //Note if we cant find values here we are going to default to 4
                        }
                        catch (Exception readswitchdbaseerr)
                        {
                          System.out.println(
                              "in method 'printblockdetail', exception 'readswitchdbaseerr' is:  " +
                              readswitchdbaseerr.toString());
                          readswitchdbaseerr.printStackTrace();
                        }
                      }
                      //end prepare switch query

                      int numschsemeI = -1;
                      // -2 marks "grade not converted". It stays -2 only when atoi throws, and the
                      // switch lookup is then skipped.
                      int blkgdI = -2;

                      try
                      {
                        blkgdI = Functions.atoi(blkgdS);
                      }
                      catch (Exception convblkgderr)
                      {
                        System.out.println("exception convblkgderr is:  " +
                                           convblkgderr.toString());
                      }

                      try
                      {
                        // first() rewinds the shared cached result set, so every block scans the
                        // switch rows from the top.
                        if (blkgdI > -2 && swRS != null && swRS.first())
                        {
                          do //loop thru' the record set to match grade to grades supported by this school
                          {
                            String gdtS = swRS.getString("swgpgdthru");
                            if (gdtS == null)
                            {
                              gdtS = "";
                            }
                            gdtS = gdtS.trim();

                            int gdtI = -2;
                            try
                            {
                              gdtI = Functions.atoi(gdtS);
                            }
                            catch (Exception convswgdterr)
                            {
                              System.out.println("exception convswgdterr is:  " +
                                  convswgdterr.toString());
                            }

                            // Because rows are sorted by upper grade ascending, the first row
                            // whose bound is at or above the block grade is used. For example,
                            // with bounds 05, 08 and 12, grade 7 matches the 08 row and grade 13
                            // matches none.
                            if (blkgdI <= gdtI)
                            {
                              String nosemS = swRS.getString("swgpschedtype");
                              if (nosemS
                                  == null)
                              {
                                nosemS =
                                    "";
                              }
                              nosemS = nosemS.trim();
                              //if 6 or 9 we're using 2, anything else is 4
                              numschsemeI = Functions.atoi(nosemS);
                              // Schedule type 6 or 9 means 2 semesters. Any other value, including
                              // a blank one, means 4.
                              if (numschsemeI == 6 || numschsemeI == 9)
                              {
                                numschsemeI = 2;
                              }
                              else
                              {
                                numschsemeI = 4;
                              }
                              break;
                            }
                          }
                          while (swRS.next());
                        }
                      }
                      catch (Exception getnumseme)
                      {
                        System.out.println("exception getnumseme is:  " +
                                           getnumseme.toString());
                        // The error dialog is shown at most once per district and school. Later
                        // blocks with the same error skip the dialog and leave numschsemeI
                        // unchanged for the check below.
                        if (!swerrshownBool)
                        {
                          swerrshownBool = true;
                          new showDialog(reschedF.getContentPane(),
                                         "Problem getting the number of semesters\nyour school has.\n\nDefaulting in 4 semesters.\n\nGrade:  " +
                                         blkgdS + "\nYear:  " + userYearS +
                                         "\nDist:  " + blkdistS + "\nSch:   " +
                                         blkschS + "\n\nERROR:\n\n" +
                                         getnumseme.toString(), true);

                          //we only need one of these message so only show it once
                          numschsemeI = 4; //default it to 4
                        }
                      }

                      // numschsemeI is still -1 when there are no switch rows, no row covers the
                      // grade, or the grade did not convert. This dialog then appears once per
                      // such block, and 4 is used.
                      if (!(numschsemeI == 2 || numschsemeI == 4))
                      {
                        new showDialog(reschedF.getContentPane(),
                                       "Problem getting the number of semesters\nyour school has.\n\nDefaulting in 4 semesters for block number:  " +
                                       blknoS + " with grade:  " + blkgdS +
                                       "\n\nYear:  " + userYearS +
                                       "\nDistrict:  " + blkdistS +
                                       "\nSchool:  " + blkschS + "\n", true);

                        numschsemeI = 4; //default it to 4
                      }
                      ///////////////////////

                      buildandprintblockdetail(blknoS,
                                               blkgdS, blkhmteaS,
                                               blknameS, blkdistS, blkschS,
                                               reschedF.getContentPane(),
                                               numschsemeI, blkRS);

                    } //end if we found a row to print
                  } //loop thru the table

                  //dispose of the RS
                  try
                  {
                    blkRS.close();
                    blkRS = null;
                  }
                  catch (Exception e)
                  {}
                  try
                  {
                    swRS.close();
                    swRS = null;
                  }
                  catch (Exception e)
                  {}

                } //end there are rows to be found
              }
              catch (Exception detprtselallerr)
              {
                System.out.println("exception detprtselallerr is:  " +
                                   detprtselallerr.toString());
                new showDialog(reschedF.getContentPane(),
                               "Problem selecting all blocks.\n\nERROR:\n\n" +
                               detprtselallerr.toString(), true);
              }
              
              // The wait message is closed and the finish dialog shown even after an error caught
              // above. The early returns inside that block skip both.
              try
              {   
                dm.setVisible(false);
                dm.dispose();
                dm = null;
              }
              catch (Exception e)
              {}

              new showDialog(reschedF.getContentPane(),
                             "Finished printing the selected blocks.", true);
                                                       
              return;
            }
            catch (Exception prtblkdetailaction)
            {
              System.out.println("EXCEPTION prtblkdetailaction is:  " +
                                 prtblkdetailaction.toString());
            }
          }
        });

        // CANCEL only hides and disposes this selection frame. The main frame is left open.
        detprtcancelB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {
              reschedF.setVisible(false);
              reschedF.dispose();
            }
            catch (Exception closedetprint)
            {
              System.out.println("EXCEPTION closedetprint is:  " +
                                 closedetprint.toString());
            }
          }
        });

        // SELALL and UNSEL write Boolean values into column 0, which the PRINT listener reads back
        // through toString.
        detprtselallB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {

              if (reschedTbl.getModel().getRowCount() > 0)
              {
                for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                     mrowI++)
                {
                  reschedTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
                }
                reschedTbl.repaint();
                reschedTbl.revalidate();
              }
            }
            catch (Exception detprtselallerr)
            {
              System.out.println("exception detprtselallerr is:  " +
                                 detprtselallerr.toString());
              new showDialog(reschedF.getContentPane(),
                             "Problem selecting all blocks.\n\nERROR:\n\n" +
                             detprtselallerr.toString(), true);
            }
          }
        });

        detprtunselallB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {

              if (reschedTbl.getModel().getRowCount() > 0)
              {
                for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                     mrowI++)
                {
                  reschedTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
                }
                reschedTbl.repaint();
                reschedTbl.revalidate();
              }
            }
            catch (Exception detprtunselallerr)
            {
              System.out.println("exception detprtunselallerr is:  " +
                                 detprtunselallerr.toString());
              new showDialog(reschedF.getContentPane(),
                             "Problem de-selecting all blocks.\n\nERROR:\n\n" +
                             detprtunselallerr.toString(), true);
            }
          }
        });

        // The frame is made visible before showreschedtable fills the table with the header
        // vectors.
        reschedF.repaint();
        reschedF.setVisible(true);
        reschedF.toFront();
        /////////////////////////
        //we are ready to build and display the block list
        showreschedtable(blkdetprtheaderV, reschedF.getContentPane());

      } //end vector is not null
      else
      {
        //unable to build a table
        new showDialog(thisPane,
                       "No block information is available for printing.", true);
      }

    } //end main try
    catch (Exception detprinterrall)
    {
      System.out.println("in method 'printblockdetail', exception detprinterrall is:  " +
                         detprinterrall.toString());
      new showDialog(thisPane,
                     "Problem found while printing the block schedules:\n\nERROR:\n\n" +
                     detprinterrall.toString(), true);
    }

    // The main frame is repainted on every exit path except the early returns above.
    thisFrame.repaint();

  }

}
