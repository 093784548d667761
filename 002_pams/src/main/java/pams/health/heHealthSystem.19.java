package pams.health;

import PamsCoreLib.health.heStudent;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PictureTest;

import resource.ResourceManager;

public class heHealthSystem extends JFrame 
    implements MouseListener, PopupMenuListener, ItemListener
{
    public String progN              = "heHealthSystem";
    public boolean DEBUG20071231      = false;

    private Vector EVECTOR;

    private ResourceManager rm;
    private DataLink dLink          = null;

    private PictureTest pc;
    private boolean picLocal        = true;
    
    private Master master; // PAMS master object
    private String setupDistrict =""; 
    private heStudent CurrentStudent;
    private SimpleDateFormat displayf   = new SimpleDateFormat("MM/dd/yyyy");
    
    private String MorningBus = "";
    private String EveningBus = "";
    private String emerHome = "";
    private String emerCell = "";
    private String emerAdd1 = "";
    private String emerAdd2 = "";
    private String emerCSZ = "";

    // table for log report print
    private JTable logTable = null;
    
    // Combo box listing the student's emergency plans.
    private JComboBox jcmbbxEmergencyPlan = new JComboBox();
    
    // Panes for the GUI.
    private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM, JTabbedPane.SCROLL_TAB_LAYOUT);
    private JTabbedPane IHPTabPane    = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);

    // Labels for the GUI
    private JLabel Name             = new JLabel();
    private JLabel ChangeDate       = new JLabel();
    private JLabel FreeLunchLabel   = new JLabel();

    // ScrollPanes Fields for the GUI.
    private JTextArea CommentsField         = new JTextArea();
    private JTextArea LogField              = new JTextArea();
    private JTextArea EmergencyPlanField    = new JTextArea();

    // Text Fields (Accessors) for the GUI
    private JTextField EntryDateField   = new JTextField();
    private JTextField LeaveDateField   = new JTextField();
    private JTextField SBLCField        = new JTextField();
    private JTextField SchoolIDField    = new JTextField();
    private JTextField USEntryField     = new JTextField();
    private JTextField YearField        = new JTextField();
    private JTextField DistrictIDField          = new JTextField();
    private JTextField EmergencyField           = new JTextField();
    private JTextField ClubsField               = new JTextField();
    private JTextField SpecCodesField           = new JTextField();
    private JTextField MotherField              = new JTextField();
    private JTextField FatherField              = new JTextField();
    private JTextField ResidesField             = new JTextField();
    private JTextField CounselorField           = new JTextField();
    private JTextField HomeroomField            = new JTextField();
    private JTextField GuardianField            = new JTextField();

    // ScrollText Fields (Accessors) for the GUI
    private JTextArea AlarmField            = new JTextArea();
    
    // Text Fields (Modifiers) for the GUI
    private JTextField IHPDateField     = new JTextField();
    private JTextField BseTseField      = new JTextField();
    private JTextField MedicalCardField = new JTextField();
    private JTextField RaceField        = new JTextField();
    private JTextField SSNField         = new JTextField();
    private JTextField PhysicianPhoneField  = new JTextField();
    private JTextField PhysicianField   = new JTextField();
    private JTextField DentistPhoneField    = new JTextField();
    private JTextField DentistField         = new JTextField();
    private JTextField GradeField           = new JTextField();
     private JTextField TransportationField  = new JTextField();
    private JTextField BirthDateField       = new JTextField();
    private JTextField SidnoField           = new JTextField();
    private JTextField GenderField          = new JTextField();
    private JTextField effectiveDateField   = new JTextField(8);
    private JTextField nextEffectiveDateField = new JTextField(8);    
    
    private void DemoPrint_actionPerformed(ActionEvent e) {

        // set the cursor, for long printing
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        //Get variables.
        String stname       = Name.getText();

        if (stname==null) stname = "";
        String districtnum  = StringUtil.scrub(DistrictIDField.getText());
        String schoolnum    = StringUtil.scrub(SchoolIDField.getText());
        String district     = StringUtil.scrub(DistrictIDField.getText());
        String school       = StringUtil.scrub(SchoolIDField.getText());
        school              = getSchoolName(school);
        district            = getDistrictName(district);
        
        String pic          = "";

        if (!picLocal) {
            pc = new PictureTest(schoolnum, districtnum, fieldString(YearField));
            pc.setPic(fieldString(SidnoField), 1200);
            pic = pc.getFilePath();
            System.out.println("picpath = "+pic);
        }

        if( picLocal) {
            pic = setPic( fieldString(SidnoField) );
        }

        String grade        = fieldString(GradeField);
        String guardian     = fieldString(GuardianField);
        String father       = fieldString(FatherField);
        String mother       = fieldString(MotherField);
        String emergency    = fieldString(EmergencyField);
        String resideswith  = fieldString(ResidesField);
        String homeroom     = fieldString(HomeroomField);
        String counselor    = fieldString(CounselorField);
        String specialcodes = fieldString(SpecCodesField);
        String schoolclubs  = fieldString(ClubsField);
        String alarmcodes   = StringUtil.scrub(AlarmField.getText());
        String changedon    = ChangeDate.getText().toString();

        if (changedon == null) changedon = "";
        else changedon = changedon.trim();

        String lunch        = FreeLunchLabel.getText().toString();

        if (lunch == null) lunch = "";
        else lunch = lunch.trim();

        String sidno        = fieldString(SidnoField);
        String ssn          = fieldString(SSNField);
        String gender       = fieldString(GenderField);
        String race         = fieldString(RaceField);
        String bdate        = fieldString(BirthDateField);
        fieldString(TransportationField);
        String pname        = fieldString(PhysicianField);
        String pnumber      = fieldString(PhysicianPhoneField);
        fieldString(DentistField);
        fieldString(DentistPhoneField);
        String ihpdate      = fieldString(IHPDateField);
        String bsetse       = fieldString(BseTseField);
        String mcard        = fieldString(MedicalCardField);
        String entry        = fieldString(EntryDateField);
        String leave        = fieldString(LeaveDateField);
        String usentry      = fieldString(USEntryField);
        String sblc         = fieldString(SBLCField);
        String sch          = fieldString(SchoolIDField);
        String dist         = fieldString(DistrictIDField);
        String year         = fieldString(YearField);

        HashMap map         = new HashMap();

        String comments     = CommentsField.getText();

        Vector dataV        = new Vector(1,1);

        //put the values into vector
        dataV.addElement(stname);
        dataV.addElement(guardian);
        dataV.addElement(father);
        dataV.addElement(mother);
        dataV.addElement(emergency);
        dataV.addElement(emerHome);
        dataV.addElement(emerCell);
        dataV.addElement(emerAdd1);
        dataV.addElement(emerAdd2);
        dataV.addElement(emerCSZ);
        dataV.addElement(resideswith);
        dataV.addElement(homeroom);
        dataV.addElement(counselor);
        dataV.addElement(specialcodes);
        dataV.addElement(schoolclubs);
        dataV.addElement(alarmcodes);
        dataV.addElement(changedon);
        dataV.addElement(sidno);
        dataV.addElement(ssn);
        dataV.addElement(gender);
        dataV.addElement(grade);
        dataV.addElement(race);
        dataV.addElement(bdate);
        dataV.addElement(MorningBus); //transportation
        dataV.addElement(EveningBus); //transportation
        dataV.addElement(pname);
        dataV.addElement(pnumber);
        dataV.addElement(ihpdate);
        dataV.addElement(bsetse);
        dataV.addElement(mcard);
        dataV.addElement(entry);
        dataV.addElement(leave);
        dataV.addElement(usentry);
        dataV.addElement(sblc);
        dataV.addElement(sch);
        dataV.addElement(dist);
        dataV.addElement(year);
        dataV.addElement(school);
        dataV.addElement(district);
        dataV.addElement(pic);
        dataV.addElement(comments);

        Vector tempData = new Vector();

        tempData.add(dataV);

        //print out the demographics info
        String str="";
        Vector head = new Vector();

        str="stname";
        head.add(str);
        str="guardian";
        head.add(str);
        str="father";
        head.add(str);
        str="mother";
        head.add(str);
        str="emerName";
        head.add(str);
        str="emerHome";
        head.add(str);
        str="emerCell";
        head.add(str);
        str="emerAdd1";
        head.add(str);
        str="emerAdd2";
        head.add(str);
        str="emerCSZ";
        head.add(str);
        str="resideswith";
        head.add(str);
        str="homeroom";
        head.add(str);
        str="counselor";
        head.add(str);
        str="specialcodes";
        head.add(str);
        str="schoolclubs";
        head.add(str);
        str="alarmcodes";
        head.add(str);
        str="changedon";
        head.add(str);
        str="sidno";
        head.add(str);
        str="ssn";
        head.add(str);
        str="gender";
        head.add(str);
        str="grade";
        head.add(str);
        str="race";
        head.add(str);
        str="bdate";
        head.add(str);
        str="transportationM";
        head.add(str);
        str="transportationE";
        head.add(str);
        str="pname";
        head.add(str);
        str="pnumber";
        head.add(str);
        str="ihpdate";
        head.add(str);
        str="bsetse";
        head.add(str);
        str="mcard";
        head.add(str);
        str="entry";
        head.add(str);
        str="leave";
        head.add(str);
        str="usentry";
        head.add(str);
        str="sblc";
        head.add(str);
        str="sch";
        head.add(str);
        str="dist";
        head.add(str);
        str="year";
        head.add(str);
        str="school";
        head.add(str);
        str="district";
        head.add(str);
        str="pic";
        head.add(str);
        str="comments";
        head.add(str);

        try{
            // view generated report

            rm = new ResourceManager();

            // create table object with data and headers
            JTable jasperTable  = new JTable(tempData,head);

            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/heDemographicPrint.jasper");

            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, map,
                    new JRTableModelDataSource(jasperTable.getModel()));

            JasperViewer.viewReport(jasperPrint, false);
        }
        catch(JRException jRE)
        {
            System.out.println("Error during the demographic print.");
            jRE.printStackTrace();
        }

        // set the cursor, for long printing
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }    

    public String setPic(String sidno) {

        String pic = null;

        System.out.println("getting image "+ sidno + ".jpg piclocal = " + picLocal );

        try {

            File testFile = new File("images/"+sidno+".jpg");
            if (testFile.exists()) pic = "images/"+sidno+".jpg";
            if(testFile.exists() == false) pic = null;
        }
        catch (Exception e) {
            pic = null;
        }
        return pic;
    }

    private void deleteEmergencyPlan() {

        int userSelection       = jcmbbxEmergencyPlan.getSelectedIndex();

        // Make sure we have something to delete.
        if (userSelection > 0 && userSelection <= EVECTOR.size()) {

            userSelection       -= 1;

            Vector tempVec      = (Vector) EVECTOR.elementAt(userSelection);
            String tempType     = tempVec.elementAt(0).toString();
            String tempDate     = tempVec.elementAt(2).toString();
            String recNum       = tempVec.elementAt(4).toString();
            int Result          = JOptionPane.showConfirmDialog(this, "Are you sure you wish to delete the emergency plan of "+tempType+",\n with an effective date of "+tempDate+" for this student?", "Delete Request", JOptionPane.YES_NO_OPTION);

            if (Result == JOptionPane.YES_OPTION) {

                String QueryStr = "DELETE FROM emergency WHERE recnum = '"+recNum+"' ";

                try {
                    if (dLink == null) {
                        dLink = new DataLink(master);
                    }

                    dLink.execute(QueryStr, true);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                EmergencyPlanField.setText("");
                effectiveDateField.setText("");
                nextEffectiveDateField.setText("");
                jcmbbxEmergencyPlan.setEnabled(true);
                String stusidno     = SidnoField.getText().toString();
                stusidno            = (stusidno != null?stusidno.trim():"");
                EVECTOR             = fillEmergencyPlanVector(stusidno);
            }
        }
    }
    
    public String readDHHFileName() {

        BufferedReader br;
        String returnString     = "";

        try {
            new File("commtxt/dhhFile.txt");
        }
        catch (Exception e) {
            System.out.println(progN+"no file present");
            returnString = "";
            return returnString;
        }

        try {
            br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
            // the first comma-separated token of the first line is the DHH file name
            String line         = br.readLine();

            StringTokenizer st  = new StringTokenizer(line,",");

            if (! (st.hasMoreTokens())) {

                returnString = "";

            } else {

                if (st.hasMoreTokens()) {

                    returnString = st.nextToken().trim();

                    if (DEBUG20071231) System.out.println(progN+"-In readDHHFile "+returnString);
                }
            }

            br.close();
        }
        catch (Exception fileEx) {
            return returnString;
        }

        return returnString;
    }
    
    private String readUnisysFile(String ssnToMatch, String unisysFile) {

        String returnString     = "";
        int notEligibleCount = 0;

        if (!unisysFile.equals("")) {

            try {
                new File(unisysFile);
            } catch (Exception e) {
                System.out.println(progN+"NO UNISYS FILE PRESENT");
                return returnString;
            }

            new Vector(1,1);
            String approvedSSN      = "";
            String mNum             = "";
            String line             = "";

            try {
                line            = readTextFile(unisysFile);
            }
            catch (Exception fe) {
                System.out.println("In readUnisysFile and "+fe);
            }

            if (line!=null) {
                StringTokenizer strT    = new StringTokenizer(line,"~");

                while (strT.hasMoreTokens()) {

                    String test = strT.nextToken().toString();

                    if (test.equals("NM1*IL*1")) {// not eligible
                        notEligibleCount++;
                    }
                    else if (test.startsWith("NM1*IL*1*")) {
                        StringTokenizer st      = new StringTokenizer(test,"*");

                        while (st.hasMoreTokens()) {
                            String test2    = st.nextToken().toString();

                            if (test2.startsWith("MI")) {
                                if (st.hasMoreTokens()) {

                                    mNum = st.nextToken().toString();
                                }
                            }
                        }
                    }
                    
                    if (test.startsWith("REF*SY")){ // find the student by ssn

                        StringTokenizer st3 = new StringTokenizer(test,"*");

                        if (st3.hasMoreTokens()) {
                            st3.nextToken(); //ref
                            if (st3.hasMoreTokens()) {
                                st3.nextToken();// sy
                            }
                            if (st3.hasMoreTokens()) {
                                approvedSSN = st3.nextToken().toString();

                                if (!approvedSSN.equals("")) {
                                    if (approvedSSN.equals(ssnToMatch)) {

                                        returnString = mNum;
                                        break;
                                    }

                                }
                            }
                        }
                    }    
                    
                }//line has more tokens
            } else {
                
                returnString = "";

            }
        } else {
            
            returnString = "";

        }

        System.out.println("not eligible count = "+notEligibleCount);
        
        return returnString;
    }  
    
    // returns only the first line of the file
    private String readTextFile(String fullPathFilename) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(fullPathFilename));
        String returnString    = "";

        returnString = reader.readLine();

        reader.close();
        
        return returnString;
    }

    // looks up the medicaid number for the given ssn in a '|' separated DHH file
    private String readDHHFile(String ssnToMatch, String dhhFile) {

        BufferedReader br;
        String returnString     = "";

        if (!dhhFile.equals("")) {

            try {
                new File(dhhFile);
            }
            catch (Exception e) {
                System.out.println(progN+"NO DHH FILE PRESENT");
                return returnString;
            }

            try {
                br = new BufferedReader(new FileReader(dhhFile));
                boolean eof         = false;
                new Vector(1,1);
                String approvedSSN  = "";
                String mNum         = "";
                int count           = 0;

                while (!eof) {

                    String line     = br.readLine();

                    if (line == null) {
                        eof          = true;
                        returnString = "";
                        continue;
                    }

                    StringTokenizer strT    = new StringTokenizer(line,"|");
                    strT.nextToken(); //district #
                    mNum = strT.nextToken(); //dhh medicaid number
                    strT.nextToken(); //last name
                    strT.nextToken(); //first name
                    strT.nextToken(); //middle initial
                    strT.nextToken(); //bsid
                    approvedSSN      = strT.nextToken();

                    if (approvedSSN.equals(ssnToMatch)) {

                        returnString = mNum;
                        break;
                    }
                    count++;
                }
                br.close();
                return returnString;
            }
            catch (Exception fileEx) {
                return returnString;
            }
        }

        returnString = "";
        return returnString;
    }

    private Vector fillEmergencyPlanVector(String sidno) {

        Vector returnVec    = new Vector(1,1);
        jcmbbxEmergencyPlan.removeAllItems();
        jcmbbxEmergencyPlan.addItem("EXISTING PLANS:");
        jcmbbxEmergencyPlan.setSelectedItem("EXISTING PLANS:");

        if (null != CurrentStudent) {

            String emergencyQuery   = "SELECT * FROM emergency WHERE emsidno = '" + CurrentStudent.get("stsidno") + "' and emdistrict = '"+setupDistrict+"' ORDER BY emeffdate DESC, emtype";

            try {
                System.out.println("In fillEmergencyPlanVector of heHealthSystem- 1");
                if (dLink == null) {
                    dLink = new DataLink(master);
                }
                System.out.println("In fillEmergencyPlanVector of heHealthSystem- 2");
                ResultSet emergencyRs = dLink.executeQuery(emergencyQuery,true);

                if (emergencyRs == null) {
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- 3");
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- Could not find emergency DB");
                }

                if (emergencyRs.first()) {
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- 4");
                    emergencyRs.beforeFirst();

                    Vector tempVec  = new Vector(1,1);
                    String tempPlan = "";
                    String tempType = "";

                    while (emergencyRs.next()) {
                        tempPlan    = makeString(emergencyRs.getString("emplan"));
                        tempType    = makeString(emergencyRs.getString("emtype"));
                        Date theDate        = emergencyRs.getDate("emeffdate");
                        Date theDate2        = emergencyRs.getDate("emexpiredate");

                        tempVec             = new Vector();
                        tempVec.add(tempType);
                        tempVec.add(tempPlan);
                        tempVec.add(makeString(displayf.format(theDate)));
                        tempVec.add(makeString(displayf.format(theDate2)));
                        tempVec.add(makeString(emergencyRs.getString("recnum")));
                        returnVec.add(tempVec);
                        jcmbbxEmergencyPlan.addItem(tempType + " - "+ displayf.format(theDate) + " - "+ displayf.format(theDate2) + " | "+emergencyRs.getString("recnum"));
                    }

                    String TabTitle="";

                    for (int A = 0; A < jTabbedPane1.getTabCount();A++) {
                        TabTitle = jTabbedPane1.getTitleAt(A);

                        if (TabTitle.equalsIgnoreCase("IHP")) {
                            jTabbedPane1.setForegroundAt(A, Color.red);
                        }
                    }

                    for (int A = 0; A < IHPTabPane.getTabCount();A++) {
                        TabTitle = IHPTabPane.getTitleAt(A);

                        if (TabTitle.equalsIgnoreCase("Emergency")) {
                            IHPTabPane.setForegroundAt(A, Color.red);
                        }
                    }

                }  else {
                    for (int A = 0; A < jTabbedPane1.getTabCount();A++) {

                        String TabTitle = jTabbedPane1.getTitleAt(A);

                        if (TabTitle.equalsIgnoreCase("IHP")) {

                            jTabbedPane1.setForegroundAt(A, Color.black);
                        }
                    }

                    for (int A = 0; A < IHPTabPane.getTabCount();A++) {

                        String TabTitle = IHPTabPane.getTitleAt(A);

                        if (TabTitle.equalsIgnoreCase("Emergency")) {

                            IHPTabPane.setForegroundAt(A, Color.black);
                        }
                    }
                }

                emergencyRs.close();

            }  catch (SQLException sqle) {
                System.out.println(progN+"In fillEmergencyPlanVector  of heHealthSystem, EXCEPTION: "+sqle);
            }

        }  else {

            System.out.println("In fillEmergencyPlanVector of heHealthSystem- NO SID NO 5");
            Vector tempVec  = new Vector(1,1);
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            returnVec.add(tempVec);
        }


        jcmbbxEmergencyPlan.repaint();

        return returnVec;
    }

    private String fieldString(JTextField fld) {
          String info = "";
          info = fld.getText().toString();

          if (info == null) info = ""; 
          else info = info.trim();
          return info;
    }
    private void LogPrint_actionPerformed(ActionEvent e) {
        // set the cursor, for long printing
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        HashMap map     = new HashMap();
        String stname       = Name.getText();

        if (stname==null) stname="";
        String stbdate      = BirthDateField.getText();

        if (stbdate==null) stbdate="";
        String district     = StringUtil.scrub(DistrictIDField.getText());
        String school       = StringUtil.scrub(SchoolIDField.getText());
        school              = getSchoolName(school);
        district            = getDistrictName(district);

        String grade        = GradeField.getText().toString();

        if (grade == null) grade = ""; 
        else grade = grade.trim();

        new Vector();
        new Vector();
        new Vector();
        LogField.getText().toString().trim();

        // build the report parameters and print out the log info

        school      = "School: "+ school;
        district    = "District: "+district;
        String grad = "Grade: "+grade;

        //Set the parameter values

        map.put("stuName",stname);
        map.put("district",district);
        map.put("school",school);
        map.put("grade",grad);

        try {
            rm = new ResourceManager();
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/heLogPrint.jasper");

            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, map, new JRTableModelDataSource(logTable.getModel()));

            JasperViewer.viewReport(jasperPrint, false);
        }
        catch (Exception er) {
            er.printStackTrace();
        }

        // set the cursor, for long printing
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
