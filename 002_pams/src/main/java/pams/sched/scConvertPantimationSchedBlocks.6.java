package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.PAMSFrame;
import pams.misc.uGabProgress;

/**
 * Converts schedule block records and writes them to the resource table. After closeAll() runs,
 * most fields are null, so an instance cannot be reused.
 */
public class scConvertPantimationSchedBlocks extends JFrame  {

    Connection blocksconn = null;
    ResultSet schedRS = null;
    StringBuffer housecodesimportFile = new StringBuffer();
    Vector schoolschgV = new Vector(1,1);
    uGabProgress pBar = null;
    JFrame progressFrame = null;
    String currDateS = "";
    JComboBox yrCombo;
    String districtS = "";
    String curryrS = "";
    String schoolNumberS = "";
    scconvertPantimationBlockRecordsFileThread scconvPantBlocksFileThread = new scconvertPantimationBlockRecordsFileThread();
    
    JFrame importProcessDialog = null;
    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    boolean busy = false;

    String PATH = "txt/scConvertPantimationSchedBlocksSetup.txt";

    String defaultMSchedPathS = "master_sched.txt";
    String defaultTeaPathS = "teacher.txt";
    String defaultHCodesS = "regtb_house_codes.txt";
    String mSchedFullPathS = defaultMSchedPathS;
    String teaFullPathS = defaultTeaPathS;
    String housecodesFullPathS = defaultHCodesS;

    JTextField mschedpathT = new JTextField();
    JTextField teapathT = new JTextField();
    JTextField housecodesT = new JTextField();

    JPanel mainP = new JPanel();
    JPanel mschedfilelocPanel = new JPanel();
    JPanel teafilelocPanel = new JPanel();
    JPanel housecodesPanel = new JPanel();

    JPanel buttonP = new JPanel();
    Color GoldC = new Color(250, 251, 206);
    Color ltBlueC = new Color(200, 250, 250);
    Font efont = new Font("Times",Font.BOLD,12);
    Color panelbg = new Color(102,153,153);
    
    /**
     * Reorders records so that all entries with the same house code (element 0) and school
     * (element 1) sit next to each other. Groups appear in the order their first record appears.
     * Example: [A/1, B/1, A/1] becomes [A/1, A/1, B/1].
     */
    Vector sorthousevector(Vector mytmpV){
        // This empties the caller's vector, because every record is moved into the new one. If any
        // exception occurs, the method returns null instead of a partial list.
        try{
            // Lists with fewer than three records are returned as they are, and the caller's
            // vector is left unchanged.
            if(mytmpV == null || mytmpV.size() < 3)
                return mytmpV;
            Vector newV = new Vector(1,1);
            int insertndxI = 0;
            boolean notdoneBool = true;
            boolean storehouseBool = true;
            String comparehouseS = "";
            String compareschS = "";
            int mysz = mytmpV.size();
            do{
                Vector firstrecV = new Vector(1,1);
                // Each record must be a Vector with at least two elements. Anything else throws,
                // and the method then returns null.
                firstrecV = (Vector)mytmpV.elementAt(0);
                String testhcdS = firstrecV.elementAt(0).toString();
                String testschS = firstrecV.elementAt(1).toString();
                if(testhcdS == null)
                    testhcdS = "";
                testhcdS = testhcdS.trim();
                if(testschS == null)
                    testschS = "";
                testschS = testschS.trim();
                // The head record starts a new group. The inner loop then pulls every later record
                // whose trimmed keys match it.
                mytmpV.removeElementAt(0);
                newV.addElement(firstrecV);
                for(int myndxI = 0; myndxI < mytmpV.size(); myndxI++){
                    String chkhousecodeS = "";
                    String schnumS = "";
                    Vector tbV = new Vector(1,1);
                    tbV = (Vector)mytmpV.elementAt(myndxI);
                    chkhousecodeS = tbV.elementAt(0).toString();
                    if(chkhousecodeS == null)
                        chkhousecodeS = "";
                    chkhousecodeS = chkhousecodeS.trim();
                    schnumS = tbV.elementAt(1).toString();
                    if(schnumS == null)
                        schnumS = "";
                    schnumS = schnumS.trim();
                    if(chkhousecodeS.equals(testhcdS) && schnumS.equals(testschS)){
                        newV.addElement(tbV);
                        mytmpV.removeElementAt(myndxI);
                        myndxI--;
                        if(myndxI < 0)
                            myndxI = 0;
                    }//end if we are including this schedule block
                }// end for every possible schedule block
                // The loop ends only when every record has been moved, so each pass removes at
                // least the head record.
                if(mytmpV.size() < 1)
                    notdoneBool = false;
            }while(notdoneBool);
            return newV;
        }catch(Exception sortvex){
            System.out.println("exception sortvex is:  " + sortvex);
        }
        return null;
    }

