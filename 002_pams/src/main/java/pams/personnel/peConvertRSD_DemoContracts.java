/*
 * Imports an employee CSV file into the personnel tables. The constructor checks permission, loads
 * code lists through manualReader and builds the lookup maps, then getSetup shows a frame where
 * the user picks the file. OK confirms and calls startconversion, which runs run() on a background
 * thread behind a progress frame built by showProgress. For each data line, run() matches or adds
 * a personalinfo row by SSN, splits the total salary across the person's current pesitpos
 * contracts, adds or updates up to two contracts from the line, records a pecerthis row through
 * createnewpecerthisrec and adds a pestaff row when none matches. The lists and maps built in the
 * constructor must be ready before run() reads them.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscSidnoGenerator;
import pams.misc.miscStringTokenizer;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Implements Runnable so that startconversion can run the conversion loop on its own thread while
 * this frame stays on screen.
 */
public class peConvertRSD_DemoContracts extends JFrame implements Runnable {

	/**
	 * Race entries from the reader manual under per_race, kept whole. convertEthnic matches on the
	 * text before each entry's first hyphen and returns the text before its first space.
	 */
	Vector ethnicV = new Vector(1, 1);
	Vector certtypesV = new Vector(1,1); // cert type codes (first word of each reader manual entry)
	Vector highqV = new Vector(1,1); // high q area codes (first word of each reader manual entry)
	
	// this hash map has the RSD ethnicity description as the primary (key) and 
	// the ethnic code prefix as the value
	HashMap rsdEthnicHM = new HashMap();
	// this hash map has the RSD educ level code as the primary (key) and 
	// jpams educ code as the value
	HashMap rsdJpamsHighEduHM = new HashMap(); 
	
	/**
	 * Education codes reused as values in rsdJpamsHighEduHM. MS and MA both map to mastertypeS, so
	 * either degree is stored with the same code.
	 */
	String bachtypeS = "08-19";
	String mastertypeS = "09-22";
	String plus30typeS = "10-22";
	String spectypeS = "11-23";
	String doctypeS = "12-25";

	/**
	 * Default import file name. fullPathS starts from it, is replaced by the file chooser and then
	 * again by the OK handler from the text field, and run() opens whatever path it holds at that
	 * point.
	 */
	String defaultPathS = "RSD PEP LIVE DATA 10-24-07_COMMA_FILE_SAVE.csv";
	String fullPathS = "/home/user/Projects/" + defaultPathS;
	
	/**
	 * District and school come from Master and are trimmed in the constructor. run() puts the
	 * district in front of the padded school number from the file to form a contract site, for
	 * example district followed by 007.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String schoolYearS = "";
	String Permit = "";
	/**
	 * Today's date as MM/dd/yyyy. It is bound as the cutoff that decides which contracts are still
	 * current, meaning those whose end date is null or later than this value.
	 */
	String currDateS = "";
	/**
	 * School year written to every inserted pesitpos and pestaff row, and also used to match
	 * existing pestaff rows.
	 */
	String contractYearS = "2007";
	
	int recNumI = 0;
	boolean insBool = true;

	Connection con = null;

	JFrame importProcessDialog=null;
	JPanel importProcessPanel,importProcessPanel2;
	JLabel importProcessLabel;

	/**
	 * Lets showProgress build only one progress frame while a run is active. It is cleared by
	 * stop() and by closing the progress frame.
	 */
	boolean busy=false;
	/**
	 * Non-null while a conversion runs. startconversion starts a thread only when this is null,
	 * and stop() clears it so that a later run can start.
	 */
	Thread myThread;

	miscButton okB = new miscButton("OK");
	miscButton cancelB = new miscButton("Cancel");

	JFrame thisFrame;
	Container thisPane;
	Master master;
	boolean hasKP = false;
	Color panelbg = new Color(102, 153, 153);

	JPanel mainP = new JPanel(new GridLayout(1, 1));
	JPanel midP = new JPanel(new GridLayout(4, 1));
	JPanel botP = new JPanel();
	JPanel buttonP = new JPanel();
	JPanel filelocP = new JPanel();

	JTextField pathT = new JTextField();

