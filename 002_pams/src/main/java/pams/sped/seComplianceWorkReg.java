/*
 * Builds a special-education compliance register as a Swing table of due dates for each student in
 * a result set the caller has already opened. The constructor opens its own database connection,
 * loads translation tables and the IncludeSchHolidays preference, then calls tableCompWorkReg.
 * That method builds an empty table model, the window, its buttons and status bar, and starts a
 * background thread. The thread walks the student cursor and, for each student, reads evaluation,
 * IEP and service history through prepared statements it reuses. It filters students by
 * exceptionality, school, service range and exit status, asks seDueDateUtility.ReturnDates for
 * due-date rows and appends each one through MakeRowReEval. The working-day helpers step Calendars
 * over weekends and the vacation ranges in vacDays, and they change the Calendar they are given.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sped.seDueDateUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscEmailSPEDCWR;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**
 * The rows are shown in a second window, selectFrame, which is rebuilt on every tableCompWorkReg
 * call; this frame only has pack() called on it and acts as the owner of dialogs and the cursor
 * target.
 */
public class seComplianceWorkReg extends JFrame
{

/* Debug settings */
   private boolean Debug20080127 =false;
   /**
    * Each Debug flag only guards console tracing and is false, so the guarded println calls are
    * skipped; turning one on changes output, not results.
    */
   private boolean Debug20080213 =false;
   private boolean Debug20080415 =false;
   private boolean DebugCalendar =false;
   private boolean Debug = false;
   
   /**
    * Prefix for console trace lines; the numbers after it in the trace strings are plain labels.
    */
   private String progNL = "seComplianceWorkReg / Line=";
   /**
    * Appended to every report header; the constructor adds " View Options" or " View All"
    * depending on readOps.
    */
   private String version = " Version 04.23.15";

    /**
     * rs is the caller's student cursor, which the worker thread walks row by row;
     * dateTableFormat(int), fixedLenRptStr and rptStrComma all read the row rs is on at that
     * moment. rssp is only filled by getSidnos and execQuerySP.
     */
    private ResultSet rs,rssp;
    private PrintStream ps;
    private Connection con;
    private DBConnection dbCon;
    /**
     * Background colours handed to makeTable, one per column, in the same order as the header
     * list.
     */
    private Color green = new Color(102,153,153), white = new Color(255,255,255), 
	              lgtyellow = new Color(250,251,206), aqua = new Color(204,255,255), lgtgreen = new Color(204,255,204);
    /**
     * The visible table window; any earlier instance is disposed before a new one is made, and
     * CLOSE or the window's close box disposes it.
     */
    private JFrame selectFrame;
    JFrame parent;
    private String year,districtS;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Set to the as-of date in the constructor rather than the real current date.
     */
    private Calendar todayC = new GregorianCalendar();
    /**
     * Two-column lookup filled from the RevTransRace table of Manual.txt by translateCodes.
     */
    private String[][] race;
    public HashMap schInit;
    private String rptTitleS ="",distTitleS ="";
    private String ASOFDATE = "";
    private Date asofdate,asofdateD;
    private Vector optSchV;
    private Vector optExceptV = new Vector(1,1);
    private Vector optDatesV = new Vector(1,1);
    private boolean doubleSpace=false, excludeB = false;
    private seMisc spedMisc = new seMisc();
    private String presentDatabaseS ="";
    private Vector dataV;
    private Vector FirstV= new Vector(1,1),LastV= new Vector(1,1);
    private progressBarTest pbt;
    private int rowCount = 0;
    private boolean []columnsVisible;
    private boolean serSystem = false;
    private boolean endTable;
    /**
     * Table model that the worker fills through insertRow; the sort/break print wraps this same
     * model in a TableSorter, so sorting for print never reorders the on-screen rows.
     */
    private myTableHide[] modelLegendArray;
    private myTableHide modelLegend;
    private boolean readOps = false;
    /**
     * Five label slots rebuilt on each PRINT or SORT/BREAK click; slot 0 is never written, and
     * slots 1 to 4 collect the names of the chosen run options for the report header and footer.
     */
    private String optionsSelectedS[] = new String[5];
    private boolean empDatabase;
    private StatusBar statusPanel;
	private String searchEmp ="";
	/**
	 * Shared Calendar that holds the parsed due date of the current ReturnDates row; it is reset
	 * with setTime for every row because MakeRowReEval moves it when it derives the 45 and 60 day
	 * dates.
	 */
	Calendar dueCC = new GregorianCalendar();

	private Date declineD,progexitD;
	/**
	 * Both flags are true when the matching date is null; the worker and getSidnos overwrite them
	 * per student before they are read.
	 */
	private boolean declineDT = true,progexitDT = true;
	/**
	 * Number passed to ReturnDates under "iepShift" when run option 12 is chosen.
	 */
	private int iepShiftI =0;
    private String schooldist ="";
	/**
	 * tdf (yyyy/MM/dd) formats table dates and pgf (yyyy-MM-dd) parses the IEP and evaluation date
	 * strings; both are created in the constructor before the table is built.
	 */
	public SimpleDateFormat sdf,displayf,pgf,tdf;
	/**
	 * When false, isNonWorkDay answers false for every date, so only weekends are skipped in
	 * working-day counts.
	 */
	private boolean calendar = true;
	 
	String asOfDate = new String();
	/**
	 * vacDays holds the vacation ranges isNonWorkDay checks; both arrays come from the caller
	 * unchanged.
	 */
	private Holiday startStopDays[],vacDays[];
	    
	/**
	 * Set by ddDue and nonCatDue to show which candidate date won: listNoteB for the three-year
	 * re-evaluation date, ddNoteB for the age-limit date.
	 */
	private boolean listNoteB = false;
	private boolean ddNoteB = false;
	private String sidnoS;
	/**
	 * Maps a three-character school code to a school name; MakeRowReEval only consults it for
	 * district "009".
	 */
	private HashMap CaddoSchool;
	private DataLink dlink = null;
	private ResourceManager rm = new ResourceManager();

   /**
    * Turns one exceptionality entry into "entry: ABBR(details)". For example "11(1,3)" gives exNum
    * 11 and detail tokens "1" and "3", which getSerDetails maps to "BRS," and "MC,", so the result
    * is "11(1,3): LD(BRS,MC)". An empty entry is returned as is, and a number the switch does not
    * list adds no abbreviation.
    */
   private String getSerInitials(String exceptsS) {
	   String exc="";
	   String initialS="";
	   if (!exceptsS.equals("")) {
		   System.out.println("exceptsS = " + exceptsS);
		   
		   int exNum = 0;	   
		   // A one-character entry leaves exNum at 0, which maps to no abbreviation; if the first
		   // two characters are not digits, parseInt throws NumberFormatException to the caller.
		   if (exceptsS.length()>1){
		       exNum =Integer.parseInt(exceptsS.substring(0,2));
		   }

		   // Detail codes sit between the first "(" and the last character; a "(" at position 0 is
		   // not treated as a detail list.
		   int index = exceptsS.indexOf("(");
		   
       String details="";
       String detInit="";
		   if (index > 0) {
			   details = exceptsS.substring(index+1,exceptsS.length()-1);
				   
			   java.util.StringTokenizer stk = new StringTokenizer(details, ",");
			   int len = stk.countTokens();

		     for (int ii=0; ii<len; ii++){
		       String s = getSerDetails(exNum,this.makeString(stk.nextToken()));
		       detInit = detInit + s;
		     }

		     // Cuts detInit at its last comma, which removes the separator the detail
		     // abbreviations end with, for example "BRS,MC," becomes "BRS,MC".
		     if (detInit.lastIndexOf(",") > 0) {
		       detInit = detInit.substring(0, detInit.lastIndexOf(","));
		     }

		     detInit = "(" + detInit + ")";
		   }

		   switch (exNum){
  		   case 1:  initialS=" AUT"; break;
  		   case 2:  initialS=" BLND"; break;
  		   case 3:  initialS=" DEAF"; break;
  		   case 4:  initialS=" DFBL"; break;
  		   case 5:  initialS=" EBD"; break;
			   case 7:  initialS=" DD"; break; 
			   case 8:  initialS=" HI"; break; 
			   case 10: initialS=" INF"; break; 
			   case 11: initialS=" LD"; break; 
			   case 12: initialS=" MiMD"; break;
			   case 13: initialS=" MoMD"; break;
			   case 14: initialS=" SerMD"; break;
			   case 15: initialS=" ProvMD"; break;
			   case 16: initialS=" Mult-D"; break;
			   case 17: initialS=" NonCAT"; break;
			   case 18: initialS=" OR-IMP"; break;
			   case 19: initialS=" OHI"; break;
			   case 20: initialS=" Part-S"; break;
			   case 21: initialS=" SvrLANG"; break;
  		   case 24: initialS=" NO EXC"; break;
			   case 25: initialS=" TBI"; break;
			   case 27: initialS=" GIFT"; break;
  		   case 28: initialS=" SI"; break;
			   case 32: initialS=" TAL";break;
			   case 99: initialS=" InCOMP"; break;
			   case 0:  initialS=""; break; }

       exc = exceptsS + ":" + initialS + detInit;
		}
		else {
		  exc = exceptsS;
		}
		
    return exc;
   }



