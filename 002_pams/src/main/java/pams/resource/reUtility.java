/*
 * Reads and writes the per-section load counts stored in the resource table and lists sections,
 * teachers, homerooms and enrolled students for a district, school and year. The constructor
 * stores those three keys, opens a DataLink and calls initPreparedStatements, which prepares
 * reusable statements and binds the fixed keys into some of them once; instance methods then bind
 * only the varying slot (section, recnum, homeroom, teacher and period) and execute. The static
 * getSections, getSectionsExtended and getUniqueTeachers take their keys as arguments and put a
 * fresh DataLink into the shared dlstatic field on each call. SQL errors go to scUtility.error or
 * are printed, and methods then return whatever they gathered, such as zero-filled arrays or empty
 * or partial vectors, instead of throwing. Load counts travel as five ints: remax first, then
 * regp1 to regp4.
 */
package pams.resource;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.sched.scUtility;

public class reUtility {

    /**
     * Per-instance DataLink built from the Master in the constructor; all prepared statements of
     * this instance come from it, so it must exist before initPreparedStatements runs.
     */
    DataLink dl = null;
    /**
     * Built from the connection returned by PAMSFrame.getConnection(); no method shown here reads
     * it after construction.
     */
    miscJPAMSUtils mutil = null;
    /**
     * Shared by every caller of the static methods; each static call replaces it with a new
     * DataLink over PAMSFrame.getConnection() before preparing its query.
     */
    static DataLink dlstatic = null;
    

    /**
     * district, school and year are the row keys bound into the load-count statements in
     * initPreparedStatements and read again on each call by the homeroom, class, homeroom-list and
     * teacher queries.
     */
    Master master; // master data object
    String district; // district
    String school; // school
    String year; // year
    
    /**
     * The four load-count statements get district, school and year bound once at init, so callers
     * fill only the section or recnum slot and, for updates, the four counts.
     */
    PreparedStatement getLoadCountsRecnumPS;
    PreparedStatement getLoadCountsSectionPS;
    PreparedStatement setLoadCountsRecnumPS;
    PreparedStatement setLoadCountsSectionPS;
    /**
     * homeroomPS and classPS get no values at init; their methods bind year, district and school
     * from the fields on every call.
     */
    PreparedStatement homeroomPS;
    PreparedStatement classPS;
    
    /**
     * These two take year, district, school and section as arguments on every call, so they can
     * read or write rows of a school other than this instance's.
     */
    PreparedStatement getLoadCountsSectionRemotePS;
    PreparedStatement setLoadCountsSectionRemotePS;
    
    
    
    
    
    

    /**
     * constructor set's the master data object, the district,  school and year
     * and calls initPreparedStatements to create all preparedStatements
     *
     * @param master Master data object
     * @param district District
     * @param school School
     * @param year Year
     */
    public reUtility(Master master,
                     String district, String school, String year) {
        // The fields must be assigned before initPreparedStatements, because it binds district,
        // school and year into the load-count statements.
        this.master = master;
        this.district = district;
        this.school = school;
        this.year = year;
        
        // A failure to build the DataLink is printed and construction continues, so dl can be left
        // null.
        try {
            dl = new DataLink(this.master);
        } catch (Exception setupdatalink) {
            setupdatalink.printStackTrace();
            System.out.println("in reUtility, exception 'setupdatalink' is:  " + setupdatalink.getMessage());
        }

        try {
            // This helper uses the connection from PAMSFrame rather than the Master passed in.
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        } catch (Exception setupmutil) {
            setupmutil.printStackTrace();
            System.out.println("in reUtility, exception 'setupmutil' is:  " + setupmutil.getMessage());
        }
        
        
        
        
        
        
        
        // Called last so the statements are prepared against the DataLink and key fields set
        // above.
        initPreparedStatements();
        
    }

