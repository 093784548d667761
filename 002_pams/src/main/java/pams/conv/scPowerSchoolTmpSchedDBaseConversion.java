/*
 * Builds a Swing window that loads a pipe-delimited student schedule export into a database table
 * named schedpowersch, and creates the table when the count probe reports that it does not exist.
 * The constructor checks permission and collects district, year and date, then getSetup lays out
 * the form. setOption preloads the last file path from a one-line setup file, and writeOptions
 * saves it back. The OK button checks path, district and year, asks for confirmation and starts
 * the inner thread, which truncates the table, inserts one row per line with a commit every 1000
 * rows, then builds indexes. That thread and the progress window share the busy flag, so closing
 * the progress window stops the import.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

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
import java.util.GregorianCalendar;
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
import javax.swing.SwingConstants;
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
 * A JFrame whose fields are shared by the setup screen, the button listeners and the inner import
 * thread. closeAll sets most of those fields to null, so it must only run when no import thread is
 * still reading them.
 */
public class scPowerSchoolTmpSchedDBaseConversion extends JFrame
{
	/**
	 * Database wrapper used by the import thread for every statement. It stays null when its
	 * construction throws.
	 */
	PCLDataLink dlink = null;
	miscJPAMSUtils mutil = null;
	Master master;
	/**
	 * Set only when master.pk is Y, which is the case where secadd decides the permission and
	 * district.
	 */
	boolean hasKP = false;
	Vector lastsectsusedV = new Vector(1,1);
	/**
	 * Holds the text of the import line being processed. The thread swaps in a fresh buffer before
	 * each readLine.
	 */
	StringBuffer scheduleimportFile = new StringBuffer();
	String curryrS = "";
	String districtS = "";
	String schoolNumberS = "";
	String currDateS = "";
	String startedtimeS = "";
	String outtimeS = "";
	String endtimeS = "";
	/**
	 * Permission level. Only RW lets the constructor go on to build the screen, and without the pk
	 * flag it is set straight to RW.
	 */
	String Permit = "NA";
	/**
	 * A relative path, so java.io resolves it against the process working directory. Its first
	 * line holds the last schedule file path used.
	 */
	String setupPATH = "txt/scConvertPowerSchCreateSchedDBaseSetup.txt";
	/**
	 * Starts as an unstarted thread, so isAlive is false and closing the window before any import
	 * still calls closeAll. The OK button replaces it with a new started thread, and that thread
	 * sets this field to null before each of its returns and at its normal end.
	 */
	scconvertPowerCreateSchedDbasePIPEThread sdbasePIPEthread = new scconvertPowerCreateSchedDbasePIPEThread();
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	/**
	 * Shared by showProgress, the progress window's close handler and the import loop. It is true
	 * while the progress window is up, and it goes back to false when the user closes that window,
	 * which the loop treats as a stop request.
	 */
	boolean busy = false;
	/**
	 * The fallback path when the setup file gives no first line. stuSchedFullPathS holds the path
	 * last loaded or chosen, but the import thread reads the text box itself.
	 */
	String defaultStuSchedPathS = "schedulecc.text";
	String stuSchedFullPathS = defaultStuSchedPathS;
 	JTextField schedulepathT = new JTextField();
 	/**
 	 * Editable, so a year that getYears did not list can still be set or entered. The OK button
 	 * reads whatever item is selected.
 	 */
 	JComboBox yrCombo = null;
	Color GoldC = new Color(250, 251, 206);
	Color ltBlueC = new Color(200, 250, 250);
	Color panelbg = new Color(102, 153, 153);
	Font efont = new Font("Times", Font.BOLD, 12);
	JPanel mainP = new JPanel();
	JPanel maininfoPanel = new JPanel();
  	JPanel schedulefilelocPanel = new JPanel();
  	JPanel yrinputPanel = new JPanel();
	JPanel buttonP = new JPanel();

	JFrame thisFrame = null;
	Container thisPane = null;

	/**
	 * The order of steps matters here. Permission is checked before anything is shown, the date
	 * string is built before getSetup because getYears falls back to it, and getSetup runs last to
	 * fill the frame that is already visible. Each step's failure is only logged, so the screen
	 * can open with a blank district, school or year.
	 */
	public scPowerSchoolTmpSchedDBaseConversion(Master m)
	{
		try
		{
			master = m;
			thisFrame = this;
			thisPane = this.getContentPane();

			try
			{
				districtS = master.getDistrict();
			}
			catch (Exception getdistnumerr)
			{
				System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
				System.out
						.println("was trying to get the district number from the master");
			}

			// When pk is Y, secadd supplies both the permission and the district, replacing the
			// district read from master above.
			if (master.pk.equalsIgnoreCase("Y"))
			{
				hasKP = true;
				secadd thisAdd = new secadd(m, "Maintenance",
						"Create Power School Schedule DBASE (schedpowersch)");
				Permit = thisAdd.passType;
				districtS = thisAdd.schoolDistrictS;

				// On denial a small message dialog appears and the constructor returns before the
				// frame is made visible or getSetup runs, so this frame is never shown.
				if (!Permit.equals("RW"))
				{
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					return;
				}
			}
			else
			{
				Permit = "RW";
			}

			if (districtS == null)
			{
				districtS = "";
			}

			districtS = districtS.trim();

			try
			{
				schoolNumberS = master.getSchool();
			}
			catch (Exception getschnumerr)
			{
				System.out.println("exception getschnumerr is:  "
						+ getschnumerr.toString());
				System.out
						.println("was trying to get the school number from the master");
			}

			if (schoolNumberS == null)
			{
				schoolNumberS = "";
			}

			schoolNumberS = schoolNumberS.trim();

			// Shared fields are freed only when no import thread is running, because closeAll
			// nulls fields the thread still reads. The frame is disposed either way.
			this.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					if (sdbasePIPEthread == null || ! sdbasePIPEthread.isAlive())
						closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});

			try
			{
				dlink = new PCLDataLink(PAMSFrame.getConnection());
			}
			catch (Exception setdl)
			{
				setdl.printStackTrace();
			}

			try
			{
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			}
			catch (Exception setmu)
			{
				setmu.printStackTrace();
			}

