package pams.atnd;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import pams.misc.PrintPrep;
import pams.ui.UIButton;

public class atDailyTimeAbsRpt implements FocusListener {

    /**
     * sumPrint is compared by identity against the event source, so these handlers do nothing for
     * events from any other component.
     */
    private static UIButton sumPrint; //print summary attendance data, daily time absence by period
    private static UIButton detClose; //close detail
    /**
     * This table is the only data source for both print paths. Columns are read by fixed index, so
     * reordering the model's columns changes the printed fields without any error.
     */
    private static JTable atDetTableShow; //used by sumPrint and keyTyped to print data

    private static String aheader;
    private static String subHeader;
    private static String attendanceDataFooter;

    private static String printStuff;
    private static String studentSID;
    private static String studentRECDATE;
    private static String studentOTIME;
    private static String studentOCODE;
    private String studentName;
    private static String studentGrade;
    private static String detITime;
    private static String detICod;
    private static String detDrCod;
    private static String detPstd;
    private static String detF;
    private static String detH;
    private static String detO;
    private static String detU;
    private static String detS;
    private static String detE;
    private static String detND;
    private static String detOP;
    private static String detOReason;
    private static String detIReason;
    private static String detDrReason;
    private static JFrame reportDialog; //dialog to show daily time report
    private JDialog setupDial2;
    private static JCheckBox phoneReasonCB;
    private static atMisc am = new atMisc();

