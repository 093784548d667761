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
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scBlockAreaQuickLoad extends JFrame {

	private miscJPAMSUtils mutil;
	private String lastSchoolNumber;
	private String schoolNumberS;
	private String schoolDistrictS;
	private scShowQuery thisQuery;
	private Vector teacherV;
	private boolean newblock;
	private Vector schoolV;
	private Vector districtV;
	private Master master;
	private manualReader createCombo;
	private JDialog newDialog;
	public Color panelbg;
	private Color yellowColor;
	private Color lightBlueColor;
	private Color lightGreenColor;
	private ResultSet CentralQuery;
	private String oblockGrade;
	private String HRoom;
	private String blockNotesS;
	private PAMSComboBox gradeFieldC;
	private PAMSComboBox periodFieldC;
	private PAMSComboBox GPFieldC;
	private JCheckBox autoCarryOver;
	private JTextField NameField;
	private JTextField writerField;
	private JTextField hrteaidField;
	private JTextField roomField;
	private JTextField teaField;
	private JTextArea CommentsArea;
	private JCheckBox loadBlocksBox;
	private TimeCounter blockSizeTC;
	private String UniversalBlockNo;
	private String UniversalSchool;
	private String UniversalDistrict;
	private String UniversalYear;
	private boolean firstCourse;
	private String room;
	private String teacher;
	private String grade;
	private PAMSComboBox schoolC;
	private PAMSComboBox districtC;
	private String Permit;

	private JFrame parent;

	private boolean roomFilled;
	private Vector roomsV;
	private boolean addingCor;

	private void setGeneralPanel(){

		// build the North Panel - with Fields - and  South Panel
		// ****************************************

		if (newDialog != null){
			newDialog.dispose();
		}

		newDialog = new JDialog(parent, "NEW BLOCK      ... Please fill in all fields.  scBlockAreaQuickLoad " + getVersion(), true);

		Container tempCon = newDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());

		JPanel NorthPanel = new JPanel(new GridLayout(4,1));
		JPanel SouthPanel = new JPanel(new  FlowLayout(FlowLayout.CENTER));

		NorthPanel.setBackground(panelbg);
		SouthPanel.setBackground(panelbg);

		tempCon.add(NorthPanel, BorderLayout.NORTH);
		tempCon.add(SouthPanel, BorderLayout.SOUTH);

		JPanel firstPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel thirdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		firstPanel.setBackground(panelbg);
		secondPanel.setBackground(panelbg);
		thirdPanel.setBackground(panelbg);

		NorthPanel.add(firstPanel);
		NorthPanel.add(secondPanel);
		NorthPanel.add(thirdPanel);

		PAMSLabel blockNameL = new PAMSLabel("BLOCK NAME: ", "Block Name: (blname:often Homeroom Teacher)  A Block Number is automatically assigned to this block.", true, false);
		PAMSLabel blockGradeL = new PAMSLabel("GRADE: ", "Block Grade: (blhrgrade)", true, false);
		PAMSLabel blockGPL = new PAMSLabel("SEM FROM: ", "Beginning Semester Block is Normally Taught In (blhrcorpd)", true, false);
		PAMSLabel blockPeriod = new PAMSLabel("  TO: ", "Ending Semester Block Is Normally Taught In (blhrcorgp)", true, false);
		PAMSLabel blockTeacher = new PAMSLabel("HMRM TEA: ", "Homeroom Teacher: (blhrtea)", true, false);
		PAMSLabel blockHRTeaID = new PAMSLabel("ID: ", "Homeroom Teacher ID: (blchar0)", true, false);
		PAMSLabel blroom = new PAMSLabel("ROOM NO: ", "Room Number: (blhroom)", true, false);
		PAMSLabel blschool = new PAMSLabel("SCHOOL: ", "Block School", true, false);
		PAMSLabel bldistrict = new PAMSLabel("DISTRICT: ", "Block District", true, false);
		PAMSLabel blockStandSizeL = new PAMSLabel("STANDARD CAPACITY: ", "Number of Students Normally Enrolled in this block", true, false);
		new PAMSLabel(" ENTRY: ", "Employee/Staff who created Block", true, false);

		blockSizeTC.setPreferredSize(new Dimension(60, 24));
		blockSizeTC.currentTextField.setBackground(yellowColor);
		blockSizeTC.currentTextField.setText("33");
		TimeCounter.HourCount = 3;
		TimeCounter.MinuteCount = 3;

		firstPanel.add(blockNameL);			
		NameField.setPreferredSize(new Dimension(175, 21));
		NameField.setBackground(lightGreenColor);
		firstPanel.add(NameField);			

		firstPanel.add(blockGradeL);			
		Vector gradesV = new Vector(1,1);
		gradesV.addElement("-1");
		gradesV.addElement("00");
		gradesV.addElement("01");
		gradesV.addElement("02");
		gradesV.addElement("03");
		gradesV.addElement("04");
		gradesV.addElement("05");
		gradesV.addElement("06");
		gradesV.addElement("07");
		gradesV.addElement("08");
		gradesV.addElement("09");
		gradesV.addElement("10");
		gradesV.addElement("11");
		gradesV.addElement("12");
		gradesV.addElement("99");
		gradeFieldC = new PAMSComboBox(gradesV);
		gradeFieldC.setPreferredSize(new Dimension(105, 23));
		gradeFieldC.setBackground(lightGreenColor);
		gradeFieldC.setSelectedItem(oblockGrade);
		firstPanel.add(gradeFieldC);

		firstPanel.add(blockGPL);
		GPFieldC = createCombo.getBox ("gradingperiods");
		GPFieldC.setPreferredSize(new Dimension(90, 23));
		GPFieldC.setBackground(lightGreenColor);	
		GPFieldC.setToolTipText("Beginning Semester Block Normally Scheduled (blhrcorpd)");
		try {
			GPFieldC.setSelectedIndex(0);
		}
		catch (Exception aioobe){
		}

		firstPanel.add(GPFieldC);			

		firstPanel.add(blockPeriod);
		periodFieldC = createCombo.getBox ("gradingperiods");
		periodFieldC.setPreferredSize(new Dimension(90, 23));
		periodFieldC.setToolTipText("Ending Semester Block Normally Scheduled (blhrcorgp)");
		periodFieldC.setBackground(lightGreenColor);
		firstPanel.add(periodFieldC);
		
		try {
			periodFieldC.setSelectedIndex(1);
		}
		catch (ArrayIndexOutOfBoundsException aioobe){
		}
		
		try {
			schoolC = new PAMSComboBox(schoolV);
			districtC = new PAMSComboBox(districtV);

			schoolC.setBackground(lightGreenColor);
			districtC.setBackground(lightGreenColor);

			schoolC.setPreferredSize(new Dimension(300, 21));
			districtC.setPreferredSize(new Dimension(70, 21));
			schoolC.setEditable(true);
			districtC.setEditable(true);
		}
		catch (NullPointerException npe){
		}

		try {
			schoolC.setSelectedItem(UniversalSchool);
		}
		catch (NullPointerException npe){
		}
		try {
			districtC.setSelectedItem(UniversalDistrict);
		}
		catch (NullPointerException npe){
		}

		if (scBlockQuickLoad.hasKP){
			schoolC.setEnabled(false);
			districtC.setEnabled(false);
		}

		secondPanel.add(blschool);
		secondPanel.add(schoolC);

		secondPanel.add(bldistrict);
		secondPanel.add(districtC);

		thirdPanel.add(blockTeacher);			
		teaField.setPreferredSize(new Dimension(175, 21));
		teaField.setBackground(yellowColor);
		teaField.setEditable(true);
		thirdPanel.add(teaField);
		hrteaidField.setPreferredSize(new Dimension(60, 21));
		hrteaidField.setBackground(yellowColor);
		hrteaidField.setEditable(false);
		thirdPanel.add(blockHRTeaID);
		thirdPanel.add(hrteaidField);

		thirdPanel.add(blroom);			
		roomField.setPreferredSize(new Dimension(70, 21));
		roomField.setBackground(yellowColor);
		thirdPanel.add(roomField);			
		thirdPanel.add(blockStandSizeL);			
		thirdPanel.add(blockSizeTC);	
		
		JPanel fourthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fourthPanel.setBackground(panelbg);

		autoCarryOver.setBackground(panelbg);
		autoCarryOver.setSelected(true);
		autoCarryOver.setForeground(lightGreenColor);
		fourthPanel.add(autoCarryOver);			

		NorthPanel.add(fourthPanel);

		PAMSLabel blockComments = new PAMSLabel ("COMMENTS: ", "Place any Special Comments about this block here.", true, false);
		JPanel blockCommentPanel = new JPanel(new FlowLayout(0));
		blockCommentPanel.add(blockComments);
		blockCommentPanel.setBackground(panelbg);				

		CommentsArea.setLineWrap(true);
		CommentsArea.setWrapStyleWord(true);
		CommentsArea.setBackground(yellowColor);
		CommentsArea.setFont(new Font("Times", Font.PLAIN, 12));
		CommentsArea.setBackground(yellowColor);

		JPanel commentsPanel = new JPanel(new BorderLayout());
		commentsPanel.setBackground(panelbg);				

		commentsPanel.add(blockCommentPanel, BorderLayout.NORTH);
		commentsPanel.add(CommentsArea, BorderLayout.CENTER);
		commentsPanel.setBackground(panelbg);

		tempCon.add(commentsPanel, BorderLayout.CENTER);

		// *****************************************
		// south panel is set here
		UIButton saveButton = new UIButton("SAVE BLOCK", "Save New Block"); 
		UIButton cancelButton = new UIButton("CANCEL BLOCK", "Cancel Saving Block: Don't Open Empty Block Area");
		saveButton.setBackground(panelbg);
		cancelButton.setBackground(panelbg);
		JLabel blankLabel = new JLabel("    ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		SouthPanel.add(saveButton);
		SouthPanel.add(blankLabel);
		SouthPanel.add(cancelButton);
		// *****************************************

		NameField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke){
				// KEEP NAMEFIELD AT 25 CHAR MAX
				String value = NameField.getText();

				if (value == null){
					value = "";
				}

				if (value.length() > 25){
					try {							
						value =  value.substring(0, 25);
						NameField.setText(value);	
					}
					catch (Exception resetnameboxmax){
						System.out.println("in scBlockAreaQuickLoad, exception resetnameboxmax is:  " + resetnameboxmax.toString());
					}
				}	
			}
		}
		);

		NameField.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){

				try {
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					if (schoolNumberS.length() > 3){
						schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
					}
				}
				catch (NullPointerException npe){}

				if ((teacherV.size() < 1) || (!lastSchoolNumber.equals(schoolNumberS))){
					getTeachers();
				}

				lastSchoolNumber = schoolNumberS;

				if (thisQuery != null){
					try {
						thisQuery.dispose();
						thisQuery = null;
					}
					catch (Exception closethisqueryex){}
				}

				thisQuery = new scShowQuery(master, "Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV);
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.savingTable = "resource";
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[] {175,75,55};
				thisQuery.colors = new Color[] { lightBlueColor, lightGreenColor, lightBlueColor };

				thisQuery.getList();

				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();

				if (answerV.size() > 0){

					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());
					NameField.setText(answerV.elementAt(0).toString().trim());

					roomField.setText(answerV.elementAt(2).toString().trim());

					NameField.setCursor(new Cursor(Cursor.TEXT_CURSOR));

					NameField.setCaretColor(Color.blue);
					NameField.getCaret().setVisible(true);
				}
			}
		}
		);

		teaField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke){
				// KEEP TEAFIELD AT 25 CHAR MAX
				String value = teaField.getText();

				if (value == null){
					value = "";
				}

				if (value.length() > 25){
					try {							
						value =  value.substring(0, 25);
						teaField.setText(value);	
					}
					catch (Exception resetteaboxmax){
						System.out.println("in scBlockAreaQuickLoad, exception resetteaboxmax is:  " + resetteaboxmax.toString());
					}
				}	
			}
		}
		);

		teaField.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){

				try {
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					if (schoolNumberS.length() > 3){
						schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
					}
				}
				catch (NullPointerException npe){}

				if ((teacherV.size() < 1) || (!lastSchoolNumber.equals(schoolNumberS))){
					getTeachers();
				}

				lastSchoolNumber = schoolNumberS;

				if (thisQuery != null){
					try {
						thisQuery.dispose();
						thisQuery = null;
					}
					catch (Exception closethisqueryex){}
				}

				thisQuery = new scShowQuery(master, "Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV);
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[] {175,75,55};
				thisQuery.colors = new Color[] { lightBlueColor, lightGreenColor, lightBlueColor };

				thisQuery.getList();

				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();

				if (answerV.size() > 0){

					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());
				}

				teaField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
			}
		}
		);

		roomField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke){
				// KEEP ROOMFIELD AT 9 CHAR MAX
				String value = roomField.getText();

				if (value == null){
					value = "";
				}

				if (value.length() > 9){
					try {							
						value =  value.substring(0, 9);
						roomField.setText(value);	
					}
					catch (Exception resetroomboxmax){
						System.out.println("in scBlockAreaQuickLoad, exception resetroomboxmax is:  " + resetroomboxmax.toString());
					}
				}	
			}
		}
		);

		roomField.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){

				if (!roomFilled){
					getRooms();
				}

				if (thisQuery != null){
					try {
						thisQuery.dispose();
						thisQuery = null;
					}
					catch (Exception closethisqueryex){}
				}

				thisQuery = new scShowQuery(master, "Room Selection: reroom ", "ROOMS,TEACHERS", roomsV);
				thisQuery.left = 495;
				thisQuery.width = 300;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[] {175,125};
				thisQuery.colors = new Color[] { lightBlueColor, lightGreenColor};

				thisQuery.getList();

				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();

				if (answerV.size() > 0){
					try {
						roomField.setText(answerV.elementAt(0).toString().trim());
					} 
					catch (NullPointerException npe){}
					catch (Exception exc){	}
					roomField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
				}
			}
		}
		);

		saveButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				if (!Permit.equals("RW")){
					JOptionPane.showMessageDialog(scBlockAreaQuickLoad.this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
					return;
				}

				try {
					scBlockQuickLoad.instructArea.setText("");
				}
				catch (NullPointerException npe){}
				catch (Exception exc){}

				firstCourse = true;

				String name = "";
				String bgrade = "";
				String btea = "";
				try {

					String time = getLDate();
					String CarryOverS = "";

					boolean CarryOver = autoCarryOver.isSelected();

					if (CarryOver == true){
						CarryOverS = "Y";
					}
					else {
						CarryOverS = "N";
					}

					blockNotesS = CommentsArea.getText();
					if (blockNotesS == null){
						blockNotesS = "";
					}

					blockNotesS = blockNotesS.trim();

					name = NameField.getText().trim();
					grade = "";
					String hperiod = "";
					String year = "";
					String gpperiod = "";

					year = UniversalYear;
					try {
						hperiod = GPFieldC.getSelectedItem().toString().trim();

					}
					catch (NullPointerException npe){
						hperiod = "";
					}		
					
					try {
						gpperiod = periodFieldC.getSelectedItem().toString().trim();
						int indexSpace = gpperiod.indexOf(' ', 0);
						gpperiod = gpperiod.substring(0, indexSpace);
					}
					catch (NullPointerException npe){
						gpperiod = "";
					}							
					
					try {
						grade = gradeFieldC.getSelectedItem().toString().trim();
					}
					catch (NullPointerException npe){
						grade = "";
					}						
					
					scBlockAreaQuickLoad.this.blockSizeTC.currentTextField.getText();

					String teacher = teaField.getText().trim();
					String teacherid = hrteaidField.getText();
					if (teacherid == null){
						teacherid = "";
					}

					teacherid = teacherid.trim();
					teacherid = mutil.trimData(teacherid, 9);
					String problem = "";

					if (name.equals("")){
						problem = "', BLOCK NAME";
					}

					if (grade.equals("")){
						problem = problem + "', GRADE";
					}

					if (hperiod.equals("")) problem = problem + "', PERIOD";

					if (year.equals("")) problem = problem + "', YEAR";
					if (teacher.length() < 1) problem = problem + "', HOMEROOM TEACHER";

					if (problem.length() > 1){

						problem = problem.substring(2,problem.length());

						JOptionPane.showMessageDialog(parent, "PLEASE FILL IN THE FOLLOWING AREAS: " + problem, "INCOMPLETE BLOCK DATA", JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					blockNotesS = validateComments(blockNotesS);
					if (addingCor){
						UniversalBlockNo = "0";
					}
					else {
						UniversalBlockNo = getNewBlockNumber();
					}

					if (UniversalBlockNo.length() < 1){
						UniversalBlockNo = "11";
					}

					UniversalSchool = schoolC.getSelectedItem().toString().trim();
					if (UniversalSchool.length() > 3){
						UniversalSchool = UniversalSchool.substring(UniversalSchool.length() - 3, UniversalSchool.length());
					}

					UniversalDistrict = districtC.getSelectedItem().toString().trim();														
					UniversalYear = year;		

					newblock = true;

					if (grade.length() > 2){
						grade = grade.substring(0,2);
					}

					if (hperiod.length() > 2){
						hperiod = hperiod.substring(0,2);
					}

					if (gpperiod.length() > 2){
						gpperiod = gpperiod.substring(0,2);
					}

					UniversalSchool = mutil.trimData(UniversalSchool, 12);
					UniversalDistrict = mutil.trimData(UniversalDistrict, 4);
					name = mutil.trimData(name, 25);

					HRoom = roomField.getText();
					if (HRoom == null){
						HRoom = "";
					}

					HRoom = HRoom.trim();
					HRoom = mutil.trimData(HRoom, 9);
					grade = mutil.trimData(grade, 2);
					
					bgrade = grade;

					teacher = mutil.trimData(teacher, 25);
					btea = teacher;

					hperiod = mutil.trimData(hperiod, 2);
					gpperiod = mutil.trimData(gpperiod, 2);
					year = mutil.trimData(year, 4);

					String bwriterS = writerField.getText();
					bwriterS = mutil.trimData(bwriterS, 12);

					time = mutil.trimData(time, 22);
					CarryOverS = mutil.trimData(CarryOverS, 1);

				}
				catch (NullPointerException npe){
				}

				newDialog.dispose();
				loadBlocksBox.setSelected(true);
				loadBlocksBox.setSelected(false);
				setShowBlock(name, bgrade, HRoom, btea);

			}
		}
		);

		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				try {
					scBlockQuickLoad.instructArea.setText("");
				}
				catch (NullPointerException npe){
				}
				catch (Exception exc){
				}

				newDialog.dispose();
			}

		}
		);

		newDialog.setBounds(20, 50, 775, 300);	
		newDialog.setVisible(true);
	}

	private void getRooms(){	

		try {
			roomsV = new Vector(1,1);

			try {
				// single quotes are doubled so the values stay inside their SQL literals
				String districtS = (schoolDistrictS == null) ? null : schoolDistrictS.replace("'", "''");
				String yearS = (UniversalYear == null) ? null : UniversalYear.replace("'", "''");
				String SelectS = "SELECT DISTINCT reroom, reteacher FROM resource WHERE redistrict = '" + districtS + "' ";
				if (!schoolNumberS.equals("700")) SelectS = SelectS + " and reschool = '" + schoolNumberS.replace("'", "''") + "' ";
				SelectS = SelectS + "and reyear = '" + yearS + "' ORDER BY reroom";

				Query(SelectS);

				try {
					CentralQuery.last();
					if (CentralQuery.getRow() < 1){
						return; 
					}
				}
				catch (SQLException sqle){
				}

				if (CentralQuery.first()){
					Vector rowV = new Vector(1,1);
					String room="";
					String lastroom="";

					do {
						//set room
						room = getValue2("reroom");
						if (!room.equals(lastroom)){
							rowV.addElement(room);
							rowV.addElement(getValue2("reteacher"));

							roomsV.addElement(rowV);
							rowV = new Vector(1,1);
							lastroom = room;
						}
					}
					while (CentralQuery.next());
				}
			}
			catch (SQLException sqle){
				sqle.printStackTrace();
			}

		}
		catch (Exception getroomsex){
			System.out.println("in method getRooms(), exception getroomsex is:  " + getroomsex);
			new showDialog(getContentPane(), "Problem getting rooms" + "\n\nERROR:\n\n" + getroomsex.getMessage(), true);
		}
		catch (OutOfMemoryError err){
			System.err.println("in scBlockAreaQuickLoad.java, method getRooms(), exception OutOfMemoryError - err is:  " + err);
		} 
	}

}
