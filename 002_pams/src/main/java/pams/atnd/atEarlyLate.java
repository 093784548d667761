package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.io.File;
import java.net.URL;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableCellRenderer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.stButton;

public class atEarlyLate implements FocusListener {
       JTextField jtfSkipCodes = new JTextField("DPN");
           int tempValA;
    int tempValB; 
    int tempValC;
    int tempValD;
    int tempValE;
    PAMSComboBox absenceA;
    PAMSComboBox absenceB;
    PAMSComboBox absenceC;
    PAMSComboBox absenceD; 
    PAMSComboBox absenceE; 
    String comboValue5; 
    String comboValue4; 
    String comboValue3; 
    String comboValue2; 
    String comboValue; 
    String comboTotalValue;
    String excludeCodes = "";
    String hiddenComboValue5; 
    String hiddenComboValue4; 
    String hiddenComboValue3; 
    String hiddenComboValue2; 
    String hiddenComboValue; 
    String hiddenComboTotalValue = ""; 
    JPanel selectACodePanel;
    JButton selectACodeButton = new JButton("OK");
    JDialog selectACodeDialog;
    
    private static Master master = null;
      private Color greenColor = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);
    public static ResultSet rs;
    private static JPanel elYearPanel;
    private static JPanel elGradePanel;
    private static JLabel elGradeSpanLabel;
    private static JLabel elGradeSpanToLabel;
    private static JLabel elYearLabel;
    private static JTextField elGradeFromjtf;
    private static JTextField elGradeTojtf;
    private static JTextField elYearjtf;
    private static String elYearString;
    private static String elGradeFromString;
    private static String elGradeToString;
    private static JPanel elDatePanel;
    private static JPanel elSchoolStartPanel;
    private static JLabel elDateSpanLabel;
    private static JLabel elDateSpanToLabel;
    private static JTextField elDateFromjtf;
    private static JTextField elDateTojtf;
    private static String elDateFromString;
    private static String elDateToString;
     private static JCheckBox elSkipLeaveCodesckbx;
        private static JCheckBox elSchoolStartckbx;
    private static JPanel elSkipLeaveCodesPanel;
     private static JLabel elSkipLeaveCodesLabel;
     private static JLabel elSchoolStartLabel;
            private static JLabel elSchoolStartMinutesLabel;
    private static JTextField elSchoolStartjtf;
    private static String elSchoolStartMinsString;
    private static JPanel elSchoolEndPanel;
     private static JLabel elSchoolEndLabel;
    private static JLabel elSchoolEndMinutesLabel;
        private static JCheckBox elSchoolEndckbx;
    private static JTextField elSchoolEndjtf;
    private static String elSchoolEndMinsString;
    private static JPanel elStudentLatePanel;
     private static JLabel elStudentLateLabel;
    private static JLabel elStudentOrMoreLabel;
        private static JCheckBox elStudentLateckbx;
    private static JTextField elStudentLatejtf;
    private static String elStudentLateString;
    private static JPanel elStudentEarlyPanel;
     private static JLabel elStudentEarlyLabel;
    private static JLabel elStudentOrMoreEarlyLabel;
        private static JCheckBox elStudentEarlyckbx;
    private static JTextField elStudentEarlyjtf;
    private static String elStudentEarlyString;
    private static JPanel elDetailReportPanel;
    private static JLabel elDetailReportLabel;
    private static JCheckBox elDetailReportckbx;
    private static JPanel elSummaryReportPanel;
    private static JLabel elSummaryReportLabel;
    private static JCheckBox elSummaryReportckbx;
    private static JPanel elOrderAlphaPanel;
    private static JLabel elOrderLabel;
    private static JLabel elAlphaLabel;
    private static JCheckBox elAlphaOrderckbx;
    private static JPanel elGradeOrderPanel;
    private static JLabel elBogusLabel;
    private static JLabel elGradeOrderLabel;
    private static JCheckBox elGradeOrderckbx;
    private static JPanel elHROrderPanel;
    private static JLabel elBogusLabel2;
    private static JLabel elHROrderLabel;
    private static JCheckBox elHROrderckbx;
    
    private static JPanel elMainPanel;
    private static JPanel elButtonPanel;
    private static stButton elOKBtn; 
    private static stButton elCancelBtn;
    private static JDialog elDialog = new JDialog();
    private static JPanel elSchoolSubStartPanel;
    private static JPanel elSchoolSubEndPanel;
    private static JPanel elStudentSubLatePanel;
    private static JPanel elStudentSubEarlyPanel;
    private static JPanel subHRPanel;
    private static JPanel subGradePanel;
    private static JPanel subAlphaPanel;
    private static String dateString;
    private static String userDisplayDate;
    private GetADate newDate;
    private boolean enteredGetADate = false;
    private GetADate newDate2;
    private boolean enteredGetADate2 = false;
    private static TreeMap manualToolTipTree;
    private static Vector manualToolTipVector;
    private static String manualTokenString;
    private static boolean elSkipLeaveCodes = false; 
    private static boolean elSchoolStart = false; 
    private static boolean elSchoolEnd = false; 
    private static boolean elStudentEarly = false; 
    private static boolean elStudentLate = false; 
    private static boolean elDetailReport = false; 
    private static boolean elSummaryReport = false; 
    private static boolean elAlphaOrder = false; 
    private static boolean elGradeOrder = false; 
    private static boolean elHROrder = false; 
      private KeyWatcher kw = new KeyWatcher();  
      private static String elSelect = "";
      private static String skipLeaveCode = "";
      private static String elFirstName;
      private static String elMidName;
      private static String elLastName;
     private static String elSID;
     private static String elTeam;
     private static String elGrade;
      private static String elHomeRoom;
      private static String elFullName;
        private static String elCOHR;
        private static String elCOMIN;
      private static String elCIHR;
      private static String elCIMIN;
        private static String elDRE;
        private static String elCOE;
      private static String elCIE;
      private static String elCOReason;
      private static String elRecDate;
      private static String elCIReason;
        private static String elCOCD;
      private static String elCICD;
      private static String elCOTIME;
      private static String elCITIME;
      private static boolean noCheckIn = false;
      private static boolean hasKP = false;
      private static String elSchoolStartHour;
      private static String elSchoolStartMin;
      private static String elSchoolEndHour;
      private static String elSchoolEndMin;
      private static int elIntSchoolStartHour;
      private static int elIntSchoolStartMin;
      private static int elIntSchoolEndHour;
      private static int elIntSchoolEndMin;
      private static int elIntSchoolStartTime;
      private static int elIntSchoolEndTime;
      private static Vector elInstantVec;
      private static Vector elStaticVec;
      private static atMisc attendmisc = new atMisc();
      private static Vector dummyHeaders;
      private static Vector dummyRowData;
      private static Vector dummyRowDataV;
      private static String subTitle;
      private static int tempIntStuCOHR;
      private static int tempIntStuCOMIN;
      private static int tempIntStuCIHR;
      private static int tempIntStuCIMIN;
      private static int tempStuCheckOutTime;
      private static int tempStuCheckInTime;
      private static int elIntPaddedStartTime;
      private static int elIntPaddedEndTime;
      private static boolean needToFillOutAllData = false;
      private static JPanel elLateArrivalPanel;
      private static JPanel elEarlyDepartPanel;
      private static JLabel elLateArrivalLabel;
      private static JLabel elEarlyDepartLabel;
      private static JPanel elLateArrivalBegTimePanel;
      private static JPanel elEarlyDepartBegTimePanel;
      private static JLabel elLateArrivalBegTimeLabel;
      private static JLabel elEarlyDepartBegTimeLabel;
      private static JLabel elLateArrivalBegTimeHRLabel;
      private static JLabel elEarlyDepartBegTimeHRLabel;
      private static JLabel elLateArrivalBegTimeTOLabel;
      private static JLabel elEarlyDepartBegTimeTOLabel;
      private static JLabel elLateArrivalBegTimeMINLabel;
      private static JLabel elEarlyDepartBegTimeMINLabel;
      private static JTextField elLateArrivalBegTimeHRjtf;
      private static JTextField elEarlyDepartBegTimeHRjtf;
      private static JTextField elLateArrivalBegTimeMINjtf;
      private static JTextField elEarlyDepartBegTimeMINjtf;
      private static String elLateArrivalBegTimeMINString;
      private static String elEarlyDepartBegTimeMINString;
      private static String elLateArrivalBegTimeHRString;
      private static String elEarlyDepartBegTimeHRString;
      private static JPanel elLateArrivalEndTimePanel;
      private static JPanel elEarlyDepartEndTimePanel;
      private static JLabel elLateArrivalEndTimeLabel;
      private static JLabel elEarlyDepartEndTimeLabel;
      private static JLabel elLateArrivalEndTimeHRLabel;
      private static JLabel elEarlyDepartEndTimeHRLabel;
      private static JLabel elLateArrivalEndTimeTOLabel;
      private static JLabel elEarlyDepartEndTimeTOLabel;
      private static JLabel elLateArrivalEndTimeMINLabel;
      private static JLabel elEarlyDepartEndTimeMINLabel;
      private static JTextField elLateArrivalEndTimeHRjtf;
      private static JTextField elEarlyDepartEndTimeHRjtf;
      private static JTextField elLateArrivalEndTimeMINjtf;
      private static JTextField elEarlyDepartEndTimeMINjtf;
      private static String elLateArrivalEndTimeHRString;
      private static String elEarlyDepartEndTimeHRString;
      private static String elLateArrivalEndTimeMINString;
      private static String elEarlyDepartEndTimeMINString;
      private static JPanel elNoLateArrivalsPanel;
      private static JPanel elNoEarlyDepartPanel;
      private static JLabel elNoLateArrivalsLabel;
      private static JLabel elNoEarlyDepartLabel;
      private static JLabel elNoLateArrivalsLabel2;
      private static JLabel elNoEarlyDepartLabel2;
      private static JTextField elNoLateArrivalsjtf;
      private static JTextField elNoEarlyDepartjtf;
      private static String elNoLateArrivalsString;
      private static String elNoEarlyDepartString;
    private static JPanel subNoEarlyDepartPanel;
    private static JPanel subNoLateArrivalsPanel;
    private static JPanel subsubLateArrivalBegTimePanel;
    private static JPanel subLateArrivalBegTimePanel;
    private static JPanel subsubEarlyDepartBegTimePanel;
    private static JPanel subEarlyDepartBegTimePanel;
    private static JPanel subsubLateArrivalEndTimePanel;
    private static JPanel subLateArrivalEndTimePanel;
    private static JPanel subsubEarlyDepartEndTimePanel;
    private static JPanel subEarlyDepartEndTimePanel;
        private static JPanel spacerPanel;
            private static JPanel spacerPanel2;
    public Color lightBlueColor = new Color (204, 255, 255);
    public Color lightGreenColor = new Color (204, 255, 204);
    public  DefaultTableCellRenderer tcr;
    private static JFrame dumDial;
	    private static JTextField elLateArrivalBegTimejtf;
	    private static JTextField elLateArrivalEndTimejtf;
    private static JTextField elEarlyDepartBegTimejtf;
	    private static JTextField elEarlyDepartEndTimejtf;
                private static String elLateArrivalEndTimeString;
            private static String elLateArrivalBegTimeString;
                private static String elEarlyDepartEndTimeString;
            private static String elEarlyDepartBegTimeString;
