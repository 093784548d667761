package pams.stumaster;
import PamsCoreLib.stumaster.stOptionsReportLogic;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.showDialog;

/**
 * Swing frame that shows one school's student options report on four option pages plus level
 * tables; ologic supplies page type, bucket ids and computed averages.
 */
public class stOptionsReport extends JFrame
{
    stOptionsReportLogic ologic;
    
    String schoolDistrictS;
    String schoolYearS;
    
    /**
     * Reset to false on every populate, so filling the pages from a school's map never counts as a
     * user change.
     */
    boolean schDataChangedBool;
    private JTextField acaPageCompAreaRegEdBlackTF;
    private JTextField acaPageCompAreaRegEdOthTF;
    private JTextField acaPageCompAreaRegEdWhTF;
    private JTextField acaPageCompAreaSpecEdBlackTF;
    private JTextField acaPageCompAreaSpecEdOthTF;
    private JTextField acaPageCompAreaSpecEdWhTF;
    private JTextField acaPageDualRegEdBlackTF;
    private JTextField acaPageDualRegEdOthTF;
    private JTextField acaPageDualRegEdWhTF;
    private JTextField acaPageDualSpecEdBlackTF;
    private JTextField acaPageDualSpecEdOthTF;
    private JTextField acaPageDualSpecEdWhTF;
    private JTextField acaPageIndRegEdBlackTF;
    private JTextField acaPageIndRegEdOthTF;
    private JTextField acaPageIndRegEdWhTF;
    private JTextField acaPageIndSpecEdBlackTF;
    private JTextField acaPageIndSpecEdOthTF;
    private JTextField acaPageIndSpecEdWhTF;
    private JTextField acaPageStuExitedCompIndBlackTF;
    private JTextField acaPageStuExitedCompIndOthTF;
    private JTextField acaPageStuExitedCompIndWhTF;
    private JTextField acaPageStuExitedGedPassedBlackTF;
    private JTextField acaPageStuExitedGedPassedOthTF;
    private JTextField acaPageStuExitedGedPassedWhTF;
    private JTextField acaPageStuExitedGedTakenBlackTF;
    private JTextField acaPageStuExitedGedTakenOthTF;
    private JTextField acaPageStuExitedGedTakenWhTF;
    private JTextField acaPageStuExitedSpecIbcBlackTF;
    private JTextField acaPageStuExitedSpecIbcOthTF;
    private JTextField acaPageStuExitedSpecIbcWhTF;
    private JTextField acaPageTotalBlackTF;
    private JTextField acaPageTotalEnrollTF;
    private JTextField acaPageTotalOthTF;
    private JTextField acaPageTotalWhTF;
    private JTextField acaPageWkBasedRegEdBlackTF;
    private JTextField acaPageWkBasedRegEdOthTF;
    private JTextField acaPageWkBasedRegEdWhTF;
    private JTextField acaPageWkBasedSpecEdBlackTF;
    private JTextField acaPageWkBasedSpecEdOthTF;
    private JTextField acaPageWkBasedSpecEdWhTF;
    private JTextField acadPageAvgGdcomplBlackTF;
    private JTextField acadPageAvgGdcomplOtherTF;
    private JTextField acadPageAvgGdcomplWhTF;
    private JTextField acadPageNumGd14BlackTF;
    private JTextField acadPageNumGd14OtherTF;
    private JTextField acadPageNumGd14WhTF;
    private JTextField acadPageNumGd58BlackTF;
    private JTextField acadPageNumGd58OtherTF;
    private JTextField acadPageNumGd58WhTF;
    private JTextField acadPageNumGd912BlackTF;
    private JTextField acadPageNumGd912OtherTF;
    private JTextField acadPageNumGd912WhTF;
    private JPanel academicPageMainPanel;
    private JTextField earnedSkPanelApibcTF;
    private JTextField earnedSkPanelDeAcTF;
    private JTextField earnedSkPanelIbcTF;
    private JTextField earnedSkPanelL1TF;
    private JTextField earnedSkPanelL2TF;
    private JPanel enrollmentPageMainPanel;
    private JTextField numOptPersPanelAdminTF;
    private JTextField numOptPersPanelCertTeasTF;
    private JTextField numOptPersPanelCounselorsTF;
    private JTextField numOptPersPanelNonCertTeasTF;
    private JTextField numOptPersPanelOthPersTF;
    private JTextField partnerPanelPaidAcaTF;
    private JTextField partnerPanelPaidCounselTF;
    private JTextField partnerPanelPaidSkillTF;
    private JTextField partnerPanelPaidWkAssessTF;
    private JTextField partnerPanelUnPaidAcaTF;
    private JTextField partnerPanelUnPaidCounselTF;
    private JTextField partnerPanelUnPaidSkillTF;
    private JTextField partnerPanelUnPaidWkAssessTF;
    private JTextField popPageLvlYrLvl1TF;
    private JTextField popPageLvlYrLvl2TF;
    private JTextField popPageLvlYrLvl3TF;
    private JTextField popPageLvlYrLvl4TF;
    private JTextField popPageLvlYrLvl5TF;
    private JTextField popPageLvlYrLvl6TF;
    private JCheckBox popPageSkillPlaceIEPDecAvailCBox;
    private JCheckBox popPageSkillPlaceIEPDecCapacityCBox;
    private JCheckBox popPageSkillPlaceIEPDecMeetsMinCBox;
    private JPanel populationPageMainPanel;
    