   /**
    * Maps one detail code to its abbreviation plus a trailing comma, but only for exceptionality
    * numbers 8, 11, 16, 28 and 32; every other number, an unknown code or an empty string gives
    * "". A non-numeric code throws NumberFormatException.
    */
   private String getSerDetails(int exNum, String detailsS) {
	   String initialS="";
	   if (!detailsS.equals("")) {
		   
		   int detNum = Integer.parseInt(detailsS);
		   
		   switch (exNum){
	       case 8: 
          if (detNum == 1) initialS = initialS + "PHL,";
          if (detNum == 2) initialS = initialS + "FHL,";
  		    if (detNum == 3) initialS = initialS + "UHL,";
  		    break;
	       case 11: 
           if (detNum == 1) initialS = initialS + "BRS,";
  		     if (detNum == 2) initialS = initialS + "RC,";
   		     if (detNum == 3) initialS = initialS + "MC,";
   		     if (detNum == 4) initialS = initialS + "MR,";
   		     if (detNum == 5) initialS = initialS + "ORAL,";
   		     if (detNum == 6) initialS = initialS + "LC,";
   		     if (detNum == 7) initialS = initialS + "WE,";
  		     break;
	       case 16: 
           if (detNum == 1) initialS = initialS + "AUT,";
  		     if (detNum == 2) initialS = initialS + "BLND,";
   		     if (detNum == 3) initialS = initialS + "DEAF,";
  		     if (detNum == 4) initialS = initialS + "EBD,";
         if (detNum == 5) initialS = initialS + "MoMD,";
         if (detNum == 6) initialS = initialS + "SerMD,";
         if (detNum == 7) initialS = initialS + "ProvMD,";
         if (detNum == 8) initialS = initialS + "OR-IMP,";
         if (detNum == 9) initialS = initialS + "OHI,";      
         if (detNum == 10) initialS = initialS + "TBI,";             
   		     break;

	       case 28: 
  		     if (detNum == 1) initialS = initialS + "A,";
  		     if (detNum == 2) initialS = initialS + "F,";
  		     if (detNum == 3) initialS = initialS + "L,";
   		     // Code 4 is the only abbreviation here without a trailing comma.
   		     if (detNum == 4) initialS = initialS + "V"; 

   		     break; 
	       case 32: 
 		     if (detNum == 1) initialS = initialS + "M,";
  		     if (detNum == 2) initialS = initialS + "T,";
  		     if (detNum == 3) initialS = initialS + "VA,";

  		     break; 
	       default: break; }
	   }

    return initialS;
   }

/**
 * Formats the date in column start of the current rs row as yyyy/MM/dd plus one space (11
 * characters); a null date gives nine spaces. On SQLException it shows an error dialog and returns
 * "".
 */
private String dateTableFormat(int start) {
		
        String stdate="";
        Date date= null;
		try {
			if(Debug20080127) System.out.println(progNL +"2263 start= "+start+" date= "+rs.getDate(start));
			date= rs.getDate(start); 
			if(Debug20080127) System.out.println(progNL +"2267 date= "+date);
			if(date != null) {
				stdate=tdf.format(date)+" ";
				System.out.println(progNL+ "2270 stdate="+stdate);
			}
			else {stdate= "         ";}
		}catch ( SQLException se ) { 
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
    return stdate;
    }
	    
 /* Formats a given date */
  private String dateTableFormat(java.util.Date date) {
		
        String stdate="";
		try { if(date!=null) { stdate=tdf.format(date)+" ";
				}
		      else{stdate="         ";}
		}catch (Exception e) { 
			String message = "Exception: " + e.getMessage();
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
    return stdate;
    }

   /**
    * Joins columns start to end of the current row, each trimmed and followed by a space, with
    * nulls skipped, then forces the text to len characters. For example "Ann", null and "Lee" with
    * len 10 give "Ann Lee " (8 characters), and the loop adds 2 spaces. Longer text is cut to len;
    * a negative len returns the text unchanged because neither the cut nor the padding loop runs.
    */
   private String fixedLenRptStr(int start, int end, int len) {
    	String st="", stfixed = "";
		try { 
			for(int i=start; i<=end; i++) { st=rs.getString(i); if(st!=null) st=st.trim()+" ";
                                            else st="";
				                            stfixed=stfixed+st; }
			int stfixedLen = stfixed.length();
			if(stfixedLen == len) return stfixed;
			else if(stfixedLen> len && len>=0) stfixed = stfixed.substring(0,len);
			else {for(int i = 0;i<=len-(stfixedLen+1);i++)stfixed = stfixed+" ";} 
		}catch ( SQLException se ) { 
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
    return stfixed;
   }

	/**
	 * Returns len spaces; zero or a negative len gives "".
	 */
	private String fixedLenRptStr ( int len)
    {
    	String stfixed = "";
    		for(int i = 1; i <= len; i++) stfixed = stfixed + " ";
    return stfixed;
    }
//************************************************************************************************
//************************************************************************************************
	private java.util.Calendar workingDays (int daysPerWeek, Calendar startC, int days) {
                
                if (Debug) System.out.println(progNL+ "2360 daysPerWeek="+daysPerWeek+" days="+days);
                SimpleDateFormat sdF = new SimpleDateFormat("MM/dd/yyyy");
	        Calendar endC = new GregorianCalendar();
	        endC = startC;
                if (daysPerWeek == 5) {
                   if(DebugCalendar)System.out.println(progNL+ "2368 days= "+ days+ " endC= "+endC);
                   int daysToAdd=0;
                   // With zero days left the date is pushed forward onto a working day: Saturday
                   // (7) goes to Monday and Sunday (1) goes to Monday. If that day is a non-work
                   // day it steps one more day and recurses, and the final checkHolidays leaves a
                   // working weekday unchanged.
                   if (days==0) {
                        int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
                        if (dayOfWeek == 7) {
                           endC.add(Calendar.DAY_OF_MONTH, 2);
                           if (isNonWorkDay(endC)) {
                              endC.add(Calendar.DAY_OF_MONTH, 1);
                              endC = workingDays(5, endC, 0);
                              }
                           }
                        else if (dayOfWeek == 1) {
                            endC.add(Calendar.DAY_OF_MONTH, 1);
                            if (isNonWorkDay(endC)) {
                              endC.add(Calendar.DAY_OF_MONTH, 1);
                              endC = workingDays(5, endC, 0);
                              }
                            }
                        else if (isNonWorkDay(endC)) {
                              endC.add(Calendar.DAY_OF_MONTH, 1);
                              endC = workingDays(5, endC,  0);
                              }
                     endC=checkHolidays(endC);
                     return endC;
                     }
                            // Walks days calendar days from the start day itself, counting every
                            // weekend or non-work day it passes, then recurses to cover that many
                            // more. For example Friday plus 3: Friday counts nothing, Saturday and
                            // Sunday add 2, the walk ends on Monday, and the recursion with 2
                            // lands on Wednesday.
                            for (int i=0; i<days; i++) {
                                                          if(DebugCalendar)System.out.println(progNL+ "2394 i= "+ i+ " days= "+ days);
	                                                  int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
                                                          if (dayOfWeek ==7 || dayOfWeek == 1) {
                                                              daysToAdd++;
                                                              }
                                                          else {
                                                              if(isNonWorkDay(endC)) {
                                                                 daysToAdd++;
                                                                 if(DebugCalendar)System.out.println(progNL+ "2401 daysToAdd="+ daysToAdd);
                                                                 }
                                                           }
                                                          endC.add(Calendar.DAY_OF_MONTH, 1);
                                                       }

	                   
	                   endC = workingDays(5, endC, daysToAdd);

                         }
	        return endC;

              }
//************************************************************************************************
	private java.util.Calendar negWorkingDays (int daysPerWeek, Calendar startC, int days) {
	        Calendar endC = new GregorianCalendar();
	        endC = startC;
                if (daysPerWeek == 5) {
                   int daysToSub=0;
                   // With zero days left, Saturday steps back to Friday and Sunday steps back two
                   // days to Friday; a non-work day steps back one more and recurses until a
                   // working weekday is reached. Unlike workingDays, no checkHolidays call
                   // follows.
                   if (days==0) {
                        int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
                        if (dayOfWeek == 7) {
                           endC.add(Calendar.DAY_OF_MONTH, -1);
                           if (isNonWorkDay(endC)) {
                              endC.add(Calendar.DAY_OF_MONTH, -1);
                              endC = negWorkingDays(5, endC, 0);
                              }
                           }
                        else if (dayOfWeek == 1) {
                            endC.add(Calendar.DAY_OF_MONTH, -2);
                            if (isNonWorkDay(endC)) {
                              endC.add(Calendar.DAY_OF_MONTH, -1);
                              endC = negWorkingDays(5, endC, 0);
                              }
                            }
                        else if (isNonWorkDay(endC)) {
                              endC.add(Calendar.DAY_OF_MONTH, -1);
                              endC = negWorkingDays(5, endC,  0);
                              }
                     return endC;
                     }
                            // Counts the weekends and non-work days passed while stepping back
                            // days calendar days, then recurses with that count. For example
                            // Wednesday minus 3 walks Wednesday, Tuesday, Monday and stops on
                            // Sunday with nothing counted; the zero-day case then moves Sunday to
                            // Friday.
                            for (int i=0; i<days; i++) {
                                                          int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
                                                          if (dayOfWeek ==7 || dayOfWeek == 1) {
                                                              daysToSub++;
                                                              }
                                                          else {
                                                              if(isNonWorkDay(endC)) {
                                                                 daysToSub++;
                                                                 }
                                                           }
                                                          endC.add(Calendar.DAY_OF_MONTH, -1);
                                                       }

	                   
                            endC = negWorkingDays(5, endC, daysToSub);

                   }
	        return endC;

              }

//************************************************************************************************
    private String rptStrComma(int start) {
    	String st="", stfixed = "";
		try {
			if(Debug20080127) {}
			st=rs.getString(start);
			if(Debug20080127) {}
			if(st!=null) {
				st=st.trim()+", ";}
			else
				st="";
			stfixed=stfixed+st; }
		catch ( SQLException se ) { 
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
    return stfixed;
    }

  /**
   * Converts one extension reason code to days: 1, 3 and 5 give 30, 4 and 6 give 60, and any other
   * code, including 2, gives 0.
   */
  private int calcExten(int exten) {
      int edays = 0;
      if (exten==1) return 30;
      else if (exten==3) return 30;
      else if (exten==4) return 60;
      else if (exten==5) return 30;
      else if (exten==6) return 60;

      return edays; }

  /**
   * Decides whether a student falls outside the active-service range; it is only called when
   * exServTerm is set. If servV's first entry is "true", the student stays in range only when the
   * evaluation type (eval index 4) is "1" with a blank IEP type, or when the IEP type (iepV index
   * 1) is "1". A first entry of "false" or any other text gives false. An empty servV makes
   * Vector.get throw.
   */
  private boolean outOfRangeVectors(Vector evalV, Vector iepV, Vector servV) {
      boolean outOfRange = false;
      System.out.println(servV.get(0));
      if (((String)servV.get(0)).equals("false")) outOfRange = false;
      else if (((String)servV.get(0)).equals("true")) {
          if (evalV.get(4).toString().equals("1") && iepV.get(1).toString().equals("")) outOfRange = false;
          else if (iepV.get(1).toString().equals("1")) outOfRange = false;
          else outOfRange = true;
      }
      return outOfRange;
  }

	/**
	 * Looks up a staff id by SSN in empsub when empDatabase is set, otherwise in personalinfo, and
	 * reads the first row only. bEmpsub picks the column to read, so it has to agree with
	 * empDatabase; the worker passes empDatabase for both. No row or any SQL error returns "",
	 * after each chained exception is shown.
	 */
	private String GetStaffID(String ssn, boolean bEmpsub)
	{
		String sStaffID = "";

		try {
			String getStaffIDQuery = "";
			
			if (empDatabase){
				getStaffIDQuery = "select esstaffid from empsub where esssn = ?";
			}
			else {
				getStaffIDQuery = "select pesid from personalinfo where pessn = ?";
			}
			
			PreparedStatement psStaffID = this.con.prepareStatement(getStaffIDQuery,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			psStaffID.setString(1, ssn);
			ResultSet rsStaffID = psStaffID.executeQuery();
			if(rsStaffID != null && rsStaffID.first())
			{
				if (bEmpsub){
					sStaffID = this.makeString(rsStaffID.getString("esstaffid"));
				}
				else {
					sStaffID = this.makeString(rsStaffID.getString("pesid"));
				}
			}
			if (rsStaffID != null) rsStaffID.close();
			psStaffID.close();
		}
		catch (SQLException e){
		    for (SQLException ex = e; ex != null; ex = ex.getNextException()){
				String errMSG = "SQL Exception: " + ex.getMessage();
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, errMSG, "Error", JOptionPane.ERROR_MESSAGE);
		    }
		}
		
		return sStaffID;
	}

  /**
   * The as-of date is required, because todayC.setTime dereferences it. The connection and
   * DataLink are created before the preferences and the table because both use them; the caller's
   * rs is kept as the cursor the worker will walk.
   */
  public seComplianceWorkReg(JFrame parent, String rptTitle, String header1, Calendar startD, Calendar eD,
   int weeks, String sheader, TreeSet stuMasts, boolean exServTerm, boolean projectR,
   String ASOFDATE,Date asofdate,boolean []rptOptions, boolean  readOps,ResultSet rs,boolean rpt14, Vector optSchV,
   String year, String schooldist,String[] emp, boolean empsub, int numemps, boolean singleEmp, String searchEmp,
   Holiday startStopDaysD[],Holiday vacDaysD[] ,int rptiepShiftI, Vector exceptV,HashMap CaddoSch ) {
		this.rs=rs;
		iepShiftI = rptiepShiftI;
		optExceptV = exceptV;
		tdf=new SimpleDateFormat("yyyy/MM/dd");
	if(Debug20080127)System.out.println(progNL+"114 --- ResultSet rs= "+rs); 
	if(Debug20080127)System.out.println(progNL+"117 --- emp= "+emp+" empsub= "+empsub+" singleEmp= "+singleEmp+" searchEmp="+searchEmp); 
		dbCon = new DBConnection();
		this.con = dbCon.openDB();
		dlink = new DataLink(this.con);
		
		this.serSystem =serSystem;
			
		this.asofdateD =asofdate;
		
		this.districtS =schooldist;
                // seMisc is rebuilt with the employee settings, replacing the default one made at
                // the field declaration.
                spedMisc = new seMisc(emp, empsub,  numemps,  schooldist, year);
        	this.parent = parent;
		this.optSchV=optSchV;
		this.ASOFDATE=ASOFDATE;
		vacDays = vacDaysD;		
		startStopDays = startStopDaysD;
                todayC.setTime(asofdateD);

                    translateCodes();
                        pgf = new SimpleDateFormat("yyyy-MM-dd");
			// readOps true means only the chosen rptOptions are reported ("View Options"); false
			// means every category is reported ("View All").
			if (readOps) version = version + " View Options";
		 	else version = version + " View All";
		CaddoSchool = CaddoSch;
		// Only a stored value of exactly "true" (after trimming; null or "null" counts as empty)
		// turns IncludeSchHolidays on; any failure while reading the preference is ignored and
		// leaves it false.
		try{
			Preference = new miscPreferences(schooldist,"700","SYSTEM","seComplianceWorkReg",this.dlink.getCon());
			Preference.checkTable();
			String checking =Preference.getPreference("IncludeSchHolidays");
			if(checking==null || checking.equals("null")) checking="";
			checking=checking.trim();
			if(checking.equals("true")) IncludeSchHolidays = true;
		} catch(Exception e){}
		// Builds the window and starts the worker thread, so the constructor returns before any
		// rows are in the table.
		this.tableCompWorkReg(rptTitle, header1, startD, eD,
		 weeks, sheader, stuMasts, exServTerm, projectR, ASOFDATE,  asofdate, rptOptions, readOps, rs, rpt14, optSchV, year, schooldist, singleEmp, searchEmp);
		}

	/**
	 * Loads Manual.txt as both the master and the state manual; the array allocated first is
	 * replaced by the one getArray returns.
	 */
	private void translateCodes(){
	   if(Debug20080127)System.out.println(progNL + "143" );
           //    Transfering manual to HashMap
	   String masterfile = "Manual.txt"; String stateMan = "Manual.txt";
	   Translate transLoad = new Translate(masterfile, stateMan);
          	race = new String[transLoad.getTableSize("RevTransRace")][2];
          	this.race = transLoad.getArray("RevTransRace");		
	 }

	/**
	 * Replaces the shared rs cursor with the result of query. A missing connection only produces a
	 * message, and the query is still attempted; each chained SQLException gets its own dialog.
	 */
	private void execQuery(String query){
		if(Debug20080127)System.out.println(progNL + "154" );
		try {
			if(con == null) {
					String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
					JOptionPane.showMessageDialog(null,message);
				}
                        this.rs = dlink.executeQuery(query,false);
			if(this.rs==null){
				}
			}
       catch ( SQLException e ) { 
       e.printStackTrace();
       for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
          String message = "SQL Exception: " + ex.getMessage();
          JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
          }
       }	}

  // ********************************************************************************************************
  //               TABLE
  // ********************************************************************************************************
  private void tableCompWorkReg(String rptTitle, String header1, Calendar startD, Calendar eD,
   int weeks, String sheader, TreeSet stuMasts, boolean exServTerm, boolean projectR,
   String ASOFDATE,Date asofdate,boolean []rptOptions, boolean  readOps,ResultSet rs,boolean rpt14, Vector optSchV,
   String year, String schooldist, boolean singleEmp, String searchEmp) {
   
	// Builds the table window for one run and starts the thread that fills it; rows are added
	// later through modelLegend, so the table starts empty.
	if(Debug20080127)System.out.println(progNL + "191 singleEmp= "+singleEmp);		
	if(Debug20080127)System.out.println(progNL + "194" +" readOps- "+ readOps);
	if(Debug20080127)System.out.println(progNL + "197" +" 1- String rptTitle - "+ rptTitle);
	if(Debug20080127)System.out.println(progNL + "200" +" 2- String header1 - "+ header1);
	if(Debug20080127)System.out.println(progNL + "203" +" 3- Calendar sC - "+ startD);
	if(Debug20080127)System.out.println(progNL + "206" +" 4- Calendar eC - "+ eD);
	if(Debug20080127)System.out.println(progNL + "209" +" 5- int numWeeks - "+ weeks);
	if(Debug20080127)System.out.println(progNL + "212" +" 6- String validTime - "+ sheader);
	if(Debug20080127)System.out.println(progNL + "215" +" 7- TreeSet stuMasts - "+ stuMasts);
	if(Debug20080127)System.out.println(progNL + "218" +" 8- boolean exServTerm - "+ exServTerm);
	if(Debug20080127)System.out.println(progNL + "221" +" 9- boolean porjectR - "+ projectR);
	if(Debug20080127)System.out.println(progNL + "224" +" 10- String ASOFDATE - "+ ASOFDATE);
	if(Debug20080127)System.out.println(progNL + "227" +" 11- Date asofdateD - "+ asofdateD);
	if(Debug20080127)System.out.println(progNL + "230" +" 12- boolean rptOptions - "+ rptOptions);
	if(Debug20080127)System.out.println(progNL + "233" +" 13- boolean readOps - "+ readOps);
	if(Debug20080127)System.out.println(progNL + "236" +"    TreeSet rs= "+rs);
	if(Debug20080127)System.out.println(progNL + "239" +" 27- boolean rpt14 - "+ rpt14);
	if(Debug20080127)System.out.println(progNL + "241" +" searchEmp="+searchEmp);
	String stHeaders = "";

	// rpt14 adds four columns between DATE and DUE (decision or notice date, 60 days, 45 days,
	// report to supervisor), in the same order MakeRowReEval adds them to each row: 17 columns
	// with rpt14, 13 without.
	if(rpt14)
		stHeaders = "STUDENT NAME, SCHOOL, BDATE, EXC, SEC EXC, SERVICES, DATE, Dec DT ReEval, 60 DAYS, 45 DAYS, DT RT S-Visor, DUE, L  M T W R F 2 3 4 5 6, 7+, ACTION, STAFF ID, COORD/ST";
	else 
		stHeaders = "STUDENT NAME, SCHOOL, BDATE, EXC, SEC EXC, SERVICES, DATE, DUE, L  M T W R F 2 3 4 5 6, 7+, ACTION, STAFF ID, COORD/ST";
	
	String stTooltip = ""; 
	// Tooltips follow exactly the same column order as stHeaders, one entry per column.
	if(rpt14)
		stTooltip = "STUDENT NAME, SCHOOL, BIRTHDATE, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, ACTIVE SERVICES, START DATE, Decision date initial eval or Date Notice Sent for Reeval, 60 Days to Due Date, 45 Days to Due Date, Date Report to Supervisor, DUE DATE, LOTTED DUE DATES (0-6 WEEKS), WEEKS TILL DUE (7+ WEEKS), ACTION, STAFF ID, COORDINATOR/STAFF";
	else 
		stTooltip = "STUDENT NAME, SCHOOL, BIRTHDATE, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, ACTIVE SERVICES, START DATE, DUE DATE, PLOTTED DUE DATES (0-6 WEEKS), WEEKS TILL DUE (7+ WEEKS), ACTION, STAFF ID, COORDINATOR/STAFF";
        
	Vector headerV = new Vector(1,1);
	if (Debug) System.out.println(progNL + "264 stHeaders- " + stHeaders+" headerV- "+headerV);
	headerV = spedMisc.createTableHeaders(stHeaders, headerV);
	               
   Vector tempTipsV = new Vector(1,1);
	Vector tipsV = spedMisc.createTableHeaders(stTooltip, tempTipsV);
	                 
    int[] widths = {175,63,84,84,84,84,84,90,158,30,65,65,190}; 
	// Each branch sets one width and one colour per column, 17 with rpt14 and 13 without; a count
	// that differs from the headers would misalign the columns.
	if(rpt14) widths = new int[]{175,63,84,84,84,84,84,84,84,84,84,90,158,30,85,65,190}; 
	else widths = new int[]{175,63,84,84,84,84,84,90,158,30,85,65,190};          
	Color[] colors = {lgtyellow,white,white,white,white,white,white,
	                lgtgreen,white,aqua,lgtyellow,white,white};
	if(rpt14)  colors = new Color[]{lgtyellow,white,white,white,white,white,white,
	                lgtgreen,white,lgtyellow,aqua,white, lgtgreen, white, aqua, lgtyellow, white };
	else  colors = new Color[]{lgtyellow,white,white,white,white,white,white,
	                lgtgreen,white,aqua,lgtyellow,white,white};
	if(Debug20080127)System.out.println(progNL+ "295 ");
	               
	Vector dataV = new Vector(1,1); //has table data rows
	if(Debug20080127)System.out.println(progNL+ "299 ");             
	JPanel hideP = new JPanel(); //parent panel for legend; used to show/hide legend
	hideP.setBackground(lgtyellow);

	// dataV is empty here, so the model starts with zero rows and headerV.size() columns.
	Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

	modelLegend = new myTableHide (obj, headerV);
	if(Debug20080127)System.out.println(progNL + "310---------dataV:"+dataV+" readOps- "+readOps+" rptOptions- "+rptOptions);
	// hideP is passed along so the legend can be shown or hidden through its parent panel.
	JTable masterTable =  spedMisc.makeTable(dataV, headerV,tipsV, widths, colors, modelLegend, hideP);
	JPanel tablePanel = new JPanel(new GridLayout(1,1)); 
	JScrollPane tScroll = new JScrollPane(masterTable,
	                                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
	                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	tablePanel.add(tScroll);
	JPanel centerPanel = new JPanel(new BorderLayout());
	centerPanel.add(tablePanel, BorderLayout.CENTER);
	// Stays false until the worker finishes or fails, or the window is closed.
	endTable = false;

	// Final copies let the anonymous listeners and the worker thread read the run options.
	final boolean rptOptionsB[] = rptOptions;
	final boolean readOpsB = readOps;
	if(Debug20080127){}
	// Button order matters to the listeners below: 0 PRINT, 1 SORT/BREAK, 2 CLOSE, 3 EXPORT, 4
	// HELP, 5 TERMS.
	final stButton tableButton[] = new stButton [6];
	
	tableButton[0]= new stButton("PRINT","Print the table");
	tableButton[1]= new stButton("SORT/BREAK","Sort & Page Break Option");
	tableButton[2]= new stButton("CLOSE","Close the table");
 	tableButton[3]= new stButton("EXPORT","Export the table to text file");
	tableButton[4]= new stButton("HELP","Review Help From Online Manual");
	tableButton[5]= new stButton("TERMS","Display terms of use");
	
	for (int i=0; i<6; i++) {
	        tableButton[i].setPreferredSize(new Dimension(100,25));
	 	}

	// Text typed here becomes the footer of the plain PRINT report.
	final JTextField foot = new JTextField();
	
	//-----------------------------Method for Sort/Break Print with Jasper
	tableButton[1].addActionListener(new ActionListener() {

		public void actionPerformed(ActionEvent ae) {
				        /* - Steps for Sort And Page Break Option
				         * 1. Call Class seSortPrint - sortP
				         * 2. Check for OK button - sortP.CONTINUEB
				         * 3. Get Selected Columns that needs to be sorted - sortP.getSortedColumns() - sortOnColV
				                 * 4. Check for size of sortOnColV
				                 * 5. Set sortColumns & orgSortColumns (integer array) to length of sortOnColV
				                 * 6. Loop through numCol and find name of each visible column
				                 * 7. Set sortColumns[] with the visible index .. orgSortColumns with the model index
				                 * 8. Send these two arrays and tableSorter to create sorted table
				                 * 9. Send modelLegend table to tableSorter
				                 */

				  makeString(foot.getText().toString());
				  String districtS="";
				  String program= "reportsfSER";
				  districtS="District: "+schooldist+"  Year: "+year+"  Database: "+presentDatabaseS;
				  // With no rows selected, getSelectedRowCount is also 0, so the fill loop does
				  // nothing.
				  final int rowPrint[] = masterTable.getSelectedRows();
				  boolean row=true;
				  final int lastCount=masterTable.getSelectedRowCount();
				  if(rowPrint.length== 0) {for(int i =0;i<lastCount;i++){rowPrint[i]=i;} row=false;}
                                if(Debug20080127) System.out.println(progNL+"364 readOpsB- "+readOpsB);
				  String header = "SPED COMPLIANCE WORK REGISTER   "+version;  /* Report Name */
				  String reportSubNameS  = "";             /* Employee Name */
				  if(singleEmp) reportSubNameS  = searchEmp;
	        		 // The labels are rebuilt on every click so that repeated prints do not pile
	        		 // them up; in View All mode all slots stay empty.
	        		 optionsSelectedS = new String[5];
	        		for(int i = 0;i<5;i++) optionsSelectedS[i]="";
				   if(readOpsB){/*  Occurs after readOpsB is set to true in pulldown box */

				        if(rptOptionsB[0]) optionsSelectedS[1] = optionsSelectedS[1]+"SBLC REFERRAL ";
				        if(rptOptionsB[1]) optionsSelectedS[1] = optionsSelectedS[1]+"PARENT APPROVAL ";
				        if(rptOptionsB[2]) optionsSelectedS[3] = optionsSelectedS[3]+"INITIAL EVALUATIONS ";
				        if(rptOptionsB[3]) optionsSelectedS[2] = optionsSelectedS[2]+"PARENT NOTIFICATION ";
				        if(rptOptionsB[4]) optionsSelectedS[3] = optionsSelectedS[3]+"REEVALUATIONS ";
				        if(rptOptionsB[5]) optionsSelectedS[2] = optionsSelectedS[2]+"NON-CAT ";
				        if(rptOptionsB[6]) optionsSelectedS[2] = optionsSelectedS[2]+"DEV-DELAY ";
				        if(rptOptionsB[7]) optionsSelectedS[3] = optionsSelectedS[3]+"IEPS DUE ";
					if(rptOptionsB[8]) optionsSelectedS[1] = optionsSelectedS[1]+"EXTEND TIME PERIOD "+weeks+" WEEKS ";
				        if(rptOptionsB[9]) optionsSelectedS[1] = optionsSelectedS[1]+"EXCLUDE TERMINATION ";
				        if(rptOptionsB[10]) optionsSelectedS[4] = optionsSelectedS[4]+"NOTIFICATIONS - IEP TEACHER ";
				        if(rptOptionsB[11]) optionsSelectedS[4] = optionsSelectedS[4]+"PROJECTED RE-EVALS ";
				        if(rptOptionsB[12]) optionsSelectedS[1] = optionsSelectedS[1]+"SHIFT IEP DUE DATE ";
				        if(rptOptionsB[13]) optionsSelectedS[1] = optionsSelectedS[1]+"Show Parent Refused IEP's ";
				        if(rptOptionsB[14]) optionsSelectedS[1] = optionsSelectedS[1]+"Reevaluations - Show 45 & 60 target date";
					if(Debug20080127)System.out.println(progNL + "424 "+rptOptionsB +" -"+optionsSelectedS);	
				    }
				        // colVis has one entry per model column, visible or not, while masterTable
				        // column indexes count only visible columns.
				        int legendCount = modelLegend.getColumnCount();
				        boolean []colVis = modelLegend.getColumnsVisible();

				        int numCol = colVis.length;
				        if(Debug20080127)System.out.println(progNL+ "433 legendCount="+legendCount+", numCol="+numCol);
				        Vector sortOnColV = new Vector();
				        seSortPrint sortP = new seSortPrint(selectFrame,masterTable);
				        // Cancelling the sort dialog, or choosing no columns, ends the click
				        // without printing.
				        if(!sortP.CONTINUEB) return; /* Cancel Button - No Print Job */
				        sortOnColV = sortP.getSortedColumns();
				        if(sortOnColV.size()<=0){return;} /* No Print Job */
				        int []sortColumns = new int[sortOnColV.size()];
				        final int []orgSortColumns = new int[sortOnColV.size()];
				        int counter = 0;
				        
				        // Matches each chosen column name against the visible columns, recording
				        // both the view index and the model index. For example with visibility
				        // {true, false, true}, sorting on the third model column stores view index
				        // 1 in sortColumns and model index 2 in orgSortColumns.
				        for(int c = 0;c<numCol;c++){
				           if(Debug20080127)System.out.println(progNL+ "454 colVis["+c+"] = "+colVis[c]+", counter = "+counter);
				           if(colVis[c]){
				              String tempCol = masterTable.getColumnName(counter).toString();
				              if(Debug20080127)System.out.println(progNL+ "459 tempCol = "+tempCol);
				              for(int k=0;k<sortOnColV.size();k++){
				                 String sortCol = sortOnColV.get(k).toString();
				                 if(tempCol.equals(sortCol)){
				                    if(Debug20080127)System.out.println(progNL+ "465 k = "+k+", counter = "+counter);
				                    sortColumns[k]= counter;
				                    orgSortColumns[k]= c;
				                    }
				                 }
				              counter++;
				              }
				           }
				
				
				        for(int c = 0;c<sortColumns.length;c++){
				           
				           }
				                        
				        // Sorts ascending on the chosen columns in order; the print table wraps
				        // the sorter, so the screen table keeps its row order.
				        TableSorter tSort = new TableSorter(modelLegend);
				        tSort.sortByColumn(sortColumns,true,orgSortColumns);
				        final JTable printTable= new JTable(tSort);
				        int counter2 = 0;
					// Copies each visible column's on-screen width onto the print table, in view
					// order.
					int []newWidths = new int[legendCount];
					for(int i=0;i<numCol;i++){
					   if(colVis[i]){
				              newWidths[counter2]= masterTable.getColumnModel().getColumn(counter2).getWidth();
				              printTable.getColumnModel().getColumn(counter2).setWidth(newWidths[counter2]);
				              counter2++;
				           }
					}
				        
				        for(int i = 0;i<lastCount;i++){rowPrint[i]=i;}
				        row=false;
					// The e-mail offer is made only when empDatabase is false, and it uses the
					// sorted print table as the work list.
					if(!empDatabase){
						String message = "Email Teachers/Coordinators their work list?";
						int opt= JOptionPane.showConfirmDialog(seComplianceWorkReg.this,message);
						if(opt==JOptionPane.OK_OPTION){
							new miscEmailSPEDCWR(printTable, year);
						}
					}
   				       // The subheader shows the print day as dd-MMM-yyyy, not the as-of date, and
   				       // the text is also stored in the asOfDate field.
   				       Date currentDate = new java.util.Date(); //todays date
				       SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
				       asOfDate=sdf.format(currentDate);
				       final String HEADER = header;  /* Report Name  */
				       final String SUBHEADER = asOfDate;
				       final String HEADER_TOPLEFT = districtS;  /* Header Top Left    */
				       final String HEADER_MIDDLELEFT = "";  /* Header Middle Left */
				       final String HEADER_BOTTOMLEFT = "";
				       final String HEADER_MIDDLERIGHT = program;
				       final String HEADER_BOTTOMRIGHT = "";
				       final String FOOTER_TOPLEFT = optionsSelectedS[1]+"     "+optionsSelectedS[2];/* Footer Top Left  */
				       final String FOOTER_BOTTOMLEFT = optionsSelectedS[3]+"     "+optionsSelectedS[4]; /*  Footer Bottom Left  */
				       // sortColumns[0] is always present because an empty sort list returned
				       // earlier; it is the view index of the first sort key and is passed both as
				       // footer text and as the break column.
				       final String FOOTER_TOPRIGHT = sortColumns[0]+"";
				       new miscPrintJasperReport(printTable, 1,
				        HEADER,SUBHEADER,HEADER_TOPLEFT,HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT,HEADER_MIDDLERIGHT,
				        HEADER_BOTTOMRIGHT,FOOTER_TOPLEFT,FOOTER_BOTTOMLEFT,FOOTER_TOPRIGHT,6,6,sortColumns[0]);
			
		} //end action performed for print
	});
	
	//-----------------------------Method for Print with Jasper ---------- Print1
	tableButton[0].addActionListener(new ActionListener() {
		
		public void actionPerformed(ActionEvent ae) {
			
			
			String districtS="";
			String program= "reportsfSER";
		        // The footer adds a legend for the " *" marker that due strings can carry.
		        String footer = makeString(foot.getText().toString());
			footer = footer +"     * = Extension Reason"; 
			districtS="District: "+schooldist+"  Year: "+year+"  Database: "+presentDatabaseS;
			
			  Date currentDate = new java.util.Date(); //todays date
			  SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			  asOfDate=sdf.format(currentDate);
			  final String HEADER = "SPED COMPLIANCE WORK REGISTER   "+version;  /* Report Name  */
			  String SUBHEADER = ""; 
			  final String HEADER_TOPLEFT = districtS;  /* Header Top Left    */
			  final String HEADER_MIDDLELEFT = "";  /* Header Middle Left */
			  final String HEADER_MIDDLERIGHT = program;
			  final String HEADER_BOTTOMRIGHT = "";
			  final String FOOTER_BOTTOMLEFT = footer;/* Footer Bottom Left  */
			  final String FOOTER_TOPRIGHT = "";
			  final int rowPrint[] = masterTable.getSelectedRows();
			  boolean row=true;
			  final int lastCount=masterTable.getSelectedRowCount();
			  if(rowPrint.length== 0) {for(int i =0;i<lastCount;i++){rowPrint[i]=i;} row=false;}

			  String reportSubNameS  = "";             /* Employee Name */
			  // The subheader names the employee only for a single-employee run; otherwise it
			  // stays empty.
			  if(singleEmp) {reportSubNameS  = searchEmp; SUBHEADER = reportSubNameS;}
			  
	                  optionsSelectedS = new String[5];
	                  for(int i = 0;i<5;i++) optionsSelectedS[i]="";
			  if(readOpsB){/*  Occurs after readOpsB is set to true in pulldown box */
			                  
					   if(rptOptionsB[0]) optionsSelectedS[1] = optionsSelectedS[1]+"SBLC REFERRAL ";
					   if(rptOptionsB[1]) optionsSelectedS[1] = optionsSelectedS[1]+"PARENT APPROVAL ";
					   if(rptOptionsB[2]) optionsSelectedS[3] = optionsSelectedS[3]+"INITIAL EVALUATIONS ";
					   if(rptOptionsB[3]) optionsSelectedS[2] = optionsSelectedS[2]+"PARENT NOTIFICATION ";
					   if(rptOptionsB[4]) optionsSelectedS[3] = optionsSelectedS[3]+"REEVALUATIONS ";
					   if(rptOptionsB[5]) optionsSelectedS[2] = optionsSelectedS[2]+"NON-CAT ";
					   if(rptOptionsB[6]) optionsSelectedS[2] = optionsSelectedS[2]+"DEV-DELAY ";
					   if(rptOptionsB[7]) optionsSelectedS[3] = optionsSelectedS[3]+"IEPS DUE ";
					   if(rptOptionsB[8]) optionsSelectedS[1] = optionsSelectedS[1]+"EXTEND TIME PERIOD "+weeks+" WEEKS ";
					   if(rptOptionsB[9]) optionsSelectedS[1] = optionsSelectedS[1]+"EXCLUDE TERMINATION ";
					   if(rptOptionsB[10]) optionsSelectedS[4] = optionsSelectedS[4]+"NOTIFICATIONS - IEP TEACHER ";
					   if(rptOptionsB[11]) optionsSelectedS[4] = optionsSelectedS[4]+"PROJECTED RE-EVALS ";
					   if(rptOptionsB[12]) optionsSelectedS[1] = optionsSelectedS[1]+"SHIFT IEP DUE DATE ";
					   if(rptOptionsB[13]) optionsSelectedS[1] = optionsSelectedS[1]+"Show Parent Refused IEP's ";
					   if(rptOptionsB[14]) optionsSelectedS[1] = optionsSelectedS[1]+"Reevaluations - Show 45 & 60 target date";
			                  
			            }

				  // In this report the option labels go to the header bottom-left (slots 1 and 2)
				  // and the footer top-left (slots 3 and 4), which is a different layout from the
				  // sort/break report.
				  final String HEADER_BOTTOMLEFT = optionsSelectedS[1]+"     "+optionsSelectedS[2];
				  final String FOOTER_TOPLEFT = optionsSelectedS[3]+"     "+optionsSelectedS[4];

			         
			  // Prints masterTable as it is shown, so any sort or column layout on screen carries
			  // over.
			  new miscPrintJasperReport(masterTable, 1,
			         HEADER,SUBHEADER,HEADER_TOPLEFT,HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT,HEADER_MIDDLERIGHT,
			         HEADER_BOTTOMRIGHT,FOOTER_TOPLEFT,FOOTER_BOTTOMLEFT,FOOTER_TOPRIGHT,6,6);
			         
			
		} //end action performed for print
	});

	//----------------------------------Listeners for Button Menu
	tableButton[2].addActionListener(new ActionListener() {
		
		public void actionPerformed(ActionEvent ae) {
			// Closing sets endTable and drops statusPanel; the worker thread is not stopped by
			// this.
			endTable = true;
			selectFrame.dispose();
			statusPanel=null;
		}
	});
	
	tableButton[3].addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			
			// The export file is written only if the export dialog is confirmed with proceedB.
			seRedExport redBox = new seRedExport(selectFrame);
			if(redBox.proceedB){
				spedMisc.createExportFile(masterTable,selectFrame,seComplianceWorkReg.this);
			}
		}
	});



	tableButton[4].addActionListener(new ActionListener() {		
		public void actionPerformed(ActionEvent ae) {
			// The wait cursor only covers the construction of the help screen.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			ApplicationHelpScreen spedHelp = new ApplicationHelpScreen("helpspedreports");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	});
	
	tableButton[5].addActionListener(new ActionListener() {		
		public void actionPerformed(ActionEvent e) {
			try{
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// Any exception while showing the terms is ignored, and the default cursor is not
				// restored in that case.
				miscDoTerms dec = new miscDoTerms();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}catch(Exception termsEx){
			}
		}
	});
			
	// Only one table window per instance: an earlier one is disposed before a new one is created.
	if (selectFrame!=null) {
		selectFrame.dispose();
		selectFrame = null;
	}
	selectFrame = new JFrame();
	
	// Closing the window with its close box has the same effect as the CLOSE button.
	selectFrame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent we) {
			selectFrame.dispose();
			endTable = true;
			statusPanel=null;
		}
	});

	//--------------------------------------------
	//
	//              StatusBar
	//
	//---------------------------------------------
	
	Border  STATUS_BORDER = new CompoundBorder(new MatteBorder(0,0,1,1,Color.white), new MatteBorder(1,1,0,0,Color.darkGray));
	statusPanel = new StatusBar(new Color(215,220,223),new Color(0,51,102), STATUS_BORDER);
	spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton, foot, "SPED COMPLIANCE WORK REGISTER   "+version, statusPanel, hideP);
	// A width of 20 with height -1 keeps the icon's aspect ratio when it is scaled.
	ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20,-1,java.awt.Image.SCALE_REPLICATE));
		
	ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20,-1,java.awt.Image.SCALE_REPLICATE));
	
	String statMessage ="<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";

	// paint is called directly so that "Please wait" shows at once, before the worker begins.
	statusPanel.setText(" Please wait . . .");
	statusPanel.setText(gears);
	statusPanel.paint(statusPanel.getGraphics());
	statusPanel.revalidate();
                
	// All row building runs on this thread so the window stays responsive; it updates statusPanel
	// and modelLegend as it goes.
	Thread startTable = new Thread(){
	
		public void run(){
			System.out.println(progNL + "733  run -- rs= "+rs);
			try { 
				// A null or empty cursor skips straight to the "No records found" branch.
				if(rs!=null && rs.first()) {
					if(Debug) System.out.println(progNL + "737 true");
					String str="";
					Calendar stD = new GregorianCalendar();
					Calendar endD = new GregorianCalendar();
					Calendar endDtest = new GregorianCalendar();
					Calendar endDiep = new GregorianCalendar();
					Calendar newStD = new GregorianCalendar();

		
					// stD and endD are the caller's Calendar objects, not copies; every derived
					// date below starts from a clone so that workingDays does not move them.
					stD =startD;
					
					endD =eD;
					
					newStD = (Calendar)stD.clone();
					Calendar sixWC,stD59,endD61,marC,aprC;
					sixWC = (Calendar)stD.clone();
					sixWC.add(Calendar.DAY_OF_MONTH,40);
					stD59 = (Calendar)stD.clone();
					stD59 = workingDays(5, stD59, 59); /* Calculate 59 working days forward from Start Date */
					endD61 = (Calendar)endD.clone();
					endD61 = workingDays(5, endD61, 61); /* Calculate 61 working days forward from End Date */
					// Calendar months start at 0, so month 4 with day 31 is the May 31 the comment
					// refers to.
					marC = new GregorianCalendar(stD.get(stD.YEAR),4,31); 									
					marC = negWorkingDays(5, marC, 59); /* Calculate 59 working days back from May 31 */
					new GregorianCalendar(stD.get(stD.YEAR),8,1); 					
					aprC = new GregorianCalendar(stD.get(stD.YEAR),4,31);
					new GregorianCalendar(stD.get(stD.YEAR),4,31); 					
					aprC = negWorkingDays(5, aprC, 30); /* Calculate 30 working days back from May 31 */

					int extYear=stD.get(stD.YEAR);
					
					int len = 0;
					String nameS="",sidnoS="",schoolS="",DOBS="",exceptsS="", except2S="",due60S="",due45S="";
					String staffSSN="",staffID="",coordS="",getStaffIDQuery="";
					
					// Jumping to the last row to read the count needs a scrollable cursor; first()
					// then rewinds it before the loop.
					rs.last();
					if(Debug20080127)System.out.println(progNL + "787");
					int pbarMax=rs.getRow();
					statusPanel.setMaximum(pbarMax);
					statusPanel.setStringPainted(true);
					rs.first();
					
					if(Debug20080127){
					}
					//--------------------------------------------------------------------------------------------------------
					//
					//            -->  Start While Loop
					//
					//---------------------------------------------------------------------------------------------------------
					int processingI =0, counter=0;
					// An empty school or exceptionality vector means no filter of that kind.
					Vector schV = optSchV;//is strV empty or full
					Vector exceptV = optExceptV;//is exceptV empty or full before While
					
				PreparedStatement pstmtEval = null;
				try
				{
					// evalstartdate is the decision date unless the evaluation type code is 2, in
					// which case it is the notice-sent date; the newest evaluation comes first.
					String evalSelectS = "select case when seevaltypecode!=2 then sedecisioniedate else senoticesentredate end as evalstartdate, * from specialedeval where sesidno=? ORDER BY evalstartdate DESC,secomprptdisspvdate DESC;";
					
					pstmtEval = dlink.prepareStatement(evalSelectS,false);
					System.out.println("Eval Query: " + pstmtEval.toString());
				}
				
				catch (Exception pse){
				    pse.printStackTrace();
				}
				
				PreparedStatement pstmtIep = null;
				try {
					String q1 = "", q2 = "", q3 = "";
                    // When an as-of date is set, its text is spliced into all three IEP branches
                    // so that plans dated after it are left out.
                    if (asofdateD != null){
	                    q1 = "AND (separsignplcdate <= '" + ASOFDATE + "' or seiepplccommeetdate <= '" + ASOFDATE + "') ";
	                    q2 = "AND seservplandate <= '" + ASOFDATE + "' ";
	                    q3 = "AND (separsignplcdate <= '" + ASOFDATE + "' or seservplandate <= '" + ASOFDATE + "') ";
					}
					
					// The three branches cover IEPs with a signed or meeting date and no service
					// plan, service plans with no signed date, and records with both. The first
					// column is aliased separsignplcdate in every branch, so the final ORDER BY
					// sorts on whichever date each branch chose.
					String iepQueryS = "" +
					    "SELECT case when separsignplcdate is not null then separsignplcdate else seiepplccommeetdate end as separsignplcdate, cast(seieptypecode as text),  cast(seplacesrvdetermcode as text), separdeciepplccode, seassesscode, " +
					    		"seiepplccommeetdate, seiepteacher, securgrade, seassessgradem, seassessgrader, seiepplccompartcode1, seiepplccompartcode2, seiepplccompartcode3, seiepplccompartcode4, " +
					    		"seiepplccompartcode5, seiepplccompartcode6 " +
						"FROM specialediep " +					    
						"WHERE sesidno = ? " +
							"AND (separsignplcdate is not null or seiepplccommeetdate is not null) " +
							"and seservplandate is null " + q1 +
						"UNION " +
						"SELECT seservplandate, cast(seservplantype as text), cast(seservplanplace as text), separdeciepplccode, seassesscode, " +							
							"seiepplccommeetdate, seiepteacher, securgrade, seassessgradem, seassessgrader, seiepplccompartcode1, seiepplccompartcode2, " +
							"seiepplccompartcode3, seiepplccompartcode4, seiepplccompartcode5, seiepplccompartcode6 " +
						"FROM specialediep " +					    
						"WHERE sesidno = ? " +
							"AND seservplandate is not null and separsignplcdate is null " + q2 +
						"UNION " +
						"SELECT case when separsignplcdate is not null then separsignplcdate else seiepplccommeetdate end as separsignplcdate, cast(seieptypecode as text),  cast(seplacesrvdetermcode as text), separdeciepplccode, seassesscode, " +
								"seiepplccommeetdate, seiepteacher, securgrade, seassessgradem, seassessgrader, seiepplccompartcode1, seiepplccompartcode2, seiepplccompartcode3, seiepplccompartcode4, " +
								"seiepplccompartcode5, seiepplccompartcode6 " +
						"FROM specialediep " +					    
						"WHERE sesidno = ? " +
							"AND (separsignplcdate is not null or seiepplccommeetdate is not null) " +
							"and seservplandate is not null " + q3 +
						"ORDER BY separsignplcdate DESC";
					System.out.println("IEP Query: " + iepQueryS);
					pstmtIep = dlink.prepareStatement(iepQueryS,false);
				}
				catch (Exception pse){}
				
				PreparedStatement pstmtServ = null;
				try {
					// Selects services active on the as-of date: started on or before it and not
					// ended before it, newest start first.
					String servQueryS = "SELECT * " +
					                    "FROM specialedservices " +
						                "WHERE sesidno = ? " +
						                  "AND (seservterminationdate is null " +
						                    "OR seservterminationdate >='"+ ASOFDATE +"') " +
						                  "AND seservstartdate <= '"+ ASOFDATE +"' " +
						                "ORDER BY seservstartdate DESC";
					pstmtServ = dlink.prepareStatement(servQueryS,false);
					System.out.println(progNL + "874   " + servQueryS);
				}
				catch (Exception pse){}
		// One seDueDateUtility serves every student in the run.
		seDueDateUtility DueDateCall = new seDueDateUtility();
		DueDateCall = new seDueDateUtility();
					// Because this is a do-while, every continue below jumps to rs.next(), so a
					// skipped student still advances the cursor.
					do {
						processingI++;
						statusPanel.setText(" Processing record "+processingI+" of "+pbarMax+" records.");
						statusPanel.setValue(processingI);
						statusPanel.setStringPainted(true);
						if(Debug20080127) {}
						// Name is column 1 plus ", ", padded with columns 2 to 4 to 22 characters,
						// plus a space. For example "Lee, " is 5 characters, so the rest is fitted
						// to 17 for a 23-character field; a longer name is not cut.
						nameS =rptStrComma(1); len=nameS.length();
						nameS =nameS+fixedLenRptStr(2, 4, 22-len)+" ";
						sidnoS =makeString(rs.getString("sesidno"));
	
						java.util.Date reqD= rs.getDate("sereqpermiedate");
						java.util.Date paD= rs.getDate("serecreqpaservdate");
						java.util.Date rptD= rs.getDate("secomprptdisspvdate");
						// rptDd keeps the report-to-supervisor date from the student row, because
						// rptD is replaced below by the evaluation date.
						java.util.Date rptDd= rs.getDate("secomprptdisspvdate");
						java.util.Date LastE = null;						
						// Column 6 is the birth date, the same column dateTableFormat(6) prints as
						// the DOB.
						java.util.Date birthD= rs.getDate(6);
						
						if (rptD==null) {
							System.out.println("rptD is null at original");
						}
													
						Vector iepV = spedMisc.getIepHistoryInfo(sidnoS, asofdateD, ASOFDATE, pstmtIep, true);
						if(Debug){System.out.println(progNL + "907 "+sidnoS + " iepV=" + iepV);}

						// iepV index 0 is the IEP date as yyyy-MM-dd text, index 1 the IEP type
						// code and index 7 a staff SSN used for the coordinator.
						String iepS = iepV.get(0).toString();
	                                                          
						if(Debug){System.out.println(progNL + "908 "+sidnoS + " iepS=" + iepS+" - ");}
						String iepTypeS = iepV.get(1).toString();
					        // A blank type counts as 0; non-numeric text would throw here, reach
					        // the outer catch and end the whole run.
					        if (iepTypeS.equals("")) iepTypeS="0";
					        int ieptype = Integer.parseInt(iepTypeS);
						java.util.Date iepD=null;
						try {
							if(Debug){System.out.println(progNL+ "916 "+sidnoS + " iepS="+iepS);}
							// A date that cannot be parsed is only logged, and iepD stays null.
							iepD=spedMisc.strToDate(iepS,pgf);
							if(Debug){System.out.println(progNL+ "917 "+sidnoS + " iepD="+iepD);}
	                              		}
				       	        catch (Exception pe) {System.out.println(progNL+ "919 "+sidnoS + "Exception parsing iep date "+pe);}
			
                                                Calendar iepDueC = new GregorianCalendar();   
						if(Debug){System.out.println(progNL + "922 "+sidnoS + " iepD=" + iepD);}
						
				Vector eval = spedMisc.getEvalHistoryInfo(sidnoS, asofdateD, ASOFDATE, pstmtEval);
				
				// The evaluation vector gives the date (index 0), primary and secondary
				// exceptionalities (1 and 2), evaluation type (4) and coordinator SSN (6).
				String evaluationS = eval.get(0).toString();
				String evalType = eval.get(4).toString().trim();
				
				try{
					// rptD now holds the latest evaluation date. When that is missing, the
					// fallback query fills LastE instead and rptD stays null; both go to
					// ReturnDates.
					rptD=spedMisc.strToDate(evaluationS, pgf);
					if(rptD==null){ System.out.println("rptD is null at eval");
												/* Fall back to the most recent report to supervisor date */
						   	String lastevalquery = "SELECT secomprptdisspvdate " +
						                                   "FROM specialedeval " +
						                                   "WHERE secomprptdisspvdate is not null and sesidno=? ORDER BY " +
						                                         "secomprptdisspvdate DESC";
						  
						   	PreparedStatement psLastEval = con.prepareStatement(lastevalquery,
						   			ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
						   	psLastEval.setString(1, makeString(rs.getString("sesidno")));
						   	ResultSet rsLastEval = psLastEval.executeQuery();
						   	if (rsLastEval!=null && rsLastEval.first())  { 
								LastE =  rsLastEval.getDate("secomprptdisspvdate");
							     	if(LastE==null) System.out.println("LastE is null at get last eval !!!!");
                                                                               
							        }
						  }
					}
					catch (Exception pe) {
						pe.printStackTrace();
					}
				     
				int excp = 0;
				String prime = eval.get(1).toString();
				// The display text uses the whole primary list, for example "11(1,3);07" becomes
				// "11(1,3): LD(BRS,MC);07: DD;".
				exceptsS = getSerExcept(prime);
				
				// Reduces the primary list to a two-character code: "7" becomes "07" and "11;05"
				// becomes "11". A two-character value such as "5;" loses its semicolon and is left
				// with one character, so excp stays 0.
				if (!(prime.length()>2)){
					if (prime.length() == 1) /* if prime has less than 2 characters */ prime = "0" + prime.substring(0,1);
				}
				else { /* if prime has more than 2 characters only get 1st 2*/
					prime = prime.substring(0,2);
				}
				
				prime = prime.replaceAll(";", "");
				
				if (prime.length()>1){
			             excp = Integer.parseInt(prime.substring(0,2));
			        }
					// The secondary list is formatted by seMisc's getSerExcept, not by this
					// class's method.
					except2S = spedMisc.getSerExcept(eval.get(2).toString());
			
	                             boolean inProcess = false;
	                             
				     if (sidnoS.equals("6079953")){
				           System.out.println("pause");
				     }
	
				     // Primary codes 24 and 99 are shown only when there is no evaluation date,
				     // and then with a blank exceptionality; with a date the student is skipped.
				     if (prime.equals("24") || prime.equals("99")) {
					 if (evaluationS.equals(""))
						 exceptsS="";
					else continue;				 
                            }
			 
                        // The untrimmed type goes to ReturnDates as seevaltypecode, while the
                        // trimmed copy goes as EvalType.
                        String evaltypeS = eval.get(4).toString();
				if (evaltypeS.equals("0"))
					evaltypeS.equals("");
				
                            
				boolean display = false;
				// The exceptionality filter compares against the two-character prime, so filter
				// entries need the same form, such as "07".
				for (int k=0; k< exceptV.size(); k++){
					 if (makeString((exceptV.get(k).toString())).equals(prime)){
						 display = true;
						 break;
					 }
				}	
                            
				if (exceptV.size() == 0){
				   display = true;
				}
                    
				if (display)
		        {
				boolean outOfRange = false;
				
		       // Service history is read only for students who pass the exceptionality filter;
		       // index 0 is the active flag read by outOfRangeVectors and index 4 the services
		       // text shown in the SERVICES column.
		       Vector servV = spedMisc.getServiceHistoryInfoWCodes(sidnoS, asofdateD, pstmtServ);
			
	
				// When exServTerm is off, outOfRange stays false and no student is dropped for
				// service range.
				if (exServTerm){
						
						outOfRange = outOfRangeVectors(eval, iepV, servV);

						System.out.println(nameS + ", " + outOfRange );
						if (outOfRange)
							continue;
					
				}
		
					System.out.println("out of range= " + outOfRange + " for " + nameS);
					// The school without its district prefix is used for the school filter and
					// sent as privateSchoolS, while its initials are shown in the table.
					str=spedMisc.removedistrict(makeString(rs.getString("seschool")),schooldist);
	
					
					System.out.println(progNL + "1002 "+sidnoS + " " + schooldist);
					String privateSchoolS = str;
					if(Debug20080127) System.out.println(progNL + "1005 - str= "+str+" seschool= "+makeString(rs.getString("seschool")));
					schoolS=spedMisc.schoolInits(str);
		
					boolean schSelected = false;
					if(Debug20080127) System.out.println(progNL + "1010 - schV.size= "+schV+" seschool= "+ schoolS);
					if(schV.size()>=1) {
						for(int i=0; i<schV.size(); i++) { if (makeString((schV.get(i).toString())).equals(str)) {
								schSelected = true;
								break;
							}
						}
					}
					else schSelected = true;
		
					if (!schSelected) continue;
						
						/* do check for specialed declined/progexited */
						boolean stuMastDT = false; 
					java.util.Date declineD = rs.getDate("sereevaldeclinedate");
					java.util.Date progexitD = rs.getDate("seprogexitdate");
		        		String exitCode = rs.getString("sespprogexitcode");
		        		if (exitCode==null) exitCode = "";
		        		exitCode = exitCode.trim();
		         
					declineDT = (declineD == null);
					progexitDT = (progexitD == null);
		         
					if (Debug) System.out.println(progNL + "3193 sidnoS="+sidnoS+" declineDT="+declineDT+" progexitDT="+progexitDT);
					if ( declineDT && progexitDT ) 	stuMastDT = true;
					if ( !declineDT ) stuMastDT = false;
					if ( !progexitDT ) {
						if ( exitCode.equals("3") ) stuMastDT = true;
						else if ( exitCode.equals("6") ) stuMastDT = true;
						else if ( exitCode.equals("11") ) stuMastDT = true;
						else if ( exitCode.equals("12") ) stuMastDT = true;
						else if ( exitCode.equals("13") ) stuMastDT = true;
						else { stuMastDT = false; }
					}  

					if(Debug20080415) System.out.println(progNL + "1124 sidnoS="+sidnoS+" declineDT="+declineDT+" progexitDT="+progexitDT);
					DOBS=dateTableFormat(6);   /* Sets the DOB */
                                        
                                        // Four extension reason codes: bExt is set by any code
                                        // other than "0" or empty, end0fSchExt by any code "2",
                                        // and extenDays sums calcExten. For example codes "1", "",
                                        // "4", "0" give 30 + 60 = 90; a non-numeric code throws
                                        // and ends the run.
                                        String extR=makeString(rs.getString("seextenreasoncode1"));
                                        String extR2=makeString(rs.getString("seextenreasoncode2"));
                                        String extR3=makeString(rs.getString("seextenreasoncode3"));
					String extR4=makeString(rs.getString("seextenreasoncode4"));
                                        boolean bExt = false;
                                        if (!extR.equals("0")&&!extR.equals("")) bExt = true;
                                        if (!extR2.equals("0")&&!extR2.equals("")) bExt = true;
                                        if (!extR3.equals("0")&&!extR3.equals("")) bExt = true;
					if (!extR4.equals("0")&&!extR4.equals("")) bExt = true;

                                        boolean end0fSchExt = false;
                                        if (extR.equals("2")||extR2.equals("2")||extR3.equals("2")||extR4.equals("2")) end0fSchExt = true;
                                        int extenDays = 0;
                                        if (!extR.equals("0")&&!extR.equals("")) {
                                           extenDays = extenDays + calcExten(Integer.parseInt(extR));
                                           }
                                        if (!extR2.equals("0")&&!extR2.equals("")) {
                                           extenDays = extenDays + calcExten(Integer.parseInt(extR2));
                                           }
                                        if (!extR3.equals("0")&&!extR3.equals("")) {
                                           extenDays = extenDays + calcExten(Integer.parseInt(extR3));
                                           }
					if (!extR4.equals("0")&&!extR4.equals("")) {
										extenDays = extenDays + calcExten(Integer.parseInt(extR4));
										}
                                        java.util.Date notD = rs.getDate("senoticesentredate");
					java.util.Date decD = rs.getDate("sedecisioniedate");
					String stDec = rs.getString("sedecisioniecode");
					String screendec = rs.getString("sescreendeccode");
						// parD starts as the decision date; MakeRowReEval replaces it with the
						// later of the decision and notice dates when rpt14 is on.
						java.util.Date parD = rs.getDate("sedecisioniedate");
						if(Debug20080415)System.out.println(progNL + "1117 sidnoS="+sidnoS);
				
						System.out.println(" extYear: " + extYear + " extenDays: " + extenDays + " numWeeks: " + weeks + " end0fSchExt: " + end0fSchExt);
						System.out.println(" excp: " + excp + " birthD: " + birthD + " rptD: " + rptD);
						System.out.println(" notD: "+ notD);
						
						java.util.Date ServPlanDate = rs.getDate("seservplandate");
	
						java.util.Date cbdate = rs.getDate("secbdate");
						
						  System.out.println("\n######\n start of DueDateCall on: " + nameS);
	                                          // These keys are what ReturnDates reads; dates are
	                                          // passed as Date objects, possibly null, and codes
	                                          // as text.
	                                          HashMap params = new HashMap(); 
	                                          params.put("school", schoolS);
	                                          params.put("schooldist", schooldist);
	                                          params.put("year", year);

                                                  // The key is present only when the preference is on;
                                                  // otherwise it is absent rather than "false".
                                                  if(IncludeSchHolidays) params.put("IncludeSchHolidays","true");
	                                          params.put("asofdateD", asofdateD);
	                                          params.put("ASOFDATE", ASOFDATE);
	                                          params.put("sidno", sidnoS);
					          params.put("privateSchoolS", privateSchoolS);
					          params.put("EvalType",evalType);
	  					  params.put("sereqpermiedate", reqD);
					          params.put("serecreqpaservdate", paD);
					          params.put("DateReporttoSupervisor", rptD);
						  params.put("LastE",LastE);
	 				          params.put("birthD", birthD);
	    					  params.put("DateNoticeSentforReeval", notD);
	    			 		  params.put("DecisionDateInitialEval", decD);
					          params.put("sedecisioniecode",stDec);
					          params.put("sescreendeccode",screendec);
	                                          params.put("servPlanDate", ServPlanDate);
	                                          params.put("secbdate", cbdate);
	                                          params.put("numWeeks", weeks);
						  params.put("seevaltypecode",evaltypeS);
						  params.put("Prime",eval.get(1).toString());
						  params.put("iepDate", iepD);
						  params.put("ieptype", ieptype+"");

						  params.put("extR", extR);
						  params.put("extR2", extR2);
						  params.put("extR3", extR3);
						  params.put("extR4", extR4);
	
	                  	                  /* Set Display Options */
						  if(!readOpsB) {
	              			                params.put("readOpsB" , "false");  /* Run Option All */
                                                          }
	              			          else {
							params.put("readOpsB" , "true");
	                                        /* Parent Approval */
							if(readOpsB && rptOptionsB[1]) params.put("ParNote","ParNote");

                                                        
				                        if(readOpsB && rptOptionsB[2]) params.put("IE Due","IE Due");
				                        if(readOpsB && rptOptionsB[3]) params.put("RE Note","RE Note");
				                        if(readOpsB && rptOptionsB[4]) params.put("RE Due","RE Due");
				                        if(readOpsB && rptOptionsB[5]) params.put("NOCAT","NOCAT");
				                        if(readOpsB && rptOptionsB[6]) params.put("DD Due","DD Due");
				                        if(readOpsB && rptOptionsB[7]) params.put("IEP Due","IEP Due");
				                        if(readOpsB && rptOptionsB[10]) params.put("Note - T","Note - T");
				                        if(readOpsB && rptOptionsB[12]) {params.put("IEP Shift","IEP Shift"); params.put("iepShift", iepShiftI);}
	                                                else params.put("iepShift","0");
	                                               
	                                                             }        		
				                  // Coordinator resolution: use the evaluation's staff SSN; if it
				                  // gives neither a staff id nor a name, switch to the IEP SSN
				                  // (iepV index 7). The name then falls back to the IEP SSN's
				                  // name, and finally to the SSN text itself.
				                  coordS = spedMisc.empName(eval.get(6).toString());   
						  staffSSN = eval.get(6).toString();
						  if (staffSSN==null) staffSSN = "";
						  staffSSN = staffSSN.trim();
						  
						  staffID = GetStaffID(staffSSN, empDatabase);
						  
						  if (staffID.equals("") && coordS.trim().equals("")){
						     staffSSN = iepV.get(7).toString();
						     staffID = GetStaffID(staffSSN, empDatabase);
						  }
						  
						  coordS = spedMisc.empName(staffSSN);
						  if (coordS.trim().equals("")){
						     coordS = spedMisc.empName(iepV.get(7).toString());
						  }
						  if (coordS.trim().equals("")){
						     coordS = staffSSN;
						  }
					          // Only students eligible by the decline and exit rule are sent to
					          // ReturnDates.
					          if (stuMastDT){      
				              	  PamsData DueDateData = DueDateCall.ReturnDates(con,params);
				              	  
				              	  if(DueDateData.first())
				              	  {
				              	   System.out.println(" there is data in the pamsData object");
				              	  
				              	  int row=0, col = 0;
				              	  
				              	  // Each row ReturnDates returns becomes its own table row, so one
				              	  // student can appear several times with different actions.
				              	  do{
				              		  
				              		  String startS = DueDateData.getString("start");
				              		  String dueS = DueDateData.getString("due");
				              		  String weeksS = DueDateData.getString("week");
				              		  String sevenS = DueDateData.getString("seven");
				              		  String actionS = DueDateData.getString("action");
				              		  // A " *" marker after the date is cut off before parsing;
				              		  // the due text must then be yyyy/MM/dd, or the
				              		  // ParseException ends the run through the outer catch.
				              		  int index = dueS.indexOf(" *");
				              		  String testDue = "";
				              		  if (index>2)
				              			  testDue = dueS.substring(0, index);
				              		  else
				              			  testDue = dueS;
						          /* Make the correct Due Date Calendar object */
			                                SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy/MM/dd");
    			                        java.util.Date newDue  = DateFormat.parse(testDue);
            			                dueCC.setTime(newDue);
                   
				         		     // SERVICES column text from the service history.
				         		     String iepServ = servV.get(4).toString().trim();
	
				         			               // For IEP actions, outside district "014", the
				         			               // coordinator switches to the IEP staff member
				         			               // whenever all categories run or the IEP Due option
				         			               // is chosen.
				         			               if (((!readOpsB)||(readOpsB && rptOptionsB[7]))  && actionS.contains("IEP") && !schooldist.equals("014")) {
								                coordS = spedMisc.empName(iepV.get(7).toString());
				         					staffSSN = iepV.get(7).toString();
				         			  	        staffID = GetStaffID(staffSSN, empDatabase);
				         				}
				         		     // In a single-employee run a row is kept only when the
				         		     // resolved coordinator name equals searchEmp exactly.
				         		     if (singleEmp){
				         			 if (searchEmp.equals(coordS) && !outOfRange) {
				         			  // counter is both the insertion index and the row count, so
				         			  // rows are appended in processing order.
				         			  MakeRowReEval(nameS,schoolS,DOBS,exceptsS,except2S,startS,dueS,weeksS,sevenS,actionS,staffID,coordS,counter,decD,notD,parD,rptDd,due60S,due45S,rpt14,sidnoS,iepServ,dueCC);
				         			  counter++;
				      	       if(Debug)System.out.println(progNL +"1286 Opt-03 counter- "+counter);
				         			 }
				         		     }
				         		     else 
				         		       if (!outOfRange) {
				         			MakeRowReEval(nameS,schoolS,DOBS,exceptsS,except2S,startS,dueS,weeksS,sevenS,actionS,staffID,coordS,counter,decD,notD,parD,rptDd,due60S,due45S,rpt14,sidnoS,iepServ,dueCC);
				         			counter++;
				      	       if(Debug)System.out.println(progNL +"1302 Opt-03 counter- "+counter);
				         		       }
	                                 row++;
 

				         } while (DueDateData.next());
				              	  }
				              	  else
				              	  {
				              		   System.out.println(" no Data ?????????????????????????????");
				              	  }

					
				} /* End of stuMastDT */ 
			} /* End of display */
		} while (rs.next());
		/*******************************************************************************************************************/
		if(Debug20080127) System.out.println(progNL+ "2120 this should finish run");
		// Rows inserted from the worker are shown by repainting the table once the loop ends.
		masterTable.repaint(); masterTable.revalidate();
		statusPanel.setValue(0);
		statusPanel.getProgressBar().setString("");
		if(counter==0){
			statusPanel.setText("No records found");
		}
		else statusPanel.setText(statMessage);  /* Done  - Reset Statusbar */
			
		statusPanel.setText(gearsDone);
		statusPanel.setStringPainted(true);
		endTable = true;	
			}
		else { 
			statusPanel.setValue(0);
			statusPanel.getProgressBar().setString("");
			statusPanel.setText("No records found");
			statusPanel.setText(gearsDone);
			statusPanel.setStringPainted(true);
			endTable = true;	
		}
	}    
	catch (Exception se) { String message = "SQL Exception: " + se.getMessage();
		if(Debug20080127) System.out.println(progNL+ "2147 - message="+message);	
		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		se.printStackTrace();
		endTable = true;
		statusPanel.setValue(0);
		statusPanel.getProgressBar().setString("");
		statusPanel.setText("SQL Exception occurred");
		statusPanel.setText(gearsDone);
		statusPanel.setStringPainted(true);
}
}
};

// The thread is started before pack, so endTable is normally still false here and the local
// reference is kept; either way the thread runs to its end.
startTable.start(); 
	   pack(); 
	   
	   if(endTable){ startTable = null;}
	   
	   }/** finish of tableComWorkreg method ****************************************************************************************/
 
	/**
	 * Null becomes "" and other text is trimmed, so callers can use equals without null checks.
	 */
	private String makeString(String temp){
		if(temp==null) temp="";
		else temp = temp.trim();
		return temp;
	}
			

	   
	/**
	 * For exceptionality 7 with a birth date, picks between two candidate dates: 59 working days
	 * before the ninth birthday, and 59 working days before the three-year anniversary of rptD. It
	 * only applies when the report falls more than 60 days before the ninth birthday and after any
	 * notice date. Otherwise, on equal candidates, or on an exception, it returns null.
	 */
	private Calendar ddDue(int excp, java.util.Date birthD, java.util.Date notD, java.util.Date rptD, Calendar endD61) {
	            /* Return the Due Date */
	           if(rptD==null) {return null;}
		   Calendar paC = new GregorianCalendar();
                   Calendar age9C = new GregorianCalendar();
                   Calendar rptC = new GregorianCalendar();
		   Calendar due=null;
		   Calendar reNoteC = new GregorianCalendar();
		   // Both flags are cleared first so that a null result never leaves a previous student's
		   // flags set.
		   listNoteB = false;
		   ddNoteB = false;
		   try {
                        /* Developmental Delay before age 9 */
                        if(excp!=0 && excp==7 && birthD!=null) {
                           paC.setTime(birthD); paC.add(Calendar.YEAR, 9); paC=checkHolidays(paC);
                           age9C.setTime(birthD); age9C.add(Calendar.YEAR, 9); age9C=checkHolidays(age9C);
                           age9C.add(Calendar.DAY_OF_MONTH, -60);
                           rptC.setTime(rptD);
                           if(rptD!=null && rptC.before(age9C) && (notD==null || (notD!=null && rptD.after(notD)))) {
	                           Calendar testBC=new GregorianCalendar();
	                           testBC = (Calendar)paC.clone(); /* Student Turn 9 */
	                           
                                   // negWorkingDays moves paC itself, so testBC keeps the
                                   // unshifted birthday date for the endD61 check.
                                   Calendar dueD = negWorkingDays(5, paC, 59);  /* 59 working days before turning 9 */
		                   reNoteC.setTime(rptD); reNoteC.add(Calendar.YEAR, 3); reNoteC = checkHolidays(reNoteC);
		                   Calendar testEC=new GregorianCalendar();
		                   testEC=(Calendar)reNoteC.clone(); 
		                   reNoteC = negWorkingDays(5, reNoteC, 59);
		                   // The later of the two candidates wins, and only if its anchor
		                   // (birthday or anniversary) falls before endD61.
		                   if(reNoteC.after(dueD) && testBC.before(endD61)) {listNoteB = false; ddNoteB =true; due= (Calendar)dueD.clone();}
		                   else if(reNoteC.before(dueD) && testEC.before(endD61)) {listNoteB = true; ddNoteB=false; due= (Calendar)reNoteC.clone();}
	                           }
                              }
                     }catch(Exception e) {}

           return due;
         } 
