package pams.sped;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import pams.misc.DataLink;
import pams.misc.Translate;

public class seFape extends JDialog {

    private ResultSet rs;
    private Connection con;

    DataLink dlink = null;

    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color lgtgreen = new Color(204, 255, 204);

    private String year;
    private String districtS;
    private String ASOFDATE = "";
    private Vector optGradeV;
    private Vector optRaceV;
    private Vector optSexV;
    private Vector optSchV;
    private Date asofdateD;
    private String allSchools = "";   // PUBLIC or PRIVATE limits the schools counted
    private String[][] race;
    private String[][] race2;
    private seMfpCount[] mfp;
    private pams.sped.seMisc spedMisc;
    private progressBarTest pbt;

    private int rowCount = 0;

    private HashMap CaddoSchool = new HashMap();

    /**
     * This method gets cursor through the SQL result set and the data goes
     * into the Tables for the report.
     */
    private void tableFAPERptSer() {

        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);

        int counter = 0;     // use for mfp
        Vector dataNotCountedV = new Vector(1, 1);    // use to display student not counted with reason
        String filename = "spedManual.txt";

        Translate transLoad = new Translate(filename);

        String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
        exceptNames = transLoad.getArray("exception");

        String[][] raceNames = new String[transLoad.getTableSize("jcmbbxRace")][2];
        raceNames = transLoad.getArray("jcmbbxRace");

        String[][] placeNames = new String[transLoad.getTableSize("placement")][2];
        placeNames = transLoad.getArray("placement");


        String[] agesCats = {"3-5", "6-11", "12-17", "18-21"};
        String[] giftedCats = {"Gifted with Secondary Except",
        "Talented with Secondary Except",
        "Gifted W/O Secondary Except",
        "Talented W/O Secondary Except"};

        String[] SpeechCats = {"Speech Only with Secondary Except",
        "Speech Only W/O Secondary Except"};

        Vector PlacementCodes = new Vector();

        PlacementCodes = LoadPlacementCodes(placeNames, PlacementCodes);

        System.out.println("Codes: " + PlacementCodes);

        // district 009 (Caddo) uses its own school list
        PamsData SchoolData = new PamsData();

        if (districtS.equals("009")) {
            SchoolData = LoadSchoolsCaddo();
        }
        else {
            SchoolData = LoadSchools();
        }
        int sizePS = SchoolData.getRowCount();

        System.out.println(" school data size: " + sizePS);

        int sizeE = exceptNames.length;
        int sizeP = PlacementCodes.size();
        int sizeA = agesCats.length;
        int sizeG = giftedCats.length;
        int sizeR = raceNames.length;
        int sizeS = SpeechCats.length;

        System.out.println("sizeE = " + sizeE + ", sizeP = " + sizeP);

        int[][] except3 = new int[sizeE + 1][sizeP + 1];
        int[][] except6 = new int[sizeE + 1][sizeP + 1];
        int[][] except12 = new int[sizeE + 1][sizeP + 1];
        int[][] except18 = new int[sizeE + 1][sizeP + 1];
        int[][] except21 = new int[sizeE + 1][sizeP + 1];
        int[][] gtAge = new int[sizeG + 1][21];
        int[][] raceAge = new int[sizeR + 1][21];
        int[][] SchPlace = new int[sizePS + 1][sizeP + 1];
        int[][] SpeechOnly = new int[sizeS + 1][21];

        String[][] except3Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except6Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except12Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except18Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except21Sid = new String[sizeE + 1][sizeP + 1];
        String[][] gtAgeSid = new String[sizeG + 1][21];
        String[][] raceAgeSid = new String[sizeR + 1][21];
        String[][] SchPlaceSid = new String[sizePS + 1][sizeP + 1];
        String[][] SpeechOnlySid = new String[sizeS + 1][21];

        for (int i = 0; i < sizeP + 1; i++) {
            for (int j = 0; j < sizeE + 1; j++) {
                except3[j][i] = 0;
                except6[j][i] = 0;
                except12[j][i] = 0;
                except18[j][i] = 0;
                except21[j][i] = 0;
                except3Sid[j][i] = "";
                except6Sid[j][i] = "";
                except12Sid[j][i] = "";
                except18Sid[j][i] = "";
                except21Sid[j][i] = "";
            }
            // the school table has one row per school, not per exceptionality
            for (int j = 0; j < sizePS + 1; j++) {
                SchPlace[j][i] = 0;
                SchPlaceSid[j][i] = "";
            }
        }

        for (int i = 0; i < 21; i++) {
            for (int j = 0; j < sizeG + 1; j++) {
                gtAge[j][i] = 0;
                gtAgeSid[j][i] = "";
            }
            for (int k = 0; k < sizeR + 1; k++) {
                raceAge[k][i] = 0;
                raceAgeSid[k][i] = "";
            }
        }

        int eindex = 0;
        int rindex = 0;
        int schrindex = 0;
        int age = -1;
        int ageIndex = 0;
        int gtIndex = 0;
        int secIndex = 0;

