/*
 * Converts a fixed-width course master text file into rows of the courses table, with one or more
 * rows per input line. The constructor loads the district and current year, and checks access when
 * the master's pk flag is set; getSetup then builds the window, whose path box picks the input
 * file and saves it to a small setup file through setOption and writeOptions. The OK button checks
 * the path and district, asks for confirmation, and starts a fresh inner worker thread. The worker
 * reads the file line by line, slices each line at fixed columns, maps group, credit and grade
 * values, skips courses already present, and inserts the rest. The worker and the progress window
 * share the busy flag: closing the progress window clears it, and the worker checks it before each
 * line and each insert to stop early.
 */
package pams.sched;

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
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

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
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame and controller for the conversion; its fields hold all state and are shared by the event
 * handlers and the inner worker thread.
 */
public class scConvertPantimationCourseFile extends JFrame
{
	/**
	 * Initial tooltip text; getSetup and the path box's mouse handler replace it with an HTML
	 * tooltip that also shows the current path.
	 */
	String crsfiletipS = "Click to select the location of the Course Master conversion file";

	/**
	 * Access level; it stays "NA" until the constructor sets it, and only "RW" lets the window be
	 * built.
	 */
	String Permit = "NA";
	boolean hasKP = false;

	/**
	 * District number written to every inserted row; the constructor trims it, and the OK button
	 * prompts for it when empty and zero-pads it to three digits.
	 */
	String districtS = "";
	String defschnumS = "700";
	/**
	 * Value from GetCurrYear.getDate, trimmed and stored in the coyear column of each inserted
	 * row; it stays empty if that call throws.
	 */
	String curryrS = "";

	/**
	 * Worker reference; the OK button replaces it with a new instance before each start, because a
	 * Thread object can be started only once, and every exit of the worker sets it to null.
	 */
	scconvertPantimationCourseFileThread scconvertPantCrsFile = new scconvertPantimationCourseFileThread();

	/**
	 * Progress window, built by showProgress; the worker writes the current record number into its
	 * label.
	 */
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	/**
	 * Shared stop flag: showProgress sets it true, closing the progress window sets it false, and
	 * the worker checks it before each input line and before each insert.
	 */
	boolean busy = false;

	/**
	 * Setup file, relative to the working directory, holding a single "path=" line that setOption
	 * reads and writeOptions rewrites.
	 */
	String PATH = "txt/scConvertPantimationCourseFileSetup.txt";
	String defaultPathS = "schd_course_setup.txt";
	/**
	 * Working path, filled from the setup file or from the chooser; the worker reads the text box,
	 * not this field.
	 */
	String fullPathS = defaultPathS;
	JTextField pathT = new JTextField();

	/**
	 * Current input line; at end of file readLine returns null, and appending that null puts the
	 * text "null" in the buffer, which the worker tests for.
	 */
	StringBuffer captureFile = new StringBuffer();

	Color GoldC = new Color(250, 251, 206); //Light Gold
	Color ltBlueC = new Color(200, 250, 250); //Light blue
	Font efont = new Font("Times", Font.BOLD, 12);

	JPanel mainP = new JPanel(); //holds top and bttm
	JPanel topP = new JPanel(); //holds the file location
	JPanel botP = new JPanel(); //button area

	JPanel filelocP = new JPanel(); //location of import file
	JPanel buttonP = new JPanel(); //area to hold buttons

	Color panelbg = new Color(102, 153, 153);

	Master master;
	JFrame thisFrame;
	Container thisPane;

