package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DataLink;
import pams.misc.showDialog;

/**
 * Builds the student list behind a clicked cell of the grade summary, using the semester,
 * active-only flag, grade range and as-of date held in the fields.
 */
public class scResoGradeSummary extends JFrame  implements Runnable    {   

DataLink dl;
String semesterprocS;
boolean activeOnlyB;
String gradeFrom;
String gradeTo;
String asOfDateS;


showDialog myDialog;



    //********************************************************************
    Vector createdetvector(ResultSet instusRS) {
    //********************************************************************

        Vector newV = new Vector(1,1);

        try {

            // first() is used because getstusclicked has already moved the cursor to row 1;
            // stepping with next() first would skip that student.
            if (instusRS.first()) {

                String sidnoS = "";
                String lnameS = "";
                String fnameS = "";
                String midnameS = "";
                String gradeS = "";
                String ethS = "";
                String genderS = "";

                Vector colsV = new Vector(1,1);

                int cntrI = 0;

                // get students and store in a vector

                do {
                    try {

                        sidnoS = instusRS.getString("stsidno");
                        if (sidnoS == null) { sidnoS = ""; }
                        sidnoS = sidnoS.trim();
                        lnameS = instusRS.getString("stlname");
                        if (lnameS == null) { lnameS = ""; }
                        lnameS = lnameS.trim();
                        fnameS = instusRS.getString("stfname");
                        if (fnameS == null) { fnameS = ""; }
                        fnameS = fnameS.trim();
                        midnameS = instusRS.getString("stmidname");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        gradeS = instusRS.getString("stgrade");
                        if (gradeS == null) { gradeS = ""; }
                        gradeS = gradeS.trim();
                        ethS = instusRS.getString("stethnic");
                        if (ethS == null) { ethS = ""; }
                        ethS = ethS.trim();
                        genderS = instusRS.getString("stgender");
                        if (genderS == null) { genderS = ""; }
                        genderS = genderS.trim();

                        colsV = new Vector(1,1);
                        // The running number starts at 1 and follows the query's name ordering.
                        cntrI++;
                        String cntrS = "";
                        cntrS += cntrI;
                        colsV.addElement(cntrS);
                        colsV.addElement(sidnoS);
                        // If the middle name is empty the text ends with a trailing space.
                        colsV.addElement(lnameS + ", " + fnameS + " " + midnameS);
                        colsV.addElement(gradeS);
                        colsV.addElement(ethS);
                        colsV.addElement(genderS);

                        newV.addElement(colsV);
                    }
                    catch (Exception getstuclickinfo) {
                        System.out.println("exception getstuclickinfo is:  " + getstuclickinfo);
                        myDialog = new showDialog(this.getContentPane(),"Problem creating the detail screen.\n\nERROR:\n\n" + getstuclickinfo, true);
                        // since there was an exception above we have to close the resultset
                        try {
                            colsV = null;
                            instusRS.close();
                            instusRS = null;
                        }
                        catch (Exception closeinstuRSex1) { }                        
                        return newV;        
                    }
                } while (instusRS.next());
                colsV = null;
            }
        }
        catch (Exception createdetvecex) {
            System.out.println("exception createdetvecex is:  " + createdetvecex);
            myDialog = new showDialog(this.getContentPane(),"Unable to store the students to display on the screen.\n\nERROR:\n\n" + createdetvecex, true);
        }
        // This close runs on both the normal path and the outer-exception path. If instusRS is
        // null the exception is swallowed and an empty vector comes back.
        try {
            instusRS.close();
            instusRS = null;
        }
        catch (Exception closeinstuRSex2) { }                        
        return newV;        
    }



