package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DisplayMessage;
import pams.misc.manualReader;

/**
 * Window for entering vision and hearing screening results. Each table row is a Vector of 46 cells
 * with fixed indexes, listed where the rows are built. Every step addresses cells by those
 * numbers.
 */
public class hePostVisionScreening extends JFrame{

    private String SOURCE;
    private String YEAR;
    private String SCHOOL;
    private String DISTRICT;
    private String TYPEORDER;
    private String NURSES;
    private String sGradeF;
    private String sGradeT;
    private String sPeriod;
    private String sDate;
    private String sHDate;
    private String PostDate;
    private String PostHearingDate;
    private String ACR;
    private String ACL;
    private String MF;
    private String MB;
    private String CV;
    private String PN;
    private String GL;
    private String TOOL;
    private String HR1;
    private String HL1;
    private String HR2;
    private String HL2;
    private String HR4;
    private String HL4;
    private String PL;
    private String VNR;
    private String VNL;
    private String HR500;
    private String HL500;
    /**
     * Only the values 1 and 2 change anything here. Type 2 puts the homeroom in column 4, and type
     * 1 puts the period and order there.
     */
    private int nQType;
    private int nSize;
    private Date SCREENINGDATE;
    private Date HEARINGSCREENINGDATE;
    private SimpleDateFormat dataBaseDate;
    private Vector HEADERVECTOR;
    private Vector vSIDNO;
    private Vector vSTU;
    private String[][] sStuData;
    private Object[][] oData;
    private Vector vecData;
    private JCheckBox blankJCB;

    private Master master;
    private PCLDataLink dLink;
    private ResultSet rs;
    private manualReader mr;
    public discUtil du;


    /**
     * ToolTest is set at the end of buildResults: true for a filled, non-blank table and false
     * otherwise.
     */
    private boolean ToolTest;
    /**
     * AbsentTest only controls whether each absent student is printed to the console.
     */
    private boolean AbsentTest;

