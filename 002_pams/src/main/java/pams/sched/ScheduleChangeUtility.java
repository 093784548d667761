/*
 * Copies schedule rows from schedprd into schedulechange and sets start and drop dates on those
 * tables. Each public method stores the caller's connection in c and then calls init, which
 * prepares the shared statements and captures schedprd's column metadata once, from an empty
 * lookup. Every insert column list is built from that metadata and skips recnum. copyRecord binds
 * into one cached insert, while the copyRecord2 variants build a new insert for each row,
 * overwrite the user, time and drop-date columns, and call scSchedprdRecordUtility.fixStartDate
 * when a start date is given. The update methods format a date as MM/dd/yyyy and bind it to
 * to_date in UPDATE statements that are prepared on first use.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.PAMSFrame;

/**
 * All members are static, so every caller shares the connection, the cached statements and the
 * metadata held below.
 */
public class ScheduleChangeUtility
{

 /**
  * Built when the class loads, on PAMSFrame's connection; init replaces dl and mutil on every
  * public call.
  */
 static PCLDataLink dl = new PCLDataLink(PAMSFrame.getConnection());
 static miscJPAMSUtils mutil = new miscJPAMSUtils(PAMSFrame.getConnection());


 /**
  * getPS looks up schedprd by district, school, year, sidno and section; copyRecord uses it, and
  * init uses it to read metadata.
  */
 private static PreparedStatement getPS;
 private static PreparedStatement insertPS;
 private static PreparedStatement updatePS;
 private static PreparedStatement endPS;
 private static PreparedStatement endPS2;
 private static PreparedStatement endGPPS;
 /**
  * getPS3 looks up a single schedprd row by recnum and is used only by the recnum form of
  * copyRecord2.
  */
 private static PreparedStatement getPS3;
 /**
  * Captured from the first getPS query and never reset, even when the connection changes; every
  * insert column list, and the column types used in copyRecord2, come from it.
  */
 private static ResultSetMetaData metaData;
 /**
  * c is set by each public method before it calls init. psConn is the connection the cached
  * statements were prepared on, and the two are compared by reference.
  */
 private static Connection c;
 private static Connection psConn;
 private static long millis = new java.util.Date().getTime();


 /**
  * Every public method calls this first. It rebuilds dl and mutil on the current c each time, and
  * prepares each statement again only when c differs from the connection last prepared on.
  */
 private static void init() throws SQLException
 {
    // Public methods assign c before calling init, so this fallback to PAMSFrame's connection only
    // applies when a caller passes null.
    try
    {
      if (c == null)
      {
        c = PAMSFrame.getConnection();
      }
    }
    catch(Exception setdefconn)
    {
      setdefconn.printStackTrace();
    }


     try
     {
       // A failed construction is printed, and the previous dl stays in use for the statements
       // prepared below.
       dl = new PCLDataLink(c);
     }
     catch(Exception createdl)
     {
       createdl.printStackTrace();
       System.out.println("in ScheduleChangeUtility, exception createdl is:  " + createdl.toString() );
     }


     try
     {
       mutil = new miscJPAMSUtils(c);
     }
     catch(Exception createmu)
     {
       createmu.printStackTrace();
       System.out.println("in ScheduleChangeUtility, exception createmu is:  " + createmu.toString() );

     }


    // A different Connection object clears all seven cached statements, so none is executed on a
    // connection it wasn't prepared on; metaData is kept.
    if (c != psConn)
    {
      getPS = null;
      getPS3 = null;
      insertPS = null;
      updatePS = null;
      endPS = null;
      endPS2 = null;
      endGPPS = null;
      psConn = c;
    }

    if (getPS == null)
    {
      String sql = "select * from schedprd where scdistrict = ? and scschool = ? and scyear = ? and scsidno = ? and scsec = ? ";
      getPS = dl.prepareStatement(sql, false);
    }

    if (getPS3 == null)
    {
      String sql = "select * from schedprd where recnum = ?" ;
      getPS3 = dl.prepareStatement(sql, false);
    }

     // need to force a fetch so we can populate the result set meta-data
    getPS.setString(1, "");
    getPS.setString(2, "");
    getPS.setString(3, "");
    getPS.setString(4, "");
    getPS.setString(5, "");
    // Every init call runs this query with blank keys, but only the first result's metadata is
    // kept; the rows are never read.
    ResultSet rs = getPS.executeQuery();

    // only do this once
    if (metaData == null) {
      metaData = rs.getMetaData();
    }

    rs.close();

    // The column list omits recnum, but the placeholder loop writes len-1 marks, which matches
    // only when exactly one column is labelled recnum. For example, columns recnum, scdistrict,
    // scschool give "insert into schedulechange(scdistrict,scschool)values(?,?)".
    if (insertPS == null) {

      String sql = "insert into schedulechange(" ;
      int len = metaData.getColumnCount();

      for (int i = 0; i < len; i++) {
        String field = metaData.getColumnLabel(i+1);
        if (field.equals("recnum")) {
          continue;
        }
        sql = sql + field + ",";
      }

      // Removes the trailing comma left by the loop; the same trim is applied to the placeholder
      // list below.
      sql = sql.substring(0, sql.length()-1);
      sql = sql + ")values(" ;

      for (int i = 0; i < len-1; i++) {
        sql = sql + "?," ;
      }
      sql = sql.substring(0, sql.length()-1);

      sql = sql + ")";
      insertPS = dl.prepareStatement(sql, false);
      System.out.println(sql);

    }

    if (updatePS == null) {
      // The bind order here is date, year, district, school, sidno, section, which differs from
      // getPS's order; updateStartDate binds in this order.
      String s = "update schedprd set scchangestartdate = to_date(?,'MM/DD/YYYY') where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and scsec = ? ";

      updatePS = dl.prepareStatement(s, false);

    }

  } // end of init


