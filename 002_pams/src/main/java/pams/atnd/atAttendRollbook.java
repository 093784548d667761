/*
 * Shows a window listing course sections from the resource table for one district, school and
 * year, filtered by grade and period ranges, and prints an attendance roll book for the checked
 * sections. The constructor checks permissions, builds the window through init(), then queues the
 * Setup dialog. Setup's OK writes the choices into the shared district, school, year, grade,
 * period and date fields and reloads the table through getTableData(). Print collects the checked
 * rows and hands them to Upload, which runs ActualTask in a grSwingWorker while a Swing Timer
 * polls the AttendanceRollBook counter for the status bar. ActualTask fills a Jasper report from
 * the roster and opens the viewer.
 */
package pams.atnd;

import PamsCoreLib.atnd.AttendanceRollBook;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import pams.Master;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grSortedColumnHeaderRenderer;
import pams.grades.grStatusBar;
import pams.grades.grSwingWorker;
import pams.grades.grTableSorter;
import pams.misc.AttributiveCellRenderer;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.RedBoxDialog;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscCDate;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.sched.scUtility;
import pams.ui.UIBufferWindow;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class atAttendRollbook
	extends JDialog
	implements MouseListener
{

	private static final String CATEGORY = "Attendance";
	private static String PROGRAM = "Attendance Roll Book";
	private static final String SOURCE = "atAttendRollbook";
	private static final String VERSION = "06.28.11JM";
	private static final String EMPTY_STRING = "";
	private static final boolean DEBUG = false;
	private Master master;
	/**
	 * Builds the roster and holds the progress counter; printSelected replaces it with a new
	 * instance for each print, so the counter Upload reads starts over.
	 */
	private AttendanceRollBook arb = new AttendanceRollBook();
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * setScreenSize recalculates thisHeight from the screen; thisWidth stays 790 and is also used
	 * to place the Setup dialog.
	 */
	private int thisHeight = 575;
	private int thisWidth = 790;
	/**
	 * Set when the master reports the flag 'Y'; passed to scUtility.getAllSchools whenever the
	 * school list is filled.
	 */
	private boolean hasKP = false;
	/**
	 * Permission code from secadd; 'NA' stops construction before the window is built.
	 */
	private String Permit = "RW";
	private String Login = "NOLOGIN";
	private String Machine = "N/A";
	private String Address = "N/A";
	private String districtS = EMPTY_STRING;
	private String schoolS = EMPTY_STRING;
	private String yearS = EMPTY_STRING;
	private String dateFromS = EMPTY_STRING;
	private String dateThruS = EMPTY_STRING;
	private String districtNameS = EMPTY_STRING;
	private String schoolNameS = EMPTY_STRING;
	/**
	 * Grade and period bounds for the first load in init(), before Setup has run. With these
	 * values the query matches only grade -2 and period 00. Setup replaces them with combo values.
	 */
	private String gdFromS = "-2";
	private String gdThruS = "-2";
	private String pdFromS = "00";
	private String pdThruS = "00";
	private DavTimer davTimer;
	private JPanel titlePanel;
	private JPanel centerPanel;
	private JPanel southPanel;
	private UIButton selectB, setupB, printB, closeB, helpB, termsB;
	private DataLink dLink;
	private PCLDataLink pcldLink;
	private grStatusBar statusBar;
	/**
	 * Cell background for each table column, indexed by model column 0 to 5.
	 */
	private Color BACKGROUND[] = { PamsColor.WHITE, PamsColor.YELLOW, PamsColor.LT_GREEN, PamsColor.LT_GREEN, PamsColor.LT_GREEN, PamsColor.LT_GREEN };
	private Font defaultFONT = new Font("dialog", Font.PLAIN, 10);
	/**
	 * Column names of the section table. Its size of 6 also sets the width of each row array and
	 * the number of blank cells in placeholder rows.
	 */
	private Vector headers = new Vector(Arrays.asList(new String[] { "P", "Teacher", "GD", "PD", "Course", "Section" }));
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private Object obj[][];
	private Vector rows;
	private grTableSorter sorter;
	protected grSortedColumnHeaderRenderer renderer;
	protected TableCellRenderer tableCellRenderer;
	private JTable listTable;
	private atAttendRollbookModel tableModel;
	private grJTableHeaderToolTips jthtt;
	private ResourceManager rm;
	private JScrollPane scrollPane;
	private StringBuffer keyBuffer;
	/**
	 * Row where the next type-ahead search starts; '=' or backspace resets it to 0, while other
	 * keys continue from the last row found.
	 */
	private int rowIndex = 0;
	private UIBufferWindow bWindow;
	private miscPreferences prefs;
	private JLabel leftA, leftB, leftC, centerA, centerB, centerC, rightB, rightC;
	private int current = 0;
	/**
	 * Number of sections in the current print job; ActualTask writes it and Upload reads it to
	 * tell when the job is done.
	 */
	private int lengthOfTask;
	private Timer timer;
	private Upload upload;
	/**
	 * Roster rows from getPrintRoster, laid out to match the twelve print headers in ActualTask.
	 */
	private Vector printData;

	/**
	 * Constructor for the main window
	 * 
	 * @param m
	 *            Master
	 */
	public atAttendRollbook(final Master m)
	{
		master = m;
		districtS = m.getDistrict();
		schoolS = m.getSchool();
		GetCurrYear getCurrYear = new GetCurrYear();
		yearS = getCurrYear.getDate();
		Permit = "RW";
		// With the flag 'Y', secadd decides the permission and overrides district, school and
		// login. Otherwise district and school come from getSchool.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
			Permit = thisAdd.passType;
			schoolS = thisAdd.schoolNumberS;
			districtS = thisAdd.schoolDistrictS;
			Login = thisAdd.login;
			// A denied user gets only a message window. Returning here skips init(), so no table
			// or buttons are created, and closing the message runs cleanup() and disposes this
			// dialog.
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(PamsColor.DK_PANEL);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(PamsColor.YELLOW);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter()
				{
					@Override
					public void windowClosing(WindowEvent we)
					{
						cleanup();
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}

		} else
		{
			getSchool gs = new getSchool();
			schoolS = gs.getSchoolNum();
			districtS = gs.getDistNum();
		}

		init();

		try
		{
			// Setup is queued with invokeLater so that it opens after init() has shown the main
			// window.
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					showSetup();
				}
			});

		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/** Initialize */
	public void init()
	{
		// Order matters: prefs needs the district, school and login set by the constructor,
		// setConPane needs all three panels, and initKeyListener needs listTable from
		// setCenterPanel.
		dLink = new DataLink(master);
		pcldLink = new PCLDataLink(Master.getConnection());
		rm = new ResourceManager();
		prefs = new miscPreferences(districtS, schoolS, Login, SOURCE, pcldLink);
		setScreenSize();
		setTitlePanel();
		setCenterPanel();
		setButtonPanel();
		setConPane();
		initKeyListener();
		setVisible(true);
	}

	/**
	 * Return the version of this module
	 * 
	 * @return String
	 */
	public String getVersion()
	{
		return VERSION;
	}

	/** Show the setup window */
	public void showSetup()
	{
		// Setup builds and shows itself in its constructor and is non-modal, so this title line
		// runs at once and shows the codes held before the user presses OK.
		new Setup();
		setTitle(PROGRAM + "                      DST:" + districtS + "  SCH:" + schoolS + "           " + VERSION + "    " + SOURCE);
	}

	private void setScreenSize()
	{
		int screenHeight = (int) tk.getScreenSize().getHeight();
		int screenWidth = (int) tk.getScreenSize().getWidth();
		// Usable height is the screen height less 1/25, then less 20 pixels. On a 1080-pixel
		// screen that gives 1080 - 43 = 1037, then 1017. The 790-wide window is centred
		// horizontally at the top of the screen.
		screenHeight = screenHeight - (screenHeight / 25);
		thisHeight = screenHeight - 20;
		setBounds((screenWidth - thisWidth) / 2, 0, thisWidth, thisHeight);
		setResizable(false);
		setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
		FontMetrics fm = getFontMetrics(getContentPane().getFont());
		int titleWidth = thisWidth - 150;
		String SPACER = " ";
		// Adds one space at a time until the title text is at least 640 pixels wide (window width
		// less 150), which pushes source and version toward the right.
		while (fm.stringWidth(PROGRAM + SPACER + SOURCE + " v" + VERSION) < titleWidth)
		{
			SPACER = SPACER + " ";
		}
		setTitle(PROGRAM + SPACER + SOURCE + " v" + VERSION);

	}

	private void setTitlePanel()
	{
		// Three columns of three rows each. The left column shows district, school and year after
		// Setup's OK. The centre shows the program name and date range. The right shows the live
		// date and time and the grade and period ranges.
		titlePanel = new JPanel(new GridLayout(1, 3));

		leftA = new JLabel(EMPTY_STRING + " ");
		leftB = new JLabel(" ");
		leftC = new JLabel(" ");

		centerA = new JLabel(" ");
		centerB = new JLabel(PROGRAM.toUpperCase());
		centerB.setFont(new Font("dialog", Font.BOLD, 18));
		centerC = new JLabel(" ");

		rightB = new JLabel(" ");
		rightC = new JLabel(" ");
		JPanel leftPanel = new JPanel(new GridLayout(3, 1));
		// This local centerPanel holds only the title's middle labels; the field with the same
		// name holds the table and is built in setCenterPanel.
		JPanel centerPanel = new JPanel(new GridLayout(3, 1));
		JPanel rightPanel = new JPanel(new GridLayout(3, 1));
		JLabel DateLabelL = new JLabel();
		JLabel TimeLabelL = new JLabel();
		davTimer = new DavTimer(DateLabelL, TimeLabelL); // Pass labels for
															// Date and Time to
															// the DavTimer
		// left labels
		leftA.setForeground(PamsColor.YELLOW);
		leftB.setForeground(PamsColor.YELLOW);
		leftC.setForeground(PamsColor.YELLOW);
		leftPanel.setBackground(PamsColor.DK_GREEN);
		leftPanel.add(leftA);
		leftPanel.add(leftB);
		leftPanel.add(leftC);
		// center labels
		centerA.setHorizontalTextPosition(SwingConstants.CENTER);
		centerA.setVerticalAlignment(SwingConstants.CENTER);
		centerA.setHorizontalAlignment(SwingConstants.CENTER);
		centerA.setForeground(PamsColor.YELLOW);

		centerB.setHorizontalTextPosition(SwingConstants.CENTER);
		centerB.setVerticalAlignment(SwingConstants.CENTER);
		centerB.setHorizontalAlignment(SwingConstants.CENTER);
		centerB.setForeground(PamsColor.YELLOW);

		centerC.setHorizontalTextPosition(SwingConstants.CENTER);
		centerC.setVerticalAlignment(SwingConstants.CENTER);
		centerC.setHorizontalAlignment(SwingConstants.CENTER);
		centerC.setForeground(PamsColor.YELLOW);

		centerPanel.setBackground(PamsColor.DK_GREEN);
		centerPanel.add(centerA);
		centerPanel.add(centerB);
		centerPanel.add(centerC);
		// right labels
		rightB.setHorizontalTextPosition(SwingConstants.CENTER);
		rightB.setVerticalAlignment(SwingConstants.CENTER);
		rightB.setHorizontalAlignment(SwingConstants.RIGHT);
		rightB.setForeground(PamsColor.YELLOW);

		rightC.setHorizontalTextPosition(SwingConstants.CENTER);
		rightC.setVerticalAlignment(SwingConstants.CENTER);
		rightC.setHorizontalAlignment(SwingConstants.RIGHT);
		rightC.setForeground(PamsColor.YELLOW);

		DateLabelL.setForeground(PamsColor.YELLOW);
		TimeLabelL.setForeground(PamsColor.YELLOW);
		JPanel datePanel = new JPanel(new FlowLayout());
		datePanel.setBackground(PamsColor.DK_GREEN);
		datePanel.add(DateLabelL);
		datePanel.add(TimeLabelL);
		rightPanel.add(datePanel);
		rightPanel.add(rightB);
		rightPanel.add(rightC);
		rightPanel.setBackground(PamsColor.DK_GREEN);

		titlePanel.setBackground(PamsColor.DK_GREEN);
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		titlePanel.add(leftPanel);
		titlePanel.add(centerPanel);
		titlePanel.add(rightPanel);

		// Starts the clock that updates the date and time labels; cleanup() stops it.
		davTimer.start();
	}

	@SuppressWarnings("serial")
	private void setCenterPanel()
	{

		// setTitlePanel used a local variable, so on the first call the field is still null here
		// and is created now.
		if (centerPanel == null)
		{
			centerPanel = new JPanel();
		}
		centerPanel.setBackground(PamsColor.DK_GREEN);
		scrollPane = new JScrollPane();
		scrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
		getTableData();
		// fixVector turns the row vectors into a rows.size() by 6 array for the table model.
		obj = objArray.fixVector(rows, rows.size(), headers.size());
		tableModel = new atAttendRollbookModel(obj, headers);
		// The JTable shows the sorter rather than the model, so view order can differ from model
		// order. Reads through listTable, such as printSelected and the type-ahead search, see the
		// sorted order.
		sorter = new grTableSorter(tableModel);
		listTable = new JTable(sorter);
		listTable.setFont(defaultFONT);
		jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
		jthtt.setToolTips(loadHeaderTooltips());
		listTable.setTableHeader(jthtt);
		JTableHeader tableHeader = listTable.getTableHeader();
		sorter.setTableHeader(tableHeader);
		// The sorter's header renderer is kept so that setColumnWidth can put it on every column
		// header.
		tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
		listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
		listTable.addMouseListener(this);
		setColumnWidth();
		scrollPane = new JScrollPane(listTable);
		scrollPane.setViewportView(listTable);
		// 540 pixels equals the sum of the fixed column widths in setColumnWidth: 30 + 175 + 35 +
		// 35 + 175 + 90.
		scrollPane.getViewport().setPreferredSize(new Dimension(540, thisHeight - 190));
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setBackground(PamsColor.DK_GREEN);
		addHeaderListener();
		centerPanel.add(scrollPane, null);
	}

	private void setButtonPanel() // North, Center, South, East, West
	{
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0, 60));
		southPanel.setBackground(PamsColor.YELLOW);
		statusBar = new grStatusBar();
		// One row of six equal cells with 10-pixel gaps, filled in button order at the end of this
		// method.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 6, 10, 10));
		buttonPanel.setSize(new Dimension(0, 35));
		buttonPanel.setBackground(PamsColor.YELLOW);
		southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		southPanel.add(statusBar, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.NORTH);

		selectB = new UIButton("Select All", PamsColor.LT_GREEN, PamsColor.PINK);
		selectB.setBackground(PamsColor.YELLOW);
		// The dialog itself listens for the mouse entering each button and puts a hint in the
		// status bar.
		selectB.addMouseListener(this);
		setupB = new UIButton("Setup", PamsColor.LT_GREEN, PamsColor.PINK);
		setupB.setBackground(PamsColor.YELLOW);
		setupB.addMouseListener(this);
		printB = new UIButton("Print", PamsColor.LT_GREEN, PamsColor.PINK);
		printB.setBackground(PamsColor.YELLOW);
		printB.addMouseListener(this);
		closeB = new UIButton("Close", PamsColor.LT_GREEN, PamsColor.PINK);
		closeB.setBackground(PamsColor.YELLOW);
		closeB.addMouseListener(this);
		helpB = new UIButton("Help", PamsColor.LT_GREEN, PamsColor.PINK);
		helpB.setBackground(PamsColor.YELLOW);
		helpB.addMouseListener(this);
		termsB = new UIButton("Terms", PamsColor.LT_GREEN, PamsColor.PINK);
		termsB.setBackground(PamsColor.YELLOW);
		termsB.addMouseListener(this);

		selectB.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The button label holds the state. While it reads 'Select All', a press sets
				// every row's check to true and the label flips to 'UnSelect All'; the next press
				// clears them all.
				boolean selected = selectB.getText().equals("Select All");
				int rowCount = listTable.getRowCount();
				for (int rIndex = 0; rIndex < rowCount; rIndex++)
				{
					listTable.setValueAt(new Boolean(selected), rIndex, 0);
				}
				selectB.setText(((selected) ? "UnSelect All" : "Select All"));
				listTable.requestFocus();
			}
		});

		setupB.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				showSetup();
			}
		});

		printB.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				setCursor(wCURSOR);
				// The label doubles as the job state: 'Print' means idle, so a press starts a job
				// and relabels the button 'Cancel'. Pressing 'Cancel' forces the running job to
				// count as done and restores the button. ActualTask reads the same label to learn
				// whether it was cancelled.
				boolean selected = printB.getText().equals("Print");
				printB.setText(((selected) ? "Cancel" : "Print"));
				printB.setColor(PamsColor.CORAL);

				if (selected)
				{
					printSelected();
				} else
				{
					if (upload != null)
					{
						// stop() sets the roll book's counter to the job length, so the polling
						// timer sees done() and stops.
						upload.stop();
					}
					printB.setText("Print");
					printB.setColor(PamsColor.LT_GREEN);
				}
				setCursor(dCURSOR);
				listTable.requestFocus();
			}
		});

		closeB.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// cleanup() stops the clock and any print job before the dialog is disposed.
				cleanup();
				setVisible(false);
				dispose();
			}
		});

		helpB.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				setCursor(wCURSOR);
				new miscHelpBox(atAttendRollbook.this, PROGRAM, "[helpAttendRollbook]", SOURCE + ".txt", true);
				setCursor(dCURSOR);
				listTable.requestFocus();
			}
		});

		termsB.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				setCursor(wCURSOR);
				new miscDoTerms();
				setCursor(dCURSOR);
				listTable.requestFocus();
			}
		});

		buttonPanel.add(selectB, null);
		buttonPanel.add(setupB, null);
		buttonPanel.add(printB, null);
		buttonPanel.add(closeB, null);
		buttonPanel.add(helpB, null);
		buttonPanel.add(termsB, null);
	}

	private void setConPane()
	{
		Container conPane = null;
		conPane = getContentPane();
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(PamsColor.DK_GREEN);
		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(centerPanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);
	}

	private void updateTable()
	{
		// Reloads from the database with the current shared filter fields and pushes the new array
		// into the existing model, so the table, sorter and renderers stay in place.
		getTableData();
		obj = objArray.fixVector(rows, rows.size(), headers.size());
		tableModel.refreshTable(obj);
		listTable.requestFocus();

	}

	private void getTableData()
	{
		// Each row holds an unchecked Boolean for the print box, then teacher, grade, period,
		// course and section, in the order of headers.
		rows = new Vector();
		Vector data = new Vector();
		PreparedStatement pstmt = null; // initialized
		ResultSet rs = null; // initialized
		try
		{
			// Grades are compared as numbers through to_number, so '-1' falls below '00'. Periods
			// are compared as text, so bounds '01' to '08' select values stored in that same
			// two-digit form. Only resources with a positive value in one of REGP1 to REGP4 are
			// listed, sorted by teacher first.
			String Query = "SELECT " + "reteacher," + "regrade," + "reperiod," + "recourse," + "resection " + "FROM resource "
					+ "WHERE " + "redistrict = ? and " + "reschool = ? and " + "reyear = ? AND "
					+ "to_number(regrade,'99') >= to_number(?,'99') and " + "to_number(regrade,'99') <= to_number(?,'99') AND "
					+ "reperiod >= ? and " + "reperiod <= ? AND " + "(REGP1 > 0 OR REGP2 > 0 OR REGP3 > 0 OR REGP4 > 0) "
					+ "ORDER BY " + "reteacher, " + "reperiod, " + "regrade, " + "recourse, " + "resection";

			pstmt = dLink.prepareStatement(Query, false);
			pstmt.setString(1, districtS);
			pstmt.setString(2, schoolS);
			pstmt.setString(3, yearS);
			pstmt.setString(4, gdFromS);
			pstmt.setString(5, gdThruS);
			pstmt.setString(6, pdFromS);
			pstmt.setString(7, pdThruS);
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				data = new Vector();
				data.add(new Boolean(false));
				data.add(rs.getString("reteacher"));
				data.add(rs.getString("regrade"));
				data.add(rs.getString("reperiod"));
				data.add(rs.getString("recourse"));
				data.add(rs.getString("resection"));
				rows.add(data);
			}
			// When the query returns no rows, data is still the empty vector made above. This adds
			// one placeholder row of an unchecked box and blank strings, so the table is never
			// empty.
			if (rs.last() != true)
			{
				data.add(new Boolean(false));
				for (int i = 0; i < headers.size(); i++)
				{
					data.add(EMPTY_STRING);
				}
				rows.add(data);
			}
		} catch (SQLException e)
		{
			e.printStackTrace();
			// If the query fails, the error is printed and a placeholder row is added in the same
			// way.
			data.add(new Boolean(false));
			for (int i = 0; i < headers.size(); i++)
			{
				data.add(EMPTY_STRING);
			}
			rows.add(data);
		} finally
		{
			// Both objects are closed in finally, so the statement is released whether the read
			// succeeds or fails; errors from close are ignored.
			if (rs != null)
			{
				try
				{
					rs.close();
					rs = null;
				} catch (Exception ignore)
				{
				}
			}
			if (pstmt != null)
			{
				try
				{
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore)
				{
				}
			}
		}
	}

	private void setColumnWidth()
	{
		// Minimum, maximum and preferred widths are equal, so each column keeps a fixed width that
		// cannot be dragged.
		int minArray[] = { 30, 175, 35, 35, 175, 90 };
		int maxArray[] = { 30, 175, 35, 35, 175, 90 };
		int prefArray[] = { 30, 175, 35, 35, 175, 90 };

		DefaultTableCellRenderer defaultRenderer[] = new DefaultTableCellRenderer[6];
		for (int x = 0; x < 6; x++)
		{
			defaultRenderer[x] = new DefaultTableCellRenderer();
			defaultRenderer[x].setBackground(BACKGROUND[x]);
			// The check, grade and period columns are centred; teacher, course and section are
			// left aligned.
			if ((x == 0) | x == 2 | x == 3)
			{
				defaultRenderer[x].setHorizontalAlignment(JLabel.CENTER);
			} else
			{
				defaultRenderer[x].setHorizontalAlignment(JLabel.LEFT);
			}

		}
		int times = tableModel.getColumnCount();
		for (int j = 0; j < times; j++)
		{
			TableColumn column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
			column.setHeaderRenderer(tableCellRenderer);
			// Column 0 gets no custom renderer and keeps the table's own rendering of its value.
			if (j > 0)
			{
				column.setCellRenderer(defaultRenderer[j]);
			}

		}
	}

	/** Select the column whose header is clicked */
	public void addHeaderListener()
	{
		listTable.getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent event)
			{

				JTableHeader header = (JTableHeader) event.getSource();
				// columnAtPoint gives the view index of the clicked header. It is converted to the
				// model index, and that index is then selected.
				int index = header.columnAtPoint(event.getPoint());
				index = listTable.convertColumnIndexToModel(index);
				listTable.setColumnSelectionInterval(index, index);

			}
		});
	}

	private String[] loadHeaderTooltips()
	{
		// One tooltip per column, in the same order as headers.
		String tmp[] = new String[] { "Check To Print", "Teacher Name", "Grade Level", "Class Period", "Course Name", "Section Number" };
		return tmp;
	}

	private void initKeyListener()
	{
		bWindow = new UIBufferWindow();
		bWindow.setDisplayTime(1000);
		// keyBuffer holds up to three upper-cased characters of a teacher-name prefix for
		// type-ahead search.
		keyBuffer = new StringBuffer();
		listTable.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent e)
			{

				char key = Character.toUpperCase(e.getKeyChar());
				// '=' clears the prefix and restarts the search from the top row.
				if (key == '=')
				{
					keyBuffer.delete(0, keyBuffer.length());
					rowIndex = 0;

				} else if (keyBuffer.length() > 2 & key == KeyEvent.VK_BACK_SPACE)
				{
					// Backspace on a full three-character buffer removes the last character and
					// restarts from row 0.
					keyBuffer.deleteCharAt(keyBuffer.length() - 1);
					rowIndex = 0;

				} else if (keyBuffer.length() < 3 & key != KeyEvent.VK_ALT)
				{

					// With fewer than three characters, backspace removes one character and any
					// other key except Alt is appended. When the buffer is full, further keys are
					// ignored.
					if (keyBuffer.length() > 0 & key == KeyEvent.VK_BACK_SPACE)
					{
						keyBuffer.deleteCharAt(keyBuffer.length() - 1);
						rowIndex = 0;

					} else
					{
						keyBuffer.append(key);
					}
				}

				if (keyBuffer.length() > 0)
				{
					// Scans teacher names (view column 1) from rowIndex down. A row that starts
					// with the whole prefix stops the scan on that row. Otherwise a row whose
					// letter ranks later than the prefix's stops it; some two- and three-character
					// branches set rowIndex one past that row. Character.getNumericValue ranks
					// letters from A as 10 to Z as 35. For example, prefix 'M' over ADAMS, KING,
					// NASH stops at NASH, because 'N' (23) is above 'M' (22).
					int count = listTable.getRowCount();
					for (int i = rowIndex; i < count; i++)
					{
						String value = listTable.getValueAt(i, 1).toString().toUpperCase();
						if (value.startsWith(keyBuffer.toString()))
						{
							rowIndex = i;
							break;

						} else if (keyBuffer.length() == 2)
						{
							if (value.startsWith(keyBuffer.toString().substring(0, 2)))
							{
								rowIndex = i + 1;
								break;

							} else if (value.startsWith(keyBuffer.toString().substring(0, 1)) && Character.getNumericValue(value.charAt(1)) > Character.getNumericValue(keyBuffer.toString().charAt(1)))
							{
								rowIndex = i + 1;
								break;
							}

						} else if (keyBuffer.length() > 2)
						{
							if (value.startsWith(keyBuffer.toString().substring(0, 3)))
							{
								rowIndex = i + 1;
								break;

							} else if (value.startsWith(keyBuffer.toString().substring(0, 2)) && Character.getNumericValue(value.charAt(2)) > Character.getNumericValue(keyBuffer.toString().charAt(2)))
							{
								rowIndex = i + 1;
								break;

							} else if (value.startsWith(keyBuffer.toString().substring(0, 1)) && Character.getNumericValue(value.charAt(1)) > Character.getNumericValue(keyBuffer.toString().charAt(1)))
							{
								rowIndex = i;
								break;
							}

						} else if (value.length() > 0 && Character.getNumericValue(value.charAt(0)) > Character.getNumericValue(keyBuffer.toString().charAt(0)))
						{
							rowIndex = i;
							break;
						}
					}
				}
				// The buffer window is shown only while a prefix is held.
				bWindow.setString(keyBuffer.toString());
				bWindow.setVisible(keyBuffer.length() > 0 ? true : false);
				// After a search, the selection, the table offset and the scroll bar are all moved
				// to rowIndex. rowIndex can be one past the matched row, so it is held to the last
				// row of the table.
				rowIndex = Math.min(rowIndex, listTable.getRowCount() - 1);
				listTable.setLocation(0, -listTable.getRowHeight() * rowIndex);
				listTable.setRowSelectionInterval(rowIndex, rowIndex);
				scrollPane.getVerticalScrollBar().setValue(listTable.getRowHeight() * rowIndex);
			}
		});
	}

	private void printSelected()
	{
		// Rows are read through listTable, so they come in sorted view order. Each checked row
		// adds a vector of its five text columns, trimmed: teacher, grade, period, course,
		// section.
		int rCount = listTable.getRowCount();
		Vector sections = new Vector();
		for (int rIndex = 0; rIndex < rCount; rIndex++)
		{
			if (listTable.getValueAt(rIndex, 0).equals(new Boolean(true)))
			{
				Vector data = new Vector();
				for (int i = 1; i < headers.size(); i++)
				{
					data.add(listTable.getValueAt(rIndex, i).toString().trim());
				}
				sections.add(data);
			}
		}

		// With nothing checked, an error message is shown and no job starts.
		if (sections.isEmpty())
		{
			showErrorDialog("No Section Selected",
					"You Must First Select The Section(s) You Wish To Print\n"
							+ "Please Place A Check On Each Row You Wish To Print.\n\n"
							+ "You Can Also Click The 'Select All' Button To Print All."
			);

		} else
		{
			// A fresh AttendanceRollBook resets the progress counter that Upload and the timer
			// read.
			arb = new AttendanceRollBook();
			upload = new Upload();
			// Every 1000 ms the timer copies the roll book's counter into the status bar and adds
			// a text count while the button reads 'Cancel'. It stops itself once upload.done() is
			// true, whether the job finished or was cancelled.
			timer = new Timer(1000, new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent evt)
				{
					if (!printB.getText().equals("Print"))
					{
						statusBar.setText("Please Wait... Processing " + upload.getCurrent()
								+ " Of " + upload.getLengthOfTask()
								+ " Sections To Print."
						);
					}
					statusBar.setValue(upload.getCurrent());
					if (upload.done())
					{
						timer.stop();
						upload.stop();
					}
				}
			});
			upload.go(sections);
			timer.start();
		}
	}

	/**
	 * A thin control over the shared roll book: progress comes from arb's counter, the job length
	 * comes from lengthOfTask, and stopping means pushing the counter up to that length.
	 */
	class Upload
	{

		void go(final Vector sections)
		{
			current = 0;
			grSwingWorker worker = new grSwingWorker()
			{
				@Override
				public Object construct()
				{
					// The whole job runs inside ActualTask's constructor, called from the worker's
					// construct().
					return new ActualTask(sections);
				}
			};
			worker.start();
		}

		int getLengthOfTask()
		{
			return lengthOfTask;
		}

		int getCurrent()
		{
			return arb.getCurrent();
		}

		void stop()
		{
			// Setting the counter to the job length makes done() true on the next timer tick.
			// ActualTask checks the Print label after getPrintRoster returns to see whether this
			// happened.
			arb.setCurrent(lengthOfTask);
		}

		boolean done()
		{
			// A job counts as done once the counter reaches or passes its length; with two
			// sections, done() turns true when getCurrent() returns 2.
			if (arb.getCurrent() >= lengthOfTask)
			{
				return true;
			}
			return false;
		}
	}

	/** Builds the roster for the selected sections and sends it to the Jasper viewer */
	class ActualTask
	{

		public ActualTask(Vector sections)
		{
			// The status bar range runs from 0 to the section count, matching the counter values
			// the timer passes to setValue.
			lengthOfTask = sections.size();
			statusBar.setMinimum(0);
			statusBar.setMaximum(lengthOfTask);
			statusBar.setVisible(true);
			// These twelve names are the table's column names. JRTableModelDataSource matches
			// report fields to them by name, so they must agree with the fields in
			// attendRollbook.jasper.
			Vector printHeaders = new Vector(Arrays.asList(new String[] { "TEACHER", "SECTION", "PERIOD", "SIDNO",
					"STUDENTS", "WEEK", "MON", "TUE", "WED", "THU", "FRI", "SAT" }));

			// Builds the roster for the chosen sections and date range, using the shared district,
			// school and year that Setup last saved.
			printData = arb.getPrintRoster(Master.getConnection(), districtS, schoolS, yearS, dateFromS, dateThruS, sections);
			statusBar.setText(null);
			statusBar.setVisible(false);

			// A 'Print' label here means Cancel was pressed while the roster was being built, so
			// nothing is sent to the viewer.
			if (printB.getText().equals("Print"))
			{
				statusBar.setText("Printing Cancelled.");
			} else
			{
				printB.setText("Print");
				printB.setColor(PamsColor.LT_GREEN);
				statusBar.setText("Please Wait... Sending Data To Jasper Viewer.");
				statusBar.setIndeterminate(true);
				// printData supplies the rows and printHeaders the column names of a throwaway
				// table whose model feeds the report.
				JTable jasperTable = new JTable(printData, printHeaders);
				try
				{
					// The compiled report is read from the classpath through ResourceManager's
					// class.
					InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/attendRollbook.jasper");

					JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
					// The parameters carry the full district and school combo texts, and the date
					// range as the from and thru texts joined by ' - '.
					Map parameters = new HashMap();
					parameters.put("DistrictName", districtNameS);
					parameters.put("SchoolName", schoolNameS);
					parameters.put("DATE_RANGE", dateFromS + " - " + dateThruS);
					parameters.put("VERSION", SOURCE + " v" + getVersion());
					JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters,
							new JRTableModelDataSource(jasperTable.getModel())
					);
					UIJasperViewer.viewReport(jasperPrint, false);

				} catch (JRException jre)
				{
					// On a report error the busy indicator is cleared and the method returns
					// without the completion message.
					statusBar.setIndeterminate(false);
					showErrorDialog("Print Error", "Something Unusual Caused An Exception While Printing:"
							+ jre.getMessage());
					jre.printStackTrace();
					return;
				}
				statusBar.setIndeterminate(false);
				statusBar.setText("Jasper Printing Is Complete.");
			}
		}

	}

	/** Setup dialog for the roll book options */
	class Setup
		extends JDialog
	{

		/**
		 * District and school items start with their code, which getToken takes as the first
		 * space-separated token; the rest of the item text is the name.
		 */
		private JComboBox districtCombo, schoolCombo, yearCombo, gdFromCombo, gdThruCombo, pdFromCombo, pdThruCombo;
		private UIButton okButton, cancelButton;
		private Container c;
		private JTextField dateFromText, dateThruText;
		private JDialog redBox;

		public Setup()
		{
			super(atAttendRollbook.this, PROGRAM + " Setup", false); // call to
																		// parents
																		// constructor
																		// false
																		// is
																		// non
																		// modal
			try
			{
				// init builds the whole form and loads the saved preferences before the help box
				// is created.
				init();

				// Joins the manual's lines for this screen into one paragraph. Blank lines are
				// dropped, a '<P>' line is kept as it is, and every other line gets a trailing
				// space.
				StringBuffer helpBuffer = new StringBuffer();
				manualReader mReader = new manualReader();
				Vector helpV = mReader.getVector(SOURCE + "RedBox");
				int size = helpV.size();
				for (int i = 0; i < size; i++)
				{
					String line = (helpV.get(i)) != null ? helpV.get(i).toString().trim() : "";
					if (line != null && !line.equals(EMPTY_STRING))
					{
						helpBuffer.append(((line.equals("<P>")) ? line : line + " "));
					}

				}
				// A manual entry of one line or none is treated as missing, and a notice is added
				// instead.
				if (size <= 1)
				{
					helpBuffer.append(SOURCE + "RedBox Not Found In Manual.");
				}

				// The help box sits at the main window's left edge, its top 316 pixels above the
				// main window's bottom.
				redBox = new RedBoxDialog(this, helpBuffer.toString(),
						445, 250, 0, this.getParent().getX(), this.getParent().getY() + thisHeight - 316
				);
				redBox.setModal(false);
				redBox.setAlwaysOnTop(true);
				redBox.setVisible(true);
			} catch (Exception e)
			{
				e.printStackTrace();
				showErrorDialog("Exception Occurred", e.getMessage());
			}
			// This line is reached whether or not init or the help text succeeded, because the
			// catch only reports the error.
			setVisible(true);
		}

		private void init()
			throws Exception
		{
			c = getContentPane(); // inherit main content pane
			setTitle(PROGRAM + " Setup");
			// Places the 346 by 204 dialog in the main window's lower right: the right edges line
			// up and its top is 270 pixels above the main window's bottom.
			int thisX = this.getParent().getX() + thisWidth - 346;
			int thisY = this.getParent().getY() + thisHeight - 270;
			setBounds(thisX, thisY, 346, 204); // (X,Y,Width, Height)
			c.setLayout(new GraphPaperLayout(new Dimension(4, 7))); // 4 Columns
																	// by 7 Rows
			c.setBackground(PamsColor.MAIN_PANEL);
			setLabels();
			setCombos();
			setButtons();
		}

		private void setLabels()
		{
			// Labels take column 0, or columns 0 and 1 where width is 2; setCombos puts the
			// matching inputs in the same rows.
			c.add(new JLabel("District:"), new Rectangle(0, 0, 2, 1)); // x,y,wid,hei
			c.add(new JLabel("School:"), new Rectangle(0, 1, 2, 1)); // x,y,wid,hei
			c.add(new JLabel("Year:"), new Rectangle(0, 2, 2, 1)); // x,y,wid,hei
			c.add(new JLabel("Grade From:"), new Rectangle(0, 3, 1, 1)); // x,y,wid,hei
			c.add(new JLabel("Thru:"), new Rectangle(2, 3, 1, 1)); // x,y,wid,hei
			c.add(new JLabel("Class Hour:"), new Rectangle(0, 4, 1, 1)); // x,y,wid,hei
			c.add(new JLabel("Thru:"), new Rectangle(2, 4, 1, 1)); // x,y,wid,hei
			JLabel label = new JLabel("Date Range To Print:");
			label.setOpaque(true);
			label.setBackground(PamsColor.LT_BLUE);
			label.setToolTipText("Date Range To Print");

			c.add(label, new Rectangle(0, 5, 2, 1)); // x,y,wid,hei

		}

		private void setCombos()
			throws Exception
		{

			Vector v = scUtility.getAllDistricts();
			districtCombo = new JComboBox(v);
			// Changing the district reloads the school list for the district code, which is the
			// first space-separated token of the item text.
			districtCombo.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent ae)
				{

					String dist = getToken(
							districtCombo.getSelectedItem().toString(), " ", 0
					);
					Vector v = scUtility.getAllSchools(hasKP, dist, schoolS, null);
					schoolCombo.removeAllItems();
					// The new items come in by copying a temporary combo's model, which replaces
					// the old list.
					@SuppressWarnings("hiding")
					JComboBox JCB = new JComboBox(v);
					schoolCombo.setModel(JCB.getModel());
					schoolCombo.revalidate();

				}
			});

			// The first school list uses the district from the constructor; readSetup may then
			// select saved values.
			v = scUtility.getAllSchools(hasKP, districtS, schoolS, null);
			schoolCombo = new JComboBox(v);
			v = getYears();
			yearCombo = new JComboBox(v);
			// Selects the current year first; a saved year in readSetup replaces it.
			yearCombo.setSelectedItem(yearS);

			districtCombo.setToolTipText("Select The District");
			schoolCombo.setToolTipText("Select The School");
			yearCombo.setToolTipText("Select The Year");

			districtCombo.setBackground(PamsColor.YELLOW);
			schoolCombo.setBackground(PamsColor.YELLOW);
			yearCombo.setBackground(PamsColor.YELLOW);

			// Grade choices run from -1 to 12 as two-digit strings; getTableData compares them as
			// numbers.
			gdFromCombo = new JComboBox(new Vector(Arrays.asList(new String[] { "-1", "00", "01", "02", "03", "04",
					"05", "06", "07", "08", "09", "10", "11", "12" })));
			gdThruCombo = new JComboBox(new Vector(Arrays.asList(new String[] { "-1", "00", "01", "02", "03", "04",
					"05", "06", "07", "08", "09", "10", "11", "12" })));
			gdFromCombo.setToolTipText("Select The Grade From Range");
			gdThruCombo.setToolTipText("Select The Grade Thru Range");
			gdFromCombo.setBackground(PamsColor.YELLOW);
			gdThruCombo.setBackground(PamsColor.YELLOW);

			// Periods 01 to 08 as zero-padded text, so string comparison in the query keeps number
			// order.
			pdFromCombo = new JComboBox(new Vector(Arrays.asList(new String[] { "01", "02", "03", "04", "05", "06",
					"07", "08" })));
			pdThruCombo = new JComboBox(new Vector(Arrays.asList(new String[] { "01", "02", "03", "04", "05", "06",
					"07", "08" })));
			pdFromCombo.setToolTipText("Select The Class Period From Range");
			pdThruCombo.setToolTipText("Select The Class Period Thru Range");
			pdFromCombo.setBackground(PamsColor.YELLOW);
			pdThruCombo.setBackground(PamsColor.YELLOW);

			dateFromText = new JTextField();
			dateFromText.setEditable(false);
			// The date fields take no typing; releasing the mouse opens the date picker through
			// showDate.
			dateFromText.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseReleased(MouseEvent e)
				{
					showDate(dateFromText);
				}
			});

			dateThruText = new JTextField();
			dateThruText.setEditable(false);
			dateThruText.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseReleased(MouseEvent e)
				{
					showDate(dateThruText);
				}
			});

			// must run after the combos and date fields are created
			readSetup();

			c.add(districtCombo, new Rectangle(2, 0, 2, 1)); // x,y,wid,hei
			c.add(schoolCombo, new Rectangle(2, 1, 2, 1)); // x,y,wid,hei
			c.add(yearCombo, new Rectangle(2, 2, 2, 1)); // x,y,wid,hei
			c.add(gdFromCombo, new Rectangle(1, 3, 1, 1)); // x,y,wid,hei
			c.add(gdThruCombo, new Rectangle(3, 3, 1, 1)); // x,y,wid,hei
			c.add(pdFromCombo, new Rectangle(1, 4, 1, 1)); // x,y,wid,hei
			c.add(pdThruCombo, new Rectangle(3, 4, 1, 1)); // x,y,wid,hei
			c.add(dateFromText, new Rectangle(2, 5, 1, 1)); // x,y,wid,hei
			c.add(dateThruText, new Rectangle(3, 5, 1, 1)); // x,y,wid,hei
		}

		private void setButtons()
		{
			okButton = new UIButton("OK", PamsColor.LT_GREEN, PamsColor.PINK,
					"Click To Continue"
			);
			cancelButton = new UIButton("Cancel", PamsColor.LT_GREEN,
					PamsColor.PINK, "Click To Cancel"
			);
			c.add(okButton, new Rectangle(0, 6, 2, 1)); // x,y,wid,hei
			c.add(cancelButton, new Rectangle(2, 6, 2, 1)); // x,y,wid,hei
			addListeners();

		}

		private void readSetup()
			throws Exception
		{
			String district = EMPTY_STRING;
			String school = EMPTY_STRING;
			String year = EMPTY_STRING;
			// Defaults used when no preference is saved: grades -1 to 12, periods 01 to 08, and
			// blank district, school, year and dates.
			String gdFrom = "-1";
			String gdThru = "12";
			String pdFrom = "01";
			String pdThru = "08";
			String dateFrom = EMPTY_STRING;
			String dateThru = EMPTY_STRING;
			try
			{
				// Each preference row gives a key in column 1 and a value in column 2. Unknown
				// keys are ignored, and a later row with the same key overwrites an earlier one.
				ResultSet rs = prefs.getAllPreference(SOURCE);
				while (rs.next())
				{
					String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : EMPTY_STRING;
					String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : EMPTY_STRING;
					if (keyCode.equals("district"))
					{
						district = keyValue;

					} else if (keyCode.equals("school"))
					{
						school = keyValue;

					} else if (keyCode.equals("year"))
					{
						year = keyValue;

					} else if (keyCode.equals("gdFrom"))
					{
						gdFrom = keyValue;

					} else if (keyCode.equals("gdThru"))
					{
						gdThru = keyValue;

					} else if (keyCode.equals("pdFrom"))
					{
						pdFrom = keyValue;

					} else if (keyCode.equals("pdThru"))
					{
						pdThru = keyValue;

					} else if (keyCode.equals("dateFrom"))
					{
						dateFrom = keyValue;

					} else if (keyCode.equals("dateThru"))
					{
						dateThru = keyValue;
					}
				}
			} catch (SQLException sqle)
			{
				sqle.printStackTrace();
			}

			try
			{
				// For a non-editable combo, setSelectedItem with text that is not in the list
				// leaves the current selection, so a blank saved district or school changes
				// nothing.
				districtCombo.setSelectedItem(district);
				schoolCombo.setSelectedItem(school);
				// A blank saved year is skipped, so the current year chosen in setCombos stays.
				if (!year.equals(EMPTY_STRING))
				{
					yearCombo.setSelectedItem(year);
				}
				gdFromCombo.setSelectedItem(gdFrom);
				gdThruCombo.setSelectedItem(gdThru);
				pdFromCombo.setSelectedItem(pdFrom);
				pdThruCombo.setSelectedItem(pdThru);
			} catch (NullPointerException e)
			{
				e.printStackTrace();
			}
			dateFrom = dateFrom != null ? dateFrom : EMPTY_STRING;
			dateThru = dateThru != null ? dateThru : EMPTY_STRING;

			// A blank saved date falls back to the roll book's default from or thru date.
			dateFromText.setText((!dateFrom.equals(EMPTY_STRING) ? dateFrom
					: arb.getDefaultFromDate(Master.getConnection())));
			dateThruText.setText((!dateThru.equals(EMPTY_STRING) ? dateThru
					: arb.getDefaultThruDate(Master.getConnection())));
		}

		private void saveSetup()
			throws Exception
		{
			// The code (first token) goes into the fields used by the query, and the full item
			// text into the name fields used by the report.
			districtS = getToken(districtCombo.getSelectedItem().toString(),
					" ", 0
			);
			schoolS = getToken(schoolCombo.getSelectedItem().toString(), " ", 0);
			districtNameS = districtCombo.getSelectedItem().toString();
			schoolNameS = schoolCombo.getSelectedItem().toString();
			yearS = yearCombo.getSelectedItem().toString();
			gdFromS = gdFromCombo.getSelectedItem().toString();
			gdThruS = gdThruCombo.getSelectedItem().toString();
			pdFromS = pdFromCombo.getSelectedItem().toString();
			pdThruS = pdThruCombo.getSelectedItem().toString();
			dateFromS = dateFromText.getText();
			dateThruS = dateThruText.getText();

			// District and school are saved as full combo text, which is the form readSetup passes
			// back to setSelectedItem.
			prefs.setPreference("district", districtCombo.getSelectedItem().toString());
			prefs.setPreference("school", schoolCombo.getSelectedItem().toString());
			prefs.setPreference("year", yearCombo.getSelectedItem().toString());
			prefs.setPreference("gdFrom", gdFromS);
			prefs.setPreference("gdThru", gdThruS);
			prefs.setPreference("pdFrom", pdFromS);
			prefs.setPreference("pdThru", pdThruS);
			prefs.setPreference("dateFrom", dateFromS);
			prefs.setPreference("dateThru", dateThruS);

			// Refreshes the title panel labels with the new settings.
			leftA.setText(districtCombo.getSelectedItem().toString());
			leftB.setText(schoolCombo.getSelectedItem().toString());
			leftC.setText("Year: " + yearCombo.getSelectedItem().toString());

			centerC.setText(dateFromS + " Thru " + dateThruS);
			rightB.setText("Grades: " + gdFromS + " Thru " + gdThruS);
			rightC.setText("Period: " + pdFromS + " Thru " + pdThruS);
		}

		public String getToken(String text, String delim, int index)
		{
			// Returns the token at a zero-based index. For example, '101 Central High' with index
			// 0 gives '101' and with index 2 gives 'High'. An index greater than the token count
			// gives an empty string; an index equal to it gives the last token, because the loop
			// stops when the tokens run out.
			StringTokenizer st = new StringTokenizer(text, delim);
			String value = EMPTY_STRING;
			int count = st.countTokens();
			for (int i = 0; st.hasMoreTokens() && i <= index; i++)
			{
				value = st.nextToken();
			}
			if (index > count)
			{
				return EMPTY_STRING;
			}
			return value;
		}

		private void addListeners()
		{
			okButton.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// The date range is checked before the settings are saved, so rejected dates
					// are neither applied nor stored. The dialog stays open until they pass, and
					// the table is reloaded only on success.
					if (verifyDateRange())
					{
						try
						{
							saveSetup();
						} catch (Exception e2)
						{
							e2.printStackTrace();
							showErrorDialog("Exception Occurred", e2.getMessage());
						}
						updateTable();
						if (redBox != null)
						{
							redBox.dispose();
						}
						dispose(); // dispose this window
					}

				}
			});
			cancelButton.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					if (redBox != null)
					{
						redBox.dispose();
					}
					dispose(); // dispose this window
				}
			});
		}

		/**
		 * Checks in this order: from date present, thru date present, thru not before from, from
		 * not before school start, thru not after school end. The first failure shows its message
		 * and returns false.
		 */
		public boolean verifyDateRange()
		{
			// School start and end dates are looked up using the selected lower grade bound.
			SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),
					getToken(districtCombo.getSelectedItem().toString(), " ", 0),
					getToken(schoolCombo.getSelectedItem().toString(), " ", 0),
					yearCombo.getSelectedItem().toString(), gdFromCombo.getSelectedItem().toString()
			);
			// School dates are requested in MM/dd/yyyy, the slash form that showDate writes into
			// the fields.
			String sDate = sc.getSchoolStartDate("MM/dd/yyyy");
			String eDate = sc.getSchoolEndDate("MM/dd/yyyy");

			String fDate = dateFromText.getText();
			String tDate = dateThruText.getText();
			if (fDate.equals(EMPTY_STRING))
			{
				showErrorDialog(
						"Check Date Range", "The From Date In The Date Range Is "
								+ "Empty\nPlease Enter A Valid Date And Try Again."
				);
				return false;

			} else if (tDate.equals(EMPTY_STRING))
			{
				showErrorDialog("Check Date Range", "The Thru Date In The Date Range Is "
						+ "Empty\nPlease Enter A Valid Date And Try Again."
				);
				return false;

			} else if (isAlphaAfterOmega(fDate, tDate))
			{
				showErrorDialog("Check Date Range", "The Thru Date '" + tDate + "' Is "
						+ "Before The From Date Of '" + fDate + "'.\n"
						+ "Please Enter A Valid Date And Try Again."
				);
				return false;

			} else if (isAlphaAfterOmega(sDate, fDate))
			{
				showErrorDialog("Check Date Range", "The From Date '" + fDate + "' Is "
						+ "Before The School Start Date Of '" + sDate + "'.\n"
						+ "Please Enter A Valid Date And Try Again."
				);
				return false;

			} else if (isAlphaAfterOmega(tDate, eDate))
			{
				showErrorDialog("Check Date Range", "The Thru Date '" + tDate + "' Is "
						+ "After The School End Date Of '" + eDate + "'.\n"
						+ "Please Enter A Valid Date And Try Again."
				);
				return false;
			}
			return true;
		}
	}

	/**
	 * True only when omega is strictly before alpha, so equal dates give false and a range
	 * starting on the school start date passes. Only alpha has '-' replaced by '/'. A date that
	 * miscCDate cannot parse makes the result false, so that check passes.
	 */
	private boolean isAlphaAfterOmega(String alpha, String omega)
	{
		boolean alphaIsAfter = false;
		try
		{
			miscCDate omegaDate = new miscCDate(omega);
			alpha = alpha.replace('-', '/');
			miscCDate alphaDate = new miscCDate(alpha);
			if (omegaDate.before(alphaDate))
			{
				alphaIsAfter = true;
			}
		} catch (ParseException pe)
		{

		}
		return alphaIsAfter;
	}

	/**
	 * Opens a date picker seeded with the field's trimmed text, formats the result with FormatDate
	 * and MiscFunctions.makeDate, and writes it back with '-' replaced by '/'. An error in either
	 * step is shown in a message box, and that step then yields an empty string.
	 */
	public void showDate(JTextField datetxt)
	{

		String curDateStr = datetxt.getText();
		if (curDateStr != null)
		{
			curDateStr = curDateStr.trim();
		}
		String newDateStr = EMPTY_STRING;
		try
		{
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

		// A picker that returns no date is treated as an empty string before formatting.
		if (newDateStr == null)
		{
			newDateStr = EMPTY_STRING;
		}

		String formDateStr = EMPTY_STRING;
		try
		{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr.replaceAll("-", "/"));

	}

	public Vector getYears()
	{
		Vector retVec = new Vector();

		try
		{
			PamsData pd = SetupValue.getYears(new PCLDataLink(Master.getConnection()));
			pd.beforeFirst();
			while (pd.next())
			{
				// Blank years and the text 'null' are skipped; the value added is the unscrubbed
				// one.
				String year = StringUtil.scrub(pd.getString("spyear"));
				if (!year.equals(EMPTY_STRING) && !year.equals("null"))
				{
					retVec.add(pd.getString("spyear"));
				}
			}
		} catch (Exception e)
		{
			// Any failure while reading the years falls back to a list holding only the current
			// year from master.
			retVec = new Vector(Arrays.asList(new String[] { master.getSA().getCurrentYear() }));
		}

		return retVec;
	}

	/**
	 * Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION when the box is closed.
	 */
	public int confirm(String msg)
	{
		int answer = JOptionPane.showConfirmDialog(this, msg, "Please Confirm",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE
		);
		return answer;
	}

	private void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	@SuppressWarnings("unused")
	private void showInformationDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		// This listener is on the table and on every button, but only the buttons set a hint.
		// Every entry gives focus back to the table so that type-ahead keys keep working.
		Object obj = e.getSource();
		if (obj == selectB)
		{
			statusBar.setText("Toggles Select / UnSelect for printing");
		} else if (obj == setupB)
		{
			statusBar.setText("Display Setup Options For Attendance Roll Book");
		} else if (obj == printB)
		{
			statusBar.setText("Print Attendance Roll Book For The Selected Teachers");
		} else if (obj == closeB)
		{
			statusBar.setText("Close This Application");
		} else if (obj == helpB)
		{
			statusBar.setText("Display Application Specific Help");
		} else if (obj == termsB)
		{
			statusBar.setText("Display Terms Of Use");
		}
		listTable.requestFocus();
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		// Leaving any of them clears the hint.
		statusBar.setText(null);
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
	}

	/**
	 * Called from Close and when the permission message is closed. Each member is null-checked
	 * because the denied path returns before init() creates them.
	 */
	private void cleanup()
	{
		if (davTimer != null)
		{
			davTimer.stoprun();
		}
		if (upload != null)
		{
			upload.stop();
		}
		if (statusBar != null)
		{
			statusBar.setIndeterminate(false);
		}
	}
}
