/*
 * Shows a classroom seating chart as desk components in a panel, above a bar of buttons that
 * rotate the desk labels, move the desks back to their starting points, save positions, print,
 * show help or close the window. The constructor first makes sure the grjgradebook table has the
 * section, term, sidno, xpos and ypos columns. It then builds the chart and button panels, places
 * them in the content pane and shows the frame. actionPerformed compares each event's action
 * command with the button name strings. For Save it passes every desk to commit, which inserts a
 * type '04' row for a desk that has no record number yet and otherwise updates that row's
 * coordinates.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.misc.miscHelpBox;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Frame that owns the seating chart panel and its buttons, and handles their clicks itself as the
 * ActionListener of each button.
 */
public class grSeatingChart extends JFrame implements ActionListener {

   private static final String PROGRAM = "JPAMS - Classroom Seating Chart";
   /**
    * Shown in the window title through getVersion.
    */
   private static final String VERSION = "03.30.09JM";

   // Resources and colors used
   private ResourceManager rm = new ResourceManager();
   /**
    * The icon is looked up as a classpath resource relative to the ResourceManager class, so the
    * image must be packaged under /images.
    */
   private final Image ICON = Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/grJGradebookIcon.gif"));
   private static final Color GREEN = new Color(102,153,153);
   private static final Color YELLOW = new Color(250, 251, 206);
   private static final Color LTGREEN = new Color(139,229,184);

   // Panels
   private JPanel chartPanel;
   private JPanel buttonPanel;

   // Buttons
   private String showButtonName = "First";
   /**
    * Unlike showButtonName, which actionPerformed rewrites as the labels rotate, these names never
    * change; actionPerformed matches the event's action command against them to pick a branch.
    */
   private String resetButtonName = "Reset";
   private String saveButtonName = "Save";
   private String printButtonName = "Print";
   private String helpButtonName = "Help";
   private String closeButtonName = "Close";

   /**
    * Supplies the database link used for the column checks and saves, plus the district, school,
    * year, section and marking period that key each saved seating row.
    */
   private grContext context;

   // Push button that will change
   private UIButton showButton;

   /**
    * Used to create and display the seating chart viewer.
    */
   public grSeatingChart(grContext context, grStudent[] student) {

      this.context = context;

      // Show Header Information
      setTitle(PROGRAM + " " + getVersion());
      setIconImage(ICON);

      // Runs before the panels are built, so the columns that commit writes exist before any Save
      // click can reach them.
      checkTableColumns();

      // Set the panels and buttons
      setChartPanel(context, student);
      setButtonPanel();
      setConPane();

      // Set the frame options
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      setSize(720, 570);
      setResizable(false);
      // Called last, so the frame appears with its size and contents already set.
      setVisible(true);

   }

   /** 
    * Returns the version of this window.
    */
   public String getVersion() {

      return VERSION;

   }

