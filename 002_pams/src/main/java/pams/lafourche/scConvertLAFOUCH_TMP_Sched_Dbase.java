/*
 * Builds and fills a temporary schedlafouch table from a student schedule file that is either
 * comma delimited or fixed length. The constructor checks permission and reads the district,
 * school, year and date, then getSetup builds the screen, with setOption loading the last used
 * file path and writeOptions saving it. The OK button checks the path, district and year, asks for
 * confirmation, and starts scconvertCreateLaFouchTmpSchedDbaseThread. That thread creates the
 * table if it is absent, parses each line into column values, inserts them in one transaction,
 * copies lafsidno from stu0001 and builds indexes. The screen and the thread share fields such as
 * districtS, curryrS, schedulepathT and busy; closing the progress window sets busy false, and
 * that stops the import loop.
 */
package pams.lafourche;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * A frame that collects the file path, school year and file type, and owns the import thread; the
 * thread reads many of these fields while it runs.
 */
public class scConvertLAFOUCH_TMP_Sched_Dbase extends JFrame {
	boolean convertSpecificSchBool = false; // set false if NOT converting a specific school
											// set true if converting only for one specific school
											// when set true, the 'procSchoolS' will be checked
											// for the conversion.
	int schcntI = 0; // used to maintain count of schools processed
	String procSchoolS = ""; // school number to process when convertSpecificSchBool is set
	/**
	 * filetypeBG makes these two exclusive, with fixed length selected at start; the thread checks
	 * typecommaRB on every record to choose between tokenizing on commas and cutting fixed
	 * offsets.
	 */
	JRadioButton typecommaRB = new JRadioButton("Comma Delimited", false);
	JRadioButton typefixedRB = new JRadioButton("Fixed Length", true); 
	ButtonGroup filetypeBG = new ButtonGroup();
	/**
	 * District codes compared with districtS: assumptiondistS, stmartindistS and stmarydistS
	 * select the wider table layout and insert, while bayou, iberiadistS and stjohnsdistS are the
	 * only ones that get fixed-length offsets.
	 */
	String bayou = "029";
	String assumptiondistS = "004";
	String iberiadistS = "023";
	String stjohnsdistS = "048";
	String stmartindistS = "050";
	String stmarydistS = "051";
	Master master = null;
	boolean hasKP = false;
	/**
	 * When true, the thread prints each student lookup, insert and lafsidno update statement to
	 * standard output.
	 */
	boolean debugBool = true;
	Vector lastsectsusedV = new Vector(1, 1);
	/**
	 * Holds the line currently being processed; the thread replaces it with a fresh buffer before
	 * reading each following line.
	 */
	StringBuffer scheduleimportFile = new StringBuffer();
	String curryrS = "";
	String districtS = "";
	String schoolNumberS = "";
	String currDateS = "";
	String startedtimeS = "";
	String outtimeS = "";
	String endtimeS = "";
	String Permit = "NA";
	/**
	 * A relative path, so it is resolved against the working directory; its first line stores the
	 * schedule file path between runs.
	 */
	String setupPATH = "txt/scConvertLAFOUCH_TMP_Sched_Dbase.txt";
	/**
	 * Replaced by a new instance on each confirmed OK; the thread sets it to null whenever it
	 * stops, and closeall checks it before clearing anything.
	 */
	scconvertCreateLaFouchTmpSchedDbaseThread sdbasethread = new scconvertCreateLaFouchTmpSchedDbaseThread();
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	/**
	 * True while the progress window is open; closing that window sets it false, and the import
	 * loop ends at its next record.
	 */
	boolean busy = false;
	String defaultStuSchedPathS = "class.txt";
	/**
	 * Starts at the default name and is overwritten by setOption from the saved setup file, or by
	 * the file chooser.
	 */
	String stuSchedFullPathS = defaultStuSchedPathS;
	JTextField schedulepathT = new JTextField();	
	JComboBox yrCombo = null;
	Color GoldC = new Color(250, 251, 206);
	Color ltBlueC = new Color(200, 250, 250);
	Color panelbg = new Color(102, 153, 153); // panel bg color
	Font efont = new Font("Times",Font.BOLD,12);
	JPanel mainP = new JPanel();
	JPanel maininfoPanel = new JPanel();
	JPanel schedulefilelocPanel = new JPanel();
	JPanel yrinputPanel = new JPanel();
	JPanel filetypePanel = new JPanel();
	JPanel buttonP = new JPanel();
	JFrame thisFrame = null;
	Container thisPane = null;
	// constructor
	public scConvertLAFOUCH_TMP_Sched_Dbase(Master m){
		try{
			// thisPane becomes the parent of the message dialogs shown by both the screen and the
			// thread.
			master = m;
			thisFrame = this;
			thisPane = getContentPane();
			try{
				// If this fails, districtS stays empty and the OK button later asks for a district
				// number.
				districtS = master.getDistrict();
			}catch(Exception getdistnumerr){
				System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
				System.out.println("was trying to get the district number from the master");
			}
			// A pk of Y turns on the permission check: secadd supplies the access type and the
			// district, and any type other than RW shows a denial window and returns before the
			// close listener is added or the screen is built, so this frame stays hidden.
			if( master.pk.equalsIgnoreCase("Y") ){
				hasKP = true;
				secadd thisAdd = new secadd(m, "Maintenance", "Create TEMPORARY LaFouch Schedule DBASE (schedlafouch)");
				Permit = thisAdd.passType;
				districtS = thisAdd.schoolDistrictS;
				if( !Permit.equals("RW") ){
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
				}
			}
			else Permit = "RW";
			// Normalized here because the OK button and the thread compare districtS with the
			// district constants by equals.
			if( districtS == null ) districtS = "";
			districtS = districtS.trim();

			try{
				// The school number is stored but the import does not read it; records are
				// filtered only through procSchoolS.
				schoolNumberS = master.getSchool();
			}catch(Exception getschnumerr){
				System.out.println("exception getschnumerr is:  " + getschnumerr.toString());
				System.out.println("was trying to get the school number from the master");
			}
			if( schoolNumberS == null ) schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();
		
			// capture closing of window
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}//end windowClosing()
			}//end WindowAdapter
			);
			GetCurrYear gc = new GetCurrYear();
			try{
				// The year from GetCurrYear becomes the combo's default selection, and getYears
				// derives its year list from it.
				curryrS = gc.getDate();
			}catch(Exception getcurryr){
				System.out.println("exception curryrS is:  " + curryrS.toString());
			}
			gc = null;
			if( curryrS == null ) curryrS = "";
			curryrS = curryrS.trim();
			this.setTitle("CREATE LAFOUCH TEMPORARY DBASE (schedlafouch)  scConvertLAFOUCH_TMP_Sched_Dbase  " + getVersion());
			this.setSize(575,400);
			this.setLocation(50,100);
			this.setVisible(true);
			thisFrame.toFront();
			// currDateS must be set before getSetup runs, because getYears falls back to the year
			// digits of this MM/dd/yyyy string when curryrS is not four characters.
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = sdf.format(cal.getTime());
			if( currDateS.equals("") ) currDateS = "";
			currDateS = currDateS.trim();
			// setup the screen
			getSetup();
		}catch(Exception stischedconvertconsterr){
			System.out.println("in scConvertLAFOUCH_TMP_Sched_Dbase.java, exception 'stischedconvertconsterr' is:  " + stischedconvertconsterr.toString()); 
		}
	}
	
	// the version of the program - change as required
	String getVersion(){
		return "v0422070800 MLM";
	}
	
	/**
	 * Builds a five-row grid of instruction label, file path box, year combo, file type radios and
	 * buttons; setOption fills the path box before its click listener and tooltip are set.
	 */
	void getSetup(){
		try{
			mainP = new JPanel( new GridLayout(5, 1) );
			getContentPane().add(mainP);
			schedulefilelocPanel.setBorder(new TitledBorder(null,"LAFOUCH Student Schedule Conversion File Location (" + defaultStuSchedPathS + ")",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));
			schedulefilelocPanel.add(schedulepathT);
			//==============================================
			Vector tyrsV = new Vector(1, 1);
			tyrsV = getYears();
			// An empty list from getYears gets one blank entry so the combo has something to hold.
			if( (tyrsV == null) || (tyrsV.size() < 1) ){
				tyrsV.addElement("");
			}
			yrCombo = new JComboBox(tyrsV);
			tyrsV = null;
			// Editable, so a year missing from the generated list can be typed in.
			yrCombo.setEditable(true);
			if( !curryrS.equals("") ){
				try{
					// The current year is selected even if getYears did not produce it.
					yrCombo.setSelectedItem(curryrS);
				}catch(Exception selyrerr){
					System.out.println("exception selyrerr is:  " + selyrerr.toString());
				}
			}
			JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
			yrL.setFont( new Font("Times", Font.BOLD, 14) );
			yrL.setForeground(ltBlueC);
			yrinputPanel.add(yrL);
			yrinputPanel.add(yrCombo);
			// file type options
			typecommaRB.setBackground(Color.red);
			typefixedRB.setBackground(Color.red);
			filetypeBG.add(typecommaRB);
			filetypeBG.add(typefixedRB);

			JLabel ftypeL = new JLabel("Select Conversion File Type:  ");
			ftypeL.setFont( new Font("Times", Font.BOLD, 14) );
			ftypeL.setForeground(ltBlueC);
			filetypePanel.add(ftypeL);
			filetypePanel.add(typecommaRB);
			filetypePanel.add(typefixedRB);
			//==============================================
			maininfoPanel.setLayout( new GridLayout(2, 1) );
			maininfoPanel.setBackground(panelbg);
			maininfoPanel.setForeground(ltBlueC);
			maininfoPanel.add( new JLabel("  DELETE ALL EXISTING 'SCHEDLAFOUCH' RECORDS FIRST IF REPOPULATING") );
			mainP.add(maininfoPanel);
			mainP.add(schedulefilelocPanel);
			mainP.add(yrinputPanel);
			mainP.add(filetypePanel);
			// Must run before the tooltip code below, which reads the path box text that setOption
			// fills in.
			setOption();
			schedulepathT.setPreferredSize( new Dimension(500, 25) );

			schedulepathT.addMouseListener( new MouseAdapter(){
				// The chooser opens when the path box is clicked; the chosen path is read after
				// the dialog closes, whichever button closed it, and writeOptions saves it right
				// away.
				public void mousePressed(MouseEvent me){
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import LaFouch Student Schedule File Location");
					chooser.setSelectedFile( new File("") );
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					if( chooser.showSaveDialog( thisPane) == JFileChooser.APPROVE_OPTION ){
						System.out.println("inside fo showSaveDialog");
					}
					String fileNameS = defaultStuSchedPathS;
					fileNameS = chooser.getSelectedFile().getPath();
					if( fileNameS == null ) fileNameS = "";
					stuSchedFullPathS = fileNameS.trim();
					schedulepathT.setText(stuSchedFullPathS);
					writeOptions();	
	
					if( !stuSchedFullPathS.equals("") ) schedulepathT.setToolTipText("CLICK - " + stuSchedFullPathS);
				}		
			});
			schedulepathT.setBackground( new Color(240, 247, 193) );
			schedulepathT.setBorder( new BevelBorder(BevelBorder.LOWERED) );
			schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");
			String selfileS = "";
			try{
				selfileS = schedulepathT.getText();
			}catch(Exception getfiletip2){
			}
			if( selfileS == null ) selfileS = "";
			selfileS = selfileS.trim();
			if( !selfileS.equals("") ) schedulepathT.setToolTipText("CLICK - " + selfileS);
			// buttons
			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");
			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");
			// Checks run in order: the path, then the district, then the year, then a
			// confirmation; each failure returns before a thread is started.
			okB.addActionListener( new ActionListener(){
				public void actionPerformed(ActionEvent e){
					try{
						//-----------------------------------------------
						// check the path first and district first
						//-----------------------------------------------
						String stuschedpathS = schedulepathT.getText();
						if( stuschedpathS == null ) stuschedpathS = "";
						stuschedpathS = stuschedpathS.trim();
						if( stuschedpathS.equals("") ){
							new showDialog(thisPane, "You did not select the location of the\nstudent schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
							return; 
						}

						if( districtS.equals("") ){
							// Repeats the input dialog until something non-empty is typed;
							// cancelling returns null, which becomes empty and asks again.
							boolean distokBool = false;
							do{
								String dmsgS = "No District Number Found - Type One In";
								String dtitleS = "District Number Error";
								districtS = JOptionPane.showInputDialog(scConvertLAFOUCH_TMP_Sched_Dbase.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
								if( districtS == null ) districtS = "";
								districtS = districtS.trim();
								if( !districtS.equals("") ) distokBool = true;
							}while( distokBool == false );
						}
						if( districtS == null ) districtS = "";
						districtS = districtS.trim();
						if( districtS.equals("") ){
							new showDialog(thisPane, "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.", true);
						}
						else{
							try{
								// Left-pads the district with zeros to three characters, for
								// example 48 becomes 048, so it can match the district constants.
								if( districtS.length() < 3 ){
									do{
										districtS = "0" + districtS;
									}while( districtS.length() < 3 );
								}// end if
							}catch(Exception zdist){
							}
						}
						// get the year to use
						try{
							// Reads the typed or selected year; a null item throws here and is
							// reported as a read problem.
							curryrS = yrCombo.getSelectedItem().toString();
						}catch(Exception getyrfrombox){
							System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
							new showDialog(thisPane, "Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS", true);
							return;
						}
						if( curryrS == null ) curryrS = "";
						curryrS = curryrS.trim();
						if( curryrS.equals("") ){
							new showDialog(thisPane, "No year was found.  You need to select or enter\na year on the setup screen.", true);
							return;
						}
						stuSchedFullPathS = stuschedpathS;
						// always provide this info on the messge types
						String mmsgS = "Are you sure you want to create the temporary LaFouch student schedule 'schedlafouch' for:\n" +
									   "Year:  " + curryrS + "  and District:  " + districtS + "\n\n";
						// The message names the file type that will decide how the thread parses
						// each line.
						if( typecommaRB.isSelected() ) mmsgS += "Using a comma delimited conversion file?\n";
						else mmsgS += "Using a fixed length conversion file?\n";
						int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "LAFOUCH STUDENT SCHEDULE DBASE CREATION", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						if( n != JOptionPane.OK_OPTION ){
							new showDialog(thisPane, "No database was created." , true);
							return;
						}
						try{
							// A new thread is created for each confirmed press; the listener
							// returns at once and the import runs off the event thread.
							sdbasethread = new scconvertCreateLaFouchTmpSchedDbaseThread();
							sdbasethread.start();
						}catch(Exception startzthread){
							System.out.println("exception startzthread is:  " + startzthread.toString());
						}
					}catch(Exception okbuttonerr){
						System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr.toString());
						new showDialog(thisPane, "Unable to create the LAFOUCH temporary schedule database.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
					}
				}// end actionPerformed()
			});
			helpB.addActionListener( new ActionListener(){
				public void actionPerformed(ActionEvent e){
					try{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						// The wait cursor is reset only if the help screen opens without an
						// exception.
						new ApplicationHelpScreen("scConvertLAFOUCH_TMP_Sched_Dbase");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}catch( Exception helpEx ){
						System.out.println("in 'helpB_actionPerformed', " + "Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						new showDialog(thisPane, "Unable to process the help system", true);
					}
				}
			});
			termsB.addActionListener( new ActionListener(){
				public void actionPerformed(ActionEvent e){
					try{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}catch( Exception termsEx ){
						new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', " + "Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});
			// Saves the current path first, then closeall, which does nothing while the import
			// thread is alive, then disposes the frame.
			cancelB.addActionListener( new ActionListener(){
				public void actionPerformed(ActionEvent e){
					writeOptions();
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});
			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add(okB);
			buttonP.add(cancelB);
			buttonP.add(helpB);
			buttonP.add(termsB);
			mainP.add(buttonP);
			
			getContentPane().setBackground(panelbg);
			mainP.setBackground(panelbg);
			schedulefilelocPanel.setBackground(panelbg);
			yrinputPanel.setBackground(panelbg);
			filetypePanel.setBackground(panelbg);
			buttonP.setBackground(panelbg);
		}catch(Exception showsetupscrn){
			System.out.println("exception showsetupscrn is:  " + showsetupscrn);
			new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
		}
	}// end getSetup()

	/**
	 * Returns four school-year strings of four digits each, every one a two-digit year followed by
	 * the next. For curryrS 2324, lastyr becomes 23, then 21, and the list is 2122, 2223, 2324,
	 * 2425.
	 */
	Vector getYears(){
		Vector yrsV = new Vector(1, 1);
		try{
			int lastyr = 0;
			// With no usable four-character year, the date is used instead; for 06/15/2024 the
			// digits 24 minus one give 23, which yields the same list as 2324.
			if ((curryrS == null) || (curryrS.equals(""))  || (curryrS.length() != 4) ){
				// A date that is not ten characters gives an empty list.
				if( currDateS.length() != 10 ){
					return yrsV;
				}
				lastyr = Integer.parseInt( currDateS.substring(8, 10) );
				lastyr--;
			}
			else lastyr = Integer.parseInt(curryrS.substring(0, 2));
			// A starting year of 00 makes lastyr zero, and an empty list is returned.
			if( lastyr < 1 ) return yrsV;
			// Adding 100 keeps the subtraction below from going negative: for 0102, lastyr 1
			// becomes 101, then 99, so the list is 9900, 0001, 0102, 0203.
			if( lastyr < 12 ) lastyr += 100;
			lastyr -= 2;
			for( int a = 0; a < 4; a++ ){
				// Wraps 100 back to 00, so the series passes from 99 to 00.
				if( lastyr >= 100 ) lastyr -= 100;
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				// Pads single-digit years, so 1 becomes 01.
				for( int b = yearLen; b < 2; b++ ){
					stuyear = "0" + stuyear;
				}
				// get next year in series now
				int nextyr = lastyr + 1;
				// The paired year also wraps, so 99 pairs with 00.
				if( nextyr >= 100 ) nextyr -=100;
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for( int b = yearLen; b < 2; b++ ){
					stunyear = "0" + stunyear;
				}
				stuyear = stuyear + stunyear;
				if( stuyear == null ) stuyear = "";
				stuyear = stuyear.trim();
				yrsV.addElement(stuyear);
				lastyr++;
			} // end for( int a = 0; a < 4; a+
		}catch(Exception getyearserr){
			System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr);
			new showDialog(getContentPane(), "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(), true);
		}
		return yrsV;
	}// end getYears()
	
	/**
	 * Reads only the first line of the setup file as the saved path. If the file is missing, the
	 * exception leaves stuSchedFullPathS at the default but leaves the path box text unset.
	 */
	public void setOption(){
		try{
			stuSchedFullPathS = defaultStuSchedPathS;
			FileReader inFile = new FileReader( new File(setupPATH) );
			LineNumberReader inStream = new LineNumberReader(inFile);
			stuSchedFullPathS = inStream.readLine();
			// An empty setup file falls back to the default file name.
			if( stuSchedFullPathS == null ) stuSchedFullPathS = defaultStuSchedPathS;
			stuSchedFullPathS = stuSchedFullPathS.trim();
			try{
				inStream.close();
				inFile.close();
			}catch(Exception closeinput){
			}	
			stuSchedFullPathS = stuSchedFullPathS.trim();
			schedulepathT.setText(stuSchedFullPathS);
		}catch(Exception myEx1){
			System.out.println("Exception is myEx1: " + myEx1.toString());
			System.out.println("Needs to verify the file:  " + setupPATH);
		}
	}// end setOption()
	
	/**
	 * Overwrites the setup file with the trimmed path box text, so an empty box saves an empty
	 * line and setOption later reads back an empty path.
	 */
	void writeOptions(){
		try{
			// If the file cannot be opened for writing, the outer catch only logs the problem and
			// no dialog is shown.
			PrintWriter printwrite =  new PrintWriter( new FileWriter(setupPATH) );
			try{
				String myPathS = schedulepathT.getText();
				if( myPathS == null ) myPathS = "";
				myPathS = myPathS.trim();
				printwrite.println(myPathS);
				printwrite.close();
				printwrite = null;
			}catch(Exception writeerr){
				System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
				System.out.println("Unable to write setup to file:  " + setupPATH);
				new showDialog(thisPane, "Unable to create the setup's output file,\ncontact your tech coordinator", true);
			}
		}catch(Exception wroptoinserr){
			System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
		}
	}// end writeOptions()
	
	/**
	 * Formats the current time as hours, minutes and seconds with AM or PM. True stores it as the
	 * start time; false stores it as the end time, so the last false call before the summary
	 * decides what the summary shows.
	 */
	void showcurrtime(boolean savestarttimeBool){
		try{
			try{
				String dateformat = " EEE, MMM d, yyyy";
				String timeformat = " hh:mm ss aa ";
				outtimeS = "";
				SimpleDateFormat dateform = new SimpleDateFormat();
				java.util.GregorianCalendar realDate = null;
				realDate = new GregorianCalendar();
				dateform.applyPattern(timeformat);
				outtimeS = dateform.format(realDate.getTime());
			}catch(Exception settimeerr){
				System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  " + settimeerr.toString());
			}
			if( outtimeS == null ) outtimeS = "";
			outtimeS = outtimeS.trim();
			System.out.println("");
			System.out.println("====================================================");
			System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
			System.out.println("====================================================");
			System.out.println("");
			if( savestarttimeBool ) startedtimeS = outtimeS;
			else endtimeS = outtimeS;
		}catch(Exception showcurrtimeerr){
			System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
		}
	}

	// displays the progress of the import
	void showProgress(String framemsgS ){
		try{
			if( !busy ){
				if( framemsgS == null ) framemsgS = "IN PROGRESS";
				framemsgS = framemsgS.trim();
				busy = true;
				importProcessDialog = new JFrame(framemsgS);
				importProcessDialog.addWindowListener( new WindowAdapter() {
					// Closing the progress window is the user's way to stop the import, since the
					// loop checks busy at the top of every record.
					public void windowClosing(WindowEvent we) {
						busy = false;
						System.out.println("in progress close");
						importProcessDialog.dispose();
					}
				}
				);

				Container tempCon = importProcessDialog.getContentPane();
				tempCon.setLayout(new BorderLayout());
				importProcessDialog.setSize(400, 100);
				importProcessDialog.setLocation(275, 195);
				JPanel mainPanel = new JPanel( new BorderLayout() );
				tempCon.add(mainPanel, "Center");
				importProcessPanel = new JPanel(new GridLayout(2, 1));
				importProcessPanel2 = new JPanel(new GridLayout(1, 4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
				importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, "Center");
				importProcessDialog.setResizable(false);
				// This unqualified call applies to the outer frame, not the progress window, so
				// the outer frame's own close button no longer hides it by default; its
				// windowClosing listener still runs.
				setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.show();
			}
		}catch(Exception showprogerr){
			System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
		}
	}// end showProgress()
	
	/**
	 * This drops references so the frame can be collected. Any later use of these fields, for
	 * example by a running import thread, will hit nulls, so it does nothing while one runs.
	 */
	void closeall(){
		if( (sdbasethread != null) && (sdbasethread.isAlive()) ) return;
		try{
			System.out.println("in method closeall of scConvertLAFOUCH_TMP_Sched_Dbase");
			 master = null;
			 hasKP = false;
			 lastsectsusedV = null;
			 scheduleimportFile = null;
			 curryrS = null;
			 districtS = null;
			 schoolNumberS = null;
			 currDateS = null;
			 startedtimeS = null;
			 outtimeS = null;
			 endtimeS = null;
			 Permit = null;
			 setupPATH = null;
			 sdbasethread = null;
			 importProcessDialog = null;
			 importProcessPanel = null;
			 importProcessPanel2 = null;
			 importProcessLabel = null;
			 busy = false;
			 defaultStuSchedPathS = null;
			 stuSchedFullPathS = null;
			 schedulepathT = null;
			 yrCombo = null;
			 GoldC = null;
			 ltBlueC = null;
			 panelbg = null;
			 efont = null;
			 mainP = null;
			 maininfoPanel = null;
			 schedulefilelocPanel = null;
			 yrinputPanel = null;
			 buttonP = null;
			 filetypePanel = null;
			 filetypeBG = null;
			 typefixedRB = null;
			 typecommaRB = null;
			}catch(Exception closeallerr){
				System.out.println("exception closeallerr is:  " + closeallerr.toString());
		}
	}// end closeall()
	
	// replace commas with spaces and single quotes with backticks
	String removecommasquotes(String instringS){
		try{
			if( instringS.indexOf(",", 0) > -1 ){
				String fpS = "";
				String spS = "";
				do{
					// The text is split around the first remaining comma and joined with a space,
					// until no comma is left.
					fpS = instringS.substring(0,instringS.indexOf(",", 0) );
					spS = instringS.substring(instringS.indexOf(",", 0) + 1, instringS.length() );
					instringS = fpS + " " + spS;
				}while( instringS.indexOf(",", 0) > -1 );
			}// end if
		}catch(Exception removecommasquotes){
			System.out.println("in method 'removecommasquotes', exception 'removecommasquotes' is:  " + removecommasquotes.toString());
		}
		try{
			if( instringS.indexOf("'", 0) > -1 ){
				String fpS = "";
				String spS = "";
				do{
					// Same pass for single quotes, joined with a backtick.
					fpS = instringS.substring(0,instringS.indexOf("'", 0) );
					spS = instringS.substring(instringS.indexOf("'", 0) + 1, instringS.length() );
					instringS = fpS + "`" + spS;
				}while( instringS.indexOf("'", 0) > -1 );
			}// end if
		}catch(Exception replacequotes){
			System.out.println("in method 'removecommasquotes', exception 'replacequotes' is:  " + replacequotes.toString());
		}
		return instringS;
	}// end removecommasquotes()
	
	/**
	 * Runs the whole import in order: probe or create the table, check for existing rows, open the
	 * file, parse and insert each line, update lafsidno, commit, then index. Each early exit sets
	 * sdbasethread to null so closeall can work again.
	 */
	class scconvertCreateLaFouchTmpSchedDbaseThread extends Thread{
		public void run(){
			// The school counter restarts on each run and is reported only when a specific school
			// is being converted.
			schcntI = 0;
			ResultSet tRS = null;
			try{
				// A count query that doubles as an existence test: an error containing does not
				// exist leads to creating the table, and any other error aborts the run.
				String testS = "select count(recnum) as cnt from schedlafouch";
				PreparedStatement tPS = null;
				tPS = PAMSFrame.getConnection().prepareStatement(testS);
				tRS = tPS.executeQuery();
				try{
					tPS.close();
					tPS = null;
				}catch(Exception closetPS){
				}
			}catch(Exception testcreatedbase){
				if( testcreatedbase.toString().indexOf("does not exist", 0) > -1 ){
					showDialog sd = new showDialog(thisPane, "The database named 'schedlafouch' did NOT exist, attempting\nto create it.\n", true);
					try{
						String createS = "";
						// The same three districts that pick the wider insert also pick the wider
						// table, so the two column lists must be kept in step.
						if( (districtS.equals(assumptiondistS)) || (districtS.equals(stmartindistS)) || (districtS.equals(stmarydistS)) ){
							createS = "create table schedlafouch (recnum SERIAL PRIMARY KEY," +
										"lafSCHOOL character(9)," +
										"lafSTUDNUM character(9)," + 
										"lafSEMESTER character(2)," +
										"lafPERIOD character(2)," + 
										"lafCOURSE character(8)," + 
			 							"lafSECTION character(12)," +
										"lafGRADES character(8)," +
										"lafLEVEL character(16)," +
										"lafCONDUCT character(8)," +
										"lafABSENCES character(20)," + 
										"laf1E character(3)," +
										"lafME character(3)," +
										"lafMF character(3)," + 
										"laf3E character(3)," +
										"lafFE character(3)," + 
										"lafS2 character(3)," +
										"lafS3 character(3)," + 
										"lafS4 character(3)," +
										"lafFF character(3)," +
										"lafSTATUS character(3)," +
										"lafCREDIT character(5)," +
										"lafATTEMPT character(2)," +
										"lafTARDY character(20)," +
										"lafTCHCOMMENT character(20)," + 
										"lafSTUDNAME character(30)," + 
			 							"lafSTUDGRADE character(2)," +
										"lafscheduled character(1)," +
										"lafsidno character(9)," +
										"lafconvclsprd character(2)," + 
										"lafschedsection character(12));";
						}
						else{
							createS = "create table schedlafouch (recnum SERIAL PRIMARY KEY," +
										"lafSCHOOL character(9)," +
										"lafSTUDNUM character(9)," + 
										"lafTERM character(2)," + 
										"lafSEMESTER character(2)," +
										"lafPERIOD character(2)," + 
										"lafCOURSE character(8)," + 
			 							"lafSECTION character(12)," +
										"lafGRADES character(8)," +
										"lafLEVEL character(16)," +
										"lafABDAY character(2)," +
										"lafSTATUS character(3)," +
										"lafCREDIT character(5)," +
										"lafSTUDNAME character(30)," + 
			 							"lafSTUDGRADE character(2)," +
										"lafscheduled character(1)," +
										"lafsidno character(9)," +
										"lafconvclsprd character(2)," + 
										"lafschedsection character(12));";
						}
						PreparedStatement tps = PAMSFrame.getConnection().prepareStatement(createS);
						tps.executeUpdate();
					}catch(Exception createdbaseerr){
						// A failed create stops the run before the file is opened.
						sdbasethread = null;
						System.out.println("in scconvertCreateLaFouchTmpSchedDbaseThread, exception 'createdbaseerr' is:  " + createdbaseerr.toString());
						sd = new showDialog(thisPane, "Problem creating database named 'schedlafouch'\n\nAborting the dbase creation process.\n\nERROR:\n\n" + createdbaseerr.toString() + "\n\n", true);
						return;
					}
				}// end if
				else{
					sdbasethread = null;
					System.out.println("in scconvertCreateLaFouchTmpSchedDbaseThread, exception 'testcreatedbase' is:  " + testcreatedbase.toString()); 
					new showDialog(thisPane, "Problem testing for an existing database named 'schedlafouch'\n\nAborting the database creation of dbase 'schedlafouch'.\n\n", true);
					return;
				}
			} // outer catch
			// The row count from the probe decides whether to warn about existing rows.
			String cntS = "";
			try{
				if( (tRS != null) && (tRS.first()) ){
					cntS = tRS.getString("cnt");
				}
			}catch(Exception testexisting){ 
				// Shown when the count cannot be read; only a Yes answer continues.
				int n = JOptionPane.showConfirmDialog( scConvertLAFOUCH_TMP_Sched_Dbase.this, "Problem testing for records in dbase named 'schedlafouch'.\n\nNo records should exist.\n\nDo you want to continue?", "PROBLEM TESTING FOR EXISTING RECS IN TMP LAFOUCH SCHED DBASE 'schedlafouch'", JOptionPane.YES_NO_OPTION);
				if( n != JOptionPane.YES_OPTION ){
					// stop the thread
					sdbasethread = null;
					return;
				}
			}
			try{
				tRS.close();
				tRS = null;
			}catch(Exception closetRS){
			}
			if( cntS == null ) cntS = "";
			cntS = cntS.trim();
			// A missing count is treated as zero rows, so no warning is shown.
			if( cntS.equals("") ) cntS = "0";
			int cntI = 0;
			cntI = Functions.atoi(cntS);
			// Existing rows are not deleted here; the user can only choose to keep going and add
			// to them, or stop.
			if( cntI > 0 ){
				int n = JOptionPane.showConfirmDialog( scConvertLAFOUCH_TMP_Sched_Dbase.this, cntI + " records were found in dbase named 'schedlafouch'.\n\n" +
																"These should be deleted before continuing.\n\n" +
																"Do you want to continue?", "EXISTING RECS FOUND IN TEMP LAFOUCH SCHED DBASE 'schedlafouch'", JOptionPane.YES_NO_OPTION);
				if( n != JOptionPane.YES_OPTION ){
					// stop the thread
					sdbasethread = null;
					return;
				}
			}// end if
			FileReader schedFR = null;
			BufferedReader schedBR = null;
			File defaultFile = null;
			try{
				// Records the start time shown in the final summary.
				showcurrtime(true);
				String path = schedulepathT.getText();
				if( path == null ) path = "";
				path = path.trim();
				defaultFile = new File(path);
				// does it exist
				if( defaultFile.exists() == false ){
					sdbasethread = null;
					new showDialog(thisPane, "Unable to find the LAFOUCH student schedule file\nyou selected for import.\n\nAborting the database creation of dbase 'schedlafouch'.\n\nYour file is:  " + path, true);
					return;
				}// end if
				try{
					schedFR = new FileReader(defaultFile);
					schedBR = new BufferedReader(schedFR);
				}catch(Exception readschedconvfilerr){
					System.out.println("in scConvertLAFOUCH_TMP_Sched_Dbase, exception 'readschedconvfilerr' is:  " + readschedconvfilerr.toString()); 
					sdbasethread = null;
					new showDialog(thisPane, "Problem reading the schedule conversion file:  " + path + "\n\nERROR:\n\n" + readschedconvfilerr.toString() , true);
					return;
				}
				scheduleimportFile = new StringBuffer();
				int recNumI = 0;
				DisplayMessage dm = new DisplayMessage("Testing for information in schedule conversion file");
				try{
					// Reads the first line as the first record; at end of file readLine returns
					// null, and StringBuffer.append(null) adds the four characters null.
					scheduleimportFile.append(schedBR.readLine());
				}catch(Exception testschedconvfilerr){
					try{
						dm.setVisible(false);
						dm = null;
					}catch(Exception closedm){
					}
					System.out.println("in scConvertLAFOUCH_TMP_Sched_Dbase, exception 'testschedconvfilerr' is:  " + testschedconvfilerr.toString()); 
					sdbasethread = null;
					new showDialog(thisPane, "Problem processing the schedule conversion file:  " + path + "\n\nERROR:\n\n" + testschedconvfilerr.toString() , true);
					return;
				}
				try{
					dm.setVisible(false);
					dm = null;
				}catch(Exception closedm){
				}

				boolean norecsBool = false;
				// now check to make sure something's in the stringbuffer
				String nulltest1S = "";
				try{
					// substring throws on an empty buffer, which marks the file as having no
					// records.
					nulltest1S = scheduleimportFile.substring(0, 1);
				}catch(Exception testendoffile){
					System.out.println("exception testendoffile is:  " + testendoffile.toString());
					norecsBool = true;
				}
				if( !norecsBool ){
					if( nulltest1S == null ) nulltest1S = "";
					nulltest1S = nulltest1S.trim();
					if( nulltest1S.equals("null") ) norecsBool = true;
				}
				// With no records, the readers are closed, the buffer is dropped and the run ends.
				if( (scheduleimportFile == null) || (scheduleimportFile.length() < 1) || (norecsBool == true) ){
					sdbasethread = null;
					defaultFile = null;
					try{
						schedFR.close();
						schedFR = null;
					}catch(Exception closeinput){
					}	
					try{
						schedBR.close();
						schedBR = null;
					}catch(Exception closeinput){
					}	
					try{
						scheduleimportFile = null;
					}catch(Exception closescheduleimportFile){
					}	
					new showDialog(thisPane, "No information was found in the LAFOUCH student\nschedule file you selected for conversion.\n\nAborting the conversion.\n\nYour file is:  " + path, true);
					return;
				}// end if
			}catch(Exception createstidbasethreaderr){
				// Any other exception in this block is only logged, and the import below still
				// starts.
				System.out.println("in scConvertLAFOUCH_TMP_Sched_Dbase.java, exception 'createstidbasethreaderr' is:  " + createstidbasethreaderr.toString()); 
			}
			//------------------------------------------------------
			// read the line and fill the dbase 'schedlafouch'
			//------------------------------------------------------
			int recNumI = 0;
			int schedprdrecsInsertedI = 0;
			Connection stuschedconn = null;
			try{
				// Auto-commit is turned off so the inserts and the lafsidno update are committed
				// together near the end.
				stuschedconn = PAMSFrame.getConnection();
				stuschedconn.setAutoCommit(false);
			}catch( Exception buildconn ){
				System.out.println("Exception buildconn is: " + buildconn.toString() );
				try{
					importProcessDialog.setVisible(false);
					importProcessDialog.dispose();
					importProcessDialog = null;
				}catch( Exception closeprogressex2 ){
					System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
				}
				sdbasethread = null;
				try{
					schedFR.close();
					schedFR = null;
				}catch(Exception closeinput){
				}	
				try{
					schedBR.close();
					schedBR = null;
				}catch(Exception closeinput){
				}	
				try{
					scheduleimportFile = null;
				}catch(Exception closescheduleimportFile){
				}	
				new showDialog(thisPane, "Unable to build a connection to the server.\n\nStopping the update.", true);
				return;
			}
			// busy is reset just before showProgress, so its guard builds a new progress window.
			busy = false;
			showProgress("Importing the LAFOUCH Student Schedule Records");
			boolean infoFoundBool = true;
			boolean insertmadeBool = false;
			boolean invstualreadyprocBool = false;
			Vector stuschedelementsV = new Vector(1, 1);
			Vector stuschedelemlensV = new Vector(1, 1);
			int elemcntI = -1;
			String insertselementsS = "";
			// The fewest fields a line may have and still be processed; both branches below
			// replace this starting value.
			int minallowedI = 26;
			// The wider layout accepts lines of at least 6 fields, the other layout at least 7;
			// shorter lines are logged and skipped.
			if( (districtS.equals(assumptiondistS)) || (districtS.equals(stmartindistS)) || (districtS.equals(stmarydistS)) ){
				minallowedI = 6;
				insertselementsS = "insert into schedlafouch (lafSCHOOL,lafSTUDNUM,lafSEMESTER,lafPERIOD,lafconvclsprd,lafCOURSE,lafSECTION,lafGRADES,lafLEVEL,lafCONDUCT,lafABSENCES,laf1E,lafME,lafMF,laf3E,lafFE,lafS2,lafS3,lafS4,lafFF,lafSTATUS,lafCREDIT,lafATTEMPT,lafTARDY,lafTCHCOMMENT,lafSTUDNAME,lafSTUDGRADE ) values (";
			}
			else{
				minallowedI = 7;
				insertselementsS = "insert into schedlafouch (lafSCHOOL,lafSTUDNUM,lafTERM,lafSEMESTER,lafPERIOD,lafconvclsprd,lafCOURSE,lafSECTION,lafGRADES,lafLEVEL,lafABDAY,lafSTATUS,lafCREDIT,lafSTUDNAME,lafSTUDGRADE  ) values (";
			} 
			try{
				// element count taken from the comma separated insert statement
				StringTokenizer ibstr = new StringTokenizer(insertselementsS, ",");
				// The template is split on commas, so the count equals its column count: 15 for
				// the shorter insert and 27 for the wider one. A full line holds one fewer field,
				// 14 or 26, because lafconvclsprd is not in the file and is added while parsing.
				elemcntI = ibstr.countTokens();
			}catch(Exception getelecnterr){
				System.out.println("exception getelecnterr is:  " + getelecnterr.toString());
			}
			// -----------------------------------------------------------------------
			// field offsets for the fixed length file: starting pos, length
			// -----------------------------------------------------------------------
			Vector fileelemV = new Vector(1, 1);
			// Fourteen start and length pairs are loaded, one per file field, only for
			// fixed-length files from these three districts; for example the pair 3, 9 reads
			// characters 3 through 11 as the student number. A line shorter than 286 characters
			// makes the last substring throw, and that field is left empty.
			if( typefixedRB.isSelected() &&
				((districtS.equals(bayou)) || (districtS.equals(iberiadistS)) || (districtS.equals(stjohnsdistS)) ) ){
				Vector tV = new Vector(1, 1);
				tV.addElement("0");
				tV.addElement("3");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("3");
				tV.addElement("9");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("12");
				tV.addElement("1");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("13");
				tV.addElement("1");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("14");
				tV.addElement("2");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("16");
				tV.addElement("5");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("21");
				tV.addElement("2");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("23");
				tV.addElement("8");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("31");
				tV.addElement("16");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("135");
				tV.addElement("1");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("189");
				tV.addElement("1");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("190");
				tV.addElement("3");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("254");
				tV.addElement("30");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
				tV.addElement("284");
				tV.addElement("2");
				fileelemV.addElement(tV);
				tV = null;
				tV = new Vector(1, 1);
			}
			//------------------------------------------------------------------------
			// field positions for the comma delimited or fixed length file
			//------------------------------------------------------------------------
			int gradendxI = -1;
			int statecodendxI = -1;
			int schnumndxI = 0;
			int stussnndxI = 1;
			int namendxI = -1;
			int clspdndxI = -1;
			int stjohnschndxI = 0;
			// The wider layout puts the period at 3, the course at 4, the name at 24 and the grade
			// at 25; the other layout shifts these by the lafTERM field to 4, 5, 12 and 13.
			if( (districtS.equals(assumptiondistS)) || (districtS.equals(stmartindistS)) || (districtS.equals(stmarydistS)) ){ 
				gradendxI = 25;
				namendxI = 24;
				statecodendxI = 4;
				clspdndxI = 3;
			}
			else{
				gradendxI = 13;
				namendxI = 12;
				statecodendxI = 5;
				clspdndxI = 4;
			} 
			boolean skipSpecificSchoolBool = false;
			// Caches name and grade looked up from stu0001, keyed by padded school plus padded
			// SSN, so repeated students are queried once.
			HashMap stushashMap = new HashMap();
			String ssqlS = "select stlname,stfname,stmidname,stgrade from stu0001 where styear=? and stschool=? and stssn=?";
			PreparedStatement sPS = null;
			// if using comma delimited file, instantiate prepared statement
			if( typecommaRB.isSelected() ){
				try{
					sPS = PAMSFrame.getConnection().prepareStatement(ssqlS);
					sPS.setString(1, curryrS);
				}catch(Exception initsps){
					System.out.println("");
					System.out.println("in run() method, exception initsps is:  " + initsps.toString());
					System.out.println("was trying to instantiate prepared statement to fetch student information if necessary");
					initsps.printStackTrace();
					sPS = null;
				}
			}
			// Each pass processes the line held in scheduleimportFile, then reads the next
			// non-blank line; the loop ends at end of file or on a read error.
			do{
				// busy goes false when the user closes the progress window, and the readers are
				// closed and the run ends before any more rows are inserted. Rows not yet
				// committed are not committed here.
				if( !busy ){
					try{
						importProcessDialog.setVisible(false);
						importProcessDialog.dispose();
						importProcessDialog = null;
					}catch( Exception closeprogressex2 ){
						System.out.println("exception closeprogressex2 is:  " + closeprogressex2);
					}
					sdbasethread = null;
					defaultFile = null;
					scheduleimportFile = null;
					try{
						schedFR.close();
						schedFR = null;
					}catch(Exception closeinput){
					}	
					try{
						schedBR.close();
						schedBR = null;
					}catch(Exception closeinput2){
					}	
					new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
					return;
				}// end if
				recNumI++;
				boolean sccntupdatedBool = false;
				if( (scheduleimportFile != null) && (!scheduleimportFile.equals("")) ){
					importProcessLabel.setText("Processing import file record " + recNumI);
					importProcessPanel2.repaint();
					// The panel is painted directly from this thread so the record count updates
					// while the import runs.
					importProcessPanel.paint( importProcessPanel.getGraphics() );
					String lineS = scheduleimportFile.toString();
					skipSpecificSchoolBool = false;
					// Fixed-length lines are not counted, so lenI is set to elemcntI, which makes
					// the loop below read elemcntI - 1 offset pairs.
					int lenI = elemcntI;
					StringTokenizer str = null;
					if( typecommaRB.isSelected() ){
						str = new StringTokenizer(lineS, ",");
						lenI = str.countTokens();
					}// end if																		
					boolean missNameBool = false;
					boolean missGdBool = false;
					// Decides what a short comma line is missing. With elemcntI 15, a line of 14
					// fields is complete, 13 fields lacks only the grade, and 7 to 12 fields lack
					// both name and grade. A fixed line, with lenI 15, sets neither flag.
					if( (lenI != elemcntI - 1) && (lenI >= minallowedI) ){
						if( lenI == elemcntI - 2 ){
							missGdBool = true;
						}
						else if( lenI <= elemcntI - 3 ){
							missGdBool = true;
							missNameBool = true;
						}
					}
					// Lines with too few fields skip all parsing and insertion, but the loop still
					// reads the next line.
					if( lenI >= minallowedI ){
						Vector insvalsV = new Vector(1, 1);
						String stuschS = "";
						String stussnS = "";
						sccntupdatedBool = false;
						// Every token of a comma line is read. In fixed mode lenI equals
						// elemcntI, so this reads elemcntI - 1 entries of fileelemV.
						for( int ndxI = 0; ndxI < (typecommaRB.isSelected() ? lenI : lenI - 1); ndxI++ ){
							try{
								String valS = "";
								if( typecommaRB.isSelected() ){
									valS = str.nextToken();
								}
								else{
									// get from the fixed length schedule file
									Vector tV = new Vector(1, 1);
									try{
										// Cuts the field from the line using the offset pair for
										// this index.
										tV = (Vector)fileelemV.elementAt(ndxI);
										int elemndxI = Integer.parseInt( tV.elementAt(0).toString() );
										int elemlenI = Integer.parseInt( tV.elementAt(1).toString() );
										// With fileelemV empty, elementAt throws and valS stays
										// empty, so each field of the line is inserted as an empty
										// value.
										valS = lineS.substring( elemndxI, elemndxI + elemlenI );
									}catch(Exception getvecelemerr){
										System.out.println("exception getvecelemerr is:  " + getvecelemerr.toString());
									}
								}
								if( valS == null ) valS = "";
								valS = valS.trim();
								// Values are trimmed and passed through removecommasquotes before
								// any check, so the school comparison below sees the cleaned
								// value.
								valS = removecommasquotes(valS);
								if( valS == null ) valS = "";
								valS = valS.trim();
								// check for school if necessary
								if( (convertSpecificSchBool) && (ndxI == schnumndxI) && (!valS.equals(procSchoolS)) ){
									skipSpecificSchoolBool = true;
								}// end convertSpecificSchBool
								if( !skipSpecificSchoolBool ){
									// schcntI rises once per line that passes the school check.
									if( !sccntupdatedBool ){
										schcntI++;
									}// end if
									sccntupdatedBool = true;
									// keep the school number and SSN to look up missing student information
									if( (ndxI == schnumndxI) && ( (missGdBool) || (missNameBool) )  ){
										stuschS = valS;
										// Pads to three digits, for example 12 becomes 012.
										if( !stuschS.equals("") && (stuschS.length() < 3) ){ 
											do{
												stuschS = "0" + stuschS;
											}while( (stuschS.length() < 3) );
										}// end if
									}// end if()
									else if( (ndxI == stussnndxI) && ( (missGdBool) || (missNameBool) )  ){
										stussnS = valS;
										// Pads to nine digits, for example 12345 becomes
										// 000012345.
										if( !stussnS.equals("") && stussnS.length() < 9 ){ 
											do{
												stussnS = "0" + stussnS;
											}while( stussnS.length() < 9 );
										}// end if
									}// end if()
									else if( ndxI == statecodendxI ){
										// Left-pads this field with zeros to six characters, for
										// example 1234 becomes 001234; an empty value becomes
										// 000000.
										if( valS.length() < 6 ){ 
											do{
												valS = "0" + valS;
											}while( valS.length() < 6 );
										}// end if
									}// end else if( ndxI == statecodendxI ){
									else if( ndxI == gradendxI ){
										// KN is stored as grade 00 and P as -1; other grades pass
										// through unchanged.
										if( valS.equals("KN") ) valS = "00";
										else if( valS.equals("P") ) valS = "-1";
									}// end else if( ndxI == gradendxI ){
									// Field 0 clears the vector, so each line starts with a fresh
									// list of values.
									if( ndxI > 0 ) insvalsV.addElement(valS);
									else{
										insvalsV.removeAllElements();
										insvalsV.addElement(valS);
									}
									// ======================================================
									// add the converted class period, limited to 01 - 08
									// ======================================================
									if( (clspdndxI > -1) && (ndxI == clspdndxI) ){
										// The period is copied into the lafconvclsprd slot right
										// after lafPERIOD, with numbers below 1 stored as 01 and
										// above 8 as 08; for example 00 becomes 01 and 12 becomes
										// 08. A non-numeric period is copied as it is.
										String convcpS = valS;
										try{
											int convcpI = Integer.parseInt(valS);
											if( convcpI < 1 ) convcpS = "01";
											else if( convcpI > 8 ) convcpS = "08";
										}catch(Exception cpconverr){
											System.out.println("in run(), exception cpconverr is:  " + cpconverr.toString());
										}
										insvalsV.addElement(convcpS);
									}// end if
								}// end if for skipSpecificSchoolBool
							}catch( Exception parsealineerr ){
								System.out.println("exception parsealineerr is:  " + parsealineerr.toString());
								System.out.println("tried to parse a line from import file");
								// A parsing exception clears the values gathered so far, and the
								// loop moves on to the next field.
								insvalsV.removeAllElements();
							}
							// Once the school check fails, the remaining fields of the line are
							// not read.
							if( skipSpecificSchoolBool ) break;
						}// end for loop
						if( !skipSpecificSchoolBool ){
							boolean recOkBool = true;
							// special code for the comma delimited file if necessary -----------------
							if( (typecommaRB.isSelected()) && (lenI != elemcntI - 1) ){
								// is either the school or SSN missing?
								if( (stuschS.equals("")) || (stussnS.equals("")) ){
									recOkBool = false;
								}// end if
								// special code to read name and grade
								else{
									String stunameS = "";
									String stugdS = "";
									// A cached student supplies the name and grade without a
									// query.
									if( (stushashMap != null) && (stushashMap.containsKey(stuschS + stussnS)) ){
										Vector stuinfoV = (Vector)stushashMap.get(stuschS + stussnS);
										stunameS = stuinfoV.elementAt(0).toString();
										if( stunameS == null ) stunameS = "";
										stunameS = stunameS.trim();
										stugdS = stuinfoV.elementAt(1).toString();
										if( stugdS == null ) stugdS = "";
										stugdS = stugdS.trim();
										stuinfoV = null;
									}// end if
									else if( (missNameBool) || (missGdBool) ){
										ResultSet sRS = null;
										// With no lookup statement, for example because it failed
										// to prepare, lines that need student data are skipped.
										if( sPS != null ){
											try{
												sPS.setString(2, stuschS);
												sPS.setString(3, stussnS);
												if( debugBool ) System.out.println("query to fetch a stu record is [sPS.toString()]:  " + sPS.toString());
												sRS = sPS.executeQuery();
												// If no stu0001 row matches, the name and grade stay
												// empty, nothing is cached, and the row is still
												// inserted with those blanks.
												if( (sRS != null) && (sRS.first()) ){
													String lnameS = sRS.getString("stlname");
													String fnameS = sRS.getString("stfname");
													String midnameS = sRS.getString("stmidname");
													stugdS = sRS.getString("stgrade");
													if( lnameS == null ) lnameS = "";
													lnameS = lnameS.trim();
													if( fnameS == null ) fnameS = "";
													fnameS = fnameS.trim();
													if( midnameS == null ) midnameS = "";
													midnameS = midnameS.trim();
													// The name is built as last, first and middle,
													// joined by single spaces and leaving out empty
													// parts.
													if( !lnameS.equals("") ) stunameS = lnameS;
													if( !fnameS.equals("") ) stunameS += " " + fnameS;
													if( !midnameS.equals("") ) stunameS += " " + midnameS;
													if( stugdS == null ) stugdS = "";
													stugdS = stugdS.trim();
													// Single-digit grades get a leading zero, so 9
													// becomes 09.
													if( !stugdS.equals("") && (stugdS.length() < 2) ) stugdS = "0" + stugdS;
													Vector stuinfoV = new Vector(1, 1);
													stuinfoV.addElement(stunameS);
													stuinfoV.addElement(stugdS);
													stushashMap.put(stuschS + stussnS, stuinfoV);
													stuinfoV = null;
												}// end if
											}catch(Exception readstuinfo){
												System.out.println("exception readstuinfo is:  " + readstuinfo.toString());
												System.out.println("tried to read student information from stu0001 for record with missing data");
												readstuinfo.printStackTrace();
												recOkBool = false;
											}
										}// end if(sPS != null)
										else{
											recOkBool = false;
											System.out.println("");
											System.out.println("SKIPPING record number " + recNumI);
											System.out.println("IT was missing information, and the preparedStatement sPS was null, so unable to read from stu0001");
										}
										sRS = null;
									}// end else
									// finish for the loop for a padded out line
									for( int nI = lenI; nI < elemcntI - 1; nI++ ){
										String insvalS = "";
										if( (nI == namendxI) && (missNameBool) ) insvalS = stunameS;
										else if( (nI == gradendxI) && (missGdBool) ) insvalS = stugdS;
										// values read from stu0001 are embedded in the insert statement too
										insvalS = removecommasquotes(insvalS);
										if( nI > 0 ){
											insvalsV.addElement(insvalS);
											// add the converted class period, limited to 01 - 08
											if( (clspdndxI > -1) && (nI == clspdndxI) ){
												String convcpS = insvalS;
												try{
													int convcpI = Integer.parseInt(insvalS);
													if( convcpI < 1 ) convcpS = "01";
													else if( convcpI > 8 ) convcpS = "08";
												}catch(Exception cpconverr){
													System.out.println("in run(), exception cpconverr is:  " + cpconverr.toString());
												}
												insvalsV.addElement(convcpS);
											}// end if
										}// end if( nI > 0 ){
										else{
											insvalsV.removeAllElements();
											insvalsV.addElement(insvalS);
										}
									} // end for loop
								}// end else at bottom
							}// end if
							// ===============================================================================
							// if this checked out, insert the new record into the database
							// ===============================================================================
							if( recOkBool ){
								PreparedStatement inPS = null;
								try{
									// One placeholder per gathered value is appended after the
									// template's values opening, so 15 values give fifteen
									// question marks and a closing parenthesis.
									StringBuffer ilineSB = new StringBuffer(insertselementsS);
									for( int pI = 0; pI < insvalsV.size(); pI++ ){
										if( pI > 0 ) ilineSB.append(",");
										ilineSB.append("?");
									}
									ilineSB.append(")");
									String ilineS = ilineSB.toString();
									inPS = stuschedconn.prepareStatement(ilineS);
									for( int pI = 0; pI < insvalsV.size(); pI++ ){
										// Every value is bound as a string in the order it was
										// gathered, which must follow the template's column order.
										inPS.setString(pI + 1, insvalsV.elementAt(pI).toString());
									}
									if( debugBool ){
										System.out.println("");
										System.out.println("query to insert new schedlafouch record is:  " + inPS.toString() );
									}
									inPS.executeUpdate();
									insertmadeBool = true;
									schedprdrecsInsertedI++;
								}catch(Exception insertnewrec){
									System.out.println("");
									System.out.println("ON RECORD:  " + recNumI + ", exception " + "insertnewrec is:  " + insertnewrec.toString());
									System.out.println("");
								}
								try{
									inPS.close();
									inPS = null;
								}catch(Exception closeinPS){
								}
							}// END if( recOkBool ){
							else{
								// Reached when a comma line had the wrong field count and no
								// student data could be used.
								System.out.println("");
								System.out.println("skipping record number " + recNumI);
								System.out.println("element count mismatch: should be:  " + (elemcntI - 1));
								System.out.println("but found count (lenI) of:  " + lenI);
								System.out.println("UNABLE TO GET STU INFORMATION FOR RECORD");
							}
						}// end if !skipSpecificSchoolBool
					}// end if( lenI >= minallowedI ){
					else{
						System.out.println("");
						System.out.println("skipping record number " + recNumI);
						System.out.println("element count mismatch: should be:  " + (elemcntI - 1));
						System.out.println("but found count (lenI) of:  " + lenI);
					}
					// get the next line
					infoFoundBool = true;
					scheduleimportFile = new StringBuffer();
					String nextlineS = null;
					try{
						// blank lines are passed over
						do{
							// Blank lines are read past without being counted as records.
							nextlineS = schedBR.readLine();
						}while( (nextlineS != null) && (nextlineS.trim().length() < 1) );
						scheduleimportFile.append(nextlineS);
					}catch(Exception readnextline){
						System.out.println("exception readnextline is:  " + readnextline);
						infoFoundBool = false;
					}
					// end of file
					if( nextlineS == null ) infoFoundBool = false;
				}// if( (scheduleimportFile != null) && (!scheduleimportFile.equals("")) ){
			}while( infoFoundBool );
			// Runs after all lines are read and before the commit, so the copied lafsidno values
			// are committed with the inserts.
			DisplayMessage dm = new DisplayMessage("Updating the schedlafouch sidno, please wait...");
			try{
				// Fills each row's lafsidno from the stu0001 row whose stssn equals that row's
				// lafstudnum.
				String sidnosqlS = "update schedlafouch set lafsidno = (select distinct stsidno from stu0001 where stssn = lafstudnum)"; 
				PreparedStatement upPS = stuschedconn.prepareStatement(sidnosqlS);
				if( debugBool  ){
					System.out.println("");
					System.out.println("query to update lafsidno is:  " + upPS.toString());
				}// end debugBool
				upPS.executeUpdate();
				upPS = null;
			}catch(Exception upsidno){
				try{
					dm.setVisible(false);
					dm = null;
				}catch(Exception closedm){
				}
				System.out.println("in run(), exception upsidno is:  " + upsidno.toString());
				System.out.println("was trying to copy sidno from stu0001");
				new showDialog(getContentPane(), "Problem updating lafsidno.\n\nERROR:\n\n" + upsidno.toString(), true);
			}
			try{
				dm.setVisible(false);
				dm = null;
			}catch(Exception closedm){
			}
			sPS = null; 
			try{
				// Commits the inserts and the lafsidno update, then turns auto-commit back on.
				stuschedconn.commit();
				stuschedconn.setAutoCommit(true);
			}catch(Exception commitinserts){
				System.out.println("exception commitinserts is:  " + commitinserts.toString());
				new showDialog(thisPane, "Problem commiting inserting the new records.\n\nERROR:\n\n" + commitinserts.toString(), true);
			}
			dm = new DisplayMessage("creating new index 'lafschcrsnum_index' on dbase 'schedlafouch', wait...");	
			try{
				// Indexes lafSCHOOL with lafCOURSE; an error reporting that the index already
				// exists is passed over without a dialog.
				String indxS = "create index lafschcrsnum_index on schedlafouch (lafSCHOOL,lafCOURSE);";
				System.out.println("creating index:  " + indxS);
				PAMSFrame.getConnection().createStatement().executeUpdate(indxS);
			}catch(Exception createindex){
				try{
					dm.setVisible(false);
					dm = null;
				}catch(Exception closedm){
				}
				if( createindex.toString().indexOf("index: 'lafschcrsnum_index' already exists") < 0 ){
					System.out.println("exception createindex is:  " + createindex.toString());
					new showDialog(thisPane, "Problem creating index 'lafschcrsnum_index' on the new database\n'schedlafouch'.\n\nERROR:\n\n" + createindex.toString(), true);
				}// end
			}
			try{
				dm.setVisible(false);
				dm = null;
			}catch(Exception closedm){
			}
			dm = new DisplayMessage("creating new index 'lafcrs_index' on dbase 'schedlafouch', wait...");	
			try{
				String indxS = "create index lafcrs_index on schedlafouch (lafCOURSE);";
				System.out.println("creating index:  " + indxS);
				// The second index and the reindex share one try, so a failure creating the index
				// also skips the reindex.
				PAMSFrame.getConnection().createStatement().executeUpdate(indxS);
				String reindexS = "reindex table schedlafouch force;";
				System.out.println("reindexing the table 'schedlafouch'");
				PAMSFrame.getConnection().createStatement().executeUpdate(reindexS);
			}catch(Exception createindex2){
				try{
					dm.setVisible(false);
					dm = null;
				}catch(Exception closedm){
				}
				if( createindex2.toString().indexOf("index: 'lafcrs_index' already exists") < 0 ){
					System.out.println("exception createindex2 is:  " + createindex2.toString());
					new showDialog(thisPane, "Problem indexing the temporary database.\n\nERROR:\n\n" + createindex2.toString(), true);
				}// end
			}
			try{
				dm.setVisible(false);
				dm = null;
			}catch(Exception closedm){
			}

			// With no successful insert, the end time is recorded and the user is told that no
			// schedule rows were added.
			if( insertmadeBool == true ){
				try{
					System.out.println("COMMITTED THE INSERTS PERFORMED");
				}catch(Exception commitinserts){
					showcurrtime(false);
					System.out.println("exception commitinserts is:  " + commitinserts.toString());
					new showDialog(thisPane, "Problem commiting inserting the new records.\n\nERROR:\n\n" + commitinserts.toString(), true);
				}
			}// end if
			else{
				showcurrtime(false);
				new showDialog(thisPane, "Program did NOT insert any new student schedule records." , true);
			}// end else
			try{
				// The progress window is closed before the summary appears.
				importProcessDialog.setVisible(false);
				importProcessDialog.dispose();
				importProcessDialog = null;
			}catch( Exception closeprogressex ){
				System.out.println("exception closeprogressex is:  " + closeprogressex);
			}
			try{
				sdbasethread = null;
			}catch(Exception stopthreaderr){
				System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
			}
			// Sets the end time reported in the summary.
			showcurrtime(false);
			try{
				// Reports the lines read, the rows inserted and the start and end times; the
				// school count and the school are added only when converting a specific school.
				String msgS = "Finished creating/populating the LAFOUCH student schedule database 'schedlafouch'.\n\n" +
							   "Total number schedule records in conversion file:  " + recNumI + ".\n\n" +
							   "Number of schedule records created:  " + schedprdrecsInsertedI + ".\n\n" + 
							   "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n";
				if( convertSpecificSchBool ){
					msgS += "CONVERSION FOR SPECIFIC SCHOOL(S):\n\n" +
						   "SCH COUNT IS:  " + schcntI + "\n\n" +
						   "FOR SCHOOL:  " + procSchoolS + "\n";		
				}// end if( convertSpecificSchBool ){
				new showDialog(thisPane, msgS, true);
			}catch(Exception showresultserr){
				System.out.println("exception showresultserr is:  " + showresultserr.toString());
				System.out.println("was just trying to show results of the dbase creation");
			}
		} // end run()
	}// end class scconvertCreateLaFouchTmpSchedDbaseThread
}// end class