 /**
  * Strings are trimmed before binding, so "  A1 " is stored as "A1". Other values pass through
  * unchanged, and both are bound with the column's SQL type; callers check for null before
  * calling.
  */
 private static void setValue(PreparedStatement ps, int index, Object val, int sqlType)
                              throws SQLException
 {
   if (val instanceof String)
   {
     ps.setObject(index, ((String) val).trim(), sqlType);
   }
   else
   {
     ps.setObject(index, val, sqlType);
   }
 }



 /** copy an existing schedule record to schedule change
  *
  */
  public static int copyRecord(Connection c, String district, String school, String year, String sidno, 
                               String section) throws SQLException {

    // Copies every schedprd row matching the five keys into schedulechange through the cached
    // insertPS, putting today's date in scdropdate. It returns the count from the last insert, or
    // 0 when no row matches.
    int n = 0;
    // c must be assigned before init so that the statements are prepared, or reused, on the
    // caller's connection.
    ScheduleChangeUtility.c = c;
    init();
    getPS.setString(1, district);
    getPS.setString(2, school);
    getPS.setString(3, year);
    getPS.setString(4, sidno);
    getPS.setString(5, section);
    //Should return only one record
    ResultSet rs = getPS.executeQuery();
   
    
    rs.beforeFirst();
    String currdate = "";
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
         GregorianCalendar realDate = new GregorianCalendar();
         dateform.applyPattern(dateformat);

         // Today's date as a zero-padded month/day/four-digit-year string in the default time
         // zone.
         currdate = dateform.format(realDate.getTime());


    if ( currdate == null) { currdate = ""; }
    currdate = currdate.trim();
    // Turned back into a java.sql.Date by StringUtil.parseSqlDate so it can be bound with setDate
    // for scdropdate.
    java.sql.Date cDate = StringUtil.parseSqlDate(currdate, dateformat);

    while (rs.next()) {
      // the actual datatype of the val will always change
      // so we initialize it to some value, this .. Object, will work
      // just fine
      Object val = null;
      try {
        // prepare for insertion
        int len = metaData.getColumnCount();

        // Column i+1 binds to parameter i, which lines up when recnum is the first column. For
        // example, with columns recnum, scdistrict, scdistrict (i=1) goes to parameter 1.
        for (int i = 0; i < len; i++) {
          String field = metaData.getColumnLabel(i+1);
          if ( field == null) { field = ""; }
          field = field.trim();
          // ignore recnum
          if (field.equals("recnum")) {
            continue;
          }


          // obtain the value and put it in the insertPS
          val = rs.getObject(field);

          // The type comes from this row's own metadata at the same position as the label.
          int type = rs.getMetaData().getColumnType(i+1);
          System.out.println(field+" type: "+type);
          // Each case casts to a fixed wrapper class. A driver that returns, for example,
          // BigDecimal for INTEGER goes to the ClassCastException handler, and the row is not
          // inserted.
          switch (type) {
            // in PS indices start at 1 so use i instead or (i-1)
            case java.sql.Types.CHAR:
              if (val != null)
                insertPS.setString(i, (String)val);
              else
                insertPS.setNull(i, java.sql.Types.CHAR);
              break;
            case java.sql.Types.INTEGER:
            case java.sql.Types.SMALLINT:
              // A null in either integer type is bound as SMALLINT.
              if (val != null)
                insertPS.setInt(i, ((Integer)val).intValue());
              else
                insertPS.setNull(i, java.sql.Types.SMALLINT);
               break;
            case java.sql.Types.DATE:
              // scdropdate always gets today's date, whatever the stored row holds.
              if (field.equals("scdropdate")) {
                val = cDate;
              }
              
              if (val != null)
                insertPS.setDate(i, (java.sql.Date)val);
              else
                insertPS.setNull(i, java.sql.Types.DATE);
              break;
            case java.sql.Types.VARCHAR:
              if (val != null)
                insertPS.setString(i, (String)val);
              else
                insertPS.setNull(i, java.sql.Types.VARCHAR);
              break;

            case java.sql.Types.FLOAT:
              if (val != null)
                insertPS.setFloat(i, ((Float)val).floatValue());
              else
                insertPS.setNull(i, java.sql.Types.FLOAT);
              break;
            case java.sql.Types.DOUBLE:
              if (val != null)
                insertPS.setDouble(i, ((Double)val).doubleValue());
              else
                insertPS.setNull(i, java.sql.Types.DOUBLE);
              break;

            // TIMESTAMP columns are bound through setTimestamp, keeping date and time.
            case java.sql.Types.TIMESTAMP:
              if (val != null)
                insertPS.setTimestamp(i, (java.sql.Timestamp)val);
              else
                insertPS.setNull(i, java.sql.Types.TIMESTAMP);
              break;          
            case java.sql.Types.NUMERIC:
            case java.sql.Types.DECIMAL:
              if (val != null)
                insertPS.setObject(i, val, type);
              else
                insertPS.setNull(i, type);
              break;
            // Any other type is only printed, so that parameter keeps whatever value it last held;
            // insertPS is reused across rows and calls.
            default:
              System.out.println("!---------------"+type );
              break;
          }
        }

        // Runs once per row, inside the try, so a cast failure skips the insert. n is
        // overwritten rather than summed.
        n = insertPS.executeUpdate();
      }
      catch (ClassCastException e) {
        e.printStackTrace();
        System.out.println("!-" + val.getClass());
      }
    }
    rs.close();

    return n;

  }



