package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.manualReader;

/**
Holds block header information about a block.
*/

public class scBlockArea extends JFrame {

	/**
	 * Database handle used for the header SELECT, the blocks UPDATE and the student homeroom
	 * UPDATE.
	 */
	DataLink						dl;
	miscJPAMSUtils					mutil;
	scShowQuery						thisQuery;
	
	private String					lastSchoolNumber;
	private Vector 					schoolV, districtV;
	
	private Master					master;
	private manualReader			mr;
	
	private JDialog newDialog;
	
	public Color panelbg;
	private Color yellowColor, lightBlueColor, lightGreenColor;
	
	private ResultSet		CentralQuery;

	private String			oblockGrade, blockNotesS;
	private PAMSComboBox	gradeFieldC, periodFieldC, GPFieldC;
	private JCheckBox		autoCarryOver;
	private JTextField	    NameField, writerField, roomField, teaField, hrteaidField;
	private JTextArea		CommentsArea;
	private TimeCounter		blockSizeTC;
	String					UniversalSchool;
	String					UniversalDistrict;
	String					UniversalYear;
	private boolean			firstCourse;
	private String          ChangingBlockNo, grade;
	private JCheckBox		ChangeHeaderCB;
	private PAMSComboBox 	schoolC, districtC;
	private String			Permit;
	private String			ChangeYear, ChangeSchool, ChangeDistrict;
	private String			duperBlockNo; // duplicating block
	private JDialog			parent;
	private String			schoolNumberS, schoolDistrictS;
	private boolean			roomFilled;
	private Vector			roomsV;
	Vector		 			teacherV;
	
	//------------------------------------------------------------------------------------------------------------------------------------------------

