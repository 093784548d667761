package pams.atnd;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;

public class atDailyTimeAbsRpt implements FocusListener
{
  private static Master master=null;//read master module data
  private static String userDateStart;//Starting date for attendance
  private static String userDateEnd;//Ending date for attendance
  private static String studentGrade;
  private static JTable atRptTable;
  private static JTable atDetTable;
  private AtPopupGrayBox apgbb;
  private static String printText;
  private static JCheckBox jckPrintDetail,jckPrintPolicy,jckPrintOver,jckPrintEqual;

  private static String comboTotalValue;
  private static String line;
  private static String equalVar1;
  private static String equalVar2;
  private static String equalVar3;
  private static String equalVar4;
  private static String equalVar5;

  
  private static String todaysDate;
  private ResultSet CentralQuery=null;
  private static String userYear="";

  private boolean SumPolicy=false;
  private boolean SumDetail=false;

  private int slowLevel=6;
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


  private static JButton submitCAButton;
  private static String staticFont="Helvetica"; //default font for printing
  private static String staticSize="8";//default size for printing
  private static String staticLines="0";//default lines for printing
  private boolean staticPrintHeader=true;
  private boolean staticPrintAlignment=true;
  private String staticCityStateZip;
  private String staticSchoolAddress;

//for printing
  class PrintLetters
  {
    public PrintLetters(final Vector vec,final int pageNo)

    {
      PrinterJob printJob=PrinterJob.getPrinterJob();
      PageFormat pgFormat=printJob.defaultPage();
      pgFormat.setOrientation(PageFormat.PORTRAIT);
      Paper paper=pgFormat.getPaper();
      final double DEFAULT_MARGIN=72*0.3; //0.3 inches
      paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN, paper.getWidth(),paper.getHeight());
      pgFormat.setPaper(paper);

         Book book=new Book();
         int location=0;

