/*
 * Builds a discipline report frame that counts discipline records per school by code over a chosen
 * district, school, date and school-year range, and lets the user drill from a count down to the
 * students behind it. The constructor checks permission and jbInit lays out the frame. The Setup
 * dialog's Ok handler stores the ranges in fields and calls codeList, which queries the records
 * and hands them to specialList or specialList2 to make per-school rows for createEditableTable to
 * show. Selecting a count cell re-queries with the same fields, then studentList and stuPanel show
 * the matching students. The mode flags, range fields, orderC column names and myTblHeadersV tie
 * these steps together.
 */
package pams.disc;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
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
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.event.MouseAdapter;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.JCheckBox;
import pams.misc.miscCoConnection;
import pams.misc.miscSpedDet;
import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import pams.misc.miscGraphPrint;

/**
 * Frame that owns both the summary table and the student list. It implements the column-model,
 * table-model and mouse listener interfaces only with empty callbacks. All real reactions are
 * anonymous listeners created in setButtons, setup and the two table builders.
 */
public class diCivilRightsRpt extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
	/**
	 * Year picker created fresh on every setup call. Its selected item becomes schoolYear when Ok
	 * is pressed, and the saved-defaults file read in setup can preselect it.
	 */
	Choice       year;
	//sets the background panel color
	Color        black                 = new Color(0,0,0);
	/**
	 * Light cyan background for every code-count column of the summary table and for the first
	 * three columns of the student table.
	 */
	Color        blueColor             = new Color(204, 255, 255);
	Color        brightGreen           = new Color(0, 204, 51);
	/**
	 * Light green marks the identifying columns: Dist and School in the two-column layout, Dist, T
	 * and School in the three-column layout, and the ethnic, grade and gender columns of the
	 * student table.
	 */
	Color        greenColor            = new Color(204, 255, 204);
	/**
	 * Background shared by the frame's content pane, the table panels, the setup and student
	 * dialogs and their sub-panels.
	 */
	Color        panelbg               = new Color(102, 153, 153);
	Color        pinkColor             = new Color(254, 82, 212);

	Color        white                 = new Color(255, 255, 255);
	/**
	 * Pale yellow for date fields, choices, setup label text, the title and button panels, and the
	 * referral columns of the student table.
	 */
	Color        yellowColor           = new Color(250, 251, 206);


	/**
	 * Opened by each list builder only when install is true and spedFlag or nonFlag is set,
	 * through miscCoConnection for the current schoolYear. It is then handed to miscSpedDet once
	 * per record.
	 */
	Connection   JSPEDcon              = null;

	//sets up the container
	Container    thisPane;

	//sets up the frame
	Frame        thisFrame;
	JComboBox    enthn;
	JComboBox    sped;
	/**
	 * Non-modal progress window rebuilt by showProcessingMsg at the start of each list builder and
	 * disposed after the builder's record loop.
	 */
	JDialog      processDialog;

	/**
	 * Modal setup dialog. getStus parents its error messages on this dialog's content pane, so
	 * setup creates it before District and Site run their first queries.
	 */
	JDialog      setupDial;
	JDialog				 setupDial1						= new JDialog();
	/**
	 * Student list dialog built by stuPanel. setup's Ok and Cancel dispose it inside a try because
	 * it is still null before the first drill-down.
	 */
	JDialog		   setupDial2;
	/**
	 * Text line of the progress window, rewritten once per record with the record number, the row
	 * count and the student id.
	 */
	JLabel       processLabel;

	//sets up JPanel box
	JPanel       contentPane;
	/**
	 * Bottom panel holding the five action buttons; setButtons gives it the full screen width and
	 * a height of 50.
	 */
	JPanel       myButtonPanel           = new JPanel();
	/**
	 * Top panel whose single red label names the current report; both table builders clear and
	 * refill it.
	 */
	JPanel       myProgNamePanel         = new JPanel();
	/**
	 * Holds the scroll pane of the student table; stuPanel puts this panel in the centre of the
	 * student dialog.
	 */
	JPanel       myStuPanel              = new JPanel();
	/**
	 * Centre panel of the frame; createEditableTable swaps the summary table's scroll pane out of
	 * and into it on every rebuild.
	 */
	JPanel       myTablePanel            = new JPanel();
	JPanel       processPanel;

	JPanel       processPanel2;

	/**
	 * Initial bar only. showProcessingMsg replaces it with a new bar, and the list builders set
	 * that bar's maximum to their row count.
	 */
	JProgressBar pbar                    = new JProgressBar();
	JScrollPane  myStuScroll             = new JScrollPane();
	JScrollPane  myTblScroll             = new JScrollPane();
	/**
	 * Student table; createStuTable assigns a new JTable here on every drill-down.
	 */
	JTable       myStu                   = new JTable();

	/**
	 * Summary table. createEditableTable assigns a new JTable here on every rebuild, so the print
	 * action, the column sizers and the selection listeners all read this field rather than
	 * keeping a reference of their own.
	 */
	JTable       myTable                 = new JTable();
	JTextField   dateToC;
	Master         master;
	PAMSButton        	 helpB;
	PAMSButton           printB;
	PAMSButton           quitB;
	PAMSButton           setupB;
	PAMSButton           termsB;

	/**
	 * District bounds, compared as text against stdistrict and both inclusive. They are set by the
	 * district choices' item listeners, then by the saved-defaults file, and finally by the Ok
	 * handler.
	 */
	String DistFROM                      = "";
	String DistTO                        = "";
	/**
	 * Access level: "RW" when master.pk is not "Y", otherwise the pass type from secadd. "NA"
	 * stops the constructor before the frame is laid out.
	 */
	String Permit                        = "";
	String SkipCodeNo;
	String asOfDate;
	String codeName;
	/**
	 * Inclusive referral-date bounds in the form yyyy-MM-dd, compared as text against dirdate in
	 * every record query. setup starts both at today's date.
	 */
	String dateFROM;
	String dateFromS;
	String dateOut;
	String dateTO;
	String dateToS;
	String ethnicCode;
	/**
	 * Grade bounds, compared as text with stgrade. A gradeFROM of "-1" together with a gradeTO
	 * other than "-1" switches the queries to a clause that accepts grade "-1" or the range "00"
	 * to gradeTO.
	 */
	String gradeFROM;
	String gradeTO;
	String homeString;
	String race                          = "";
	/**
	 * School bounds, compared as text with stschool. getSite shows one school's name when they are
	 * equal and "from - to" when they differ.
	 */
	String scFROM                        = "";
	String scTO                          = "";
	String schoolDistrictS               = "";
	String schoolNumberS                 = "";
	/**
	 * Year filter for styear in the record queries and for spyear in the school-name lookups; the
	 * Ok handler replaces it with the year choice.
	 */
	String schoolYear                    = "0203";
	/**
	 * Extra text appended to the on-screen report title and passed to every print grid.
	 */
	String trueTitle                     = "";

	TableModel model;
	TableSorter tableSorter;

	Vector code                          = new Vector(1, 1);

	/**
	 * District codes from sponsor, each wrapped in its own one-element Vector, so setup strips the
	 * square brackets that Vector.toString adds.
	 */
	Vector districtVectorV;

	/**
	 * Eleven student-table headers, used when incFlag is set and every discipline record gets its
	 * own row.
	 */
	Vector myStuHeadersV                 = new Vector(1, 1);

	/**
	 * The first six student headers, site through gender, used when each student gets a single
	 * row.
	 */
	Vector myStuHeadersV2                = new Vector(1, 1);

	/**
	 * Headers of the summary table, rebuilt by codeList as the identifying columns, the code
	 * titles and Other. Their count drives the column sizers, the legend range and the choice
	 * between the two print grids.
	 */
	Vector myTblHeadersV                 = new Vector(1, 1);
	/**
	 * School codes from sponsor, wrapped in one-element Vectors the same way as districtVectorV.
	 */
	Vector siteVectorV;
	/**
	 * Report mode flags. Among the seven mode flags only actFlag starts true, so a run without
	 * changes counts admin action codes. The titles test the flags in the order inFlag, teaFlag,
	 * actFlag, sisFlag, bincFlag, bactFlag, while codeList and the list builders test them in
	 * their own orders.
	 */
	boolean actFlag                      = true;

	boolean bactFlag                     = false;
	boolean bincFlag                     = false;
	boolean bsisFlag                     = false;
	boolean femaleFlag;
	boolean inFlag = false;
	/**
	 * With incFlag true every discipline record counts and titles end with "by School". With
	 * incFlag false each student counts once per code and titles end with "by Student".
	 */
	boolean incFlag = true;
	/**
	 * Chooses how special-education status is found: true asks miscSpedDet over JSPEDcon, false
	 * tests stspec0 through stspec9 with compareSpec.
	 */
	boolean install = false;

	/**
	 * maleFlag and femaleFlag add a gender filter to the queries; maleFlag wins when both are set.
	 */
	boolean maleFlag;

	/**
	 * nonFlag keeps only students who are not special education, and spedFlag keeps only those who
	 * are; with both false the list builders filter nobody.
	 */
	boolean nonFlag = false;
	boolean sisFlag = false;
	boolean spedFlag = false;
	boolean sumFlag = false;
	boolean teaFlag = false;
	/**
	 * Counter shared by the summary table's two selection listeners. The row listener sets it to
	 * 1. The column listener adds one, opens a student list only when the result is 1, and then
	 * sets it to 0. Example: after the row listener leaves 1, a column event makes it 2 and is
	 * skipped; a column change with no row event in between goes from 0 to 1 and opens the list.
	 */
	int pet = 1;
	/**
	 * Screen size measured in jbInit; the frame is sized to fill the screen and the button panel
	 * takes the full width.
	 */
	int     screenHeight;

	int     screenWidth;

	/**
	 * Table models wrapping the row Vectors and header Vectors of the student table and the
	 * summary table.
	 */
	miscTableHide myStuModel;

	miscTableHide myTblModel;

	/**
	 * Names of the four action-code columns read from each discipline row. orderC is the primary
	 * code: it picks the count column, and in drill-downs it picks the matching records. setup
	 * resets all four on every call.
	 */
	String        orderC = "diadact1";
	String        orderC2 = "diadact2";
	String        orderC3 = "diadact3";
	String        orderC4 = "diadact4";

	/**
	 * Reference to the last message dialog shown.
	 */
	showDialog          myDialog;

	/**
	 * All three start true, so every new table gets row and column selection listeners and an
	 * empty mouse listener.
	 */
	private boolean                ALLOW_COLUMN_SELECTION = true;
	private boolean                ALLOW_ROW_SELECTION = true;
	private boolean                 DEBUG        = true;
	/**
	 * Set when master.pk is "Y", which is also when the secadd permission check runs.
	 */
	private boolean                 hasKP               = false;
	/**
	 * Source of the code title lists and school years, each fetched by a key such as admin_actions
	 * or schoolyear.
	 */
	private manualReader manualLoader = new manualReader();
	/**
	 * Gateway for every SQL statement in the class; the constructor creates it before any query
	 * can run.
	 */
	private DataLink               dlink               = null;