	public void showChangeDialog( JCheckBox changingBox, String blno, String Year, String School, String District ) {
	
		ChangeYear = Year;
		ChangeSchool = School;
		ChangeDistrict = District;
		ChangeHeaderCB = changingBox;		
		duperBlockNo = blno;
	
		if ( newDialog != null ) newDialog.dispose();
		
		newDialog = new JDialog( parent, "UPDATE BLOCK      .. Change All Fields You Wish to Update, then Click Save  " + "scBlockArea " + this.getVersion(), false);
		Container tempCon = newDialog.getContentPane();
	
		tempCon.setLayout(new BorderLayout());
	
		JPanel	NorthPanel	=	new JPanel(new GridLayout(4,1));
		JPanel 	SouthPanel	=	new JPanel(new FlowLayout(FlowLayout.CENTER));
		NorthPanel.setBackground(panelbg);
		SouthPanel.setBackground(panelbg);
		tempCon.add(NorthPanel, BorderLayout.NORTH);
		tempCon.add(SouthPanel, BorderLayout.SOUTH);
	
		JPanel  firstPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel  secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel  thirdPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT));
		firstPanel.setBackground(panelbg); secondPanel.setBackground(panelbg); thirdPanel.setBackground(panelbg);
		NorthPanel.add(firstPanel); NorthPanel.add(secondPanel); NorthPanel.add(thirdPanel);

		PAMSLabel blockNameL       = new PAMSLabel("BLOCK NAME: ", "Block Name: (blname)  A Block Number is automatically assigned to this block.", true, false);
		PAMSLabel blockGradeL      = new PAMSLabel("GRADE: ", "Block Grade: (blhrgrade)", true, false);
		PAMSLabel blockGPL         = new PAMSLabel("GP FROM: ", "Beginning Block Semester: (blhrcorpd)", true, false);
		PAMSLabel blockPeriod      = new PAMSLabel("  TO: ", "Ending Block Semester: (blhrcorgp)",true, false);
		PAMSLabel blschool         = new PAMSLabel("SCHOOL: ", "Block School", true, false);
		PAMSLabel bldistrict	   = new PAMSLabel("DISTRICT: ","Block District", true, false);	
		PAMSLabel blockTeacher     = new PAMSLabel("HRMRM TEA: ", "Homeroom Teacher: (blhrtea)", true, false);
		PAMSLabel blockHRTeaID     = new PAMSLabel("ID: ", "Homeroom Teacher ID: (blchar0)", true, false);
		PAMSLabel blroom           = new PAMSLabel("ROOM NO: ", "Room Number: (blhroom)", true, false);
		PAMSLabel blockStandSizeL  = new PAMSLabel("STANDARD CAPACITY: ", "Number of Students Normally Enrolled in this block", true, false);
		PAMSLabel blockOwnerL      = new PAMSLabel("  ENTRY: ", "Employee/Staff Who Created Block", true, false);

		blockSizeTC.setPreferredSize(new Dimension(60,24));
		blockSizeTC.currentTextField.setBackground(yellowColor);
		blockSizeTC.currentTextField.setText("33");
		// These are static fields, so setting them here changes every TimeCounter, not just this
		// capacity field.
		TimeCounter.HourCount = 3; TimeCounter.MinuteCount = 3; 

		firstPanel.add(blockNameL);
		NameField.setPreferredSize(new Dimension(175,21));
		NameField.setBackground(lightGreenColor);
		firstPanel.add(NameField);
		
		firstPanel.add(blockGradeL);
			Vector gradesV = new Vector(1,1);
			gradesV.addElement("-1"); gradesV.addElement("00");
			gradesV.addElement("01"); gradesV.addElement("02"); gradesV.addElement("03"); gradesV.addElement("04");
			gradesV.addElement("05"); gradesV.addElement("06"); gradesV.addElement("07"); gradesV.addElement("08");
			gradesV.addElement("09"); gradesV.addElement("10"); gradesV.addElement("11"); gradesV.addElement("12");
			gradesV.addElement("99");
		gradeFieldC	= new PAMSComboBox(gradesV);
		gradeFieldC.setPreferredSize(new Dimension(105,23));
		gradeFieldC.setBackground(lightGreenColor);
		gradeFieldC.setSelectedItem(oblockGrade);
		
		firstPanel.add(gradeFieldC);
		
		firstPanel.add(blockGPL);
			Vector gpsV = mr.getVector("gradingperiods");
		GPFieldC = new PAMSComboBox(gpsV);
		GPFieldC.setPreferredSize(new Dimension(90,23));
		GPFieldC.setBackground(lightGreenColor);
		GPFieldC.setToolTipText("Beginning Semester Block Normally Scheduled (blhrcorpd)");
		// The default beginning period is the second list entry; the catch covers a grading period
		// list with fewer than two items.
		try { GPFieldC.setSelectedIndex(1); } catch (Exception aioobe){ }
		firstPanel.add(GPFieldC);
		
		firstPanel.add(blockPeriod);
		periodFieldC = new PAMSComboBox(gpsV);
		periodFieldC.setPreferredSize(new Dimension(90,23));
		periodFieldC.setToolTipText("Ending Semester Block Normally Scheduled (blhrcorgp)");
		periodFieldC.setBackground(lightGreenColor);
		
		// The default ending period is the third entry. The catch here is narrower than the one
		// above, so it assumes an index error is the only failure.
		try { periodFieldC.setSelectedIndex(2); } catch (ArrayIndexOutOfBoundsException aioobe){ }
		firstPanel.add(periodFieldC); 		

		schoolC		= new PAMSComboBox(schoolV);
		districtC	= new PAMSComboBox(districtV);
		schoolC.setEditable(true);
		districtC.setEditable(true);
		schoolC.setBackground(lightGreenColor);
		districtC.setBackground(lightGreenColor);
		schoolC.setPreferredSize(new Dimension(300,21));
		districtC.setPreferredSize(new Dimension(70,21));
		schoolC.setSelectedItem(UniversalSchool);
		districtC.setSelectedItem(UniversalDistrict);
			 // When scBlockSched.hasKP is set, school and district cannot be edited in this
			 // dialog, so a save keeps the preset values.
			 if ( scBlockSched.hasKP ) {
			 	schoolC.setEnabled(false);
			 	districtC.setEnabled(false);
			 }
		
		secondPanel.add(blschool); 		secondPanel.add(schoolC); 		
		secondPanel.add(bldistrict);		secondPanel.add(districtC);

		thirdPanel.add(blockTeacher);
		teaField.setPreferredSize(new Dimension(175,21));
		teaField.setBackground(yellowColor);
		thirdPanel.add(teaField);	
		hrteaidField.setPreferredSize(new Dimension(60,21));
		hrteaidField.setBackground(yellowColor);
		hrteaidField.setEditable(false);
		thirdPanel.add(blockHRTeaID);thirdPanel.add(hrteaidField);
		thirdPanel.add(blroom);
		roomField.setPreferredSize(new Dimension(75,21));
		roomField.setBackground(yellowColor);
		thirdPanel.add(roomField);
		
		thirdPanel.add(blockStandSizeL); 	thirdPanel.add(blockSizeTC);
		    
    JPanel fourthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	  fourthPanel.setBackground(panelbg);
    	  autoCarryOver.setBackground(panelbg);
    	  autoCarryOver.setForeground(lightGreenColor);
    	  fourthPanel.add(autoCarryOver);
    NorthPanel.add(fourthPanel);

	JPanel blockCommentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	PAMSLabel blockComments = new PAMSLabel("COMMENTS: ", "Place any Special Comments about this block here.", true, false);
	  blockCommentPanel.add(blockComments);
	  blockCommentPanel.setBackground(panelbg);
	  
	CommentsArea.setLineWrap(true);
	CommentsArea.setWrapStyleWord(true);
	CommentsArea.setBackground(yellowColor);
	CommentsArea.setFont( new Font ("Times", Font.PLAIN, 12));
	CommentsArea.setBackground(yellowColor);
		
	JPanel commentsPanel = new JPanel(new BorderLayout());
	commentsPanel.setBackground(panelbg);
	commentsPanel.add( blockCommentPanel, BorderLayout.NORTH);
	commentsPanel.add( CommentsArea, BorderLayout.CENTER);  			 
	commentsPanel.setBackground(panelbg);		
	tempCon.add(commentsPanel, BorderLayout.CENTER);	
	  	  		  			
	PAMSButton saveButton	= new PAMSButton("SAVE CHANGES", "Save Changes to Block Header Data");
	PAMSButton cancelButton =
		new PAMSButton("CANCEL CHANGING BLOCK HEADER", "Cancels Saving Block Header Data, leaves Schedule Area Open For Changes");
		JLabel blankLabel = new JLabel("    ");
		JLabel blankLabel2 = new JLabel("     ");
		blankLabel.setBackground(panelbg); blankLabel2.setBackground(panelbg);
		blankLabel.setForeground(panelbg); blankLabel2.setForeground(panelbg);
		SouthPanel.add(saveButton);SouthPanel.add(blankLabel); SouthPanel.add(blankLabel2); SouthPanel.add(cancelButton);

