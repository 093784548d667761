/*
 * Brings a database table named TEST up to a known column layout. All of it runs from the
 * constructor, so building an instance performs the whole check at once. checkTableStructure first
 * probes for the table with a one-row query and, when the error names it, creates it with a long
 * column list in one statement. It then probes one marker column per group and, if that probe
 * fails naming the column, adds the group with ALTER TABLE statements driven either by parallel
 * name/type arrays or by literal SQL. Index creation on TEST and STU0001 follows, then a run of
 * single-column checks through miscJPAMSUtils, with a DisplayMessage status window disposed and
 * replaced between phases.
 */
package pams.misc;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;

/**
 * Callers get no result from this class; its effect is the schema change made during construction.
 * The name and type arrays below come in pairs that must keep the same length and order, because
 * each loop reads both arrays with the same index n.
 */
public class miscLeapGeeDB {
   
   private final static boolean DEBUG = false;
   private Master master = null;
   /**
    * Wraps the connection given to the constructor. Every probe, CREATE, ALTER and CREATE INDEX in
    * checkTableStructure goes through it, while the trailing column checks use
    * Master.getConnection() instead.
    */
   private DataLink dLink;
   
   /**
    * RGB colors passed, in this order, as the last two arguments to every status window shown
    * while checking.
    */
   private Color GREEN = new Color(116, 171, 171);
   private Color YELLOW = new Color(250,251,206);
   
   /**
    * These three values, with the three below, are used only to build a PAMSErrorReporter when the
    * table probe or CREATE TABLE fails; none of the SQL here filters by them.
    */
   private String schoolDistrictS;
   private String schoolNumberS;
   private String schoolYearS;
   
   private String PROGRAM;
   private String SOURCE;
   private String VERSION;
   
   /**
    * Columns added in one pass when the tstestdistrict probe fails. Each name pairs with the
    * ftypes entry at the same index, so fields[0] TSTESTDISTRICT with ftypes[0] CHAR(6) yields
    * ALTER TABLE TEST ADD COLUMN TSTESTDISTRICT CHAR(6). Both arrays hold 57 entries; inserting
    * into one without the other shifts every later type onto the wrong column.
    */
   private String[] fields = {              "TSTESTDISTRICT",
                                            "TSTESTSCHOOL",
                                            "TSTESTMONTH",
                                            "TSTESTYEAR",
                        		            "TSLNAME",
                        		            "TSFNAME",
                        		            "TSMNAME",
                        		            "TSSSN",
                        		            "TSLAGENID",
                        		            "TSTESTGRADE",
                        		            "TSTESTSTATUS",
                        		            "TSEDCLASS",
                        		            "TSLEP",
                        		            "TSSECTION504",
                        		            "TSELASCALESCORE",
                        		            "TSELATESTSTATUS",
                        		            "TSELASTRAND1",
                        		            "TSELASTRAND2",
                        		            "TSELASTRAND3",
                        		            "TSELASTRAND5",
                        		            "TSELASTRAND6",
                        		            "TSELASTRAND7",
                        		            "TSMATHSCALESCORE",
                        		            "TSMATHTESTSTATUS",
                        		            "TSMATHSTRANDN",
                        		            "TSMATHSTRANDA",
                        		            "TSMATHSTRANDM",
                        		            "TSMATHSTRANDG",
                        		            "TSMATHSTRANDD",
                        		            "TSMATHSTRANDP",
                        		            "TSSCISCALESCORE",
                        		            "TSSCITESTSTATUS",
                        		            "TSSCISTRANDSI",
                        		            "TSSCISTRANDPS",
                        		            "TSSCISTRANDLS",
                        		            "TSSCISTRANDESS",
                        		            "TSSCISTRANDSE",
                        		            "TSSOCSCALESCORE",
                        		            "TSSOCTESTSTATUS",
                        		            "TSSOCSTRANDG",
                        		            "TSSOCSTRANDC",
                        		            "TSSOCSTRANDE",
                        		            "TSSOCSTRANDH",
                        		            "TSPROGRAM",
                        		            "TSLOGIN",
                        		            "TSMACHINE",
                        		            "TSIPADDRESS",
                        		            "TSRECDATE",
                        		            "TSPROGRAM2",
                        		            "TSLOGIN2",
                        		            "TSMACHINE2",
                        		            "TSIPADDRESS2",
                        		            "TSRECDATE2",
                        		            "TSTESTTYPE",
                        		            "TSDOB",     
                        		            "TSSATVERBSCORE",
                        		            "TSSATMATHSCORE"};
   
