package pams.health;
import java.awt.Color;
import pams.disc.discUtil;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.sped.seMisc;
import pams.sped.uJackSlider;

public class heReports extends javax.swing.JFrame
{
  public uJackSlider jackBar;
  public boolean proceedB;
  private discUtil du;
  private Color white;
  private Color lgtyellow;
  private Color lgtgreen;
  private seMisc spedMisc;
  private int rowCount;
  private java.sql.ResultSet rs;
  private java.util.Vector headerV;
  private java.util.Vector tipsV;
  private int[] widths;
  private Color[] colors;
  private java.util.Vector dataV;
  private javax.swing.JLabel jlblNumRecs;
  private boolean DEBUG;
  private String prog;



  /**
   * Builds the vision report table from rs: headers, tooltips, column widths and colors, then one
   * 26-cell row per result row in dataV, and finally closes rs and sets the record-count label.
   */
  private void tableVision()
  {
   if (DEBUG) System.out.println(prog+"/tableVision/00");
    String nameS = "";
    String homeroom = "";
    String sidnoS = "";
    String schoolS = "";
    String grade = "";
    String date = "";
    String medicaid = "";
    String acr = "";
    String acl = "";
    String nearRight = "";
    String nearLeft = "";
    String mf = "";
    String mb = "";
    String cv = "";
    String pn = "";
    String gl = "";
    String tool = "";
    String pl = "";
    String right = "";
    String left = "";
    String comments = "";
    String nurse = "";
    String referred = "";
    String followup = "";
    String followup2 = "";
    // The 26 headers, the 26 tooltips, the widths, the colors and the cells added to rowV must
    // stay in the same order and count; changing one list means changing all of them.
    String stHeaders =
      " NAME, HOMEROOM, SID, SCHOOL, GR, DATE, -, NEAR R, NEAR L, AC-R, AC-L, MF, MB, CV, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, TOT";
    String stTooltip =
    "STUDENT'S NAME, STUDENT'S HOMEROOM TEACHER, STUDENT ID, SCHOOL, GRADE, DATE, -, NEAR RIGHT, NEAR LEFT, AC-R, AC-L, MUSCLE FUSION, MUSCLE BALANCE, COLOR VISION, PRESCRIPTION, GLASSES WORN, SCREENING TOOL USED, PLUS LENS, RIGHT, LEFT, VISION COMMENTS, NURSE, REFERRED, FOLLOW UP DATE, SECOND FOLLOW UP DATE, TOTAL RECORDS";
    String save = "";
    String recnum = "";
    String temp = "";
    String totalS = "0";
    java.text.SimpleDateFormat displayf =
      new java.text.SimpleDateFormat ("MM/dd/yyyy");
    headerV = new java.util.Vector (1, 1);
    headerV = createTableHeaders (stHeaders, headerV);
    tipsV = new java.util.Vector (1, 1);
    tipsV = createTableHeaders (stTooltip, tipsV);
    int w = this.getWidth();
    // Column widths scale with the frame width; e.g. the name column is 20 * 7 = 140 wide, or 20 *
    // 9 = 180 when the frame is wider than 800.
    int m=7;
    if (w > 800)
      m=9;
    widths = new int[]
           {20 * m, 11 * m, 6 * m, 6 * m, 2 * m, 7 * m, 3 * m, 7 * m,
                 7 * m, 6 * m, 6 * m, 6 * m, 6 * m, 6 * m, 6 * m, 6 * m,
                 15 * m, 6 * m, 6 * m, 6 * m, 20 * m, 11 * m, 4 * m,
                 10 * m, 10 * m, 5 * m};
    colors = new Color[]
           {white, white, white, white, white, lgtyellow, lgtyellow,
                 lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                 lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                 lgtyellow, lgtyellow, lgtyellow, lgtgreen, lgtgreen,
                 lgtgreen, lgtgreen, lgtyellow, lgtyellow};

    dataV = new java.util.Vector (1, 1);
    int counter = 0;
    int processingI = 0;
    try
    {
      // The loop reads the current row before advancing, so rs must already be positioned on the
      // first row when this is called; rs.next() runs only at the bottom, after the row is added.
      while (true)
      {
        nameS = "";
        homeroom = "";
        sidnoS = "";
        schoolS = "";
        grade = "";
        date = "";
        medicaid = "";
        acr = "";
        acl = "";
        nearRight = "";
        nearLeft = "";
        mf = "";
        mb = "";
        cv = "";
        pn = "";
        gl = "";
        tool = "";
        pl = "";
        right = "";
        left = "";
        comments = "";
        nurse = "";
        referred = "";
        followup = "";
        followup2 = "";
        save = "";
        recnum = "";
        temp = "";
        // processingI counts rows attempted, including the one cut short by proceedB; the bar is
        // updated every 10th row and on the last row, e.g. with rowCount 23 it moves at 10, 20 and
        // 23.
        ++processingI;
        if ((processingI % 10) == 0 || processingI == rowCount)
        {
          jackBar.setValue (processingI);
          jackBar.setStringPainted (true);
        }
        // Clearing proceedB stops the loop before the current row is added, so the rows read so
        // far are still shown and counted.
        if ( !proceedB)
          break;
        ++counter;
        // totalS holds the running count and is stored as the last cell of each row, so the final
        // row carries the total; it is also used for the record-count label.
        totalS = "" + counter;

        // The comma is appended to the last name before it is passed to the formatter.
        nameS = MiscFunctions.getFormattedName(
            rs.getString("hemidname"), makeString(rs.getString("helname"))+",",
            rs.getString("hesuffix"), rs.getString("hefname"));
        homeroom = rs.getString("sthomeroom");
        homeroom = makeString (homeroom);

        schoolS = rs.getString("stschool");
        schoolS = makeString (schoolS);
        // schoolS is passed through makeString again because schoolInits may return a value other
        // than a plain string.
        schoolS = makeString (spedMisc.schoolInits(schoolS));

        sidnoS = rs.getString("hesidno");
        sidnoS = makeString (sidnoS);

        grade = rs.getString("vigrade");
        grade = makeString (grade);
        java.util.Date tempDate = rs.getDate("viscreendate");
        if (tempDate != null)
        {
          date = displayf.format (tempDate);
        }
        else
          date = "";
        date = makeString (date);

        medicaid = rs.getString("vikm");
        medicaid = makeString (medicaid);

        acr = rs.getString("viacr");
        acr = makeString (acr);
        // Codes are compared with the third argument true; any code not listed here is shown as it
        // stands.
        if (du.isStringEq ("P", acr, true))
          acr = "Pass";
        else if (du.isStringEq ("F", acr, true))
          acr = "Fail";
        else if (du.isStringEq ("A", acr, true))
          acr = "Attempted";
        else if (du.isStringEq ("F0025", acr, true))
          acr = "Fail - 25";
        else if (du.isStringEq ("F0030", acr, true))
          acr = "Fail - 30";
        else if (du.isStringEq ("F0040", acr, true))
          acr = "Fail - 40";
        else if (du.isStringEq ("F0050", acr, true))
          acr = "Fail - 50";
        else if (du.isStringEq ("F0060", acr, true))
          acr = "Fail - 60";
        else if (du.isStringEq ("F0070", acr, true))
          acr = "Fail - 70";
        else if (du.isStringEq ("F0080", acr, true))
          acr = "Fail - 80";
        else if (du.isStringEq ("F0100", acr, true))
          acr = "Fail - 100";
        else if (du.isStringEq ("F2200", acr, true))
          acr = "Fail - 200";
        else if (du.isStringEq ("P2020", acr, true))
          acr = "Pass - 20";
        else if (du.isStringEq ("P2025", acr, true))
          acr = "Pass - 25";
        else if (du.isStringEq ("P2030", acr, true))
          acr = "Pass - 30";
        else if (du.isStringEq ("N", acr, true))
          acr = "Not Tested";

        acl = rs.getString("viacl");
        acl = makeString (acl);
        if (du.isStringEq ("P", acl, true))
          acl = "Pass";
        else if (du.isStringEq ("F", acl, true))
          acl = "Fail";
        else if (du.isStringEq ("A", acl, true))
          acl = "Attempted";
        else if (du.isStringEq ("F0025", acl, true))
          acl = "Fail - 25";
        else if (du.isStringEq ("F0030", acl, true))
          acl = "Fail - 30";
        else if (du.isStringEq ("F0040", acl, true))
          acl = "Fail - 40";
        else if (du.isStringEq ("F0050", acl, true))
          acl = "Fail - 50";
        else if (du.isStringEq ("F0060", acl, true))
          acl = "Fail - 60";
        else if (du.isStringEq ("F0070", acl, true))
          acl = "Fail - 70";
        else if (du.isStringEq ("F0080", acl, true))
          acl = "Fail - 80";
        else if (du.isStringEq ("F0100", acl, true))
          acl = "Fail - 100";
        else if (du.isStringEq ("F2200", acl, true))
          acl = "Fail - 200";
        else if (du.isStringEq ("P2020", acl, true))
          acl = "Pass - 20";
        else if (du.isStringEq ("P2025", acl, true))
          acl = "Pass - 25";
        else if (du.isStringEq ("P2030", acl, true))
          acl = "Pass - 30";
        else if (du.isStringEq ("N", acl, true))
          acl = "Not Tested";
        nearRight = rs.getString("vinearright");
        nearRight = makeString (nearRight);
        // Unlike acr and acl, the near-vision columns also show a blank code as "Not Tested".
        if (du.isStringEq ("P", nearRight, true))
          nearRight = "Pass";
        else if (du.isStringEq ("F", nearRight, true))
          nearRight = "Fail";
        else if (du.isStringEq ("A", nearRight, true))
          nearRight = "Attempted";
        else if (du.isStringEq ("F0025", nearRight, true))
          nearRight = "Fail - 25";
        else if (du.isStringEq ("F0030", nearRight, true))
          nearRight = "Fail - 30";
        else if (du.isStringEq ("F0040", nearRight, true))
          nearRight = "Fail - 40";
        else if (du.isStringEq ("F0050", nearRight, true))
          nearRight = "Fail - 50";
        else if (du.isStringEq ("F0060", nearRight, true))
          nearRight = "Fail - 60";
        else if (du.isStringEq ("F0070", nearRight, true))
          nearRight = "Fail - 70";
        else if (du.isStringEq ("F0080", nearRight, true))
          nearRight = "Fail - 80";
        else if (du.isStringEq ("F0100", nearRight, true))
          nearRight = "Fail - 100";
        else if (du.isStringEq ("F2200", nearRight, true))
          nearRight = "Fail - 200";
        else if (du.isStringEq ("P2020", nearRight, true))
          nearRight = "Pass - 20";
        else if (du.isStringEq ("P2025", nearRight, true))
          nearRight = "Pass - 25";
        else if (du.isStringEq ("P2030", nearRight, true))
          nearRight = "Pass - 30";
        else if (du.isStringEq ("N", nearRight, true))
          nearRight = "Not Tested";
        else if (du.isStringEq ("", nearRight, true))
          nearRight = "Not Tested";

        nearLeft = rs.getString("vinearleft");
        nearLeft = makeString (nearLeft);
        if (du.isStringEq ("P", nearLeft, true))
          nearLeft = "Pass";
        else if (du.isStringEq ("F", nearLeft, true))
          nearLeft = "Fail";
        else if (du.isStringEq ("A", nearLeft, true))
          nearLeft = "Attempted";
        else if (du.isStringEq ("F0025", nearLeft, true))
          nearLeft = "Fail - 25";
        else if (du.isStringEq ("F0030", nearLeft, true))
          nearLeft = "Fail - 30";
        else if (du.isStringEq ("F0040", nearLeft, true))
          nearLeft = "Fail - 40";
        else if (du.isStringEq ("F0050", nearLeft, true))
          nearLeft = "Fail - 50";
        else if (du.isStringEq ("F0060", nearLeft, true))
          nearLeft = "Fail - 60";
        else if (du.isStringEq ("F0070", nearLeft, true))
          nearLeft = "Fail - 70";
        else if (du.isStringEq ("F0080", nearLeft, true))
          nearLeft = "Fail - 80";
        else if (du.isStringEq ("F0100", nearLeft, true))
          nearLeft = "Fail - 100";
        else if (du.isStringEq ("F2200", nearLeft, true))
          nearLeft = "Fail - 200";
        else if (du.isStringEq ("P2020", nearLeft, true))
          nearLeft = "Pass - 20";
        else if (du.isStringEq ("P2025", nearLeft, true))
          nearLeft = "Pass - 25";
        else if (du.isStringEq ("P2030", nearLeft, true))
          nearLeft = "Pass - 30";
        else if (du.isStringEq ("N", nearLeft, true))
          nearLeft = "Not Tested";
        else if (du.isStringEq ("", nearLeft, true))
          nearLeft = "Not Tested";
        mf = rs.getString("vimf");
        mf = makeString (mf);
        if (du.isStringEq ("P", mf, true))
          mf = "Pass";
        else if (du.isStringEq ("F", mf, true))
          mf = "Fail";
        else if (du.isStringEq ("N", mf, true))
          mf = "Not Tested";

        mb = rs.getString("vimb");
        mb = makeString (mb);

        // Muscle balance uses numeric codes, unlike the P/F/N letter codes of the other tests.
        if (du.isStringEq ("N", mb, true))
          mb = "Not Tested";
        else if (du.isStringEq ("1", mb, true))
          mb = "Pass";
        else if (du.isStringEq ("2", mb, true))
          mb = "Fail";
        else if (du.isStringEq ("3", mb, true))
          mb = "Near Pass / Far Fail";
        else if (du.isStringEq ("4", mb, true))
          mb = "Far Pass / Near Fail";

        cv = rs.getString("vicv");
        cv = makeString (cv);
        if (du.isStringEq ("P", cv, true))
          cv = "Pass";
        else if (du.isStringEq ("F", cv, true))
          cv = "Fail";
        else if (du.isStringEq ("N", cv, true))
          cv = "Not Tested";

        pn = rs.getString("viprescrip");
        pn = makeString (pn);
        // In this column and the glasses column, "*" marks an untested value instead of "N",
        // because "N" means "No" here.
        if (du.isStringEq ("Y", pn, true))
          pn = "Yes";
        else if (du.isStringEq ("N", pn, true))
          pn = "No";
        else if (du.isStringEq ("*", pn, true))
          pn = "Not Tested";

        gl = rs.getString("viglasses");
        gl = makeString (gl);
        if (du.isStringEq ("Y", gl, true))
          gl = "Yes";
        else if (du.isStringEq ("N", gl, true))
          gl = "No";
        else if (du.isStringEq ("*", gl, true))
          gl = "Not Tested";

        pl = rs.getString("vipl");
        pl = makeString (pl);
        if (du.isStringEq ("P", pl, true))
          pl = "Pass";
        else if (du.isStringEq ("F", pl, true))
          pl = "Fail";
        else if (du.isStringEq ("N", pl, true))
          pl = "Not Tested";

        right = rs.getString("viright");
        right = makeString (right);
        left = rs.getString("vileft");
        left = makeString (left);

        tool = rs.getString("viscntool");
        tool = makeString (tool);

        // Replace the screening tool code with its description from the tools list
        manualReader mr = new manualReader();
        java.util.Vector vTemp = mr.getVector ("vision_screen_tools");
        for (int j = 0; j < vTemp.size(); ++j)
        {
          // Blank entries are skipped; every other entry is split at fixed positions: characters
          // 0-1 are the code and the text from index 3 is the description. An entry shorter than 3
          // characters would throw StringIndexOutOfBoundsException.
          if(du.isBlank(du.noNull((String) vTemp.elementAt (j))))
          {
            continue;
          }
          String sTemp = du.noNull((String) vTemp.elementAt(j)).substring(0,2);
          if (du.isStringEq (sTemp, tool, true))
          {
            tool = vTemp.elementAt(j).toString().substring(3);
            break;
          }
          else if ((du.isStringEq (" T", tool, true)))
          {
            tool = "NOT TESTED";
            break;
          }
        }
        // referred is not passed through makeString; any value other than Y or N, including null,
        // is shown blank.
        referred = rs.getString("virf");
        if (du.isStringEq ("Y", referred, true))
          referred = "Yes";
        else if (du.isStringEq ("N", referred, true))
          referred = "No";
        else
          referred = "";
        tempDate = rs.getDate ("vifollowdate1");
        if (tempDate != null)
        {
          followup = displayf.format (tempDate);
        }
        else
          followup = "";
        followup = makeString (followup);
        tempDate = rs.getDate ("vifollowdate2");
        if (tempDate != null)
        {
          followup2 = displayf.format (tempDate);
        }
        else
          followup2 = "";
        followup2 = makeString (followup2);
        comments = rs.getString ("vicomments");
        comments = makeString (comments);

        nurse = rs.getString ("vinurse");
        nurse = makeString (nurse);

        java.util.Vector rowV = new java.util.Vector (1, 1);
        rowV.addElement (nameS);
        rowV.addElement (homeroom);
        rowV.addElement (sidnoS);
        rowV.addElement (schoolS);
        rowV.addElement (grade);
        rowV.addElement (date);
        rowV.addElement (medicaid);
        rowV.addElement (nearRight);
        rowV.addElement (nearLeft);
        rowV.addElement (acr);
        rowV.addElement (acl);
        rowV.addElement (mf);
        rowV.addElement (mb);
        rowV.addElement (cv);
        rowV.addElement (pn);
        rowV.addElement (gl);
        rowV.addElement (tool);
        rowV.addElement (pl);
        rowV.addElement (right);
        rowV.addElement (left);
        rowV.addElement (comments);
        rowV.addElement (nurse);
        rowV.addElement (referred);
        rowV.addElement (followup);
        rowV.addElement (followup2);
        rowV.addElement (totalS);

        dataV.addElement (rowV);

        // The loop ends when there are no more rows.
        if ( !rs.next())
          break;
      }
      rs.close();
      // Only rowCount is checked here, not the loop count, so if rowCount is 0 the label reads 0
      // even though one row may have been read.
      if (rowCount > 0)
        jlblNumRecs.setText (" " + totalS +" Records Found");
      else
        jlblNumRecs.setText (" 0 Records Found");

    }
    catch (java.sql.SQLException se)
    {
      String message = "" + "SQL Exception Vision Report: "+se.getMessage();
      javax.swing.JOptionPane.showMessageDialog (null, message, "Error",
        javax.swing.JOptionPane.ERROR_MESSAGE);
    }
  }
}
