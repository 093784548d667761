/*
 * Shows one student's special-education history in a window. The constructor stores the student,
 * school, district, grade and year and builds a DataLink. jbInit lays out a table panel and a
 * button bar, then setup queries the specialed table for that student and district. specialList
 * turns the rows into a flat vector, and setup places fixed positions of that vector into fourteen
 * grid rows of labels. The vector is kept in the sped field and is also handed to
 * stspedButtonPrint by the Print button. Quit and window closing both close the two connection
 * fields, clear them and dispose of the frame.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.showDialog;
import pams.sped.seMisc;

/**
 * Acts as its own mouse listener for the three buttons; all layout and data loading happen from
 * the constructor through jbInit and setup.
 */
public class stspedbutton extends JFrame implements MouseListener {
  Toolkit toolKitTK = Toolkit.getDefaultToolkit();

  /**
   * Closed and set to null by both the Quit button and the window-closing handler; nothing in this
   * class opens them.
   */
  Connection central = null;
  Connection local = null;
  JPanel contentPane;
  Master master;
  Frame thisFrame;
  Container thisPane;
  boolean hasKP;
  String Permit, schoolNumberS, schoolDistrictS;
  /**
   * Flat vector from specialList: 38 entries per specialed row, in the fixed order setup reads by
   * index; setup uses only the first 38, which come from the highest referral number.
   */
  Vector sped;

  JDialog setupDial;
  showDialog myDialog;
  Color greenColor = new Color(204, 255, 204);      // green
  Color yellowColor = new Color(250, 251, 206);      // yellow
  Color panelbg = new Color(102, 153, 153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204, 255, 255);
  Color white = new Color(255, 255, 255);           // white
  Color black = new Color(0, 0, 0);                 // black
  Color brightGreen = new Color(0, 204, 51);
  private Statement stmt;

  PAMSButton quitB;
  PAMSButton printB;
  PAMSButton codeB;


  JPanel myTablePanel = new JPanel();
  JPanel myButtonPanel = new JPanel();
  String sidno;
  String school;
  String district;
   String grade;
   String year;
   String centralIP, localIP;
   /**
    * Set by setup when the first sped entry is the "NO STU" marker, which switches the
    * referral-source row to a red not-found message.
    */
   boolean NoFlag;
   /**
    * Every query in this class runs through this link; the boolean passed to executeQuery and
    * prepareStatement is true for the central lookups in getStusCentral and the evaluation
    * statement, and false in getStus.
    */
   private DataLink dlink = null;

