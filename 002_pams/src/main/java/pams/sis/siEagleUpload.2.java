package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.BrowserLauncher;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Main window for the Eagle upload.
 */


public class siEagleUpload extends JFrame    {

	//Vector stuff
	private Vector classDataV;  //Vector to contain class table data.
	private Vector classHeadV;
	private Vector teacherDataV;  //Vector to contain teacher table data.
	private Vector teacherHeadV;
	private Vector teaclassDataV;  //Vector to contain teacher/class links table data.
	private Vector teaclassHeadV;
	private Vector studentsDataV;  //Vector to contain student table data.
	private Vector studentsHeadV;
	private Vector stuclassDataV;  //Vector to contain student/class links table data.
	private Vector stuclassHeadV;


	//Vectors to hold the standard text
	private Vector valcharsV;
	private Vector alphlowV;
	private Vector alphupV;


	private Vector courseErrorsListingV;  //Vector to contain course error table data.
	private Vector courseErrorsHeadV;
	private Vector teaErrorsListingV;  //Vector to contain teacher error table data.
	private Vector teaErrorsHeadV;


	//Main table stuff
	private static int[] classWidths = {80,80,130,90,90,80,150,40};
	private static int[] teacherWidths = {80,80,120,100,100,100,100};
	private static int[] studentWidths = {80,80,100,100,100,100,100,80,60,60};

	private static int[] teaclassWidths = {80,80,120,120};
	private static int[] stuclassWidths = {80,80,80,120};

	private static int[] courseErrorWidths = {30,30,120,30,100,70,400};
	private static int[] teaErrorWidths = {30,30,130,80,150,400};



	//misc strings, etc
	private String schoolYearS;  //will be a string, not an int
	private String districtS;
	private String schoolNumberS;
	private String schoolNameS;

	private String asOfDateS; //will be a string, not an date
	private String fullPathS;


	//the table descriptions
	private String classDescS;
	private String teacherDescS;
	private String studentDescS;
	private String teacherclassDescS;

	private String studentclassDescS;

	private String courseErrorTblDescS;
	private String teaErrorTblDescS;






	// COMPONENTS

	//the labels
	private JLabel infoLabel;
	private JLabel infoDisplayedLabel;


	//the main panels
	private JPanel mainPanel;
	private JPanel topPanel;
	private JPanel myTablePanel;
	private JPanel botPanel;

	private JPanel mainButtonPanel ;
	private JPanel infoLblPanel ;
	private JPanel infoDispLblPanel ;


	//scroll stuff
	private JScrollPane myTblScroll;

	private JTable myTable;


	//the buttons
	private miscButton setupB;
	private miscButton helpB;
	private miscButton termsB;
	private miscButton quitB;
	private miscButton webB;
	private miscButton printB;

	private miscButton classB;
	private miscButton teacherB;
	private miscButton studentB;
	private miscButton teacherclassB;
	private miscButton stuclassB;

	private miscButton stateInfoErrorB;
	private miscButton teaInfoErrorB;


	//dialog stuff
	private showDialog myDialog;

	//THIS frame!!!
	JFrame thisFrame;

	//misc
	private Container thisPane;
	private scUtility scu;

	private Color panelbg;
	private Color yellowColor;
	private Color greenColor;

	private int screenWidth;
	private int screenHeight;

