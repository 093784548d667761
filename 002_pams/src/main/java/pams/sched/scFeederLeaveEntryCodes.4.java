package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep2;
import pams.misc.datatabDB;
import pams.misc.showDialog;

/**
 * Swing frame for the feeder transfer screen: reprints the transfer error files and undoes a
 * transfer by deleting the merged student rows it wrote into the receiving school's table.
 */
public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener {

        boolean undoerrmsgBool = false;
 JTextField ldateT = new JTextField();
        JComboBox leaveCB = new JComboBox();
        String trschS = "";
        Master master;
        DavTimer Timer;
        Thread t;
        datatabDB datatab = null;
        showDialog myDialog;
  JPanel titlePanel; // panel used to hold labels
  PAMSLabel titleLabelL = new PAMSLabel();
  PAMSLabel DateLabelL = new PAMSLabel();
  PAMSLabel TimeLabelL = new PAMSLabel();

 PAMSComboBox ExportYearC = new PAMSComboBox();
 PAMSComboBox ExportToYearC = new PAMSComboBox();
 PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
 PAMSComboBox ExportGradeFromC = new PAMSComboBox();
 PAMSComboBox ExportGradeToC = new PAMSComboBox();
 
 JCheckBox MatchSIDCYes = new JCheckBox("YES");
 JCheckBox MatchSIDCNo = new JCheckBox("NO");
 JCheckBox ClearBusYes = new JCheckBox("YES");
 JCheckBox ClearBusNo = new JCheckBox("NO");


  Color screenColor = new Color(102,153,153);
  String myYearS = "";
  String schoolNumberS = "";
  String schoolNameS = "";
  boolean printerBusy = false;
  java.lang.String currdate = null;
  
  String CurrentYear = "";
  String CurrentSchool = "";
  String Table = "stu0001";
  Container thisPane;
  
  String schoolDistrictS = "";



 //uses component count to set the selected value
 private void SetComponent(java.lang.String currentS,
     int componentCount) {
     // The count is the position of a saved value in a stored list, so cases 3, 6 and 7 have no
     // field here and are passed over.
     switch (componentCount) {
         case 0:
             // A dash after the first character marks a span such as "2324-2425", which the list
             // does not hold, so the selection is cleared. currentS is dereferenced here before
             // the null check below, so a null value throws at this line.
             if (currentS.indexOf("-",0)>0) {
                 ExportYearC.setSelectedIndex(-1);
             } else {
             if (currentS==null)
                 currentS = "";
             currentS = currentS.trim();
             ExportYearC.setSelectedItem(currentS);
             }
             break;
         case 1:
             if (currentS.indexOf("-",0)>0) {
                 ExportToYearC.setSelectedIndex(-1);
             } else {
             if (currentS==null)
                 currentS = "";
             currentS = currentS.trim();
             ExportToYearC.setSelectedItem(currentS);
             }
             break;
         case 2:
             // Clearing the sending school can throw when the list is empty, and that is ignored
             // so the grade can still be set.
             try{
             ExportFromSchoolC.setSelectedIndex(-1);
             } catch (Exception setfromsch) {
                //Do nothing, current value already positioned
             }
             // Index 2 puts its value into the grade-from box as well as clearing the school, and
             // index 4 sets that same box too.
             ExportGradeFromC.setSelectedItem(currentS);
             break;
         case 4:
             ExportGradeFromC.setSelectedItem(currentS);
             break;
         case 5:
             ExportGradeToC.setSelectedItem(currentS);
             break;
         case 8:
             // The stored "true" selects NO and anything else selects YES, so the meaning of the
             // stored flag is inverted against the boxes.
             if (currentS.trim().equals("true")) {
                 MatchSIDCNo.setSelected(true);
                 MatchSIDCYes.setSelected(false);
             } else {
                 MatchSIDCNo.setSelected(false);
                 MatchSIDCYes.setSelected(true);
             }
             break;
         case 9:
             if (currentS.trim().equals("true")) {
                 ClearBusNo.setSelected(true);
                 ClearBusYes.setSelected(false);
             } else {
                 ClearBusNo.setSelected(false);
                 ClearBusYes.setSelected(true);
             }
             break;

     }
 }


 /**
  * Builds five four-digit school years, starting two years before myYearS, from its first two
  * digits. For example, "2425" gives 2223, 2324, 2425, 2526 and 2627. myYearS must begin with two
  * digits, or parseInt throws.
  */
 Vector getYears() {
     Vector yrsV = new Vector(1,1);
     boolean useNextYrBool = false;
     String stuyear = "";
     String stunyear = "";
     int yearLen = 0;
     int lastyr = Integer.parseInt(myYearS.substring(0,2));
     int nextyr = 0;
     // Two-digit years below 12 are moved up by 100 so that subtracting 2 cannot go negative. For
     // example, "01" becomes 101, then 99, which gives "9900" and then "0001".
     if (lastyr < 12)
         lastyr = lastyr + 100;
      lastyr = lastyr - 2;
     
     for (int a=0; a<5; a++) {
        // Wraps back into 0..99 once the count passes 99, so "99" is followed by "00".
        if (lastyr >= 100)
            lastyr = lastyr - 100;
        stuyear = Integer.toString(lastyr);
        yearLen = stuyear.length();
        // Left-pads to two digits, so 5 becomes "05".
        for (int b=yearLen; b<2; b++) {
            stuyear = "0" + stuyear;
        }
        
        nextyr = lastyr + 1;
        if (nextyr >= 100)
            nextyr = nextyr - 100;
        stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int b=yearLen; b<2; b++) {
            stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;

        if (stuyear==null)
            stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);

        lastyr++;
     }
     return yrsV;
 }

 /**
  * year must be numeric, or the Integer constructor and parseInt throw. The span is written as
  * year-(year+1), for example "2023-2024", with no zero padding.
  */
 private String getPrintTitle(String year, String ldate) {
 String titleS = "";
 
    String Report = "";
     year = year.trim();
     Integer loadYear = new Integer(year);
     int nextYear = Integer.parseInt(year);
     nextYear++;

     Integer nextYInt = new Integer(nextYear);
     String nextYearS = nextYInt.toString();
     if (nextYearS!=null) {
         nextYearS = year + "-" + nextYearS;
     }

     Report = "FEEDER PROCESSING STATISTICS";

     int len = Report.trim().length();
     // Left-pads the report name so that it ends in column 40, which roughly centres it on the
     // 79-column page that BuildHeader prints.
     for(int d=1; d<=40-len; d++){
       Report = " " + Report;
     }
     titleS = Report + " " + nextYearS + "     " + ldate + "\n";

     return titleS;
  }




  /**
   * Right-aligns the value in a field of 4 characters. Longer values are left unchanged and not
   * cut.
   */
  private String FormatString(String Report) {
    int len = Report.trim().length();
    for(int d=1; d<=4-len; d++){
      Report = " " + Report;
    }
  return Report;
  }

  /**
   * Left-aligns the value in a field of width characters by adding trailing spaces. The trimmed
   * length is used for the count, but leading spaces stay in the string.
   */
  private String FormatString2(String Report, int width) {
    int len = Report.trim().length();
    for(int d=1; d<=width-len; d++){
      Report = Report + " ";
    }
  return Report;
  }


  java.lang.String getChangeDate(){
    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
    // The clock is read 3 seconds ahead, the same as in the other date helpers, so all of them
    // stamp the same moment.
    realDate.add(java.util.Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }




  /**
   * Prints the school's KATerr1 file, followed by KATerr2 when that file exists. It always returns
   * "", and any failure, such as KATerr1 being absent, ends quietly without printing.
   */
  public String BuildHeader(){

  String formattedText = "";
    String year = "";
    String repdate = "";

    try{
        String colName = null;
        String longname = null;
        String reptime = null;


        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = "hh:mm";
        java.lang.String currtime = null;
        java.lang.String currdate = null;
        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;


        String ldate = currdate;


        // Cuts MM/dd/yyyy at the slashes so that year holds the four-digit year used in the title.
        // The dashed ldate built here is not used after this.
        int indexFSlash = ldate.indexOf('/',0);
        String month = ldate.substring(0,indexFSlash);
        int indexFSlash2 = ldate.indexOf('/',indexFSlash+1);
        String day = ldate.substring(indexFSlash+1,indexFSlash2);
        year = ldate.substring(indexFSlash2+1,ldate.length());
        ldate = month + "-" + day + "-" + year;

        String schoolFileS = "";
        Object temp = ExportFromSchoolC.getSelectedItem();
        if(temp!=null) {
            schoolFileS = temp.toString().trim();
            // The school number is taken as the last three characters of the selected entry. An
            // entry shorter than 3 characters throws, and the whole print is abandoned.
            CurrentSchool = schoolFileS.substring(schoolFileS.length() - 3, schoolFileS.length());
        }
        // A null selection here throws into the outer catch, and nothing is printed.
        CurrentYear = ExportToYearC.getSelectedItem().toString();

        String ErrorFileOne = "txt/stu" + CurrentSchool + CurrentYear + "KATerr1.txt";
        String ErrorFileTwo = "txt/stu" + CurrentSchool + CurrentYear + "KATerr2.txt";

        FileInputStream inFile = new FileInputStream(ErrorFileOne);
        // available() is used as the file size, and a single read is relied on to fill the buffer.
        int inBytes = inFile.available();
        byte[] inBuf = new byte[inBytes];
        int bytesRead = inFile.read(inBuf, 0, inBytes);
        formattedText = new String(inBuf);

        inFile.close();

        try{

        inFile = new FileInputStream(ErrorFileTwo);
        inBytes = inFile.available();
        byte[] twoBuf = new byte[inBytes];
        bytesRead = inFile.read(twoBuf, 0, inBytes);
        formattedText = formattedText + "\n \n \n " + new String(twoBuf);

        inFile.close();
        } catch (Exception exc){}

        String insertValue = "";
        String currentCharS = "";
        int LineCount = 0;

        // In the error files "*" marks a line break. After more than 51 lines, three blank lines
        // are added to push to the next page, and the count restarts at 2 to account for the
        // header lines.
        for (int i=0; i<formattedText.length(); i++) {
            currentCharS = formattedText.substring(i,i+1);
            if (currentCharS.equals("*")) {
                LineCount++;
                insertValue = insertValue + "\n";
                // Every other character is kept only if isValid accepts it.
                if (LineCount > 51) {
                    insertValue = insertValue + "\n\n\n";
                    LineCount = 2;
                }
            } else if (isValid(currentCharS))
                insertValue = insertValue + currentCharS;
        }

      String Header = "\n " + getPrintTitle(year,repdate);

      String Message = insertValue;



PrintPrep2 printPreps = null;

    try {
            String layout = "p"; //Printout prep needs layout character
            Message = Header + "\n \n" + Message;
            printPreps = new PrintPrep2(Message, 79, Header, layout, 10);
            Message = ""; //For quick release
            // The one-second pause gives PrintPrep2 time to start printing before dispose is
            // called.
            Thread.sleep(1000); //Sleep long enough to make sure string is
                                //printing before releasing string reference.
            printPreps.dispose();
        } catch (Exception se) {
            String message3 = "An Error Occurred While Trying to Print: "
                    + se.getMessage();
            System.out.println(message3);
        } finally{
            // The finally block clears the print thread and the busy flag even when printing
            // fails, so another print can start.
            t =  null;
            printerBusy = false;
        }
    }catch(Exception exc){}
    return "";
}



  /**
   * Returns the tooltip held in datatab for a database field, with the field name appended. Every
   * failure falls back to a "No tip" message, so this never returns null.
   */
  public String assignToolTip(String dbField) {
    String tip = "";
    if (dbField==null)
      return tip;
    if (master==null)
      return tip;
    if (master.getCodeReader()==null){
        tip = "No tip available-" + dbField;
        return tip;
    }
    // datatab is loaded on first use and kept for later calls. If loading fails, it stays null and
    // is retried on the next call.
    if (datatab==null) {
        try {
            datatab = master.getCodeReader().getDataTabDB();
        } catch (Exception e) {
            master.addError("Course Editor assignToolTip:" + e);
            master.SpitErrors();
            tip = "No tip available-" + dbField;
            return tip;
        }
    }
    try {
        tip = datatab.getToolTip(dbField);
        if (tip!=null) {
            tip = tip + "-" + dbField;
        } else
            tip = "No tip available-" + dbField;
    } catch (Exception exc) {
        tip = "No tip currently available.";
    }
    return tip;
  }

  public void setTitlePanel() {
    setTitle(" JCAMPUS - Transfer Students/Enter Entry Info     Site: " + schoolNumberS + "  " + schoolNameS + " scFeederLeaveEntryCodes " + getVersion());
    titlePanel = new JPanel(new GridLayout(1,2));

    //build title
    titleLabelL = new PAMSLabel("Transfer Feeder Students  ", "", false, false);

    //build tradeMarkPanel
      JPanel tradeMarkPanel = new JPanel(new FlowLayout());
      JPanel dateTimePanel = new JPanel(new FlowLayout());
      titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 14));
      titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
      tradeMarkPanel.add(titleLabelL);

      //build dateTimePanel
      DateLabelL = new PAMSLabel();
      DateLabelL.setForeground(Color.black);
      TimeLabelL = new PAMSLabel();
      TimeLabelL.setForeground(Color.black);
      // The timer writes to these two labels, so it must be created after them and started only
      // after the panel is built.
      Timer = new DavTimer(DateLabelL, TimeLabelL);

      dateTimePanel.add(DateLabelL);
      dateTimePanel.add(TimeLabelL);
      dateTimePanel.setBackground(screenColor);
      tradeMarkPanel.setBackground(screenColor);
      titlePanel.setBackground(screenColor);
      titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      titlePanel.add(tradeMarkPanel);
      titlePanel.add(dateTimePanel);
      Timer.start();

  }

  private String getLDate() {
        String repdate = null;
        String reptime = null;



        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        java.lang.String currtime = null;
        java.lang.String currdate = null;


        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());


