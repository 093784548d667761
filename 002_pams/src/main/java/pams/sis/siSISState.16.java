package pams.sis;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.io.BufferedWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import pams.misc.DataLink;
import pams.sped.miscIsJsped;

public class siSISState extends JFrame implements Runnable{

    private boolean debug = false;
    private boolean changeSSN = false;
    private String asOfDate_noSlashes = "";

    /* SIX_ONE_DATE & SIX_ONE_DATE_STRING are used for student filtering.
     * Districts 101 and A02, and schools 048 and 055 of district 009, get SEVEN_ONE_DATE;
     * all others get REAL_SIX_ONE_DATE.
     */
    private Date SIX_ONE_DATE;
    private Date REAL_SIX_ONE_DATE;
    private Date SEVEN_ONE_DATE;
    
    private Date AS_OF_DATE;
    private Date ONE_ONE_2000_DATE;

    private ResultSet rs010=null;
    private ResultSet rs040=null;

    private Vector diexpdateV = new Vector (1,1);
    private Vector diexpdate2V  = new Vector(1,1);


    private BufferedWriter outPutFile;

    private String district = "Setup",  year = "Setup",  prevyear = "Setup", asOfDate = "Setup";

    private String   SIX_ONE_DATE_STRING;
    private String   REAL_SIX_ONE_DATE_STRING;
    private String   SEVEN_ONE_DATE_STRING;
    private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
    private static SimpleDateFormat asOfDateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private static SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");
    
    /**Label to hold setup error information*/
    private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");

    private String SET_UP_DISTRICT = "";

    private JCheckBox [] checkBoxArray = new JCheckBox [7];
    public JComboBox sisWebCBX=new JComboBox(subFormat);
    
    /**When selected, E1 entry codes are sent as C4 in the 1516/1617 format*/
    private JCheckBox E12C4CBX;
    private JCheckBox homelessCBX;    
    
    private int runningCount = 0;
    private int errorCount = 0;
    private int warningCount = 0;
    private int count010 = 0, count040 = 0;

    private LongTask task;
    private JTextArea taskOutput;
    
    private String school="";

    private String[][] lvCodesArray;
    private String session;

    private String[] usEthnicCodes = {"0","1","2","3","4"};

    private String[] themEthnicCodes = {"5","3","4","2","1"," "}; //last entry used when no code matches

    private HashMap failCodes_hmp = new HashMap();
    
    private String ecode="", edate="";
    private int leaveDropLength;
    private String grade="  ";
    private String lastLDate = "";
    private String rsSpecString="";

    //define stringbuffer and final files used;
    private StringBuffer blanks, blanks010;
    private String blank040;
    
    //offset040 is the offsets for fields to be overwritten with the code
    private int offset040[] ={10, 27, 45, 65, 68, 83, 98, 106, 107,  //ssn=27 sidno=10
    		128, 131, 139, 141, 143, 154, 160,
    		184, 192, 199, 202, 204, 208, 209, 210};
    
   /**Hashtable to hold SIDNO/SSN values, errors out if sidno already exist*/
    private Hashtable sidnoErrorsHashTable;

    //keeps tally of current student overlaps//
    private Overlap studentMasterOverlaps = new Overlap();

    //hold current student's name and dist/build info 
    private StringBuffer studentData = new StringBuffer("mmddyyyy");

    //keep track of last student sidno
    private StringBuffer lastStuSidno = new StringBuffer("abcdefg"); 

    //hold the format for dates
    private  SimpleDateFormat dateFormat= new SimpleDateFormat("MMddyyyy");

    //Vector to hold rows of data used to populate table
    private Vector rowV = new Vector(1,1),
    				errorV = new Vector(1,1),
    				warningV = new Vector(1,1);
    private HashMap errorSiteRows = new HashMap(250,.7f),
							    		warningSiteRows = new HashMap(250,.7f);
    
    private int oneRow[] = {1};
    private int index=0;

    //---------Truancy Variables---------//
    private Vector truantStuV = new Vector(1,1);
    private Vector truantStuRowV = new Vector(1,1);

    //keep track of student entry/exit dates per school
    private HashMap entry_exit_dates_hmp = new HashMap(5,.7f);
    private boolean found = false;
    private Date SISEntry=new Date(), 
				SISLeave=new Date(), 
				truEntry=new Date(), 
				truLeave=new Date();
    private Date startDate = new Date();
    //----------End Truancy Var----------//

    //set once the 010 record of the current student is written
    private boolean wrote010rec = false;
    
    private String lastSidno = "xxxxxx", sidno="";
    private String leaveDate;
    private String lastLeaveDate = "xxxxxx";
    
    private PreparedStatement prevYrPS = null; //ps to hold constant previous year record.
    private ResultSet prevYrRS = null;

    private miscIsJsped myJSped;
    private boolean jspedExists=false;

    private String nSSN="", oSSN="";
    private Vector replacedSSNV = new Vector(1,1);

    private String LeaveCodes = "";
    private String EntryCodes = "";
    
    private Vector myGrayBoxVector = new Vector(1,1);

    private String calendarCode = "";

    private Vector lunch_homelessV = new Vector();

    
    //----------DataLink Information----------//
    private DataLink dlink = null;
    
    private PamsData schoolProgPD = null;
    
    private boolean isExempt = false;
    private boolean isLunchDistrict = false;
    private boolean _NEW_FORMAT = true;
 
