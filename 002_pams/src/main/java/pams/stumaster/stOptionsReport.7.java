package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIListPicker;

public class stOptionsReport extends JFrame {    
    
    stOptionsReportLogic ologic;
    String schoolDistrictS;
    String schoolYearS;
    String lognameS;
    Master master;
    
    PCLDataLink pcldlink;
        
   
    boolean schDataChangedBool;

    scUtility scu;    
    
    HashMap optHM;    
    
    private JComboBox districtCombo;
    private JDialog setupDial;
    private JDialog loadDialog;
    private JTable loadSchoolTable;    
    private JDialog rosterDisplayStudentDialog;
    private JTable rosterDisplayStudentTable;    
    private JDialog saveDialog;
    private JTextField saveSchoolsTF;
    private JTextField setupschT;
    private JTextField titlePageSchoolNumberTF;
    private JComboBox yearCombo;



    /**
     * Lets the user pick which school to save, listing only schools already in the setup school
     * field, then switches the screen to the picked school's stored options.
     */
    private void saveSchoolsTFMousePressed(MouseEvent evt) {
        
        String schlistS = setupschT.getText();
        if(schlistS == null) { schlistS = ""; }
        schlistS = schlistS.trim();
        
        if(schlistS.equals("")) { new showDialog(saveDialog.getContentPane(),"No schools were selected for processing.\n\nUnable to show the schools to save list.\n",true); return; }       
        
        
        
        String tyrS = yearCombo.getSelectedItem().toString();
        if(tyrS == null) { tyrS = ""; }
        tyrS = tyrS.trim();
        
        
        
        String tdistS = districtCombo.getSelectedItem().toString();
        if(tdistS == null) { tdistS = ""; }
        tdistS = tdistS.trim();
        
        //get the schools listing
        PamsData schools = SetupValue.getSchools(pcldlink, master.userSec, tyrS, tdistS);

        Vector headV = new Vector(1,1);
        Vector dataV = new Vector(1,1);
        
       
        headV.addElement("schools");
        headV.addElement("name");        
        
        PamsData showschPD = new PamsData();
        showschPD.set_HEADER(headV);        
        
        if(schools != null && schools.getRowCount() > 0) {
            Vector schV = schools.get_ROWS();
            if(schV == null) { schV = new Vector(1,1); }
            if(schV.size() > 0) {
                for (int sI = 0; sI < schV.size(); sI++) {
                    Vector tV = (Vector) schV.elementAt(sI);

                    String schnumS = tV.elementAt(0).toString();
                    if(schnumS == null) { schnumS = ""; }
                    schnumS = schnumS.trim();

                    // A plain substring test, so a short school number also matches inside a
                    // longer one in the list. For example "12" matches a list holding "120".
                    if(schlistS.contains(schnumS)) {
                       // Each matching row is cloned so that the TOT row insert and the picker
                       // cannot change the rows that getSchools returned.
                       dataV.addElement((Vector)tV.clone());                      
                   }                
                }
            }
        }
                     
     
      
        if(dataV == null) { dataV = new Vector(1,1); }
        if(dataV.size() < 1) {
            new showDialog(saveDialog.getContentPane(),"No school listing was generated for the school\nselection list for saving, using year " + tyrS + " and\n" +
                           "district " + tdistS + "\n\n" + "Unable to show the schools to save list.\n",true);
            return;
        }
        
        Vector allV  = new Vector(1,1);
       
        allV.addElement("TOT");
        allV.addElement("TOTAL ALL SCHOOLS PAGE");
        
        // The TOT row is inserted only after the empty check, so a list holding just TOT is never
        // shown. It always sits at index 0.
        dataV.insertElementAt(allV, 0);
        
        allV = null;
        
        showschPD.set_ROWS(dataV);   
        
        UIListPicker lp = new UIListPicker(setupDial,"Options Save School Selection",showschPD,true);
        
        saveSchoolsTF.setText(lp.getString());
        
        
        
       try {
           lp.dispose();          
           lp = null;
       }  catch ( Exception closemsl) { closemsl.printStackTrace(); }

       
       String selschS =  saveSchoolsTF.getText();
       if(selschS == null) { selschS = ""; }
       selschS = selschS.trim();
       // The picker row labelled TOT is stored in optHM under the key "ALL", so the name is mapped
       // before any lookup.
       if(selschS.equals("TOT")) {
           selschS = "ALL";
       }
                 
       
       String currschS = titlePageSchoolNumberTF.getText();
       if(currschS == null) { currschS = ""; }
       currschS = currschS.trim();       
       
       // If the picked school is already on screen, nothing is reloaded and unsaved edits on
       // screen stay in place.
       if(selschS.equals(currschS)) {
           return;
       }
       
       
       // A school with no entry in optHM leaves the screen as it was and only shows a message.
       if(optHM.containsKey(selschS)) {
           HashMap schinfoHM = (HashMap) optHM.get(selschS);
           populateScreensInformation(schinfoHM,selschS);
       } else {
           new showDialog(getContentPane(),"No records were found for school " + selschS + " to save.", true);
       }                
       
       
    }                                      

