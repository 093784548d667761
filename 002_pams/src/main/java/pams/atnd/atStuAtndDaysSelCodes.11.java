package pams.atnd;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Color;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;

/*
 * Student attendance day-code selection window: its state fields, the
 * background thread that builds the attendance summary for each student,
 * and the reset routine.
 */
public class atStuAtndDaysSelCodes extends JFrame {
	int old1indexI=0;  //old index number of spec 1
	int old2indexI=0;  //old index number of spec 2
	int old3indexI=0;  //old index number of spec 3
	int old4indexI=0;  //old index number of spec 4
	int old5indexI=0;  //old index number of spec 5
	int screenWidthI=800;
	int screenHeightI=600;
	int numschselectedI=0;	
	PAMSComboBox spec1CB=null;
	PAMSComboBox spec2CB=null;
	PAMSComboBox spec3CB=null;
	PAMSComboBox spec4CB=null;
	PAMSComboBox spec5CB=null;
	boolean specchgB1=false;	
	boolean specchgB2=false;	
	boolean specchgB3=false;	
	boolean specchgB4=false;	
	boolean specchgB5=false;	
	/**
	 * When true, the miscSpedDet fallback lookup is skipped for every student, and only the code
	 * store decides special ed status.
	 */
	boolean spednotfoundBool=false;		
	boolean dateCheck=false;
	boolean hasKP=false;
	String schinlistS=null;
	String Permit=null;
	boolean setupPCodesBool=true;
	Vector schoolsV=null;
	Vector atRptColHeadersV=null;
	Vector atRptRowDataV=null;
	Vector atndCodesV=null;
	JCheckBox checkSetupSchSelTo=null;
	JCheckBox checkSetupCodesSelTo=null;
	JCheckBox checkStuSummaryBlkChgTo=null;
	JCheckBox activeCB=null;
	PAMSComboBox yrCombo=null;

	atStuAtndDaysAtndDetail atnddetail=null;	
	JDialog processDialog=null;
	JPanel processPanel=null;
	JPanel processPanel2=null;
	JLabel processLabel=null;
	JProgressBar pBar=null;
	ResultSet stuMastStusRS=null;
	/**
	 * The running worker. Setting this to null asks the worker to stop at its next check.
	 */
	genStuAtndSummaryByCodes myThread=null;
	
	/**
	 * Shared by every instance of this window, not created per window.
	 */
	private static atMisc am=new atMisc();	
	
