package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.manualReader;

/************************************************************************************************************************************
 * Vision Screening - This class will take the data entered into the spreadsheet and update the necessary tables in the database.
 ************************************************************************************************************************************/
public class hePostVisionScreening extends JFrame{

    private String SOURCE;
    private String SCHOOL;
    private String DISTRICT;
    private String sDate;
    private String sHDate;
    private int nSize;
    private SimpleDateFormat dataBaseDate;
    private String globalAppointmentDate;/* value used in viapptdate */
    private String globalAppointmentDateHearing;/* value used in hrapptdate */
    private String[][] sStuData;
    private JTable masterTable;
    private JRadioButton PostBoth;
    private JRadioButton PostVision;
    private JRadioButton PostHearing;
    private Master master;
    private PCLDataLink dLink;
    private manualReader mr;
    public  discUtil du;
    private boolean LETTERS;

    private boolean FINANCE;

    /*************************************************************************************************
     * this method will update the database with the data entered into the table.
     ************************************************************************************************/
    private void updateDatabase(){
        System.out.println(SOURCE + ".updateDatabase");

        //determine if the record already exists in the database
        boolean bExistV = false;
        boolean bExistH = false;
        int nIndex  = -1;

        //create the query
        String sQuery = "";

        //vectors holding the data for the printed reports
        Vector printVisionVec = new Vector();
        Vector printCVVec = new Vector();
        Vector printHearingVec = new Vector();
        Vector headerVector = new Vector();
        headerVector = this.setHeaderInfo();

        String ChangeDate = "";
        Date change = new Date();
        ChangeDate = dataBaseDate.format(change);

        for (int i = 0; i < masterTable.getRowCount() ; i++){

            //check to see if the vision record already exists.
            String testVision = makeString(masterTable.getValueAt(i, 38).toString());
            String testHearing = makeString(masterTable.getValueAt(i, 39).toString());
            if (!testVision.equals("")){
                bExistV = true;

            } else {
                bExistV = false;

            }
            if (!testHearing.equals("")) {
                bExistH = true;

            } else {
                bExistH = false;

            }

            String sVISIDNO = masterTable.getValueAt(i, 37).toString();
            System.out.println("Sidno to look for: " + sVISIDNO);
            for (int j = 0; j < nSize; j++){
                if (du.isStringEq(sStuData[j][0], sVISIDNO, true)){
                    nIndex = j;
                }
            }
            System.out.println("nIndex = " + nIndex);
            //get the data from the data array created
            String sVILNAME = sStuData[nIndex][1];
            sVILNAME = du.trimString(sVILNAME, 25);
            System.out.println("lname " + sVILNAME);
            String sVIFNAME = sStuData[nIndex][2];
            System.out.println("fname "+ sVIFNAME);
            sVIFNAME = du.trimString(sVIFNAME, 25);
            String sVIMNAME = sStuData[nIndex][3];
            sVIMNAME = du.trimString(sVIMNAME, 25);
            //quotes in names are doubled for the SQL text
            sVILNAME = sVILNAME.replace("'", "''");
            sVIFNAME = sVIFNAME.replace("'", "''");
            sVIMNAME = sVIMNAME.replace("'", "''");
            String sVISSN = sStuData[nIndex][4];
            sVISSN = du.trimString(sVISSN, 9);
            String sVISCHOOL = sStuData[nIndex][5];
            sVISCHOOL = du.trimString(sVISCHOOL, 25);

            String sVIGRADE = masterTable.getValueAt(i, 3).toString();
            sVIGRADE = du.trimString(sVIGRADE, 25);


            String sVISCREENDATE = sDate + "";

            String sHRSCREENDATE = sHDate + "";
            Date sysDate = new Date();

            String sVIGLASSES = masterTable.getValueAt(i, 16).toString();
            if (du.isStringEq(sVIGLASSES, "Yes", true)){
                sVIGLASSES = "Y";
            }else if (du.isStringEq(sVIGLASSES, "No", true)){
                sVIGLASSES = "N";
            }else if (du.isStringEq(sVIGLASSES, "Not Tested", true)){
                sVIGLASSES = "*";
            }else{
                sVIGLASSES = "N";
            }

            String sVIMB = makeString(masterTable.getValueAt(i, 11).toString());
            if (du.isStringEq(sVIMB, "Not Tested", true)){
                sVIMB = "N";
            }else if (du.isStringEq(sVIMB, "Pass", true)){
                sVIMB = "1";
            }else if (du.isStringEq(sVIMB, "Fail", true)){
                sVIMB = "2";
            }else if (du.isStringEq(sVIMB, "Near Pass / Far Fail", true)){
                sVIMB = "3";
            }else if (du.isStringEq(sVIMB, "Far Pass / Near Fail", true)){
                sVIMB = "4";
            }else if (du.isStringEq(sVIMB, "Attempted", true)) {
                sVIMB= "A";
            }else {
                sVIMB = "N";
            }

            String sVICV = makeString(masterTable.getValueAt(i, 12).toString());
            if (du.isStringEq(sVICV, "Pass", true)){
                sVICV = "P";
            }else if (du.isStringEq(sVICV, "Fail", true)){
                sVICV = "F";
            }else if (du.isStringEq(sVICV, "Attempted", true)){
                sVICV = "A";
            }else if (du.isStringEq(sVICV, "Not Tested", true)){/* defaults to "N" for not checked */
                sVICV = "N";
            }else {
                sVICV = "N";
            }

            String sVIKM = masterTable.getValueAt(i, 5).toString();
            if (du.isStringEq(sVIKM, "*", true)){
                sVIKM = "*";
            }else if (du.isStringEq(sVIKM, "", true)){
                sVIKM = "";
            }else{
                sVIKM = "";
            }

            String sVICOMMENTS = masterTable.getValueAt(i, 32).toString();
            //quotes in the comments are doubled for the SQL text
            sVICOMMENTS = sVICOMMENTS.replace("'", "''");

            String sVIMF = makeString(masterTable.getValueAt(i, 10).toString());

            if (du.isStringEq(sVIMF, "Pass", true)){
                sVIMF = "P";
            }else if (du.isStringEq(sVIMF, "Fail", true)){
                sVIMF = "F";
            }else if (du.isStringEq(sVIMF, "Attempted", true)){
                sVIMF = "A";
            }else if (du.isStringEq(sVIMF, "Not Tested", true)){/* defaults to "N" for not checked */
                sVIMF = "N";
            }else {
                sVIMF = "N";
            }

            String NearRight = "";
            String VINR = makeString(masterTable.getValueAt(i, 13).toString());
            if (du.isStringEq(VINR, "Pass", true)){
                VINR = "P";
                NearRight = "Pass";
            }else if (du.isStringEq(VINR, "Fail", true)){
                VINR = "F";
                NearRight = "Fail";
            }else if (du.isStringEq(VINR, "Fail - 25", true)) {
                VINR = "F0025";
                NearRight = "Fail 20/25";
            }else if (du.isStringEq(VINR, "Fail - 30", true)) {
                VINR = "F0030";
                NearRight = "Fail 20/30";
            }else if (du.isStringEq(VINR, "Fail - 40", true)) {
                VINR = "F0040";
                NearRight = "Fail 20/40";
            }else if (du.isStringEq(VINR, "Fail - 50", true)) {
                VINR = "F0050";
                NearRight = "Fail 20/50";
            }else if (du.isStringEq(VINR, "Fail - 60", true)) {
                VINR = "F0060";
                NearRight = "Fail 20/60";
            }else if (du.isStringEq(VINR, "Fail - 70", true)) {
                VINR = "F0070";
                NearRight = "Fail 20/70";
            }else if (du.isStringEq(VINR, "Fail - 80", true)) {
                VINR = "F0080";
                NearRight = "Fail 20/80";
            }else if (du.isStringEq(VINR, "Fail - 100", true)) {
                VINR = "F0100";
                NearRight = "Fail 20/100";
            }else if (du.isStringEq(VINR, "Fail - 200", true)) {
                VINR = "F2200";
                NearRight = "Fail 20/200";
            }else if (du.isStringEq(VINR, "Pass - 20", true)) {
                VINR = "P2020";
                NearRight = "Pass 20/20";
            }else if (du.isStringEq(VINR, "Pass - 25", true)) {
                VINR = "P2025";
                NearRight = "Pass 20/25";
            }else if (du.isStringEq(VINR, "Pass - 30", true)) {
                VINR = "P2030";
                NearRight = "Pass 20/30";
            }else if (du.isStringEq(VINR, "Not Tested", true)){/* defaults to "N" for not checked */
                VINR = "N";
                NearRight = "Not Tested";
            }else if (du.isStringEq(VINR, "Attempted", true)) {
                VINR= "A";
                NearRight = "Attempted";
            }else {
                VINR = "F";
                NearRight = "Fail";
            }

            String NearLeft = "";
            String VINL = makeString(masterTable.getValueAt(i, 14).toString());
            if (du.isStringEq(VINL, "Pass", true)){
                VINL = "P";
                NearLeft = "Pass";
            }else if (du.isStringEq(VINL, "Fail", true)){
                VINL = "F";
                NearLeft = "Fail";
            }else if (du.isStringEq(VINL, "Fail - 25", true)) {
                VINL = "F0025";
                NearLeft = "Fail 20/25";
            }else if (du.isStringEq(VINL, "Fail - 30", true)) {
                VINL = "F0030";
                NearLeft = "Fail 20/30";
            }else if (du.isStringEq(VINL, "Fail - 40", true)) {
                VINL = "F0040";
                NearLeft = "Fail 20/40";
            }else if (du.isStringEq(VINL, "Fail - 50", true)) {
                VINL = "F0050";
                NearLeft = "Fail 20/50";
            }else if (du.isStringEq(VINL, "Fail - 60", true)) {
                VINL = "F0060";
                NearLeft = "Fail 20/60";
            }else if (du.isStringEq(VINL, "Fail - 70", true)) {
                VINL = "F0070";
                NearLeft = "Fail 20/70";
            }else if (du.isStringEq(VINL, "Fail - 80", true)) {
                VINL = "F0080";
                NearLeft = "Fail 20/80";
            }else if (du.isStringEq(VINL, "Fail - 100", true)) {
                VINL = "F0100";
                NearLeft = "Fail 20/100";
            }else if (du.isStringEq(VINL, "Fail - 200", true)) {
                VINL = "F2200";
                NearLeft = "Fail 20/200";
            }else if (du.isStringEq(VINL, "Pass - 20", true)) {
                VINL = "P2020";
                NearLeft = "Pass 20/20";
            }else if (du.isStringEq(VINL, "Pass - 25", true)) {
                VINL = "P2025";
                NearLeft = "Pass 20/25";
            }else if (du.isStringEq(VINL, "Pass - 30", true)) {
                VINL = "P2030";
                NearLeft = "Pass 20/30";
            }else if (du.isStringEq(VINL, "Not Tested", true)){/* defaults to "N" for not checked */
                VINL = "N";
                NearLeft = "Not Tested";
            }else if (du.isStringEq(VINL, "Attempted", true)) {
                VINL= "A";
                NearLeft = "Attempted";
            }else {
                VINL = "F";
                NearLeft = "Fail";
            }

            String RightE = "";
            String sVIACR = makeString(masterTable.getValueAt(i, 8).toString());
            if (du.isStringEq(sVIACR, "Pass", true)){
                sVIACR = "P";
                RightE = "Pass";
            }else if (du.isStringEq(sVIACR, "Fail", true)){
                sVIACR = "F";
                RightE = "Fail";
            }else if (du.isStringEq(sVIACR, "Fail - 25", true)) {
                sVIACR = "F0025";
                RightE = "Fail 20/25";
            }else if (du.isStringEq(sVIACR, "Fail - 30", true)) {
                sVIACR = "F0030";
                RightE = "Fail 20/30";
            }else if (du.isStringEq(sVIACR, "Fail - 40", true)) {
                sVIACR = "F0040";
                RightE = "Fail 20/40";
            }else if (du.isStringEq(sVIACR, "Fail - 50", true)) {
                sVIACR = "F0050";
                RightE = "Fail 20/50";
            }else if (du.isStringEq(sVIACR, "Fail - 60", true)) {
                sVIACR = "F0060";
                RightE = "Fail 20/60";
            }else if (du.isStringEq(sVIACR, "Fail - 70", true)) {
                sVIACR = "F0070";
                RightE = "Fail 20/70";
            }else if (du.isStringEq(sVIACR, "Fail - 80", true)) {
                sVIACR = "F0080";
                RightE = "Fail 20/80";
            }else if (du.isStringEq(sVIACR, "Fail - 100", true)) {
                sVIACR = "F0100";
                RightE = "Fail 20/100";
            }else if (du.isStringEq(sVIACR, "Fail - 200", true)) {
                sVIACR = "F2200";
                RightE = "Fail 20/200";
            }else if (du.isStringEq(sVIACR, "Pass - 20", true)) {
                sVIACR = "P2020";
                RightE = "Pass 20/20";
            }else if (du.isStringEq(sVIACR, "Pass - 25", true)) {
                sVIACR = "P2025";
                RightE = "Pass 20/25";
            }else if (du.isStringEq(sVIACR, "Pass - 30", true)) {
                sVIACR = "P2030";
                RightE = "Pass 20/30";
            }else if (du.isStringEq(sVIACR, "Not Tested", true)){/* defaults to "N" for not checked */
                sVIACR = "N";
                RightE = "Not Tested";
            }else if (du.isStringEq(sVIACR, "Attempted", true)) {
                sVIACR= "A";
                RightE = "Attempted";
            }else {
                sVIACR = "F";
                RightE = "Fail";
            }


            String sVIPRESCRIP = makeString(masterTable.getValueAt(i, 15).toString());
            if (du.isStringEq(sVIPRESCRIP, "Yes", true)){
                sVIPRESCRIP = "Y";
            }else if (du.isStringEq(sVIPRESCRIP, "No", true)){
                sVIPRESCRIP = "N";
            }else if (du.isStringEq(sVIPRESCRIP, "Not Tested", true)){
                sVIPRESCRIP = "*";
            }else{
                sVIPRESCRIP = "N";
            }

            String sVISCNTOOL = makeString(masterTable.getValueAt(i, 17).toString());
            Vector vTemp = mr.getVector("vision_screen_tools");
            System.out.println(" vision tools: " + vTemp);
            for (int j = 0; j < vTemp.size(); j++){
                String sTemp1 = vTemp.elementAt(j).toString();
                String sTemp2 = "";
                String sTemp3 = "";
                if (sTemp1.length() > 3){
                    sTemp2 = du.getSubstring(sTemp1, 0, 2);
                    sTemp3 = sTemp1.substring(3);
                }
                if (!du.isBlank(sTemp2)){
                    if (du.isStringEq(sVISCNTOOL, sTemp3, true)){
                        sVISCNTOOL = sTemp2 + ""; //store the tool code instead of its description
                    }
                }
            }

            String sVIPL = makeString(masterTable.getValueAt(i, 18).toString());
            if (du.isStringEq(sVIPL, "Pass", true)){
                sVIPL = "P";
            }else if (du.isStringEq(sVIPL, "Fail", true)){
                sVIPL = "F";
            }else if (du.isStringEq(sVIPL, "Attempted", true)){
                sVIPL = "A";
            }else if (du.isStringEq(sVIPL, "Not Tested", true)){
                sVIPL = "N";
            }else{
                sVIPL = "N";
            }

            String sVINURSE = masterTable.getValueAt(i, 34).toString();
            sVINURSE = du.trimString(sVINURSE, 50);

            //left eye
            String LeftE = "";
            String sVIACL = makeString(masterTable.getValueAt(i, 9).toString());
            if (du.isStringEq(sVIACL, "Pass", true)){
                sVIACL = "P";
                LeftE = "Pass";
            }else if (du.isStringEq(sVIACL, "Fail", true)){
                sVIACL = "F";
                LeftE = "Fail";
            }else if (du.isStringEq(sVIACL, "Fail - 25", true)) {
                sVIACL = "F0025";
                LeftE = "Fail 20/25";
            }else if (du.isStringEq(sVIACL, "Fail - 30", true)) {
                sVIACL = "F0030";
                LeftE = "Fail 20/30";
            }else if (du.isStringEq(sVIACL, "Fail - 40", true)) {
                sVIACL = "F0040";
                LeftE = "Fail 20/40";
            }else if (du.isStringEq(sVIACL, "Fail - 50", true)) {
                sVIACL = "F0050";
                LeftE = "Fail 20/50";
            }else if (du.isStringEq(sVIACL, "Fail - 60", true)) {
                sVIACL = "F0060";
                LeftE = "Fail 20/60";
            }else if (du.isStringEq(sVIACL, "Fail - 70", true)) {
                sVIACL = "F0070";
                LeftE = "Fail 20/70";
            }else if (du.isStringEq(sVIACL, "Fail - 80", true)) {
                sVIACL = "F0080";
                LeftE = "Fail 20/80";
            }else if (du.isStringEq(sVIACL, "Fail - 100", true)) {
                sVIACL = "F0100";
                LeftE = "Fail 20/100";
            }else if (du.isStringEq(sVIACL, "Fail - 200", true)) {
                sVIACL = "F2200";
                LeftE = "Fail 20/200";
            }else if (du.isStringEq(sVIACL, "Pass - 20", true)) {
                sVIACL = "P2020";
                LeftE = "Pass 20/20";
            }else if (du.isStringEq(sVIACL, "Pass - 25", true)) {
                sVIACL = "P2025";
                LeftE = "Pass 20/25";
            }else if (du.isStringEq(sVIACL, "Pass - 30", true)) {
                sVIACL = "P2030";
                LeftE = "Pass 20/30";
            }else if (du.isStringEq(sVIACL, "Not Tested", true)){/* defaults to "N" for not checked */
                sVIACL = "N";
                LeftE = "Not Tested";
            }else if (du.isStringEq(sVIACL, "Attempted", true)) {
                sVIACL= "A";
                LeftE = "Attempted";
            }else {
                sVIACL = "F";
                LeftE = "Fail";
            }

            String sVRF = makeString(masterTable.getValueAt(i, 6).toString());
            if (sVRF.equals("No")) {
                sVRF = "N";
            } else if (sVRF.equals("Yes")) {
                sVRF = "Y";
            } else {
                sVRF = "";
            }

            //Vision values for Suspected Condition
            //spreadsheet values C Column Value Held divides as follows
            String VSuspectedC = makeString(masterTable.getValueAt(i, 7).toString());
            String VSC = "N";
            String VSuspCond = "";
            String VSuspCondCare = "";
            String VSuspCondRef = "";
            if (VSuspectedC.length() > 5) {
                //first part
                VSC =  VSuspectedC.substring(0,1).trim();
                //second part
                VSuspCond = VSuspectedC.substring(2,6).trim();
                //third part
                VSuspCondCare = VSuspectedC.substring(7,8).trim();
                if (VSuspectedC.length() > 8){
                    //fourth part = the rest of the value
                    VSuspCondRef = VSuspectedC.substring(8,VSuspectedC.length()).trim();
                }
            }
            System.out.println("Suspected Condition: " + VSuspectedC + " || " + "first :" + VSC + ": second :" + VSuspCond + ": third :" + VSuspCondCare + ": fourth :" + VSuspCondRef);

            //Hearing Values
            String sHRR500 = makeString(masterTable.getValueAt(i, 22).toString());
            sHRR500 = retranslateHearing(sHRR500);
            String sHRL500 = makeString(masterTable.getValueAt(i, 23).toString());
            sHRL500 = retranslateHearing(sHRL500);
            String sHRR1 = makeString(masterTable.getValueAt(i, 24).toString());
            sHRR1 = retranslateHearing(sHRR1);
            String sHRL1 = makeString(masterTable.getValueAt(i, 25).toString());
            sHRL1 = retranslateHearing(sHRL1);
            String sHRR2 = makeString(masterTable.getValueAt(i, 26).toString());
            sHRR2 = retranslateHearing(sHRR2);
            String sHRL2 = makeString(masterTable.getValueAt(i, 27).toString());
            sHRL2 = retranslateHearing(sHRL2);
            String sHRR4 = makeString(masterTable.getValueAt(i, 28).toString());
            sHRR4 = retranslateHearing(sHRR4);
            String sHRL4 = makeString(masterTable.getValueAt(i, 29).toString());
            sHRL4 = retranslateHearing(sHRL4);
            String sHRCOMMENTS = makeString(masterTable.getValueAt(i, 33).toString());
            //quotes in the comments are doubled for the SQL text
            sHRCOMMENTS = sHRCOMMENTS.replace("'", "''");

            String sHRF = makeString(masterTable.getValueAt(i, 20).toString());
            if (sHRF.equals("No")) {
                sHRF = "N";
            } else if (sHRF.equals("Yes")) {
                sHRF = "Y";
            } else {
                sHRF = "";
            }
            //Hearing values for Suspected Condition
            //spreadsheet values C Column Value Held divides as follows
            String HSuspectedC = makeString(masterTable.getValueAt(i, 21).toString());
            String HSC = "N";
            String HSuspCond = "";
            String HSuspCondCare = "";
            String HSuspCondRef = "";
            if (HSuspectedC.length() > 5) {
                //first part
                HSC =  HSuspectedC.substring(0,1).trim();
                //second part
                HSuspCond = HSuspectedC.substring(2,6).trim();
                //third part
                HSuspCondCare = HSuspectedC.substring(7,8).trim();
                if (HSuspectedC.length() > 8){
                    //fourth part = the rest of the value
                    HSuspCondRef = HSuspectedC.substring(8,HSuspectedC.length()).trim();
                }

            }
            System.out.println("Suspected Condition: " + HSuspectedC + " || " + "first :" + HSC + ": second :" + HSuspCond + ": third :" + HSuspCondCare + ": fourth :" + HSuspCondRef);


            /********************************************************************************************************
             * build the referral letters and the screening report data
             ********************************************************************************************************/
            if ((!DISTRICT.equals("067") && FINANCE) || !LETTERS || !(masterTable.getValueAt(i, 0).toString().equals("true"))){
                if (LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))){
                    if ((sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVIMB.startsWith("2") |
                            sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") | sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") | sVIMF.startsWith("A") |
                            sVIPL.startsWith("A") | sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                        //vision referral letter
                        Vector tempVec = new Vector();
                        tempVec.add(headerVector.elementAt(0).toString());
                        tempVec.add(headerVector.elementAt(1).toString());
                        tempVec.add(headerVector.elementAt(2).toString());
                        tempVec.add(headerVector.elementAt(3).toString());
                        tempVec.add(headerVector.elementAt(4).toString());
                        tempVec.add(headerVector.elementAt(5).toString());
                        tempVec.add(masterTable.getValueAt(i, 2).toString());
                        tempVec.add(masterTable.getValueAt(i, 3).toString());
                        tempVec.add(masterTable.getValueAt(i, 34).toString());
                        tempVec.add(masterTable.getValueAt(i, 40).toString());
                        tempVec.add(masterTable.getValueAt(i, 41).toString());
                        tempVec.add(masterTable.getValueAt(i, 42).toString());
                        tempVec.add(masterTable.getValueAt(i, 43).toString());
                        tempVec.add(masterTable.getValueAt(i, 44).toString());
                        tempVec.add(masterTable.getValueAt(i, 45).toString());
                        tempVec.add(getToday());
                        tempVec.add(fixDate(sVISCREENDATE));
                        String financial = "  If you do not have private medical insurance, ";
                        financial += "LaCHIPS or a medical card and need financial assistance, ";
                        financial += "please call me at " + headerVector.elementAt(5).toString() + ".";
                        String test = DISTRICT;
                        if (DISTRICT.equals("067")) {
                            tempVec.addElement(" ");
                        } else {
                            tempVec.addElement(financial);
                        }
                        printVisionVec.add(tempVec);
                        System.out.println("failure");
                    }
                    if (sVICV.startsWith("F") && (masterTable.getValueAt(i, 0).toString().equals("true"))){
                        //color vision referral letter
                        Vector tempVec = new Vector();
                        tempVec.add(headerVector.elementAt(0).toString());
                        tempVec.add(headerVector.elementAt(1).toString());
                        tempVec.add(headerVector.elementAt(2).toString());
                        tempVec.add(headerVector.elementAt(3).toString());
                        tempVec.add(headerVector.elementAt(4).toString());
                        tempVec.add(headerVector.elementAt(5).toString());
                        tempVec.add(masterTable.getValueAt(i, 2).toString());
                        tempVec.add(masterTable.getValueAt(i, 3).toString());
                        tempVec.add(masterTable.getValueAt(i, 34).toString());
                        tempVec.add(masterTable.getValueAt(i, 40).toString());
                        tempVec.add(masterTable.getValueAt(i, 41).toString());
                        tempVec.add(masterTable.getValueAt(i, 42).toString());
                        tempVec.add(masterTable.getValueAt(i, 43).toString());
                        tempVec.add(masterTable.getValueAt(i, 44).toString());
                        tempVec.add(masterTable.getValueAt(i, 45).toString());
                        tempVec.add(getToday());
                        tempVec.add(fixDate(sVISCREENDATE));
                        tempVec.add(" ");
                        printCVVec.add(tempVec);
                    }
                }
                if ((LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))) && (sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") |
                        sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") | sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") |
                        sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                    //hearing referral letter
                    Vector tempVec = new Vector();
                    tempVec.add(headerVector.elementAt(0).toString());
                    tempVec.add(headerVector.elementAt(1).toString());
                    tempVec.add(headerVector.elementAt(2).toString());
                    tempVec.add(headerVector.elementAt(3).toString());
                    tempVec.add(headerVector.elementAt(4).toString());
                    tempVec.add(headerVector.elementAt(5).toString());
                    tempVec.add(masterTable.getValueAt(i, 2).toString());
                    tempVec.add(masterTable.getValueAt(i, 3).toString());
                    tempVec.add(masterTable.getValueAt(i, 34).toString());
                    tempVec.add(masterTable.getValueAt(i, 40).toString());
                    tempVec.add(masterTable.getValueAt(i, 41).toString());
                    tempVec.add(masterTable.getValueAt(i, 42).toString());
                    tempVec.add(masterTable.getValueAt(i, 43).toString());
                    tempVec.add(masterTable.getValueAt(i, 44).toString());
                    tempVec.add(masterTable.getValueAt(i, 45).toString());
                    tempVec.add(getToday());
                    tempVec.add(fixDate(sHRSCREENDATE));
                    tempVec.add(" ");
                    printHearingVec.add(tempVec);
                    System.out.println("hearing failure");
                }
            } else {
                String Teacher = masterTable.getValueAt(i, 4).toString();
                if (Teacher == null)
                    Teacher = "";
                Teacher = Teacher.trim();
                String Vision = "Y";
                String Hearing = "Y";
                String glasses = "N";
                String with = "N";
                String ColorT = masterTable.getValueAt(i, 12).toString();
                String Muscle = masterTable.getValueAt(i, 11).toString();
                String lost = "N";

                Vector tempV = new Vector();

                if ((LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))) && (sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVIMB.startsWith("2") |
                        sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") | sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") | sVIMF.startsWith("A") | sVIPL.startsWith("A") |
                        sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                    Vision = "N";
                }

                if ((LETTERS && (masterTable.getValueAt(i, 0).toString().equals("true"))) && (sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") |
                        sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") | sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") |
                        sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                    Hearing = "N";
                }

                glasses = sVIPRESCRIP;


                with = sVIGLASSES;

                tempV.addElement(masterTable.getValueAt(i, 2).toString()); //get the name field
                tempV.addElement(sVISCREENDATE); //date
                tempV.addElement(sVINURSE); //get the nurse
                tempV.addElement(Teacher); //get the teacher
                tempV.addElement(sVIGRADE); //get the grade
                tempV.addElement(Vision); //Vision Screened
                tempV.addElement(glasses); //Vision Glasses  should be Prescription glasses values Y N * blank
                tempV.addElement(with); //Warn Glasses or contacts should be with glasses or contacts  Y N * blank
                tempV.addElement(LeftE); //ACL = left eye
                tempV.addElement(RightE); //ACR = right eye
                tempV.addElement(ColorT); //CV = color test
                tempV.addElement(Muscle); //MB
                tempV.addElement(Hearing); //Hearing Screened
                if (!DISTRICT.equals("067")) {
                    tempV.addElement(translateHearing(sHRL1)); //Hearing left 1
                    tempV.addElement(translateHearing(sHRR1)); //Hearing right 1
                    tempV.addElement(translateHearing(sHRL2)); //Hearing left 2
                    tempV.addElement(translateHearing(sHRR2)); //Hearing right 2
                    tempV.addElement(translateHearing(sHRL4)); //Hearing left 4
                    tempV.addElement(translateHearing(sHRR4)); //Hearing right 4
                }
                tempV.addElement(lost); //Hearing d_lost
                tempV.add(headerVector.elementAt(2).toString());
                //vector containing the vision screening data
                printVisionVec.add(tempV);
            }

            if ((PostBoth.isSelected()) || (PostVision.isSelected())){
                /***********************************************************
                 * If the record does not already exist in the database.
                 **********************************************************/
                if (!bExistV){
                    System.out.println("BErase is false and bexistV is false and nIndex != -1");

                    try{
                        //insert the data in the database
                        if (LETTERS){

                            if ((sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVICV.startsWith("F") | sVIMB.startsWith("2") | sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") |
                                    sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") |  sVIMF.startsWith("A") | sVIPL.startsWith("A") | sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                                sQuery =  "INSERT INTO vision ";
                                sQuery += "(visidno,vilname,vifname,vimidname,vissn,vidistrict,vischool,vigrade,viscreendate,viglasses,vimb,vicv,vikm,vicomments,vimf,viacr,viprescrip,viscntool,vipl,vinurse,viacl,virf,visc,visuspcond,visuspcondcare, virefreason, vinearright, vinearleft, viapptdate,vichangedate) ";
                                sQuery += "VALUES ( ";
                                sQuery += "'" + sVISIDNO + "',";
                                sQuery += "'" + sVILNAME + "',";
                                sQuery += "'" + sVIFNAME + "',";
                                sQuery += "'" + sVIMNAME + "',";
                                sQuery += "'" + sVISSN + "',";
                                sQuery += "'" + DISTRICT + "',";
                                sQuery += "'" + sVISCHOOL + "',";
                                sQuery += "'" + sVIGRADE + "',";
                                sQuery += "'" + sVISCREENDATE + "',";
                                sQuery += "'" + sVIGLASSES + "',";
                                sQuery += "'" + sVIMB + "',";
                                sQuery += "'" + sVICV + "',";
                                sQuery += "'" + sVIKM + "',";
                                sQuery += "'" + sVICOMMENTS + "',";
                                sQuery += "'" + sVIMF + "',";
                                sQuery += "'" + sVIACR + "',";
                                sQuery += "'" + sVIPRESCRIP + "',";
                                sQuery += "'" + sVISCNTOOL + "',";
                                sQuery += "'" + sVIPL + "',";
                                sQuery += "'" + sVINURSE + "',";
                                sQuery += "'" + sVIACL + "', ";
                                sQuery += "'" + sVRF + "'";
                                sQuery += ", '" + VSC + "', ";
                                sQuery += "'" + VSuspCond + "', ";
                                sQuery += "'" + VSuspCondCare + "', ";
                                sQuery += "'" + VSuspCondRef + "', ";
                                sQuery += "'" + VINR + "', ";
                                sQuery += "'" + VINL + "', ";
                                sQuery += "'" + globalAppointmentDate + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ") ";
                            } else {

                                sQuery =  "INSERT INTO vision ";
                                sQuery += "(visidno,vilname,vifname,vimidname,vissn,vidistrict,vischool,vigrade,viscreendate,viglasses,vimb,vicv,vikm,vicomments,vimf,viacr,viprescrip,viscntool,vipl,vinurse,viacl,visc,visuspcond,visuspcondcare, virefreason, vinearright, vinearleft, viapptdate,virf,vichangedate) ";
                                sQuery += "VALUES ( ";
                                sQuery += "'" + sVISIDNO + "',";
                                sQuery += "'" + sVILNAME + "',";
                                sQuery += "'" + sVIFNAME + "',";
                                sQuery += "'" + sVIMNAME + "',";
                                sQuery += "'" + sVISSN + "',";
                                sQuery += "'" + DISTRICT + "',";
                                sQuery += "'" + sVISCHOOL + "',";
                                sQuery += "'" + sVIGRADE + "',";
                                sQuery += "'" + sVISCREENDATE + "',";
                                sQuery += "'" + sVIGLASSES + "',";
                                sQuery += "'" + sVIMB + "',";
                                sQuery += "'" + sVICV + "',";
                                sQuery += "'" + sVIKM + "',";
                                sQuery += "'" + sVICOMMENTS + "',";
                                sQuery += "'" + sVIMF + "',";
                                sQuery += "'" + sVIACR + "',";
                                sQuery += "'" + sVIPRESCRIP + "',";
                                sQuery += "'" + sVISCNTOOL + "',";
                                sQuery += "'" + sVIPL + "',";
                                sQuery += "'" + sVINURSE + "',";
                                sQuery += "'" + sVIACL + "'";
                                sQuery += ", '" + VSC + "', ";
                                sQuery += "'" + VSuspCond + "', ";
                                sQuery += "'" + VSuspCondCare + "', ";
                                sQuery += "'" + VSuspCondRef + "', ";
                                sQuery += "'" + VINR + "', ";
                                sQuery += "'" + VINL + "', ";
                                sQuery += "'" + globalAppointmentDate + "', ";
                                sQuery += "'" + sVRF + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ") ";


                            }
                        } else {
                            sQuery =  "INSERT INTO vision ";
                            sQuery += "(visidno,vilname,vifname,vimidname,vissn,vidistrict,vischool,vigrade,viscreendate,viglasses,vimb,vicv,vikm,vicomments,vimf,viacr,viprescrip,viscntool,vipl,vinurse,viacl,visc,visuspcond,visuspcondcare, virefreason, vinearright, vinearleft, viapptdate,virf,vichangedate) ";
                            sQuery += "VALUES ( ";
                            sQuery += "'" + sVISIDNO + "',";
                            sQuery += "'" + sVILNAME + "',";
                            sQuery += "'" + sVIFNAME + "',";
                            sQuery += "'" + sVIMNAME + "',";
                            sQuery += "'" + sVISSN + "',";
                            sQuery += "'" + DISTRICT + "',";
                            sQuery += "'" + sVISCHOOL + "',";
                            sQuery += "'" + sVIGRADE + "',";
                            sQuery += "'" + sVISCREENDATE + "',";
                            sQuery += "'" + sVIGLASSES + "',";
                            sQuery += "'" + sVIMB + "',";
                            sQuery += "'" + sVICV + "',";
                            sQuery += "'" + sVIKM + "',";
                            sQuery += "'" + sVICOMMENTS + "',";
                            sQuery += "'" + sVIMF + "',";
                            sQuery += "'" + sVIACR + "',";
                            sQuery += "'" + sVIPRESCRIP + "',";
                            sQuery += "'" + sVISCNTOOL + "',";
                            sQuery += "'" + sVIPL + "',";
                            sQuery += "'" + sVINURSE + "',";
                            sQuery += "'" + sVIACL + "'";
                            sQuery += ", '" + VSC + "', ";
                            sQuery += "'" + VSuspCond + "', ";
                            sQuery += "'" + VSuspCondCare + "', ";
                            sQuery += "'" + VSuspCondRef + "', ";
                            sQuery += "'" + VINR + "', ";
                            sQuery += "'" + VINL + "', ";
                            sQuery += "'" + globalAppointmentDate + "', ";
                            sQuery += "'" + sVRF + "', ";
                            sQuery += "'" + change + "'";
                            sQuery += ") ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error saving the vision record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Saving Vision Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }




                } else {           // if the record does exist in the database
                    //make new update query and update the table

                    try{
                        //update DB
                        if (LETTERS){

                            if ((sVIACR.startsWith("F") | sVIACL.startsWith("F") | sVIMF.startsWith("F") | sVICV.startsWith("F") | sVIMB.startsWith("2") | sVIPRESCRIP.startsWith("F") | sVIPL.startsWith("F") |
                                    sVIMB.startsWith("3") | sVIMB.startsWith("4") | sVIMB.startsWith("A") | sVIMF.startsWith("A") | sVIPL.startsWith("A") | sVIACR.startsWith("A") | sVIACL.startsWith("A"))){

                                sQuery =  "UPDATE vision SET ";
                                sQuery +=  "visidno = '" + sVISIDNO + "',";
                                sQuery +=  "vilname = '"+ sVILNAME + "',";
                                sQuery +=  "vifname = '"+ sVIFNAME + "',";
                                sQuery +=  "vimidname = '" + sVIMNAME + "',";
                                sQuery +=  "vissn = '" + sVISSN + "',";
                                sQuery +=  "vidistrict = '" + DISTRICT + "', ";
                                sQuery +=  "vischool = '" + sVISCHOOL + "',";
                                sQuery +=  "vigrade = '" + sVIGRADE + "',";
                                sQuery +=  "viscreendate = '" + sVISCREENDATE + "',";
                                sQuery +=  "viglasses = '" + sVIGLASSES + "',";
                                sQuery +=  "vimb = '" + sVIMB + "',";
                                sQuery +=  "vicv = '" + sVICV + "',";
                                sQuery +=  "vikm = '" + sVIKM + "',";
                                sQuery +=  "vicomments = '" + sVICOMMENTS + "',";
                                sQuery +=  "vimf = '" + sVIMF + "',";
                                sQuery +=  "viacr = '" + sVIACR + "',";
                                sQuery +=  "viprescrip = '" + sVIPRESCRIP + "',";
                                sQuery +=  "viscntool = '" + sVISCNTOOL + "',";
                                sQuery +=  "vipl = '" + sVIPL + "',";
                                sQuery +=  "vinurse = '" + sVINURSE + "',";
                                sQuery +=  "viacl = '" + sVIACL + "', ";
                                sQuery +=  "virf = '" + sVRF + "' ";
                                sQuery += ", visc = '" + VSC + "', ";
                                sQuery += "visuspcond = '" + VSuspCond + "', ";
                                sQuery += "visuspcondcare = '" + VSuspCondCare + "', ";
                                sQuery += "virefreason = '" + VSuspCondRef + "', ";
                                sQuery += "vinearright = '" + VINR + "', ";
                                sQuery += "vinearleft = '" + VINL + "', ";
                                sQuery += "viapptdate = '" + globalAppointmentDate + "', ";
                                sQuery += "vichangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testVision + "' AND visidno = '" + sVISIDNO + "' ";
                                sQuery += "AND viscreendate = '" + sVISCREENDATE + "' ";

                            } else {

                                sQuery =  "UPDATE vision SET ";
                                sQuery +=  "visidno = '" + sVISIDNO + "',";
                                sQuery +=  "vilname = '"+ sVILNAME + "',";
                                sQuery +=  "vifname = '"+ sVIFNAME + "',";
                                sQuery +=  "vimidname = '" + sVIMNAME + "',";
                                sQuery +=  "vissn = '" + sVISSN + "',";
                                sQuery +=  "vidistrict = '" + DISTRICT + "', ";
                                sQuery +=  "vischool = '" + sVISCHOOL + "',";
                                sQuery +=  "vigrade = '" + sVIGRADE + "',";
                                sQuery +=  "viscreendate = '" + sVISCREENDATE + "',";
                                sQuery +=  "viglasses = '" + sVIGLASSES + "',";
                                sQuery +=  "vimb = '" + sVIMB + "',";
                                sQuery +=  "vicv = '" + sVICV + "',";
                                sQuery +=  "vikm = '" + sVIKM + "',";
                                sQuery +=  "vicomments = '" + sVICOMMENTS + "',";
                                sQuery +=  "vimf = '" + sVIMF + "',";
                                sQuery +=  "viacr = '" + sVIACR + "',";
                                sQuery +=  "viprescrip = '" + sVIPRESCRIP + "',";
                                sQuery +=  "viscntool = '" + sVISCNTOOL + "',";
                                sQuery +=  "vipl = '" + sVIPL + "',";
                                sQuery +=  "vinurse = '" + sVINURSE + "',";
                                sQuery +=  "viacl = '" + sVIACL + "', ";
                                sQuery +=  "virf = '" + sVRF + "' ";
                                sQuery += ", visc = '" + VSC + "', ";
                                sQuery += "visuspcond = '" + VSuspCond + "', ";
                                sQuery += "visuspcondcare = '" + VSuspCondCare + "', ";
                                sQuery += "virefreason = '" + VSuspCondRef + "', ";
                                sQuery += "vinearright = '" + VINR + "', ";
                                sQuery += "vinearleft = '" + VINL + "', ";
                                sQuery += "viapptdate = '" + globalAppointmentDate + "', ";
                                sQuery += "vichangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testVision + "' AND visidno = '" + sVISIDNO + "' ";
                                sQuery += "AND viscreendate = '" + sVISCREENDATE + "' ";
                            }
                        } else {

                            sQuery =  "UPDATE vision SET ";
                            sQuery +=  "visidno = '" + sVISIDNO + "',";
                            sQuery +=  "vilname = '"+ sVILNAME + "',";
                            sQuery +=  "vifname = '"+ sVIFNAME + "',";
                            sQuery +=  "vimidname = '" + sVIMNAME + "',";
                            sQuery +=  "vissn = '" + sVISSN + "',";
                            sQuery +=  "vidistrict = '" + DISTRICT + "', ";
                            sQuery +=  "vischool = '" + sVISCHOOL + "',";
                            sQuery +=  "vigrade = '" + sVIGRADE + "',";
                            sQuery +=  "viscreendate = '" + sVISCREENDATE + "',";
                            sQuery +=  "viglasses = '" + sVIGLASSES + "',";
                            sQuery +=  "vimb = '" + sVIMB + "',";
                            sQuery +=  "vicv = '" + sVICV + "',";
                            sQuery +=  "vikm = '" + sVIKM + "',";
                            sQuery +=  "vicomments = '" + sVICOMMENTS + "',";
                            sQuery +=  "vimf = '" + sVIMF + "',";
                            sQuery +=  "viacr = '" + sVIACR + "',";
                            sQuery +=  "viprescrip = '" + sVIPRESCRIP + "',";
                            sQuery +=  "viscntool = '" + sVISCNTOOL + "',";
                            sQuery +=  "vipl = '" + sVIPL + "',";
                            sQuery +=  "vinurse = '" + sVINURSE + "',";
                            sQuery +=  "viacl = '" + sVIACL + "' ";
                            sQuery += ", visc = '" + VSC + "', ";
                            sQuery += "visuspcond = '" + VSuspCond + "', ";
                            sQuery += "visuspcondcare = '" + VSuspCondCare + "', ";
                            sQuery += "virefreason = '" + VSuspCondRef + "', ";
                            sQuery += "vinearright = '" + VINR + "', ";
                            sQuery += "vinearleft = '" + VINL + "', ";
                            sQuery += "virf = '" + sVRF + "', ";
                            sQuery += "viapptdate = '" + globalAppointmentDate + "', ";
                            sQuery += "vichangedate = '" + change + "' ";
                            sQuery += "WHERE recnum = '" + testVision + "' AND visidno = '" + sVISIDNO + "' ";
                            sQuery += "AND viscreendate = '" + sVISCREENDATE + "' ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error updating the vision record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Updating Vision Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }
                }
            }

            if ((PostBoth.isSelected()) || (PostHearing.isSelected())){
                /***********************************************************
                 * If the record does not already exist in the database.
                 **********************************************************/
                if (!bExistH){
                    System.out.println("BErase is false and bexistH is false and nIndex != -1");

                    try{
                        //insert the data in the database
                        if (LETTERS){

                            if ((sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") | sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") |
                                    sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") | sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                                sQuery =  "INSERT INTO hearing ";
                                sQuery +=  "(hrsidno,hrlname,hrfname,hrmidname,hrssn,hrdistrict,hrschool,hrgrade,hrscreendate,hrcomments,hrr500,hrr1,hrr2,hrr4,hrl500,hrl1,hrl2,hrl4, hrimpedkm, hrnurse, hrimpedrf,hrsc,hrsuspcond,hrsuspcondcare, hrrefreason, hrapptdate,hrchangedate) ";
                                sQuery +=  "VALUES ( ";
                                sQuery +=  "'"+ sVISIDNO + "',";
                                sQuery +=  "'"+ sVILNAME + "',";
                                sQuery +=  "'"+ sVIFNAME + "',";
                                sQuery +=  "'"+ sVIMNAME + "',";
                                sQuery +=  "'"+ sVISSN + "',";
                                sQuery +=  "'"+ DISTRICT + "',";
                                sQuery +=  "'"+ sVISCHOOL + "',";
                                sQuery +=  "'"+ sVIGRADE + "',";
                                sQuery +=  "'"+ sHRSCREENDATE + "',";
                                sQuery +=  "'"+ sHRCOMMENTS + "',";
                                sQuery +=  "'"+ sHRR500 + "',";
                                sQuery +=  "'"+ sHRR1 + "',";
                                sQuery +=  "'"+ sHRR2 + "',";
                                sQuery +=  "'"+ sHRR4 + "',";
                                sQuery +=  "'"+ sHRL500 + "',";
                                sQuery +=  "'"+ sHRL1 + "',";
                                sQuery +=  "'"+ sHRL2 + "',";
                                sQuery +=  "'"+ sHRL4 + "',";
                                sQuery +=  "'"+ sVIKM + "', ";  // to hrimpedkm
                                sQuery +=  "'"+ sVINURSE + "', ";
                                sQuery +=  "'"+ sHRF + "'";
                                sQuery +=  ", '" + HSC + "', ";
                                sQuery +=  "'" + HSuspCond + "', ";
                                sQuery += "'" + HSuspCondCare + "', ";
                                sQuery += "'" + HSuspCondRef + "', ";
                                sQuery += "'" + globalAppointmentDateHearing + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ") ";

                            } else {

                                sQuery =  "INSERT INTO hearing ";
                                sQuery +=  "(hrsidno,hrlname,hrfname,hrmidname,hrssn,hrdistrict,hrschool,hrgrade,hrscreendate,hrcomments,hrr500,hrr1,hrr2,hrr4,hrl500,hrl1,hrl2,hrl4, hrimpedkm, hrnurse,hrsc,hrsuspcond,hrsuspcondcare, hrrefreason, hrapptdate, hrimpedrf,hrchangedate) ";
                                sQuery +=  "VALUES ( ";
                                sQuery +=  "'"+ sVISIDNO + "',";
                                sQuery +=  "'"+ sVILNAME + "',";
                                sQuery +=  "'"+ sVIFNAME + "',";
                                sQuery +=  "'"+ sVIMNAME + "',";
                                sQuery +=  "'"+ sVISSN + "',";
                                sQuery +=  "'"+ DISTRICT + "',";
                                sQuery +=  "'"+ sVISCHOOL + "',";
                                sQuery +=  "'"+ sVIGRADE + "',";
                                sQuery +=  "'"+ sHRSCREENDATE + "',";
                                sQuery +=  "'"+ sHRCOMMENTS + "',";
                                sQuery +=  "'"+ sHRR500 + "',";
                                sQuery +=  "'"+ sHRR1 + "',";
                                sQuery +=  "'"+ sHRR2 + "',";
                                sQuery +=  "'"+ sHRR4 + "',";
                                sQuery +=  "'"+ sHRL500 + "',";
                                sQuery +=  "'"+ sHRL1 + "',";
                                sQuery +=  "'"+ sHRL2 + "',";
                                sQuery +=  "'"+ sHRL4 + "',";
                                sQuery +=  "'"+ sVIKM + "', ";  // to hrimpedkm
                                sQuery +=  "'"+ sVINURSE + "'";
                                sQuery +=  ", '" + HSC + "', ";
                                sQuery +=  "'" + HSuspCond + "', ";
                                sQuery += "'" + HSuspCondCare + "', ";
                                sQuery += "'" + HSuspCondRef + "', ";
                                sQuery += "'" + globalAppointmentDateHearing + "', ";
                                sQuery +=  "'" + sHRF + "', ";
                                sQuery += "'" + change + "'";
                                sQuery += ")";
                            }
                        } else {

                            sQuery =  "INSERT INTO hearing ";
                            sQuery +=  "(hrsidno,hrlname,hrfname,hrmidname,hrssn,hrdistrict,hrschool,hrgrade,hrscreendate,hrcomments,hrr500,hrr1,hrr2,hrr4,hrl500,hrl1,hrl2,hrl4, hrimpedkm, hrnurse,hrsc,hrsuspcond,hrsuspcondcare, hrrefreason, hrapptdate, hrimpedrf,hrchangedate) ";
                            sQuery +=  "VALUES ( ";
                            sQuery +=  "'"+ sVISIDNO + "',";
                            sQuery +=  "'"+ sVILNAME + "',";
                            sQuery +=  "'"+ sVIFNAME + "',";
                            sQuery +=  "'"+ sVIMNAME + "',";
                            sQuery +=  "'"+ sVISSN + "',";
                            sQuery +=  "'"+ DISTRICT + "',";
                            sQuery +=  "'"+ sVISCHOOL + "',";
                            sQuery +=  "'"+ sVIGRADE + "',";
                            sQuery +=  "'"+ sHRSCREENDATE + "',";
                            sQuery +=  "'"+ sHRCOMMENTS + "',";
                            sQuery +=  "'"+ sHRR500 + "',";
                            sQuery +=  "'"+ sHRR1 + "',";
                            sQuery +=  "'"+ sHRR2 + "',";
                            sQuery +=  "'"+ sHRR4 + "',";
                            sQuery +=  "'"+ sHRL500 + "',";
                            sQuery +=  "'"+ sHRL1 + "',";
                            sQuery +=  "'"+ sHRL2 + "',";
                            sQuery +=  "'"+ sHRL4 + "',";
                            sQuery +=  "'"+ sVIKM + "', ";  // to hrimpedkm
                            sQuery +=  "'"+ sVINURSE + "'";
                            sQuery +=  ", '" + HSC + "', ";
                            sQuery +=  "'" + HSuspCond + "', ";
                            sQuery += "'" + HSuspCondCare + "', ";
                            sQuery += "'" + HSuspCondRef + "', ";
                            sQuery += "'" + globalAppointmentDateHearing + "', ";
                            sQuery +=  "'" + sHRF + "', ";
                            sQuery += "'" + change + "'";
                            sQuery += ") ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error saving the hearing record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Saving Hearing Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }




                } else {           // if the record does exist in the database
                    //make new update query and update the table

                    try{
                        //update DB
                        if (LETTERS){

                            if ((sHRR1.startsWith("F") | sHRR2.startsWith("F") | sHRR4.startsWith("F") | sHRL1.startsWith("F") | sHRL2.startsWith("F") | sHRL4.startsWith("F") |
                                    sHRR1.startsWith("A") | sHRR2.startsWith("A") | sHRR4.startsWith("A") | sHRL1.startsWith("A") | sHRL2.startsWith("A") | sHRL4.startsWith("A"))){

                                sQuery =  "UPDATE hearing SET ";
                                sQuery +=  "hrsidno = '"+ sVISIDNO + "',";
                                sQuery +=  "hrlname = '"+ sVILNAME + "',";
                                sQuery +=  "hrfname = '"+ sVIFNAME + "',";
                                sQuery +=  "hrmidname = '"+ sVIMNAME + "',";
                                sQuery +=   "hrssn = '" + sVISSN + "',";
                                sQuery +=  "hrdistrict = '" + DISTRICT + "', ";
                                sQuery +=  "hrschool = '"+ sVISCHOOL + "',";
                                sQuery +=  "hrgrade = '"+ sVIGRADE + "',";
                                sQuery +=  "hrscreendate = '"+ sHRSCREENDATE + "',";
                                sQuery +=  "hrcomments = '"+ sHRCOMMENTS + "',";
                                sQuery +=  "hrr500 = '"+ sHRR500 + "',";
                                sQuery +=  "hrr1 = '"+ sHRR1 + "',";
                                sQuery +=  "hrr2 = '"+ sHRR2 + "',";
                                sQuery +=  "hrr4 = '"+ sHRR4 + "',";
                                sQuery +=  "hrl500 = '"+ sHRL500 + "',";
                                sQuery +=  "hrl1 = '"+ sHRL1 + "',";
                                sQuery +=  "hrl2 = '"+ sHRL2 + "',";
                                sQuery +=  "hrl4 = '"+ sHRL4 + "',";
                                sQuery +=  "hrimpedkm = '"+ sVIKM + "',";
                                sQuery +=  "hrnurse = '"+ sVINURSE + "', ";
                                sQuery +=  "hrimpedrf = '"+ sHRF + "' ";
                                sQuery +=  ", hrsc = '" + HSC + "', ";
                                sQuery +=  "hrsuspcond = '" + HSuspCond + "', ";
                                sQuery += "hrsuspcondcare = '" + HSuspCondCare + "', ";
                                sQuery += "hrrefreason = '" + HSuspCondRef + "', ";
                                sQuery +=  "hrapptdate = '" + globalAppointmentDateHearing + "', ";
                                sQuery += "hrchangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testHearing + "' AND hrsidno = '" + sVISIDNO + "' ";
                                sQuery += "AND hrscreendate = '" + sHRSCREENDATE + "' ";

                            } else {

                                sQuery =  "UPDATE hearing SET ";
                                sQuery +=  "hrsidno = '"+ sVISIDNO + "',";
                                sQuery +=  "hrlname = '"+ sVILNAME + "',";
                                sQuery +=  "hrfname = '"+ sVIFNAME + "',";
                                sQuery +=  "hrmidname = '"+ sVIMNAME + "',";
                                sQuery +=   "hrssn = '" + sVISSN + "',";
                                sQuery +=  "hrdistrict = '" + DISTRICT + "', ";
                                sQuery +=  "hrschool = '"+ sVISCHOOL + "',";
                                sQuery +=  "hrgrade = '"+ sVIGRADE + "',";
                                sQuery +=  "hrscreendate = '"+ sHRSCREENDATE + "',";
                                sQuery +=  "hrcomments = '"+ sHRCOMMENTS + "',";
                                sQuery +=  "hrr500 = '"+ sHRR500 + "',";
                                sQuery +=  "hrr1 = '"+ sHRR1 + "',";
                                sQuery +=  "hrr2 = '"+ sHRR2 + "',";
                                sQuery +=  "hrr4 = '"+ sHRR4 + "',";
                                sQuery +=  "hrl500 = '"+ sHRL500 + "',";
                                sQuery +=  "hrl1 = '"+ sHRL1 + "',";
                                sQuery +=  "hrl2 = '"+ sHRL2 + "',";
                                sQuery +=  "hrl4 = '"+ sHRL4 + "',";
                                sQuery +=  "hrimpedkm = '"+ sVIKM + "',";
                                sQuery +=  "hrnurse = '"+ sVINURSE + "', ";
                                sQuery +=  "hrimpedrf = '"+ sHRF + "' ";
                                sQuery +=  ", hrsc = '" + HSC + "', ";
                                sQuery +=  "hrsuspcond = '" + HSuspCond + "', ";
                                sQuery += "hrsuspcondcare = '" + HSuspCondCare + "', ";
                                sQuery += "hrrefreason = '" + HSuspCondRef + "', ";
                                sQuery +=  "hrapptdate = '" + globalAppointmentDateHearing + "', ";
                                sQuery += "hrchangedate = '" + change + "' ";
                                sQuery += "WHERE recnum = '" + testHearing + "' AND hrsidno = '" + sVISIDNO + "' ";
                                sQuery += "AND hrscreendate = '" + sHRSCREENDATE + "' ";
                            }

                        } else {

                            sQuery =  "UPDATE hearing SET ";
                            sQuery +=  "hrsidno = '"+ sVISIDNO + "',";
                            sQuery +=  "hrlname = '"+ sVILNAME + "',";
                            sQuery +=  "hrfname = '"+ sVIFNAME + "',";
                            sQuery +=  "hrmidname = '"+ sVIMNAME + "',";
                            sQuery +=   "hrdistrict = '" + DISTRICT + "', ";
                            sQuery +=   "hrssn = '" + sVISSN + "',";
                            sQuery +=  "hrschool = '"+ sVISCHOOL + "',";
                            sQuery +=  "hrgrade = '"+ sVIGRADE + "',";
                            sQuery +=  "hrscreendate = '"+ sHRSCREENDATE + "',";
                            sQuery +=  "hrcomments = '"+ sHRCOMMENTS + "',";
                            sQuery +=  "hrr500 = '"+ sHRR500 + "',";
                            sQuery +=  "hrr1 = '"+ sHRR1 + "',";
                            sQuery +=  "hrr2 = '"+ sHRR2 + "',";
                            sQuery +=  "hrr4 = '"+ sHRR4 + "',";
                            sQuery +=  "hrl500 = '"+ sHRL500 + "',";
                            sQuery +=  "hrl1 = '"+ sHRL1 + "',";
                            sQuery +=  "hrl2 = '"+ sHRL2 + "',";
                            sQuery +=  "hrl4 = '"+ sHRL4 + "',";
                            sQuery +=  "hrimpedkm = '"+ sVIKM + "',";
                            sQuery +=  "hrnurse = '"+ sVINURSE + "' ";
                            sQuery +=  ", hrsc = '" + HSC + "', ";
                            sQuery +=  "hrsuspcond = '" + HSuspCond + "', ";
                            sQuery += "hrsuspcondcare = '" + HSuspCondCare + "', ";
                            sQuery += "hrrefreason = '" + HSuspCondRef + "', ";
                            sQuery +=  "hrapptdate = '" + globalAppointmentDateHearing + "', ";
                            sQuery += "hrchangedate = '" + change + "' ";
                            sQuery += "WHERE recnum = '" + testHearing + "' AND hrsidno = '" + sVISIDNO + "' ";
                            sQuery += "AND hrscreendate = '" + sHRSCREENDATE + "' ";
                        }
                        System.out.println(sQuery);
                        if (dLink == null)
                            dLink = new PCLDataLink(Master.getConnection());

                        dLink.execute(sQuery, true);

                    } catch(SQLException sqle){
                        String msg = "";
                        msg = "Error updating the hearing record for: " + sVILNAME + ", " + sVIFNAME + "  " + sVISIDNO + "\n";
                        msg += sqle.getMessage() + "\n" + CutQuery(sQuery);
                        msg += "\nIf you require assistance please call the Jpams Technical Support Group.";

                        JOptionPane.showMessageDialog(null, msg, "Error Updating Hearing Record", JOptionPane.ERROR_MESSAGE);

                        du.printException("updateDatabase", "SQLException", sqle);
                    }
                }
            }

            /* update the immunization entry */
            HashMap VarMap = new HashMap();
            VarMap.put("Vrecnum", testVision);
            VarMap.put("Hrecnum", testHearing);
            VarMap.put("postDate", sVISCREENDATE);
            VarMap.put("HearingPostDate", sHRSCREENDATE);
            VarMap.put("sidno", sVISIDNO);
            VarMap.put("school", SCHOOL);
            VarMap.put("district", DISTRICT);
            UpdateImmEntry(VarMap);


        }

        if (DISTRICT.equals("067") && printVisionVec.size() > 0) {
            printJasperReport(printVisionVec, "ZacharyVisionHearing");
            System.out.println(printVisionVec);
        } else if(this.FINANCE) {
            if(printVisionVec.size() > 0) {
                printJasperReport(printVisionVec, "LoaderVisionReferral");
                System.out.println(printVisionVec);
            }
            if(printHearingVec.size() > 0) {
                printJasperReport(printHearingVec, "LoaderHearingReferral");
                System.out.println(printHearingVec);
            }
            if(printCVVec.size() > 0) {
                printJasperReport(printCVVec, "LoaderCVReferral");
                System.out.println(printCVVec);
            }
        } else {
            if (printVisionVec.size() > 0) {
                this.printJasperReport(printVisionVec, "VisionHearing");
                System.out.println(printVisionVec);
            }
        }

        //and then create the information needed to save to the results

        buildSIDNO();
        buildResults();


    }

}
