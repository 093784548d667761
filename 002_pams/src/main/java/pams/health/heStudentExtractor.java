/*
 * Builds a comma separated student file for the schools the user picks in a setup dialog. The
 * constructor opens a modal dialog at once. Pressing OK reads the year, district and school
 * choices, queries the sponsor table for matching schools and stu0001 for each school's students,
 * then writes one line per student to commtxt/JPAMSStudentFile5.txt. YEAR, DISTRICT and SCHOOL are
 * shared fields that OKAction must fill before grabSchools and makeStudentVector run, because both
 * read them. Each step hands data to the next as a Vector of row Vectors of strings.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.personnel.pePersonnelFunctions;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

/**
 * The frame is never made visible in this code; it only owns the setup dialog and is disposed when
 * either dialog button is pressed.
 */
public class heStudentExtractor extends JFrame{

private String             YEAR;
private String             DISTRICT;
private String             SCHOOL;
private Connection         mycoconn=null;
private Vector             HEADERVECTOR;
private Vector             IMMVECTOR;
private String             returnValue=System.getProperties().getProperty("line.separator");

private Master m;
private PCLDataLink dLink=null;
		


Color                   panelbg = new Color(102,153,153);
Color                   yellowColor=new Color(250,251,206);
Color                   greenColor = new Color(204,255,204);
Color                   ltBlueC = new Color(200,250,250);
Color                   pumpkin = new Color(254,135,62);
Color                   Red = new Color(239,16,10);
Color                   Golden = new Color(255,231,22);


private JDialog      setupDial;
Container            TempCon;
Container            tempCon;


UIButton       OKButton=new UIButton("OK");
UIButton       CancelButton=new UIButton("CANCEL");

JComboBox           yearCombo;
JComboBox           DistCom;
JTextField          schText=new JTextField();

Vector              distV=new Vector(1,1);
Vector              schoolsV=new Vector(1,1);
Vector              yearsV=new Vector(1,1);
Vector              gradeV=new Vector(1,1);
  
/**
 * Used to preselect the year combo; it stays empty here, and an empty value not in the list leaves
 * the combo's default selection in place.
 */
private String saveYrS="";

/**
 * Because the setup dialog is modal, BuildSetup does not return until the dialog is hidden, so the
 * whole extraction runs inside this constructor call.
 */
public heStudentExtractor(Master master) {
        this.m=master;
        dLink=new PCLDataLink(this.m.getConnection());
        BuildSetup();             
        }  
        // Begin setup.
    private void BuildSetup(){

    	setupDial = new JDialog(this, "heStudentExtractor  v. 08.04.11", true);
    
    
    setupDial.setBackground(panelbg);
    tempCon = setupDial.getContentPane();
          
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());
    setupDial.setBackground(panelbg);

    System.out.println(" year = "+saveYrS +"   district = "+DISTRICT);
        