	String schoolNumberS=null; //identifies the school 
	String schoolDistrictS=null;
	String schoolYearS=null;
	String userDistrictS=null;
	String userYearS=null;
	String schoolNameS=null;
	String schoolStartDate=null;
	String schoolEndDate=null;
	String userBeginDate=null;
	String userEndDate=null;
	String currentEndDate=null;
	String StuID=null;
	String ignoreCodes=null;
	String userSchoolStartHour=null;	//user's school start hour
	String userSchoolEndHour=null;	//user's school end hour 
	String userSchoolStartMin=null;	//user's school start min
	String userSchoolEndMin=null;	//user's school end min 
	String userLunchMin=null;		//user's school lunch length in mins
	String userNonInstructionMins=null;
	String usergdFromS=null;
	String usergdToS=null;
	String userethFromS=null;
	String userethToS=null;
	String userstartS=null;
	String userendS=null;
	String calstimeS=null;
	String caletimeS=null;
	String userGenderFromS=null;
	String userGenderToS=null;
	String excludeCodes=null;	//user is able to specify codes to exclude from the counts	
	String userasofdateS=null;	
	String infoS=null;
	String fullPercentString=null;
	String halfPercentString=null;
	JLabel topinfoL=null;
	showDialog sd=null;
	static String tempCheckVar10="";
	static String tempCheckVar11="";
	static String tempCheckVar12="";
	static String tempCheckVar13="";
	static String tempCheckVar14="";
	static String skipCode="";
	static String skipCode2="";
	static String skipCode3="";
	static String skipCode4="";
	static String skipCode5="";
	static String skipCodeSelect="";
	static String skipCodeSelect2="";
	static String skipCodeSelect3="";
	static String skipCodeSelect4="";
	static String skipCodeSelect5="";
	/**
	 * Static, so it is shared across instances. closeall sets it back to true.
	 */
	static boolean debugBool=true;
	boolean firstSetBool=true;;
	boolean calfoundBool=false;
	JPanel setupSchTablePanel=null;
	JPanel setupCodesTablePanel=null;
	JSplitPane splitPane=null;
	JTable stusTbl=null;
	JTable atDetTable=null;
	JTable atRptTable=null;
	JTable setupSchSelTable=null;	
	JTable setupCodesSelTable=null;	
	Master master=null;	
	Color yellowColor=null;
	Color lightBlueColor=null;
	Color lightGreenColor=null;
	Color peachColor=null;
	Color redColor=null;
	Color greenColor=null;
	Color panelbg=null;   //display panel background color
	static int fCount=0;
	static int hCount=0;
	static int oCount=0;
	static int uCount=0;
	static int sCount=0;
	static int eCount=0;
	static int nCount=0;
	static int dCount=0;
	static int o2Count=0;
	static int pCount=0;
	static int uHalfCount=0;
	static int uOtherCount=0;
	static int sHalfCount=0;
	static int sOtherCount=0;
	static int eHalfCount=0;
	static int eOtherCount=0;
	static int nOtherCount=0;
	static int nHalfCount=0;	
	static int pHalfCount=0;
	static int pOtherCount=0;
	static int totalRows=0;
	static int rowsProcessed=0;
	//totals for the attendance report panel
	static float totalAbsence=0;
	static float totalTotalAbsence=0;
	static float totalTotalPresence=0;	
	static float totalPresence=0;	
	float ciHr2=0;
	float ciMin2=0;
	float coHr2=0;
	float coMin2=0;	
	float coTime2=0;
	float ciTime2=0;
	float presenceMinutes2=0;
	float absenceMinutes2=0;
	float comparePercent3=0;
	float comparePercent4=0;
	float halfPercent2=0;
	float fullPercent2=0;
	/**
	 * These are defaults kept as fractions, 0.26 and 0.51. They are reset to the same values in
	 * closeall.
	 */
	float halfPercent=.26f;	
	float fullPercent=.51f;	
	float floatUserSchoolEndHour=0;		//user's school end hour
	float floatUserSchoolStartHour=0;	//user's school start hour
	float floatUserSchoolEndMin=0;		//user's school end min
	float floatUserSchoolStartMin=0;	//user's school start min 
	float floatUserLunchMin=0;			//user's school lunch length in mins
	float floatUserInstructionMin=0;
	float floatTotalInstructionTime=0;
	JCheckBox inclspedCBox=null;
	JCheckBox inclspedonlyCBox=null;
	