	/**
	 * Builds all lookup data before getSetup shows the screen. Any exception here is logged and
	 * shown in a dialog, and the screen may then never appear.
	 */
	public peConvertRSD_DemoContracts(Master m) 
	{
		try
		{
			master = m;
			thisPane = this.getContentPane();
			thisFrame = this;
	
			// get the school and district numbers
			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();
			
			GetCurrYear gcy = new GetCurrYear();
			schoolYearS = gcy.getDate();
			gcy = null;
	
			// handle closing window
			this.addWindowListener(new WindowAdapter() 
			{
	        	public void windowClosing(WindowEvent e) 
	        	{
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			});
	
			// check the user's permission for this program
			if(master.pk.equalsIgnoreCase("Y"))
			{
				hasKP=true;
				secadd thisAdd = new secadd(master, "Testing","RSD Emp Educ/Cert Conversion");
				Permit=thisAdd.passType;
				// Permission is checked only when master.pk is Y. Any pass type other than RW
				// shows a denial window and returns before getSetup, so no screen or buttons are
				// built, and closing that window disposes this frame.
				if(!Permit.equals("RW"))
				{
					// show warning message and exit.
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "",true, false);
					tempCon.add(WarningMessage);
					messWindow.addWindowListener(new WindowAdapter()
					{
						public void windowClosing(WindowEvent we)
						{
							thisFrame.setVisible(false);
							thisFrame.dispose();
						}
					});
					
					
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
				}
			}
	
			// Null school, district or year values become empty strings, so the trim calls and
			// comparisons below never see null.
			if (schoolNumberS == null) schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();
	
			if (schoolDistrictS == null) schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();
	
			if (schoolYearS == null) schoolYearS = "";
			schoolYearS = schoolYearS.trim();
	
			// set up the current date string
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = sdf.format(cal.getTime());
			currDateS = currDateS.trim();
	
			// get the reader manual items
			manualReader mr = new manualReader();
			
			// per_race is kept whole because convertEthnic needs both its prefix and its first
			// word. The cert type and hq lists are reduced to their codes below, and a missing
			// list is replaced by an empty Vector.
			ethnicV = mr.getVector("per_race");
			Vector tmpcerttypesV = mr.getVector("per_certType");
			
			Vector tmphighqV = mr.getVector("per_HQArea");
			
			// only the code (the first word) of each high q entry is kept
			if(tmphighqV == null) tmphighqV = new Vector(1,1);
			// Keeps only the first space-separated word of each non-blank entry, so an entry such
			// as 'AB Some text' adds just 'AB'. run() reads highqV at positions 1 to 3, so the
			// manual's entry order decides which code each Y flag gets, and fewer than four codes
			// makes a Y flag throw and end the run.
			for(int tI=0;tI < tmphighqV.size();tI++)
			{
				String hqcdS = tmphighqV.elementAt(tI).toString();
				if(hqcdS == null) hqcdS = "";
				hqcdS = hqcdS.trim();
				
				if(!hqcdS.equals(""))
				{
					miscStringTokenizer ttok = new miscStringTokenizer(hqcdS," ");
					String cdS = ttok.nextToken();
					if(cdS == null) cdS = "";
					cdS = cdS.trim();
					if(!cdS.equals(""))
					{
						highqV.addElement(cdS);
					}
				}
			} // end of 'for(int tI=0;tI < tmphighqV.size();tI++)'
			mr = null;
			
			// only the code (the first word) of each cert type entry is kept
			if(tmpcerttypesV == null) tmpcerttypesV = new Vector(1,1);
			
			// Same reduction for cert types. run() tests these codes as prefixes in list order, so
			// a short code listed before a longer code that begins with it wins the match.
			for(int tI=0;tI < tmpcerttypesV.size();tI++)
			{
				String typeS = tmpcerttypesV.elementAt(tI).toString();
				if(typeS == null) typeS = "";
				typeS = typeS.trim();
				
				if(!typeS.equals(""))
				{
					miscStringTokenizer ttok = new miscStringTokenizer(typeS," ");
					String cdS = ttok.nextToken();
					if(cdS == null) cdS = "";
					cdS = cdS.trim();
					if(!cdS.equals(""))
					{
						certtypesV.addElement(cdS);
					}
				}
			} // end of 'for(int tI=0;tI < tmpcerttypesV.size();tI++)'
			tmpcerttypesV = null;
			
			// set up the ethnic hash map
			rsdEthnicHM = new HashMap();
			
			// Keys must equal the file's trimmed ethnicity text exactly. Asian and Native Hawaiian
			// or Other Pacific Islander share prefix 2, so both convert to the same code.
			rsdEthnicHM.put("American Indian or Alaskan Native",String.valueOf("1"));
			rsdEthnicHM.put("Asian",String.valueOf("2"));
			rsdEthnicHM.put("Native Hawaiian or Other Pacific Islander",String.valueOf("2"));
			rsdEthnicHM.put("Black or African American",String.valueOf("3"));
			rsdEthnicHM.put("Hispanic",String.valueOf("4"));
			rsdEthnicHM.put("White",String.valueOf("5"));

			rsdJpamsHighEduHM = new HashMap(); 

			// Maps the file's degree code to an education code. NI and 0 map to empty, which run()
			// treats as no mapping and so keeps the original code. A code missing from the map
			// also keeps its original value, because the null lookup throws and the exception is
			// caught.
			rsdJpamsHighEduHM.put("HS","02-10");
			rsdJpamsHighEduHM.put("BA",bachtypeS);
			rsdJpamsHighEduHM.put("M+",plus30typeS);
			rsdJpamsHighEduHM.put("MS",mastertypeS);
			rsdJpamsHighEduHM.put("MA",mastertypeS);
			rsdJpamsHighEduHM.put("SP",spectypeS);
			rsdJpamsHighEduHM.put("PH",doctypeS);
			rsdJpamsHighEduHM.put("AP","06-18");
			rsdJpamsHighEduHM.put("AS","06-18");
			rsdJpamsHighEduHM.put("NI","");
			rsdJpamsHighEduHM.put("0","");

			// Builds and shows the screen last, once every list and map is ready.
			getSetup();
		}
		catch(Exception consterr)
		{
			consterr.printStackTrace();
			System.out.println("in constructor, exception consterr is:  " + consterr.toString());
			new showDialog(thisPane, "Problem 'constructing' the program.\n\nERROR:\n\n" + consterr.toString());
		}
	} // end of 'peConvertRSD_DemoContracts'

	/**
	 * Lays out the path field and the four buttons and wires their listeners. OK is the only route
	 * into startconversion.
	 */
	void getSetup()
	{
		try
		{
			pathT.setPreferredSize(new Dimension(550,20));
			pathT.setText(fullPathS);
			// Any mouse press in the field opens a chooser seeded with fullPathS. The chooser's
			// selected file is then written back into both fullPathS and the field.
			pathT.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import File");
					chooser.setSelectedFile(new File(fullPathS));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);


					if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION)
					{
						System.out.println("inside fo showSaveDialog");
					}

					fullPathS = chooser.getSelectedFile().getPath();

					if(fullPathS == null) fullPathS = "";
					fullPathS = fullPathS.trim();