    /**
     * Builds one table row per student id in vSIDNO and leaves the rows in vecData, then calls
     * buildThis(false). The steps run in a fixed order and each later step overwrites cells set by
     * an earlier one: defaults, nurse, student details, health insert, period/order, saved vision
     * results, DHH flag, saved hearing results, absence. Moving a step changes which value wins in
     * a cell.
     */
    private void buildResults() { // all create table etc are done here

        System.out.println(SOURCE + ".buildResults");
        DisplayMessage dmTemp = new DisplayMessage("Building Table Results - Please Wait...",new Color(180,120,180),new Color(210,255,255) );
        dmTemp.setVisible(true);
        dmTemp.repaint();
        String sQuery = "";
        vSTU.removeAllElements();
        nSize = vSIDNO.size();
        // oData is sized to one row per student and one column per header. This method does not
        // fill it.
        oData = new String[nSize][HEADERVECTOR.size()];
        vecData = new Vector();
        // One row per student with seven columns: id, last, first, middle, SSN, school and grade.
        // A row stays unset when the student lookup finds nothing.
        sStuData = new String[nSize][7];

        sDate = du.formatDate(SCREENINGDATE,1);
        System.out.println(" sDate: " + sDate + "  PostDate: " + PostDate);
        sHDate = du.formatDate(HEARINGSCREENINGDATE,1);
        System.out.println(" sDate: " + sHDate + "  PostDate: " + PostHearingDate);

        boolean RECORD = false;

        /** Build the initial table rows, blank or filled with the default results */

        for (int i=0; i < nSize; i++) {
            Vector tempVec = new Vector();
            String myTool = " ";
            // TOOL holds a code prefix followed by a label, and the label starts at the fourth
            // character. If TOOL is null or shorter than three characters, the exception is
            // swallowed and a single space is used as the default tool text.
            try { myTool = TOOL.substring(3); } catch (Exception e) {};
            // With the blank option selected, every result cell starts empty. Otherwise each test
            // cell starts with the default result chosen on the screen. Both branches must produce
            // the same 46 columns in the same order.
            if (blankJCB.isSelected()) {
                tempVec.add(0,new Boolean(false)); 	// Select
                tempVec.add(1,""); 			            // Status	1
                tempVec.add(2,""); 		                // Name	2
                tempVec.add(3,"");		                // GR	3
                tempVec.add(4,"");		                // HR	4
                tempVec.add(5,""); 			            // Flag	5
                tempVec.add(6,""); 			            // Ref	6
                // The suspension cells, 7 for vision and 21 for hearing, start as "N" and change
                // only when a saved record has its suspension flag set to "Y".
                tempVec.add(7,"N"); 			        // Susp	7
                tempVec.add(8,""); 			            // VACR	8
                tempVec.add(9,""); 			            // VACL	9
                tempVec.add(10,"");			            // VMF	10
                tempVec.add(11,"");			            // VMB 11
                tempVec.add(12,"");			            // VCV 12
                tempVec.add(13,"");			            // VNR 13
                tempVec.add(14,""); 			        // VNL 14
                tempVec.add(15,"");			            // VPN 15
                tempVec.add(16,"");			            // VGL 16
                tempVec.add(17,""); 			        // VCNTTOOL 17
                tempVec.add(18,"");			            // VPL 18
                tempVec.add(19,"");                     // TERMPOST 19
                tempVec.add(20,"");                     // TERMPOST 20
                tempVec.add(21,"N");                     // HSUSP 21
                tempVec.add(22,""); 			        // HR500 22
                tempVec.add(23,""); 			        // HL500 23
                tempVec.add(24,"");			            // HR1 24
                tempVec.add(25,"");			            // HL1 25
                tempVec.add(26,"");			            // HR2 26
                tempVec.add(27,"");			            // HL2 27
                tempVec.add(28,""); 			        // HR4 28
                tempVec.add(29,""); 			        //HL4 29
                tempVec.add(30,""); 			        // HTERMPOST 30
                tempVec.add(31,""); 			        // NEXTNAME 31
                tempVec.add(32,""); 			        // VCOMMENTS 32
                tempVec.add(33,""); 			        // HCOMMENTS 33
                tempVec.add(34,""); 			        // VNURSES 34
                tempVec.add(35,""); 			        // SSN 35
                tempVec.add(36,""); 			        // DIRFILE	36
		        tempVec.add(37,""); 			        // SIDNO 37
		        tempVec.add(38,"");                     // VISION RECNUM 38
		        tempVec.add(39,"");                     // HEARING RECNUM 39
		        tempVec.add(40,"");                     // PHONE 40
		        tempVec.add(41,"");                     // DOB 41
		        tempVec.add(42,"");                     // ADDY 42
                tempVec.add(43,"");                     // CITY 43
		        tempVec.add(44,"");                     // STATE 44
		        tempVec.add(45,"");                     // zip 45

            } else {
                tempVec.add(0,new Boolean(false)); 	// Select
                tempVec.add(1,""); 			// Status	1
                tempVec.add(2,""); 		// Name	2
                tempVec.add(3,"");		// GR	3
                tempVec.add(4,"");		// HR	4
                tempVec.add(5,""); 			// Flag	5
                tempVec.add(6,""); 			// Ref	6
                tempVec.add(7,"N"); 			// Susp	7
                tempVec.add(8,ACR); 			// VACR	8
                tempVec.add(9,ACL); 			// VACL	9
                tempVec.add(10,MF);			// VMF	10
                tempVec.add(11,MB);			// VMB 11
                tempVec.add(12,CV);			// VCV 12
                tempVec.add(13,VNR);			// VNR 13
                tempVec.add(14,VNL); 			// VNL 14
                tempVec.add(15,PN);			// VPN 15
                tempVec.add(16,GL);			// VGL 16
                tempVec.add(17,myTool); 		// VCNTTOOL 17
                tempVec.add(18,PL);			// VPL 18
                tempVec.add(19,"");                     // TERMPOST 19
                tempVec.add(20,"");                     // TERMPOST 20
                tempVec.add(21,"N");                     // HSUSP 21
                tempVec.add(22,HR500); 			// HR500 22
                tempVec.add(23,HL500); 			// HL500 23
                tempVec.add(24,HR1);			// HR1 24
                tempVec.add(25,HL1);			// HL1 25
                tempVec.add(26,HR2);			// HR2 26
                tempVec.add(27,HL2);			// HL2 27
                tempVec.add(28,HR4); 			// HR4 28
                tempVec.add(29,HL4); 			//HL4 29
                tempVec.add(30,""); 			// HTERMPOST 30
                tempVec.add(31,""); 			// NEXTNAME 31
                tempVec.add(32,""); 			// VCOMMENTS 32
                tempVec.add(33,""); 			// HCOMMENTS 33
                tempVec.add(34,""); 			// VNURSES 34
                tempVec.add(35,""); 			// SSN 35
                tempVec.add(36,""); 			// DIRFILE	36
		        tempVec.add(37,""); 			// SIDNO 37
		        tempVec.add(38,"");                     // VISION RECNUM 38
		        tempVec.add(39,"");                     // HEARING RECNUM 39
		        tempVec.add(40,"");                     // PHONE 40
		        tempVec.add(41,"");                     // DOB 41
		        tempVec.add(42,"");                     // ADDY 42
                tempVec.add(43,"");                     // CITY 43
		        tempVec.add(44,"");                     // STATE 44
		        tempVec.add(45,"");                     // zip 45
            }
            vecData.addElement(tempVec);
        } // END MAKE TABLE VECTOR

        // Every row gets the screen's nurse list in column 34 first. A saved vision record
        // replaces it later.
        for (int i=0; i < nSize; i++) {					// Insert Nurse's Name
            Vector tempVec = new Vector();
            tempVec = (Vector) vecData.elementAt(i);
            // Every cell update removes the element and then inserts at the same index.
            // Vector.add(int, Object) shifts the later elements, so skipping the remove would push
            // every later column one place right and break all the fixed indexes. Each row must
            // keep exactly 46 cells, 0 through 45.
            tempVec.removeElementAt(34);
            tempVec.add(34,NURSES);
            // tempVec is the same object already stored at i, so this remove and insert put it
            // back in its own place and the order of vecData is unchanged.
            vecData.removeElementAt(i);
            vecData.add(i,tempVec);
        }

        for (int i=0; i < nSize; i++) {
            Vector tempVec = new Vector();
            tempVec = (Vector) vecData.elementAt(i);
            sQuery =  "SELECT stschool,stsidno,stlname,stfname,stmidname,stssn,sthomeroom,styear,stgrade, sthphone, sthphone1, stbirthdate, staddress1, stcity, ststate, stzip ";
            sQuery += "FROM stu0001 WHERE styear = '" + sqlText(YEAR) + "' ";
            sQuery += "AND stsidno = '" + sqlText(vSIDNO.elementAt(i)) + "' ";
            sQuery += "AND stschool = '" + sqlText(SCHOOL) + "' ";
            sQuery += "AND stdistrict = '" + sqlText(DISTRICT) + "' ";
            // Grades are compared as numbers through to_number, so a grade stored as "05" falls
            // inside a range of 1 to 6. The range includes both ends.
            sQuery += "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') ";
            sQuery += "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') ";
            // A student qualifies only when enrolled on the screening date. The leave date must be
            // null or later than that date, and the entry date must be null or earlier than it.
            // Both comparisons are strict, so a student who entered or left on the screening day
            // itself is not matched.
            sQuery += "AND (stldate is null or stldate > '" + dataBaseDate.format(SCREENINGDATE) + "') ";
            sQuery += "AND (stedate is null or stedate < '" + dataBaseDate.format(SCREENINGDATE) + "' ";
            sQuery += ") LIMIT 1 ";
            System.out.println(SOURCE + " buildResults query 1 = " + sQuery);

            try {
                if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                rs = dLink.executeQuery(sQuery,true);
                // rs.last() is true only when the query returned a row. With LIMIT 1 that is the
                // single match. When there is no row, the student's cells stay as built and the
                // sStuData row is left unset.
                if (rs.last()) {
                    sStuData[i][0] = du.noNull(rs.getString("stsidno"));
                    sStuData[i][1] = du.noNull(rs.getString("stlname"));
                    sStuData[i][2] = du.noNull(rs.getString("stfname"));
                    sStuData[i][3] = du.noNull(rs.getString("stmidname"));
                    sStuData[i][4] = du.noNull(rs.getString("stssn"));
                    sStuData[i][5] = du.noNull(rs.getString("stschool"));
                    sStuData[i][6] = du.noNull(rs.getString("stgrade"));
                    System.out.println("i is " + i + ", " + sStuData[i][0] + sStuData[i][1] + sStuData[i][2]);

                    String sSidno = du.noNull(rs.getString("stsidno"));
                    tempVec.removeElementAt(37);
                    tempVec.add(37,sSidno);
                    String sGrade = du.noNull(rs.getString("stgrade"));
                    tempVec.removeElementAt(3);
                    tempVec.add(3,sGrade);
                    String sLName = du.noNull(rs.getString("stlname"));
                    String sFName = du.noNull(rs.getString("stfname"));
                    String sMName = du.noNull(rs.getString("stmidname"));
                    // The display name is "Last, First Middle". For example, "Doe", "Jane", "A"
                    // gives "Doe, Jane A". An empty middle name leaves a trailing space.
                    String sName = sLName + ", " + sFName + " " + sMName;
                    tempVec.removeElementAt(2);
                    tempVec.add(2,sName);
                    // The NEXTNAME column, 31, holds a second copy of the same display name.
                    tempVec.removeElementAt(31);
                    tempVec.add(31,sName);
                    String sSSN = du.noNull(rs.getString("stssn"));
                    tempVec.removeElementAt(35);
                    tempVec.add(35,sSSN);
                    String ph = du.noNull(rs.getString("sthphone"));
                    String ph1 = du.noNull(rs.getString("sthphone1"));
                    String phone = formatPhone(ph+ph1);
                    tempVec.remove(40);
                    tempVec.add(40,phone);
                    String dob = du.noNull(rs.getString("stbirthdate")); dob = fixDate(dob);
                    tempVec.remove(41);
                    tempVec.add(41,dob);
                    String addy = du.noNull(rs.getString("staddress1"));
                    tempVec.remove(42);
                    tempVec.add(42,addy);
                    String city = du.noNull(rs.getString("stcity"));
                    tempVec.remove(43);
                    tempVec.add(43,city);
                    String state = du.noNull(rs.getString("ststate"));
                    tempVec.remove(44);
                    tempVec.add(44,state);
                    String zip = du.noNull(rs.getString("stzip"));
                    tempVec.remove(45);
                    tempVec.add(45,zip);
                    String sHRoom = du.noNull(rs.getString("sthomeroom"));
                    // Only query type 2 shows the homeroom in column 4. Type 1 overwrites column 4
                    // later with period and order.
                    if (nQType == 2 ) {
                        tempVec.removeElementAt(4);
                        tempVec.add(4,sHRoom);
                    }
                } else {
                    System.out.println("no rs.last()");
                }
                rs.close();
            } catch ( SQLException sqle) { du.printException("buildResults","SQLException",sqle); }
            vecData.removeElementAt(i);
            vecData.add(i,tempVec);
        }

        for (int i=nSize; i < 0; i--) {
            if (sStuData[i][0].equals("")) {;}
        }


        /** STORE WHATEVER STUDENT INFO HAS JUST RETRIEVED INTO THE health DATABASE IF NOT ALREADY THERE **/
        boolean TestHealthInsert = true;  // For Debugging
        for (int i=0; i< nSize; i++) {
            System.out.println(sStuData[i][0] + sStuData[i][1] + sStuData[i][2]);
            String sInsert = "";
            // A health record counts as existing when one has this student id in the same
            // district, joined through stu0001 on the id. Only when none is found is a new health
            // row inserted.
            sQuery = "SELECT health.recnum, hesidno, heschool, hedistrict from health, stu0001 where hesidno = '" + sqlText(sStuData[i][0]) + "' ";
            sQuery += "AND stsidno = hesidno AND stdistrict = '" + sqlText(DISTRICT) + "' and hedistrict = stdistrict limit 1";
            System.out.println(SOURCE + " buildResults query 2  = " + sQuery);
            try {
                if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                ResultSet rsT = dLink.executeQuery(sQuery,true);
                if (!rsT.first()) {
                    // quotes in the values are doubled so they stay inside the SQL string literals
                    sInsert =  "INSERT INTO health ";
                    sInsert += "(hesidno,helname,hefname,hemidname,hessn,heschool,hedistrict) ";
                    sInsert += "VALUES (";
                    sInsert += "'" + String.valueOf(sStuData[i][0]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][1]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][2]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][3]).replace("'", "''") +"',";
                    sInsert += "'" + String.valueOf(sStuData[i][4]).replace("'", "''") +"',";
                    // The inserted health row takes the school and district chosen on the screen,
                    // not the school stored with the student in sStuData.
                    sInsert += "'" + sqlText(SCHOOL) + "',";
                    sInsert += "'" + sqlText(DISTRICT) + "')";

                    if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                    dLink.execute(sInsert,true);
                    if(TestHealthInsert) {System.out.println(" Inserting the student: " + sStuData[i][0] + " into health.");}
                }
            }catch ( Exception sqle) {
                System.out.println("sQuery: " + sQuery);
                System.out.println(" Error on student: " + sStuData[i][0] + " : " + sStuData[i][1] + ", " + sStuData[i][2]);
                System.out.println(" school: " + SCHOOL + " district: " + DISTRICT);
                du.printException("buildResults","SQLException",sqle);
            }
        } /** END STORE WHATEVER STUDENT INFO HAS JUST RETRIEVED INTO THE health DATABASE IF NOT ALREADY THERE **/


        /** SHOW THE PERIOD AND ORDER IN COLUMN 4 **/
        if (nQType == 1 ) {
            for (int i=0; i < nSize; i++) {
                Vector tempVec = new Vector();
                tempVec = (Vector) vecData.elementAt(i);
                tempVec.removeElementAt(4);
                // For example, a period of "3" gives "P3 " followed by TYPEORDER.
                tempVec.add(4,"P" + sPeriod + " " + TYPEORDER);
                vecData.removeElementAt(i);
                vecData.add(i,tempVec);
            }
        }

        /** LOAD EXISTING VISION RECORDS **/
        if (!blankJCB.isSelected()) {
            for (int i=0; i < nSize; i++) {
               Vector tempVec = new Vector();
               tempVec = (Vector) vecData.elementAt(i);
               sQuery =  "SELECT recnum, virf, vipl, vikm, vinearright, vinearleft, viacr,viacl,vimf,vimb,vicv,viprescrip,viglasses,viscntool,vicomments,vinurse,visc,visuspcond,visuspcondcare,virefreason,viscreendate ";
               sQuery += "FROM vision ";
               // Saved vision results are matched only when the screening date equals sDate
               // exactly, as text in the format from du.formatDate(...,1). A record saved under a
               // different date format is not found.
               sQuery += "WHERE viscreendate = '" + sqlText(sDate) + "' ";
               sQuery += "AND visidno = '" + sqlText(vSIDNO.elementAt(i)) + "' and vidistrict = '" + sqlText(DISTRICT) + "' ";
               try {
                    if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                    rs = dLink.executeQuery(sQuery,true);
                    // When several vision records share the date and student, the last row
                    // returned is the one shown.
                    if (rs.last()) {
                        tempVec.removeElementAt(0);
                        tempVec.add(0,new Boolean(false));  // Leave the box unchecked
                        tempVec.removeElementAt(1);
                        // "R" in the status column marks a row that was loaded from an existing
                        // record. The selection box is left unchecked.
                        tempVec.add(1,"R");  // Change to R for healthrecord
                        // RECORD is one flag for the whole list and is never reset inside the
                        // loops. It suppresses the absence check for all students, not just this
                        // one.
                        RECORD = true;
                        // The saved record number in column 38 identifies which vision row this
                        // table row came from.
                        tempVec.removeElementAt(38); // store the recnum
                        tempVec.add(38,makeString(rs.getString("recnum")));
                        String km = du.noNull(rs.getString("vikm"));
                        // A "*" in vikm sets the flag column to "*". The DHH check below can also
                        // set the same cell.
                        if (du.isStringEq("*",km,true)) {
                            tempVec.removeElementAt(5);
                            tempVec.add(5,"*");
                        }
                        try {
                            String VRF = du.noNull(rs.getString("virf"));
                            System.out.println(" referred from db: " + VRF);
                            if (VRF.equals("Y")) {
                                tempVec.removeElementAt(6);
                                tempVec.add(6,"Yes");
                            }
                        } catch (Exception e) {}

                        try {
                            String VSC = du.noNull(rs.getString("visc"));
                            String VSuspCond = du.noNull(rs.getString("visuspcond"));
                            // The suspected-condition code is padded with spaces to at least four
                            // characters so the joined suspension text keeps its parts apart at a
                            // steady width. For example, "AB" becomes "AB  " and the cell reads "Y
                            // AB   care reason". Longer codes are not cut.
                            int L = VSuspCond.length();
                            if ( L < 4 ) {
                                for (int m=L; m<4; m++) { VSuspCond += " "; }
                            }
                            String VSuspCondCare = du.noNull(rs.getString("visuspcondcare"));
                            String VSuspRefReason = du.noNull(rs.getString("virefreason"));

                            // The suspension cell is replaced only when visc is "Y". Otherwise it
                            // keeps the "N" set when the row was built.
                            if (du.isStringEq("Y",VSC,true)) {
                                tempVec.removeElementAt(7);
                                tempVec.add(7,VSC +  " " + VSuspCond + " " + VSuspCondCare + " " + VSuspRefReason);
                            }
                        } catch (Exception sQL) { sQL.printStackTrace();}

                        // Stored near-vision codes map to display text. "P" and "F" give plain
                        // "Pass"/"Fail". F00nn gives "Fail - nn", so "F0040" gives "Fail - 40".
                        // "F0100" gives "Fail - 100" and "F2200" gives "Fail - 200". P20nn gives
                        // "Pass - nn". "N" gives "Not Tested" and "A" gives "Attempted". Any other
                        // stored value shows the screen default VNR, not the stored text. The same
                        // mapping is repeated for the left eye and both acuity columns.
                        String sVINR = du.noNull(rs.getString("vinearright"));
                        if (du.isStringEq("P",sVINR,true)) {
                            tempVec.removeElementAt(13);
                            tempVec.add(13,"Pass");
                        } else {
                            if (du.isStringEq("F",sVINR,true)) {
                                tempVec.removeElementAt(13);
                                tempVec.add(13,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVINR,true)) {
                                    tempVec.removeElementAt(13);
                                    tempVec.add(13,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVINR,true)) {
                                        tempVec.removeElementAt(13);
                                        tempVec.add(13,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVINR,true)) {
                                            tempVec.removeElementAt(13);
                                            tempVec.add(13,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVINR,true)) {
                                                tempVec.removeElementAt(13);
                                                tempVec.add(13,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVINR,true)) {
                                                    tempVec.removeElementAt(13);
                                                    tempVec.add(13,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVINR,true)) {
                                                        tempVec.removeElementAt(13);
                                                        tempVec.add(13,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVINR,true)) {
                                                            tempVec.removeElementAt(13);
                                                            tempVec.add(13,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVINR,true)) {
                                                                tempVec.removeElementAt(13);
                                                                tempVec.add(13,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVINR,true)) {
                                                                    tempVec.removeElementAt(13);
                                                                    tempVec.add(13,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVINR,true)) {
                                                                        tempVec.removeElementAt(13);
                                                                        tempVec.add(13,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVINR,true)) {
                                                                            tempVec.removeElementAt(13);
                                                                            tempVec.add(13,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVINR,true)) {
                                                                                tempVec.removeElementAt(13);
                                                                                tempVec.add(13,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVINR,true)) {
                                                                                    tempVec.removeElementAt(13);
                                                                                    tempVec.add(13,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVINR,true)) {
                                                                                        tempVec.removeElementAt(13);
                                                                                        tempVec.add(13,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(13);
                                                                                        tempVec.add(13,VNR);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVINL = du.noNull(rs.getString("vinearleft"));
                        if (du.isStringEq("P",sVINL,true)) {
                            tempVec.removeElementAt(14);
                            tempVec.add(14,"Pass");
                        } else {
                            if (du.isStringEq("F",sVINL,true)) {
                                tempVec.removeElementAt(14);
                                tempVec.add(14,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVINL,true)) {
                                    tempVec.removeElementAt(14);
                                    tempVec.add(14,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVINL,true)) {
                                        tempVec.removeElementAt(14);
                                        tempVec.add(14,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVINL,true)) {
                                            tempVec.removeElementAt(14);
                                            tempVec.add(14,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVINL,true)) {
                                                tempVec.removeElementAt(14);
                                                tempVec.add(14,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVINL,true)) {
                                                    tempVec.removeElementAt(14);
                                                    tempVec.add(14,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVINL,true)) {
                                                        tempVec.removeElementAt(14);
                                                        tempVec.add(14,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVINL,true)) {
                                                            tempVec.removeElementAt(14);
                                                            tempVec.add(14,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVINL,true)) {
                                                                tempVec.removeElementAt(14);
                                                                tempVec.add(14,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVINL,true)) {
                                                                    tempVec.removeElementAt(14);
                                                                    tempVec.add(14,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVINL,true)) {
                                                                        tempVec.removeElementAt(14);
                                                                        tempVec.add(14,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVINL,true)) {
                                                                            tempVec.removeElementAt(14);
                                                                            tempVec.add(14,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVINL,true)) {
                                                                                tempVec.removeElementAt(14);
                                                                                tempVec.add(14,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVINL,true)) {
                                                                                    tempVec.removeElementAt(14);
                                                                                    tempVec.add(14,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVINL,true)) {
                                                                                        tempVec.removeElementAt(14);
                                                                                        tempVec.add(14,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(14);
                                                                                        tempVec.add(14,VNL);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVIACR = du.noNull(rs.getString("viacr"));
                        if (du.isStringEq("P",sVIACR,true)) {
                            tempVec.removeElementAt(8);
                            tempVec.add(8,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIACR,true)) {
                                tempVec.removeElementAt(8);
                                tempVec.add(8,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVIACR,true)) {
                                    tempVec.removeElementAt(8);
                                    tempVec.add(8,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVIACR,true)) {
                                        tempVec.removeElementAt(8);
                                        tempVec.add(8,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVIACR,true)) {
                                            tempVec.removeElementAt(8);
                                            tempVec.add(8,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVIACR,true)) {
                                                tempVec.removeElementAt(8);
                                                tempVec.add(8,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVIACR,true)) {
                                                    tempVec.removeElementAt(8);
                                                    tempVec.add(8,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVIACR,true)) {
                                                        tempVec.removeElementAt(8);
                                                        tempVec.add(8,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVIACR,true)) {
                                                            tempVec.removeElementAt(8);
                                                            tempVec.add(8,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVIACR,true)) {
                                                                tempVec.removeElementAt(8);
                                                                tempVec.add(8,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVIACR,true)) {
                                                                    tempVec.removeElementAt(8);
                                                                    tempVec.add(8,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVIACR,true)) {
                                                                        tempVec.removeElementAt(8);
                                                                        tempVec.add(8,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVIACR,true)) {
                                                                            tempVec.removeElementAt(8);
                                                                            tempVec.add(8,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVIACR,true)) {
                                                                                tempVec.removeElementAt(8);
                                                                                tempVec.add(8,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVIACR,true)) {
                                                                                    tempVec.removeElementAt(8);
                                                                                    tempVec.add(8,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVIACR,true)) {
                                                                                        tempVec.removeElementAt(8);
                                                                                        tempVec.add(8,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(8);
                                                                                        tempVec.add(8,ACR);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVIACL = du.noNull(rs.getString("viacl"));
                        if (du.isStringEq("P",sVIACL,true)) {
                            tempVec.removeElementAt(9);
                            tempVec.add(9,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIACL,true)) {
                                tempVec.removeElementAt(9);
                                tempVec.add(9,"Fail");
                            } else {
                                if (du.isStringEq("F0025",sVIACL,true)) {
                                    tempVec.removeElementAt(9);
                                    tempVec.add(9,"Fail - 25");
                                } else {
                                    if (du.isStringEq("F0030",sVIACL,true)) {
                                        tempVec.removeElementAt(9);
                                        tempVec.add(9,"Fail - 30");
                                    } else {
                                        if (du.isStringEq("F0040",sVIACL,true)) {
                                            tempVec.removeElementAt(9);
                                            tempVec.add(9,"Fail - 40");
                                        } else {
                                            if (du.isStringEq("F0050",sVIACL,true)) {
                                                tempVec.removeElementAt(9);
                                                tempVec.add(9,"Fail - 50");
                                            } else {
                                                if (du.isStringEq("F0060",sVIACL,true)) {
                                                    tempVec.removeElementAt(9);
                                                    tempVec.add(9,"Fail - 60");
                                                } else {
                                                    if (du.isStringEq("F0070",sVIACL,true)) {
                                                        tempVec.removeElementAt(9);
                                                        tempVec.add(9,"Fail - 70");
                                                    } else {
                                                        if (du.isStringEq("F0080",sVIACL,true)) {
                                                            tempVec.removeElementAt(9);
                                                            tempVec.add(9,"Fail - 80");
                                                        } else {
                                                            if (du.isStringEq("F0100",sVIACL,true)) {
                                                                tempVec.removeElementAt(9);
                                                                tempVec.add(9,"Fail - 100");
                                                            } else {
                                                                if (du.isStringEq("F2200",sVIACL,true)) {
                                                                    tempVec.removeElementAt(9);
                                                                    tempVec.add(9,"Fail - 200");
                                                                } else {
                                                                    if (du.isStringEq("P2020",sVIACL,true)) {
                                                                        tempVec.removeElementAt(9);
                                                                        tempVec.add(9,"Pass - 20");
                                                                    } else {
                                                                        if (du.isStringEq("P2025",sVIACL,true)) {
                                                                            tempVec.removeElementAt(9);
                                                                            tempVec.add(9,"Pass - 25");
                                                                        } else {
                                                                            if (du.isStringEq("P2030",sVIACL,true)) {
                                                                                tempVec.removeElementAt(9);
                                                                                tempVec.add(9,"Pass - 30");
                                                                            } else {
                                                                                if (du.isStringEq("N",sVIACL,true)) {
                                                                                    tempVec.removeElementAt(9);
                                                                                    tempVec.add(9,"Not Tested");
                                                                                } else {
                                                                                    if (du.isStringEq("A",sVIACL,true)) {
                                                                                        tempVec.removeElementAt(9);
                                                                                        tempVec.add(9,"Attempted");
                                                                                    } else {
                                                                                        tempVec.removeElementAt(9);
                                                                                        tempVec.add(9,ACL);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVIMF = du.noNull(rs.getString("vimf"));
                        if (du.isStringEq("P",sVIMF,true)) {
                            tempVec.removeElementAt(10);
                            tempVec.add(10,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIMF,true)) {
                                tempVec.removeElementAt(10);
                                tempVec.add(10,"Fail");
                            } else {
                                if (du.isStringEq("N",sVIMF,true)) {
                                    tempVec.removeElementAt(10);
                                    tempVec.add(10,"Not Tested");
                                } else {
                                    if (du.isStringEq("A",sVIMF,true)) {
                                        tempVec.removeElementAt(10);
                                        tempVec.add(10,"Attempted");
                                    } else {
                                        tempVec.removeElementAt(10);
                                        tempVec.add(10,MF);
                                    }
                                }
                            }
                        }

                        String sVIMB = du.noNull(rs.getString("vimb"));
                        // Muscle-balance values use numbers rather than P/F. "1" is Pass, "2" is
                        // Fail, "3" and "4" are the split near/far results, "N" is Not Tested and
                        // "A" is Attempted. Anything else shows the default MB.
                        if (du.isStringEq("N",sVIMB,true)) {
                            tempVec.removeElementAt(11);
                            tempVec.add(11,"Not Tested");
                        } else {
                            if (du.isStringEq("1",sVIMB,true)) {
                                tempVec.removeElementAt(11);
                                tempVec.add(11,"Pass");
                            } else {
                                if (du.isStringEq("2",sVIMB,true)) {
                                    tempVec.removeElementAt(11);
                                    tempVec.add(11,"Fail");
                                } else {
                                    if (du.isStringEq("3",sVIMB,true)) {
                                        tempVec.removeElementAt(11);
                                        tempVec.add(11,"Near Pass / Far Fail");
                                    } else {
                                        if (du.isStringEq("4",sVIMB,true)) {
                                            tempVec.removeElementAt(11);
                                            tempVec.add(11,"Far Pass / Near Fail");
                                        } else {
                                            if (du.isStringEq("A",sVIMB,true)) {
                                                tempVec.removeElementAt(11);
                                                tempVec.add(11,"Attempted");
                                            } else {
                                                tempVec.removeElementAt(11);
                                                tempVec.add(11,MB);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String sVICV = du.noNull(rs.getString("vicv"));
                        if (du.isStringEq("P",sVICV,true)) {
                            tempVec.removeElementAt(12);
                            tempVec.add(12,"Pass");
                        } else {
                            if (du.isStringEq("F",sVICV,true)) {
                                tempVec.removeElementAt(12);
                                tempVec.add(12,"Fail");
                            } else {
                                if (du.isStringEq("N",sVICV,true)) {
                                    tempVec.removeElementAt(12);
                                    tempVec.add(12,"Not Tested");
                                } else {
                                    if (du.isStringEq("A",sVICV,true)) {
                                        tempVec.removeElementAt(12);
                                        tempVec.add(12,"Attempted");
                                    } else {
                                        tempVec.removeElementAt(12);
                                        tempVec.add(12,CV);
                                    }
                                }
                            }
                        }

                        String sVIPRESCRIP = du.noNull(rs.getString("viprescrip"));
                        // For prescription, a stored "*" means "Not Tested", not a yes/no answer.
                        // Unknown values fall back to the default PN. Glasses below follows the
                        // same rule with GL.
                        if (du.isStringEq("Y",sVIPRESCRIP,true)) {
                            tempVec.removeElementAt(15);
                            tempVec.add(15,"Yes");
                        } else {
                            if (du.isStringEq("N",sVIPRESCRIP,true)) {
                                tempVec.removeElementAt(15);
                                tempVec.add(15,"No");
                            } else {
                                if (du.isStringEq("*",sVIPRESCRIP,true)) {
                                    tempVec.removeElementAt(15);
                                    tempVec.add(15,"Not Tested");
                                } else {
                                    tempVec.removeElementAt(15);
                                    tempVec.add(15,PN);
                                }
                            }
                        }

                        String sVIGLASSES = du.noNull(rs.getString("viglasses"));
                        if (du.isStringEq("Y",sVIGLASSES,true)) {
                            tempVec.removeElementAt(16);
                            tempVec.add(16,"Yes");
                        } else {
                            if (du.isStringEq("N",sVIGLASSES,true)) {
                                tempVec.removeElementAt(16);
                                tempVec.add(16,"No");
                            } else {
                                if (du.isStringEq("*",sVIGLASSES,true)) {
                                    tempVec.removeElementAt(16);
                                    tempVec.add(16,"Not Tested");
                                } else {
                                    tempVec.removeElementAt(16);
                                    tempVec.add(16,GL);
                                }
                            }
                        }

                        String sVISCNTOOL = du.noNull(rs.getString("viscntool"));
                        Vector vTemp = mr.getVector("vision_screen_tools");
                        // Each non-blank entry of "vision_screen_tools" is read as a two-character
                        // code, one separator character, then a label. For example, "XY Label"
                        // gives code "XY" and label "Label". A matching code stores that label and
                        // stops the loop. A stored value of "TESTED" stores "Allen Cards" and
                        // stops. Otherwise the cell is reset to the default label on each pass, so
                        // a value with no match ends up with TOOL.substring(3).
                        for (int j=0; j < vTemp.size(); j++) {
                            if ( !(du.isBlank(du.noNull((String) vTemp.elementAt(j))) )) {
                                // substring(0,2) needs every non-blank tool entry to be at least
                                // two characters long, and the substring(3) in the next line needs
                                // at least four.
                                String sTemp = du.noNull((String) vTemp.elementAt(j)).substring(0,2);
                                if (du.isStringEq( sTemp, sVISCNTOOL,true) ) {tempVec.removeElementAt(17); tempVec.add(17,du.noNull(vTemp.elementAt(j).toString()).substring(3)); break;}
                                if (du.isStringEq("TESTED", sVISCNTOOL, true)) {tempVec.removeElementAt(17); tempVec.add(17,"Allen Cards");break;}
                                tempVec.removeElementAt(17);
                                tempVec.add(17,TOOL.substring(3));
                            }
                        }
                        // A cell that is still blank after the loop, for example because the tool
                        // list had only blank entries, gets the whole TOOL string. It does not get
                        // the trimmed label.
                        if (du.isBlank(tempVec.elementAt(17).toString())) { tempVec.removeElementAt(17); tempVec.add(17,TOOL);} // fall back to the default tool
                        String sVIPL = du.noNull(rs.getString("vipl"));
                        if (du.isStringEq("P",sVIPL,true)) {
                            tempVec.removeElementAt(18);
                            tempVec.add(18,"Pass");
                        } else {
                            if (du.isStringEq("F",sVIPL,true)) {
                                tempVec.removeElementAt(18);
                                tempVec.add(18,"Fail");
                            } else {
                                if (du.isStringEq("N",sVIPL,true)) {
                                    tempVec.removeElementAt(18);
                                    tempVec.add(18,"Not Tested");
                                } else {
                                    if (du.isStringEq("A",sVIPL,true)) {
                                        tempVec.removeElementAt(18);
                                        tempVec.add(18,"Attempted");
                                    } else {
                                        tempVec.removeElementAt(18);
                                        tempVec.add(18,PL);
                                    }
                                }
                            }
                        }

                        String sVIPostDate = du.noNull(rs.getString("viscreendate"));
                        // The post-date column is filled only when the record carries a screening
                        // date. An empty value keeps the blank set when the row was built.
                        if (!sVIPostDate.equals("")) {
                            tempVec.removeElementAt(19);
                            tempVec.add(19,getFromatedDate(sVIPostDate));
                        }

                        String sVICOMMENTS = du.noNull(rs.getString("vicomments"));
                        tempVec.removeElementAt(32);
                        tempVec.add(32,sVICOMMENTS);

                        // The nurse stored with the vision record replaces the NURSES value
                        // written into column 34 earlier.
                        String sVINURSE = du.noNull(rs.getString("vinurse"));
                        tempVec.removeElementAt(34);
                        tempVec.add(34,sVINURSE);


                    }
                } catch ( SQLException sqle) { du.printException("buildResults","SQLException",sqle); }
               vecData.removeElementAt(i);
               vecData.add(i,tempVec);
            }
        }
        /** END LOAD EXISTING VISION RECORDS **/

         /**  Check for Suspension via DHH File **/
         String dhhFile = readDHHFileName();
         if (!dhhFile.equals("")) {
            for ( int i = 0; i< nSize; i++) {
                Vector tempVec = new Vector();
                tempVec = (Vector) vecData.elementAt(i);
                // The DHH file is searched by the SSN in column 35. That cell is still empty for
                // students whose lookup found no row, so those rows are looked up with an empty
                // SSN.
                String temp = readDHHFile(tempVec.elementAt(35).toString(),dhhFile);
                // A non-empty DHH result sets the flag column to "*" and stores the result in the
                // DIRFILE column, 36.
                if (!temp.equals("")) {
                    tempVec.removeElementAt(5);
                    tempVec.add(5,"*");
                    tempVec.removeElementAt(36);
                    tempVec.add(36,makeString(temp));
                }
            }
         }
         /** END DHH Check */

        /** LOAD EXISTING HEARING RECORDS **/
        if (!blankJCB.isSelected()) {
            // Now need to load any hearings for this date ......
            for (int i=0; i < nSize; i++) {
               Vector tempVec = new Vector();
               tempVec = (Vector) vecData.elementAt(i);
               sQuery =  "SELECT recnum, hrr500, hrr1,hrr2,hrr4, hrl500,hrl1,hrl2,hrl4,hrcomments,hrsc,hrsuspcond,hrsuspcondcare,hrrefreason,hrscreendate ";
               sQuery += "FROM hearing ";
               // Hearing records are matched on the hearing screening date sHDate, which can
               // differ from the vision date.
               sQuery += "WHERE hrscreendate = '" + sqlText(sHDate) + "' ";
               sQuery += "AND hrsidno = '" + sqlText(vSIDNO.elementAt(i)) + "' and hrdistrict = '" + sqlText(DISTRICT) + "'";
               try {
                    if (dLink == null) {dLink = new PCLDataLink(master.getConnection());}
                    rs = dLink.executeQuery(sQuery,true);
                    // When several hearing records match, the last row is used, and its record
                    // number is kept in column 39.
                    if (rs.last()) {
                        RECORD = true;
                        tempVec.removeElementAt(39); // store the recnum
                        tempVec.add(39,makeString(rs.getString("recnum")));

                        try {
                            String HSC = du.noNull(rs.getString("hrsc"));
                            String HSuspCond = du.noNull(rs.getString("hrsuspcond"));
                            int L = HSuspCond.length();
                            if ( L < 4 ) {
                                for (int m=L; m<4; m++) { HSuspCond += " "; }
                            }
                            String HSuspCondCare = du.noNull(rs.getString("hrsuspcondcare"));
                            String HSuspRefReason = du.noNull(rs.getString("hrrefreason"));
                            // The hearing suspension cell is replaced only when hrsc is "Y".
                            // Otherwise it keeps "N".
                            if (du.isStringEq("Y",HSC,true)) {
                                tempVec.removeElementAt(21);
                                tempVec.add(21,HSC +  " " + HSuspCond + " " + HSuspCondCare + " " + HSuspRefReason);
                            }
                        } catch (Exception sQL) { sQL.printStackTrace();}

                        String sHRR500 = du.noNull(rs.getString("hrr500"));
                        // An empty stored frequency result keeps the screen default for that ear
                        // and frequency. A non-empty one is passed through translateHearing. The
                        // same rule applies to all eight hearing cells.
                        if (sHRR500.equals("")) {
                            tempVec.removeElementAt(22);
                            tempVec.add(22,HR500);
                        } else {
                            sHRR500 = translateHearing(sHRR500);
                            tempVec.removeElementAt(22);
                            tempVec.add(22,sHRR500);
                        }

                        String sHRR1 = du.noNull(rs.getString("hrr1"));
                        if (sHRR1.equals("")) {
                            tempVec.removeElementAt(24);
                            tempVec.add(24,HR1);
                        } else {
                            sHRR1 = translateHearing(sHRR1);
                            tempVec.removeElementAt(24);
                            tempVec.add(24,sHRR1);
                        }

                        String sHRR2 = du.noNull(rs.getString("hrr2"));
                        if (sHRR2.equals("")) {
                            tempVec.removeElementAt(26);
                            tempVec.add(26,HR2);
                        } else {
                            sHRR2 = translateHearing(sHRR2);
                            tempVec.removeElementAt(26);
                            tempVec.add(26,sHRR2);
                        }

                        String sHRR4 = du.noNull(rs.getString("hrr4"));
                        if (sHRR4.equals("")) {
                            tempVec.removeElementAt(28);
                            tempVec.add(28,HR4);
                        } else {
                            sHRR4 = translateHearing(sHRR4);
                            tempVec.removeElementAt(28);
                            tempVec.add(28,sHRR4);
                        }

                        String sHRL500 = du.noNull(rs.getString("hrl500"));
                        if (sHRL500.equals("")) {
                            tempVec.removeElementAt(23);
                            tempVec.add(23,HL500);
                        } else {
                            sHRL500 = translateHearing(sHRL500);
                            tempVec.removeElementAt(23);
                            tempVec.add(23,sHRL500);
                        }

                        String sHRL1 = du.noNull(rs.getString("hrl1"));
                        if (sHRL1.equals("")) {
                            tempVec.removeElementAt(25);
                            tempVec.add(25,HL1);
                        } else {
                            sHRL1 = translateHearing(sHRL1);
                            tempVec.removeElementAt(25);
                            tempVec.add(25,sHRL1);
                        }

                        String sHRL2 = du.noNull(rs.getString("hrl2"));
                        if (sHRL2.equals("")) {
                            tempVec.removeElementAt(27);
                            tempVec.add(27,HL2);
                        } else {
                            sHRL2 = translateHearing(sHRL2);
                            tempVec.removeElementAt(27);
                            tempVec.add(27,sHRL2);
                        }

                        String sHRL4 = du.noNull(rs.getString("hrl4"));
                        if (sHRL4.equals("")) {
                            tempVec.removeElementAt(29);
                            tempVec.add(29,HL4);
                        } else {
                            sHRL4 = translateHearing(sHRL4);
                            tempVec.removeElementAt(29);
                            tempVec.add(29,sHRL4);
                        }

                        String sHRPostDate = du.noNull(rs.getString("hrscreendate"));
                        if (!sHRPostDate.equals("")) {
                            tempVec.removeElementAt(30);
                            tempVec.add(30,getFromatedDate(sHRPostDate));
                        }

                        String sHRCOMMENTS = du.noNull(rs.getString("hrcomments"));
                        tempVec.removeElementAt(33);
                        tempVec.add(33,sHRCOMMENTS);

                    }
                    rs.close();
                } catch ( SQLException sqle) { du.printException("buildResults","SQLException",sqle); }
                vecData.removeElementAt(i);
                vecData.add(i,tempVec);
            }
        }
        /** END LOAD EXISTING HEARING RECORDS **/



        if (!RECORD) { /**  Now Check to see if the student was marked ABSENT for the day **/
            for (int i=0; i< nSize; i++) {
                Vector tempVec = new Vector();
                tempVec = (Vector) vecData.elementAt(i);
                // Absence requires an attendance row for the student on the screening date with a
                // null atcicd, in the same district.
                sQuery = "SELECT * from attendance where atsidno = '" + sqlText(makeString(vSIDNO.elementAt(i).toString())) + "' and atrecdate = '" + dataBaseDate.format(SCREENINGDATE) + "' and atcicd is null and atdistrict = '" + sqlText(DISTRICT) + "' ";
                try {
                    if (dLink == null) dLink = new PCLDataLink(master.getConnection());
                    rs = dLink.executeQuery(sQuery,true);
                    if (rs.first()) {
                        if (AbsentTest) { System.out.println("Student: " + makeString(vSIDNO.elementAt(i).toString()) + " is/was ABSENT on " + dataBaseDate.format(SCREENINGDATE));}
                        tempVec.removeElementAt(13); tempVec.add(13,"Not Tested"); //VNR 13
                        tempVec.removeElementAt(14); tempVec.add(14,"Not Tested");  // VNL 14;
                        tempVec.removeElementAt(8); tempVec.add(8,"Not Tested");  // VACR 8
                        tempVec.removeElementAt(9); tempVec.add(9,"Not Tested");  // VACL 9
                        tempVec.removeElementAt(10); tempVec.add(10,"Not Tested");  //VMF 10
                        tempVec.removeElementAt(11); tempVec.add(11,"Not Tested"); // VMB 11
                        tempVec.removeElementAt(12); tempVec.add(12,"Not Tested");  // VCV 12
                        tempVec.removeElementAt(15); tempVec.add(15,"Not Tested"); // VPN 15
                        tempVec.removeElementAt(16); tempVec.add(16,"Not Tested"); // VGL 16
                        // When absent, the tool cell shows "Allen Cards" if no default tool is
                        // set. Otherwise it shows the default tool's label, taken from the fourth
                        // character on.
                        tempVec.removeElementAt(17); if (TOOL.equals(""))  tempVec.add(17,"Allen Cards"); else tempVec.add(17,TOOL.substring(3)); // VCNTOOL 17
                        tempVec.removeElementAt(18); tempVec.add(18,"Not Tested"); // VPL 18
                        tempVec.removeElementAt(22); tempVec.add(22,"Not Tested"); // HR500 22
                        tempVec.removeElementAt(23); tempVec.add(23,"Not Tested");  // HL500 23
                        tempVec.removeElementAt(24); tempVec.add(24,"Not Tested"); // HR1 24
                        tempVec.removeElementAt(25); tempVec.add(25,"Not Tested"); // HL1 25
                        tempVec.removeElementAt(26); tempVec.add(26,"Not Tested");  // HR2 26
                        tempVec.removeElementAt(27); tempVec.add(27,"Not Tested");  // HL2 27
                        tempVec.removeElementAt(28); tempVec.add(28,"Not Tested"); // HR4 28
                        tempVec.removeElementAt(29); tempVec.add(29,"Not Tested"); //HL4 29
                        tempVec.removeElementAt(32); tempVec.add(32,"ABSENT");  // VCOMMENTS 32
                        tempVec.removeElementAt(33); tempVec.add(33,"ABSENT");  // HCOMMENTS 33
                        vecData.removeElementAt(i);
                        vecData.add(i,tempVec);
                    }
                } catch (Exception e) {System.out.println(e);}
            }
        }

        // ToolTest is true only when there is at least one row and the blank option is off. An
        // empty student list or a blank table leaves it false.
        if (vecData.size() > 0) {
            if (blankJCB.isSelected()) ToolTest = false;
            else ToolTest = true;

        } else {
            ToolTest = false;
        }

        // The wait message is closed before buildThis(false) draws the table.
        dmTemp.dispose();
        buildThis(false);
    } // END BUILD RESULTS

    /** Doubles single quotes so the value stays inside an SQL string literal. */
    private String sqlText(Object value) {
        // Doubles single quotes so the value stays inside a quoted SQL literal. For example,
        // O'Neil becomes O''Neil. Because String.valueOf is used, a null value becomes the text
        // "null".
        return String.valueOf(value).replace("'", "''");
    }

}
