package pams.sped;

import PamsCoreLib.misc.miscPreferences;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {

    private DataLink dLink = null;
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

    private Vector visionVec = new Vector();
    private String VISIONHEARINGIMPORTDATE = "";
    private String VISIONHEARINGIMPORTDATETO = "";
    private String userLogin =  "NOLOGIN";
    private String ReimbursementDateLimit = "2015-07-01";
    private String SCHOOL = "";
    private String DISTRICT = "";
    private String visionMessage = "";
    private JRadioButton PostVision;
    private JRadioButton PostHearing;
    private JRadioButton PostBoth;
    private String returnValue = System.getProperties().getProperty("line.separator");
    private Vector GLOBALVEC;
    private String PSSN = "";
    private String PLNAME = "";
    private String PMIDNAME = "";
    private String PFNAME = "";
    private String PSUFFIX = "";
    miscPreferences GRPPreference;
    private Master master;

    // Reads the vision and hearing screenings of the given students, checks each record for
    // the required fields and collects the complete ones in GLOBALVEC for patient creation.
    private void getScreenings(Vector vec) throws ParseException{
        // The preferences are read under the current district, school and login, so DISTRICT,
        // SCHOOL and userLogin must be set before this runs.
        GRPPreference = new miscPreferences(DISTRICT, SCHOOL, userLogin, "GetReferralPanel", Master.getConnection());

        System.out.println(DISTRICT + " " + SCHOOL + " " + userLogin);
        System.out.println(PostBoth.isSelected() + " = Post Both");
        System.out.println(PostVision.isSelected() + " = Post Vision");
        System.out.println(PostHearing.isSelected() + " = Post Hearing");

        // checkTable runs before any getPreference call, so the preference table is checked before
        // the doctor settings are read.
        GRPPreference.checkTable();
        if (dLink == null)
            dLink = new DataLink(master);
        String visionFName = "";
        String visionLName = "";
        String visionAC = "";
        String visionPrefix = "";
        String visionPhone = "";

        String hearingFName = "";
        String hearingLName = "";
        String hearingAC = "";
        String hearingPrefix = "";
        String hearingPhone = "";

        // The range limits are held as MM/dd/yyyy strings and rewritten as yyyy-MM-dd for the SQL
        // text. For example, "03/15/2016" becomes "2016-03-15". A bad string throws ParseException
        // out of this method before any preference or screening is read.
        String sdate = checkDateStr(VISIONHEARINGIMPORTDATE);
        Date ndate = this.displayf.parse(sdate);
        String mydate = this.pgf.format(ndate);

        // The upper limit is converted the same way. The query compares against it with <=, so
        // screenings on that date are included.
        String sdate2 = checkDateStr(VISIONHEARINGIMPORTDATETO);
        Date ndate2 = this.displayf.parse(sdate2);
        String mydate2 = this.pgf.format(ndate2);

        // The configured referral doctors for vision and for hearing are copied into every claim
        // row of that type, so both must be set before anything is imported.
        try {
            visionFName = makeString(GRPPreference.getPreference("drFNameVision"));
            visionLName = makeString(GRPPreference.getPreference("drLNameVision"));
            visionAC = makeString(GRPPreference.getPreference("drACVision"));
            visionPrefix = makeString(GRPPreference.getPreference("drPrefixVision"));
            visionPhone = makeString(GRPPreference.getPreference("drPhoneVision"));

            hearingFName = makeString(GRPPreference.getPreference("drFNameHearing"));
            hearingLName = makeString(GRPPreference.getPreference("drLNameHearing"));
            hearingAC = makeString(GRPPreference.getPreference("drACHearing"));
            hearingPrefix = makeString(GRPPreference.getPreference("drPrefixHearing"));
            hearingPhone = makeString(GRPPreference.getPreference("drPhoneHearing"));
            
            System.out.println("visionLName "+ visionLName);
            System.out.println("hearingLName "+ hearingLName);
            // A blank last name stops the whole import, even when only the other screening type is
            // selected.
            if (visionLName.equals("")) {
                showErrorDlg("The doctor for vision referrals \n needs to be set up in the Health Module before \n importation of vision and hearing screenings.");
                return;
            }
            if (hearingLName.equals("")) {
                showErrorDlg("The doctor for  hearing referrals \n needs to be set up in the Health Module before \n importation of vision and hearing screenings.");
                return;
            }
        } catch (Exception oops) {
            System.out.println(oops.getMessage());
            // A "not positioned properly" error does not abort the import. Processing continues
            // with whatever doctor fields were read before the error, and any unread fields stay
            // "". Every other exception shows the setup dialog and stops the import.
            if (oops.getMessage().indexOf("not positioned properly") >= 0){
                System.out.println("not positioned properly");
                System.out.println("visionLName "+ visionLName);
                System.out.println("hearingLName "+ hearingLName);
            }else{
                System.out.println("In exception" + oops);
                showErrorDlg("The doctors for vision and hearing referrals \n need to be set up in the Health Module before \n importation of vision and hearing screenings.");
                System.out.println("visionLName "+ visionLName);
                System.out.println("hearingLName "+ hearingLName);
                return;
            }
        }
        Date todayD =  new java.util.Date();
        System.out.println(" getScreenings Start at  = " + todayD );
        String lastYear = subtractAYear(todayD);
        
        System.out.println(todayD + " " + lastYear);
        String query = "";
        ResultSet rs = null;

        // GLOBALVEC is rebuilt on every call. visionVec and visionMessage are not reset in this
        // method, so their entries keep building up across calls.
        GLOBALVEC = new Vector();
        // Both flags are plain booleans, so the non-short-circuit | gives the same result as ||.
        // The vision pass runs when Both or Vision is selected.
        if (PostBoth.isSelected() | PostVision.isSelected()){
            System.out.println("getting vision screenings");
            //now query the Vision table
            String sid = "";
            String lName = "";
            String fName = "";
            String midName = "";
            String suffix = "";
            String school = "";
            String grade = "";
            String gender = "";
            String ssn = "";
            String medNum = "";
            String bDay = "";
            String addy = "";
            String addy1 = "";
            String city = "";
            String state = "";
            String zip = "";
            String ac = "";
            String pre = "";
            String phone = "";
            String respFName = "";
            String respMidName = "";
            String respLName = "";

            if (vec.size() > 0 ){
                // One query is run per student. A failure for one student is logged and the loop
                // moves on to the next student.
                for (int i = 0;i < vec.size();i++){
                    Vector insideVec = new Vector();
                    insideVec = (Vector)vec.elementAt(i);
                    // Positions 0 to 21 of each student vector are copied into positions 0 to 21
                    // of every claim row, so the order here must match the order used when the
                    // rows are built.
                    sid = makeString(insideVec.elementAt(0).toString());
                    lName = makeString(insideVec.elementAt(1).toString());
                    fName = makeString(insideVec.elementAt(2).toString());
                    midName = makeString(insideVec.elementAt(3).toString());
                    suffix = makeString(insideVec.elementAt(4).toString());
                    school = makeString(insideVec.elementAt(5).toString());
                    grade = makeString(insideVec.elementAt(6).toString());
                    gender = makeString(insideVec.elementAt(7).toString());
                    ssn = makeString(insideVec.elementAt(8).toString());
                    medNum = makeString(insideVec.elementAt(9).toString());
                    bDay = makeString(insideVec.elementAt(10).toString());
                    addy = makeString(insideVec.elementAt(11).toString());
                    addy1 = makeString(insideVec.elementAt(12).toString());
                    city = makeString(insideVec.elementAt(13).toString());
                    state = makeString(insideVec.elementAt(14).toString());
                    zip = makeString(insideVec.elementAt(15).toString());
                    ac = makeString(insideVec.elementAt(16).toString());
                    pre = makeString(insideVec.elementAt(17).toString());
                    phone = makeString(insideVec.elementAt(18).toString());
                    respFName = makeString(insideVec.elementAt(19).toString());
                    respMidName = makeString(insideVec.elementAt(20).toString());
                    respLName = makeString(insideVec.elementAt(21).toString());
                    // Only unsent screenings (vimedsent null) with a nurse and at least one
                    // recorded result are selected. The screening date must be on or after
                    // ReimbursementDateLimit and inside the chosen range. Because the dates are
                    // ISO yyyy-MM-dd strings, text order matches date order. Single quotes in the
                    // id and district are doubled so they stay inside the SQL literals. At most 50
                    // rows are taken per student.
                    query = "SELECT * from vision where visidno = '" + String.valueOf(sid).replace("'", "''") + "' " +
                        "and (vinurse is not null or vinurse <> '') " +
                        "and vimedsent is null " +
                        "and (vimb = 'P' or vimb = 'F' or vimb = '1' or vimb = '2' or vimb = '3' or vimb = '4' or vimb = 'A' or "+
                        "vicv = 'P' or vicv = 'F' or vicv = 'A' or "+
                        "vimf = 'P' or vimf = 'F' or vimf = 'A' or "+
                        "viacr = 'P' or viacr = 'F' or viacr like 'F%' or viacr like 'P%' or viacr = 'A' or "+
                        "viacl = 'P' or viacl = 'F' or viacl like 'F%' or viacl like 'P%' or viacl = 'A' or "+
                        "vipl = 'P' or vipl = 'F' or vipl = 'A') and viscreendate >= '"+ReimbursementDateLimit+"' "+
                        "and (viscreendate >= '"+mydate+"' and viscreendate <= '"+mydate2+"') " +
                        "and vidistrict = '"+String.valueOf(DISTRICT).replace("'", "''")+"' " +
                        "ORDER BY visidno, viscreendate LIMIT 50";

                    Date screenDate;
                    // The unconditional break at the end means this loop body runs exactly once
                    // per student.
                    while (true){
                        if (dLink == null)
                            getConnection();
                        try {
                            rs = dLink.executeQuery(query, true);
                            // first() tests whether any row came back, and beforeFirst() rewinds
                            // the cursor. Without the rewind, the while (rs.next()) loop would
                            // skip the first screening.
                            if (rs.first()){
                                rs.beforeFirst();
                                while (rs.next()){
                                    // Each claim row has 43 entries: 0-21 student, 22 screen date,
                                    // 23 procedure code, 24 blank, 25-29 nurse last, first,
                                    // middle, suffix and ssn, 30 recnum, 31-34 screening details,
                                    // 35-39 referral doctor, 40-41 immediate-care fields, and 42
                                    // appointment date. Any consumer of GLOBALVEC reads these
                                    // positions.
                                    Vector theVec = new Vector();
                                    theVec.add(makeString(sid));
                                    theVec.add(makeString(lName));
                                    theVec.add(makeString(fName));
                                    theVec.add(makeString(midName));
                                    theVec.add(makeString(suffix));
                                    theVec.add(makeString(school));
                                    theVec.add(makeString(grade));
                                    theVec.add(makeString(gender));
                                    theVec.add(makeString(ssn));
                                    theVec.add(makeString(medNum));
                                    theVec.add(makeString(bDay));
                                    theVec.add(makeString(addy));
                                    theVec.add(makeString(addy1));
                                    theVec.add(makeString(city));
                                    theVec.add(makeString(state));
                                    theVec.add(makeString(zip));
                                    theVec.add(makeString(ac));
                                    theVec.add(makeString(pre));
                                    theVec.add(makeString(phone));
                                    theVec.add(makeString(respFName));
                                    theVec.add(makeString(respMidName));
                                    theVec.add(makeString(respLName));

                                    screenDate = new java.util.Date();
                                    screenDate = rs.getDate("viscreendate");
                                    theVec.add(screenDate);
                                    // The vision rows carry this procedure code at position 23.
                                    // The hearing rows use their own code in the same slot.
                                    theVec.add("99173");
                                    theVec.add("");
                                    String testNurse = makeString(rs.getString("vinurse"));
                                    // getNurseName fills the P* fields that are read next, so it
                                    // must run first. Otherwise the row would carry the previous
                                    // nurse's name and ssn.
                                    getNurseName(testNurse);
                                    theVec.add(PLNAME);
                                    theVec.add(PFNAME);
                                    theVec.add(PMIDNAME);
                                    theVec.add(PSUFFIX);
                                    theVec.add(PSSN);
                                    String recnum = makeString(rs.getString("recnum"));
                                    theVec.add(recnum);
                                    theVec.add(makeString(rs.getString("visc")));
                                    theVec.add(makeString(rs.getString("visuspcond")));
                                    theVec.add(makeString(rs.getString("visuspcondcare")));
                                    theVec.add(makeString(rs.getString("virefreason")));
                                    
                                    theVec.add(makeString(visionFName));
                                    theVec.add(makeString(visionLName));
                                    theVec.add(makeString(visionAC));
                                    theVec.add(makeString(visionPrefix));
                                    theVec.add(makeString(visionPhone));
                                    theVec.add(makeString(rs.getString("viimmcomp")));
                                    theVec.add(makeString(rs.getString("viimmcompreason")));
                                    Date apptDate = new java.util.Date();
                                    apptDate = rs.getDate("viapptdate");
                                    // A missing appointment date is filled with the screening date
                                    // plus thirty days. addThirty returns a yyyy-MM-dd string,
                                    // which is why pgf parses it. The value is written back to
                                    // viapptdate so later runs read the stored date instead of
                                    // computing it again. If the parse fails, the screening date
                                    // itself is used and saved. If the screening date is null too,
                                    // the appointment stays null and nothing is saved.
                                    if (apptDate == null){
                                        apptDate = screenDate;
                                        if (screenDate != null){
                                            String newApptDate = addThirty(screenDate);
                                            try{
                                                apptDate = pgf.parse(newApptDate);
                                            }catch(java.text.ParseException pe){
                                                System.out.println(pe);
                                            }
                                            saveScreenDate(recnum, "viapptdate", apptDate);
                                        }
                                    }
                                    theVec.add(apptDate);
                                    // A row with no nurse ssn is never posted, and it is not added
                                    // to the error list either. It is only logged.
                                    if (!PSSN.equals("")){
                                        if (!screenDate.equals("")){
                                            if (!apptDate.equals("")){
                                                // The checks run in a fixed order, and only the
                                                // first missing field is reported for each row:
                                                // responsible party, zip, state, city, then address.
                                                if (!respLName.equals("")){
                                                    if (!zip.equals("")){
                                                        if (!state.equals("")){
                                                            if (!city.equals("")){
                                                                if (!addy.equals("")){
                                                                    // The zip must be exactly five characters. A ZIP+4
                                                                    // such as "12345-6789" (10 characters) is rejected
                                                                    // as a length error.
                                                                    if (zip.length() == 5){
                                                                        GLOBALVEC.add(theVec);
                                                                    } else {
                                                                        visionMessage += "ZIP CODE NOT LONG ENOUGH, " + theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                                        // Each error entry has 8 fields: district, school,
                                                                        // student id, last, first and middle name, screening
                                                                        // type, and reason. The names come from positions 1
                                                                        // to 3 of the claim row.
                                                                        Vector innerVec = new Vector();
                                                                        innerVec.add(DISTRICT);
                                                                        innerVec.add(school);
                                                                        innerVec.add(sid);
                                                                        innerVec.add(theVec.elementAt(1).toString());
                                                                        innerVec.add(theVec.elementAt(2).toString() );
                                                                        innerVec.add(theVec.elementAt(3).toString());
                                                                        innerVec.add("Vision");
                                                                        innerVec.add("ZIP CODE LENGTH ERROR");
                                                                        visionVec.add(innerVec);
                                                                    }
                                                                } else{
                                                                    visionMessage += "NO ADDRESS FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                                    Vector innerVec = new Vector();
                                                                    innerVec.add(DISTRICT);
                                                                    innerVec.add(school);
                                                                    innerVec.add(sid);
                                                                    innerVec.add(theVec.elementAt(1).toString());
                                                                    innerVec.add(theVec.elementAt(2).toString());
                                                                    innerVec.add(theVec.elementAt(3).toString());
                                                                    innerVec.add("Vision");
                                                                    innerVec.add("NO ADDRESS FOUND");
                                                                    visionVec.add(innerVec);
                                                                }
                                                            } else{
                                                                visionMessage += "NO CITY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                                Vector innerVec = new Vector();
                                                                innerVec.add(DISTRICT);
                                                                innerVec.add(school);
                                                                innerVec.add(sid);
                                                                innerVec.add(theVec.elementAt(1).toString());
                                                                innerVec.add(theVec.elementAt(2).toString());
                                                                innerVec.add(theVec.elementAt(3).toString());
                                                                innerVec.add("Vision");
                                                                innerVec.add("NO CITY FOUND");
                                                                visionVec.add(innerVec);
                                                            }
                                                        } else{
                                                            visionMessage += "NO STATE FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                            Vector innerVec = new Vector();
                                                            innerVec.add(DISTRICT);
                                                            innerVec.add(school);
                                                            innerVec.add(sid);
                                                            innerVec.add(theVec.elementAt(1).toString());
                                                            innerVec.add(theVec.elementAt(2).toString());
                                                            innerVec.add(theVec.elementAt(3).toString());
                                                            innerVec.add("Vision");
                                                            innerVec.add("NO STATE FOUND");
                                                            visionVec.add(innerVec);
                                                        }
                                                    } else{
                                                        visionMessage += "NO ZIP FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                        Vector innerVec = new Vector();
                                                        innerVec.add(DISTRICT);
                                                        innerVec.add(school);
                                                        innerVec.add(sid);
                                                        innerVec.add(theVec.elementAt(1).toString());
                                                        innerVec.add(theVec.elementAt(2).toString());
                                                        innerVec.add(theVec.elementAt(3).toString());
                                                        innerVec.add("Vision");
                                                        innerVec.add("NO ZIP FOUND");
                                                        visionVec.add(innerVec);
                                                    }
                                                } else{
                                                    visionMessage += "NO RESPONSIBLE PARTY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                    Vector innerVec = new Vector();
                                                    innerVec.add(DISTRICT);
                                                    innerVec.add(school);
                                                    innerVec.add(sid);
                                                    innerVec.add(theVec.elementAt(1).toString());
                                                    innerVec.add(theVec.elementAt(2).toString());
                                                    innerVec.add(theVec.elementAt(3).toString());
                                                    innerVec.add("Vision");
                                                    innerVec.add("NO RESPONSIBLE PARTY FOUND");
                                                    visionVec.add(innerVec);
                                                }
                                            } else{
                                                System.out.println("appt date blank vision");
                                            }
                                        } else{
                                            System.out.println("screening date blank vision");
                                        }
                                    }else {
                                        System.out.println("PSSN is not a valid entry");
                                    }
                                }
                            } else{
                                // A student with no matching unsent screenings is only logged.
                                // That student adds nothing to GLOBALVEC or to the error list.
                                System.out.println("no vision records for "+ lName + ", "+fName);
                            }
                        } catch (java.sql.SQLException se) {
                            System.out.println("In getScreenings and"+ se);
                            se.printStackTrace();
                        }
                        break; //exit while loop
                    }
                }
            }
        }

        // The hearing pass runs after the vision pass, so when Both is selected a student can add
        // rows of both types to GLOBALVEC.
        if (PostBoth.isSelected() | PostHearing.isSelected()){
            System.out.println("getting hearing screenings");
            //now query the hearing table
            String sid = "";
            String lName = "";
            String fName = "";
            String midName = "";
            String suffix = "";
            String school = "";
            String grade = "";
            String gender = "";
            String ssn = "";
            String medNum = "";
            String bDay = "";
            String addy = "";
            String addy1 = "";
            String city = "";
            String state = "";
            String zip = "";
            String ac = "";
            String pre = "";
            String phone = "";
            String respFName = "";
            String respMidName = "";
            String respLName = "";

            if (vec.size() > 0){
                for (int i = 0;i < vec.size();i++){
                    Vector insideVec = new Vector();
                    insideVec = (Vector)vec.elementAt(i);
                    sid = makeString(insideVec.elementAt(0).toString());
                    lName  = makeString(insideVec.elementAt(1).toString());
                    fName = makeString(insideVec.elementAt(2).toString());
                    midName = makeString(insideVec.elementAt(3).toString());
                    suffix = makeString(insideVec.elementAt(4).toString());
                    school = makeString(insideVec.elementAt(5).toString());
                    grade = makeString(insideVec.elementAt(6).toString());
                    gender = makeString(insideVec.elementAt(7).toString());
                    ssn = makeString(insideVec.elementAt(8).toString());
                    medNum = makeString(insideVec.elementAt(9).toString());
                    bDay = makeString(insideVec.elementAt(10).toString());
                    addy = makeString(insideVec.elementAt(11).toString());
                    addy1 = makeString(insideVec.elementAt(12).toString());
                    city = makeString(insideVec.elementAt(13).toString());
                    state = makeString(insideVec.elementAt(14).toString());
                    zip = makeString(insideVec.elementAt(15).toString());
                    ac = makeString(insideVec.elementAt(16).toString());
                    pre = makeString(insideVec.elementAt(17).toString());
                    phone = makeString(insideVec.elementAt(18).toString());
                    respFName = makeString(insideVec.elementAt(19).toString());
                    respMidName = makeString(insideVec.elementAt(20).toString());
                    respLName = makeString(insideVec.elementAt(21).toString());

                    // This uses the same filters as the vision query: unsent, nurse present, at
                    // least one ear or frequency result recorded, on or after
                    // ReimbursementDateLimit, inside the range, and in this district. It returns
                    // at most 50 rows per student.
                    query = "SELECT * from hearing where hrsidno = '"+String.valueOf(sid).replace("'", "''")+"' "+
                        "and (hrnurse is not null or hrnurse <> '') "+
                        "and hrmedsent is null "+
                        "and (hrr1 = 'P' or hrr1 = 'F' or hrr1 like 'F%' or hrr1 = 'A' or "+
                        "hrr2 = 'P' or hrr2 = 'F' or hrr2 like 'F%' or hrr2 = 'A' or "+
                        "hrr4 = 'P' or hrr4 = 'F' or hrr4 like 'F%' or hrr4 = 'A' or "+
                        "hrl1 = 'P' or hrl1 = 'F' or hrl1 like 'F%' or hrl1 = 'A' or "+
                        "hrl2 = 'P' or hrl2 = 'F' or hrl2 like 'F%' or hrl2 = 'A' or "+
                        "hrl500 = 'P' or hrl500 = 'F' or hrl500 like 'F%' or hrl500 = 'A' or "+
                        "hrr500 = 'P' or hrr500 = 'F' or hrr500 like 'F%' or hrr500 = 'A' or "+
                        "hrl4 = 'P' or hrl4 = 'F' or hrl4 like 'F%' or hrl4 = 'A') and hrscreendate >= '"+ReimbursementDateLimit+"' "+
                        "and (hrscreendate >= '"+mydate+"' and hrscreendate <= '"+mydate2+"') " +
                        "and hrdistrict = '"+String.valueOf(DISTRICT).replace("'", "''")+"' " +
                        "ORDER BY hrsidno, hrscreendate LIMIT 50";

                    Date hrscreenDate;
                    while (true){
                        if (dLink == null)
                            getConnection();
                        try {
                            rs = dLink.executeQuery(query, true);
                            // The rewind after first() keeps the first hearing row from being
                            // skipped.
                            if (rs.first()){
                                rs.beforeFirst();
                                while (rs.next()){
                                    Vector theVec = new Vector();
                                    theVec.add(makeString(sid));
                                    theVec.add(makeString(lName));
                                    theVec.add(makeString(fName));
                                    theVec.add(makeString(midName));
                                    theVec.add(makeString(suffix));
                                    theVec.add(makeString(school));
                                    theVec.add(makeString(grade));
                                    theVec.add(makeString(gender));
                                    theVec.add(makeString(ssn));
                                    theVec.add(makeString(medNum));
                                    theVec.add(makeString(bDay));
                                    theVec.add(makeString(addy));
                                    theVec.add(makeString(addy1));
                                    theVec.add(makeString(city));
                                    theVec.add(makeString(state));
                                    theVec.add(makeString(zip));
                                    theVec.add(makeString(ac));
                                    theVec.add(makeString(pre));
                                    theVec.add(makeString(phone));
                                    theVec.add(makeString(respFName));
                                    theVec.add(makeString(respMidName));
                                    theVec.add(makeString(respLName));

                                    hrscreenDate = new java.util.Date();
                                    hrscreenDate = rs.getDate("hrscreendate");
                                    theVec.add(hrscreenDate);
                                    // Hearing rows put their procedure code in slot 23. Every
                                    // other position matches the vision row layout, so both kinds
                                    // can be handled the same way downstream.
                                    theVec.add("92551");
                                    theVec.add("");
                                    String testNurse = makeString(rs.getString("hrnurse"));
                                    getNurseName(testNurse);
                                    theVec.add(PLNAME);
                                    theVec.add(PFNAME);
                                    theVec.add(PMIDNAME);
                                    theVec.add(PSUFFIX);
                                    theVec.add(PSSN);
                                    String recnum = makeString(rs.getString("recnum"));
                                    theVec.add(recnum);
                                    theVec.add(makeString(rs.getString("hrsc")));
                                    theVec.add(makeString(rs.getString("hrsuspcond")));
                                    theVec.add(makeString(rs.getString("hrsuspcondcare")));
                                    theVec.add(makeString(rs.getString("hrrefreason")));
                                    
                                    theVec.add(makeString(hearingFName));
                                    theVec.add(makeString(hearingLName));
                                    theVec.add(makeString(hearingAC));
                                    theVec.add(makeString(hearingPrefix));
                                    theVec.add(makeString(hearingPhone));
                                    theVec.add(makeString(rs.getString("hrimmcomp")));
                                    theVec.add(makeString(rs.getString("hrimmcompreason")));
                                    java.util.Date hrapptDate = new java.util.Date();
                                    hrapptDate = rs.getDate("hrapptdate");
                                    // This follows the same rule as vision: screening date plus
                                    // thirty days, saved to hrapptdate. If the screening date is
                                    // null, nothing is saved.
                                    if (hrapptDate == null){
                                        hrapptDate = hrscreenDate;
                                        if (hrscreenDate != null){
                                            String newApptDate ="";
                                            newApptDate = addThirty(hrscreenDate);
                                            try{
                                                hrapptDate = pgf.parse(newApptDate);
                                            }catch(java.text.ParseException pe){
                                                System.out.println(pe);
                                            }
                                            saveScreenDate(recnum, "hrapptdate", hrapptDate);
                                        }
                                    }
                                    theVec.add(hrapptDate);
                                    // As in the vision pass, a blank nurse ssn drops the row
                                    // without adding an error entry.
                                    if (!PSSN.equals("")){
                                        if (!hrscreenDate.equals("")){
                                            if (!hrapptDate.equals("")){
                                                if (!respLName.equals("")){
                                                    if (!zip.equals("")){
                                                        if (!state.equals("")){
                                                            if (!city.equals("")){
                                                                if (!addy.equals("")){
                                                                    if (zip.length() == 5){
                                                                        GLOBALVEC.add(theVec);
                                                                    } else {
                                                                        // Hearing errors go into the same visionMessage and
                                                                        // visionVec as vision errors. The "Hearing" tag in
                                                                        // field 7 is the only way to tell them apart.
                                                                        visionMessage += "ZIP CODE NOT LONG ENOUGH, " + theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                                        Vector innerVec = new Vector();
                                                                        innerVec.add(DISTRICT);
                                                                        innerVec.add(school);
                                                                        innerVec.add(sid);
                                                                        innerVec.add(theVec.elementAt(1).toString());
                                                                        innerVec.add(theVec.elementAt(2).toString() );
                                                                        innerVec.add(theVec.elementAt(3).toString());
                                                                        innerVec.add("Hearing");
                                                                        innerVec.add("ZIP CODE LENGTH ERROR");
                                                                        visionVec.add(innerVec);
                                                                    }
                                                                } else{
                                                                    visionMessage += "NO ADDRESS FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                                    Vector innerVec = new Vector();
                                                                    innerVec.add(DISTRICT);
                                                                    innerVec.add(school);
                                                                    innerVec.add(sid);
                                                                    innerVec.add(theVec.elementAt(1).toString());
                                                                    innerVec.add(theVec.elementAt(2).toString());
                                                                    innerVec.add(theVec.elementAt(3).toString());
                                                                    innerVec.add("Hearing");
                                                                    innerVec.add("NO ADDRESS FOUND");
                                                                    visionVec.add(innerVec);
                                                                }
                                                            } else{
                                                                visionMessage += "NO CITY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                                Vector innerVec = new Vector();
                                                                innerVec.add(DISTRICT);
                                                                innerVec.add(school);
                                                                innerVec.add(sid);
                                                                innerVec.add(theVec.elementAt(1).toString());
                                                                innerVec.add(theVec.elementAt(2).toString());
                                                                innerVec.add(theVec.elementAt(3).toString());
                                                                innerVec.add("Hearing");
                                                                innerVec.add("NO CITY FOUND");
                                                                visionVec.add(innerVec);
                                                            }
                                                        } else{
                                                            visionMessage += "NO STATE FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                            Vector innerVec = new Vector();
                                                            innerVec.add(DISTRICT);
                                                            innerVec.add(school);
                                                            innerVec.add(sid);
                                                            innerVec.add(theVec.elementAt(1).toString());
                                                            innerVec.add(theVec.elementAt(2).toString());
                                                            innerVec.add(theVec.elementAt(3).toString());
                                                            innerVec.add("Hearing");
                                                            innerVec.add("NO STATE FOUND");
                                                            visionVec.add(innerVec);
                                                        }
                                                    } else{
                                                        visionMessage += "NO ZIP FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue;
                                                        Vector innerVec = new Vector();
                                                        innerVec.add(DISTRICT);
                                                        innerVec.add(school);
                                                        innerVec.add(sid);
                                                        innerVec.add(theVec.elementAt(1).toString());
                                                        innerVec.add(theVec.elementAt(2).toString());
                                                        innerVec.add(theVec.elementAt(3).toString());
                                                        innerVec.add("Hearing");
                                                        innerVec.add("NO ZIP FOUND");
                                                        visionVec.addElement(innerVec);
                                                    }
                                                } else{
                                                    visionMessage += "NO RESPONSIBLE PARTY FOUND, "+ theVec.elementAt(1).toString()+", "+theVec.elementAt(2).toString() + " "+ theVec.elementAt(3).toString() + returnValue; 
                                                    Vector innerVec = new Vector();
                                                    innerVec.add(DISTRICT);
                                                    innerVec.add(school);
                                                    innerVec.add(sid);
                                                    innerVec.add(theVec.elementAt(1).toString());
                                                    innerVec.add(theVec.elementAt(2).toString());
                                                    innerVec.add(theVec.elementAt(3).toString());
                                                    innerVec.add("Hearing");
                                                    innerVec.add("NO RESPONSIBLE PARTY FOUND");
                                                    visionVec.add(innerVec);
                                                }
                                            } else{
                                                System.out.println("appt date blank hearing");
                                            }
                                        } else{
                                            System.out.println("screening date blank hearing");
                                        }
                                    }
                                }
                            } else{
                                System.out.println("no hearing records for "+ lName + ", "+fName);
                            }
                        } catch (java.sql.SQLException se) {
                            System.out.println("In getScreenings and"+ se);
                            se.printStackTrace();
                        }
                        break; //exit while loop
                    }
                }
            }
        }
        Date todayD2 =  new java.util.Date();
        SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
        // HHmm gives a four-digit clock time. For example, 14:05 becomes "1405".
        String timeS2 = medicaidTimef2.format(todayD2);
        System.out.println(" getScreenings END at  = " + todayD2 + " at "+ timeS2);
        // Patients are created only when at least one screening passed every check.
        if (GLOBALVEC.size() > 0){
            makePatients();
        } else{
            System.out.println("GLOBALE VEC empty");
        }
    }
}
