package pams.atnd;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;

public class atDailyTimeAbsRpt implements FocusListener{
  private static Master master = null;

  private static   String userDateStart;
  private static   String userDateEnd;
  private static   String studentGrade;
  private static   JTable atRptTable;
  private static   JTable atDetTable;
  private AtPopupGrayBox apgbb;

  private static String printText;

  private static JCheckBox jckPrintDetail;
  private static JCheckBox jckPrintPolicy;
  private static JCheckBox jckPrintOver;
  private static JCheckBox jckPrintEqual;

  private static String comboTotalValue;
  private static String equalVar1;
  private static String equalVar2;
  private static String equalVar3;
  private static String equalVar4;
  private static String equalVar5;

  private static String todaysDate;

  // Object to handle the miscellaneous methods.
  private static atMisc am = new atMisc();

  private ResultSet CentralQuery = null;

  private static String userYear = "";

  private boolean SumPolicy  =false;
  private boolean SumDetail =false;
  private int slowLevel = 6;

  private String parentName;
  private String address;

  private static String userSchool;
  private static String userDistrict;

  private static String staticLetter13;
  private static String staticLetter48;
  private static String staticLetter912;
  private static String staticStudentSchool;

  private static String staticStudentPrincipal;
  private static String staticSchoolPhone;

  private static JButton submitLetterOptionButton;

  //These are the static format settings for the print letter algorithm
  private static String staticFont = "Helvetica";
  private static String staticSize = "8";
  private static String staticLines = "0";
  private boolean staticPrintHeader = true;
  private boolean staticPrintAlignment = true;

  private String staticCityStateZip;

  private String staticSchoolAddress;

//end of local variables////////////////////////////////////////////////////

  class PrintLetters{
    //constructor
    public PrintLetters(Vector vec, int pageNo){
      PrinterJob printJob = PrinterJob.getPrinterJob();

      PageFormat pgFormat = printJob.defaultPage();
      pgFormat.setOrientation(PageFormat.PORTRAIT);

      Paper paper = pgFormat.getPaper();
      double DEFAULT_MARGIN = 30*0.72;
      paper.setImageableArea(DEFAULT_MARGIN,
                                         DEFAULT_MARGIN,
                                         paper.getWidth(),
                                         paper.getHeight());

      pgFormat.setPaper(paper);

      Book book = new Book();

      int location = 0;

      theLetter lTheLetter = new theLetter(vec, pageNo);

      book.append(lTheLetter, pgFormat);

      printJob.setPageable(book);

      try{
        printJob.print();
      }catch(Exception PrintException){
        PrintException.printStackTrace();
      }
    }
  }

