package pams.misc;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.resource.reMastSchedStudList;
import pams.sched.scSelfCont;
import pams.sched.scStuSchedule;


public class miscTeaGrid implements FocusListener, ListSelectionListener
{
  DataLink dl;
  private scStuSchedule stuSched;
  String mydistS;  // a String of the current school district
  String myschnumS; // a String of the current school number
  String myyrS; // a String representing the 'current year'
  
  
  public Color greenColor; // a green that I am using alot
  public Color yellowColor; // a yellow used for the init button
  public static ResultSet StudentQuery; // the students in the master schedule

  public static ResultSet StudentQueryA; // additional students in the master schedule

  public static ResultSet CentralQuery; // the master schedule resources
  
    PAMSKeyButton InitButton;
   private Master master;  // the parent
   private TimeCounter GradeNumber;
  private JDialog OptionalDialog;
  private JDialog OptionalDialog2;
  private myUsefulThread updateThread;
  
  public  static String CurrentYear = "";
  public  static String CurrentSchool = "";

  private String AddedLimit;
  private int FinalStudentCount;
  private int FinalTeacherCount;
 private  boolean OptionalOpen;
 private  boolean OptionalOpen2;
  public static boolean LoadTeacherSchedule = false;

   private reMastSchedStudList reStudList;

  private boolean studList;
  private JPanel MessagePanel;
  private boolean PerformAlternate;
  private JTable masterTable;
  JDialog resourceDialog;
  private JFrame progressFrame;
  private JDialog parent;
  private String CurrentDistrict;
  private String Permit;
  private String schoolDistrictS;

    void StudentQuery(String Query)  // Give a query to the database
  {

   try {
      StudentQueryA = dl.executeQuery(Query, false);
    } catch (SQLException e) //errors
        {
            SQLException ex = e; 
            String message3;
            while(ex!=null)
            {
                message3 = "SQL Exception Actual Query Time(line 2277): " +
                ex.getMessage();
                ex=ex.getNextException();
                System.out.println(message3);
            }
    }
 
  }

  
  

     public class myUsefulThread extends Thread
     {
           public void run()
           {
                try
                  {
                   initializeCounts();  // fill all counts for tolls on grid panel
                 }
                catch (NullPointerException npe)
                {
                     System.out.println("exception in 'myUsefulThread' is:  " + npe);
                  System.out.println("problem running initializeCounts()");   
                }
                   progressFrame.dispose();
                 InitButton.setBackground(yellowColor);
                 InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
               updateThread = new myUsefulThread();
           }
           
     }





    class DialogHandler3 extends WindowAdapter implements ActionListener
{

  public void windowClosing(WindowEvent e) 
  {
     studList = false;
    if (reStudList.Transferred)
     {
      reStudList.dispose();
      if (reStudList.miDisp.isShowing())
      reStudList.miDisp.dispose();
      reStudList = null;
      resourceDialog.setVisible(true);
     }
  

  } // windowClosing

  public void actionPerformed(ActionEvent e) 
  {studList = false;
    
  
  }

}





    private void getStudentList() // connected to the dialog above
   {

      miscStudList studList = new miscStudList(resourceDialog,master,myyrS,mydistS,myschnumS); 
    int top = 50;
    int selectedRow = masterTable.getSelectedRow();
    int selectedColumn = masterTable.getSelectedColumn();
    Object value = masterTable.getModel().getValueAt(selectedRow,selectedColumn);
    if (value != null)
     {
     Object Period = masterTable.getModel().getValueAt(selectedRow,4);
     Object Course = masterTable.getModel().getValueAt(selectedRow,3);
      Object oldSect = masterTable.getModel().getValueAt(selectedRow,10);
     String Teacher = value.toString().trim();
     String titleCourse = "";
     String titleCount = "";
     String oldSection = "";
     if (oldSect != null)
      oldSection = oldSect.toString().trim();
      else
      oldSection = "";
     if (Course != null)
     {
    if (titleCourse.length() > 10)
       titleCourse = Course.toString().trim().substring(0,10);
      else
       titleCourse = Course.toString().trim();
     }
    else
     titleCourse = "";
          
    titleCourse = titleCourse.toLowerCase();
    titleCourse = titleCourse.substring(0,titleCourse.length() - 2);
    String Title = titleCourse + " SEC: " + oldSection;
    
   int TableInt = selectedColumn - 4;
   
     studList.fillStuds(oldSection,Title,CurrentYear,new Integer(TableInt).toString().trim());
     
     }
    
 

   }