//****************************************************************************
//****************************************************************************
private Calendar nonCatDue(int excp, java.util.Date birthD, java.util.Date notD, java.util.Date rptD, Calendar endD61) {
           /* Return the Due Date */
           if(rptD==null) {return null;}
		listNoteB = false;
		   ddNoteB = false;
	   Calendar paC = new GregorianCalendar();
           Calendar age5C = new GregorianCalendar();
           Calendar rptC = new GregorianCalendar();
	   Calendar due=null;
	   Calendar reNoteC = new GregorianCalendar();
	   try {
                /* NONCAT before age 6 */
                if(excp!=0 && excp==17 && birthD!=null) {
                   paC.setTime(birthD); paC.add(Calendar.YEAR, 6); paC=checkHolidays(paC);
                   age5C.setTime(birthD); age5C.add(Calendar.YEAR, 6); age5C=checkHolidays(age5C);
                   age5C.add(Calendar.DAY_OF_MONTH, -60);
                   rptC.setTime(rptD);
                   if(rptD!=null && rptC.before(age5C) && (notD==null || (notD!=null && rptD.after(notD)))) {
                           Calendar testBC=new GregorianCalendar();
                           testBC = (Calendar)paC.clone(); /* Student Turn 6 */
                           
                            Calendar dueD = negWorkingDays(5, paC, 59);  /* 59 working days before turning 6 */
	                    reNoteC.setTime(rptD); reNoteC.add(Calendar.YEAR, 3); reNoteC = checkHolidays(reNoteC);
	                    Calendar testEC=new GregorianCalendar();
	                    testEC=(Calendar)reNoteC.clone(); 
	                    reNoteC = negWorkingDays(5, reNoteC, 59);
	                    if(reNoteC.after(dueD) && testBC.before(endD61)) {listNoteB = false; ddNoteB =true; due= (Calendar)dueD.clone();}
	                    else if(reNoteC.before(dueD) && testEC.before(endD61)) {listNoteB = true; ddNoteB=false; due= (Calendar)reNoteC.clone();}
                           }
                      }
             }catch(Exception e) {
		System.out.println("nonCatDue exception"+e);
	      }

   	  return due;
         } 
