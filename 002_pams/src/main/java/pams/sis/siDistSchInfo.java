/*
 * Builds a full-screen Swing window that reads sponsor and calendar table rows for a chosen year
 * and district, shows a principal-change report or a calendar report in a sortable table, and
 * writes the shown rows to a comma-separated file. The constructor checks access, builds the
 * column-definition vectors, lays out the window through createScreen and opens the modal setup
 * dialog from getSetup. That dialog's OK handler stores the year, district, report type and
 * previous year in fields, then runs displayprincipalresults or displaycalendarresults. Both pass
 * row vectors to createScreensTable, which replaces the main table that exportTable later writes
 * out.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;

/**
 * The frame can be closed two ways, by the window's close box or by the QUIT button, and both run
 * closeAll before dispose. Most fields are null afterwards, so no method of this class may run on
 * the instance again.
 */
public class siDistSchInfo extends javax.swing.JFrame
{
	/**
	 * When true, the calendar, district and school query text is printed to standard output before
	 * each of those queries runs; nothing else reads it.
	 */
	boolean debugBool = false;

	/**
	 * Setup dialog size in pixels. getSetup sizes the dialog with both values, and
	 * createScreensFileSelTable derives the report-type column width from the width: 250 minus 40
	 * gives 210.
	 */
	int setupDialWidthI = 250;
	int setupDialHeightI = 180;

	/**
	 * Four-character school year made of two two-digit parts, such as 0506 as built by getYears.
	 * It is bound as the year parameter of every year-filtered query, shown in the main heading
	 * and placed in the export file name.
	 */
	String schoolYearS = "";
	String schoolDistrictS = "";
	String schoolNumberS = "";
	String schoolNameS = "";
	/**
	 * Trimmed district captured in the constructor after any access override; getSetup falls back
	 * to it when the current district is blank.
	 */
	String origDistrictS = "";
	String origSchoolS = "";
	/**
	 * Access level: "RW" when master.pk is not "Y", otherwise the passType returned by secadd. The
	 * value "NA" makes the constructor stop before any window is built.
	 */
	String PermitS = "";
	/**
	 * Year returned by GetCurrYear, kept apart from schoolYearS so that getSetup can restore a
	 * blank year and getYears can centre its list on it.
	 */
	String saveYrS = "";
	/**
	 * Text of the report-type row checked in the setup dialog, "Principal" or "Calendar". The OK
	 * handler branches on it and the export handler picks the file-name prefix from it.
	 */
	String fileselectedS = "";
	/**
	 * Set only by the OK handler, and only for the Principal report, from getprevyr;
	 * displayprincipalresults binds it as the year of its second sponsor query.
	 */
	String prevyrS = "";//used for getting previous year for file comparions

	/**
	 * Column definitions from buildtablevectors. Each element is a five-item Vector holding header
	 * text, tooltip, width as text, column class and report title, in display order.
	 */
	Vector principalRptinfoV = new Vector(1,1);
	Vector calendarRptinfoV = new Vector(1,1);

	/**
	 * Three-digit school numbers from getSchools for the chosen year and district, refreshed only
	 * before the calendar report; displaycalendarresults checks each one against the calendar rows
	 * it built.
	 */
	Vector schoolsV = new Vector(1,1);

	/**
	 * Setup-dialog table with a checkbox column and a report-type column.
	 * createScreensFileSelTable replaces both the table and its scroll pane each time the dialog
	 * opens, so only the current instance holds the user's choice.
	 */
	JTable fileselTable = new JTable();
	siDistSchInfoFileSelTableModel strfsTM;
	JScrollPane selFileTblScroll = new JScrollPane();
	JPanel setupmidPanel;
	JPanel setupfileselTablePanel = new JPanel(new GridLayout(1,1));
	/**
	 * Main-screen scroll pane and table. createScreensTable discards both and builds new ones for
	 * every report, so references to an older table go stale after each rebuild.
	 */
	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	siDistSchInfoMainTblModel sidistschInfoTM;
	/**
	 * Sorting wrapper around the current main model. myTable is built on it, so exportTable reads
	 * rows through this wrapper when it calls myTable.getModel().
	 */
	TableSorter tableSorter;