    JLabel empty= new JLabel(" ");
    empty.setBackground(panelbg);
    empty.setForeground(panelbg);
        
        
        // PullPD with valueOnly true keeps only the first column of each row. This local yearsV
        // shadows the field of the same name.
        PamsData test = SetupValue.getYears(dLink);
        Vector yearsV = PullPD(test,true);                
        yearCombo=new JComboBox(yearsV);
        yearCombo.setSelectedItem(saveYrS);
        DistCom=new JComboBox(PullPD(SetupValue.getDistricts(dLink, m.getSA()), true));
        schText.setPreferredSize(new Dimension(100,20));
        schText.setText(SCHOOL);
        // The school lookup uses the year and district selected at click time, so those should be
        // chosen before clicking the school field.
        schText.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent evt){
                UIListPicker ListPick=new UIListPicker(setupDial, "School Select", 
                		SetupValue.getSchools(dLink, m.getSA(), yearCombo.getSelectedItem().toString(), DistCom.getSelectedItem().toString()),false,false);
                schText.setText(ListPick.getString()); }});
           
            
    JPanel midPanel=new JPanel();
    
    // One row each, top to bottom: year, district, school.
    midPanel.setLayout(new GridLayout(3,1));
    midPanel.setBackground(panelbg);
    JPanel sPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel dPanel=new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
    JPanel yPanel=new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
       
    sPanel.setBackground(panelbg);
    dPanel.setBackground(panelbg);
    yPanel.setBackground(panelbg);

    JLabel Sch=new JLabel("School: ");
    JLabel Dist=new JLabel("Select a District: ");
    JLabel Yr=new JLabel("Select the Year: ");
    
    yPanel.add(Yr);
    yPanel.add(empty);
    yPanel.add(yearCombo);                
        
    dPanel.add(Dist);
    dPanel.add(empty);
    dPanel.add(DistCom);            
        
    sPanel.add(Sch);
    sPanel.add(schText);
        
    midPanel.add(yPanel);
    midPanel.add(dPanel);
    midPanel.add(sPanel);             
        
        
    JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
    SetUpRow.setBackground(panelbg);
    OKButton.setBackground(panelbg);
    OKButton.setColor(greenColor);

    // OKAction runs synchronously on the event thread under a wait cursor. Hiding the dialog
    // afterwards releases the modal block in the constructor.
    OKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                OKAction();
                setupDial.setVisible(false);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    dispose();
            }
    });

    OKButton.setPreferredSize(new Dimension(96,26));
    SetUpRow.add(OKButton);
    SetUpRow.add(empty);
    CancelButton.setBackground(panelbg);
    CancelButton.setColor(greenColor);
    // Cancel hides the dialog without running any extraction.
    CancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupDial.setVisible(false);
                dispose();
            }
    });
    CancelButton.setPreferredSize(new Dimension(96,26));
    SetUpRow.add(CancelButton);
    SetUpRow.setBorder(BorderFactory.createEtchedBorder());
    tempCon.add(midPanel,BorderLayout.CENTER);
    tempCon.add(SetUpRow,BorderLayout.SOUTH);
    tempCon.setBackground(panelbg);
    setupDial.setSize(400,175);
    setupDial.setLocation(400,250);
    setupDial.setAlwaysOnTop(true);
    // Must stay last: on a modal dialog this call blocks until a button hides it.
    setupDial.setVisible(true);
                
    } ////end of display build    


    /**
     * Runs three steps in a fixed order: grabSchools, then makeStudentVector, then writeFile. If a
     * query fails, its step yields an empty or partial vector, and the file is still written from
     * whatever rows were collected.
     */
    private void OKAction() {

        YEAR = StringUtil.scrub(yearCombo.getSelectedItem().toString());
        DISTRICT = StringUtil.scrub(DistCom.getSelectedItem().toString());
        SCHOOL = StringUtil.formatCSV(StringUtil.scrub(schText.getText()));
                
    //grab list of schools given selected school and year
        Vector schoolVec = new Vector();
        schoolVec = grabSchools();
        System.out.println(schoolVec);
                
    //get list of all students at a school given the schoolVec
        Vector studentVec = new Vector();
        studentVec = makeStudentVector(schoolVec);
        System.out.println(studentVec);

    //write file
    writeFile(studentVec);    

    } ///Big ACTION



/**
 * Reads the first header column of every row, and the second as well when valueOnly is false,
 * joined by a space. For example, header columns a and b with row values X and Y give "X Y". An
 * empty PamsData, or an exception, returns whatever was collected so far.
 */
private Vector PullPD(PamsData test, boolean valueOnly)
{

Vector data = new Vector();

try
{
if( test.first() )
{



Vector head=test.get_HEADER();
String head1="";
String head2="";

head1=StringUtil.scrub(head.elementAt(0).toString());
if(valueOnly==false){
head2=StringUtil.scrub(head.elementAt(1).toString());
}
// first() already moved the cursor onto row one; without rewinding, the while(next) loop would
// skip the first row.
test.beforeFirst();
while (test.next())
{

String temp="";
temp=StringUtil.scrub(test.getString(head1));
if(valueOnly==false){
temp=temp+" "+StringUtil.scrub(test.getString(head2));
}

data.addElement(temp);


}

}

}
catch(Exception exception)
{
exception.printStackTrace();
}

return data;

}

