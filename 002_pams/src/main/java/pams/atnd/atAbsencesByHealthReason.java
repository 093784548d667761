/*
 * Builds a Swing screen that counts health-coded attendance absences per school and shows them
 * with a summary of counts per health code. The date range runs from a start date fetched for the
 * chosen district up to a date the user enters. The constructor checks permission, loads saved
 * preferences, builds the setup dialog and the main frame, then shows the setup dialog. Pressing
 * OK stores the choices in shared fields (yearS, districtS, currdateS) and starts auditThread.
 * That thread runs startaudit, which fills one atAbsByHealthReaColdFluOthRecord per school through
 * atAbsByHealthCodeLogic and rebuilds both tables. Print reads both tables back and fills a
 * JasperReports report from them.
 */
package pams.atnd;

import PamsCoreLib.atnd.atAbsByHealthCodeLogic;
import PamsCoreLib.atnd.atAbsByHealthReaColdFluOthRecord;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;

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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscColumnGroup;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

/**
 * Main report frame. Its fields are shared between the event thread (setup, print) and the audit
 * thread started from the OK button. tableData and detTableData must be replaced before initTable
 * and initDetTable are called, because those methods build new models from whatever the fields
 * hold at that moment.
 */
public class atAbsencesByHealthReason extends JFrame
{	
	private static final String	_APPLICATION_NAME			= "atAbsencesByHealthReason";
	/**
	 * Keys under which the setup dialog's year, district and date choices are saved and restored
	 * through miscPreferences. Renaming one means the value saved under the old key is no longer
	 * read back.
	 */
	private static final String	_miscPref_YEAR 				= "atAbhr_YEAR";
	private static final String _miscPref_DIST 				= "atAbhr_DIST";
	private static final String _miscPref_DATE 				= "atAbhr_DATE";
	
	/**
	 * Appended to the window title in initInterface.
	 */
	private static final String	_VERSION 					= "09.27.11.15 JTR";
	
	/**
	 * Palette for the frame, dialogs, heading labels and table stripes. Green and yellow alternate
	 * in the main table, and the three other yellows mark the CODE, DESCRIPTION and COUNT columns
	 * of the summary table.
	 */
	private static final Color _COLOR_PAMS_GREEN			= new Color(102, 153, 153);
	private static final Color _COLOR_LIGHTYELLOW			= new Color(250, 251, 206);
	private static final Color _COLOR_TABLE_GREEN			= new Color(204, 255, 204);
	private static final Color _COLOR_TABLE_YELLOW			= new Color(255, 255, 204);
	private static final Color _COLOR_TABLE_YELLOW2			= new Color(255, 255, 174);
	private static final Color _COLOR_TABLE_YELLOW3			= new Color(255, 255, 234);
	private static final Color _COLOR_HEADER_PUMPKIN		= new Color(255, 204, 153);
	
	/**
	 * Main per-school table. tableHeaders holds the 22 column names and tableData the row vectors;
	 * initTable rebuilds the headers, the model and the table itself from these fields.
	 */
	private Vector				tableHeaders;
	private Vector				tableData;
	private JTable				table;
	private JScrollPane			tablePanelScrollPane;
	
	/**
	 * Summary table of counts per health code: nine columns in three CODE, DESCRIPTION, COUNT
	 * groups.
	 */
	private Vector				detTableHeaders;
	private Vector				detTableData;
	private JTable				detTable;
	private JScrollPane			detTablePanelScrollPane;

	/**
	 * Setup dialog; a new one is built each time initSetupBox runs, including from the Setup
	 * button.
	 */
	private JDialog				setupBox;
	/**
	 * Login school and district. They come from secadd when master.pk is Y and from master
	 * otherwise; schoolDistrictS decides which years and districts the combos offer.
	 */
	private String				schoolNumberS;
	private String				schoolDistrictS;	
	private JComboBox 			yearCombo 		= new JComboBox<>();
	private JComboBox 			districtsCombo 	= new JComboBox<>();
	private JTextField 			dateText		= new JTextField();
	/**
	 * Tells the date field's focus listener whether to open the date picker or read its result;
	 * see initDateText.
	 */
	private boolean 			dateTextInFocus = false;
	GetADate					dateSelection;
	/**
	 * Values taken from the setup dialog on OK. currdateS is the entered date rearranged to
	 * year-month-day. sch700startdateS is filled by startaudit and later passed to the report as
	 * STARTDATE.
	 */
	private String 				yearS			= "";
	private String 				currdateS		= "";
	private String 				districtS		= "";
	private String				sch700startdateS= "";
	
	private Dimension			screenSize;
	
	/**
	 * Per-school tally record. startaudit assigns a new one for each school with records, and
	 * createRowsVector reuses the field while reading the records back.
	 */
	private atAbsByHealthReaColdFluOthRecord athcforec 			= null;
	/**
	 * valhealthcodesV is only checked for size in startaudit. distschsV holds one vector per
	 * school, read as district, school number and school name.
	 */
	private Vector					valhealthcodesV 		= new Vector<>(1, 1);
	private Vector					distschsV 				= new Vector<>(1, 1);
	/**
	 * Data access for schools, dates, health codes and attendance records, built in the
	 * constructor with the login district.
	 */
	private atAbsByHealthCodeLogic	alogic 					= null;
	private Connection 				con						= null;
	private PCLDataLink				dlink 					= null;
	
	private JLabel				tableLabel;
	private JLabel				detTableLabel;
	/**
	 * District name and the as-of date formatted by alogic, used in both table headings and as
	 * report parameters.
	 */
	private String				distnameS;
	private String				ocurrdateS;
	
	/**
	 * Non-modal progress dialog, rebuilt for each run and closed by startaudit when it finishes.
	 */
	private JDialog 			progressDlg;
	private JProgressBar 		progressBar;
	private JLabel 				progressLBL;
	
	/**
	 * Stays null if its construction fails. Every later use sits inside its own try block, so a
	 * null here only prints a message.
	 */
	private miscPreferences 	mp;
	
	//***********************************
	// Constructor
	//***********************************
	public atAbsencesByHealthReason(Master master)
	{
		// The connection and data link are set first because initYearsCombo and initDistrictsCombo
		// query through dlink during initSetupBox.
		con = Master.getConnection();
		dlink = new PCLDataLink(con);
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		// Stays NOLOGIN unless secadd supplies a non-empty login other than the text null. The
		// value is part of the key for the saved preferences.
		String username = "NOLOGIN";
		
		// When master.pk is Y, the permission and the login school come from secadd, and a pass
		// type of NA stops construction.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			secadd thisAdd = new secadd(master,"Attendance","Absences By Health Reason");
			String Permit = thisAdd.passType;
			
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			if (thisAdd.login != null && !thisAdd.login.equals("null") && !thisAdd.login.trim().equals(""))
				username = thisAdd.login;
						
			// Shows a denial message and returns before any interface is built. Closing that
			// message disposes this still-empty frame.
			if(Permit.equals("NA"))
	        {
	            JDialog messWindow = new JDialog();
	            Container tempCon = messWindow.getContentPane();
	            tempCon.setLayout(new GridLayout(1,1));
	            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
	            tempCon.add(WarningMessage);
	            
	            messWindow.addWindowListener(new WindowAdapter()
	            {
	                public void windowClosing(WindowEvent we)
	                {
	                	dispose();
	                }
	            });
	            messWindow.setBounds(150, 250, 500, 50);
	            messWindow.setVisible(true);
	            return;
	        }
		}
		else
		{
			// Without the pk flag, the district and school come straight from master and no
			// permission check is made.
			schoolDistrictS = master.getDistrict();
			schoolNumberS = master.getSchool();
			String Permit = "RW";
		}
		
