package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Cursor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIListPicker;

import resource.ResourceManager;

public class stOptionsReport extends javax.swing.JFrame
{
    stOptionsReportLogic ologic = null;

    String schoolDistrictS;
    String schoolNumberS;
    String schoolYearS;
    String asofdateS;


    Master master = null;
    PCLDataLink pcldlink = null;

    boolean schDataChangedBool = false;
    scUtility scu = null;

    HashMap optHM = null;

    //setup screen
    private JComboBox yearCombo;
    private JComboBox districtCombo;
    private JTextField setupschT;
    private JDialog setupDial;

    private JCheckBox popPageSkillPlaceStuParDecChosenCBox;
    private JCheckBox popPageSkillPlaceStuParDecCapacityCBox;
    private JCheckBox popPageSkillPlaceStuParDecMeetsMinCBox;
    private JCheckBox popPageSkillPlaceStuParDecDeemedCBox;
    private JCheckBox popPageSkillPlaceStuParDecMeets741CBox;
    private JCheckBox popPageSkillPlaceIEPDecAvailCBox;
    private JCheckBox popPageSkillPlaceIEPDecCapacityCBox;
    private JCheckBox popPageSkillPlaceIEPDecMeetsMinCBox;
    private JTextField titlePageSchoolNumberTF;
    //end setup screen