    /**
     * Saves the options for the school typed in the save field after a yes/no confirmation. TOT is
     * saved under the key "ALL".
     */
    private void saveOkButtonActionPerformed(ActionEvent evt) {
        try {
            // The dialog is hidden first so the message boxes and the confirmation are not shown
            // behind it.
            saveDialog.setVisible(false);
            
            String saveschoolS = saveSchoolsTF.getText();
            if(saveschoolS == null) { saveschoolS = ""; }
            saveschoolS = saveschoolS.trim();
                    
            if(saveschoolS.equals("")) { new showDialog(saveDialog.getContentPane(),"You must select a school to save.",true); return; }
            
            int n = JOptionPane.showConfirmDialog(
                saveDialog, "Are you sure you wish to save the data for your\nselected school ?",  "SAVE CONFIRMATION", JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE);
        
            if(n != JOptionPane.YES_OPTION) { saveDialog.setVisible(false); return; }

            if(saveschoolS.equals("TOT")) {
                saveschoolS = "ALL";
            } 

            
            // The screen values are copied into optHM before saving, so saveSchoolsData writes
            // what is currently on screen.
            updateSchoolsHMapInfo(saveschoolS);
            
            saveSchoolsData(saveschoolS);            
            
         }  catch ( Exception remodial) { remodial.printStackTrace(); }
                
    }                                      

    private void saveCancelButtonActionPerformed(ActionEvent evt) {
        try {
            saveDialog.setVisible(false);        
        }  catch ( Exception remodial) { remodial.printStackTrace(); }        
    }                                          

    private void titlePageContactPhoneLocalNumberTFActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Lists the option reports saved under this login for the selected year and district, in the
     * load table dialog.
     */
    private void loadBActionPerformed(ActionEvent evt) {
        
        try {                          
            
            String currschnumS = titlePageSchoolNumberTF.getText();
            if(currschnumS == null) { currschnumS = ""; }
            currschnumS = currschnumS.trim();

            //if we have changed that data from the original then ask if they wish to save the changes
            if(schDataChangedBool) {
                // Runs before the new list is fetched, so changes to the school on screen get a
                // chance to be saved first.
                askToSaveOnRecChange(currschnumS);
            }
            
            
            String tyrS = yearCombo.getSelectedItem().toString();
            if(tyrS == null) { tyrS = ""; }
            tyrS = tyrS.trim();
            
            
            String tdistS = districtCombo.getSelectedItem().toString();
            if(tdistS == null) { tdistS = ""; }
            tdistS = tdistS.trim();


            // Column names are taken from the current load table model and passed on with the
            // query, so the rows that come back follow the table's column layout.
            Vector headersV = new Vector(1,1);
          
                
            try {
               for (int cI = 0; cI < loadSchoolTable.getModel().getColumnCount(); cI++) {
                    String headS = loadSchoolTable.getModel().getColumnName(cI);
                    if(headS == null) { headS = ""; }
                    headS = headS.trim();
                    headersV.addElement(headS);
               }
            }  catch ( Exception buildheaders) { buildheaders.printStackTrace();         
                                                 System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
                                               }                                   
            
          
           // The first string is the column list to select and the second is the sort order: year,
           // then district, then school.
           PamsData schoolsPD = ologic.getOptionalSchoolRecordForLoading(tyrS, tdistS, lognameS," opyear,opdistrict,opschool,opschname,opprincipalname ",
                                                                         " opyear,opdistrict, opschool ",headersV, new PCLDataLink(Master.getConnection()));
           
           // getRowCount is called without a null check, so a null result ends up in the catch
           // below.
           if(schoolsPD.getRowCount() < 1) {  
               new showDialog(getContentPane(),"You have not saved any option reports.",true);
               return;
                       
           }
            
            
            createLoadSchoolSelectionTable(schoolsPD.get_ROWS(),getContentPane());           
            
            loadDialog.setSize(new Dimension(550,408));            
                
            
           loadDialog.setVisible(true);
           
            
        }  catch ( Exception loaderr) { loaderr.printStackTrace(); }  
        
        
    }                                       

