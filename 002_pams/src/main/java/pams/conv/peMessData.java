/*
 * Replaces personal data in the personalinfo table and related special-education tables with a
 * fixed demo set, after a permission check and a confirmation dialog. The Master constructor runs
 * setSecurity first. It calls popWarning only when the permit is "RW". The modal dialog's buttons
 * set the shared runprog flag, which decides whether getConnection, convertData and matchTables
 * run, in that order. getConnection must come first because convertData works through dlink and
 * matchTables works through con. convertData walks every personalinfo row to swap first names and
 * mask SSNs, pushes each changed SSN into the columns that reference it, then overwrites address
 * and contact columns in bulk; matchTables copies first names from stu0001 into four other tables.
 */
package pams.conv;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.misc.miscButton;

/**
 * Holds the connection, the dialog and the runprog flag, which are shared by the constructors, the
 * dialog listeners and the conversion steps; each instance runs its whole job from its
 * constructor.
 */
public class peMessData {
  
  /**
   * Raw connection used by matchTables; set by getConnection and left null if that call fails.
   */
  Connection con = null;
  Statement stmt = null;
  /**
   * Owner frame for the modal warning dialog and for PamsUtilities; the Master constructor
   * disposes it and sets it to null when it finishes.
   */
  JFrame convertFrame = new JFrame();
  /**
   * Created modal (second argument true), so show() in popWarning blocks until the dialog is
   * disposed.
   */
  JDialog warningD = new JDialog(convertFrame, true);
  PamsUtilities pamsu = new PamsUtilities(convertFrame);
  Master master = null;
  /**
   * Set to true only by the Yes button; exitProg and a non-RW permit set it back to false, and the
   * Master constructor skips all database work while it is false.
   */
  boolean runprog = false;
  /**
   * Wrapper over con used for every query and update in convertData; stays null until
   * getConnection succeeds.
   */
  DataLink dlink = null;
  
	/**
	 * Used by main: connects and converts straight away, with no permission check, no dialog and
	 * no matchTables step.
	 */
	public peMessData() {
    getConnection();
    convertData();
	}
  
  /**
   * Checks the permit first and shows the warning only for a read-write permit. It runs the three
   * database steps only if runprog is true once the dialog is gone. Both windows are disposed and
   * nulled afterwards whatever the outcome; the null checks are needed because exitProg may
   * already have nulled warningD.
   */
  public peMessData(Master m) {
    master = m;
    setSecurity();
    if (pamsu.getPermit().equals("RW"))
      popWarning();
    if (runprog) {
	    getConnection();
	    convertData();
      matchTables();
    }

    if (convertFrame != null)
      convertFrame.dispose();

    if (warningD != null)
      warningD.dispose();

    convertFrame = null;
    warningD = null;

  }

  /**
   * Asks PamsUtilities to resolve the permit for this program under the Maintenance menu for the
   * given Master; any result other than "RW" clears runprog and closes the warning dialog.
   */
  void setSecurity() {
    pamsu.setSecurity("Maintenance", "Demo Data Conversion", master);
    if (!pamsu.getPermit().equals("RW")) {
      runprog = false;
      if (warningD != null) warningD.dispose();

    }

  }

