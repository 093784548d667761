package pams.sched;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

/**
 * Static helpers that build and run the student query and return each student as a flat String
 * array. Both getStudentVector methods are synchronized on the class, so only one of them at a
 * time can replace the shared dlstatic.
 */
public class scUtility {
    static DataLink dlstatic;
    static ResultSet rs;

    /**
     * Same query as the overload below, with an extra exact match on stteam and no wait dialog.
     * Blank grade and name bounds fall back to wide defaults, but order must not be null because
     * equalsIgnoreCase is called on it.
     */
    public static synchronized Vector getStudentVector(String distno, String schno, String yearin, String gradefrom, String gradeto, String nameFrom, String nameTo, boolean includeLeave, String order, boolean getPrograms,String team, boolean devdebug){

        if (devdebug) System.out.println("Using teams to get student info : " + team);
        Vector vec = new Vector();
        // A blank lower grade becomes -1, so grades from 00 upward pass. A blank upper grade
        // becomes 12.
        gradefrom = gradefrom.trim().length() == 0 ? "-1" : gradefrom;
        gradeto = gradeto.trim().length() == 0 ? "12" : gradeto;
        // Blank name bounds become "aa" and "ZZ". These bounds only apply when the user left the
        // field empty; a typed value is used as given.
        nameFrom = nameFrom.trim().length() == 0 ? "aa" : nameFrom;
        nameTo = nameTo.trim().length() == 0 ? "ZZ" : nameTo;
        // The list ends with a comma because either the program columns or the fixed tail always
        // follows it.
        String query = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom, " +
                " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
                " stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7, " +
                " stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,";

        if (getPrograms){
            // The trailing comma is needed for the same reason: the fixed column list is appended
            // right after.
            query= query + " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, ";
        }
        query= query + " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";
        if (getPrograms){
            // This adds programs to the FROM list. Without the join conditions added further down,
            // it would pair every student with every program row.
            query = query + " ,programs ";
        }

        query=query + "where stdistrict='" + sqlLiteral(distno) + "' ";
        query=query + " and stschool='" + sqlLiteral(schno) + "' ";
        // to_number with the '00' format compares grades as numbers rather than text. The bounds
        // go through sqlNumber, so "9" is compared as 9, while "9a" is quoted and left for the
        // database to convert.
        query = query + " and styear='" + sqlLiteral(yearin) +"' and to_number(stgrade,'00') >=" + sqlNumber(gradefrom)
                + " and to_number(stgrade,'00') <=" + sqlNumber(gradeto) + " " ;
        query = query + " and stlname >='" + sqlLiteral(nameFrom) + "' and stlname <='" + sqlLiteral(nameTo) + "' ";
        // A null team is turned into the text null by string concatenation, so the filter then
        // looks for the literal value 'null'.
        query = query +  " and stteam='" + sqlLiteral(team) + "' ";


        if (!includeLeave){
            // Students with any leave date are excluded unless includeLeave is set.
            query= query + " and ( stldate is null ) ";
        }
        if (getPrograms){
            // This joins programs to the student by district, year and id. Students whose first
            // program slot is null are dropped, so getPrograms also narrows the result.
            query= query + " and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null";
        }

        // The order names match without regard to case. Any other value, including an empty
        // string, falls through to ordering by grade then name.
        if (order.equalsIgnoreCase("by last name")){
            query = query + " order by stlname, stfname, stgrade";
        }
        else if  (order.equalsIgnoreCase("by homeroom")){
            query = query + " order by sthomeroom, stgrade, stlname, stfname";
        }
        else if  (order.equalsIgnoreCase("sched")){
            query = query + " order by stgrade desc, stsidno, stlname, stfname";
        }
        else{
            query = query + "  order by stgrade, stlname, stfname";
        }
        System.out.println("Select student query: " + query);
        //no more user entered clauses so ready to query
        try{
            dlstatic = new DataLink(PAMSFrame.getConnection());
        }
        catch(Exception insdl){
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }
        try{
            // This local rs hides the static field of the same name, so the static field is never
            // set here.
            ResultSet rs = dlstatic.executeQuery(query,false);
            rs.beforeFirst();
            while (rs.next()){
                String idno=rs.getString("stsidno");
                String lname=rs.getString("stlname");
                String fname=rs.getString("stfname");
                String middle=rs.getString("stmidname");
                String grade=rs.getString("stgrade");
                String homeroom=rs.getString("sthomeroom");
                String team2=rs.getString("stteam");
                String school=rs.getString("stschool");
                String homeroomno=rs.getString("sthomeroom");
                String recnum=rs.getString("recnum");
                String ssn=rs.getString("stssn");
                String suffix=rs.getString("stsuffix");
                String gender=rs.getString("stgender");
                String ethnic=rs.getString("stethnic");
                String bday=rs.getString("stbirthdate");
                String stuschool=rs.getString("stschool");
                String ldate=rs.getString("stldate");
                String stedate=rs.getString("stedate");
                String hr2=rs.getString("sthomeroomsid");
                String stadvisor=rs.getString("stadvisor");

                String[] stspecialty = new String[10];
                for (int q = 0; q < 10; q++) {
                    stspecialty[q] = rs.getString("stspec" + q);
                    // Every text value is trimmed and nulls become "". Callers can therefore
                    // compare fields without null checks, except for the program slots noted
                    // below.
                    stspecialty[q] = (stspecialty[q] != null ? stspecialty[q].trim() : "");
                }
                String[] stclubs = new String[10];
                for (int q = 0; q < 10; q++) {
                    stclubs[q] = rs.getString("stclubs" + q);
                    stclubs[q] = (stclubs[q] != null ? stclubs[q].trim() : "");
                }
                String[] stsport = new String[8];
                for (int q = 0; q < 8; q++) {
                    stsport[q] = rs.getString("stsport" + q);
                    stsport[q] = (stsport[q] != null ? stsport[q].trim() : "");
                }
                // When getPrograms is false these 14 slots stay null rather than "".
                String[] stprograms = new String[14];
                if (getPrograms){
                    for (int q = 0; q < 14; q++) {
                        stprograms[q] = rs.getString("prprograms" + q);
                        stprograms[q] = (stprograms[q] != null ? stprograms[q].trim() : "");
                    }
                }
                idno = (idno != null ? idno.trim() : "");
                lname = (lname != null ? lname.trim() : "");
                fname = (fname != null ? fname.trim() : "");
                middle = (middle != null ? middle.trim() : "");
                grade = (grade != null ? grade.trim() : "");
                homeroom = (homeroom != null ? homeroom.trim() : "");
                team2 = (team2 != null ? team2.trim() : "");
                ldate = (ldate != null ? ldate.trim() : "");
                stedate = (stedate != null ? stedate.trim() : "");
                school = (school != null ? school.trim() : "");
                homeroomno = (homeroomno != null ? homeroomno.trim() : "");
                recnum = (recnum != null ? recnum.trim() : "");
                ssn = (ssn != null ? ssn.trim() : "");
                suffix = (suffix != null ? suffix.trim() : "");
                ethnic = (ethnic != null ? ethnic.trim() : "");
                gender = (gender != null ? gender.trim() : "");
                bday = (bday != null ? bday.trim() : "");
                stuschool = (stuschool != null ? stuschool.trim() : "");
                hr2 = (hr2 != null ? hr2.trim() : "");
                stadvisor = (stadvisor != null ? stadvisor.trim() : "");

                // The row has 64 entries. Index 0 is the id and 1 to 3 are last, first and middle
                // name. Index 4 is grade, 5 homeroom, 6 team and 7 leave date. Indexes 8 to 16 are
                // school, homeroomno, recnum, ssn, suffix, ethnic, gender, birthdate and
                // stuschool. Indexes 17 and 18 echo the distno and yearin arguments, and 19 to 21
                // are homeroom sid, entry date and advisor. Specialties fill 22 to 31, clubs 32 to
                // 41, sports 42 to 49 and programs 50 to 63. Callers read fields by these
                // positions, so any reordering must be matched in every caller. Indexes 5 and 9
                // both come from sthomeroom, and indexes 8 and 16 both come from stschool.
                String[] row = {idno, lname, fname, middle, grade, homeroom, team2, ldate,
                                school, homeroomno, recnum, ssn, suffix, ethnic, gender, bday, stuschool, distno, yearin, hr2, stedate, stadvisor,
                    stspecialty[0], stspecialty[1],stspecialty[2],stspecialty[3],stspecialty[4],stspecialty[5],stspecialty[6],stspecialty[7],stspecialty[8],stspecialty[9],
                    stclubs[0], stclubs[1],stclubs[2],stclubs[3],stclubs[4],stclubs[5],stclubs[6],stclubs[7],stclubs[8],stclubs[9],
                    stsport[0], stsport[1],stsport[2],stsport[3],stsport[4],stsport[5],stsport[6],stsport[7],
                    stprograms[0], stprograms[1],stprograms[2],stprograms[3],stprograms[4],stprograms[5],stprograms[6],stprograms[7],stprograms[8],stprograms[9],stprograms[10],stprograms[11],stprograms[12],stprograms[13]
                                };
                vec.addElement(row);

            }
            rs.close();
        }
        catch (SQLException e) {
            // A SQLException is only logged. The rows read before the failure are still returned,
            // so an empty vector can mean either no match or an error.
            error("scUtility.getStudentVector-" + e.toString());
            out(e.toString());
        }
        return vec;
    }