//=============================================================================================================================

		if ( ChangeSchool == null ) ChangeSchool = "";
		// Null is turned into an empty string before trimming, because these values are bound as
		// key parameters in both the SELECT and the UPDATE.
		ChangeSchool = ChangeSchool.trim(); 
		if ( ChangeDistrict == null ) ChangeDistrict = "";
		ChangeDistrict = ChangeDistrict.trim();
		String SelectS = "SELECT blname, blhroom, blhrtea, blhrgrade, blhrload,  blhrcorpd, blhrcorgp, blyear, blwriter, blnotes, blbool1, blchar0  FROM blocks "+
						"WHERE blyear=? and blno=? and bldistrict=? and blschool=?";
		ChangingBlockNo = blno;
		PreparedStatement  bPS=null;
CentralQuery = null;
		int blnoI = -1;
		// An unparseable block number stays at -1, so the lookup runs but matches no row.
		try { blnoI = Integer.parseInt(blno); } catch ( Exception e ) { e.printStackTrace(); }
		try {
			bPS = dl.prepareStatement(SelectS,false);
			bPS.setString(1,ChangeYear);
			bPS.setInt(2,blnoI);
			bPS.setString(3,ChangeDistrict);
			bPS.setString(4,ChangeSchool);
			CentralQuery = bPS.executeQuery();
		} catch (Exception fetchblkinfoerr1) { System.out.println("exception fetchblkinfoerr1 is:  " + fetchblkinfoerr1.toString() ); }

		// If the query failed, CentralQuery is null and first() throws a NullPointerException,
		// which this SQLException catch does not handle, so the dialog is never shown.
		try { CentralQuery.first(); } catch (SQLException sqle) {   }
		String corpdS = "";
		// Copies the stored header row into the form fields, so opening the dialog shows the
		// current values rather than the defaults set above.
		try {
			if ( getCentralValue("blbool1").equalsIgnoreCase("y") ) autoCarryOver.setSelected(true);
			else autoCarryOver.setSelected(false);
			CommentsArea.setText(	getCentralValue("blnotes"));
			NameField.setText (	getCentralValue("blname"));
			// A blank stored beginning period falls back to the second grading period, the same
			// default chosen when the combo was built.
			corpdS = getCentralValue("blhrcorpd"); if ( corpdS == null ) corpdS = "";
			corpdS = corpdS.trim();
				try { 
					if ( ! corpdS.equals("") ) GPFieldC.setSelectedItem(corpdS); 
					else GPFieldC.setSelectedIndex(1);
				} catch ( Exception npe ) {  }
			try { periodFieldC.setSelectedItem(getCentralValue("blhrcorgp")); } catch ( NullPointerException npe ) { }
			try { gradeFieldC.setSelectedItem(getCentralValue("blhrgrade"));  } catch ( NullPointerException npe ) { grade = ""; }
			roomField.setText( getCentralValue("blhroom"));
			teaField.setText ( getCentralValue("blhrtea"));
			hrteaidField.setText(getCentralValue("blchar0"));
			writerField.setText( getCentralValue("blwriter"));
		} catch ( ArrayIndexOutOfBoundsException aioobe ) { System.out.println("Array Index Exception CAUGHT"); }