  void sprintLReg_actionPerformed(ActionEvent ae) {

    PrintChoiceModule pcm = new PrintChoiceModule();

    System.out.println("" + pcm.font + " " + pcm.size + " " + pcm.lines + " " + pcm.header + " " + pcm.alignment);

    staticFont = pcm.font;
    staticSize = pcm.size;
    staticLines = pcm.lines;
    staticPrintHeader = pcm.header;
    staticPrintAlignment = pcm.alignment;

    int size = atRptTable.getRowCount();
    if (size < 1){
      return;
    }
    doOnce();

    SumPolicy = jckPrintPolicy.isSelected();
    SumDetail = jckPrintDetail.isSelected();

    if (ae.getSource()  == submitLetterOptionButton){
 // if letter option button is pushed then this is user intended to use simple print
      if (ae.getSource() == submitLetterOptionButton){
        int[] rows = atRptTable.getSelectedRows();
        //check to see if they have selected single records, if they
        //have, then we don't need to go any further
        if (rows.length != atRptTable.getRowCount()){
            for (int k = 0;  k < rows.length; k++){
              PrintSet(rows[k]);
              try {
                Thread.sleep(1500 * slowLevel); // sleep  miliseconds
              } catch (Exception exc) {
                JOptionPane.showMessageDialog(null, "Exception: " + exc,
                 "Error", JOptionPane.ERROR_MESSAGE);
              }
            }
            return;
          }
        }
      //Init Variables
      String portrait = "p";
      String mailingHeader = "";
      String currentDate = getSLDate();
      String SelectS = "";
      String Sidno = "";
      String stuName = "";
      String parentName = "";
      String address = "";
      String printText = "";
      String StateID = "";
      String aheader = "";
      String subHeader = "";
      int FormType = 912;;

      for (int k = 0;  k < size; k++){
        //if state id is needed then
        if (userDistrict.equals("2421")){
           StateID = atRptTable.getValueAt(k, 10).toString().trim();
           //may pull sid no
           Sidno = atRptTable.getValueAt(k, 10).toString().trim();
        }else{
          Sidno = atRptTable.getValueAt(k, 10).toString().trim();
        }
        //col 0 is name
        stuName = atRptTable.getValueAt(k, 0).toString().trim();
        //Select the row set
        if (userDistrict.trim().equals("2421") && StateID.length() == 9){
          SelectS ="SELECT * FROM stu0001 WHERE ststateid = '" + Sidno + "' and styear = '" + userYear + "' and stdistrict = '" + userDistrict + "' AND stold <> 'Y'";
        }else{
          SelectS ="SELECT * FROM stu0001 WHERE stsidno = '" + Sidno + "' and styear = '" + userYear + "' and stdistrict = '" + userDistrict + "' and stschool ='" + userSchool + "' AND stold <> 'Y'";

        }
        Query(SelectS);
        try{
          CentralQuery.first();
        }catch (SQLException sqle){
          JOptionPane.showMessageDialog(null,"SQL Exception: " + sqle,"Error",JOptionPane.ERROR_MESSAGE);
        }
        if (userDistrict.equals("2421")){
          Sidno = getValue("stsidno");
        }
        String grade = getValue("stgrade");
        FormType = getFormType(grade);
        staticStudentSchool = "";
        staticStudentSchool = getValue("stschool");
        if (FormType == 0){
          FormType = 912;
        }
        if (!(staticStudentSchool == null)){
          SchoolInfo si = new SchoolInfo(userYear, userDistrict, staticStudentSchool);
          staticStudentSchool = "";
          staticStudentSchool = si.getSchoolName();
          staticStudentPrincipal = "";
          staticStudentPrincipal = si.getPrincipalName();
          staticSchoolPhone = "";
          staticSchoolPhone = si.getSchoolPhoneNumber();
          staticSchoolAddress = si.getAddressLine();
          staticCityStateZip = si.getCityStateAndZip();
        }else{
          staticStudentSchool = "";
          staticStudentPrincipal = "";
          staticSchoolPhone = "";
          staticSchoolAddress = "";
          staticCityStateZip = "";
        }
        if (!(staticStudentPrincipal.equals("") | staticStudentPrincipal == null )){
          staticStudentPrincipal = staticStudentPrincipal.trim();
        }
        if (FormType == 912){
          try{
            printText = getFileText(staticLetter912.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }else if(FormType == 48){
          try{
            printText = getFileText(staticLetter48.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }else if(FormType == 13){
          try{
            printText = getFileText(staticLetter13.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }else{
          try{
            printText = getFileText(staticLetter912.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }
        parentName = getValue("stmfname");
        if (parentName.length()>1){
          parentName = parentName + " "  + getValue("stmlname");
          String temp = getValue("stffname");
          if(temp.length()>1){
            parentName = parentName.trim() + " AND " + temp + " " + getValue("stflname");
          }
        }else{
          parentName = getValue("stffname") + " " + getValue("stflname");
        }

        //pull address
        address = getAddress();

        // Adding all needed elements for the letters

        Vector theVec = new Vector();
        theVec.add(stuName);
        theVec.add(Sidno);
        theVec.add(staticStudentSchool);
        theVec.add(staticStudentPrincipal + ", Principal");//hardcoded value
        theVec.add(staticSchoolPhone);//school phone
        theVec.add(address);//address
        theVec.add(String.valueOf(FormType));
        theVec.add(staticSchoolAddress);
        theVec.add(staticCityStateZip);
        new PrintLetters(theVec, 1);
        //end of adding vector

        try {
          Thread.sleep(1500 * slowLevel); // sleep  miliseconds
        } catch (Exception exc) {
          JOptionPane.showMessageDialog(null, "Exception: " + exc,
           "Error", JOptionPane.ERROR_MESSAGE);
        }
        //end of pulling student information
        if (SumDetail){
          apgbb = new AtPopupGrayBox(stuName, Sidno, grade, userYear, userDateStart, userDateEnd, determineIgnoreCodes(comboTotalValue), false, true, master, userDistrict, userSchool);
          try {
            Thread.sleep(1500 * slowLevel); // sleep  miliseconds
          } catch (Exception exc) {
            JOptionPane.showMessageDialog(null, "Exception: " + exc,
             "Error", JOptionPane.ERROR_MESSAGE);
          }
          if (jckPrintOver.isSelected()){
            int tempInt = checkInteger(AtPopupGrayBox.atRptRowV, grade);
                  if (tempInt == 13){
                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
              }else if (tempInt ==48){

                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

              }else if (tempInt == 912){
                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                 }else{

                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

                 }
                  tempInt = 0;
            }//end of selected over X
            if (jckPrintEqual.isSelected()){
              int tempInt = checkEqualInteger(AtPopupGrayBox.atRptRowV, studentGrade,equalVar1, equalVar2, equalVar3, equalVar4, equalVar5);

                   if (tempInt == 13){

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                 }else if (tempInt ==48){

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

                 }else if (tempInt == 912){

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

                  }else{

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
           }

           tempInt = 0;
         }// end of selected Equal X
       }//end of detail summary printing
          try {
            Thread.sleep(1500 * slowLevel); // sleep  miliseconds
          } catch (Exception exc) {
            JOptionPane.showMessageDialog(null, "Exception: " + exc,
             "Error", JOptionPane.ERROR_MESSAGE);
          }

      }//for (int k = 0;  k < size; k++)

      }//end of letter option selected
      }


  public void sendMessage(String recipients,String sender,String subject,String message,String mailhost)throws IOException,MalformedURLException {
    // setting system properties(set property:mail.host to mailhost)
    System.getProperties().put("mail.host",mailhost);
    // creating the mailto URL(there must be a receipient)
    URL u=new URL("mailto:"+recipients);
    // getting URLConnection object
    URLConnection c=u.openConnection();
    // setting output to true because message being sent out
    c.setDoInput(false);
    c.setDoOutput(true);
    //connect() connects to previously specified destination
    c.connect();
    // out writes the message
    PrintWriter out=new PrintWriter(new OutputStreamWriter(c.getOutputStream()));
    // building the message
    out.print("From: ");
    out.println(sender);
    out.print("To: ");
    out.println(recipients);
    out.print("Subject: ");
    out.println(subject);
    out.println();
    out.println(message);
    out.close();
  }

  private static String getEmailVectorText(Vector text){
    String emailText = "";
      if (text.size() < 1){
      emailText = "";
      }else{
      // header row
        emailText += "<tr><td align=center>Name</td><td align=center>SID</td><td align=center>Grade</td><td align=center>Date</td><td align=center>OTime</td><td align=center>OCode</td><td align=center>ITime</td><td align=center>ICode</td><td align=center>Dr Code</td><td align=center>Reason</td></tr>";
        for (int y = 0 ; y < text.size(); y++){
          Vector temp = (Vector)text.elementAt(y);
          String name = am.trimStringToThirty(temp.elementAt(0).toString());
          String sid = temp.elementAt(1).toString();
          String grade = am.trimStringToTwo(temp.elementAt(2).toString()); // grade
          String date = am.turnDateAround(am.trimStringToTen(temp.elementAt(3).toString()));
          String OTime = am.trimStringToFiveForNumbers(temp.elementAt(4).toString());
          String OCode = am.trimStringToFiveForNumbers(temp.elementAt(5).toString());
          String ITime = am.trimStringToFiveForNumbers(temp.elementAt(6).toString());
          String ICode = am.trimStringToFiveForNumbers(temp.elementAt(7).toString());
          String DRCode = am.trimStringToFiveForNumbers(temp.elementAt(8).toString());
          String Reason = am.trimStringToThirty(temp.elementAt(18).toString());
          emailText += "<tr><td>" +  name + "</td><td> " + sid + "</td><td> " + grade + "</td><td> " + date + "</td><td>" + OTime + "</td><td>" + OCode + "</td><td>" + ITime + "</td><td>" + ICode + "</td><td>" + DRCode + "</td><td>" + Reason + "</td></tr>";
        } //end of for loop over each row
        //close the table;
        emailText += "</table>";
      }
      return emailText;
  }




} //class file ends
