package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.MessageDialog;

public class UsersSchedprdEditor extends JFrame implements Runnable, ActionListener,  Serializable, SchedulerDBListener, TableModelListener, TableColumnModelListener, MouseListener, ListSelectionListener, WindowListener {		 
  
  // Instance Variables for the Text Fields

  private String FullNameText = "";   
  private JTextField StuLastNameT = new JTextField();
  private MessageDialog dialog;
  private String PrePreLastPrimaryLook = ""; 
  private String LastPrePrimaryLook = "";
  private String LastPrimaryLook ="";
  private JTextField SidnoT = new JTextField(); 
  private JTextField ClassPdT = new JTextField();
  private JTextField RoomT = new JTextField();
  private JTextField SectionT = new JTextField(); 
  private JTextField CourseCodeT = new JTextField();
  private JTextField TeacherT = new JTextField();
  private JTextField YearT = new JTextField();
  private JTextField DowT = new JTextField();
  private JTextField SchTypeT = new JTextField();
  private JTextField SchErrT = new JTextField();
  private JTextField CourseCatT = new JTextField();
  private JTextField Misc1T = new JTextField();
  private JTextField Misc2T = new JTextField();
  private JTextField Misc3T = new JTextField();
  private JTextField PartT = new JTextField();
  private JTextField SchoolT = new JTextField();
  private JTextField StaffNumT = new JTextField();
  private JTextField SchedDateT = new JTextField();
  private JTextField DropDateT = new JTextField();
  private JTextField GradeT = new JTextField();
  private JTextField SchedCourseT = new JTextField();
 
  
  // Variables for the Text Fields
  
  private String ClassPdText,
  RoomText,
  SectionText,
  CourseCodeText,
  SchTypeText,
  SchedDateText,
  SchoolText,
  SidnoText,
  SchedCourseText,
  TeacherText,
  StaffNumText,
  DowText,
  PartText,
  CourseCatText,
  SchErrText,
  DropDateText,
  YearText,
  Misc1Text,
  Misc2Text,
  Misc3Text;
  
  private DialogHandler dh = new DialogHandler();
  private Dimension screen = null;
  private Container pane = null;

  // Declaration of Other Variables
  
  private JComboBox stuNameC; // JComboBox for the Student's Name
  private JComboBox GradePdC; // JComboBox for the Grade Period Combo Box

  
  private boolean clearBool = false; // Boolean Keeps track of what gets cleared
  private ResultSet myRS;            // The Result Set
  public static String PrimaryLook = "KEYNAME"; // The Query Variable
  private JLabel StudentNameL = new JLabel(Compare); // The Student's Name Label
  private String CurrentText = "";
  

  
  	private void getCurrentDataFields () {	// This Method does not copy the Student Name!!! 
  		
ClassPdText = ClassPdT.getText();
RoomText = RoomT.getText();
SectionText = SectionT.getText();
CourseCodeText = CourseCodeT.getText();
SchTypeText = SchTypeT.getText();
SchedDateText = SchedDateT.getText();
SchoolText = SchoolT.getText();
SidnoText = SidnoT.getText();
SchedCourseText = SchedCourseT.getText();
TeacherText = TeacherT.getText();
StaffNumText = StaffNumT.getText();
DowText = DowT.getText();
PartText = PartT.getText();
CourseCatText = CourseCatT.getText();
SchErrText = SchErrT.getText();
DropDateText = DropDateT.getText();
YearText = YearT.getText();
Misc1Text = Misc1T.getText();
Misc2Text = Misc2T.getText();
Misc3Text = Misc3T.getText();
  		
  	}
  