    /**
     * initPreparedStatements  -- initializes all preparedStatements used  
     * 
     * after being called all methods that need PreparedStatements can just simply set their 'wildcards'
     */
    public void initPreparedStatements() {
        // A single try covers every prepare, so an SQLException reported through scUtility.error
        // leaves that statement and every later one unassigned.
        try {

            String sql = "select regp1, regp2, regp3, regp4, remax from resource where redistrict = ?" +
                         " and reschool = ? " +
                         " and reyear = ? and recnum = ? ";

                         
            // Values bound with setString stay on a JDBC PreparedStatement across executions until
            // replaced or cleared, which is why the key slots 1 to 3 are set only here and
            // getLoadCountsRecnum sets just slot 4.
            getLoadCountsRecnumPS = dl.prepareStatement(sql, false);
            getLoadCountsRecnumPS.setString(1, district);
            getLoadCountsRecnumPS.setString(2, school);
            getLoadCountsRecnumPS.setString(3, year);

            sql = "select regp1, regp2, regp3, regp4, remax from resource where redistrict = ?" +
                  " and reschool = ? " +
                  " and reyear = ?" +
                  " and resection = ? ";
                  
            getLoadCountsSectionPS = dl.prepareStatement(sql, false);
            getLoadCountsSectionPS.setString(1, district);
            getLoadCountsSectionPS.setString(2, school);
            getLoadCountsSectionPS.setString(3, year);

            // In both updates slots 1 to 4 are the four counts and slots 5 to 7 the keys, so the
            // key values start at index 5 and the recnum or section goes in slot 8.
            sql = "update resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where redistrict = ?" +
                  " and reschool = ? " +
                  " and reyear = ? and recnum = ? ";
            setLoadCountsRecnumPS = dl.prepareStatement(sql, false);
            setLoadCountsRecnumPS.setString(5, district);
            setLoadCountsRecnumPS.setString(6, school);
            setLoadCountsRecnumPS.setString(7, year);

            sql = "update resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where redistrict = ?" +
                  " and reschool = ? " +
                  " and reyear = ? and resection = ? ";
            setLoadCountsSectionPS = dl.prepareStatement(sql, false);
            setLoadCountsSectionPS.setString(5, district);
            setLoadCountsSectionPS.setString(6, school);
            setLoadCountsSectionPS.setString(7, year);
            
            
            // Only students whose stldate is null are returned, and rows come sorted by last then
            // first name; the where order is year, district, school, homeroom, which
            // getAllKidsInHomeRoom must match when binding.
            sql = "select stehomeph1, stlname, stfname, stmidname, stgender, stethnic, stsidno, stfemail, stmemail, stgemail, stgrade, " + 
            "sthomeroom, stmhomeph1, stfhomeph1, stghomeph1 " + 
            "from  stu0001 " +
            "where styear = ? and stdistrict = ? and stschool = ?  and sthomeroom = ? " +
            "and stldate is null " +
            "order by stlname, stfname";
            homeroomPS = dl.prepareStatement(sql, false);
            
            // distinct collapses repeated schedprd rows for the same student name and sidno into
            // one, so a student listed several times for the same teacher and period appears once.
            sql = "select distinct sclname, scfsname, scmidname, scsidno from   schedprd " +
            "where scyear = ? and scdistrict = ? and scschool = ? and   sctea = ? " +
            "and scclsprd = ? order by  sclname, scfsname, scmidname, scsidno ";
            classPS = dl.prepareStatement(sql, false);
            
            
            // The where clause lists reyear first, unlike the statements above, so
            // getLoadCountsSectionByFilter binds year into slot 1 and section into slot 4.
            sql ="select " +
            "regp1, regp2, regp3, regp4, remax " +
            "from resource where reyear=? and redistrict=? and reschool=? and resection=? ";
        
            getLoadCountsSectionRemotePS = dl.prepareStatement(sql, false);
            
            // Slots 1 to 4 are the counts and 5 to 8 are year, district, school and section, in
            // the same order as the select above.
            sql = "update resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? " +
            "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";
            setLoadCountsSectionRemotePS = dl.prepareStatement(sql, false);
            
            
            
        } catch (SQLException e) {
            scUtility.error(e);
        }
    }

    
    /**
     * getLoadCountsRecnum
     * 
     * @param recnum String - recnum of section to look up
     * @return int[] - counts
     */
    public int[] getLoadCountsRecnum(String recnum) {

        // The array starts zero-filled, so when no row matches, or the query fails, the caller
        // gets {0,0,0,0,0}.
        int[] counts = new int[5];

        ResultSet rs;

        try {
            // Only slot 4 is set here; slots 1 to 3 keep the values bound in
            // initPreparedStatements.
            getLoadCountsRecnumPS.setString(4, recnum);
            rs = getLoadCountsRecnumPS.executeQuery();
            // rs.first() checks that at least one row exists, and beforeFirst rewinds so the while
            // loop reads from the first row on.
            if (rs.first()) {
                rs.beforeFirst();
                // Each matching row overwrites the array, so with duplicate rows the last one read
                // wins; a row with remax 30 and regp1 to regp4 of 12, 8, 0, 5 yields {30, 12, 8,
                // 0, 5}.
                while (rs.next()) {
                    counts[0] = rs.getInt("remax");
                    counts[1] = rs.getInt("regp1");
                    counts[2] = rs.getInt("regp2");
                    counts[3] = rs.getInt("regp3");
                    counts[4] = rs.getInt("regp4");
                }
            }
            rs.close();
        } catch (SQLException e) {
            scUtility.error(e);
        } 

        return counts;
    }
    