   /**
    * SQL types for fields, index for index. These sizes apply only when a column is added by
    * ALTER; a freshly created table takes its sizes from the CREATE TABLE text, so a size change
    * has to be made in both places for old and new tables to match.
    */
   private String[] ftypes = {"CHAR(6)",
                              "CHAR(6)",
                              "CHAR(2)",
                              "CHAR(4)",
                              "CHAR(25)",
                              "CHAR(25)",
                              "CHAR(25)",
                              "CHAR(9)",
                              "CHAR(9)",
                              "CHAR(2)",
                              "CHAR(1)",
							  "CHAR(1)",
                              "CHAR(1)",
							  "CHAR(1)",
                              "CHAR(3)",
                              "CHAR(20)", 
                              "CHAR(3)",
                              "CHAR(3)",
                              "CHAR(3)", 
                              "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
                              "CHAR(20)",
                              "CHAR(3)",
                              "CHAR(3)",
                              "CHAR(3)",
                              "CHAR(3)",
                              "CHAR(3)",
                              "CHAR(3)",                              
							  "CHAR(3)",
							  "CHAR(20)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(20)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "CHAR(3)",
							  "TEXT",
							  "CHAR(25)",
							  "TEXT",
							  "TEXT",
							  "DATE",
							  "TEXT",
							  "CHAR(25)",
							  "TEXT",
							  "TEXT",
							  "DATE",
							  "CHAR(2)",  
                              "CHAR(10)",     
							  "CHAR(4)",
							  "CHAR(4)"};
   
   /**
    * Columns added when the TSVOCSTANSCORE probe fails, paired by index with iLeapTypes; both hold
    * 24 entries and every type is CHAR(3).
    */
   private String[] iLeapFields = {"TSVOCSTANSCORE",
   								   "TSVOCNATSTANINE",
   								   "TSVOCNORMALCURVE",
   								   "TSVOCNATPERCRANK",
   								   "TSCOMPSTANSCORE",
   								   "TSCOMPNATSTANINE",
   								   "TSCOMPNORMALCURVEEQ",
   								   "TSCOMPNATPERCRANK",
   								   "TSREADTOTSTANSCORE",
   								   "TSREADTOTNATSTANINE",
   								   "TSREADTOTNORMCUREQ",
   								   "TSREADTOTNATPERCRANK",
   								   "TSLANSTANSCORE",
   								   "TSLANNATSTANINE",
   								   "TSLANNORCUREQ",
   								   "TSLANNATPERRANK",
   								   "TSMATTOTSTANSCORE",
   								   "TSMATTOTNATSTAN",
   								   "TSMATTOTNORCUREQ",
                                   "TSMATTOTNATPERRANK",
   								   "TSSURCORTOTSTANSC",
   								   "TSSURCORTOTNATSTAN",
   								   "TSSURCORTOTNORCUREQ",
   								   "TSSURCORTOTNATPERRNK"};
   
   private String[] iLeapTypes = {"CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)",
						   		  "CHAR(3)"};
   
   /**
    * Seven columns added when the TSACTENG_UM probe fails, paired by index with actSubTypes, all
    * INT.
    */
   private String[] actSubFields = {"TSACTENG_UM",
           						    "TSACTENG_RS",
           						    "TSACTMATH_EA",
           						    "TSACTMATH_AG",
           						    "TSACTMATH_GT",
           						    "TSACTREAD_SS",
           						    "TSACTREAD_AL"};														   
   
   private String[] actSubTypes = {"INT",
						           "INT",
						           "INT",
						           "INT",
						           "INT",
						           "INT",
						           "INT"};												   
   
   /**
    * Stores the school and version values for error reports, wraps conn, then immediately runs the
    * full table check, so the object's use is this side effect. The check catches the SQL failures
    * it meets and prints or reports them, so an SQLException from these statements does not reach
    * the caller even when the schema is left incomplete.
    */
   public miscLeapGeeDB(Connection conn, String schoolDistrictS, String schoolNumberS, String schoolYearS, String PROGRAM, String SOURCE, String VERSION) {
   
      this.schoolDistrictS = schoolDistrictS;
      this.schoolNumberS = schoolNumberS;
      this.schoolYearS = schoolYearS;
      
      this.PROGRAM = PROGRAM;
      this.SOURCE = SOURCE;
      this.VERSION = VERSION;
      
      // Must be assigned before checkTableStructure runs, since every probe and ALTER uses dLink.
      dLink = new DataLink(conn);
      checkTableStructure(conn);
   }
   