	/**
	 * Takes the district from Master; when master.pk is "Y" it takes the access level and district
	 * from secadd instead. A level other than "RW" shows a denial box and returns before getSetup,
	 * so no conversion window is built. Otherwise it loads the current year and builds the window.
	 */
	public scConvertPantimationCourseFile(Master m)
	{
		this.master = m;
		this.thisFrame = this;
		this.thisPane = this.getContentPane();
		// Closing the window releases the fields through closeAll before disposing; this listener
		// is registered before the access check, on a frame that only getSetup makes visible.
		this.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				closeAll();
				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;
			}
		});

		districtS = master.getDistrict();

		if(master.pk.equalsIgnoreCase("Y"))
		{
			this.hasKP = true;
			secadd thisAdd = new secadd(m, "Maintenance", "Convert Pantimation Course File");
			this.Permit = thisAdd.passType;
			districtS = thisAdd.schoolDistrictS;

			// Denied users get a bare one-line dialog, and the constructor returns early, leaving
			// the path box and buttons unbuilt.
			if(!Permit.equals("RW"))
			{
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
		else
		{
			// Without the pk flag, every user gets full access.
			this.Permit = "RW";
		}

		if(districtS == null)
			districtS = "";
		districtS = districtS.trim();

		GetCurrYear gc = new GetCurrYear();
		try
		{
			curryrS = gc.getDate();
		}
		catch(Exception getcurryr)
		{
			System.out.println("exception curryrS is:  " + curryrS.toString());
		}
		gc = null;
		if(curryrS == null)
			curryrS = "";
		curryrS = curryrS.trim();

		// The window is built last, so the district and year are ready before the OK button can
		// use them.
		getSetup();
	}

	/**
	 * Lays out the path box above the button bar, loads the saved path through setOption, wires
	 * the chooser and the four buttons, and shows the frame; any failure is reported in a dialog.
	 */
	void getSetup()
	{
		try 
		{
			mainP = new JPanel(new GridLayout(2, 1));
			topP = new JPanel(new GridLayout(1, 2));
			botP = new JPanel();

			this.getContentPane().add(mainP);

			mainP.add(this.topP);
			mainP.add(this.botP);

			this.filelocP.setBorder(new TitledBorder(null, "Pantimation Course Master Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, this.efont, this.ltBlueC));
			filelocP.add(this.pathT);
			this.topP.add(filelocP);

			// Fills the path box from the setup file before the tooltip code below reads it.
			setOption();
			pathT.setPreferredSize(new Dimension(500, 25));
			// Pressing anywhere in the path box opens the chooser; the chosen path replaces the
			// box text, is saved at once through writeOptions, and the tooltip is rebuilt.
			pathT.addMouseListener(new MouseAdapter(){
				public void mousePressed(MouseEvent me)
				{
					try 
					{
						JFileChooser chooser = new JFileChooser();
						chooser.setDialogTitle("Import Pentimation Course Master File");
						chooser.setSelectedFile(new File(""));
						chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
						if(chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION)
						{
							System.out.println("inside fo showSaveDialog");
						}
						// The path is read from the chooser after it closes, whichever button
						// closed it.
						String fileNameS = defaultPathS;
						fileNameS = chooser.getSelectedFile().getPath();

						if(fileNameS == null)
							fileNameS = "";
						fullPathS = fileNameS.trim();

						pathT.setText(fullPathS);
						writeOptions();

						String tpthS = pathT.getText();
						if(tpthS == null)
							tpthS = "";
						tpthS = tpthS.trim();
						// Paths over 40 characters are split at their midpoint with an HTML break
						// so the tooltip stays narrow; for a 50-character path the break goes
						// after character 25.
						if(tpthS.length() > 40)
						{
							int divlocI = tpthS.length() / 2;
							if(divlocI > 0)
							{
								try 
								{
									String t1S = "";
									String t2S = "";
									t1S = tpthS.substring(0, divlocI);
									t2S = tpthS.substring(divlocI, tpthS.length());
									tpthS = t1S + "<br>" + t2S;
								}
								catch(Exception splitpath)
								{
									System.out.println("exception splitpath is:  " + splitpath.toString());
								}
							}
						}

						crsfiletipS = "<html><body>Pentimation Course Master Conversion - <br><br> Click to select the location of the<br>Course Master conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";
						pathT.setToolTipText(crsfiletipS);
					}
					catch(Exception crspathaction)
					{
						System.out.println("exception crspathaction is:  " + crspathaction.toString());
					}
				}
			} );

			pathT.setBackground(new Color(240, 247, 193));
			pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

			String tpthS = pathT.getText();

			if(tpthS == null)
				tpthS = "";
			tpthS = tpthS.trim();
			// Same midpoint split as in the chooser handler, applied to the path loaded at
			// startup.
			if(tpthS.length() > 40)
			{
				int divlocI = tpthS.length() / 2;
				if(divlocI > 0)
				{
					try 
					{
						String t1S = "";
						String t2S = "";
						t1S = tpthS.substring(0, divlocI);
						t2S = tpthS.substring(divlocI, tpthS.length());
						tpthS = t1S + "<br>" + t2S;
					}
					catch(Exception splitpath)
					{
						System.out.println("exception splitpath is:  " + splitpath.toString());
					}
				}
			}

			crsfiletipS = "<html><body>Pentimation Course Master Conversion - <br><br> Click to select the location of the<br>Course Master conversion file.<br><br>Current Location:<br><br>" + tpthS + "<br></body></html>";
			pathT.setToolTipText(crsfiletipS);

			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");

			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");

			okB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try 
					{
						// Requires a path, makes sure a district is known, asks for confirmation,
						// then starts the worker; the handler returns without waiting for the
						// worker to finish.
						String tpathS = pathT.getText();
						if(tpathS == null)
							tpathS = "";
						tpathS = tpathS.trim();
						if(tpathS.equals(""))
						{
							new showDialog(thisPane, "You must select the location of the\nPANTIMATION courses conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
							return;
						}



						// An empty district is prompted for until a non-empty value is typed;
						// cancelling the prompt returns null, which becomes empty and asks again.
						if(districtS.equals(""))
						{
							boolean distokBool = false;

							do
							{
								String dmsgS = "No District Number Found - Type One In";
								String dtitleS = "District Number Error";
								districtS = JOptionPane.showInputDialog(scConvertPantimationCourseFile.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
								if(districtS == null)
									districtS = "";
								districtS = districtS.trim();
								if(!districtS.equals(""))
									distokBool = true;
							} while(!distokBool);
						}

						if(districtS == null)
						{
							districtS = "";
						}

						districtS = districtS.trim();
						if(districtS.equals(""))
						{
							new showDialog(thisPane, "No default district number found.  You will need to manually update\nthe records district number after the conversion completes.", true);
						}
						else
						{
							try 
							{
								// District numbers are left-padded with zeros to three characters,
								// so "7" becomes "007" and "1234" is left as it is.
								if(districtS.length() < 3)
									do
									{
										districtS = "0" + districtS;
									} while(districtS.length() < 3);
							}
							catch(Exception zdist)
							{

							}
						}

						fullPathS = tpathS;

						String mmsgS = "Are you sure you want to convert the PANTIMATION courses file?\n\n";
						int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "PANTIMATION COURSES CONVERSION", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						// Zero is the OK choice of the OK_CANCEL dialog; Cancel or closing the
						// dialog leaves the database untouched.
						if(n != 0)
						{
							new showDialog(thisPane, "No records were changed.", true);
							return;
						}

						try
						{
							// A new thread is made each time, since a Thread that has already run
							// cannot be started again.
							scconvertPantCrsFile = new scconvertPantimationCourseFileThread();
							scconvertPantCrsFile.start();
						}
						catch(Exception startzthread)
						{
							System.out.println("exception startzthread is:  " + startzthread.toString());
						}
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
						new ApplicationHelpScreen("helpscConvertPantimationCourseFile");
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
			cancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Saves the path before closeAll, because closeAll sets pathT to null; in the
					// reverse order the path would not be written.
					writeOptions();
					closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});

			this.buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));

			buttonP.add(okB);
			buttonP.add(cancelB);
			buttonP.add(helpB);
			buttonP.add(termsB);

			this.botP.add(buttonP);

			this.getContentPane().setBackground(this.panelbg);

			this.mainP.setBackground(this.panelbg);
			this.botP.setBackground(this.panelbg);
			this.filelocP.setBackground(this.panelbg);


			this.setTitle("CONVERT PANTIMATION COURSES MASTER  scConvertPantimationCourseFile.java  " + getVersion());
			this.setSize(575, 200);
			this.setLocation(50, 100);
			this.setVisible(true);
		}
		catch(Exception showsetupscrn)
		{
			System.out.println("exception showsetupscrn is:  " + showsetupscrn);
			new showDialog(this.thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true);
		}
	}

	/**
	 * Loads the saved path from the setup file's "path" key into fullPathS and the text box, using
	 * the default file name when the key returns null; on any exception, both are cleared and a
	 * dialog asks the user to pick the file.
	 */
	public void setOption()
	{
		fullPathS = defaultPathS;
		try
		{
			fullPathS = MyFileReader.getValue(PATH, "path");
			if(fullPathS == null)
				fullPathS = defaultPathS;
			fullPathS = fullPathS.trim();
			if(fullPathS == null)
			{
				new showDialog(this.thisPane, "Unable to read in import file's path\n" + "in 'setOption' of program 'scConvertPantimationCourseFile'.\n\n" + "The setup file:  " + PATH + ", may not exist.\n\n" + "I will try to create it.\n\n" + "Please click in the yellow box to locate the\n" + "import file.", true);
				pathT.setText("");
				writeOptions();
				fullPathS = "";
			}
			fullPathS = fullPathS.trim();
			pathT.setText(fullPathS);
		}
		catch(Exception myEx1)
		{
			System.out.println("Exception is myEx1: " + myEx1.toString());
			System.out.println("Needs to verify the file:  " + PATH);
			new showDialog(this.thisPane, "Unable to read in import file's path\n" + "in 'setOption' of program 'scConvertPantimationCourseFile.java'\n\n" + "Possible problem with the file:  " + PATH + "\n" + "Click the path's box " + "to see\n" + "if you can locate the import file.\n\n" + "ERROR:\n\n" + myEx1.toString(), true);
			fullPathS = "";
			pathT.setText("");
		}
	}

	/**
	 * Rewrites the setup file with one "path=" line built from the trimmed text box, the format
	 * that setOption reads back. Opening the FileWriter empties any existing file; if the file
	 * cannot be opened, the method only logs and returns.
	 */
	public void writeOptions()
	{
		try 
		{
			FileWriter fw = null;
			BufferedWriter bw = null;

			try
			{
				fw = new FileWriter(PATH);
			}
			catch(IOException e)
			{
				System.out.println("Cannot create the file: " + PATH + ", in 'writeOptions()'");
				return;
			}
			bw = new BufferedWriter(fw);

			try
			{
				String myPathS = pathT.getText();
				if(myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();
				bw.write("path=" + myPathS);
				bw.newLine();
				bw.flush();
			}
			catch(IOException e)
			{
				System.out.println("IO Exception e is: " + e);
				System.out.println("Unable to write setup to file:  " + PATH);
				new showDialog(this.thisPane, "Unable to create the setup's output file,\n" + "contact your tech coordinator", true);
			}
		}
		catch(Exception wroptoinserr)
		{
			System.out.println("exception wroptoinserr is:  " + wroptoinserr);
		}
	}

	/**
	 * Does the conversion off the event thread: it reads the path from the text box, processes the
	 * file one line at a time, and reports the number of inserted rows in a dialog. Every exit
	 * path clears scconvertPantCrsFile.
	 */
	class scconvertPantimationCourseFileThread extends Thread
	{
		public void run()
		{
			try 
			{
				String path = pathT.getText();
				if(path == null)
					path = "";
				path = path.trim();
				File defaultFile = new File(path);
				// A missing file ends the run before the progress window is opened.
				if(!defaultFile.exists())
				{
					scconvertPantCrsFile = null;
					new showDialog(thisPane, "Unable to find the file you selected for import.", true);
					return;
				}

				FileReader input = new FileReader(defaultFile);
				BufferedReader input2 = new BufferedReader(input);

				captureFile = new StringBuffer();

				// Reading the first line up front decides between running the conversion and
				// showing the no-records message.
				captureFile.append(input2.readLine());

				boolean norecsBool = false;

				String nulltest1S = "";
				try 
				{
					// A first line shorter than four characters throws here and counts as no
					// records; an empty file gives the text "null", which the test below also
					// treats as no records.
					nulltest1S = captureFile.substring(0, 4);
				}
				catch(Exception testendoffile)
				{
					System.out.println("exception testendoffile is:  " + testendoffile.toString());
					norecsBool = true;
				}

				if(!norecsBool)
				{
					if(nulltest1S == null)
						nulltest1S = "";
					nulltest1S = nulltest1S.trim();
					if(nulltest1S.equals("null"))
						norecsBool = true;
				}

				if(captureFile != null && captureFile.length() >= 1 && !norecsBool)
				{
					int recsinsertedI = 0;

					int recNumI = 0;

					// busy is cleared first so that showProgress, which only acts when busy is
					// false, builds a new progress window and sets busy back to true.
					busy = false;
					showProgress("Importing the Pantimation Course Records");

					/*
					 * get a list of state names and state codes
					 */
					ResultSet stateRS = null;

					PreparedStatement statePS = null;
					String stS = "";
					try 
					{

						// The whole course-state table is read once and rescanned for every input
						// line; if the query fails, stateRS stays null and every state name is
						// left empty.
						stS = "select cocode, cocorstate from coursestate";

						statePS = PAMSFrame.getConnection().prepareStatement(stS);

						stateRS = statePS.executeQuery();

					}
					catch(Exception readstatecrsfile)
					{
						System.out.println("exception 'readstatecrsfile' is:  " + readstatecrsfile.toString());
					}

					boolean infoFoundBool = true;

					// One pass per input line: extract the fields, work out the grades to offer,
					// then insert one row per grade unless a matching course exists. The loop ends
					// when the next read throws, when it yields the text "null", or when it gives
					// a line under four characters.
					do
					{
						// check if user wishes to stop the conversion
						if(!busy)
						{
							scconvertPantCrsFile = null;
							try 
							{
								importProcessDialog.setVisible(false);
								importProcessDialog.dispose();
								importProcessDialog = null;
							}
							catch(Exception closeprogressex)
							{
								System.out.println("exception closeprogressex is:  " + closeprogressex);
							}
							new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
							return;
						}

						recNumI++;

						// found next record

						if(!captureFile.equals(""))
						{
							// Painting the panel directly shows the new count right away instead
							// of waiting for a queued repaint.
							importProcessLabel.setText("Converting import file record " + recNumI);
							importProcessPanel2.repaint();
							importProcessPanel.paint(importProcessPanel.getGraphics());

							String locnumS = "";
							String coursenameS = "";
							String creditS = "";
							String ptyS = "";
							String gradeS = "";
							String groupS = "";
							String schnumS = "";

							String subjarea1S = "";
							String subjarea2S = "";
							String subjarea3S = "";

							// fixed-width field positions and lengths in each line
							int locnumndxI = 10;
							int coursenamendxI = 16;
							int creditndxI = 31;
							int ptyndxI = 40;
							int gradendxI = 66;
							int groupndxI = 38;
							int schnumndxI = 0;
							int subjarea1ndxI = 107;
							int subjarea2ndxI = 109;
							int subjarea3ndxI = 111;

							// With the starts above, the zero-based columns are: school 0-9, local
							// number 10-15, course name 16-30, credit 31-36, group 38-39, periods
							// 40-42, grade list 66-85, and subject areas 107-108, 109-110 and
							// 111-112.
							int locnumlenI = 6;
							int coursenamelenI = 15;
							int creditlenI = 6;
							int ptylenI = 3;
							int gradelenI = 20;
							int grouplenI = 2;
							int schnumlenI = 10;
							int subjarealenI = 2;

							try 
							{
								// A field that runs past the end of a short line throws, is
								// logged, and keeps its empty default; the credit field falls back
								// to "1.0" below instead.
								schnumS = captureFile.substring(schnumndxI, schnumndxI + schnumlenI); //schnum
							}
							catch(Exception getschnum)
							{
								System.out.println("exception getschnum is:  " + getschnum.toString());
							}

							if(schnumS == null)
								schnumS = "";
							schnumS = schnumS.trim();
							if(!schnumS.equals(""))
							{
								// School numbers are zero-padded to three characters, so "5"
								// becomes "005"; an empty school number is stored as empty.
								if(schnumS.length() < 3)
								{
									do
									{
										schnumS = "0" + schnumS;
									} while(schnumS.length() < 3);
								}
							}

							try 
							{
								locnumS = captureFile.substring(locnumndxI, locnumndxI + locnumlenI); //locnum
							}
							catch(Exception getlocnum)
							{
								System.out.println("exception getlocnum is:  " + getlocnum.toString());
							}

							if(locnumS == null)
								locnumS = "";
							locnumS = locnumS.trim();

							// The local number also serves as the course code: it is written to
							// cocorcode and looked up in the state table.
							String stcodeS = locnumS;

							String statenameS = "";

							if(!stcodeS.equals(""))
							{
								//get the state name
								try 
								{

									// Linear scan from the first row for a cocode equal to the
									// trimmed code; the matching state name is cut to 70
									// characters, and no match leaves it empty.
									if(stateRS != null && stateRS.first())
									{
										do
										{
											String tcdS = stateRS.getString("cocode");
											if(tcdS == null)
												tcdS = "";
											tcdS = tcdS.trim();
											if(tcdS.equals(stcodeS))
											{
												statenameS = stateRS.getString("cocorstate");
												if(statenameS == null)
													statenameS = "";
												statenameS = statenameS.trim();
												if(statenameS.length() > 70)
													statenameS = statenameS.substring(0, 70);
												break;
											}
										} while(stateRS.next());
									}
								}
								catch(Exception getstateinfo)
								{
									System.out.println("exception getstateinfo is:  " + getstateinfo.toString());
								}
							}

							try 
							{
								coursenameS = captureFile.substring(coursenamendxI, coursenamendxI + coursenamelenI); //coursename
							}
							catch(Exception getcoursename)
							{
								System.out.println("exception getcoursename is:  " + getcoursename.toString());
							}

							// The course name is not trimmed, so its padding spaces take part in
							// both the duplicate check and the insert.
							if(coursenameS == null)
								coursenameS = "";

							try 
							{
								creditS = captureFile.substring(creditndxI, creditndxI + creditlenI); // credit
							}
							catch(Exception getcredit)
							{
								System.out.println("exception getcredit is:  " + getcredit.toString());
							}
							if(creditS == null)
								creditS = "1.0";

							creditS = creditS.trim();
							if(creditS.equals(""))
								creditS = "1.0";

							try 
							{
								ptyS = captureFile.substring(ptyndxI, ptyndxI + ptylenI); //periods per year
							}
							catch(Exception getpty)
							{
								System.out.println("exception getpty is:  " + getpty.toString());
							}

							if(ptyS == null)
								ptyS = "";
							ptyS = ptyS.trim();

							try 
							{
								gradeS = captureFile.substring(gradendxI, gradendxI + gradelenI); //grade
							}
							catch(Exception getgrade)
							{
								System.out.println("exception getgrade is:  " + getgrade.toString());
							}
							if(gradeS == null)
								gradeS = "";

							gradeS = gradeS.trim();

							// get group
							try 
							{
								groupS = captureFile.substring(groupndxI, groupndxI + grouplenI); //group
							}
							catch(Exception getgroup)
							{
								System.out.println("exception getgroup is:  " + getgroup.toString());
							}

							if(groupS == null)
								groupS = "";
							groupS = groupS.trim();
							// When the group field is empty, the first non-empty of the three
							// subject-area fields takes its place, checked in the order 1, 2, 3.
							if(groupS.equals(""))
							{
								//get the subject areas
								try 
								{
									subjarea1S = captureFile.substring(subjarea1ndxI, subjarea1ndxI + subjarealenI); //subject area 1
								}
								catch(Exception getsubja1)
								{
									System.out.println("exception getsubja1 is:  " + getsubja1.toString());
								}
								if(subjarea1S == null)
									subjarea1S = "";
								subjarea1S = subjarea1S.trim();

								try 
								{
									subjarea2S = captureFile.substring(subjarea2ndxI, subjarea2ndxI + subjarealenI); //subject area 2
								}
								catch(Exception getsubja2)
								{
									System.out.println("exception getsubja2 is:  " + getsubja2.toString());
								}
								if(subjarea2S == null)
									subjarea2S = "";
								subjarea2S = subjarea2S.trim();

								try 
								{
									subjarea3S = captureFile.substring(subjarea3ndxI, subjarea3ndxI + subjarealenI); //subject area 3
								}
								catch(Exception getsubja3)
								{
									System.out.println("exception getsubja3 is:  " + getsubja3.toString());
								}
								if(subjarea3S == null)
									subjarea3S = "";
								subjarea3S = subjarea3S.trim();

								if(!subjarea1S.equals(""))
									groupS = subjarea1S;
								else if(!subjarea2S.equals(""))
									groupS = subjarea2S;
								else if(!subjarea3S.equals(""))
									groupS = subjarea3S;

							}

							// Group letters become numeric codes: EN gives 1, MA 3, SS 4, SC 5, HE
							// or PE 6, FL 7, anything starting with V 8, and any other value 9. A
							// code that parses below 1 is cleared and later stored as SQL null.
							if(!groupS.equals(""))
							{
								// convert these to a JPAMS code
								if(groupS.equals("EN"))
									groupS = "1";
								else if(groupS.equals("MA"))
									groupS = "3";
								else if(groupS.equals("SS"))
									groupS = "4";
								else if(groupS.equals("SC"))
									groupS = "5";
								else if(groupS.equals("HE") || groupS.equals("PE"))
									groupS = "6";
								else if(groupS.equals("FL"))
									groupS = "7";
								else if(groupS.startsWith("V"))
									groupS = "8";
								else
									groupS = "9";

								int groupI = -10;
								if(!groupS.equals(""))
								{
									try 
									{
										groupI = Functions.atoi(groupS);
									}
									catch(Exception convgrptoint)
									{
										System.out.println("exception convgrptoint is:  " + convgrptoint.toString());
									}
								}
								if(groupI < 1)
									groupS = "";
							}

							String numsemS = "2";
							String numpdS = "1";
							float creditF = 0;

							try 
							{
								// An unparsable credit leaves creditF at 0, which the rule below
								// turns into 1.
								creditF = Float.valueOf(creditS).floatValue();
							}
							catch(Exception convertcredtoflt)
							{
								System.out.println("exception convertcredtoflt is:  " + convertcredtoflt.toString());
							}

							// Credit sets the schedule shape: 0.5 gives one semester, 2 or 3 give
							// that many periods, and anything else keeps two semesters and one
							// period. A negative credit becomes 1 before this choice and zero
							// becomes 1 after it, so both keep the defaults. For "0.5", the row
							// stores credit 0.5, semesters "1" and periods "1".
							if(creditF < 0)
								creditF = 1;

							if(creditF == 0.5)
								numsemS = "1";
							else if(creditF == 2)
								numpdS = "2";
							else if(creditF == 3)
								numpdS = "3";

							if(creditF == 0)
								creditF = 1;

							Vector elemcoursegradesV = new Vector(1, 1);
							Vector hscoursegradesV = new Vector(1, 1);
							if(!gradeS.equals(""))
							{

								// test to see how many commas exist in the grade
								int numcommasI = 0;
								// countTokens gives the number of comma-separated grades. Only a
								// list of two or more fills the vectors, so a single grade such as
								// "10" falls through to one row that uses the whole field.
								java.util.StringTokenizer str = new java.util.StringTokenizer(gradeS, ",");
								numcommasI = str.countTokens();
								if(numcommasI > 1)
								{
									// create a bunch of course records only up to grade 9-12
									// if the course is also offered at 09-12, only create the one
									// record which offers the the course for all grades 09-12

									// determine the grades to offer
									boolean hasaHSCourseBool = false;
									// K becomes 0. Grades 0-8 each get a row, while grades above 8
									// share one high-school row, and a second such grade collapses
									// the list to "09". For "K,1,9,10" the vectors end as [0, 1]
									// and [09], giving three rows with grades 0, 1 and 09.
									for(int ngdI = 0; ngdI < numcommasI; ngdI++)
									{
										String tgdS = str.nextToken();
										if(tgdS == null)
											tgdS = "";
										tgdS = tgdS.trim();
										if(tgdS.equals("K"))
											tgdS = "0";
										int currgdI = Functions.atoi(tgdS);
										if(currgdI > 8)
										{
											if(hasaHSCourseBool)
											{
												// this is in addition to another high school grade
												// simply remove the previous high school course vector entries
												// and place into the vector only an entry for a 09 course

												hscoursegradesV.removeAllElements();
												hscoursegradesV.addElement("09");
											}
											else
											{
												hscoursegradesV.addElement(tgdS);
											}
											hasaHSCourseBool = true;
										}
										else
										{
											elemcoursegradesV.addElement(tgdS);
										}
									}
								}
							}
							else
							{
								// grade was a space
								gradeS = "88";
							}

							// only generate the number of elements in the vectors
							// if there actually is a grade - else put in a default grade of 88

							int numelemcrsrecstocreateI = elemcoursegradesV.size();
							// Empty vectors mean one row that uses the grade field itself;
							// otherwise there is one row per vector entry.
							int numhscrsrecstocreateI = hscoursegradesV.size();

							boolean hadnogradeBool = false;
							if(numelemcrsrecstocreateI < 1 && numhscrsrecstocreateI < 1)
								hadnogradeBool = true;

							int numrecstocreateI = 0;
							if(hadnogradeBool)
								numrecstocreateI = 1;
							else
							{
								numrecstocreateI += numelemcrsrecstocreateI;
								numrecstocreateI += numhscrsrecstocreateI;
							}

							if(numrecstocreateI < 1)
								System.out.println("**** number of records to create was less than 1 ****");

							if(numrecstocreateI > 0)
							{
								// Each pass takes the next grade, with elementary entries before
								// the high-school entry, then checks for an existing course and
								// inserts.
								for(int ntI = 0; ntI < numrecstocreateI; ntI++)
								{
									// check if user wishes to stop the conversion
									if(!busy)
									{
										scconvertPantCrsFile = null;
										try 
										{
											importProcessDialog.setVisible(false);
											importProcessDialog.dispose();
											importProcessDialog = null;
										}
										catch(Exception closeprogressex)
										{
											System.out.println("exception closeprogressex is:  " + closeprogressex);
										}
										new showDialog(thisPane, "The conversion has been prematurely stopped !", true);
										return;
									}

									// get the grade for the next record to add

									String usegradeS = "";
									if(!hadnogradeBool)
									{
										if(elemcoursegradesV != null && elemcoursegradesV.size() > 0)
										{
											try 
											{
												usegradeS = elemcoursegradesV.elementAt(0).toString();
												elemcoursegradesV.removeElementAt(0);
											}
											catch(Exception procelemvector)
											{
												System.out.println("exception procelemvector is:  " + procelemvector.toString());
											}
										}
										else if(hscoursegradesV != null && hscoursegradesV.size() > 0)
										{
											try 
											{
												usegradeS = hscoursegradesV.elementAt(0).toString();
												hscoursegradesV.removeElementAt(0);
											}
											catch(Exception prochsvector)
											{
												System.out.println("exception prochsvector is:  " + prochsvector.toString());
											}
										}
									}

									if(usegradeS == null)
										usegradeS = "";
									usegradeS = usegradeS.trim();
									// With no vector grade, the raw grade field is used, or "88"
									// when that field is empty.
									if(usegradeS.equals(""))
									{
										if(gradeS.equals(""))
											gradeS = "88";
										usegradeS = gradeS;
									}

									// convert the grade to an int
									int gradeI = -22;
									try 
									{
										// A grade that does not parse, such as a lone "K", sets
										// -22, so the duplicate check drops its grade condition;
										// "88" parses and is matched exactly.
										gradeI = Integer.parseInt(usegradeS);
									}
									catch(Exception convgrade)
									{
										System.out.println("exception convgrade is:  " + convgrade.toString());
										System.out.println("tried to convert grade:  " + usegradeS + "to an int");
										gradeI = -22;
									}

									PreparedStatement ps = null;
									ResultSet testRS = null;
									try 
									{

										// first check if this is a new record
										String testS = "select count(*) as cnt from courses where cocorlocal=? and cocorlocalnum=? and coschool=? ";
										if(gradeI != -22)
										{
											if(gradeI > 8 && gradeI < 13)
												testS = testS + "and (cogdfrom>8 and cogdfrom<13)"; //high school
											else
												testS = testS + "and cogdfrom=?"; // pre-k thru grade 8
										}

										ps = Master.getConnection().prepareStatement(testS);
										ps.setString(1, coursenameS);
										ps.setString(2, locnumS);
										ps.setString(3, schnumS);
										if(gradeI != -22)
										{
											// The fourth parameter exists only when the
											// exact-grade clause was appended, so this condition
											// mirrors the one that built the query.
											if(gradeI < 9 || gradeI > 12)
												ps.setInt(4, gradeI); // pre-k thru grade 8
										}

										System.out.println("query to test for existing course record is:  " + ps.toString());
										testRS = ps.executeQuery();
									}
									catch(Exception testforexisting)
									{
										System.out.println("exception testforexisting is:  " + testforexisting.toString());
									}

									String numfndS = "";
									boolean addcourseBool = true;

									// Any count other than "0" skips the insert and logs the
									// course; if the query threw, testRS is still null and the row
									// is inserted without a check.
									if(testRS != null && testRS.first())
									{
										try 
										{
											numfndS = testRS.getString("cnt");
										}
										catch(Exception getnumfounderr)
										{
											System.out.println("exception getnumfounderr is:  " + getnumfounderr.toString());
										}
										if(numfndS == null)
											numfndS = "";
										numfndS = numfndS.trim();

										if(!numfndS.equals("0"))
										{
											addcourseBool = false;
											System.out.println("");
											System.out.println("*** FOUND an existing course record for:");
											System.out.println("COURSE:    " + coursenameS);
											System.out.println("GRADE:     " + usegradeS);
											System.out.println("This course will NOT be duplicated");
											System.out.println("");
										}
									}

									try 
									{
										testRS.close();
										testRS = null;
									}
									catch(Exception closetestRS)
									{
									}
									ps = null;

									if(addcourseBool)
									{
										try 
										{
											// The grade string goes into cogdfrom as text, such as
											// "09" or "88"; the district, year, course code and
											// state name come from earlier steps.
											String insS = "insert into courses (cogdfrom, cocorlocal,cocorlocalnum, cocredit, cogroup, cosemesters,coperiods, coschool, codistrict, coyear, cocorcode, cocorstate) values (?,?,?,?,?,?,?,?,?,?,?,?)";

											ps = Master.getConnection().prepareStatement(insS);
											ps.setString(1, usegradeS);
											ps.setString(2, coursenameS);
											ps.setString(3, locnumS);
											ps.setFloat(4, creditF);
											if(!groupS.equals(""))
												ps.setString(5, groupS);
											else
												ps.setString(5, null);
											ps.setString(6, numsemS);
											ps.setString(7, numpdS);
											ps.setString(8, schnumS);
											ps.setString(9, districtS);
											ps.setString(10, curryrS);
											ps.setString(11, stcodeS); //course code
											ps.setString(12, statenameS); // state name

											System.out.println("query to insert a course record is:  " + ps.toString());
											ps.executeUpdate();

											// Counts only inserts that raised no exception; a
											// failed insert is logged and the loop moves on.
											recsinsertedI++;
										}
										catch(Exception inscrsrecerr)
										{
											System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
										}
										try 
										{
											ps.close();
											ps = null;
										}
										catch(Exception closeps)
										{
										}
									}
								}
							}
						}

						// get the next record
						infoFoundBool = true;
						// At end of file the buffer gets the text "null", which stops the loop
						// through the test below; a line under four characters also stops it, so
						// the lines after it are not read.
						captureFile = new StringBuffer();
						try 
						{
							captureFile.append(input2.readLine());
						}
						catch(Exception readnextline)
						{
							System.out.println("exception readnextline is:  " + readnextline);
							infoFoundBool = false;
						}

						if(infoFoundBool)
						{
							String nulltestS = "";
							try 
							{
								nulltestS = captureFile.substring(0, 4);
							}
							catch(Exception testendoffile)
							{
								System.out.println("exception testendoffile is:  " + testendoffile.toString());
								infoFoundBool = false;
							}
							if(infoFoundBool)
							{
								if(nulltestS == null)
									nulltestS = "";
								nulltestS = nulltestS.trim();
								if(nulltestS.equals("null"))
									infoFoundBool = false;
								else
								{
									if(captureFile == null || captureFile.length() < 1)
										infoFoundBool = false;
								}
							}
						}
					}
					while(infoFoundBool);

					// close the state record set, and only now its statement: closing the statement
					// closes its result set, which the loop above reads for every record
					try 
					{
						stateRS.close();
						stateRS = null;
					}
					catch(Exception closestateRS)
					{
					}
					try 
					{
						statePS.close();
						statePS = null;
					}
					catch(Exception closestatePS)
					{
					}

					try 
					{
						importProcessDialog.setVisible(false);
						importProcessDialog.dispose();
						importProcessDialog = null;
					}
					catch(Exception closeprogressex)
					{
						System.out.println("exception closeprogressex is:  " + closeprogressex);
					}

					try 
					{
						scconvertPantCrsFile = null;
					}
					catch(Exception stopthread)
					{
						System.out.println("exception stopthread is:  " + stopthread.toString());
					}

					new showDialog(thisPane, "Finished importing the Pantimation course records.\n\n" + "Number of records stored:  " + recsinsertedI + ".\n", true);
					return;
				}
				else
				{
					scconvertPantCrsFile = null;

					new showDialog(thisPane, "No information was found in the file you selected for import.", true);
					return;
				}
			}
			catch(Exception insertAll)
			{
				// On any uncaught failure in the run, the progress window is closed and the error
				// is shown in a dialog.
				try 
				{
					importProcessDialog.setVisible(false);
					importProcessDialog.dispose();
					importProcessDialog = null;
				}
				catch(Exception closeprogressex)
				{
					System.out.println("exception closeprogressex is:  " + closeprogressex);
				}

				scconvertPantCrsFile = null;
				System.out.println("exception insertAll in 'scconvertPantimationCourseFileThread()' is:  " + insertAll);
				new showDialog(thisPane, "Problem converting the Pantimation course records into the\n" + "JPAMS scores database.\n\n" + "ERROR:\n\n" + insertAll.toString(), true);
			}

		}
	}

	/**
	 * Builds and shows the progress window only when busy is false, and sets busy to true; closing
	 * that window sets busy to false, which the worker takes as a stop request. The label and
	 * panels stored in the fields are the ones the worker updates.
	 */
	void showProgress(String framemsgS)
	{
		try
		{
			if(busy == false)
			{
				if(framemsgS == null)
					framemsgS = "IN PROGRESS";

				framemsgS = framemsgS.trim();

				busy = true;
				importProcessDialog = new JFrame(framemsgS);
				importProcessDialog.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent we)
					{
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
				tempCon.add(mainPanel, BorderLayout.CENTER);
				importProcessPanel = new JPanel(new GridLayout(2, 1));
				importProcessPanel2 = new JPanel(new GridLayout(1, 4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
				importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, BorderLayout.CENTER);
				importProcessDialog.setResizable(false);
				// This call applies to the conversion frame itself, not to the progress window.
				setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.show();
			}
		}
		catch(Exception showpantprogerr)
		{
			System.out.println("in showProgress() method, exception showpantprogerr is:  " + showpantprogerr.toString());
		}
	}

	
	/**
	 * Drops the references to settings, paths, the worker, the progress widgets and the layout
	 * panels; callers dispose the frame afterwards. Calling writeOptions or reading pathT after
	 * this finds null fields.
	 */
	void closeAll()
	{
		try
		{
			System.out.println("in method 'closeAll()'");

			 districtS = null;
			 defschnumS = null;
			 curryrS = null;

			 scconvertPantCrsFile = null;

			 importProcessDialog = null;
			 importProcessPanel = null;
			 importProcessPanel2 = null;
			 importProcessLabel = null;

			 PATH = null;
			 defaultPathS = null;
			 fullPathS = null;
			 pathT = null;

			 captureFile = null;

			 GoldC = null;
			 ltBlueC = null;
			 efont = null;

			 mainP = null;
			 topP = null;
			 botP = null;

			 filelocP = null;
			 buttonP = null;

			 panelbg = null;
		}

		catch(Exception closeallcontrols)
		{
			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
		}
	}// close the method 'closeAll()'


	/**
	 * Version tag appended to the window title.
	 */
	String getVersion()
	{
		return "v0221060800 MLM";
	}

}// close the class 'scConvertPantimationCourseFile'
