/*
 * Updates employee class codes from a comma-separated text file named in a field and resolved
 * against the working directory. Pressing Update runs openFile, which loads the whole file into a
 * text area, and then updateClasses, which splits that text into lines. processTeacherLine takes
 * each line's SSN and class code and issues one parameterised SQL update against empsub. The text
 * area is the only state passed between the steps, so openFile must succeed before updateClasses
 * has anything to parse. Either way the frame is closed and disposed afterwards.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import pams.Master;
import pams.misc.empsDB;
import pams.misc.showDialog;

public class esUpdateWebsterClassCodes extends JFrame {

    JPanel mainPanel = new JPanel();
    JButton updatejButton1 = new JButton();
    JButton canceljButton1 = new JButton();
    /**
     * Relative name, so java.io.File resolves it against the process's current working directory,
     * not the class location.
     */
    String employeeFileNameS = "WEBCEN_SSN_ClassCodes.txt";
    /**
     * Never added to mainPanel; it serves only as a buffer holding the file text between openFile
     * and updateClasses.
     */
    JTextArea textHolderTA = new JTextArea();
    empsDB empsdb = null;
    Connection coCon = null;
    showDialog myDialog;
    Master myMaster;

    /**
     * Building the frame also shows it, because jbInit ends with setVisible(true); a failure
     * inside jbInit is only printed, so a partly built window may still appear.
     */
    public esUpdateWebsterClassCodes(Master m) {
        myMaster = m;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        updatejButton1.setActionCommand("startjButton1");
        updatejButton1.setText("Update");
        updatejButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                updatejButton1_actionPerformed(e);
            }
        });
        canceljButton1.setText("Cancel");
        canceljButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                canceljButton1_actionPerformed(e);
            }
        });

        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        mainPanel.add(updatejButton1, null);
        mainPanel.add(canceljButton1, null);

        // Sizing and showing come after the buttons are added, so the window first appears with
        // both buttons in place.
        this.setSize(800, 600);
        this.setVisible(true);
    }

    /**
     * The import runs only if the file was read; the boolean from updateClasses is ignored, and
     * the window closes whatever the outcome.
     */
    void updatejButton1_actionPerformed(ActionEvent e) {

        if (openFile()) {
            updateClasses();
        }

        setVisible(false);
        dispose();
    }

    //////////////////////////////////////////////////////////////////////////////////////
    /// The class code file is a text file, which has a record per employee         /////
    /// Each record has its fields delimited with the comma.                        /////
    /// The employee record has the following fields:                            /////
    ///        SSN                                                /////
    ///    Employee class                                            /////
    //////////////////////////////////////////////////////////////////////////////////////
    boolean updateClasses() {

        try {
            /////////
            //////////    Get the file contents held in the text area
            /////
            String helpTextS = textHolderTA.getText();
            if (helpTextS == null) {
                helpTextS = "";
            }

            int helpTextSizeI = helpTextS.length();

            char nextChar;
            int nextIndex = 0;
            // True only for non-empty text; the early return below is needed because the do-while
            // reads charAt(0) before it checks any bound, which would throw on an empty string.
            boolean loopB = !helpTextS.equals("") & helpTextSizeI > 0 ? true : false;
            int recNumI = 0;
            String wholeLineS = "";
            String wholeFieldS = "";

            // parse the text file into individual records
            if (!loopB) {
                return false;
            }    //if problem with file, stop reading the file

            do {
                nextChar = helpTextS.charAt(nextIndex);

                // A CR or LF ends a record, so a CRLF file yields an empty record between lines;
                // processTeacherLine trims it and skips it. For example "1-2,A\r\n3,B" gives
                // "1-2,A", then "", then "3,B" from the trailing block.
                if (nextChar != '\n' & nextChar != '\r' & nextIndex <= helpTextSizeI) {
                    wholeLineS += nextChar;

                } else {    //else means we found the end of the record and have another line of the file to process

                    recNumI++;    //increment the record counter

                    System.out.println("processing text file rec number:  " + recNumI);
                    System.out.println("wholeLineS is:  " + wholeLineS);


                    //update the employee class from this record
                    processTeacherLine(wholeLineS, recNumI);


                    //only need the next line (or next record) to now be parsed
                    wholeLineS = "";

                }    //end else start next rec
            } while (++nextIndex < helpTextSizeI);

            // last record when the file does not end with a line break
            if (!wholeLineS.equals("")) {
                recNumI++;
                System.out.println("processing text file rec number:  " + recNumI);
                System.out.println("wholeLineS is:  " + wholeLineS);
                processTeacherLine(wholeLineS, recNumI);
            }

            System.out.println("FINISHED WITH TEXT FILE");
            return true;

        } catch (Exception allEx) {
            // Reached only by exceptions thrown here; failures inside processTeacherLine are
            // caught there and never propagate.
            myDialog = new showDialog(this.getContentPane(), "No teachers were loaded");
            System.out.println("Exception is: " + allEx + ", in 'LoadTeachers' of 'esWBCentEmployeeImporter'");
            return false;
        }

    }    //end of updateClasses()


    /////////////////////////////////////////////////////////////////////////
    ////////    Parse the SSN and the class code from the text line/rec passed in
    ////////    and update the class of the matching employee
    /////////////////////////////////////////////////////////////////////////
    boolean processTeacherLine(String lineOfTextS,
            int currRecNumI) {

        try {
            //////////////////////////////////////////
            ////////    Local Data Declaration area
            /////////////////////////////////////////
            //fields from the text file
            String ssnS = "";
            String employeeClassS = "";

            String recordS = lineOfTextS;

            if (recordS == null) {
                recordS = "";
            }
            // Trimming turns whitespace-only and empty records into "", so they issue no update.
            recordS = recordS.trim();

            String singleFieldS = "";
            int lastPosI = 0;
            int textRecLenI = recordS.length();
            char nextChar;
            int fieldCounterI = 0;

            boolean isInEmpFileB = false;
            Vector classCodeVec = new Vector(1, 1);
            int quoteCntI = 0;
            int upOkI = 0;

            ///////////////////////////////////////////////////////////////////
            ///////////    Loop through the line of text to identify fields
            /////////////////////////////////////////////////////////////////

            if (!recordS.equals("")) {
                lastPosI = recordS.indexOf(",", lastPosI);
                quoteCntI = 0;

                //start the character loop
                for (int nextIndex = 0; nextIndex <= textRecLenI; nextIndex++) {
                    try {
                        nextChar = recordS.charAt(nextIndex);
                    } catch (Exception endEx) {
                        nextChar = '\n';
                    }

                    ////////////////////////////////////////////////////
                    ///    add the next character to the current field
                    ///////////////////////////////////////////////////
                    if (nextChar != ',' & nextChar != '\n' & nextChar != '\r') {
                        // Double quotes are dropped from field text and only counted, so
                        // "123-45-6789" and 123-45-6789 give the same value.
                        if (nextChar != '\"') {
                            singleFieldS += nextChar;
                        } else {
                            quoteCntI++;
                        }
                    } else {

                        // A CR or LF that is not at the end of the record is ignored rather than
                        // ending a field; after line splitting and trimming that cannot occur
                        // here.
                        if (nextChar == ',' | nextIndex == textRecLenI) {

                            ////////////////////////////////////////////////////////////////////
                            ////        store the current field
                            ////////////////////////////////////////////////////////////////////
                            switch (fieldCounterI) {
                                // Field 0 is the SSN, field 1 the class code; the update below is
                                // issued as soon as field 1 is stored.
                                case 0:
                                    ssnS = singleFieldS;

                                    // strip the hyphens out of the SSN
                                    if (ssnS.indexOf("-", 0) > -1) {
                                        String ssnFirstPartS = "";
                                        String ssnRestS = ssnS;
                                        String newSsnS = "";
                                        int hyphenLocI = ssnS.indexOf("-", 0);
                                        int newHyphenLocI = hyphenLocI;
                                        boolean hyphenExistsB = true;

                                        // Each pass appends the text before the next hyphen to
                                        // newSsnS and keeps the rest. For "123-45-6789": pass one
                                        // adds "123" and keeps "45-6789", pass two adds "45" and
                                        // keeps "6789", giving "123456789".
                                        do {
                                            if (newHyphenLocI > 0) {
                                                ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                                                ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length());
                                            } else {
                                                ssnFirstPartS = "";
                                                ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                                            }
                                            newHyphenLocI = ssnRestS.indexOf("-", 0);
                                            if (newHyphenLocI < 0) {
                                                hyphenExistsB = false;
                                            }
                                            newSsnS += ssnFirstPartS;
                                        } while (hyphenExistsB);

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
                                    employeeClassS = singleFieldS;

                                    if (employeeClassS == null) {
                                        employeeClassS = "";
                                    }
                                    employeeClassS = employeeClassS.trim();
                                    break;
                                default:
                                    System.out.println("The import file has an incorrect number of fields");
                            }
                            //reset the current field - next field is starting
                            singleFieldS = "";
                            fieldCounterI++;


                            // True once both fields are stored; the SQL runs after the second
                            // field, and any further fields on the line are never read.
                            if (fieldCounterI > 1) {
                                //////////////////////////////////////
                                // update the employee class for this SSN  //
                                ////////////////////////////////////////
                                String UpdateSQL = "update empsub set esempclass = ? ";
                                UpdateSQL = UpdateSQL + " where esssn = ? ";
                                // Only rows whose eschar0 is empty or NULL are changed; employees
                                // with a value there keep their class even when the SSN matches.
                                UpdateSQL = UpdateSQL + " and (eschar0 = '' or eschar0 is null) ";

                                PreparedStatement updateStmt = null;
                                try {
                                    upOkI = 0;

                                    // The values are bound as parameters, so commas or quotes
                                    // remaining in them are not read as SQL; the statement is
                                    // closed in the finally block, but the connection from
                                    // myMaster stays open for the next line.
                                    updateStmt = myMaster.getCOConnection().prepareStatement(UpdateSQL);
                                    updateStmt.setString(1, employeeClassS);
                                    updateStmt.setString(2, ssnS);
                                    // executeUpdate returns the number of rows changed; zero means
                                    // no eligible employee had this SSN, which is not treated as
                                    // an error. The next step jumps nextIndex to textRecLenI so
                                    // the loop increment ends the scan.
                                    upOkI = updateStmt.executeUpdate();

                                    // both fields are done, stop reading the line
                            nextIndex = textRecLenI;

                                } catch (Exception execEx) {
                                    System.out.println("Exception is: " + execEx + " in 'processTeacherLine' of 'esUpdateWebsterClassCodes'");
                                    System.out.println("Unable to process the query to update the file. Current record will not be loaded");

                                    System.out.println("Update query was: " + UpdateSQL);


                                    // The finally block still closes the statement before this
                                    // return takes effect.
                                    return false; //Some error, return false
                                } finally {
                                    if (updateStmt != null) {
                                        try {
                                            updateStmt.close();
                                        } catch (Exception closeEx) {
                                            System.out.println("Exception is: " + closeEx + ", unable to close the update statement - not critical");
                                        }
                                    }
                                }        //end try enclosing the update sql
                            } //end of update sql process

                        }   //end else on field delimiter
                    }    //end else don't add char to field name
                }    //end for to loop through line char by char
            }    //end if on empty line


            return true;

        } // ends try block of proc teacher line
        catch (Exception procEx) {
            System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of 'esUpdateWebsterClassCodes'");
            return false;
		}
		
	}    //end of processTeacherLine

	
	private boolean openFile() {
		FileReader in = null;
		File file;

		try {

			try {
				file = new File(employeeFileNameS);
			} catch (Exception fileEx) {
				myDialog = new showDialog(this.getContentPane(),
						"Unable to open the IMPORT file: " + employeeFileNameS + "\n" + "No class codes will be updated");
				System.out.println("Exception is: " + fileEx + ", in 'openFile' of 'esUpdateWebsterClassCodes' - can't open the import file: " + employeeFileNameS);

				return false;
			}
			// file.length() is 0 for a missing file, so the FileReader step below is where a
			// missing file is reported; the byte length sets the char buffer size.
			int size = (int) file.length();
			int chars_read = 0;

			// A missing file throws FileNotFoundException, an IOException, which shows the dialog
			// asking the user to check that the file exists.
			try {
				in = new FileReader(file);
			} catch (IOException createReaderEx) {
				myDialog = new showDialog(this.getContentPane(), "Unable to read file: " + file + "\n"
						+ "Please check to see if this file exists!!!");
				System.out.println("Exception is: " + createReaderEx + ", in 'openFile' of 'esUpdateWebsterClassCodes' - can't read teacher file: " + employeeFileNameS);
				return false;
			}

			char[] data;

			try {
				data = new char[size];
				// chars_read is both the running total and the offset for the next read, so each
				// read fills the buffer where the last one stopped; the loop ends when the reader
				// reports nothing ready.
				while (in.ready()) {
					chars_read += in.read(data, chars_read, size - chars_read);
				}
			}// try
			catch (Exception readEx) {
				myDialog = new showDialog(this.getContentPane(), "Unable to convert the import file: " + employeeFileNameS);
				System.out.println("Exception is: " + readEx + ", unable to read in the data from the text file - critical");
				return false;
			}

			try {
				in.close();
			} catch (Exception closeEx) {
				System.out.println("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
			}
			// Only the chars actually read become text, so unused buffer slots never reach the
			// parser.
			textHolderTA.setText(new String(data, 0, chars_read));

       }   // try
		catch (Exception e) {
			// Errors caught at this level return false with no dialog, so the caller skips the
			// update silently.
			return false;
		}
		return true;

	}

    /**
     * Closes the frame without reading the file or touching the database.
     */
    void canceljButton1_actionPerformed(ActionEvent e) {
        setVisible(false);
        dispose();
    }
}
