package pams.sis;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.atnd.atFourWeek;
import pams.misc.DataLink;

public class siSISState extends JFrame implements Runnable
{
    private boolean debug = false;
    private Master m = null;
    private ResultSet rs010 = null;
    private ResultSet rs110 = null;
    private BufferedWriter outPutFile;
    private String district = "Setup";
    private String year = "Setup";
    private String class_asOfDate = "";
    private static SimpleDateFormat asOfDateFormat = new SimpleDateFormat ( "MM/dd/yyyy" );
    private JLabel recordsRunLBL = new JLabel( "Enter Setup Information.");
    private Color greenColor = new Color( 215,227,227 );
    private String SET_UP_ASOF = "";
    private String SET_UP_YEAR = "";
    private String SET_UP_DISTRICT = "";
    private String SET_UP_DIR = "";
    private String FILENAME = "";
    private String SET_UP_SPED_DB = "";
    private JCheckBox checkBoxArray[] = new JCheckBox[7];
    private JCheckBox createEventCBX;
    private JCheckBox classRecordsCBX;
    private JCheckBox includeAddressCBX;
    private JCheckBox useSisSchool;
    private JCheckBox breakFilesCBX;
    private JTextField numRecordsTF = new JTextField("80000");
    private int runningCount = 0;
    private int errorCount = 0;
    private JProgressBar progressBar;
    private LongTask task;
    private JTextArea taskOutput;
    private boolean includeDiscipline = true;
    private String session;
    private int sidno110Param = 1;

    private String usEthnicCodes[] = { "0","1","2","3","4" };
    private String themEthnicCodes[] = { "5","3","4","2","1"," " };
    private String lastLDate = "";
    private StringBuffer blanks010;


      //start positions in the 010 record for the database columns
/*010*/private int offset[] = {10, 27, 36, 45, 65, 68, 83, 98, 106, 107, 111, 122, 124};

    private List aList = null;
    private JLabel lbl = new JLabel("Gathering Student Data...");
    private Vector rowV = new Vector(1,1);
    private Vector errorV = new Vector(1,1);
    private java.util.HashMap errorSiteRows = new java.util.HashMap(250,.7f);
    private int[] oneRow = { 1 };
    private int limit = 50000;
    private int offsetRec = 0;
    private boolean wrote010rec = false;
    private String lastSidno = "xxxxxx";
    private String sidno = "";
    private String leaveDate;
    private String lastLeaveDate = "xxxxxx";
    private DataLink dlink = null;
    private PamsData altSchoolPD = null;
    private PamsData schoolProgPD = null;
    private PamsData schoolCalendars = null;
    private java.util.HashMap has504 = new java.util.HashMap();
    private Vector stu050Vec = null;

    private HashMap _HAS_CEP = new HashMap();
    private boolean breakOnLineCount = true;
    private int     _MAX_LINE_COUNT = 80000;
    private int     _CURRENT_LINE_COUNT = 0;
    private int     _FILE_COUNT = 1;

    /**
     *  Get the next page of student Class Records (LIMIT/OFFSET paging)
     *  and save the results in rs110. Returns the row count, or -1 once
     *  all pages have been read.
     */
    private int getNext110(){
        // An offsetRec of -1 means a short page has already been read, so no more rows remain.
        if( offsetRec == -1 ) return -1;

        try{
            String query = "select distinct on (sidno, section, semester, district) " +
                       "btrim(sidno) as scsidno, isactive, startdate, enddate, " +
                       "grade, semester, btrim(section) as scsec, btrim(district) as scdistrict, " +
                       "case when district = '011' and school = '007' then '001' when district = '014' and school = '005' then '004' " +
                       "else btrim( school ) end as scschool, " +
               "btrim(clvocdistrict) as clvocdistrict, case when clvocdistrict = '011' and clvocschool = '007' then '001' when clvocdistrict = '014' and clvocschool = '005' then '004' else btrim( clvocschool ) end as clvocschool "  +
                       "from studentclasses, validsections " +
                       "where section = clsection and school = clschool and district = cldistrict and " +
                       "semester in ( '1','2','3','4' ) " +
                       "order by sidno, section, semester, district LIMIT " + limit + " OFFSET " + offsetRec;
            if (debug) System.out.println("query: " + query);
            if( offsetRec == 0 ){
                lbl.setText( "Gathering 110 records (7 of 7)" );
                recordsRunLBL.setText( "Gathering 110 records (7 of 7)" );
            }else {
                recordsRunLBL.setForeground( Color.yellow );
                recordsRunLBL.setText("Please wait while refreshing data...");
            }
            rs110 = dlink.executeQuery( query, false );
            if( offsetRec != 0 ){
                recordsRunLBL.setForeground( Color.black );
                recordsRunLBL.setText( "Records processed: " + runningCount );
            }

            // The offset advances even when the query fails. In that case rs110 still holds the
            // previous page.
            offsetRec += limit;

        }catch(SQLException Superman ) {
            Superman.printStackTrace ();
            JOptionPane.showMessageDialog( null, "Failed to create 110 Resultset!\n" + Superman , "SQL ERROR", JOptionPane.ERROR_MESSAGE );
        }
        int answer = -1;
        try {
          this.rs110.last();
          answer = this.rs110.getRow();
          this.rs110.first();
      }
      catch (SQLException e) {
          System.out.println("Error checking rs110 resultset size: " + e);
          answer = -1;
      }

      // A page with fewer rows than limit is the last one. For example, with a limit of 50000, a
      // 120000-row table is read as pages of 50000, 50000 and 20000.
      if( answer < limit ) offsetRec = -1;
      return answer;

    }
    