   /**
    * Probes five columns one at a time with a one-row select. A failed probe whose exception text
    * contains the column name counts as a missing column, and an ALTER TABLE adds it with the type
    * shown. Any other failure is only printed. Each probe has its own try block, so one failing
    * check does not stop the rest. On an empty table the select returns no rows and raises no
    * exception, so no column is added.
    */
   public void checkTableColumns() {
           
      try {
         PreparedStatement pstmt = context.getDataLink().prepareStatement("select section from grjgradebook limit 1", false);
         ResultSet resultSet = pstmt.executeQuery();
         resultSet.close();
         resultSet = null;
         pstmt.close();
         pstmt = null;
      } catch(SQLException e) {
         // The decision rests on the driver's error text naming the column. For example, an error
         // mentioning "section" leads to adding section as CHAR(12).
         if(e.toString().indexOf("section") >= 0) {
            try {
               PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column section CHAR(12)", false);
               pstmt.execute();
               pstmt.close();
               pstmt = null;
            } catch(SQLException sqle) {
               sqle.printStackTrace();
               showErrorDialog("Table Error", "Error while trying to add section into grjgradebook table.");
            }      
         } else {
            System.out.println(e.getMessage());
         }
      }
      
      // Same probe for term, added as CHAR(4); commit stores the context's marking period in it.
      try {
         PreparedStatement pstmt = context.getDataLink().prepareStatement("select term from grjgradebook limit 1", false);
         ResultSet resultSet = pstmt.executeQuery();
         resultSet.close();
         resultSet = null;
         pstmt.close();
         pstmt = null;
      } catch(SQLException e) {
         if(e.toString().indexOf("term") >= 0) {
            try {
               PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column term CHAR(4)", false);
               pstmt.execute();
               pstmt.close();
               pstmt = null;
            } catch(SQLException sqle) {
               sqle.printStackTrace();
               showErrorDialog("Table Error", "Error while trying to add term into grjgradebook table.");
            }      
         } else {
            System.out.println(e.getMessage());
         }
      }
      
      // Same probe for sidno, added as CHAR(9); commit stores each desk's name in it.
      try {
         PreparedStatement pstmt = context.getDataLink().prepareStatement("select sidno from grjgradebook limit 1", false);
         ResultSet resultSet = pstmt.executeQuery();
         resultSet.close();
         resultSet = null;
         pstmt.close();
         pstmt = null;
      } catch(SQLException e) {
         if(e.toString().indexOf("sidno") >= 0) {
            try {
               PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column sidno CHAR(9)", false);
               pstmt.execute();
               pstmt.close();
               pstmt = null;
            } catch(SQLException sqle) {
               sqle.printStackTrace();
               showErrorDialog("Table Error", "Error while trying to add sidno into grjgradebook table.");
            }      
         } else {
            System.out.println(e.getMessage());
         }
      }
      
      // Same probe for the two int coordinate columns, xpos here and ypos next, which hold a
      // desk's saved location.
      try {
         PreparedStatement pstmt = context.getDataLink().prepareStatement("select xpos from grjgradebook limit 1", false);
         ResultSet resultSet = pstmt.executeQuery();
         resultSet.close();
         resultSet = null;
         pstmt.close();
         pstmt = null;
      } catch(SQLException e) {
         if(e.toString().indexOf("xpos") >= 0) {
            try {
               PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column xpos int", false);
               pstmt.execute();
               pstmt.close();
               pstmt = null;
            } catch(SQLException sqle) {
               sqle.printStackTrace();
               showErrorDialog("Table Error", "Error while trying to add xpos into grjgradebook table.");
            }      
         } else {
            System.out.println(e.getMessage());
         }
      }
      
      try {
         PreparedStatement pstmt = context.getDataLink().prepareStatement("select ypos from grjgradebook limit 1", false);
         ResultSet resultSet = pstmt.executeQuery();
         resultSet.close();
         resultSet = null;
         pstmt.close();
         pstmt = null;
      } catch(SQLException e) {
         if(e.toString().indexOf("ypos") >= 0) {
            try {
               PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column ypos int", false);
               pstmt.execute();
               pstmt.close();
               pstmt = null;
            } catch(SQLException sqle) {
               sqle.printStackTrace();
               showErrorDialog("Table Error", "Error while trying to add ypos into grjgradebook table.");
            }      
         } else {
            System.out.println(e.getMessage());
         }
      }
      
      return;
   }
            

   /**
    * Used to generate the seating chart panel
    */
   public void setChartPanel(grContext context, grStudent[] student) {
        
      // The viewer's child components are the desks. The reset, show and save branches all walk
      // this panel's components, so a component added here that is not a grDesk is skipped by
      // those loops.
      chartPanel = new grSeatingChartViewer(context, student);
      chartPanel.setBackground(LTGREEN);
      chartPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

   }