/**
 * Writes each inner vector as one line, with elements joined by commas and no trailing comma, so
 * ["1","A","B"] becomes 1,A,B. Values are not quoted. The path is relative to the working
 * directory and the file is overwritten. If the commtxt folder is missing, the IOException is
 * printed and nothing is written.
 */
public void writeFile(Vector vec) {
FileWriter fw = null;
BufferedWriter bw = null;

try {
    fw = new FileWriter("commtxt/JPAMSStudentFile5.txt");
    bw = new BufferedWriter(fw);
  
      for (int i = 0; i < vec.size(); i++) {
        System.out.println(i+" out of "+vec.size());
        Vector insideVec = new Vector();
        insideVec = (Vector) vec.elementAt(i);
            for (int k = 0; k < insideVec.size(); k++) {
                
                if(k == (insideVec.size()-1))
                  bw.write((insideVec.elementAt(k)).toString());
                else
                  bw.write((insideVec.elementAt(k)).toString() + ",");
            }
            bw.newLine();
        }
      } catch (IOException ioe) {
    System.out.println(ioe);
  }


  // Runs after the write loop whether or not it failed. Closing the BufferedWriter flushes any
  // buffered lines to the file.
  try {
        if (bw != null) {
            bw.close();
        }
        bw = null;
        
        if (fw != null) {
            fw.close();
        }
        fw = null;
    } catch (IOException ioe) {
        System.out.println("IOException: " + ioe);
    }

}

private Vector grabSchools() {
        // With an empty school string, the "? = ''" test matches every school in the district.
        // Otherwise the text is split on commas into a PostgreSQL array, and spschool must equal
        // one element. For example, "101,205" keeps only schools 101 and 205. DISTINCT covers all
        // three columns, so a school listed under two names for the year appears twice.
        String selectSchools = "SELECT DISTINCT spschool,spname,spdistrict FROM sponsor "+
                               "WHERE spschool IS NOT NULL AND spyear = '"+YEAR+"' "+
                               "AND spdistrict = ? "+
                               "AND (? = '' OR spschool = ANY (string_to_array(?, ','))) "+
                               "ORDER BY spschool";
        System.out.println(selectSchools);

    ResultSet schoolsRS;

    Vector vec = new Vector();
      
  try {
    if (dLink == null) {
        dLink = new PCLDataLink(m.getConnection());
    }
        
    PreparedStatement schoolsPS = dLink.prepareStatement(selectSchools);
    // Single quotes are removed before binding, so only the bare comma separated codes reach
    // string_to_array.
    String schools = SCHOOL.replace("'", "");
    schoolsPS.setString(1, DISTRICT);
    schoolsPS.setString(2, schools);
    schoolsPS.setString(3, schools);
    schoolsRS = schoolsPS.executeQuery();
    String schoolNum = "";
    String schoolName = "";
    String districtName = "";
    // first() doubles as the empty check; the do-while then processes the row already under the
    // cursor before calling next().
    if (schoolsRS.first()) {
        schoolsRS.first();
        do {
            Vector insideVec = new Vector();
            // Each row becomes [school number, school name, district], trimmed, with SQL nulls
            // turned into empty strings; makeStudentVector reads them by these positions.
            schoolNum = (schoolsRS.getString("spschool") != null)?schoolsRS.getString("spschool").trim():"";
            schoolName = (schoolsRS.getString("spname") != null)?schoolsRS.getString("spname").trim():"";
            districtName = (schoolsRS.getString("spdistrict") != null)?schoolsRS.getString("spdistrict").trim():"";
            insideVec.add(schoolNum);
            insideVec.add(schoolName);
            insideVec.add(districtName);
            vec.add(insideVec);
        } while (schoolsRS.next());
            schoolsRS.close();
        }           
    } catch (SQLException sqle) {
        System.out.println("SQLException: " + sqle);
    }
return vec;
}

