/*
 * Looks up one student row in the stu0001 table and reports whether any of its ten stspec columns
 * holds one of a fixed list of codes. The constructor picks the lookup key by the length of the ID
 * it is given, runs checkSpedbySSN or checkSpedbySidno, and stores the outcome in the public
 * fields sped, name, specCode, ssn and sidno for the caller to read. Both check methods build the
 * same kind of filtered query through quoteSql, read only the last row returned, and report
 * failures through displayError.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class miscSpecCodeDet extends JFrame
{
    /**
     * Created in the constructor from PAMSFrame's connection; if that fails it stays null, each
     * later query then throws, and the check method catches that and shows it in an error dialog.
     */
    PCLDataLink dlink = null;
    /**
     * Public result fields, filled once by the constructor; they keep their empty or false
     * defaults when no row matches.
     */
    public boolean sped = false;
    public String name = "";
    /**
     * Never reset, so each call to a check method appends to whatever earlier calls left here.
     */
    public String specCode = "";
    public String ssn = "";
    public String sidno = "";
    private String year;
    private String school;
    private String district;
    private boolean DEBUG = false;
    Connection con = null;
    Statement stmt = null;

    JFrame parent = null;

    public miscSpecCodeDet(String stuID, String stuschool, String studistrict, String stuyear)
    {

        if (DEBUG) System.out.println("Checking stumaster for spec codes");
        try
        {
            dlink = new PCLDataLink(PAMSFrame.getConnection());
        } catch (Exception setdlink)
        {
            setdlink.printStackTrace();
        }

        school = stuschool;
        district = studistrict;
        year = stuyear;

        // IDs longer than seven characters are treated as an SSN, for example "123456789" (9
        // characters); anything of seven or fewer, such as "1234567", is looked up as a sidno.
        int idLength = stuID.length();
        if (idLength > 7)
        {
            ssn = stuID;
            sped = checkSpedbySSN();
        } else
        {
            sidno = stuID;
            sped = checkSpedbySidno();
        }
        if (DEBUG) System.out.println("sped, specCode, name, sidno, ssn = " + sped + ", " + specCode + ", " + name + ", " + sidno + ", " + ssn);
    }

    public boolean checkSpedbySidno()
    {
        boolean spedFlag = false;
        // Filters on student ID, school, year and district, and skips rows whose stold is 'Y';
        // every value is passed through quoteSql before it is spliced into the SQL text.
        String spedSql = "SELECT * FROM stu0001 " +
                " where stsidno = '" + quoteSql(sidno) + "' " +
                " and stschool = '" + quoteSql(school) + "' " +
                " and styear = '" + quoteSql(year) + "' " +
                " and stdistrict = '" + quoteSql(district) + "' " +
                " and stold != 'Y'" +
                " order by stldate";

        try
        {
            ResultSet spedRs = dlink.executeQuery(spedSql, false);
            // Rows come back in ascending stldate order, so the last row is the one with the
            // latest stldate; false here means no row matched, and the method returns false with
            // name and specCode unchanged.
            boolean last = spedRs.last();
            if (!last)
            {
                spedRs.close();
                spedRs = null;
                return spedFlag;
            }
            // Each name part is trimmed and given its separator only if it is non-null, e.g. last
            // "X", first "Y", middle null, suffix "Z" gives "X, Y Z".
            String lname = spedRs.getString("stlname");
            if (lname == null) lname = "";
            else lname = lname.trim() + ", ";
            String fname = spedRs.getString("stfname");
            if (fname == null) fname = "";
            else fname = fname.trim() + " ";
            String midname = spedRs.getString("stmidname");
            if (midname == null) midname = "";
            else midname = midname.trim() + "  ";
            String suffix = spedRs.getString("stsuffix");
            if (suffix == null) suffix = "";
            else suffix = suffix.trim();
            name = lname + fname + midname + suffix;
            // The SSN is taken from the matched row, so both lookup keys are known after a sidno
            // search.
            ssn = spedRs.getString("stssn");
            String spec[] = new String[10];
            // Checks columns stspec0 through stspec9; each trimmed value that equals a listed code
            // appends that code plus two spaces, e.g. stspec0 "SE" and stspec4 "RA" give "SE  RA
            // " and return true.
            for (int i = 0; i < 10; i++)
            {
                spec[i] = spedRs.getString("stspec" + i);
                if (spec[i] == null) spec[i] = "";
                else spec[i] = spec[i].trim();
                if (spec[i].equals("SE"))
                {
                    specCode += "SE  ";
                    spedFlag = true;
                }
                if (spec[i].equals("SE1"))
                {
                    specCode += "SE1  ";
                    spedFlag = true;
                }
                if (spec[i].equals("SE2"))
                {
                    specCode += "SE2  ";
                    spedFlag = true;
                }
                if (spec[i].equals("HB"))
                {
                    specCode += "HB  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RA"))
                {
                    specCode += "RA  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RC"))
                {
                    specCode += "RC  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RE"))
                {
                    specCode += "RE  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RI"))
                {
                    specCode += "RI  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RS"))
                {
                    specCode += "RS  ";
                    spedFlag = true;
                }
            }
            spedRs.close();
            spedRs = null;
        } catch (Exception e)
        {
            e.printStackTrace();
            displayError(e + "");
        }
        return (spedFlag);
    }

    public boolean checkSpedbySSN()
    {
        boolean spedFlag = false;
        // Same lookup as checkSpedbySidno but keyed on stssn, and it fills sidno from the row
        // instead of ssn.
        String spedSql = "SELECT * FROM stu0001 " +
                " where stssn = '" + quoteSql(ssn) + "' " +
                " and stschool = '" + quoteSql(school) + "' " +
                " and styear = '" + quoteSql(year) + "' " +
                " and stdistrict = '" + quoteSql(district) + "' " +
                " and stold != 'Y'" +
                " order by stldate";

        try
        {
            ResultSet spedRs = dlink.executeQuery(spedSql, false);
            boolean last = spedRs.last();
            if (!last)
            {
                spedRs.close();
                spedRs = null;
                return spedFlag;
            }
            String lname = spedRs.getString("stlname");
            if (lname == null) lname = "";
            else lname = lname.trim() + ", ";
            String fname = spedRs.getString("stfname");
            if (fname == null) fname = "";
            else fname = fname.trim() + " ";
            String midname = spedRs.getString("stmidname");
            if (midname == null) midname = "";
            else midname = midname.trim() + "  ";
            String suffix = spedRs.getString("stsuffix");
            if (suffix == null) suffix = "";
            else suffix = suffix.trim();
            name = lname + fname + midname + suffix;
            // Fills in the sidno from the matched row so the caller gets both keys.
            sidno = spedRs.getString("stsidno");
            String spec[] = new String[10];
            for (int i = 0; i < 10; i++)
            {
                spec[i] = spedRs.getString("stspec" + i);
                if (spec[i] == null) spec[i] = "";
                else spec[i] = spec[i].trim();
                if (spec[i].equals("SE"))
                {
                    specCode += "SE  ";
                    spedFlag = true;
                }
                if (spec[i].equals("SE1"))
                {
                    specCode += "SE1  ";
                    spedFlag = true;
                }
                if (spec[i].equals("SE2"))
                {
                    specCode += "SE2  ";
                    spedFlag = true;
                }
                if (spec[i].equals("HB"))
                {
                    specCode += "HB  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RA"))
                {
                    specCode += "RA  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RC"))
                {
                    specCode += "RC  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RE"))
                {
                    specCode += "RE  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RI"))
                {
                    specCode += "RI  ";
                    spedFlag = true;
                }
                if (spec[i].equals("RS"))
                {
                    specCode += "RS  ";
                    spedFlag = true;
                }
            }
            spedRs.close();
            spedRs = null;
        } catch (Exception e)
        {
            e.printStackTrace();
            displayError(e + "");
        }
        return (spedFlag);
    }

    // doubles single quotes so a value cannot end the SQL string literal
    private static String quoteSql(String value)
    {
        // String.valueOf turns a null value into the text "null" rather than failing; a value such
        // as "a'b" becomes "a''b".
        return String.valueOf(value).replace("'", "''");
    }

    private void displayError(String message)
    {
        // The dialog uses this frame as its parent.
        JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
