package pams.transcript;

import PamsCoreLib.grades.grQualityPoint;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.Color;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.PAMSCheckBox;
import pams.sched.scUtility;

public class trStateTranscript implements Printable {

    private HashMap stsschoolconvMap = new HashMap();
    private HashMap experienceCreditMap = new HashMap();
    private String name = "Doe, John Richard";
    private String ssn = "405-35-3535";
    private String grade = "12";
    private String district = "";
    private String school = "";
    private String year = "";
    boolean showCurrent = true;
    boolean showOnlyFinal = true;
    private String sidno = "";
    trTranscriptWorkstation t = null;
    private JTextField groupTF = new JTextField();
    private String schedType;
    private int errorCount = 0;
    private scCourseRecord courseWrapper;


    class SetupDialog extends javax.swing.JFrame

{
    protected PAMSCheckBox showOnlyFinal = new PAMSCheckBox("Show Final Only", "Select to show only final grades.  Semesters will be shown if no final is  available", true, defaultColor, lightGreen, Color.black);
    protected PAMSCheckBox showCurrent = new PAMSCheckBox("Show/Transmit current year grades", "Shows current year grades on transcript", true, defaultColor, lightGreen, Color.black);
    protected PAMSCheckBox chkPeParts = new PAMSCheckBox("Assign part number by course code for PE             ", "Select to assign part numbers to PE courses by course code rather than by course name", true, defaultColor, lightGreen, Color.black);
    protected PAMSCheckBox chkAllGroups = new PAMSCheckBox("Assign pt number by cor code only for all cor grps", "Select to assign part numbers to all courses by course code rather than by course name", true, defaultColor, lightGreen, Color.black);
    protected PAMSCheckBox privateFormat = new PAMSCheckBox("Non Public Format", "Select to transmit using the non public format. (Private Schools Only)", true, defaultColor, lightGreen, Color.black);
    protected trStateTranscript sc = null;

