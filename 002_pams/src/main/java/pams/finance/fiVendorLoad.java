/*
 * Provides a window that empties the vendor table and reloads it from a text file. Pressing OK
 * runs loadTheVendors, which opens a database connection, reads default district and school
 * numbers from sysfile, deletes every vendor row, then calls openFile to read the import file into
 * a hidden text area and LoadVendors to cut that text into lines. Each line goes to
 * processVendorLine, which splits it at percent signs into 22 fields and inserts one vendor row
 * through a prepared statement on the same connection. The Help and Terms buttons open a help
 * screen and a scrollable dialog built from a file named terms.
 */
package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.showDialog;
import pams.sped.DBConnection;

public class fiVendorLoad extends JFrame {
  /**
   * Set by loadTheVendors; the Statement it creates from con is passed to LoadVendors, and
   * processVendorLine reaches this connection again through Statement.getConnection.
   */
  DBConnection myConnection;
  Connection con = null;
  showDialog myDialog;
  /**
   * Never added to the window; openFile stores the whole import file here and LoadVendors reads it
   * back, so it only serves as a buffer between the two methods.
   */
  JTextArea textHolderTA = new JTextArea();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton helpB = new JButton("Help");
  JButton termsB = new JButton("Terms");
  JLabel jLabel2 = new JLabel();
  /**
   * A relative path, so the file is looked up in the process's working directory.
   */
  String importFileNameS = "vendors.txt";
  Container mainPane = null;
  JLabel progressLabel = new JLabel();
  JDialog termsD = null;
  /**
   * Static, so it is shared by every instance; doTerms replaces it each time it reports an error.
   */
  private static JOptionPane opt = null;
  /**
   * Created once and reused by every dialog doTerms builds, so each call to doTerms adds another
   * listener to this same button.
   */
  JButton okButton = new JButton("Ok");

  /**
   * Builds and shows the window; a failure in jbInit is only printed, which can leave a partly
   * built frame.
   */
  public fiVendorLoad() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The constructor makes the frame visible itself, so nothing more is needed here.
   */
  public static void main(String[] args) {
    fiVendorLoad fiVendorLoad = new fiVendorLoad();
  }

