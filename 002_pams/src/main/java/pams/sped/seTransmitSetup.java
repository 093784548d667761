/*
 * Shows a small modal dialog for picking a school year and district, then builds a
 * special-education transmit file from the table named by the caller. The constructor opens a
 * database connection, creates the three panels and blocks while the dialog is shown. The Transmit
 * button hides the dialog and runs createFile. createFile asks for a save location and a transmit
 * mode. A New Transmit first clears or deletes already-sent rows for the selected district in one
 * transaction, then constructs LanserData. Its errorFlag decides whether to commit or roll back.
 * The district in dis, the year in yearS and the shared result set rs pass state between the
 * steps.
 */
package pams.sped;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;

/**
 * This class has the screen where you select a school year and district
 * and calls LanserData class to create the SPED transmit file.
 */


public class seTransmitSetup extends JDialog {
   JPanel mainPanel = new JPanel();
   /**
    * Both arrays have three slots, one per GridLayout row; createJPanel and createJLabel fill them
    * by the index they are given.
    */
   JPanel[] panel = new JPanel[3];
   JLabel[] label = new JLabel[3];
   /**
    * Indexed by createJLabel: 0 and 1 label the two combo boxes inside the first panel, and 2 is
    * the instruction line shown in the second panel.
    */
   String labelName[] = {"School Year:",
	                      "District:",
                         "Select School Year and District. Then choose Transmit to save File."};
   private PAMSComboBox schoolYearC = new PAMSComboBox();
   private PAMSComboBox districtC = new PAMSComboBox();
   /**
    * getYears and getDistricts fill these two boxes and return them, so they replace the boxes
    * first stored in schoolYearC and districtC.
    */
   private PAMSComboBox tempBox1 = new PAMSComboBox();
   private PAMSComboBox tempBox2 = new PAMSComboBox();   
   private String schoolYear;
   GridLayout gridLayout = new GridLayout(3,1);
   private Statement stmt;
   private JFileChooser chooser = new JFileChooser();
   private int screenHeight, screenWidth = 0;
   private Toolkit tk = Toolkit.getDefaultToolkit();
   private Color yellow = new Color(250, 251, 206);
   private Color green = new Color(139, 229, 184);
   private miscButton processButton = new miscButton("Transmit");
   private miscButton closeButton = new miscButton("Close");
   private String schoolDistrictS = "";
   /**
    * The district bound to every `sedistrict = ?` parameter during a transmit; getDistricts sets
    * it first and the district combo listener overwrites it.
    */
   private String dis = "";
   /**
    * Starts as the caller's year and is replaced by the year combo listener; it is passed to
    * LanserData.
    */
   private String yearS = "";
   private PrintStream ps;
   /**
    * Reused by getYears, getDistricts and createFile, so each query replaces whatever result set
    * was held before.
    */
   private ResultSet rs;
   private ResultSet rs2;
   private String tableS = "";
   public Connection con;
   private DBConnection dbCon;
   DataLink dlink = null;
   private GetCurrYear curryear;

   
   /**
    * This is the constructor for class seTransmitSetup. It sets up the screen,
    * gets the school year and district data and selects the current year.
    *
    **/
    public seTransmitSetup(String title, String schoolDist, String year, String table, Frame parent) {
	  // The dialog is modal to the given parent frame.
	  super(parent, title, true);
	  try {
	     schoolDistrictS = schoolDist;
	     yearS = year;
	     tableS = table;
	     System.out.println("First entering seTransmitSetup: schoolDistrictS = " + schoolDistrictS);
        // These calls must run in this order: dlink wraps the connection that openDB returns, and
        // getStatement, getYears and getDistricts all go through dlink.
        dbCon = new DBConnection();
		  con = dbCon.openDB();
		  dlink = new DataLink(con);
        getStatement();
		  setScreenDisplay();
		  mainPanel.setLayout( gridLayout );
                // curryear must exist before the panel loop below, because getYears reads
                // curryear.getDate() to preselect the year.
                curryear = new GetCurrYear();
                System.out.println("curryear = " + curryear.getDate());
                   
	      // Builds panels 0, 1 and 2 in order, filling the three rows of the grid from top to
	      // bottom.
	      for(byte b = 0; b < 3; b++) {   
	         mainPanel.add(createJPanel(b));
	      }
	      getContentPane().add(mainPanel);
		  // Because the dialog is modal, setVisible blocks until a button hides it, so the lines
		  // after it run only after the dialog has closed.
		  setVisible( true );
		  setModal(true);
		  System.out.println("okbutton modal = " + isModal());
	  } catch(Exception ex) {
		   ex.printStackTrace();
		}
   }