//--------------------------------------------------------------------------
//  CONSTRUCTOR
//--------------------------------------------------------------------------
	  public diCivilRightsRpt(Master m)
	  {
		// Keeps references to the frame and its content pane for listeners and message dialogs.
		// The DataLink is built before jbInit because the blank table that jbInit shows already
		// calls getSite.
		thisFrame = this;
		thisPane = this.getContentPane();

		master = m;
		this.dlink = new DataLink(master);

		// Only when master.pk is "Y" does secadd decide access and supply the user's school and
		// district; otherwise access falls through to read-write below.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;

			secadd thisAdd = new secadd(m, "Discipline", "Discipline Civil Rights Report");

			Permit = thisAdd.passType;

			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// A pass type of "NA" shows a one-line denial window and returns before jbInit, so the
			// frame never gets its size, panels or buttons.
			if (Permit.equals("NA"))
			{
				JDialog       messWindow = new                                                JDialog();
				Container tempCon    = messWindow.getContentPane();

				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);

				PAMSLabel WarningMessage =
					new                    PAMSLabel("Permission Denied. If You Feel This Is Incorrect, "
												 +    "Please Contact Administrator.", "", true,
													 false);

				tempCon.add(WarningMessage);
				// dispose() inside this adapter resolves to the enclosing frame, since
				// WindowAdapter has no such method. Closing the message therefore disposes the
				// report frame itself.
				messWindow.addWindowListener(new WindowAdapter()
												 {
													 public void windowClosing(WindowEvent we)
													 {
														 dispose();
													 }
												 });

				// Fixed screen position and size, wide enough for the single-line message.
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();

				return;
			}
		}
		else
			Permit = "RW";


		// Failures during layout are only printed; the constructor still completes and the frame
		// is returned to the caller.
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Creates the Print, Setup, Quit, Help and Terms buttons in that order and gives each an
	 * action. The mouse listener added to each button is this frame, whose mouse callbacks are
	 * empty. The panel width uses screenWidth, so jbInit measures the screen before calling this
	 * method.
	 */
	public void setButtons()
	{
		//New instances of the buttons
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

		printB.addActionListener(new ActionListener()
								   {
									   public void actionPerformed(ActionEvent e)
									   {
										   // j tells PrintLegend where the code titles start. It
										   // is 1 in the sisFlag branch, where the setup Ok
										   // handler builds the two-column layout, and 2 in the
										   // other branches, whose layout has the T column.
										   int j = 1;
										   String title = "";
										   // Same precedence as the title built in
										   // createEditableTable: inFlag, teaFlag, actFlag,
										   // sisFlag, bincFlag, bactFlag, and the bus admin
										   // wording as the fallback. A new mode has to be added
										   // to both chains to keep screen and print titles alike.
										   if (inFlag){
											title = "Referral Incident Codes Totals";
												j = 2;
										   }
										   else if (teaFlag)
										   {
												title = "Teacher Action Codes Totals";
												j = 2;
										   }
										   else if (actFlag)
										   {
												title = "Admin Action Codes Totals";
												   j = 2;
										   }
										   else if (sisFlag)
										   {
												title = "SIS Incident Codes Totals";
												   j = 1;
										   }
										   else if (bincFlag)
										   {
												title = "Bus Driver Incident Codes Totals";
												   j = 2;
										   }
										   else if (bactFlag)
										   {
												title = "Bus Driver Action Codes Totals";
												   j = 2;
										   }
										   else
										   {
												title = "Bus Admin Action Codes Totals";
												   j = 2;
										   }

										   // The suffix follows incFlag, the same switch that
										   // makes the list builders count every record or count
										   // each student once per code.
										   if (incFlag)
										   {
											   title += " by School";
										   }
										   else
											   title += " by Student";
										   // Asked before the grid is built; a Yes prints the
										   // legend as its own job first.
										   int        n = JOptionPane.showConfirmDialog(diCivilRightsRpt.this,
																												"Do You Wish To Print a Legend?",
																												"LEGEND PRINT OPTION", JOptionPane.YES_NO_OPTION,
																												JOptionPane.QUESTION_MESSAGE);

										   if (n == JOptionPane.YES_OPTION)
											   PrintLegend(j);

										   // wide tables use the alternate print grid
										   if (myTblHeadersV.size() > 30)
										   {
											   // Example: the incident list trimmed to 38 titles
											   // gives 3 + 37 + 1 = 41 headers and takes this
											   // branch. The admin list trimmed to 16 gives 3 + 15
											   // + 1 = 19 headers and uses the standard grid below.
											   new diPrintGrid2(myTable, myTblHeadersV, title, trueTitle, getSite());
										   }
										   else
										   {
											   // Both grids receive the live table, its headers,
											   // the built title, trueTitle and the site text;
											   // getSite runs one more sponsor query when a single
											   // school is chosen.
											   new diPrintGrid( myTable, myTblHeadersV, title, trueTitle, getSite());
										   }
									   }
								   });

		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener()
								   {
									   public void actionPerformed(ActionEvent e)
									   {
										   // Clears the summary table to two empty rows under the
										   // current headers before the modal setup dialog opens,
										   // so old counts are hidden while new ranges are chosen.
										   createBlankTable(0);

										   try
										   {
											   // Returns only after Ok or Cancel disposes the modal
											   // setup dialog.
											   setup();
										   }
										   catch (Exception ioe)
										   {
											   System.out.println("CreateBlankTable Error: " + ioe);
										   }
									   }
								   });

		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener()
								  {
									  public void actionPerformed(ActionEvent e)
									  {
										  // Hides and then disposes the frame; any open child
										  // dialogs are owned by it.
										  thisFrame.setVisible(false);
										  thisFrame.dispose();
									  }
								  });

		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener()

									{
										public void actionPerformed(ActionEvent e)
										{
											try
											{
												// Shows the wait cursor while ApplicationHelpScreen
												// is constructed with this report's key, and
												// restores the default cursor once that constructor
												// returns.
												setCursor(new Cursor(Cursor.WAIT_CURSOR));
												new                    ApplicationHelpScreen("diCivilRightsRpt");

												setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
											}
											catch (Exception helpEx)
											{
												// On failure, shows a message dialog over the frame
												// and prints the cause to the console.
												myDialog =
													new                            showDialog(thisPane, "Unable to access the Help Manual." + "\n 24" + "Error: " +
																				   helpEx, true);
												System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx " +
																   "is:  " + helpEx);
												System.out.println("Unable to show the help program");
											}
										}
									});

		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener()
								   {
									   public void actionPerformed(ActionEvent e)
									   {
										   try
										   {
											   setCursor(new Cursor(Cursor.WAIT_CURSOR));

											   // miscDoTerms is constructed only for its effect;
											   // the cursor goes back to default afterwards.
											   new miscDoTerms();
											   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
										   }
										   catch (Exception termsEx)
										   {
											   myDialog =
												   new                                  showDialog(thisPane, "Unable to load term contract. " + "\n 25" + "Error: " +
																			  termsEx, true);
											   System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx " +
																  "is:  " + termsEx);
											   System.out.println("Unable to run program 'miscDoTerms'");
										   }
									   }
								   });

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new                        BevelBorder(BevelBorder.LOWERED));

		// Preferred width is the measured screen width, which jbInit reads before it calls
		// setButtons.
		myButtonPanel.setPreferredSize(new                                Dimension(screenWidth, 50));
	}

	/**
	 * Sizes the summary table in the two-column layout (Dist, School, code columns, Other). Any
	 * exception is printed, and widths already applied stay in place.
	 */
	public void setColumnSizes(int i)
	{
		try
		{
			TableColumn column = null;

			int         numCols = myTable.getModel().getColumnCount();

			// Mode 0 passed to sizeColumnsToFit before the explicit widths below;
			// createEditableTable turns auto resize off afterwards so these widths hold.
			myTable.sizeColumnsToFit(0);

			//set the size of each column
			for (int ii = 0; ii < numCols; ii++)
			{
				column = myTable.getColumnModel().getColumn(ii);

				// A missing column ends the method before any renderer is set.
				if (column == null)
					return;

				// One renderer per header. The colour array makes the first two columns light
				// green and the rest light cyan, and each renderer's tool tip repeats its column's
				// header text, so a long code title can be read by hovering over a narrow column.
				DefaultTableCellRenderer[] render =
					new                        DefaultTableCellRenderer[41];

				Color[] color = {
					greenColor, greenColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor
				   };

				for (int x = 0; x < myTblHeadersV.size(); x++)
				{
					render[x] = new                DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					String test = myTblHeadersV.elementAt(x).toString();

					render[x].setToolTipText(test);
				}

				// Only the first two entries are used here: Dist gets min 10, max 100 and
				// preferred 40, and School gets min 10, max 280 and preferred 200.
				int[] minArray = {10, 10, 10, 20, 20, 20, 25, 20, 50};

				int[] maxArray = {100, 280, 200, 200, 200, 200, 200, 200, 300};

				int[] preArray = {40, 200, 70, 25, 25, 80, 80, 80, 200};

				for (int j = 0; j < 2; j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					// Renderer index equals column index, so renderers follow view position.
					column.setCellRenderer(render[j]);

					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);

					column.setWidth(preArray[j]);
				}

				// Code columns from index 2 up to the one before last get 30 to 60 pixels,
				// preferred 35. Example: with 18 headers, columns 2 to 16 are 35 wide and column
				// 17, Other, gets 50 in the loop below.
				for (int j = 2; j < myTblHeadersV.size()-1; j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(30);
					column.setMaxWidth(60);
					column.setPreferredWidth(35);

					column.setWidth(35);
				}

				// last column is a little wider
				for (int j = myTblHeadersV.size()-1; j < myTblHeadersV.size(); j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(30);
					column.setMaxWidth(60);
					column.setPreferredWidth(50);

					column.setWidth(50);
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("in setColumnSizes1 for myTable, Exception e is: " + e);
		}
	}

	/**
	 * Sizes the student table. With argument 1 only the six per-student columns are styled,
	 * otherwise all eleven per-record columns. Each column's colour, tool tip and widths come from
	 * fixed arrays by position.
	 */
	public void setColumnSizes2(int i)
	{
		try
		{
			TableColumn column = null;

			int         numCols = myStu.getModel().getColumnCount();

			// Mode 0 passed to sizeColumnsToFit before the explicit widths; createStuTable turns
			// auto resize off afterwards.
			myStu.sizeColumnsToFit(0);

			//set the size of each column
			for (int ii = 0; ii < numCols; ii++)
			{
				column = myStu.getColumnModel().getColumn(ii);

				if (column == null)
					return;

				DefaultTableCellRenderer[] render =
					new                        DefaultTableCellRenderer[11];

				Color[] color = {
					blueColor, blueColor, blueColor, greenColor, greenColor, greenColor,
					yellowColor, yellowColor, yellowColor, yellowColor, yellowColor
				   };

				// Tool tips are fixed by position rather than taken from the header vectors.
				String[] toolTip = {
					"Dist", "Student Name", "Student ID Number", "Ethnic Code", "Grade", "Gender",
					"Referral Number", "Incident Code", "Action Taken", "SIS Action", "Referral Date"
				   };

				// The count must not exceed the eleven entries of the colour, tool tip and width
				// arrays; the two header vectors hold 11 and 6 entries.
				int     lenght = myStuHeadersV.size();

				if (i ==1)
					lenght = myStuHeadersV2.size();

				for (int x = 0; x < lenght; x++)
				{
					render[x] = new                DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				// Widths by position. For example, Student Name is preferred at 200 and the last
				// per-record column at 60, while the single-letter columns stay near 25.
				int[] minArray = {10, 10, 10, 20, 20, 20, 25, 20, 20, 20, 20};

				int[] maxArray = {100, 280, 200, 200, 200, 200, 200, 200, 300, 300, 300};

				int[] preArray = {50, 200, 70, 25, 25, 25, 30, 30, 30, 30, 60};

				for (int j = 0; j < lenght; j++)
				{
					column = myStu.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);

					column.setWidth(preArray[j]);
				}

			}
		}
		catch (Exception e)
		{
			System.out.println("in setColumnSizes2 for myTable, Exception e is: " + e);
		}
	}

	/**
	 * Variant of setColumnSizes for the three-column layout Dist, T, School. Those three columns
	 * are green and take the first three width entries, and code columns start at index 3.
	 */
	public void setColumnSizes3(int i)
	{
		try
		{
			TableColumn column = null;

			int         numCols = myTable.getModel().getColumnCount();

			myTable.sizeColumnsToFit(0);

			//set the size of each column
			for (int ii = 0; ii < numCols; ii++)
			{
				column = myTable.getColumnModel().getColumn(ii);

				if (column == null)
					return;

				// One renderer per header, colour and tool tip set as in setColumnSizes, but with
				// three green entries at the front.
				DefaultTableCellRenderer[] render =
					new                        DefaultTableCellRenderer[42];

				Color[] color = {
					greenColor, greenColor, greenColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor, blueColor,
					blueColor, blueColor, blueColor
				   };

				for (int x = 0; x < myTblHeadersV.size(); x++)
				{
					render[x] = new                DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					String test = myTblHeadersV.elementAt(x).toString();

					render[x].setToolTipText(test);
				}

				int[] minArray = {10, 10, 10, 10, 20, 20, 20, 25, 20, 50};

				int[] maxArray = {100, 100, 280, 200, 200, 200, 200, 200, 200, 300};

				// Dist and T get preferred 40 with max 100; School gets preferred 200 with max
				// 280.
				int[] preArray = {40, 40, 200, 70, 25, 25, 80, 80, 80, 200};

				for (int j = 0; j < 3; j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);

					column.setWidth(preArray[j]);
				}

				// Example: with 19 headers, code columns 3 to 17 get width 35 and column 18,
				// Other, gets 50 in the loop below.
				for (int j = 3; j < myTblHeadersV.size()-1; j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(30);
					column.setMaxWidth(60);
					column.setPreferredWidth(35);

					column.setWidth(35);
				}

				// last column is a little wider
				for (int j = myTblHeadersV.size()-1; j < myTblHeadersV.size(); j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(30);
					column.setMaxWidth(60);
					column.setPreferredWidth(50);

					column.setWidth(50);
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("in setColumnSizes3 for myTable, Exception e is: " + e);
		}
	}

	/**
	 * Returns the text shown as the site in titles and print headers. When scFROM equals scTO it
	 * is that school's trimmed sponsor name, or the bare code if no sponsor row is found or the
	 * lookup fails. Otherwise it is the range "from - to". Unlike the lookups in the list
	 * builders, this one does not filter by year.
	 */
	public                                 String getSite()
	{
		ResultSet tmpRS = null;

		String    siteName;

		if (scFROM.equals(scTO))
		{
			// Single quotes in the school code are doubled so the value stays one SQL string
			// literal.
			String   query = "Select spname from sponsor where spschool = '" + scFROM.replace("'", "''") + "'";

			try
			{
				tmpRS = dlink.executeQuery(query, false);
			}
			catch (Exception io)
			{
				System.out.println(query);
				System.out.println("Error at : " + io);
			}

			try
			{
				// If the query failed, tmpRS is still null and the call throws into the catch
				// below, which falls back to the school code.
				if (tmpRS.first())
				{
					siteName = tmpRS.getString("spname");
					siteName = siteName.trim();
				}
				else
					siteName = scFROM;
			}
			catch (Exception ei)
			{
				System.out.println("site name");
				siteName = scFROM;
			}
		}
		else
			siteName = scFROM + " - " + scTO;

		// Example: scFROM "101" and scTO "205" give "101 - 205".
		return (siteName);
	}

	/**
	 * Loads the distinct non-null district codes from sponsor into districtVectorV. An empty
	 * result gives an empty Vector, because getStus returns null and createDistrictList turns null
	 * into an empty list.
	 */
	public void                            District()
	{
		String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";

		ResultSet tmpRS = getStus(queryS);

		districtVectorV = createDistrictList(tmpRS);
	}

	/**
	 * Same as District but for school codes, stored in siteVectorV for the school choices in
	 * setup.
	 */
	public void                            Site()
	{
		String queryS = "select distinct spschool from sponsor where spschool is not null";

		ResultSet tmpRS = getStus(queryS);

		siteVectorV = createSiteList(tmpRS);
	}

  /**
   * Normalises the date typed in a setup field when it is pressed, writes it back as
   * year-month-day and stores it in dateTO or dateFROM. Digit-only input is first rearranged into
   * year-month-day order, then passed through GetADate, FormatDate and MiscFunctions.makeDate.
   */
  public void showDate(JTextField datetxt, int ss){
    String curDateStr = datetxt.getText();
    // Six characters are read as MMDDYY; for example, "123102" becomes "02-12-31" before GetADate
    // sees it.
    if (curDateStr.length() == 6){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = year+"-"+month+"-"+day;
     }
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
         String month = curDateStr.substring(0,2);
         String day = curDateStr.substring(2,4);
         String year = curDateStr.substring(4,8);
         curDateStr = year+"-"+month+"-"+day;
     }


    if (curDateStr != null) curDateStr = curDateStr.trim();

    // A null UsersInputDate from GetADate is replaced by the empty string before formatting.
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;

    if (newDateStr == null) newDateStr = "";

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;

    String finDateStr = MiscFunctions.makeDate(formDateStr,"-", 11,8,9);
    // makeDate's result is split on slashes. Its first three tokens are taken as year, month and
    // day and joined again with dashes. Fewer than three tokens throws NoSuchElementException out
    // of this method, and the field keeps its earlier text.
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String day = datefix.nextToken();
    String dates = year+"-"+month+"-"+day;
    finDateStr = dates;

    datetxt.setText(finDateStr);
    // ss picks the field: 1 stores into dateTO and 2 into dateFROM. The Ok handler reads both text
    // fields again anyway.
    if (ss == 1)
      dateTO = finDateStr;
    else if (ss == 2)
      dateFROM = finDateStr;

  }

  /**
   * These mouse, column-model and table-model callbacks satisfy the implemented interfaces and do
   * nothing, so registering this frame on the buttons and table models adds no behaviour.
   */
  public void mouseClicked(MouseEvent me) {}

  public void mouseEntered(MouseEvent me) {}

  public void mouseExited(MouseEvent me) {}

  public void mousePressed(MouseEvent me) {}

  public void mouseReleased(MouseEvent me) {}

  public void columnAdded(TableColumnModelEvent e) {}

  public void columnMarginChanged(ChangeEvent e) {}

  public void columnMoved(TableColumnModelEvent e) {}

  public void columnRemoved(TableColumnModelEvent e) {}

  public void columnSelectionChanged(ListSelectionEvent e) {}

  public void tableChanged(TableModelEvent e) {}

  /**
   * Runs one query through dlink and returns its result set positioned on the first row. It
   * returns null when the query throws or yields no rows, so every caller treats null as "no
   * records".
   */
  private  ResultSet getStus(String query){
      ResultSet myRS = null;

      try{
          String newQuery = query  ;
          try{
              myRS = dlink.executeQuery(newQuery, false);
              // Echoes each successful query to the console.
              System.out.println("queryS is: " + newQuery);

          }catch (Exception rsEx){
              System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
              System.out.println("queryS is: " + newQuery);
              return null;
          }

          try{

              // first() both tests for rows and positions the cursor; callers still call first()
              // again before reading.
              if (myRS.first()){
                  return myRS;
              }else{
                  return null;
              }
          }catch(Exception processRSEx){
              System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
              String msg = "ERROR - No records were found for:\n\n";
              // Error dialogs are parented on setupDial's content pane, which setup creates before
              // the first query.
              myDialog = new showDialog(setupDial.getContentPane(), msg, true);
              return null;
          }

      }catch (Exception RSEx){
              System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
              myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: "+RSEx, true);
              return myRS;
      }
  }

  /**
   * Builds the record query from the shared range, grade, gender and mode fields and loads the
   * code titles for the active mode. It then rebuilds myTblHeadersV and sends the rows to
   * specialList when k is 1 or to specialList2 when k is 2. The title list's trimmed length
   * becomes the length of the count arrays, so headers and row cells stay aligned.
   */
  private void codeList(String enthnicS, int k) {
      String query = "";
      // With incFlag, every row carries discipline.recnum, so each discipline record stays its own
      // row. Without it, DISTINCT works only on the code and student columns, so identical rows
      // for one student collapse into one.
      if(incFlag)
          query = "Select distinct(discipline.recnum)," +orderC +", stschool ";
      else
          query = "Select distinct( "+orderC + " ), stschool ";

      // k of 2 adds the three extra action-code columns that specialList2 reads for its all-codes
      // counts.
      if(k==2)
          query = query + ", "+orderC2+", "+orderC3+", "+orderC4+" ";

      // The ten stspec columns feed the special-education test used when install is false; disidno
      // and stdistrict feed the duplicate check and the district column.
      query = query + ", stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
      query = query + ", stspec6, stspec7, stspec8, stspec9, disidno, stdistrict ";
      // Joins students to discipline records on student id and school, limited to the chosen
      // school year.
      query = query + " from stu0001, discipline where disidno = stsidno and dischool = stschool and styear = '"+schoolYear;
      // Date bounds are inclusive, with single quotes doubled so each stays one SQL literal.
      query = query + "' and dirdate >='"+dateFROM.replace("'", "''")+"' and dirdate <= '"+dateTO.replace("'", "''")+"' and ";
      // District and school bounds are compared as text. The blank first choice, a space, sorts
      // before every digit, and the preselected "999" sorts after any all-digit code of up to
      // three characters.
      query = query + " stdistrict >= '"+DistFROM+"' and stdistrict <= '"+DistTO+"' and ";
      query = query + " stschool >= '"+scFROM+"' and stschool <= '"+scTO+"' ";
      // Keeps a record only if stedate is on or before dirdate and stldate is on or after it, each
      // accepted when null.
      query = query + " and (stldate >= dirdate or stldate is null) and (stedate <= ";
      query = query + "dirdate or stedate is null)";

      // A gradeFROM of "-1" with a real gradeTO matches grade "-1" exactly or any grade from "00"
      // to gradeTO as text; otherwise both bounds apply directly.
      if(gradeFROM.equals("-1") && !gradeTO.equals("-1"))
          query = query + " and "+ " (stgrade = '"+gradeFROM+"' or (stgrade >='00' and stgrade <='"+gradeTO+"'))";
      else{
      query = query + " and (stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"') ";
      }

      // The ethnic filter is added only for a non-empty code; the setup Ok handler always passes
      // "".
      if(!enthnicS.equals("")){
          query = query + " and stethnic = '"+enthnicS+"'";
      }

      // Gender filter applies only when maleFlag or femaleFlag is set, with maleFlag taking
      // precedence.
      if(maleFlag)
          query = query + " and stgender = 'M' ";
      else if (femaleFlag)
          query = query + " and stgender = 'F' ";

      // With none of actFlag, inFlag, sisFlag or teaFlag set, only records with dibus 'Y' are
      // kept; otherwise only records whose dibus is null or empty.
      if(!actFlag && !inFlag && !sisFlag && !teaFlag)
          query = query + " and dibus = 'Y'";
      else
          query = query + " and (dibus is null or dibus = '')";

      // Drops rows whose primary code is null or empty, so every row that reaches a list builder
      // has a primary code.
      query = query + "and "+ orderC +" is not null and " + orderC + " != '' ";

      // School must lead the ordering because both list builders write a school's row when the
      // next record's school differs. Without incFlag, disidno follows it so each student's
      // records are adjacent for the per-student duplicate checks.
      if(!incFlag)
          query = query + " order by stschool, disidno, " + orderC;
      else
          query = query + "order by stschool, "+orderC;

      // A null result here becomes an empty Vector in specialList or specialList2.
      ResultSet tmpRS = getStus(query);

      //create the code column titles
      Vector title = null;
      title = new Vector(1,1);

      // Each mode loads its own title list and trims it from the end to a fixed length: admin 16,
      // incident 38, SIS 22, teacher 8, bus admin 16, bus incident 38 and bus driver 14. If no
      // mode flag is set, title stays an empty Vector.
      if(actFlag){
          title = manualLoader.getVector("admin_actions");
          System.out.println("SIZE: " + title.size());
          // Removing from the end keeps the first 16 entries. The trimmed size becomes the
          // count-array length: slots for codes 01 to 15 plus one overflow slot.
          for(int i = title.size(); i > 16; i--){
              title.removeElementAt(i-1);
          }
      }else if(inFlag){
          title = manualLoader.getVector("incident_code");
          for(int i = title.size(); i > 38; i--)
              title.removeElementAt(i-1);
      }else if(sisFlag){
          title = manualLoader.getVector("sis_incident");
          for(int i = title.size(); i > 22; i--)
              title.removeElementAt(i-1);
      }else if(teaFlag){
          title = manualLoader.getVector("teacher_actions");
          for(int i = title.size(); i > 8; i--)
              title.removeElementAt(i-1);
      }else if(bactFlag){
          title = manualLoader.getVector("bus_admin_actions");
          for(int i = title.size(); i > 16; i--)
              title.removeElementAt(i-1);
      }else if(bincFlag){
          title = manualLoader.getVector("bus_incident_code");
          for(int i = title.size(); i > 38; i--)
              title.removeElementAt(i-1);
      }else if(bsisFlag){
          title = manualLoader.getVector("bus_driver_actions");
          for(int i = title.size(); i > 14; i--)
              title.removeElementAt(i-1);
      }


      // headers feeds the two-column layout and the closing Other title; headers2 adds the T
      // column after Dist for the three-column layout.
      String [] headers = {"Dist", "School", "Other"};
      String [] headers2 = {"Dist","T", "School", "Other"};
      myTblHeadersV.removeAllElements();

      // k of 1 gives Dist and School; k of 2 gives Dist, T and School, where T holds the row type
      // written by specialList2.
      if(k==1){
          for(int i = 0; i < 2; i++)
              myTblHeadersV.addElement(headers[i]);
      }else{
          for(int i = 0; i < 3; i++)
              myTblHeadersV.addElement(headers2[i]);
      }


      // Element 0 of the title list is skipped, so title element i heads the column that counts
      // code i written with two digits. For example, code "01" lands under element 1.
      for(int i = 1; i < title.size(); i++){
          String test = title.elementAt(i).toString();
          myTblHeadersV.addElement(test);
      }

      //add the Other column to headers
      for (int i = 2; i < headers.length; i++)
          myTblHeadersV.addElement(headers[i]);



    //determines which method to send the data to
        if(k==1){
          // k of 1 yields one row per school with a single count per code, suited to the
          // two-column headers.
          Vector fullList = specialList(tmpRS, title.size());
          if (fullList.isEmpty()) createBlankTable(0);
              createEditableTable(fullList, enthnicS, k);
        }
        else{
          // k of 2 yields a primary-code row and an all-codes row per school, suited to the
          // three-column headers.
          Vector fullList = specialList2(tmpRS,title.size());
          if (fullList.isEmpty()) createBlankTable(0);
              createEditableTable(fullList, enthnicS, k);
        }
  }

  /**
   * With i of 0, shows two rows of empty strings, one cell per current header, through
   * createEditableTable in the two-column sizing mode. Other values of i build the rows but show
   * nothing.
   */
  private void createBlankTable(int i){
      try{
          Vector colsV = new Vector (1, 1);
          Vector cols2V = new Vector (1, 1);
          Vector blankTableV = new Vector(1, 1);
          colsV = new Vector (1, 1);
          if (i == 0){
              for (int y = 0; y < myTblHeadersV.size(); y++){
                  colsV.addElement("");
                  cols2V.addElement("");
              }
          }
          // Each row is a separate Vector so the table model receives two distinct rows.
          blankTableV.addElement(colsV);
          blankTableV.addElement(cols2V);
         if (i == 0){
              createEditableTable(blankTableV,"",1);
          }


      }catch (Exception clearScnEx){
          System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
      }
  }

  /**
   * Turns the sponsor district result into a Vector of one-element Vectors, each holding a trimmed
   * code with null read as "". A null or empty result set gives an empty Vector, and any read
   * error shows a message and returns the codes collected so far.
   */
  private Vector createDistrictList(ResultSet stusRS){
      Vector returnV = new Vector (1, 1);
      try{
          if(stusRS == null) return returnV;
          try {
              stusRS.first();
          }catch (Exception convertFirstEx){
              System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
              return returnV;

          }

          // The do-while reads the first row before calling next, so no row is skipped.
          if (stusRS.first()){
              do{
                  Vector colsV = new Vector(1, 1);
                  String dist = stusRS.getString("spdistrict");
                  if (dist == null)dist = ""; //check if its null
                  dist = dist.trim();
                  colsV = new Vector(1, 1);
                  colsV.addElement(dist);
                  returnV.addElement(colsV);

              }while (stusRS.next());
          }
          else{
              return returnV;
          }
      }catch (Exception convertRSEx){
          System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
          myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
          return returnV;
      }
      return returnV;
  }

    /**
     * Method to populate and display a table.
     *
     * @param tablesInfoV2 the rows of the table
     */
    private void createEditableTable(Vector tablesInfoV2, String enthnicS, final int type)
    {
        // Replaces the summary table with a new sorter-backed JTable over the given rows and
        // myTblHeadersV. It sizes the columns for the two- or three-column layout, sets the report
        // label and the frame title, and installs the drill-down selection listeners that query
        // the students behind a clicked count.
        try
        {
            try{
                // Container.remove ignores a component that is not a child; the try still guards
                // the first call.
                myTablePanel.remove(myTblScroll);
            }
            catch(Exception scrollRmEx){
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // Rows and headers go straight into the model, so myTblHeadersV has to match the row
            // layout built by codeList.
            myTblModel = new miscTableHide(tablesInfoV2, myTblHeadersV); 
            // TableSorter wraps the model and, once attached to the header below, lets a header
            // click sort the rows.
            tableSorter = new TableSorter(myTblModel);
            
            // A new JTable every time, so listeners attached to an earlier table leave with it,
            // and all other code reaches the current table through the field.
            myTable = new JTable(tableSorter);
            
            myTable.getTableHeader().setReorderingAllowed(true);  //CAN REORDER columns
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);

          // Resets the shared click counter so the first selection on the new table is handled as
          // a fresh click.
          pet = 1;
          // type 1 is the two-column layout; any other value uses the three-column sizing with the
          // T column.
          if(type == 1){
                setColumnSizes(0);
          }else{
              setColumnSizes3(0);
          }
            
        String currentName = getSite();
        
        System.out.println(currentName);

        String title = "";
        // Same title precedence as the print action, so on-screen and printed titles agree.
        if(inFlag)
            title = "Referral Incident Codes Totals";
        else if(teaFlag)
            title = "Teacher Action Codes Totals";
        else if(actFlag)
            title = "Admin Action Codes Totals";
        else if(sisFlag)
            title = "SIS Incident Codes Totals";
        else if(bincFlag)
            title = "Bus Driver Incident Codes Totals";
        else if(bactFlag)
            title = "Bus Driver Action Codes Totals";
        else
            title = "Bus Admin Action Codes Totals";

        if(incFlag )
           title += " by School";
        else title += " by Student";

      JLabel nameL = new JLabel(title + " "+ trueTitle, SwingConstants.LEADING);
      dateOut = getLDate();
     // The frame title shows the site text, today's date and the Version string.
     setTitle("Discipline Civil Rights Report                       Site: "+
         currentName+"              Date: "+dateOut + "         Version:" + Version());

// Auto resize off keeps the widths set by the sizers, and the horizontal scroll bar handles wide
// code lists.
myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      myProgNamePanel.repaint();
    
            myTblScroll = new JScrollPane(myTable,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // Preferred viewport of 780 by 250 pixels.
            myTable.setPreferredScrollableViewportSize(new Dimension(780, 250));
            // Only one cell at a time, so a selection maps to a single school row and code column.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // The row listener opens a student list every time the selected row changes to a
            // non-empty code cell.
            if (ALLOW_ROW_SELECTION)
            {
                model = myTable.getModel();
                model.addTableModelListener(this);

                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener()
                {

                    @Override
                    public void valueChanged(ListSelectionEvent e)
                    {

                        //Ignore extra messages.

                        if (e.getValueIsAdjusting())
                        {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty())
                        {
                            System.out.println("No rows are selected.");
                        }
                        else
                        {

                            // Both indexes are view indexes, matching the getValueAt and
                            // getColumnName calls below.
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            
                            pet = 1;
                            System.out.println("PET 2"+pet);
                            // Only columns after index 1 with a non-empty cell open a list. Zero
                            // counts are written as "", so empty cells and blank separator rows do
                            // nothing.
                            if(colu > 1 && colu < myTable.getColumnCount() && !myTable.getValueAt(row, colu).equals("")){

                            // The school text sits in column 1, or in column 2 when column 1 is T.
                            // A T value of "A" marks the all-codes row, whose drill-down matches
                            // any of the four code columns.
                            String school =  myTable.getValueAt(row, 1).toString();
                            boolean TFlag = false;
                            if( myTable.getColumnName(1).equals("T")){
                             school =  myTable.getValueAt(row, 2).toString();
                             if(myTable.getValueAt(row, 1).equals("A"))
                                 TFlag = true;
                            }
                            // School cells read "code name", so the first three characters are
                            // taken as the code; for example, "101 X" becomes "101". The totals
                            // row's "ALL SCHOOLS" becomes "ALL", which selects the whole school
                            // range below.
                            if (school.length() > 3)
                            {
                                school = school.substring(0, 3).trim();
                            }
                            // Selects every field the student table can show; studentList picks
                            // them by column name.
                            String query =
                                    "Select distinct(discipline.recnum), stlname, stfname, stmidname, stsidno";
                            query += ", digrade, stethnic, stgender, direfno,  diicode1, ";
                            query += " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
                            query += ", stspec6, stspec7, stspec8, stspec9, stdistrict, stschool, ";
                            query += " diadact1, disisaction, dirdate from stu0001, discipline ";
                            // Repeats the join, year and date filters of codeList so the list
                            // matches the records behind the count.
                            query += "where disidno = stsidno and dischool = stschool and styear = '" + schoolYear;
                            query += "' and dirdate >='" + dateFROM.replace("'", "''") + "' and dirdate <= '" + dateTO.replace("'", "''") + "' and ";
                            
                             // A named school narrows to that one code; "ALL" or an empty value
                             // keeps the setup range.
                             if (school.equals("") || school.equals("ALL")) {
                                query += " stschool >= '" + scFROM + "' and stschool <= '" + scTO +  "' and " +
                                        " (stldate >= dirdate ";
                            } else {
                                query += " stschool = '" + school + "'  and (stldate >= dirdate ";
                            }
                            query += "or stldate is null) and (stedate <= dirdate or stedate is null)";
                            // Grade, ethnic and gender filters mirror codeList exactly, so the
                            // list matches the count that was clicked.
                            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                                query += " and  (stgrade = '" + gradeFROM + "' or (stgrade >='00'"
                                        + " and stgrade <='" + gradeTO + "'))";
                            } else {
                                query += " and (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "') ";
                            }
                            if (!enthnicS.equals("")){
                                query += " and stethnic = '"+enthnicS+"'";
                            }
                            
                            if(maleFlag)
                                query += " and stgender = 'M' ";
                            else if(femaleFlag)
                                query += " and stgender = 'F' ";

                            //set the column to return the stus from
                            String COL = String.valueOf(colu - 2);
                            // The code is the column index minus the identifying columns: minus 1
                            // without the T column, minus 2 with it. Example: with T, column 3
                            // gives "01"; without it, column 2 gives "01".
                            if(!TFlag && !myTable.getColumnName(1).equals("T"))
                                COL = String.valueOf(colu - 1);
                            
                             // Codes below 10 get a leading zero so they compare equal to the
                             // stored two-character codes.
                             if (Integer.parseInt(COL) < 10) {
                                COL = "0" + COL;
                            }

                             // A code column of a primary row matches orderC only; a code column
                             // of an "A" row matches the code in any of the four action columns.
                             if(colu < myTable.getColumnCount()-1 && !TFlag)
                            query += " and " + orderC + " = '" + COL + "' ";
                             else if(colu < myTable.getColumnCount()-1 && TFlag){
                                 query += " and (" + orderC + " = '" + COL + "' or " + orderC2 + " = '" + COL + "' ";
                                    query += " or " + orderC3 + " = '" + COL + "' or " + orderC4 + " = '" + COL + "' ) ";
                             }
                           else if(colu == myTable.getColumnCount()-1 && !TFlag){
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2 )";
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "'))";
                           }else if(colu == myTable.getColumnCount()-1 && TFlag){
                               // The "A" row's Other cell applies the same short-or-out-of-range
                               // test to all four code columns, any one sufficing.
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2)";
                               query += " or (length(btrim(" + orderC2 + ")) <2)";
                               query += " or (length(btrim(" + orderC3 + ")) <2)";
                               query += " or (length(btrim(" + orderC4 + ")) <2)";
                               
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "')";
                               query += " or (" + orderC2 + " < '01' or " +
                                     orderC2 + " > '" + CL + "')";
                               query += " or (" + orderC3 + " < '01' or " +
                                     orderC3 + " > '" + CL + "')";
                               query += " or (" + orderC4 + " < '01' or " +
                                     orderC4 + " > '" + CL + "'))";
                           }

                            // Bus filter mirrors codeList so drill-down and count cover the same
                            // record kind.
                            if (actFlag || inFlag || sisFlag || teaFlag) {
                                query += " and (dibus is null or dibus = '')";
                            } else {
                                query += " and dibus = 'Y'";
                            }
                            // Orders by name and referral number, so each student's records sit
                            // together for the per-student rows in studentList.
                            query += " order by stlname, stfname, stmidname, direfno";

                            // getStus returns null when nothing matches, and studentList then
                            // returns an empty Vector.
                            ResultSet tmpRS = getStus(query);
                            Vector hold = studentList(tmpRS);
                               try{
                            // The clicked column's header is passed so stuPanel can take the code
                            // from its first word for the print title.
                            stuPanel(hold, myTable.getColumnName(colu));
                               }catch(Exception io){
                                   System.out.println("No panel");
                               }
                            }}
                    }
                });
            }

            if (ALLOW_COLUMN_SELECTION)
            { // true by default

                // The column listener repeats the row listener's query, gated by pet so that it
                // acts only when the column changes without a row event setting pet first.
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener()
                {

                    @Override
                    public void valueChanged(ListSelectionEvent e)
                    {

                        //Ignore extra messages.
                        if (e.getValueIsAdjusting())
                        {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                        if (lsm.isSelectionEmpty())
                        {
                            System.out.println("No columns are selected.");
                        }
                        else
                        {
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                        // pet is 1 only if it was 0, which is the value this listener leaves after
                        // every event it handles.
                        pet++;
                        // Same cell rules as the row listener: a code column, inside the table and
                        // not empty.
                        if(pet ==1 &&
                                colu > 1 && colu < myTable.getColumnCount() && !myTable.getValueAt(row, colu).equals("")){
                            String school = myTable.getValueAt(row, 1).toString();
                            boolean TFlag = false;
                            if( myTable.getColumnName(1).equals("T")){
                             school =  myTable.getValueAt(row, 2).toString();
                             if(myTable.getValueAt(row, 1).equals("A"))
                                 TFlag = true;
                            }
                            if (school.length() > 3)
                            {
                                school = school.substring(0, 3).trim();
                            }
                            String query =
                                    "Select distinct(discipline.recnum), stlname, stfname, stmidname, stsidno";
                            query += ", digrade, stethnic, stgender, direfno,  diicode1, ";
                            query += " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
                            query += ", stspec6, stspec7, stspec8, stspec9, stdistrict, stschool, ";
                            query += " diadact1, disisaction, dirdate from stu0001, discipline ";
                            query += "where disidno = stsidno and dischool = stschool and styear = '" + schoolYear;
                            query += "' and dirdate >='" + dateFROM.replace("'", "''") + "' and dirdate <= '" + dateTO.replace("'", "''") + "' and ";
                            
                            if (school.equals("") || school.equals("ALL")) {
                                query += " stschool >= '" + scFROM + "' and stschool <= '" + scTO +  "' and" +
                                        " (stldate >= dirdate ";
                            } else {
                                query += " stschool = '" + school + "'  and (stldate >= dirdate ";
                            }
                            query += "or stldate is null) and (stedate <= dirdate or stedate is null)";
                            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                                query += " and  (stgrade = '" + gradeFROM + "' or (stgrade >='00'"
                                        + " and stgrade <='" + gradeTO + "'))";
                            } else {
                                query += " and (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "') ";
                            }
                            
                            if (!enthnicS.equals("")){
                                query += " and stethnic = '"+enthnicS+"'";
                            }
                            
                            if(maleFlag)
                                query += " and stgender = 'M' ";
                            else if(femaleFlag)
                                query += " and stgender = 'F' ";

                            //set the column to return the stus from
                            String COL = String.valueOf(colu - 2);
                            // Same code index derivation as in the row listener: minus 1 without
                            // the T column, minus 2 with it.
                            if(!TFlag && !myTable.getColumnName(1).equals("T"))
                                COL = String.valueOf(colu - 1);
                            
                            if (Integer.parseInt(COL) < 10) {
                                COL = "0" + COL;
                            }

                           if(colu < myTable.getColumnCount()-1 && !TFlag)
                            query += " and " + orderC + " = '" + COL + "' ";
                             else if(colu < myTable.getColumnCount()-1 && TFlag){
                                 query += " and (" + orderC + " = '" + COL + "' or " + orderC2 + " = '" + COL + "' ";
                                    query += " or " + orderC3 + " = '" + COL + "' or " + orderC4 + " = '" + COL + "' ) ";
                             }
                            else if(colu == myTable.getColumnCount()-1 && !TFlag){
                               // Other column logic identical to the row listener; the two
                               // listener bodies must be changed together.
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2)";
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "'))";
                           }else if(colu == myTable.getColumnCount()-1 && TFlag){
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2)";
                               query += " or (length(btrim(" + orderC2 + ")) <2)";
                               query += " or (length(btrim(" + orderC3 + ")) <2)";
                               query += " or (length(btrim(" + orderC4 + ")) <2)";
                               
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "')";
                               query += " or (" + orderC2 + " < '01' or " +
                                     orderC2 + " > '" + CL + "')";
                               query += " or (" + orderC3 + " < '01' or " +
                                     orderC3 + " > '" + CL + "')";
                               query += " or (" + orderC4 + " < '01' or " +
                                     orderC4 + " > '" + CL + "'))";
                           }
                            if (actFlag || inFlag || sisFlag || teaFlag) {
                                query += " and (dibus is null or dibus = '')";
                            } else {
                                query += " and dibus = 'Y'";
                            }
                            query += " order by stlname, stfname, stmidname, direfno";

                            ResultSet tmpRS = getStus(query);
                            Vector hold = studentList(tmpRS);
                               try{
                            stuPanel(hold, myTable.getColumnName(colu));
                               }catch(Exception io){
                                   System.out.println("No panel");
                               }
                            }
                             // Resets the counter after every non-adjusting column event, so the
                             // next column-only change reaches 1 again.
                             pet = 0;
                        }
                    }
                });
            }

            if (DEBUG)
            {
                // Placeholder listener; clicks are handled by the selection models, not here.
                myTable.addMouseListener(new MouseAdapter()
                {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                    }
                });
            }

            //Add the scroll pane to this panel. 
            myTablePanel.add(myTblScroll);
            // Revalidate and repaint make the new scroll pane appear in place of the old one.
            myTablePanel.revalidate();
            myTablePanel.repaint();
        }
        catch (Exception allEx)
        {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
        }
    }

	/**
	 * This method inserts site codes into a vector.
	 *
	 * @param stusRS
	 *            the result set holding the site codes.
	 */
	private Vector createSiteList(ResultSet stusRS) {
		// Same conversion as createDistrictList, reading spschool: one trimmed code per
		// one-element Vector, null read as "". A null or empty result set gives an empty Vector.
		Vector returnV = new Vector(1, 1);

		try {
			if (stusRS == null) {
				return returnV;
			}
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out
						.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			// The do-while reads the first row before calling next, so the first school code is
			// kept.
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
				return returnV;
			}
			return returnV;

		} catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert school numbers. 6" + "Error: " + convertRSEx, true);
			return returnV;
		}
	}

	/**
	 * This method loads up the students table.
	 *
	 * @param tablesInfoV
	 *            the table rows.
	 */
	private void createStuTable(Vector tablesInfoV) {
		// Replaces the student table with a sorter-backed JTable over the given rows. It uses the
		// eleven per-record headers when incFlag is set and the six per-student headers otherwise,
		// and sizes the columns, the viewport and the frame title to match.
		try {
			try {
				// Container.remove ignores a component that is not a child, so the first call
				// passes through.
				myStuPanel.remove(myStuScroll);
			} catch (Exception scrollRmEx) {
			}
			myStu.removeAll();
			myStuPanel.setBackground(panelbg);
			myStuPanel.revalidate();
			myStuPanel.repaint();

			// Header choice must match the rows: studentList builds eleven cells per row with
			// incFlag and six without.
			if (incFlag) {
				myStuModel = new miscTableHide(tablesInfoV, myStuHeadersV);
			} else {
				myStuModel = new miscTableHide(tablesInfoV, myStuHeadersV2);
			}
			// The tableSorter field now points at the student sorter; the summary table keeps the
			// sorter it was built with.
			tableSorter = new TableSorter(myStuModel);
			myStu = new JTable(tableSorter);
			myStu.getTableHeader().setReorderingAllowed(true);
			myStu.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myStu);

			// Argument 1 tells setColumnSizes2 to style only the six per-student columns.
			if (incFlag) {
				setColumnSizes2(0);
			} else {
				setColumnSizes2(1);
			}

			String currentName = getSite();
			System.out.println(currentName);
			JLabel nameL = new JLabel("Discipline Civil Rights Report", JLabel.LEADING);
			dateOut = getLDate();
			// Overwrites the frame title with the student-list wording; the next summary rebuild
			// restores the report title.
			setTitle("Student List" + "             " + "Site: " + currentName + "          " + "Date: " + dateOut
					+ "       " + "Version:" + Version());

			myStu.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myStuScroll = new JScrollPane(myStu, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// 560 pixels fits the eleven per-record columns, and 390 fits the six per-student
			// columns.
			if (incFlag) {
				myStu.setPreferredScrollableViewportSize(new Dimension(560, 240));
			} else {
				myStu.setPreferredScrollableViewportSize(new Dimension(390, 240));
			}
			// Setup a select type:
			myStu.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Setup row model:
			if (ALLOW_ROW_SELECTION) { // true by default
				// These selection listeners only report empty selections; picking a student row
				// does nothing further.
				model = myStu.getModel();
				model.addTableModelListener(this);

				ListSelectionModel rowSM = myStu.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				ListSelectionModel colSM = myStu.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						}
					}
				});

			}

			// Placeholder click listener added while DEBUG is true.
			if (DEBUG) {
				myStu.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			myStuPanel.add(myStuScroll);
			myStuPanel.revalidate();
			myStuPanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}

	/**
	 * Builds and shows the modal setup dialog with school year, district range, school range and
	 * date range. Choices are filled from sponsor and the school-year list, then preselected from
	 * a saved-defaults file when it can be read. Ok copies every choice into the shared fields and
	 * runs codeList; Cancel only closes the dialogs. Failures show a message dialog.
	 */
	private void setup() throws IOException {
		try {
			/*
			 * This is a box where the user chooses 1: The
			 * District (by schools or with multiple # of
			 * schools 2: The Site (by schools or with
			 * multiple # of schools 3: Date range to search
			 * in.
			 */
			orderC = "diadact1";
			// The four code columns are reset to diadact1 through diadact4 on every setup, so
			// codeList and the drill-down queries read these columns.
			orderC2 = "diadact2";
			orderC3 = "diadact3";
			orderC4 = "diadact4";
			// Modal and owned by the frame; show() at the end blocks until Ok or Cancel disposes
			// it.
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(15, 1));
			setupDial.setBackground(panelbg);

			// District and Site query sponsor, and getStus needs setupDial to exist for its error
			// dialogs, so they run after the dialog is created.
			District();
			Site();
			JTextField dateFromC = new JTextField();
			// Local field that shadows the class field of the same name; the listeners and the Ok
			// handler use this local.
			JTextField dateToC = new JTextField();
			// Both dates default to today, in the same yyyy-MM-dd form that dirdate is compared
			// against.
			dateFROM = getLDate();
			dateTO = getLDate();
			dateFromC.setText(dateFROM);
			dateToC.setText(dateTO);
			// this part here lets you click on the dateToC and
			// dateFromC
			dateFromC.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					// Pressing the from field reformats its text through showDate and stores it in
					// dateFROM.
					showDate(dateFromC, 2);
				}
			});
			dateToC.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					// Pressing the to field reformats its text and stores it in dateTO.
					showDate(dateToC, 1);
				}
			});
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
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			JPanel panel99 = new JPanel();
			panel99.setBackground(panelbg);
			JPanel panel11 = new JPanel();
			panel11.setBackground(panelbg);
			JPanel panel12 = new JPanel();
			panel12.setBackground(panelbg);
			JPanel panel22 = new JPanel();
			panel22.setBackground(panelbg);
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			dateFromC.setBackground(yellowColor);
			dateToC.setBackground(yellowColor);
			JLabel datespan = new JLabel("DATE RANGE:        ");
			datespan.setForeground(yellowColor);
			JLabel tospan = new JLabel("     TO:     ");
			tospan.setForeground(yellowColor);
			panel5.add(datespan);
			panel5.add(dateFromC);
			panel5.add(tospan);
			panel5.add(dateToC);
			panel5.add(new JLabel("                       "));
			year = new Choice();
			// School years are wrapped in one-element Vectors, and the loop below strips the
			// brackets that Vector.toString adds.
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1, 1);
			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);
			}

			for (int i = 0; i <= reasons.size() - 1; i++) {
				String d = reasons.elementAt(i).toString();
				// Example: "[0304]" splits on "[" into "0304]", and splitting that on "]" leaves
				// "0304". With two tokens only the part before the second "[" is kept.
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

			// Preselects "0203" when that entry exists; Choice ignores an absent item.
			year.select("0203");
			year.setBackground(yellowColor);
			JLabel yeare = new JLabel("SCHOOL YEAR:        ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                                              "));
			JCheckBox special = new JCheckBox("Use JSped?");
			special.setForeground(Color.red);
			special.setBackground(panelbg);
			panel6.add(special);
			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);

			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);

			// A blank first entry serves as an open lower bound, because a space sorts before
			// every digit in the text comparisons.
			distFromC.add(" ");
			for (int i = 0; i < districtVectorV.size(); i++) {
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
			// "999" is appended and preselected as an open upper bound for all-digit district
			// codes of up to three characters.
			distToC.add("999");
			distToC.select("999");

			Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);

			Choice scToC = new Choice();
			scToC.setBackground(yellowColor);
			scFromC.add(" ");
			// Every element of siteVectorV becomes a school choice, after the blank entry.
			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();
				// School entries are stripped only when the text splits into one token on "[",
				// unlike the district loop, which also accepts two.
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

			// The same blank start and "999" end serve as the default open school range.
			scToC.add("999");
			scToC.select("999");
			// Item listeners update the fields as soon as a choice changes, and Ok reads every
			// choice again before running the report.
			scFromC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the school range start
					scFROM = e.getItem().toString();
				}
			});
			scToC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the school range end
					scTO = e.getItem().toString();
				}
			});
			distFromC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the district range start
					DistFROM = e.getItem().toString();
				}
			});
			distToC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the district range end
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
			panel3.add(new JLabel("                              "));
			JLabel school = new JLabel("SCHOOL FROM:           ");
			school.setForeground(yellowColor);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("                              "));
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			// add in values to dialog from/to boxes
			try {
				// Reads saved defaults line by line in this order: district to, district from,
				// school to, school from, date from, date to and year. A missing or short file
				// ends in the catch and keeps the defaults already set. A value absent from a
				// choice leaves its selection unchanged, although the field keeps the file value
				// until Ok.
				BufferedReader in = new BufferedReader(new FileReader("CHANGEME.doc"));
				DistTO = in.readLine();
				distToC.select(DistTO);
				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scTO = in.readLine();
				scToC.select(scTO);
				scFROM = in.readLine();
				scFromC.select(scFROM);
				try {
					// Date to is read only after a non-empty date from; a missing line throws into
					// the inner catch and the dates keep today's value.
					dateFROM = in.readLine();
					if (!dateFROM.equals("")) {
						dateFromC.setText(dateFROM);
						dateTO = in.readLine();
						dateToC.setText(dateTO);
					}
				} catch (Exception io) {
				}
				// The last saved line preselects the school year.
				year.select(in.readLine());
				in.close();
			} catch (Exception ie) {
				System.out.println("File did not convert date right");
			}
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			// Ok copies the year, district, school and date choices into the shared fields, closes
			// both dialogs and builds the report. The report is built in this handler, on the
			// event thread, so the progress window has to be painted by hand.
			okay.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Variables in the classes are
					// populated based on these choices set


					schoolYear = year.getSelectedItem().toString();

					DistFROM = distFromC.getSelectedItem();
					DistTO = distToC.getSelectedItem();
					scTO = scToC.getSelectedItem();
					scFROM = scFromC.getSelectedItem();
					// Dates are read from the text fields as typed, whether or not showDate
					// reformatted them.
					dateFROM = dateFromC.getText();
					dateTO = dateToC.getText();

					String enthnicS = "";
					setupDial.dispose();

					try {
						// setupDial2 is null until a drill-down has run, and the try absorbs that
						// case.
						setupDial2.dispose();
					} catch (Exception doesnotExist) {
					}

					// The two-column layout, k of 1, is used only when none of actFlag, inFlag,
					// teaFlag, bactFlag, bincFlag or bsisFlag is set; every other mode, including
					// the default admin actions, gets the T column.
					if (!(actFlag || inFlag || teaFlag || bactFlag || bincFlag || bsisFlag)) {
						codeList(enthnicS, 1);
					} else {
						codeList(enthnicS, 2);
					}

				}
			});

			// Cancel leaves the shared fields as the item listeners last set them but builds no
			// report.
			cancel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Close the setup dialogs so the user can redo the loading of the
					// students:
					setupDial.dispose();

					try {
						setupDial2.dispose();
					} catch (Exception doesnotExist) {
					}
				}
			});

			southPanel.add(okay);
			southPanel.add(cancel);
			// GridLayout adds rows in order, so this sequence fixes the dialog layout from year
			// down to the buttons.
			tempCon.add(panel9);

			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel5);
			tempCon.add(panel22);
			tempCon.add(panel12);
			tempCon.add(panel9);
			tempCon.add(panel2);
			tempCon.add(panel11);
			tempCon.add(panel1);
			tempCon.add(panel6);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			// Fixed position and size for the fifteen-row grid.
			setupDial.setBounds(360, 100, 400, 450);

			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("in 'setupDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23" + "Error: " + setupEx,
					true);
		}
	}

	/**
	* Counts the students of each school by sis code and adds an ALL SCHOOLS totals row.
	*/
	private Vector specialList(ResultSet stusRS, int len)
	{
		// Walks the record set, ordered by school, with one count array for the current school and
		// one for all schools. Each record that passes the special-education filter and the
		// duplicate check adds one to the slot of its primary code. When the next record's school
		// differs, a row of district, "code name" and counts is written. After the last school
		// comes a blank row and an "ALL SCHOOLS" row with the totals.
		Vector returnV = new Vector(1,1);
		Vector colsV;
		String site = "";
		String prevDist = "";
		String dist = "";
		String sidno = "";
		String prevSidno = "";
		String prevSite = "";
		String prevSchool = "";
		String prevSIS = "";

		ResultSet tmpRS = null;

		String sis = "";

		String tee = "";



		try
		{ // need to test if the result set returns anything

			// A null set means getStus found no rows or the query failed; the caller then shows an
			// empty table.
			if(stusRS == null)
			{	
				return returnV;
			}
			try
			{
				stusRS.first();
			}
			catch(Exception convertFirstEx)
			{
		  		System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if(stusRS.first())
			{
			// Connects to the special-education source once per run, not per record.
			if(spedFlag && install || nonFlag && install)
			{
				miscCoConnection miscCo = new miscCoConnection(schoolYear);
				JSPEDcon = miscCo.getConnection();
			}

			
			int i = 0;
		
			// Counts are held as decimal strings; each increment parses, adds one and writes back.
			// anArray covers the current school and is reset at every school change.
			String [] anArray = new String[len];
			for (i=0;i<anArray.length;i++)
			{
				anArray[i] = "0";
			}
			// tArray accumulates the same increments over all schools and is never reset during
			// the run.
			String [] tArray = new String[len];
			for (i=0;i<tArray.length;i++)
			{
				tArray[i] = "0";
			}

			String spec0;
			

			boolean spedF = false;
			boolean dontADD = false;
			String district = "";

			showProcessingMsg();

			// last() and getRow() give the row count for the progress bar, which requires a
			// scrollable result set; first() then rewinds.
			stusRS.last();
			int rows = stusRS.getRow();
			pbar.setMaximum(rows);
			// procCounter is the 1-based position shown in the progress text.
			int procCounter = 1;

			stusRS.first();
			int totalI = 0;
			int TOTALS = 0;
			
			do
			{
				colsV = new Vector(1,1);

				spedF = false;	
				dontADD = false;
				
				site = stusRS.getString("stschool");
				if(site == null || site == "")
				{
					site = "";
				}
				site = site.trim();

				sidno = stusRS.getString("disidno");
				if(sidno == null || sidno == "")
				{
					sidno = "";
				}
				sidno = sidno.trim();
				
				// The panel is painted directly because this loop runs inside an event handler,
				// where normal repaint requests would wait until the loop ends.
				processLabel.setText(" Processing record " + procCounter + " of " + rows + " Sidno " + sidno);
				processPanel2.repaint();
				pbar.setValue(procCounter);
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);
				procCounter++;

				district = stusRS.getString("stdistrict");
				if(district == null || district == "")
				{
					district = "";
				}
				district = district.trim();

				// Installed mode asks miscSpedDet per record. Otherwise the first stspec column,
				// in order 0 to 9, whose trimmed value passes compareSpec marks the student.
				if(spedFlag && install || nonFlag && install)
				{
					miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
					if(msd.sped)
					{
						spedF = true;
					}
				}
				else
				{
					// The nested chain stops at the first matching stspec column; later columns
					// are not read once one matches.
					if(spedFlag && ! install || nonFlag && ! install)
					{
						spec0 = stusRS.getString("stspec0");
						if(spec0 == null || spec0 == "")
						{
							spec0 = "";
						}
						spec0 = spec0.trim();
						if(compareSpec(spec0))
						{
							spedF = true;
						}
						else
						{
							spec0 = stusRS.getString("stspec1");
							if(spec0 == null || spec0 == "")
							{
								spec0 = "";
							}
							spec0 = spec0.trim();
							if(compareSpec(spec0))
							{
								spedF = true;
							}
							else
							{
								spec0 = stusRS.getString("stspec2");
								if(spec0 == null || spec0 == "")
								{
									spec0 = "";
								}
								spec0 = spec0.trim();
								if(compareSpec(spec0))
								{
									spedF = true;
								}
								else
								{
									spec0 = stusRS.getString("stspec3");
									if(spec0 == null || spec0 == "")
									{
										spec0 = "";
									}
									spec0 = spec0.trim();
									if(compareSpec(spec0))
									{
										spedF = true;
									}
									else
									{
										spec0 = stusRS.getString("stspec4");
										if(spec0 == null || spec0 == "")
										{
											spec0 = "";
										}
										spec0 = spec0.trim();
										if(compareSpec(spec0))
										{
											spedF = true;
										}
										else
										{
											spec0 = stusRS.getString("stspec5");
											if(spec0 == null || spec0 == "")
											{
												spec0 = "";
											}
											spec0 = spec0.trim();
											if(compareSpec(spec0))
											{
												spedF = true;
											}
											else
											{
												spec0 = stusRS.getString("stspec6");
												if(spec0 == null || spec0 == "")
												{
													spec0 = "";
												}
												spec0 = spec0.trim();
												if(compareSpec(spec0))
												{
													spedF = true;
												}
												else
												{
													spec0 = stusRS.getString("stspec7");
													if(spec0 == null || spec0 == "")
													{
														spec0 = "";
													}
													spec0 = spec0.trim();
													if(compareSpec(spec0))
													{
														spedF = true;
													}
													else
													{
														spec0 = stusRS.getString("stspec8");
														if(spec0 == null || spec0 == "")
														{
															spec0 = "";
														}
														spec0 = spec0.trim();
														if(compareSpec(spec0))
														{
															spedF = true;
														}
														else
														{
															spec0 = stusRS.getString("stspec9");
															if(spec0 == null || spec0 == "")
															{
																spec0 = "";
															}
															spec0 = spec0.trim();
															if(compareSpec(spec0))
															{
																spedF = true;
															}
														}
													} 
												}
											}
										}
									}
								}
							}
						}
					}
				}
				
			
				// nonFlag skips special-education students, and spedFlag skips everyone else.
				if(nonFlag && spedF)
				{
					dontADD = true; // if spec ed move on
				}
				else
				if(spedFlag && ! spedF)
				{
					dontADD = true; // if not spec ed move on
				}

	
				sis = stusRS.getString(orderC);
				if(sis == null || sis == "")
				{
					sis = "";
				}
				sis = sis.trim();

				// Without incFlag, a record with the same student and primary code as the previous
				// record is skipped. Example: one student's codes 03, 03, 05 add one to slot 2 and
				// one to slot 4.
				if((prevSidno.equals(sidno))  && prevSIS.equals(sis) && ! incFlag)
				{
					dontADD = true;
				}

				// Updated for every record, counted or not, so the duplicate check always compares
				// neighbours.
				prevSidno = sidno;
				prevSIS = sis;
			
								
				if(! dontADD)
				{

					// count the record in the column of its sis code
					if(sis.equals("01"))
					{
							// Code "NN" adds one to index NN-1 in both arrays. Flag checks placed
							// after codes 07, 08, 12, 15 and 21 send every later code of that mode
							// to the last slot. Those cutoffs match the trimmed title lengths:
							// teacher 8, bus driver 14 (slots 8 to 12 stay zero), bus admin and
							// admin 16 (bus admin leaves slots 12 to 14 zero), and SIS 22.
							tArray[0] = String.valueOf(Integer.parseInt(tArray[0]) + 1);
							anArray[0] = String.valueOf(Integer.parseInt(anArray[0]) + 1);
					}
					else
					if(sis.equals("02"))
					{
							anArray[1] = String.valueOf(Integer.parseInt(anArray[1]) + 1);
							tArray[1] = String.valueOf(Integer.parseInt(tArray[1]) + 1);
					}
					else
					if(sis.equals("03"))
					{
							anArray[2] = String.valueOf(Integer.parseInt(anArray[2]) + 1);
							tArray[2] = String.valueOf(Integer.parseInt(tArray[2]) + 1);
					}
					else
					if(sis.equals("04"))
					{
							anArray[3] = String.valueOf(Integer.parseInt(anArray[3]) + 1);
							tArray[3] = String.valueOf(Integer.parseInt(tArray[3]) + 1);
					}
					else
					if(sis.equals("05"))
					{
							anArray[4] = String.valueOf(Integer.parseInt(anArray[4]) + 1);
							tArray[4] = String.valueOf(Integer.parseInt(tArray[4]) + 1);
					}
					else
					if(sis.equals("06"))
					{
							anArray[5] = String.valueOf(Integer.parseInt(anArray[5]) + 1);
							tArray[5] = String.valueOf(Integer.parseInt(tArray[5]) + 1);
					}
					else
					if(sis.equals("07"))
					{
							anArray[6] = String.valueOf(Integer.parseInt(anArray[6]) + 1);
							tArray[6] = String.valueOf(Integer.parseInt(tArray[6]) + 1);
					}
					else
					// with teaFlag set every remaining code is counted in the last column
					if(teaFlag)
					{
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("08"))
					{
							anArray[7] = String.valueOf(Integer.parseInt(anArray[7]) + 1);
							tArray[7] = String.valueOf(Integer.parseInt(tArray[7]) + 1);
					}
					else
					if(bsisFlag)
					{
							// With bsisFlag, codes from 09 up fall into the last slot, the
							// fourteenth.
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("09"))
					{
							anArray[8] = String.valueOf(Integer.parseInt(anArray[8]) + 1);
							tArray[8] = String.valueOf(Integer.parseInt(tArray[8]) + 1);
					}
					else
					if(sis.equals("10"))
					{
							anArray[9] = String.valueOf(Integer.parseInt(anArray[9]) + 1);
							tArray[9] = String.valueOf(Integer.parseInt(tArray[9]) + 1);
					}
					else
					if(sis.equals("11"))
					{
							anArray[10] = String.valueOf(Integer.parseInt(anArray[10]) + 1);
							tArray[10] = String.valueOf(Integer.parseInt(tArray[10]) + 1);
					}	
					else
					if(sis.equals("12"))
					{
							anArray[11] = String.valueOf(Integer.parseInt(anArray[11]) + 1);
							tArray[11] = String.valueOf(Integer.parseInt(tArray[11]) + 1);
					}	
					else
					if(bactFlag)
					{
							// With bactFlag, codes from 13 up fall into the last slot.
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("13"))
					{
							anArray[12] = String.valueOf(Integer.parseInt(anArray[12]) + 1);
							tArray[12] = String.valueOf(Integer.parseInt(tArray[12]) + 1);
					}	
					else
					if(sis.equals("14"))
					{
							anArray[13] = String.valueOf(Integer.parseInt(anArray[13]) + 1);
							tArray[13] = String.valueOf(Integer.parseInt(tArray[13]) + 1);
					}	
					else
					if(sis.equals("15"))
					{
							anArray[14] = String.valueOf(Integer.parseInt(anArray[14]) + 1);
							tArray[14] = String.valueOf(Integer.parseInt(tArray[14]) + 1);
					}	
					else
					if(actFlag)
					{
							// With actFlag, codes from 16 up fall into the last slot, index 15,
							// which sits under the Other header.
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("16"))
					{
							anArray[15] = String.valueOf(Integer.parseInt(anArray[15]) + 1);
							tArray[15] = String.valueOf(Integer.parseInt(tArray[15]) + 1);

					}	
					else
					if(sis.equals("17"))
					{
							anArray[16] = String.valueOf(Integer.parseInt(anArray[16]) + 1);
							tArray[16] = String.valueOf(Integer.parseInt(tArray[16]) + 1);
					}	
					else
					if(sis.equals("18"))
					{
							anArray[17] = String.valueOf(Integer.parseInt(anArray[17]) + 1);
							tArray[17] = String.valueOf(Integer.parseInt(tArray[17]) + 1);
						}	
					else
					if(sis.equals("19"))
					{
							anArray[18] = String.valueOf(Integer.parseInt(anArray[18]) + 1);
							tArray[18] = String.valueOf(Integer.parseInt(tArray[18]) + 1);

					}	
					else
					if(sis.equals("20"))
					{
							anArray[19] = String.valueOf(Integer.parseInt(anArray[19]) + 1);
							tArray[19] = String.valueOf(Integer.parseInt(tArray[19]) + 1);

					}	
					else
					if(sis.equals("21"))
					{
							anArray[20] = String.valueOf(Integer.parseInt(anArray[20]) + 1);
							tArray[20] = String.valueOf(Integer.parseInt(tArray[20]) + 1);
					}	
					else
					if(sisFlag)
					{
							// With sisFlag, codes from 22 up fall into the last slot, index 21.
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);
					}	
					else
					if(sis.equals("22"))
					{
							anArray[21] = String.valueOf(Integer.parseInt(anArray[21]) + 1);
							tArray[21] = String.valueOf(Integer.parseInt(tArray[21]) + 1);
					}	
					else
					if(sis.equals("23"))
					{
							anArray[22] = String.valueOf(Integer.parseInt(anArray[22]) + 1);
							tArray[22] = String.valueOf(Integer.parseInt(tArray[22]) + 1);
					}	
					else
					if(sis.equals("24"))
					{
							anArray[23] = String.valueOf(Integer.parseInt(anArray[23]) + 1);
							tArray[23] = String.valueOf(Integer.parseInt(tArray[23]) + 1);
					}	
					else
					if(sis.equals("25"))
					{
							anArray[24] = String.valueOf(Integer.parseInt(anArray[24]) + 1);
							tArray[24] = String.valueOf(Integer.parseInt(tArray[24]) + 1);
					}	
					else
					if(sis.equals("26"))
					{
							anArray[25] = String.valueOf(Integer.parseInt(anArray[25]) + 1);
							tArray[25] = String.valueOf(Integer.parseInt(tArray[25]) + 1);

					}	
					else
					if(sis.equals("27"))
					{
							anArray[26] = String.valueOf(Integer.parseInt(anArray[26]) + 1);
							tArray[26] = String.valueOf(Integer.parseInt(tArray[26]) + 1);

					}	
					else
					if(sis.equals("28"))
					{
							anArray[27] = String.valueOf(Integer.parseInt(anArray[27]) + 1);
							tArray[27] = String.valueOf(Integer.parseInt(tArray[27]) + 1);
					}	
					else
					if(sis.equals("29"))
					{
							anArray[28] = String.valueOf(Integer.parseInt(anArray[28]) + 1);
							tArray[28] = String.valueOf(Integer.parseInt(tArray[28]) + 1);

					}	
					else
					if(sis.equals("30"))
					{
							anArray[29] = String.valueOf(Integer.parseInt(anArray[29]) + 1);
							tArray[29] = String.valueOf(Integer.parseInt(tArray[29]) + 1);

					}	
					else
					if(sis.equals("31"))
					{
							anArray[30] = String.valueOf(Integer.parseInt(anArray[30]) + 1);
							tArray[30] = String.valueOf(Integer.parseInt(tArray[30]) + 1);

					}	
					else
					if(sis.equals("32"))
					{
							anArray[31] = String.valueOf(Integer.parseInt(anArray[31]) + 1);
							tArray[31] = String.valueOf(Integer.parseInt(tArray[31]) + 1);

					}	
					else
					if(sis.equals("33"))
					{
							anArray[32] = String.valueOf(Integer.parseInt(anArray[32]) + 1);
							tArray[32] = String.valueOf(Integer.parseInt(tArray[32]) + 1);

					}	
					else
					if(sis.equals("34"))
					{
							anArray[33] = String.valueOf(Integer.parseInt(anArray[33]) + 1);
							tArray[33] = String.valueOf(Integer.parseInt(tArray[33]) + 1);

					}	
					else
					if(sis.equals("35"))
					{
							anArray[34] = String.valueOf(Integer.parseInt(anArray[34]) + 1);
							tArray[34] = String.valueOf(Integer.parseInt(tArray[34]) + 1);

					}	
					else
					if(sis.equals("36"))
					{
							anArray[35] = String.valueOf(Integer.parseInt(anArray[35]) + 1);
							tArray[35] = String.valueOf(Integer.parseInt(tArray[35]) + 1);

					}	
					else
					if(sis.equals("37"))
					{
							anArray[36] = String.valueOf(Integer.parseInt(anArray[36]) + 1);
							tArray[36] = String.valueOf(Integer.parseInt(tArray[36]) + 1);

					}	
					else
					{
							// Incident modes reach here for any code above 37 or any unlisted
							// value, counted in the last slot, index 37.
							tArray[tArray.length - 1] = String.valueOf(Integer.parseInt(tArray[tArray.length - 1]) + 1);
							anArray[anArray.length - 1] = String.valueOf(Integer.parseInt(anArray[anArray.length - 1]) + 1);

					}
					// TOTALS counts the records added for the current school; it feeds the grand
					// total at each school change.
					TOTALS++;
					// look ahead at the next record's school and district
					try
					{
						// Peeks at the next record's school and district, then steps back. On the
						// last record next() moves past the end and getString throws after
						// prevSite has taken the current school, so no row is written here and the
						// block after the loop writes the last school.
						stusRS.next();

						prevSite = site;
						// prevDist takes the district read by the previous peek, which from the
						// second counted record on is the current record's district.
						prevDist = dist;

						site = stusRS.getString("stschool");
						if(site == null || site == "")
						{
							site = "";
						}
						site = site.trim();

						dist = stusRS.getString("stdistrict");
						if(dist == null || dist == "")
						{
							dist = "";
						}
						dist = dist.trim();

						stusRS.previous();
					}
					catch(Exception io)
					{
						System.out.println("Testing next");
					}
				}
				// After a peek, site holds the next record's school and prevSite the current one,
				// so a difference means the current school's row is complete.
				if(! prevSite.equals(site))
				{
					tmpRS = null;		

					// The name lookup is limited to the chosen school year.
					tee = "select spname from sponsor where spyear = '" + schoolYear;
					tee = tee + "' and spschool = '" + prevSite + "'";
					
				
					try
					{
						tmpRS = dlink.executeQuery(tee, false);
					}
					catch(Exception io)
					{	
						System.out.println(tee);	
						System.out.println("Error at : " + io);
					}
					// When no sponsor row matches, prevSchool keeps the name of the previous
					// school.
					if(tmpRS.first())
					{
						prevSchool = tmpRS.getString("spname");
						if(prevSchool == null)
						{
							prevSchool = "0";
						}
						prevSchool = prevSchool.trim();
					}
					// Row layout: district, "code name", then one cell per count slot, which lines
					// up with Dist, School, the code titles and Other.
					colsV = new Vector(1,1);
					colsV.addElement(prevDist);
					colsV.addElement(prevSite + " " + prevSchool);

					// Zero counts are shown as empty cells; the drill-down listeners rely on this
					// to ignore them.
					for(i=0;i<anArray.length;i++)
					{
						if(anArray[i].equals("0"))
						{
							colsV.addElement("");
						}
						else
						{
							colsV.addElement(anArray[i]);
						}
					}

					returnV.addElement(colsV);
					
					// Only the per-school counts are reset; tArray keeps accumulating for the
					// totals row.
					for (i=0;i<anArray.length;i++)
					{
						anArray[i] = "0";
					}
					// totalI holds the grand total of counted records over all finished schools.
					totalI = TOTALS +  totalI;
					TOTALS = 0;
				}
			}

			while(stusRS.next());

		// Closes the progress window before the final rows are added.
		processDialog.dispose();

		tmpRS = null;		

		// Writes the last school, which no school change inside the loop covered.
		tee = "select spname from sponsor where spyear = '" + schoolYear;
		tee = tee + "' and spschool = '" + site + "'";
					
		
			try
			{
				tmpRS = dlink.executeQuery(tee, false);
			}
			catch(Exception io)
			{	
				System.out.println(tee);	
				System.out.println("Error at : " + io);
			}
			if(tmpRS.first())
			{
				prevSchool = tmpRS.getString("spname");
				if(prevSchool == null)
				{
					prevSchool = "0";
				}
				prevSchool = prevSchool.trim();
			}
			colsV = new Vector(1,1);
			colsV.addElement(prevDist);
			colsV.addElement(prevSite + " " + prevSchool);

			for(i=0;i<anArray.length;i++)
			{
				if(anArray[i].equals("0"))
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement(anArray[i]);
				}
			}

		// Adds the last school's count to the grand total.
		returnV.addElement(colsV);
		totalI = TOTALS +  totalI;
			TOTALS = 0;
		System.out.println("totalI " + totalI);

		// Blank separator row: two identifying cells plus one empty cell per count slot.
		colsV = new Vector(1,1);
		colsV.addElement("");
		colsV.addElement("");
		for (i=0;i<anArray.length;i++)
		{
			colsV.addElement("");
		}
		returnV.addElement(colsV);

		// Totals row: an empty district, "ALL SCHOOLS", the per-code totals with zeros shown
		// empty, and then the grand total as one extra cell. Example: schools with 3 and 4 counted
		// records give 7.
		colsV = new Vector(1,1);
		colsV.addElement("");
		colsV.addElement("ALL SCHOOLS");
		for (i=0;i<tArray.length;i++)
		{
			if(tArray[i].equals("0"))
			{
				colsV.addElement("");
			}
			else
			{
				colsV.addElement(tArray[i]);
			}
		}
		colsV.addElement(String.valueOf(totalI));
		returnV.addElement(colsV);


		return returnV;
		
		}
		else
		{


			// An empty result set returns no rows.
			return returnV;
		}
	
		}
		catch (Exception convertRSEx)
		{ 
	  		// Read errors return the rows built so far, with the last student id in the console
	  		// message.
	  		System.out.println("Error 39a: in 'specialList', exception convertRSEx is:  " + convertRSEx + " \n Stopped on Sidno = " + sidno);        
			return returnV;
     		}
	}

