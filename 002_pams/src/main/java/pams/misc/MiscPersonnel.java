/*
 * Finds personnel assigned to positions at one district and school site for a school year. It
 * reads position rows from pesitpos and joins each to person rows in personalinfo by matching the
 * position's ref to the person's recnum. Each query method selects the site's positions, filters
 * them by object and function codes, runs one person query per kept position, and folds the
 * results into Record objects keyed by trimmed ssn, each holding a list of PesitPosRecord entries.
 * The three query families share static prepared statements across all instances, so whichever
 * instance calls next reuses or replaces them. getByHire and getAll return records sorted by name,
 * while getByContract returns them in Hashtable order.
 */
package pams.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import pams.Master;
import pams.sched.scUtility;

public class MiscPersonnel {
    /**
     * The statements come in pairs, one pair per query family: the unsuffixed pair serves
     * getByContract, the 3-suffixed pair getByHire and the 2-suffixed pair getAll. Because they
     * are static, every instance shares each pair.
     */
    public static PreparedStatement personalPS;
    public static PreparedStatement pesitposPS;
    public static PreparedStatement personalPS2;
    public static PreparedStatement pesitposPS2;
    public static PreparedStatement personalPS3;
    public static PreparedStatement pesitposPS3;
    /**
     * Records which DataLink built the getByContract and getByHire statements, compared by
     * identity. Each instance makes its own DataLink, so the first call through a new instance
     * rebuilds them.
     */
    private static DataLink psLink, psLink3;
    /**
     * Tells whether the current statements use the school "700" form, which matches the first
     * three characters of site, or the exact-site form.
     */
    private static boolean psSchool700, psSchool7003;
    
    /**
     * The site code is district followed by school. With school "700", only the district is
     * matched against the start of site.
     */
    private String district, school;
    private String year;
    private Master master;
    private DataLink dLink;
    /**
     * Passed negated as the second argument to DataLink.prepareStatement, so true passes false and
     * false passes true. getAll does not read it.
     */
    private boolean local;

    public MiscPersonnel(Master master, String district, String school, String year, boolean local) {
        this.master = master;
        dLink = new DataLink( master );
        this.district = district;
        this.school = school;
        this.local = local;
        int iYear = scUtility.convertYear( year ) - 1; // records are stored under the year before the given one
        // Kept as a decimal string because it is bound with setString; a converted value of 5 is
        // stored as "4".
        this.year = iYear + "";
    }

    /**
     * Takes effect on the next query without a rebuild, since district is only a bound parameter.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * With these wide bounds, the window test admits only positions that have no end date or one
     * past the upper bound.
     */
    public Iterator getByContract(String objectCode, String functionCode) {
        return getByContract(objectCode, functionCode, "01/01/1900", "12/12/3000");
    }

    /**
     * Joins the two codes into one filter entry. For example "123" and "4567" give the
     * seven-character "1234567", which must equal obj plus func, while "ALL" with an empty
     * functionCode gives "ALL", which admits every position.
     */
    public Iterator getByContract(String objectCode, String functionCode,
            String beginDate, String endDate) {
        Vector v = new Vector();
        v.add( objectCode + functionCode );
        return getByContract( v, beginDate, endDate );
    }

