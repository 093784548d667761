/*
 * Imports ACT, SAT and PSAT results from a comma-separated file into the PostgreSQL table test,
 * keeping one row per student and test date. The constructor runs the whole job in a fixed order:
 * it opens the connection, reads the district code, prepares the four statements, makes sure the
 * table and its added score columns exist, and then streams the file. For each data line, the
 * student is looked up by the SSN in the first field. Each sitting whose date is not the
 * 1900-01-01 marker then either updates the row found by SSN and date or inserts a new one. The
 * prepared statements and the district are shared state that must be set before begin runs, so the
 * constructor's call order has to be kept.
 */
package pams;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;

/**
 * All work happens inside the constructor, which main calls once. Afterwards the object holds no
 * result that a caller can read.
 */
public class acadiaTestImport
{String file;
 /**
  * Set by buildCon. If connecting fails it stays null, init then throws, and the constructor's
  * catch ends the run.
  */
 Connection con;
 /**
  * Host part of the JDBC URL. Because it is placed before the slash, it may also carry a port in
  * the form host:port.
  */
 String ip;
 /**
  * Database name appended after the host in the URL. doIt declares a local variable of the same
  * name that hides this field.
  */
 String name;
 /**
  * Finds the recnum of a test row by test date and student SSN; only exist uses it.
  */
 PreparedStatement existPS;
 /**
  * Takes 21 parameters. Positions 1 to 16 name the same score columns, in the same order, as
  * updatePS, so an index means the same column in both statements.
  */
 PreparedStatement insertPS;
 /**
  * Takes 16 score parameters followed by the recnum at position 17.
  */
 PreparedStatement updatePS;
 /**
  * Returns name, student id and school for an SSN; only getSidno uses it.
  */
 PreparedStatement getSidnoPS;

 /** The district the school & student belongs to */
 private String district;
 /** The school the student is in */
 private String school;

 /**
  * Each step's exception goes to the single catch below. A failure in init or initPS therefore
  * stops the run before fixTable and begin, while fixTable and begin catch their own errors.
  */
 public acadiaTestImport( String ip, String name, String file )
   {this.file = file;
    this.ip = ip;
    this.name = name;
    try
       {buildCon();
        init();
        initPS();
	fixTable();
	begin();
       }
    catch( Exception e ) { e.printStackTrace(); }
   }

 /**
  * Copies sydistrict from the first row of sysfile into district. If the table has no rows,
  * district stays null and every insert stores null in tsdistrict.
  */
 private void init() throws Exception
   {String s;
    s = "select sydistrict from sysfile";
    Statement st = con.createStatement();
    ResultSet rs = st.executeQuery(s);
    rs.beforeFirst();
    if (rs.next()) district = rs.getString("sydistrict");
    rs.close();
    st.close();
   }

 /**
  * Prepares the statements once, so that doIt only binds parameters and executes them for each
  * row.
  */
 private void initPS() throws Exception
   {String s;

    // The join lets a row be found by SSN even though test stores only the student id in tssidno.
    // It matches a row of any test type that has the same date.
    s = "select test.recnum from test, stu0001 where tssidno=stsidno and tsacttestdate = ? and stssn = ?";
    existPS = con.prepareStatement(s);

    // Parameters 1 to 12 are ACT columns, 13 and 14 SAT, 15 and 16 PSAT, and 17 the recnum. Every
    // call sets all sixteen score columns, so a column bound to null is cleared.
    s = "update test set tsactreason = ?, tsactcomp = ?, tsactmath = ?, tsactmath_ea = ?, tsactmath_ag = ?, tsactmath_gt = ?, tsacteng = ?, tsacteng_um = ?, tsacteng_rs = ?, tsactread = ?, tsactread_ss = ?, tsactread_al = ?, tssatverbal = ?, tssatmath = ?, tspsatverbal = ?, tspsatmath = ? where recnum = ?";
    updatePS = con.prepareStatement(s);

    // Parameters 1 to 16 are the scores in updatePS order, then 17 the test date, 18 the district,
    // 19 the school, 20 the school-year code from getYear and 21 the student id.
    s = "insert into test ( tsactreason, tsactcomp, tsactmath, tsactmath_ea, tsactmath_ag, tsactmath_gt, tsacteng, tsacteng_um, tsacteng_rs, tsactread, tsactread_ss, tsactread_al, tssatverbal, tssatmath, tspsatverbal, tspsatmath, tsacttestdate, tsdistrict, tsschool, tsyear, tssidno ) values ( ?, ?, ?, ?, ?,   ?, ?, ?, ?, ?,   ?, ?, ?, ?, ?,   ?, ?, ?, ?, ?,?" +
	")";
    insertPS = con.prepareStatement(s);

    // LIMIT 1 yields at most one row. With no ORDER BY, the database decides which row comes back
    // when an SSN appears more than once.
    s = "select stlname, stfname, stsidno, stschool from stu0001 where stssn = ? limit 1";
    getSidnoPS = con.prepareStatement(s);
   }

