package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.ui.UIButton;

public class grCurrentGPA extends JDialog {
 private String schoolDistrictS;
 private grMarkingPeriodDialog mpd;
 private DataLink dLink;
 private PreparedStatement pstmt;
 private ResultSet rs;
 JPanel mainPanel;
 JPanel [] panel;
 JLabel [] label;
 String []labelName;
 private String schoolYear;
 private String districtNumber;
 private String queryStr;
 private Toolkit       tk;
 private Color         YELLOW, GREEN;
 private UIButton      processButton, closeButton;
 private SimpleDateFormat dateform;
 private String dateformat;
 private String currdate;
 private GregorianCalendar realDate;
 private Cursor        dCURSOR, wCURSOR;
 private JTextArea reportTxtArea;
 private JDialog reportDialg;
 private BevelBorder   bevLowBord;
 private EmptyBorder emptyBord;
 
 String sidno;
 String course;
 int gpny;
 float nump1Gpa, nump2Gpa, nump3Gpa, nump4Gpa, nump5Gpa, nump6Gpa, nump7Gpa, nump8Gpa;
 float nums1Gpa, nums2Gpa, nums3Gpa, nums4Gpa, nume1Gpa, nume2Gpa, nume3Gpa, nume4Gpa;
 float numf1Gpa, numf2Gpa;
 float adj_nump1Gpa, adj_nump2Gpa, adj_nump3Gpa, adj_nump4Gpa, adj_nump5Gpa, adj_nump6Gpa;
 float adj_nump7Gpa, adj_nump8Gpa, adj_nums1Gpa, adj_nums2Gpa, adj_nums3Gpa, adj_nums4Gpa;
 float adj_nume1Gpa, adj_nume2Gpa, adj_nume3Gpa, adj_nume4Gpa;
 float adj_numf1Gpa, adj_numf2Gpa;
 float adj_numf1dGpa, adj_numf2dGpa;
 float adj_numf1sGpa, adj_numf2sGpa;
 float numf1dGpa, numf2dGpa;
 float numf1sGpa, numf2sGpa;
 float numcf, numcs, numcd;
 float adj_numcf, adj_numcs, adj_numcd;
 float adj_nums1dGpa, adj_nums2dGpa, adj_nums3dGpa, adj_nums4dGpa;
 float nums1dGpa, nums2dGpa, nums3dGpa, nums4dGpa;
 float credit;
 private Master        master;