    private void DisplayOptionTwo()  // lets the user choose an automatic scheduling option
  {
  
   if (!OptionalOpen2)
   {
    OptionalOpen2 = true;
    PAMSKeyButton scoptionOneB = new PAMSKeyButton("ALPHABETICAL","Automatically Schedule Students into Classes Alphabetically");
    PAMSKeyButton scoptionTwoB = new PAMSKeyButton("ALTERNATE","Automatically Schedule Students into Classes Alternativaly");
    PAMSKeyButton helpButton = new PAMSKeyButton("Help","Retrieve Help From Online Manual");
    PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel","Return to Optional Dialog One");
    OptionalDialog2.addWindowListener(

        new WindowAdapter()
        {  // clean up

          public void windowDeactivated(WindowEvent we)
            {

    OptionalOpen2 = false;
     OptionalOpen = false;

            }
         public void windowClosed(WindowEvent we)
           {OptionalOpen2 = false;
            OptionalOpen = false;

          }// windowclosed
        });
    PAMSLabel TrueMessage = new PAMSLabel("Please Select An Automatic Scheduling Option.","",false,false);
    JPanel MessagePanel = new JPanel();
    MessagePanel.setLayout(null);
    MessagePanel.setBackground(greenColor);
    TrueMessage.setBounds(10,10,400,20);
    MessagePanel.add(TrueMessage);
    scoptionOneB.setBounds(5,50,90,21);
    scoptionTwoB.setBounds(105,50,90,21);
    helpButton.setBounds(205,50,90,21);
    cancelButton.setBounds(305,50,90,21);
    MessagePanel.add(scoptionOneB);
    MessagePanel.add(scoptionTwoB);
    MessagePanel.add(helpButton);
    MessagePanel.add(cancelButton);
    OptionalDialog2.getContentPane().add(MessagePanel);
    OptionalDialog2.setTitle("Automatic Scheduling Choice");
    OptionalDialog2.setBounds(230,390,420,110);
    OptionalDialog2.setVisible(true);
    scoptionOneB.addActionListener(

        new ActionListener()
        {
         public void actionPerformed(ActionEvent ae)
          {
           PerformAlternate = false;
           PerformActionTwo();
          }
        }
    );

    scoptionTwoB.addActionListener(

        new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
           PerformAlternate = true;
            PerformActionTwo();
            }
        }
    );
    cancelButton.addActionListener(

        new ActionListener()
        {
         public void actionPerformed(ActionEvent ae)
          {
             OptionalOpen = true;
            OptionalDialog.setVisible(true);
           OptionalOpen2 = false;
           OptionalDialog2.dispose();
          }
        }
    );
    helpButton.addActionListener(

        new ActionListener()
        {
         public void actionPerformed(ActionEvent ae)
          {
            new ApplicationHelpScreen("helpmiscsched");

          }
        }
    );

   }

  }




  private void PerformActionTwo()  // The action to automatically schedule
  {

    if (!Permit.equals("RW"))
    {
     JOptionPane.showMessageDialog(master,"Permission Denied. Contact your Administrator if you feel this is incorrect.",
                         "ACCESS DENIED",JOptionPane.INFORMATION_MESSAGE);
                return;
    }

  LoadTeacherSchedule = true;
String  Limit = GradeNumber.currentTextField.getText().trim();
  if (Limit.length() < 2)
    Limit = "0" + Limit;
  AddedLimit = " WHERE regrade = '" + Limit + "' and reperiod = '01' ";
String value = masterTable.getModel().getValueAt(0,4).toString().trim();

 String OrderS = "ORDER BY reteacher";
             MasterTable(OrderS,4,value,true);



 
 String SelectS = "SELECT DISTINCT stsidno, stlname, stfname, stmidname FROM stu0001 WHERE stgrade = '" +
    Limit + "' and styear = '" + CurrentYear + "' and stlcode IS NULL";
  if (!SelectS.equals("700"))
SelectS = SelectS + " and stschool='" + CurrentSchool+"'";


   SelectS = SelectS + " ORDER BY stlname, stfname, stmidname";

  
  Query(SelectS);

  try
   {
   StudentQuery.last();
   FinalStudentCount = StudentQuery.getRow();
   }
  catch (SQLException sqle)
   {

   }

 int curStuCount = 0;
 int semester = 1;

 for (semester = 1; semester < 5; ++semester)
 {
     String resems = "";
     
     switch(semester)  // find the resource for the correct grading period
     {
      case (1):
        resems = "' and (resemester IS NULL or resemester = 'Y')";
      break;
      
      case(2):
         resems = "' and (resemester2 IS NULL or resemester2 = 'Y')";
      break;
     
     case(3):
       resems = "' and (resemester3 IS NULL or resemester3 = 'Y')";
      break;
    
     case(4):
          resems = "' and (resemester4 IS NULL or resemester4 = 'Y')";
      break;
    }
     
    for (int ClassPeriod = 1; ClassPeriod < 10; ++ClassPeriod)  
        {
       
           String ClassPeriodS = "0" + (new Integer(ClassPeriod)).toString();


           SelectS = "SELECT DISTINCT resection, reroom, reteacher, recourse  FROM resource WHERE regrade = '" +
       Limit + "' and reperiod = '" + ClassPeriodS + "' and reyear = '" + CurrentYear + resems;
       
        Query2(SelectS);
  
        try
 
        {
          if (CentralQuery != null && CentralQuery.first())
         {
          CentralQuery.last();
         FinalTeacherCount = CentralQuery.getRow();
         }
        else
         {

          JOptionPane.showMessageDialog(parent,"No master schedule records were found matching\nyour criteria.",
                                    "NO RECORDS FOUND",JOptionPane.ERROR_MESSAGE);
         }
       
       // if the user doesn't have records, they will not be able to schedule.
        }
        catch (Exception testforresorecssc)
        {
          System.out.println("in method 'PerformActionTwo' of miscTeaGrid.java, exception 'testforresorecssc' is:  " + testforresorecssc.toString());  
          System.out.println("was testing for master schedule records");
          JOptionPane.showMessageDialog(parent,"Unable to verify you have master schedule records.\n\nERROR:\n\n" + testforresorecssc.toString(),
                                    "NO RECORDS FOUND",JOptionPane.ERROR_MESSAGE); 
        }
  

        if (FinalTeacherCount > 0 && FinalStudentCount > 0)
          {
             double StudentPerCountD = (FinalStudentCount / FinalTeacherCount) - .5;
              String doubleCount = (new Double(StudentPerCountD)).toString();
              int PeriodSpot = doubleCount.indexOf('.',0);
              doubleCount = doubleCount.substring(0,PeriodSpot);
              int StudentPerCount = Integer.parseInt(doubleCount);

              try
               {
               CentralQuery.first();
               StudentQuery.first();

                }

            catch (SQLException sqle)
            {}
            try
            
            {
                if (PerformAlternate)
                {

                   do {
                  System.out.println("Performing Alternate");
                  String Sidno = StudentQuery.getString("stsidno"); //1
                  boolean deleteFirst = true;
                  if (deleteFirst)
                      {
                    String deleteS = "DELETE FROM schedprd WHERE scgrade = '" + Limit + "' and scsidno = '" + Sidno +
                                         "' and scclsprd = '" + ClassPeriodS + "' and scgrade = '" + Limit +
                                          "' and scgrdprd = '" + semester + "'";
                         Execute(deleteS);
                          System.out.println(deleteS);
                       }

                  String last = StudentQuery.getString("stlname"); //2
                  String first = StudentQuery.getString("stfname"); //3
                   String mid = StudentQuery.getString("stmidname"); //4
                    if (mid == null) mid = "";

                   String scheduleTeacher = CentralQuery.getString("reteacher");
                   String Section = CentralQuery.getString("resection");
                   String studentHomeRoom = CentralQuery.getString("reroom");
                   String scheduleCourse = CentralQuery.getString("recourse");

                  String UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,   sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scdistrict,scscheddate) " +
                                       "VALUES('" + last.trim() + "', '" + first.trim() + "', '" + mid.trim() + "', '" + Limit + "', '" +
                                         Sidno.trim() + "', '" + Section.trim() + "', '" + studentHomeRoom.trim() + "', '" + ClassPeriodS + "', '" +
                                            scheduleCourse + "', '" + scheduleTeacher + "', 1, '" + CurrentYear + "', '" + CurrentSchool +
                                            "', '" + CurrentDistrict  + "', 12.22,'" + schoolDistrictS + "',current_date)";

              Execute(UpdateS);
              System.out.println(UpdateS);

               if (!CentralQuery.next())
                  {
                   try {CentralQuery.first();}
                    catch (SQLException sqle)
                    { }
                  }
                 curStuCount++;
                  } while(StudentQuery.next());   // keep going until we run out of students
                 }
                   else
                    {
                     do { // do until the resources are all done

                  System.out.println("Performing Alpha Schedule");

                  String scheduleTeacher = CentralQuery.getString("reteacher");  // 1
                  String Section = CentralQuery.getString("resection");  // get these from the resources
                  String studentHomeRoom = CentralQuery.getString("reroom"); // 2
                  String scheduleCourse = CentralQuery.getString("recourse"); // 3
                   for (int q = 0; q < StudentPerCount; ++q)
                  {    // add a number of students to each section that is equal to the per-class student count

                 String  Sidno = StudentQuery.getString("stsidno"); //1               
                 String  last = StudentQuery.getString("stlname"); //2
                 String  first = StudentQuery.getString("stfname"); //3
                 String  mid = StudentQuery.getString("stmidname"); //4
                 String  UpdateS = "";
                try
                  { 
                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict,scscheddate) " +
                                       "VALUES('" + last.trim() + "', '" + first.trim() + "', '" + mid.trim() + "', '" + Limit + "', '" +
                   Sidno.trim() + "', '" + Section.trim() + "', '" + studentHomeRoom.trim() + "', '" + ClassPeriodS + "', '" + scheduleCourse +
                                          "', '" + scheduleTeacher + "', " + semester + ", '" + CurrentYear + "', '" + CurrentSchool  + "','" + schoolDistrictS + "',current_date)";
                     System.out.println(UpdateS);   
                  }
                catch(NullPointerException npe)
                  {
                    System.out.println(UpdateS);
                  }    
                   
              
                  Execute(UpdateS);

                  try
                  {
                    if (!StudentQuery.next())
                     q = StudentPerCount;
                  }
                   catch (SQLException sqle)
                    {}
                                        
                 } // 'for'

                 }  while (CentralQuery.next());
                     }
              }
             catch (SQLException sqle)
             {}

       } // if second test is passed
     } // for the classes of every period
   }  // for the semesters

  }





    private String CutLine(String valueS,int cut) // utility function
  {

    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < (cut-length); ++i)
      valueS = valueS + " ";


    if (valueS.length() > cut)
     {valueS = valueS.substring(0,cut);
      
     }
    
    return valueS;

  }


    void Query2(String Query)  
    {
        
   try 
   {
      CentralQuery = dl.executeQuery(Query, false);
    }
 
   catch (SQLException e) //errors
        {
           
            SQLException ex = e; 
            String message3;
            while(ex!=null)
            {
                message3 = "SQL Exception Actual Query Time(line 2277): " +
                ex.getMessage();
                ex=ex.getNextException();
                System.out.println(message3);
            }
    } // outer catch
 
  }



    private void doSCAction2()  // does a self contained schedule assignment from the master resources
  {

  new scSelfCont(master,stuSched,CurrentDistrict,CurrentSchool,CurrentYear);

  }



} // class miscTeaGrid
