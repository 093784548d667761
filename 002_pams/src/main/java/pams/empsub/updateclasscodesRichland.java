/*
 * Runs the SSN-to-class-code update on empsub without a window of its own. Constructing it with a
 * parent Container does the whole job at once. The constructor gets a Connection, and startupdate
 * reads the file into the hidden text area textHolderTA. LoadClasses then splits that text into
 * lines, processClassLine runs one UPDATE for each line, and the connection is closed at the end.
 * Any showDialog is built with parentCont as its owner, and nothing here ends the JVM.
 */
package pams.empsub;

import java.awt.Container;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JTextArea;

import pams.misc.showDialog;
import pams.sped.DBConnection;

public class updateclasscodesRichland {

    showDialog myDialog;
    JTextArea textHolderTA = new JTextArea();
    /**
     * Relative path, so java.io.File resolves it against the process's working directory.
     */
    String idsFileNameS = "txt/classes.txt";
    DBConnection myConnection;
    Connection con = null;
    /**
     * Owner given to every showDialog built here.
     */
    Container parentCont;

    public updateclasscodesRichland(Container ownersCont) {
        try {
            parentCont = ownersCont;
            try {
                myConnection = new DBConnection();
                con = myConnection.openDB();
            } catch (Exception conEx) {
                myDialog = new showDialog(parentCont,
                                          "Unable to connect");
                System.out.println("Exception is: " + conEx +
                                   " in 'constructor' of 'updateclasscodesRichland'");
                // Returning here skips startupdate, so no file is read when there is no
                // connection.
                return;
            }
            // The whole update runs inside the constructor, so the caller waits until every line
            // has been processed.
            startupdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole import file into textHolderTA and returns true, or returns false after a
     * read or open problem. A missing path shows up as FileNotFoundException from FileReader,
     * which the IOException handler below catches.
     */
    private boolean openFile() {
        try {
            int size, chars_read = 0;
            char[] data;
            File file;
            try {
                file = new File(idsFileNameS);
            } catch (Exception fileEx) {
                myDialog = new showDialog(parentCont,
                                          "Unable to open the IMPORT file: " +
                                          idsFileNameS + "\n" +
                                          "No class codes will be updated");
                System.out.println("Exception is: " + fileEx +
                                   ", in 'openFile'" +
                                   " of 'updateclasscodesRichland'" +
                                   " - can't open the import file: " +
                                   idsFileNameS);
                return false;
            }

            // Byte length of the file, used as the char buffer size; a missing file gives 0.
            size = (int) file.length();
            chars_read = 0;
            FileReader in;
            try {
                in = new FileReader(file);
            } catch (IOException createReaderEx) {
                myDialog = new showDialog(parentCont,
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
                while (in.ready()) {
                    // Each read fills the buffer starting at chars_read, and reading stops when
                    // the reader reports no more ready input.
                    chars_read += in.read(data, chars_read, size - chars_read);
                }
            } catch (Exception readEx) {
                myDialog = new showDialog(parentCont,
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
            // Only the characters actually read are stored. LoadClasses picks the text up from
            // here.
            textHolderTA.setText(new String(data, 0, chars_read));
            return true;
        } catch (Exception e) {
            // Other failures return false with no message at all.
            return false;
        }
    }

    /**
     * Processes lines only when the file was read. In every case, including failures, the
     * connection is closed afterwards by the call at the end.
     */
    void startupdate() {
        try {
            boolean fileOKB = openFile();
            if (fileOKB == true) {
                LoadClasses();
            }
        } catch (Exception procEx) {
            myDialog = new showDialog(parentCont,
                                      "Unable to open the import file\nClick CANCEL and fix problem\n\nExiting this program !!!");
            System.out.println("procEx is:  " + procEx);
        }
        // Outside the try, so the connection is closed after success and after failure alike.
        cancelB_actionPerformed();
    }

    /**
     * Walks textHolderTA one character at a time and passes each line, ended by '\n' or '\r', to
     * processClassLine with a running record number. A "\r\n" pair also gives an empty line, which
     * processClassLine ignores. Its results are not checked, so later lines are still tried after
     * a failed one. Returns false when the text is empty.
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
            // Empty text returns before charAt(0), which would throw on an empty string.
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
                // Ends once the last character has been taken. A final line with no break is still
                // held in wholeLineS and is handled just below.
                endOfFile = nextIndex >= helpTextSizeI;
            } while (!endOfFile);
            //the last line may not end with a line break
            if (!wholeLineS.equals("")) {
                recNumI++;
                processClassLine(wholeLineS, recNumI);
            }
            String progressS = "Classes updated";
            return true;
        } catch (Exception allEx) {
            myDialog = new showDialog(parentCont,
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
     * 123-45-6789,7 gives class 007 too.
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
                    // branch. It is added to the field only when it is not a quote, comma or
                    // single quote, so a plain final character is kept.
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
                                // Removes every hyphen by moving the text before each hyphen into
                                // newSsnS. For 12-345, the pass gives 12 and leaves 345, so the
                                // result is 12345.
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
                                // Reached by a third field only when the class code was 000;
                                // otherwise the loop has already ended after the update.
                                System.out.println("The import file has an incorrect number of fields");
                            } //end of 'switch'

                            singleFieldS = "";
                            fieldCounterI++;

                            //process the current update
                            if (fieldCounterI > 1 && !empclassS.equals("000")) {
                                // Runs only once two fields are read and the class is not 000, so
                                // a class of 0 or a blank class leaves the row unchanged.
                                String UpdateSQL = "update empsub set esempclass = ? where esssn = ?";

                                PreparedStatement nst = null;
                                try {
                                    nst = con.prepareStatement(UpdateSQL);
                                    nst.setString(1, empclassS);
                                    nst.setString(2, ssnS);
                                } catch (Exception nstEx) {
                                    System.out.println("Exception is: " +
                                            nstEx +
                                            " in 'processLine' of 'updateclasscodesRichland'");
                                    System.out.println(
                                            "Unable to create the statement 'nst', current record will not be updated");
                                    // The caller does not check this result, so the next line is
                                    // still processed.
                                    return false;
                                }
                                try {
                                    nst.executeUpdate();
                                    // Pushing the index to the end ends the loop, so any extra
                                    // fields on this line are never read.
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
                                        // Prepare failures have already returned above, so nst is
                                        // set whenever this finally block runs.
                                        nst.close();
                                    } catch (Exception closeStEx) {
                                        System.out.println("Unable to close the statement 'nst' - not critical");
                                    }
                                }
                            }
                        } //end of if block which tests for the end of a field
                    } else { //the next character is not a delimiter
                        // This branch handles characters that are not delimiters; single quotes
                        // are dropped and every other character joins the field.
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
     * Closes the shared connection but leaves the JVM running. A failure to close is only logged.
     */
    void cancelB_actionPerformed() {
        try {
            con.close();
        } catch (Exception closeEx) {
            System.out.println("Unable to close connection, may not have opened - processing will continue");
        }
    }

    //End cancelB_actionPerformed()


    private boolean haveConnection(Connection c) {
        // Tells only whether a Connection object exists, not whether it is open.
        if (c == null) {
            return false;
        } else {
            return true;
        }
    }
}
