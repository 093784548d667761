package pams.misc;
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
    private int processed;
    private int errors;

    class ActualTask {

        // Parses one fixed-width ITBS import line into the master record, then inserts or updates it.
        private void processITBSFixedField(String line) {
            // Fixed-width layout: every offset below assumes exactly 2245 characters. A shorter
            // line would make substring throw, so any other length is only logged (with the
            // running processed count) and the whole line is skipped without touching errors or
            // the database.
            if(line.length() != 2245) {
                System.out.println("");
                System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
                System.out.println(line);
            } else {
                boolean hasError = false;
                // A fresh 81-slot array per line, so no value carries over from the previous
                // record. Slots 0, 9 and 10 are not filled from the line: 0 is set only when an
                // existing record is found, 9 only from the student master, and 10 never here.
                masterRecord = new String[81];
                //district site
                String value = line.substring(7, 10).trim();
                masterRecord[1] = value.replaceAll("\"", "");
            
                // Left-pads to three digits, e.g. "7" becomes "007", so a blank field pads to
                // "000" and is caught by the check below.
                while(masterRecord[1].length() < 3) {
                    masterRecord[1] = "0" + masterRecord[1];
                }
            
                if(masterRecord[1].equals("000")) {
                    System.out.println(current + ": Invalid District Site - \"" + value + "\".");
                    writeError("Invalid District Site - \"" + value + "\".");
                    hasError = true;
                }
            
                //building
                value = line.substring(10, 13).trim();
                masterRecord[2] = value.replaceAll("\"", "");
            
                while(masterRecord[2].length() < 3) {
                    masterRecord[2] = "0" + masterRecord[2];
                }
            
                if(masterRecord[2].equals("000")) {
                    System.out.println(current + ": School Site - \"" + value + "\".");
                    writeError("School Site - \"" + value + "\".");
                    hasError = true;
                }
                
                // Overwrites the zero-padded building code with the trimmed raw text, so quotes
                // and short values such as "7" are stored as they came. The padded form was used
                // only for the "000" check.
                masterRecord[2] = value;
            
                //agency
                value = line.substring(0, 2).trim();
                masterRecord[3] = value;
            
                //site
                value = line.substring(2, 6).trim();
                masterRecord[4] = value;
            
                //last name
                value = line.substring(95, 107).trim();
                masterRecord[5] = value;
            
                //first name
                value = line.substring(107, 115).trim();
                masterRecord[6] = value;
            
                //middle initial
                value = line.substring(115, 116).trim();
                masterRecord[7] = value;
            
                //ssan
                value = line.substring(116, 125).trim();
                masterRecord[8] = value;
                
                // Pads the SSAN to nine digits, e.g. "12345" becomes "000012345". A blank field
                // becomes "000000000" and is reported as invalid.
                while(masterRecord[8].length() < 9) {
                    masterRecord[8] = "0" + masterRecord[8];
                }
            
                // The error is recorded but parsing continues, so the record is still inserted or
                // updated further down.
                if(masterRecord[8].equals("000000000") || masterRecord[8].contains("-")) {
                    writeError("Invalid SSAN - \"" + value + "\".");
                    hasError = true;
                }
            
                //level
                value = line.substring(93, 95).trim();
                masterRecord[11] = value;
                // Grade level is padded to two digits, e.g. "5" becomes "05". Every score branch
                // below compares against "03", "05", "06" or "07"; any other level falls to the
                // else branch.
                while(masterRecord[11].length() < 2) {
                    masterRecord[11] = "0" + masterRecord[11];
                }
            
                //date
                masterRecord[12] = "";
            
                //verval
                value = line.substring(1507, 1510).trim();
                masterRecord[13] = value;
            
                //verach
                value = line.substring(1519, 1522).trim();
                // The raw three-character value is passed through getAchievementCode before
                // storing; the neighbouring slot 13 is stored raw.
                masterRecord[14] = getAchievementCode(value);
            
                //vitest
                value = line.substring(2060, 2061).trim();
                // Only "N" and "Y" are expanded. Any other character, or blank, is stored as read.
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[15] = value;
            
                //vtotrs
                value = line.substring(1522, 1526).trim();
            
                // The second argument to convertScore depends on the grade level, so the same
                // source field is scaled differently per level. Keep each level's value paired
                // with its field when editing these chains.
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 15);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 19);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 22);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 23);
                } else {
                    value = convertScore(value, 55);
                }
                
                masterRecord[16] = value;
            
                //vschos
                value = line.substring(1526, 1530).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 11);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 13);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 17);
                } else {
                    value = convertScore(value, 16);
                }
            
                masterRecord[17] = value;
            
                //vwres
                value = line.substring(1530, 1534).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 39);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 46);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 47);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 48);
                } else {
                    value = convertScore(value, 46);
                }
                
                masterRecord[18] = value;
            
                //vectc
                value = line.substring(1538, 1542).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = convertScore(value, 8);
                }
                
                masterRecord[19] = value;
            
                //vwsplk
                value = line.substring(1542, 1546).trim();
                // This field is kept only for level "07"; every other level stores an empty
                // string.
                if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 4);
                } else {
                    value = "";
                }
            
                masterRecord[20] = value;
            
                //vvals
                value = line.substring(1546, 1550).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 11);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 9);
                } else {
                    value = convertScore(value, 26);
                }
            
                masterRecord[21] = value;
            
                //vermat
                value = line.substring(1686, 1689).trim();
                masterRecord[22] = value;
            
                //verach
                value = line.substring(1698, 1701).trim();
            
                masterRecord[23] = getAchievementCode(value);
            
                //mitest
                value = line.substring(2061, 2062).trim();
            
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[24] = value;
            
                //mtotrs
                value = line.substring(1701, 1705).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 13);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 18);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 19);
                } else {
                    value = convertScore(value, 21);
                }
            
                masterRecord[25] = value;
                //mschos
                value = line.substring(1705, 1709).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 6);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 6);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 12);
                } else {
                    value = convertScore(value, 11);
                }
            
                masterRecord[26] = value;
            
                //mnums
                value = line.substring(1709, 1713).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 7);
                } else {
                    value = convertScore(value, 7);
                }
            
                masterRecord[27] = value;
            
                //mintro
                value = line.substring(1713, 1717).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 13);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = convertScore(value, 8);
                }
            
                masterRecord[28] = value;
            
                //mstats
                value = line.substring(1717, 1721).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 15);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = convertScore(value, 10);
                }
            
                masterRecord[29] = value;
            
                //mproba
                value = line.substring(1721, 1725).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 5);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 4);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 12);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 7);
                } else {
                    value = convertScore(value, 10);
                }
                        
                masterRecord[30] = value;
            
                //verach
                value = line.substring(1754, 1757).trim();
            
                masterRecord[31] = value;
            
                //verach
                value = line.substring(1766, 1769).trim();
            
                masterRecord[32] = getAchievementCode(value);
            
                //vitest
                value = line.substring(2062, 2063).trim();
            
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[33] = value;
            
                //vtotrs
                value = line.substring(1769, 1773).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 20);
                } else {
                    // From here on, several fields are blank for some levels instead of converted;
                    // the empty branches are deliberate per level, not defaults.
                    value = "";
                }
            
                masterRecord[34] = value;
            
                //vschos
                value = line.substring(1773, 1777).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 9);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("07")) {
                    value = "";
                } else {
                    value = "";
                }
                
                masterRecord[35] = value;
            
                //vwres
                value = line.substring(1777, 1781).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 9);
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 20);
                } else {
                    value = "";
                }
            
                masterRecord[36] = value;
            
                //vectc
                value = line.substring(1781, 1785).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = "";
                } else {
                    value = "";
                }
            
                masterRecord[37] = value;
            
                //vwsplk
                value = line.substring(1785, 1789).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 8);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 8);
                } else {
                    value = "";
                }
            
                masterRecord[38] = value;
            
                //mermat
                value = line.substring(1841, 1844).trim();
                masterRecord[39] = value;
            
                //verach
                value = line.substring(1853, 1856).trim();
            
                masterRecord[40] = getAchievementCode(value);
            
                //mitest
                value = line.substring(2063, 2064).trim();
            
                if(value.equals("N")) {
                    value = "NO";
                } else if(value.equals("Y")) {
                    value = "YES";
                }
            
                masterRecord[41] = value;
            
                //mtotrs
                value = line.substring(1856, 1860).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 11);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 6);
                } else {
                    value = "";
                }
            
                masterRecord[42] = value;
            
                //mschos
                value = line.substring(1860, 1864).trim();
            
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 5);
                } else if(masterRecord[11].equals("05")) {
                    value = "";
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 20);
                } else {
                    value = "";
                }
            
                masterRecord[43] = value;
            
                //mnums
                value = line.substring(1864, 1868).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 10);
                } else if(masterRecord[11].equals("05")) {
                    value = "";
                } else if(masterRecord[11].equals("06")) {
                    value = "";
                } else if(masterRecord[11].equals("07")) {
                    value = "";
                } else {
                    value = "";
                }
            
                masterRecord[44] = value;
            
                //mgeom
                value = line.substring(1868, 1872).trim();
                if(masterRecord[11].equals("03")) {
                    value = convertScore(value, 7);
                } else if(masterRecord[11].equals("05")) {
                    value = convertScore(value, 20);
                } else if(masterRecord[11].equals("06")) {
                    value = convertScore(value, 29);
                } else if(masterRecord[11].equals("07")) {
                    value = convertScore(value, 14);
                } else {
                    value = "";
                }
            
                masterRecord[45] = value;
            
                //edluser
                masterRecord[46] = Login;
            
                //edlnode
                masterRecord[47] = Machine;
            
                //edipadd
                masterRecord[48] = Address;
            
                //edatetm
                masterRecord[49] = CurDate;
            
                //bdate
                value = line.substring(144, 152).trim();
            
                // An 8-character date is split 2/2/4 with slashes, e.g. "03152001" becomes
                // "03/15/2001". Any other length, including blank, is stored as an empty string.
                if(value.length() == 8) {
                    value = value.substring(0, 2) + "/" + value.substring(2, 4) + "/" + value.substring(4, value.length());
                } else {
                    value = "";
                }
                            
                masterRecord[50] = value;
                
                //form
                masterRecord[51] = "13";
                
                //vITBSLVLTST
                value = line.substring(1929,1932).trim();
                masterRecord[52] = value;
                
                //vTOTENG
                value = line.substring(2001,2002).trim();
                masterRecord[53] = value;
                
                //vITBSLVLSS
                value = line.substring(1979,1981).trim(); 
                masterRecord[54] = value;
                
                //vITBSLVLRD
                value = line.substring(1957,1959).trim();
                masterRecord[55] = value;
            
                //vITBSLVLTST
                value = line.substring(1932,1935).trim();
                masterRecord[56] = value;
                
                //vTOTENG
                value = line.substring(2002,2003).trim();
                masterRecord[57] = value;
                
                //vITBSLVLSS
                value = line.substring(1981,1983).trim(); 
                masterRecord[58] = value;
                
                //vITBSLVLRD
                value = line.substring(1959,1961).trim();
                masterRecord[59] = value;
            
                //vITBSLVLTST
                value = line.substring(1935,1938).trim();
                masterRecord[60] = value;
                
                //vTOTENG
                value = line.substring(2003,2004).trim();
                masterRecord[61] = value;
                
                //vITBSLVLSS
                value = line.substring(1983,1985).trim(); 
                masterRecord[62] = value;
                
                //vITBSLVLRD
                value = line.substring(1961,1963).trim();
                masterRecord[63] = value;
            
                //vITBSLVLTST
                value = line.substring(1938,1941).trim();
                masterRecord[64] = value;
                
                //vTOTENG
                value = line.substring(2004,2005).trim();
                masterRecord[65] = value;
                
                //vITBSLVLSS
                value = line.substring(1985,1987).trim(); 
                masterRecord[66] = value;
                
                //vITBSLVLRD
                value = line.substring(1963,1965).trim();
                masterRecord[67] = value;
            
                //vITBSLVLTST
                value = line.substring(1941,1944).trim();
                masterRecord[68] = value;
                
                //vTOTENG
                value = line.substring(2005,2006).trim();
                masterRecord[69] = value;
                
                //vITBSLVLSS
                value = line.substring(1987,1989).trim(); 
                masterRecord[70] = value;
                
                //vITBSLVLRD
                value = line.substring(1965,1967).trim();
                masterRecord[71] = value;
            
                //vITBSLVLTST
                value = line.substring(1944,1947).trim();
                masterRecord[72] = value;
                
                //vTOTENG
                value = line.substring(2006,2007).trim();
                masterRecord[73] = value;
                
                //vITBSLVLSS
                value = line.substring(1989,1991).trim(); 
                masterRecord[74] = value;
                
                //vITBSLVLRD
                value = line.substring(1967,1969).trim();
                masterRecord[75] = value;
                
                //({ungrouped})vOBJNO32
                value = line.substring(1634,1637).trim();
                masterRecord[76] = value;
                
                //({ungrouped})vOBJNO31
                value = line.substring(1637,1640).trim();
                masterRecord[77] = value;
                
                //({ungrouped})CREADIND
                value = line.substring(322,323).trim();
                masterRecord[78] = value;
                
                //({ungrouped})CMATHIND
                value = line.substring(324,325).trim();
                masterRecord[79] = value;
                
                //({ungrouped})CSUDISIND
                value = line.substring(326,327).trim();
                masterRecord[80] = value;
            
                // masterRecord[8] always comes from substring and padding here, so it is never
                // null in this method and the else branch does not run.
                if(masterRecord[8] != null) {
                    // Uses non-short-circuit &; both operands are evaluated, which is harmless
                    // because neither has side effects. The student lookup runs only for an SSAN
                    // that passed the validity check above.
                    if(!masterRecord[8].equals("000000000") &
                            !masterRecord[8].contains("-")) {
                        try {
                            studentRs = getStuData(masterRecord[8]);
                            
                            if(studentRs == null) {
                                writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                                hasError = true;
                            } else if(studentRs.last()) {
                                masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                                masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                                masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                                masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
                                masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                            } else {
                                // An empty result is reported only when checkBirthdate accepts the
                                // birth date; otherwise the missing master is silently ignored.
                                if(checkBirthdate(masterRecord[50])) {
                                    writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
                                    hasError = true;
                                }
                            }
            
                            // The result set is closed and the field cleared on the success path
                            // only. An SQLException skips these lines and leaves studentRs
                            // referencing the open set.
                            if(studentRs != null) {
                                studentRs.close();
                            }
                            studentRs = null;
            
                        } catch(SQLException se) {
                            System.out.println(current + ": " + se.getMessage());
                            writeError(se.getMessage());
                            hasError = true;
                        }
                    }
                } else {
                    writeError("Import Record Line Has No SSAN");
                    hasError = true;
                }
            
                // errors counts lines that had at least one problem, not individual problems, so
                // one line with several errors adds one.
                if(hasError) {
                    errors++;
                }
                
                // Records with errors are still saved. checkForILeapRecord returns "0" when there
                // is no existing row; any other value is stored as the key in slot 0 and the row
                // is updated instead of inserted.
                String record = checkForILeapRecord(masterRecord);
            
                if(record.equals("0")) {
                    insertILeapRecord(masterRecord);
                } else {
                    masterRecord[0] = record;
                    updateILeapRecord(masterRecord);
                }
            }

        }

    }

}