  /**
   * Builds the confirmation dialog and shows it centred on the screen. Because the dialog is
   * modal, this call returns only after Yes, No or the window's close control has disposed it, and
   * by then runprog holds the answer.
   */
  void popWarning() {

    int wwheight = 300;
    int wwidth = 500;

    int screenHeight = pamsu.getScreenHeight();
    int screenWidth = pamsu.getScreenWidth();

    // Centres the dialog: on a 1024 by 768 screen the origin is (1024-500)/2 = 262 across and
    // (768-300)/2 = 234 down.
    int cwidth = (screenWidth - wwidth) / 2;
    int cheight = (screenHeight - wwheight) / 2;
    
    warningD.setSize(wwidth, wwheight);
    warningD.setLocation(cwidth, cheight);

    Container jdcon = warningD.getContentPane();
    miscButton okB = new miscButton("Yes");
    miscButton cancelB = new miscButton("No");
    
    String message1 = "Warning!  This program changes your data to an demo set of data.";
    String message2 = "It WILL DESTROY all the names and phone numbers and addresses";
    String message3 = "on your database.  Are you sure you wish to run this program?";

    // Five equal rows: the three message lines, an empty spacer row and the button row.
    jdcon.setLayout(new GridLayout(5,1));

    jdcon.setBackground(PamsColors.red);

    JPanel mPanel1 = new JPanel();
    JPanel mPanel2 = new JPanel();
    JPanel mPanel3 = new JPanel();
    JPanel mPanel4 = new JPanel();
    JPanel buttonPanel = new JPanel();

    // Transparent panels let the red content-pane background show through behind the white text.
    mPanel1.setOpaque(false);
    mPanel2.setOpaque(false);
    mPanel3.setOpaque(false);
    mPanel4.setOpaque(false);
    buttonPanel.setOpaque(false);
    
    mPanel1.setLayout(new GridLayout(1,1));
    mPanel2.setLayout(new GridLayout(1,1));
    mPanel3.setLayout(new GridLayout(1,1));
    mPanel4.setLayout(new GridLayout(1,1));

    JLabel l1 = new  JLabel(message1);
    JLabel l2 = new  JLabel(message2);
    JLabel l3 = new  JLabel(message3);

    l1.setForeground(Color.white);
    l2.setForeground(Color.white);
    l3.setForeground(Color.white);
    
    mPanel1.add(l1);
    mPanel2.add(l2);
    mPanel3.add(l3);
    mPanel4.add(new JLabel());
    mPanel1.setForeground(PamsColors.red);

    buttonPanel.add(okB);
    buttonPanel.add(cancelB);

    jdcon.add(mPanel1);
    jdcon.add(mPanel2);
    jdcon.add(mPanel3);
    jdcon.add(mPanel4);
    jdcon.add(buttonPanel);

    // Yes is the only path that sets runprog to true.
    okB.addActionListener(new ActionListener() {
      
      public void actionPerformed(ActionEvent e) {
        runprog = true;
        warningD.dispose();
      }

    });

    cancelB.addActionListener(new ActionListener() {
      
      public void actionPerformed(ActionEvent e) {
        exitProg();
      }

    });
    
    // Closing the dialog with the window control is treated the same as pressing No.
    warningD.addWindowListener(new WindowAdapter() {
      
      public void windowClosing(WindowEvent e) {
        exitProg();
      }

      public void windowClosed(WindowEvent e) {
        exitProg();
      }

    });


    warningD.show();

  }

	/**
	 * Runs the conversion through the no-argument constructor, so this path has no permit check
	 * and no confirmation.
	 */
	public static void main(String[] args) {
    new peMessData();

	}

	/**
	 * Shared by No and the window listener: clears runprog and drops the dialog reference so the
	 * later null checks skip it.
	 */
	private void exitProg() {
    runprog = false;
    if (warningD != null) {
      warningD.dispose();
      warningD = null;
    }
  }

