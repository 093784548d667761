/*
 * Loads school records for one year from the sponsor table, through a DataLink built on the shared
 * PAMSFrame connection. Each constructor runs one query, and the getters then only read what it
 * stored. The one- and two-argument constructors build a list of schools. The three-argument
 * constructor reads a single school's name, address, principal, phone and offered grades. All work
 * happens during construction, so a getter only returns something useful for the fields its
 * constructor filled; the rest stay null.
 */
package pams.atnd;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;

/**
 * Holds the result of one sponsor query, chosen by which constructor is called. SQL failures and a
 * missing table are printed to standard output rather than thrown, so callers must check getter
 * results for null or empty values.
 */
public class SchoolInfo
{
    /**
     * Built from PAMSFrame.getConnection() in every constructor; if that call throws, the stack
     * trace is printed and the field stays null.
     */
    DataLink dlink =  null;
    private String             schoolQuery;
    private String             schoolName1;
    private String             schoolYear1;
    private String             schoolDist;
    private String             spName;
    private String             spSchool;
    private String             spDistrict;
    /**
     * These grade flags are static, so every instance shares them and each three-argument
     * construction overwrites the values left by the previous one.
     */
    private static String      gr0;
    private static String      gr1;
    private static String      gr2;
    private static String      gr3;
    private static String      gr4;
    private static String      gr5;
    private static String      gr6;
    private static String      gr7;
    private static String      gr8;
    private static String      gr9;
    private static String      gr10;
    private static String      gr11;
    private static String      gr12;
    private static String      gr13;
    private static String      gr14;
    private static String      gr15;
    private static String      gr16;
    private static String      gr17;
    private static String      gr18;
    private static String      gr19;
    private static String      gr20;
    private ResultSet          rs;
    private int schoolNo;
    private int schoolAmt;
    private String             schoolPhone;
    private String             schoolArea;
    private String             schoolFullPhone;
    private String             schoolType;
    String             schoolNumber;
    String             schoolYear;
    String             schoolNameQuery;
    String             schoolNumber1;
    String             schoolBeginTime;
    String             schoolEndTime;
    /**
     * Holds one three-element Vector per sponsor row, in the order spname, spschool, spdistrict;
     * only the one- and two-argument constructors assign it.
     */
    private Vector      schools;
    /**
     * Holds grade codes as Strings in ascending column order; the three-argument constructor sets
     * it to null when no grade flag was "Y".
     */
    private Vector      gradeVector;
    String             schoolPrincLName;
    String             schoolPrincFName;
    String             schoolPrincMidName;
    String             schoolPrincTitle;
    String             schoolPrincSuf;
    String             schoolPrincFullName;
    String             mailhost;
    String             address;
    String             city;
    String             state;
    String             zip;

