/*
 * Lets a user pick students and one conduct code, build a parent message from a generated greeting
 * plus a stored core message, and hand each finished message to cmSchoolMessenger. The constructor
 * checks permission, works out the school year, builds the main frame, then opens the setup dialog
 * and its instruction box. Pressing Okay in setup runs runSetUpQuery, which fills the student and
 * code tables; the ClassRm button lists teacher courses, and clicking one loads that roster
 * through getClassRoster. Save/View Message runs doCodeMessEdit, GetCoreMessage,
 * DisplayMessageStarter and DisplayCoreMessage in that order, and all of them share state through
 * fields such as userYear, schoolNumberS, SelectedConductCode, SavedStarter and the three parallel
 * student vectors.
 */
package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ProgressMonitor;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.communications.cmSchoolMessenger;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * The MouseListener role is used on the teacher list, where mousePressed loads a class roster; the
 * ListSelectionListener and TableModelListener methods below have empty bodies.
 */
public class atConductMessenger implements ListSelectionListener, MouseListener, TableModelListener
{
private Master master; 					//holds parent 'pams' object for sec address
/**
 * Takes its school, district and permission either from secadd, when master.pk is "Y", or from
 * master.getSA() with "RW" permission. It then builds the whole screen and opens the setup dialog,
 * and all of this runs inside one try block that only prints a failure.
 */
public atConductMessenger(Master m)
   {
      master = m;
      // The comparison ignores case, so "y" also routes through secadd and sets hasKP, which later
      // locks the district and school lists.
      if(master.pk.equalsIgnoreCase("Y"))
      {
        hasKP = true;
		secadd thisAdd = new secadd(m, "Attendance", "Conduct Codes Messenger");
		Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;
		// A pass type of "NA" shows only a denial dialog and returns, so mainFrame, the tables and
		// every other dialog are never created for that user.
		if(Permit.equals("NA"))
		  {
		     messWindow = new JDialog();
      		 Container tempCon = messWindow.getContentPane();
      		 tempCon.setLayout(new GridLayout(1,1));
      		 tempCon.setBackground(greenColor);
      		 PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator." ,"",true, false);
      		 tempCon.add(WarningMessage);
      		 messWindow.addWindowListener(new WindowAdapter()
              {
                  public void windowClosing(WindowEvent we) {
                  messWindow.dispose();
                  }
              });
             messWindow.setBounds(150,250,500,50);
             messWindow.show();
          return;
		  }
    }
    else
    {
      // Without secadd, the site comes from the master object and the user always gets read/write
      // access.
      schoolNumberS = master.getSA().getSchool();
      schoolDistrictS = master.getSA().getDistrict();
      Permit = "RW";
    }  
    try{
      // The month decides the school year. For example, "09/15/2023" has month 9 (8 or more), so
      // getCurrentYear gives "2324"; "03/10/2024" has month 3, so getPreviousYear also gives
      // "2324".
      if(Integer.parseInt(getDate().substring(0,2)) >= 8)
      {
        userYear = getCurrentYear(getDate());
      }
      else if(Integer.parseInt(getDate().substring(0,2)) < 8)
      {
        userYear = getPreviousYear(getDate());
      }
	  // The frame must exist before setScreenSize and setProgramTitle use it. The three panel
	  // builders must run before setConPane adds titlePanel, tablePanel and southPanel to the
	  // content pane.
	  maininit();
	  setScreenSize();
	  setProgramTitle();
	  setTitlePanel();
	  // getTables also calls createTableHeaders, which fills the header vectors that runSetUpQuery
	  // and getClassRoster later reuse when they rebuild the tables.
	  getTables();
      setButtonPanel();
	  setConPane();
	  mainFrame.setVisible(true);
	  mainFrame.addWindowListener(new WindowAdapter()
      {
          public void windowIconified(WindowEvent we) {
              mainProgram_windowIconified(we);
          }

          public void windowClosing(WindowEvent we) {
              mainProgram_windowClosing(we);
          }
      });
      
       // The setup dialog is owned by mainFrame, so the frame is shown first. SetupInstruction
       // runs next and creates InstructDial1, which the setup buttons and the frame's close and
       // iconify handlers dispose.
       getSetUp();
     	SetupInstruction();
	 }catch ( Exception e)
	 {
	    System.out.println("Error in calling setup" + e);
     }
   }
   
   /**
    * Both dialogs are disposed together. This relies on the constructor having created
    * InstructDial1 right after setupDial.
    */
   void mainProgram_windowClosing( WindowEvent we )
   {
    if(setupDial != null){
      InstructDial1.dispose();
      setupDial.dispose();
      }
   }
   /**
    * Minimizing the main frame closes the setup and instruction dialogs, the same as closing it
    * does; neither dialog is restored afterwards.
    */
   void mainProgram_windowIconified( WindowEvent we )
   {
   if(setupDial != null){
     InstructDial1.dispose();
     setupDial.dispose();
      }
   }
   