/**
 * Each pass finds the first remaining comma and splits around it. A string can hold no more commas
 * than its length, so looping length times removes them all. For example, "12 Main St, Apt 4"
 * becomes "12 Main St Apt 4".
 */
private String illegalCharCheck(String temp) {

    // strip every comma so the value cannot break the comma separated output

    String newST=temp;
    int charIndex = 0;
    int howManyTimes = temp.length();
    for (int i = 0;i<howManyTimes;i++){
        charIndex=temp.indexOf(",");
        if(charIndex>=0){
            newST = (temp.substring(0,charIndex)+""+temp.substring(charIndex+1));    
            temp=newST;
        }
    }
    return newST;

      
}

/**
 * Returns the date as MM/dd/yyyy with zero padding. Calendar.MONTH counts from zero, hence the +1.
 * For example, month index 2 and day 5 give "03/05/" followed by the four-digit year.
 */
private String getToday()
{
    String returnDay="";
    Calendar date = Calendar.getInstance();
    int Month=date.get(Calendar.MONTH)+1;
    int Day=date.get(Calendar.DAY_OF_MONTH);
    int Year=date.get(Calendar.YEAR);
    String stringDay=String.valueOf(Day);

    if (Day<10)
    {stringDay="0"+String.valueOf(Day); }

    String stringMonth=String.valueOf(Month);
    if (Month<10)
    {stringMonth="0"+String.valueOf(Month); }

    returnDay=(stringMonth+ "/"+stringDay+ "/"+Year);

    return returnDay;

}

/**
 * The four-digit year comes from substring(8) of getToday's MM/dd/yyyy text. After July, the
 * result is that year followed by the next one; otherwise, the previous year followed by that
 * year.
 */
private String getCurrentYear(){
  String curDate = getToday();
  java.text.NumberFormat nf = java.text.NumberFormat.getInstance();

  nf.setMinimumIntegerDigits(2);

  Calendar date2 = Calendar.getInstance();
  int Month=date2.get(Calendar.MONTH)+1;
  System.out.println(curDate);
  String yearVal = "";
  if(Month>7)
  {
    yearVal=String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))+1));
  }
  else
  {
  
    yearVal=String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))-1));
  }
  //wrap a two digit year of 100 back around to 00
  if (yearVal.trim().equals("100")){
    yearVal = "00";
  }
  
  //school year runs from August, so the current year is the first half after July
  String curYear = "";
  if(Month>7)
  {
    curYear=curDate.trim().substring(8)+""+yearVal;
  }
  else
  {
    curYear=yearVal+""+curDate.trim().substring(8);
  }  
  return curYear;
}

private void getConnection() {
  mycoconn = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
}

/**
 * A null value or one shorter than ten characters returns an empty string. Longer values, such as
 * timestamps, keep only the leading date part, because fixed positions 0-4, 5-7 and 8-10 are read.
 */
private String fixDate(String date)
{
 //date format is 1993-07-02
   //returns 07/02/1993
   if (date==null){
     return "";
   }
   if (date.length()<10){
     return "";
   }
   String year=date.substring(0,4);
   String mon=date.substring(5,7);
   String day=date.substring(8,10);
   date=mon+"/"+day+"/"+year;
   return date;
} 

/**
 * For each [school number, name, district] row from grabSchools, selects that school's students
 * for YEAR and DISTRICT and appends one 13-field row per student. The fields are SSN, first name,
 * last name, birth date, address, city, state, zip, phone, SSN again, grade, district plus school,
 * and school name, which is the column order of the output file.
 */