private static JPanel spacerPanel3;
        private static JPanel spacerPanel4;
                private static URL aURL;
                private static int elIntLateArrivalBegHr;
    private static int elIntLateArrivalBegMin;
    private static int elIntLateArrivalEndHr;
    private static int elIntLateArrivalEndMin;
    private static int elIntLateArrivalBegTime;
    private static int elIntLateArrivalEndTime;
    private static int elIntEarlyDepartBegHr;
                private static int elIntEarlyDepartBegMin;
                private static int elIntEarlyDepartEndHr;
                private static int elIntEarlyDepartEndMin;
                private static int elIntEarlyDepartBegTime;
    private static int elIntEarlyDepartEndTime;
        private static Vector elDetHeaders;
        private static Vector elSumHeaders;
        private static theTableModel detTableModel;
        private static theTableModel sumTableModel;
        private static JTable elDetTable;
        private static JTable elSumTable;
        private static TableSorter ts;
        private static JFrame elDetDialog;
        private static JFrame elSumDialog;
        private static JPanel detPrintPanel;
        private static JPanel elInfoPanel;
        private static JLabel subLabela;
        private static JLabel subLabelb;
        private static JLabel subLabel;
        private static JLabel elInfoLabel;
        private static JButton detPrintBtn;
        private static String printDetailReportString;
        private static String printDetNAME;
        private static String printDetSID;
        private static String printDetGRADE;
        private static String printDetHOMEROOM;
        private static String printDetITIME;
        private static String printDetICODE;
        private static String printDetIREASON;
        private static String printDetOTIME;
        private static String printDetOCODE;
        private static String printDetOREASON;
        private static String printDetText;
        private static String aheader;
        private static String subHeader;
        private static String printDetRECDATE;
        private static JTable elCompareSumTable;
        private static String compareSID;
        private static String compareNAME;
        private static String compareGRADE;
        private static String compareHOMEROOM;
        private static int studentCounter;
        private static String compareCIHR;
        private static String compareCOHR;
        private static String compareCIMIN;
        private static String compareCOMIN;
        private static String compareCOTIME;
        private static String compareCITIME;
        private static int elIntNoLateArrivals;
        private static int compareIntCOTIME;
        private static int compareIntCITIME;
        private static int elIntNoEarlyDepart;
        private static Vector studentSumVec;
        private static int edCount;
        private static int laCount;
        private static int totalRows;
        private static Vector sumVec;
        private static Vector sumHeadersV;
        private static Vector sumStaticVec;
        private static String prevCompareNAME;
        private static String prevCompareGRADE;
        private static String prevCompareHOMEROOM;
        private static JPanel elPanela;
        private static JPanel elReportPanel2;
        private static JLabel elSubPrintLabel;
        private static JLabel elSubPrintLabela;
        private static JLabel elSubPrintLabelb;
        private static JButton elSumPrint;
        private static JButton elSumClose;
        private static JButton elDetClose;
        private static String printSumNAME;
        private static String printSumSID;
        private static String printSumGRADE;
        private static String printSumHOMEROOM;
        private static String printSumText;
        private static String printED;
        private static String printLA;
        private static String printSumEARLY;
        private static String printSumLATE;
        private static AtPopupGrayBox ap2;
                private static JButton elSumHelp;
                private static JButton elHelp;
    private static JButton elSumSetup;
        private static File file;
             private String schoolNumberS ="";
    private String schoolDistrictS ="";
    private String Permit = "";
    private static String userDistrict;
    private static String userSchool;
    private static String allVal;
        private static String userGP;
    private static String userFirstPdCode;
    private static String userSchoolStartHour;
    private static String userSchoolStartMin;
    private static String userLunchMin;
    private static String userYear;
    private static String userInstructionMin;
    private static String userSchoolEndHour;
    private static String userSchoolEndMin;
    private static String fullPercentString;
    private static String halfPercentString;
    private static String userAutoAdmit;
       private static String userInactiveDate;
       private static String userDrDefaultCode;
       private static String userTripDate;
    private static String userTripReason;
    private static String userTripOTimeHr;
    private static String userTripITimeHr;
    private static String userTripOTimeMin;
    private static String userTripITimeMin;
        private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private static atMisc am = new atMisc();
    private static Vector staticDistrictVector;
    private static Vector staticSchoolVector;
        private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);    
    private static ProgressMonitor pm;
    private static String schoolNameS;
        private static Color panelbg = new Color(223, 255, 223);
    private static Color  black = new Color(0, 0, 0);
    private DataLink dlink;
      private String LoginS;
    private miscPreferences myPreferences;
    private String userSelectedDistrict;
    private String userSelectedSchool;
    
    public  atEarlyLate(Master m){
    
        master = m;
        dlink = new DataLink(master);
	
    	    	if(m.pk.equalsIgnoreCase("Y")){
    	    	   		hasKP = true;
    	    	   	secadd thisAdd = new secadd(m, "Attendance", "Late Arrive/Early Depart");
		   Permit = thisAdd.passType;
                 schoolNumberS = thisAdd.schoolNumberS;
		 schoolDistrictS = thisAdd.schoolDistrictS;
		       LoginS =  thisAdd.login;
		  
		  if(Permit.equals("NA")){//if NO access return
			JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
			return; 
		  } // end if no access
    	    	}else{

		  Permit = "RW";
    	    	}

    	    	if(Integer.parseInt(getDate().substring(0, 2)) >= 8) userYear = getCurrentYear(getDate());
    	    	else if(Integer.parseInt(getDate().substring(0, 2)) < 8){
    	    	userYear = getPreviousYear(getDate());
    	    	} 

    		userSchool = schoolNumberS; 
                userDistrict = schoolDistrictS;
                
                if(schoolNumberS.trim().equals("") || schoolNumberS == null || schoolDistrictS.trim().equals("") || schoolDistrictS == null){
			     userSchool = schoolNumberS;
                             userDistrict = schoolDistrictS;
                }
		try {
    	      	elDialog.setVisible(false);  
		}catch(Exception closeedial){ 
		}
		
	       	if(dumDial != null) dumDial.dispose();
	       	
	getEarlyLateSetup();

  } //end of constructor
     

     /*****************
      *     getSponsor( )
      *
      *  Gets sponsor information
      *
      *****************/
     private void getSponsor( String schnum, String dist ){
        String que = " ";
        
        String temp1 = "";
        String temp2= "";
        String temp3 = "";
        String temp4 = "";
        String scharea = "";
        

        que =  "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='"+ schnum+"'"+" and ";
        que += " spdistrict='" + dist + "' and spyear='" + userYear + "'";
        
       try {
       	
       	 System.out.println("query in getsponsor is " + que);
        ResultSet tmpRS = dlink.executeQuery(que, false);
         if ( tmpRS.first() )
              {		  
                tmpRS.first();

                  schoolNameS = tmpRS.getString("spname").trim();
                }

        } //end try
        catch (Exception e) {
            	
            	String errormessage = "Error in 'getSponsor', exception is:  " + e;
                JOptionPane.showMessageDialog( null, errormessage, "Error", JOptionPane.ERROR_MESSAGE );
       
        } //end catch
    } //end getSponsor
  
  
    public static String getCurrentYear(String cyear){
  		NumberFormat nf = NumberFormat.getInstance();
  	 	nf.setMinimumIntegerDigits(2);
  	 	String yearVal = String.valueOf(nf.format(Integer.parseInt(cyear.trim().substring(8)) + 1));
  		if(yearVal.trim().equals("100")) yearVal = "00";
  	 	String curYear = cyear.trim().substring(8) + "" + yearVal;
  	return curYear;
  	} //end getCurrentYear
  
  	public static String getPreviousYear(String cyear){
  		NumberFormat nf = NumberFormat.getInstance();
  	 	nf.setMinimumIntegerDigits(2);
  	 	String yearVal = String.valueOf(nf.format(Integer.parseInt(cyear.trim().substring(8)) - 1));
  		if(yearVal.trim().equals("-01")) yearVal = "99";
  	 	String preYear = yearVal + "" + cyear.trim().substring(8);
  	
  	return preYear;
  	} //end getPreviousYear
  
  	public static String getDate(){//today's date as MM/dd/yyyy
  	SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
  	Date currentDate = new Date();
  	String dateString = formatter.format(currentDate);
  	return dateString;
  	} //end getDate
  	  
      
}