repdate = currdate + " " + currtime;
        return repdate;
 }

  private String getLDate2() {
        String repdate = null;


        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();

        String dateformat = "yyyy-MM-dd";

        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());


        return currdate;
 }

 
 /**
  * Undoes a feeder transfer. It deletes the rows of this year in Table whose stchar6 is
  * "DMERG"+year and whose stchar8 is the sending school, the receiving school and the leave code
  * joined together. Before that, clearoutoldlinfo is given the same key.
  */
 void UndoCopy() {

     String mynewyrS = "";
     String undocopylcodeS = "";
     String undoldateS = "";
     boolean successBool = false;



     undoerrmsgBool = false;
     String FromSchoolS = "";
     try {
       FromSchoolS = ExportFromSchoolC.getSelectedItem().toString();
     } catch (Exception getfromschoolerr2) {
         System.out.println("exception 'getfromschoolerr2' is:  " +
             getfromschoolerr2.toString());
     }
     if (FromSchoolS==null)
       FromSchoolS = "";
     FromSchoolS = FromSchoolS.trim();

     //make sure selected, display message if not, and go no further
     if (FromSchoolS.equals("")) {
         myDialog = new showDialog(thisPane,"You MUST select the origination school in the\n'Sending School:' box before proceeding.\n",true);
         return;
     } else {
        // Entries longer than 3 characters are cut to their last three characters, which are taken
        // as the school number.
        if (FromSchoolS.length()>3) {
            try {
                FromSchoolS = FromSchoolS.substring(FromSchoolS.length() - 3,
                    FromSchoolS.length());
            } catch (Exception extscfromerr) {
                System.out.println("exception extscfromerr is:  " +
                    extscfromerr.toString());
            }
        }
     }

     // A null selection here throws, because the exception is not caught.
     CurrentYear = ExportYearC.getSelectedItem().toString();
     if(CurrentYear==null)
         CurrentYear = "";
     CurrentYear = CurrentYear.trim();

     // Asks the user for the receiving school and is expected to set trschS.
     selectToSchoolNum(thisPane,"SELECT SCHOOL TO UNDO",300,125,400,400);

     if(trschS==null)
         trschS = "";
     trschS = trschS.trim();



String CurrSchool = FromSchoolS;

     String Merge = "DMERG" + CurrentYear;


mynewyrS = ExportToYearC.getSelectedItem().toString();
     if(mynewyrS==null)
         mynewyrS = "";
     mynewyrS = mynewyrS.trim();

     //get user's entered leave code
     try {
        undocopylcodeS = leaveCB.getSelectedItem().toString();
     } catch (Exception getlcodeerr1) {
         System.out.println("exception getlcodeerr1 is:  " + getlcodeerr1.toString());
     }
     if(undocopylcodeS==null)
         undocopylcodeS = "";
     undocopylcodeS = undocopylcodeS.trim();

     int lcdspclocI = -1;
     //remove any added text in the combo box
     try {
      // The leave code list shows the code followed by a space and a description, so only the text
      // before the first space is kept.
      lcdspclocI = undocopylcodeS.indexOf(" ",0);
         if (lcdspclocI>-1) {
             undocopylcodeS = undocopylcodeS.substring(0,lcdspclocI);
         }
     } catch (Exception parseuserleavecd) {
         System.out.println("in method 'undoCopy', exception 'parseuserleavecd' is:  " +
             parseuserleavecd.toString());
     }
     if(undocopylcodeS==null)
         undocopylcodeS = "";
     undocopylcodeS = undocopylcodeS.trim();


     //get user's entered leave date
     undoldateS = "";
     try {
        undoldateS = ldateT.getText();
     } catch (Exception getldateundoerr) {
         System.out.println("exception 'getldateundoerr' is:  " + getldateundoerr.toString());
     }
     if(undoldateS==null)
         undoldateS = "";
     undoldateS = undoldateS.trim();

     //make sure selected, display message if not, and go no further
     if (undoldateS.equals("")) {
         myDialog = new showDialog(thisPane,"You MUST select the original leavedate in the\n'Leave Date:' box before proceeding.\n",true);
         return;
     }

     // clearoutoldlinfo signals failure through undoerrmsgBool, and when it is set the delete is
     // skipped.
     clearoutoldlinfo(Merge,
                      CurrSchool + trschS + undocopylcodeS, //stchar8valS
                      CurrentYear,    //upyrS
                      undocopylcodeS, //inlcodeS
                      "",             //ingdfromS
                      "",             //ingdtoS
                      CurrSchool,
                      mynewyrS,
                      trschS,
                      undoldateS);




      if (!undoerrmsgBool) {
          //make db connection; delete records
          Connection tnewschconn = this.getASchoolConnection(
              trschS, false);
          if (tnewschconn != null) {

              String Delete = "DELETE FROM " + Table + " WHERE " +
              "styear = ? and stdistrict = ? and stchar6 = ? and stchar8 = ?";

           PreparedStatement delPS = null;
           try{

             delPS = tnewschconn.prepareStatement(Delete);
             delPS.setString(1,CurrentYear);
             delPS.setString(2,schoolDistrictS);
             delPS.setString(3,Merge);
             // This key must be built exactly as stchar8 was written on transfer: the sending
             // school, then the receiving school, then the leave code.
             delPS.setString(4,CurrSchool + trschS + undocopylcodeS);
             
             System.out.println("UndoCopy: delete query is:  " + delPS.toString());

             delPS.executeUpdate();


		JOptionPane.showMessageDialog(this,"All records previously received through this program\nhave been deleted from school:  " +
			trschS + "\n\n",
			"Undo Complete"
				,JOptionPane.INFORMATION_MESSAGE);

             // After a successful delete the flag is set, and then reset to false below, so it
             // does not carry over into the next call.
             undoerrmsgBool = true;

             successBool = true;


           } catch (Exception deleteoldmerged){
               System.out.println("in method UndoCopy, exception 'deleteoldmerged' is:  " +
                        deleteoldmerged.toString());
               myDialog = new showDialog(thisPane,
                    "Problem deleting the old merged student records\nfor all grades for school:  " + trschS +
                    "\n\nERROR:\n\n" + deleteoldmerged.toString(), true);

           }
           // If preparing the statement failed, delPS is still null here. The resulting exception
           // is swallowed.
           try{
             delPS.close();
             delPS = null;
           } catch (Exception closedelPS) {}
        }
      }
     

      undoerrmsgBool = false;
      // This message appears whenever no delete succeeded, including when the receiving school had
      // no connection or the user stopped earlier.
      if (!successBool) {
          JOptionPane.showMessageDialog(this,"The records were not deleted from school:  " +
                  trschS,"Undo Complete",JOptionPane.INFORMATION_MESSAGE);
      }


 }



}
