package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scCourseUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;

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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSTokenizer;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Creating an instance opens the window, because the constructor sizes and shows the frame itself,
 * unless the permission check turns the user away first.
 */
public class scConvertSTIMasterSched extends JFrame {
	/**
	 * Upper limit on the comma lists kept in rechar8, rechar9 and rechar0: a suffix is appended
	 * only while the new length stays below it, and the update passes the list through trimData
	 * with this value before writing.
	 */
	int recharLenI = 100; //update later if length has change
	/**
	 * Built in the constructor from PAMSFrame's connection; every query, insert and update of the
	 * run goes through it, so if construction fails it stays null.
	 */
	PCLDataLink dlink = null;
	/**
	 * Used only for its trimData calls on values written to resource.
	 */
	miscJPAMSUtils mutil = null;
	
	/**
	 * Setup file holding three lines in a fixed order: courses path, master schedule path, teacher
	 * path. setOption reads and writeOptions writes that same order, so the two must change
	 * together.
	 */
	String PATH = "txt/scConvertSTIMasterSchedSetup.txt";
  /**
   * Fallback file names, used when the setup file or one of its lines is missing; the three
   * FullPath fields below start from them and then track the current choice.
   */
  String defaultCrsPathS = "crv.csv";
	String defaultMSchedPathS = "crm.txt";
	String defaultTeaPathS = "tea.csv";
	String crsFullPathS = defaultCrsPathS;
	String mSchedFullPathS = defaultMSchedPathS;
	String teaFullPathS = defaultTeaPathS;

	/**
	 * Clicking any of these fields opens a file chooser. The run and writeOptions read the text of
	 * these fields, not the FullPath strings.
	 */
	JTextField crspathT = new JTextField();
  JTextField mschedpathT = new JTextField();
	JTextField teapathT = new JTextField();

	/**
	 * Source of the district, the school and the pk flag; Permit becomes RW when pk is not Y, and
	 * otherwise takes whatever pass type secadd grants.
	 */
	Master master;
	String Permit = "NA";
	boolean hasKP = false;

	/**
	 * Holds two-element vectors {school, last section number created}, one per school.
	 * createnewsectnumber resumes numbering from it, and the insert step replaces or appends the
	 * school's entry after each new section.
	 */
	Vector lastsectsusedV = new Vector(1,1);

	
	/**
	 * curryrS is the year used for every lookup and insert; it is first set from GetCurrYear and
	 * then overwritten from the year combo when OK is pressed. currDateS is today's date as
	 * MM/dd/yyyy and is the fallback source for getYears.
	 */
	String curryrS = "";
	String districtS = "";
	String schoolNumberS = "";
	String currDateS = "";
	
	/**
	 * Replaced with a fresh thread on every OK press, because a Thread object can be started only
	 * once; the finished run and most early exits set it back to null.
	 */
	scconvSTIMastSchedFilePIPEThread scconvertSTIMastSchedPIPEFile = new scconvSTIMastSchedFilePIPEThread();

	/**
	 * Progress window built by showProgress. busy is true while the window exists, and closing the
	 * window clears it; the import loop checks busy before each schedule line.
	 */
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	boolean busy = false;
	
	//to generate list of years to use
  JComboBox yrCombo;
	
	Color GoldC = new Color(250,251,206);
	Color ltBlueC = new Color(200,250,250);
	
	Font efont = new Font("Times",Font.BOLD,12);
	JPanel mainP = new JPanel();
	JPanel maininfoPanel = new JPanel();
	JPanel crsfilelocPanel = new JPanel();
	JPanel mschedfilelocPanel = new JPanel();
	JPanel teafilelocPanel = new JPanel();
	JPanel yrinputPanel = new JPanel();
	JPanel buttonP = new JPanel();
	Color panelbg =  new Color(102,153,153);	
	JFrame thisFrame;
	Container thisPane;
	
