/*
 * Builds a full-screen Swing window that loads student records for a chosen year, district, school
 * and as-of date into a table. From there the user can print the table or export it as a
 * fixed-width text file. The constructor checks permissions, creates stCaddo940BLogic, builds the
 * empty table (which fills Headers, CatV and columnsVisible), then the button bar whose
 * column-hiding menu reads those lists, and finally opens the modal setup dialog. grabVariables
 * reads the setup choices, fetches rows through the logic class, swaps a new miscTableHide model
 * into the same JTable and records the choices in PrintMap for PrintAction. On export, WriteToFile
 * turns each model row into one output line by passing every cell through FixData, which pads or
 * cuts it to the width held in CatV for that header.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.stumaster.stCaddo940BLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.disc.discUtil;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.sped.progressBarTest;
import pams.ui.UIButton;

public class stCaddo940B extends JFrame
{
	/**
	 * Source of the database connection, the default district and school, and the pk flag that
	 * decides whether secadd sets the permissions.
	 */
	Master master;

	JFrame thisFrame;

	/**
	 * Created in the constructor after the permission check. getYears, getDistricts, getSchools
	 * and grabVariables all call BuildData on it, so none of them can run before that point.
	 */
	stCaddo940BLogic CaddoLogic;
	JFileChooser fc;
	/**
	 * Export folder picked in loadfolderchooser. It keeps its value between Export clicks, so a
	 * later export reuses the earlier folder unless the user browses again.
	 */
	File file;
	/**
	 * Used both as the screen name passed to secadd and as the start of the window title.
	 */
	String TITLE = "Caddo 940B";
	/**
	 * Set to "RW" when the pk flag is not "Y"; otherwise it holds the pass type from secadd, and
	 * "NA" stops the constructor early.
	 */
	String Permit;
	/**
	 * Fallback district and school for grabVariables when reading a combo box throws. The
	 * constructor fills them from master or from secadd.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String userLogin = "";

	Toolkit tk = Toolkit.getDefaultToolkit();
	public discUtil du; 

	// Create Main Work Area container objects
	Color panelbg = PamsColor.PANEL;
	Color greenColor = PamsColor.LT_GREEN;
	Container TempCon;
	JPanel TableP;

	// Create User Interface GUI Object
	JDialog Setup;

	// Create screen objects
	boolean hasKP = false;

	/**
	 * Model currently shown in masterTable. buildTablePanel and grabVariables each replace it, and
	 * FixData and WriteToFile read cells from it, so an export reflects the most recent load.
	 */
	miscTableHide Model;

	JTable masterTable;

	/**
	 * One visibility flag per entry in Headers, reallocated by buildHeaders. Check boxes write
	 * into it at their overall column index, and the whole array is handed to the model.
	 */
	private boolean[] columnsVisible;
	JScrollPane tableScroll;
	/**
	 * Header names, export widths (CatV), display widths and tooltips, all rebuilt together by
	 * buildHeaders.
	 */
	Vector Headers = new Vector();
	Vector WidthV = new Vector();
	Vector CatV = new Vector();
	Vector ToolTip = new Vector();

	UIButton Export;
	UIButton BrowseB;
	JDialog loadAllDial;
	Container loadCon;
	JTextField location;
	private progressBarTest pbt;

	/**
	 * Holds the last loaded year, district, school text and as-of date. It is filled only by
	 * grabVariables and read by PrintAction.
	 */
	HashMap PrintMap = new HashMap();
	/**
	 * Placeholder menu with no check boxes; buildButtonBar replaces it with the result of
	 * createMenus.
	 */
	JMenu columnsMenu = new JMenu("    Hide Cols  ");

	JComboBox YearCB;
	JComboBox DistrictCB;
	JComboBox SchoolCB;
	JTextField AsOfDateTF;
	private Date asofDATE = new Date();
	/**
	 * Pattern for the as-of field text, which WriteToFile also puts into the export file name.
	 */
	public SimpleDateFormat displayDate = new SimpleDateFormat(
			"MM/dd/yyyy");
	public SimpleDateFormat dataBaseDate = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Runs the whole set-up in a fixed order: permissions, logic object, table, button bar, then
	 * the setup dialog. Because that dialog is modal, the constructor does not return until the
	 * user closes it.
	 */
	public stCaddo940B(Master M)
	{
		this.master = M;

		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Defaults from master; when the pk flag is "Y", the values secadd returns overwrite them.
		schoolDistrictS = master.getDistrict().trim();
		schoolNumberS = master.getSchool();

		if (schoolNumberS.equals("") || schoolNumberS.equals(null))
		{
			// An empty school number falls back to "700".
			schoolNumberS = "700";
		}

		if (master.pk.equalsIgnoreCase("Y"))
		{
			// do the security stuff here
			hasKP = true;

			secadd thisAdd = new secadd(master, "Stu Master", TITLE);

			Permit = thisAdd.passType;

			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			userLogin = thisAdd.login;

			// A pass type of "NA" shows a bare dialog and returns before CaddoLogic or any
			// component is created, so the frame is never made visible.
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);

				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();

				return;
			}
		}
		else
		{
			Permit = "RW";
		}

		secadd thisAdd = new secadd(master, "Stu Master", TITLE);
		String login = thisAdd.login;
		String district2 = thisAdd.schoolDistrictS;
		String school2 = thisAdd.schoolNumberS;

		// Must exist before buildSetupBox, whose year, district and school lists are loaded
		// through it.
		CaddoLogic = new stCaddo940BLogic(master.getConnection());
		BorderLayout borderlayout = new BorderLayout(10, 10);
		JPanel myPanel = new JPanel();
		myPanel.setLayout(borderlayout);
		myPanel.setBackground(panelbg);

		thisFrame = this;
		TempCon = thisFrame.getContentPane();
		TempCon.setLayout(new BorderLayout());
		TempCon.setBackground(panelbg);

		// getVersion supplies the same text that PrintAction puts in the report header.
		setTitle(TITLE + "                 Program  Version:   "
				+ getVersion());
		int ScreenHeight = (int) tk.getScreenSize().getHeight();
		int ScreenWidth = (int) tk.getScreenSize().getWidth();
		// Sizes the frame to the whole screen as reported by the default Toolkit.
		setSize(ScreenWidth, ScreenHeight);

		// Builds the table with an empty vector, so it starts as one blank row. This call also
		// runs buildHeaders, which buildButtonBar depends on.
		buildTablePanel(new Vector());

		TableP = new JPanel();
		TableP.setBackground(panelbg);
		TableP.setLayout(new BorderLayout());
		// tableScroll only exists after buildTablePanel, which is why the panel is assembled after
		// that call.
		TableP.add(tableScroll, BorderLayout.CENTER);

		TempCon.add(TableP, BorderLayout.CENTER);

		// Has to follow buildTablePanel, because createMenus sizes the menu from Headers and
		// writes into columnsVisible, and buildHeaders allocates both.
		buildButtonBar();

		// The frame is shown before the setup dialog so the modal dialog has a visible owner
		// behind it.
		thisFrame.setVisible(true);

		buildSetupBox();
	}

	/**
	 * Rebuilds the header lists, wraps the data in a fresh miscTableHide and a TableSorter, and
	 * creates a new masterTable and tableScroll. The caller must add tableScroll to a container,
	 * since this method only creates it.
	 */
	public void buildTablePanel(Vector data)
	{
		try
		{
			buildHeaders();

			// A vector with one row or none is replaced by a single row of empty strings, one per
			// header, so the table shows every column before any data is loaded.
			if (data.size() <= 1)
			{
				data = new Vector();
				Vector row = new Vector();

				for (int i = 0; i < 1; i++)
				{
					row = new Vector();

					for (int b = 0; b < Headers.size(); b++)
					{
						row.addElement("");
					}

					data.addElement(row);
				}
			}

			Model = new miscTableHide(data, Headers);

			TableSorter Sort = new TableSorter(Model);
			masterTable = new JTable(Sort);

			// Auto resize is off so the many columns keep their own widths and the scroll pane
			// scrolls sideways.
			masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tableScroll = new JScrollPane(masterTable);

			try
			{
				// Copies each check box state from columnsMenu back into columnsVisible. Index i+1
				// skips the plain "Hide Columns" item that createMenus puts first in the menu.
				if (data.size() < 2)
				{
					for (int i = 0; i < Headers.size(); i++)
					{
						JCheckBox check = (JCheckBox) columnsMenu
								.getMenuComponent(i + 1);
						System.out.println("number column: " + i);
						columnsVisible[i] = check.isSelected();
						// On the first call from the constructor, columnsMenu still has no check
						// boxes, so the lookup throws and the empty catch below leaves the flags
						// as they were.
						Model.updateColumnsVisible(columnsVisible);
					}
				}
			}
			catch (Exception uiex)
			{
			}

			// Gives every column the striped renderer. The inner row loop does not use h, so each
			// column just receives a fresh renderer once per row.
			for (int j = 0; j < masterTable.getModel().getColumnCount(); j++)
			{
				for (int h = 0; h < masterTable.getModel().getRowCount(); h++)
				{
					try
					{
						TableColumn column = masterTable.getColumnModel()
								.getColumn(j);
						ColorLoadCountCells renderer = new ColorLoadCountCells();
						column.setCellRenderer(renderer);
						renderer.setFont(new Font("Serif", Font.PLAIN, 12));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}

			tableScroll.repaint();
			masterTable.repaint();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}// buildTablePanel

	/**
	 * Creates the button bar along the bottom of the frame. Its listeners route to the setup
	 * dialog, PrintAction, showUploadBox, termsButton_Action and closeAll.
	 */
	public void buildButtonBar()
	{
		JPanel ButtonBar = new JPanel();
		ButtonBar.setBackground(panelbg);
		ButtonBar.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		FlowLayout Left = new FlowLayout();
		Left.setAlignment(FlowLayout.LEFT);
		ButtonBar.setLayout(Left);

		UIButton Help = new UIButton("Help");
		Help.setBackground(panelbg);
		Help.setColor(greenColor);
		Help.setPreferredSize(new Dimension(96, 26));

		Help.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
			}
		});

		UIButton Terms = new UIButton("Terms");
		Terms.setBackground(panelbg);
		Terms.setColor(greenColor);
		Terms.setPreferredSize(new Dimension(96, 26));

		Terms.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				termsButton_Action();
			}
		});

		UIButton SetupB = new UIButton("Setup");
		SetupB.setBackground(panelbg);
		SetupB.setPreferredSize(new Dimension(96, 26));
		SetupB.setColor(PamsColor.CORAL);

		SetupB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Reshows the setup dialog that the constructor already built, so the combo boxes
				// keep the user's last choices.
				if (Setup.equals(null))
				{
					System.out.println("building setup box");
					buildSetupBox();
				}
				else
				{
					System.out.println("displaying setup box");
					Setup.setVisible(true);
				}
			}
		});

		UIButton Print = new UIButton("Print");
		Print.setBackground(panelbg);
		Print.setColor(greenColor);
		Print.setPreferredSize(new Dimension(96, 26));

		Print.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				PrintAction();
			}
		});

		Export = new UIButton("Export");
		Export.setBackground(panelbg);
		Export.setColor(greenColor);
		Export.setPreferredSize(new Dimension(96, 26));

		Export.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// showUploadBox opens a modal dialog, so the print below runs only after that
				// dialog has closed.
				showUploadBox();

				if (file != null)
					System.out.println(" name of directory: " + file.getPath());
			}
		});

		UIButton Quit = new UIButton("Quit");
		Quit.setBackground(panelbg);
		Quit.setColor(greenColor);
		Quit.setPreferredSize(new Dimension(96, 26));

		Quit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				closeAll();
			}
		});

		// **************** Create Menu Items ****************//

		columnsMenu = createMenus(masterTable);

		ComboMenuBar hideB = new ComboMenuBar(columnsMenu, greenColor);
		hideB.setMargin(new Insets(0, 0, 0, 0));
		hideB.setSize(90, 26);
		hideB.setBorder(BorderFactory.createRaisedBevelBorder());

		ButtonBar.add(hideB);
		ButtonBar.add(Export);
		ButtonBar.add(Print);
		ButtonBar.add(SetupB);

		ButtonBar.add(Help);
		ButtonBar.add(Terms);
		ButtonBar.add(Quit);

		TempCon.add(ButtonBar, BorderLayout.SOUTH);

	}// buildbuttonbar

	/**
	 * Builds the modal setup dialog with year, district, school and as-of date rows. The lists are
	 * filled in dependency order: years first, then districts for the selected year, then schools
	 * for that year and district.
	 */
	public void buildSetupBox()
	{
		Setup = new JDialog(this, " Caddo 940 B Setup", true);
		Setup.setTitle("Caddo 940 B Setup");
		int width = 325;
		int height = 250;

		// Create a back drop panel
		JPanel backDrop = new JPanel();
		backDrop.setBackground(panelbg);
		backDrop.setLayout(new GridLayout(5, 1));

		// Create the "Year" Panel
		JPanel YearP = new JPanel();
		YearP.setBackground(panelbg);
		YearP.setLayout(new GridLayout(1, 2));

		// Objects for the Year Panel
		JLabel YearL = new JLabel("Year:");
		YearCB = new JComboBox();
		// Fills YearCB before anything selects from it; getDistricts and getSchools below read its
		// selection.
		getYears();
		getCurrYear CurYear = new getCurrYear(master.getConnection());
		// On a non-editable JComboBox, an item that is not in the list is ignored, so the first
		// year loaded stays selected if the current year is missing.
		YearCB.setSelectedItem(CurYear.getDate());

		// Add objects to the year Panel
		YearP.add(YearL);
		YearP.add(YearCB);

		// The listener is attached only after filling and preselecting, so those steps do not
		// trigger it.
		YearCB.addActionListener(new StCaddo940BYearListener(this));

		// Create the "District" Panel
		JPanel DistrictP = new JPanel();
		DistrictP.setBackground(panelbg);
		DistrictP.setLayout(new GridLayout(1, 2));

		JLabel DistrictL = new JLabel("District:");
		DistrictCB = new JComboBox();

		// Reads the year selected just above, so it must come after getYears and the
		// setSelectedItem call.
		getDistricts();

		DistrictP.add(DistrictL);
		DistrictP.add(DistrictCB);

		// Added after the district list is loaded, for the same reason as the year listener.
		DistrictCB.addActionListener(new StCaddo940BDistrictListener(this));

		// Create the "School" Panel
		JPanel SchoolP = new JPanel();
		SchoolP.setBackground(panelbg);
		SchoolP.setLayout(new GridLayout(1, 2));

		JLabel SchoolL = new JLabel("School:");
		SchoolCB = new JComboBox();

		// Uses both the selected year and the selected district.
		getSchools();

		SchoolP.add(SchoolL);
		SchoolP.add(SchoolCB);

		// Create the "As of Date" Panel, add objects with default date
		JPanel asofP = new JPanel();
		asofP.setBackground(panelbg);
		asofP.setLayout(new GridLayout(1, 2));

		JLabel asofL = new JLabel("As of Date:");
		AsOfDateTF = new JTextField(displayDate.format(asofDATE));
		// The mouse listener class receives this frame; showDate is the method here that fills a
		// date field from user input.
		AsOfDateTF.addMouseListener(new StCaddo940BAsOfDateMouseListener(this));

		asofP.add(asofL);
		asofP.add(AsOfDateTF);

		Date newDate = new Date();
		// Replaces the initial text with the current day in MM/dd/yyyy form.
		AsOfDateTF.setText(displayDate.format(newDate));

		// Create the Button Bar
		JPanel SetupBar = new JPanel();
		SetupBar.setBackground(panelbg);
		SetupBar.setLayout(new FlowLayout());

		// Add Buttons to the Button Bar
		UIButton OK = new UIButton("OK");
		OK.setBackground(panelbg);
		OK.addActionListener(new StCaddo940BOkListener(this));

		UIButton Cancel = new UIButton("Cancel");
		Cancel.setBackground(panelbg);
		Cancel.addActionListener(new StCaddo940BCancelListener(this));

		// Add objects to the buttonbar Panel
		SetupBar.add(OK);
		SetupBar.add(Cancel);

		// Add compartments to the background panel
		backDrop.add(YearP);
		backDrop.add(DistrictP);
		backDrop.add(SchoolP);
		backDrop.add(asofP);
		backDrop.add(SetupBar);

		// Configure the dialog (Size, Location, Visibility)
		int ScreenHeight = (int) tk.getScreenSize().getHeight();
		int ScreenWidth = (int) tk.getScreenSize().getWidth();

		Setup.getContentPane().add(backDrop);
		Setup.setSize(width, height);
		// Places the dialog in the bottom-right corner, 40 pixels above the screen edge. For
		// example, on a 1280 by 1024 screen it sits at x 955, y 734.
		Setup.setLocation(ScreenWidth - width, ScreenHeight - (height + 40));
		// The dialog was created modal, so this call blocks until it is hidden, and setModal runs
		// afterwards.
		Setup.setVisible(true);
		Setup.setModal(true);

	}// buildSetupBox

	/**
	 * Loads the table for the setup choices. It builds a BuildData request tagged GetStudentData
	 * with year, district, school and as-of date, then swaps the returned rows into masterTable
	 * under a new model.
	 */
	public void grabVariables()
	{
		Vector data = new Vector();
		HashMap params = new HashMap();

		// Starting values used if any combo box read below throws. Fields assigned before the
		// exception keep their new values.
		getCurrYear CurYear = new getCurrYear(master.getConnection());
		String year = CurYear.getDate();
		String district = schoolDistrictS;
		String school = schoolNumberS;
		String AsOf = "";

		try
		{
			year = YearCB.getSelectedItem().toString().trim();
			district = DistrictCB.getSelectedItem().toString().trim();
			String temp = SchoolCB.getSelectedItem().toString().trim();
			// Keeps the first three characters of the school entry, so "123 Some School" sends
			// "123". An entry shorter than three characters throws, and the remaining defaults are
			// used.
			school = temp.substring(0, 3);
			AsOf = AsOfDateTF.getText().trim();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Like the other BuildData calls in this class, the request carries one key whose value
		// equals its name, alongside its filter values.
		params.put("GetStudentData", "GetStudentData");
		params.put("CurYear", year);
		params.put("CurDistrict", district);
		params.put("CurSchool", school);
		params.put("AsOfDate", AsOf);

		PrintMap.put("CurYear", year);
		PrintMap.put("CurDistrict", district);
		// The report gets the full school entry, while the query above gets only its
		// three-character number.
		PrintMap.put("CurSchool", SchoolCB.getSelectedItem().toString().trim());
		PrintMap.put("AsOfDate", AsOf);

		try
		{
			DisplayMessage MesPane = new DisplayMessage(
					"Gathering / Processing Data",
					"Please wait while the program processes the data.");
			MesPane.setVisible(true);

			// call logic class here to get back data to build the table
			PamsData temp = CaddoLogic.BuildData(master.getConnection(),
					params);
			// Only the row data of the returned PamsData is used; Headers supplies the column
			// names.
			data = temp.get_ROWS();

			Model = new miscTableHide(data, Headers);

			// From here on, masterTable uses the miscTableHide directly rather than the
			// TableSorter wrapper built in buildTablePanel.
			masterTable.setModel(Model);

			// setModel makes JTable rebuild its columns from the new model, which drops the
			// renderers set earlier, so the striped renderer is attached again.
			for (int j = 0; j < masterTable.getModel().getColumnCount(); j++)
			{
				for (int h = 0; h < masterTable.getModel().getRowCount(); h++)
				{
					try
					{
						TableColumn column = masterTable.getColumnModel()
								.getColumn(j);
						ColorLoadCountCells renderer = new ColorLoadCountCells();
						column.setCellRenderer(renderer);
						renderer.setFont(new Font("Serif", Font.PLAIN, 12));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}

			masterTable.setVisible(true);
			masterTable.repaint();

			tableScroll.setVisible(true);
			tableScroll.repaint();

			TableP.repaint();

			// The wait message is hidden only on success; on an exception, the error dialog below
			// is shown instead.
			MesPane.setVisible(false);
			MesPane.dispose();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			String message = "Inside grabVariables():\n" + e.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}

	}// grabVariables

	/**
	 * Loads the year list from the first row of the getYear result, trimming each value. If that
	 * row is empty, remove(0) throws and the error is only printed.
	 */
	public void getYears()
	{
		Vector yearV = new Vector();
		HashMap params = new HashMap();
		params.put("getYear", "getYear");
		try
		{
			PamsData temp = CaddoLogic.BuildData(master.getConnection(), params);

			yearV = temp.getRow(0);
			String val = "";
			do
			{
				// Removing from the front keeps the order the logic class returned.
				val = yearV.remove(0).toString().trim();
				YearCB.addItem(val);
			}
			while (!yearV.isEmpty());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}// getYears

	/**
	 * Requests districts for the year selected in YearCB and adds each trimmed value from the
	 * result's first row to DistrictCB. Failures are reported in an error dialog.
	 */
	public void getDistricts()
	{
		Vector districtV = new Vector();
		String year = YearCB.getSelectedItem().toString().trim();
		HashMap params = new HashMap();
		params.put("getDistrict", "getDistrict");
		params.put("CurYear", year);
		try
		{
			PamsData temp = CaddoLogic.BuildData(master.getConnection(), params);

			districtV = temp.getRow(0);
			String val = "";
			do
			{
				val = districtV.remove(0).toString().trim();
				DistrictCB.addItem(val);
			}
			while (!districtV.isEmpty());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			String message = "Inside getDistricts():\n" + ex.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}// getDistricts

	/**
	 * Requests schools for the selected year and district. The entries it adds are the text
	 * grabVariables later cuts to a three-character school number.
	 */
	public void getSchools()
	{
		Vector schoolV = new Vector();
		String year = YearCB.getSelectedItem().toString().trim();
		String dist = DistrictCB.getSelectedItem().toString().trim();
		HashMap params = new HashMap();
		params.put("getSchool", "getSchool");
		params.put("CurYear", year);
		params.put("CurDistrict", dist);
		try
		{
			PamsData temp = CaddoLogic.BuildData(master.getConnection(), params);

			schoolV = temp.getRow(0);
			String val = "";
			do
			{
				val = schoolV.remove(0).toString().trim();
				SchoolCB.addItem(val);
			}
			while (!schoolV.isEmpty());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			String message = "Inside getSchools():\n" + ex.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}// getSchools

	/**
	 * Builds four lists that are parallel by index: header name, tooltip, export width (CatV) and
	 * display width. FixData looks up a width by the header's position, so a new column must be added to
	 * all four lists at the same position.
	 */
	public void buildHeaders()
	{
		Headers = new Vector();
		WidthV = new Vector();
		CatV = new Vector();
		ToolTip = new Vector();

		Headers.addElement("STUD-NO");
		ToolTip.addElement("Student ID Number");
		CatV.addElement("7");
		WidthV.addElement("");

		Headers.addElement("LAST-NAME");
		ToolTip.addElement("Student's Last Name");
		CatV.addElement("16");
		WidthV.addElement("");

		Headers.addElement("FIRST-NAME");
		ToolTip.addElement("Student's First Name");
		CatV.addElement("14");
		WidthV.addElement("");

		Headers.addElement("MIDDLE-NAME");
		ToolTip.addElement("Student's Middle Name");
		CatV.addElement("14");
		WidthV.addElement("");

		Headers.addElement("SEX");
		ToolTip.addElement("Gender");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("RACE");
		ToolTip.addElement("Race");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("GRADE");
		ToolTip.addElement("Grade");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("BIRTHDATE");
		ToolTip.addElement("Birthdate");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("LOC");
		ToolTip.addElement("Location/School Site");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("LOC-NXT-YR");
		ToolTip.addElement("Next Location/School Site");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("STATUS-CODE");
		ToolTip.addElement("Status Code");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("ENR-CODE");
		ToolTip.addElement("Enrolment Code");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("ENRDATE");
		ToolTip.addElement("Enrolment Date");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("ATTN-CAL");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("GPA-OVERALL");
		ToolTip.addElement("Overall GPA");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("TITLE-1-CODE");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("BS-RT1");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("BS-ST1");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("PARISH-CODE");
		ToolTip.addElement("District Code");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("FILLER-9999");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("BS-ST2");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("HMLESS-CODE");
		ToolTip.addElement("Homeless Code");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("STUD-504-CODE");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("LAST-YR-LOC");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("BS-NO");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("GPA-HISTORY");
		ToolTip.addElement("GPA History");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("UNITS-ATTEMPT");
		ToolTip.addElement("Attempted Units");
		CatV.addElement("4");
		WidthV.addElement("");

		Headers.addElement("UNITS-COMPLETE");
		ToolTip.addElement("Completed Units");
		CatV.addElement("4");
		WidthV.addElement("");

		Headers.addElement("QUAL-POINTS");
		ToolTip.addElement("Quality Points Earned");
		CatV.addElement("5");
		WidthV.addElement("");

		Headers.addElement("CAFT-DROP0DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("EVALDATE");
		ToolTip.addElement("Evaluation Date");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("DAYS-SUSPEND");
		ToolTip.addElement("Number of Days Suspended");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("FATHER-L-N");
		ToolTip.addElement("Father's Last Name");
		CatV.addElement("16");
		WidthV.addElement("");

		Headers.addElement("FATHER-F-N");
		ToolTip.addElement("Father's First Name");
		CatV.addElement("14");
		WidthV.addElement("");

		Headers.addElement("FATHER-M-N");
		ToolTip.addElement("Father's Middle Name");
		CatV.addElement("14");
		WidthV.addElement("");

		Headers.addElement("MOTHER-L-N");
		ToolTip.addElement("Mother's Last Name");
		CatV.addElement("16");
		WidthV.addElement("");

		Headers.addElement("MOTHER-F-N");
		ToolTip.addElement("Mother's First Name");
		CatV.addElement("14");
		WidthV.addElement("");

		Headers.addElement("MOTHER-M-N");
		ToolTip.addElement("Mother's Middle Name");
		CatV.addElement("14");
		WidthV.addElement("");

		Headers.addElement("GUARD-FLAG");
		ToolTip.addElement("Student has a Guardian");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("ADR-HOUSE-NO");
		ToolTip.addElement("");
		CatV.addElement("6");
		WidthV.addElement("");

		Headers.addElement("ADR-ALPH-SUFX");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("ADR-FRAC-SUFX");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("ADR-ST-DIR");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("ADR-ST-FULL-NAME");
		ToolTip.addElement("");
		CatV.addElement("30");
		WidthV.addElement("");

		Headers.addElement("ADR-LOT-APT-FULL");
		ToolTip.addElement("");
		CatV.addElement("10");
		WidthV.addElement("");

		Headers.addElement("TOT-ABS");
		ToolTip.addElement("Total Number of Absences");
		CatV.addElement("5");
		WidthV.addElement("");

		Headers.addElement("ADR-CITY");
		ToolTip.addElement("City");
		CatV.addElement("15");
		WidthV.addElement("");

		Headers.addElement("ADR-ZIP");
		ToolTip.addElement("Zip Code");
		CatV.addElement("5");
		WidthV.addElement("");

		Headers.addElement("ADR-ZIP-EXT");
		ToolTip.addElement("Zip Code Extension");
		CatV.addElement("4");
		WidthV.addElement("");

		Headers.addElement("PH-W-AREA");
		ToolTip.addElement("Phone Number With Area Code");
		CatV.addElement("10");
		WidthV.addElement("");

		Headers.addElement("EMERG-PH-W-AREA");
		ToolTip.addElement("Emergency Phone Number With Area Codee");
		CatV.addElement("10");
		WidthV.addElement("");

		Headers.addElement("SP-ED-GR");
		ToolTip.addElement("Special Education Grade Level");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S-EQUALS-SPED-ONLY");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("SP-ED-CODE");
		ToolTip.addElement("Special Education Code");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("SPED-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("HOMERM-SEC-NO");
		ToolTip.addElement("");
		CatV.addElement("4");
		WidthV.addElement("");

		Headers.addElement("EL-READ-PL");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("EL-MATH-PL");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("LIV-W-MOTHER");
		ToolTip.addElement("Lives with Mother");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("LIV-W-FATHER");
		ToolTip.addElement("Lives with Father");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("LIV-W-GUARD");
		ToolTip.addElement("Lives with Guardian");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("Q-PTS-ATTEMP");
		ToolTip.addElement("");
		CatV.addElement("5");
		WidthV.addElement("");

		Headers.addElement("ADR-STATE");
		ToolTip.addElement("State");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("SOC-SEC-PREFIX");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("SOC-SEC");
		ToolTip.addElement("");
		CatV.addElement("9");
		WidthV.addElement("");

		Headers.addElement("BIRTHPLACE");
		ToolTip.addElement("");
		CatV.addElement("25");
		WidthV.addElement("");

		Headers.addElement("SR-GRAD-FLAG");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("SA12-FLAG");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("SCHED-FLAG");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("LASTTRANS-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("DISTR-TEA-NO");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("STUD-RANK");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("RANK-CLASS");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("RANK-DATE");
		ToolTip.addElement("");
		CatV.addElement("4");
		WidthV.addElement("");

		Headers.addElement("SFS-CODE");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("PROBATION-STATUS");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("PROBATION-COUNTER");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("INELIGIBLE-CNTR");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("BEGIN-PROBATION");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("SA12-MODEL");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("CAFT-VERIF");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("REPORT-PERIOD");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("WK9-GPA");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("SEM-GPA");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("SEM-2-ABS");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("LUNCH-CARD-FLAG");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("FREELUNCH-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("MAIL-HOUSE-NO");
		ToolTip.addElement("Mailing House No.");
		CatV.addElement("6");
		WidthV.addElement("");

		Headers.addElement("MAIL-ALPH-SUFX");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("MAIL-FRAC-SUFX");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("MAIL-ST-DIR");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("MAIL-ST");
		ToolTip.addElement("");
		CatV.addElement("30");
		WidthV.addElement("");

		Headers.addElement("MAIL-LOT-APT");
		ToolTip.addElement("");
		CatV.addElement("10");
		WidthV.addElement("");

		Headers.addElement("MAIL-FILLER-AREA");
		ToolTip.addElement("");
		CatV.addElement("5");
		WidthV.addElement("");

		Headers.addElement("MAIL-CITY");
		ToolTip.addElement("");
		CatV.addElement("15");
		WidthV.addElement("");

		Headers.addElement("MAIL-ZIP");
		ToolTip.addElement("");
		CatV.addElement("5");
		WidthV.addElement("");

		Headers.addElement("MAIL-ZIP-EXT");
		ToolTip.addElement("");
		CatV.addElement("4");
		WidthV.addElement("");

		Headers.addElement("MAIL-STATE");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("STUD-TWIN-NO");
		ToolTip.addElement("");
		CatV.addElement("7");
		WidthV.addElement("");

		Headers.addElement("RES-ADR-VERIF");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("MAIL-ADR-VER-FLAG");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("BIRTH-CNTRY-CODE");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("USAENTRY-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("LANGUAGE-CODE");
		ToolTip.addElement("");
		CatV.addElement("3");
		WidthV.addElement("");

		Headers.addElement("LEP-CODE");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("LEP-FUND-SOURCE");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("LEAP-ID-NO");
		ToolTip.addElement("");
		CatV.addElement("10");
		WidthV.addElement("");

		Headers.addElement("WELFARE-ID");
		ToolTip.addElement("");
		CatV.addElement("13");
		WidthV.addElement("");

		Headers.addElement("SUMMER-FLAG");
		ToolTip.addElement("");
		CatV.addElement("1");
		WidthV.addElement("");

		Headers.addElement("GUARDIAN-L-N");
		ToolTip.addElement("Guardian Last Name");
		CatV.addElement("16");
		WidthV.addElement("");

		Headers.addElement("GUARDIAN-F-N");
		ToolTip.addElement("Guardian First Name");
		CatV.addElement("14");
		WidthV.addElement("");

		Headers.addElement("GUARDIAN-M-N");
		CatV.addElement("14");

		Headers.addElement("S504-0000");
		ToolTip.addElement("");
		CatV.addElement("13");
		WidthV.addElement("");

		Headers.addElement("S504-LAST-UPDATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("S504-PRI-CODE");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-SEC-CODE");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-INIT-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("S504-EVAL-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("S504-IAP-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("S504-REVIEW-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("S504-EXIT-DATE");
		ToolTip.addElement("");
		CatV.addElement("8");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE1");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE2");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE3");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE4");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE5");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE6");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE7");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE8");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("S504-TEST-ACC-CODE9");
		ToolTip.addElement("");
		CatV.addElement("2");
		WidthV.addElement("");

		Headers.addElement("FILLER-END");
		ToolTip.addElement("");
		CatV.addElement("16");
		WidthV.addElement("");

		// Sized from the final header count, so the flags always match Headers after every
		// rebuild.
		columnsVisible = new boolean[Headers.size()];
	}// buildHeaders

	/**
	 * Builds and shows the modal export dialog, with a folder field, a Browse button and OK and
	 * Cancel buttons. On confirmation, the file is written synchronously on the event thread
	 * through WriteToFile.
	 */
	void showUploadBox()
	{
		try
		{
			JLabel searchFile = new JLabel("Search: ");
			UIButton okButtonS = new UIButton("    OK     ",
					"Create exort file.");
			okButtonS.setColor(greenColor);
			UIButton cancelButtonS = new UIButton("  CANCEL  ",
					" Close without creating export file.");
			cancelButtonS.setColor(greenColor);
			okButtonS.setBackground(panelbg);
			cancelButtonS.setBackground(panelbg);

			searchFile.setPreferredSize(new Dimension(60, 15));
			JLabel blankLabel = new JLabel("     ");

			JLabel warning = new JLabel(
					" ");
			JLabel warning2 = new JLabel(
					" ");

			loadAllDial = new JDialog(this, " Caddo 940B Export ", true);
			loadAllDial.setBackground(panelbg);
			loadCon = loadAllDial.getContentPane();
			loadCon.setBackground(panelbg);
			loadCon.setLayout(new BorderLayout());
			// This text is only a prompt; the export uses the file field, not whatever this box
			// shows.
			location = new JTextField("Select the folder to export to.", 20);
			BrowseB = new UIButton("Browse..", "Locate the folder to export to.");
			BrowseB.setBackground(panelbg);
			BrowseB.setColor(greenColor);

			BrowseB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					loadfolderchooser();

					if (file != null)
					{
						// Shows the chosen folder. If the chooser was cancelled, the previous
						// folder stays in file and is not shown here.
						location.setText(file.toString());
					}
				}

			});

			BrowseB.addMouseListener(new MouseAdapter()
			{
				public void mouseExited(MouseEvent e)
				{
					// Restores the button colour when the pointer leaves it.
					BrowseB.setColor(greenColor);
				}

				public void mouseEntered(MouseEvent e)
				{}
			});
			JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
			JPanel waPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5,
					10));
			JPanel wbPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5,
					10));
			JPanel war = new JPanel(new GridLayout(2, 1));

			cPanel.setBackground(panelbg);
			dPanel.setBackground(panelbg);
			waPanel.setBackground(panelbg);
			wbPanel.setBackground(panelbg);
			war.setBackground(panelbg);
			waPanel.add(warning);
			wbPanel.add(warning2);
			war.add(waPanel);
			war.add(wbPanel);
			cPanel.add(searchFile);
			cPanel.add(location);
			cPanel.add(BrowseB);

			dPanel.add(okButtonS);
			dPanel.add(blankLabel);
			dPanel.add(cancelButtonS);

			JPanel midPanel2 = new JPanel();
			midPanel2.setLayout(new GridLayout(2, 1));
			midPanel2.setBackground(panelbg);
			midPanel2.add(war);
			midPanel2.add(cPanel);

			loadCon.add(midPanel2, BorderLayout.CENTER);
			loadCon.add(dPanel, BorderLayout.SOUTH);

			loadCon.setBackground(panelbg);

			okButtonS.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					int response = JOptionPane
							.showConfirmDialog(
									null,
									" This will export the student records in the table to the\nchosen export location.  Do you wish to continue?",
									"Confirm Export Action",
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE);
					// nothing to write to until a folder has been chosen
					if (response == JOptionPane.YES_OPTION && file != null)
					{
						// Shows a wait cursor while WriteToFile runs. The cursor is reset below
						// whether or not the write happened.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));

						WriteToFile(file.getPath());
					}
					loadAllDial.setVisible(false);
					loadAllDial.dispose();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			});

			cancelButtonS.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					loadAllDial.setVisible(false);
					loadAllDial.dispose();
				}
			});

			loadAllDial.setSize(456, 150);
			// Fixed position and size, independent of screen size.
			loadAllDial.setLocation(344, 420);
			loadAllDial.setVisible(true);
		}
		catch (Exception setupEx)
		{
			System.out.println("in 'showUploadBox', exception UploadEx is:  "
					+ setupEx);
			System.out.println("Unable to show the Load All dialog screen");
			setupEx.printStackTrace();
		}

	}

	/**
	 * Opens a folder-only chooser anchored on BrowseB. file changes only when the user approves,
	 * so cancelling keeps the earlier folder.
	 */
	public void loadfolderchooser()
	{
		fc = new JFileChooser();

		try
		{
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int returnVal = fc.showOpenDialog(BrowseB);

			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
				file = fc.getSelectedFile();
				System.out.print("selected:" + file);
			}
		}
		catch (Exception ioe)
		{
			System.out.println("Can not locate directory: " + ioe);
		}
	}

	public void beginExport()
	{
	}

	/**
	 * Shows a progress bar and starts writing the export file in the
	 * background.
	 */
	private void startProcess()
	{
		try
		{
			// The progress bar has to exist before the worker starts, because finished() stops its
			// timer and closes its dialog.
			pbt = new progressBarTest();
			startSwingWorker();
		}
		catch (Exception e)
		{
			System.out.println("**** Message: 189 Exception in startProcess().");
		}
	}

	/**
	 * Writes the export file on a worker thread and closes the progress bar
	 * when done.
	 */
	private void startSwingWorker()
	{
		try
		{
			SwingWorker worker = new SwingWorker()
			{
				public Object construct()
				{
					// construct runs on the worker thread, so the whole file is written off the
					// event thread.
					WriteToFile(file.getPath());

					return "done";
				}

				// Runs on the event-dispatching thread.
				public void finished()
				{
					System.out.println("the worker is finished");
					pbt.timer.stop();
					pbt.processDialog.setVisible(false);
					pbt.processDialog.dispose();
				}
			};
			worker.start();
		}
		catch (Exception e)
		{
			System.out.println("**** Message: 119 Exception in startProcess().");
		}
	}// end startSwingWorker();

	/**
	 * Builds the fixed-width text for the first model row only, printing each field and the
	 * running line length to standard output.
	 */
	public void ExportToFile(String Directory)
	{
		int NumRow = Model.getRowCount();
		int NumCol = Model.getColumnCount();

		String line = "";
		String breakL = "\n";

		System.out.println(" numRow: " + NumRow + "     numCol: " + NumCol
				+ "\n");

		try
		{
			for (int row = 0; row < 1; row++)
			{
				for (int col = 0; col < NumCol; col++)
				{
					try
					{
						String temp = FixData(col, row);
						System.out.println("size: " + line.length());
						line += temp;
						System.out.println("[" + temp + "]  new size: "
								+ line.length());
						System.out.println("\n");
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				System.out
						.println("-------------------------total size: "
								+ line.length() + "--------------------\n");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}// ExportToFile

	/**
	 * Writes one line per model row into a file in the folder Directory. Each line is the
	 * concatenation of FixData for every model column in order, so the line length equals the sum
	 * of those columns' CatV widths.
	 */
	public void WriteToFile(String Directory)
	{
		int NumRow = Model.getRowCount();
		int NumCol = Model.getColumnCount();
		PrintWriter output = null;

		try
		{
			// The as-of text goes into the name, and its slashes become underscores below, so
			// MM/dd/yyyy turns into MM_dd_yyyy.
			String title = "Caddo940BAsOf" + AsOfDateTF.getText().trim()
					+ ".txt";
			// Specify where to save the file.
			String os = System.getProperty("os.name");
			// The separator is chosen from os.name: a backslash for names starting with Windows,
			// and a forward slash for Linux and Mac.
			if (os.startsWith("Windows"))
			{
				title = title.replaceAll("/", "_");
				Directory = Directory + "\\" + title;
			}
			else if (os.startsWith("Linux"))
			{
				title = title.replaceAll("/", "_");
				Directory = Directory + "/" + title;
			}
			else if (os.startsWith("Mac"))
			{
				title = title.replaceAll("/", "_");
				Directory = Directory + "/" + title;
			}

			File expfile = new File(Directory);
			System.out.println(Directory);
			// FileWriter replaces any existing file with the same name.
			output = new PrintWriter(new FileWriter(expfile));

			String line = "";

			System.out.println(" numRow: " + NumRow + "     numCol: " + NumCol
					+ "\n");

			for (int row = 0; row < NumRow; row++)
			{
				line = "";
				for (int col = 0; col < NumCol; col++)
				{
					try
					{
						String temp = FixData(col, row);
						line += temp;
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				// println ends each record with the platform line separator.
				output.println(line);
				System.out.println("--------line: " + row + " ---------" + "total size: "
						+ line.length() + " --------------------\n");
			}
			output.flush();
			output.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}// WriteToFile

	/**
	 * Formats one cell as a fixed-width field for the export line. The width comes from CatV at
	 * the header's position in Headers. Shorter values are padded on the right with spaces and longer ones
	 * are cut, so "SMITH" in a width-16 column becomes "SMITH" plus 11 spaces. On any exception
	 * the method returns whatever data held, usually "".
	 */
	public String FixData(int col, int row)
	{
		String header = "";
		String data = "";
		String value = "";
		String length = "";
		int CatLength = 0;

		try
		{
			// The width is looked up by header name rather than column number, so columns keep
			// their widths even when the model's column order differs from Headers.
			header = Model.getColumnName(col).trim();
			// A null cell throws here, and the method then returns "" instead of a padded blank
			// field.
			value = Model.getValueAt(row, col).toString().trim();

			// Any header containing PH-W-A, which covers both phone columns, has its spaces
			// removed before sizing.
			if (header.equals("PH-W-AREA")
					|| header.equals("EMERG-PH-W-AREA")
					|| header.contains("PH-W-A"))
			{
				value = fixPhone(value);
			}

			// For RANK-DATE, only the text after the last "/" is kept. So "05/2010" becomes
			// "2010", and a value without "/" is kept whole.
			if (header.equals("RANK-DATE") && value.length() > 3)
			{
				int index = 0;
				index = value.lastIndexOf("/");
				value = value.substring(index + 1);
			}

			// A header missing from Headers gives index -1, which makes elementAt throw, so the
			// method returns "".
			length = CatV.elementAt(Headers.indexOf(header)).toString().trim();

			CatLength = Integer.parseInt(length);

			if (value.length() < CatLength)
			{
				String temp = "";
				int L = value.length();

				// Adds CatLength minus the value length spaces; for example, a width-3 column
				// holding "A" gets two spaces.
				for (int i = L; i < CatLength; i++)
				{
					temp = " " + temp;
				}

				value += temp;
				data = value;
			}
			else if (value.length() > CatLength)
			{
				// A longer value keeps only its first CatLength characters, so "ABCDEF" in a
				// width-3 column becomes "ABC".
				data = value.substring(0, CatLength);
			}
			else
			{
				data = value;
			}

		}
		catch (Exception ex)
		{
			System.out.println(" error on value: " + value + "  column: " + col
					+ "    header: " + Headers.elementAt(col).toString().trim()
					+ "  length = " + length);
			ex.printStackTrace();
		}

		return data;
	}// FixData

	// give a phone number and format it
	private String fixPhone(String value)
	{
		try
		{
			System.out.println("fix the phone " + value);

			// Strips every space, so "123 456 7890" becomes "1234567890". It only does so when the
			// first space is not at index 0; FixData passes trimmed values, so a leading space
			// cannot reach this check from there.
			int index = value.indexOf(" ");

			if (index >= 1)
			{
				value = value.replace(" ", "");
			}
		}
		catch (Exception e)
		{
			System.out
					.println(" Error fixing the phone number by removing the space: "
							+ value);
			e.printStackTrace();

		}

		return value;
	}// fixPhone

	/**
	 * Prints masterTable through miscPrintJasperReport, with a heading built from the values
	 * grabVariables saved. PrintMap has these entries only after a load, so the toString calls
	 * below need grabVariables to have run once.
	 */
	public void PrintAction()
	{
		String temp1 = PrintMap.get("CurYear").toString().trim();
		String temp2 = PrintMap.get("CurDistrict").toString().trim();
		String temp3 = PrintMap.get("CurSchool").toString().trim();
		String temp4 = PrintMap.get("AsOfDate").toString().trim();
		String headerS = "Caddo 940 B";
		String subheaderS = "As Of: " + temp4;
		String left1S = "Year: " + temp1;
		String left2S = "District: " + temp2;
		// The school line is the full combo box entry, not only the three-character number.
		String left3S = temp3;
		String right1S = "stCaddo940B";
		String right2S = getVersion();
		String footleft1S = "";
		String footleft2S = "";
		String footright1S = "";
		int fontSize = 7;
		int headerfontSize = 7;

		System.out.print("pirnt Table before");

		new miscPrintJasperReport(masterTable, 1, headerS, subheaderS,
				left1S, left2S, left3S, right1S, right2S, footleft1S,
				footleft2S, footright1S, headerfontSize, fontSize);
	}

	/**
	 * Clears the table, model, setup dialog and logic references before disposing the frame. No
	 * other method here should be called afterwards, since most of them use those fields.
	 */
	public void closeAll()
	{
		TempCon = null;
		Headers = null;
		WidthV = null;
		hasKP = false;

		Model = null;
		masterTable = null;
		tableScroll = null;
		Setup = null;
		CaddoLogic = null;

		thisFrame.dispose();
	}// closeAll

	void termsButton_Action()
	{
		try
		{
			// The wait cursor covers only the construction of miscDoTerms.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			new miscDoTerms();

			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		catch (NullPointerException ee)
		{
			System.out.println("NullPointerException in termsButton_Action: "
					+ ee);
			ee.printStackTrace();
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
			String message = "Terms Error: " + ee + " while trying to open stFindBox";
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			System.out
					.println("in 'termsB_actionPerformed', Exception is:  " + ee);
			System.out.println("Unable to run program 'miscDoTerms'");
		}
	}// termsB

	/*******************************************************************************
	 * Asks the user for a date and puts it, formatted, into the given field.
	 * 
	 * @param datetxt Date field that needs to be entered
	 ******************************************************************************* 
	 */
	public void showDate(JTextField datetxt)
	{
		String curDateStr = discUtil.noNull(datetxt.getText());
		String newDateStr = "";

		// ask the user for a date
		try
		{
			GetADate newDate = new GetADate(curDateStr, "Screening Date",
					discUtil.getWidth() / 10, discUtil.getHeight() / 10, null);
			// If the prompt fails, newDateStr stays "", and that empty string flows through the
			// formatting steps below.
			newDateStr = newDate.UsersInputDate;
		}
		catch (Exception e)
		{
			String message = "Could not find class GetADate";
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}

		// check for null
		if (newDateStr == null)
		{
			newDateStr = "";
		}

		// format the new date
		String formDateStr = "";
		try
		{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch (Exception e)
		{
			String message = "Could not find class FormatDate";
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}

		// give the date the correct format
		String finDateStr = MiscFunctions
				.makeDate(formDateStr, "/", 11, 8, 9);

		// set the formatted date in the text field
		datetxt.setText(finDateStr);

	}// showDate

	/*******************************************************************************
	 * Builds the "Hide Columns" menu, with one check box per column, nested in
	 * sub menus of 20 columns each.
	 *******************************************************************************
	 */
	private JMenu createMenus(JTable myTable)
	{
		JMenu columnsMenu = new JMenu("Hide Columns");
		columnsMenu.setHorizontalAlignment(SwingConstants.LEFT);
		// This plain first item is why check boxes sit at menu position c+1 in every menu, the
		// offset that buildTablePanel and the check box listeners rely on.
		columnsMenu.add("Hide Columns");

		// Determine how many columns are in table
		int colCount = Headers.size();
		System.out.println("Size of headers: " + colCount);

		// Sub Menus
		JMenu subMenuA = new JMenu("Continued >>");
		subMenuA.add("Hide Columns");
		JMenu subMenuB = new JMenu("Continued More >>");
		subMenuB.add("Hide Columns");
		JMenu subMenuC = new JMenu("Continued More >>");
		subMenuC.add("Hide Columns");
		JMenu subMenuD = new JMenu("Continued More >>");
		subMenuD.add("Hide Columns");
		JMenu subMenuE = new JMenu("Continued More >>");
		subMenuE.add("Hide Columns");
		JMenu subMenuF = new JMenu("Continued More >>");
		subMenuF.add("Hide Columns");
		JMenu subMenuG = new JMenu("Continued More >>");
		subMenuG.add("Hide Columns");

		Vector tmpHeaders = new Vector(1, 1);
		int headerNumber = 0;

		// add each of the columns to the respective menu
		for (int colIndex = 0; colIndex < colCount; colIndex++)
		{
			if (colIndex < 20) // 20
			{
				columnsMenu.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, columnsMenu, Headers,
						headerNumber));

			}
			else if (colIndex < 40) // 20 40
			{
				// At the first column of each group, headerNumber is advanced and tmpHeaders is
				// rebuilt with that group's names. For example, column 40 starts subMenuB with
				// headerNumber 2 and names 40 to 59.
				if (colIndex % 20 == 0) // 20
				{
					tmpHeaders = new Vector(1, 1);
					headerNumber++;
					int h;
					int max = colIndex + 20; // 20

					// The last group is cut at colCount, so a partial final group only lists the
					// columns that exist.
					if (max > colCount)
					{
						max = colCount;
					}

					for (h = colIndex; h < max; h++)
					{
						tmpHeaders.add(Headers.get(h));
					}
				}

				subMenuA.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, subMenuA, tmpHeaders,
						headerNumber));
			}
			else if (colIndex < 60) // 40 60
			{
				if (colIndex % 20 == 0) // 20
				{
					tmpHeaders = new Vector(1, 1);
					headerNumber++;
					int h;
					int max = colIndex + 20; // 20

					if (max > colCount)
					{
						max = colCount;
					}

					for (h = colIndex; h < max; h++)
					{
						tmpHeaders.add(Headers.get(h));
					}
				}

				subMenuB.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, subMenuB, tmpHeaders,
						headerNumber));
				// Adding the same submenu on every pass leaves a single copy, because Swing
				// removes a component from its parent before re-adding it. It therefore ends up
				// after the group's check boxes.
				subMenuA.add(subMenuB);
			}
			else if (colIndex < 80) // 60 80
			{
				if (colIndex % 20 == 0) // 20
				{
					tmpHeaders = new Vector(1, 1);
					headerNumber++;
					int h;
					int max = colIndex + 20; // 20

					if (max > colCount)
					{
						max = colCount;
					}

					for (h = colIndex; h < max; h++)
					{
						tmpHeaders.add(Headers.get(h));
					}
				}

				subMenuC.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, subMenuC, tmpHeaders,
						headerNumber));
				subMenuB.add(subMenuC);
			}
			else if (colIndex < 100) // 80 100
			{
				if (colIndex % 20 == 0) // 20
				{
					tmpHeaders = new Vector(1, 1);
					headerNumber++;
					int h;
					int max = colIndex + 20; // 20

					if (max > colCount)
					{
						max = colCount;
					}

					for (h = colIndex; h < max; h++)
					{
						tmpHeaders.add(Headers.get(h));
					}
				}

				subMenuD.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, subMenuD, tmpHeaders,
						headerNumber));
				subMenuC.add(subMenuD);
			}
			else if (colIndex < 120) // 100 120
			{
				if (colIndex % 20 == 0) // 20
				{
					tmpHeaders = new Vector(1, 1);
					headerNumber++;
					int h;
					int max = colIndex + 20; // 20

					if (max > colCount)
					{
						max = colCount;
					}

					for (h = colIndex; h < max; h++)
					{
						tmpHeaders.add(Headers.get(h));
					}
				}

				subMenuE.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, subMenuE, tmpHeaders,
						headerNumber));
				subMenuD.add(subMenuE);
			}
			else if (colIndex < 140) // 120 140
			{
				if (colIndex % 20 == 0) // 20
				{
					tmpHeaders = new Vector(1, 1);
					headerNumber++;
					int h;
					int max = colIndex + 20; // 20

					if (max > colCount)
					{
						max = colCount;
					}

					for (h = colIndex; h < max; h++)
					{
						tmpHeaders.add(Headers.get(h));
					}
				}

				subMenuF.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, subMenuF, tmpHeaders,
						headerNumber));
				subMenuE.add(subMenuF);
			}
			else if (colIndex < 160) // 140 160
			{
				if (colIndex % 20 == 0) // 20
				{
					tmpHeaders = new Vector(1, 1);
					headerNumber++;
					int h;
					int max = colIndex + 20; // 20

					if (max > colCount)
					{
						max = colCount;
					}

					for (h = colIndex; h < max; h++)
					{
						tmpHeaders.add(Headers.get(h));
					}
				}

				subMenuG.add(createCheckboxMenuItem(Headers.get(colIndex)
						.toString(), colIndex, myTable, subMenuG, tmpHeaders,
						headerNumber));
				subMenuF.add(subMenuG);
			}

		}

		// The chain hangs off the top menu only when there are more than 20 columns.
		if (colCount > 20)
		{
			columnsMenu.add(subMenuA);
		}

		return columnsMenu;
	}// createMenus

	/**
	 * Makes a check box that starts checked and marks its column visible. When toggled, it finds
	 * its own label in headerV, reads the box at c+1 in its menu, and stores the state at the
	 * overall column index before refreshing the table structure.
	 */
	private JCheckBox createCheckboxMenuItem(String name, final int col,
			final JTable myTable, final JMenu columnsMenu, final Vector headerV,
			final int headerNumber)
	{
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		// col is the overall column index, so this requires columnsVisible to hold at least
		// colCount entries, which buildHeaders ensures.
		columnsVisible[col] = true;

		checkboxMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					JCheckBox tmpB = (JCheckBox) e.getSource();
					String event = tmpB.getText();
					int num = headerV.size();
					int c;

					for (c = 0; c < num; c++)
					{
						String colName = headerV.get(c).toString();
						// The match is by label text, so every name in the group that equals the
						// clicked label is updated.
						if (event.equals(colName))
						{
							JCheckBox check = (JCheckBox) columnsMenu
									.getMenuComponent(c + 1);

							if (headerNumber > 0)
							{
								// Converts a position within a group to an overall index. For
								// example, the third box in subMenuB (c 2, headerNumber 2) sets
								// index 42.
								int pos = c + (headerNumber * 20);
								columnsVisible[pos] = check.isSelected();
							}
							else
							{
								columnsVisible[c] = check.isSelected();
							}

							// fireTableStructureChanged makes JTable rebuild its columns, so the
							// renderers are attached again below.
							Model.updateColumnsVisible(columnsVisible);
							((AbstractTableModel) myTable.getModel())
									.fireTableStructureChanged();
						}
					}
					for (int j = 0; j < masterTable.getModel().getColumnCount(); j++)
					{
						for (int h = 0; h < masterTable.getModel()
								.getRowCount(); h++)
						{
							try
							{
								TableColumn column = masterTable
										.getColumnModel().getColumn(j);
								ColorLoadCountCells renderer = new ColorLoadCountCells();
								renderer = new ColorLoadCountCells();
								column.setCellRenderer(renderer);

							}
							catch (Exception Ea)
							{
								Ea.printStackTrace();
							}
						}
					}

					myTable.invalidate();
					myTable.revalidate();
					myTable.setVisible(true);

					myTable.repaint();
				}
				catch (Exception eio)
				{
					System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
					eio.printStackTrace();
				}
			}
		});

		String ver = System.getProperty("java.version");
		// Only on a runtime whose java.version starts with 1.5, a mouse press also toggles the box
		// itself and runs the same update as the action listener.
		if (ver.startsWith("1.5"))
		{
			checkboxMenuItem.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					try
					{
						JCheckBox tmpB = (JCheckBox) e.getSource();
						tmpB.setSelected(!tmpB.isSelected());

						String event = tmpB.getText();
						int num = headerV.size();
						int c;

						for (c = 0; c < num; c++)
						{
							String colName = headerV.get(c).toString();
							if (event.equals(colName))
							{
								JCheckBox check = (JCheckBox) columnsMenu
										.getMenuComponent(c + 1);

								if (headerNumber > 0)
								{
									int pos = c + (headerNumber * 20);
									columnsVisible[pos] = check.isSelected();
								}
								else
								{
									columnsVisible[c] = check.isSelected();
								}

								Model.updateColumnsVisible(columnsVisible);
								((AbstractTableModel) myTable.getModel())
										.fireTableStructureChanged();
							}
						}
						for (int j = 0; j < masterTable.getModel()
								.getColumnCount(); j++)
						{
							for (int h = 0; h < masterTable.getModel()
									.getRowCount(); h++)
							{
								try
								{
									TableColumn column = masterTable
											.getColumnModel().getColumn(j);
									ColorLoadCountCells renderer = new ColorLoadCountCells();
									renderer = new ColorLoadCountCells();
									column.setCellRenderer(renderer);

								}
								catch (Exception Ea)
								{
									Ea.printStackTrace();
								}
							}
						}

						myTable.invalidate();
						myTable.revalidate();
						myTable.setVisible(true);

						myTable.repaint();
					}
					catch (Exception eio)
					{
						System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
						eio.printStackTrace();
					}
				}
			});
		}// if java version 1.5

		return checkboxMenuItem;

	}// createCheckBoxMenuItem

	/**
	 * Draws every cell as plain text in 12-point Serif, with white on even rows and greenColor on
	 * odd rows. isSelected and hasFocus are not consulted, so the stripes show whether or not a
	 * row is selected.
	 */
	private class ColorLoadCountCells extends DefaultTableCellRenderer
	{

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column)
		{
			try
			{
				// get the current column information
				String colN = table.getColumnName(column).trim();
				int pos = Headers.indexOf(colN);

				// color
				setBackground(Color.white);
				// A value that is not a String throws here, and the catch returns the renderer
				// with whatever text it last held.
				String currvalS = ((String) value);

				if (currvalS == null)
				{
					currvalS = "";
				}
				setValue(currvalS);

				setFont(new Font("Serif", Font.PLAIN, 12));

				// Row 0 stays white and row 1 turns green, giving alternating stripes by view row.
				if ((row % 2) == 0)
				{
					return this;
				}
				else
				{
					setBackground(greenColor);
				}

			}
			catch (Exception colorcell1err)
			{
				System.out
						.println("in class 'ColorLoadCountCells', exception colorcell1err is:  "
								+ colorcell1err.toString());
				colorcell1err.printStackTrace();
			}

			return this;
		}// getTableCellRenderer
	}// private class ColorLoadCountCell extends DefaultTableCellRenderer

	/**
	 * Text shown in the window title and passed to the report as its second right-hand header
	 * line.
	 */
	public String getVersion()
	{
		return "07.29.10.1028 XYZ";
	}
}