    /**
     * Builds one fixed-width transcript line for semester sem (1 or 2) of course row rec, or
     * returns null when the row is replaced, coded 999999, or has no grade for that semester.
     * Problems are appended to errorData as rows of count, name, sidno, label and detail, and
     * errorCount keeps rising across calls.
     */
    private String createTranRecord(Object rec[], int sem, boolean includePartNumber, boolean useExperienceCredits, Vector errorData, String stuInfo[]) {
        grQualityPoint qualityPoint;
        // The part-number column sits one character earlier in the non-public format. Every later
        // setCharAt(partNoPos, ...) depends on the exact widths appended before it, so changing
        // any earlier field width moves this position.
        int partNoPos = privateFormat.isSelected() ? 32 : 33;

        // A NullPointerException here, such as from a missing raw record, is swallowed, and the
        // comments are left unchanged.
        try {
            //copy the raw record's comments onto the course when field 28 is set
            Object[] jmRec = null;
            if (sem == 1) {
                jmRec = t.readFromRawRecs(rec[23].toString());
            } else {
                jmRec = t.readFromRawRecs(rec[24].toString());
            }
            if (!jmRec[28].toString().isEmpty()) {
                courseWrapper.setComments(jmRec[66].toString());
            }
        } catch (NullPointerException npe) {
        }
        // Each semester takes four slots in rec, starting at 4*sem. The grade is at 4*sem, the
        // year at 4*sem+1 and the replaced flag at 4*sem+2, so sem 1 reads slots 4, 5 and 6 and
        // sem 2 reads slots 8, 9 and 10.
        boolean replaced = (Boolean) rec[sem * 4 + 2];


        if (replaced) {
            return null;
        }
        if (rec[20].toString().equals("999999")) {
            return null;
        }
        StringBuffer output = new StringBuffer();
        // An empty grade for this semester means there is nothing to transmit.
        if (rec[4 * sem].equals("")) {
            return null;
        }


        //get the number of semesters for this course.
        int[] length = new int[2];
        // This throws NumberFormatException if the course's semester count is not numeric.
        // length[1] is never read.
        length[0] = Integer.parseInt(courseWrapper.getSemesters());

        output.append("STS030");

        // The header year is one less than the converted working year.
        output.append(scUtility.convertYear(year) - 1);

        output.append(district);
        if (privateFormat.isSelected()) {
            if (ssn.length() == 0) {
                output.append(scUtility.truncate(sidno, 9));
            } else {
                output.append(scUtility.truncate(ssn, 9));
            }
        } else {
            output.append(scUtility.truncate(stuInfo[38], 10));
        }

        // String.valueOf turns a null slot into the text "null", and the next check maps that back
        // to empty before the school year is validated.
        String yearFromRec = String.valueOf(rec[5 + (sem - 1) * 4]).trim();

        if (yearFromRec.equals("null")) {
            yearFromRec = "";
        }
        if (yearFromRec.equals("")) {
            errorCount++;
            Vector row = new Vector();
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Invalid School Year: ");
            row.addElement(rec[2].toString() + "(" + rec[20].toString() + ")" + "(" + yearFromRec + ")");
            errorData.addElement(row);
        }
        // This calls toString on the same slot directly, so it throws if the slot is null even
        // after the check above. When the slot is empty, the two-digit year falls back to
        // characters 2 to 3 of year.
        String twoYr = rec[5 + (sem - 1) * 4].toString();
        String forYrS = "";
        String forGrdS = "";
        if(twoYr.equals("")){
            twoYr = year.substring(2, 4);
        }
        // Builds the four-digit span "prior year + this year" from a two-digit year. For example,
        // "05" becomes "0405", and "00" wraps to "9900".
        int tempI1 = scUtility.parseInt(twoYr);
        int tempI2 = tempI1 - 1;
        if (tempI2 == -1) {
            tempI2 = 99;
        }
        String tempS1 = (tempI1 < 10) ? "0" + tempI1 : String.valueOf(tempI1);
        String tempS2 = (tempI2 < 10) ? "0" + tempI2 : String.valueOf(tempI2);
        forYrS = tempS2 + tempS1;


        // The same minus-one rule as the header year, applied to the span built above. The result
        // is the value handed to convert_to_repeatable.
        String ssYear = String.valueOf(scUtility.convertYear(forYrS) - 1);
        output.append(ssYear);
        
        convert_to_repeatable(rec, ssYear);

        // An explicit state code in rec[20] takes priority. Otherwise the code is looked up by
        // course and school.
        String stCode = (rec[20].toString().isEmpty()) ? scUtility.getCocorcode(rec[2].toString(), stuInfo[12]) : rec[20].toString();
        // Any state code containing 160380 is transmitted as 160321.
        if (stCode.contains("160380")) {
            stCode = "160321";
        }
        output.append(scUtility.truncate(stCode, 6));

        // Credits pursued are the full rec[15] when either semester is missing and not replaced,
        // or when rec[19] is "D". Otherwise the course spans both semesters and each semester
        // carries half. For example, 1.0 becomes 0.5 per semester.
        float cup = 0;
        if ((rec[4].equals("") && !rec[6].toString().equals("true"))
                || (rec[8].equals("")&& !rec[10].toString().equals("true"))
                || rec[19].toString().equals("D")) {
            cup = scUtility.parseFloat(rec[15].toString());
        } else {
            cup = scUtility.parseFloat(rec[15].toString()) / 2;
        }
        // A zero-credit semester is forced to grade E. This affects the grade letter and the Y/N
        // flag written later.
        if (cup == 0) {
            rec[4 * sem] = "E";
        }
        // For a half-credit course where one semester is E, the E semester gets 0 and the other
        // gets the full 0.5 instead of half of it.
        if (rec[15].toString().equals("0.5") && (rec[4].toString().equals("E") || rec[8].toString().equals("E"))) {
            if (rec[4 * sem].toString().equals("E")) {
                cup = 0;
            } else {
                cup = scUtility.parseFloat(rec[15].toString());
            }
        }
        
        boolean peParts = false;  //assign pe parts selected by course code
        float swsCup = scUtility.parseFloat(rec[15].toString());
        float swsCue = scUtility.parseFloat(rec[16].toString());
        // The PE part rule applies only when the group contains a 6, one of the part-by-code
        // options is set, and the course is worth exactly half a credit.
        if (rec[1].toString().indexOf("6") > -1 && (chkPeParts.isSelected() | chkAllGroups.isSelected()) && swsCup == .5) {
            peParts = pePartNumberRequired(sidno, rec[20].toString(), showCurrent.isSelected());
        }

        // The branches below write the single part-number character at partNoPos. P and E grades
        // never carry a part number, and the flags are cleared so the later term-code logic cannot
        // set one.
        if (rec[4 * sem].equals("P") || rec[4 * sem].equals("E")) {
            output.append(" ");
            includePartNumber = false;
            peParts = false;
        } else if ((rec[0].toString()).equals("F")) {
            output.append(sem + "");
        } else if ((rec[0].toString()).equals("S")) {
            output.append(sem + "");
        } else if (includePartNumber) {
            output.append(sem + "");
        } else if (peParts) {
            output.append("" + sem);
        } else {
            output.append(" ");
        }
        //no part number when rec[25] is set and the course carries a full credit or more
        if (!rec[25].toString().isEmpty() && swsCup >= 1 && (swsCue == swsCup || swsCue == 0)) {
            output.setCharAt(partNoPos, ' ');
        }

        // Each branch below appends a two-character term code and may overwrite the part number at
        // partNoPos to match it. Experience-credit courses always use S1 or S2.
        if (useExperienceCredits && experienceCreditMap.containsKey(rec[20].toString())) {
            if (sem == 1) {
                output.append("S1");
            } else {
                output.append("S2");
            }
        } else if (!schedType.equals("6") && !schedType.equals("9")) {
            if (sem == 1) {
                Object tmpObj[] = t.readFromRawRecs(rec[23].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    // A raw-record field of the wrong type leaves the remaining defaults in place.
                    // The field order matters: a failing cast on tmpObj[31] skips CR, SS and
                    // forGrdS as well.
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }                
                if (CR) {
                    output.append("C1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if (SS) {
                    output.append("Z1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if ((rec[0].toString()).equals("F1")) {
                    output.append("B1");
                    output.setCharAt(partNoPos,' ');
                } else if ((rec[0].toString()).equals("F3")) {
                    output.append("B3");
                    output.setCharAt(partNoPos, ' ');
                } else if ((rec[0].toString()).equals("Z1")) {
                    output.append("Z1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if ((rec[0].toString()).equals("F") || (GPNY.equals("1") && length[0] == 1)) {
                    output.append("B1");
                    if (length[0] == 1) {
                        output.setCharAt(partNoPos, ' ');
                    }
                } else if ((rec[0].toString()).equals("S") || (GPNY.equals("3") && length[0] == 1)) {
                    output.append("B3");
                    if (length[0] == 1) {
                        output.setCharAt(partNoPos, ' ');
                    }
                } else {
                    output.append("S1");
                }
            } else if (sem == 2) {
                Object tmpObj[] = t.readFromRawRecs(rec[24].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }
                if (CR) {
                    // In the second semester, the C and Z codes fall back to the first-semester
                    // form when the row has no first-semester raw record in rec[23].
                    output.append(rec[23].toString().isEmpty() ? "C1" :"C2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if (SS) {
                    output.append(rec[23].toString().isEmpty() ? "Z1":"Z2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if ((rec[18].toString()).equals("F2")) {
                    output.append("B2");
                    output.setCharAt(partNoPos,' ');
                } else if ((rec[18].toString()).equals("F4")) {
                    output.append("B4");
                    output.setCharAt(partNoPos, ' ');
                } else if ((rec[18].toString()).equals("Z2")) {
                    output.append("Z2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if ((rec[0].toString()).equals("F") || (GPNY.equals("2")&& length[0] == 1)) {
                    output.append("B2");
                    if (length[0] == 1) { //1/2 yrs
                        output.setCharAt(partNoPos, ' ');
                    }
                } else if ((rec[0].toString()).equals("S") || (GPNY.equals("4") && length[0] == 1)) {
                    output.append("B4");
                    if (length[0] == 1) {
                        output.setCharAt(partNoPos,' ');
                    }
                } else {
                    output.append("S2");
                }
            }
        } else {
            if (sem == 1) {
                Object tmpObj[] = t.readFromRawRecs(rec[23].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }
                if (CR) {
                    output.append("C1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if (SS) {
                    output.append("Z1");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'1');
                    }
                } else if (district.equals("052")){
                    if ((rec[0].toString()).equals("F1")) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("F3")) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos, '1');
                        }
                    } else if ((rec[0].toString()).equals("Z1")) {
                        output.append("Z1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("3")&& length[0] == 1)) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("")&& length[0] == 1)) {
                        output.append("S1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else {
                        output.append("S1");
                    }
                } else {
                    if ((rec[0].toString()).equals("F1")) {
                        output.append("B1");
                        output.setCharAt(partNoPos,' ');//start where the part number is                
                    } else if ((rec[0].toString()).equals("F3")) {
                        output.append("B3");
                        output.setCharAt(partNoPos, ' ');
                    } else if ((rec[0].toString()).equals("Z1")) {
                        output.append("Z1");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'1');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("3")&& length[0] == 1)) {
                        output.append("B1");
                        if (length[0] == 1) {
                            output.setCharAt(partNoPos,' ');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("")&& length[0] == 1)) {
                        output.append("B3");
                        if (length[0] == 1) {
                            output.setCharAt(partNoPos, ' ');
                        }
                    } else {
                        output.append("S1");
                    }
                }
            }
            if (sem == 2) {
                Object tmpObj[] = t.readFromRawRecs(rec[24].toString());
                String GPNY = "";
                boolean CR = false;
                boolean SS = false;
                if(tmpObj != null){
                    try{
                        GPNY = StringUtil.scrub((String)tmpObj[31]);
                        CR = (Boolean)tmpObj[67];
                        SS = (Boolean)tmpObj[68];
                        forGrdS = tmpObj[11].toString();
                    } catch (ClassCastException ex) { }
                }
                if (CR) {
                    output.append(rec[23].toString().isEmpty() ? "C1" :"C2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if (SS) {
                    output.append(rec[23].toString().isEmpty() ? "Z1":"Z2");
                    if (includePartNumber | peParts) {
                        output.setCharAt(partNoPos,'2');
                    }
                } else if (district.equals("052")) {
                    if ((rec[18].toString()).equals("F2")) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[18].toString()).equals("F4")) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[18].toString()).equals("Z2")) {
                        output.append("Z2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("6") && length[0] == 1)) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("") && length[0] == 1)) {
                        output.append("S2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else {
                        output.append("S2");
                    }
                } else {
                    if ((rec[18].toString()).equals("F2")) {
                        output.append("B2");
                        output.setCharAt(partNoPos,' ');
                    } else if ((rec[18].toString()).equals("F4")) {
                        output.append("B4");
                        output.setCharAt(partNoPos, ' ');
                    } else if ((rec[18].toString()).equals("Z2")) {
                        output.append("Z2");
                        if (includePartNumber | peParts) {
                            output.setCharAt(partNoPos,'2');
                        }
                    } else if ((rec[0].toString()).equals("F") || (GPNY.equals("6") && length[0] == 1)) {
                        output.append("B2");
                        if (length[0] == 1) { //1/2 yrs
                            output.setCharAt(partNoPos,' ');
                        }
                    } else if ((rec[0].toString()).equals("S") || (GPNY.equals("") && length[0] == 1)) {
                        output.append("B4");
                        if (length[0] == 1) {
                            output.setCharAt(partNoPos,' ');
                        }
                    } else {
                        output.append("S2");
                    }
                }
            }
            // District 052 only: when both semesters are graded and rec[18] contains G, a
            // one-semester course's own part letter replaces the part number. Failures are printed
            // and then ignored.
            if (district.equals("052")){
                try {
                   if (((String)rec[18]).contains("G") && !((String)rec[4]).equals("")&& !((String)rec[8]).equals("")) {
                       scCourseRecord corRec = (scCourseRecord)rec[26];
                       if (corRec.getCosemesters().equals("1") && corRec.getCopart() != null && corRec.getCopart().length() > 0) {
                          char coPart = corRec.getCopart().charAt(0);
                          output.setCharAt(partNoPos, coPart);
                       }
                   }
                } catch(Exception e) {
                  e.printStackTrace();
                }
            }
        }

        //Errors like a-f
        if (rec[4 * sem] != null && rec[4 * sem].toString().length() != 0) {
            rec[4 * sem] = rec[4 * sem].toString().charAt(0) + "";
        }
        if (!rec[4 * sem].toString().equalsIgnoreCase("A") && !rec[4 * sem].toString().equalsIgnoreCase("B") && !rec[4 * sem].toString().equalsIgnoreCase("C") && !rec[4 * sem].toString().equalsIgnoreCase("D") && !rec[4 * sem].toString().equalsIgnoreCase("E") && !rec[4 * sem].toString().equalsIgnoreCase("F") && !rec[4 * sem].toString().equalsIgnoreCase("P") && rec[4 * sem].toString().trim().length() != 0) {
            Vector row = new Vector();
            errorCount++;
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Invalid grade: ");
            row.addElement(rec[2] + "(" + rec[20].toString() + ")"+ " (" + rec[4 * sem] + ")");
            errorData.addElement(row);
        }
        if (rec[4 * sem].toString().equalsIgnoreCase("I")) {
            rec[4 * sem] = "F";
        }
        boolean useFinal= false;
        // District 006 with show-final-only uses the final grade in rec[12] when one exists.
        // useFinal also exempts the row from the zero-credits-earned rule below.
        if (sc.showOnlyFinal && !(rec[12].equals("")) && district.equals("006")){
            output.append(scUtility.truncate(rec[12].toString(), 1));
            useFinal = true;
        } else{
            output.append(scUtility.truncate(rec[4 * sem].toString(), 1));
        }

        // A quarter credit is flagged but still transmitted.
        if (cup == 0.25f) {
            errorCount++;
            Vector row = new Vector();
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Possible Incorrect Credits Pursued:");
            row.addElement(rec[2] + "(" + rec[20].toString() + ")"+" Cr. Pursed"+cup);
            errorData.addElement(row);
        }

        // Credits pursued occupy 3 characters. Earned credits are 000 for a failing grade, equal
        // pursued credits when rec[15] and rec[16] match or the course is an experience credit,
        // and otherwise come from rec[16] directly, with 000 if it does not parse.
        output.append(scUtility.truncate(removeDecimal(cup), 3));
        if (!isPassingGrade(rec[4 * sem].toString()) && !useFinal) {
            output.append("000");
        } else if (rec[15].toString().equals(rec[16].toString()) || ((useExperienceCredits && experienceCreditMap.containsKey(rec[20].toString())))) {
            output.append(scUtility.truncate(removeDecimal(cup), 3));
        } else {
            try {
                output.append(scUtility.truncate(removeDecimal(Float.parseFloat(rec[16].toString())), 3));
            } catch (Exception x) {
                output.append("000");
            }
        }
        // The grade level used for quality points comes from the raw record first, then from the
        // course, then from the student's grade.
        String myGrade = (!forGrdS.isEmpty()) ? forGrdS : String.valueOf(courseWrapper.getGrade());
        if (myGrade.isEmpty()) {
            myGrade = String.valueOf(grade);
        }

        qualityPoint = getQualityPoint(district, stuInfo[12], forYrS, myGrade, courseWrapper);
        String max = qualityPoint.getAdjustedQualityPointMaximum();
        // District 052 forces the maximum to 400 for grades containing D or F.
        if (district.equals("052") && (rec[4 * sem].toString().toUpperCase().contains("D") || rec[4 * sem].toString().toUpperCase().contains("F"))) {
            max = "400";
        }
        output.append(max);
        if (privateFormat.isSelected()) {
            output.append(" ");
        }

        // N is written only for a non-E grade with nonzero credits. Everything else is written as
        // Y.
        if (!rec[4 * sem].equals("E") && cup != 0) {
            output.append("N");
        } else {
            output.append("Y");
        }

        //site info
        String recnum = "";
        // Picks the raw-record number for site lookup from this semester's slot, falling back to
        // the other semester and then to rec[25].
        if (sem == 1) {
            recnum = rec[23].toString();
        }
        if (sem == 2) {
            recnum = rec[24].toString();
        }
        if (recnum.equals("")) {
            recnum = rec[23].toString();
        }
        if (recnum.equals("")) {
            recnum = rec[24].toString();
        }
        if (recnum.equals("")) {
            recnum = rec[25].toString();
        }

        String siteInfo[] = siteInfo(stuInfo, district, school, year, sidno, recnum);
        String distTemp;
        String schoolTemp;
        // The site code is the first six characters of siteInfo[1], split into district and
        // school. If the string is shorter than 6, both parts become empty.
        try {
            distTemp = siteInfo[1].substring(0, 3);
            schoolTemp = siteInfo[1].substring(3, 6);
        } catch (java.lang.StringIndexOutOfBoundsException e) {
            schoolTemp = "";
            distTemp = "";
        }
        String schoolSiteName = siteInfo[2];
        if (school.equals("700")) {
           siteInfo[0] = "";
        }
        // siteInfo[1] is cleared here, so the siteInfo[1].length() tests below always see 0 and
        // take the district-plus-scd branch.
        siteInfo[1] = "";
        String sitecode = distTemp + schoolTemp;
        // The home code uses stuInfo[37] when it is set, and otherwise the school in stuInfo[12].
        String scd = (stuInfo[37].isEmpty()) ? district+stuInfo[12] : district+stuInfo[37];
        // This cannot be longer than 6, because it is built from two 3-character substrings. Only
        // the empty case triggers in practice.
        if (sitecode.length() < 6) {
            sitecode = "";
        }
        if (sitecode.length() > 6) {
          sitecode =  sitecode.substring(0,6);
          try{
            Integer.parseInt(sitecode.substring(1, 6));
          } catch (Exception ex) {
            sitecode = "";
          }
        }
        
        if (sitecode.equals("000000")) {
          sitecode = "";
        }
        
        //if the site name starts with a code, split it into site code and site name
        if(!schoolSiteName.equals("") && (siteInfo[0].isEmpty() || siteInfo[0].equals("LA"))) {
            String tmpSiteName = schoolSiteName;
            String tmpSiteCode = sitecode;
            if (schoolSiteName.length() > 5) {
                sitecode = schoolSiteName.substring(0, 6);
                if(sitecode.matches(".*\\d.*")){
                    schoolSiteName = schoolSiteName.substring(6,schoolSiteName.length());
                } else {
                    sitecode = tmpSiteCode;
                    schoolSiteName = tmpSiteName; 
                }
            }
        }
        
        if (! sitecode.equals("")) {
            String dis = sitecode.substring(0,3);
            String sch = sitecode.substring(3,6);
            // School conversion map: XXX means substitute the student's own school, and any other
            // value replaces the school code.
            String altSchool = (String)stsschoolconvMap.get(sch);
            if (altSchool != null) {
                //need to change the site info
                if (schoolSiteName.equals("")) {
                    schoolSiteName = getSchoolName(sch, dis, forYrS);
                }
                if (altSchool.equalsIgnoreCase("XXX")) {
                    sch = (stuInfo[37].isEmpty()) ? stuInfo[12] : stuInfo[37];
                } else {
                    sch = altSchool;
                }
            }
            sitecode = dis+sch;
        }
        
        if (schoolSiteName.equals("")) {
            if (sitecode.equals("")) sitecode = scd;
            schoolSiteName = get_sitename_from_sitecodes(sitecode);
        }

        // Verify Distance Learning Course
        String distLearn[] = get_DistanceCorType(sidno, rec[2].toString(), recnum, district, stuInfo[12], forYrS);
        // A distance-learning type 04 with a site code overrides the normal site fields. Both
        // branches write district (3) + site (6) + name (46).
        if (distLearn[0].equals("04") && !distLearn[1].isEmpty()) {
            output.append(distLearn[1].substring(0,3));
            output.append(distLearn[1]);
            output.append(blank(46));
        } else {
            if (sitecode.equals("") || schoolSiteName.equals("")) {
                if (!sitecode.equals("")) {
                    output.append(sitecode.substring(0, 3));
                    output.append(sitecode);
                    output.append(blank(46));
                } else if (!schoolSiteName.equals("")) {
                    output.append("   ");
                    output.append("      ");
                    output.append(scUtility.truncate(schoolSiteName, 46));
                } else if (siteInfo[1].length() == 0) {
                    output.append(district);
                    output.append(scd);
                    output.append(blank(46));
                } else if (siteInfo[1].length() == 0 && siteInfo[0].length() != 0) {
                    output.append("   ");
                    output.append("      ");
                    output.append(scUtility.truncate(rec[21].toString(), 46));
                } else if (siteInfo[1].length() != 0 && siteInfo[0].length() != 0) {
                    output.append(district);
                    output.append(scd);//home code
                    output.append(blank(46));
                }
            } else {
                if (schoolSiteName.length()> 5 && sitecode.equals(schoolSiteName.substring(0,6)) ) {
                    schoolSiteName = schoolSiteName.substring(6, schoolSiteName.length());
                }
                output.append(sitecode.substring(0, 3));
                output.append(sitecode);
                output.append(scUtility.truncate(schoolSiteName, 46));
            }
        }
        Vector nonpublicPE = new Vector();
        nonpublicPE.addElement("190101");
        nonpublicPE.addElement("190102");
        nonpublicPE.addElement("190103");
        nonpublicPE.addElement("190104");

        // From here on, an empty site code falls back to the home code, which the nonpublic check
        // below relies on.
        if (sitecode.equals("")) sitecode = scd;

        // Integer.parseInt throws if the site code is non-numeric. Sites below 400000 may not use
        // these course codes.
        if (!sitecode.equals("") && nonpublicPE.contains(rec[20].toString()) && Integer.parseInt(sitecode) < 400000) {
            errorCount++;
            Vector row = new Vector();
            row.addElement(new Integer(errorCount));
            row.addElement(name);
            row.addElement(sidno);
            row.addElement("Invalid Code for Public Course: ");
            row.addElement(rec[2] + "(" + rec[20].toString() + ") "+" Nonpublic code");
            errorData.addElement(row);
        }
        //end site info
        
        boolean isElective = isElective(stCode);
        String corType = get_CourseTypeCode(courseWrapper);
        String groups = groupTF.getText();
        // A group listed in groupTF, a course marked elective, or the SE type each force the
        // course title to be written. The title field is 60 characters.
        if (!groups.isEmpty() && stCode.length() >= 2) {
                String grp = rec[1].toString();
                if (!grp.isEmpty() && groups.contains(grp)) {
                    isElective = true;
                }
                if (check_CourseElect(courseWrapper)) {
                    isElective = true;
                }
                if (corType.equals("SE")) {
                    isElective = true;
                }

        }

        if (isElective) {
            output.append(scUtility.truncate(rec[2].toString(), 60));
        } else {
            output.append(blank(60));
        }
        if(useFinal){
            output.append(qualityPoint.getAdjustedQualityPointAwarded(rec[12].toString().trim()));
        }  else {
            output.append(qualityPoint.getAdjustedQualityPointAwarded(rec[4 * sem].toString().trim()));
        }
        output.append(corType);
        output.append(distLearn[0]);
        // Dual-enrollment types need the post-secondary hours and secondary site taken from the
        // raw record. rawRec is not null-checked here.
        if (corType.equals("DE") || corType.equals("DA")  || corType.equals("DI")) {
            Object[] rawRec = t.readFromRawRecs(recnum);
            float hours = 0;
            String dist = rawRec[69] != null ? rawRec[69].toString().trim() : "   ";
            String sch = rawRec[70] != null ? rawRec[70].toString().trim() : "   ";
            if (!stuInfo[37].isEmpty() && sch.equals(stuInfo[12])) {
                sch = stuInfo[37];
            }
            String altSchool = (String)stsschoolconvMap.get(sch);
            if (altSchool != null) {
                if (altSchool.equalsIgnoreCase("XXX")) {
                    sch = (stuInfo[37].isEmpty()) ? stuInfo[12] : stuInfo[37];
                } else {
                    sch = altSchool;
                }
            }                
            try {
                hours = scUtility.parseFloat(rawRec[71].toString());
            } catch (Exception e) {
                errorCount++;
                Vector row = new Vector();
                row.addElement(new Integer(errorCount));
                row.addElement(name);
                row.addElement(sidno);
                row.addElement("Invalid post-secondary hours for DE course: ");
                row.addElement(rec[2] + "(" + rec[20].toString() + ") ");
                errorData.addElement(row);
            }
            if (dist.isEmpty() ||  sch.isEmpty()) {
                errorCount++;
                Vector row = new Vector();
                row.addElement(new Integer(errorCount));
                row.addElement(name);
                row.addElement(sidno);
                row.addElement("Invalid secondary site for DE course: ");
                row.addElement(rec[2] + "(" + rec[20].toString() + ") "+ "site: " + dist + sch);
                errorData.addElement(row);
            }
            output.append(blank(6));
            // Hours are written as 4 characters with a leading 0. For example, 3 hours becomes
            // "03" after removeDecimal, assuming that function returns "3".
            output.append(scUtility.truncate("0" + removeDecimal(hours), 4));
            output.append(scUtility.truncate(dist + sch, 6));
            output.append(blank(15));
        } else {
            output.append(blank(31));
        }
        output.append('\n');
        if (!rec[4 * sem].equals("P") && !rec[4 * sem].equals("E")) {
            try {
                Object[] rawRec = null;
                if (sem == 1) {
                    rawRec = t.readFromRawRecs(rec[23].toString());
                } else if (sem == 2) {
                    rawRec = t.readFromRawRecs(rec[24].toString());
                }
                if (rawRec != null && rawRec[72] != null && rawRec[72].toString().length() > 0) {
                    // This overwrites position 33 rather than partNoPos, which in the non-public
                    // format is a different column. It runs only for graded, non-P, non-E rows
                    // whose raw record supplies field 72.
                    output.setCharAt(33, rawRec[72].toString().charAt(0));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return output.toString();
    }
    }
}