	////////////////////////////////////////////////////////////////////////////////
	/**
	 * void createScreen()
	 */
	private void createScreen(){

		// Every Vector, label, panel, table and button used below must already exist before this
		// runs. Any exception jumps to the catch at the end, and that skips every later step,
		// including attaching the button listeners.
		try{   //add text to the long 'vector'

			// The valid-character list holds 13 entries in this order: a space, the digits 0 to 9,
			// a hyphen and a double quote.
			valcharsV.addElement(" ");
			valcharsV.addElement("0");
			valcharsV.addElement("1");
			valcharsV.addElement("2");
			valcharsV.addElement("3");

			valcharsV.addElement("4");
			valcharsV.addElement("5");
			valcharsV.addElement("6");
			valcharsV.addElement("7");
			valcharsV.addElement("8");
			valcharsV.addElement("9");

			valcharsV.addElement("-");
			valcharsV.addElement("\"");


			alphlowV.addElement("a"); //0
			alphlowV.addElement("b");
			alphlowV.addElement("c");
			alphlowV.addElement("d");
			alphlowV.addElement("e");

			alphlowV.addElement("f");
			alphlowV.addElement("g");
			alphlowV.addElement("h");
			alphlowV.addElement("i");

			alphlowV.addElement("j");
			alphlowV.addElement("k");
			alphlowV.addElement("l");
			alphlowV.addElement("m");
			alphlowV.addElement("n");

			alphlowV.addElement("o");
			alphlowV.addElement("p");
			alphlowV.addElement("q");
			alphlowV.addElement("r");
			alphlowV.addElement("s");

			alphlowV.addElement("t");
			alphlowV.addElement("u");
			alphlowV.addElement("v");
			alphlowV.addElement("w");
			alphlowV.addElement("x");
			alphlowV.addElement("y");
			alphlowV.addElement("z");//end of the 26

			//converts to uppercase
			for(int aI=0;aI<alphlowV.size();aI++){
				// Each upper-case entry sits at the same index as its lower-case source, so index
				// i in both vectors names the same letter. With 26 entries in alphlowV this gives
				// 26 here, for example index 0 gives "a" and "A".
				alphupV.addElement((alphlowV.elementAt(aI)).toString().toUpperCase());
			}


			//CLASSES TABLE
			classHeadV.addElement("RecType");
			classHeadV.addElement("SchoolID");
			classHeadV.addElement("ClassCode");
			classHeadV.addElement("ClassBeginDate");
			classHeadV.addElement("ClassEndDate");
			classHeadV.addElement("CourseCode");
			classHeadV.addElement("CourseName");
			classHeadV.addElement("ClassPeriod/Section");

			//TEACHERS TABLE
			teacherHeadV.addElement("RecType");
			teacherHeadV.addElement("SchoolID");
			teacherHeadV.addElement("TeacherID");
			teacherHeadV.addElement("FirstName");
			teacherHeadV.addElement("MiddleInitial");
			teacherHeadV.addElement("LastName");
			teacherHeadV.addElement("Suffix");

			//TEACHERS/CLASSES LINK TABLE
			teaclassHeadV.addElement("RecType");
			teaclassHeadV.addElement("SchoolID");
			teaclassHeadV.addElement("TeacherID");
			teaclassHeadV.addElement("ClassCode");

			//STUDENTS TABLE
			studentsHeadV.addElement("RecType");
			studentsHeadV.addElement("SchoolID");
			studentsHeadV.addElement("StudentID");
			studentsHeadV.addElement("FirstName");
			studentsHeadV.addElement("MiddleName");
			studentsHeadV.addElement("LastName");
			studentsHeadV.addElement("Suffix");
			studentsHeadV.addElement("DOB");
			studentsHeadV.addElement("Grade");
			studentsHeadV.addElement("Gender");

			//STUDENTS/CLASS LINK TABLE
			stuclassHeadV.addElement("RecType");
			stuclassHeadV.addElement("SchoolID");
			stuclassHeadV.addElement("StudentID");
			stuclassHeadV.addElement("ClassCode");

			//ERRORS_STATESTUFF TABLE
			courseErrorsHeadV.addElement("DST");
			courseErrorsHeadV.addElement("SCH");
			courseErrorsHeadV.addElement("COURSE");
			courseErrorsHeadV.addElement("GD");
			courseErrorsHeadV.addElement("SECTION");
			courseErrorsHeadV.addElement("STATE CD");
			courseErrorsHeadV.addElement("ERROR MESSAGE");

			//TEACHER ERRORS TABLE
			teaErrorsHeadV.addElement("DST");
			teaErrorsHeadV.addElement("SCH");
			teaErrorsHeadV.addElement("EAGLE TEAID");
			teaErrorsHeadV.addElement("JPAMS TEAID");
			teaErrorsHeadV.addElement("TEACHER");
			teaErrorsHeadV.addElement("ERROR");

			/**
			 * now create the windows
			 */
			mainPanel.setLayout(new BorderLayout());

			// The two label panels are built here, but topPanel, mainPanel and the other
			// containers are expected to already exist.
			infoLblPanel = new JPanel();
			infoLblPanel.setBackground(panelbg);
			topPanel.add(infoLblPanel,BorderLayout.NORTH);
			infoLabel.setForeground(Color.black);
			infoLblPanel.add(infoLabel);
			infoLblPanel.add(new JLabel("     "));

			infoDispLblPanel = new JPanel();
			infoDispLblPanel.setBackground(panelbg);
			topPanel.add(infoDispLblPanel,BorderLayout.CENTER);
			infoDisplayedLabel.setForeground(Color.black);
			infoDispLblPanel.add(infoDisplayedLabel);
			infoDispLblPanel.add(new JLabel("     "));


			myTablePanel.add(myTblScroll, null);
			myTblScroll.getViewport().add(myTable, null);

			JPanel buttonPanel1 = new JPanel();
			JPanel buttonPanel2 = new JPanel();

			setupB.setPreferredSize(new java.awt.Dimension(100, 22));
			helpB.setPreferredSize(new java.awt.Dimension(100, 22));
			termsB.setPreferredSize(new java.awt.Dimension(100, 22));
			quitB.setPreferredSize(new java.awt.Dimension(100, 22));
			printB.setPreferredSize(new java.awt.Dimension(100, 22));
			webB.setPreferredSize(new java.awt.Dimension(100, 22));

			// The filler gives the first button row seven 100x22 cells, the same as the seven
			// buttons on the second row, so both rows line up.
			JLabel fillerLbl = new JLabel();
			fillerLbl.setPreferredSize(new java.awt.Dimension(100, 22));


			buttonPanel1.add(setupB, null);
			buttonPanel1.add(helpB, null);
			buttonPanel1.add(termsB, null);
			buttonPanel1.add(quitB, null);
			buttonPanel1.add(printB, null);
			buttonPanel1.add(webB, null);
			buttonPanel1.add(fillerLbl, null);


			classB.setPreferredSize(new java.awt.Dimension(100, 22));
			teacherB.setPreferredSize(new java.awt.Dimension(100, 22));
			studentB.setPreferredSize(new java.awt.Dimension(100, 22));
			teacherclassB.setPreferredSize(new java.awt.Dimension(100, 22));
			stuclassB.setPreferredSize(new java.awt.Dimension(100, 22));

			stateInfoErrorB.setPreferredSize(new java.awt.Dimension(100, 22));
			teaInfoErrorB.setPreferredSize(new java.awt.Dimension(100, 22));

			buttonPanel2.add(classB, null);
			buttonPanel2.add(teacherB, null);
			buttonPanel2.add(studentB, null);
			buttonPanel2.add(teacherclassB, null);
			buttonPanel2.add(stuclassB, null);

			buttonPanel2.add(stateInfoErrorB, null);
			buttonPanel2.add(teaInfoErrorB, null);

			buttonPanel1.setBackground(panelbg);
			buttonPanel2.setBackground(panelbg);

			// The NORTH and CENTER constraints only place the rows as intended if mainButtonPanel
			// uses a BorderLayout.
			mainButtonPanel.add(buttonPanel1, BorderLayout.NORTH);
			mainButtonPanel.add(buttonPanel2, BorderLayout.CENTER);
			mainButtonPanel.setBackground(panelbg);
			botPanel.add(mainButtonPanel, null);

			//finish up main panel
			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(myTablePanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);


			//add these AFTER the elements have been placed into the 'outer' panels
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);

			// The table and button areas get their own colours after the shared background is
			// applied, so these two override panelbg.
			myTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);


			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));



			getContentPane().add(mainPanel);

			getContentPane().setBackground(panelbg);

			//get windows size info
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth  = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// The window is 30 pixels shorter than the screen. For example, 1024x768 gives a
			// 1024x738 frame.
			setSize(screenWidth,screenHeight-30);  //full screen

			// The frame becomes visible before the title and listeners are set, so the title
			// appears after the frame is shown.
			setVisible(true);

			// The title uses the school number and name, so they must be set before createScreen
			// runs. A null value would show as "null".
			setTitle("EAGLE UPLOAD   Site:  "+schoolNumberS+" "+schoolNameS+"  siEagleUpload.java    "+getVersion());


			/**
			 * now just add listeners
			 */

			//listener to show the class table
			classB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						// A failure while closing other windows is swallowed, so the table is
						// still shown.
						scUtility.closeAll();
					}catch(Exception e1){}

					//show the table
					//must create a NEW table!
					try{ 

						// A fresh table is built from the data, header and width vectors on each
						// click, rather than the old table's model being reused.
						createScreensTable(classDataV,classHeadV,classWidths);

						//show the info
						infoDisplayedLabel.setText(classDescS);


					}catch(Exception showclasstbl){
						showclasstbl.printStackTrace();
						System.out.println("exception showclasstbl is:  "+showclasstbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showclasstbl.toString());
					}
				}});//end of classB listener

			//listener to show the teacher table
			teacherB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					//show the table
					//must create a NEW table!
					try{ 
						createScreensTable(teacherDataV,teacherHeadV,teacherWidths);

						//show the info
						infoDisplayedLabel.setText(teacherDescS);


					}catch(Exception showteatbl){
						showteatbl.printStackTrace();
						System.out.println("exception showteatbl is:  "+showteatbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showteatbl.toString());
					}
				}});//end of teacherB listener


			//listener to show the student table
			studentB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the table
						//must create a NEW table!
						createScreensTable(studentsDataV,studentsHeadV,studentWidths);

						//show the info
						infoDisplayedLabel.setText(studentDescS);


					}catch(Exception showstutbl){
						showstutbl.printStackTrace();
						System.out.println("exception showstutbl is:  "+showstutbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showstutbl.toString());
					}
				}});//end of studentB listener

			//listener to show the teacher/class link table
			teacherclassB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the table
						//must create a NEW table!
						createScreensTable(teaclassDataV,teaclassHeadV,teaclassWidths);

						//show the info
						infoDisplayedLabel.setText(teacherclassDescS);


					}catch(Exception showteaclasstbl){
						showteaclasstbl.printStackTrace();
						System.out.println("exception showteaclasstbl is:  "+showteaclasstbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showteaclasstbl.toString());
					}
				}});//end of teacherclassB listener

			//listener to show the student/class link table
			stuclassB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the table
						//must create a NEW table!
						createScreensTable(stuclassDataV,stuclassHeadV,stuclassWidths);

						//show the info
						infoDisplayedLabel.setText(studentclassDescS);


					}catch(Exception showstuclasstbl){
						showstuclasstbl.printStackTrace();
						System.out.println("exception showstuclasstbl is:  "+showstuclasstbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showstuclasstbl.toString());
					}
				}});//end of stuclassB listener

			//listener to show the course errors
			stateInfoErrorB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}


						//show the message
						try{
							// The help message has its own try block, so a missing or unreadable
							// message only shows a dialog and the error table is still displayed.
							String msg = scUtility.readFile("[helpsiEagleUploadStateCodeNameErrors]");
							// These static fields are set before showRedBox on each call, which
							// places the box at 200,200. They are shared state on scUtility, so
							// they must be set again before every showing.
							scUtility.manualsetredBoxBool = true;
							scUtility.xposI = 200;
							scUtility.yposI = 200;
							scUtility.showRedBox(thisPane,msg,
									"EAGLE UPLOAD STATE INFORMATION ERRORS 12/06/2007",500,300,false,true);

						}catch(Exception showsetupDial){
							System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
							new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
						}				





						//show the table
						//must create a NEW table!
						createScreensTable(courseErrorsListingV,courseErrorsHeadV,courseErrorWidths);

						//show the info
						infoDisplayedLabel.setText(courseErrorTblDescS);


					}catch(Exception showerrtbl){
						showerrtbl.printStackTrace();
						System.out.println("exception showerrtbl is:  "+showerrtbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the error table.\n\nERROR:\n\n"+showerrtbl.toString());
					}
				}});//end of stateInfoErrorB listener



			//listener to show the teacher errors
			teaInfoErrorB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the message
						try{
							String msg = scUtility.readFile("[helpsiEagleUploadTeacherErrors]");
							scUtility.manualsetredBoxBool = true;
							scUtility.xposI = 200;
							scUtility.yposI = 200;
							scUtility.showRedBox(thisPane,msg,
									"EAGLE UPLOAD TEACHER ERRORS 12/17/2007",500,300,false,true);

						}catch(Exception showteachererrs){
							System.out.println("exception showteachererrs is:  "+showteachererrs.toString());
							new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
						}				

						//show the table
						//must create a NEW table!
						createScreensTable(teaErrorsListingV,teaErrorsHeadV,teaErrorWidths);

						//show the info
						infoDisplayedLabel.setText(teaErrorTblDescS);


					}catch(Exception showteaerrtbl){
						showteaerrtbl.printStackTrace();
						System.out.println("exception showteaerrtbl is:  "+showteaerrtbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the error table.\n\nERROR:\n\n"+showteaerrtbl.toString());
					}
				}});//end of teaInfoErrorB listener



			//listener to print
			printB.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e){


					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					String headerS = "";   
					// The print subheader and left lines use the year, district, path and date
					// strings. A null value prints as "null".
					String subheaderS = "For Yr:  "+schoolYearS+"  District "+districtS; 
					String left1S = "Export Path:  "+fullPathS; 
					String left2S = "As Of Date:  "+asOfDateS;    
					String left3S = ""; 
					String right1S = ""; 
					String right2S = "siEagleUpload  "+getVersion(); 

					String footleft1S = ""; 
					String footleft2S = "";   
					String footright1S = ""; 
					String schNameS = "";

					// A null label text is turned into "" before trim, so the header is never
					// null. For example, a label of " Students " prints as "EAGLE EXPORT
					// Students".
					headerS = infoDisplayedLabel.getText();
					if(headerS==null) headerS = "";
					headerS = headerS.trim();
					headerS = "EAGLE EXPORT "+headerS;


					// The report prints whatever myTable currently holds, which is the last table
					// built by a button or the empty startup table.
					new miscPrintJasperReport(myTable,1,headerS,
							subheaderS,
							left1S,
							left2S,
							left3S,
							right1S,
							right2S,
							footleft1S,
							footleft2S,
							footright1S,
							8,8);

				}});//end of printb listener


			//listener for going to the site
			webB.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e){


					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					try{
						// If opening the browser fails, the error dialog is shown with its third
						// argument set to true.
						BrowserLauncher.openURL("http://www.louisianaeagle.org/");

					}catch(Exception goeaglelink){
						goeaglelink.printStackTrace();
						System.out.println("exception goeaglelink is:  "+goeaglelink.toString());
						myDialog = new showDialog(thisPane,"Problem going to the Eagle website.\n\nERROR:\n\n"+goeaglelink.toString(), true);
					}	

				}});//end of webB listener




			//listener to clear the table and show the setup
			setupB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					// Passing null data with the class headers clears the screen to an empty table
					// before the setup is run again.
					createScreensTable(null,classHeadV,classWidths);
					getSetup();

				}});   //end of setupB listener

			//listener to open the help system
			helpB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					try{
						// The wait cursor is set before the help screen is built, and the default
						// cursor is only restored if construction returns normally.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpsiEagleUpload");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					}catch(Exception helpEx){
						myDialog = new showDialog(thisPane,"Unable to process the help system", true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
					}
				}});   //end of helpB listener

			//listener to show the terms
			termsB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					try{
						// The cursor is handled the same way as for help: restored only when
						// miscDoTerms returns without an exception.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					}catch(Exception termsEx){
						myDialog = new showDialog(thisPane,"Unable to process the terms", true);

						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}});   //end of termsB listener


			//listener to exit out
			quitB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					// This order matters. closeall runs while the frame is still live, then the
					// frame is hidden and disposed. thisFrame is set to null last, so any use of
					// it after quitting would fail.
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}});   //end of quitB listener



			//show empty table
			createScreensTable(null,classHeadV,classWidths);


		}catch(Exception initEx){
			// A failure here leaves the frame only partly built, because the remaining layout and
			// listener steps never run.
			System.out.println("in createScreen(), exception 'initEx' is:  "+initEx);
			myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
		}

	}//end of void createScreen()


}//end of class