   /**
    * Used to generate the button panel
    */
   public void setButtonPanel() {

      buttonPanel = new JPanel();
      buttonPanel.setBackground(YELLOW);
      buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

      // Kept in a field, unlike the other buttons, because actionPerformed rewrites its text each
      // time the labels rotate.
      showButton = new UIButton(showButtonName);
      showButton.addActionListener(this);
      showButton.setToolTipText("<html><em><b><FONT SIZE='+1'>Sidno, First, Last</FONT></em></b>"
                               + "<P><FONT SIZE='+1'>C</FONT>hanges The Display Data On The Student Labels."
                               + "<LI TYPE=disc>Simply click to rotate the display from"
                               + "<P>Sidnos, First Names, and Last Names.</html>");
      buttonPanel.add(showButton);

      UIButton resetButton = new UIButton(resetButtonName);
      resetButton.addActionListener(this);
      resetButton.setToolTipText("<html><em><b><FONT SIZE='+1'>Reset</FONT></em></b>"
                               + "<P><FONT SIZE='+1'>R</FONT>esets All The Seating Chart Items Back"
                               + "<P>To Their Positions As Originally Loaded.</html>");
      buttonPanel.add(resetButton);

      UIButton saveButton = new UIButton(saveButtonName);
      saveButton.addActionListener(this);
      saveButton.setToolTipText("<html><em><b><FONT SIZE='+1'>Save</FONT></em></b>"
                               + "<P><FONT SIZE='+1'>S</FONT>aves The Seating Chart As Arranged."
                               + "<P>To arrange the students on the screen:"
                               + "<LI TYPE=disc>Simply click on a student."
                               + "<LI TYPE=disc>while holding the mouse button down,"
                               + "<P>move the mouse cursor to new location."
                               + "<LI TYPE=disc>release the mouse button.</html>");
      buttonPanel.add(saveButton);

      UIButton printButton = new UIButton(printButtonName);
      printButton.addActionListener(this);
      printButton.setToolTipText("<html><em><b><FONT SIZE='+1'>Print</FONT></em></b>"
                               + "<P><FONT SIZE='+1'>P</FONT>rints This Seating Chart Screen.</html>");
      buttonPanel.add(printButton);

      UIButton helpButton = new UIButton(helpButtonName);
      helpButton.addActionListener(this);
      helpButton.setToolTipText("<html><em><b><FONT SIZE='+1'>Help</FONT></em></b>"
                               + "<P><FONT SIZE='+1'>D</FONT>isplays Seating Chart Specific Help Which Is"
                               + "<P>Arranged By Topics For Quick & Easy Review.</html>");
      buttonPanel.add(helpButton);

      UIButton closeButton = new UIButton(closeButtonName);
      closeButton.addActionListener(this);
      closeButton.setToolTipText("<html><em><b><FONT SIZE='+1'>Close</FONT></em></b>"
                               + "<P><FONT SIZE='+1'>C</FONT>loses This Seating Chart Window.</html>");
      buttonPanel.add(closeButton);

   }

   /**
    * Used to set the content pane
    */
   public void setConPane() {

      Container conPane = null;
      conPane = getContentPane();
      conPane.setLayout(new BorderLayout());
      conPane.setBackground(GREEN);
      // Chart in the centre takes the free space; the button bar sits along the bottom edge.
      conPane.add(chartPanel, BorderLayout.CENTER);
      conPane.add(buttonPanel, BorderLayout.SOUTH);

   }

   /**
    * Handles the print, close, help, reset, show and save buttons.
    */
   @Override
   public void actionPerformed(ActionEvent e) {

      String event = e.getActionCommand();

      // Only one branch runs per event. A command that matches none of the names does nothing.
      if(event.equals(printButtonName)) {

         grPrintUtilities.printComponent(chartPanel);

      } else if(event.equals(closeButtonName)) {

         setVisible(false);
         dispose();

      } else if(event.equals(helpButtonName)) {

         new miscHelpBox(this, "JPAMS - Classroom Seating Chart", "[helpgrSeatingChart]", "grSeatingChart.txt", true);

      } else if(event.equals(resetButtonName)) {

         // Each grDesk is moved back to the point returned by getPoint. A component that is not a
         // grDesk throws ClassCastException on the cast and is skipped.
         Component comp[] = chartPanel.getComponents();
         int count = comp.length;
         for(int c=0; c<count; c++) {
            try {
               grDesk desk = (grDesk)comp[c];
               desk.setLocation(desk.getPoint());
            } catch(ClassCastException cce) { }
         }

      } else if(event.equals(showButtonName)) {

         Component comp[] = chartPanel.getComponents();
         int count = comp.length;

         // Determine what the button SHOULD display after the click event.
         int nameChange = 0;
         // The button names the field this click shows. Trace from the start: "First" puts first
         // names on the desks and sets nameChange to 2, so the button becomes "Last". The next
         // click shows last names and moves the button to "Sidno". The click after that shows
         // sidnos and moves it back to "First". If no desk has a student, nameChange stays 0 and
         // the button becomes "Sidno" whatever it showed before.
         for(int c=0; c<count; c++) {
            try {
               grDesk desk = (grDesk)comp[c];
               grStudent stu = desk.getStudent();
               if(stu != null) {
                  if(showButtonName.equals("First")) {
                     desk.setText(stu.getFirstName());
                     nameChange = 2;
                  } else if(showButtonName.equals("Last")) {
                     desk.setText(stu.getLastName());
                     nameChange = 0;
                  } else if(showButtonName.equals("Sidno")) {
                     desk.setText(stu.getSidno());
                     nameChange = 1;
                  }
               }
            } catch(ClassCastException cce) { }
         }
         // Picks the field for the next click from the value set while labelling the desks.
         switch(nameChange) {
            case 0: showButtonName = "Sidno"; break;
            case 1: showButtonName = "First"; break;
            case 2: showButtonName = "Last"; break;
         }
         showButton.setText(showButtonName);

      } else if(event.equals(saveButtonName)) {

         // Save the position of every desk to the database.
         Component comp[] = chartPanel.getComponents();
         int count = comp.length;
         // Saves every desk in the panel in component order; a component that is not a grDesk is
         // skipped through the ClassCastException catch.
         for(int c=0; c<count; c++) {
            try {
               commit((grDesk)comp[c]);
            } catch(ClassCastException cce) { }
         }

      }
   }