 public static int copyRecord2(Connection c, String district, String school, 
                                 String year, String sidno,
                                String course, Master master,
                                String insectionS) throws SQLException
 {
   // A null gp becomes "" in the main variant, so rows from all grading periods are copied.
   return copyRecord2(c, district, school, year, sidno, course, null, master, insectionS);
 }

 public static int copyRecord2(Connection c, String district, String school, 
                                 String year, String sidno,
                                String course, String gp, Master master,
                                String insectionS) throws SQLException
 {
   // An empty startdateS makes scchangedropdate today's date and skips the fixStartDate call.
   return copyRecord2(c, district, school, year, sidno, course, gp, master, insectionS, "");
 }

 /** copy an existing schedule record to schedule change
  *
  */
  public static int copyRecord2(Connection c, String district, String school, 
                                 String year, String sidno,
                                String course, String gp, Master master,
                                String insectionS,
                                String startdateS) throws SQLException {

    // Copies the schedprd rows matching district, school, year, sidno and course, optionally
    // narrowed by section and by scgrdprd, into schedulechange. It stamps the user and time, sets
    // the drop dates and returns the count from the last insert.
    int n = 0;
    ScheduleChangeUtility.c = c;
    init();

      String logidS = "";
    try
    {
      if (insectionS == null)
      {
       insectionS = "";
      }
      insectionS = insectionS.trim();



      // The user id comes from master._n_o_a_h99. Blank or null gives "scheduser", and the check
      // is repeated after the catch so an exception here still produces "scheduser".
      logidS = master._n_o_a_h99;
      System.out.println("logidS is:  " + logidS);
      if (logidS == null)
      {
       logidS = "";
      }
      logidS = logidS.trim();
      if (logidS.equals(""))
      {
       logidS = "scheduser";
      }
    }
    catch(Exception getloginfo)
    {
     System.out.println("in method copyRecord2 constructor(Connection,  String," +
                        " pams.misc.Master, " +
                        "exception getloginfo is:  " + getloginfo.toString());
    }


     if (logidS == null)
    {
      logidS = "";
    }
    logidS = logidS.trim();
    if (logidS.equals(""))
    {
      logidS = "scheduser";
    }




    if (gp == null)
    {
     gp = "";
    }
    gp = gp.trim();

    String currdate = "";
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
         GregorianCalendar realDate = new GregorianCalendar();
         dateform.applyPattern(dateformat);

         currdate = dateform.format(realDate.getTime());


    if ( currdate == null) { currdate = ""; }
    currdate = currdate.trim();


    // The section condition and its sixth parameter are added only together, keeping placeholders
    // and bindings in step.
    String psql = "select * from schedprd where scdistrict = ? and scschool = ? and scyear = ? and scsidno = ? and sccor = ? ";
    if (! insectionS.equals(""))
    {
     psql = psql + "and scsec = ?";
    }

     // Prepared on every call and closed once its rows have been read.
     PreparedStatement getPS2 = dl.prepareStatement(psql, false);

    getPS2.setString(1, district);
    getPS2.setString(2, school);
    getPS2.setString(3, year);
    getPS2.setString(4, sidno);
    getPS2.setString(5, course);
    if (! insectionS.equals(""))
    {
      getPS2.setString(6, insectionS);
    }

    ResultSet rs = getPS2.executeQuery();

    rs.beforeFirst();



    while (rs.next()) {
      // the actual datatype of the val will always change
      // so we initialize it to some value, this .. Object, will work
      // just fine
      Object val = null;
      // check to see if gp matches
      if ((gp != null)
          && (! gp.equals("")))
      {
       String gp2 = rs.getString("scgrdprd");
       if (gp2 ==null)
       {
        gp2 = "";
       }
       gp2 = gp2.trim();
       if (! gp2.equals(gp))
       {
        continue;
       }
      }




      try {
        // prepare for insertion
        String sql = "insert into schedulechange(" ;
        // These hold 0-based metadata positions of the columns to overwrite; -1 means the column
        // is absent, so no position matches it.
        int len = metaData.getColumnCount();
        int logidelenumI = -1;
        int logtimeelemnumI = -1;
        int dropdateelemnumI = -1;
        int maindropdateI = -1;
        for (int i = 0; i < len; i++) {
          String field = metaData.getColumnLabel(i+1);
        if (field.equals("recnum")) {
          continue;
        }
        if (field.equals("scuserchange"))
        {
         logidelenumI = i;
        }
        else if (field.equals("sctimechange"))
        {
         logtimeelemnumI = i;
        }
        else if (field.equals("scchangedropdate"))
        {
          dropdateelemnumI = i; //changedropdate
        }
        else if (field.equals("scdropdate"))
        {
          maindropdateI = i;
        }
        sql = sql + field + ",";
        }

        sql = sql.substring(0, sql.length()-1);
        sql = sql + ")values(" ;
        // Here the placeholder count skips every recnum label, so it always matches the column
        // list.
        for (int i = 0; i < len; i++) {
          if (! metaData.getColumnLabel(i+1).equals("recnum")) {
            sql = sql + "?,";
          }
        }
        sql = sql.substring(0, sql.length()-1) + ')';
        PreparedStatement insPS = dl.prepareStatement(sql, false);
        // paramI advances only for columns that are not recnum, so bindings follow the
        // placeholders wherever recnum sits.
        int paramI = 0;

        len = metaData.getColumnCount();
        String yearS = "";
        String districtS = "";
        String schoolS = "";
        String sectionS = "";
        String semesterListS = "";
        String sidnoS = "";


        for (int i = 0; i < len; i++) {
          String field = metaData.getColumnLabel(i+1);
          // ignore recnum
          if (field.equals("recnum")) {
            continue;
          }


          // obtain the value

          try
          {
           val = rs.getObject(field);
          }
          catch(Exception getval){  }

          // Key values are captured from the stored row before any override. For example, scgrdprd
          // 1 becomes "'1'" in semesterListS, and scsec passes through StringUtil.scrub.
          if (field.equals("scyear"))
          {
           yearS = String.valueOf(val);
          }
          else  if (field.equals("scdistrict"))
          {
           districtS = String.valueOf(val);
          }
          else  if (field.equals("scschool"))
          {
           schoolS = String.valueOf(val);
          }
          else  if (field.equals("scsec"))
          {
           sectionS = StringUtil.scrub(String.valueOf(val));
          }
          else  if (field.equals("scgrdprd"))
          {
            semesterListS = "'"+String.valueOf(val) + "'";
          }
          else
          if (field.equals("scsidno"))
          {
            sidnoS = String.valueOf(val);
          }



          //scuserchange and sctimechange
          if (i == logidelenumI)
          {
           val = logidS;
          }
          else if (i == logtimeelemnumI)
          {
           String currtimeS = "";
           // The time is read again for each copied row; if the call fails, an empty string is
           // used.
           atMisc am = new atMisc();
              try
              {
               currtimeS = am.getTime();
              }
              catch(Exception  getctime2  )
              {
                System.out.println("exception getctime2 is:  " + getctime2.toString());
              }
              if (currtimeS == null)
              {
               currtimeS = "";
              }
              currtimeS = currtimeS.trim();
              try
              {
               am = null;
              }
              catch(Exception closeam)
              {

              }

           val = currtimeS;
          }
          else if (i == dropdateelemnumI )
          {
           // startdateS must not be null; the shorter overloads pass "".
           if (! startdateS.equals(""))
           {
            val = startdateS;
           }
           else
           {
            val = currdate;
           }
          }
          //system's current date goes to maindropI as well.
          else if (i == maindropdateI)
          {
           val = currdate;
          }






          paramI++;
          if (val != null)
          {
           // Values such as the date strings are bound with setObject under the column's SQL type,
           // after trimming.
           setValue(insPS, paramI, val, metaData.getColumnType(i+1));
          }
          else
          {
           insPS.setNull(paramI, metaData.getColumnType(i+1));
          }




        }
          // A row whose section string is empty is not inserted. String.valueOf turns a null scsec
          // into the text "null", which is not empty.
          if (sectionS.equals(""))
          {
            insPS.close();
          }
          else
          {
            System.out.println(sql);
            try
            {
              // n holds only the latest row's count. The finally block closes insPS even when the
              // insert fails.
              n  = insPS.executeUpdate();
            }
            finally
            {
              insPS.close();
            }
            // fixStartDate runs only when an explicit start date was given, on the same dl; its
            // exceptions are printed and the loop continues.
            if (! startdateS.equals(""))
             {
               try
               {

              //need to set scgrdprd to reflect these changes.
              scSchedprdRecordUtility recu = new scSchedprdRecordUtility();
                  recu.fixStartDate(yearS, districtS, schoolS, sectionS, semesterListS,
                                    sidnoS, dl);

                  recu = null;
               }
               catch (Exception e)
               {
                     e.printStackTrace();
               }
             }
          }



      }  // end of try for ClassCastException

      catch (ClassCastException e)
        {
          e.printStackTrace();
        System.out.println("!-" + val.getClass());
        }
        System.out.println(n + " updates.");
     } // end of while ResultSet rs

    rs.close();
    // getPS2 was prepared for this call alone, so it is closed here, after its result set.
    getPS2.close();

    return n;

  } // end of copyRecord2