//****************************************************************************
//****************************************************************************
   private int calcColWeeks(Calendar sD, int columns, Calendar due) {
	  /* send in start Date and numnber of weeks from the start period 
	     return the week number this category falls on or the last week
	     if due is after the last week returned 1 +  columns */
	   Calendar stDate = new GregorianCalendar();
	   int colNum=1;
	   stDate=sD;
	   stDate.add(Calendar.DAY_OF_MONTH, 12);
           for(int i=0; i<= columns; i++) {
                if(stDate.after(due)) return colNum;
                colNum++;
	        stDate.add(Calendar.DAY_OF_MONTH, 7); /* Move out the Due Date to next week */
                		}
         return colNum;
        }//Done
//****************************************************************************
//****************************************************************************
private String spedCompStr(Calendar strC, Calendar due, Calendar endC, int ext, int weeks) {
        /* Return a string that plots a due date within the range:
           Y (or the extension reason) marks a due date before the start,
           M marks a due date on the start date */
        String re="";
        String str="";
        int stringlen=23;
        /* Find out which week it belongs to and rest of weeks */
        Calendar stC=new GregorianCalendar();
        stC=strC;
        // s5 is five calendar days after the start; a due date on s5 goes to the week branch, not
        // the weekday branch.
        Calendar s5=(Calendar)stC.clone(); s5.add (Calendar.DAY_OF_MONTH,5);
        // Calendar.equals also compares the time of day, so the start-date test needs both
        // Calendars at the same instant.
        if(due.before(stC) || due.equals(stC)) {if(due.before(stC)) {if(ext!=0) re = "*"+ext;
								     else re = re+"Y"; }
                                                else { re=re+" ";
						       str=printCol("M", 1, 2); }
                                                int len=str.length(); re=re+str+fixedLenRptStr(stringlen-len); return re; }
        else if(due.before(s5)) { re=re+" ";
          Calendar newStD=(Calendar)stC.clone();
                                  // calcColDays returns 2 to 5 here because the due date is after
                                  // the start. For example due = start + 1 gives 2, "T", and
                                  // printCol makes "    T ".
                                  int colnum=calcColDays(newStD, 5, due);
                                  String colchar="";
                                  if(colnum==2) colchar="T"; if(colnum==3) colchar="W";
                                  if(colnum==4) colchar="R"; if(colnum==5) colchar="F";
                                  str = printCol(colchar, colnum, 2); int len=str.length();
                                  re=re+str+fixedLenRptStr(stringlen-len); return re;
                                }
        else if (due.equals(s5) || (due.after(s5) && due.before(endC))) {
	        re=re+" ";
	        Calendar newStD=(Calendar)stC.clone();
	        // The week digit printed is colnum + 1, so the first week column shows "2", and it is
	        // placed after 10 spaces of weekday columns.
	        int colnum = calcColWeeks(newStD, weeks-1, due);
	        int colvalue = colnum+1;
	        String colchar = ""+colvalue;
                str = fixedLenRptStr(10)+printCol(colchar, colnum, 2); int len=str.length();
                re = re+str+fixedLenRptStr(stringlen-len); return re;
	        }
	 else return re;
         }//Done
         
 /**
  * Same plot as the single-code version, but led by every non-zero extension code, for example {1,
  * 0, 4} gives "*1, 4", and a date before the start then adds "- Y".
  */
 private String spedCompStr(Calendar strC, Calendar due, Calendar endC, int[] ext, int weeks) {
   /* Return a string that plots a due date within the range, prefixed with the extension reasons:
      Y marks a due date before the start, M marks a due date on the start date */
   String re="";
   String str="";
   int stringlen=23;
   /* Find out which week it belongs to and rest of weeks */
   Calendar stC=new GregorianCalendar();
   stC=strC;
   Calendar s5=(Calendar)stC.clone(); s5.add (Calendar.DAY_OF_MONTH,5);
   for(int j=0;j<ext.length;j++){
     if (ext[j] != 0){
       if(re.equals(""))
         re = "*"+ext[j];
       else
         re = re + ", " + ext[j];
     }
   }
   if(due.before(stC) || due.equals(stC)) {if(due.before(stC)) {if(re.equals("")) re = re+"Y"; 
                                                             else 
							      re = re + "- " + "Y";
							      }
                                           else { re=re+" ";
					          str=printCol("M", 1, 2); }
                                           int len=str.length(); re=re+str+fixedLenRptStr(stringlen-len); return re; }
   else if(due.before(s5)) { re=re+" ";
     Calendar newStD=(Calendar)stC.clone();
                             int colnum=calcColDays(newStD, 5, due);
                             String colchar="";
                             if(colnum==2) colchar="T"; if(colnum==3) colchar="W";
                             if(colnum==4) colchar="R"; if(colnum==5) colchar="F";
                             str = printCol(colchar, colnum, 2); int len=str.length();
                             re=re+str+fixedLenRptStr(stringlen-len); return re;
                           }
   
   else if (due.equals(s5) || (due.after(s5) && due.before(endC))) {
	 re=re+" ";
	 Calendar newStD=(Calendar)stC.clone();
	 int colnum = calcColWeeks(newStD, weeks-1, due);
	 int colvalue = colnum+1;
	 String colchar = ""+colvalue;
         str = fixedLenRptStr(10)+printCol(colchar, colnum, 2); int len=str.length();
         re = re+str+fixedLenRptStr(stringlen-len); return re;
	 }
   else return re;
         }//Done         
            
