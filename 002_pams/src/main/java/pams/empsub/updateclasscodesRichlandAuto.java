/*
 * Reads the text file txt/classes.txt and, for each line holding an SSN and a class code, sets
 * esempclass on the matching empsub row. All the work runs from the constructor. It opens a
 * connection through DBConnection, then startupdate loads the file into textHolderTA and
 * LoadClasses splits it into lines. processClassLine parses and updates each line, and finally the
 * shared connection con is closed. Each update is prepared and executed on con, so con must be
 * open before startupdate runs, and failures are printed to standard output rather than thrown.
 */
package pams.empsub;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JTextArea;

import pams.sped.DBConnection;

public class updateclasscodesRichlandAuto
{
  /**
   * Used only as a string holder: openFile stores the file text here and LoadClasses reads it
   * back.
   */
  JTextArea textHolderTA = new JTextArea();
  /**
   * Relative path, resolved by java.io.File against the process working directory.
   */
  String idsFileNameS = "txt/classes.txt";
  DBConnection myConnection;
  /**
   * Shared by every update in processClassLine and closed by cancelB_actionPerformed at the end of
   * startupdate.
   */
  Connection con = null;

  /**
   * Construction performs the whole update synchronously; once it returns, the connection has
   * already been closed, unless opening it failed.
   */
  public updateclasscodesRichlandAuto()
  {
    try {
        try
        {
            myConnection = new DBConnection();
            con = myConnection.openDB();
        }
        catch (Exception conEx)
        {
            System.out.println("Exception is: " + conEx + " in 'constructor' of 'updateclasscodesRichlandAuto'");
            // Returning here skips both the update and the close, since no connection was
            // obtained.
            return;
        }
        startupdate();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the whole import file into textHolderTA and returns true on success; any failure to open
   * or read returns false, so startupdate skips loading.
   */
  private boolean openFile()
  {
    try
    {
        File file;
        try
        {
            file = new File(idsFileNameS);
        }
        catch (Exception fileEx)
        {
            System.out.println("Exception is: " + fileEx + ", in 'openFile' of 'updateclasscodesRichlandAuto' - can't open the import file: " + idsFileNameS);
            return false;
        }
        // The buffer is sized from the file's byte length, and reading loops while the reader
        // reports ready, filling data from chars_read onward.
        int size = (int) file.length();
        int chars_read = 0;
        FileReader in;
        try
        {
            in = new FileReader(file);
        }
        catch (IOException createReaderEx)
        {
            System.out.println("Exception is: " + createReaderEx + ", in 'openFile' of 'esSServEmployeeImporter' - can't read teacher file: " + idsFileNameS);
            return false;
        }
        char data[];
        try
        {
            data = new char[size];
            while (in.ready())
            {
                // Each read stores after what is already in data, and its return value, the number
                // of chars stored, advances chars_read.
                chars_read += in.read(data, chars_read, size - chars_read);
            }
        }
        catch (Exception readEx)
        {
            System.out.println("Exception is: " + readEx + ", unable to read in the data from the text file - critical");
            return false;
        }
        try
        {
            in.close();
        }
        catch (Exception closeEx)
        {
            System.out.println("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
        }

        // Only the chars_read characters are used, so a file whose bytes decode to fewer
        // characters than its byte length leaves no trailing zero characters in the text.
        String fileContentsS = new String(data, 0, chars_read);
        textHolderTA.setText(fileContentsS);
        return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Loads only when openFile succeeds, and closes the connection afterward whether loading
   * succeeded, returned false or threw.
   */
  void startupdate()
  {
    try
    {

      if (openFile())
      {
        LoadClasses();
      }
    }
    catch (Exception procEx)
    {
      System.out.println("procEx is:  " + procEx);
    }
    cancelB_actionPerformed();
  }

  /**
   * Splits the stored text into lines at each '\n' or '\r' and passes each line, with a running
   * record number, to processClassLine. Returns false for empty text, otherwise true unless an
   * exception escapes.
   */
  boolean LoadClasses()
  {
    try
    {
        String helpTextS = textHolderTA.getText();
        if (helpTextS == null)
        {
            helpTextS = "";
        }
        int helpTextSizeI = helpTextS.length();
        if (!(!helpTextS.equals("") & (helpTextSizeI > 0)))
        {
            return false;
        }
        char nextChar;
        int nextIndex = 0;
        int recNumI = 0;
        String wholeLineS = "";
        String wholeFieldS = "";
        // A CRLF pair ends the line at '\r' and then yields an empty line at '\n';
        // processClassLine ignores empty lines, but recNumI still counts them.
        do
        {
            nextChar = helpTextS.charAt(nextIndex);
            if (((nextChar != '\n') & (nextChar != '\r')) & (nextIndex <= helpTextSizeI))
            {
                wholeLineS = wholeLineS + nextChar;
                // continue in a do-while jumps to the loop condition, so nextIndex still advances.
                continue;
            }
            recNumI++;
            // Send each line off to process for information to be stripped out
            processClassLine(wholeLineS, recNumI);
            wholeLineS = "";
        }
        while (++nextIndex < helpTextSizeI);
        // Handles a last line with no line break after it; without this the final record would be
        // dropped.
        if (!wholeLineS.equals(""))
        {
            recNumI++;
            processClassLine(wholeLineS, recNumI);
        }
        return true;
    }
    catch (Exception allEx)
    {
        System.out.println("Exception is: " + allEx + ", in 'LoadTeachers' of 'esSServEmployeeImporter'");
        return false;
    }
  }

  /**
   * Parses one comma-separated record as SSN then class code and updates empsub once both are
   * read. Double quotes, line breaks and single quotes are dropped from field text. Blank or
   * whitespace-only lines do nothing and return true; false means the statement could not be
   * prepared or executed.
   */
  boolean processClassLine(String lineOfTextS, int currRecNumI)
  {
    try
    {
        String ssnS = "";
        String tempSSNS = "";
        String empclassS = "";
        String recordS = lineOfTextS;
        if (recordS == null)
        {
            recordS = "";
        }
        recordS = recordS.trim();
        String singleFieldS = "";
        int commaLocI = 0;
        int lastPosI = 0;
        int textRecLenI = recordS.length();
        int fieldCounterI = 0;
        char nextChar;
        boolean isInEmpFileB = false;
        String tempCheckS = "";
        if (!recordS.equals(""))
        {
            commaLocI = recordS.indexOf(",", lastPosI);
            // Fields end at a comma or at the last character; the last character is appended
            // first unless it is a quote, comma, line break or single quote.
            for (int nextIndex = 0; nextIndex < textRecLenI; nextIndex++)
            {
                nextChar = recordS.charAt(nextIndex);
                if ((nextChar == '"') | (nextChar == ',') | (nextChar == '\n') | (nextChar == '\r') | (nextIndex == (textRecLenI - 1)))
                {
                    if ((nextChar != '"') & (nextChar != ',') & (nextChar != '\n') & (nextChar != '\r') & (nextChar != '\''))
                    {
                        singleFieldS = singleFieldS + nextChar;
                    }
                    // A record like "123-45-6789,7" closes the first field at the comma and the
                    // class field at its last character.
                    if ((nextChar == ',') | (nextIndex == (textRecLenI - 1)))
                    {
                        switch (fieldCounterI)
                        {
                            case 0:
                                // SSN, hyphens are stripped out
                                ssnS = singleFieldS;
                                // Hyphens are removed piece by piece: for "123-45-6789" the first
                                // pass keeps "123" and leaves "45-6789", the second keeps "45" and
                                // leaves "6789", giving "123456789". A leading hyphen, as in
                                // "-123", takes the else branch and leaves "123".
                                if (ssnS.indexOf("-", 0) > -1)
                                {
                                    String ssnFirstPartS = "";
                                    String ssnRestS = ssnS;
                                    int newHyphenLocI = 0;
                                    String newSsnS = "";
                                    newHyphenLocI = ssnS.indexOf("-", 0);
                                    boolean hyphenExistsB = true;
                                    do
                                    {
                                        if (newHyphenLocI > 0)
                                        {
                                            ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                                            ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length());
                                        }
                                        else
                                        {
                                            ssnFirstPartS = "";
                                            ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                                        }
                                        newHyphenLocI = ssnRestS.indexOf("-", 0);
                                        if (newHyphenLocI < 0)
                                        {
                                            hyphenExistsB = false;
                                        }
                                        newSsnS = newSsnS + ssnFirstPartS;
                                    }
                                    while (hyphenExistsB);
                                    if (!newSsnS.equals(""))
                                    {
                                        ssnS = newSsnS + ssnRestS;
                                    }
                                    else
                                    {
                                        ssnS = ssnFirstPartS + ssnRestS;
                                    }
                                }
                                if (ssnS == null)
                                {
                                    ssnS = "";
                                }
                                // trim the field of leading and trailing spaces
                                ssnS = ssnS.trim();
                                break;
                            case 1:
                                // employee class, left-padded with zeros to three digits
                                empclassS = singleFieldS;
                                if (empclassS == null)
                                {
                                    empclassS = "000";
                                }
                                empclassS = empclassS.trim();
                                // For example "7" becomes "007" and "42" becomes "042"; longer
                                // codes are kept as they are. An empty field becomes "000", which
                                // the check below treats as no class.
                                if (empclassS.length() < 3)
                                {
                                    do
                                    {
                                        empclassS = "0" + empclassS;
                                    }
                                    while (empclassS.length() < 3);
                                }
                                break;
                            default:
                                System.out.println("The import file has an incorrect number of fields");
                        }
                        singleFieldS = "";                                              // the field value is now stored, clear for the next field
                        fieldCounterI++;
                        // The update runs only once the second field has closed and the class is
                        // not "000". After a successful update nextIndex is moved to the end, so
                        // further fields on the line are not read; with a "000" class, parsing
                        // goes on and a third field reaches the default case.
                        if ((fieldCounterI > 1) && (!empclassS.equals("000")))
                        {
                            // For "123-45-6789,7" this binds esempclass to "007" and esssn to
                            // "123456789".
                            String UpdateSQL = "update empsub set esempclass = ? ";
                            UpdateSQL = UpdateSQL + "where esssn = ?";
                            PreparedStatement nst = null;
                            try
                            {
                                nst = con.prepareStatement(UpdateSQL);
                                nst.setString(1, empclassS);
                                nst.setString(2, ssnS);
                            }
                            catch (Exception nstEx)
                            {
                                System.out.println("Exception is: " + nstEx + " in 'processLine' of 'updateclasscodesRichlandAuto'");
                                System.out.println("Unable to create the statement 'nst', current record will not be updated");
                                return false;
                            }
                            try
                            {
                                nst.executeUpdate();
                                nextIndex = textRecLenI;
                            }
                            catch (Exception execEx)
                            {
                                System.out.println("Exception is: " + execEx + " in 'processTeacherLine' of 'esSServEmployeeImporter'");
                                System.out.println("Unable to process the query to update the file. Current record will not be loaded");
                                System.out.println("Update query was: " + UpdateSQL);
                                return false;
                            }
                            finally
                            {
                                // The statement is closed whether executeUpdate succeeded or
                                // failed.
                                try
                                {
                                    nst.close();
                                }
                                catch (Exception closeStEx)
                                {
                                    System.out.println("Unable to close the statement 'nst' - not critical");
                                }
                            }
                        }
                    }                      // End of inner if for inserting individual fields into the database

                }
                else
                {
                    // Ordinary characters are added to the current field unless they are a single
                    // quote.
                    tempCheckS = "";
                    tempCheckS = tempCheckS + nextChar;
                    if (!tempCheckS.equals("'"))
                    {
                        singleFieldS = singleFieldS + nextChar;
                    }
                }
            }                      // End of outer for loop for the current record
        }                            // End of if for not blank
        return true;
    }
    catch (Exception procEx)
    {
        System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of 'esSServEmployeeImporter'");
        return false;
    }
  }

    /**
     * Closes the shared connection; any exception from close, including one from a null con, is
     * only logged.
     */
    void cancelB_actionPerformed()
    {
        try
        {
          con.close();
        }
        catch (Exception closeEx)
        {
          System.out.println("Unable to close connection, may not have opened - processing will continue");
        }
    }

    /**
     * Returns true for any non-null connection; it does not test whether the connection is open.
     */
    private boolean haveConnection(Connection c)
    {
        if (c != null)
        {
            return true;
        }
        return false;
    }

}