    /*
     * Builds the per-student 110 class query as a prepared statement;
     * the student id parameter position is kept in sidno110Param.
     */
    private PreparedStatement create110Stmt() throws Exception{
    	
        String query = "select distinct on (sidno, isactive,section, semester, district) " +
                       "btrim(sidno) as scsidno, "+
                       "isactive, "+ 
                       "startdate, "+ 
                       "enddate, "+
                       "grade, "+
                       "semester, "+ 
                       "btrim(section) as scsec, "+ 
                       "btrim(district) as scdistrict, "+
                       "case when district = '011' and school = '007' then '001' when district = '014' and school = '005' then '004' ";
       // When the SIS school option is on, the school comes from stu0001, using stsisschool when
       // it is present and stschool otherwise. The enrollment must cover the as-of date, and each
       // subquery adds year, date and date parameters.
       if (this.useSisSchool.isSelected()){
    	query += " else ( select distinct (case when (stsisschool is null or btrim(stsisschool)='') then stschool else stsisschool end) as stsisschool from stu0001 where styear=? and stschool = clschool and stdistrict = cldistrict and stsidno = sidno and ((stedate is null or stedate <= ?) and (stldate is null or stldate > ?))) end as scschool, " ;
       } else {
    	  query +=  " else btrim( school ) end as scschool, ";			   
       }
               query +="btrim(clvocdistrict) as clvocdistrict, "+ 
               "case when clvocdistrict = '011' and clvocschool = '007' then '001' when clvocdistrict = '014' and clvocschool = '005' then '004' ";
       if (this.useSisSchool.isSelected()) {               
    	   query += " when (clvocdistrict=district and clvocschool=school) then (select distinct (case when (stsisschool is null or btrim(stsisschool)='') then stschool else stsisschool end) as stsisschool  from stu0001 where styear=? and stschool = clschool and stdistrict = cldistrict and stsidno = sidno and ((stedate is null or stedate <= ?) and (stldate is null or stldate > ?))) " +
               " else btrim( clvocschool ) end as clvocschool, ";
       } else {
    	   query += " else btrim( clvocschool ) end as clvocschool, ";
       }      	  
             query +=  " clschool as realschool, clrepsec " +
                       " from studentclasses, validsections "+
                       "where section = clsection and school = clschool and district = cldistrict and cldistrict=?"+
                       " and semester in ( '1','2','3','4' ) " +
                       "and sidno = ? "+
                       " and (startdate is null or startdate <= ?) and (enddate is null or enddate > ?) "+
                       "order by sidno, isactive desc,section, semester, district " ;

        PreparedStatement stmt110 = dlink.prepareStatement(query,false);
        int p = 1;
        // Parameter order must follow the placeholders in the query. There are 6 subquery
        // parameters when the SIS school option is on, then the district, the student id (bound
        // per call through sidno110Param), and the start and end dates. Without the option the id
        // is parameter 2, and with it the id is parameter 8.
        if (this.useSisSchool.isSelected()) {
            for (int k = 0; k < 2; k++) {
                stmt110.setString(p++, this.year);
                stmt110.setString(p++, class_asOfDate);
                stmt110.setString(p++, class_asOfDate);
            }
        }
        stmt110.setString(p++, district);
        this.sidno110Param = p++;
        stmt110.setString(p++, this.class_asOfDate);
        stmt110.setString(p++, class_asOfDate);
        return stmt110;

     }

