package pams.sped;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Observer;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.DataLink;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer{
    private String Permit;

    private Connection con;
    DataLink dlink=null;
    private java.util.Date today;

    private int nextRefnum;
    private ResultSet rsID, rs2, rs;
    private boolean needResultSet = true;
    private boolean noMaster = false;
    private boolean justSaved = false;
    private String nextSidno;
    private String sequery;
    private String schoolyear  = "";
    private newStu newstu;
    private boolean newStuFlag = false;

    public SimpleDateFormat displayf =    new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf =         new SimpleDateFormat("yyyy-MM-dd");

    private String[][] grade;
    private String defLang = null;

    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
    private PrintStream ps;

    private JTextField jtxtfldLastName;
    private JTextField jtxtfldFirstName;
    private JTextField jtxtfldMiddleName;
    private JTextField jtxtfldSuffixName;
    private JTextField jtxtfldStudentID;
    private JTextField jtxtfldRevStateIDNum;
    private JTextField jtxtfldLocalID;
    private JComboBox jcmbbxTranscode;
    private JComboBox jcmbbxGradePlaceRequest;
    private JComboBox jcmbbxStudentDomLanguage;
    private JTextField jtxtfldRequestReceiptDate;
    private JComboBox jcmbbxRequestReason1;
    private JComboBox jcmbbxRequestSource;
    private JTextField jtxtfldSupSupportRequestDate;
    private JList jlstOtherRequestReasons;
    private JComboBox jcmbbxPrimSignLang;
    private JTextField jtxtfldHearScreenDate;
    private JComboBox jcmbbxHearScreenResults;
    private JTextField jtxtfldVisionScreenDate;
    private JComboBox jcmbbxVisionScreenResults;
    private JTextField jtxtfldSPLangScreenDate;
    private JComboBox jcmbbxSPLangScreenResults;
    private JTextField jtxtfldMotorScreenDate;
    private JComboBox jcmbbxMotorScreenResults;
    private JTextField jtxtfldHealthScreenDate;
    private JComboBox jcmbbxHealthScreenResults;
    private JTextField jtxtfldAsstTechScreenDate;
    private JComboBox jcmbbxAsstTechScreenResults;
    private JTextField jtxtfldScreenDecisionDate;
    private JComboBox jcmbbxScreenDecisionCode;
    private JTextField jtxtfldRequestPermissionDate;
    private JTextField jtxtfldDecisionDateInitEval;
    private JComboBox jcmbbxDecisionCodeInitEval;
    private JTextField jtxtfldReEvalNoticeDate;
    private JComboBox jcmbbxReEvalReason;
    private JTextField jtxtfldEvalCoordinatorSSAN;
    private JComboBox jcmbbxSurrogateParentNeeded;
    private JTextField jtxtfldSurrogateParentAssignDate;
    private JTextField jtxtfldSurrogateParentEndDate;
    private JList jlstEntitlements;
    private JList jlstExtensionReason;
    private JComboBox jcmbbxEvalType;
    private JTextField jtxtfldDateReportToSupervisor;
    private JTextField jtxtfldDateParentInterp;
    private JTextField jtxtfldDateTeacherInterp;
    private JComboBox jcmbbxTransferStudent;
    private JComboBox jcmbbxQualifiesDeafBlind;
    private JComboBox jcmbbxPrimaryException;
    private JList jlstSecondaryExceptions;
    private JList jlstMedicalImpairments;
    private JList jlstIEParticipants;
    private JComboBox jcmbbxIEPType;
    private JTextField jtxtfldIEPMeetDate;
    private JComboBox jcmbbxCurrentGradePlacement;
    private JComboBox jcmbbxEnrollmentStatus;
    private JComboBox jcmbbxPlacementDetermination;
    private JComboBox jcmbbxComBasedServices;
    private JComboBox jcmbbxParentalDecisionPlacement;
    private JTextField jtxtfldParentSignsPlacementDate;
    private JTextField jtxtfldIHPDate;
    private JTextField jtxtfldBehaviorDate;
    private JComboBox jcmbbxCurrentHomeBaseSchool;
    private JTextField jtxtfldOtherSchoolAttending;
    private JList jlstTesting;
    private JList jlstIEPServices;
    private JList jlstIEPParticipants;
    private JComboBox jcmbbxAssessmentProgram;
    private JComboBox jcmbbxAssessmentGradeR;
    private JComboBox jcmbbxAssessmentGradeM;
    private JTextField jtxtfldInstrServiceStartDate;
    private JComboBox jcmbbxSEServiceModel;
    private JComboBox jcmbbxInstrServiceAgency;
    private JTextField jtxtfldServPlanDate;
    private JTextField jtxtfldIEPTeacherSSAN;
    private JComboBox jcmbbxServPlanPlacement;
    private JComboBox jcmbbxServiceType;
    private JTextField jtxtfldIEPFreqMins;
    private JComboBox jcmbbxIEPFreqDays;
    private JTextField jtxtfldInstrServiceEndedDate;

    private JLabel jlblRefNum;
    private String schooldist = "";
    private String schoolNumber = "700";
    private Holiday[] vacDays;

    private void jbtnStudentNewActionPerformed(ActionEvent evt){


        CheckSecurity();
        if(Permit.equals("RW")){

            checkForChanges(evt);

            setCursor(waitc);

            String nextSSN = "";
            
             newstu = new newStu(this, true, con, schoolyear, grade,
                                "specialed", schooldist, schoolNumber);
            newstu.show();

            needResultSet=true;
            if(newstu.stuAdded){
                newStuFlag = true;
                if(newstu.idnum!=null){
                    nextRefnum = newstu.referralNum;
                    nextSidno = newstu.idnum;
                    nextSSN = newstu.ssn;
                    exQuery2(newstu.idnum);

                    displayRecord(null, rs2);

                    if(defLang!=null)
                        jcmbbxStudentDomLanguage.setSelectedIndex(setComboBox(defLang, jcmbbxStudentDomLanguage,2));

                    jlblRefNum.setText(""+nextRefnum);

                }
            }
             setCursor(defc);
        }
    }

    private void maxItemsExceeded(String message){
        JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    private static String escapeQuotes(Object value){
        return String.valueOf(value).replace("'", "''");
    }

    private void jbtnStudentSaveActionPerformed(ActionEvent evt){
        CheckSecurity();

        if(Permit.equals("RW")){
            String update1 = "";
            String strndate = null;
            java.util.Date ndate = null;
            java.util.Date padate = null;
            String sdate = null;
            String record = "";
            int transact;
            int refnum;
            String sesent = "";
            String usrMsg = "";
            String changes = "";
            today = new java.util.Date();
            int answer = -1;
            
            if(!presentDatabaseS.equals("CURRENT"))
                answer = JOptionPane.showConfirmDialog(null, "Would you like save this entire record to the current database too?", "", JOptionPane.YES_NO_OPTION);
        
            setCursor(waitc);
            try{
                if(newStuFlag){
                    String makeStu = "INSERT INTO specialed (sesidno, serefernum, selname, sefname, semidname, setransactcode, setransactcode2, sestateidnum, seschool, sedistrict, sesenttime, sedatabase) VALUES('"+escapeQuotes(newstu.idnum)+"', "+nextRefnum+", '"+jtxtfldLastName.getText().replace("'", "''")+
                                        "', '"+jtxtfldFirstName.getText().replace("'", "''")+"', '"+jtxtfldMiddleName.getText().replace("'", "''")+"', "+newstu.transactCode+", "+newstu.transactCode+", '"+escapeQuotes(newstu.ssn)+"', '"+escapeQuotes(newstu.school)+"', '"
                                         +escapeQuotes(newstu.district)+"', '"+today+"', '"+presentDatabaseS+"')";
                                         
                    dlink.executeUpdate(makeStu, false);
                    System.out.println("present makeStu = "+makeStu);
                    if(answer==0){
                         makeStu = "INSERT INTO specialed(sesidno, serefernum, selname, sefname, semidname, setransactcode, setransactcode2, sestateidnum, seschool, sedistrict, sesenttime, sedatabase) VALUES('"+escapeQuotes(newstu.idnum)+"', "+nextRefnum+", '"+jtxtfldLastName.getText().replace("'", "''")+
                                        "', '"+jtxtfldFirstName.getText().replace("'", "''")+"', '"+jtxtfldMiddleName.getText().replace("'", "''")+"', "+newstu.transactCode+", "+newstu.transactCode+", '"+escapeQuotes(newstu.ssn)+"', '"+escapeQuotes(newstu.school)+"', '"
                                         +escapeQuotes(newstu.district)+"', '"+today+"', 'CURRENT')";
                        dlink.executeUpdate(makeStu, false);
                        System.out.println("current makeStu = "+makeStu);
                    }
                    record = jtxtfldStudentID.getText().trim();
                    transact = newstu.transactCode;
                    refnum = nextRefnum;
                    exQuery(sequery);
                    getPlace();
        
                }else{
                    record = rs.getString("sesidno").trim();
                    transact = rs.getInt("setransactcode");
                    refnum = rs.getInt("serefernum");
                    sesent = rs.getString("sesent");
                }
                
                String firstPart = "UPDATE specialed SET ";
                    update1 = "";
                    if(sesent==null)
                        sesent = "";
                    else
                        sesent= sesent.trim();
                    if(transact==2 && !sesent.equals("Y")){
                        update1 = update1 + " setransactcode = 2 ";
                        update1 = update1 + ", setransactcode2 = 2 ";
                    }else{
                                   update1 = update1 + " setransactcode = 1 ";
                                   update1  = update1 + ", setransactcode2 = 1 ";
                     }
                     
                    String testForRevSSN = makeString(jtxtfldRevStateIDNum.getText().toString());
                    if(testForRevSSN.equals(""))
                        update1 = update1 + ", sesent = null";

                    update1 = update1 + ", sespecteachiepnum = '"+ escapeQuotes(unformatSSN(jtxtfldIEPTeacherSSAN.getText()))+" ' ";
                    update1 = update1 + ", serevstateidnum = '"+ jtxtfldRevStateIDNum.getText().replace("'", "''")+" ' ";
                    update1 = update1 + ", selocalidnum = '" + jtxtfldLocalID.getText().replace("'", "''") + " ' ";
                    update1 = update1 + ", selname = '" + jtxtfldLastName.getText().replace("'", "''") + " ' ";
                    update1 = update1 + ", sefname = '" + jtxtfldFirstName.getText().replace("'", "''") + " ' ";
                    update1 = update1 + ", sesuffix = '" + jtxtfldSuffixName.getText().replace("'", "''") + " ' ";
                    String mid = jtxtfldMiddleName.getText();
                    if(mid!=null){
                        mid = mid.trim();
                        int midlen = mid.length();
                        if(midlen>0){
                            mid = mid.substring(0, 1);
                            update1 = update1 + ", semidname = '"+escapeQuotes(mid)+" ' ";
                        }
                    }
                    
                    update1 = saveCBoxInt(jcmbbxGradePlaceRequest, "segradeplacereqcode", update1,2);
                    update1 = saveCBoxStr(jcmbbxStudentDomLanguage, "sechildlangcode", update1,2);    
                    update1 = saveDate(jtxtfldRequestReceiptDate, "serecreqpaservdate", update1);
                    update1 = saveCBoxInt(jcmbbxRequestReason1, "sereasonreqcode1",update1,2);
                    
                    update1 = saveCBoxInt(jcmbbxRequestSource, "sesourcereqcode", update1,2);
                    update1 = saveDate(jtxtfldSupSupportRequestDate, "sesupservreqdate", update1);
                    
                    int[] reqreasons = jlstOtherRequestReasons.getSelectedIndices();
                    int numVals = reqreasons.length;
                    if(numVals>=1)update1 = saveLBoxInt(reqreasons[0], jlstOtherRequestReasons, "sereasonreqcode2", update1, 2); 
                        else update1 = saveLBoxNull("sereasonreqcode2", update1);
                    if(numVals>=2)update1 = saveLBoxInt(reqreasons[1], jlstOtherRequestReasons, "sereasonreqcode3", update1, 2); 
                        else update1 = saveLBoxNull("sereasonreqcode3", update1);
                    if(numVals>=3)update1 = saveLBoxInt(reqreasons[2], jlstOtherRequestReasons, "sereasonreqcode4", update1, 2); 
                        else update1 = saveLBoxNull("sereasonreqcode4", update1);
                    if(numVals>3){
                        maxItemsExceeded("Too many items selected, can only report 3 Other Request Reasons on Referral tab");
                    }
                    
                    update1 = saveCBoxStr(jcmbbxPrimSignLang, "sesignlang", update1,1);
                    update1 = saveDate(jtxtfldHearScreenDate, "sescreenheardate", update1);
                    update1 = saveCBoxStr(jcmbbxHearScreenResults, "sescreenhearrescode", update1,1);
                    update1 = saveDate(jtxtfldVisionScreenDate, "sescreenvisdate", update1);
                    update1 = saveCBoxStr(jcmbbxVisionScreenResults, "sescreenvisrescode", update1,1);
                    update1 = saveDate(jtxtfldSPLangScreenDate, "sescreensplangdate", update1);
                    update1 = saveCBoxStr(jcmbbxSPLangScreenResults, "sescreensplangrescode", update1,1);
                    update1 = saveDate(jtxtfldMotorScreenDate, "sescreenmotordate", update1);
                    update1 = saveCBoxStr(jcmbbxMotorScreenResults, "sescreenmotorrescode", update1,1);
                    update1 = saveDate(jtxtfldHealthScreenDate, "sescreenhealthdate", update1);
                    update1 = saveCBoxStr(jcmbbxHealthScreenResults, "sescreenhealthrescode", update1,1);
                    update1 = saveDate(jtxtfldAsstTechScreenDate, "sescreenassttechdate", update1);
                    update1 = saveCBoxStr(jcmbbxAsstTechScreenResults, "sescreenassttechrescode", update1,1);
                    update1 = saveDate(jtxtfldScreenDecisionDate, "sescreendecdate", update1);
                    update1 = saveCBoxStr(jcmbbxScreenDecisionCode, "sescreendeccode", update1,1);
                    update1 = saveDate(jtxtfldRequestPermissionDate, "sereqpermiedate", update1);
                    update1 = saveDate(jtxtfldDecisionDateInitEval, "sedecisioniedate", update1);
                    update1 = saveCBoxStr(jcmbbxDecisionCodeInitEval, "sedecisioniecode", update1,1);
                    update1 = saveDate(jtxtfldReEvalNoticeDate, "senoticesentredate", update1);
                    update1 = saveCBoxInt(jcmbbxReEvalReason, "sereevalreasoncode", update1,1);
                    update1 = update1 + ", seevalcoornum = '"+escapeQuotes(unformatSSN(jtxtfldEvalCoordinatorSSAN.getText()))+" ' ";
                    update1 = saveCBoxStr(jcmbbxSurrogateParentNeeded, "sesurparneedcode", update1,1);
                    update1 = saveDate(jtxtfldSurrogateParentAssignDate, "sesurparassigndate", update1);
                    update1 = saveDate(jtxtfldSurrogateParentEndDate, "sesurparenddate", update1);
                    int[] entitle = jlstEntitlements.getSelectedIndices();
                    numVals = entitle.length;
                    if(numVals>=1) update1 = saveLBoxInt(entitle[0], jlstEntitlements, "seentitlementcode1", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(entitle[1], jlstEntitlements, "seentitlementcode2", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(entitle[2], jlstEntitlements, "seentitlementcode3", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(entitle[3], jlstEntitlements, "seentitlementcode4", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(entitle[4], jlstEntitlements, "seentitlementcode5", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode5", update1);
                    if(numVals>5){
                        maxItemsExceeded("Too many items selected, can only report 5 Entitlement codes on Evaluation tab");
                    }
                    int[] exreasons = jlstExtensionReason.getSelectedIndices();
                    numVals = exreasons.length;
                    if(numVals>=1) update1 = saveLBoxInt(exreasons[0], jlstExtensionReason, "seextenreasoncode1", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(exreasons[1], jlstExtensionReason, "seextenreasoncode2", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(exreasons[2], jlstExtensionReason, "seextenreasoncode3", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(exreasons[3], jlstExtensionReason, "seextenreasoncode4", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode4", update1);
                    if(numVals>4){
                        maxItemsExceeded("Too many items selected, can only report 4 Reasons  for Extension on Evaluation tab");
                    }
                    
                    
                    update1 = saveCBoxInt(jcmbbxEvalType, "seevaltypecode", update1,1);

                    update1 = saveDate(jtxtfldDateReportToSupervisor, "secomprptdisspvdate", update1);
                    update1 = saveDate(jtxtfldDateParentInterp, "seinterparentdate", update1);
                    update1 = saveDate(jtxtfldDateTeacherInterp, "seinterteachdate", update1);

                    update1 = saveCBoxInt(jcmbbxTransferStudent, "setransstudflag", update1,1);
                    update1 = saveCBoxStr(jcmbbxQualifiesDeafBlind, "sequaldeafblindflag", update1,1);
                    update1 = saveCBoxInt(jcmbbxPrimaryException, "seprimexceptcode", update1,2);
                    
                    int[] except = jlstSecondaryExceptions.getSelectedIndices();
                    numVals = except.length;
                    if(numVals>=1) update1 = saveLBoxInt(except[0], jlstSecondaryExceptions, "sesecexceptcode1", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(except[1], jlstSecondaryExceptions, "sesecexceptcode2", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(except[2], jlstSecondaryExceptions, "sesecexceptcode3", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(except[3], jlstSecondaryExceptions, "sesecexceptcode4", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(except[4], jlstSecondaryExceptions, "sesecexceptcode5", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(except[5], jlstSecondaryExceptions, "sesecexceptcode6", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode6", update1);
                    if(numVals>6){
                        maxItemsExceeded("Too many items selected, can only report 6 Secondary Exceptionalities on Evaluation tab");
                    }
                    
                    
                    int[] mimpair = jlstMedicalImpairments.getSelectedIndices();
                    numVals = mimpair.length;
                    if(numVals>=1) update1 = saveLBoxInt(mimpair[0], jlstMedicalImpairments, "semedimpaircode1", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(mimpair[1], jlstMedicalImpairments, "semedimpaircode2", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(mimpair[2], jlstMedicalImpairments, "semedimpaircode3", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(mimpair[3], jlstMedicalImpairments, "semedimpaircode4", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(mimpair[4], jlstMedicalImpairments, "semedimpaircode5", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode5", update1);
                    if(numVals>5){
                        maxItemsExceeded("Too many items selected, can only report 5 Medical Impairments on Evaluation tab");
                    }
                    

                    int[] ieparts = jlstIEParticipants.getSelectedIndices();
                    numVals = ieparts.length;
                    if(numVals>=1) update1 = saveLBoxInt(ieparts[0], jlstIEParticipants, "seindevalpartcode1", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(ieparts[1], jlstIEParticipants, "seindevalpartcode2", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(ieparts[2], jlstIEParticipants, "seindevalpartcode3", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(ieparts[3], jlstIEParticipants, "seindevalpartcode4", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(ieparts[4], jlstIEParticipants, "seindevalpartcode5", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(ieparts[5], jlstIEParticipants, "seindevalpartcode6", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode6", update1);
                    if(numVals>=7) update1 = saveLBoxInt(ieparts[6], jlstIEParticipants, "seindevalpartcode7", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode7", update1);
                    if(numVals>=8) update1 = saveLBoxInt(ieparts[7], jlstIEParticipants, "seindevalpartcode8", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode8", update1);
                    if(numVals>=9) update1 = saveLBoxInt(ieparts[8], jlstIEParticipants, "seindevalpartcode9", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode9", update1);
                    if(numVals>9){
                        maxItemsExceeded("Too many items selected, can only report 9 Evaluation Participants on Evaluation tab");
                    }
                    
                    update1 = saveCBoxInt(jcmbbxIEPType, "seieptypecode", update1,1);
                    update1 = saveCBoxInt(jcmbbxServiceType, "seservtypecode", update1,1);
                    update1 = saveDate(jtxtfldIEPMeetDate, "seiepplccommeetdate", update1);
                    update1 = saveCBoxStr(jcmbbxCurrentGradePlacement, "securgrade", update1,2);
                    update1 = saveCBoxInt(jcmbbxEnrollmentStatus, "seenrollstatcode", update1,1);
                    update1 = saveCBoxInt(jcmbbxPlacementDetermination, "seplacesrvdetermcode", update1,2);
                    update1 = saveCBoxStr(jcmbbxComBasedServices, "secombasedsrv", update1,1);
                    update1 = saveCBoxStr(jcmbbxParentalDecisionPlacement, "separdeciepplccode", update1,1);
                    update1 = saveDate(jtxtfldParentSignsPlacementDate, "separsignplcdate", update1);
                    update1 = saveDate(jtxtfldIHPDate, "seihpdate", update1);
                    update1 = saveDate(jtxtfldBehaviorDate, "sebehaviordate", update1);
                    update1 = saveCBoxStr(jcmbbxCurrentHomeBaseSchool, "securhomebasesch", update1,3);
                    String code = jtxtfldOtherSchoolAttending.getText();
                    if(code!=null){
                        code = code.trim();
                        update1 = update1 + ", seotherschattcode = '"+code.replace("'", "''")+" ' ";
                    }
                    int[] iepserv = jlstIEPServices.getSelectedIndices();
                    numVals = iepserv.length;
                    if(numVals>=1) update1 = saveLBoxInt(iepserv[0], jlstIEPServices, "seieptypeservcode1", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(iepserv[1], jlstIEPServices, "seieptypeservcode2", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(iepserv[2], jlstIEPServices, "seieptypeservcode3", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(iepserv[3], jlstIEPServices, "seieptypeservcode4", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(iepserv[4], jlstIEPServices, "seieptypeservcode5", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(iepserv[5], jlstIEPServices, "seieptypeservcode6", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode6", update1);
                    if(numVals>6){
                        maxItemsExceeded("Too many items selected, can only report 6 types of IEP Services on IEP tab");
                    }
                    
                    int[] iepTest = jlstTesting.getSelectedIndices();
                    numVals = iepTest.length;
                    
                    if(numVals>=1) update1 = saveLBoxInt(iepTest[0], jlstTesting, "setest1", update1, 2); 
                        else update1 = saveLBoxNull("setest1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(iepTest[1], jlstTesting, "setest2", update1, 2); 
                        else update1 = saveLBoxNull("setest2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(iepTest[2], jlstTesting, "setest3", update1, 2); 
                        else update1 = saveLBoxNull("setest3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(iepTest[3], jlstTesting, "setest4", update1, 2); 
                        else update1 = saveLBoxNull("setest4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(iepTest[4], jlstTesting, "setest5", update1, 2); 
                        else update1 = saveLBoxNull("setest5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(iepTest[5], jlstTesting, "setest6", update1, 2); 
                        else update1 = saveLBoxNull("setest6", update1);
                    if(numVals>=7) update1 = saveLBoxInt(iepTest[6], jlstTesting, "setest7", update1, 2); 
                        else update1 = saveLBoxNull("setest7", update1);
                    if(numVals>=8) update1 = saveLBoxInt(iepTest[7], jlstTesting, "setest8", update1, 2); 
                        else update1 = saveLBoxNull("setest8", update1);
                    if(numVals>=9) update1 = saveLBoxInt(iepTest[8], jlstTesting, "setest9", update1, 2); 
                        else update1 = saveLBoxNull("setest9", update1);
                    if(numVals>=10) update1 = saveLBoxInt(iepTest[9], jlstTesting, "setest10", update1, 2); 
                        else update1 = saveLBoxNull("setest10", update1);
                    if(numVals>=11) update1 = saveLBoxInt(iepTest[10], jlstTesting, "setest11", update1, 2); 
                        else update1 = saveLBoxNull("setest11", update1);
                   
                    int[] iepparts = jlstIEPParticipants.getSelectedIndices();
                    numVals = iepparts.length;
                    if(numVals>=1) update1 = saveLBoxInt(iepparts[0], jlstIEPParticipants, "seiepplccompartcode1", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(iepparts[1], jlstIEPParticipants, "seiepplccompartcode2", update1, 1); 
                         else update1 = saveLBoxNull("seiepplccompartcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(iepparts[2], jlstIEPParticipants, "seiepplccompartcode3", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(iepparts[3], jlstIEPParticipants, "seiepplccompartcode4", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(iepparts[4], jlstIEPParticipants, "seiepplccompartcode5", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(iepparts[5], jlstIEPParticipants, "seiepplccompartcode6", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode6", update1);
                    if(numVals>6 ){
                        maxItemsExceeded("Too many items selected, can only report 6 IEP Placement Committee Participants on IEP tab");
                    }
                    
                    update1 = saveCBoxStr(jcmbbxAssessmentProgram, "seassesscode", update1,2);
                    update1 = saveCBoxStr(jcmbbxAssessmentGradeR, "seassessgrader", update1,2);
                    update1 = saveCBoxStr(jcmbbxAssessmentGradeM, "seassessgradem", update1,2);
                    update1 = saveFloat(jtxtfldIEPFreqMins, "seiepfreqm", update1);
                    update1 = saveCBoxInt(jcmbbxIEPFreqDays, "seiepfreqd", update1,1);
                    update1 = saveDate(jtxtfldInstrServiceStartDate, "seservstartdate", update1);
                    update1 = saveCBoxInt(jcmbbxSEServiceModel, "sespecservmodelcode", update1,1);
                    update1 = saveCBoxInt(jcmbbxInstrServiceAgency, "seservagencycode", update1,2);
                    update1 = saveDate(jtxtfldServPlanDate, "seservplandate", update1);
                    update1 = saveCBoxInt(jcmbbxServPlanPlacement, "seservplanplace", update1, 2);
                    update1 = saveDate(jtxtfldInstrServiceEndedDate, "seservtermdate", update1);
                    update1 = saveCBoxInt(jcmbbxInstrTerminationReason, "seservtermcode", update1,1);
                    update1 = update1 + ", sespecteachnum1 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher1.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum2 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher2.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum3 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher3.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum4 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher4.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum5 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher5.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum6 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher6.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum7 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher7.getText()))+" ' ";
                    update1 = saveCBoxStr(jcmbbxCertofAchieve, "secertachieveflag", update1, 1);
                    update1 = saveDate(jtxtfldSEExitDate, "seprogexitdate", update1);
                    if(jcboxRelease.isSelected()) checkRelease();
                    update1 = saveCKBox(jcboxRelease, "sereleasejurisdiction", update1);
                    update1 = saveCBoxInt(jcmbbxSEExitReason, "sespprogexitcode", update1,2);
                   
                    int[] seexit = jlstSEExitStatus.getSelectedIndices();
                    numVals = seexit.length;
                    if(numVals>=1) update1 = saveLBoxStr(seexit[0], jlstSEExitStatus, "seexitstatuscode1", update1, 2); 
                        else update1 = saveLBoxNull("seexitstatuscode1", update1);
                    if(numVals>=2) update1 = saveLBoxStr(seexit[1], jlstSEExitStatus, "seexitstatuscode2", update1, 2); 
                        else update1 = saveLBoxNull("seexitstatuscode2", update1);
                    if(numVals>=3) update1 = saveLBoxStr(seexit[2], jlstSEExitStatus, "seexitstatuscode3", update1, 2); 
                        else update1 = saveLBoxNull("seexitstatuscode3", update1);
                    if(numVals>3){
                        maxItemsExceeded("Too many items selected, can only report 3 Exit Status codes on IEP tab");
                    }
                   
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided1, "sesupspservcode1", update1,2);
                    update1 = update1 + ", sesupservprovnum1 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN1.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat1, "sesupservprovcode1", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat1, "seservcatcode1", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt1, "sesupservdelvopt1", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency1, "sesupservagencycode1", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate1, "sesupservstartdate1", update1);
                    update1 = saveDate(jtxtfldSupServEndDate1, "sesupservtermdate1", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason1, "sesupservtermcode1", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD1, "sesupservfreqd1", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM1, "sesupservfreqm1", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD1, "seesypfreqd1", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM1, "seesypfreqm1", update1);
                    
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD2, "seesypfreqd2", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM2, "seesypfreqm2", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD3, "seesypfreqd3", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM3, "seesypfreqm3", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD4, "seesypfreqd4", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM4, "seesypfreqm4", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD5, "seesypfreqd5", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM5, "seesypfreqm5", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD6, "seesypfreqd6", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM6, "seesypfreqm6", update1);
                  
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided2, "sesupspservcode2", update1,2);
                    update1 = update1 + ", sesupservprovnum2 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN2.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat2, "sesupservprovcode2", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat2, "seservcatcode2", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt2, "sesupservdelvopt2", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency2, "sesupservagencycode2", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate2, "sesupservstartdate2", update1);
                    update1 = saveDate(jtxtfldSupServEndDate2, "sesupservtermdate2", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason2, "sesupservtermcode2", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD2, "sesupservfreqd2", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM2, "sesupservfreqm2", update1);
                   
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided3, "sesupspservcode3", update1,2);
                    update1 = update1 + ", sesupservprovnum3 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN3.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat3, "sesupservprovcode3", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat3, "seservcatcode3", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt3, "sesupservdelvopt3", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency3, "sesupservagencycode3", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate3, "sesupservstartdate3", update1);
                    update1 = saveDate(jtxtfldSupServEndDate3, "sesupservtermdate3", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason3, "sesupservtermcode3", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD3, "sesupservfreqd3", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM3, "sesupservfreqm3", update1);
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided4, "sesupspservcode4", update1,2);
                    update1 = update1 + ", sesupservprovnum4 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN4.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat4, "sesupservprovcode4", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat4, "seservcatcode4", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt4, "sesupservdelvopt4", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency4, "sesupservagencycode4", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate4, "sesupservstartdate4", update1);
                    update1 = saveDate(jtxtfldSupServEndDate4, "sesupservtermdate4", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason4, "sesupservtermcode4", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD4, "sesupservfreqd4", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM4, "sesupservfreqm4", update1);
                    
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided5, "sesupspservcode5", update1,2);
                    update1 = update1 + ", sesupservprovnum5 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN5.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat5, "sesupservprovcode5", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat5, "seservcatcode5", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt5, "sesupservdelvopt5", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency5, "sesupservagencycode5", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate5, "sesupservstartdate5", update1);
                    update1 = saveDate(jtxtfldSupServEndDate5, "sesupservtermdate5", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason5, "sesupservtermcode5", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD5, "sesupservfreqd5", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM5, "sesupservfreqm5", update1);
                    
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided6, "sesupspservcode6", update1,2);
                    update1 = update1 + ", sesupservprovnum6 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN6.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat6, "sesupservprovcode6", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat6, "seservcatcode6", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt6, "sesupservdelvopt6", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency6, "sesupservagencycode6", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate6, "sesupservstartdate6", update1);
                    update1 = saveDate(jtxtfldSupServEndDate6, "sesupservtermdate6", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason6, "sesupservtermcode6", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD6, "sesupservfreqd6", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM6, "sesupservfreqm6", update1);
                    
                    update1 = saveDate(jtxtfldESYPScreenDate, "seesypscreendecdate", update1);
                    update1 = saveCBoxStr(jcmbbxESYPReferral, "seesypieprefercode", update1,1);
                    update1 = saveDate(jtxtfldESYPMeetDate, "seesypiepmeetdate", update1);
                    update1 = saveCBoxStr(jcmbbxESYPDecision, "seesypiepdeccode", update1,1);
                    int[] esypEl = jlstESYPEligibility.getSelectedIndices();
                    numVals = esypEl.length;
                    if(numVals>=1) update1 = saveLBoxStr(esypEl[0], jlstESYPEligibility, "seesypeligcritcode1", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode1", update1);
                    if(numVals>=2) update1 = saveLBoxStr(esypEl[1], jlstESYPEligibility, "seesypeligcritcode2", update1, 1); 
                         else update1 = saveLBoxNull("seesypeligcritcode2", update1);
                    if(numVals>=3) update1 = saveLBoxStr(esypEl[2], jlstESYPEligibility, "seesypeligcritcode3", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode3", update1);
                    if(numVals>=4) update1 = saveLBoxStr(esypEl[3], jlstESYPEligibility, "seesypeligcritcode4", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode4", update1);
                    if(numVals>=5) update1 = saveLBoxStr(esypEl[4], jlstESYPEligibility, "seesypeligcritcode5", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode5", update1);
                    if(numVals>5){
                        maxItemsExceeded("Too many items selected, can only report 5 Eligibility Criteria on ESYP tab");
                    }
                    update1 = saveCBoxStr(jcmbbxESYPTransportation, "seesyptranscode", update1,1);
                    update1 = saveCBoxStr(jcmbbxESYPExitReason, "seesypprcompexitreascode", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPSetting1, "seesypsettingcode1", update1,2);
                    
                    int[] eaddset = jlstESYPAddSettings.getSelectedIndices();
                    numVals = eaddset.length;
                    if(numVals>=1) update1 = saveLBoxStr(eaddset[0], jlstESYPAddSettings, "seesypsettingcode2", update1, 2); 
                        else update1 = saveLBoxNull("seesypsettingcode2", update1);
                    if(numVals>=2) update1 = saveLBoxStr(eaddset[1], jlstESYPAddSettings, "seesypsettingcode3", update1, 2); 
                        else update1 = saveLBoxNull("seesypsettingcode3", update1);
                    if(numVals>2){
                        maxItemsExceeded("Too many items selected, can only report 2 Additional Settings on ESYP tab");
                    }
                    update1 = saveDate(jtxtfldESYPStartService, "seesypservbegdate", update1);
                    update1 = saveDate(jtxtfldESYPEndService, "seesypservenddate", update1);
                    update1 = saveInt(jtxtfldESYPRegressionSpecified, "seesypregresrecspeccnt", update1,"Regression-Recoupment objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPRegressionMet, "seesypregresrecmetcnt", update1, "Regression-Recoupment objectives met is not number on ESYP tab");

                    update1 = saveCBoxStr(jcmbbxESYPCompOne, "seesypcritptoneflag", update1,1);
                    update1 = saveInt(jtxtfldESYPCompThreeSpecified, "seesypcritptthreespeccnt", update1, "Comp 3, Critial point of Instruction objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPCompThreeMet, "seesypcritptthreemetcnt", update1, "Comp 3, Critial point of Instruction objectives met is not number on ESYP tab");
                    update1 = saveCBoxStr(jcmbbxESYPSelfInjuriousBehavior, "seesypselfinjbehavflag", update1,1);
                    update1 = saveCBoxStr(jcmbbxESYPEmployment, "seesyppaidemployflag", update1,1);
                    update1 = saveInt(jtxtfldESYPTransitionSpecified, "seesyptransspeccnt", update1, "Transition objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPTransitionMet, "seesyptransmetcnt", update1, "Transition objectives met is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExcessAbsSpecified, "seesypexcessabsspeccnt", update1, "Excessive absences objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExcessAbsMastered, "seesypexcessabsmetcnt", update1, "Excessive absences objectives met is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPLateEntrySpecified, "seesyplateentryspeccnt", update1, "Late entry objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPLateEntryMet, "seesyplateentrymetcnt", update1, "Late entry objectives met is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExtenCircumSpecified, "seesypextencircspeccnt", update1, "Extenuating circumstance objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExtenCircumMet, "seesypextencircmetcnt", update1, "Extenuating circumstance objectives met is not number on ESYP tab");
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided1, "seesypservprovdcode1", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider1, "seesypservprovrcode1", update1,2);
                    update1 = update1 + ", seesypservprovrssn1 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN1.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided2, "seesypservprovdcode2", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider2, "seesypservprovrcode2", update1,2);
                    update1 = update1 + ", seesypservprovrssn2 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN2.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided3, "seesypservprovdcode3", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider3, "seesypservprovrcode3", update1,2);
                    update1 = update1 + ", seesypservprovrssn3 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN3.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided4, "seesypservprovdcode4", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider4, "seesypservprovrcode4", update1,2);
                    update1 = update1 + ", seesypservprovrssn4 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN4.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided5, "seesypservprovdcode5", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider5, "seesypservprovrcode5", update1,2);
                    update1 = update1 + ", seesypservprovrssn5 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN5.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided6, "seesypservprovdcode6", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider6, "seesypservprovrcode6", update1,2);
                    update1 = update1 + ", seesypservprovrssn6 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN6.getText())) + " ' ";

                    
                    update1 = saveCBoxStr(jcmbbxUserField1, "seuserfield1", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField2, "seuserfield2", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField3, "seuserfield3", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField4, "seuserfield4", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField5, "seuserfield5", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField6, "seuserfield6", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField7, "seuserfield7", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField8, "seuserfield8", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField9, "seuserfield9", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField10, "seuserfield10", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField11, "seuserfield11", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField12, "seuserfield12", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField13, "seuserfield13", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField14, "seuserfield14", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField15, "seuserfield15", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField16, "seuserfield16", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField17, "seuserfield17", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField18, "seuserfield18", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField19, "seuserfield19", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField20, "seuserfield20", update1,2);
                    String comments = makeString(jtxtareaUserComments.getText());
                    comments = comments.replace('\'', '`');
                    update1 = update1 + ", seusercomments = '"+comments+"' ";
                    update1 = update1 + ", sesenttime = '" + today + "' ";
                    update1 = update1 + " WHERE sesidno = '" + escapeQuotes(record) + "' AND serefernum = " + refnum ;

                    rs.close();
                    
            	    String saveStr = firstPart + update1 + " AND sedatabase = '" + presentDatabaseS + "' ";
             	    System.out.println("present saveStr = "+saveStr); 
          	    int n = dlink.executeUpdate(saveStr, false);
                    
                    if(changeTransactCode){
                        // list index 3 is stored as transaction code 7
                        int tran = jcmbbxTranscode.getSelectedIndex();
                        if(tran==3)tran = 7;
                        saveStr = "UPDATE specialed SET setransactcode = " + tran + " WHERE sesidno = '" + escapeQuotes(record) + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "' ";
                        System.out.println("trans code set by user = "+saveStr);
                        n = dlink.executeUpdate(saveStr, false);
                    }

                    if(answer==0){
                        saveStr = firstPart + update1 + " AND sedatabase = 'CURRENT' ";
          	    	n = dlink.executeUpdate(saveStr, false);    
          	    	System.out.println("current saveStr = "+saveStr);                         
                        if(changeTransactCode){
                            int tran = jcmbbxTranscode.getSelectedIndex();
                            if(tran==3)tran = 7;
                            saveStr = "UPDATE specialed SET setransactcode = " + tran + " WHERE sesidno = '" + escapeQuotes(record) + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT' ";
                            System.out.println("trans code set by user = "+saveStr);
                            n = dlink.executeUpdate(saveStr, false);
                        }
                        
            	    	if(n==0){
            	    	    String message = "This referral could not be found in the current database.";
            	    	    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                        }
                    }
                    sdate = jtxtfldRequestReceiptDate.getText();
                    if(sdate!=null) sdate = sdate.trim();
                    try{
                        if(sdate!=null && sdate.length()>0){
                            sdate = checkDateStr(sdate);
                            ndate = displayf.parse(sdate);
                            strndate = pgf.format(ndate);
                            padate = pgf.parse(strndate);
                        
                            String dupquery = "Select * FROM specialed WHERE sesidno = '"+ escapeQuotes(record) + "' AND serecreqpaservdate = '"+ padate + "' AND sedatabase = '"+presentDatabaseS + "'";
                            rs = dlink.executeQuery(dupquery, false);
                            System.out.println("dupquery = "+dupquery);
                            rs.next();
                            
                            // a second row means a duplicate receipt date
                            if(rs.next()){
                                String message = "This student has 2 records with the same date of receipt of request \n"+
                                                "for PA services. One must be a duplicate.  Please delete one of the records! ";
                                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                
                            }
                        }
                    }catch (ParseException pe){
                        String message = "Parse Exception: bad date =" + sdate + " " +pe.getMessage();
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        ps.println(message);         
                    }
                    
                    if(newStuFlag){
                        usrMsg = "New record created!";
                        newStuFlag = false;
                    }else
                        usrMsg = "Record saved!";
                    
                    JOptionPane.showMessageDialog(null, usrMsg, "Saved!", JOptionPane.INFORMATION_MESSAGE);    
                    justSaved = true;
                    changeTransactCode = false;
                    String singlequery = "Select * FROM specialed WHERE sesidno = '"+ escapeQuotes(record) + "' AND serefernum = "+refnum+" AND sedatabase = '"+presentDatabaseS + "'";
                    rs = dlink.executeQuery(singlequery, false);
                    System.out.println("singlequery = "+singlequery);
                    String ssn = rsID.getString("sestateidnum").trim();
                    exQuery2(record);
                    new ValidateSE(rs, rs2, noMaster, vacDays, startStopDays);  
                    setCursor(defc);
                    boolean onRec = false;
                    exQuery(sequery);
                    
                    for(onRec = rsID.first(); onRec; onRec = rsID.next()){
                        if(record.equals(rsID.getString("sesidno").trim())){
                            ssn = rsID.getString("sestateidnum").trim();
                            exQuerySped(record, refnum);
                            exQuery2(record);
                            displayRecord(rs, rs2);
                            return;
                        }
                    }

            }catch(SQLException ex){
                String message = "SQLException: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }else System.out.println("Security Prohibits This Action From Being Performed");
    }

}