 /**
  * Loads the PostgreSQL driver class by name so that a driver is registered before connecting. Any
  * error is printed and con is left unset.
  */
 private void buildCon()
   {try
       {Class.forName( "org.postgresql.Driver" );
        String url = "jdbc:postgresql://"+this.ip+"/"+this.name;
	con = Master.connect( url );
      }
    catch( Exception e ) { e.printStackTrace(); }
   }

 /**
  * Makes sure the table test exists and then adds eleven integer score columns that the CREATE
  * statement does not define. The insert and update statements name those columns.
  */
 private void fixTable()
   {Statement st;
    
    try
      {st = con.createStatement();
       // A failure here, such as the table already existing, is printed and the method goes on to
       // the ALTERs. The column default calls nextval on test_recnum_seq, so that sequence must
       // already exist for the CREATE to succeed.
       try
	 {String sql = "CREATE TABLE test (\trecnum integer DEFAULT nextval('test_recnum_seq'::text) NOT NULL,\ttsdistrict character(6),\ttsschool character(9),\ttsyear character(4),\ttssidno character(9),\ttsgeemla character(3),\ttsgeema character(3),\ttsgeess character(3),\ttsgeesc character(3),\ttsgeewc character(3),\ttsactmath double precision,\ttsacteng double precision,\ttsactread double precision,\ttsactreason double precision,\ttsactcomp double precision,\ttspath character(1),\ttschar0 character(10),\ttschar1 character(10),\ttschar2 character(10),\ttschar3 character(10),\ttschar4 character(10),\ttschar5 character(10),\ttschar6 character(10),\ttschar7 character(10),\ttschar8 character(10),\ttschar9 character(10),\ttsfloat0 double precision,\ttsfloat1 double precision,\ttsfloat2 double precision,\ttsfloat3 double precision,\ttsfloat4 double precision,\ttsfloat5 double precision,\ttsfloat6 double precision,\ttsfloat7 double precision,\ttsfloat8 double precision,\ttsfloat9 double precision,\ttssatscore character(4),\ttsnmerit character(1),\ttsnachieve character(1),\ttsgeetestdate date,\ttsgeeloaddate timestamp with time zone,\ttsacttestdate date,\ttsactloaddate timestamp with time zone,\tConstraint test_pkey Primary Key (recnum))";
	 st.executeUpdate( sql );
	}
       catch( Exception e ) { e.printStackTrace(); }

       // The ALTERs run one after another. A failing one, for instance when the column already
       // exists, jumps to the outer catch, so the ALTERs after it do not run.
       String sql = " alter table test add column tssatverbal int";
       st.executeUpdate( sql );
       sql = " alter table test add column tssatmath int";
       st.executeUpdate( sql );
       sql = " alter table test add column tspsatmath int";
       st.executeUpdate( sql );
       sql = " alter table test add column tspsatverbal int";
       st.executeUpdate( sql );
       sql = " alter table test add column tsacteng_um int";
       st.executeUpdate( sql );
       sql = " alter table test add column tsacteng_rs int";
       st.executeUpdate( sql );
       sql = " alter table test add column tsactmath_ea int";
       st.executeUpdate( sql );
       sql = " alter table test add column tsactmath_ag int";
       st.executeUpdate( sql );
       sql = " alter table test add column tsactmath_gt int";
       st.executeUpdate( sql );
       sql = " alter table test add column tsactread_ss int";
       st.executeUpdate( sql );
       sql = " alter table test add column tsactread_al int";
       st.executeUpdate( sql );
       st.close();
      }
    catch ( Exception e ) { e.printStackTrace(); }
   }

 /**
  * Reads the file line by line, skips the first line, and passes each later line to doIt together
  * with its SSN taken from field 0.
  */
 private void begin()
   {try
       {FileReader fr = new FileReader( file );
        BufferedReader br = new BufferedReader( fr );
	String line;
	// True only until the first line has been read, which makes the skip above happen exactly
	// once.
	boolean onePass=true;
	int counter=0;
	while( ( line = br.readLine() ) != null )
	  {// skip the header line
	   if ( onePass ) { onePass=false; continue; }
           String ssn = removeQuote(getToken(line, ",", 0));
	   removeQuote(getToken(line, ",", 90));
	   if ( ( counter%200 ) == 0 ) System.out.println( "\n---** "+counter+" **---");
	   counter++;
	   // The catch sits outside the loop, so an exception thrown by doIt for one line ends the
	   // import and the remaining lines are not read.
	   doIt( ssn, line );
	  }
       }
    catch( Exception e ) { e.printStackTrace(); }
   }

 /**
  * Binds the date to parameter 1 and the SSN to parameter 2, and returns the recnum of the first
  * matching row. It returns -1 when nothing matches, and doIt treats -1 as the signal to insert.
  */
 private int exist( String ssn, String date ) throws Exception
   {existPS.setString( 1, date );
    existPS.setString( 2, ssn );
    ResultSet rs = existPS.executeQuery();
    rs.beforeFirst();
    int i = -1;
    if ( rs.next() )
      {
       i = rs.getInt( "recnum" );
      }
    rs.close();
    return i;
   }

 /**
  * Date that marks a sitting as not taken. doIt compares it with the first ten characters of each
  * date field. SAT and PSAT date fields shorter than ten characters are also mapped to it.
  */
 static String DID_NOT_TAKE = "1900-01-01";