  public static int copyRecord2(Connection c, String recnum, Master master)
                                 throws SQLException
 {
   return copyRecord2(c, recnum, master, "");
 }




 /** copy an existing schedule record to schedule change
  *
  */
  public static int copyRecord2(Connection c, String recnum, Master master,
                                String startdateS) throws
                                SQLException
 {

    // Copies the single schedprd row with the given recnum into schedulechange. It returns 0 for a
    // null, blank or "0" recnum, or for one below 1.
    int n = 0;
   try
    {
      if (recnum == null)
      {
       recnum = "";
      }
      //check to see if recnum is valid
      recnum = recnum.trim();
      if ((recnum.equals(""))
          || (recnum.equals("0")))
      {
       return n;
      }
      // A non-numeric recnum is only printed here, but the parseInt at getPS3.setInt then throws
      // NumberFormatException to the caller.
      int recnoI = Integer.parseInt(recnum);
      if (recnoI < 1)
      {
       return n;
      }
    }
    catch (Exception testrecno)
    {
     testrecno.printStackTrace();
    }

   // c is assigned only after recnum has passed validation, so an early return leaves the cached
   // statements untouched.
   ScheduleChangeUtility.c = c;
   init();

   String logidS = "";
   try
   {
    logidS = master._n_o_a_h99;
    System.out.println("logidS is:  " + logidS);
    if (logidS == null)
    {
     logidS = "";
    }
    logidS = logidS.trim();
      if (logidS.equals(""))
    {
      logidS = "scheduser";
    }
    }
    catch (Exception getloginfo)
   {
    System.out.println("in method copyRecord2 constructor(Connection,  String," +
                        " pams.misc.Master, " +
                        "exception getloginfo is:  " + getloginfo.toString());
   }


   if (logidS == null)
   {
    logidS = "";
   }
   logidS = logidS.trim();
   if (logidS.equals(""))
   {
    logidS = "scheduser";
   }

    // getPS3 is rebuilt by init only when the connection passed in changes.
    getPS3.setInt(1, Integer.parseInt(recnum) );

    //Should return only one record
    ResultSet rs = getPS3.executeQuery();
    rs.beforeFirst();


   // get current date
   String mycurrdateS = "";
   try
   {
      // This variant formats today's date with an explicit default time zone instead of
      // GregorianCalendar.
      Calendar cal =  Calendar.getInstance( TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      mycurrdateS = sdf.format(cal.getTime());
   }
   catch(Exception getcurdateerr)
   {
    System.out.println("exception getcurdateerr is:  " + getcurdateerr);
    System.out.println("was trying to get current system date");
   }
   if (mycurrdateS == null)
   {
    mycurrdateS = "";
   }
   mycurrdateS = mycurrdateS.trim();

   String currtimeS = "";
   // Unlike the key-based variant, the time is read once per call and shared by every copied row.
   atMisc am = new atMisc();
   try
   {
    currtimeS = am.getTime();
   }
   catch(Exception  getctime  )
   {
    System.out.println("exception getctime is:  " + getctime.toString());
   }
   if (currtimeS == null)
   {
    currtimeS = "";
   }
   currtimeS = currtimeS.trim();
   try
   {
    am = null;
   }
   catch(Exception closeam)
   {
   }





   while (rs.next()) {
      // the actual datatype of the val will always change
      // so we initialize it to some value, this .. Object, will work
      // just fine
      Object val = null;
      try {
        // prepare for insertion
        String sql = "insert into schedulechange(" ;
        int len = metaData.getColumnCount();
        int logidelenumI = -1; //USERCHANGE
        int logtimeelemnumI = -1; //sctimechange
        int dropelemnumI = -1; //scchangedropdate
        int dropdateelemI = -1; //scdropdate
        // Independent ifs record each position; a label can match only one of them.
        for (int i = 0; i < len; i++) {
          String field = metaData.getColumnLabel(i+1);
          if (field.equals("recnum")) {
          continue;
          }

          if (field.equals("scuserchange"))
          {
           logidelenumI = i;
          }
          if (field.equals("sctimechange"))
          {
           logtimeelemnumI = i;
          }
          if (field.equals("scchangedropdate"))
          {
           dropelemnumI = i;
          }
          if (field.equals("scdropdate"))
          {
           dropdateelemI = i;
          }
          sql = sql + field + ",";
         }

         sql = sql.substring(0, sql.length()-1);
         sql = sql + ")values(" ;
         for (int i = 0; i < len; i++) {
           if (! metaData.getColumnLabel(i+1).equals("recnum")) {
             sql = sql + "?,";
           }
         }
         sql = sql.substring(0, sql.length()-1) + ')';
         PreparedStatement insPS = dl.prepareStatement(sql, false);
         int paramI = 0;

         len = metaData.getColumnCount();
        String yearS = "";
        String districtS = "";
        String schoolS = "";
        String sectionS = "";
        String semesterListS = "";
        String sidnoS = "";

    for (int i = 0; i < len; i++) {
      String field = metaData.getColumnLabel(i+1);
      // ignore recnum
          if (field.equals("recnum")) {
              continue;
          }


          // obtain the value

          try
          {
            val = rs.getObject(field);
          }
          catch(Exception copyerr)
          {
          }

          if (field.equals("scyear"))
          {
           yearS = String.valueOf(val);
          }
          else  if (field.equals("scdistrict"))
          {
           districtS = String.valueOf(val);
          }
          else  if (field.equals("scschool"))
          {
           schoolS = String.valueOf(val);
          }
          else  if (field.equals("scsec"))
          {
           // Unlike the key-based variant, scsec is not passed through StringUtil.scrub here.
           sectionS = String.valueOf(val);
          }
          else  if (field.equals("scgrdprd"))
          {
            semesterListS = "'"+String.valueOf(val) + "'";
          }
          else
          if (field.equals("scsidno"))
          {
            sidnoS = String.valueOf(val);
          }



          // scchangedropdate gets startdateS when one is given and today otherwise; scdropdate
          // always gets today.
          if (i == dropelemnumI)
          {
           if (! startdateS.equals(""))
           {
            val = startdateS;
           }
           else
           {
            val = mycurrdateS;
           }
          }
          else if (i == logidelenumI)
          {
           val = logidS;
          }
          else if (i == logtimeelemnumI)
          {
           val = currtimeS;
          }
          else if (i == dropdateelemI)
          {
           val = mycurrdateS;
          }

          paramI++;
          if (val != null)
          {
           setValue(insPS, paramI, val, metaData.getColumnType(i+1));
          }
          else
          {
           insPS.setNull(paramI, metaData.getColumnType(i+1));
          }




        }
          // The same rule applies: an empty section string closes the insert without executing it.
          if (sectionS.equals(""))
          {
            insPS.close();
          }
          else
          {
            System.out.println(sql);
            try
            {
              n  = insPS.executeUpdate();
            }
            finally
            {
              insPS.close();
            }

                if (! startdateS.equals(""))
                {
                 try
                 {

                  //need to set scgrdprd to reflect these changes.

                 scSchedprdRecordUtility recu = new scSchedprdRecordUtility();
                 recu.fixStartDate(yearS, districtS, schoolS,
                                   sectionS, semesterListS,
                                   sidnoS, dl);
                 recu = null;
                 }
                 catch (Exception e)
                 {
                  e.printStackTrace();

                 }
                }

          }



      }  // end of try for ClassCastException

      catch (ClassCastException e)
        {
          e.printStackTrace();
        System.out.println("!-" + val.getClass());
        }
        System.out.println(n + " updates.");
      } // end of while ResultSet rs

    // getPS3 is a cached statement, so only its result set is closed.
    rs.close();

    return n;

  } // end of copyRecord2







/**
     * method to update the droptdate
     * using the following primary key columns:
     * district, school, year, student number and course
     */


    public static int updateDropDate(Connection c, java.sql.Date date, 
                                     String district, String school,
                                     String year, String sidno, String cor)
                                     throws SQLException
    {
      // Sets scchangedropdate on every schedulechange row matching district, school, year, sidno
      // and course, and returns the number of rows updated.
      ScheduleChangeUtility.c = c;
      init();
        // endPS is prepared once per connection and shared with the java.util.Date overload below.
        if (endPS == null)
      {
        String s = "update schedulechange set scchangedropdate = to_date(?,'MM/DD/YYYY') where scdistrict = ? and scschool = ? and scyear = ? and scsidno = ? and sccor = ? ";
        endPS = dl.prepareStatement(s, false);
      }
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());

      // Formatted in the default time zone as MM/dd/yyyy, which matches the 'MM/DD/YYYY' mask
      // given to to_date.
      String dateS = sdf.format(date);


        if (dateS.equals(""))
        {
          dateS = "";
        }
        dateS = dateS.trim();

        endPS.setString(1, dateS);
        endPS.setString(2, district);
        endPS.setString(3, school);
         endPS.setString(4, year);
        endPS.setString(5, sidno);
        endPS.setString(6, cor);

      int n = endPS.executeUpdate();
      return n;

  }