					pathT.setText(fullPathS);
				}
			});
			pathT.setBackground(new Color(240,247,193));
			pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			pathT.setToolTipText("Click to select the location of the import conversion file");

			// build the screen
			midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			midP.add(filelocP);

			filelocP.setBorder(new TitledBorder("Conversion File Location - Click inside of the yellow box to select the conversion file"));
			filelocP.add(pathT);

			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");

			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");

			// add the button action listeners
			okB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Rejects a blank path, asks for confirmation, then hands off to
					// startconversion. YES_OPTION has the same value as OK_OPTION, so pressing OK
					// proceeds, while Cancel or closing the dialog shows 'No records were
					// changed.'.
					try
					{
						// check to make sure importing file is provided
						String tpathS = pathT.getText();

						if(tpathS == null) tpathS = "";
						tpathS = tpathS.trim();

						if(tpathS.equals(""))
						{
							new showDialog(thisPane, "You must select the location of the\nimport conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
							return;
						}

						// The field text is the final source of the path, so a path typed directly
						// into the field is used in place of the chooser's value.
						fullPathS = tpathS;

						String mmsgS = "Are you sure you want to convert the\ninformation for the RSD employees\nto the Human Resources system?\n\n";

						int n=JOptionPane.showConfirmDialog(thisPane, mmsgS,"RSD Conversion Verification", JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
				        if(n != JOptionPane.YES_OPTION)
				        {
				        	new showDialog(thisPane, "No records were changed.", true);
				            return;
				        }

						startconversion();
					}
					catch(Exception okbuttonerr)
					{
						System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
						new showDialog(thisPane, "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
					}
				}
			});

			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helppeConvertRSD_DemoContracts");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception helpEx)
					{
						new showDialog(thisPane, "Unable to process the help system", true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			});

			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception termsEx)
					{
						new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});

			// Cancel disposes the frame and drops thisFrame. It does not touch myThread, so a
			// conversion thread that has already started keeps running.
			cancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();

					thisFrame=null;
				}
			});

			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame=null;
				}
			});

			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add(okB);
			buttonP.add(cancelB);
			buttonP.add(helpB);
			buttonP.add(termsB);

			botP.add(buttonP);
			// midP is a four-row grid that holds only the file panel and the button strip, so the
			// remaining rows stay empty.
			getContentPane().add(mainP);

			mainP.add(midP);

			midP.add(botP);

			getContentPane().setBackground(panelbg);
			midP.setBackground(panelbg);
			botP.setBackground(panelbg);
			filelocP.setBackground(panelbg);

			// The title bar shows the string returned by getVersion.
			setTitle("RSD Employee Info Conversion to Human Resources  peConvertRSD_DemoContracts.java  " + this.getVersion());

			this.setSize(770,400);
			this.setLocation(20,50);

			this.setVisible(true);
		}
		catch(Exception showsetupscrn)
		{
			showsetupscrn.printStackTrace();
			System.out.println("exception showsetupscrn is:  " + showsetupscrn.toString());
			new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
		}
	} // end of method 'getSetup()'

	/**
	 * Starts run() on a new thread only when none is recorded, so a second OK press during a
	 * conversion does nothing. stop() clears myThread when run() ends.
	 */
	public void startconversion()
	{
		try
		{
			if (myThread == null)
			{
				myThread = new Thread(this);
				myThread.start();
			}
		}
		catch(Exception startconverr)
		{
			startconverr.printStackTrace();
			System.out.println("exception startconverr is:  " + startconverr);
			new showDialog(thisPane, "Problem starting the conversion.\n\nERROR:\n\n" + startconverr.toString(), true);
		}
	} // end of method 'startconversion()'

	/**
	 * Called at the end of run(). It clears the thread reference and the busy flag before
	 * disposing the progress frame. When run() has already disposed and nulled that frame, the
	 * null dereference is caught and logged after both fields are reset.
	 */
	public void stop()
	{
		try
		{
			if(myThread != null) myThread=null;

			busy=false;
			System.out.println("stopping thread, closing progress dialog");
			importProcessDialog.dispose();
			importProcessDialog=null;
		}
		catch(Exception stopconvthreaderr)
		{
				System.out.println("in method 'stop()', exception stopconvthreaderr is:  " + stopconvthreaderr.toString());
		}
	}

	/**
	 * Opens the file, skips the header and converts each remaining line. A failure in a line's
	 * personalinfo lookup, update or insert is not caught inside the loop, so it reaches the outer
	 * catch and ends the whole run. The contract, cert and pestaff steps catch their own errors,
	 * so the loop continues after them.
	 */
	public void run()
	{
		try
		{
			showProgress();

			System.out.println("ABOUT TO READ IN FILE FOR DEMOGRAPHIC FILE LOCATION:  " + fullPathS);

			// When the file cannot be opened, demoReadOkBool becomes false, no lines are read and
			// run() goes straight to closing the progress frame.
			boolean demoReadOkBool = true;
			BufferedReader br=null;
			try
			{
				FileReader fr = new FileReader(fullPathS);
				br = new BufferedReader(fr);

				fr = null;
			}
			catch(FileNotFoundException fnfe)
			{
				demoReadOkBool = false;
				try
				{
					br.close();
					br=null;
				}
				catch(Exception closebr) {}

				System.out.println("in method 'run', exception 'fnfe' is:  " + fnfe.toString());
				System.out.println("path for demo data (fullPathS) is:  " + fullPathS);

			}
			catch(Exception getdemofileer)
			{
				demoReadOkBool = false;
				System.out.println("in method 'run', exception 'getdemofileer' is:  " + getdemofileer.toString());
				System.out.println("path for demo data (fullPathS) is:  " + fullPathS);
			}

			if(demoReadOkBool)
			{
				System.out.println("JUST READIN FILE FROM LOCATION:  " + fullPathS);

				// set up to read in the file line by line
				String line = "";
				int linenumberI = 0;

				// skip the first line - it is the header record
				line = br.readLine();

				while ((line = br.readLine()) != null)
				{
					linenumberI++;
					System.out.println("PROCESSING CONVERSION FILE LINE NUMBER:  " + linenumberI);
					try
					{
						// Progress is pushed from this worker thread by setting the label and
						// painting the panel directly. Any exception is ignored so that it cannot
						// stop the import.
						importProcessLabel.setText("Processing import file record " + linenumberI);
						importProcessPanel2.repaint();
						importProcessPanel.paint(importProcessPanel.getGraphics());
					}
					catch(Exception upprog) {}

					// Fields are read strictly by position, so the CSV column order must match
					// these reads: SSN, last name, first name, perno, one ignored column, school
					// and so on through the hq1 to hq3 flags. Start and end dates are not read
					// from the file.
					miscStringTokenizer inputTokenizer = new miscStringTokenizer(line,",");

					String ssnS = inputTokenizer.nextToken();
					String lnameS = inputTokenizer.nextToken();
					String fnameS = inputTokenizer.nextToken();
					String pernoS = inputTokenizer.nextToken();
					inputTokenizer.nextToken();
					String schnumS = inputTokenizer.nextToken();
					String eetypeS = inputTokenizer.nextToken();
					String teatypeS = inputTokenizer.nextToken();
					String posdescS = inputTokenizer.nextToken();
					String genderS = inputTokenizer.nextToken();
					String ethnicS = inputTokenizer.nextToken();
					String certtypeS = inputTokenizer.nextToken();
					String highestDegreeS = inputTokenizer.nextToken();
					String stepS = inputTokenizer.nextToken();
					String retireeS = inputTokenizer.nextToken();
					String pipamtS = inputTokenizer.nextToken();
					String totsalS = inputTokenizer.nextToken();
					String emptypecdS = inputTokenizer.nextToken();
					String startdateS = "";
					String enddateS = "";
					String obj1S = inputTokenizer.nextToken();
					String funct1S = inputTokenizer.nextToken();
					String funding1S = inputTokenizer.nextToken();
					String salamt1S = inputTokenizer.nextToken();
					String obj2S = inputTokenizer.nextToken();
					String funct2S = inputTokenizer.nextToken();
					String funding2S = inputTokenizer.nextToken();
					String salamt2S = inputTokenizer.nextToken();
					String hq1S = inputTokenizer.nextToken();
					String hq2S = inputTokenizer.nextToken();
					String hq3S = inputTokenizer.nextToken();

					String pinforecnumS = "";

					// skip records without an ssn
					if(ssnS == null) ssnS = "";
					ssnS = ssnS.trim();

					if(ssnS.equals("")) continue;

					ssnS = trimParseValues(ssnS);

					// remove the hyphens from the ssn
					if(!ssnS.equals(""))
					{
						try
						{
							// Hyphens are stripped, so an SSN written as 111-22-3333 is stored and
							// matched as 111223333.
							ssnS = ssnS.replaceAll("-","");
						}
						catch(Exception removessnhyphens)
						{
							removessnhyphens.printStackTrace();
							System.out.println("exception 'removessnhyphens' is:  " + removessnhyphens.toString());
						}
					}

					lnameS = trimParseValues(lnameS);
					if(!lnameS.equals("")) lnameS = lnameS.toUpperCase();

					fnameS = trimParseValues(fnameS);
					if(!fnameS.equals("")) fnameS = fnameS.toUpperCase();

					pernoS = trimParseValues(pernoS);
					schnumS = trimParseValues(schnumS);

					// pad the school number to 3 characters
					if(schnumS.length() < 3)
					{
						// For example, '7' becomes '007'. Values of three or more characters are
						// left as they are.
						do
						{
							schnumS = "0" + schnumS;
						}
						while(schnumS.length() < 3);
					}

					eetypeS = trimParseValues(eetypeS);
					teatypeS = trimParseValues(teatypeS);
					posdescS = trimParseValues(posdescS);
					genderS = trimParseValues(genderS);
					ethnicS = trimParseValues(ethnicS);
					certtypeS = trimParseValues(certtypeS);
					highestDegreeS = trimParseValues(highestDegreeS);
					stepS = trimParseValues(stepS);
					retireeS = trimParseValues(retireeS);
					pipamtS = trimParseValues(pipamtS);

					// A blank PIP amount is stored as 0 in pestaff and matched as 0 there.
					if(pipamtS.equals("")) pipamtS = "0";

					totsalS = trimParseValues(totsalS);

					// A total salary that is blank, contains # or otherwise does not parse as an
					// int is stored as 0, both for the split and in pestaff.
					try
					{
						Integer.parseInt(totsalS);
					}
					catch(Exception testtotsalnum)
					{
						totsalS = "0";
					}

					emptypecdS = trimParseValues(emptypecdS);

					// The date fields start empty and are never filled from the file, so every
					// inserted contract gets the fixed default begin and end dates set here.
					startdateS = trimParseValues(startdateS);
					if(startdateS.equals("")) startdateS = "2007-07-01";

					enddateS = trimParseValues(enddateS);
					if(enddateS.equals("")) enddateS = "2008-06-30";

					obj1S = trimParseValues(obj1S);
					funct1S = trimParseValues(funct1S);
					funding1S = trimParseValues(funding1S);
					salamt1S = trimParseValues(salamt1S);
					obj2S = trimParseValues(obj2S);
					funct2S = trimParseValues(funct2S);
					funding2S = trimParseValues(funding2S);
					salamt2S = trimParseValues(salamt2S);
					hq1S = trimParseValues(hq1S);
					hq2S = trimParseValues(hq2S);
					hq3S = trimParseValues(hq3S);

			    	// fix the ethnic field
					ethnicS = convertEthnic(ethnicS);

					// now map the highestDegreeS
					if(!highestDegreeS.equals(""))
					{
						try
						{
							// BA, for example, becomes 08-19. An unmapped code makes get() return
							// null and toString() throw, which is caught and leaves the file's
							// code in place. A code mapped to an empty value, such as NI or 0, is
							// also left unchanged.
							String hdegS = rsdJpamsHighEduHM.get(highestDegreeS).toString();
							if(hdegS == null) hdegS = "";
							hdegS = hdegS.trim();

							if(!hdegS.equals("")) highestDegreeS = hdegS;
						}
						catch(Exception convhdegree)
						{
							convhdegree.printStackTrace();
							System.out.println("exception 'convhdegree' is:  " + convhdegree.toString());
						}
					}

					if(highestDegreeS == null) highestDegreeS = "";
					highestDegreeS = highestDegreeS.trim();

					// ----------- get the cert stuff -----------------
					String certareaS = "";
					// certareaS above is never filled from the file, so an empty cert area is
					// written to personalinfo and pecerthis.
					String certtypecdS = "";
					String certnoS = "";

					// the cert type field holds the cert type code followed by the cert number
					if(!certtypeS.equals(""))
					{
						// get the JPAMS cert type that matches the cert type from RSD
						// and the remainder as the cert number
						String jpamstypeS = "";

						try
						{
							// Takes the first listed code that prefixes the field and treats the
							// rest as the number. With code 'AB', the field 'AB1234' gives type AB
							// and number 1234. If no code matches, both stay empty and no
							// certificate history record is created.
							for(int cI=0;cI < certtypesV.size();cI++)
							{
								jpamstypeS = certtypesV.elementAt(cI).toString();

								if(jpamstypeS == null) jpamstypeS = "";
								jpamstypeS = jpamstypeS.trim();

								if(!jpamstypeS.equals(""))
								{
									if(certtypeS.startsWith(jpamstypeS))
									{
										certtypecdS = jpamstypeS;
										certnoS = certtypeS.substring(certtypecdS.length(),certtypeS.length());
										break;
									}
								} // end of 'if(!jpamstypeS.equals(""))'
							} // end of 'for(int cI=0;cI < certtypesV.size();cI++)'
						}
						catch(Exception parseCertType)
						{
							parseCertType.printStackTrace();
							System.out.println("exception parseCertType is:  " + parseCertType.toString());
						} // end of try-catch for code to parse the cert type on the csv file
					} // end of 'if(!certtypeS.equals(""))'

					if(certtypecdS == null) certtypecdS = "";
					certtypecdS = certtypecdS.trim();

					if(certnoS == null) certnoS = "";
					certnoS = certnoS.trim();

					// replace the 'Y' flags with the matching high q area codes
					if(hq1S.equals("Y")) hq1S = highqV.elementAt(1).toString();

					// Each Y flag is replaced with the highqV code at a fixed position: 1, 2 and 3
					// for flags 1, 2 and 3. Any other value, including blank, is stored as read.
					if(hq2S.equals("Y")) hq2S = highqV.elementAt(2).toString();

					if(hq3S.equals("Y")) hq3S = highqV.elementAt(3).toString();

					// update the person if the ssn already exists, otherwise add a new person
					String sqlS = "select * from personalinfo where pessn=?";
					// The SSN is the matching key. An existing personalinfo row gets its names,
					// sex, ethnicity, cert and education fields overwritten, while pedistrict and
					// pesid are set only on insert.
					PreparedStatement tPS = master.getConnection().prepareStatement(sqlS);
					tPS.setString(1, ssnS);
					ResultSet tRS = tPS.executeQuery();
					if((tRS != null) && (tRS.first() == true))
					{
						pinforecnumS = tRS.getString("recnum");
						if(pinforecnumS == null) pinforecnumS = "";
						pinforecnumS = pinforecnumS.trim();

						sqlS = "update personalinfo set pelastname=?,pefirstname=?,pesex=?,peethnicity=?,pecertarea=?,pecerttype=?,pecertno=?,pehighestedu=?,pehqarea1=?,pehqarea2=?,pehqarea3=? where pessn=?";
						tPS = master.getConnection().prepareStatement(sqlS);

						tPS.setString(1, lnameS);
						tPS.setString(2, fnameS);
						tPS.setString(3, genderS);
						tPS.setString(4, ethnicS);
						tPS.setString(5, certareaS);

						tPS.setString(6, certtypecdS);
						tPS.setString(7, certnoS);
						tPS.setString(8, highestDegreeS);
						tPS.setString(9, hq1S);
						tPS.setString(10, hq2S);
						tPS.setString(11, hq3S);

						// where clause
						tPS.setString(12, ssnS);

						tPS.executeUpdate();

					} // end of 'if((tRS != null) && (tRS.first() == true))'
					else
					{
						String newidS = "";

						try
						{
							// the new id starts as the last six digits of the ssn
							if(ssnS.length() > 5) newidS = ssnS.substring((ssnS.length()-6),ssnS.length());

							if(newidS == null) newidS = "";
							newidS = newidS.trim();

							// The body runs at most five times. Each pass checks the candidate
							// against pesid and stops as soon as it is free; otherwise it asks
							// miscSidnoGenerator for another candidate. The value held after the
							// last pass is used as is.
							int attemptnoI=1;
							do
							{
								String idsqlS = "select distinct pesid from personalinfo where pesid=?";
								PreparedStatement idPS = master.getConnection().prepareStatement(idsqlS);
								idPS.setString(1, newidS);
								ResultSet idRS = idPS.executeQuery();
								idPS = null;

								if(idRS == null || idRS.first()==false) break;

								// if we get here, we had to create another number
								idRS=null;
								new miscSidnoGenerator();
								// generate another id from the ssn
								newidS = miscSidnoGenerator.calculateSidno(ssnS,6);

								if(newidS == null) newidS = "";
								newidS = newidS.trim();
							}
							while(++attemptnoI < 6);
						}
						catch(Exception buildid)
						{
							System.out.println("exception buildid is:  " + buildid.toString());
						}

						if(newidS == null) newidS = "";
						newidS = newidS.trim();

						sqlS = "insert into personalinfo (pedistrict,pessn,pesid,pefirstname,pelastname,pesex,peethnicity,pecertarea,pecerttype,pecertno,pehighestedu,pehqarea1,pehqarea2,pehqarea3 ) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
						tPS = master.getConnection().prepareStatement(sqlS);

						tPS.setString(1, schoolDistrictS);
						tPS.setString(2, ssnS);
						tPS.setString(3, newidS);
						tPS.setString(4, fnameS);
						tPS.setString(5, lnameS);
						tPS.setString(6, genderS);
						tPS.setString(7, ethnicS);
						tPS.setString(8, certareaS);
						tPS.setString(9, certtypecdS);
						tPS.setString(10, certnoS);

						tPS.setString(11, highestDegreeS);
						tPS.setString(12, hq1S);
						tPS.setString(13, hq2S);
						tPS.setString(14, hq3S);

						tPS.executeUpdate();

					    // ---------------------------------------------------
					    // get the new record number
					    // ---------------------------------------------------
						String recnosqlS = "select recnum from personalinfo where pessn=?";
						// Reads recnum back by SSN because the insert does not return it. The
						// contract, cert and pestaff steps below all key on this value.
						PreparedStatement recnoPS = master.getConnection().prepareStatement(recnosqlS);
						recnoPS.setString(1, ssnS);
						ResultSet idRS = recnoPS.executeQuery();
						recnoPS = null;

						if(idRS != null && idRS.first()==true)
						{
							pinforecnumS = idRS.getString("recnum");
						}
						idRS=null;
					} // end of 'else'  for 'if((tRS != null) && (tRS.first() == true))'

					// An empty recnum still reaches the steps below. Only createnewpecerthisrec
					// checks for it and skips.
					if(pinforecnumS == null) pinforecnumS = "";
					pinforecnumS = pinforecnumS.trim();


					// build the list of the contracts in the file for this person
					int numcontractsI = 0;
					String contlistS = "";

					if(!obj1S.equals("") && !funct1S.equals(""))
					{
						// Each key is recnum, district, school, object and function joined and
						// quoted, for example '42' + district + '007' + obj1S + funct1S. This
						// matches the ref||site||obj||func concatenation in the query below,
						// because inserted contracts store the site as district plus school.
						contlistS = "'" + pinforecnumS + schoolDistrictS + schnumS + obj1S + funct1S + "'";
						++numcontractsI;
					}
					if(!obj2S.equals("") && !funct2S.equals(""))
					{
						if(!contlistS.equals("")) contlistS = contlistS + ",";
						contlistS = contlistS + "'" + pinforecnumS + schoolDistrictS + schnumS + obj2S + funct2S + "'";
						++numcontractsI;
					}

					// run the statement to pull up the other current contract records for this person
					String existContRecnoS="";
					ResultSet cRS = null;
					PreparedStatement cPS;

					boolean hadExistingBool = false;

					// count the other current contracts for this person so the
					// total salary can be split between all of them
					try
					{
						// Other current contracts belong to this person, have no end date or one
						// later than currDateS, have an object other than 999 and are not among
						// the file's own keys. Each one adds one to numcontractsI on top of the
						// file's contracts, and the rows stay in cRS for the salary pass.
						String cselS = "select recnum from pesitpos where ref=? and (enddate is null or enddate>?) and obj <> '999' ";

						if(!contlistS.equals("")) cselS = cselS + "and ref||site||obj||func not in (" + contlistS + ")";

						cPS = master.getConnection().prepareStatement(cselS);
						cPS.setString(1, pinforecnumS);
						cPS.setString(2, currDateS);
						cRS = cPS.executeQuery();
						cPS=null;

						if(cRS != null && cRS.first() == true)
						{
						    do
						    {
						    	hadExistingBool = true;
								++numcontractsI;

						        String recnoS = cRS.getString("recnum");
								if(recnoS == null) recnoS = "";
								recnoS = recnoS.trim();

								if(!recnoS.equals(""))
								{
									if(!existContRecnoS.equals(""))
									{
										existContRecnoS = existContRecnoS + ",'" + recnoS + "'";
									}
									else
									{
												existContRecnoS = "'" + recnoS + "'";
									}
								}
						    } // end of 'do'
						    while(cRS.next() == true);
						} // end of 'if(cRS != null && cRS.first() == true)'
					} //end of 'try' block to count the number of contracts
					catch(Exception countcontracts)
					{
						countcontracts.printStackTrace();
						System.out.println("exception countcontracts is:  " + countcontracts.toString());
						System.out.println("was trying to count the number of contracts to split the total salary amount");
					}

					int salPerContractI = 0;
					int salFinalContractI = 0;

					// the remainder of the split goes to one contract as an extra unit
					if(!totsalS.equals("") && !totsalS.equals("0") && numcontractsI > 0)
					{
						// For example, 10000 over 3 contracts gives 3333 each with a remainder of
						// 1, so the contract taking salFinalContractI gets 3334. Whenever the
						// remainder is above zero, salFinalContractI is the share plus one.
						// Requiring numcontractsI > 0 keeps the divisor from being zero, and a
						// zero or unparsable total leaves both amounts at 0.
						salPerContractI = Integer.parseInt(totsalS) / numcontractsI;
						int leftOverI = Integer.parseInt(totsalS) % numcontractsI;

						salFinalContractI = salPerContractI;

						if(leftOverI > 0)
						{
							++salFinalContractI;
						}
					}

					// useOnlyPerSalBool becomes false only when object and function are blank on
					// both file contracts. In that case the first other contract takes the larger
					// amount; otherwise the file's first contract takes it and every other
					// contract gets the plain share.
					boolean useOnlyPerSalBool = true;
					if(obj1S.equals("") && funct1S.equals(""))
					{
						if(obj2S.equals("") && funct2S.equals("")) useOnlyPerSalBool = false;
					}

					// update the salary of the other current contracts for this person
					try
					{
						// Walks cRS a second time by rewinding with first(), so the result set
						// must allow moving back. A zero share skips the update and leaves that
						// contract's salary as it was.
						if(cRS != null && cRS.first() == true)
						{
						    int reccntrI=0;

						    do
						    {
						    	++reccntrI;
						        String crecnumS = cRS.getString("recnum");
								if(crecnumS == null) crecnumS = "";
								crecnumS = crecnumS.trim();

								if(!crecnumS.equals(""))
								{
									String upsalS = "";

									if(!useOnlyPerSalBool)
									{
										if(salFinalContractI > 0 && reccntrI == 1)	// put final salary into first contract
										{
											upsalS = String.valueOf(salFinalContractI);
											salFinalContractI = 0;
										}
										else
										{
											// we've already taken the final salary out for the first contract
											upsalS = String.valueOf(salPerContractI);
										}
									}
									else	upsalS = String.valueOf(salPerContractI);

									if(!upsalS.equals("") && !upsalS.equals("0"))
									{
										String upcS = "update pesitpos set salary1=? where recnum=?";
										PreparedStatement upPS = master.getConnection().prepareStatement(upcS);
										upPS.setString(1, upsalS);
										upPS.setString(2, crecnumS);
										upPS.executeUpdate();
									}
								}
						    } // end of 'do'
						    while(cRS.next() == true);
						} // end of 'if(cRS != null && cRS.first() == true)'
					}
					catch(Exception upexistingcontsal)
					{
						upexistingcontsal.printStackTrace();
						System.out.println("exception upexistingcontsal is:  " + upexistingcontsal.toString());
					}

					/*
					 * if a current contract already exists for this person at this
					 * site with the same object and function, update its salary,
					 * otherwise insert a new contract.
					 */

					 if(!obj1S.equals("") && !funct1S.equals(""))
					 {
					 	// The first file contract takes salFinalContractI while it is still above
					 	// zero. Matching uses recnum, site, object, function and a still-current
					 	// end date. Every matching row is updated, and when there is no match a
					 	// new row is inserted with the line's funding code and siteflag Y.
					 	try
						{
						 	// get the salary amount
					 		String upsalS = "";

					 		if(salFinalContractI > 0)
					 		{
								upsalS = String.valueOf(salFinalContractI);
					 		}
					 		else	upsalS = String.valueOf(salPerContractI);

					 		sqlS = "select * from pesitpos where ref=? and site=? and obj=? and func=? and (enddate is null or enddate>?) ";
							tPS = master.getConnection().prepareStatement(sqlS);
							tPS.setString(1, pinforecnumS);
							tPS.setString(2, schoolDistrictS + schnumS);
							tPS.setString(3, obj1S);
							tPS.setString(4, funct1S);
							tPS.setString(5, currDateS);
							tRS = tPS.executeQuery();
							if((tRS != null) && (tRS.first() == true))
							{
							 	// loop through all contracts to match
								do
								{
									if(salFinalContractI > 0)
									{
										upsalS = String.valueOf(salFinalContractI);
							 		}
							 		else	upsalS = String.valueOf(salPerContractI);

									String crecnumS = tRS.getString("recnum");
									if(crecnumS == null) crecnumS = "";
									crecnumS = crecnumS.trim();

									if(!upsalS.equals("") && !upsalS.equals("0") && !crecnumS.equals(""))
									{
										String upcS = "update pesitpos set salary1=? where recnum=?";
										PreparedStatement upPS = master.getConnection().prepareStatement(upcS);
										upPS.setString(1, upsalS);
										upPS.setString(2, crecnumS);
										upPS.executeUpdate();
										// Zeroing after the first update means only one matched
										// row gets the larger amount, and the second file contract
										// gets the plain share.
										salFinalContractI = 0;
									}

								} // end of 'do' part of 'do-while' block
								while(tRS.next() == true);
							} // end of 'if((tRS != null) && (tRS.first() == true))'
							else
							{
								// The insert writes the amount even when it is 0, whereas the
								// updates above skip a zero amount.
								sqlS = "insert into pesitpos (ref,schoolyr,site,begindate,obj,func,enddate,fund1,siteflag,salary1) values (?,?,?,?,?,?,?,?,?,?)";
								tPS = master.getConnection().prepareStatement(sqlS);
								tPS.setString(1, pinforecnumS);
								tPS.setString(2, contractYearS);
								tPS.setString(3, schoolDistrictS + schnumS);
								tPS.setString(4, startdateS);
								tPS.setString(5, obj1S);
								tPS.setString(6, funct1S);
								tPS.setString(7, enddateS);
								tPS.setString(8, funding1S);
								tPS.setString(9, "Y");
								tPS.setString(10, upsalS);

								tPS.executeUpdate();

								salFinalContractI = 0;
							}
					 	}
						catch(Exception testinscont)
						{
				    		testinscont.printStackTrace();
				    		System.out.println("exception testinscont is:  " + testinscont.toString());
				    		System.out.println("was trying to test for and/or insert pesitpos records...");
						}
					} // end of 'if(!obj1S.equals("") && !funct1S.equals(""))'

					// Same steps for the second object and function pair, using funding2S. This
					// pair gets the larger amount only when the first pair did not take it.
					if(!obj2S.equals("") && !funct2S.equals(""))
					{
					 	try
						{
							// get the salary amount
							String upsalS = "";

					 		if(salFinalContractI > 0)
					 		{
								upsalS = String.valueOf(salFinalContractI);
					 		}
					 		else	upsalS = String.valueOf(salPerContractI);

							sqlS = "select * from pesitpos where ref=? and site=? and obj=? and func=? and (enddate is null or enddate>?) ";
							tPS = master.getConnection().prepareStatement(sqlS);
							tPS.setString(1, pinforecnumS);
							tPS.setString(2, schoolDistrictS + schnumS);
							tPS.setString(3, obj2S);
							tPS.setString(4, funct2S);
							tPS.setString(5, currDateS);
							tRS = tPS.executeQuery();
							if((tRS != null) && (tRS.first() == true))
							{
							 	// loop through all contracts to match
								do
								{
									if(salFinalContractI > 0)
									{
								 		upsalS = String.valueOf(salFinalContractI);
								 	}
								 	else	upsalS = String.valueOf(salPerContractI);

							 		String crecnumS = tRS.getString("recnum");
									if(crecnumS == null) crecnumS = "";
									crecnumS = crecnumS.trim();

									if(!upsalS.equals("") && !upsalS.equals("0") && !crecnumS.equals(""))
									{
										String upcS = "update pesitpos set salary1=? where recnum=?";
										PreparedStatement upPS = master.getConnection().prepareStatement(upcS);
										upPS.setString(1, upsalS);
										upPS.setString(2, crecnumS);
										upPS.executeUpdate();
										salFinalContractI = 0;
									}

								} // end of 'do' part of 'do-while' block
								while(tRS.next() == true);
							} // end of 'if((tRS != null) && (tRS.first() == true))'
							else
							{
								sqlS = "insert into pesitpos (ref,schoolyr,site,begindate,obj,func,enddate,fund1,siteflag,salary1) values (?,?,?,?,?,?,?,?,?,?)";
								tPS = master.getConnection().prepareStatement(sqlS);
								tPS.setString(1, pinforecnumS);
								tPS.setString(2, contractYearS);
								tPS.setString(3, schoolDistrictS + schnumS);
								tPS.setString(4, startdateS);
								tPS.setString(5, obj2S);
								tPS.setString(6, funct2S);
								tPS.setString(7, enddateS);
								tPS.setString(8, funding2S);
								tPS.setString(9, "Y");
								tPS.setString(10, upsalS);

								tPS.executeUpdate();

								salFinalContractI = 0;
							}
					 	}
						catch(Exception testinscont)
						{
				    		testinscont.printStackTrace();
				    		System.out.println("exception testinscont is:  " + testinscont.toString());
				    		System.out.println("was trying to test for and/or insert pesitpos records...");
						}
					} // end of 'if(!obj2S.equals("") && !funct2S.equals(""))'

				     // Certificate history is recorded only when a cert type code was found. The
				     // empty issue date and empty cert area are passed through.
				     if(!certtypecdS.equals("")) createnewpecerthisrec(pinforecnumS,certtypecdS,certnoS,"",ssnS,certareaS);

					 	String minutesS = "";
					 	String contractdayTrimS = "";
					 	try
					 	{
					 		try
					 		{
					 			// remove any extraneous spaces
					 			if(!contractdayTrimS.equals(""))
					 			{
					 				contractdayTrimS = contractdayTrimS.replaceAll(" ","");
					 			}
					 		}
					 		catch(Exception stripspaceday)
					 		{
					 			stripspaceday.printStackTrace();
					 			System.out.println("exception stripspaceday is:  " + stripspaceday.toString());
					 		}

					 		int minperdayI = 0;

					 		try
					 		{
					 			String daysS = "";

					 			minutesS = String.valueOf(minperdayI);
					 			if(minutesS == null) minutesS = "";
					 			minutesS = minutesS.trim();
					  		}
					  		catch(Exception calcdaymins)
				    		{
				    			calcdaymins.printStackTrace();
				    			System.out.println("exception calcdaymins is:  " + calcdaymins.toString());
				    		}

				    		// add the pestaff record if it does not exist yet
			    			sqlS = "select recnum from pestaff where personalrec=? and schoolyr=? and pip=? and totalsalary=? and emptype=?";

			    			// pestaff gets a new row only when no row matches all five of person,
			    			// school year, PIP, total salary and employee type. Rerunning an
			    			// unchanged line adds nothing, but a changed salary or employee type
			    			// adds another row.
			    			tPS = master.getConnection().prepareStatement(sqlS);
			    			tPS.setString(1, pinforecnumS);
			    			tPS.setString(2, contractYearS);
			    			tPS.setString(3, pipamtS);
			    			tPS.setString(4, totsalS);
			    			tPS.setString(5, emptypecdS);

			    			tRS = tPS.executeQuery();
			    			if((tRS != null) && (tRS.first() == true))
			    			{
			    				// got record, no need to update or insert
			    			}
			    			else
			    			{
			    				// insert if nothing exists currently
			    				sqlS = "insert into pestaff (personalrec,schoolyr,expyr,sabbatical,pip,totalsalary,emptype) values (?,?,?,?,?,?,?)";
			    				tPS = master.getConnection().prepareStatement(sqlS);
			    				tPS.setString(1, pinforecnumS);
			    				tPS.setString(2, contractYearS);
			    				tPS.setString(3, "0");
			    				tPS.setString(4, "");
			    				tPS.setString(5, pipamtS);
			    				tPS.setString(6, totsalS);
			    				tPS.setString(7, emptypecdS);

			    				tPS.executeUpdate();
			    			}
					 	}
					 	catch(Exception procpip)
					 	{
					 		procpip.printStackTrace();
					 		System.out.println("exception procpip is:  " + procpip.toString());
					 		System.out.println("was trying to test for and/or insert pestaff records...");
					 	}
				}
			} // end of 'if(demoReadOkBool)'

	        try
	        {
	        	// Closes the progress frame whether or not the file was read. stop() then tries
	        	// again and catches the resulting null dereference.
	        	importProcessDialog.setVisible(false);
	        	importProcessDialog.dispose();
	        	importProcessDialog=null;
	        }
	        catch(Exception closeprogressex)
	        {
	        	System.out.println("exception closeprogressex is:  " + closeprogressex);
	        }
		}
		catch(Exception runexc)
		{
			runexc.printStackTrace();
			System.out.println("in method 'run()', exception runexc is:  " + runexc.toString());
			new showDialog(thisPane, "Problem converting the employees (RUN METHOD)\n\nERROR:\n\n" + runexc.toString());
		}

		// stop() runs after both normal completion and a caught failure, so myThread is cleared
		// and a new conversion can be started.
		stop();

	} // end of method 'run'

	/**
	 * Adds a pecerthis row unless one already exists with the same ref, cert type and number. An
	 * empty recnum only logs and returns. The insert leaves the issue date null and the suffix
	 * empty, whatever cdateS holds.
	 */
	void createnewpecerthisrec(String pinforecnumS,String ctypeS,String cnoS,String cdateS,String ssnS,String careaS)
	{
		ResultSet tRS;

		try
		{
			if(ssnS == null) ssnS = "";
			ssnS = ssnS.trim();

			if(pinforecnumS == null) pinforecnumS = "";
			pinforecnumS = pinforecnumS.trim();

			if(pinforecnumS.equals(""))
			{
				System.out.println("in method 'createnewpecerthisrec', record number");
				System.out.println("passed in 'pinforecnumS' is empty, no pecerthis");
				System.out.println("record will be created for ssn:  " + ssnS);
				return;
			}

			if(ctypeS == null) ctypeS = "";
			ctypeS = ctypeS.trim();

			if(cnoS == null) cnoS = "";
			cnoS = cnoS.trim();

			if(cdateS == null) cdateS = "";
			cdateS = cdateS.trim();

			if(careaS == null) careaS = "";
			careaS = careaS.trim();

			String testS = "select recnum from pecerthis where ref=? and certtype=? and certno=?";
			PreparedStatement tPS = master.getConnection().prepareStatement(testS);
			tPS.setString(1, pinforecnumS);
			tPS.setString(2, ctypeS);
			tPS.setString(3, cnoS);
			tRS = tPS.executeQuery();

			if(tRS != null && tRS.first() == true)
			{
				tPS.close();
			}
			else
			{
				tPS.close();
				try
				{
					String eduS = "insert into pecerthis (ref, certtype, certno, issuedate, certsuffix, certarea) values (?,?,?,?,?,?)";
					PreparedStatement edPS = master.getConnection().prepareStatement(eduS);
					edPS.setString(1, pinforecnumS);
					edPS.setString(2, ctypeS);
					edPS.setString(3, cnoS);
					edPS.setString(4, null);
					edPS.setString(5, "");
					edPS.setString(6, careaS);

					edPS.executeUpdate();
					edPS.close();
				}
				catch(Exception insrecex)
				{
					insrecex.printStackTrace();
					System.out.println("in method 'createnewpecerthisrec', exception insrecex is:  " + insrecex.toString());
					String msgS = "Problem creating a new\ncertification history record for:\n\n";
					msgS = msgS + "SSN:  " + ssnS + "\n";
					msgS = msgS + "Type:  " + ctypeS + "\n";
					msgS = msgS + "Number:  " + cnoS + "\n";
					msgS = msgS + "Issue Date:  " + cdateS + "\n";
					msgS = msgS + "Cert Area:  " + careaS + "\n\n";

					if(insrecex.toString().indexOf("duplicate key") > -1)
					{
						msgS = msgS + "Can not have duplicate records with same\ncertification number and type.\n\n";
					}
					msgS = msgS + "ERROR:\n\n" + insrecex;
				}
				return;
			}
		}
		catch(Exception crnewpeeducrec)
		{
			System.out.println("in 'createnewpecerthisrec', exception crnewpeeducrec is:  " + crnewpeeducrec);
			new showDialog(thisPane, "Problem creating a record in the\ncertification history file for\nSSN:  " + ssnS + "\n\nERROR:\n\n" + crnewpeeducrec, true);
			return;
		}
		tRS=null;
	} // end of method 'createnewpecerthisrec'

	/**
	 * Two-step lookup: the file's description gives a prefix through rsdEthnicHM, then the first
	 * ethnicV entry whose text before its first hyphen equals that prefix supplies its first word.
	 * With an entry such as '5-A White', the input White gives prefix 5 and returns '5-A'. Blank
	 * input, an unknown description or no matching entry returns an empty string. An entry with no
	 * hyphen or space throws, which stops the search and also returns empty.
	 */
	String convertEthnic(String inethnicS)
	{
		try
		{
			if(inethnicS == null) inethnicS = "";
			inethnicS = inethnicS.trim();

			if(inethnicS.equals("")) return "";

			String ethnicS = (String)rsdEthnicHM.get(inethnicS);
			if(ethnicS == null) ethnicS = "";
			ethnicS = ethnicS.trim();
			if(ethnicS.equals("")) return "";

			// return the first word of the reader manual entry whose code matches
			for(int i = 0; i < ethnicV.size(); i++)
			{
				if(ethnicV.get(i).toString().trim().equals("")) continue;
				if(ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(ethnicS))
				{
					return ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
				}
			} // end of 'for(int i = 0; i < ethnicV.size(); i++)'
		}
		catch(Exception convethnic)
		{
			System.out.println("in method 'convertEthnic', exception 'convethnic' is:  " + convethnic.toString());
		}
		return "";
	}  // end of method 'convertEthnic'

	/**
	 * Null becomes empty and the value is trimmed. A non-empty value has single quotes turned into
	 * backticks, so O'NEIL becomes O`NEIL, and is then passed through removeAllUnwantedCharacters
	 * for the double quote, the asterisk and the ampersand in turn. On an exception, the value
	 * reached so far is returned.
	 */
	String trimParseValues(String valS)
	{
		String rvalS = valS;
		try
		{
			if(rvalS == null) rvalS = "";
			rvalS = rvalS.trim();

			if(!rvalS.equals(""))
			{
				// replace single quotes
				rvalS = rvalS.replace('\'', '`');
				pePersonnelFunctions ppF = new pePersonnelFunctions();
				rvalS = ppF.removeAllUnwantedCharacters(rvalS,"\"");
				rvalS = ppF.removeAllUnwantedCharacters(rvalS,"*");
				rvalS = ppF.removeAllUnwantedCharacters(rvalS,"&");
			}
		}
		catch(Exception nulltrim)
		{
			nulltrim.printStackTrace();
			System.out.println("exception runnulltrimexc is:  " + nulltrim.toString());
		}
		return rvalS;
	} // end of trimParseValues

	/**
	 * Builds and shows the progress frame once per busy period. run() writes to importProcessLabel
	 * and the two panels created here, so they are built before the line loop starts. Closing this
	 * frame clears busy and disposes it without nulling the reference.
	 */
	void showProgress()
	{
		try
		{
			if(!busy)
			{
				busy=true;

				// create dialog for messages
				importProcessDialog = new JFrame("Converting Employees");
				importProcessDialog.addWindowListener(new WindowAdapter()
				{
	         		public void windowClosing(WindowEvent we)
	         		{
	        			busy=false;
	        			System.out.println("in progress close");
	         			importProcessDialog.dispose();
	          		}
				});

				Container tempCon = importProcessDialog.getContentPane();
				tempCon.setLayout(new BorderLayout());
				importProcessDialog.setSize(400,100);
				importProcessDialog.setLocation(275,195);

				JPanel mainPanel = new JPanel( new BorderLayout() );
				tempCon.add( mainPanel, BorderLayout.CENTER );
				importProcessPanel = new JPanel( new GridLayout(2, 1) );
				importProcessPanel2 = new JPanel( new GridLayout(1, 4) );
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add( importProcessPanel, BorderLayout.CENTER);
				importProcessDialog.setResizable(false);
				// Sets the main conversion frame, not the progress frame, to ignore the close
				// button by default. The main frame's own window listeners still dispose it when
				// it is closed.
				this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.show();
			} // end of 'if(!busy)'
		}
		catch(Exception showprogresserr)
		{
			System.out.println("exception showprogresserr is:  " + showprogresserr);
		}
	}

	/**
	 * Called by every close path before disposing, and currently contains no steps.
	 */
	void closeall() { }

	String getVersion()
	{
		return "v10.24.07.1 ABC";
	}

} // end of peConvertRSD_DemoContracts class