//=============================================================================================================================

		NameField.addKeyListener( new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				String value = NameField.getText();
				if ( value == null ) value = "";
				if ( value.length() > 25 ) {
					try { value = value.substring(0,25); NameField.setText(value); }
					catch (Exception resetnameboxmax ) { System.out.println("in scBlockArea, exception resetnameboxmax is:  " + resetnameboxmax.toString() ); }
				}
			  }
		});
		
		NameField.addMouseListener (new MouseAdapter() {
	  	  	public void mousePressed(MouseEvent me) {
				// Single clicks are ignored, so a single click still places the caret for typing;
				// only a double click opens the teacher picker.
				if ( me.getClickCount() < 2 ) return;
				try { 
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					// Only the last three characters are kept as the school number, so a combo
					// entry such as "North High 012" becomes "012". Entries of three characters or
					// fewer pass through unchanged.
					if ( schoolNumberS.length() > 3 ) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length() );
				} catch (NullPointerException npe) {}
				// The teacher list is reloaded only when it is empty or the school changed since
				// the last load, so repeated picks at one school reuse the cached list.
				// lastSchoolNumber must be non-null before the first double click.
				if ( ( teacherV.size() < 1 ) || ! lastSchoolNumber.equals(schoolNumberS) ) getTeachers();
				lastSchoolNumber = schoolNumberS;
		  		// Only one picker window is kept open at a time; the previous one is disposed
		  		// before a new one is built.
		  		if ( thisQuery != null ) {
		  			try { thisQuery.dispose(); thisQuery = null; } 
		  			catch ( Exception closethisqueryex ) {  }
		  		}
				thisQuery = new scShowQuery( master, "Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV );
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.savingTable = "resource";
				thisQuery.schoolNumberS = schoolNumberS; thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[]{175,75,55};
				thisQuery.colors =  new Color[] { lightBlueColor, lightGreenColor, lightBlueColor};
				// After getList returns, currentAnswers is read at once, so the picker is expected
				// to block until a choice is made or the window is closed.
				thisQuery.getList();
				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();
				// Answer columns are teacher name, staff ID and room, in the order of the picker
				// heading. The block name is also set to the teacher name.
				if ( answerV.size() > 0 ) {
					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());
					NameField.setText(answerV.elementAt(0).toString().trim());
					roomField.setText(answerV.elementAt(2).toString().trim());
					NameField.setCursor(new Cursor( Cursor.TEXT_CURSOR));
					NameField.setCaretColor(Color.blue);
					NameField.getCaret().setVisible(true);
				}
		  	}
	  	});

		teaField.addKeyListener( new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				String value = teaField.getText();
				if ( value == null ) value = "";
				if ( value.length() > 25 ) {
					try { value = value.substring(0,25); teaField.setText(value); }
					catch (Exception resetteaboxmax ) { System.out.println("in scBlockArea, exception resetteaboxmax is:  " + resetteaboxmax.toString() ); }
				}
			  }
		});
			
		// Unlike the name field, a single click here already opens the teacher picker, and the
		// block name and room are left unchanged.
		teaField.addMouseListener (new MouseAdapter() {
	  	  	public void mousePressed(MouseEvent me) {
	  	  		try { 
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					if ( schoolNumberS.length() > 3 ) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length() );
				} catch (NullPointerException npe) {}
	  	  		if ( ( teacherV.size() < 1 ) || ! lastSchoolNumber.equals(schoolNumberS) ) getTeachers();
				lastSchoolNumber = schoolNumberS;

	  	  		if ( thisQuery != null ) {
	  	  			try { thisQuery.dispose(); thisQuery = null; } 
	  	  			catch ( Exception closethisqueryex ) {  }
	  	  		}
				thisQuery = new scShowQuery( master, "Teacher Select ", "TEACHER, STAFF ID,ROOM", teacherV );
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.schoolNumberS = schoolNumberS; thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[]{175,75,55};
				thisQuery.colors =  new Color[] { lightBlueColor, lightGreenColor, lightBlueColor};
				thisQuery.getList();
				
				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();
				if ( answerV.size() > 0 ) {
					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());					
				}
				teaField.setCursor(new Cursor( Cursor.TEXT_CURSOR));
		  	}
	  	});

		roomField.addKeyListener( new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				String value = roomField.getText();
				if ( value == null ) value = "";
				if ( value.length() > 9 ) {
					try { value = value.substring(0,9); roomField.setText(value); }
					catch (Exception resetroomboxmax ) { System.out.println("in scBlockArea, exception resetroomboxmax is:  " + resetroomboxmax.toString() ); }
				}
			  }
		});

		roomField.addMouseListener (new MouseAdapter() {
	  	  	public void mousePressed(MouseEvent me) {
				// Rooms are loaded once; after roomFilled is set, later clicks reuse roomsV even
				// if the school combo has since changed.
				if ( ! roomFilled ) getRooms();
		  		if ( thisQuery != null ) {
		  			try { thisQuery.dispose(); thisQuery = null; } 
		  			catch ( Exception closethisqueryex ) {  }
		  		}
				thisQuery = new scShowQuery( master, "Room Selection: reroom ", "ROOMS,TEACHERS", roomsV );
				thisQuery.left = 495;
				thisQuery.width = 300;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				// The room picker uses the school and district remembered from the last teacher
				// pick. If no teacher pick has been made yet, these may still be unset.
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[]{175,125};
				thisQuery.colors =  new Color[] { lightBlueColor, lightGreenColor };
				thisQuery.getList();
				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();												
				if ( answerV.size() > 0 ) {
					try { roomField.setText(answerV.elementAt(0).toString().trim()); } 
					catch ( NullPointerException npe )  { }
					catch ( Exception exc ) {  }
					roomField.setCursor(new Cursor( Cursor.TEXT_CURSOR));
				}
		  	}
	  	});
		
