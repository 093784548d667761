/*
 * Shows a screen-sized Swing window for entering and maintaining tuition beginning-balance rows,
 * which are gledger records with transaction type '01', one account per student, for a chosen
 * district, school and date range. At startup the window is built and an instruction box opens,
 * followed by a modal setup dialog. The dialog's choices go into the fields DistFROM, scFROM,
 * fiscalStart, schoolYear, dateFROM and dateTO and are saved to a local settings file. OK then
 * either creates student accounts from the student table or loads existing rows through
 * BeginBalance, createBBList and createEditableTable. Selection listeners on the main table do the
 * editing: moving to a new cell saves the previously chosen cell, row 0 is an entry row inserted
 * by clicking its last column, and column 0 deletes a row. A side table of ATB codes writes a
 * picked code into rows marked with "x", and all SQL goes through getStus, runUpdate and
 * bindParams.
 */
package pams.finance;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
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
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.showDialog;

//BUDGET SETUP 

public class fiTuitionQuick extends JFrame implements TableColumnModelListener,
	TableModelListener, MouseListener {
	JPanel contentPane;
	Master master;
	/**
	 * Set to this frame in the constructor so the button listeners in setButtons can hide and
	 * dispose the window without naming the outer instance.
	 */
	Frame thisFrame;
	Container thisPane;
	/**
	 * Column headers of the main table. jbInit adds ten of them, and every row built by
	 * createBlankTable, createBBList and createTuitionList has one cell per header. The listeners
	 * depend on these indexes: 0 deletes, 4 is the account, 6 the budget, 7 the post date, 8 the
	 * ATB code and 9 the save cell of the entry row.
	 */
	Vector myTblHeadersV = new Vector(1, 1);
	/**
	 * SkipCodeNo holds the code last picked in the code table. dateFROM and dateTO are the date
	 * range, filled by getStart, showDate or the setup dialog, and dateTO is the upper pay-date
	 * limit in BeginBalance.
	 */
	String SkipCodeNo, dateTO, dateFROM;
	/**
	 * Source of the Age_codes and schoolyear lists used to fill the code table and the school year
	 * choice.
	 */
	private manualReader manualLoader = new manualReader();
	int screenHeight, screenWidth;
	/**
	 * The signed-in user's school and district, taken from secadd when m.pk is Y. getStart
	 * replaces an empty school number with "700", and setup uses both values to narrow the
	 * district and school choices.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * A value of NA stops the constructor before the window is built. When m.pk is not Y it is set
	 * to RW.
	 */
	String Permit = "";
	String codeName;
	/**
	 * catchflag is set true when a delete throws, and the listener then skips the reload that
	 * follows a delete. The row listener shadows existFlag with a local variable, while the column
	 * listener writes this field.
	 */
	boolean catchflag, first, existFlag;
	PAMSButton helpB, setupB, quitB, termsB, printB, instB, newB;
	/**
	 * Rows of the ATB code table: one single-cell Vector per Age_codes entry, followed by ten rows
	 * holding an empty string.
	 */
	Vector code = new Vector(1, 1);
	Choice year;
	JTextField posting;

	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);

	/**
	 * Start of the fiscal period as yyyy-mm-dd text. The setup dialog and the settings file can
	 * replace it. It is the lower pay-date bound in BeginBalance and updateStudents, and the post
	 * and pay date of newly created student records.
	 */
	String fiscalStart = "2003-07-01";
	JTextField dateStart;
	/**
	 * Account of the row chosen on the last click, trimmed. When column 4 is saved, this old value
	 * is used in the WHERE clause so the record can be renamed to the new account text.
	 */
	String glaccount;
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
	 * School year key bound to the calendar lookup in getStart and to the student queries. The
	 * year choice and the settings file replace it.
	 */
	String schoolYear = "0304";
	/**
	 * Selection state shared by both main-table listeners. row and colu are the cell just clicked;
	 * alter is the row last chosen for editing and colu2 its column. On the next selection change
	 * the listener saves cell (alter, colu2) before overwriting them, and BeginBalance and a click
	 * on row 0 reset alter to 0.
	 */
	int row = 0, colu = 0, alter = 0, colu2 = 0;
	/**
	 * These three flags gate which listeners createSkipTable and createEditableTable attach;
	 * nothing in the class changes them.
	 */
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Shared by both tables. createSkipTable and createEditableTable each store their own sorter
	 * here, so after the main table is rebuilt this refers to the main table's sorter.
	 */
	TableSorter tableSorter;
	TableModel model;
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Lists of single-cell Vectors filled by District and Site. setup and setColumnSizes read
	 * them, so those two methods must run before the choices and combo editors are built.
	 */
	Vector districtVectorV, siteVectorV;
	fiFinanceTableModel myTblModel;
	/**
	 * The chosen school and district. They filter the queries, fill empty cells of new rows and
	 * are written straight from the setup choices whenever a choice changes, even before OK is
	 * pressed.
	 */
	String scFROM = "", DistFROM = "";
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	/**
	 * processDialog is recreated by each showProcessingMsg call. setupDial is the modal setup box
	 * and setupDial2 the instruction box; OK and Cancel close both.
	 */
	JDialog processDialog, setupDial, setupDial2;
	JPanel processPanel, processPanel2;
	showDialog myDialog;
	miscHelpBox helpBox;
	/**
	 * Disposed when a code is picked in a code table built with type 2.
	 */
	JDialog setupDial1 = new JDialog();

	// Constructor.
	public fiTuitionQuick(Master m) {
		// Kept so anonymous listeners can reach the frame and its content pane.
		thisFrame = this;
		thisPane = this.getContentPane();

		master = m;
		// When m.pk is Y, secadd supplies the permission and the user's school and district for
		// the Finance "Tuition Update" entry, and hasKP turns on the district and school
		// restriction in setup.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Finance", "Tuition Update");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// With an NA permission a message window opens and the constructor returns before
			// jbInit, so the frame is never laid out or made visible.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. "
						+ "If You Feel This Is Incorrect, Please Contact Administrator.",
						"", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						// The adapter has no dispose method of its own, so this call disposes the
						// enclosing frame when the message window is closed.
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

		// Errors from jbInit are only printed, which can leave a partly built window on screen.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}// End Constructor.

	// Component initialization.
	private void jbInit() throws Exception {
		// The frame is sized to the full screen, and setButtons later uses screenWidth for the
		// button bar width.
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		setSize(screenWidth, screenHeight);
		getContentPane().setBackground(panelbg);
		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		// myPanel keeps the default flow layout of a JPanel, so the "West" and "East" constraints
		// do not place anything; the table panel and code panel appear side by side in the order
		// they are added.
		myPanel.add(myTablePanel, "West");
		myPanel.add(codePanel, "East");
		this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		this.getContentPane().add(myPanel, BorderLayout.CENTER);
		this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
		// Ten headers. Their order fixes the column indexes used by the listeners, by
		// setColumnSizes and by every row builder.
		String beginHeaders[] = { "D", "Dist", "Site", "Tr", "Account",
				"Desc", "Budget", "Postdate", "ATB", "S" };
		for (int i = 0; i < beginHeaders.length; i++) {
			myTblHeadersV.addElement(beginHeaders[i]);

		}

		// Each Age_codes entry is wrapped in a one-element Vector because the table model takes a
		// Vector of row Vectors. The ten blank rows that follow are skipped when picked, because
		// the listener ignores an empty code.
		Vector lunch = manualLoader.getVector("Age_codes");
		for (int i = 0; i < lunch.size(); i++) {
			Vector holding = new Vector(1, 1);
			holding.add(lunch.elementAt(i).toString());
			code.add(holding);
		}
		for (int i = 0; i < 10; i++) {
			Vector holding = new Vector(1, 1);
			holding.add("");
			code.add(holding);
		}
		// Type 1 makes a pick in the code table write the code into the marked rows of the main
		// table.
		createSkipTable(code, 1, codePanel);
		setButtons();
		myTablePanel.setBackground(panelbg);
		JLabel nameL = new JLabel("Manage Tuition Starting Balance",
				JLabel.LEADING);
		nameL.setForeground(java.awt.Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		// scFROM is set before getSite so the title shows the name of the user's own school, or
		// its number when no sponsor name is found.
		String dateOut = getLDate();
		scFROM = schoolNumberS;
		String currentName = getSite();
		setTitle("Manage Tuition Starting Balance Site: " + currentName
				+ "           Date: " + dateOut + "   Version:" + version()
				+ "   JQP");
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);

		// The frame is shown before the tables and dialogs so they have a visible owner.
		// createBlankTable(0) puts an empty entry table in place, and instruction then opens the
		// info box and the modal setup dialog, which holds this method until OK or Cancel.
		this.setVisible(true);
		createBlankTable(0);
		instruction();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	// Builds the ATB code table; picking a code writes it to the marked rows.
	void createSkipTable(Vector tablesInfoV, final int type, JPanel panelP) {
		// The previous scroll pane is removed first so a repeated call replaces the code table
		// rather than adding a second copy; on the first call the remove has nothing to find.
		try {
			try {
				panelP.remove(codeScroll);
			}

			catch (Exception scroll) {
				System.out.println("Code error: " + scroll);
			}

			// This sets up the headers and the table model.
			Vector codesHeadersV = new Vector(1, 1);
			String headers[] = { "ATB Codes" };
			for (int i = 0; i < headers.length; i++) {
				codesHeadersV.addElement(headers[i]);

			}
			// The table is built on a TableSorter over the model, and the mouse listener on the
			// header lets a header click sort the codes.
			fiFinanceTableModel codeModel = new fiFinanceTableModel(
					tablesInfoV, codesHeadersV);
			tableSorter = new TableSorter(codeModel);
			codeTable = new JTable(tableSorter);
			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(codeTable);
			codeTable.getColumnModel();
			codeTable.getSelectionModel();
			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			codeScroll = new JScrollPane(codeTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The fixed 130 by 380 viewport keeps the code list a narrow column beside the main
			// table.
			codeTable.setPreferredScrollableViewportSize(new Dimension(130,
					380));
			setColumnSizes2();

			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Row-selection listener. It reacts to any non-empty selection in column 0 and has no
			// adjusting check, unlike the main table's listeners.
			if (ALLOW_ROW_SELECTION) { // true by default
				model = codeTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							lsm.getMinSelectionIndex();
							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();

							if (acolu == 0 && arow >= 0 && type == 1) {

								// Reads the text of the clicked code row. The blank padding rows
								// give an empty string and nothing is written for them.
								SkipCodeNo = codeTable.getValueAt(arow, 0)
										.toString();

								if (!SkipCodeNo.equals("")) {

									// Scans every row of the main table. A row gets an update only
									// when its column 8 or column 6 holds the "x" marker that the
									// main table's listener puts there on a click.
									for (int i = 0; i < myTable.getRowCount(); i++) {

										String account = myTable.getValueAt(i,
												4).toString();

										account = account.trim();

										String post = myTable.getValueAt(i, 7)
												.toString();

										// A row without a post date uses today's date. getLDate
										// gives MM/dd/yyyy, which the tokenizer splits on slashes
										// and rejoins as mm-dd-yyyy.
										if (post.equals("")) {
											post = getLDate().toString();

											StringTokenizer str1 = new StringTokenizer(
													post, "/");
											String m = str1
													.nextToken();
											m = m.trim();
											String d = str1
													.nextToken();
											d = d.trim();
											String y = str1
													.nextToken();
											y = y.trim();
											post = m + "-" + d + "-" + y;
										}

										String query = "";
										Object[] params = new Object[0];

										if (myTable.getValueAt(i, 8)
												.toString().equals("x")) {

											// A code of four or more characters keeps only its
											// first three before going into glchar0. SkipCodeNo
											// itself is reassigned, so later rows in the same scan
											// receive the shortened value.
											if (SkipCodeNo.length() >= 4) {
												SkipCodeNo = SkipCodeNo
														.substring(0, 3);
											}
											// Records are matched by account, post date and
											// district, and by any school number at or above
											// scFROM rather than only the chosen school.
											query = "Update gledger set glchar0 = ? ";
											query = query
													+ " where glaccount = ?"
													+ " and glpostdate = ?";
											query = query
													+ " and (gldistrict = ?)";
											query = query
													+ " and (glschool >= ?)";
											params = new Object[] { SkipCodeNo,
													account, post, DistFROM,
													scFROM };
											// The marked cell now shows the written code in place
											// of the x.
											myTable.setValueAt(SkipCodeNo, i, 8);
										}

										// When column 6 is also marked, this second query and its
										// parameters replace the first, so only one update runs
										// for that row.
										if (myTable.getValueAt(i, 6).toString()
												.equals("x")) {

											query = "Update gledger set glbudget = ? ";
											query = query
													+ " where glaccount = ?"
													+ " and glpostdate = ?";
											query = query
													+ " and (gldistrict = ?)";
											query = query
													+ " and (glschool >= ?)";
											params = new Object[] { SkipCodeNo,
													account, post, DistFROM,
													scFROM };

											myTable.setValueAt(SkipCodeNo, i, 6);

										}

										// Rows with neither marker leave the query empty and are
										// skipped. A failed update is printed and the scan
										// continues with the next row, and clearing the selection
										// after a success lets the same code be picked again.
										if (!query.equals("")) {

											try {
												runUpdate(query, params);

												System.out.println(query);
												codeTable.clearSelection();

											} catch (Exception rsEx) {
												System.out
														.println("Error 99: in 'getStusRS', rsEx is: "
																+ rsEx);
												System.out
														.println("queryS is: "
																+ query);
											}

										}

									}
									// Painting through getGraphics shows the new cell values at
									// once, because this code runs on the event thread ahead of
									// any queued repaint.
									myTable.paint(myTable.getGraphics());

								}

							} else if (acolu == 0 && arow >= 0 && type == 2) {
								// For a type 2 table, the pick keeps the first four characters of
								// the code as SkipCodeNo and closes setupDial1.
								SkipCodeNo = codeTable.getValueAt(arow, 0)
										.toString();
								SkipCodeNo = SkipCodeNo.substring(0, 4);

								setupDial1.dispose();
								setupDial1.dispose();

							}

						}
					}

				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
					// We allow both row and column selection, which
					// implies that we *really* want to allow individual
					// cell selection.
				}
				ListSelectionModel colSM = codeTable.getColumnModel()
						.getSelectionModel();
				// Column-selection listener with the same steps as the row listener, so a pick
				// counts whether the row model or the column model reports it. Its marked column 6
				// is written to glfundbal, while the row listener writes glbudget.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							lsm.getMinSelectionIndex();

							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();

							if (acolu == 0 && arow >= 0 && type == 1) {

								SkipCodeNo = codeTable.getValueAt(arow, 0)
										.toString();

								if (!SkipCodeNo.equals("")) {

									for (int i = 0; i < myTable.getRowCount(); i++) {

										String account = myTable.getValueAt(i,
												4).toString();

										account = account.trim();

										String post = myTable.getValueAt(i, 7)
												.toString();

										if (post.equals("")) {
											post = getLDate().toString();

											StringTokenizer str1 = new StringTokenizer(
													post, "/");
											String m = str1
													.nextToken();
											m = m.trim();
											String d = str1
													.nextToken();
											d = d.trim();
											String y = str1
													.nextToken();
											y = y.trim();
											post = m + "-" + d + "-" + y;
										}

										String query = "";
										Object[] params = new Object[0];

										if (myTable.getValueAt(i, 8)
												.toString().equals("x")) {

											if (SkipCodeNo.length() >= 4) {
												SkipCodeNo = SkipCodeNo
														.substring(0, 3);
											}
											query = "Update gledger set glchar0 = ? ";
											query = query
													+ " where glaccount = ?"
													+ " and glpostdate = ?";
											query = query
													+ " and (gldistrict = ?)";
											query = query
													+ " and (glschool >= ?)";
											params = new Object[] { SkipCodeNo,
													account, post, DistFROM,
													scFROM };
											myTable.setValueAt(SkipCodeNo, i, 8);
										}

										if (myTable.getValueAt(i, 6).toString()
												.equals("x")) {

											query = "Update gledger set glfundbal = ? ";
											query = query
													+ " where glaccount = ?"
													+ " and glpostdate = ?";
											query = query
													+ " and (gldistrict = ?)";
											query = query
													+ " and (glschool >= ?)";
											params = new Object[] { SkipCodeNo,
													account, post, DistFROM,
													scFROM };
											myTable.setValueAt(SkipCodeNo, i, 6);

										}

										if (!query.equals("")) {

											try {
												runUpdate(query, params);

												System.out.println(query);

												codeTable.clearSelection();

											} catch (Exception rsEx) {
												System.out
														.println("Error 99: in 'getStusRS', rsEx is: "
																+ rsEx);
												System.out
														.println("queryS is: "
																+ query);
											}

										}

									}
									myTable.paint(myTable.getGraphics());

								}

							} else if (acolu == 0 && arow >= 0 && type == 2) {
								SkipCodeNo = codeTable.getValueAt(arow, 0)
										.toString();
								SkipCodeNo = SkipCodeNo.substring(0, 4);

								setupDial1.dispose();
								setupDial1.dispose();

							}
						}
					}

				});
			}

			// The new scroll pane goes back into the panel passed in, which jbInit gives as
			// codePanel.
			panelP.add(codeScroll, null);

			panelP.setBackground(panelbg);
			panelP.repaint();

		}

		// try-catch block errors.
		catch (Exception e) {
			System.out.println("VendorTable Error" + e);
		}
	}

	// Create a blank table if necessary.
	void createBlankTable(int i) {
		// try-catch block to hold errors.
		try {
			// Only i == 0 builds a table: two rows of empty strings, one cell per header, and row
			// 0 then works as the entry row for a new record. For any other value, including the 2
			// that BeginBalance and createTuition pass when they find nothing, no table is built
			// and the one on screen stays.
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);
			colsV = new Vector(1, 1);
			// Fill one empty cell per header for the empty table.
			if (i == 0) {
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}

			}
			// Add the vectors to this vector.
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			// Create the blank table.
			if (i == 0) {
				createEditableTable(blankTableV);

			}
		}
		// Exception catch block.
		catch (Exception clearScnEx) {
			System.out
					.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "
							+ clearScnEx);
		}
	}

	// This method actually creates the table. This deals with the model
	// for the table.
	void createEditableTable(Vector tablesInfoV) {
		try {
			try {
				// Removes the previous scroll pane if there is one. The exception from a missing
				// pane is ignored, which allows this to run before any table exists.
				myTablePanel.remove(myTblScroll);

			} catch (Exception scrollRmEx) {
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			// This sets up the headers and the table model.

			myTblModel = new fiFinanceTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myTable);
			myTable.getColumnModel();
			myTable.getSelectionModel();
			// setColumnSizes works on the new myTable, so it must come after the assignment above.
			// It also reloads the district and site lists for the combo editors.
			setColumnSizes(0);
			String currentName = getSite();
			System.out.println(currentName);
			this.setTitle("Funds Management System       Site: " + currentName
					+ "    Date: " + getLDate() + "   Ver:" + version()
					+ "  JQP");

			JLabel nameL = new JLabel("Tuition Budget Master", JLabel.LEADING);
			nameL.setForeground(java.awt.Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			myTblScroll = new JScrollPane(myTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(590, 400));
			// Single selection means getSelectedRow and getSelectedColumn name exactly the clicked
			// cell, which the save logic below depends on.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			if (ALLOW_ROW_SELECTION) { // true by default
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Ignore extra messages.

						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							lsm.getMinSelectionIndex();
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();

							// Values are read from row alter, the row chosen on the previous
							// click, not from the clicked row; this is how an edit gets saved once
							// the user moves on. An empty district, school or type falls back to
							// DistFROM, scFROM or '01', and an empty budget becomes 0.
							int i = alter;
							String dist = myTable.getValueAt(i, 1).toString();
							if (dist.equals(""))
								dist = DistFROM;
							String school = myTable.getValueAt(i, 2).toString();
							if (school.equals(""))
								school = scFROM;
							String tt = myTable.getValueAt(i, 3).toString();
							if (tt.equals(""))
								tt = "01";
							Object desc = myTable.getValueAt(i, 5);
							String number = myTable.getValueAt(i, 4).toString();
							number = number.trim();

							String budget = myTable.getValueAt(i, 6)
									.toString();
							if (budget.equals(""))
								budget = "0";
							budget = budget.trim();
							String month = "";
							// Only a row with no post date gets today's date, turned from
							// MM/dd/yyyy into mm-dd-yyyy, and only then is month filled for
							// glmonth; otherwise month stays empty.
							String post = myTable.getValueAt(i, 7).toString();
							if (post.equals("")) {
								post = getLDate().toString();
								System.out.println("POST " + post);
								StringTokenizer str1 = new StringTokenizer(
										post, "/");
								String m = str1.nextToken();
								m = m.trim();
								String d = str1.nextToken();
								d = d.trim();
								String y = str1.nextToken();
								y = y.trim();
								post = m + "-" + d + "-" + y;
								month = m;
							}

							Object age = myTable.getValueAt(i, 8);
							// A save runs only when the click is not on row 0, the entry row.
							// colu2, the column chosen on the previous click, picks which field is
							// written, and every UPDATE matches the account, type '01' and the
							// row's post date.
							if (row != 0 && number != "") {

								String queryS = "";
								Object[] params = new Object[0];

								if (colu2 == 4) {
									// Renames the account: the new text goes where glaccount
									// equals the value stored in the glaccount field when the row
									// was chosen.
									queryS = "Update gledger set glaccount = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype ='01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { number, glaccount,
											post };
								} else if (colu2 == 1) {
									queryS = "Update gledger set gldistrict = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { dist, number, post };
								} else if (colu2 == 2) {
									queryS = "Update gledger set glschool = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { school, number, post };
								} else if (colu2 == 3) {
									queryS = "Update gledger set glttype = '01'";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { number, post };
								} else if (colu2 == 5) {
									queryS = "Update gledger set glacctdesc = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { desc, number, post };
								} else if (colu2 == 6  && !budget.equals("x")) {
									queryS = "Update gledger set glbudget = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { budget, number, post };
								} else if (colu2 == 7) {
									// A changed post date is written to both glpostdate and
									// glpaydate. The WHERE clause uses the same post value, which
									// is the cell's current text.
									queryS = "Update gledger set glpostdate = ?, glpaydate = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { post, post, number,
											post };
								} else if (colu2 == 8 && !age.equals("x")) {
									queryS = "Update gledger set glchar0 = ? ";
									queryS = queryS + "where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { age, number, post };
								}

								// A failed update leaves the table as it is and warns that the
								// row's data is not formatted right.
								try {

									runUpdate(queryS, params);
									System.out.println(queryS);

								} catch (Exception rsEx) {
									System.out
											.println("Error 4: in 'getStusRS', rsEx is: "
													+ rsEx);
									System.out.println("queryS is: " + queryS);

									JOptionPane.showMessageDialog(
											fiTuitionQuick.this,
											"Check vendor number " + number
													+ " row. \n "
													+ "Data in that row is not formatted right. \n "
													+ "Changes can not be saved.",
											"Alter",
											JOptionPane.WARNING_MESSAGE);

								}

							}

							// A click on the budget or code column of a data row puts an x there.
							// The code table listener looks for that marker.
							if (row != 0 && colu == 8) {
								myTable.setValueAt("x", row, colu);
							}
							if (row != 0 && colu == 6) {
								myTable.setValueAt("x", row, colu);
							}
							// A click on column 9 of row 0 saves the entry row. Exist2 looks for
							// the same account, school, district and type, and an empty account is
							// treated as existing so nothing is inserted.
							if (row == 0 && colu == 9) {
								boolean existFlag = Exist2(number, school,
										dist, tt);

								if (number.equals(""))
									existFlag = true;
								if (existFlag) {
									catchflag = false;
									if (!number.equals(""))
										JOptionPane
												.showMessageDialog(
														fiTuitionQuick.this,
														number
																+ " already exists.  Please choose a different account number.",
														"Alter",
														JOptionPane.INFORMATION_MESSAGE);

								} else {
									// Ten placeholders plus a literal 0 for glentamt. The account
									// and budget go through numericParam, so text such as "12a"
									// raises an SQLException and ends in the "was not added"
									// message.
									String upDateRecord = " INSERT into gledger (glttype, glaccount,";
									upDateRecord = upDateRecord
											+ "glbudget, glpostdate, glpaydate,"
											+ "  glmonth, glacctdesc,";
									upDateRecord = upDateRecord
											+ "glentamt, glschool,gldistrict, glchar0) ";
									upDateRecord = upDateRecord
											+ "VALUES(?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ? )";
									String newQuery = upDateRecord;

									try {
										runUpdate(newQuery, new Object[] { tt,
												numericParam(number),
												numericParam(budget), post,
												post, month, desc,
												school, dist, age });
										JOptionPane
												.showMessageDialog(
														fiTuitionQuick.this,
														"Record Saved",
														"Saved",
														JOptionPane.INFORMATION_MESSAGE);

									}

									catch (SQLException rsEx) {
										System.out
												.println("in 'actionPerform', rsEx is: "
														+ rsEx);
										System.out.println("queryS is: "
												+ newQuery);
										catchflag = false;
										JOptionPane.showMessageDialog(
												fiTuitionQuick.this, number
														+ " was not added.",
												"Alter",
												JOptionPane.INFORMATION_MESSAGE);
										alter = 0;
										BeginBalance(false);

									}

								}
								// Reloads from the database after every save attempt, so the new
								// row moves into sorted position and row 0 is empty again.
								BeginBalance(false);

							}

							// A click on row 0 resets alter to 0, so the next move saves from the
							// entry row.
							if (row == 0) {
								number = myTable.getValueAt(row, 4).toString();
								number = number.trim();
								alter = 0;
								first = false;

							} else {
								// Column 0 of a data row deletes after a yes/no confirmation. The
								// DELETE matches account, district, school and type of the clicked
								// row with no date condition, so every matching record is removed.
								if (colu == 0 & row != 0) {
									first = false;
									int responce = JOptionPane
											.showConfirmDialog(null,
													"Do you really want to delete this record?",
													"Beginning Balance Information",
													JOptionPane.YES_NO_OPTION,
													JOptionPane.QUESTION_MESSAGE);

									if (responce == JOptionPane.YES_OPTION) {
										colu++;
										number = myTable
												.getValueAt(row, 4).toString();
										number = number.trim();

										dist = myTable
												.getValueAt(row, 1).toString();

										school = myTable.getValueAt(row, 2)
												.toString();

										Object trant = myTable.getValueAt(row,
												3).toString();

										String queryS = "Delete from gledger where glaccount = ?";
										queryS = queryS
												+ " and gldistrict = ?"
												+ " and glschool = ?";
										queryS = queryS + " and glttype = ?";

										String newQuery = queryS;

										try {
											runUpdate(newQuery, new Object[] {
													number, dist, school, trant });

											System.out.println("4this is my query: "
															+ queryS);
										} catch (Exception rsEx) {
											System.out
													.println("in 'getStusRS', rsEx is: "
															+ rsEx);
											System.out.println("queryS is: "
													+ newQuery);
											catchflag = true;
											JOptionPane
													.showMessageDialog(
															fiTuitionQuick.this,
															number
																	+ " was not found.",
															"Alter",
															JOptionPane.INFORMATION_MESSAGE);
										}

										// The table is reloaded only when catchflag is false, so
										// after a delete that threw, the row stays on screen.
										if (!catchflag) {
											alter = 0;
											BeginBalance(false);
										}

									}

								}

								else {
									// For any other cell the row and column become the pending
									// edit, and the row's account is kept in glaccount so a rename
									// in column 4 can still find the old record.
									try {
										myTable.setValueAt(myTable
												.getValueAt(row, colu), row,
												colu);

										alter = row;
										colu2 = colu;
										glaccount = myTable
												.getValueAt(row, 4).toString();
										glaccount = glaccount.trim();

									} catch (Exception exi) {
										System.out.println("Error 45: " + exi);
									}

								}
							}
						}
					}

				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
					// We allow both row and column selection, which
					// implies to us that we really want to allow individual
					// cell selection.
				}
				ListSelectionModel colSM = myTable.getColumnModel()
						.getSelectionModel();
				// Column-selection listener that repeats the row listener's save, insert and
				// delete steps, so moving to another column of the same row also saves the
				// previous cell. One click can run both listeners.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Ignore extra messages.

						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							lsm.getMinSelectionIndex();
							colu = myTable.getSelectedColumn();
							row = myTable.getSelectedRow();

							int i = alter;

							String dist = myTable.getValueAt(i, 1).toString();
							if (dist.equals(""))
								dist = DistFROM;
							String school = myTable.getValueAt(i, 2).toString();
							if (school.equals(""))
								school = scFROM;
							String tt = myTable.getValueAt(i, 3).toString();
							if (tt.equals(""))
								tt = "01";
							Object desc = myTable.getValueAt(i, 5);
							String number = myTable.getValueAt(i, 4).toString();
							number = number.trim();
							String budget = myTable.getValueAt(i, 6)
									.toString();
							if (budget.equals(""))
								budget = "0";
							budget = budget.trim();
							String month = "";
							String post = myTable.getValueAt(i, 7).toString();
							if (post.equals("")) {
								post = getLDate().toString();
								System.out.println("POST " + post);
								StringTokenizer str1 = new StringTokenizer(
										post, "/");
								String m = str1.nextToken();
								m = m.trim();
								String d = str1.nextToken();
								d = d.trim();
								String y = str1.nextToken();
								y = y.trim();
								post = m + "-" + d + "-" + y;
								month = m;
							}
							Object age = myTable.getValueAt(i, 8);
							if (age.equals("")) {
								age = "";
							}
							if (row != 0 && number != "") {

								String queryS = "";
								Object[] params = new Object[0];

								if (colu == 4) {
									queryS = "Update gledger set glaccount = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype ='01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { number, glaccount,
											post };
								} else if (colu2 == 1) {
									queryS = "Update gledger set gldistrict = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { dist, number, post };
								} else if (colu2 == 2) {
									queryS = "Update gledger set glschool = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { school, number, post };
								} else if (colu2 == 3) {
									queryS = "Update gledger set glttype = '01'";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { number, post };
								} else if (colu2 == 5) {
									queryS = "Update gledger set glmonth = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { desc, number, post };
								} else if (colu2 == 6  && !budget.equals("x")) {
									queryS = "Update gledger set glbudget = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { budget, number, post };
								} else if (colu2 == 7) {
									queryS = "Update gledger set glpostdate = ? , glpaydate = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { post, post, number,
											post };
								} else if (colu2 == 8 && !budget.equals("x")) {
									queryS = "Update gledger set glchar0 = ?";
									queryS = queryS + " where glaccount = ?"
											+ " and glttype = '01'";
									queryS = queryS + " and glpostdate = ?";
									params = new Object[] { age, number, post };
								}

								try {

									runUpdate(queryS, params);
									System.out.println(queryS);

								} catch (Exception rsEx) {
									System.out
											.println("Error 6: in 'getStusRS', rsEx is: "
													+ rsEx);
									System.out.println("queryS is: " + queryS);

									JOptionPane.showMessageDialog(
											fiTuitionQuick.this,
											"Check vendor number " + number
													+ " row. \n "
													+ "Data in that row is not formatted right. \n "
													+ "Changes can not be saved.",
											"Alter",
											JOptionPane.WARNING_MESSAGE);

								}

							}

							if (row != 0 && colu == 8) {
								myTable.setValueAt("x", row, colu);
							}
							if (row != 0 && colu == 6) {
								myTable.setValueAt("x", row, colu);
							}
							if (row == 0 && colu == 9) {
								// Unlike the row listener, this one stores the existence check in
								// the existFlag field.
								existFlag = Exist2(number, school, dist, tt);

								if (number.equals(""))
									existFlag = true;
								if (existFlag) {
									catchflag = false;
									if (!number.equals(""))
										JOptionPane
												.showMessageDialog(
														fiTuitionQuick.this,
														number
																+ " already exists.  Please choose a different account number.",
														"Alter",
														JOptionPane.INFORMATION_MESSAGE);

								} else {
									String upDateRecord = "INSERT into gledger (glttype, glaccount,";
									upDateRecord = upDateRecord
											+ "glbudget, glpostdate, glpaydate, glacctdesc,"
											+ "  glmonth,";
									upDateRecord = upDateRecord
											+ "glentamt, glschool,gldistrict, glchar0) ";
									upDateRecord = upDateRecord
											+ "VALUES(?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ? )";
									String newQuery = upDateRecord;

									try {
										runUpdate(newQuery, new Object[] { tt,
												numericParam(number),
												numericParam(budget), post,
												post, desc, month, school,
												dist, age });
										JOptionPane
												.showMessageDialog(
														fiTuitionQuick.this,
														"Record Saved",
														"Saved",
														JOptionPane.INFORMATION_MESSAGE);
									}

									catch (SQLException rsEx) {
										System.out
												.println("in 'actionPerform', rsEx is: "
														+ rsEx);
										System.out.println("queryS is: "
												+ newQuery);
										catchflag = false;
										JOptionPane.showMessageDialog(
												fiTuitionQuick.this, number
														+ " was not added.",
												"Alter",
												JOptionPane.INFORMATION_MESSAGE);
										alter = 0;
										BeginBalance(false);

									}

								}
								BeginBalance(false);

							}

							if (row == 0) {
								number = myTable.getValueAt(row, 4).toString();
								number = number.trim();

								alter = 0;
								first = false;

							} else {
								if ((colu == 0 & row != 0)) {
									first = false;
									int responce = JOptionPane
											.showConfirmDialog(null,
													"Do you really want to delete this record?",
													"Beginning Balance Information",
													JOptionPane.YES_NO_OPTION,
													JOptionPane.QUESTION_MESSAGE);

									if (responce == JOptionPane.YES_OPTION) {
										colu++;
										number = myTable
												.getValueAt(row, 4).toString();
										number = number.trim();

										dist = myTable
												.getValueAt(row, 1).toString();

										school = myTable.getValueAt(row, 2)
												.toString();

										Object trant = myTable.getValueAt(row,
												3).toString();

										String queryS = "Delete from gledger where glaccount = ?";
										queryS = queryS
												+ " and gldistrict = ?"
												+ " and glschool = ?";
										queryS = queryS + " and glttype = ?";

										String newQuery = queryS;

										try {
											runUpdate(newQuery, new Object[] {
													number, dist, school, trant });

											System.out.println("4this is my query: "
															+ queryS);
										} catch (Exception rsEx) {
											System.out
													.println("in 'getStusRS', rsEx is: "
															+ rsEx);
											System.out.println("queryS is: "
													+ newQuery);
											catchflag = true;
											JOptionPane
													.showMessageDialog(
															fiTuitionQuick.this,
															number
																	+ " was not found.",
															"Alter",
															JOptionPane.INFORMATION_MESSAGE);
										}

										if (!catchflag) {
											alter = 0;
											BeginBalance(false);
										}

									}

								}

								else {
									try {
										myTable.setValueAt(myTable
												.getValueAt(row, colu), row,
												colu);

										alter = row;
										colu2 = colu;
										glaccount = myTable
												.getValueAt(row, 4).toString();
										glaccount = glaccount.trim();

									} catch (Exception exi) {
										System.out.println("Error 46: " + exi);
									}

								}
							}
						}
					}

				});
			}

			// Add in the mouse listener
			if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {

					}
				});
			}

			// The rebuilt scroll pane is added, and revalidate makes the panel lay it out in place
			// of the removed one.
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}

		// Exception catch block.
		catch (Exception allEx) {
			System.out
					.println("in 'createScreensTable67', exception allEx is: "
							+ allEx);
		} // end catch

	}

	/**
	 * Reports whether gledger already has a record with this account, school, district and
	 * transaction type. If the query throws, trial stays null, the call to first() then throws and
	 * is caught, and the result is false.
	 */
	boolean Exist2(String number, String school, String district, String tt) {
		boolean existFlag = false;
		ResultSet trial = null;

		String queryS = "Select glaccount from gledger where glaccount = ?";
		queryS = queryS + " and glschool = ? and gldistrict = ?";
		queryS = queryS + " and glttype = ?";
		System.out.println(queryS);
		try {
			PreparedStatement existPS = PAMSFrame.getConnection()
					.prepareStatement(queryS);
			bindParams(existPS, new Object[] { number, school, district, tt });
			trial = existPS.executeQuery();

		} catch (SQLException rsEx) {
			System.out.println("in 'getStusRS', rsEx is: " + rsEx);
			System.out.println("queryS is: " + queryS);
			existFlag = false;

		} // end catch

		try {
			if (!trial.first()) {
				existFlag = false;
			} else {
				existFlag = true;
			}
		}// end try

		catch (Exception processRSEx) {
			System.out
					.println("in 'exist(number)', exception processRSEx is:  "
							+ processRSEx);
		}

		return existFlag;

	}

	// This sets the column width. It also adds the editors. NB: It
	// probably will not work if it is not called by the 'createEditable'
	// table method above.
	public void setColumnSizes(int i) {
		try {
			// Refreshes districtVectorV and siteVectorV from the sponsor table before the combo
			// editors are filled from them.
			District();
			Site();
			TableColumn column = null;
			Component comp = null;

			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			// The outer loop runs once per model column, but each pass sets up all ten columns by
			// fixed index, so the color, tooltip and width arrays must each keep exactly ten
			// entries in header order.
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				// This block sets the renderers.
				DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[10];
				// Colors and tooltips by column index: red for the delete cell, bright green for
				// the save cell.
				java.awt.Color color[] = { java.awt.Color.red,
						java.awt.Color.white, java.awt.Color.white,
						yellowColor, yellowColor, java.awt.Color.white,
						blueColor, greenColor, blueColor, brightGreen };
				String toolTip[] = { "Click here to Delete Row",
						"District Number", "School Number",
						"Transaction Type", "Account Number",
						"Account Description", "Budget",
						"Postdate format mm-dd-yy", "Aging Type",
						"Click to Save Row" };
				for (int x = 0; x < 10; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				// Columns 0 and 9 have equal minimum and maximum widths, which fixes the delete
				// and save cells at 15 pixels.
				int minArray[] = { 15, 20, 20, 20, 50, 20, 70, 50, 50, 15 };
				int maxArray[] = { 15, 70, 40, 200, 200, 200, 200, 100, 100, 15 };
				int preArray[] = { 15, 50, 40, 34, 80, 135, 90, 80, 50, 15 };
				for (int j = 0; j < 10; j++) {
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
					if (j == 1) {
						JComboBox districtCombo = new JComboBox();

						// Each list element is a one-element Vector whose text has brackets.
						// Splitting on "[" and then on "]" strips them, for example "[12]" becomes
						// "12".
						int lenght = districtVectorV.size() - 1;

						for (int jj = 0; jj <= lenght; jj++) {
							String p = districtVectorV.elementAt(jj)
									.toString();
							StringTokenizer str3 = new StringTokenizer(p, "[");
							int len = str3.countTokens();
							if (len == 1) {
								p = str3.nextToken();
								StringTokenizer str4 = new StringTokenizer(p,
										"]");
								if (len == 1) {
									p = str4.nextToken();
								}
							}
							districtCombo.addItem(p);
							districtCombo.setBackground(white);
						}
						// The district column edits through a combo of every district found in the
						// sponsor table.
						column.setCellEditor(new DefaultCellEditor(
								districtCombo));

					} else if (j == 2) {
						JComboBox siteCombo = new JComboBox();
						siteCombo.setBackground(white);

						// Every site is offered, as the district loop above takes all of them.
						for (int s = 0; s < siteVectorV.size(); s++) {
							String p = siteVectorV.elementAt(s).toString();
							StringTokenizer str3 = new StringTokenizer(p, "[");
							int len = str3.countTokens();
							if (len == 1) {
								p = str3.nextToken();
								StringTokenizer str4 = new StringTokenizer(p,
										"]");
								if (len == 1) {
									p = str4.nextToken();
								}
							}

							siteCombo.addItem(p);
							// Each pass sets the combo's name to scFROM, so after the loop the
							// name is the chosen school.
							siteCombo.setName(scFROM);
						}
						column.setCellEditor(new DefaultCellEditor(siteCombo));
					} else if (j == 3) {
						JComboBox transCombo = new JComboBox();
						transCombo.setBackground(yellowColor);

						// The cell receives the whole item text, code and label together, as
						// picked from this list.
						String[] trans = { "00 Account Description",
								"01 Beginning Balance",
								"10 Write Computer Check",
								"11 Manual Written Check",
								"12 Miscellanous Check", "15 Automatic Entry",
								"20 Adjustment Negative",
								"21 Adjustment positive",
								"22 Misc Adj Negative", "23 Misc Adj Positive",
								"30 Deposit Checks", "31 Deposit Cash Bills",
								"32 Deposit Cash Coins", "34 Misc/Stu Deposits",
								"40 Interest Income", "50 Transfer of Funds",
								"51 Misc Transfer of Funds" };
						for (int s = 0; s < trans.length; s++) {
							transCombo.addItem(trans[s]);
						}
						column.setCellEditor(new DefaultCellEditor(transCombo));
					}

					else if (j == 7) {
						// The post-date editor opens the date picker on every mouse release, since
						// a click count is never negative. Mode 3 only sets the field text and
						// leaves dateFROM and dateTO alone.
						posting = new JTextField();
						posting.addMouseListener(new MouseAdapter() {
							public void mouseReleased(MouseEvent e) {
								int k = e.getClickCount();
								if (k >= 0) {
									showDate(posting, 3);
								}
							}
						});
						column.setCellEditor(new DefaultCellEditor(posting));
					}
				}
			}
		}

		// This catch block provides for an error checking.
		catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: "
					+ e);
		}
	}

	void instruction() throws IOException {
		try {
			// A non-modal box, so setup can be called right after it while it stays visible. OK
			// and Cancel in setup dispose it.
			setupDial2 = new JDialog(this, "FAQ Box", false);

			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(java.awt.Color.red);
			setupDial2.setBackground(java.awt.Color.red);
			JPanel panel9 = new JPanel();
			panel9.setBackground(java.awt.Color.red);
			// Eleven grid rows, one for each label added below, the blank spacer labels included.
			panel9.setLayout(new GridLayout(11, 1));
			JLabel rules = new JLabel(
					"THIS PROGRAM ALLOWS YOU TO CREATE AND MAINTAIN ");
			JLabel rules1 = new JLabel(
					"TUITION BEGINNING BUDGET FOR EACH STUDENT. ");
			JLabel rules2 = new JLabel(" ");
			JLabel rules3 = new JLabel(
					"WHEN YOU WANT TO CREATE NEW BUDGETS FOR EACH ");
			JLabel rules4 = new JLabel(
					"STUDENT SELECT THE CREATE NEW BUDGETS.  THIS ");
			JLabel rules5 = new JLabel(
					"WILL THEN CREATE A BUDGET RECORD FOR EACH .");
			JLabel rules6 = new JLabel("STUDENT IN YOUR STUDENT MASTER LIST. ");
			JLabel rules7 = new JLabel("");
			JLabel rules8 = new JLabel("ELSE YOU CAN SELECT MAINTAIN AND IT WILL . ");
			JLabel rules9 = new JLabel(
					"BRING UP THE TUITION STARTING BUDGETS, SO THAT ");
			JLabel rulesa = new JLabel("YOU CAN CHANGE THEM OR UPDATE THEM. ");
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

			setupDial2.setBounds(50, 150, 350, 350);
			setupDial2.show();
			// setup shows a modal dialog, so this call, and jbInit through it, waits until the
			// dialog is closed.
			setup();
		}
		// Exception catch block.
		catch (Exception setupEx) {
			System.out.println("in 'tuitionCodeDialog', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),
					"Unable to show the instructions screen. \n 23Error: "
							+ setupEx, true);
		} // end catch
	}

	// Setup dialog.
	void setup() throws IOException {
		try {
			// Modal, so show() at the end returns only once OK or Cancel disposes the dialog.
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			new JLabel("          ");

			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(8, 1));
			setupDial.setBackground(panelbg);
			// The district and site lists must be loaded before the choices below are filled from
			// them. The date returned by getLDate is not used.
			District();
			Site();
			getLDate();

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
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
			// dateTO and dateFROM may still be null on the first call; getStart fills them and the
			// texts are set again below.
			final JTextField dateToC = new JTextField(dateTO);
			final JTextField dateFromC = new JTextField(dateFROM);

			year = new Choice();

			// School years come as one-element Vectors and are stripped of brackets like the
			// district list. A token count of 2 keeps the first token with its closing bracket
			// still on.
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1, 1);

			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(ye.elementAt(i).toString());

				reasons.add(holding);
			}

			for (int i = 0; i <= reasons.size() - 1; i++) {

				String d = reasons.elementAt(i).toString();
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
			// Sets the default selection. A year read later from the settings file replaces it.
			year.select("0304");

			year.setBackground(yellowColor);
			// Changing the year reloads the calendar dates at once and shows them in the date
			// fields.
			year.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					schoolYear = e.getItem().toString();
					getStart();
					dateFromC.setText(dateFROM);
					dateToC.setText(dateTO);
				}
			});
			JLabel yeare = new JLabel("SCHOOL YEAR: ");
			yeare.setForeground(yellowColor);
			yeare.setPreferredSize(new Dimension(100, 15));
			year.setBounds(100, 15, 100, 15);
			panel88.add(yeare);
			panel88.add(year);

			JLabel date = new JLabel("DATE FROM: ");
			date.setForeground(yellowColor);
			date.setPreferredSize(new Dimension(100, 15));

			JLabel todate = new JLabel(" TO: ");
			todate.setForeground(yellowColor);
			todate.setPreferredSize(new Dimension(40, 15));

			getStart();
			dateToC.setText(dateTO);
			dateFromC.setText(dateFROM);

			panel6.add(date);

			dateToC.setBackground(yellowColor);
			// Mode 1 writes the picked date to dateTO and mode 2 to dateFROM, besides setting the
			// field text.
			dateToC.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					showDate(dateToC, 1);
				}
			});
			dateFromC.setBackground(yellowColor);
			dateFromC.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					showDate(dateFromC, 2);
				}
			});
			dateFromC.setBounds(100, 15, 100, 15);
			dateToC.setBounds(100, 15, 100, 15);
			panel6.add(dateFromC);
			panel6.add(todate);
			panel6.add(dateToC);

			final Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			distFromC.add(" ");
			int lenght;

			// Both branches end up covering every district: a single element gives index 0, and
			// more give up to size minus 1. An empty list gives -1, so only the blank first entry
			// remains.
			if (districtVectorV.size() == 1) {
				lenght = 0;
			} else {

				lenght = districtVectorV.size() - 1;
			}

			for (int i = 0; i <= lenght; i++) {
				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();

				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");

					if (len == 1) {
						d = str2.nextToken();
					}
				}
				distFromC.add(d);
			}
			final Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);
			// The blank first item lets the choice show no school until one is picked or restored
			// from the file.
			scFromC.add(" ");

			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();
				if (len == 1) {
					p = str3.nextToken();
					StringTokenizer str4 = new StringTokenizer(p, "]");
					if (len == 1) {
						p = str4.nextToken();
					}
				}
				scFromC.add(p);
			}

			// Users checked through secadd whose school is not "700" only get their own district
			// and school in the two choices.
			if (hasKP && !schoolNumberS.equals("700")) {
				distFromC.removeAll();
				scFromC.removeAll();
				distFromC.add(schoolDistrictS);
				distFromC.select(schoolDistrictS);
				scFromC.add(schoolNumberS);
				scFromC.select(schoolNumberS);
			}

			// These listeners write scFROM and DistFROM as soon as the choice changes, so those
			// values hold even if the dialog is then cancelled.
			scFromC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scFROM = e.getItem().toString();
				}
			});
			distFromC.addItemListener(new ItemListener() {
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
			final JTextField startDate = new JTextField();

			// The start date field also uses mode 3, so fiscalStart changes only when OK reads the
			// field.
			startDate.setText(fiscalStart);
			startDate.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					showDate(startDate, 3);
				}
			});
			panel2.add(startDate);

			JRadioButton create = new JRadioButton(
					"CREATE NEW TUITION BUDGET FOR SCHOOL YEAR");
			create.setForeground(yellowColor);
			create.setBackground(panelbg);
			JRadioButton edit = new JRadioButton("EDIT EXISTING TUTITION BUDGET", true);
			edit.setForeground(yellowColor);
			edit.setBackground(panelbg);
			ButtonGroup bg = new ButtonGroup();
			bg.add(create);
			bg.add(edit);
			panel5.add(create);
			panel9.add(edit);

			// This allows information to be saved in a file if not
			// in the database.
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);

			// The settings file holds six lines in this order: district, school, start date,
			// school year, date from, date to. A missing file, or a short one where readLine
			// returns null, throws and is caught; the lines already read stay applied and the rest
			// keep their defaults.
			try {
				BufferedReader in = new BufferedReader(new FileReader(
						"FundsManagement3.doc"));

				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scFROM = in.readLine();
				scFromC.select(scFROM);
				String test = in.readLine();
				if (!test.equals("")) {
					startDate.setText(test);
				}
				test = in.readLine();
				year.select(test);
				test = in.readLine();
				if (!test.equals("")) {
					dateFromC.setText(test);
				}
				test = in.readLine();
				if (!test.equals("")) {
					dateToC.setText(test);
				}

				in.close();
			} catch (Exception ie) {
				System.out.println("File did convert date right");
			}

			PAMSButton okButton = new PAMSButton("    OK     ",
					"Save settings and close");
			PAMSButton cancelButton = new PAMSButton("  CANCEL  ",
					" Close without saving");
			// OK copies every choice into the fields and writes the same six lines, in the order
			// read above, to the settings file. It then creates or loads the table, closes both
			// dialogs and opens a fresh help box.
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					DistFROM = distFromC.getSelectedItem();
					scFROM = scFromC.getSelectedItem();
					fiscalStart = startDate.getText().trim();
					schoolYear = year.getSelectedItem().toString();

					dateFROM = dateFromC.getText();
					dateTO = dateToC.getText();

					try {
						DataOutputStream out = new DataOutputStream(
								new FileOutputStream("FundsManagement3.doc"));
						out.writeBytes(DistFROM + "\n" + scFROM + "\n");
						out.writeBytes(fiscalStart + "\n" + schoolYear + "\n");
						out.writeBytes(dateFROM + "\n" + dateTO + "\n");
						out.close();

					} catch (Exception ie) {
						System.out.println("File did not save");

					}

					// "Create" inserts new student accounts starting at fiscalStart; the default
					// "edit" choice loads existing records through BeginBalance.
					if (create.isSelected()) {
						createTuition(fiscalStart);
					} else {
						BeginBalance(false);
					}
					setupDial.dispose();
					setupDial2.dispose();

					// Added to refresh the help box.
					try {
						helpBox.dispose();
					} catch (Exception doesNotExist) {

						// Do nothing. There is no help box yet open.
					}
					setCursor(wCURSOR);
					helpBox = new miscHelpBox(fiTuitionQuick.this, "Tuition Quick",
							"[helpTuitionQuickLoader]", "faqHelpText.txt", false);

					setCursor(dCURSOR);

				}
			});
			// Cancel only closes the dialogs. District and school choices already changed have
			// been stored by their listeners.
			cancelButton.addActionListener(new ActionListener() {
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
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(420, 150, 350, 280);
			setupDial.show();
		}
		// Exception catch block.
		catch (Exception setupEx) {
			System.out.println("in 'TuitionCodeDialog', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),
					"Unable to show the tuitioncode screen. \n 23Error: " + setupEx,
					true);
		} // end catch
	}

	// ===================================================================
	// Loads the school year's start and end dates from the calendar table.
	public void getStart() {
		// An empty school number is replaced by "700" in the field itself, so the lookup and later
		// code see that value.
		if (schoolNumberS.equals("")) {
			schoolNumberS = "700";

		}
		// Looks up type '10' calendar rows for the year whose school is the user's, "700", empty
		// or null, ordered by school. The first row supplies the start and end dates as mm/dd/yyyy
		// text.
		String calquery = "Select (to_char(clstart, 'mm/dd/yyyy')) as start, "
				+ "(to_char(clend, 'mm/dd/yyyy')) as end from calendar where "
				+ "cltype like '10' and clyear like ?"
				+ " and ( " + "clschool = ?"
				+ " or clschool = '700' or " + " clschool = '' or clschool is null) "
				+ "and clstart is not null and clend is not null order by clschool";

		try {
			// The school number is bound through numericParam, so a non-numeric school throws; the
			// catch below then sets both dates to today.
			ResultSet tmp = getStus(calquery, new Object[] { schoolYear,
					numericParam(schoolNumberS) });
			if (tmp.first()) {

				dateTO = tmp.getString("end");
				dateTO = dateTO.trim();
				System.out.println("\nDATETO\n: " + dateTO);
				dateFROM = tmp.getString("start");
				dateFROM = dateFROM.trim();
			} else {
				// With no matching calendar row, both ends of the range become today's date.
				dateTO = getLDate();
				dateFROM = getLDate();
			}

		} catch (Exception io) {
			dateTO = getLDate();
			dateFROM = getLDate();
			System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
		}
	}

	/**
	 * Returns the sponsor name of school scFROM, trimmed, or scFROM itself when the query fails or
	 * finds no row.
	 */
	public String getSite() {

		ResultSet tmpRS = null;
		String query = "Select spname from sponsor where spschool = ?";

		try {

			PreparedStatement sitePS = PAMSFrame.getConnection()
					.prepareStatement(query);
			sitePS.setString(1, scFROM);
			tmpRS = sitePS.executeQuery();

		} catch (Exception io) {
			System.out.println(query);
			System.out.println("Error at : " + io);

		}
		String siteName;
		try {
			if (tmpRS.first()) {
				siteName = tmpRS.getString("spname");
				siteName = siteName.trim();
			} else {
				siteName = scFROM;
			}
		} catch (Exception ei) {
			System.out.println("site name");
			siteName = scFROM;
		}
		return siteName;
	}

	// -------------------------------------------------------------------
	// This function only returns the school districts.
	public void District() {
		// The result goes into districtVectorV rather than being returned. getStus gives null when
		// the query fails or finds nothing, and createDistrictList turns that into an empty list.
		String queryS = "select distinct spdistrict from sponsor";

		// Get the records that fit the particular query.
		ResultSet tmpRS = getStus(queryS);

		// Change the result set to a vector.
		districtVectorV = createDistrictList(tmpRS);

	}

	// -------------------------------------------------------------------
	// This function only returns the school numbers.
	public void Site() {
		String queryS = "select distinct spschool from sponsor";

		// Get the records that fit the particular query.
		ResultSet tmpRS = getStus(queryS);

		// Change the result set to a vector.
		siteVectorV = createSiteList(tmpRS);

	}

	// Builds the list of district numbers from the result set.
	Vector createDistrictList(ResultSet stusRS) {
		// Vector that will hold crucial info.
		Vector returnV = new Vector(1, 1);

		// Each district becomes a one-element Vector, and the combo builders later strip the
		// brackets its text carries. A null district becomes an empty string.
		try {
			// Check if the result set is okay.
			if (stusRS == null) {
				return returnV;
			}

			// Point to the first record.
			try {
				// The first call to first() is in its own try so a cursor error returns an empty
				// list; the second call tests whether there are any rows.
				stusRS.first();
			}

			// Exception catch block for repointing to the first record.
			catch (Exception convertFirstEx) {
				System.out
						.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
								+ convertFirstEx);
				return returnV;
			} // end catch

			// If the result set is empty.
			if (!stusRS.first()) {
				// Nothing inside of the result set.
				return returnV;
			} // end if

			do {
				String dist = "";
				Vector colsV = new Vector(1, 1);

				dist = stusRS.getString("spdistrict");
				if (dist == null)
					dist = "";

				dist = dist.trim();

				colsV = new Vector(1, 1);

				colsV.addElement(dist);

				returnV.addElement(colsV);
				// Continue to move to the next record.

			} while (stusRS.next());
		}

		// Exception catch block for convertRSEx
		catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  "
					+ convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert districts numbers. 4Error: " + convertRSEx,
					true);
		}

		// Return the vector list.
		return returnV;

	}

	/**
	 * Sets up the single column of the code table: green cells with a tooltip, width between 20
	 * and 260 pixels with 160 preferred.
	 */
	public void setColumnSizes2() {
		try {
			TableColumn column = null;
			Component comp = null;

			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = codeTable.getModel().getColumnCount();
			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				// This block sets the renderer.
				DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[2];
				java.awt.Color color[] = { greenColor };
				String toolTip[] = { "ATB Code" };
				for (int x = 0; x < 1; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				int minArray[] = { 20 };
				int maxArray[] = { 260 };
				int preArray[] = { 160 };
				for (int j = 0; j < 1; j++) {
					column = codeTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);

				}
			}
		}

		// This catch block provides for an error checking.
		catch (Exception e) {
			System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}
	}

	// Builds the list of school numbers from the result set.
	Vector createSiteList(ResultSet stusRS) {
		// Vector that will hold crucial info.
		Vector returnV = new Vector(1, 1);

		// Same steps as createDistrictList, for the spschool column, filling siteVectorV's element
		// format.
		try {
			// Check if the result set is okay.
			if (stusRS == null) {
				return returnV;
			}

			// Point to the first record.
			try {
				stusRS.first();
			}

			// Exception catch block for repointing to the first record.
			catch (Exception convertFirstEx) {
				System.out
						.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
								+ convertFirstEx);
				return returnV;
			} // end catch

			// If the result set is empty.
			if (!stusRS.first()) {
				// Nothing inside of the result set.
				return returnV;
			} // end if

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

				// Continue to move to the next record.
			} while (stusRS.next());
		}

		// Exception catch block for convertRSEx
		catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "
					+ convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert school numbers. 6Error: " + convertRSEx,
					true);

		}

		// Return the vector list.
		return returnV;

	}

	/**
	 * Builds the seven bottom buttons. The frame is added as mouse listener to each, and its mouse
	 * methods do nothing.
	 */
	public void setButtons()

	{

		printB = new PAMSButton("       Print       ", "Print table");
		setupB = new PAMSButton("      Setup         ",
				"Change setup options");
		quitB = new PAMSButton("       Quit            ", "Quit this program");
		helpB = new PAMSButton("        Help            ",
				"Get help for this program");
		termsB = new PAMSButton("       Terms            ",
				"Display terms of use");
		instB = new PAMSButton("      Instruction        ",
				"Display detail instructions");
		newB = new PAMSButton("     Add Student(s)      ",
				"Create new tuition balance for newly enroll students ");

		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);
		myButtonPanel.add(instB);
		myButtonPanel.add(newB);

		printB.addMouseListener(this);
		// Printing hands the current main table, the site name and a title to fiPrintTuition; any
		// error is dropped.
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					new fiPrintTuition(myTable, getSite(),
							"Tuition Beginning Balance");

				} catch (Exception eio) {
				}

			}
		});
		setupB.addMouseListener(this);
		// Setup first clears the main table to a blank entry table and then reopens the setup
		// dialog, whose OK reloads it.
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createBlankTable(0);

				try {
					setup();
				} catch (Exception ioe) {
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}
		});
		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				thisFrame.setVisible(false);
				thisFrame.dispose();

			}
		});
		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {
					thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new ApplicationHelpScreen("helpTuitionQuickLoader");
					thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				}

				// Exception catch block.
				catch (Exception helpEx) {
					myDialog = new showDialog(
							thisPane,
							"Unable to access the Help Manual.\n 24Error: "
									+ helpEx, true);
					System.out
							.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "
									+ helpEx);
					System.out
							.println("Unable to show the help program");
				}

			}
		});
		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {
					thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}

				// Exception catch block.
				catch (Exception termsEx) {
					myDialog = new showDialog(
							thisPane,
							"Unable to load term contract. \n 25Error: " + termsEx,
							true);
					System.out
							.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
									+ termsEx);
					System.out
							.println("Unable to run program 'miscDoTerms'");
				}

			}
		});
		newB.addMouseListener(this);
		// "Add Student(s)" runs updateStudents, which creates accounts only for students who do
		// not have one yet.
		newB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {
					updateStudents();
				}

				// Exception catch block.
				catch (Exception termsEx) {

					System.out
							.println("Error 4: in 'newB_actionPerformed', Exception termsEx is:  "
									+ termsEx);

				}

			}
		});

		instB.addMouseListener(this);
		instB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Added to refresh the help box.
				try {
					helpBox.dispose();
				} catch (Exception doesNotExist) {
					// Do nothing. There is no help box yet open.
				}
				setCursor(wCURSOR);
				helpBox = new miscHelpBox(fiTuitionQuick.this, "Tuition Quick",
						"[helpTuitionQuickLoader]", "faqHelpText.txt", false);

				setCursor(dCURSOR);

			}
		});
		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

	}

	/**
	 * Lists the students enrolled in schoolYear at the chosen school and district.
	 * createTuitionList inserts their records and returns the rows to show; with no students,
	 * createBlankTable(2) builds nothing and the current table stays.
	 */
	public void createTuition(String startDate) {
		String queryS = "select distinct stsidno, stlname, stfname, stmidname from ";
		queryS = queryS + " stu0001 where styear = ?"
				+ " and stschool = ?";
		queryS = queryS + " and stdistrict = ?";
		// Get the student's records that fit the particular query.

		ResultSet tmpRS = getStus(queryS, new Object[] { schoolYear, scFROM,
				DistFROM });

		// Change the result set to a vector.
		Vector tuitionVectorV = createTuitionList(tmpRS, startDate);

		// Create the table, a blank table if the table vector
		// is empty.
		if (tuitionVectorV.isEmpty()) {
			createBlankTable(2);

		} else {
			createEditableTable(tuitionVectorV);

		}

	}

	public void updateStudents() {

		// Selects the students of the chosen year, school and district whose trimmed id does not
		// match the tail of any type '01' account above 999999 with a pay date on or after
		// fiscalStart. The tail is taken with to_char and substr.
		String queryS = "select distinct stsidno, stlname, stfname, stmidname from ";
		queryS = queryS + " stu0001 where styear = ?"
				+ " and stschool = ?";
		queryS = queryS + " and stdistrict = ?"
				+ " and btrim(stsidno) not in ";
		queryS = queryS
				+ "( Select substr(to_char(glaccount,'999999999'),4) from gledger ";
		queryS = queryS + " where glaccount > 999999 and glttype = '01'"
				+ " and glpaydate >= ?)";
		// The processing box shows while the student query runs and is closed before
		// createTuitionList opens its own.
		showProcessingMsg();

		processLabel.setText(" Checking for New Students ");

		processPanel2.repaint();
		processPanel.paint(processPanel.getGraphics());
		pbar.setStringPainted(true);

		ResultSet tmpRS = getStus(queryS, new Object[] { schoolYear, scFROM,
				DistFROM, fiscalStart });

		processDialog.dispose();
		// Create the records for the new students.
		createTuitionList(tmpRS, fiscalStart);

		BeginBalance(false);
	}

	// Converts the beginning balance records into table rows with a total.
	Vector createBBList(ResultSet stusRS, boolean prog) {
		// Vector that will hold crucial info.
		double total = 0;

		// Builds the main table's rows: a blank entry row first, then one row per record, a blank
		// row, and a total row. A null result set gives an empty Vector, which BeginBalance treats
		// as no data.
		Vector returnV = new Vector(1, 1);
		try {
			// Check if the result set is okay.
			if (stusRS != null) {
				// Point to the first record.
				try {
					stusRS.first();
				}

				// Exception catch block for repointing to the first
				// record.
				catch (Exception convertFirstEx) {
					System.out
							.println("Error 57: in 'createBBList', exception convertFirstEx is:  "
									+ convertFirstEx);
					return returnV;

				} // end catch

				// If the result set is empty.
				if (!stusRS.first()) {

					// Nothing inside of the result set.
					return returnV;
				} // end if
				// Set all the values.

				String trans = "";
				String account = "";
				String desc = "";
				String budget = "";
				String postdate = "";
				String m = "";
				String d = "";
				String y = "";

				Vector trialV = new Vector(1, 1);

				Vector colsV = new Vector(1, 1);

				trialV = new Vector(1, 1);
				// Row 0 is the entry row the main table's listeners use for new records.
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				returnV.addElement(trialV);

				if (prog == true)
					showProcessingMsg();

				// Obtain the value of the last record
				stusRS.last();
				// Get the current row
				int rows = stusRS.getRow();
				// The progress bar maximum is the row count, found by moving to the last row and
				// reading its number before returning to the first.
				pbar.setMaximum(rows);
				int procCounter = 1;
				// Repoint to the first record
				stusRS.first();
				do {

					if (prog == true) {
						processLabel.setText(" Processing record " + procCounter
								+ " of " + rows);

						processPanel2.repaint();

						pbar.setValue(procCounter);
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						procCounter++;
					}

					trans = stusRS.getString("glttype");
					if (trans == null) {
						trans = "";
					}
					trans = trans.trim();
					account = stusRS.getString("glaccount");
					if (account == null) {
						account = "";
					}
					account = account.trim();

					// Accounts shorter than 10 characters get two spaces per missing character, so
					// a five-character account gets ten leading spaces.
					int hund = account.length();

					for (int i = hund; i < 10; i++) {
						account = "  " + account;
					}
					String dist = stusRS.getString("gldistrict");
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					String age = stusRS.getString("glchar0");
					if (age == null) {
						age = "";
					}
					age = age.trim();

					// A pay date of the form yyyy-mm-dd, possibly followed by a space and a time,
					// is split on dashes and the day is cut at the space. It is shown as
					// mm-dd-yyyy.
					postdate = stusRS.getString("glpaydate");
					if (postdate == null) {
						postdate = "";
					} else {

						StringTokenizer str = new StringTokenizer(postdate, "-");
						y = str.nextToken();
						y = y.trim();
						m = str.nextToken();
						m = m.trim();
						d = str.nextToken();
						d = d.trim();

						StringTokenizer str2 = new StringTokenizer(d, " ");
						d = str2.nextToken();
						d = d.trim();

					}

					desc = stusRS.getString("glacctdesc");
					if (desc == null) {
						desc = "";
					}
					desc = desc.trim();
					budget = stusRS.getString("glbudget");
					if (budget == null) {
						budget = "0";
					}
					budget = budget.trim();

					try {

						// Pads the whole-number part to eight digits at two spaces per missing
						// digit and forces two decimals. For example, "150.5" gets ten spaces and
						// becomes "150.50", and "75" becomes "75.00" after twelve spaces.
						StringTokenizer st = new StringTokenizer(budget, ".");
						int len = st.countTokens();

						String k = st.nextToken();

						int hund2 = k.length();

						for (int i = hund2; i < 8; i++) {
							budget = "  " + budget;
						}

						if (len == 2) { // If includes cents.
							String p = st.nextToken();
							int zeros = p.length();

							for (int n = zeros; n < 2; n++) {
								budget = budget + "0";
							}

						} else {
							budget = budget + ".00";
						}

					} catch (Exception eir) {
						System.out.println("Budget did not convert");
					}

					// parseDouble ignores the leading spaces. Each addition is passed through
					// getChop and parsed back, so the running total stays at two decimals.
					total += Double.parseDouble(budget);
					String val = getChop(total);
					total = Double.parseDouble(val);
					String school = stusRS.getString("glschool");
					if (school == null) {
						school = "";
					}
					school = school.trim();

					// Add the records to a vector,
					// which is returned at the end
					// of this method.
					colsV = new Vector(1, 1);
					// The record's fields in header order. The delete and save cells are empty,
					// and the date parts are joined as month-day-year.
					colsV.addElement("");
					colsV.addElement(dist);
					colsV.addElement(school);
					colsV.addElement(trans);
					colsV.addElement(account);
					colsV.addElement(desc);
					colsV.addElement(budget);
					colsV.addElement(m + "-" + d + "-" + y);
					colsV.addElement(age);
					colsV.addElement("");
					returnV.addElement(colsV);

					// Continue to move through all
					// records.
				} while (stusRS.next());

			} // end if

			try {
				// Closes the progress box if one exists. When there is none, the resulting
				// exception is only printed.
				processDialog.dispose();

			}

			catch (Exception ex) {
				System.out.println("no process bar to close " + ex);
			}

			Vector trialV = new Vector(1, 1);
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			returnV.addElement(trialV);

			trialV = new Vector(1, 1);
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			// The total row puts its label in column 4 and the sum in column 7.
			trialV.addElement("Total:");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement(String.valueOf(total));
			trialV.addElement("");
			trialV.addElement("");
			returnV.addElement(trialV);

		}

		// Exception catch block for convertRSEx
		catch (Exception convertRSEx) {
			System.out.println("Error 38: in 'createList', exception convertRSEx is:  "
					+ convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert the Beginning Balance Records. \n 19Error: "
							+ convertRSEx, true);
		}

		// Return the vector list.
		return returnV;
	}

	/**
	 * Formats a number with two decimals, padded to an eight-digit whole part. When the third and
	 * fourth decimals are "99", the second decimal is rounded up: 12.3499 becomes "12.35", and
	 * 7.9999 rolls over to "8.00". A single decimal gets a trailing zero, so 12.3 gives "12.30".
	 */
	public String getChop(double number) {

		String fix = String.valueOf(number);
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
					if ((++ee >= 10) && ee != 0) {

						if (ee == 100) {

							int wInt;

							if (Integer.parseInt(w) > 0) {
								wInt = Integer.parseInt(w) + 1;

							} else {
								wInt = Integer.parseInt(w) - 1;

							}

							w = String.valueOf(wInt);

							k = "00";

						} else {
							k = String.valueOf(ee);

						}
					} else {

						k = "0" + String.valueOf(ee);
					}
				}
				fix = w + "." + k;

			} else {
				if (len == 2) {
					fix = w + "." + e;
				} else {
					if (len == 1) {
						fix = w + "." + e + "0";
					} else {
						fix = w + ".00";
					}
				}
			}
		}

		StringTokenizer hold = new StringTokenizer(fix, ".");
		String brea = hold.nextToken();
		int size = brea.length();

		// Two spaces are added for each digit the whole part lacks below eight, so "12.35" gets
		// twelve leading spaces.
		for (int i = size; i < 8; i++) {
			fix = "  " + fix;
		}

		return fix;
	}

	public void BeginBalance(boolean prog) {

		// Loads type '01' records of district DistFROM and every school at or above scFROM whose
		// pay date lies between fiscalStart and dateTO, ordered by district, school and account.
		String queryS = "select glschool, glttype,  glaccount, glacctdesc, ";
		queryS = queryS
				+ " glentamt, glbudget, glpostdate,gldistrict, glpaydate, glchar0 ";
		queryS = queryS + " from gledger where (gldistrict = ?"
				+ ") and (glschool >= ?";
		queryS = queryS + " ) and (glpaydate >= ?";
		queryS = queryS + " and glpaydate <= ?) and(glttype = '01')";
		queryS = queryS + "  order by gldistrict, glschool, glaccount";

		// Resetting alter makes the next selection change read its values from row 0 of the new
		// table, not from a row index of the old one.
		alter = 0;

		// Get the records that fit the particular query.

		ResultSet tmpRS = getStus(queryS, new Object[] { DistFROM, scFROM,
				fiscalStart, dateTO });

		// Change the result set to a vector.
		Vector balanceVectorV = createBBList(tmpRS, prog);

		// Create the table, a blank table if the table vector
		// is empty.
		if (balanceVectorV.isEmpty()) {

			createBlankTable(2);
		} else {
			createEditableTable(balanceVectorV);
		}

	}

	// Creates the tuition account and beginning balance records for each
	// student and returns them as table rows.
	Vector createTuitionList(ResultSet stusRS, String startDate) {
		// Vector that will hold crucial info.
		double total = 0;

		// For each student it inserts two gledger records and builds a table row, in the same
		// layout as createBBList. The returned Vector starts with the blank entry row and ends
		// with a blank row and a total row.
		Vector returnV = new Vector(1, 1);
		try {
			// Check if the result set is okay.
			if (stusRS != null) {
				// Point to the first record.
				try {
					stusRS.first();
				}

				// Exception catch block for repointing to the first
				// record.
				catch (Exception convertFirstEx) {
					System.out
							.println("Error 57: in 'createBBList', exception convertFirstEx is:  "
									+ convertFirstEx);
					return returnV;

				} // end catch

				// If the result set is empty.
				if (!stusRS.first()) {

					// Nothing inside of the result set.
					return returnV;
				} // end if
				// Set all the values.

				String first = "";
				String last = "";
				String mid = "";
				String sidno = "";

				// The glmonth value is the text of startDate before its first slash.
				StringTokenizer str = new StringTokenizer(startDate, "/");
				String month = str.nextToken();

				Vector trialV = new Vector(1, 1);

				Vector colsV = new Vector(1, 1);

				trialV = new Vector(1, 1);
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				returnV.addElement(trialV);

				showProcessingMsg();
				String name = "";

				// Obtain the value of the last record
				stusRS.last();
				// Get the current row
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				// Repoint to the first record
				stusRS.first();
				do {

					last = stusRS.getString("stlname");
					if (last == null) {
						last = "";
					}
					last = last.trim();
					first = stusRS.getString("stfname");
					if (first == null) {
						first = "";
					}
					first = first.trim();
					mid = stusRS.getString("stmidname");
					if (mid == null) {
						mid = "";
					}
					mid = mid.trim();

					name = last + " " + first + " " + mid;

					processLabel.setText(" Creating records for " + name
							+ ".  Student " + procCounter + " of " + rows);

					processPanel2.repaint();

					pbar.setValue(procCounter);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;

					sidno = stusRS.getString("stsidno");
					if (sidno == null) {
						sidno = "";
					}
					sidno = sidno.trim();
					String chart = "";
					String budget = "";

					try {
						// Two inserts share the same nine values: a type '00' record naming the
						// account, and a type '01' beginning-balance record with glentamt and
						// glbudget set to '0'. The account and fund number are "88" followed by
						// the student id, so id 123456 gives 88123456.
						chart = "INSERT into gledger (glttype, gldistrict, glschool,";
						chart = chart
								+ " glmonth, glaccount, glacctdesc, glfundno, glfundname, ";
						chart = chart
								+ " glpaydate, glpostdate) values ('00', ?, ?,";
						chart = chart + " ?, ?, ?, ?, ?, ?, ?)";
						Object[] rowParams = new Object[] { DistFROM, scFROM,
								month, "88" + sidno, name, "88" + sidno, name,
								startDate, startDate };

						budget = "INSERT into gledger (glttype, gldistrict, glschool,";
						budget = budget
								+ " glmonth, glaccount, glacctdesc, glfundno, glfundname, ";
						budget = budget
								+ " glpaydate, glpostdate, glentamt, glbudget) values ('01', ?, ?,";
						budget = budget + " ?, ?, ?, ?, ?, ?, ?,'0','0')";

						// The '00' record goes first. If it fails, the '01' insert is skipped, a
						// message names the student, and the loop still adds that student's table
						// row and goes on.
						runUpdate(chart, rowParams);
						runUpdate(budget, rowParams);

					} catch (Exception io) {

						System.out.println("Error occured in insertion: " + io);

						System.out.println(budget + "\n" + chart);
						JOptionPane.showMessageDialog(this,
								"Tuition account for " + name
										+ " not created.  \n Error 5: " + io);
					}

					colsV = new Vector(1, 1);
					colsV.addElement("");
					colsV.addElement(DistFROM);
					colsV.addElement(scFROM);
					colsV.addElement("01");
					colsV.addElement("88" + sidno);
					colsV.addElement(name);
					colsV.addElement("0");
					colsV.addElement(startDate);
					colsV.addElement("");
					colsV.addElement("");
					returnV.addElement(colsV);

				} while (stusRS.next());
			}
			try {
				processDialog.dispose();
			} catch (Exception ex) {
				System.out.println("no process bar to close " + ex);
			}

			Vector trialV = new Vector(1, 1);
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			returnV.addElement(trialV);

			trialV = new Vector(1, 1);
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("Total:");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement("");
			trialV.addElement(String.valueOf(total));
			trialV.addElement("");
			trialV.addElement("");
			returnV.addElement(trialV);

		}

		// Exception catch block for convertRSEx
		catch (Exception convertRSEx) {
			System.out.println("Error 38: in 'createList', exception convertRSEx is:  "
					+ convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert the Beginning Balance Records. \n 19Error: "
							+ convertRSEx, true);
		}

		// Return the vector list.
		return returnV;
	}

	// This method shows the date inside of the textfield.
	public void showDate(JTextField datetxt, int ss) {
		// Turns the field text into the form GetADate reads: six characters mmddyy become
		// yy-mm-dd, and eight characters without a slash (mmddyyyy) become yyyy-mm-dd. Other text
		// is passed on as it is.
		String curDateStr = datetxt.getText();
	
		if (curDateStr.length()  == 6) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		// The value picked in GetADate is formatted by FormatDate and MiscFunctions.makeDate. The
		// makeDate result is split on slashes and its three parts rejoined with dashes in the same
		// order.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;

		if (newDateStr == null) {
			newDateStr = "";
		}

		// This formats the person's inputted date
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year + "-" + month + "-" + datefix.nextToken();
		finDateStr = dates;

		boolean dateCheck = false;
		if (dateCheck == true) {

			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

			today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		}
		// This is for not checking to see if it is a Monday.
		else {
			datetxt.setText(finDateStr);
		}
		// Mode 1 also stores the date in dateTO and mode 2 in dateFROM; any other mode changes
		// only the field.
		if (ss == 1) {
			dateTO = finDateStr;
		} else if (ss == 2) {
			dateFROM = finDateStr;
		}

	}

	// ---------------------------------------------------------------------
	// This alert message is used to display the processing task during extensive
	// computer processing.
	private void showProcessingMsg() {
		// Non-modal so the calling loop keeps running while the box is up. Callers update
		// processLabel and pbar and paint through getGraphics, because the work runs on the event
		// thread.
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = this.getSize();
		processDialog.setLocation(
				(frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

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
		// These bounds replace the size and centered location set above, so the box shows at 200,
		// 300 with size 400 by 100.
		processDialog.setBounds(200, 300, 400, 100);
		// This close operation is set on the frame, not the dialog, so from here on closing the
		// main window is left to the windowClosing listener added in jbInit.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	} // end showProcessingmsg

	// Returns the current local date.

	private String getLDate() {
		// Today's date as MM/dd/yyyy text. Several callers split it on slashes into month, day and
		// year.
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		dateformat = "MM/dd/yyyy";
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;
	}

	// Used to get the version date of this program. ==================
	private String version() {
		String ver = " 04.21.04";
		return ver;
	}

	/**
	 * Runs a query that has no placeholders.
	 */
	ResultSet getStus(String query) {
		return getStus(query, new Object[0]);
	}

	/**
	 * Runs a prepared query with bound values. It returns the result set positioned on its first
	 * row when there is one, and null when the query fails or finds no rows, so callers must check
	 * for null.
	 */
	private ResultSet getStus(String query, Object[] params) {
		ResultSet myRS = null;

		try {

			String newQuery = query;

			try {
				// Query the database
				PreparedStatement stusPS = PAMSFrame.getConnection()
						.prepareStatement(newQuery);
				bindParams(stusPS, params);
				myRS = stusPS.executeQuery();
				System.out.println("queryS is: " + newQuery);
			} catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}

			try {
				if (myRS.first())
					return myRS;
			}

			// Exception catch block for processRSEx.
			catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
								+ processRSEx);

				// This is the records not found message box.
				String msg = "ERROR - No records were found for:\n\n";
				// The error box is placed on the setup dialog's content pane, so setupDial must
				// already exist when a query fails this way.
				myDialog = new showDialog(
						setupDial.getContentPane(), msg, true);
				return null;
			} // end catch

		} // end try

		// Main exception catch block for 'getStus'
		catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(),
					"Unable to complete query. \n 27Error: " + RSEx, true);
			return myRS;
		}

		String msg = "No records were found for:\n\n";

		return null;

	} // end method

	// Runs an update with the given values bound to its placeholders.
	private int runUpdate(String sql, Object[] params) throws SQLException {
		// The statement is closed in finally, so it is released whether the update succeeds or
		// throws. The row count is passed back to the caller.
		PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
		try {
			bindParams(ps, params);
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	// Binds numbers as numbers and every other value as text.
	private void bindParams(PreparedStatement ps, Object[] params)
			throws SQLException {
		// Placeholders are numbered from 1. BigDecimal values from numericParam are bound as
		// numbers; everything else, including Object cells from the table, is bound as its string,
		// and null as SQL null.
		for (int p = 0; p < params.length; p++) {
			if (params[p] instanceof BigDecimal) {
				ps.setBigDecimal(p + 1, (BigDecimal) params[p]);
			} else {
				ps.setString(p + 1, params[p] == null ? null : params[p]
						.toString());
			}
		}
	}

	// Reads a numeric column value from its text form.
	private BigDecimal numericParam(String value) throws SQLException {
		// Trims and parses the text. A bad number is turned into an SQLException, so callers that
		// only catch SQLException still handle it; for example "12a" gives "Not a number: 12a".
		try {
			return new BigDecimal(value.trim());
		} catch (NumberFormatException badNumber) {
			throw new SQLException("Not a number: " + value);
		}
	}

	/**
	 * Loads a combo box from the manualReader list named by code, then moves one empty entry to
	 * the top and selects it, so the box starts blank.
	 */
	private JComboBox ComboLoader(String code) {
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();

		tempBox = boxLoader.getBox(code);
		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");
		return tempBox;
	}

	/**
	 * The frame registers itself as table model listener and as mouse listener on the buttons, but
	 * these interface methods and the mouse methods below do nothing.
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

	// mouse interface class code =============================

	/**
	 * Invoked when the mouse has been clicked on a component.
	 */
	public void mouseClicked(MouseEvent me) {
	}

	/**
	 * Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(MouseEvent me) {
	}

	/**
	 * Invoked when a mouse button has been pressed on a component.
	 */
	public void mousePressed(MouseEvent me) {
	}

	/**
	 * Invoked when the mouse exits a component.
	 */
	public void mouseExited(MouseEvent me) {
	}

	/**
	 * Invoked when the mouse enters a component.
	 */
	public void mouseEntered(MouseEvent me) {
	}

	/**
	 * hasKP is set true in the constructor when m.pk is Y. Field initializers run before the
	 * constructor body wherever they are declared, so this false default cannot overwrite that
	 * value.
	 */
	private boolean hasKP = false;
}