  private void jbInit() throws Exception {
   mainPane = this.getContentPane();
   this.setTitle("Load Vendor Records Into JPAMS");
   // Absolute layout: every component below is placed with setBounds, so positions and sizes must
   // be changed by hand and kept from overlapping.
   this.getContentPane().setLayout(null);
   jPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
   jPanel1.setLayout(null);
   jLabel1.setText(" Load Vendor Information Into JPAMS");
   jButton1.setBorder(BorderFactory.createRaisedBevelBorder());
   jButton1.setPreferredSize(new Dimension(83, 27));
   jButton1.setText("OK");
    jButton2.setBorder(BorderFactory.createRaisedBevelBorder());
    jButton2.setText("CANCEL");
    helpB.setBorder(BorderFactory.createRaisedBevelBorder());
    termsB.setBorder(BorderFactory.createRaisedBevelBorder());
    jLabel2.setText("Click the button labeled 'OK' to load the Vendors");
   this.setResizable(false);
   helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpB_actionPerformed(e);
      }
    });
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        termsB_actionPerformed(e);
      }
    });
    jLabel1.setBounds(85, 9, 217, 30);
    jPanel1.setBounds(16, 113, 355, 118);
   mainPane.add(jLabel1);
   mainPane.add(jPanel1);
   jLabel2.setBounds(46, 10, 330, 24);
    jButton1.setBounds(20, 54, 70, 30);
    jButton2.setBounds(97, 54, 70, 30);
    helpB.setBounds(174, 54, 70, 30);
    termsB.setBounds(251, 54, 80, 30);
    jPanel1.add(jLabel2);
    jPanel1.add(jButton2);
    jPanel1.add(jButton1);
    jPanel1.add(helpB);
    jPanel1.add(termsB);
    progressLabel.setBounds(50, 43, 307, 23);
    mainPane.add(progressLabel);
    // Closing the window does the same as Cancel and only hides the frame.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
          cancel_actionPerformed();
      }
    });
    jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // The new label text is only painted after loadTheVendors returns, because the load runs
          // on the same event thread that would repaint it.
          progressLabel.setText("Importing the vendors...Please Wait");
          loadTheVendors();

      }
    });
    jButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
          cancel_actionPerformed();
      }
    });
    this.setSize(new Dimension(400, 325));
    this.setTitle("Import Vendors into JPAMS  Vers. 1.0.0   QRS");
    this.setVisible(true);
  }

  /**
   * Called by Cancel and by the failure paths of the load; it only hides the frame, so the calling
   * method keeps running after it.
   */
  void cancel_actionPerformed() {
    this.setVisible(false);
  }

  /**
   * Steps run in a fixed order: connect, read defaults from sysfile, delete every vendor row, then
   * read the file and insert. The delete runs before openFile, so the old vendors are already gone
   * when the file is checked. Connect and statement failures return at once; the later failure
   * paths close the connection and hide the window, then flow continues to the next step.
   */
  void loadTheVendors() {
//   open db
//   create the statement
//   wipe the existing vendors, then load the import file
      Statement nst = null;
   // Defaults stay empty unless sysfile supplies them; processVendorLine uses them for lines whose
   // own school or district field is blank.
   String mySchoolNumS = "";
   String myDistNumS = "";
   // Wraps the connect, sysfile and delete steps; its catch closes the connection and statement
   // and hides the window.
   try {                                           // Wipe the vendor file
     try {                                         // Open db
       myConnection = new DBConnection();
       con = myConnection.openDB();
     }
     catch (Exception conEx) {
       myDialog = new showDialog(this.getContentPane(),
         "Unable to connect - No Vendors were loaded",true);
       System.out.println("Exception is: " + conEx +
         " in 'loadTheVendors'");
       cancel_actionPerformed();
       return;
     }
     try {                                         // create the statement
       // The one statement made here is used for the sysfile query, the delete and, through its
       // connection, every insert.
       nst = con.createStatement();
     }
     catch (Exception nstEx) {
       myDialog = new showDialog(this.getContentPane(),
         "Unable to create the statement to delete\nexisting vendors, no vendors\nwere deleted, or loaded"
           ,true);
       System.out.println("Exception is: " + nstEx +
         " in 'LoadVendors'");
       System.out.println("Unable to create the statement 'nst', " +
         "no records deleted, or loaded to the vendor file");
       try {
         con.close();
       }
       catch (Exception closeEx) {
       }
       cancel_actionPerformed();
       return;
     }
         ResultSet myRS = null;
         try {
             // Only one sysfile row is read. If this query fails, myRS stays null and the
             // myRS.first() call below throws, which the empty catch absorbs, so both defaults
             // stay empty.
             myRS = nst.executeQuery("select sydistrict, syschool from sysfile limit 1");
         }
         catch (Exception execEx) {
             System.out.println("Exception is: " + execEx + " in 'loadTheVendor'");
             System.out.println("Schools & district will be blank if they have no value in the import file");
         }

         try {
             // JDBC allows first() to throw on a forward-only result set, the default from
             // createStatement; that case also leaves both defaults empty.
             if (myRS.first()) {
                 mySchoolNumS = myRS.getString("syschool");
                 if (mySchoolNumS == null) {
                     mySchoolNumS = "";
                 }
                 mySchoolNumS = mySchoolNumS.trim();

                 myDistNumS = myRS.getString("sydistrict");
                 if (myDistNumS == null) {
                     myDistNumS = "";
                 }
                 myDistNumS = myDistNumS.trim();
             }
         }
         catch (Exception firstEx) {
         }
         // Repeats the null check and trim so the defaults are set whether or not the block above
         // finished.
         if (mySchoolNumS == null) {
             mySchoolNumS = "";
         }
         mySchoolNumS = mySchoolNumS.trim();

         if (myDistNumS == null) {
             myDistNumS = "";
         }
         myDistNumS = myDistNumS.trim();

         // No WHERE clause, so every vendor row is removed and the table afterwards holds only
         // rows inserted from the file.
         String delSQL = "DELETE FROM VENDOR";
         int execRetValI = 0;
         try {                                   // delete the existing vendors
           execRetValI = nst.executeUpdate(delSQL);
           try {                                 // check the delete result
             // executeUpdate returns the number of deleted rows, so zero only means the table was
             // already empty; just a negative value is treated as failure.
             if (execRetValI < 0) {
               myDialog = new showDialog(this.getContentPane(),
                 "Unsuccessful attempt to delete the vendor records\nClosing program"
                   , true);
               try {
                 con.close();
                 nst.close();
               }
               catch (Exception closeEx) {
               }
               cancel_actionPerformed();
             }
           }
           catch (Exception dialogEx) {         // the dialog didn't show
             System.out.println("Exception dialogEx is: " +  dialogEx +
               " - unable to show deletion dialog - closing program");
             try {
               con.close();
               nst.close();
             }
             catch (Exception closeEx) {
             }
             cancel_actionPerformed();
           }
         }
         catch (Exception delAllEx) {           // Unable to delete all vendors
           myDialog = new showDialog(this.getContentPane(),
             "Unable to delete the existing vendor records.\nClosing program"
             , true);
           System.out.println("Exception delAllEx is: " +
                              delAllEx +
                              " - unable to delete any records");
           System.out.println("deletion query is: " + delSQL);
           try {
             con.close();
             nst.close();
           }
           catch (Exception closeEx) {
           }
           cancel_actionPerformed();
         }
       }
   catch (Exception deleteEx1) {              // trap exceptions for all events
     myDialog = new showDialog(this.getContentPane(),
       "Unable to delete existing vendor records!!!\nProcessing will NOT continue,\nNO vendors were loaded"
       ,true);
     System.out.println("Exception deleteEx1 is: " + deleteEx1);
     try {
       con.close();
       nst.close();
     }
     catch (Exception closeEx) {
     }
     cancel_actionPerformed();
   }

   boolean fileOpenedOkB = false;
   try {
     // openFile shows its own message and returns false when it cannot read the file.
     fileOpenedOkB = openFile();
   }
   catch (Exception openEx) {
     myDialog = new showDialog(mainPane,
       "Unable to open the vendor text file\nNo vendors will be imported",
          true);
     System.out.println("Exception is: " + openEx +
       ", in 'loadTheVendors' - can't open the vendor.txt file");
     try {
       con.close();
       nst.close();
     }
     catch (Exception closeEx) {
     }
     cancel_actionPerformed();
   }
   if (fileOpenedOkB) {
     // The defaults and the open statement go to LoadVendors, which parses the text openFile left
     // in textHolderTA.
     boolean vendorsLoadedOkB = LoadVendors(nst,mySchoolNumS,myDistNumS);
     // On success the connection is closed here and the window stays open showing the message.
     if (vendorsLoadedOkB) {
       progressLabel.setText("Vendors successfully loaded!!! Click the Cancel button");
       try {
         con.close();
         nst.close();
       }
       catch (Exception closeEx) {
       }
     }
   }
   else {
     try {
       con.close();
       nst.close();
     }
     catch (Exception closeEx) {
     }
     cancel_actionPerformed();
   }
 }//  loadTheVendors ends

 /**
  * Reads the whole import file into textHolderTA and returns true, or shows a dialog and returns
  * false; the outer catch turns any other exception into the same false result.
  */
 private boolean openFile() {
   try {                   //trap exceptions for all events
     File file;
     try {                 // open the text file
       // Constructing a File does not touch the disk, so a missing file is first noticed when the
       // FileReader is created.
       file = new File(importFileNameS);
     }
     catch(Exception fileEx) {
       myDialog = new showDialog(mainPane,
           "Unable to open the vendor text file: " + importFileNameS +
           "\nNo vendors will be imported", true);
       System.out.println("Exception is: " + fileEx +
         ", in 'openFile' - can't open the vendor text file: " +
         importFileNameS);
       return false;
     }

    // The buffer is sized from the file length in bytes, cast to int; for example a 120-byte file
    // gives a 120-char array, and chars_read records how much of it gets filled.
    int size = (int) file.length();
    int chars_read = 0;
    FileReader in;
    try {                  // create in FileReader
      in = new FileReader(file);
    }
    catch(IOException createReaderEx) {
       myDialog = new showDialog(mainPane, "Unable to read file: "
          + file + "\nPlease check to see if this file exists!!!", true);
          System.out.println("Exception is: " + createReaderEx +
           ", in 'openFile' - can't read teacher file: " +
           importFileNameS);
      return false;
      }
    char[] data;
    try {                  // read file into character array
      data = new char[size];
      // Each read fills from chars_read onward with at most size - chars_read characters, and
      // reading stops once the reader reports no more input ready.
      while(in.ready()) {
        chars_read += in.read(data, chars_read, size - chars_read);
      }
    }
    catch (Exception readEx) {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to convert the import file: " + importFileNameS
          , true);
      System.out.println("Exception is: " + readEx +
       ", unable to read in the data from the text file - critical");
      return false;
    }
    try {
      in.close();   // close the FileReader
    }
    catch(Exception closeEx ) {
      System.out.println("Exception is: " + closeEx +
        ", unable to close the FileReader - not critical");
    }
    // Only the filled part of the array becomes text, so unused slots never show up as extra
    // characters.
    textHolderTA.setText(new String(data, 0, chars_read));
    return true;
   }
  catch(Exception allEx) {
    myDialog = new showDialog(this.getContentPane(),
      "Unable to open the import file: " + importFileNameS +
      "\nPlease check to see if this file exists!!!", true);
    System.out.println("Exception is: " + allEx +
     ", in 'openFile' - can't read vendor file: " +
     importFileNameS);
    return false;
   }
 }

 /**
  * Walks the buffered text one character at a time, collecting a line until a CR or LF and handing
  * each line to processVendorLine. Returns true only when every line succeeded; a failed line does
  * not stop the lines after it.
  */
 boolean LoadVendors(Statement nst, String schoolNumS, String distNumS) {
   boolean allLinesOkB = true;
   try {
     String helpTextS = textHolderTA.getText();
     if (helpTextS == null) {
       helpTextS = "";
     }
     int helpTextSizeI = helpTextS.length();
     // Empty text loads nothing and reports a failure.
     if (helpTextS.equals("") | (!(helpTextSizeI > 0))) {
      return false;
     }
     int nextIndex = 0;
     int recNumI = 0;
     String wholeLineS = "";
     String wholeFieldS = "";        // process the imported file here
     // nextIndex runs up to helpTextSizeI inclusive. Tracing "A\r\nB" (size 4): index 1 ends "A",
     // index 2 ends an empty line, index 4 uses the added line end for "B", giving three calls and
     // recNumI of 3.
     do {
       // one step past the text ends the last line too, when it has no line end of its own
       char nextChar = nextIndex < helpTextSizeI ? helpTextS.charAt(nextIndex) : '\n';
       // CR and LF each end a line, so a CRLF pair also passes an empty line, which
       // processVendorLine treats as blank and accepts.
       if (nextChar == '\n' | nextChar == '\r') {  // end of line
         // A failed insert on one line is recorded but does not stop the lines after it.
         if (!processVendorLine(wholeLineS, nst, schoolNumS, distNumS)) {
           allLinesOkB = false;
         }
         recNumI++;
         wholeLineS = "";
       }
       else {
         wholeLineS = wholeLineS + nextChar;   // add a char to line
       }
     } while (++nextIndex <= helpTextSizeI);
   }
   catch (Exception allEx) {
     myDialog = new showDialog(this.getContentPane(),
       "No teachers were loaded",true);
     System.out.println("Exception is: " + allEx +
       ", in 'LoadTeachers' of 'EmployeeImporter'");
     return false;
   }
   String progressS = "Vendors loaded";
   // Only the partial-failure case sets the label here; on full success loadTheVendors sets the
   // text itself.
   if (!allLinesOkB) {
     progressLabel.setText("Some vendors could not be loaded");
   }
   return allLinesOkB;
 }

 /**
  * Splits one line into fields and inserts them as one vendor row once the 22nd field ends.
  * Returns true for a blank line and for a line with fewer than 22 field ends, both without
  * inserting; returns false when the insert or the parsing throws.
  */
 boolean processVendorLine(String lineOfTextS, Statement nst, String schoolNumS, String distNumS) {
   try {
     String vendorNumberS = "";
     String vendorNameS = "";
     String address1S = "";
     String address2S = "";
     String cityS = "";
     String stateS = "";
     String zipS = "";
     String zip4S = "";
     String termCodeS = "";
     String creditLimitS = "";
     String currentBalanceS = "";
     String classS = "";
     String miscellaneousS = "";
     String miscellaneous2S = "";
     String areaCodeS = "";
     String phoneS = "";
     String phoneExtensionS = "";
     String faxAreaCodeS = "";
     String faxPhoneS = "";
     String supplierNumberS = "";
     String schoolS = "";
     String districtS = "";

     String recordS = lineOfTextS;    // the whole record(line)

     if (recordS == null) {
       recordS = "";
     }
     // Trimming strips trailing spaces and line-end characters, so the last field ends only at a
     // '%' or at a closing double quote.
     recordS = recordS.trim();
     String singleFieldS = "";
     int percentLocI = 0;
     int lastPosI = 0;
     int textRecLenI = recordS.length();
     int fieldCounterI = 0;

     Vector fieldVec = new Vector(1,1);
     String tempCheckS = "";

     if (!recordS.equals("")) {           // record isn't blank

       percentLocI = recordS.indexOf("%",lastPosI);

       // A field ends at each '%', or at the last character when that character is a double quote;
       // other double quotes are dropped. A line of 22 values, each followed by '%', gives exactly
       // one insert.
       for (int nextIndex = 0; nextIndex < textRecLenI; nextIndex++) {
         char nextChar = recordS.charAt(nextIndex);

         if (nextChar != '"' && nextChar != '%' && nextChar != '\n' && nextChar != '\r') {
           // add to the single field if it isn't a '

           tempCheckS = "";
           tempCheckS = tempCheckS + nextChar;
           // Single quotes are dropped from the field, so the text O'Neil is stored as ONeil.
           if (tempCheckS.equals("'")) {
           }
           else {
             singleFieldS = singleFieldS + nextChar;
           }
         }
         else if (nextChar == '%' | nextIndex == textRecLenI - 1) {  // end of the field
          // fieldCounterI selects the column for the finished field, following the fixed file
          // order from vendor number at 0 to district at 21.
          switch (fieldCounterI) {
            case 0:
              vendorNumberS = singleFieldS;
              if (vendorNumberS == null) {
                vendorNumberS = "";
              }
              vendorNumberS = vendorNumberS.trim();
              break;
            case 1: vendorNameS = singleFieldS;
              if (vendorNameS == null) {
                vendorNameS = "";
              }
              vendorNameS = vendorNameS.trim();
              break;
            case 2: address1S = singleFieldS;
              if (address1S == null) {
                address1S = "";
              }
              address1S = address1S.trim();
              break;
            case 3: address2S = singleFieldS;
              if (address2S == null) {
                address2S = "";
              }
              address2S = address2S.trim();
              break;
            case 4: cityS = singleFieldS;
              if (cityS == null) {
                cityS = "";
              }
              cityS = cityS.trim();
              break;
            case 5: stateS = singleFieldS;
              if (stateS == null) {
                stateS = "";
                }
              stateS = stateS.trim();
              break;
            case 6: zipS = singleFieldS;
              if (zipS == null) {
                zipS = "";
              }
              zipS = zipS.trim();
              break;
            case 7: zip4S = singleFieldS;
              if (zip4S == null) {
                zip4S = "";
              }
              zip4S = zip4S.trim();
              break;
            case 8: termCodeS = singleFieldS;
              if (termCodeS == null) {
                termCodeS = "";
              }
              termCodeS = termCodeS.trim();
              break;
            case 9: creditLimitS = singleFieldS;
              if (creditLimitS == null) {
                creditLimitS = "";
              }
              creditLimitS = creditLimitS.trim();
              break;
            case 10: currentBalanceS = singleFieldS;
              if (currentBalanceS == null) {
                currentBalanceS = "";
              }
              currentBalanceS = currentBalanceS.trim();
              break;
            case 11: classS = singleFieldS;
              if (classS == null) {
                classS = "";
              }
              classS = classS.trim();
              break;
            case 12: miscellaneousS = singleFieldS;
              if (miscellaneousS == null) {
                miscellaneousS = "";
              }
              miscellaneousS = miscellaneousS.trim();
              break;
            case 13: miscellaneous2S = singleFieldS;
              if (miscellaneous2S == null) {
                miscellaneous2S = "";
              }
              miscellaneous2S = miscellaneous2S.trim();
              break;
            case 14: areaCodeS = singleFieldS;
              if (areaCodeS == null) {
                areaCodeS = "";
              }
              areaCodeS = areaCodeS.trim();
              break;
            case 15: phoneS = singleFieldS;
              if (phoneS == null) {
                phoneS = "";
              }
              phoneS = phoneS.trim();
              break;
            case 16: phoneExtensionS = singleFieldS;
              if (phoneExtensionS == null) {
                  phoneExtensionS = "";
              }
              phoneExtensionS = phoneExtensionS.trim();
              break;
            case 17: faxAreaCodeS = singleFieldS;
              if (faxAreaCodeS == null) {
                faxAreaCodeS = "";
              }
              faxAreaCodeS = faxAreaCodeS.trim();
              break;
            case 18: faxPhoneS = singleFieldS;
              if (faxPhoneS == null) {
                faxPhoneS = "";
                }
              faxPhoneS = faxPhoneS.trim();
              break;
            case 19: supplierNumberS = singleFieldS;
              if (supplierNumberS == null) {
                supplierNumberS = "";
              }
              supplierNumberS = supplierNumberS.trim();
              break;
            case 20: schoolS = singleFieldS;
              if (schoolS == null) {
                schoolS = "";
              }
              schoolS = schoolS.trim();
              break;
            case 21: districtS = singleFieldS;
              if (districtS == null) {
                districtS = "";
              }
              districtS = districtS.trim();
              break;
            default :
              break;
          }

           singleFieldS = "";  // clear it for the next one
           // Once index 21 is stored the insert runs; a blank school or district field takes the
           // default read from sysfile, which may itself be empty.
           if (++fieldCounterI > 21) {
             if (districtS.equals("")) {
               districtS = distNumS;
             }
             if (schoolS.equals("")) {
               schoolS = schoolNumS;
             }
//  create the query to insert the vendor into the vendor table
            String UpdateSQL = "INSERT INTO vendor";
            UpdateSQL = UpdateSQL + " (vevenno, vevendor, veaddress1, veaddress2,";
            UpdateSQL = UpdateSQL + " vecity, vestate, vezip, vezip4, vetermcode,";
            UpdateSQL = UpdateSQL + " vecreditlimit, vecurrbalance, veclass,";
            UpdateSQL = UpdateSQL + " vemisc, vemisc2, veareacode, vephone,";
            UpdateSQL = UpdateSQL + " vephoneext, vefaxareacode, vefaxphone,";
            UpdateSQL = UpdateSQL + " vesupplierno, vedistrict, veschool";
            UpdateSQL = UpdateSQL + ") VALUES (";
            // 22 placeholders, one per listed column; values are bound by position, so the column
            // list and valuesS must stay in the same order.
            UpdateSQL = UpdateSQL + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // School is field 20 and district field 21 in the file, but the column list has
            // district first, so the array puts districtS before schoolS to match.
            String[] valuesS = {vendorNumberS, vendorNameS, address1S, address2S,
                cityS, stateS, zipS, zip4S, termCodeS, creditLimitS,
                currentBalanceS, classS, miscellaneousS, miscellaneous2S,
                areaCodeS, phoneS, phoneExtensionS, faxAreaCodeS, faxPhoneS,
                supplierNumberS, districtS, schoolS};
            PreparedStatement pst = null;
            try {
              // Uses the connection behind the caller's statement, so the insert runs on the
              // connection opened in loadTheVendors.
              pst = nst.getConnection().prepareStatement(UpdateSQL);
              for (int valueI = 0; valueI < valuesS.length; valueI++) {
                // JDBC parameters are numbered from 1, hence valueI + 1.
                pst.setString(valueI + 1, valuesS[valueI]);
              }
              pst.executeUpdate();
              // Ends the for loop after this character, so any text after the 22nd field is
              // ignored.
              nextIndex = textRecLenI;     // get out of the loop early
            }
            catch (Exception execEx) {
              System.out.println("Exception is: " + execEx + " in 'processVendorLine'");
              System.out.println("Update query was: " + UpdateSQL);
              // The finally block still closes pst before this false is returned.
              return false;
            }
            finally {
              if (pst != null) {
                try {
                  pst.close();
                }
                catch (Exception closeEx) {
                }
              }
            }
          }  // if all fields read
        } // if end of a field
      } // for each char in a line
    }   // if not a blank line
    return true;
  }  // try ends
  catch (Exception procEx) {
    System.out.println("Exception is: " + procEx + " in 'processVendorLine'");
    return false;
  }

 }

 //  this is the method for the help button
  void helpB_actionPerformed(ActionEvent e) {
    // The wait cursor covers only the construction of the help screen, which is keyed by the
    // string passed in.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ApplicationHelpScreen myHelpScreen =
       new ApplicationHelpScreen("helpfiVendorLoad");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void termsB_actionPerformed(ActionEvent e) {
    // doTerms builds a new dialog on every click and replaces termsD, which
    // okButton_actionPerformed later hides.
    termsD = doTerms();
    if (termsD == null) {    // the terms file couldn't be read
      return;
    }
    termsD.setVisible(true);
    termsD.requestFocus();
  }

  /**
   * Builds a non-modal 640x480 dialog showing the file named terms from the working directory,
   * line by line in 12-point black text. On a missing file or a read error it shows an error box
   * and returns null without showing the dialog.
   */
  public JDialog doTerms() {
    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();
    JDialog jd = new JDialog(this,"Terms of Use",false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5,5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    // The text pane is added here and again below inside a JScrollPane; a Swing component has only
    // one parent, so the scroll pane's viewport ends up holding it.
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    try {
      fr = new FileReader("terms");
    }
    catch(FileNotFoundException e) {
      opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.getContentPane(), "Error");
      msg.show();
      return null;
    }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style,12);
    StyleConstants.setForeground(style, Color.black);
    try {
      String line;
      while((line = br.readLine()) != null) {
        // Each line is appended at the current end with a newline restored, since readLine strips
        // line ends.
        doc.insertString(doc.getLength(),line + "\n",style);
      }
    }
    catch(BadLocationException be) {}
    catch(IOException e) {
      opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.getContentPane(), "Error");
      msg.show();
      return null;
    }
    JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jp.add(jsp,BorderLayout.CENTER);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
    bp.add(okButton);
    okButton.setBorder(new BevelBorder(BevelBorder.RAISED));
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
         okButton_actionPerformed(e);
      }
    });
    jp.add(bp,BorderLayout.SOUTH);
    jd.setLocation(70, 70);
    jd.setSize(640,480);
    return jd;
  }

  /**
   * Hides whichever dialog termsD last held and returns focus to the frame; exceptions, such as a
   * null termsD, are ignored.
   */
  void okButton_actionPerformed(ActionEvent e) {
    try {
      termsD.setVisible(false);
      requestFocus();
    }
    catch(Exception termsEx) {}
  }
}