 /**
  * Handles one CSV line, which holds up to eleven sittings: four ACT, four SAT and three PSAT.
  * They are processed in that order, each as its own insert or update against the shared prepared
  * statements.
  */
 private void doIt( String ssn, String line ) throws Exception
   {String[] temp = getSidno( ssn );
    // getSidno returns the id, school and name in positions 0, 1 and 2. The local school and name
    // hide the fields of the same names, so inserts use the school from the student record.
    String sidno = temp[0].trim();
    String school = temp[1].trim();
    String name = temp[2].trim();

    // "000000" is the default that getSidno fills in when no student has this SSN. The whole line
    // is then skipped.
    if ( sidno.equals( "000000" ) ) { System.out.println( "No student record for ssn: "+ssn ); return; }
    // Each ACT subscore takes four adjacent fields, one per sitting: English 11–14, usage 15–18,
    // rhetoric 19–22, math 23–26, then 27–30, 31–34 and 35–38 for the math parts, reading 39–42
    // plus 43–50 for its parts, scire 51–54 and comp 55–58. For example, the third sitting's math
    // score is at 23+2 = 25.
    String e1 = removeQuote(getToken(line, ",", 11));
    String eum1 = removeQuote(getToken(line, ",", 15));
    String erh1 = removeQuote(getToken(line, ",", 19));
    String m1 = removeQuote(getToken(line, ",", 23));
    String mea1 = removeQuote(getToken(line, ",", 27));
    String mag1 = removeQuote(getToken(line, ",", 31));
    String mgt1 = removeQuote(getToken(line, ",", 35));
    String r1 = removeQuote(getToken(line, ",", 39));
    String rss1 = removeQuote(getToken(line, ",", 43));
    String ral1 = removeQuote(getToken(line, ",", 47));
    String scire1 = removeQuote(getToken(line, ",", 51));
    String comp1 = removeQuote(getToken(line, ",", 55));

    String e2 = removeQuote(getToken(line, ",", 12));
    String eum2 = removeQuote(getToken(line, ",", 16));
    String erh2 = removeQuote(getToken(line, ",", 20));
    String m2 = removeQuote(getToken(line, ",", 24));
    String mea2 = removeQuote(getToken(line, ",", 28));
    String mag2 = removeQuote(getToken(line, ",", 32));
    String mgt2 = removeQuote(getToken(line, ",", 36));
    String r2 = removeQuote(getToken(line, ",", 40));
    String rss2 = removeQuote(getToken(line, ",", 44));
    String ral2 = removeQuote(getToken(line, ",", 48));
    String scire2 = removeQuote(getToken(line, ",", 52));
    String comp2 = removeQuote(getToken(line, ",", 56));

    String e3 = removeQuote(getToken(line, ",", 13));
    String eum3 = removeQuote(getToken(line, ",", 17));
    String erh3 = removeQuote(getToken(line, ",", 21));
    String m3 = removeQuote(getToken(line, ",", 25));
    String mea3 = removeQuote(getToken(line, ",", 29));
    String mag3 = removeQuote(getToken(line, ",", 33));
    String mgt3 = removeQuote(getToken(line, ",", 37));
    String r3 = removeQuote(getToken(line, ",", 41));
    String rss3 = removeQuote(getToken(line, ",", 45));
    String ral3 = removeQuote(getToken(line, ",", 49));
    String scire3 = removeQuote(getToken(line, ",", 53));
    String comp3 = removeQuote(getToken(line, ",", 57));

    String e4 = removeQuote(getToken(line, ",", 14));
    String eum4 = removeQuote(getToken(line, ",", 18));
    String erh4 = removeQuote(getToken(line, ",", 22));
    String m4 = removeQuote(getToken(line, ",", 26));
    String mea4 = removeQuote(getToken(line, ",", 30));
    String mag4 = removeQuote(getToken(line, ",", 34));
    String mgt4 = removeQuote(getToken(line, ",", 38));
    String r4 = removeQuote(getToken(line, ",", 42));
    String rss4 = removeQuote(getToken(line, ",", 46));
    String ral4 = removeQuote(getToken(line, ",", 50));
    String scire4 = removeQuote(getToken(line, ",", 54));
    String comp4 = removeQuote(getToken(line, ",", 58));

    // SAT and PSAT verbal and math scores are read from fixed positions, one pair per sitting. The
    // suffix number matches the sitting whose date is read below.
    String sat_verb1 = removeQuote(getToken(line, ",", 69));
    String sat_math1 = removeQuote(getToken(line, ",", 72));

    String sat_verb2 = removeQuote(getToken(line, ",", 70));
    String sat_math2 = removeQuote(getToken(line, ",", 73));

    String sat_verb3 = removeQuote(getToken(line, ",", 71));
    String sat_math3 = removeQuote(getToken(line, ",", 74));

    String sat_verb4 = removeQuote(getToken(line, ",", 72));
    String sat_math4 = removeQuote(getToken(line, ",", 75));

    String psat_verb1 = removeQuote(getToken(line, ",", 76));
    String psat_math1 = removeQuote(getToken(line, ",", 79));

    String psat_verb2 = removeQuote(getToken(line, ",", 77));
    String psat_math2 = removeQuote(getToken(line, ",", 80));

    String psat_verb3 = removeQuote(getToken(line, ",", 78));
    String psat_math3 = removeQuote(getToken(line, ",", 81));

    String act1 = null;
    String act2 = null;
    String act3 = null;
    String act4 = null;
    String sat1 = null;
    String sat2 = null;
    String sat3 = null;
    String sat4 = null;
    String psat1 = null;
    String psat2 = null;
    String psat3 = null;
    // Keeps the first ten characters of the date field, the yyyy-mm-dd part that getYear expects.
    // These ACT lines have no catch, so a field shorter than ten characters throws out of doIt
    // and, through begin's catch, ends the import.
    act1 = removeQuote(getToken(line, ",", 7)).substring(0,10);
    act2 = removeQuote(getToken(line, ",", 8)).substring(0,10);
    act3 = removeQuote(getToken(line, ",", 9)).substring(0,10);
    act4 = removeQuote(getToken(line, ",", 10)).substring(0,10);
    // SAT dates come from fields 64 to 67. A short field, including the empty string that getToken
    // returns for a missing field, makes substring throw, and the sitting is marked as not taken.
    try { sat1 = removeQuote(getToken(line, ",", 64)).substring(0,10); } catch ( StringIndexOutOfBoundsException e ) { sat1 = DID_NOT_TAKE; }
    try { sat2 = removeQuote(getToken(line, ",", 65)).substring(0,10); } catch ( StringIndexOutOfBoundsException e ) { sat2 = DID_NOT_TAKE; }
    try { sat3 = removeQuote(getToken(line, ",", 66)).substring(0,10); } catch ( StringIndexOutOfBoundsException e ) { sat3 = DID_NOT_TAKE; }
    try { sat4 = removeQuote(getToken(line, ",", 67)).substring(0,10); } catch ( StringIndexOutOfBoundsException e ) { sat4 = DID_NOT_TAKE; }
    // PSAT dates come from fields 75 to 77 and are handled the same way as the SAT dates.
    try { psat1 = removeQuote(getToken(line, ",", 75)).substring(0,10); }
    catch ( StringIndexOutOfBoundsException e ) { 
	psat1 = DID_NOT_TAKE;
    }

    try { psat2 = removeQuote(getToken(line, ",", 76)).substring(0,10); }
    catch ( StringIndexOutOfBoundsException e ) { psat2 = DID_NOT_TAKE; }
    try { psat3 = removeQuote(getToken(line, ",", 77)).substring(0,10); }
    catch ( StringIndexOutOfBoundsException e ) { 
	psat3 = DID_NOT_TAKE; 
    }


    // The ACT path also sets parameters 13 to 16 to null. An update therefore clears the SAT and
    // PSAT columns of a row that shares this date.
    if ( !act1.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, act1 );
       // -1 means no row exists for this date, so a new row is inserted. Any other value is the
       // recnum of the row to overwrite.
       if ( recnum == -1 )
         {insertPS.setString( 1, scire1 );
	  insertPS.setString( 2, comp1 );
	  insertPS.setString( 3, m1 );
	  insertPS.setString( 4, mea1 );
	  insertPS.setString( 5, mag1 );
	  insertPS.setString( 6, mgt1 );
	  insertPS.setString( 7, e1 );
	  insertPS.setString( 8, eum1 );
	  insertPS.setString( 9, erh1 );
	  insertPS.setString( 10, r1 );
	  insertPS.setString( 11, rss1 );
	  insertPS.setString( 12, ral1 );

	  insertPS.setString( 13, null );
	  insertPS.setString( 14, null );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, act1 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  // For example, an act1 of "2004-10-23" stores "0405" in tsyear.
	  insertPS.setString( 20, getYear(act1) );
	  insertPS.setString( 21, sidno );
	  // executeUpdate returns the number of rows written. The message is printed only when that
	  // number is not zero.
	  int n = insertPS.executeUpdate();
	  if ( n != 0 ) System.out.println( school+"-Insert made for: "+name+" "+m1+","+e1+","+r1+","+scire1+","+comp1+"-" );
	 }
       else
         {updatePS.setString( 1, scire1 );
	  updatePS.setString( 2, comp1 );
	  updatePS.setString( 3, m1 );
	  updatePS.setString( 4, mea1 );
	  updatePS.setString( 5, mag1 );
	  updatePS.setString( 6, mgt1 );
	  updatePS.setString( 7, e1 );
	  updatePS.setString( 8, eum1 );
	  updatePS.setString( 9, erh1 );
	  updatePS.setString( 10, r1 );
	  updatePS.setString( 11, rss1 );
	  updatePS.setString( 12, ral1 );

	  updatePS.setString( 13, null );
          updatePS.setString( 14, null );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  int n = updatePS.executeUpdate();
	  if ( n!= 0 ) System.out.println( school+"-UPDATE made for: "+name+" "+m1+","+e1+","+r1+","+scire1+","+comp1+"-" );
	 }
      }