        Vector schV = optSchV;
        Vector gradeV = optGradeV;
        Vector raceV = optRaceV;
        Vector sexV = optSexV;
        String asofdateOption = "";

        // This clause adds three placeholders. They are bound in the same order further down,
        // right after SIDNO, year and district.
        if (!ASOFDATE.equals("")) {
            asofdateOption = " AND ( ((stedate is null OR stedate<=?) "
            + "AND stldate is null) "
            + "OR ((stedate is null OR "
            + "stedate<=?)"
            + " and (stldate <= ?"
            + " OR stldate is not null)) ) ";
        }

        String stdistOption = " AND stdistrict = ? ";

        try {

            // One slot per input row. counter fills it only for counted students, so at most
            // rowCount entries are ever written.
            mfp = new seMfpCount[rowCount];

            String sidno;
            String oldsidno = "";

            int processingI = 0;

            // The do/while reads the current row before calling next(), so rs must already sit on
            // its first row when this method starts. An empty result set is not checked for here.
            do {

                processingI++;

                pbt.processLabel.setText(" Processing record "
                + processingI + " of " + rowCount + " records.");
                // The bar is moved every tenth record and on the final one so that large runs do
                // not repaint on every row. The label text still changes for each record.
                if ((processingI % 10) == 0 || processingI == rowCount) {
                    pbt.jackBar.setValue(processingI);
                    pbt.jackBar.setStringPainted(true);
                }

                String printRecord = "";
                boolean noStuMaster = false;
                boolean outOfRange = false;
                boolean SpOnly = false;
                sidno = makeString(rs.getString("sesidno"));
                oldsidno = makeString(oldsidno);

                int exVal = 0;
                String primeS = "";

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                String asofdateStr = sdf.format(asofdateD);

                //get all evaluation information here
                String evalSelectS = "SELECT * FROM specialedeval WHERE "
                + "sesidno = ? and "
                + "secomprptdisspvdate is not null and "
                + "secomprptdisspvdate <= '" + asofdateStr + "' "
                + "ORDER BY secomprptdisspvdate DESC";

                Vector evalV = spedMisc.getEvalHistoryInfo(sidno, evalSelectS,
                asofdateD, ASOFDATE, con);


                // Index 1 of the evaluation vector holds the primary exceptionality and index 2
                // the secondary. The first two characters of the primary are its code, for example
                // "28" for the speech-only test and "27"/"32" for the gifted/talented table.
                String except1S = spedMisc.getSerExcept(evalV.get(1).toString());

                if (except1S.length() > 1) {
                    primeS = except1S.substring(0, 2);
                }


                String except2S = spedMisc.getSerExcept(evalV.get(2).toString());

                String allExceptionsS = except1S + " " + except2S;

                // get all iep/placement information here
                int plcVal = 0;
                boolean outOfDateIEP = false;

                Vector iepV = spedMisc.getIepHistoryInfo(sidno, asofdateD, ASOFDATE, con);

                // An empty placement code leaves plcVal at 0, which later sends the student to the
                // "No Placement Code." reason.
                if (!iepV.get(3).toString().equals("")) {
                    plcVal = (Integer.parseInt(iepV.get(3).toString()));
                }

                String checkIEP = iepV.get(4).toString();
                if (checkIEP.equals("true")) {
                    outOfDateIEP = true;
                }


                Vector ActiveServises = spedMisc.getServiceHistoryInfoAllActiveServices(sidno, asofdateD, con);


                // A student counts as speech only when the primary code is "28", the first active
                // service has code "1", and that is the only active service. Two or more services
                // never qualify.
                if (ActiveServises.size() >= 1) {
                    Vector row = (Vector) ActiveServises.elementAt(0);

                    String ServCode = (row.elementAt(1)).toString().trim();

                    if (primeS.equals("28") && ServCode.equals("1")
                    && ActiveServises.size() == 1) {
                        System.out.println("          This student is speech only: " + sidno);
                        SpOnly = true;
                    }
                }

                // Rows repeating the previous SIDNO are skipped. oldsidno only moves forward after
                // a student is counted, so repeated rows of a student who was not counted go
                // through the checks again.
                if (sidno.equals(oldsidno)){
                    System.out.println("same student "+sidno);                }
                else {
                    String nameS = "";
                    String schoolS = "";
                    int schoolLen = 0;
                    String raceS = "";
                    String raceVal = "";
                    String ethnic = "";
                    String sexS = "";
                    String gradeS = "";
                    String ageS = "";
                    String dobS = "";
                    String temp = "";

                    //get all service information here
                    Vector servV = spedMisc.getServiceHistoryInfo(sidno, asofdateD, con);
                    String teacherS = spedMisc.empName(servV.get(1).toString());

                    String range = servV.get(0).toString();
                    if (range.equals("true")) {
                        outOfRange = true;
                    } else {
                        outOfRange = false;
                    }
                    String iepS = iepV.get(0).toString();

                    String evalS = makeString(evalV.get(0).toString());

                    boolean outOfDateEval = false;
                    if (evalV.get(3).toString().equals("true")) {
                        outOfDateEval = true;
                    }

                    String parentdecS = iepV.get(2).toString();
                    String iepTypeS = iepV.get(1).toString();
                    String last = makeString(rs.getString(1));

                    if (!(last.equals(""))) {
                        last = last + ", ";
                    }

                    int leng = last.length();
                    String restOfName = fixedLenRptStr(2, 4,
                    25 - leng) + "  ";
                    nameS = makeString(last + restOfName);

                    //get all student master information here
                    String stQuery = "SELECT stsidno, stedate, stldate, "
                    + "stschool, stethnic,        "
                    + "stgender, stgrade, stbirthdate FROM stu0001 "
                    + "WHERE stsidno = ? "
                    + "AND styear = ? " + stdistOption
                    + asofdateOption + " ORDER BY stldate";

                    // A scrollable result set is required so that last() can jump to the final
                    // row. The query orders by stldate, so the last matching enrollment row
                    // supplies the demographics.
                    PreparedStatement stStmt = con.prepareStatement(stQuery,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    int paramIndex = 1;
                    stStmt.setString(paramIndex++, sidno);
                    stStmt.setString(paramIndex++, year);
                    stStmt.setString(paramIndex++, districtS);
                    if (!ASOFDATE.equals("")) {
                        stStmt.setString(paramIndex++, ASOFDATE);
                        stStmt.setString(paramIndex++, ASOFDATE);
                        stStmt.setString(paramIndex++, ASOFDATE);
                    }

                    ResultSet asofRs = stStmt.executeQuery();

                    // When no student-master row matches, schoolS stays empty and age keeps the
                    // value from the previous student. The empty school is what marks the record
                    // as noStuMaster below.
                    if (asofRs.last()) {
                        dobS = makeString(asofRs.getString("stbirthdate"));

                        Date bdate = asofRs.getDate("stbirthdate");

                        age = spedMisc.calcAge(bdate, todayC);

                        ageS = "" + age;
                        ageS = makeString(ageS);

                        // The age is zero-padded to two digits for display, for example 7 becomes
                        // "07".
                        if (age < 10) {
                            ageS = "0" + age;
                        } else {
                            ageS = "" + age;
                        }

                        schoolS = makeString(asofRs.getString("stschool"));

                        schoolLen = schoolS.length();

                        // Each demographic filter appends one "Y" when it matches, or when its
                        // option list is empty. A student is counted only when printRecord is
                        // exactly "YYYY" (school, sex, grade, race).
                        if (schoolS.length() > 0) {
                            if (schV.size() >= 1) {
                                for (int i = 0; i < schV.size(); i++) {
                                    String compareS = makeString(schV.get(i).toString());
                                    if (compareS.equals(schoolS)) {
                                        printRecord = printRecord + "Y";
                                        break;
                                    }
                                }
                            } else {
                                printRecord = printRecord + "Y";
                            }
                        }

                        schoolS = spedMisc.schoolInits(schoolS);

                        sexS = makeString(asofRs.getString("stgender"));

                        if (sexV.size() >= 1) {
                            for (int i = 0; i < sexV.size(); i++) {
                                String compareS = makeString(sexV.get(i).toString());
                                if (compareS.equals(sexS)) {
                                    printRecord = printRecord + "Y";
                                    break;
                                }
                            }
                        } else {
                            printRecord = printRecord + "Y";
                        }

                        gradeS = makeString(asofRs.getString("stgrade"));

                        if (gradeV.size() >= 1) {
                            for (int i = 0; i < gradeV.size(); i++) {
                                String compareS = makeString(gradeV.get(i).toString());
                                if (compareS.equals(gradeS)) {
                                    printRecord = printRecord + "Y";
                                    break;
                                }
                            }
                        } else {
                            printRecord = printRecord + "Y";
                        }

                        raceS = makeString(asofRs.getString("stethnic"));

                        // race2 rows 1 to 5 hold the race code in column 1 and the value shown in
                        // the report in column 0. Row 0 is not searched.
                        if (raceV.size() < 1) {
                            printRecord = printRecord + "Y";
                            for (int i = 0; i < 5; i++) {
                                String racet = (String) race2[i + 1][1];
                                if (racet.equals(raceS)) {
                                    raceVal = (String) race2[i + 1][0];
                                    break;
                                }
                            }
                        } else {
                            for (int j = 0; j < raceV.size(); j++) {
                                for (int i = 0; i < 5; i++) {
                                    String racet = (String) race2[i + 1][1];
                                    if (racet.equals(raceS)
                                    && racet.equals(makeString(raceV.get(j).toString()))) {
                                        printRecord = printRecord + "Y";
                                        raceVal = (String) race2[i + 1][0];
                                        break;
                                    }
                                }
                            }
                        }

                        // From here on, raceS holds the translated race name, not the raw stethnic
                        // code.
                        ethnic = transValue(race, raceS);
                        raceS = ethnic;

                    }
                    stStmt.close();

                    // For a public school run, exclude private schools
                    // (school numbers longer than 3 characters)
                    boolean countStudent = true;
                    // A PUBLIC run drops school numbers longer than 3 characters, and a PRIVATE
                    // run drops those shorter than 5. A 4-character school number is therefore
                    // counted only when neither option is set.
                    if (allSchools.equals("PUBLIC")) {
                        if (schoolLen > 3) {
                            countStudent = false;
                        }
                    } // If the request was for private school students, exclude school
                    // numbers less than 5 characters long
                    else if (allSchools.equals("PRIVATE")
                    && schoolLen < 5) {
                        countStudent = false;
                    }
                    if (schoolS.equals("")) {
                        noStuMaster = true;
                    }

                    temp = "";
                   //Caddo only
                    if (districtS.equals("009")) {

                        // In district 009 the first three characters of the school are replaced by
                        // the CaddoSchool mapping for display. An unmapped code keeps the three
                        // characters. Shorter codes are shown unchanged.
                        if (schoolS.length() >= 3) {
                        	 temp = schoolS.substring(0, 3).trim();
							try {

								if (!temp.equals("") && temp != null) {
									if (CaddoSchool.containsKey(temp)) {
										temp = CaddoSchool.get(temp).toString().trim();
									} else {

										System.out.println("doesn't contain school");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
                        }
                        else {
                            temp = schoolS;

                        }
                    }
                    else {
                        temp = schoolS;
                    }

                    // for error message
                    if (noStuMaster) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No " + year + " Student Master matching SIDNO.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (!outOfRange && age < 3) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Age less than 3 years");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (!outOfRange && age > 21) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Age greater than 21 years");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (!outOfRange && age > 5 && (primeS.equals("10"))) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Primary Exceptionality is HIN; Age Exceeds Range.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (!outOfRange && age >= 9 && (primeS.equals("07"))) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Primary Exceptionality is DD; Age Exceeds Range.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (parentdecS.equals("R") && (schoolLen == 3)) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Parental Decision Code on IEP/Placement"
                        + " = R(Refused) and no Services Plan");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (iepS.equals("")) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No IEP/Placement Information and/or Services Plan Found.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (plcVal < 1) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Placement Code.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (iepTypeS.equals("1")) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("IEP Type equals 1 (Interim).");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    } else if (iepTypeS.equals("4")) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("IEP Type equals 4 (Declassification).");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfRange && !outOfDateIEP) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Active Instruct. or Supp. Srv."
                        + " Found As of Date. In Date IEP.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfRange && outOfDateIEP) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Active Instruct. or Supp. Srv."
                        + " Found As of Date. Out of Date IEP.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfDateIEP) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Out of Date IEP/Placement and/or Services Plan.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (evalS.equals("")) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Evaluation Information.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfDateEval) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Out of Date Evaluation.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }


                    // A student who passes every exclusion check but fails a demographic filter is
                    // dropped silently and never appears in the not-counted list.
                    if (countStudent && printRecord.equals("YYYY") && !outOfRange) {

                        // eindex keeps its previous value when the primary code is not found in
                        // exceptNames, so such a student is added to whichever row was matched
                        // last.
                        for (int j = 0; j < sizeE; j++) {
                            String val = exceptNames[j][0];
                            if (primeS.equals(val)) {
                                eindex = j;
                                break;
                            }
                        }

                        // plcVal is changed from a placement code into a column index here. A
                        // negative index means the code is not in the list, and the student is
                        // then not tallied anywhere.
                        plcVal = PlacementCodeIndex(PlacementCodes, String.valueOf(plcVal));
                        rindex = plcVal;

                        if (plcVal >= 0) {

                            schrindex = SchoolIndex(schoolS, SchoolData);

                            if (schrindex >= 0) {
                                // Each tally goes into four cells: the row/column itself, the row
                                // total in column 14, the column total in the last row, and the
                                // grand total. The matching Sid arrays collect the SIDNOs, each
                                // preceded by a space, for the same cells.
                                SchPlace[schrindex][rindex]++;
                                SchPlace[schrindex][14]++;
                                SchPlace[sizePS][rindex]++;
                                SchPlace[sizePS][14]++;
                                SchPlaceSid[schrindex][rindex]
                                = SchPlaceSid[schrindex][rindex] + " " + sidno;
                                SchPlaceSid[schrindex][14]
                                = SchPlaceSid[schrindex][14] + " " + sidno;
                                SchPlaceSid[sizePS][rindex]
                                = SchPlaceSid[sizePS][rindex] + " " + sidno;
                                SchPlaceSid[sizePS][14]
                                = SchPlaceSid[sizePS][14] + " " + sidno;
                            }

                            if (SpOnly) {

                                System.out.println("add speech only student");

                                // Row 0 is for students with a secondary exceptionality and row 1
                                // for those without, following the order of SpeechCats.
                                int secIn = 0;
                                if (except2S.length() > 1) {
                                    secIn = 0;
                                } else {
                                    secIn = 1;
                                }

                                // Age columns are offset by 2, so age 3 goes to column 1 and age
                                // 21 to column 19. Column 20 holds the row total and column 0 is
                                // never filled or shown.
                                int rtindex = age - 2;
                                SpeechOnly[secIn][rtindex]++;
                                SpeechOnly[secIn][20]++;
                                SpeechOnly[sizeS][rtindex]++;
                                SpeechOnly[sizeS][20]++;

                                SpeechOnlySid[secIn][rtindex]
                                = SpeechOnlySid[secIn][rtindex] + " " + sidno;
                                SpeechOnlySid[secIn][20]
                                = SpeechOnlySid[secIn][20] + " " + sidno;
                                SpeechOnlySid[sizeS][rtindex]
                                = SpeechOnlySid[sizeS][rtindex] + " " + sidno;
                                SpeechOnlySid[sizeS][20]
                                = SpeechOnlySid[sizeS][20] + " " + sidno;
                            }

                            // Gifted ("27") and talented ("32") students go only to the
                            // gifted/talented table. All other exceptionalities go to the age-band
                            // tables.
                            if (!(primeS.equals("27")) && !(primeS.equals("32"))) {

                                // Only the 3–21 band creates an mfp entry, so each counted student
                                // outside gifted/talented is stored once even though they also
                                // land in one narrower band.
                                if (age >= 3 && age <= 21) {
                                    except21[eindex][rindex]++;
                                    except21[eindex][14]++;
                                    except21[sizeE][rindex]++;
                                    except21[sizeE][14]++;

                                    except21Sid[eindex][rindex]
                                    = except21Sid[eindex][rindex] + " " + sidno;
                                    except21Sid[eindex][14]
                                    = except21Sid[eindex][14] + " " + sidno;
                                    except21Sid[sizeE][rindex]
                                    = except21Sid[sizeE][rindex] + " " + sidno;
                                    except21Sid[sizeE][14]
                                    = except21Sid[sizeE][14] + " " + sidno;

                                    //mfp
                                    mfp[counter] = new seMfpCount(sidno,
                                    nameS,
                                    schoolS,
                                    raceS,
                                    sexS,
                                    gradeS,
                                    ageS,
                                    dobS,
                                    allExceptionsS,
                                    teacherS,
                                    iepS,
                                    evalS);
                                    counter++;
                                }

                                // The bands 3–5, 6–11, 12–17 and 18–21 do not overlap, so a
                                // student aged 3 to 21 is added to exactly one of them.
                                if (age > 2 && age < 6) {
                                    except3[eindex][rindex]++;
                                    except3[eindex][14]++;
                                    except3[sizeE][rindex]++;
                                    except3[sizeE][14]++;

                                    except3Sid[eindex][rindex]
                                    = except3Sid[eindex][rindex] + " " + sidno;
                                    except3Sid[eindex][14]
                                    = except3Sid[eindex][14] + " " + sidno;
                                    except3Sid[sizeE][rindex]
                                    = except3Sid[sizeE][rindex] + " " + sidno;
                                    except3Sid[sizeE][14]
                                    = except3Sid[sizeE][14] + " " + sidno;

                                }
                                if (age > 5 && age < 12) {
                                    except6[eindex][rindex]++;
                                    except6[eindex][14]++;
                                    except6[sizeE][rindex]++;
                                    except6[sizeE][14]++;

                                    except6Sid[eindex][rindex]
                                    = except6Sid[eindex][rindex] + " " + sidno;
                                    except6Sid[eindex][14]
                                    = except6Sid[eindex][14] + " " + sidno;
                                    except6Sid[sizeE][rindex]
                                    = except6Sid[sizeE][rindex] + " " + sidno;
                                    except6Sid[sizeE][14]
                                    = except6Sid[sizeE][14] + " " + sidno;

                                }
                                if (age > 11 && age < 18) {

                                    except12[eindex][rindex]++;
                                    except12[eindex][14]++;
                                    except12[sizeE][rindex]++;
                                    except12[sizeE][14]++;

                                    except12Sid[eindex][rindex]
                                    = except12Sid[eindex][rindex] + " " + sidno;
                                    except12Sid[eindex][14]
                                    = except12Sid[eindex][14] + " " + sidno;
                                    except12Sid[sizeE][rindex]
                                    = except12Sid[sizeE][rindex] + " " + sidno;
                                    except12Sid[sizeE][14]
                                    = except12Sid[sizeE][14] + " " + sidno;

                                }
                                if (age > 17 && age < 22) {
                                    except18[eindex][rindex]++;
                                    except18[eindex][14]++;
                                    except18[sizeE][rindex]++;
                                    except18[sizeE][14]++;

                                    except18Sid[eindex][rindex]
                                    = except18Sid[eindex][rindex] + " " + sidno;
                                    except18Sid[eindex][14]
                                    = except18Sid[eindex][14] + " " + sidno;
                                    except18Sid[sizeE][rindex]
                                    = except18Sid[sizeE][rindex] + " " + sidno;
                                    except18Sid[sizeE][14]
                                    = except18Sid[sizeE][14] + " " + sidno;

                                }
                            }

                            else {
                                rindex = age - 2;
                                if (primeS.equals("27")) {
                                    gtIndex = 0;
                                } else {
                                    gtIndex = 1;
                                }
                                if (except2S.length() > 1) {
                                    secIndex = 0;
                                } else {
                                    secIndex = 1;
                                }
                                // The row is 2 × secIndex + gtIndex. Gifted with a secondary
                                // exceptionality gives 0, talented with one gives 1, gifted
                                // without gives 2, and talented without gives 3, which is the
                                // order of giftedCats.
                                eindex = 2 * secIndex + gtIndex;
                                gtAge[eindex][rindex]++;
                                gtAge[eindex][20]++;
                                gtAge[sizeG][rindex]++;
                                gtAge[sizeG][20]++;

                                gtAgeSid[eindex][rindex]
                                = gtAgeSid[eindex][rindex] + " " + sidno;
                                gtAgeSid[eindex][20]
                                = gtAgeSid[eindex][20] + " " + sidno;
                                gtAgeSid[sizeG][rindex]
                                = gtAgeSid[sizeG][rindex] + " " + sidno;
                                gtAgeSid[sizeG][20]
                                = gtAgeSid[sizeG][20] + " " + sidno;

                                //mfp
                                mfp[counter] = new seMfpCount(sidno,
                                nameS,
                                schoolS,
                                raceS,
                                sexS,
                                gradeS,
                                ageS,
                                dobS,
                                allExceptionsS,
                                teacherS,
                                iepS,
                                evalS);
                                counter++;
                            }

                            // eindex is reset to 0 on every pass, so an ethnic name that is not
                            // listed goes into the first race row.
                            if (!ethnic.equals("")) {
                                for (int i = 0; i < sizeR; i++) {
                                    eindex = 0;
                                    if (ethnic.equals(raceNames[i][0])) {
                                        eindex = i;
                                        break;
                                    }
                                }
                                // The same age-minus-2 column rule applies as in the other age
                                // tables.
                                rindex = age - 2;
                                raceAge[eindex][rindex]++;
                                raceAge[eindex][20]++;
                                raceAge[sizeR][rindex]++;
                                raceAge[sizeR][20]++;
                                raceAgeSid[eindex][rindex]
                                = raceAgeSid[eindex][rindex] + " " + sidno;
                                raceAgeSid[eindex][20]
                                = raceAgeSid[eindex][20] + " " + sidno;
                                raceAgeSid[sizeR][rindex]
                                = raceAgeSid[sizeR][rindex] + " " + sidno;
                                raceAgeSid[sizeR][20]
                                = raceAgeSid[sizeR][20] + " " + sidno;
                            }
                            oldsidno = sidno;

                        }
                    }
                } // End of if same not sid
            } while (rs.next());
            rs.close();
            Vector data3V = new Vector(1, 1);
            Vector data6V = new Vector(1, 1);
            Vector data12V = new Vector(1, 1);
            Vector data18V = new Vector(1, 1);
            Vector data21V = new Vector(1, 1);

            Vector dataGV = new Vector(1, 1);
            Vector dataRV = new Vector(1, 1);
            Vector dataSchV = new Vector();
            Vector dataSpV = new Vector();

            try {
                for (int r = 0; r < SchPlace.length; r++) {

                    Vector rowSch = new Vector();
                    // The last row of SchPlace is the total row. The other rows take their label
                    // from SchoolData columns, and district 009 adds a third column to the label.
                    if (r < SchPlace.length - 1) {
                        String Sch = "";
                        if (districtS.equals("009")) {
                            Sch = SchoolData.getCell(0, r).toString().trim() + "/"
                            + SchoolData.getCell(1, r).toString().trim()+" "
                            + SchoolData.getCell(2, r).toString().trim();
                        }
                        else {
                            Sch = SchoolData.getCell(0, r).toString().trim() + " "
                            + SchoolData.getCell(1, r).toString().trim();
                        }
                        rowSch.addElement(Sch);
                    } else if (r == (SchPlace.length - 1)) {
                        rowSch.addElement("TOTAL");
                    }
                    // Fifteen columns are written, 0 to 14, with column 14 being the row total.
                    // This must match the fourteen placement headings plus TOTAL in stHeaders9.
                    for (int c = 0; c < 15; c++) {
                        String temp = "" + SchPlace[r][c];
                        rowSch.addElement(temp);
                    }
                    dataSchV.addElement(rowSch);
                }

            } catch (Exception ex) {
                System.out.println(" problem formating the placement by school data");
                ex.printStackTrace();
            }

            // Rows 0 to 21 are labelled from exceptNames and row 22 is TOTAL. This assumes sizeE
            // is 22, so that the total row written earlier at sizeE lands on row 22.
            for (int r = 0; r < 23; r++) {
                Vector row3V = new Vector(1, 1);
                Vector row6V = new Vector(1, 1);
                Vector row12V = new Vector(1, 1);
                Vector row18V = new Vector(1, 1);
                Vector row21V = new Vector(1, 1);
                if (r < 22) {
                    String disability = exceptNames[r][0] + " " + exceptNames[r][1];
                    row3V.addElement(disability);
                    row6V.addElement(disability);
                    row12V.addElement(disability);
                    row18V.addElement(disability);
                    row21V.addElement(disability);
                } else if (r == 22) {
                    row3V.addElement("TOTAL");
                    row6V.addElement("TOTAL");
                    row12V.addElement("TOTAL");
                    row18V.addElement("TOTAL");
                    row21V.addElement("TOTAL");
                }
                for (int c = 0; c < 15; c++) {
                    String temp3 = "" + except3[r][c];
                    String temp6 = "" + except6[r][c];
                    String temp12 = "" + except12[r][c];
                    String temp18 = "" + except18[r][c];
                    String temp21 = "" + except21[r][c];
                    row3V.addElement(temp3);
                    row6V.addElement(temp6);
                    row12V.addElement(temp12);
                    row18V.addElement(temp18);
                    row21V.addElement(temp21);
                }
                data3V.addElement(row3V);
                data6V.addElement(row6V);
                data12V.addElement(row12V);
                data18V.addElement(row18V);
                data21V.addElement(row21V);
            }

            for (int r = 0; r < 5; r++) {
                Vector rowGV = new Vector(1, 1);
                if (r < 4) {
                    String gift = giftedCats[r];
                    rowGV.addElement(gift);
                } else if (r == 4) {
                    rowGV.addElement("TOTAL");
                }
                // Column 0 is skipped because ages start at column 1 (age 3). Columns 1 to 20
                // match the headings 3 to 21 plus TOTAL.
                for (int c = 1; c < 21; c++) {
                    String tempG = "" + gtAge[r][c];
                    rowGV.addElement(tempG);
                }
                dataGV.addElement(rowGV);

            }
            for (int r = 0; r < 3; r++) {
                Vector row = new Vector();
                if (r < 2) {
                    String gift = SpeechCats[r];
                    row.addElement(gift);
                } else if (r == 2) {
                    row.addElement("TOTAL");
                }
                for (int c = 1; c < 21; c++) {
                    String temp = "" + SpeechOnly[r][c];
                    row.addElement(temp);
                }
                dataSpV.addElement(row);

            }

            // Rows 0 to 4 are labelled from raceNames and row 5 is TOTAL. This assumes sizeR is 5,
            // so that the totals written at sizeR are shown.
            for (int r = 0; r < 6; r++) {
                Vector rowRV = new Vector(1, 1);
                if (r < 5) {
                    String race = raceNames[r][0] + " " + raceNames[r][1];
                    rowRV.addElement(race);
                } else if (r == 5) {
                    rowRV.addElement("TOTAL");
                }
                for (int c = 1; c < 21; c++) {
                    String tempR = "" + raceAge[r][c];
                    rowRV.addElement(tempR);
                }

                dataRV.addElement(rowRV);
            }

            String stHeaders3 = "EXCEPTIONALITY, "
            + "RC6+, RS6+, SC6+, SS6+, HH6+, "
            + "H3-5, EC3-5, SE3-5, SS3-5, RF3-5, OH3-5, RM3-5, PT3-5, TOTAL";
            String stTooltip3 = "EXCEPTIONALITY, "
            + "REGULAR CLASS AGE6+, RESOURCE WITH REG. CLASSES AGE6+, "
            + "SELF-CONTAINED AGE6+, SPECIAL SCHOOLS AGE6+, "
            + "HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, EARLY CHILDHOOD AGE3-5, "
            + "EARLY CHILDHOOD SPECIALED AGE3-5, SEPARATE SCHOOL AGE3-5, "
            + "RESIDENTIAL FACILITY AGE3-5, ITIN. SERV. OUTSIDE HOME AGE3-5, "
            + "REVERSE MAINSTREAM AGE3-5, PART TIME - EARLY CHILDHOOD SPECIALED AGE3-5, TOTAL";

            String stHeaders4 = "EXCEPTIONALITY, "
            + "RC80+6+, RC40+6+, RC40-6+, HH6+, "
            + "H3-5, SSALL, RFALL, "
            + "SPL3-5, R80+3-5, R40+3-5, "
            + "R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";
            String stTooltip4 = "EXCEPTIONALITY, "
            + "REGULAR CLASS 80% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS LESS THAN 40% OF DAY AGE6+,"
            + " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, "
            + "RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, "
            + "REGULAR EARLY CHILDHOOD AT LEAST 80% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, "
            + "ECSE SEPARATE CLASSES AGE3-5, CORRECTIONAL FACILITIES AGE6+, "
            + "PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

            Vector header4V = new Vector(1, 1);
            header4V = spedMisc.createTableHeaders(stHeaders4, header4V);

            Vector tips4V = new Vector(1, 1);
            tips4V = spedMisc.createTableHeaders(stTooltip4, tips4V);

            String stHeaders9 = "SCHOOL, "
            + "RC80+6+, RC40+6+, RC40-6+, HH6+, "
            + "H3-5, SSALL, RFALL, "
            + "SPL3-5, R80+3-5, R40+3-5, "
            + "R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";
            String stTooltip9 = "SCHOOL, "
            + "REGULAR CLASS 80% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS LESS THAN 40% OF DAY AGE6+,"
            + " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, "
            + "RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, "
            + "REGULAR EARLY CHILDHOOD AT LEAST 80% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, "
            + "ECSE SEPARATE CLASSES AGE3-5, CORRECTIONAL FACILITIES AGE6+, "
            + "PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

            Vector header9V = new Vector(1, 1);
            header9V = spedMisc.createTableHeaders(stHeaders9, header9V);

            Vector tips9V = new Vector(1, 1);
            tips9V = spedMisc.createTableHeaders(stTooltip9, tips9V);

            Vector header3V = new Vector(1, 1);
            header3V = spedMisc.createTableHeaders(stHeaders3, header3V);

            Vector tips3V = new Vector(1, 1);
            tips3V = spedMisc.createTableHeaders(stTooltip3, tips3V);

            // There are sixteen widths: one label column plus fifteen count columns.
            int[] widths1 = {147, 52, 52, 52, 52,
                                52, 52, 52, 52,
                                52, 52, 52, 52,
                                52, 52, 52};

            // The colors list has one entry per column: an aqua label, alternating white and light
            // yellow count columns, and a light green total.
            Color[] colors1 = {aqua, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow, lgtgreen};

            String stHeadersG = "GIFTED/TALENTED BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            String stTooltipG = "GIFTED/TALENTED BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            Vector headerGV = new Vector(1, 1);
            headerGV = spedMisc.createTableHeaders(stHeadersG, headerGV);

            Vector tipsGV = new Vector(1, 1);
            tipsGV = spedMisc.createTableHeaders(stTooltipG, tipsGV);

            // There are twenty-one widths: the label, nineteen ages and a wider total column.
            int[] widthsG = {182, 28, 28, 28, 28,
                                28, 28, 28, 28, 28, 28,
                                28, 28, 28, 28, 28,
                                28, 28, 28, 28, 42};

            Color[] colorsG = {aqua, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow, white, lgtyellow, white, lgtyellow, white, lgtgreen};

            String stHeadersSpeech = "SPEECH ONLY BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            String stTooltipSpeech = "SPEECH ONLY BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            Vector headerSpeech = new Vector(1, 1);
            headerSpeech = spedMisc.createTableHeaders(stHeadersSpeech, headerSpeech);

            Vector tipsSpeech = new Vector(1, 1);
            tipsSpeech = spedMisc.createTableHeaders(stTooltipSpeech, tipsSpeech);

            // ******************** Race By Age table ****************
            String stHeadersR = "RACE BY AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            String stTooltipR = "RACE BY AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            Vector headerRV = new Vector(1, 1);
            headerRV = spedMisc.createTableHeaders(stHeadersR, headerRV);

            Vector tipsRV = new Vector(1, 1);
            tipsRV = spedMisc.createTableHeaders(stTooltipR, tipsRV);

            // ***************** Students not counted table **********
            String stHeadersNC = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, "
            + "DOB, AGE, EXCEPT, EVAL, IEP, ERROR REASON";

            String stTooltipNC = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, "
            + "DOB, AGE, EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";

            Vector headerNCV = new Vector(1, 1);
            headerNCV = spedMisc.createTableHeaders(stHeadersNC, headerNCV);

            Vector tipsNCV = new Vector(1, 1);
            tipsNCV = spedMisc.createTableHeaders(stTooltipNC, tipsNCV);

            // The twelve widths and colors follow the twelve columns of stHeadersNC in order.
            int[] widthsNC = {182, 63, 63, 21, 21, 28, 70, 35, 56, 70, 70, 450};
            Color[] colorsNC = {lgtyellow, white, lgtgreen, lgtgreen, lgtgreen,
                                    lgtgreen, lgtgreen, lgtgreen, aqua, aqua, aqua, lgtyellow};

            // counter is passed as the number of filled mfp entries. Slots after it stay null.
            buildSPEDTable(data3V, data6V, data12V,
            data18V, data21V,
            dataSchV, dataSpV,
            except3Sid, except6Sid, except12Sid,
            except18Sid, except21Sid,
            SchPlaceSid, SpeechOnlySid,
            counter,
            header4V, tips4V,
            widths1, colors1,
            dataGV, dataRV,
            gtAgeSid, raceAgeSid,
            headerGV, tipsGV,
            headerSpeech, tipsSpeech,
            headerRV, tipsRV,
            widthsG, colorsG,
            dataNotCountedV,
            headerNCV, tipsNCV,
            widthsNC, colorsNC, header9V, tips9V);

        } catch (SQLException se) {
            // SQL failures are shown in a dialog and no tables are built. Other exceptions are not
            // caught here, except inside the placement-by-school formatting.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
            "Error",
            JOptionPane.ERROR_MESSAGE);
        }
    }
}
