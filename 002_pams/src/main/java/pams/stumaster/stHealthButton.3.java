package pams.stumaster;

import java.awt.Color;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.disc.discUtil;
import pams.misc.DataLink;

public class stHealthButton extends JFrame implements MouseListener{

    private JTextField SidnoField = new JTextField();
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

    private JPanel fiveB;
    
    public discUtil du;
    private boolean DEBUG = false;
    
    Color white = new Color(255,255,255);
    Color lgtyellow = new Color(250,251,206);
    Color lgtgreen = new Color(204,255,204);
    
    String sidno;
    String district;
    private DataLink dlink = null;    
    
    // HEARING SETUP
    
    private void HearingSetup() {
        
        // HEADERS
        String stHeaders="GR, DATE, KM, HR 0.5, HR 1, HR 2, HR 4, HL 0.5, HL 1, HL 2, HL 4, R, L, R IM, L IM, RF, COMMENTS, NURSE, F-UP 1, F-UP 2, RECNUM";
        String stTooltip="GRADE,  SCREEN DATE, -, Right 0.5khz, Right 1khz, Right 2khz, Right 4khz, Left  0.5khz, Left  1khz, Left 2khz, Left 4khz, Right Ear, Left Ear, RIGHT IMPEDENCE, LEFT IMPEDENCE, REFFERRED TO PHYSICIAN, COMMENTS, NURSE, FOLLOW UP DATE 1, FOLLOW UP DATE 2, RECNUM";
                        
        // Table headers
        Vector headerV = new Vector(1,1);
        headerV=createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV=createTableHeaders(stTooltip,tipsV);

        // column widths
        int w=this.getWidth();
        int m=7;
        if (w>800)m=9;
        int[] widths={4*m,11*m,4*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,5*m,4*m,20*m,11*m,11*m,11*m,4*m};
        Color[] colors={lgtyellow,lgtyellow,lgtyellow,white,white,white,white,white,white,white,white,white,white,white,white, white,lgtgreen,lgtgreen,lgtyellow,lgtyellow,white};
        
        
        
        // DATA
        Vector dataV = new Vector(1,1);
        
        // GET DATA FROM DATABASE
        ResultSet hrRs = null;
        
        // Get Data or Initialize Table
        try {
            if (DEBUG) System.out.println("stHealthButton/HearingSetup # 01 sidno= " + sidno);
            
            SidnoField.getText().toString().trim();
            // quotes are doubled so the values stay inside their SQL literals
            String districtQ = district == null ? null : replaceAll(district, "'", "''");
            String sidnoQ = sidno == null ? null : replaceAll(sidno, "'", "''");
            String hrQuery = "SELECT * FROM hearing where hrdistrict = '" + districtQ + "' and hrsidno = '" + sidnoQ + "' ";
            hrQuery = hrQuery +  "ORDER BY hrscreendate";
            hrRs = dlink.executeQuery(hrQuery,false);
            
            if (hrRs != null && hrRs.first()) {
                String hrscreendateS="";
                hrscreendateS = makeString(hrRs.getString("hrscreendate"));
                if (DEBUG) System.out.println("stHealthButton/HearingSetup # 02 " + hrscreendateS);

               
                String deleteS="", gradeS="", dateS="", fup="", fup2="", comments="", referred="", medicaid="", saveS="", recnum="";
                String hr500="", hr1="", hr2="", hr4="", hl500="", hl1="", hl2="", hl4="", hrright="", hrleft="", nurse="",
                        hrrightimped="", hrleftimped="";
                Vector rowV = new Vector(1,1);
                hrRs.beforeFirst();
                while (hrRs.next()) {
                    // Get Data From Result Set
                    gradeS = makeString(hrRs.getString("hrgrade"));
                    java.util.Date tempDate = hrRs.getDate("hrscreendate");
                    if (tempDate !=null){
                        dateS = displayf.format(tempDate);
                    }else{
                        dateS="";
                    }
                    dateS=makeString(dateS);
                    medicaid = makeString(hrRs.getString("hrimpedkm"));

                    String temp = makeString(hrRs.getString("hrr1"));
                    
                    hr1 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrr2"));
                    hr2 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrr4"));
                    hr4 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrr500"));
                    hr500 = translateHearing(temp);

                    temp = makeString(hrRs.getString("hrl1"));
                    hl1 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrl2"));
                    hl2 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrl4"));
                    hl4 = translateHearing(temp);
                    temp = makeString(hrRs.getString("hrl500"));
                    hl500 = translateHearing(temp);
                    
                    hrright = makeString(hrRs.getString("hrright"));
                    if (hrright.equalsIgnoreCase("P")) hrright = "Pass";
                    else if (hrright.equalsIgnoreCase("F")) hrright ="Fail";
                    else if (hrright.equalsIgnoreCase("passed")) hrright = "Pass";
                    else if (hrright.equalsIgnoreCase("failed")) hrright ="Fail";
                    else if (hrright.equalsIgnoreCase("N")) hrright = "Not Tested";
                    else if (hrright.equalsIgnoreCase("")) hrright ="Not Tested";
                    else hrright ="Not Tested";
                    
                    hrleft = makeString(hrRs.getString("hrleft"));
                    if (hrleft.equalsIgnoreCase("P")) hrleft = "Pass";
                    else if (hrleft.equalsIgnoreCase("F")) hrleft ="Fail";
                    else if (hrleft.equalsIgnoreCase("passed")) hrleft = "Pass";
                    else if (hrleft.equalsIgnoreCase("failed")) hrleft ="Fail";
                    else if (hrleft.equalsIgnoreCase("N")) hrleft = "Not Tested";
                    else if (hrleft.equalsIgnoreCase("")) hrleft ="Not Tested";
                    else hrleft ="Not Tested";
                    
                    hrrightimped = makeString(hrRs.getString("hrimpedr"));
                    if (hrrightimped.equalsIgnoreCase("P")) hrrightimped = "Pass";
                    else if (hrrightimped.equalsIgnoreCase("F")) hrrightimped ="Fail";
                    else if (hrrightimped.equalsIgnoreCase("passed")) hrrightimped = "Pass";
                    else if (hrrightimped.equalsIgnoreCase("failed")) hrrightimped ="Fail";
                    else if (hrrightimped.equalsIgnoreCase("N")) hrrightimped = "Not Tested";
                    else if (hrrightimped.equalsIgnoreCase("")) hrrightimped ="Not Tested";
                    else hrrightimped ="Not Tested";
                    
                    hrleftimped = makeString(hrRs.getString("hrimpedl"));
                    if (hrleftimped.equalsIgnoreCase("P")) hrleftimped = "Pass";
                    else if (hrleftimped.equalsIgnoreCase("F")) hrleftimped ="Fail";
                    else if (hrleftimped.equalsIgnoreCase("passed")) hrleftimped = "Pass";
                    else if (hrleftimped.equalsIgnoreCase("failed")) hrleftimped ="Fail";
                    else if (hrleftimped.equalsIgnoreCase("N")) hrleftimped = "Not Tested";
                    else if (hrleftimped.equalsIgnoreCase("")) hrleftimped ="Not Tested";
                    else hrleftimped ="Not Tested";
                    
                    referred = makeString(hrRs.getString("hrimpedrf"));
                    if (referred.equalsIgnoreCase("Y")) referred ="Yes";
                    else if (referred.equalsIgnoreCase("N")) referred ="No";
                    else if (referred.equalsIgnoreCase("")) referred ="No";
                    else referred ="No";
                    
                    medicaid = makeString(hrRs.getString("hrimpedkm"));
                    if(discUtil.isStringEq(medicaid, "*",true)) {medicaid="*";}
                    else if(discUtil.isStringEq(medicaid, "",true)) {medicaid="";}
                    else if(discUtil.isStringEq(medicaid, "N",true)) {medicaid="";}
                    else {medicaid="";}
                    
                    comments = makeString(hrRs.getString("hrcomments"));
                    comments = replaceAll(comments,"'","`");
                    
                    nurse = makeString(hrRs.getString("hrnurse"));
                    tempDate = hrRs.getDate("hrfollowdate1");
                    if (tempDate !=null){
                        fup = displayf.format(tempDate);
                    }else{
                        fup="";
                    }
                    fup=makeString(fup);
                    tempDate = hrRs.getDate("hrfollowdate2");
                    if (tempDate !=null){
                        fup2 = displayf.format(tempDate);
                    }else{
                        fup2="";
                    }
                    fup2=makeString(fup2);
                    recnum = makeString(hrRs.getString("recnum"));
                    
                    rowV = new Vector(1,1);
                    rowV.addElement(gradeS);
                    rowV.addElement(dateS);
                    rowV.addElement(medicaid);
                    rowV.addElement(hr500);
                    rowV.addElement(hr1);
                    rowV.addElement(hr2);
                    rowV.addElement(hr4);
                    rowV.addElement(hl500);
                    rowV.addElement(hl1);
                    rowV.addElement(hl2);
                    rowV.addElement(hl4);
                    rowV.addElement(hrright);
                    rowV.addElement(hrleft);
                    rowV.addElement(hrrightimped);
                    rowV.addElement(hrleftimped);
                    rowV.addElement(referred);
                    rowV.addElement(comments);
                    rowV.addElement(nurse);
                    rowV.addElement(fup);
                    rowV.addElement(fup2);
                    rowV.addElement(recnum);

                    dataV.addElement(rowV);
                }  // END WHILE
            } // END IF
            else { 
                // No data yet, initialize the table with one empty row
                Vector tmpV = new Vector(1,1);
                for(int tI=0; tI < headerV.size(); tI++){
                   tmpV.addElement("");
                }
                dataV.addElement(tmpV);
                tmpV=null;
            } // END ELSE
        } catch (Exception se) {
            se.printStackTrace();
            System.out.println("Error in HearingSetup()");
            String message = "Exception in HearingSetup(): " + se.toString();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        } // END CATCH
        
        // BUILD TABLE
        BuildTable(dataV,headerV,tipsV,widths,colors,fiveB,"Hearing");
        
    } // END HearingSetup()
    
}
