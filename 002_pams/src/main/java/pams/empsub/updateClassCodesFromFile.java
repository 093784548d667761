/*
 * Sets employee class codes in the empsub table from a text file of comma-separated SSN and class
 * pairs, one per line. The constructor gets a Connection first and builds the window only if that
 * works. Pressing the start button reads the whole file into the hidden text area textHolderTA.
 * LoadClasses splits that text into lines, and processClassLine parses each line and runs one
 * UPDATE for it. The Connection in con is shared by all steps, and both Cancel and closing the
 * window close it and end the JVM.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import pams.misc.showDialog;
import pams.sped.DBConnection;

public class updateClassCodesFromFile
    extends JFrame {
    JPanel jPanel1 = new JPanel();
    JButton jButton1 = new JButton();
    JButton cancelB = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    showDialog myDialog;
    JTextArea textHolderTA = new JTextArea();
    /**
     * Absolute path read by openFile.
     */
    String idsFileNameS = "/Belbetec/txt/classes.txt";
    DBConnection myConnection;
    /**
     * Opened once in the constructor and reused for every UPDATE; it is closed only on the way out
     * of the program.
     */
    Connection con = null;

    public updateClassCodesFromFile() {
        try {
            try {
                myConnection = new DBConnection();
                con = myConnection.openDB();
            } catch (Exception conEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to connect");
                System.out.println("Exception is: " + conEx +
                                   " in 'constructor' of 'updateClassCodesFromFile'");
                // Returning here skips jbInit, so when no connection can be made the frame is
                // never built or shown.
                return;
            }
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Main method
    public static void main(String[] args) {
        // Construction alone does all the setup and shows the frame. After that the program runs
        // on Swing events until Cancel or closing the window calls System.exit.
        updateClassCodesFromFile updateCCObject = new updateClassCodesFromFile();
    }

    //Component initialization
    private void jbInit() throws Exception {
        jButton1.setText("Click to start update");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton1_actionPerformed(e);
            }
        });
        cancelB.setText("Cancel");
        cancelB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelB_actionPerformed();
            }
        });
        jLabel1.setText("Update Staffids in Empsub From File");
        jLabel2.setText(
            "pams.empsub.updateClassCodesFromFile.java");
        jLabel3.setText("Click button to begin");
        jPanel1.add(jLabel1);
        jPanel1.add(jLabel2);
        jPanel1.add(jLabel3);
        jPanel1.add(jButton1);
        jPanel1.add(cancelB);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);

        this.setSize(450, 400);
        this.setVisible(true);
        // Closing the window works like Cancel: it tries to close con and exits even if that close
        // throws.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent w) {
                try {
                    con.close();
                } catch (Exception closeEx) {
                    System.out.println("Unable to close - processing will continue");
                }
                System.exit(0);
            }
        });
    }

    /**
     * Loads the whole import file into textHolderTA and returns true, or reports the problem and
     * returns false. java.io.File does not check that the path exists. A missing file shows up
     * when FileReader is created and throws FileNotFoundException, which the IOException handler
     * below catches.
     */
    private boolean openFile() {
        try {
            int size, chars_read = 0;
            char[] data;
            File file;
            try {
                file = new File(idsFileNameS);
            } catch (Exception fileEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to open the IMPORT file: " +
                                          idsFileNameS + "\n" +
                                          "No class codes will be updated");
                System.out.println("Exception is: " + fileEx +
                                   ", in 'openFile'" +
                                   " of 'updateClassCodesFromFile'" +
                                   " - can't open the import file: " +
                                   idsFileNameS);
                return false;
            }

            // The length is in bytes and sets the size of the char buffer; a missing file gives 0
            // here.
            size = (int) file.length();
            chars_read = 0;
            FileReader in;
            try {
                in = new FileReader(file);
            } catch (IOException createReaderEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to read file: " + file +
                                          "\n" +
                                          "Please check to see if this file exists!!!",
                                          true);
                System.out.println("Exception is: " + createReaderEx +
                                   ", in 'openFile'" +
                                   " of 'esSServEmployeeImporter'" +
                                   " - can't read teacher file: " +
                                   idsFileNameS);
                return false;
            }

            try {
                data = new char[size];
                // Each read fills the rest of the buffer starting at chars_read, and reading stops
                // when the reader reports no more ready input.
                while (in.ready()) {
                    chars_read += in.read(data, chars_read, size - chars_read);
                }
            } catch (Exception readEx) {
                myDialog = new showDialog(this.getContentPane(),
                                          "Unable to convert the import file: " +
                                          idsFileNameS);
                System.out.println("Exception is: " +
                                   readEx +
                                   ", unable to read in the data from the text file - critical");
                return false;
            }
            try {
                in.close();
            } catch (Exception closeEx) {
                System.out.println("Exception is: " +
                                   closeEx +
                                   ", unable to close the FileReader - not critical");
            }
            // Only the characters actually read are kept. This text area is the hand-off point
            // that LoadClasses reads from.
            textHolderTA.setText(new String(data, 0, chars_read));
            return true;
        } catch (Exception e) {
            // Any other failure is reported in the status label instead of a dialog.
            jLabel3.setText("The file:   " + idsFileNameS + " was NOT found !!!");
            return false;
        }
    }

    /**
     * A failed read leads to cancelB_actionPerformed, which closes the connection and exits the
     * program. A good read goes on to process every line.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        try {
            boolean fileOKB = openFile();
            if (fileOKB != true) {
                cancelB_actionPerformed();
            } else {
                LoadClasses();
            }
        } catch (Exception procEx) {
            myDialog = new showDialog(this.getContentPane(),
                                      "Unable to open the import file\nClick CANCEL and fix problem\n\nExiting this program !!!");
            System.out.println("procEx is:  " + procEx);
            cancelB_actionPerformed();
        }
    }

    /**
     * Walks textHolderTA one character at a time, gathering characters until a '\n' or '\r' and
     * then passing the gathered line to processClassLine with a running record number. A "\r\n"
     * pair gives one real line followed by an empty one, and processClassLine does nothing with an
     * empty line. The results from processClassLine are not checked, so one failed record does not
     * stop the rest. Returns false when there is no text.
     */
    boolean LoadClasses() {
        try {
            int nextIndex = 0;
            String wholeLineS = "";
            String wholeFieldS = "";
            int recNumI = 0;

            String helpTextS = textHolderTA.getText();
            if (helpTextS == null) {
                helpTextS = "";
            }
            int helpTextSizeI = helpTextS.length();
            // Empty text returns before charAt, because charAt(0) on an empty string would throw.
            if (helpTextS.equals("") | helpTextSizeI <= 0) {
                return false;
            } //there is nothing to process
            boolean endOfFile = false;

            do {
                char nextChar = helpTextS.charAt(nextIndex);
                boolean endOfLine = (nextChar == '\n' | nextChar == '\r') |
                        nextIndex > helpTextSizeI;
                if (!endOfLine) {
                    wholeLineS = wholeLineS + nextChar;
                } else {
                    recNumI++;
                    processClassLine(wholeLineS, recNumI);
                    wholeLineS = "";
                }

                nextIndex++;
                // Ends once the last character has been taken. For example, "1,2" (length 3)
                // visits indexes 0 to 2 with no line break, so "1,2" is left for the check after
                // the loop.
                endOfFile = nextIndex >= helpTextSizeI;
            } while (!endOfFile);
            //the last line may not end with a line break
            if (!wholeLineS.equals("")) {
                recNumI++;
                processClassLine(wholeLineS, recNumI);
            }
            // Disabled only after a full pass, so the same file cannot be applied twice from this
            // window.
            jButton1.setEnabled(false);
            String progressS = "Classes updated";
            jLabel3.setText(progressS);
            return true;
        } catch (Exception allEx) {
            // Any runtime failure while splitting lines ends up here, with a message and a false
            // result.
            myDialog = new showDialog(this.getContentPane(),
                                      "No teachers were loaded");
            System.out.println("Exception is: " + allEx +
                               ", in 'LoadTeachers' of 'esSServEmployeeImporter'");
            return false;
        }
    }

    /**
     * Parses one record of the form SSN,class. Double quotes are delimiters that never join a
     * field, and single quotes are dropped. For example, "123-45-6789","12" gives SSN 123456789
     * and class 012. A field ends at a comma or at the last character of the line, so
     * 123-45-6789,7 gives class 007 too. Returns false only when the statement cannot be built
     * or run.
     */
    boolean processClassLine(String lineOfTextS, int currRecNumI) {
        try {
            String ssnS = "";
            String tempSSNS = "";
            String empclassS = "";

            String recordS = lineOfTextS;
            if (recordS == null) {
                recordS = "";
            }
            recordS = recordS.trim();
            String singleFieldS = "";

            int commaLocI = 0;
            int lastPosI = 0;
            int textRecLenI = recordS.length();
            int fieldCounterI = 0;
            boolean isInEmpFileB = false;
            String tempCheckS = "";
            if (!recordS.equals("")) { //The record is not empty
                commaLocI = recordS.indexOf(",", lastPosI);
                for (int nextIndex = 0; nextIndex < textRecLenI; nextIndex++) {
                    char nextChar = recordS.charAt(nextIndex);
                    // A quote, comma, line break or the last character of the line goes down this
                    // branch. It joins the field only if it is not a quote, comma or single quote,
                    // so a plain last character such as 7 is still kept.
                    if ((nextChar == '"') | (nextChar == ',') |
                        (nextChar == '\n') | (nextChar == '\r') | (nextIndex == textRecLenI - 1)) {
                        if ((nextChar != '"') & (nextChar != ',') & (nextChar != '\'')) {
                            singleFieldS = singleFieldS + nextChar;
                        }
                        // Only a comma or the end of the line closes a field; quotes never do.
                        if (nextChar == ',' | nextIndex == textRecLenI - 1) {
                            switch (fieldCounterI) {
                            case 0:
                                ssnS = singleFieldS; //first field is the SSN
                                // Each pass moves the text before the next hyphen into newSsnS and
                                // drops the hyphen. For 123-45-6789, the first pass gives 123 and
                                // leaves 45-6789, and the second gives 12345 and leaves 6789,
                                // which is appended to make 123456789. A hyphen at position 0 is
                                // simply dropped.
                                if (ssnS.indexOf("-", 0) > -1) { // strip hyphens from the ssn
                                    String ssnFirstPartS = "";
                                    String ssnRestS = ssnS;
                                    String newSsnS = "";
                                    int newHyphenLocI;
                                    boolean hyphenExistsB;
                                    newHyphenLocI = ssnS.indexOf("-", 0);
                                    hyphenExistsB = true;
                                    do {
                                        if (newHyphenLocI > 0) {
                                            ssnFirstPartS =
                                                    ssnRestS.substring(0,
                                                    newHyphenLocI);
                                            ssnRestS =
                                                    ssnRestS.substring(
                                                            newHyphenLocI + 1,
                                                            ssnRestS.length());
                                        } else {
                                            ssnFirstPartS = "";
                                            ssnRestS =
                                                    ssnRestS.substring(1,
                                                    ssnRestS.length());
                                        }
                                        newHyphenLocI = ssnRestS.indexOf("-", 0);
                                        if (newHyphenLocI < 0) {
                                            hyphenExistsB = false;
                                        }
                                        newSsnS = newSsnS + ssnFirstPartS;
                                    } while (hyphenExistsB != false);
                                    if (!newSsnS.equals("")) {
                                        ssnS = newSsnS + ssnRestS;
                                    } else {
                                        ssnS = ssnFirstPartS + ssnRestS;
                                    }
                                }
                                if (ssnS == null) {
                                    ssnS = "";
                                }
                                ssnS = ssnS.trim();
                                break;
                            case 1:
                                empclassS = singleFieldS; //second field is the class code
                                if (empclassS == null) {
                                    empclassS = "000";
                                }
                                empclassS = empclassS.trim();
                                // Pads on the left to three characters, so 7 becomes 007 and an
                                // empty field becomes 000.
                                if (empclassS.length() < 3) {
                                    do {
                                        empclassS = "0" + empclassS;
                                    } while (empclassS.length() < 3);
                                }
                                break;

                            default:
                                // Reached by a third field only when the class code was 000,
                                // because a successful update ends the loop first.
                                System.out.println("The import file has an incorrect number of fields");
                            } //end of 'switch'

                            singleFieldS = "";
                            fieldCounterI++;

                            //process the current update
                            if (fieldCounterI > 1 && !empclassS.equals("000")) {
                                // The update runs only after two fields have been read and only
                                // when the class is not 000, so a class of 0 or an empty class
                                // field changes nothing.
                                String UpdateSQL = "update empsub set esempclass = ? where esssn = ?";

                                PreparedStatement nst = null;
                                try {
                                    // A new statement is prepared for each record and closed in
                                    // the finally block below.
                                    nst = con.prepareStatement(UpdateSQL);
                                    nst.setString(1, empclassS);
                                    nst.setString(2, ssnS);
                                } catch (Exception nstEx) {
                                    System.out.println("Exception is: " +
                                            nstEx +
                                            " in 'processLine' of 'updateClassCodesFromFile'");
                                    System.out.println(
                                            "Unable to create the statement 'nst', current record will not be updated");
                                    // LoadClasses ignores this false result and carries on with
                                    // the next line.
                                    return false;
                                }
                                try {
                                    nst.executeUpdate();
                                    // Jumping the index to the end stops the loop, so nothing
                                    // after the second field on this line is read.
                                    nextIndex = textRecLenI;
                                } catch (Exception execEx) {
                                    System.out.println("Exception is: " +
                                            execEx +
                                            " in 'processTeacherLine' of 'esSServEmployeeImporter'");
                                    System.out.println("Unable to process the query to update the file. Current record will not be loaded");
                                    System.out.println("Update query was: " +
                                            UpdateSQL);
                                    return false;
                                } finally {
                                    try {
                                        // Runs whether or not the update succeeded. A failed
                                        // prepare has already returned above, so nst is set here.
                                        nst.close();
                                    } catch (Exception closeStEx) {
                                        System.out.println("Unable to close the statement 'nst' - not critical");
                                    }
                                }
                            }
                        } //end of if block which tests for the end of a field
                    } else { //the next character is not a delimiter
                        // This branch handles characters that are not delimiters. A single quote
                        // is dropped here too, and every other character joins the current field.
                        tempCheckS = "";
                        tempCheckS = tempCheckS + nextChar;
                        if (!tempCheckS.equals("'")) {
                            singleFieldS = singleFieldS + nextChar;
                        }
                    } //end of else block which tests for delimiters
                } //end of for block
            } //end of IF block which tests for blank line
            return true;
        } catch (Exception procEx) {
            System.out.println("Exception is: " + procEx +
                    " in 'processTeacherLine' of 'esSServEmployeeImporter'");
            return false;
        }
    }

    /**
     * Closes the shared connection and ends the JVM. Exit happens even if close throws.
     */
    void cancelB_actionPerformed() {
        try {
            con.close();
        } catch (Exception closeEx) {
            System.out.println("Unable to close - processing will continue");
        }
        System.exit(0);
    }

    //End cancelB_actionPerformed()


    private boolean haveConnection(Connection c) {
        // Tells only whether a Connection object exists, not whether it is still open.
        if (c == null) {
            return false;
        } else {
            return true;
        }
    }
}