    /** Get the statement object. **/
    public void getStatement() {
	   try {
          // If this fails, stmt stays null and an error dialog is shown.
          stmt = dlink.createStatement();
      }
	   catch ( SQLException e ) {
		 showErrorDialog("Error!", "Error Creating Statement!\n" + e);
		 }
   }
   
    /**
     * Set the location and dimensions of the application. 
     */
    public void setScreenDisplay() {
	   screenHeight = (int)tk.getScreenSize().getHeight();
	   screenWidth = (int)tk.getScreenSize().getWidth();
	   // Places the 425x180 dialog 10 px from the right edge and 35 px from the bottom. On a
	   // 1920x1080 screen, for example, it lands at x = 1920-435 = 1485 and y = 1080-215 = 865.
	   setBounds(screenWidth - 425 - 10, screenHeight - 180 - 35, 425, 180);
    }
   
   
    /** Add JPanels to the application.
     * @param: number used to determine which panel to create.
     * @return: JPanel
     */
    public JPanel createJPanel(int i) {
       panel[i] = new JPanel();
	    // Panel 0 holds both combo boxes and their labels, panel 1 holds only the instruction
	    // text, and panel 2 holds the two buttons.
	    if(i < 1) {
		   panel[i].setBackground(green);
		   panel[i].add(createJLabel(i));
		   schoolYearC = getYears();
		   schoolYearC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               // Stores the text of whichever item the event reports, so the year passed on is the
               // last item that changed state.
               yearS=e.getItem().toString();
			   }
		   } );
		   panel[i].add(schoolYearC);
                // Index 1 is used here on purpose, so the district label sits in the same panel as
                // the year box.
                panel[i].add(createJLabel(1));  // add district
         	districtC = getDistricts();
                districtC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               dis=e.getItem().toString();
                }
		   } );
                // This prints the default district that getDistricts has already stored in dis,
                // because no selection event has fired yet.
                System.out.println("district selected = " + dis);
		        panel[i].add(districtC);
		   }
	  else if(i < 2) {
		   panel[i].setBackground(green);
         panel[i].add(createJLabel(2));
		   }
       else {
		   panel[i].setBackground(yellow);
		   panel[i].setBorder(new BevelBorder(BevelBorder.RAISED));
		   panel[i].add(processButton);
             panel[i].add(closeButton);
	      processButton.addActionListener(new ActionListener() {
		          public void actionPerformed(ActionEvent e) {
                    System.out.println("transmit button pressed");
				        transmitButton_actionPerformed(e);
			       }
			    });
			    closeButton.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
			          System.out.println("close button pressed");
				       closeButton_actionPerformed(e);
			       }
			  });
       }
       return panel[i];
	}
   
   
    /** Add JLabels to the application.
     * @return: JLabel
     */
   public JLabel createJLabel(int i) {
	  label[i] = new JLabel(labelName[i]);
	  return label[i];
   }

   /** Creates the Transmision file **/
    private void createFile() {
        int choice = -1;
        // If the save dialog is cancelled or returns a blank name, this default in the working
        // directory is used.
        File xmitfile = new File("lanDat.txt");
        JFileChooser fc = new JFileChooser();
        String fname = "";
        int savechoice = fc.showSaveDialog(this);
        if(savechoice == JFileChooser.APPROVE_OPTION) {
            fname = fc.getSelectedFile().getName();
            if(fname != null) {
                fname = fname.trim();
                if(fname.length() > 0) {
                    xmitfile = fc.getSelectedFile();
                }
            }
        }
        String dateStr = "";
        // The file's modification time is shown in the prompt so the user can judge whether the
        // last transmit succeeded.
        if (xmitfile.exists()) {
            long lastMod = xmitfile.lastModified();
            Date modD = new Date(lastMod);
            dateStr = " The transmit file was last created\n" + modD + " .";
            }
        Object[] options = {"Retransmit", "New Transmit"};
        // showOptionDialog returns the index of the pressed option: 0 for Retransmit, which equals
        // YES_OPTION, and 1 for New Transmit, which equals NO_OPTION. Closing the window returns
        // -1, and then neither branch below runs.
        choice = JOptionPane.showOptionDialog(null,
            "Select New Transmit if your last transmit files were successfully transmitted.  Otherwise select Retransmit\n"
            + " to recreate the previous transmit files with any new changes." + dateStr,
            "Transmit Options",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,null,options, options[0] );
            
        Cursor wait = new Cursor(Cursor.WAIT_CURSOR);
        this.setCursor(wait);
        System.out.println("choice= " + choice);
        if(choice == JOptionPane.YES_OPTION) {
           System.out.println("dis=" + dis + "  year=" + yearS + " choice0= " + choice);
           // Retransmit rebuilds the file straight from the current rows, without the cleanup
           // steps and without a transaction.
           LanserData lanserD = new LanserData(con, tableS, xmitfile, dis, yearS);
           System.out.println("finished Retransmit");
        }
        if (choice == JOptionPane.NO_OPTION) 
	     {
           try {
                // With autocommit off, every update and delete below stays pending until
                // LanserData's errorFlag selects commit or rollback.
                con.setAutoCommit(false);
                // This query is limited to the selected district, so revised state IDs are moved
                // only for that district.
                String getChangedIDs = "Select sesidno, serevstateidnum from " + tableS + " WHERE " +
                        "(setransactcode = 1 or setransactcode = 2) and " +
                        "serevstateidnum is not null " +
                        "and sesent = 'Y'";
                String disquery = " AND sedistrict = ?";
                PreparedStatement idStmt = con.prepareStatement(getChangedIDs + disquery);
                idStmt.setString(1, dis);
                rs = idStmt.executeQuery();
                
                    System.out.println("disquery= " + disquery);
                while(rs.next()) { // move revised state ID numbers into the state ID
                    String revID = rs.getString("serevstateidnum");
                    revID = revID.trim();
                    int lenrevID = revID.length();
                    // The query has already excluded NULL values, so revID cannot be null here; a
                    // value that is blank after trimming is skipped.
                    if(lenrevID > 0) {
                        String sidno = rs.getString("sesidno");
                        // Setting sesent to '' takes the row out of the `sesent = 'Y'` filters of
                        // the later steps, so it stays marked with code 1 for the new file.
                        String updateID =  "UPDATE " + tableS + " SET " + "sestateidnum = ?, "
                                      + "serevstateidnum = null, setransactcode = '1', "
                                      + "sesent = '' "
                                      + "WHERE sesidno = ?" + disquery;
                        PreparedStatement updateStmt = con.prepareStatement(updateID);
                        try {
                            updateStmt.setString(1, revID);
                            updateStmt.setString(2, sidno);
                            updateStmt.setString(3, dis);
                            updateStmt.executeUpdate();
                        } finally {
                            updateStmt.close();
                        }
                    }
                }

               idStmt.close();
               //Start of Delete Code
               String delESYP = "Select sesidno, serefernum from " + tableS + " WHERE " +
                                "setransactcode2 = 8 and " +
                                "sesent = 'Y'";
               rs = dlink.executeQuery(delESYP, false);
               while(rs.next()) {
                    String stuID = rs.getString("sesidno");
                    if(stuID != null) stuID = stuID.trim();
                    int refnum = rs.getInt("serefernum");
                    // Called once per returned row, so a student with several reference numbers is
                    // cleared once for each.
                    deleteESYP(stuID, refnum, tableS);
               }
               // Once a record has been sent (sesent = 'Y'), its codes are cleared so a new
               // transmit does not send it again. disquery adds a single ? parameter, so it limits
               // this UPDATE to the combo selection held in dis.
               String updateTrans = "UPDATE " + tableS + " SET "
                                    + "setransactcode = 0, "
                                    + "setransactcode2 = 0, "
                                    + "sesent = null WHERE "
                                    + "(setransactcode = 1 OR setransactcode = 2 OR setransactcode2 = 8) " +
                                    "and sesent = 'Y' "
                                    + disquery;
               PreparedStatement transStmt = con.prepareStatement(updateTrans);
               try {
                    transStmt.setString(1, dis);
                    transStmt.executeUpdate();
               } finally {
                    transStmt.close();
               }
               System.out.println(updateTrans);
               // Code 7 is not reset by updateTrans, so rows that were sent with that code are
               // still found here and deleted.
               String deleteLst = "Select sesidno from " + tableS + " WHERE "
                                + "setransactcode = 7 "
                                + "and sesent = 'Y' "
                                + disquery;
               PreparedStatement listStmt = con.prepareStatement(deleteLst);
               listStmt.setString(1, dis);
               rs = listStmt.executeQuery();
               while(rs.next()) {
                    String stuID = rs.getString("sesidno");
                    if(stuID != null) stuID = stuID.trim();
                    // The district parameter is the second placeholder, after the student ID.
                    String deleteStu = "DELETE from " + tableS + " WHERE sesidno = ?"
                                       + disquery;
                    PreparedStatement deleteStmt = con.prepareStatement(deleteStu);
                    try {
                         deleteStmt.setString(1, stuID);
                         deleteStmt.setString(2, dis);
                         deleteStmt.executeUpdate();
                    } finally {
                         deleteStmt.close();
                    }
               }
               listStmt.close();
		    System.out.println("choice1= " + choice);
               // The file is written after the cleanup, inside the same open transaction, so it
               // sees the uncommitted changes.
               LanserData lanserD = new LanserData(con, tableS, xmitfile, dis, yearS);

               if(!lanserD.errorFlag) {
                    con.commit();
		          } else {
                    con.rollback();
                    }
		          con.setAutoCommit(true);
		     } catch (SQLException se) {
			      // Any SQL failure in this sequence undoes every pending change for this
			      // transmit.
			      String message = "SQL Exception: " + se.getMessage();
			      JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                try {
                   con.rollback();
                   rs.close();
                   } catch (SQLException ex) {
                         String rmessage = "SQL Exception: " + ex.getMessage();
                   }              
            }
        }
        if (choice != -1) {
            Cursor def = new Cursor(Cursor.DEFAULT_CURSOR);
            this.setCursor(def);
        }
    }
    
    /** Clears the non-null seesyp columns of the given student and reference number. */
   private void deleteESYP(String stuID, int refnum, String table) {
	  // Only the first row matching the student and reference number is examined.
	  String query = "SELECT * FROM " + table + " WHERE sesidno = ? AND serefernum = ?";
	  PreparedStatement selectStmt = null;
	  try {
		// A scroll-insensitive result set is requested because first() below needs a scrollable
		// cursor.
		selectStmt = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		selectStmt.setString(1, stuID);
		selectStmt.setInt(2, refnum);
		rs2 = selectStmt.executeQuery();
		if(rs2 == null) return;
		rs2.first();
		int numberOfCols = rs2.getMetaData().getColumnCount();
		for(int i=1; i<= numberOfCols; i++) {
			 String columnName = rs2.getMetaData().getColumnName(i);
			 String firstPart = columnName.substring(0,6);
			 // Only columns whose first six characters are seesyp are cleared, and each non-null
			 // one gets its own UPDATE. For example, two non-null seesyp columns lead to two
			 // UPDATE statements.
			 if(firstPart.equals("seesyp")) {
			       String value = rs2.getString(i);
				   if(value != null){
			          String update = "UPDATE " + table + " SET " + columnName + " = null WHERE sesidno = ? AND serefernum = ?";
				      // rs2 is closed after every seesyp column has been read.
				      PreparedStatement updateStmt = con.prepareStatement(update);
				      try {
				         updateStmt.setString(1, stuID);
				         updateStmt.setInt(2, refnum);
				         updateStmt.executeUpdate();
				      } finally {
				         updateStmt.close();
				      }
			       }
			    }
		  }
		  rs2.close();
	  } catch( SQLException e ) {
		      // Walks the chain of linked SQLExceptions and shows one dialog for each.
		      for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
			  String message = "SQL Exception delete: " + ex.getMessage();
			  JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
			  if(ps != null) ps.println(message);
			}
	} finally {
		// The select statement is closed whether or not an exception occurred, and a failure while
		// closing it is ignored.
		if(selectStmt != null) {
			try {
				selectStmt.close();
			} catch(SQLException e) {
			}
		}
	}
   }

   /** 
    * Query the student table for school years and put into a PAMSComboBox. 
    * Select the current year.
    *
    */
    private PAMSComboBox getYears() {
      // Reads the years from stu0001 regardless of the table passed to the constructor.
      String yearsQuery = "Select distinct styear from stu0001";
      String element = "styear";
	   try {
        rs = dlink.executeQuery(yearsQuery, false);
		  while (rs.next() ) {
            String str = rs.getString(element);
            if (str != null) {
			      str = str.trim();
                // NULL and blank years are skipped, and the others are added trimmed.
                if(str.length() > 0)
				      tempBox1.addItem(str);
                }
            }
             // Preselects the current year as returned by GetCurrYear.
             tempBox1.setSelectedItem(curryear.getDate());
        } catch ( SQLException e ) {
		         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
		             String message = "SQL Exception: " + ex.getMessage();
        	      JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
        	    }
		  }
      return tempBox1;
    }
    
    /**
     * public PAMSComboBox getDistricts()
     * Query the student table for districts and put into a PAMSComboBox.
     * @return: PAMSComboBox of schoolDistrict
     */
    public PAMSComboBox getDistricts() {
      String query = "";
      // A specific district from the caller becomes the only choice. An empty value or ALL lists
      // every district instead.
      if (schoolDistrictS != null
          && !schoolDistrictS.equals("") 
          && !schoolDistrictS.equals("ALL")) {
          tempBox2.addItem(schoolDistrictS);
          dis = schoolDistrictS;
      } else {
         query = "Select distinct stdistrict from stu0001 order by stdistrict";
         String element = "stdistrict";
	      try {
             rs = dlink.executeQuery(query, false);
             // first() and beforeFirst() need a scrollable result set from DataLink. A NULL value
             // in the first row is treated as an empty district.
             rs.first();
             // For example, if the ordered query returns " 01" and then "02", dis and
             // schoolDistrictS both become "01".
             dis = rs.getString("stdistrict");
             if(dis == null) dis = "";
             if(!dis.equals("")) {     // strip leading/trailing spaces from SQL field
                dis = dis.trim();
             }
             // Defaults dis and schoolDistrictS to the first district in order; dis is what the
             // transmit UPDATE and DELETE later bind.
             schoolDistrictS = dis;
             // Moves the cursor back before the first row so the loop below also adds that first
             // district.
             rs.beforeFirst();
             while (rs.next() ) {
                String str = rs.getString(element);
                if (str != null) {
			         str = str.trim();
			         if(str.length() > 0) {
                        tempBox2.addItem(str);
                    }
                }
            }
		  } catch (SQLException e) {
			       for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
				       String message = "SQL Exception: " + ex.getMessage();
				       if(ps != null) ps.println(message);
				       JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
				  }
            }
      }
      System.out.println("schoolDistrictS, dis = " + schoolDistrictS + ", " + dis);
      return tempBox2;
    }

    /**
     * private showErrorDialog(String title, String message)
     * Displays a JOptionPane error message.
     * @param: title to use in header of dialog.
	 * @param: message to appear in dialog.
     */
    private void showErrorDialog(String title, String message) {
	  JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Listener for the transmit button, calls createFile and dispose.
     */
    void transmitButton_actionPerformed(ActionEvent e) {
	  // Hides the dialog first, which ends the blocking setVisible call in the constructor, and
	  // then runs the transmit.
	  setVisible( false );
	  createFile();
          System.out.println("transmitbutton modal = " + isModal());
	  setModal(false);
          System.out.println("transmitbutton modal = " + isModal());
	  // dispose comes before cleanup, so the window is released before its fields are set to null.
	  dispose();
	  cleanup();	
    }

    /**
     * Listener for the close button, disposes of the application.
     */
    void closeButton_actionPerformed(ActionEvent e) {
	  setVisible(false);
          System.out.println("closebutton modal = " + isModal());
	  setModal(false);
          System.out.println("closebutton modal = " + isModal());
	  dispose();
	  cleanup();
    }

    /**
     * protected void cleanup()
     * Sets objects to null, thus allowing the garbage collector to reclaim 
     * the application's resources.
     */
    protected void cleanup() {
	 try {
		// Closes the shared statement from getStatement and ignores any error from closing; stmt
		// is set to null in every case.
		stmt.close();
	   } catch(SQLException e) {
	   } finally {
		stmt = null;
	   }
       chooser = null;
	   mainPanel = null;
	   panel = null;
	   label = null;
	   labelName = null;
	   gridLayout = null;
	   schoolYear = null;
	   tk = null;
	   yellow = null;
	   green = null;
	   processButton = null;
	   closeButton = null;
	   schoolDistrictS = null;
           dis = null;
	   yearS = null;
	   tableS = null;
	   rs = null;
	   rs2 = null;
	   // Only the reference is cleared here; the connection is not closed by this method.
	   con = null;
	   dbCon = null;
   }

     

}  // end of seTransmitSetup Class