//****************************************************************************
//****************************************************************************
private String printCol(String str, int colnum, int colsize) {
          StringBuffer result = new StringBuffer("");
	  for(int j=0; j<colsize; j++) { result.append(" ");
  	    for(int i=1; i<colnum; i++) { result.append(" "); }
            	                                   }
          result.append(str+" ");
          String result1 =result.toString();
          return result1; }
//****************************************************************************
//****************************************************************************

      
private String yrFirstCalFormatSlash( Calendar cdate) { 
       	int y,m,d;
       	String str="", syear="";
       	y = cdate.get(Calendar.YEAR);
	       	syear = ""+y;
                str = syear + "/";
       	m = cdate.get(Calendar.MONTH); m++;
               if(m < 10) str = str + "0"+m + "/" ; 
               else str = str + m + "/" ; 
       	d = cdate.get(Calendar.DAY_OF_MONTH);
               if(d < 10) str = str + "0"+d; 
               else str = str + d; 
         return str;
       }
       
/**
 * Moves startC itself backward onto a working day: Saturday goes to Friday, Sunday goes back two
 * days to Friday, and a non-work day steps back one and loops to be tested again. For example a
 * Monday inside a vacation goes to Sunday and then to Friday. A working weekday comes back
 * unchanged.
 */
private java.util.Calendar checkHolidays (Calendar startC) {  /* Move back to the nearest working day */
                boolean notWorkDayB=false;
	        Calendar endC = new GregorianCalendar();
		try {
			endC = startC;
                	notWorkDayB=true;
                	while(notWorkDayB){//check whether holiday/weekend
                   		int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
                   		if (dayOfWeek == 7) endC.add(Calendar.DAY_OF_MONTH, -1);
                   		else if (dayOfWeek == 1) endC.add(Calendar.DAY_OF_MONTH, -2);
  			   		if(isNonWorkDay(endC)) endC.add(Calendar.DAY_OF_MONTH, -1);
  			   		else return endC;
                       }
			  }
			  catch(Exception e) { System.out.println("Exception in checkHolidays"); }
	        return endC;
              }