  private void ClearsScreen () {


  	stuNameC.setEditable(true);// Makes the student name editable
  	PrePreLastPrimaryLook = "";
 		LastPrePrimaryLook = "";
 		LastPrimaryLook = "";
 		PrimaryLook = "";
 		clearBool = true;
 		try { myRS.first ();	}	catch (SQLException sqle) {}           // Goes to the First Position
  	
  	// Clears Out Everything
  	
		StudentNameL.setText("Student Name: ");
		ClassPdText = "";
		RoomText = "";
		SectionText = "";
		CourseCodeText = "";
		SchTypeText = "";
		SchedDateText = "";
		SchoolText = "";
		SidnoText = "";
		SchedCourseText = "";
		TeacherText = "";
		StaffNumText = "";
		DowText = "";
		PartText = "";
		CourseCatText = "";
		SchErrText = "";
		DropDateText = "";
		YearText = "";
		Misc1Text = "";
		Misc2Text = "";
		Misc3Text = "";
		GradeT.setEditable(true);
		GradeT.setText("");
		ClassPdT.setText("");
		RoomT.setText("");
		SectionT.setText("");
		CourseCodeT.setText("");
		SchTypeT.setText("");
		SchedDateT.setText("");
		SchoolT.setText("");
		SidnoT.setText("");
		SchedCourseT.setText("");
		TeacherT.setText("");
		StaffNumT.setText("");
		DowT.setText("");
		PartT.setText("");
		CourseCatT.setText("");
		SchErrT.setText("");
		DropDateT.setText("");
		YearT.setText("");
		Misc1T.setText("");
		Misc2T.setText("");
		Misc3T.setText("");
	  stuNameC.setSelectedIndex(-1);     // Sets Selection to Blank
	  GradePdC.setSelectedIndex(-1);     // Sets Selection to Blank

		
		   // Makes all of the fields editable again
		
		ClassPdT.setEditable(true);
		RoomT.setEditable(true);
		SectionT.setEditable(true);
		CourseCodeT.setEditable(true);
		SchTypeT.setEditable(true);
		SchedDateT.setEditable(true);
		SchoolT.setEditable(true);
		SidnoT.setEditable(true);
		SchedCourseT.setEditable(true);
		TeacherT.setEditable(true);
		StaffNumT.setEditable(true);
		DowT.setEditable(true);
		PartT.setEditable(true);
		CourseCatT.setEditable(true);
		SchErrT.setEditable(true);
		DropDateT.setEditable(true);
		YearT.setEditable(true);
		Misc1T.setEditable(true);
		Misc2T.setEditable(true);
		Misc3T.setEditable(true);
		
}

private void NewData () {
  			String ValueS = ""; // Text for fields we insert on
  			String InsertS = ""; // Text for field Values
  			
  	// Student's Name Has to be Parsed 
  if (!stuNameC.getSelectedItem().toString().equals("")) {			
  										   
  		ValueS = ValueS+" sclname, scmidname, scfsname,";
  		String name = stuNameC.getSelectedItem().toString();
  		int CharIndexer = name.indexOf(' ',0); 
  		int SecondIndexer = name.indexOf(' ', CharIndexer+1); 
  		String midname = " ";
  		String OriginalName = name;
			
  		if (SecondIndexer >= 0) {
  		midname = name.substring(CharIndexer+1,SecondIndexer);
  		name = name.substring(0,CharIndexer);      					
			CharIndexer = SecondIndexer;
  		}
  		else {
  		name = name.substring(0,CharIndexer);
  		}
  		
  		String lastname = OriginalName.substring(CharIndexer, OriginalName.length());
  											// Parsing the Student Name
  		
  		InsertS = InsertS+"'"+escapeQuotes(lastname)+"', '"+escapeQuotes(midname)+"', '"+escapeQuotes(name)+"', ";
} 

  		if (!ClassPdT.getText().equals("")) {
  		ValueS = ValueS+" scclsprd,";
  		InsertS = InsertS+"'"+escapeQuotes(ClassPdT.getText())+"',";
  		}

if (!RoomT.getText().equals("")) {
			ValueS = ValueS+ " scclsrm,";
			InsertS = InsertS+"'"+escapeQuotes(RoomT.getText())+"',";
		}
if (!SectionT.getText().equals("")) {
			ValueS = ValueS+ " scsec,";
			InsertS = InsertS+"'"+escapeQuotes(SectionT.getText())+"',";	
		}
if (!CourseCodeT.getText().equals("")) {
			ValueS = ValueS+ " sccorcode,";
			InsertS = InsertS+"'"+escapeQuotes(CourseCodeT.getText())+"',";	
		}
if (!SchTypeT.getText().equals("")) {
			ValueS = ValueS+" scschtype,";
			InsertS = InsertS+"'"+escapeQuotes(SchTypeT.getText())+"',";	
		}
if (!SchedDateT.getText().equals("")) {
			ValueS = ValueS + " scscheddate,";
			InsertS = InsertS+"'"+escapeQuotes(SchedDateT.getText())+"',";	
		}
if (!SchoolT.getText().equals("")) {
			ValueS = ValueS +" scschool,";
			InsertS = InsertS +"'"+escapeQuotes(SchoolT.getText())+"',";	
		}
if (!SidnoT.getText().equals("")) {
			ValueS = ValueS+" scsidno,";
			InsertS = InsertS+"'"+escapeQuotes(SidnoT.getText())+"',";	
		}
if (!SchedCourseT.getText().equals("")) {
			ValueS = ValueS+" sccor,";
			InsertS = InsertS+"'"+escapeQuotes(SchedCourseT.getText())+"',";	
		}
if (!TeacherT.getText().equals("")) {
			ValueS = ValueS +" sctea,";
			InsertS = InsertS +"'"+escapeQuotes(TeacherT.getText())+"',";	
		}
if (!StaffNumT.getText().equals("")) {
			ValueS = ValueS+" scstaffnum,";
			InsertS = InsertS+"'"+escapeQuotes(StaffNumT.getText())+"',";	
		}
if (!DowT.getText().equals("")) {
			ValueS = ValueS+" scdow,";
			InsertS = InsertS+"'"+escapeQuotes(DowT.getText())+"',";	
		}
if (!PartT.getText().equals("")) {
			ValueS = ValueS+" scpart,";
			InsertS = InsertS+"'"+escapeQuotes(PartT.getText())+"',";	
		}
if (!CourseCatT.getText().equals("")) {
			ValueS = ValueS+" sccorcat,";
			InsertS = InsertS+"'"+escapeQuotes(CourseCatT.getText())+"',";	
		}
	if (!SchErrT.getText().equals("")) {
			ValueS = ValueS+" scscherr,";
			InsertS = InsertS+"'"+escapeQuotes(SchErrT.getText())+"',";	
		}
if (!DropDateT.getText().equals("")) {
			ValueS = ValueS+" scdropdate,";
			InsertS = InsertS+"'"+escapeQuotes(DropDateT.getText())+"',";	
		}
if (!YearT.getText().equals("")) {
			ValueS = ValueS+" scyear,";
			InsertS = InsertS+"'"+escapeQuotes(YearT.getText())+"',";	
		}
if (!Misc1T.getText().equals("")) {
			ValueS = ValueS+" scmisc1,";
			InsertS = InsertS+"'"+escapeQuotes(Misc1T.getText())+"',";	
		}
if (!Misc2T.getText().equals("")) {
			ValueS = ValueS+" scmisc2,";
			InsertS = InsertS+"'"+escapeQuotes(Misc2T.getText())+"',";	
		}
if (!Misc3T.getText().equals("")) {
			ValueS = ValueS+" scmisc3,";
			InsertS = InsertS+"'"+escapeQuotes(Misc3T.getText())+"',";	
		}
	// Without a schedule date the record gets today's date
	if (SchedDateT.getText().equals("")) {
	ValueS = ValueS+"scscheddate,";
	InsertS = InsertS+"current_date,";
	}
	
	if (!ValueS.equals("")&&!InsertS.equals("")) {
		ValueS = ValueS.substring(0,ValueS.length()-1);
		InsertS = InsertS.substring(0,InsertS.length()-1);
    String FinalInsertS = "INSERT INTO schedprd (";
		String Mid = ") VALUES (";
		String End = ")";
		ValueS = ValueS.trim();
		InsertS = InsertS.trim();
		FinalInsertS = FinalInsertS+ValueS+Mid+InsertS+End;
		try {
		Execute(FinalInsertS);		
		SaveCurrent ();
		String Success[] = {
    	"Your Record Has Been Saved"          
		};	
    String buttons[] = {"OK"};
    dialog = new MessageDialog(this, "Confirmation", false, Success, buttons, dh, dh);	
		}
    catch (Exception ex) {}
    						}
  

  }