   /** 
    * Saves the position of a desk, inserting a new seating chart record
    *   if the desk has none yet, otherwise updating the existing one.
    */
   private void commit(grDesk desk) {
      // A record number of 0 means this desk has no seating row yet. After a successful insert the
      // row's RECNUM is stored, so later saves take the update branch instead.
      if(desk.getRecord()==0) {
         // Need to insert the section-term record and set the record id.
         try {
            // The literal '04' record type marks seating chart rows. TERM receives the context's
            // marking period and SIDNO the desk's name, and the same values key the select that
            // follows.
            PreparedStatement pstmt = context.getDataLink().prepareStatement(
               "INSERT INTO GRJGRADEBOOK (RECTYPE,DISTRICT,SCHOOL,YEAR,SECTION,TERM,SIDNO,XPOS,YPOS)"
               + " VALUES ('04', ?, ?, ?, ?, ?, ?, ?, ?)", false);
            pstmt.setString(1,context.getDistrict());
            pstmt.setString(2,context.getSchool());
            pstmt.setString(3,context.getYear());
            pstmt.setString(4,context.getSection());
            pstmt.setString(5,context.getMarkingPeriod());
            pstmt.setString(6,desk.getName());
            pstmt.setInt(7,desk.getLocation().x);
            pstmt.setInt(8,desk.getLocation().y);
            pstmt.executeUpdate();

            // Now select the record number to store.
            pstmt = context.getDataLink().prepareStatement(
               "SELECT RECNUM FROM GRJGRADEBOOK WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ?"
               + " AND SECTION = ? AND TERM = ? AND SIDNO = ? AND RECTYPE = '04'", false);
            pstmt.setString(1,context.getDistrict());
            pstmt.setString(2,context.getSchool());
            pstmt.setString(3,context.getYear());
            pstmt.setString(4,context.getSection());
            pstmt.setString(5,context.getMarkingPeriod());
            pstmt.setString(6,desk.getName());
            ResultSet stuRs = pstmt.executeQuery();
            int recno = 0;
            // Takes the last matching row when several exist. When none is found the record number
            // stays 0, so the next Save inserts again.
            if(stuRs.last()) {
               recno=stuRs.getInt("RECNUM");
            } else {
               recno = 0;
            }
            desk.setRecord(recno);
            stuRs.close();
            stuRs = null;
            pstmt.close();
            pstmt = null;
         } catch(SQLException e) {
            // On a failure the desk keeps its earlier record number, and the message from the
            // driver is shown in a dialog.
            showErrorDialog("SQLException on GRJGRADEBOOK", e.getMessage());
         }

      } else {
         // Update the student record with the new position in the seating chart.
         try {
            // The update finds the row by RECNUM alone and changes only the coordinates; district,
            // section and the other keys stay as they were first inserted.
            PreparedStatement pstmt = context.getDataLink().prepareStatement(
               "UPDATE GRJGRADEBOOK SET XPOS = ?, YPOS = ? WHERE RECNUM = ? ", false);
            pstmt.setInt(1,desk.getLocation().x);
            pstmt.setInt(2,desk.getLocation().y);
            pstmt.setInt(3,desk.getRecord());
            pstmt.executeUpdate();
            pstmt.close();
            pstmt = null;
         } catch(SQLException e) {
            showErrorDialog("SQLException on GRJGRADEBOOK", e.getMessage());
         }
      }
   }


   /**
    * Shows an error message on the screen.
    */
   private void showErrorDialog(String title, String message) {

      // Opens a modal error dialog over this frame, showing the given title and message.
      JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);

   }



}
