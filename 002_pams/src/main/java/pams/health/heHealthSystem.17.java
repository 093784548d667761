package pams.health;

import PamsCoreLib.health.heStudent;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintJasperReport;

import resource.ResourceManager;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
   public String progN = "heHealthSystem";
   public boolean DEBUG20071231 = false;
   public boolean DEBUG20080104 = false;
    /** gives me access to all the packaged resources */
    private ResourceManager rm;

   /** The dataLink to the server */
    private DataLink dLink = null;

    private String GLOBALMEDNUM;

    private String guardlnameS = "";
    private String guardfnameS = "";
    private String guardmidnameS = "";

    private String addy2 = "";

    private String linksCity = "";
    private String linksState = "";
    private String linksZip = "";
    private String linksAC = "";
    private String linksPhone = "";
    private String linksAddy = "";

    private String PFNAME = "";

    private String PLNAME= "";

    private String PMIDNAME = "";

    private String PSUFFIX = "";

    private String PSSN = "";

    private Vector PRINTVECTORVISION;
    private Vector PRINTHEADERVISION;
    private Vector PRINTVECTORHEARING;
    private Vector PRINTHEADERHEARING;

   private String LAST = "";

   private String FIRST = "";

   private String MIDDLE= "";

   private String SUFFIX = "";

  private String SSN = "";

   private String SCHOOL = "";

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

   private Master master;


    private String setupYear ="";
    private String setupSchoolNum = "";
    private String setupSchoolName = "";
    private String setupDistrict = "";

    /** The current student being displayed/entered */
   private heStudent CurrentStudent;

   private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

    private JTable tTableI = null;
    private JTable tTableV = null;
    private JTable tTableH = null;
    private JTable tTableC = null;

    private String userLogin = "NOLOGIN";
    private String userIP = "";

    /** This is the label field that contains the name of the student */
   private JLabel Name = new JLabel();

   /** This is the field to enter student address */
   private JTextArea StudentAddText = new JTextArea(8, 1);

   /** This is the field to enter the physical address */
   private JTextArea PhysicalAddText = new JTextArea(8, 1);

   /** This is the field to enter the emergency contact address */
   private JTextArea EmergAddText = new JTextArea(8, 1);

   /** This is the field to enter Mother's address */
   private JTextArea MotherAddText = new JTextArea(8, 1);

   /** This is the field to enter Father's address */
   private JTextArea FatherAddText = new JTextArea(8, 1);

   /** This is the field to enter Guardian address */
   private JTextArea GuardianAddText = new JTextArea(8, 1);

   /** The textfield containing the comments in IMMUNIZATION */
   private JTextArea ImmuneCommentsField = new JTextArea();

   /** The textfield containing the students SchoolID */
   private JTextField SchoolIDField = new JTextField();
   private JTextField DistrictIDField = new JTextField();

   /** The Student NAME text field */
   private JTextField StudentNameField = new JTextField();

   /** The Student GRADE text field */
   private JTextField GradeField = new JTextField();

   /** The Student BIRTHDATE text field */
   private JTextField BirthDateField = new JTextField();

   /** This is the Student SID number text field.
   * SidnoField is the key to accessing most info about this student.
    */
   private JTextField SidnoField = new JTextField();

   /** The Student GENDER text field */
   private JTextField GenderField = new JTextField();

    private void Update(String UpdateS)
    {
        try
        {
            if (DEBUG20071231)
                System.out.println(progN + "-UpdateS= " + UpdateS);
            if (dLink == null)
                dLink = new DataLink(master);
            dLink.executeUpdate(UpdateS, true);
            if (DEBUG20071231)
                System.out.println(progN + "-executed");
        }
        catch(SQLException ex)
        {
            System.out.println(progN + "In Update and SQL ERROR: " + ex);
            ex.printStackTrace();
        }
    }

    private void doInsert(String insertS)
    {
        try
        {
            if (DEBUG20071231)
                System.out.println(progN + "-insertS= " + insertS);
            if (dLink == null)
                dLink = new DataLink(master);
            dLink.executeUpdate(insertS, true);
            if (DEBUG20071231)
                System.out.println(progN + "-executed");
        }
        catch(SQLException ex)
        {
            // the student has no HEALTH record yet: create one, then retry the insert
            if (ex.getMessage().indexOf("im_sidnofk") >= 0)
            {
                String theInsert = "";
                if (DEBUG20071231)
                    System.out.println(progN + "-stu does not have health record, so making one!");
                try
                {
                    makeString(SidnoField.getText().toString().trim());
                    theInsert = "INSERT INTO HEALTH (hesidno, helname, hefname, hemidname, hesuffix, hessn, heschool, " +
                    "hecreatedate, hecreatewho, hecreateip, hedistrict) VALUES ('" +
                    literalText(CurrentStudent.get("stsidno")) + "', '" + literalText(LAST) + "', '" + literalText(FIRST) + "', '" +
                    literalText(MIDDLE) + "', '" + literalText(SUFFIX) + "'," +
                    " '" + literalText(SSN) + "', '" + literalText(SCHOOL) + "', '" + pgf.format(new Date()) + "', '" +
                    literalText(userLogin) + "', '" + literalText(userIP) + "', '" +
                    literalText(setupDistrict) + "')";
                    if (dLink == null)
                        dLink = new DataLink(master);
                    dLink.execute(theInsert, true);
                    if (DEBUG20071231)
                        System.out.println(progN + "-DONE!");
                    if (DEBUG20071231)
                        System.out.println(progN + "-Trying insert into immunization again!!");
                    doInsert(insertS);
                }
                catch(SQLException sqle)
                {
                    sqle.printStackTrace();
                }
            }
            else
            {
                if (DEBUG20071231)
                    System.out.println(progN + "-Another type error!");
                if (DEBUG20071231)
                    System.out.println(progN + "-Query = " + insertS);
                ex.printStackTrace();
            }
        }
    }

    // Returns the text of a value for use inside a quoted SQL string literal.
    private static String literalText(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    // Reformats the date shown in the given table cell.
    private void displayFormattedDate(int row, int col, JTable table)
    {
        String datetoreformat = table.getValueAt(row,col).toString();
        datetoreformat = checkDateStr2(datetoreformat);
        table.setValueAt(datetoreformat, row, col);
    }

    private void greyPopup()
    {
        String greySidno = SidnoField.getText();
        if (greySidno.equals(""))
        {
            String message = "Please select a student.";
            JOptionPane.showMessageDialog(null, message);
        }
        else
        {
            String greyName = StudentNameField.getText();
            String greyGrade = GradeField.getText();
            String greySchool = SchoolIDField.getText();
            String greyYear = setupYear;
            String greyDistrict = setupDistrict;
            new AtPopupGrayBox(greyName, greySidno, greyGrade, greyYear, false, false, master, greyDistrict, greySchool);
        }
    }

    private String setGrade(String grade)
    {
        String returnString = "";
        returnString = grade;
        if (grade == null || grade.equals(""))
            returnString = "-1";
        return returnString;
    }

    private String unformatSSN(String formatted)
    {
        if (formatted != null)
        {
            String unformat = formatted.trim();
            int slen = unformat.length();
            if (slen == 11)
            {
                unformat = unformat.substring(0, 3) + unformat.substring(4, 6) + unformat.substring(7, 11);
            }
            return unformat;
        }
        return formatted;
    }

    private void makeMedicaidRecord(String date, String diagnosis, String reason, JTable table)
    {
        String dhhFile = readDHHFileName();
        boolean eligible = false;
        GLOBALMEDNUM = "";
        if (!dhhFile.equals(""))
        {
            GLOBALMEDNUM = readDHHFile(SSN, dhhFile);
            if (!GLOBALMEDNUM.equals(""))
            {
                eligible = true;
            }
            else
            {
                String message = "A Medicaid number was not found for this student.\nIf you know that this child is eligible and would like to create a nurse \n" +
                "consultation record for Medicaid reimbursement anyway, please press \"Yes\".;";
                int choice = -1;
                choice = JOptionPane.showConfirmDialog(table, message, "No Eligibility Detected", JOptionPane.YES_NO_OPTION);
                if (choice == 1)
                {
                    return;
                }
                else if (choice == 0)
                {
                    getMedNumFromUser();
                    eligible = true;
                }
                else
                    eligible = false;
            }
        }
        else
        {
            String message = "There is not a  Medicaid file present to check for eligibility of this student.\nIf you know that this child is eligible and would like to create a nurse \n" +
            "consultation record for Medicaid reimbursement anyway, please press \"Yes\".;";
            int choice = -1;
            choice = JOptionPane.showConfirmDialog(table, message, "No Eligibility Detected", JOptionPane.YES_NO_OPTION);
            if (choice == 1)
            {
                return;
            }
            else if (choice == 0)
            {
                getMedNumFromUser();
                eligible = true;
            }
            else
                eligible = false;
        }
        if (eligible)
        {
            System.out.println("'bout to create records for medicaid");
            Hashtable ht = new Hashtable();
            ht.put("SID", makeString(SidnoField.getText().toString()));
            ht.put("FIRST", makeString(FIRST));
            ht.put("LAST", makeString(LAST));
            ht.put("MIDDLE", makeString(MIDDLE));
            ht.put("SUFFIX", makeString(SUFFIX));
            ht.put("SCHOOL", makeString(SCHOOL));
            ht.put("MEDNUM", makeString(GLOBALMEDNUM));
            ht.put("SSN", makeString(SSN));
            ht.put("BIRTHDATE", makeString(BirthDateField.getText().toString()));
            ht.put("GENDER", makeString(GenderField.getText().toString()));
            ht.put("ADDY", makeString(linksAddy));
            ht.put("ADDY2", makeString(addy2));
            ht.put("CITY", makeString(linksCity));
            ht.put("STATE", makeString(linksState));
            ht.put("ZIP", makeString(linksZip));
            ht.put("AC", makeString(linksAC));
            ht.put("GUARDLNAME", makeString(guardlnameS));
            ht.put("GUARDFNAME", makeString(guardfnameS));
            ht.put("GUARDMIDNAME", makeString(guardmidnameS));
            String pre = "";
            String num = "";
            if (linksPhone.length() == 7)
            {
                pre = linksPhone.substring(0, 3);
                num = linksPhone.substring(3, 7);
            }
            ht.put("PRE", makeString(pre));
            ht.put("NUM", makeString(num));
            ht.put("PLNAME", PLNAME);
            ht.put("PFNAME", PFNAME);
            ht.put("PMIDNAME", PMIDNAME);
            ht.put("PSUFFIX", PSUFFIX);
            ht.put("PSSN", PSSN);
            ht.put("DATE", date);
            ht.put("DX", diagnosis);
            ht.put("DXDESCRIPTION", reason);
            System.out.println(ht);
        }
    }

    private void AddressPrint_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR) );
        HashMap map = new HashMap();
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = StringUtil.scrub(DistrictIDField.getText());
        String school = StringUtil.scrub(SchoolIDField.getText());
        school = getSchoolName(school);
        district = getDistrictName(district);
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        Vector addressV = new Vector(1, 1);
        Vector head = new Vector();
        String student = StudentAddText.getText().toString().trim();
        String physical = PhysicalAddText.getText().toString().trim();
        String emergency = EmergAddText.getText().toString().trim();
        String mother = MotherAddText.getText().toString().trim();
        String father = FatherAddText.getText().toString().trim();
        String guardian = GuardianAddText.getText().toString().trim();
        addressV.add(student);
        head.add("studentA");
        addressV.add(physical);
        head.add("physicalA");
        addressV.add(emergency);
        head.add("emergencyA");
        addressV.add(mother);
        head.add("motherA");
        addressV.add(father);
        head.add("fatherA");
        addressV.add(guardian);
        head.add("guardianA");
        school = "School: " + school;
        String grad = "Grade: " + grade;
        district = "District: " + district;
        addressV.add(district);
        addressV.add(school);
        addressV.add(grad);
        addressV.add(stname);
        head.add("district");
        head.add("school");
        head.add("grade");
        head.add("stuName");
        Vector row = new Vector();
        row.add(addressV);
        try
        {
            JTable table = new JTable(row, head);
            rm = new ResourceManager();
            InputStream reportFile;
            JasperPrint jasperPrint;
            reportFile = ((Object)rm).getClass().getResourceAsStream("/jasper/heAddressPrint.jasper");
            jasperPrint = JasperFillManager.fillReport(reportFile, map, new JRTableModelDataSource(table.getModel()));
            JasperViewer.viewReport(jasperPrint, false);
        }
        catch (Exception er)
        {
            er.printStackTrace();
        }
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
    }

    private void ImmunizationPrint_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR) );
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = StringUtil.scrub(DistrictIDField.getText());
        String school = StringUtil.scrub(SchoolIDField.getText());
        school = getSchoolName(school);
        district = getDistrictName(district);
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school +  "     " + "Grade: " + grade;
        district = "District: " + district;
        int[] rowPrint = tTableI.getSelectedRows();
        boolean row = true;
        int lastCount = tTableI.getSelectedRowCount();
        if (rowPrint.length == 0)
        {
            for (int i = 0; i < lastCount; i++)
            {
                rowPrint[i] = i;
            }
            row = false;
        }
        String imComments = ImmuneCommentsField.getText();
        new hePrintTableScreen(tTableI, rowPrint, row, imComments, "HEALTH IMMUNIZATIONS", stname, district, school, "hePrintTableScreen");
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
    }

    private void VisionPrint_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR) );
        if (tTableV != null)
        {
            Object[][] obj = objArray.fixVector(PRINTVECTORVISION, PRINTVECTORVISION.size(), PRINTHEADERVISION.size());
            healthTableModel htm = new healthTableModel(obj, PRINTHEADERVISION);
            TableSorter tas = new TableSorter(htm);
            JTable jt = new JTable(tas);
            jt.getColumnModel().getColumn(0).setWidth(0);
            jt.getColumnModel().getColumn(1).setWidth(20);
            jt.getColumnModel().getColumn(2).setWidth(50);
            jt.getColumnModel().getColumn(3).setWidth(10);
            jt.getColumnModel().getColumn(4).setWidth(45);
            jt.getColumnModel().getColumn(5).setWidth(45);
            jt.getColumnModel().getColumn(6).setWidth(45);
            jt.getColumnModel().getColumn(7).setWidth(45);
            jt.getColumnModel().getColumn(8).setWidth(45);
            jt.getColumnModel().getColumn(9).setWidth(20);
            jt.getColumnModel().getColumn(10).setWidth(20);
            jt.getColumnModel().getColumn(11).setWidth(65);
            jt.getColumnModel().getColumn(12).setWidth(45);
            jt.getColumnModel().getColumn(13).setWidth(30);
            jt.getColumnModel().getColumn(14).setWidth(30);
            jt.getColumnModel().getColumn(15).setWidth(90);
            jt.getColumnModel().getColumn(16).setWidth(45);
            jt.getColumnModel().getColumn(17).setWidth(20);
            jt.getColumnModel().getColumn(18).setWidth(50);
            jt.getColumnModel().getColumn(19).setWidth(50);
            jt.getColumnModel().getColumn(20).setWidth(70);
            jt.getColumnModel().getColumn(21).setWidth(0);
            if (DEBUG20071231)
              System.out.println(progN + "-tTableV not null");
            String today = getToday();
            if (DEBUG20071231)
            {
                System.out.println(progN + "-DATE = " + today);
            }
            String stname = Name.getText();
            if (stname == null)
                stname = "";
            else
                stname = stname.toUpperCase();
            try
            {
                new miscPrintJasperReport(jt, 1, "VISION  SCREENING REPORT FOR " + stname, today, setupSchoolName, setupDistrict,setupSchoolNum,"","heHealthSystem","","","",9,7);
                if (DEBUG20080104)
                    System.out.println(progN + " - line 10372");
            }
            catch (Exception ex)
            {
                System.out.println(ex);
                showErrorDlg(ex.toString());
            }
        }
        else
        {
            if (DEBUG20071231)
              System.out.println(progN + "-tTableV  null");
        }
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );

    }

    private void ConsultationPrint_actionPerformed(ActionEvent e)
    {
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR) );
      String stname = Name.getText();
      if (stname == null)
            stname = "";
      String stbdate = BirthDateField.getText();
      if (stbdate == null)
            stbdate = "";
      String district = StringUtil.scrub(DistrictIDField.getText());
      String school = StringUtil.scrub(SchoolIDField.getText());
      school = getSchoolName(school);
      district = getDistrictName(district);
      String grade = GradeField.getText().toString();
      if (grade == null)
            grade = "";
        else
            grade = grade.trim();
      HashMap map = new HashMap();
      school = "School: " + school +  "     " + "Grade: " + grade;
      district = "District: " + district;
      map.put("district", district);
      map.put("school", school);
      map.put("stuName", stname);
      Vector Data = new Vector();
      Vector Head = new Vector();
      try
      {
            for (int x = 0; x < tTableC.getColumnCount(); x++)
            {
                String temp = tTableC.getColumnName(x);
                if (temp == null)
                    temp = "";
                Head.add(temp);
            }
            Vector d = new Vector();
            for (int i = 0; i < tTableC.getRowCount(); i++)
            {
                for (int a = 0; a < tTableC.getColumnCount(); a++)
                {
                    String temp = tTableC.getValueAt(i, a).toString();
                    if (temp == null)
                        temp = "";
                    d.add(temp);
                }
                Data.add(d);
                d = new Vector();
            }
            JTable tab = new JTable(Data, Head);
            rm = new ResourceManager();
            InputStream reportFile;
            JasperPrint jasperPrint;
            reportFile = ((Object)rm).getClass().getResourceAsStream("/jasper/heConsultation.jasper");
            jasperPrint = JasperFillManager.fillReport(reportFile, map, new JRTableModelDataSource(tab.getModel()));
            JasperViewer.viewReport(jasperPrint, false);
      }
      catch (JRException jRE)
      {
            System.out.println("Error during the demographic print.");
            jRE.printStackTrace();
      }
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
    }

    private String getToday()
    {
        String returnDay = "";
        Calendar date = Calendar.getInstance();
        int Month = date.get(Calendar.MONTH) + 1;
        int Day = date.get(Calendar.DAY_OF_MONTH);
        int Year = date.get(Calendar.YEAR);
        String stringDay = String.valueOf(Day);
        if (Day < 10)
            stringDay = "0" + String.valueOf(Day);
        return returnDay = Month + "/" + stringDay + "/" + Year;
    }

    private void HearingPrint_actionPerformed(ActionEvent e)
    {
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR) );
      if (tTableH != null)
      {
            Object[][] obj = objArray.fixVector(PRINTVECTORHEARING, PRINTVECTORHEARING.size(), PRINTHEADERHEARING.size());
            healthTableModel htm = new healthTableModel(obj, PRINTHEADERHEARING);
            TableSorter tas = new TableSorter(htm);
            JTable jt = new JTable(tas);
            jt.getColumnModel().getColumn(0).setWidth(0);
            jt.getColumnModel().getColumn(1).setWidth(20);
            jt.getColumnModel().getColumn(2).setWidth(50);
            jt.getColumnModel().getColumn(3).setWidth(10);
            jt.getColumnModel().getColumn(4).setWidth(45);
            jt.getColumnModel().getColumn(5).setWidth(45);
            jt.getColumnModel().getColumn(6).setWidth(45);
            jt.getColumnModel().getColumn(7).setWidth(45);
            jt.getColumnModel().getColumn(8).setWidth(45);
            jt.getColumnModel().getColumn(9).setWidth(45);
            jt.getColumnModel().getColumn(10).setWidth(45);
            jt.getColumnModel().getColumn(11).setWidth(45);
            jt.getColumnModel().getColumn(12).setWidth(45);
            jt.getColumnModel().getColumn(13).setWidth(45);
            jt.getColumnModel().getColumn(14).setWidth(20);
            jt.getColumnModel().getColumn(15).setWidth(90);
            jt.getColumnModel().getColumn(16).setWidth(45);
            jt.getColumnModel().getColumn(17).setWidth(50);
            jt.getColumnModel().getColumn(18).setWidth(50);
            jt.getColumnModel().getColumn(19).setWidth(50);
            jt.getColumnModel().getColumn(20).setWidth(0);
            String today = getToday();
            if (DEBUG20071231)
              System.out.println(progN + "-DATE = " + today);
            String stname = Name.getText();
            if (stname == null)
                stname = "";
            else
                stname = stname.toUpperCase();
            new miscPrintJasperReport(jt, 1, "HEARING  SCREENING REPORT FOR " + stname, today, setupSchoolName, setupDistrict,setupSchoolNum,"","heHealthSystem","","","",9,6);
            if (DEBUG20080104)
                System.out.println(progN + "- line 10612");
        }
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
    }
}