    /**
     * Returns one Record per trimmed ssn, with district, school and sid left blank. On
     * SQLException the stack trace is printed and the records gathered before the failure are
     * returned.
     */
    public Iterator getByContract(Vector objFuncs, String beginDate, String endDate) {
        // Keyed by trimmed ssn so that each person appears once, however many positions qualify.
        Hashtable temp = new Hashtable();
        boolean schoolEquals700 = false;
		if (school.equals("700")) {
			schoolEquals700 = true;
		}

        try {
            // The prepared statements are static and are rebuilt whenever the calling instance or
            // its SQL form (the school "700" form or the exact-site form) differs from the one
            // that built them.
            if (personalPS == null || psLink != dLink || psSchool700 != schoolEquals700) {
                String sql;
                if (school.equals("700")) {
                    sql = "select ref, obj, func from pesitpos where substr( site, 1, 3 ) = ? and schoolyr = ? "
                        + " and begindate >= to_date( ?, 'MM/dd/yyyy') "
                        + " and ( enddate is null or enddate >= to_date( ?, 'MM/dd/yyyy') ) "
                        + " and  begindate < to_date( ?, 'MM/dd/yyyy') "
                        + "order by begindate";

                } else {
                    sql = "select ref, obj, func from pesitpos where site = ? and schoolyr = ? "
                        + " and begindate >= to_date( ?, 'MM/dd/yyyy') "
                        + " and ( enddate is null or enddate >= to_date( ?, 'MM/dd/yyyy') ) "
                        + " and  begindate < to_date( ?, 'MM/dd/yyyy') "
                        + "order by begindate";
                }
                String sql2 = "select pedistrict, pessn, pesid, pefirstname, pelastname, "
                        + "pemiddlename, pegensuffix, pebirthdate, peentrydate, pedischargedate from personalinfo where recnum = ?";

                if (local) {
                    pesitposPS = dLink.prepareStatement( sql, false );
                    personalPS = dLink.prepareStatement( sql2, false );
                } else {
                    pesitposPS = dLink.prepareStatement( sql, true );
                    personalPS = dLink.prepareStatement( sql2, true );
                }
                // The markers are set only after both prepares succeed, so a failed prepare leaves
                // them unchanged and the next call tries again.
                psLink = dLink;
                psSchool700 = schoolEquals700;
            }

            // The "700" form binds the bare district to the first placeholder; the exact form
            // binds district plus school.
            if (schoolEquals700) {
                pesitposPS.setString( 1, district );
            } else {
                pesitposPS.setString( 1, district + school );
            }
            pesitposPS.setString( 2, year );
            // Placeholders 3 to 5 form the window: a position qualifies when it begins on or after
            // beginDate and before endDate, and its end is null or on or after endDate.
            pesitposPS.setString( 3, beginDate );
            pesitposPS.setString( 4, endDate );
            pesitposPS.setString( 5, endDate );
            System.out.println(pesitposPS.toString());
            ResultSet rs = pesitposPS.executeQuery();
            // beforeFirst relies on DataLink returning scrollable result sets, since JDBC raises
            // SQLException for it on forward-only ones.
            rs.beforeFirst();
            int size = objFuncs.size();
            while (rs.next()) {
                String ref = rs.getString( "ref" );
                String objCode = rs.getString( "obj" );
                String funcCode = rs.getString( "func" );

                String objFunc = objCode + funcCode;
                boolean found = false;
                // An entry of exactly seven characters must equal obj plus func; any other entry
                // matches when it is "ALL" or equals obj alone. The loop keeps going after a
                // match, which changes the work done but not found.
                for (int i = 0; i < size; i++) {
                    String tempObjFunc = objFuncs.get( i ).toString();
                    if (tempObjFunc.length() == 7) {
                        if (tempObjFunc.equals( objFunc )) {
                            found = true;

                        }
                    } else {
                        if (tempObjFunc.equals( "ALL" ) || tempObjFunc.equals( objCode )) {
                            found = true;
                        }
                    }
                }
                if (!found) continue;

                // Each kept position runs the person query once, with ref bound as recnum.
                personalPS.setString( 1, ref );
                ResultSet rs2 = personalPS.executeQuery();
                rs2.beforeFirst();

                // One PesitPosRecord is made per position row and shared by every Record that the
                // person query returns for it. Its dates are the query bounds rather than the
                // position's own dates, and its site is district plus school even under the "700"
                // form.
                PesitPosRecord pesitPosRec = new PesitPosRecord();
                pesitPosRec.beginDate = beginDate;
                pesitPosRec.endDate = endDate;
                pesitPosRec.func = funcCode;
                pesitPosRec.ref = ref;
                pesitPosRec.schoolyr = year;
                pesitPosRec.obj = objCode;
                pesitPosRec.site = district + school;

                while (rs2.next()) {

                    String ssn = rs2.getString( "pessn" );
                    String sid = rs2.getString( "pesid" );
                    String firstname = rs2.getString( "pefirstname" );
                    String lastname = rs2.getString( "pelastname" );
                    String middlename = rs2.getString( "pemiddlename" );
                    String gensuffix = rs2.getString("pegensuffix");
                    String birthdate = rs2.getString( "pebirthdate" );
                    String dischargedate = rs2.getString("pedischargedate");
                    String entrydate = rs2.getString("peentrydate");

                    // Records are keyed by the trimmed ssn. A repeated ssn only adds this position to
                    // the record already held, so the name and dates of the first row seen are kept.
                    // A null ssn throws NullPointerException, which the SQLException handler does not
                    // catch.
                    Record rec0 = (Record) temp.get( ssn.trim() );
                    // Within one call, a repeat comes from one person holding several kept
                    // positions, or from several person rows with the same ssn.
                    if (rec0 != null) {
                        rec0.objFuncVector.add( pesitPosRec );
                        continue;

                    }

                    // Null text columns become empty strings and all values are trimmed; genSuffix
                    // and sid stay blank in this method.
                    Record rec = new Record();
                    rec.lname = lastname;
                    rec.lname = (rec.lname != null) ? rec.lname.trim() : "";
                    rec.fname = firstname;
                    rec.fname = (rec.fname != null) ? rec.fname.trim() : "";
                    rec.mname = middlename;
                    rec.mname = (rec.mname != null) ? rec.mname.trim() : "";
                    rec.birthdate = birthdate;
                    rec.birthdate = (rec.birthdate != null) ? rec.birthdate.trim() : "";
                    rec.ssn = ssn;
                    rec.ssn = (rec.ssn != null) ? rec.ssn.trim() : "";
                    rec.entryDate = entrydate;
                    rec.entryDate = (rec.entryDate != null) ? rec.entryDate.trim() : "";
                    rec.dischargeDate = dischargedate;

                    rec.dischargeDate = (rec.dischargeDate != null) ? rec.dischargeDate.trim() : "";

                    rec.objFuncVector.add( pesitPosRec );
                    // The key is the trimmed ssn, the same value the lookup above uses.
                    temp.put( rec.ssn, rec );
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return temp.values().iterator();
    }
    /**
     * The single "ALL" entry admits every position, so only the person query's hire and leave test
     * filters.
     */
    public Iterator getAllByHire(String hireDate, String leaveDate){
        Vector v = new Vector();
        v.add( "ALL" );
        return getByHire( v, hireDate, leaveDate );
    }

    /**
     * Unlike getByContract, positions are not filtered by date; the date test is applied to the
     * person row instead. Each Record also gets sid, the district and the school taken from the
     * row's site, and the records are sorted by name before return.
     */
    public Iterator getByHire(Vector objFuncs, String hireDate, String leaveDate) {
        Hashtable temp = new Hashtable();
        boolean schoolEquals700 = false;
                if (school.equals("700")) {
                        schoolEquals700 = true;
                }

        try {
            // As in getByContract, the static statements are rebuilt whenever the calling
            // instance or its SQL form differs from the one that built them.
            if (personalPS3 == null || psLink3 != dLink || psSchool7003 != schoolEquals700) {
                String sql;
                if (school.equals("700")) {
                    // Without an ordering clause, rows in the "700" form arrive in unspecified
                    // order, and the first row seen for each ssn decides that record's name
                    // fields.
                    sql = "select ref, obj, func, site from pesitpos where substr( site, 1, 3 ) = ? and schoolyr = ? ";
                } else {
                    sql = "select ref, obj, func, site from pesitpos where site = ? and schoolyr = ? order by begindate";
                }
                // A person is kept when the hire date is null or on or after hireDate, and the
                // leave date is null or on or after leaveDate. hireDate binds placeholder 2 and
                // leaveDate placeholder 3.
                String sql2 = "select pedistrict, pessn, pesid, pefirstname, pelastname, "
                        + "pemiddlename, pegensuffix, pebirthdate, peentrydate, pedischargedate" 
                        + " from personalinfo where recnum = ? "
                        + "  and ( pehiredate >= to_date( ?, 'MM/dd/yyyy')"
                        + " or pehiredate is null ) "
                        + " and ( peleavedate is null or peleavedate >= to_date( ?, 'MM/dd/yyyy') )";


                if (local) {
                    pesitposPS3 = dLink.prepareStatement( sql, false );
                    personalPS3 = dLink.prepareStatement( sql2, false );
                } else {
                    pesitposPS3 = dLink.prepareStatement( sql, true );
                    personalPS3 = dLink.prepareStatement( sql2, true );
                }
                psLink3 = dLink;
                psSchool7003 = schoolEquals700;
            }

            if ( !schoolEquals700 ) {
                pesitposPS3.setString( 1, district + school );
                pesitposPS3.setString( 2, year );
            } else {
                // In the "700" form, every site starting with the district is read, so positions
                // at all of the district's schools for this year are gathered.
                pesitposPS3.setString( 1, district );
                pesitposPS3.setString( 2, year );
            }
            ResultSet rs = pesitposPS3.executeQuery();
            rs.beforeFirst();
            int size = objFuncs.size();
            while (rs.next()) {
                String ref = rs.getString( "ref" );
                String objCode = rs.getString( "obj" );
                String funcCode = rs.getString( "func" );
		// A site shorter than three characters makes substring throw
		// StringIndexOutOfBoundsException, and a null site throws NullPointerException; the
		// SQLException handler catches neither.
		String site0 = rs.getString( "site" );
                String school2 = site0.substring(3); // school part of the site code

                String objFunc = objCode + funcCode;
                boolean found = false;
                for (int i = 0; i < size; i++) {
                    String tempObjFunc = objFuncs.get( i ).toString();
                    if (tempObjFunc.length() == 7) {
                        if (tempObjFunc.equals( objFunc )) {
                            found = true;

                        }
                    } else {
                        if (tempObjFunc.equals( "ALL" ) || tempObjFunc.equals( objCode )) {
                            found = true;
                        }
                    }
                }
                if (!found) continue;


                personalPS3.setString( 1, ref );
                personalPS3.setString( 2, hireDate );
                personalPS3.setString( 3, leaveDate );
                ResultSet rs2 = personalPS3.executeQuery();
                rs2.beforeFirst();

                PesitPosRecord pesitPosRec = new PesitPosRecord();
                // The hire and leave bounds are stored in the position's begin and end date
                // fields.
                pesitPosRec.beginDate = hireDate;
                pesitPosRec.endDate = leaveDate;
                pesitPosRec.func = funcCode;
                pesitPosRec.ref = ref;
                pesitPosRec.schoolyr = year;
                pesitPosRec.obj = objCode;
                pesitPosRec.site = district + school;

                while (rs2.next()) {

                    String ssn = rs2.getString( "pessn" );
                    String sid = rs2.getString( "pesid" );
                    String firstname = rs2.getString( "pefirstname" );
                    String lastname = rs2.getString( "pelastname" );
                    String middlename = rs2.getString( "pemiddlename" );
                    String gensuffix = rs2.getString("pegensuffix");
                    String birthdate = rs2.getString( "pebirthdate" );
                    String dischargedate = rs2.getString("pedischargedate");
                    String entrydate = rs2.getString("peentrydate");

                    Record rec0 = (Record) temp.get( ssn.trim() );
                    if (rec0 != null) {
                        rec0.objFuncVector.add( pesitPosRec );
                        continue;

                    }

                    Record rec = new Record();
                    rec.lname = lastname;
                    rec.lname = (rec.lname != null) ? rec.lname.trim() : "";
                    rec.fname = firstname;
                    rec.fname = (rec.fname != null) ? rec.fname.trim() : "";
                    rec.mname = middlename;
                    rec.mname = (rec.mname != null) ? rec.mname.trim() : "";
                    rec.sid = sid;
                    rec.sid = (rec.sid != null) ? rec.sid.trim() : "";

                    rec.birthdate = birthdate;
                    rec.birthdate = (rec.birthdate != null) ? rec.birthdate.trim() : "";
                    rec.ssn = ssn;
                    rec.ssn = (rec.ssn != null) ? rec.ssn.trim() : "";
                    rec.entryDate = entrydate;
                    rec.entryDate =(rec.entryDate!= null) ? rec.entryDate.trim() : "";
                    rec.dischargeDate = dischargedate;
                    rec.dischargeDate = (rec.dischargeDate!= null) ? rec.dischargeDate.trim() : "";
                    rec.objFuncVector.add( pesitPosRec );
                    // district is the instance's district, while school comes from the row's site,
                    // so under the "700" form records can carry different schools.
                    rec.district = district;
                    rec.district = (rec.district != null) ? rec.district.trim() : "";
                    rec.school = school2;
                    rec.school = (rec.school != null) ? rec.school.trim() : "";

                    temp.put( rec.ssn, rec );
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The values are copied into a Vector because Collections.sort needs a List, and
        // Record.compareTo supplies the name order.
        Vector temp2 = new Vector();
        Iterator it = temp.values().iterator();
        while (it.hasNext()){
            Record r = (Record)(it.next());

            temp2.add(r);
        }
        Collections.sort(temp2);
        return temp2.iterator();
    }
    
    /**
     * These bounds give the same window result as getByContract's defaults: only open-ended
     * positions, or those ending past the upper bound, qualify.
     */
    public Iterator getAll(){
            return getAll("01/01/1900", "04/04/3000");        
    }

    /**
     * Lists every position at the exact site formed by district plus school, with no code filter
     * and no "700" handling. Any exception, including runtime ones from a short site, is printed,
     * and the records gathered so far are returned sorted.
     */
    public Iterator getAll(String beginDate, String endDate) {
        Hashtable temp = new Hashtable();
        try{

            // Built only on the first call by any instance, always with the exact-site SQL and
            // true as the second argument; later calls from any instance reuse them.
            if (personalPS2 == null) {
                String sql = "select ref, obj, func, site from pesitpos where site = ? and schoolyr = ? "
                    + " and begindate >= to_date( ?, 'MM/dd/yyyy') "
                    + " and ( enddate is null or enddate >= to_date( ?, 'MM/dd/yyyy') ) "
                    + " and  begindate < to_date( ?, 'MM/dd/yyyy') "
                    ;
                pesitposPS2 = dLink.prepareStatement( sql, true);
                String sql2 = "select pedistrict, pessn, pesid, pefirstname, pelastname, "
                        + "pemiddlename, pegensuffix, pebirthdate, peentrydate, pedischargedate from personalinfo where recnum = ? ";
                personalPS2 = dLink.prepareStatement( sql2, true );            }

                pesitposPS2.setString( 1, district + school);
                pesitposPS2.setString( 2, year );
                pesitposPS2.setString( 3, beginDate );
                pesitposPS2.setString( 4, endDate );
                pesitposPS2.setString( 5, endDate );
                ResultSet rs = pesitposPS2.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    String ref = rs.getString( "ref" );
                    String obj = rs.getString( "obj" );
                    String func = rs.getString("func");
                    String site0 = rs.getString("site");
                    String school2 = site0.substring(3); // school part of the site code
                    personalPS2.setString( 1, ref );
                    ResultSet rs2 = personalPS2.executeQuery();
                    rs2.beforeFirst();

                    PesitPosRecord pesitPosRec = new PesitPosRecord();
                    pesitPosRec.beginDate = beginDate;
                    pesitPosRec.endDate = endDate;
                    pesitPosRec.func = func;
                    pesitPosRec.ref = ref;
                    pesitPosRec.schoolyr = year;
                    pesitPosRec.obj = obj;
                    pesitPosRec.site = district + school;

                    while (rs2.next()) {

                            String ssn = rs2.getString( "pessn" );
                            String sid = rs2.getString( "pesid" );
                            String firstname = rs2.getString( "pefirstname" );
                            String lastname = rs2.getString( "pelastname" );
                                    String middlename = rs2.getString( "pemiddlename" );
                    String gensuffix = rs2.getString("pegensuffix");
                    String birthdate = rs2.getString( "pebirthdate" );
                    String dischargedate = rs2.getString("pedischargedate");
                    String entrydate = rs2.getString("peentrydate");

                            Record rec0 = (Record) temp.get( ssn.trim());
                    if (rec0 != null) {
                        rec0.objFuncVector.add( pesitPosRec);
                        continue;

                    }

                    Record rec = new Record();
                            rec.lname = lastname;
                            rec.lname = (rec.lname != null) ? rec.lname.trim() : "";
                            rec.fname = firstname;
                            rec.fname = (rec.fname != null) ? rec.fname.trim() : "";
                            rec.mname = middlename;
                            rec.mname = (rec.mname != null) ? rec.mname.trim() : "";

                            rec.birthdate = birthdate;
                            rec.birthdate = (rec.birthdate != null) ? rec.birthdate.trim() : "";
                            rec.ssn = ssn;
                            rec.ssn = (rec.ssn != null) ? rec.ssn.trim() : "";
                            rec.entryDate = entrydate;
                            rec.entryDate =(rec.entryDate!= null) ? rec.entryDate.trim() : "";

                            rec.sid = sid;
                            rec.sid = (rec.sid != null) ? rec.sid.trim() : "";

                            rec.dischargeDate = dischargedate;
                            rec.dischargeDate = (rec.dischargeDate!= null) ? rec.dischargeDate.trim() : "";

                            rec.district = district;
                            rec.district = (rec.district != null) ? rec.district.trim() : "";
                            rec.school = school2;
                            rec.school = (rec.school != null) ? rec.school.trim() : "";

                            rec.objFuncVector.add( pesitPosRec);
                            temp.put( rec.ssn, rec);
                }
                }
         }catch (Exception e){
            e.printStackTrace();
        }
            Vector temp2 = new Vector();
        Iterator it = temp.values().iterator();
        while (it.hasNext()){
            Record r = (Record)(it.next());

            temp2.add(r);
        }
        Collections.sort(temp2);
        return temp2.iterator();
    }
	
    /**
     * Returns a new Record whose fields are all blank and whose position list is empty; the ssn
     * argument is not read and no query runs.
     */
    public Record getRecordForSsn( String ssn ) {
        Record rec = new Record();
        return rec;
    }

    public String getDistrict() { return district; }
    public String getSchool() { return school; }
    /**
     * Switching school between "700" and another code makes the next getByContract or getByHire
     * rebuild its statements, since the form is compared on each call.
     */
    public void setSchool(String school) {this.school = school;}

    public String getYear() { return year; }
    /**
     * Stores the value as given, whereas the constructor subtracts one from the converted year. It
     * applies to later queries and to Record.toString.
     */
    public void setYear(String year) {this.year = year;}

    /**
     * A non-static inner class, so toString reads the enclosing instance's current year each time
     * it prints.
     */
    public class Record implements Comparable{
        public final static String BLANK = "";
        public String lname="", fname="", mname="", ssn = "", sid = "",
                birthdate = "", entryDate = "", dischargeDate = "", district = "", school = "", genSuffix = "";
        /**
         * Holds PesitPosRecord entries, one per matching position row; a row matched to several
         * people is the same object in each of their lists.
         */
        public Vector objFuncVector = new Vector();

        /**
         * Builds a fixed-width line: last and first name padded or cut to 17 characters, middle
         * initial to 1 and ssn to 9, so a last name "Li" becomes "Li" followed by 15 spaces. Each
         * position follows on its own indented line.
         */
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append( truncate( lname, 17 ) );
            sb.append( ", " );
            sb.append( truncate( fname, 17 ) );
            sb.append( " " );
            sb.append( truncate( mname, 1 ) );
            sb.append( "--" );
            sb.append( truncate( ssn, 9 ) );
            sb.append( " (" );
            sb.append( entryDate );
            sb.append( ", " );
            sb.append( dischargeDate );
            sb.append( ") (" );
            sb.append( district + "-" + school + "-" + year );
            int size = objFuncVector.size();
            for (int i = 0; i < size; i++ ) {
                PesitPosRecord rec = (PesitPosRecord) objFuncVector.get( i );
                sb.append( "\n   " + rec.toString() );
            }
            return sb.toString();
        }
        
        /**
         * Orders by last, then first, then middle name, using case-sensitive String comparison. A
         * non-Record argument throws ClassCastException, and all three comparisons run before any
         * result is checked.
         */
        public int compareTo(Object o){
            Record r = (Record)o;
            int lnameCompare = lname.compareTo( r.lname );
            int fnameCompare = fname.compareTo( r.fname );
            int mnameCompare = mname.compareTo( r.mname);
            if (lnameCompare != 0 ) return lnameCompare;
            if (fnameCompare != 0) return fnameCompare;
            return mnameCompare;
        }
    }

    /**
     * Describes one position row attached to a Record. toString prints the two date bounds, obj
     * and func joined, then ref, site and school year.
     */
    public class PesitPosRecord {
            public String beginDate = "", endDate = "", obj = "", func = "", ref = "", site = "", schoolyr = "";
            public String toString() {
                StringBuffer sb = new StringBuffer();
                sb.append( beginDate );
                sb.append( '-' );
                sb.append( endDate );
                sb.append( " (" );
                sb.append( obj + func );
                sb.append( ") " );
                sb.append( ref );
                sb.append( "," );
                sb.append( site );
                sb.append( "," );
                sb.append( schoolyr );
                return sb.toString();
            }
    }

        /**
         * Pads s with spaces up to width and then cuts it to width, so the result is exactly width
         * long: ("abcdef", 3) gives "abc" and ("ab", 4) gives "ab" plus two spaces. A width of
         * zero or less gives "", and a null s with a positive width throws NullPointerException.
         */
        public static String truncate( String s, int width ) {
        if ( width <= 0 ) {
            return "";
        } else {
            while ( s.length() < width ) {
                s += ' ';
            }

            if ( s.length() > width ) {
                s = s.substring( 0, width );

            }

            return s;
        }
    }


}
