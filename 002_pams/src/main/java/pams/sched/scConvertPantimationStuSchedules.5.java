package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import pams.Master;
import pams.atnd.atMisc;
import pams.misc.Functions;
import pams.misc.PAMSButton;
import pams.misc.uGabProgress;

public class scConvertPantimationStuSchedules extends JFrame {

	pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
	Vector schoolschgV = new Vector<>(1, 1);
	boolean stoploadupThread = false;
	uGabProgress pBar = null;
	JFrame progressFrame = null;
	String currDateS = "";
	boolean coursereadBool = false;
	ResultSet coursesRS = null;
	JComboBox yrCombo;
	String districtS = "";
	String curryrS = "";
	String schoolNumberS = "";
	scconvertPantimationStuScheduleFileThread scconvPantStuSchedFileThread = new scconvertPantimationStuScheduleFileThread();
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	boolean busy = false;
	String PATH = "txt/scConvertPantimationStuSchedulesSetup.txt";
	StringBuffer scheduleimportFile = new StringBuffer();
	StringBuffer conflictsimportFile = new StringBuffer();
	String defaultMSchedPathS = "master_sched.txt";
	String defaultStuSchedPathS = "schd_courses.txt";
	String defaultTeaPathS = "teacher.txt";
	String defaultConflictPathS = "schd_conflicts";
	String mSchedFullPathS = defaultMSchedPathS;
	String stuSchedFullPathS = defaultStuSchedPathS;
	String teaFullPathS = defaultTeaPathS;
	String conflictFullPathS = defaultConflictPathS;
	JTextField mschedpathT = new JTextField();
	JTextField schedulepathT = new JTextField();
	JTextField teapathT = new JTextField();
	JTextField conflictsT = new JTextField();
	JPanel mainP = new JPanel();
	JPanel schedulefilelocPanel = new JPanel();
	JPanel mschedfilelocPanel = new JPanel();
	JPanel teafilelocPanel = new JPanel();
	JPanel conflictsPanel = new JPanel();
	JPanel buttonP = new JPanel();
	Color GoldC = new Color(250, 251, 206);
	Color ltBlueC = new Color(200, 250, 250);
	Font efont = new Font("Times", 1, 12);
	Color panelbg = new Color(102, 153, 153);
	Master master;