    /*
     * Purpose: populate one school's report screens.
     * Inputs: the school's option data and school number.
     * Output: fills all option pages from that school's information map.
     */
    void populateScreensInformation(HashMap schinfoHM,String schnumS)
    {
        // --> fill all option pages from one school's map
        
            
        // no changes yet
            
        schDataChangedBool = false;
            
        // Each page below has its own try/catch, so a bad title page or level entry does not stop
        // the later pages from filling; this outer catch only covers the header and clearing
        // steps.
        try
        {
            // see if anything passed
                
            if (schinfoHM == null || schinfoHM.size()<1)
            {
                // didn't find any records - display a message
                    
                showDialog sd = new showDialog(getContentPane(),"Problem populating the screen's information.\n\nNo records were found to display.",true);
                
                // The dialog is shown by its constructor; dropping the reference only releases it,
                // nothing else happens on the empty path.
                sd = null;
            }
            else
            {
                // fix input
                    
                String pageoriginationS = ologic.getPageType(schinfoHM);
                    
                // getPageType may return null; blanking it lets the "[LOADED]" check below use
                // equals safely.
                if (pageoriginationS == null) pageoriginationS = "";
                
                String infomsgS = "Student Options Report For Year:  "+ schoolYearS +"   DST:  "+ schoolDistrictS +"   SCH:  "+ schnumS;
                
                // schnumS is dereferenced here before the null guard further down, so a null
                // school number throws and lands in the outer catch with no header set.
                if (schnumS.equals("ALL"))
                {
                    // "ALL" is matched case-sensitively, so "all" gets no total suffix.
                    infomsgS = infomsgS + " - (TOTAL ALL SCHOOLS)";
                }
                
                // Any non-blank page type marks the header "[LOADED]", e.g. "Student Options
                // Report For Year: ... SCH: 12 [LOADED]".
                if (!pageoriginationS.equals(""))
                {
                    infomsgS = infomsgS +" [LOADED]";
                }
                
                topInfoLabel.setText(infomsgS);
                    
                // Trimmed before use in the title field and log lines, so " 12 " shows as "12".
                if (schnumS == null) schnumS = "";
                schnumS = schnumS.trim();
                    
                // clear the level tables
                    
                clearLevelTables();
                    
                // clear the various option pages
                    
                clearOptionPageTextFields(titlePageMainPanel);
                // Pages are cleared before filling, so any field whose key is missing from this
                // school's map stays blank instead of keeping the previous school's value.
                clearOptionPageTextFields(enrollmentPageMainPanel);
                clearOptionPageTextFields(academicPageMainPanel);
                clearOptionPageTextFields(populationPageMainPanel);
                    
                // fill each screen
                    
                // - 1 - title page    
                    
                try
                {
                    // The title page arrives as a PamsData, not a HashMap like the other pages; a
                    // different type here throws ClassCastException, caught below.
                    PamsData tPD = (PamsData) schinfoHM.get("titlepage");
                        
                    if (tPD != null)
                    {
                        Vector schV = tPD.get_ROWS();
                            
                        // A row vector with fewer than 11 elements throws on elementAt and skips
                        // the whole title page, leaving it blank from the clear above.
                        if (schV == null) schV = new Vector(1,1);
                            
                        if (schV.size()> 0)
                        {
                            // should be 11 values
                                
                            String schnameS = schV.elementAt(0).toString();
                            String addr1S = schV.elementAt(1).toString();
                            String addr2S = schV.elementAt(2).toString();
                            String cityS = schV.elementAt(3).toString();
                            String stateS = schV.elementAt(4).toString();
                            String zipS = schV.elementAt(5).toString();
                            String zip4S = schV.elementAt(6).toString();
                            String principalnameS = schV.elementAt(7).toString();
                            String contnameS = schV.elementAt(8).toString();
                            String contphone1S = schV.elementAt(9).toString();
                            String contphone2S = schV.elementAt(10).toString();
                                
                            if (contphone2S == null) contphone2S = "";
                            contphone2S = contphone2S.trim();
                                
                            // Only a bare 7-digit local number is reformatted, e.g. "5551234"
                            // becomes "555-1234"; values already holding a dash or of other length
                            // are shown as stored.
                            if (!contphone2S.equals("") && contphone2S.length()==7 && !contphone2S.contains("-") && !contphone2S.contains("-"))
                            {
                                contphone2S = contphone2S.substring(0,3)+"-"+contphone2S.substring(3);
                            }
                                
                            // set the information
                                
                            titlePageSchoolNumberTF.setText(schnumS);
                            titlePageSchoolNameTF.setText(schnameS);
                            titlePageAddr1TF.setText(addr1S);
                            titlePageAddr2TF.setText(addr2S);
                            titlePageCityTF.setText(cityS);
                            titlePageStateTF.setText(stateS);
                            titlePageZipTF.setText(zipS);
                            titlePageZip4TF.setText(zip4S);
                            titlePagePrincipalNameTF.setText(principalnameS);
                            titlePageContactNameTF.setText(contnameS);
                            titlePageContactPhoneAreaCodeTF.setText(contphone1S);
                            titlePageContactPhoneLocalNumberTF.setText(contphone2S);
                        }
                    }
                }
                catch (Exception poptitle)
                {   
                    poptitle.printStackTrace();
                }
                    
                // - 2 - levels
                    
                try
                {   
                    // Unlike the title page, a missing level map is logged to stdout so the blank
                    // tables can be traced per school.
                    if (schinfoHM.containsKey("levelspage"))
                    {
                        HashMap levHM = (HashMap) schinfoHM.get("levelspage");
                            
                        if (levHM == null) levHM = new HashMap();
                            
                        if (!levHM.isEmpty())
                        {
                            // get the information
                                
                            PamsBucket pbuck = new PamsBucket();
                                
                            // Map order is not defined, but each key only adds to its own cell, so
                            // the final table totals do not depend on iteration order.
                            Iterator levIT = levHM.keySet().iterator();
                                
                            while (levIT.hasNext())
                            {
                                // key is grade (2) + ethnicity (1) + gender (1) + age
                                    
                                String gdethgenageS = levIT.next().toString();
                                    
                                // Keys shorter than 4 characters throw
                                // StringIndexOutOfBoundsException at the substrings below, outside
                                // the per-cell try, so one short key abandons the rest of the
                                // level loop.
                                if (gdethgenageS == null) gdethgenageS = "";
                                gdethgenageS = gdethgenageS.trim();
                                    
                                // parse it
                                    
                                String gradeS = gdethgenageS.substring(0,2);
                                String ethnicS = gdethgenageS.substring(2,3);
                                String genderS = gdethgenageS.substring(3,4);
                                String ageS = gdethgenageS.substring(4);
                                    
                                // fix
                                    
                                if (ethnicS == null) ethnicS = "";
                                ethnicS = ethnicS.trim();
                                    
                                if (genderS == null) genderS = "";
                                genderS = genderS.trim();
                                    
                                if (gradeS == null) gradeS = "";
                                gradeS = gradeS.trim();
                                    
                                if (ageS == null) ageS = "";
                                ageS = ageS.trim();
                                    
                                // get the bucket
                                    
                                pbuck = (PamsBucket) levHM.get(gdethgenageS);
                                    
                                // increment the cell's value
                                    
                                try
                                {
                                    // Non-numeric grade or age, or a null bucket, fails only this
                                    // cell; the loop goes on with the next key.
                                    incrementAgeLevelCells(Integer.parseInt(gradeS),ethnicS,genderS,Integer.parseInt(ageS),pbuck.getCount(gdethgenageS));
                                }
                                catch (Exception showcnt)
                                {
                                    showcnt.printStackTrace();
                                }
                            }
                        }
                    }
                    else
                    {
                        // Logged instead of shown to the user; the level tables then stay cleared.
                        System.out.println("schinfoHM does not containKey 'levelspage' for school:  "+ schnumS);
                    }
                }
                catch (Exception populateLvl)
                {   
                    populateLvl.printStackTrace();
                }
                    
                // - 3 - enrollment page
                    
                try
                {   
                    if (schinfoHM.containsKey("enrollpage"))
                    {
                        HashMap enrollHM = (HashMap) schinfoHM.get("enrollpage");
                            
                        if (enrollHM == null) enrollHM = new HashMap();
                            
                        if (!enrollHM.isEmpty())
                        {
                            // get buicket ids
                                
                            Vector bucketidsV = ologic.getProgEnrollBucketIds();
                                
                            // fix
                                
                            if (bucketidsV == null) bucketidsV = new Vector(1,1);
                                
                            // set the values
                                
                            // - 1 - program enrollment
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(0).toString(),progEnrollPanelStuEnrTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(1).toString(),progEnrollPanelDropOptTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(2).toString(),progEnrollPanelExitGedOnlyTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(3).toString(),progEnrollPanelNumWaitingTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(4).toString(),progEnrollPanelSpecialPopTF,true,true);
                                
                            // - 2 - student profile enrollment
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(5).toString(),stuProfEnrPanelImpTabeScoreTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(6).toString(),stuProfEnrPanelTookGedTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(7).toString(),stuProfEnrPanelJagCertTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(8).toString(),stuProfEnrPanelEarnedReadyTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(9).toString(),stuProfEnrPanelImpIowaScoreTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(10).toString(),stuProfEnrPanelPassedGedTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(11).toString(),stuProfEnrPanelStusTakingWkKeysTF,true,true);
                                
                            // - 3 - earned skill profiles enrollment
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(12).toString(),earnedSkPanelIbcTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(13).toString(),earnedSkPanelApibcTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(14).toString(),earnedSkPanelDeAcTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(15).toString(),earnedSkPanelL1TF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(16).toString(),earnedSkPanelL2TF,true,true);
                                
                            // - 4 - partners
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(17).toString(),partnerPanelPaidAcaTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(18).toString(),partnerPanelPaidSkillTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(19).toString(),partnerPanelPaidCounselTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(20).toString(),partnerPanelPaidWkAssessTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(21).toString(),partnerPanelUnPaidAcaTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(22).toString(),partnerPanelUnPaidSkillTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(23).toString(),partnerPanelUnPaidCounselTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(24).toString(),partnerPanelUnPaidWkAssessTF,true,true);
                                
                            // - 5 - program comapripson
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(25).toString(),programCompPanel741gcacaTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(26).toString(),programCompPanelWkPlaceReadTF,true,true);
                                
                            // - 6 - number and type of paid personnel
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(27).toString(),numOptPersPanelCertTeasTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(28).toString(),numOptPersPanelAdminTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(29).toString(),numOptPersPanelOthPersTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(30).toString(),numOptPersPanelNonCertTeasTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(31).toString(),numOptPersPanelCounselorsTF,true,true);
                                