    /**
     * Same query as the team overload but with no team filter. It shows a wait dialog for the
     * duration of the query and hides it before returning.
     */
    public static synchronized Vector getStudentVector(String distno, String schno, String yearin, String gradefrom, String gradeto, String nameFrom, String nameTo, boolean includeLeave, String order, boolean getPrograms,boolean devdebug){
        // The dialog is non-modal, so show() returns at once and the query runs while it is
        // visible.
        WaitDialog w = new WaitDialog(new JFrame());
        w.show();

        Vector vec = new Vector();

        gradefrom = gradefrom.trim().length() == 0 ? "-1" : gradefrom;
        gradeto = gradeto.trim().length() == 0 ? "12" : gradeto;
        nameFrom = nameFrom.trim().length() == 0 ? "aa" : nameFrom;
        nameTo = nameTo.trim().length() == 0 ? "ZZ" : nameTo;

        String query = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom, " +
                " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
                " stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7, " +
                " stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,";

        if (getPrograms){
            query= query + " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, ";
        }
        query= query + " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";
        if (getPrograms){
            query = query + " ,programs ";
        }

        query=query + "where stdistrict='" + sqlLiteral(distno) + "' ";
        query=query + " and stschool='" + sqlLiteral(schno) + "' ";
        query = query + " and styear='" + sqlLiteral(yearin) +"' and to_number(stgrade,'00') >=" + sqlNumber(gradefrom)
                + " and to_number(stgrade,'00') <=" + sqlNumber(gradeto) + " " ;
        query = query + " and stlname >='" + sqlLiteral(nameFrom) + "' and stlname <='" + sqlLiteral(nameTo) + "' ";

        if (!includeLeave){
            query= query + " and ( stldate is null ) ";
        }
        if (getPrograms){
            query= query + " and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null";
        }

        if (order.equalsIgnoreCase("by last name")){
            query = query + " order by stlname, stfname, stgrade";
        }
        else if  (order.equalsIgnoreCase("by homeroom")){
            query = query + " order by sthomeroom, stgrade, stlname, stfname";
        }
        else if  (order.equalsIgnoreCase("sched")){
            query = query + " order by stgrade desc, stsidno, stlname, stfname";
        }
        else{
            query = query + "  order by stgrade, stlname, stfname";
        }
        System.out.println("Select student query: " + query);
        //no more user entered clauses so ready to query
        try{
            dlstatic = new DataLink(PAMSFrame.getConnection());
        }
        catch(Exception insdl){
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());

        }

