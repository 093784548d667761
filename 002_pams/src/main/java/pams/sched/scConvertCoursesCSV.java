/*
 * Imports course rows from a comma-separated text file into the courses table under a district
 * number typed on the form, and can delete every course row for a district. The constructor builds
 * the form in jbInit, runs verifycoursefile to test that the table accepts an insert, then shows
 * the window. Clicking the path field opens a file chooser that fills the field, and Convert
 * checks that both fields are filled, then starts a convertrecords thread. That thread reads the
 * file line by line, splits each line into seven fields and inserts one row per line, showing the
 * current line number in a progress dialog. The thread and the listeners share fullPathS, the
 * district field, pBar and closedbarB, and all database work goes through the connection from
 * PAMSFrame.getConnection().
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scConvertCoursesCSV extends JFrame {
   showDialog myDialog;
   /**
    * Set to true by the progress dialog's window listener when the user closes that dialog by
    * hand, and reset to false each time a conversion starts.
    */
   boolean    closedbarB = false;
   /**
    * Progress dialog of the current conversion; run disposes any previous one before making a new
    * one, and it becomes null when the user closes it.
    */
   progress   pBar       = null;

   JPanel mainP         = new JPanel(new BorderLayout());
   JPanel chooserPanel  = new JPanel(new GridLayout(2,2));
   JPanel deletePanel   = new JPanel(new GridLayout(1,2));
   JPanel buttonPanel   = new JPanel(new GridLayout(1,2));

   JLabel       chooserL = new JLabel();
   JTextField   chooserT = new JTextField();

   JLabel       delL = new JLabel();
   miscButton   delBtn = new miscButton("Delete");

   miscButton convertB  = new miscButton("Convert");
   miscButton cancelBtn = new miscButton("Cancel");

   /**
    * The district text typed here is stored in codistrict, both by the delete button and by the
    * conversion inserts.
    */
   JLabel     distL = new JLabel("District # to use (3 digits)");
   JTextField distT = new JTextField();

   /**
    * Kept in fields so the anonymous listeners and the inner classes can reach the frame and its
    * content pane as dialog parents.
    */
   JFrame    thisFrame;
   Container thisPane;

   /**
    * The chooser sets both strings to the chosen path, but Convert then overwrites fullPathS with
    * whatever the text field holds, so a typed-in path is used as well.
    */
   String fileNameS = "";
   String fullPathS = "";

   /**
    * The order matters: components and listeners exist before the table check runs, and the window
    * is shown only after that check, even when the check reports a problem. Any exception is only
    * printed, and the window then may never become visible.
    */
   public scConvertCoursesCSV(Master master) {
      try {
         thisFrame = this;
         thisPane = getContentPane();

         this.setSize(370, 200);
         this.setLocation(100, 100);

         this.setTitle("Convert CSV courses file    scConvertCoursesCSV.java  "+getVersion());
         jbInit();

         // Runs on construction, so a missing table or missing sequence is reported before the
         // user can start a conversion.
         verifycoursefile(); //verify courses file before running

         this.setVisible(true);
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }
   
   String getVersion() {
      return ("v0326031100 QRS");
   }

   /**
    * Lays out three bordered panels in a BorderLayout: path and district inputs at the top, the
    * delete row in the middle, Convert and Cancel at the bottom, then attaches the listeners.
    */
   private void jbInit() throws Exception {
      //------------------------------------------------
      //setup the file chooser panel
      //------------------------------------------------
      chooserL.setText("Select your import file:");
      chooserT.setToolTipText("click inside to show the file chooser");

      //------------------------------------------------
      //setup the delete panel
      //------------------------------------------------
      delL.setText("Delete existing course records");
      delBtn.setToolTipText("Click to delete existing course records");

      //------------------------------------------------
      //setup the button panel
      //------------------------------------------------
      convertB.setToolTipText("click to start the conversion");
      cancelBtn.setToolTipText("click to exit program");

      chooserPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      deletePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      //------------------------------------------------
      //add the objs to the panels, panels to the panel
      //------------------------------------------------
      getContentPane().add(mainP);
      // The 2x2 grid fills row by row, so the file label and path field form the first row and the
      // district label and field the second.
      mainP.add(chooserPanel, BorderLayout.NORTH);
      chooserPanel.add(chooserL);
      chooserPanel.add(chooserT);
      chooserPanel.add(distL);
      chooserPanel.add(distT);

      mainP.add(deletePanel, BorderLayout.CENTER);
      deletePanel.add(delL);
      deletePanel.add(delBtn);

      mainP.add(buttonPanel, BorderLayout.SOUTH);
      buttonPanel.add(convertB);
      buttonPanel.add(cancelBtn);

      //------------------------------------------------
      //add in the listeners
      //------------------------------------------------
      chooserT.addMouseListener(new MouseAdapter(){
         // The chooser opens on a mouse press inside the path field rather than through a button;
         // cancelling it leaves the field and both path strings as they were.
         public void mousePressed(MouseEvent me){
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle("Import File");
            chooser.setSelectedFile(new File(""));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            // Only an approved selection is read and its path put into the text field.
            if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
               System.out.println("inside fo showSaveDialog");
            }
            else {
               return;
            }

            // The path is trimmed and shown in the field, which is where the Convert button later
            // reads it from.
            fileNameS = chooser.getSelectedFile().getPath();
            if (fileNameS == null) {fileNameS = "";}
            fullPathS = fileNameS.trim();
            chooserT.setText(fullPathS);

         }
      });//chooserT.addMouseListener

      //------------------------------------------------
      //add the listener to the delete button
      //------------------------------------------------
      delBtn.addActionListener(new ActionListener(){
        // Deletes every courses row whose codistrict equals the trimmed district text, after a
        // blank check and a yes/no confirmation.
        public void actionPerformed(ActionEvent e){
          //------------------------------------------------
          //be sure they put in a district number
          //------------------------------------------------
          String userDistS = distT.getText();
          if (userDistS == null) {userDistS = "";}
          userDistS = userDistS.trim();
          if (userDistS.equals("")) {
             myDialog = new showDialog(thisPane, "You must enter a district number", true);
             return;
          }

          String selmsgS = "Are you sure you want to delete all of the courses\n"+
                           "for district:  "+userDistS+" ?\n\n"+
                           "Click 'Yes' to delete\n\n";
          int selectedValue = JOptionPane.showConfirmDialog(thisPane, selmsgS, "Delete courses prompt", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
          // showConfirmDialog returns 0 (YES_OPTION) for Yes; No or closing the prompt returns
          // another value, so nothing is deleted.
          if (selectedValue != 0) {//0 if Yes
            myDialog = new showDialog(thisPane, "No records were deleted", true);
            return;
          }

          String delS = "delete from courses where codistrict = ? ";
          PreparedStatement ps = null;
          int delokI = 0;
          try {
             System.out.println("query to delete course:  "+delS);
             ps = PAMSFrame.getConnection().prepareStatement(delS);
             ps.setString(1, userDistS);
             // executeUpdate returns how many rows were removed, for example 42 for a district
             // with 42 courses; the count is only printed, not shown to the user.
             delokI = ps.executeUpdate();
             System.out.println("delokI is:  "+delokI);

          }
          catch (Exception delex) {
             System.out.println("delete button action, exception delex is:  "+delex);
             myDialog = new showDialog(thisPane, "Problem occurred while deleting course records", true);
          }

        }
      });

      //------------------------------------------------
      //add the listener to the convert button
      //------------------------------------------------
      convertB.addActionListener(new ActionListener(){
        // Checks only that the path and district fields are non-blank; whether the file can be
        // opened is checked later inside the thread.
        public void actionPerformed(ActionEvent e){
           //------------------------------------------------
           //be sure they put in an import file name
           //------------------------------------------------
           String tmpfilenameS = chooserT.getText();
           if (tmpfilenameS == null) {tmpfilenameS = "";}
           tmpfilenameS = tmpfilenameS.trim();
           if (tmpfilenameS.equals("")) {
             myDialog = new showDialog(thisPane, "You must enter an import file name", true);
             return;
          }
          //------------------------------------------------
          //be sure they put in a district number
          //------------------------------------------------
          String userDistS = distT.getText();
          if (userDistS == null) {userDistS = "";}
          userDistS = userDistS.trim();
          if (userDistS.equals("")) {
             myDialog = new showDialog(thisPane, "You must enter a district number", true);
             return;
          }

          //let it rip
          fullPathS = tmpfilenameS;
          convertrecords cr = new convertrecords();
          // The conversion runs on its own thread, so this listener returns at once and each click
          // starts a further thread.
          cr.start();

        }
      });

      //------------------------------------------------
      //add the listener to the cancel button
      //------------------------------------------------
      cancelBtn.addActionListener(new ActionListener(){
        // Closing the frame this way leaves any running conversion thread to carry on.
        public void actionPerformed(ActionEvent e){
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });
 }//jbInit

   ////////////////////////////////////////////////////////////
   //------------------------------------------------
   //class progress
   //------------------------------------------------
   ////////////////////////////////////////////////////////////
   class progress extends JDialog
   {
     public JProgressBar bar;
     public Label label;
     Frame parentFr;

     /**
      * Builds a non-modal dialog holding a text label over a progress bar whose range is 0 to
      * size; being non-modal, the constructor returns after showing it and the caller keeps
      * running.
      */
     public progress(Frame parent, String head, int size, String begining)
     {
       super(parent, head, false);
       parentFr = parent;
       setBackground(Color.lightGray);
       GridBagLayout gb_lay = new GridBagLayout ();
       GridBagConstraints gb_con = new GridBagConstraints ();

       gb_con.weightx = 1;
       gb_con.weighty = 1;
       gb_con.gridx = 0;
       gb_con.fill = GridBagConstraints.HORIZONTAL;
       gb_con.anchor = GridBagConstraints.CENTER;

       getContentPane().setLayout(gb_lay);

       label = new Label(begining);
       label.setFont(new Font("Helvetica", Font.BOLD, 18));
       bar = new JProgressBar();
       bar.setMinimum(0);
       // With size 0, as convertrecords passes, minimum and maximum are both 0, so the bar cannot
       // show progress and the caller hides it and uses only the label.
       bar.setMaximum(size);
       bar.setValue(0);
       bar.setOrientation(SwingConstants.HORIZONTAL);

       gb_lay.setConstraints(label, gb_con);
       getContentPane().add(label);
       gb_con.gridy = 1;
       gb_lay.setConstraints(bar, gb_con);
       getContentPane().add(bar);

       pack();
       // Centers the packed dialog on the parent: with the parent at (100,100) and sized 370x200,
       // and a 300x60 dialog, x = 100+185-150 = 135 and y = 100+100-30 = 170.
       int x = parent.getLocation().x + parent.getSize().width/2 - this.getSize().width/2;
       int y = parent.getLocation().y + parent.getSize().height/2 - this.getSize().height/2;
       this.setLocation(x,y);
       this.setVisible(true);
     }
   }//class progress extends JDialog

   ////////////////////////////////////////////////////////////
   //------------------------------------------------
   //verify courses file
   //------------------------------------------------
   ////////////////////////////////////////////////////////////
   void verifycoursefile() {
      // Checks the courses table by inserting a probe row with grade '99', empty semesters and
      // district 'xx1', then deleting rows for that district, showing a wait message during each
      // step.
      try {
         DisplayMessage dm = new DisplayMessage("Validating the"+" courses file, please wait...");
         dm.setVisible(true);


         PreparedStatement ps = null;
         // Only three columns are given, so the insert succeeding shows that the table exists and
         // that any other column it fills by itself, such as a record number from its sequence,
         // works.
         String tmpqS = "insert into courses (cogdfrom,cosemesters,codistrict) values ('99','','xx1')";
         int updateokI = 0;
         try {
            System.out.println("query to test inserts:  "+tmpqS);
            ps = PAMSFrame.getConnection().prepareStatement(tmpqS);
            updateokI = ps.executeUpdate();
         }
         catch (Exception insEx) {
            String errmsgS = insEx.getMessage();
            System.out.println("in 'verifycoursefile()', exception insEx is: "+insEx);
            System.out.println("tmpqS was: "+tmpqS);
            String outmsgS = "Unknown error";
            // The cause is found by searching the database error text for known phrases; any other
            // text gets the generic message.
            if (errmsgS.indexOf("Relation 'courses' does not exist", 0) > -1) {
               outmsgS = "The courses table does not exist.\n\nContact PAMS";
            }
            else if (errmsgS.indexOf("Relation 'courses_recnum_seq' does not exist",0) > -1) {
               outmsgS = "The courses record number generator is missing.\n\nContact PAMS";
            }
            else {
               outmsgS = "Unknown problem with the courses table.\n\nContact PAMS";
            }
            outmsgS += "\n\nContinuing is NOT recommended";
            // The warning does not stop startup; the constructor still shows the form after this
            // method returns.
            new showDialog(this.getContentPane(), outmsgS, true);
            try {
               dm.dispose();
               dm = null;
            }
            catch (Exception closesdmex) {}
            try {
               ps.close();
               ps = null;
            }
            catch(Exception closeps) {}
            // Returning here skips the cleanup delete, which is not needed because the probe
            // insert failed.
            return;
         }//catch (Exception insEx)
         //-----------------------------------------------
         //delete the test course
         //-----------------------------------------------
         try {
            dm.setVisible(false);
         }
         catch (Exception closesdmex) {}

         dm = new DisplayMessage("Deleting test course, district 'xx1', please wait...");
         dm.setVisible(true);

         // Removes every row with district 'xx1', so any earlier row with that district is deleted
         // along with the probe.
         tmpqS = "delete from courses where codistrict = 'xx1'";
         try {
            System.out.println("query to delete test course:  "+tmpqS);
            ps = PAMSFrame.getConnection().prepareStatement(tmpqS);
            updateokI = ps.executeUpdate();
            try {
               ps.close();
               ps = null;
            }
            catch (Exception closeps) {}
         }
         catch (Exception delEx) {
            System.out.println("in 'verifycoursefile()', exception delEx is: "+delEx);
            System.out.println("tmpqS was: "+tmpqS);
         }
         // The wait message is disposed whether or not the delete succeeded; a failed delete is
         // only printed.
         try {
            dm.dispose();
            dm = null;
         }
         catch (Exception closesdmex) {}

         try {
            ps.close();
            ps = null;
         }
         catch(Exception closeps) {}

      }//try
      catch(Exception verifycoursefileex) {
         // Catches anything not handled above, such as a failure building the wait message, and
         // warns the user not to continue.
         System.out.println("in 'verifycoursefile', exception verifycoursefileex is:  "+verifycoursefileex);
         myDialog = new showDialog(this.getContentPane(), "Problem verifying course file\n\nYou should NOT continue", true);
         return;
      }
   }//void verifycoursefile()

   ////////////////////////////////////////////////////////////
   //------------------------------------------------
   //class convertrecords
   //------------------------------------------------
   ////////////////////////////////////////////////////////////
   class convertrecords extends Thread {
      /**
       * Runs the whole import off the event thread: check the district, replace the progress
       * dialog, open the file, then insert one row per data line and finally report how many
       * inserts succeeded.
       */
      public void run() {
        try {
           //------------------------------------------------
           //get the district
           //------------------------------------------------
           String insdistS = distT.getText();
           if (insdistS == null) {insdistS = "";}
           insdistS = insdistS.trim();
           if (insdistS.equals("")) {
              //the district field was cleared after the convert button was clicked
              myDialog = new showDialog(thisPane, "The district number is now blank\n\nUnable to create the records", true);
              return;
           }
           //------------------------------------------------
           //kill the previous progress bar if it exists
           //------------------------------------------------
           try {
              if (pBar != null) {
                 pBar.setVisible(false);
                 pBar.dispose();
                 pBar = null;
              }
           }
           catch(Exception pbardisposeEx) {
              System.out.println("inside of 'class convertrecords', exception pbardisposeEx is:  "+pbardisposeEx);
              System.out.println("unable to dispose of the progress bar");
           }

           //------------------------------------------------
           //initialize the progress bar
           //------------------------------------------------
           pBar = new progress(thisFrame, "Extracting records from csvfile", 0, "0");
           pBar.setSize(500,80);
           pBar.setLocation(100,200);
           pBar.label.setSize(new Dimension(495,50));
           pBar.setVisible(true);
           pBar.label.setVisible(true);
           pBar.bar.setVisible(false);
           pBar.repaint();
           closedbarB = false;
           //------------------------------------------------
           //add a listener so we can catch if they close by hand
           //------------------------------------------------
           pBar.addWindowListener (new WindowAdapter (){
           public void windowClosing    (WindowEvent e){
              pBar.setVisible(false);
              pBar.dispose();
              pBar = null;
              closedbarB = true;
           }//windowClosing
           });//pBar.addWindowListener

           //------------------------------------------------
           //open the file for processing
           //------------------------------------------------
           FileReader fr = null;
           BufferedReader br = null;
           boolean okBool = true;
           try {
              // Any failure opening or buffering the file shows a dialog and clears okBool, which
              // skips all reading and ends the thread.
              fr = new FileReader(fullPathS);
           }
           catch(Exception createreaderex) {
              System.out.println("exception createreaderex is:  "+createreaderex);
              myDialog = new showDialog(thisPane, "Unable to create reader to read the 'import' file:\n\n"+fullPathS, true);
              okBool = false;
           }
           if (okBool) {
              try {
                 br = new BufferedReader(fr);
              }
              catch(Exception buffreadex) {
                 System.out.println("exception buffreadex is:  "+buffreadex);
                 myDialog = new showDialog(thisPane, "Unable to buffer the 'import' file:  "+fullPathS, true);
                 okBool = false;
              }
              if (okBool) {
                 //------------------------------------------------
                 //read the data
                 //------------------------------------------------
                 try {
                    String lineS = "";
                    boolean linestoreadBool = true;
                    Vector tmpVec = new Vector(1,1);
                    int rowCntrI = 0;
                    int inscntrI = 0;//records inserted
                    // rowCntrI counts physical lines, including the header and skipped lines, and
                    // inscntrI counts only inserts that succeeded.
                    do {
                       rowCntrI++;//start at 1 because 1st row is titles
                       //update the progress bar
                       try {
                          // The label is updated before each read, so it names the line about to
                          // be read.
                          pBar.label.setText("Processing csv line number:  "+rowCntrI);
                          pBar.repaint();
                       }
                       catch(Exception pbarEx) {
                          System.out.println("Exception pbarEx is:  "+pbarEx);
                          System.out.println("Unable to continually update the progress bar");
                       }

                       // readLine returns null at end of file; the header line is read and thrown
                       // away by the check below.
                       lineS = br.readLine();

                       // In a do-while, continue jumps to the while test; linestoreadBool is still
                       // true, so the loop goes on to the next line.
                       if (rowCntrI <= 1) {continue;}//don't get the 1st line, it is the titles

                       // End of file is the only way the loop stops; a line with no comma is
                       // skipped.
                       if (lineS == null) {linestoreadBool = false; }
                       else {

                          System.out.println("Cntr is:  "+rowCntrI+", lineS is:  "+lineS);

                          //---------------------------------------------
                          //split the line on commas into the course fields
                          //---------------------------------------------
                          int comlocI = 0;
                          String gdS = "";
                          String locnameS = "";
                          String localnumS = "";
                          String statenameS = "";
                          String creditS = "";
                          String tgroupS = "";
                          String statecodeS = "";
                          String tmplineS = lineS;
                          comlocI = tmplineS.indexOf(",",0);
                          // A line with no comma is skipped. When a line has fewer commas than
                          // expected, parsing stops there and the fields not yet read stay "". The
                          // row is still inserted.
                          if (comlocI < 0) {
                             //error since there is no comma
                             continue;
                          }
                          else {
                             // First field is the grade, left-padded with zeros to two characters:
                             // "9" becomes "09", an empty field becomes "00", and "12" stays as
                             // is.
                             gdS = tmplineS.substring(0, comlocI);
                             if (gdS == null) { gdS = ""; }
                             gdS = gdS.trim();
                             //pad grade to have 2 chars
                             if (gdS.length() < 2) {
                                do {
                                   gdS = ("0"+gdS);
                                } while (gdS.length() < 2);
                             }

                             // Each step drops the text up to and including the comma just found,
                             // so the next indexOf searches only what remains of the line.
                             tmplineS = tmplineS.substring(comlocI+1, tmplineS.length());
                             comlocI = tmplineS.indexOf(",",0);
                             if (comlocI < 0) {
                                //error since there is no comma
                             }
                             else {

                                // Fields in file order: grade, local name, local number, state
                                // name, credit, group, state code. For "9, English 9, 101, English
                                // I, 1.0, A, 1001" they become "09", "English 9", "101", "English
                                // I", "1.0", "A" and "1001".
                                locnameS = tmplineS.substring(0, comlocI);
                                if (locnameS == null) { locnameS = ""; }
                                locnameS = locnameS.trim();

                                tmplineS = tmplineS.substring(comlocI+1, tmplineS.length());
                                comlocI = tmplineS.indexOf(",",0);
                                if (comlocI < 0) {
                                   //error since there is no comma
                                }
                                else {
                                   localnumS = tmplineS.substring(0, comlocI);
                                   if (localnumS == null) { localnumS = ""; }
                                   localnumS = localnumS.trim();

                                   tmplineS = tmplineS.substring(comlocI+1, tmplineS.length());
                                   comlocI = tmplineS.indexOf(",",0);
                                   if (comlocI < 0) {
                                      //error since there is no comma
                                   }
                                   else {
                                      statenameS = tmplineS.substring(0, comlocI);
                                      if (statenameS == null) { statenameS = ""; }
                                      statenameS = statenameS.trim();

                                      tmplineS = tmplineS.substring(comlocI+1, tmplineS.length());
                                      comlocI = tmplineS.indexOf(",",0);
                                      if (comlocI < 0) {
                                         //error since there is no comma
                                      }
                                      else {
                                         creditS = tmplineS.substring(0, comlocI);
                                         if (creditS == null) { creditS = ""; }
                                         creditS = creditS.trim();

                                         tmplineS = tmplineS.substring(comlocI+1, tmplineS.length());
                                         comlocI = tmplineS.indexOf(",",0);
                                         if (comlocI < 0) {
                                            //error since there is no comma
                                         }
                                         else {
                                            tgroupS = tmplineS.substring(0, comlocI);
                                            if (tgroupS == null) { tgroupS = ""; }
                                            tgroupS = tgroupS.trim();

                                            tmplineS = tmplineS.substring(comlocI+1, tmplineS.length());
                                            try {
                                               // The state code is all text after the sixth comma,
                                               // so a line with extra fields gives a value that
                                               // keeps its commas, for example "1001,x" from
                                               // "...,A,1001,x".
                                               statecodeS = tmplineS.substring(0, tmplineS.length());
                                               if (statecodeS == null) { statecodeS = ""; }
                                               statecodeS = statecodeS.trim();
                                            }
                                            catch(Exception getstatecodex) {
                                               System.out.println("exception getstatecodex is:  "+getstatecodex);
                                               System.out.println("was on lineS:  "+lineS);
                                               statecodeS = "";
                                            }
                                         }//else
                                      }//else
                                   }//else
                                }//else
                             }//else
                          }//else
                          //---------------------------------------------
                          //do the insert
                          //---------------------------------------------
                          PreparedStatement ps = null;
                          // One insert per data line, with the eight fields bound as parameters
                          // and cosemesters set to an empty string, matching the columns the table
                          // check inserts.
                          String tmpqS = "insert into courses (cogdfrom,cocorlocal, cocorlocalnum, cocorstate, cocredit, cogroup, cocorcode, codistrict, cosemesters) " +
                                         "values (?,?,?,?,?,?,?,?,'') ";
                          int updateokI = 0;
                          try {
                             System.out.println("query to insert course:  "+tmpqS);
                             ps = PAMSFrame.getConnection().prepareStatement(tmpqS);
                             ps.setString(1, gdS);
                             ps.setString(2, locnameS);
                             ps.setString(3, localnumS);
                             ps.setString(4, statenameS);
                             ps.setString(5, creditS);
                             ps.setString(6, tgroupS);
                             ps.setString(7, statecodeS);
                             // Uses the district read at the start of run, not the text field's
                             // current value.
                             ps.setString(8, insdistS);
                             updateokI = ps.executeUpdate();
                             // Counted only after executeUpdate returns, so rows that fail do not
                             // add to the total shown at the end.
                             inscntrI++;
                          }
                          catch (Exception insEx) {
                             // Errors are sorted by searching the message text: a missing table or
                             // sequence is fatal, and anything else is treated as a bad row,
                             // reported, and skipped.
                             String errmsgS = insEx.getMessage();
                             System.out.println("in 'convertrecords', exception insEx is: "+insEx);
                             System.out.println("tmpqS was: "+tmpqS);
                             String outmsgS = errmsgS + "\n\n"+"Attempting to continue with conversion\n\nMay just be a 'bad' import record\n";
                             boolean fatalerrB = false;
                             if (errmsgS.indexOf("Relation 'courses' does not exist", 0) > -1) {
                                outmsgS = "Converting: The courses table does not exist.\n\nContact PAMS\n\nStopping conversion";
                                fatalerrB = true;
                             }
                             else if (errmsgS.indexOf("Relation 'courses_recnum_seq' does not exist",0) > -1) {
                                outmsgS = "Converting:  The courses record number generator is missing.\n\nContact PAMS\n\nStopping conversion";
                                fatalerrB = true;
                             }
                             // A dialog appears for each failed row, so a file with many bad rows
                             // opens many dialogs.
                             new showDialog(thisPane, outmsgS, true);
                             try {
                                ps.close();
                                ps = null;
                             }
                             catch(Exception closeps) {}
                             // A fatal error returns from run at once, so the count dialog after
                             // the loop is not shown for that run.
                             if (fatalerrB) {
                                return;
                             }
                             else {
                                System.out.println("error was not fatal, going to try to continue");
                             }
                          }//catch (Exception insEx)
                          // Closing is tried again after every row; when the catch above already
                          // closed it, ps is null and the exception is ignored.
                          try{
                             ps.close();
                             ps = null;
                          }
                          catch(Exception closeps) {}

                       }//else
                    } while(linestoreadBool);

                    //display number of records inserted
                    myDialog = new showDialog(thisPane, "Number of course records inserted:  " + inscntrI, true);

                 }
                 catch(Exception readlinesex) {
                    // A read error after some rows were inserted ends the loop, leaving those rows
                    // in the table and showing no count.
                    System.out.println("exception readlinesex is:  "+readlinesex);
                    myDialog = new showDialog(thisPane, "Problem occurred while processing the import file:\n"+fullPathS, true);
                 }
             }//okBool
            }//if (okBool)
         }//try
         catch(Exception convertallex) {
            // Catches failures outside the read loop, such as building the progress dialog; rows
            // inserted before the failure are not removed.
            System.out.println("exception convertallex is:  "+convertallex);
            myDialog = new showDialog(thisPane, "Problem occurred while converting the file\n\nAll records may not have been inserted", true);
         }//catch
      }//public void run()
    }//class convertrecords extends Thread
}