    /**
     * Looks up existing resource rows that match a section. Returns null when a required value is
     * missing or the query fails. Rows come back ordered by period, course and grade.
     */
    ResultSet readexistingmsched(String inyrS, String inschS, String inteanameS,
                               String inteaidS, String incrsnameS, String insem1S, 
                               String insem2S, String insem3S, String insem4S, 
                               String inclspdS, String inroomS){
        try{
            if(inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();
            if(inschS == null)
                inschS = "";
            inschS = inschS.trim();
            if(inteanameS == null)
                inteanameS = "";
            inteanameS = inteanameS.trim();
            if(inteaidS == null)
                inteaidS = "";
            inteaidS = inteaidS.trim();
            if(incrsnameS == null)
                incrsnameS = "";
            incrsnameS = incrsnameS.trim();
            if(insem1S == null)
                insem1S = "";
            insem1S = insem1S.trim();
            if(insem2S == null)
                insem2S = "";
            insem2S = insem2S.trim();
            if(insem3S == null)
                insem3S = "";
            insem3S = insem3S.trim();
            if(insem4S == null)
                insem4S = "";
            insem4S = insem4S.trim();
            if(inclspdS == null)
                inclspdS = "";
            inclspdS = inclspdS.trim();
            // The year, school, teacher name, course and class period are required. The staff id,
            // the four semester flags and the room are optional.
            if(inyrS.equals("") || inschS.equals("") || inteanameS.equals("") || 
               incrsnameS.equals("") || inclspdS.equals("")){
                return null;
            }//end if a required value is missing
            // An empty room is still bound to the query, so it matches only rows whose reroom is
            // empty, not rows with any room.
            if(inroomS == null)
                inroomS = "";
            inroomS = inroomS.trim();
            // School numbers are stored as three digits, so "7" becomes "007" and "45" becomes
            // "045". Longer values are left unchanged.
            if(inschS.length() < 3){
                do{
                    inschS = "0" + inschS;
                }while(inschS.length() < 3);
            }//end if we need to pad the school number to three digits
            PreparedStatement resoPS = null;
            ResultSet resoRS = null;
            try{
                String resoS = "select * from resource where " +
                               "reyear = ? and redistrict = ? and reschool = ? " +
                               "and reteacher = ? and restaffnum = ? " +
                               "and recourse = ? and resemester = ? " +
                               "and resemester2 = ? and resemester3 = ? " +
                               "and resemester4 = ? and reperiod = ? and reroom = ? " +
                               "order by reperiod, recourse, regrade";
                resoPS = PAMSFrame.getConnection().prepareStatement(resoS);
                resoPS.setString(1,inyrS);
                // The district comes from the districtS field, not from a parameter, so districtS
                // must be set before calling this.
                resoPS.setString(2,districtS);
                resoPS.setString(3,inschS);
                resoPS.setString(4,inteanameS);
                resoPS.setString(5,inteaidS);
                resoPS.setString(6,incrsnameS);
                resoPS.setString(7,insem1S);
                resoPS.setString(8,insem2S);
                resoPS.setString(9,insem3S);
                resoPS.setString(10,insem4S);
                resoPS.setString(11,inclspdS);
                resoPS.setString(12,inroomS);
                System.out.println("*** query to read existing section:  " + resoPS.toString());
                resoRS = resoPS.executeQuery();
            }catch(Exception findresorec){
                System.out.println("exception findresorec is:  " + findresorec.toString());
            }
            // If prepareStatement threw, resoPS is still null here. This try block absorbs the
            // resulting exception.
            try{
                resoPS.close();
                resoPS = null;
            }catch(Exception closeresoPS){
            }
            return resoRS;
        }catch(Exception readexistingmschederr){
            System.out.println("in method readexistingmsched, exception readexistingmschederr is:  " + readexistingmschederr.toString());
        }
        return null;
    }//end method readexistingmsched()
    
    /**
     * Maps a few school numbers to three-digit codes, but only for district "068". For any other
     * district, an unlisted school, or an empty input, it returns an empty string, and callers
     * must treat that as "no mapping".
     */
    String mapbakerschnum(String inschS){
        String newschS = "";
        try{
            if(!districtS.equals("068"))
                return newschS;
            if(inschS == null)
                inschS = "";
            inschS = inschS.trim();
            if(inschS.equals(""))
                return newschS;
            // Matching is exact on the trimmed text, so "020" or "20.0" do not match.
            if(inschS.equals("20"))
                return "001";
            if(inschS.equals("30"))
                return "002";
            if(inschS.equals("25"))
                return "003";
            if(inschS.equals("35"))
                return "004";
            if(inschS.equals("330"))
                return "005";
            return newschS;
        }catch(Exception remapbakerschnum){
            System.out.println("in method 'mapbakerschnum', exception remapbakerschnum is:  " + remapbakerschnum.toString());
        }
        return newschS;
    }//end method mapbakerschnum()
    
    /**
     * Reports whether a grade is in the list. An empty or null list always gives false. An empty
     * grade gives true whenever the list has at least one entry. Blank entries in the list never
     * match.
     */
    boolean gdinvector(String ingdS, Vector ingradesV){
        try{
            if(ingradesV == null || ingradesV.size() < 1)
                return false;
            if(ingdS == null)
                ingdS = "";
            ingdS = ingdS.trim();
            if(ingdS.equals(""))
                return true;
            for(int tI = 0; tI < ingradesV.size(); tI++){
                // List entries must be Strings. Any other type throws, and the method then returns
                // true.
                String vgdS = (String)ingradesV.elementAt(tI);
                if(vgdS == null)
                    vgdS = "";
                vgdS = vgdS.trim();
                if(!vgdS.equals("")){
                    if(vgdS.equals(ingdS))
                        return true;
                }//end if we have a possible grade to compare
            }//end for every grade we have
            return false;
        }catch(Exception gdinvectorerr){
            System.out.println("in method 'gdinvector', exception gdinvectorerr is:  " + gdinvectorerr.toString());
        }
        return true;
    }//end method gdinvector()
    
    /**
     * Opens a single progress window. The busy flag makes repeat calls return without opening a
     * second one until that window is closed.
     */
    void showProgress(String framemsgS){
        try{
            if(busy){
                return;
            }else{
                if(framemsgS == null)
                    framemsgS = "IN PROGRESS";
                framemsgS = framemsgS.trim();
                busy = true;
                importProcessDialog = new JFrame(framemsgS);
                // Closing the progress window clears busy, so the next showProgress call can open
                // a new window.
                importProcessDialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we){
                        busy = false;
                        System.out.println("in progress close");
                        importProcessDialog.dispose();
                    }
                });
                Container tempCon = importProcessDialog.getContentPane();
                tempCon.setLayout (new BorderLayout ());
                importProcessDialog.setSize(500,100);
                importProcessDialog.setLocation(275,195);
                JPanel mainPanel = new JPanel(new BorderLayout());
                tempCon.add (mainPanel, "Center");
                importProcessPanel = new JPanel(new GridLayout(2,1));
                importProcessPanel2 = new JPanel(new GridLayout(1,4));
                importProcessLabel = new JLabel();
    
                importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
                importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
                importProcessPanel2.add(importProcessLabel);
                importProcessPanel.add(importProcessPanel2);
                mainPanel.add(importProcessPanel, "Center");
                
                importProcessDialog.setResizable(false);
                // This call sets the close behaviour of this frame, not of importProcessDialog.
                // The dialog keeps the default hide behaviour, plus the listener above.
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                importProcessDialog.setVisible(true);
                importProcessDialog.show();
            }//end if we are not already processing
        }catch(Exception showPantimationprogerr){
            System.out.println("in showProgress() method, exception showPantimationprogerr is:  " + showPantimationprogerr.toString());
        }
    }//end method showProgress()
    
    /**
     * Releases resources and clears the fields. Every close step has its own try block, so a null
     * or failed resource does not stop the rest of the cleanup.
     */
    void closeAll(){
        try{
            System.out.println("in method 'closeAll()'");
            scconvPantBlocksFileThread = null;
            housecodesimportFile = null;
            blocksconn = null;
            schoolschgV = null;
            try{
                // schedRS may never have been opened. Calling close on null throws, and the
                // exception is ignored.
                schedRS.close();
                schedRS = null;
            }catch(Exception closeschedRS){
            }// end trying to close the schedule resultset
            try{
                // The progress frame is hidden before it is disposed. If it was never created, the
                // exception is swallowed.
                progressFrame.setVisible(false);
                progressFrame.dispose();
                progressFrame = null;
            }catch(Exception removepframe){
            }//end trying to remove and kill the progress frame
            try{
                pBar.setVisible(false);
                pBar = null;
            }catch(Exception removepbar){
            }//end trying to remove and kill the progress bar
            currDateS = null;
            yrCombo = null;
            // districtS becomes null here, so calling readexistingmsched or mapbakerschnum after
            // closeAll fails inside their catch blocks.
            districtS = null;
            curryrS = null;
            schoolNumberS = null;
            importProcessDialog = null;
            importProcessPanel = null;
            importProcessPanel2 = null;
            importProcessLabel = null;
            PATH = null;
            mschedpathT = null;
            teapathT = null;
            housecodesT = null;
            GoldC = null;
            ltBlueC = null;
            efont = null;
            mainP = null;
            buttonP = null;
            panelbg = null;
            defaultMSchedPathS = null;
            defaultHCodesS = null;
            defaultTeaPathS = null;
            mSchedFullPathS = null;
            teaFullPathS = null;
            housecodesFullPathS = null;
            mschedfilelocPanel = null;
            teafilelocPanel = null;
            housecodesPanel = null;
        }catch(Exception closeallcontrols){
            System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
        }
    }//end method closeAll()
    
    String getVersion(){
        return "v0" + "22" + "3" + "06" + "1400" + " " + "XYZ";
    }//end getVersion()
    
}