        try{
            ResultSet rs = dlstatic.executeQuery(query,false);
            rs.beforeFirst();
            while (rs.next()){
                String idno=rs.getString("stsidno");
                String lname=rs.getString("stlname");
                String fname=rs.getString("stfname");
                String middle=rs.getString("stmidname");
                String grade=rs.getString("stgrade");
                String homeroom=rs.getString("sthomeroom");
                String team2=rs.getString("stteam");
                String school=rs.getString("stschool");
                String homeroomno=rs.getString("sthomeroom");
                String recnum=rs.getString("recnum");
                String ssn=rs.getString("stssn");
                String suffix=rs.getString("stsuffix");
                String gender=rs.getString("stgender");
                String ethnic=rs.getString("stethnic");
                String bday=rs.getString("stbirthdate");
                String stuschool=rs.getString("stschool");
                String ldate=rs.getString("stldate");
                String stedate=rs.getString("stedate");
                String hr2=rs.getString("sthomeroomsid");
                String stadvisor=rs.getString("stadvisor");

                String[] stspecialty = new String[10];
                for (int q = 0; q < 10; q++) {
                    stspecialty[q] = rs.getString("stspec" + q);
                    stspecialty[q] = (stspecialty[q] != null ? stspecialty[q].trim() : "");
                }
                String[] stclubs = new String[10];
                for (int q = 0; q < 10; q++) {
                    stclubs[q] = rs.getString("stclubs" + q);
                    stclubs[q] = (stclubs[q] != null ? stclubs[q].trim() : "");
                }
                String[] stsport = new String[8];
                for (int q = 0; q < 8; q++) {
                    stsport[q] = rs.getString("stsport" + q);
                    stsport[q] = (stsport[q] != null ? stsport[q].trim() : "");
                }
                String[] stprograms = new String[14];
                if (getPrograms){
                    for (int q = 0; q < 14; q++) {
                        stprograms[q] = rs.getString("prprograms" + q);
                        stprograms[q] = (stprograms[q] != null ? stprograms[q].trim() : "");
                    }
                }
                idno = (idno != null ? idno.trim() : "");
                lname = (lname != null ? lname.trim() : "");
                fname = (fname != null ? fname.trim() : "");
                middle = (middle != null ? middle.trim() : "");
                grade = (grade != null ? grade.trim() : "");
                homeroom = (homeroom != null ? homeroom.trim() : "");
                team2 = (team2 != null ? team2.trim() : "");
                ldate = (ldate != null ? ldate.trim() : "");
                stedate = (stedate != null ? stedate.trim() : "");
                school = (school != null ? school.trim() : "");
                homeroomno = (homeroomno != null ? homeroomno.trim() : "");
                recnum = (recnum != null ? recnum.trim() : "");
                ssn = (ssn != null ? ssn.trim() : "");
                suffix = (suffix != null ? suffix.trim() : "");
                ethnic = (ethnic != null ? ethnic.trim() : "");
                gender = (gender != null ? gender.trim() : "");
                bday = (bday != null ? bday.trim() : "");
                stuschool = (stuschool != null ? stuschool.trim() : "");
                hr2 = (hr2 != null ? hr2.trim() : "");
                stadvisor = (stadvisor != null ? stadvisor.trim() : "");

                String[] row = {idno, lname, fname, middle, grade, homeroom, team2, ldate,
                                school, homeroomno, recnum, ssn, suffix, ethnic, gender, bday, stuschool, distno, yearin, hr2, stedate, stadvisor,
                    stspecialty[0], stspecialty[1],stspecialty[2],stspecialty[3],stspecialty[4],stspecialty[5],stspecialty[6],stspecialty[7],stspecialty[8],stspecialty[9],
                    stclubs[0], stclubs[1],stclubs[2],stclubs[3],stclubs[4],stclubs[5],stclubs[6],stclubs[7],stclubs[8],stclubs[9],
                    stsport[0], stsport[1],stsport[2],stsport[3],stsport[4],stsport[5],stsport[6],stsport[7],
                    stprograms[0], stprograms[1],stprograms[2],stprograms[3],stprograms[4],stprograms[5],stprograms[6],stprograms[7],stprograms[8],stprograms[9],stprograms[10],stprograms[11],stprograms[12],stprograms[13]
                                };
                vec.addElement(row);

            }
            rs.close();
        }
        catch (SQLException e) {
            error("scUtility.getStudentVector-" + e.toString());
            out(e.toString());
        }
        // This hides the dialog only after the loop; it is reached when the query succeeds or a
        // SQLException is caught.
        w.setVisible(false);
        return vec;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String sqlLiteral(String value) {
        // A null is passed through unchanged. Example: O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    // plain numbers go in as they are; anything else becomes a quoted literal
    private static String sqlNumber(String value) {
        // The regex needs at least one digit after an optional sign and an optional dot. "12",
        // "-1" and ".5" pass; "5." and "" do not and get quoted. The matched value is returned
        // untrimmed, so surrounding spaces reach the SQL text.
        if (value != null && value.trim().matches("[-+]?\\d*\\.?\\d+")) {
            return value;
        }
        // A non-numeric value is escaped and quoted, so it can only act as a string literal.
        return "'" + sqlLiteral(value) + "'";
    }


    // simple dialog for load time feedback
    static class WaitDialog extends Dialog {
        JLabel label = new JLabel("Please wait...");
        Image img = Toolkit.getDefaultToolkit().createImage(staticrm.getClass().getResource("/images/clogo.gif"));

        public WaitDialog(Object parent){

            // The parent must be a JFrame; any other type fails this cast.
            super((JFrame)parent,"Message",false);
            setSize(200,100);
            setLocation(300,225);
            setLayout(new FlowLayout());
            add(label);
        }

        public void paint(Graphics g) {
            super.paint(g);
        }

        public void paintComponents(Graphics g) {
            super.paintComponents(g);
            // The logo is drawn at a fixed offset of 72,60 inside the 200 by 100 dialog, below the
            // label.
            g.drawImage(img,72,60,this);
        }
    }
}