///////////////////////////////////////////////////

private Vector specialList2(ResultSet stusRS, int len)
{
	// Builds per-school "P" (primary code) and "A" (all codes) count rows,
	// followed by two blank rows and the "ALL SCHOOLS" totals.
	// len is the length of the arrays that will be built.
	
	String sidno = "";
	// Three count levels per run: anArray and tArray count the primary code per school and over
	// all schools. anArrayX and tArrayX also count the codes in orderC2 to orderC4. fArray marks
	// the codes already counted for the current student, which matters when incFlag is false.
	String spec0 = "";
	String site = "";
	String prevSite = "";
	String prevSchool = "";
	String prevDist = "";
	String dist = "";
	String prevSIS = "";
	String prevSidno = "";
	Vector returnV = new Vector(1, 1);
	Vector colsV = null;
		
	 try
	  {
		  if (stusRS == null) 
		  {
			return returnV;
		  }
		  
		// Cue to first record
		   try
		   {
			  stusRS.first();
		   }
		   catch (Exception convertFirstEx)
		   {
			  System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
			return returnV;
		   }
		  
		// Check to see if RecordSet retrieved had any records 
		  if (stusRS.first() == false)
		  {
			return returnV;
		  }

		  boolean spedF = false;
		// Connects to the special-education source once per run when installed mode needs it.
		if ((spedFlag == true && install == true) || (nonFlag == true && install == true))
		{
		 miscCoConnection miscCo = new miscCoConnection(schoolYear);
		 JSPEDcon = miscCo.getConnection();
		}
		
		String[] anArray = new String[len];
		for (int i = 0; i < anArray.length; i++)
		{
			anArray[i] = "0";
		}
		
		// totals of the primary code over all schools
		String[] tArray = new String[len];
		for (int i = 0; i < tArray.length; i++)
		{
			tArray[i] = "0";
		}
		// Per-school counts of primary and extra codes, written as each school's "A" row and reset
		// at every school change.
		String[] anArrayX = new String[len];
		for (int i = 0; i < anArrayX.length; i++)
		{
			anArrayX[i] = "0";
		}
		// totals of all codes over all schools
		String[] tArrayX = new String[len];
		for (int i = 0; i < tArrayX.length; i++)
		{
			tArrayX[i] = "0";
		}
		
		// used to determine unique counting per sidno
		//   initialize to F
		String[] fArray = new String[len];
		for (int i = 0; i < fArray.length; i++)
		{
		  fArray[i] = "F";
		}

		
		// mark record for addition or not
		boolean dontADD = false;
			
		// Shows the progress window; the loop updates it once per record.
		showProcessingMsg();
		stusRS.last();
		int rows = stusRS.getRow();
		pbar.setMaximum(rows);
		  int procCounter = 1;
		  stusRS.first();
		  
		// totalI and TOTALS total the primary rows; totalIX and TOTALSX total the all-codes rows.
		int totalI = 0;
		int TOTALS = 0;
		
		int totalIX = 0;
		int TOTALSX = 0;
		
		// Set when any slot was counted for the current record; without incFlag, the totals rise
		// only when it is set.
		boolean insertFlag = false;
		
		// Loop ends at the explicit break when next() finds no more rows.
		do // start do while loop on results
		{
			colsV = new Vector(1, 1);
			
			spedF = false;
			dontADD = false;
			
			site = stusRS.getString("stschool");
			if (site == null || site == "") 
			{
				site = "";
			}
			
			site = site.trim();
			
			
			sidno = stusRS.getString("disidno");
			if (sidno == null || sidno == "")
			{
				sidno = "";
			}
			sidno = sidno.trim();
			
			// The panel is painted directly because this loop runs inside an event handler.
			processLabel.setText(" Processing record " + procCounter + " of " + rows + " Sidno " + sidno);   
        	processPanel2.repaint();
			
			pbar.setValue(procCounter);
			
			processPanel.paint(processPanel.getGraphics());
			
			pbar.setStringPainted(true);
			
			procCounter++;
			
			String district = stusRS.getString("stdistrict");
			if (district == null || district == "") 
			{
				district = "";
			}
			
			district = district.trim();
			
			// Installed mode asks miscSpedDet per record. Otherwise the first stspec column whose
			// trimmed value passes compareSpec marks the student.
			if ((spedFlag == true && install == true) || (nonFlag == true && install == true))
			{
				miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
				if (msd.sped == true)  
				{
					spedF = true;
				}
			}
			
			// not installed: check the student's special codes stspec0 to stspec9
			else if ((spedFlag == true && install == false) || (nonFlag == true && install == false))
			{
				spec0 = stusRS.getString("stspec0");
				if (spec0 == null || spec0 == "") 
				{
					spec0 = "";
				}
				
				spec0 = spec0.trim();
				if (compareSpec(spec0)) 
				{
						spedF = true;
				}
				
				else
				{
				  	spec0 = stusRS.getString("stspec1");
					if (spec0 == null || spec0 == "") 
					{
						spec0 = "";
					}
				
					spec0 = spec0.trim();
					if (compareSpec(spec0)) 
					{
						spedF = true;
					}
				
					else
					{
				  		spec0 = stusRS.getString("stspec2");
						if (spec0 == null || spec0 == "") 
						{
							spec0 = "";
						}
				
						spec0 = spec0.trim();
						if (compareSpec(spec0)) 
						{
							spedF = true;
						}
				
						else
						{
				 			spec0 = stusRS.getString("stspec3");
							if (spec0 == null || spec0 == "") 
							{
								spec0 = "";
							}
				
							spec0 = spec0.trim();
							if (compareSpec(spec0)) 
							{
								spedF = true;
							}
				
							else
							{
				  				spec0 = stusRS.getString("stspec4");
								if (spec0 == null || spec0 == "") 
								{
									spec0 = "";
								}
				
								spec0 = spec0.trim();
								if (compareSpec(spec0)) 
								{
									spedF = true;
								}
				
								else
								{
				  					spec0 = stusRS.getString("stspec5");
									if (spec0 == null || spec0 == "") 
									{
										spec0 = "";
									}
				
									spec0 = spec0.trim();
									if (compareSpec(spec0)) 
									{
										spedF = true;
									}
				
									else
									{
				  						spec0 = stusRS.getString("stspec6");
										if (spec0 == null || spec0 == "") 
										{
											spec0 = "";
										}
				
										spec0 = spec0.trim();
										if (compareSpec(spec0)) 
										{
											spedF = true;
										}
				
										else
										{
				  						    spec0 = stusRS.getString("stspec7");
											if (spec0 == null || spec0 == "") 
											{
												spec0 = "";
											}
				
											spec0 = spec0.trim();
											if (compareSpec(spec0)) 
											{
												spedF = true;
											}
				
											else
											{
				  								spec0 = stusRS.getString("stspec8");
												if (spec0 == null || spec0 == "") 
												{
													spec0 = "";
												}
				
												spec0 = spec0.trim();
												if (compareSpec(spec0)) 
												{
													spedF = true;
												}
				
												else
												{
				  									spec0 = stusRS.getString("stspec9");
													if (spec0 == null || spec0 == "") 
													{
														spec0 = "";
													}
				
													spec0 = spec0.trim();
													if (compareSpec(spec0)) 
													{
														spedF = true;
													}
												}
											}
										}
									}
								}
							}
						}
			  		}
			 	}
			}

			// non-sped only skips sped records, sped only skips non-sped records
			if (nonFlag == true && spedF == true) 
			{
				dontADD = true;
			}
			else if (spedFlag == true && spedF == false)
			{
				dontADD = true;
			}

			 
			// The primary code is read for every record, before the special-education filter
			// decides whether it counts.
			String sis = stusRS.getString(orderC);

			if (sis == null || sis == "") 
			{
				sis = "";
			}
			sis = sis.trim();
			
			// reset fArray when the sidno switches
			if (!prevSidno.equals(sidno))
			{
				for (int i = 0; i < fArray.length; i++)
				{
					fArray[i] = "F";
				}
			}
			
			// prevSidno is updated for skipped records too, so the fArray reset follows every
			// change of student.
			prevSidno = sidno;
			prevSIS = sis;
			
			// Only records that pass the filter are counted and peeked at.
			if (dontADD == false)
			{
				 // Extra codes are read only for counted records; null becomes "" and is ignored
				 // below.
				 String sis2 = stusRS.getString(orderC2);
				 if (sis2 == null || sis2 == "") 
				 {
					sis2 = "";
				 }
				 sis2 = sis2.trim();
				 String sis3 = stusRS.getString(orderC3);
				 if (sis3 == null || sis3 == "") 
				 {
					sis3 = "";
				 } 
				 sis3 = sis3.trim();
				 String sis4 = stusRS.getString(orderC4);
				 if (sis4 == null || sis4 == "") 
				 {
					sis4 = "";
				 }
				 sis4 = sis4.trim();
				 
				 // Reset once per record and shared by all four code checks.
				 insertFlag = false;
				 if (!sis.equals(""))
				 {
					if (sis.equals("01"))
					{
						// Without incFlag, a student's code counts only while its fArray slot is
						// "F". Example: a student whose records have primary codes 03, 03 and 05
						// adds one to slot 2 and one to slot 4; with incFlag the same records add
						// two and one.
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArray[0] = String.valueOf(Integer.parseInt(tArray[0]) + 1);
							anArray[0] = String.valueOf(Integer.parseInt(anArray[0]) + 1);
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArray[1] = String.valueOf(Integer.parseInt(anArray[1]) + 1);
							tArray[1] = String.valueOf(Integer.parseInt(tArray[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArray[2] = String.valueOf(Integer.parseInt(anArray[2]) + 1);
							tArray[2] = String.valueOf(Integer.parseInt(tArray[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArray[3] = String.valueOf(Integer.parseInt(anArray[3]) + 1);
							tArray[3] = String.valueOf(Integer.parseInt(tArray[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArray[4] = String.valueOf(Integer.parseInt(anArray[4]) + 1);
							tArray[4] = String.valueOf(Integer.parseInt(tArray[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArray[5] = String.valueOf(Integer.parseInt(anArray[5]) + 1);
							tArray[5] = String.valueOf(Integer.parseInt(tArray[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArray[6] = String.valueOf(Integer.parseInt(anArray[6]) + 1);
							tArray[6] = String.valueOf(Integer.parseInt(tArray[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					else if (teaFlag == true)
					{
						// teaFlag sends every code from 08 up to the last slot. For the "A" arrays
						// that slot is set to the empty string instead of counted, so the "A" rows
						// and the "A" totals show it blank.
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							// remaining codes are counted in the last element
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArray[7] = String.valueOf(Integer.parseInt(anArray[7]) + 1);
							tArray[7] = String.valueOf(Integer.parseInt(tArray[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (bsisFlag == true)
					{
						// bsisFlag cutoff after code 08, with the same blank "A" overflow cell.
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArray[8] = String.valueOf(Integer.parseInt(anArray[8]) + 1);
							tArray[8] = String.valueOf(Integer.parseInt(tArray[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArray[9] = String.valueOf(Integer.parseInt(anArray[9]) + 1);
							tArray[9] = String.valueOf(Integer.parseInt(tArray[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArray[10] = String.valueOf(Integer.parseInt(anArray[10]) + 1);
							tArray[10] = String.valueOf(Integer.parseInt(tArray[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArray[11] = String.valueOf(Integer.parseInt(anArray[11]) + 1);
							tArray[11] = String.valueOf(Integer.parseInt(tArray[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (bactFlag == true)
					{
						// bactFlag cutoff after code 12, with the same blank "A" overflow cell.
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArray[12] = String.valueOf(Integer.parseInt(anArray[12]) + 1);
							tArray[12] = String.valueOf(Integer.parseInt(tArray[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArray[13] = String.valueOf(Integer.parseInt(anArray[13]) + 1);
							tArray[13] = String.valueOf(Integer.parseInt(tArray[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArray[14] = String.valueOf(Integer.parseInt(anArray[14]) + 1);
							tArray[14] = String.valueOf(Integer.parseInt(tArray[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (actFlag == true)
					{
						// actFlag cutoff after code 15, with the same blank "A" overflow cell.
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArray[15] = String.valueOf(Integer.parseInt(anArray[15]) + 1);
							tArray[15] = String.valueOf(Integer.parseInt(tArray[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArray[16] = String.valueOf(Integer.parseInt(anArray[16]) + 1);
							tArray[16] = String.valueOf(Integer.parseInt(tArray[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArray[17] = String.valueOf(Integer.parseInt(anArray[17]) + 1);
							tArray[17] = String.valueOf(Integer.parseInt(tArray[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArray[18] = String.valueOf(Integer.parseInt(anArray[18]) + 1);
							tArray[18] = String.valueOf(Integer.parseInt(tArray[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArray[19] = String.valueOf(Integer.parseInt(anArray[19]) + 1);
							tArray[19] = String.valueOf(Integer.parseInt(tArray[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArray[20] = String.valueOf(Integer.parseInt(anArray[20]) + 1);
							tArray[20] = String.valueOf(Integer.parseInt(tArray[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sisFlag == true)
					{
						// sisFlag cutoff after code 21, with the same blank "A" overflow cell.
						if (incFlag == true || (incFlag == false && fArray[anArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
						
					}
					else if (sis.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArray[21] = String.valueOf(Integer.parseInt(anArray[21]) + 1);
							tArray[21] = String.valueOf(Integer.parseInt(tArray[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArray[22] = String.valueOf(Integer.parseInt(anArray[22]) + 1);
							tArray[22] = String.valueOf(Integer.parseInt(tArray[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArray[23] = String.valueOf(Integer.parseInt(anArray[23]) + 1);
							tArray[23] = String.valueOf(Integer.parseInt(tArray[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArray[24] = String.valueOf(Integer.parseInt(anArray[24]) + 1);
							tArray[24] = String.valueOf(Integer.parseInt(tArray[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArray[25] = String.valueOf(Integer.parseInt(anArray[25]) + 1);
							tArray[25] = String.valueOf(Integer.parseInt(tArray[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArray[26] = String.valueOf(Integer.parseInt(anArray[26]) + 1);
							tArray[26] = String.valueOf(Integer.parseInt(tArray[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArray[27] = String.valueOf(Integer.parseInt(anArray[27]) + 1);
							tArray[27] = String.valueOf(Integer.parseInt(tArray[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArray[28] = String.valueOf(Integer.parseInt(anArray[28]) + 1);
							tArray[28] = String.valueOf(Integer.parseInt(tArray[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArray[29] = String.valueOf(Integer.parseInt(anArray[29]) + 1);
							tArray[29] = String.valueOf(Integer.parseInt(tArray[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArray[30] = String.valueOf(Integer.parseInt(anArray[30]) + 1);
							tArray[30] = String.valueOf(Integer.parseInt(tArray[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArray[31] = String.valueOf(Integer.parseInt(anArray[31]) + 1);
							tArray[31] = String.valueOf(Integer.parseInt(tArray[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArray[32] = String.valueOf(Integer.parseInt(anArray[32]) + 1);
							tArray[32] = String.valueOf(Integer.parseInt(tArray[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArray[33] = String.valueOf(Integer.parseInt(anArray[33]) + 1);
							tArray[33] = String.valueOf(Integer.parseInt(tArray[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArray[34] = String.valueOf(Integer.parseInt(anArray[34]) + 1);
							tArray[34] = String.valueOf(Integer.parseInt(tArray[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArray[35] = String.valueOf(Integer.parseInt(anArray[35]) + 1);
							tArray[35] = String.valueOf(Integer.parseInt(tArray[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArray[36] = String.valueOf(Integer.parseInt(anArray[36]) + 1);
							tArray[36] = String.valueOf(Integer.parseInt(tArray[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					// any other code is counted in the last element
					else
					{
						// Any other primary code, such as one above 37 in the incident modes,
						// counts in the last slot.
						if (incFlag == true || (incFlag == false && fArray[fArray.length-1].equals("F")))
						{
							tArray[tArray.length-1] = String.valueOf(Integer.parseInt(tArray[tArray.length-1]) + 1);
							anArray[anArray.length-1] = String.valueOf(Integer.parseInt(anArray[anArray.length-1]) + 1);
							
							tArrayX[anArray.length-1] = "";
							anArrayX[anArray.length-1] = "";
							fArray[anArray.length-1] = "T";
							insertFlag = true;
						}
					}
					// Both totals count the record once when incFlag is set or when a slot was
					// counted for it.
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALS++;
						TOTALSX++;
					}
							
				} //end if comparing sis codes
				
				///////////////////////////////////////////////////
				// now do same process for the 2nd code, counted in the "A" arrays only
				if (!sis2.equals("") && !sis2.equals(sis))
				{
					// A second code equal to the primary is skipped. Codes without a slot of their
					// own add nothing to the arrays here, and only actFlag stops at 15. Without
					// incFlag the student's fArray still applies, so a code already counted from
					// an earlier record or an earlier column of this record is not counted again.
					if (sis2.equals("01"))
					{
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					
					else if (sis2.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (actFlag == true)
					{
						// codes past the admin action columns have no separate cell
					}
					else if (sis2.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis2.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					// TOTALSX rises once for each distinct non-empty extra code when incFlag is
					// set, or when any code of this record was counted.
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALSX++;
					}						
				} //end if comparing sis2 codes
	
			
				///////////////////////////////////////////////////
				// now do same process for the 3rd code
				if (!sis3.equals("") && !sis3.equals(sis) && !sis3.equals(sis2))
				{
				   // The third code is skipped when it repeats the primary or the second code,
				   // then mapped to slots like the second.
				   if (sis3.equals("01"))
					{
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					
					else if (sis3.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (actFlag == true)
					{
						// codes past the admin action columns have no separate cell
					}
					else if (sis3.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis3.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					// Same total rule as for the second code.
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALSX++;
					}						
				} //end if comparing sis3 codes
	
				// now do same process for the 4th code
				if (!sis4.equals("") && !sis4.equals(sis) && !sis4.equals(sis2) && !sis4.equals(sis3))
				{
				   // The fourth code is skipped when it repeats any earlier code of the record,
				   // then mapped like the second.
				   if (sis4.equals("01"))
					{
						if (incFlag == true || (incFlag == false && fArray[0].equals("F")))
						{
							tArrayX[0] = String.valueOf(Integer.parseInt(tArrayX[0]) + 1);
							anArrayX[0] = String.valueOf(Integer.parseInt(anArrayX[0]) + 1);
							fArray[0] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("02"))
					{
						if (incFlag == true || (incFlag == false && fArray[1].equals("F")))
						{
							anArrayX[1] = String.valueOf(Integer.parseInt(anArrayX[1]) + 1);
							tArrayX[1] = String.valueOf(Integer.parseInt(tArrayX[1]) + 1);
							fArray[1] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("03"))
					{
						if (incFlag == true || (incFlag == false && fArray[2].equals("F")))
						{
							anArrayX[2] = String.valueOf(Integer.parseInt(anArrayX[2]) + 1);
							tArrayX[2] = String.valueOf(Integer.parseInt(tArrayX[2]) + 1);
							fArray[2] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("04"))
					{
						if (incFlag == true || (incFlag == false && fArray[3].equals("F")))
						{
							anArrayX[3] = String.valueOf(Integer.parseInt(anArrayX[3]) + 1);
							tArrayX[3] = String.valueOf(Integer.parseInt(tArrayX[3]) + 1);
							fArray[3] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("05"))
					{
						if (incFlag == true || (incFlag == false && fArray[4].equals("F")))
						{
							anArrayX[4] = String.valueOf(Integer.parseInt(anArrayX[4]) + 1);
							tArrayX[4] = String.valueOf(Integer.parseInt(tArrayX[4]) + 1);
							fArray[4] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("06"))
					{
						if (incFlag == true || (incFlag == false && fArray[5].equals("F")))
						{
							anArrayX[5] = String.valueOf(Integer.parseInt(anArrayX[5]) + 1);
							tArrayX[5] = String.valueOf(Integer.parseInt(tArrayX[5]) + 1);
							fArray[5] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("07"))
					{
						if (incFlag == true || (incFlag == false && fArray[6].equals("F")))
						{
							anArrayX[6] = String.valueOf(Integer.parseInt(anArrayX[6]) + 1);
							tArrayX[6] = String.valueOf(Integer.parseInt(tArrayX[6]) + 1);
							fArray[6] = "T";
							insertFlag = true;
						}
					}
					
					else if (sis4.equals("08"))
					{
						if (incFlag == true || (incFlag == false && fArray[7].equals("F")))
						{
							anArrayX[7] = String.valueOf(Integer.parseInt(anArrayX[7]) + 1);
							tArrayX[7] = String.valueOf(Integer.parseInt(tArrayX[7]) + 1);
							fArray[7] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("09"))
					{
						if (incFlag == true || (incFlag == false && fArray[8].equals("F")))
						{
							anArrayX[8] = String.valueOf(Integer.parseInt(anArrayX[8]) + 1);
							tArrayX[8] = String.valueOf(Integer.parseInt(tArrayX[8]) + 1);
							fArray[8] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("10"))
					{
						if (incFlag == true || (incFlag == false && fArray[9].equals("F")))
						{
							anArrayX[9] = String.valueOf(Integer.parseInt(anArrayX[9]) + 1);
							tArrayX[9] = String.valueOf(Integer.parseInt(tArrayX[9]) + 1);
							fArray[9] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("11"))
					{
						if (incFlag == true || (incFlag == false && fArray[10].equals("F")))
						{
							anArrayX[10] = String.valueOf(Integer.parseInt(anArrayX[10]) + 1);
							tArrayX[10] = String.valueOf(Integer.parseInt(tArrayX[10]) + 1);
							fArray[10] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("12"))
					{
						if (incFlag == true || (incFlag == false && fArray[11].equals("F")))
						{
							anArrayX[11] = String.valueOf(Integer.parseInt(anArrayX[11]) + 1);
							tArrayX[11] = String.valueOf(Integer.parseInt(tArrayX[11]) + 1);
							fArray[11] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("13"))
					{
						if (incFlag == true || (incFlag == false && fArray[12].equals("F")))
						{
							anArrayX[12] = String.valueOf(Integer.parseInt(anArrayX[12]) + 1);
							tArrayX[12] = String.valueOf(Integer.parseInt(tArrayX[12]) + 1);
							fArray[12] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("14"))
					{
						if (incFlag == true || (incFlag == false && fArray[13].equals("F")))
						{
							anArrayX[13] = String.valueOf(Integer.parseInt(anArrayX[13]) + 1);
							tArrayX[13] = String.valueOf(Integer.parseInt(tArrayX[13]) + 1);
							fArray[13] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("15"))
					{
						if (incFlag == true || (incFlag == false && fArray[14].equals("F")))
						{
							anArrayX[14] = String.valueOf(Integer.parseInt(anArrayX[14]) + 1);
							tArrayX[14] = String.valueOf(Integer.parseInt(tArrayX[14]) + 1);
							fArray[14] = "T";
							insertFlag = true;
						}
					}
					else if (actFlag == true)
					{
						// codes past the admin action columns have no separate cell
					}
					else if (sis4.equals("16"))
					{
						if (incFlag == true || (incFlag == false && fArray[15].equals("F")))
						{
							anArrayX[15] = String.valueOf(Integer.parseInt(anArrayX[15]) + 1);
							tArrayX[15] = String.valueOf(Integer.parseInt(tArrayX[15]) + 1);
							fArray[15] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("17"))
					{
						if (incFlag == true || (incFlag == false && fArray[16].equals("F")))
						{
							anArrayX[16] = String.valueOf(Integer.parseInt(anArrayX[16]) + 1);
							tArrayX[16] = String.valueOf(Integer.parseInt(tArrayX[16]) + 1);
							fArray[16] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("18"))
					{
						if (incFlag == true || (incFlag == false && fArray[17].equals("F")))
						{
							anArrayX[17] = String.valueOf(Integer.parseInt(anArrayX[17]) + 1);
							tArrayX[17] = String.valueOf(Integer.parseInt(tArrayX[17]) + 1);
							fArray[17] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("19"))
					{
						if (incFlag == true || (incFlag == false && fArray[18].equals("F")))
						{
							anArrayX[18] = String.valueOf(Integer.parseInt(anArrayX[18]) + 1);
							tArrayX[18] = String.valueOf(Integer.parseInt(tArrayX[18]) + 1);
							fArray[18] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("20"))
					{
						if (incFlag == true || (incFlag == false && fArray[19].equals("F")))
						{
							anArrayX[19] = String.valueOf(Integer.parseInt(anArrayX[19]) + 1);
							tArrayX[19] = String.valueOf(Integer.parseInt(tArrayX[19]) + 1);
							fArray[19] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("21"))
					{
						if (incFlag == true || (incFlag == false && fArray[20].equals("F")))
						{
							anArrayX[20] = String.valueOf(Integer.parseInt(anArrayX[20]) + 1);
							tArrayX[20] = String.valueOf(Integer.parseInt(tArrayX[20]) + 1);
							fArray[20] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("22"))
					{
						if (incFlag == true || (incFlag == false && fArray[21].equals("F")))
						{
							anArrayX[21] = String.valueOf(Integer.parseInt(anArrayX[21]) + 1);
							tArrayX[21] = String.valueOf(Integer.parseInt(tArrayX[21]) + 1);
							fArray[21] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("23"))
					{
						if (incFlag == true || (incFlag == false && fArray[22].equals("F")))
						{
							anArrayX[22] = String.valueOf(Integer.parseInt(anArrayX[22]) + 1);
							tArrayX[22] = String.valueOf(Integer.parseInt(tArrayX[22]) + 1);
							fArray[22] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("24"))
					{
						if (incFlag == true || (incFlag == false && fArray[23].equals("F")))
						{
							anArrayX[23] = String.valueOf(Integer.parseInt(anArrayX[23]) + 1);
							tArrayX[23] = String.valueOf(Integer.parseInt(tArrayX[23]) + 1);
							fArray[23] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("25"))
					{
						if (incFlag == true || (incFlag == false && fArray[24].equals("F")))
						{
							anArrayX[24] = String.valueOf(Integer.parseInt(anArrayX[24]) + 1);
							tArrayX[24] = String.valueOf(Integer.parseInt(tArrayX[24]) + 1);
							fArray[24] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("26"))
					{
						if (incFlag == true || (incFlag == false && fArray[25].equals("F")))
						{
							anArrayX[25] = String.valueOf(Integer.parseInt(anArrayX[25]) + 1);
							tArrayX[25] = String.valueOf(Integer.parseInt(tArrayX[25]) + 1);
							fArray[25] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("27"))
					{
						if (incFlag == true || (incFlag == false && fArray[26].equals("F")))
						{
							anArrayX[26] = String.valueOf(Integer.parseInt(anArrayX[26]) + 1);
							tArrayX[26] = String.valueOf(Integer.parseInt(tArrayX[26]) + 1);
							fArray[26] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("28"))
					{
						if (incFlag == true || (incFlag == false && fArray[27].equals("F")))
						{
							anArrayX[27] = String.valueOf(Integer.parseInt(anArrayX[27]) + 1);
							tArrayX[27] = String.valueOf(Integer.parseInt(tArrayX[27]) + 1);
							fArray[27] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("29"))
					{
						if (incFlag == true || (incFlag == false && fArray[28].equals("F")))
						{
							anArrayX[28] = String.valueOf(Integer.parseInt(anArrayX[28]) + 1);
							tArrayX[28] = String.valueOf(Integer.parseInt(tArrayX[28]) + 1);
							fArray[28] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("30"))
					{
						if (incFlag == true || (incFlag == false && fArray[29].equals("F")))
						{
							anArrayX[29] = String.valueOf(Integer.parseInt(anArrayX[29]) + 1);
							tArrayX[29] = String.valueOf(Integer.parseInt(tArrayX[29]) + 1);
							fArray[29] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("31"))
					{
						if (incFlag == true || (incFlag == false && fArray[30].equals("F")))
						{
							anArrayX[30] = String.valueOf(Integer.parseInt(anArrayX[30]) + 1);
							tArrayX[30] = String.valueOf(Integer.parseInt(tArrayX[30]) + 1);
							fArray[30] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("32"))
					{
						if (incFlag == true || (incFlag == false && fArray[31].equals("F")))
						{
							anArrayX[31] = String.valueOf(Integer.parseInt(anArrayX[31]) + 1);
							tArrayX[31] = String.valueOf(Integer.parseInt(tArrayX[31]) + 1);
							fArray[31] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("33"))
					{
						if (incFlag == true || (incFlag == false && fArray[32].equals("F")))
						{
							anArrayX[32] = String.valueOf(Integer.parseInt(anArrayX[32]) + 1);
							tArrayX[32] = String.valueOf(Integer.parseInt(tArrayX[32]) + 1);
							fArray[32] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("34"))
					{
						if (incFlag == true || (incFlag == false && fArray[33].equals("F")))
						{
							anArrayX[33] = String.valueOf(Integer.parseInt(anArrayX[33]) + 1);
							tArrayX[33] = String.valueOf(Integer.parseInt(tArrayX[33]) + 1);
							fArray[33] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("35"))
					{
						if (incFlag == true || (incFlag == false && fArray[34].equals("F")))
						{
							anArrayX[34] = String.valueOf(Integer.parseInt(anArrayX[34]) + 1);
							tArrayX[34] = String.valueOf(Integer.parseInt(tArrayX[34]) + 1);
							fArray[34] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("36"))
					{
						if (incFlag == true || (incFlag == false && fArray[35].equals("F")))
						{
							anArrayX[35] = String.valueOf(Integer.parseInt(anArrayX[35]) + 1);
							tArrayX[35] = String.valueOf(Integer.parseInt(tArrayX[35]) + 1);
							fArray[35] = "T";
							insertFlag = true;
						}
					}
					else if (sis4.equals("37"))
					{
						if (incFlag == true || (incFlag == false && fArray[36].equals("F")))
						{
							anArrayX[36] = String.valueOf(Integer.parseInt(anArrayX[36]) + 1);
							tArrayX[36] = String.valueOf(Integer.parseInt(tArrayX[36]) + 1);
							fArray[36] = "T";
							insertFlag = true;
						}
					}
					// Same total rule as for the second code.
					if (incFlag == true || (incFlag == false && insertFlag == true))
					{
						TOTALSX++;
					}						
				} //end if comparing sis4 codes
	
				
				// look ahead at the next record's school and district
				 try
				  {
					 // Same peek as in specialList. On the last record the read throws after
					 // prevSite has taken the current school, so the final school's rows are
					 // written after the loop.
					 stusRS.next();
					 prevSite = site;
					 prevDist = dist;
					 
					 site = stusRS.getString("stschool");
					 if (site == null || site == "") 
					 {
						site = "";
					 }
					 site = site.trim();
					 dist = stusRS.getString("stdistrict");
					 if (dist == null || dist == "") 
					 {
						dist = "";
					 }
					 dist = dist.trim();
					 
					 stusRS.previous();
				  }
				  catch (Exception io)
				  {
					 System.out.println("Testing next");
				  }
					  	
			} // end bigger if here
			
			// school switches: write the rows of the previous school
			if (!prevSite.equals(site))
			{
				ResultSet tmpRS = null;
				// Name lookup limited to the chosen year, with single quotes doubled in both
				// values.
				String tee = "select spname from sponsor where spyear = '" + schoolYear.replace("'", "''");
				tee = tee + "' and spschool = '" + prevSite.replace("'", "''") + "'";
				try
				{
			   		tmpRS = dlink.executeQuery(tee, false);
				}
				catch (Exception io)
				{
					System.out.println(tee);
			   		System.out.println("Error at : " + io);
				}
				 
				// When no sponsor row matches, prevSchool keeps the previous school's name.
				if (tmpRS.first())
				{
					 prevSchool = tmpRS.getString("spname");
		        	 if (prevSchool == null) prevSchool = "0";
		        	 prevSchool = prevSchool.trim();
				}	
	
				colsV = new Vector(1,1);
				
				
				colsV.addElement(prevDist);
				// "P" row layout: district, "P", "code name" and the primary counts, lining up
				// with Dist, T, School, the code titles and Other.
				colsV.addElement("P");
				colsV.addElement(prevSite + " " + prevSchool);
				// RECORD accumulations for report
				for (int i = 0; i < anArray.length; i++)
				{
					if (anArray[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArray[i]);
					}
				}
				
				returnV.addElement(colsV);
				// reset for next...
				for (int i = 0; i < anArray.length; i++)
				{
					anArray[i] = "0";
				}
				
				// Adds this school's primary total to the grand primary total.
				totalI = TOTALS + totalI;
				TOTALS = 0;
				
				colsV = new Vector(1,1);
				
				
				colsV.addElement(prevDist);
				// "A" row with the same identifying cells and the all-codes counts; a drill-down
				// from it matches any of the four code columns.
				colsV.addElement("A");
				colsV.addElement(prevSite + " " + prevSchool);
				// RECORD accumulations for report
				for (int i = 0; i < anArrayX.length; i++)
				{
					if (anArrayX[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArrayX[i]);
					}
				}
				
				returnV.addElement(colsV);
				// reset for next...
				for (int i = 0; i < anArrayX.length; i++)
				{
					anArrayX[i] = "0";
				}
				// Adds this school's all-codes total to its grand total.
				totalIX = TOTALSX + totalIX;
				TOTALSX = 0;
			}
		  	// next() here advances past the peeked position, and a false result ends the walk.
		  	if (!stusRS.next()) {
				break;
			}

		  }
		  while (true);
		  
		  // Closes the progress window before the closing rows.
		  processDialog.dispose();

		  // standard ending: must show last school here
		    ResultSet tmpRS = null;
			// Lookup for the last school, which no in-loop school change wrote.
			String tee = "select spname from sponsor where spyear = '" + schoolYear.replace("'", "''");
			tee = tee + "' and spschool = '" + site.replace("'", "''") + "'";
			try
			{
			   tmpRS = dlink.executeQuery(tee, false);
			}
			catch (Exception io)
			{
				System.out.println(tee);
			   System.out.println("Error at : " + io);
			}
				 
			if (tmpRS.first())
			{
				 prevSchool = tmpRS.getString("spname");
		         if (prevSchool == null) prevSchool = "0";
		         prevSchool = prevSchool.trim();
			}	
			
				// The last school's "P" and "A" rows follow the same layout as inside the loop.
				colsV = new Vector(1,1);
				
				colsV.addElement(prevDist);
				colsV.addElement("P");
				colsV.addElement(prevSite + " " + prevSchool);
				// RECORD accumulations for report
				for (int i = 0; i < anArray.length; i++)
				{
					if (anArray[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArray[i]);
					}
				}
				
				returnV.addElement(colsV);
				
				totalI = TOTALS + totalI;
				TOTALS = 0;
				System.out.println("totalI " + totalI);

				colsV = new Vector(1,1);
				
				colsV.addElement(prevDist);
				colsV.addElement("A");
				colsV.addElement(prevSite + " " + prevSchool );
				// RECORD accumulations for report
				for (int i = 0; i < anArrayX.length; i++)
				{
					if (anArrayX[i].equals("0")) //do not print zeros but result is STILL "0"
					{
						colsV.addElement("");
					}
					else
					{
						colsV.addElement(anArrayX[i]);
					}
				}
				
				returnV.addElement(colsV);
				totalIX = TOTALSX + totalIX;
				TOTALSX = 0;
				System.out.println("totalIX " + totalIX);

			// blank row
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			
			// Blank separator rows have three identifying cells, one cell per slot and one more,
			// as wide as the totals rows.
			for (int i = 0; i < anArray.length; i++)
			{
				if (anArray[i].equals("0"))
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement("");
				}
			}
				
			colsV.addElement("");
			returnV.addElement(colsV);
			
	
			// second blank row
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			colsV.addElement("");
			
			for (int i = 0; i < anArray.length; i++)
			{
				if (anArray[i].equals("0"))
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement("");
				}
			}
				
			colsV.addElement("");
			
			returnV.addElement(colsV);
			
			// "P" totals row: per-code primary totals over all schools, zeros shown empty, then
			// the primary grand total as one extra cell.
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("P");
			colsV.addElement("ALL SCHOOLS");
			// RECORD accumulations for report
			for (int i = 0; i < tArray.length; i++)
			{
				if (tArray[i].equals("0")) //do not print zeros but result is STILL "0"
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement(tArray[i]);
				}
			}
			
			// Example: schools with primary totals 3 and 4 give 7 here.
			colsV.addElement(String.valueOf(totalI));
			returnV.addElement(colsV);
			
			
			// "A" totals row built from tArrayX and closed by the all-codes grand total.
			colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("A");
			colsV.addElement("ALL SCHOOLS");
			// RECORD accumulations for report
			for (int i = 0; i < tArrayX.length; i++)
			{
				if (tArrayX[i].equals("0")) //do not print zeros but result is STILL "0"
				{
					colsV.addElement("");
				}
				else
				{
					colsV.addElement(tArrayX[i]);
				}
			}
			
			colsV.addElement(String.valueOf(totalIX));
			returnV.addElement(colsV);
		}
		catch (Exception convertRSEx)
		{
			// Read errors keep the rows built so far; the message names the last student id read.
			System.out.println("Error 39b: in 'specialList', exception convertRSEx is:  " + convertRSEx + " \n Stopped on sidno " + sidno);
		}
	  
	 return returnV;	
}

  /**
   * pop-up to show list of students for a specified cell
   */
  private void stuPanel(Vector student, String code) throws IOException {
    // Opens the modal student list dialog for one clicked cell: it fills the student table from
    // the given rows and offers Print and Cancel. Printing titles the list with the mode wording
    // and the code taken from the clicked column's header.
    try {   
      setupDial2 = new JDialog(this, "Student List", true);
      setupDial2.setBackground(panelbg);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      PAMSButton okay = new PAMSButton("Print");
      PAMSButton cancel = new PAMSButton("Cancel");
      // The header's first word is the code, so a header such as "05 text" yields "05"; an empty
      // header leaves the text unchanged.
      StringTokenizer st = new StringTokenizer(code, " ");
      try {
        code = st.nextToken();
      }
      catch (Exception aa) {
      }
      // Copied into a final local so the print listener can use it.
      final String CODE = code;

      okay.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Mode wording follows the same precedence as the report titles.
          String title = "Student List with ";
          if (inFlag) {
            title += "Referral Incident Code ";
          }
          else if (teaFlag) {
            title += "Teacher Action Code ";
          }
          else if (actFlag) {
            title += "Admin Action Code ";
          }
          else if (sisFlag) {
            title += "SIS Incident Code";
          }
          else if (bincFlag) {
            title += "Bus Driver Incident Code";
          }
          else if (bactFlag) {
            title += "Bus Driver Action Code";
          }
          else {
            title += "Bus Admin Action Code";
          }
          // A header whose first word is "Total" prints as all codes.
          if (CODE.equals("Total")) {
            title += "s = ALL";
          }
          else {
            title += " = " + CODE;
          }
          // The print headers must match the rows: eleven with incFlag, six without.
          if (incFlag) {
            new diPrintGrid3(myStu, myStuHeadersV, getSite(), title,
                             trueTitle);
          }
          else {
            new diPrintGrid3(myStu, myStuHeadersV2, getSite(), title,
                             trueTitle);
          }
        }
      });

      cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Cancel closes only the student dialog; the summary table stays as it was.
          setupDial2.dispose();
        }
      });
      panel9.add(okay);
      panel9.add(cancel);
      // Fills myStuPanel before it is placed in the dialog.
      createStuTable(student);

      // myStuPanel moves into this dialog and is reused by the next drill-down.
      tempCon.add(myStuPanel, "Center");
      tempCon.add(panel9, "South");
      setupDial2.setBounds(100, 150, 600, 340);
      // Modal show blocks the selection listener that called stuPanel until the dialog closes.
      setupDial2.show();
    }
    catch (Exception ioo) {
      System.out.println("No stu panel");
    }
  }

  /**
   * Convert the student RS into rows for the student table, filtering on
   * special education status, and append a total row
   * @param  stusRS  RS containing all the info
   * @return         Vector to put into the student table
   */
  private Vector studentList(ResultSet stusRS) {
    // Applies the same special-education filter as the list builders. With incFlag it writes one
    // eleven-cell row per record; without it, one six-cell row per student, because the query
    // orders records by name so a student's records are adjacent. A "Total" row with the count is
    // added last.
    Vector returnV = new Vector(1, 1);

    try {
      if (stusRS == null) {
        return returnV;
      }

      try {
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println(
            "Error 38: in 'sptudentList', exception convertFirstEx is:  " +
            convertFirstEx);
        return returnV;
      }

      if (stusRS.first() == true) {
        String prevSidno = "";
        // Installed mode opens the special-education connection once per list.
        if ( (spedFlag && install) || (nonFlag && install)) {
          miscCoConnection miscCo = new miscCoConnection(schoolYear);
          JSPEDcon = miscCo.getConnection();
        }
        boolean spedF = false;
        boolean dontADD = false;

        showProcessingMsg();
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;

        stusRS.first();
        int totalI = 0;

        do {
          Vector colsV = new Vector(1, 1);
          spedF = false;
          dontADD = false;

          String site = stusRS.getString("stschool");
          if (site == null || site == "") {
            site = "";
          }
          site = site.trim();

          // The drill-down query selects stsidno, so the student id is read from that column here.
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "") {
            sidno = "";
          }
          sidno = sidno.trim();

          // The panel is painted directly because this runs inside a selection listener on the
          // event thread.
          processLabel.setText(" Processing record " + procCounter + " of " +
                               rows + " Sidno " + sidno);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;

          String district = stusRS.getString("stdistrict");
          if (district == null || district == "") {
            district = "";
          }
          district = district.trim();

          // Installed mode asks miscSpedDet. Otherwise the first stspec column passing compareSpec
          // marks the student.
          if ( (spedFlag && install) || (nonFlag && install)) {
            miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
            if (msd.sped) {
              spedF = true;
            }
          }
          else if ( (spedFlag && install == false) ||
                   (nonFlag && install == false)) {
            String spec0 = stusRS.getString("stspec0");
            if (spec0 == null || spec0 == "") {
              spec0 = "";
            }
            spec0 = spec0.trim();

            if (compareSpec(spec0)) { spedF = true; }
            else {
              spec0 = stusRS.getString("stspec1");
              if (spec0 == null || spec0 == "") {
                spec0 = "";
              }
              spec0 = spec0.trim();
              if (compareSpec(spec0)) { spedF = true; }
              else {
                spec0 = stusRS.getString("stspec2");
                if (spec0 == null || spec0 == "") {
                  spec0 = "";
                }
                spec0 = spec0.trim();
                if (compareSpec(spec0)) { spedF = true; }
                else {
                  spec0 = stusRS.getString("stspec3");
                  if (spec0 == null || spec0 == "") {
                    spec0 = "";
                  }
                  spec0 = spec0.trim();
                  if (compareSpec(spec0)) { spedF = true; }
                  else {
                    spec0 = stusRS.getString("stspec4");
                    if (spec0 == null || spec0 == "") {
                      spec0 = "";
                    }
                    spec0 = spec0.trim();
                    if (compareSpec(spec0)) { spedF = true; }
                    else {
                      spec0 = stusRS.getString("stspec5");
                      if (spec0 == null || spec0 == "") {
                        spec0 = "";
                      }
                      spec0 = spec0.trim();
                      if (compareSpec(spec0)) { spedF = true; }
                      else {
                        spec0 = stusRS.getString("stspec6");
                        if (spec0 == null || spec0 == "") {
                          spec0 = "";
                        }
                        spec0 = spec0.trim();
                        if (compareSpec(spec0)) { spedF = true; }
                        else {
                          spec0 = stusRS.getString("stspec7");
                          if (spec0 == null || spec0 == "") {
                            spec0 = "";
                          }
                          spec0 = spec0.trim();
                          if (compareSpec(spec0)) { spedF = true; }
                          else {
                            spec0 = stusRS.getString("stspec8");
                            if (spec0 == null || spec0 == "") {
                              spec0 = "";
                            }
                            spec0 = spec0.trim();
                            if (compareSpec(spec0)) { spedF = true; }
                            else {
                              spec0 = stusRS.getString("stspec9");
                              if (spec0 == null || spec0 == "") {
                                spec0 = "";
                              }
                              spec0 = spec0.trim();
                              if (compareSpec(spec0)) { spedF = true; }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }

          // nonFlag drops special-education students and spedFlag drops the rest.
          if (nonFlag && spedF == true) {
            dontADD = true;
          }
          else if (spedFlag && spedF == false) {

            dontADD = true;

          }

          if (dontADD == false) {

            String fname = stusRS.getString("stfname");
            if (fname == null || fname == "") {
              fname = "";
            }
            fname = fname.trim();

            String lname = stusRS.getString("stlname");
            if (lname == null || lname == "") {
              lname = "";
            }
            lname = lname.trim();

            String midname = stusRS.getString("stmidname");
            if (midname == null || midname == "") {
              midname = "";
            }
            midname = midname.trim();
            // The middle name is cut to an initial and a period, so "Ann" shows as "A.".
            if (midname.length() > 1) {
              midname = midname.substring(0, 1) + ".";
            }

            String ethnic = stusRS.getString("stethnic");
            if (ethnic == null || ethnic == "") {
              ethnic = "";
            }
            ethnic = ethnic.trim();

            String grade = stusRS.getString("digrade");
            if (grade == null || grade == "") {
              grade = "";
            }
            grade = grade.trim();

            String gender = stusRS.getString("stgender");
            if (gender == null || gender == "") {
              gender = "";
            }
            gender = gender.trim();

            String refno = stusRS.getString("direfno");
            if (refno == null || refno == "") {
              refno = "";
            }
            refno = refno.trim();

            String icode = stusRS.getString("diicode1");
            if (icode == null || icode == "") {
              icode = "";
            }
            icode = icode.trim();

            String act = stusRS.getString("diadact1");
            if (act == null || act == "") {
              act = "";
            }
            act = act.trim();

            String sis = stusRS.getString("disisaction");
            if (sis == null || sis == "") {
              sis = "";
            }
            sis = sis.trim();

            String rdate = stusRS.getString("dirdate");
            if (rdate == null || rdate == "") {
              rdate = "";
            }
            rdate = rdate.trim();

            // Per-record rows hold the eleven cells in the same order as myStuHeadersV.
            if (incFlag) {
              colsV = new Vector(1, 1);
              colsV.addElement(site);
              colsV.addElement(lname + " " + fname + " " + midname);
              colsV.addElement(sidno);
              colsV.addElement(ethnic);
              colsV.addElement(grade);
              colsV.addElement(gender);
              colsV.addElement(refno);
              colsV.addElement(icode);
              colsV.addElement(act);
              colsV.addElement(sis);
              colsV.addElement(rdate);
              returnV.addElement(colsV);
              totalI++;
            }
            else {

              // Per-student rows are written only when the student id changes from the previous
              // kept record, and they hold the first six cells.
              if (prevSidno.equals(sidno) == false) {
                colsV = new Vector(1, 1);
                colsV.addElement(site);
                colsV.addElement(lname + " " + fname + " " + midname);
                colsV.addElement(sidno);
                colsV.addElement(ethnic);
                colsV.addElement(grade);
                colsV.addElement(gender);
                returnV.addElement(colsV);
                totalI++;

              }
            }
            // Only kept records update prevSidno, so filtered records do not break a student's
            // run.
            prevSidno = sidno;
          }

        }
        while (stusRS.next() == true);

        processDialog.dispose();

        // Totals row: the count in the name column and blank cells to the row width. Example:
        // twelve kept rows give "Total: 12".
        Vector colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("Total: " + totalI);
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");

        // Five more blanks bring the totals row to eleven cells, the per-record width.
        if (incFlag) {
          colsV.addElement(" ");
          colsV.addElement(" ");
          colsV.addElement(" ");
          colsV.addElement(" ");
          colsV.addElement(" ");

        }
        returnV.addElement(colsV);

        return returnV;

      }
      return returnV;
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 39c: in 'specialList', exception convertRSEx is:  " +
                         convertRSEx);
      return returnV;
    }
  }

  /**
   *  Get the current date as yyyy-MM-dd using SimpleDateFormat
   */
  private String getLDate() {
    // A new formatter on each call gives today's date in the default time zone, e.g. "2003-01-15"
    // style, matching the dirdate comparisons.
    SimpleDateFormat sdf = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String dateOut = null;

    GregorianCalendar gc = new GregorianCalendar();
    sdf.applyPattern(dateformat);
    dateOut = sdf.format(gc.getTime());
    return dateOut;
  }

  /**
   * Builds a combo box from the manualReader list for the given field. Any existing empty entry is
   * moved to the front and selected, so the box opens blank.
   */
  private JComboBox ComboLoader(String field) {
    JComboBox jbox = new JComboBox();
    manualReader reader = new manualReader();

    jbox = reader.getBox(field);
    jbox.removeItem("");
    jbox.insertItemAt("", 0);
    jbox.setSelectedItem("");
    return jbox;
  }

  /**
   * Constant shown in every frame title.
   */
  public static String Version() {
    String version = "03.12.08 XYZ LOOK HERE";
    return version;
  }

  /**
   * Prints the code titles of the current headers as a legend, one per line. s of 1 starts after
   * Dist and School, other values after Dist, T and School, and the loop stops before Other.
   * Example: 19 admin headers print indexes 3 to 17, fifteen titles.
   */
  private void PrintLegend(int s) {
    int b, max;
    String Header = "LEGEND TO Discipline Civil Rights Report";
    String Message = "";
    // max excludes the last header, the Other column added by codeList.
    max = myTblHeadersV.size() - 1;
    if (s == 1) {
      for (b = 2; b < max; b++) {
        Message = Message + (myTblHeadersV.elementAt(b)).toString().trim() +
            "\n";
      }
    }
    else {
      for (b = 3; b < max; b++) {
        Message = Message + (myTblHeadersV.elementAt(b)).toString().trim() +
            "\n";
      }
    }
    System.out.println("myTblHeadersV = " + myTblHeadersV);
    System.out.println("Message= " + Message);

    Header = Header + "\n";

    try {
      // Nothing is printed when no code titles were collected.
      if (Message.length() > 1) {
        // miscGraphPrint is configured field by field, with 8-point fonts, 11-point spacing,
        // layout "l" and an underlined header, before print is called.
        miscGraphPrint miscGraph = new miscGraphPrint();
        miscGraph.lineSpacing = 11;
        miscGraph.fontsize1 = 8;
        miscGraph.fontsize2 = 8;
        miscGraph.Message = Message;
        miscGraph.Header = Header;
        miscGraph.layout = "l";
        miscGraph.underlineHeader = true;
        miscGraph.print();
        try {
          // Half-second pause after the print call before the grid print that follows in the Print
          // action.
          Thread.sleep(500);
        }
        catch (Exception exc) {}
      }
      Message = "";
    }
    catch (Exception se) {
      String message3 = "An Error Occurred While Trying to Print: " +
          se.getMessage();
      System.out.println(message3);
    }

  }

  /**
   * Reports whether a trimmed stspec value is one of the listed codes that mark special education.
   * Null becomes "" and returns false, and the match is exact and case-sensitive.
   */
  private boolean compareSpec(String data) {
    boolean result = false;
    if (data == null) {
      data = "";
    }
    data = data.trim();
    if (data.equals("SE") || data.equals("GT") ||
        data.equals("HB") || data.equals("RA") ||
        data.equals("RC") || data.equals("RC") ||
        data.equals("RE") || data.equals("RI") ||
        data.equals("RS")) {
      result = true;
    }
    else {
      result = false;
    }
    return result;
  }

  /**
   * Lays out the frame at full screen size with the title, table and button panels. It seeds the
   * summary headers with Dist, School, Site and the untrimmed incident list, and fills both
   * student header vectors. It then adds the buttons, shows the frame and replaces the empty table
   * with a blank one.
   */
  private void jbInit() throws Exception { // initialize the component
    screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());
    screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());

    this.setSize(screenWidth, screenHeight);

    this.getContentPane().setBackground(panelbg);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

    // The first summary headers exist only for the blank table; codeList rebuilds them for every
    // report.
    String headers[] = {
        "Dist", "School", "Site"};
    for (int j = 0; j < headers.length; j++) {
      myTblHeadersV.addElement(headers[j]);
    }

    String headers2[] = {
        "Site", "Student Name", "Sidno", "E", "G", "S", "Ref", "Inc", "Act",
        "Sis", "Rdate"};

    for (int j = 0; j < headers2.length; j++) {
      myStuHeadersV.addElement(headers2[j]);
    }

    // The per-student list uses the first six of the same eleven headers.
    for (int j = 0; j < 6; j++) {
      myStuHeadersV2.addElement(headers2[j]);
    }

    // The full incident list is appended untrimmed, unlike codeList, which trims it to 38.
    Vector actV = manualLoader.getVector("incident_code");
    int sz = actV.size();
    for (int j = 0; j < sz; j++) {

      String test = actV.elementAt(j).toString();
      myTblHeadersV.addElement(test);
    }

    setButtons();

    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL = new JLabel("Discipline Civil Rights Report", SwingConstants.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    String dateOut = getLDate();
    // Placeholder site text for the first frame title; createEditableTable replaces the title when
    // the blank table is built.
    String currentName = "TESTING";
    dateOut = getLDate();
    this.setTitle("Discipline Civil Rights Report" + "                   Site: " +
                  currentName + "                Date: " + dateOut +
                  "            Version:" + Version());
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // Shown before the blank table is built, and createBlankTable then swaps the table in.
    this.setVisible(true);
    // Builds the blank table under the seeded headers with the two-column sizing, which also calls
    // getSite with the empty school bounds.
    this.createBlankTable(0);
    this.addWindowListener(new WindowAdapter() {
      // Closing the frame disposes it through this listener.
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  /**
   * Creates a fresh non-modal progress window with a text line and a bar, for a list builder to
   * update once per record. The builder sets the bar's maximum to its row count and disposes the
   * window when done.
   */
  private void showProcessingMsg() {

    processDialog = new JDialog(this, "Records", false);
    Container dialCon = processDialog.getContentPane();
    dialCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);

    Dimension frmSize = getSize();
    // Centres the window over the frame; the setBounds call below then moves it.
    processDialog.setLocation( (frmSize.width - 300) / 2,
                              (frmSize.height - 100) / 2);

    JPanel mainPanel = new JPanel(new BorderLayout());
    dialCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2, 1));

    processPanel2 = new JPanel(new GridLayout(1, 4));

    pbar = new JProgressBar();
    pbar.setMinimum(0);
    // Temporary maximum; each list builder sets the real row count right after this call.
    pbar.setMaximum(500);

    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    // Final position and size at fixed screen coordinates, 400 by 100, replacing the earlier size
    // and centring.
    processDialog.setBounds(200, 300, 400, 100);
    // Applies to the frame, not the progress window. Closing the frame still works through the
    // windowClosing listener added in jbInit, which disposes it.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }
}