    public void printPages(String schnumS)
    {
        try
        {
            try
            {
                //column headers for each page of the report
                PamsData titleheadsPD = ologic.getTitlePrintHeaders();
                PamsData levlheadsPD = ologic.getLevelHeaders();
                PamsData progenrollheadsPD = ologic.getProgEnrollHeaders();
                PamsData acadheadsPD = ologic.getAcademicLevelHeaders();
                PamsData popheadsPD = ologic.getPopulationHeaders();
                Vector titleheadsV = new Vector(1,1);
                Vector levheadsV = new Vector(1,1);
                Vector progenrollheadsV = new Vector(1,1);
                Vector acadheadsV = new Vector(1,1);
                Vector popheadsV = new Vector(1,1);
                // Only row 0 of each header result is used, as the column names. A result with no
                // rows throws here and goes to the error dialog.
                if(titleheadsPD!=null){titleheadsV = (Vector) titleheadsPD.get_ROWS().elementAt(0);}
                if(levlheadsPD!=null){levheadsV = (Vector) levlheadsPD.get_ROWS().elementAt(0);}
                if(progenrollheadsPD!=null){progenrollheadsV = (Vector) progenrollheadsPD.get_ROWS().elementAt(0);}
                if(acadheadsPD!=null){acadheadsV = (Vector) acadheadsPD.get_ROWS().elementAt(0);}
                if(popheadsPD!=null){popheadsV = (Vector) popheadsPD.get_ROWS().elementAt(0);}
                // A null header row becomes an empty vector so the JTable constructor below gets a
                // non-null column vector.
                if(titleheadsV==null){titleheadsV = new Vector(1,1);}
                if(levheadsV==null){levheadsV = new Vector(1,1);}
                if(progenrollheadsV==null){progenrollheadsV = new Vector(1,1);}
                if(acadheadsV==null){acadheadsV = new Vector(1,1);}
                if(popheadsV==null){popheadsV = new Vector(1,1);}

                //population page options
                HashMap popHM = new HashMap();
                popHM.put("chosenskill",String.valueOf(popPageSkillPlaceStuParDecChosenCBox.isSelected()));
                popHM.put("stuparcapacity",String.valueOf(popPageSkillPlaceStuParDecCapacityCBox.isSelected()));
                popHM.put("stuparmeetsmin",String.valueOf(popPageSkillPlaceStuParDecMeetsMinCBox.isSelected()));
                popHM.put("stupardeemed",String.valueOf(popPageSkillPlaceStuParDecDeemedCBox.isSelected()));
                popHM.put("meets741",String.valueOf(popPageSkillPlaceStuParDecMeets741CBox.isSelected()));
                popHM.put("availskill",String.valueOf(popPageSkillPlaceIEPDecAvailCBox.isSelected()));
                popHM.put("iepcapacity",String.valueOf(popPageSkillPlaceIEPDecCapacityCBox.isSelected()));
                popHM.put("iepmeetsmin",String.valueOf(popPageSkillPlaceIEPDecMeetsMinCBox.isSelected()));

                //data for each page of the report
                PamsData titledataPD = ologic.getTitleData(optHM,schnumS,titleheadsV,asofdateS);
                PamsData leveldataPD = ologic.getLevelData(optHM,schnumS,levheadsV);
                PamsData progenrollPD = ologic.getProgEnrollData(optHM,schnumS,progenrollheadsV);
                PamsData acadPD = ologic.getProgAcademicLevelData(optHM,schnumS,acadheadsV);
                PamsData popPD = ologic.getPopulationData(optHM,schnumS,popheadsV,popHM);
                Vector titledataV = new Vector(1,1);
                Vector leveldataV = new Vector(1,1);
                Vector progenrolldataV = new Vector(1,1);
                Vector acaddataV = new Vector(1,1);
                Vector popdataV = new Vector(1,1);
                if(titledataPD!=null){titledataV = titledataPD.get_ROWS();}
                if(leveldataPD!=null){leveldataV = leveldataPD.get_ROWS();}
                if(progenrollPD!=null){progenrolldataV = progenrollPD.get_ROWS();}
                if(acadPD!=null){acaddataV = acadPD.get_ROWS();}
                if(popPD!=null){popdataV = popPD.get_ROWS();}
                // A null row vector becomes an empty vector so the page prints with no rows
                // instead of failing.
                if(titledataV==null){titledataV = new Vector(1,1);}
                if(leveldataV==null){leveldataV = new Vector(1,1);}
                if(progenrolldataV==null){progenrolldataV = new Vector(1,1);}
                if(acaddataV==null){acaddataV = new Vector(1,1);}
                if(popdataV==null){popdataV = new Vector(1,1);}

                String outasofdateS = asofdateS;
                if(outasofdateS==null){outasofdateS="";}
                outasofdateS = outasofdateS.trim();
                // A blank as-of date is shown as "NOT USED". outasofdateS is not put into the
                // report parameters, however; getTitleData receives the raw asofdateS.
                if(outasofdateS.equals("")){outasofdateS="NOT USED";}

                JTable prtTable = new JTable(titledataV,titleheadsV);
                JTable prtTable2 = new JTable(leveldataV,levheadsV);
                JTable prtTable3 = new JTable(progenrolldataV,progenrollheadsV);
                JTable prtTable4 = new JTable(acaddataV,acadheadsV);
                JTable prtTable5 = new JTable(popdataV,popheadsV);

                ResourceManager rm = null;
                try
                {
                    // If this fails, rm stays null and rm.getClass() below throws. The generic
                    // catch then reports it.
                    rm = new ResourceManager();
                }
                catch(Exception setrm){setrm.printStackTrace();}

                String districtNameS = "";
                try
                {
                    // The district name is looked up as the sponsor school "700" of the district.
                    // If the lookup fails, the name stays blank.
                    districtNameS = ologic.getSponsorSchoolName(schoolYearS,schoolDistrictS,"700",Master.getConnection());
                }
                catch(Exception getdistname){getdistname.printStackTrace();}
                if(districtNameS==null){districtNameS="";}
                districtNameS = districtNameS.trim();

                HashMap hm = new HashMap();
                hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());
                hm.put("YEAR",schoolYearS);
                hm.put("DISTRICT",schoolDistrictS);
                hm.put("DISTRICTNAME",districtNameS);
                // Relative paths: subreports and the checkmark image are found from the working
                // directory.
                hm.put("SUBREPORT_DIR","jasper/");
                hm.put("checkmark_gif_location","images/");
                hm.put("OPTTABLE",new JRTableModelDataSource(prtTable.getModel()));
                hm.put("OPTTABLE2",new JRTableModelDataSource(prtTable2.getModel()));
                hm.put("OPTTABLE3",new JRTableModelDataSource(prtTable3.getModel()));
                hm.put("OPTTABLE4",new JRTableModelDataSource(prtTable4.getModel()));
                hm.put("OPTTABLE5",new JRTableModelDataSource(prtTable5.getModel()));
                JasperPrint jp;
                jp = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/stOptionsRpt.jasper"),hm,
                                                  new JRTableModelDataSource(prtTable.getModel()));
                // false keeps the application running when the viewer window is closed.
                JasperViewer.viewReport(jp,false);
            }
            catch(JRException jrex)
            {
                jrex.printStackTrace();
                new showDialog(getContentPane(),"Problem printing the option report.\n\nERROR:\n\n" + jrex.toString(),true);
            }
            catch(Exception jasperprinterr)
            {
                System.out.println("in print button action code, exception jasperprinterr is:  " + jasperprinterr.toString());
                jasperprinterr.printStackTrace();
                new showDialog(getContentPane(),"Problem printing the option report.\n\nERROR:\n\n" + jasperprinterr.toString(),true);
            }
        }
        catch(Exception printpgs){printpgs.printStackTrace();}
    }

    private void setupBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            setupDial.setVisible(true);
        }
        catch(Exception showsetup)
        {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    private void helpBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            // The cursor is reset only if the help screen builds without error. On an exception it
            // stays as the wait cursor.
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstOptionsReport");
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        }
        catch(Exception helpEx)
        {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(),"Unable to process the help system",true);
        }
    }

    private void quitBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            try
            {
                // Each cleanup step is wrapped on its own, so a failure in one still lets the
                // frame close.
                scUtility.closeAll();
            }
            catch(Exception closescu){}
            try
            {
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;
            }
            catch(Exception removesetup){}
            closeall();
            this.setVisible(false);
            this.dispose();
        }
        catch(Exception quitaction){}
    }


    private void titlePageAddr1TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageAddr2TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageZipTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageCityTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageZip4TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageStateTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePagePrincipalNameTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageContactPhoneAreaCodeTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageContactNameTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void stuProfEnrPanelTookGedTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void partnerPanelPaidSkillTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void popPageLvlYrLvl2TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void popPageLvlYrLvl5TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    /**
     * Moves to the school whose number follows the current one in TreeMap key order, which is
     * string order. "1000" therefore sorts before "200". If the current number is not among the
     * keys, the loop ends when the keys run out, and the screen is refilled with the unchanged
     * number.
     */
    private void nextBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            String currschnumS = titlePageSchoolNumberTF.getText();
            if(currschnumS==null){currschnumS="";}
            currschnumS = currschnumS.trim();
            // Unsaved edits are offered for saving before any move, because
            // populateScreensInformation overwrites the screen fields.
            if(schDataChangedBool){askToSaveOnRecChange(currschnumS);}
            //show next
            if( (optHM==null) || (optHM.size()<=0) )
            {
                showDialog sd = new showDialog(getContentPane(),"No records were found to scroll",true);sd=null;
                return;
            }
            // The keys are sorted over a shallow clone of optHM, so the scroll order is fixed even
            // if optHM is changed during the save prompt.
            HashMap procHM = (HashMap) optHM.clone();
            Map sortedMap = new TreeMap(procHM);
            Iterator sIT = sortedMap.keySet().iterator();
            String schnumS = "";
            boolean notFoundBool = true;
            while(true)
            {
                // At least one key exists here because the empty case returned above, so the first
                // next() call will not throw.
                schnumS = sIT.next().toString();
                if(schnumS==null){schnumS="";}
                schnumS = schnumS.trim();
                if(schnumS.equals(currschnumS))
                {
                    //it is the current record, get the next
                    if(sIT!=null&&sIT.hasNext())
                    {
                        schnumS = sIT.next().toString();
                        if(schnumS==null){schnumS="";}
                        schnumS = schnumS.trim();
                        currschnumS = schnumS;
                        notFoundBool = false;
                    } else { //past end
                        new showDialog(getContentPane(),"You are on the last record",true);
                        return;
                    }
                }
                // Stops on the first key after the current one, or after the last key.
                if((!sIT.hasNext())||(!notFoundBool))
                {break;}
            }
            // The next key comes from the same map, so this lookup finds an entry unless the value
            // stored for it is null.
            HashMap schinfoHM = (HashMap) sortedMap.get(currschnumS);
            populateScreensInformation(schinfoHM,currschnumS);
        }catch(Exception scrollnext){scrollnext.printStackTrace();}
    }

    private void titlePageSchoolNumberTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    /**
     * Steps back in two passes over the sorted keys. Pass one finds the current school's position,
     * counted from 1. Pass two stops one entry earlier. Example: keys 101,205,310 with 310 current
     * gives position 3, and pass two takes entry 2 (205). If the current number is absent, no
     * position is saved and the screen is refilled with the unchanged number.
     */
    private void prevBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            String currschnumS = titlePageSchoolNumberTF.getText();
            if(currschnumS==null){currschnumS="";}
            currschnumS = currschnumS.trim();
            if(schDataChangedBool){askToSaveOnRecChange(currschnumS);}
            //show previous
            if( (optHM==null) || (optHM.size()<=0) )
            {
                showDialog sd = new showDialog(getContentPane(),"No records were found to scroll",true);sd=null;
                return;
            }
            HashMap procHM = (HashMap) optHM.clone();
            Map sortedMap = new TreeMap(procHM);
            Iterator sIT = null;
            String schnumS = "";
            boolean notFoundBool = true;
            int savecntrI = 0;
            for(int sI=0;sI<2;sI++)
            {
                sIT = sortedMap.keySet().iterator();
                notFoundBool=true;
                for(int cntrI=0;;)
                {
                    cntrI++;
                    // Only true on the second pass. savecntrI-1 is at least 1, because position 1
                    // returns early as the first record.
                    if((sI>0)&&(cntrI==(savecntrI-1)))
                    {
                        schnumS = sIT.next().toString();
                        if(schnumS==null){schnumS="";}
                        schnumS = schnumS.trim();
                        currschnumS = schnumS;
                        notFoundBool = false;
                    } else {
                        //not what is wanted, just cycle through
                        String tschnumS = sIT.next().toString();
                        if(tschnumS==null){tschnumS="";}
                        tschnumS = tschnumS.trim();

                        if(tschnumS.equals(currschnumS))
                        {
                            //it is the current record
                            if(cntrI==1)
                            {
                                //cannot go back
                                new showDialog(getContentPane(),"You are on the first record",true);
                                return;
                            }
                            else
                            {
                                savecntrI = cntrI; //second pass, get previous
                                notFoundBool = false;
                            }
                        }
                    }
                    if((!sIT.hasNext())||(!notFoundBool))
                    {break;}
                }//inner loop over data
            }//outer loop over first and second pass
            HashMap schinfoHM = (HashMap) sortedMap.get(currschnumS);
            populateScreensInformation(schinfoHM,currschnumS);
        }catch(Exception scrollnext){scrollnext.printStackTrace();}
    }

    private void findBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            //ask to save on current record
            if(schDataChangedBool)
            {
                String currschnumS = titlePageSchoolNumberTF.getText();
                if(currschnumS==null){currschnumS="";}
                currschnumS = currschnumS.trim();
                askToSaveOnRecChange(currschnumS);
            }

            String tyrS = yearCombo.getSelectedItem().toString();
            if(tyrS==null){tyrS="";}
            tyrS = tyrS.trim();
            String tdistS = districtCombo.getSelectedItem().toString();
            if(tdistS==null){tdistS="";}
            tdistS = tdistS.trim();


            // The school list for the chosen year and district is limited by the user's security
            // settings.
            PamsData schools = SetupValue.getSchools(pcldlink,master.userSec,tyrS,tdistS);
            //if school is "700" (ISD), then add in the entry for the page of totals by school
            if((schools!=null)&&(schoolNumberS.equals("700")))
            {
                Vector allV = new Vector(1,1);
                allV.addElement("TOT");
                allV.addElement("TOTAL ALL SCHOOLS PAGE");
                // "TOT" is put at row 0 so the totals page is first in the picker.
                schools.get_ROWS().insertElementAt(allV,0); //add it
                allV = null;
            }
            UIListPicker lp = new UIListPicker(this,"School Navigation",schools,true);

            String currschnumS = lp.getString();
            if(currschnumS==null){currschnumS="";}
            currschnumS = currschnumS.trim();
            // An empty selection means the picker was cancelled. Nothing changes and the picker is
            // not disposed.
            if(currschnumS.equals("")){return;}
            try
            {
                lp.dispose();
                lp = null;
            }
            catch(Exception closemsl){closemsl.printStackTrace();}
            //check for schools on the master list at setup and for "ALL"
            String schlistS = setupschT.getText();
            if(schlistS==null){schlistS="";}
            schlistS = schlistS.trim();
            boolean schOnSetupBool = false;
            if(!schlistS.equals(""))
            {
                StringTokenizer stok = new StringTokenizer(schlistS,",");
                if(stok.countTokens()>0)
                {
                    do
                    {
                        String schS = stok.nextToken();
                        if(schS==null){schS="";}
                        schS = schS.trim();
                        if(!schS.equals(""))
                        {
                            if(schS.equals(currschnumS))
                            {
                                schOnSetupBool = true;
                                break;
                            }
                        }
                    }while(stok.hasMoreTokens());
                }
            }

            // The picker shows the totals row as "TOT", but optHM stores it under "ALL".
            if(currschnumS.equals("TOT"))
            {
                currschnumS="ALL";
            }
            if( (!currschnumS.equals("ALL")) && (!schOnSetupBool) )
            {
                new showDialog(getContentPane(),"School " + currschnumS + " was not selected for processing\n" + "on the setup screen",true);
                return;
            }
            if(optHM.containsKey(currschnumS))
            {
                HashMap schinfoHM = (HashMap) optHM.get(currschnumS);
                populateScreensInformation(schinfoHM,currschnumS);
            }
            else
            {
                new showDialog(getContentPane(),"No records were found for school " + currschnumS,true);
            }
        }
        catch(Exception findsch)
        {
            findsch.printStackTrace();
            new showDialog(getContentPane(),"Problem showing the school selection list.\n\nERROR:\n\n" + findsch.toString(),true);
        }
    }

    private void saveBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            String saveschoolS = titlePageSchoolNumberTF.getText();
            if(saveschoolS==null){saveschoolS="";}
            saveschoolS = saveschoolS.trim();
            int n = JOptionPane.showConfirmDialog(this,"Are you sure you wish to save the data for your\n" +
                                    "school " + saveschoolS + " ?","SAVE CONFIRMATION",JOptionPane.YES_NO_OPTION,
                                    JOptionPane.INFORMATION_MESSAGE);
            // 0 is YES_OPTION. NO and closing the dialog both skip the save.
            if(n!=0){return;} //no
            //yes to save
            if(saveschoolS.equals("TOT"))
            {
                saveschoolS="ALL";
            }
            // The screen values are copied into the schools map first, and saveSchoolsData reads
            // that map afterwards. Reversing the order would save the values from before the edit.
            updateSchoolsHMapInfo(saveschoolS);
            saveSchoolsData(saveschoolS);
        }
        catch(Exception showsaveerr)
        {
            showsaveerr.printStackTrace();
            showDialog sd2 = new showDialog(getContentPane(),"Unable to display the save dialog.\n\nERROR:\n\n" + showsaveerr.toString(),true);
            sd2 = null;
        }
    }
}