    /**
     * Lists every school sponsored in the given year across all districts, sorted by district and
     * then school. The year is not trimmed here, and a null year is sent as the text null because
     * Java string concatenation writes null that way.
     */
    public SchoolInfo(String year)
    {
        try {
            dlink = new DataLink(PAMSFrame.getConnection());
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        
        schools = new Vector();
        // Phone columns are selected but only the three name and number columns are stored per
        // row.
        schoolNameQuery = "SELECT spschool, spname, spdistrict, spphone1, spphone2 FROM sponsor WHERE spyear = '" + sqlQuote(year) + "' ORDER BY spdistrict, spschool";
        try {
            ResultSet rs = dlink.executeQuery(schoolNameQuery, false);
            if(rs == null) {
                String message1 = "Could not open \"sponsor\" table!\n";
                System.out.println(message1);
                return;
            }
            if(!rs.next()) {
                rs.first();
            } else {
                // The first row was already consumed by the rs.next() test above, so a do-while is
                // used to process it before advancing.
                do {
                    // A null column becomes an empty string and any other value is trimmed, so
                    // each stored element is never null.
                    if(rs.getString("spname")!= null && rs.getString("spname")!= "") {
                        spName = "";
                        spName = (rs.getString("spname")).trim();
                    }
                    else {
                        spName = "";
                    }
                    if(rs.getString("spschool")!= null && rs.getString("spschool")!= "") {
                        spSchool = "";
                        spSchool = (rs.getString("spschool")).trim();
                    }
                    else {
                        spSchool = "";
                    }
                    if(rs.getString("spdistrict")!= null && rs.getString("spdistrict")!= "") {
                        spDistrict = "";
                        spDistrict = (rs.getString("spdistrict")).trim();
                    }
                    else {
                        spDistrict = "";
                    }
                    // A fresh Vector is needed per row because the list keeps a reference to it;
                    // reusing one would make every entry show the last row.
                    Vector tempoVec = new Vector();
                    tempoVec.addElement(spName);
                    tempoVec.addElement(spSchool);
                    tempoVec.addElement(spDistrict);
                    schools.addElement(tempoVec);
                } while(rs.next());
            }
            rs.close();
        }
        catch(SQLException e) {
            // JDBC can chain several SQLExceptions, so the loop follows getNextException and
            // prints each message until the chain ends.
            SQLException ex = e;
            while(ex != null) {
                String message3 = "SQL Exception:  " + ex.getMessage ();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    /**
     * Same listing as the one-argument constructor, limited to a single district. Both arguments
     * are trimmed first and null becomes an empty string, so nulls never reach the SQL text.
     */
    public SchoolInfo(String year, String distS)
    {
        try {
            dlink = new DataLink(PAMSFrame.getConnection());
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        
        if (year == null) year = "";  else year = year.trim();
        if (distS == null) distS = ""; else distS = distS.trim();
        
        schools = new Vector();
        // DISTINCT removes duplicate sponsor rows that match on every selected column, so a school
        // listed twice with the same phones appears once.
        schoolNameQuery = "SELECT distinct spschool, spname, spdistrict, spphone1, spphone2 FROM sponsor WHERE spyear='" + sqlQuote(year) + "' and spdistrict='" + sqlQuote(distS) + "' ORDER BY spdistrict,spschool";
        try {
            ResultSet rs = dlink.executeQuery(schoolNameQuery, false);
            if(rs == null) {
                String message1 = "Could not open \"sponsor\" table!\n";
                System.out.println(message1);
                return;
            }
            if(!rs.next()) {
                rs.first();
            } else {
                do {
                    if(rs.getString("spname")!= null && rs.getString("spname")!= "") {
                        spName = "";
                        spName = (rs.getString("spname")).trim();
                    }
                    else {
                        spName = "";
                    }
                    if(rs.getString("spschool")!= null && rs.getString("spschool")!= "") {
                        spSchool = "";
                        spSchool = (rs.getString("spschool")).trim();
                    }
                    else {
                        spSchool = "";
                    }
                    if(rs.getString("spdistrict")!= null && rs.getString("spdistrict")!= "") {
                        spDistrict = "";
                        spDistrict = (rs.getString("spdistrict")).trim();
                    }
                    else {
                        spDistrict = "";
                    }
                    Vector tempoVec = new Vector();
                    tempoVec.addElement(spName);
                    tempoVec.addElement(spSchool);
                    tempoVec.addElement(spDistrict);
                    schools.addElement(tempoVec);
                } while(rs.next());
            }
            rs.close();
        }
        catch(SQLException e) {
            SQLException ex = e;
            while(ex != null) {
                String message3 = "SQL Exception:  " + ex.getMessage ();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    /**
     * Loads the details of one school, chosen by year, district and school number, and only the
     * first matching row is read. The school argument is stored untrimmed as the school number
     * whether or not any row is found.
     */
    public SchoolInfo(String year, String district, String school)
    {
        try {
            dlink = new DataLink(PAMSFrame.getConnection());
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        
        schoolNumber = school;
        // Starting capacity 1 and growth increment 1, so the Vector grows one slot per added grade
        // code.
        gradeVector = new Vector(1, 1);
        try {
            // Arguments go through sqlQuote but are not trimmed, so surrounding spaces in year,
            // school or district become part of the match.
            schoolNameQuery = "SELECT spname, spyear, spdistrict, spprincfname, spprinclname, spprincmidname, spprinctitle, " +
            "spprincsuffix, spphone1, spphone2, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, " +
            "spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12, spgr13, spgr14, spgr15, " +
            "spgr16, spgr17, spgr18, spgr19, spgr20, spwwwurl, sppaddress1, sppaddress2, " +
            "sppcity, sppzip, spmaddress1, spmaddress2, spmcity, spstate, spmzip FROM sponsor WHERE spyear = '" +
            sqlQuote(year) + "' AND spschool = '" + sqlQuote(school) + "' "
            + "AND spdistrict = '" + sqlQuote(district) + "'";
            
            ResultSet rs = dlink.executeQuery(schoolNameQuery, false);
            if(rs == null) {
                String message1 = "Could not open \"sponsor\" table!\n";
                System.out.println(message1);
                return;
            }
            if(!rs.next()) {
                rs.first();
            } else {
                // When a row exists, name, year and district fall back to visible placeholder text
                // rather than null, so a display shows what to check.
                schoolName1 = rs.getString("spname");
                if(schoolName1 != null) {
                    schoolName1 = schoolName1.trim();
                }
                else {
                    schoolName1 = "Check School Name in \"sponsor.\"";
                }
                schoolYear1= rs.getString("spyear");
                if(schoolYear1 != null) {
                    schoolYear1 = schoolYear1.trim();
                }
                else {
                    schoolYear1 = "Check School Year in \"sponsor.\"";
                }
                // The mailing address is preferred. If spmaddress1 scrubs to empty, the whole
                // address block, line, city and zip, comes from the physical columns instead, so
                // the two sources are never mixed; state always comes from spstate.
                address = StringUtil.scrub(rs.getString("spmaddress1"));
                if( !address.equals("") )
                {
                    city = StringUtil.scrub(rs.getString("spmcity"));
                    if( city.equals("") )
                    city = "No spmcity";
                    
                    state = StringUtil.scrub(rs.getString("spstate"));
                    if( state.equals("") )
                    state = "No spstate";
                    
                    zip = StringUtil.scrub(rs.getString("spmzip"));
                    if( zip.equals("") )
                    zip = "No spmzip";
                }
                else
                {
                    // Each empty part is replaced by a "No column" label naming the column it came
                    // from, so getCityStateAndZip never returns blank pieces.
                    address = StringUtil.scrub(rs.getString("sppaddress1"));
                    if( address.equals("") )
                    address = "No sppaddress1";
                    
                    city = StringUtil.scrub(rs.getString("sppcity"));
                    if( city.equals("") )
                    city = "No sppcity";
                    
                    state = StringUtil.scrub(rs.getString("spstate"));
                    if( state.equals("") )
                    state = "No spstate";
                    
                    zip = StringUtil.scrub(rs.getString("sppzip"));
                    if( zip.equals("") )
                    zip = "No sppzip";
                }
                schoolDist = rs.getString("spdistrict");
                if(schoolDist != null) {
                    schoolDist = schoolDist.trim();
                }
                else {
                    schoolDist = "Check School District in 'Sysfile.'";
                }
                schoolPrincLName = rs.getString("spprinclname");
                if(schoolPrincLName != null) {
                    schoolPrincLName = schoolPrincLName.trim();
                }
                else {
                    schoolPrincLName = "";
                }
                schoolPrincFName = rs.getString("spprincfname");
                if(schoolPrincFName != null) {
                    schoolPrincFName = schoolPrincFName.trim();
                }
                else {
                    schoolPrincFName = "";
                }
                schoolPrincMidName = rs.getString("spprincmidname");
                if(schoolPrincMidName != null) {
                    schoolPrincMidName = schoolPrincMidName.trim();
                }
                else {
                    schoolPrincMidName = "";
                }
                schoolPrincTitle = rs.getString("spprinctitle");
                if(schoolPrincTitle != null) {
                    schoolPrincTitle = schoolPrincTitle.trim();
                }
                else {
                    schoolPrincTitle = "";
                }
                schoolPrincSuf = rs.getString("spprincsuffix");
                if(schoolPrincSuf != null) {
                    schoolPrincSuf = schoolPrincSuf.trim();
                }
                else {
                    schoolPrincSuf = "";
                }
                // Title and middle name are read but left out. Since missing parts became empty
                // strings, a principal with no suffix still gets a trailing space, as in "Ann Lee
                // ".
                schoolPrincFullName = schoolPrincFName + " " + schoolPrincLName + " " + schoolPrincSuf;
                
                mailhost = rs.getString("spwwwurl");
                if( mailhost != null ) mailhost = mailhost.trim();  else mailhost = "";
                    
                schoolArea = rs.getString("spphone1");
                // The area code is wrapped in parentheses only when present; an absent one stays
                // empty so the check below can tell the two cases apart.
                if( schoolArea != null ) schoolArea = "(" + schoolArea.trim() + ")";  else schoolArea = "";
                    
                schoolPhone = rs.getString("spphone2");
                if( schoolPhone != null ) schoolPhone = schoolPhone.trim();  else schoolPhone = "";
                    
                if( schoolPhone != null ) {
                    schoolPhone = schoolPhone.trim();
                    // Only a seven-character number is split, with a dash after the third
                    // character, as in 4567890 becoming 456-7890; any other length is kept as
                    // read.
                    if( schoolPhone.length() == 7 )
                    schoolPhone = schoolPhone.substring(0, 3) + "-" + schoolPhone.substring(3);
                    else
                    schoolPhone = schoolPhone;
                } else {
                     schoolPhone = "";
                }
                    
                // With area 123 and number 4567890 the result is (123)456-7890 with no space;
                // without an area code the full phone is just 456-7890.
                if( schoolArea.equals("") == true )
                schoolFullPhone = schoolPhone;
                else schoolFullPhone = schoolArea + schoolPhone;
                    
                // Each spgrN column set to Y, in any case and after trimming, adds the code N
                // minus one. So spgr0 adds -1, spgr1 adds 0 and spgr20 adds 19, always in
                // ascending order.
                gr0 = rs.getString("spgr0");
                if(gr0 != null) {
                    gr0 = gr0.trim();
                    if(gr0.equalsIgnoreCase("Y")) {
                        gradeVector.addElement("-1");
                    }
                }
                gr1 = rs.getString("spgr1");
                // The trimmed value is stored back only when it matched; a non-matching value
                // keeps whatever spacing the column had.
                if(gr1 != null && gr1.trim().equalsIgnoreCase("Y")) {
                    gr1 = gr1.trim();
                    gradeVector.addElement("0");
                }
                gr2 = rs.getString("spgr2");
                if(gr2 != null && gr2.trim().equalsIgnoreCase("Y")) {
                    gr2 = gr2.trim();
                    gradeVector.addElement("1");
                }
                gr3 = rs.getString("spgr3");
                if(gr3 != null && gr3.trim().equalsIgnoreCase("Y")) {
                    gr3 = gr3.trim();
                    gradeVector.addElement("2");
                }
                gr4 = rs.getString("spgr4");
                if(gr4 != null && gr4.trim().equalsIgnoreCase("Y")) {
                    gr4 = gr4.trim();
                    gradeVector.addElement("3");
                }
                gr5 = rs.getString("spgr5");
                if(gr5 != null && gr5.trim().equalsIgnoreCase("Y")) {
                    gr5 = gr5.trim();
                    gradeVector.addElement("4");
                }
                gr6 = rs.getString("spgr6");
                if(gr6 != null && gr6.trim().equalsIgnoreCase("Y")) {
                    gr6 = gr6.trim();
                    gradeVector.addElement("5");
                }
                gr7 = rs.getString("spgr7");
                if(gr7 != null && gr7.trim().equalsIgnoreCase("Y")) {
                    gr7 = gr7.trim();
                    gradeVector.addElement("6");
                }
                gr8 = rs.getString("spgr8");
                if(gr8 != null && gr8.trim().equalsIgnoreCase("Y")) {
                    gr8 = gr8.trim();
                    gradeVector.addElement("7");
                }
                gr9 = rs.getString("spgr9");
                if(gr9 != null && gr9.trim().equalsIgnoreCase("Y")) {
                    gr9 = gr9.trim();
                    gradeVector.addElement("8");
                }
                gr10 = rs.getString("spgr10");
                if(gr10 != null && gr10.trim().equalsIgnoreCase("Y")) {
                    gr10 = gr10.trim();
                    gradeVector.addElement("9");
                }
                gr11 = rs.getString("spgr11");
                if(gr11 != null && gr11.trim().equalsIgnoreCase("Y")) {
                    gr11 = gr11.trim();
                    gradeVector.addElement("10");
                }
                gr12 = rs.getString("spgr12");
                if(gr12 != null && gr12.trim().equalsIgnoreCase("Y")) {
                    gr12 = gr12.trim();
                    gradeVector.addElement("11");
                }
                gr13 = rs.getString("spgr13");
                if(gr13 != null && gr13.trim().equalsIgnoreCase("Y")) {
                    gr13 = gr13.trim();
                    gradeVector.addElement("12");
                }
                gr14 = rs.getString("spgr14");
                if(gr14 != null && gr14.trim().equalsIgnoreCase("Y")) {
                    gr14 = gr14.trim();
                    gradeVector.addElement("13");
                }
                gr15 = rs.getString("spgr15");
                if(gr15 != null && gr15.trim().equalsIgnoreCase("Y")) {
                    gr15 = gr15.trim();
                    gradeVector.addElement("14");
                }
                gr16 = rs.getString("spgr16");
                if(gr16 != null && gr16.trim().equalsIgnoreCase("Y")) {
                    gr16 = gr16.trim();
                    gradeVector.addElement("15");
                }
                gr17 = rs.getString("spgr17");
                if(gr17 != null && gr17.trim().equalsIgnoreCase("Y")) {
                    gr17 = gr17.trim();
                    gradeVector.addElement("16");
                }
                gr18 = rs.getString("spgr18");
                if(gr18 != null && gr18.trim().equalsIgnoreCase("Y")) {
                    gr18= gr18.trim();
                    gradeVector.addElement("17");
                }
                gr19 = rs.getString("spgr19");
                if(gr19 != null && gr19.trim().equalsIgnoreCase("Y")) {
                    gr19 = gr19.trim();
                    gradeVector.addElement("18");
                }
                gr20 = rs.getString("spgr20");
                if(gr20 != null && gr20.trim().equalsIgnoreCase("Y")) {
                    gr20 = gr20.trim();
                    gradeVector.addElement("19");
                }
                rs.close();
            }
        }
        catch(SQLException e) {
            SQLException ex = e;
            while(ex != null) {
                String message3 = "SQL Exception:  " + ex.getMessage ();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
        // Turns an empty grade list into null, so callers test for null rather than for size zero.
        // A null result set returns earlier and skips this step, leaving an empty non-null Vector.
        if(gradeVector.size() < 1) {
            gradeVector = null;
        }
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
     * O'Neil becomes O''Neil; null is returned unchanged.
     */
    private static String sqlQuote(String s)
    {
        return (s == null) ? null : s.replace("'", "''");
    }

    /**
     * Returns null or a Vector of grade code Strings from the three-argument constructor; it is
     * null after the other constructors.
     */
    public Vector getGradesVec()
    {
        return gradeVector;
    }

    /**
     * Returns the same Vector instance the caller can modify; it is null after the three-argument
     * constructor.
     */
    public Vector getVectorOfSchools()
    {
        return schools;
    }

    public String getSchoolDist()
    {
        return schoolDist;
    }

    /**
     * Returns the combined phone built in the three-argument constructor, empty when neither phone
     * column had a value.
     */
    public String getSchoolPhoneNumber()
    {
        return schoolFullPhone;
    }
    
    public String getMailHost()
    {
        return mailhost;
    }

    public String getSchoolNumber()
    {
        return schoolNumber;
    }

    /**
     * Returns first name, last name and suffix joined by single spaces, built only by the
     * three-argument constructor.
     */
    public String getPrincipalName()
    {
        return schoolPrincFullName;
    }

    public String getSchoolName()
    {
        return schoolName1;
    }

    /**
     * Returns the same object as getVectorOfSchools; its elements hold name, school number and
     * district in that order.
     */
    public Vector getVectorOfSchoolAndDistrictNumbers()
    {
        return schools;
    }

    public String getSchoolYear()
    {
        return schoolYear1;
    }
    
    /**
     * Returns line one of either the mailing or the physical address, whichever the three-argument
     * constructor chose.
     */
    public String getAddressLine()
    {
        return address;
    }
    
    /**
     * Joins as city, comma, state, space, zip. After the listing constructors all three fields are
     * null, so string concatenation yields the text null, null null.
     */
    public String getCityStateAndZip()
    {
        return city + ", " + state + " " + zip;
    }
    
}