         theLetter pt=new theLetter(vec,pageNo);
         book.append(pt,pgFormat);
     printJob.setPageable(book);
     try{printJob.print();}catch(Exception PrintException){PrintException.printStackTrace();}
   }
  }  // end of PrintLetters Class

  void sprintL_keyTyped(KeyEvent keyEvent)
  {
    //call printer modules to select FONT, SIZE, etc.
     PrintChoiceModule pcm = new PrintChoiceModule();
     staticFont = pcm.font;
     staticSize = pcm.size;
     staticLines = pcm.lines;
     staticPrintHeader = pcm.header;
     staticPrintAlignment = pcm.alignment;

     int size=atRptTable.getRowCount();
     if(size<1)
      return;

     doOnce();
     
     SumPolicy=jckPrintPolicy.isSelected();
     SumDetail=jckPrintDetail.isSelected();
     
if (keyEvent.getSource()==submitCAButton)
  {
   
    if(keyEvent.getSource()==submitCAButton)
    {
     int temp[]=atRptTable.getSelectedRows();
     int t2=atRptTable.getRowCount();
     if(temp.length!=t2)
     {
       for(int k=0;k<temp.length;k++)
       {
         PrintSet(temp[k]);
       try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}
       }
       return;
      }
    }
    String portrait="p";
    String mailingHeader="";

    getSLDate();
    String SelectS="";
    String Sidno="";
    String stuName="";
    String parentName="";
    String address="";
    String printText="";
    String StateID="";
    String aheader="";
    String subHeader="";

    int FormType=912;
   
    for(int k=0;k<size;k++)
    {

//get students information
 if(userDistrict.equals("2421"))
  {
   StateID=atRptTable.getValueAt(k,10).toString().trim();//state sidno is stateSidNo
   Sidno=atRptTable.getValueAt(k,10).toString().trim();//state sidno is stateSidNo
  }
 else
   Sidno=atRptTable.getValueAt(k,10).toString().trim();
   stuName=atRptTable.getValueAt(k,0).toString().trim();

 if(userDistrict.trim().equals("2421")&&StateID.length()==9)//if district 2421 and stateid is 9 digits, assuming its the state field
    SelectS="SELECT * FROM stu0001 WHERE ststateid = '"+ Sidno+"' and styear = '" +
              userYear+"' and stdistrict = '" +userDistrict+"' AND stold <> 'Y'";
  else
    SelectS="SELECT * FROM stu0001 WHERE stsidno = '"+ Sidno+"' and styear = '" +
              userYear+"' and stdistrict = '" +userDistrict+"' and stschool ='"+userSchool+"'"+" AND stold <> 'Y'";
    Query(SelectS);

try{
    CentralQuery.first();
  }
catch(SQLException sqle){JOptionPane.showMessageDialog(null,"SQL Exception: "+sqle,"Error",JOptionPane.ERROR_MESSAGE);}

if(userDistrict.equals("2421"))
   Sidno=getValue("stsidno");//get students PAMS sidno

//this is the first page, school info/policy
String grade=getValue("stgrade");
FormType=getFormType(grade);

staticStudentSchool="";
staticStudentSchool=getValue("stschool");

   if(FormType==0) //no form type found
     FormType=912; //traditional
   if(staticStudentSchool!=null)
     {
        SchoolInfo si=new SchoolInfo(userYear,userDistrict,staticStudentSchool);
        staticStudentSchool="";
        staticStudentSchool=si.getSchoolName();
        staticStudentPrincipal="";
        staticStudentPrincipal=si.getPrincipalName();
        staticSchoolPhone="";
        staticSchoolPhone=si.getSchoolPhoneNumber();
        staticSchoolAddress=si.getAddressLine();
        staticCityStateZip=si.getCityStateAndZip();
    }
    else
    {
      staticStudentSchool="";
      staticStudentPrincipal="";
      staticSchoolPhone="";
      staticSchoolAddress="";
      staticCityStateZip="";
    }

    if(!(staticStudentPrincipal.equals("")|staticStudentPrincipal==null))
     staticStudentPrincipal= staticStudentPrincipal.trim();


//-------- choose the letter file by form type ----

    if(FormType==912)
    {
      try{printText=getFileText(staticLetter912.trim());}catch(Exception ex){System.out.println(ex);return;}
      
    }
    else if(FormType==48)
    {
      try{printText=getFileText(staticLetter48.trim());}catch(Exception ex){System.out.println(ex);return;}
    }
    else if(FormType==13)
    {
      try{printText=getFileText(staticLetter13.trim());}catch(Exception ex){System.out.println(ex);return;}
    }
    else
    {
      try{printText=getFileText(staticLetter912.trim());}catch(Exception ex){System.out.println(ex);return;}
    }
//-----------------------------------------------

//------get parent information(s)--------------
parentName=getValue("stmfname");
if(parentName.length()>1)
 {
   parentName=parentName+" "+getValue("stmlname");
   String temp=getValue("stffname");
   if(temp.length()>1)
      parentName=parentName.trim()+" AND "+temp+" "+getValue("stflname");
}
 else
  parentName=getValue("stffname")+" "+getValue("stflname");

address=getAddress();

Vector theVec= new Vector();
theVec.add(stuName);
theVec.add(Sidno);
theVec.add(staticStudentSchool);
theVec.add(staticStudentPrincipal+", Principal");
theVec.add(staticSchoolPhone);
theVec.add(address);
theVec.add(FormType+"");
theVec.add(staticSchoolAddress);
theVec.add(staticCityStateZip);
new PrintLetters(theVec,1);
try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}

//if the detail summary checkbox was marked
 if(SumDetail)
   {

//from the ATPopupGrayBox Module
  apgbb=new AtPopupGrayBox(stuName,Sidno, grade,userYear, userDateStart,userDateEnd, determineIgnoreCodes(comboTotalValue),false,true,master,userDistrict,userSchool);

try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}

if (jckPrintOver.isSelected()) {
  int tempInt=checkInteger(apgbb.atRptRowV,grade);
  if(tempInt==13)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==48)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==912)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
   else
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  tempInt=0;
 }
if (jckPrintEqual.isSelected()) {
  int tempInt=checkEqualInteger(apgbb.atRptRowV,studentGrade,equalVar1,equalVar2,equalVar3,equalVar4,equalVar5);
  if(tempInt==13)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==48)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==912)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  tempInt=0;
 }
}
try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}
    }
   }
  }

	public Vector getFileText3(String fileName)
	{
		Vector formattedText=new Vector();
		String filename="";
		try
		{
	  	  filename="commtxt/"+fileName+".dat";
		  FileReader reader=new FileReader(filename);
	      BufferedReader in=new BufferedReader(reader);
		  String line;
		  while((line=in.readLine())!=null)
			formattedText.addElement(line);
		  in.close();
	    }
	    catch(FileNotFoundException notFound)
	    {System.out.println("File not found");}
	    catch(IOException ioError)
		{System.out.println("IO");}
		return formattedText;
	}

}//end of class