//=============================================================================================================================

		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Only the permission string "RW" may save; any other value, such as a read-only
				// one, stops here before anything is written.
				if ( !Permit.equals("RW") ) {
					JOptionPane.showMessageDialog(scBlockArea.this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE );
					return;
				}
				firstCourse = true;
				try { 
					getLDate();
					String CarryOverS = "";
					boolean CarryOver = autoCarryOver.isSelected();
					if ( CarryOver ) CarryOverS = "Y";
					else CarryOverS = "N";

					blockNotesS = CommentsArea.getText(); 
					if ( blockNotesS == null ) blockNotesS = "";
					blockNotesS = blockNotesS.trim();
					String name = NameField.getText().trim();
					grade = "";
					String hperiod = "", year = "", gpperiod = "";
					year = UniversalYear;
					try {
						hperiod = GPFieldC.getSelectedItem().toString().trim();
						int indexSpace = hperiod.indexOf(' ',0);
						// Keeps the text before the first space, so an entry such as "S1 Fall" is
						// saved as "S1". With no space, or a leading space (index 0 after trim
						// cannot occur), the whole value is kept.
						if ( hperiod.length() > indexSpace && indexSpace > 0 ) {
							hperiod = hperiod.substring(0,indexSpace);
						}
					} catch ( NullPointerException npe ) { hperiod = ""; }
					try {
						gpperiod = periodFieldC.getSelectedItem().toString().trim();
						int indexSpace = gpperiod.indexOf(' ',0);
						if ( gpperiod.length() > indexSpace && indexSpace > 0 ) {
							gpperiod = gpperiod.substring(0,indexSpace);
						}
					} catch ( NullPointerException npe ) { gpperiod = ""; }
					try {
						grade = gradeFieldC.getSelectedItem().toString().trim();
						// Grades are at most two characters; the list entries "-1", "00" to "12"
						// and "99" already fit.
						if ( grade.length() > 2 ) {
							grade = grade.substring(0,2);
						}						
					} catch ( NullPointerException npe ) { grade = ""; }
	
					String blload = blockSizeTC.currentTextField.getText();
											
					// Each missing field adds a prefix of quote, comma and space, and the first
					// two characters are cut off for display. For example, a missing name and
					// grade give "', BLOCK NAME', GRADE", which becomes " BLOCK NAME', GRADE".
					String problem = "";
					if ( name.equals("") ) problem = "', BLOCK NAME";
				    if ( grade.equals("") ) problem = problem + "', GRADE";
				    if ( hperiod.equals("") ) problem = problem + "', PERIOD";
					if ( year.equals("") ) problem = problem + "', YEAR";				
					if ( problem.length() > 1 ) {
						problem = problem.substring(2,problem.length());
						JOptionPane.showMessageDialog(parent, "PLEASE FILL IN THE FOLLOWING AREAS: " + problem,
							"INCOMPLETE BLOCK DATA", JOptionPane.INFORMATION_MESSAGE);
						return;				
					}
					blockNotesS = validateComments(blockNotesS);
					// The school is reduced to its last three characters, like the teacher picker,
					// before being checked against the 12-character column limit.
					UniversalSchool = schoolC.getSelectedItem().toString().trim();
					if ( UniversalSchool.length() > 3 ) UniversalSchool = UniversalSchool.substring( UniversalSchool.length() - 3, UniversalSchool.length() );
					UniversalDistrict = districtC.getSelectedItem().toString().trim();
					UniversalYear = year;					
					// Each value is limited to its column width before binding: school 12,
					// district 4, year 4, name 25, room 9, teacher 25, teacher ID 9, grade and
					// periods 2, writer 12, timestamp 22, carry-over flag 1.
					UniversalSchool = mutil.trimData(UniversalSchool,12);
					UniversalDistrict = mutil.trimData(UniversalDistrict,4);
					year = mutil.trimData(year,4);
					String broom = roomField.getText();
					String btea = teaField.getText();
					String	bteaid= hrteaidField.getText();
					String bwrit = writerField.getText();
					name = mutil.trimData(name,25);
					broom = mutil.trimData(broom,9);
					btea = mutil.trimData(btea,25);
					bteaid=mutil.trimData(bteaid,9);
					grade = mutil.trimData(grade,2);
					hperiod = mutil.trimData(hperiod,2);
					gpperiod = mutil.trimData(gpperiod,2);
					bwrit = mutil.trimData(bwrit,12);
					String datetimeS = getCurrDateTimeStamp();
					if ( datetimeS == null ) datetimeS = "";
					datetimeS = datetimeS.trim(); 
					datetimeS = mutil.trimData(datetimeS,22);
					CarryOverS = mutil.trimData(CarryOverS,1);
					// values are bound as statement parameters
					String UpdateS = "UPDATE blocks SET blschool = ?, " +
					  "bldistrict = ?, blname = ?,"+
					  " blhroom = ?, blhrgrade = ?, blhrtea = ?"+
					  ", blhrcorpd = ?, blhrcorgp = ?, blyear = ?"+
 					   ", blwriter = ?, blhrload = ?"+
					  ", blchange = ?, blnotes = ?, blbool1 = ?, blchar0 = ? "+
					  "WHERE blyear = ? and " + "blno = ? and " +
					  "blschool = ? and bldistrict = ?" ;
					// If the block number does not parse, -1 is bound and the WHERE clause is
					// expected to match no row.
					int changingBlnoI = -1;
					try { changingBlnoI = Integer.parseInt(ChangingBlockNo.trim()); } catch ( Exception e ) { e.printStackTrace(); }
					try {
						PreparedStatement updPS = dl.prepareStatement(UpdateS,false);
						updPS.setString(1,UniversalSchool);
						updPS.setString(2,UniversalDistrict);
						updPS.setString(3,name);
						updPS.setString(4,broom);
						updPS.setString(5,grade);
						// The WHERE values at positions 16 to 19 are the year, school and district
						// passed in when the dialog opened, not the edited ones. This lets a
						// header move to a new school or district and still be found by its old
						// key.
						updPS.setString(6,btea);
						updPS.setString(7,hperiod);
						updPS.setString(8,gpperiod);
						updPS.setString(9,year);
						updPS.setString(10,bwrit);
						updPS.setString(11,blload);
						updPS.setString(12,datetimeS);
						updPS.setString(13,blockNotesS);
						updPS.setString(14,CarryOverS);
						updPS.setString(15,bteaid);
						updPS.setString(16,ChangeYear);
						updPS.setInt(17,changingBlnoI);
						updPS.setString(18,ChangeSchool);
						updPS.setString(19,ChangeDistrict);
						updPS.executeUpdate();
						try { updPS.close(); updPS = null; } catch (Exception e ) { };
					} catch ( Exception e ) { e.printStackTrace(); }
				 	// now update students with the new homeroom teacher
				 	try {
				 		float blkflt = 0;
				 		// The student row stores the block as a float of the form 14.<block
				 		// number>. For example, block 7 is matched as 14.7, so the block number is
				 		// appended as decimal digits.
				 		String fltS = "14." + ChangingBlockNo;
	 					try { blkflt = Float.parseFloat(fltS); } catch ( Exception e ) { e.printStackTrace(); }
					 	String upS = "update stu0001 set sthomeroom=?, sthomeroomsid=? where styear=? and stdistrict=? and stschool=? and stfloat8=? ";
					 	PreparedStatement  uPD = dl.prepareStatement(upS,false);
					 	uPD.setString(1,btea);
					 	uPD.setString(2,bteaid);
					 	// Students are matched on the possibly edited year but on the original
					 	// district and school passed in when the dialog opened.
					 	uPD.setString(3,year);
					 	uPD.setString(4,ChangeDistrict);
					 	uPD.setString(5,ChangeSchool);
					 	uPD.setFloat(6,blkflt);
					 	uPD.executeUpdate();
					 	try { uPD.close(); uPD = null; } catch (Exception e ) { };
				 	} catch ( Exception e ) { e.printStackTrace(); }
				 	// Marks the caller's checkbox so the caller knows the header was changed. It
				 	// is reached even if either UPDATE threw, because those exceptions are caught
				 	// and only printed.
				 	ChangeHeaderCB.setSelected(true);
				} catch ( NullPointerException npe ) {}
					// The dialog closes after any save attempt that passes validation, including
					// one that failed in the database. It stays open only on a permission refusal
					// or missing fields.
					newDialog.dispose();
			}
		});

		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) { newDialog.dispose(); }
		});

	newDialog.setBounds(20, 50, 775, 300);

	newDialog.setVisible(true);

	} // END showChangeDialog
}