 /**
  * Clamps every numeric and adjusted GPA field to at most cap. Lower values are unchanged, and a
  * NaN stays NaN because the comparison is false.
  */
 public void setNumericGpaCap(float cap){
  nump1Gpa = (nump1Gpa > cap ) ? cap : nump1Gpa;
  nump2Gpa = (nump2Gpa > cap ) ? cap : nump2Gpa;
  nump3Gpa = (nump3Gpa > cap ) ? cap : nump3Gpa;
  nump4Gpa = (nump4Gpa > cap ) ? cap : nump4Gpa;
  nump5Gpa = (nump5Gpa > cap ) ? cap : nump5Gpa;
  nump6Gpa = (nump6Gpa > cap ) ? cap : nump6Gpa;
  nump7Gpa = (nump7Gpa > cap ) ? cap : nump7Gpa;
  nump8Gpa = (nump8Gpa > cap ) ? cap : nump8Gpa;
  nums1Gpa = (nums1Gpa > cap ) ? cap : nums1Gpa;
  nums2Gpa = (nums2Gpa > cap ) ? cap : nums2Gpa;
  nums3Gpa = (nums3Gpa > cap ) ? cap : nums3Gpa;
  nums4Gpa = (nums4Gpa > cap ) ? cap : nums4Gpa;
  nums1dGpa = (nums1dGpa > cap ) ? cap : nums1dGpa;
  nums2dGpa = (nums2dGpa > cap ) ? cap : nums2dGpa;
  nums3dGpa = (nums3dGpa > cap ) ? cap : nums3dGpa;
  nums4dGpa = (nums4dGpa > cap ) ? cap : nums4dGpa;
  nume1Gpa = (nume1Gpa > cap ) ? cap : nume1Gpa;
  nume2Gpa = (nume2Gpa > cap ) ? cap : nume2Gpa;
  nume3Gpa = (nume3Gpa > cap ) ? cap : nume3Gpa;
  nume4Gpa = (nume4Gpa > cap ) ? cap : nume4Gpa;
  numf1dGpa = (numf1dGpa > cap ) ? cap : numf1dGpa;
  numf2dGpa = (numf2dGpa > cap ) ? cap : numf2dGpa;
  numf1sGpa = (numf1sGpa > cap ) ? cap : numf1sGpa;
  numf2sGpa = (numf2sGpa > cap ) ? cap : numf2sGpa;
  numf1Gpa = (numf1Gpa > cap ) ? cap : numf1Gpa;
  numf2Gpa = (numf2Gpa > cap ) ? cap : numf2Gpa;

  adj_nump1Gpa = (adj_nump1Gpa > cap ) ? cap : adj_nump1Gpa;
  adj_nump2Gpa = (adj_nump2Gpa > cap ) ? cap : adj_nump2Gpa;
  adj_nump3Gpa = (adj_nump3Gpa > cap ) ? cap : adj_nump3Gpa;
  adj_nump4Gpa = (adj_nump4Gpa > cap ) ? cap : adj_nump4Gpa;
  adj_nump5Gpa = (adj_nump5Gpa > cap ) ? cap : adj_nump5Gpa;
  adj_nump6Gpa = (adj_nump6Gpa > cap ) ? cap : adj_nump6Gpa;
  adj_nump7Gpa = (adj_nump7Gpa > cap ) ? cap : adj_nump7Gpa;
  adj_nump8Gpa = (adj_nump8Gpa > cap ) ? cap : adj_nump8Gpa;
  adj_nums1Gpa = (adj_nums1Gpa > cap ) ? cap : adj_nums1Gpa;
  adj_nums2Gpa = (adj_nums2Gpa > cap ) ? cap : adj_nums2Gpa;
  adj_nums3Gpa = (adj_nums3Gpa > cap ) ? cap : adj_nums3Gpa;
  adj_nums4Gpa = (adj_nums4Gpa > cap ) ? cap : adj_nums4Gpa;
  adj_nums1dGpa = (adj_nums1dGpa > cap ) ? cap : adj_nums1dGpa;
  adj_nums2dGpa = (adj_nums2dGpa > cap ) ? cap : adj_nums2dGpa;
  adj_nums3dGpa = (adj_nums3dGpa > cap ) ? cap : adj_nums3dGpa;
  adj_nums4dGpa = (adj_nums4dGpa > cap ) ? cap : adj_nums4dGpa;
  adj_nume1Gpa = (adj_nume1Gpa > cap ) ? cap : adj_nume1Gpa;
  adj_nume2Gpa = (adj_nume2Gpa > cap ) ? cap : adj_nume2Gpa;
  adj_nume3Gpa = (adj_nume3Gpa > cap ) ? cap : adj_nume3Gpa;
  adj_nume4Gpa = (adj_nume4Gpa > cap ) ? cap : adj_nume4Gpa;
  adj_numf1dGpa = (adj_numf1dGpa > cap ) ? cap : adj_numf1dGpa;
  adj_numf2dGpa = (adj_numf2dGpa > cap ) ? cap : adj_numf2dGpa;
  adj_numf1sGpa = (adj_numf1sGpa > cap ) ? cap : adj_numf1sGpa;
  adj_numf2sGpa = (adj_numf2sGpa > cap ) ? cap : adj_numf2sGpa;
  adj_numf1Gpa = (adj_numf1Gpa > cap ) ? cap : adj_numf1Gpa;
  adj_numf2Gpa = (adj_numf2Gpa > cap ) ? cap : adj_numf2Gpa;
  numcf = (numcf > cap ) ? cap : numcf;
  numcs = (numcs > cap ) ? cap : numcs;
  numcd = (numcd > cap ) ? cap : numcd;
  adj_numcf = (adj_numcf > cap ) ? cap : adj_numcf;
  adj_numcs = (adj_numcs > cap ) ? cap : adj_numcs;
  adj_numcd = (adj_numcd > cap ) ? cap : adj_numcd;
 }