   /**
    * Adds an exact, untrimmed match on scgrdprd as the seventh parameter, so a gp with stray
    * spaces can update nothing.
    */
   public static int updateDropDateByGp(Connection c, java.sql.Date date, 
                                        String district, String school,
                                         String year,
                                        String sidno, String cor,
                                        String gp)
                                        throws SQLException
    {
      ScheduleChangeUtility.c = c;
      init();
      if (endGPPS == null)
      {
        // endGPPS is shared with the java.util.Date form of this method.
        String s = "update schedulechange set scchangedropdate = to_date(?,'MM/DD/YYYY') where scdistrict = ? and scschool = ? and scyear = ? and scsidno = ? and sccor = ? and scgrdprd = ?";
        endGPPS = dl.prepareStatement(s, false);
      }
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());

      String dateS = sdf.format(date);


        if (dateS.equals(""))
        {
          dateS = "";
        }
        dateS = dateS.trim();

        endGPPS.setString(1, dateS);
        endGPPS.setString(2, district);
        endGPPS.setString(3, school);
         endGPPS.setString(4, year);
        endGPPS.setString(5, sidno);
        endGPPS.setString(6, cor);
        endGPPS.setString(7, gp);
      int n = endGPPS.executeUpdate();
      return n;

  }

   /**
     * method to update the droptdate
     * using the recnum
     */
    public static int updateDropDate(Connection c, java.sql.Date date, String recnum)
                                     throws SQLException
    {
      // Updates schedulechange by recnum, which is bound as a string; no format check is done
      // here.
      ScheduleChangeUtility.c = c;
      init();
        if (endPS2 == null)
      {
        String s = "update schedulechange set scchangedropdate = to_date(?,'MM/DD/YYYY') where  recnum = ? ";
        endPS2 = dl.prepareStatement(s, false);
      }
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
     sdf.setTimeZone(TimeZone.getDefault());


      String dateS = sdf.format(date);


        if (dateS.equals(""))
        {
          dateS = "";
        }
        dateS = dateS.trim();

        endPS2.setString(1, dateS);
        endPS2.setString(2, recnum);

      int n = endPS2.executeUpdate();
      return n;

  }







    /**
     * Writes scchangestartdate on schedprd, not schedulechange, keyed by section rather than
     * course. It uses updatePS from init and returns the row count.
     */
    public static int updateStartDate(Connection c, Date date, String district, String school,
                                      String year, String sidno, String section) throws SQLException
    {
      ScheduleChangeUtility.c = c;
      init();

      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());

       String dateS = sdf.format(date);


      if (dateS == null )  { dateS = ""; }

      dateS = dateS.trim();

      // Year comes before district here, following updatePS's WHERE order.
      updatePS.setString(1, dateS);
      updatePS.setString(2, year);
      updatePS.setString(3, district);
      updatePS.setString(4, school);
      updatePS.setString(5, sidno);
      updatePS.setString(6, section);
      int n = updatePS.executeUpdate();
      return n;
    }

    /**
     * A java.sql.Date argument selects this overload, as it is the more specific type; its
     * behaviour matches the java.util.Date form.
     */
    public static int updateStartDate(Connection c, java.sql.Date date, String district, String school,
                                      String year, String sidno, String section) throws SQLException
    {
      ScheduleChangeUtility.c = c;
      init();

      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

      sdf.setTimeZone(TimeZone.getDefault());
      String dateS = sdf.format(date);


      if (dateS == null )  { dateS = ""; }

      dateS = dateS.trim();

      updatePS.setString(1, dateS);
      updatePS.setString(2, year);
      updatePS.setString(3, district);
      updatePS.setString(4, school);
      updatePS.setString(5, sidno);
      updatePS.setString(6, section);
      int n = updatePS.executeUpdate();
      return n;
    }


    /**
     * method to update the droptdate
     * using the following primary key columns:
     * district, school, year, student number and course
     */


    public static int updateDropDate(Connection c, Date date, String district, String school,
                                     String year, String sidno, String cor) throws SQLException
    {
      // This java.util.Date form shares endPS with the java.sql.Date form, so whichever runs first
      // on a connection prepares it.
      ScheduleChangeUtility.c = c;
      init();
        if (endPS == null)
      {
        String s = "update schedulechange set scchangedropdate = to_date(?,'MM/DD/YYYY') where scdistrict = ? and scschool = ? and scyear = ? and scsidno = ? and sccor = ? ";
        endPS = dl.prepareStatement(s, false);
      }
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());

      String dateS = sdf.format(date);


        if (dateS.equals(""))
        {
          dateS = "";
        }
        dateS = dateS.trim();

        endPS.setString(1, dateS);
        endPS.setString(2, district);
        endPS.setString(3, school);
         endPS.setString(4, year);
        endPS.setString(5, sidno);
        endPS.setString(6, cor);

      int n = endPS.executeUpdate();
      return n;

  }


   /**
    * Shares endGPPS with the java.sql.Date form and matches scgrdprd the same untrimmed way.
    */
   public static int updateDropDateByGp(Connection c, Date date, 
                                        String district, String school,
                                         String year,
                                        String sidno, String cor,
                                        String gp)
                                        throws SQLException
    {
      ScheduleChangeUtility.c = c;
      init();
      if (endGPPS == null)
      {
        String s = "update schedulechange set scchangedropdate = to_date(?,'MM/DD/YYYY') where scdistrict = ? and scschool = ? and scyear = ? and scsidno = ? and sccor = ? and scgrdprd = ?";
        endGPPS = dl.prepareStatement(s, false);
      }
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());

      String dateS = sdf.format(date);


        if (dateS.equals(""))
        {
          dateS = "";
        }
        dateS = dateS.trim();

        endGPPS.setString(1, dateS);
        endGPPS.setString(2, district);
        endGPPS.setString(3, school);
         endGPPS.setString(4, year);
        endGPPS.setString(5, sidno);
        endGPPS.setString(6, cor);
        endGPPS.setString(7, gp);
      int n = endGPPS.executeUpdate();
      return n;

  }

   /**
     * method to update the droptdate
     * using the recnum
     */
    public static int updateDropDate(Connection c, Date date, String recnum)
                                     throws SQLException
    {
      // Shares endPS2 with the java.sql.Date form; recnum is again bound as a string.
      ScheduleChangeUtility.c = c;
      init();
        if (endPS2 == null)
      {
        String s = "update schedulechange set scchangedropdate = to_date(?,'MM/DD/YYYY') where  recnum = ? ";
        endPS2 = dl.prepareStatement(s, false);
      }
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
     sdf.setTimeZone(TimeZone.getDefault());


      String dateS = sdf.format(date);


        if (dateS.equals(""))
        {
          dateS = "";
        }
        dateS = dateS.trim();

        endPS2.setString(1, dateS);
        endPS2.setString(2, recnum);

      int n = endPS2.executeUpdate();
      return n;

  }






}
