/*
 * Builds a window that lists one student's school building level committee referrals and meetings
 * as a printable plain-text report. The constructor stores the student's identifiers. When the
 * master's pk flag is "Y" it runs a permission check through secadd, and it goes on to jbInit only
 * if the access type is not "NA". jbInit lays out the panels and buttons and then calls setup,
 * which fetches the joined sblcmast and sblcmeet rows through getStus, flattens them with
 * specialList and writes the report into a scrolling JTextArea. The Print button passes that text
 * to PrintPrep, and Quit disposes the frame.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep;
import pams.misc.secadd;
import pams.misc.showDialog;

//Shows the SBLC history of one student, looked up by sidno and district, in a printable text area.
public class stsblc extends JFrame
    implements MouseListener {
  Toolkit toolKitTK = Toolkit.getDefaultToolkit();
  JTextArea text;
  JPanel contentPane;
  // data
  Master master;
  /**
   * Database access for every query in this window; it is created from the Master in the
   * constructor before any query runs.
   */
  DataLink dlink = null;
  Frame thisFrame;
  Container thisPane;
  /**
   * Set only when the master's pk flag is "Y", which is the case where the permission lookup runs.
   */
  boolean hasKP;
  /**
   * Access type taken from secadd, or "RW" when no lookup is done; "NA" stops construction before
   * the GUI is built.
   */
  String Permit;
  String schoolNumberS;
  String schoolDistrictS;
  Vector sped;
  JDialog setupDial;
  showDialog myDialog;
  Color greenColor = new Color(204, 255, 204);//light green
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204, 255, 255); //Light Blue
  Color white = new Color(255, 255, 255);  //white
  Color black = new Color(0, 0, 0);
  Color brightGreen = new Color(0, 204, 51);  //Bright Green
  JScrollPane myTblScroll = new JScrollPane();
  PAMSButton quitB;
  PAMSButton printB;
  JPanel myTablePanel = new JPanel();
  JPanel myButtonPanel = new JPanel();
  /**
   * sidno and district select the committee rows in setup, school and district select the site
   * name in getSite, and name and grade are printed in the report header.
   */
  String sidno;
  String school;
  String district;
  String grade;
  String name;
  String year;

  public stsblc(Master m, String sid, String school, String district, String grade,
                String year, String name) {
    thisFrame = this;
    thisPane = this.getContentPane();
    sidno = sid;
    this.name = name;
    System.out.println(sidno + "sidno");
    this.district = district;
    this.school = school;
    this.grade = grade;
    this.year = year;
    master = m;
    dlink = new DataLink(master);
    // Only a pk flag of "Y", in any case, triggers the permission lookup; any other value grants
    // "RW" directly.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Discipline", "Posting and Reports");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect," +
            " Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            // WindowAdapter has no dispose method, so this call resolves to the enclosing frame
            // rather than to the message dialog.
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        // Returning here skips jbInit, so no panels are added, no query runs and the frame itself
        // is never made visible.
        return;
      }
    }
    else {
      Permit = "RW";
    }
    // gui
    try {
      // A failure while building the window is only printed, and the constructor still completes.
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  } // constructor


  //Method that sets up the GUI.
  private void jbInit() throws Exception {
    this.setSize(600, 400);
    this.setLocation(150, 150);
    this.getContentPane().setBackground(panelbg);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    setButtons();
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    String dateOut = getLDate();
    this.setTitle("SBLC History                                 Date: " + dateOut +
        "        Version:" + version() + "   XYZ");
    myTablePanel.setBackground(greenColor);
    // setup runs after the panels and buttons are in place because it adds the report to
    // myTablePanel and makes the frame visible.
    setup();
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  //Doubles single quotes so a value cannot end the SQL string literal it is placed in.
  private static String sqlEscape(String value) {
    // A null value comes back as null, which the string concatenation in the callers turns into
    // the literal text null.
    return value == null ? null : value.replace("'", "''");
  }

  //Setup method that queries the student's SBLC records and prints them
  //to a JTextArea.
  public void setup() {
    // Every sblcmast row is paired with every sblcmeet row that shares its student and district,
    // limited to this student and district. Rows are sorted with the highest referral number
    // first.
    String query = "Select distinct sblcmast.sbrefernum, sblcmast.sbrefcomm, ";
    query += " sblcmast.sbresults, sblcmeet.sbmeetmin, sblcmeet.sbmeetdec";
    query += ", sblcmeet.sbmeetnum from sblcmast,sblcmeet where sblcmeet.sbsidno = sblcmast.sbsidno";
    query += " and sblcmeet.sbdistrict = '" + sqlEscape(district) + "' and sblcmeet.sbdistrict = sblcmast.sbdistrict ";
    query += "and sblcmeet.sbsidno = '" + sqlEscape(sidno) + "'";
    query += " order by sblcmast.sbrefernum desc";
    ResultSet temp = getStus(query);
    // Each element is a six-entry Vector in the order referral, meeting, minutes, decision,
    // comment, results; when getStus returns null the list holds one placeholder row instead.
    Vector sped = specialList(temp);
    // getSite returns null if its query fails, and that null then appears as the text null in the
    // header.
    String School = getSite();
    int recordcount = sped.size();
    String report = "";
    report += " Date: " + getLDate() + "                    " + School + " \n";
    report += "                           SCHOOL BUILDING LEVEL COMMITTEE HISTORY \n \n ";
    report += " Report for: " + name + "              " + "Grade: " + grade + " \n \n";
    report += "   ______________________________________________________________________ \n \n";
    for (int i = 0; i < recordcount; i++) {
      String spedg = sped.elementAt(i).toString();
      spedg.substring(1, spedg.length() - 1);
      // Vector.toString renders a row as "[ref/, meet/, mins/, dec/, comm/, res/]". Splitting on
      // both slash and comma yields the six values in column order, the first still carrying the
      // opening bracket and the rest a leading space. A slash or comma inside a stored value adds
      // tokens and shifts every later label.
      StringTokenizer str = new StringTokenizer(spedg, "/,");

      // substring(1) drops the bracket; for the placeholder row the first token is "[NO SBLC
      // RECORD FOUND ", so the referral line reads NO SBLC RECORD FOUND.
      report += " Referral #: " + str.nextToken().substring(1) + "              " + "Meeting #: " +
          str.nextToken() + " \n";
      report += "\n Meeting Mins : \n " + str.nextToken() + "\n \n";
      report += " Decision(s): \n " + str.nextToken() + "\n \n";
      report += " Referral Comment(s): \n" + str.nextToken() + "\n \n";
      report += " Final Results: \n" + str.nextToken() + " \n \n \n ";
      report += "   ______________________________________________________________________ \n \n";
    }
    JPanel ten = new JPanel(new GridLayout(1, 2));
    ten.setBackground(greenColor);
      text = new JTextArea(report);
      text.setLineWrap(true);
      text.setWrapStyleWord(true);
      text.setSize(580,350);
      text.setBackground(greenColor);
      //Intalize the ScrollPane so we can add it to the panel as opposed to the TextArea
      JScrollPane areaScrollPane = new JScrollPane(text);
      areaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      areaScrollPane.setPreferredSize(new Dimension(580,350));
      // Setting the caret to 0 keeps the scroll pane showing the top of the report.
      text.setCaretPosition(0);
      ten.add(areaScrollPane);
      myTablePanel.add(ten);
      // The frame first becomes visible here, once the report text is in place.
      setVisible(true);
      myTablePanel.repaint();
  }

  /*Turns each row of the result set into a Vector of "/"-terminated column strings and
   * collects them in returnV, which setup() then splits up and writes to a JTextArea.
   */
  Vector specialList(ResultSet stusRS) {
    // Rows are added in result-set order, so the report keeps the query's descending referral
    // order.
    Vector returnV = new Vector(1, 1);
    try {
      // A null result set means getStus found no rows or the query failed, and that case produces
      // the single placeholder row.
      if (stusRS != null) {
        try {
          // If the cursor cannot be moved to the first row, the conversion ends with an empty list
          // and the report prints only its header.
          stusRS.first();
        } catch (Exception convertFirstEx) {
          System.out.println("Error 38: " +
              "in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
        } // try/catch - trouble finding first row

        // An empty result set also returns an empty list.
        if (!stusRS.first()) {
          return returnV;
        }
        do {
          Vector colsV = new Vector(1, 1);
          // Each column is read by name, a null value is turned into an empty string and
          // surrounding spaces are trimmed before the slash marker is appended.
          String refnum = stusRS.getString("sbrefernum");
          if ( (refnum == null) || (refnum == ""))refnum = "";
          refnum = refnum.trim();
          String comm = stusRS.getString("sbrefcomm");
          if ( (comm == null) || (comm == ""))comm = "";
          comm = comm.trim();
          String results = stusRS.getString("sbresults");
          if ( (results == null) || (results == ""))results = "";
          results = results.trim();
          String mins = stusRS.getString("sbmeetmin");
          if ( (mins == null) || (mins == ""))mins = "";
          mins = mins.trim();
          String desc = stusRS.getString("sbmeetdec");
          if ( (desc == null) || (desc == ""))desc = "";
          desc = desc.trim();
          String meetnum = stusRS.getString("sbmeetnum");
          if ( (meetnum == null) || (meetnum == ""))meetnum = "";
          meetnum = meetnum.trim();
          colsV = new Vector(1, 1);
          // The order added here is the order in which setup reads tokens, so both must change
          // together.
          colsV.addElement(refnum + "/");
          colsV.addElement(meetnum + "/");
          colsV.addElement(mins + "/");
          colsV.addElement(desc + "/");
          colsV.addElement(comm + "/");
          colsV.addElement(results + "/");
          returnV.addElement(colsV);
        } while (stusRS.next());
      } else {

        Vector colsV = new Vector(1, 1);
        // Six entries keep this placeholder in step with the six tokens setup reads; none has a
        // slash, so they split only on the commas.
        colsV.addElement("NO SBLC RECORD FOUND ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        returnV.addElement(colsV);

      }
    } catch (Exception convertRSEx) {
      System.out.println("Error 39: " +
          "in 'sblcList', exception convertRSEx is:  " + convertRSEx);
      myDialog =
          new showDialog(this.getContentPane(),
                         "Unable to convert list information. 3Error: " + convertRSEx,
                         true);
    }
    return returnV;
  } // specialList



  //Method that returns the current date.
  private String getLDate() {
    // Returns today's date as a two-digit month and day and a four-digit year separated by
    // slashes, taken from the default calendar.
    String repdate = null;
    {
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";

      String currdate = null;
      //Set up realtime variables
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
    }
  }


  //Runs the query and returns its ResultSet, or null if it fails or finds no rows.
  ResultSet getStus(String query) {
    ResultSet myRS = null;
    try {

    String newQuery = query;
    try {
      myRS = dlink.executeQuery(newQuery, false);
      System.out.println("queryS is: " + newQuery);

    } // try/catch
    catch (Exception rsEx) {

      System.out.println("Error 9: " +
                         "in 'getStusRS', rsEx is: " + rsEx);
      System.out.println("queryS is: " + newQuery);
      return null;
    }
    try {
      // A result set is handed back only when it has a first row, with the cursor left on that
      // row; an empty result falls through to the null return at the end.
      if (myRS.first()) {

        return myRS;
      }
    } catch (Exception processRSEx) {
      // something wrong on search
      System.out.println(" Error 17: " +
                         "in 'getStus', exception processRSEx is:  " + processRSEx);
      String msg = "ERROR - No records were found for:\n\n";

      myDialog = new showDialog(this.getContentPane(), msg, true);
      return null;
    } // try/catch - search problem
    }catch(Exception RSEx){
      System.out.println("in 'getStus', exception RSEx is:  " +
                         RSEx);

      myDialog =
          new showDialog(this.getContentPane(),
                         "Unable to complete query. \n 27Error: " + RSEx,
                         true);
      return myRS;
    }
    String msg = "No records were found for:\n\n";

    // Reaching this line means the query ran but found no rows.
    return null;
  }//getStus


  //Adds the buttons to the button panel and then sets the properties of the panel.
  public void setButtons() {
    printB = new PAMSButton("           Print           ", "Print the table");
    quitB = new PAMSButton("            Quit            ", "Quit this program");
    myButtonPanel.add(printB);
    myButtonPanel.add(quitB);
    printB.addMouseListener(this);
    printB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The report text, the line count, an empty header, the layout code and a 10-point size go
        // to PrintPrep, which does the printing; any exception it throws becomes an error dialog.
        String layout = "p";
        int fsize = 10;
        int lines = text.getRows();
        String header = "";
        System.out.println(header);
        String message = text.getText();
            try {
              new PrintPrep(message, lines, header, layout, fsize);
            } catch (Exception excp) {
              String errmessage = "An Error Occurred while trying to print";

              JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.ERROR_MESSAGE);

            }
        }
      });

    quitB.addMouseListener(this);
    quitB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Quit hides and releases only this frame; other windows of the program stay open.
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });

    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension(600, 50));
  } //setButtons

  // get version
  private String version() {
    String ver = " 08.19.11";;
    return ver;
  }

  public String getSite() {

    String siteName = "";
    // The sponsor row is matched on district and school, both escaped the same way as in the
    // student query.
    String query = "select spname from sponsor where spdistrict = '" + sqlEscape(district) +
        "' and spschool = '" + sqlEscape(school) + "'";

    ResultSet myRS;

    try {
      myRS = dlink.executeQuery(query, false);
      System.out.println("queryS is: " + query);

    } // try/catch
    catch (Exception rsEx) {

      System.out.println("Error 9: " +
                         "in 'getStusRS', rsEx is: " + rsEx);
      System.out.println("queryS is: " + query);
      // Returns null when the query itself fails.
      return null;
    }
    try {
      // first() positions the cursor for the loop below; its result is ignored, and any error it
      // raises is swallowed.
      if (myRS.first()) {
      }
    } catch (Exception edi) {;
    }

    try {
      // When several rows match, the loop keeps the last name read; a null name becomes "@@@"
      // before trimming.
      do {
        siteName = myRS.getString("spname");
        if (siteName == null)siteName = "@@@";
        siteName = siteName.trim();

      } while (myRS.next());
    } catch (Exception Ex) {
      System.out.println("Error 3223: " + Ex);
    }
    return siteName;
  }


  /**
   * Both buttons register this frame for mouse events, but every handler is empty, so the buttons
   * act only through their action listeners.
   */
  public void mouseClicked(MouseEvent me) {}

  public void mouseReleased(MouseEvent me) {}

  public void mousePressed(MouseEvent me) {}

  public void mouseExited(MouseEvent me) {}

  public void mouseEntered(MouseEvent me) {}

} //stsblc