			// curryrS comes from GetCurrYear. When it has four characters, getYears builds its
			// list from its first two digits, and the combo box preselects it.
			GetCurrYear gc = new GetCurrYear();

			try
			{
				curryrS = gc.getDate();
			}
			catch (Exception getcurryr)
			{
				System.out.println("exception curryrS is:  "+ curryrS.toString());
			}

			gc = null;

			if (curryrS == null)
			{
				curryrS = "";
			}

			curryrS = curryrS.trim();
			
			setTitle("CREATE POWER SCHOOL TEMPORARY DBASE (schedpowersch)  scPowerSchoolTmpSchedDBaseConversion  " + getVersion());
			this.setSize(575, 400);
			this.setLocation(50, 100);
			this.setVisible(true);
			thisFrame.toFront();
			// currDateS uses MM/dd/yyyy in the default time zone, for example 09/05/2024. getYears
			// reads its last two characters when curryrS is not four characters long.
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = sdf.format(cal.getTime());

			if (currDateS == null)
			{
				currDateS = "";
			}

			currDateS = currDateS.trim();
			getSetup();
		}
		catch (Exception consterr)
		{
			consterr.printStackTrace();
			System.out
					.println("in scPowerSchoolTmpSchedDBaseConversion.java, exception 'consterr' is:  "
							+ consterr.toString());
		}
	}

	String getVersion()
	{
		return "v02.10.10.1 QRS";
	}

	void getSetup()
	{
		try
		{
			// A four-row grid holding the warning text, the file path box, the year selector and
			// the button bar, added in that order below.
			mainP = new JPanel(new GridLayout(4, 1));
			this.getContentPane().add(mainP);
	
			schedulefilelocPanel.setBorder(new TitledBorder(
					null, "Power School Student Schedule Conversion File Location",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
		
			schedulefilelocPanel.add(schedulepathT);

			Vector tyrsV = new Vector(1,1);
			tyrsV = getYears();

			// An empty year list gets one blank entry so the combo box has an item. The OK button
			// later rejects a blank year.
			if (tyrsV == null || tyrsV.size() < 1)
			{
				tyrsV.addElement("");
			}

			yrCombo = new JComboBox(tyrsV); 
			tyrsV = null;
			yrCombo.setEditable(true);
			
			// Because the combo box is made editable first, setSelectedItem accepts curryrS even
			// when it is not one of the listed years.
			if (!curryrS.equals(""))
			{
				try
				{
					yrCombo.setSelectedItem(curryrS);
				}
				catch (Exception selyrerr)
				{
					System.out.println("exception selyrerr is:  "+ selyrerr.toString());										
				}
			}
			
			JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
			yrL.setFont(new Font("Times", Font.BOLD, 14));
			yrL.setForeground(ltBlueC);			
			yrinputPanel.add(yrL);
			yrinputPanel.add(yrCombo);			
			maininfoPanel.setLayout(new GridLayout(2, 1));
			maininfoPanel.setBackground(panelbg);
			maininfoPanel.setForeground(ltBlueC);
			maininfoPanel.add(new JLabel("  DELETE ALL EXISTING 'SCHEDPOWERSCH' RECORDS FIRST IF REPOPULATING"));
			mainP.add(maininfoPanel);	
			mainP.add(schedulefilelocPanel);
			mainP.add(yrinputPanel);
	
			// Called after the path box is added so that the saved path appears in it when the
			// screen opens.
			this.setOption();
			schedulepathT.setPreferredSize(new Dimension(500, 25));
			// Any press on the path box opens the chooser. Whatever file the chooser reports as
			// selected after it closes, approved or not, is shown in the box and written at once
			// to the setup file.
			schedulepathT.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						JFileChooser chooser = new JFileChooser();
						chooser.setDialogTitle("Import Power School Student Schedule File Location");
						chooser.setSelectedFile(new File(""));
						chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	
						if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION)
						{
							System.out.println("inside fo showSaveDialog");
						}
						
						String fileNameS = defaultStuSchedPathS;						
						fileNameS = chooser.getSelectedFile().getPath();
						
						if (fileNameS == null)
						{
							fileNameS = "";
						}
						
						stuSchedFullPathS = fileNameS.trim();
						schedulepathT.setText(stuSchedFullPathS);
						writeOptions();						
					}
				}
			);
	
			schedulepathT.setBackground(new Color(240, 247, 193));
			schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");
			miscButton helpB = new miscButton("Help");
			miscButton termsB = new miscButton("Terms");			
			miscButton okB = new miscButton("OK");
			miscButton cancelB = new miscButton("Cancel");
			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");
			
			// Checks run in this order: a non-blank path, a district number, a non-blank year,
			// then a confirmation. Any failure shows a dialog and returns without starting an
			// import.
			okB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String stuschedpathS = schedulepathT.getText();
						
						if (stuschedpathS == null)
						{
							stuschedpathS = "";
						}
						
						stuschedpathS = stuschedpathS.trim();
						
						if (stuschedpathS.equals(""))
						{
							new showDialog(thisPane,
									"You did not select the location of the\nstudent schedule conversion file.\n\n" +
									"Please click inside the yellow box\n" +
									"and select the location of the file.\n",
									true);						
							return;
						}										
						
						if(districtS.equals(""))
						{
							boolean distokBool = false;						
							
							// The prompt repeats until a non-blank value is entered. Cancelling
							// returns null, which becomes an empty string, so the prompt appears
							// again.
							do
							{
								String dmsgS = "No District Number Found - Type One In";
								String dtitleS = "District Number Error";
								districtS = JOptionPane.showInputDialog(	scPowerSchoolTmpSchedDBaseConversion.this,
																			dmsgS,
																			dtitleS,
																			JOptionPane.ERROR_MESSAGE);
								
								if (districtS == null)
								{
									districtS = "";
								}
								
								districtS = districtS.trim();
								
								if (! districtS.equals(""))
								{
									distokBool = true;
								}
							} while(! distokBool);
						}
					
						if (districtS == null)
						{
							districtS = "";
						}
	
						districtS = districtS.trim();
	
						if (districtS.equals(""))
						{						
							new showDialog(thisPane,
											"No default district number found.  You will need to manually update\n" +
											"the records district number after the conversion completes.",
											true);										
						}
						else
						{
							try
							{
								// Short district numbers are left-padded with zeros to three
								// characters, so 7 becomes 007. Within this class, districtS is
								// used only in the confirmation text.
								if (districtS.length() < 3)
								{
									do
									{
										districtS = "0" + districtS;
									} while (districtS.length() < 3);
								}
							}
							catch (Exception zdist)
							{
							}
						}
						
						try
						{
							// The year is read again from the combo box here and replaces the
							// value found at startup.
							curryrS = yrCombo.getSelectedItem().toString();
						}
						catch (Exception getyrfrombox)
						{
							System.out.println("exception getyrfrombox is:  "+ getyrfrombox.toString());
							new showDialog(thisPane,
											"Problem reading your selected year from\n" +
											"the year input box on the setup screen.\n" +
											"\nContact JPAMS",
											true);
							return;
						}
						
						if (curryrS == null)
						{
							curryrS = "";
						}
						
						curryrS = curryrS.trim();						
						
						if (curryrS.equals(""))
						{
							new showDialog(thisPane,
											"No year was found.  You need to select or enter\n" +
											"a year on the setup screen.",
											true);										
							return;
						}
						
						// The thread does not use this field for the file; it reads the path again
						// from schedulepathT.
						stuSchedFullPathS = stuschedpathS;
						
						String mmsgS = "Are you sure you want to create the temporary Power School student schedule " +
									   "'schedpowersch' for:\nYear:  "+curryrS+"  and District:  "+districtS+"?\n\n" +
									   "All records in the database will be truncated if you continue\n" +
									   "then re-populated from the import file.\n";
										
						int n = JOptionPane.showConfirmDialog(thisPane,
								mmsgS,
								"Power School STUDENT SCHEDULE DBASE CREATION",
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE);										
								
						if (n != JOptionPane.OK_OPTION)
						{
							new showDialog(thisPane,
											"No database was created.",
											true);													
							return;
						}
														
						try
						{
							// A new thread object is needed for each run because a Thread can be
							// started only once.
							sdbasePIPEthread = new scconvertPowerCreateSchedDbasePIPEThread();
							sdbasePIPEthread.start();
						}
						catch (Exception startzthread)
						{
							System.out.println("exception startzthread is:  "+ startzthread.toString());
						}
					}
					catch (Exception okbuttonerr)
					{
						System.out.println("in ok button action, exception okbuttonerr is:  "+ okbuttonerr.toString());
						new showDialog(thisPane,
										"Unable to create the POWER SCHOOL temporary schedule database.\n\nERROR:\n\n" +
										okbuttonerr.toString(),
										true);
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
						new ApplicationHelpScreen("helpscConvertPowerSchoolCreateSchedDBase");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx)
					{
						System.out
								.println("in 'helpB_actionPerformed', Exception helpEx is:  "
										+ helpEx);
						System.out.println("Unable to show the help program");
						new showDialog(thisPane,
										"Unable to process the help system",
										true);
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
					catch (Exception termsEx)
					{
						new showDialog(thisPane,
										"Unable to process the terms",
										true);
						System.out
						.println("in 'termsB_actionPerformed', Exception termsEx is:  "
								+ termsEx);
						System.out
								.println("Unable to run program 'miscDoTerms'");
					}
				}
			});
	
			cancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Saves the path box text before closeAll nulls the fields that writeOptions
					// uses, then disposes the frame.
					writeOptions();
					closeAll();					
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
	
			this.getContentPane().setBackground(panelbg);
			mainP.setBackground(panelbg);
			schedulefilelocPanel.setBackground(panelbg);
			yrinputPanel.setBackground(panelbg);
			buttonP.setBackground(panelbg);
		}
		catch (Exception showsetupscrn)
		{
			System.out.println("exception showsetupscrn is:  "+ showsetupscrn);
			new showDialog(thisPane,
							"Unable to show the setup screen.\n\nERROR:\n\n" +
							showsetupscrn.toString(),
							true);
		}
	}

	/**
	 * Returns four consecutive school years, each a four-digit string made of two two-digit years,
	 * for example 2223. The base is the first two digits of a four-character curryrS, or else the
	 * last two digits of the current calendar year minus one. A base of zero or less gives an
	 * empty list.
	 */
	Vector getYears()
	{
		Vector yrsV = new Vector(1,1);

		try
		{
			int lastyr = 0;
			
			if (curryrS != null && 
				! curryrS.equals("") &&
				curryrS.length() == 4)
			{
				// For curryrS 2425 the base is 24. After subtracting 2 it produces 2223, 2324,
				// 2425 and 2526, so the current year is third in the list.
				lastyr = Integer.parseInt(curryrS.substring(0,2));
			}				
				else
					if (currDateS.length() == 10)
					{
						// From 09/05/2024 the base is 24 minus 1, which is 23, so the list is
						// 2122, 2223, 2324 and 2425.
						lastyr = Integer.parseInt(currDateS.substring(8,10));
						lastyr--;
					}
					
			if (lastyr < 1)
			{
				return(yrsV);
			}
			
			// Bases below 12 get 100 added so that subtracting 2 cannot go negative, and the wrap
			// at 100 below brings them back. A base of 1 becomes 101, then 99, and yields 9900,
			// 0001, 0102 and 0203.
			if (lastyr < 12)
			{
				lastyr = lastyr + 100;
			}
			
			lastyr = lastyr -2;
		
			for (int a=0; a < 4; a++)
			{
				if (lastyr >= 100)
				{
					lastyr = lastyr - 100;
				}

				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();					
	
				// Left-pads a single-digit year to two digits, so 5 becomes 05.
				for (int b=yearLen; b < 2; b++)
				{
					stuyear = "0"+stuyear;
				}

//				build next year to tack on
				int nextyr = lastyr + 1;
				
				if (nextyr >= 100)
				{
					nextyr = nextyr - 100;
				}
				
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();					
	
				for (int b=yearLen; b < 2; b++)
				{
					stunyear = "0"+stunyear;
				}

				stuyear = stuyear + stunyear;
				
				if (stuyear == null)
				{
					stuyear = "";
				}

				stuyear = stuyear.trim();
				yrsV.addElement(stuyear);
				lastyr++;
			}
		}
		catch (Exception getyearserr)
		{
			System.out.println("in method 'getYears()', exception getyearserr is:  "+ getyearserr);
			new showDialog(this.getContentPane(),
							"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(),
							true);
		}

		return(yrsV);
	}

	public void setOption()
	{
		try
		{
			// The default is set first so it survives a setup file with no first line. If the file
			// cannot be opened, the exception skips setText and the path box stays empty.
			stuSchedFullPathS = defaultStuSchedPathS;
			FileReader inFile = new FileReader(new File(setupPATH));
			LineNumberReader inStream = new LineNumberReader(inFile);
			stuSchedFullPathS = inStream.readLine();
			
			if (stuSchedFullPathS == null)
			{
				stuSchedFullPathS = defaultStuSchedPathS;
			}

			stuSchedFullPathS = stuSchedFullPathS.trim();
			
			try
			{
				inStream.close();
				inFile.close();
			} 
			catch (Exception closeinput)
			{
			}
			
			stuSchedFullPathS = stuSchedFullPathS.trim();
			schedulepathT.setText(stuSchedFullPathS);
		}
		catch (Exception myEx1)
		{
			myEx1.printStackTrace();
		}
	}

	/**
	 * Overwrites the setup file with one line, the trimmed path box text. The outer catch covers
	 * failure to open the file for writing.
	 */
	void writeOptions()
	{
		try
		{
			PrintWriter printwrite = new PrintWriter(
				new FileWriter(setupPATH));

			try
			{
				String myPathS = schedulepathT.getText();
				
				if (myPathS == null)
				{
					myPathS = "";
				}

				myPathS = myPathS.trim();
				printwrite.println(myPathS);
				printwrite.close();
				printwrite = null;
			}
			catch (Exception writeerr)
			{
				System.out.println("in method 'writeOptions()', exception writeerr is: "+ writeerr.toString());
				System.out.println("Unable to write setup to file:  "+ setupPATH);
				new showDialog(thisPane,
								"Unable to create the setup's output file,\ncontact your tech coordinator",
								true);
			}
		}
		catch (Exception wroptoinserr)
		{
			System.out.println("exception wroptoinserr is:  "+ wroptoinserr.toString());
		}
	}

	/**
	 * Formats the current time with the pattern hh:mm ss aa and logs it. It stores the result as
	 * the start time when the flag is true and as the end time otherwise, and the final report
	 * shows both.
	 */
	void showcurrtime(boolean savestarttimeBool)
	{
		try
		{
			try
			{
				String dateformat = " EEE, MMM d, yyyy";
				String timeformat = " hh:mm ss aa ";
				outtimeS = "";
				SimpleDateFormat dateform = new SimpleDateFormat();
				GregorianCalendar realDate = null;
				realDate = new GregorianCalendar();
				dateform.applyPattern(timeformat);
				outtimeS = dateform.format(realDate.getTime());
			}
			catch (Exception settimeerr)
			{
				System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "+ settimeerr.toString());
			}

			if (outtimeS == null)
			{
				outtimeS = "";
			}

			outtimeS = outtimeS.trim();
			System.out.println("");
			System.out.println("====================================================");
			System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "+outtimeS+"  =======");
			System.out.println("====================================================");
			System.out.println("");

			if (savestarttimeBool)
			{
				startedtimeS = outtimeS;
			}
			else
			{
				endtimeS = outtimeS;
			}
		}
		catch (Exception showcurrtimeerr)
		{
			System.out.println("exception showcurrtimeerr is:  "+ showcurrtimeerr.toString());
		}
	}

	/**
	 * Builds the progress window only when busy is false, and sets busy to true. Closing that
	 * window sets busy back to false, and the import loop checks busy before each record. The
	 * import thread clears busy just before its one call here, so a fresh window is always built.
	 */
	void showProgress(String framemsgS)
	{
		try
		{
			if (busy == false)
			{
				if (framemsgS == null)
				{
					framemsgS = "IN PROGRESS";
				}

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
				importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, BorderLayout.CENTER);
				importProcessDialog.setResizable(false);
				// Stops the main frame from hiding itself on a close request while an import runs.
				// Its own window listener still receives the event.
				this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.setVisible(true);
			}
		}
		catch (Exception showprogerr)
		{
			System.out.println("in showProgress() method, exception showprogerr is:  "+ showprogerr.toString());
		}
	}
	
	/**
	 * Drops references to the shared fields and panels. After it runs, code that touches them
	 * would hit null, which is why the window listener calls it only when the thread is not alive.
	 */
	void closeAll()
	{
		try
		{
			System.out.println("in method closeAll of scPowerSchoolTmpSchedDBaseConversion");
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
		}
		catch (Exception closeallerr)
		{
			System.out.println("exception closeallerr is:  "+ closeallerr.toString());
		}
	}	
	
	/**
	 * Runs the import on its own thread. It probes for the table or creates it, checks for
	 * existing rows, truncates, reads the file, inserts line by line with auto-commit off, then
	 * indexes and reports. It reads schedulepathT, busy and the progress widgets from the
	 * enclosing frame.
	 */
	class scconvertPowerCreateSchedDbasePIPEThread extends Thread
	{
		/**
		 * Undoes rows inserted since the last periodic commit and puts the connection back into
		 * auto-commit mode. Each step has its own try block, so a failed rollback still restores
		 * auto-commit.
		 */
		private void rollbackAndRestoreCommit()
		{
			try
			{
				dlink.getConnection().rollback();
			}
			catch (Exception rollerr)
			{
				rollerr.printStackTrace();
			}

			try
			{
				dlink.getConnection().setAutoCommit(true);
			}
			catch (Exception autocomerr)
			{
				autocomerr.printStackTrace();
			}
		}

		public void run()
		{
			ResultSet tRS = null;
			PreparedStatement tPS = null;
			
			try
			{
				// The count query also serves as an existence test. An exception whose text
				// contains "does not exist" leads to creating the table, and any other exception
				// ends the thread.
				String testS = "select count(recnum) as cnt from schedpowersch";
				tPS = dlink.prepareStatement(testS, false);
				tRS = tPS.executeQuery();
			}
			catch (Exception testcreatedbase)
			{
				if (testcreatedbase.toString().indexOf("does not exist", 0) > -1)
				{
					showDialog sd = new showDialog(thisPane,
												   "The database named 'schedpowersch' did NOT exist, attempting\nto create it.\n",											   
												   true);
						
					try
					{
						// Creates the table with a serial key. The origsectionid, origtermid and
						// scheduled columns exist, but the insert below does not set them.
						String createS = "CREATE TABLE schedpowersch ("+
										 "recnum SERIAL PRIMARY KEY,"+
										 "buildid character (5),"+
										 "coursenum character (8),"+
										 "dateenroll date,"+
							 			 "dateleft date,"+
										 "expression character (9),"+
										 "id character (8),"+
										 "schoolid character (8),"+							 			 
										 "sectionid character (7),"+
										 "origsectionid character (9),"+
										 "sectionnumber character (5),"+
										 "studentid character (7),"+
										 "studyear character (8),"+
										 "teacherid character (5),"+
										 "termid character (4),"+
										 "origtermid character (6), "+
										 "scpowerschstartdate date,"+
										 "scheduled character (1) "+
										 ");";
						
						PreparedStatement tps = dlink.prepareStatement(createS,false);
						tps.executeUpdate();
					}
					catch (Exception createdbaseerr)
					{
						sdbasePIPEthread = null;						
						System.out.println("in scconvertPowerCreateSchedDbasePIPEThread, exception 'createdbaseerr' is:  "+ createdbaseerr.toString());
						sd = new showDialog(thisPane,
											 "Problem creating database named 'schedpowersch'\n\n" +
											 "Aborting the dbase creation process.\n\n" +
											 "ERROR:\n\n"+createdbaseerr.toString() + "\n\n",
											 true);
						return;
					}
				}
				else
				{
					sdbasePIPEthread = null;
					System.out.println("in scconvertPowerCreateSchedDbasePIPEThread, exception 'testcreatedbase' is:  "+ testcreatedbase.toString());
					new showDialog(thisPane,
									"Problem testing for an existing database named 'schedpowersch'\n\n" +
									"Aborting the database creation of dbase 'schedpowersch'.\n\n",									
									true);
					return;
				}
			}
	
			String cntS = "";
			
			try
			{			
				// When the table was just created, tRS is still null, so cntS stays blank and is
				// treated as 0 below.
				if (tRS != null && tRS.first())
				{
					cntS = tRS.getString("cnt");	
				}
			}
			catch (Exception testexisting)
			{
				int n = JOptionPane.showConfirmDialog(scPowerSchoolTmpSchedDBaseConversion.this,
		                "Problem testing for records in dbase named 'schedpowersch'.\n\n" +
		                "No records should exist.\n\n" +
		                "Do you want to continue?",
			            "PROBLEM TESTING FOR EXISTING RECS IN TMP POWER SCHOOL SCHED DBASE 'schedpowersch'", 
			            JOptionPane.YES_NO_OPTION);

					if (n != JOptionPane.YES_OPTION)
					{
						sdbasePIPEthread = null;									
						return;
					}									
			}						
			
			try
			{
	  			// With a null tRS this close throws, and the empty catch skips past it.
	  			tRS.close();
	  			tRS = null;
			}
			catch (Exception closetRS)
			{
			}						

			if (cntS == null)
			{
				cntS = "";
			}
			
			cntS = cntS.trim();
			
			if (cntS.equals(""))
			{
				cntS = "0";
			}
			
			int cntI = Functions.atoi(cntS);

			// Existing rows only trigger a question. Declining ends the thread, while accepting
			// falls through to the truncate, which also runs when the table is already empty.
			if (cntI > 0)
			{
				int n = JOptionPane.showConfirmDialog(scPowerSchoolTmpSchedDBaseConversion.this,
		                cntI + " records were found in dbase named 'schedpowersch'.\n\n" +
		                "These should be deleted before continuing.\n\n" +
		                "Do you want to continue.  Selecting to continue will\n" +
		                "trunacte all records from the database 'schedpowersch',\n" +
		                "and insert the new records from the text file.",
			            "EXISTING RECS FOUND IN TEMP POWER SCHOOL SCHED DBASE 'schedpowersch'", 
			            JOptionPane.YES_NO_OPTION);

					if (n != JOptionPane.YES_OPTION)
					{
						sdbasePIPEthread = null;									
						return;
					}				
			}
				
				try
				{
					System.out.println("TRUNCATING SCHEDPOWERSCH");
    				dlink.executeUpdate("truncate schedpowersch", false); 				
				}
				catch (Exception del)
				{
					del.printStackTrace();
				}
			
			File defaultFile = null;
	
			FileReader schedFR = null;
			BufferedReader schedBR = null;

				try
				{
//					open the import file
					showcurrtime(true); //true = populate starttime, else end time
						
					// The path is taken from the text box at this moment, not from
					// stuSchedFullPathS.
					String path = schedulepathT.getText(); 
					
					if (path == null)
					{
						path = "";
					}
					
					path = path.trim();
					
					defaultFile = new File(path);
					
					if (! defaultFile.exists())
					{
						sdbasePIPEthread = null;												
						new showDialog(thisPane,
										"Unable to find the POWER SCHOOL student schedule file\n" +
										"you selected for import.\n\n" +
										"Aborting the database creation of dbase 'schedpowersch'.\n\n" +
										"Your file is:  "+ path,
										true);		
						return;
					}
						
					schedFR = new FileReader(defaultFile);
					schedBR = new BufferedReader(schedFR);
					scheduleimportFile = new StringBuffer();

					try
					{
						// The file's first line is treated as a header and discarded.
						schedBR.readLine(); //skip past header record					
					}
					catch (Exception skipfirstline)
					{
					}

					int recNumI = 0;
					// At end of file readLine returns null, and StringBuffer.append writes the
					// four characters null, so the substring(0, 10) check below throws and the
					// file counts as having no records. A first data line shorter than ten
					// characters, or blank in its first ten, is treated the same way.
					scheduleimportFile.append(schedBR.readLine());
					boolean norecsBool = false; 
					String nulltest1S = "";
					
					try
					{
						nulltest1S = scheduleimportFile.substring(0, 10); //if empty record, exception thrown						
					}
					catch (Exception testendoffile)
					{
						System.out.println("exception testendoffile is:  "+ testendoffile.toString());					
						norecsBool = true;
					}
						
					if (! norecsBool)
					{				
						if (nulltest1S == null)
						{
							nulltest1S = "";
						}
							
						nulltest1S = nulltest1S.trim();
						
						if (nulltest1S.equals(""))
						{
							norecsBool = true;
						}
					}
					
					if (scheduleimportFile == null ||
						scheduleimportFile.length() < 1 ||
							norecsBool)
					{
						sdbasePIPEthread = null;												
						defaultFile = null;
						
						try
						{
							schedFR.close();
							schedFR = null;
						}
						catch (Exception closeinput)
						{							
						}
						
						try
						{
							schedBR.close();
							schedBR = null;							
						}
						catch (Exception closeinput)
						{							
						}
						
						try
						{
							scheduleimportFile = null;
						}
						catch (Exception closescheduleimportFile)
						{							
						}
						
						new showDialog(thisPane,
										"No information was found in the POWER SCHOOL student\n" +
										"schedule file you selected for conversion.\n\n" +
										"Aborting the conversion.\n\n" +
										"Your file is:  "+ path,
										true);
						return;
					}					
				}
				catch (Exception cdbaseerr)
				{
					cdbaseerr.printStackTrace();
					System.out.println("in scPowerSchoolTmpSchedDBaseConversion.java, exception 'cdbaseerr' is:  "+ cdbaseerr.toString());
				}
			
			int recNumI = 0;
			int schedprdrecsInsertedI = 0;
			// busy is cleared so that showProgress builds a new window even if an earlier run left
			// the flag set.
			busy = false;
			showProgress("Importing the POWER SCHOOL Student Schedule Records");
			boolean infoFoundBool = true;
			boolean insertmadeBool = false;
			boolean invstualreadyprocBool = false;
			Vector valuesV = new Vector(1,1);
			Vector tokenV = new Vector(1,1);			

			String buildidS  = "";
			String coursenumS  = ""; 
			String dateenrollS = "";
			String dateleftS  = ""; 
			String expressionS  = ""; 
			String idS  = ""; 
			String schoolidS  = "";
			String sectionidS  = "";
			String sectionnumberS  = "";
			String studentidS  = ""; 
			String studyearS = ""; 
			String teacheridS  = ""; 
			String termidS  = ""; 
					
			// Thirteen placeholders take the fields in order. The two dates are parsed with
			// MM/dd/yyyy, which is why the loop zero-pads them, and scpowerschstartdate is filled
			// with the database's current_date.
			String insS = "insert into schedpowersch (buildid,"+
												      "coursenum,"+
												      "dateenroll,"+
												      "dateleft,"+
												      "expression,"+
												      "id,"+
												      "schoolid,"+
												      "sectionid,"+
												      "sectionnumber,"+
												      "studentid,"+
												      "studyear,"+
												      "teacherid,"+
												      "termid,"+
												      "scpowerschstartdate"+
												      		")"+
												      "values (?,?,to_date(?,'MM/dd/yyyy'),"+
												      				"to_date(?,'MM/dd/yyyy'),"+
												      				"?,?,?,?,?,?,?,?,?,current_date)";

//			origsectionid and origtermid are not populated here
			PreparedStatement inPS = null;
			// Row counter that sets the commit and console-dot intervals; it is set to 0 once the
			// insert statement is prepared.
			int counter;
						
			try
			{
				inPS = dlink.prepareStatement(insS, false);
counter = 0;
			}
			catch (Exception setprepstmterr)
			{
				sdbasePIPEthread = null;								
				System.out.println("in thread to create/populate schedpowersch dbase");
				System.out.println("was trying to create the default prepared statement, exception 'setprepstmterr' is:  "+ setprepstmterr.toString());
				new showDialog(thisPane,
								"Problem creating the default 'prepared statement'.\n\n" +
								"Stopping this program's execution.\n\n" +
								"ERROR:\n\n"+setprepstmterr.toString(),
								true);
				return;
			}

			try
			{
				// Auto-commit is turned off so that rows are grouped into the periodic commits
				// below. It is restored after the final commit, and after a rollback on early
				// returns inside the loop.
				dlink.getConnection().setAutoCommit(false);
			}
			catch (Exception setcom)
			{
				setcom.printStackTrace();
			}
													
			// Each pass handles the line already held in scheduleimportFile and then reads the
			// next one, so the first data line, read before the loop, is inserted on the first
			// pass.
			do
			{
				// the user closed the progress window
				if (busy == false)
				{
					// Rows since the last commit are rolled back, but batches that were already
					// committed stay in the table.
					rollbackAndRestoreCommit();
					try
					{
						importProcessDialog.setVisible(false);	
						importProcessDialog.dispose();
						importProcessDialog = null;
					}
					catch (Exception closeprogressex2)
					{
						System.out.println("exception closeprogressex2 is:  "+ closeprogressex2);
					}
					
					sdbasePIPEthread = null;
					defaultFile = null;
					scheduleimportFile = null;

					try
					{
						schedFR.close();
						schedFR = null;
					} 
					catch (Exception closeinput)
					{
					}

					try
					{
						schedBR.close();
						schedBR = null;
					}
					catch (Exception closeinput)
					{
					}
					
					new showDialog(thisPane,
									"The conversion has been prematurely stopped !",
									true);
					return;
				}
				
				// recNumI counts lines handled and is reported at the end beside the count of rows
				// actually inserted.
				recNumI++;
							
				if (scheduleimportFile != null &&
					! scheduleimportFile.equals(""))
				{
					// The label shows the 1-based number of the record being processed, and the
					// panels are redrawn right away.
					importProcessLabel.setText("Processing import file record " + recNumI);
					importProcessPanel2.repaint();
					importProcessPanel.paint(importProcessPanel.getGraphics());
				
					buildidS = "";
					coursenumS = "";
					dateenrollS = "";
					dateleftS = "";
					expressionS = "";
					idS = "";
					schoolidS = "";
					sectionidS = "";
					sectionnumberS = "";
					studentidS = "";
					studyearS = "";
					teacheridS = "";
					termidS = "";

					String lineS = scheduleimportFile.toString();
					tokenV = new Vector();

//					pad a leading empty field so the tokenizer keeps it
					if (lineS.startsWith("|"))
					{
						lineS = " "+lineS;
					}
					
					PAMSTokenizer ftok = new PAMSTokenizer(lineS, "|");

					while (ftok.hasMoreTokens())
					{
						String mrToken = String.valueOf(ftok.nextToken());
						mrToken = StringUtil.scrub(mrToken);
						tokenV.addElement(mrToken);
					}
					
					// Field positions are fixed by the import file's column order: index 0 is the
					// first field (dropped), 7, 8 and 11 are skipped. A line with fewer than 17
					// fields has its missing fields taken as empty.
					while (tokenV.size() < 17)
					{
						tokenV.addElement("");
					}

					// For a line that starts with a pipe, the added space becomes field 0, so the
					// first real value lands at index 1 and becomes buildid.
					buildidS = String.valueOf(tokenV.elementAt(1));
					coursenumS = String.valueOf(tokenV.elementAt(2));					
					dateenrollS = String.valueOf(tokenV.elementAt(3));					
					dateleftS = String.valueOf(tokenV.elementAt(4));					
					expressionS = String.valueOf(tokenV.elementAt(5));
					idS = String.valueOf(tokenV.elementAt(6));					
					schoolidS = String.valueOf(tokenV.elementAt(9));					
					sectionidS = String.valueOf(tokenV.elementAt(10));					
					sectionnumberS = String.valueOf(tokenV.elementAt(12));
					studentidS = String.valueOf(tokenV.elementAt(13));
					studyearS = String.valueOf(tokenV.elementAt(14));					
					teacheridS = String.valueOf(tokenV.elementAt(15));					
					termidS = String.valueOf(tokenV.elementAt(16));												

//					do data cleanup
					buildidS = StringUtil.scrub(buildidS);
					coursenumS = StringUtil.scrub(coursenumS);
					dateenrollS = StringUtil.scrub(dateenrollS);
					dateleftS = StringUtil.scrub(dateleftS);
					expressionS = StringUtil.scrub(expressionS);
					idS = StringUtil.scrub(idS);
					schoolidS = StringUtil.scrub(schoolidS);
					sectionidS = StringUtil.scrub(sectionidS);
					sectionnumberS = StringUtil.scrub(sectionnumberS);
					studentidS = StringUtil.scrub(studentidS);
					studyearS = StringUtil.scrub(studyearS);
					teacheridS = StringUtil.scrub(teacheridS);
					termidS = StringUtil.scrub(termidS);
					
					// Dates must be MM/dd/yyyy for to_date in the insert. A leading zero is added to
					// a single-digit month or day, so 9/5/2024 becomes 09/05/2024.
					if (! dateenrollS.equals("") &&
						dateenrollS.length() < 10)
					{
						// The lookbehind matches only a digit that has no digit before it. In
						// 12/5/2024 the month is left alone and the day becomes 05, and the year
						// is never changed because no slash follows it. Strings of ten characters
						// or more skip this step.
						dateenrollS = dateenrollS.replaceAll("(?<!\\d)(\\d)/", "0$1/");
					}
					
					if (! dateleftS.equals("") &&
						dateleftS.length() < 10)
					{
						dateleftS = dateleftS.replaceAll("(?<!\\d)(\\d)/", "0$1/");
					}
					
					// School ids are zero-padded to three characters, so 25 becomes 025, and
					// anything longer than nine characters is cut to its first nine.
					if (! schoolidS.equals(""))
					{
						if (schoolidS.length() < 3)
						{
							do
							{
								schoolidS = "0"+schoolidS;
							} while (schoolidS.length() < 3);
						}
						else
							if (schoolidS.length() > 9)
							{
								schoolidS = schoolidS.substring(0,9);
							}
					}						

					// This runs after the padding, so 125, 225 and a padded 25 all end up as 025.
					if (schoolidS.equals("125") ||
							schoolidS.equals("225"))
					{
						schoolidS = "025";
					}						
					
					if (! idS.equals(""))							
					{
						// Both id and studentid are left-padded with zeros to seven characters, so
						// 4521 becomes 0004521. Longer values are kept as they are.
						if (idS.length() < 7)
						{								
							do
							{
								idS = "0"+idS;
							} while (idS.length() < 7);
						}
					}
					
					if (! studentidS.equals(""))							
					{
						if (studentidS.length() < 7)
						{								
							do
							{
								studentidS = "0"+studentidS;
							} while (studentidS.length() < 7);
						}
					}						
					
// counter goes up before the modulo test and before the insert. The first commit therefore fires
// when counter reaches 1000 and covers the 999 rows inserted so far. Each later commit covers 1000
// rows, and the commit after the loop takes the rest.
counter++;

try { 
	if (counter % 1000 ==0) 
	{ 
		dlink.getConnection().commit(); 
		System.out.println("COMMITED A BATCH...");
	} 
} catch (Exception comit) 
{ 
	comit.printStackTrace(); 
}
								
// Prints a dot to the console every 100 records as a progress trace.
if(counter%100==0) 
	System.out.print("."); 

					try
					{
//						insert new record
						inPS.setString(1,buildidS);
						inPS.setString(2,coursenumS);
						inPS.setString(3,dateenrollS);
						inPS.setString(4,dateleftS);
						inPS.setString(5,expressionS);
						inPS.setString(6,idS);
						inPS.setString(7,schoolidS);
						inPS.setString(8,sectionidS);
						inPS.setString(9,sectionnumberS);
						inPS.setString(10,studentidS);
						inPS.setString(11,studyearS);
						inPS.setString(12,teacheridS);
						inPS.setString(13,termidS);

						// If one insert fails, the import stops. Earlier commits stay in place,
						// and rows inserted since the last commit are rolled back.
						inPS.executeUpdate();
						insertmadeBool = true;
						schedprdrecsInsertedI++;
					}
					catch (Exception insertnewrec)
					{
						// Cleanup here matches the stop branch at the top of the loop: the
						// progress window is closed, shared references are dropped, and both
						// readers are closed before the thread returns.
						rollbackAndRestoreCommit();

						try
						{
							importProcessDialog.setVisible(false);	
							importProcessDialog.dispose();
							importProcessDialog = null;
						}
						catch (Exception closeprogressex2)
						{
							System.out.println("exception closeprogressex2 is:  "+ closeprogressex2);
						}
						
						System.out.println("exception insertnewrec is:  "+ insertnewrec.toString());
						new showDialog(thisPane,
										"Problem inserting a new record in database 'schedpowersch'.\n\n" +
										"Stopping the program's execution.\n\n" +
										"ERROR:\n\n"+insertnewrec.toString(),
										true);
						sdbasePIPEthread = null;
						defaultFile = null;
						scheduleimportFile = null;

						try
						{
							schedFR.close();
							schedFR = null;
						}
						catch (Exception closeinput)
						{
						}

						try
						{
							schedBR.close();
							schedBR = null;
						} 
						catch (Exception closeinput)
						{
						}
						
						return;
					}						
				
					infoFoundBool = true;						
					// A new buffer is needed because append would otherwise add the next line onto
					// the current one.
					scheduleimportFile = new StringBuffer();
					
					// read the next line; end of file or a short line ends the loop
					try
					{
						scheduleimportFile.append(schedBR.readLine());						
					}
					catch (Exception readnextline)
					{
						System.out.println("exception readnextline is:  "+ readnextline);						
						infoFoundBool = false;
					}

					if (infoFoundBool)
					{
						String nulltestS = "";
						
						try
						{
							// As with the first line, the null written at end of file is only four
							// characters long, so this substring throws and ends the loop. A line
							// shorter than ten characters ends it too, even when more lines
							// follow.
							nulltestS = scheduleimportFile.substring(0, 10); //if empty record, exception thrown						
						}
						catch (Exception testendoffile)
						{
							infoFoundBool = false;
						}							
						
						if (infoFoundBool)
						{				
							if (nulltestS == null)
							{
								nulltestS = "";
							}
								
							nulltestS = nulltestS.trim();
							
							if (nulltestS.equals(""))
							{
								infoFoundBool = false;
							}
							else
								if (scheduleimportFile == null || scheduleimportFile.length() < 1)
								{
									infoFoundBool = false;
								}							
						}
					}
				}
			} while (infoFoundBool);					
				
			try
			{
				// This commit takes the rows added since the last periodic commit. Auto-commit is
				// restored afterwards so the index statements below each run on their own.
				dlink.getConnection().commit(); //commit everything
			}
			catch (Exception commit)
			{
				commit.printStackTrace();
			}
			
			try
			{
				dlink.getConnection().setAutoCommit(true);
			}
			catch (Exception commitit)
			{
				commitit.printStackTrace();
			}
				
			// Builds three indexes on schoolid, paired with sectionnumber, coursenum and
			// sectionid, then reindexes the table. They share one try block, so a failure in any
			// statement skips the ones after it and shows a dialog, while the committed rows stay
			// in place.
			DisplayMessage ndxmsg = new DisplayMessage("creating indexes on dbase 'schedpowersch', wait...");

			try
			{
				String indxS = "create index scpowerschsect on schedpowersch (schoolid,sectionnumber);";
				System.out.println("creating index:  "+indxS);
				int indexokI = dlink.executeUpdate(indxS, false);
				
				indxS = "create index scpowerschcrsno on schedpowersch (schoolid,coursenum);";
				System.out.println("creating index:  "+indxS);
				indexokI = dlink.executeUpdate(indxS, false);
				
				indxS = "create index scpowerschsectid on schedpowersch (schoolid,sectionid);";
				System.out.println("creating index:  "+indxS);					
				indexokI = dlink.executeUpdate(indxS, false);				

				String reindexS = "reindex table schedpowersch force;";
				System.out.println("reindexing the index 'scpowerschsect'");
				dlink.executeUpdate(reindexS, false);
			}
			catch (Exception createindex)
			{
				try
				{
					ndxmsg.setVisible(false);
					ndxmsg = null;
				}
				catch (Exception closendxmsg)
				{
				}						
				
				System.out.println("exception createindex is:  "+ createindex.toString());
				new showDialog(thisPane,
								"Problem creating index 'scpowerschsect' on the new database\n" +
								"'schedpowersch'.\n\n" +
								"ERROR:\n\n"+createindex.toString(),
								true);
			}
			
			try
			{
				ndxmsg.setVisible(false);
				ndxmsg = null;
			}
			catch (Exception closendxmsg)
			{
			}						

			// Both branches record the end time, and only a run with no successful insert also
			// warns the user.
			if (insertmadeBool)
			{
				showcurrtime(false); //true means is start time
			}
			else
			{
				showcurrtime(false); //true means is start time
				new showDialog(thisPane,
								"Program did NOT insert any new student schedule records.",
								true);
			}
			
			try
			{
				importProcessDialog.setVisible(false);	
				importProcessDialog.dispose();
				importProcessDialog = null;
			}
			catch (Exception closeprogressex)
			{
				System.out.println("exception closeprogressex is:  "+ closeprogressex);
			}

			try
			{
				sdbasePIPEthread = null;
			}
			catch (Exception stopthreaderr)
			{
				System.out.println("exception stopthreaderr is:  "+ stopthreaderr.toString());
			}
			
			// The end time is taken again after the progress window closes, so the report shows
			// this later time.
			showcurrtime(false); //true means is start time			
			
			try
			{
					// recNumI is the number of lines the loop handled and schedprdrecsInsertedI
					// the number inserted. On a normal finish the two match, since any failed
					// insert returns earlier.
					new showDialog(thisPane,
									"Finished creating/populating the POWER SCHOOL student schedule database 'schedpowersch'.\n\n" +
									"Total number schedule records in conversion file:  "+recNumI+".\n\n"+
									"Number of schedule records created:  "+schedprdrecsInsertedI+".\n\n"+											
									"START TIME:  "+startedtimeS+"  END TIME:  "+endtimeS+"\n\n",true);
			}
			catch (Exception showresultserr)
			{
				System.out.println("exception showresultserr is:  "+ showresultserr.toString());
				System.out.println("was just trying to show results of the dbase creation");
			}
		}
	}
}
