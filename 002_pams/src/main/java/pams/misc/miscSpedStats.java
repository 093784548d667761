/*
 * Builds an in-memory lookup of special-education students from the stu0001 and specialed tables
 * for one year and as-of date. The constructor first chooses which sedatabase snapshot to read,
 * either automatically in getCURRENT or through the CurrentAsOf dialog, and stores that filter in
 * asOfPart. createResultSet then runs one joined query and keeps only rows with a service window
 * open on the as-of date. Each kept row is stored in spedHashMap under both the state ID and the
 * sesidno, and the public lookup methods answer from that map.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class miscSpedStats {

  private boolean DEBUG = false;
  private String asOfDate = "";
  private String year = "";
  private Statement statement = null;
  /**
   * Maps a trimmed student identifier (state ID or sesidno) to the gradeCode string from the
   * query. It stays null if the query throws.
   */
  private HashMap spedHashMap;
  private static DateFormat df = DateFormat.getDateInstance (DateFormat.SHORT);
  /**
   * Set only at the end of createResultSet: true when the map was built and holds at least one
   * entry.
   */
  private boolean spedOK = false;
  /**
   * Holds the last character returned by get_gifted and is overwritten on each call.
   */
  public String swsGifted = "";
  private Color greenColor = new Color (59, 204, 206);
  private Color lightGreenColor = new Color (204, 255, 204);
  private Color yellowColor = new Color (250, 251, 206);
  private Color darkBlue = new Color (149, 181, 234);
  /**
   * Snapshot filter appended to the end of the main query. It is static, so every instance shares
   * it, and each constructor that assigns it replaces the previous value. An empty string adds no
   * snapshot filter.
   */
  private static String asOfPart = "";

  public miscSpedStats (Statement st, String theAsOfDate, String theYear) {
    this (st, theAsOfDate, theYear, true);
  }

  /**
   * Order matters here. year must be quoted and asOfPart settled before createResultSet builds its
   * query string. The supplied Statement is closed by createResultSet on success, so it cannot be
   * reused after construction.
   */
  public miscSpedStats (Statement st, String theAsOfDate, String theYear, boolean useCURRENT) {

    asOfDate = theAsOfDate;
    year = quoteYear (theYear);

    statement = st;

    // With useCURRENT the snapshot is picked without asking. Otherwise the modal dialog blocks
    // inside its constructor until OK is pressed, so asOfPart is set before the query runs.
    if ( useCURRENT) {
      asOfPart = getCURRENT ();
    }
    else {
      // the dialog sets asOfPart when the user confirms a snapshot
      new CurrentAsOf ();
    }

    createResultSet ();

  } // !miscSpedStats

  /**
   * Normalises the year into one SQL string literal. It strips one pair of surrounding quotes,
   * doubles any inner quote, and then re-wraps the result. For example, 12 and '12' both become
   * '12', and a'b becomes 'a''b'.
   */
  private static String quoteYear (String theYear) {
    String y = theYear;
    if ( y.length () >= 2 && y.startsWith ("'") && y.endsWith ("'")) {
      y = y.substring (1, y.length () - 1);
    }
    return "'" + y.replace ("'", "''") + "'";
  }

  /**
   * Returns a LIKE clause for the preferred snapshot name, or an empty string when none is found
   * or the query fails. Calling beforeFirst requires the Statement to produce scrollable result
   * sets.
   */
  private String getCURRENT () {

    String tmp = "";
    ResultSet rs = null;

    try {

            rs = statement.executeQuery
                (" select distinct case when sedatabase is null or btrim(sedatabase) = '' then '' " +
                 " else btrim(sedatabase) end as database from specialed ");

      while ( rs.next() ) {

        if ( rs.getString("database").startsWith ("CURRENT")) {
          // The trailing % in this clause also matches any sedatabase that starts with the chosen
          // name.
          tmp = " and btrim(sedatabase) like '" + rs.getString("database") + "%' ";
          break;
        }

      } // !while

      // no CURRENT snapshot: fall back to the first non-empty one
      if ( tmp.equals("")) {
        // Rewinds to rescan the same distinct rows. The CASE in the query turns a null or blank
        // name into an empty string, and this loop skips those.
        rs.beforeFirst ();
        while ( rs.next() ) {
          if ( ! rs.getString("database").equals("") ) {
            tmp = " and btrim(sedatabase) like '" + rs.getString("database") + "%' ";
            break;
          }
        } // !while
      } // !if

    }
    catch ( SQLException e ) {
      System.out.println ("Error in getCURRENT: " + e);
    }
    finally {

      if ( rs != null ) {
          try {
            rs.close ();
          }
          catch ( Exception e ) {
          }
      }

    } // !finally

    return tmp;

  } // !getCURRENT

  /**
   * Runs the student query and fills spedHashMap. It then sets spedOK and shows an error or
   * warning dialog when the query fails or returns nothing.
   */
  private void createResultSet () {

    ResultSet rsSped = null;

    String grade = "";

    // gradeCode is securgrade followed by '2' when the primary code is 27, 32, 33 or 34 and each
    // of the six secondary codes is 0, null or in that same list. Otherwise it is followed by '1'.
    // Rows are dropped when the program exit date is on or before asOfDate, the year differs, the
    // primary code is blank or is 24 or 99, or the placement code is not 'A'.
    String query = ("select distinct btrim(sestateidnum) as sestateidnum, securgrade || " +
                    "case when seprimexceptcode in ( " +
                    "27, 32, 33, 34 ) and ( sesecexceptcode1 = 0 or " +
                    "sesecexceptcode1 is null or sesecexceptcode1 " +
                    "in ( 27, 32, 33, 34 ) ) and ( sesecexceptcode2 = 0 or " +
                    "sesecexceptcode2 is null or " +
                    "sesecexceptcode2 in ( 27, 32, 33, 34 ) ) and " +
                    "( sesecexceptcode3 = 0 or " +
                    "sesecexceptcode3 is null or " +
                    "sesecexceptcode3 in ( 27, 32, 33, 34 ) ) and ( sesecexceptcode4 = 0 or " +
                    "sesecexceptcode4 is null or " +
                    "sesecexceptcode4 in ( 27, 32, 33, 34 ) ) and ( sesecexceptcode5 = 0 or " +
                    "sesecexceptcode5 is null or " +
                    "sesecexceptcode5 in ( 27, 32, 33, 34 ) ) and ( sesecexceptcode6 = 0 or " +
                    "sesecexceptcode6 is null or " +
                    "sesecexceptcode6 in ( 27, 32, 33, 34 ) ) then text('2') else text('1') end as gradeCode, " +
                    "btrim(sesidno) as sesidno, " +
                    "seservstartdate,seservtermdate,sesupservstartdate1,sesupservtermdate1," +
                    "sesupservstartdate2,sesupservtermdate2,sesupservstartdate3,sesupservtermdate3," +
                    "sesupservstartdate4,sesupservtermdate4,sesupservstartdate5,sesupservtermdate5," +
                    "sesupservstartdate6,sesupservtermdate6, " +
                    "case when seassesscode is null then '  ' else seassesscode end as seassesscode from stu0001, specialed " +
                    "where ( stssn = sestateidnum ) " +
                    "and ( seprogexitdate is null or seprogexitdate > '" + String.valueOf(asOfDate).replace("'", "''") + "' ) " +
                    "and ( styear = " + year + " ) " +
                    "and ( seprimexceptcode is not null and securgrade is not null and btrim(seprimexceptcode) != '' " +
                    "and seprimexceptcode not in ( 24, 99 )) " +
                    "and ( separdeciepplccode = 'A' ) " + asOfPart);


    try {

      System.out.println ("query in miscSpedStats = " + query);

            rsSped = statement.executeQuery(query);

            // Jumps to the last row so getRow gives the row count, which sizes the map. This also
            // needs a scrollable result set.
            rsSped.last();

            int rowCount = rsSped.getRow();
        if ( DEBUG ) System.out.println ("spedHashMap rowCount: " + rowCount);

      spedHashMap = new HashMap ( rowCount, (float) 0.75 );

            rsSped.beforeFirst();

            // Starts as the current time, so if asOfDate does not parse in the short locale
            // format, services are judged against now after the error dialog.
            java.util.Date asOf = new java.util.Date ();
            try {
          asOf = df.parse (asOfDate);
            }
            catch (java.text.ParseException pe) {
          JOptionPane.showMessageDialog(null, "Failed to Parse date in createspedHashMap method.\n"+pe, "Date Parse Error", JOptionPane.ERROR_MESSAGE);
            }

            while ( rsSped.next() ) {

        if ( DEBUG ) {
          System.out.println ();
          System.out.println ("asofg:"+df.format(asOf));
          System.out.println ("strtg:"+ rsSped.getDate ("seservstartdate"));
          System.out.println ("termg:"+ rsSped.getDate ("seservtermdate"));
        }

	// A row is kept when any one of its seven service windows (main plus six supplementary) is
	// open on asOf.
	if (isCurrentSped(rsSped.getDate ("seservstartdate"),rsSped.getDate ("seservtermdate"), asOf ) ||
	  isCurrentSped(rsSped.getDate ("sesupservstartdate1"), rsSped.getDate ("sesupservtermdate1"), asOf) ||
	  isCurrentSped(rsSped.getDate ("sesupservstartdate2"), rsSped.getDate ("sesupservtermdate2"), asOf) ||
	  isCurrentSped(rsSped.getDate ("sesupservstartdate3"), rsSped.getDate ("sesupservtermdate3"), asOf) ||
	  isCurrentSped(rsSped.getDate ("sesupservstartdate4"), rsSped.getDate ("sesupservtermdate4"), asOf) ||
	  isCurrentSped(rsSped.getDate ("sesupservstartdate5"), rsSped.getDate ("sesupservtermdate5"), asOf) ||
	  isCurrentSped(rsSped.getDate ("sesupservstartdate6"), rsSped.getDate ("sesupservtermdate6"), asOf))
	{
	          // The same grade is stored under both identifiers. If several rows share a key, the
	          // last kept row wins.
	          grade = rsSped.getString ("gradeCode");
                  spedHashMap.put (rsSped.getString ("sestateidnum"), grade);
                  spedHashMap.put (rsSped.getString ("sesidno"), grade);

		}

            } // !while

            rsSped.close ();
            // The caller's Statement is closed here, after the full map is built.
            statement.close ();
      }
      catch ( SQLException x ) {

        System.out.println ("Error creating spedHashMap:\n" + x);

        JOptionPane.showMessageDialog (null,
                                       "ERROR - Cannot open JSPED table.\n" +
                                       "Either verify JSPED is installed or unselect " +
                                       "\"JSPED is installed\" and try again.\n",
                                       "ERROR: JSPED table is not present.",
                                       JOptionPane.ERROR_MESSAGE);

        spedOK = false;

      }

      // spedHashMap stays null only when executeQuery or the result-set navigation threw before
      // the map was created.
      if ( spedHashMap == null ) {
          spedOK = false;
      }
      else {
          spedOK = ( ! spedHashMap.isEmpty ()) ? true : false;
          if ( ! spedOK ) {
            JOptionPane.showMessageDialog (null,
                                           "The Special Education table is present but did not return\n" +
                                           "any students for Session " + year + " and as-of-date " + asOfDate + " .\n" +
                                           "Please determine whether this is correct.",
                                      "WARNING: No students returned from JSPED table.",
                                      JOptionPane.ERROR_MESSAGE);
          }
      }

  } // !createResultSet

  public boolean isSpedObjectOK () {
    return spedOK;
  }

  /**
   * Returns only the final character of the stored gradeCode, which is the '1' or '2' suffix added
   * by the query. For example, a stored value of 052 gives 2. The trimmed key must be in the map,
   * because get returns null otherwise and toString would then throw.
   */
  public String get_gifted (String studentNumber) {
    studentNumber = studentNumber.trim ();
    swsGifted = spedHashMap.get (studentNumber).toString ();

    swsGifted = swsGifted.substring (swsGifted.length () - 1, swsGifted.length ());
    return swsGifted;
  }


  /**
   * isSpedStudent
   * given a stateID,
   * return if the student is in the sped table
   */
  public boolean isSpedStudent (String studentNumber) {

    // The empty check runs before trimming, so a blank string of spaces is trimmed and then looked
    // up as an empty key.
    if ( studentNumber != null && ! studentNumber.equals ("")) {
      studentNumber = studentNumber.trim ();
      return  spedHashMap.containsKey (studentNumber);
    }
    else return false;

  } // !isSpedStudent

  /* return the student's stored grade code,
     or "" if the student is not in the sped table
  */
  public String getSpedStudentGrade (String studentNumber) {

    // Returns the full gradeCode, grade plus suffix, such as 052, unlike get_gifted, which returns
    // only its last character.
    if ( studentNumber != null && ! studentNumber.equals ("")) {
      studentNumber = studentNumber.trim ();
      if (spedHashMap.containsKey (studentNumber)) {
        return (String)spedHashMap.get (studentNumber);
      }
      else return "";
    }
    else return "";

  } // !getSpedStudentGrade

  /**
   *  true if the service started on or before asOf and
   *  has no term date or ends after asOf
   */
  private boolean isCurrentSped ( Date start,  Date term, Date asOf ) {


    if (DEBUG ) {
      System.out.println ("asOfp:"+df.format(asOf));

      if (start != null) {
        System.out.println ("startp:" + df.format (start));
      }
      else System.out.println ("startp is null");
      if (term != null) {
        System.out.println ("termp:"+ df.format (term));
      }
      else  System.out.println ("termp is null");

    }

    // A service with no start date is never current.
    if (start == null) return false;
    else if (!start.before (asOf) && !start.equals (asOf) ){
      if (DEBUG) System.out.print ("false");
      return false;
    }
    else if (term == null) {
      if (DEBUG) System.out.println ("true");
      return true;
    }
    if (DEBUG) System.out.print (term.after (asOf));
    // The term date must be strictly after asOf. A service ending on the as-of day is not current,
    // but one ending a day later is.
    return term.after (asOf);

  }


  /**
   * Modal dialog that lists the distinct non-blank snapshot names and writes the chosen one into
   * asOfPart when OK is pressed.
   */
  private class CurrentAsOf
      extends
      JDialog
      implements
      ActionListener,
      MouseListener {

    private JButton ok_btn = new JButton ("OK");
    private JComboBox cbx;
    private Font font = new Font ("helvetica", Font.BOLD, 12);
    private JDialog me;

    public CurrentAsOf () {

      super ();
      this.setTitle ("Select JSPED As-Of Database");
      // The dialog stays non-modal while it is built and is made modal just before setVisible, so
      // that setVisible blocks the constructor until dispose.
      this.setModal (false);
      this.getContentPane().setBackground (yellowColor);
      // The window close button does nothing, so pressing OK is the only way to dismiss the dialog
      // and set asOfPart.
      this.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);

      cbx = new JComboBox (getAsOf ());
      // With zero or one snapshot the constructor returns before the dialog is made visible.
      // asOfPart is then left at whatever value it already had.
      if ( cbx.getItemCount () < 2 ) return; // nothing to choose from, the dialog is not shown

      JPanel main = new JPanel (new GridLayout (1, 1));
      main.setBackground (greenColor);
      main.setBorder (BorderFactory.createEmptyBorder (10, 15, 10, 15));

      JPanel center = new JPanel (new GridLayout (1, 1));
      center.setBackground (yellowColor);
      center.setBorder (BorderFactory.createLineBorder (Color.black, 2));

      String text =
          "The JSPED Special Education table has multiple as-of 'Snapshots' that archive student information.\n" +
          "Please select the appropriate 'Snapshot' for running this program.";

      JTextArea area = new JTextArea (text);
      area.setMargin (new Insets (15, 15, 10, 10));
      area.setFont (font);
      area.setBackground (yellowColor);
      area.setLineWrap (true);
      area.setWrapStyleWord (true);
      area.setEditable (false);

      center.add (area);

      main.add (center);

      JPanel panel = new JPanel (new FlowLayout (FlowLayout.CENTER, 20, 15));
      panel.setBackground (greenColor);

      ok_btn.setFocusPainted (false);
      ok_btn.setBackground (darkBlue);
      ok_btn.setActionCommand ("OK");
      ok_btn.setPreferredSize (new Dimension (80, 23));
      ok_btn.addActionListener (this);
      ok_btn.addMouseListener (this);

      cbx.setBackground (Color.white);
      cbx.setPreferredSize (new Dimension (150, 23));

      panel.add (cbx);
      panel.add (ok_btn);

      this.getContentPane().add (main, BorderLayout.CENTER);
      this.getContentPane().add (panel, BorderLayout.SOUTH);
      this.setModal (true);
      this.setSize (365, 195);
      this.doLayout ();

      this.me = this;

      Dimension d = Toolkit.getDefaultToolkit ().getScreenSize ();
      Dimension e = this.getSize ();
      // Centres the dialog horizontally and places it 100 pixels above the vertical centre of the
      // screen.
      this.setLocation ((d.width - e.width) / 2, (d.height - e.height) / 2 - 100);
      this.setVisible (true);

    } // !CurrentAsOf

    /**
     * Returns the trimmed snapshot names, or an empty Vector when the query fails. The query
     * already excludes null and blank names.
     */
    public Vector getAsOf () {

      Vector tmp = new Vector (5, 1);
      ResultSet rs = null;

      String query = ("select distinct sedatabase from specialed " +
                      "where sedatabase is not null and btrim(sedatabase) != '' ");

            try {
          rs = statement.executeQuery (query);
          rs.beforeFirst ();
          while ( rs.next() ) {
            tmp.add (rs.getString ("sedatabase").trim ());
          }

            }
            catch (SQLException e) {
          System.out.println ("SQL Error getting sedatabase from specialed:" + e);
            }
            finally {
          if ( rs != null )
            try {rs.close ();}
            catch (Exception e) {}
            }

      return tmp;
    }

    /* MouseListener implementation */
    public void mouseEntered (MouseEvent e) {
      if ( e.getComponent() instanceof JButton ) {
        JButton tmp = (JButton)e.getComponent();
        tmp.setBackground (lightGreenColor);
      }
    }

    public void mouseExited (MouseEvent e) {
      if ( e.getComponent() instanceof JButton ) {
        JButton tmp = (JButton)e.getComponent();
        tmp.setBackground (darkBlue);
      }
    }

    public void mouseReleased (MouseEvent e) {
    }

    public void mousePressed (MouseEvent e) {
    }

    public void mouseClicked (MouseEvent e) {
    }

    /* ActionListener implementation */
    public void actionPerformed (ActionEvent e) {

      String command = e.getActionCommand ();
      if ( command.equals("OK")) {
        // Unlike getCURRENT, this clause uses an exact match on the trimmed name rather than a
        // LIKE prefix.
        asOfPart = " and btrim(sedatabase) = '"+ cbx.getSelectedItem ().toString().trim () + "' ";
        me.setVisible (false);
        me.dispose ();
      }
      else return;

    }

  } // !class CurrentAsOf


} // !miscSpedStats