  /**
   * Reads every personalinfo row. For each row it rewrites the first name and SSN, then replaces
   * the old SSN in every special-education column that stores it. After the loop it overwrites the
   * address, email and communication columns of all rows with fixed demo values. A DisplayMessage
   * window and console output report progress, and the window is disposed at the end whether or
   * not an exception was caught.
   */
  void convertData() {
    DisplayMessage dm = new DisplayMessage("");

    // count numbers the rows read; the two per-gender counters choose the next demo name.
    int count = 0;
    int malecount = 0;
    int femalecount = 0;
    int fathercount = 0;
    int mothercount = 0;

    String query = "select * from personalinfo";
    try {

      dm.setText("Executing Query");
      System.out.print("Executing Query...");
      // If getConnection failed, dlink is null and this call throws, so the outer catch prints the
      // trace and nothing is changed.
      ResultSet rs = dlink.executeQuery(query, false);
      System.out.println("done.");
      
      while (rs.next()) {
        
        count++;
        // Console progress: a dot every 100 rows and the running count every 1000 rows, so row
        // 1000 prints its tenth dot followed by 1000 and a newline.
        if (count % 100 == 0) System.out.print(".");
        if (count % 1000 == 0) System.out.println(count);

        String fname = rs.getString("pefirstname");
        String record = rs.getString("recnum");
        
        // The SSN is read twice. oldssn keeps the stored value so the special-education tables can
        // match on it, and ssn receives the masked value.
        String oldssn = rs.getString("pessn");
        String ssn = rs.getString("pessn");
        
        String gender = rs.getString("pesex");
        // A null sex code becomes an empty string and is trimmed, so rows with no code or an
        // unknown code keep their own first name.
        if (gender == null) gender = "";
        gender = gender.trim();

        // cycle through a fixed set of demo first names per gender
        if (gender.equals("M")) {
          
          // The counter goes up once per male row and selects one of twelve names; reaching 12
          // resets it to 0, so the 13th male row gets the first name again.
          if (++malecount == 1)  fname = "ROBERT";
          if (malecount == 2)    fname = "JAY";
          if (malecount == 3)    fname = "DARRYL";
          if (malecount == 4)    fname = "JASON";
          if (malecount == 5)    fname = "MIKE";
          if (malecount == 6)    fname = "CHRIS";
          if (malecount == 7)    fname = "MARK";
          if (malecount == 8)    fname = "JOHN";
          if (malecount == 9)    fname = "JEFF";
          if (malecount == 10)   fname = "DAVID";
          if (malecount == 11)   fname = "HORSEY";
          if (malecount == 12)   fname = "RUBBER";
          if (malecount == 12)   malecount = 0;

        }

        if (gender.equals("F")) {
          
          // The same rotation over ten names: the 10th female row resets the counter, so the 11th
          // female row gets the first name again.
          if (++femalecount == 1)  fname = "SHERRI";
          if (femalecount == 2)    fname = "SHAUNA";
          if (femalecount == 3)    fname = "TISHA";
          if (femalecount == 4)    fname = "REBECCA";
          if (femalecount == 5)    fname = "ANGELA";
          if (femalecount == 6)    fname = "RACHAEL";
          if (femalecount == 7)    fname = "STEPHANIE";
          if (femalecount == 8)    fname = "SALLY";
          if (femalecount == 9)    fname = "BEVERLY";
          if (femalecount == 10)   fname = "CATHERINE";
          if (femalecount == 10)   femalecount = 0;

        } 

        String countStr = Integer.toString(count);
        // mask the SSN by replacing its first three digits
        if (ssn != null && ssn.length() >= 9)
          ssn = "999" + ssn.substring(3,9);

        String address1 = "100 MAIN STREET";
        String address2 = "SUITE 100";
        String city = "SHREVEPORT";
        String state = "LA";
        String zip = "71129";
        String zip4 = null;
        String area = "555";
        String phone = "5550100";
        String ext = null;
        
        // Rows are matched on recnum, so each per-row update touches only the row just read.
        String sql = "update personalinfo set pefirstname = ?, pessn = ? where recnum = ?";
        
        // Each statement replaces oldssn with the masked SSN in one column. updateSsn binds the
        // new value as the first parameter and the old value as the second.
        String seupdate1 = "update specialed set seevalcoornum = ? where seevalcoornum = ?";
        String seupdate2 = "update specialedeval set seevalcoornum = ? where seevalcoornum = ?";
        String seupdate3 = "update specialediep set seiepteacher = ? where seiepteacher = ?";
        String seupdate4 = "update specialedservices set seservprovnum = ? where seservprovnum = ?";
        String seupdate5 = "update specialed set seservprovnum = ? where seservprovnum = ?";
        String seupdate6 = "update specialed set sespecteachiepnum = ? where sespecteachiepnum = ?";
        String seupdate7 = "update specialed set sespecteachnum1 = ? where sespecteachnum1 = ?";
        String seupdate8 = "update specialed set sespecteachnum2 = ? where sespecteachnum2 = ?";
        String seupdate9 = "update specialed set sespecteachnum3 = ? where sespecteachnum3 = ?";
        String seupdate10 = "update specialed set sespecteachnum4 = ? where sespecteachnum4 = ?";
        String seupdate11 = "update specialed set sespecteachnum5 = ? where sespecteachnum5 = ?";
        String seupdate12 = "update specialed set sespecteachnum6 = ? where sespecteachnum6 = ?";
        String seupdate13 = "update specialed set sespecteachnum7 = ? where sespecteachnum7 = ?";
        String seupdate14 = "update specialed set sesupservprovnum1 = ? where sesupservprovnum1 = ?";
        String seupdate15 = "update specialed set sesupservprovnum2 = ? where sesupservprovnum2 = ?";
        String seupdate16 = "update specialed set sesupservprovnum3 = ? where sesupservprovnum3 = ?";
        String seupdate17 = "update specialed set sesupservprovnum4 = ? where sesupservprovnum4 = ?";
        String seupdate18 = "update specialed set sesupservprovnum5 = ? where sesupservprovnum5 = ?";
        String seupdate19 = "update specialed set sesupservprovnum6 = ? where sesupservprovnum6 = ?";

        PreparedStatement pstmt = dlink.prepareStatement(sql, false);
        pstmt.setString(1, fname);
        pstmt.setString(2, ssn);
        pstmt.setString(3, record);
        // A failed update of this row is printed and skipped, so the loop goes on to the next row.
        try {
	        pstmt.executeUpdate();
        } catch (Exception e) {
          e.printStackTrace();
        }
        
        // update specialed tables
        dm.setText("Update specialed eval...");
        System.out.print("update specialed eval...");
        // Unlike the update above, an exception from updateSsn is not caught here. It reaches the
        // outer catch, which ends the loop and skips all the bulk updates below.
        int rows = updateSsn(seupdate1, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialedeval eval");
        System.out.print("update specialedeval eval...");
        rows = updateSsn(seupdate2, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialiep...");
        System.out.print("update specialediep...");
        rows = updateSsn(seupdate3, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialedservices");
        System.out.print("update specialedservices...");
        rows = updateSsn(seupdate4, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update seservprovnum");
        System.out.print("update specialed seservprovnum...");
        rows = updateSsn(seupdate5, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed iepteachnum");
        System.out.print("update specialed iepteachnum...");
        rows = updateSsn(seupdate6, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed specteachnum1");
        System.out.print("update specialed specteachnum1...");
        rows = updateSsn(seupdate7, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed specteachnum2");
        System.out.print("update specialed specteachnum2...");
        rows = updateSsn(seupdate8, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed specteachnum3");
        System.out.print("update specialed specteachnum3...");
        rows = updateSsn(seupdate9, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed specteachnum4");
        System.out.print("update specialed specteachnum4...");
        rows = updateSsn(seupdate10, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed specteachnum5");
        System.out.print("update specialed specteachnum5...");
        rows = updateSsn(seupdate11, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed specteachnum6");
        System.out.print("update specialed specteachnum6...");
        rows = updateSsn(seupdate12, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed specteachnum7");
        System.out.print("update specialed specteachnum7...");
        rows = updateSsn(seupdate13, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed supservprovnum1");
        System.out.print("update specialed supservprovnum1...");
        rows = updateSsn(seupdate14, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed supservprovnum2");
        System.out.print("update specialed supservprovnum2...");
        rows = updateSsn(seupdate15, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed supservprovnum3");
        System.out.print("update specialed supservprovnum3...");
        rows = updateSsn(seupdate16, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed supservprovnum4");
        System.out.print("update specialed supservprovnum4...");
        rows = updateSsn(seupdate17, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed supservprovnum5");
        System.out.print("update specialed supservprovnum5...");
        rows = updateSsn(seupdate18, ssn, oldssn);
        System.out.println(rows);
        
        dm.setText("Update specialed supservprovnum6");
        System.out.print("update specialed supservprovnum6...");
        rows = updateSsn(seupdate19, ssn, oldssn);
        System.out.println(rows);

      } // while (rs.next())

      // Total number of personalinfo rows read.
      System.out.println(count);

        // From here each statement runs once for the whole table rather than per row, writing one
        // fixed value into one of the five numbered address slots.
        String streetupdate1 = "update personalinfo set pestreet1 = '100 Main Street'" + 
                " where pestreet1 is not null or pestreet1 != ''";

        String streetupdate2 = "update personalinfo set pestreet2 = '100 Main Street'" + 
            " where pestreet2 is not null or pestreet2 != ''";

        String streetupdate3 = "update personalinfo set pestreet3 = '100 Main Street'" + 
            " where pestreet3 is not null or pestreet3 != ''";

        String streetupdate4 = "update personalinfo set pestreet4 = '100 Main Street'" + 
            " where pestreet4 is not null or pestreet4 != ''";
        String streetupdate5 = "update personalinfo set pestreet5 = '100 Main Street'" + 
            " where pestreet5 is not null or pestreet5 != ''";

        dm.setText("Update Demographic Data");
        System.out.print("Updating Demographic Data...");
        dlink.executeUpdate(streetupdate1, false);
        dlink.executeUpdate(streetupdate2, false);
        dlink.executeUpdate(streetupdate3, false);
        dlink.executeUpdate(streetupdate4, false);
        dlink.executeUpdate(streetupdate5, false);


        String aptupdate1 = "update personalinfo set peaptrmno1 = 'Suite 100'" +
            " where peaptrmno1 is not null or peaptrmno1 != ''";

        String aptupdate2 = "update personalinfo set peaptrmno2 = 'Suite 100'" +
            " where peaptrmno2 is not null or peaptrmno2 != ''";

        String aptupdate3 = "update personalinfo set peaptrmno3 = 'Suite 100'" +
            " where peaptrmno3 is not null or peaptrmno3 != ''";

        String aptupdate4 = "update personalinfo set peaptrmno4 = 'Suite 100'" +
            " where peaptrmno4 is not null or peaptrmno4 != ''";

        String aptupdate5 = "update personalinfo set peaptrmno5 = 'Suite 100'" +
            " where peaptrmno5 is not null or peaptrmno5 != ''";


        dlink.executeUpdate(aptupdate1, false);
        dlink.executeUpdate(aptupdate2, false);
        dlink.executeUpdate(aptupdate3, false);
        dlink.executeUpdate(aptupdate4, false);
        dlink.executeUpdate(aptupdate5, false);


        String cityupdate1 = "update personalinfo set pecity1 = 'SHREVEPORT'" +
            " where pecity1 is not null or pecity1 != ''";

        String cityupdate2 = "update personalinfo set pecity2 = 'SHREVEPORT'" +
            " where pecity2 is not null or pecity2 != ''";

        String cityupdate3 = "update personalinfo set pecity3 = 'SHREVEPORT'" +
            " where pecity3 is not null or pecity3 != ''";

        String cityupdate4 = "update personalinfo set pecity4 = 'SHREVEPORT'" +
            " where pecity4 is not null or pecity4 != ''";

        String cityupdate5 = "update personalinfo set pecity5 = 'SHREVEPORT'" +
            " where pecity5 is not null or pecity5 != ''";

        dlink.executeUpdate(cityupdate1, false);
        dlink.executeUpdate(cityupdate2, false);
        dlink.executeUpdate(cityupdate3, false);
        dlink.executeUpdate(cityupdate4, false);
        dlink.executeUpdate(cityupdate5, false);


        String countyupdate1 = "update personalinfo set pecounty1 = 'CADDO'" +
            " where pecounty1 is not null or pecounty1 != ''";

        String countyupdate2 = "update personalinfo set pecounty2 = 'CADDO'" +
            " where pecounty2 is not null or pecounty2 != ''";

        String countyupdate3 = "update personalinfo set pecounty3 = 'CADDO'" +
            " where pecounty3 is not null or pecounty3 != ''";

        String countyupdate4 = "update personalinfo set pecounty4 = 'CADDO'" +
            " where pecounty4 is not null or pecounty4 != ''";

        String countyupdate5 = "update personalinfo set pecounty5 = 'CADDO'" +
            " where pecounty5 is not null or pecounty5 != ''";

        dlink.executeUpdate(countyupdate1, false);
        dlink.executeUpdate(countyupdate2, false);
        dlink.executeUpdate(countyupdate3, false);
        dlink.executeUpdate(countyupdate4, false);
        dlink.executeUpdate(countyupdate5, false);

        String stateupdate1 = "update personalinfo set pestatecode1 = 'LA'" +
            " where pestatecode1 is not null or pestatecode1 != ''";

        String stateupdate2 = "update personalinfo set pestatecode2 = 'LA'" +
            " where pestatecode2 is not null or pestatecode2 != ''";

        String stateupdate3 = "update personalinfo set pestatecode3 = 'LA'" +
            " where pestatecode3 is not null or pestatecode3 != ''";

        String stateupdate4 = "update personalinfo set pestatecode4 = 'LA'" +
            " where pestatecode4 is not null or pestatecode4 != ''";

        String stateupdate5 = "update personalinfo set pestatecode5 = 'LA'" +
            " where pestatecode5 is not null or pestatecode5 != ''";

        dlink.executeUpdate(stateupdate1, false);
        dlink.executeUpdate(stateupdate2, false);
        dlink.executeUpdate(stateupdate3, false);
        dlink.executeUpdate(stateupdate4, false);
        dlink.executeUpdate(stateupdate5, false);


        String stnameupdate1 = "update personalinfo set pestatename1 = 'LOUISIANA'" +
            " where pestatename1 is not null or pestatename1 != ''";

        String stnameupdate2 = "update personalinfo set pestatename2 = 'LOUISIANA'" +
            " where pestatename2 is not null or pestatename2 != ''";

        String stnameupdate3 = "update personalinfo set pestatename3 = 'LOUISIANA'" +
            " where pestatename3 is not null or pestatename3 != ''";

        String stnameupdate4 = "update personalinfo set pestatename4 = 'LOUISIANA'" +
            " where pestatename4 is not null or pestatename4 != ''";

        String stnameupdate5 = "update personalinfo set pestatename5 = 'LOUISIANA'" +
            " where pestatename5 is not null or pestatename5 != ''";

        dlink.executeUpdate(stnameupdate1, false);
        dlink.executeUpdate(stnameupdate2, false);
        dlink.executeUpdate(stnameupdate3, false);
        dlink.executeUpdate(stnameupdate4, false);
        dlink.executeUpdate(stnameupdate5, false);


        String zipupdate1 = "update personalinfo set pezipcode1 = '71129'" +
            " where pezipcode1 is not null or pezipcode1 != ''";

        String zipupdate2 = "update personalinfo set pezipcode2 = '71129'" +
            " where pezipcode2 is not null or pezipcode2 != ''";

        String zipupdate3 = "update personalinfo set pezipcode3 = '71129'" +
            " where pezipcode3 is not null or pezipcode3 != ''";

    String zipupdate4 = "update personalinfo set pezipcode4 = '71129'" +
            " where pezipcode4 is not null or pezipcode4 != ''";

        String zipupdate5 = "update personalinfo set pezipcode5 = '71129'" +
            " where pezipcode5 is not null or pezipcode5 != ''";

        dlink.executeUpdate(zipupdate1, false);
        dlink.executeUpdate(zipupdate2, false);
        dlink.executeUpdate(zipupdate3, false);
        dlink.executeUpdate(zipupdate4, false);
        dlink.executeUpdate(zipupdate5, false);


        // The email-type, email and communication columns are overwritten with no WHERE clause, so
        // every row gets slot 1 filled and the later slots set to null. The exception is the
        // emails, where all three slots get the same value.
        String emailtupdate1 = "update personalinfo set peemailtype1 = '02'";

        String emailtupdate2 = "update personalinfo set peemailtype2 = null";

        String emailtupdate3 = "update personalinfo set peemailtype3 = null";

        dlink.executeUpdate(emailtupdate1, false);
        dlink.executeUpdate(emailtupdate2, false);
        dlink.executeUpdate(emailtupdate3, false);


        String emailupdate1 = "update personalinfo set peemail1 = 'support@demo.example'";

        String emailupdate2 = "update personalinfo set peemail2 = 'support@demo.example'";

        String emailupdate3 = "update personalinfo set peemail3 = 'support@demo.example'";

        dlink.executeUpdate(emailupdate1, false);
        dlink.executeUpdate(emailupdate2, false);
        dlink.executeUpdate(emailupdate3, false);


        String commupdate1 = "update personalinfo set pecontactcommunicationnotype1 = '01'";

        String commupdate2 = "update personalinfo set pecontactcommunicationnotype2 = null";

        String commupdate3 = "update personalinfo set pecontactcommunicationnotype3 = null";

        String commupdate4 = "update personalinfo set pecontactcommunicationnotype4 = null";


        dlink.executeUpdate(commupdate1, false);
        dlink.executeUpdate(commupdate2, false);
        dlink.executeUpdate(commupdate3, false);
        dlink.executeUpdate(commupdate4, false);


        // The first contact number gets a fixed demo value and the other three slots are cleared,
        // matching the communication types set just above.
        String commnoupdate1 = "update personalinfo set pecontactcommunicationno1 = '(555) 555-0100'";

        String commnoupdate2 = "update personalinfo set pecontactcommunicationno2 = null";

        String commnoupdate3 = "update personalinfo set pecontactcommunicationno3 = null";

        String commnoupdate4 = "update personalinfo set pecontactcommunicationno4 = null";


        dlink.executeUpdate(commnoupdate1, false);
        dlink.executeUpdate(commnoupdate2, false);
        dlink.executeUpdate(commnoupdate3, false);
        dlink.executeUpdate(commnoupdate4, false);

      
      System.out.println("done");

    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs after both a normal finish and a caught exception, so the progress window always
    // closes.
    dm.dispose();

  }

  /**
   * Binds the new SSN and the old SSN to a statement of the form update ... set col = ? where col
   * = ?, and returns the affected row count, which convertData prints. Exceptions are passed to
   * the caller.
   */
  private int updateSsn(String sql, String ssn, String oldssn) throws Exception {
    PreparedStatement ps = dlink.prepareStatement(sql, false);
    ps.setString(1, ssn);
    ps.setString(2, oldssn);
    return ps.executeUpdate();
  }

  /**
   * Copies each student's first name from stu0001 into the first-name column of attendance,
   * grades, schedprd and transcpt wherever the student id matches, using the UPDATE ... FROM join
   * form. It works through con directly rather than dlink. The first failure is printed and the
   * tables after it are skipped.
   */
  void matchTables() {

    String atsql = "update attendance set atfname = stfname from stu0001 where atsidno=stsidno";
    String grsql = "update grades set grfname = stfname from stu0001 where grsidno=stsidno";
    String scsql = "update schedprd set scfsname = stfname from stu0001 where scsidno=stsidno";
    String trsql = "update transcpt set trfname = stfname from stu0001 where trsidno=stsidno";

    try {
      System.out.print("Updating attendance...");
      int atrows = con.createStatement().executeUpdate(atsql);
      System.out.println(atrows);
      
      System.out.print("Updating grades...");
      int grrows = con.createStatement().executeUpdate(grsql);
      System.out.println(grrows);
      
      System.out.print("Updating schedprd...");
      int scrows = con.createStatement().executeUpdate(scsql);
      System.out.println(scrows);
      
      System.out.print("Updating transcpt...");
      int trrows = con.createStatement().executeUpdate(trsql);
      System.out.println(trrows);
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    
  }

	/**
	 * Must run before convertData and matchTables because it sets both con and dlink. On failure
	 * the trace is printed and dlink stays null, so the later steps fail inside their own catch
	 * blocks.
	 */
	void getConnection() {
    try {
    	con = PAMSFrame.getConnection();
    	dlink = new DataLink(con);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


}
