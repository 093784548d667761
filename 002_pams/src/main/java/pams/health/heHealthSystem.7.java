package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.manualReader;

/**
 * This application to provide and manage health data for students
 */
public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    /**
    * String for reporting progName in system output and system errors
    */
    public String progN="heHealthSystem";
    public boolean DEBUG20071231=false;
    public discUtil du;
    private DataLink dLink = null;

    private Vector PRINTVECTORVISION;
    private Vector PRINTHEADERVISION;

    //Colors
    private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color(250,251,206);
    private Color lgtgreen = new Color(204,255,204);

    private Master master;
    private String setupDistrict="";
    /**
    * GLOBAL STUDENT RECORD
    */
    private heStudent CurrentStudent;
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");



    //Panels, Frames, Tables and relative variables
//Vision
    private Color red = Color.red;
    private Color brightgreen = Color.green;
    private JPanel Vision2Panel = new JPanel();
    private JTextField GradeField = new JTextField(); // grade shown in the blank row of the table
    private JTextField SidnoField = new JTextField();

    // wraps a string for combo box table cells
    class ComboString {
        String str;
        ComboString(String str) { this.str = str; }
        public String toString() { return str; }
    }


    private void VisionSetup() {
        //VISION PANEL
        String stHeaders = "D, GR, DATE, -, SC V, AC-R, AC-L, MF, MB, CV, N-R, N-L, PN, GL, TOOL, PL, R, L, " +
                " COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, S, RECNUM";
        String stTooltip = "DELETE RECORD, GRADE, DATE, -, VISION SUSPECTED CONDITION, AC-R, AC-L, MUSCLE FUSION, " +
                "MUSCLE BALANCE, COLOR VISION, NEAR VISION RIGHT, NEAR VISION LEFT, PRESCRIPTION, GLASSES WORN, " +
                "SCREENING TOOL USED, PLUS LENS, RIGHT, LEFT, VISION COMMENTS, NURSE, REFERRED, FOLLOW UP DATE, " +
                "SECOND FOLLOW UP DATE, SAVE, RECORD NUMBER ";
        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);
        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);
        int w = getWidth();
        int m = 7;
        if (w > 800) {
            m = 9;
        }
        int widths[] = {4*m, 4*m, 11*m, 4*m, 11*m, 8*m, 8*m, 8*m, 8*m, 8*m, 8*m, 8*m, 8*m, 8*m, 15*m, 8*m, 8*m, 8*m, 20*m, 16*m, 4*m, 11*m, 11*m, 4*m, 0*m};
        Color colors[] = {red,  lgtyellow, lgtyellow, lgtyellow, white,white,white,white,white,white,white,white,white,white,white,white,white,white,white,lgtgreen, lgtgreen,lgtyellow, lgtyellow, brightgreen, white};
        Vector dataV = new Vector(1,1);
        ResultSet viRs = null;

        try {
            SidnoField.getText().toString().trim();
            String viQuery = "SELECT * FROM vision where visidno = '" + String.valueOf(CurrentStudent.get("stsidno")).replace("'", "''") + "' and vidistrict = '" + String.valueOf(setupDistrict).replace("'", "''") + "' " +
                    "ORDER BY viscreendate DESC";

            if (DEBUG20071231) System.out.println(progN+"-viQuery = "+viQuery);
            if (dLink==null) dLink=new DataLink(master);
            viRs = dLink.executeQuery(viQuery, true);


            //blank first row for entering a new record
            String delete = "";
            String grade = "";
            String date = "";
            String medicaid = "";
            String VSC = "N";
            String VSuspCond = "";
            String VSuspCondCare = "";
            String VSuspCondRef = "";
            String nearRight = "";
            String nearLeft = "";
            String acr = "";
            String acl = "";
            String mf = "";
            String mb = "";
            String cv = "";
            String pn = "";
            String gl = "";
            String tool = "";
            String pl = "";
            String right = "";
            String left = "";
            String comments = "";
            String nurse = "";
            String referred = "";
            String followup = "";
            String followup2 = "";
            String save = "";
            String recnum = "";
            Vector rowV = new Vector(1,1);

            rowV.addElement(delete);
            rowV.addElement(makeString(GradeField.getText().toString()));
            rowV.addElement(date);
            rowV.addElement(medicaid);
            rowV.addElement(VSC);
            rowV.addElement(acr);
            rowV.addElement(acl);
            rowV.addElement(mf);
            rowV.addElement(mb);
            rowV.addElement(cv);
            rowV.addElement(nearRight);
            rowV.addElement(nearLeft);
            rowV.addElement(pn);
            rowV.addElement(gl);
            rowV.addElement(tool);
            rowV.addElement(pl);
            rowV.addElement(right);
            rowV.addElement(left);
            rowV.addElement(comments);
            rowV.addElement(nurse);
            rowV.addElement(referred);
            rowV.addElement(followup);
            rowV.addElement(followup2);
            rowV.addElement(save);
            rowV.addElement(recnum);

            dataV.addElement(rowV);

            viRs.beforeFirst();
            while (viRs.next()) {
                grade = makeString(viRs.getString("vigrade"));
                Date d = viRs.getDate("viscreendate");
                if (d != null) {
                    date = displayf.format(d);
                }
                else {
                    date = "";
                }
                date = makeString(date);
                medicaid = makeString(viRs.getString("vikm"));
                try { VSC = du.noNull(viRs.getString("visc"));
                VSuspCond = du.noNull(viRs.getString("visuspcond"));
                int L=VSuspCond.length();
                if (L<4) { for (int n=L; n<4; n++) VSuspCond+=" "; }
                VSuspCondCare = du.noNull(viRs.getString("visuspcondcare"));
                VSuspCondRef = du.noNull(viRs.getString("virefreason"));
                if (du.isStringEq("Y",VSC,true)) VSC = VSC + " " + VSuspCond + " " + VSuspCondCare + " " + VSuspCondRef;
                else VSC = "N";
                } catch (Exception ex ) {
                    ex.printStackTrace();
                }
                
                nearRight = makeString(viRs.getString("vinearright"));
                if (du.isStringEq("P",nearRight,true )) {nearRight="Pass";}
                else if (du.isStringEq("F",nearRight,true )) {nearRight="Fail";}
                else if (du.isStringEq("A",nearRight,true )) {nearRight="Attempted";}
                else if (du.isStringEq("F0025",nearRight,true )) {nearRight="Fail - 25";}
                else if (du.isStringEq("F0030",nearRight,true )) {nearRight="Fail - 30";}
                else if (du.isStringEq("F0040",nearRight,true )) {nearRight="Fail - 40";}
                else if (du.isStringEq("F0050",nearRight,true )) {nearRight="Fail - 50";}
                else if (du.isStringEq("F0060",nearRight,true )) {nearRight="Fail - 60";}
                else if (du.isStringEq("F0070",nearRight,true )) {nearRight="Fail - 70";}
                else if (du.isStringEq("F0080",nearRight,true )) {nearRight="Fail - 80";}
                else if (du.isStringEq("F0100",nearRight,true )) {nearRight="Fail - 100";}
                else if (du.isStringEq("F2200",nearRight,true )) {nearRight="Fail - 200";}
                else if (du.isStringEq("P2020",nearRight,true )) {nearRight="Pass - 20";}
                else if (du.isStringEq("P2025",nearRight,true )) {nearRight="Pass - 25";}
                else if (du.isStringEq("P2030",nearRight,true )) {nearRight="Pass - 30";}
                else if (du.isStringEq("N",nearRight,true )) {nearRight="Not Tested";}
                nearLeft = makeString(viRs.getString("vinearleft"));
                if (du.isStringEq("P",nearLeft,true )) {nearLeft="Pass";}
                else if (du.isStringEq("F",nearLeft,true )) {nearLeft="Fail";}
                else if (du.isStringEq("A",nearLeft,true )) {nearLeft="Attempted";}
                else if (du.isStringEq("F0025",nearLeft,true )) {nearLeft="Fail - 25";}
                else if (du.isStringEq("F0030",nearLeft,true )) {nearLeft="Fail - 30";}
                else if (du.isStringEq("F0040",nearLeft,true )) {nearLeft="Fail - 40";}
                else if (du.isStringEq("F0050",nearLeft,true )) {nearLeft="Fail - 50";}
                else if (du.isStringEq("F0060",nearLeft,true )) {nearLeft="Fail - 60";}
                else if (du.isStringEq("F0070",nearLeft,true )) {nearLeft="Fail - 70";}
                else if (du.isStringEq("F0080",nearLeft,true )) {nearLeft="Fail - 80";}
                else if (du.isStringEq("F0100",nearLeft,true )) {nearLeft="Fail - 100";}
                else if (du.isStringEq("F2200",nearLeft,true )) {nearLeft="Fail - 200";}
                else if (du.isStringEq("P2020",nearLeft,true )) {nearLeft="Pass - 20";}
                else if (du.isStringEq("P2025",nearLeft,true )) {nearLeft="Pass - 25";}
                else if (du.isStringEq("P2030",nearLeft,true )) {nearLeft="Pass - 30";}
                else if (du.isStringEq("N",nearLeft,true )) {nearLeft="Not Tested";}
                acr = makeString(viRs.getString("viacr"));
                if (du.isStringEq("P",acr,true )) {acr="Pass";}
                else if (du.isStringEq("F",acr,true )) {acr="Fail";}
                else if (du.isStringEq("A",acr,true )) {acr="Attempted";}
                else if (du.isStringEq("F0025",acr,true )) {acr="Fail - 25";}
                else if (du.isStringEq("F0030",acr,true )) {acr="Fail - 30";}
                else if (du.isStringEq("F0040",acr,true )) {acr="Fail - 40";}
                else if (du.isStringEq("F0050",acr,true )) {acr="Fail - 50";}
                else if (du.isStringEq("F0060",acr,true )) {acr="Fail - 60";}
                else if (du.isStringEq("F0070",acr,true )) {acr="Fail - 70";}
                else if (du.isStringEq("F0080",acr,true )) {acr="Fail - 80";}
                else if (du.isStringEq("F0100",acr,true )) {acr="Fail - 100";}
                else if (du.isStringEq("F2200",acr,true )) {acr="Fail - 200";}
                else if (du.isStringEq("P2020",acr,true )) {acr="Pass - 20";}
                else if (du.isStringEq("P2025",acr,true )) {acr="Pass - 25";}
                else if (du.isStringEq("P2030",acr,true )) {acr="Pass - 30";}
                else if (du.isStringEq("N",acr,true )) {acr="Not Tested";}
                acl = makeString(viRs.getString("viacl"));
                if (du.isStringEq("P",acl,true )) {acl="Pass";}
                else if (du.isStringEq("F",acl,true )) {acl="Fail";}
                else if (du.isStringEq("A",acl,true )) {acl="Attempted";}
                else if (du.isStringEq("F0025",acl,true )) {acl="Fail - 25";}
                else if (du.isStringEq("F0030",acl,true )) {acl="Fail - 30";}
                else if (du.isStringEq("F0040",acl,true )) {acl="Fail - 40";}
                else if (du.isStringEq("F0050",acl,true )) {acl="Fail - 50";}
                else if (du.isStringEq("F0060",acl,true )) {acl="Fail - 60";}
                else if (du.isStringEq("F0070",acl,true )) {acl="Fail - 70";}
                else if (du.isStringEq("F0080",acl,true )) {acl="Fail - 80";}
                else if (du.isStringEq("F0100",acl,true )) {acl="Fail - 100";}
                else if (du.isStringEq("F2200",acl,true )) {acl="Fail - 200";}
                else if (du.isStringEq("P2020",acl,true )) {acl="Pass - 20";}
                else if (du.isStringEq("P2025",acl,true )) {acl="Pass - 25";}
                else if (du.isStringEq("P2030",acl,true )) {acl="Pass - 30";}
                else if (du.isStringEq("N",acl,true )) {acl="Not Tested";}
                mf = makeString(viRs.getString("vimf"));
                if (du.isStringEq("P",mf,true )) {mf="Pass";}
                else if (du.isStringEq("F",mf,true )) {mf="Fail";}
                else if (du.isStringEq("A",mf,true )) {mf="Attempted";}
                else if (du.isStringEq("N",mf,true )) {mf="Not Tested";}
                mb = makeString(viRs.getString("vimb"));
                if (du.isStringEq("N",mb,true )) {mb="Not Tested";}
                else if (du.isStringEq("1",mb,true )) {mb="Pass";}
                else if (du.isStringEq("2",mb,true )) {mb="Fail";}
                else if (du.isStringEq("A",mb,true )) {mb="Attempted";}
                else if (du.isStringEq("3",mb,true )) {mb="Near Pass / Far Fail";}
                else if (du.isStringEq("4",mb,true )) {mb="Far Pass / Near Fail";}
                cv = makeString(viRs.getString("vicv"));
                if (du.isStringEq("P",cv,true )) {cv="Pass";}
                else if (du.isStringEq("F",cv,true )) {cv="Fail";}
                else if (du.isStringEq("A",cv,true )) {cv="Attempted";}
                else if (du.isStringEq("N",cv,true )) {cv="Not Tested";}
                pn = makeString(viRs.getString("viprescrip"));
                if (du.isStringEq("Y",pn,true )) {pn="Yes";}
                else if (du.isStringEq("N",pn,true )) {pn="No";}
                else if (du.isStringEq("*",pn,true )) {pn="Not Tested";}
                gl = makeString(viRs.getString("viglasses"));
                if (du.isStringEq("Y",gl,true )) {gl="Yes";}
                else if (du.isStringEq("N",gl,true )) {gl="No";}
                else if (du.isStringEq("*",gl,true )) {gl="Not Tested";}
                pl = makeString(viRs.getString("vipl"));
                if (du.isStringEq("P",pl,true )) {pl="Pass";}
                else if (du.isStringEq("F",pl,true )) {pl="Fail";}
                else if (du.isStringEq("A",pl,true )) {pl="Attempted";}
                else if (du.isStringEq("N",pl,true )) {pl="Not Tested";}
                right = makeString(viRs.getString("viright"));
                left = makeString(viRs.getString("vileft"));
                tool = makeString(viRs.getString("viscntool"));
                manualReader mr = new manualReader();
                String sTemp;
                Vector vTemp = mr.getVector("vision_screen_tools");
                for ( int j=0; j<vTemp.size(); j++ ) {
                    //"vision_screen_tools"
                    if ( ! du.isBlank(du.noNull((String) vTemp.elementAt(j)))) {
                        sTemp = du.noNull((String) vTemp.elementAt(j)).substring(0,2);
                        if (du.isStringEq(sTemp, tool, true ))  {
                            if (DEBUG20071231) System.out.println(progN+"-there is a match so adding:  "+ vTemp.elementAt(j).toString().substring(3));
                            tool = vTemp.elementAt(j).toString().substring(3);
                            break;
                        } else if (du.isStringEq(" T", tool, true )) {
                            tool = "NOT TESTED";
                            break;
                        }
                    }
                }
                referred = viRs.getString("virf");
                if (du.isStringEq("Y",referred,true )) {referred="Yes";}
                else if (du.isStringEq("N",referred,true )) {referred="No";}
                else referred = "";
                d = viRs.getDate("vifollowdate1");
                if (d != null) {
                    followup = displayf.format(d);
                }
                else {
                    followup = "";
                }
                followup = makeString(followup);
                d = viRs.getDate("vifollowdate2");
                if (d != null) {
                    followup2 = displayf.format(d);
                }
                else {
                    followup2 = "";
                }
                followup2 = makeString(followup2);


                comments = makeString(viRs.getString("vicomments"));
                nurse = makeString(viRs.getString("vinurse"));
                recnum = makeString(viRs.getString("recnum"));
                if (VSC.trim().equals(""))
                    VSC = "N";
                rowV = new Vector(1,1);
                rowV.addElement(delete);
                rowV.addElement(new ComboString(grade));
                rowV.addElement(date);
                rowV.addElement(medicaid);
                rowV.addElement(VSC);
                rowV.addElement(acr);
                rowV.addElement(acl);
                rowV.addElement(mf);
                rowV.addElement(mb);
                rowV.addElement(cv);
                rowV.addElement(nearRight);
                rowV.addElement(nearLeft);
                rowV.addElement(pn);
                rowV.addElement(gl);
                rowV.addElement(tool);
                rowV.addElement(pl);
                rowV.addElement(right);
                rowV.addElement(left);
                rowV.addElement(comments);
                rowV.addElement(nurse);
                rowV.addElement(referred);
                rowV.addElement(followup);
                rowV.addElement(followup2);
                rowV.addElement(save);
                rowV.addElement(recnum);
                dataV.addElement(rowV);
            }
            viRs.close();
        }
        catch(Exception e) {
            e.printStackTrace();
            if (DEBUG20071231) System.out.println(progN+"-Error in VisionSetup");
            String message = "Exception in VisionSetup: " +
                        e.getMessage();
            JOptionPane.showMessageDialog(null,
                    message, "Error", JOptionPane.ERROR_MESSAGE);

        }
        BuildTable(dataV,headerV,tipsV,widths,colors,Vision2Panel,"Vision");
        PRINTVECTORVISION = new Vector();
        PRINTVECTORVISION = dataV;
        PRINTHEADERVISION = new Vector();
        PRINTHEADERVISION = headerV;
    } // end Vision setup
}
