package pams.finance;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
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
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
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
import javax.swing.text.SimpleAttributeSet;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Each rebuilt table reports model changes to this frame, and each button reports mouse events to
 * it; the interface methods that receive these are at the end of the class and have empty bodies.
 */
public class fiTuitionStanding
		extends JFrame
		implements TableColumnModelListener, TableModelListener, MouseListener {
	// Class Variables
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	Vector myTblHeadersV = new Vector(1, 1);
	Vector mySumTblHeadersV = new Vector(1, 1);
	Vector accountVectorV = new Vector(1, 1);
	/**
	 * dateTO is the report end date in yyyy-MM-dd form. It is set from the setup dialog's
	 * current-date field, by getStart when the school year changes, or by showDate with code 1.
	 * days() parses it by splitting on dashes.
	 */
	String SkipCodeNo, dateTO;
	private manualReader manualLoader = new manualReader();
	int screenHeight, screenWidth;
	String schoolNumberS = "", schoolDistrictS = "", Permit = "";
	String codeName;
	/**
	 * accFROM and accTO bound a range of account descriptions (glacctdesc, not glaccount numbers)
	 * in calculateBalance; setup defaults them to "A" and a run of Z's.
	 */
	String accFROM, accTO, dateFROM;
	String siteFax, sitePhone;
	/**
	 * True selects the seven-column summary layout and createTuitionList2; false selects the
	 * eight-column detail layout and createTuitionList. Only the setup dialog's OK handler sets
	 * it.
	 */
	boolean sumFlag;
	PAMSButton helpB, setupB, quitB, termsB, printB;
	/**
	 * Holds one single-element Vector per entry of the ATB_codes list, filled in jbInit.
	 */
	Vector code = new Vector(1, 1);
	Choice year;
	JTextField posting;

	// Color constants
	Color greenColor = new Color(204, 255, 204), yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153), pinkColor = new Color(254, 82, 212),
			blueColor = new Color(204, 255, 255), white = new Color(255, 255, 255), black = new Color(0, 0, 0),
			brightGreen = new Color(0, 204, 51);

	/**
	 * Start of the reporting window in yyyy-MM-dd form. It is the lower paydate bound in Account
	 * and calculateBalance and day zero for days(). The saved settings file and the setup dialog's
	 * start-date field replace it.
	 */
	String fiscalStart = "2003-07-01";
	JTextField dateStart;
	String glaccount;
	JDialog jd;

	// Swing Variables
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JPanel codePanel2 = new JPanel();

	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	/**
	 * Bound as spyear in getSite and as clyear in getStart; the school-year choice in setup
	 * replaces it.
	 */
	String schoolYear = "0304";
	/**
	 * Appended after the letter body for each past-due account that gets a letter.
	 */
	String signature = "";
	/**
	 * row and colu hold the last selected cell; the selection listeners attached in
	 * createEditableTable write them.
	 */
	int row = 0, colu = 0, alter = 0, colu2 = 0;
	// FOR THE TABLE
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	TableSorter tableSorter;

	TableModel model;
	JTextArea jta;

	/**
	 * Both are lists of single-element Vectors, rebuilt by District and Site from the sponsor
	 * table and read when setup fills its district and school choices.
	 */
	Vector districtVectorV, siteVectorV;
	fiFinanceTableModel myTblModel;
	/**
	 * scFROM and DistFROM are the school and district bound in calculateBalance, and scFROM is
	 * also bound in getSite. siteAdd and siteState are filled by getSite and passed to
	 * fiTuitionPrint2 and fiTuitionLetter.
	 */
	String scFROM = "", DistFROM = "", siteAdd = "", siteState = "";
	/**
	 * Contact footer typed in the message dialog and passed to fiTuitionPrint2 for every printed
	 * account.
	 */
	String messageText = "";
	/**
	 * Path of the letter template read for past-due accounts; the setup OK handler replaces it
	 * with the letter field's text.
	 */
	String letterS = "C:/Program Files/jpams/commtxt/fiTuition";
	JLabel processLabel;
	/**
	 * showProcessingMsg replaces this with a new bar each time it runs, so the list builders call
	 * that method before setting the bar's maximum.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog, setupDial, setupDial2;
	JPanel processPanel, processPanel2;
	showDialog myDialog;
	/**
	 * Aging amounts stored as strings. calculatePastDue writes them and the print handler reads
	 * them right after each call; every call first resets all three to "0".
	 */
	String past60, past30, currentOwe;
	JDialog setupDial1 = new JDialog();
	/**
	 * True once the permission check has run; setup then limits the district and school choices to
	 * the user's own unless the school number is 700.
	 */
	private boolean hasKP = false;

	// Constructor
	public fiTuitionStanding(Master m) {

		// Kept in fields so the anonymous listeners can reach the frame and its content pane.
		thisFrame = this;
		thisPane = getContentPane();
		master = m;

		// With pk "Y", the permission and the user's school and district come from secadd. Any
		// other value grants "RW" and leaves school and district empty.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Finance", "Tuition Standing");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// A denied user gets only a message window, and the constructor returns before jbInit,
			// so the frame is never laid out. Closing the message window disposes this frame,
			// because dispose inside the adapter resolves to the enclosing frame.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true,
						false);
				tempCon.add(WarningMessage);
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
			Permit = "RW";
		}
		// A layout or query failure in jbInit is only printed, and the frame stays as far as it
		// got.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// The frame takes the full screen; the table viewport gets its own fixed preferred size in
		// createEditableTable.
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		this.setSize(screenWidth, screenHeight);
		this.getContentPane().setBackground(panelbg);
		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		myPanel.add(myTablePanel, BorderLayout.WEST);
		myPanel.add(codePanel, BorderLayout.EAST);
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// Detail headers. Their order must match the eight cells of each createTuitionList row and
		// the eight entries of the arrays in setColumnSizes.
		String[] beginHeaders = { "Account No.", "Name", "Budget", "Date", "Amount", "Check No.", "Comments", "ATB" };
		for (int i = 0; i < beginHeaders.length; i++) {
			myTblHeadersV.addElement(beginHeaders[i]);
		}

		// Summary headers, matching the seven cells of each createTuitionList2 row and the
		// seven-column loops in setColumnSizes2.
		String[] sbeginHeaders = { "Account No.", "Name", "Budget", "Paid", "Remain", "ATB", "Status" };
		for (int i = 0; i < sbeginHeaders.length; i++) {
			mySumTblHeadersV.addElement(sbeginHeaders[i]);
		}

		// Each code is wrapped in its own one-element Vector before it is stored.
		Vector lunch = manualLoader.getVector("ATB_codes");
		for (int i = 0; i < lunch.size(); i++) {
			Vector holding = new Vector(1, 1);
			holding.add(lunch.elementAt(i).toString());
			code.add(holding);
		}

		setButtons();
		myTablePanel.setBackground(panelbg);
		JLabel nameL = new JLabel("Tuition Balance", JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		String dateOut = getLDate();
		// scFROM starts as the user's school so getSite can name it in the title. When no
		// permission check ran it is empty, and getSite then returns it unchanged as the name.
		scFROM = this.schoolNumberS;
		String currentName = getSite();
		this.setTitle("Tuition Balance Site: " + currentName + "           Date: " + dateOut + "   Version:"
				+ version() + "   QPX");
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);

		myTblScroll.getViewport().add(myTable, null);

		// The frame is shown before the blank table and dialogs so they open over it. instruction
		// ends by opening the modal setup dialog, so this sequence blocks until setup closes, and
		// a report may already be built when it returns.
		this.setVisible(true);
		createBlankTable(0);
		instruction();

		// Disposes the frame when its close button is used. showProcessingMsg later sets the
		// frame's default close operation to do nothing, so this listener is what closes it.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

	} // END ----- jbinit

	// METHOD CREATES BLANK TABLE
	void createBlankTable(int i) {
		// Only the value 0 does anything: it builds two rows of empty cells, one cell per detail
		// header, and shows them through createEditableTable. Any other value, such as the 2 that
		// calculateBalance passes, leaves the current table on screen.
		try {
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);
			colsV = new Vector(1, 1);

			if (i == 0) {
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				} // END FOR -- Y
			}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if (i == 0) {
				this.createEditableTable(blankTableV);
			} // END
		} // END TRY
		catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		} // END CATCH
	}

	/**
	 * Rebuilds the table from scratch on each call. The old scroll pane is removed, a new model
	 * wraps the given rows with the header set that sumFlag picks, TableSorter wraps that model so
	 * header clicks sort, and a new JTable replaces myTable. Listeners on the old table go with
	 * it. Each element of tablesInfoV is one row Vector.
	 */
	void createEditableTable(Vector tablesInfoV) {
		try {
			try {
				// The scroll pane may not be in the panel yet, and the failure is ignored.
				myTablePanel.remove(myTblScroll);
			}

			catch (Exception scrollRmEx) {
			} // END CATCH

			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			if (sumFlag) {
				myTblModel = new fiFinanceTableModel(tablesInfoV, mySumTblHeadersV);
			} else {
				myTblModel = new fiFinanceTableModel(tablesInfoV, myTblHeadersV);
			}
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			// The setSelectionMode call further down replaces this with single selection.
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			myTable.getColumnModel();
			myTable.getSelectionModel();

			// Renderers and widths are set on the new table's columns, so this must follow its
			// creation. The two layouts differ in column count, so sumFlag must pick the matching
			// method.
			if (sumFlag) {
				setColumnSizes2(0);
			} else {
				setColumnSizes(0);
			}
			String currentName = this.getSite();
			System.out.println(currentName);
			setTitle("Funds Management System       Site: " + currentName + "    Date: " + this.getLDate() + "   Ver:"
					+ this.version() + "  QPX");
			JLabel nameL = new JLabel("Tuition Balance Report", JLabel.LEADING);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			// With auto-resize off, the widths set above are kept, and a horizontal scrollbar
			// appears when they exceed the viewport.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			if (sumFlag) {
				myTable.setPreferredScrollableViewportSize(new Dimension(750, 400));
			} else {
				myTable.setPreferredScrollableViewportSize(new Dimension(780, 400));
			}

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) { // true by default
				model = myTable.getModel();
				// The frame's tableChanged has an empty body, so this registration has no effect
				// on the data.
				model.addTableModelListener(this);

				// Both selection listeners copy the selected row and column into row and colu once
				// the selection settles.
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Ignore extra messages.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();

						}
					}
				});
			}
			if (ALLOW_COLUMN_SELECTION) { // true by default
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Ignore extra messages.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedColumn = lsm.getMinSelectionIndex();
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();

						}
					}
				});
			}
			if (DEBUG) {
				myTable.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
			}

			// The table is added back last so the panel lays out the finished table.
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		} // END TRY
		catch (Exception allEx) {
			System.out.println("in 'createScreensTable67', exception allEx is: " + allEx);
		} // END CATCH
	} // END createEditableTable

	/*** THIS METHOD SETS THE COLUMN SIZES FOR THE DETAIL JTABLE LAYOUT *****/
	public void setColumnSizes(int i) {
		// First calls District and Site, which rerun both sponsor queries. It then gives each of
		// the eight detail columns a colored renderer with a tooltip and fixed min, max and
		// preferred widths. The loops index eight columns, so a model with fewer columns makes
		// getColumn throw, and the catch only prints that.
		try {

			District();
			Site();
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(0);

			// The inner loop reapplies the same eight settings on every pass, so the end state
			// does not depend on numCols.
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null)
					return;
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
				Color[] color = new Color[] { yellowColor, yellowColor, Color.white, blueColor, greenColor, blueColor,
						blueColor, greenColor };

				/** TOOL TIP PROPERTIES SET HERE */
				String[] toolTip = new String[] { "Account Number", "Account Description", "Beginning Budget Amount",
						"Posted Date", "Amount", "Check Number", "Comment", "ATB Code" };
				for (int x = 0; x < 8; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				} // ENDFOR

				/** COLUMN PROPERTIES SET HERE */
				int[] minArray = new int[] { 15, 20, 20, 20, 50, 20, 70, 15 };
				int[] maxArray = new int[] { 100, 270, 90, 200, 200, 200, 200, 50 };
				int[] preArray = new int[] { 80, 180, 90, 90, 80, 60, 170, 40 };

				for (int j = 0; j < 8; j++) {
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}

			}
			return;
		} // END TRY
		catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			return;
		} // END CATCH
	}

	/*** THIS METHOD SETS THE COLUMN SIZES FOR THE SUMMARY JTABLE LAYOUT ****/
	public void setColumnSizes2(int i) {
		// Works like setColumnSizes for the seven summary columns. Only the first seven entries of
		// the color and width arrays are used. A table with fewer than seven columns makes
		// getColumn throw, and the catch prints that.
		try {

			District();
			Site();
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(0);

			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null)
					return;
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
				Color[] color = new Color[] { yellowColor, yellowColor, Color.white, blueColor, greenColor, blueColor,
						blueColor, greenColor };

				/** TOOL TIP PROPERTIES SET HERE */
				String[] toolTip = new String[] { "Account Number", "Account Description", "Beginning Budget Amount",
						"Total Paid", "Remaining Balance", "ATB Code", "Status of Account" };
				for (int x = 0; x < 7; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				} // ENDFOR

				/** COLUMN PROPERTIES SET HERE */
				int[] minArray = new int[] { 15, 20, 20, 20, 50, 20, 70, 15 };
				int[] maxArray = new int[] { 100, 270, 90, 200, 200, 200, 200, 60 };
				// For example, the Status column (index 6) gets min 70, max 200 and preferred 140,
				// and the ATB column (index 5) gets min 20, max 200 and preferred 50.
				int[] preArray = new int[] { 90, 190, 90, 90, 90, 50, 140, 50 };

				for (int j = 0; j < 7; j++) {
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}

			}
			return;
		} // END TRY
		catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			return;
		} // END CATCH
	}

	/**
	 * Shows a non-modal FAQ dialog of eleven label rows, of which only the first has visible text,
	 * then opens setup. The FAQ dialog stays open until setup's OK or Cancel disposes it.
	 */
	void instruction() throws IOException {
		try {
			setupDial2 = new JDialog(this, "FAQ Box", false);
			setupDial2.setBackground(panelbg);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			panel9.setLayout(new GridLayout(11, 1));

			JLabel rules = new JLabel("THIS PROGRAM ALLOWS YOU TO PRINT OUT ALL  ");
			JLabel rules1 = new JLabel(" ");
			JLabel rules2 = new JLabel(" ");
			JLabel rules3 = new JLabel(" ");
			JLabel rules4 = new JLabel(" ");
			JLabel rules5 = new JLabel("");
			JLabel rules6 = new JLabel("");
			JLabel rules7 = new JLabel("");
			JLabel rules8 = new JLabel(" ");
			JLabel rules9 = new JLabel(" ");
			JLabel rulesa = new JLabel("");
			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			rules7.setForeground(yellowColor);
			rules8.setForeground(yellowColor);
			rules9.setForeground(yellowColor);
			rulesa.setForeground(yellowColor);
			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			panel9.add(rules7);
			panel9.add(rules8);
			panel9.add(rules9);
			panel9.add(rulesa);
			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(panelbg);
			setupDial2.setBounds(50, 150, 350, 350);
			setupDial2.show();
			setup();

		} // END TRY
		catch (Exception setupEx) {
			System.out.println("in 'tuitionCodeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the instructions screen. \n 23Error: " + setupEx, true);
		} // END CATCH

	}

	/**
	 * Builds the modal setup dialog with rows for school year, district, school, start date,
	 * current date, detail or summary, account range, letter path and signature. Saved settings
	 * are loaded into the controls before the account list is built. The OK handler is where every
	 * choice reaches the fields that calculateBalance binds.
	 */
	void setup() throws IOException {
		try {
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(11, 1));
			setupDial.setBackground(panelbg);
			// District and Site refill districtVectorV and siteVectorV, which the district and
			// school choices below read.
			this.District();
			this.Site();
			this.getLDate();

			JPanel panel1 = new JPanel();
			panel1.setBackground(panelbg);
			panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);
			panel6.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel10 = new JPanel();
			panel10.setBackground(panelbg);
			panel10.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel11 = new JPanel();
			panel11.setBackground(panelbg);
			panel11.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel12 = new JPanel();
			panel12.setBackground(panelbg);
			panel12.setLayout(new FlowLayout(FlowLayout.LEFT));

			// Starts with dateTO, then is overwritten below with today's date in yyyy-MM-dd form.
			final JTextField dateToC = new JTextField(dateTO);
			year = new Choice();
			// School years come from the schoolyear list. Each is wrapped in a one-element Vector,
			// so its toString carries square brackets.
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1, 1);
			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);
			}
			// Strips the brackets from each wrapped entry: "[x]" splits on "[" into the single
			// token "x]", and splitting that on "]" gives "x". With two tokens, only the first is
			// kept and no "]" split is done.
			for (int i = 0; i <= reasons.size() - 1; i++) {
				String d = reasons.elementAt(i).toString();
				// STRIP THE BRACKETS LEFT BY Vector.toString()
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();

				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1)
						d = str2.nextToken();
				}
				year.add(d);
			} // END OF FOR

			year.select("0304");
			year.setBackground(yellowColor);
			// Changing the year stores it, looks up that year's calendar dates through getStart,
			// and puts the year's end date into the current-date field.
			year.addItemListener(
					new ItemListener() {
						public void itemStateChanged(ItemEvent e) {
							schoolYear = e.getItem().toString();
							getStart();
							dateToC.setText(dateTO);
						}
					});

			JLabel yeare = new JLabel("SCHOOL YEAR: ");
			yeare.setForeground(yellowColor);
			yeare.setPreferredSize(new Dimension(100, 15));
			year.setBounds(100, 15, 100, 15);

			panel88.add(yeare);
			panel88.add(year);

			JLabel date = new JLabel("CURRENT DATE: ");
			date.setForeground(yellowColor);
			date.setPreferredSize(new Dimension(100, 15));
			// getLDate gives MM/dd/yyyy, and parseDate turns it into the yyyy-MM-dd form that
			// days() expects.
			dateToC.setText(parseDate(this.getLDate()));

			panel6.add(date);
			dateToC.setBackground(yellowColor);
			// Pressing in the field opens the date picker; code 1 makes showDate also store the
			// result in dateTO.
			dateToC.addMouseListener(
					new MouseAdapter() {
						public void mousePressed(final MouseEvent e0) {
							showDate(dateToC, 1);
						}
					});
			dateToC.setBounds(100, 15, 100, 15);
			panel6.add(dateToC);

			final Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			distFromC.add(" ");
			// The bound makes the loop visit every index. One district gives 0 and one pass, three
			// give 2 and indices 0 to 2, and an empty list gives -1 and no pass.
			int lenght;
			if (districtVectorV.size() == 1)
				lenght = 0;
			else
				lenght = districtVectorV.size() - 1;

			for (int i = 0; i <= lenght; i++) {
				String d = districtVectorV.elementAt(i).toString();

				// STRIP THE BRACKETS LEFT BY Vector.toString()
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();

				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1)
						d = str2.nextToken();

				}
				distFromC.add(d);
			} // END OF FOR

			final Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);
			scFromC.add(" ");
			// Unlike the district loop, this one strips brackets only when there is exactly one
			// token.
			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = siteVectorV.elementAt(j).toString();

				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();
				if (len == 1) {
					p = str3.nextToken();
					StringTokenizer str4 = new StringTokenizer(p, "]");
					if (len == 1)
						p = str4.nextToken();
				}
				scFromC.add(p);
			} // END OF FOR

			// A user who went through secadd with a school other than 700 sees only their own
			// district and school.
			if (hasKP && !schoolNumberS.equals("700")) {
				distFromC.removeAll();
				scFromC.removeAll();
				distFromC.add(this.schoolDistrictS);
				distFromC.select(this.schoolDistrictS);
				scFromC.add(this.schoolNumberS);
				scFromC.select(this.schoolNumberS);
			}

			// These listeners update the fields at once; the OK handler reads both choices again
			// anyway.
			scFromC.addItemListener(
					new ItemListener() {
						public void itemStateChanged(ItemEvent e) {
							scFROM = e.getItem().toString();
						}
					});

			distFromC.addItemListener(
					new ItemListener() {
						public void itemStateChanged(ItemEvent e) {
							DistFROM = e.getItem().toString();
						}
					});

			JLabel dis = new JLabel("DISTRICT ");
			dis.setForeground(yellowColor);
			dis.setPreferredSize(new Dimension(100, 15));
			panel3.add(dis);
			distFromC.setBounds(100, 15, 100, 15);
			panel3.add(distFromC);

			JLabel school = new JLabel("SCHOOL  ");
			school.setForeground(yellowColor);
			school.setPreferredSize(new Dimension(100, 15));
			panel4.add(school);
			scFromC.setBounds(100, 15, 100, 15);
			panel4.add(scFromC);

			JLabel start = new JLabel("START DATE:");
			start.setForeground(yellowColor);
			start.setPreferredSize(new Dimension(100, 15));
			panel2.add(start);
			// Code 3 makes showDate update only this field; fiscalStart picks up the field's text
			// in the OK handler.
			final JTextField startDate = new JTextField();
			startDate.setText(fiscalStart);
			startDate.addMouseListener(
					new MouseAdapter() {
						public void mousePressed(final MouseEvent e0) {
							showDate(startDate, 3);
						}
					});
			panel2.add(startDate);

			JLabel sign = new JLabel("SIGNATURE:");
			sign.setForeground(yellowColor);
			sign.setPreferredSize(new Dimension(80, 15));
			panel12.add(sign);

			final JTextField name = new JTextField(15);

			name.setText("");
			name.setBackground(yellowColor);
			panel12.add(name);

			JLabel show = new JLabel("SHOW   ");
			show.setForeground(yellowColor);
			JLabel report = new JLabel("   REPORT  ");
			report.setForeground(yellowColor);
			final JRadioButton sum = new JRadioButton("  SUMMARY  ");
			sum.setForeground(yellowColor);
			sum.setBackground(panelbg);
			final JRadioButton detail = new JRadioButton("  DETAIL   ", true);
			detail.setForeground(yellowColor);
			detail.setBackground(panelbg);
			ButtonGroup bg = new ButtonGroup();
			bg.add(sum);
			bg.add(detail);
			panel5.add(show);
			panel5.add(detail);
			panel5.add(sum);
			panel5.add(report);

			JLabel letter = new JLabel("LETTER:  ");
			letter.setForeground(yellowColor);
			letter.setPreferredSize(new Dimension(80, 15));
			// The chooser only fills the path field; the file itself is read when a past-due
			// letter is printed.
			final JFileChooser fc = new JFileChooser("C:/Program Files/jpams/commtxt");
			final JTextField letterT = new JTextField(23);
			letterT.setBackground(yellowColor);
			letterT.setText("C:/Program Files/jpams/commtxt/fiTuition.txt");
			letterT.addMouseListener(
					new MouseAdapter() {
						public void mousePressed(final MouseEvent e0) {
							int returnVal = fc.showSaveDialog(fiTuitionStanding.this);

							if (returnVal == JFileChooser.APPROVE_OPTION) {
								File file = fc.getSelectedFile();
								System.out.println(file.getName() + "file name" + file.getAbsolutePath());
								letterT.setText(file.getAbsolutePath());
							}
						}
					});
			panel11.add(letter);
			panel11.add(letterT);

			// RESTORE THE SAVED SETTINGS
			try {
				// Saved settings are six lines in the order the OK handler writes them: district,
				// school, start date, school year, letter path and signature, read from the
				// working directory. A missing file or missing line ends the restore through the
				// catch, leaving the remaining controls at their defaults.
				BufferedReader in = new BufferedReader(new FileReader("FundsManagement4.doc"));

				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scFROM = in.readLine();
				scFromC.select(scFROM);
				String test = in.readLine();
				if (!test.equals("")) {
					startDate.setText(test);
				}
				// An empty third line keeps the field text but still sets fiscalStart to empty;
				// the OK handler later resets fiscalStart from the field.
				this.fiscalStart = test;

				test = in.readLine();
				year.select(test);
				test = in.readLine();
				letterT.setText(test);
				test = in.readLine();
				name.setText(test);

				in.close();
			} // end of try
			catch (Exception ie) {
				System.out.println("File did convert date right");

			}

			// Account runs after the restore, so its paydate filter uses the restored fiscalStart.
			this.Account();
			final Choice accToC = new Choice();
			final Choice accFromC = new Choice();
			accFromC.setBackground(yellowColor);
			accToC.setBackground(yellowColor);
			// The From list starts with "A" and the To list ends with a run of Z's, so the default
			// range spans the descriptions that sort between them. The lists show descriptions
			// because calculateBalance compares glacctdesc.
			accFromC.add("A");
			accFROM = "A";
			// Uses the same bound rule as the district loop, so every account row is visited and
			// an empty list adds nothing.
			if (accountVectorV.size() == 1)
				lenght = 0;
			else
				lenght = accountVectorV.size() - 1;

			for (int i = 0; i <= lenght; i++) {
				String d = accountVectorV.elementAt(i).toString();

				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1)
						d = str2.nextToken();
				}
				accToC.add(d);
				accFromC.add(d);
			} // END OF FOR
			accToC.add("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ");
			accTO = "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ";
			accToC.select("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ");

			JLabel accounts = new JLabel("ACCOUNTS: ");
			accounts.setForeground(yellowColor);
			accounts.setPreferredSize(new Dimension(80, 15));

			JLabel to8 = new JLabel("TO:    ");
			to8.setForeground(yellowColor);
			to8.setPreferredSize(new Dimension(80, 15));
			panel9.add(accounts);
			accFromC.setBounds(100, 20, 300, 15);
			panel9.add(accFromC);
			panel10.add(to8);
			accToC.setBounds(100, 20, 300, 15);
			panel10.add(accToC);

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			PAMSButton okButton = new PAMSButton("    OK     ", "Save settings and close"),
					cancelButton = new PAMSButton("  CANCEL  ", " Close without saving");
			// Copies every control into the fields first, because calculateBalance binds them. It
			// then saves the settings, sets sumFlag from the radio buttons, builds the report and
			// closes both dialogs. The account range and the detail or summary choice are not
			// among the saved lines.
			okButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {

							DistFROM = distFromC.getSelectedItem();
							scFROM = scFromC.getSelectedItem();

							fiscalStart = startDate
									.getText()
									.trim();
							schoolYear = year.getSelectedItem().toString();
							dateTO = dateToC.getText();
							accFROM = accFromC.getSelectedItem().toString();
							accTO = accToC.getSelectedItem().toString();
							letterS = letterT.getText();
							signature = name.getText().trim();
							try {
								// writeBytes keeps only the low byte of each character. A failed
								// save is only printed, and the report still runs.
								DataOutputStream out = new DataOutputStream(
										new FileOutputStream("FundsManagement4.doc"));
								out.writeBytes(DistFROM +
										"\n" +
										scFROM +
										"\n");
								out.writeBytes(fiscalStart +
										"\n" +
										schoolYear +
										"\n" +
										letterS +
										"\n");
								out.writeBytes(signature +
										"\n");

								out.close();
							} catch (Exception ie) {
								System.out.println("File did not save");
							}
							if (sum.isSelected())
								sumFlag = true;
							else
								sumFlag = false;

							calculateBalance();

							setupDial.dispose();
							setupDial2.dispose();
						}
					});
			// Closes without changing any field, so the table keeps what it showed, which is blank
			// on the first run.
			cancelButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							setupDial.dispose();
							setupDial2.dispose();
						}
					});
			southPanel.add(okButton);
			southPanel.add(cancelButton);
			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panel6);
			tempCon.add(panel5);
			tempCon.add(panel9);
			tempCon.add(panel10);
			tempCon.add(panel11);
			tempCon.add(panel12);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(420, 150, 400, 320);
			setupDial.show();
		} // END TRY

		catch (Exception setupEx) {
			System.out.println("in 'TuitionCodeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the tuitioncode screen. \n 23Error: " + setupEx, true);
		} // END CATCH
	}

	/** Looks up the start and end dates of the chosen school year */
	public void getStart() {

		// An empty school number is replaced by 700 and stays that way in the field for later
		// calls.
		if (this.schoolNumberS.equals(""))
			this.schoolNumberS = "700"; // For SUPER USER
		// A blank or NULL school, or school 700, counts as a calendar for every school. Rows are
		// ordered by clschool and the first one is used. If no row is found, or the query fails,
		// both dates fall back to today in yyyy-MM-dd form.
		String calquery = "Select (to_char(clstart, 'yyyy-mm-dd')) as start, (to_char(clend, 'yyyy-mm-dd')) as end from calendar where cltype like '10' and clyear like ?"
				+
				" and ( clschool = ?"
				+
				" or clschool = '700' or "
				+
				" clschool = '' or clschool is null) and clstart is not null and clend is not null order by clschool";
		// getStus returns a set already on its first row, or null. A null makes first() throw, and
		// the catch below falls back to today.
		ResultSet tmp = getStus(calquery, new String[] { this.schoolYear, this.schoolNumberS });
		try {
			if (tmp.first()) {
				this.dateTO = tmp.getString("end");
				dateTO = dateTO.trim();
				System.out.println("\nDATETO\n: " + dateTO);
				this.dateFROM = tmp.getString("start");
				dateFROM = dateFROM.trim();
			} else {
				dateTO = parseDate(getLDate());
				dateFROM = parseDate(getLDate());
			}
		} // END TRY

		catch (Exception io) {
			dateTO = parseDate(getLDate());
			dateFROM = parseDate(getLDate());
			System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
		}

	}

	/** Loads the site's name, address, phone and fax */
	public String getSite() {

		// Looks up the site for scFROM and schoolYear. Besides returning the name, it sets
		// siteAdd, siteState, sitePhone and siteFax, which the print handler passes on. With no
		// row those are left as they were, and scFROM is returned as the name. Every title update
		// and print call runs the query again.
		ResultSet tmpRS = null;

		String query = "Select spname, sppcity, spstate, sppzip, sppaddress1, spfax ";
		query += ", spphone1, spphone2";
		query += " from sponsor where spschool = ? and spyear = ?";
		try {
			// Uses its own prepared statement rather than getStus, so a set with no rows reaches
			// first() below and gives the fallback name.
			PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
			ps.setString(1, this.scFROM);
			ps.setString(2, this.schoolYear);
			tmpRS = ps.executeQuery();
		} // END TRY

		catch (Exception io) {
			System.out.println(query);
			System.out.println("Error at : " + io);
		}
		String siteName;
		try {
			if (tmpRS.first()) {

				siteName = tmpRS.getString("spname");
				siteName = siteName.trim();
				siteAdd = tmpRS.getString("sppaddress1");
				if (siteAdd == null)
					siteAdd = "";
				siteAdd = siteAdd.trim();

				String zip = tmpRS.getString("sppzip");
				if (zip == null)
					zip = "";
				zip = zip.trim();
				String state = tmpRS.getString("spstate");
				if (state == null)
					state = "";
				state = state.trim();
				String city = tmpRS.getString("sppcity");
				if (city == null)
					city = "";
				city = city.trim();
				// siteState reads "city, state zip"; when all three are empty it is ", " followed
				// by a space.
				siteState = city +
						", " +
						state +
						" " +
						zip;

				String area = tmpRS.getString("spphone1");
				if (area == null)
					area = "";
				area = area.trim();
				String phone = tmpRS.getString("spphone2");
				if (phone == null)
					phone = "";
				phone = phone.trim();
				// A number longer than four characters gets a space after its third character:
				// "5551234" becomes "555 1234".
				if (phone.length() > 4) {
					phone = phone.substring(0, 3) +
							" " + phone.substring(3);
				}

				if (area.equals(""))
					sitePhone = "Phone " +
							phone;
				else
					sitePhone = "Phone " + area
							+ " " +
							phone;

				siteFax = tmpRS.getString("spfax");
				if (siteFax == null)
					siteFax = "";
				// The fax is split the same way but is not trimmed first, and it always gets the
				// "Fax " prefix.
				if (siteFax.length() > 4) {
					siteFax = siteFax.substring(0, 3) +
							" " + siteFax.substring(3);
				}
				siteFax = "Fax " + siteFax;

			} // END OF IF
			else {

				siteName = this.scFROM;
			}
		}

		catch (Exception ei) {
			System.out.println("site name");
			siteName = this.scFROM;
		}
		return siteName;
	} // END OF getSite

	/**
	 * Rebuilds districtVectorV. A failed or empty query gives null, which createDistrictList turns
	 * into an empty list.
	 */
	public void District() {

		// This method fills the list that handles districts
		String queryS = "select distinct spdistrict from sponsor";
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);

	} // END OF DISTRICT

	/**
	 * Rebuilds siteVectorV the same way from the distinct school numbers.
	 */
	public void Site() {

		// This method fills the list that handles schools
		String queryS = "select distinct spschool from sponsor";
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);

	} // end of site

	/** Creates the district list */
	Vector createDistrictList(ResultSet stusRS) {
		// Turns each row into a one-element Vector holding the trimmed district, reading null as
		// empty. A null set gives an empty list, and a failure partway shows a dialog and returns
		// the rows read so far.
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null)
				return returnV;
			try {
				stusRS.first();
			} // END TRY
			catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			} // END CATCH
			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);
					String dist = stusRS.getString("spdistrict");
					if (dist == null)
						dist = "";
					dist = dist.trim();
					colsV = new Vector(1, 1);
					colsV.addElement(dist);
					returnV.addElement(colsV);
				} // END DO
				while (stusRS.next());
				return returnV;
			} // end of convert

			return returnV;
		} // END TRY
		catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert districts numbers. 4Error: " + convertRSEx, true);
			return returnV;
		} // END CATCH
	} // END OF createDistrictList

	/**
	 * Lists accounts that have a type '00' row dated on or after fiscalStart, ordered by
	 * description, for the account range choices in setup.
	 */
	public void Account() {

		// This method fills the list that handles accounts
		String queryS = "select distinct(glaccount), glacctdesc from gledger where ";
		// The account list reads only type '00' rows, while calculateBalance reads every other
		// type.
		queryS += "glaccount is not null and glttype ='00' and glpaydate >= ?";
		queryS += " order by glacctdesc, glaccount ";

		ResultSet tmpRS = getStus(queryS, new String[] { this.fiscalStart });
		accountVectorV = createAccountList(tmpRS);

	} // end of Account

	/** Creates the account list */
	Vector createAccountList(ResultSet stusRS) {
		// Builds one-element Vectors of descriptions. A row is added only when its account differs
		// from the previous row's, so consecutive rows for one account add its description once.
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null)
				return returnV;
			try {
				stusRS.first();
			} // END TRY
			catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createAccountList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			} // END CATCH
			if (stusRS.first()) {
				String pastAcc = "";
				do {
					Vector colsV = new Vector(1, 1);
					String acc = stusRS.getString("glaccount");
					if (acc == null)
						acc = "";
					acc = acc.trim();
					String desc = stusRS.getString("glacctdesc");
					if (desc == null)
						desc = "";
					desc = desc.trim();
					if (!pastAcc.equals(acc)) {
						colsV = new Vector(1, 1);
						colsV.addElement(desc);
						returnV.addElement(colsV);
					}
					pastAcc = acc;
				} // END DO
				while (stusRS.next());
				return returnV;
			} // end of convert

			return returnV;
		} // END TRY
		catch (Exception convertRSEx) {
			System.out.println("Error 545: in 'createAccountList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert account information. 9hgError: " + convertRSEx, true);
			return returnV;
		} // END CATCH
	} // END OF createAccountList

	/** Creates the site list */
	Vector createSiteList(ResultSet stusRS) {
		// Works like createDistrictList, for spschool values.
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null)
				return returnV;
			try {
				stusRS.first();
			} // END TRY
			catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			} // END CATCH
			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);
					String site = stusRS.getString("spschool");
					if (site == null)
						site = "";
					site = site.trim();
					colsV = new Vector(1, 1);
					colsV.addElement(site);
					returnV.addElement(colsV);
				} // END DO
				while (stusRS.next());
				return returnV;
			} // end of convert

			return returnV;
		} // END TRY
		catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert school numbers. 6Error: " + convertRSEx, true);
			return returnV;
		} // END CATCH
	} // END OF createSiteList

	/** Sets the buttons such as PRINT, SETUP, HELP, TERMS AND QUIT */

	public void setButtons() {
		// Creates the five buttons and their handlers. Each button also reports mouse events to
		// this frame, whose mouse methods do nothing.
		printB = new PAMSButton("           Print             ", "Print table");
		setupB = new PAMSButton("            Setup            ", "Change setup options");
		quitB = new PAMSButton("            Quit            ", "Quit this program");
		helpB = new PAMSButton("            Help            ", "Get help for this program");
		termsB = new PAMSButton("            Terms            ", "Display terms of use");
		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);

		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		printB.addMouseListener(this);
		printB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Summary mode hands the whole table to fiPrintTuition2. Detail mode walks
						// the rows in blocks of one account, prints each block, and adds a letter
						// for past-due accounts.
						try {
							if (sumFlag)
								new fiPrintTuition2(myTable, getSite(), "Tuition Summary Report", schoolYear);
							else {
								boolean overFlag = false;
								Object[] options = { "Print All", "Print Over Dues Only" };
								// Returns 0 for Print All and 1 for the other option. Closing the
								// dialog returns -1, which also counts as overdue only.
								int responce = JOptionPane.showOptionDialog(null,
										"Do you wish to print all students, or just ones that are over due?",
										"Verify Check Printing",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE,
										null,
										options,
										options[1]);
								if (responce == 0) // PRINT ALL CHOSEN
									overFlag = false;
								else // PRINT ONLY OVER DUES
									overFlag = true;
								// message opens a modal dialog, so messageText is set before any
								// block is printed.
								message(); // SET MESSAGE FOR PRINTING ON BOTTOM OF REPORT
								int start = 0;
								int end = 0;

								int tableEnd = myTable.getRowCount();
								// Column 0 holds the account number; rows with an empty account
								// are the separators between accounts.
								String account = myTable.getValueAt(0, 0).toString();
								String over;
								String test;
								account = account.trim();
								String nextAcc;
								// A block runs from start up to the row where column 0 changes.
								// Each detail account ends with its Remaining row (column 4 is the
								// remaining balance, column 6 the status), followed by a blank
								// separator. With rows 0-2 for one account and a blank row 3,
								// block 0-2 is printed at i=3, and the blank block 3-3 is skipped
								// at i=4 by the empty-account check.
								for (int i = 0; i < tableEnd; i++) {
									nextAcc = myTable.getValueAt(i, 0).toString();
									nextAcc = nextAcc.trim();

									// a new account starts here
									if (!account.equals(nextAcc)) {
										end = i;
										if (!account.equals("") && !account.equals(" ")) {
											System.out.println("Account: " + account);
											// end - 1 is the block's Remaining row, whose column 6
											// reads PAST DUE or is empty.
											over = myTable.getValueAt(end - 1, 6).toString();
											if (!overFlag ||
													(overFlag && over.startsWith("PAST"))) // CHECK OVER DUES
											{
												// Age code and budget come from the block's first
												// row, and the remaining balance from its last. The
												// call fills past60, past30 and currentOwe, which
												// fiTuitionPrint2 receives next, so it must come
												// first.
												calculatePastDue(
														myTable.getValueAt(start, 7).toString(),
														myTable.getValueAt(start, 2).toString(),
														myTable.getValueAt(end - 1, 4).toString());

												new fiTuitionPrint2(myTable, schoolYear,
														fiscalStart, getSite(),
														start, end, siteAdd, siteState, messageText,
														past60, past30, currentOwe,
														dateTO);

												if (over.startsWith("PAST")) // POST OVER DUES
												{
													// eof becomes true only when the whole letter file
													// was read, so an unreadable file shows an error and
													// no letter is printed.
													boolean eof = false;
													String message = "";
													try {
														BufferedReader in = new BufferedReader(
																new FileReader(letterS));
														while (!eof) {
															String TEXT = in.readLine();
															if (TEXT == null)
																eof = true;
															else if (TEXT.equals("")) {
																message += TEXT;
																message += "\n";
															} else {
																message += TEXT;
																message += "\n";
															}
														}
														in.close();
													} // end of try
													catch (Exception ie) {
														System.out.println("File did not open. Error 5 \n" + ie);
														myDialog = new showDialog(thisPane,
																"Unable to open the letter file.\n" + ie, true);
													}
													// The greeting uses the account description taken
													// from the Remaining row.
													message = "Dear Parents of " + myTable.getValueAt(end - 1, 1)
															.toString().trim()
															+ "\n\n" + message;
													test = myTable.getValueAt(end - 1, 4).toString().trim();
													message += signature;
													// doEdit does not show its dialog; it only loads the
													// text into jta, which fiTuitionLetter receives.
													doEdit(message);
													if (jta != null && eof) {
														int rows = jta.getRows();
														new fiTuitionLetter(jta, schoolYear,
																getLDate(), getSite(), siteAdd,
																siteState, sitePhone, siteFax);
													}
												}
											}
										}
										start = end;
										account = nextAcc;
									}
								}
								// The loop prints a block only when the account changes, so the
								// last block, which runs to the final row, is handled here with
								// the same steps.
								nextAcc = myTable.getValueAt(tableEnd - 1, 0).toString();
								nextAcc = nextAcc.trim();
								if (account.equals(nextAcc)) {
									end = tableEnd;
									if (!account.equals("") && !account.equals(" ")) {
										System.out.println("Account: " + account);

										over = myTable.getValueAt(end - 1, 6).toString();
										// Any status starting with "PAS" passes this check, and
										// that includes PAST DUE.
										if (!overFlag || (overFlag && over.startsWith("PAS"))) // CHECK OVER DUES
										{
											calculatePastDue(
													myTable.getValueAt(start, 7).toString(),
													myTable.getValueAt(start, 2).toString(),
													myTable.getValueAt(end - 1, 4).toString());
											new fiTuitionPrint2(myTable, schoolYear, fiscalStart,
													getSite(), start, end,
													siteAdd, siteState, messageText,
													past60, past30, currentOwe,
													dateTO);
											if (over.startsWith("PAST")) // POST OVER DUES
											{

												boolean eof = false;
												String message = "";
												try {
													BufferedReader in = new BufferedReader(new FileReader(letterS));
													while (!eof) {
														String TEXT = in.readLine();
														if (TEXT == null)
															eof = true;
														else if (TEXT.equals("")) {
															message += TEXT;
															message += "\n";
														} else {
															message += TEXT;
															message += "\n";
														}
													}
													in.close();
												} // end of try
												catch (Exception ie) {
													System.out
															.println("File did not open.  Error 5 \n" + ie);
													myDialog = new showDialog(thisPane,
															"Unable to open the letter file.\n" + ie, true);
												}
												message = "Dear Parents of " + myTable.getValueAt(end - 1, 1)
														.toString().trim()
														+ " \n\n" + message;
												test = myTable.getValueAt(end - 1, 4).toString().trim();
												message += signature;
												doEdit(message);
												if (jta != null && eof) {
													int rows = jta.getRows();
													new fiTuitionLetter(jta, schoolYear,
															getLDate(), getSite(), siteAdd,
															siteState, sitePhone, siteFax);
												}
											}
										}
									}
									start = end;
								}
							}
						} catch (Exception exd) {
							System.out.println("Error 45: " + exd);
						}
					}
				});

		setupB.addMouseListener(this);
		setupB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The table is cleared before setup reopens; a new report appears only
						// through setup's OK handler.
						createBlankTable(0);

						try {
							setup();
						} catch (Exception ioe) {
							System.out.println("CreateBlankTable Error: " + ioe);
						}
					}
				});

		quitB.addMouseListener(this);
		quitB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						thisFrame.setVisible(false);
						thisFrame.dispose();
					}
				});

		helpB.addMouseListener(this);
		helpB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
							ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("stSpicalCodeList");
							setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
						}

						catch (Exception helpEx) {
							myDialog = new showDialog(thisPane,
									"Unable to access the Help Manual.\n 24Error: " + helpEx, true);
							System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
							System.out.println("Unable to show the help program");
						} // END CATCH
					}
				});

		termsB.addMouseListener(this);
		termsB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
							new miscDoTerms();
							setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
						} // END TRY

						catch (Exception termsEx) {
							myDialog = new showDialog(thisPane,
									"Unable to load term contract. \n 25Error: " + termsEx, true);
							System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
									+ termsEx);
							System.out.println("Unable to run program 'miscDoTerms'");
						} // END CATCH
					}
				});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}

	/**
	 * Builds a modal dialog around an editable, word-wrapping 65-by-25 text area holding the
	 * letter. It stores the area in jta and returns the dialog without showing it.
	 */
	public JDialog doEdit(String letter) {
		FileReader fr = null;
		BufferedReader br = null;
		String title = "";
		SimpleAttributeSet myAttrSetObj = new SimpleAttributeSet();

		jd = new JDialog(this, "", true);
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5, 5));
		JScrollPane scrollPane = new JScrollPane();
		jta = new JTextArea();
		scrollPane.getViewport().add(jta, null);

		jta.setColumns(65);
		jta.setRows(25);
		jta.setFont(new java.awt.Font("Courier", java.awt.Font.PLAIN, 12));
		jp.add(scrollPane);
		jta.setEditable(true);
		jta.setLineWrap(true);
		jta.setWrapStyleWord(true);

		jta.setText(letter);
		jta.setSize(480, 640);

		jp.add(scrollPane);

		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		jp.add(bp, BorderLayout.SOUTH);
		jd.setLocation(30, 70);
		jd.setResizable(false);
		jd.setSize(540, 450);
		return jd;

	}

	/**
	 * Queries the transaction rows (type other than '00') for the chosen school and district, paid
	 * between fiscalStart and dateTO inclusive, with descriptions between accFROM and accTO. It
	 * then builds the detail or summary list and shows it. Ordering by description, account, date
	 * and type keeps each account's rows together, which both list builders rely on to close one
	 * account before the next starts.
	 */
	public void calculateBalance() {
		String queryS = "select glaccount, glacctdesc, glbudget, glcomm, glckno ";
		queryS += ", glpaydate, glchar0, glfundbal from gledger where glschool = ?";
		queryS += " and gldistrict = ? and glttype != '00' and glpaydate>=?";
		queryS += " and glpaydate<=? and glacctdesc <= ?";
		queryS += " and glacctdesc >= ? order by glacctdesc, glaccount, glpaydate, glttype";
		ResultSet tmpRS = getStus(queryS, new String[] { this.scFROM, this.DistFROM, this.fiscalStart, this.dateTO,
				this.accTO, this.accFROM });
		// An empty list leaves the current table in place, because createBlankTable does nothing
		// for 2.
		if (sumFlag) {
			Vector tuitionVectorV2 = createTuitionList2(tmpRS);
			if (tuitionVectorV2.isEmpty())
				createBlankTable(2);
			else
				createEditableTable(tuitionVectorV2);
		}

		else {
			Vector tuitionVectorV = createTuitionList(tmpRS);
			if (tuitionVectorV.isEmpty())
				createBlankTable(2);
			else
				createEditableTable(tuitionVectorV);
		}
	}

	/**
	 * Opens a modal footer dialog whose field starts with the first line of messageAdd.doc. Okay
	 * stores the text in messageText and writes it back to that file. Closing the window any other
	 * way leaves messageText as it was.
	 */
	private void message() {
		try {
			setupDial1 = new JDialog(this, "Message Options", true);
			setupDial1.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

			JPanel codePanel2 = new JPanel();
			codePanel2.setBackground(panelbg);

			JPanel codePanel3 = new JPanel();
			codePanel3.setBackground(panelbg);

			codePanel2.setLayout(new GridLayout(2, 1));
			PAMSLabel label = new PAMSLabel("    WOULD YOU LIKE TO ADD A CONTACT FOOTER? ", "", false, false,
					yellowColor, panelbg);

			final JTextField spac = new JTextField("", 40);
			spac.setBackground(yellowColor);
			codePanel3.add(spac);

			codePanel2.add(label);
			codePanel2.add(codePanel3);

			// SETTING SAVED ELEMENTS
			try {
				BufferedReader in = new BufferedReader(new FileReader("messageAdd.doc"));

				String test = in.readLine();
				spac.setText(test);

				in.close();
			} // end of try
			catch (Exception ie) {
				System.out.println("File did not convert date right");

			}

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			PAMSButton okay = new PAMSButton("Okay");
			okay.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent qw) {
							messageText = spac.getText();

							try {
								DataOutputStream out = new DataOutputStream(
										new FileOutputStream("messageAdd.doc"));
								out.writeBytes(messageText +
										"\n");
								out.close();
							} catch (Exception ie) {
								System.out.println("File did not convert date right");
							}
							setupDial1.dispose();
						}
					});

			southPanel.add(okay);
			tempCon.add(codePanel2, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 220, 470, 120);
			setupDial1.show();
		} // END TRY

		catch (Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
		} // END CATCH
	}

	/** Creates the detail tuition list */
	Vector createTuitionList(ResultSet stusRS) {
		// Builds detail rows from the gledger set. For each account it adds one row per
		// transaction, then a Remaining row and a blank separator when the next account starts.
		// The budget and age code come from the account's first row, and each row's glfundbal is
		// subtracted from the running balance.
		Vector returnV = new Vector(1, 1);
		double total = 0;

		String pastAcct = "", pastDesc = "";
		String beginBalance = "0";
		String ageCode = "A";
		String remainBalance = "0";

		try {
			if (stusRS != null) {
				try {
					stusRS.first();
				} // END TRY
				catch (Exception convertFirstEx) {
					System.out.println(
							"Error 57: in 'createBBList', exception convertFirstEx is:  " + convertFirstEx);
					return returnV;
				} // END CATCH
				// An empty set yields one row of eight empty cells.
				if (!stusRS.first()) {
					Vector trialV = new Vector(1, 1);
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					returnV.addElement(trialV);
					return returnV;
				}

				String desc = "", acct = "", budget = "";
				Vector trialV = new Vector(1, 1);
				Vector colsV = new Vector(1, 1);
				// Opened before the loop because it creates the pbar whose maximum is set next;
				// the row count comes from moving to the last row.
				showProcessingMsg();
				int procCounter = 1;
				String name = "";
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				stusRS.first();

				boolean first1 = true;
				do {
					desc = stusRS.getString("glacctdesc");
					if (desc == null)
						desc = "";
					desc = desc.trim();
					acct = stusRS.getString("glaccount");
					if (acct == null)
						acct = "";
					acct = acct.trim();
					processLabel.setText(" Processing " + name + ".  Record " + (procCounter) + " of " + rows);
					processPanel2.repaint();

					pbar.setValue(procCounter);
					// Painting through getGraphics draws the bar during the loop. The loop runs
					// inside the OK handler, where queued repaints would wait until it returns.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					String age = stusRS.getString("glchar0");
					if (age == null)
						age = "";
					age = age.trim();
					budget = stusRS.getString("glbudget");
					if (budget == null)
						budget = "0";
					budget = budget.trim();
					// Pads the budget on the left with two spaces per integer digit short of eight
					// and forces two decimals. "1500.5" gets eight spaces and becomes "1500.50",
					// and "1500" becomes "1500.00".
					try {
						StringTokenizer st = new StringTokenizer(budget, ".");
						int len = st.countTokens();
						String k = st.nextToken();
						int hund2 = k.length();
						for (int i = hund2; i < 8; i++) {
							budget = "  " + budget;
						} // end of for
						if (len == 2) {
							String p = st.nextToken();
							int zeros = p.length();
							for (int n = zeros; n < 2; n++)
								budget += "0";
						} // end of len
						else
							budget += ".00";

					}

					catch (Exception eir) {
						System.out.println("Beginning Budget did not convert" + eir);
					}

					// A new account after the first one closes the previous account. It adds that
					// account's Remaining row, with status PAST DUE only when the balance is
					// positive and calculatePastDue agrees, plus a blank row, then starts the new
					// account's balance from its own budget.
					if (!pastAcct.equals(acct) && !first1) {

						String test = "";
						boolean pastDue = false;

						// A balance of zero or less is never marked past due and skips the aging
						// call.
						if (Double.parseDouble(remainBalance) > 0) {
							pastDue = calculatePastDue(
									ageCode, beginBalance, remainBalance);
							if (pastDue)
								test = "PAST DUE";
						}
						trialV = new Vector(1, 1);
						trialV.addElement(pastAcct);
						trialV.addElement(pastDesc);
						trialV.addElement("");
						trialV.addElement("Remaining");
						trialV.addElement(remainBalance);
						trialV.addElement("");
						trialV.addElement(test);
						trialV.addElement("");
						returnV.addElement(trialV);

						trialV = new Vector(1, 1);
						trialV.addElement("");
						trialV.addElement("");
						trialV.addElement("");
						trialV.addElement("");
						trialV.addElement("");
						trialV.addElement("");
						trialV.addElement("");
						trialV.addElement("");
						returnV.addElement(trialV);

						pastAcct = acct;
						pastDesc = desc;
						beginBalance = budget;
						remainBalance = budget;
						ageCode = age;
					}

					else if (first1) {
						pastAcct = acct;
						pastDesc = desc;
						beginBalance = budget;
						remainBalance = budget;
						ageCode = age;
						first1 = false;
					}

					String date = stusRS.getString("glpaydate");
					if (date == null)
						date = "";
					date = date.trim();
					// Dates longer than ten characters are cut to their first ten, the yyyy-MM-dd
					// part.
					if (date.length() > 10) {
						date = date.substring(0, 10);
					}
					String fund = stusRS.getString("glfundbal");
					if (fund == null)
						fund = "0";
					fund = fund.trim();

					// getAdd returns remainBalance minus fund. A budget of 1500 with payments of
					// 500 and 250 leaves 1000.00 and then 750.00, padded on the left.
					remainBalance = this.getAdd(fund, remainBalance);

					String ckno = stusRS.getString("glckno");
					if (ckno == null)
						ckno = "";
					ckno = ckno.trim();
					String comm = stusRS.getString("glcomm");
					if (comm == null)
						comm = "";
					comm = comm.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(acct);
					colsV.addElement(desc);
					// A budget formatted as 0.00 shows as empty, and only a fund of exactly "0",
					// as from a null, shows as empty.
					if (budget.trim().equals("0.00"))
						colsV.addElement("");
					else
						colsV.addElement(budget);
					colsV.addElement(date);
					if (fund.trim().equals("0"))
						colsV.addElement("");
					else
						colsV.addElement(fund);
					colsV.addElement(ckno);
					colsV.addElement(comm);
					colsV.addElement(age);

					returnV.addElement(colsV);

				} // END DO
				while (stusRS.next());
			}

			// The progress dialog is closed before the closing row is built, and it is skipped
			// when it was never opened.
			if (processDialog != null)
				processDialog.dispose();
			String test = "";
			boolean pastDue = false;
			// Closes the last account; no separator row follows it. With a null set this still
			// adds a row with an empty account and a remaining balance of 0.
			if (Double.parseDouble(remainBalance) > 0) {
				System.out.println("NAME " + pastDesc);
				pastDue = calculatePastDue(
						ageCode, beginBalance, remainBalance);
				if (pastDue)
					test = "PAST DUE";
			}
			Vector trialV = new Vector(1, 1);
			trialV.addElement(pastAcct);
			trialV.addElement(pastDesc);
			trialV.addElement("");
			trialV.addElement("Remaining");
			trialV.addElement(remainBalance);
			trialV.addElement("");
			trialV.addElement(test);
			trialV.addElement("");
			returnV.addElement(trialV);

			System.out.println("END " + pastAcct);

		} // END TRY
		catch (Exception convertRSEx) {
			System.out.println("Error 38: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert the Beginning Balance Records. \n 19Error: " + convertRSEx, true);
		} // END CATCH
		return returnV;
	}

	/** Creates the summary tuition list */
	Vector createTuitionList2(ResultSet stusRS) {
		// Summary counterpart of createTuitionList. It uses the same grouping and running balance
		// but builds one seven-cell row per account, holding budget, total paid, remaining, age
		// code and status.
		Vector returnV = new Vector(1, 1);
		double total = 0;

		String pastAcct = "", pastDesc = "";
		String beginBalance = "0";
		String ageCode = "A";
		String remainBalance = "0";

		try {
			if (stusRS != null) {
				try {
					stusRS.first();
				} // END TRY
				catch (Exception convertFirstEx) {
					System.out.println(
							"Error 57: in 'createBBList', exception convertFirstEx is:  " + convertFirstEx);
					return returnV;
				} // END CATCH
				if (!stusRS.first()) {
					Vector trialV = new Vector(1, 1);
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					trialV.addElement("");
					returnV.addElement(trialV);
					return returnV;
				}

				String desc = "", acct = "", budget = "";
				Vector trialV = new Vector(1, 1);
				Vector colsV = new Vector(1, 1);
				showProcessingMsg();
				int procCounter = 1;
				String name = "";
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				stusRS.first();

				boolean first1 = true;
				do {
					desc = stusRS.getString("glacctdesc");
					if (desc == null)
						desc = "";
					desc = desc.trim();
					acct = stusRS.getString("glaccount");
					if (acct == null)
						acct = "";
					acct = acct.trim();
					processLabel.setText(" Processing " + desc + ".  Record " + (procCounter) + " of " + rows);
					processPanel2.repaint();

					pbar.setValue(procCounter);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					String age = stusRS.getString("glchar0");
					if (age == null)
						age = "";
					age = age.trim();
					budget = stusRS.getString("glbudget");
					if (budget == null)
						budget = "0";
					budget = budget.trim();
					try {
						StringTokenizer st = new StringTokenizer(budget, ".");
						int len = st.countTokens();
						String k = st.nextToken();
						int hund2 = k.length();
						for (int i = hund2; i < 8; i++) {
							budget = "  " + budget;
						} // end of for
						if (len == 2) {
							String p = st.nextToken();
							int zeros = p.length();
							for (int n = zeros; n < 2; n++)
								budget += "0";
						} // end of len
						else
							budget += ".00";

					}

					catch (Exception eir) {
						System.out.println("Beginning Budget did not convert" + eir);
					}

					if (!pastAcct.equals(acct) && !first1) {

						String test = "";
						boolean pastDue = false;

						// As in the detail list, only a positive balance goes through the aging
						// check.
						if (Double.parseDouble(remainBalance) > 0) {
							System.out.println("NAME " + pastDesc);
							pastDue = calculatePastDue(
									ageCode, beginBalance, remainBalance);
							if (pastDue)
								test = "PAST DUE";
						}

						// Total paid is budget minus remaining, unrounded, padded with two spaces
						// per character short of nine. 1500 - 750 gives "750.0", five characters,
						// so eight spaces are added.
						String totalPaid = String.valueOf(Double.parseDouble(beginBalance) -
								Double
										.parseDouble(remainBalance));
						int len = totalPaid.length();
						for (int i = len; i < 9; i++) {
							totalPaid = "  " + totalPaid;
						}
						trialV = new Vector(1, 1);
						trialV.addElement(pastAcct);
						trialV.addElement(pastDesc);
						trialV.addElement(beginBalance);
						trialV.addElement(totalPaid);
						trialV.addElement(remainBalance);
						trialV.addElement(ageCode);
						trialV.addElement(test);
						returnV.addElement(trialV);

						pastAcct = acct;
						pastDesc = desc;
						beginBalance = budget;
						remainBalance = budget;
						ageCode = age;

						System.out.println("END " + pastAcct + " - " + acct);
					}

					else if (first1) {
						pastAcct = acct;
						pastDesc = desc;
						beginBalance = budget;
						remainBalance = budget;
						ageCode = age;
						first1 = false;
					}
					// Only the balance is carried per row; summary mode adds no transaction rows.
					String fund = stusRS.getString("glfundbal");
					if (fund == null)
						fund = "0";
					fund = fund.trim();
					remainBalance = this.getAdd(fund, remainBalance);

				} // END DO
				while (stusRS.next());
			}

			if (processDialog != null)
				processDialog.dispose();
			String test = "";
			boolean pastDue = false;
			// Closes the last account the same way the loop closes each earlier one.
			if (Double.parseDouble(remainBalance) > 0) {
				pastDue = calculatePastDue(
						ageCode, beginBalance, remainBalance);
				if (pastDue)
					test = "PAST DUE";
			}
			String totalPaid = String.valueOf(Double.parseDouble(beginBalance) -
					Double
							.parseDouble(remainBalance));
			int len = totalPaid.length();
			for (int i = len; i < 9; i++) {
				totalPaid = "  " + totalPaid;
			}

			Vector trialV = new Vector(1, 1);
			trialV.addElement(pastAcct);
			trialV.addElement(pastDesc);
			trialV.addElement(beginBalance);
			trialV.addElement(totalPaid);
			trialV.addElement(remainBalance);
			trialV.addElement(ageCode);
			trialV.addElement(test);
			returnV.addElement(trialV);
			System.out.println("END " + pastAcct);

		} // END TRY
		catch (Exception convertRSEx) {
			System.out.println("Error 38: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert the Beginning Balance Records. \n 19Error: " + convertRSEx, true);
		} // END CATCH
		return returnV;
	}

	/** Splits the remaining balance into current, 30 and 60 day amounts; returns true when past due */
	public boolean calculatePastDue(String ageCode, String begin, String remain) {
		// days counts from fiscalStart to dateTO. Letter codes use fixed windows: A is past due
		// after 30 days and moves to the 60 column after 90, B after 60 and 120, C after 90 and
		// 120, F after 120 and 180. D and E split the budget into halves and thirds. Any other
		// code must parse as a whole number; otherwise the result is false with all three amounts
		// "0".
		currentOwe = "0";
		past60 = "0";
		past30 = "0";

		int days = days();
		// For A, a remaining 400 at day 45 goes entirely to past30 and returns true; at day 20 it
		// all goes to currentOwe.
		if (ageCode.equals("A")) {
			if (days > 30) {
				if (days > 90)
					past60 = remain;
				else
					past30 = remain;
				return true;
			} else {
				currentOwe = remain;
				return false;
			}
		} else if (ageCode.equals("B")) {
			if (days > 60) {
				if (days > 120)
					past60 = remain;
				else
					past30 = remain;
				return true;
			} else {
				currentOwe = remain;
				return false;
			}
		} else if (ageCode.equals("C")) {
			if (days > 90) {
				if (days > 120)
					past60 = remain;
				else
					past30 = remain;
				return true;
			} else {
				currentOwe = remain;
				return false;
			}
		} else if (ageCode.equals("D")) {
			// D is two half-budget payments. With begin 1000 and remain 800: at day 45, past30 is
			// 300 and currentOwe 500; at day 75, past60 is 300 and past30 500; at day 20,
			// currentOwe is 300 and the result is false.
			if (days > 60) {
				if (days > 120)
					past60 = remain;
				else {
					double half = Double.parseDouble(begin) / 2;
					if (half >= Double.parseDouble(remain))
						past30 = remain;
					else {
						past60 = String.valueOf(Double.parseDouble(remain) - half);
						if (Double.parseDouble(past60) < 0)
							past60 = "0";
						past30 = String.valueOf(Double.parseDouble(remain) - Double.parseDouble(past60));
					}
				}
				return true;
			} // 60 DAYS
			else if (days > 30) {
				double half = Double.parseDouble(begin) / 2;
				if (half < Double.parseDouble(remain)) {
					past30 = String.valueOf(Double.parseDouble(remain) - half);
					currentOwe = String.valueOf(half);
					return true;
				} // IF
				else {
					currentOwe = remain;
					if (Double.parseDouble(currentOwe) < 0)
						currentOwe = "0";
					return false;
				}
			} // 30 DAYS
			else {
				double half = Double.parseDouble(begin) / 2;
				currentOwe = String.valueOf(Double.parseDouble(remain) - half);
				if (Double.parseDouble(currentOwe) < 0)
					currentOwe = "0";
				return false;
			}
		} else if (ageCode.equals("E")) {
			// E is three payments of a third. With begin 900 and remain 800: at day 45, twice the
			// third (600) is below 800, so past30 is 200 and currentOwe 300; at day 70, past60 is
			// 200, past30 300 and currentOwe 300.
			if (days > 90) {
				if (days > 120)
					past60 = remain;
				else {
					double third = Double.parseDouble(begin) / 3;
					if (third < Double.parseDouble(remain)) {
						past60 = String.valueOf(Double.parseDouble(remain) - third);
						past30 = String.valueOf(third);
					} else {
						past60 = String.valueOf(Double.parseDouble(remain) - third);
						if (Double.parseDouble(past60) < 0)
							past60 = "0";
						past30 = String.valueOf(third - Double.parseDouble(past60));
					} // END ELSE
				}
				return true;
			} // 90 DAYS
			else if (days > 60) {
				double third = Double.parseDouble(begin) / 3;
				if (third < Double.parseDouble(remain)) {
					past60 = String.valueOf(Double.parseDouble(remain) - (third * 2));
					past30 = String.valueOf(third);
					currentOwe = String.valueOf(third);
					return true;
				} else {
					currentOwe = remain;
					return false;
				}
			} // 60 DAYS
			else if (days > 30) {
				double third = Double.parseDouble(begin) / 3;
				if ((third * 2) < Double.parseDouble(remain)) {
					past30 = String.valueOf(Double.parseDouble(remain) - (third * 2));
					currentOwe = String.valueOf(third);
					return true;
				} else {
					currentOwe = String.valueOf(Double.parseDouble(remain) - third);
					return false;
				}
			} // 30 DAYS
			else {
				double third = Double.parseDouble(begin) / 3;
				currentOwe = String.valueOf(Double.parseDouble(remain) - (third * 2));
				if (Double.parseDouble(currentOwe) < 0)
					currentOwe = "0";
				return false;
			}
		} else if (ageCode.equals("F")) {
			if (days > 120) {
				if (days > 180)
					past60 = remain;
				else
					past30 = remain;
				return true;
			} else {
				currentOwe = remain;
				return false;
			}
		} else {
			// A numeric age code is the number of monthly payments
			int month;
			try {
				// For a numeric code n, age is n*30 days, whatMonth is days divided by 30 rounded
				// up, part is one installment and paid is begin minus remain. With code 10, begin
				// 1000, remain 850 and day 75: whatMonth is 3, part 100 and paid 150. Two
				// installments (200) exceed paid, so past30 is 50, currentOwe 100 and the result
				// is true.
				month = Integer.parseInt(ageCode);
				int age = month * 30;
				int whatMonth = (days / 30);
				if (days % 30 > 0)
					whatMonth += 1;
				double part = Double.parseDouble(begin) / month;
				double paid = Double.parseDouble(begin) - Double.parseDouble(remain);
				System.out.println("DAYS: " + days);

				// Past the last installment, the whole balance goes to past60 from 60 days beyond
				// it. Before that, at most one installment goes to past30 and the rest to past60.
				if (days > age) {
					if (days >= age + 60) {
						past60 = remain;
						return true;
					} // IF
					else {
						if (part >= Double.parseDouble(remain)) {
							past30 = remain;
							return true;
						} // IF
						else {

							past60 = String.valueOf(Double.parseDouble(remain) - part);
							if (Double.parseDouble(past60) < 0)
								past60 = "0";
							past30 = String
									.valueOf(
											Double.parseDouble(remain)
													- Double
															.parseDouble(past60));
							return true;
						} // ELSE
					} // MAIN ELSE
				}

				else { // NOT PAST

					if ((part * whatMonth) > paid) {

						if (whatMonth >= 2) {
							if ((part * (whatMonth - 2)) > paid)
								past60 = String.valueOf((part * (whatMonth - 2)) - paid);

							if ((part * (whatMonth - 1)) > paid) {
								past30 = String.valueOf((part * (whatMonth - 1)) - paid);
								// When an older installment is already in past60, past30 is capped
								// at one installment.
								if (!past60.equals("0"))
									past30 = String.valueOf(part);
								currentOwe = String.valueOf(part);
								return true;
							}

							else { // NOT PAST
								currentOwe = String.valueOf((part * whatMonth) - paid);
								return false;
							}
						} // IF MORE THAN 1 MONTH HAS PASSED
						else if (whatMonth == 1) {
							currentOwe = String.valueOf((part * whatMonth) - paid);
							return false;
						}

					} else { // NOT PAST
						// Paid already covers every started installment, and currentOwe becomes
						// part minus remain, which can be negative.
						currentOwe = String.valueOf(part - Double.parseDouble(remain));
						return false;
					}
				}
			} // end of try
			catch (Exception ex) {
				System.out.println("Age Code is not a number. Age Code = " + ageCode + " \n Error 23: " + ex);
				return false;
			}
		}
		// Reached only when the numeric branch returns nothing itself, as when no month has
		// started (whatMonth 0) yet paid is negative; the account then counts as past due.
		return true;
	}

	/** Counts the days from the fiscal start to the end date */
	private int days() {
		// Parses both dates as year-month-day and steps a calendar from the start one day at a
		// time until it equals the end, so a start 30 days before the end gives 30. A start after
		// the end stops at once and gives 0. A date not in that form makes parseInt or nextToken
		// throw, and the exception reaches the caller.
		StringTokenizer str = new StringTokenizer(fiscalStart, "-");
		int year = Integer.parseInt(str.nextToken());
		int month = Integer.parseInt(str.nextToken());
		int day = Integer.parseInt(str.nextToken());
		str = new StringTokenizer(dateTO, "-");
		int year2 = Integer.parseInt(str.nextToken());
		int month2 = Integer.parseInt(str.nextToken());
		int day2 = Integer.parseInt(str.nextToken());

		GregorianCalendar start = new GregorianCalendar(year, month - 1, day);
		GregorianCalendar end = new GregorianCalendar(year2, month2 - 1, day2);

		int days = 0;
		int day7;
		Calendar stC = new GregorianCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
				start.get(Calendar.DAY_OF_MONTH));

		while (!stC.equals(end)) {
			day7 = stC.get(Calendar.DAY_OF_WEEK);

			if (stC.after(end))
				break;
			stC.add(Calendar.DAY_OF_MONTH, +1);
			days++;
		} // END WHILE

		return days;
	} // END METHOD

	/** Subtracts small from big and formats the result with two decimals */
	public String getAdd(String small, String big) {

		// With big "1000.00" and small "250", the difference 750.0 becomes "750.00" and, having
		// three integer digits, gets ten leading spaces. Digits beyond two decimals are cut,
		// except that "99" in the third and fourth places rounds up: 12.3499 gives 12.35, 12.0599
		// gives 12.06 and 12.9999 gives 13.00.
		double top = Double.parseDouble(big);
		double bottom = Double.parseDouble(small);
		top = top - bottom;
		String fix = String.valueOf(top);
		StringTokenizer token = new StringTokenizer(fix, ".");
		int length = token.countTokens();

		if (length == 2) {
			String w = token.nextToken();
			String e = token.nextToken();

			int len = e.length();

			if (len > 2) {
				String k = e.substring(0, 2);
				if (e.substring(2, 4).equals("99")) {
					int ee = Integer.parseInt(k);
					if (++ee >= 10 && ee != 0) {
						if (ee == 100) {
							if (Integer.parseInt(w) > 0)
								w = String.valueOf(Integer.parseInt(w) + 1);
							else
								w = String.valueOf(Integer.parseInt(w) - 1);

							k = "00";
						} else
							k = String.valueOf(ee);
					} else
						k = "0" + String.valueOf(ee);
				}
				fix = w + "." + k;
			}

			else if (len == 2)
				fix = w + "." + e;
			else if (len == 1)
				fix = w + "." + e + "0";
			else
				fix = w + ".00";
		}

		StringTokenizer hold = new StringTokenizer(fix, ".");
		String brea = hold.nextToken();
		// Adds two spaces per integer digit short of eight, matching the budget padding in the
		// list builders, so amounts line up in the table.
		for (int i = brea.length(); i < 8; i++) {
			fix = "  " + fix;
		}

		return fix;
	} // end of method

	/**
	 * After the picker returns, makeDate's result is split on "/", and its three parts are
	 * rejoined with dashes in the same order. Code 1 also stores the result in dateTO and code 2
	 * in dateFROM; other codes only change the field.
	 */
	public void showDate(JTextField datetxt, int ss) {
		String curDateStr = datetxt.getText();
		// A 6-character or 8-digit entry is read as MMddyy or MMddyyyy and rearranged before the picker
		// opens.
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {

			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr != null)
			curDateStr = curDateStr.trim();
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null)
			newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year +
				"-" +
				month +
				"-" + datefix.nextToken();
		finDateStr = dates;
		boolean dateCheck = false;
		if (dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			int day7 = today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		} else
			datetxt.setText(finDateStr);

		if (ss == 1)
			dateTO = finDateStr;
		else if (ss == 2)
			dateFROM = finDateStr;
	}

	/**
	 * Opens a non-modal progress dialog and replaces processPanel, processPanel2, processLabel and
	 * pbar, which the list builders update for each row. setBounds overrides the earlier size and
	 * centered location. It also sets the frame's own default close operation to do nothing,
	 * leaving closing to the listener added in jbInit.
	 */
	private void showProcessingMsg() {
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = getSize();
		processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);

		processPanel2.add(processLabel);

		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}

	/** Converts MM/dd/yyyy to yyyy-MM-dd */
	String parseDate(String date) {
		// Input without three "/"-separated parts makes nextToken throw and is returned unchanged,
		// so yyyy-MM-dd text passes through as it is.
		try {
			StringTokenizer str = new StringTokenizer(date, "/");
			String m = str.nextToken();
			m = m.trim();
			String d = str.nextToken();
			d = d.trim();
			String y = str.nextToken();
			y = y.trim();
			date = y +
					"-" +
					m +
					"-" + d;
		} // END TRY

		catch (Exception ioo) {
			System.out.println("ADate format okay");
		} // END CATCH

		return date;
	}

	// END METHOD parseDate

	private String getLDate() {
		// Returns today's date as MM/dd/yyyy for titles; callers pass it through parseDate where
		// yyyy-MM-dd is needed.
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;
	}

	/** This returns the version */
	private String version() {
		// Appears in the frame title set by jbInit and createEditableTable.
		String ver = " 04.14.04";
		return ver;
	} // END METHOD version

	/** Runs a query; returns null when nothing was found */
	ResultSet getStus(String query) {
		// Returns a set already on its first row, or null when there are no rows or the query
		// fails. Its error dialogs attach to setupDial's content pane.
		ResultSet myRS = null;
		try {
			String newQuery = query;

			try {
				myRS = PAMSFrame.getConnection().createStatement().executeQuery(newQuery);
				System.out.println("queryS is: " + newQuery);
			} // END TRY
			catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			} // END CATCH

			try {
				if (myRS.first()) {
					return myRS;
				}
			} // END TRY
			catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(this.setupDial.getContentPane(), msg, true);
				return null;
			} // END CATCH
		} // END TRY

		catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(this.setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx,
					true);
			return myRS;
		} // END CATCH

		String msg = "No records were found for:\n\n";

		return null;
	}

	/** Runs a query with bound values; returns null when nothing was found */
	private ResultSet getStus(String query, String[] params) {
		// Binds each value as a string at positions 1, 2 and so on, in order. Any failure, as well
		// as an empty result, gives null.
		try {
			PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
			for (int i = 0; i < params.length; i++) {
				ps.setString(i + 1, params[i]);
			}
			ResultSet myRS = ps.executeQuery();
			System.out.println("queryS is: " + query);
			if (myRS.first()) {
				return myRS;
			}
		} catch (Exception rsEx) {
			System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
			System.out.println("queryS is: " + query);
		}
		return null;
	}

	/**
	 * Loads the named list box, removes any existing empty entry, and inserts an empty entry as
	 * the first and selected item, so it appears exactly once.
	 */
	private JComboBox ComboLoader(String code) {

		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");

		return tempBox;
	}// END COMBO LOADER

	/**
	 * The listener methods from here to the end have empty bodies, so the events the frame is
	 * registered for have no effect.
	 */
	public void columnSelectionChanged(ListSelectionEvent e) {
	}

	public void columnMoved(TableColumnModelEvent e) {
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	public void tableChanged(TableModelEvent e) {

	}

	public void mouseClicked(MouseEvent me) {
	}

	public void mouseReleased(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mouseEntered(MouseEvent me) {
	}

}