    /**************************************************************************************************
     *** DAILY TIME DATA FOR PRINTING
     *************************************************************************************************/
    //DAILY TIME REPORT-DETAIL for absences only
    void sumPrint_keyTyped(KeyEvent ke) {
       //PrintDailyTime
       if(ke.getSource() == sumPrint){
            //declare and assign interior strings
            String detPhone = "";
            // reason is declared outside the loop and set on every row by the if-chain below,
            // because the chain's last branch covers the case where both DrReason and IReason are
            // empty.
            String reason = "";
            //PRINT START
            for (int j=0; j < atDailyTimeAbsRpt.atDetTableShow.getRowCount(); j++){
                //PERIODS
                detITime="";detITime = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 6).toString().trim();
                // Fixed widths per column: times are five, codes four, posted date and record date
                // ten, and name fifteen. These widths come from the atMisc helpers and keep the
                // plain-text rows aligned.
                detITime = am.trimStringToFiveForNumbers(detITime);
                detICod="";detICod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 7).toString().trim();
                detICod=am.trimStringToFourForNumbers(detICod);
                detDrCod="";detDrCod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 8).toString().trim();
                detDrCod=am.trimStringToFourForNumbers(detDrCod);
                detPstd="";detPstd = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 9).toString().trim();
                detPstd=am.trimStringToTen(detPstd);
                detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();
                // Each count column from 10 to 17 is padded to two characters so the columns line
                // up in the printed report. Empty or "0" prints as two spaces, a single digit gets
                // a leading space ("3" becomes " 3"), and longer values pass through unchanged and
                // can widen the line. The equals(null) test is always false for a non-null string,
                // so a null cell fails earlier, at toString().
                if(detF.equals("") || detF.equals(null) || detF.equals("0")) {detF="  ";} else {if(detF.length()<2) {detF=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();} else  {detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();}}
                detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();
                if(detH.equals("") || detH.equals(null) || detH.equals("0")) {detH="  ";} else {if(detH.length()<2) {detH=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();} else  {detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();}}
                detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();
                if(detO.equals("") || detO.equals(null) || detO.equals("0")) {detO="  ";} else {if(detO.length()<2) {detO=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();} else  {detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();}}
                detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();
                if(detU.equals("") || detU.equals(null) || detU.equals("0")) {detU="  ";} else {if(detU.length()<2) {detU=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();} else  {detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();}}
                detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();
                if(detS.equals("") || detS.equals(null) || detS.equals("0")) {detS="  ";} else {if(detS.length()<2) {detS=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();} else  {detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();}}
                detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();
                if(detE.equals("") || detE.equals(null) || detE.equals("0")) {detE="  ";} else {if(detE.length()<2) {detE=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();} else  {detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();}}
                detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();
                if(detND.equals("") || detND.equals(null) || detND.equals("0")) {detND="  ";} else {if(detND.length()<2) {detND=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();} else  {detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();}}
                detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();
                if(detOP.equals("") || detOP.equals(null) || detOP.equals("0")) {detOP="  ";} else {if(detOP.length()<2) {detOP=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();} else  {detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();}}
                // The double trim is harmless. A null cell throws NullPointerException at
                // toString(), so every column read in this loop must be non-null.
                detOReason = "";detOReason = am.trimStringToThirty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 18).toString().trim()).trim());
                detIReason = "";detIReason = am.trimStringToThirty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 19).toString().trim()).trim());
                detDrReason = "";detDrReason = am.trimStringToThirty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 20).toString().trim()).trim());

                detPhone = "";
                detPhone = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 21).toString().trim();
                detPhone = am.trimStringToTenForNumbers(detPhone);
                //set reason to be sent for printing: DrReason first, then IReason, then OReason
                if(!detDrReason.equals(am.trimStringToThirty(""))){reason = detDrReason;} else if(detDrReason.equals(am.trimStringToThirty("")) && !detIReason.equals(am.trimStringToThirty(""))) {reason = detIReason;System.out.println("used ci");} else if (detDrReason.equals(am.trimStringToThirty("")) && detIReason.equals(am.trimStringToThirty(""))) {reason = detOReason;System.out.println("used co");}

                //STUDENTS
                studentRECDATE= "";studentRECDATE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 3).toString().trim();
                studentRECDATE=am.trimStringToTen(studentRECDATE);
                studentOTIME= "";studentOTIME = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 4).toString().trim();
                studentOTIME=am.trimStringToFiveForNumbers(studentOTIME);
                studentOCODE="";studentOCODE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 5).toString().trim();
                studentOCODE=am.trimStringToFourForNumbers(studentOCODE);

                // SID is only trimmed and gets no width helper, so IDs of different lengths shift
                // the columns that follow.
                studentSID = "";studentSID = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 1).toString().trim();
                studentGrade = "";studentGrade =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 2).toString().trim();
                // Grade is forced to exactly two characters. "10" or longer keeps its first two
                // characters, one character gets a leading space ("9" becomes " 9"), and blank
                // becomes two spaces.
                if(!studentGrade.trim().equals("")) {if(studentGrade.length()>=2) {studentGrade   = studentGrade.substring(0,2);} else if(studentGrade.trim().length()==1){studentGrade=" "+studentGrade.trim();}} else studentGrade="  ";
                studentName = "";studentName =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 0).toString().trim();
                studentName = am.trimStringToFifteen(studentName);

                //space to print out for appearance
                if (atDailyTimeAbsRpt.phoneReasonCB.isSelected()){
                    // printStuff is static and is only appended to here, never reset in this
                    // method. Each print therefore carries every earlier print's rows unless it is
                    // cleared elsewhere before the next call. If it was never assigned it starts
                    // as null, and concatenation turns that into the text "null".
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+" "+
                            detPhone+"\n" ;
                } else {
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+"\n" ;
                }
            }
            //*********************************************************************************************
            //TIME TO PRINT
            PrintPrep pp = new PrintPrep(
                    aheader+""+subHeader+""+printStuff+""+attendanceDataFooter,  //data
                    1000,
                    aheader+""+subHeader,  //header
                    "l",
                    7);
            // PrintPrep gets the whole report as one string: header, subheader, rows and footer.
            // The header pair is passed again separately, presumably for repeating on each page.
            // The meaning of the numeric and "l" arguments lives in PrintPrep, not here.
            pp.dispose();
        }
    }

    /**
     * This mirrors sumPrint_keyTyped but lays out more columns. Reasons are cut to forty
     * characters instead of thirty, a days column is read from column 21, and phone moves to
     * column 22. The table model must have at least 23 columns here, against 22 in the key path,
     * or getValueAt throws.
     */
    void sumPrint_actionPerformed(ActionEvent ae) {
       //PrintDailyTime
       if(ae.getSource() == sumPrint){
            //declare and assign interior strings
            String detPhone = "";
            String reason = "";
            String days = "";
            //PRINT START
            for (int j=0; j < atDailyTimeAbsRpt.atDetTableShow.getRowCount(); j++){
                //PERIODS
                detITime="";detITime = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 6).toString().trim();
                detITime = am.trimStringToFiveForNumbers(detITime);
                detICod="";detICod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 7).toString().trim();
                detICod=am.trimStringToFourForNumbers(detICod);
                detDrCod="";detDrCod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 8).toString().trim();
                detDrCod=am.trimStringToFourForNumbers(detDrCod);
                detPstd="";detPstd = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 9).toString().trim();
                detPstd=am.trimStringToTen(detPstd);
                detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();
                if(detF.equals("") || detF.equals(null) || detF.equals("0")) {detF="  ";} else {if(detF.length()<2) {detF=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();} else  {detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();}}
                detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();
                if(detH.equals("") || detH.equals(null) || detH.equals("0")) {detH="  ";} else {if(detH.length()<2) {detH=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();} else  {detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();}}
                detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();
                if(detO.equals("") || detO.equals(null) || detO.equals("0")) {detO="  ";} else {if(detO.length()<2) {detO=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();} else  {detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();}}
                detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();
                if(detU.equals("") || detU.equals(null) || detU.equals("0")) {detU="  ";} else {if(detU.length()<2) {detU=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();} else  {detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();}}
                detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();
                if(detS.equals("") || detS.equals(null) || detS.equals("0")) {detS="  ";} else {if(detS.length()<2) {detS=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();} else  {detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();}}
                detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();
                if(detE.equals("") || detE.equals(null) || detE.equals("0")) {detE="  ";} else {if(detE.length()<2) {detE=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();} else  {detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();}}
                detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();
                if(detND.equals("") || detND.equals(null) || detND.equals("0")) {detND="  ";} else {if(detND.length()<2) {detND=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();} else  {detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();}}
                detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();
                if(detOP.equals("") || detOP.equals(null) || detOP.equals("0")) {detOP="  ";} else {if(detOP.length()<2) {detOP=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();} else  {detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();}}

                // Forty-character reasons make each row wider than in the key-typed report, so a
                // change in one method's widths does not carry over to the other.
                detOReason = "";detOReason = am.trimStringToForty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 18).toString().trim()).trim());
                detIReason = "";detIReason = am.trimStringToForty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 19).toString().trim()).trim());
                detDrReason = "";detDrReason = am.trimStringToForty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 20).toString().trim()).trim());
                //get days
                days = "";days = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 21).toString().trim();
                //get phone
                detPhone = "";detPhone = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 22).toString().trim();
                detPhone = am.trimStringToTenForNumbers(detPhone);
                //set reason to be sent for printing: DrReason first, then IReason, then OReason
                if(!detDrReason.equals(am.trimStringToForty(""))){reason = detDrReason;} else if(detDrReason.equals(am.trimStringToForty("")) && !detIReason.equals(am.trimStringToForty(""))) {reason = detIReason;} else if (detDrReason.equals(am.trimStringToForty("")) && detIReason.equals(am.trimStringToForty(""))) {reason = detOReason;}

                //STUDENTS
                studentRECDATE= "";studentRECDATE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 3).toString().trim();
                studentRECDATE=am.trimStringToTen(studentRECDATE);
                studentOTIME= "";studentOTIME = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 4).toString().trim();
                studentOTIME=am.trimStringToFiveForNumbers(studentOTIME);
                studentOCODE="";studentOCODE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 5).toString().trim();
                studentOCODE=am.trimStringToFourForNumbers(studentOCODE);

                studentSID = "";studentSID = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 1).toString().trim();
                studentGrade = "";studentGrade =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 2).toString().trim();
                if(!studentGrade.trim().equals("")) {if(studentGrade.length()>=2) {studentGrade   = studentGrade.substring(0,2);} else if(studentGrade.trim().length()==1){studentGrade=" "+studentGrade.trim();}} else studentGrade="  ";
                studentName = "";studentName =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 0).toString().trim();
                studentName = am.trimStringToFifteen(studentName);

                //space to print out for appearance
                if (atDailyTimeAbsRpt.phoneReasonCB.isSelected()){
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+" "+
                            days+" "+
                            detPhone+"\n" ;
                } else {
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+" "+
                            days+"\n" ;
                }
            }
            //*********************************************************************************************
            //TIME TO PRINT
            PrintPrep pp = new PrintPrep(
                    aheader+""+subHeader+""+printStuff+""+attendanceDataFooter,  //data
                    1000,
                    aheader+""+subHeader,  //header
                    "l",
                    7);
            pp.dispose();
        }
    }

    /**************************************************************************************************
     *** CLOSE DETAIL
     *************************************************************************************************/
    void detClose_actionPerformed(ActionEvent ae) {
        if(ae.getSource() == detClose){
            // Both windows are null-checked because either may not have been created when close is
            // pressed. Each is disposed separately, so closing works with only one of them
            // present.
            if (atDailyTimeAbsRpt.reportDialog != null) {atDailyTimeAbsRpt.reportDialog.dispose();}
            if (setupDial2 != null) {setupDial2.dispose();}
        }
    }
}