                            // - 7 - program totals
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(32).toString(),programTtlPanelOverallTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(33).toString(),programTtlPanelReadingTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(34).toString(),programTtlPanelMathTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(35).toString(),programTtlPanelLangTF,true,true);
                        }
                        else
                        {
                            System.out.println("enrollpage hashmap is empty for school:  "+ schnumS);
                        }
                    }
                    else
                    {
                        System.out.println("schinfoHM does not containKey 'enrollpage' for school:  "+ schnumS);
                    }
                }
                catch (Exception populateenroll)
                {   
                    populateenroll.printStackTrace();
                }
                    
                // - 4 - academic
                    
                try
                {   
                    if (schinfoHM.containsKey("acadlevelspage"))
                    {
                        HashMap acadHM = (HashMap) schinfoHM.get("acadlevelspage");
                            
                        if (acadHM == null) acadHM = new HashMap();
                            
                        if (!acadHM.isEmpty())
                        {
                            // computed avg. ged
                                
                            try
                            {
                                // Each average is blanked first and reset in its own catch, so a
                                // failed computation shows empty rather than a stale or partial
                                // value.
                                acadPageAvgGdcomplWhTF.setText("");
                                    
                                // The average is only computed when the completed-count key
                                // exists; the matching student-count key is passed so ologic can
                                // divide by it.
                                if (acadHM.containsKey("avggdcompletedwhite")) acadPageAvgGdcomplWhTF.setText(ologic.computeAcadPageAvgGdCount(acadHM,"avggdcompletedwhitestucnt","avggdcompletedwhite"));
                            }
                            catch (Exception setavg)
                            {   
                                acadPageAvgGdcomplWhTF.setText("");
                            }
                                
                            try
                            {
                                acadPageAvgGdcomplBlackTF.setText("");
                                    
                                if (acadHM.containsKey("avggdcompletedblack")) acadPageAvgGdcomplBlackTF.setText(ologic.computeAcadPageAvgGdCount(acadHM,"avggdcompletedblackstucnt","avggdcompletedblack"));
                            }
                            catch (Exception setavg)
                            {   
                                acadPageAvgGdcomplBlackTF.setText("");
                            }    
                                
                            try
                            {
                                acadPageAvgGdcomplOtherTF.setText("");
                                    
                                if (acadHM.containsKey("avggdcompletedother")) acadPageAvgGdcomplOtherTF.setText(ologic.computeAcadPageAvgGdCount(acadHM,"avggdcompletedotherstucnt","avggdcompletedother"));
                            }
                            catch (Exception setavg)
                            {   
                                acadPageAvgGdcomplOtherTF.setText("");
                            }    
                                
                            // get bucket ids
                                
                            Vector bucketidsV = ologic.getAcademicBucketIds();
                                
                            // fix
                                
                            if (bucketidsV == null) bucketidsV = new Vector(1,1);
                                
                            // set the values
                                
                            // - 1 - num ged 1/4
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(3).toString(),acadPageNumGd14WhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(4).toString(),acadPageNumGd14BlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(5).toString(),acadPageNumGd14OtherTF,true,true);
                                
                            // - 2 - num ged 5/8
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(6).toString(),acadPageNumGd58WhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(7).toString(),acadPageNumGd58BlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(8).toString(),acadPageNumGd58OtherTF,true,true);
                                
                            // - 3 - num ged 9/12
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(9).toString(),acadPageNumGd912WhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(10).toString(),acadPageNumGd912BlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(11).toString(),acadPageNumGd912OtherTF,true,true);
                                
                            // - 4 - num regular ibc individ.
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(12).toString(),acaPageIndRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(13).toString(),acaPageIndRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(14).toString(),acaPageIndRegEdOthTF,true,true);
                                
                            // - 5 - num special ibc individ.
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(15).toString(),acaPageIndSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(16).toString(),acaPageIndSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(17).toString(),acaPageIndSpecEdOthTF,true,true);
                                
                            // - 6 - num regular ibc dual
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(18).toString(),acaPageDualRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(19).toString(),acaPageDualRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(20).toString(),acaPageDualRegEdOthTF,true,true);
                                
                            // - 7 - num special ibc dual
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(21).toString(),acaPageDualSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(22).toString(),acaPageDualSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(23).toString(),acaPageDualSpecEdOthTF,true,true);
                                
                            // - 8 - num regular ibc work based
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(24).toString(),acaPageWkBasedRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(25).toString(),acaPageWkBasedRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(26).toString(),acaPageWkBasedRegEdOthTF,true,true);
                                
                            // - 9 - num special ibc work based
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(27).toString(),acaPageWkBasedSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(28).toString(),acaPageWkBasedSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(29).toString(),acaPageWkBasedSpecEdOthTF,true,true);
                                
                            // - 10 - num regular comp. area
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(30).toString(),acaPageCompAreaRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(31).toString(),acaPageCompAreaRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(32).toString(),acaPageCompAreaRegEdOthTF,true,true);
                                
                            // - 11 - num special comp. area
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(33).toString(),acaPageCompAreaSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(34).toString(),acaPageCompAreaSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(35).toString(),acaPageCompAreaSpecEdOthTF,true,true);
                                
                            // - 12 - totals
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(36).toString(),acaPageTotalWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(37).toString(),acaPageTotalBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(38).toString(),acaPageTotalOthTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(39).toString(),acaPageTotalEnrollTF,true,true);
                                
                            // - 13 - stu ex
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(40).toString(),acaPageStuExitedGedTakenWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(41).toString(),acaPageStuExitedGedTakenBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(42).toString(),acaPageStuExitedGedTakenOthTF,true,true);
                                
                            // - 14 - stu exp;ged passed
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(43).toString(),acaPageStuExitedGedPassedWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(44).toString(),acaPageStuExitedGedPassedBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(45).toString(),acaPageStuExitedGedPassedOthTF,true,true);
                                
                            // - 15 - stu exp; comp ind passed
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(46).toString(),acaPageStuExitedCompIndWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(47).toString(),acaPageStuExitedCompIndBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(48).toString(),acaPageStuExitedCompIndOthTF,true,true);
                                
                            // - 16 - stu exp spec ibc passed
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(49).toString(),acaPageStuExitedSpecIbcWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(50).toString(),acaPageStuExitedSpecIbcBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(51).toString(),acaPageStuExitedSpecIbcOthTF,true,true);
                        }
                        else
                        {
                            System.out.println("acadlevelspage hashmap is empty for school:  "+ schnumS);
                        }
                    }
                    else
                    {
                        System.out.println("schinfoHM does not containKey 'acadlevelspage' for school:  "+ schnumS);
                    }
                }
                catch (Exception populateacad)
                {   
                    populateacad.printStackTrace();
                }
                    
                // - 5 - student population page
                    
                try
                {   
                    if (schinfoHM.containsKey("populationpage"))
                    {
                        HashMap stupopHM = (HashMap) schinfoHM.get("populationpage");
                            
                        if (stupopHM == null) stupopHM = new HashMap();
                            
                        if (!stupopHM.isEmpty())
                        {
                            // populate the text message fields
                                
                            setTextFieldFromBucket(stupopHM,"stupardecision",popPageSkillPlaceStuParDecTF,true,true);
                            setTextFieldFromBucket(stupopHM,"iepteamdecision",popPageSkillPlaceIEPDecTF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl1",popPageLvlYrLvl1TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl2",popPageLvlYrLvl2TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl3",popPageLvlYrLvl3TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl4",popPageLvlYrLvl4TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl5",popPageLvlYrLvl5TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl6",popPageLvlYrLvl6TF,true,true);
                                
                            // populate the checkboxes
                                
                            if (stupopHM.containsKey("chosenskill")) popPageSkillPlaceStuParDecChosenCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("chosenskill")));
                            if (stupopHM.containsKey("stuparcapacity")) popPageSkillPlaceStuParDecCapacityCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("stuparcapacity")));
                            if (stupopHM.containsKey("stuparmeetsmin")) popPageSkillPlaceStuParDecMeetsMinCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("stuparmeetsmin")));
                            if (stupopHM.containsKey("stupardeemed")) popPageSkillPlaceStuParDecDeemedCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("stupardeemed")));
                            if (stupopHM.containsKey("meets741")) popPageSkillPlaceStuParDecMeets741CBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("meets741")));
                                
                            // These three IEP boxes are set after the student/parent boxes; a cast
                            // failure above leaves them at their cleared state.
                            if (stupopHM.containsKey("availskill")) popPageSkillPlaceIEPDecAvailCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("availskill")));
                            if (stupopHM.containsKey("iepcapacity")) popPageSkillPlaceIEPDecCapacityCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("iepcapacity")));
                            if (stupopHM.containsKey("iepmeetsmin")) popPageSkillPlaceIEPDecMeetsMinCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("iepmeetsmin")));
                        }
                        else
                        {
                            System.out.println("populationpage hashmap is empty for school:  "+ schnumS);
                        }
                    }
                    else
                    {
                        System.out.println("schinfoHM does not containKey 'populationpage' for school:  "+ schnumS);
                    }
                }
                catch (Exception poppopupage)
                {   
                    poppopupage.printStackTrace();
                }
            }
        }
        catch (Exception buildscreeninfo)
        {
            // tell what happened
                
            buildscreeninfo.printStackTrace();
        }
        
    }
}
