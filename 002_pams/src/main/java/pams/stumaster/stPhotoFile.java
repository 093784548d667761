/*
 * Builds a full-screen window that selects students for a photo export and hands the resulting
 * table to stcreatePhotoFile. The constructor first checks permission through secadd when the
 * master's pk flag is "Y", then opens a DataLink and runs jbInit, which shows a blank table, a
 * non-modal help dialog and then the modal setup dialog. Pressing Ok in setup copies the chosen
 * year, district, school and grade ranges, as-of date and export path into fields, saves some of
 * them to photofile.doc, and calls codeList. codeList queries stu0001 and passes the rows through
 * specialList before createEditableTable redraws the table. When the transcript group option is
 * selected, specialList keeps only students whose schedule has a course in the chosen groups, and
 * both headers and rows gain Teacher and Course columns; the Print button reuses the same fields
 * for the report headings.
 */
package pams.stumaster;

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
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame that holds all selection state as instance fields: setup writes them, codeList and
 * specialList read them, and the print action reports them. It registers itself as mouse listener
 * on the buttons and as table model listener on the result table, but its own callback methods at
 * the end do nothing, so all real behaviour sits in the anonymous listeners.
 */
public class stPhotoFile extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
	// database link and transcript group selection
	DataLink dlink = null;
	/**
	 * A single instance reused by every setup dialog, so its state carries over between runs. It
	 * is read by the Ok handler (to collect group codes), by createEditableTable (to add Teacher
	 * and Course headers) and by specialList (for the per-student schedule check); these must
	 * agree or rows and headers would differ in width.
	 */
	JRadioButton usetgrpRB = new JRadioButton("Select To Limit By Transcript Group", false);
	/**
	 * Replaced by a new box holding "1" to "4" each time setup runs; specialList binds its
	 * selected item to scgrdprd in the schedule query.
	 */
	JComboBox semCBox = new JComboBox();
	/**
	 * Holds the scroll pane of the transcript group table; createScreensFileSelTable removes and
	 * re-adds that scroll pane on each setup.
	 */
	JPanel tscriptSelTblPanel = new JPanel(new GridLayout(1, 1));
	JScrollPane selTGrpTblScroll = new JScrollPane();
	stPhotoGrpTableModel tgroupTM;
	JTable tgroupSelTable = new JTable();
	/**
	 * Group codes picked at the last Ok, one short string each. The Ok handler rebuilds it,
	 * createScreensFileSelTable uses it to pre-check rows on the next setup, and specialList turns
	 * it into the IN list of the courses query. With the limit on and nothing picked it holds "1"
	 * through "9".
	 */
	Vector tscriptsV = new Vector(1, 1);
	
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Header names for the result table. jbInit fills it with six names and createEditableTable
	 * replaces it on every rebuild, adding two more when the group limit is on; createBlankTable
	 * sizes its blank rows from its current length.
	 */
	Vector myTblHeadersV = new Vector(1, 1);
	String SkipCodeNo;
	/**
	 * Reader used by setup to load the "schoolyear" list for the year choice.
	 */
	private manualReader manualLoader = new manualReader();

	int screenHeight;
	int screenWidth;
	/**
	 * Filled from secadd only when the master's pk flag is "Y"; in that case setup restricts the
	 * district and school choices to these values unless the school is "700".
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Access type from secadd; "NA" stops the constructor before any window is built, and without
	 * the pk flag it is set to "RW".
	 */
	String Permit = "";
	PAMSButton setupB;
	PAMSButton quitB;
	PAMSButton termsB;
	PAMSButton printB;
	/**
	 * School year choice, rebuilt in every setup; its selection becomes schoolYear on Ok and is
	 * restored from the fifth line of photofile.doc.
	 */
	Choice year;
	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	/**
	 * Background shared by the frame, dialogs and panels; yellowColor is used for the labels and
	 * input fields drawn on it.
	 */
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);
	/**
	 * Grade bounds as chosen on Ok, bound as the last two parameters of the codeList query; a
	 * gradeFROM of "-1" changes the shape of the grade condition there.
	 */
	String gradeTO,  gradeFROM;
	JTextField dateToC;
	/**
	 * Export path entered in setup. It survives between setup runs to prefill the path field, Ok
	 * refuses to continue while it is empty after trimming, and it is passed to stcreatePhotoFile
	 * and printed in the report footer.
	 */
	String listName = "";
	/**
	 * As-of date text from the setup field, also set directly by showDate when called with ss 1;
	 * in the shown code it is only printed in the report heading.
	 */
	String asOf;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
	JPanel myPanel = new JPanel(new GridLayout(1, 1));
	JPanel myButtonPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	/**
	 * Replaced by a new JTable on every createEditableTable call, so Print and stcreatePhotoFile
	 * get whichever table was built last.
	 */
	JTable myTable = new JTable();
	String dateFromS;
	String dateToS;
	/**
	 * Selected school year, bound to styear in codeList and to scyear in the schedule query of
	 * specialList.
	 */
	String schoolYear;
	/**
	 * These three flags are always true here, so createEditableTable always registers the row,
	 * column and mouse listeners they guard.
	 */
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Wraps myTblModel; the JTable is built on the sorter, and header clicks are hooked to it
	 * through addMouseListenerToHeaderInTable.
	 */
	TableSorter tableSorter;
	TableModel model;
	/**
	 * Each element is a one-element Vector built by createDistrictList or createSiteList (or a
	 * plain string for a single district), so its toString has the form "[value]"; setup strips
	 * the brackets before filling the choices.
	 */
	Vector districtVectorV, siteVectorV;
	stSpecialTableModel  myTblModel;
	/**
	 * School and district ranges. They start empty, change live through the setup item listeners
	 * and are overwritten from the choices on Ok. getSite compares scFROM with scTO to decide
	 * whether the title shows one site name or "700".
	 */
	String scFROM = "", scTO = "", DistTO = "", DistFROM = "";
	String dateTO, dateFROM, dateOut;
	/**
	 * Progress widgets created by showProcessingMsg; specialList updates them for every student
	 * row, so showProcessingMsg must run before its loop.
	 */
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	/**
	 * setupDial is the modal setup dialog and setupDial2 the non-modal help dialog from
	 * instruction; Ok and Cancel both dispose setupDial2, so the help text stays up until the
	 * first setup is closed.
	 */
	JDialog setupDial, setupDial2;
	JPanel processPanel,  processPanel2;
	showDialog myDialog;
	JDialog setupDial1 = new JDialog();
	/**
	 * True only when the master's pk flag is "Y"; setup then replaces the district and school
	 * choices with the user's own values unless that school is "700".
	 */
	private boolean hasKP = false;

	/**
	 * The permission check runs before DataLink and jbInit. With pk "Y" the access type and the
	 * user's district and school come from secadd; any other pk value grants "RW" without a
	 * lookup.
	 */
	public stPhotoFile(Master m) {
		thisFrame = this;
		thisPane = this.getContentPane();
		master = m;
		
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Stumaster"); 
			Permit = thisAdd.passType; 
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
	
			scFROM = schoolNumberS;
	
			// A denied user only sees a small message window; returning here skips DataLink and
			// jbInit, so this frame is never sized or shown, and closing the message window
			// disposes it.
			if (Permit.equals("NA")) {	
				JDialog messWindow = new JDialog();
				Container tempCon0 = messWindow.getContentPane();
				tempCon0.setLayout(new GridLayout(1, 1));
				tempCon0.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon0.add(WarningMessage);
		
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
					stPhotoFile.this.dispose();
				}
			});
			messWindow.setBounds(150, 250, 500, 50);
			messWindow.setVisible(true);
			
			return;
			}
		}
		else {
			Permit = "RW"; 
		}
		
		// A failed connection is only printed; jbInit still runs, and getSite then falls back to
		// its default site text inside its own catch blocks.
		try {
			dlink = new DataLink(master);
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}
		
		// jbInit ends by opening the modal setup dialog, so this call does not return until that
		// first dialog is closed.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sizes the frame to the whole screen and lays out title, table and button panels before
	 * anything is shown. The frame is made visible before createBlankTable and instruction,
	 * because instruction opens the help dialog and then the modal setup dialog; the window close
	 * listener below is added only after that first setup dialog has been closed.
	 */
	private void jbInit() throws Exception {
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		this.setSize(screenWidth, screenHeight);
		getContentPane().setBackground(panelbg);
		myPanel.setBorder(new BevelBorder(1));
		myPanel.setBackground(panelbg);
		myPanel.add(myTablePanel, java.awt.BorderLayout.CENTER);
		this.getContentPane().add(myProgNamePanel, java.awt.BorderLayout.NORTH);
		this.getContentPane().add(myPanel, java.awt.BorderLayout.CENTER);
		this.getContentPane().add(myButtonPanel, java.awt.BorderLayout.SOUTH);

		// create table header
		String[] headers = { "School",  "Sidno",  "Last Name",  "First Name",  "HomeRoom",  "Gd"  };
		// These six names give createBlankTable its row width; createEditableTable rebuilds the
		// same list itself.
		for (int i = 0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
		}

		setButtons();
		myTablePanel.setBackground(panelbg);
		JLabel nameL = new JLabel("Create Photo File", SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(0));

		// Before setup has run, getSite sees the initial ranges: with the pk flag scFROM is the
		// user's school and scTO is empty, so the title shows "700"; without it both are empty and
		// getSite looks up an empty school number.
		String dateOut = getLDate();
		String currentName = getSite();
		setTitle("Create Photo File               Site: " + currentName + "   Date: " + dateOut + "   stPhotoFile  " + getVersion());
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		this.setVisible(true);
		createBlankTable(0);
		instruction();
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				stPhotoFile.this.dispose();
			}
		});
		
	} // end JbInit

	// creates empty grey area until user inputs information
	void createBlankTable(int i) {
		// Only i == 0 does anything visible: it builds two rows of empty strings, one per current
		// header, and shows them through createEditableTable; any other i builds empty rows and
		// discards them. With the six startup headers that gives a 2 x 6 grid of blanks.
		try {
			// create vectors for table
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);

			colsV = new Vector(1, 1);
			if (i == 0) {
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
					
				}
			}
			blankTableV.addElement(colsV); // blankTableV is a vector which contains vectors
			blankTableV.addElement(cols2V);
			// end create vectors

			// create table
			if (i == 0) {
				createEditableTable(blankTableV);
			}

		} catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	}

	/**
	 * Throws away the previous table and builds a new model, sorter and JTable from tablesInfoV,
	 * whose inner Vectors are rows in header order. Every row must be as wide as the header list
	 * chosen here: six columns normally and eight when the group limit is selected, which is why
	 * specialList adds teacher and course under the same test. Errors are printed and leave the
	 * panel as it was at the point of failure.
	 */
	void createEditableTable(Vector tablesInfoV) {
		// tablesInfoV = table rows to display
		try {
			// create table header
			String[] headers = { "School","Sidno","Last Name","First Name","HomeRoom","Gd" };
			myTblHeadersV = new Vector(1, 1);
			for (int i = 0; i < headers.length; i++) {
				myTblHeadersV.addElement(headers[i]);
			}
			// end create table header
			
			// transcript group limit adds teacher and course columns
			if (usetgrpRB.isSelected()) {
				myTblHeadersV.addElement("Teacher");
				myTblHeadersV.addElement("Course");
			}
			
			// clear table panel
			try {
				// The panel may hold no scroll pane yet; any failure to remove it is ignored.
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}
			
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// start table
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			myTable.getColumnModel();
			myTable.getSelectionModel();
			// end start table

			setColumnSizes(0);

			// set scroller and change header
			String currentName = getSite();
			// The title is recomputed here because Ok has just set scFROM and scTO; a range of one
			// school gives its sponsor name, a range of several gives "700".
			System.out.println(currentName);
			setTitle("Create Photo File  Site: " + currentName + "   Date: "+getLDate()+"   stPhotoFile "+getVersion()); 
	
			JLabel nameL = new JLabel("Create Photo File", SwingConstants.LEADING);
			
			// Auto-resize off keeps the widths set by setColumnSizes and lets the horizontal
			// scroll bar appear when eight columns are wider than the view.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			// A new scroll pane is made because the old one was removed from the panel above; it
			// is added back at the end of this method.
			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(530, 400));
			// end set scroller

			// Set selection modes for the table
			
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The model listener is this frame, whose tableChanged is empty. The row listener
			// ignores events while the selection is still adjusting and, once settled, only prints
			// when nothing is selected; the index calls in its else branch do not store their
			// results.
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);

				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							java.lang.System.out.println("No rows are selected.");
						} else {
							lsm.getMinSelectionIndex();
							myTable.getSelectedColumn();
							myTable.getSelectedRow();

						}
					}
				});
			}

			// Column selection gets a listener of the same shape as the row listener, printing a
			// message for an empty selection and having no other effect.
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							java.lang.System.out.println("No columns are selected.");
						} else {
							lsm.getMinSelectionIndex();
							myTable.getSelectedColumn();
							myTable.getSelectedRow();

						}
					}
				});
			}
			if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			// End Set selection modes for the table
			myTablePanel.add(myTblScroll);
			// Revalidate and repaint are needed because the scroll pane was swapped while the
			// frame is already visible.
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}

	// column colors, tooltips and widths are set via cell renderers
	public void setColumnSizes(int i) {
		// Renderer, color and width settings are indexed by column position, so these arrays fix
		// the layout: column 0 (School) blue, preferred 50; 1 (Sidno) blue, 80; 2 (Last Name)
		// blue, 140; 3 (First Name) green, 140; 4 (HomeRoom) and 5 (Gd) yellow, 140 and 30; 6 and
		// 7 (Teacher, Course) yellow, 200. The width and tooltip arrays have eight entries, so
		// more than eight columns raise an index error that the catch below prints. Positions
		// match model columns only because the table was just rebuilt and not yet reordered.
		try {
			TableColumn column = null;
			Component comp = null;
			int cellWidth = 0;
	
			int numCols = myTable.getModel().getColumnCount();
	
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			// The outer loop only repeats the inner one once per column; each pass applies the
			// same renderers and widths to every column, so the result equals a single pass.
			for (int ii = 0; ii < numCols ; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
	
				if (column != null) {
					
					int headerWidth = 0;
					DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[numCols];
					Color[] color = {blueColor, blueColor, blueColor, greenColor, yellowColor, yellowColor, 
							yellowColor,yellowColor, yellowColor, yellowColor, yellowColor, yellowColor,yellowColor, yellowColor};
					String[] toolTip =  {"School","Student ID Number ", "Student Last Name", "Student First Name",  "Homeroom Teacher","Grade","Teacher","Coursename"};
					for (int x = 0; x < numCols; x++) {
						render[x] = new DefaultTableCellRenderer();
						render[x].setBackground(color[x]);
						render[x].setToolTipText(toolTip[x]);
					}
					
					int[] minArray = {10, 10, 20, 20, 20, 20,20,20};
					int[] maxArray = {200, 200, 220, 220, 220, 220,220,220};
					int[] preArray = {50, 80, 140, 140, 140, 30,200,200};
					for (int j = 0; j < numCols; j++) {
						column = myTable.getColumnModel().getColumn(j);
						
						// set column size
						column.setCellRenderer(render[j]);
						column.setMinWidth(minArray[j]);
						column.setMaxWidth(maxArray[j]);
						column.setPreferredWidth(preArray[j]);
						column.setWidth(preArray[j]);

					}
				}
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			
		}
	}

	/**
	 * Builds and shows the modal setup dialog; setVisible at the end blocks the caller until Ok or
	 * Cancel disposes it. It runs once from instruction at startup and again on each Setup click,
	 * each time creating new choices and a new group table while keeping usetgrpRB, tscriptsV and
	 * listName from earlier runs.
	 */
	void setup() throws IOException {
		try {
	
			try {
				// setupDial is null on the first call; the resulting exception is ignored.
				setupDial.removeAll();
			} catch (Exception remall) {
			}
	
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			new JLabel("          ");
			setupDial.setBackground(panelbg);
	
			JPanel setupmainP = new JPanel(new BorderLayout());
			JPanel mainTopPanel = new JPanel(new GridLayout(6, 1));
			JPanel mainMidPanel = new JPanel(new GridLayout(1, 1));
			JPanel mainBotPanel = new JPanel(new GridLayout(1, 1));
	
			// transcript group panel
			JPanel tgroupMainpanel = new JPanel(new BorderLayout());
	
			// add to dialog window
			setupDial.getContentPane().add(setupmainP);
			mainTopPanel.setBackground(panelbg);
			mainMidPanel.setBackground(panelbg);
			mainBotPanel.setBackground(panelbg);
	
			setupmainP.add(mainTopPanel, BorderLayout.NORTH);
	
			// transcript info panel
			setupmainP.add(mainMidPanel, BorderLayout.CENTER);
	
			setupmainP.add(mainBotPanel, BorderLayout.SOUTH);
	
			// call to create combo boxes
			District();
			// District (previous line) and Site fill districtVectorV and siteVectorV, which the
			// choice boxes below read; they run after setupDial exists, because getStus shows its
			// error dialogs on setupDial's content pane.
			Site();
			getLDate();
			System.out.println(districtVectorV);
	
			// add panels to it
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
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			JPanel panel89 = new JPanel();
			panel89.setBackground(panelbg);
			// getSchoolYear
			year = new Choice();
	
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1, 1);
			// vector to add all columns
			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);
			}
			// split apart items in table into column size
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
	
			// Presets the year; the value read from photofile.doc further down replaces it when
			// that file exists.
			year.select("0405");
			year.setBackground(yellowColor);
			JLabel yeare = new JLabel("SCHOOL YEAR:     ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                        "));
			// create choice box
			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);
	
			// For one district lenght is 0 and for n > 1 it is n - 1, so the inclusive loop covers
			// every element in both cases; for an empty list it is -1 and no district is added.
			// For example, 3 districts give indexes 0, 1 and 2.
			int lenght;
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
				distToC.add(d);
				distFromC.add(d);
			}
			// create choice box
			Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);
			Choice scToC = new Choice();
			scToC.setBackground(yellowColor);
			scFromC.add(" ");
			// Every site in siteVectorV is added to both boxes. scFromC starts with a blank entry
			// and scToC ends with "999", so a blank-to-999 range is the widest pick.
			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();
				// Only values giving a single token after the "[" split are stripped; a site value
				// holding an extra "[" is added with its brackets.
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
	
			// Permission check
			
			if (hasKP && !(schoolNumberS.equals("700"))) {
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
	
			// set new action listeners
			scFromC.addItemListener(new ItemListener() {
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
	
			// district
			JLabel dis = new JLabel("DISTRICT FROM:         ");
			dis.setForeground(yellowColor);
			panel3.add(dis);
			panel3.add(distFromC);
			JLabel to = new JLabel("     TO:     ");
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("      "));
	
			// school
			JLabel school = new JLabel("SCHOOL FROM:           ");
			school.setForeground(yellowColor);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("      "));
	
			// grades
			JLabel grad = new JLabel("INCLUDE GRADES:    ");
			grad.setForeground(yellowColor);
			panel2.add(grad);
			// Grade codes as strings, with an empty first entry. From defaults to "-1" and thru to
			// "12", which codeList turns into stgrade equal to "-1" or from "00" up to "12".
			String trans[] = { "", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
	
			JComboBox gradeFrom = new JComboBox();
			gradeFrom.setBackground(yellowColor);
			for (int s = 0; s < trans.length; s++) {
				gradeFrom.addItem(trans[s]);
			}
			gradeFrom.setSelectedItem("-1");
	
			JComboBox gradeTo = new JComboBox();
			for (int s = 0; s < trans.length; s++) {
				gradeTo.addItem(trans[s]);
			}
			gradeTo.setSelectedItem("12");
			gradeTo.setBackground(yellowColor);
			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("   THRU:   ");
			to7.setForeground(yellowColor);
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("    "));
	
			// Prefilled with today in yyyy-MM-dd; pressing the mouse in the field opens the date
			// picker through showDate, which rewrites the field and, with ss 1, asOf as well.
			JTextField as = new JTextField(getLDate(), 8);
			as.setBackground(yellowColor);
			as.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					showDate(as, 1);
				}
			});
			JLabel ti = new JLabel("AS OF DATE:     ");
			ti.setForeground(yellowColor);
			panel5.add(ti);
			panel5.add(as);
			panel5.add(new JLabel("                                         "));
	
			// photo file location
			JLabel enter = new JLabel("PHOTO FILE LOCATION:   ");
			enter.setForeground(yellowColor);
			// The save dialog picks the export path; approving writes the absolute path into the
			// field, which can also be typed in directly.
			final JFileChooser fc = new JFileChooser();
			panel9.add(enter);
			final JTextField list = new JTextField(10);
			if (listName == null) {
				listName = "";
			}
			list.setText(listName);
			list.setBackground(yellowColor);
			list.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					int returnVal = fc.showSaveDialog(stPhotoFile.this);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						File file = fc.getSelectedFile();
						System.out.println(file.getName() + "file name" + file.getAbsolutePath());
						list.setText(file.getAbsolutePath());
					}
				}
			});
	
			panel9.add(list);
			panel9.add(new JLabel("               "));
	
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
	
			// Restores the last saved ranges from photofile.doc in the working directory, reading
			// lines in the order Ok writes them: DistTO, DistFROM, scTO, scFROM, year. Grades,
			// date and path are not saved. A missing file only prints a message and the defaults
			// above stay.
			try {
				DataInputStream in = new DataInputStream(new FileInputStream("photofile.doc"));
				DistTO = in.readLine();
				distToC.select(DistTO);
				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scTO = in.readLine();
				scToC.select(scTO);
				scFROM = in.readLine();
				scFromC.select(scFROM);
				year.select(in.readLine());
	
				in.close();
			} catch (Exception ie) {
				System.out.println("File did not convert date right");
			}
	
			// transcript group components
	
			//setup semester select
			Vector semsV = new Vector(1, 1);
			semsV.addElement("1");
			semsV.addElement("2");
			semsV.addElement("3");
			semsV.addElement("4");
	
			semCBox = new JComboBox(semsV);
			semCBox.setToolTipText("Select if limiting by transcript group");
			try {
				semCBox.setSelectedIndex(0);
			} catch (Exception setsem) {
				setsem.printStackTrace();
			}
			JLabel semLabel = new JLabel("Semester:  ");
			semLabel.setBackground(panelbg);
	
			//setup transcript group data panel
			JPanel tgrptopPanel = new JPanel(new BorderLayout());
			JPanel semPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	
			tgrptopPanel.setBackground(panelbg);
			semPanel.setBackground(panelbg);
	
			// usetgrpRB
			tgrptopPanel.add(usetgrpRB, BorderLayout.NORTH);
			tgrptopPanel.add(semPanel, BorderLayout.CENTER);
	
			// semPanel
			semPanel.add(semLabel);
			semPanel.add(semCBox);
	
			usetgrpRB.setBackground(panelbg);
			usetgrpRB.setToolTipText("Select if limiting by transcript group");
	
			//add to mainMidPanel
			mainMidPanel.add(tgroupMainpanel);
			// split by tgrptopPanel and tscriptSelTblPanel
	
			// add tgrptopPanel to tgroupMainpanel
			tgroupMainpanel.add(tgrptopPanel, BorderLayout.NORTH);
			// add tscriptSelTblPanel to tgroupMainpanel
			tgroupMainpanel.add(tscriptSelTblPanel, BorderLayout.CENTER);
	
			tgroupMainpanel.setBackground(panelbg);
			tscriptSelTblPanel.setBackground(panelbg);
			tscriptSelTblPanel.setBorder(new TitledBorder(null, "Select a transcript group to report", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), yellowColor));
	
			// The scroll pane is attached here, then replaced by createScreensFileSelTable with
			// one built around the new group table.
			try {
				tscriptSelTblPanel.removeAll();
				tscriptSelTblPanel.add(selTGrpTblScroll, null);
				selTGrpTblScroll.getViewport().add(tgroupSelTable, null);
			} catch (Exception settgtbl) {
				settgtbl.printStackTrace();
				System.out.println("in method 'setup()', exception settgtbl is:  " + settgtbl.getMessage());
			}
	
			// create transcript selection table
			createScreensFileSelTable(setupDial.getContentPane());
			// end create transcript selection table
	
			//main buttons
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			// Ok first rebuilds tscriptsV, then checks the path; an empty path shows a warning and
			// leaves the dialog open. Otherwise it closes both dialogs, copies every selection
			// into the fields, saves the ranges to photofile.doc, fills the table through codeList
			// and passes the table and path to stcreatePhotoFile.
			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// check transcript groups
	
					tscriptsV = new Vector(1, 1);
	
					// Reads the group table's model directly: a row counts when column 0 prints as
					// "true", and its code is the label's first character when the label contains
					// a space, else the whole label. For example a checked "3 Math" yields "3".
					if (usetgrpRB.isSelected()) {
						try {
							if (tgroupSelTable != null) {
								for (int tI = 0; tI < tgroupSelTable.getModel().getRowCount(); tI++) {
									String selS = tgroupSelTable.getModel().getValueAt(tI, 0).toString();
									if (selS == null) {
										selS = "";
									}
									selS = selS.trim();
									if (selS.equals("true")) {
										String tscriptS = tgroupSelTable.getModel().getValueAt(tI, 1).toString();
										if (tscriptS == null) {
											tscriptS = "";
										}
										tscriptS = tscriptS.trim();
	
										if (tscriptS.indexOf(" ", 0) > -1) {
											tscriptS = tscriptS.substring(0, 1);
										}
	
										if (!tscriptS.equals("")) {
											tscriptsV.addElement(tscriptS);
										}
									}
								}
							} else {
								myDialog = new showDialog(setupDial.getContentPane(), "Problem with the transcript selection table.\n\n" + "It is undefined.  " + "Contact JPAMS.  " + "All transcript\ngroups will be used", true);
								tscriptsV = new Vector(1, 1); // error, return all
							}
						} catch (Exception testtgrp) {
							tscriptsV = new Vector(1, 1); // error, return all
							System.out.println("setup ok button action, exception testtgrp is:  " + testtgrp.toString());
							testtgrp.printStackTrace();
							myDialog = new showDialog(thisPane, "Unable to verify that a file " + "to processes is selected.\n\n" + "All transcript groups will be used.  " + "Contact JPAMS.\n\n" + "ERROR:\n\n" + testtgrp.toString(), true);
						}
	
						if (tscriptsV == null) {
							tscriptsV = new Vector(1, 1);
						}
	
						// When no code was found, whether from an empty selection or an error
						// above, the limit widens to every code "1" through "9", so it keeps
						// students with a course in any of those groups.
						if (tscriptsV.size() < 1) {
							// error or none selected, return them all
							for (int tI = 1; tI < 10; tI++) {
								tscriptsV.addElement(String.valueOf(tI));
							}
						}
					}
					listName = list.getText().trim();
					if (listName.equals("")) {
						JOptionPane.showMessageDialog(stPhotoFile.this, "You must choose a file location and name", "Alter", JOptionPane.WARNING_MESSAGE);
					} else {
						
						// Disposing the modal dialog lets setup's setVisible call return once this
						// handler has finished running the query below.
						try {
							setupDial.setVisible(false);
							setupDial.dispose();
						} catch (Exception dispo) {
						}
						
						gradeTO = gradeTo.getSelectedItem().toString();
						gradeFROM = gradeFrom.getSelectedItem().toString();
						schoolYear = year.getSelectedItem().toString();
						DistFROM = distFromC.getSelectedItem();
						DistTO = distToC.getSelectedItem();
						scTO = scToC.getSelectedItem();
						scFROM = scFromC.getSelectedItem();
						asOf = as.getText().toString();
	
						// Writes the two district values and then scTO, scFROM and schoolYear, one
						// per line, in the order setup reads them back; writeBytes keeps only the
						// low byte of each character. A write failure is only printed.
						try {
							DataOutputStream out = new DataOutputStream(new FileOutputStream("photofile.doc"));
							out.writeBytes(DistTO + "\n" + DistFROM + "\n");
							out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear + "\n");
							out.close();
						} catch (Exception ie) {
							System.out.println("special code file not created");
						}
						setupDial2.dispose();
						// codeList must run before stcreatePhotoFile, since it replaces myTable
						// with the new result table that is handed over here.
						codeList();
						new stcreatePhotoFile(myTable, listName);
					}
				}
			});
	
			// Cancel closes both dialogs without touching the table, which the Setup button has
			// already cleared to blanks; at startup it is still blank too.
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDial2.dispose();
					setupDial.dispose();
				}
			});
	
			southPanel.add(okay);
			southPanel.add(cancel);
			mainTopPanel.add(panel88);
			mainTopPanel.add(panel3);
			mainTopPanel.add(panel4);
			mainTopPanel.add(panel2);
			mainTopPanel.add(panel5);
			mainTopPanel.add(panel9);
			mainBotPanel.add(southPanel);
			setupDial.setBounds(420, 150, 330, 525);
			setupDial.setVisible(true);
	
		} catch (Exception setupEx) {
			System.out.println("in 'PhotoDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the photo screen. \n 23Error: " + setupEx, true);
		}
	}

	/**
	 * Returns the sponsor name for a single-school range and "700" for any range whose ends
	 * differ. When the query fails or finds no row, the school number itself is returned; for
	 * example scFROM and scTO both "101" with no sponsor row give "101".
	 */
	public String getSite() {

		String queryS, siteName;
		ResultSet tmpRS = null;
		if (scFROM.equals(scTO)) {
			queryS = "Select spname from sponsor where spschool = ?";
			try {
				PreparedStatement sitePS = dlink.prepareStatement(queryS, false);
				sitePS.setString(1, scFROM);
				tmpRS = sitePS.executeQuery();
			} catch (Exception io) {
				System.out.println(queryS);
				System.out.println("Error at : " + io);
			}
			try {
				// If the query threw, tmpRS is still null and this call throws into the catch
				// below, which also falls back to scFROM.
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
		} else {
			siteName = "700";
		}
		return siteName;
	}

	/**
	 * District "900" lists every distinct sponsor district, each wrapped in a one-element Vector
	 * by createDistrictList; any other district gets a list holding just that value as a plain
	 * string. setup's bracket stripping gives the same text for both forms.
	 */
	public void District() {
		if ((master.getSA().getDistrict()).equals("900")) {
			String queryS = "select distinct spdistrict from sponsor";
			ResultSet tmpRS = getStus(queryS);
			districtVectorV = createDistrictList(tmpRS);
		} else {
			districtVectorV = new Vector(1, 1);
			districtVectorV.addElement(master.getSA().getDistrict());
		}
	}

	/**
	 * Same rule for schools: district "900" loads every distinct spschool, any other district only
	 * the schools whose spdistrict equals it.
	 */
	public void Site() {

		// select site from sponsor
		String queryS = "select distinct spschool from sponsor where spdistrict ='" + master.getSA().getDistrict() + "' ";
		if ((master.getSA().getDistrict()).equals("900")) {
			queryS = "select distinct spschool from sponsor";
		}
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);

	}

	// list of districts
	Vector createDistrictList(ResultSet stusRS) {
		// Turns each row into a one-element Vector holding the trimmed spdistrict, with null
		// stored as "". A null result set, which getStus returns both for errors and for no rows,
		// gives an empty list, as does a failing first(); a later error shows a dialog and returns
		// the rows read so far.
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			} // end if table empty
			if (stusRS.first()) {
				// load list of vectors
				do {
					Vector colsV = new Vector(1, 1); // to hold the SQL row columns
					// add each column to the vector
					String dist = stusRS.getString("spdistrict");
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					colsV = new Vector(1, 1);
					colsV.addElement(dist);

					returnV.addElement(colsV);

				} while (stusRS.next()); // end do
			} // end if rs first
		} catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
			return returnV;
		} // end try/catch
		return returnV;
	}

	// list of schools
	Vector createSiteList(ResultSet stusRS) {
		// Same conversion as createDistrictList for spschool: one trimmed value per one-element
		// Vector, an empty list for a null or unreadable result set, and a dialog plus the rows so
		// far on any later error.
		Vector returnV = new Vector(1, 1);
		String site;
		try {
			if (stusRS == null) {
				return returnV;
			}
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			} // end if table empty
			if (stusRS.first()) {
				// load list of vectors
				do {
					Vector colsV = new Vector(1, 1); // to hold the SQL row columns
					// add each column to the vector

					site = stusRS.getString("spschool");
					if (site == null) {
						site = "";
					}
					site = site.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(site);
					returnV.addElement(colsV);

				} while (stusRS.next()); // end do
			} // end if rs first
		} catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
			return returnV;
		} // end try/catch
		return returnV;
	}

	/**
	 * Creates the four buttons and wires each through an action listener; the frame is also added
	 * as their mouse listener, but its mouse methods are empty.
	 */
	public void setButtons() {
		// buttons
		printB = new PAMSButton("           Print           ", "Print the table");
		setupB = new PAMSButton("            Setup            ", "Change setup options");
		quitB = new PAMSButton("            Quit            ", "Quit this program");
		termsB = new PAMSButton("            Terms            ", "Display terms of use");
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(termsB);
		myButtonPanel.add(printB);
		setupB.addMouseListener(this);
		setupB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Blanks the result table before showing setup, so a Cancel leaves an empty table
				// rather than the last results.
				createBlankTable(0);
				try {
					setup();
				} catch (Exception ioe) {
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}
		});

		printB.addMouseListener(this);
		// Builds the report headings from the values stored by the last Ok; before any Ok they
		// still hold their initial empty or null values. The table itself, not a new query, is
		// what miscPrintJasperReport receives.
		printB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					String headerS = "PHOTO FILE";
					String subheaderS = "For Yr:  " + schoolYear;
					String left1S = "Dst: " + DistFROM + "-" + DistTO;
					String left2S = "Sch: " + scFROM + "-" + scTO;
					String left3S = "As Of Date:  " + asOf;
					String right1S = "Gds: " + gradeFROM + "-" + gradeTO;
					String right2S = "";
					String footleft1S = "Export Path:  " + listName;
					String footleft2S = "";
					String footright1S = "siEagleUpload  " + getVersion();
	
					new miscPrintJasperReport(myTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
	
				} catch (Exception ioe) {
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}
		});

		quitB.addMouseListener(this);
		// Quit hides and disposes the frame; windows it owns, such as its dialogs, are disposed
		// with it.
		quitB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				thisFrame.setVisible(false);
				thisFrame.dispose();
			}
		});

		termsB.addMouseListener(this);
		termsB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The wait cursor covers the time miscDoTerms takes to construct; any
					// exception is shown in a dialog and printed.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx) {
					myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(1));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}

	/**
	 * Builds one query over stu0001 with seven parameters bound in order: year, district from and
	 * to, school from and to, grade from and to. Only students with stlcode or stldate null are
	 * returned, sorted by school, names, grade and sidno. The rows go through specialList and then
	 * replace the table; if the query fails the result set is null and the table becomes empty.
	 */
	void codeList() {
		String query = "Select  stschool, stsidno, stlname, stfname, stmidname "; 
		query += ", stgrade, sthomeroom,stdistrict from stu0001 where styear = ?";
		query += " and (stdistrict >= ? and stdistrict <= ?";
		query += " ) and (stschool >= ? and stschool <= ?)";
		query += " and (stlcode is null or stldate is null) and"; 
		// When only the lower bound is "-1", the grade test becomes stgrade equal to "-1" or
		// stgrade from "00" up to gradeTO, since AND binds tighter than OR; for example "-1" thru
		// "05" keeps -1 and 00 to 05. In all other cases both bounds form a plain string range, so
		// both shapes take exactly two grade parameters.
		if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
			query += " (stgrade = ? or stgrade >='00' and stgrade <= ?";
		} else {
			query += " (stgrade >= ? and stgrade <= ? ";
		}
		query += ") order by  stschool, stlname, stfname, stmidname, stgrade, stsidno";
		// student rs 
		ResultSet tmpRS = null;
		try {
			System.out.println("queryS is: " + query);
			PreparedStatement qPS = dlink.prepareStatement(query, false);
			qPS.setString(1, schoolYear);
			qPS.setString(2, DistFROM);
			qPS.setString(3, DistTO);
			qPS.setString(4, scFROM);
			qPS.setString(5, scTO);
			qPS.setString(6, gradeFROM);
			qPS.setString(7, gradeTO);
			tmpRS = qPS.executeQuery();
		} catch (Exception rsEx) {
			System.out.println("Error 9: in 'codeList', rsEx is: " + rsEx);
			System.out.println("queryS is: " + query);
			tmpRS = null;
		}
		
		Vector list = specialList(tmpRS);  // create vector 
		createEditableTable(list); // create the table with results
	}
	
	// builds the table rows; with the transcript group limit only students having a
	// course in the selected groups are kept, and each student is added only once
	Vector specialList(ResultSet stusRS) {
		// Reads through the whole result set once to learn its size for the progress bar, then
		// walks it from the first row. The group IN list is built once before the loop; inside it,
		// each student gets the schedule and course queries only when the limit is on. Each row is
		// six or eight strings in header order.
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}
	
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			} // end if table empty
	
	
			if (stusRS.first()) {
				// load list of vectors
				String distS = "";
				
				// The progress dialog must exist before the loop, which writes to processLabel,
				// processPanel2 and pbar on every row.
				showProcessingMsg();
				// last() and getRow() count the rows, so 250 students set the bar maximum to 250;
				// this needs a result set that can move backwards, and first() then rewinds it.
				stusRS.last();
				int rows = stusRS.getRow();
				this.pbar.setMaximum(rows);
				int procCounter = 1;
				
				stusRS.first();
				String grplistS = "";
				Vector grpsV = new Vector(1, 1);
				String semesterS = "";
	
				// transcript group details
				try {
					// Read even when the limit is off; without a selection the semester text stays
					// empty.
					semesterS = semCBox.getSelectedItem().toString();
				} catch (Exception getsem) {
					getsem.printStackTrace();
				}
				if (semesterS == null) {
					semesterS = "";
				}
				semesterS = semesterS.trim();
	
				// One "?" per non-blank code: the single code "3" gives "?", codes "1" to "9" give
				// nine placeholders joined by commas; grpsV keeps the codes so they bind in the
				// same order.
				try {
					for (int tI = 0; tI < tscriptsV.size(); tI++) {
						String grpS = tscriptsV.elementAt(tI).toString();
						if (grpS == null) {
							grpS = "";
						}
						grpS = grpS.trim();
	
						if (!grpS.equals("")) {
							grpsV.addElement(grpS);
							if (!grplistS.equals("")) {
								grplistS += ",?";
							} else {
								grplistS = "?";
							}
						}
					}
				} catch (Exception buildgrplist) {
					buildgrplist.printStackTrace();
				}
				
				// Sidno values already added; because rows come sorted by school, a student listed
				// under two schools is shown only under the first.
				Vector stusaddedV = new Vector(1, 1);
				
				do {
					
					// The loop runs inside the Ok handler, so normal repaint requests would wait
					// until it ends; painting processPanel directly keeps the counter and bar
					// moving.
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true); // show raw value on bar
					procCounter++;
					
					Vector colsV = new Vector(1, 1); // to hold the SQL row columns
					distS = stusRS.getString("stdistrict");
					if (distS == null || distS == "") {
						distS = "";
					}
					distS = distS.trim();
					String sch = stusRS.getString("stschool");
					if (sch == null || sch == "") {
						sch = "";
					}
					sch = sch.trim();
					String sidno = stusRS.getString("stsidno");
					if (sidno == null || sidno == "") {
						sidno = "";
					}
					sidno = sidno.trim();
					
					// check transcript group
					boolean addstuBool = true;
					String teaS = "", crsS = "";
					// With the limit on, the student's classes for the chosen year, district,
					// school and semester are fetched, and each class's course is checked against
					// the courses table for the selected groups, matching the class grade as
					// cogdfrom and allowing a blank or "700" course school and a blank course
					// district. The first match stops the loop, so teaS and crsS keep that class's
					// teacher and course.
					if (usetgrpRB.isSelected()) {
						try {
							String selS = "select distinct sctea,sccor,scgrade,scclsprd from schedprd where scyear=?" +
									" and scdistrict=? and scschool=? and scsidno=? and scgrdprd=? order by scclsprd";
							PreparedStatement sPS = dlink.prepareStatement(selS,false);
							sPS.setString(1, schoolYear);
							sPS.setString(2, distS);
							sPS.setString(3, sch);
							sPS.setString(4, sidno);
							sPS.setString(5, semesterS);
							ResultSet sRS = sPS.executeQuery();
							// From here a student is kept only if some class matches; an exception
							// after this point, such as parseInt below on a non-numeric grade,
							// leaves it false and drops the student, while a failure before it
							// keeps the student with blank teacher and course.
							addstuBool = false;
							if (sRS != null) {
								if (sRS.first()) {
									do {
										teaS = sRS.getString("sctea");
										if (teaS == null) {
											teaS = "";
										}
										teaS = teaS.trim();
										crsS = sRS.getString("sccor");
										String gdS = sRS.getString("scgrade");
										if (crsS == null) {
											crsS = "";
										}
										crsS = crsS.trim();
										if (gdS == null) {
											gdS = "";
										}
										gdS = gdS.trim();
										String cselS = "select recnum from courses where cogroup in (" + grplistS + ") " +
												"and cogdfrom=? and cocorlocal=? " +
												"and (codistrict=? or codistrict is null or codistrict='') " +
												"and (coschool=? or coschool='700' or coschool is null " +
												"or coschool='')";
										PreparedStatement cPS = dlink.prepareStatement(cselS,false);
										int pI = 1;
										for (int gI = 0; gI < grpsV.size(); gI++) {
											cPS.setString(pI++, grpsV.elementAt(gI).toString());
										}
										// The class grade is bound as an integer, so "09" becomes
										// 9, while the other course keys stay strings.
										cPS.setInt(pI++, Integer.parseInt(gdS));
										cPS.setString(pI++, crsS);
										cPS.setString(pI++, distS);
										cPS.setString(pI++, sch);
										ResultSet cRS = cPS.executeQuery();
										if (cRS != null) {
											if (cRS.first()) {
												addstuBool = true;
											}
										}
										cRS = null;
										cPS = null;
										
									} while (addstuBool == false && sRS.next());
								}
								sPS = null;
								sRS = null;
							}
						} catch (Exception tgrplimit) {
							tgrplimit.printStackTrace();
						}
					}
					// The duplicate test runs after the group check, so a repeated sidno still
					// costs its schedule and course queries before being skipped.
					if (addstuBool && !stusaddedV.contains(sidno)) {
						stusaddedV.addElement(sidno);
	
						String last1 = stusRS.getString("stlname");
						if (last1 == null || last1 == "") {
							last1 = "";
						}
						last1 = last1.trim();
	
						String first1 = stusRS.getString("stfname");
						if (first1 == null || first1 == "") {
							first1 = "";
						}
						first1 = first1.trim();
						String mid = stusRS.getString("stmidname");
						if (mid == null || mid == "") {
							mid = "";
						}
						mid = mid.trim();
	
						String grade = stusRS.getString("stgrade");
						if (grade == null || grade == "") {
							grade = "";
						}
						grade = grade.trim();
	
						String room = stusRS.getString("sthomeroom");
						if (room == null || room == "") {
							room = "";
						}
						room = room.trim();
						// add each column to the vector
						colsV = new Vector(1, 1);
						colsV.addElement(sch);
						
						
						colsV.addElement(sidno);
						colsV.addElement(last1);
						// First and middle names share one column joined by a space, so a missing
						// middle name leaves a trailing space.
						colsV.addElement(first1 + " " + mid);
						colsV.addElement(room);
						
						colsV.addElement(grade);
						
						// Teacher and course are added under the same test that gives
						// createEditableTable its eight headers, keeping rows and headers the same
						// width.
						if (usetgrpRB.isSelected()) {
							colsV.addElement(teaS);
							colsV.addElement(crsS);
						}
						returnV.addElement(colsV);
					} //end if added
				} while (stusRS.next()); // end do
				processDialog.dispose();
			} // end if rs first
		} catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'photo', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
			return returnV;
		}
		return returnV;
	} // end special list
	
	/**
	 * Shows the help text in a non-modal dialog to the left of the setup dialog, then opens setup,
	 * so every start of this frame goes straight into the setup dialog. The help dialog closes
	 * when Ok or Cancel is pressed.
	 */
	void instruction() throws IOException {
		try {
			setupDial2 = new JDialog(this, "FAQ Box", false);
			setupDial2.setBackground(panelbg);
			Container tempCon2 = setupDial2.getContentPane();
			tempCon2.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			panel9.setLayout(new GridLayout(9, 1));
	
			JLabel rules = new JLabel(" THIS PROGRAM CREATES A COMMA QUOTE DELIMITED");
			JLabel rules2 = new JLabel(" FILE FOR PICTURE COMPANIES.  THE FILE CONTAINS");
			JLabel rules3 = new JLabel(" STUDENT SIDNO, LAST NAME, FIRST NAME, ");
			JLabel rules4 = new JLabel(" HOMEROOM TEACHER, AND GRADE LEVEL.");
			JLabel rules5 = new JLabel(" LIMIT THE RECORDS BY TRANSCRIPT GROUP:");
			JLabel rules6 = new JLabel(" THE 'Select To Limit By Transcript Group'");
			JLabel rules7 = new JLabel(" OPTION WILL LIMIT RESULTS BY A SELECTED");
			JLabel rules8 = new JLabel(" TRANSCRIPT GROUP, AND DISPLAYS/EXPORTS THE");
			JLabel rules9 = new JLabel(" THE TEACHER AND COURSE NAME FOR THE STUDENT.");
			rules.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			rules7.setForeground(yellowColor);
			rules8.setForeground(yellowColor);
			rules9.setForeground(yellowColor);
	
			panel9.add(rules);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			panel9.add(rules7);
			panel9.add(rules8);
			panel9.add(rules9);
	
			tempCon2.add(panel9, BorderLayout.CENTER);
			tempCon2.setBackground(panelbg);
			setupDial2.setBounds(50, 150, 330, 450);
			setupDial2.setVisible(true);
	
			setup();
		} catch (Exception setupEx) {
			System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
		}
	}
	
	/**
	 * Normalizes digits typed into the field before the picker sees them: six characters MMddyy
	 * become yy-MM-dd and eight characters MMddyyyy without slashes become yyyy-MM-dd; other text
	 * is passed on as is. The picked date is formatted by FormatDate and MiscFunctions.makeDate,
	 * then split on "/" into three parts rejoined with "-"; fewer than three parts make nextToken
	 * throw. ss 1 also stores the result in asOf and ss 2 in dateFROM.
	 */
	public void showDate(JTextField datetxt, int ss) {
		String curDateStr = datetxt.getText();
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
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year + "-" + month + "-" + datefix.nextToken();
		finDateStr = dates;

		boolean dateCheck = false;
		if (dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		} else {
			datetxt.setText(finDateStr);
		}// end
		if (ss == 1) {
			asOf = finDateStr;
		}
		if (ss == 2) {
			dateFROM = finDateStr;
		}
	}

	/**
	 * Creates a non-modal progress dialog with a label above a new JProgressBar, replacing the
	 * pbar field; the preset maximum of 500 is overwritten by specialList with the real row count.
	 * setBounds later overrides the size and centered location set first.
	 */
	private void showProcessingMsg() {
	
			processDialog = new JDialog(this, "Records", false);
			Container tempCon3 = processDialog.getContentPane();
			tempCon3.setLayout(new BorderLayout());
			processDialog.setSize(300, 100);
			Dimension frmSize = this.getSize();
			processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
	
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon3.add(mainPanel, BorderLayout.CENTER);
	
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
			// This call acts on the frame, not the dialog: the frame's default close action
			// becomes do-nothing, and only its windowClosing listener from jbInit still disposes
			// it.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
		} // end showProcessMsg

	/**
	 * Today's date as yyyy-MM-dd in the default time zone, used for the title and the as-of field
	 * default.
	 */
	private String getLDate() {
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
	 * Fixed version text shown in the window title and the printed footer.
	 */
	private String getVersion() {
		return "v08.18.11 XQ";
	}

	// get the student master data
	ResultSet getStus(String query) {
		// Runs a raw SQL string and returns the result set only when it has a first row; no rows,
		// a failed query or a failing first() all return null, so callers treat "no data" and
		// "error" alike. Failures after the query show a dialog on setupDial, so setupDial must
		// already exist.
		ResultSet myRS = null;
		try {
			String newQuery = query;
			try {
				System.out.println("queryS is: " + newQuery);
				myRS = dlink.executeQuery(newQuery, false);
			} catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}

			// process rs
			try {
				if (myRS.first()) {
					return myRS;
				}
			} catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			} // end
		} catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
			return myRS;
		}

		String msg = "No records were found for:\n\n";
		return null;
	}

	private JComboBox ComboLoader(String code) {
		JComboBox tempBox = new JComboBox();

		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");
		return tempBox;
	}

	// transcript group selection table
	void createScreensFileSelTable(Container inpane) {
		// Builds the two-column group table: check mark and label. Labels come from the
		// "groupcode" list, or from the nine built-in labels when it is empty. A row starts
		// checked when its label's first character is in tscriptsV, so the last Ok's choice
		// reappears; after a run with nothing picked tscriptsV holds "1" to "9" and every built-in
		// row starts checked.
		try {
			//get transcript groups
			Vector groupsV = new Vector(1, 1);
			try {
				manualReader mr = new manualReader();
				groupsV = mr.getVector("groupcode");
				mr = null;
			} catch (Exception gettgrps) {
				gettgrps.printStackTrace();
				System.out.println("exception 'gettgrp's in method 'createScreensFileSelTable' is:  " + gettgrps.getMessage());
			}
	
			if (groupsV == null) {
				groupsV = new Vector(1, 1);
			}
			if (groupsV.size() < 1) {
				// add groups manually
				groupsV.add("1 English");
				groupsV.add("2 Computer Education");
				groupsV.add("3 Math");
				groupsV.add("4 Social Studies");
				groupsV.add("5 Science");
				groupsV.add("6 Health & PE");
				groupsV.add("7 Foreign Languages");
				groupsV.add("8 Vocation Ed Electives");
				groupsV.add("9 Regular Ed Electives");
			}
	
			// set vector data
			Vector groupdataV = new Vector(1, 1);
			try {
				for (int tI = 0; tI < groupsV.size(); tI++) {
					String grpS = groupsV.elementAt(tI).toString();
					if (grpS == null) {
						grpS = "";
					}
					grpS = grpS.trim();
					if (!grpS.equals("")) {
						String codeS = grpS.substring(0, 1);
						boolean selitBool = false;
						if ((tscriptsV.size() > 0) && tscriptsV.contains(codeS)) {
							selitBool = true;
						}
						Vector gV = new Vector(1, 1);
						gV.addElement(new Boolean(selitBool));
						gV.addElement(grpS);
						groupdataV.addElement(gV);
						gV = null;
					}
				}
			} catch (Exception buildgrpdata) {
				buildgrpdata.printStackTrace();
				System.out.println("exception buildgrpdata is:  " + buildgrpdata.getMessage());
			}

			try {
				tscriptSelTblPanel.remove(selTGrpTblScroll);
			} catch (Exception scrollRmEx) {
			}

			tgroupSelTable.removeAll();
			tscriptSelTblPanel.revalidate();
			tscriptSelTblPanel.repaint();

			Vector filesheadV = new Vector(1, 1);
			filesheadV.addElement("SEL");
			filesheadV.addElement("GROUP");
			// Row and column counts are fixed when the model is built, and the model keeps
			// groupdataV itself, so setValueAt edits these same row vectors.
			tgroupTM = new stPhotoGrpTableModel(groupdataV, filesheadV, groupdataV.size(), filesheadV.size());
			tgroupSelTable = new JTable(tgroupTM);

			tgroupSelTable.getTableHeader().setReorderingAllowed(false);
			tgroupSelTable.setCellSelectionEnabled(true);
			tgroupSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tgroupSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			selTGrpTblScroll = new JScrollPane(tgroupSelTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			selTGrpTblScroll.setBackground(panelbg);

			// Cells are not editable, so this press handler is the only way to change a check
			// mark. Pressing an unchecked row checks it and unchecks all others; pressing a
			// checked row unchecks it. Clicks therefore leave at most one row checked, though
			// several rows may start checked from tscriptsV.
			tgroupSelTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					try {
						int selectedRowI = tgroupSelTable.getSelectedRow();
						if (selectedRowI > -1) {
							try {
								tgroupSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
							} catch (Exception selrowEx) {
							}

							String tmpS = tgroupSelTable.getValueAt(selectedRowI, 0).toString();
							if (tmpS == null) {
								tmpS = "";
							}
							tmpS = tmpS.trim();
							if (tmpS.trim().equals("false")) {
								tgroupSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
								// turn off other rows
								for (int rI = 0; rI < tgroupSelTable.getModel().getRowCount(); rI++) {
									if (rI != selectedRowI) {
										tgroupSelTable.getModel().setValueAt(new Boolean(false), rI, 0);
									}
								}
							} else {
								tgroupSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
							}
						}
					} catch (Exception valChEx) {
						valChEx.printStackTrace();
					}
				}
			});

			// select
			TableColumn column = tgroupSelTable.getColumnModel().getColumn(0);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(30);
			column.setWidth(30);

			// title
			column = tgroupSelTable.getColumnModel().getColumn(1);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Transcript group");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(150);
			column.setWidth(150);

			try {
				tscriptSelTblPanel.add(selTGrpTblScroll);
			} catch (Exception addscrollRmEx) {
				System.out.println("in 'createScreensFileSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
			}

			tscriptSelTblPanel.revalidate();
			tscriptSelTblPanel.repaint();
			tscriptSelTblPanel.setVisible(true);
			selTGrpTblScroll.setVisible(true);
			selTGrpTblScroll.setBackground(panelbg);
			tgroupSelTable.setVisible(true);

		} catch (Exception allEx) {
			System.out.println("in 'createScreensFileSelTable', exception allEx is: " + allEx);
			myDialog = new showDialog(inpane, "Unable to show the transcript group selection table", true);
		}
	}
	
	// table model for the transcript group selection table
	class stPhotoGrpTableModel extends AbstractTableModel {
		/**
		 * Stores the row vector, header vector and both counts as given; getRowCount and
		 * getColumnCount return these counts rather than measuring the vectors.
		 */
		public stPhotoGrpTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			dataV = dataSource;
			headerV = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector) dataV.elementAt(row)).elementAt(col);
		}

		/**
		 * Column 0 always receives a Boolean: only a value printing as "false" stores false, and
		 * anything else, including null, stores true. Other columns store the trimmed text. The
		 * row vector is changed in place and a cell-update event lets the JTable redraw; errors
		 * are only printed.
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
	
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();
	
				if (myColI == 0) {
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					tmpObj = (Object) tmpS;
				}
	
				Vector tmpV = new Vector(1, 1);
	
				tmpV = ((Vector) dataV.elementAt(myRowI));
				tmpV.setElementAt(tmpObj, myColI);
	
				dataV.setElementAt(tmpV, myRowI);
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println("ERROR:  problem setting values in file select table:  " + e.toString());
				}
			} catch (Exception setValueEx) {
				System.out.println("ERROR:  problem setting values in file select table, exception " + "setValueEx is:  " + setValueEx.toString());
			}
		}

		/**
		 * Boolean for column 0 makes JTable draw it as a check box; column 1 is plain text.
		 */
		public Class getColumnClass(int col) {
	
			Class returnClass = String.class;
			if (col == 0) {
				returnClass = Boolean.class;
			}
			return returnClass;
		}

		public String getColumnName(int col) {
			return headerV.elementAt(col).toString();
		}

		Vector dataV = new Vector(1, 1);
		Vector headerV = new Vector(1, 1);
		int numRowsI;
		int numColsI;

	}

	public void columnSelectionChanged(javax.swing.event.ListSelectionEvent e) {
	}

	public void columnMoved(TableColumnModelEvent e) {
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	/**
	 * Called through the model listener added in createEditableTable; it takes no action.
	 */
	public void tableChanged(TableModelEvent e) {
	}

	/**
	 * Called for the four buttons, which register this frame as their mouse listener; all five
	 * mouse callbacks are empty, and the buttons act only through their action listeners.
	 */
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