    /**
     * mainFrame is created here and nowhere else, so every later method that touches the frame
     * depends on this call coming first.
     */
    private void maininit()
   {
      mainFrame = new JFrame();
      mainFrame.setBackground(greenColor);
   }
 /**
  * Builds a new non-modal setup dialog on every call, first fills it with defaults, and then
  * overrides them with choices read back from txt/atConductMessengerSetup.txt. Okay saves the
  * choices and runs the query; Cancel only closes.
  */
 private void getSetUp() throws IOException
    {
    try
     {
	  setupDial = new JDialog(mainFrame,"Setup Box       VER 03.01.04  AR",false);
      setupDial.setBackground(greenColor);
	  JLabel spacelabel = new JLabel("        ");
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(greenColor);
      // Thirteen grid rows are set, matching the twelve option panels plus the button panel that
      // are added at the end of this method.
      tempCon.setLayout(new GridLayout(13,1));
      setupDial.setBackground(greenColor);
	   JPanel setupPanel = new JPanel(new GridLayout(1,2));
      setupPanel.setBackground(greenColor);
	  setupPanel.setForeground(yellowColor);
	  JPanel subpanel1 = new JPanel(new GridLayout(1,2));
	  subpanel1.setBackground(greenColor);
	  JPanel subpanel2 = new JPanel(new GridLayout(1,2));
	  subpanel2.setBackground(greenColor);
	  JPanel subpanel3 = new JPanel(new GridLayout(1,2));
	  subpanel3.setBackground(greenColor);
	  JPanel subpanel4 = new JPanel(new GridLayout(1,2));
	  subpanel4.setBackground(greenColor);
	  JPanel subpanel5 = new JPanel(new GridLayout(1,2));
	  subpanel5.setBackground(greenColor);
	  JPanel subpanel55 = new JPanel(new GridLayout(1,3));
	  subpanel55.setBackground(greenColor);
      JPanel subpanel6 = new JPanel(new GridLayout(1,4));
	  subpanel6.setBackground(greenColor);
	  JPanel subpanel7 = new JPanel(new GridLayout(1,2));
	  subpanel7.setBackground(greenColor);
      JPanel subpanel8 = new JPanel(new GridLayout(1,2));
	  subpanel8.setBackground(greenColor);
      JPanel subpanel9 = new JPanel(new GridLayout(1,2));
	  subpanel9.setBackground(greenColor);
      JPanel subpanel10 = new JPanel(new GridLayout(1,2));
      subpanel10.setBackground(greenColor);
     
      // The school-year list is rebuilt each time setup opens. Its values come from the manual
      // reader under "schoolyear".
      yearC = new Choice();
      Vector   yearV = manualLoader.getVector("schoolyear");
      Vector  yearstringV = new Vector(1,1);
	  // Wrapping each value in a one-element Vector makes its toString look like "[value]", and
	  // the loop below strips those brackets off again.
	  for(int i=0; i<yearV.size(); i++)
  	    {
     	Vector holdingV = new Vector(1,1);
    	holdingV.add(yearV.elementAt(i).toString());
    	yearstringV.add(holdingV);
        }
      for(int i=0; i<=yearstringV.size()-1; i++)
  	   {
     	String d = yearstringV.elementAt(i).toString();
     	// Example: "[2324]" split on "[" gives the single token "2324]", and splitting that on "]"
     	// gives "2324". With two tokens, the text before the second "[" is kept as is; any other
     	// token count adds the raw string unchanged.
     	java.util.StringTokenizer str = new java.util.StringTokenizer(d,"[");
       int len = str.countTokens();
    	if((len == 1) || (len == 2))
      	{
      	 d = str.nextToken();
      	 java.util.StringTokenizer str2 = new java.util.StringTokenizer(d,"]");
         if(len == 1)
         {
           d = str2.nextToken();
         }
      	}
          yearC.add(d);
    	}
      // userYear was computed in the constructor, or in the last runSetUpQuery, so the list opens
      // on the year currently in use.
      yearC.select(userYear);
      yearC.setBackground(yellowColor);
      JLabel yearL  = new JLabel("SCHOOL YEAR :");
      yearL.setForeground(yellowColor);
      subpanel1.add(yearL);
      subpanel1.add(yearC);
	  
     JLabel districtLabel = new JLabel(" DISTRICT :");
     districtLabel.setBackground(greenColor);
     districtLabel.setForeground(yellowColor);
     districtV = new Vector();
     // The list holds "000" plus one district taken from the school info; see getDistrictVector
     // for how it is reduced.
     districtV = getDistrictVector(); 
    // here we got the data from the database for schools and districts 
     districtCombo = new JComboBox(districtV);
      // Users routed through secadd cannot change district or school from these lists unless their
      // site number is "700". The non-short-circuit & still evaluates both sides, and both are
      // plain checks.
      if(hasKP & (!schoolNumberS.trim().equals("700")))
      {   
     districtCombo.setEnabled(false);
	 }
     districtCombo.setToolTipText("Select district number");
     districtCombo.setSelectedItem(schoolDistrictS);
     districtCombo.setBackground(yellowColor);
     subpanel2.add(districtLabel);
     subpanel2.add(districtCombo);  
   
     JLabel schoolLabel = new JLabel(" SCHOOL :");
     schoolLabel.setBackground(greenColor);
     schoolLabel.setForeground(yellowColor);
     siteV = new Vector();
     // Each school item is a three-character number followed by a space and a name. runSetUpQuery
     // relies on this layout when it cuts the first three characters.
     siteV = getSchoolVector(); 
    // here we got the data from the database for schools
     schoolCombo = new JComboBox(siteV);
      if(hasKP & (!schoolNumberS.trim().equals("700")))
      {   
     schoolCombo.setEnabled(false);
	 }
     schoolCombo.setToolTipText("Select school number");
     schoolCombo.setSelectedItem(schoolNumberS);
     schoolCombo.setBackground(yellowColor);
     subpanel3.add(schoolLabel);
     subpanel3.add(schoolCombo); 

     PAMSLabel teacherL = new PAMSLabel("ENTER TEACHER NAME :");
     teacherL.setForeground(yellowColor);
     // The field starts as spaces only. Because Okay and runSetUpQuery trim it, leaving it
     // unchanged counts as no name, and the principal's name is used instead.
     teachTF = new JTextField("                                                                ");
     teachTF.setBackground(yellowColor);
     subpanel4.add(teacherL);
     subpanel4.add(teachTF);
     JLabel genderL = new JLabel("GENDER:        ");
     genderL.setForeground(yellowColor);
     // The gender flags set by these listeners are recomputed from isSelected() in runSetUpQuery,
     // so the query does not depend on which listener fired last.
     both = new JRadioButton("BOTH", true);
     male = new JRadioButton("MALES");
     female = new JRadioButton("FEMALES");
     
	 both.setBackground(greenColor);
     male.setBackground(greenColor);
     female.setBackground(greenColor);

     both.addActionListener( new ActionListener()
	 {
		  public void actionPerformed(ActionEvent e) 
		 {
		   bothFlag = true;
		   maleFlag=femaleFlag=false;
    	  }
     });
     male.addActionListener( new ActionListener()
	 {
	  public void actionPerformed(ActionEvent e) 
	  {
	    maleFlag = true;
		 bothFlag=femaleFlag=false;
       }
	   });
   
      female.addActionListener( new ActionListener()
	 {
	  public void actionPerformed(ActionEvent e) 
	  {
	     femaleFlag = true;
	  	 maleFlag=bothFlag=false;
      }
	  });
     // The ButtonGroup keeps exactly one of BOTH, MALES and FEMALES selected; BOTH starts
     // selected.
     ButtonGroup gendergroup = new ButtonGroup();
	 gendergroup.add(both);
	 gendergroup.add(male);
	 gendergroup.add(female); 
     subpanel55.add(both);
     subpanel55.add(male);
	 subpanel55.add(female);
	 subpanel5.add(genderL);
	 subpanel5.add(subpanel55);
     
     // From Grade
     JLabel gradeL = new JLabel("INCLUDE GRADES :");
     gradeL.setForeground(yellowColor);
    // The grade choices run from "-1" to "12", plus an empty entry. The defaults -1 through 12
    // cover the whole list, and the values are later compared numerically in SQL through CAST.
    String[] trans = {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
    gradeFrom = new JComboBox();
    gradeFrom.setBackground(yellowColor);
    for(int s=0; s<trans.length; s++)
	 {
		gradeFrom.addItem(trans[s]);
	  }
    gradeFrom.setSelectedItem("-1");
    gradeTo = new JComboBox();
    for(int s=0; s<trans.length; s++)
	 {
		gradeTo.addItem(trans[s]);
	  }
	 gradeTo.setSelectedItem("12");
	 gradeTo.setBackground(yellowColor);
    subpanel6.add(gradeL);
    subpanel6.add(gradeFrom);
	JLabel gradetoL = new JLabel("      THRU :");
	gradetoL.setForeground(yellowColor);
    subpanel6.add(gradetoL);
    subpanel6.add(gradeTo);
	
	JLabel ethnicL = new JLabel("BY ETHNIC :");
    ethnicL.setForeground(yellowColor);
    ethnicCB = new JComboBox();
    ethnicCB.setBackground(yellowColor);
    // ComboLoader returns its own box with an empty first entry, already selected. An empty choice
    // is what runSetUpQuery reads as "no filter" for ethnic, club, sport and special code.
    ethnicCB = ComboLoader("ethnic");
    subpanel7.add(ethnicL);
    subpanel7.add(ethnicCB);
	
	JLabel clubL = new JLabel("BY CLUB :");
    clubL.setForeground(yellowColor);
    clubCB = new JComboBox();
    clubCB.setBackground(yellowColor);
    clubCB = ComboLoader("clubs");
    subpanel8.add(clubL);
    subpanel8.add(clubCB);
	
	JLabel sportsL = new JLabel("BY SPORTS :");
    sportsL.setForeground(yellowColor);
    sportCB = new JComboBox();
    sportCB.setBackground(yellowColor);
    sportCB = ComboLoader("sports");
    subpanel9.add(sportsL);
    subpanel9.add(sportCB);
	
	JLabel specialcodeL = new JLabel("BY SPECIAL CODE :");
    specialcodeL.setForeground(yellowColor);
    specialcodeCB = new JComboBox();
    specialcodeCB.setBackground(yellowColor);
    specialcodeCB = ComboLoader("sped1");
    subpanel10.add(specialcodeL);
    subpanel10.add(specialcodeCB);
	JPanel subpanel11 = new JPanel(new GridLayout(1,2));
	subpanel11.setBackground(greenColor);
	JPanel subpanel12 = new JPanel(new GridLayout(1,2));
	subpanel12.setBackground(greenColor);
	PAMSLabel semesterL = new PAMSLabel("ENTER SEMESTER :");
    semesterL.setForeground(yellowColor);
    // This text becomes userGP when Okay is pressed. getTeacherData reads "1" to "4" (or "01" to
    // "04") as the semester flag column to filter on.
    semesterTF = new JTextField("1            ");
    semesterTF.setBackground(yellowColor);
    subpanel11.add(semesterL);
    subpanel11.add(semesterTF);

	 PAMSLabel  dateL = new PAMSLabel("INACTIVE BACK TO : ");
     dateL.setForeground(yellowColor);
     // Today's date is the default cutoff. Students whose stldate is earlier than the cutoff are
     // left out of class rosters.
     DateTF = new JTextField(getDate());
	 DateTF.setBackground(yellowColor);
	 subpanel12.add(dateL);
     subpanel12.add(DateTF);

	 JPanel buttonpanel = new JPanel(new GridLayout(1,2));
     buttonpanel.setBackground(greenColor);
    
		 try
		 {
		   // The file is read line by line in the exact order that Okay writes it: year, district,
		   // school, grade from, grade to, ethnic, sport, club, special code, semester. Any change
		   // to one order must be made in the other.
		   DataInputStream in = new DataInputStream(new FileInputStream("txt/atConductMessengerSetup.txt"));
			 String year = in.readLine();
			 // Each saved value is applied through select or setSelectedItem, so it overrides the
			 // default set earlier in this method.
			 yearC.select(year);
			 String Dist = in.readLine();
			 districtCombo.setSelectedItem(Dist);
			 String Schl = in.readLine();
			 schoolCombo.setSelectedItem(Schl);
			 String gradefro = in.readLine();
			 gradeFrom.setSelectedItem(gradefro); 
			 String grade2 = in.readLine();
			 gradeTo.setSelectedItem(grade2); 
			 // Gender is not stored in the file. These checks use the flags left by the previous
			 // run and disable the two radio buttons that were not chosen then; on the first run
			 // all flags are false and nothing is disabled.
			 if(maleFlag)
			 {
			  male.setEnabled(true);
			  female.setEnabled(false); 
			  both.setEnabled(false); 
			 }
			 if(femaleFlag)
			 {
			  female.setEnabled(true);
			  male.setEnabled(false);
			  both.setEnabled(false);
			 }
			 if(bothFlag)
			 {
			  both.setEnabled(true);
			  female.setEnabled(false);
			  male.setEnabled(false); 
			 }
 		     String ethn = in.readLine();
		     ethnicCB.setSelectedItem(ethn); 
		     String sport = in.readLine();
		     sportCB.setSelectedItem(sport); 
		     String clu = in.readLine();
		     clubCB.setSelectedItem(clu); 
		     String spec = in.readLine();
		     specialcodeCB.setSelectedItem(spec); 
			 String gp = in.readLine();
			 semesterTF.setText(gp); 
			 in.close();
		}
		catch (Exception ie)
		{
			 // A missing or unreadable file only prints a message, and the defaults set above stay
			 // in place.
			 System.out.println("atConductMessenger  Setup File does not exists or incorrect");
		}
 		stButton okay = new stButton("Okay","Create Student List");
      	stButton cancel = new stButton("Cancel","Cancel Setup Options");
		
		// Okay saves the chosen values, runs the student query and closes the setup and
		// instruction dialogs.
		okay.addActionListener(
         new ActionListener()
         {
          public void actionPerformed( ActionEvent e )
           {
		   String yearo = yearC.getSelectedItem().toString().trim();
		   String Dist = districtCombo.getSelectedItem().toString().trim();
		     String Schl = schoolCombo.getSelectedItem().toString().trim();
		     String gradeF = gradeFrom.getSelectedItem().toString().trim();
			 String gradeT = gradeTo.getSelectedItem().toString().trim();
			 String eth = ethnicCB.getSelectedItem().toString().trim();
		     String spor = sportCB.getSelectedItem().toString().trim();
		     String club = clubCB.getSelectedItem().toString().trim();
		     String speci = specialcodeCB.getSelectedItem().toString().trim();
			 // teacher, userGP and userInactiveDate are set only here. Until Okay has been pressed
			 // once, userGP is empty, so getTeacherData uses its query without a semester filter.
			 teacher = teachTF.getText().trim(); 
			 String semester = semesterTF.getText().trim();
			 userGP = semester;
		     userInactiveDate = DateTF.getText().trim();
			 try
			 {
			  // Writes ten lines in the order that the reader above expects. A write failure is
			  // only printed, and the query still runs.
			  DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/atConductMessengerSetup.txt"));
			  out.writeBytes(yearo + '\n' + Dist +'\n' );
			  out.writeBytes(Schl + '\n');
			  out.writeBytes(gradeF + '\n'+ gradeT + '\n');
			  out.writeBytes(eth + '\n' + spor + '\n' + club+'\n'+speci+ '\n'+ semester + '\n');
			  out.close();                      // writes the chosen values to the setup file
			 } 
			 catch(Exception ie)
			 {
			  System.out.println("atConductMessenger setup file not created" + ie);
			 }
		     // runSetUpQuery reads the widgets directly rather than the local strings above, so it
		     // runs before the dialog is disposed, while those widgets hold the user's choices.
		     runSetUpQuery();
			 setupDial.dispose();
			 InstructDial1.dispose();
	       }
         }
      	);
        // Cancel leaves the tables and fields as they were and closes both dialogs.
        cancel.addActionListener(
         new ActionListener()
         {
          public void actionPerformed( ActionEvent e )
           {
            InstructDial1.dispose();
			setupDial.dispose();
          }
         }
      	);
      	buttonpanel.add(okay);
      	buttonpanel.add(cancel);

        // The panels are added in display order, so the teacher-name row appears after the filter
        // rows even though it was built earlier.
        tempCon.add(subpanel1);
        tempCon.add(subpanel2);
		tempCon.add(subpanel3); 
		tempCon.add(subpanel5);
		tempCon.add(subpanel6); 
		tempCon.add(subpanel7); 
		tempCon.add(subpanel8); 
		tempCon.add(subpanel9); 
		tempCon.add(subpanel10); 
		tempCon.add(subpanel4);
		tempCon.add(subpanel11);
		tempCon.add(subpanel12);
		tempCon.add(buttonpanel);		 
		tempCon.setBackground(greenColor);
      	setupDial.setBounds(360,100,440,460);
      	setupDial.show();
      	}
      	catch ( Exception setupEx)
	 	{
	 	// Any failure while building the dialog is only printed, and no setup dialog is shown.
	 	System.out.println("in 'getSetup', exception  is:  " + setupEx );
	 	System.out.println("Unable to show the setup dialog screen");
	 	}
	}
	
 /**
  * Builds the district list from the school info for userYear, reading element 2 of each row. Rows
  * with empty text become "CHECK SPONSOR FILE", and a null or empty result adds that marker once.
  */
 private Vector getDistrictVector()
   {
     SchoolInfo si = new SchoolInfo(userYear);
	  Vector workingVector = new Vector();
	  workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	  
	  Vector staticDistrictVector = new Vector();
	  if(workingVector != null)
	  { 
		// "000" is always the first entry, so the list holds at least two items after the loop.
		staticDistrictVector.add("000");
	    if(workingVector.size() > 0)
	    {
		
            for(int i = 0; i < workingVector.size(); i++)
	     {
		 Vector tempVec = new Vector();
	      tempVec = (Vector)workingVector.elementAt(i);	
	      String tempDis = tempVec.elementAt(2).toString();      
			
			if(tempDis == null || tempDis.equals(""))
		    {
          	staticDistrictVector.add("CHECK SPONSOR FILE");
			}
	    	 else
            {
			staticDistrictVector.add(tempDis);
			}
	  	 }
		}
		else
 	   {
	     staticDistrictVector.add("CHECK SPONSOR FILE");
  	    }
	  }
	  else
	  {
	    staticDistrictVector.add("CHECK SPONSOR FILE");
	  }
	  
		// Only the first and last entries are kept. Example: ["000","01","01","01"] has size 4, so
		// q runs over 2 and 1, and the result is ["000","01"]. With two entries the loop does not
		// run.
		if(staticDistrictVector.size() > 0) 
		{
			// leave the first element and the last element in the vector
		for(int q=staticDistrictVector.size()-2; q>0; q--)
		{
			staticDistrictVector.removeElementAt(q);
		}
		}
	 
	return staticDistrictVector;
   } 
  
/**
 * Uses the same school info as getDistrictVector, but keeps every row, as "number name" built from
 * elements 1 and 0, after a leading "000".
 */
private Vector getSchoolVector()
   {
     SchoolInfo si = new SchoolInfo(userYear);
	  Vector workingVector = new Vector();
	  workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	  
	  Vector staticSchoolVector = new Vector();
	  if(workingVector != null)
	  { 
		staticSchoolVector.add("000");
	    if(workingVector.size() > 0)
	    {
		
            for(int i = 0; i < workingVector.size(); i++)
	     {
		 Vector tempVec = new Vector();
	      tempVec = (Vector)workingVector.elementAt(i);	
	      String tempDis = tempVec.elementAt(1).toString();
         String tempName = tempVec.elementAt(0).toString();		
			
			if(tempDis == null || tempDis.equals(""))
		    {
          	staticSchoolVector.add("CHECK SPONSOR FILE");
			}
	    	 else
            {
			// The three-character number has to come first, because runSetUpQuery takes
			// substring(0,3) of the selected item as the school number.
			staticSchoolVector.addElement(tempDis+ " " + tempName );
			}
	  	 }
		}
		else
 	   {
	     staticSchoolVector.add("CHECK SPONSOR FILE");
  	    }
	  }
	  else
	  {
	    staticSchoolVector.add("CHECK SPONSOR FILE");
	  }
    
	return staticSchoolVector;
   } 

/**
 * Runs a prepared query and returns the result set already moved to its first row, or null when
 * there are no rows. On an exception it shows an error dialog and returns whatever had been
 * assigned so far.
 */
private ResultSet getqueryresultRS(String query, Vector params)
        {
         ResultSet myRS = null;
          try
            {
            PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
            // Every parameter is bound as a string in order, starting at index 1. That is why
            // numeric and date comparisons in the SQL use CAST and to_number on the placeholders.
            for(int p = 0; p < params.size(); p++)
              {
              ps.setString(p + 1, (String)params.elementAt(p));
              }
            myRS = ps.executeQuery();
            System.out.println("query in getqueryRS is: "+  query);
               if( myRS == null)
                    {
		      errormessage = "Could not access the table error in getqueryresultRS ";
                   System.out.println(errormessage);
                    return null;
                    }
                // first() both tests for rows and positions on row one, so callers can read the
                // first row at once or loop with do/while next().
                if (myRS.first())
                    {
                    return myRS;
                    }
                    else
                    {
                    errormessage = "No records Error in 'getqueryresultRS', :  ";
                    System.out.println(errormessage);
                    return null;
                    }
                }
                 catch ( Exception RSEx)
                 {
		   errormessage = "Error in 'getqueryresultRS', exception is:  " +  RSEx ;
		   JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
                 return myRS;
                 }
         }

/**
 * A variant for plain SQL without parameters. It follows the same contract: first row or null, and
 * an error dialog on an exception.
 */
ResultSet getqueryresultRS(String query)
        {
         ResultSet myRS = null;
          try
            {
            String newQuery = query;
            myRS = PAMSFrame.getConnection().createStatement().executeQuery(newQuery);
            System.out.println("query in getqueryRS is: "+  newQuery);
               if( myRS == null)
                    {
		      errormessage = "Could not access the table error in getqueryresultRS ";
                   System.out.println(errormessage);
                    return null;
                    }
                if (myRS.first())
                    {
                    return myRS;
                    }
                    else
                    {
                    errormessage = "No records Error in 'getqueryresultRS', :  ";
                    System.out.println(errormessage);
                    return null;
                    }
                }
                 catch ( Exception RSEx)
                 {
		   errormessage = "Error in 'getqueryresultRS', exception is:  " +  RSEx ;
		   JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
                 return myRS;
                 }
         }
 
 /**
  * Always returns MM/dd/yyyy, so callers can take the month from characters 0-2 and the two-digit
  * year from index 8.
  */
 public String getDate()
   {
  // current date in the format MM/dd/yyyy
    SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
    Date currentDate = new Date();
    String dateString = formatter.format(currentDate);
    return dateString;
   }
  
 private String version()
  {  
   String ver = " 08.10.11     AR";
   return ver;   
  }   
  
 /**
  * Builds a school year from this year's two digits plus next year's. Example: "09/15/2023" gives
  * "23", and 23+1 formats as "24", so the result is "2324". A year ending in 99 gives 100, which
  * is replaced with "00", so the result is "9900".
  */
 public String getCurrentYear(String curDate)
  {
  // A minimum of two integer digits keeps single-digit sums two characters long, so 8+1 becomes
  // "09".
  NumberFormat nf = NumberFormat.getInstance();
  nf.setMinimumIntegerDigits(2);    
   String yearVal=String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
   if(yearVal.trim().equals("100"))
   {
     yearVal = "00" ;
   }
  String curYear = curDate.trim().substring(8)+""+yearVal; 
  return curYear;
  }
  
 /**
  * Looks up the sponsor row for the given school, in the current district and userYear, and sets
  * schoolNameS and schoolPrincName. Both are set to "" when there is no row, so the title and
  * greetings then show empty text.
  */
 private void getSponsor(String schname)
  {
  String que = " " , temp1="" , temp2 = "" , temp3="" ,temp4 = "" ;
    que = "select spname,spprinclname,spprincfname,spprincmidname from sponsor where spschool=? and ";
	que = que + " spdistrict=? and spyear=?";
	Vector sponsorParams = new Vector(1,1);
	sponsorParams.addElement(schname);
	sponsorParams.addElement(schoolDistrictS);
	sponsorParams.addElement(userYear);
   try
   {
    // Called once per student by DisplayMessageStarter, so schoolNameS and schoolPrincName end up
    // describing the school of the last call.
    ResultSet tmpRS = getqueryresultRS(que, sponsorParams);
    if((tmpRS != null) && (tmpRS.first()))
    {
     tmpRS.first();
     schoolNameS= tmpRS.getString("spname").trim();
		temp1 = tmpRS.getString("spprinclname");
		 temp2 = tmpRS.getString("spprincfname");
		temp3 = tmpRS.getString("spprincmidname");
	 
	  
	  // Each name part is put into capitalized form: "ABCD" becomes "Abcd" and "X" stays "X". Null
	  // parts become empty strings.
	  if(temp1 == null) { temp1 = ""; } 
	  else { temp1 = temp1.trim();
	           temp1 = (temp1.length() > 1)? ((temp1.substring(0,1)).toUpperCase() +(temp1.substring(1,temp1.length())).toLowerCase()) : temp1.toUpperCase();
	            }
	  
	   if(temp2 == null) { temp2 = ""; } 
	   else { temp2 = temp2.trim();
	           temp2 = (temp2.length() > 1)? ((temp2.substring(0,1)).toUpperCase() +(temp2.substring(1,temp2.length())).toLowerCase()) : temp2.toUpperCase();
	            }
	 
	    if(temp3 == null) { temp3 = ""; } 
	   else { temp3 = temp3.trim();
	           temp3 = (temp3.length() > 1)? ((temp3.substring(0,1)).toUpperCase() +(temp3.substring(1,temp3.length())).toLowerCase()) : temp3.toUpperCase();
	            }
	    // The name is put together as first, middle, last. A missing middle name leaves two spaces
	    // in the middle, because trim only removes spaces at the ends.
	    temp4 = temp2+" "+temp3+" "+temp1; 
	   schoolPrincName = temp4.trim();
	 }
   else
     {
     schoolNameS = ""; 
	  schoolPrincName = "";
     }
    }//try
    catch ( Exception e)
      {
       errormessage = "Error in 'getSponsor', exception is:  " +  e ;
       JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
     }
  }// getSponsor

/**
 * Builds a school year from last year's two digits plus this year's. Example: "03/10/2024" gives
 * 24-1 = 23, so the result is "2324". A year ending in 00 gives -1, which formats as "-01" and is
 * replaced with "99", so the result is "9900".
 */
public String getPreviousYear(String curDate)
  {
     NumberFormat nf = NumberFormat.getInstance();
  nf.setMinimumIntegerDigits(2);
   String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1)) ;
   if(yearVal.trim().equals("-01")) 
   {
     yearVal = "99" ;
   }
   String preYear = yearVal+""+curDate.trim().substring(8);
    return preYear;
  }
  
 /**
  * Loads the list stored under code from manualReader. It takes out any "" entry and puts a single
  * "" at index 0, so the empty "no filter" choice is always first and is selected.
  */
 private JComboBox ComboLoader(String code)
   {
    JComboBox tempBox = new JComboBox();
    tempBox = manualLoader.getBox(code);
    tempBox.removeItem("");
	 tempBox.insertItemAt("",0);
    tempBox.setSelectedItem("");
    return tempBox;
   }   

 /**
  * Builds the first, empty view: a student table and a code table, each with one blank row, side
  * by side, above a summary area. runSetUpQuery and getClassRoster later replace all of it.
  */
 private void getTables()
  {
   if (tablePanel == null)
   {
     tablePanel = new JPanel(new BorderLayout());
   }
     tablePanel.setBackground(greenColor);
     tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	 
	 // GridLayout ignores the BorderLayout WEST and EAST constraints used below, so the two scroll
	 // panes sit side by side in the order they are added: students on the left, codes on the
	 // right.
	 stucodePanel = new JPanel(new GridLayout());
	 
   
	// The headers are appended to field vectors. This is the only call, so each header appears
	// once; a second call would double the columns.
	createTableHeaders();
	int numCols = stutableheaders.size();
	// One row of empty strings, with one cell per header, gives the table a placeholder line
	// before any query has run.
	Vector dummyv = new Vector(1,1);
	int maxcols = numCols-1;
	for(int ii=0; ii<numCols;ii++)
	{
		 dummyv.addElement("");
	}
	Vector temprows = new Vector(1,1);
	temprows.addElement(dummyv);
   // fixVector turns the vector of row vectors into an Object array with the given number of rows
   // and columns, which the table model takes.
   Object obj[][] = objArray.fixVector(temprows, temprows.size(), stutableheaders.size());
	
	// The TableSorter wraps the model, and its header listener sorts on header clicks. Cell
	// indexes that other methods read through the JTable are therefore view positions.
	atConductMessengerTableModel stutableModel = new atConductMessengerTableModel (obj, stutableheaders);
	TableSorter sorter = new TableSorter(stutableModel);
	
	stulistTable = new JTable(sorter);
	sorter.addMouseListenerToHeaderInTable(stulistTable);
	
	stutableScroll = new JScrollPane(stulistTable);
    
	for(int j=0; j<=maxcols; j++)
	{
	  column = stulistTable.getColumnModel().getColumn(j);
	}
	// setColumnWidth indexes columns 0 to 6, so it depends on the seven student headers built
	// above.
	setColumnWidth();
	stutableScroll.setBackground(greenColor);
	stucodePanel.add(stutableScroll,BorderLayout.WEST);

    stulistTable.setPreferredScrollableViewportSize(new Dimension(400, 350));
    stulistTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
  
	
    // The code table gets three columns: a select flag, the code, and its description.
    createTableHeaders2();
	numCols = codetableheaders.size();
	dummyv = new Vector(1,1);
	maxcols = numCols-1;
	for(int ii=0; ii<numCols;ii++)
	{
		 dummyv.addElement("");
	}
	temprows = new Vector(1,1);
	temprows.addElement(dummyv);
    obj = objArray.fixVector(temprows, temprows.size(), codetableheaders.size());
	atConductMessengerTableModel codetableModel = new atConductMessengerTableModel (obj, codetableheaders);
	TableSorter sorter2 = new TableSorter(codetableModel);
	
	codelistTable = new JTable(sorter2);
	sorter2.addMouseListenerToHeaderInTable(codelistTable);
	codetableScroll = new JScrollPane(codelistTable);
    
	for(int i=0; i<=maxcols; i++)
	{
	  column = codelistTable.getColumnModel().getColumn(i);
	}
	setColumnWidth2();
	codetableScroll.setBackground(greenColor);
	stucodePanel.add(codetableScroll,BorderLayout.EAST);
  
	// The two rows here are empty at first. runSetUpQuery and getClassRoster rebuild this panel
	// with labels that describe the current filter.
	JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
	SelectedPanel.setPreferredSize(new Dimension(0, 35));
	  
	JPanel s1Panel = new JPanel();
	JPanel s2Panel = new JPanel();
		
	GridLayout gLayout1 = new GridLayout();
	GridLayout gLayout2 = new GridLayout();

	s1Panel.setLayout(gLayout1);
	s2Panel.setLayout(gLayout2);
		  
	SelectedPanel.add(s1Panel, null);
	SelectedPanel.add(s2Panel, null);
   	
	JPanel FooterPanel = new JPanel();
	
	tablePanel.add(SelectedPanel, BorderLayout.NORTH);
	tablePanel.add(stucodePanel, BorderLayout.CENTER);
	tablePanel.add(FooterPanel, BorderLayout.SOUTH);
	
	System.out.println("End Settablespanel");
 }
  
 /**
  * Splits listStuTableHeaders on commas and trims each name. Later code reads cells by position,
  * so the header order is a fixed contract: 0 is the select flag, 2 the student number, 4 the
  * school, and 6 the message name.
  */
 public void createTableHeaders()
 {
   StringTokenizer str = new StringTokenizer(listStuTableHeaders,",");
   int len = str.countTokens();
   for(int ii = 0; ii<len; ii++)
	{
	  String s = str.nextToken();
	   if(MiscFunctions.isEmptyOrNull(s))
	   {
		 s = "";
		}
		else
		{
		 s = s.trim();
		}
	  stutableheaders.addElement(s);
	 }

   } 
 
  /**
   * Same splitting as createTableHeaders, for the code table. Its columns are 0 the select flag, 1
   * the code number used as SelectedConductCode, and 2 the description.
   */
  public void createTableHeaders2()
 {
   StringTokenizer str = new StringTokenizer(listCodeTableHeaders,",");
   int len = str.countTokens();
   for(int ii = 0; ii<len; ii++)
	{
	  String s = str.nextToken();
	   if(MiscFunctions.isEmptyOrNull(s))
	   {
		 s = "";
		}
		else
		{
		 s = s.trim();
		}
	  codetableheaders.addElement(s);
	}
  
  }
  
  
  /**
   * Builds the five buttons, each of which forwards its event to a *_actionPerformed method. Any
   * failure is only printed, which leaves southPanel possibly incomplete before setConPane adds
   * it.
   */
  public void setButtonPanel()
  {
   try{
    southPanel = new JPanel(new BorderLayout());
	JPanel space1Panel = new JPanel();
	JPanel space2Panel = new JPanel();
    JPanel buttonPanel = new JPanel(new GridLayout(1, 5, 10, 10));
    buttonPanel.setPreferredSize(new Dimension(0, 45));
    
    space1Panel.setBackground(greenColor);
    buttonPanel.setBackground(greenColor);
	space2Panel.setBackground(greenColor);
    selectB = new stButton("Select All","SelectALL");
    classB = new stButton("ClassRm","Classroom Roster");
	setupB = new stButton("Setup","get Setup");
	quitB = new stButton("Quit","Quit program");
    editB = new stButton("Save/View Message","view and save message");
	    
    selectB.setBorder(new BevelBorder(BevelBorder.RAISED));
    classB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
   quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
   editB.setBorder(new BevelBorder(BevelBorder.RAISED));
	  
	selectB.addActionListener(
          new ActionListener()
	  {
	  public void actionPerformed(ActionEvent e)
	  {
	     selectB_actionPerformed(e);
	  }
	  	});
      
	classB.addActionListener(
	  new ActionListener()
	  {
	  public void actionPerformed(ActionEvent e)
	  {
	     classB_actionPerformed(e);
	  }
	  	});
	setupB.addActionListener(
	  new ActionListener()
	  {
	  public void actionPerformed(ActionEvent e)
	  {
	     setupB_actionPerformed(e);
	  }
	 	});
    editB.addActionListener(
	  new ActionListener()
	  {
	  public void actionPerformed(ActionEvent e)
	  {
	    editB_actionPerformed(e);
	  }
	 	});
	
	 quitB.addActionListener(
      new java.awt.event.ActionListener() 
      {
	  public void actionPerformed(ActionEvent e)
	  {
	    quitB_actionPerformed(e);
	  }
	 
	  }); 

	
     
    // The add order sets the on-screen order in the one-row grid: Select All, ClassRm, Setup,
    // Quit, Save/View Message.
    buttonPanel.add(selectB);
    buttonPanel.add(classB);
	buttonPanel.add(setupB);
	buttonPanel.add(quitB);
	buttonPanel.add(editB);
	
	southPanel.add(space1Panel,BorderLayout.NORTH);
	southPanel.add(space2Panel,BorderLayout.SOUTH);
	southPanel.add(buttonPanel,BorderLayout.CENTER);
     	
	 }
	 catch ( Exception be)
	 {
	 System.out.println("Exception in setting buttons" + be);
	 }
  }
  
  
 /**
  * Builds the title bar with a fixed caption and a date/time pair that DavTimer keeps updated
  * after start() is called at the end.
  */
 public void setTitlePanel()
  {
   titlePanel = new JPanel(new BorderLayout());
   JLabel titleLabelL = new JLabel();    
    titleLabelL.setForeground(blackColor);
    JPanel tradeMarkPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());
   
      titleLabelL.setText("Code Messenger");
      titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
      tradeMarkPanel.add(titleLabelL);

      JLabel DateLabelL = new JLabel();
      DateLabelL.setForeground(blackColor);
      JLabel TimeLabelL = new JLabel();
     TimeLabelL.setForeground(blackColor);
      DavTimer davTimer  = new DavTimer(DateLabelL,TimeLabelL);
      dateTimePanel.add(DateLabelL);
      dateTimePanel.add(TimeLabelL);
      dateTimePanel.setBackground(greenColor);
      tradeMarkPanel.setBackground(greenColor);
      titlePanel.setBackground(greenColor);
      titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
      titlePanel.add(dateTimePanel, BorderLayout.EAST); 
   davTimer.start();   
  }

 /**
  * The three arrays give the minimum, maximum and preferred width for each of the seven student
  * columns. The last column, MessStuname, gets 0 for all three, so it is hidden from view but
  * stays in the model for doCodeMessEdit to read.
  */
 public void setColumnWidth()
 {	
	int[] minArray = {40,250,60,40,40,150,0};
	int[] maxArray = {40,300,60,40,40,150,0};
	int[] prefArray = {40,250,60,40,40,150,0};
		
    for (int i=0; i<=6; i++)
    {
        column = stulistTable.getColumnModel().getColumn(i);

        stulistTable.sizeColumnsToFit(0);
		
        column.setMinWidth(minArray[i]);
        column.setMaxWidth(maxArray[i]);
        column.setPreferredWidth(prefArray[i]);
    }
 } 

  /**
   * Fixes the code table widths: a narrow select column, the code number, and a wide description
   * column.
   */
  public void setColumnWidth2()
 {	
	int[] minArray = {40,60,300};
	int[] maxArray = {40,100,325};
	int[] prefArray = {40,60,325};
		
    for (int i=0; i<=2; i++)
    {
        column = codelistTable.getColumnModel().getColumn(i);

        codelistTable.sizeColumnsToFit(0);
		
        column.setMinWidth(minArray[i]);
        column.setMaxWidth(maxArray[i]);
        column.setPreferredWidth(prefArray[i]);
    }
 } 


  /**
   * Toggles the Boolean in column 0 of every student row and flips the button label between
   * "Select All" and "Clear All". The label is changed inside the loop, so with zero rows it stays
   * the same.
   */
  void selectB_actionPerformed( ActionEvent e)
   {
    int rowCount = stulistTable.getRowCount();
    int row = 0;
	if(selectB.getText().equals("Select All"))
	{
    for (row = 0; row < rowCount; row++) 
	{
		{
          // Column 0 holds the Boolean flag that doCodeMessEdit reads to decide which students get
          // a message.
          stulistTable.setValueAt(Boolean.TRUE, row, 0);
		  selectB.setText("Clear All");
        }
    }
  }
   else if(selectB.getText().equals("Clear All"))
   {
     for (row = 0; row < rowCount; row++) 
     { 
       {
         stulistTable.setValueAt(Boolean.FALSE, row, 0);
		  selectB.setText("Select All");
       }
     }
   }
  }  

  /**
   * Runs the message workflow in a fixed order: collect the checked rows, look up the core
   * message, then open the instruction box and the two editors. Open setup dialogs are closed
   * first so that they do not sit over the editors.
   */
  void editB_actionPerformed( ActionEvent e)
	{
		// The method does nothing while the button's foreground is Color.lightGray.
		if(editB.getForeground() == Color.lightGray)
		{
		  return;
		}	
		if(setupDial != null)
		{
		 setupDial.dispose();
		}
		if(InstructDial1 !=null)
		{
		  InstructDial1.dispose();
		}
		
		try{
	         doCodeMessEdit();
			 // doCodeMessEdit has already shown the error. This return stops the editors from
			 // opening without a code or without students, so later steps can read element 0 of
			 // the student vectors.
			 if(SelectedConductCode.trim().equals("") || studentV.size() == 0) return;
			 // This sets CodeMessageBody. If no message is found at all, the body stays empty and
			 // the editor opens with only " Thank you." for the user to complete.
			 GetCoreMessage();
			 // InstructDial2 is created here, and the save and cancel handlers of both editors
			 // dispose it.
			 EditorInstruction();
			 // This must come before DisplayCoreMessage, because it creates StarterDialog, which
			 // DisplayCoreMessage shows.
			 DisplayMessageStarter();
			 DisplayCoreMessage();
		 }
		 catch (Exception je)
		 {
		  System.out.println("Exception at editB_actionPerformed " + je);
		  }
		 
		 }
	
	  void classB_actionPerformed( ActionEvent e)
	{
	getTeacherData();
	}
	
	/**
	 * Closes both setup dialogs and the main frame. The editor and teacher dialogs are left to
	 * their own close handlers.
	 */
	void quitB_actionPerformed( ActionEvent e)
	{
        InstructDial1.dispose();
		 setupDial.dispose();
	    mainFrame.dispose();
	}
	
	/**
	 * Shows the existing instruction box again and builds a completely new setup dialog, which
	 * rereads the saved setup file.
	 */
	void setupB_actionPerformed( ActionEvent e)
	{
		try
		{
		
      InstructDial1.show();
		getSetUp();
		}
		catch(Exception sete)
		{
		 System.out.println("error in getting setup" + sete );
		 }
	  }
	
   /**
    * Sizes the frame to the screen minus one twenty-fifth in each direction. Example: a 1920x1080
    * screen gives 1920-76 = 1844 wide and 1080-43 = 1037 high, using integer division.
    */
   public void setScreenSize()
  {

   screenHeight = (int)tk.getScreenSize().getHeight();
 
  screenWidth = (int)tk.getScreenSize().getWidth();
   
  screenHeight = screenHeight - (screenHeight/25);
  
  screenWidth = screenWidth - (screenWidth/25);  
  
   mainFrame.setSize(screenWidth,screenHeight);
  }  
  
 /**
  * Looks up the sponsor so that the site name can go in the title. Because it is called again
  * after every query or roster load, the title follows the current school.
  */
 public void setProgramTitle()
  {
   getSponsor(schoolNumberS);
  if(schoolNumberS == null) 
   { schoolNumberS = "000";}
   
   mainFrame.setTitle("ConductCodeMessenger    Site:"+ schoolNumberS +" "+schoolNameS+ "  Program: " + "atConductMessenger " + version());
  }  
 
 public void setConPane()
  {
	Container conPane = null;
	conPane = mainFrame.getContentPane();
	conPane.setLayout(new BorderLayout());
	conPane.setBackground(greenColor);
	conPane.add(titlePanel, BorderLayout.NORTH);
	conPane.add(tablePanel,BorderLayout.CENTER);
	conPane.add(southPanel, BorderLayout.SOUTH);
  }
  
  /**
   * Reads every setup widget, builds a filtered student query and rebuilds both tables and the
   * summary labels from the result. If the query finds nothing, it shows an error and leaves the
   * previous tables in place.
   */
  public  void runSetUpQuery()
  {
	// Leaving roster mode means DisplayMessageStarter will name each student's school principal as
	// the sender.
	classroster = false;
	String setupquery = ""; 
	String ye = yearC.getSelectedItem();
	// An empty year choice keeps the previous userYear instead of clearing it.
	if(!ye.trim().equals(""))
    {
     userYear = ye ;
    }	  
	schoolDistrictS = ((String)districtCombo.getSelectedItem()).trim();
	// Keeps the first three characters of a "number name" item. For example, "101 Central" becomes
	// "101", and "000" stays "000".
	schoolNumberS = ((String)schoolCombo.getSelectedItem()).trim().substring(0,3);
	// Refreshing the sponsor gives the principal's name, which becomes the default sender when no
	// teacher name was typed.
	getSponsor(schoolNumberS); 
	teacher = teachTF.getText().trim();
	if(teacher == null || teacher.trim().equals(""))
	{
	teacher = schoolPrincName;
	}
	gradeF = (String)gradeFrom.getSelectedItem();
	gradeT = (String)gradeTo.getSelectedItem();
	if(both.isSelected()) { bothFlag = true; maleFlag = false; femaleFlag = false; }
    if(male.isSelected()) { bothFlag = false; maleFlag = true; femaleFlag = false; }
    if(female.isSelected()) { bothFlag = false; maleFlag = false; femaleFlag = true; }
	eth = (String)ethnicCB.getSelectedItem();
	spor = (String)sportCB.getSelectedItem();
	club = (String)clubCB.getSelectedItem();
	speci = (String)specialcodeCB.getSelectedItem();
	Vector setupParams = new Vector(1,1);
	 	    
	    // Site "700" drops the school condition and lists the whole district. Each branch adds its
	    // parameters in exactly the order of its placeholders.
	    if(!schoolNumberS.equals("700"))
	   {	 
		setupquery = "Select distinct stlname,stfname,stmidname,stsidno,stgrade,stschool,stdistrict,sthomeroom ";
		setupquery = setupquery+"  from stu0001 where ";	
		setupquery = setupquery+ " stdistrict = ?  and ";
		setupquery = setupquery+ " stschool = ? and styear = ? and ";
		// Grades are compared as numbers. With the defaults "-1" and "12", every grade from -1
		// through 12 is included.
		setupquery = setupquery+ " (to_number(stgrade,'99') >= CAST(? AS numeric) AND to_number(stgrade,'99') <= CAST(? AS numeric)) and ";
		setupParams.addElement(schoolDistrictS);
		setupParams.addElement(schoolNumberS);
		setupParams.addElement(userYear);
		setupParams.addElement(gradeF);
		setupParams.addElement(gradeT);
	   }
	   else
	   {
		setupquery = "Select distinct stlname,stfname,stmidname,stsidno,stgrade,stschool,stdistrict,sthomeroom ";
		setupquery = setupquery+"  from stu0001 where ";
	    setupquery = setupquery+ " styear = ? and stdistrict = ? and ";
		setupquery = setupquery+ " (to_number(stgrade,'99') >= CAST(? AS numeric) AND to_number(stgrade,'99') <= CAST(? AS numeric)) and ";
		setupParams.addElement(userYear);
		setupParams.addElement(schoolDistrictS);
		setupParams.addElement(gradeF);
		setupParams.addElement(gradeT);
	   }
	       
    // Only a single gender adds a condition; BOTH adds nothing. The letter is written into the SQL
    // text rather than bound as a parameter.
    if(maleFlag) 
	{
    setupquery = setupquery +" stgender = '"+"M"+"'"+" and ";
	}
    else if(femaleFlag)
    {		 
	 setupquery = setupquery +" stgender = '"+"F"+"'"+" and "; 
	}
	   // Only the first character of the chosen ethnic item is bound, so the item text is expected
	   // to start with the stored one-letter code.
	   if(!eth.equals(""))
		 {
		  eth = eth.trim();
          eth = eth.substring(0,1);
			setupquery = setupquery + " stethnic = ? and ";
			setupParams.addElement(eth);
		 }
		 // The first four characters of the sport item are compared with each of the eight sport
		 // columns. The same value is bound eight times so that the placeholder count still
		 // matches.
		 if(!spor.equals(""))
		 {
         spor.trim();
         spor = spor.substring(0,4);
		 setupquery = setupquery + " (stsport0 = ? or stsport1 = ? or stsport2 = ? or stsport3 = ? or stsport4 = ? or stsport5 = ? or stsport6 = ? or stsport7 = ?) and ";
		 for(int k = 0; k < 8; k++) { setupParams.addElement(spor); }
		 }
		 if(!club.equals(""))
		 {
         club.trim();
         club = club.substring(0,4);
		 setupquery = setupquery + " (stclubs0 = ? or stclubs1 = ? or stclubs2 = ? or stclubs3 = ? or stclubs4 = ? or stclubs5 = ? or stclubs6 = ? or stclubs7 = ?) and ";
		 for(int k = 0; k < 8; k++) { setupParams.addElement(club); }
		 }
		
		// The special code is the text before the first space of the chosen item, matched against
		// any of the eight stspec columns.
		if(!speci.equals(""))
		 {
         speci.trim();
         java.util.StringTokenizer str = new java.util.StringTokenizer(speci," ");
         speci = str.nextToken();
		 setupquery = setupquery + " (stspec0 = ? or stspec1 = ? or stspec2 = ? or stspec3 = ? or stspec4 = ? or stspec5 = ? or stspec6 = ? or stspec7 = ?) and ";
		 for(int k = 0; k < 8; k++) { setupParams.addElement(speci); }
		 }
		 // Every earlier condition ends in "and", so this last condition closes the WHERE clause;
		 // it also limits the list to rows whose stlcode is null.
		 setupquery = setupquery + " stlcode is null ";
	
	try{
	      ResultSet tmpRS =  getqueryresultRS(setupquery, setupParams);
			if(( tmpRS == null) || (!tmpRS.first()))
			{
				errormessage = "No Students selected from File.";
				JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
	       if (tmpRS.first())
			{
		        tmpRS.first();
				// Each student row has seven cells in header order: select flag, "LAST  FIRST
				// MID" as stored, student number, grade, school, homeroom, and the capitalized
				// "First Mid Last" used in messages.
				rows = new Vector(1,1);
				do 
				{
					Vector rowdata = new Vector(1,1);
					String fname= "",lname="",mname="",sidno="",grade="",schl="";
					String dist= "",hmrm = "";
					String stuname =""; 
					String MessStuName = "";
					String ln = "" , mn = "" ,fn = "" ;
					fname = tmpRS.getString("stfname");
					if(fname == null ) { fname = ""; } 
						else { fname = fname.trim();
	           				fn = (fname.length() > 1)? ((fname.substring(0,1)).toUpperCase() +(fname.substring(1,fname.length())).toLowerCase()) : fname.toUpperCase();
					}
					mname = tmpRS.getString("stmidname");
					if(mname == null ) { mname = ""; } 
	        			else { mname = mname.trim();
	        	       			mn = (mname.length() > 1)? ((mname.substring(0,1)).toUpperCase() +(mname.substring(1,mname.length())).toLowerCase()) : mname.toUpperCase();
					}
					lname = tmpRS.getString("stlname");
					if(lname == null ) { lname = ""; } 
						else { lname = lname.trim();
	           				ln = (lname.length() > 1)? ((lname.substring(0,1)).toUpperCase() +(lname.substring(1,lname.length())).toLowerCase()) : lname.toUpperCase();
					}
				     // Example: last "ABC", first "DE", no middle name gives "ABC  DE  " for
				     // display and "De  Abc" for the message. The middle-name gap stays as two
				     // spaces.
				     stuname = lname+"  "+fname+"  "+mname; 
					MessStuName =  fn+" "+mn+" "+ln; 
					sidno = tmpRS.getString("stsidno");
					if(sidno == null ) { sidno= ""; } else { sidno = sidno.trim(); }
					grade = tmpRS.getString("stgrade");
					if(grade == null ) { grade = ""; } else { grade = grade.trim(); }
					schl = tmpRS.getString("stschool");
					if(schl == null ) { schl = ""; } else { schl = schl.trim(); }
					
					dist = tmpRS.getString("stdistrict");
					if(dist == null ) { dist = ""; } else { dist = dist.trim(); }
					
					hmrm = tmpRS.getString("sthomeroom");
					if(hmrm == null ) { hmrm = ""; } else { hmrm = hmrm.trim(); }
				    rowdata.addElement(new Boolean(false));
					rowdata.addElement(stuname);
					rowdata.addElement(sidno);
					rowdata.addElement(grade);
					rowdata.addElement(schl);
					rowdata.addElement(hmrm);
					rowdata.addElement(MessStuName);
					rows.addElement(rowdata);
				}
				while(tmpRS.next());
			}
		else
		{
			System.out.println("No records from setup query ");
		}
		// Everything in tablePanel is removed and rebuilt, because a new table model and JTable
		// are created for every query.
		tablePanel.removeAll();
		stutableScroll.removeAll();
		codetableScroll.removeAll();
		setProgramTitle();
	    // Builds the data array with one row per student and one column per header; these counts
	    // must agree with the seven-cell rows built above.
	    Object obj[][] = objArray.fixVector(rows, rows.size(), stutableheaders.size());
	   	atConductMessengerTableModel stutableModel = new atConductMessengerTableModel (obj, stutableheaders);
		TableSorter sorter = new TableSorter(stutableModel);
		stulistTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(stulistTable);
		stutableScroll = new JScrollPane(stulistTable);
        stutableScroll.repaint();
        tablePanel.setBackground(greenColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stucodePanel = new JPanel(new GridLayout());
		stulistTable.setPreferredScrollableViewportSize(new Dimension(420, 300));
		//Turn off JTable's auto resize so that JScrol will take effect.
		stulistTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
	  	stucodePanel.add(stutableScroll,BorderLayout.WEST);
		// Creating the Code Table 
		coderows = new Vector(1,1);
		// Each conduct-code entry ends with its two-character code. Example: "abcXY" gives code
		// "XY" and description "abc".
		ConductCodeVector= getConductCodes();
		if(ConductCodeVector != null && ConductCodeVector.size() > 0)
		{
		// code and desc are fields, so after the loop they hold the last entry; only the row
		// vectors are used for display.
		codevecsize = ConductCodeVector.size();
	   	for(int h=0; h< ConductCodeVector.size(); h++)
		{
		   Vector coderowdata = new Vector(1,1);
		   code = ((String)ConductCodeVector.elementAt(h)).substring(((String)ConductCodeVector.elementAt(h)).length()-2,((String)ConductCodeVector.elementAt(h)).length());
		   desc = ((String)ConductCodeVector.elementAt(h)).substring(0,((String)ConductCodeVector.elementAt(h)).length()-2);
           coderowdata.addElement(new Boolean(false));
		   coderowdata.addElement(code);
		   coderowdata.addElement(desc);
		   coderows.addElement(coderowdata);
		}
		}
		else
		{
		 System.out.println("Conduct Code Vector size is 0 or null");
		 }
		 obj = objArray.fixVector(coderows, coderows.size(), codetableheaders.size());
	   	 atConductMessengerTableModel codetableModel = new atConductMessengerTableModel (obj, codetableheaders);
		 TableSorter sorter2 = new TableSorter(codetableModel);
		 codelistTable = new JTable(sorter2);
		 sorter2.addMouseListenerToHeaderInTable(codelistTable);
		 // With single selection, the listener below marks exactly one code row TRUE and clears
		 // all the others.
		 codelistTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		 ListSelectionModel rowSM = codelistTable.getSelectionModel();
		 rowSM.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
			//Ignore extra messages.
			if (e.getValueIsAdjusting()) return;
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (lsm.isSelectionEmpty()) 
			{
				System.out.println("No code selected.");  
			} 
			else             
			{
				// The selected view row is written back through the JTable, so the flag lands on
				// the row that the user clicked, even after the table has been sorted.
				int selectedRow = lsm.getMinSelectionIndex();
				int letterRowCount = codelistTable.getRowCount();
				for(int letterRow = 0; letterRow <letterRowCount; letterRow++)
				{
				codelistTable.setValueAt(Boolean.FALSE, letterRow, 0);
				}
	           codelistTable.setValueAt(Boolean.TRUE, selectedRow, 0);
            }
		  }
			});
		// The scroll pane wraps the new code table. The old one was cleared above and is no longer
		// part of tablePanel.
		codetableScroll = new JScrollPane(codelistTable);
	    codetableScroll.repaint();
	    codetableScroll.setBackground(greenColor);
		setColumnWidth2();
		stucodePanel.add(codetableScroll,BorderLayout.EAST);
		// Selection summary panel
        JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
		// A fixed height keeps the two summary rows from taking space away from the tables.
		SelectedPanel.setPreferredSize(new Dimension(0, 35));
		
		JPanel s1Panel = new JPanel();
		JPanel s2Panel = new JPanel();
		
		GridLayout gLayout1 = new GridLayout();
		GridLayout gLayout2 = new GridLayout();

		s1Panel.setLayout(gLayout1);
		s2Panel.setLayout(gLayout2);
		  
		SelectedPanel.add(s1Panel, null);
		SelectedPanel.add(s2Panel, null);
	   	
		JPanel FooterPanel = new JPanel();
		// The new JTable starts with default column widths, so the widths, including the hidden
		// message-name column, are applied again.
		setColumnWidth();
		tablePanel.add(SelectedPanel, BorderLayout.NORTH);
		tablePanel.add(stucodePanel, BorderLayout.CENTER);
		tablePanel.add(FooterPanel, BorderLayout.SOUTH);
		
		JLabel SelectedL = new JLabel();
		// The range shown comes from schFROM and schTO, followed by the grade range used in the
		// query.
		SelectedL.setText("Schools From: " + schFROM + " To: " + schTO + "       Grades From: " + gradeF + " To: " + gradeT);
		SelectedL.setForeground(blackColor);
		SelectedL.setHorizontalAlignment(JLabel.CENTER);
		s1Panel.add(SelectedL);
		String info = "";
		// At most one of the three flags is true after the isSelected checks above, so info names
		// the single choice that was made.
		if(maleFlag) { info = "Male";}
		if(femaleFlag) { info = "Female";}
		if(bothFlag) { info = "Both";}
		JLabel Selected2L = new JLabel();
		// The filter fields are replaced with "ALL " only after the query has been built, so this
		// text affects the labels and never the SQL.
		if(eth.trim().equals("")) { eth="ALL ";}
		Selected2L.setText("Gender: " + info + "    Ethnic: " + eth);
		Selected2L.setForeground(blackColor);
		Selected2L.setHorizontalAlignment(JLabel.CENTER);
		s1Panel.add(Selected2L);
		
		JLabel Selected3L = new JLabel();
		if(spor.trim().equals("")) { spor="ALL ";}
		if(club.trim().equals("")) { club="ALL ";}
		if(speci.trim().equals("")) { speci="ALL ";}
		Selected3L.setText("Selected STAFF: " + teacher + "      Club : " + club + "      Sports: " + spor+"  Special Code: "+speci);
		Selected3L.setForeground(blackColor);
		Selected3L.setHorizontalAlignment(JLabel.CENTER);
		s2Panel.add(Selected3L);
		// The components were swapped while the frame was already visible, so repaint and
		// revalidate are needed to lay out and draw the new tables.
		tablePanel.repaint();
		tablePanel.revalidate();
		mainFrame.repaint();
		mainFrame.setVisible(true);
		tmpRS.close();
		}catch ( Exception e)
		{
		System.out.println("Exception in runquery " + e);
		}
	 } //runSetUpQuery

  /**
   * Loads the "grade_comments" list, drops entries that are blank after trimming, and returns the
   * field itself, or null when the list was empty. Callers check for both null and size.
   */
  public Vector getConductCodes()
    {
	 ConductCodeVector = new Vector();
     ConductCodeVector = manualLoader.getVector("grade_comments");
     if(ConductCodeVector.size() > 0)
	 {
	   System.out.println("The Conduct Vector has elements in it " + ConductCodeVector) ;  
	   String tempCode = "";
       // After a removal, v is decreased so that the element that moved into slot v is checked
       // too. Example: ["a01","  ","b02"] removes index 1 and then checks "b02" at index 1.
       for(int v = 0; v < ConductCodeVector.size(); v++)
       {
         tempCode = ConductCodeVector.elementAt(v).toString();
         if( tempCode == null) { tempCode = ""; }
		 tempCode=tempCode.trim();
         if(tempCode.equals(""))
         {
		  System.out.println("Removing Conduct Vector element becos its a space");
			ConductCodeVector.removeElementAt(v);
			v--;
	     }
       }
	 }
	 else
	 {
	  System.out.println("The Conduct Vector has no elements in it") ; 
	  // A null result makes the callers skip the code rows, leaving the code table empty.
	  ConductCodeVector = null; 
	 }
	 int codevecsize = 0;
	 String code = "";
	 String desc = "";
	 return ConductCodeVector;
	}
	
    /**
     * Rebuilds the three parallel vectors from the checked student rows and sets
     * SelectedConductCode from the checked code row. Index i in studentV, studentsidV and
     * schoolnumV always refers to the same student.
     */
    private void doCodeMessEdit()
	{
		studentV = new Vector(1,1);
		studentsidV = new Vector(1,1);
	    schoolnumV = new Vector(1,1);
	    int CodeRowCount = codelistTable.getRowCount();
        int codeColumnCount = codelistTable.getColumnCount();
        int codeRow = 0,codeCol = 0;
		int StuRowCount = stulistTable.getRowCount();
        int stuColumnCount = stulistTable.getColumnCount();
        int stuRow = 0,stuCol = 0;
		SelectedConductCode ="";
		// If more than one code row were TRUE, the last one scanned would win; the selection
		// listener keeps at most one TRUE.
		for (   codeRow = 0; codeRow < CodeRowCount; codeRow++)
        {
				if(codelistTable.getValueAt(codeRow, 0) != null && codelistTable.getValueAt(codeRow, 0).equals(Boolean.TRUE))
				{
				SelectedConductCode = (String)codelistTable.getValueAt(codeRow, 1);
				}
		   }
		
    	for (   stuRow = 0; stuRow < StuRowCount; stuRow++)
        	{
				if(stulistTable.getValueAt(stuRow, 0) != null && stulistTable.getValueAt(stuRow, 0).equals(Boolean.TRUE))
				{   
					// Columns 6, 2 and 4 are the message name, the student number and the school,
					// in the column order set by listStuTableHeaders.
					studentV.addElement(((String)stulistTable.getValueAt(stuRow, 6)).trim()); 
					studentsidV.addElement(((String)stulistTable.getValueAt(stuRow, 2)).trim()); 
					schoolnumV.addElement(((String)stulistTable.getValueAt(stuRow, 4)).trim());
				} 
			 }// rows 
		
		// Only reports the missing choice; the caller then stops.
		if(SelectedConductCode.trim().equals("") || studentV.size() == 0)
		{ 
		errormessage = "You have not selected any code to send message ";	
		System.out.println(errormessage);   
		JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
		}
	}
   
   
   /**
    * For each selected student's school, looks up the 'G9' core message for the selected code.
    * When there is none, it falls back to the row with blank district and school. Each pass
    * overwrites CodeMessageBody, so the body used is the one found for the last student's school.
    */
   private void GetCoreMessage()
   	{
	 String query = " " ,query2 = "";
	 String Message = "";
     String schoolnum = "";
	 CodeMessageBody = "";
	 SelectedConductCode = SelectedConductCode.trim();
	 System.out.println("studentV  in getMessage " + studentV.size() + " " + studentV);
      System.out.println("studentsidV  in getMessage " + studentsidV.size() + " " + studentsidV);
      System.out.println("schoolnumV  ingetMessage " + schoolnumV.size() + " " + schoolnumV);
      // Example: schools ["101","102"]. 101 has its own message A, and 102 has none but the blank
      // fallback exists; the body ends up as the fallback text, not A.
      for(int g = 0; g < schoolnumV.size(); g++)
		{	
           
		schoolnum = ((String)schoolnumV.elementAt(g)).trim();
		try
		{
        query =  "Select * from coremessage where cmdistrict= ? and ";
		query = query+  "cmschool = ? and cmarena = 'G9' and cmcode = ? ";
		Vector coreParams = new Vector(1,1);
		coreParams.addElement(schoolDistrictS);
		coreParams.addElement(schoolnum);
		coreParams.addElement(SelectedConductCode);
		ResultSet tmpRS =  getqueryresultRS(query, coreParams);
		if(( tmpRS == null) || (!tmpRS.first()))
		{
          CodeMessageBody = "";
		  // The fallback row is the one whose district and school are blank after trimming, so one
		  // entry can serve any school.
		  query2 =  "Select * from coremessage where btrim(cmdistrict)= '' and ";
		  query2 = query2+  "btrim(cmschool) = '' and cmarena = 'G9' and cmcode = ? ";
		  Vector coreParams2 = new Vector(1,1);
		  coreParams2.addElement(SelectedConductCode);
		  ResultSet tmpRS2 =  getqueryresultRS(query2, coreParams2);
		  if(( tmpRS2 == null) || (!tmpRS2.first()))
		   { 
		     CodeMessageBody = "";
             errormessage = "No District Standard Message for Code " + SelectedConductCode + " in District Standard Core Messages File.\n";
  		     errormessage = errormessage + "You can type in your own message in the Standard Message editor that is going to be displayed.\n";
			 errormessage = errormessage + "Click OK";
             JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
             // Returns without checking the remaining students; the empty body lets the editor
             // open so that the user can type a message.
             return;
		   }
		   if(tmpRS2.first())
		   {
		    Message = 	tmpRS2.getString("cmmessage");
	        System.out.println("The Message for selected code is " + Message);
			CodeMessageBody = Message;
			// Going on to the next student skips the tmpRS check below, which would otherwise run
			// on the null or empty result from the school-specific query.
			continue;
		    }
		}
		if(tmpRS.first())
		{
		   Message = 	tmpRS.getString("cmmessage");
	       System.out.println("The Message for selected code is " + Message);
			CodeMessageBody = Message;
		}
		}
        catch ( Exception e)
	    {
	       errormessage = "Exception in selecting the message from file for the code " + SelectedConductCode +"  is " +  e ;
		   System.out.println(errormessage);   
           JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
		}
	  }
	  
	}

	/**
	 * Builds and shows the message editor. It also shows StarterDialog first, so both editors open
	 * together, with the greeting dialog placed above the message dialog.
	 */
	private void DisplayCoreMessage()
	{
	MessageEditorPane = new JEditorPane();
	// " Thank you." is added to whatever body was found. With no stored message, the editor holds
	// only that text.
	MessageEditorPane.setText(CodeMessageBody+" Thank you.");
	EditorButtonPanel = new JPanel(new GridLayout(1,2)); 
	EditorButtonPanel.setBackground(greenColor);
	EditorSaveButton = new stButton("Save","Save Standard Message");
	EditorSaveButton.addActionListener( 
	new java.awt.event.ActionListener()
	{
	  public void actionPerformed( ActionEvent ae )
	  {
	  EditorSaveButton_actionPerformed(ae);
    }
	});
	EditorCancelButton = new stButton("Cancel","Cancel Standard Message");
	EditorCancelButton.addActionListener( 
	new java.awt.event.ActionListener()
	{
	  public void actionPerformed( ActionEvent ae )
	  {
	   EditorCancelButton_actionPerformed(ae);
      }
	});
	EditorButtonPanel.add(EditorSaveButton);
	EditorButtonPanel.add(EditorCancelButton);
	EditorScrollPane =  new JScrollPane(MessageEditorPane);
	EditorPanel = new JPanel(new BorderLayout());
	EditorPanel.setBackground(greenColor);
	EditorPanel.add(EditorScrollPane, BorderLayout.CENTER);
	EditorPanel.add(EditorButtonPanel, BorderLayout.SOUTH);
	EditorDialog = new JDialog(mainFrame,"Edit Standard  Message   VER 03.01.04  AR");
	EditorDialog.addWindowListener( new WindowAdapter()
	{
  	public void windowClosing(WindowEvent we)
	{
	  EditorDialog_windowClosing(we);
    }
 	});
	EditorDialog.setBounds(370,250,430,250);
	Container ea = EditorDialog.getContentPane();
	ea.add(EditorPanel);
	StarterDialog.show();
	EditorDialog.show();
	}
	/**
	 * Builds one greeting per selected student into startV, showing the first one in the starter
	 * editor and keeping it as SavedStarter. The dialog is prepared here but is shown by
	 * DisplayCoreMessage.
	 */
	private void DisplayMessageStarter()
	{
	   startV = new Vector(1,1);
	 // With a single student, the greeting is complete, with name and today's date. With several,
	 // it stops at "posted for your child " and the save handler adds each name and date later.
	 if(studentsidV.size() <= 1)
	   {
		System.out.println("Inside DisplayMessageStarter .Only one student selected");
		String stuname  = ((String)studentV.elementAt(0)).trim();
		String schnam  = ((String)schoolnumV.elementAt(0)).trim();
		String start = ""; 
			// Outside roster mode, the sender becomes the principal of this student's school,
			// replacing any name typed in setup. In roster mode, the teacher chosen from the
			// teacher list is kept.
			if(!classroster)
			{
			 getSponsor(schnam);
	 		 teacher = schoolPrincName;
 			}
			start = "Hello."+"This is "+teacher+" calling from "+schoolNameS+"."; 
 			start = start+ "This is to inform you that, a conduct code has been ";
 			start = start+ " posted for your child " + stuname + " on "+getDate()+" .";
			startV.addElement(start);
		}
		else
	   {
		 for(int l = 0; l < studentsidV.size(); l++)
	     {
        String stuname  = ((String)studentV.elementAt(l)).trim();
		String schnam  = ((String)schoolnumV.elementAt(l)).trim();
		String start = ""; 
			if(!classroster)
			{
			 getSponsor(schnam);
	 		 teacher = schoolPrincName;
 			}
			start = "Hello."+"This is "+teacher+" calling from "+schoolNameS+"."; 
 			start = start+ "This is to inform you that, a conduct code has been ";
 			start = start+ " posted for your child ";
			startV.addElement(start);
		}
		}
	// Only the first greeting is shown for editing. The others stay in startV and are used only on
	// the site-"700" branch of the save handler.
	StarterEditorPane = new JEditorPane();
	StarterEditorPane.setText((String)startV.elementAt(0));
	SavedStarter = (String)startV.elementAt(0);
	StarterButtonPanel = new JPanel(new GridLayout(1,2)); 
	StarterButtonPanel.setBackground(greenColor);
	StarterSaveButton = new stButton("Save","Save Computer Generated Message");
	StarterSaveButton.addActionListener( 
	new java.awt.event.ActionListener()
	{
	  public void actionPerformed( ActionEvent ae )
	  {
	  StarterSaveButton_actionPerformed(ae);
    }
	});
	StarterCancelButton = new stButton("Cancel","Cancel Computer Generated Message");
	StarterCancelButton.addActionListener( 
	new java.awt.event.ActionListener()
	{
	  public void actionPerformed( ActionEvent ae )
	  {
	   StarterCancelButton_actionPerformed(ae);
      }
	});
	
	StarterButtonPanel.add(StarterSaveButton);
	StarterButtonPanel.add(StarterCancelButton);
	StarterScrollPane =  new JScrollPane(StarterEditorPane);
	StarterPanel = new JPanel(new BorderLayout());
	StarterPanel.setBackground(greenColor);
	StarterPanel.add(StarterScrollPane, BorderLayout.CENTER);
	StarterPanel.add(StarterButtonPanel, BorderLayout.SOUTH);
	StarterDialog = new JDialog(mainFrame,"Edit Computer Generated Message    VER 03.01.04  AR");
	StarterDialog.addWindowListener( new WindowAdapter()
	{
  	public void windowClosing(WindowEvent we)
	{
	  StarterDialog_windowClosing(we);
    }
 	});
	StarterDialog.setBounds(370,100,430,150);
	Container st = StarterDialog.getContentPane();
	st.add(StarterPanel);
	}
	/**
	 * Builds and stores one message per selected student as greeting plus editor text, through
	 * messenger.setMessage with the district, school, userYear, student number, "G9" and the
	 * selected code. The editor dialog is closed whether the save succeeds or fails.
	 */
	private void EditorSaveButton_actionPerformed(ActionEvent aae)
	{
	try
    {
	 for(int f =0; f < studentsidV.size(); f++)
	 {
	  String SavedMessage = "";		
	  String stusid = "";
	  String stuname = "";
	  String scnam = "";
		// More than one student means the greeting ends at "posted for your child ", so the name
		// and " on <today> ." are added here for each student.
		if(studentsidV.size() > 1)
		{
       stuname  = ((String)studentV.elementAt(f)).trim();
	   // For site "700", each student's own greeting from startV is used, naming that student's
	   // school and principal. Edits saved in the starter editor apply only on the other branch.
	   if((((String)schoolCombo.getSelectedItem()).trim().substring(0,3).equals("700")))
			{
			 SavedMessage = (String)startV.elementAt(f) + stuname+" on "+getDate()+" .";
			}
			else
			 {
			 SavedMessage = SavedStarter+ stuname+" on "+getDate()+" .";
			 }
		}
		else
		 {
		  System.out.println("Inside Editor save button .Only one student selected");
		 // A single student's greeting already has the name and date, so the saved starter is used
		 // as it is.
		 SavedMessage = SavedStarter.trim();
		 }
		 
		SavedMessage = SavedMessage + MessageEditorPane.getText();
   	 	// StuCodeMessageV keeps every message built, across all saves, in order.
   	 	StuCodeMessageV.addElement(SavedMessage);
		stusid = (String)studentsidV.elementAt(f);
	    stusid = stusid.trim();
		scnam	=	(String)schoolnumV.elementAt(f);
		scnam = scnam.trim();
		// The district and year come from the fields set by the last query. The school is the
		// student's own, so students from different schools in a site-"700" list are filed under
		// their own school.
		messenger.setMessage(schoolDistrictS,scnam,userYear,stusid,"G9",SelectedConductCode,SavedMessage);
     	System.out.println(SavedMessage);
		}//for loop
		// InstructDial2 exists here because EditorInstruction runs before the editors are shown.
		InstructDial2.dispose();
		errormessage = "Saved message in 'To-be-Sent File'" ;
		System.out.println(errormessage);   
        JOptionPane.showMessageDialog(null,errormessage,"Saved Message",JOptionPane.ERROR_MESSAGE);
	 }
     catch (Exception e)
	 {
		 errormessage = "Not able to set saved message in 'To-be-Sent File' Exception is " + e;
		 System.out.println(errormessage);   
         JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
     }
	 EditorDialog.dispose();
	}
	/**
	 * Saving copies the starter editor text into SavedStarter and closes the dialog, even if
	 * reading the text failed.
	 */
	private void StarterSaveButton_actionPerformed(ActionEvent aae)
    {
	try
    {
     // Keeps the edited greeting for EditorSaveButton_actionPerformed. Until it is saved,
     // SavedStarter holds the generated greeting.
     SavedStarter = 	StarterEditorPane.getText();
    }
	catch (Exception e)
	{
	errormessage = "Not able to set saved Computer generated message Exception is " + e;
	System.out.println(errormessage);   
    JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
    }
	StarterDialog.dispose();
	}
	/**
	 * Cancelling clears the name and student-number vectors, so a save from an editor left open
	 * would send nothing. The next Save/View run rebuilds all three vectors.
	 */
	private void EditorCancelButton_actionPerformed(ActionEvent aae)
	{
	 studentV = new Vector(1,1);
	 studentsidV = new Vector(1,1);
     InstructDial2.dispose();
	 EditorDialog.dispose();
     
	}
	/**
	 * SavedStarter keeps the generated greeting, so cancelling here does not stop the message
	 * editor from saving.
	 */
	private void StarterCancelButton_actionPerformed(ActionEvent aae)
	{
	 InstructDial2.dispose();
	 StarterDialog.dispose();
     
	}