	private void showresoUpProgress() {

		try {

			progressFrame = new JFrame();
			progressFrame.addWindowListener(new WindowAdapter() {

				public void windowClosing(WindowEvent e) {  //start of windowclosing

					System.out.println("in method 'showresoUpProgress', windowclosing event called for 'progressFrame'");
					// Closing the window, like CANCEL, only raises stoploadupThread. The work
					// stops only where the running thread checks this flag.
					stoploadupThread = true;

				}  //end of windowclosing

			});  //end of windowlistener
			pBar = new uGabProgress(3);
			progressFrame.setTitle("Please Wait... Initializing Class Counts");
			progressFrame.setBounds(250, 200, 525, 60);
			JPanel americanPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			PAMSButton stopButton = new PAMSButton("CANCEL", "");
			PAMSButton continueButton = new PAMSButton("CONTINUE WITHOUT PROGRESS BAR", "");
			ActionListener action = new ActionListener() {	//start of action listener
	
				public void actionPerformed(ActionEvent ae) {	//start of actionPerformed method			
	
					stoploadupThread = true;
	
				}	//end of actionPerformed method
			
			};	//end of action listener
			
			ActionListener continueAction = new ActionListener() {	//start of action listener
	
				public void actionPerformed(ActionEvent ae) {	//start of actionPerformed method			
	
					// CONTINUE closes the window but leaves stoploadupThread unset, so the work
					// goes on without showing progress.
					progressFrame.dispose();
	
				}	//end of actionPerformed method
	
			};	//end of action listener
			
			stopButton.addActionListener(action);
			continueButton.addActionListener(continueAction);
			Container pBarCon = progressFrame.getContentPane();
			pBarCon.add(pBar);
			pBarCon.setLayout(new GridLayout(1, 1));
			// The content pane is hidden, and the sliders and buttons built here are never added
			// to it.
			pBarCon.setVisible(false);
			JSlider sl1 = new JSlider(); JSlider sl2 = new JSlider();
			sl1.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					pBar.setOtherValue(sl1.getValue());
				}
			});
			sl2.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					pBar.setValue(sl2.getValue());
				}
			});
			pBar.setTypeColor(2);
			progressFrame.show();

		}  //end of try

		catch (Exception showprogresserr) {

			System.out.println("in method 'showresoUpProgress', exception showprogresserr is:  " + showprogresserr.toString());

		}

	}  //end of method 'showresoUpProgress'
	
	//looks up the state course code for a local course name, grade and school
	String getstatecode(String incoursenameS, String incrsgradeS, String inschS) {
		
		if (incoursenameS == null) {  //start of if 
				
			incoursenameS = "";
				
		}  //end of if
			
		incoursenameS = incoursenameS.trim();
			
		if (incrsgradeS == null) {  //start of if 
							
			incrsgradeS = "";
							
		}  //end of if
				
		incrsgradeS = incrsgradeS.trim();
			
		//school
		if (inschS == null) {  //start of if 
							
			inschS = "";
							
		}  //end of if
				
		inschS = inschS.trim();

		// A blank course name or grade can never match, so it returns "" before any database work.
		// The school may be blank and then matches only courses whose school is also blank or
		// null.
		if (incoursenameS.equals("") || incrsgradeS.equals("")) {  //start of if 
			
			return "";
					
		}  //end of if
				
		try {  //start of try
				
			// The -10 check only works if Functions.atoi returns -10 for a grade it can't read.
			// Any other return value goes on to the course search.
			int convgdI = -10;
			convgdI = Functions.atoi(incrsgradeS);
			if (convgdI == -10) {  //start of if
							
				return "";
								
			}  //end of if
					
			// The course list is queried only once per instance and then reused by every later
			// call. The flag is set before the query runs, so if the query fails, coursesRS stays
			// null and every later lookup returns "" without trying again.
			if (!coursereadBool) {  //start of if 
								
				coursereadBool = true;
							
				PreparedStatement coursesPS = null;
									
				try {  //start of try
					
					// Courses whose cocomm contains an O are left out. Null or empty cocomm rows
					// are kept on purpose, because NOT LIKE alone would drop the nulls.
					String crsS = "select cogdfrom,cocorlocal,cocorcode,coschool  from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '')";
					coursesPS = Master.getConnection().prepareStatement(crsS);
					coursesRS = coursesPS.executeQuery();
					
				}  //end of try
				catch (Exception fetchcourses) { 
					
					System.out.println("in method 'getstatecode', exception fetchcourses is:  " + fetchcourses.toString());
					
				}  //end of catch
				
				try {  //start of try
							
					// Closing the statement may also close coursesRS with many JDBC drivers. The
					// cached cursor relies on the driver keeping it open.
					coursesPS.close();
					coursesPS = null;
								
				}  //end of try
				catch (Exception closecoursesPS) {}
					
			}  //end of if
					
			String mycdS = "";
			
			// first() needs a scrollable result set, because the same cursor is rewound on each
			// call. On a forward-only cursor this throws, and the catch below turns that into "".
			if (coursesRS != null && coursesRS.first()) {  //start of if 
				
				boolean notfoundB = false;
				do {  //start of do 
					
					int cgdI = -10;
					String ccrsnameS = "";
					String cdistS = "";
					String cschS = "";
					
					cgdI = coursesRS.getInt("cogdfrom");
					ccrsnameS = coursesRS.getString("cocorlocal");
					if (ccrsnameS == null) {  //start of if 
						
						ccrsnameS = "";
										
					}  //end of if
							
					ccrsnameS = ccrsnameS.trim();		
					
					mycdS = coursesRS.getString("cocorcode");
					if (mycdS == null) {  //start of if 
						
						mycdS = "";
										
					}  //end of if
							
					mycdS = mycdS.trim();	
					
					cschS = coursesRS.getString("coschool");
					if (cschS == null) {  //start of if 
						
						cschS = "";
										
					}  //end of if
							
					cschS = cschS.trim();	
							
					// The first row that matches wins, so the order of the rows in the courses
					// query decides which code is returned when there are duplicates.
					if (incoursenameS.equals(ccrsnameS) && cschS.equals(inschS)) {  //start of if 
						
						// Grades below 9 must match the course's starting grade exactly. For grade
						// 9 and up, any course whose starting grade is also above 8 matches. For
						// example, a grade 10 student gets the first matching course with cogdfrom
						// 9, 10, 11 or 12.
						if (convgdI < 9) {  //start of if 
							
							if (cgdI == convgdI) {  //start of if
								
								return mycdS;
								
							}  //end of if
											
						}  //end of if
						else if (cgdI > 8) {  //start of if
							
							return mycdS;
									
						}  //end of if
									
					}  //end of if
						
				}  //end of do
				while (coursesRS.next());
					
			}  //end of if
				
			return "";
				
		}  //end of try
		catch (Exception getstatecodeex) {  //start of catch
					
			System.out.println("in method 'getstatecode', exception getstatecodeex is:  " + getstatecodeex);
			return "";
						
		}  //end of catch
					
	}  //end of method 'getstatecode'
	
	//progress window methods
	void showProgress(String framemsgS) {
		
		try {
			
			// The busy flag allows only one progress window at a time. Closing that window clears
			// the flag, and calls made while it is open are ignored.
			if (!(busy)) {  //start of if  
				
				if (framemsgS == null) {  //start of if 
					
					framemsgS = "IN PROGRESS";
					
				}  //end of if 
				
				framemsgS = framemsgS.trim();
				busy = true;
				importProcessDialog = new JFrame(framemsgS);
				importProcessDialog.addWindowListener(new WindowAdapter() {
					
					public void windowClosing(WindowEvent we) {
						
						busy = false;
						System.out.println("in progress close");
						importProcessDialog.dispose();
					
					}
		
				});
		
				Container tempCon = importProcessDialog.getContentPane();
				tempCon.setLayout(new BorderLayout());
				importProcessDialog.setSize(400, 100);
				importProcessDialog.setLocation(275, 195);
				JPanel mainPanel = new JPanel(new BorderLayout());
				tempCon.add(mainPanel, "Center");
				importProcessPanel = new JPanel(new GridLayout(2, 1));
				importProcessPanel2 = new JPanel(new GridLayout(1, 4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, "Center");
				importProcessDialog.setResizable(false);
				setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.show();
				
			}  //end of if  

		}
		catch (Exception showprogerr) {

			System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
		
		}

	}

	/**
	 * Drops references so the frame's resources can be collected. Each close is wrapped in its own
	 * try, because any of these may already be null. After this call the instance must not be used
	 * again, since most fields are null.
	 */
	void closeAll() {

		try {  //start of try

			System.out.println("in method 'closeAll()'");
			
			pconvresoupThr = null;
			schoolschgV = null;
			
			try {
				
				progressFrame.setVisible(false);
				progressFrame.dispose();
				progressFrame = null;
				
			}  //end of try
			catch (Exception removepframe) {}
			try {
				
				pBar.setVisible(false);
				pBar = null;
				
			}  //end of try
			catch (Exception removepbar) {}
			
			currDateS = null;
			yrCombo = null;
			
			districtS = null;
			curryrS = null;
			schoolNumberS = null;
			scconvPantStuSchedFileThread = null;
			
			//import dialog controls
			importProcessDialog = null;
			importProcessPanel = null;
			importProcessPanel2 = null;
			importProcessLabel = null;
			PATH = null;
			mschedpathT = null;
			schedulepathT = null;
			teapathT = null;
			conflictsT = null;
			scheduleimportFile = null;
			conflictsimportFile = null;

			GoldC = null;
			ltBlueC = null;
			efont = null;
			mainP = null;
			buttonP = null;
			panelbg = null;
			defaultMSchedPathS = null;
			defaultStuSchedPathS = null;
			defaultConflictPathS = null;
			defaultTeaPathS = null;
			mSchedFullPathS = null;
			stuSchedFullPathS = null;
			teaFullPathS = null;
			conflictFullPathS = null;
		
			mschedfilelocPanel = null;
			schedulefilelocPanel = null;
			teafilelocPanel = null;
			conflictsPanel = null;

			//close db controls
			try {  //start of try
			
				// Closing the cached result set matters because it holds an open cursor from
				// getstatecode for as long as the frame lives.
				coursesRS.close();
				coursesRS = null;
				
			}  //end of try
			catch (Exception closecoursesRS) {}

		}  //end of try

		catch (Exception closeallcontrols) {

			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());

		}  //end of catch
	
	}  //end of method 'closeAll'
	
	/**
	 * Writes one schedulechange row from a positional vector of 20 values: 0 grading period, 1
	 * period, 2 room, 3 section, 4 course, 5 teacher, 6 grade, 7 day of week, 8 year, 9 school, 10
	 * district, 11 student id, 12-14 last, first and middle name, 15 staff number, 16 course code,
	 * 17 start date, 18 drop date, 19 user. Returns false on a null or empty vector or on any
	 * failure, true once the insert has run.
	 */
	boolean writetoschedchange(Vector writevalsV, Connection instuschedconn) {
		
		try {  //start of try
			
			if ((writevalsV == null) || (writevalsV.size() < 1)) {  //start of if 
				
				return false;
				
			}  //end of if 
			
			String currtimeS = "";
			
			atMisc am = new atMisc();
				
			// A failure reading the time is only logged. The insert still goes ahead with an empty
			// sctimechange.
			try {
				currtimeS = atMisc.getTime();
			}
			catch (Exception getctime) {
			
				System.out.println("in method 'writetoschedchange', exception getctime is:  " + getctime);
			
			}
			
			if (currtimeS == null) {  //start of if 
				
				currtimeS = "";
				
			}  //end of if 

			currtimeS = currtimeS.trim();
			am = null;
			
			//schedulechange data	
			String grdprdS = writevalsV.elementAt(0).toString();
			if (grdprdS == null) {  //start of if
				
				grdprdS = "";
				
			}  //end of if
			
			grdprdS = grdprdS.trim();
			
			String resoperiodS = writevalsV.elementAt(1).toString();
			if (resoperiodS == null) {  //start of if
				
				resoperiodS = "";
				
			}  //end of if
			
			resoperiodS = resoperiodS.trim();
			
			String resoroomS = writevalsV.elementAt(2).toString();
			if (resoroomS == null) {  //start of if
				
				resoroomS = "";
				
			}  //end of if
			
			resoroomS = resoroomS.trim();
			
			String resosectS = writevalsV.elementAt(3).toString();
			if (resosectS == null) {  //start of if
				
				resosectS = "";
				
			}  //end of if
			
			resosectS = resosectS.trim();
			
			String resocourseS = writevalsV.elementAt(4).toString();
			if (resocourseS == null) {  //start of if
				
				resocourseS = "";
				
			}  //end of if
			
			resocourseS = resocourseS.trim();
			
			String resoteaS = writevalsV.elementAt(5).toString();
			if (resoteaS == null) {  //start of if
				
				resoteaS = "";
				
			}  //end of if
			
			resoteaS = resoteaS.trim();
			
			String resogradeS = writevalsV.elementAt(6).toString();
			if (resogradeS == null) {  //start of if
				
				resogradeS = "";
				
			}  //end of if
			
			resogradeS = resogradeS.trim();
			
			String resodowS = writevalsV.elementAt(7).toString();
			if (resodowS == null) {  //start of if
				
				resodowS = "";
				
			}  //end of if
			
			resodowS = resodowS.trim();
			
			// This local curryrS hides the field of the same name. The year comes from the vector,
			// not from the form.
			String curryrS = writevalsV.elementAt(8).toString();
			if (curryrS == null) {  //start of if
				
				curryrS = "";
				
			}  //end of if
			
			curryrS = curryrS.trim();
			
			String resoschoolS = writevalsV.elementAt(9).toString();
			if (resoschoolS == null) {  //start of if
				
				resoschoolS = "";
				
			}  //end of if
			
			resoschoolS = resoschoolS.trim();
			
			String tdistictS = writevalsV.elementAt(10).toString();
			if (tdistictS == null) {  //start of if
				
				tdistictS = "";
				
			}  //end of if
			
			tdistictS = tdistictS.trim();
			
			String stsidnoS = writevalsV.elementAt(11).toString();
			if (stsidnoS == null) {  //start of if
				
				stsidnoS = "";
				
			}  //end of if
			
			stsidnoS = stsidnoS.trim();
			
			String stlnameS = writevalsV.elementAt(12).toString();
			if (stlnameS == null) {  //start of if
				
				stlnameS = "";
				
			}  //end of if
			
			stlnameS = stlnameS.trim();
			
			String stfnameS = writevalsV.elementAt(13).toString();
			if (stfnameS == null) {  //start of if
				
				stfnameS = "";
				
			}  //end of if
			
			stfnameS = stfnameS.trim();
			
			String stmnameS = writevalsV.elementAt(14).toString();
			if (stmnameS == null) {  //start of if
				
				stmnameS = "";
				
			}  //end of if
			
			stmnameS = stmnameS.trim();
			
			String resostaffnumS = writevalsV.elementAt(15).toString();
			if (resostaffnumS == null) {  //start of if
				
				resostaffnumS = "";
				
			}  //end of if
			
			resostaffnumS = resostaffnumS.trim();
			
			String stcodeS = writevalsV.elementAt(16).toString();
			if (stcodeS == null) {  //start of if
				
				stcodeS = "";
				
			}  //end of if
			
			stcodeS = stcodeS.trim();
			
			String schedadddateS = writevalsV.elementAt(17).toString();
			if (schedadddateS == null) {  //start of if
				
				schedadddateS = "";
				
			}  //end of if
			
			schedadddateS = schedadddateS.trim();
			
			String scheddropdateS = writevalsV.elementAt(18).toString();
			if (scheddropdateS == null) {  //start of if
				
				scheddropdateS = "";
				
			}  //end of if
			
			scheddropdateS = scheddropdateS.trim();
			
			String userchangeS = writevalsV.elementAt(19).toString();
			if (userchangeS == null) {  //start of if
				
				userchangeS = "";
				
			}  //end of if
			
			userchangeS = userchangeS.trim();
			
			writevalsV = null;
			
			PreparedStatement inschedPS = null;
			
			//inserting record using prepared statement object
			String insschedS = "insert into schedulechange (scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea,scgrade,scdow,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname,scstaffnum,sccorcode,scuserchange,sctimechange,scchangestartdate,scchangedropdate,scdropdate) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_date)";
			inschedPS = instuschedconn.prepareStatement(insschedS);
			inschedPS.setString(1, grdprdS);
			inschedPS.setString(2, resoperiodS);
			inschedPS.setString(3, resoroomS);
			inschedPS.setString(4, resosectS);
			inschedPS.setString(5, resocourseS);
			inschedPS.setString(6, resoteaS);
			inschedPS.setString(7, resogradeS);
			inschedPS.setString(8, resodowS);
			inschedPS.setString(9, curryrS);
			inschedPS.setString(10, resoschoolS);
			inschedPS.setString(11, tdistictS);
			inschedPS.setString(12, stsidnoS);
			inschedPS.setString(13, stlnameS);
			inschedPS.setString(14, stfnameS);
			inschedPS.setString(15, stmnameS);
			inschedPS.setString(16, resostaffnumS);
			inschedPS.setString(17, stcodeS);
			inschedPS.setString(18, userchangeS);
			inschedPS.setString(19, currtimeS);
			// A blank start or drop date is stored as SQL NULL rather than an empty string, so the
			// date columns never get "". scdropdate is always set by the database to current_date.
			if (!(schedadddateS.equals(""))) {  //start of if 
				
				inschedPS.setString(20, schedadddateS);
				
			}  //end of if 
			else {  //start of else 
				
				inschedPS.setString(20, null);
				
			}  //end of else 
			
			if (!(scheddropdateS.equals(""))) {  //start of if 
				
				inschedPS.setString(21, scheddropdateS);
				
			}  //end of if 
			else {  //start of else 
				
				inschedPS.setString(21, null);
				
			}  //end of else 
				
			// Prints the statement, which with some drivers includes the bound student names and
			// id values.
			System.out.println("in method 'writetoschedchange', query to insert new schedulechange record is:  " + inschedPS.toString());
			inschedPS.executeUpdate();
			
			//close db controls
			try {  //start of try
				
				inschedPS.close();
				inschedPS = null;
				
			}  //end of try
			catch (Exception closeinschedPS) {}
			
			return true;

		}  //end of try
		catch (Exception insschchgrec) {
			
			System.out.println("in method 'writetoschedchange', exception insschchgrec is:  " + insschchgrec);
			return false;
			
		}  //end of catch 
		
	}  //end of method 'writetoschedchange'  
	
	String getVersion() {
		
		return "v02.27.14.1 MLM";
		
	}  //end of method 'getVersion'
	
}  //end of class