 private String getCurrYear(){
  GetCurrYear getCurrYear = new GetCurrYear();
  return (getCurrYear.getDate());
 }

 /**
  * Builds school-year labels as two two-digit years, such as "2324". For schoolYear "2324", lastyr
  * starts at 11 and the loop adds "1112" through "2526", 15 items.
  */
 private PAMSComboBox getYears(){
  int lastyr, nextyr, num, yearLen;
  PAMSComboBox tempBox, tempBox2;
  tempBox = new PAMSComboBox();
  GetCurrYear getCurrYear = new GetCurrYear();
  schoolYear = getCurrYear.getDate();

  // Start twelve years before the current school year
  lastyr = Integer.parseInt(schoolYear.substring(0,2));
  // Adding 100 before subtracting 12 keeps early years non-negative. For "0506", 5 becomes 105,
  // then 93, so the list starts at "9394".
  lastyr = (lastyr < 12) ? lastyr+100 : lastyr;
  lastyr -= 12;

  // Get 15 years
  for (int i = 0; i < 15; i++){
   // Wraps past 99, so year 99 is followed by "9900" and then "0001".
   lastyr = (lastyr >= 100) ? lastyr-100 : lastyr;
   String stuyear = Integer.toString(lastyr);
   yearLen = stuyear.length();
   // Left-pads to two digits, so 5 becomes "05".
   for (int j = yearLen; j < 2; j++) stuyear = "0" + stuyear;
   nextyr = lastyr + 1;
   nextyr = (nextyr >= 100) ? nextyr - 100 : nextyr;
   String stunyear = Integer.toString(nextyr);
   yearLen = stunyear.length();
   for (int j = yearLen; j < 2; j++) stunyear = "0" + stunyear;
   stuyear = stuyear + stunyear;	

   tempBox.addItem(stuyear);
   lastyr++;
  }

  tempBox2 = new PAMSComboBox();
  num = tempBox.getItemCount();
  num--;
  // The copy stops at index 1, so the oldest entry is not carried over. The returned box holds 14
  // years, newest first: "2526" down to "1213" in the example.
  for (int i = num; i > 0; i--) {
   tempBox.setSelectedIndex(i);
   tempBox2.addItem(tempBox.getSelectedItem());
  }
  // Preselects the current school year. It is one of the generated entries, because the range runs
  // from 11 years before it to 2 years after it.
  tempBox2.setSelectedItem(schoolYear);
  tempBox2.setEditable(true);
  return tempBox2;
 }

 // GET THE DISTRICTS THAT HAVE SPONSORS IN THE SCHOOL YEAR
 public PAMSComboBox getDistricts() {
  PAMSComboBox tempBox = new PAMSComboBox();

  // District 900 or a non-"Y" pk flag lists every district, otherwise only our own
  if (schoolDistrictS.equals("900") || !master.pk.equals("Y")) {
   try {
    pstmt = dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor " +
                                   "WHERE spdistrict IS NOT NULL AND spyear = ? " +
                                   "ORDER BY spdistrict", false);
    pstmt.setString(1,schoolYear);
    rs = pstmt.executeQuery();
    // first() followed by do/while reads the first row before testing next(). With no rows,
    // getString fails with an SQLException, which is caught here, and the box stays empty.
    rs.first();

    do tempBox.addItem(rs.getString("spdistrict"));
    while (rs.next());
   } catch (SQLException sqle) {
    sqle.printStackTrace();
   } finally {
    // rs and pstmt are shared fields. Closing them and setting them to null leaves them free for
    // the next query in this class.
    if (rs != null) {
     try {
      rs.close();
      rs = null;
     } catch (Exception ignore) {}
    }
    if (pstmt != null) {
     try {
      pstmt.close();
      pstmt = null;
     } catch (Exception ignore) {}
    }
   }
  } else {
   tempBox.addItem(schoolDistrictS);
  }

