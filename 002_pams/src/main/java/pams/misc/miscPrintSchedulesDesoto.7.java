package pams.misc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;

public class miscPrintSchedulesDesoto extends JDialog  {

  DataLink dl = null;
  String teamS ="";
  private ResultSet myRSLoad = null;
  private ResultSet rs = null;

  //THREAD
  private Thread t;
  private boolean printerBusy = false;
  private JDialog PrintingDialog = null;
  private JDialog indiPrintOptions = new JDialog();

  private String print1;
  private String print2;
  private String print3;
  private String print4;
  private String StudentMessage = "";
  public String mainName = "";  //name posted at the top of reports
  private String mainHRoomTea = "";
  private String advisor = "";
  private String counselor = "";
  public static String mainGrade = "";
	public static String currentTitle = "";
	public static String mainSchool = "";
	private boolean printMultiples = false;
	public static String layout = "p";
	public String useSemeS = "02"; //set to 04 for Full Year -> will do multiple semester values on one page
	String schoolYear = "";


    public void BuildHeader()
    {
      String Header = "";
      String Message = "";
      String colName = null;
      String longname = null;
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
      String currtime = null;
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();

      // The timestamp is taken three seconds ahead of the current clock time before it is
      // formatted.
      realDate.add (Calendar.SECOND, 3);
      dateform.applyPattern (dateformat);
      currdate = dateform.format (realDate.getTime() );
      timeform.applyPattern (timeformat);
      currtime =timeform.format (realDate.getTime() );
      repdate = currdate +" "+ currtime;

      Header=Header+currentTitle+"\n";

      // pad or cut the header fields to fixed widths
      try {
      // Pad or cut mainSchool to exactly 22 characters. Because mainSchool is static, the fitted
      // value stays in place for later calls and for other instances.
      if(mainSchool.length()<22)
                { do{
                      mainSchool = mainSchool+" ";
                      }while(mainSchool.length()<22);
                }
      }catch(Exception scEx) { }
      try {if(mainSchool.length()>22){
                  mainSchool = mainSchool.substring(0,22);
                }
          }catch(Exception sc2Ex) { }
      // mainName is fixed at 36 characters, so the SESSION text always starts in the same column.
      // For example, "Lee" becomes "Lee" followed by 33 spaces.
      try {if(mainName.length()<36)
                { do{
                      mainName = mainName+" ";
                      }while(mainName.length()<36);
                }
           }catch(Exception nameEx) { }
      try {if(mainName.length()>36){
                 mainName = mainName.substring(0,36);
          }
          }catch(Exception name2Ex) { }

      String AddTitle = "\n"+mainSchool+"    "+mainName +" "+"SESSION"+": "+ schoolYear +"\n"+repdate;
       try {if(mainHRoomTea.length()<15)
                { do{
                      mainHRoomTea = mainHRoomTea+" ";
                      }while(mainHRoomTea.length()<15);
                      }
              }catch(Exception hroomsizeEx) { }
          try  {if(mainHRoomTea.length()>15){
                    mainHRoomTea = mainHRoomTea.substring(0,15);
          }
          }catch(Exception hroomsize2Ex) { }


          // mainGrade is static and fixed at 2 characters. "9" becomes "9 " and "123" becomes
          // "12".
          try {if(mainGrade.length()<2)
                { do{
                      mainGrade = mainGrade+" ";
                      }while(mainGrade.length()<2);
                }
            }catch(Exception gdsizeEx) { }
          try {if(mainGrade.length()>2){
                  mainGrade = mainGrade.substring(0,2);
          }
          }catch(Exception gdsize2Ex) { }



          String prtHroomTeaS = mainHRoomTea;
          String prtAdvisorS = advisor;
          String prtCounselorS = counselor;
          String prtTeamS = teamS;

          prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
          prtAdvisorS = fixname(prtAdvisorS, 12, true);
          prtCounselorS = fixname(prtCounselorS, 11, true);
          prtTeamS = fixname(prtTeamS, 10, false);

          AddTitle = AddTitle+"\nHOMEROOM:  "+prtHroomTeaS+":GRADE:  "+mainGrade+":ADVISOR:  "+prtAdvisorS+":COUNSELOR:  "+prtCounselorS+"   TEAM:  "+prtTeamS;

          Header=Header+AddTitle;

          String TermString = "";

          String TitleLine1 = "PERIOD| ROOM | COURSE NAME        | CLASS INSTRUCTOR   | SECTION    | DOW  "+"|\n";
          String EqualLine = "===========================================================================\n";
          String FallLine = "";

            //decides if it is a full year or not
            if(useSemeS.equals("04"))
            {FallLine = "===============================FALL SEMESTER 2==============================";}
            else{ FallLine = "==============================SPRING SEMESTER===============================";}

      for(int y=1; y<5;y++)
      {
          switch(y)
          {
            // With "02" the first block gets a plain FALL SEMESTER banner. Any other value labels
            // it FALL SEMESTER 1.
            case 1:  if(useSemeS.equals("02"))
                     {TermString = "===============================FALL SEMESTER "+"===============================";}
                     else{TermString = "===============================FALL SEMESTER 1==============================";}
                     break;
            case 2: TermString = FallLine;
                     break;
            case 3: TermString = "=============================SPRING SEMESTER 1==============================";
                     break;
            case 4: TermString = "=============================SPRING SEMESTER 2==============================";
                     break;
          }
          switch(y)
          {
            case 1:  Message = "\n"+TermString+"\n"+TitleLine1+print1;
                     break;
            case 2:  Message = Message+"\n"+TermString+print2;
                     break;
            // Blocks 3 and 4 are added only when useSemeS is "04". Otherwise only print1 and
            // print2 appear.
            case 3:  if(useSemeS.equals("04"))
                     {Message = Message+"\n"+TermString+print3;
                      }break;
            case 4:  if(useSemeS.equals("04"))
                     {Message = Message+"\n"+TermString+print4;
                      }break;
            default: if(useSemeS.equals("04"))
                     {Message = Message+"\n"+TermString+print4;
                      }break;
          }
      }

       if(StudentMessage.length()>0)
          {Message = Message+"\n\n"+StudentMessage;}

       try
       {
          Header = Header+"\n";
          // This path always prints 54-line portrait pages, whatever the static layout field
          // holds.
          PrintPrep2 printPreps = new PrintPrep2(Header+Message, 54,Header,"p",10,false);
          Message="";
          printPreps.dispose();
      }
      catch(Exception se)
      {String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
  System.out.println(message3);
      }finally{
        // The finally block clears the thread and the busy flag even when printing throws, so a
        // later print is not blocked.
        t = null;
        printerBusy = false;
        }
        if(PrintingDialog !=null) PrintingDialog.dispose();
        if(indiPrintOptions != null) indiPrintOptions.dispose();
    }