private void HoldOldCode(){
}

//********************************************************************************************************
  private int calcColDays(Calendar sD, int columns, Calendar due) {
	  /* send in start Date and number of days from the start period 
	     return the day column the due date falls on */
	   Calendar stDate = new GregorianCalendar();
	   int colNum=1;
	   stDate=sD;

           for(int i=0; i<= columns; i++) {
                if(stDate.equals(due)) return colNum;
                colNum++;
	        stDate.add(Calendar.DAY_OF_MONTH, 1); /* Move to the next day */
                		}
         return colNum;
        }//Done
//****************************************************************************
//****************************************************************************     
       private int MakeRowReEval(String nameS, String schoolS, String DOBS, String exceptsS, String except2S,
           String startS, String dueS, String weeksS, String sevenS, String actionS, String staffID, String coordS,
           int counter, java.util.Date decD, java.util.Date notD,java.util.Date parD, java.util.Date rptDd, String due60S, String due45S, boolean rpt14, String sidnoS, String iepServ, Calendar dueCC ) {
		
		
		boolean rptDdB = false;
		String parDA = "";
                String rptDdA = "";
		if(rpt14){
		   if(Debug20080127){System.out.println(progNL+ "2180 Student-"+sidnoS+" decD-"+decD+" notD-"+notD+" rptDd-"+rptDd+" dueS-"+dueS+" parD-"+parD+" dueCC- "+dueCC);}
                   // The decision column shows the later of the decision and notice dates, or
                   // whichever exists; a missing date prints as "0000/00/00".
                   if(decD!=null && notD!=null) {if(decD.after(notD)) parD = decD; else parD = notD; }
                   if(decD!=null && notD==null) parD = decD;
                   if(decD==null && notD!=null) parD = notD;
                   
                   if(parD==null) parDA = "0000/00/00";
            	   else {
    			SimpleDateFormat dateformatYYYYMMDD = new SimpleDateFormat("yyyy/MM/dd");
    			StringBuffer nowYYYYMMDD = new StringBuffer( dateformatYYYYMMDD.format( parD ) );
    			parDA = nowYYYYMMDD.toString();
            	   }
                   
                   if(rptDd==null) rptDdA = "0000/00/00";
                   else {
                         SimpleDateFormat dateformatYYYYMMDD = new SimpleDateFormat("yyyy/MM/dd");
    		         StringBuffer nowYYYYMMDD = new StringBuffer( dateformatYYYYMMDD.format(rptDd) );
    		         rptDdA = nowYYYYMMDD.toString();   /* Date Report to Supervisor  */
                        }
                        
                   // paC is the caller's dueCC, and negWorkingDays moves it, so the second call
                   // starts 44 working days back. due45S ends up 44 working days before the due
                   // date and due60S 59 working days before it. Without a date both stay as passed
                   // in.
                   if(parD!=null && dueCC!=null) {
               		Calendar paC=new GregorianCalendar(); 
                   	Calendar due=new GregorianCalendar(); 
                   	paC=dueCC;
                   	due = negWorkingDays(5, paC, 44);
                   	due45S = this.spedMisc.yrFirstCalFormat(due);
                   	due = negWorkingDays(5, paC, 15);
                   	due60S = this.spedMisc.yrFirstCalFormat(due);
                   	
                        }
                        
                   if(Debug20080127)System.out.println(progNL+ "2222 Student="+sidnoS+" decD="+decD+" notD="+notD+" rptDd-"+rptDd+" due60S-"+due60S+" due45S-"+due45S+" parD-"+parD+" dueS-"+dueS);
			}
		                System.out.println(nameS + " person: " + sidnoS + " on " + asofdateD);
		
		                 String temp = "";   /* District 009: map the school code to its school name */
		                 // For district "009", the first three characters of the school text are
		                 // replaced by the name in CaddoSchool. An unknown code keeps the trimmed
		                 // three characters, and text shorter than three characters is used whole.
		                 if(districtS.equals("009")) {
		                     	if(schoolS.length()>=3) {
		                         	temp = schoolS.substring(0,3).trim();
		                         try {
		                             if (!temp.equals("")&& temp!= null){
		                             		if(CaddoSchool.containsKey(temp)){
		                                 		temp = CaddoSchool.get(temp).toString().trim();
		                                 }
		                                 else{
		                                 		System.out.println("\n doesn't contain school: "+temp);
		                             }
		                         }
		                         }
		                         catch (Exception e) { e.printStackTrace();	}
		                     }
		                     else temp = schoolS;
		                 }
		                 else temp = schoolS;
		                
		                Vector rowV = new Vector(1,1);
		                
		                rowV.addElement(nameS);
		                rowV.addElement(temp);  /* add schS */
		                rowV.addElement(DOBS);
		                rowV.addElement(exceptsS);
		                rowV.addElement(except2S);
		                rowV.addElement(iepServ);
		                rowV.addElement(startS);
		                // The four rpt14 values must go exactly here, between DATE and DUE, to
		                // match the header list.
		                if(rpt14) rowV.addElement(parDA);
			        if(rpt14) rowV.addElement(due60S);
			        if(rpt14) rowV.addElement(due45S);
				if(rpt14) rowV.addElement(rptDdA);
		                rowV.addElement(dueS);  /* add due to each row */
		                rowV.addElement(weeksS);
		                rowV.addElement(sevenS);
		                rowV.addElement(actionS);  /* add action to each row */
		                rowV.addElement(staffID);
		                rowV.addElement(coordS);
	                if(Debug) for(int i = 0;i<rowV.size();i++){
	                	if(rowV.elementAt(i)==null) System.out.println(progNL + "2252 sidnoS="+sidnoS+" rowV is null(i)="+i);
	                }
			 modelLegend.insertRow(counter, rowV);

	                if(Debug20080127) System.out.println(progNL+ "2458 counter- "+counter+" coordS="+coordS+" nameS="+nameS);
		return counter;
	}


  


