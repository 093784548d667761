/*
 * Shows a modal dialog listing the students of one school year so the user can pick one, and
 * returns the picked student's record number. buildBox queries stu0001 with school, district,
 * grade and as-of-date conditions, and formats each row as one line of text in a JList. An
 * on-screen keyboard and typed keys build a prefix that moves the selection forward to the first
 * matching line. A click or Enter reads the id and school back out of the selected line and hides
 * the dialog, and getList then looks up recnum for that id.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import pams.Master;

public class stFindBox extends JDialog implements ActionListener, KeyListener {

  private boolean first = true;
  private Container c = null;
  private final Dimension FRAMESIZE = new Dimension(267, 304);

  private DB db = null;
  private RDB rdb = null;

  private JList list = null;
  private TreeMap map = null;

  private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

  private Connection con = null;
  private Connection mycoconn = null;
  private Statement stmt = null;

  /**
   * Record number that getList returns; it keeps its previous value, 0 on a new box, when no
   * student is picked.
   */
  private int rec;
  /**
   * "0" means nothing has been picked; getStudent overwrites it, and getList skips its lookup
   * while it is still "0" or empty.
   */
  private String sidno = "0";

  private Master master = null;
  private ResultSet rs = null;

  private String curryear;
  private String schoolnum;
  private String schooldis;
  /**
   * Set by getStudent from the selected line and used as the school in getList's lookup; getList
   * resets it to schoolnum afterwards.
   */
  private String _stuSchool = "";
  private String _stuDistrict = "";
  private String schoolgradeF = "";
  private String schoolgradeT = "";
  private String schoolgradeS = "";
  private JScrollPane sp = new JScrollPane();
  private ListModel lm = null;


  /**
   * Prefix built from keys and buttons; it is always compared against the upper-cased row text, so
   * it holds upper-case letters.
   */
  private String stringToFind = "";



  /**
   * Each constructor only stores the search settings; nothing is queried until getList runs. This
   * one and the next two build the DataLink from the Master, and those given a Connection build it
   * from that connection.
   */
  public stFindBox(Master m, String title, String year, String school, String district,
      JFrame parent) {
    super(parent, title, true);
    setModal(true);
    setTitle(title);
    toFront();
    requestFocus();
    master = m;
    curryear = year;
    schoolnum = school;
    schooldis = district;
    dlink = new DataLink(m);
  }

  public stFindBox(Master m, String title, String year, String school, String district) {
    setModal(true);
    setTitle(title);
    toFront();
    requestFocus();
    master = m;
    curryear = year;
    schoolnum = school;
    schooldis = district;
    dlink = new DataLink(m);
  }

  public stFindBox(Master m, String title, String year, String school, String district,
      String gradeF, String gradeT, Connection coconn) {
    setModal(true);
    setTitle(title);
    toFront();
    requestFocus();
    master = m;
    curryear = year;
    schoolnum = school;
    schooldis = district;
    schoolgradeF = gradeF;
    schoolgradeT = gradeT;
    mycoconn = coconn;
    dlink = new DataLink(coconn);
  }



  public stFindBox(Master m, String title, String year, String school, String district,
      JFrame parent, String gradeF, String gradeT) {
    setModal(true);
    setTitle(title);
    toFront();
    requestFocus();
    master = m;
    curryear = year;
    schoolnum = school;
    schooldis = district;
    schoolgradeF = gradeF;
    schoolgradeT = gradeT;
    dlink = new DataLink(m);
  }

  /**
   * gradeSelection is put verbatim inside "stgrade in (...)", so it must already be a valid SQL
   * value list.
   */
  public stFindBox(Master m, String title, String year, String school, String district,
      JFrame parent, String gradeSelection) {
    setModal(true);
    setTitle(title);
    toFront();
    requestFocus();
    master = m;
    curryear = year;
    schoolnum = school;
    schooldis = district;
    schoolgradeS = gradeSelection;
    dlink = new DataLink(m);
  }


  public stFindBox(Master m, String title, String year, String school, String district,
      JFrame parent, String gradeF, String gradeT, Connection coconn) {
    setModal(true);
    setTitle(title);
    toFront();
    requestFocus();
    master = m;
    curryear = year;
    schoolnum = school;
    schooldis = district;
    schoolgradeF = gradeF;
    schoolgradeT = gradeT;
    mycoconn = coconn;
    dlink = new DataLink(coconn);
  }

  boolean testspecschBool = false;
  boolean testasofdateBool = false;
  String asofdateS = "";
  DataLink dlink = null;

  /**
   * The two flags select the same-building school filter and the as-of-date filter used by
   * buildBox and getList.
   */
  public stFindBox(Master m, String title, String year, String school, String district,
      JFrame parent, boolean testspecificschBool, boolean testleavedateBool, String asOfDateS) {
    super(parent, title, true);
    try {
      setModal(true);
      setTitle(title);
      toFront();
      requestFocus();
      master = m;
      curryear = year;
      schoolnum = school;
      schooldis = district;
      testspecschBool = testspecificschBool;
      testasofdateBool = testleavedateBool;
      asofdateS = asOfDateS;
      // A null date becomes empty, which turns the as-of-date conditions off in both queries.
      if (asofdateS == null)
        asofdateS = "";
      asofdateS = asofdateS.trim();
      dlink = new DataLink(m);
    } catch (Exception findboxconstructerr) {
      System.out
          .println("in constructor of 'stFindBox', exception 'findboxconstructerr' is:  " + findboxconstructerr.toString());
    }
  }


  /**
   * setPosition must be called before this for a non-default location. Because the dialog is
   * modal, setVisible blocks until getStudent hides it or the window is closed, and only then does
   * the record lookup run.
   */
  public int getList() {

    buildBox();

    c = getContentPane();
    setSize(FRAMESIZE);
    setLocation(listxposI, listyposI);

    JPanel kb = getKeyBoard(); // keyboard is NORTH
    c.add(kb, BorderLayout.NORTH);
    c.add(sp, BorderLayout.CENTER);
    setVisible(true);

    // Closing the window without picking leaves sidno at "0", so no query runs and the returned
    // rec is unchanged.
    if (!sidno.equals("") && (!sidno.equals("0"))) // the user has selected a name in the list
    {
      String querystr = "select recnum,stlcode from stu0001 ";
      querystr += "where stsidno = '" + sidno + "' and ";
      // Mirrors buildBox: school "700" drops the school condition unless the same-building flag is
      // set.
      if (!testspecschBool) {
        if (!schoolnum.equals("700")) {
          querystr += "stschool = '" + _stuSchool + "' and ";
          querystr += "stdistrict = '" + schooldis + "' and ";
        } else {
          querystr += "stdistrict = '" + schooldis + "' and ";
        }
      } else {
                querystr +="stschool='"+_stuSchool+"' and "; 
        querystr +="stdistrict='"+schooldis+"' and "; 
      }
      if (testasofdateBool && !asofdateS.equals("")) {
              querystr +="(stedate is null or stedate<='"+asofdateS+"') "; 
              querystr +="and (stldate is null or stldate>'"+asofdateS+"') and "; 
      }
      // Every branch above ends with " and ", so the year condition must come last to close the
      // WHERE clause.
      querystr += "styear = '" + curryear + "' ORDER BY stldate,stdistrict,stschool,styear,stlname,stfname,stsidno,stlcode";

      try {
        System.out.println(querystr);
        ResultSet rs = dlink.executeQuery(querystr, false);
                // The row used is the last one when its stlcode is null and the first one
                // otherwise; an empty result leaves rec as it was.
                if (rs!=null && rs.last()) {
                        String lcode=rs.getString("stlcode");
                        if (lcode==null){
                                rs.last();
                                System.out.println("Going for last record.");
                        }
                        if (lcode!=null) {
                                rs.first();
                                System.out.println("Going for first record.");
                        }
                        rec = rs.getInt("recnum");
                }
      } catch (SQLException e) {
        String message = "Error: " + e;
        e.printStackTrace();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    } // end if the user has selected a name in the list
    // Resetting here means a later getList on the same box starts from the configured school, not
    // the last picked one.
    _stuSchool = schoolnum;
    dispose();
    return rec;
  }


  private JButton spare1b;

  /**
   * Builds the on-screen keyboard; every button sends its label to actionPerformed and its
   * keystrokes to this class.
   */
  JPanel getKeyBoard() {
    JPanel tempPanel = new JPanel();
    Vector vec = new Vector(1, 1);
    JButton ob;
    // 26 letters, 10 digits, two blank buttons, Spc and Clr make exactly the 40 cells of the 5 by
    // 8 grid.
    tempPanel.setLayout(new GridLayout(5, 8, 0, 0));
    vec.add(new JButton("A"));
    vec.add(new JButton("B"));
    vec.add(new JButton("C"));
    vec.add(new JButton("D"));
    vec.add(new JButton("E"));
    vec.add(new JButton("F"));
    vec.add(new JButton("G"));
    vec.add(new JButton("H"));
    vec.add(new JButton("I"));
    vec.add(new JButton("J"));
    vec.add(new JButton("K"));
    vec.add(new JButton("L"));
    vec.add(new JButton("M"));
    vec.add(new JButton("N"));
    vec.add(new JButton("O"));
    vec.add(new JButton("P"));
    vec.add(new JButton("Q"));
    vec.add(new JButton("R"));
    vec.add(new JButton("S"));
    vec.add(new JButton("T"));
    vec.add(new JButton("U"));
    vec.add(new JButton("V"));
    vec.add(new JButton("W"));
    vec.add(new JButton("X"));
    vec.add(new JButton("Y"));
    vec.add(new JButton("Z"));
    vec.add(new JButton("0"));
    vec.add(new JButton("1"));
    vec.add(new JButton("2"));
    vec.add(new JButton("3"));
    vec.add(new JButton("4"));
    vec.add(new JButton("5"));
    vec.add(new JButton("6"));
    vec.add(new JButton("7"));
    vec.add(new JButton("8"));
    vec.add(new JButton("9"));
    spare1b = new JButton("");
    vec.add(spare1b);
    vec.add(new JButton(""));
    vec.add(new JButton("Spc"));
    vec.add(new JButton("Clr"));

    Insets is = new Insets(0, 0, 0, 0);
    Enumeration enum1 = vec.elements();
    while (enum1.hasMoreElements()) {
      ob = (JButton) enum1.nextElement();
      tempPanel.add(ob);
      ob.addActionListener(this);
      ob.setMargin(is);
      // Keys are only caught while a keyboard button has focus, which is why keyPressed sends
      // focus back to spare1b.
      ob.addKeyListener(this);
    }
    return tempPanel;
  }


  private String act = "";



  /**
   * Typed characters are upper-cased before being added to the prefix. The search then runs
   * forward from the current selection, never backwards, so Clr is needed to search from the top
   * again.
   */
  public void keyTyped(KeyEvent e)
  {
    act = String.valueOf(e.getKeyChar());
    act = act.toUpperCase();
    // Enter picks the selected row; the control-character check below then stops it from being
    // added to the prefix.
    if (act.equals("\n"))
      enterPressed();
    if (Character.isISOControl(e.getKeyChar()))
      return;
    if (act.equals("Spc")) // "Spc"
      stringToFind += " ";
    else
      stringToFind += act;
    // x starts at the selection, or 0 when none, and stops at the first trimmed, upper-cased line
    // starting with the prefix. Example: lines ADAMS, BAKER, selection 0, prefix "B": ADAMS fails,
    // x becomes 1, BAKER matches. With no match x ends at the list size, an index JList ignores.
    int g = list.getSelectedIndex();
    int x = Math.max(g, 0);
    for (int a = x; a < lm.getSize(); a++) {
      act = (String) lm.getElementAt(x);
      if (act != null && !"".equals(act = act.trim())) {
        if (act.toUpperCase().startsWith(stringToFind))
          break;
      }
      x++;
    }
    // Nothing to move when the current row already matches.
    if (x == g)
      return;

    // Scrolling through the next visible-row-count indexes first leaves the found row near the top
    // with following rows shown.
    for (int a = 0; a < list.getVisibleRowCount(); a++)
      // set to make it display x and a few lines below
      list.ensureIndexIsVisible(x + a);

    list.ensureIndexIsVisible(x);
    list.setSelectedIndex(x);
  }


  /**
   * Page keys move the selection 10 rows and arrows 1 row, from the current index.
   */
  public void keyPressed(KeyEvent e) {
    int g = list.getSelectedIndex();
    if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) // 33=pageup
    {
      list.ensureIndexIsVisible(g - 10);
      list.setSelectedIndex(g - 10);
    }
    if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) // 34=pagedown
    {
      list.ensureIndexIsVisible(g + 10);
      list.setSelectedIndex(g + 10);
    }
    if (e.getKeyCode() == KeyEvent.VK_UP) // 38=uparrow
    {
      list.ensureIndexIsVisible(g - 1);
      list.setSelectedIndex(g - 1);
    }
    if (e.getKeyCode() == KeyEvent.VK_DOWN) // 40=downarrow
    {
      list.ensureIndexIsVisible(g + 1);
      list.setSelectedIndex(g + 1);
    }
    // Returns focus to a keyboard button so the next key still reaches these listeners.
    spare1b.requestFocus();
  }

  public void keyReleased(KeyEvent e) {
    return;
  }

  /**
   * Same search as keyTyped, fed by button labels. The two blank buttons send an empty command,
   * which adds nothing to the prefix.
   */
  public void actionPerformed(ActionEvent e) {
    act = e.getActionCommand();
    // After Clr the prefix is empty, so the search below matches row 0 and returns at once.
    if (act.equals("Clr"))
      reset();
    else if (act.equals("Spc")) // " "
      stringToFind += " ";
    else if (act.equals(" ")) // " "
      ; // nothing
    else
      stringToFind += act;
    int g = list.getSelectedIndex();
    int x = Math.max(g, 0);
    for (int a = x; a < lm.getSize(); a++) {
      act = (String) lm.getElementAt(x);
      if (act != null && !"".equals(act = act.trim())) {
        if (act.toUpperCase().startsWith(stringToFind))
          break;
      }
      x++;
    }
    if (x == g)
      return;

    for (int a = 0; a < list.getVisibleRowCount(); a++)
      // set to make it display x and a few lines below
      list.ensureIndexIsVisible(x + a);

    list.ensureIndexIsVisible(x);
    list.setSelectedIndex(x);
  }

  public void reset() {
    stringToFind = "";
    // the next search starts from the top of the list
    list.setSelectedIndex(0);
    list.ensureIndexIsVisible(0);
  }


  /**
   * Builds one SELECT, or two joined by UNION when remote students are shown. Conditions added
   * after the union part attach to its second SELECT, and the ORDER BY sorts the combined result.
   */
  private void buildBox() {

    // create student query string...
    String stquery = "SELECT distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) stlname, stfname, stmidname, stold, stsidno, stgrade, stschool, stdistrict, styear FROM stu0001 ";
    String limit = "WHERE styear = '" + curryear + "' ";
    String orderby = "order by stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear";
    String grquery = "";
    // Grade range: "-1" to "-1" keeps only grade -1; "-1" to T keeps grade -1 plus grades 0
    // through T; otherwise grades F through T. An empty from-grade adds no range.
    if (!schoolgradeF.equals("")) {
      if (schoolgradeF.equals("-1"))
      {
        if (schoolgradeT.equals("-1"))
          grquery = "and stgrade = '-1' ";
        else
          grquery = "and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" + schoolgradeT + "')) ";
      } else {
        grquery = "and (stgrade >= '" + schoolgradeF + "' and stgrade <= '" + schoolgradeT + "') ";
      }
    }
    if (!schoolgradeS.equals("")) {
      grquery = grquery + "AND stgrade in (" + schoolgradeS + ") ";
    }
    // With a union the grade condition goes into the first SELECT here and into the second SELECT
    // through the append before the ORDER BY; without one it appears once, at the end.
    if (showRemote)
      limit = limit + grquery;
    if (testasofdateBool && !asofdateS.equals("")) {
      limit += "and (stedate is null or stedate<='" + asofdateS + "') and (stldate is null or stldate>'" + asofdateS + "') ";
    }
    // School "700" filters by district only and never adds remote students; the same-building flag
    // always filters by the given school.
    if (!testspecschBool) {
      // student is in district
      if (!schoolnum.equals("700")) {
        limit = limit + "and (stschool = '" + schoolnum + "' and stdistrict = '" + schooldis + "') ";
        if (showRemote) {
          // Adds current-year students with no leave date who are scheduled in schedprd into
          // sections at another school of the district, where that resource names this school in
          // revocschool and the section is one this school lists with reisremote true.
          limit = limit
              + "union select distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) stlname, stfname, stmidname, stold, stsidno, stgrade, stschool, stdistrict, styear from stu0001 where  (stldate is null and styear='"
              + curryear + "' and ";
          limit += "stsidno in (select distinct scsidno from schedprd,resource ";
          limit += "where scyear=reyear and reyear='" + curryear + "' and ";
          limit += "scdistrict=redistrict and redistrict='" + schooldis + "' and ";
          limit += "scschool = reschool and revocdistrict='" + schooldis + "' and revocschool = '" + schoolnum + "' and reschool != '"
              + schoolnum + "' and ";
          limit += "resection = scsec and resection in (select distinct resection from resource where ";
          limit += "reyear='" + curryear + "' and ";
          limit += "redistrict='" + schooldis + "' and reschool = '" + schoolnum + "' and reisremote = true))) ";
        }

      } else {
        limit = limit + "and stdistrict = '" + schooldis + "' ";
      }
    } else {
      // student is within same building.
      limit += "and (stschool='" + schoolnum + "' and ";
      limit += "stdistrict='" + schooldis + "') ";
      if (showRemote) {
        limit = limit
            + "union select distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) stlname, stfname, stmidname, stold, stsidno, stgrade, stschool, stdistrict, styear from stu0001 where ( stldate is null and styear='"
            + curryear + "' and ";
        limit += "stsidno in (select distinct scsidno from schedprd,resource ";
        limit += "where scyear=reyear and reyear='" + curryear + "' and ";
        limit += "scdistrict=redistrict and redistrict='" + schooldis + "' and ";
        limit += "scschool = reschool and revocdistrict='" + schooldis + "' and revocschool = '" + schoolnum + "' and reschool != '"
            + schoolnum + "' and ";
        limit += "resection = scsec and resection in (select distinct resection from resource where ";
        limit += "reyear='" + curryear + "' and ";
        limit += "redistrict='" + schooldis + "' and reschool = '" + schoolnum + "' and reisremote = true))) ";
      }
    }



    // Second copy of the date condition so that it also applies to the union's second SELECT;
    // without a union it repeats the first copy.
    if (testasofdateBool && !asofdateS.equals("")) {
      limit += "and (stedate is null or stedate<='" + asofdateS + "') and (stldate is null or stldate>'" + asofdateS + "') ";
    }
    stquery = stquery + limit + grquery + orderby;
    // create a vector to store our results from our database query.
    Vector rowV = new Vector();
    try {
      System.out.println("<FINDONE> " + stquery);
      // run query and create java resultset.
      rs = dlink.executeQuery(stquery, false);

      // Loop through recordset...retrieve the values of the
      // fields, and add them to our vector.
      while (rs.next()) {
        // Each line ends with school, stold (or "N") and the id separated by spaces, and
        // getStudent reads the school and id back by counting from the end, so this layout must
        // not change.
        String line = rs.getString("stlname").trim();
        if (rs.getString("stfname") != null)
          line = line + " " + rs.getString("stfname").trim();
        if (rs.getString("stmidname") != null)
          line = line + " " + rs.getString("stmidname").trim();
        if (rs.getString("stgrade") != null)
          line = line + " " + rs.getString("stgrade").trim();
        if (rs.getString("stschool") != null)
          line = line + " " + rs.getString("stschool").trim();
        if (rs.getString("stold") != null)
          line = line + " " + rs.getString("stold").trim();
        else if (rs.getString("stold") == null)
          line = line + " N";
        if (rs.getString("stsidno") != null)
          line = line + " " + rs.getString("stsidno").trim();
        rowV.addElement(line);
      }

    }

    catch (SQLException sqle) {
      sqle.printStackTrace();
      String message = "SQL Error: " + sqle;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);

    }
    // Rebuilding the list resets the prefix and selects the first row so the searches start from
    // the top.
    list = new JList(rowV);
    stringToFind = "";
    list.ensureIndexIsVisible(0);
    list.setSelectedIndex(0);
    list.setFont(new Font("", Font.PLAIN, 10));
    lm = list.getModel();
    list.addMouseListener(new MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        list_mouseClicked(e);
      }
    });

    // The JList is shown inside the scrollpane.
    sp.getViewport().add(list);

  }

  private void list_mouseClicked(MouseEvent e) {
    getStudent();
  }

  private void enterPressed() // THIS IS TO MAKE THE KEYBOARD WORK
  {
    getStudent();
  }


  /**
   * Hides the dialog, which ends the modal wait in getList; a null selection leaves the dialog
   * open.
   */
  private void getStudent() {
    setCursor(waitc);

    Object sel = list.getSelectedValue();
    if (sel == null) {
      setCursor(defc);
      return;
    }
    // The id is taken as the last 8 characters and the school as the 4 characters ending 10 from
    // the end, trimmed. Example: "SMITH ANN 05 123 N 00012345" gives id "00012345" and "123 "
    // trimmed to "123", which holds for a 3-character school, 1-character stold and 8-character
    // id.
    String line = sel.toString();
    // get the last 8 digit in the string...student id number
    String _sidno = line.substring(line.length() - 8, line.length());
    // the student's school, at a fixed offset before the id number.
    String school = line.substring(line.length() - 14, line.length() - 10);
    _stuSchool = school;
    _stuSchool = _stuSchool.trim();
    sidno = _sidno;
    sidno = sidno.trim();

    setVisible(false);
    setCursor(defc);
  }

  /**
   * A connection passed to the constructor takes precedence over the one from PAMSFrame.
   */
  private void getConnection() {
    try {
      con = PAMSFrame.getConnection();
      if (mycoconn != null)
        con = mycoconn;
      stmt = con.createStatement();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private boolean showRemote = true;

  /**
   * Must be set before getList, since buildBox reads it while building the query.
   */
  public void setShowRemote(boolean showRemote) {
    this.showRemote = showRemote;
  }

  public boolean isShowRemote() {
        return showRemote;
  }

  /**
   * Stores the location that getList applies when it shows the box.
   */
  public void setPosition(int xposI, int yposI) {
    try {
      listxposI = xposI;
      listyposI = yposI;
    }

         catch (Exception setboxposition) {
     setboxposition.printStackTrace();
     System.out.println("in method setPosition of stFindBox.java, exception setboxposition is:  "
             + setboxposition.getMessage());
    }
  }

  /**
   * Default screen location used when setPosition is not called.
   */
  public int listxposI = 516, listyposI = 265;

}