    // Second ACT sitting: the same steps using the values that end in 2, which come from the field
    // one to the right of the first sitting's in each group.
    if ( !act2.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, act2 );
       if ( recnum == -1 )
         {insertPS.setString( 1, scire2 );
	  insertPS.setString( 2, comp2 );
	  insertPS.setString( 3, m2 );
	  insertPS.setString( 4, mea2 );
	  insertPS.setString( 5, mag2 );
	  insertPS.setString( 6, mgt2 );
	  insertPS.setString( 7, e2 );
	  insertPS.setString( 8, eum2 );
	  insertPS.setString( 9, erh2 );
	  insertPS.setString( 10, r2 );
	  insertPS.setString( 11, rss2 );
	  insertPS.setString( 12, ral2 );

	  insertPS.setString( 13, null );
	  insertPS.setString( 14, null );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, act2 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(act2) );
	  insertPS.setString( 21, sidno );
	  int n = insertPS.executeUpdate();
          if ( n!=0 ) System.out.println( school+"-Insert made for: "+name+" "+m2+","+e2+","+r2+","+scire2+","+comp2+"-" );
	 }
       else
         {updatePS.setString( 1, scire2 );
	  updatePS.setString( 2, comp2 );
	  updatePS.setString( 3, m2 );
	  updatePS.setString( 4, mea2 );
	  updatePS.setString( 5, mag2 );
	  updatePS.setString( 6, mgt2 );
	  updatePS.setString( 7, e2 );
	  updatePS.setString( 8, eum2 );
	  updatePS.setString( 9, erh2 );
	  updatePS.setString( 10, r2 );
	  updatePS.setString( 11, rss2 );
	  updatePS.setString( 12, ral2 );

	  updatePS.setString( 13, null );
          updatePS.setString( 14, null );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  int n = updatePS.executeUpdate();
          if ( n!=0 ) System.out.println( school+"-UPDATE made for: "+name+" "+m2+","+e2+","+r2+","+scire2+","+comp2+"-" );
	 }
      }

    // Third ACT sitting: the same steps using the values that end in 3.
    if ( !act3.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, act3 );
       if ( recnum == -1 )
         {insertPS.setString( 1, scire3 );
	  insertPS.setString( 2, comp3 );
	  insertPS.setString( 3, m3 );
	  insertPS.setString( 4, mea3 );
	  insertPS.setString( 5, mag3 );
	  insertPS.setString( 6, mgt3 );
	  insertPS.setString( 7, e3 );
	  insertPS.setString( 8, eum3 );
	  insertPS.setString( 9, erh3 );
	  insertPS.setString( 10, r3 );
	  insertPS.setString( 11, rss3 );
	  insertPS.setString( 12, ral3 );

	  insertPS.setString( 13, null );
	  insertPS.setString( 14, null );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, act3 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(act3) );
	  insertPS.setString( 21, sidno );
	  int n = insertPS.executeUpdate();
          if ( n!=0 ) System.out.println( school+"-Insert made for: "+name+" "+m3+","+e3+","+r3+","+scire3+","+comp3+"-" );
	 }
       else
         {updatePS.setString( 1, scire3 );
	  updatePS.setString( 2, comp3 );
	  updatePS.setString( 3, m3 );
	  updatePS.setString( 4, mea3 );
	  updatePS.setString( 5, mag3 );
	  updatePS.setString( 6, mgt3 );
	  updatePS.setString( 7, e3 );
	  updatePS.setString( 8, eum3 );
	  updatePS.setString( 9, erh3 );
	  updatePS.setString( 10, r3 );
	  updatePS.setString( 11, rss3 );
	  updatePS.setString( 12, ral3 );

	  updatePS.setString( 13, null );
          updatePS.setString( 14, null );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  int n = updatePS.executeUpdate();
          if ( n!=0 ) System.out.println( school+"-UPDATE made for: "+name+" "+m3+","+e3+","+r3+","+scire3+","+comp3+"-" );
	 }
      }

    // Fourth ACT sitting: the same steps using the values that end in 4, the last field of each
    // four-field group.
    if ( !act4.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, act4 );
       if ( recnum == -1 )
         {insertPS.setString( 1, scire4 );
	  insertPS.setString( 2, comp4 );
	  insertPS.setString( 3, m4 );
	  insertPS.setString( 4, mea4 );
	  insertPS.setString( 5, mag4 );
	  insertPS.setString( 6, mgt4 );
	  insertPS.setString( 7, e4 );
	  insertPS.setString( 8, eum4 );
	  insertPS.setString( 9, erh4 );
	  insertPS.setString( 10, r4 );
	  insertPS.setString( 11, rss4 );
	  insertPS.setString( 12, ral4 );

	  insertPS.setString( 13, null );
	  insertPS.setString( 14, null );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, act4 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(act4) );
	  insertPS.setString( 21, sidno );
	  int n = insertPS.executeUpdate();
          if ( n!=0 ) System.out.println( school+"-Insert made for: "+name+" "+m4+","+e4+","+r4+","+scire4+","+comp4+"-" );
	 }
       else
         {updatePS.setString( 1, scire4 );
	  updatePS.setString( 2, comp4 );
	  updatePS.setString( 3, m4 );
	  updatePS.setString( 4, mea4 );
	  updatePS.setString( 5, mag4 );
	  updatePS.setString( 6, mgt4 );
	  updatePS.setString( 7, e4 );
	  updatePS.setString( 8, eum4 );
	  updatePS.setString( 9, erh4 );
	  updatePS.setString( 10, r4 );
	  updatePS.setString( 11, rss4 );
	  updatePS.setString( 12, ral4 );

	  updatePS.setString( 13, null );
          updatePS.setString( 14, null );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  int n = updatePS.executeUpdate();
          if ( n!=0 ) System.out.println( school+"-UPDATE made for: "+name+" "+m4+","+e4+","+r4+","+scire4+","+comp4+"-" );
	 }
      }

    // SAT path: positions 1 to 12, 15 and 16 are null and only 13 and 14 carry scores. An update
    // therefore clears the ACT and PSAT columns of the matched row. Unlike the ACT path, it prints
    // nothing.
    if ( !sat1.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, sat1 );
       if ( recnum == -1 )
         {insertPS.setString( 1, null );
	  insertPS.setString( 2, null );
	  insertPS.setString( 3, null );
	  insertPS.setString( 4, null );
	  insertPS.setString( 5, null );
	  insertPS.setString( 6, null );
	  insertPS.setString( 7, null );
	  insertPS.setString( 8, null );
	  insertPS.setString( 9, null );
	  insertPS.setString( 10, null );
	  insertPS.setString( 11, null );
	  insertPS.setString( 12, null );

	  insertPS.setString( 13, sat_verb1 );
	  insertPS.setString( 14, sat_math1 );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, sat1 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(sat1) );
	  insertPS.setString( 21, sidno );
	  // The returned row count is not checked on the SAT and PSAT paths.
	  insertPS.executeUpdate();
	 }
       else
         {updatePS.setString( 1, null );
	  updatePS.setString( 2, null );
	  updatePS.setString( 3, null );
	  updatePS.setString( 4, null );
	  updatePS.setString( 5, null );
	  updatePS.setString( 6, null );
	  updatePS.setString( 7, null );
	  updatePS.setString( 8, null );
	  updatePS.setString( 9, null );
	  updatePS.setString( 10, null );
	  updatePS.setString( 11, null );
	  updatePS.setString( 12, null );

	  updatePS.setString( 13, sat_verb1 );
          updatePS.setString( 14, sat_math1 );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  updatePS.executeUpdate();
	 }
      }

    // Second SAT sitting: the same binding with the values that end in 2.
    if ( !sat2.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, sat2 );
       if ( recnum == -1 )
         {insertPS.setString( 1, null );
	  insertPS.setString( 2, null );
	  insertPS.setString( 3, null );
	  insertPS.setString( 4, null );
	  insertPS.setString( 5, null );
	  insertPS.setString( 6, null );
	  insertPS.setString( 7, null );
	  insertPS.setString( 8, null );
	  insertPS.setString( 9, null );
	  insertPS.setString( 10, null );
	  insertPS.setString( 11, null );
	  insertPS.setString( 12, null );

	  insertPS.setString( 13, sat_verb2 );
	  insertPS.setString( 14, sat_math2 );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, sat2 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(sat2) );
	  insertPS.setString( 21, sidno );
	  insertPS.executeUpdate();
	 }
       else
         {updatePS.setString( 1, null );
	  updatePS.setString( 2, null );
	  updatePS.setString( 3, null );
	  updatePS.setString( 4, null );
	  updatePS.setString( 5, null );
	  updatePS.setString( 6, null );
	  updatePS.setString( 7, null );
	  updatePS.setString( 8, null );
	  updatePS.setString( 9, null );
	  updatePS.setString( 10, null );
	  updatePS.setString( 11, null );
	  updatePS.setString( 12, null );

	  updatePS.setString( 13, sat_verb2 );
          updatePS.setString( 14, sat_math2 );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  updatePS.executeUpdate();
	 }
      }

    // Third SAT sitting: the same binding with the values that end in 3.
    if ( !sat3.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, sat3 );
       if ( recnum == -1 )
         {insertPS.setString( 1, null );
	  insertPS.setString( 2, null );
	  insertPS.setString( 3, null );
	  insertPS.setString( 4, null );
	  insertPS.setString( 5, null );
	  insertPS.setString( 6, null );
	  insertPS.setString( 7, null );
	  insertPS.setString( 8, null );
	  insertPS.setString( 9, null );
	  insertPS.setString( 10, null );
	  insertPS.setString( 11, null );
	  insertPS.setString( 12, null );

	  insertPS.setString( 13, sat_verb3 );
	  insertPS.setString( 14, sat_math3 );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, sat3 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(sat3) );
	  insertPS.setString( 21, sidno );
	  insertPS.executeUpdate();
	 }
       else
         {updatePS.setString( 1, null );
	  updatePS.setString( 2, null );
	  updatePS.setString( 3, null );
	  updatePS.setString( 4, null );
	  updatePS.setString( 5, null );
	  updatePS.setString( 6, null );
	  updatePS.setString( 7, null );
	  updatePS.setString( 8, null );
	  updatePS.setString( 9, null );
	  updatePS.setString( 10, null );
	  updatePS.setString( 11, null );
	  updatePS.setString( 12, null );

	  updatePS.setString( 13, sat_verb3 );
          updatePS.setString( 14, sat_math3 );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  updatePS.executeUpdate();
	 }
      }

    // Fourth SAT sitting: the same binding with the values that end in 4.
    if ( !sat4.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, sat4 );
       if ( recnum == -1 )
         {insertPS.setString( 1, null );
	  insertPS.setString( 2, null );
	  insertPS.setString( 3, null );
	  insertPS.setString( 4, null );
	  insertPS.setString( 5, null );
	  insertPS.setString( 6, null );
	  insertPS.setString( 7, null );
	  insertPS.setString( 8, null );
	  insertPS.setString( 9, null );
	  insertPS.setString( 10, null );
	  insertPS.setString( 11, null );
	  insertPS.setString( 12, null );

	  insertPS.setString( 13, sat_verb4 );
	  insertPS.setString( 14, sat_math4 );
	  insertPS.setString( 15, null );
	  insertPS.setString( 16, null );

	  insertPS.setString( 17, sat4 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(sat4) );
	  insertPS.setString( 21, sidno );
	  insertPS.executeUpdate();
	 }
       else
         {updatePS.setString( 1, null );
	  updatePS.setString( 2, null );
	  updatePS.setString( 3, null );
	  updatePS.setString( 4, null );
	  updatePS.setString( 5, null );
	  updatePS.setString( 6, null );
	  updatePS.setString( 7, null );
	  updatePS.setString( 8, null );
	  updatePS.setString( 9, null );
	  updatePS.setString( 10, null );
	  updatePS.setString( 11, null );
	  updatePS.setString( 12, null );

	  updatePS.setString( 13, sat_verb4 );
          updatePS.setString( 14, sat_math4 );
          updatePS.setString( 15, null );
          updatePS.setString( 16, null );

	  updatePS.setInt( 17, recnum );
	  updatePS.executeUpdate();
	 }
      }

    // PSAT path: only positions 15 and 16 carry scores. The insert statements are reused, so every
    // one of the 21 parameters is set here to stop an earlier row's value from carrying over.
    if ( !psat1.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, psat1 );
       if ( recnum == -1 )
         {insertPS.setString( 1, null );
	  insertPS.setString( 2, null );
	  insertPS.setString( 3, null );
	  insertPS.setString( 4, null );
	  insertPS.setString( 5, null );
	  insertPS.setString( 6, null );
	  insertPS.setString( 7, null );
	  insertPS.setString( 8, null );
	  insertPS.setString( 9, null );
	  insertPS.setString( 10, null );
	  insertPS.setString( 11, null );
	  insertPS.setString( 12, null );

	  // JDBC binds parameters by index, so setting 15 and 16 before 13 and 14 makes no difference
	  // as long as all are set before executeUpdate.
	  insertPS.setString( 15, psat_verb1 );
	  insertPS.setString( 16, psat_math1 );
	  insertPS.setString( 13, null );
	  insertPS.setString( 14, null );

	  insertPS.setString( 17, psat1 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(psat1) );
	  insertPS.setString( 21, sidno );
	  insertPS.executeUpdate();
	 }
       else
         {updatePS.setString( 1, null );
	  updatePS.setString( 2, null );
	  updatePS.setString( 3, null );
	  updatePS.setString( 4, null );
	  updatePS.setString( 5, null );
	  updatePS.setString( 6, null );
	  updatePS.setString( 7, null );
	  updatePS.setString( 8, null );
	  updatePS.setString( 9, null );
	  updatePS.setString( 10, null );
	  updatePS.setString( 11, null );
	  updatePS.setString( 12, null );

	  updatePS.setString( 15, psat_verb1 );
          updatePS.setString( 16, psat_math1 );
          updatePS.setString( 13, null );
          updatePS.setString( 14, null );

	  updatePS.setInt( 17, recnum );
	  updatePS.executeUpdate();
	 }
      }

    // Second PSAT sitting: the same binding with the values that end in 2.
    if ( !psat2.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, psat2 );
       if ( recnum == -1 )
         {insertPS.setString( 1, null );
	  insertPS.setString( 2, null );
	  insertPS.setString( 3, null );
	  insertPS.setString( 4, null );
	  insertPS.setString( 5, null );
	  insertPS.setString( 6, null );
	  insertPS.setString( 7, null );
	  insertPS.setString( 8, null );
	  insertPS.setString( 9, null );
	  insertPS.setString( 10, null );
	  insertPS.setString( 11, null );
	  insertPS.setString( 12, null );

	  insertPS.setString( 15, psat_verb2 );
	  insertPS.setString( 16, psat_math2 );
	  insertPS.setString( 13, null );
	  insertPS.setString( 14, null );

	  insertPS.setString( 17, psat2 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(psat2) );
	  insertPS.setString( 21, sidno );
	  insertPS.executeUpdate();
	 }
       else
         {updatePS.setString( 1, null );
	  updatePS.setString( 2, null );
	  updatePS.setString( 3, null );
	  updatePS.setString( 4, null );
	  updatePS.setString( 5, null );
	  updatePS.setString( 6, null );
	  updatePS.setString( 7, null );
	  updatePS.setString( 8, null );
	  updatePS.setString( 9, null );
	  updatePS.setString( 10, null );
	  updatePS.setString( 11, null );
	  updatePS.setString( 12, null );

	  updatePS.setString( 15, psat_verb2 );
          updatePS.setString( 16, psat_math2 );
          updatePS.setString( 13, null );
          updatePS.setString( 14, null );

	  updatePS.setInt( 17, recnum );
	  updatePS.executeUpdate();
	 }
      }

    // Third and last PSAT sitting: the same binding with the values that end in 3.
    if ( !psat3.equals( DID_NOT_TAKE ) )
      {int recnum = exist( ssn, psat3 );
       if ( recnum == -1 )
         {insertPS.setString( 1, null );
	  insertPS.setString( 2, null );
	  insertPS.setString( 3, null );
	  insertPS.setString( 4, null );
	  insertPS.setString( 5, null );
	  insertPS.setString( 6, null );
	  insertPS.setString( 7, null );
	  insertPS.setString( 8, null );
	  insertPS.setString( 9, null );
	  insertPS.setString( 10, null );
	  insertPS.setString( 11, null );
	  insertPS.setString( 12, null );

	  insertPS.setString( 15, psat_verb3 );
	  insertPS.setString( 16, psat_math3 );
	  insertPS.setString( 13, null );
	  insertPS.setString( 14, null );

	  insertPS.setString( 17, psat3 );
	  insertPS.setString( 18, district );
	  insertPS.setString( 19, school );
	  insertPS.setString( 20, getYear(psat3) );
	  insertPS.setString( 21, sidno );
	  insertPS.executeUpdate();
	 }
       else
         {updatePS.setString( 1, null );
	  updatePS.setString( 2, null );
	  updatePS.setString( 3, null );
	  updatePS.setString( 4, null );
	  updatePS.setString( 5, null );
	  updatePS.setString( 6, null );
	  updatePS.setString( 7, null );
	  updatePS.setString( 8, null );
	  updatePS.setString( 9, null );
	  updatePS.setString( 10, null );
	  updatePS.setString( 11, null );
	  updatePS.setString( 12, null );

	  updatePS.setString( 15, psat_verb3 );
          updatePS.setString( 16, psat_math3 );
          updatePS.setString( 13, null );
          updatePS.setString( 14, null );

	  updatePS.setInt( 17, recnum );
	  updatePS.executeUpdate();
	 }
      }
  }

 /**
  * Returns {student id, school, "LAST, FIRST"} for an SSN. When no row matches, the three defaults
  * below are returned unchanged.
  */
 private String[] getSidno( String ssn ) throws Exception
   {getSidnoPS.setString( 1, ssn );
    ResultSet rs = getSidnoPS.executeQuery();
    rs.beforeFirst();
    // doIt checks for the "000000" id to detect that no student was found; the other two defaults
    // then only appear in its message.
    String[] sidno = {"000000", "000", "DOE, JOHN"};
    if ( rs.next() )
      {sidno[0] = rs.getString( "stsidno" );
       sidno[1] = rs.getString( "stschool" );
       String l = rs.getString( "stlname" ).trim();
       String f = rs.getString( "stfname" ).trim();
       // The names are trimmed before joining, so "SMITH   " and "ANN  " become "SMITH, ANN".
       sidno[2] = l+", "+f;
      }
    rs.close();
    return sidno;
   }

 /** Turns a yyyy-mm-dd date into a school year code such as "0405"; the year starts in August. */
 private String getYear( String yr )
   {String year = yr.substring(0,4);
    int mt = Integer.parseInt(yr.substring(5,7));
    int first=0;
    // A date from August onward opens the school year named by its own year, so "2004-10-23" gives
    // first = 4.
    if ( mt >= 8 ) first = Integer.parseInt(year.substring(2) );
    else first = Integer.parseInt(year.substring(2))-1;
    int second = first+1;
    // Each half is padded to two digits, so first 4 and second 5 become "04" and "05".
    return ( first < 10 ? "0"+first : ""+first )+( second < 10 ? "0"+second : ""+second );
   }

 /**
  * Removes every double-quote character anywhere in the string, not just at its ends. A lone quote
  * has no special meaning as a regular expression.
  */
 private String removeQuote( String s )
   { return s.replaceAll( "\"", "" ); }

 /**
  * Arguments are host, database name and CSV path. With fewer than three, the array access throws
  * before any work starts.
  */
 public static void main( String[] a )
   { new acadiaTestImport( a[0], a[1], a[2] ); }

 /**
  * Returns the field at a zero-based index. StringTokenizer skips empty fields, so "a,,b" has only
  * two tokens and later indexes move left. A quoted value that contains a comma is split in two.
  */
 public static String getToken(String text, String delim, int index)
   {StringTokenizer st = new StringTokenizer(text, delim);
    String value="";
    int count=st.countTokens();
    // Stops once the token at index has been read, or earlier if the tokens run out, leaving value
    // as the last token read.
    for(int i = 0; st.hasMoreTokens() && i <= index; ++i) value=st.nextToken();
    // For tokens a, b, c (count 3), index 1 gives "b" and index 5 gives "". Index 3 gives "c",
    // because this test is index > count rather than index >= count.
    if(index>count) return "";
    return value;
   }

}
