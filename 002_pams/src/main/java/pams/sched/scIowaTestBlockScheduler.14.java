package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.showDialog;

// Schedules students into blocks based on their Iowa Test scores.

public class scIowaTestBlockScheduler implements Runnable, Printable {

  PCLDataLink dlink = null;
  miscJPAMSUtils mutil = null;
  
  String AutoYear = "", AutoSchool = "", AutoDistrict = "", AutoGrade = "", schoolDistrictS = "", schoolNumberS = "", trange = "";
  Container studetCont = null;
  String detprinttitleS = "";
  
  static String[] names, sidnos, grades, hteas, scores, ethnics, genders;
  JFrame sturostF;
  iowatestblockrosterTblModel miowablksturosterM;
  JPanel rostmidP = new JPanel();
  JScrollPane rosterSP = new JScrollPane();
  JTable stuTbl, blocksTbl;
  JTable rosterTbl = new JTable();
  JTable studetTbl = new JTable();
  JDialog cancelDialog = null;
  Thread myThread = null;
  int PageCount = 0;
  int lastRowPrintedI = -1, maxRowPrintI = 63;

  JProgressBar pbar;
  
  TableSorter studetsorter;
  JDialog studetDial;
  studetailIowaTestTblModel studettblM;
  
  JScrollPane studetScroll = new JScrollPane();
  JPanel studetTblPanel = new JPanel();

  Vector origethV = new Vector(1,1);

  JSplitPane splitPane;
  JCheckBox changeBox = new JCheckBox();
  scBlockArea scBlocks = null;
  
  Vector blockheadV = new Vector(1,1);
  
  blockiowatestmodel automodel;
  stutesttblmodel automodel2;
  JScrollPane MainCapScroll, AutoScroll;
  ResultSet mstusRS = null;
  Vector afV = new Vector(1,1);
  Vector amV = new Vector(1,1);
  Vector bfV = new Vector(1,1);
  Vector bmV = new Vector(1,1);
  Vector hfV = new Vector(1,1);
  Vector hmV = new Vector(1,1);
  Vector nfV = new Vector(1,1);
  Vector nmV = new Vector(1,1);
  Vector wfV = new Vector(1,1);
  Vector wmV = new Vector(1,1);
  Vector ofV = new Vector(1,1);
  Vector omV = new Vector(1,1);
  Vector capheadV = new Vector(1,1);
  Vector caprowV = new Vector(1,1);
  
  TimeCounter iowatestRange = new TimeCounter(0,100,false);
  
  Vector districtV, schoolV, yearV;
  
  JDialog schedStatsDial = null, schedStatsDial2 = null;
  Color lightBlueColor = new Color(204,255,255), panelbg = new Color(102,153,153), lightGreenColor = new Color(204,255,204), yellowColor = new Color(250,251,206), peachColor = new Color(255,222,190);
  PAMSComboBox yearC, districtC, schoolC, gradesC;
  Container parentPane = null;
  JFrame parentF = null;
  JDialog parentD = null;
  
  Master master = null;

  String yearS = "", distS = "", schS = "", gradeS = "";
  
  String ttitleS = "";
  
  Vector teaVector = new Vector(1,1);
  Vector spotBlocks = new Vector(1,1);
  Vector blockVector = new Vector(1,1);
  Vector stuAlphaVector = new Vector(1,1);
  