	Master master;
	Container thisPane;
	JFrame thisFrame;
	/**
	 * This is the shared instance, so the delays set in createScreen apply to the tooltips of
	 * every Swing component in the running program, not just this frame.
	 */
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	boolean hasKP = false;
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);//panels
	Color greenColor = new Color(204,255,204);//tables
	Color ltBlueC = new Color(200,250,250);

	/**
	 * Screen size in pixels, read in createScreen; the frame is sized to the full width and to the
	 * height less 30.
	 */
	int screenWidth;
	int screenHeight;

	/**
	 * Holds the most recent message dialog; each new error or notice replaces the reference.
	 */
	showDialog myDialog;

	/**
	 * Save-file chooser created by the export handler. exportTable reads the chosen path from it,
	 * so exportTable may only run while this is set, and the handler clears it afterward.
	 */
	JFileChooser chooser;

	String titleinfoS = "DOE DISTRICT SCHOOL INFORMATION";
	/**
	 * Main-screen heading. createScreensTable rewrites its text, starting from titleinfoS and
	 * adding the report title and the year.
	 */
	JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
	miscButton setupB = new miscButton("SETUP","Change your setup options");
	miscButton helpB = new miscButton("HELP","Get help for this program");
	miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
	miscButton quitB = new miscButton("QUIT","Quit the roster program");
	miscButton exportB = new miscButton("EXPORT","Create export file");
	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel mainButtonPanel = new JPanel();
	JPanel mainscrnsetupPanel = new JPanel();

	/**
	 * Takes school and district from Master. When master.pk is "Y", it replaces them and the
	 * access level with the values from secadd. The column definitions are built before
	 * createScreen because createScreen's blank table needs principalRptinfoV. The setup dialog is
	 * modal, so the constructor does not return until the user closes it.
	 */
	public siDistSchInfo(Master m)
	{
		master = m;
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		if(master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;

			secadd thisAdd = new secadd(m,"SIS","District School Information Export");
			PermitS = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// Denial shows a bare dialog and returns before the window listener, layout or setup
			// run, so this frame is never made visible.
			if(PermitS.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else
		{
			PermitS = "RW";
		}

		// Null becomes "" before the trim, so later equals calls and concatenation never see null;
		// origDistrictS keeps this trimmed copy.
		if(schoolDistrictS == null)
		{
			schoolDistrictS = "";
		}

		schoolDistrictS = schoolDistrictS.trim();
		origDistrictS = schoolDistrictS;

		if(schoolNumberS == null)
		{
			schoolNumberS = "";
		}

		schoolNumberS = schoolNumberS.trim();
		origSchoolS = schoolNumberS;

		thisFrame = this;
		thisPane = this.getContentPane();

		// Closing the window through its frame button takes the same steps as QUIT: release the
		// fields, hide, dispose and drop the self reference.
		this.addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					closeAll();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			}
		);

		try
		{
			// Argument 1 builds the three principal columns and argument 2 the five calendar
			// columns. Both must exist before createScreen runs and before either report runs.
			principalRptinfoV = buildtablevectors(1);
			calendarRptinfoV = buildtablevectors(2);

			createScreen();

			// Shows the help text loaded by scUtility in a box before the setup dialog. A failure
			// here is only logged and reported in a notice, and startup carries on.
			scUtility scu = new scUtility();
			try
			{
				String msg = scu.readFile("[helpsiDistSchInfo]");
				scu.showRedBox(this,msg,"District School Information Export  06/30/2005",600,500,true,true);
			}
			catch(Exception showseplaceredboxex)
			{
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
				myDialog = new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
			}
			try
			{
				scu = null;
			}
			catch(Exception closescu)
			{
				//ignore
			}
			// Opens the setup dialog right away, so the user picks a year, district and report
			// before anything is queried.
			getSetup();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Problem found while starting the program.\n\n" +
									  "ERROR:\n\n" +
									  e.toString() + "\n",
									  "PROGRAM STARTUP ERROR:", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Sets the tooltip timing, loads the current year, trims the district and school name, cuts
	 * the school number, lays out the three panels and shows the frame. Only then are the button
	 * listeners added. Any exception is logged and reported in a dialog.
	 */
	void createScreen()
	{
		try
		{
			// Delays are in milliseconds. A tooltip appears after 2 seconds and stays 15 seconds.
			// If the pointer reaches another component within 3 seconds, that component's tooltip
			// shows at once.
			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000);
			toolTipManager.setReshowDelay(3000);

			GetCurrYear gcy = new GetCurrYear();
			schoolYearS = gcy.getDate();
			gcy = null;

			if(schoolYearS == null)
			{
				schoolYearS = "";
			}

			schoolYearS = schoolYearS.trim();
			saveYrS = schoolYearS;

			if(schoolDistrictS == null)
			{
				schoolDistrictS = "";
			}

			schoolDistrictS = schoolDistrictS.trim();

			schoolNameS = master.getSchoolName();
			if(schoolNameS == null)
			{
				schoolNameS = "";
			}

			schoolNameS = schoolNameS.trim();

			//keep only the part of the school number before the first space
			int spaceLocI = -1;
			// Only the part before the first space is kept for the title, so a school value of
			// "123 MAIN" becomes "123"; a value with no space is left whole.
			spaceLocI = schoolNumberS.indexOf(" ",0);

			if(spaceLocI > -1)
			{
				schoolNumberS = schoolNumberS.substring(0,spaceLocI);
			}

			mainPanel.setLayout(new BorderLayout());

			mainscrnsetupPanel = new JPanel();
			mainscrnsetupPanel.setBackground(panelbg);
			topPanel.add(mainscrnsetupPanel,null);
			mainscrnPanelInfoLabel.setForeground(Color.red);
			mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
			mainscrnsetupPanel.add(new JLabel("     "));//used for spacing

			myTablePanel.add(myTblScroll,null);
			myTblScroll.getViewport().add(myTable,null);
			// An empty principal table is shown first, so the screen has column headers and a
			// heading before any report is run.
			createBlankTable(principalRptinfoV);

			mainButtonPanel.add(exportB,null);
			mainButtonPanel.add(setupB,null);
			mainButtonPanel.add(helpB,null);
			mainButtonPanel.add(termsB,null);
			mainButtonPanel.add(quitB,null);

			mainButtonPanel.setBackground(panelbg);
			botPanel.add(mainButtonPanel,null);

			mainPanel.add(topPanel,BorderLayout.NORTH);
			mainPanel.add(myTablePanel,BorderLayout.CENTER);
			mainPanel.add(botPanel,BorderLayout.SOUTH);

			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			myTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);

			//BEVELS FOR SCREEN PANELS
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			thisPane.add(mainPanel);
			thisPane.setBackground(panelbg);

			//SET THE SIZE OF THE SCREEN
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// Fills the screen width and all but 30 pixels of its height; the title ends with the
			// tag from getVersion.
			this.setSize(screenWidth,screenHeight - 30);
			this.setTitle("District Information Report:  " + schoolNumberS + " " + schoolNameS + "  siDistSchInfo.java    " + getVersion());
			this.setVisible(true);

			///////////////////////////////////////BEGIN ACTION LISTENERS///////////////////////////////////////////

			//when  the exportb button is clicked
			exportB.addActionListener(
				new ActionListener()
				{
					// Export handler. seRedExport asks the user to confirm, and a false proceedB
					// ends the handler. The handler then builds a default file name, shows a save
					// dialog and calls exportTable only on approval. For the principal report,
					// district 12 and year 0506, the name is
					// dist_school_principal_DIST_12_FOR_YEAR_0506_ followed by the current date as
					// MM_dd_yyyy and then .csv.
					public void actionPerformed(ActionEvent e)
					{
						try //ask the user whether to go on with the export
						{
							seRedExport rb = new seRedExport(thisFrame);
							if(rb.proceedB == false)
							{
								return;
							}
							rb = null;
						}
						catch(Exception showexportredbox)
						{
							System.out.println("in program 'siDistSchInfo, exception showexportredbox is:  " + showexportredbox.toString());
							showexportredbox.printStackTrace();
						}

						try
						{
							String outfileS = "";
							String exporttitleS = "Export File:  " + fileselectedS;

							// A report type other than the two known ones leaves the prefix empty,
							// so the name starts with _DIST_.
							if(fileselectedS.equals("Principal"))
							{
								outfileS = "dist_school_principal";
							}
							else if(fileselectedS.equals("Calendar"))
							{
								outfileS = "dist_school_calendar";
							}

							outfileS = outfileS + "_DIST_" + schoolDistrictS + "_FOR_YEAR_" + schoolYearS + "_";

							String tcurrDateS = "";

							// The date uses the default time zone. If formatting fails, the name
							// simply has no date part.
							try
							{
								Calendar cal = Calendar.getInstance(TimeZone.getDefault());
								SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_yyyy");
								sdf.setTimeZone(TimeZone.getDefault());
								tcurrDateS = sdf.format(cal.getTime());
							}
							catch(Exception getcurrdateforexport)
							{
								System.out.println("in program 'siDistSchInfo, exception getcurrdateforexport is:  " + getcurrdateforexport.toString());
								System.out.println("was just trying to get current date for use in the name for the export files.");
								getcurrdateforexport.printStackTrace();
							}

							if(tcurrDateS == null)
							{
								tcurrDateS = "";
							}

							outfileS = outfileS + tcurrDateS;
							outfileS = outfileS + ".csv";

							chooser = new JFileChooser();
							chooser.setDialogTitle(exporttitleS);
							// The relative txt folder resolves against the program's working
							// directory; setSelectedFile pre-fills the name field with the built
							// name.
							chooser.setCurrentDirectory(new File("txt/"));
							chooser.setSelectedFile(new File(outfileS));
							chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
							// Cancelling the dialog writes nothing; in either case the chooser is
							// cleared afterward.
							int returnVal = chooser.showSaveDialog(siDistSchInfo.this);
							if ( returnVal == JFileChooser.APPROVE_OPTION )
							{
								exportTable();
							}
							try
							{
								chooser = null;
							}
							catch(Exception closeoldchooser)
							{
								System.out.println("in program 'siDistSchInfo, exception closeoldchooser is:  " + closeoldchooser.toString());
								closeoldchooser.printStackTrace();
							}
						}
						catch(Exception exportactionerr)
						{
							System.out.println("in program 'siDistSchInfo, exception exportactionerr is:  " + exportactionerr.toString());
							exportactionerr.printStackTrace();
							myDialog = new showDialog(thisPane,"Problem creating the export file.\n\nERROR:\n\n" + exportactionerr.toString(),true);
						}
					}
				}
			);

			//when  the setupb button is clicked
			setupB.addActionListener(
				new ActionListener()
				{
					// Resetting the table to the blank principal layout before the dialog opens
					// removes the previous report, so a cancelled setup leaves an empty screen
					// rather than old rows.
					public void actionPerformed(ActionEvent e)
					{
						createBlankTable(principalRptinfoV);
						getSetup();
					}
				}
			);

			//when the helpb is clicked
			helpB.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							// The wait cursor covers only the time taken to construct the help
							// screen.
							setCursor(new Cursor(Cursor.WAIT_CURSOR));
							ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpsiDistSchInfo");
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							appHelp = null;
						}
						catch(Exception helpEx)
						{
							System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
							System.out.println("Unable to show the help program");
							myDialog = new showDialog(thisPane,"Unable to process the help system",true);
						}
					}
				}
			);

			//when the termsB is clicked
			termsB.addActionListener(
				new ActionListener()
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
							System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
							System.out.println("Unable to run program 'miscDoTerms'");
							myDialog = new showDialog(thisPane,"Unable to process the terms",true);
						}
					}
				}
			);

			//when the quitB is clicked
			quitB.addActionListener(
				new ActionListener()
				{
					// Same steps as closing the window through its frame button.
					public void actionPerformed(ActionEvent e)
					{
						closeAll();
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;
					}
				}
			);

		}
		catch(Exception initEx)
		{
			System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
			myDialog = new showDialog(thisPane,"Unable to display the initialize the screen",true);
		}
	}

	/** This method displays a dialog listing choices on a new screen*/
	void getSetup()
	{
		// Builds and shows a modal setup dialog: year and district combo boxes at the top, the
		// report-type table in the middle, OK and Cancel at the bottom. A blank year or district
		// is first restored from saveYrS and origDistrictS, so the combos start on a real value.
		// The combo listeners write schoolYearS and schoolDistrictS as soon as a value is picked.
		// OK reads both combos again, validates them, asks for confirmation and only then runs a
		// report.
		try
		{
			if(schoolYearS.equals(""))
			{
				schoolYearS = saveYrS;
			}

			if(schoolDistrictS.equals(""))
			{
				schoolDistrictS = origDistrictS;
			}

			JDialog setupDial = new JDialog(this,"Setup For Dist Sch Info For DOE",true);
			setupDial.getContentPane().setLayout(new BorderLayout());

			setupDial.setSize(new Dimension(setupDialWidthI,setupDialHeightI));
			setupDial.setLocation(450,300);
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel,BorderLayout.CENTER);

			JPanel setuptopPanel = new JPanel(new BorderLayout());
			setupmidPanel = new JPanel(new BorderLayout());
			JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupmidPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			selbuttonPanel.setBackground(panelbg);

			setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			setupPanel.add(setuptopPanel,BorderLayout.NORTH);
			setupPanel.add(setupmidPanel,BorderLayout.CENTER);
			setupPanel.add(setupbotPanel,BorderLayout.SOUTH);

			setuptopPanel.add(yrdistPanel,BorderLayout.CENTER);

			setupmidPanel.add(setupfileselTablePanel,BorderLayout.CENTER);

			setupbotPanel.add(selbuttonPanel,BorderLayout.CENTER);

			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);

			// The list comes from getYears: six school years starting three before the current
			// one. The combo is editable, so a typed year that is not in the list is accepted too.
			JComboBox yrCombo = new PAMSComboBox(getYears(setupDial.getContentPane()));
			yrCombo.setToolTipText("Select year to process");
			yrCombo.setEditable(true);

			yrCombo.setPreferredSize(new Dimension(60,25));
			try
			{
				// Preselects the current year. On an editable combo, a value missing from the list
				// still shows as the selection.
				yrCombo.setSelectedItem(schoolYearS);
			}
			catch(Exception setyrcombo)
			{
				System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
			}

			// Each pick updates schoolYearS right away; a blank entry gets a warning, and OK
			// checks the combo again before anything runs.
			yrCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						//set the school year according to what the user selected
						schoolYearS = yrCombo.getSelectedItem().toString();

						if(schoolYearS == null)
						{
							schoolYearS = "";
						}

						schoolYearS = schoolYearS.trim();

						if(schoolYearS.equals(""))
						{
							myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid year",true);
							return;
						}
					}
					catch(Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			});

			JLabel distLabel = new JLabel("Dist:");
			distLabel.setForeground(ltBlueC);
			// Districts come from every sponsor row regardless of year, so a district listed here
			// may have no rows for the chosen year. The report methods then show their no-records
			// notices.
			JComboBox distCombo = new PAMSComboBox(getDists(setupDial.getContentPane()));
			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(true);
			distCombo.setPreferredSize(new Dimension(60,25));
			try
			{
				distCombo.setSelectedItem(schoolDistrictS);
			}
			catch(Exception setdistcombo)
			{
				System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
			}

			distCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						//set the school district according to what the user selected
						schoolDistrictS = distCombo.getSelectedItem().toString();

						if(schoolDistrictS == null)
						{
							schoolDistrictS = "";
						}

						schoolDistrictS = schoolDistrictS.trim();

						if(schoolDistrictS.equals(""))
						{
							myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid district number",true);
							return;
						}
					}
					catch(Exception getnewdistex)
					{
						System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
					}
				}
			});

			yrdistPanel.add(yearLabel);
			yrdistPanel.add(yrCombo);
			yrdistPanel.add(distLabel);
			yrdistPanel.add(distCombo);

			// The file-selection table is rebuilt every time the dialog opens, so Principal is
			// checked again by default. The frame's content pane is passed only as the parent for
			// an error dialog.
			setupfileselTablePanel.add(selFileTblScroll,null);
			selFileTblScroll.getViewport().add(fileselTable,null);
			createScreensFileSelTable(getContentPane());

			miscButton okButton = new miscButton("Ok","Save settings and close");
			miscButton cancelButton = new miscButton("Cancel","Cancel settings");

			setupbotPanel.add(okButton);
			setupbotPanel.add(cancelButton);

			// OK handler: reads the two combos, finds the checked report, collects every input
			// problem into one message, asks for confirmation, closes the dialog and then builds
			// the report.
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String tyrS = "";
						String tdistS = "";

						tyrS = yrCombo.getSelectedItem().toString();
						tdistS = distCombo.getSelectedItem().toString();

						if(tyrS == null)
						{
							tyrS = "";
						}

						tyrS = tyrS.trim();

						if(tdistS == null)
						{
							tdistS = "";
						}

						tdistS = tdistS.trim();

						boolean fileselectedBool = false;
						fileselectedS = "";

						try//verify that a file to process is actually selected
						{
							if(fileselTable == null)
							{
								myDialog = new showDialog(setupDial.getContentPane(),"Problem with the file selection table.\n\nIt is undefined.  Contact JPAMS.",true);
								return;
							}

							// Rows are scanned from the top, and the first row whose checkbox
							// reads true wins. The click handler can leave no row checked, which
							// is reported below as no data group.
							for(int tI = 0; tI < fileselTable.getModel().getRowCount(); tI++)
							{
								String selS = fileselTable.getModel().getValueAt(tI,0).toString();
								if(selS == null)
								{
									selS = "";
								}

								selS = selS.trim();
								if(selS.equals("true"))
								{
									fileselectedBool = true;
									fileselectedS = fileselTable.getModel().getValueAt(tI,1).toString();
									break;
								}
							}
						}
						catch(Exception testfiles)
						{
							System.out.println("setup ok button action, exception testfiles is:  " + testfiles.toString());
							testfiles.printStackTrace();
							myDialog = new showDialog(thisPane,"Unable to verify that a file to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testfiles.toString(),true);
							return;
						}

						if(fileselectedS == null)
						{
							fileselectedS = "";
						}

						fileselectedS = fileselectedS.trim();
						String errmsgS = "";

						if(tyrS.equals(""))
						{
							errmsgS = errmsgS + "\n" + "- Year not selected";
						}

						if(tdistS.equals(""))
						{
							errmsgS = errmsgS + "\n" + "- District not selected";
						}

						// Each failed check adds one line starting with "- ", so all problems are
						// shown together; an empty district and no checked row, for example, give
						// two lines.
						if(fileselectedBool == false || fileselectedS.equals(""))
						{
							errmsgS = errmsgS + "\n" + "- No data group to process selected";
						}

						//the principal report needs a previous year to compare against
						if(fileselectedS.equals("Principal"))
						{
							// Only the principal report needs a previous year, since it compares
							// each school's current principal data with that year's data.
							prevyrS = getprevyr(yrCombo);

							if(prevyrS == null)
							{
								prevyrS = "";
							}

							prevyrS = prevyrS.trim();

							if(prevyrS.equals(""))
							{
								errmsgS = errmsgS + "\n" + "- Unable to create previous year\n";
								// The extra contact line is added only when a year was given,
								// since a blank year already explains why no previous year could
								// be made.
								if(tyrS.equals("") == false)
								{
									errmsgS = errmsgS + "       Contact JPAMS";
								}
							}
						}

						if(errmsgS.equals("") == false)
						{
							errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
							myDialog = new showDialog(setupDial.getContentPane(),errmsgS,true);
							return;
						}

						//save results of inputs
						schoolYearS = tyrS;
						schoolDistrictS = tdistS;

						String contmsgS = "";
						contmsgS = contmsgS + "Are you sure you want to create the data for:\n\n" +
						"File:        " + fileselectedS + "\n" +
						"Year:      " + schoolYearS + "\n" +
						"District:  " + schoolDistrictS + "\n";
						if(fileselectedS.equals("Principal"))
						{
							contmsgS = contmsgS + "\n" + "(Using previous year:  " + prevyrS + " for " + "comparison)\n\n";
						}

						// Any answer other than Yes returns with the dialog still open, so the
						// user can change the settings.
						int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);

						if(n != JOptionPane.YES_OPTION)
						{
							return;
						}

						// The dialog is disposed before the report runs, which also ends the modal
						// wait in the code that opened it.
						setupDial.setVisible(false);
						setupDial.dispose();

						//Based on inputs, create the correct data type
						if(fileselectedS.equals("Principal"))//Principal information
						{
							displayprincipalresults(thisPane);
						}
						else if(fileselectedS.equals("Calendar"))
						{
							// The calendar report needs the school list for its missing-calendar
							// warning, so the list is loaded for the chosen year and district
							// first.
							schoolsV = new Vector(1,1);
							schoolsV = getSchools(setupDial.getContentPane());

							displaycalendarresults(thisPane);
						}
					}
					catch(Exception validinputforok)
					{
						System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
						validinputforok.printStackTrace();
						myDialog = new showDialog(thisPane,"Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(),true);
						return;
					}
				}
			});

			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});

			setupDial.setVisible(true);
		}
		catch(Exception getsetuperr)
		{
			System.out.println("in method 'getSetup()', of siDistSchInfo.java, exception 'getsetuperr' is:  " + getsetuperr.toString());
			getsetuperr.printStackTrace();
			myDialog = new showDialog(getContentPane(),"Problem showing the setup screen.\n\nERROR:\n\n" + getsetuperr.toString(),true);
		}
	}

	/**
	 * Returns the year before the selected one, never null, and "" when none can be made. When the
	 * selection is not the first item, the item before it is used: in getYears' ascending list
	 * from 0203 to 0708, 0506 sits at index 3 and yields 0405. At index 0, or at -1 for a typed
	 * value, the result is computed from two-digit parts instead; text that is not exactly four
	 * characters yields "".
	 */
	String getprevyr(JComboBox yrCombo)
	{
		String retyrS = "";
		try
		{
			int yrselndxI = yrCombo.getSelectedIndex();

			//test to see if there is a previous year in the combobox
			if(yrselndxI > 0)
			{
				retyrS = yrCombo.getItemAt(yrselndxI - 1).toString();
			}
			else
			{
				try
				{
					//get the selected year
					String syrS = yrCombo.getSelectedItem().toString();
					if(syrS == null)
					{
						syrS = "";
					}

					syrS = syrS.trim();

					//parse it into 2 parts
					if(syrS.length() == 4)
					{
						// Each two-digit part is turned into a number, decremented, and padded
						// back to two characters, so a part of 05 becomes 04.
						String fS = "";
						String eS = "";

						fS = syrS.substring(0,2);
						eS = schoolYearS.substring(2,4);
						int fI = Functions.atoi(fS);
						int eI = Functions.atoi(eS);

						//take both parts of the syr and decrease by 1
						fI--;
						eI--;
						fS = "";
						eS = "";

						fS = fS + fI;
						eS = eS + eI;

						if(fS.length() < 2)
						{
							fS = "0" + fS;
						}

						if(eS.length() < 2)
						{
							eS = "0" + eS;
						}

						retyrS = fS + eS;
					}
				}
				catch(Exception computelastyrerr)
				{
					System.out.println("in method 'getprevyr', exception computelastyrerr is:  " + computelastyrerr.toString());
				}
			}
		}
		catch(Exception getprevyrerr)
		{
			System.out.println("in method 'getprevyr', exception getprevyrerr is:  " + getprevyrerr.toString());
		}

		if(retyrS == null)
		{
			retyrS = "";
		}

		retyrS = retyrS.trim();
		return retyrS;
	}

	/**
	 * Writes every row of the main table's model to the file picked in the export handler's
	 * chooser, one line per row with values joined by commas. It refuses when the table has no
	 * rows, or has one row whose cells are all blank. That one blank row is the placeholder that
	 * createBlankTable and the report methods show when there is nothing to display. Any exception
	 * is logged and reported as no file created.
	 */
	void exportTable()
	{
		try
		{
			if(myTable.getModel().getRowCount() < 1)
			{
				myDialog = new showDialog(thisPane,"No records found on the screen to export !!!",true);
				return;
			}
            
            if(myTable.getModel().getRowCount() == 1)
            {
	            boolean datavalidBool = false;
	            for(int col = 0; col < myTable.getModel().getColumnCount(); col++)
	            {
		            String valS = myTable.getModel().getValueAt(0,col).toString();
		            if(valS == null)
		            {
			            valS = "";
		            }
			            
		            valS = valS.trim();
		            
		            if(valS.equals("") == false)
		            {
			            datavalidBool = true;
		            }
	            }
	            
	            if(! datavalidBool)
	            {
		            myDialog = new showDialog(thisPane,"No information found on the screen to export !!!",true);
					return;
	            }
            }
            
			// The FileWriter creates or truncates the file itself, so createNewFile afterwards
			// finds it already present; isFile then confirms the path is a regular file.
			String fileName = chooser.getSelectedFile().getPath();
			FileWriter myFile = new FileWriter(fileName);
			File outPut = new File(fileName);
			outPut.createNewFile();
			if(!outPut.isFile())
			{
				JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to create export out file.","Alert",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			PrintWriter pw;
			try
			{
				pw = new PrintWriter(myFile);
			}
			catch (Exception printWREx)
			{
				JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to file created.","Alert",JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			DisplayMessage dm = new DisplayMessage("Building the export file, please wait...");
			int rowcntI = myTable.getModel().getRowCount();

			// Capacity hint for each row buffer: the first row's trimmed value lengths plus 2 per
			// column, so values of lengths 5, 12 and 20 give 43.
			int ttllenI = 0;

			for(int col = 0; col < myTable.getModel().getColumnCount(); col++)
			{
				String valS = myTable.getModel().getValueAt(0,col).toString();
				if(valS == null)
				{
					valS = "";
				}
				valS = valS.trim();
				ttllenI += valS.length() + 2;//+2 for the , and the \r
			}

			// emptyBool marks the first value of a row, which is written without a leading comma;
			// every later value in the row gets one.
			boolean emptyBool = true;

			for(int i = 0; i < rowcntI; i++)
			{
				StringBuffer outS = new StringBuffer(ttllenI);
                
				emptyBool = true;

				for(int col = 0; col < myTable.getModel().getColumnCount(); col++)
				{
					String valS = myTable.getModel().getValueAt(i,col).toString();
					if(valS == null)
					{
						valS = "";
					}

					valS = valS.trim();

                    //strip commas out of the value so it stays in one csv column
					if(valS.indexOf(",",0) > -1)
					{
						// Commas are removed rather than quoted, so "Lee, Jr" is written as "Lee
						// Jr" and every line keeps the same number of columns.
						do
						{
							String e1S = "";
							String e2S = "";

							e1S = valS.substring(0,valS.indexOf(",",0));
							e2S = valS.substring((valS.indexOf(",",0) + 1),valS.length());

							valS = e1S + e2S;

							e1S = null;
							e2S = null;
						}while(valS.indexOf(",",0) > -1);
					}

					if(! emptyBool)
					{ 
						outS.append("," + valS);
					}
					else
					{
						emptyBool = false;
						outS.append(valS);
					}
				}

				// Each row ends with a carriage return alone, with no line feed.
				outS.append("\r");

				pw.print(outS);
				outS = null;
			}

			try
			{
				// The wait message is hidden before the writers are flushed and closed. Each close
				// step has its own catch, so one failure does not skip the next.
				dm.setVisible(false);
				dm = null;
			}
			catch(Exception closedm)
			{
				//ignore
			}

			try
			{
				pw.flush();
				pw.close();
				pw = null;
			}
			catch(Exception closeoldpw)
			{
				System.out.println("in method 'exportTable()', exception closeoldpw is:  " + closeoldpw.toString());
				closeoldpw.printStackTrace();
			}


			try
			{
				myFile.close();
				myFile = null;
			}
			catch(Exception closeoldmyFile)
			{
				System.out.println("in method 'exportTable()', exception closeoldmyFile is:  " + closeoldmyFile.toString());
				closeoldmyFile.printStackTrace();
			}

			try
			{
				outPut = null;
			}
			catch(Exception closeoldoutPut)
			{
				System.out.println("in method 'exportTable()', exception closeoldoutPut is:  " + closeoldoutPut.toString());
				closeoldoutPut.printStackTrace();
			}

			JOptionPane.showMessageDialog(this,fileName + " created successfully","Successfully Created File:  " + fileselectedS,JOptionPane.INFORMATION_MESSAGE);
			fileName = null;
		}
		catch(Exception allEx)
		{
			System.out.println("in 'exportTable()', exception allEx is:  " + allEx);
			System.out.println("unable to create the export file");
			myDialog = new showDialog(getContentPane(),"No export file was created",true);
		}
	}

	/**
	 * Runs the same sponsor query twice, once for schoolYearS and once for prevyrS, then lists
	 * only the schools whose principal name parts or email differ between the two years. For each
	 * current-year row, the previous-year rows are scanned from the start, matching on the
	 * three-digit school number. A school with no previous-year row is not listed. The results go
	 * to createScreensTable, or a single blank row does when there are none.
	 */
	void displayprincipalresults(Container inPane)
	{
		try
		{
			Vector tprincipalsV = new Vector(1,1);

			ResultSet sponsorRS = null;
			ResultSet prevsponsorRS = null;
			PreparedStatement ps = null;
			String prinS = "";
			// Both queries sort by school so that one school's rows sit together. The comparison
			// does not depend on that order, since it rescans from the first previous-year row
			// each time.
			prinS = "select spschool," +
			        "spprinclname," +
			        "spprincfname," +
			        "spprincmidname," +
			        "spprincsuffix," +
			        "spprincemail from sponsor where spyear = ? and spdistrict = ? order by spschool," +
			        " spprinclname," +
			        "spprincfname," +
			        "spprincmidname," +
			        "spprincsuffix," +
			        "spprincemail";

			try
			{
				ps = master.getConnection().prepareStatement(prinS);
				ps.setString(1,schoolYearS);
				ps.setString(2,schoolDistrictS);
				sponsorRS = ps.executeQuery();
			}
			catch(Exception readsponsorfile)
			{
				prinS = null;
				sponsorRS = null;
				ps = null;
				System.out.println("in method 'displayprincipalresults', exception 'readsponsorfile' is:  " + readsponsorfile.toString());
				readsponsorfile.printStackTrace();
				myDialog = new showDialog(inPane,"Problem reading the sponsor records to\n" +
				"fetch the principal`s information for:\n\n" +
				"Year:  " + schoolYearS + "\n" +
				"District:  " + schoolDistrictS + "\n\n" +
				"ERROR:\n\n" +
				readsponsorfile.toString(),true);
				// On a query failure the blank principal layout is shown, so the screen does not
				// keep the old report.
				createBlankTable(principalRptinfoV);
				return;
			}

			// The same statement text is reused with prevyrS bound as the year; a failure here
			// also blanks the screen and stops.
			try
			{
				ps = master.getConnection().prepareStatement(prinS);
				ps.setString(1,prevyrS);
				ps.setString(2,schoolDistrictS);
				prevsponsorRS = ps.executeQuery();
				prinS = null;
				ps = null;
			}
			catch(Exception readsponsorfileprevyr)
			{
				prinS = null;
				sponsorRS = null;
				prevsponsorRS = null;
				ps = null;
				System.out.println("in method 'displayprincipalresults', exception 'readsponsorfileprevyr' is:  " + readsponsorfileprevyr.toString());
				readsponsorfileprevyr.printStackTrace();
				myDialog = new showDialog(inPane,"Problem reading the sponsor records to\n" +
				"fetch the principal`s information for:\n\n" +
				"PREVIOUS year:  " + prevyrS + "\n" +
				"District:  " + schoolDistrictS + "\n\n" +
				"ERROR:\n\n" +
				readsponsorfileprevyr.toString(),true);
				createBlankTable(principalRptinfoV);
				return;
			}


			//go thru the current year's sponsor records and compare
			//each one with the previous year's principal's information
			try
			{
				String schS = "";
				String plnameS = "";
				String pfnameS = "";
				String pmnameS = "";
				String psuffixS = "";
				String pemailS = "";

				// An empty current-year result skips the loop and goes to the no-records notice in
				// the else branch.
				if(sponsorRS != null && sponsorRS.first())
				{
					boolean prevfoundBool = true;

					// Each pass handles one current-year row and advances with next at its end.
					// The loop ends when the current-year rows run out or when the previous-year
					// result has no rows.
					do
					{
						//start at the first previous year record for each current record
						if(prevsponsorRS == null || ! prevsponsorRS.first())
						{
							// With no previous-year rows nothing can be compared, so the loop
							// stops on its first pass and the list is emptied after it.
							prevfoundBool = false;
							break;
						}

						//get the current year's info
						schS = sponsorRS.getString("spschool");
						if(schS == null)
						{
							schS = "";
						}

						schS = schS.trim();

						// School numbers are left-padded with zeros to three characters, so "7"
						// becomes "007" and "45" becomes "045". The previous-year value gets the
						// same treatment, so the two compare equal.
						if(schS.equals("") == false && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}while(schS.length() < 3);
						}

						plnameS = sponsorRS.getString("spprinclname");
						if(plnameS == null)
						{
							plnameS = "";
						}

						plnameS = plnameS.trim();

						pfnameS = sponsorRS.getString("spprincfname");
						if(pfnameS == null)
						{
							pfnameS = "";
						}

						pfnameS = pfnameS.trim();

						pmnameS = sponsorRS.getString("spprincmidname");
						if(pmnameS == null)
						{
							pmnameS = "";
						}

						pmnameS = pmnameS.trim();

						psuffixS = sponsorRS.getString("spprincsuffix");
						if(psuffixS == null)
						{
							psuffixS = "";
						}

						psuffixS = psuffixS.trim();

						pemailS = sponsorRS.getString("spprincemail");
						if(pemailS == null)
						{
							pemailS = "";
						}

						pemailS = pemailS.trim();

						//verify against the previous year's sponsor file
						//to see if the information changed
						boolean infochangedBool = false;

						String prevschS = "";
						String prevplnameS = "";
						String prevpfnameS = "";
						String prevpmnameS = "";
						String prevpsuffixS = "";
						String prevpemailS = "";

						// The first difference found ends the scan for this school. Fields are
						// checked in order: last name, first name, middle name, suffix, then
						// email. All five are compared after trimming, with null read as "".
						do
						{
							prevschS = prevsponsorRS.getString("spschool");
							if(prevschS == null)
							{
								prevschS = "";
							}

							prevschS = prevschS.trim();

							if(prevschS.equals("") == false && prevschS.length() < 3)
							{
								do
								{
									prevschS = "0" + prevschS;
								}while(prevschS.length() < 3);
							}

							// Previous-year rows for other schools are passed over; only rows with
							// the same padded number are compared.
							if(prevschS.equals(schS))//match found
							{
								prevplnameS = prevsponsorRS.getString("spprinclname");

								if(prevplnameS == null)
								{
									prevplnameS = "";
								}

								prevplnameS = prevplnameS.trim();

								prevpfnameS = prevsponsorRS.getString("spprincfname");

								if(prevpfnameS == null)
								{
									prevpfnameS = "";
								}

								prevpfnameS = prevpfnameS.trim();

								prevpmnameS = prevsponsorRS.getString("spprincmidname");

								if(prevpmnameS == null)
								{
									prevpmnameS = "";
								}

								prevpmnameS = prevpmnameS.trim();

								prevpsuffixS = prevsponsorRS.getString("spprincsuffix");

								if(prevpsuffixS == null)
								{
									prevpsuffixS = "";
								}

								prevpsuffixS = prevpsuffixS.trim();

								prevpemailS = prevsponsorRS.getString("spprincemail");

								if(prevpemailS == null)
								{
									prevpemailS = "";
								}

								prevpemailS = prevpemailS.trim();

								//check for changes to the current and previous sponsor info
								if(! prevplnameS.equals(plnameS))//check lastname
								{
									infochangedBool = true;
									break;
								}

								if(! prevpfnameS.equals(pfnameS))//check firstname
								{
									infochangedBool = true;
									break;
								}

								if(! prevpmnameS.equals(pmnameS))//check middlename
								{
									infochangedBool = true;
									break;
								}

								if(! prevpsuffixS.equals(psuffixS))//check suffix
								{
									infochangedBool = true;
									break;
								}

								if(! prevpemailS.equals(pemailS))//check email
								{
									infochangedBool = true;
									break;
								}
							}//end of match school found

						}while(prevsponsorRS.next());//end of for searching previous year file matching

						//if we detected a change in the school's information display
						//the current year's principal's information
						if(infochangedBool)
						{
							// Cells are added in the order of principalRptinfoV by matching header
							// text. SITE ID for district 12 and school 007 is 12007. The name
							// joins first, middle, last and suffix with spaces and is trimmed only
							// at the ends.
							Vector colsV = new Vector(1,1);

							for(int nI = 0; nI < principalRptinfoV.size(); nI++)
							{
								Vector rptV = (Vector)principalRptinfoV.elementAt(nI);
								String hS = rptV.elementAt(0).toString();

								if(hS == null)
								{
									hS = "";
								}

								hS = hS.trim();

								rptV = null;

								if(hS.equals("SITE ID"))
								{
									colsV.addElement(schoolDistrictS + schS);
								}
								else if(hS.equals("PRINCIPAL NAME"))
								{
									String nameS = pfnameS + " " + pmnameS + " " + plnameS + " " + psuffixS;
									try
									{
										nameS = nameS.trim();
									}catch(Exception trimnameerr){/*ignore*/}
								    colsV.addElement(nameS);
								}
								else if(hS.equals("PRINCIPAL EMAIL"))
								{
									colsV.addElement(pemailS);
								}
							}

							tprincipalsV.addElement(colsV);
							colsV = null;
						}

						if(! sponsorRS.next())
						{
							break;
						}

					}while(true);//end of for each sponsor record

					// The notice is shown first; emptying the list then leads to the blank-row
					// branch below.
					if(! prevfoundBool)//no previous year's records to compare with
					{
						myDialog = new showDialog(inPane,"No sponsor records found for:\n\n" +
													"Previous Year:  " + prevyrS + "\n" +
													"District:  " + schoolDistrictS + "\n\n" +
													"No comparisons can be made to the principal`s " +
													"information.\n",true);
						tprincipalsV = new Vector(1,1);
					}
				}
				else//No sponsor records found for the year and district selected
				{
					myDialog = new showDialog(inPane,"No sponsor records found for:\n\n" +
												"Year:  " + schoolYearS + "\n" +
												"District:  " + schoolDistrictS + "\n",true);
				}//end of else no sponsor records found for year and district

				//check if there are records to display
				if(tprincipalsV == null || tprincipalsV.size() < 1)
				{
					// One blank row keeps the headers on screen, and exportTable treats that
					// single blank row as nothing to export. The message explains that an empty
					// list can also mean no principal data changed.
					Vector colsV = new Vector(1,1);

					for(int nI = 0; nI < principalRptinfoV.size(); nI++)
					{
						colsV.addElement("");
					}

					tprincipalsV.addElement(colsV);
					colsV = null;
					myDialog = new showDialog(inPane,
					                          "No principal's records generated to display.\n\n" +
											  "If you received no error messages, this signifies\n" +
											  "that no changes were made to the principal's\n" +
											  "name (lastname, firstname, middlename, or suffix),\n" +
											  "or email",true);
				}

				try
				{
					createScreensTable(tprincipalsV,principalRptinfoV);
				}
				catch(Exception disptblerr)
				{
					System.out.println("in method 'displayprincipalresults', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,"Problem displaying the principal's information on the screen.\n\nERROR:\n\n" + disptblerr.toString(),true);
				}
			}
			catch(Exception testschrserr)
			{
				System.out.println("in method 'displayprincipalresults', exception 'testschrserr' is:  " + testschrserr.toString());
				testschrserr.printStackTrace();
				myDialog = new showDialog(inPane,"1 - Problem creating the principal's information to display on the screen.\n\nERROR:\n\n" + testschrserr.toString(),true);
			}
		}
		catch(Exception displayschoolresultserr)
		{
			System.out.println("in method 'displayprincipalresults', exception 'displayschoolresultserr' is:  " + displayschoolresultserr.toString());
			displayschoolresultserr.printStackTrace();
			myDialog = new showDialog(inPane,"2 - Problem creating the principal's information to display on the screen.\n\nERROR:\n\n" + displayschoolresultserr.toString(),true);
		}
	}

	/**
	 * Looks for the district calendar in three steps: rows with school 700, then rows with an
	 * empty school, then rows with a null school. It stops at the first step that returns rows,
	 * and every row from these steps is shown with school 700. Only when all three return nothing
	 * are the other schools' calendars listed, each with its own three-digit number, followed by a
	 * warning for sponsor schools that have none. The rows go to createScreensTable.
	 */
	void displaycalendarresults(Container inPane)
	{
		try
		{
			Vector colsV = new Vector(1,1);
			Vector calendarV = new Vector(1,1);
			Vector calendarRptV = new Vector(1,1);
			Vector finalcalendarV = new Vector(1,1);

			boolean usedistcalBool = false;
			// Column position of each header. The defaults 0 to 4 equal the order built by
			// buildtablevectors(2), and the school position is read later in the missing-calendar
			// check.
			int distndxI = 0;
			int schndxI = 1;
			int sdatendxI = 2;
			int edatendxI = 3;
			int descndxI = 4;

			ResultSet calendarRS = null;
			ResultSet blkRS = null;
			PreparedStatement ps = null;
			String calS = "";

			//get the "700" calendar for the district, if it exists
			calS = "select distinct clschool, clstart, clend, cldescr from calendar where clyear = ? and cldistrict = ? and clschool = '700' order by clstart, clend, cldescr";

			try
			{
				ps = master.getConnection().prepareStatement(calS);
				ps.setString(1,schoolYearS);
				ps.setString(2,schoolDistrictS);
				if(debugBool)System.out.println("query for '700' clschool is:  " + ps.toString());
				blkRS = ps.executeQuery();
			}
			catch(Exception reademptycalendarfile)
			{
				System.out.println("in method 'displaycalendarresults', exception 'reademptycalendarfile' is:  " + reademptycalendarfile.toString());
				reademptycalendarfile.printStackTrace();
			}

			ps = null;

			try
			{//process the '700' calendar to display
				// A failed query leaves blkRS null, which this test treats like an empty result,
				// so the next step is tried.
				if(blkRS != null && blkRS.first())
				{
					do
					{
						String schS = "";
						String sdateS = "";
						String edateS = "";
						String descS = "";

						sdateS = blkRS.getString("clstart");
						edateS = blkRS.getString("clend");
						descS = blkRS.getString("cldescr");

						if(sdateS == null)
						{
							sdateS = "";
						}
						sdateS = sdateS.trim();
						if(edateS == null)
						{
							edateS = "";
						}
						edateS = edateS.trim();

						if(descS == null)
						{
							descS = "";
						}
						descS = descS.trim();

						colsV = new Vector(1,1);

						// Cells are placed by header text from calendarRptinfoV, so each row
						// follows the column definitions rather than the query's column order. As
						// a side effect, the index where each header is found is recorded.
						for(int nI = 0; nI < calendarRptinfoV.size(); nI++)
						{
							Vector rptV = (Vector)calendarRptinfoV.elementAt(nI);
							String hS = rptV.elementAt(0).toString();

							if(hS == null)
							{
								hS = "";
							}

							hS = hS.trim();

							rptV = null;

							if(hS.equals("DIST"))
							{
								colsV.addElement(schoolDistrictS);
								distndxI = nI;
							}
							else if(hS.equals("SCH"))
							{
								colsV.addElement("700");
								schndxI = nI;
							}
							else if(hS.equals("S DATE"))
							{
								colsV.addElement(sdateS);
								sdatendxI = nI;
							}
							else if(hS.equals("E DATE"))
							{
								colsV.addElement(edateS);
								edatendxI = nI;
							}
							else if(hS.equals("DESC"))
							{
								colsV.addElement(descS);
								descndxI = nI;
							}
						}

						calendarV.addElement(colsV);
						colsV = null;
					}while(blkRS.next());

					// Setting usedistcalBool skips every later step.
					if(calendarV != null && calendarV.size() > 0)
					{
						usedistcalBool = true;
					}
				}//end of if '700' calendar exists
			}
			catch(Exception buildsevencal)
			{
				System.out.println("in method 'displaycalendarresults', exception 'buildsevencal' is:  " + buildsevencal.toString());
				buildsevencal.printStackTrace();
			}

			blkRS = null;

			//no '700' calendar, so look for a calendar with no school number
			//and display it as the district's calendar
			if(usedistcalBool == false)
			{
				// Second step: rows whose school is stored as an empty string.
				calS = "select distinct clschool, clstart, clend, cldescr from calendar where clyear = ? and cldistrict = ? and clschool = '' order by clstart, clend, cldescr";

				try
				{
					ps = master.getConnection().prepareStatement(calS);
					ps.setString(1,schoolYearS);
					ps.setString(2,schoolDistrictS);
					if(debugBool)System.out.println("query for blank clschool is:  " + ps.toString());
					blkRS = ps.executeQuery();
				}
				catch(Exception reademptycalendarfile)
				{
					System.out.println("in method 'displaycalendarresults', exception 'reademptycalendarfile' is:  " + reademptycalendarfile.toString());
					reademptycalendarfile.printStackTrace();
				}

				ps = null;

				try
				{//process the blank school calendar to display
					if(blkRS != null && blkRS.first())
					{
						do
						{
							String schS = "";
							String sdateS = "";
							String edateS = "";
							String descS = "";

							sdateS = blkRS.getString("clstart");
							edateS = blkRS.getString("clend");
							descS = blkRS.getString("cldescr");

							if(sdateS == null)
							{
								sdateS = "";
							}
							sdateS = sdateS.trim();
							if(edateS == null)
							{
								edateS = "";
							}
							edateS = edateS.trim();

							if(descS == null)
							{
								descS = "";
							}
							descS = descS.trim();

							colsV = new Vector(1,1);

							for(int nI = 0; nI < calendarRptinfoV.size(); nI++)
							{
								Vector rptV = (Vector)calendarRptinfoV.elementAt(nI);
								String hS = rptV.elementAt(0).toString();

								if(hS == null)
								{
									hS = "";
								}

								hS = hS.trim();

								rptV = null;

								if(hS.equals("DIST"))
								{
									colsV.addElement(schoolDistrictS);
									distndxI = nI;
								}
								else if(hS.equals("SCH"))
								{
									colsV.addElement("700");
									schndxI = nI;
								}
								else if(hS.equals("S DATE"))
								{
									colsV.addElement(sdateS);
									sdatendxI = nI;
								}
								else if(hS.equals("E DATE"))
								{
									colsV.addElement(edateS);
									edatendxI = nI;
								}
								else if(hS.equals("DESC"))
								{
									colsV.addElement(descS);
									descndxI = nI;
								}
							}

							calendarV.addElement(colsV);
							colsV = null;
						}while(blkRS.next());

						if(calendarV != null && calendarV.size() > 0)
						{
							usedistcalBool = true;
						}
					}//end of if blank school calendar exists
				}
				catch(Exception buildemptycal)
				{
					System.out.println("in method 'displaycalendarresults', exception 'buildemptycal' is:  " + buildemptycal.toString());
					buildemptycal.printStackTrace();
				}
			}

			if(usedistcalBool == false)
			{
				// Third step: rows whose school is null. The empty-string and null cases need
				// separate queries, since an equality test does not match null in SQL.
				calS = "select distinct clschool, clstart, clend, cldescr from calendar where clyear = ? and cldistrict = ? and clschool is null order by clstart, clend, cldescr";

				try
				{
					ps = master.getConnection().prepareStatement(calS);
					ps.setString(1,schoolYearS);
					ps.setString(2,schoolDistrictS);
					if(debugBool)System.out.println("query for null clschool is:  " + ps.toString());
					blkRS = ps.executeQuery();
				}
				catch(Exception readblankcalendarfile)
				{
					System.out.println("in method 'displaycalendarresults', exception 'readblankcalendarfile' is:  " + readblankcalendarfile.toString());
					readblankcalendarfile.printStackTrace();
				}

				ps = null;

				try
				{//process the null school calendar to display
					if(blkRS != null && blkRS.first())
					{
						do
						{
							String schS = "";
							String sdateS = "";
							String edateS = "";
							String descS = "";

							sdateS = blkRS.getString("clstart");
							edateS = blkRS.getString("clend");
							descS = blkRS.getString("cldescr");

							if(sdateS == null)
							{
								sdateS = "";
							}
							sdateS = sdateS.trim();
							if(edateS == null)
							{
								edateS = "";
							}
							edateS = edateS.trim();

							if(descS == null)
							{
								descS = "";
							}
							descS = descS.trim();

							colsV = new Vector(1,1);

							for(int nI = 0; nI < calendarRptinfoV.size(); nI++)
							{
								Vector rptV = (Vector)calendarRptinfoV.elementAt(nI);
								String hS = rptV.elementAt(0).toString();

								if(hS == null)
								{
									hS = "";
								}

								hS = hS.trim();

								rptV = null;

								if(hS.equals("DIST"))
								{
									colsV.addElement(schoolDistrictS);
									distndxI = nI;
								}
								else if(hS.equals("SCH"))
								{
									colsV.addElement("700");
									schndxI = nI;
								}
								else if(hS.equals("S DATE"))
								{
									colsV.addElement(sdateS);
									sdatendxI = nI;
								}
								else if(hS.equals("E DATE"))
								{
									colsV.addElement(edateS);
									edatendxI = nI;
								}
								else if(hS.equals("DESC"))
								{
									colsV.addElement(descS);
									descndxI = nI;
								}
							}

							calendarV.addElement(colsV);
							colsV = null;
						}while(blkRS.next());

						if(calendarV != null && calendarV.size() > 0)
						{
							usedistcalBool = true;
						}
					}//end of 'if calendar for school number null exists
				}
				catch(Exception buildblankcal)
				{
					System.out.println("in method 'displaycalendarresults', exception 'buildblankcal' is:  " + buildblankcal.toString());
					buildblankcal.printStackTrace();
				}
			}

			blkRS = null;
			ps = null;

			if(usedistcalBool == false)
			{
				//at this point there were no districts calendars so we have to
				//use schools numbers other that '700', or blank, or null
				calS = "select distinct clschool, clstart, clend, cldescr from calendar where clyear = ? and cldistrict = ? and (clschool <> '700' and clschool is not null and clschool <> '') order by clschool, clstart, clend, cldescr";

				// Last step: every other school's calendar, ordered by school, then start date,
				// end date and description, so the rows for one school stay together.
				try
				{
					ps = master.getConnection().prepareStatement(calS);
					ps.setString(1,schoolYearS);
					ps.setString(2,schoolDistrictS);
					if(debugBool)System.out.println("query for ALL SCHOOLS clschool is:  " + ps.toString());
					calendarRS = ps.executeQuery();
				}
				catch(Exception readcalendarfile)
				{
					calS = null;
					calendarRS = null;
					ps = null;
					System.out.println("in method 'displaycalendarresults', exception 'readcalendarfile' is:  " + readcalendarfile.toString());
					readcalendarfile.printStackTrace();
				}

				ps = null;

				try
				{
					String distS = "";
					String schS = "";
					String sdateS = "";
					String edateS = "";
					String descS = "";

					if(calendarRS != null && calendarRS.first())
					{
						do
						{
							schS = calendarRS.getString("clschool");

							if(schS == null)
							{
								schS = "";
							}
							schS = schS.trim();

							sdateS = calendarRS.getString("clstart");

							if(sdateS == null)
							{
								sdateS = "";
							}

							sdateS = sdateS.trim();

							edateS = calendarRS.getString("clend");

							if(edateS == null)
							{
								edateS = "";
							}

							edateS = edateS.trim();

							descS = calendarRS.getString("cldescr");

							if(descS == null)
							{
								descS = "";
							}

							descS = descS.trim();

							if(schS.equals("") == false && schS.length() < 3)
							{
								do
								{
									schS = "0" + schS;
								}while(schS.length() < 3);
							}

							if(schS.equals("700"))//skip the district calendar's school number
							{
								// A continue inside a do-while still evaluates calendarRS.next(),
								// so the loop advances past this row. The query excludes only the
								// exact text 700, so this also drops a value that equals 700 only
								// after trimming.
								continue;
							}

							colsV = new Vector(1,1);

							for(int nI = 0; nI < calendarRptinfoV.size(); nI++)
							{
								Vector rptV = (Vector)calendarRptinfoV.elementAt(nI);
								String hS = rptV.elementAt(0).toString();

								if(hS == null)
								{
									hS = "";
								}

								hS = hS.trim();

								rptV = null;

								if(hS.equals("DIST"))
								{
									colsV.addElement(schoolDistrictS);
								}
								else if(hS.equals("SCH"))
								{
									colsV.addElement(schS);
								}
								else if(hS.equals("S DATE"))
								{
									colsV.addElement(sdateS);
								}
								else if(hS.equals("E DATE"))
								{
									colsV.addElement(edateS);
								}
								else if(hS.equals("DESC"))
								{
									colsV.addElement(descS);
								}
							}

							calendarV.addElement(colsV);
							colsV = null;

						}while(calendarRS.next());

						calendarRS = null;

						//warn about any schools in the schoolsV list
						//that have no calendar in calendarV
						String missingschS = "";
						// For each sponsor school except 700, the SCH cell of every built row is
						// searched. Unmatched schools are joined as, for example, "004, 012" and
						// shown in a single warning. This check runs only in this last step, when
						// no district calendar was found.
						if(schoolsV != null && schoolsV.size() > 0)
						{
							if(calendarV != null && calendarV.size() > 0)
							{
								for(int sI = 0; sI < schoolsV.size(); sI++)
								{
									String spschS = schoolsV.elementAt(sI).toString();
									if(spschS == null)
									{
										spschS = "";
									}
									spschS = spschS.trim();

									if(spschS.equals("700"))
									{
										continue;
									}

									boolean schfoundBool = false;

									for(int cI = 0; cI < calendarV.size(); cI++)
									{
										Vector tV = (Vector)calendarV.elementAt(cI);
										if(tV == null || tV.size() < 1)
										{
											continue;
										}
										String cschS = tV.elementAt(schndxI).toString();
										if(cschS == null)
										{
											cschS = "";
										}
										cschS = cschS.trim();

										if(cschS.equals(""))
										{
											continue;
										}

										if(cschS.equals(spschS))//we found the school in the calendar
										{
											schfoundBool = true;
											break;
										}
									}

									if(! schfoundBool)//we failed to find the school in the
									{//vector of calendar so we need to notify the user
										if(missingschS.equals(""))
										{
											missingschS = spschS;
										}
										else
										{
											missingschS += ", " + spschS;
										}
									}
								}
							}
						}//end of detect for missing school calendars

						if(! missingschS.equals(""))
						{
							myDialog = new showDialog(getContentPane(),"WARNING:  No district calendar was found, and the following\n" +
							"school(s) have no calendar:\n\n" +
							missingschS + "\n",true);
						}
					}
				}
				catch(Exception testschrserr)
				{
					System.out.println("in method 'displaycalendarresults', exception 'testschrserr' is:  " + testschrserr.toString());
					testschrserr.printStackTrace();
					myDialog = new showDialog(inPane,"1 - Problem creating the calendar information to display on the screen.\n\nERROR:\n\n" + testschrserr.toString(),true);
				}
			}//END OF DETERMINE IF WE NEED TO DO ALL SCHOOLSV CALENDARS

			//check if there are records to display
			if(calendarV == null || calendarV.size() < 1)
			{
				// The same single blank placeholder row as in the principal report; exportTable
				// refuses to write it.
				colsV = new Vector(1,1);

				for(int nI = 0; nI < calendarRptinfoV.size(); nI++)
				{
					colsV.addElement("");
				}

				calendarV.addElement(colsV);
				colsV = null;
				myDialog = new showDialog(inPane,"No school records generated to display.\n\n" +
				"Please create a district calendar with\n" +
				"school number `700`, or create a calendar\n" +
				"for each school in your district.\n",true);
			}

			try
			{
				createScreensTable(calendarV,calendarRptinfoV);
			}
			catch(Exception disptblerr)
			{
				System.out.println("in method 'displaycalendarresults', exception 'disptblerr' is:  " + disptblerr.toString());
				disptblerr.printStackTrace();
				myDialog = new showDialog(inPane,"Problem displaying the school information on the screen.\n\nERROR:\n\n" + disptblerr.toString(),true);
			}
		}
		catch(Exception displaycalendarresultserr)
		{
			System.out.println("in method 'displaycalendarresults', exception 'displaycalendarresultserr' is:  " + displaycalendarresultserr.toString());
			displaycalendarresultserr.printStackTrace();
			myDialog = new showDialog(inPane,"2 - Problem creating the calendar information to display on the screen.\n\nERROR:\n\n" + displaycalendarresultserr.toString(),true);
		}
	}

	/**This method gets the years for the combo box*/
	Vector getYears(Container inPane)
	{
		// Builds six four-character school years from the first two digits of saveYrS: three
		// before the current year, the current year and two after. For 0506, 5 gets a century
		// added to become 105, drops to 102, and the loop emits 0203, 0304, 0405, 0506, 0607 and
		// 0708. Near the wrap, 0102 gives 101 and then 98, so the list runs 9899, 9900, 0001,
		// 0102, 0203, 0304. On any failure the list holds one blank entry.
		Vector yrsV = new Vector(1,1);
		try
		{
			boolean useNextYrBool = false;
			int lastyr = 0;
			lastyr = Integer.parseInt(saveYrS.substring(0,2));

			if(lastyr < 12 )
			{
				//add a century so stepping back 3 years stays positive
				lastyr = 100+lastyr;
			}

			lastyr = lastyr - 3;

			for( int a = 0; a < 6; a++ )
			{
				// Values of 100 or more are brought back into 0 to 99 before formatting. The
				// following year is wrapped the same way, so 99 is followed by 00.
				if(lastyr >= 100)
				{
					lastyr = lastyr - 100;
				}	
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();

				// Left-pads to two digits, so 2 becomes "02".
				for( int b = yearLen; b < 2; b++ )
				{
					stuyear = "0"+stuyear;
				}

				int nextyr = lastyr+1;
			   if(nextyr >= 100)
		 		{
				nextyr = nextyr - 100;
				}

				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();

				for( int b = yearLen; b < 2; b++ )
				{
					stunyear = "0"+stunyear;
				}

			  stuyear = stuyear+stunyear;
			  if(stuyear == null)
				{
					stuyear = "";
				}

				stuyear = stuyear.trim();
			  yrsV.addElement(stuyear);

				lastyr = lastyr + 1;
			}
		}
		catch(Exception buildyrslist)
		{
			System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
			buildyrslist.printStackTrace();
			myDialog = new showDialog(inPane,"Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + buildyrslist.toString(),true);
			yrsV.addElement("");
		}

		return yrsV;
	}//end of get years

	/**This method gets the districts found in the sponsor file
	for the dist combo box*/

	Vector getDists(Container inPane)
	{
		// Lists each distinct district in the sponsor table, trimmed, across all years, in the
		// order the query returns them. A query failure or an empty table returns a one-element
		// list holding "" after a notice, so the combo still has an entry to show.
		Vector distV = new Vector(1,1);

		try
		{
			String queryS = "select distinct spdistrict from sponsor " +
							"order by spdistrict";

			ResultSet sponsordistRS = null;

			try
			{
				if(debugBool)System.out.println("query to get districts for district combo is:  " + queryS);
				sponsordistRS = master.getConnection().createStatement().executeQuery(queryS);
			}
			catch(Exception rsEx)
			{
				try
				{
					sponsordistRS.close();
					sponsordistRS = null;
				}
				catch(Exception closesponsordistRS)
				{
					//ignore
				}
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				rsEx.printStackTrace();
				distV = new Vector(1,1);
				distV.addElement("");
				myDialog = new showDialog(inPane,"Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + rsEx.toString(),true);
				return distV;
			}

			try
			{
				if(sponsordistRS != null && sponsordistRS.first())
				{
					//add each district to the list
					do
					{					
						String mDistS = sponsordistRS.getString("spdistrict");
						
						if(mDistS == null)
						{
							mDistS = "";
						}

						mDistS = mDistS.trim();
							
						distV.addElement(mDistS);
						
					}while(sponsordistRS.next());					
				}
				else
				{
					myDialog = new showDialog(inPane,"No sponsor records were found to get the districts for:\n\n" +
													 "Year:  " + schoolYearS + "\n",true);
													 
					distV = new Vector(1,1);
					distV.addElement("");
				}
			}
			catch(Exception processRSEx)
			{
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
				myDialog = new showDialog(inPane,"Unable to get districts for selection.\nContact your system administrator !!!",true);
			}

			try
			{
				sponsordistRS.close();
				sponsordistRS = null;
			}
			catch(Exception closesponsordistRS)
			{
				//ignore
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception e is: " + e + " in - getDists");
			myDialog = new showDialog(inPane,"Unable to get district numbers.\nContact your system administrator !!!",true);
		}

		return distV;
	}//END OF GET DISTS

	/**This method gets the sponsor school numbers for the selected year and district*/
	Vector getSchools(Container inPane)
	{
		// Replaces schoolsV with the trimmed school numbers found in the sponsor table for
		// schoolYearS and schoolDistrictS, skipping blanks, and returns that same vector. The
		// numbers are distinct as stored and padded to three digits, so "4" becomes "004" and
		// matches the padded SCH cells built by displaycalendarresults. When there are no rows or
		// the query fails, the vector is left empty after a notice.
		schoolsV.removeAllElements();
		schoolsV = new Vector(1,1);

		try
		{
			String queryS = "select distinct spschool" +
							" from sponsor " +
							"where spyear = ? " +
							"and spdistrict = ? " +
							"order by spschool";

			ResultSet sponsorschRS = null;

			try
			{
				if(debugBool)System.out.println("query to get schools for schoolcombo is:  " + queryS);
				PreparedStatement schps = master.getConnection().prepareStatement(queryS);
				schps.setString(1,schoolYearS);
				schps.setString(2,schoolDistrictS);
				sponsorschRS = schps.executeQuery();
			}
			catch(Exception rsEx)
			{
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);

				try
				{
					sponsorschRS.close();
					sponsorschRS = null;
				}
				catch(Exception closesponsorschRS)
				{
					//ignore
				}
			}

			try
			{
				String nextSchNumS = "";
				if(sponsorschRS != null && sponsorschRS.first())
				{
					do
					{
						nextSchNumS = sponsorschRS.getString("spschool");
						if(nextSchNumS == null)
						{
							nextSchNumS = "";
						}
						nextSchNumS = nextSchNumS.trim();

						if(nextSchNumS.equals("") == false)
						{
							if(nextSchNumS.equals("") == false && nextSchNumS.length() < 3)
							{
								do
								{
									nextSchNumS = "0" + nextSchNumS;
								}while(nextSchNumS.length() < 3);
							}

							schoolsV.addElement(nextSchNumS);
						}
					}while(sponsorschRS.next());
				}
				else
				{
					myDialog = new showDialog(inPane,"No sponsor records were found to get the schools for:\n\n" +
													 "Year:  " + schoolYearS + "\n" +
													 "District:  " + schoolDistrictS + "\n",true);
					schoolsV = new Vector(1,1);
				}
			}
			catch(Exception processRSEx)
			{
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				myDialog = new showDialog(inPane,"Unable to get schools for:\n\n" +
												 "Year:  " + schoolYearS + "\n" +
												 "District:  " + schoolDistrictS + "\n" +
												 "Contact your system administrator !!!",true);
				schoolsV = new Vector(1,1);
			}

			try
			{
				sponsorschRS.close();
				sponsorschRS = null;
			}
			catch(Exception closesponsorschRS)
			{
				//ignore
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception e is: " + e + " in - getSchools");
			myDialog = new showDialog(inPane,"Unable to get school numbers.\n\nContact your system administrator !!!",true);
			schoolsV = new Vector(1,1);
		}

		return schoolsV;
	}//END OF GET SCHOOLS

	/**This method builds the column name, with tip text, and
	width information*/
	Vector buildtablevectors(int vecnumI)
	{
		// Returns the column definitions for one report: 1 gives the three principal columns, 2
		// the five calendar columns, and any other number an empty vector. Each column is a Vector
		// of header, tooltip, width text, String.class and report title. The report methods place
		// cells by comparing against these header strings, so a header renamed here must also be
		// renamed in those comparisons. The widths add up to 490 pixels for the principal report
		// and 390 for the calendar report.
		Vector returnV = new Vector(1,1);
		try
		{
			Vector colsV = new Vector(1,1);
			String titleS = "";

			switch(vecnumI)
			{
				case 1:
					titleS = "SPONSOR REPORT";
					// The loop bound must equal the number of cases below; an extra pass would add
					// a column with a blank header, tip and width.
					for(int ncolI = 0; ncolI < 3; ncolI++)//CHANGE THIS NUMBER OF COLUMNS!!!
					{
						String headS = "";
						String tipS = "";
						String sizeS = "";

						switch(ncolI)
						{
							case 0:
								headS = "SITE ID";
								tipS = "District and school number";
								sizeS = "70";
								break;

							case 1:
								headS = "PRINCIPAL NAME";
								tipS = "Principal`s firstname middlename lastname suffix";
								sizeS = "220";
								break;

							case 2:
								headS = "PRINCIPAL EMAIL";
								tipS = "Principal's email";
								sizeS = "200";
								break;

							default:
						}//end of switch

						colsV = new Vector(1,1);
						colsV.addElement(headS);
						colsV.addElement(tipS);
						colsV.addElement(sizeS);
						colsV.addElement(java.lang.String.class);
						colsV.addElement(titleS);
						returnV.addElement(colsV);
					}//end of for column count

					break;//end of first case

				case 2:
					titleS = "CALENDAR REPORT";

					for(int ncolI = 0; ncolI < 5; ncolI++)//CHANGE THIS NUMBER OF COLUMNS!!!
					{
						String headS = "";
						String tipS = "";
						String sizeS = "";

						switch(ncolI)
						{
							case 0:
								headS = "DIST";
								tipS = "District number";
								sizeS = "40";
								break;

							case 1:
								headS = "SCH";
								tipS = "School number";
								sizeS = "40";
								break;

							case 2:
								headS = "S DATE";
								tipS = "Starting date of school for the school year";
								sizeS = "80";
								break;

							case 3:
								headS = "E DATE";
								tipS = "Ending date of school for the school year";
								sizeS = "80";
								break;

							case 4:
								headS = "DESC";
								tipS = "Description of the calendar`s event";
								sizeS = "150";
								break;

							default:
						}//end of switch for columns

						colsV = new Vector(1,1);
						colsV.addElement(headS);
						colsV.addElement(tipS);
						colsV.addElement(sizeS);
						colsV.addElement(java.lang.String.class);
						colsV.addElement(titleS);
						returnV.addElement(colsV);
					}//end of for column count

					break;//end of second case

				default:
			}//end of switch of which vector to build
			titleS = null;
		}
		catch(Exception buildtblvector)
		{
			System.out.println("in method 'buildtablevectors', exception buildtblvector is:  " + buildtblvector.toString());
			buildtblvector.printStackTrace();
			myDialog = new showDialog(thisPane,"Problem creating the table information for table number:  " + vecnumI + "\n\nERROR:\n\n" + buildtblvector.toString(),true);
			returnV = new Vector(1,1);
		}
		return returnV;
	}//end of buildtablevector()


	/////////////////////////////START OF MAIN SCREEN TABLE CODE////////////////////////////////////////

	/** this is the model for the table on the main screen */
	class siDistSchInfoMainTblModel extends AbstractTableModel
	{
		/**
		 * Wraps the row vectors passed in, each row a Vector of cells in column order. Row and
		 * column counts are fixed at construction, so the model must be rebuilt whenever the
		 * number of rows changes, as createScreensTable does.
		 */
		public siDistSchInfoMainTblModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public int getRowCount()
		{
			return numRowsI;
		}

		public int getColumnCount()
		{
			return numColsI;
		}

		public Object getValueAt(int row,int col)
		{
			// There are no bounds checks: every row must hold at least numColsI cells, or the
			// Vector throws ArrayIndexOutOfBoundsException to the caller.
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
		{
			// The value must be a whole row Vector. It replaces row myRowI entirely, and the
			// column argument is not used. A value that is not a Vector fails the cast and is only
			// logged.
			try
			{
				Vector myRowV = new Vector(1,1);
				myRowV = (Vector)myRowVectorV;

				obj.setElementAt(myRowV,myRowI);

				try
				{
					fireTableRowsUpdated(myRowI, myRowI);
				}
				catch(Exception e)
				{
					System.out.println("in method 'setValueAt' of model for main screen's table, exception e is:  " + e);
				}
			}
			catch(Exception setValueEx)
			{
				System.out.println("in method 'setValueAt' of model for main screen's table, exception setValueEx is:  " + setValueEx);
			}
		}//end of setvalueat

		/** This is the default method for how each cell is displayed */
		public Class getColumnClass(int col)
		{
			// Every column is reported as String, so all cells are drawn as text.
			Class returnClass = java.lang.String.class;

			return returnClass;
		}

		public String getColumnName(int col)
		{
			// Header text comes from the headers vector; a value that MiscFunctions.isEmptyOrNull
			// accepts is shown as "".
			String s = (String)h.get(col);

			if(MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			return s;
		}

		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);

		int numRowsI;
		int numColsI;
	}//end of class siDistSchInfoMainTblModel

	/**This method creates a blank table on the main screen */
	void createBlankTable(Vector tblinfoV)
	{
		// Shows one row holding an empty string per column under the given column definitions. A
		// null or empty definition vector leaves the table unchanged. exportTable treats this row
		// as having nothing to export.
		try
		{
			if(tblinfoV == null || tblinfoV.size() < 1)
			{
				return;
			}

			Vector colsV = new Vector(1,1);

			for(int vndxI = 0; vndxI < tblinfoV.size(); vndxI++)
			{
				colsV.addElement("");
			}

			Vector blankTableV = new Vector(1,1);
			blankTableV.addElement(colsV);

			createScreensTable(blankTableV,tblinfoV);
		}
		catch(Exception clearScnEx)
		{
			System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx.toString());
			clearScnEx.printStackTrace();
		}
	}//end of createBlankTable()

	/**This method creates the table on the main screen*/
	void createScreensTable(Vector tblrowsV,Vector tblinfoV)
	{
		// Rebuilds the main table from scratch. It sets the heading from the report title in the
		// first column definition and collects the header texts. It then removes the old scroll
		// pane, wraps a new model in a TableSorter and attaches an ExcelAdapter. Finally it sizes
		// the columns and the viewport before adding the new scroll pane. For the calendar report
		// and year 0506, the heading becomes titleinfoS followed by " (CALENDAR REPORT) for year:
		// 0506".
		try
		{
			Vector myTblHeadersV = new Vector(1,1);
			Vector tV = new Vector(1,1);

			try
			{
				tV = (Vector)tblinfoV.elementAt(0);
				String ttitleS = tV.elementAt(4).toString();
				if(ttitleS == null)
				{
					ttitleS = "";
				}
				ttitleS = ttitleS.trim();
				mainscrnPanelInfoLabel.setText(titleinfoS + " (" + ttitleS + ") for year:  " + schoolYearS);
				mainscrnPanelInfoLabel.repaint();
			}
			catch(Exception settitleinfo)
			{
				System.out.println("in method 'createScreensTable', exception settitleinfo is:  " + settitleinfo.toString());
				settitleinfo.printStackTrace();
			}

			for(int vndxI = 0; vndxI < tblinfoV.size(); vndxI++)
			{
				tV = new Vector(1,1);
				tV = (Vector)tblinfoV.elementAt(vndxI);

				String hS = tV.elementAt(0).toString();
				if(hS == null)
				{
					hS = "";
				}

				hS = hS.trim();
				myTblHeadersV.addElement(hS);
			}
			tV = null;

			try
			{
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmEx)
			{
				//ignore
			}

			//remove everything add the table
			myTable.removeAll();

			myTablePanel.revalidate();
			myTablePanel.repaint();
			// The row count is taken from tblrowsV's size at this moment, so no rows may be added
			// to that vector afterwards.
			sidistschInfoTM = new siDistSchInfoMainTblModel(tblrowsV,myTblHeadersV,tblrowsV.size(),myTblHeadersV.size());
			tableSorter = new TableSorter(sidistschInfoTM);
			myTable = new JTable(tableSorter);
			// Clicks on the column headers sort the rows through the sorter.
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			try
			{
				ExcelAdapter myExcelAdapter = new ExcelAdapter(myTable);
			}
			catch(Exception setexceladapter)
			{
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				myDialog = new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
			}

			// Reordering is off, so view column order always equals model order;
			// setColumnSizesTips relies on this when it matches view columns with definitions by
			// index.
			myTable.getTableHeader().setReorderingAllowed(false);//columns can't be moved in the view
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			// AUTO_RESIZE_OFF keeps the width set for each column and lets the horizontal scroll
			// bar appear instead of squeezing the columns.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			myTblScroll = new JScrollPane(myTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Both sizing calls must follow the creation of the new myTable, since they act on
			// whatever myTable holds.
			setColumnSizesTips(tblinfoV);//set table's column widths and their tips
			setstuschedtablewidthheight(tblinfoV);

			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch(Exception createrentblallerr)
		{
			System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
			createrentblallerr.printStackTrace();
			myDialog = new  showDialog(getContentPane(),"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" +
			createrentblallerr.toString(),true);
		}
	}//end of createScreensTable

	/**This method sets the column's sizes for the display table*/
	void setColumnSizesTips(Vector tblinfoV)
	{
		// For each model column, reads the tooltip and width from the definition at the same index
		// and applies them through a new renderer, so tblinfoV must hold at least as many
		// definitions as the table has columns. A width of 220 becomes both the preferred and the
		// current width, and no column can exceed 300.
		try
		{
			//get the current table's information
			TableColumn column = null;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(0);

			for(int colcntrI = 0; colcntrI < numCols; colcntrI++)
			{
				String coltipS = "";
				String colsizeS = "";

				Vector tV = (Vector)tblinfoV.elementAt(colcntrI);

				coltipS = tV.elementAt(1).toString();
				if(coltipS == null)
				{
					coltipS = "";
				}
				coltipS = coltipS.trim();

				colsizeS = tV.elementAt(2).toString();
				if(colsizeS == null)
				{
					colsizeS = "";
				}
				colsizeS = colsizeS.trim();

				int colsizeI = 25;
				try
				{
					// If the conversion throws, the width stays at the default of 25.
					colsizeI = Functions.atoi(colsizeS);
				}
				catch(Exception convcolsize)
				{
					System.out.println("in method 'setColumnSizesTips', exception convcolsize is:  " + convcolsize.toString());
					convcolsize.printStackTrace();
				}

				column = myTable.getColumnModel().getColumn(colcntrI);

				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
				if (column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(colsizeI);
					column.setWidth(colsizeI);
					renderer.setToolTipText(coltipS);
					column.setCellRenderer(renderer);
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("In 'setColumnSizes' Exception e is:'" + e);
			System.out.println("Table's columns will NOT be sized");
		}
	}//end of setColumnSizesTips

	/**This method sets the table's width and height*/
	void setstuschedtablewidthheight(Vector tblinfoV)
	{
		// Sets the main table's preferred viewport. The width is the sum of the column widths, 490
		// for the principal report; a sum of 0 becomes 595, and the result is kept between 100 and
		// 20 pixels less than the screen width. The height is the table panel's current height
		// raised to at least 452, less 50, capped below the screen height and kept at 402 or more,
		// so a panel not yet laid out gives 402. Any exception falls back to 515 by 402.
		try
		{
			int ttlWI = 0;

			if(tblinfoV != null && tblinfoV.size() > 0)
			{
				try
				{
					for(int wI = 0; wI < tblinfoV.size(); wI++)
					{
						Vector tV = (Vector)tblinfoV.elementAt(wI);

						String myheaderS = tV.elementAt(0).toString();
						if(myheaderS == null)
						{
							myheaderS = "null";
						}
						myheaderS = myheaderS.trim();

						String wS = tV.elementAt(2).toString();//get the width
						if(wS == null)
						{
							wS = "0";
						}
						wS = wS.trim();
						if(wS.equals(""))
						{
							wS = "0";
						}

						int cwI = Functions.atoi(wS);
						ttlWI = ttlWI + cwI;
					}
				}
				catch(Exception compttltblwidth)
				{
					System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
					compttltblwidth.printStackTrace();
				}
			}

			int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			if(ttlWI < 1)
			{
				ttlWI = 595;
			}

			if(ttlWI < 100)
			{
				ttlWI = 100;
			}

			// A width that comes within 10 pixels of the screen width is cut to 20 pixels less
			// than the screen, so on a 1280-pixel screen the viewport is at most 1260 pixels wide.
			if(ttlWI >= tscreenWidthI - 10)
			{
				ttlWI = tscreenWidthI - 20;
			}

			if(ttlWI < 100)
			{
				ttlWI = 100;
			}

			int ttlHI = 452;

			try
			{
				ttlHI = myTablePanel.getHeight();
			}
			catch(Exception compttltblheight)
			{
				System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
				compttltblheight.printStackTrace();
			}

			if(ttlHI < 452)
			{
				ttlHI = 452;
			}

			ttlHI = ttlHI - 50;

			if(ttlHI >= tscreenHeightI)
			{
				ttlHI = tscreenHeightI - 100;
			}

			if(ttlHI < 402)
			{
				ttlHI = 402;
			}

			myTable.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch(Exception tblwidthheight)
		{
			System.out.println("in method 'setstuschedtablewidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
			tblwidthheight.printStackTrace();
			try
			{
				myTable.setPreferredScrollableViewportSize(new Dimension(515,402));
				myTablePanel.revalidate();
				myTablePanel.repaint();
			}
			catch(Exception testtblexcseterr)
			{
				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
			}
		}
	}//end of setstuschedtablewidthheight

	/////////////////////////////////////END OF MAIN SCREEN TABLE CODE/////////////////////////////////////////////////////

	/////////////////////////////////////START OF SETUP SCREEN FILE SELECTION TABLE CODE/////////////////////////////////////

	void createScreensFileSelTable(Container inpane)
	{
		// Rebuilds the setup dialog's report-type table with two rows, Principal checked and
		// Calendar unchecked, so each opening of the dialog starts on the principal report. Cells
		// are not editable, so the checkbox changes only through the mouse handler below, which
		// calls the model's setValueAt directly.
		try
		{
			Vector filesV = new Vector(1,1);
			Vector filesheadV = new Vector(1,1);

			filesheadV.addElement("SEL");
			filesheadV.addElement("REPORT TYPE");

			Vector tV = new Vector(1,1);
			tV.addElement(new Boolean(true));
			tV.addElement("Principal");

			filesV.addElement(tV);

			tV = new Vector(1,1);
			tV.addElement(new Boolean(false));
			tV.addElement("Calendar");

			filesV.addElement(tV);

			tV = null;

			try
			{
				setupfileselTablePanel.remove(selFileTblScroll);
			}
			catch(Exception scrollRmEx)
			{
				//ignore
			}

			//remove everything add the table
			fileselTable.removeAll();

			setupfileselTablePanel.revalidate();
			setupfileselTablePanel.repaint();
			strfsTM = new siDistSchInfoFileSelTableModel(filesV,filesheadV,filesV.size(),filesheadV.size());
			fileselTable = new JTable(strfsTM);
			fileselTable.getTableHeader().setReorderingAllowed(false);//columns can't be moved in the view
			fileselTable.setCellSelectionEnabled(true);
			fileselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			fileselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			selFileTblScroll = new JScrollPane(fileselTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			selFileTblScroll.setBackground(panelbg);

			fileselTable.addMouseListener(
				new MouseAdapter()
				{
					public void mousePressed(MouseEvent e)
					{
						try
						{
							// Pressing an unchecked row checks it and unchecks every other row;
							// pressing the checked row unchecks it and leaves no row checked. So
							// at most one row is checked at any time.
							int selectedRowI = fileselTable.getSelectedRow();
							int selectedColI = fileselTable.getSelectedColumn();
							if(selectedRowI > -1)
							{
								try
								{
									fileselTable.setRowSelectionInterval(selectedRowI,selectedRowI);
								}
								catch(Exception selrowEx)
								{
									//ignore
								}

								Object tmpObj = null;

								tmpObj = fileselTable.getValueAt(selectedRowI,0);//check only the checkbox column
								String tmpS = "";
								if(tmpObj != null)
								{
									tmpS = tmpObj.toString();

									if(tmpS.trim().equals("false"))
									{
										fileselTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);

										//unselect all of the other rows
										for(int ntI = 0; ntI < fileselTable.getModel().getRowCount(); ntI++)
										{
											if(ntI != selectedRowI)
											{
												fileselTable.getModel().setValueAt(new Boolean(false),ntI,0);
											}
										}
									}
									else
									{
										fileselTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
									}
								}
								else
								{
									System.out.println("tmpObj was null when selected in fileselTable mouse listener");
								}
							}
						}
						catch(Exception valChEx)
						{
							System.out.println("in 'valueChanged' for fileselTable, Exception valChEx is:  " + valChEx);
							System.out.println("unable to toggle the file sel column");
						}
					}//end of mousePressed for the file list
			});//end of when a row is selected in the filename table

			TableColumn column = fileselTable.getColumnModel().getColumn(0);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			column.setMinWidth(0);
			column.setMaxWidth(300);
			// The checkbox column is 30 pixels wide. The report-type column is 210, the dialog
			// width less 40, and never under 100.
			column.setPreferredWidth(30);
			column.setWidth(30);

			int rptcolwidthI = setupDialWidthI - 40;
			if(rptcolwidthI < 100)
			{
				rptcolwidthI = 100;
			}

			column = fileselTable.getColumnModel().getColumn(1);
			renderer = new DefaultTableCellRenderer();

			renderer.setToolTipText("File (data) to process for DOE");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(rptcolwidthI);
			column.setWidth(rptcolwidthI);

			try
			{
				setupfileselTablePanel.add(selFileTblScroll);
			}
			catch(Exception addscrollRmEx)
			{
				System.out.println("in 'createScreensFileSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
			}

			setSetupsTblsWidthHeight(fileselTable,setupfileselTablePanel,selFileTblScroll);

			setupfileselTablePanel.revalidate();
			setupfileselTablePanel.repaint();
			setupfileselTablePanel.setVisible(true);
			selFileTblScroll.setVisible(true);
			selFileTblScroll.setBackground(panelbg);
			fileselTable.setVisible(true);
		}
		catch(Exception allEx)
		{
			System.out.println("in 'createScreensFileSelTable', exception allEx is: " + allEx);
			myDialog = new showDialog(inpane,"Unable to show the file selection table",true);
		}
	}//end of createScreensFileSelTable

	/** this is the model for the file selection table on the setup screen */
	class siDistSchInfoFileSelTableModel extends AbstractTableModel
	{
		/**
		 * Holds a Boolean in column 0 and text in column 1, with fixed row and column counts.
		 * getColumnClass reports Boolean for column 0, so the table draws that column as
		 * checkboxes.
		 */
		public siDistSchInfoFileSelTableModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col)
		{
			return false; //disallows editing all columns of the table
		}

		public int getRowCount()
		{
			return numRowsI;
		}

		public int getColumnCount()
		{
			return numColsI;
		}

		public Object getValueAt(int row,int col)
		{
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
		public void setValueAt(Object tblObj, int myRowI, int myColI)
		{
			try
			{
				Object tmpObj = null;
				tmpObj = tblObj;

				String tmpS = "";
				if(tmpObj != null)
				{
					tmpS = tmpObj.toString();
				}
				else
				{
					tmpS = "";
				}

				if(tmpS == null)
				{
					tmpS = "";
				}

				tmpS = tmpS.trim();

				// In column 0 only the text "false" stores false; anything else, null included,
				// stores true. Other columns store the trimmed text.
				if(myColI == 0)//the checkbox column
				{
					if(tmpS.equals("false"))
					{
						tmpObj = new Boolean(false);
					}
					else
					{
						tmpObj = new Boolean(true);
					}
				}
				else//it's the report type, no checkbox
				{
					tmpObj = tmpS;
				}

				Vector tmpV = new Vector(1,1);
				tmpV = (Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj,myColI);
				obj.setElementAt(tmpV,myRowI);

				try
				{
					// Firing an update for just this cell repaints it, so a toggled checkbox shows
					// its new state at once.
					fireTableCellUpdated(myRowI,myColI);
				}
				catch(Exception e)
				{
					System.out.println("ERROR:  problem setting values in file select table:  " + e.toString());
				}
			}
			catch(Exception setValueEx)
			{
				System.out.println("ERROR:  problem setting values in file select table, exception setValueEx is:  " + setValueEx.toString());
			}
		}//end of setvalueat

		/** This is the default method for how each cell is displayed */
		public Class getColumnClass(int col)
		{
			Class returnClass = java.lang.String.class;

			if(col == 0)//checkbox column, so make it a boolean
			{
				returnClass = java.lang.Boolean.class;
			}

			return returnClass;
		}

		public String getColumnName(int col)
		{
			String s = h.elementAt(col).toString();
			return s;
		}
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);

		int numRowsI;
		int numColsI;
	}//end of class siDistSchInfoFileSelTableModel

	/**
	 * Sets the file-selection table's viewport from the sum of its column widths, 240 for the 30
	 * and 210 columns, and from the middle panel's preferred height raised to at least 400. A
	 * table with no columns, or any exception, gets 100 by 100 instead.
	 */
	void setSetupsTblsWidthHeight(JTable inTbl,JPanel tablesPanel,JScrollPane inscrollPane)
	{
		try
		{
			int ttlWI = 0;

			try
			{
				if(inTbl.getModel().getColumnCount() <= 0)
				{
					inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
					tablesPanel.revalidate();
					tablesPanel.repaint();
					return;
				}

				for(int ctrI = 0; ctrI < inTbl.getModel().getColumnCount(); ctrI++)
				{
					TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
					int cwI = tblTC.getWidth();
					ttlWI += cwI;
				}
			}
			catch(Exception compttltblwidth)
			{
				System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
				compttltblwidth.printStackTrace();
			}

			Dimension setupmidpanelDim = setupmidPanel.getPreferredSize();
			int setupmidpanelHI = setupmidpanelDim.height;
			setupmidpanelDim = null;

			if(ttlWI < 100)
			{
				ttlWI = 100;
			}

			if(ttlWI > 300)
			{
				ttlWI = 100;
			}

			if(setupmidpanelHI < 400)
			{
				setupmidpanelHI = 400;
			}

			inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,setupmidpanelHI));

			tablesPanel.revalidate();
			tablesPanel.repaint();
		}
		catch(Exception setsetuptablestblwidthheight)
		{
			System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " + setsetuptablestblwidthheight.toString());
			setsetuptablestblwidthheight.printStackTrace();
			try
			{
				inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
				tablesPanel.revalidate();
				tablesPanel.repaint();
			}
			catch(Exception seutptblsexcseterr)
			{
				System.out.println("exception seutptblsexcseterr is:  " + seutptblsexcseterr.toString());
				seutptblsexcseterr.printStackTrace();
			}
		}
	}//end of setSetupsTblsWidthHeight

	//NULL ALL OBJECTS TO TRY TO SAVE MEMORY
	void closeAll()
	{
		// Drops the frame's references to its strings, vectors, tables, panels, buttons and Master
		// so they can be collected once the frame is disposed. Both close paths run it just before
		// dispose. Afterwards the methods that read these fields would meet null, so nothing may
		// call them again.
		try
		{
			schoolYearS = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			schoolNameS = null;
			origDistrictS = null;
			origSchoolS = null;
			PermitS = null;
			saveYrS = null;
			fileselectedS = null;
			prevyrS = null;

			principalRptinfoV = null;
			calendarRptinfoV = new Vector(1,1);

			schoolsV = null;

			fileselTable = null;
			strfsTM = null;
			selFileTblScroll = null;
			setupmidPanel = null;
			setupfileselTablePanel = null;
			myTblScroll = null;
			myTable = null;
			sidistschInfoTM = null;
			tableSorter = null;
			master = null;
			thisPane = null;
			toolTipManager = null;
			panelbg = null;
			yellowColor = null;
			greenColor = null;
			ltBlueC = null;
			myDialog = null;
			chooser = null;
			titleinfoS = null;
			mainscrnPanelInfoLabel = null;
			setupB = null;
			helpB = null;
			termsB = null;
			quitB = null;
			exportB = null;
			mainPanel = null;
			topPanel = null;
			myTablePanel = null;
			botPanel = null;
			mainButtonPanel = null;
			mainscrnsetupPanel = null;
		}
		catch(Exception closeallerr)
		{
			System.out.println("in method 'closeAll', exception closeallerr is:  " + closeallerr.toString());
			closeallerr.printStackTrace();
		}
	}

	/** This method gets the version number for this page */
	String getVersion()
	{
		// A fixed tag that createScreen appends to the window title.
		String retVersionS = "v0701050800 MLM";
		return retVersionS;
	}//end of getVersion()
}
