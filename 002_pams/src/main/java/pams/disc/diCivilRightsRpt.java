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

public class diCivilRightsRpt extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
	Choice       year;
	//sets the background panel color
	Color        black                 = new Color(0,0,0);
	Color        blueColor             = new Color(204, 255, 255);
	Color        brightGreen           = new Color(0, 204, 51);
	Color        greenColor            = new Color(204, 255, 204);
	Color        panelbg               = new Color(102, 153, 153);
	Color        pinkColor             = new Color(254, 82, 212);

	Color        white                 = new Color(255, 255, 255);
	Color        yellowColor           = new Color(250, 251, 206);


	Connection   JSPEDcon              = null;

	//sets up the container
	Container    thisPane;

	//sets up the frame
	Frame        thisFrame;
	JComboBox    enthn;
	JComboBox    sped;
	JDialog      processDialog;

	JDialog      setupDial;
	JDialog				 setupDial1						= new JDialog();
	JDialog		   setupDial2;
	JLabel       processLabel;

	//sets up JPanel box
	JPanel       contentPane;
	JPanel       myButtonPanel           = new JPanel();
	JPanel       myProgNamePanel         = new JPanel();
	JPanel       myStuPanel              = new JPanel();
	JPanel       myTablePanel            = new JPanel();
	JPanel       processPanel;

	JPanel       processPanel2;

	JProgressBar pbar                    = new JProgressBar();
	JScrollPane  myStuScroll             = new JScrollPane();
	JScrollPane  myTblScroll             = new JScrollPane();
	JTable       myStu                   = new JTable();

	JTable       myTable                 = new JTable();
	JTextField   dateToC;
	Master         master;
	PAMSButton        	 helpB;
	PAMSButton           printB;
	PAMSButton           quitB;
	PAMSButton           setupB;
	PAMSButton           termsB;

	String DistFROM                      = "";
	String DistTO                        = "";
	String Permit                        = "";
	String SkipCodeNo;
	String asOfDate;
	String codeName;
	String dateFROM;
	String dateFromS;
	String dateOut;
	String dateTO;
	String dateToS;
	String ethnicCode;
	String gradeFROM;
	String gradeTO;
	String homeString;
	String race                          = "";
	String scFROM                        = "";
	String scTO                          = "";
	String schoolDistrictS               = "";
	String schoolNumberS                 = "";
	String schoolYear                    = "0203";
	String trueTitle                     = "";

	TableModel model;
	TableSorter tableSorter;

	Vector code                          = new Vector(1, 1);

	Vector districtVectorV;

	Vector myStuHeadersV                 = new Vector(1, 1);

	Vector myStuHeadersV2                = new Vector(1, 1);

	Vector myTblHeadersV                 = new Vector(1, 1);
	Vector siteVectorV;
	boolean actFlag                      = true;

	boolean bactFlag                     = false;
	boolean bincFlag                     = false;
	boolean bsisFlag                     = false;
	boolean femaleFlag;
	boolean inFlag = false;
	boolean incFlag = true;
	boolean install = false;

	boolean maleFlag;

	boolean nonFlag = false;
	boolean sisFlag = false;
	boolean spedFlag = false;
	boolean sumFlag = false;
	boolean teaFlag = false;
	int pet = 1;
	int     screenHeight;

	int     screenWidth;

	miscTableHide myStuModel;

	miscTableHide myTblModel;

	String        orderC = "diadact1";
	String        orderC2 = "diadact2";
	String        orderC3 = "diadact3";
	String        orderC4 = "diadact4";

	showDialog          myDialog;

	private boolean                ALLOW_COLUMN_SELECTION = true;
	private boolean                ALLOW_ROW_SELECTION = true;
	private boolean                 DEBUG        = true;
	private boolean                 hasKP               = false;
	private manualReader manualLoader = new manualReader();
	private DataLink               dlink               = null;