  public void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
  {
      printMultiples = multiplePages;
      // Set the flag before delegating. BuildRoster reads it and resets it to false.
      BuildRoster(ReportName, InformationLine, TitleLine1, roster);
  }
  public void BuildRosterLandscape(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
  {
      printMultiples = multiplePages;
      // layout is static, so landscape stays in effect for every later print until another method
      // sets it again.
      layout = "l";
      BuildRoster(ReportName, InformationLine, TitleLine1, roster);
  }

  public void printTableLandscape(String ReportName, String InformationLine,String TitleLine1,Vector roster,int Spaces[], boolean multiplePages)
  {
      String ColumnSpacer = "| ";
      layout = "l";
      int pagemax = 45;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }
  public void printTableLandscape(String ReportName, String InformationLine,String TitleLine1,Vector roster,int Spaces[], int pagemax, boolean multiplePages)
  {
      layout = "l";
      String ColumnSpacer = "| ";
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }

  public void printTablePortrait(String ReportName, String InformationLine,String TitleLine1,Vector roster,int Spaces[], boolean multiplePages)
  {
      String ColumnSpacer = " ";
      layout = "p";
      int pagemax = 60;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }
  public void printTablePortrait(String ReportName, String InformationLine,String TitleLine1,String ColumnSpacer,Vector roster,int Spaces[], boolean multiplePages)
  {
      layout = "p";
      int pagemax = 60;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }
  public void printTableAny(String LayoutLP, String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
  {
      layout = LayoutLP;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }
  public void printTable(String ReportName, String InformationLine,String TitleLine1, String ColumnSpacer,Vector roster,int Spaces[],int pagemax, boolean multiplePages)
  {
      printMultiples = multiplePages;
      Iterator iter = roster.iterator();
      String printString = "";
      int start=0;
      Vector curV = new Vector (1,1);


      while(iter.hasNext())
      {   curV = (Vector) iter.next();
          int size = curV.size();
          printString = "";
          // Each roster row becomes pagemax identical lines. Every cell is padded to the width in
          // Spaces[0] and followed by ColumnSpacer, and each row leads to its own BuildRoster
          // call.
          for(int lineCount = start;lineCount<start+(pagemax) ;lineCount++)
          {
              for(int i = 0; i < size; i++)
              {
                  printString = printString + CutLineR(curV.elementAt(i).toString(), Spaces[0])+ColumnSpacer;
              }
              printString = printString +"\n";
          }
          start++;
          // This passes false, so every per-row print takes the single-print path no matter what
          // multiplePages held.
          BuildRoster(ReportName, InformationLine, TitleLine1 , printString, false);
      }

  }



  public void BuildRoster(String ReportName, String InformationLine,String TitleLine1,String roster)
  {
    // "56785678" as information line prints without header and information line
    String infoHolder = InformationLine;
    // The marker "56785678" blanks the information line here. infoHolder keeps the original so the
    // header can also be dropped later.
    if(InformationLine.equals("56785678"))
      InformationLine="";
    String Header = "";
    String Message = "";
    String colName = null;
    String longname = null;
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    realDate.add (Calendar.SECOND, 3);
    dateform.applyPattern (dateformat);
    currdate = dateform.format (realDate.getTime() );
    timeform.applyPattern (timeformat);
    currtime = timeform.format (realDate.getTime() );
    repdate = currdate + " " + currtime;
   String equalsLine = "";
   // The equals rule is as long as TitleLine1 with CR and LF left out. For example, "NAME | ID\n"
   // gives nine '=' characters.
   for(int p=0; p<TitleLine1.length();p++)
   {
    char testChar = TitleLine1.charAt(p);
     if(testChar != '\n' & testChar != '\r')
     equalsLine = equalsLine + "=";
   }
   equalsLine = equalsLine + "\n";

    String DashLine = "";
    for(int p=0;p<72;p++)
    DashLine=DashLine+"_";
    DashLine = DashLine + "\n";

    String AddTitle = mainSchool +  ReportName +  repdate;
    Header=Header+AddTitle;
    String TermString = "";

      // Only an information line longer than one character is framed by the 72-character
      // underscore rules. A shorter one is printed as it is.
      if(InformationLine.length() >1)
       InformationLine = DashLine + InformationLine + DashLine;
       Message = InformationLine + TitleLine1 + equalsLine + roster;

      try
      {
        try
        {
        // This is the multi-page path. Reset the flag so the next call defaults to a single print.
        // The header passed for repeating is wrapped in blank lines, and the last argument is
        // true.
        if(printMultiples)
        {printMultiples = false;
            System.out.println("GOING TO PrintPrep2");
          if(infoHolder.equals("56785678"))
            Header = "";
          PrintPrep2 printPreps = new PrintPrep2(Header+Message, 54,"\n"+Header+"\n\n",layout,10,true);

        }
        else{
System.out.println("GOING TO PrintPrep3");
          if(infoHolder.equals("56785678"))
            Header = "";
            PrintPrep2 printPreps = new PrintPrep2(Header+Message, 54,Header,layout,10,false);
            printPreps.dispose();
          }
        }
        catch(Exception se)
        {
          String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
          System.out.println(message3);
          // Returning here still runs the outer finally, so the busy flag is cleared.
          return;
        }
        Message="";

      }finally{
              t = null;
              printerBusy = false;
      }
  }
private String CutLineR( String valueS, int cut)
{
     valueS=valueS.trim();

    int length = valueS.length();
    // Values are only trimmed and right-padded to the given width, never shortened. For example, "
    // Ann " with a width of 6 becomes "Ann   ".
    for(int i=0; i<cut-length;i++)
    {
        valueS = valueS + " ";
    }
    return valueS;
}



  private void QueryLoad(String Query)
  {
    try
    {
      myRSLoad = dl.executeQuery(Query,false);
    }
    catch (SQLException e)
    {
      // Go through every chained SQLException so each message is printed. On failure, myRSLoad
      // keeps its earlier result set.
      SQLException ex = e;
      while (ex != null)
      {
        String message3 ="SQL Exception Actual Query Time 6 (line 2178): "+ ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }


  private String getValue(String field)
  {
           String value="";
          try
          {
           // A null rs or a null column makes trim() throw a NullPointerException, which is caught
           // and returns "". The literal text "null" is also turned into "".
           value = rs.getString(field).trim();
           if(value == null || value.equals("null")){return "";}
           return value;
           }catch(NullPointerException npe){return "";}
           catch(SQLException sqle){return "";}
  }

  private Vector extraRowsV = new Vector(1,1);
  private Vector unschV = new Vector(1,1);
  private int rotatingRow = 0;
  private int repeatCount = 0;
  private int FinalRepeatCount = 0;
  private int ComparedSpot = 0;
  private int smallHeight = 0;
  private boolean InsertingRotation=false;
}