	/**
	 * Background worker that walks the student result set and builds the per-student attendance
	 * rows. Clearing myThread to null is the cancel signal, and it is checked before the loop and
	 * at the top of every pass.
	 */
	class genStuAtndSummaryByCodes extends Thread{
		public void run(){
			try{	
				// A new row vector on each run, so rows from an earlier run never carry over into
				// this one.
				atRptRowDataV=new Vector(1,1);		
				if(myThread==null){
					closeprogressobjects();
					return;
				}				
				// first() both tests for an empty result set and rewinds the cursor, so the
				// do/while below starts on the first student. With no students, the run ends
				// through stopselection.
				if(myThread==null || stuMastStusRS==null || !stuMastStusRS.first()){
					stopselection();
					return;
				}
				if(myThread==null){
					closeprogressobjects();
					return;
				}				
				try{										 								
					showProcessingMsg("Calculating Attendance Summary Information");								
					// The bar is hidden for this step, so progress is shown only through the label
					// text.
					pBar.setVisible(false);					
					try{						
						processLabel.setText("");
						processPanel2.repaint();														
						// Painting directly with the panel's own Graphics makes the label show up
						// while this thread is still busy, without waiting for a normal repaint.
						processPanel.paint(processPanel.getGraphics());
					}catch(Exception upproginfoex1){
						System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
						System.out.println("was trying to update the progress bar");
					}		
					// The SPEC codes that count as special ed for the code-store lookup. Keep the
					// quotes and commas as shown, because the list is handed over as one string.
					String specList="'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";		
					SchoolCalendar sc=new SchoolCalendar(Master.getConnection(),userDistrictS,schoolNumberS,userYearS);
					// The special ed lookup is dated at the school calendar end date for the
					// user's district, school and year, not at the user's own date range.
					Date asofDate=sc.getSchoolEndDate();
					isInCodeStore inSpec=new isInCodeStore(asofDate,Master.getConnection(),userDistrictS,"SPEC",specList);
				  do{				
					if(myThread==null){
						stopselection();
						return;
					}
					String sidnoS=stuMastStusRS.getString("stsidno");
					if(sidnoS==null){sidnoS="";}
					sidnoS=sidnoS.trim();
					String stuschS=stuMastStusRS.getString("stschool");
					if(stuschS==null){stuschS="";}
					stuschS=stuschS.trim();
					// The special ed check runs only when it can change the result: "only" is
					// ticked, or "include" is unticked. With include ticked and only unticked,
					// every student is kept and no lookup is done.
					if(inclspedonlyCBox.isSelected() || !inclspedCBox.isSelected()){
						System.out.println("checking spec ed for sidno:  " + sidnoS);					
						//check to see if student is special ed
						boolean isspedB=false;
						// The code store is checked first. miscSpedDet is called only when the
						// store did not match and spednotfoundBool is false.
						if(inSpec.isInCodeStore(sidnoS)){
							isspedB=true;
						}					
						if(!spednotfoundBool && !isspedB){				
							miscSpedDet msd=new miscSpedDet(sidnoS,stuschS,userDistrictS);
							isspedB=msd.checkSped();						
						}
						try{
							if((inclspedonlyCBox.isSelected() && !isspedB) || 
									(!inclspedCBox.isSelected() && isspedB)){
								// In a do/while, continue jumps to the while condition, so a
								// skipped student still moves the cursor on with next().
								continue;
							}
						}catch(Exception addspedstuex){
							System.out.println("exception addspedstuex is:  " + addspedstuex);
							System.out.println("was unable to add following sidno to special ed sidno list:  " + sidnoS);
						}					
					}
					String gdS=stuMastStusRS.getString("stgrade");
					String lnameS=stuMastStusRS.getString("stlname");
					String fnameS=stuMastStusRS.getString("stfname");
					String midnameS=stuMastStusRS.getString("stmidname");
					if(gdS==null){gdS="";}
					gdS=gdS.trim();
					if(lnameS==null){lnameS="";}
					lnameS=lnameS.trim();
					if(fnameS==null){fnameS="";}
					fnameS=fnameS.trim();
					if(midnameS==null){midnameS="";}
					midnameS=midnameS.trim();
					// Empty parts leave extra blanks. The trim below removes them only at the
					// ends, so "Smith Ann " becomes "Smith Ann". nameS can never be null here.
					String nameS=lnameS+" "+fnameS+" "+midnameS;
					if(nameS==null){nameS="";}
					nameS=nameS.trim();					
					try{
						processLabel.setText("Processing:  Dist  " + userDistrictS + " Sch  " + stuschS + ":  " + nameS);				
						processPanel2.repaint();								
						processPanel.paint(processPanel.getGraphics());
					}catch(Exception upproginfoex){
						System.out.println("exception upproginfoex is:  " + upproginfoex);
						System.out.println("was trying to update the progress bar");
					}												
					
					// The detail object is rebuilt for each student and replaces the one before
					// it. Only the last student's object stays in atnddetail.
					atnddetail=new atStuAtndDaysAtndDetail(sidnoS,nameS,gdS,userYearS,false,false,master,stuschS);					
				  }while(stuMastStusRS.next());					
																	
					// When every student was filtered out or none produced rows, a blank table is
					// shown in place of an empty one.
					if(atRptRowDataV!=null && atRptRowDataV.size()>0){
						showstutable(atRptRowDataV,getContentPane());	
					}else{
						createblankstutable(getContentPane());
					}					
				}catch(Exception procsturecs){
					System.out.println("in thread 'genStuAtndSummaryByCodes', exception procsturecs is:  " + procsturecs.toString());
					sd=new showDialog(getContentPane(),"Problem processing the student master records found.\n\nERROR:\n\n" + procsturecs.toString(),true);		
				}	
			}catch(Exception genatnd){
				System.out.println("in thread 'genStuAtndSummaryByCodes', exception 'genatnd' is:  " + genatnd.toString());				
				sd=new showDialog(getContentPane(),"Problem generating the results.\n\nERROR:\n\n" + genatnd.toString(),true);	
			}
			// This always runs, whether the run ended normally or after an error, so the selection
			// controls are restored and myThread no longer points at a finished worker.
			myThread=null;			
			stopselection();
		}
	}	
	
	
	
