package pams.misc;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener {

    private String Login;
    private String Machine;
    private String Address;
    private String CurDate;
    private int current;
    private String[] masterRecord;
    private ResultSet studentRs;
    private int errors;
    private String[] columnHeader;
    private boolean isCommaQuote;

    class ActualTask {

        private void processLeapGeeCurrentOLD(String line) {

            boolean hasError = false;

            // A fresh 58-slot array is built for each line, so no values leak from the previous
            // line. Slots 46-49 hold the login, machine, address and date, and are filled before
            // parsing so every saved record carries them.
            masterRecord = new String[58];

            masterRecord[46] = Login;
            masterRecord[47] = Machine;
            masterRecord[48] = Address;
            masterRecord[49] = CurDate;

            miscStringTokenizer st = new miscStringTokenizer(line, ",");
            PAMSTokenizer st2 = new PAMSTokenizer(line, "\",\"");
            // isCommaQuote chooses the quote-comma-quote tokenizer over the plain comma one.
            // Tokens map to columnHeader by position, so a line with more tokens than headers
            // would index past the header array.
            int count = isCommaQuote ? st2.countTokens() : st.countTokens();
            for (int j=0; j<count; j++) {
                String data = isCommaQuote ? st2.nextToken() : st.nextToken();
                // Every value is scrubbed and upper-cased before the header match. That is why the
                // literal comparisons below use upper-case forms such as "HS", and why the word
                // matches use equalsIgnoreCase.
                data = StringUtil.scrub(data).toUpperCase();

                if (columnHeader[j].equalsIgnoreCase("DistrictNbr")) {
                    masterRecord[1] = data.replaceAll("\"", "");
                    // District, school, SSN and grade are left-padded with zeros to a fixed width,
                    // for example "7" becomes "007". An empty value pads to all zeros and is
                    // reported as invalid.
                    while (masterRecord[1].length() < 3){
                        masterRecord[1] = "0" + masterRecord[1];
                    }
                    if (masterRecord[1].equals("000")) {
                        writeError("Invalid District Site - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].equalsIgnoreCase("DOB")) {
                    masterRecord[50] = data != null ? data.trim() : "";
                } else if (columnHeader[j].equalsIgnoreCase("SchoolNbr")) {
                    masterRecord[2] = data.replaceAll("\"", "");
                    while (masterRecord[2].length() < 3){
                        masterRecord[2] = "0" + masterRecord[2];
                    }
                    if (masterRecord[2].equals("000")) {
                        writeError("School Site - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].equalsIgnoreCase("AdministrationDate")) {
                    // A month of "00" or a year of "0000" from the parsers is treated as a date
                    // that could not be read. Month and year are checked separately, so one bad
                    // date can log two errors.
                    masterRecord[3] = parseMonth(data);
                    if (masterRecord[3].equals("00")) {
                        writeError("Invalid Test Month - \"" + data + "\".");
                        hasError = true;
                    }
                    masterRecord[4] = parseYear(data);
                    if (masterRecord[4].equals("0000")) {
                        writeError("Invalid Test Year - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].equalsIgnoreCase("LastName")) {
                    masterRecord[5] = data;
                } else if (columnHeader[j].equalsIgnoreCase("FirstName")) {
                    masterRecord[6] = data;
                } else if (columnHeader[j].equalsIgnoreCase("MiddleInitial")) {
                    masterRecord[7] = data;
                } else if (columnHeader[j].equalsIgnoreCase("SSN") |
                        columnHeader[j].equalsIgnoreCase("State ID") |
                        columnHeader[j].equalsIgnoreCase("LASID")) {
                    // SSN, State ID and LASID all fill slot 8. If a file has more than one of
                    // these columns, the one furthest right wins.
                    masterRecord[8] = data;
                    while (masterRecord[8].length() < 9){
                        masterRecord[8] = "0" + masterRecord[8];
                    }
                    if (masterRecord[8].equals("000000000")) {
                        writeError("Invalid SSAN - \"" + data + "\".");
                        hasError = true;
                    } else if (masterRecord[8].contains("-")) {
                        writeError("Invalid SSAN - \"" + data + "\".");
                        hasError = true;
                    }
                } else if (columnHeader[j].contains("Grade") & !columnHeader[j].contains("LEAPRepeatingGrade")) {
                    masterRecord[11] = data;
                    while (masterRecord[11].length() < 2) {
                        masterRecord[11] = "0" + masterRecord[11];
                    }
                    // Only 04, 08 and HS are accepted grades. Slot 51 is "01" for HS and "02" for
                    // everything else, including grades that were rejected.
                    if (!masterRecord[11].equals("04") &
                            !masterRecord[11].equals("08") &
                            !masterRecord[11].equals("HS")) {
                        writeError("Invalid Grade - \"" + data + "\".");
                        hasError = true;
                    }
                    masterRecord[51] = masterRecord[11].equals("HS") ? "01" : "02";
                } else if (columnHeader[j].contains("SummaryTestingStatus") |
                        columnHeader[j].contains("TestingStatusSummary") |
                        columnHeader[j].contains("LEAPRepeatingGrade") |
                        columnHeader[j].contains("LEAPTestingStatusSummary")) {
                    // Summary Testing Status
                    masterRecord[12] = data;
                    // Values of one character are kept as given, such as "Y" or "N". Longer values
                    // must be one of the listed yes or no words, or they are reported as errors.
                    if (masterRecord[12].length() > 1) {
                        if (masterRecord[12].equalsIgnoreCase("Yes")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("Retester")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("RETEST")) {
                            masterRecord[12] = "Y";
                        } else if (masterRecord[12].equalsIgnoreCase("No")) {
                            masterRecord[12] = "N";
                        } else if (masterRecord[12].equalsIgnoreCase("Initial Tester")) {
                            masterRecord[12] = "N";
                        } else if (masterRecord[12].equalsIgnoreCase("INITIAL")) {
                            masterRecord[12] = "N";
                        } else {
                            writeError("Invalid Summary Testing Status - \"" + data + "\".");
                            hasError = true;
                        }
                    }
                } else if (columnHeader[j].equalsIgnoreCase("ELAScaleScore")|
                        columnHeader[j].equalsIgnoreCase("ELAScaledScore")) {
                    masterRecord[13] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ELAAchievement")) {
                    masterRecord[14] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("ReadingSubScoreScaledScore")) {
                    masterRecord[52] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ReadingSubScoreAchievementLevel")) {
                    // The three spelled-out levels are shortened to three-letter codes, and any
                    // other text is stored unchanged. "BELOW BASIC" is not caught by the "BASIC"
                    // test, because the match is on the whole string.
                    data = data.equalsIgnoreCase("ABOVE BASIC") ? "ABV" : data;
                    data = data.equalsIgnoreCase("BASIC") ? "BAS" : data;
                    data = data.equalsIgnoreCase("BELOW BASIC") ? "BLW" : data;
                    masterRecord[53] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ELATestingStatus")) {
                    masterRecord[15] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Read comprehend and respond") | columnHeader[j].equalsIgnoreCase("Reading and Responding")) {
                    // These three slots are filled only by non-empty values. When two alternate
                    // headers both appear, an empty later column does not wipe an earlier value.
                    if (!data.isEmpty())
                        masterRecord[16] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Write competently") | columnHeader[j].equalsIgnoreCase("Research to Build Knowledge")) {
                    if (!data.isEmpty())
                        masterRecord[17] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Use conventions of language") | columnHeader[j].equalsIgnoreCase("Writing")) {
                    if (!data.isEmpty())
                        masterRecord[18] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Locate select and synthesize information")) {
                    masterRecord[19] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Read analyze and respond to literature")) {
                    masterRecord[20] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Apply reasoning and problem solving skills") | columnHeader[j].equalsIgnoreCase("Apply reasoning and problem-solving skills")) {
                    masterRecord[21] = data;
                } else if (columnHeader[j].equalsIgnoreCase("MathScaleScore")| columnHeader[j].equalsIgnoreCase("MathScaledScore")) {
                    masterRecord[22] = data;
                } else if (columnHeader[j].equalsIgnoreCase("MathAchievement")) {
                    masterRecord[23] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("MathTestingStatus")) {
                    masterRecord[24] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Number and Number Relations")) {
                    masterRecord[25] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Algebra")) {
                    masterRecord[26] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Measurement")) {
                    masterRecord[27] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Geometry")) {
                    masterRecord[28] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Data Analysis Probability and Discrete Math")) {
                    masterRecord[29] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Patterns Relations and Functions")) {
                    masterRecord[30] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ScienceScaleScore")|
                        columnHeader[j].equalsIgnoreCase("ScienceScaledScore")) {
                    masterRecord[31] = data;
                } else if (columnHeader[j].equalsIgnoreCase("ScienceAchievement")) {
                    masterRecord[32] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("ScienceTestingStatus")) {
                    masterRecord[33] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Science as Inquiry")) {
                    masterRecord[34] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Physical Science")) {
                    masterRecord[35] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Life Science")) {
                    masterRecord[36] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Earth and Space Science")) {
                    masterRecord[37] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Science and the Environment")) {
                    masterRecord[38] = data;
                } else if (columnHeader[j].equalsIgnoreCase("SocialScaleScore")|
                        columnHeader[j].equalsIgnoreCase("SocialScaledScore")) {
                    masterRecord[39] = data;
                } else if (columnHeader[j].equalsIgnoreCase("SocialAchievement")) {
                    masterRecord[40] = getAchievementCode(data);
                } else if (columnHeader[j].equalsIgnoreCase("SocialTestingStatus")) {
                    masterRecord[41] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Geography")) {
                    masterRecord[42] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Civics")) {
                    masterRecord[43] = data;
                } else if (columnHeader[j].equalsIgnoreCase("Economics")) {
                    masterRecord[44] = data;
                } else if (columnHeader[j].equalsIgnoreCase("History")) {
                    masterRecord[45] = data;
                }

            }

            // Validate SSAN
            if (masterRecord[8] != null){
                // Only SSNs that passed the column checks are looked up: an all-zero value or one
                // containing a dash was already reported, so it is not searched for again.
                if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
                    try {
                        // Get Student Master Info
                        studentRs = getStuData(masterRecord[8]);
                        if (studentRs == null) {
                            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                            hasError = true;
                        } else if (studentRs.last()) { // Record Found
                            masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                            masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                            masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                            masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                            masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                        } else {
                            // SSAN not found. Check DOB
                            if (checkBirthdate(masterRecord[50])){
                                writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
                                hasError = true;
                            }
                        }

                        // The result set is closed and cleared on every lookup, so no cursor
                        // carries over to the next line. If an SQLException is thrown before this
                        // point, the close is skipped.
                        if (studentRs != null) {
                            studentRs.close();
                        }
                        studentRs = null;
                    } catch (SQLException se) {
                        // The failure is printed with the current line counter and also written to
                        // the error log, and the line is still counted as an error.
                        System.out.println(current + ": " + se.getMessage());
                        writeError(se.getMessage());
                        hasError = true;
                    }

                }
            } else {
                writeError("Import Record Line Has No SSAN");
                hasError = true;
            }

            // errors is raised at most once per line, however many field errors the line produced.
            // The record is still inserted or updated even when hasError is set.
            if (hasError) {
                errors++;
            }

            // Insert a new record or update the existing one
            String record = checkForRecord(masterRecord);
            // checkForRecord returns "0" when no stored row matches; any other value is taken as
            // the key of the existing row, which is written into slot 0 so updateRecord targets
            // that row instead of inserting a duplicate.
            if (record.equals("0")) {
                insertRecord(masterRecord);
            } else {
                masterRecord[0] = record; // Key of the existing record
                updateRecord(masterRecord);
            }
        }
    }
}
