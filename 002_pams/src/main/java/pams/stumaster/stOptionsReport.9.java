package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.stumaster.stOptionsDatabaseUtility;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sched.scUtility;

public class stOptionsReport extends JFrame{

    stOptionsReportLogic ologic;
    String schoolDistrictS;
    String schoolYearS;
    String lognameS;
    String logipS;
    String origDistrictS;
    Master master;
    PCLDataLink pcldlink;
    boolean schDataChangedBool = false;
    scUtility scu;


    private void acaPageStuExitedCompIndWhTFMousePressed(MouseEvent evt) {
        try{
            // Common student filter: grade -2, age 0, ethnicity 0 and gender "" are passed as this
            // set's neutral values. This button selects inactive students who exited by diploma or
            // certificate type and completed an industry based certification, limited to exited
            // white students.
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",false);
            preHM.put("inactiveonly",true);
            preHM.put("stuexitbydiplcerttype",true);
            preHM.put("testforcomplindbasedcert",true);
            preHM.put("testexitedwhite",true);
            
            this.generateStudentRoster(preHM,"Completed An Industry Based Certification White");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void acaPageStuExitedCompIndBlackTFMousePressed(MouseEvent evt) {
        try{
            // Same exited, certified filter as the white roster, limited to exited black students.
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",false);
            preHM.put("inactiveonly",true);
            preHM.put("stuexitbydiplcerttype",true);
            preHM.put("testforcomplindbasedcert",true);
            preHM.put("testexitedblack",true);
            
            this.generateStudentRoster(preHM,"Completed An Industry Based Certification Black");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void acaPageStuExitedCompIndOthTFMousePressed(MouseEvent evt) {
        try{
            // This one adds no ethnicity flag, so the roster covers every exited certified student
            // and not only the students outside white and black.
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",false);
            preHM.put("inactiveonly",true);
            preHM.put("stuexitbydiplcerttype",true);
            preHM.put("testforcomplindbasedcert",true);
            
            this.generateStudentRoster(preHM,"Completed An Industry Based Certification Other");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }
    
    private void popPageSkillPlaceStuParDecTFMousePressed(MouseEvent evt) {
        try{
            // Active students only, with the student population flag, narrowed to placements made
            // by student or parent decision.
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("studentpardesc",true);
            
            this.generateStudentRoster(preHM,"Student/Parent Descision");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void popPageSkillPlaceIEPDecTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("iepteamdesc",true);
            
            this.generateStudentRoster(preHM,"IEP Team Descision");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void popPageLvlYrLvl1TFMousePressed(MouseEvent evt) {
        try{
            // Level rosters differ only in the lvlNyear flag; each one sets just one of these
            // flags.
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl1year",true);
            
            this.generateStudentRoster(preHM,"Level I 1 Year");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void popPageLvlYrLvl2TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl2year",true);
            
            this.generateStudentRoster(preHM,"Level II 2 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void popPageLvlYrLvl3TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl3year",true);
            
            this.generateStudentRoster(preHM,"Level III 3 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void popPageLvlYrLvl4TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl4year",true);
            
            this.generateStudentRoster(preHM,"Level IV 4 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void popPageLvlYrLvl5TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl5year",true);
            
            this.generateStudentRoster(preHM,"Level V 5 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void popPageLvlYrLvl6TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl6year",true);
            
            this.generateStudentRoster(preHM,"Level VI 6 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void numOptPersPanelCertTeasTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            // Personnel rosters take a single test flag. The text field passed in is the count box
            // that was clicked.
            preHM.put("testcertteas",true);

            this.generateOptionsPersonnelRoster(preHM,"Certified Teachers",this.numOptPersPanelCertTeasTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }


    private void rosterDisplayPrintPersonnelButtonActionPerformed(ActionEvent evt) {
        try{
            
            // Any open scheduling windows are closed first. The catch covers scu already being
            // null, which happens after the first print because it is set to null here.
            try{
                scu.closeAll();
                scu = null;
            }catch(Exception closeredbox){
            }

            String schnumS = this.titlePageSchoolNumberTF.getText();
            // A null school number prints as blank instead of failing the report.
            if(schnumS == null)schnumS = "";
            schnumS = schnumS.trim();
            
            
            String dialHeaderS = this.rosterDisplayPersonnelDialog.getTitle();
            if(dialHeaderS == null)dialHeaderS = "";
            dialHeaderS = dialHeaderS.trim();
            
            // Drop the school part of the dialog title; the school goes in the subheader
            int schndxI = dialHeaderS.indexOf("Sch:");
            // "Sch:" and everything after it is cut from the title. Example: "Counselors Sch: 12"
            // becomes "Counselors " before it is put in the report header.
            if(schndxI > -1){
                try{
                    dialHeaderS = dialHeaderS.substring(0,schndxI);
                }catch(Exception remsch){
                }
            }
            
            String headerS = "Options Report Roster " + dialHeaderS;
            String subheaderS = "For Yr:  " + this.schoolYearS + "  District " + this.schoolDistrictS + "  School " + schnumS;
            String left1S = "";
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "stOptionsReport  " + this.getVersion();
            
            // Prints the personnel roster table as it is currently shown, so the printout matches
            // whatever the dialog holds.
            new miscPrintJasperReport(this.rosterDisplayPersonnelTable,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,9,9);
        }catch(Exception printerr){
            printerr.printStackTrace();
            new showDialog(this.getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString(),true);
        }
    }

    private void rosterDisplayPersonnelOkButtonActionPerformed(ActionEvent evt) {
        try{
            this.rosterDisplayPersonnelDialog.setVisible(false);
        }catch(Exception closeroster){
            closeroster.printStackTrace();
        }
    }
    
    private void numOptPersPanelAdminTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testadminpers",true);

            this.generateOptionsPersonnelRoster(preHM,"Administrators",this.numOptPersPanelAdminTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }
    
    private void numOptPersPanelOthPersTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testotherpers",true);

            this.generateOptionsPersonnelRoster(preHM,"Other Personnel",this.numOptPersPanelOthPersTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    
    private void numOptPersPanelNonCertTeasTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testnoncertteas",true);

            this.generateOptionsPersonnelRoster(preHM,"Non-Certified Teachers",this.numOptPersPanelNonCertTeasTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    
    private void numOptPersPanelCounselorsTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testcounselors",true);

            this.generateOptionsPersonnelRoster(preHM,"Counselors",this.numOptPersPanelCounselorsTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }


    private void programCompPanel741gcacaTFMousePressed(MouseEvent e) {
        try{
            // This gives the same active enrollment roster as the workplace readiness box; neither
            // adds a program filter.
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            
            this.generateStudentRoster(preHM,"Active Student Enrollment");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void programCompPanelWkPlaceReadTFMousePressed(MouseEvent e) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            
            this.generateStudentRoster(preHM,"Active Student Enrollment");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }
    
    Vector readSponsorDistrictNumbers(String yearS,boolean orderbydistBool){
        Vector returnV = new Vector(1,1);
        try{
            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            returnV = dn.readSponsorDistrictNumbers(master.getConnection(),yearS,orderbydistBool);
        }catch(Exception readdistnums){
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        // The read can fail or return null, so the result is reset to an empty vector; callers
        // always get a non-null Vector.
        if(returnV == null)returnV = new Vector(1,1);
        // Only district 900 gets the full list; any other district sees just itself
        if(returnV.size() > 0 && !this.origDistrictS.equals("900")){
            returnV = new Vector(1,1);
            returnV.addElement(this.origDistrictS);
        }
        return returnV;
    }

    /**
     * Fills column 0 of the four level 8 and level 9 gender tables with the ethnicity row labels.
     */
    void setLevelPageEthnicRowsValues(){
        try{
            // tblI runs 1 to 4, one pass for each of the four level tables; the JTable made first
            // is only a placeholder that is then replaced.
            for(int tblI=1; tblI<5; tblI++){
                JTable table = new JTable();
                if(tblI == 1){
                    table = this.levelsPageLvl8FemaleTable;
                }else if(tblI == 2){
                    table = this.levelsPageLvl8MaleTable;
                }else if(tblI == 3){
                    table = this.levelsPageLvl9FemaleTable;
                }else if(tblI == 4){
                    table = this.levelsPageLvl9MaleTable;
                }
                
                Vector detV = new Vector(1,1);
                // Labels are set by row position. Rows past index 5 get an empty label, so the
                // table row order must match this ethnicity order.
                for(int rowI=0; rowI<table.getRowCount(); rowI++){
                    String ethS = "";
                    if(rowI == 0){
                        ethS = "Am Indian";
                    }else if(rowI == 1){
                        ethS = "Asian";
                    }else if(rowI == 2){
                        ethS = "Black";
                    }else if(rowI == 3){
                        ethS = "Hispanic";
                    }else if(rowI == 4){
                        ethS = "Other";
                    }else if(rowI == 5){
                        ethS = "White";
                    }
                    
                    table.getModel().setValueAt(ethS,rowI,0);
                }  
            }
        }catch(Exception setlevels){
            setlevels.printStackTrace();
        }
    }

    /**
     * Returns the trimmed, non-empty first column of each setup year row, in row order.
     */
    Vector getYears(){
        Vector yearV = new Vector(1,1);
        try{
            SetupValue sv = new SetupValue();
            PamsData ypd = sv.getYears(new PCLDataLink(master.getConnection()));
            sv = null;
            Vector yrV = new Vector(1,1);
            if(ypd != null){
                yrV = ypd.get_ROWS();
            }
            ypd = null;
            
            // With no year rows in setup, a year list is built around the current school year
            // instead.
            if(yrV.size() < 1){
                miscCreateYearVector yv = new miscCreateYearVector();
                yearV = yv.getYears(this.schoolYearS,5,7);
            }else{
                for(int yI=0; yI<yrV.size(); yI++){
                    Vector yV = (Vector) yrV.elementAt(yI);
                    if(yV == null)yV = new Vector(1,1);
                    if(yV.size() > 0){
                        String yrS = yV.elementAt(0).toString();
                        if(yrS == null)yrS = "";
                        yrS = yrS.trim();
                        if(!yrS.equals(""))yearV.addElement(yrS);
                    }
                }
            }
        }catch(Exception npe){
            yearV.addElement("");
        }
        if(yearV == null)yearV = new Vector(1,1);
        return yearV;
    }

    public void clearOptionPageTextFields(JPanel resetPanel){
        try{
            JTextField txtField;
            JPanel tmpPanel;
            JCheckBox cBox;

            // Clears the text fields and check boxes one panel level below resetPanel
            for(int pI=0; pI<resetPanel.getComponentCount(); pI++){
                Component maincomp = resetPanel.getComponent(pI);
                if(maincomp.getClass().equals(JPanel.class)){
                    tmpPanel = (JPanel) maincomp;
                    for(int cI=0; cI<tmpPanel.getComponentCount(); cI++){
                        Component mcomp = tmpPanel.getComponent(cI);
                        if(mcomp.getClass().equals(JTextField.class)){
                            txtField = (JTextField) mcomp;
                            txtField.setText("");
                        }else if(mcomp.getClass().equals(JCheckBox.class)){
                            cBox = (JCheckBox) mcomp;
                            cBox.setSelected(false);
                        }
                    }
                }
            }
        }catch(Exception resetpage){
            resetpage.printStackTrace();
        }
    }

    /**
     * Saves every page's values for this year, district, school and user. An existing record is
     * overwritten only after the user confirms.
     */
    void saveSchoolsData(String saveschoolS){
        Vector headV = new Vector(1,1);
        Vector dataV = new Vector(1,1);
        
        headV.addElement("saveschsinfo");
        
        try{
            if(saveschoolS == null)saveschoolS="";
            saveschoolS = saveschoolS.trim();
            // "TOT" is stored under the school key "ALL", so totals and the all-schools record
            // share one key.
            if(saveschoolS.equals("TOT"))saveschoolS="ALL";        

            Vector pagesinfoV = this.loadPagesInfoIntoVector();
            if(pagesinfoV == null)pagesinfoV = new Vector(1,1);

            HashMap eHM = new HashMap();
            eHM.put("year",this.schoolYearS);
            eHM.put("district",this.schoolDistrictS);
            eHM.put("schoolnum",saveschoolS);
            eHM.put("createdbywho",this.lognameS);

            stOptionsDatabaseUtility sutil = new stOptionsDatabaseUtility();
            PamsData existsPD = sutil.optionRecordExists(eHM,this.pcldlink);
            sutil = null;
            
            boolean recExistsBool = false;
            boolean updateBool = false;
            String existRecnumS = "";

            if(existsPD != null){
                Vector tV = existsPD.get_ROWS();
                if(tV == null)tV = new Vector(1,1);
                if(tV.size() > 0){
                    // Row layout from optionRecordExists: element 0 is the exists flag as text,
                    // element 1 is the existing record number. The number is only read when the
                    // flag parses as true.
                    recExistsBool = Boolean.parseBoolean(tV.elementAt(0).toString());
                    if(recExistsBool){
                        existRecnumS = (String) tV.elementAt(1);
                        if(existRecnumS == null)existRecnumS = "";
                        existRecnumS = existRecnumS.trim();

                        // If the existing record number is blank, updateBool stays false and a new
                        // record is saved, even though the flag said a record exists.
                        if(!existRecnumS.equals("")){
                            int n = JOptionPane.showConfirmDialog(
                                this,
                                "A record for year " + this.schoolYearS + ", district " + this.schoolDistrictS + ", school " + saveschoolS + ",\n" +
                                "and user " + this.lognameS + " already exists.\n\n" +
                                "Do you wish to overwrite the existing record ?\n\n" +
                                "Select 'YES' to overwrite the record, or select\n" +
                                "'NO' to abort saving the record.",
                                "OVERWRITE CONFIRMATION",
                                JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);

                            // Anything but YES, including closing the dialog, aborts the save. The
                            // changed-data flag is then left as it was.
                            if (n != JOptionPane.YES_OPTION) {
                                return;
                            }else{
                                updateBool = true;
                            }
                        }
                    }
                }   
            }

            String savemsgS = "Problem saving the information";
            String errmsgS = "";
            if(updateBool)savemsgS = "Problem updating the information";

            boolean saveokBool = false;
            
            // The changed flag is cleared before the save is attempted, so it stays cleared even
            // when the save then fails or throws.
            this.schDataChangedBool = false;
            
            HashMap saveHM = new HashMap();
            saveHM.put("saveschool",saveschoolS);
            saveHM.put("year",this.schoolYearS);
            saveHM.put("district",this.schoolDistrictS);
            saveHM.put("logname",this.lognameS);
            saveHM.put("logip",this.logipS);
            saveHM.put("pagesinfovector",pagesinfoV);
            saveHM.put("createbyprogram","stOptionsReport");
            // updaterecnum is an empty string on a fresh save. It carries the number only when the
            // user chose to overwrite.
            saveHM.put("updaterecnum",existRecnumS);

            PamsData savePD = null;
            if(updateBool){
               savePD = this.ologic.updateOptionRecord(saveHM,this.pcldlink); 
            }else{
               savePD = this.ologic.saveOptionRecord(saveHM,this.pcldlink); 
            }
            
            if(savePD != null){
                Vector tV = savePD.get_ROWS();
                if(tV == null)tV = new Vector(1,1);
                if(tV.size() > 0){
                    // Same row layout as the exists check: element 0 is the success flag, element
                    // 1 is the error text. A null or empty result leaves saveokBool false, and the
                    // generic failure message is shown.
                    saveokBool = Boolean.parseBoolean(tV.elementAt(0).toString());
                    errmsgS = (String) tV.elementAt(1);
                }
                tV = null;
            }

            savePD = null;

            if(errmsgS == null)errmsgS = "";
            errmsgS = errmsgS.trim();
            if(saveokBool){
                savemsgS = "Your information has been saved.";
            }else{
                savemsgS = savemsgS + "\n\nERROR:\n\n" + errmsgS + "\n";
            }

            new showDialog(this.getContentPane(),savemsgS,true);
        }catch(Exception saveinfo){
            saveinfo.printStackTrace();
            new showDialog(this.getContentPane(),"Problem saving the information.\n\nERROR:\n\n" + saveinfo.toString(),true);
        }
    }

    /**
     * Order matters: callers that match these fields by position depend on this exact sequence of
     * title page fields.
     */
    Object[] getStringTextFieldObjects(){
        Object[] Objects=null;
        try{
            Objects = new Object[]{
                                   this.titlePageSchoolNameTF,
                                   this.titlePageAddr1TF,
                                   this.titlePageAddr2TF,
                                   this.titlePageCityTF,
                                   this.titlePageStateTF,
                                   this.titlePageZipTF,
                                   this.titlePageZip4TF,
                                   this.titlePagePrincipalNameTF,
                                   this.titlePageContactNameTF,
                                   this.titlePageContactPhoneAreaCodeTF,
                                   this.titlePageContactPhoneLocalNumberTF
            };
        }catch(Exception getstrtf){
            getstrtf.printStackTrace();
        }
        return Objects;
    }

    private JTable levelsPageLvl8MaleTable;
    private JTable levelsPageLvl8FemaleTable;
    private JTextField numOptPersPanelAdminTF;
    private JDialog rosterDisplayPersonnelDialog;
    private JTextField numOptPersPanelNonCertTeasTF;
    private JTextField numOptPersPanelCounselorsTF;
    private JTextField numOptPersPanelCertTeasTF;
    private JTextField numOptPersPanelOthPersTF;
    private JTable levelsPageLvl9FemaleTable;
    private JTable levelsPageLvl9MaleTable;
    private JTextField titlePageSchoolNumberTF;
    private JTextField titlePageSchoolNameTF;
    private JTextField titlePageAddr1TF;
    private JTextField titlePageAddr2TF;
    private JTextField titlePageCityTF;
    private JTextField titlePageStateTF;
    private JTextField titlePageZipTF;
    private JTextField titlePageZip4TF;
    private JTextField titlePagePrincipalNameTF;
    private JTextField titlePageContactNameTF;
    private JTextField titlePageContactPhoneAreaCodeTF;
    private JTextField titlePageContactPhoneLocalNumberTF;
    private JTable rosterDisplayPersonnelTable;

}
