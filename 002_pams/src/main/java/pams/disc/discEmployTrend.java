package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;

import com.belbetec.PamsDataTypes.Types.PamsData;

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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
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
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscSpedStats;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.stumaster.stuLineChart2;

/**
 * Window for the referral trend report. It registers itself as table model listener and as mouse
 * listener on the buttons, but those callbacks at the end of the class have empty bodies, so all
 * real work is done by the anonymous listeners created in the table and button methods.
 */
public class discEmployTrend extends JFrame implements TableColumnModelListener, TableModelListener, 
MouseListener {
	/**
	 * Data link built on the connection from Master. Every query in the class goes through it,
	 * both the drop in PopulateDates and all SELECTs run by getResults and SummaryList.
	 */
	private PCLDataLink dlink = null;
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Five headers of the hidden monthly summary table. createLine reads that table by position:
	 * column 1 holds the period start text and columns 2, 3 and 4 hold the White, Black and Other
	 * counts.
	 */
	Vector myTblHeadersV = new Vector(1, 1);
	/**
	 * Nine headers of the visible employee table. Columns 7 and 8 have blank headers and hold the
	 * employee's first and last name. The selection listeners read those two columns to filter the
	 * detail query, and setColumnSizes2 gives them zero width so they stay out of sight.
	 */
	Vector myTblHeadersV2 = new Vector(1, 1);
	/**
	 * Month periods built by PopulateDates, each a two-element Vector of start and end date in
	 * yyyy-mm-dd form. SummaryList runs its three count queries once for each entry.
	 */
	Vector datesV = new Vector(1, 1);
	JDialog setupDial3;
	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit = "";
	String codeName;
	PAMSButton helpB;
	PAMSButton printB;
	PAMSButton setupB;
	PAMSButton quitB;
	PAMSButton termsB;
	Vector code = new Vector(1, 1);
	Choice year;
	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);
	int graphType = 1;
	String SkipCodeNo;
	String asOfDate;
	String userId;
	JTextField dateToC;
	miscSpedStats myJsped;
	String homeString;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel myDetailPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JScrollPane myDetScroll = new JScrollPane();
	JTable myTable = new JTable();    
	JTable myTable2 = new JTable(); 
	JTable codeTable = new JTable();
	JTable myDetail = new JTable();
	String dateFromS;
	String dateToS;
	/**
	 * The default is replaced in the constructor by the year from getCurrYear and later by the
	 * setup year choice. It is the first bound value of every range query through addRangeParams,
	 * and getStart and Site also use it.
	 */
	String schoolYear = "0607";
	String title = "";
	/**
	 * pColu and pRow are read back only when a selection becomes empty. Nothing else writes them,
	 * so they stay 0.
	 */
	int pColu = 0;
	int pRow = 0;

	// The colors to be used for the discipline codes on the line graph.
	private Color[] colorArray = {
			Color.blue,       // 01
			Color.red,        // 02
			Color.green,      // 03
			Color.orange,     // 04
			Color.magenta,    // 05
			Color.cyan,       // 06
			Color.yellow,     // 07
			Color.pink,       // 08
			Color.gray,       // 09
			Color.blue,       // 10
			Color.red,        // 11
			Color.green,      // 12
			Color.orange,     // 13
			Color.magenta,    // 14
			Color.cyan,       // 15
			Color.yellow,     // 16
			Color.pink,       // 17
			Color.gray,       // 18
			Color.blue,       // 19
			Color.red,        // 20
			Color.green,      // 21
			Color.orange,     // 22
			Color.magenta,    // 23
			Color.cyan,       // 24
			Color.yellow      // 25
	};

	// The colors to be used for the discipline codes on the line graph.
	private Color[] colorArray2 = {
			new Color(174, 174, 240),
			new Color(235, 71, 71),
			new Color(170, 250, 156),
			new Color(255, 128, 64),
			new Color(224, 150, 236),
			new Color(182, 239, 239),
			new Color(234, 241, 84),
			new Color(228, 204, 186),
			Color.lightGray,
			new Color(174, 174, 240),
			new Color(235, 71, 71),
			new Color(170, 250, 156),
			new Color(255, 128, 64),
			new Color(245, 173, 75),
			new Color(224, 150, 236),
			new Color(182, 239, 239),
			new Color(234, 241, 84),
			new Color(228, 204, 186),
			Color.lightGray,
			new Color(174, 174, 240),
			new Color(235, 71, 71),
			new Color(170, 250, 156),
			new Color(255, 128, 64)
	};

	/**
	 * These flags decide which listeners the create*Table methods attach. Because DEBUG is true,
	 * each new table also gets a mouse listener whose click handler is empty.
	 */
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;


	TableSorter tableSorter;
	TableModel model;
	boolean jspedCode;
	String race;
	/**
	 * pastRow and pastColu record the last employee-table cell whose detail was shown. One click
	 * changes both the row and the column selection, so both listeners fire. They are set only
	 * after the modal detail dialog closes, so whichever listener handles the same click second
	 * finds the cell unchanged and does not open a second dialog.
	 */
	int pastRow = 0;
	int pastColu = 0;
	Vector printV = new Vector(1, 1);
	Vector eprintV = new Vector(1, 1);
	Vector codeV = new Vector(1, 1);
	Vector titleV = new Vector(1, 1);
	/**
	 * Filled by District() and Site() just before setup builds its choices. Each element is
	 * tokenised on '[' and ']' there, so plain strings and one-element Vectors both come out as
	 * bare text.
	 */
	Vector districtVectorV;;
	Vector siteVectorV;
	Vector myDetHeadersV;
	miscTableHide myTblModel;
	miscTableHide myDetModel ;
	/**
	 * The four range bounds chosen in setup. addRangeParams binds them as from/to pairs, and
	 * getSite uses them to pick the sponsor lookup and the fallback title text.
	 */
	String scFROM = "";
	String scTO = "";
	String DistTO = "";
	String DistFROM = "";
	/**
	 * dateTO and dateFROM are set by getStart, by showDate and by the setup Ok button, normally in
	 * MM/dd/yyyy form. PopulateDates rewrites dateFROM to yyyy-mm-dd, so after codeList the lower
	 * bound bound in EmployeeList and the detail queries is in that form.
	 */
	String dateTO;
	String dateFROM;
	String dateOut;
	JLabel processLabel;
	/**
	 * Each call to showProcessingMsg replaces this bar with a new one. The record loops in
	 * detailList and EmployeeList then set its maximum to the row count.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	JList discL;
	showDialog myDialog;
	/**
	 * Created when the field is initialised, so the setup Ok and Cancel buttons can dispose it
	 * even before any detail dialog has opened. detailTab2 and skipCodes replace it with their own
	 * dialogs.
	 */
	JDialog setupDial1 = new JDialog();
	//Overides the master information
	private boolean hasKP = false;

	// *****************************************************************************//

	/**
	 * 
	 *         It is into this constructor that all initial conditions and
	 *         actions are carried out for the program.
	 */

	public discEmployTrend(Master m) {
		// thisFrame and thisPane let the anonymous button listeners reach the frame and its
		// content pane.
		thisFrame = this;
		thisPane = getContentPane();
		// ***************
		master = m;
		// The shared connection comes from Master; all queries in this window run on it through
		// dlink.
		dlink = new PCLDataLink(Master.getConnection());
		try {
			// Reads the current school year from the database. If this fails, schoolYear keeps its
			// field default.
			getCurrYear gy = new getCurrYear(dlink.getConnection());
			schoolYear = StringUtil.scrub(gy.getDate());
			gy = null;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Fills the user's school, district and login from Master. When pk is "Y" these are
		// overwritten below by the values secadd returns.
		try {
			schoolNumberS = StringUtil.scrub(master.getSchool());
			schoolDistrictS = StringUtil.scrub(master.getDistrict());
			userId = StringUtil.scrub(master.getloginID());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// With pk "Y", secadd decides the permission type and supplies school, district and login.
		// Any other value grants "RW" without a check.
		if(m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Employee Referrals");
			Permit = thisAdd.passType;
			schoolNumberS =  thisAdd.schoolNumberS;
			schoolDistrictS =  thisAdd.schoolDistrictS;
			userId = thisAdd.login;
			// Permission "NA" shows a message and returns before jbInit, so the frame is never
			// laid out or shown. dispose() inside the listener resolves to this frame, not to the
			// message dialog, so closing the message releases the hidden frame.
			if(Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				// Frame is closed.
				messWindow.addWindowListener(new WindowAdapter() {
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
		else {
			// Users not checked through secadd always get read-write permission.
			Permit = "RW";
		}
		// **************
		try {
			// Layout and the first setup dialog start here. Any failure is only printed, and the
			// frame stays as far as it was built.
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	} // End of constructor

	// **************************************************************************//

	/**
	 * jbInit - Method Summary: This is the the default initializer for the
	 * discEmployTrend class. This sets up the screen and fills it with objects,
	 * displays, etc.
	 */

	private void jbInit() throws Exception {
		// The frame fills the whole screen size reported by the toolkit.
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		this.setSize(screenWidth, screenHeight);
		this.getContentPane().setBackground(panelbg);
		this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		this.getContentPane().add(myTablePanel, BorderLayout.WEST);
		this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
		// Headers for the hidden monthly table, copied into myTblHeadersV in order. Their count
		// fixes the column count of that table.
		String[] headers = new String[] { "Prd", "Start", "White", "Black", "Other" };
		for(int i = 0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
		}
		// Employee table headers. The two blank entries at the end become the hidden first-name
		// and last-name columns.
		String[] headers2 = new String[] { "Employee", "Ref", "Min", "Maj", "W", "B", "O", "",  "" };
		for(int i = 0; i < headers2.length; i++) {
			myTblHeadersV2.addElement(headers2[i]);
		}
		setButtons();
		myTablePanel.setBackground(panelbg);
		myTablePanel.setBorder(new javax.swing.border.BevelBorder(BevelBorder.LOWERED));
		JLabel nameL = new JLabel("Trends", SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
		// The local dateOut hides the field of the same name. Only the title uses it.
		String dateOut = getLDate();
		String currentName = "TESTING";
		dateOut = getLDate();
		// The first title shows the literal site text "TESTING". createEmployeeTable replaces it
		// with the name from getSite once a table is built.
		this.setTitle("Employee Referrals" + "Site: " + currentName + "           Date: " + dateOut
				+ "           Version:" + version() + "   ABC");
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		// myTable2 sits in the first scroll pane only until createEmployeeTable removes that pane
		// and adds a new one.
		myTblScroll.getViewport().add(myTable2, null);
		// The frame is made visible before the blank table and the dialogs, so the owned dialogs
		// open over a shown window.
		this.setVisible(true);
		// Argument 0 builds two empty rows and passes an incident filter of "0", which means no
		// filter.
		createBlankTable(0);
		// instruction() ends by opening the modal setup dialog, so this call returns only after
		// setup is closed. The close listener below is therefore attached after the first report
		// has run or been cancelled.
		instruction();
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	} // End of jbInit method

	// *****************************************************************************//

	/**
	 * 
	 *         createBlankTable - Method Summary: This method is used to display
	 *         an empty jTable on the screen. It is used when clearing the screen
	 *         as well as initiating it. The correct headers are passed to this
	 *         method and it is their number that help determine how many columns
	 *         will be on the jTable.
	 */

	void createBlankTable(int i) {
		// Builds a placeholder employee table. With i == 0 both rows get one empty string per
		// employee header, nine in all. Any other i builds rows but shows nothing.
		try {
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);
			colsV = new Vector(1, 1);
			// This condition guards only the for loop. When i is not 0 the two rows stay empty
			// Vectors.
			if(i == 0)
			for(int y = 0; y < myTblHeadersV2.size(); y++) {
				colsV.addElement("");
				cols2V.addElement("");
			}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);
			// A first element of "0" tells the query builders in the selection listeners to add no
			// diicode1 condition.
			Object[] disc = {"0"};
			if(i == 0)
				createEmployeeTable(blankTableV, disc);
		} 
		catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	} // End of createBlankTable method

	// *****************************************************************************//

	/**
	 * 
	 *         createHiddenTable - Method Summary: This method builds the monthly
	 *         summary table that the line graph reads from. The table is not
	 *         added to the screen.
	 */

	void createHiddenTable(Vector tablesInfoV, Object[]disc) {
		// Builds the monthly summary table that createLine reads. The table is never put on
		// screen, but removing myTblScroll here empties the panel until createEmployeeTable adds a
		// new scroll pane, which is why codeList calls the two in that order.
		try {
			try {
				myTablePanel.remove(myTblScroll);
			}
			catch (Exception scrollRmEx) {
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			// The rows from SummaryList are wrapped in a miscTableHide model and then in a
			// TableSorter. createLine reads through myTable, so it sees rows in the sorter's view
			// order.
			myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			myTable.getColumnModel();
			ListSelectionModel rowSelectionModel = myTable.getSelectionModel();
			// Sets renderers and widths for the five summary columns.
			setColumnSizes(0);

			// getSite queries the sponsor table for the range chosen in setup, and the result goes
			// into the frame title.
			String currentName = getSite();
			System.out.println(currentName);
			JLabel nameL = new JLabel("Employee Referrals", SwingConstants.LEADING);
			dateOut = getLDate();
			this.setTitle("Employee Referrals" + "Site: " + currentName + "             Date: " + dateOut
					+ "           Version:" + version() + "   ABC");
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTable.setPreferredScrollableViewportSize(new Dimension(330, 450));
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Listen for when the selection changes.
			// **************************
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);
				rowSelectionModel = myTable.getSelectionModel();
				rowSelectionModel.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					}
				});
				
			}
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				} 
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					}
				});
			}
			if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
				// *************************
			}
		}
		catch (Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}
	
	/**
	 * Builds the visible per-employee table from EmployeeList rows, or from the blank rows, and
	 * attaches listeners. A click on a cell opens a detail list of the referrals behind that cell.
	 */
	void createEmployeeTable(Vector tablesInfoV, Object[]disc) {
		try {
			try {
				// The old scroll pane is removed before a new one is made at the end, so repeated
				// calls do not stack panes in the panel.
				myTablePanel.remove(myTblScroll);
			}
			catch (Exception scrollRmEx) {
			}
			myTable2.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			// myTblModel and tableSorter are shared with createHiddenTable. After codeList they
			// refer to this employee table.
			myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV2);
			tableSorter = new TableSorter(myTblModel);
			myTable2 = new JTable(tableSorter);
			myTable2.getTableHeader().setReorderingAllowed(true);
			myTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			tableSorter.addMouseListenerToHeaderInTable(myTable2);

			myTable2.getColumnModel();
			ListSelectionModel rowSelectionModel = myTable2.getSelectionModel();
			// Column 7 and 8 widths are set to 0 there, hiding the name parts that the listeners
			// read.
			setColumnSizes2();

			String currentName = getSite();
			System.out.println(currentName);
			JLabel nameL = new JLabel("Employee Referrals", SwingConstants.LEADING);
			dateOut = getLDate();
			this.setTitle("Employee Referrals" + "Site: " + currentName + "             Date: " + dateOut
					+ "           Version:" + version() + "   ABC");
			myTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable2, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable2.setPreferredScrollableViewportSize(new Dimension(380, 450));
			myTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Listen for when the selection changes.
			// **************************
			if (ALLOW_ROW_SELECTION) {
				model = myTable2.getModel();
				model.addTableModelListener(this);
				rowSelectionModel = myTable2.getSelectionModel();
				rowSelectionModel.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// While the mouse is still down the event is skipped, so only the final
						// selection runs a query.
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						// With an empty selection the current pColu and pRow are copied into
						// themselves and no query runs.
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
							int colu = pColu;
							int row = pRow;
							pColu = colu;
							pRow = row;
						} 
						else {
							int sRow = lsm.getMinSelectionIndex();
							int colu = myTable2.getSelectedColumn();
							int row = myTable2.getSelectedRow();
							// A query runs only when the clicked cell differs from the last one
							// handled. Clicking the same cell again does not reopen its detail.
							if(colu != pastColu || row != pastRow ) {
								// Columns 8 and 7 hold last and first name. On the TOTAL row both
								// are "", so the LIKE prefixes below become "%" and match every
								// employee.
								String lname = myTable2.getValueAt(row, 8).toString();
								String fname = myTable2.getValueAt(row, 7).toString();
								// The trimmed header of the clicked column picks an extra filter:
								// Maj, Min, B, W or O. Employee and Ref add none.
								String lcode = myTable2.getColumnName(colu);
								lcode = lcode.trim();
								String query = "Select distinct stsidno, stlname, stfname, stmidname, dirdate, stethnic, diadact1, diadact2, diadact3, diadact4,stgrade," +
								"direpbylname, direpbyfname, diicode1 from stu0001, discipline ";
								Vector params = new Vector(1, 1);
								// The five range placeholders come first, in the order
								// addRangeParams adds year, DistFROM, DistTO, scFROM and scTO.
								query = query + " where styear = ?";
								query = query + " and (stdistrict >= ? and stdistrict <= ?";
								query = query + " ) and (stschool >= ? and stschool <= ?)";
								addRangeParams(params);
								query = query + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
								try {
									// Each selected incident item is cut at its first space, so an
									// item such as "12 SOME TEXT" binds "12". Items equal to "0"
									// are skipped, and an empty selection or a first item of "0"
									// adds no incident condition.
									if(disc.length > 0 && !disc[0].toString().equals("0")) {
										String test = disc[0].toString();
										StringTokenizer str = new StringTokenizer(test, " ");
										test = str.nextToken();
										query = query + " and (diicode1 = ? ";
										params.addElement(test);
										for(int k = 1; k < disc.length; k++) {
											if(!disc[k].toString().equals("0")) {
												String test2 = disc[k].toString();;
												StringTokenizer str2 = new StringTokenizer(test2, " ");
												test2 = str2.nextToken();
												query = query + "or diicode1 = ? ";
												params.addElement(test2);
											}
										}
										query = query + ")";
									}
								}
								catch (Exception io) {
									System.out.println("No disc");
								}
								// Both date bounds are inclusive. The upper bound dateTO is bound
								// before dateFROM to match the order of the two placeholders.
								query = query + " and dirdate <= CAST(? AS date) and dirdate >= CAST(? AS date) " + 
								" and direpbyfname like ? and direpbylname like ? ";
								params.addElement(dateTO);
								params.addElement(dateFROM);
								// The employee names are matched as prefixes, e.g. first name
								// "Ann" binds "Ann%".
								params.addElement(fname + "%");
								params.addElement(lname + "%");
								// Maj keeps referrals where any of the four action columns
								// contains '6'. Min keeps those where none does, with NULL treated
								// as not containing it.
								if(lcode.compareTo("Maj") == 0) {
									query = query + "and (diadact1 like '%6%' or diadact2 like '%6%' " +
									" or diadact3 like '%6%' or diadact4 like '%6%') ";
								}
								else if(lcode.compareTo("Min") == 0){
									query = query + "and ((diadact1 is null or diadact1 not like '%6%') and (diadact2 is null or diadact2 not like '%6%') " +
									" and  (diadact3 is null or diadact3 not like '%6%') and (diadact4 is null or diadact4 not like '%6%')) ";
								}
								else if(lcode.compareTo("B") == 0){
									// B, W and O filter on stethnic '1', '0' and values greater
									// than '1' in string order.
									query = query + "and (stethnic = '1' ) ";
								}
								else if(lcode.compareTo("W") == 0){
									query = query + "and (stethnic = '0' ) ";
								}
								else if(lcode.compareTo("O") == 0){
									query = query + "and (stethnic > '1' ) ";
								}
								query = query + "order by stlname, stfname, stmidname, stsidno";
								ResultSet tmp;
								// getResults returns null when nothing matches. detailList turns
								// null into an empty list, so the detail dialog still opens with
								// no rows.
								tmp = getResults(query, params);
								try {
										detailTab2(tmp);
									}
									catch (Exception dnd) {
										System.out.println("Table Error 4: " + dnd);
									}
								}
							// The cell is recorded after detailTab2 returns, which is after its
							// modal dialog has closed.
							pastRow = row;
							pastColu = colu;
						}
					}
				});
			}
			// The column listener builds the same detail query as the row listener. A click that
			// changes only the column, within the same row, is handled here.
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				} 
				ListSelectionModel colSM = myTable2.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
							// Unlike the row listener, an empty column selection leaves pColu and
							// pRow untouched.
							int colu = pColu;
							int row = pRow;
						} else {
							int sRow = lsm.getMinSelectionIndex();
							int colu = myTable2.getSelectedColumn();
							int row = myTable2.getSelectedRow();
							if(colu != pastColu || row != pastRow ) {
								String lname = myTable2.getValueAt(row, 8).toString();
								String fname = myTable2.getValueAt(row, 7).toString();
								String lcode = myTable2.getColumnName(colu);
								lcode = lcode.trim();
								
								String query = "Select distinct stsidno, stlname, stfname, stmidname, dirdate, stethnic, diadact1, diadact2, diadact3, diadact4,stgrade," +
								"direpbylname, direpbyfname, diicode1 from stu0001, discipline ";
								Vector params = new Vector(1, 1);
								query = query + " where styear = ?";
								query = query + " and (stdistrict >= ? and stdistrict <= ?";
								query = query + " ) and (stschool >= ? and stschool <= ?)";
								addRangeParams(params);
								query = query + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
								try {
									if(disc.length > 0 && !disc[0].toString().equals("0")) {
										String test = disc[0].toString();
										StringTokenizer str = new StringTokenizer(test, " ");
										test = str.nextToken();
										query = query + " and (diicode1 = ? ";
										params.addElement(test);
										for(int k = 1; k < disc.length; k++) {
											if(!disc[k].toString().equals("0")) {
												String test2 = disc[k].toString();;
												StringTokenizer str2 = new StringTokenizer(test2, " ");
												test2 = str2.nextToken();
												query = query + "or diicode1 = ? ";
												params.addElement(test2);
											}
										}
										query = query + ")";
									}
								}
								catch (Exception io) {
									System.out.println("No disc");
								}
								query = query + " and dirdate <= CAST(? AS date) and dirdate >= CAST(? AS date) " + 
								" and direpbyfname like ? and direpbylname like ? ";
								params.addElement(dateTO);
								params.addElement(dateFROM);
								params.addElement(fname + "%");
								params.addElement(lname + "%");
								if(lcode.compareTo("Maj") == 0) {
									query = query + "and (diadact1 like '%6%' or diadact2 like '%6%' " +
									" or diadact3 like '%6%' or diadact4 like '%6%') ";
								}
								else if(lcode.compareTo("Min") == 0){
									query = query + "and ((diadact1 is null or diadact1 not like '%6%') and (diadact2 is null or diadact2 not like '%6%') " +
									" and  (diadact3 is null or diadact3 not like '%6%') and (diadact4 is null or diadact4 not like '%6%')) ";
								}
								else if(lcode.compareTo("B") == 0){
									query = query + "and (stethnic = '1' ) ";
								}
								else if(lcode.compareTo("W") == 0){
									query = query + "and (stethnic = '0' ) ";
								}
								else if(lcode.compareTo("O") == 0){
									query = query + "and (stethnic > '1' ) ";
								}
								query = query + "order by stlname, stfname, stmidname, stsidno";
								ResultSet tmp;
								tmp = getResults(query, params);
								try {
										detailTab2(tmp);
									}
									catch (Exception dnd) {
										System.out.println("Table Error 4: " + dnd);
									}
								}
							pastRow = row;
							pastColu = colu;
						}
					}
				});
			}
			if (DEBUG) {
				myTable2.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
				// *************************
			}
			// The new scroll pane is added and the panel revalidated so the table appears in the
			// layout.
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch (Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}
	
	// *****************************************************************************//

	/**
	 * 
	 *         detailList - Method Summary: This method is used to compile a
	 *         vector array of referral details from the result set it receives,
	 *         followed by a blank row and a total row.
	 */

	Vector detailList(ResultSet stusRS) {
		// Turns detail query rows into eight-column rows in the order of createDetailTable2's
		// headers, then adds a blank row and a "Total: n" row.
		Vector returnV = new Vector(1, 1);
		try {
			// A null result gives an empty list with no blank or total row.
			if (stusRS == null) {
				return returnV;
			}
			try {
				// Move to the first record in the resultSet returned;
				// if an error occurs, an empty list is returned.
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			// Retrieve the data from the resultSet passed and put it into
			// vector arrays to be returned when the system is finished.
			if (stusRS.first()) {
				// showProcessingMsg must run before the loop, because it creates the processLabel,
				// processPanel2 and pbar the loop updates.
				showProcessingMsg();
				// Moving to the last row gives the row count for the progress bar, then first()
				// rewinds. Both moves need a scrollable JDBC result set.
				stusRS.last();
				int rows = stusRS.getRow();
				int count = 0;
				int total = 0;
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
				Vector colsV;
				do {
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					// Painting the panel directly updates the bar while this loop is still
					// running, instead of waiting for a queued repaint.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					colsV = new Vector(1, 1);
					String last1 = stusRS.getString("stlname");
					// Only the null test decides anything here; an empty string passes through and
					// trims to itself. The same pattern repeats for each column below.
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
					// A middle name longer than one character becomes its initial and a dot, e.g.
					// "Ann" becomes "A.".
					if(mid.length() > 1)
						mid = mid.substring(0, 1) + ".";
					String grade = stusRS.getString("stgrade");
					if (grade == null || grade == "") {
						grade = "";
					}
					grade = grade.trim();
					String sidno = stusRS.getString("stsidno");
					if (sidno == null || sidno == "") {
						sidno = "";
					}
					sidno = sidno.trim();
					String icode = stusRS.getString("diicode1");
					if (icode == null || icode == "") {
						icode = "";
					}
					icode = icode.trim();
					String fname = stusRS.getString("direpbyfname");
					if (fname == null || fname == "") {
						fname = "";
					}
					fname = fname.trim();
					String lname = stusRS.getString("direpbylname");
					if (lname == null || lname == "") {
						lname = "";
					}
					lname = lname.trim();
					String drdate = stusRS.getString("dirdate");
					if (drdate == null || drdate == "") {
						drdate = "";
					}
					drdate = drdate.trim();
					String ethnic = stusRS.getString("stethnic");
					if (ethnic == null || ethnic == "") {
						ethnic = "";
					}
					ethnic = ethnic.trim();
					// The four action codes are joined, each after one space. With diadact1 "3"
					// and the rest NULL, options is " 3" followed by three spaces.
					String options = "";
					String code = stusRS.getString("diadact1");
					if (code == null || code == "") {
						code = "";
						}
					code = code.trim();
					options = options + " " + code;
				    code = stusRS.getString("diadact2");
					if (code == null || code == "") {
					code = "";
					}
					code = code.trim();
					options = options + " " + code;
				    code = stusRS.getString("diadact3");
					if (code == null || code == "") {
					code = "";
					}
					code = code.trim();
					options = options + " " + code;
				    code = stusRS.getString("diadact4");
					if (code == null || code == "") {
					code = "";
					}
					code = code.trim();
					options = options + " " + code;
					colsV = new Vector(1, 1);
					// Column order: employee name, student id, student name, grade, ethnic code,
					// referral date, incident code, actions.
					colsV.addElement(fname + " " + lname);
					colsV.addElement(sidno);
					colsV.addElement(last1 + " " + first1 + " " + mid);
					colsV.addElement(grade);
					colsV.addElement(ethnic);
					colsV.addElement(drdate);
					colsV.addElement(icode);
					colsV.addElement(options);
					// total counts every row added, so the Total row equals the number of detail
					// rows.
					total++;
					returnV.addElement(colsV);
				}
				 while (stusRS.next());
				try{
					processDialog.dispose();			
				}
				catch(Exception e){
					e.printStackTrace();
				}
				// Blank separator row with the same eight cells as the data rows.
				colsV = new Vector(1, 1);
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				returnV.addElement(colsV);
				colsV = new Vector(1, 1);
				colsV.addElement("");
				// The total goes in the second column, under the Sidno header.
				colsV.addElement("Total: " + String.valueOf(total));
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				returnV.addElement(colsV);
				return returnV;
			}
			return returnV;
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx,
					true);
			return returnV;
		}
	} // End of detailList method
	
	
	/**
	 * Builds the modal "Detail Report" dialog for a result set: detailList makes the rows,
	 * createDetailTable2 fills myDetailPanel, and setVisible blocks until the user closes it.
	 */
	void detailTab2(ResultSet temp) throws IOException {
		try {
			Vector tmp = detailList(temp);
			// A new dialog replaces setupDial1 on each call. The setup Ok and Cancel buttons also
			// dispose that field.
			setupDial1 = new JDialog(this, "Detail Report", true);
			setupDial1.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			// myDetailPanel is shared between calls, so it is emptied before the new table is
			// added.
			myDetailPanel.removeAll();
			createDetailTable2(tmp);
			myDetailPanel.setBackground(panelbg);
			JPanel southPanel = new JPanel();
			tempCon.add(myDetailPanel, BorderLayout.CENTER);
			PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
			okay.addActionListener( new ActionListener() {		
				public void actionPerformed(ActionEvent io) {
					setupDial1.dispose();
				}});
			PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
			print.addActionListener( new ActionListener() {		
				public void actionPerformed(ActionEvent io) {
					String title = "Student List of Referrals";
					// Printing uses myDetail and myDetHeadersV as last set by createDetailTable2.
					new diPrintTables(myDetail, myDetHeadersV, getSite(), title);
				}});
			southPanel.add(okay);
			southPanel.add(print);
			tempCon.add(southPanel,  BorderLayout.SOUTH);
			blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			southPanel.setBackground(panelbg);
			setupDial1.setBounds(120, 20, 500, 500);
			setupDial1.setVisible(true);
		}
		catch (Exception setupEx) {
			System.out.println("in 'detailCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the detail code screen. \n 23Error: " + setupEx, true);
		}
	}
	

	/**
	 * Builds a detail table with six headers, or only the first three (Site, Sidno, Student Name)
	 * when colu is 3. The three-column form also gets a narrower viewport of 300 instead of 470.
	 */
	void createDetailTable(Vector tablesInfoV, int colu) {
		try {
			try {
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
			}
			catch (Exception scrollRmEx) {
			}
			String[] headers2 = new String[] { "Site", "Sidno", "Student Name", "Refno", "Sus From", "Sus To" };
			myDetHeadersV = null;
			myDetHeadersV = new Vector(1, 1);
			// colu 3 keeps headers 0 to 2 only. Any other value uses all six.
			if(colu == 3){
				for(int i = 0; i < 3; i++) {
					myDetHeadersV.addElement(headers2[i]);
				}
			}
			else{	
				for(int i = 0; i < headers2.length; i++) {
					myDetHeadersV.addElement(headers2[i]);
				}
			}
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
			// The rows given must have at least as many cells as the chosen header count.
			myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);
			tableSorter = new TableSorter(myDetModel);
			myDetail = new JTable(tableSorter);
			myDetail.getTableHeader().setReorderingAllowed(true);
			myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myDetail);

			myDetail.getColumnModel();
			ListSelectionModel rowSelectionModel = myDetail.getSelectionModel();
			setColumnSizes2();

			String currentName = getSite();
   			myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myDetScroll = new JScrollPane(myDetail, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myDetail.setPreferredScrollableViewportSize(new Dimension(470, 200));
			if(colu == 3)
				myDetail.setPreferredScrollableViewportSize(new Dimension(300, 200));
			myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Listen for when the selection changes.
			// **************************
			if (ALLOW_ROW_SELECTION) {
				model = myDetail.getModel();
				model.addTableModelListener(this);
				rowSelectionModel = myDetail.getSelectionModel();
				rowSelectionModel.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int colu = myDetail.getSelectedColumn();
							int row = myDetail.getSelectedRow();
						}
					}
				});
			}
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				} 
				ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedColumn = lsm.getMinSelectionIndex();
							int colu = myDetail.getSelectedColumn();
							int row = myDetail.getSelectedRow();
						}
					}
				});
			}
			if (DEBUG) {
				myDetail.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			myDetailPanel.add(myDetScroll);
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
		}
		catch (Exception allEx) {
			System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
		}
	}
	
	/**
	 * Builds the eight-column detail table shown by detailTab2. Its headers match the cell order
	 * produced by detailList.
	 */
	void createDetailTable2(Vector tablesInfoV) {
		try {
			try {
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
			}
			catch (Exception scrollRmEx) {
			}
			// These eight headers must stay in step with detailList's eight cells and with the
			// eight entries in setColumnSizes3.
			String[] headers2 = new String[] { "Employee", "Sidno", "Student Name", "GR", "Eth", "Ref Date", "Inc", "Act" };
			myDetHeadersV = null;
			myDetHeadersV = new Vector(1, 1);
			for(int i = 0; i < headers2.length; i++) {
				myDetHeadersV.addElement(headers2[i]);
			}
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
			myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);
			tableSorter = new TableSorter(myDetModel);
			myDetail = new JTable(tableSorter);
			myDetail.getTableHeader().setReorderingAllowed(true);
			myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myDetail);

			myDetail.getColumnModel();
			ListSelectionModel rowSelectionModel = myDetail.getSelectionModel();
			// setColumnSizes3 sets the colours, tool tips and widths of all eight detail columns.
			setColumnSizes3(0);

			String currentName = getSite();
   			myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myDetScroll = new JScrollPane(myDetail, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myDetail.setPreferredScrollableViewportSize(new Dimension(360, 400));
			myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Listen for when the selection changes.
			// **************************
			if (ALLOW_ROW_SELECTION) {
				model = myDetail.getModel();
				model.addTableModelListener(this);
				rowSelectionModel = myDetail.getSelectionModel();
				// The detail listeners only read the selected cell into locals, so selecting a
				// detail row does nothing further.
				rowSelectionModel.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int colu = myDetail.getSelectedColumn();
							int row = myDetail.getSelectedRow();
						}
					}
				});
			}
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				} 
				ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							// The mouse button has not yet been released
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedColumn = lsm.getMinSelectionIndex();
							int colu = myDetail.getSelectedColumn();
							int row = myDetail.getSelectedRow();
						}
					}
				});
			}
			if (DEBUG) {
				myDetail.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			myDetailPanel.add(myDetScroll);
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
		}
		catch (Exception allEx) {
			System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
		}
	}
	
	/**
	 * Draws the trend line chart from the hidden monthly table. A first pass finds the largest
	 * value for the scale and the smallest and largest of each series. A second pass adds one
	 * point per series for each month row.
	 */
	public void createLine() {
		try {
			boolean increase = false;
			int total = 0, max = 0, colu = 2, min = 0;
			// The print vectors are rebuilt on each call. The Charts print option reads printV and
			// codeV, and the table print uses title.
			title = "";
			printV = null;
			codeV = null; 
			titleV = null;
			printV = new Vector(1, 1);
			codeV = new Vector(1, 1);
			titleV = new Vector(1, 1);
			colu = 2;
			title = "Referral Trends";
			// The graph dialog is not modal, so the main window stays usable while it is open.
			setupDial3 = new JDialog(this, "Trends Line Graph for " + getSite(), false);
			setupDial3.setBackground(panelbg);
			Container tempCon = setupDial3.getContentPane();
			tempCon.setBackground(Color.white);
			setupDial3.setBackground(panelbg);
			int whiteMax = 0;
			int blackMax = 0;
			int whiteMin = 0;
			int blackMin = 0;
			int otherMax = 0;
			int otherMin = 0;
			for (int i = 0; i < myTable.getRowCount(); i++) {
				// Column 2 holds the White count. When a value has a fractional part, e.g. "12.6",
				// the integer part is kept and a first fractional token above 4 sets increase,
				// which rounds the value up by one in the checks below.
				String hot = myTable.getValueAt(i, colu).toString().trim();
				String totalCount = "0";
				String third = "0";
				increase = false;
				try {
					totalCount = myTable.getValueAt(i, colu + 1).toString().trim();
					StringTokenizer str = new StringTokenizer(hot, ".");
					hot = str.nextToken();
					String h = str.nextToken();
					if (Integer.parseInt(h) > 4) {
						increase = true;
					}
					str = new StringTokenizer(totalCount, ".");
					totalCount = str.nextToken();
					h = str.nextToken();
					if (Integer.parseInt(h) > 4) {
						increase = true;
					}
					third = myTable.getValueAt(i, colu + 2).toString().trim();
					str = new StringTokenizer(totalCount, ".");
					totalCount = str.nextToken();
					h = str.nextToken();
					if (Integer.parseInt(h) > 4) {
						increase = true;
					}
				}
				catch (Exception io) {
					increase = false;
				}
				// The first row seeds the White minimum and maximum, so later rows compare against
				// real data instead of 0.
				int test = Integer.parseInt(hot);
				if (i == 0){
					whiteMin = test;
					whiteMax = test;
				}
				// Rounding up applies only to values above 20 in this pass.
				if (increase && test > 20) {
					test = test + 1;
				}
				total = total + test;
				// Sets the highest amount so the line chart goes to the largest
				// mark
				if (test > max) {
					max = test;
				}
				if(test < whiteMin)
					whiteMin = test;
				if(test > whiteMax)
					whiteMax = test;				
				test = Integer.parseInt(totalCount);
				if (test < min) {
					min = test;
				}
				if (i == 0){
					blackMin = test;
					blackMax = test;
				}
				if (increase && test > 20) {
					test = test + 1;
				}
				total = total + test;
				// Sets the highest amount so the line chart goes to the largest
				// mark
				if (test > max) {
					max = test;
				}
				if(test > blackMax)
					blackMax = test;
				if(test < blackMin)
					blackMin = test;
				test = Integer.parseInt(third);
				if (test < min) {
					min = test;
				}
				if (i == 0){
					otherMin = test;
					otherMax = test;
				}
				if (increase && test > 20) {
					test = test + 1;
				}
				total = total + test;
				// Sets the highest amount so the line chart goes to the largest
				// mark
				if (test > max) {
					max = test;
				}
				if(test > otherMax)
					otherMax = test;
				if(test < otherMin)
					otherMin = test;
			}
			// min is forced to 0, so the chart axis always starts at zero.
			min = 0;
			Box box = new Box(BoxLayout.Y_AXIS);
			// Create the line chart.
			if (max < 10) {
				max = max + 1;
			} else {
				max = max + (max / 10);
			}
			stuLineChart2 line = new stuLineChart2(title, min, max);
			Vector colsV = new Vector(1, 1);
			// The first printV row holds the scale maximum, ahead of the data rows.
			colsV.addElement(String.valueOf(max));
			printV.addElement(colsV);
			eprintV.addElement(colsV);
			String code = "";
			String pastCode = "0";
			int colorPosition = 0;
			for (int i = 0; i < myTable.getRowCount(); i++) {
				// The first two characters of the start column. SummaryList writes it as MM-dd-yy,
				// e.g. "09-01-14", so this is the month.
				code = myTable.getValueAt(i, 1).toString().substring(0, 2);
				String hot = myTable.getValueAt(i, colu).toString().trim();
				String totalCount = "0";
				String totalAmount = "0";
				String third = "0";
				increase = false;
				try {
					totalCount = myTable.getValueAt(i, colu + 1).toString().trim();
					third = myTable.getValueAt(i, colu + 2).toString().trim();
					StringTokenizer str = new StringTokenizer(hot, ".");
					hot = str.nextToken();
					String h = str.nextToken();
					if (Integer.parseInt(h) > 4) {
						increase = true;
					}
				}
				catch (Exception io) {
					increase = false;
				}
				int value = Integer.parseInt(hot);
				int valueCount = Integer.parseInt(totalCount);
				int valueThird = Integer.parseInt(third);
				// Check to round up
				if (increase && value > 10) {
					value = value + 1;
				}
				else if (max < 10) {
					value = value * 10;
				}
				if (increase && valueCount > 10) {
					valueCount = valueCount + 1;
				}
				else if (max < 10) {
					valueCount = valueCount * 10;
				}
				if (increase && valueThird > 10) {
					valueThird = valueThird + 1;
				}
				else if (max < 10) {
					valueThird = valueThird * 10;
				}
				// pastCode starts as "0", so the first row moves colorPosition to 1. Each month
				// change advances it by one. PopulateDates makes at most 11 periods, so the index
				// stays inside both colour arrays.
				if(pastCode.compareTo(code) != 0) {
					colorPosition++;
				}
				pastCode = code;
				// Add a data set; '-' in the label is shown as '/'
				code = code.replace('-', '/');
				valueCount = valueCount - whiteMin;
				value = value - blackMin;
				valueThird = valueThird - otherMin;
				colsV = new Vector(1, 1);
				colsV.addElement(String.valueOf(value));
				printV.addElement(colsV);
				Vector cols2V = new Vector(1, 1);
				cols2V.addElement(code);
				codeV.addElement(cols2V);
				Vector cols3V = new Vector(1, 1);
				// Characters 5 and 6 of "MM-dd-yy" are the year digits, stored as the print title
				// of the row.
				cols3V.addElement(myTable.getValueAt(i, 1).toString().substring(5, 7));//title
				titleV.addElement(cols3V);
				line.addItem(code, valueCount, colorArray2[colorPosition]);
				line.addItem(code, value, colorArray[colorPosition]);
				line.addItem(code, valueThird, colorArray[colorPosition]);
			}
			line.repaint();
			box.add(line);
			// Add the Resize button to the screen.
			PAMSButton g7 = new PAMSButton("Resize");
			g7.addActionListener( new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					
					System.out.println("hil : " + setupDial3.getHeight());
					if(setupDial3.getHeight() < 500) {
						setupDial3.dispose();
						createLine();
						setupDial3.setBounds(10, 10, 780, 550);
						setupDial3.repaint();
					}
					else {
						setupDial3.dispose();
						createLine();
					}
				}});
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			southPanel.add(g7);
			tempCon.add(box, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			setupDial3.setBounds(400, 70, 480, 350);
			setupDial3.setVisible(true);
		}
		catch (Exception io) {
			System.out.println("in 'GraphDialog', exception setupEx is:  " + io);
			System.out.println("Unable to show the graph dialog screen");
			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the graph screen. \n 27Error: " + io, true);
		}
	} // End of CreateLine method

	// *****************************************************************************//

	/**
	 * 
	 *         setColumnSizes - Method Summary: This method is used to set the
	 *         cell renderers, tool tips and widths of the summary table columns.
	 */

	public void setColumnSizes(int i ) {
		// Sets the renderers, tool tips and widths of the five summary columns. The inner loop
		// sets columns 0 to 4 again on every pass of the outer loop, which gives the same result
		// as one pass. The colour and width arrays hold eight entries, but only the first five are
		// used.
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(0);
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				// Returns early if the column model lacks a column for an index in the model's
				// count.
				if (column == null) {
					return;
				}
				// Set the cell renderers
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[5];
				Color[] color = {blueColor, blueColor, greenColor , greenColor , yellowColor , yellowColor, yellowColor, yellowColor};
				String[] toolTip = {
						"", 
						"Start Date", 
						"White", 
						"Black",
						"Other"};				
				for (int x = 0; x < 5; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				// Each column gets a minimum, maximum and preferred width in pixels, e.g. column 0
				// is 30 wide within 10 to 100.
				int[] minArray = { 10, 10, 10, 20, 25, 20, 20, 0};
				int[] maxArray = { 100, 300, 200, 200, 200, 200, 200, 0};
				int[] preArray = { 30, 75, 70, 45, 55, 55, 55, 0};
				for ( int j = 0; j < 5; j++) {
					//Set size of the column
					//Set cell background
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		}
		catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	} // End of setColumnSizes method
	
	/**
	 * Sets the nine employee-table columns. The last two get minimum, maximum and preferred widths
	 * of 0, which hides the first-name and last-name cells the selection listeners read.
	 */
	public void setColumnSizes2() {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable2.getModel().getColumnCount();
			myTable2.sizeColumnsToFit(0);
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable2.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				// Set the cell renderers
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];
				Color[] color = {blueColor, blueColor, greenColor , greenColor , yellowColor , yellowColor, yellowColor, yellowColor, yellowColor};
				String[] toolTip = {
						"Employee Name", 
						"Referral Count", 
						"Minor Totals", 
						"Major Total",
						"White Total",
						"Black Total",
						"Other Total",
						"",
				"" };				

				for (int x = 0; x < 9; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				int[] minArray = { 10, 10, 10, 20, 20, 20, 20, 0, 0};
				int[] maxArray = { 200, 300, 200, 200, 200, 200, 200, 0, 0};
				int[] preArray = { 150, 50, 45, 45, 45, 45, 45, 0, 0};
				for ( int j = 0; j < 9; j++) {
					//Set size of the column
					//Set cell background
					column = myTable2.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		}
		catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	} // End of setColumnSizes2 method
	
	/**
	 * Sets the eight detail columns. It assumes myDetail has at least eight columns, which
	 * createDetailTable2 provides.
	 */
	public void setColumnSizes3(int i) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myDetail.getModel().getColumnCount();
			myDetail.sizeColumnsToFit(0);
			for (int ii = 0; ii < numCols; ii++) {
				column = myDetail.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				// Set the cell renderers
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
				Color[] color = {blueColor, blueColor, blueColor, greenColor, greenColor, yellowColor ,yellowColor ,yellowColor };
				String[] toolTip = {
							"Employee",
							"Sidno",
							"Student Name", 
							"Grade",
							"Ethnic",
							"Referral Date",
							"Incident Code",
							"Action Code"};				
				for (int x = 0; x < 8; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				int[] minArray = { 10, 10, 10, 20, 20, 20, 20, 20,};
				int[] maxArray = { 200, 300, 200, 200, 200, 200, 200, 200};
				int[] preArray = { 120, 60, 120, 40, 40, 80, 40, 80};
				for ( int j = 0; j < 8; j++) {
					//Set size of the column
					//Set cell background
					column = myDetail.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		}
		catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	} // End of setColumnSizes3 method
	
	/**
	 * Builds the modal setup dialog for school year, district range, school range, dates and
	 * incident codes. Its Ok button stores the choices and runs the report.
	 */
	void setup() throws IOException {
		try {
			
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			// These must run before the choices are filled, since they load districtVectorV and
			// siteVectorV.
			District();
			Site();
			getLDate();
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
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			JPanel panel10 = new JPanel();
			panel10.setBackground(panelbg);
			JPanel panel11 = new JPanel();
			panel11.setBackground(panelbg);
			year = new Choice();
			// Each year is wrapped in a one-element Vector, so its text becomes e.g. "[1314]".
			// Splitting on '[' then on ']' recovers "1314".
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1, 1);
			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);			
			}
			int len = 0;
			for (int i = 0; i <= reasons.size() - 1; i++) {
				String d = reasons.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				len = str.countTokens();
				// With one '[' token both brackets are stripped. With two, only the text before
				// the second '[' is kept.
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}
				year.add(d);
			}
			try {
				// Preselects the current year. If no item matches, the choice keeps its first
				// item.
				year.select(schoolYear);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			year.setBackground(yellowColor);
			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);
			int lenght = 0;
			// lenght is the last index. One district gives 0, n districts give n - 1, and none
			// gives -1, which leaves the choices empty.
			if (districtVectorV.size() == 1){
				lenght = 0;
			}
			else{
				lenght = districtVectorV.size() - 1;
			}
			for (int i = 0; i <=lenght; i++) {
				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				len = str.countTokens();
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
			Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);
			Choice scToC = new Choice();
			scToC.setBackground(yellowColor);
			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p, "[");
				len = str3.countTokens();
				// Site entries are stripped only when they split into one '[' token. Anything else
				// is added as its full text.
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
			// Users limited to their own site only see that district and school
			if(hasKP && !schoolNumberS.equals("700")) {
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
			// These listeners keep the range fields in step with each choice. The Ok button reads
			// all choices again in any case.
			scFromC.addItemListener( new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scFROM = e.getItem().toString();
				}
			});
			scToC.addItemListener( new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scTO = e.getItem().toString();
				}
			});		
			distFromC.addItemListener( new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistFROM = e.getItem().toString();
				}
			});
			distToC.addItemListener( new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistTO = e.getItem().toString();
				}
			});
			JLabel dis = new JLabel("DISTRICT FROM:          ");
			dis.setForeground(yellowColor);
			panel3.add(dis);
			panel3.add(distFromC);
			JLabel to = new JLabel("     TO:     ");
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("      "));
			JLabel school = new JLabel("SCHOOL FROM:           ");
			school.setForeground(yellowColor);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("      "));
			JLabel grad = new JLabel("INCLUDE GRADES:          ");
			grad.setForeground(yellowColor);
			panel2.add(grad);
			// Fills dateFROM and dateTO for the selected year before the date fields are created
			// with them.
			getStart();
			JLabel date = new JLabel("DATE FROM:     ");
			date.setForeground(yellowColor);
			JLabel todate = new JLabel("  TO:   ");
			todate.setForeground(yellowColor);
			panel5.add(date);
			dateToC = new JTextField(dateTO);
			dateToC.setBackground(yellowColor);
			// A click in a date field opens the date picker. showDate writes the picked date back
			// to the field and to dateTO or dateFROM.
			dateToC.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					showDate(dateToC,1);
				}
			});
			final JTextField dateFromC = new JTextField(dateFROM);
			dateFromC.setBackground(yellowColor);
			dateFromC.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					showDate(dateFromC,2);
				}
			});
			panel5.add(dateFromC);
			panel5.add(todate);
			panel5.add(dateToC);
			panel5.add(new JLabel("          "));
			// Changing the year reloads the default date range for it into both fields.
			year.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					schoolYear = e.getItem().toString();
					getStart();
					dateFromC.setText(dateFROM);
					dateToC.setText(dateTO);
				}
			});
			JLabel yeare = new JLabel("SCHOOL YEAR:            ");
			yeare.setForeground(yellowColor);
			panel8.add(yeare);
			panel8.add(year);
			panel8.add(new Label("                                 "));
			// Incident codes allow multiple selection. Selecting none sends an empty array, and
			// the queries then add no incident condition.
			Vector disc = manualLoader.getVector("incident_code");
			discL = new JList(disc);
			JScrollPane scroll3 = new JScrollPane(discL, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			discL.setBackground(yellowColor);
			discL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			JPanel panel77 = new JPanel();
			panel77.setLayout(new BorderLayout());
			panel77.setBackground(panelbg);
			JLabel titl3 = new JLabel("DISCIPLINE CODES");
			titl3.setForeground(yellowColor);
			panel77.add(titl3, BorderLayout.NORTH);
			panel77.add(new JLabel(""), BorderLayout.WEST);
			panel77.add(scroll3, BorderLayout.CENTER);
			try {
				// Restores the last saved choices from employTrend.doc in the working directory,
				// one per line in this order: district to, district from, school to, school from,
				// year. If the file is missing or a line fails, restoring stops there. The dates
				// are then recomputed from the year by getStart, not read from the file.
				DataInputStream in = new DataInputStream(new FileInputStream("employTrend.doc"));
				DistTO= in.readLine();
				distToC.select(DistTO);
				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scTO = in.readLine();
				scToC.select(scTO);
				scFROM = in.readLine();
				scFromC.select(scFROM);
				year.select(in.readLine());
				schoolYear = year.getSelectedItem().toString().trim();
				getStart();
				dateToC.setText(dateTO);
				dateFromC.setText(dateFROM);
				in.close();
			}
			catch (Exception ie) {
				System.out.println("File did not convert date right");
			}
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			// Ok copies every control into the shared fields and saves them. It then closes the
			// setup, FAQ and detail dialogs, and codeList runs the report from these values.
			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					schoolYear = year.getSelectedItem().toString();
					DistFROM = distFromC.getSelectedItem();
					DistTO = distToC.getSelectedItem();
					scTO = scToC.getSelectedItem();
					scFROM = scFromC.getSelectedItem();
					dateFROM = dateFromC.getText();
					dateTO = dateToC.getText();
					Object[] discV = discL.getSelectedValues();
					try {
						// Writes six lines in the order read back on opening: district to and
						// from, school to and from, year, and then the from date, which is not
						// read back.
						DataOutputStream out = new DataOutputStream(new FileOutputStream("employTrend.doc"));
						out.writeBytes(DistTO + "\n" + DistFROM +"\n");
						out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear + "\n" + dateFROM+"\n");
						out.close();
					}
					catch (Exception ie) {
						System.out.println("referral file not created");
					}
					setupDial.dispose();
					// setupDial2 was created by instruction() before setup opened, and setupDial1
					// at field initialisation, so both exist here.
					setupDial2.dispose();
					setupDial1.dispose();
					codeList(discV);
				}
			});
			// Cancel only closes the dialogs, leaving the blank table in place.
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDial.dispose();
					setupDial1.dispose();
					setupDial2.dispose();
				}
			});
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			southPanel.add(okay);
			southPanel.add(cancel);
			JPanel hold = new JPanel();
			hold.setLayout(new GridLayout(4, 1));
			hold.setBackground(panelbg);
			hold.add(panel8);
			hold.add(panel3);
			hold.add(panel4);
			hold.add(panel5);
			JPanel hold4 = new JPanel();
			hold4.setLayout(new GridLayout(2, 1));
			hold4.setBackground(panelbg);
			hold4.add(hold);
			hold4.add(panel77);
			tempCon.add(hold4, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(420, 70, 340, 400);
			setupDial.setVisible(true);
		}
		catch (Exception setupEx) {
			System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx,
					true);
		}
	}
	// *****************************************************************************//

	/**
	 * 
	 *         getSite - Method Summary: This method is used to retrieve the
	 *         Schools name for use when displaying the school site on the main
	 *         screen.
	 */

	public String getSite() {
		// Looks up the site name for titles and printouts. When both school bounds are equal it
		// asks for that school's sponsor name. Otherwise it queries for school "700" or a blank
		// school. Both queries filter on DistFROM.
		ResultSet tmpRS = null;
		String query = "";
		Vector params = new Vector(1, 1);
		if(scFROM.equals(scTO)){
			query = "Select spname from sponsor where spschool = ?";
			params.addElement(scFROM);
		}
		else{
			query = "Select spname from sponsor where spschool = '700' or spschool = null or spschool =''";
			query = query + " and spname is not null and spname != '' ";
		}
		query = query + " and spdistrict = ?";
		params.addElement(DistFROM);
		try {
			tmpRS = getResults(query, params);
		}
		catch (Exception io) {
			System.out.println(query);
			System.out.println("Error at : " + io);
		}
		String siteName;
		try {
			// When no row is found, or getResults returned null and the access throws, the name
			// falls back to scFROM.
			if(tmpRS.first()){
				siteName = tmpRS.getString("spname");
				siteName.trim();
			}
			else{
				siteName = scFROM;
			}
		}
		catch (Exception ei) {
			System.out.println("site name");
			siteName = scFROM;
		}
		// An empty name becomes "from - to". Before setup both bounds are "", so that case gives "
		// - ".
		if(siteName.equals(""))
			siteName = scFROM + " - " + scTO;
		return siteName;
	} // End of getSite method

	/**
	 * Sets dateFROM to the start date from the calendar row for the selected year and the user's
	 * district and school, and sets dateTO to today. It uses schoolDistrictS and schoolNumberS,
	 * not the range chosen in setup.
	 */
	public void getStart() {
		// An empty school number becomes "700", which is also one of the school values the query
		// accepts.
		if(schoolNumberS.equals("")){
			schoolNumberS = "700";
		}
		// Getting start of school year date
		String calquery = "Select (to_char(clstart, 'mm/dd/yyyy')) as start, (to_char(clend, 'mm/dd/yyyy')) as end from calendar where cltype like '10' and clyear like ?"
					+ " and cldistrict = ?" + " and ( clschool = ? or clschool = '700' or "  + " clschool = '' or clschool is null) and clstart is not null and clend is not null order by clschool";
		Vector params = new Vector(1, 1);
		params.addElement(schoolYear);
		params.addElement(schoolDistrictS);
		params.addElement(schoolNumberS);
		ResultSet tmp = getResults(calquery, params);
		try {
			// The first row in clschool order supplies the start as mm/dd/yyyy text. With no row
			// or any failure both dates become today.
			if(tmp.first()){
				dateTO = getLDate();
				dateFROM = tmp.getString("start");
				dateFROM = dateFROM.trim();
			}
			else{
				dateTO = getLDate();
				dateFROM = getLDate();
			}
		}
		catch (Exception io) {
			dateTO = getLDate();
			dateFROM = getLDate();
			System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
		}
	}
	
	/**
	 * Fills districtVectorV from SetupValue.getDistricts for the master's SA value. An empty
	 * result leaves the list empty.
	 */
	public void District() {
		districtVectorV = new Vector();
		PamsData pd = new PamsData();
		pd = SetupValue.getDistricts(dlink, master.getSA());
		try {
			// first() checks that a row exists, and beforeFirst() rewinds so the while loop reads
			// every row, including the first.
			if(pd.first()) {
				pd.beforeFirst();
				while(pd.next()) {
					districtVectorV.add(pd.getString("district"));
				}
			}
		}
		catch(Exception e) {
			System.out.println("error getting districts: " + e.toString());
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills siteVectorV with the schools for the selected year and the user's district.
	 */
	public void Site() {
		siteVectorV = new Vector();
		com.belbetec.PamsDataTypes.Types.PamsData pd = new PamsData();
		pd = SetupValue.getSchools(dlink, master.getSA(), schoolYear, schoolDistrictS);
		try {
			if(pd.first()) {
				pd.beforeFirst();
				while(pd.next()) {
					siteVectorV.add(pd.getString("schools"));
				}
			}
		}
		catch(Exception e) {
			System.out.println("error getting districts: " + e.toString());
			e.printStackTrace();
		}
	}

	// *****************************************************************************//

	/**
	 * 
	 *         createDistrictList - Method Summary: This method is used to compile a
	 *         vector array of districts from the result set it receives.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		// Makes a list of one-element Vectors, one trimmed spdistrict value per row. A null
		// result, or one whose first() throws, gives an empty list.
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}
			try {
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				Vector colsV;
				do {
					colsV = new Vector(1, 1);
					String dist = stusRS.getString("spdistrict");
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					colsV = new Vector(1, 1);
					colsV.addElement(dist);
					returnV.addElement(colsV);
				}
				while (stusRS.next());
				return returnV;
			}
			return returnV;
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx,
					true);
			return returnV;
		}
	} // End of createDistrictList method
	
	// *****************************************************************************//

	/**
	 * 
	 *         createSiteList - Method Summary: This method is used to compile a
	 *         vector array of schools from the result set it receives.
	 */
	Vector createSiteList(ResultSet stusRS) {
		// Same as createDistrictList for the spschool column. A null spschool becomes "".
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}
			try {
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				Vector colsV;
				do {
					colsV = new Vector(1, 1);
					String site = stusRS.getString("spschool");
					if (site == null) {
						site = "";
					}
					site = site.trim();
					colsV = new Vector(1, 1);
					colsV.addElement(site);
					returnV.addElement(colsV);
				}
				while (stusRS.next());
				return returnV;
			}
			return returnV;
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx,
					true);
			return returnV;
		}
	} // End of createSiteList method
	
	// *****************************************************************************//

	// Setup and place the screen buttons.
	public void setButtons() {
		// Creates the five buttons in the bottom panel. Each also registers this frame as mouse
		// listener, whose methods are empty.
		printB = new PAMSButton("           Print           ", "Print the table");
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
		printB.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object[] options = {"Table",
				"Charts",
				"Table & Charts"};
				// The answer is the index of the chosen option: 0 Table, 1 Charts, 2 both. Closing
				// the box returns -1 and prints nothing.
				int responce = JOptionPane.showOptionDialog(null, "Which Reports will you like to print?",
				              "Printing Options",
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,     //do not use a custom Icon
				options,  //the titles of buttons
				options[2]); //default button title
				if(responce == 0)
					new diPrintTables(myTable2,myTblHeadersV2,getSite(), title);
				else if(responce == 1)
					new diPrintLine(printV,printV,codeV, title);
				else if(responce == 2){
					new diPrintTables(myTable2,myTblHeadersV2,getSite(), title);
					new diPrintLine(printV,printV,codeV, title);
				}
			}});
		setupB.addMouseListener(this);
		setupB.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Setup first blanks the employee table and closes the FAQ and graph dialogs. Each
				// dispose sits in its own try because setupDial3 is null until a graph has been
				// drawn.
				createBlankTable(0);
				try {
					setupDial2.dispose();
				}
				catch(Exception io) {
				}
				try {
					setupDial3.dispose();
				}
				catch(Exception io) {
				}
				try {
					setupDial2.dispose();
					setup();
				}
				catch(Exception ioe) {
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}});
		quitB.addMouseListener(this);
		quitB.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Quit hides and disposes only this frame.
				thisFrame.setVisible(false);
				thisFrame.dispose();
			}});
		helpB.addMouseListener(this);
		helpB.addActionListener( new ActionListener() {		
			public void actionPerformed(ActionEvent io) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					ApplicationHelpScreen disHelp;
					// The help screen is opened by this key string.
					disHelp = new ApplicationHelpScreen("helpdiscEmployTrend");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch(Exception helpEx) {
					myDialog = new showDialog(thisPane,"Unable to access the Help Manual.\n 24Error: "+helpEx,true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
					System.out.println("Unable to show the help program");
				}				
			}});
		termsB.addMouseListener(this);
		termsB.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms terms = new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch (Exception termsEx) {
					myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx,true);	
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}});
		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new javax.swing.border.BevelBorder(BevelBorder.LOWERED));
		// Fixes the button bar height at 50 pixels across the screen width.
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	} // End of setButtons method
	
	/**
	 * Runs the whole report for the chosen incident codes. The order matters: PopulateDates must
	 * fill datesV and rewrite dateFROM before SummaryList, createHiddenTable must fill myTable
	 * before createLine reads it, and createEmployeeTable must follow createHiddenTable so the
	 * scroll pane it removed is added back.
	 */
	void codeList(Object[]disc) {
		// Set up the main table and display it
		PopulateDates();
		Vector list = SummaryList(disc);
		createHiddenTable(list, disc);
		Vector employee = EmployeeList(disc);
		createEmployeeTable(employee, disc);
		// Display the instructions
		try {
			// instruction2 shows the caption and draws the graph. createLine runs here again only
			// if instruction2 lets an exception escape.
			instruction2();
		} 
		catch (Exception io) {
			System.out.println("NO INSTRUCTIONS " + io);
			createLine();
		}
	}
	
	// Splits the selected date range into month periods, at most 11
	void PopulateDates() {
		// Splits the chosen dates into month periods and stores them in datesV, at most 11. It
		// first drops the per-user table myDates plus userId, ignoring any error.
		String query = "", temp = "";;
		try {
			query = "Drop table myDates" + userId;
			dlink.execute(query, false);
		} 
		catch (Exception rsEx) {
		}
		String dateStart = dateFROM;
		// Converts dateFROM from mm/dd/yyyy to yyyy-mm-dd and sets dateStart to the first of that
		// month, e.g. 09/15/2014 gives 2014-09-15 and 2014-09-01. A value without '/' throws on
		// the second token and is left as it is.
		StringTokenizer str = new StringTokenizer(dateFROM, "/");
		try {
		String month = str.nextToken();
		String days = str.nextToken();
		String year = str.nextToken();
		dateFROM = year + "-" + month + "-" + days;
		dateStart = year + "-" + month + "-01";
		}
		catch(Exception io) {
			System.out.println("ALREADY FORMATTED");
		}
		// dateEnd is the first day of the month after dateTO, e.g. 11/20/2014 gives 2014-12-01 and
		// 12/05/2014 gives 2015-01-01.
		String dateEnd = dateTO;
		try {
			StringTokenizer str2 = new StringTokenizer(dateTO, "/");
			String month = str2.nextToken();
			String days = str2.nextToken();
			String year = str2.nextToken();
			if(Integer.parseInt(month) < 12) {
				month = String.valueOf(Integer.parseInt(month) + 1);
				if(Integer.parseInt(month)  < 10)
					month = "0" + month;
			}
			else {
				year = String.valueOf(Integer.parseInt(year) + 1);
				month = "01";
			}
			dateEnd = year + "-" + month + "-01";
		}
		catch(Exception io) {
			System.out.println("DATE FORMAT CORRECTLY");
		}
		int k = 0;
		datesV = new Vector(1, 1);
		// Each pass ends a period at the first of the next month. Only the first period starts at
		// the exact dateFROM. From 09/15/2014 to 11/20/2014 the periods are 2014-09-15 to
		// 2014-10-01, then to 2014-11-01, then to 2014-12-01, where dateStart equals dateEnd. The
		// test compares strings, so an end that is never reached, e.g. dateTO before dateFROM,
		// stops after 11 periods.
		do {
			StringTokenizer str3 = new StringTokenizer(dateStart, "-");
			String year = str3.nextToken();
			String month = str3.nextToken();
			String days = str3.nextToken();
			if(Integer.parseInt(month) < 12) {
				days = "01";
				month = String.valueOf(Integer.parseInt(month) + 1);
				if(Integer.parseInt(month)  < 10)
					month = "0" + month;
			}
			else {
				days = "01";
				month = "01";
				year = String.valueOf(Integer.parseInt(year) + 1);
			}
			temp = year + "-" + month + "-" + days;
			if(k == 0) {
				try {
					Vector dV = new Vector(1, 1);
					dV.addElement(dateFROM);
					dV.addElement(temp);
					datesV.addElement(dV.clone());
					dV = null;
				} 
				catch (Exception rsEx) {
					System.out.println("Error 92: in 'execute', rsEx is: " + rsEx);
				}
			}
			else {
				try {
					Vector dV = new Vector(1, 1);
					dV.addElement(dateStart);
					dV.addElement(temp);
					datesV.addElement(dV.clone());
					dV = null;
				} 
				catch (Exception rsEx) {
					System.out.println("Error 93: in 'execute', rsEx is: " + rsEx);
				}
			}
			dateStart = temp;
			k++;
		}while(!dateStart.equals(dateEnd) && k < 11);
	}
	// *****************************************************************************//

	/**
	 * 
	 *         SummaryList - Method Summary: This method is used to compile a
	 *         vector array of the monthly counts of students with referrals
	 *         for white, black and other students.
	 */

	Vector SummaryList(Object[] disc) {
		// Builds one summary row per month period: period number, start date and the counts of
		// distinct students with referrals in that period whose stethnic is '0' (White), '1'
		// (Black) or greater than '1' (Other).
		Vector returnV = new Vector(1, 1);
		try {
			// White query
			String query8 = "Select count(distinct stsidno), to_date(?,'yyyy-mm-dd') as startDate from stu0001, discipline ";
			Vector params8 = new Vector(1, 1);
			query8 = query8 + " where styear = ?";
			query8 = query8 + " and (stdistrict >= ? and stdistrict <= ?";
			query8 = query8 + " ) and (stschool >= ? and stschool <= ?)";
			addRangeParams(params8);
			query8 = query8 + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
			query8 = query8 + " and stethnic = '0' ";
			try {
				if(disc.length > 0 && !disc[0].toString().equals("0")) {
					String test = disc[0].toString();
					StringTokenizer str = new StringTokenizer(test, " ");
					test = str.nextToken();
					query8 = query8 + " and (diicode1 = ? ";
					params8.addElement(test);
					for(int k = 1; k < disc.length; k++) {
						if(!disc[k].toString().equals("0")) {
							String test2 = disc[k].toString();;
							StringTokenizer str2 = new StringTokenizer(test2, " ");
							test2 = str2.nextToken();
							query8 = query8 + "or diicode1 = ? ";
							params8.addElement(test2);
						}
					}
					query8 = query8 + ")";
				}
			}
			catch (Exception io) {
				System.out.println("No disc");
			}
			// A student counts only if stldate is empty or later than the end date bound here, and
			// the referral date lies in the half-open period, start included and end excluded.
			query8 = query8 + " and (stldate is null or stldate > to_date(?,'yyyy-mm-dd')) and dirdate >= ";
			query8 = query8 + " to_date(?,'yyyy-mm-dd') and dirdate < to_date(?,'yyyy-mm-dd')";
			query8 = query8 + " order by startDate";
			
			// Black Query
			String query1 = "Select count(distinct stsidno), to_date(?,'yyyy-mm-dd') as startDate from stu0001, discipline ";
			Vector params1 = new Vector(1, 1);
			query1 = query1 + " where styear = ?";
			query1 = query1 + " and (stdistrict >= ? and stdistrict <= ?";
			query1 = query1 + " ) and (stschool >= ? and stschool <= ?)";
			addRangeParams(params1);
			query1 = query1 + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
			query1 = query1 + " and stethnic = '1' ";
			try {
				if(disc.length > 0 && !disc[0].toString().equals("0")) {
					String test = disc[0].toString();
					StringTokenizer str = new StringTokenizer(test, " ");
					test = str.nextToken();
					query1 = query1 + " and (diicode1 = ? ";
					params1.addElement(test);
					for(int k = 1; k < disc.length; k++) {
						if(!disc[k].toString().equals("0")) {
							String test2 = disc[k].toString();;
							StringTokenizer str2 = new StringTokenizer(test2, " ");
							test2 = str2.nextToken();
							query1 = query1 + "or diicode1 = ? ";
							params1.addElement(test2);
						}
					}
					query1 = query1 + ")";
				}
			}
			catch (Exception io) {
				System.out.println("No disc");
			}
			query1 = query1 + " and (stldate is null or stldate > to_date(?,'yyyy-mm-dd')) and dirdate >= ";
			query1 = query1 + " to_date(?,'yyyy-mm-dd') and dirdate < to_date(?,'yyyy-mm-dd') group by startDate";
			query1 = query1 + " order by startDate";
			
			// Other query
			String query2 = "Select count(distinct stsidno), to_date(?,'yyyy-mm-dd') as startDate from stu0001, discipline ";
			Vector params2 = new Vector(1, 1);
			query2 = query2 + " where styear = ?";
			query2 = query2 + " and (stdistrict >= ? and stdistrict <= ?";
			query2 = query2 + " ) and (stschool >= ? and stschool <= ?)";
			addRangeParams(params2);
			query2 = query2 + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
			query2 = query2 + " and stethnic > '1' ";
			try {
				if(disc.length > 0 && !disc[0].toString().equals("0")) {
					String test = disc[0].toString();
					StringTokenizer str = new StringTokenizer(test, " ");
					test = str.nextToken();
					query2 = query2 + " and (diicode1 = ? ";
					params2.addElement(test);
					for(int k = 1; k < disc.length; k++) {
						if(!disc[k].toString().equals("0")) {
							String test2 = disc[k].toString();;
							StringTokenizer str2 = new StringTokenizer(test2, " ");
							test2 = str2.nextToken();
							query2 = query2 + "or diicode1 = ? ";
							params2.addElement(test2);
						}
					}
					query2 = query2 + ")";
				}
			}
			catch (Exception io) {
				System.out.println("No disc");
			}
			query2 = query2 + " and (stldate is null or stldate > to_date(?,'yyyy-mm-dd')) and dirdate >= ";
			query2 = query2 + " to_date(?,'yyyy-mm-dd') and dirdate < to_date(?,'yyyy-mm-dd') group by startDate";
			query2 = query2 + " order by startDate";
			// The three statements are prepared once and rebound for every period.
			PreparedStatement q8PS = dlink.prepareStatement(query8, true);
			PreparedStatement q1PS = dlink.prepareStatement(query1, true);
			PreparedStatement q2PS = dlink.prepareStatement(query2, true);
			try {
				for (int d = 0; d < datesV.size(); d++) {
					try {
						Vector tV = (Vector)datesV.elementAt(d);
						if(tV == null)
							tV = new Vector(1, 1);
						if(tV.size() > 0) {
							String sdateS = StringUtil.scrub(tV.elementAt(0).toString());
							String edateS = StringUtil.scrub(tV.elementAt(1).toString());
							// Binding order: 1 is the start date, then the params8 values from
							// index 2, and setParams returns the next free index n. Then n is the
							// end date for stldate, n + 1 the start and n + 2 the end. With two
							// incident codes params8 has seven values at 2 to 8, so n is 9.
							q8PS.setString(1, sdateS);
							int n = setParams(q8PS, params8, 2);
							q8PS.setString(n, edateS);
							q8PS.setString(n + 1, sdateS);
							q8PS.setString(n + 2, edateS);
							q1PS.setString(1, sdateS);
							n = setParams(q1PS, params1, 2);
							q1PS.setString(n, edateS);
							q1PS.setString(n + 1, sdateS);
							q1PS.setString(n + 2, edateS);
							q2PS.setString(1, sdateS);
							n = setParams(q2PS, params2, 2);
							q2PS.setString(n, edateS);
							q2PS.setString(n + 1, sdateS);
							q2PS.setString(n + 2, edateS);
							ResultSet rs8 = q8PS.executeQuery();
							ResultSet rs1 = q1PS.executeQuery();
							ResultSet rs2 = q2PS.executeQuery();
							// The white query has no GROUP BY, so it gives one row for every
							// period (count 0 when none); the other two group by one start date,
							// so each gives at most one row. rs1 and rs2 are advanced together
							// with rs8 to stay on the same period.
							if(rs8 != null) {
								if(rs8.first()) {
									rs8.beforeFirst();
									if(rs1 != null) {
										rs1.beforeFirst();
									}
									if(rs2 != null) {
										rs2.beforeFirst();
									}
									while (rs8.next()) {
										String startDate = rs8.getString("startDate");
										// The unaliased count column is read by the label "count".
										int white = rs8.getInt("count");
										int black = 0;
										int other = 0;
										try{
											if(rs1 != null){
												// When the Black or Other query has no row for the
												// period, getInt throws and the count stays 0.
												rs1.next();
												black = rs1.getInt("count");
											}
										}
										catch(Exception e){
										}
										try{
											if(rs2 != null){
												rs2.next();
												other = rs2.getInt("count");
											}
										}
										catch(Exception e){
										}
										Vector colsV = new Vector(1, 1);
										// The start date is reshaped from yyyy-mm-dd to MM-dd-yy,
										// e.g. "2014-09-01" becomes "14-09-01" and then
										// "09-01-14", which createLine cuts into month and year.
										colsV.add(String.valueOf(d+1));
										startDate = startDate.substring(2);
										startDate = startDate.substring(3) + "-" + startDate.substring(0,2);
										colsV.add(startDate);
										colsV.add(String.valueOf(white));
										colsV.add(String.valueOf(black));
										colsV.add(String.valueOf(other));
										returnV.add(colsV.clone());
										colsV = null;
										try{
											rs1.next();
										}
										catch(Exception e){
											e.printStackTrace();
										}
										try{
											rs2.next();
										}
										catch(Exception e){
											e.printStackTrace();
										}
									}
								}
								else {
									// With no White row the period is still listed, with the raw
									// start date and three zero counts.
									try {
										Vector colsV = new Vector(1, 1);
										colsV.add(String.valueOf(d+1));
										colsV.add(sdateS);
										colsV.add("0");
										colsV.add("0");
										colsV.add("0");
										returnV.add(colsV.clone());
										colsV = null;
									}
									catch(Exception e) {
										e.printStackTrace();
									}
								}
							}
							else {
								try {
									Vector colsV = new Vector(1, 1);
									colsV.add(String.valueOf(d+1));
									colsV.add(sdateS);
									colsV.add("0");
									colsV.add("0");
									colsV.add("0");
									returnV.add(colsV.clone());
									colsV = null;
								}
								catch(Exception e) {
									e.printStackTrace();
								}
							}
							// Each result set is closed after its period. A failure here is
							// printed and the loop goes on.
							try{
								rs8.close();
								rs8 = null;
							}
							catch(Exception e){
								e.printStackTrace();
							}
							try{
								rs1.close();
								rs1 = null;
							}
							catch(Exception e){
								e.printStackTrace();
							}
							try{
								rs2.close();
								rs2 = null;
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			try{
				q8PS.close();
				q8PS = null;
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try{
				q1PS.close();
				q1PS = null;
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try{
				q2PS.close();
				q2PS = null;
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		catch (Exception convertRSEx) {
			processDialog.dispose();
			System.out.println("Error 41: in 'summaryList', exception convertRSEx is:  " + convertRSEx);
		}
		// Return the vector array of monthly counts.
		return returnV;
	}
	
	/**
	 * Returns one row per referring employee with counts of referrals, minor, major, White, Black
	 * and Other, plus the first and last name in two extra cells, followed by a TOTAL row. All
	 * referrals in the range come from one query sorted by employee first and then last name.
	 */
	Vector EmployeeList(Object[] disc) {
		Vector returnV = new Vector(1, 1);
		Vector colsV = new Vector(1, 1);
		String query = "Select direpbylname, direpbyfname, stethnic, diadact1,diadact2, diadact3, diadact4, dirdate ";
		Vector params = new Vector(1, 1);
		query = query + " from discipline,stu0001   where styear = ?";
		query = query + " and (stdistrict >= ? and stdistrict <= ?";
		query = query + " ) and (stschool >= ? and stschool <= ?)";
		addRangeParams(params);
		query = query + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
		try {
			if(disc.length > 0 && !disc[0].toString().equals("0")) {
				String test = disc[0].toString();
				StringTokenizer str = new StringTokenizer(test, " ");
				test = str.nextToken();
				query = query + " and (diicode1 = ? ";
				params.addElement(test);
				for(int k = 1; k < disc.length; k++) {
					if(!disc[k].toString().equals("0")) {
						String test2 = disc[k].toString();;
						StringTokenizer str2 = new StringTokenizer(test2, " ");
						test2 = str2.nextToken();
						query = query + "or diicode1 = ? ";
						params.addElement(test2);
					}
				}
				query = query + ")";
			}
		}
		catch (Exception io) {
			System.out.println("No disc");
		}
		// Sorting by name keeps each employee's referrals together, which the single-pass
		// totalling below needs.
		query =  query + " and dirdate <= CAST(? AS date) and dirdate >= CAST(? AS date) " +
		" order by direpbyfname,direpbylname";
		params.addElement(dateTO);
		params.addElement(dateFROM);

		// Perform the queries on the database and return the results to a resultSet.
		ResultSet stusRS = getResults(query, params);
		try {
			if (stusRS == null) {
				return returnV;
			}
			try {
				// Move to the first record in the resultSet returned;
				// if an error occurs, an empty list is returned.
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			// Total the referrals per employee, then add a grand total row.
			if (stusRS.first()) {
				String prevName = "", prevFirst = "", prevLast = "";
				int totalMaj = 0;
				int totalMin = 0;
				int totalRef = 0;
				int totalBlack = 0;
				int totalWhite = 0;
				int totalOther = 0;
				int StotalMaj = 0;
				int StotalMin = 0;
				int StotalRef = 0;
				int StotalBlack = 0;
				int StotalWhite = 0;
				int StotalOther = 0;
				// Creates the progress dialog and bar that the loop updates.
				showProcessingMsg();
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
				do {
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					colsV = new Vector(1, 1);
					String fname = stusRS.getString("direpbyfname");
					if (fname == null || fname == "") {
						fname = " ";
					}
					fname = fname.trim();
					String lname = stusRS.getString("direpbylname");
					if (lname == null || lname == "") {
						lname = " ";
					}
					lname = lname.trim();
					String name = fname + " " + lname;
					// When the name changes, the cursor steps back one row, the previous
					// employee's totals are written and reset, and the counter is undone. The
					// loop's next() then returns to the same row, which is counted under the new
					// name. For rows A, A, B: A is counted twice, B triggers the step back and A's
					// row (2), then B is counted on the second visit. name always contains a
					// space, so it never equals the initial "".
					if(!name.equals(prevName) && !prevName.equals("")){
						stusRS.previous();
						procCounter--;
						// Add the previous employee's totals to the returnV info
						colsV = new Vector(1, 1);
						colsV.addElement(prevName);
						colsV.addElement(String.valueOf(totalRef));
						colsV.addElement(String.valueOf(totalMin));
						colsV.addElement(String.valueOf(totalMaj));
						colsV.addElement(String.valueOf(totalWhite));
						colsV.addElement(String.valueOf(totalBlack));
						colsV.addElement(String.valueOf(totalOther));
						colsV.addElement(prevFirst);
						colsV.addElement(prevLast);
						returnV.addElement(colsV);
						StotalRef = StotalRef + totalRef;
						StotalMin = StotalMin + totalMin;
						StotalMaj = StotalMaj + totalMaj;
						StotalOther = StotalOther + totalOther;
						StotalWhite = StotalWhite + totalWhite;
						StotalBlack = StotalBlack + totalBlack;
						totalRef = 0;
						totalMin = 0;
						totalMaj = 0;
						totalWhite = 0;
						totalBlack = 0;
						totalOther = 0;
					}
					else{
						String ethnic = stusRS.getString("stethnic");
						if (ethnic == null || ethnic == "") {
							ethnic = " ";
						}
						ethnic = ethnic.trim();
						// Ethnic codes containing '0' count as White, else those containing '1' as
						// Black, and anything else, blank included, as Other.
						if(ethnic.indexOf('0') > -1){
							totalWhite = totalWhite + 1;
						}
						else if(ethnic.indexOf('1') > -1){
							totalBlack = totalBlack + 1;
						}
						else{
							totalOther = totalOther + 1;
						}
						// A referral counts as major when any of its four action values has a '6'
						// after the first character, and as minor otherwise. Null or empty actions
						// become "0".
						boolean act = false;
						String action = stusRS.getString("diadact1");
						if (action == null || action == "") {
							action = "0";
						}
						action = action.trim();
						if (action.indexOf('6') > 0) {
							act = true;
						}
						action = stusRS.getString("diadact2");
						if (action == null || action == "") {
							action = "0";
						}
						action = action.trim();
						if (action.indexOf('6') > 0) {
							act = true;
						}
						action = stusRS.getString("diadact3");
						if (action == null || action == "") {
							action = "0";
						}
						action = action.trim();
						if (action.indexOf('6') > 0) {
							act = true;
						}
						action = stusRS.getString("diadact4");
						if (action == null || action == "") {
							action = "0";
						}
						action = action.trim();
						if (action.indexOf('6') > 0) {
							act = true;
						}
						if(act){
							totalMaj = totalMaj + 1;
						}
						else{
							totalMin = totalMin + 1;
						}
						totalRef = totalRef + 1;
					}
					prevName = name;
					prevFirst = fname;
					prevLast = lname;
				} while (stusRS.next());
				try{
					processDialog.dispose();			
				}
				catch(Exception e){
					e.printStackTrace();
				}
				// Add the last employee's totals to the returnV info
				colsV = new Vector(1, 1);
				colsV.addElement(prevName);
				colsV.addElement(String.valueOf(totalRef));
				colsV.addElement(String.valueOf(totalMin));
				colsV.addElement(String.valueOf(totalMaj));
				colsV.addElement(String.valueOf(totalWhite));
				colsV.addElement(String.valueOf(totalBlack));
				colsV.addElement(String.valueOf(totalOther));
				colsV.addElement(prevFirst);
				colsV.addElement(prevLast);
				returnV.addElement(colsV);
				StotalRef = StotalRef + totalRef;
				StotalMin = StotalMin + totalMin;
				StotalMaj = StotalMaj + totalMaj;
				StotalOther = StotalOther + totalOther;
				StotalWhite = StotalWhite + totalWhite;
				StotalBlack = StotalBlack + totalBlack;
				colsV = new Vector(1, 1);
				colsV.addElement("TOTAL");
				colsV.addElement(String.valueOf(StotalRef));
				colsV.addElement(String.valueOf(StotalMin));
				colsV.addElement(String.valueOf(StotalMaj));
				colsV.addElement(String.valueOf(StotalWhite));
				colsV.addElement(String.valueOf(StotalBlack));
				colsV.addElement(String.valueOf(StotalOther));
				colsV.addElement("");
				colsV.addElement("");
				returnV.addElement(colsV);
				try{
					processDialog.dispose();
					return returnV;			
				}
				catch(Exception e){
					e.printStackTrace();
					return returnV;
				}
			}
			return returnV;
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'sblcList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx,
					true);
			return returnV;
		}
	} // End of EmployeeList method
	
	/**
	 * Opens the non-modal FAQ dialog with 17 label rows and then the setup dialog. Since setup is
	 * modal, this returns only after setup closes.
	 */
	void instruction() throws IOException {
		try {
			setupDial2 = new JDialog(this, "FAQ Box", false);
			setupDial2.setBackground(Color.red);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);
			panel9.setLayout(new GridLayout(17, 1));
			JLabel rules = new JLabel("  ");
			JLabel rules1 = new JLabel("   ");
			JLabel rules2 = new JLabel("  ");
			JLabel rules3 = new JLabel(" ");
			JLabel rules4 = new JLabel(" ");
			JLabel rules5 = new JLabel(" ,");
			JLabel rules6 = new JLabel(" ");
			JLabel rules7 = new JLabel(" ");
			JLabel rules8 = new JLabel(" ");
			JLabel rules9 = new JLabel(" ");
			JLabel rules10 = new JLabel("  ");
			JLabel rules11 = new JLabel(" ");
			JLabel rules12 = new JLabel("  ");
			JLabel rules13 = new JLabel(" ");
			JLabel rules14 = new JLabel(" ");
			JLabel rules15 = new JLabel(" ");
			JLabel rules16 = new JLabel(" ");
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
			rules10.setForeground(yellowColor);
			rules11.setForeground(yellowColor);
			rules12.setForeground(yellowColor);
			rules13.setForeground(yellowColor);
			rules14.setForeground(yellowColor);
			rules15.setForeground(yellowColor);
			rules16.setForeground(yellowColor);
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
			panel9.add(rules10);
			panel9.add(rules11);
			panel9.add(rules12);
			panel9.add(rules13);
			panel9.add(rules14);
			panel9.add(rules15);
			panel9.add(rules16);
			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(Color.red);
			setupDial2.setBounds(10, 150, 330, 350);
			setupDial2.setVisible(true);
			setup();
		}
		catch (Exception setupEx) {
			System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx,
					true);
		}
	}

	/**
	 * Opens a small caption dialog under the graph area and then draws the graph with createLine.
	 * It replaces setupDial2, which setup's Ok and Cancel buttons close.
	 */
	void instruction2() throws IOException {
		try {
			setupDial2 = new JDialog(this, "FAQ Box", false);
			setupDial2.setBackground(Color.red);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);
			panel9.setLayout(new GridLayout(2, 1));
			JLabel rules;
			rules = new JLabel(" THE GRAPH DISPLAYS DISCIPLINE REFERRALS BY MONTH FOR WHITES,");
			JLabel rules1 = new JLabel(" BLACKS, AND OTHERS.");
			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			panel9.add(rules);
			panel9.add(rules1);
			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(Color.red);
			setupDial2.setBounds(400, 460, 480, 60);
			setupDial2.setVisible(true);
			createLine();
		}
		catch (Exception setupEx) {
			System.out.println("in 'detailDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the detail screen. \n 23Error: " + setupEx,
					true);
		}
	}
	
	// *****************************************************************************//

	/**
	 * 
	 *         showDate - Method Summary: This method is used to display the
	 *         selected date to the JTextField communication area. If they had
	 *         selected one prior to clicking in the date box, it will retain the
	 *         date and display it back to them.
	 */

	public void showDate(JTextField datetxt, int ss) {
		// Get the current date in the JTextField datetxt
		String curDateStr = datetxt.getText();
		// Text of six or eight digits without slashes is reshaped before the picker opens, e.g.
		// "09152014" becomes "2014/09/15" and "091514" becomes "14/09/15". Text already containing
		// '/' is passed on as it is.
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "/" + month + "/" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "/" + month + "/" + day;
		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		// Let the user pick a date
		GetADate newDate = new GetADate(curDateStr);
		// Get the date the user picked
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}
		// Format the date
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		// The code expects makeDate to return year/month/day and rebuilds it as month/day/year,
		// e.g. "2014/09/15" becomes "09/15/2014".
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = month + "/" + datefix.nextToken() + "/" + year;
		finDateStr = dates;
		boolean dateCheck = false;
		if (dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			int whatDay = today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		}
		else {
			datetxt.setText(finDateStr);
		}
		// ss 1 updates dateTO and ss 2 updates dateFROM. Other values only change the text field.
		if(ss == 1){
			dateTO = finDateStr;
		}
		else if(ss == 2) {
			dateFROM = finDateStr;
		}
	} // End of showDate method
	
	// *****************************************************************************//

	/**
	 * 
	 *         showProcessingMsg - Method Summary: This method is used to display
	 *         the processing screen dialog box when converting resultSets to
	 *         vectors.
	 */

	private void showProcessingMsg() {
		// Creates a new non-modal progress dialog with a fresh label, panels and bar on each call.
		// Callers must call this before touching processLabel, processPanel2 or pbar.
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = this.getSize();
		processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// The maximum of 500 is replaced by the callers with the row count.
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		// setBounds overrides the size and centred location set above, so the dialog always opens
		// at 200,300 with size 400x100.
		processDialog.setBounds(200, 300, 400, 100);
		// From here on the frame closes only through the windowClosing listener from jbInit, which
		// disposes it.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.setVisible(true);
	}
	
	// *****************************************************************************//

	/**
	 * 
	 *         getLDate - Method Summary: This method is used to get the current
	 *         date.
	 */

	private String getLDate() {
		// Returns today's date as MM/dd/yyyy, e.g. "09/15/2014".
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		// GregorianCalendar used to get today's date
		GregorianCalendar realDate = new GregorianCalendar();
		// Use to modify the representation of the date received from calendar
		dateform.applyPattern(dateformat);
		// formatting the date from calendar
		currdate = dateform.format(realDate.getTime());
		return currdate;
	} // End of getLDate method
	
	// *****************************************************************************//

	/**
	 * 
	 *         version - Method Summary: Returns the program version shown in
	 *         the title.
	 */

	private String version() {
		// The version text is appended to every frame title.
		return "02.26.14.1 XYZ";
	} // End of version method

	// *****************************************************************************//

	/**
	 * 
	 * compareSpec - Method Summary: This method is used to check the special ed
	 * codes of a students to see if the correct special ed code is on file.
	 */

	private boolean compareSpec(String data) {
		// True when the trimmed value is one of the listed two-letter codes. Null is treated as ""
		// and gives false.
		boolean result = false;
		if (data == null) {
			data = "";
		}
		data = data.trim();
		if (data.equals("SE") || data.equals("GT") || data.equals("HB") || data.equals("RA") || data.equals("RC")
				|| data.equals("RC") || data.equals("RE") || data.equals("RI") || data.equals("RS")) {
			result = true;
		}
		else {
			result = false;
		}
		return result;
	} // End of compareSpec method
	
	// *****************************************************************************//

	/**
	 * 
	 * getResults - Method Summary: This is the main query selection area. Here
	 * this method will receive a query, send it to dlink for retrieval of the
	 * data and return the data to the caller. Null is returned when no records
	 * are found or the query fails.
	 */

	ResultSet getResults(String query) {
		// Runs an unparameterised query. It returns the result on its first row, or null when
		// there are no rows or the query fails. Failures during the first-row check and outside
		// the inner try also show a message over the setup dialog.
		ResultSet myRS = null;
		try {
			String newQuery = query;
			try {
				myRS = dlink.executeQuery(newQuery, false);
				System.out.println("queryS is: " + newQuery);
			}
			catch (Exception rsEx) {
				System.out.println("Error 94: in 'getResultsRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}
			try {
				// Move to the first record in the resultSet returned.
				if (myRS.first())
					return myRS;
			}
			catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getResults', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		}
		catch (Exception RSEx) {
			System.out.println("in 'getResults', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
			// An unexpected failure returns whatever result was obtained, which may not be null.
			return myRS;
		}
		String msg = "No records were found for:\n\n";
		return null;
	} // End of getResults method

	/**
	 * Runs a query whose ? markers are filled, in order, from params.
	 * Null is returned when no records are found or the query fails.
	 */
	private ResultSet getResults(String query, Vector params) {
		// Prepares the query, binds params from index 1 and executes it. The caller gets the
		// result positioned on the first row, or null when there are no rows or anything fails, so
		// every caller must treat null as no data.
		try {
			PreparedStatement ps = dlink.prepareStatement(query, true);
			setParams(ps, params, 1);
			ResultSet myRS = ps.executeQuery();
			System.out.println("queryS is: " + query);
			if (myRS != null && myRS.first())
				return myRS;
		}
		catch (Exception rsEx) {
			System.out.println("Error 94: in 'getResults', rsEx is: " + rsEx);
			System.out.println("queryS is: " + query);
		}
		return null;
	}

	// Binds the values in params starting at index; returns the next free index.
	private int setParams(PreparedStatement ps, Vector params, int index) throws SQLException {
		// Binds each element as a string from index on and returns the next free index, e.g. index
		// 2 with three values binds 2, 3 and 4 and returns 5. Every element must be a String, or
		// the cast fails.
		for (int i = 0; i < params.size(); i++) {
			ps.setString(index++, (String) params.elementAt(i));
		}
		return index;
	}

	// Adds the school year, district range and school range values.
	private void addRangeParams(Vector params) {
		// The order must match each query's first five placeholders: styear, district from,
		// district to, school from, school to.
		params.addElement(schoolYear);
		params.addElement(DistFROM);
		params.addElement(DistTO);
		params.addElement(scFROM);
		params.addElement(scTO);
	}
	
	/**
	 * Opens a non-modal list of admin actions whose first entry is replaced by "00 ALL ACTIONS"
	 * and preselected. It reassigns the shared discL field, which setup's Ok button also reads.
	 */
	void skipCodes(Vector code) throws IOException {
		try {
			setupDial1 = new JDialog(this, "Action Taken", false);
			setupDial1.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());

			setupDial1.setBackground(panelbg);
			JPanel codePanel2 = new JPanel();
			codePanel2.setBackground(panelbg);
			Vector discV = manualLoader.getVector("admin_actions");
			// setElementAt(…, 0) needs the loaded list to have at least one element.
			discV.setElementAt("00 ALL ACTIONS", 0);
			discL = new JList(discV);
			JScrollPane scroll = new JScrollPane(discL, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			discL.setBackground(yellowColor);
			discL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			discL.setSelectedIndex(0);
			codePanel2.add(discL);
			JPanel southPanel = new JPanel();
			tempCon.add(codePanel2, BorderLayout.CENTER);
			blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 120, 220, 360);
			setupDial1.setVisible(true);
		}
		catch (Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the special code screen. \n 23Error: "
					+ setupEx, true);
		}
	}
	
	/**
	 * Returns the manualReader combo box for the code with a single "" entry moved to the front
	 * and selected.
	 */
	private JComboBox ComboLoader(String code) {
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		// Remove the blank item
		tempBox.removeItem("");
		// Insert at the 0 posistion Blank
		tempBox.insertItemAt("", 0);
		// Force default to the blank item
		tempBox.setSelectedItem("");
		return tempBox;
	} // End of ComboLoader method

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

	/**
	 * Receives change events from every table model the create*Table methods register with; it
	 * does nothing with them.
	 */
	public void tableChanged(TableModelEvent e) {
	}
	
	/**
	 * The buttons register this frame as mouse listener; all five mouse callbacks are empty, so
	 * the buttons act only through their ActionListeners.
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
	
} // End of discEmployTrend class