		try
		{
			try
			{
				// Preferences are scoped to district, school, user and this screen's name.
				mp = new miscPreferences(schoolDistrictS, schoolNumberS, username, 
						 "atAbsencesByHealthReason", Master.getConnection());
			}
			catch(Exception e)
			{ System.out.println("No miscPreferences for: Application:atAbsencesByHealthReason, D:"+schoolDistrictS+", S:"+schoolNumberS+", Username:"+username); }
			
			// Created before the dialogs, because the OK handler and startaudit both call it.
			alogic = new atAbsByHealthCodeLogic(con, schoolDistrictS);
			// initSetupBox already shows the setup dialog, and initInterface then shows the
			// full-screen frame. Calling setVisible again on the already visible dialog brings it
			// back in front of the frame.
			initSetupBox();
			initInterface();
			setupBox.setVisible(true);
		}
		catch(Exception e)
		{ System.out.println("::: Exception in atAbsencesByHealthReason ::: CONSTRUCTOR"); }
	}
	
	//*****************************************************************************************************
	// Initialize the Set-Up Screen
	//*****************************************************************************************************	
	private void initSetupBox()
	{
		// Drops the reference to any earlier dialog; a fresh one is built below.
		if (setupBox != null)
		{
			setupBox = null;
		}
		
		// Non-modal, so the constructor and the Setup button return at once; the work starts only
		// from the OK handler.
		setupBox = new JDialog(this, "Absences By Health Reason Setup", false);
		setupBox.getContentPane().setBackground(_COLOR_PAMS_GREEN);
		
		// Seven rows of two cells. Blank pairs alternate with the year, district and date rows to
		// space them out.
		JPanel setupPanel = new JPanel(new GridLayout(7, 2));
		setupPanel.setBackground(_COLOR_PAMS_GREEN);
		
		JLabel yearLBL = new JLabel("Year");
		yearLBL.setForeground(_COLOR_LIGHTYELLOW);
		
		JLabel districtLBL = new JLabel("District");
		districtLBL.setForeground(_COLOR_LIGHTYELLOW);
		
		JLabel dateLBL = new JLabel("Date");
		dateLBL.setForeground(_COLOR_LIGHTYELLOW);


		// Initialize the appropriate combos
		initYearsCombo();
		// The combos and the date field are filled with defaults before the saved preferences are
		// applied, so a saved value can pick among existing items.
		initDistrictsCombo();
		initDateText();
		
		// Each saved preference overrides its default: the year replaces the current year, the
		// district the first item, and the date today's date. A saved year or district that is not
		// in its combo leaves the selection as it was. A saved date is put into the field without
		// checking.
		try
		{
			String mpYear = mp.getPreference("atAbsencesByHealthReason", _miscPref_YEAR);
			yearCombo.setSelectedItem(mpYear);
		}
		catch(Exception e)
		{ System.out.println("No miscPreferences for this user for: Application:atAbsencesByHealthReason, Parameter:"+_miscPref_YEAR); }
		
		try
		{
			String mpDist = mp.getPreference("atAbsencesByHealthReason", _miscPref_DIST);
			districtsCombo.setSelectedItem(mpDist);
		}
		catch(Exception e)
		{ System.out.println("No miscPreferences for this user for: Application:atAbsencesByHealthReason, Parameter:"+_miscPref_DIST); }
		
		try
		{
			String mpDate = mp.getPreference("atAbsencesByHealthReason", _miscPref_DATE);
			dateText.setText(mpDate);
		}
		catch(Exception e)
		{ System.out.println("No miscPreferences for this user for: Application:atAbsencesByHealthReason, Parameter:"+_miscPref_DATE); }
		
		setupPanel.add(new JLabel());
		setupPanel.add(new JLabel());
		setupPanel.add(yearLBL);
		setupPanel.add(yearCombo);
		
		setupPanel.add(new JLabel());
		setupPanel.add(new JLabel());
		setupPanel.add(districtLBL);
		setupPanel.add(districtsCombo);
		setupPanel.add(new JLabel());
		setupPanel.add(new JLabel());
		
		setupPanel.add(dateLBL);
		setupPanel.add(dateText);
		setupPanel.add(new JLabel());
		setupPanel.add(new JLabel());
		
		JPanel setupButtonPanel = new JPanel(new GridLayout(1, 2));
		setupButtonPanel.setBackground(_COLOR_PAMS_GREEN);
		
		UIButton ok_BUTTON = new UIButton();
		ok_BUTTON.setText("OK");
		ok_BUTTON.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Closes the dialog first. Everything below runs on the event thread until the
				// audit thread is started.
				setupBox.dispose();
				
				// The text must hold three slash-separated parts, month first, because the date is
				// rebuilt from indexes 0, 1 and 2 below.
				String[] month_day_year = dateText.getText().trim().split("/");
				
				// startaudit and the print handler read these fields later, so they must be set
				// before the thread starts.
				yearS = yearCombo.getSelectedItem().toString().trim(); 
				
				districtS = districtsCombo.getSelectedItem().toString().trim();
				
				// Set preference for Year combo
				try
				{ mp.setPreference("atAbsencesByHealthReason", _miscPref_YEAR, yearS); }
				catch(Exception ex)
				{ System.out.println("Could not save miscPreferences for this user for: Application:atAbsencesByHealthReason, Parameter:"+_miscPref_YEAR+", Value:"+yearS); }	
				
				// Set preference for district combo
				try
				{ mp.setPreference("atAbsencesByHealthReason", _miscPref_DIST, districtS); }
				catch(Exception ex)
				{ System.out.println("Could not save miscPreferences for this user for: Application:atAbsencesByHealthReason, Parameter:"+_miscPref_DIST+", Value:"+districtS); }
				
				// Set preference for current date text
				try
				{ mp.setPreference("atAbsencesByHealthReason", _miscPref_DATE, dateText.getText().trim()); }
				catch(Exception ex)
				{ System.out.println("Could not save miscPreferences for this user for: Application:atAbsencesByHealthReason, Parameter:"+_miscPref_DATE+", Value:"+dateText.getText().trim()); }		
				
				// Rearranged to year-month-day, for example "9/27/2011" becomes "2011-9-27".
				// startaudit later splits it on the dashes.
				currdateS = month_day_year[2] + "-" + month_day_year[0] + "-" + month_day_year[1];
				
				// If the lookup throws, distnameS keeps its previous value, and that value appears
				// in the headings.
				try
				{
					distnameS = alogic.getDistName(yearS, districtS).trim();
					if (distnameS == null)
						distnameS = "";
				}
				catch(Exception ex)
				{ System.out.println("Could not set District name"); }
				
				try
				{
					// formatdate turns the year-month-day string into the text shown after AS OF.
					// If it throws, the previous value stays.
					ocurrdateS = alogic.formatdate(currdateS).trim();
					if (ocurrdateS == null)
						ocurrdateS = "";
				}
				catch(Exception ex)
				{ System.out.println("Could not set formatted current date"); }				
				
				// Both tables are reset to a single blank row, so old results vanish while the new
				// run is in progress.
				tableData 		= new Vector<>(); //reset
				initTable();
				detTableData 	= new Vector<>();
				initDetTable();
				
				// The headings carry the district code, its name and the as-of date.
				tableLabel.setText("<HTML>ABSENCES BY HEALTH REASON<BR>"+districtS+" "+distnameS+"<BR>AS OF: "+ocurrdateS+"</HTML>");
				detTableLabel.setText("<HTML>TOTAL YTD ABSENCE REASONS<BR>"+districtS+" "+distnameS+"<BR>AS OF: "+ocurrdateS+"</HTML>");
				
				// The progress dialog must exist before the thread starts, because startaudit
				// updates progressBar and progressLBL and disposes progressDlg.
				initProgressDlg();
				
				// A new thread is started for each OK press.
				auditThread at = new auditThread();
				at.start();
			}
		});

		UIButton cancel_BUTTON = new UIButton();
		cancel_BUTTON.setText("CANCEL");
		cancel_BUTTON.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Closes the dialog without touching the tables or the saved preferences.
				setupBox.dispose();
			}
		});
		
		setupButtonPanel.add(ok_BUTTON);
		setupButtonPanel.add(cancel_BUTTON);
		
		setupBox.getContentPane().add(setupPanel,"Center");
		setupBox.getContentPane().add(setupButtonPanel, "South");
		setupBox.setSize(new Dimension(300, 200));
		// Centres the 300 by 200 dialog using the screen size read in the constructor.
		setupBox.setLocation(screenSize.width/2 - setupBox.getWidth()/2, screenSize.height/2 - setupBox.getHeight()/2);
		setupBox.setVisible(true);
	}
	
	/**
	 * Runs startaudit off the event thread, so the OK handler returns and the progress dialog can
	 * be drawn while schools are processed.
	 */
	class auditThread extends Thread
	{
		public void run()
		{
			startaudit();
		}
	}
	
	/**
	 * Builds and shows a fresh non-modal progress dialog. The bar's maximum is set later in
	 * startaudit from the school count.
	 */
	private void initProgressDlg()
	{
        if (progressDlg != null)
        {
            progressDlg = null;
        }
		
		progressDlg = new JDialog(this, "Processing ...", false);
		progressDlg.getContentPane().setBackground(_COLOR_PAMS_GREEN);
		
		if (progressBar != null)
		{
			progressBar	= null;
		}
		progressBar = new JProgressBar();
		progressBar.setMinimum(0);
		
		JPanel progressPanel = new JPanel(new GridLayout(4, 1));
		progressPanel.setBackground(_COLOR_PAMS_GREEN);
		
		progressLBL = new JLabel("<HTML>Processing ...<BR>Please Wait</HTML>");
		progressLBL.setForeground(_COLOR_LIGHTYELLOW);
		
		progressPanel.add(new JLabel());
		progressPanel.add(progressLBL);
		progressPanel.add(progressBar);
		progressPanel.add(new JLabel());
		
		progressDlg.getContentPane().add(progressPanel, "Center");
		progressDlg.setSize(new Dimension(300, 200));
		// Centred using setupBox's size, which matches the 300 by 200 given here; setupBox must
		// therefore already exist.
		progressDlg.setLocation(screenSize.width/2 - setupBox.getWidth()/2, screenSize.height/2 - setupBox.getHeight()/2);
		progressDlg.setVisible(true);	
	}
	
	//*****************************************************************************************************
	// Initialize year combo box
	//*****************************************************************************************************	
	private void initYearsCombo()
	{
		String year = "";
		// The district is passed through StringUtil.scrub before it is placed in the SQL text.
		String dist = StringUtil.scrub(schoolDistrictS);

		// The sort key takes the leading part of spyear as a number and subtracts 100 when it is
		// above 50. A leading 98 therefore sorts as -2 and a leading 11 as 11, so in descending
		// order 11 comes first.
		String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
		sql += " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
		sql += "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor ";
		// Login district 900 sees the years of every sponsor row; any other district sees only its
		// own.
		if (!dist.equals("900"))
			sql += "where spdistrict = '" + dist + "' ";
		sql += " order by value desc";
		
		try
		{
			ResultSet rs = dlink.executeQuery(sql, false);
			
			while (rs.next())
			{
				year = String.valueOf(rs.getString("spyear")).trim();
				
				// String.valueOf turns a null column into the text null, which is skipped here.
				if (!year.equals("null")) yearCombo.addItem(year);
			}
			rs.close();
		}
		catch (SQLException sqle)
		{
			System.out.println("::: SQL Exception in initYearsCombo :::");
			System.out.println(sqle);
		}
		
		try
		{
			// Selects the year from getCurrYear and stores it in yearS. If that throws or the year
			// is not listed, the first item stays selected, which is the highest sort key.
			getCurrYear gy = new getCurrYear(con);
			yearS = gy.getDate();
			yearCombo.setSelectedItem(yearS);
		}
		catch (Exception e)
		{ System.out.println("::: Exception in initYearsCombo ::: Cannot set current year"); e.printStackTrace(); }
		
	}
	
	//*****************************************************************************************************
	// Initialize districts combo box
	//*****************************************************************************************************		
	private void initDistrictsCombo()
	{
		// Clears earlier items so repeated Setup presses do not list the districts twice.
		if (districtsCombo != null && districtsCombo.getItemCount() != 0)
		{
			districtsCombo.removeAllItems();
		}
		String sql = "";
		
		//If login district is 900, then we need to retrieve all districts
		if (schoolDistrictS.trim().equals("900"))
		{
			sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
		}
		else // Else retrieve only the login district
		{
			sql = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict = '" +
				StringUtil.scrub(schoolDistrictS) +
				"' ORDER BY spdistrict";
		}
	
		try
		{
			ResultSet results = dlink.executeQuery(sql, false);
			
			while (results.next())
			{
				districtsCombo.addItem(results.getString("spdistrict"));
			}
			results.close();
		}
		catch (SQLException sqle)
		{
			System.out.println("::: SQL Exception in initDistrictsCombo :::");
			System.out.println(sqle);
		}
	}
	
	private void initDateText()
	{
		// Each setup gets a new field, so focus listeners from earlier setups are not stacked. The
		// new field is the one initSetupBox then adds to the panel.
		if (dateText != null)
		{
			dateText = null;
			dateText = new JTextField();
		}
		
		new atMisc();
		// Starts with the date from atMisc.getDate; a saved preference may overwrite it in
		// initSetupBox.
		dateText.setText(atMisc.getDate());
		
		dateText.addFocusListener(new FocusListener()
		{
			
			public void focusLost(FocusEvent e)
			{

			}
			
			// Focus alternates between two roles using dateTextInFocus. The first focus opens the
			// GetADate picker, and the next focus, when the picker hands focus back, reads the
			// picked date.
			public void focusGained(FocusEvent e)
			{
				// first time here?
				if (!dateTextInFocus)
				{
					dateTextInFocus = true;
					dateSelection = new GetADate(dateText.getText().trim(), "Select Date");
				}
				// coming back from GetADate()
				else
				{
					// A null pick becomes empty text before it is formatted.
					String tempDateS = dateSelection.UsersInputDate;
					if (tempDateS == null)
					{
						tempDateS = "";
					}
					FormatDate formatDate = new FormatDate(tempDateS);
					String formattedDateS = formatDate.returnFormattedDate;
					// makeDate reshapes the formatted date into the slash-separated text that the
					// OK handler splits.
					tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
					dateText.setText(tempDateS);
					
					// Moves focus off the field, so the next click into it opens the picker again.
					setupBox.requestFocus();
					
					dateTextInFocus = false;
				}			
			}
		});
	}
	
	//*****************************************************************************************************
	// Initialize the interface
	//*****************************************************************************************************	
	private void initInterface() throws Exception
	{
		setTitle("Absences By Health Reason " + _VERSION);
		// Fills the screen width and the screen height less 35 pixels.
		setSize(screenSize.width, screenSize.height - 35);
		getContentPane().setBackground(_COLOR_PAMS_GREEN);
		
		JPanel tablesPanel = new JPanel(new BorderLayout());
		tablesPanel.setBackground(_COLOR_PAMS_GREEN);
		
		JPanel tableWithTitlePanel = new JPanel(new BorderLayout());
		tableWithTitlePanel.setBackground(_COLOR_PAMS_GREEN);
		
		JPanel detTableWithTitlePanel = new JPanel(new BorderLayout());
		detTableWithTitlePanel.setBackground(_COLOR_PAMS_GREEN);
		
		// The main table sits at the top and the summary table takes the remaining space.
		tablesPanel.add(tableWithTitlePanel, "North");
		tablesPanel.add(detTableWithTitlePanel, "Center");

		tableLabel = new JLabel("<HTML>ABSENCES BY HEALTH REASON<BR><BR><BR></HTML>", SwingConstants.CENTER);
		tableLabel.setOpaque(true);
		tableLabel.setBackground(_COLOR_HEADER_PUMPKIN);
		tableLabel.setBorder(LineBorder.createBlackLineBorder());
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBackground(_COLOR_PAMS_GREEN);
		
		// Scroll panes are kept in fields because initTable and initDetTable put each new table
		// into their viewports.
		tablePanelScrollPane = new JScrollPane();
		tablePanelScrollPane.getViewport().setBackground(_COLOR_PAMS_GREEN);
		
		tablePanel.add(tablePanelScrollPane,"Center");	

		tableWithTitlePanel.add(tableLabel, "North");
		tableWithTitlePanel.add(tablePanel, "Center");
		
		detTableLabel = new JLabel("<HTML>TOTAL YTD ABSENCE REASONS<BR><BR><BR></HTML>", SwingConstants.CENTER);
		detTableLabel.setOpaque(true);
		detTableLabel.setBackground(_COLOR_HEADER_PUMPKIN);
		detTableLabel.setBorder(LineBorder.createBlackLineBorder());
		
		JPanel detTablePanel = new JPanel(new BorderLayout());
		detTablePanel.setBackground(_COLOR_PAMS_GREEN);
		
		detTablePanelScrollPane = new JScrollPane();
		detTablePanelScrollPane.getViewport().setBackground(_COLOR_PAMS_GREEN);
		
		detTablePanel.add(detTablePanelScrollPane,"Center");
		
		detTableWithTitlePanel.add(detTableLabel, "North");
		detTableWithTitlePanel.add(detTablePanel, "Center");
		
		getContentPane().add(tablesPanel, "Center");
		
		JPanel buttonPanel 						= new JPanel();
		buttonPanel.setBackground(_COLOR_LIGHTYELLOW);
		FlowLayout buttonPanelFlowLayout 		= new FlowLayout();
		buttonPanel.setLayout(buttonPanelFlowLayout);
		
		// Setup rebuilds the setup dialog, reloading the combos and the saved preferences.
		UIButton setup_BUTTON = new UIButton();
		setup_BUTTON.setText("Setup");
		setup_BUTTON.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				initSetupBox();
			}
		});
		
		UIButton print_BUTTON = new UIButton();
		print_BUTTON.setText("Print");
		print_BUTTON.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				print_BUTTON_actionPerformed(e);	
			}
		});
				
		UIButton help_BUTTON = new UIButton();
		help_BUTTON.setText("Help");
		help_BUTTON.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ApplicationHelpScreen help = new ApplicationHelpScreen("Absences By Health Reason");
                help.setVisible(true);
			}
		});
		
		UIButton terms_BUTTON = new UIButton();
		terms_BUTTON.setText("Terms");
		terms_BUTTON.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				terms_BUTTON_actionPerformed(e);	
			}
		});
		
		UIButton quit_BUTTON = new UIButton();
		quit_BUTTON.setText("Quit");
		quit_BUTTON.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				quit_BUTTON_actionPerformed(e);
			}
		});	
		
		buttonPanel.add(setup_BUTTON);
		buttonPanel.add(print_BUTTON);
		buttonPanel.add(help_BUTTON);
		buttonPanel.add(terms_BUTTON);
		buttonPanel.add(quit_BUTTON);
		
		getContentPane().add(buttonPanel, "South");
		
		// Starts with empty data, so each table shows one blank row until a run completes.
		tableData = new Vector<>();
		initTable();
		
		detTableData = new Vector<>();
		initDetTable();
		
		setVisible(true);
	}
	
	//*****************************************************************************************************
	// Initialize the main table
	//***************************************************************************************************
	private void initTable()
	{
		// Twenty-two columns: LEA and NAME, then MI, MO, SE triples for cold today, cold YTD, flu
		// today, flu YTD, other today and other YTD, and last the TODAY and YTD totals. This order
		// must match createRowsVector, the column groups below and the report field names in the
		// print handler.
		tableHeaders = new Vector<>();
		tableHeaders.addElement("LEA");
		tableHeaders.addElement("NAME");
		tableHeaders.addElement("MI");
		tableHeaders.addElement("MO");
		tableHeaders.addElement("SE");
		tableHeaders.addElement("MI");
		tableHeaders.addElement("MO");
		tableHeaders.addElement("SE");
		tableHeaders.addElement("MI");
		tableHeaders.addElement("MO");
		tableHeaders.addElement("SE");
		tableHeaders.addElement("MI");
		tableHeaders.addElement("MO");
		tableHeaders.addElement("SE");
		tableHeaders.addElement("MI");
		tableHeaders.addElement("MO");
		tableHeaders.addElement("SE");
		tableHeaders.addElement("MI");
		tableHeaders.addElement("MO");
		tableHeaders.addElement("SE");
		tableHeaders.addElement("TODAY");
		tableHeaders.addElement("YTD");
		
		// A blank row is added only when tableData is empty, so rows passed in from startaudit are
		// shown as they are.
		Vector blankRow = new Vector<>();
		for (int i = 0; i < tableHeaders.size(); i++)
		{
			blankRow.addElement("");
		}
		
		if (tableData.isEmpty())
		{
			tableData.addElement(blankRow);
		}
		
		DefaultTableModel tableModel = new DefaultTableModel(tableData, tableHeaders) 
		{
			//This method is overwritten to return an Integer Class, which will be used when the User sorts columns
			@Override
			public Object getValueAt(int row, int col) 
			{
				String name = getColumnName(col);
		        if (name != null && (name.equalsIgnoreCase("TODAY") || name.equalsIgnoreCase("YTD"))) 
		        {
		        	String value = ((Vector)tableData.elementAt(row)).elementAt(col).toString();
		        	
		        	if (value.trim().equals("") || value == null)
		        		value = "0";
		        	
		            return Integer.parseInt(value);
		        }
		        return ((Vector)tableData.elementAt(row)).elementAt(col);
			}
			
			// Reports Integer for the same two columns, matching what getValueAt returns for them.
			public Class getColumnClass(int column)
			{
		        String name = getColumnName(column);
		        if (name != null && (name.equalsIgnoreCase("TODAY") || name.equalsIgnoreCase("YTD"))) 
		        {
		            return Integer.class;
		        }
		        return super.getColumnClass(column);
			}
		};
					
		grTableSorter sorter = new grTableSorter(tableModel);
		table = new JTable(sorter) 
		{	
			// Replaces the default header with a miscGroupableTableHeader; the cast further down
			// depends on this.
			protected JTableHeader createDefaultTableHeader() 
		    {
		        return new miscGroupableTableHeader(columnModel);
		    }
			
			// Builds a fresh renderer for each cell. The LEA and NAME columns and all odd rows are
			// green, the rest yellow; for example, row 0, column 5 is yellow and row 1, column 5
			// is green.
			public TableCellRenderer getCellRenderer(int row, int col)
			{
				DefaultTableCellRenderer dtcr;
				
				if (col == 0 || col == 1 || row % 2 == 1)
				{
					dtcr = new DefaultTableCellRenderer();
					dtcr.setBackground(_COLOR_TABLE_GREEN);
				}
				else
				{
					dtcr = new DefaultTableCellRenderer();
					dtcr.setBackground(_COLOR_TABLE_YELLOW);
				}
				
				return dtcr;
			}
		};
		
		// Connects the sorter to this table's header.
		sorter.setTableHeader(table.getTableHeader());
		
		TableColumnModel cm = table.getColumnModel();
		
		// Groups stack two levels above the column names. COLD, FLU and OTHER each split into
		// TODAY (the first triple) and YTD (the second), and TOTAL spans the last two columns.
		// These indexes must stay in step with tableHeaders.
		miscColumnGroup coldColGrp 		= new miscColumnGroup("COLD");
			miscColumnGroup coldTodayColGroup		= new miscColumnGroup("TODAY");
				coldTodayColGroup.add(cm.getColumn(2));
				coldTodayColGroup.add(cm.getColumn(3));
				coldTodayColGroup.add(cm.getColumn(4));
			miscColumnGroup coldYtdColGroup			= new miscColumnGroup("YTD");
				coldYtdColGroup.add(cm.getColumn(5));
				coldYtdColGroup.add(cm.getColumn(6));
				coldYtdColGroup.add(cm.getColumn(7));				
			coldColGrp.add(coldTodayColGroup);
			coldColGrp.add(coldYtdColGroup);
		miscColumnGroup fluColGrp 		= new miscColumnGroup("FLU");
			miscColumnGroup fluTodayColGroup		= new miscColumnGroup("TODAY");
				fluTodayColGroup.add(cm.getColumn(8));
				fluTodayColGroup.add(cm.getColumn(9));
				fluTodayColGroup.add(cm.getColumn(10));
			miscColumnGroup fluYtdColGroup			= new miscColumnGroup("YTD");
				fluYtdColGroup.add(cm.getColumn(11));
				fluYtdColGroup.add(cm.getColumn(12));
				fluYtdColGroup.add(cm.getColumn(13));				
			fluColGrp.add(fluTodayColGroup);
			fluColGrp.add(fluYtdColGroup);
		miscColumnGroup otherColGrp 	= new miscColumnGroup("OTHER");
			miscColumnGroup otherTodayColGroup		= new miscColumnGroup("TODAY");
				otherTodayColGroup.add(cm.getColumn(14));
				otherTodayColGroup.add(cm.getColumn(15));
				otherTodayColGroup.add(cm.getColumn(16));
			miscColumnGroup otherYtdColGroup		= new miscColumnGroup("YTD");
				otherYtdColGroup.add(cm.getColumn(17));
				otherYtdColGroup.add(cm.getColumn(18));	
				otherYtdColGroup.add(cm.getColumn(19));				
			otherColGrp.add(otherTodayColGroup);
			otherColGrp.add(otherYtdColGroup);
		miscColumnGroup totalColGrp 	= new miscColumnGroup("TOTAL");
			totalColGrp.add(cm.getColumn(20));
			totalColGrp.add(cm.getColumn(21));
		
		miscGroupableTableHeader groupHeader = (miscGroupableTableHeader) table.getTableHeader();
		
		groupHeader.addColumnGroup(coldColGrp);
		groupHeader.addColumnGroup(fluColGrp);
		groupHeader.addColumnGroup(otherColGrp);
		groupHeader.addColumnGroup(totalColGrp);
		
		table.getTableHeader().setBackground(_COLOR_TABLE_GREEN);
		// Auto-resize is off, so the fixed widths below hold and the table scrolls sideways.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		// Puts the new table in the viewport in place of the previous one.
		tablePanelScrollPane.getViewport().add(table, "Center");
		
		// Widths are LEA 60, NAME 125, the two totals 50 and every other count column 40.
		for (int i = 0; i < tableHeaders.size(); i++)
		{
			TableColumn column = table.getColumnModel().getColumn(i);
			
			
			//LEA Column
			if (i == 0)
			{
				column.setPreferredWidth(60);
				column.setWidth(60);
				column.setMinWidth(10);
				column.setMaxWidth(500);
			}
			//TODAY AND YTD COLUMN
			else if (i == 20 || i == 21)
			{
				column.setPreferredWidth(50);
				column.setWidth(50);
				column.setMinWidth(10);
				column.setMaxWidth(500);
			}
			else if(i == 1)
			{
				column.setPreferredWidth(125);
				column.setWidth(125);
				column.setMinWidth(10);
				column.setMaxWidth(500);
			}
			else
			{
				column.setPreferredWidth(40);
				column.setWidth(40);
				column.setMinWidth(10);
				column.setMaxWidth(500);
			}
		}
	}
	
	//*****************************************************************************************************
	// Initialize the detail table
	//***************************************************************************************************
	private void initDetTable()
	{
		// Nine columns in three CODE, DESCRIPTION, COUNT triples. Rows from alogic are placed
		// under these headers by position.
		detTableHeaders = new Vector<>();
		detTableHeaders.addElement("CODE");
		detTableHeaders.addElement("DESCRIPTION");
		detTableHeaders.addElement("COUNT");
		detTableHeaders.addElement("CODE");
		detTableHeaders.addElement("DESCRIPTION");
		detTableHeaders.addElement("COUNT");
		detTableHeaders.addElement("CODE");
		detTableHeaders.addElement("DESCRIPTION");
		detTableHeaders.addElement("COUNT");
		
		Vector blankRow = new Vector<>();
		for (int i = 0; i < detTableHeaders.size(); i++)
		{
			blankRow.addElement("");
		}

		// As in initTable, a blank row appears only when there is no data.
		if (detTableData.isEmpty())
		{
			detTableData.addElement(blankRow);
		}
		
		DefaultTableModel tableModel = new DefaultTableModel(detTableData,detTableHeaders) 
		{
		};
					
		grTableSorter sorter = new grTableSorter(tableModel);
		detTable = new JTable(sorter) 
		{	
			// Colours each column by its header name, so all three CODE columns share one shade,
			// and the DESCRIPTION and COUNT columns likewise.
			public TableCellRenderer getCellRenderer(int row, int col)
			{
				DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
				String name = getColumnName(col);
				
				if (name != null)
				{
					if (name.equals("CODE"))
					{
						dtcr.setBackground(_COLOR_TABLE_YELLOW2);
					}
					else if (name.equals("DESCRIPTION"))
					{
						dtcr.setBackground(_COLOR_TABLE_YELLOW);
					}
					else if (name.equals("COUNT"))
					{
						dtcr.setBackground(_COLOR_TABLE_YELLOW3);
					}
				}
				
				return dtcr;
			}
		};
		sorter.setTableHeader(detTable.getTableHeader());
		
		detTable.getTableHeader().setBackground(_COLOR_LIGHTYELLOW);
		detTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		detTablePanelScrollPane.getViewport().add(detTable, "Center");
		
		// Every summary column is 100 pixels wide.
		for (int i = 0; i < detTableHeaders.size(); i++)
		{
			TableColumn column = detTable.getColumnModel().getColumn(i);
			
			column.setPreferredWidth(100);
			column.setWidth(100);
			column.setMinWidth(10);
			column.setMaxWidth(500);
		}
	}
	
	//*****************************************************************************************************
	// Event handler for Print button
	//*****************************************************************************************************	
	private void print_BUTTON_actionPerformed(ActionEvent e)
	{
		try
		{
			// Report field names in the same order as the on-screen columns, so column k of the
			// table feeds the k-th field.
			Vector jasperHeaders = new Vector<>(1, 1);

			jasperHeaders.addElement("LEA");
			jasperHeaders.addElement("NAME");
			jasperHeaders.addElement("CTMI");
			jasperHeaders.addElement("CTMO");
			jasperHeaders.addElement("CTSE");
			jasperHeaders.addElement("CYMI");
			jasperHeaders.addElement("CYMO");
			jasperHeaders.addElement("CYSE");
			jasperHeaders.addElement("FTMI");
			jasperHeaders.addElement("FTMO");
			jasperHeaders.addElement("FTSE");
			jasperHeaders.addElement("FYMI");
			jasperHeaders.addElement("FYMO");
			jasperHeaders.addElement("FYSE");
			jasperHeaders.addElement("OTMI");
			jasperHeaders.addElement("OTMO");
			jasperHeaders.addElement("OTSE");
			jasperHeaders.addElement("OYMI");
			jasperHeaders.addElement("OYMO");
			jasperHeaders.addElement("OYSE");	
			jasperHeaders.addElement("TTODAY");
			jasperHeaders.addElement("TYTD");
			
			// Copies the summary table cell by cell as strings. The copy is laid under the headers
			// from alogic.getSummaryCountHeaders and passed to the report as the SUMMARYTABLE data
			// source.
			Vector printDetVector = new Vector();
			for(int row = 0; row < detTable.getRowCount(); row++)
			{
				Vector newRow = new Vector();
				for(int col = 0; col < detTable.getColumnCount(); col++)
				{
					newRow.add(detTable.getValueAt(row, col).toString());
				}
				printDetVector.add(newRow);
			}
			Vector jasper_detTableHeaders = alogic.getSummaryCountHeaders();
			JTable prtDetTable = new JTable(printDetVector, jasper_detTableHeaders);
			
			/**********************************************
			 * THE HASHMAP OF PARAMETERS
			 *********************************************/
			HashMap hm = new HashMap();
			// REPORT_CONNECTION lets the report run its own queries. STARTDATE is empty until a
			// run has set sch700startdateS.
			hm.put("REPORT_CONNECTION", con);
			hm.put("YEAR", yearS);
			hm.put("ASOFDATE", ocurrdateS);
			hm.put("DISTRICT",districtS);
			hm.put("DISTRICTNAME", distnameS);
			hm.put("STARTDATE", sch700startdateS);
			hm.put("SUBREPORT_DIR", "jasper/");
			hm.put("TODAYWEEKLABEL", "TODAY");
			hm.put("SUMMARYTABLE", new JRTableModelDataSource(prtDetTable.getModel()));
			
			ResourceManager rm = new ResourceManager();
			
			Vector printVector = new Vector();
			
			// Copies the main table in view order and prints any 0 as blank. The TODAY and YTD
			// columns return Integer 0 for blank cells, so this turns them back into blanks.
			for(int row = 0; row < table.getRowCount(); row++)
			{
				Vector newRow = new Vector();
				for(int col = 0; col < table.getColumnCount(); col++)
				{
					String value = table.getValueAt(row, col).toString();
					
					if (value.trim().equals("0"))
					{
						value = "";
					}
					
					newRow.add(value);
				}
				printVector.add(newRow);
			}
			
			JTable prtTable = new JTable(printVector, jasperHeaders);
			
			// Loads the report resource from the classpath root and fills it with the main-table
			// copy as its data source.
			JasperPrint print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/atAbsByHealthColdFluOth.jasper"),
													hm,
													new JRTableModelDataSource(prtTable.getModel()));

			// Shows the filled report in a viewer; any failure above is only printed.
			UIJasperViewer uijv = new UIJasperViewer(print, false);
			uijv.setVisible(true);
		}
		catch (Exception ex)
		{
			System.out.println("::: Exception in print_BUTTON_actionPerformed :::");
			ex.printStackTrace();
		}
	}
	
	//*****************************************************************************************************
	// Event handler for terms
	//*****************************************************************************************************	
	private void terms_BUTTON_actionPerformed(ActionEvent e)
	{
		try
		{
			// The wait cursor is shown only while miscDoTerms is constructed; the default cursor
			// returns on success or failure.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
	
			new miscDoTerms();
			
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			
		}
		catch (Exception ex)
		{
			System.out.println("::: Exception in terms_BUTTON_actionPerformed :::");
			ex.printStackTrace();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	//*****************************************************************************************************
	// Event handler for quit
	//*****************************************************************************************************
	private void quit_BUTTON_actionPerformed(ActionEvent e)
	{
		// Disposes only this frame; the connection obtained from Master is not closed here.
		dispose();

	}
	
	/**
	 * Runs on auditThread. It loads the school list and health codes, then counts each school's
	 * records into cold, flu and other buckets by severity. The count runs from the district start
	 * date through currdateS. At the end it either rebuilds both tables or reports that nothing
	 * was posted on the chosen date.
	 */
	private void startaudit()
	{
		try
		{
			// Each entry is read below as district, school number and school name.
			distschsV = alogic.getDistsSchools(yearS, ""," spdistrict,spschool ");
			
			valhealthcodesV = alogic.getValidHealthCodes();
	
			if (valhealthcodesV == null)
			{
				valhealthcodesV = new Vector<> (1,1);
			}
			
			// With no valid health codes, the run ends here without building tables.
			if (valhealthcodesV.size()<1)
			{
				System.out.println("Unable to get the valid health codes ... stopping program");
				return;
			}
		}
		catch (Exception e)
		{ System.out.println("::: Exception in startaudit ::: Initing"); e.printStackTrace(); }
	
		HashMap rowsHM = new HashMap();
		GregorianCalendar todayC = null;
	
		try
		{
			// This start date bounds the record query below and becomes the report's STARTDATE.
			sch700startdateS = alogic.getsch700startdate(yearS, districtS, true).trim();
			
			//handle nulls
			if (sch700startdateS == null)
				sch700startdateS = "";
		}
		catch (Exception e)
		{ System.out.println("::: Exception in startaudit ::: Cannot get school start date"); e.printStackTrace(); }
		
		String sch700informatS = "";
		
		try
		{
			// The same date converted to the internal form that the record query and the summary
			// counts take.
			sch700informatS = alogic.formatExternalDateToInternal(sch700startdateS);
		}
		catch (Exception e)
		{ System.out.println("::: Exception in startaudit ::: Cannot formatExternalDateToInternal"); e.printStackTrace(); }
		
		//handle nulls
		if (sch700informatS == null)
		{
			sch700informatS = "";
		}
		sch700informatS = sch700informatS.trim();
		
		// Set once any record falls on the chosen date. Without one, the run ends in the
		// no-records message even if year-to-date records exist.
		boolean hastodayBool = false;
		
		try
		{
			GregorianCalendar atrecdateC = null;
			
			// Codes counted as cold and flu; every other health code counts as other.
			String coldcdS = alogic.getColdcode();
			String flucdS = alogic.getFlucode();
			
			if (coldcdS == null)
				coldcdS = "";
			coldcdS = coldcdS.trim();
			
			if (flucdS == null)
				flucdS = "";
			flucdS = flucdS.trim();
			
			try
			{
				// currdateS is built in the OK handler as "yyyy-M-d" from the typed text. It is
				// split on the dashes: for example "2011-9-27" gives year 2011, month index 8
				// (September, since Calendar months start at 0) and day 27.
				String[] ymdS = currdateS.trim().split("-");
				todayC = new GregorianCalendar(Integer.parseInt(ymdS[0].trim()),Integer.parseInt(ymdS[1].trim())-1,Integer.parseInt(ymdS[2].trim()));
			}
			catch (Exception e)
			{ System.out.println("::: Exception in startaudit ::: Calendar Problems"); e.printStackTrace(); todayC = null; }
			
			// One progress step per school.
			progressBar.setMaximum(distschsV.size());
			
			for(int sI=0;sI<distschsV.size();sI++)
			{
				Vector tV = (Vector)distschsV.elementAt(sI);
				String distS = tV.elementAt(0).toString();
				String schnumS = tV.elementAt(1).toString();
				String schnameS =  tV.elementAt(2).toString();
				
				
				//handle nulls
				if (distS == null)
					distS = "";
				distS = distS.trim();
				
				
				if (schnumS == null)
					schnumS = "";
				schnumS = schnumS.trim();
				
				
				if (schnameS == null)
					schnameS = "";
				schnameS = schnameS.trim();
				
				System.out.println("PROCESSING DISTRICT:  " + distS + ", SCHOOL:  " + schnumS);
				
				// Shows the zero-based position; for example, (0/12) for the first of twelve
				// schools.
				progressLBL.setText("<HTML>Processing ...<BR>District: "+distS+", School: "+schnumS+" ("+sI+"/"+distschsV.size()+")</HTML>");
				progressBar.setValue(sI);
				
				// Fetches this school's records from the internal start date through currdateS.
				ResultSet aRS = alogic.getAtndHealthCodedRecs(sch700informatS,currdateS,"*","atdistrict,atschool",distS,schnumS);
				
				if(aRS != null)
				{
					// A school with no records gets no tally record and therefore no table row.
					if(aRS.first())
					{
						// One tally record per school, stored in rowsHM under the district and
						// school codes read from each record.
						athcforec = new atAbsByHealthReaColdFluOthRecord();
						
						athcforec.setDist(distS);
						athcforec.setSch(schnumS);
						
						do
						{
							String adistS = aRS.getString("atdistrict");
							String aschS = aRS.getString("atschool");
							String arecdateS = aRS.getString("atrecdate");
							String ahealthcdS = aRS.getString("athealth");
							String asevereS = aRS.getString("atsevere");
							
							
							//handle nulls
							if (adistS == null)
								adistS = "";
							adistS = adistS.trim();
							
							if (aschS == null)
								aschS = "";
							aschS = aschS.trim();
							
							if (arecdateS == null)
								arecdateS = "";
							arecdateS = arecdateS.trim();
							
							if (ahealthcdS == null)
								ahealthcdS = "";
							ahealthcdS = ahealthcdS.trim();
							
							if (asevereS == null)
								asevereS = "";
							asevereS = asevereS.trim();
							
							try
							{
								// atrecdate is read with fixed "yyyy-MM-dd" offsets. A record
								// that fails to parse still counts
								// toward YTD but never toward TODAY.
								atrecdateC = new GregorianCalendar(Integer.parseInt(arecdateS.trim().substring(0,4)),Integer.parseInt(arecdateS.trim().substring(5,7))-1,Integer.parseInt(arecdateS.trim().substring(8)));
							}
							catch (Exception e)
							{ System.out.println("::: Exception in startaudit ::: Calendar Problems"); e.printStackTrace(); atrecdateC = null; }
							
							boolean iscurrdateBool = false;
							// Both calendars are built from year, month and day alone, so equals
							// holds when the two dates match.
							if (atrecdateC != null && atrecdateC.equals(todayC))
							{
								iscurrdateBool = true;
								hastodayBool = true;
							}
							
							
							// Severity picks the column triple and the code picks cold, flu or
							// other; a blank severity counts as MI. Each record adds 1 to its YTD
							// cell, and also 1 to its TODAY cell when dated on the chosen day. For
							// example, a flu-coded MO record on the chosen day raises todFluMo and
							// ytdFluMo by one each.
							int tcntI = 0;
							int ytdcntI = 0;
							if ((asevereS.equals("")) || (asevereS.equals("MI")))
							{
								if (ahealthcdS.equals(coldcdS))
								{
									if (iscurrdateBool)
									{
										tcntI = athcforec.gettodColdMi();
										tcntI++;
										athcforec.settodColdMi(tcntI);
									}
									ytdcntI = athcforec.getytdColdMi();
									ytdcntI++;
									athcforec.setytdColdMi(ytdcntI);
								}
								else if (ahealthcdS.equals(flucdS))
								{
									if (iscurrdateBool)
									{
										tcntI= athcforec.gettodFluMi();
										tcntI++;
										athcforec.settodFluMi(tcntI);
									}
									ytdcntI = athcforec.getytdFluMi();
									ytdcntI++;
									athcforec.setytdFluMi(ytdcntI);
									
								}
								else
								{
									if (iscurrdateBool)
									{
										tcntI= athcforec.gettodOthMi();
										tcntI++;
										athcforec.settodOthMi(tcntI);
									}
									ytdcntI = athcforec.getytdOthMi();
									ytdcntI++;
									athcforec.setytdOthMi(ytdcntI);
								}
							}
							else if (asevereS.equals("MO"))
							{
								if (ahealthcdS.equals(coldcdS))
								{
									if (iscurrdateBool)
									{
										tcntI = athcforec.gettodColdMo();
										tcntI++;
										athcforec.settodColdMo(tcntI);
									}
									ytdcntI = athcforec.getytdColdMo();
									ytdcntI++;
									athcforec.setytdColdMo(ytdcntI);
								}
								else if (ahealthcdS.equals(flucdS))
								{
									if (iscurrdateBool)
									{
										tcntI= athcforec.gettodFluMo();
										tcntI++;
										athcforec.settodFluMo(tcntI);
									}
									ytdcntI = athcforec.getytdFluMo();
									ytdcntI++;
									athcforec.setytdFluMo(ytdcntI);
									
								}
								else
								{
									if (iscurrdateBool)
									{
										tcntI= athcforec.gettodOthMo();
										tcntI++;
										athcforec.settodOthMo(tcntI);
									}
									
									ytdcntI = athcforec.getytdOthMo();
									ytdcntI++;
									athcforec.setytdOthMo(ytdcntI);
								}
							}
							else if (asevereS.equals("SE"))
							{
								if (ahealthcdS.equals(coldcdS))
								{
									if (iscurrdateBool)
									{
										tcntI = athcforec.gettodColdSe();
										tcntI++;
										athcforec.settodColdSe(tcntI);
									}
									
									ytdcntI = athcforec.getytdColdSe();
									ytdcntI++;
									athcforec.setytdColdSe(ytdcntI);
								}
								else if (ahealthcdS.equals(flucdS))
								{
									if (iscurrdateBool)
									{
										tcntI= athcforec.gettodFluSe();
										tcntI++;
										athcforec.settodFluSe(tcntI);
									}
									
									ytdcntI = athcforec.getytdFluSe();
									ytdcntI++;
									athcforec.setytdFluSe(ytdcntI);
									
								}
								else
								{
									if (iscurrdateBool)
									{
										tcntI= athcforec.gettodOthSe();
										tcntI++;
										athcforec.settodOthSe(tcntI);
									}
									ytdcntI = athcforec.getytdOthSe();
									ytdcntI++;
									athcforec.setytdOthSe(ytdcntI);
								}
							}
							
							// Totals are recomputed after every record, so the stored record is
							// current. The put repeats with the same key for each of the school's
							// records.
							athcforec.calculateTodayTotal();
							athcforec.calculateYtdTotal();
							rowsHM.put(adistS+aschS,athcforec);
						}while (aRS.next());
					}
				}
			}
		}
		catch (Exception e)
		{ System.out.println("::: Exception in startaudit ::: Audit run failed"); e.printStackTrace(); }
		
		if (rowsHM == null)
			rowsHM = new HashMap();
		

		// The tables are rebuilt only when some record fell on the chosen date.
		if (hastodayBool)
		{
			// TreeMap orders the schools by their concatenated district and school key, compared
			// as strings.
			Map sortedMap = new TreeMap(rowsHM);
			
			Vector rowsV = createRowsVector(sortedMap,tableHeaders.size());
			if (rowsV == null)
				rowsV = new Vector(1,1);
			
			try
			{
				int i;
				if (rowsV.size()>0)
				{
					// tableData is replaced before initTable, so the new model is built over the
					// result rows; the totals row is the last of them.
					tableData = rowsV;
					initTable();
					
					for (i = 0; i < tableData.size(); i++)
						System.out.println("tableData["+i+"]: " + tableData.elementAt(i).toString());
				
					// Summary counts use the selected district and the internal start date, not
					// the per-school tallies above.
					detTableData = createDetTableData(districtS,sch700informatS);
					initDetTable();
					
					for (i = 0; i < detTableData.size(); i++)
						System.out.println("detTableData["+i+"]: " + detTableData.elementAt(i).toString());
					
					progressDlg.dispose();
				}
			}
			catch (Exception e)
			{ System.out.println("::: Exception in startaudit ::: Table Creation failed"); e.printStackTrace(); }
		}
		else
		{
			progressDlg.dispose();
			
			// Shown when no record of any school fell on currdateS.
			JOptionPane.showMessageDialog(this,
					"There are no attendance records with a health code for District "+districtS+" posted on "+currdateS.trim()+".",
					"No Records | District: " + districtS + ", Date: " + currdateS.trim(),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Switches the bar to indeterminate because the summary query reports no steps. Returns
	 * alogic's vector, or an empty one if the call throws, in which case initDetTable shows a
	 * blank row.
	 */
	private Vector createDetTableData(String districtS,String startdateS)
	{
		progressLBL.setText("<HTML>Processing ...<BR>Calculating Total YTD Absence Reasons ...<BR>Please Wait<HTML>");
		progressBar.setIndeterminate(true);
		
		Vector detData 				= new Vector();
		
		try
		{
			Vector tbldataV = alogic.getSummaryCountsAllHealthCodes(districtS,startdateS);
			detData = tbldataV;
		}
		catch (Exception e)
		{ System.out.println("::: Exception in createDetTableData :::"); e.printStackTrace(); }

		return detData;
	}
	
	/**
	 * Maps district plus school number to the trimmed school name for every school getDistsSchools
	 * returns for the year, with both other arguments empty. The key is built the same way as the
	 * rowsHM key in startaudit.
	 */
	private HashMap getSchNames(String yrS) throws Exception
	{
		HashMap rHM = new HashMap();
		
		Vector schV = alogic.getDistsSchools(yrS, "", "");
		
		if (schV == null)
			schV = new Vector(1,1);
		
		for (int sI=0;sI<schV.size();sI++)
		{
			Vector tV = (Vector)schV.elementAt(sI);
			String distS = tV.elementAt(0).toString();
			String schnumS = tV.elementAt(1).toString();
			String schnameS =  tV.elementAt(2).toString();
			
			//handle nulls
			if (distS == null)
				distS = "";
			distS = distS.trim();
			
			if (schnumS == null)
				schnumS = "";
			schnumS = schnumS.trim();
			
			if (schnameS == null)
				schnameS = "";
			schnameS = schnameS.trim();
			
			rHM.put(distS+schnumS,schnameS);
		}
		
		if (rHM == null)
			rHM = new HashMap();
		
		return rHM;
	}
	
	/**
	 * Turns each tally record, in key order, into a row of strings laid out as in initTable, then
	 * appends a totals row. Counts below 1 show as blank through getRowValue.
	 */
	private Vector createRowsVector(Map sortedMap,int numcolsI)
	{
		Vector rV = new Vector(1,1);
		
		try
		{
			HashMap schnamesHM = new HashMap();
			
			try
			{
				schnamesHM = getSchNames(yearS);
			}
			catch (Exception e)
			{ System.out.println("::: Exception in createRowsVector ::: Cannot get school names"); e.printStackTrace(); }
			
			if (schnamesHM == null)
				schnamesHM = new HashMap();
			
			int mi = sortedMap.size();
			
			if (mi<0)
			{
				return rV;
			}
			
			Set sSet = sortedMap.keySet();
			Iterator sIt = sSet.iterator();
			
			while(sIt.hasNext())
			{
				String keyS = (String)sIt.next();
				
				// handle nulls
				if (keyS == null)
					keyS = "";
				keyS = keyS.trim();
				
				
				// Reuses the athcforec field for the record being read.
				athcforec = (atAbsByHealthReaColdFluOthRecord)sortedMap.get(keyS);
				String distS = athcforec.getDist();
				String schnumS = athcforec.getSch();
				
				// handle nulls
				if (distS == null)
					distS = "";
				distS = distS.trim();
				
				if (schnumS == null)
					schnumS = "";
				schnumS = schnumS.trim();
				
				// The name is looked up by the same district plus school key that getSchNames
				// builds.
				String snameS = schnamesHM.get(distS+schnumS).toString();
				
				// handle nulls
				if (snameS == null)
					snameS = "";
				snameS = snameS.trim();
				
				Vector cV = new Vector(1,1);
				
				// The first cell is the concatenated key, shown under LEA.
				cV.addElement(keyS);
				cV.addElement(snameS);
				cV.addElement(getRowValue(athcforec.gettodColdMi()));
				cV.addElement(getRowValue(athcforec.gettodColdMo()));
				cV.addElement(getRowValue(athcforec.gettodColdSe()));
				cV.addElement(getRowValue(athcforec.getytdColdMi()));
				cV.addElement(getRowValue(athcforec.getytdColdMo()));
				cV.addElement(getRowValue(athcforec.getytdColdSe()));
				cV.addElement(getRowValue(athcforec.gettodFluMi()));
				cV.addElement(getRowValue(athcforec.gettodFluMo()));
				cV.addElement(getRowValue(athcforec.gettodFluSe()));
				cV.addElement(getRowValue(athcforec.getytdFluMi()));
				cV.addElement(getRowValue(athcforec.getytdFluMo()));
				cV.addElement(getRowValue(athcforec.getytdFluSe()));
				cV.addElement(getRowValue(athcforec.gettodOthMi()));
				cV.addElement(getRowValue(athcforec.gettodOthMo()));
				cV.addElement(getRowValue(athcforec.gettodOthSe()));
				cV.addElement(getRowValue(athcforec.getytdOthMi()));
				cV.addElement(getRowValue(athcforec.getytdOthMo()));
				cV.addElement(getRowValue(athcforec.getytdOthSe()));
				cV.addElement(getRowValue(athcforec.gettodTot()));
				cV.addElement(getRowValue(athcforec.getytdTot()));
				
				rV.addElement(cV);
			}
		}
		catch (Exception e)
		{ System.out.println("::: Exception in createRowsVector ::: Cannot create rows"); e.printStackTrace(); }
		
		if (rV == null)
			rV = new Vector(1,1);
		
		//now to the row with the total sums
		
		if(rV.size()>0)
		{
			// The totals row starts blank, with Total: in the NAME column. Each count column from
			// index 2 is then summed over all school rows; for example, YTD cells 3, blank and 4
			// give 7, and a column summing to 0 stays blank.
			Vector cV = new Vector(1,1);
			
			for(int cI=0;cI<numcolsI;cI++)
			{
				if(cI != 1)
					cV.addElement("");
				else
						cV.addElement("Total:");
			}
			
			for (int rI=0;rI<rV.size();rI++)
			{
				Vector cntsV=(Vector)rV.elementAt(rI);
				// Blank cells count as 0. The running total is kept as text in cV and parsed again
				// for each row.
				for (int hI=2;hI<numcolsI;hI++)
				{
					String addcntS = cntsV.elementAt(hI).toString();
					if (addcntS == null)
						addcntS = ""; 
						
					addcntS = addcntS.trim();
					
					int addcntI = 0;
					
					if (!addcntS.equals(""))
						addcntI = Integer.parseInt(addcntS);
					
					String totalrowcntS = cV.elementAt(hI).toString();
					
					if (totalrowcntS == null)
						totalrowcntS = ""; 
					totalrowcntS = totalrowcntS.trim();
					
					int ccntI = 0;
					
					if (!totalrowcntS.equals(""))
						ccntI = Integer.parseInt(totalrowcntS);
					
					ccntI = addcntI+ccntI;
					
					String ocntS = String.valueOf(ccntI);
					
					ocntS = ocntS.trim();
					
					if (ccntI < 1)
						ocntS = "";
					
					cV.setElementAt(ocntS,hI);
				}
			}
			// Added after all school rows, so it is the last row of tableData.
			rV.addElement(cV);
		}
		
		return rV;
	}
	
	/**
	 * Returns the count as text, or blank for counts below 1: 5 gives "5" and 0 gives "". The
	 * table model and the totals row both read a blank cell as zero.
	 */
	private String getRowValue(int rowcntI)
	{
		String retS = String.valueOf(rowcntI);
		
		if (rowcntI < 1)
			retS = "";
		
		if (retS == null)
			retS = "";
		retS = retS.trim();
		
		return retS;
	}
}
