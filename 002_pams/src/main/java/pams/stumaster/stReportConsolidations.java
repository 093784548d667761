/*
 * Shows a full-screen Swing report of rows from the consolidations table, filtered by district,
 * school, date and status ranges that the user picks in a modal setup dialog. The constructor
 * checks permissions, then jbInit builds the frame, shows a blank seven-column table and opens the
 * instruction and setup dialogs. The setup Ok button saves the choices to a local file and calls
 * getreport, which builds the SQL, runs it through getData, turns the rows into vectors in
 * specialList and rebuilds the table in createReportTable. Selecting a row fills the shared
 * message text, which the email dialog sends. Fields such as myTable, myTblHeadersV, setupDial and
 * InstrucDial are shared across these steps.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.msEmail;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * Frame that owns every dialog and piece of report state; it registers itself as a table model
 * listener and as the mouse listener for its buttons, but those interface methods have empty
 * bodies.
 */
public class stReportConsolidations extends JFrame implements TableColumnModelListener, TableModelListener,
		MouseListener  {
	/**
	 * Declared but never assigned; the frame's panels are added through getContentPane() instead.
	 */
	JPanel contentPane;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel emailPanel = new JPanel();
	JPanel emailPanel2 = new JPanel();
	JPanel processPanel = new JPanel();
	JPanel processPanel2 = new JPanel();

	Master master;
	/**
	 * Created in the constructor from the Master and used by getStus and getData to run every
	 * query.
	 */
	DataLink dlink = null;

	/**
	 * Self references set first in the constructor, so anonymous listeners can reach the frame and
	 * its content pane without qualifying this.
	 */
	Frame thisFrame;
	Container thisPane;

	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	JProgressBar pbar = new JProgressBar();
	JDialog emailDial;
	JDialog setupDial;
	JDialog InstrucDial;
	JDialog myDialog;
	JDialog processDialog;
	JLabel processLabel = new JLabel();
	JTextField dateToC;

	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color blueColor = new Color(204, 255, 255);
	Color black = new Color(0, 0, 0);
	Color tan = new Color(254, 214, 189);
	Color adobe = new Color(243, 185, 161);
	Color avocado = new Color(196, 206, 154);
	Color sand = new Color(247, 245, 233);
	Color brick = new Color(243, 185, 161);
	Color mint = new Color(229, 243, 208);

	Vector myTblHeadersV = new Vector(1, 1); // column headings, vertical
	Vector myTblInfoV = new Vector(1, 1); // table data, 2-dimensional vector
	Vector districtVectorV;
	Vector siteVectorV;
	/**
	 * True only when the Master's pk flag is "Y"; together with the school number it decides
	 * whether setup restricts the district and school choices to the user's own.
	 */
	private boolean hasKP = false;// defaults to false

	/**
	 * Text built from the most recently selected table row; email() sends it as the message body,
	 * so it stays at a single space until a row is selected.
	 */
	String message = " ";
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Permission code: "RW" when no security check runs, otherwise the passType from secadd, where
	 * "NA" stops the frame from being built.
	 */
	String Permit = "";
	String fromemailst;
	/**
	 * Range bounds updated by the choice listeners in setup and overwritten again from the choices
	 * when Ok is pressed.
	 */
	String scFROM = "";
	String scTO = "";
	String DistTO = "";
	String DistFROM = "";
	/**
	 * Values captured from the setup dialog on Ok; dateFROM and dateTO are the raw text field
	 * contents and go into the query unchanged apart from quote doubling.
	 */
	String dateTO;
	String dateFROM;
	String status;
	String schoolYear;

	int screenHeight;
	int screenWidth;

	stButton helpB;
	stButton emailB;
	stButton quitB;
	stButton termsB;
	stButton printB;
	stButton setupB;
	TableSorter tableSorter;
	/**
	 * Model of the current JTable, which is the TableSorter wrapper, not the raw
	 * stSpecialTableModel; it is replaced on every createReportTable call.
	 */
	TableModel model;

	/**
	 * stSpecialTableModel TableM is the class where you determine which columns get edited, how
	 * many columns there are, and any other custom modifications to the table model.
	 */
	stSpecialTableModel myTblModel;
	showDialog PopupmessageDialog;
	/**
	 * Supplies the school year list that fills the year choice in setup.
	 */
	private manualReader manualLoader = new manualReader();

	/**
	 * With the security flag on, secadd supplies the permission, school and district. A permission
	 * of "NA" shows a warning window and returns before jbInit, so the frame gets no components
	 * and no report dialogs open. Otherwise the full interface is built.
	 */
	public stReportConsolidations(Master m) {
		thisFrame = this;
		thisPane = getContentPane();
		master = m;
		dlink = new DataLink(master);

		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Report Consolidations from database");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			String scFROM = schoolNumberS;
			// The permission check runs before any UI is built, so a denied user never reaches the
			// queries.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "",
						true, false);
				tempCon.add(WarningMessage);
				// The listener is an anonymous WindowAdapter, so dispose() here resolves to the
				// enclosing frame. Closing the warning window disposes this frame, not only the
				// warning dialog.
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		} else {
			// Without the security flag every user gets read-write access and no school or
			// district restriction.
			Permit = "RW";
		}

		// Any failure during construction is only printed, so the frame may stay partly built
		// instead of throwing to the caller.
		try {
			jbInit();
		} catch (Exception e) {
			System.out.println("Jbinit not working");
			e.printStackTrace();
		}
	}

	/**
	 * Sizes the frame to the whole screen and lays it out as a title strip, the table area and the
	 * button bar. It creates the blank table, then calls instruction(), which opens the modal
	 * setup dialog and blocks. Because of that, the frame's own closing listener below is only
	 * added after the setup dialog closes.
	 */
	private void jbInit() throws Exception { // Initialize Frame
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth, screenHeight);
		getContentPane().setBackground(panelbg);

		JLabel nameL = new JLabel("Consolidations Report", JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(avocado);
		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		myPanel.add(myTablePanel, BorderLayout.CENTER);
		myTablePanel.setBackground(panelbg);
		// Get date for the header
		String dateOut = getLDate();
		// The same date and version values are written into the title again by createReportTable,
		// so both places must change together.
		setTitle("Consolidations Report" + "                                  Date: " + dateOut
				+ "              " + "stReportConsolidations   " + "                 Version:" + version()
				+ "   AR");
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		setButtons(); // call method to create buttons

		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
		// The frame must be visible before createBlankTable and instruction run, because the
		// dialogs they open are owned by this frame and placed over it.
		setVisible(true);
		createBlankTable(0);
		instruction();

		// Closing the frame disposes it directly; showProcessingMsg later sets
		// DO_NOTHING_ON_CLOSE, which leaves this listener as the only thing that closes the frame.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose(); // causes the closing event to occur
			}
		});

	}

	/**
	 * Create instance of stSpecialTableModel, instance of TableSorter and myTable. This is the code
	 * that creates the report table and puts it on the table panel.
	 */
	void createReportTable(Vector myTblInfoV) { // create the table and put it on the tablepanel
		// Rebuilds the table from scratch on every call: it takes the old scroll pane off the
		// panel, wraps a new stSpecialTableModel in a TableSorter, creates a new JTable in the
		// myTable field, sizes its columns and adds a fresh scroll pane. Each row vector must hold
		// at least six entries in the order school, district, date-time, table, status and failure
		// reason, because the selection listener reads columns 0 to 5 by index.
		try {
			try {
				// The first call also passes through here, removing the scroll pane that jbInit
				// added before the data table exists.
				myTablePanel.remove(myTblScroll); // remove old table and panels from the panel
			} catch (Exception scrollRmEx) {
				System.out.println("Error in removing table scroll");
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// myTblHeadersV is shared with createBlankTable, which fills it once; the same header
			// vector serves every rebuilt table.
			myTblModel = new stSpecialTableModel(myTblInfoV, myTblHeadersV);

			tableSorter = new TableSorter(myTblModel);
			// The field is reassigned, so setColumnSizes, the print button and the selection
			// listener all work on this new table from now on.
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			// The selection mode is set again a few lines below to SINGLE_SELECTION, and that
			// later call is the one in effect.
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			myTable.getColumnModel();
			myTable.getSelectionModel();
			// This must run after myTable is replaced, since setColumnSizes reads the column model
			// of the field.
			setColumnSizes(0);

			setTitle("Consolidations Report Table                 Date: " + getLDate()
					+ "                      " + "stReportConsolidations " + " Version:" + version() + "  AR");

			// Auto-resize is off, so the fixed widths from setColumnSizes hold and a wide table
			// scrolls sideways.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			JLabel nameL = new JLabel("Consolidations Report Table ", JLabel.LEADING);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			myTable.setPreferredScrollableViewportSize(new Dimension(700, 400));

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The listener goes on the sorter model that the JTable shows, and tableChanged in
			// this class does nothing with the events.
			model = myTable.getModel();
			model.addTableModelListener(this);

			ListSelectionModel rowSM = myTable.getSelectionModel();
			// Each new table gets its own selection listener; the old listener is dropped along
			// with the old table.
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Ignore extra messages.
					if (e.getValueIsAdjusting())
						return;

					ListSelectionModel lsm = (ListSelectionModel) e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No rows are selected.");
					} else {
						// Only row is used below; myTable.getValueAt goes through the sorter, so a
						// sorted view still gives the clicked row's own values.
						int selectedRow = lsm.getMinSelectionIndex();
						int selectedCol = myTable.getSelectedColumn();
						int row = myTable.getSelectedRow();

						String schoo = myTable.getValueAt(row, 0).toString();
						String distric = myTable.getValueAt(row, 1).toString();
						String dattim = myTable.getValueAt(row, 2).toString();
						String tbl = myTable.getValueAt(row, 3).toString();
						String stat = myTable.getValueAt(row, 4).toString();
						String reason = myTable.getValueAt(row, 5).toString();

						// Replaces the shared message each time a row is chosen; the email dialog
						// reads this text when Send is pressed.
						message = "School : " + schoo + "\n";
						message = message + "District : " + distric + "\n";
						message = message + "Date & Time of Last Update : " + dattim + "\n";
						message = message + "Table : " + tbl + "\n";
						message = message + "Status : " + stat + "\n";
						message = message + "Reason for failure : " + reason + "\n";
						System.out.println(message);

					}
				}
			});

			// A new scroll pane is added and the panel is revalidated so the layout picks up the
			// replaced component.
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createReportable', exception allEx is: " + allEx);
		}
		// end try-catch
	} // end createReportTable(myTblInfoV)

	/**
	 * Applies a fixed renderer colour, tooltip and min, max and preferred width to each of the
	 * first seven columns. The outer loop runs once per model column but repeats the same seven
	 * settings each pass. A table with fewer than seven columns throws in getColumn, and the catch
	 * below only prints the error. Example: the failure reason column (index 5) gets adobe, min
	 * 20, max 300 and preferred 150.
	 */
	public void setColumnSizes(int i) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			System.out.println(numCols);
			// With AUTO_RESIZE_OFF passed here, no column is stretched to the viewport before the
			// fixed widths are set.
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				// Renderers, colours and tooltips are indexed together: render[x] takes color[x]
				// and toolTip[x], so the three arrays must keep the same order as the headers.
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
				Color[] color = { sand, blueColor, mint, tan, tan, adobe, avocado };
				String[] toolTip = { "School", "District", "Date & Time", "Table", "Current Status",
						"Failure Reason", "Rec.No" };
				for (int x = 0; x < 7; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				// Index j of these arrays matches column j; for example the date-time column
				// (index 2) gets min 20, max 200 and preferred 150 pixels.
				int[] minArray = { 20, 20, 20, 20, 20, 20, 10 };
				int[] maxArray = { 200, 200, 200, 200, 200, 300, 100 };
				int[] preArray = { 100, 100, 150, 60, 60, 150, 60 };

				// setWidth is set to the preferred width as well, so the columns show those sizes
				// at once rather than only after a relayout.
				for (int j = 0; j < 7; j++) {
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			e.printStackTrace();
		}
	}

	/**
	 * Builds the modal criteria dialog. It loads the district and school lists, fills the year,
	 * range and status controls, restricts them for non-master users and preselects the values
	 * saved in ConsolidationsSetupData.doc. Because the dialog is modal, show() blocks until Ok or
	 * Cancel closes it. Ok stores the selections, writes them back to the file and runs the
	 * report. The dialog is created first because getStus and getData show their error popups on
	 * setupDial's content pane.
	 */
	void setup() throws IOException {// On screen set up to select the report criteria
		try {
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);

			JLabel nameLabel = new JLabel("          ");

			Container tempCon = setupDial.getContentPane();

			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(7, 1));
			setupDial.setBackground(panelbg);

			// Create choice box lists of sites and districts

			District();
			// Both lists are loaded through getStus before any choice is filled.
			Site();
			getLDate();
			System.out.println("List of Districts from sponsor table" + districtVectorV);
			JPanel panel1 = new JPanel();
			panel1.setBackground(panelbg);
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			JPanel panel89 = new JPanel();
			panel89.setBackground(panelbg);

			// choose a year
			Choice year = new Choice();
			// Each year is wrapped in a one-element Vector here, so its string form gains brackets
			// that the loop below strips again.
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons;
			reasons = new Vector(1, 1);

			// Wraps each school year so it goes through the same bracket stripping used for
			// district and school entries.
			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add((ye.elementAt(i)).toString());
				reasons.add(holding);
			}
			for (int i = 0; i <= reasons.size() - 1; i++) {
				String d = (reasons.elementAt(i)).toString();
				// Strips Vector brackets: "[0304]" has one "[" token, "0304]", and splitting that
				// on "]" leaves "0304". A plain string with no brackets gives one token and comes
				// through unchanged.
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}
				year.add(d);
			}

			// Preselects the "0304" entry; the saved setup file may change this selection below.
			year.select("0304");
			year.setBackground(yellowColor);
			JLabel yeare = new JLabel("   SCHOOL YEAR:  ");
			yeare.setForeground(black);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                        "));

			// create choice for the district from and to
			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);

			// For a one-element list the bound is 0 and for larger lists size-1, so every element
			// is added either way; an empty list gives -1 and adds nothing.
			int lenght;
			if (districtVectorV.size() == 1) {
				lenght = 0;
			} else {
				lenght = districtVectorV.size() - 1;
			}
			// District entries are either one-element Vectors from createDistrictList or the bare
			// district string that District() adds for non-"900" users; the tokenizing handles
			// both forms.
			for (int i = 0; i <= lenght; i++) {
				String d = (districtVectorV.elementAt(i)).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}
				distToC.add(d);
				distFromC.add(d);
			}

			// create choice for the school from and to
			Choice scFromC = new Choice();
			// The "from" school list starts with a blank entry and the "to" list ends with "999",
			// which is selected by default, so the initial range starts below the listed schools
			// and ends at "999" in string comparison.
			scFromC.setBackground(yellowColor);
			Choice scToC = new Choice();
			scToC.setBackground(yellowColor);
			scFromC.add(" ");
			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = (siteVectorV.elementAt(j)).toString();
				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();
				if (len == 1) {
					p = str3.nextToken();
					StringTokenizer str4 = new StringTokenizer(p, "]");
					if (len == 1) {
						p = str4.nextToken();
					}
				}

				scToC.add(p);
				scFromC.add(p);
			}
			scToC.add("999");
			scToC.select("999");

			// If not a master record limit user to only their school
			if (hasKP && !schoolNumberS.equals("700")) {
				// A security-checked user whose school is not "700" is limited to their own
				// district and school in both range ends, so the query covers only that one
				// school.
				distToC.removeAll();
				distFromC.removeAll();
				scToC.removeAll();
				scFromC.removeAll();
				distToC.add(schoolDistrictS);
				distToC.select(schoolDistrictS);
				distFromC.add(schoolDistrictS);
				distFromC.select(schoolDistrictS);
				scToC.add(schoolNumberS);
				scToC.select(schoolNumberS);
				scFromC.add(schoolNumberS);
				scFromC.select(schoolNumberS);
			}

			// create listeners for the school and district selections

			scFromC.addItemListener(new ItemListener() {
				// These listeners track the current choice, but the Ok handler reads every choice
				// again, so the fields end up the same either way.
				public void itemStateChanged(ItemEvent e) {
					scFROM = e.getItem().toString();
				}
			});

			scToC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scTO = e.getItem().toString();
				}
			});

			distFromC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistFROM = e.getItem().toString();
				}
			});

			distToC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistTO = e.getItem().toString();
				}
			});

			JLabel dis = new JLabel("DISTRICT FROM: ");// panel3 hold the district information
			dis.setForeground(black);
			panel3.add(dis);
			panel3.add(distFromC);
			JLabel to = new JLabel("          TO: ");
			to.setForeground(black);
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("      "));

			JLabel school = new JLabel("  SCHOOL FROM: "); // panel4 holds the school information
			school.setForeground(black);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("           TO: ");
			to2.setForeground(black);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("        "));

			// panel89 holds the date range of the report

			JTextField datefromTF = new JTextField("", 6);
			// Date fields are edited through the picker: a single click runs showDate, which
			// replaces the field text with the formatted date.
			datefromTF.setBackground(yellowColor);
			JTextField datetoTF = new JTextField("", 6);
			datetoTF.setBackground(yellowColor);

			JLabel dateL = new JLabel("   DATE FROM: ");
			dateL.setForeground(black);
			JLabel datetoL = new JLabel("      TO:");
			datetoL.setForeground(black);

			panel89.add(dateL);
			panel89.add(datefromTF);
			panel89.add(datetoL);
			panel89.add(datetoTF);

			datefromTF.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent me) {
					int clickCount = me.getClickCount();
					if (clickCount == 1) {
						showDate(datefromTF);
					}
				}
			});

			// implement the mouse listener on a text field then display
			// a date drop down
			datetoTF.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent me) {
					int clickCount = me.getClickCount();
					if (clickCount == 1) {
						showDate(datetoTF);
					}
				}
			});

			// panel5 holds the status choice box

			Choice statusC = new Choice();
			// The status choice drives the query: "both" drops the status filter, and the other
			// two become an exact cnstatus match.
			statusC.setBackground(yellowColor);
			statusC.add("success");
			statusC.add("failure");
			statusC.add("both");
			JLabel statusL = new JLabel("             STATUS: ");
			statusL.setForeground(black);
			panel5.add(statusL);
			panel5.add(statusC);
			panel5.add(new Label("                               "));

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);

			// Saved lines are read in the order Ok writes them: district to, district from, school
			// to, school from, year, date from, date to. A missing or short file lands in the
			// catch, and the controls keep the values set above.
			try {
				DataInputStream in = new DataInputStream(new FileInputStream("ConsolidationsSetupData.doc"));

				DistTO = in.readLine();
				distToC.select(DistTO);
				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scTO = in.readLine();
				scToC.select(scTO);
				scFROM = in.readLine();
				scFromC.select(scFROM);

				// The fifth saved line is the school year; status is not saved, so after a
				// successful read it is always set to "failure".
				year.select(in.readLine());
				String datefrom = in.readLine();
				datefromTF.setText(datefrom);
				String dateto = in.readLine();
				datetoTF.setText(dateto);
				statusC.select("failure");

				in.close();
			} catch (Exception ie) {
				System.out.println("File did not convert date right");
			}

			stButton okay = new stButton("Ok");
			stButton cancel = new stButton("Cancel");

			// Reads the final value of every control, saves the seven setup lines, runs the report
			// and then closes both the instruction and setup dialogs. The report runs while this
			// modal dialog is still open, so the processing dialog appears on top of it.
			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					schoolYear = year.getSelectedItem().toString();
					DistFROM = distFromC.getSelectedItem();
					DistTO = distToC.getSelectedItem();
					scTO = scToC.getSelectedItem();
					scFROM = scFromC.getSelectedItem();
					dateFROM = datefromTF.getText();
					dateTO = datetoTF.getText();
					status = statusC.getSelectedItem().toString();
					// Write data to a setup file

					try {
						// Each value is written with a trailing newline so the readLine calls
						// above get them back one per line in the same order.
						DataOutputStream out = new DataOutputStream(new FileOutputStream(
								"ConsolidationsSetupData.doc"));

						out.writeBytes(DistTO + "\n" + DistFROM + "\n");
						out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear + "\n");
						out.writeBytes(dateFROM + "\n" + dateTO + "\n");

						out.close();
					} catch (Exception ie) {
						System.out.println(" ConsolidationsSetupdata file not created");
					}

					// Arguments go in the order getreport declares: district to before from,
					// school to before from, date to before from.
					getreport(DistTO, DistFROM, scTO, scFROM, dateTO, dateFROM, status);

					// InstrucDial is disposed here too, so the instruction box closes along with
					// the setup box when the report is run.
					InstrucDial.dispose();
					setupDial.dispose();
				}
			});

			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDial.dispose();
					InstrucDial.dispose();
				}
			});
			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel89);
			tempCon.add(panel5);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			// Fixed screen position and size; with a GridLayout of seven rows and six panels
			// added, one row stays empty.
			setupDial.setBounds(440, 200, 340, 300);
			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			// Errors anywhere in building the dialog are reported in a popup on the frame, and no
			// report is run.
			PopupmessageDialog = new showDialog(
					getContentPane(),
					"Unable to show the setup screen. \n 23Error: " + setupEx, true);
		}

	}

	// Get a list of districts from the sponsor table

	public void District() {
		// District "900" from the security object gets every distinct district from the sponsor
		// table. Any other district gets a one-element list holding just that district as a plain
		// string, not a nested Vector.
		if (master.getSA().getDistrict().equals("900")) {
			String queryS = "select distinct spdistrict from sponsor";

			ResultSet tmpRS = getStus(queryS);
			districtVectorV = createDistrictList(tmpRS);
		} else {
			// This branch never queries, so for these users the district choices contain only
			// their own district.
			districtVectorV = new Vector(1, 1);
			districtVectorV.addElement(master.getSA().getDistrict());
		}
	}

	// Get a list of schools from the sponsor table

	public void Site() {

		// Lists schools for the user's district from the sponsor table, or every school when the
		// district is "900". The district is put straight into the SQL literal.
		String queryS = "select distinct spschool from sponsor where spdistrict = '"
				+ master.getSA().getDistrict() + "' ";

		if (master.getSA().getDistrict().equals("900")) {
			queryS = "select distinct spschool from sponsor";
		}

		// A query with no rows returns null from getStus, and createSiteList then returns an empty
		// list, leaving the school choices holding only the blank and "999" entries.
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);

	}

	/**
	 * Turns a district result set into a Vector of one-element Vectors, each holding a trimmed
	 * spdistrict value, with null stored as "". Null input or a cursor that cannot move to first
	 * returns an empty Vector.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}

			// The first call is only a probe: a result set that cannot scroll back to its first
			// row fails here and an empty list is returned.
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			}

			// The cursor is moved back to the first row because getStus already left it there, and
			// the do-while must include that row.
			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);

					String dist = stusRS.getString("spdistrict");
					if (dist == null) {
						dist = "";
					}

					dist = dist.trim();

					colsV = new Vector(1, 1);

					colsV.addElement(dist);

					// Each entry is a one-element Vector so setup can strip the brackets of its
					// string form; duplicates are not removed here, and the query's distinct
					// handles that.
					returnV.addElement(colsV);
				} while (stusRS.next());
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			PopupmessageDialog = new showDialog(
					getContentPane(),
					"Unable to convert districts numbers. 4Error: " + convertRSEx, true);
		}
		return returnV;
	}

	/**
	 * Same conversion as createDistrictList but for the spschool column; setup strips each entry's
	 * brackets before adding it to both school choices.
	 */
	Vector createSiteList(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}

			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);

					String site = stusRS.getString("spschool");
					if (site == null) {
						site = "";
					}

					site = site.trim();

					colsV = new Vector(1, 1);

					colsV.addElement(site);

					returnV.addElement(colsV);
				} while (stusRS.next());
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			PopupmessageDialog = new showDialog(
					getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true); //$NON-NLS-1$
		}
		return returnV;
	}

	/**
	 * Runs the given query and returns the result set positioned on the first row, or null if no
	 * records were found or the query failed.
	 */
	ResultSet getStus(String query) {
		// Any failure while running the query returns null without a popup. A result that cannot
		// move to first shows an error on setupDial, so setupDial must already exist. An empty
		// result that can move to first falls through to the final null.
		ResultSet myRS = null;

		try {
			String newQuery = query;

			try {
				myRS = dlink.executeQuery(newQuery, false);
				System.out.println("queryS in getStus1 is: " + newQuery);
			} catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS in getStus2 is: " + newQuery);
				return null;
			}

			try {
				if (myRS.first()) {
					return myRS;
				}
			} catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
						+ processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				// Uses setupDial's content pane as the popup parent, which works only because
				// District and Site are called from setup after setupDial is created.
				PopupmessageDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		} catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			PopupmessageDialog = new showDialog(
					setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true); //$NON-NLS-1$
			return myRS;
		}
		// Reached when first() returns false, meaning the query ran but matched no rows.
		String msg = "No records were found for:\n\n";
		return null;
	}

	/**
	 * Shows the non-modal instruction box, then calls setup(). Because the instruction box does
	 * not block, it stays on screen beside the modal setup dialog until Ok or Cancel disposes it.
	 */
	void instruction() throws IOException {// On screen instruction box
		try {
			InstrucDial = new JDialog(this, "Instructions Box", false);
			InstrucDial.setBackground(panelbg);

			Container tempCon = InstrucDial.getContentPane();
			tempCon.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			// Eleven rows hold the eleven labels below, one line of instruction text per row.
			panel9.setLayout(new GridLayout(11, 1));

			JLabel rules = new JLabel("THIS PROGRAM REPORTS THE DATA FROM  ");
			JLabel rules1 = new JLabel("CONSOLIDATIONS TABLE IN THE DATABASE ");
			JLabel rules2 = new JLabel(" ");
			JLabel rules3 = new JLabel("YOU CAN PRINT THE REPORT BY PRESSING ");
			JLabel rules4 = new JLabel("PRINT BUTTON OR EMAIL THE REPORT BY  ");
			JLabel rules5 = new JLabel("ENTERING THE EMAIL ADDRESS.  ");
			JLabel rules50 = new JLabel(" ");
			JLabel rules51 = new JLabel("YOU HAVE TO KNOW YOUR SMTP ADDRESS FOR ");
			JLabel rules6 = new JLabel("SENDING EMAIL. SELECT THE ROW OF DATA  ");
			JLabel rules7 = new JLabel("YOU WANT TO SEND THEN CLICK EMAIL");
			JLabel rules70 = new JLabel("       ");

			rules.setForeground(black);
			rules1.setForeground(black);
			rules2.setForeground(black);
			rules3.setForeground(black);
			rules4.setForeground(black);
			rules5.setForeground(black);
			rules50.setForeground(black);
			rules51.setForeground(black);
			rules6.setForeground(black);
			rules7.setForeground(black);
			rules70.setForeground(black);

			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules50);
			panel9.add(rules51);
			panel9.add(rules6);
			panel9.add(rules7);
			panel9.add(rules70);

			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(panelbg);

			InstrucDial.setBounds(50, 190, 350, 300);
			InstrucDial.show();
			// setup() blocks here until its modal dialog closes, which also blocks jbInit since it
			// called instruction().
			setup();
		} catch (Exception InstrucEx) {
			System.out.println("Error in Instructions Dialog, exception InstrucEx is:  "
					+ InstrucEx);
			System.out.println("Unable to show the Instructions dialog screen");
			PopupmessageDialog = new showDialog(
					getContentPane(), "Unable to show the instructions screen. \n 23Error: " //$NON-NLS-1$
					+ InstrucEx, true);
		}

	}

	/**
	 * Opens a modal dialog for SMTP host, to and from addresses. Send passes the current message,
	 * meaning the last selected row's text, to msEmail, then remembers the from address in memory
	 * and in ConsolidationsEmailData.doc. The dialog stays open after sending until Quit.
	 */
	void email() throws IOException {// On screen Email Box
		try {

			emailDial = new JDialog(this, "Email Box", true);
			emailDial.setBackground(panelbg);

			JLabel nameLabel = new JLabel("          ");

			Container tempCon = emailDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(5, 1));

			emailDial.setBackground(panelbg);
			JPanel panel0 = new JPanel();
			panel0.setBackground(panelbg);
			JPanel panel1 = new JPanel();
			panel1.setBackground(panelbg);
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);
			JPanel panel7 = new JPanel();
			panel7.setBackground(panelbg);

			JPanel panel8 = new JPanel();
			panel8.setBackground(panelbg);

			JTextField SMTPTF = new JTextField("", 20);
			SMTPTF.setBackground(yellowColor);
			JTextField fromemail = new JTextField("", 20);
			fromemail.setBackground(yellowColor);
			JTextField toemail = new JTextField("", 20);
			toemail.setBackground(yellowColor);

			JTextField subject = new JTextField("", 20);
			subject.setBackground(yellowColor);

			JLabel SMTPL = new JLabel("SMTP address");
			SMTPL.setForeground(black);

			JLabel toemailL = new JLabel("To Email           ");
			toemailL.setForeground(black);
			JLabel fromemailL = new JLabel("From Email     ");
			fromemailL.setForeground(black);
			panel0.add(SMTPL);
			panel0.add(SMTPTF);

			panel1.add(toemailL);
			panel1.add(toemail);
			panel2.add(fromemailL);
			panel2.add(fromemail);

			// The file is opened only to check that it exists; its contents are not read. If it
			// opens, the From field gets the address kept in fromemailst from an earlier send in
			// this frame; otherwise the field stays blank.
			try {
				DataInputStream in = new DataInputStream(new FileInputStream(
						"ConsolidationsEmailData.doc"));

				fromemail.setText(fromemailst);

				in.close();
			} catch (Exception ie) {
				System.out.println("Error in displaying Email Box" + ie);
			}

			stButton send = new stButton("Send");
			stButton quit = new stButton("Quit");
			stButton clear = new stButton("Clear");
			send.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The msEmail constructor is given the report message, a single space, the
					// from and to addresses and the SMTP host, in that order; creating the object
					// is the whole send step here.
					msEmail me = new msEmail(message, " ", fromemail.getText(),

					toemail.getText(), SMTPTF.getText());
					// Stored before the file write, so even when the write fails the next email
					// dialog in this frame can prefill the From field once the file exists.
					fromemailst = fromemail.getText();

					try {
						DataOutputStream out = new DataOutputStream(new FileOutputStream(
								"ConsolidationsEmailData.doc"));

						out.writeBytes(fromemailst + "\n");

						out.close();
					} catch (Exception ie) {
						System.out.println(" ConsolidationsEmaildata file not created");
					}
				}
			});
			quit.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					emailDial.dispose();
				}
			});
			clear.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Clear empties only the address fields; the SMTP host field keeps its text.
					toemail.setText(null);
					fromemail.setText(null);

				}
			});

			panel4.add(send);
			panel4.add(quit);
			panel4.add(clear);

			tempCon.add(panel0);
			tempCon.add(panel1);
			tempCon.add(panel2);

			tempCon.add(panel4);

			tempCon.setBackground(panelbg);

			// The dialog is modal, so show() blocks the Email button's handler until Quit or the
			// window close disposes it.
			emailDial.setBounds(420, 290, 370, 200);
			emailDial.show();
		} catch (Exception emailEx) {
			System.out.println("in 'EmailDialog', exception emailEx is:  " + emailEx);
			System.out.println("Unable to show the Email dialog screen");
			PopupmessageDialog = new showDialog(
					getContentPane(), "Unable to show the Email screen. \n 23Error: " + emailEx, //$NON-NLS-1$
					true);
		}

	}

	/**
	 * Create the buttons and their actions.
	 */
	public void setButtons() {
		// Each button gets a label and a tooltip; each also registers this frame as its mouse
		// listener, whose methods do nothing, plus an action listener that carries the behaviour.
		printB = new stButton(("Print"), "Print table"); //$NON-NLS-1$ //$NON-NLS-2$
		setupB = new stButton(("Setup"), "Setup Box"); //$NON-NLS-1$ //$NON-NLS-2$
		emailB = new stButton(("EMail"), "Email the report"); //$NON-NLS-1$ //$NON-NLS-2$
		quitB = new stButton(("Quit"), "Quit this program"); //$NON-NLS-1$ //$NON-NLS-2$
		helpB = new stButton(("Help"), "Get help for this program"); //$NON-NLS-1$ //$NON-NLS-2$
		termsB = new stButton(("Terms"), "Display terms of use"); //$NON-NLS-1$ //$NON-NLS-2$

		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(emailB);

		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		// set button actions

		printB.addMouseListener(this);

		printB.addActionListener(// anonymous ActionListener
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							// Print passes the current table and the shared header vector; since
							// createReportTable replaces myTable, this always prints the table on
							// screen. Exceptions are swallowed silently.
							new stPrintConsolidations(myTable, myTblHeadersV,
									"Report of Consolidations Table");
						} catch (Exception eio) {
						}
					}
				});

		setupB.addMouseListener(this);

		setupB.addActionListener(// anonymous ActionListener
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							// Setup reopens the criteria dialog, and pressing Ok there runs a new
							// report into a freshly built table.
							setup();
						} catch (Exception eio) {
						}
					}
				});

		emailB.addMouseListener(this);

		emailB.addActionListener(// anonymous ActionListener
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							email();

						} catch (Exception ioe) {
							System.out.println("Email Method Error: " + ioe);
						}
					}
				});

		quitB.addMouseListener(this);

		quitB.addActionListener(// anonymous ActionListener
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Hides and disposes only this frame.
						thisFrame.setVisible(false);
						thisFrame.dispose();
					}
				});

		helpB.addMouseListener(this);

		helpB.addActionListener(// anonymous ActionListener
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							// A wait cursor is shown while the help screen is built and restored
							// afterwards; if the constructor throws, the catch shows a popup.
							thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
							ApplicationHelpScreen myhelp = new ApplicationHelpScreen(
									"Application Help Screen");
							thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						} catch (Exception helpEx) {
							PopupmessageDialog = new showDialog(thisPane,
									"Unable to access the Help Manual.\n 24Error: " + helpEx, //$NON-NLS-1$
									true);
							System.out
									.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "
											+ helpEx);
							System.out.println("Unable to show the help program");
						}
					}
				});

		termsB.addMouseListener(this);

		termsB.addActionListener(// anonymous ActionListener
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
							miscDoTerms mt = new miscDoTerms();
							thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						} catch (Exception termsEx) {
							PopupmessageDialog = new showDialog(thisPane,
									"Unable to load term contract. \n 25Error: " + termsEx, true);
							System.out
									.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
											+ termsEx);
							System.out.println("Unable to run program 'miscDoTerms'");
						}
					}
				});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

	}

	// Escapes single quotes so a value can be placed inside a quoted SQL literal
	private static String sqlText(String value) {
		// Example: O'Brien becomes O''Brien, so the quote stays inside the SQL string literal;
		// null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the consolidations query from the setup ranges, runs it with getData and shows the
	 * rows with specialList and createReportTable. If no rows match, getData returns null,
	 * specialList gives an empty Vector and the table is rebuilt with no rows.
	 */
	void getreport(String DistTo, String DistFROM, String scTO, String scFROM, String dateTO,
			String dateFROM, String status) {

		String query = "Select  recnum, cnschool, cndistrict, cndate_time ";
		query = query + ", cnstatus, cnfailure_reason, cntable";
		query = query + " from consolidations ";
		query = query + "where ";
		// Each range is inclusive and compares strings, and the or-is-null keeps rows with a
		// missing value. Example: from "010" to "020" keeps district "015" and null districts, and
		// drops "030".
		query = query + " (cndistrict >= '" + sqlText(DistFROM) + "' ";
		query = query + " and cndistrict <='" + sqlText(DistTo) + "' ";
		// The parentheses make the or-is-null belong only to its own range, so each range is
		// applied as a separate condition.
		query = query + " or cndistrict is null) ";
		query = query + " and (cnschool >= '" + sqlText(scFROM) + "' and cnschool <='" + sqlText(scTO)
				+ "' or cnschool is null)";
		query = query + "  and (cndate_time >= '" + sqlText(dateFROM) + "' and cndate_time <= '"
				+ sqlText(dateTO) + "' or cndate_time is null)";
		// Status "both" adds no filter; "success" or "failure" keeps only rows whose cnstatus
		// equals that text exactly.
		if (!status.equals("both")) {
			query = query + " and cnstatus = '" + sqlText(status) + "' ";
		}
		// Sorting by district, school and date-time gives the initial row order; the TableSorter
		// can reorder the view from its header later.
		query = query + " order by cndistrict,cnschool,cndate_time";

		ResultSet tmpRS = getData(query);
		Vector list = specialList(tmpRS);
		createReportTable(list);
	}

	// Method to generate Vector list generated Rset is used in generating the
	// report.

	Vector specialList(ResultSet DataRS) {
		// Turns the report result set into table rows ordered school, district, date-time, table,
		// status, failure reason and record number, which must match the header order in
		// createBlankTable. It shows a progress dialog while converting and trims each value, with
		// null stored as "". A null or non-scrollable result gives an empty Vector.
		Vector returnV = new Vector(1, 1);
		try {
			if (DataRS == null) {
				return returnV;
			}

			try {
				DataRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			}

			if (DataRS.first()) {
				// The progress dialog opens only when there is at least one row, and it is
				// disposed after the loop; an exception inside the loop skips that dispose.
				showProcessingMsg();
				// Jumping to the last row gives the row count, 40 rows gives getRow() 40, which
				// becomes the progress maximum before the cursor goes back to the first row.
				DataRS.last();
				int rows = DataRS.getRow();
				pbar.setMaximum(rows);
				// The counter starts at 1, so the label reads "record 1 of 40" on the first row
				// and the bar reaches its maximum on the last.
				int procCounter = 1;
				DataRS.first();

				do {
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					System.out.println(" Processing record " + procCounter + " of " + rows);

					processPanel2.repaint();
					pbar.setValue(procCounter);
					// Painting directly makes the progress show at once, because this loop runs on
					// the event thread and normal repaints would wait until it ends.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					Vector colsV = new Vector(1, 1);

					// get each record, in the order it was retrieved
					int recnumber = DataRS.getInt("recnum");
					// The record number is read as an int and converted to text, so it sorts as
					// text in the last column.
					String recnum = String.valueOf(recnumber);
					if (recnum == null || recnum == "") {
						recnum = "";
					}
					recnum = recnum.trim();

					String school = DataRS.getString("cnschool");
					if (school == null || school == "") {
						school = "";
					}
					school = school.trim();

					String district = DataRS.getString("cndistrict");
					if (district == null || district == "") {
						district = "";
					}
					district = district.trim();

					String datetime = DataRS.getString("cndate_time");
					if (datetime == null || datetime == "") {
						datetime = "";
					}
					datetime = datetime.trim();

					String status = DataRS.getString("cnstatus");
					if (status == null || status == "") {
						status = "";
					}
					status = status.trim();

					String failurereason = DataRS.getString("cnfailure_reason");
					if (failurereason == null || failurereason == "") {
						failurereason = "";
					}
					failurereason = failurereason.trim();

					String table = DataRS.getString("cntable");
					if (table == null || table == "") {
						table = "";
					}
					table = table.trim();
					colsV = new Vector(1, 1);
					// This add order is the column order; the selection listener reads indexes 0
					// to 5 and the print and column sizing code assume the same seven columns.
					colsV.addElement(school);
					colsV.addElement(district);
					colsV.addElement(datetime);
					colsV.addElement(table);
					colsV.addElement(status);
					colsV.addElement(failurereason);
					colsV.addElement(recnum);

					returnV.addElement(colsV);
				} while (DataRS.next());
				// Closes the progress dialog once every row has been copied.
				processDialog.dispose();
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "
					+ convertRSEx);
			PopupmessageDialog = new showDialog(
					getContentPane(),
					"Unable to convert list information. 3Error: "
							+ convertRSEx, true);
		}
		return returnV;
	}

	/**
	 * Builds the non-modal progress dialog: a label row above a progress bar, both kept in fields
	 * that specialList updates on each row. Non-modal means show() returns at once and the
	 * conversion loop keeps running.
	 */
	private void showProcessingMsg()// show a message while returns refresh
	{

		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());

		processDialog.setSize(300, 100);
		Dimension frmSize = this.getSize();
		// This centred position is replaced by the setBounds call below, which fixes the dialog at
		// 200,300 with size 400 by 100.
		processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

		JPanel myPanel = new JPanel(new BorderLayout());
		tempCon.add(myPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// 500 is only a starting value; specialList sets the maximum to the real row count right
		// after this dialog opens.
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		myPanel.add(processPanel, BorderLayout.CENTER);

		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);

		// After the first report the frame's default close action is off, so closing the frame
		// depends on the windowClosing listener added in jbInit.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();

	}

	// Method to get system date

	private String getLDate() {
		// Formats the current system date as a four-digit year, two-digit month and two-digit day
		// joined by hyphens; it is used in the frame titles.
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "yyyy-MM-dd";
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;

	}

	/**
	 * Version text shown in the window titles, leading space included.
	 */
	private String version() {

		String ver = " 08.19.11";

		return ver;
	}

	/**
	 * Same pattern as getStus, used for the report query: returns the result set on its first row
	 * when rows exist, otherwise null. Error popups are parented on setupDial, which exists
	 * because getreport is only reached from the setup Ok button.
	 */
	ResultSet getData(String query) {
		ResultSet myRS = null;

		try {
			String newQuery = query;

			try {
				myRS = dlink.executeQuery(newQuery, false);
				System.out.println("queryS is: " + newQuery);
			} catch (Exception rsEx) {
				System.out.println("Error 9: in 'getDataRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}

			try {
				// A true result means at least one row, and the cursor already sits on it when
				// specialList starts.
				if (myRS.first()) {
					return myRS;
				}
			} catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getData', exception processRSEx is:  "
						+ processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				// Shown only when first() throws, for example on a result set that cannot scroll.
				PopupmessageDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		} catch (Exception RSEx) {
			System.out.println("in 'getData', exception RSEx is:  " + RSEx);
			PopupmessageDialog = new showDialog(
					setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true); //$NON-NLS-1$
			return myRS;
		}
		String msg = "No records were found for:\n\n";

		return null;
	}

	/**
	 * This method adds the column headers and creates a blank table with two empty rows.
	 */
	void createBlankTable(int i) {
		// Appends the seven column headings to the shared myTblHeadersV on every call, so it is
		// meant to run once; jbInit calls it with 0. With i equal to 0 it builds two rows of seven
		// empty strings and shows them through createReportTable. Any other value leaves both rows
		// empty and shows nothing.
		try {
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);

			String[] headers = { "School", "District", "Date&Time", "Table", "Status", "FailureReason",
					"Rec.No" };

			// These headings must stay in the same order as the columns specialList builds.
			for (int j = 0; j < headers.length; j++) {
				myTblHeadersV.addElement(headers[j]);
			}

			// Each blank row gets one empty cell per header, seven after the first call, so the
			// table has a full column count before any report runs.
			if (i == 0) {
				// create a blank Vector to send to 'createReportTable'
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}

			// Two rows are always added, but they only have cells when i is 0.
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if (i == 0) {
				createReportTable(blankTableV);
			}

		} catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "
					+ clearScnEx);
		}
	}

	/**
	 * Takes the field's trimmed text, lets the GetADate picker return a new date, checks it with
	 * FormatDate, formats it through MiscFunctions.makeDate with "/" as the separator, and writes
	 * the result back into the same field. An error in either step shows a message box and
	 * continues with an empty string, so the field may be set from an empty value.
	 */
	public void showDate(JTextField datetxt) {
		String curDateStr = datetxt.getText();
		if (curDateStr != null)
			curDateStr = curDateStr.trim();

		String newDateStr = ""; //$NON-NLS-1$
		// The current text is passed so the picker can start from the date already in the field.
		try {
			/**
			 * Call up the date picker to lets you pick a data
			 */
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

		// Picker output is guarded so FormatDate never gets a null date.
		if (newDateStr == null)
			newDateStr = ""; //$NON-NLS-1$

		/**
		 * Reformat the date by adding slashed between the month/day/year
		 */
		String formDateStr = ""; //$NON-NLS-1$
		try {
			/**
			 * Send the date to FormatDate to check for errors, example you type a date like:
			 * 8a1
			 */
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Whatever makeDate returns replaces the field text, even when an earlier step failed and
		// passed an empty string.
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9); //$NON-NLS-1$

		datetxt.setText(finDateStr);
	}

	// Implement methods inherited from TableColumnModelListener.
	public void columnSelectionChanged(ListSelectionEvent e) {
	}

	/**
	 * These column model callbacks have empty bodies, so column moves, additions, removals and
	 * margin changes cause no action here.
	 */
	public void columnMoved(TableColumnModelEvent e) {
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	// Implement method inherited from TableModelListener.
	public void tableChanged(TableModelEvent e) {
	}

	// End TableModelListener methods

	public void mouseClicked(MouseEvent me) {
	}

	/**
	 * The button mouse events registered in setButtons all end here and do nothing; each button's
	 * behaviour comes from its action listener.
	 */
	public void mouseReleased(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mouseEntered(MouseEvent me) {
	}

}