    private boolean writeSIS040()
    {

         if(debug)System.out.println("In writeSIS040");

         int j=0,i=0,k=0;
         int truancy=0;
         boolean isSped = false;
         boolean noSE1 = true; //set to false when SE1 code is found.
         boolean write2file=true;
        
         try
         {
         try
         {

	      //districts 101, A02 and schools 009048, 009055 use SEVEN_ONE_DATE
	      if(StringUtil.scrub(rs040.getString("stdistrict")).equals("101") ||
	    		  				StringUtil.scrub(rs040.getString("stdistrict")).equals("A02") ||
	    		  				(StringUtil.scrub(rs040.getString("stdistrict")).equals("009") &&
	    		  					  (StringUtil.scrub(rs040.getString("stschool")).equals("048") ||
	    		  					  StringUtil.scrub(rs040.getString("stschool")).equals("055"))
	    		  					)
	    		  				)
	      {
	          if(debug)System.out.println("Using : "+SEVEN_ONE_DATE_STRING);
	          SIX_ONE_DATE = SEVEN_ONE_DATE;
	          SIX_ONE_DATE_STRING = SEVEN_ONE_DATE_STRING;
	      } else
	      {
	          if(debug)System.out.println("Using : " +REAL_SIX_ONE_DATE_STRING);
	          SIX_ONE_DATE = REAL_SIX_ONE_DATE;
	          SIX_ONE_DATE_STRING = REAL_SIX_ONE_DATE_STRING;
	      }//end if else to check for 101,A02,009048, 009055
            
	      //skip students who left before SIX_ONE_DATE and students with entry code NR
	      if (!rs040.getString("stldate").startsWith(" ") && isbeforeSIX_ONE(rs040.getString("stldate"))) {
	          return true;
	      }
	      if (getEcode(rs040.getString("stecode")).equals("NR")) {
	          return true;
	      }
	         
	          noSE1 = true;  //reset to true.
	            
	          //Reset local ID field in Student data buffer
	          blanks.replace(0, 501, blank040);
	          this.edate = rs040.getString("stedate");
	          
	          for (j=0; j< offset040.length; j++ ){
	              
	              if(debug)System.out.println("<overwrite040>"+ j+" "+blanks);
                    
	              //create a string object so we can check for null
	              String ecode = String.valueOf(rs040.getString("stecode")).trim();
	              if (ecode.equals("null") ) ecode = "";
	              switch( offset040[j] ){

	              //overwrite stu name fields, dropping a trailing " OLD" marker
	              case 45: 
	              case 65: 
	              case 68: 
	              case 83: 
	              case 98:         	            	  
	              case 106:
	            	  if (rs010.getString(j+2).trim().lastIndexOf(" OLD") > 0){                              
	                      blanks.replace(offset040[j], offset040[j]+rs010.getString(j+2).trim().substring(0,rs010.getString(j+2).trim().lastIndexOf(" OLD")+1).length(),
	                    			  					rs010.getString(j+2).trim().substring(0,rs010.getString(j+2).trim().lastIndexOf(" OLD")+1));
	            	  } else
	            	  {
	                          blanks.replace(offset040[j], offset040[j]+rs010.getString(j+2).length(), rs010.getString(j+2));
	            	  }
                    break;                          
                    
                    case 107:
                        //If the code is not found, the blank last entry of themEthnicCodes is used.
                        for (i=0; i< 5; i++) {
                            if(usEthnicCodes[i].equals(rs010.getString(j+2)) ) break;                            
                        }// end of for i loop through usEthnicCodes            

                        //replace blanks field with corresponding index.
                        blanks.replace(offset040[j], offset040[j]+themEthnicCodes[i].length(),
                                								themEthnicCodes[i]);

                        break;
                        
                    case 139:
                    	if (!ecode.equals("") && EntryCodes.indexOf(ecode) < 0) {
                    		try{
	                        	   taskOutput.append("ERROR: Student with Invalid Entry Code ("+ecode+")\n" 
	                           					+"Please update this Student's record before transmitting to\n"
	                           					+"DOE. Please investigate:\n"
	                           					+"  " +blanks.substring(10, 65).trim()+"          "
							                      	+ blanks.substring(68,83).trim()
			                   					+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
			                   					+"\n");
			                    
	                           	   rowV = new Vector(1,1);
	                           	   rowV.add(blanks.substring(10, 19)); //SIDNO
	                           	   rowV.add(blanks.substring(27,36)); //SSN
	                           	   rowV.add(blanks.substring(45,65)); //LNAME
	                           	   rowV.add(blanks.substring(65,68)); //MI
	                           	   rowV.add(blanks.substring(68,83)); //FNAME
	                           	   rowV.add(blanks.substring(83,98)); //SUFFIX
	                           	   rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
	                           	   rowV.add(""); //GRADE
	                           	   rowV.add("Invalid Entry Reason Code"+" ("+ecode+").");//message
	                           	   errorV.add(rowV);
	                           	   errorCount++;
	                           	   if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
	                           		   ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;	                                		   
	                           	   } else {
	                           		   errorSiteRows.put(rs040.getString("stschool"), oneRow); }
	                           } catch(Exception GhostRider){
	                           	   GhostRider.printStackTrace();
	                           	   System.out.println("Exception in write040()"+GhostRider);
	                           }

                        }
                        break;
                    case 141: 
                    {
                    	/*Make sure the stuMaster grade has a value set.  
		            	* Check spec codes, then fall back on the stuMaster grade.*/
                        grade = rs040.getString("grade")+" ";
                        rsSpecString= rs040.getString("speccodes");
                        if(debug) System.out.println("grade:"+grade+" specLength: "+rsSpecString.length()
                        							+", value :"+rsSpecString+":");
                                               
                        if(jspedExists){
                            
                            String ssn = getValues(rs040,"stssn");
                            if(grade.trim().equals("-1")) {
                                
                                String sedate = getValues(rs040,"stedate");
                                String sldate = getValues(rs040,"stldate");
                                String sschool = getValues(rs040,"stschool");
                                String sdistrict = getValues(rs040,"stdistrict");
                                String sgrade = getValues(rs040,"stgrade");
                                String syear = getValues(rs040,"styear");
                                isSped = myJSped.wasSpedStudent(ssn,sedate,sldate,sschool,sdistrict,sgrade,syear, asOfDate);
                                
                            }else {
                                isSped = myJSped.isSpedStudent(ssn);
                            }

                            if(isSped){
                                if(debug) System.out.println("Grade = "+grade);

                                if(grade.trim().equals("-1")) {
                                    grade = "201";
                                }
                                
                                if (rsSpecString.length() > 9) {
                                    StringTokenizer token = new StringTokenizer(rsSpecString, "~");
                                    while (token.hasMoreTokens()) {
                                        String temp = token.nextToken();
                                        index = ourSpecCodes.indexOf(temp);
                                        
                                        if(debug)
                                            System.out.println("Spec Index1: "+ index+" ourSpecCodes.length() : "+ourSpecCodes.size()+" grade:"+grade+" ");
                                        	
                                        noSE1 = specCode(index, noSE1, j,isSped,jspedExists);                                        
                                    }
                                }//end if speccode has more than one code
                            }//if stu is a sped student                                                        
                            else if (rsSpecString.length() > 9) {// not a spec student, has spec codes in stuMaster
                                StringTokenizer token2 = new StringTokenizer(rsSpecString, "~");
                                while (token2.hasMoreTokens()) {
                                    String temp = token2.nextToken();
                                    temp = temp == null ? "" : temp.trim();
                                    index = ourSpecCodes.indexOf(temp);
                                    
                                    if(debug)
                                        System.out.println("Spec Index2: "
                                            + index+" ourSpecCodes.length() : "
                                            + ourSpecCodes.size()+" temp: "+temp);

                                    noSE1 = specCode(index, noSE1, j,
                                        isSped, jspedExists);
                                    
                                }//end while
                                
                            }//if student has spec codes and is not special ed
                            
                        }else if (rsSpecString.length() > 9) {// no jspedExists, has spec codes in stuMaster
                            StringTokenizer token3 = new StringTokenizer(rsSpecString, "~");
                            while (token3.hasMoreTokens()) {
                                String temp = token3.nextToken();
                                index = ourSpecCodes.indexOf(temp);
                                
                                if(debug)
                                    System.out.println("Spec Index3: "
                                        + index+" ourSpecCodes.size() "
                                    	+ourSpecCodes.size());
                                
                                noSE1 = specCode(index, noSE1, j,
                                    isSped, jspedExists);
                            }//end while
                        }

                        if( (grade.startsWith(" ") || grade.startsWith("-1")) ) {
                            grade = rs040.getString("grade")+" ";
                            if (grade.startsWith("00") ) {grade = "25 ";} //pre-k
                            else if (grade.startsWith("-1") ) {grade = "201";} //missing grade
                        }
                        else if(grade.startsWith("00") ) {grade = "25"; }
                                                    
                        if( !grade.startsWith(" ") && !grade.startsWith("-1") ) {
                            blanks.replace(offset040[j], offset040[j] + grade.length(), grade);
                        } else
                        {
                            taskOutput.append("WARNING: Grade assignment or SPED error - Possible SIS Error:\n"
                            				+"  "+blanks.substring(10, 84).trim()+"\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SIDNO
                            rowV.add(blanks.substring(27,36)); //SSN
                            rowV.add(blanks.substring(45,65)); //LNAME
                            rowV.add(blanks.substring(65,68)); //MI
                            rowV.add(blanks.substring(68,83)); //FNAME
                            rowV.add(blanks.substring(83,98)); //SUFFIX
                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                            rowV.add(""); //GRADE
                            rowV.add("Grade assignment or SPED error.");//message
                            warningV.add(rowV);
                            warningCount++;
                            if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                            	int[] tempRow = new int[1];
                            	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                        }

                        //calendar code lookup needs the grade set above
                        if(debug) System.out.print("stschool:"
                        		+rs040.getString("stschool")+", grade:"+grade);
                        String calcode = getCalendarCode(rs040.getString("stschool"),
                                						blanks.substring(141,143).toString());
                        if(debug) System.out.println("<calcode> "+calcode
                        							+" school="+rs040.getString("stschool")
                        							+" grade ="+blanks.substring(141,143).toString());
                        
                        blanks.replace(196, 196+calcode.length(), calcode);
                        if (blanks.substring(141,143).toString().trim().equals("") ){
                            taskOutput.append("ERROR: Could not Determine Calendar Code for student:\n" +
                                            						"  "+blanks.substring(10, 84).trim()+"\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SIDNO
                            rowV.add(blanks.substring(27,36)); //SSN
                            rowV.add(blanks.substring(45,65)); //LNAME
                            rowV.add(blanks.substring(65,68)); //MI
                            rowV.add(blanks.substring(68,83)); //FNAME
                            rowV.add(blanks.substring(83,98)); //SUFFIX
                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                            rowV.add(""); //GRADE
                            rowV.add("Could not Determine Calendar Code for student.");//message
                            errorV.add(rowV);
                            errorCount++;
                            if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                            	((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                            else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }
                        }

                        if(debug) {
                            System.out.println("beginning of switch");
                            System.out.println("stschool: "+rs040.getString("stschool"));
                            System.out.println("cal code: "+blanks.substring(196, 199).toString());
                            System.out.println("stedate: "+rs040.getString("stedate"));
                            System.out.println("stecode: "+rs040.getString("stecode"));
                            System.out.println("start date: "+getStartDate(blanks.substring(196, 199).toString()));
                        }
                        
                        calendarCode = blanks.substring(196, 199).toString(); 

                        //set entry date and entry code from where the entry date falls in the calendar
                        switch(placeDate(rs040.getString("stedate"),blanks.substring(196, 199).toString())){
                        case 0: //entry date is on start date of calendar, overwrite with start date
                        	if(debug) System.out.println("switch return was 0");
                            ecode = "E1";
                            this.edate = getStartDate(blanks.substring(196, 199).toString());                                                               
                            break;
                        case 1:
                        	if(debug) System.out.println("switch return was before");
                        	/*If entry date is before SIX_ONE_DATE then we will use E1,
                            if the entry date is not before SIX_ONE_DATE:
                            -if the stuMaster code is blank or E4, or C2, we will use E1.
                            -else we will use stuMaster code*/
                            if(isbeforeSIX_ONE(rs040.getString("stedate")) && !isExempt) {
                                ecode = "E1";
                            } else if (!isbeforeSIX_ONE(rs040.getString("stedate")) && 
                            		rs040.getString("stecode").startsWith(" ") && !isExempt) {
                                ecode = "E1";
                            } else if (!isbeforeSIX_ONE(rs040.getString("stedate")) &&
                            						(rs040.getString("stecode").contains("E4") ||
                            								getEcode(rs040.getString("stecode")).contains("C2")) && !isExempt){
                                ecode = "E1";
                            } else {
                                ecode = getEcode(rs040.getString("stecode")); 
                                if (ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0 && !isExempt) {
                            		try{                            		
		                    			String sql1 = "select recnum from stu0001 where stsidno = '"+sidno+"' and styear = '"
		                    							+prevyear
		                	                			+"' and (stldate is null or stldate > "
		                    			                +"case when (select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) is null then "
		                    			    		   	+"(select clend from calendar where cldistrict=stdistrict and clschool='700' and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) else "
		                    			    		   	+"(select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) end) ";
											prevYrRS = dlink.executeQuery(sql1, false);
											if (! prevYrRS.first()){											
												ecode = "C7";
												taskOutput.append("WARNING: Student not a rollover, E1 entry code not allowed.  Entry code transmitted as C7-other:\n"+StringUtil.scrub(rs040.getString("stschool"))+"  "+blanks.substring(10, 84).trim()+"\n\n");
												rowV = new Vector(1, 1);
												rowV.add(blanks.substring(10, 19)); //SIDNO
												rowV.add(blanks.substring(27,36)); //SSN
												rowV.add(blanks.substring(45,65)); //LNAME
												rowV.add(blanks.substring(65,68)); //MI
												rowV.add(blanks.substring(68,83)); //FNAME
												rowV.add(blanks.substring(83,98)); //SUFFIX
												rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
												rowV.add(""); //GRADE
												rowV.add("Student not a rollover, transmitted as C7.");//message
												warningV.add(rowV);
												warningCount++;
												if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
													int[] tempRow = new int[1];
													tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
													warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            			} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
												
											}
                            		}catch(Exception Ironman){
                            			Ironman.printStackTrace();
                            			System.out.println("[ siSISState.writeSIS040().Exception ] "+Ironman);
                            		}
                                }
                                
                                if ( !isExempt && ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0) {
                                	if (prevYrRS.first()){
                                		ecode = "E1";
                                	}                                	
                                }
                            }//end else
                            this.edate = getStartDate(blanks.substring(196, 199).toString());
                            try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                            break;          

                        case 2: //entry date is on the calendar
                        	if(debug) System.out.println("switch return was on");
                            if (rs040.getString("stecode").startsWith(" ")) {
                            	ecode = "E1";
                            } else if ((!rs040.getString("stecode").contains("E4") &&
                            											!getEcode(rs040.getString("stecode")).contains("C2")) || isExempt) {
                                ecode = getEcode(rs040.getString("stecode")); 
                                if (ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0 && !isExempt) {
                            		try{
                            			String sql1 = "select recnum from stu0001 where stsidno = '"+sidno+"' and styear = '"
            			                			+prevyear
            			                			+"' and (stldate is null or stldate > "
            			                			+"case when (select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) is null then "
            			    		   		+"(select clend from calendar where cldistrict=stdistrict and clschool='700' and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) else "
            				    			+"(select clend from calendar where cldistrict=stdistrict and clschool=stschool and cltype='10' and clyear=styear and case when stgrade='00' then clgr0='Y' when stgrade='01' then clgr1='Y' when stgrade='02' then clgr2='Y' when stgrade='03' then clgr3='Y' when stgrade='04' then clgr4='Y'  when stgrade='05' then clgr5='Y' when stgrade='06' then clgr6='Y' when stgrade='07' then clgr7='Y' when stgrade='08' then clgr8='Y' when stgrade='09' then clgr9='Y' when stgrade='10' then clgr10='Y' when stgrade='11' then clgr11='Y' when stgrade='12' then clgr12='Y' else clyear != null end) end) ";

                            			if(debug) System.out.println("<E1 Check> "+sql1);
                            			prevYrRS = dlink.executeQuery(sql1, false);
                            			boolean isRecs = prevYrRS.first();
                            			if (! isRecs){                            				
                            				ecode = "C7";
                            				taskOutput.append("WARNING: Student not a rollover, E1 entry code not allowed.  Entry code transmitted as C7-other:\n"+StringUtil.scrub(rs040.getString("stschool"))+"  "+blanks.substring(10, 84).trim()+"\n\n");
                            				rowV = new Vector(1, 1);
                            				rowV.add(blanks.substring(10, 19)); //SIDNO
                            				rowV.add(blanks.substring(27,36)); //SSN
                            				rowV.add(blanks.substring(45,65)); //LNAME
                            				rowV.add(blanks.substring(65,68)); //MI
                            				rowV.add(blanks.substring(68,83)); //FNAME
                            				rowV.add(blanks.substring(83,98)); //SUFFIX
                            				rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                            				rowV.add(""); //GRADE
                            				rowV.add("Student not a rollover, transmitted as C7.");//message
                            				warningV.add(rowV);
                            				warningCount++;
                            				if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                            					int[] tempRow = new int[1];
                            					tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                            					warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            				} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                            			}
                            		}catch(Exception e) {
                            			String msg = "WARNING: cannot determine student begin/end dates in "+prevyear+" for sidno "+rs040.getString("stsidno") ;
                            			taskOutput.append(msg+"\n");
                            			System.out.println("[ siSISState.writeSIS040().Exception ] "+e); e.printStackTrace();                            					
                            		}
                                }
                                
                                if ( !isExempt && ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0) {
                                	if (prevYrRS.first()){
                                		ecode = "E1";
                                	}                                	
                                }
                            } else {
                            	ecode = "E1";
                            }
                            
                            this.edate = rs040.getString("stedate");
                            try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                            break;    
                            
                            
                        case 3:     //entry date is after the calendar
                        	if(debug) System.out.println("switch return was after");
                            if ( rs040.getString("stecode").startsWith(" ")  ) {
                        		try{
                        			prevYrPS.setString(1, this.sidno);
                        			prevYrPS.setString(2, prevyear);
                        			prevYrRS = prevYrPS.executeQuery();
                        			if (! prevYrRS.first() ){
                        				ecode = "C7";
                        				taskOutput.append("WARNING: No entry code. This record written with entry code, C7-other:\n" +
                        								"  "+blanks.substring(10, 84).trim()+" School-"+rs040.getString("stschool")+"\n\n");
                        				rowV = new Vector(1, 1);
                        				rowV.add(blanks.substring(10, 19)); //SIDNO
                        				rowV.add(blanks.substring(27,36)); //SSN
                        				rowV.add(blanks.substring(45,65)); //LNAME
                        				rowV.add(blanks.substring(65,68)); //MI
                        				rowV.add(blanks.substring(68,83)); //FNAME
                        				rowV.add(blanks.substring(83,98)); //SUFFIX
                        				rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                        				rowV.add(""); //GRADE
                        				rowV.add("No entry code, transmitted as C7.");//message
                        				warningV.add(rowV);
                        				warningCount++;
                        				if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                        					int[] tempRow = new int[1];
                        					tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                        					warningSiteRows.put(rs040.getString("stschool"), tempRow);
                        				} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                        			}
                        			try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                        		}catch(Exception e1){
                        			e1.printStackTrace();
                        			System.out.println("[ siSISState.writeSIS040().Exception ] "+e1);
                        		}
                            } else {
                                ecode = getEcode(rs040.getString("stecode")); 
                                if (!isExempt && ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0) {
                                	try{
                                		prevYrPS.setString(1, this.sidno);
                                		prevYrPS.setString(2, prevyear);
                                		prevYrRS = prevYrPS.executeQuery();
                                		if (! prevYrRS.first() ){
                                			ecode = "C7";
                                			taskOutput.append("WARNING: No prior year enrollment record. E1 entry code not allowed for grade < 1st grade.  Entry code transmitted as C7-other:\n"+
		                            				"  "+blanks.substring(10, 84).trim()+"\n\n");
                                			rowV = new Vector(1, 1);
                                			rowV.add(blanks.substring(10, 19)); //SIDNO
                                			rowV.add(blanks.substring(27,36)); //SSN
                                			rowV.add(blanks.substring(45,65)); //LNAME
                                			rowV.add(blanks.substring(65,68)); //MI
                                			rowV.add(blanks.substring(68,83)); //FNAME
                                			rowV.add(blanks.substring(83,98)); //SUFFIX
                                			rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                                			rowV.add(""); //GRADE
                                			rowV.add("E1 not allowed for grade > K (non rollover),transmitted C7.");//message
                                			warningV.add(rowV);
                                			warningCount++;
                                			if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                                				int[] tempRow = new int[1];
                                				tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                			warningSiteRows.put(rs040.getString("stschool"), tempRow);
                                			} else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                                		}
                                		try{ prevYrRS.close(); prevYrRS = null; }catch(Exception e) {}
                                	}catch(Exception e2){
                            			e2.printStackTrace();
                            			System.out.println("[ siSISState.writeSIS040().Exception ] "+e2);
                            		}
                                }
                            }
                            
                            if ( !isExempt ) {
		                        if(ecode.equals("E1") && Integer.parseInt(rs040.getString("grade")) > 0){
		                            this.edate = getStartDate(blanks.substring(196, 199).toString());
		                            taskOutput.append("WARNING: Entry date " + this.edate + " transmitted with E1 entry code:\n" +
		                                    "  "+blanks.substring(10, 84).trim()+" School-"+rs040.getString("stschool")+"\n\n");
                            
		                            rowV = new Vector(1, 1);
		                            rowV.add(blanks.substring(10, 19)); //SIDNO
		                            rowV.add(blanks.substring(27,36)); //SSN
		                            rowV.add(blanks.substring(45,65)); //LNAME
		                            rowV.add(blanks.substring(65,68)); //MI
		                            rowV.add(blanks.substring(68,83)); //FNAME
		                            rowV.add(blanks.substring(83,98)); //SUFFIX
		                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
		                            rowV.add(""); //GRADE
		                            rowV.add("Entry date " +this.edate +" transmitted due to E1 cd.");//message
		                            warningV.add(rowV);
		                            warningCount++;
		                            if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
		                            	int[] tempRow = new int[1];
		                            	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
		                                warningSiteRows.put(rs040.getString("stschool"), tempRow);
		                            } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
		                            break;
		                        }
		                        this.edate = rs040.getString("stedate");
                        	}//end isExempt
                            break;   

                        default:
                            ecode = "C7";
                            taskOutput.append("WARNING: This record written with temporary entry code, C7-other:\n" +
                                    "  "+blanks.substring(10, 84).trim()+" School-"+rs040.getString("stschool")+"\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SIDNO
                            rowV.add(blanks.substring(27,36)); //SSN
                            rowV.add(blanks.substring(45,65)); //LNAME
                            rowV.add(blanks.substring(65,68)); //MI
                            rowV.add(blanks.substring(68,83)); //FNAME
                            rowV.add(blanks.substring(83,98)); //SUFFIX
                            rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                            rowV.add(""); //GRADE
                            rowV.add("Transmitted entry code C7-other.");//message
                            warningV.add(rowV);
                            warningCount++;
                            if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                            	int[] tempRow = new int[1];
                            	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                warningSiteRows.put(rs040.getString("stschool"), tempRow);
                            } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
                            break;
                        }//end entry date switch

                        if(debug) System.out.println("End of ecode :"+this.edate+ecode+": "+rs040.getString("stssn"));
                        blanks.replace(131, 131+this.edate.length()+ecode.length(), this.edate+ecode);
                        
                        //move E1 entries of starting grades to the calendar start date
                        if( !isExempt && (grade.startsWith("15") || grade.startsWith("20") || grade.startsWith("24") || grade.startsWith("25"))
                        		&& isbeforeNINE_ONE(this.edate) && blanks.substring(139, 141).equals("E1") ){
                            String sDate = getStartDate(blanks.substring(196, 199).toString());
                            blanks.replace(131, 131 + sDate.length(), sDate);
                        }
                        
                        //When entry date, exit date and calendar start date are the same and the exit code
                        //is a transfer within district, the 040 record is not sent if other enrollments exist.
                        if(!isExempt) {
                        try{
                        	String sldate = StringUtil.scrub(rs040.getString("stldate"));
                        	if (!sldate.equals("")){
                        		SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
                        		Date ldateD = sdf.parse(sldate);
                        		if (!StringUtil.scrub(this.edate).equals("")){
                            		Date edateD = df.parse(this.edate);
                            		String sdate = getStartDate(blanks.substring(196, 199).toString());
                            		if (!StringUtil.scrub(sdate).equals("")){
                            			Date sdateD = df.parse(sdate);
                            			if (sdateD.equals(edateD) && edateD.equals(ldateD)  ){
                            				String lcode = getValues(rs040,"stlcode");
                                    		Vector lCodes = new Vector(new ArrayList(Arrays.asList("L2","41","42","43","75","76","77","78")));
                                   
                                    		if (lCodes.contains(lcode)){                                    			
                                    			int curRow = rs040.getRow();
                                    			rs040.last();
                                        		int enrollC = rs040.getRow();
                                        		rs040.absolute(curRow);
                                    			
	                                        	if (enrollC > 1) {
	                                        		write2file = false;
	                                        		String sidno1 = blanks.substring(10, 19);
	                                        		taskOutput.append("Warning: ["+sidno1+"] Exit transfer within district on first day of school.\n 040 Record not sent.\n");
	                                        		rowV = new Vector(1, 1);
		                        					rowV.add(sidno1); //SIDNO
		                        					rowV.add(blanks.substring(27,36)); //SSN
		                        					rowV.add(blanks.substring(45,65)); //LNAME
		                        					rowV.add(blanks.substring(65,68)); //MI
		                        					rowV.add(blanks.substring(68,83)); //FNAME
		                        					rowV.add(blanks.substring(83,98)); //SUFFIX
		                        					rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
		                        					rowV.add(""); //GRADE
		                        					rowV.add("Exit transfer within district on fisrt day of school (" +lcode +").");//message
		                        					warningV.add(rowV);
		                        					warningCount++;
	                                        	}else{//exit transfer and no other enrollments
	                                        		String sidno1 = blanks.substring(10, 19);
	    	                                		taskOutput.append("Error: ["+sidno1+"] Exit transfer within district on first day of school.\n No other enrollments exist.\n");
	    	                                		rowV = new Vector(1, 1);
			                        					rowV.add(sidno1); //SIDNO
			                        					rowV.add(blanks.substring(27,36)); //SSN
			                        					rowV.add(blanks.substring(45,65)); //LNAME
			                        					rowV.add(blanks.substring(65,68)); //MI
			                        					rowV.add(blanks.substring(68,83)); //FNAME
			                        					rowV.add(blanks.substring(83,98)); //SUFFIX
			                        					rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
			                        					rowV.add(""); //GRADE
			                        					rowV.add("Exit transfer within district on fisrt day of school (" +lcode +").");//message
			                        					errorV.add(rowV);
			                        					errorCount++;
			                        			} 
                                    		}
                            			}
                                	}
                            	}
                        	}                                                                
                        } catch( Exception e){
                        	e.printStackTrace();
                        }}
                        break;          
                    }

                    case 143:
                    case 204: break; 
                    case 154: //overwrite AYTD
                    {
                    	String lcode = getValues(rs040,"stlcode");
                    	if (!lcode.equals("L0")){
                    		float newAYTDWhole=0, newAYTDHalf=0, allAYTD=0;
                    		String AYTD  = "0000";
                    		String calcaytd = "";
                    		int calcaytdI = 0;

                    		String school1=getValues(rs040,"realschool");
                    		String fname=getValues(rs040,"stfname");
                    		String lname=getValues(rs040,"stlname");
                    		String fullname=lname+" "+fname;
                    		String grade1=getValues(rs040,"grade");

                    		//no exit date: count attendance up to the as of date
                    		String enddate=getValues(rs040,"stldate");
                    		if(enddate.equals("")) enddate = asOfDate;
                    		if(debug) System.out.println("<getATND> "+this.sidno+"-"+this.edate+"-"+enddate+"-"+school1+"-"+fullname+"-"+grade1);
                    		getAttendance(this.sidno, this.edate, enddate, school1, fullname,grade1);
                    		if(!myGrayBoxVector.isEmpty()) {
                    			try
                                {	newAYTDWhole = Float.parseFloat(myGrayBoxVector.get(2).toString());  
	                                newAYTDHalf  = Float.parseFloat(myGrayBoxVector.get(3).toString()); 
	                                newAYTDHalf  = (float) (newAYTDHalf * .5); 
	                                allAYTD = newAYTDWhole + newAYTDHalf; 
	                                if(debug) System.out.println("Full:"+newAYTDWhole+" Half:"+newAYTDHalf);
	                                if(Float.isNaN(allAYTD)) allAYTD = 0;
	                                if(Float.isInfinite(allAYTD)) allAYTD = 0;                               
	                                AYTD = Float.toString(allAYTD);
	                                AYTD = replaceCharacter(AYTD,".","");
	                                if(AYTD.length() == 1) {AYTD = "000"+AYTD;}
	                                else if (AYTD.length() == 2) {AYTD = "00"+AYTD;}
	                                else if (AYTD.length() == 3) {AYTD = "0"+AYTD;}
                                }
	                             catch(Exception exc)
	                             {
	                                exc.printStackTrace();
	                                System.out.println("Error calculating AYTD!");
	                             }
                    		}//end make sure have something
                    		if(debug) System.out.println("AYTD="+AYTD);

                    		calcaytdI = calcAytd(this.sidno,this.edate,enddate);
                    		if (calcaytdI >= 100) {
                    			calcaytd=Integer.toString(calcaytdI)+"0";
                    		}
                    		if (calcaytdI < 100) {
                    			calcaytd = "0"+Integer.toString(calcaytdI)+"0";
                    		}
                    		if (calcaytdI < 10) {
                    			calcaytd = "00"+Integer.toString(calcaytdI)+"0";
                    		}
                    		if(debug) System.out.println("sidno = "+this.sidno+" AYTD "+AYTD+" didays "+calcaytd);
                    		if (Integer.parseInt(AYTD) < Integer.parseInt(calcaytd)){
                        		blanks.replace(offset040[j],offset040[j]+calcaytd.length(),calcaytd);
                        		taskOutput.append("WARNING: AYTD increased from "+AYTD+" to "+calcaytd+" due to suspensions:\n" 
                        				+ "  "+blanks.substring(10, 84).trim()+" School-"+StringUtil.scrub(rs040.getString("stschool"))+"\n\n");
                                rowV = new Vector(1, 1);
                                rowV.add(blanks.substring(10, 19)); //SIDNO
                                rowV.add(blanks.substring(27,36)); //SSN
                                rowV.add(blanks.substring(45,65)); //LNAME
                                rowV.add(blanks.substring(65,68)); //MI
                                rowV.add(blanks.substring(68,83)); //FNAME
                                rowV.add(blanks.substring(83,98)); //SUFFIX
                                rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                                rowV.add(""); //GRADE
                                rowV.add("AYTD changed from "+AYTD+" to "+calcaytd+" due to OSS.");//message
                                warningV.add(rowV);
                                warningCount++;
                                if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
                                	int[] tempRow = new int[1];
                                	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
                                    warningSiteRows.put(rs040.getString("stschool"), tempRow);
                                } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); } 
                    		} else {
                    			blanks.replace(offset040[j],offset040[j]+AYTD.length(),AYTD);
                    		}
                    	}
                        break;
                    }
                        
                    //Lunch Assistance YES or No
                    case 160:
                    	try{
                    		String currentYear = "20"+year.substring(0, 2);
                    		String octDate = currentYear+"-10-01";
                    		String endYear = "20"+year.substring(2);
                    		String endDate = endYear+"-06-30";
                    		String lunchSQL= "select * from codestore where cssidno = '"+sidno
                    							+"' and csdistrict = '"+district+"'"
                    							+" and cstype = 'Lunch' and csyear='"+year+"' "
                    							+" and (csenddate is null or (csenddate > '"+octDate+"' and csenddate < '"+endDate+"'))"
                    							+" order by cscode";
                    		String lunchCode = null;
                    		boolean isCEP = getCEP(StringUtil.scrub(rs040.getString("stschool")));
                    		
                    		//check the district info, if they dont have lunch then use from stuMaster
                       		if(this.isLunchDistrict){
                       			if(debug)System.out.println("<LUNCHSQL> "+lunchSQL);
                       			ResultSet rsLunch = dlink.executeQuery(lunchSQL,false); //scrollable
                    			if (rsLunch.first()){
                    				rsLunch.beforeFirst();
                    				while(rsLunch.next()){
                    					String temp = StringUtil.scrub(rsLunch.getString("cscode"));
                    					if(lunchCode==null || temp.equals("LU1")){
                    						lunchCode = temp;
                    					}else if( temp.equals("LU3") && lunchCode.equals("LU4")){
                    						lunchCode = temp;
                    					}else if(temp.equals("LU2") && (lunchCode.equals("LU3") || lunchCode.equals("LU4"))){
                    						lunchCode = temp;
                    					}
                    					if(lunchCode.equals("LU1")) break;
                    				}
                    			}else {
                    				lunchCode = null;
                    			}
                    			
                    			rsLunch.close();
                    			rsLunch = null;
                       		} //end check if district has lunch
                    		
                    		if(lunchCode == null){
                    			String lunch = StringUtil.scrub(rs040.getString("stlunch"));
                    			if(debug)System.out.println("<LUNCH> using stuMaster: "+lunch+" CEP: "+isCEP);
                                if ( lunch.equals("LU1") ) {
                                    blanks.replace(offset040[j], offset040[j] + 1, "1" );
                                } else if( lunch.equals("LU2") && !isCEP){                                        
                                    blanks.replace(offset040[j], offset040[j] + 1, "2");
                                }
                    		} else {
                    			if(debug)System.out.println("<LUNCH> using codestore: "+lunchCode+" CEP: "+isCEP);
                                if (lunchCode.equals("LU1")) {
                                    blanks.replace(offset040[j], offset040[j] + 1, "1" );
                                    
                                } else if( lunchCode.equals("LU2") && !isCEP ){                                        
                                    blanks.replace(offset040[j], offset040[j] + 1, "2");
                                }  
                    		}
                    }catch(Exception e){
                    	e.printStackTrace();
                    }
                     
                        break;
                                            
                    case 184: 	                      	
                    {
                        String ldate = StringUtil.scrub(rs040.getString("stldate"));
                        if(ldate.equals("")){ lastLDate = asOfDate_noSlashes;
                        }else if( dateCompare(ldate,lastLDate) > 0 ){
                            lastLDate = ldate;
                        }

                        if (ldate.length() == 8) {
                            Date c1 = new Date(), c2 = new Date(), c3 = new Date();
                            try {                                    
                                c1 = df.parse(ldate);
                                c2 = df.parse(edate);
                                c3 = asOfDateFormat.parse(asOfDate);
                            } catch (ParseException pe) {
                                pe.printStackTrace();
                                JOptionPane.showMessageDialog(null, "Date Parse Error",
                                    "Failed to Parse date in write040 method.\n"
                                                        + pe, JOptionPane.ERROR_MESSAGE);
                            }
                            //see if end date is earlier than or equal to start date,
                            //if so, use start date and zero out AYTD
                            if (c1.before(c2) || c1.equals(c2)) {
                            	blanks.replace(offset040[j], offset040[j] + edate.length(), edate);
                            	blanks.replace(154,158,"0000"); //zero out AYTD
                            
                            }
                            
                            else {
                                if( c1.after(c3) || //LeaveDate after As Of Date OR after calendar end date
                                		dateCompare(df.format(c1),getEndDate(blanks.substring(196,199).toString())) > 0) {
                                    //leave the field as is
                                } else {
                                    blanks.replace(offset040[j], offset040[j] + ldate.length(), ldate);                            
                                }
                            }
                        }
                        break;
                    }

                    case 192:  //exit code
                    {
                    	String lcode1 = String.valueOf(rs040.getString("stlcode")).trim();                        	
                    	if (lcode1.equals("null")) lcode1 = "";
                    	if (!lcode1.equals("") && LeaveCodes.indexOf(lcode1) < 0) {
                    		try{
                        	   blanks.replace(192, 194, "99");
                        	   taskOutput.append("ERROR: Student with Invalid Exit Code ("+lcode1+")\n" 
                           					+"Exit Code will be Transmitted as 99 until this Student's\n"
                           					+"record is updated. Please investigate:\n"
                           					+"  " +blanks.substring(10, 65).trim()+"          "
						                      	+ blanks.substring(68,83).trim()
		                   					+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
		                   					+"\n");
		                    
                           	   rowV = new Vector(1,1);
                           	   rowV.add(blanks.substring(10, 19)); //SIDNO
                           	   rowV.add(blanks.substring(27,36)); //SSN
                           	   rowV.add(blanks.substring(45,65)); //LNAME
                           	   rowV.add(blanks.substring(65,68)); //MI
                           	   rowV.add(blanks.substring(68,83)); //FNAME
                           	   rowV.add(blanks.substring(83,98)); //SUFFIX
                           	   rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                           	   rowV.add(""); //GRADE
                           	   rowV.add("Invalid Exit Reason Code"+" ("+lcode1+").");//message
                           	   errorV.add(rowV);
                           	   errorCount++;
                           	   if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                           		   ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;	                                		   
                           	   } else {
                           		   errorSiteRows.put(rs040.getString("stschool"), oneRow); }
                           } catch(Exception pe){
                           	   pe.printStackTrace();
                           	   System.out.println("Exception in write040()"+pe);
                           }

                    	}
                    	for (i=0; i < leaveDropLength; i++) {
                            if(lvCodesArray[i][0] == null ) continue;
                            if (lvCodesArray[i][0].equals(lcode1) ) break;
                        }
                        if (i < leaveDropLength) {
                            //lvCodesArray has three columns.  0: stu ID code;
                            //1: output code; 2: "D" when the code is sent as a drop.
                        	if(lvCodesArray[i][2].equals("D")) {
                        		blanks.replace(offset040[j], offset040[j] + 2,"02");
                        		blanks.replace(194,196, lvCodesArray[i][1]);
                        	} else {
	                        	blanks.replace(offset040[j], offset040[j] + 2, lvCodesArray[i][1]);                        
	                            if(lvCodesArray[i][1].equals("18") ){ //reset Edate for our non-shows!
	                                this.edate = getStartDate(blanks.substring(196,199).toString());
	                            	if(this.edate.trim().equals("")){
	                            		blanks.replace(131, 131+this.edate.length()+2, this.edate+"E1" );
	                            	}
	                                blanks.replace(154,158,"0000"); //zero out AYTD
	                                blanks.replace(184, 184 + this.edate.length(), this.edate);//set leave date too
	                                 
	                            	Date start = new Date();
	                            	Date entry = new Date();
	                            	start = df.parse(session.substring(0, 4)+"-08-01'");
	                            	entry = df.parse(this.edate);
	                            	if (!ecode.equals("E1") && !entry.before(start)){
		                            	taskOutput.append("WARNING: No-show student is not a rollover:\n" 
		                                			+"  " +blanks.substring(10, 65).trim()+"          "
		                                			+ blanks.substring(68,83).trim()
		                                			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
		                                			+" \n");
			                             
		                                rowV = new Vector(1,1);
		                                rowV.add(blanks.substring(10, 19)); //SIDNO
		                                rowV.add(blanks.substring(27,36)); //SSN
		                                rowV.add(blanks.substring(45,65)); //LNAME
		                                rowV.add(blanks.substring(65,68)); //MI
		                                rowV.add(blanks.substring(68,83)); //FNAME
		                                rowV.add(blanks.substring(83,98)); //SUFFIX
		                                rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
		                                rowV.add(""); //GRADE
		                                rowV.add("No-show student not rollover not transmitted.");//message
		                                warningV.add(rowV);
		                                warningCount++;
		                                if(warningSiteRows.containsKey(rs040.getString("stschool"))) {
		                                	int[] tempRow = new int[1];
		                                	tempRow[0] = ((int[])warningSiteRows.get(rs040.getString("stschool")))[0]++;
		                                    warningSiteRows.put(rs040.getString("stschool"), tempRow);
		                                } else { warningSiteRows.put(rs040.getString("stschool"), oneRow); }
	                            	}
	                            }
	                            
	                            //expulsion exit needs a matching expulsion record
	                            if(lcode1.equals("60")){
	                            	getMatchExp();
	                            	boolean isMatch = false;
	                            	for (int c = 0; c < diexpdate2V.size() && !isMatch; c++) {
	                            		String value1 = diexpdate2V.elementAt(c).toString();
	                            		for (int d = 0; d < diexpdateV.size(); d++) {
	                            			String value2 = diexpdateV.elementAt(d).toString();
	                            			if (value2.indexOf(value1) > -1) {
	                            				isMatch = true;
	                            				break;
	                            			}
	                            		}
	                            	}
	                            	if (diexpdate2V.isEmpty() || !isMatch) {
	                            		try{
	                            			blanks.replace(192, 194, "08");
	                            			taskOutput.append("ERROR: Type 60 enrollment exit date without matching Expulsion:\nExit Code will be Transmitted as 08 until this Student's expulsion\nrecord is updated. Please investigate:\n  "
	                            					+blanks.substring(10, 65).trim()+"          "
	                            					+ blanks.substring(68,83).trim()
	                            					+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
	                            					+"\n");
	                            			rowV = new Vector(1,1);
	                            			rowV.add(blanks.substring(10, 19)); //SIDNO
	                            			rowV.add(blanks.substring(27,36)); //SSN
	                            			rowV.add(blanks.substring(45,65)); //LNAME
	                            			rowV.add(blanks.substring(65,68)); //MI
	                            			rowV.add(blanks.substring(68,83)); //FNAME
	                            			rowV.add(blanks.substring(83,98)); //SUFFIX
	                            			rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
	                            			rowV.add(""); //GRADE
	                            			rowV.add("Expulsion Exit without Expulsion Record.");//message
	                            			errorV.add(rowV);
	                            			errorCount++;
	                            			if(errorSiteRows.containsKey(rs040.getString("stschool"))) {
	                            				((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;
	                            			} else {
	                            				errorSiteRows.put(rs040.getString("stschool"), oneRow); }
	                            		} catch(Exception pe){
	                            			pe.printStackTrace();
	                            			System.out.println("Exception in write040()"+pe);
	                            		}
	                            	}
	                            }
                        	}//End if drop or use
                        }
                        
                        if(debug) System.out.println("Student: "+rs040.getString("stsidno")+blanks.substring(125, 128).toString().trim());

                        //--------Setting Graduating Seniors----------//
                        //no exit date exists; districts 101 and A02 are not sent exit 04
                        if(blanks.substring(141,143).toString().startsWith("12") &&
                                blanks.substring(184, 192).toString().trim().equals("") &&
                                !blanks.substring(125, 128).toString().startsWith("101") &&  
                                !blanks.substring(125, 128).toString().startsWith("A02")
                          ){

                            //only graduate if the as of date is on or after the calendar end date
                            try {
                                String endDate = getEndDate(blanks.substring(196,199).toString());
                                if( (dateCompare(df.format(asOfDateFormat.parse(asOfDate)),endDate) > -1)   ) {
                                    
                                    //send the graduation code unless retained
                                	String fcode = rs040.getString("stfcode");
                                	if (fcode == null) fcode ="";
                                	if (!failCodes_hmp.get(fcode.trim().toUpperCase()).toString().toUpperCase().equals("RETAINED" )){
                                        if(debug) System.out.println("Promoted Student: "+rs040.getString("stsidno"));
                                        blanks.replace(192, 194, "04");
                                        blanks.replace(184, 184 + endDate.length(), endDate);
                                	}
                                }
                                endDate = null;
                                
                            }catch(ParseException pe) {
                                pe.printStackTrace();                            
                                System.out.println("ParseException in graduating Seniors:\n"+pe);
                            }catch(NullPointerException ne){
                            	try{
                            	 System.out.println("<ERROR> stsidno ='"+rs040.getString("stsidno")+"' : stfcode("+rs040.getString("stfcode")+")");
                            	}catch(Exception e){
                            		e.printStackTrace();
                            	}
                            	ne.printStackTrace();
                            }
                        }
                        //---------END Setting Graduating Seniors----------//
                        break;
                    }
                                
                    case 208: //truancy
                        
                        try{
                            startDate = df.parse(getStartDate(blanks.substring(196,199).toString()));
                            SISEntry = df.parse(blanks.substring(131,139));
                            if(blanks.substring(184,192).startsWith(" ")){SISLeave = ONE_ONE_2000_DATE;}
                            else {SISLeave = df.parse(blanks.substring(184,192));}
                        }catch(Exception parseExc){
                            parseExc.printStackTrace();
                            System.out.println("error parsing SIS dates: "+parseExc);
                        }

                        //set to N; set to Y if a matching truancy row is found.
                        blanks.replace(offset040[j],offset040[j]+1,"N");

                        for (truancy=0; truancy< truantStuV.size(); truancy++) {
                            if(debug) System.out.println("Entering truancy ...");                                
                            truantStuRowV = (Vector)truantStuV.get(truancy);

                            if( truantStuRowV.get(1).toString().trim().compareTo(blanks.substring(10,19).trim()) < 0  ) {
                                if(debug) System.out.println("<TRUANCY> Sidnos do not match 1 ... "
                                        						+truantStuRowV.get(1).toString()+" "+blanks.substring(10,19));
                                continue;
                            }
                            if( truantStuRowV.get(1).toString().trim().compareTo(blanks.substring(10,19).trim()) > 0  ) {
                                if(debug) System.out.println("<TRUANCY> Sidnos do not match 2 ... "
                                        						+truantStuRowV.get(1).toString()+" "+blanks.substring(10,19));
                                blanks.replace(offset040[j],offset040[j]+1,"N");
                                break;
                            }
                            
                            if(debug) System.out.println("<TRUANCY> District/School ... "+truantStuRowV.get(3).toString()+":"+blanks.substring(125,128)+
                                    			" "+truantStuRowV.get(4).toString()+":"+blanks.substring(196,199));
                            if( !truantStuRowV.get(3).toString().equals(blanks.substring(125, 128))
                                    	|| !truantStuRowV.get(4).toString().equals(rs040.getString("stschool").trim())){
                               continue; //stDistrict == truDistrict and stSchool == truSchool must match
                            }
                            
                            try{
                                if(  truantStuRowV.get(5).toString().equals("")) {truEntry = startDate;
                                }else{truEntry = yyyymmdd.parse(truantStuRowV.get(5).toString());}
                                if(  truantStuRowV.get(6).toString().equals("")) {truLeave= ONE_ONE_2000_DATE;
                                }else{truLeave = yyyymmdd.parse(truantStuRowV.get(6).toString());}
                            }catch(Exception parseExc){
                                parseExc.printStackTrace();
                                System.out.println("error parsing truancy dates: "+parseExc);
                            }                     
                                         
                            if(debug) System.out.println("<TRUANCY> Entry Info: "+truEntry +" Leave Info: "+truLeave);
                            if(debug) System.out.println("<TRUANCY> as of date:"+AS_OF_DATE+" SIS Entry:"+SISEntry+" SIS Leave:"+SISLeave+" 1-1-2000:"+ONE_ONE_2000_DATE);

                            if (truEntry.equals(SISEntry)) { 
                                
                                if( (truLeave.after(AS_OF_DATE) && SISLeave.equals(ONE_ONE_2000_DATE) )  ||
                                								( (truLeave.equals(AS_OF_DATE) || truLeave.before(AS_OF_DATE)) && truLeave.equals(SISLeave) )
                                    ) {
                                    blanks.replace(offset040[j],offset040[j]+1,"Y");                                
                                    break;      
                                }                                
                            } else if(!truEntry.before(startDate)) { 
                                continue;
                            }
                            if( truEntry.before(startDate) && ( truLeave.equals(SISLeave) ||
                                    ( truLeave.after(AS_OF_DATE) && SISLeave.equals(ONE_ONE_2000_DATE) ))){
                                blanks.replace(offset040[j],offset040[j]+1,"Y");
                                break;                            
                            }
                            
                        }
                        
                        if(blanks.length() != 500 ) {if(debug) System.out.println("rs040 Length Error2: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                        
                        break;
                        //-----------------------------Homeless----------------------------//
                        case 209:
                        {
                        		String school = getValues(rs040,"stschool");
			                	String edate = blanks.substring(131,139);
			                	String ldate1 = blanks.substring(184,192).trim();
			                	String calCode = blanks.substring(196,199).toString();
			                	if(ldate1.equals("")) ldate1 = getEndDate(calCode);
			                	boolean migrant = getStuProg(this.sidno,school,edate,calCode,ldate1);
                        	
                            if(homelessCBX.isSelected()){
                            	String myHome = blanks.substring(209,210);
                            	String myLunch = blanks.substring(160,161);
                            	if(myHome.equals("1")||myHome.equals("2")||
                            					myHome.equals("3")||myHome.equals("4")){
                            		blanks.replace(160, 161, "1");
                                        
                            		if(myLunch.equals(" ")){
                            			Vector rowv = new Vector();
                            			rowv.add(getValues(rs040,"stsidno"));
                            			rowv.add(getValues(rs040,"stssn"));
                            			rowv.add(getValues(rs040,"stlname"));
                            			rowv.add(getValues(rs040,"stfname"));
                            			rowv.add(StringUtil.scrub(rs040.getString("stschool")));
                            			rowv.add("Homeless");
                            			lunch_homelessV.add(rowv);
                            		}
                            	}
                            	
                            	if(migrant){
                            		blanks.replace(160, 161, "1" );
                                        
                            		if(myLunch.equals(" ")){
                            			Vector rowv = new Vector();
                            			rowv.add(getValues(rs040,"stsidno"));
                            			rowv.add(getValues(rs040,"stssn"));
                            			rowv.add(getValues(rs040,"stlname"));
                            			rowv.add(getValues(rs040,"stfname"));
                            			rowv.add(StringUtil.scrub(rs040.getString("stschool")));
                            			rowv.add("Migrant");                            			
                            			lunch_homelessV.add(rowv);
                            		}
                            	}
                            }
                            if(blanks.length() != 500 ) {if(debug)System.out.println("rs040 Length Error1: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                            break;
                        }

                        case 210:
                        {
                        	//Home Based Student Code: the enrolled school, the transfer-from school or district+"999"
                        	String sidno = getValues(rs040,"stsidno");
                        	String sch = getValues(rs040,"stschool");
							getValues(rs040,"grade");
							String hbsc_default = district+"999";
							String hbsc = hbsc_default;
							String transFrom = "";
							if(debug) System.out.println("-------Homebased:"+sidno+"-------");
                        	
                        	String tempFrom = rs040.getString("sttransfrom");
                        	if(debug) System.out.println("<TRANSFROM>"+tempFrom);
                        	if (tempFrom == null || tempFrom.equals("")){}//do nothing
                        	else {
                        		String firstSix = "";
                        		try{
                        			firstSix = tempFrom.substring(0,6);
                       			} catch(Exception e) { 
                       				//do nothing			
                       			}                       			
                        		if (isNumbers(firstSix )){
                        			transFrom = firstSix;
                        			String mySchool = firstSix.substring(0,3);
                        			try{
                        				int aSchool = Integer.parseInt(firstSix.substring(0,3));
	                        			if (aSchool > 399){
	                        				mySchool = "310";
	                        			}
                        			} catch(Exception e){}
                        						
                        		} else {
                        			transFrom="";
                        		}
                        	}
                    		
                    		boolean found = false; 
                    		if (blanks.substring(206,207).equals("3")){
                	    	schoolProgPD.beforeFirst();
		        				while (schoolProgPD.next()){
		        					if (schoolProgPD.getString("spschool").equals(sch)){
					        			if(schoolProgPD.getString("spprograms").contains("45")){
					        				hbsc = district+sch;
					        				blanks.replace(offset040[j], offset040[j] + 6, hbsc);
					        				if(debug) System.out.println("Adding HBSC 1: "+hbsc);
					        			} else if (!transFrom.equals("")){
					        				blanks.replace(offset040[j], offset040[j] + 6, transFrom);
					        				if(debug) System.out.println("Adding HBSC 2: "+transFrom);
					        			} else {
					        				blanks.replace(offset040[j], offset040[j] + 6, hbsc_default);
					        				if(debug) System.out.println("Adding HBSC 3: "+hbsc_default);
					        			}
					        			found = true;
					        			break; 
					        		}
					        	}
		        				
		        				if(!found){
		        					blanks.replace(offset040[j], offset040[j] + 6, hbsc_default);
		        					if(debug) System.out.println("Adding HBSC 4: "+hbsc_default);
		        				}
                    		}
		        				
	        				//alternative sites send the transfer-from school unless that is an alternative site too
	        				try {
			        				if (isAltSite(this.district+sch)){			        					
			        					if(debug) System.out.println("<TRANSFROM>*"+transFrom+"*");
			        					if (transFrom == null || transFrom.equals("") || isAltSite(transFrom) ){
			        						blanks.replace(offset040[j], offset040[j] + 6, hbsc_default);
			        						if(debug) System.out.println("Adding HBSC 6: "+hbsc_default);
			        					} else {
			        						blanks.replace(offset040[j], offset040[j] + 6, transFrom);
				        					if(debug) System.out.println("Adding HBSC 5: "+transFrom);
			        					}
			        				} else if(debug) System.out.println("["+this.district+sch+"] not an Alt Site");
	        				}catch(Exception e){
	        					e.printStackTrace();
	        				}
                		if(debug) System.out.println("-------Homebased:"+sidno+"-------");
                        break;
                        }
                            
                        default: 
                        	if(debug) System.out.println("<offset> "+j+":"+blanks.toString());
                        	String temp = StringUtil.scrub(rs040.getString((j+1)));
                            blanks.replace(offset040[j], offset040[j] + temp.length(), temp);
                            break;
                    }//end switch

                }//end overwrite fields loop

                if(debug)System.out.println("<lookatmedone> "+blanks.length()+":"+blanks);
                if(debug)System.out.println("<lang> *"+blanks.substring(199, 206).toString()+"*:"+rs040.getString("stlanguagecode")+":"+rs040.getString("engProf")+":"+rs040.getString("stlepsource"));
                
                //overwrite the language code with the student's language code
                if(!StringUtil.scrub(blanks.substring(199, 202)).equals(rs040.getString("stlanguagecode")) ){
                	blanks.replace(199, 202, rs040.getString("stlanguagecode"));
                }
                
                if(blanks.length() != 500 ) 
                    {if(debug)System.out.println("rs040 Length Error3: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                
                if(!StringUtil.scrub(blanks.substring(199, 202)).equals("034") ){
                   	 try{
                   	 	String llaa = rs040.getString("engProf");
                   	 	llaa = llaa+(StringUtil.scrub(rs040.getString("stlepsource")).equals("") ? "  " : StringUtil.scrub(rs040.getString("stlepsource")) );
                   	 	if(debug)System.out.println("<lang3> "+llaa.length()+":"+llaa);
                   	 	blanks.replace(202, 206, llaa );
                   	 }catch(Exception e){
                 		e.printStackTrace();
                 	}
               	 }else {
               		 blanks.replace(202, 206, "01  ");
               	 }
                
                if(debug)System.out.println("<lang2> *"+blanks.substring(199, 206).toString()+"*:"+rs040.getString("stlanguagecode")+":"+rs040.getString("engProf")+":"+rs040.getString("stlepsource"));
                if(blanks.length() != 500 )
                    {if(debug)System.out.println("rs040 Length Error4: " + blanks.length() + "\n"); if(debug)System.out.println("write: " + blanks.toString().trim());}
                
                boolean engNum = isNumber(blanks.substring(202, 204).toString());
                if ( !engNum || (!blanks.substring(202, 204).toString().equals("01") && 
                        !blanks.substring(202, 204).toString().equals("02") &&
                        !blanks.substring(202, 204).toString().equals("03")) ) {           
                    try{
                        String invalidcode = blanks.substring(202, 204).toString();
                        blanks.replace(202,206,"01  ");                                         
                        taskOutput.append("ERROR: Invalid LEP code: "+invalidcode +"\n"
                                        			+"LEP code will be Transmitted as 01 until this Student's Primary\n"
                                        			+"Language Code or LEP Code is updated. Please investigate:\n"
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");

                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("Invalid LEP code "+invalidcode+"!");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }
                
                if(!engNum || blanks.substring(202, 204).toString().equals("03") ){ 
                    try{
                        String invalidcode = blanks.substring(202, 204).toString();
                        blanks.replace(202, 204, "02");
                        taskOutput.append("ERROR: Discontinued LEP code: "+invalidcode +"\n"
                                        			+"LEP code will be Transmitted as 02 until this Student's Primary\n"
                                        			+"Language Code or LEP Code is updated. Please investigate:\n"
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");
                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("Discontinued LEP code "+invalidcode+"!");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }
                
                if(blanks.substring(199, 202).equals("034") && blanks.substring(202, 204).equals("02") ){ 
                    try{
                        blanks.replace(202,206,"01  ");

                        taskOutput.append("ERROR: LEP Student with Primary Language Code 034(English):\n" 
                                        			+"LEP code will be Transmitted as 01 until this Student's Primary\n"
                                        			+"Language  Code or LEP Code is updated. Please investigate:\n"
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");
                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("LEP Student with Language Code 034(Engl.)");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }

                //grade 24 needs a Pre-K funding source at 158-160
                if(blanks.substring(141, 143).equals("24")&&
                        blanks.substring(158, 160).trim().equals("") ){
                    try{
                        taskOutput.append("ERROR: Pre-K Funding Source code required for Grade 24:\nPlease investigate:\n" 
                                        			+"  " +blanks.substring(10, 65).trim()+"          "
                                        			+ blanks.substring(68,83).trim()
                                        			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                        			+"\n");
                     rowV = new Vector(1, 1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                     rowV.add(""); //GRADE
                     rowV.add("Pre-K Funding Source code required for Grade 24");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }                     
                    }catch(Exception pe){
                        pe.printStackTrace();
                        System.out.println("Exception in write040()"+pe);
                    }
                }
                
                //Pre-K experience code at 220-222
                if(rs040.getString("grade").startsWith("00") || rs040.getString("grade").startsWith("25")) {
                    if(this.district.equals("052")) {
                        if(blanks.substring(220,222).equals( "  ")) {                        
                            taskOutput.append("ERROR: Pre-K Experience code required for Grade 25:\nSIDNO: "+blanks.substring(10,19)
                                    			+ "LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                    			+"\n");
                            
                         rowV = new Vector(1, 1);
                         rowV.add(blanks.substring(10, 19)); //SIDNO
                         rowV.add(blanks.substring(27,36)); //SSN
                         rowV.add(blanks.substring(45,65)); //LNAME
                         rowV.add(blanks.substring(65,68)); //MI
                         rowV.add(blanks.substring(68,83)); //FNAME
                         rowV.add(blanks.substring(83,98)); //SUFFIX
                         rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                         rowV.add(""); //GRADE
                         rowV.add("Pre-K Experience code required for Grade 25.");//message
                         errorV.add(rowV);
                         errorCount++;
                        }
                    }else if(blanks.substring(220,222).equals( "  ")) {                      
                            taskOutput.append("ERROR: Pre-K Experience code required for Grade 25:\nSending as code 07:\n SIDNO: "+blanks.substring(10,19)
                                    			+ "LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                    			+"\n");
                            
                           	 rowV = new Vector(1, 1);
                           	 rowV.add(blanks.substring(10, 19)); //SIDNO
                           	 rowV.add(blanks.substring(27,36)); //SSN
                           	 rowV.add(blanks.substring(45,65)); //LNAME
                           	 rowV.add(blanks.substring(65,68)); //MI
                           	 rowV.add(blanks.substring(68,83)); //FNAME
                           	 rowV.add(blanks.substring(83,98)); //SUFFIX
                           	 rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL
                           	 rowV.add(""); //GRADE
                           	 rowV.add("Pre-K Experience code required for Grade 25. Sending 07");//message
                           	 errorV.add(rowV);
                           	 errorCount++;
                           	 blanks.replace(220, 222, "07");
                    }//end district check
                }
                
                if(blanks.length() != 500 ) {
                    if(debug)System.out.println("rs040 Length Error: " + blanks.length() + "\n");
                    if(debug)System.out.println("write: " + blanks.toString().trim());
                }
                
                //Build buffer to tell user where to look if he gets an error
                studentData.replace(0, studentData.length(),
                												blanks.substring(10, 19) + " " +
							                                    blanks.substring(45, 65)+", "+
							                                    blanks.substring(68, 83)+
							                                    " LEA: " + blanks.substring(125, 131)+" Entry Date: "+
							                                    StringUtil.scrub(rs040.getString("stdistrict")) + StringUtil.scrub(rs040.getString("stschool"))+
							                                    " Exit Date: "+blanks.substring(184, 192) );
                
                if(debug) System.out.println(studentData.toString());
                Date startD, endD;
                
                try{
                	startD = dateFormat.parse(blanks.substring(131,139));
                }catch(Exception ex){
                	try {
                		startD = df.parse(getStartDate(blanks.substring(196, 199)));
                	}catch(Exception startEx){startD = new Date();}
                }
                
                try{
                	endD = dateFormat.parse(blanks.substring(184, 192));                     	
                } catch (Exception ex2){
                	try {
                		endD = df.parse(getEndDate(blanks.substring(196, 199)));
                	}catch(Exception endEx){endD = new Date();}
                }
                
                //Reset our entry_exit_dates_hmp if the sidno changes
                if(!blanks.substring(10, 19).equals(lastStuSidno.toString())) { 
                	lastStuSidno.replace(0, lastStuSidno.length(), blanks.substring(10, 19));
                	entry_exit_dates_hmp.clear();
                	entry_exit_dates_hmp.put(blanks.substring(125,131), new Vector(5));
                	studentMasterOverlaps.clearDates();
                }
                
                //Make sure to put new schools in HashMap!	
                if(!entry_exit_dates_hmp.containsKey(blanks.substring(125,131))) {entry_exit_dates_hmp.put(blanks.substring(125,131), new Vector(5));}
                
                //Add in current entry/exit date pair
                ((Vector)entry_exit_dates_hmp.get(blanks.substring(125,131))).add(new String [] {
                		blanks.substring(131,139),
                		blanks.substring(184,192).trim().equals("") ? asOfDate_noSlashes : blanks.substring(184,192)} );
                
                studentMasterOverlaps.addDates(startD, endD, studentData.toString(), "Enrollment/Exit",rs040.getString("stschool"),"");
                
                //Only write the 010 Record once per student.            	
                if (!wrote010rec ){
	                runningCount++;
	                count010++;
	                recordsRunLBL.setForeground(Color.black);
	                recordsRunLBL.setText("Records processed: " + runningCount);
	                
	                if(!checkBoxArray[2].isSelected() && changeSSN){
	                    //check for changed SSN
	                    if( !rs010.getString("Reassigned ID").trim().equals("") || 
	                    		!rs010.getString("Reassigned ID").equals(" ")   ) {
	                        getNewSSN(rs010.getString("Local ID"));
	                    }                        
	                }
	                
	                if(!((String)sisWebCBX.getSelectedItem()).equals("1011")){
	                	
	                	String myNew010 = blanks010.toString();
	                	if(!((String)sisWebCBX.getSelectedItem()).equals("1516") &&
	                			!((String)sisWebCBX.getSelectedItem()).equals("1617")){
	                		myNew010 = myNew010.substring(0, 6)+myNew010.substring(7, 19)+myNew010.substring(27, 108)+
				    					myNew010.substring(114, 122)+myNew010.substring(124, 140);
	                	} else {
	                		
	                		String theNew010 = myNew010.substring(0,6) + myNew010.substring(7,19);
	                		String social = StringUtil.scrub(rs010.getString("ststateid"));
	                		if (social!= null && social.length() < 10){
	                			social = social + getBlanks(10 - social.length());
	                		}
	                		theNew010 = theNew010 + social + getBlanks(8);
	                		//first 3 letters of the last name
	                		String lname = StringUtil.scrub(rs010.getString("last"));
	                		if(lname.length() > 0){lname = lname.replace("`", "'");}
	                		if( lname.length() > 3 ){ lname = lname.substring(0, 3);
	                		} else if( lname.length() < 3) {lname = lname + getBlanks(3-lname.length());}
	                		theNew010 = theNew010 + lname + getBlanks(20);
	                		//first initial
	                		theNew010 = theNew010 + StringUtil.scrub(rs010.getString("first")).substring(0,1) + getBlanks(31);
	                		//day of birth
	                		java.sql.Date birthDate = rs010.getDate("stbirthdate");
	                		Date dob = birthDate == null ? null : new Date(birthDate.getTime());
	                		if (dob != null){
		                		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		                		theNew010 = theNew010 + sdf.format(dob) + getBlanks(4);
	                		} else {theNew010 = theNew010 + getBlanks(6);}
	                		theNew010 = theNew010 + StringUtil.scrub(rs010.getString("gender")) + getBlanks(1);
	                		theNew010 = theNew010 + myNew010.substring(114,122);
	                		theNew010 = theNew010 + myNew010.substring(124,140);
	                		myNew010 = theNew010;
	                	}
                			
                		outPutFile.write(myNew010 );
                		if(debug)System.out.println("<SIS010-OLD> "+blanks010.toString());
                		if(debug)System.out.println("<SIS010-NEW> "+myNew010);
                		myNew010 = null;
	                }
	                else if (((String)sisWebCBX.getSelectedItem()).equals("1011")){
	                	String myNew010 = blanks010.toString();
                		myNew010 = myNew010.substring(0, 6)+myNew010.substring(7, 19)+myNew010.substring(27, 108)+
			    					myNew010.substring(114, 122)+myNew010.substring(124, 140);
                		outPutFile.write(myNew010 );
                		if(debug)System.out.println("<SIS010-1011> "+myNew010);
                		myNew010 = null;
	                }//end if $#1011 version
	                else {
		                outPutFile.write(blanks010.toString());
		                if(debug)System.out.println("<SIS010-OLD> "+blanks010.toString());
	                }

	                writeln2SIS();
	                lastSidno = this.sidno;
	                lastLeaveDate = leaveDate;
	                if(lastLeaveDate.length() > 6) { lastLDate = lastLeaveDate; }
	
                wrote010rec = true;}

                //write records and increment running counters
                runningCount++;
                count040++;
                recordsRunLBL.setText("Records processed: " + runningCount);
                
                //set spec code from the sped file
                if(jspedExists){
                    if(myJSped.isSpedStudent(rs040.getString("stssn"))) blanks.replace(143, 144, "1");
                    if(myJSped.isGiftedTalented(rs040.getString("stssn"))) blanks.replace(143, 144, "2"); //Gifted                	                	
                }
                
                if(!checkBoxArray[2].isSelected() && changeSSN){
	                //overwrite with the replaced ssn.
	                if( replacedSSNV.indexOf(rs040.getString("stsidno")) > -1  &&
	                		!oSSN.equals("") &&
	                		!nSSN.equals("") &&
	                		!oSSN.equals(nSSN) ){
	                    blanks.replace(27, 27+oSSN.length(), oSSN);
	                }
                }

                //depending on which option the user selects, we will write the fields.
                if (write2file){ 
	                
	                if(((String)sisWebCBX.getSelectedItem()).equals("1516") || 			
	                		((String)sisWebCBX.getSelectedItem()).equals("1617")){
		                
		                String myNew040 = blanks.toString();
		                if(debug)System.out.println(blanks.toString());
		                String social = StringUtil.scrub(rs010.getString("ststateid"));
		        		if (social!= null && social.length() < 10){
		        			social = social + getBlanks(10 - social.length());
		        		}
		        		myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
		        		   					social+myNew040.substring(114, 122)+myNew040.substring(125, 128)+
		        		   					rs040.getString("stschool").trim()+myNew040.substring(131, 144)+
		        		   					myNew040.substring(154, 161)+
		        		   					myNew040.substring(184, 207)+myNew040.substring(208, 226);
	                	if(debug)System.out.println("<ECODE> "+myNew040.substring(50,52));
	                	if(E12C4CBX.isSelected() && myNew040.substring(50,52).equals("E1")){
	                		myNew040 = myNew040.substring(0, 50)+"C4"+myNew040.substring(52);
	                	}
	                	if(debug)System.out.println("<SIS040--OLD>"+blanks.toString());
		                if(debug)System.out.println("<SIS040-1516>"+myNew040);
		                
		                outPutFile.write(myNew040 );
		                myNew040=null;
	                }//end 1516
	                else {
			                if(((String)sisWebCBX.getSelectedItem()).equals("1213") ||
			                	_NEW_FORMAT){
								String myNew040 = blanks.toString();
			                	if(debug)System.out.println(blanks.toString());
			                	myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
			                						blanks010.substring(27, 36)+myNew040.substring(114, 122)+
			                						myNew040.substring(125, 144)+
			                						myNew040.substring(154, 161)+
			                						myNew040.substring(184, 226);
			                	myNew040 = myNew040.substring(0, 38)+rs040.getString("stschool").trim()+myNew040.substring(41);
			                	if(debug)System.out.println("<SIS040-NEW>"+myNew040);
								outPutFile.write(myNew040 );
								myNew040=null;
							}
			                else if(((String)sisWebCBX.getSelectedItem()).equals("1112")){
			                	String myNew040 = blanks.toString();
			                	if(debug)System.out.println(blanks.toString());		                	
			                	myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
			                						blanks010.substring(27, 36)+myNew040.substring(114, 122)+
			                						myNew040.substring(125, 144)+
			                						myNew040.substring(154, 161)+
			                						myNew040.substring(184, 225);
			                	myNew040 = myNew040.substring(0, 38)+rs040.getString("stschool").trim()+myNew040.substring(41);
						                if(debug)System.out.println("<SIS040-1112>"+myNew040);
						                outPutFile.write(myNew040 );
						                myNew040=null;
					    	}//end 1112 
			                else if(((String)sisWebCBX.getSelectedItem()).equals("1011")){
			                	String myNew040 = blanks.toString();
			                	if(debug)System.out.println(blanks.toString());
			                	myNew040 = myNew040.substring(0, 6)+"040"+blanks010.substring(10, 19)+
			                						blanks010.substring(27, 36)+myNew040.substring(114, 122)+
			                						myNew040.substring(125, 144)+
			                						myNew040.substring(154, 161)+
			                						myNew040.substring(184, 220);
			                	myNew040 = myNew040.substring(0, 38)+rs040.getString("stschool").trim()+myNew040.substring(41);
					                if(debug)System.out.println("<SIS040-1011>"+myNew040);
					                outPutFile.write(myNew040 );
					                myNew040=null;					                    
							} else {
				                if(debug)System.out.println("<SIS040-OLD>"+blanks.toString());
				                outPutFile.write(blanks.toString());
			                }
		                
	                }//end else all other versions of the SIS file
	                
	                writeln2SIS();
                }//end write2file
                
        } catch (SQLException e) {
            e.printStackTrace();
            String msg = "SQL Error in SIS040 sidno "+rs040.getString("stsidno")+": "+e+"\n";
            
            task.setMessage(msg);
            	JOptionPane.showMessageDialog(this, msg, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            	return false;
        }
        }catch(Exception ex){
            ex.printStackTrace();
            String sidno="";
            try{
                sidno = StringUtil.scrub(rs040.getString("stsidno"));
            }catch(Exception ee) {ee.printStackTrace();}
            
            JOptionPane.showMessageDialog(this, "Error writing SIS040 data ("+sidno+")"+ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        //Write Sidno SSN errors to error log
        try {

            if(sidnoErrorsHashTable.containsKey(rs040.getString("stssn")) ) {
                if ( !sidnoErrorsHashTable.get(rs040.getString("stssn")).toString().startsWith(rs040.getString("stsidno")) ) {
                    taskOutput.append("ERROR: Student SSN with more than one SIDNO number:\n" 
                                    			+"  " +blanks.substring(10, 65).trim()+"          "
                                    			+ blanks.substring(68,83).trim()
                                    			+" LEA: "+SET_UP_DISTRICT+rs040.getString("stschool")+"\n"
                                    			+"  "+ (String)sidnoErrorsHashTable.get(rs040.getString("stssn")) +"\n"
                                    			+"\n");
                                                	 
                     rowV = new Vector(1,1);
                     rowV.add(blanks.substring(10, 19)); //SIDNO
                     rowV.add(blanks.substring(27,36)); //SSN
                     rowV.add(blanks.substring(45,65)); //LNAME
                     rowV.add(blanks.substring(65,68)); //MI
                     rowV.add(blanks.substring(68,83)); //FNAME
                     rowV.add(blanks.substring(83,98)); //SUFFIX
                     rowV.add(StringUtil.scrub(rs040.getString("stschool"))); //SCHOOL	                           	   
                     rowV.add(""); //GRADE
                     rowV.add("Student SSN with more than one SIDNO number.");//message
                     errorV.add(rowV);
                     errorCount++;
                     if(errorSiteRows.containsKey(rs040.getString("stschool"))) { 
                    	 ((int[])errorSiteRows.get(rs040.getString("stschool")))[0]++;}
                     else { errorSiteRows.put(rs040.getString("stschool"), oneRow); }
                     
                }
                
            }
            else { 
                sidnoErrorsHashTable.put(rs040.getString("stssn"), rs040.getString("stsidno").trim()+"          "+
                                			rs040.getString("stssn")+"         " +
                                			rs040.getString("stlname").trim()+"          "+
                                			rs040.getString("stfname").trim() + "      "+
    										"School-"+rs040.getString("stschool") );
            }
        } catch(SQLException sq) {
            sq.printStackTrace();
            task.setMessage("SQL Error in Sidno/SSN Table: "+sq+"\n");
            JOptionPane.showMessageDialog(this, "SQL Error in Sidno/SSN method!\n"+sq, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        }
    
        return true;

    }

}
