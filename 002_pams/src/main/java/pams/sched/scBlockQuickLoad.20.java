package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import pams.Master;
import pams.misc.Functions;
import pams.misc.miscPrintSchedules;
import pams.misc.showDialog;

/**
 * Prints a block's schedule with one part per semester. Each semester's rows are padded to
 * fixed-width columns that are separated by "|".
 */
public class scBlockQuickLoad extends JFrame implements Runnable {

  /**
   * While this is false, the section data is reloaded through getresorecs() before each section
   * lookup. These statics are shared by every instance.
   */
  public static boolean getresorecscalledBool = false;
  private Master master;

  public static ResultSet resoRS = null;
  public static String schoolNumberS = "";
  public static String schoolDistrictS = "";
  public static String userYearS = "";

  /**
   * Prints nothing if the block number is blank or the block result set is null or empty. Every
   * failure is logged and shown in a dialog instead of being thrown.
   */
  private void buildandprintblockdetail(String blknoS, String blkgdS, String blkhmteaS, String blknameS, String blkdistS,
          String blkschS, Container inpane, int innumschsemeI, ResultSet inblkRS) {
    try {
      if (blknoS == null) {
        blknoS = "";
      }
      blknoS = blknoS.trim();
      // A blank block number matches no row, so the method stops before building anything.
      if (blknoS.equals("")) {
        return;
      }
      if (blkgdS == null) {
        blkgdS = "";
      }
      blkgdS = blkgdS.trim();
      if (blkhmteaS == null) {
        blkhmteaS = "";
      }
      blkhmteaS = blkhmteaS.trim();
      if (blknameS == null) {
        blknameS = "";
      }
      blknameS = blknameS.trim();
      if (blkdistS == null) {
        blkdistS = "";
      }
      blkdistS = blkdistS.trim();
      if (blkschS == null) {
        blkschS = "";
      }
      blkschS = blkschS.trim();
      String sem1S = "";
      String sem2S = "";
      String sem3S = "";
      String sem4S = "";
      int nsemI = 0;
      int cI = 0;
      Vector sem1V = new Vector(1, 1);
      Vector sem2V = new Vector(1, 1);
      Vector sem3V = new Vector(1, 1);
      Vector sem4V = new Vector(1, 1);
      // Every semester starts with 8 placeholder rows whose class periods are "01" through "08".
      // Sections for periods 1-8 then overwrite these rows in place, which keeps the periods in
      // order.
      for (nsemI = 0; nsemI < 4; nsemI++) {
        Vector unusedV = new Vector(1, 1);
        for (cI = 0; cI < 8; cI++) {
          Vector colsV1 = new Vector(1, 1);
          colsV1.setSize(7);  // 7 is the number of columns in each schedule row
          String tcpS = "";
          tcpS = tcpS + (cI + 1);
          // Prefixes a zero, so period 3 becomes "03". This only gives two digits because there
          // are at most 8 periods.
          tcpS = "0" + tcpS;
          colsV1.setElementAt(tcpS, 0);  // 0=cp
          colsV1.setElementAt("", 1);  // 1=room
          colsV1.setElementAt("", 2);  // 2=course
          colsV1.setElementAt("", 3);  // 3=teacher
          colsV1.setElementAt("", 4);  // 4=section
          colsV1.setElementAt("", 5);  // 5=dow
          colsV1.setElementAt("", 6);  // 6=standards...

          // nsemI + 1 runs from 1 to 4, so every placeholder row goes into exactly one semester
          // vector.
          switch (nsemI + 1) {
            case 1:
              sem1V.addElement(colsV1);
              break;
            case 2:
              sem2V.addElement(colsV1);
              break;
            case 3:
              sem3V.addElement(colsV1);
              break;
            case 4:
              sem4V.addElement(colsV1);
              break;
          }
          colsV1 = null;
        }  // for(cI=0;cI<8;cI++)
      }  // for(nsemI=0;nsemI<4;nsemI++)

      try {
        // loop thru the current block to load the vector containers for printing
        if (inblkRS != null && inblkRS.first()) {  // this test prevents empty queries from being processed
          do {
            String fblkschS = inblkRS.getString("blschool");
            String fblkdistS = inblkRS.getString("bldistrict");
            String fblknoS = inblkRS.getString("blno");
            // clean these up
            if (fblkschS == null) {
              fblkschS = "";
            }
            fblkschS = fblkschS.trim();
            if (fblkdistS == null) {
              fblkdistS = "";
            }
            fblkdistS = fblkdistS.trim();
            if (fblknoS == null) {
              fblknoS = "";
            }
            fblknoS = fblknoS.trim();
            String blksectionS = inblkRS.getString("blresec");
            if (blksectionS == null) {
              blksectionS = "";
            }
            blksectionS = blksectionS.trim();
            // A row is kept only if its block, district and school match the block being printed
            // and it has a non-blank section. Rows from other blocks in the same result set are
            // ignored.
            if (fblknoS.equals(blknoS) && !blksectionS.equals("") &&
                    fblkdistS.equals(blkdistS) && fblkschS.equals(blkschS)) {
              String semS = inblkRS.getString("blcorgp");  //gp=grading period
              String cpS = inblkRS.getString("blcorpd");
              String roomS = inblkRS.getString("blroom");
              String courseS = inblkRS.getString("blcor");
              String teaS = inblkRS.getString("bltea");
              String dowS = inblkRS.getString("bldow");

              // clean up nulls
              if (semS == null) {
                semS = "";
              }
              semS = semS.trim();
              if (cpS == null) {
                cpS = "";
              }
              cpS = cpS.trim();
              // Pads a one-digit period to match the placeholder format, so "3" becomes "03".
              if (!cpS.equals("") && cpS.length() < 2) {
                cpS = "0" + cpS;
              }
              if (roomS == null) {
                roomS = "";
              }
              roomS = roomS.trim();
              if (courseS == null) {
                courseS = "";
              }
              courseS = courseS.trim();
              if (teaS == null) {
                teaS = "";
              }
              teaS = teaS.trim();
              if (dowS == null) {
                dowS = "";
              }
              dowS = dowS.trim();
              // need the std_state cd
              //get the state code
              String stcodeS = "";
              // Searches the section records for this district, school and section to find the
              // state standards code. If no match is found or the lookup fails, stcodeS stays "".
              try {
                if (!getresorecscalledBool) {
                  getresorecs();
                }
                if (resoRS != null && resoRS.first()) {
                  do {
                    String distS = "";
                    String schnumS = "";
                    String sectS = "";
                    String cnameS = "";
                    distS = resoRS.getString("redistrict");
                    if (distS == null) {
                      distS = "";
                    }
                    distS = distS.trim();
                    if (distS.equals(blkdistS)) {
                      schnumS = resoRS.getString("reschool");
                      if (schnumS == null) {
                        schnumS = "";
                      }
                      schnumS = schnumS.trim();
                      if (schnumS.equals(blkschS)) {
                        sectS = resoRS.getString("resection");
                        if (sectS == null) {
                          sectS = "";
                        }
                        sectS = sectS.trim();
                        if (sectS.equals(blksectionS)) {
                          String crsnameS = resoRS.getString("recourse");
                          if (crsnameS == null) {
                            crsnameS = "";
                          }
                          crsnameS = crsnameS.trim();
                          String cgdS = resoRS.getString("regrade");
                          if (cgdS == null) {
                            cgdS = "";
                          }
                          cgdS = cgdS.trim();

                          try {
                            Vector stdstateV = getstdstatecodes(crsnameS, cgdS, blkdistS);
                            if (stdstateV != null && stdstateV.size() > 0) {
                              // Only the first state code returned is printed.
                              stcodeS = stdstateV.elementAt(0).toString();
                            }
                            if (stcodeS == null) {
                              stcodeS = "";
                            }
                            stcodeS = stcodeS.trim();
                            stdstateV = null;  // and clear it...

                          } catch (Exception getstcodeerr1) {
                            // no state code
                            System.out.println("exception getstcodeerr1 is:  " + getstcodeerr1.toString());
                          }

                          // Stops at the first matching section record, so later duplicates of the
                          // same section are never consulted.
                          break;
                        } // if(sectS.equals(blksectionS))
                      } // if(schnumS.equals(blkschS))
                    } // if(distS.equals(blkdistS))
                  } while (resoRS.next());
                } // if(resoRS.first())
              } catch (Exception getstcodeforprtdet) {
                System.out.println("in method 'buildandprintblockdetail', exception 'getstcodeforprtdet' is:  " + getstcodeforprtdet.toString());
                getstcodeforprtdet.printStackTrace();
              }

              int semI = -1;
              // now that we have the current section record and the sem, place the standards info
              // into the sem vector
              try {
                // Semesters outside 1-4 fall through to default, and that section is left out of
                // the printout.
                semI = Functions.atoi(semS);
                Vector colsV1 = new Vector(1, 1);
                // The order here must match the column order of the placeholder rows: period,
                // room, course, teacher, section, day of week, standards.
                colsV1.addElement(cpS);
                colsV1.addElement(roomS);
                colsV1.addElement(courseS);
                colsV1.addElement(teaS);
                colsV1.addElement(blksectionS);
                colsV1.addElement(dowS);
                colsV1.addElement(stcodeS);  //6=standards

                switch (semI) {
                  case 1:
                    addsectiontoschedule(sem1V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  case 2:
                    addsectiontoschedule(sem2V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  case 3:
                    addsectiontoschedule(sem3V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  case 4:
                    addsectiontoschedule(sem4V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  default:
                    break;
                }
              } catch (Exception convsemvalerr) {
                System.out.println("in method 'buildandprintblockdetail', exception 'convsemvalerr' is:  " + convsemvalerr.toString());
                convsemvalerr.printStackTrace();
              }
            } // if a proper block no
          } while (inblkRS.next());

          // Each semester is built even when it will be blanked below.
          String sem1prtlineS = buildprintline(sem1V);
          String sem2prtlineS = buildprintline(sem2V);
          String sem3prtlineS = buildprintline(sem3V);
          String sem4prtlineS = buildprintline(sem4V);
          // lets do print and call it good
          try {
            boolean usesem3Bool = true;
            boolean usesem4Bool = true;
            // For any scheme other than 4 semesters, semesters 3 and 4 are printed blank and
            // flagged as unused. This applies to a 2-semester scheme as well.
            if (innumschsemeI != 4) {
              // not a 4 semester scheme, so drop semesters 3 and 4
              sem3prtlineS = "";
              sem4prtlineS = "";
              usesem3Bool = false;
              usesem4Bool = false;
            }
            miscPrintSchedules miscPrint = new miscPrintSchedules(master, blkschS, userYearS,
                    "BLK #:  " + blknoS + " " + blknameS,  // header line
                    "BLOCK" + blknoS,
                    blkgdS,
                    blkhmteaS,
                    usesem3Bool, usesem4Bool,
                    sem1prtlineS, sem2prtlineS, sem3prtlineS, sem4prtlineS,
                    false, false,
                    innumschsemeI);
            miscPrint.printB_actionPerformed(new ActionEvent(this, 0, ""));
          } catch (Exception callprtschedserr) {
            System.out.println("in method 'buildandprintblockdetail', exception 'callprtschedserr' is:  " + callprtschedserr.toString());
            callprtschedserr.printStackTrace();
            new showDialog(inpane,
                    "Problem found while printing the block schedules\n" +
                    "for blockno:  " + blknoS +
                    "\n\nERROR:\n\n" + callprtschedserr.toString(), true);
          }
        } // if(inblkRS!=null && inblkRS.first())
      } catch (Exception testforblockrserr) {
        System.out.println("in method 'buildandprintblockdetail', exception 'testforblockrserr' is:  " + testforblockrserr.toString());
        testforblockrserr.printStackTrace();
        new showDialog(inpane,
                "Problem found while printing the block schedules." +
                "\n\nUnable to test for block schedule records." +
                "\n\nWas attempting to print the schedule for block number:  " + blknoS +
                ":\n\nERROR:\n\n" + testforblockrserr.toString(), true);
      }
    } catch (Exception printblkdetailerr) {
      System.out.println("in method 'buildandprintblockdetail', exception 'printblkdetailerr' is:  " + printblkdetailerr.toString());
      printblkdetailerr.printStackTrace();
      new showDialog(inpane,
              "Problem found while printing the block schedules." +
              "\n\nWas attempting to print the schedule for block number:  " + blknoS +
              ":\n\nERROR:\n\n" + printblkdetailerr.toString(), true);
    }
  } // buildandprintblockdetail(String,String,String,String,String,String,Container,int,ResultSet)


  /**
   * Puts a section row into a semester vector. If the period is 1-8 and that placeholder row is
   * still empty, the section replaces it. Otherwise the row is appended, so a second section in
   * the same period, or a period of 0 or above 8, lands after the 8 standard rows.
   */
  private void addsectiontoschedule(Vector insemV, String incpS, Container inpane, String inblknoS, Vector semrowV) {
    try {
      if (incpS == null) {
        incpS = "";
      }
      incpS = incpS.trim();
      // A blank or non-numeric period adds nothing. A negative period adds nothing either.
      if (incpS.equals("")) {
        return;
      }
      int intcpI = 0;
      try {
        intcpI = Functions.atoi(incpS);
      } catch (Exception convcptointerr) {
        System.out.println("in method addsectiontoschedule, exception 'convcptointerr' is:  " + convcptointerr.toString());
        convcptointerr.printStackTrace();
        return;
      }
      if (intcpI < 0) {
        return;
      }
      // jam the section vector into the array element
      int inslocationI = intcpI - 1;
      if (inblknoS == null) {
        inblknoS = "";
      }
      inblknoS = inblknoS.trim();
      // check on the 1st detail line and see if the row has been used
      // check the fields:  course,teacher,section
      // they should be empty
      if (intcpI > 0 && intcpI < 9) {
        Vector testV = (Vector) insemV.elementAt(intcpI - 1);
        String tcrsnameS = testV.elementAt(2).toString();
        if (tcrsnameS == null) {
          tcrsnameS = "";
        }
        tcrsnameS = tcrsnameS.trim();
        String tteanameS = testV.elementAt(3).toString();
        if (tteanameS == null) {
          tteanameS = "";
        }
        tteanameS = tteanameS.trim();
        String tsectionS = testV.elementAt(4).toString();
        if (tsectionS == null) {
          tsectionS = "";
        }
        tsectionS = tsectionS.trim();
        // Any of course, teacher or section being filled means the slot is taken. Room and day of
        // week are not checked.
        if (!tcrsnameS.equals("") || !tteanameS.equals("") || !tsectionS.equals("")) {
          inslocationI = -1;  // causes new entry to be added to end of vector
        }
      } else {
        inslocationI = -1;  // causes new entry to be added to end of vector
      }
      if (inslocationI > -1) {
        insemV.setElementAt(semrowV, inslocationI);
      } else {
        insemV.addElement(semrowV);
      }
    } catch (Exception addsecttovect) {
      System.out.println(
              "in method 'addsectiontoschedule', exception 'addsecttovect' is:  " + addsecttovect.toString());
      addsecttovect.printStackTrace();
      new showDialog(inpane,
              "Problem found while building the block schedules for printing."
              + "\n\nWas attempting to build the schedule for block number:  " + inblknoS
              + ":\n\nERROR:\n\n" + addsecttovect.toString(), true);
    }
  }  // addsectiontoschedule(Vector,String,Container,String,Vector)



  /**
   * Turns the semester rows into text, one line per row, each line starting with a newline. Output
   * stops after the first row whose cells are all blank; that blank line is kept in the result. On
   * an exception, whatever text was built so far is returned.
   */
  private String buildprintline(Vector semV) {
    String inprintingstringS = "";
    try {

      String temp = "";
      String LoadOne = "";
      String LoadTwo = "";
      String LoadThree = "";
      String LoadFour = "";
      String finalInput;
      int space;
      int length;
      int MaxSpace = 25;
      int printRepeatCount = 0;
      boolean hasData = false;
      try {
        int schedrowcntI = semV.size();
        inprintingstringS = "";
        int lastcolcntI = 0;

        // The loop runs one step past the last row to add a trailing all-blank row. That row uses
        // the column count of the previous row.
        for (int rowI = 0; rowI < schedrowcntI + 1; rowI++) {
          Vector colsV = new Vector(1, 1);
          if (rowI < schedrowcntI) // it is not the last row
          {
            colsV = (Vector) semV.elementAt(rowI);
            lastcolcntI = colsV.size();
          } else // last row has all the labels as empty Strings
          {
            colsV = new Vector(1, 1);
            colsV.setSize(lastcolcntI);
            for (int cI = 0; cI < colsV.size(); cI++) {
              colsV.setElementAt("", cI);
            }
          }
          inprintingstringS = inprintingstringS + "\n";
          hasData = false;
          for (int pcI = 0; pcI < colsV.size(); pcI++) {
            temp = colsV.elementAt(pcI).toString();


            if (temp == null) {
              temp = "";
            }
            temp = temp.toString();
            // The column widths are 3, 6, 18, 20, 12, 6 and 7. Together with 6 separators this
            // makes a 78-character line.
            if (pcI == 0) {
              MaxSpace = 3;  // 0=cp
            } else if (pcI == 1) {
              MaxSpace = 6;  // 1=rm
            } else if (pcI == 2) {
              MaxSpace = 18;
            } else if (pcI == 3) {
              MaxSpace = 20;
            } else if (pcI == 4) {
              MaxSpace = 12;
            } else if (pcI == 5) {
              MaxSpace = 6;
            } else if (pcI == 6) {
              MaxSpace = 7;  //6=standard column
            } else {
              MaxSpace = 6;
            }
            if (!temp.equals("")) {
              hasData = true;
            }

            // Each cell gets a leading space and is padded or cut to its width. For example, room
            // "A12345" becomes " A1234" at width 6, and period "01" becomes " 01" at width 3.
            finalInput = " " + temp;

            length = finalInput.length();
            for (space = 0; space < MaxSpace - length; space++) {
              finalInput += " ";
            }
            try {
              if (finalInput.length() > MaxSpace) {
                finalInput = finalInput.substring(0, MaxSpace);
              }
            } catch (Exception truncfinal1) {
              System.out.println("exception truncfinal1 is:  " + truncfinal1.toString());
            }

            // A separator follows only the first six columns, so the standards column ends the
            // line.
            if (pcI < 6) {
              inprintingstringS += finalInput + "|";
            } else {
              inprintingstringS += finalInput;
            }

          }
          // Because a filled placeholder row always carries its period, this only triggers on a
          // fully blank row, such as the trailing one.
          if (!hasData) {
            return inprintingstringS;
          }
        }
        return inprintingstringS;
      } catch (Exception buildschederr) {
        System.out.println("in method 'buildprintline', exception buildschederr is:  " + buildschederr.toString());
      }
    } catch (Exception buildprtlineserr) {
      System.out.println("in method 'buildprintline' exception 'buildprtlineserr' is:  " + buildprtlineserr.toString());
      buildprtlineserr.printStackTrace();
    }
    return inprintingstringS;
  } // buildprintline(Vector)  -- passed a vector, picks out the rows and the columns within them and builds,
  // returns a line for printing


  private class progress extends JDialog {

    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    public progress(Frame parent, String head, int size, String begining) {
      super(parent, head, false);
      try {
        parentFr = parent;
        setBackground(Color.lightGray);
        GridBagLayout gb_lay = new GridBagLayout();
        GridBagConstraints gb_con = new GridBagConstraints();
        gb_con.weightx = 1.0;
        gb_con.weighty = 1.0;
        gb_con.gridx = 0;
        gb_con.fill = GridBagConstraints.HORIZONTAL;
        gb_con.anchor = GridBagConstraints.CENTER;
        getContentPane().setLayout(gb_lay);

        label = new Label(begining);
        label.setFont(new Font("Helvetica", Font.BOLD, 18));

        bar = new JProgressBar();
        bar.setMinimum(0);
        bar.setMaximum(size);
        bar.setValue(0);
        bar.setOrientation(JProgressBar.HORIZONTAL);

        gb_lay.setConstraints(label, gb_con);
        getContentPane().add(label);
        gb_con.gridy = 1;
        gb_lay.setConstraints(bar, gb_con);
        getContentPane().add(bar);

        pack();  // to fit contained components
        // Adds extra space beyond the packed size so the label is not cramped.
        setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);

        // Let's center this dialog window
        int x = parent.getLocation().x + (parent.getSize().width / 2) - (getSize().width / 2);
        int y = parent.getLocation().y + (parent.getSize().height / 2) - (getSize().height / 2);
        setLocation(x, y);  // needs to be after pack...
        setVisible(true);
      } catch (Exception genprogressex) {
        genprogressex.printStackTrace();
        System.out.println("in progress class, exception genprogressex is:  " + genprogressex.getMessage());
        JOptionPane.showMessageDialog(scBlockQuickLoad.this,
                "Problem generating progress bar for printing\n\nERROR:\n\n" + genprogressex.getMessage(),
                "PROGRESS BAR INDICATOR ERROR", JOptionPane.INFORMATION_MESSAGE);
      }
    } // progress(Frame,String,int,String)  constructor

  } // progress

  /**
   * Returns true unless the first value of the first returned row is something other than "true".
   * Any exception, including an empty result, leaves the default of true.
   */
  private boolean isAfterFirstDay() {
    boolean isAfterBool = true;
    // ask the pamscorelib for a flag on how to behave today
    try {
      reMastEditorLogic mlogic = new reMastEditorLogic(Master.getConnection());

      PamsData spd = mlogic.isAfterFirstSchoolDayPD(userYearS, schoolDistrictS, schoolNumberS, new PCLDataLink(Master.getConnection()));

      Vector dayV = spd.get_ROWS();

      Vector valueV = (Vector) dayV.elementAt(0);
      spd = null;
      mlogic = null;

      String afterS = valueV.elementAt(0).toString();
      if (afterS == null) {
        afterS = "";
      }
      afterS = afterS.trim();

      // Only the exact text "true" counts. Any other value, including a blank, gives false.
      if (!afterS.equals("true")) {
        isAfterBool = false;
      }
    } catch (Exception afterfirst) {
      afterfirst.printStackTrace();
    }

    return isAfterBool;
  }
}
