package pams.sis;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.Master;
import pams.misc.DataLink;

public class siSISState extends javax.swing.JFrame implements Runnable {

    private boolean debug = false;
    private Master m = null;
    private ResultSet rs090 = null;
    // Setup information
    private String district = "Setup";
    private String year = "Setup";
    private String asOfDate = "Setup";
    private javax.swing.JLabel recordsRunLBL = new javax.swing.JLabel("Enter Setup Information.");
    private String SIX_ONE_DATE_STRING;
    private String EIGHT_ONE_DATE_STRING;
    private StringBuffer schoolBuffer;
    private javax.swing.JCheckBox useSisSchool;
    private int lengthTask = 0;
    private javax.swing.JLabel lbl = new javax.swing.JLabel("Gathering Student Data...");
    private DataLink dlink = null;

    private java.sql.PreparedStatement create090Stmt() throws Exception {
        String query = "", specialForClaiborne = "", specialForCaldwell = "";
// DISCIPLINE BEGIN
        if (district.equals("014")) { // Special case for Claiborne -- thier middle school is 004 even
            // though the students records are built as if they are 005
            specialForClaiborne = " when substr(dischool,1,3) like '005%' then '004' ";
        } else if (district.equals("011")) { // Special case for Caldwell - they only have ONE
            // elementary school and it's actually 007, but in stu0001
            // it's 001
            specialForCaldwell = " when substr(dischool,1,3) like '007%' then '001' ";
        }

        if (m.getJDBCVersion().equals("7.0")) {
            query += " set datestyle to sql;";
        }
        query += " select distinct case when disidno is null or btrim(disidno) = '' then '' else btrim(disidno) end as disidno, "
                + "case when stssn is null then ' ' else stssn end,"
                + "case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),' `','-') end, "
                + "case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),' `','') end, "
                + "case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),' `','-') end, "
                + "case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),' `','-') "
                + " end, case when stbirthdate is null then ' ' else to_char(stbirthdate,'mmddyyyy') end, "
                + "case when stgender is null then ' ' else substr(stgender,1,1) end, "
                + "case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic,  stsethnic, ";

        if (!district.equals("014") && !district.equals("011")) {
            query += "case when disisaction in ('3','7') then ";
            if (useSisSchool.isSelected()) {
//grab first school from same district
                query += "((select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
                //this is the replacement for the official Suspended In School, to identify them, their entrance date and leave date are the same date
                query += "union (select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and didistrict=stdistrict and dischool=stschool and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
                query += " else (select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";

            } else {
//grab first school from same district
                query += "((select distinct (btrim(stschool)) as stschool from stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
              //this is the replacement for the official Suspended In School, to identify them, their entrance date and leave date are the same date
                query += " union (select distinct (btrim(stschool)) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and dischool=stschool and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
                query += " else (select distinct (btrim(stschool)) as stschool from "
                        + "stu0001 where " + "stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' and((case when stedate is null then '" + EIGHT_ONE_DATE_STRING + "' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";

               
            }
        } else { // Claiborne and Caldwell map the school from the discipline record
            query += "case " + specialForClaiborne + specialForCaldwell + " when dischool is null then ' ' else substr(dischool,1,3) end as dischool, ";
        }

        query += "case when difromdate is null then ' ' else to_char(difromdate,'mmddyyyy') end as "
                + "difromdate, case when ditodate is null then ' ' else to_char(ditodate,'mmddyyyy') "
                + "end as ditodate, case when diofromdate is null then ' ' else to_char(diofromdate,'m"
                + "mddyyyy') end as diofromdate, case when disisincident is null then 'blank' when bt"
                + "rim(disisincident) = '' then 'blank' else substr(disisincident,1,2) end as inciden"
                + "t, case when diwtype is null then ' ' else btrim(substr(diwtype,1,2)) end "
                + "as weapon, case when diotodate is null then ' ' else to_char(diotodate,'mmddy"
                + "yyy') end as diotodate, "
                + "case when diexphdate is null then ' ' else to_char(diexphdate,'mmddyyyy') end as diexphdate, "
                + "case when diexprdate is null then ' ' else to_char(diexprdate,'mmddyyyy') "
                + "end as diexprdate, case when diadact1 is null then 'X' else btrim(diadact1) end as diadact1, case when diadact2 is "
                + "null then 'X' else btrim(diadact2) end as diadact2, "
                + "case when diadact3 is null then 'X' else btrim(diadact3) end as diadact3, case when diadact4 is null then 'X' else btrim(diadact4) "
                + "end as diadact4, case when diexptransf is null or btrim(diexptransf) = '' then 'N'"
                + " else diexptransf end as diexptransf, case when diexpsystem is null or btrim(diexpsy"
                + "stem) = '' then 'N' else diexpsystem end as diexpsystem, case when disisaction is nu"
                + "ll or btrim(disisaction) = '' then 'X' else substr(btrim(disisaction),1,1) end as ac"
                + "tionONE, case when disisaction is null or btrim(disisaction) = '' or length( btrim(d"
                + "isisaction) ) < 2 then 'X' else substr(btrim(disisaction),2,1) end as actionTWO, disc"
                + "ipline.recnum, case when diondate is null then ' ' else to_char(diondate,'mmddyyyy') e"
                + "nd as diondate, direfno, case when dibus is null then 'N' when dibus = ' ' then 'N' el"
                + "se dibus end as dibus, case when btrim(digrade) = '00' then '25' when digrade is null t"
                + "hen '' else btrim(digrade) end as digrade, "
                + "case when stldate is null then ' ' when stldate > '" + asOfDate + "' then ' ' else "
                + "translate(substr(text(stldate),1,10),'/','') end as stldate, "
                + "case when stlcode is null then ' ' when stldate > '" + asOfDate + "' then ' ' else "
                + "stlcode end as stlcode "
                + "from stu0001, discipline "
                + "where ( stdistrict = '" + district + "' and styear = '" + year + "' and stschool in "
                + "( " + schoolBuffer.toString().trim() + " ) and stsidno = disidno and substr(to_char(direfno,'999999'),1,1) != '-' "
                + "and diondate <= to_date( '" + asOfDate + "','mm/dd/yyyy') "
                + "and diondate >= to_date('" + SIX_ONE_DATE_STRING + "',"
                + "'MM/DD/YYYY') and ( difromdate < to_date( '" + asOfDate + "','mm/dd/yyyy') or "
                + "diofromdate < to_date( '" + asOfDate + "','mm/dd/yyyy') or "
                + "diexphdate <= to_date( '" + asOfDate + "' "
                + ",'mm/dd/yyyy') ) )"
                + " and didistrict = '" + district + "' and disidno= ? "
                + " and (diisimport is null or diisimport = false) order by disidno, recnum";
        if (m.getJDBCVersion().equals("7.0")) {
            query += ";set datestyle to iso";
        }

        if (debug) {
            System.out.println("<STMT> 90 " + query);
        }

        java.sql.PreparedStatement stmt90 = dlink.prepareStatement(query, false);
        return stmt90;
    }

    private boolean create090ResultSet(String sidno090, java.sql.PreparedStatement ps090) {
        lbl.setText("Gathering Discipline Data...");
        recordsRunLBL.setText("Gathering Discipline Data...");
        try {
            ps090.setString(1, sidno090);
            if (debug) {
                System.out.println("<90 " + sidno090 + "> " + ps090.toString());
            }
            rs090 = ps090.executeQuery();
        } catch (Exception ex) {
            System.out.println("create090: " + ps090.toString());
            ex.printStackTrace();
            String msg = "An error occured building discipline for sidno: " + sidno090
                + ".\n"
                + "No discipline will be sent for this student.\n"
                + "Please ensure there are no duplicate enrollments for this student.\n"
                + ex.getMessage();

            javax.swing.JOptionPane.showMessageDialog(null, msg, "DISCIPLINE ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }

        try {
            rs090.last();
            if (debug) {
                System.out.println("090 rows: " + lengthTask);
            }
            rs090.first();
        } catch (SQLException e) {
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, "setTaskLength rs090 failed!\n" + e, "SQL ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }
}