/**
 * Applies the same decline and exit rule as the worker, but to the newest CURRENT referral in
 * specialed for the student. No row gives false, and the exit date is also stored in the progexitD
 * field.
 */
private boolean getSidnos(String sidnoS) {
	/* Check the decline and program exit dates of the current record */
        if(Debug20080415)System.out.println(progNL+ "3174 sidnoS="+sidnoS);
        String squery = "SELECT sesidno,sespprogexitcode,seprogexitdate,sereevaldeclinedate from specialed "
         		 + " where sesidno=? "
         		 + " and sedatabase='CURRENT'  "
         		 + " order by sesidno, serefernum desc";
	        
        if(Debug)System.out.println(progNL+ "3180 squery="+squery);
	boolean declineDT = false, progexitDT = false;
	boolean stuMastDT = false;
        try {
              rssp = null;
              PreparedStatement psSp = con.prepareStatement(squery,
                      ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
              psSp.setString(1, sidnoS);
              rssp = psSp.executeQuery();
               if(rssp!=null && rssp.first()) {
                  rssp.first(); /* Get the first record of the distinct set */
						java.util.Date declineD = rssp.getDate("sereevaldeclinedate");
						java.util.Date progexitD = rssp.getDate("seprogexitdate");
						this.progexitD=progexitD;
						String exitCode = rssp.getString("sespprogexitcode");
						if (exitCode==null) exitCode = "";
						exitCode = exitCode.trim();
						
							if (declineD == null) declineDT = true;
							if (progexitD == null) progexitDT = true;
					 
							if (Debug) System.out.println(progNL + "3193 sidnoS="+sidnoS+" declineDT="+declineDT+" progexitDT="+progexitDT);
							if ( declineDT && progexitDT ) stuMastDT = true;
							if ( !declineDT ) stuMastDT = false;
							if ( !progexitDT ) {
								if ( exitCode.equals("3") ) stuMastDT = true;
								else if ( exitCode.equals("6") ) stuMastDT = true;
								else if ( exitCode.equals("11") ) stuMastDT = true;
								else if ( exitCode.equals("12") ) stuMastDT = true;
								else if ( exitCode.equals("13") ) stuMastDT = true;
								else { stuMastDT = false; }
							}
				}
         }catch ( SQLException e ) { 
                      if(Debug) System.out.println(progNL + "3199 CATCH");
                      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                       String message = "SQL Exception: " + ex.getMessage();
		       showMessage(message);}
                }
        return stuMastDT;
       }//ends getSidnos method


        /**
         * Like execQuery but fills rssp; a lost connection is reported and the query is still
         * attempted.
         */
        private void execQuerySP(String query){
		if(Debug20080127)System.out.println(progNL + "154" );
		try {
			if(con == null) {
				String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
				JOptionPane.showMessageDialog(null,message);
				}
			this.rssp = dlink.executeQuery(query, false);
			if(rssp==null) {}
		}catch ( SQLException e ) {
			e.printStackTrace();
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);} 
			}
	        }