  /**
   * The school field must be set before getIPList runs, because that method compares row schools
   * against it.
   */
  public stspedbutton(Master m, String sid, String school, String district, String grade, String year) {
    thisFrame = this;
    thisPane = getContentPane();
    sidno = sid;
    this.school = school;
    this.district = district;
    this.grade = grade;

    this.year = year;
    master = m;

      // Created before jbInit because setup, called from jbInit, runs its query through this link
      // straight away.
      dlink = new DataLink(master);

    // Any exception from building the window or loading data is only printed, so the frame can
    // still appear partly built.
    try  {
      jbInit();
    }
    catch(Exception e)  {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception  {
    setSize(720, 450);
    setLocation(50, 100);
    getContentPane().setBackground(panelbg);
    // The table panel fills the centre and the buttons go to the south edge; setButtons fills the
    // button panel before setup fills the table.
    this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    setButtons();
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    String dateOut = getLDate();
    // The title joins today's date from getLDate with the fixed string from version().
    setTitle("Special Ed. History" + "                         Date: " + dateOut + "        Version:" + version() + "   ABC");
    myTablePanel.setBackground(greenColor);

    // setup must run after dlink exists and after the panels are attached, since it both queries
    // and adds rows to myTablePanel, then makes the frame visible.
    setup();
    this.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        // If central.close() throws, the catch is reached before local.close() runs; both fields
        // are cleared after the try either way.
        try {
          central.close();
          local.close();
        }
        catch (Exception io) {
          System.out.println("Cant close central.  May not exist");
        }
        local = null;
        central = null;
        dispose();
      }
    });
  }

  // Doubles single quotes so a value can sit inside a quoted SQL literal
  private static String sqlQuote(String value) {
    // For example a district value of O'Neil becomes O''Neil, so the closing quote of the literal
    // stays where the query puts it.
    return value == null ? null : value.replace("'", "''");
  }

  public void setup() {
    // The column list names every field that specialList reads by column name; a column used there
    // but left out of this list would make getString fail for that row.
    String query = "Select serefernum, sesourcereqcode, secomprptdisspvdate, semidname, ";
    query += "seiepplccommeetdate, seprogexitdate, sespprogexitcode, selname, sesidno, ";
    query  += " serecreqpaservdate, sescreendecdate, sescreendeccode, sefname,";
    query += " seprimexceptcode, sespecteachiepnum, sesupspservcode1, ";
    query += "sesupservstartdate1, sesupservtermdate1, sesupspservcode1, sesupservprovnum1, ";
    query += "sesupservstartdate2, sesupservtermdate2, sesupspservcode2, sesupservprovnum2, ";
    query += "sesupservstartdate3, sesupservtermdate3, sesupspservcode3, sesupservprovnum3, ";
    query += "sesupservstartdate4, sesupservtermdate4, sesupspservcode4, sesupservprovnum4, ";
    query += "sesupservstartdate5, sesupservtermdate5, sesupspservcode5, sesupservprovnum5, ";
    query += "sesupservstartdate6, sesupservtermdate6, sesupspservcode6, sesupservprovnum6, ";
    query += "seservstartdate, seservagencycode, seservtermdate, ";
    query += " sespecservmodelcode, seservplanplace, ";
    query += " seplacesrvdetermcode, seassesscode ";
    // Rows are limited to the CURRENT database copy and sorted by referral number descending, so
    // the first 38 vector entries describe the newest referral.
    query += " from specialed where sedistrict = '" + sqlQuote(district) + "' and sesidno = '" + sqlQuote(sidno) + "' and sedatabase='CURRENT' order by serefernum desc";
   // getStusCentral returns null when no row matches, and specialList then builds the 38-entry "NO
   // STU" placeholder, so the indexes below stay in range.
   ResultSet temp = getStusCentral( query );
   sped = specialList(temp);
   System.out.println("sped: " + sped);

    // Entry 0 is the "last, first M." name, or "NO STU" when nothing was found.
    String spedg = sped.get(0).toString();
   NoFlag = false;
   if( spedg.equals("NO STU"))
       NoFlag = true;
       
    StringTokenizer gradeTokens = new StringTokenizer(spedg, ",");

    // Fourteen rows, matching the fourteen panels added at the end of this method in display
    // order.
    myTablePanel.setLayout( new GridLayout(14, 1));
    JPanel one = new JPanel(new GridLayout(1,2));
    one.setBackground(greenColor);
    JLabel date = new JLabel(" DATE:  " + getLDate() + "     ");
    one.add(date);

    JPanel three = new JPanel();
    three.setBackground(greenColor);
    JLabel Report = new JLabel("SPECIAL EDUCATION HISTORY");
    three.add(Report);

    JPanel two = new JPanel(new GridLayout(1,3));
    two.setBackground(greenColor);
    // Shows entry 0, so in the not-found case the report line reads "NO STU".
    JLabel for2 = new JLabel(" Report for : " + sped.get(0).toString());
    JLabel sid = new JLabel(" Sidno : " + sped.get(1).toString());
    JLabel grad = new JLabel("Grade: " + grade);
    two.add(for2);
    two.add(sid);
    two.add(grad);

    JPanel four = new JPanel();
    four.setBackground(greenColor);
    JLabel line = new JLabel("______________________________________________________________________________________________");
    four.add(line);

    JPanel five = new JPanel(new GridLayout(1,3));
    five.setBackground(greenColor);
    JLabel reff = new JLabel(" Referral #: " + sped.get(2).toString());
    JLabel dates = new JLabel("Date: " + sped.get(3).toString());
    five.add(reff);
    five.add(dates);

    JPanel titles = new JPanel(new GridLayout(1,3));
    titles.setBackground(greenColor);
    JLabel code = new JLabel(" Service");
    JLabel start = new JLabel(" Start");
    JLabel end = new JLabel(" End");
    titles.add(code);
    titles.add(start);
    titles.add(end);

    // The Service/Start/End headings sit inside the referral row rather than getting a grid row of
    // their own.
    five.add(titles);

    JPanel six = new JPanel(new GridLayout(1,3));
    six.setBackground(greenColor);
    JLabel source;
    JLabel source2;
    // The not-found message replaces the referral-source label; the first service block is still
    // added, and in that case it shows the blank placeholders.
    if( NoFlag )
    {
        source = new JLabel("           NO SPECIAL ED RECORD FOUND ");
        source2 = new JLabel(" IN SPECIAL ED TABLE ");
        source.setForeground( Color.red );
        source2.setForeground( Color.red );
    }
    else
    {
        source = new JLabel(" Source of Referral: " + sped.get(4).toString());
        source2 = new JLabel("   ");
    }
    six.add(source);
    six.add(source2);

    JPanel serv1 = new JPanel(new GridLayout(1,3));
    serv1.setBackground(greenColor);
    serv1.setForeground(pinkColor);

    // Entries 5, 6 and 7 are service code 1, its start date and its end date; each later service
    // block follows the same code, start, end order.
    serv1.add(new Label(sped.get(5).toString()));
    serv1.add(new Label(sped.get(6).toString()));
    serv1.add(new Label(sped.get(7).toString()));
    six.add(serv1);



    JPanel seven = new JPanel(new GridLayout(1,3));
    seven.setBackground(greenColor);
    JLabel scre = new JLabel(" Screening Date: " + sped.get(8).toString());
    JLabel dec = new JLabel("Screening Decision: " + sped.get(9).toString());
    seven.add(scre);
    seven.add(dec);

    JPanel serv2 = new JPanel(new GridLayout(1,3));
    serv2.setBackground(greenColor);
    serv2.setForeground(pinkColor);

    // Second service block, entries 10 to 12, shown beside the screening date (8) and decision
    // (9).
    serv2.add(new Label(sped.get(10).toString()));
    serv2.add(new Label(sped.get(11).toString()));
    serv2.add(new Label(sped.get(12).toString()));
    seven.add(serv2);


    JPanel eight = new JPanel(new GridLayout(1,3));
    eight.setBackground(greenColor);
    // Entries 13 and 14 come from the evaluation history lookup in specialList, not from the
    // specialed row itself.
    JLabel eval = new JLabel(" Evaluation Date: " + sped.get(13).toString());
    JLabel pr = new JLabel("PE Code: " + sped.get(14).toString());
    eight.add(eval);
    eight.add(pr);

    JPanel serv3 = new JPanel(new GridLayout(1,3));
    serv3.setBackground(greenColor);
    serv3.setForeground(pinkColor);

    // Third service block, entries 15 to 17.
    serv3.add(new Label(sped.get(15).toString()));
    serv3.add(new Label(sped.get(16).toString()));
    serv3.add(new Label(sped.get(17).toString()));

    eight.add(serv3);

    JPanel nine = new JPanel(new GridLayout(1,3));
    nine.setBackground(greenColor);
    // Entry 19 is the IEP teacher number, which specialList may have cut down to its last four
    // characters.
    JLabel iep = new JLabel(" IEP Date: " + sped.get(18).toString());
    JLabel ip = new JLabel("IEP Teacher: " + sped.get(19).toString());
    nine.add(iep);
    nine.add(ip);

    JPanel serv4 = new JPanel(new GridLayout(1,3));
    serv4.setBackground(greenColor);
    serv4.setForeground(pinkColor);

    // Fourth service block, entries 20 to 22.
    serv4.add(new Label(sped.get(20).toString()));
    serv4.add(new Label(sped.get(21).toString()));
    serv4.add(new Label(sped.get(22).toString()));

    nine.add(serv4);

    JPanel ten = new JPanel(new GridLayout(1,3));
    ten.setBackground(greenColor);
    // Entries 23 and 24 are the program exit date and exit code.
    JLabel exit = new JLabel(" Program Exit Date: " + sped.get(23).toString());
    JLabel res = new JLabel("Exit Reason: " + sped.get(24).toString());
    ten.add(exit);
    ten.add(res);

    JPanel serv5 = new JPanel(new GridLayout(1,3));
    serv5.setBackground(greenColor);
    serv5.setForeground(pinkColor);

    // Fifth service block, entries 25 to 27.
    serv5.add(new Label(sped.get(25).toString()));
    serv5.add(new Label(sped.get(26).toString()));
    serv5.add(new Label(sped.get(27).toString()));
    ten.add(serv5);

    JPanel twenty = new JPanel(new GridLayout(1,3));
    twenty.setBackground(greenColor);
    // Entries 31 and 32 follow the sixth service block in the vector, but this row is shown before
    // that block.
    JLabel inStart = new JLabel(" Instructional Start Date: " + sped.get(31).toString());
    JLabel endStart = new JLabel("Instruction End Date: " + sped.get(32).toString());
    JLabel blank = new JLabel("    ");
    twenty.add(inStart);
    twenty.add(endStart);
    twenty.add(blank);


    JPanel twentyone = new JPanel(new GridLayout(1,3));
    twentyone.setBackground(greenColor);
    // Entries 33 to 35 are the agency, model and plan codes, and entries 36 and 37 on the next row
    // are the last two of each 38-entry record.
    JLabel agency = new JLabel(" Agency: " + sped.get(33).toString());
    JLabel model = new JLabel("Model: " + sped.get(34).toString());
    JLabel plan = new JLabel("Plan: " + sped.get(35).toString());
    twentyone.add(agency);
    twentyone.add(model);
    twentyone.add(plan);

    JPanel twentytwo = new JPanel(new GridLayout(1,3));
    twentytwo.setBackground(greenColor);
    JLabel placement = new JLabel(" Placement: " + sped.get(36).toString());
    JLabel assess = new JLabel(" Assessment: " + sped.get(37).toString());
    twentytwo.add(placement);
    twentytwo.add(assess);


    JPanel eleven = new JPanel(new GridLayout(1,3));
    eleven.setBackground(greenColor);
    JLabel exit2 = new JLabel(" ");
    JLabel res2 = new JLabel(" ");
    eleven.add(exit2);
    eleven.add(res2);

    JPanel serv6 = new JPanel(new GridLayout(1,3));
    serv6.setBackground(greenColor);
    serv6.setForeground(pinkColor);

    // Sixth service block, entries 28 to 30, in the final grid row beside two blank labels.
    serv6.add(new Label(sped.get(28).toString()));
    serv6.add(new Label(sped.get(29).toString()));
    serv6.add(new Label(sped.get(30).toString()));
    eleven.add(serv6);

    // The add order sets the on-screen order, so panels built late, such as twenty, still appear
    // above eleven.
    myTablePanel.add(one);
    myTablePanel.add(three);
    myTablePanel.add(two);
    myTablePanel.add(four);
    myTablePanel.add(five);

    myTablePanel.add(six);
    myTablePanel.add(seven);
    myTablePanel.add(eight);
    myTablePanel.add(nine);
    myTablePanel.add(ten);
    myTablePanel.add(twenty);
    myTablePanel.add(twentyone);
    myTablePanel.add(twentytwo);
    myTablePanel.add(eleven);
    setVisible(true);
  }

  /**
   * Builds 38 strings for each row, starting from the first row: names, referral data, evaluation
   * data and six service blocks. Null columns become empty and values are trimmed. With a null
   * result set it returns "NO STU" plus 37 blanks, and if the cursor cannot move to the first row
   * it returns an empty vector.
   */
  Vector specialList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS != null) {
        try {
          // first() is called once inside its own try so a cursor that cannot scroll is reported
          // and yields an empty vector rather than reaching the outer handler.
          stusRS.first();
        }
        catch (Exception convertFirstEx) {
          System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
        }
        if (!stusRS.first()) {
          return returnV;
        }
        PreparedStatement pstmtEval = null;
        String evalSelectS="";
        try{
          // The statement is prepared once, before the loop, and the same handle goes to
          // getEvalHistoryInfo for each row; today's date, in Date and yyyy-MM-dd form, is the
          // as-of date for each lookup.
          evalSelectS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
          pstmtEval = dlink.prepareStatement(evalSelectS,true);
        }catch(Exception pse){
          System.out.println("error in eval select statement");
        }
        java.util.Date asofdateD = new java.util.Date();
        seMisc spedMisc = new seMisc();
        SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
        String ASOFDATE = pgf.format(asofdateD);
        do {
          String sidno = stusRS.getString("sesidno");
          if (sidno == null || sidno == "")
            sidno = "";
            sidno = sidno.trim();
          String last = stusRS.getString("selname");
          if (last == null || last == "")
            last = "";
            last = last.trim();
          String first = stusRS.getString("sefname");
          if (first == null || first == "")
            first = "";
            first = first.trim();
          String mid = stusRS.getString("semidname");
          if (mid == null || mid == "")
            mid = "";
            mid = mid.trim();
          // The middle name is cut to an initial, so "Marie" becomes "M." while a one-letter value
          // is kept as it is.
          if (mid.length() > 1)
            mid = mid.substring(0, 1) + ".";
          String ref = stusRS.getString("serefernum");
          if (ref == null || ref == "")
            ref = "";
            ref = ref.trim();
          String source = stusRS.getString("sesourcereqcode");
          if (source == null || source == "")
            source = "";
            source = source.trim();
          String date = stusRS.getString("serecreqpaservdate");
          if (date == null || date == "")
            date = "";
            date = date.trim();
          // evaluation date and primary exceptionality come from the evaluation history
          Vector evalV = spedMisc.getEvalHistoryInfo(sidno, asofdateD, ASOFDATE, 
																									pstmtEval, true);
          // Element 0 of the evaluation result is used as the evaluation date and element 1 as the
          // primary exceptionality code.
          String eval = evalV.get(0).toString();
          String pri = evalV.get(1).toString();
          String exit = stusRS.getString("seprogexitdate");
          if (exit == null || exit =="")
            exit = "";
            exit = exit.trim();
          String dec = stusRS.getString("sescreendeccode");
          if (dec == null || dec =="")
            dec = "";
            dec = dec.trim();
          String screen = stusRS.getString("sescreendecdate");
          if (screen == null || screen =="")
            screen = "";
            screen = screen.trim();
          String teach = stusRS.getString("sespecteachiepnum");
          if (teach == null || teach =="")
            teach = "";
            teach = teach.trim();
          // When no IEP teacher number is stored, the first supplemental service provider number
          // takes its place.
          if( teach.equals("") )
          {
              teach = stusRS.getString("sesupservprovnum1");
              if (teach == null || teach =="")
                teach = "";
                teach = teach.trim();
          }
          // Only a value of exactly nine characters is shortened, keeping characters 5 to 8, so
          // "123456789" becomes "6789"; other lengths are kept whole.
          if( teach.length() == 9 )
              teach = teach.substring(5);
          String reason = stusRS.getString("sespprogexitcode");
          if (reason == null || reason =="")
            reason = "";
            reason = reason.trim();
          String iep = stusRS.getString("seiepplccommeetdate");
          if (iep == null || iep =="")
            iep = "";
            iep = iep.trim();
          String start1 = stusRS.getString("sesupservstartdate1");
          if (start1 == null || start1 =="")
            start1 = "";
            start1 = start1.trim();
          String end1 = stusRS.getString("sesupservtermdate1");
          if (end1 == null || end1 =="")
            end1 = "";
            end1 = end1.trim();
          String serv1 = stusRS.getString("sesupspservcode1");
          if (serv1 == null || serv1 =="")
            serv1 = "";
            serv1 = serv1.trim();
          // One-character service codes get a leading zero, so "7" becomes "07"; the same rule is
          // repeated for each of the six codes.
          if (serv1.length() == 1)
            serv1 = "0" + serv1;
          String start2 = stusRS.getString("sesupservstartdate2");
          if (start2 == null || start2 =="")
            start2 = "";
            start2 = start2.trim();
          String end2 = stusRS.getString("sesupservtermdate2");
          if (end2 == null || end2 =="")
            end2 = "";
            end2 = end2.trim();
          String serv2 = stusRS.getString("sesupspservcode2");
          if (serv2 == null || serv2 =="")
            serv2 = "";
            serv2 = serv2.trim();
          if (serv2.length() == 1)
            serv2 = "0" + serv2;
          String start3 = stusRS.getString("sesupservstartdate3");
          if (start3 == null || start3 =="")
            start3 = "";
            start3 = start3.trim();
          String end3 = stusRS.getString("sesupservtermdate3");
          if (end3 == null || end3 =="")
            end3 = "";
            end3 = end3.trim();
          String serv3 = stusRS.getString("sesupspservcode3");
          if (serv3 == null || serv3 =="")
            serv3 = "";
            serv3 = serv3.trim();
          if (serv3.length() == 1)
            serv3 = "0" + serv3;
          String start4 = stusRS.getString("sesupservstartdate4");
          if (start4 == null || start4 =="")
            start4 = "";
            start4 = start4.trim();
          String end4 = stusRS.getString("sesupservtermdate4");
          if (end4 == null || end4 =="")
            end4 = "";
            end4 = end4.trim();
          String serv4 = stusRS.getString("sesupspservcode4");
          if (serv4 == null || serv4 =="")
            serv4 = "";
            serv4 = serv4.trim();
          if (serv4.length() == 1)
            serv4 = "0" + serv4;
          String start5 = stusRS.getString("sesupservstartdate5");
          if (start5 == null || start5 =="")
            start5 = "";
            start5 = start5.trim();
          String end5 = stusRS.getString("sesupservtermdate5");
          if (end5 == null || end5 =="")
            end5 = "";
            end5 = end5.trim();
          String serv5 = stusRS.getString("sesupspservcode5");
          if (serv5 == null || serv5 =="")
            serv5 = "";
            serv5 = serv5.trim();
          if (serv5.length() == 1)
            serv5 = "0" + serv5;
          String start6 = stusRS.getString("sesupservstartdate6");
          if (start6 == null || start6 =="")
            start6 = "";
            start6 = start6.trim();
          String end6 = stusRS.getString("sesupservtermdate6");
          if (end6 == null || end6 =="")
            end6 = "";
            end6 = end6.trim();
          String serv6 = stusRS.getString("sesupspservcode6");
          if (serv6 == null || serv6 =="")
            serv6 = "";
            serv6 = serv6.trim();
          if (serv6.length() == 1)
            serv6 = "0" + serv6;

          String inStart = stusRS.getString("seservstartdate");
          if (inStart == null || inStart =="")
            inStart = "";
            inStart = inStart.trim();

          String inEnd = stusRS.getString("seservtermdate");
          if (inEnd == null || inEnd =="")
            inEnd = "";
            inEnd = inEnd.trim();

          String agency = stusRS.getString("seservagencycode");
          if (agency == null || agency =="")
            agency = "";
            agency = agency.trim();


          String model = stusRS.getString("sespecservmodelcode");
          if (model == null || model =="")
            model = "";
            model = model.trim();

          String plan = stusRS.getString("seservplanplace");
          if (plan == null || plan =="")
            plan = "";
            plan = plan.trim();


          String placement = stusRS.getString("seplacesrvdetermcode");
          // These two columns are only checked for null before trimming.
          if (placement == null)
            placement = "";
            placement = placement.trim();

          String access = stusRS.getString("seassesscode");
          if (access == null)
            access = "";
            access = access.trim();


          // The order of these 38 additions is the contract with setup's index reads and with the
          // printed report, so a new field must be added where the readers expect it.
          returnV.addElement(last + ", " + first + " " + mid);
          returnV.addElement(sidno);
          returnV.addElement(ref);
          returnV.addElement(date);
          returnV.addElement(source);
          returnV.addElement(serv1);
          returnV.addElement(start1);
          returnV.addElement(end1);
          returnV.addElement(screen);
          returnV.addElement(dec);
          returnV.addElement(serv2);
          returnV.addElement(start2);
          returnV.addElement(end2);
          returnV.addElement(eval);
          returnV.addElement(pri);
          returnV.addElement(serv3);
          returnV.addElement(start3);
          returnV.addElement(end3);
          returnV.addElement(iep);
          returnV.addElement(teach);
          returnV.addElement(serv4);
          returnV.addElement(start4);
          returnV.addElement(end4);
          returnV.addElement(exit);
          returnV.addElement(reason);
          returnV.addElement(serv5);
          returnV.addElement(start5);
          returnV.addElement(end5);
          returnV.addElement(serv6);
          returnV.addElement(start6);
          returnV.addElement(end6);
          returnV.addElement(inStart);
          returnV.addElement(inEnd);
          returnV.addElement(agency);
          returnV.addElement(model);
          returnV.addElement(plan);
          returnV.addElement(placement);
          returnV.addElement(access);
        } while (stusRS.next());
      }
      else {
        // Name slot "NO STU" plus 37 single spaces gives 38 entries, the same length as one real
        // record, so setup can read indexes 0 to 37 unchanged.
        returnV.addElement("NO STU");
        for(int i = 0; i< 37;i++)
            returnV.addElement(" ");
      }
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
      // A failure part-way through a row leaves whatever entries were already added, so the vector
      // can be shorter than 38 entries.
      myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
    }
    return returnV;
  } //List

    /**
     * Reads up to three rows of site address and school and returns two one-element vectors: the
     * address for this frame's school, then the address for the first row whose school is "700" or
     * a single space. Unread rows keep "0" for both values, and the fallback branch picks the
     * third row.
     */
    Vector getIPList(ResultSet stusRS)
    {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS != null) {
        try {
          stusRS.first();
        }
        catch (Exception convertFirstEx) {
          System.out.println("Error 38: in 'ipList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
        }
        if (!stusRS.first()) {
          return returnV;
        }
        String ip2 = "0";
        String school2 = "0";
        String ip3 = "0";
        String school3 = "0";
        Vector colsV = new Vector(1,1);
            // The first row is read without checking next(), since the cursor is already on it
            // after first() succeeded.
            String ip = stusRS.getString("sppamsisite");
            if (ip == null || ip == "")
                ip = "";
            ip = ip.trim();
            System.out.println( ip + " yt");
            String school1 = stusRS.getString("spschool");
            if (school1 == null || school1 == "")
                school1 = "";
            school1 = school1.trim();
            if( stusRS.next() )
            {
                ip2 = stusRS.getString("sppamsisite");
                if (ip2 == null || ip2 == "")
                    ip2 = "";
                ip2 = ip2.trim();
            System.out.println( ip2 + " yt");
                school2 = stusRS.getString("spschool");
                if (school2 == null || school2 == "")
                    school2 = "";
                school2 = school2.trim();
                if( stusRS.next() )
                {
                    ip3 = stusRS.getString("sppamsisite");
                    if (ip3 == null || ip3 == "")
                        ip3 = "";
                    ip3 = ip3.trim();
                    school3 = stusRS.getString("spschool");
                    if (school3 == null || school3 == "")
                        school3 = "";
                    school3 = school3.trim();
                }
            }
            colsV = new Vector(1,1);
            // For school 700 the first choice uses the same 700-or-blank test as the second
            // choice; otherwise it looks for the first row whose school equals this frame's
            // school.
            if( school.equals("700") )
            {
                if( school1.equals("700") || school1.equals(" ") )
                    colsV.addElement(ip);
                else if( school2.equals("700") || school2.equals(" ") )
                    colsV.addElement(ip2);
                else
                    colsV.addElement(ip3);
            }
            else
            {
                // For example, with school "12" and rows for 700, 12 and 15, the second address is
                // chosen; if no row matches, the third one is used, which is still "0" when fewer
                // than three rows exist.
                if( school1.equals(school) )
                    colsV.addElement(ip);
                else if( school2.equals(school) )
                    colsV.addElement(ip2);
                else
                    colsV.addElement(ip3);
            }
            returnV.addElement(colsV);
            colsV = new Vector(1,1);
            if( school1.equals("700") || school1.equals(" ") )
                colsV.addElement(ip);
            else if( school2.equals("700") || school2.equals(" ") )
                colsV.addElement(ip2);
            else
                colsV.addElement(ip3);
            returnV.addElement(colsV);
      }
      else {
            // With no result set the method returns a single inner vector of two blanks instead of
            // the two one-element vectors.
            Vector colsV = new Vector(1,1);
            colsV.addElement(" ");
            colsV.addElement(" ");
            returnV.addElement(colsV);
      }
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
    }
    return returnV;
    } //getIPList(ResultSet)

  /**
   * Runs the query with the DataLink flag false and returns the result set only when it has a
   * first row; an empty result gives null and no dialog, while a failure in first() prints, shows
   * a dialog and gives null.
   */
  ResultSet getStus(String query) {
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
        myRS = dlink.executeQuery( newQuery, false );
        System.out.println("queryS is: " + newQuery);
      }
      catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      }
      try {
        // Moving to the first row here means callers get a cursor already on row one, which is why
        // specialList and getIPList can call first() again and read at once.
        if (myRS.first()) {
          return myRS;
        }
      }
      catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    }
    catch (Exception RSEx) {
      System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
      return myRS;
    }
    String msg = "No records were found for:\n\n";
    return null;
  }
  /**
   * Same steps as getStus but passes true to executeQuery; setup relies on its null return for an
   * empty match to get the "NO STU" placeholder.
   */
  ResultSet getStusCentral(String query) {
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
        myRS = dlink.executeQuery( newQuery, true );
        System.out.println("queryS is: " + newQuery);
      }
      catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      }
      try {
        if (myRS.first()) {
          return myRS;
        }
      }
      catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStusCentral', exception processRSEx is:  " + processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    }
    catch (Exception RSEx) {
      System.out.println("in 'getStusCentral', exception RSEx is:  " + RSEx);
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
      // If executing the query itself throws, the inner catch has already returned null, so myRS
      // is still null whenever this outer handler is reached.
      return myRS;
    }
    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Formats the current local date with the yyyy-MM-dd pattern, the same pattern specialList uses
   * for its as-of date.
   */
  private String getLDate() {
    String repdate = null;
    //get instance of SimpleDateFormat
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
    //apply the pattern to dateform
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Builds the three buttons in the order Print, Quit, Service Codes; each action listener reads
   * the fields at click time, so Print passes whatever sped holds then.
   */
  public void setButtons()
  {
    printB = new PAMSButton("           Print           ",  "Print the table");
    quitB = new PAMSButton("            Quit            ", "Quit this program");
    codeB = new PAMSButton("        Service Codes       ",  "Code Definitions");
    myButtonPanel.add(printB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(codeB);

    printB.addMouseListener(this);
    printB.addActionListener( new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The print view receives the same vector the table shows, in the same 38-entry order.
        new stspedButtonPrint(sped);
      }
    });

    quitB.addMouseListener(this);
    quitB.addActionListener( new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Same close-and-clear steps as windowClosing, but the frame is also hidden before it is
          // disposed.
          central.close();
          local.close();
        }
        catch (Exception io) {
          System.out.println("Cant close central.  May not exist");
        }
        local = null;
        central = null;
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });



    codeB.addMouseListener(this);
    codeB.addActionListener( new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // The wait cursor is put back to default only when the help screen is created without an
          // exception; the catch path leaves the wait cursor showing.
          setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
          new ApplicationHelpScreen ("spedservicecodes");
          setCursor(new Cursor (java.awt.Cursor.DEFAULT_CURSOR));
        }
        catch (Exception helpEx) {
          myDialog =
              new showDialog(thisPane, "Unable to access the Help Manual." + "\n 24Error: " +
                             helpEx, true);
          System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " +
                             helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension (600, 50));
  }//setButtons




  /**
   * The returned string is placed after "Version:" in the window title.
   */
  private String version() {
    String ver = " 02.06.14";
    return (ver);
  }//version

  /* MouseListener interface; no mouse events are handled */
  public void mouseClicked(MouseEvent me) {
  }

  public void mouseReleased(MouseEvent me) {

  }

  public void mousePressed(MouseEvent me) {
  }

  public void mouseExited(MouseEvent me) {
  }

  public void mouseEntered(MouseEvent me) {
  }
}
