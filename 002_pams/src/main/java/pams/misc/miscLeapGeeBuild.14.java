package pams.misc;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener
{
    // student info
    private ResultSet studentRs;
    private String[] masterRecord;

    // admin info
    private String Login;
    private String CurDate;
    private String Machine;
    private String Address;

    // counters
    private int current;
    private int errors;

    private String[] columnHeader;
    private boolean isCommaQuote = false;

    class ActualTask
    {
        /**
         * Builds one 34-slot record from a CSV line, mapping each field by its header name in
         * columnHeader at the same index, and inserts or updates it unless any check set isError.
         */
        private void processELDA(String line)
        {
            boolean isError = false;

            // initialize the masterRecord
            masterRecord = new String[34];

            // Slots 29 to 33 always carry the login, machine, address, current date and the fixed
            // code "14", whatever the line holds.
            masterRecord[29] = Login;
            masterRecord[30] = Machine;
            masterRecord[31] = Address;
            masterRecord[32] = CurDate;
            masterRecord[33] = "14";

            miscStringTokenizer myStringTokenizer          = new miscStringTokenizer(line, ",");
            PAMSTokenizer       myStringTokenizerWithQuote = new PAMSTokenizer(line, "\",\"");

            // isCommaQuote picks the quote-comma-quote splitter, so quoted fields are split on ","
            // and plain ones on commas; the count must come from the same tokenizer that nextToken
            // uses below.
            int count = isCommaQuote ? myStringTokenizerWithQuote.countTokens() : myStringTokenizer.countTokens();

            // The line must not have more fields than columnHeader has entries, or columnHeader[i]
            // throws ArrayIndexOutOfBoundsException.
            for(int i = 0; i < count; i++)
            {
                String value = isCommaQuote ? myStringTokenizerWithQuote.nextToken() : myStringTokenizer.nextToken();
                // A null or empty field becomes "", so later length checks and padding never see
                // null.
                value = MiscFunctions.isEmptyOrNull(value) ? "" : value.toUpperCase().trim();

                if(columnHeader[i].equalsIgnoreCase("DistrictNbr"))
                {
                    masterRecord[1] = value.replaceAll("\"", "");
                    // Left-pads to three digits, e.g. "7" becomes "007"; an empty field pads to
                    // "000" and is rejected.
                    while(masterRecord[1].length() < 3)
                    {
                        masterRecord[1] = "0" + masterRecord[1];
                    }
                    if(masterRecord[1].equals("000"))
                    {
                        writeError("Invalid District Site - \"" + value + "\".");
                        isError = true;
                    }       
                } else if(columnHeader[i].equalsIgnoreCase("SchoolNbr"))
                {
                    masterRecord[2] = value.replaceAll("\"", "");
                    while(masterRecord[2].length() < 3)
                    {
                        masterRecord[2] = "0" + masterRecord[2];
                    }
                    if(masterRecord[2].equals("000"))
                    {
                        writeError("School Site - \"" + value + "\".");
                        isError = true;
                    }       
                } else if(columnHeader[i].equalsIgnoreCase("AdministrationDate"))
                {
                    // Month and year are both taken from the same AdministrationDate text; "00"
                    // and "0000" are the failure values checked here.
                    masterRecord[3] = parseMonth(value);
                    if(masterRecord[3].equals("00"))
                    {
                        writeError("Invalid Test Month - \"" + value + "\".");
                        isError = true;
                    }
                    masterRecord[4] = parseYear(value);
                    if(masterRecord[4].equals("0000"))
                    {
                        writeError("Invalid Test Year - \"" + value + "\".");
                        isError = true;
                    }
                } else if(columnHeader[i].equalsIgnoreCase("LastName"))
                {
                    masterRecord[5] = value;
                } else if(columnHeader[i].equalsIgnoreCase("FirstName"))
                {
                    masterRecord[6] = value;
                } else if(columnHeader[i].equalsIgnoreCase("MiddleInitial"))
                {
                    masterRecord[7] = value;
                } else if(columnHeader[i].equalsIgnoreCase("SSN") |
                            columnHeader[i].equalsIgnoreCase("State ID") |
                            columnHeader[i].equalsIgnoreCase("LASID"))
                {
                    masterRecord[8] = value;
                    // Pads the ID to nine digits, e.g. "12345" becomes "000012345"; longer values
                    // are kept as they are.
                    while(masterRecord[8].length() < 9)
                    {
                        masterRecord[8] = "0" + masterRecord[8];
                    }
                    if(masterRecord[8].equals("000000000") ||
                        masterRecord[8].contains("-"))
                    {
                        writeError("Invalid SSAN - \"" + value + "\".");
                        isError = true;
                    }
                } else if(columnHeader[i].equalsIgnoreCase("Reporting Grade"))
                {
                    masterRecord[10] = value;
                    while(masterRecord[10].length() < 2)
                    {
                        masterRecord[10] = "0" + masterRecord[10];
                    }
                    //If Grade Level = Kindergarten or Unknown then update value to '00'
                    if(masterRecord[10].toUpperCase().equals("KINDERGARTEN") ||
                        masterRecord[10].toUpperCase().equals("UNKNOWN"))
                    {
                        masterRecord[10] = "00";
                    }
                } else if(columnHeader[i].equalsIgnoreCase("DOB"))
                {
                    masterRecord[11] = value != null ? value.trim() : "";
                } else if(columnHeader[i].equalsIgnoreCase("Summarized First or Native Language"))
                {
                    // An empty language field is stored as "Unknown" rather than "".
                    masterRecord[12] = value.isEmpty() ? "Unknown" : value;
                } else if(columnHeader[i].equalsIgnoreCase("Comprehension Level"))
                {
                    masterRecord[13] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Composite Score"))
                {
                    masterRecord[14] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Composite Level"))
                {
                    masterRecord[15] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Reading Raw Score"))
                {
                    masterRecord[16] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Reading Scaled Score"))
                {
                    masterRecord[17] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Reading Proficiency Level"))
                {
                    masterRecord[18] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Writing Raw Score"))
                {
                    masterRecord[19] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Writing Scaled Score"))
                {
                    masterRecord[20] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Writing Proficiency Level"))
                {
                    masterRecord[21] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Listening Raw Score"))
                {
                    masterRecord[22] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Listening Scaled Score"))
                {
                    masterRecord[23] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Listening Proficiency Level"))
                {
                    masterRecord[24] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Speaking Raw Score"))
                {
                    masterRecord[25] = StringUtil.lPad(value, 3, '0');
                } else if(columnHeader[i].equalsIgnoreCase("Speaking Scaled Score"))
                {
                    masterRecord[26] = value;
                } else if(columnHeader[i].equalsIgnoreCase("Speaking Proficiency Level"))
                {
                    masterRecord[27] = value;
                } else if(columnHeader[i].equalsIgnoreCase("LDE Unique ID (GUID)"))
                {
                    masterRecord[28] = value;
                }
            }

            // Lookup runs only for a usable ID. If no ID column was present, masterRecord[8] is
            // still null and this line throws NullPointerException. The non-short-circuit & still
            // evaluates both tests.
            if(!masterRecord[8].equals("000000000") &
                !masterRecord[8].contains("-"))
            {
                try
                {
                    studentRs = getStuData(masterRecord[8]);

                    // A null result set is reported as a missing student; an empty one goes to the
                    // birthdate branch below.
                    if(studentRs == null)
                    {
                        writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                        isError = true;
                    } else if(studentRs.last())
                    {
                        masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                        masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                        masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                        masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                        masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];                       
                    } else
                    {
                        // An empty match counts as an error only when checkBirthdate accepts the
                        // DOB; otherwise the record goes on without database names.
                        if(checkBirthdate(masterRecord[11]))
                        {
                            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[11]);
                            isError = true;
                        }
                    }

                    // The result set is closed and the field cleared on both the match and
                    // no-match paths, so the next line never reuses it.
                    if(studentRs != null)
                    {
                        studentRs.close();
                    }
                    studentRs = null;
                } catch(SQLException e)
                {
                    // An SQL failure is printed with the current line counter and also logged, and
                    // the record is then skipped as an error.
                    System.out.println(current + ": " + e.getMessage());

                    writeError(e.getMessage());
                    isError = true;
                }
            }

            // Any failed check skips the write entirely and adds one to the error count.
            if(isError)
            {
                errors += 1;
                return;
            }

            // "0" means no existing record was found. Otherwise the returned key goes into slot 0
            // so the update hits that row.
            String record = checkForEldaRecord(masterRecord);
            if(record.equals("0"))
            {
                insertEldaRecord(masterRecord);
            } else
            {
                masterRecord[0] = record;
                updateEldaRecord(masterRecord);
            }
        }

    }
}