    /*
     * Runs the 110 prepared statement for one student into rs110
     * and returns the row count
     * @param sidno
     * @param ps110
     */
    private int getNext110(String sidno,PreparedStatement ps110){
    	
        int answer = -1;
        try{
          // Each call re-binds only the student id. The other parameters stay as create110Stmt set
          // them.
          ps110.setString(this.sidno110Param,sidno);
          if (debug) System.out.println("<sql110> "+ps110.toString());
          this.rs110 = ps110.executeQuery();
          this.recordsRunLBL.setForeground(Color.black);
          this.recordsRunLBL.setText("Records processed: " + this.runningCount);
        }catch(Exception e ) {
          System.out.println("Error getting rs110 resultset for sidno: " + sidno);
          e.printStackTrace();
        }
      // If executeQuery failed, rs110 still refers to the previous student's result. Its size and
      // rows may then be reused by the caller.
      try{
          this.rs110.last();
          answer = this.rs110.getRow();
          this.rs110.first();
       }catch(SQLException e){
           System.out.println("Error checking rs110 resultset size: " + e);
           e.printStackTrace();
           answer = -1;
       }
    
       return answer;
    }

    //Write SIS file
  public boolean writeSIS010(){
      progressBar.setBackground(greenColor);
      progressBar.setForeground(PamsColor.BLACK);
      lastSidno = "xxxxxx";
      sidno = "";
      leaveDate = "";
      lastLeaveDate = "xxxxxx";
      this._CURRENT_LINE_COUNT = 0;
      this._FILE_COUNT = 1;
      this.breakOnLineCount = this.breakFilesCBX.isSelected();
      String numRec = this.numRecordsTF.getText();
      try{
          // A non-numeric line limit falls back to 80000.
          this._MAX_LINE_COUNT = Integer.parseInt(numRec);
      }catch(Exception e){
          this._MAX_LINE_COUNT = 80000;
      }

      int i = 0;
      String blank = "SIS"+district+" 010";
      // The loop pads the template to exactly 500 characters and drops the district in at column
      // 108 and the session at column 114. For example, with a 3-character district, "SIS" plus
      // district plus " 010" is 10 characters, so the 010 columns in offset start at 10.
      while (blank.length() < 500) {
          if (blank.length() == 114) {
              blank += session;
          } else if (blank.length() == 108) {
              blank += district;
          } else {
              blank += " ";
          }
      }
      blanks010 = new StringBuffer(blank);

      Iterator it = null;
      if(checkBoxArray[0].isSelected()){
          it = aList.iterator();
      }

      int num_110 = 0;
      try{
    	  setupStatements();
    	  PreparedStatement stmt040 = create040Stmt();
    	  PreparedStatement stmt090 = create090Stmt();
    	  PreparedStatement stmt110 = create110Stmt();
    	  PreparedStatement stmt130 = createSIS130();
        Vector mySchools = getSchools();
        altSchoolPD = makeAltSchool();
        schoolProgPD = makeSponsor();
        schoolCalendars = getCalendars();
        this._HAS_CEP = getAllCEP();
        Date asofD = asOfDateFormat.parse( this.SET_UP_ASOF );
        System.out.println("<DISTRICT>:"+this.SET_UP_DISTRICT);
        // The truancy period starts on 07/01 of the year given by the first two digits of
        // SET_UP_YEAR, for example "25" gives 07/01/2025, and runs through the as-of date.
        atFourWeek truancy = new atFourWeek( this.m, this.SET_UP_YEAR, this.SET_UP_DISTRICT,
                                       this.SET_UP_DISTRICT, "", "999", "-1", "99",
                                       "07/01/20" + this.SET_UP_YEAR.substring( 0, 2 ),
                                       this.SET_UP_ASOF, "", "", "all", "U", "", "", "",
                                       "", "08:00", "25",  "360", "absORlate", false, true,
                                       this.SET_UP_SPED_DB, true, "3", "" );

          //Special 504 Build
          this.build504HM();
        String truantSpecList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
        isInCodeStore inTruantSpec =
        			new isInCodeStore( asofD, Master.getConnection(),
        							   this.SET_UP_DISTRICT, "SPEC", truantSpecList );

        // The cursor must be scrollable. last() is used to get the row count for the progress bar,
        // and beforeFirst() rewinds it.
        rs010.last();
        num_110 = rs010.getRow();
        progressBar.setMaximum(rs010.getRow());
        rs010.beforeFirst();

        int zzz = 0;
        if (debug)
          System.out.println(
            "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        GregorianCalendar _startD = new GregorianCalendar( );
        GregorianCalendar _endD = new GregorianCalendar( );
        Vector programSites = this.getProgramSitesV();
        Date procStart = new Date();

        while (rs010.next()) {
            _startD.setTime( new Date() );

            if (debug)
              System.out.println(
                "---------------------------------------------------------------------");
              stu050Vec = new Vector();
              lastLDate = "";
            //Skip students with ecode NR or whose leave date is before 6/1
            if (this.getEcode(rs010.getString("ecode")).equals("NR") ||
                (!rs010.getString("stldate").startsWith(" ") && this.isbeforeSIX_ONE(rs010.getString("stldate"))))
              continue;

            if(checkBoxArray[0].isSelected())
            {
              // When a selected-student list is in use, rs010 is advanced until it reaches the
              // next listed id. Both rs010 and the list must be ordered the same way. The run ends
              // as soon as either one is exhausted.
              if(it.hasNext())
              {
                String tmpNext = (String)it.next();
                while(! tmpNext.equals(rs010.getString("Local ID")))
                {
                  if (rs010.next() == true)
                    continue;
                  else
                    return true;
                }
              }
              else
                {
                  return true;
                }
            }

            // Resets the reusable record to the blank template before each student. This keeps
            // fields from the previous student from leaking into columns that this student's row
            // leaves null.
            blanks010.replace(0, 501, blank);
            if (debug)
              System.out.println(blanks010.toString());

		    //go through a loop and copy items from db string to SIS string
            for (int j = 0; j < offset.length; j++) {
              switch (offset[j]) {
                // Column 83 holds a name field. When the trimmed value contains " OLD" after
                // position 0, the text up to and including the space before it is copied. For
                // example, "SMITH OLD" is written as "SMITH ".
                case 83: { //strip a trailing " OLD" marker
                    if ( rs010.getString(j + 1).trim().lastIndexOf(" OLD")>0){
                        blanks010.replace(offset[j],
                                          offset[j] + rs010.getString(j + 1).trim().substring( 0,
                                                rs010.getString(j + 1).trim().lastIndexOf(" OLD") + 1 ).length(),
                                          rs010.getString(j + 1).trim().substring( 0,
                                                rs010.getString(j + 1).trim().lastIndexOf(" OLD") + 1 ) );
                    }else {
                        blanks010.replace(offset[j], offset[j] + rs010.getString(j + 1).length(),
                                          rs010.getString(j + 1));
                    }
                    break;
                }
                case 36: {
                    break;
                }

                case 122: {
                  //Does nothing
                  break;
                }

                case 107: { //Ethnicity
                  // Finds the position of the student's ethnic code in usEthnicCodes and writes
                  // the entry at the same position in themEthnicCodes. Code "5" is forced to
                  // position 3. An unmatched code leaves i at 5, which selects the single blank
                  // entry.
                  for (i = 0; i < 5; i++) {
                    if (rs010.getString("ethnic").equals("5")) {
                      i = 3;
                      break;
                    }
                    else if (usEthnicCodes[i].equals(rs010.getString("ethnic"))){
                      break;
                    }
                  }
                  if (debug)
                    System.out.println("themEthnic = " + themEthnicCodes[i]);
                  blanks010.replace(offset[j], offset[j] + 1, themEthnicCodes[i]);

                  try{
                      String primary = rs010.getString("ethnic");
                      String secondary = StringUtil.scrub(rs010.getString("stsethnic"));
                      String total = this.translateRace(primary,secondary);
                      // Columns 134 to 140 hold the combined race value built from the primary and
                      // secondary ethnic codes. A failure here is only printed, and the record is
                      // still written.
                      blanks010.replace(134,140, total);
                  } catch(Exception e ){
                      e.printStackTrace();
                  }

                  break;
                }

                case 124: {
                    String birthcountry = StringUtil.scrub(rs010.getString("birth"));
                    String entrydate = StringUtil.scrub(rs010.getString("usentrydate"));
                    // For US-born students the 8-character entry date is blanked so that the
                    // columns keep their fixed width.
                    if(birthcountry.equals("US"))
                        entrydate = "        ";
                    String myTemp = birthcountry + entrydate;
                    if (debug) System.out.println("<BIRTHC> "+myTemp);
                    blanks010.replace(offset[j],offset[j]+myTemp.length(),myTemp );
                    break;
                }

                default:
                    if (rs010.getString(j + 1) != null){
                        blanks010.replace(offset[j], offset[j] + rs010.getString(j + 1).length(),
                                          rs010.getString(j + 1));
                    }
                    break;
              }

              // The session at 114 to 122 is rewritten after every field, because a long value
              // copied at 106, 107 or 111 can spill into that range.
              if (rs010.getString(j + 1) != null) {
                //always rewrite the session @ pos 114
                blanks010.replace(114, 122, session);
                if (debug)
                  System.out.println("[" + j + "] " + offset[j] +
                                     rs010.getString(j + 1).length() + ":" +
                                     rs010.getString(j + 1));
                if (debug)
                  System.out.println(blanks010.toString());
              }
            }

            // Any replace that ran past the end makes the record longer than 500 characters. This
            // aborts the whole run, not just this student. The slices that are logged are the
            // fixed key columns.
            if (blanks010.length() != 500) {
              taskOutput.append("rs010 Length Error\n");
              rowV = new Vector(1, 1);
              rowV.add(blanks010.substring(10, 19));
              rowV.add(blanks010.substring(27, 36));
              rowV.add(blanks010.substring(45, 65));
              rowV.add(blanks010.substring(65, 68));
              rowV.add(blanks010.substring(68, 83));
              rowV.add(blanks010.substring(83, 98));
              rowV.add(blanks010.substring(108, 114));
              rowV.add( "" );
              rowV.add( "rs010 Length Error." );
              errorV.add(rowV);
              if( errorSiteRows.containsKey( blanks010.substring(108, 114) ) ){
                  int[] count = (int[])( errorSiteRows.get( blanks010.substring(108, 114) ));
                  count[0] = count[0] + 1;
              }else {
                  // Every new site is mapped to the same shared oneRow array. Incrementing that
                  // count later changes the value seen by every site that shares it.
                  errorSiteRows.put( blanks010.substring(108, 114), oneRow );
              }
              return false;
            }

            this.sidno = this.getValues(rs010, "Local ID");
            leaveDate = this.getValues(rs010, "stldate");

            // Several 010 rows can share a student id, for example one per enrollment. The
            // dependent records (truancy, 040, 050, 090, 091, 110, 120, 130) are built only on the
            // first row for each id.
            if (!this.sidno.equals(lastSidno)) {
              wrote010rec = false;
              if (debug)
                System.out.println( "<STATEID> " + StringUtil.scrub(rs010.getString("ststateid") ) );
            // A student with no state id is logged to errorV and skipped. lastSidno is not
            // updated, so a repeat row for the same student is rechecked.
            if (StringUtil.scrub(rs010.getString("ststateid")).equals("")){
                String sidno = rs010.getString("Local ID");
                taskOutput.append("Student with no state id(" + sidno + ")\n");
                rowV = new Vector(1, 1);
                rowV.add(rs010.getString("Local ID"));
                rowV.add(rs010.getString("ststateid"));
                rowV.add(rs010.getString("last"));
                rowV.add(rs010.getString("suffix"));
                rowV.add(rs010.getString("first"));
                rowV.add(rs010.getString("middle"));
                rowV.add(rs010.getString("stschool"));
                rowV.add( "" );
                rowV.add( "Student with no StateID" );
                errorV.add(rowV);
                this.errorCount += 1;
                continue;
            }

            this.createTruancy("'"+this.sidno+"'",mySchools,
                                                       truancy,schoolCalendars,inTruantSpec);
            this.create040ResultSet(this.sidno,stmt040);
            this.make040(this.sidno);
            this.writeSIS050(this.sidno);
            if(this.includeDiscipline && this.create090ResultSet(this.sidno,stmt090)){
            	this.make090(this.sidno);
            }
            if(this.createEventCBX.isSelected()){
            	this.writeSIS091(this.sidno);
            }
            if(this.classRecordsCBX.isSelected()){
                if(debug) System.out.println("<110 sidno> "+this.sidno);
                this.chckClassEnroll(this.sidno);
                this.make110(this.sidno,stmt110,programSites);
            }
            if(this.includeAddressCBX.isSelected()){
            	this.writeSIS120();
            }
            try{
              String good = (String)this.has504.get(this.sidno);
              if(good != null){
                  this.writeSIS130(this.sidno,stmt130);
              }
            }catch(Exception e){
              e.printStackTrace();
            }
          }

            stu050Vec = null;

            if (debug) System.out.println("rs010 " + zzz + " of " + num_110);
            zzz = zzz + 1;
            task.setCurrent(zzz);
            _endD.setTime( new Date() );

            long total = _endD.getTimeInMillis() - _startD.getTimeInMillis();
            if (debug) System.out.println("<TIME> start:"+_startD+" end:"+_endD+" total:"+total+"ms" );

            //Check if we have reached limit for line count
            if(this.breakOnLineCount && _CURRENT_LINE_COUNT >= (_MAX_LINE_COUNT - 100)){
                this.outPutFile.close();
                this._FILE_COUNT += 1;
                if ( this._FILE_COUNT > 2){
                    FILENAME = FILENAME.replace("-"+(this._FILE_COUNT-1)+".txt","-"+this._FILE_COUNT+".txt");
                }else {
                    FILENAME = FILENAME.replace(".txt","-"+this._FILE_COUNT+".txt");
                }
                System.out.print("*****************");
                System.out.println("Line Count: "+this._CURRENT_LINE_COUNT );
                System.out.println("Starting new File: "+this.FILENAME);
                System.out.print("*****************");
                String myFileName = SET_UP_DIR + FILENAME;
                File outPut = new File( myFileName );
                outPut.createNewFile();
                FileWriter myFile = new FileWriter( outPut );
                this.outPutFile = new BufferedWriter( myFile );
                this._CURRENT_LINE_COUNT = 0;
            }
        }
        Date procEnd = new Date();
        long totalTime = procEnd.getTime() - procStart.getTime();
        if (debug) System.out.println("<PROC_TIME> start:"+procStart+" end:"+procEnd+" total:"+totalTime+"ms" );
        // Statement close errors are ignored once the run has finished.
        try{
        	stmt040.close();
        	stmt090.close();
        	stmt110.close();
        	stmt130.close();
        }catch(Exception KO){}
      }catch(SQLException Cyclops ){
          Cyclops.printStackTrace();
          JOptionPane.showMessageDialog( this, "SQL Error in writeSIS010 method!\n" + Cyclops,
                                        "SQL ERROR", JOptionPane.ERROR_MESSAGE );
          return false;
      }catch( Exception e ){
          e.printStackTrace();
          JOptionPane.showMessageDialog( this, "SQL Error in writeSIS010 method!\n" + e.getMessage(),
                                        "Exception ERROR", JOptionPane.ERROR_MESSAGE );
          return false;
      }

      task.setMessage ( "SIS File is complete." );
      this.recordsRunLBL.setForeground(Color.blue);
      this.recordsRunLBL.setText( "DONE: " + runningCount + " records created." );
      return true;
  }

    /*
     * A quick utility method to get programsites from sponsor table
     */
    private Vector getProgramSitesV(){
    	Vector sites = new Vector();
    	try{
    	String sql = "select spdistrict,spschool from sponsor where spdistrict=?"+
    	    " and spyear=? and spfacilitytype like '%26%' order by spschool";
    	PreparedStatement ps = this.dlink.prepareStatement(sql,false);
    	ps.setString(1, district);
    	ps.setString(2, year);
    	ResultSet rs = ps.executeQuery();
    	// first() is checked so that an empty result skips the loop. Each site is stored as
    	// district followed by school with no separator.
    	if(rs.first()){
    		rs.beforeFirst();
    		while(rs.next()){
    			String temp = StringUtil.scrub(rs.getString("spdistrict"))+StringUtil.scrub(rs.getString("spschool"));
    			sites.add(temp);
    		}
    	}
    	}catch(Exception e){e.printStackTrace();}
    	if(debug)System.out.println("program sites = *"+sites+"*");
    	return sites;
    }

}