  private void SaveCurrent () {
  	ClassPdText = ClassPdT.getText();
		RoomText = RoomT.getText();
		SectionText = SectionT.getText();
		CourseCodeText = CourseCodeT.getText();
		SchTypeText = SchTypeT.getText();
		SchedDateText = SchedDateT.getText();
		SchoolText = SchoolT.getText();
		SidnoText = SidnoT.getText();
		SchedCourseText = SchedCourseT.getText();
		TeacherText = TeacherT.getText();
		StaffNumText = StaffNumT.getText();
		DowText = DowT.getText();
		PartText = PartT.getText();
		CourseCatText = CourseCatT.getText();
		SchErrText = SchErrT.getText();
		DropDateText = DropDateT.getText();
		YearText = YearT.getText();
		Misc1Text = Misc1T.getText();
		Misc2Text = Misc2T.getText();
		Misc3Text = Misc3T.getText();
		FullNameText = stuNameC.getSelectedItem().toString();
  }
  
private void ChangedData () {
 			
 			String UpdateS = "UPDATE schedprd SET ";  // The UpdateS String
 			String ValueS = "";
 			String NowText =stuNameC.getSelectedItem().toString();
 			                    // Value Strings
      
      
  	// Student's Name and Last Name Has to be Changed if the Student's Name is Different
  			if (!NowText.equals(FullNameText)){
  			String name = NowText;
  		
  		int CharIndexer = name.indexOf(' ',0); 
  		int SecondIndexer = name.indexOf(' ', CharIndexer+1); 
  		String midname = " ";
  		String OriginalName = name;
			
  		if (SecondIndexer >= 0) {
  		midname = name.substring(CharIndexer+1,SecondIndexer);
  		name = name.substring(0,CharIndexer);      					
			CharIndexer = SecondIndexer;
  		}
  		else {
  		name = name.substring(0,CharIndexer);
  		}
  		
  		String lastname = OriginalName.substring(CharIndexer, OriginalName.length());
  										//	Parsing the Name
  		ValueS = ValueS +" sclname = '"+escapeQuotes(lastname)+"',";
  		ValueS = ValueS +" scmidname ='"+escapeQuotes(midname)+"',";
  		ValueS = ValueS +" scfsname = '"+escapeQuotes(name)+"',";
  			}
  	// Saves on Every Possible Field            
		NowText =ClassPdT.getText();
		if (!NowText.equals(ClassPdText)) {
			ValueS = ValueS+ " scclsprd = '"+escapeQuotes(NowText)+"',";
			}
		NowText =RoomT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(RoomText)) {
			ValueS = ValueS+ " scroom = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SectionT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SectionText)) {
			ValueS = ValueS+ " scsec = '"+escapeQuotes(NowText)+"',";
			}
		NowText =CourseCodeT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(CourseCodeText)) {
			ValueS = ValueS+" sccorcode = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchTypeT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchTypeText)) {
			ValueS = ValueS+" scschtype = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchedDateT.getText();
		if (NowText.equals("")) {
			NowText = "NULL";
					ValueS = ValueS + " scscheddate = NULL ,";
			}
		else if (!NowText.equals(SchedDateText)) {
			ValueS = ValueS + " scscheddate = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchoolT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchoolText)) {
			ValueS = ValueS +" scschool = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SidnoT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SidnoText)) {
			ValueS = ValueS+" scsidno = '"+escapeQuotes(NowText)+"',";	
			}
		NowText =SchedCourseT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchedCourseText)) {
			ValueS = ValueS+" sccor = '"+escapeQuotes(NowText)+"',";	
			}
		NowText =TeacherT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(TeacherText)) {
			ValueS = ValueS +" sctea = '"+escapeQuotes(NowText)+"',";
			}
		NowText =StaffNumT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(StaffNumText)) {
			ValueS = ValueS+" scstaffnum = '"+escapeQuotes(NowText)+"',";
			}
		NowText =DowT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(DowText)) {
			ValueS = ValueS+" scdow = '"+escapeQuotes(NowText)+"',";	
			}
		NowText =PartT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(PartText)) {
			ValueS = ValueS+" scpart = '"+escapeQuotes(NowText)+"',";
			}
		NowText =CourseCatT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(CourseCatText)) {
			ValueS = ValueS+" sccorcat = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchErrT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchErrText)) {
			ValueS = ValueS+" scscherr = '"+escapeQuotes(NowText)+"',";
			}
		NowText =DropDateT.getText();
			if (NowText.equals("")) {
			NowText = "NULL";
			}
		if (!NowText.equals(DropDateText)) {
			if (NowText.equals("NULL")) {
			ValueS = ValueS+" scdropdate = NULL ,";
			}
			else {
			ValueS = ValueS+" scdropdate = '"+escapeQuotes(NowText)+"',";
			}
			}
		NowText =YearT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(YearText)) {
			ValueS = ValueS+" scyear = '"+escapeQuotes(NowText)+"',";
			}
		NowText =Misc1T.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(Misc1Text)) {
			ValueS = ValueS+" scmisc1 = '"+escapeQuotes(NowText)+"',";
			}
		NowText =Misc2T.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(Misc2Text)) {
			ValueS = ValueS+" scmisc2 = '"+escapeQuotes(NowText)+"',";
			}
		NowText =Misc3T.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(Misc3Text)) {
			ValueS = ValueS+" scmisc3 = '"+escapeQuotes(NowText)+"',";
			}

		
		
    // Finishes off the ValueS String
		
		if (!ValueS.equals("")) {
			if (NowText.equals("")) {
				NowText = " ";
				}
			
			ValueS = ValueS.substring(0,ValueS.length()-1);
			String FinalUpdateS = UpdateS + ValueS;
			try {
				FinalUpdateS= FinalUpdateS+"WHERE recnum ='"+escapeQuotes(myRS.getString("recnum"))+"'";
			} catch (SQLException sqle){}
		Update(FinalUpdateS);
		
		}