  return tempBox;
 }

 public PAMSComboBox getSchools(){
  PAMSComboBox tempBox = new PAMSComboBox();
  try {
   pstmt = dLink.prepareStatement("SELECT DISTINCT spschool FROM sponsor " +
                                  "WHERE spschool IS NOT NULL AND spyear = ? " +
                                  "ORDER BY spschool", false);
   pstmt.setString(1,schoolYear);
   rs = pstmt.executeQuery();
   rs.first();
   do {
    String tstr = (rs.getString("spschool") != null) ?
                  rs.getString("spschool") : "";
    tempBox.addItem(tstr);
   }
   while (rs.next());
  } catch (SQLException sqle) {
   sqle.printStackTrace();
  } finally {
   if (rs != null) {
    try {
     rs.close();
     rs = null;
    } catch (Exception ignore) {}
   }
   if (pstmt != null) {
    try {
     pstmt.close();
     pstmt = null;
    } catch (Exception ignore) {}
   }
  }

  return tempBox;
 }

 /**
  * Each call moves realDate forward 3 seconds for good, so repeated calls return later and later
  * times.
  */
 public String getCurrentDate() {
  realDate.add(Calendar.SECOND, 3);
  dateform.applyPattern(dateformat);
  currdate = dateform.format(realDate.getTime());
  return currdate;
 }

 private void showErrorDialog(String title, String message) {
  JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
 }

 void closeButton_actionPerformed(ActionEvent e) {
  cleanup();
  dispose();
 }

 void viewrptButton_actionPerformed(ActionEvent e) {
  getReportDialg();
 }

 /**
  * Reads gpaErrorReport.err from the working directory and shows it in reportDialg. The
  * reportTxtArea and reportDialg fields must already exist, and each call replaces their contents.
  */
 public void getReportDialg() {
  String textFile = "gpaErrorReport.err";
  String text=getFileText(textFile);
  JScrollPane scrollPane2 = new JScrollPane (reportTxtArea);
  reportTxtArea.setBackground(YELLOW);
  reportTxtArea.setFont (new Font ("Courier New", Font.BOLD, 14));
  reportTxtArea.setWrapStyleWord(false);
  reportTxtArea.setEditable(false);
  reportTxtArea.setText(text);

  JPanel centerPane2=new JPanel(new BorderLayout());
  centerPane2.setBackground(GREEN);
  centerPane2.setBorder(new CompoundBorder(emptyBord, bevLowBord));
  centerPane2.add("Center", scrollPane2);

  JPanel buttonPane2=new JPanel(new FlowLayout());
  UIButton printButt=new UIButton("PRINT");
  UIButton closeButt=new UIButton("CLOSE");
  printButt .setMnemonic('p');
  closeButt .setMnemonic('c');
  buttonPane2.setBackground(YELLOW);
  buttonPane2.setBorder(bevLowBord);
  buttonPane2.add(printButt);
  buttonPane2.add(closeButt);

  printButt.addActionListener(new ActionListener() { 
   public void actionPerformed(ActionEvent actevt) { 
    setCursor(wCURSOR);
    // The wait cursor is set only on this outer dialog, for the duration of the grPrintGPAErrRpt
    // constructor.
    new grPrintGPAErrRpt(reportTxtArea.getText());	
    setCursor(dCURSOR); 
   } 
  }); 
  closeButt.addActionListener(new ActionListener() { 
   public void actionPerformed(ActionEvent actevt) { 
    reportDialg.dispose();
   } 
  }); 

  JPanel mainPane2=new JPanel(new BorderLayout());
  mainPane2.setBackground(GREEN);
  mainPane2.add("Center",centerPane2);
  mainPane2.add("South",buttonPane2);
	
  Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
  reportDialg.setTitle ("GPA Error Report");
  reportDialg.setContentPane (mainPane2);
  reportDialg.setSize (650,550);
  Dimension reportDialgSize = reportDialg.getSize();
  reportDialg.setLocation ((screen.width - reportDialgSize.width)/2,
             (screen.height - reportDialgSize.height)/2);
  reportDialg.setVisible (true);
 }

 /**
  * Returns the file text with each line prefixed by "\n", so non-empty output starts with a
  * newline. An empty file returns null. On a read error, the error text is returned instead, and
  * the report shows it.
  */
 private String getFileText(String fileName) {
  String message = null;
  FileReader fr = null;
  BufferedReader br = null;
  try {
   fr = new FileReader(fileName);
   br = new BufferedReader(fr);
   boolean eof = false;
   while (!eof){
    String line=br.readLine();
    if (line==null) {
     eof=true;
    } else {
     // message stays null until the first line is read, which is why an empty file yields null.
     message = (message == null ? "" : message)+"\n"+line;
    }
   }
  } catch (FileNotFoundException fnfe) {
   message = "FileNotFoundException: " + fnfe;
  } catch (IOException ioe) {
   message = "IOException: " + ioe;
  } finally {
   try {
    if (fr != null) fr.close();
    fr = null;
    if (br != null) br.close();
    br = null;
    fileName = null;
   } catch (IOException ioe) {
    ioe.printStackTrace();
   }
  }
  return(message);
 }

 /**
  * Releases the marking-period dialog and drops UI references. The close button calls it before
  * dispose().
  */
 protected void cleanup() {
  mainPanel = null;
  if(mpd!=null)mpd.dispose();
  panel = null;
  label = null;
  labelName = null;
  tk = null;
  YELLOW = null;
  GREEN = null;
  processButton = null;
  closeButton = null;
 }

 /**
  * Halves credit when the student lacks an S record for semester period 1 or period 2 in this
  * course, year and district. It reads and writes the fields course, schoolYear, districtNumber,
  * sidno, gpny and credit, so they must be set first.
  */
 public void checkForHalf(){
  // student must have credits for both semesters ( because there is an S recordtype )
  boolean hasS1 = false, hasS2 = false, hasBothSem = true;
  String ckS1 = "";

  // gpny is an int, so exactly one of the two queries is chosen: values up to 2 use the "<= 2"
  // query and values from 3 use the ">= 3" query.
  if (gpny <= 2) {
   queryStr = "SELECT grrectype, grrecperiod, grmark, grgpny " +
              "FROM grades " +
              "WHERE grcorlocal = ? " +
              "AND grschyear = ? " +
              "AND grdistrict = ? " +
              "AND grrectype = 'S' " +
              "AND to_number(grgpny, '00') " +
              " <= '2' " +
              "AND grsidno = ? ";
  }

  if (gpny >= 3) {
   queryStr = "SELECT grrectype, grrecperiod, grmark, grgpny " +
              "FROM grades " +
              "WHERE grcorlocal = ? " +
              "AND grschyear = ? " +
              "AND grdistrict = ? " +
              "AND grrectype = 'S' " +
              "AND to_number(grgpny, '00') " +
              " >= '3' " +
              "AND grsidno = ? ";
  }

  try {
   pstmt = dLink.prepareStatement(queryStr,false);
   pstmt.setString(1, course);
   pstmt.setString(2, schoolYear);
   pstmt.setString(3, districtNumber);
   pstmt.setString(4, sidno);
   rs = pstmt.executeQuery();
   rs.last();

   // last() returns false on an empty result, so a student with no S records keeps full credit.
   // Halving happens only when some S rows exist but one period is absent.
   if ( rs.last() ){
    rs.beforeFirst();

    while ( rs.next() ){
     ckS1 = rs.getString("grrecperiod");
     // A null period counts as an empty string, and blanks are trimmed, so " 1" still matches
     // period 1.
     ckS1 = ( ckS1 == null ) ? "" : ckS1;
     ckS1 = ckS1.trim();
     if ( ckS1.equals("1") ) hasS1 = true;
     if ( ckS1.equals("2") ) hasS2 = true;
    }

    if ( !(hasS1) ) hasBothSem = false;
    if ( !(hasS2) ) hasBothSem = false;
    // With credit 1.0 and only a period 1 record, credit becomes 0.5. Each call halves the current
    // value again, so it should run once per course.
    if ( !(hasBothSem) ){
     (credit) = (credit / 2);
    }
   }
  } catch (SQLException e){
   System.out.println("Error in checkForHalf : " + e);
   e.printStackTrace();
  } finally {
   if (rs != null) {
    try {
     rs.close();
     rs = null;
    } catch (Exception ignore) {}
   }
   if (pstmt != null) {
    try {
     pstmt.close();
     pstmt = null;
    } catch (Exception ignore) {}
   }
  }
 }
}