private Vector makeStudentVector(Vector vec) {
    
    ResultSet studentRS;
    int counter = 0;
    int counter2 = 0;
    int anotherCounter = 0;
   
    Vector returnVec = new Vector();

    try {
    if (dLink== null) {
        dLink = new PCLDataLink(m.getConnection());
    }
    
    for(int i = 0; i < vec.size(); i++) {
    
    Vector insideVec = new Vector();
    insideVec = (Vector) vec.elementAt(i);
        
        
        
    String school = insideVec.elementAt(0).toString();
    String schoolName = insideVec.elementAt(1).toString();
    String district = insideVec.elementAt(2).toString();
        
    // Keeps students not flagged stold = 'y' whose stldate is null or compares greater than
    // today's MM/dd/yyyy text, ordered by last, first and middle name.
    String selectStudents = "SELECT * from stu0001 where stschool = '"+school+"' "+
    		"AND styear = '"+YEAR+"' AND stold <> 'y' and stdistrict = '"+DISTRICT+"'"+
    		"AND (stldate > '"+getToday()+"' OR stldate is null) order by stlname, stfname, stmidname";
  
        System.out.println(selectStudents);   
    
        studentRS = dLink.executeQuery(selectStudents,true);
    
        String ssnUsedAsMedRecord = "";
        String stuFName = "";
        String stuLName = "";
        String dob = "";
        String addy = "";
        String city = "";
        String state = "";
        String zip = "";
        String ac = "";
        String phone = "";
        String number = "";
        String grade = "";
        String ssn = "";
    
    // As in grabSchools, first() tests for an empty result and the do-while handles the current
    // row before advancing.
    if (studentRS.first()) {
        studentRS.first();
        do {
            Vector anotherVec = new Vector();
      
            // stssn fills the first field here and is read again into the tenth field below.
            ssnUsedAsMedRecord = (studentRS.getString("stssn") != null)?studentRS.getString("stssn").trim():"";
            anotherVec.add(ssnUsedAsMedRecord);
            stuFName = (studentRS.getString("stfname") != null)?studentRS.getString("stfname").trim():"";
            anotherVec.add((stuFName));
            stuLName = (studentRS.getString("stlname") != null)?studentRS.getString("stlname").trim():"";
            anotherVec.add((stuLName));
            dob = (studentRS.getString("stbirthdate") != null)?studentRS.getString("stbirthdate").trim():"";
            // Birth dates arrive as yyyy-MM-dd text and are rewritten to MM/dd/yyyy, or to an
            // empty string when missing or short.
            dob = fixDate(dob);
            anotherVec.add(dob);
            addy = (studentRS.getString("staddress1") != null)?studentRS.getString("staddress1").trim():"";
            // Only the address passes through illegalCharCheck, so its commas cannot split it into
            // extra columns in writeFile.
            anotherVec.add(illegalCharCheck(addy));
            city = (studentRS.getString("stcity") != null)?studentRS.getString("stcity").trim():"";
            anotherVec.add(city);
            state = (studentRS.getString("ststate") != null)?studentRS.getString("ststate").trim():"";    
            anotherVec.add(state);
            zip = (studentRS.getString("stzip") != null)?studentRS.getString("stzip").trim():"";
            anotherVec.add(zip);
            ac = (studentRS.getString("sthphone") != null)?studentRS.getString("sthphone").trim():"";
            phone = (studentRS.getString("sthphone1") != null)?studentRS.getString("sthphone1").trim():"";
            // Area code and number are joined and kept only when exactly ten characters long. For
            // example, "555" plus "1234567" is kept, but "555" alone becomes an empty field.
            number = ac+phone;
            if(number.length()!=10)
                number="";
            ssn = (studentRS.getString("stssn") != null)?studentRS.getString("stssn").trim():"";
            grade = (studentRS.getString("stgrade") != null)?studentRS.getString("stgrade").trim():"";
            anotherVec.add(number);
            anotherVec.add(ssn);
            anotherVec.add(grade);
        
            // Joined with no separator, so district "07" and school "101" give "07101".
            anotherVec.add(district+""+school);
            anotherVec.add(schoolName);
            
            returnVec.add(anotherVec);    
        } while(studentRS.next());
            studentRS.close();
        }       
    }
  } catch (SQLException sqle) {
    System.out.println("SQLException: " + sqle);
  }
    System.out.println("made Student Vector");
    System.out.println("bad addy counter = "+counter);
    System.out.println("bad guardian info counter = "+counter2);
    System.out.println("both bad = "+anotherCounter);
  return returnVec;      
  }
}