SaveCurrent();  // Updates stored variables

}

private String[] didChangeData () {  // This Method Checks to see if the data has been Changed

  	int i = 0;
  	String ChangedValues[] = new String[30];


		String NowText =ClassPdT.getText();
		if (!NowText.equals(ClassPdText)) {
			ChangedValues[i] = "Class Period";
  		i++;
			}
		NowText =RoomT.getText();
		if (!NowText.equals(RoomText)) {
			ChangedValues[i] = "Room Number";
  		i++;
			}
		NowText =SectionT.getText();
		if (!NowText.equals(SectionText)) {
			ChangedValues[i] = "Section";
  		i++;
			}
		NowText =CourseCodeT.getText();
		if (!NowText.equals(CourseCodeText)) {
			ChangedValues[i] = "Course Code";
  		i++;
			}
		NowText =SchTypeT.getText();
		if (!NowText.equals(SchTypeText)) {
			ChangedValues[i] = "School Type";
  		i++;
			}
		NowText =SchedDateT.getText();
		if (!NowText.equals(SchedDateText)) {
			ChangedValues[i] = "Schedule Date";
  		i++;
			}
		NowText =SchoolT.getText();
		if (!NowText.equals(SchoolText)) {
			ChangedValues[i] = "School";
  		i++;
			}
		NowText =SidnoT.getText();
		if (!NowText.equals(SidnoText)) {
			ChangedValues[i] = "Student ID Number";
  		i++;
			}
		NowText =SchedCourseT.getText();
		if (!NowText.equals(SchedCourseText)) {
			ChangedValues[i] = "Schedule Course";
  		i++;
			}
		NowText =TeacherT.getText();
		if (!NowText.equals(TeacherText)) {
			ChangedValues[i] = "Teacher";
  		i++;
			}
		NowText =StaffNumT.getText();
		if (!NowText.equals(StaffNumText)) {
			ChangedValues[i] = "Staff Number";
  		i++;
			}
		NowText =DowT.getText();
		if (!NowText.equals(DowText)) {
			ChangedValues[i] = "Dow";
  		i++;
			}
		NowText =PartT.getText();
		if (!NowText.equals(PartText)) {
			ChangedValues[i] = "Part";
  		i++;
			}
		NowText =CourseCatT.getText();
		if (!NowText.equals(CourseCatText)) {
			ChangedValues[i] = "Course Category"; 	
  		i++;
		}
		NowText =SchErrT.getText();
		if (!NowText.equals(SchErrText)) {
			ChangedValues[i] = "School Error";
  		i++;
			}
		NowText =DropDateT.getText();	
		if (!NowText.equals(DropDateText)) {
			ChangedValues[i] = "Drop Date";
  		i++;
			}
		NowText =YearT.getText();
		if (!NowText.equals(YearText)) {
			ChangedValues[i] = "Year";
  		i++;
			}
		NowText =Misc1T.getText();
		if (!NowText.equals(Misc1Text)) {
			ChangedValues[i] = "Miscellaneous One";
  		i++;
			}
		NowText =Misc2T.getText();
		if (!NowText.equals(Misc2Text)) {
			ChangedValues[i] = "Miscellaneous Two";
  		i++;
			}
		NowText =Misc3T.getText();
		if (!NowText.equals(Misc3Text)) {
			ChangedValues[i] = "Miscellaneous Three";
  		}
  	i++;
  	return ChangedValues; 			
  		
}
  	
	public String CurrentText() {   
    		if (StuLastNameT.getText() != null)
       			return(StuLastNameT.getText());
    		else
       		 return("");
  }
     		private void createScreen() throws Exception {

    		 	Toolkit tk = Toolkit.getDefaultToolkit();
    		 	screen = tk.getScreenSize();
   		    	setSize(screen.width,screen.height);
     		 	pane = getContentPane();
    		    pane.setLayout(new BorderLayout());

    	 	 	setResizable(true);
    		}

	// Doubles single quotes so text can sit inside an SQL string literal
	private static String escapeQuotes(String text) {
		if (text == null)
			return text;
		return text.replace("'", "''");
	}
	

}