    /**
     * getLoadCountsSection
     * 
     * uses the district, school and year of this instance
     * 
     * @param section String to look up
     * @return int[]
     */
    public int[] getLoadCountsSection(String section) {

        int[] counts = new int[5];

        ResultSet rs;

        try {
            // Same flow as getLoadCountsRecnum, matched on resection instead of recnum; slots 1 to
            // 3 were bound at init.
            getLoadCountsSectionPS.setString(4, section );
            rs = getLoadCountsSectionPS.executeQuery();
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    counts[0] = rs.getInt("remax");
                    counts[1] = rs.getInt("regp1");
                    counts[2] = rs.getInt("regp2");
                    counts[3] = rs.getInt("regp3");
                    counts[4] = rs.getInt("regp4");
                }
            }
            rs.close();
        } catch (SQLException e) {
            scUtility.error(e);
        } 
        return counts;
    }

    /**
     *  setLoadCountsRecnum
     *  
     * sets the loadcounts by recnum for the resource table
     * @param recnum String - recnum of section to update
     * @param gp1  int - gp1 count
     * @param gp2  int - gp2 count
     * @param gp3  int - gp3 count
     * @param gp4  int - gp4 count
     */
    public void setLoadCountsRecnum(String recnum, int gp1, int gp2, int gp3, int gp4) {

        try {
            // recnum goes into slot 8 and the counts into 1 to 4; slots 5 to 7 were bound at init,
            // and every row matching all four keys is updated.
            setLoadCountsRecnumPS.setString(8, recnum);
            setLoadCountsRecnumPS.setInt(1, gp1);
            setLoadCountsRecnumPS.setInt(2, gp2);
            setLoadCountsRecnumPS.setInt(3, gp3);
            setLoadCountsRecnumPS.setInt(4, gp4);
            // The update count is not checked, so a recnum that matches no row changes nothing and
            // raises no error.
            setLoadCountsRecnumPS.executeUpdate();
        } catch (SQLException e) {
            scUtility.error(e);
        } 

    }


    /**
     * Same as setLoadCountsRecnum but matched on resection; with several rows sharing a section in
     * this district, school and year, all of them get the same four counts.
     */
    public void setLoadCountsSection(String section, int gp1, int gp2, int gp3, int gp4) {

        try {
            setLoadCountsSectionPS.setInt(1, gp1);
            setLoadCountsSectionPS.setInt(2, gp2);
            setLoadCountsSectionPS.setInt(3, gp3);
            setLoadCountsSectionPS.setInt(4, gp4);
            setLoadCountsSectionPS.setString(8, section);
            setLoadCountsSectionPS.executeUpdate();
        } catch (SQLException e) {
            scUtility.error(e);
        } 
    }

    /**
     * getSections -- gets a list of sections from the resource table
     * 
     * @param master Master
     * @param district District
     * @param school School
     * @param year Year
     * @param teaFrom teaFrom
     * @param teaTo teaTo
     * @param cpFrom cpFrom
     * @param cpTo cpTo
     * @param semester semester
     * @param order order by
     * @return Vector - vector of Strings - section 
     */
    
    public static Vector getSections(Master master,
                                 String district, String school, String year,
                                 String teaFrom, String teaTo,
                                 String cpFrom, String cpTo,
                                 int semester, String order) {

        // The int is turned into a String so it can be compared with the literals below; 1 to 4
        // pick the matching semester flag column, and any other value, such as 0, adds no semester
        // filter and returns sections of every semester.
        String gp = "" + semester;
        // The teacher and period bounds are inclusive and bound as strings, so passing equal from
        // and to values selects a single teacher or period.
        String sql =
            "select resection from resource where redistrict = ?" +
            " and " +
            "reschool = ?" +
            " and reyear = ?" +
            " and reteacher >= ?" +
            " and reteacher <= ?" +
            " and reperiod >= ? " +
            " and reperiod <= ? ";

        if (gp.equalsIgnoreCase("1")) {
            sql += " and resemester = 'Y' ";
        } else if (gp.equalsIgnoreCase("2")) {
            sql += " and resemester2 = 'Y' ";
        } else if (gp.equalsIgnoreCase("3")) {
            sql += " and resemester3 = 'Y' ";
        } else if (gp.equalsIgnoreCase("4")) {
            sql += " and resemester4 = 'Y' ";
        }

        // order is appended as raw SQL after a space, so it must be a complete clause such as
        // "order by resection", or an empty string for no ordering.
        sql += " " + order;

        Vector v = new Vector();
        // The DataLink wraps the connection from PAMSFrame; the master argument is not used to
        // build it.
        dlstatic = new DataLink(PAMSFrame.getConnection());
        String sec = null;
        try {
            PreparedStatement ps = dlstatic.prepareStatement(sql, false);
            ps.setString(1, district);
            ps.setString(2, school);
            ps.setString(3, year);
            ps.setString(4, teaFrom);
            ps.setString(5, teaTo);
            ps.setString(6, cpFrom);
            ps.setString(7, cpTo);
            ResultSet rs = ps.executeQuery();
        
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    sec = rs.getString("resection");
                    // Null sections become empty strings and all others are trimmed, so the vector
                    // never holds null.
                    sec = (sec == null ? "" : sec.trim());
                    v.addElement(sec);
                }
            }
            rs.close();
            ps.close();
        } catch (SQLException e) {
            scUtility.error(e);
        } 

        return v;
    }

    /**
     * getSectionsExtended -- get more fields from the resource table than the getSections method
     * 
     * @param master Master
     * @param district District
     * @param school School
     * @param year Year
     * @param teaFrom teaFrom
     * @param teaTo teaTo
     * @param cpFrom cpFrom
     * @param cpTo cpTo
     * @param semester semester
     * @param order order by
     * @return Vector - vector of vectors with (Boolean, grade, teacher, course, 
     * period, section)
     */
    
    public static Vector getSectionsExtended(Master master,
                                         String district, String school, String year,
                                         String teaFrom, String teaTo,
                                         String cpFrom, String cpTo,
                                         int semester, String order) {

        // Same semester rule as getSections: 1 to 4 add a semester flag filter and any other
        // number leaves it off.
        String gp = "" + semester;
        String sql =
            "select reperiod, reteacher, recourse, regrade, resection from resource where redistrict = ?" +
            " and " +
            "reschool = ?" +
            " and reyear = ?" +
            " and reteacher >= ?" +
            " and reteacher <= ?" +
            " and reperiod >= ? " +
            " and reperiod <= ? ";

        if (gp.equalsIgnoreCase("1")) {
            sql += " and resemester = 'Y' ";
        } else if (gp.equalsIgnoreCase("2")) {
            sql += " and resemester2 = 'Y' ";
        } else if (gp.equalsIgnoreCase("3")) {
            sql += " and resemester3 = 'Y' ";
        } else if (gp.equalsIgnoreCase("4")) {
            sql += " and resemester4 = 'Y' ";
        }

        // As in getSections, order is raw SQL appended after a space.
        sql += " " + order;
        
        Vector v = new Vector();
        String sec = null;
        try {
        // Here the DataLink is built inside the try, but only SQLException is caught below.
        dlstatic = new DataLink(PAMSFrame.getConnection());
        PreparedStatement ps = dlstatic.prepareStatement(sql, false);
        ps.setString(1, district);
        ps.setString(2, school);
        ps.setString(3, year);
        ps.setString(4, teaFrom);
        ps.setString(5, teaTo);
        ps.setString(6, cpFrom);
        ps.setString(7, cpTo);
        ResultSet rs = ps.executeQuery();
        if (rs.first()) {
            rs.beforeFirst();
            while (rs.next()) {

                // Every column is turned from null into an empty string or trimmed before it is
                // stored.
                sec = rs.getString("resection");
                sec = (sec == null ? "" : sec.trim());
                String period = rs.getString("reperiod");
                period = (period == null ? "" : period.trim());
                String teacher = rs.getString("reteacher");
                teacher = (teacher == null ? "" : teacher.trim());
                String course = rs.getString("recourse");
                course = (course == null ? "" : course.trim());
                String grade = rs.getString("regrade");
                grade = (grade == null ? "" : grade.trim());
                
                // Row layout differs from the select order: 0 is a Boolean false, then grade,
                // teacher, course, period and section at index 5.
                Vector row = new Vector();
                row.addElement(new Boolean(false));
                row.addElement(grade);
                row.addElement(teacher);
                row.addElement(course);
                row.addElement(period);
                row.addElement(sec);
                v.addElement(row);
            }
        }
        rs.close();
        ps.close();
        } catch (SQLException e) {
            scUtility.error(e);
        } 
        return v;
    }


    /**
     * getAllKidsInHomerooom -- gets all students in a given homeroom
     * 
     * @param homeroom String - homeroom to look up
     * 
     * @return Vector - vector of vectors with elements for each column
     * (namel, namef, namem, gender, ethnic, sidno, femail, memail, gemail,
     * grade, homeroom, homephone, momphone, dadphone, guphone)
     */
    public Vector getAllKidsInHomeRoom(String homeroom) {
        Vector v = new Vector();
      // The outer catch of Throwable swallows any error not handled by the inner SQLException
      // catch, and the method then returns the rows added so far.
      try{
      
        try {
            // homeroomPS binds year first, then district and school, matching its where clause
            // rather than the district-first order used elsewhere.
            homeroomPS.setString(1, year);
            homeroomPS.setString(2, district);
            homeroomPS.setString(3, school);
            homeroomPS.setString(4, homeroom);
            
            ResultSet rs = homeroomPS.executeQuery();

            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String lname = rs.getString("stlname");
                    lname = (lname == null ? "" : lname.trim());

                    String fname = rs.getString("stfname");
                    fname = (fname == null ? "" : fname.trim());

                    String mname = rs.getString("stmidname");
                    mname = (mname == null ? "" : mname.trim());

                    String ethnic = rs.getString("stethnic");
                    ethnic = (ethnic == null ? "" : ethnic.trim());

                    String gender = rs.getString("stgender");
                    gender = (gender == null ? "" : gender.trim());
                    


                    String sidno = rs.getString("stsidno");
                    sidno = (sidno == null ? "" : sidno.trim());

                    String femail = rs.getString("stfemail");
                    femail = (femail == null ? "" : femail.trim());
                    
                    String memail = rs.getString("stmemail");
                    memail = (memail == null ? "" : memail.trim());
                    
                    String gemail = rs.getString("stgemail");
                    gemail = (gemail == null ? "" : gemail.trim());
                    
                    String gd = rs.getString("stgrade");
                    gd = (gd == null ? "" : gd.trim());

                    String ephone = rs.getString("stehomeph1");
                    ephone = (ephone == null ? "" : ephone.trim());
                    
                    String fphone = rs.getString("stfhomeph1");
                    fphone = (fphone == null ? "" : fphone.trim());
                    
                    String mphone = rs.getString("stmhomeph1");
                    mphone = (mphone == null ? "" : mphone.trim());

                    String gphone = rs.getString("stghomeph1");
                    gphone = (gphone == null ? "" : gphone.trim());
                    
                    // Index 10 holds the homeroom argument rather than a column value, and the
                    // phones are stored as stehomeph1 at 11, mother at 12, father at 13 and
                    // guardian at 14, not in the select order.
                    Vector row = new Vector();
                    row.addElement(lname); // 0
                    row.addElement(fname);
                    row.addElement(mname);
                    row.addElement(gender);
                    row.addElement(ethnic);
                    row.addElement(sidno); // 5
                    row.addElement(femail);
                    row.addElement(memail);
                    row.addElement(gemail);
                    row.addElement(gd);
                    row.addElement(homeroom); // 10
                    row.addElement(ephone);
                    row.addElement(mphone);
                    row.addElement(fphone);
                    row.addElement(gphone); // 14


                    v.addElement(row);
                }
            }
        rs.close();
        // rs is closed only when no exception occurs before this point.
        rs = null;
        } catch (SQLException e) {
            scUtility.error(e);
        } 
 
      }
      catch(Throwable throwf){
      }
        return v;
      }
    
    
    /**
     * getAllKidsInClass -  get kids for a given teacher and class period
     * 
     * @param tea String - teacher
     * @param pd String - class period
     * 
     * @return Vector - vector of vectors with each element representing one column 
     * (namel, namef, namem, "", "", sidno)
     */
    public Vector getAllKidsInClass(String tea, String pd) {
        Vector v = new Vector();
      // As in getAllKidsInHomeRoom, any Throwable is swallowed and the rows read so far are
      // returned.
      try{
      
        try {
            // Year, district and school come from the fields at call time; tea and pd fill slots 4
            // and 5.
            classPS.setString(1, year);
            classPS.setString(2, district);
            classPS.setString(3, school);
            classPS.setString(4, tea);
            classPS.setString(5, pd);
            
            ResultSet rs = classPS.executeQuery();
            
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String lname = rs.getString("sclname");
                    lname = (lname == null ? "" : lname.trim());

                    String fname = rs.getString("scfsname");
                    fname = (fname == null ? "" : fname.trim());

                    String mname = rs.getString("scmidname");
                    mname = (mname == null ? "" : mname.trim());

                    String sidno = rs.getString("scsidno");
                    sidno = (sidno == null ? "" : sidno.trim());

                    
                    // Slots 3 and 4 are empty strings so name parts sit at 0 to 2 and sidno at 5,
                    // the same indices used in getAllKidsInHomeRoom rows.
                    Vector row = new Vector();
                    row.addElement(lname); // 0
                    row.addElement(fname);
                    row.addElement(mname);
                    row.addElement("");
                    row.addElement("");
                    row.addElement(sidno); // 5
                    v.addElement(row);
                }
            }
        rs.close();
        rs = null;
        } catch (SQLException e) {
            scUtility.error(e);
        } 
 
      }
      catch(Throwable throwf){
      }
        return v;
      }
    
    /**
     * getHomerooms -  gets homerooms from stu0001
     *
     * @return Vector - Vector of vectors with Booleans and Strings - homeroom
     */
    public Vector getHomerooms() {
      // Delegates with false, so a homeroom shared by several grades can appear more than once.
      return getHomerooms(false);
    }

    /**
     * getHomerooms -  gets homerooms from stu0001
     *
     * @return Vector - Vector of vectors with Booleans and Strings - homeroom
     */
    public Vector getHomerooms(boolean distinctGrade) {

      String sql;


        // With false the query is distinct on the grade and homeroom pair, so homeroom 101 holding
        // grades 5 and 6 yields two rows; with true, distinct on (sthomeroom), a PostgreSQL form,
        // keeps one row per homeroom.
        if (!distinctGrade) {
            sql =  "select distinct stgrade, sthomeroom from stu0001 " +
              "where stdistrict = ? and stschool = ?" +
              " and styear = ? " +
              " and stldate is null order by stgrade, sthomeroom";

        } else {
            sql = "select distinct on (sthomeroom)  sthomeroom from stu0001 " +
              "where stdistrict = ? and stschool = ?" +
              " and styear = ? " +
              " and stldate is null order by sthomeroom";
        }
        Vector v = new Vector();
        try {      
        
        // A new statement is prepared on each call from the per-instance DataLink, using the
        // school and year fields as they stand at call time.
        PreparedStatement ps = dl.prepareStatement(sql, false);
        ps.setString(1, district);
        ps.setString(2, school);
        ps.setString(3, year);
        ResultSet rs = ps.executeQuery();
        if (rs.first()) {
            rs.beforeFirst();
            while (rs.next()) {
               String gd = null;
                String hm = rs.getString("sthomeroom");
                hm = (hm == null ? "" : hm.trim());
                
                // Only the homeroom is stored, after a Boolean false at index 0; the grade
                // selected in the false case is not put in the row.
                Vector row = new Vector();
                row.addElement(new Boolean(false));
                row.addElement(hm);
                v.addElement(row);
            }
        }
        rs.close();
        } catch (SQLException e) {
            scUtility.error(e);
        }
        return v;

    }
    
    
    /**
     * getTeachers - gets a unique list of teachers from resource table
     *
     * @return Vector - vector of vector of Booleans and Strings - teachers
     */
    public Vector getTeachers() {
    
        // distinct on (reteacher) keeps one row per teacher, and with the order by the regrade
        // kept is that teacher's lowest in sort order; only the teacher is stored in the rows.
        String sql =  "select distinct on ( reteacher ) reteacher, regrade from resource " +
          "where redistrict = ? and reschool = ?" +
          " and reyear = ? " +
          "  order by reteacher, regrade";
    
        Vector v = new Vector();
        try{
        PreparedStatement ps = dl.prepareStatement(sql, false);
        ps.setString(1, district);
        ps.setString(2, school);
        ps.setString(3, year);
        ResultSet rs = ps.executeQuery();
        if (rs.first()) {
            rs.beforeFirst();
            while (rs.next()) {
               String gd = null;
                String hm = rs.getString("reteacher");
                hm = (hm == null ? "" : hm.trim());
                
                // Each row is a Boolean false followed by the trimmed teacher, the same shape as
                // the getHomerooms rows.
                Vector row = new Vector();
                row.addElement(new Boolean(false));
                row.addElement(hm);
                v.addElement(row);
            }
            rs.close();
        }
        } catch (SQLException e) {
            scUtility.error(e);
        }
        return v;


    }
    
    /**
     * getUniqueTeachers
     *
     * @param master Master
     * @param district District
     * @param school School
     * @param year Year
     * @return Vector - vector of Strings representing unique teacherss
     */
    public static Vector getUniqueTeachers(Master master,
                                           String district, String school, String year) {

        // Unlike getTeachers this returns bare Strings rather than rows, and any failure is
        // printed instead of going to scUtility.error.
        String sql = "select distinct reteacher from resource where  redistrict = ?"
            + " and reschool = ?"
            + " " +
            " and reyear = ? order by reteacher";

        Vector v = new Vector();
      try{
      
        try {
            String teacher = null;
            dlstatic = new DataLink(PAMSFrame.getConnection());
            PreparedStatement ps = dlstatic.prepareStatement(sql, false);
            ps.setString(1, district);
            ps.setString(2, school);
            ps.setString(3, year);
            ResultSet rs = ps.executeQuery();
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    teacher = rs.getString("reteacher");
                    teacher = (teacher == null ? "" : teacher.trim());
                    v.addElement(teacher);
                }
            }
        rs.close();
        } catch (Exception e) {
            System.out.println("Error while getting teacher list.\n"
                               + e);
        } 
 
      }
      catch(Throwable throwf){
      }
        return v;
      }

    /**
     * setSchool
     *
     * @param school School
     */
    public void setSchool(String school) {
        // The load-count statements keep the school bound in initPreparedStatements; homeroomPS,
        // classPS, getHomerooms and getTeachers read this field on each call and so see the new
        // value.
        this.school = school;
    }

    /**
     * setYear
     *
     * @param year Year
     */
    public void setYear(String year) {
        // Same as setSchool: the year bound into the load-count statements at init is not changed
        // by this.
        this.year = year;
    }


    /**
     * getLoadCountsSectionByFilter -- get load counts based on year, district, school
     * and section
     * 
     * @param section String
     * @param inyearS String
     * @param indistrictS String
     * @param inschoolS String
     * @return int[] - load counts
     */
    public int[] getLoadCountsSectionByFilter(String section, 
                                              String inyearS, String indistrictS, String inschoolS) {

        int[] counts = new int[5];

        ResultSet rs;

        try {
        
            // Nulls become empty strings and all four values are trimmed before binding, so a
            // section of " A1 " matches a stored "A1", and a null matches only rows whose column
            // equals the empty string.
            if (section == null) {
                section = "";
            }
            section = section.trim();

            if (inyearS == null) {
                inyearS = "";
            }
            inyearS = inyearS.trim();
        
            if (indistrictS == null) {
                indistrictS = "";
            }
            indistrictS = indistrictS.trim();

            if (inschoolS == null) {
                inschoolS = "";
            }
            inschoolS = inschoolS.trim();


            // The bind order year, district, school, section follows the where clause of
            // getLoadCountsSectionRemotePS; the instance fields are not used.
            getLoadCountsSectionRemotePS.setString(1, inyearS);            
            getLoadCountsSectionRemotePS.setString(2, indistrictS);
            getLoadCountsSectionRemotePS.setString(3, inschoolS);
            getLoadCountsSectionRemotePS.setString(4, section);
            rs = getLoadCountsSectionRemotePS.executeQuery();
            // Same read loop as getLoadCountsSection: zeros when nothing matches, and the last
            // matching row wins.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    counts[0] = rs.getInt("remax");
                    counts[1] = rs.getInt("regp1");
                    counts[2] = rs.getInt("regp2");
                    counts[3] = rs.getInt("regp3");
                    counts[4] = rs.getInt("regp4");
                }
            }
            rs.close();
        } catch (SQLException e) {
            scUtility.error(e);

        } 
        return counts;
    }

    /**
     * setLoadCountsSectionByFilter -- set load counts by year, district,
     * school and section
     * 
     * @param section String
     * @param gp1  int
     * @param gp2  int
     * @param gp3  int
     * @param gp4  int
     * @param inyearS String
     * @param indistrictS String
     * @param inschoolS String
     */
    public void setLoadCountsSectionByFilter(String section, int gp1, int gp2, int gp3, int gp4, 
                                            String inyearS, String indistrictS, String inschoolS) {
        try {

            // The same null-to-empty and trim rule as getLoadCountsSectionByFilter, so reads and
            // writes through the two filter methods match the same rows.
            if (section == null) {
                section = "";
            }
            section = section.trim();

            if (inyearS == null) {
                inyearS = "";
            }
            inyearS = inyearS.trim();
        
            if (indistrictS == null) {
                indistrictS = "";
            }
            indistrictS = indistrictS.trim();

            if (inschoolS == null) {
                inschoolS = "";
            }
            inschoolS = inschoolS.trim();
            
            
            setLoadCountsSectionRemotePS.setInt(1, gp1);
            setLoadCountsSectionRemotePS.setInt(2, gp2);
            setLoadCountsSectionRemotePS.setInt(3, gp3);
            setLoadCountsSectionRemotePS.setInt(4, gp4);
            setLoadCountsSectionRemotePS.setString(5, inyearS);
            setLoadCountsSectionRemotePS.setString(6, indistrictS);
            setLoadCountsSectionRemotePS.setString(7, inschoolS);
            setLoadCountsSectionRemotePS.setString(8, section);
            // Every row matching the four keys gets the four counts; zero matches is not reported.
            setLoadCountsSectionRemotePS.executeUpdate();
        } catch (SQLException e) {
            scUtility.error(e);
        } 
    }

}       // end of class