  /**
   * Draws one printed page of the student detail report: title, timestamp, page number, column
   * headings, then up to maxRowPrintI rows starting at lastRowPrintedI. Positions are fixed page
   * points, x from 42 and a 588 right edge.
   */
  public void drawstudetShapes(Graphics2D g2) {
    int x = 42, widthI = 588, heightI = 754, y = 52;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    Font h1f = new Font("Courier", Font.BOLD, 8);
    FontMetrics h1fm = g2.getFontMetrics(h1f);
    g2.setFont(h1f);
    String schoolnameS = getSchName(AutoYear, AutoDistrict, AutoSchool, studetCont);
    if (schoolnameS == null)
      schoolnameS = "";
    schoolnameS = schoolnameS.trim();
    String titleS = detprinttitleS + " for " + schoolnameS;
    int headwidthI = h1fm.stringWidth(titleS);
    // With x 42, width 588 and a title 200 wide, the title starts at (588 + 42 - 200) / 2 = 215.
    int pos = getCenter(headwidthI, x, widthI);
    g2.drawString(titleS, pos, y);
    // get the date to put on the page
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    // The time pattern uses hh, a 12-hour clock with no AM/PM marker, so 14:05 prints as 02:05.
    String dateformat = "MM/dd/yyyy", timeformat = " hh:mm ";
    String currtime = null, currdate = null;
    GregorianCalendar realDate = new GregorianCalendar ();
    // Three seconds are added before formatting, so the stamp can read one minute later than the
    // clock near a minute boundary.
    realDate.add (Calendar.SECOND, 3);
    dateform.applyPattern (dateformat);
    currdate = dateform.format(realDate.getTime ()); // Sets the date stamp
    timeform.applyPattern (timeformat);
    currtime = timeform.format(realDate.getTime ());// Time stamp hour : minutes
    if (currdate == null)
      currdate = "";
    currdate= currdate.trim();
    if (currtime == null)
      currtime = "";
    currtime = currtime.trim();
    repdate = currdate + " " + currtime;
    Font time1f = new Font("Courier", Font.BOLD, 7);
    FontMetrics time1fm = g2.getFontMetrics(time1f);
    g2.setFont(time1f);
    // Width is measured with the 8-point title metrics although the 7-point font is set, so the
    // timestamp sits slightly further left than its own width would place it.
    int timwidthI = h1fm.stringWidth(repdate);
    g2.drawString(repdate, widthI - timwidthI + 10, y);
    y += 10;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    String Page = "Page:  " + PageCount;
    Color fg3D = Color.lightGray;
    g2.setPaint(Color.black);
    g2.drawString(Page, x, y);
    g2.setFont(new Font("Courier", Font.BOLD, 6));
    String progS = "scIowaTestBlockScheduler " + getVersion();
    // The offset subtracts a character count, not a pixel width, so a longer version string moves
    // the label only a little.
    g2.drawString(progS, widthI - progS.length() - 110, y);
    String Space =" ";
    y += 15;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    try {
      g2.drawString("STUDENT NAME", x , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("SIDNO", x + 150 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("GD", x + 200 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("HMRM TEA", x + 220 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("SCORE", x + 362 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("E", x + 400 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("G", x + 410 , y);
    } catch (Exception aioobe) {
    } 
    y += 5;
    g2.drawLine(x, y, widthI + 5, y);
    // Rows print from lastRowPrintedI up to, but not including, lastRowPrintedI + maxRowPrintI, so
    // a page holds 63 rows at 10 points apart. The caller advances lastRowPrintedI between pages;
    // the -1 start makes the first row index fail and leaves the line blank.
    int currentSectIndexI = lastRowPrintedI;
    y += 10;
    // Each row still advances y and the index when it is skipped or fails, so spacing stays fixed
    // and the loop always ends after maxRowPrintI passes.
    while (currentSectIndexI < (lastRowPrintedI + maxRowPrintI)) {
      try {
        g2.setPaint(Color.black);
        // A name of "do not print" holds its row as a blank line without drawing any column.
        if (names[currentSectIndexI].equals("do not print")) {
        } else {
          // Each column is guarded on its own, so a short or null array blanks only that column
          // and the rest of the row still prints.
          try {
            g2.drawString(names[currentSectIndexI] , x , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(sidnos[currentSectIndexI] , x + 150 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(grades[currentSectIndexI] , x + 200 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(hteas[currentSectIndexI] , x + 220 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(scores[currentSectIndexI] , x + 370 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(ethnics[currentSectIndexI] , x + 400 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(genders[currentSectIndexI] , x + 410 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          }
        } // end else do not print
      } catch (ArrayIndexOutOfBoundsException aioobe) {
      } catch (NullPointerException npe) {
      }
      y += 10;
      currentSectIndexI++;
    } // end while
    String botln1S = "Report by Brightfield - Software that Empowers Educators  Setup:  Year: " + AutoYear + "   Dist:  " + AutoDistrict + "   School:  " + AutoSchool;
    String botln2S = "Grade:  " + AutoGrade + "   Testing Range:  "+ trange;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    // The footer is drawn at fixed page points 726 and 735, below the last row: 63 rows from y 92
    // reach 712.
    g2.drawString(botln1S, 79, 726);
    g2.drawString(botln2S, 79, 735);
  }

  // width is the right edge; centers the text between leftMargin and width
  private int getCenter(int info, int leftMargin, int width) {
    return (width + leftMargin - info) / 2;
  }
  
  /**
   * Runs scheduleStudentsByTestScore off the calling thread; any exception only reaches standard
   * output, so a failed run gives no sign in the interface.
   */
  public class autoIowaTestThread extends Thread {
    public void run() {
      try {
        scheduleStudentsByTestScore();
      } catch (Exception aioobe) {
        System.out.println("in autoIowaTestThread, exception aioobe is:  " + aioobe);
      } 
    }
  }

  /**
   * Looks up a school name in the sponsor table. The year filter is used only when inyrS is
   * non-empty; otherwise every year for that district and school is searched. It returns "" when
   * nothing matches or any step fails, and on failure it shows a dialog over inpane. inyrS must
   * not be null, or the first equals call throws and the outer handler returns "".
   */
  private String getSchName(String inyrS, String indistS, String inschnumS, Container inpane) {
    try {
      String queryS = "select spyear, spschool, spname, spdistrict from sponsor ";
      if (!inyrS.equals("")) {
        // Single quotes are doubled so that a value holding a quote stays inside its SQL string
        // literal.
        queryS += "where spyear = '" + inyrS.replace("'", "''") + "' ";
        queryS += "and spdistrict = '" + String.valueOf(indistS).replace("'", "''") + "' ";
      } else
        queryS += "where spdistrict = '" + String.valueOf(indistS).replace("'", "''") + "' ";
      queryS += "and spschool = '" + String.valueOf(inschnumS).replace("'", "''") + "' ";
      queryS += " order by spdistrict, spname";
      System.out.println("query to select school name from sponsor:  " + queryS);
      ResultSet mysponsorRdbRS = null;
      try {
        mysponsorRdbRS = dlink.executeQuery(queryS, false);
      } catch (Exception rsEx2) {
        new showDialog(inpane, "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx2 is: " + rsEx2 + " - in 'getSchName'");
        System.out.println("queryS is: " + queryS);
        return "";
      }
      String nextSchNumS = "", nextSchNameS = "";
      try {
        mysponsorRdbRS.first();
        // first() is checked before the loop, so an empty result skips it and falls through to
        // return "".
        if (mysponsorRdbRS.first()) {
          do {
            nextSchNumS = (mysponsorRdbRS.getString("spschool"));
            if (nextSchNumS == null)
              nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            nextSchNameS = (mysponsorRdbRS.getString("spname"));
            if (nextSchNameS == null)
              nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();
            // Matching is repeated on the trimmed spschool, so a stored value with padding still
            // matches a trimmed inschnumS; the first match in spname order wins.
            if (nextSchNumS.equals(inschnumS)) {
              return nextSchNameS;
            }
          } while (mysponsorRdbRS.next());
        } // end if
      } catch (Exception processRSEx) {
        new showDialog(inpane, "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchName'");
        return "";
      }
    } catch (Exception e) {
      new showDialog(inpane, "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchName");
      return "";
    }
    return "";
  }
      
  /**
   * Hides and disposes the open frames and dialogs and drops every reference so the objects can be
   * collected. Afterwards the instance cannot print or schedule again, because fields such as
   * changeBox and the row arrays are null.
   */
  private void closeall() {
    try {
      System.out.println("in closeall() of scIowaTestBlockScheduler.java");
      dlink = null;
      mutil = null;
  
      // The row arrays are static and shared by all instances, so this also clears them for any
      // other open scheduler.
      names = null;
      sidnos = null;
      grades = null;
      hteas = null;
      scores = null;
      ethnics = null;
      genders = null;

      miowablksturosterM = null;
      rostmidP = null;
      rosterSP = null;
      rosterTbl = null;
      try {
        if(sturostF != null) {
          sturostF.setVisible(false);
          sturostF.dispose();
          sturostF = null;
        }
      } catch (Exception closesturostframe) {
      }
      myThread = null;
      pbar = null;
      cancelDialog = null;
      studetScroll = null;
      studetTblPanel = null;
      studetTbl = null;
      studettblM = null;
      studetsorter = null;
      if (schedStatsDial != null) {
        try {
          schedStatsDial.setVisible(false);
          schedStatsDial.dispose();
          schedStatsDial = null;
        } catch (Exception closealldial) {
        }
      }
      if (studetDial != null) {
        try {
          studetDial.setVisible(false);
          studetDial.dispose();
          studetDial = null;
        } catch (Exception closealldial2) {
        }
      }
      if (schedStatsDial2 != null) {
        try {
          schedStatsDial2.setVisible(false);
          schedStatsDial2.dispose();
          schedStatsDial2 = null;
        } catch (Exception closealldial2) {
        }
      }
      lightBlueColor = null;
      peachColor = null;
      panelbg = null;
      lightGreenColor = null;
      yellowColor = null;
      yearC = null;
      districtC = null;
      schoolC = null;
      gradesC = null;
      parentPane = null;
      parentF = null;
      parentD = null;
      master = null;
      yearS = null;
      distS = null;
      schS = null;
      gradeS = null;
      ttitleS = null;
      teaVector = null;
      spotBlocks = null;
      blockVector = null;
      stuAlphaVector = null;
      districtV = null;
      schoolV = null;
      yearV = null;
      schoolDistrictS = null;
      schoolNumberS = null;
      iowatestRange = null;
      caprowV = null;
      stuTbl = null;
      blocksTbl = null;
      capheadV = null;
      afV = null;
      amV = null;
      bfV = null;
      bmV = null;
      hfV = null;
      hmV = null;
      nfV = null;
      nmV = null;
      wfV = null;
      wmV = null;
      ofV = null;
      omV = null;
      mstusRS = null;
      automodel2 = null;
      MainCapScroll = null;
      AutoScroll = null;
      blockheadV = null;
      automodel = null;
      scBlocks = null;
      try {
        changeBox.setVisible(false);
        changeBox = null;
      }catch (Exception rembox1) {
      }
      AutoYear = null;
      AutoSchool = null;
      AutoDistrict = null;
      AutoGrade = null;
      splitPane = null;
      origethV = null;
    } catch (Exception closeallobjs) {
      System.out.println("in method 'closeall()' of scIowaTestBlockScheduler.java");
      System.out.println("exception closeallobjs is:  " + closeallobjs);
    } 
  }

} // end class scIowaTestBlockScheduler