   /**
    * Runs in a fixed order: table existence, column groups, indexes, then single-column checks.
    * Each later step targets TEST, so if the table could not be created every later step fails and
    * prints its own error. A group is detected by selecting one marker column with LIMIT 1 and
    * discarding the result. The ALTERs run only when an SQLException's text contains that marker
    * in lowercase; any other error is just printed. A group whose marker exists is skipped
    * entirely, even if other columns of that group are absent.
    */
   private void checkTableStructure(Connection conn) {
   
      // Covers the table-existence phase and is disposed once the CREATE attempt, if any, has
      // finished.
      DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, checking table structure...", GREEN, YELLOW);
      
      try {
         // Existence probe. Zero rows or one row are both fine, since only the absence of an error
         // matters. The result set and statement are closed straight away without reading
         // anything.
         PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST LIMIT 1", true);
         ResultSet rs = pstmt.executeQuery();
         rs.close(); rs = null;
         pstmt.close(); pstmt = null;
      } catch (Exception e) {
        // An error whose message contains the lowercase word test is treated as a missing table;
        // any other error is reported and printed, and the method continues with the column checks
        // either way.
        if (e.getMessage().indexOf("test") >= 0) {
           try {
              // Creates the table in one statement with the columns of every probed group except
              // tsexceptionality. On a new database the later marker probes therefore succeed and
              // add nothing, while the tsexceptionality probe still adds its column. RECNUM is a
              // SERIAL primary key, and is the column the existence probe selects.
              PreparedStatement pstmt = dLink.prepareStatement(
                                                "CREATE TABLE TEST (            RECNUM                      SERIAL PRIMARY KEY, "
                                               +"tsdistrict         char(6),    tsschool             char(9),              tsyear    char(4),  "
                                               +"tsgeemla           char(3),    tsgeema               char(3),             tsgeess   char(3),  "
                                               +"tsgeesc            char(3),    tsgeewc                    char(3),        tsactmath  float8,  "
                                               +"tsacteng           float8,     tsactread    float8,        tsactreason  float8, tsactcomp float8,         "
                                               +"tspath             char(1),    "
                                               +"tschar0            char(10),   tschar1                  char(10),        tschar2  char(10),        "
                                               +"tschar3            char(10),   tschar4                   char(10),       tschar5 char(10),   "
                                               +"tschar6            char(10),   tschar7	                 char(10),        tschar8  char(10), "
                                               +"tschar9          char(10),     "
                                               +"tsfloat0           float8,     tsfloat1                   float8,        tsfloat2 float8,        "
                                               +"tsfloat3           float8,     tsfloat4                   float8,        tsfloat5 float8,        "
                                               +"tsfloat6           float8,     tsfloat7	                  float8,        tsfloat8 float8,         tsfloat9 float8,      "
                                               +"tssatscore       char(4),   tssatverbscore    char(4),   tssatmathscore    char(4),     "   
                                               +"tsnmerit         char(1),   tsnachieve       char(1),   tsgeetestdate         date,     tsgeeloaddate         timestamp,                    "
                                               +"tsacttestdate      date,      tsactloaddate       timestamp,     "
                                               +"TSTESTTYPE          CHAR(2),      TSTESTDISTRICT	  CHAR(6),      "  
                                               +"TSTESTSCHOOL	  CHAR(6),      TSTESTMONTH	  CHAR(2),      "
                                               +"TSTESTYEAR	  CHAR(4),      TSLNAME		  CHAR(25),     "
                                               +"TSFNAME	  CHAR(25),     TSMNAME		  CHAR(25),     "
                                               +"TSSSN	          CHAR(9),      TSSIDNO		  CHAR(9),      "
                                               +"TSDOB               CHAR(10)      , TSLAGENID           CHAR(9),    " 
                                               +"TSTESTGRADE	  CHAR(2),      TSTESTSTATUS	  CHAR(1),      "
                                               +"TSELASCALESCORE	  CHAR(3),      TSELATESTSTATUS	  CHAR(20),     "
                                               +"TSELASTRAND1	  CHAR(3),      TSELASTRAND2	  CHAR(3),      "
                                               +"TSELASTRAND3	  CHAR(3),      TSELASTRAND4	  CHAR(3),      "
                                               +"TSELASTRAND5	  CHAR(3),      TSELASTRAND6	  CHAR(3),      "
                                               +"TSELASTRAND7	  CHAR(3), "
                                               +"TSREADSUBSCALESCORE CHAR(3),   TSREADSUBTESTSTATUS CHAR(20), "
                                               +"TSMATHSCALESCORE    CHAR(3),   TSMATHTESTSTATUS    CHAR(20),     "
                                               +"TSMATHSTRANDN	  CHAR(3),      TSMATHSTRANDA	  CHAR(3),      "
                                               +"TSMATHSTRANDM	  CHAR(3),      TSMATHSTRANDG	  CHAR(3),      "
                                               +"TSMATHSTRANDD	  CHAR(3),      TSMATHSTRANDP	  CHAR(3),      "
                                               +"TSMATHSTRAND1	  CHAR(3),      TSMATHSTRAND2	  CHAR(3),      "
                                               +"TSMATHSTRAND3	  CHAR(3),      TSMATHSTRAND4	  CHAR(3),      "
                                               +"TSMATHSTRAND5	  CHAR(3),      TSMATHSTRAND6	  CHAR(3),      "
                                               +"TSMATHSTRAND7	  CHAR(3),      TSMATHSTRAND8	  CHAR(3),      "
                                               +"TSMATHSTRAND9	  CHAR(3),      TSMATHSTRAND10	  CHAR(3),      "
                                               +"TSSCISCALESCORE	  CHAR(3),      TSSCITESTSTATUS	  CHAR(20),     "
                                               +"TSSCISTRANDSI	  CHAR(3),      TSSCISTRANDPS	 CHAR(3),      "
                                               +"TSSCISTRANDLS	  CHAR(3),      TSSCISTRANDESS	  CHAR(3),      "
                                               +"TSSCISTRANDSE	  CHAR(3),      TSSOCSCALESCORE	  CHAR(3),      "
                                               +"TSSOCTESTSTATUS	  CHAR(20),     TSSOCSTRANDG	  CHAR(3),      "
                                               +"TSSOCSTRANDC	  CHAR(3),      TSSOCSTRANDE	  CHAR(3),      "
                                               +"TSSOCSTRANDH	  CHAR(3),      "
                                               +"TSPROGRAM           TEXT,         TSLOGIN             CHAR(25),     "
                                               +"TSMACHINE           TEXT,         TSIPADDRESS         TEXT,         "
                                               +"TSRECDATE           DATE,         "
                                               +"TSPROGRAM2          TEXT,         TSLOGIN2            CHAR(25),     "
                                               +"TSMACHINE2          TEXT,         TSIPADDRESS2        TEXT,         "
                                               +"TSRECDATE2          DATE, " 
                                               +"TSVOCSTANSCORE      CHAR(3), TSVOCNATSTANINE     CHAR(3), TSVOCNORMALCURVE    CHAR(3), TSVOCNATPERCRANK    CHAR(3), "
                                               +"TSCOMPSTANSCORE     CHAR(3), TSCOMPNATSTANINE    CHAR(3), TSCOMPNORMALCURVEEQ CHAR(3), TSCOMPNATPERCRANK   CHAR(3), "
                                               +"TSREADTOTSTANSCORE  CHAR(3), TSREADTOTNATSTANINE CHAR(3), TSREADTOTNORMCUREQ  CHAR(3), TSREADTOTNATPERCRANK CHAR(3), "
                                               +"TSLANSTANSCORE      CHAR(3), TSLANNATSTANINE     CHAR(3), TSLANNORCUREQ       CHAR(3), TSLANNATPERRANK     CHAR(3), "
                                               +"TSMATTOTSTANSCORE   CHAR(3), TSMATTOTNATSTAN     CHAR(3), TSMATTOTNORCUREQ    CHAR(3), TSMATTOTNATPERRANK  CHAR(3), "
                                               +"TSSURCORTOTSTANSC   CHAR(3), TSSURCORTOTNATSTAN  CHAR(3), TSSURCORTOTNORCUREQ CHAR(3), TSSURCORTOTNATPERRNK CHAR(3), "
                                               +"TSACTENG_UM INT, TSACTENG_RS INT, TSACTMATH_EA INT, TSACTMATH_AG INT, TSACTMATH_GT INT, TSACTREAD_SS INT, TSACTREAD_AL INT, "
                                               +"TSEDCLASS CHAR(1), TSLEP CHAR(1), TSSECTION504 CHAR(1), "
                                               +"TSEOCDISTRICTNAME CHAR(50), TSEOCSCHOOLNAME CHAR(50), TSEOCCOURSENAME CHAR(25), TSEOCCLASSSECTION CHAR(20), TSEOCTEALNAME CHAR(30), TSEOCTEAFNAME CHAR(30), "
                                               +"TSEOCSESSION1 CHAR(1), TSEOCSESSION2 CHAR(1), TSEOCSESSION3 CHAR(1), TSEOCSCALESCORE CHAR(4), TSEOCACHIEVEMENT CHAR(17), TSEOCSCORE INT2, TSEOCGRADE CHAR(2), TSEOCSTATECOURSE TEXT, TSEOCSTATECODE CHAR(12));", 
                                                true);   
              // execute is used because CREATE TABLE returns no result set.
              pstmt.execute();
              pstmt.close(); pstmt = null;
           } catch (Exception e2) {
              // A failed CREATE is reported and printed but not rethrown, so the ALTER, index and
              // column-check steps below still run.
              new PAMSErrorReporter(this, schoolDistrictS, schoolNumberS, schoolYearS, PROGRAM, SOURCE, VERSION, e2); 
              e2.printStackTrace();
           }
        } else {
            // Any other error from the existence probe goes to PAMSErrorReporter with the stored
            // school, year and version values, and its stack trace is printed.
            new PAMSErrorReporter(this, schoolDistrictS, schoolNumberS, schoolYearS, PROGRAM, SOURCE, VERSION, e); 
            e.printStackTrace();	
        }
      }     
      dspMsg.dispose();
      
      dspMsg = new DisplayMessage("Status", "Please Wait, checking table columns...", GREEN, YELLOW);
      
      try {
         // Marker for the 57 fields columns: a table built before this group existed lacks
         // tstestdistrict, and the SQLException text then names it.
         PreparedStatement pstmt = dLink.prepareStatement("select tstestdistrict from test limit 1", true);
         ResultSet resultSet = pstmt.executeQuery();
         resultSet.close(); resultSet = null;
         pstmt.close(); pstmt = null;
      } catch (SQLException e) {
        // e.toString() joins the exception class and message, so the search covers the message
        // text. The name is matched in lowercase, so this relies on the error reporting the
        // unquoted identifier in lowercase.
        if (e.toString().indexOf("tstestdistrict") >= 0) {
           // Each ALTER has its own try, so a column that already exists, or any other single
           // failure, is printed and the loop goes on to the next name instead of abandoning the
           // rest.
           for (int n = 0; n < fields.length; n++) {
              try {
                 PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN " + fields[n] + " " + ftypes[n], true);
                 pstmt.execute();
                 pstmt.close(); pstmt = null;
              } catch (SQLException sqle) {
                 sqle.printStackTrace();
              }
           }
         } else 
            System.out.println(e.getMessage());
      }
      
      
      try {
          // Marker for the reading subscore pair. Both ALTERs run only when TSREADSUBSCALESCORE is
          // missing, so a table that has it but lacks TSREADSUBTESTSTATUS is left unchanged.
          PreparedStatement pstmt = dLink.prepareStatement("select tsreadsubscalescore from test limit 1", true);
          ResultSet resultSet = pstmt.executeQuery();
          resultSet.close(); resultSet = null;
          pstmt.close(); pstmt = null;
       } catch (SQLException e) {
         if (e.toString().indexOf("tsreadsubscalescore") >= 0) {
            try {
               // Same types as the CREATE TABLE text: CHAR(3) for the score here and CHAR(20) for
               // the status below.
               PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSREADSUBSCALESCORE CHAR(3)", true);
               pstmt.execute();
               pstmt.close(); pstmt = null;
            } catch (SQLException sqle) {
               sqle.printStackTrace();
            }
            try {
               PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSREADSUBTESTSTATUS CHAR(20)", true);
               pstmt.execute();
               pstmt.close(); pstmt = null;
            } catch (SQLException sqle) {
               sqle.printStackTrace();
            }
          } else 
             System.out.println(e.getMessage());
       }
      
      try {
         // tsedclass marks the TSEDCLASS, TSLEP and TSSECTION504 trio. The trio is also in fields,
         // so once the loop above has added them this probe succeeds and the trio is skipped.
         PreparedStatement pstmt = dLink.prepareStatement("select tsedclass from test limit 1", true);
         ResultSet resultSet = pstmt.executeQuery();
         resultSet.close(); resultSet = null;
         pstmt.close(); pstmt = null;
      } catch (SQLException e) {
        if (e.toString().indexOf("tsedclass") >= 0) {
        	try {
                PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEDCLASS CHAR(1)", true);
                pstmt.execute();
                pstmt.close(); pstmt = null;
             } catch (SQLException sqle) {
                sqle.printStackTrace();
             }
	        // Each column of the trio has its own try, so one failing ALTER does not stop the
	        // next.
	        try {
	           PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSLEP CHAR(1)", true);
	           pstmt.execute();
	           pstmt.close(); pstmt = null;
	        } catch (SQLException sqle) {
	           sqle.printStackTrace();
	        }
	        try {
	            PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSSECTION504 CHAR(1)", true);
	            pstmt.execute();
	            pstmt.close(); pstmt = null;
	         } catch (SQLException sqle) {
	            sqle.printStackTrace();
	         }
         } else 
            System.out.println(e.getMessage());
      }
      
      
      try {
          // A one-column group and the only probed marker missing from the CREATE TABLE text, so
          // it is added on new and old tables alike.
          PreparedStatement pstmt = dLink.prepareStatement("select tsexceptionality from test limit 1", true);
          ResultSet resultSet = pstmt.executeQuery();
          resultSet.close(); resultSet = null;
          pstmt.close(); pstmt = null;
       } catch (SQLException e) {
         if (e.toString().indexOf("tsexceptionality") >= 0) {
            try {
               PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN tsexceptionality CHAR(3)", true);
               pstmt.execute();
               pstmt.close(); pstmt = null;
            } catch (SQLException sqle) {
               sqle.printStackTrace();
            }
          } else 
             System.out.println(e.getMessage());
       }
      
       // Each phase disposes the current status window before opening the next, so only one stays
       // on screen; the reference is reassigned right after disposal.
       dspMsg.dispose();
       dspMsg = new DisplayMessage("Status", "Please Wait, checking table columns...", GREEN, YELLOW);
       
       try {
          // Marker for the 24 iLeapFields columns. It is selected in uppercase, but the error text
          // is searched for it in lowercase.
          PreparedStatement pstmt = dLink.prepareStatement("select TSVOCSTANSCORE from test limit 1", true);
          ResultSet resultSet = pstmt.executeQuery();
          resultSet.close(); resultSet = null;
          pstmt.close(); pstmt = null;
       } catch (SQLException e) {
          if (e.toString().indexOf("tsvocstanscore") >= 0) {
             // Same per-column try pattern as the fields loop, taking the type from iLeapTypes at
             // the same index, so TSVOCSTANSCORE is added as CHAR(3).
             for (int n = 0; n < iLeapFields.length; n++) {
                try {
                   PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN " + iLeapFields[n] + " " + iLeapTypes[n], true);
                   pstmt.execute();
                   pstmt.close(); pstmt = null;
                } catch (SQLException sqle) {
                   sqle.printStackTrace();
                }
             }
           } else 
              System.out.println(e.getMessage());
       }
       
       
       dspMsg.dispose();
       dspMsg = new DisplayMessage("Status", "Please Wait, checking table indices...", GREEN, YELLOW);
       
       
       try {
          // Marker for the actSubFields group. For example, actSubFields[2] TSACTMATH_EA with
          // actSubTypes[2] INT gives ALTER TABLE TEST ADD COLUMN TSACTMATH_EA INT.
          PreparedStatement pstmt = dLink.prepareStatement("select TSACTENG_UM from test limit 1", true);
          ResultSet resultSet = pstmt.executeQuery();
          resultSet.close(); resultSet = null;
          pstmt.close(); pstmt = null;
       } catch (SQLException e) {
          if (e.toString().indexOf("tsacteng_um") >= 0) {
             for (int n = 0; n < actSubFields.length; n++) {
                try {
                   PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN " + actSubFields[n] + " " + actSubTypes[n], true);
                   pstmt.execute();
                   pstmt.close(); pstmt = null;
                } catch (SQLException sqle) {
                   sqle.printStackTrace();
                }
             }
           } else 
              System.out.println(e.getMessage());
       }
       
       dspMsg.dispose();
       dspMsg = new DisplayMessage("Status", "Please Wait, checking table indices...", GREEN, YELLOW);
       
       
       try {
          // Index statements run on every pass without a probe first. An error whose text contains
          // already exists is taken to mean the index is present and stays silent; any other error
          // is printed. This pair targets STU0001, not TEST, pairing STREVSSN and STOLDSSN each
          // with STYEAR and STOLD.
          PreparedStatement pstmt = dLink.prepareStatement("CREATE INDEX STREVSSN_INDEX ON STU0001 (STREVSSN, STYEAR, STOLD)", true);
          pstmt.execute();
          pstmt.close(); pstmt = null;
       } catch (Exception e) {
          // e + "" is e.toString(), so the class name and message are searched together.
          String error = e + "";
          if (error.indexOf("already exists") < 0) System.out.println(e);
       }
       
       try {
          PreparedStatement pstmt = dLink.prepareStatement("CREATE INDEX STOLDSSN_INDEX ON STU0001 (STOLDSSN, STYEAR, STOLD)", true);
          pstmt.execute();
          pstmt.close(); pstmt = null;
       } catch (Exception e) {
          String error = e + "";
          if (error.indexOf("already exists") < 0) System.out.println(e);
       }
       
       try {
           // Indexes TEST by TSSIDNO, a column this class creates only through the CREATE TABLE
           // text.
           PreparedStatement pstmt = dLink.prepareStatement("CREATE INDEX TEST_INDEX1 ON TEST (TSSIDNO)", true);
           pstmt.execute();
           pstmt.close(); pstmt = null;
       } catch (Exception e) {
          String error = e + "";
          if (error.indexOf("already exists") < 0) System.out.println(e);
       }
       
 try {
           
           // Composite index on TSSSN, TSTESTMONTH and TSTESTYEAR, with the columns in that order.
           PreparedStatement pstmt = dLink.prepareStatement("CREATE INDEX TESTSSANMOYR_INDEX ON TEST (TSSSN, TSTESTMONTH, TSTESTYEAR)", true);
           pstmt.execute();
           pstmt.close(); pstmt = null;
       } catch (Exception e) {
          String error = e + "";
          if (error.indexOf("already exists") < 0) System.out.println(e);
       }
 
       try {
           // Marker for the TSEOC group. When it is missing, thirteen columns from
           // TSEOCDISTRICTNAME to TSEOCGRADE are added, one ALTER each in its own try.
           // TSEOCSTATECOURSE and TSEOCSTATECODE are left to the checkElement calls below.
           PreparedStatement pstmt = dLink.prepareStatement("select tseocdistrictname from test limit 1", true);
           ResultSet resultSet = pstmt.executeQuery();
           resultSet.close(); resultSet = null;
           pstmt.close(); pstmt = null;
        } catch (SQLException e) {
           if (e.toString().indexOf("tseocdistrictname") >= 0) {
 	        	try {
 	               PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCDISTRICTNAME CHAR(50)", true);
 	               pstmt.execute();
 	               pstmt.close(); pstmt = null;
 	            } catch (SQLException sqle) {
 	               sqle.printStackTrace();
 	            }
 		        try {
 		           PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCSCHOOLNAME CHAR(50)", true);
 		           pstmt.execute();
 		           pstmt.close(); pstmt = null;
 		        } catch (SQLException sqle) {
 		           sqle.printStackTrace();
 		        }
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCCOURSENAME CHAR(25)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCCLASSSECTION CHAR(20)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCTEALNAME CHAR(30)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCTEAFNAME CHAR(30)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCSESSION1 CHAR(1)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCSESSION2 CHAR(1)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCSESSION3 CHAR(1)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCSCALESCORE CHAR(4)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCACHIEVEMENT CHAR(17)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		// Added as a two-byte integer, the same int2 type that checkElement names for
 		       		// tseocscore further down.
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCSCORE INT2", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
 		        try {
 		       		PreparedStatement pstmt = dLink.prepareStatement("ALTER TABLE TEST ADD COLUMN TSEOCGRADE CHAR(2)", true);
 					pstmt.execute();
 					pstmt.close(); pstmt = null;
 				} catch (SQLException sqle) {
 					sqle.printStackTrace();
 				}
             } else 
                System.out.println(e.getMessage());
         }
       
       // Built on Master.getConnection(), not the conn given to the constructor. Each checkElement
       // call passes a lowercase column name, the table test and a SQL type, one column at a time.
       // There is no marker probe and no per-call error handling here.
       miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
       mju.checkElement("tsactew",              "test",  "int2");
       mju.checkElement("tsactwr",              "test",  "int2");
       // tseocscore and tseocgrade repeat columns handled by the TSEOC group above, with the same
       // types.
       mju.checkElement("tseocscore",           "test",  "int2");
       mju.checkElement("tseocgrade",           "test",  "char(2)");
       mju.checkElement("tseocstatecourse",     "test",  "text");
       mju.checkElement("tseocstatecode",     "test",  "char(12)"); 
       mju.checkElement("tssatsubjcode",        "test",  "char(2)");
       mju.checkElement("tssatsubjscore",       "test",  "int2");
       mju.checkElement("tsactcomplow",         "test",  "int2");
       mju.checkElement("tsactcomphigh",        "test",  "int2");
       mju.checkElement("tseldanativelanguage", "test", "char(10)");
       mju.checkElement("tseldacomprehensionlevel", "test", "char(25)");
       mju.checkElement("tseldacompositescore", "test", "char(3)");
       mju.checkElement("tseldacompositelevel", "test", "char(25)");
       mju.checkElement("tseldareadingrawscore", "test", "char(3)");
       mju.checkElement("tseldareadingscalescore", "test", "char(3)");
       mju.checkElement("tseldareadinglevel", "test", "char(25)");
       mju.checkElement("tseldawritingrawscore", "test", "char(3)");
       mju.checkElement("tseldawritingscalescore", "test", "char(3)");
       mju.checkElement("tseldawritinglevel", "test", "char(25)");
       mju.checkElement("tseldalisteningrawscore", "test", "char(3)");
       mju.checkElement("tseldalisteningscalescore", "test", "char(3)");
       mju.checkElement("tseldalisteninglevel", "test", "char(25)");
       mju.checkElement("tseldaspeakingrawscore", "test", "char(3)");
       mju.checkElement("tseldaspeakingscalescore", "test", "char(3)");
       mju.checkElement("tseldaspeakinglevel", "test", "char(25)");
       mju.checkElement("tsstateid", "test", "text");
       mju.checkElement("tslatdrange", "test", "char(9)");
       
        // tselastrand4 and tsmathstrand1 to tsmathstrand10 are in the CREATE TABLE text but not in
        // fields, which lists only ELA strands 1, 2, 3, 5, 6 and 7 and the lettered math strands.
        // On a table upgraded through the fields loop, these columns come only from these calls.
        mju.checkElement("tselastrand4", "test", "char(3)");
        
        mju.checkElement("tsmathstrand1", "test", "char(3)");
        mju.checkElement("tsmathstrand2", "test", "char(3)");
		mju.checkElement("tsmathstrand3", "test", "char(3)");
		mju.checkElement("tsmathstrand4", "test", "char(3)");
		mju.checkElement("tsmathstrand5", "test", "char(3)");
		mju.checkElement("tsmathstrand6", "test", "char(3)");
		mju.checkElement("tsmathstrand7", "test", "char(3)");
		mju.checkElement("tsmathstrand8", "test", "char(3)");
		mju.checkElement("tsmathstrand9", "test", "char(3)");
		mju.checkElement("tsmathstrand10", "test", "char(3)");
		// The ACT columns from here down use varchar rather than char, sized 2, or 1 for the last
		// two.
		mju.checkElement("tsactsubjectscore", "test", "varchar(2)");
		mju.checkElement("tsactideas", "test", "varchar(2)");
		mju.checkElement("tsactdevelopment", "test", "varchar(2)");
		mju.checkElement("tsactorganization", "test", "varchar(2)");
		mju.checkElement("tsactlanguage", "test", "varchar(2)");
		mju.checkElement("tsactnatnorms", "test", "varchar(2)");
		mju.checkElement("tsactelasccore", "test", "varchar(2)");
		mju.checkElement("tsactelanorms", "test", "varchar(2)");
		mju.checkElement("tsactstemscore", "test", "varchar(2)");
		mju.checkElement("tsactstemnorms", "test", "varchar(2)");
		mju.checkElement("tsactcomplextext", "test", "varchar(1)");
		mju.checkElement("tsactcareer", "test", "varchar(1)");
		
		// PARCC fields.
		mju.checkElement("tsparccelascalescore", "test", "varchar(3)");
		// In this run, scale scores take varchar(3), achievement levels varchar(20) and each of
		// the remaining columns varchar(10).
		mju.checkElement("tsparccelaacheivementlevel", "test", "varchar(20)");
		mju.checkElement("tsparccelareading", "test", "varchar(10)");
		mju.checkElement("tsparccelawriting", "test", "varchar(10)");
		mju.checkElement("tsparccelainformational", "test", "varchar(10)");
		mju.checkElement("tsparccelareadingliterary", "test", "varchar(10)");
		mju.checkElement("tsparccelareadingvocabulary", "test", "varchar(10)");
		mju.checkElement("tsparccelawrittenexpression", "test", "varchar(10)");
		mju.checkElement("tsparccelawrittenknowledge", "test", "varchar(10)");
		mju.checkElement("tsparccmathscalescore", "test", "varchar(3)");
		mju.checkElement("tsparccmathacheivementlevel", "test", "varchar(20)");
		mju.checkElement("tsparccmajorcontent", "test", "varchar(10)");
		mju.checkElement("tsparccexpressingmath", "test", "varchar(10)");
		mju.checkElement("tsparccmodelingapplication", "test", "varchar(10)");
		mju.checkElement("tsparccadditionalsupport", "test", "varchar(10)");
		
       // Checked once after every call has been made, so at most one exception for the whole run
       // is printed: the one getLastException returns.
       if (mju.getLastException() != null)
          mju.getLastException().printStackTrace();
       
       // Closes the last status window. Nothing is returned, so failures show up through printed
       // output and the error reports sent earlier.
       dspMsg.dispose();
       
   }
}