//--------------------------------------------------------------------------
//  CONSTRUCTOR
//--------------------------------------------------------------------------
	  public diCivilRightsRpt(Master m)
	  {
		thisFrame = this;
		thisPane = this.getContentPane();

		master = m;
		this.dlink = new DataLink(master);

		// A "Y" value for pk turns on per-user permission checks through secadd; any other value
		// grants full "RW" access without consulting it.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;

			secadd thisAdd = new secadd(m, "Discipline", "Discipline Civil Rights Report");

			// The pass type decides whether the report opens at all; "NA" means the user has no
			// access to this screen.
			Permit = thisAdd.passType;

			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// On "NA" the constructor shows a notice and returns before jbInit, so this frame's
			// contents and buttons are never built.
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
				// Closing the notice disposes this report frame, not only the notice window,
				// because dispose() here resolves to the outer class.
				messWindow.addWindowListener(new WindowAdapter()
												 {
													 public void windowClosing(WindowEvent we)
													 {
														 dispose();
													 }
												 });

				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();

				return;
			}
		}
		else
			Permit = "RW";


		try
		{
			// Any failure while building the screen is only printed, so the frame can still exist
			// with a partial layout.
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the five action buttons and their handlers. It relies on screenWidth already being
	 * set, because the panel's preferred width is taken from it.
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
										   // j picks the legend layout passed to PrintLegend. It
										   // is 1 only for SIS incident codes and 2 for every
										   // other report type.
										   int j = 1;
										   String title = "";
										   // The flags are tested in a fixed order and the first
										   // true one names the report. If several flags are set,
										   // reordering these branches changes the printed title.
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

										   // incFlag chooses between the per-school and
										   // per-student wording, e.g. "Admin Action Codes Totals
										   // by School".
										   if (incFlag)
										   {
											   title += " by School";
										   }
										   else
											   title += " by Student";
										   // The legend, if the user wants one, is printed before
										   // the table itself.
										   int        n = JOptionPane.showConfirmDialog(diCivilRightsRpt.this,
																												"Do You Wish To Print a Legend?",
																												"LEGEND PRINT OPTION", JOptionPane.YES_NO_OPTION,
																												JOptionPane.QUESTION_MESSAGE);

										   if (n == JOptionPane.YES_OPTION)
											   PrintLegend(j);

										   // wide tables use the alternate print grid
										   if (myTblHeadersV.size() > 30)
										   {
											   // Tables with more than 30 header columns go to
											   // diPrintGrid2, and up to 30 go to diPrintGrid. Both
											   // receive the same table, headers, titles and site
											   // text.
											   new diPrintGrid2(myTable, myTblHeadersV, title, trueTitle, getSite());
										   }
										   else
										   {
											   new diPrintGrid( myTable, myTblHeadersV, title, trueTitle, getSite());
										   }
									   }
								   });

		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener()
								   {
									   public void actionPerformed(ActionEvent e)
									   {
										   // The current table is replaced with a blank one before
										   // the setup dialog opens, so old totals are not shown
										   // against new options.
										   createBlankTable(0);

										   try
										   {
											   // Errors from setup are only logged to the console,
											   // and the blank table stays in place.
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
												// The wait cursor is shown while the help screen
												// loads and is reset to the default only after a
												// successful load.
												setCursor(new Cursor(Cursor.WAIT_CURSOR));
												new                    ApplicationHelpScreen("diCivilRightsRpt");

												setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
											}
											catch (Exception helpEx)
											{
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

											   // Same cursor handling as the help button, applied
											   // to the terms-of-use display.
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

		myButtonPanel.setPreferredSize(new                                Dimension(screenWidth, 50));
	}

	/**
	 * Sizes myTable for a layout with two leading key columns followed by count columns. The
	 * parameter i is not read.
	 */
	public void setColumnSizes(int i)
	{
		try
		{
			TableColumn column = null;

			int         numCols = myTable.getModel().getColumnCount();

			// Resizing to fit first gives the table a baseline. The explicit widths set afterwards
			// then override it column by column.
			myTable.sizeColumnsToFit(0);

			//set the size of each column
			for (int ii = 0; ii < numCols; ii++)
			{
				column = myTable.getColumnModel().getColumn(ii);

				if (column == null)
					return;

				// There are 41 renderer slots and 42 colours. More headers than that raise an
				// exception, which the catch below only logs, leaving the remaining columns
				// unstyled.
				DefaultTableCellRenderer[] render =
					new                        DefaultTableCellRenderer[41];

				// The first two columns are green to mark them as row labels, and every count
				// column is blue.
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

					// Each cell's tooltip repeats its column header, so narrow count columns stay
					// readable.
					render[x].setToolTipText(test);
				}

				// Only indexes 0 and 1 of these width arrays are used by this method.
				int[] minArray = {10, 10, 10, 20, 20, 20, 25, 20, 50};

				int[] maxArray = {100, 280, 200, 200, 200, 200, 200, 200, 300};

				int[] preArray = {40, 200, 70, 25, 25, 80, 80, 80, 200};

				// Columns 0 and 1 get fixed widths, e.g. column 1 has min 10, max 280 and
				// preferred 200.
				for (int j = 0; j < 2; j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);

					column.setWidth(preArray[j]);
				}

				// The middle count columns are kept between 30 and 60 pixels, with a preferred
				// width of 35.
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
	 * Sizes the student detail table. When i is 1 the column count comes from myStuHeadersV2
	 * instead of myStuHeadersV.
	 */
	public void setColumnSizes2(int i)
	{
		try
		{
			TableColumn column = null;

			int         numCols = myStu.getModel().getColumnCount();

			myStu.sizeColumnsToFit(0);

			//set the size of each column
			for (int ii = 0; ii < numCols; ii++)
			{
				column = myStu.getColumnModel().getColumn(ii);

				if (column == null)
					return;

				// All the arrays here hold 11 entries, so the student table can style at most 11
				// columns. Any extra column throws, and the catch below only logs it.
				DefaultTableCellRenderer[] render =
					new                        DefaultTableCellRenderer[11];

				// Blue marks identity columns, green marks demographics and yellow marks referral
				// details, in the same order as the tooltips.
				Color[] color = {
					blueColor, blueColor, blueColor, greenColor, greenColor, greenColor,
					yellowColor, yellowColor, yellowColor, yellowColor, yellowColor
				   };

				String[] toolTip = {
					"Dist", "Student Name", "Student ID Number", "Ethnic Code", "Grade", "Gender",
					"Referral Number", "Incident Code", "Action Taken", "SIS Action", "Referral Date"
				   };

				int     lenght = myStuHeadersV.size();

				if (i ==1)
					lenght = myStuHeadersV2.size();

				for (int x = 0; x < lenght; x++)
				{
					render[x] = new                DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int[] minArray = {10, 10, 10, 20, 20, 20, 25, 20, 20, 20, 20};

				int[] maxArray = {100, 280, 200, 200, 200, 200, 200, 200, 300, 300, 300};

				int[] preArray = {50, 200, 70, 25, 25, 25, 30, 30, 30, 30, 60};

				// Column j takes its renderer, tooltip and widths all from index j, so the header
				// order must match these arrays.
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
	 * Same as setColumnSizes but with three leading label columns. The arrays here are shifted by
	 * one, so the first three columns are green and have their own widths.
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

				// There are 42 renderer slots and 43 colours, one more than in setColumnSizes to
				// cover the extra label column.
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

				int[] preArray = {40, 40, 200, 70, 25, 25, 80, 80, 80, 200};

				// Only indexes 0 to 2 of the width arrays are applied, e.g. column 2 gets min 10,
				// max 280 and preferred 200.
				for (int j = 0; j < 3; j++)
				{
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);

					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);

					column.setWidth(preArray[j]);
				}

				// Count columns start at index 3 here instead of 2.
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
	 * Returns the site label for printed reports. For a single school it is the sponsor name, and
	 * for a range it is both codes, e.g. "100 - 200".
	 */
	public                                 String getSite()
	{
		ResultSet tmpRS = null;

		String    siteName;

		if (scFROM.equals(scTO))
		{
			// Single quotes in the school code are doubled so the value stays inside the SQL
			// string literal.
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
				// If the query failed, tmpRS is null. The exception that follows is caught and the
				// school code is used as the name.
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

		return (siteName);
	}

	/**
	 * Loads every distinct non-null district from sponsor into districtVectorV.
	 */
	public void                            District()
	{
		String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";

		ResultSet tmpRS = getStus(queryS);

		districtVectorV = createDistrictList(tmpRS);
	}

	/**
	 * Loads every distinct non-null school code from sponsor into siteVectorV.
	 */
	public void                            Site()
	{
		String queryS = "select distinct spschool from sponsor where spschool is not null";

		ResultSet tmpRS = getStus(queryS);

		siteVectorV = createSiteList(tmpRS);
	}
}