    //******************************************************************************************************************
    ResultSet getstusclicked(String tsectS, String tdistS, String tschoolS, String tyearS, String colheadS) {
    //******************************************************************************************************************
        
        try {

            if (tsectS == null) { tsectS = ""; }
            tsectS = tsectS.trim();
            if (tdistS == null) { tdistS = ""; }
            tdistS = tdistS.trim();
            if (tschoolS == null) { tschoolS = ""; }
            tschoolS = tschoolS.trim();
            if (tyearS == null) { tyearS = ""; }
            tyearS = tyearS.trim();
            if (colheadS == null) { colheadS = ""; }
            colheadS = colheadS.trim();

            // The column head may be empty; only section, district, school and year are required
            // before any query is built.
            if (tsectS.equals("") || tdistS.equals("") || tschoolS.equals("") || tyearS.equals("")) {
                String clkmsgS = "Unable to read in students for the cell clicked.\n\n"
                                 +  "A required value is missing:\n\n"
                                 + "Section:  "
                                 + tsectS
                                 + "\n"
                                 + "District: "
                                 + tdistS
                                 + "\n"
                                 + "School:   "
                                 + tschoolS
                                 + "\n"
                                 + "Year:     "
                                 + tyearS
                                 + "\n\n";
                myDialog = new showDialog(this.getContentPane(),clkmsgS, true);
                return null;
            }

            ResultSet clickRS = null;
            PreparedStatement ps = null;

            String selectS = "select scsidno, scgrdprd, stethnic, stgender, stgrade, stsidno, stlname, stfname, stmidname "
                             + "from schedprd, stu0001 "
                             + "where scyear = ? and scdistrict = ? and scschool = ? and scsec = ? and styear = ? "
                             + "and stdistrict = ? and stschool = ? "
                             + "and scsidno = stsidno ";

            boolean totclickedBool = false;

            // Grade columns run from -1 to 12 as two-digit text, with OG for any grade outside
            // that range. A head that matches no branch adds no filter, so the cell returns every
            // student in the section for the period.
            if (colheadS.equals("-1") || colheadS.equals("00") || colheadS.equals("01") || colheadS.equals("02") || colheadS.equals("03") || colheadS.equals("04")
                     || colheadS.equals("05") || colheadS.equals("06") || colheadS.equals("07") || colheadS.equals("08") || colheadS.equals("09")
                     || colheadS.equals("10") || colheadS.equals("11") || colheadS.equals("12") || colheadS.equals("OG") ) {
                if (!colheadS.equals("OG")) {
                    // colheadS is concatenated into the SQL only after it has matched one of the
                    // fixed literals above.
                    selectS += " and to_number(stgrade,'00') = '" + colheadS + "' ";
                }
                else {
                    // OG takes grades below -1 or above 12, the complement of the -1 to 12
                    // columns.
                    selectS += " and (to_number(stgrade,'00') < -1 or  to_number(stgrade,'00') > 12) ";
                }
            }
            else if (colheadS.equals("M0")) {
                selectS += " and (stethnic = '0' and stgender = 'M') ";
            }
            else if (colheadS.equals("F0")) {
                selectS += " and (stethnic = '0' and stgender = 'F') ";
            }
            else if (colheadS.equals("M1")) {
                selectS += " and (stethnic = '1' and stgender = 'M') ";
            }
            else if (colheadS.equals("F1")) {
                selectS += " and (stethnic = '1' and stgender = 'F') ";
            }
            else if (colheadS.equals("M2")) {
                selectS += " and (stethnic = '2' and stgender = 'M') ";
            }
            else if (colheadS.equals("F2")) {
                selectS += " and (stethnic = '2' and stgender = 'F') ";
            }
            else if (colheadS.equals("M3")) {
                selectS += " and (stethnic = '3' and stgender = 'M') ";
            }
            else if (colheadS.equals("F3")) {
                selectS += " and (stethnic = '3' and stgender = 'F') ";
            }
            else if (colheadS.equals("M4")) {
                selectS += " and (stethnic = '4' and stgender = 'M') ";
            }
            else if (colheadS.equals("F4")) {
                selectS += " and (stethnic = '4' and stgender = 'F') ";
            }
            else if (colheadS.equals("M9")) {
                selectS += " and (stethnic = '9' and stgender = 'M') ";
            }
            else if (colheadS.equals("F9")) {
                selectS += " and (stethnic = '9' and stgender = 'F') ";
            }
            else if (colheadS.equals("TM")) {
                selectS += " and stgender = 'M' ";
            }
            else if (colheadS.equals("TF")) {
                selectS += " and stgender = 'F' ";
            }
            else if (colheadS.equals("S1")) {
                selectS += " and scgrdprd = '1' ";
            }
            else if (colheadS.equals("S2")) {
                selectS += " and scgrdprd = '2' ";
            }
            else if (colheadS.equals("S3")) {
                selectS += " and scgrdprd = '3' ";
            }
            else if (colheadS.equals("S4")) {
                selectS += " and scgrdprd = '4' ";
            }
            else if (colheadS.equals("TOT")) {
                // grade range values are bound below
                totclickedBool = true;
                // The total column is limited to the gradeFrom..gradeTo range. Both fields must
                // parse as integers, or parseInt throws inside the try below and the method
                // returns null.
                selectS += " and (to_number(stgrade,'00') >= ?  and to_number(stgrade,'00') <= ?) ";
            }
            

            // if active only then add consideration of student being current at this date
            boolean usedateBool  = false;
            // asOfDateS must not be null here when activeOnlyB is true, or equals throws and the
            // outer catch reports the error.
            if (activeOnlyB && ! asOfDateS.equals("")) {
                // An active student has no leave date or one after the as-of date, and an entry
                // date on or before it. The two ? placeholders take the same MM/DD/YYYY string.
                selectS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY'))  and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
                usedateBool  = true;
            }

            // for quarters/periods just select all
            if (!colheadS.equals("S1") && !colheadS.equals("S2")  && !colheadS.equals("S3") && !colheadS.equals("S4")) {
                // Every column head except S1-S4 adds this placeholder, so the binding block below
                // has to test the same four values to keep the parameter count in step.
                selectS += " and scgrdprd = ? ";
            }

            // the following should always be last
            selectS += " order by stlname, stfname, stmidname";

            // take care of remaining white space
            selectS = selectS.trim();


            try {
                ps = dl.prepareStatement(selectS,false);
                // Parameters 1-7 always fill the fixed where clause, which repeats year, district
                // and school once for schedprd and once for stu0001.
                ps.setString(1,tyearS);
                ps.setString(2,tdistS);
                ps.setString(3,tschoolS);
                ps.setString(4,tsectS);
                ps.setString(5,tyearS);
                ps.setString(6,tdistS);
                ps.setString(7,tschoolS);
                // The optional parameters must be bound in the order their clauses were appended:
                // grade range for TOT, then the two as-of dates, then the grading period. Changing
                // the append order above without changing this order misbinds the values.
                int nxtnumI = 7;
                if (totclickedBool) {
                    nxtnumI++;
                    ps.setInt(nxtnumI, Integer.parseInt(gradeFrom));
                    nxtnumI++;
                    ps.setInt(nxtnumI, Integer.parseInt(gradeTo));
                }
                if (usedateBool) {
                    nxtnumI++;
                    ps.setString(nxtnumI,asOfDateS);
                    nxtnumI++;
                    ps.setString(nxtnumI,asOfDateS);
                }

                // for quarters/periods just select all
                if (!colheadS.equals("S1") && !colheadS.equals("S2")  && !colheadS.equals("S3") && !colheadS.equals("S4")) {
                    nxtnumI++;
                    ps.setString(nxtnumI,semesterprocS);
                }
                System.out.println("selectS for selecting stu scheds CELL CLICK is:  " + ps.toString());              
                

                clickRS = ps.executeQuery();
            }

            catch (Exception getschedEx) {
                System.out.println("in 'getstusclicked', exception getschedEx is:  " + getschedEx);
                System.out.println("query in 'getstusclicked' was:  " + selectS);
                myDialog = new showDialog(this.getContentPane(),"Unable to fetch student schedules for section:  "
                                          + tsectS, true);
                // ps may still be null if prepareStatement failed; that NullPointerException is
                // swallowed.
                try {
                    ps.close();
                    ps = null;
                }
                catch (Exception closeps2) { }
                return null;
            }

            // if no records found then just return the null value
            if (!clickRS.first()) {
                return null;
            }
            return clickRS;
        }
        catch (Exception getstusscheddetinfo) {
            System.out.println("exception getstusscheddetinfo in method 'getstusclicked' is:  " + getstusscheddetinfo);
            myDialog = new showDialog(this.getContentPane(),"Problem reading in students for the cell you clicked.\n\nERROR:\n\n" + getstusscheddetinfo, true);
        }
        return null;
    }



}