//.... CodeMessageEditor windowclosing
	private void EditorDialog_windowClosing(WindowEvent wee)
	{
	// Closing the message editor by its window control also closes the editor instructions. The
	// null checks cover a dialog that was never created.
	if(InstructDial2 != null)
	{
     InstructDial2.dispose();
	}
		if(EditorDialog != null)
	{
    EditorDialog.dispose();
	}
   }
    /**
     * Closing the greeting editor by its window control closes the instruction box too, but leaves
     * the message editor open.
     */
    private void StarterDialog_windowClosing(WindowEvent wee)
	{
	if(InstructDial2 != null)
	{
     InstructDial2.dispose();
	}
		if(StarterDialog != null)
	{
    StarterDialog.dispose();
	}
   }
   /**
    * Builds and shows the non-modal setup instruction box. It is created once by the constructor
    * and shown again by the Setup button.
    */
   void SetupInstruction() throws IOException
   {  try
   	  {
   	  	InstructDial1 = new JDialog(mainFrame,"SetUp Instructions Box",false);
     	InstructDial1.setBackground(java.awt.Color.red);
     	Container tempon = InstructDial1.getContentPane();
		tempon.setBackground(java.awt.Color.red);
		InstructDial1.setBackground(java.awt.Color.red);
	   	JPanel instrupanel1 = new JPanel();
	   	instrupanel1.setBackground(java.awt.Color.red);
		// Nineteen grid rows hold the eighteen labels added below, which leaves one empty row at
		// the bottom.
		instrupanel1.setLayout(new GridLayout(19,1));
		JLabel rules0 = new JLabel("PROGRAM INSTRUCTIONS:");
		JLabel rules = new JLabel("This program allows you to edit and save ");
		JLabel rules1 = new JLabel("the Conduct Code Messages for 1 student or  ");
		JLabel rules2 = new JLabel("set of students to database and will deliver  ");
		JLabel rules3 = new JLabel("the message to parents through Email and Phone. ");
		JLabel rules4 = new JLabel("NOTE: Make sure that the student's Email address ");
		JLabel rules5 = new JLabel(" and Phone number is available in the Student Master");
		JLabel rules5a = new JLabel("NOTE: The Conduct Message can be edited and then sent");
		JLabel rules5b = new JLabel("by clicking the 'View Code Message' button.");
		JLabel rules6 = new JLabel(" ");
		JLabel rules6a = new JLabel("SETUP INSTRUCTIONS:");
		JLabel rules7 = new JLabel("1.Sender's Name will be taken from the Setup box ");
		JLabel rules8 = new JLabel("2.If there is no name in Setup box then ");
		JLabel rules8a = new JLabel(" the School Principal's name will be taken as default");
		JLabel rules9 = new JLabel("3.Class teacher's name will be Sender's name if you  ");
		JLabel rulesb = new JLabel(" select the students from classroom Roster");
		JLabel rulesc = new JLabel("4.Semester can be 1 or 2 for 2X8 and ");
		JLabel rulesa = new JLabel("     1 or 2 or 3 or 4 for 4X4 ");
		
		rules0.setForeground(yellowColor);
		rules.setForeground(yellowColor);
		rules1.setForeground(yellowColor);
		rules2.setForeground(yellowColor);
		rules3.setForeground(yellowColor);
		rules4.setForeground(yellowColor);
		rules5.setForeground(yellowColor);
		rules5a.setForeground(yellowColor);
		rules5b.setForeground(yellowColor);
		rules6.setForeground(yellowColor);
		rules6a.setForeground(yellowColor);
		rules7.setForeground(yellowColor);
		rules8.setForeground(yellowColor);
		rules8a.setForeground(yellowColor);
		rules9.setForeground(yellowColor);
		rulesa.setForeground(yellowColor);
		rulesb.setForeground(yellowColor);
		rulesc.setForeground(yellowColor);
		
		instrupanel1.add(rules0);
		instrupanel1.add(rules);
		instrupanel1.add(rules1);
		instrupanel1.add(rules2);
	    instrupanel1.add(rules3);
		instrupanel1.add(rules4);
		instrupanel1.add(rules5);
		instrupanel1.add(rules5a);
		instrupanel1.add(rules5b);
		instrupanel1.add(rules6);
		instrupanel1.add(rules6a);
		instrupanel1.add(rules7);
		instrupanel1.add(rules8);
		instrupanel1.add(rules8a);
		instrupanel1.add(rules9);
		instrupanel1.add(rulesb);
		instrupanel1.add(rulesc);
		instrupanel1.add(rulesa);
	     tempon.add(instrupanel1,BorderLayout.CENTER);
		 InstructDial1.setBounds(10,130,340,460);
		 InstructDial1.show();
	   }
	   catch (Exception ie)
	   {
		 errormessage = "Not able to bring up SetupInstructions Dialog Exception is " + ie;
		 System.out.println(errormessage);   
         JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
		}	
	}
  /**
   * Builds and shows the non-modal editor instruction box, which the editor save, cancel and close
   * handlers dispose.
   */
  void EditorInstruction() throws IOException
   {  try
   	  {
   	  	InstructDial2 = new JDialog(mainFrame,"Editor Instructions Box",false);
     	InstructDial2.setBackground(java.awt.Color.red);
     	Container temon = InstructDial2.getContentPane();
		temon.setBackground(java.awt.Color.red);
		InstructDial2.setBackground(java.awt.Color.red);
	   	JPanel instrupanel2 = new JPanel();
	   	instrupanel2.setBackground(java.awt.Color.red);
		// Twelve grid rows hold the eleven labels added below.
		instrupanel2.setLayout(new GridLayout(12,1));
		JLabel rules0 = new JLabel("Instructions for Editing Message:");
		JLabel rules = new JLabel("1.Changes can be made to computer generated part or ");
		JLabel rules1 = new JLabel(" the message itself. ");
		JLabel rules2 = new JLabel("2.Save the computer generated part first  ");
		JLabel rules3 = new JLabel(" and then the standard Message.   ");
		JLabel rules4 = new JLabel("3.If you select one student, the student name will be displayed");
		JLabel rules5 = new JLabel(" in the computer generated message ");
		JLabel rules6 = new JLabel("4.If you select more than one student then student name will be");
		JLabel rules7 = new JLabel("automatically included in the computer generated message.");
		JLabel rules8 = new JLabel("6.Your Final message sent to the parent will be ");
		JLabel rules9 = new JLabel("computer generated message + standard message.");
		
		rules0.setForeground(yellowColor);
		rules.setForeground(yellowColor);
		rules1.setForeground(yellowColor);
		rules2.setForeground(yellowColor);
		rules3.setForeground(yellowColor);
		rules4.setForeground(yellowColor);
		rules5.setForeground(yellowColor);
		rules6.setForeground(yellowColor);
		rules7.setForeground(yellowColor);
		rules8.setForeground(yellowColor);
		rules9.setForeground(yellowColor);
		instrupanel2.add(rules0);
		instrupanel2.add(rules);
		instrupanel2.add(rules1);
		instrupanel2.add(rules2);
	    instrupanel2.add(rules3);
		instrupanel2.add(rules4);
		instrupanel2.add(rules5);
		instrupanel2.add(rules6);
		instrupanel2.add(rules7);
		instrupanel2.add(rules8);
		instrupanel2.add(rules9);
	     temon.add(instrupanel2,BorderLayout.CENTER);
		 InstructDial2.setBounds(10,150,350,270);
		 InstructDial2.show();
	   }
	   catch (Exception eee)
	   {
		 errormessage = "Not able to bring up EditorInstructions Dialog Exception is " + eee;
		 System.out.println(errormessage);   
         JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
		}	
	}
  /**
   * Lists the courses for the current year and district, and for the current school unless the
   * site is "700". It filters on the semester flag column picked by userGP, and shows the list in
   * a dialog where clicking a row loads that class roster.
   */
  public void getTeacherData()
  {
    String teacherQuery1 = "";
    // Only one course list is open at a time; a new request closes the previous one.
    if(teacherDialog != null)
    {
       teacherDialog.dispose();
    }
    userGP = userGP.trim();
    if(schoolNumberS.equals("700"))
    {
        // userGP "1" or "01" filters on resemester, "2" on resemester2, and so on. Any other
        // value, including empty, returns every course without a semester filter.
        if(userGP.equals("01") | userGP.equals("1"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " +
                "AND (resource.resemester = 'Y' or resource.resemester = 'y') " +
                "AND redistrict = ? ORDER BY reteacher, reperiod";
        }
        else if(userGP.equals("02") | userGP.equals("2"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " +
                "AND (resource.resemester2 = 'Y' or resource.resemester2 = 'y') " +
                "AND redistrict = ? ORDER BY reteacher, reperiod";
        }
        else if(userGP.equals("03") | userGP.equals("3"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " +
                "WHERE resource.reyear = ? " +
                "AND (resource.resemester3 = 'Y' or resource.resemester3 = 'y') " +
                "AND redistrict = ? ORDER BY reteacher, reperiod";
        }
        else if(userGP.equals("04") | userGP.equals("4"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " +
                "AND (resource.resemester4 = 'Y' or resource.resemester4 = 'y') " +
                "AND redistrict = ? ORDER BY reteacher, reperiod";
        } 
        else
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " +
                "AND redistrict = ? ORDER BY reteacher, reperiod";
        }
    }      
    else
    {
        if(userGP.equals("01") | userGP.equals("1"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " + 
                "AND (resource.resemester = 'Y' or resource.resemester = 'y') " + 
                "AND redistrict = ? AND reschool = ? " + 
                "ORDER BY reteacher, reperiod";
        }
        else if(userGP.equals("02") | userGP.equals("2"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " + 
                "AND (resource.resemester2 = 'Y' or resource.resemester2 = 'y') " + 
                "AND redistrict = ? AND reschool = ? " + 
                "ORDER BY reteacher, reperiod";
        }
        else if(userGP.equals("03") | userGP.equals("3"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " + 
                "AND (resource.resemester3 = 'Y' or resource.resemester3 = 'y') " + 
                "AND redistrict = ? AND reschool = ? " + 
                "ORDER BY reteacher, reperiod";
        }
        else if(userGP.equals("04") | userGP.equals("4"))
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " + 
                "AND (resource.resemester4 = 'Y' or resource.resemester4 = 'y') " + 
                "AND redistrict = ? AND reschool = ? " + 
                "ORDER BY reteacher, reperiod";
        } 
        else
        {
            teacherQuery1 = "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
                "reperiod, recourse, reroom, resection,reschool FROM resource " + 
                "WHERE resource.reyear = ? " + 
                "AND redistrict = ? AND reschool = ? " + 
                "ORDER BY reteacher, reperiod";
        }
    }
    
    // The parameters are year, district and, unless the site is "700", school. This matches the
    // two or three placeholders in whichever query was chosen.
    Vector teachParams = new Vector(1,1);
    teachParams.addElement(userYear);
    teachParams.addElement(schoolDistrictS.trim());
    if(!schoolNumberS.equals("700"))
    {
        teachParams.addElement(schoolNumberS.trim());
    }
    
    System.out.println("teacherQuery = " + teacherQuery1);
    
    try
    {
        int teachrowCnt = 0;
        int teachcolCnt = 0;
        int teachmyCol = 0;
        int teachmyRow = 0;
        int teachMaxCol = 0;
        Vector teachRowDataV = new Vector(1,1);
        Vector teachColHeadersV = new Vector(1,1);
        Vector teachRowV = new Vector(1,1);
        String teachfieldValS = "";
        String teachschl = "";

        // When there is no result, the method returns without any message of its own;
        // getqueryresultRS has already logged or shown why.
        ResultSet rs = getqueryresultRS(teacherQuery1, teachParams);
        if(rs == null)
        {
          return;
        }
        teachRowDataV = new Vector(1, 1);
        teachColHeadersV = new Vector(1, 1);
        // The six headers fix the cell order of every row built below: teacher, course, grading
        // period, class period, room, section.
        teachColHeadersV.addElement("TEACHER");
        teachColHeadersV.addElement("COURSE");
        teachColHeadersV.addElement("GP");
        teachColHeadersV.addElement("CP");
        teachColHeadersV.addElement("ROOM");
        teachColHeadersV.addElement("SEC");
        teachMaxCol = teachColHeadersV.size();
        rs.first();
        String teacherName;
      // The grading period 1 branch rewrites each teacher name word by word. The other branches
      // keep the stored name trimmed and use "STAFF" when it is null.
      if(userGP.equals("01") | userGP.equals("1"))
       {
        do
        {
			String tempteach1 = "";
			String tempteach2 = "";
			String tempteach3 = "";
			teacherName = rs.getString("reteacher");
                  if (teacherName != null) 
                  { 
                     teacherName = teacherName.trim();
                     // Example: "ABC DEF" becomes "Abc def" as a whole, and the word loop then
                     // gives "Abc Def". Only the first three words are kept.
                     teacherName = (teacherName.length() > 1)? ((teacherName.substring(0,1)).toUpperCase() +(teacherName.substring(1,teacherName.length())).toLowerCase()) : teacherName.toUpperCase(); 
                      java.util.StringTokenizer st = new java.util.StringTokenizer(teacherName, " ");
					  if (!st.hasMoreTokens()) 
                      {
						tempteach1 = "";
						tempteach2 = "";
						tempteach3 = "";
					  }	
					  else 
					  {
					   if (st.hasMoreTokens()) 
                       {
						   tempteach1 = st.nextToken().trim();
						   tempteach1 = (tempteach1.length() > 1)? ((tempteach1.substring(0,1)).toUpperCase() +(tempteach1.substring(1,tempteach1.length())).toLowerCase()) : tempteach1.toUpperCase(); 
					   }
					  }
					   if (!st.hasMoreTokens()) 
                       {
						tempteach2 = "";
					   }	
					   else 
					   {
				   	     if (st.hasMoreTokens()) 
                         {
				    		tempteach2 = st.nextToken().trim();
				    		tempteach2 = (tempteach2.length() > 1)? ((tempteach2.substring(0,1)).toUpperCase() +(tempteach2.substring(1,tempteach2.length())).toLowerCase()) : tempteach2.toUpperCase(); 
					     }
					   }
					    if (!st.hasMoreTokens()) 
                       {
						tempteach3 = "";
					   }	
					   else 
					   {
				   	     if (st.hasMoreTokens()) 
                         {
					   		tempteach3 = st.nextToken().trim();
					   		tempteach3 = (tempteach3.length() > 1)? ((tempteach3.substring(0,1)).toUpperCase() +(tempteach3.substring(1,tempteach3.length())).toLowerCase()) : tempteach3.toUpperCase(); 
					   }
					   }
					   teacherName = tempteach1+" "+tempteach2+" "+tempteach3; 
                       teacherName = teacherName.trim();  

                  } 
                  
                  else 
                  
                  { 
			         // A null teacher is shown as "Staff" in this branch, while the other branches
			         // use "STAFF".
			         teacherName = "Staff";  
		          }
			 		String semester = "";		 
					// The GP cell shows "1" when this course's first-semester flag is "Y", and is
					// empty otherwise.
					semester = rs.getString("resemester");
					if (semester != null) 
					{ 
					   if (semester.trim().equals("Y")) 
                       { 
					semester = "1"; 
				   } 
				   else if (!semester.trim().equals("Y")) 
				   { 
					semester = ""; 
			      } 
			      }
			      else 
			      { 
					semester = "";
			      }
		
		            String classPeriod = "";		 
					classPeriod = rs.getString("reperiod");
					if (classPeriod != null) 
					{ 
					   classPeriod = classPeriod.trim();
				    } 
			  	    else 
				    { 
					classPeriod = ""; 
			       }
				   
      		  		String courseName = "";		 
					courseName = rs.getString("recourse");
					if (courseName != null) 
					{ 
					   courseName = courseName.trim();
				    } 
			  	    else 
				    { 
					courseName = ""; 
			       }
				   
				   	String roomNumber = "";		 
					roomNumber = rs.getString("reroom");
					if (roomNumber != null) 
					{ 
					   roomNumber = roomNumber.trim();
				    } 
			  	    else 
				    { 
					roomNumber = ""; 
			       }
				   
				  	String section = "";		 
					section = rs.getString("resection");
					if (section != null) 
					{ 
					   section = section.trim();
				    } 
			  	    else 
				    { 
					section = ""; 
			       }

          if (teacherName != null) 
          {
             teachcolCnt = 0;
             teachRowV = new Vector(1, 1);
             // The switch walks columns 0 to 5 in header order, and every cell is trimmed or made
             // "" before it is added. Each row therefore has exactly teachMaxCol cells.
             do 
             {
                switch(teachcolCnt) 
                {                 
                    case 0: teachfieldValS = teacherName;
                        break;    
					case 1: teachfieldValS = courseName;
                        break;   
					case 2:	teachfieldValS = semester;
                        break;   
					case 3: teachfieldValS = classPeriod;
                        break; 
					case 4:	teachfieldValS = roomNumber;   
					    break;   
					case 5: teachfieldValS = section;   
					     break;   
                        
                }
                if (teachfieldValS != null) 
                { 
                   teachfieldValS = teachfieldValS.trim(); 
				} 
				else 
				{ 
				  teachfieldValS = ""; 
				}
                      teachRowV.addElement(teachfieldValS);
                    } while (++teachcolCnt < teachMaxCol);
                    teachRowDataV.addElement(teachRowV);
                    teachrowCnt++;
                 }
          }while(rs.next());
	}   //gp
	
	else if (userGP.equals("02") | userGP.trim().equals("2"))
	{ 	 
	         do
        {
			teacherName = rs.getString("reteacher");
                  if (teacherName != null) 
                  { 
                     teacherName = teacherName.trim();
				  } 		 
                  else 
                  { 
			         teacherName = "STAFF";  
		          }
			 		String semester = "";		 
					// Same row building as grading period 1, but the GP cell reads resemester2 and
					// shows "2".
					semester = rs.getString("resemester2");
					if (semester != null) 
					{ 
					   if (semester.trim().equals("Y")) 
                       { 
						semester = "2"; 
				   } 
				   else if (!semester.trim().equals("Y")) 
				   { 
					semester = ""; 
			      } 
			      }
			      else 
			      { 
					semester = "";
			      }
		
		            String classPeriod = "";		 
					classPeriod = rs.getString("reperiod");
					if (classPeriod != null) 
					{ 
					   classPeriod = classPeriod.trim();
				    } 
			  	    else 
				    { 
					classPeriod = ""; 
			       }
				   
				   String courseName = "";		 
	   				courseName = rs.getString("recourse");
					if (courseName != null) 
					{ 
					   courseName = courseName.trim();
				    } 
			  	    else 
				    { 
					courseName = ""; 
			       }
				   
				   String roomNumber = "";		 
					roomNumber = rs.getString("reroom");
					if (roomNumber != null) 
					{ 
					   roomNumber = roomNumber.trim();
				    } 
			  	    else 
				    { 
					roomNumber = ""; 
			       }
				   
				  	String section = "";		 
					section = rs.getString("resection");
					if (section != null) 
					{ 
					   section = section.trim();
				    } 
			  	    else 
				    { 
					section = ""; 
			       }

          if (teacherName != null) 
          {
             teachcolCnt = 0;
             teachRowV = new Vector(1, 1);
             do 
             {
                switch(teachcolCnt) 
                {                 
                    case 0: teachfieldValS = teacherName;
                        break;    
					case 1: teachfieldValS = courseName;
                        break;   
					case 2:	teachfieldValS = semester;
                        break;   
					case 3: teachfieldValS = classPeriod;
                        break; 
					case 4:	teachfieldValS = roomNumber;   
					    break;   
					case 5: teachfieldValS = section;   
					     break;   
                        
                }
                if (teachfieldValS != null) 
                { 
                   teachfieldValS = teachfieldValS.trim(); 
				} 
				else 
				{ 
				  teachfieldValS = ""; 
				}
                      teachRowV.addElement(teachfieldValS);
                    } while (++teachcolCnt < teachMaxCol);
                    teachRowDataV.addElement(teachRowV);
                    teachrowCnt++;
                 }
          }while(rs.next());
	}   //gp
	else if (userGP.trim().equals("03") | userGP.trim().equals("3"))
	{ 	 
	         do
        {
			teacherName = rs.getString("reteacher");
                  if (teacherName != null) 
                  { 
                     teacherName = teacherName.trim();
				  } 		 
                  else 
                  { 
			         teacherName = "STAFF";  
		          }
			 		String semester = "";		 
					semester = rs.getString("resemester3");
					if (semester != null) 
					{ 
					   if (semester.trim().equals("Y")) 
                       { 
						semester = "3"; 
				   } 
				   else if (!semester.trim().equals("Y")) 
				   { 
					semester = ""; 
			      } 
			      }
			      else 
			      { 
					semester = "";
			      }
		
		            String classPeriod = "";		 
					classPeriod = rs.getString("reperiod");
					if (classPeriod != null) 
					{ 
					   classPeriod = classPeriod.trim();
				    } 
			  	    else 
				    { 
					classPeriod = ""; 
			       }
				   
                    String courseName = "";		 
	   				courseName = rs.getString("recourse");
					if (courseName != null) 
					{ 
					   courseName = courseName.trim();
				    } 
			  	    else 
				    { 
					courseName = ""; 
			       }
			
				   String roomNumber = "";		 
					roomNumber = rs.getString("reroom");
					if (roomNumber != null) 
					{ 
					   roomNumber = roomNumber.trim();
				    } 
			  	    else 
				    { 
					roomNumber = ""; 
			       }
				   
				  	String section = "";		 
					section = rs.getString("resection");
					if (section != null) 
					{ 
					   section = section.trim();
				    } 
			  	    else 
				    { 
					section = ""; 
			       }

          if (teacherName != null) 
          {
             teachcolCnt = 0;
             teachRowV = new Vector(1, 1);
             do 
             {
                switch(teachcolCnt) 
                {                 
                    case 0: teachfieldValS = teacherName;
                        break;    
					case 1: teachfieldValS = courseName;
                        break;   
					case 2:	teachfieldValS = semester;
                        break;   
					case 3: teachfieldValS = classPeriod;
                        break; 
					case 4:	teachfieldValS = roomNumber;   
					    break;   
					case 5: teachfieldValS = section;   
					     break;   
                        
                }
                if (teachfieldValS != null) 
                { 
                   teachfieldValS = teachfieldValS.trim(); 
				} 
				else 
				{ 
				  teachfieldValS = ""; 
				}
                      teachRowV.addElement(teachfieldValS);
                    } while (++teachcolCnt < teachMaxCol);
                    teachRowDataV.addElement(teachRowV);
                    teachrowCnt++;
                 }
          }while(rs.next());
	}   //gp
	else if (userGP.trim().equals("04") | userGP.trim().equals("4"))
	{ 	 
	         do
        {
			teacherName = rs.getString("reteacher");
                  if (teacherName != null) 
                  { 
                     teacherName = teacherName.trim();
				  } 		 
                  else 
                  { 
			         teacherName = "STAFF";  
		          }
			 		String semester = "";		 
					semester = rs.getString("resemester4");
					if (semester != null) 
					{ 
					   if (semester.trim().equals("Y")) 
                       { 
						semester = "4"; 
				   } 
				   else if (!semester.trim().equals("Y")) 
				   { 
					semester = ""; 
			      } 
			      }
			      else 
			      { 
					semester = "";
			      }
		
		            String classPeriod = "";		 
					classPeriod = rs.getString("reperiod");
					if (classPeriod != null) 
					{ 
					   classPeriod = classPeriod.trim();
				    } 
			  	    else 
				    { 
					classPeriod = ""; 
			       }
				    String courseName = "";		 
	   				courseName = rs.getString("recourse");
					if (courseName != null) 
					{ 
					   courseName = courseName.trim();
				    } 
			  	    else 
				    { 
					courseName = ""; 
			       }
				   
				   	String roomNumber = "";		 
					roomNumber = rs.getString("reroom");
					if (roomNumber != null) 
					{ 
					   roomNumber = roomNumber.trim();
				    } 
			  	    else 
				    { 
					roomNumber = ""; 
			       }
				   
				  	String section = "";		 
					section = rs.getString("resection");
					if (section != null) 
					{ 
					   section = section.trim();
				    } 
			  	    else 
				    { 
					section = ""; 
			       }

		 if (teacherName != null) 
          {
             teachcolCnt = 0;
             teachRowV = new Vector(1, 1);
             do 
             {
                switch(teachcolCnt) 
                {                 
                    case 0: teachfieldValS = teacherName;
                        break;    
					case 1: teachfieldValS = courseName;
                        break;   
					case 2:	teachfieldValS = semester;
                        break;   
					case 3: teachfieldValS = classPeriod;
                        break; 
					case 4:	teachfieldValS = roomNumber;   
					    break;   
					case 5: teachfieldValS = section;   
					     break;   
                        
                }
                if (teachfieldValS != null) 
                { 
                   teachfieldValS = teachfieldValS.trim(); 
				} 
				else 
				{ 
				  teachfieldValS = ""; 
				}
                      teachRowV.addElement(teachfieldValS);
                    } while (++teachcolCnt < teachMaxCol);
                    teachRowDataV.addElement(teachRowV);
                    teachrowCnt++;
                 }
          }while(rs.next());
	}   //gp
	 else
	{
		// Used when userGP is not 1 to 4. The query has no semester filter here, and the GP cell
		// reports only the first-semester flag.
		do
		{
                  teacherName = rs.getString("reteacher");
                  if (teacherName != null) 
                  { 
                     teacherName = teacherName.trim();

                   } 
                  else 
                  { 
			         teacherName = "STAFF";  
		          }
			 		String semester = "";		 
					semester = rs.getString("resemester");
					if (semester != null) 
					{ 
					   if (semester.trim().equals("Y")) 
                       { 
						semester = "1"; 
				   } 
				   else if (!semester.trim().equals("Y")) 
				   { 
					semester = ""; 
			      } 
			      }
			      else 
			      { 
					semester = "";
			      }
		
		            String classPeriod = "";		 
					classPeriod = rs.getString("reperiod");
					if (classPeriod != null) 
					{ 
					   classPeriod = classPeriod.trim();
				    } 
			  	    else 
				    { 
					classPeriod = ""; 
			       }
				   
				    String courseName = "";		 
	   				courseName = rs.getString("recourse");
					if (courseName != null) 
					{ 
					   courseName = courseName.trim();
				    } 
			  	    else 
				    { 
					courseName = ""; 
			       }
				   
				   	String roomNumber = "";		 
					roomNumber = rs.getString("reroom");
					if (roomNumber != null) 
					{ 
					   roomNumber = roomNumber.trim();
				    } 
			  	    else 
				    { 
					roomNumber = ""; 
			       }
				   
				  	String section = "";		 
					section = rs.getString("resection");
					if (section != null) 
					{ 
					   section = section.trim();
				    } 
			  	    else 
				    { 
					section = ""; 
			       }

          if (teacherName != null) 
          {
             teachcolCnt = 0;
             teachRowV = new Vector(1, 1);
             do 
             {
                switch(teachcolCnt) 
                {                 
                    case 0: teachfieldValS = teacherName;
                        break;    
					case 1: teachfieldValS = courseName;
                        break;   
					case 2:	teachfieldValS = semester;
                        break;   
					case 3: teachfieldValS = classPeriod;
                        break; 
					case 4:	teachfieldValS = roomNumber;   
					    break;   
					case 5: teachfieldValS = section;   
					     break;   
                        
                }
                if (teachfieldValS != null) 
                { 
                   teachfieldValS = teachfieldValS.trim(); 
				} 
				else 
				{ 
				  teachfieldValS = ""; 
				}
                      teachRowV.addElement(teachfieldValS);
                    } while (++teachcolCnt < teachMaxCol);
                    teachRowDataV.addElement(teachRowV);
                    teachrowCnt++;
                 }
          }while(rs.next());
        }
		
// The teacher model takes the row vectors, the header vector and the row and column counts built
// above.
atConductMessengerteachTableModel teachertableModel = new atConductMessengerteachTableModel(teachRowDataV, teachColHeadersV, teachrowCnt,teachMaxCol);

TableSorter teachsorter = new TableSorter(teachertableModel);
teacherTable = new  JTable(teachsorter);
teachsorter.addMouseListenerToHeaderInTable(teacherTable);
// Row selection is enabled and column selection disabled, so a click highlights a whole course row
// for mousePressed to read.
teacherTable.setCellSelectionEnabled(true);

teacherTable.setRowSelectionAllowed(true);
teacherTable.setColumnSelectionAllowed(false);

TableColumn columnB = null;

// Fixed widths are set for the six teacher columns. The GP, CP, ROOM and SEC columns use equal
// minimum and maximum widths, so they cannot be resized.
for (int k=0; k<=5; k++){
  columnB = teacherTable.getColumnModel().getColumn(k);
  teacherTable.sizeColumnsToFit(0);
if(k==0){  columnB.setMinWidth(120);     columnB.setMaxWidth(135);  }
if(k==1){  columnB.setMinWidth(120);     columnB.setMaxWidth(135);  }
if(k==2){  columnB.setMinWidth(35);     columnB.setMaxWidth(35);  }
if(k==3){  columnB.setMinWidth(30);     columnB.setMaxWidth(30);  }
if(k==4){  columnB.setMinWidth(50);   columnB.setMaxWidth(50);    }
if(k==5){  columnB.setMinWidth(70);    columnB.setMaxWidth(70);  }

  
}//for
// This object's valueChanged is empty. The actual reaction to a click is mousePressed, which loads
// the roster.
ListSelectionModel rowSelectionModel = teacherTable.getSelectionModel();
rowSelectionModel.addListSelectionListener(this);
teacherTable.addMouseListener(this);
alphaPanel = new JPanel(new GridLayout(1,1));
alphaPanel.setBackground(greenColor);
alphaPanel.setForeground(yellowColor);
  // teacherName at this point holds the name from the last row read.
  alpha2 = new AlphaLook(teacherTable,450,25,teacherName,25,10);
	alpha2.setLayout(new GridLayout(1,26));
       alpha2.setPreferredSize(new Dimension(450,25));
	alphaPanel.add(alpha2);
	teachertablePanel = new JPanel(new GridLayout(1,1));
	teachertablePanel.setBackground(greenColor);
	teachertablePanel.setForeground(yellowColor);
	teachertablePanel.add(new JScrollPane(teacherTable,
                           JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	teacherDialog = new JDialog();
	teacherDialog.setTitle("Teacher & Course List");
       // The dialog is 450 pixels wide and as tall as the screen minus 40.
       teacherDialog.setSize(450,(int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight())-40);
       teacherDialog.getContentPane().setLayout(new BorderLayout());
       teacherDialog.getContentPane().add(alpha2,BorderLayout.NORTH);
       teacherDialog.getContentPane().add(teachertablePanel,BorderLayout.CENTER);
        teacherDialog.addWindowListener(new WindowAdapter()
{
  public void windowClosing(WindowEvent we)
  {
    teacherDialog_windowClosing(we);
  }
});
	teacherDialog.setLocationRelativeTo(teacherDialog);
	teacherDialog.show();
	   	rs.close();
	}//try
	  catch(SQLException ex)
	  {
		// Shows one error dialog for each exception in the SQL exception chain.
		while (ex != null)
        {
          errormessage = "Exception in displaying the Teacher & Course Dialog " + ex ;
	      System.out.println(errormessage);   
          JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
          ex = ex.getNextException();
		} 
	  }
	}// getTeacherData 
	private void teacherDialog_windowClosing(WindowEvent wee)
	{
	  if(teacherDialog != null)
	  {
	    teacherDialog.dispose();
	   }
	 }
	/**
	 * Loads the students scheduled in the chosen section for the current grading period and year,
	 * and rebuilds both tables. The sender switches to the chosen teacher. sem, cp, rm and course
	 * are used only in the summary labels.
	 */
	public void getClassRoster(String sem, String cp, String rm, String section, String tea, String course)
  {
    // Roster mode makes DisplayMessageStarter keep this teacher as the sender instead of looking
    // up each school's principal.
    classroster = true;
	teacher = tea;
	if(teacherDialog != null)
        {
           teacherDialog.dispose();
        }

        String rosterQuery = "";
        // values from the setup box and the teacher list are passed as query parameters
        Vector rosterParams = new Vector(1,1);
		
        // Both branches join stu0001 to schedprd on district and student number. The "700" branch
        // has six placeholders and leaves out the school; the other has seven.
        if(schoolNumberS.equals("700"))
        {
            rosterQuery = "SELECT stlname, stfname, stmidname, stgrade, stsidno, stschool, sthomeroom FROM schedprd, stu0001 WHERE stu0001.styear = ? AND " +
                          "stu0001.stdistrict = ? AND stu0001.stold != 'Y' AND " +
                          "(stu0001.stldate >= CAST(? AS date) or stu0001.stldate is null) " +
                          "AND stu0001.stdistrict = schedprd.scdistrict AND stu0001.stsidno = schedprd.scsidno " +
                          "AND schedprd.scyear = ? AND schedprd.scgrdprd = ? " +
                          "AND schedprd.scsec = ? " +
                          "ORDER BY stlname, stfname, stmidname";
            rosterParams.addElement(userYear.trim());
            rosterParams.addElement(schoolDistrictS.trim());
            // userInactiveDate comes from the setup date field and is cast to a date in SQL.
            // Students with a null stldate are always kept.
            rosterParams.addElement(userInactiveDate.trim());
            rosterParams.addElement(userYear.trim());
            rosterParams.addElement(userGP.trim());
            rosterParams.addElement(section.trim());
        }
        else
        {
            rosterQuery = "SELECT stlname, stfname, stmidname, stgrade, stsidno, stschool, sthomeroom FROM schedprd, stu0001 WHERE stu0001.stdistrict = ? AND " +
                          "stu0001.stschool = ? AND stu0001.styear = ? AND " +
                          "stu0001.stold != 'Y' AND " +
                          "(stu0001.stldate >= CAST(? AS date) or stu0001.stldate is null) " +
                          "AND stu0001.stdistrict = schedprd.scdistrict AND stu0001.stsidno = schedprd.scsidno " +
                          "AND schedprd.scyear = ? AND schedprd.scgrdprd = ? " +
                          "AND schedprd.scsec = ? " +
                          "ORDER BY stlname, stfname, stmidname";
            rosterParams.addElement(schoolDistrictS.trim());
            rosterParams.addElement(schoolNumberS.trim());
            rosterParams.addElement(userYear.trim());
            rosterParams.addElement(userInactiveDate.trim());
            rosterParams.addElement(userYear.trim());
            rosterParams.addElement(userGP.trim());
            rosterParams.addElement(section.trim());
        }
    try
    {
        System.out.println("roster query = " + rosterQuery);
        
        // The student vectors are reset, so the previous selection cannot carry over into a
        // message after the roster changes.
        studentsidV = new Vector(1,1);
		studentV = new Vector(1,1);
		rosterRowV = new Vector(1,1);
		String fn = "";
  		String mn = "";
  		String ln = "";
        ResultSet rs = getqueryresultRS(rosterQuery, rosterParams);
		if(( rs == null) || (!rs.first()))
			{
				errormessage = "No Students selected from File.";
				JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
        if (rs.first())
        {
            rs.first();
            do 
             {
             		Vector rosterRowDataV = new Vector(1,1);
             		fn = "";
             		mn = "";
             		ln = "";
                    String stufName = "";
                    // Each name part is trimmed for display and, separately, capitalized for the
                    // message name; a missing part becomes "".
                    if ((rs.getString("stfname") != null) && (rs.getString("stfname") != "")) 
                    { 
					stufName= ""; 
                    stufName = rs.getString("stfname").trim();
		            fn = (stufName.length() > 1)? ((stufName.substring(0,1)).toUpperCase() +(stufName.substring(1,stufName.length())).toLowerCase()) : stufName.toUpperCase();
				    } 
                    else 
                    { 
					stufName= ""; 
			        }
                   
                    String stulName = "";
                    if ((rs.getString("stlname") != null) && (rs.getString("stlname") != "")) 
                    { 
					stulName= ""; 
                    stulName = rs.getString("stlname").trim();
                    ln = (stulName.length() > 1)? ((stulName.substring(0,1)).toUpperCase() +(stulName.substring(1,stulName.length())).toLowerCase()) : stulName.toUpperCase();
				    } 
                    else 
                    { 
					stulName= ""; 
			        }
					
					String stumidName = "";
						if ((rs.getString("stmidname") != null) && (rs.getString("stmidname") != "")) 
                   		{ 
					stumidName= ""; 
                    stumidName = rs.getString("stmidname").trim();
					mn = (stumidName.length() > 1)? ((stumidName.substring(0,1)).toUpperCase() +(stumidName.substring(1,stumidName.length())).toLowerCase()) : stumidName.toUpperCase();
				    } 
                    else 
                    { 
					stumidName= ""; 
			        }
				    String stuName = stulName+"  "+stufName+"  "+stumidName; 
					// Example: first "DE", no middle, last "ABC" gives "De    Abc". Unlike
					// runSetUpQuery, the parts are joined with two spaces.
					String MessStuName = fn+"  "+mn+"  "+ln ;
					String stuGrade = "";
                    if ((rs.getString("stgrade") != null) && (rs.getString("stgrade") != "")) 
                    { 
					stuGrade= ""; 
                    stuGrade = rs.getString("stgrade").trim();
				    } 
                    else 
                    { 
					stuGrade= ""; 
			        }		

				 	String stuSidNo = "";
                    if ((rs.getString("stsidno") != null) && (rs.getString("stsidno") != "")) 
                    {
					stuSidNo = "";
                    stuSidNo = rs.getString("stsidno").trim();
				    } 
                    else 
                    { 
					stuSidNo= ""; 
			        }	
				    String sthmrm = "";
                    if ((rs.getString("sthomeroom") != null) && (rs.getString("sthomeroom") != "")) 
                     { 
					sthmrm= ""; 
                     sthmrm = rs.getString("sthomeroom").trim();
				     } 
                    else 
                    { 
					sthmrm= ""; 
			          }
				           
			  	    String schl = rs.getString("stschool");
			       if (schl == null) 
				   { 
					schl = ""; 
			       }
			       else 
				   { 
					schl	= schl.trim(); 
			       }
			   
		 		// The seven cells follow the same column order as runSetUpQuery, so doCodeMessEdit
		 		// reads the same positions whichever way the list was loaded.
		 		rosterRowDataV.addElement(new Boolean(false));
				rosterRowDataV.addElement(stuName);
				rosterRowDataV.addElement(stuSidNo);
				rosterRowDataV.addElement(stuGrade);
				rosterRowDataV.addElement(schl);
				rosterRowDataV.addElement(sthmrm);
				rosterRowDataV.addElement(MessStuName);
				rosterRowV.addElement(rosterRowDataV); 
            } while (rs.next());
		}   //end of if 	
	
	    // Same rebuild as runSetUpQuery: clear tablePanel, new student model and table, new code
	    // table, new summary labels.
	    tablePanel.removeAll();
		stutableScroll.removeAll();
		codetableScroll.removeAll();
		setProgramTitle();
	    Object obj[][] = objArray.fixVector(rosterRowV, rosterRowV.size(), stutableheaders.size());
	   	atConductMessengerTableModel stutableModel = new atConductMessengerTableModel (obj, stutableheaders);
		TableSorter sorter = new TableSorter(stutableModel);
		stulistTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(stulistTable);
		// The widths are set on the new table before it goes into its scroll pane; this keeps the
		// message-name column hidden.
		setColumnWidth();
		stutableScroll = new JScrollPane(stulistTable);
        stutableScroll.repaint();
        tablePanel.setBackground(greenColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stucodePanel = new JPanel(new GridLayout());
		stulistTable.setPreferredScrollableViewportSize(new Dimension(400, 350));
		//Turn off JTable's auto resize so that JScrol will take effect.
		stulistTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
	  	stucodePanel.add(stutableScroll,BorderLayout.WEST);
		// Creating the Code Table 
		coderows = new Vector(1,1);
		ConductCodeVector= getConductCodes();
		if(ConductCodeVector != null && ConductCodeVector.size() > 0)
		{
		codevecsize = ConductCodeVector.size();
	   	for(int h=0; h< ConductCodeVector.size(); h++)
		{
		   Vector coderowdata = new Vector(1,1);
		   code = ((String)ConductCodeVector.elementAt(h)).substring(((String)ConductCodeVector.elementAt(h)).length()-2,((String)ConductCodeVector.elementAt(h)).length());
		   desc = ((String)ConductCodeVector.elementAt(h)).substring(0,((String)ConductCodeVector.elementAt(h)).length()-2);
           coderowdata.addElement(new Boolean(false));
		   coderowdata.addElement(code);
		   coderowdata.addElement(desc);
		   coderows.addElement(coderowdata);
		}
		}
		else
		{
		 System.out.println("Conduct Code Vector size is 0 or null");
		 }
		 obj = objArray.fixVector(coderows, coderows.size(), codetableheaders.size());
	   	 atConductMessengerTableModel codetableModel = new atConductMessengerTableModel (obj, codetableheaders);
		 TableSorter sorter2 = new TableSorter(codetableModel);
		 codelistTable = new JTable(sorter2);
		 sorter2.addMouseListenerToHeaderInTable(codelistTable);
		 setColumnWidth2();
		 // The code table again allows single selection, and its listener keeps exactly one code
		 // flagged TRUE.
		 codelistTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		 ListSelectionModel rowSM = codelistTable.getSelectionModel();
		 rowSM.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
			//Ignore extra messages.
			if (e.getValueIsAdjusting()) return;
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (lsm.isSelectionEmpty()) 
			{
				System.out.println("No code selected.");  
			} 
			else             
			{
				int selectedRow = lsm.getMinSelectionIndex();
				int letterRowCount = codelistTable.getRowCount();
				for(int letterRow = 0; letterRow <letterRowCount; letterRow++)
				{
				codelistTable.setValueAt(Boolean.FALSE, letterRow, 0);
				}
	           codelistTable.setValueAt(Boolean.TRUE, selectedRow, 0);
            }
		  }
			});
		codetableScroll = new JScrollPane(codelistTable);
	    codetableScroll.repaint();
	    codetableScroll.setBackground(greenColor);
	   codelistTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);	
		stucodePanel.add(codetableScroll,BorderLayout.EAST);
		// Selection summary panel
        	JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
		SelectedPanel.setPreferredSize(new Dimension(0, 35));
		
		JPanel s1Panel = new JPanel();
		JPanel s2Panel = new JPanel();
		
		GridLayout gLayout1 = new GridLayout();
		GridLayout gLayout2 = new GridLayout();

		s1Panel.setLayout(gLayout1);
		s2Panel.setLayout(gLayout2);
		  
		SelectedPanel.add(s1Panel, null);
		SelectedPanel.add(s2Panel, null);
	   	
		JPanel FooterPanel = new JPanel();
		
		tablePanel.add(SelectedPanel, BorderLayout.NORTH);
		tablePanel.add(stucodePanel, BorderLayout.CENTER);
		tablePanel.add(FooterPanel, BorderLayout.SOUTH);
		
		JLabel SelectedL = new JLabel();
		SelectedL.setText("Schools From: " + schFROM + " To: " + schTO );
		SelectedL.setForeground(blackColor);
		SelectedL.setHorizontalAlignment(JLabel.CENTER);
		s1Panel.add(SelectedL);
		
		JLabel Selected2L = new JLabel();
		// The course and teacher labels come from the clicked teacher-list row, not from the
		// query.
		Selected2L.setText("Course: " + course + "    Teacher: " + tea);
		Selected2L.setForeground(blackColor);
		Selected2L.setHorizontalAlignment(JLabel.CENTER);
		s1Panel.add(Selected2L);
		
		JLabel Selected3L = new JLabel();
		Selected3L.setText("GradingPeriod: " + sem + "    ClassPeriod: " + cp + "    Room: " + rm + "    Section: " + section);
		Selected3L.setForeground(blackColor);
		Selected3L.setHorizontalAlignment(JLabel.CENTER);
		s2Panel.add(Selected3L);
		tablePanel.repaint();
		tablePanel.revalidate();
		mainFrame.repaint();
		mainFrame.setVisible(true);
     	rs.close();
    }
    catch ( SQLException e1)

    {
		// Walks the chained SQL exceptions and shows one dialog for each.
		SQLException ex = e1;
      while (ex != null)
      {
        String message3 = "SQL Exception: "
          +  ex.getMessage ();
        ex = ex.getNextException ();
        System.out.println(message3);   
        JOptionPane.showMessageDialog(null,message3,"Error",JOptionPane.ERROR_MESSAGE);
      }
    }


   }   
  /**
   * Normalizes the text of a date field and writes it back through GetADate, FormatDate and
   * MiscFunctions.makeDate. Six digits in the form "aabbcc" become "aa/bb/cc", and eight digits
   * without slashes become "aa/bb/cccc".
   */
  private void showDate(JTextField datetxt)
  {
	String curDateStr = datetxt.getText();
	if( curDateStr.length() == 6)
	{
	  String month = curDateStr.substring(0,2);
  		String day   = curDateStr.substring(2,4);
  		String year  = curDateStr.substring(4,6);
  		curDateStr = month+"/"+day+"/"+year;
	}
	else if( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
	{
	  String month = curDateStr.substring(0,2);
  		String day   = curDateStr.substring(2,4);
  		String year  = curDateStr.substring(4,8);
  		curDateStr = month+"/"+day+"/"+year;
	}
	// A ten-character value is rebuilt from characters 0-2, 3-5 and 6 on, so "aa-bb-cccc" also
	// becomes "aa/bb/cccc".
	if( curDateStr.length() == 10)
	{
	  String month = curDateStr.substring(0,2);
  		String day   = curDateStr.substring(3,5);
  		String year  = curDateStr.substring(6);
  		curDateStr = month+"/"+day+"/"+year;
	}  
	
	if(curDateStr != null) {curDateStr = curDateStr.trim(); }
    SimpleDateFormat formatter1 = new SimpleDateFormat ("MM/dd/yyyy");
	SimpleDateFormat formatter2 = new SimpleDateFormat ("yyyy-MM-dd");
	GetADate newDate = new GetADate(curDateStr);
	String newDateStr = newDate.UsersInputDate;
	  if(newDateStr == null) {newDateStr = "";}
	
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
	String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
	datetxt.setText(finDateStr);
  }
  
  /**
   * On a single click in the teacher list, reads the clicked row's six cells, loads that class
   * roster and copies the chosen values into the AtndDash text fields.
   */
  public void mousePressed(MouseEvent me)
  {
    if (me.getClickCount() == 1)
    {
       int myCol = teacherTable.getSelectedColumn();
       int myRow = teacherTable.getSelectedRow();		 
       // The selection is forced onto the whole clicked row, so the cells read below all come from
       // one course.
       teacherTable.setRowSelectionInterval(myRow, myRow);
       String myTeacherName = teacherTable.getValueAt(myRow, 0).toString().trim();
       String myCourse = teacherTable.getValueAt(myRow, 1).toString();
       String mySemester = "";
       mySemester = teacherTable.getValueAt(myRow, 2).toString();
	   String myClassPeriod = "";
       myClassPeriod = teacherTable.getValueAt(myRow, 3).toString();
       String myRoomNumber = "";
       myRoomNumber = teacherTable.getValueAt(myRow, 4).toString();
       String mySection = "";
       mySection = teacherTable.getValueAt(myRow, 5).toString();
       // The roster is loaded before the AtndDash fields are filled. A failed roster query still
       // leaves those fields showing the chosen class.
       getClassRoster(mySemester, myClassPeriod, myRoomNumber, mySection, myTeacherName, myCourse);		
	  AtndDash.jtfTeName.setText(myTeacherName);
	  AtndDash.jtfGraPer.setText(mySemester);
	  AtndDash.jtfClsPer.setText(myClassPeriod);
	  AtndDash.jtfRoomNo.setText(myRoomNumber);
	  AtndDash.jtfCourse.setText(myCourse);
    }
  }
  
  /**
   * Required by TableModelListener; the body does nothing.
   */
  public void tableChanged(TableModelEvent tme)
  {
    
  }
   /**
    * This method and the three column* methods after it match TableColumnModelListener signatures,
    * but the class does not declare that interface, so they run only when called directly. All
    * four have empty bodies.
    */
   public void columnSelectionChanged(ListSelectionEvent lse)
  {
    
  }
  
  public void columnRemoved(TableColumnModelEvent tcme)
  {
    
  }
  
  public void columnMoved(TableColumnModelEvent tcme)
  {
    
  }
  
    public void columnMarginChanged(ChangeEvent ce)
  {
    
  }
  
  public void columnAdded(TableColumnModelEvent tcme)
  {
    
  }
   /**
    * This object is registered on the teacher table's selection model, but the body does nothing;
    * clicks are handled in mousePressed.
    */
   public void valueChanged(ListSelectionEvent lse)
  {
    
  }
  
  /**
   * Not part of MouseListener; nothing in this class calls it, and the body is empty.
   */
  public void mouseDragged(MouseEvent me)
  {
    
  }
  
  /**
   * Required by MouseListener along with the three methods below; all four have empty bodies.
   */
  public void mouseEntered(MouseEvent me)
  {
    
  }
  
  public void mouseExited(MouseEvent me)
  {
    
  }
  
  public void mouseReleased(MouseEvent me)
  {
    
  }
  
  public void mouseClicked(MouseEvent me)
  {

  }
 

        ///////////////////////////////////////////////////////////////////////////////////////////////
        // data members /////////////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////////////////////////////
        private boolean hasKP = false;
 /**
  * A three-character school number. "700" switches the student, teacher and roster queries to
  * district-wide forms and leaves the school lists enabled for secadd users.
  */
 private String schoolNumberS = "";
 private String schoolNameS = "";
 /**
  * The district used in every query and passed to messenger.setMessage. It is reset from the
  * district list by each runSetUpQuery.
  */
 private String schoolDistrictS="";
 /**
  * "RW" unless secadd returns another pass type; "NA" stops the constructor before any screen is
  * built.
  */
 private String Permit = "RW";
 /**
  * A four-character school-year code made of two two-digit years, such as "2324". It is set at
  * startup and replaced by a non-empty year choice in runSetUpQuery.
  */
 private String userYear = "";
 /**
  * Set by getSponsor as "First Middle Last". It is the default sender when no teacher name was
  * typed, and the sender outside roster mode.
  */
 private String schoolPrincName = "";
 private Toolkit tk = Toolkit.getDefaultToolkit();
 private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
 private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
 private int screenHeight;
 private int screenWidth = 0;
 /**
  * The shared background color of the frame, panels and dialogs.
  */
 private Color greenColor = new Color(102,153,153);
 private Color yellowColor = new Color(250,251,206);
 private Color pinkColor = new Color(254,82,212);
 private Color blueColor = new Color(204, 255,255);
 private Color whiteColor = new Color (255,255,255); 
 private Color blackColor = new Color (0,0,0); 
 private Color brightGreenColor = new Color (0,204,51); 
 
 private Color tan = new Color(254,214,189);
 private Color adobe = new Color(243,185,161);
 private Color avocado = new Color(196,206,154);
 private Color sand = new Color(247,245,233);
 private Color brick = new Color(243,185,161);
 private Color mint = new Color(229,243,208);
 private String errormessage = "";
 /**
  * The code number from column 1 of the flagged code row, set by doCodeMessEdit and used by
  * GetCoreMessage and setMessage.
  */
 private String SelectedConductCode = "";
 private String SelectedCode = "001";
 private Vector districtV = new Vector();
 private Vector siteV = new Vector();
 private Vector teachV = new Vector();
 /**
  * studentV and studentsidV, together with schoolnumV, hold one entry per checked student at the
  * same index: message name, student number and school.
  */
 private Vector studentV = new Vector();
 private Vector studentsidV = new Vector();
 /**
  * Grows by one message per student on each editor save.
  */
 private Vector StuCodeMessageV = new Vector();
 private Vector rosterRowV = new Vector();
 /**
  * One greeting per selected student, built by DisplayMessageStarter. Elements past the first are
  * used only for site-"700" saves with several students.
  */
 private Vector startV = new Vector();
 /**
  * Conduct-code entries whose last two characters are the code; null when the list loaded empty.
  */
 private Vector ConductCodeVector = new Vector();
 private String schTO= "";
 private String DistTO= "";
 private String schFROM="";
 private String DistFROM= "";
 /**
  * Filter values read by runSetUpQuery. eth, spor, club and speci are shortened for the SQL and
  * then set to "ALL " when empty, for the summary label.
  */
 private String gradeF,gradeT,eth,spor,club,speci,teacher,homeroom;
 private int length;
 private int howMany=0;
 /**
  * The size of the last code list loaded; it is not read back in this class.
  */
 private int codevecsize = 0;
 private String code = "";
 private String desc = "";
 /**
  * The stored message text found by GetCoreMessage; it is empty when no row matched.
  */
 private String CodeMessageBody = "";
 /**
  * The greeting that the editor save puts in front of the message: the generated one, or the
  * user's edit after Starter Save.
  */
 private String SavedStarter = "";
 /**
  * The source of the schoolyear, ethnic, clubs, sports, sped1 and grade_comments lists.
  */
 private  manualReader manualLoader = new manualReader();
 /**
  * The gender choice; runSetUpQuery sets exactly one of these from the radio buttons before it
  * builds the query.
  */
 private boolean maleFlag,femaleFlag,bothFlag;
 private JFrame mainFrame;
 private JDialog messWindow;
 private JDialog setupDial;
 private JDialog PrintingDialog;
 private JDialog CodeMessEditD;
  private JDialog EditorDialog;
 private JDialog teachersetupDial;
 private JDialog StarterDialog;
 /**
  * The setup instruction box, created once by the constructor. Several handlers call dispose on it
  * without a null check.
  */
 private JDialog InstructDial1;
 /**
  * The editor instruction box, recreated on each Save/View Message run and closed by both editors'
  * handlers.
  */
 private JDialog InstructDial2;
 private JEditorPane MessageEditorPane;
 private JEditorPane StarterEditorPane;
 private Choice yearC;
 private Choice distFromC;
 private Choice distToC;
 private Choice schFromC;
 private Choice schToC;
 private Choice teachC;
 private JComboBox ethnicCB;
 private JComboBox clubCB;
 private JComboBox sportCB;
 private JComboBox specialcodeCB;
 private JComboBox gradeFrom;
 private JComboBox gradeTo;
 private JPanel mainPanel;
 private JPanel tablePanel;
 private JPanel stucodePanel;
 private JPanel southPanel;
 private JPanel titlePanel;
 private JPanel PrintingPanel;
 private JPanel EditorButtonPanel;
 private JPanel EditorPanel;
 private JPanel StarterPanel;
 private JPanel StarterButtonPanel;
 private stButton selectB;
 private stButton quitB;
private stButton editB;
 private stButton setupB;
 private stButton classB;
 private stButton cancelB;
 private stButton EditorSaveButton;
  private stButton EditorCancelButton;

 private stButton StarterCancelButton;
 private stButton StarterSaveButton;
 private stButton teachOkButton;
 private stButton teachCancelButton;
 private JRadioButton both;
 private JRadioButton male;
 private JRadioButton female;
 private JLabel PrintingLabel;
 private JComboBox districtCombo;
 private JComboBox schoolCombo;
 private JTextField teachTF;
 private JTextField  semesterTF;
 private JTextField DateTF; 
 /**
  * Filled once by createTableHeaders, and reused for every rebuilt student table, so its size sets
  * the column count of each data array.
  */
 private Vector stutableheaders = new Vector(1,1);
 private Vector codetableheaders = new Vector(1,1);
 private Vector headers3 = new Vector(1,1);
 private Vector rows= new Vector(1,1);
 private Vector coderows= new Vector(1,1);
 private Vector columns  = new Vector(1,1);
 private Vector schoolnumV = new Vector(1,1);
 
 private boolean StuSelected = false;
 private boolean CodeSelected = false;
/**
 * The order of these seven names fixes the student column positions that the row builders,
 * setColumnWidth and doCodeMessEdit all rely on.
 */
public String listStuTableHeaders = "Select,Student Name,Sidno,Grd,School,HomeroomTeacher,MessStuname";
/**
 * The order of these three names fixes the code columns: 0 the select flag, 1 the code, 2 the
 * description.
 */
public String listCodeTableHeaders = "Select,Number,Code";
public String listTableHeaders3 = "TEACHER,COURSE,GP,CP,ROOM";

/**
 * Converts row vectors into the Object arrays that the table models take.
 */
private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	 

  private JTable stulistTable;
  private JTable codelistTable;
  private JScrollPane stutableScroll;
  private JScrollPane codetableScroll;
  private JScrollPane codeScroll;
  private JScrollPane EditorScrollPane;
 private JScrollPane StarterScrollPane;
  /**
   * A scratch reference to the column being sized in setColumnWidth and setColumnWidth2.
   */
  private TableColumn column;
  private ProgressMonitor pm;
 /**
  * Receives one setMessage call per student when the message editor is saved.
  */
 private cmSchoolMessenger messenger = new cmSchoolMessenger();
  private AlphaLook alpha2;
  /**
   * The semester text from setup, trimmed; "1"-"4" or "01"-"04" pick the semester flag column and
   * set the roster's grading period.
   */
  private String userGP ="";
  /**
   * The date text from setup, used as the stldate cutoff in class roster queries.
   */
  private String userInactiveDate ="";
  private JDialog teacherDialog;
  private JPanel alphaPanel;
  private JPanel teachertablePanel;
  private JTable teacherTable;
  /**
   * True after a class roster is loaded and false after a setup query; it decides whether
   * greetings name the chosen teacher or each school's principal.
   */
  private boolean classroster = false;
  }