    /**
     * A read-only table model for the load dialog. Column 0 holds a Boolean selection flag and
     * every other column holds a String.
     */
    class optionsRptLooadSchoolTblModel extends AbstractTableModel {

        /**
         * The row and column counts are fixed here and are not taken from dataSource. The caller
         * must pass counts that fit the vectors, or getValueAt goes out of range.
         */
        public optionsRptLooadSchoolTblModel(Vector dataSource, Vector headers,int numTableRows,int numTableCols) {
            
            obj = dataSource;
            h = headers;
            
            numRowsI = numTableRows;
            numColsI = numTableCols;
            
        }    
        
     public boolean isCellEditable(int row, int col) {

           
         // Editing is blocked here, so setValueAt below is only reached by direct calls and never
         // by the JTable editor.
         return false;
         
 
     }
                    
    public int getRowCount() { return numRowsI; }
    public int getColumnCount() { return numColsI; }
    public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col); 
   

      }
    
    
     public void setValueAt(Object tblObj, int myRowI, int myColI) {  
        
       
            
     try {           

         
            Object tmpObj = null;                       
            
            tmpObj = tblObj;
            
            String tmpS = "";
            
            if(tmpObj != null) {
            tmpS = tmpObj.toString();
            } else {
             tmpS = "";
            }
            if(tmpS == null) { tmpS = ""; }
            tmpS = tmpS.trim();       
            
            
        
            // Column 0 becomes a Boolean: only the exact text "true" gives true, and anything
            // else, including null, gives false.
            if(myColI == 0) {
                if(!tmpS.equals("true")) {
                    tmpS = "false";
                }


                  if(tmpS.equals("false")) {
                    tmpObj = new Boolean(false);               
                  } else {
                    tmpObj = new Boolean(true);            
                  }

            } else {
                tmpObj = tmpS;
            }
            
                

            Vector tmpV = new Vector(1,1);

            tmpV = (Vector) obj.elementAt(myRowI);

            // The row vector is changed in place. obj holds that same row, so putting it back with
            // setElementAt has no further effect.
            tmpV.setElementAt(tmpObj, myColI);

            obj.setElementAt(tmpV,myRowI);

       
            try {
                fireTableCellUpdated(myRowI, myColI);
            }  catch ( Exception e) { 
                   System.out.println(e); 
                   System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");    
                   return;
            
                                   }                
                                
              
            tmpV = null;
            tmpObj = null;
            tmpS = null;                                          
           
        } catch (Exception setValueEx) {
            
             setValueEx.toString();
             System.out.println("TO TABLE:  in method 'setValueAt' of stuRosterTblHideModel for the school selection table, exception setValueEx is:  " + setValueEx.toString());        
        }   
       
    }
    


     
     /**
      * Reporting Boolean for column 0 makes JTable draw that column as a check box.
      */
     public Class getColumnClass(int col) {
         
         Class returnClass = String.class; 
         
         if(col == 0) {
             returnClass = Boolean.class;
         }
         
         return returnClass;
     }
     
     public String getColumnName(int col) {return h.elementAt(col).toString(); }
     
    
    
     Vector obj = new Vector(1,1);
     Vector h = new Vector(1,1);
    
     int numRowsI;                 
     int numColsI; 
     
                                 
       }
    
     
    /**
     * Loads the first checked row of the load table, reading the school number from model column
     * 3, then fills the screen with it.
     */
    private void loadOkButtonActionPerformed(ActionEvent evt) {
        try {                                    

           String loadschnumS = "";
           for (int rI = 0; rI < loadSchoolTable.getRowCount(); rI++) {

               
               // The flag is read from the model, so the row index only matches when the table is
               // not sorted or filtered.
               String selS = loadSchoolTable.getModel().getValueAt(rI, 0).toString();
               if(selS == null) { selS = ""; }
               selS = selS.trim();

               if(!selS.equals("true")) {
                   selS = "false";
               }                 
               
               if(selS.equals("true")) {        
                   loadschnumS = loadSchoolTable.getModel().getValueAt(rI, 3).toString();
                   if(loadschnumS == null) { loadschnumS = ""; }
                   loadschnumS = loadschnumS.trim();  
                   // Only the first checked row is used; any later checked rows are ignored.
                   break;
               }
           }

           if(!loadschnumS.equals("")) {

               // Reloads the chosen school into optHM using the frame's own year and district
               // fields, not the values in the combo boxes.
               optHM = ologic.loadOptionRecordToOptionHashMap(optHM, schoolYearS, schoolDistrictS, loadschnumS, lognameS, new PCLDataLink(Master.getConnection()));
               
               HashMap schinfoHM = (HashMap) optHM.get(loadschnumS);
               
               
               // schinfoHM is null when the load added no entry under loadschnumS. What happens
               // then depends on populateScreensInformation.
               populateScreensInformation(schinfoHM,loadschnumS);
             
           }
      
           

            loadDialog.setVisible(false);
        }  catch ( Exception okact) { okact.printStackTrace(); } 
    }                                     

    private void loadCancelButtonActionPerformed(ActionEvent evt) {
        try {
            loadDialog.setVisible(false);
        }  catch ( Exception remodial) { remodial.printStackTrace(); }         
    }                                         

    private void popPageSkillPlaceStuParDecDeemedCBoxActionPerformed(ActionEvent evt) {
        
        
    }
    private void levelsPageLvl8FemaleTableMouseReleased(MouseEvent evt) {
        
    }

    private void rosterDisplayOkButtonActionPerformed(ActionEvent evt) {
        try { 
             rosterDisplayStudentDialog.setVisible(false);        
        }  catch ( Exception closeroster) { closeroster.printStackTrace(); }        
    }                                                   
    
    

    private void rosterDisplayPrintButtonActionPerformed(ActionEvent evt) {
        
        
        try {     
            
            
                try {
                    
                    // This local scu hides the field. closeAll is static and is called before the
                    // field is set to null, so all open scUtility windows close before printing.
                    scUtility scu = this.scu;
                    scUtility.closeAll();
                    this.scu = null;                    
                }  catch ( Exception closeredbox) {  }
                
                
               String schnumS = titlePageSchoolNumberTF.getText();
               if(schnumS == null) { schnumS = ""; }
               schnumS = schnumS.trim();
                
                
                String dialHeaderS = rosterDisplayStudentDialog.getTitle();
                if(dialHeaderS == null) { dialHeaderS = ""; }
                dialHeaderS = dialHeaderS.trim();             
                
               // Anything from "Sch:" onward is cut from the dialog title, because the subheader
               // already shows the school number.
               int schndxI = dialHeaderS.indexOf("Sch:");
               if(schndxI > -1) {
                   try {
                       dialHeaderS = dialHeaderS.substring(0, schndxI);
                   } catch (Exception remsch) {}
               }  
               
                String headerS = "Options Report Roster " + dialHeaderS;
            
                String subheaderS = "For Yr:  " + this.schoolYearS + 
                                    "  District " + this.schoolDistrictS + 
                                    "  School " + schnumS;
                
                String left1S = ""; 
                String left2S = "";
                String left3S = "";
                String right1S = "";
                String right2S = "";
                String footleft1S = "";
                String footleft2S = "";
                
                String footright1S = "stOptionsReport  " + this.getVersion();
                       

                    // Prints the roster table as a Jasper report. Empty strings are passed for the
                    // unused header and footer slots.
                    new miscPrintJasperReport((JTable) rosterDisplayStudentTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S,footleft2S, footright1S,9,9);
            
            
        }  catch ( Exception printerr) { printerr.printStackTrace(); new showDialog(this.getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString(),true); }
        
    }                                               

    private void progEnrollPanelStuEnrTFActionPerformed(ActionEvent evt) {
        
        
    }                                              

    private void progEnrollPanelStuEnrTFMousePressed(MouseEvent evt) {
        
            try {
              
            
                // These base roster filters are shared by every handler below. Each handler
                // changes only activeonly or inactiveonly and adds one flag, and grade -2 is
                // passed to the roster as it stands.
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", true);
                preHM.put("inactiveonly", false);
                
                generateStudentRoster(preHM,"Active Student Enrollment");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    private void progEnrollPanelDropOptTFMousePressed(MouseEvent evt) {
        
            try {
               
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                
                generateStudentRoster(preHM,"Dropped Options");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                              

    private void progEnrollPanelExitGedOnlyTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                preHM.put("gedexitonly", true);

                
                generateStudentRoster(preHM,"Exited With GED Only");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                                

    private void progEnrollPanelSpecialPopTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("filterspedonly", true);

                
                generateStudentRoster(preHM,"Special Population");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }                   
    }

    private void stuProfEnrPanelImpTabeScoreTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("improvetabeonly", true);
                
                generateStudentRoster(preHM,"Improved TABE Score");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                                 

    private void stuProfEnrPanelTookGedTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("tookgedtest", true);                

                
                generateStudentRoster(preHM,"Took GED Test");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                               

    private void stuProfEnrPanelJagCertTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("jagcertificate", true);                

                
                generateStudentRoster(preHM,"JAG Certificate");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                              

    private void stuProfEnrPanelEarnedReadyTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                preHM.put("earnedwkreadycert", true);                

                
                generateStudentRoster(preHM,"Earned Work Ready Certificate");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                                

    private void stuProfEnrPanelImpIowaScoreTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("impiowascore", true);                
                
                generateStudentRoster(preHM,"Improved IOWA Score");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                                 

    private void stuProfEnrPanelPassedGedTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                preHM.put("passgedtest", true);                
                
                generateStudentRoster(preHM,"Passed GED Test");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }                                              

    private void earnedSkPanelIbcTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("earnedskillsibc", true);                
                
                generateStudentRoster(preHM,"IBC Earned Skills Certificate");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
        
    }                                      

    private void acadPageAvgGdcomplWhTFMousePressed(MouseEvent evt) {
        
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("avggdcompletedwhite", true);
                
                // Uses the options stored for the school number on screen. If optHM has no entry
                // for it, retHM is null and the outer catch ends the call with no roster.
                HashMap retHM = (HashMap) optHM.get(titlePageSchoolNumberTF.getText().trim());
                
                HashMap acadHM = new HashMap();
                
                if(retHM.containsKey("acadlevelspage")) {
                    acadHM = (HashMap) retHM.get("acadlevelspage");
                }
                
                //get the averagepd
                try {                    
                   // If averagegradespd is missing or of another type, the key is left out or set
                   // to null and the roster is still built.
                   preHM.put("averagegradespd", (PamsData) acadHM.get("averagegradespd"));                    
                } catch (Exception addavgpd) {}
                
                generateStudentRoster(preHM,"Average Grade Completed White For Year " + schoolYearS);
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }                     
        
       
    }                                              

    private void acadPageAvgGdcomplBlackTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("avggdcompletedblack", true);
                
                
                // Same lookup as the white average: the on-screen school number must be a key in
                // optHM.
                HashMap retHM = (HashMap) optHM.get(titlePageSchoolNumberTF.getText().trim());
                
                HashMap acadHM = new HashMap();
                
                if(retHM.containsKey("acadlevelspage")) {
                    acadHM = (HashMap) retHM.get("acadlevelspage");
                }                
                
                //get the averagepd
                try {                    
                   preHM.put("averagegradespd", (PamsData) acadHM.get("averagegradespd"));                    
                } catch (Exception addavgpd) {}                
                           
                generateStudentRoster(preHM,"Average Grade Completed Black");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }                     
        
    }                                             

    
}
