package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.stButton;

/**
 * Window showing log entries for one student in one district and year, with a dialog for adding
 * entries to the stulog table.
 */
public class stLog extends JFrame {
   //constructor for stLog
   public stLog(Master m, String recSidno, String recYear, String recSchool, String recDistrict, String recLname, String recFname, String recMidname) {
      //replaces null values with empty strings
      if (recSidno == null) {
         recSidno = "";
      }

      if (recYear == null) {
         recYear = "";
      }

      if (recSchool == null) {
         recSchool = "";
      }

      if (recDistrict == null) {
         recDistrict = "";
      }

      if (recLname == null) {
         recLname = "";
      }

      if (recFname == null) {
         recFname = "";
      }

      if (recMidname == null) {
         recMidname = "";
      }

      //defines the following instance variables in the above
      //record by trimming left and right whitespace characters as defined above
      this.sidno = recSidno.trim();
      this.year = recYear.trim();
      this.school = recSchool.trim();
      this.district = recDistrict.trim();
      this.lname = recLname.trim();
      this.fname = recFname.trim();
      this.midname = recMidname.trim();

      //assigns instance variables to values passed to this function
      this.master = m;

      //checks user privileges for student log
      if (this.hasPermissions()) {
         this.buildScreen();
      }

   }

   /**
    * This constructor leaves master null, so hasPermissions always refuses and no window is built.
    */
   public stLog(String recSidno, String recYear, String recSchool, String recDistrict, String recLname, String recFname, String recMidname) {
      //replaces null values with empty strings
      if (recSidno == null) {
         recSidno = "";
      }

      if (recYear == null) {
         recYear = "";
      }

      if (recSchool == null) {
         recSchool = "";
      }

      if (recDistrict == null) {
         recDistrict = "";
      }

      if (recLname == null) {
         recLname = "";
      }

      if (recFname == null) {
         recFname = "";
      }

      if (recMidname == null) {
         recMidname = "";
      }

      //defines the following instance variables in the above
      //record by trimming left and right whitespace characters as defined above
      this.sidno = recSidno.trim();
      this.year = recYear.trim();
      this.school = recSchool.trim();
      this.district = recDistrict.trim();
      this.lname = recLname.trim();
      this.fname = recFname.trim();
      this.midname = recMidname.trim();

      //checks user privileges for student log
      if (this.hasPermissions()) {
         this.buildScreen();
      }

   }

   //build screen for the student log
   private void buildScreen() {
      //connects to the database
      try {
         this.con = PAMSFrame.getConnection();
         this.dlink = new DataLink(this.con);
      } catch (Exception e) {
         e.printStackTrace();
      }

      //creates the title of the window and sets the size
      this.setTitle("Log Entry for Student " + this.lname + ", " + this.fname + " " + this.midname);
      this.c = this.getContentPane();
      this.c.setLayout(new BorderLayout());
      this.setSize(this.getScreenWidth(), this.getScreenHeight());
      //builds the new log above and its content
      this.c.add(this.buildPanel(), "Center");
      //makes panel visible
      this.setVisible(true);
   }

   //returns the screen width
   private int getScreenWidth() {
      int width = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      return width;
   }

   //returns the screen height less 50 pixels
   private int getScreenHeight() {
      // Height is the screen height minus 50 pixels, e.g. 1080 becomes 1030.
      int height = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      height -= 50;
      return height;
   }