  /**
   * The order of steps matters. District and permission come first, then school, data links and
   * year, then showing the frame and today's date, and getSetup last, because getYears inside it
   * reads curryrS and currDateS. A denied user returns before setVisible, so only the message
   * window appears.
   */
  public scConvertSTIMasterSched(Master m) {
		try {
		  master = m;
		  
			thisFrame = this;
			thisPane = getContentPane();
			
	    try	{
			  // A failed district lookup only prints; the pk branch below may still supply a
			  // district from secadd.
			  districtS = master.getDistrict();
			}
			catch (Exception getdistnumerr) {
				System.out.println("exception getdistnumerr is:  "+getdistnumerr.toString());
				System.out.println("was trying to get the district number from the master");
			}
			
			//security
			if (master.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
        secadd thisAdd = new secadd(m,"Maintenance","Convert STI Master Schedule");
        Permit = thisAdd.passType;
        districtS = thisAdd.schoolDistrictS;
        // Any pass type other than RW shows a small permission message and leaves the constructor
        // before the window is shown or getSetup runs.
        if (!Permit.equals("RW")) {
					JDialog messWindow = new JDialog( );
				  Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
				  tempCon.setBackground(panelbg); 
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add (WarningMessage);
					messWindow.setBounds(150,250,500,50);
		      messWindow.setVisible(true);
			    return;
				}
			}
      else {
				Permit = "RW";
			}
			
			// Both the master and secadd may return null, so the district is turned into a trimmed
			// string here; the OK button asks for one later if it is still empty.
			if (districtS == null) districtS = "";
			districtS = districtS.trim();

			try	{
			  schoolNumberS = master.getSchool();
			}
			catch (Exception getschnumerr) {
				System.out.println("exception getschnumerr is:  "+getschnumerr.toString());
				System.out.println("was trying to get the school number from the master");
			}
			if (schoolNumberS == null) schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();
				
	    // Closing the setup window clears the fields through closeAll and disposes the frame;
	    // unlike Cancel, it does not save the paths first.
	    addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent e){closeAll();thisFrame.setVisible(false); thisFrame.dispose();thisFrame = null;}});

			// Both helpers wrap the same connection from PAMSFrame. A failure only prints its
			// stack trace and leaves that helper null.
			try {
				dlink = new PCLDataLink(PAMSFrame.getConnection());					
			}
			catch (Exception setdl) {
				setdl.printStackTrace();
			}
			try {
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			}
			catch (Exception setmu) {
				setmu.printStackTrace();
			}

			// If this fails, curryrS stays empty: getYears then falls back on today's date and the
			// combo gets no preselected year.
			GetCurrYear gc = new GetCurrYear();
			try	{
			  curryrS = gc.getDate();
			}
			catch (Exception getcurryr) {
		    System.out.println("exception curryrS is:  "+curryrS.toString());
			}
			gc=null;
			
			if (curryrS == null) curryrS = "";
			curryrS = curryrS.trim();

      setTitle("CONVERT STI MASTER SCHEDULE     scConvertSTIMasterSched  "+getVersion());
			setSize(575,400);
			setLocation(50,100);
			setVisible(true);
			thisFrame.toFront();

      // The pattern yields ten characters with the four-digit year at the end, so getYears can
      // take the two-digit year from positions 8 and 9.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = (sdf.format(cal.getTime()));
			if (currDateS.equals("")) currDateS = "";
			currDateS = currDateS.trim();

      // Must stay last, because the layout relies on curryrS and currDateS being set above.
      getSetup();
		}
		catch (Exception construerr) {
			System.out.println("exception construerr is:  "+construerr.toString());
			new showDialog(getContentPane(),"Problem constructing the program.\n\nERROR:\n\n"+construerr.toString(),true);
		}
	}
	
	/**
	 * Builds a six-row grid (info line, three path boxes, year row, buttons), fills the path boxes
	 * from the setup file through setOption, and wires the listeners. Any exception shows a dialog
	 * and leaves the window partly built.
	 */
	void getSetup() {
		try {
	    mainP = new JPanel(new GridLayout(6,1));
	    getContentPane().add(mainP);
			
	    crsfilelocPanel.setBorder(new TitledBorder(null,"Courses Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));
	    mschedfilelocPanel.setBorder(new TitledBorder(null,"Master Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));
			teafilelocPanel.setBorder(new TitledBorder(null,"Teacher Conversion File Location (for tea names/ids)", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));

      crsfilelocPanel.add(crspathT);
      mschedfilelocPanel.add(mschedpathT);
			teafilelocPanel.add(teapathT);

			// getYears always returns a vector, so an empty list gets one blank entry and the
			// combo never starts with no items.
			Vector tyrsV = new Vector(1,1);
			tyrsV = getYears();
			if (tyrsV == null || tyrsV.size() < 1) {
			  tyrsV.addElement("");
			}
			yrCombo = new JComboBox(tyrsV);
			tyrsV = null;
			yrCombo.setEditable(true);
      // The current year is preselected only when it is known; an empty curryrS leaves the combo's
      // first generated year selected.
      if (!curryrS.equals("")) {
				try {
				  yrCombo.setSelectedItem(curryrS);
				}
				catch (Exception selyrerr) {
					System.out.println("exception selyrerr is:  "+selyrerr.toString());
				}
			}
			JLabel yrL = new JLabel("Select/Enter Year to Process:  ");
			yrL.setFont(new Font("Times",Font.BOLD,14));
			yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);
			
			//show number of resource records
			String resocntS = "";
			ResultSet tresoRS = null;
			try {
			  String rqryS = "select count(recnum) as cnt from resource";
				tresoRS = dlink.executeQuery(rqryS,true);
				if (tresoRS != null && tresoRS.first()) {
				  resocntS = tresoRS.getString("cnt");
				}
				else {
				  resocntS = "0";
				}
			}
			catch (Exception testexistingresoerr) {
				System.out.println("Exception 'testexistingresoerr' is:  "+testexistingresoerr.toString());
			}
			// Closed in its own try, because the result set is null when the query failed.
			try	{
			  tresoRS.close();
				tresoRS = null;
			}
			catch(Exception closetresoRS) {}
			
			if (resocntS == null) resocntS = "";
			resocntS = resocntS.trim();
      if (resocntS.equals("")) resocntS = "0";
							
			maininfoPanel.setLayout(new GridLayout(2,1));			
			maininfoPanel.add(new JLabel("    DELETES ALL EXISTING RESOURCE RECORDS FIRST !!!"));
			maininfoPanel.add(new JLabel("    NUMBER OF RESOURCE RECORDS FOUND:  "+resocntS));
      
			mainP.add(maininfoPanel);
			mainP.add(crsfilelocPanel);
      mainP.add(mschedfilelocPanel);
			mainP.add(teafilelocPanel);
      mainP.add(yrinputPanel);
			
			// Called after the panels exist but before the listeners are added, so the text fields
			// show the saved paths from the start.
			setOption();
      crspathT.setPreferredSize(new Dimension (500,25));
			// Clicking the box opens a save-style chooser that serves as a picker. Cancelling
			// leaves the box unchanged; a chosen file is shown at once and written to the setup
			// file through writeOptions.
			crspathT.addMouseListener(new MouseAdapter() {public void mousePressed(MouseEvent me) {
				//ask user to select path
          JFileChooser chooser = new JFileChooser();  
          chooser.setDialogTitle("Import Courses File");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane)!=JFileChooser.APPROVE_OPTION) {
	   	        return;
				}
				// The default is only a placeholder; on approval the chooser's path always
				// replaces it.
				String fileNameS = defaultCrsPathS;
        fileNameS = chooser.getSelectedFile().getPath();
        if (fileNameS == null) fileNameS = "";
        crsFullPathS = fileNameS.trim();
				crspathT.setText(crsFullPathS);
				writeOptions();
			}});

	    crspathT.setBackground(new Color(240,247,193));
      crspathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			crspathT.setToolTipText("Click to select the location of the COURSES conversion file");

      mschedpathT.setPreferredSize(new Dimension (500,25));
			// Same picker as the courses box, for the master schedule file that the run reads.
			mschedpathT.addMouseListener(new MouseAdapter() {public void mousePressed(MouseEvent me) {
				//ask user to select path
          JFileChooser chooser = new JFileChooser();  
          chooser.setDialogTitle("Import Master Schedule File");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane)!=JFileChooser.APPROVE_OPTION) {
	   	        return;
				}
				String fileNameS = defaultMSchedPathS;
        fileNameS = chooser.getSelectedFile().getPath();
        if (fileNameS == null) fileNameS = "";
        mSchedFullPathS = fileNameS.trim();
				mschedpathT.setText(mSchedFullPathS);
				writeOptions();
			}});

	    mschedpathT.setBackground(new Color(240,247,193));
      mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");

      teapathT.setPreferredSize(new Dimension (500,25));
			// Same picker for the teacher file; after asking the user, the run may go on without
			// it.
			teapathT.addMouseListener(new MouseAdapter() {public void mousePressed(MouseEvent me) {
				//ask user to select path
          JFileChooser chooser = new JFileChooser();  
          chooser.setDialogTitle("Import Teacher File");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane)!=JFileChooser.APPROVE_OPTION) {
	   	        return;
				}
				String fileNameS = defaultTeaPathS;
        fileNameS = chooser.getSelectedFile().getPath();
        if (fileNameS == null) fileNameS = "";
        teaFullPathS = fileNameS.trim();
				teapathT.setText(teaFullPathS);
				writeOptions();
			}});

	    teapathT.setBackground(new Color(240,247,193));
      teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");



			/***************************** BEGIN BUTTONS ********************************/
      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");
			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");

			// Checks the inputs in order (courses path, master schedule path, teacher path,
			// district, year), asks for confirmation, then starts a new conversion thread. A
			// missing teacher path only gives a warning; every other failed check returns without
			// starting.
			okB.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				try {
					String crspathS = crspathT.getText();
					if (crspathS == null) crspathS = "";
					crspathS = crspathS.trim();
					if (crspathS.equals("")) {
						new showDialog(thisPane,"You must select the location of the\ncourses conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",true);
						return;
					}
					
					String tpathS = mschedpathT.getText();
					if (tpathS == null) tpathS = "";
					tpathS = tpathS.trim();
					if (tpathS.equals("")) {
						new showDialog(thisPane,"You must select the location of the\nmaster schedule conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",true);
						return;
					}
					String teafilepathS = teapathT.getText();
					if (teafilepathS == null) teafilepathS = "";
					teafilepathS = teafilepathS.trim();
					if (teafilepathS.equals("")) {
						new showDialog(thisPane,"WARNING:\n\nYou did not select the location of the\nteacher conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n\nThis will be necessary to insert teacher\nnames into the master schedule records,\nand update them with correct ids for HR.\n",true);
					}
					
          // An empty district forces a loop of input prompts. Cancelling yields null, which
          // becomes empty and repeats the prompt, so the loop only ends once a value is typed.
          if (districtS.equals("")) {
					  boolean distokBool = false;
						do {
						  String dmsgS = "No District Number Found - Type One In";
							String dtitleS = "District Number Error";
							districtS = JOptionPane.showInputDialog(scConvertSTIMasterSched.this,dmsgS,dtitleS,JOptionPane.ERROR_MESSAGE);
							if (districtS == null) districtS = "";
							districtS = districtS.trim();
							if (!districtS.equals("")) distokBool = true;
						} while (!distokBool);
					}	
					if (districtS == null) districtS = "";
					districtS = districtS.trim();
					if (districtS.equals("")) {
						new showDialog(thisPane,"No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",true);
					}
					else {
				    try {
					    // Left pads the district with zeros to three characters, so 7 becomes 007;
					    // longer values pass unchanged.
					    if (districtS.length() < 3) {
							  do {
								  districtS = "0"+districtS;
								} while (districtS.length() < 3);
							}
						}
						catch (Exception zdist) {}
					}
					
					// Reads the combo's current item, including a typed one; a null item throws in
					// toString, and the run is then not started.
					try	{
					  curryrS = yrCombo.getSelectedItem().toString();
					}
					catch (Exception getyrfrombox) {
						System.out.println("exception getyrfrombox is:  "+getyrfrombox.toString());
						new showDialog(thisPane,"Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS",true);
						return;
					}
					if (curryrS == null) curryrS = "";
					curryrS = curryrS.trim();
					if (curryrS.equals("")) {
					  new showDialog(thisPane,"No year was found.  You need to select or enter\na year on the setup screen.",true);
						return;
					}

					// The run reads the text boxes directly; these assignments only keep the
					// fields in step with them.
					mSchedFullPathS = tpathS;
					teaFullPathS = teafilepathS;
					String mmsgS = "Are you sure you want to convert the master schedule file?\n\nYear selected:  "+curryrS+"\n\n"+
					               "I will DELETE ALL resource for this year !\n";
					// Any answer other than OK, including closing the dialog, leaves the database
					// untouched.
					int n = JOptionPane.showConfirmDialog(thisPane,mmsgS,"STI MASTER SCHEDULE CONVERSION",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
          if (n != JOptionPane.OK_OPTION) {
					  new showDialog(thisPane,"No records were changed.",true);
						return;
					}

					// A new thread object each time, since a Thread can be started only once; the
					// previous one is simply replaced.
					try {
						scconvertSTIMastSchedPIPEFile = new scconvSTIMastSchedFilePIPEThread();
						scconvertSTIMastSchedPIPEFile.start();
					}
					catch (Exception startzthread) {
					  System.out.println("exception startzthread is:  "+startzthread.toString());
					}
				}
				catch (Exception okbuttonerr) {
			    System.out.println("in ok button action, exception okbuttonerr is:  "+okbuttonerr);
          new showDialog(thisPane,"Unable to perform the conversion.\n\nERROR:\n\n"+okbuttonerr.toString(),true);
				}
			}});

      // The wait cursor covers the time spent building the help screen.
      helpB.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				try {
			    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    			new ApplicationHelpScreen("helpscConvertSTIMasterSched");
 					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch (Exception helpEx) {
					new showDialog(thisPane,"Unable to process the help system",true);
					System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
					System.out.println("Unable to show the help program");
				}
			}});

			termsB.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
    	  try {
   			  setCursor(new Cursor(Cursor.WAIT_CURSOR));
     	    new miscDoTerms();
   			  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     	  }
     	  catch (Exception termsEx) {
     	    new showDialog(thisPane,"Unable to process the terms",true);
     	    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
     	    System.out.println("Unable to run program 'miscDoTerms'");
     	  }				
			}});

			// Saves the paths before closeAll, because closeAll nulls the text fields and PATH
			// that writeOptions needs.
			cancelB.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
				writeOptions();
        closeAll();
			  thisFrame.setVisible(false); thisFrame.dispose();thisFrame = null;
			}});

	    buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
			buttonP.add(termsB);
      mainP.add(buttonP);
			/*****************************  END BUTTONS *********************************/


      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      maininfoPanel.setBackground(panelbg);
      crsfilelocPanel.setBackground(panelbg);
      mschedfilelocPanel.setBackground(panelbg);
      teafilelocPanel.setBackground(panelbg);
      yrinputPanel.setBackground(panelbg);
      buttonP.setBackground(panelbg);
		}
		catch (Exception showsetupscrn) {
      System.out.println("exception showsetupscrn is:  "+showsetupscrn);
      new showDialog(thisPane,"Unable to show the setup screen.\n\nERROR:\n\n"+showsetupscrn.toString(),true);
    }
	}
	
	/**
	 * Builds four school years, each a four-digit string of two two-digit years, starting two
	 * years before the current one. With curryrS 1314 the base is 13, minus 2 gives 11, so the
	 * list is 1112, 1213, 1314, 1415. Without a four-character curryrS, the base is today's
	 * two-digit year minus one. Bases under 12 get 100 added so the subtraction stays positive,
	 * and values of 100 or more wrap back: base 01 yields 9900, 0001, 0102, 0203.
	 */
	Vector getYears() {
    //list four school years, starting two years back
	  Vector yrsV = new Vector(1,1);
	 	try {
			int a,b;
      int lastyr=0;
			// A curryrS that is not four characters long, such as an empty one, falls back to
			// today's date; a date of any other length returns the empty list.
			if (curryrS == null || curryrS.equals("") || curryrS.length() != 4) {
		  	if (currDateS.length() != 10) return yrsV;
		  	lastyr = Integer.parseInt(currDateS.substring(8,10));
				lastyr = lastyr - 1;
			}
			else {
			  lastyr = Integer.parseInt(curryrS.substring(0,2));
			}
			// A base of zero or below yields no years; curryrS 0001 is one such case.
			if (lastyr < 1) return yrsV;
			if (lastyr < 12) lastyr=lastyr+100;
			lastyr = lastyr - 2; //read as '10, goes back to '08
			String stuyear;
			int yearLen;
			for (a=0;a<4;a++) {
		  	// Wraps the running base back into 0 to 99 once it reaches 100.
		  	if (lastyr >= 100) lastyr=lastyr-100;
				stuyear = Integer.toString(lastyr);
				yearLen = stuyear.length();
				// Left pads to two digits, so 9 becomes 09.
				for (b=yearLen;b<2;b++) {
			 		stuyear = "0"+stuyear;
				}
				
				//and now add 'next' year
				int nextyr = lastyr+1;
				if (nextyr >= 100) nextyr = nextyr - 100;
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (b=yearLen;b<2;b++) {
					stunyear = "0"+stunyear;
				}
				stuyear = stuyear+stunyear;
				if (stuyear == null) stuyear = "";
				stuyear = stuyear.trim();
				yrsV.addElement(stuyear);
				lastyr++;
			}
		}
    catch (Exception getyearserr) {
		  System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr);
      new showDialog(getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(),true);
		}
		return yrsV;
	}
		
	
	/**
	 * Reads the three paths from the setup file, one per line, into the FullPath fields and the
	 * text boxes. A missing line falls back to its default; a missing or unreadable file lands in
	 * the catch, which puts the defaults into the boxes and rewrites the file through
	 * writeOptions.
	 */
	public void setOption() {
	  try {
			crsFullPathS = defaultCrsPathS;
			mSchedFullPathS = defaultMSchedPathS;
			teaFullPathS = defaultTeaPathS;
	    FileReader inFile = new FileReader(new File(PATH));
	    LineNumberReader inStream = new LineNumberReader(inFile);
			crsFullPathS = inStream.readLine();
			if (crsFullPathS == null) crsFullPathS = defaultCrsPathS;
			crsFullPathS = crsFullPathS.trim();

			mSchedFullPathS = inStream.readLine();
			if (mSchedFullPathS == null) mSchedFullPathS = defaultMSchedPathS;
	    mSchedFullPathS = mSchedFullPathS.trim();

			teaFullPathS = inStream.readLine();
			if (teaFullPathS == null) teaFullPathS = defaultTeaPathS;
	    teaFullPathS = teaFullPathS.trim();
			
			try	{
		    inStream.close();
		    inFile.close();
			}
			catch (Exception closeinput) {}
			
			if (mSchedFullPathS == null) {
			  new showDialog(thisPane,"Unable to read in import file's path\nin 'setOption' of program 'scConvertSTIMasterSched'.\n\nThe setup file:  "+PATH+", may not exist.\n\n"+ 
				                        "I will try to create it.\n\n"+
				                        "Please click in the yellow box to locate the\n"+
				                        "import file.",true);
		    crsFullPathS = defaultCrsPathS;
				mSchedFullPathS = defaultMSchedPathS;
				teaFullPathS = defaultTeaPathS;
		    crspathT.setText(crsFullPathS);
		    mschedpathT.setText(mSchedFullPathS);
				teapathT.setText(teaFullPathS);
        writeOptions();
			}
			// Only an empty courses line falls back to its default here. Empty master schedule and
			// teacher lines stay empty, so the OK button will ask for the first and warn about the
			// second.
			if (crsFullPathS.equals("")) crsFullPathS = defaultCrsPathS.trim();
			crspathT.setText(crsFullPathS);
      mSchedFullPathS = mSchedFullPathS.trim();
	    mschedpathT.setText(mSchedFullPathS);
			teaFullPathS = teaFullPathS.trim();
			teapathT.setText(teaFullPathS);
		} 
		catch (Exception myEx1) {
		  // The defaults are written back so the setup file exists at the next start. The dialog
		  // appears only when the error text lacks the not-found phrase, so a file that is simply
		  // absent is handled quietly.
		  System.out.println("Exception is myEx1: "+myEx1.toString());
	    System.out.println("Needs to verify the file:  "+PATH);
      crsFullPathS = defaultCrsPathS;
      mSchedFullPathS = defaultMSchedPathS;
			teaFullPathS = defaultTeaPathS;
			crspathT.setText(crsFullPathS);
		  mschedpathT.setText(mSchedFullPathS);
			teapathT.setText(teaFullPathS);
			writeOptions();
			String terrS = myEx1.toString();
			if (terrS == null) terrS = "";
			terrS = terrS.trim();
			if (terrS.indexOf("The system cannot find the file specified",0) < 0) {
		    new showDialog(thisPane,"Unable to read in import file's path\nin 'setOption' of program 'scConvertSTIMasterSched.java'\n\nPossible problem with the file:  "+PATH+"\n"+
			                          "Click the path's box "+ "to see\nif you can locate the import file.\n\n"+
								                "ERROR:\n\n"+myEx1.toString(),true);
			}
		}
	}

	/**
	 * Writes the trimmed text of the three boxes, not the FullPath fields, one per line in the
	 * order setOption reads them, replacing the file's contents. Failing to open the file only
	 * prints; a failure while writing also shows a dialog.
	 */
	void writeOptions() {
 	  try	{
	    PrintWriter printwrite = new PrintWriter(new FileWriter(PATH));
 	    try	{
		    String myPathS = crspathT.getText();
				if (myPathS == null) myPathS = "";
				myPathS = myPathS.trim();
		    printwrite.println(myPathS);

		    myPathS = mschedpathT.getText();
				if (myPathS == null) myPathS = "";
				myPathS = myPathS.trim();
		    printwrite.println(myPathS);
        
				myPathS = teapathT.getText();
				if (myPathS == null) myPathS = "";
				myPathS = myPathS.trim();
		    printwrite.println(myPathS);
				
			  printwrite.close();
			  printwrite=null;
      }
 	    catch (Exception writeerr) {
        System.out.println("in method 'writeOptions()', exception writeerr is: "+writeerr.toString());
		    System.out.println("Unable to write setup to file:  "+PATH);
				new showDialog(thisPane,"Unable to create the setup's output file,\ncontact your tech coordinator",true);
			}//end catch
	  }	//end try	
		catch (Exception wroptoinserr) {
			System.out.println("exception wroptoinserr is:  "+wroptoinserr.toString());
		}
	}
	
	/**
	 * Cuts the code at the first dot, truncates it to six characters and left pads it with zeros
	 * to six, so 12.5 gives 000012 and 1234567 gives 123456. A dot in first place counts as no
	 * dot, so .5 is kept and padded to 0000.5; a null input throws inside the try and is returned
	 * as null.
	 */
	String format_course(String courseCodeS) {
	  try {
			int dec = courseCodeS.indexOf(".")>-1?courseCodeS.indexOf("."):0 ;
 			if (dec!=0) {
   			courseCodeS = courseCodeS.substring(0,dec);	
 			}
 			if (courseCodeS.length() > 6) {
   			courseCodeS = courseCodeS.substring(0,6);	
 			}
 			if (courseCodeS.length() < 6) {
   			for (int i = courseCodeS.length(); i < 6; i++) {
 	      	courseCodeS = "0"+courseCodeS;
     		}
 			}
	  }
	  catch (Exception formatcrserr) {}
 		return(courseCodeS);
	}
	
	///////////////////////////////
  
 	boolean testforexistingsection(String inyrS, String inschS, String insectS,boolean testsectvectorBool,Vector insectsV,String inteanameS,String inclspdS,String inroomS,String ingradeS,String incrsnameS) {
 		// Returns true when resource holds a row for the year, the districtS field, the school
 		// padded to three digits, and the section. Only those four values reach the query. Any
 		// query failure, or an empty year or school, gives false, which createnewsectnumber reads
 		// as an unused number.
 		try {
      if (inyrS == null) inyrS = "";
			inyrS = inyrS.trim();
      if (inschS == null) inschS = "";
			inschS = inschS.trim();
      if (insectS == null) insectS = "";
			insectS = insectS.trim();
			if (inyrS.equals("") || inschS.equals("")) return false;
      if (inteanameS == null) inteanameS = "";
			inteanameS = inteanameS.trim();
      if (inclspdS == null) inclspdS = "";
			inclspdS = inclspdS.trim();
      if (inroomS == null) inroomS = "";
			inroomS = inroomS.trim();
      if (ingradeS == null) ingradeS = "";
			ingradeS = ingradeS.trim();
      if (incrsnameS == null) incrsnameS = "";
			incrsnameS = incrsnameS.trim();
						
	    // Pads the school to three digits, so 12 becomes 012, the form in which the run stores
	    // reschool.
	    if (inschS.length() < 3) {
				do {
					inschS = "0"+inschS;
				} while (inschS.length() < 3);
			}

			//see if section exists in system
			PreparedStatement resoPS = null;
      ResultSet resoRS = null;
			try {
			  String resoS = "select recnum from resource where reyear=? and redistrict=? and reschool=? and resection=?"; 
				resoPS = dlink.prepareStatement(resoS,true);
				resoPS.setString(1,inyrS);
				resoPS.setString(2,districtS);
				resoPS.setString(3,inschS);
				resoPS.setString(4,insectS);
		    resoRS = resoPS.executeQuery();
			}
			catch(Exception findresorec) {
			  System.out.println("exception findresorec is:  "+findresorec.toString());
			}
			// Any row counts as found, even if closing the result set then fails.
			if (resoRS != null && resoRS.first()) {
        //found it return true
				try {
				  resoRS.close();
					resoRS = null;
          return true;
				}
				catch (Exception closeresors) {
			  	return true;
				}
			}
			try {
			  resoRS.close();
				resoRS = null;
			}
			catch (Exception closeresors) {}
		}
		catch (Exception testforexistingsectionerr) {
			System.out.println("in method testforexistingsection, exception testforexistingsectionerr is:  "+testforexistingsectionerr.toString());
		}
    return false;
	}
 	
	/**
	 * Builds section numbers from the three-digit school followed by a counter, resuming after the
	 * last number this run gave the school. With lastsectsusedV holding {012, 0125}, the counter
	 * resumes from 5 and the first candidate is 0126; without an entry the first try is 0121. Each
	 * candidate is checked against resource with testforexistingsection and the first unused one
	 * is returned. An empty year or school, or a counter passing 9999999 without a free number,
	 * returns empty.
	 */
	String createnewsectnumber(String inyrS,String inschS) {
		try {
      if (inyrS == null) inyrS = "";
			inyrS = inyrS.trim();
      if (inschS == null) inschS = "";
			inschS = inschS.trim();
			if (inyrS.equals("") || inschS.equals("")) return "";

			if (inschS.length() < 3) {
			  do {
					inschS = "0"+inschS;
				} while (inschS.length() < 3);
			}
     
			//find the last section number used for this school
			String lastsectnousedS = "";
			// Finds the school's entry in lastsectsusedV; only the first match is used.
			if (lastsectsusedV != null && lastsectsusedV.size() > 0) {
			  try {
			    for (int nsecI=0;nsecI<lastsectsusedV.size();nsecI++) {
				  	Vector tsV = new Vector(1,1);
					  tsV = (Vector)lastsectsusedV.elementAt(nsecI);
					  String tschS = tsV.elementAt(0).toString();
						if (tschS == null) tschS = "";
						tschS = tschS.trim();
					
						if (tschS.equals(inschS)) {
						  String tsectS = tsV.elementAt(1).toString();
							if (tsectS == null) tsectS = "";
							tsectS = tsectS.trim();
              lastsectnousedS = tsectS;
						  break;
						}
					}
				}
				catch (Exception findlastsect) {
				  System.out.println("exception findlastsect is:  "+findlastsect.toString());
				}
			}
      if (lastsectnousedS == null) lastsectnousedS = "";
			lastsectnousedS = lastsectnousedS.trim();
			
			int incremI = 0;
      // substring(3) drops the three-digit school prefix and leaves the counter; a stored value of
      // three or fewer characters leaves the counter at 0.
      if (!lastsectnousedS.equals("") && lastsectnousedS.length() > 3) {
			  try {
   			  String incremS = lastsectnousedS.substring(3,lastsectnousedS.length());
  			  if (incremS == null) incremS = "";
				  incremS = incremS.trim();
				  incremI = Functions.atoi(incremS);
				}
				catch (Exception extractincrement) {
				  System.out.println("exception extractincrement is:  "+extractincrement.toString());
				}
			}
			
			String newnumS = "";
			boolean notokBool = true;
			do {
				//try next number
				incremI++;
				String incremS = "";
				incremS = incremS + incremI;
				String tschnumS = inschS;
				
			  newnumS = tschnumS+incremS;
				newnumS = newnumS.trim();

			  boolean infileBool = true;
				//check to see if this number has been used before 
				infileBool = testforexistingsection(inyrS,inschS,newnumS,false,null,"","","","","");

				if (!infileBool) {
					return newnumS;
				}

			  //stop once the increment passes 9999999
        if (incremI > 9999999) notokBool = false;
     	} while (notokBool);

		}
		catch (Exception createnewsectnumber) {
			System.out.println("exception createnewsectnumber is:  "+createnewsectnumber.toString());
		}
		return "";
	}
	
 	//////////////////////////////
 	
 	boolean testforexistingrecord(String inyrS, String indistS, String inschS, String coursenameS, String staffnumS, String roomS, String clsperiodS, String s1S, String s2S,
	                               String s3S, String s4S, String staffnameS, String ingradeS,boolean testsemevalsBool) {
 		// Returns true when resource holds a row matching year, district, padded school, teacher
 		// name, staff number, course, period and room, plus a grade test. When testsemevalsBool is
 		// set, each of the four semester columns must also be exactly Y or not Y. Grades 9 to 12
 		// match any row whose regrade converts to a number above 8; other grades must equal
 		// regrade.
 		try {
      if (inyrS == null) inyrS = "";
			inyrS = inyrS.trim();
      if (indistS == null) indistS = "";
			indistS = indistS.trim();
			// The school is not null-checked: a null throws on this line and the catch returns
			// false.
			if (inyrS.equals("") || inschS.equals("")) return false;
						
	    if (inschS.length() < 3) {
				do {
					inschS = "0"+inschS;
				} while (inschS.length() < 3);
			}

			//see if record exists in system
			PreparedStatement resoPS = null;
      ResultSet resoRS = null;
			int gdI = -10;
			try {
			  if (ingradeS == null) ingradeS = "";
				ingradeS = ingradeS.trim();
				gdI = Functions.atoi(ingradeS);

			  String resoS = "select recnum, resemester, resemester2, resemester3, resemester4 from resource where reyear = ? and redistrict = ? and reschool = ? and reteacher = ? and restaffnum = "+
								             "? and recourse = ? and reperiod = ? and reroom = ? "; 
 
				// The ninth placeholder is added only for grades outside 9 to 12, and the binding
				// below uses the complementary test, so placeholders and bound values always agree
				// in number. A grade of 10 adds no placeholder and binds eight values; 05 adds one
				// and binds nine.
				if (gdI > 8 && gdI < 13) 
          resoS += "and (to_number(regrade,'00')>8) ";
				else {
				  resoS += "and regrade = ? ";
				}
				
				// Each flag adds either an equal-Y or a not-Y condition; with flags Y, N, N, N the
				// row must have Y in resemester and not Y in the other three columns.
				if (testsemevalsBool) {
          if (s1S.equals("Y")) resoS += "and resemester = 'Y' ";
					else resoS += "and resemester <> 'Y' ";
					
          if (s2S.equals("Y")) resoS += "and resemester2 = 'Y' ";
					else resoS += "and resemester2 <> 'Y' ";

          if (s3S.equals("Y")) resoS += "and resemester3 = 'Y' ";
					else resoS += "and resemester3 <> 'Y' ";

          if (s4S.equals("Y")) resoS += "and resemester4 = 'Y' ";
					else resoS += "and resemester4 <> 'Y' ";
				}
				
				resoPS = dlink.prepareStatement(resoS,true);
				resoPS.setString(1,inyrS);
				resoPS.setString(2,indistS);
				resoPS.setString(3,inschS);
				resoPS.setString(4,staffnameS);
				resoPS.setString(5,staffnumS);
				resoPS.setString(6,coursenameS);
				resoPS.setString(7,clsperiodS);
				resoPS.setString(8,roomS);
        				
				if (gdI < 9 || gdI > 12) resoPS.setString(9,ingradeS);

				System.out.println("*** query to test for existing record:  "+resoPS.toString());

		    resoRS = resoPS.executeQuery();
			}
			catch(Exception findresorec) {
			  System.out.println("exception findresorec is:  "+findresorec.toString());
			}
			if (resoRS != null && resoRS.first()) {
        //found it return true
				try {
				  resoRS.close();
					resoRS = null;
          return true;
				}
				catch (Exception closeresors) {
			  	return true;
				}
			}
			try {
			  resoRS.close();
				resoRS = null;
			}
			catch (Exception closeresors) {}
						
		}
		catch (Exception testforexistingrecorderr) {
			System.out.println("in method testforexistingrecord, exception testforexistingrecorderr is:  "+testforexistingrecorderr.toString());
		}
    return false;
	}

	/**
	 * Tests grade membership with lenient outcomes. A null or empty list gives false, an empty
	 * grade gives true as if it matched anything, blank list entries are skipped, and any
	 * exception gives true. Example: 09 against a list of blank, 09 and 10 is true; 11 against the
	 * same list is false.
	 */
	boolean gdinvector(String ingdS,Vector ingradesV) {
	  try {
	    if (ingradesV == null || ingradesV.size() < 1) return false;
			if (ingdS == null) ingdS = "";
			ingdS = ingdS.trim();
      if (ingdS.equals("")) return true;
			for (int tI=0;tI<ingradesV.size();tI++) {
				String vgdS = (String)ingradesV.elementAt(tI);
				if (vgdS == null) vgdS = "";
				vgdS = vgdS.trim();
				if (vgdS.equals("")) continue;
			 	if (vgdS.equals(ingdS)) return true;
			}
		}
		catch (Exception gdinvectorerr) {
		  System.out.println("in method 'gdinvector', exception gdinvectorerr is:  "+gdinvectorerr.toString());
      return true;
		}
		return false;
	}

	/**
	 * Builds the progress window only when busy is false, then sets busy; the run clears busy just
	 * before calling this. Closing the window clears busy again, and the import loop sees that
	 * before its next line and stops.
	 */
	void showProgress(String framemsgS) {
		try {
		  if (!busy) {
				if (framemsgS == null) framemsgS = "IN PROGRESS";
				framemsgS = framemsgS.trim();
				busy = true;
				importProcessDialog = new JFrame(framemsgS);
				//closing the progress window stops the conversion
				importProcessDialog.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent we){busy = false;System.out.println("in progress close");importProcessDialog.dispose();}});
				Container tempCon = importProcessDialog.getContentPane();
				tempCon.setLayout(new BorderLayout());
				importProcessDialog.setSize(400,100);
				importProcessDialog.setLocation(275,195);
				JPanel mainPanel = new JPanel(new BorderLayout());
				tempCon.add(mainPanel,BorderLayout.CENTER);
				importProcessPanel = new JPanel(new GridLayout(2,1));
				importProcessPanel2 = new JPanel(new GridLayout(1,4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
				importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel,BorderLayout.CENTER);
				importProcessDialog.setResizable(false);
				setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.setVisible(true);
			}
		}
		catch (Exception showSTIprogerr) {
		  System.out.println("in showProgress() method, exception showSTIprogerr is:  "+showSTIprogerr.toString());
		}
	}

	/**
	 * Drops the references to paths, panels and text fields; writeOptions and setOption find them
	 * null afterwards, which is why Cancel saves the paths first.
	 */
	void closeAll() {
		try {
		  System.out.println("in method 'closeAll()'");
			districtS = null;
			curryrS = null;
			currDateS = null;
			schoolNumberS = null;
			importProcessDialog = null;
			importProcessPanel = null;
			importProcessPanel2 = null;
			importProcessLabel = null;
			PATH = null;
			defaultCrsPathS = null;
			defaultMSchedPathS = null;
			defaultTeaPathS = null;
			crsFullPathS = null;
			mSchedFullPathS = null;
			teaFullPathS = null;
			mschedpathT = null;
			teapathT = null;
			crspathT = null;
			GoldC = null;
			ltBlueC = null;
			efont = null;
			mainP = null;
			crsfilelocPanel = null;
			maininfoPanel = null;
			mschedfilelocPanel = null;
			teafilelocPanel = null;
			yrinputPanel = null;
			yrCombo = null;
			buttonP = null;
			panelbg = null;
		}
		catch (Exception closeallcontrols) {
		  System.out.println("in method 'closeAll()', exception closeallcontrols is:  "+closeallcontrols.toString());
		}
	}

	/**
	 * Closes the schedule file reader and the progress window when an import stops early.
	 */
	private void endImport(BufferedReader inBR) {
		// Each close sits in its own try, so a failure in the first does not skip hiding the
		// progress window. Unlike the other early exits, this one shows no dialog and leaves the
		// thread field set.
		try {
		  inBR.close();
		}
		catch (Exception closeinBR) {}
		try {
		  importProcessDialog.setVisible(false);
		  importProcessDialog.dispose();
		  importProcessDialog = null;
		}
		catch (Exception closeprogressex) {
		  System.out.println("exception closeprogressex is:  "+closeprogressex);
		}
	}
	
	///////////////////////////////
	
	class scconvSTIMastSchedFilePIPEThread extends Thread {
  	/**
  	 * Runs in three phases: reading the teacher file into teasV, loading the HR and course lookup
  	 * maps, and the main loop over schedule lines. Each line is split on pipes, its fields cleaned
  	 * and its teacher and course resolved. Then, once per grade, the line either inserts a
  	 * resource row under a new section, adds its suffix to a matching row, or does nothing when
  	 * the suffix is already listed. Problems are collected in listingV and shown at the end
  	 * together with their counts.
  	 */
  	public void run()	{
			try {
				// Each setup step shows its own DisplayMessage and hides it before the next step
				// starts.
				DisplayMessage dm = new DisplayMessage("Importing the master schedule file, please wait...");
				String path = mschedpathT.getText();
				if (path == null) path = "";
				path = path.trim();
				   
				File defaultFile = new File (path);
  		  // A missing schedule file ends the run before any database work, with a dialog naming
  		  // the path.
  		  if (!defaultFile.exists()) {
					try {
					  dm.setVisible(false);
						dm = null;
					}
					catch (Exception closedm) {}
					scconvertSTIMastSchedPIPEFile = null;
					new showDialog(thisPane,"Unable to find the master schedule conversion\nfile you selected for import on the setup screen.\n\n"+
					                "Your file is:  "+path,true);
  	      return;
  	    }
       	
				FileReader mschedFR = new FileReader(defaultFile);
				BufferedReader mschedBR = new BufferedReader(mschedFR);
				
				//skip and count title line
			  int recNumI = 0;
		    try {
				  mschedBR.readLine();
   				recNumI++;
				}
				catch (Exception skipfirstline) {}
				
				try {
					dm.setVisible(false);
					dm = null;
				}
				catch (Exception closedm) {}

				dm =	new DisplayMessage("Reading the courses database, please wait...");
				ResultSet coursesRS = null;
				PreparedStatement coursePS = null;
				// A count query returns one row even for an empty table, so the warning below
				// appears only when the query itself fails and leaves coursesRS null.
				try {
				  String courseS = "select count(recnum) from courses"; 
					coursePS = dlink.prepareStatement(courseS,true);
			  	coursesRS = coursePS.executeQuery();
				}
				catch (Exception readcourseserr) {
				  System.out.println("exception readcourseserr is:  "+readcourseserr.toString());
				}
				try	{
					dm.setVisible(false);
					dm = null;
				}
				catch (Exception closedm) {}
	
				try {
				  if (coursesRS == null || !coursesRS.first()) {
            new showDialog(thisPane,"\nNo course master records were found.\n\nProgram will NOT be able to lookup course information\n"+ 
						                        "to create HS records if a section is found to contain\n"+
												"multiple HS records.  Grade '09' will be used as a\n"+
												"default for these records in the master schedule.\n",true);

					}
				}
				catch (Exception testcrsrecs) {
				  System.out.println("exception testcrsrecs is:  "+testcrsrecs.toString());
					new showDialog(thisPane,"Problem found while testing for existing\n"+
					                        "ACTIVE course master records.\n\n"+
					                        "Program will NOT be able to lookup course information\n"+ 
					                        "to create HS records if a section is found to contain\n"+
																	"multiple HS records.  Grade '09' will be used as a default"+
																	"for these records in the master schedule.\n\n"+
																	"ERROR:\n\n"+testcrsrecs.toString(),true);
				}
			 	try	{
				  coursesRS.close();
		  		coursesRS = null;
		    }
		    catch (Exception closecoursesRS) {}
        

			  boolean infoFoundBool = true;

				//get list of teachers
				dm = new DisplayMessage("Importing the teacher file, please wait...");
				String teapath = teapathT.getText();
				if (teapath == null) teapath = "";
				teapath = teapath.trim();
				   
				File teaFile = new File (teapath);
				boolean teafilefoundBool = true;
  		  // Without a teacher file the user decides: NO closes the schedule reader and ends the
  		  // run; any other answer goes on with an empty teacher list, so staff can then be found
  		  // only through HR.
  		  if (!teaFile.exists()) {
					try {
					  dm.setVisible(false);
						dm = null;
					}
					catch (Exception closedm) {}
					teafilefoundBool = false;
					String teamsgS = "Unable to find the teacher conversion file\n"+
					                 "you selected for import on the setup screen.\n\n"+
					                 "Your file is:  "+teapath+"\n\n"+
									   				 "No teacher names can be inserted, nor can the\n"+ 
									   				 "ids be converted to match the JPAMS Human Resource\n"+
									           "ids.\n\nClick 'YES' to continue, or 'NO' to abort the\n"+
		 							   				 "current STI Master Schedule conversion.";
					int n = JOptionPane.showConfirmDialog(scConvertSTIMasterSched.this,teamsgS,"Continue Conversion Verification",JOptionPane.YES_NO_OPTION);
					if (n == JOptionPane.NO_OPTION) {
						//leave, not completing conversion
						scconvertSTIMastSchedPIPEFile = null;
				    teaFile  = null;
         		teapath = null;
						try	{
							mschedFR.close();
							mschedFR = null;
						}
						catch (Exception closemschedFR) {}
						try	{
							mschedBR.close();
							mschedBR = null;
						}
						catch (Exception closemschedBR) {}
						try	{
    					importProcessDialog.setVisible(false);
            	importProcessDialog.dispose();
            	importProcessDialog = null;
						}
						catch (Exception closeprogressex2) {
  						System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
						}
						new showDialog(thisPane,"Aborting the current conversion",true);
  	      	return;
					}
    		} //teafile does not exists
        teapath = null;
				
				// Each entry holds, at positions 0 to 4, the six-digit number cut from the ssn,
				// the name, the ssn digits, the padded school and the STI teacher index, in the
				// order the staff search reads them back.
				Vector teasV = new Vector(1,1);
				if (teafilefoundBool) {
					//read in contents of teacher file into vector
					FileReader teaFR = null;
	  			BufferedReader teaBR = null;
	  			try	{
						teaFR = new FileReader(teaFile);
						teaBR = new BufferedReader(teaFR);
		
						// The header line is skipped; an error there only prints.
						try {
			    		teaBR.readLine();
		      }
		      catch (Exception sheader) {
						sheader.printStackTrace();
					}
						
						String tlineS = "";
						// Any exception while parsing a line ends this loop; the teachers read up
						// to that point are kept.
						while ((tlineS=teaBR.readLine()) != null) {
              //split line by pipe delim.
							String teanumS = "";
							String teanameS = "";
							String teassnS = "";
							String teaschS = "";
				      String tlnameS = "";
				      String tfnameS = "";
							String tmidnameS = "";
							String parserS = "";
							String teaindexS = "";
							
							// The first field is the STI teacher index; the second and third are
							// skipped, and then come the first, middle and last names.
							PAMSTokenizer ftok = new PAMSTokenizer(tlineS,"|");
							int numtoksI = ftok.countTokens();
							teaindexS = ftok.nextToken();
							if (teaindexS == null) teaindexS = "";
							teaindexS = teaindexS.trim();
							
							parserS = ftok.nextToken();
							parserS = ftok.nextToken();
				    	tfnameS = ftok.nextToken();
							tmidnameS = ftok.nextToken();
							tlnameS = ftok.nextToken();

				    	if (tfnameS == null) tfnameS = "";
              tfnameS = tfnameS.trim();
              if (tmidnameS == null) tmidnameS = "";
							tmidnameS = tmidnameS.trim();
              if (tlnameS == null) tlnameS = "";
	 						tlnameS = tlnameS.trim();
							
							//skip to substitute code and ss#
  						for (int skipI=6;skipI<23;skipI++) {
    						parserS = ftok.nextToken();
  						}
				  		teassnS = ftok.nextToken();
							if (teassnS == null) teassnS = "";
							teassnS = teassnS.trim();
							// Dashes are removed one at a time until none remain, so 123-45-6789
							// becomes 123456789. Only a nine-digit result yields a number, made of
							// its last six digits, here 456789.
							if (teassnS.indexOf("-",0) > -1) {
							  do {
								  String fS = "";
									String sS = "";
							  	fS = teassnS.substring(0,teassnS.indexOf("-",0));
									sS = teassnS.substring(teassnS.indexOf("-",0)+1,teassnS.length());
									teassnS = fS + sS;
								} while (teassnS.indexOf("-",0) > -1);
							}
							if (teassnS.length() == 9) {
							  try {
								  teanumS = teassnS.substring(3);	
								}
								catch (Exception getid) {
								  getid.printStackTrace();
								}
							}
							teanumS = teanumS.trim();
							
							//skip to school number
							for (int skipI=23;skipI<numtoksI-4;skipI++) {
							  parserS = ftok.nextToken();
							}
				  		teaschS = ftok.nextToken();
							if (teaschS == null) teaschS = "";
							teaschS = teaschS.trim();
							if (!teaschS.equals("") && teaschS.length() < 3) {
							  do {
								  teaschS = "0"+teaschS;
								} while (teaschS.length() < 3);
							}
							
							//create teacher name
				  		teanameS = tlnameS+" "+tfnameS+" "+tmidnameS;
							teanameS = teanameS.trim();
							if (!teanameS.equals("") && teanameS.length() > 18) teanameS = teanameS.substring(0,18);	
							try {
							  if (!teanameS.equals("")) teanameS = teanameS.toUpperCase();
							}
							catch (Exception upname) {
								System.out.println("exception upname is:  "+upname.toString());
							}
							
							// Asterisk markers are stripped in at most three passes. A pair keeps
							// only the text after the second asterisk, so *SUB* LAST FIRST becomes
							// LAST FIRST; a single asterisk drops everything up to the first
							// space. The pass limit ends the loop when a lone asterisk has no
							// space after it.
							if (teanameS.contains("*")) {  
                try {
                  int tcntI = 0;    
									while (teanameS.contains("*") && tcntI < 3) {
									  tcntI++;
										int fposI = teanameS.indexOf("*");
										int sposI = teanameS.indexOf("*",fposI+1);
										if (fposI > -1 && sposI > -1) {
										  teanameS = teanameS.substring(sposI+1);
                      teanameS = teanameS.trim();	
										}
										else if (fposI > -1) {
										  int spacelocI = teanameS.indexOf(" ",0);
											if (spacelocI > -1) {
											  teanameS = teanameS.substring(spacelocI);
												teanameS = teanameS.trim();
											}
										}
									}
								}
								catch (Exception fname) {
								  fname.printStackTrace();
								}
							}
							
							//make certain we have an STI teacher id and a name
							if (!teaindexS.equals("") && !teanameS.equals("")) {
              //put into 2-d array to compare later
								Vector cV = new Vector(1,1);
								cV.addElement(teanumS);                 //0
								cV.addElement(teanameS);               //1
								cV.addElement(teassnS);                //2
								cV.addElement(teaschS);								 //3
								cV.addElement(teaindexS);              //4
								teasV.addElement(cV);
								cV = null;
							}
						}					
					} 
					catch (Exception buildteavect) {
			  		System.out.println("exception buildteavect is:  "+buildteavect.toString());
					}
					//now close teacher files
					try {
			  		teaFR.close();
						teaFR = null;
					}
					catch (Exception closeteaFR) {}
					try {
			  		teaBR.close();
						teaBR = null;
					}
					catch (Exception closeteaBR) {}
					teaFile=null;
				} //read in information from teacher file and made sure we found staff

				try {
			    dm.setVisible(false);
					dm = null;
				}
				catch (Exception closedm) {}
				
				try {
					dm.setVisible(false);
					dm = null;
				}
				catch (Exception closedm) {}

				//if the file was found, we can now convert the teacher id from the master 
				//schedule to the JPAMS system id!
				int recsinsertedI = 0;
				// Cleared so that showProgress builds the window; showProgress sets busy back to
				// true, and the loop below then watches it.
				busy = false;
				showProgress("Importing the Master Schedule Records");
				boolean insertmadeBool = false;
				infoFoundBool = true;
				Vector listingV = new Vector(1,1);
				
				//settings to track counts of error conditions
				int cperrcntI = 0;  
				int schnumerrcntI = 0;
				int locnumerrcntI = 0;
				int secterrcntI = 0;
				int staffiderrcntI = 0;
				int teanameerrcntI = 0;
				int semeerrcntI = 0;
				int crslocalnumonlycntI = 0;
				int crsnotindbasecntI = 0;
				boolean crsnamelentoolargeBool = false;
				Vector crsnameerrsV = new Vector(1,1);
				boolean missingcrserrBool = false;
				
				//get all hr ids and names, store by ssn in hashmap
				HashMap hrHM = getHRRecords(dlink);
				if (hrHM == null) hrHM = new HashMap();

				//get all local course number/local name values used in the entire system in a vector, select one based on grade
				PamsData tPD = loadCourses(); 
				if (tPD == null) tPD = new PamsData();
				
				HashMap coursesHM = new HashMap();
				HashMap coursesByCdSchHM = new HashMap();
				HashMap coursesByCdGdHM = new HashMap();
				HashMap coursesByCdHM = new HashMap();

				// Positions 0 to 3 of the single row hold the maps keyed by number+school+grade,
				// number+school, number+grade and number alone, in the order loadCourses adds
				// them. An empty first map or an unpacking error ends the run through endImport.
				try {
				  coursesHM = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(0);
					coursesByCdSchHM = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(1);
					coursesByCdGdHM = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(2);
					coursesByCdHM = (HashMap)((Vector)tPD.get_ROWS().elementAt(0)).elementAt(3);
						
					if (coursesHM == null || coursesHM.size() < 1) {
            System.out.println("No course master records were found.\n\nStopping the master schedule conversion");
						endImport(mschedBR);
						return;
					}
		  	}
				catch (Exception testcrsrecs) {
			    testcrsrecs.printStackTrace();
					endImport(mschedBR);
					return;
				}
				tPD = null;
				
				boolean schedreadBool = false;
	    	boolean schedfileerrBool = false;
				
				Vector tsectsV = new Vector(1,1);
				Vector allgradesV = new Vector(1,1);
				int numrecstocreateI = 0;
				Vector roomsV = new Vector(1,1);
				
				//keep track of teachers used with no HR id matching id#
				HashMap nostaffHM = new HashMap();
				
				Vector largenamesV = new Vector(1,1);
        
				// Course conversion helper, used for name cleanup, name shortening, group
				// formatting and course inserts.
				scConvertSTICourseFile scrs = new scConvertSTICourseFile(false);

				//hashmap with all kids grades for school and schedyear, required for resource records
				HashMap schedHM = new HashMap();
				
				HashMap dowresoHM = new HashMap();
 				String mslineS = "";
				// Year and school of the previous line, so the per-school lookups are reloaded
				// only when either one changes.
				String lastyearS = "";
				String lastschS = "";
			  
				// Set once any course insert succeeds; after the loop it triggers the course grade
				// update.
				boolean coursesInsertedBool = false;
				
				//cycle thru import file ---------------------------------------------------
				while ((mslineS=mschedBR.readLine()) != null) {
					// busy is false when the progress window was closed; the readers and the
					// window are then closed and the run ends with a message.
					if (!busy) {
						//cancelled
						scconvertSTIMastSchedPIPEFile = null;
						try	{
							mschedFR.close();
							mschedFR = null;
						}
						catch (Exception closemschedFR) {}
					  try	{
							mschedBR.close();
							mschedBR = null;
						}
						catch (Exception closemschedFR) {}
						try	{
    					importProcessDialog.setVisible(false);
            	importProcessDialog.dispose();
            	importProcessDialog = null;
						}
						catch (Exception closeprogressex) {
  						System.out.println("exception closeprogressex is:  "+closeprogressex);
						}
						new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
						return;
					}
					// Painting through the panel's Graphics draws the new count at once; the loop
					// runs off the event thread, and repaint alone would only queue a redraw.
					recNumI++;
					importProcessLabel.setText("Converting import file record "+recNumI);
			    importProcessPanel2.repaint();
			    importProcessPanel.paint(importProcessPanel.getGraphics());
					
					//initialize fields to be inserted as needed
					String parserS ="";
				 	String schnumS = "";
				 	String localnumS = "";
					String sectionS ="";
					String coursenameS ="";
					String staffnumS ="";
					String maxS = "";
					String loadcnt1S = "";
					String loadcnt2S = "";
					String loadcnt3S = "";
					String loadcnt4S = "";
					String gradeS = "";
					String roomS = "";
					String clsperiodS = "";
					String classperiodlenS = "";
					String s1S = "N";
					String s2S = "N";
					String s3S ="N";
					String s4S = "N";
					
					String regp1S = "0";
					String regp2S = "0";
					String regp3S = "0";
					String regp4S = "0";
					
					String staffnameS ="";
					String monS = "";
					String tueS = "";
					String wedS = "";
					String thuS = "";
					String friS = "";
					String satS = "";
					String seplaceS = "";
					String stcodeS = "";
					String txtcrsnameS = "";
					String creditS = "";
					String t1S = "";
					String t2S = "";
					String t3S = "";
					String t4S = "";
					String lockedsectionnumS = "";
					String createdateS = "";
					String groupS = "";
					String stdS = "";
					String schedyrS = "";
					String remotesiteS = "";
					String distlearnS = "";
					String vocdistrictS = "";
					String vocschoolS = "";
					
					PAMSTokenizer ftok = new PAMSTokenizer(mslineS,"|");
					int numtoksI = ftok.countTokens();

					//get field positions
					int skipI = 0;
					// A line that does not split into exactly 110 fields is only reported on the
					// console; it yields no rows and no listing entry.
					if (numtoksI != 110) {
					  System.out.println("record number (recNumI) "+recNumI+" does not have 110 '|' tokens, "+"it has:  "+numtoksI+" tokens");
					}
					else {
						// Skips fields 1 to 107, so the next one, the third from the end, is read
						// as the school number, the same position the teacher file uses.
						for (skipI=1;skipI<numtoksI-2;skipI++) {
							//skip to the school number column near the end of the line
					  	parserS = ftok.nextToken();
						}
						
						//STI School #
				  	schnumS = ftok.nextToken();
						if (schnumS == null) schnumS = "";
						schnumS = schnumS.trim();
						if (!schnumS.equals("") && schnumS.length() < 3) {
        			do	{	
     					  schnumS = "0"+schnumS;
							} while (schnumS.length() < 3);
						}
						// An empty school is counted and listed, but the line is still processed
						// with the empty school.
						if (schnumS.equals("")) {
						  try	{
  							schnumerrcntI++;
								Vector nV = new Vector(1,1);
								nV.addElement("Invalid school number found: WAS EMPTY: ");
								nV.addElement("Rec # "+recNumI);
								nV.addElement("NA");
								nV.addElement("NA");
								listingV.addElement(nV);
								nV = null;
							}
							catch (Exception schnuminserr) {
							  schnuminserr.printStackTrace();
								System.out.println("exception schnuminserr is:  "+schnuminserr.toString());
							}
						}
						
						// A fresh tokenizer starts again at the first field, because the one above
						// is already past the school column.
						ftok = new PAMSTokenizer(mslineS,"|");
						//local course number
				  	localnumS = ftok.nextToken();
						if (localnumS == null) localnumS = "";
						localnumS = localnumS.trim();
						String origlocalnumS = localnumS;
						if (localnumS.indexOf(".",0) > -1) {
						  try	{
							  localnumS = localnumS.substring(0,localnumS.indexOf(".",0));
							}
							catch (Exception parselocnumerr) {
							  parselocnumerr.printStackTrace();
								System.out.println("exception parselocnumerr is:  "+parselocnumerr.toString());
							}
						}
						if (localnumS == null) localnumS = "";	
						localnumS = localnumS.trim();						
						if (!localnumS.equals("") && localnumS.length() < 6) {
						  do {
								localnumS = "0"+localnumS;
							} while (localnumS.length() < 6);
						}
						String fulllocnumS = localnumS;
						String postdecS = "";
						if (origlocalnumS.indexOf(".",0) > -1) {
						  try {
						    postdecS = origlocalnumS.substring(origlocalnumS.indexOf(".",0)+1,origlocalnumS.length());
							}
							catch (Exception parselocnumerr) {
							  parselocnumerr.printStackTrace();
								System.out.println("exception parselocnumerr is:  "+parselocnumerr.toString());
							}
						}
						if (postdecS == null) postdecS = "";
						postdecS = postdecS.trim();	
						
						//altcode, usually state code, keep in string format, since may contain letters
						stcodeS = "";
				  	stcodeS = ftok.nextToken();
				  	if (stcodeS == null) stcodeS = "";
				  	stcodeS = stcodeS.trim();
						stcodeS = format_course(stcodeS);
						
						//first local course name
						txtcrsnameS = ftok.nextToken();
				  	if (txtcrsnameS == null) txtcrsnameS = "";
				  	txtcrsnameS = txtcrsnameS.trim();	
						try {
						  if (!txtcrsnameS.equals("")) {
							  txtcrsnameS = scrs.removeSpaces(txtcrsnameS);
								if (txtcrsnameS.length() > 0 && txtcrsnameS.substring(0,1).equals(" ")) txtcrsnameS = txtcrsnameS.substring(1);
								txtcrsnameS = txtcrsnameS.trim();
							}
						}
						catch (Exception rsp) {
						  rsp.printStackTrace();
						}
						if (txtcrsnameS.length() > 16) {
						  //need to get next course localname because this one is too long
							txtcrsnameS = ftok.nextToken();
				  		if (txtcrsnameS == null) txtcrsnameS = "";
				  		txtcrsnameS = txtcrsnameS.trim();	
							try {
							  if (!txtcrsnameS.equals("")) {
							    txtcrsnameS = scrs.removeSpaces(txtcrsnameS);
								  if (txtcrsnameS.length() > 0 && txtcrsnameS.substring(0,1).equals(" ")) txtcrsnameS = txtcrsnameS.substring(1);
								  txtcrsnameS = txtcrsnameS.trim();
								}
							}
							catch (Exception rsp) {
						    rsp.printStackTrace();
						  }
						}
						else {
						  parserS = ftok.nextToken();
						}
						
						//staff id 
						String currteassnS = ftok.nextToken();
						if (currteassnS == null) currteassnS = "";
						currteassnS = currteassnS.trim();
						currteassnS = currteassnS.replaceAll("-","");
						currteassnS = currteassnS.replaceAll("/","");
						String origstaffidS = currteassnS;
						
						if (currteassnS.equals("7030")) {System.out.println("stopping");}
						
						//look up name based on id in HR
						staffnumS = "";
            staffnameS = "";
						boolean searchTeafileBool = false;
						// HR is searched first, with the id used as an ssn; a miss sends the
						// search on to the teacher file.
						if (!currteassnS.equals("")) {
              //first search HR information by ssn - assume ss# is correct
							try {
								if (hrHM.containsKey(currteassnS)) {
  								Vector tV = (Vector)hrHM.get(currteassnS);
									staffnameS = tV.elementAt(0).toString();
									staffnumS = tV.elementAt(1).toString();
									tV = null;
								}
								else {
                  searchTeafileBool = true;
								}
							}
							catch (Exception ghrname) {
								ghrname.printStackTrace();
							}
						}
						if (staffnumS == null) staffnumS = "";
						staffnumS = staffnumS.trim();

						//could not find by ssn
						String cteanumS = "";
						boolean thrBool = false;
						// The teacher-file search needs the same school and an STI index equal to
						// the line's id. A hit gives the name and the entry's number, and a
						// nine-digit ssn on the entry replaces the id so that HR can be tried
						// again below.
						if (staffnameS.equals("") || searchTeafileBool) {
						  //try to find in teacher List from teacher file
							try {
  							if (teasV != null && teasV.size() > 0) {
								  for (int tnxI=0;tnxI<teasV.size();tnxI++) {
									  Vector ntV = new Vector(1,1);
									  ntV = (Vector)teasV.elementAt(tnxI);
										String tmpcteanumS = ntV.elementAt(0).toString();
										if (tmpcteanumS == null) tmpcteanumS = "";
										tmpcteanumS = tmpcteanumS.trim();
										
									  String ctnameS = ntV.elementAt(1).toString();
										if (ctnameS == null) ctnameS = "";
										ctnameS = ctnameS.trim();
                    
									  String ctssnS = ntV.elementAt(2).toString();
										if (ctssnS == null) ctssnS = "";
										ctssnS = ctssnS.trim();

									  String teaschnumS = ntV.elementAt(3).toString();
										if (teaschnumS == null) teaschnumS = "";
										teaschnumS = teaschnumS.trim();
                    
									  String teandxS = ntV.elementAt(4).toString();
										if (teandxS == null) teandxS = "";
										teandxS = teandxS.trim();
                    
										if (teaschnumS.equals(schnumS) && !teandxS.equals("")) {
										  if (teandxS.equals(currteassnS)) {
												//have a match
												staffnameS = ctnameS;
												cteanumS = tmpcteanumS;
												try	{
												  if (!ctssnS.equals("") && ctssnS.length() == 9) {
													  currteassnS = ctssnS;
														thrBool = true;
												  }
                          break;
												}
												catch (Exception convid) {
												  System.out.println("exception convid is:  "+convid.toString());
                          break;
												}
											}
										}
									}
								}
							}
							catch (Exception buildstaffnumerr) {
							  System.out.println("exception buildstaffnumerr is:  "+buildstaffnumerr.toString());
							}
            }
						try {
						  // A second HR lookup, using the ssn from the teacher file; a hit
						  // overrides the name and sets both staffnumS and cteanumS to HR's pesid.
						  if (thrBool && hrHM.containsKey(currteassnS)) {
							  Vector tV = (Vector)hrHM.get(currteassnS);
                staffnameS = tV.elementAt(0).toString();
								staffnumS = tV.elementAt(1).toString();
								if (staffnumS == null) staffnumS = "";
								staffnumS = staffnumS.trim();
								cteanumS = staffnumS;
								tV = null;
							}
						}
						catch (Exception tag) {
						  tag.printStackTrace();
						}
						
						//verify that a ssn exists, if none exists, it must be a windows style id
						if (cteanumS == null) cteanumS = "";
						cteanumS = cteanumS.trim();
						
						if (staffnameS == null) staffnameS = "";
						staffnameS = staffnameS.trim();
						if (currteassnS == null) currteassnS = "";
						currteassnS = currteassnS.trim();

						// A staff number that is empty or not a positive integer is rebuilt from
						// the id. A numeric id longer than six digits keeps its last six, so
						// 123456789 gives 456789, and a shorter numeric id is used as it is. A
						// non-numeric id, or one too large for an int, falls back to origstaffidS.
						int snumI = 0;
						if (!staffnumS.equals("")) {
						  try {
							  snumI = Integer.parseInt(staffnumS);
							}
							catch (Exception cid) {
			     		  cid.printStackTrace();
							  snumI = 0;
							}
						}
						if (staffnumS.equals("") || snumI < 1) {
						  //must be windows id
							int ssnI = 0;
							try	{
							  ssnI = Integer.parseInt(currteassnS);
							}
							catch (Exception fid) {
			     		  fid.printStackTrace();
							}
							if (ssnI > 0) {
							  if (currteassnS.length() > 6) {
								  try {
							      staffnumS = currteassnS.substring(currteassnS.length()-6);		
								  } 
								  catch (Exception pssn) {
									  pssn.printStackTrace();
							    }
								}
							  else staffnumS = currteassnS;
							}
							else {
							  staffnumS = origstaffidS;
							}
						}
						
						// The teacher-file number is the last resort when every step above left
						// the staff number empty.
						if (staffnumS.equals("")) {
						  if (!cteanumS.equals("")) {
							  staffnumS = cteanumS;
							}
						}
						
						if (!staffnameS.equals("")) {
						  // Apostrophes in names are replaced with backquotes.
						  if (staffnameS.indexOf("'",0) > -1) {
							  try	{
								  staffnameS = staffnameS.replaceAll("'","`");
								}
								catch (Exception fixquotes) {
								  fixquotes.printStackTrace();
								}
							}
						}
						else {
						  //could not find teacher name from hr file
              teanameerrcntI++;
							try	{
								Vector nV = new Vector(1,1);
								nV.addElement("No staff name found for staffnum:  "+staffnumS+" Rec# ("+recNumI+"); "+
								"LocalCourseName:  "+txtcrsnameS);
								nV.addElement(schnumS);
								nV.addElement("NA");
								nV.addElement("NA");
								listingV.addElement(nV);
								nV = null;
							}
							catch (Exception staffnameinserr) {
							  System.out.println("exception staffnameinserr is:  "+staffnameinserr.toString());
							}
						}
						// Counted and listed when no staff number could be found.
						if (staffnumS.equals("")) {
						  staffiderrcntI++;
							try	{
								Vector nV = new Vector(1,1);
								nV.addElement("No staff number found Rec#("+recNumI+"); "+
								              "LocalCourseName:  "+txtcrsnameS);
								if (!schnumS.equals("")) nV.addElement(schnumS);
								else nV.addElement("NA");
								nV.addElement("NA");
								nV.addElement("NA");
								listingV.addElement(nV);
								nV = null;
							}
							catch (Exception staffnuminserr) {
							  System.out.println("exception staffnuminserr is:  "+staffnuminserr.toString());
							}
						}

						//verify that staff name has a value and is not equal to district name
						if (staffnameS.equals("") || staffnameS.contains("DISTRICT")) {
						  try {
								String nidS = "";
								if (nostaffHM.containsKey(schnumS)) {
								  nidS = nostaffHM.get(schnumS).toString();
								}
								else {
                  nidS = "00";
								}
                int idI = Integer.parseInt(nidS);
								idI++;
								nidS = String.valueOf(idI);
								if (nidS.length() < 2) nidS = "0"+nidS;
                nostaffHM.put(schnumS,nidS);
								staffnameS = "STAFF"+schnumS+nidS;
								staffnumS = "S"+schnumS+nidS;
							}
							catch (Exception cname) {
							  cname.printStackTrace();
							}
						}
						
						//class period, default to 01 when missing or invalid
				  	clsperiodS = ftok.nextToken();
						if (clsperiodS == null) clsperiodS = "";
						clsperiodS = clsperiodS.trim();
						String tclsperiodS = clsperiodS;
            if (tclsperiodS.equals("")) tclsperiodS = "01";
						
						if (clsperiodS == null || clsperiodS.equals("")) clsperiodS = "01";
						int cpI = -10;
						try	{
							cpI = Functions.atoi(clsperiodS);
							if (clsperiodS.equals("") || cpI < 1) clsperiodS = "01";
							else {
							  if (clsperiodS.length() < 2) clsperiodS = "0"+clsperiodS;
							}
						}
						catch (Exception fixcperr) {
			    		fixcperr.printStackTrace();
							System.out.println("exception fixcperr is:  "+fixcperr.toString());
						}
						
						if (cpI < 1) {
							//show invalid class period
							try {
								cperrcntI++;
							  Vector nV = new Vector(1,1);
							  nV.addElement("Invalid cls pd found (valid 01 to 08) FOUND:  "+tclsperiodS+" Rec#("+recNumI+"); "+
								"LocalCourseName:  "+txtcrsnameS);
							  if (!schnumS.equals("")) nV.addElement(schnumS);
							  else nV.addElement("NA");
							  nV.addElement("NA");
							  nV.addElement("NA");
     					  listingV.addElement(nV);
					 		  nV = null;
							}
							catch (Exception clspdinserr) {
						    System.out.println("exception clspdinserr is:  "+clspdinserr.toString());
	        	  }
						}
						
						// The period length defaults to 1 when it is empty or below 1.
						classperiodlenS = ftok.nextToken();
						if (classperiodlenS == null) classperiodlenS = "";
						classperiodlenS = classperiodlenS.trim();
						if (classperiodlenS.equals("")) classperiodlenS = "1";
						try {
						  int cplenI = Functions.atoi(classperiodlenS);
							if (cplenI < 1) classperiodlenS = "1";
						}
						catch (Exception testlenerr) {}
						
						// The four term columns: a value of 1 marks that semester Y. A line with
						// no term marked is counted and listed but still processed.
						t1S = ftok.nextToken();
						t2S = ftok.nextToken();
						t3S = ftok.nextToken();
						t4S = ftok.nextToken();
						s1S = "N";
						s2S = "N";
						s3S ="N";
						s4S = "N";
						if (t1S == null) t1S = "";
						t1S = t1S.trim();
						if (t2S == null) t2S = "";
						t2S = t2S.trim();
						if (t3S == null) t3S = "";
						t3S = t3S.trim();
						if (t4S == null) t4S = "";
						t4S = t4S.trim();
						if (t1S.equals("1")) s1S = "Y";
						if (t2S.equals("1")) s2S = "Y";
						if (t3S.equals("1")) s3S ="Y";
						if (t4S.equals("1")) s4S = "Y";
            if (!s1S.equals("Y") && !s2S.equals("Y") && !s3S.equals("Y") && !s4S.equals("Y")) {
						  try {
							  semeerrcntI++;
          		  Vector nV = new Vector(1,1);
          		  nV.addElement("No semester value computed Rec#("+recNumI+"); "+
                "LocalCourseName:  "+txtcrsnameS);
  	    		  if (!schnumS.equals("")) nV.addElement(schnumS);
							else nV.addElement("NA");
            	nV.addElement("NA");
			    	  nV.addElement("NA");
   		      	listingV.addElement(nV);
      	    	nV = null;
						  }
						  catch (Exception semevalinserr)	{
			  	  	semevalinserr.printStackTrace();
								System.out.println("exception semevalinserr is:  "+semevalinserr.toString());
            }
					  }
						
						//skip to days of the week
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
			    	monS = ftok.nextToken();
  	        tueS = ftok.nextToken();
       	    wedS = ftok.nextToken();
        	  thuS = ftok.nextToken();
          	friS = ftok.nextToken();
          	satS = ftok.nextToken();
						if (monS == null) monS = "";
						monS = monS.trim();
						if (monS.equals("1")) monS = "Y";
						else monS = "";
						if (tueS == null) tueS = "";
						tueS = tueS.trim();
						if (tueS.equals("1")) tueS = "Y";
						else tueS = "";
						if (wedS == null) wedS = "";
						wedS = wedS.trim();
						if (wedS.equals("1")) wedS = "Y";
						else wedS = "";
						if (thuS == null) thuS = "";
						thuS = thuS.trim();
						if (thuS.equals("1")) thuS = "Y";
						else thuS = "";
						if (friS == null) friS = "";
						friS = friS.trim();
						if (friS.equals("1")) friS = "Y";
						else friS = "";
						if (satS == null) satS = "";
						satS = satS.trim();
						if (satS.equals("1")) satS = "Y";
						else satS = "";

						//skip to locked section
						ftok.nextToken();
						ftok.nextToken();
						lockedsectionnumS = ftok.nextToken();
						
						//room number
						roomS = ftok.nextToken();
						if (roomS == null) roomS = "";
						roomS = roomS.trim();
						if (!roomS.equals("")) {
						  if (roomS.contains("'")) roomS = roomS.replaceAll("'","`");
						}
						
						//credit
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
						creditS = ftok.nextToken();
						if (creditS == null) creditS = "";
						creditS = creditS.trim();
						 
						//skip lots
						for (int xI=0;xI<17;xI++) {
						  parserS = ftok.nextToken();
						}
						//group
						groupS = ftok.nextToken();
						if (groupS == null) groupS = "";
						groupS = groupS.trim();
						
						//skip two columns
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
						
						//std 
						stdS = ftok.nextToken();
  					if (stdS == null) stdS = "";
						stdS = stdS.trim();
						if (!stdS.equals("")) {
						  try	{
							  stdS = stdS.toUpperCase();
							}
							catch (Exception fstd) {
						    fstd.printStackTrace();
							}
							if (!stdS.equals("F") && !stdS.equals("M")) {
							  stdS = "";
							}
						}
						
						//max
						maxS = ftok.nextToken();
						if (maxS == null) maxS = "33";
						maxS = maxS.trim();  
						if (maxS.equals("") || maxS.equals("0")) maxS = "33";
						int maxI = 33;
						try	{
							maxI = Functions.atoi(maxS);
						}
						catch (Exception convmaxerr) {
							System.out.println("exception convmaxerr is:  "+convmaxerr.toString());
							maxI = 33;
						}
						if (maxI < 0) maxI = 33;
						maxS = "";
						maxS = maxS+maxI;
						
						//skip to load counts
						for (int xI=0;xI<7;xI++) {
						  parserS = ftok.nextToken();
						}
						
						//load counts
					  loadcnt1S = ftok.nextToken();
				  	if (loadcnt1S == null) loadcnt1S = "0";
				  	loadcnt1S = loadcnt1S.trim();
						if (loadcnt1S.equals("")) loadcnt1S = "0";
						int ldcntI = 0;
						try	{
							ldcntI = Functions.atoi(loadcnt1S);
						}
						catch (Exception convldcnt1err) {
							System.out.println("exception convldcnt1err is:  "+convldcnt1err.toString());
							ldcntI = 0;
						}
						if (ldcntI < 0) ldcntI = 0;
						loadcnt1S = "";
						loadcnt1S = loadcnt1S+ldcntI;

					  loadcnt2S = ftok.nextToken();
				  	if (loadcnt2S == null) loadcnt2S = "0";
				  	loadcnt2S = loadcnt2S.trim();
						if (loadcnt2S.equals("")) loadcnt2S = "0";
						ldcntI = 0;
						try	{
							ldcntI = Functions.atoi(loadcnt2S);
						}
						catch (Exception convldcnt2err) {
							System.out.println("exception convldcnt2err is:  "+convldcnt2err.toString());
							ldcntI = 0;
						}
						if (ldcntI < 0) ldcntI = 0;
						loadcnt2S = "";
						loadcnt2S = loadcnt2S+ldcntI;
						
					  loadcnt3S = ftok.nextToken();
				  	if (loadcnt3S == null) loadcnt3S = "0";
				  	loadcnt3S = loadcnt3S.trim();
						if (loadcnt3S.equals("")) loadcnt3S = "0";
						ldcntI = 0;
						try	{
							ldcntI = Functions.atoi(loadcnt3S);
						}
						catch (Exception convldcnt3err) {
							System.out.println("exception convldcnt3err is:  "+convldcnt3err.toString());
							ldcntI = 0;
						}
						if (ldcntI < 0) ldcntI = 0;
						loadcnt3S = "";
						loadcnt3S = loadcnt3S+ldcntI;
												
					  loadcnt4S = ftok.nextToken();
				  	if (loadcnt4S == null) loadcnt4S = "0";
				  	loadcnt4S = loadcnt4S.trim();
						if (loadcnt4S.equals("")) loadcnt4S = "0";
						ldcntI = 0;
						try	{
							ldcntI = Functions.atoi(loadcnt4S);
						}
						catch (Exception convldcnt4err) {
							System.out.println("exception convldcnt4err is:  "+convldcnt4err.toString());
							ldcntI = 0;
						}
						if (ldcntI < 0) ldcntI = 0;
						loadcnt4S = "";
						loadcnt4S = loadcnt4S+ldcntI;

						//assign grading period enrolled loads as needed
						regp1S = "0";
						regp2S = "0";
						regp3S = "0";
						regp4S = "0";
						if (s1S.equals("Y")) regp1S = loadcnt1S;
						if (s2S.equals("Y")) regp2S = loadcnt2S;
						if (s3S.equals("Y")) regp3S = loadcnt3S;
						if (s4S.equals("Y")) regp4S = loadcnt4S;
						
						if (regp1S == null) regp1S = "0";
						regp1S = regp1S.trim();
						if (regp2S == null) regp2S = "0";
						regp2S = regp2S.trim();
						if (regp3S == null) regp3S = "0";
						regp3S = regp3S.trim();
						if (regp4S == null) regp4S = "0";
						regp4S = regp4S.trim();

						//skip to distlearn number
						for (int xI=0;xI<13;xI++) {
	  					parserS = ftok.nextToken();
						}
						distlearnS = ftok.nextToken();
            if (distlearnS == null) distlearnS = "";
						distlearnS = distlearnS.trim();
						if (!distlearnS.equals("")) {
						  System.out.println("stopping on non empty dist learn");
						  try	{
							  distlearnS = String.valueOf(Integer.parseInt(distlearnS));
							}
							catch (Exception fdl) {
						    fdl.printStackTrace();
								distlearnS = "";
							}
						}
						
						//placement setting
						parserS = ftok.nextToken();
						seplaceS = ftok.nextToken();
						if (seplaceS == null) seplaceS = "";
						seplaceS = seplaceS.trim();
						if (!seplaceS.equals("")) {
						  System.out.println("stopping on non-empty seplace");
						}
						
						//skip to remote site
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
						remotesiteS = ftok.nextToken();
				  	if (remotesiteS == null) remotesiteS = "";
				  	remotesiteS = remotesiteS.trim();	
				  	vocdistrictS = districtS;
						vocschoolS = schnumS;
						if (!remotesiteS.equals("")) {
						  //parse based on length
							System.out.println("stopping on non empty remotesite");
							if (remotesiteS.length() == 6) {
							  try {
								  vocdistrictS = remotesiteS.substring(0,3);
									vocschoolS = remotesiteS.substring(3);
								}
								catch (Exception gvoc) {
								  gvoc.printStackTrace();
								}
						  }
						}
						
						//skip to creation date
						for (int xI=0;xI<20;xI++) {
  						parserS = ftok.nextToken();
						}
						createdateS = ftok.nextToken();
            if (createdateS == null) createdateS = "";
						createdateS = createdateS.trim();
						if (!createdateS.equals("")) {
						  if (createdateS.length() > 10) createdateS = createdateS.substring(0,10);
							//need to add time to the end
							createdateS = createdateS+" 00:00:00";
						}

						//skip to viewable schedule year, may be blank
						parserS = ftok.nextToken();
						parserS = ftok.nextToken();
						parserS = ftok.nextToken(); //3
						parserS = ftok.nextToken(); //4
						parserS = ftok.nextToken(); //5
						parserS = ftok.nextToken(); //6
						parserS = ftok.nextToken(); //7
						schedyrS = ftok.nextToken();
						try {
						  schedyrS = schedyrS.trim();
							if (!schedyrS.equals("")) {
							  if (schedyrS.substring(2).equals("00")) {
								  schedyrS = "9900";
								}
								else {
									String cyrS = schedyrS.substring(2);
								  int cyrI = Integer.parseInt(cyrS)-1;
								  String pyrS = String.valueOf(cyrI);
								  schedyrS = pyrS+cyrS;
									if (schedyrS.length() < 4) {
									  do {
									    schedyrS = "0"+schedyrS;
										} while (schedyrS.length() < 4);
								  }
								}
							}
						}
						catch (Exception byr) {
						  byr.printStackTrace();
						}
						if (schedyrS.equals("")) schedyrS = curryrS;
						
						// The student grade lookup and the resource map are reloaded only when the
						// year or the school differs from the previous line.
						if (!schedyrS.equals(lastyearS)) {
						  //get all other students schedules at this school for this year
              schedHM = getschedSTIrecsInfo(schedyrS,schnumS);
							dowresoHM = getResourceForYear(schedyrS,districtS,schnumS);
						}
						else {
						  if (!schnumS.equals(lastschS)) {
							  schedHM = getschedSTIrecsInfo(schedyrS,schnumS);
								dowresoHM = getResourceForYear(schedyrS,districtS,schnumS);
							}
						}
						// Recorded after the reload test, so the next line compares against this
						// one.
						lastyearS = schedyrS;
						lastschS = schnumS;
						
						boolean crsnotfoundBool = true;
						boolean crsnotindbaseBool = true;
						// Without a local number, the line is listed, the upper-cased text name
						// becomes the course name, and grade 88 is queued.
						if (localnumS.equals("")) {
							try	{
								crsnotindbaseBool = false;
								crsnotfoundBool = false;
								locnumerrcntI++;
                Vector nV = new Vector(1,1);
								nV.addElement("No local course number found Rec#("+recNumI+"): "+
										          "USING LocaltxtCourse:  "+txtcrsnameS+" and GD(88) and "+
										          "(txt)credit:  "+creditS);
								if (!schnumS.equals("")) nV.addElement(schnumS);
								else nV.addElement("NA");
								nV.addElement("NA");
								nV.addElement("NA");
     		        listingV.addElement(nV);
								nV = null;
								coursenameS = txtcrsnameS.toUpperCase();
								allgradesV.addElement("88");
							}
							catch(Exception crscdinserr) {
			   		    System.out.println("exception crscdinserr is:  "+crscdinserr.toString());
      				}
						}
						else {
							// Grades come from the students scheduled in this course number plus
							// suffix. When there are none, the text name decides: kindergarten
							// names give 00, pre-kindergarten spellings give -1, names without
							// ELEM give 09, and names with ELEM give the unpadded grades 0 through
							// 5.
							allgradesV = new Vector(1,1);
							numrecstocreateI = 0;

							try {
		   		      if (schedHM.containsKey(localnumS+postdecS)) allgradesV = (Vector)schedHM.get(localnumS+postdecS);
							}
							catch (Exception getgrades) {
                getgrades.printStackTrace();
							}
							if (allgradesV == null) allgradesV = new Vector(1,1);
							if (allgradesV.size() == 0) {
                if (txtcrsnameS.toUpperCase().equals("KINDERGARTEN") || txtcrsnameS.toUpperCase().equals("KIND")) { 
								  allgradesV.addElement("00");
								}
								else if (txtcrsnameS.toUpperCase().equals("PRE KINDERGARTEN") || txtcrsnameS.toUpperCase().equals("PRE-KIND") || txtcrsnameS.toUpperCase().equals("PRE K") || 
												 txtcrsnameS.toUpperCase().equals("PRE KIND") || txtcrsnameS.toUpperCase().equals("PRE-K") || txtcrsnameS.toUpperCase().equals("PRE-KINDERGARTEN")) {
								  allgradesV.addElement("-1");
								}
								else if (!txtcrsnameS.toUpperCase().contains("ELEM")) {
								  allgradesV.addElement("09");
								}
								else {
								  for (int mI=0;mI<6;mI++) {
									  allgradesV.addElement(String.valueOf(mI));
									}
								}
							}
		  				if (seplaceS == null) seplaceS = "";
							seplaceS = seplaceS.trim();
							if (!seplaceS.equals("") && seplaceS.length() < 1) {
							  seplaceS = "0"+seplaceS;
							}
						}
						
					  //assign mstname or blank
					  if (coursenameS == null) coursenameS = "";
					  coursenameS = coursenameS.trim();

						String usegradeS = "";
						// An empty grade list gets 88, so at least one row is attempted.
						if (allgradesV != null && allgradesV.size() > 0) numrecstocreateI = allgradesV.size();
						else {
						  numrecstocreateI = 1;
						  allgradesV.addElement("88");
						}
						
						// Each pass takes and removes the first queued grade. Because the vector
						// shrinks, the index is reset to -1 further down while grades remain, so
						// the loop runs until the list is empty. With 09 and 10 queued, the first
						// pass leaves 10 and resets the index; the second pass empties the list
						// and the loop ends.
						for (int ntI=0;ntI<allgradesV.size();ntI++) {
							if (allgradesV != null && allgradesV.size() > 0) {
							  try {
							  	usegradeS = allgradesV.elementAt(0).toString();
									allgradesV.removeElementAt(0);
								}
								catch (Exception procallgradesV) {
			    				System.out.println("exception procallgradesV is:  "+procallgradesV.toString());
								}
							}
							if (usegradeS == null) usegradeS = "";
							usegradeS = usegradeS.trim();
							// An empty grade becomes 09.
							if (usegradeS.equals("")) usegradeS = "09";
							
							PreparedStatement rPS = null;
      				ResultSet rRS = null;
							int gdI = -10;
							if (usegradeS == null) usegradeS = "";
							usegradeS = usegradeS.trim();
							boolean incrsmastBool = true;
		    			try {
								scCourseRecord srec = null;
								// The course master is searched from most to least specific:
								// number+school+grade, number+school, number+700+grade,
								// number+grade, then the number alone. No hit leaves srec null.
								if (coursesHM.containsKey(localnumS+schnumS+usegradeS)) srec = (scCourseRecord)coursesHM.get(localnumS+schnumS+usegradeS);
								else if (coursesByCdSchHM.containsKey(localnumS+schnumS)) srec = (scCourseRecord)coursesByCdSchHM.get(localnumS+schnumS);
								else if (coursesHM.containsKey(localnumS+"700"+usegradeS)) srec = (scCourseRecord)coursesHM.get(localnumS+"700"+usegradeS);
								else if (coursesByCdGdHM.containsKey(localnumS+usegradeS)) srec = (scCourseRecord)coursesByCdGdHM.get(localnumS+usegradeS);
								else if (coursesByCdHM.containsKey(localnumS)) srec = (scCourseRecord)coursesByCdHM.get(localnumS);
								else {
								  System.out.println("NO COURSE MATCH FOUND FOR localnumS:  "+localnumS);
									incrsmastBool = false;
								}
								
                String ncoursecodeS = localnumS;
								
								try {
									if (allgradesV.size() > 0) {
									  if (allgradesV.contains(usegradeS)) {
									    allgradesV.removeElementAt(allgradesV.indexOf(usegradeS));
										}
										ntI = -1; 
									}
								}
								catch (Exception rold) {
									rold.printStackTrace();
								}
								
								//always attempt to insert when match not found
								boolean createNewCourseBool = false;
								boolean cameFromMSBool = false;
								String courseInsertSchS = "700";
								
						    // A match supplies the stored name and its starting grade, which
						    // replaces the queued grade; that grade is also dropped from the
						    // queue. When the stored name differs from the file's upper-cased
						    // name, a course is inserted for this school.
						    if (srec != null) {
								  try {
									  coursenameS = srec.getCocorlocal();
										if (coursenameS == null) coursenameS = "";
										coursenameS = coursenameS.trim();
										
								    try	{
										  usegradeS = String.valueOf(srec.getCogdfrom());
										}
										catch (Exception cgd) {
						    			cgd.printStackTrace();
										}
								    // Single-digit grades from the course master get a leading
								    // zero.
								    if (usegradeS.length() < 2) usegradeS = "0"+usegradeS;

										//drop the course's grade from the remaining grades
										try {
									    if (allgradesV.size() > 0) {
											  if (allgradesV.contains(usegradeS)) {
											    allgradesV.removeElementAt(allgradesV.indexOf(usegradeS));
												}
												ntI = -1;
											}
										}
										catch (Exception rold) {
										  rold.printStackTrace();
										}
					          
										if (!coursenameS.equals(txtcrsnameS.toUpperCase())) {
										  cameFromMSBool = true;
											createNewCourseBool = true;
										  courseInsertSchS = schnumS;
										}
									}
							  	catch (Exception gcrs) {
										gcrs.printStackTrace();
									}
								}
								else {
								  // When there is no match, a course is inserted under school 700.
								  createNewCourseBool = true;
								}
								
								if (createNewCourseBool) {
							    try {
								  	// The file's name is upper-cased and run through
								  	// formatCourseName up to three times. A name still over 16
								  	// characters is not inserted; it is added to the console list
								  	// when the course master held a different name.
								  	coursenameS = txtcrsnameS.toUpperCase();
										
										//check length, shorten if needed, report
										if (coursenameS.length() > 16) coursenameS = scrs.formatCourseName(coursenameS);
										if (coursenameS.length() > 16) coursenameS = scrs.formatCourseName(coursenameS);
										if (coursenameS.length() > 16) coursenameS = scrs.formatCourseName(coursenameS);
										boolean longcourseB = false;
	  							  if (coursenameS.length() > 16) {
										  longcourseB = true;
											//need to display course names that need fixing at end of process
                      if (!largenamesV.contains(coursenameS) && cameFromMSBool) largenamesV.addElement(coursenameS);	
										  System.out.println("*** HAD TO MANUALLY TRUNCATE COURSE NAME TO 16 CHARS ***");
										  System.out.println("*** THESE WILL HAVE TO BE FIXED, AND PROGRAM RERUN ***");
										}

                   	if (!longcourseB) {
								      try	{
											  //try to insert course
										  	if (!stdS.equals("")) {
												  try	{
											  	  stdS = stdS.toUpperCase();
												  }
												  catch (Exception stdcase) {}
													if (!stdS.equals("M") && !stdS.equals("F")) stdS = "";
												}
											  
												if (creditS == null) creditS = "1.0";
												creditS = creditS.trim();
												if (creditS.equals("")) creditS = "1.0";

                        // The credit decides semesters and periods: 0.5 gives one semester, 2
                        // gives two periods and 3 gives three. An empty credit defaults to 1.0,
                        // and negative or unparsable values end up as 1.
                        String numsemS = "2";
												String numpdS = "1";
                        float creditF = 0;
												try {
												  creditF = Float.valueOf(creditS);
												}
												catch (Exception convertcredtoflt) {}
												if (creditF < 0) creditF = 1;
												if (creditF == .5) numsemS = "1";
												else if (creditF == 2) numpdS = "2";
												else if (creditF == 3) numpdS = "3";
												if (creditF == 0) creditF = 1;
				               
												// The group comes from format_group, given the grade
												// and the name.
												groupS = scrs.format_group(usegradeS,coursenameS,groupS);
												float grpFlt = 0;
												if (!groupS.equals("")) {
												  try	{
												    grpFlt = Float.valueOf(groupS);
												  }
													catch (Exception convgrpFlt) {}
												}
												else grpFlt = 9;
												
												// The number is cut to six characters for the course
												// row; outoriglocnumS keeps the full number.
												String outlocnumS = ncoursecodeS;
												String outoriglocnumS = localnumS;
												if (outlocnumS.length() > 6) {
												  outlocnumS = outlocnumS.substring(0,6);	
                          outlocnumS = outlocnumS.trim();
												}
												// insert_course reads row positions 0 to 17, so
												// their order matters.
												Vector rowV = new Vector();
												rowV.addElement(outlocnumS);  //0
												rowV.addElement(coursenameS); //1
												rowV.addElement(txtcrsnameS); //2
												rowV.addElement(String.valueOf(creditF)); //3
												rowV.addElement(groupS); //4
												rowV.addElement(""); //5
												rowV.addElement(usegradeS); //6
												rowV.addElement(schnumS); //7
												rowV.addElement(numsemS); //8
												rowV.addElement(""); //9
												rowV.addElement(stcodeS); //10
												rowV.addElement(txtcrsnameS);//11
												rowV.addElement(usegradeS);//12
												rowV.addElement(stdS);//13
												rowV.addElement(numpdS);//14
												rowV.addElement(""); //15
												rowV.addElement(""); //16
												rowV.addElement("MSINSERTED"); //17

												// insert_course returns a two-row PamsData: row 0
												// holds the success flag as text, and row 1 the
												// updated long-name list.
												PamsData cPD = scrs.insert_course(rowV,dlink,curryrS,districtS,largenamesV);
                        boolean insokBool = true;
							    			try {
		          			  insokBool = Boolean.parseBoolean(cPD.get_ROWS().elementAt(0).toString());
							  			}
							  			catch (Exception e) {
							    			e.printStackTrace();
							  			}
								  		try {
											  largenamesV = (Vector)cPD.get_ROWS().elementAt(1);
			    					  }
							  			catch (Exception e) {
							    			e.printStackTrace();
							  			}
                        if (insokBool) coursesInsertedBool = true;
												
								        // A new course is put into all four maps under its padded
								        // number, so later lines with the same number find it in
								        // the lookup above.
								        if (insokBool) {
								          try	{
								  		    	scCourseRecord scrsrec = new scCourseRecord();
								  		    	scrsrec.setGrade(Integer.parseInt(usegradeS));
								  		    	scrsrec.setLocalName(coursenameS);
								  		    	scrsrec.setLocalNumber(outlocnumS);
								  		    	scrsrec.setCredit(String.valueOf(creditF));
								  		    	scrsrec.setStandard(stdS);
								  		    	scrsrec.setGroup(groupS);
											  		scrsrec.setSemesters(numsemS);
											  		scrsrec.setPeriods(numpdS);
											  		scrsrec.setSchool(courseInsertSchS);
								  		    	scrsrec.setDistrict(districtS);
								  		    	scrsrec.setCochar1(outoriglocnumS);
								  		    	scrsrec.setCochar2(localnumS);
								  		    	coursesHM.put(ncoursecodeS+schnumS+usegradeS,scrsrec);
								  		    	coursesByCdSchHM.put(ncoursecodeS+schnumS,scrsrec);
								  		    	coursesByCdGdHM.put(ncoursecodeS+usegradeS,scrsrec);
								  		    	coursesByCdHM.put(ncoursecodeS,scrsrec);
								  	    	}
								  	    	catch (Exception acrs) {
								  	    	  acrs.printStackTrace();
								          }
					         		}
							    	}
						    		catch (Exception inscrs) {
								  		inscrs.printStackTrace();
						    		}
               		}
								}
								catch (Exception fixcname) {
								  fixcname.printStackTrace();
								}
							}
							}
							catch (Exception tcourse) {
						  	tcourse.printStackTrace();
								incrsmastBool = false;
							}

							// Functions.atoi gives the numeric grade, which chooses between the
							// high school test and the exact-grade test below.
							try	{
							 	//numeric grade for the lookup below
             		gdI = Functions.atoi(usegradeS);
            	}
							catch (Exception pgd) {
          	  	pgd.printStackTrace();
            	}

				    	// A matching resource row needs the selected year, school, staff number,
				    	// period, rechar7 equal to the padded local number, and a grade test: any
				    	// grade above 8 when this grade is above 8, otherwise the exact grade. It
				    	// also needs Y in each semester column that this line marks Y. The sixth
				    	// placeholder is added and bound under the same gdI test.
				    	try	{
								String tselS = "select recnum,rechar8,rechar9,resemester, resemester2, resemester3, resemester4,rechar0 from resource where reyear=? and reschool=? and restaffnum=? and reperiod=? and rechar7=? ";
            		if (gdI > 8) tselS = tselS+ "and (to_number(regrade,'00')>8) ";
	  		      	else tselS = tselS+ "and regrade=? ";

                if (s1S.equals("Y")) tselS += "and resemester='Y' ";
						    if (s2S.equals("Y")) tselS += "and resemester2='Y' ";
						    if (s3S.equals("Y")) tselS += "and resemester3='Y' ";
						    if (s4S.equals("Y")) tselS += "and resemester4='Y' ";
												
		          rPS = dlink.prepareStatement(tselS,true);
		          rPS.setString(1,curryrS);
		          rPS.setString(2,schnumS);
							rPS.setString(3,staffnumS);
							rPS.setString(4,clsperiodS);
				    	rPS.setString(5,localnumS);
		          if (gdI < 9) rPS.setString(6,usegradeS);
		          rRS = rPS.executeQuery();
					  }
	  			  catch (Exception testexistingerr) {
        		  System.out.println("exception 'testexistingerr' is:  "+testexistingerr.toString());
	  		    }
				
						String updaterecnumS = "";
		  			String tchar8S = "";
		  			String tchar9S = "";
	 	  			String tchar0S = "";
						boolean recexistsBool = false;

      			boolean insertBool = false;
      			boolean upchar8Bool = false;
						boolean upchar9Bool = false;
						boolean upchar0Bool = false;
		  			try {
		    			// With a match, the line's suffix goes into the first list that can take
		    			// it: rechar8, then rechar9, then rechar0. Each list is searched with
		    			// commas on both sides, so suffix 2 is not found in 01,12. For example,
		    			// rechar8 01 with suffix 02 gives 01,02, while suffix 02 against 01,02 is
		    			// found and nothing is written. A list whose length plus the new entry
		    			// reaches recharLenI passes the suffix on to the next list.
		    			if (rRS != null && rRS.first()) {
		      			recexistsBool = true;

		      			tchar8S = rRS.getString("rechar8");
		      			tchar9S = rRS.getString("rechar9");
		      			tchar0S = rRS.getString("rechar0");
	        		  if (tchar8S == null) tchar8S = "";
		        		tchar8S = tchar8S.trim();
	        		  if (tchar9S == null) tchar9S = "";
		        		tchar9S = tchar9S.trim();
	        		  if (tchar0S == null) tchar0S = "";
		        		tchar0S = tchar0S.trim();
						    
								//look to see if post decimal exists already
								String commpredecS = ","+postdecS;
								boolean foundin8Bool = false;
								boolean foundin9Bool = false;
								boolean foundin0Bool = false;
								boolean foundin5Bool = false;
								if (tchar8S.equals("")) {
								  upchar8Bool = true;
                  tchar8S = postdecS;
								}
								else {
									//make sure post decimal value is not in current list
                  if (tchar8S.equals(postdecS)) foundin8Bool = true;
                  else if ((","+tchar8S+",").indexOf(commpredecS+",",0) < 0) {
									  //not there, add it if room
									  if ((tchar8S.length() + commpredecS.length()) < recharLenI) {
									    upchar8Bool = true;
										  tchar8S += commpredecS;
									  }
									}
									else {
									  foundin8Bool = true;
									}
								}
								if (!upchar8Bool && !foundin8Bool) {
								  if (tchar9S.equals("")) {
									  upchar9Bool = true;
									  tchar9S = postdecS;
								  }
								  else {
										if ((","+tchar9S+",").indexOf(commpredecS+",",0) < 0) {
									    //not there, add it if room
									    if ((tchar9S.length() + commpredecS.length()) < recharLenI) {
									      upchar9Bool = true;
										    tchar9S =  tchar9S + commpredecS;
											}
									  }
										else {
   					      	foundin9Bool = true;
								  	}
									}
								}
								if (!upchar9Bool && !foundin9Bool) {
								  if (!upchar8Bool && !foundin8Bool) {
									  if (tchar0S.equals("")) {
									    upchar0Bool = true;
									    tchar0S = postdecS;
								  	}
								    else {
											if ((","+tchar0S+",").indexOf(commpredecS+",",0) < 0) {
									    	//not there, add it if room
									    	if ((tchar0S.length() + commpredecS.length()) < recharLenI) {
									      	upchar0Bool = true;
										    	tchar0S =  tchar0S + commpredecS;
											  }
									  	}
									  	else {
   					        	foundin0Bool = true;
										  }
									  }
									}
								}

		      			// The recnum is read only when one of the lists has to be rewritten.
		      			if (upchar8Bool || upchar9Bool || upchar0Bool) {
						    	updaterecnumS = rRS.getString("recnum");
				      	}
		    			}
		  			}
		  			catch (Exception testexistfirstrserr) {
	        		System.out.println("exception 'testexistfirstrserr' is:  "+testexistfirstrserr.toString());
		  			}

		  			if (updaterecnumS == null) updaterecnumS = "";
		  			updaterecnumS = updaterecnumS.trim();
		  			if (tchar8S == null) tchar8S = "";
		  			tchar8S = tchar8S.trim();
		  			if (tchar9S == null) tchar9S = "";
		  			tchar9S = tchar9S.trim();
		  			if (tchar0S == null) tchar0S = "";
		  			tchar0S = tchar0S.trim();

						// Closed in its own try, because rRS is null when the lookup failed; that
						// case also leads to the insert branch below.
						try	{
				  		rRS.close();
				  		rRS = null;
						}
      			catch (Exception closerRS) {}




					  // With no matching row, a new section is created for this school and
					  // recorded in lastsectsusedV, replacing the school's entry or adding one, so
					  // the next new section continues from it.
					  if (!upchar8Bool && !upchar9Bool && !upchar0Bool && !recexistsBool) {
   					  //create section and insert record
                sectionS = createnewsectnumber(curryrS,schnumS);
								if (sectionS == null) sectionS = "";
								sectionS = sectionS.trim();
           
						 		boolean foundschsectBool = false;
							 	if (lastsectsusedV != null && lastsectsusedV.size() > 0) {
							  	for (int snI=0;snI<lastsectsusedV.size();snI++) {
								  	Vector snV = new Vector(1,1);
									  snV = (Vector)lastsectsusedV.elementAt(snI);
										String chksectschS = snV.elementAt(0).toString();
										if (chksectschS == null) chksectschS = "";
										chksectschS = chksectschS.trim();
										if (chksectschS.equals(schnumS)) {
											//save new section number in slot
										  snV = new Vector(1,1);
										  snV.addElement(schnumS);
										  snV.addElement(sectionS);
										  lastsectsusedV.setElementAt(snV,snI);
											snV = null;
									    foundschsectBool = true;
									    break;
									  }
								  }
								}
							 	if (lastsectsusedV == null) lastsectsusedV = new Vector(1,1);
							 	if (!foundschsectBool) {
								  Vector snV = new Vector(1,1);
								  snV.addElement(schnumS);
								  snV.addElement(sectionS);
								  lastsectsusedV.addElement(snV);
									snV = null;
								}

								//make sure all fields are less than max
								curryrS = mutil.trimData(curryrS,4);
								districtS = mutil.trimData(districtS,6);
								schnumS = mutil.trimData(schnumS,9);
				     		staffnumS = mutil.trimData(staffnumS,9);
								roomS = mutil.trimData(roomS,6);
								clsperiodS = mutil.trimData(clsperiodS,2);
								classperiodlenS = mutil.trimData(classperiodlenS,2);
								s1S = mutil.trimData(s1S,1);
								s2S = mutil.trimData(s2S,1);
								s3S = mutil.trimData(s3S,1);
								s4S = mutil.trimData(s4S,1);
								staffnameS = mutil.trimData(staffnameS,18);
								usegradeS = mutil.trimData(usegradeS,2);
								monS = mutil.trimData(monS,1);
								tueS = mutil.trimData(tueS,1);
								wedS = mutil.trimData(wedS,1);
								thuS = mutil.trimData(thuS,1);
								friS = mutil.trimData(friS,1);
								satS = mutil.trimData(satS,1);
								currteassnS = mutil.trimData(currteassnS,10);
								localnumS = mutil.trimData(localnumS,20);	
								postdecS = mutil.trimData(postdecS,20);
 				        seplaceS = mutil.trimData(seplaceS,2);
								// short course name
								String fS = "";
								String sS = "";
								try {
								  if (txtcrsnameS.length() > 10) {
								    fS = txtcrsnameS.substring(0,10);
								    sS = txtcrsnameS.substring(10,txtcrsnameS.length());
								  }
									else {
									  fS = txtcrsnameS;
									}
									fS = fS.trim();
									sS = sS.trim();
								}
								catch (Exception parseorignameerr) {
								  System.out.println("exception parseorignameerr is:  "+parseorignameerr.toString());
								}
								fS = mutil.trimData(fS,10);
							  sS = mutil.trimData(sS,10);
								staffnumS = mutil.trimData(staffnumS,10);
								
								//original course if name was long
								String commentsS = "";
								// recomments keeps the file's name whenever the stored name
								// differs from it.
								if (!coursenameS.equals(txtcrsnameS.toUpperCase())) {
								  commentsS = txtcrsnameS.toUpperCase();
								}
								
								PreparedStatement ps = null;
        	      // The 38 placeholders are bound in column order. restaffnum and rechar3 both get
        	      // the staff number, rechar4 gets the resolved id, rechar7 and rechar8 get the
        	      // local number and the suffix, and the creation date goes through to_date.
        	      try {
                 String insS = "insert into resource (reyear,redistrict,reschool,resection,recourse,restaffnum,remax,reroom,reperiod,renumperiods,resemester,resemester2,resemester3,resemester4,"+
                         "regp1,regp2,regp3,regp4,reteacher,regrade,remon,retue,rewed,rethu,refri,resat,rechar4,rechar7,rechar8,reseplacesetting,rechar1,rechar2,rechar3,"+
                         "recreatedate,revocdistrict,revocschool,recomments,redistlearn ) values (?,?,?,?,?,?,?,?,?,?,"+
                         "?,?,?,?,?,?,?,?,?,?,"+
                         "?,?,?,?,?,?,?,?,?,?,"+
                         "?,?,?,to_date(?,'yyyy/MM/dd'),?,?,?,?)";
								 ps = dlink.prepareStatement(insS,true);	
							
								 ps.setString(1,curryrS);
						     ps.setString(2,districtS);
                 ps.setString(3,schnumS); 
								 ps.setString(4,sectionS);
								 ps.setString(5,coursenameS);
								 ps.setString(6,staffnumS);
                 ps.setInt(7,maxI);
                 ps.setString(8,roomS);
                 ps.setString(9,clsperiodS);
								 ps.setString(10,classperiodlenS);
                 ps.setString(11,s1S);
                 ps.setString(12,s2S);
							   ps.setString(13,s3S);
                 ps.setString(14,s4S);
								 ps.setInt(15,Integer.parseInt(regp1S));
								 ps.setInt(16,Integer.parseInt(regp2S));
								 ps.setInt(17,Integer.parseInt(regp3S));
								 ps.setInt(18,Integer.parseInt(regp4S));
								 ps.setString(19,staffnameS);
               	 ps.setString(20,usegradeS);
                 ps.setString(21,monS);
                 ps.setString(22,tueS);
                 ps.setString(23,wedS);
                 ps.setString(24,thuS);
                 ps.setString(25,friS);
                 ps.setString(26,satS);
                 ps.setString(27,currteassnS);
								 ps.setString(28,localnumS);
								 ps.setString(29,postdecS);
								 ps.setString(30,seplaceS);
								 ps.setString(31,fS);
                 ps.setString(32,sS);
						     ps.setString(33,staffnumS);
								 ps.setString(34,createdateS);
                 ps.setString(35,vocdistrictS);
						     ps.setString(36,vocschoolS);
                 ps.setString(37,commentsS);
                 ps.setString(38,distlearnS);

						     ps.executeUpdate();
								 insertmadeBool = true;
								 recsinsertedI++;
							  }
							  catch (Exception insschedrecerr) {
								 	scconvertSTIMastSchedPIPEFile = null;
									System.out.println("exception insschedrecerr is:  "+insschedrecerr.toString());
         				  try	{
    					  		importProcessDialog.setVisible(false);
            				importProcessDialog.dispose();
            				importProcessDialog = null;
								 	}
								 	catch (Exception closeprogressex) {
  							  System.out.println("exception closeprogressex is:  "+closeprogressex);
								 	}
							 	  try	{
								 		mschedFR.close();
								 		mschedFR = null;
								 	}
								 	catch (Exception closemschedFR) {}
	 			  	 	  try	{
								 		mschedBR.close();
								 		mschedBR = null;
								 	}
								 	catch (Exception closemschedBR) {}
									new showDialog(thisPane,"Problem creating new records.\n\n"+
                	                       	"Unable to insert a new record.\n\n"+
                	                       	"ERROR:\n\n"+insschedrecerr.toString()+"\n\n"+
																	"Was on import record:  "+recNumI,true);
								 	return;
							  }
							} //*** end insert new schedule record ***
	    				else {
     						//*** update existing resource record ***
     						try	{
      					  // Only one column is written per line, since the flags are set so that
      					  // at most one is true. This branch is also reached when the suffix was
      					  // already listed or no list had room, and then nothing is written.
      					  if (!updaterecnumS.equals("") && (upchar8Bool || upchar9Bool || upchar0Bool)) {
        				  	String upexistS = "update resource set ";
        				  	String upcontS = "";

	      						if (upchar8Bool) upcontS = "rechar8=?";
								  else if (upchar9Bool) upcontS = "rechar9=?";
	      						else if (upchar0Bool) upcontS = "rechar0=?";

	      						upexistS = upexistS+upcontS;
	      						upexistS = upexistS+" where recnum=?";

                    rPS = dlink.prepareStatement(upexistS,true);
	      						if (upchar8Bool) {
                      tchar8S = mutil.trimData(tchar8S,recharLenI);
											rPS.setString(1,tchar8S);
						        }
						        else if (upchar9Bool) {
                      tchar9S = mutil.trimData(tchar9S,recharLenI);
 	      						  rPS.setString(1,tchar9S);
						        }
						        else if (upchar0Bool) {
                      tchar0S = mutil.trimData(tchar0S,recharLenI);
 	      						  rPS.setString(1,tchar0S);
						        }
	      						rPS.setString(2,updaterecnumS);

									System.out.println("UPDATE MSCHED:  "+rPS.toString());
                  rPS.executeUpdate();
							  }
							}
							catch (Exception updateexistrecerr) {
							  System.out.println("exception updateexistrecerr is:  "+updateexistrecerr.toString());
							}
            }
						} //end of grades loop
					} //got all fields
				} //end of import file
        
				// After the loop, the long course names collected during the run are sorted and
				// printed to the console.
				nostaffHM = null;
				//display list of long course names

				System.out.println();
				System.out.println("ABOUT TO DISPLAY COURSE NAMES TO FIX:");
				System.out.println();
				try {
				  if (largenamesV != null && largenamesV.size() > 0) {
					  Collections.sort(largenamesV, new Comparator() {
		          public int compare(Object o1, Object o2) {
              	String val1S = o1.toString();
              	String val2S = o2.toString();
              	if (val1S == null) val1S = "";
              	val1S = val1S.trim();
              	if (val2S == null) val2S = "";
              	val2S = val2S.trim();
                return val1S.compareTo(val2S);
            	}
					  });
					}
				}
        catch (Exception sortv) {
				  sortv.printStackTrace();
				}
				for (int d=0;d<largenamesV.size();d++) {
				  System.out.println(largenamesV.elementAt(d).toString().trim());
				}
				System.out.println();

				// When any course was inserted, scUpdateCourseGradeSTI runs once over the courses
				// table.
				if (coursesInsertedBool) {
				  try	{
				    scUpdateCourseGradeSTI ugd = new scUpdateCourseGradeSTI();
						ugd.updateCoursesTable(dlink);
					}
					catch (Exception rupdate) {
				    rupdate.printStackTrace();
					}
				}
				
				if (insertmadeBool) {	
					System.out.println("COMMITTED THE INSERTS PERFORMED");
				}
				else {
				  new showDialog(thisPane,"Program did NOT insert any new master schedule records.",true);
				}
				
				try	{
					mschedFR.close();
					mschedFR = null;
				}
				catch (Exception closemschedFR) {}
				try	{	
					mschedBR.close();
					mschedBR = null;
				}
				catch (Exception closemschedBR) {}
				try	{
   				importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
				}
				catch (Exception closeprogressex) {
 				  System.out.println("exception closeprogressex is:  "+closeprogressex);
				}
				
				//add blank records to listing for display
				try	{
				  Vector errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr) {
				  System.out.println("exception inserr is:  "+inserr.toString());
				}
				String mycntS = "";
				
				try	{				  
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr8) {
				  System.out.println("exception inserr8 is:  "+inserr8.toString());
				}
				
				try	{
				  Vector errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr) {
				  System.out.println("exception inserr is:  "+inserr.toString());
				}

				mycntS = "";
				try {
				  // Counts are right-aligned in six characters, so 12 becomes four spaces followed
				  // by 12.
				  mycntS = mycntS+semeerrcntI;
					if (mycntS.length() < 6) {
					  do { 
						  mycntS = " "+mycntS;
						}
						while (mycntS.length() < 6);
					}
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS+"   Semester value error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr8) {
				  System.out.println("exception inserr8 is:  "+inserr8.toString());
				}

				mycntS = "";
				try {
				  mycntS = mycntS+cperrcntI;
					if (mycntS.length() < 6) {
					  do { 
						  mycntS = " "+mycntS;
						}
						while (mycntS.length() < 6);
					}
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS+"   Class period error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr7) {
				  System.out.println("exception inserr7 is:  "+inserr7.toString());
				}
				
				mycntS = "";
				try {
				  mycntS = mycntS+teanameerrcntI;
					if (mycntS.length() < 6) {
					  do { 
						  mycntS = " "+mycntS;
						}
						while (mycntS.length() < 6);
					}
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS+"   Staff name error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr6) {
				  System.out.println("exception inserr6 is:  "+inserr6.toString());
				}
				
				mycntS = "";
				try {
				  mycntS = mycntS+staffiderrcntI;
					if (mycntS.length() < 6) {
					  do { 
						  mycntS = " "+mycntS;
						}
						while (mycntS.length() < 6);
					}
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS+"   Staff id error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr5) {
				  System.out.println("exception inserr5 is:  "+inserr5.toString());
				}
				
				
				mycntS = "";
				try {
				  mycntS = mycntS+secterrcntI;
					if (mycntS.length() < 6) {
					  do { 
						  mycntS = " "+mycntS;
						}
						while (mycntS.length() < 6);
					}
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS+"   Section number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr3) {
				  System.out.println("exception inserr3 is:  "+inserr3.toString());
				}

				mycntS = "";
				try {
				  mycntS = mycntS+locnumerrcntI;
					if (mycntS.length() < 6) {
					  do { 
						  mycntS = " "+mycntS;
						}
						while (mycntS.length() < 6);
					}
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS+"   Local number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr2) {
				  System.out.println("exception inserr2 is:  "+inserr2.toString());
				}
				
				mycntS = "";
				try {
				  mycntS = mycntS+schnumerrcntI;
					if (mycntS.length() < 6) {
					  do { 
						  mycntS = " "+mycntS;
						}
						while (mycntS.length() < 6);
					}
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement(mycntS+"   School number error(s)");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr1) {
				  System.out.println("exception inserr1 is:  "+inserr1.toString());
				}

				try {				  
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.insertElementAt(errcountsV,0);
				}
				catch (Exception inserr8) {
				  System.out.println("exception inserr8 is:  "+inserr8.toString());
				}

        try	{
				  Vector blank88V = new Vector(1,1);
					blank88V.addElement("NOTE: Grade 88 used for sections where grade not determined.");
					blank88V.addElement("");
					blank88V.addElement("");
					blank88V.addElement("");
					listingV.insertElementAt(blank88V,0);
				}
				catch (Exception ins88msgerr) {
				  System.out.println("exception ins88msgerr is:  "+ins88msgerr.toString());
				}
				
				if (missingcrserrBool) {
				  //add missing course names, if any to errors list
					try {
						if (crsnameerrsV != null && crsnameerrsV.size() > 0) {
						  for (int cnI=0;cnI<crsnameerrsV.size();cnI++) {
							  Vector cnV = new Vector(1,1);
								cnV = (Vector)crsnameerrsV.elementAt(cnI);
								listingV.addElement(cnV);
								cnV = null;
							}
						}
					}
					catch (Exception insmisscrsmasterr) {
					  System.out.println("exception insmisscrsmasterr is:  "+insmisscrsmasterr.toString());
					}
				  
					try	{
				  	Vector errcountsV = new Vector(1,1);
						errcountsV.addElement("");
						errcountsV.addElement("");
						errcountsV.addElement("");
						errcountsV.addElement("");
						listingV.insertElementAt(errcountsV,0);
					}
					catch (Exception addblankrow1) {
					  System.out.println("exception addblankrow1 is:  "+addblankrow1.toString());
					}
					
					mycntS = "";
					if (crsnotindbasecntI > 0) {
						try {
							mycntS = mycntS+crsnotindbasecntI;
							if (mycntS.length() < 6) {
								do { 
									mycntS = " "+mycntS;
								}
								while (mycntS.length() < 6);
							}
							Vector errcountsV = new Vector(1,1);
							errcountsV.addElement(mycntS+"   MISSING COURSE CAT ERROR(s) NOT "+
							                      "FOUND IN COURSES DBASE [converted LOCALNAME(tx)(GD99)]:");
							errcountsV.addElement("");
							errcountsV.addElement("");
							errcountsV.addElement("");
							listingV.insertElementAt(errcountsV,0);
						}
						catch (Exception insmisscrscnterr) {
							System.out.println("exception insmisscrscnterr is:  "+insmisscrscnterr.toString());
						}
					}						
				} //end if error had to be displayed
					
				// A trailing blank row closes the listing.
				try	{
					Vector errcountsV = new Vector(1,1);
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					errcountsV.addElement("");
					listingV.addElement(errcountsV);
				}
				catch (Exception addblankrow2) {
				  System.out.println("exception addblankrow2 is:  "+addblankrow2.toString());
				}
				
				// By this point the listing always holds at least the summary rows. scShowQuery
				// shows four columns headed ERROR, SCHOOL, NEW SECT and ORIG SECT, with the widths
				// and colours set below.
				if (listingV != null && listingV.size() > 0) {
					try {
            scShowQuery sq = new scShowQuery(master,"MASTER SCHEDULE CONVERSION RESULTS:","ERROR, SCHOOL, NEW SECT, ORIG SECT",listingV,true,true); 
						sq.left = 5;
      			sq.height = 400;
    			  sq.width = 800;
      			sq.top = 50;
						sq.schoolNumberS = schoolNumberS;
						sq.schoolDistrictS = districtS;
						sq.columnwidths = new int[] {560,60,80,80};
						sq.printwidths = new int[] {71,14,14,14};

      			Color ltBlue = new Color(204,255,255);
      			Color ltGreen = new Color(204,255,204);
      			sq.colors = new Color[] {ltBlue,ltGreen,ltGreen,ltGreen};

						try	{
  	 				  sq.showListAndPrint();
 	         	sq.setVisible(false);
  		       	sq.dispose();
  		       	sq = null;
  	    	}
					catch (Exception showlistingerr) {
					  System.out.println("exception showlistingerr is:  "+showlistingerr.toString());
					}
				}
				catch (Exception showunconvertederr) {
				  System.out.println("exception showunconvertederr is:  "+showunconvertederr.toString());
				}
				}
				// The thread field is cleared, and the user is shown the number of inserted rows.
				listingV = null;
				try	{
					scconvertSTIMastSchedPIPEFile = null;
	      }
				catch (Exception stopthread) {
				  System.out.println("exception stopthread is:  "+stopthread.toString());
				}
				  
				new showDialog(thisPane,"Finished importing the Master Schedule records.\n\n"+
				                        "Number of records created:  "+recsinsertedI+".\n",true);
			}
	    catch (Exception insertAll) {
       // Any exception escaping the run closes the progress window, clears the thread field and
       // ends with a dialog.
       try	{
    			importProcessDialog.setVisible(false);
          importProcessDialog.dispose();
          importProcessDialog = null;
				}
				catch (Exception closeprogressex) {
  				System.out.println("exception closeprogressex is:  "+closeprogressex);
				}
				
				scconvertSTIMastSchedPIPEFile = null;
				System.out.println("exception insertAll in 'scconvSTIMastSchedFilePIPEThread()' is:  "+insertAll);
				new showDialog(thisPane,"Problem converting the records into the\n"+
																"JPAMS database.\n\n"+
			                          "ERROR:\n\n"+insertAll.toString(),true);
			 	return;
		  }		
		}		
	}
	
	/**
	 * Reads every personalinfo row and maps the scrubbed pessn to {name, pesid}. The name is built
	 * as last name, first name and middle initial, cut to 18 characters. When rows share a pessn,
	 * the last one read is kept; a query failure returns the map built so far.
	 */
	public HashMap getHRRecords(PCLDataLink indlink) {
		HashMap hrHM = new HashMap();
	  try	{
			//get all hr ids and names, store by ssn in hashmap

		  PreparedStatement hPS = indlink.prepareStatement("select distinct pessn,pesid,pelastname,pefirstname,pemiddlename from personalinfo");
			ResultSet hRS = hPS.executeQuery();
			if (hRS != null) {
				// beforeFirst rewinds the result set so the while loop starts from the first row.
				hRS.beforeFirst();
				while (hRS.next()) {
				  String ssnS = hRS.getString("pessn");
          String idS = hRS.getString("pesid");
					String lnameS = hRS.getString("pelastname");
					String fnameS = hRS.getString("pefirstname");
					String mnameS = hRS.getString("pemiddlename");
					ssnS = StringUtil.scrub(ssnS);
					idS = StringUtil.scrub(idS);
          lnameS = StringUtil.scrub(lnameS);
          fnameS = StringUtil.scrub(fnameS);
          mnameS = StringUtil.scrub(mnameS);
					String nameS = lnameS;
					if (!fnameS.equals("")) nameS += " "+fnameS;
					if (!mnameS.equals("")) nameS += " "+mnameS.substring(0,1);
					if (nameS.length() > 18) nameS = nameS.substring(0,18);
					Vector tV = new Vector(1,1);
					tV.addElement(nameS);
					tV.addElement(idS);
					hrHM.put(ssnS,(Vector)(tV.clone()));
					tV = null;
				}
			}
			hPS.close();
			hRS.close();
		}
		catch (Exception gethrteas) {
	    gethrteas.printStackTrace();
		}
	return hrHM;
	}
	
 	/**
 	 * Loads every course row into four maps, keyed by number+school+grade, number+school,
 	 * number+grade and number alone, with the grade padded to two digits (9 becomes 09). Later
 	 * rows overwrite earlier ones on the same key, so the shorter keys keep the last course read.
 	 * The maps go into a single row in that order, and the run unpacks them by position.
 	 */
 	PamsData loadCourses() throws Exception {
	  PamsData pd = new PamsData();
		HashMap cHM = new HashMap();
		HashMap cByCdSchHM = new HashMap();
		HashMap cByCdGdHM = new HashMap();
		HashMap cByCdHM = new HashMap();
		
		new scCourseUtility();
		
	  ResultSet rs = dlink.executeQuery("select cocorlocalnum,coschool,cogdfrom,cocorlocal from courses");
		if (rs != null) {
		  rs.beforeFirst();
      while (rs.next()) {
			  try {
			    scCourseRecord srec = new scCourseRecord();
					String cnameS = rs.getString("cocorlocal");
					String origcoursenumS = rs.getString("cocorlocalnum");
					String oschS = rs.getString("coschool");
					String cgdS = rs.getString("cogdfrom");
					cnameS = StringUtil.scrub(cnameS);
					origcoursenumS = StringUtil.scrub(origcoursenumS);
					oschS = StringUtil.scrub(oschS);
					cgdS = StringUtil.scrub(cgdS);
          if (!cgdS.equals("") && cgdS.length() < 2) cgdS = "0"+cgdS;
					
					srec.setLocalName(cnameS);
					srec.setLocalNumber(origcoursenumS);
					srec.setSchool(oschS);
					// An unparsable grade only prints; the record is still stored.
					try	{
					  srec.setGrade(Integer.parseInt(cgdS));
					}
					catch (Exception setgd) {
			     	setgd.printStackTrace();
					}
					srec.setCochar1(origcoursenumS);
					srec.setCochar2(oschS);

					cHM.put(origcoursenumS+oschS+cgdS,srec);
					cByCdSchHM.put(origcoursenumS+oschS,srec);
					cByCdGdHM.put(origcoursenumS+cgdS,srec);
					cByCdHM.put(origcoursenumS,srec);
				}	
        catch (Exception storerec) {
          storerec.printStackTrace();
				}
			}
		}

		//put all into vector to return in vector pospamsdata object
		Vector tV = new Vector(1,1);
		tV.addElement(cHM);
		tV.addElement(cByCdSchHM);
		tV.addElement(cByCdGdHM);
		tV.addElement(cByCdHM);
		pd.addRow((Vector)(tV.clone()));
		tV = null;
		return pd;
	}

  /**
   * For one year and school, maps course number plus extension to the distinct grades of the
   * students scheduled in it, joining stu0001 and schedsti on year, school and stchar4 equal to
   * scstissn. Grades 10 to 12 are folded into 09, so students in grades 10, 11 and 05 give 09 and
   * 05. A query failure returns an empty or partial map.
   */
  public HashMap getschedSTIrecsInfo(String inschedyrS,String inschS) {
		HashMap rschedHM = new HashMap();
		try {
      String tempreadS = "select distinct stgrade,scstilocalnum,scstilocalnumext from stu0001,schedsti where styear=? and stschool=? and scstifileyr=styear and scstischoolnum=stschool and stchar4=scstissn  ";
  		PreparedStatement sPS = dlink.prepareStatement(tempreadS,true);	
			sPS.setString(1,inschedyrS);
			sPS.setString(2,inschS);
			ResultSet sRS = sPS.executeQuery();
			if (sRS != null && sRS.first()) {
				Vector tV = new Vector(1,1);
				do {
					String locnumS = sRS.getString("scstilocalnum");
					String locnumextS = sRS.getString("scstilocalnumext");
					String scgdS = sRS.getString("stgrade");
					if (locnumS == null) locnumS = "";
					locnumS = locnumS.trim();
					if (locnumextS == null) locnumextS = "";
					locnumextS = locnumextS.trim();
					if (scgdS == null) scgdS = "";
					scgdS = scgdS.trim();
          int gdI = -2;
					try {
					  if (!scgdS.equals("")) {
						  gdI = Integer.parseInt(scgdS);
							if (gdI > 9 && gdI < 13) scgdS = "09";
						}
					}
					catch (Exception tesths) {
					  tesths.printStackTrace();
					}
					// Each grade is added only once per key, and the stored vector is a clone.
					if (rschedHM.containsKey(locnumS+locnumextS)) {
					  tV = (Vector)rschedHM.get(locnumS+locnumextS);
						if (!tV.contains(scgdS)) {
							tV.addElement(scgdS);
					  	rschedHM.put(locnumS+locnumextS,(Vector)(tV.clone()));
						}
				  }
					else {
						tV = new Vector(1,1);
						tV.addElement(scgdS);
   					rschedHM.put(locnumS+locnumextS,(Vector)(tV.clone()));
					}
 					tV = null;
				} while (sRS.next());
			}
		}
		catch (Exception getsi) {
		  getsi.printStackTrace();
		}
	return rschedHM;
	}

	/**
	 * For one year, district and school, maps rechar7 plus each suffix in rechar8, rechar9 and
	 * rechar0 to that row's record; rechar7 000123 with rechar8 01,02 gives the keys 00012301 and
	 * 00012302. Rows with an empty grade are skipped, later rows replace earlier ones on a shared
	 * key, and a recnum that does not parse ends the read with the map built so far.
	 */
	HashMap getResourceForYear(String inyearS,String indistS,String inschoolS) {
		HashMap rHM = new HashMap();
    try {	
			String sqlS = "select resection,reteacher,recourse,regrade,reperiod,reroom, resemester,resemester2,resemester3,resemester4,recnum,restaffnum,"
        						+"remon,retue,rewed,rethu,refri,resat,rechar0,rechar1,rechar7,rechar8,rechar9 from resource where "
        						+"reyear=? and redistrict=? and reschool=? ";

			PreparedStatement rPS = dlink.prepareStatement(sqlS,false);
			rPS.setString(1,inyearS);
			rPS.setString(2,indistS);
			rPS.setString(3,inschoolS);
			ResultSet rRS = rPS.executeQuery();
	
			if (rRS != null) {	
				rRS.beforeFirst();

				scMastSchedRecord rrec = null;
				PCLPamsTokenizer stok = null;
				String postLocnumS = "";
				String gradeS = "";
				String char7S = "";
				String char8S = "";
				String char9S = "";
				String char0S = "";

				while (rRS.next()) {	
					gradeS = StringUtil.scrub(rRS.getString("regrade"));
					if (gradeS.equals("")) continue;
					if (gradeS.length() < 2) gradeS = "0"+gradeS;
          char7S = StringUtil.scrub(rRS.getString("rechar7"));
          char8S = StringUtil.scrub(rRS.getString("rechar8"));
          char9S = StringUtil.scrub(rRS.getString("rechar9"));
          char0S = StringUtil.scrub(rRS.getString("rechar0"));

					rrec = new scMastSchedRecord();
          rrec.setSection(StringUtil.scrub(rRS.getString("resection")));
          rrec.setTeacher(StringUtil.scrub(rRS.getString("reteacher")));
					rrec.setCourse(StringUtil.scrub(rRS.getString("recourse")));
					rrec.setGrade(StringUtil.scrub(rRS.getString("regrade")));
					rrec.setPeriod(StringUtil.scrub(rRS.getString("reperiod")));
					rrec.setRoom(StringUtil.scrub(rRS.getString("reroom")));
					rrec.setSemester(StringUtil.scrub(rRS.getString("resemester")));
					rrec.setSemester2(StringUtil.scrub(rRS.getString("resemester2")));
					rrec.setSemester3(StringUtil.scrub(rRS.getString("resemester3")));
					rrec.setSemester4(StringUtil.scrub(rRS.getString("resemester4")));
	        rrec.setRecnum(Integer.parseInt(StringUtil.scrub(rRS.getString("recnum"))));
		  	  rrec.setStaffnum(StringUtil.scrub(rRS.getString("restaffnum")));
	    	  rrec.setMonday(StringUtil.scrub(rRS.getString("remon")));
	    	  rrec.setTuesday(StringUtil.scrub(rRS.getString("retue")));
	    	  rrec.setWensday(StringUtil.scrub(rRS.getString("rewed")));
	    	  rrec.setThursday(StringUtil.scrub(rRS.getString("rethu")));
	    	  rrec.setFriday(StringUtil.scrub(rRS.getString("refri")));
	    	  rrec.setSaturday(StringUtil.scrub(rRS.getString("resat")));
	    	  rrec.setChar1(StringUtil.scrub(rRS.getString("rechar1")));
					
	    	  rrec.setChar7(char7S);
	    	  rrec.setChar8(char8S);
					rrec.setChar9(char9S);
					rrec.setChar0(char0S);
					
					stok = new PCLPamsTokenizer(char8S,",");
					while (stok.hasMoreTokens()) {
					  postLocnumS = stok.nextToken();
						postLocnumS = postLocnumS.trim();
						if (!postLocnumS.equals("")) rHM.put(char7S+postLocnumS,rrec);
					}

					stok = new PCLPamsTokenizer(char9S,",");
					while (stok.hasMoreTokens()) {
					  postLocnumS = stok.nextToken();
						postLocnumS = postLocnumS.trim();
						if (!postLocnumS.equals("")) rHM.put(char7S+postLocnumS,rrec);
					}

					stok = new PCLPamsTokenizer(char0S,",");
					while (stok.hasMoreTokens()) {
					  postLocnumS = stok.nextToken();
						postLocnumS = postLocnumS.trim();
						if (!postLocnumS.equals("")) rHM.put(char7S+postLocnumS,rrec);
					}					
				}
			}
		}
		catch (Exception rreso) {
		  rreso.printStackTrace();
		}
   	return rHM;
	}
	
	/**
	 * Version text shown in the window title.
	 */
	String getVersion() {
		String versionS = "v03.19.14.1 MLM";
		return versionS;
	}
}