//*************************************************************************************************************************************
//*************************************************************************************************************************************

        private boolean isNonWorkDay(Calendar targetC){
			/* True when the date is the start or end of, or falls inside, a vacation period */
			if(DebugCalendar)System.out.println(progNL + "3201 calendar="+calendar);    
                        boolean answer=false;
                        if(!calendar) return false;
                        Calendar tC=new GregorianCalendar(); tC=targetC;
                        int lenV = vacDays.length;
                        int lenS = startStopDays.length;
                       		
                              for (int i=0; i<lenV;i++) {
				Date s=vacDays[i].startD;
				if(DebugCalendar)System.out.println(progNL+ "3211 startD="+s);
				Date e=vacDays[i].endD;
				if(DebugCalendar)System.out.println(progNL+ "3212 endD="+e);
                                Calendar sC=new GregorianCalendar(); sC.setTime(s);
                                Calendar eC=new GregorianCalendar(); eC.setTime(e);
                                String sCC = this.spedMisc.yrFirstCalFormat(sC); String eCC = this.spedMisc.yrFirstCalFormat(eC);
                                if((sC.equals(tC) || eC.equals(tC)) && DebugCalendar) System.out.println(progNL+ "3220 true "+ sCC+" - "+eCC);
                                if((sC.before(tC) && eC.after(tC)) && DebugCalendar) System.out.println(progNL+ "3222 true "+ sCC+" - "+eCC);
                                if(sC.equals(tC) || eC.equals(tC)) return true;
                                else if(sC.before(tC) && eC.after(tC)) return true;
                              }
                        return false;
                        } //end isNonWorkDay method.
 //***********************************************************************************************************************************     
 
private int calcNumWorkDays(int daysPerWeek, Calendar startC, Calendar endC) {
	        int numdays=0;
                Calendar stC = new GregorianCalendar(startC.get(Calendar.YEAR),startC.get(Calendar.MONTH),
                                          startC.get(Calendar.DAY_OF_MONTH));
                if (daysPerWeek == 5) {
                   while(true) {
	                   int dayOfWeek = stC.get(Calendar.DAY_OF_WEEK);
	                   if(stC.equals(endC) || stC.after(endC))  return numdays;
                           if (dayOfWeek == 7 || dayOfWeek == 1) stC.add(Calendar.DAY_OF_MONTH, 1);
	                   else {
                                 if(isNonWorkDay(stC)) stC.add(Calendar.DAY_OF_MONTH, 1); 
                                  else { stC.add(Calendar.DAY_OF_MONTH, 1); numdays++; }
                                 }
			 }
                   }
	         if(DebugCalendar) System.out.println(progNL+ "2802 numdays="+numdays);	        return numdays;
                
                }//Done
	
        /**
         * Splits a ";"-separated exceptionality list, formats each entry with getSerInitials and
         * ends each with ";"; an empty list gives "".
         */
        private String getSerExcept(String exceptsS) {
                StringTokenizer stk = new StringTokenizer(exceptsS, ";");
		        int len = stk.countTokens();
		        StringBuffer excB = new StringBuffer("");
		        
		        for (int ii=0; ii<len; ii++){
		        	String s = getSerInitials(this.makeString(stk.nextToken())) + ";";
		        	
		        	excB.append(s);
		        }
		        
		        return excB.toString();
                     }

	/**
	 * Both arguments are moved in place. For exceptionality 17 it returns the earlier of the sixth
	 * birthday and eval + 3 years, each moved back to a working day; a tie returns the birthday
	 * date. For 7 it uses the ninth birthday. Otherwise it returns eval + 3 years.
	 */
	private Calendar correctDueDate2(Calendar eval, Calendar bir, int ex)
	{
		if (ex!=0 && ex == 17)
		{
			bir.add(Calendar.YEAR, 6);
			bir = checkHolidays(bir);
			eval.add(Calendar.YEAR, 3);
			eval = checkHolidays(eval);

			if (bir.after(eval)){
				return eval;
			}
			else
				return bir;
		}
		else
		{
			if (ex!=0 && ex == 7)
			{
				bir.add(Calendar.YEAR, 9);
				bir = checkHolidays(bir);
				eval.add(Calendar.YEAR, 3);
				eval = checkHolidays(eval);

				if (bir.after(eval)){
					return eval;
				}
				else
					return bir;			
			}
			else
			{
	     				eval.add(Calendar.YEAR, 3);
	     				eval = checkHolidays(eval);
	     				return eval;						
			}			
		}
	}
	
	/**
	 * Same age limits as correctDueDate2, also moving its arguments. If due is after the birthday
	 * date, the earlier of the birthday date and the anniversary wins. Otherwise the earlier of
	 * due and the anniversary wins, and a tie gives the anniversary.
	 */
	private Calendar correctDueDate(Calendar due, Calendar eval, Calendar bir, int ex)
	{
		if (ex!=0 && ex == 17)
		{
			bir.add(Calendar.YEAR, 6);
			bir = checkHolidays(bir);
			eval.add(Calendar.YEAR, 3);
			eval = checkHolidays(eval);

			if (due.after(bir)){
				if	(bir.after(eval))
					return eval;
				else
					return bir;				
			}
			else
				if (due.before(eval))
					return due;
				else
					return eval;		
		}
		else{
		   if (ex!=0 && ex == 7){
			 	bir.add(Calendar.YEAR, 9);
			 	bir = checkHolidays(bir);
			 	eval.add(Calendar.YEAR, 3);
			 	eval = checkHolidays(eval);
	
			 	if (due.after(bir)){
			 		if	(bir.after(eval))
			 			return eval;
			 		else
			 			return bir;				
			 	}
			 	else
			 		if (due.before(eval))
			 			return due;
			 		else
			 			return eval;					
		    }
		    else{
     				eval.add(Calendar.YEAR, 3);
     				eval = checkHolidays(eval);
     				
		    		if (due.before(eval))
		    			return due;
		    		else
		    			return eval;						
		    	}
		}
	}


	/**
	 * Shows msg in a non-modal 700 by 150 dialog centred on the screen; both the Close button and
	 * the close box dispose it.
	 */
	private void showMessage(String msg) {
	        Toolkit tk = Toolkit.getDefaultToolkit();
	        double screenHeight = tk.getScreenSize().getHeight();
	        double screenWidth = tk.getScreenSize().getWidth();
	        final JDialog dialog = new JDialog(this, "Error", false);
	        dialog.addWindowListener(new WindowAdapter() {
	            public void windowClosing(WindowEvent e) { dialog.dispose(); }
	        });
	        
	        JLabel lab = new JLabel(msg, SwingConstants.CENTER);
	        lab.setForeground(Color.black);
	        
	        dialog.getContentPane().add(lab, BorderLayout.CENTER);
	        JPanel jpnlcntrl=new JPanel();
	        JButton butt=new JButton("Close");
	        jpnlcntrl.add(butt);
	        dialog.getContentPane().add(jpnlcntrl, BorderLayout.SOUTH);
	        butt.addActionListener(new ActionListener()
	        { public void actionPerformed(ActionEvent e)
	        { dialog.setVisible(false); dialog.dispose(); 
	        }});
	        
	        dialog.setSize(700,150);
	        
	        double frameHeight = dialog.getSize().getHeight();
	        double frameWidth = dialog.getSize().getWidth();
	        dialog.setLocation((int)screenWidth/2 - (int)frameWidth/2, (int)screenHeight/2 - (int)frameHeight/2);
	        
	        dialog.setVisible(true);
	}    
		   
	/**
	 * Created in the constructor, which also reads IncludeSchHolidays through it.
	 */
	miscPreferences Preference;
	/**
	 * Adds an "IncludeSchHolidays" key to the ReturnDates parameters when set.
	 */
	boolean IncludeSchHolidays=false;
}//end class seComplianceWorkReg