   /**
    * Rebuilds the whole log text from the database, newest first. Rows with a null or blank
    * slsidno are left out.
    */
   private void logSetup() {
      //loads previously created logs
      String currsidno = this.sidno;
      String logQuery = "select * from stulog";
      String str = "";

      try {
         //adds in constraints from above instance variables
         logQuery = logQuery + " where sldistrict = ? and slsidno = ? and slyear = ? and slsidno IS NOT NULL and btrim(slsidno) != '' order by sldate desc";
         PreparedStatement logStmt = this.con.prepareStatement(logQuery);
         logStmt.setString(1, this.district);
         logStmt.setString(2, currsidno);
         logStmt.setString(3, this.year);
         this.logrs = logStmt.executeQuery();

         //gets log info and dates from the log
         while(this.logrs.next()) {
            str = str + this.getLogDisplay("sldate");
            str = str + "\n";
            str = str + this.getLogDisplay("sltext");
            str = str + "\n\n";
         }
      } catch (SQLException e) {
         e.printStackTrace();
         String message = "Error " + e + " while in logSetup()";
         JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      //sets the actual log text
      this.stuLogA.setText(str);
   }

   //returns the trimmed value of the given column in the current log row
   public String getLogDisplay(String data) {
      String str = "";

      try {
         if (this.logrs != null && this.logrs.getString(data) != null) {
            str = this.logrs.getString(data).trim();
         }
      } catch (SQLException e) {
         e.printStackTrace();
         JOptionPane.showMessageDialog(this, e, "Error", JOptionPane.ERROR_MESSAGE);
      }

      return str;
   }

   private JPanel buildPanel() {
      //creating the main panel that is going to be in the student log window then
      //setup the needed panels inside this main panel
      JPanel jp = new JPanel(new BorderLayout());
      jp.setOpaque(false);
      JPanel mainP = new JPanel(new BorderLayout());
      JPanel logA = new JPanel(new BorderLayout());
      JPanel logOptionP = new JPanel(new GridLayout(1, 5));
      JScrollPane scrollP = new JScrollPane();

      //makes all of them see through
      mainP.setOpaque(false);
      logA.setOpaque(false);
      logOptionP.setOpaque(false);
      scrollP.setOpaque(false);

      //puts what you want to see inside our scroll pane
      scrollP.getViewport().add(this.stuLogA);
      //button needed to be able to add a log
      this.logNewB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            stLog.this.addNewLog();
         }
      });
      //how the log info option panels are formatted
      logOptionP.add(new PAMSLabel(""));
      logOptionP.add(new PAMSLabel(""));
      logOptionP.add(this.logNewB);
      logOptionP.add(new PAMSLabel(""));
      logOptionP.add(new PAMSLabel(""));
      //main log main panel setup, log viewing is the center and log adding is the south
      mainP.add(scrollP, "Center");
      mainP.add(logOptionP, "South");
      jp.add(mainP, "Center");
      //showing the old logs
      this.logSetup();
      return jp;
   }

   //this is for adding a new log
   private void addNewLog() {
      if (this.logPop) {
         //generating the date and time based on the computers clock
         this.logDate = new Date();
         // In the reuse branch saveDate is not set, but updateLog formats logDate itself, so the
         // stored date matches the refreshed time.
         this.currDate = this.dateformat.format(this.logDate);
         this.currDate = this.currDate + " " + this.timeformat.format(this.logDate);
         this.timeL.setText(this.currDate);
         //shows the already built dialog again
         this.logD.setVisible(true);
      } else {
         //builds the add log dialog the first time
         this.logD = new JDialog(this, "Add a new Log Entry", true);
         this.logPop = true;
         Container lc = this.logD.getContentPane();
         this.logD.setSize(new Dimension(800, 445));
         this.logD.setLocation(0, 60);
         JPanel mainP = new JPanel(new BorderLayout());
         mainP.setBackground(this.butter);
         JPanel timeP = new JPanel(new BorderLayout());
         //another log options section
         JPanel logOptionsP = new JPanel(new GridLayout(1, 5));
         logOptionsP.setOpaque(false);
         logOptionsP.add(new PAMSLabel(""));
         logOptionsP.add(this.logOkB);
         logOptionsP.add(new PAMSLabel(""));
         logOptionsP.add(this.logCancelB);
         logOptionsP.add(new PAMSLabel(""));
         //okay button after info is input for the log
         this.logOkB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               //after okay button, the log window dialogue is closed and new log added
               stLog.this.updateLog();
               stLog.this.newLogA.setText("");
               stLog.this.logD.dispose();
               // The list is reloaded after the insert so the new entry shows at the top.
               stLog.this.logSetup();
            }
         });
         //cancel button discards the entry
         this.logCancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // cancel button for a new log entry
               stLog.this.newLogA.setText("");
               stLog.this.logD.dispose();
            }
         });
         mainP.add(logOptionsP, "South");
         //creating a scroll bar
         JScrollPane scrollP = new JScrollPane();
         //puts the new log text area inside the scroll pane
         scrollP.getViewport().add(this.newLogA);
         timeP.setOpaque(false);
         //updating current log with new date and time
         this.logDate = new Date();
         this.currDate = this.dateformat.format(this.logDate);
         this.currDate = this.currDate + " " + this.timeformat.format(this.logDate);
         //saving what date the new log has been entered
         this.saveDate = this.saveformat.format(this.logDate);
         this.timeL.setText(this.currDate);
         timeP.add(this.timeL, "West");
         mainP.add(timeP, "North");
         mainP.add(scrollP, "Center");
         //adding the actual layout/formatting for the student log window
         lc.add(mainP);
         //displays log 
         this.logD.setVisible(true);
      }

   }

   /**
    * Inserts one row copying the student fields, the dialog timestamp, the trimmed text and the
    * user name.
    */
   private void updateLog() {
      //inserts the new log entry
      String idnum = this.sidno;
      String curryear = this.year;
      String newSaveDate = this.saveformat.format(this.logDate);
      String logText = this.newLogA.getText();
      logText = StringUtil.trim(logText, "");
      String userName = "";

      try {
         //user that logged the new record
         userName = StringUtil.scrub(this.master.getSA().getUserName(), 20);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         //then adding all the required fields
         String slins = "INSERT into stulog (slyear, slsidno, slschool, sldistrict, sllname, slfname, slmidname,sldate,sltext,sluser)" + "VALUES (?,?,?,?,?,?,?,";
         slins = slins + " ?,?,?)";
         System.out.println("Updating Log");
         System.out.println(slins);
         PreparedStatement insertStmt = this.con.prepareStatement(slins);
         insertStmt.setString(1, curryear);
         insertStmt.setString(2, idnum);
         insertStmt.setString(3, this.school);
         insertStmt.setString(4, this.district);
         insertStmt.setString(5, this.lname);
         insertStmt.setString(6, this.fname);
         insertStmt.setString(7, this.midname);
         insertStmt.setString(8, newSaveDate);
         insertStmt.setString(9, logText);
         insertStmt.setString(10, userName);
         insertStmt.executeUpdate();
      } catch (SQLException error) {
         //catches if log is unable to enter
         error.printStackTrace();
         String message = "SQL Error: " + error + " while trying to update stulog table.";
         JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

   }

   /**
    * Access is allowed for profiles PR, SU, CW, AP and CO at any school. Other users need school
    * 700, and also either pk not equal to "Y" or the AD profile.
    */
   private boolean hasPermissions() {
      //checks to make sure that the user has required permissions to open up the student log
      try {
         if (this.master != null) {
            //gets current user info
            String profile = this.master.getSA().getUserProfile();
            boolean is700 = this.master.getSA().getSchool().equals("700");
            //profiles allowed regardless of school
            Vector<String> non700users = new Vector<>(Arrays.asList("PR", "SU", "CW", "AP", "CO"));
            // && binds tighter than ||, so this reads as three alternatives.
            if (!this.master.pk.equalsIgnoreCase("Y") && is700 || profile.equals("AD") && is700 || non700users.contains(profile)) {
               return true;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      //suggests user to contact support for help if they should have an allowed permission
      JOptionPane.showMessageDialog(null, "You do not have the correct security permissions to view this log.\nPlease contact an administrator if you feel this is incorrect.", "PERMISSION DENIED", JOptionPane.ERROR_MESSAGE);
      return false;
   }

   //instance variables
   Container c = null;
   Connection con = null;
   DataLink dlink = null;
   String sidno = null;
   private JTextArea stuLogA = new JTextArea();
   private stButton logNewB = new stButton("New Entry");
   private stButton logOkB = new stButton("Add");
   private stButton logCancelB = new stButton("Cancel");
   private boolean logPop = false;
   private Date logDate = new Date();
   private String currDate = null;
   private String saveDate = null;
   /**
    * Repeated E and M letters give full day and month names, e.g. "Monday, March 4, 2024".
    */
   private SimpleDateFormat dateformat = new SimpleDateFormat("EEEEEEEEE, MMMMMMMMM d, yyyy");
   private SimpleDateFormat timeformat = new SimpleDateFormat(" hh:mm ss aa ");
   /**
    * Sortable 24-hour format stored in sldate, which logSetup orders by.
    */
   private SimpleDateFormat saveformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   private JLabel timeL = new JLabel();
   private JDialog logD;
   private String year;
   private ResultSet logrs = null;
   private Color butter = new Color(250, 251, 206);
   private JTextArea newLogA = new JTextArea();
   private String school = null;
   private String district = null;
   private String lname = null;
   private String fname = null;
   private String midname = null;
   private StringUtil sUtil = new StringUtil();
   private Master master = null;
}
