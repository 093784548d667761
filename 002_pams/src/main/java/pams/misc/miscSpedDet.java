/*
 * Decides whether a student counts as having an open entry in the specialed table, either one
 * student at a time through checkSped or in bulk through isSpedStudent. Single checks run in the
 * constructors that take a sidno: they query only that student's rows, read the row with the
 * highest serefernum and set the public sped field. Bulk use starts with the Connection-only
 * constructor, which runs buildResultSet once and caches every eligible row in specialEdRs; the
 * caller then calls isSpedStudent for each student, reads is100SpedStudent and getSpecCode
 * afterwards, and finally calls cleanUp. Both paths apply the same rules: no exit date, a usable
 * primary exception prefix, and at least one service or supplementary service that has started and
 * has no term date.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class miscSpedDet extends JFrame
{
    /**
     * Set from PAMSFrame's connection or from a Connection passed by the caller; every query in
     * this class goes through it.
     */
    private DataLink dlink = null;
    public boolean sped = false;
    private String sidno;
    private String year;
    private String school;
    private String district;
    /**
     * Cached rows shared by every isSpedStudent call; it stays null until buildResultSet succeeds
     * and goes back to null after cleanUp.
     */
    private ResultSet specialEdRs = null;
    /**
     * True only if the bulk query in the Connection-only constructor ran without an exception.
     */
    public boolean hasSet = false;
    /**
     * Reset at the start of each isSpedStudent call and set again only when that student's
     * assessment code qualifies.
     */
    public boolean is100Sped = false;
    private String specCode;
    JFrame parent = null;

    public miscSpedDet()
    {
        getConnection();
    }

    /**
     * Bulk mode: builds the shared result set once so that many isSpedStudent calls can scan it
     * without further queries.
     */
    public miscSpedDet(Connection remoteCon)
    {
        dlink = new DataLink(remoteCon);
        System.out.print("buildResultSet()...");
        hasSet = buildResultSet();
        System.out.println("done");
    }

    /**
     * Single-student mode: checkSped runs at once and its answer is stored in sped.
     */
    public miscSpedDet(String stusidno, String stuschool, String studistrict)
    {
        getConnection();
        sidno = stusidno;
        school = stuschool;
        district = studistrict;
        sped = checkSped();
    }

    public miscSpedDet(String stusidno, String stuschool, String studistrict, Connection recCon)
    {
        dlink = new DataLink(recCon);
        sidno = stusidno;
        school = stuschool;
        district = studistrict;
        sped = checkSped();
    }

    public String getSpecCode()
    {
        return specCode;
    }

    private void setSpecCode(String code)
    {
        specCode = code;
    }

    public void setSidno(String stusidno)
    {
        sidno = stusidno;
    }

    public void setSchool(String stuschool)
    {
        school = stuschool;
    }

    public void setDistrict(String studistrict)
    {
        district = studistrict;
    }

    public boolean buildResultSet()
    {
        // Leaves out rows whose primary exception starts with any of four prefixes or is null,
        // keeps only CURRENT rows, and orders them by serefernum descending so that isSpedStudent
        // meets each student's newest reference first.
        String spedSql =
                "SELECT * FROM specialed  " +
                        "where seextendedprimeexcept not like '27%' " +
                        "and seextendedprimeexcept not like '32%' " +
                        "and seextendedprimeexcept not like '33%' " +
                        "and seextendedprimeexcept not like '34%' " +
                        "and seextendedprimeexcept is not null " +
                        "and sedatabase = 'CURRENT' " +
                        "order by serefernum desc";

        try
        {
            System.out.println(spedSql);
            // On an exception this returns false and specialEdRs keeps its previous value.
            specialEdRs = dlink.executeQuery(spedSql, true);
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Scans the cached rows for the first one whose sidno and district match, then applies the
     * same tests as checkSped. Unlike checkSped, it goes on through every service pair instead of
     * returning at the first open one, and it also sets is100Sped and specCode.
     */
    public boolean isSpedStudent(String sidno, String district)
    {
        boolean isValid = false;
        is100Sped = false;
        String exitdate = "";
        String primExcep = "";
        String servstart = "";
        String servend = "";
        String supstart1 = "";
        String supstart2 = "";
        String supstart3 = "";
        String supstart4 = "";
        String supstart5 = "";
        String supstart6 = "";
        String supterm1 = "";
        String supterm2 = "";
        String supterm3 = "";
        String supterm4 = "";
        String supterm5 = "";
        String supterm6 = "";
        String assessCode = "";

        try
        {
            // Returns false if buildResultSet has not succeeded or cleanUp has already run.
            if (specialEdRs == null) return false;
            // Rewinds the cursor so that each call searches from the first row, not from where the
            // last call stopped.
            specialEdRs.beforeFirst();
            while (specialEdRs.next())
            {
                String testSidno = specialEdRs.getString("sesidno");
                String testDistrict = specialEdRs.getString("sedistrict");
                testSidno = (testSidno != null ? testSidno.trim() : "");
                testDistrict = (testDistrict != null ? testDistrict.trim() : "");
                // Only the column values are trimmed; the arguments are compared exactly as given,
                // so an argument with a trailing space never matches.
                boolean match = (testSidno.equals(sidno) & testDistrict.equals(district));
                if (match)
                {
                    exitdate = specialEdRs.getString("seprogexitdate");
                    primExcep = specialEdRs.getString("seextendedprimeexcept");
                    // The raw, untrimmed value is stored; when no row matches, specCode keeps the
                    // value from the previous call.
                    setSpecCode(primExcep);
                    servstart = specialEdRs.getString("seservstartdate");
                    servend = specialEdRs.getString("seservtermdate");
                    supstart1 = specialEdRs.getString("sesupservstartdate1");
                    supstart2 = specialEdRs.getString("sesupservstartdate2");
                    supstart3 = specialEdRs.getString("sesupservstartdate3");
                    supstart4 = specialEdRs.getString("sesupservstartdate4");
                    supstart5 = specialEdRs.getString("sesupservstartdate5");
                    supstart6 = specialEdRs.getString("sesupservstartdate6");
                    supterm1 = specialEdRs.getString("sesupservtermdate1");
                    supterm2 = specialEdRs.getString("sesupservtermdate2");
                    supterm3 = specialEdRs.getString("sesupservtermdate3");
                    supterm4 = specialEdRs.getString("sesupservtermdate4");
                    supterm5 = specialEdRs.getString("sesupservtermdate5");
                    supterm6 = specialEdRs.getString("sesupservtermdate6");
                    assessCode = specialEdRs.getString("seassesscode");
                    // Because rows are sorted by serefernum descending, the first match is the
                    // student's row with the highest reference number.
                    break;
                }
            }
            // When no row matched, every field is still "", so this passes, primExcep stays empty,
            // and the method returns false.
            if (exitdate == null) exitdate = "";
            exitdate = exitdate.trim();
            if (!exitdate.equals("")) return false;
            if (primExcep == null) primExcep = "";
            primExcep = primExcep.trim();
            // Only the first two characters count, e.g. "2413" becomes "24", which is rejected
            // just below.
            if (primExcep.length() > 2)
            {
                primExcep = primExcep.substring(0, 2);
            }
            if ((primExcep.equals("")) || (primExcep.equals("24") || primExcep.equals("99")))
            {
                return false;
            }
            if (servstart == null) servstart = "";
            if (servend == null) servend = "";
            // The student is valid if the main service, or any of the six supplementary services,
            // has a start date but no term date.
            if ((!servstart.equals("")) && (servend.equals(""))) isValid = true;
            if (supstart1 == null) supstart1 = "";
            if (supstart2 == null) supstart2 = "";
            if (supstart3 == null) supstart3 = "";
            if (supstart4 == null) supstart4 = "";
            if (supstart5 == null) supstart5 = "";
            if (supstart6 == null) supstart6 = "";
            if (supterm1 == null) supterm1 = "";
            if (supterm2 == null) supterm2 = "";
            if (supterm3 == null) supterm3 = "";
            if (supterm4 == null) supterm4 = "";
            if (supterm5 == null) supterm5 = "";
            if (supterm6 == null) supterm6 = "";
            assessCode = (assessCode != null ? assessCode.trim() : "");
            if ((!supstart1.equals("")) && (supterm1.equals(""))) isValid = true;
            if ((!supstart2.equals("")) && (supterm2.equals(""))) isValid = true;
            if ((!supstart3.equals("")) && (supterm3.equals(""))) isValid = true;
            if ((!supstart4.equals("")) && (supterm4.equals(""))) isValid = true;
            if ((!supstart5.equals("")) && (supterm5.equals(""))) isValid = true;
            if ((!supstart6.equals("")) && (supterm6.equals(""))) isValid = true;
            // This flag is set even when isValid stays false, but only for students who passed the
            // exit-date and exception checks above.
            if (assessCode.equals("02") || assessCode.equals("04") || assessCode.equals("05"))
            {
                is100Sped = true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            displayError(e + "");
        }
        return isValid;
    }

    public boolean is100SpedStudent()
    {
        return is100Sped;
    }

    /**
     * Closes the cached rows and ignores any error while closing; after this, isSpedStudent
     * returns false until buildResultSet runs again.
     */
    public void cleanUp()
    {
        System.out.print("Cleaning Up & Closing COURL Connection...");
        try
        {
            if (specialEdRs != null)
            {
                specialEdRs.close();
                specialEdRs = null;
            }
        } catch (Exception e)
        {
        }
        System.out.println("[CLOSED]");
    }

    public boolean checkSped()
    {
        boolean spedFlag = false;
        // Unlike the bulk query, this has no is-not-null test on seextendedprimeexcept; a null
        // value is turned into "" below and rejected.
        String spedSql =
                "SELECT * FROM specialed  " +
                        "where sesidno = '" + quoteSql(sidno) + "' " +
                        "and sedistrict = '" + quoteSql(district) + "' " +
                        "and seextendedprimeexcept not like '27%' " +
                        "and seextendedprimeexcept not like '32%' " +
                        "and seextendedprimeexcept not like '33%' " +
                        "and seextendedprimeexcept not like '34%' " +
                        "and sedatabase = 'CURRENT' " +
                        "order by serefernum desc";

        try
        {
            ResultSet spedRs = dlink.executeQuery(spedSql, true);
            // Descending serefernum order makes the first row the newest reference; false means
            // the student has no matching row.
            boolean first = spedRs.first();
            if (!first)
            {
                spedRs.close();
                spedRs = null;
                return spedFlag;
            }
            String exitdate = spedRs.getString("seprogexitdate");
            String primExcep = spedRs.getString("seextendedprimeexcept");
            String servstart = spedRs.getString("seservstartdate");
            String servend = spedRs.getString("seservtermdate");
            String supstart1 = spedRs.getString("sesupservstartdate1");
            String supstart2 = spedRs.getString("sesupservstartdate2");
            String supstart3 = spedRs.getString("sesupservstartdate3");
            String supstart4 = spedRs.getString("sesupservstartdate4");
            String supstart5 = spedRs.getString("sesupservstartdate5");
            String supstart6 = spedRs.getString("sesupservstartdate6");
            String supterm1 = spedRs.getString("sesupservtermdate1");
            String supterm2 = spedRs.getString("sesupservtermdate2");
            String supterm3 = spedRs.getString("sesupservtermdate3");
            String supterm4 = spedRs.getString("sesupservtermdate4");
            String supterm5 = spedRs.getString("sesupservtermdate5");
            String supterm6 = spedRs.getString("sesupservtermdate6");
            //and now close the rs
            spedRs.close();
            spedRs = null;
            //process results
            if (exitdate == null) exitdate = "";
            exitdate = exitdate.trim();
            if (!exitdate.equals("")) return false;
            //primExcep is substring 0-2
            if (primExcep == null) primExcep = "";
            primExcep = primExcep.trim();
            if (primExcep.length() > 2)
            {
                primExcep = primExcep.substring(0, 2);
            }
            if ((primExcep.equals("")) || (primExcep.equals("24") || primExcep.equals("99")))
            {
                return false;
            }

            //check service dates
            if (servstart == null) servstart = "";
            if (servend == null) servend = "";
            // Returns true as soon as one open service is found; the supplementary pairs are
            // tested only if the main service is not open.
            if ((!servstart.equals("")) && (servend.equals(""))) return true;
            if (supstart1 == null) supstart1 = "";
            if (supstart2 == null) supstart2 = "";
            if (supstart3 == null) supstart3 = "";
            if (supstart4 == null) supstart4 = "";
            if (supstart5 == null) supstart5 = "";
            if (supstart6 == null) supstart6 = "";
            if (supterm1 == null) supterm1 = "";
            if (supterm2 == null) supterm2 = "";
            if (supterm3 == null) supterm3 = "";
            if (supterm4 == null) supterm4 = "";
            if (supterm5 == null) supterm5 = "";
            if (supterm6 == null) supterm6 = "";
            if ((!supstart1.equals("")) && (supterm1.equals(""))) return true;
            if ((!supstart2.equals("")) && (supterm2.equals(""))) return true;
            if ((!supstart3.equals("")) && (supterm3.equals(""))) return true;
            if ((!supstart4.equals("")) && (supterm4.equals(""))) return true;
            if ((!supstart5.equals("")) && (supterm5.equals(""))) return true;
            if ((!supstart6.equals("")) && (supterm6.equals(""))) return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            displayError(e + "");
        }
        // Reached only when no service is open or an exception was caught, so the result is false.
        return spedFlag;
    }

    private void getConnection()
    {
        // Takes its connection from PAMSFrame, which the no-argument and three-argument
        // constructors use.
        dlink = new DataLink(PAMSFrame.getConnection());
    }

    // doubles single quotes so a value cannot end the SQL string literal
    private static String quoteSql(String value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    private void displayError(String message)
    {
        JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
