package pams.misc;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener {

    class ActualTask {

        /*
         * Processes one ITBS input line: maps each column into the master record,
         * validates values, looks up the matching student, and then inserts or
         * updates the record.
         */
        private void processITBS(String currLn) {

            boolean sError = false;
            // A fresh 81-slot record is built for each line, so values never carry over between
            // lines. Slots with no matching column stay null, not "", and later steps that read
            // them, such as the SSN check, assume the column was present.
            masterRecord = new String[81];

            // Slots 46–49 hold audit fields taken from the current session rather than from the
            // input line.
            masterRecord[46] = Login; // login
            masterRecord[47] = Machine; // mcn
            masterRecord[48] = Address; // ipaddr
            masterRecord[49] = CurDate; // curdate

            miscStringTokenizer tkns;
            tkns = new miscStringTokenizer(currLn, ",");

            PAMSTokenizer qTkns;
            qTkns = new PAMSTokenizer(currLn, "\",\"");

            int nbrOfTkns;
            // The quoted tokenizer splits on the three-character sequence "," when isCommaQuote is
            // set. Otherwise the plain comma tokenizer is used. Columns are matched to
            // columnHeader by position, so the header array must have at least as many entries as
            // the line has tokens, or indexing past its end fails.
            nbrOfTkns = isCommaQuote ? qTkns.countTokens()
                    : tkns.countTokens();

            for (int i = 0; i < nbrOfTkns; i++) {

                String strTknValue;
                strTknValue = isCommaQuote ? qTkns.nextToken()
                        : tkns.nextToken();

                // Empty or null tokens become "" so that the padding loops and equals checks below
                // never see null. All other values are upper-cased and trimmed before matching.
                if (MiscFunctions.isEmptyOrNull(strTknValue)) {
                    strTknValue = "";
                } else {
                    strTknValue = strTknValue.toUpperCase().trim();
                }

                if (columnHeader[i].equalsIgnoreCase("DistrictNbr")) {
                    // Quote characters are stripped and the value is left-padded to three digits,
                    // for example "7" becomes "007". An empty value pads to "000" and is reported
                    // as an invalid site.
                    masterRecord[1] = strTknValue.replaceAll("\"", "");
                    while (masterRecord[1].length() < 3) {
                        masterRecord[1] = "0" + masterRecord[1];
                    }
                    if (masterRecord[1].equals("000")) {
                        writeError("Invalid District Site"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].equalsIgnoreCase("DOB")) {
                    // The DOB is stored as given. It is only checked later, through
                    // checkBirthdate, when no student is found.
                    masterRecord[50] = strTknValue != null ? strTknValue.trim() : "";
                } else if (columnHeader[i].equalsIgnoreCase("SchoolNbr")) {
                    masterRecord[2] = strTknValue.replaceAll("\"", "");
                    while (masterRecord[2].length() < 3) {
                        masterRecord[2] = "0" + masterRecord[2];
                    }
                    if (masterRecord[2].equals("000")) {
                        writeError("School Site"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].equalsIgnoreCase("AdministrationDate")) {
                    // The month and the year are both parsed from the same AdministrationDate
                    // value. "00" and "0000" are treated as parse failures.
                    masterRecord[3] = parseMonth(strTknValue);
                    if (masterRecord[3].equals("00")) {
                        writeError("Invalid Test Month"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                    masterRecord[4] = parseYear(strTknValue);
                    if (masterRecord[4].equals("0000")) {
                        writeError("Invalid Test Year"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].equalsIgnoreCase("LastName")) {
                    masterRecord[5] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("FirstName")) {
                    masterRecord[6] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MiddleInitial")) {
                    masterRecord[7] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SSN")
                        | columnHeader[i].equalsIgnoreCase("State ID")
                        | columnHeader[i].equalsIgnoreCase("LASID")) {
                    masterRecord[8] = strTknValue;
                    // The value is padded to nine characters, for example "12345" becomes
                    // "000012345". An empty value becomes "000000000" and is flagged. A dashed
                    // value such as "123-45-6789" is flagged because of the "-".
                    while (masterRecord[8].length() < 9) {
                        masterRecord[8] = "0" + masterRecord[8];
                    }
                    if (masterRecord[8].equals("000000000")
                            || masterRecord[8].contains("-")) {
                        writeError("Invalid SSAN"
                                + " - \"" + strTknValue
                                + "\".");
                        sError = true;
                    }
                } else if (columnHeader[i].contains("Grade")
                        & !columnHeader[i].contains("LEAPRepeatingGrade")) {
                    masterRecord[11] = strTknValue;
                    while (masterRecord[11].length() < 2) {
                        masterRecord[11] = "0" + masterRecord[11];
                    }
                    if (!masterRecord[11].equals("02")) {
                    }
                    masterRecord[51] = "13";
                } else if (columnHeader[i].contains("SummaryTestingStatus")
                        | columnHeader[i].contains("TestingStatusSummary")
                        | columnHeader[i].contains("LEAPTestingStatusSummary")) {
                    masterRecord[12] = strTknValue;
                    // Values of one character, such as an already coded "Y" or "N", are kept
                    // unchanged. Longer values must match one of the listed words or they are
                    // reported as invalid. Since values were upper-cased earlier, the
                    // case-insensitive compare covers the input's casing.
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
                        } else if (masterRecord[12].equalsIgnoreCase("")) {
                            masterRecord[12] = "";
                        } else {
                            writeError("Invalid Summary Testing Status"
                                    + " - \"" + strTknValue
                                    + "\".");
                            sError = true;
                        }
                    }
                } else if (columnHeader[i].equalsIgnoreCase("ELAScaleScore")
                        | columnHeader[i].equalsIgnoreCase("ELAScaledScore")) {
                    masterRecord[13] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ELAAchievement")) {
                    // Achievement levels for each subject go through getAchievementCode. Other
                    // score columns are stored as raw text.
                    masterRecord[14] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("ELATestingStatus")) {
                    masterRecord[15] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Read comprehend and respond")) {
                    masterRecord[16] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Write competently")) {
                    masterRecord[17] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Use conventions of language")) {
                    masterRecord[18] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Locate select and synthesize information")) {
                    masterRecord[19] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Read analyze and respond to literature")) {
                    masterRecord[20] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Apply reasoning and problem solving skills")
                        | columnHeader[i].equalsIgnoreCase("Apply reasoning and problem-solving skills")) {
                    masterRecord[21] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathScaleScore")
                        | columnHeader[i].equalsIgnoreCase("MathScaledScore")) {
                    masterRecord[22] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathAchievement")) {
                    masterRecord[23] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("MathTestingStatus")) {
                    masterRecord[24] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Number and Number Relations")) {
                    masterRecord[25] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Algebra")) {
                    masterRecord[26] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Measurement")) {
                    masterRecord[27] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Geometry")) {
                    masterRecord[28] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Data Analysis Probability and Discrete Math")) {
                    masterRecord[29] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Patterns Relations and Functions")) {
                    masterRecord[30] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ScienceScaleScore")
                        | columnHeader[i].equalsIgnoreCase("ScienceScaledScore")) {
                    masterRecord[31] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ScienceAchievement")) {
                    masterRecord[32] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("ScienceTestingStatus")) {
                    masterRecord[33] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Science as Inquiry")) {
                    masterRecord[34] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Physical Science")) {
                    masterRecord[35] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Life Science")) {
                    masterRecord[36] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Earth and Space Science")) {
                    masterRecord[37] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Science and the Environment")) {
                    masterRecord[38] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SocialScaleScore")
                        | columnHeader[i].equalsIgnoreCase("SocialScaledScore")) {
                    masterRecord[39] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SocialAchievement")) {
                    masterRecord[40] = getAchievementCode(strTknValue);
                } else if (columnHeader[i].equalsIgnoreCase("SocialTestingStatus")) {
                    masterRecord[41] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Geography")) {
                    masterRecord[42] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Civics")) {
                    masterRecord[43] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("Economics")) {
                    masterRecord[44] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("History")) {
                    masterRecord[45] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyStandardScore")) {
                    masterRecord[52] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyNationalStanine")) {
                    masterRecord[53] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyNormalCurve")) {
                    masterRecord[54] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("VocabularyNationalPercentileRank")) {
                    masterRecord[55] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveStandardScore")) {
                    masterRecord[56] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveNationalStanine")) {
                    masterRecord[57] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveNormalCurveEquivalent")) {
                    masterRecord[58] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ComprehensiveNationalPercentileRank")) {
                    masterRecord[59] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalStandardScore")) {
                    masterRecord[60] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalNationalStanine")) {
                    masterRecord[61] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalNormalCurveEquivalent")) {
                    masterRecord[62] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingTotalNationalPercentileRank")) {
                    masterRecord[63] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageStandardScore")) {
                    masterRecord[64] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageNationalStanine")) {
                    masterRecord[65] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageNormalCurveEquivalent")) {
                    masterRecord[66] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("LanguageNationalPercentileRank")) {
                    masterRecord[67] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalStandardScore")) {
                    masterRecord[68] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalNationalStanine")) {
                    masterRecord[69] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalNormalCurveEquivalent")) {
                    masterRecord[70] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("MathematicsTotalNationalPercentileRank")) {
                    masterRecord[71] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalStandardScore")) {
                    masterRecord[72] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalNationalStanine")) {
                    masterRecord[73] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalNormalCurveEquivalent")) {
                    masterRecord[74] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("SurveyCoreTotalNationalPercentileRank")) {
                    masterRecord[75] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingSubScoreScaledScore")) {
                    masterRecord[76] = strTknValue;
                } else if (columnHeader[i].equalsIgnoreCase("ReadingSubScoreAchievementLevel")) {
                    // The mappings are applied one after another. "ABOVE BASIC" and "BELOW BASIC"
                    // are tested as whole strings, so they are never mistaken for "BASIC".
                    // Unmapped values are stored as they are.
                    strTknValue
                            = strTknValue.equalsIgnoreCase("ABOVE BASIC") ? "ABV" : strTknValue;
                    strTknValue
                            = strTknValue.equalsIgnoreCase("BASIC") ? "BAS" : strTknValue;
                    strTknValue
                            = strTknValue.equalsIgnoreCase("BELOW BASIC") ? "BLW" : strTknValue;

                    masterRecord[77] = strTknValue;
                }

            }

            // Runs the student lookup only when the SSN slot is not all zeros and has no dash, the
            // same test used to flag an invalid SSAN. It throws a NullPointerException if no SSN,
            // State ID or LASID column was present, because masterRecord[8] is then still null.
            if (!masterRecord[8].equals("000000000")
                    & // SSN
                    !masterRecord[8].contains("-")) {
                try {
                    studentRs = getStuData(masterRecord[8]);
                    if (studentRs == null) {
                        writeError("No Student Master Found For SSAN"
                                + " \"" + masterRecord[8] + "\""
                                + " - " + masterRecord[5]
                                + ", " + masterRecord[6]);
                        sError = true;
                    } else if (studentRs.last()) {
                        masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                        masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                        masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                        masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                        masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                    } else if 
                            ((checkBirthdate(masterRecord[50]))) {
                        writeError("No Student Master Found For SSAN"
                                + " \"" + masterRecord[8] + "\""
                                + " - " + masterRecord[5]
                                + ", " + masterRecord[6]
                                + "  DOB: " + masterRecord[50]);
                        sError = true;
                    }
                    // The result set is closed and the field cleared here so the next line starts
                    // without a leftover cursor. This is skipped if a SQLException is thrown
                    // above, leaving studentRs open.
                    if (studentRs != null) {
                        studentRs.close();
                    }
                    studentRs = null;
                } catch (SQLException se) {
                    System.out.println(current + ": " + se.getMessage());
                    writeError(se.getMessage());
                    sError = true;
                }
            }

            if (sError) {
                errors++;
            }

            // The insert-or-update step runs even when sError is set, so a line with validation
            // errors is still written. The error only adds to the errors count.
            String recExists = checkForILeapRecord(masterRecord);
            // A result of "0" means no existing record was found. Any other value is kept in
            // masterRecord[0] so that the update can target that record.
            if (recExists.equals("0")) {
                // insert
                insertILeapRecord(masterRecord);
            } else {
                // update
                masterRecord[0] = recExists;
                updateILeapRecord(masterRecord);
            }

        }
    }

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

}