	/**
	 * Puts every field back to its declared starting value and drops the references to the
	 * components, tables and result set. The static counters, totals and skip codes are shared by
	 * all instances of this class, so resetting them here affects every open window.
	 */
	void closeall(){		
		try{		
			Permit="";
			hasKP=false;
			old1indexI=0;
			old2indexI=0;
			old3indexI=0;
			old4indexI=0;
			old5indexI=0;
			screenWidthI=800;
			screenHeightI=600;
			numschselectedI=0;
			spec1CB=null;
			spec2CB=null;
			spec3CB=null;
			spec4CB=null;
			spec5CB=null;
			specchgB1=false;	
			specchgB2=false;	
			specchgB3=false;	
			specchgB4=false;
			specchgB5=false;
			spednotfoundBool=false;		
			dateCheck=false;
			schinlistS=null; 			
			setupPCodesBool=true;
			schoolsV=null;
			atRptColHeadersV=null;
			atRptRowDataV=null;
			atndCodesV=null;
			checkSetupSchSelTo=null;
			checkSetupCodesSelTo=null;
			checkStuSummaryBlkChgTo=null;
			activeCB=null;
			yrCombo=null;
			atnddetail=null;			
			processDialog=null;
			processPanel=null;
			processPanel2=null;
			processLabel=null;
			pBar=null;
			stuMastStusRS=null;	
			myThread=null;			
			// am is static and is set to null here. Any instance that uses am after this call sees
			// null.
			am=null;		
			schoolNumberS=null;
			schoolDistrictS=null;
			schoolYearS=null;
			userDistrictS=null;
			userYearS=null;
			schoolNameS=null;
			schoolStartDate=null;
			schoolEndDate=null;
			userBeginDate=null;
			userEndDate=null;
			currentEndDate=null;
			StuID=null;
			ignoreCodes=null;
			userSchoolStartHour=null;
			userSchoolEndHour=null;
			userSchoolStartMin=null;
			userSchoolEndMin=null;
			userLunchMin=null;
			userNonInstructionMins=null;
			usergdFromS=null;
			usergdToS=null;
			userethFromS=null;
			userethToS=null;
			userstartS=null;
			userendS=null;
			calstimeS=null;
			caletimeS=null;
			userGenderFromS=null;
			userGenderToS=null;
			excludeCodes=null;
			userasofdateS=null;
			infoS=null;
			fullPercentString=null;
			halfPercentString=null;
			topinfoL=null;
			sd=null;
			tempCheckVar10=null;
			tempCheckVar11=null;
			tempCheckVar12=null;
			tempCheckVar13=null;
			tempCheckVar14=null;
			skipCode=null;
			skipCode2=null;
			skipCode3=null;
			skipCode4=null;
			skipCode5=null;
			skipCodeSelect=null;
			skipCodeSelect2=null;
			skipCodeSelect3=null;
			skipCodeSelect4=null;
			skipCodeSelect5=null;
			// These values match the field declarations. If a default changes above, change it
			// here as well so a reset window starts the same way a new one does.
			debugBool=true;
			firstSetBool=true;
			calfoundBool=false;
			setupSchTablePanel=null;
			setupCodesTablePanel=null;
			splitPane=null;
			stusTbl=null;
			atDetTable=null;
			atRptTable=null;
			setupSchSelTable=null;
			setupCodesSelTable=null;
			master=null;
			yellowColor=null;
			lightBlueColor=null;
			lightGreenColor=null;
			peachColor=null;
			redColor=null;
			greenColor=null;
			panelbg=null;   //display panel background color
			fCount=0;
			hCount=0;
			oCount=0;
			uCount=0;
			sCount=0;
			eCount=0;
			nCount=0;
			dCount=0;
			o2Count=0;
			pCount=0;
			uHalfCount=0;
			uOtherCount=0;
			sHalfCount=0;
			sOtherCount=0;
			eHalfCount=0;
			eOtherCount=0;
			nOtherCount=0;
			nHalfCount=0;	
			pHalfCount=0;
			pOtherCount=0;
			totalRows=0;
			rowsProcessed=0;
			//totals for the attendance report panel
			totalAbsence=0;
			totalTotalAbsence=0;
			totalTotalPresence=0;		
			totalPresence=0;		
			ciHr2=0;
			ciMin2=0;
			coHr2=0;
			coMin2=0;	
			coTime2=0;
			ciTime2=0;
			presenceMinutes2=0;
			absenceMinutes2=0;
			comparePercent3=0;
			comparePercent4=0;
			halfPercent2=0;
			fullPercent2=0;
			// The .26 and .51 defaults are restored here, not zeroed. This keeps them in step with
			// the half and full percent declarations.
			halfPercent=.26f;	
			fullPercent=.51f;	
			floatUserSchoolEndHour=0;		//user's school end hour
			floatUserSchoolStartHour=0;	//user's school start hour
			floatUserSchoolEndMin=0;		//user's school end min
			floatUserSchoolStartMin=0;	//user's school start min 
			floatUserLunchMin=0;			//user's school lunch length in mins
			floatUserInstructionMin=0;
			floatTotalInstructionTime=0;
			compareTotalPresenceMinutes=0;
			compareTotalAbsenceMinutes=0;
			comparePercent=0;		
			comparePercent2=0;			
			coHr=0;
			coMin=0;
			coTime=0;
			ciHr=0;
			ciMin=0;
			ciTime=0;
			presenceMinutes=0;
			absenceMinutes=0;
			setupSchSelTableSorter=null;	
			setupCodesSelTableSorter=null;
			noschedTblSorter=null;
			aSetupSchSelModel=null;
			atSetupCodesSelModel=null;
			setupSchSelScroll=null;
			setupCodesSelScroll=null;
			stuTableSP=null;
			setupmidP=null;
			stuTablePanel=null;
			dateFromjtf=null;
			dateTojtf=null;
			startTimetf=null;
			endTimetf=null;
			lunchMinsT=null;
			asofsetupT=null;
			nonInstMinsT=null;
			fullDayMinsPercT=null;
			halfDayMinsPercT=null;
			inclspedCBox=null;
			inclspedonlyCBox=null;
			jspedinstallCBox=null;
		}catch(Exception closeallerr){
			System.out.println("in method closeall of atStuAtndDaysSelCodes.java; exception 'closeallerr' is:  " + closeallerr.toString());
		}
	}
	
	String getVersion(){
		return "v07.31.2014 QRT";
	}

}
