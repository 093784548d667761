package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

/**
* Audits the end of year PEP payroll file against the HR staff system.
*/

public class pepToPamEOY
	{
	   private boolean debug = false;
	   private boolean opening = true;
	   /**
	    * This setup file is read as the object is created, before the constructor body runs.
	    */
	   private final String SET_UP_PATH = "jpams/pepToPamEOY.txt";  //setup file for this program
	   private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	   private static final String PROGRAM = "Audit HR System to Payroll File - EOY";
	   private static final String VERSION = "v 07.30.11 AMAC";
	   private Master master;
	   private SetupDialog setupDlg = null;
	   private MessagesDialog messagesDlg = null;
	   private String sessionYr = "";  //session year shown on the results panel
	   private String schoolYr = "";
	   private String PEPFile = "";  //display which PEP file is being used
	   private boolean hrEqualPEP = false;
	   private boolean payrollHasMultipleContracts = false;	//TRUE WHEN PAYROLL HAS MORE THAN ONE RECORD FOR A CONTRACT

	   private JPanel resultPanel = new JPanel(new BorderLayout());
	   	private JPanel infoPanel = new JPanel();
	   	private JPanel buttonPanel = new JPanel();
	   	   private JMenu columnsMenu;
	   	   private ComboMenuBar hideColBTN;
	   	   private stButton printBTN = new stButton("Print");
	   	   private stButton messagesBTN = new stButton("Messages");
	   	   private stButton setupBTN = new stButton("Setup");
	   	   private stButton closeBTN = new stButton("Quit");
	   	   private miscTableHide dataTableModel;  //table model that allows hiding columns
	   	   private TableSorter dataTableSorter = new TableSorter();  //sorts the table by header click
	   	private JTable dataTable = new JTable();
	   	private JScrollPane dataTableSP = new JScrollPane();
	   	private JLabel yearLBL = new JLabel("Year: ", JLabel.RIGHT);  //year caption on the results panel
	   	private JLabel yearLBLS = new JLabel("Year: ", JLabel.RIGHT);
	   	private JLabel yearJLbl = new JLabel();  //year value on the results panel
		private JLabel PEPFileLbl = new JLabel("PEP File: ", JLabel.RIGHT);  //PEP file caption on the results panel
	   	private JLabel PEPFileLblS = new JLabel("PEP File: ", JLabel.RIGHT);
	   	private JLabel PEPFileJLbl = new JLabel();  //PEP file value on the results panel
	   	private Thread qt;

	   	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	   //columns of the results table and of the messages table, also used as print headings
	   private String[] colsArray = {"Last Name", "First Name", "Middle Name", "SSN",
			   "Site", "Obj/Func", "Action Taken"};
	   private String[] msgcolsArray = {"Last Name", "First Name", "Middle Name", "SSN",
			   "Site", "Obj/Func", "Message"};
	   /**
	    * Copying through a new ArrayList gives a growable vector that is independent of colsArray.
	    */
	   private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray))); //used for table and for headings in print
	   private Vector msgcolNames = new Vector(new ArrayList(Arrays.asList(msgcolsArray))); //used for table and for headings in print
	    /**
	     * This array is sized once, from colNames. Adding a column later needs this array to grow
	     * as well.
	     */
	    private boolean[] columnsVisible = new boolean[colNames.size()];  //which columns are visible in the table

	   private JFrame jframe = new JFrame(getVersion());
	   private JFrame jframeMsgs = new JFrame(getVersion());
	   private TableColumn column;
	   private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	   private Vector ssnAddedToHRV = new Vector();
	   private Vector contractFoundInPEPV = new Vector();
	   private Vector dataV = new Vector();  //data for table
	   private Vector errorV = new Vector();  //errors for messagesDlg
	   private Vector colsV = new Vector(1, 1);  //columns data - written into vector
	   private String ssnS = "";
	   private String staffIDS = "";
	   private String ssnChecked = "";

	   private String recnum;
	   private String pesid;
	   private String firstname;
	   private String middlename;
	   private String lastname;
	   private String gensuffix;
	   private String employeestatuscode;
	   private String retiree;
	   private String retire;
	   private String highestedu;
	   private String race1;
	   private String sex;
	   private String certtype;
	   private String certno;
	   private String certsuffix;
	   private String certexcept;
	   private String hqarea;
	   private String expyr;
	   private String sabbatical;
	   private String pip;
	   private String totalsalary;
	   private String salaryreductcode;
	   private String emptype;
	   private String contractday;
	   private String minute;
	   private String jobclass;
	   private String linedistrict = "";
	   private String linelastname = "";
	   private String linegensuffix = "";
	   private String linefirstname = "";
	   private String linemiddlename = "";
	   private String linesex = "";
	   private String linerace1 = "";
	   private String linecerttype = "";
	   private String linecertno = "";
	   private String linecertsuffix = "";
	   private String linecertexcept = "";
	   private String linehighestedu = "";
	   private String lineexpyr = "";
	   private String lineretire = "";
	   private String lineretiree = "";
	   private String linesabbatical = "";
	   private String linepip = "";
	   private String linetotalsalary = "";
	   private String linesalaryreductcode = "";
	   private String lineemptype = "";
	   private String linecontractday = "";
	   private String lineminute = "";
	   private String lineemployeestatuscode = "";
	   private String site = "";
	   private String obj = "";
	   private String func = "";
	   private String homebaseflag = "";
       	   private Vector linehqareaV = new Vector();

		private String[] hqArray = { "EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE", "HM", "HSC", "HSS", "HFL", "HA", "PAR" };
		/**
		 * The HQ area codes are held as a vector so they can be looked up by value.
		 */
		private Vector hqCodeV = new Vector( new ArrayList(Arrays.asList(hqArray)) );

		private Vector pehqareaV = new Vector();

		private HashMap pepSalFundTypeHMP = new HashMap();
		private HashMap pepSalFundTypeSalType3HMP = new HashMap();
		private String hmpKey = "";
		private int hmpSal = 0;

		private PreparedStatement getPersonalinfo = null;
		private PreparedStatement getPestaff = null;
		private PreparedStatement getPesitposForSsn = null;
		private PreparedStatement get1300PesitposForSsn = null;
		private PreparedStatement getPesitposBeginEndForSsn = null;
		private PreparedStatement getPesitposForSsnObjFunc = null;
		private PreparedStatement getPesitposForSsnSiteObjFunc = null;
		private PreparedStatement countPesitposForObjfunc = null;
		private PreparedStatement countPesitposAll = null;
		private PreparedStatement countPesitpos1300 = null;
		private PreparedStatement insertIntoPersonalinfo = null;
		private PreparedStatement updatePersonalinfo = null;
		private PreparedStatement updatePersonalinfoCert = null;
		private PreparedStatement updatePersonalinfoHQ = null;
		private PreparedStatement insertIntoPestaff = null;
		private PreparedStatement updatePestaff = null;
		private PreparedStatement insertIntoPesitpos = null;
		private PreparedStatement updatePesitpos = null;
		private PreparedStatement updatePesitposHmBaseN = null;
		private PreparedStatement updatePesitposHmBaseY = null;
		private PreparedStatement updateOnePesitposSalary = null;
		private PreparedStatement updateAllPesitposSalary = null;
		private PreparedStatement updateAll1300PesitposSalary = null;
		private PreparedStatement updateAllPesitposSalaryObjFunc = null;
		private PreparedStatement insertIntoPeptopameoy = null;
		private PreparedStatement getPeptopameoyForSsn = null;
		private PreparedStatement getPeptopameoyForSsnObjFunc = null;
		private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;
		private PreparedStatement removeContractsForSsnSiteObjFunc = null;
      		private ResultSet getPersonalinfoRS = null;
		private ResultSet getPestaffRS = null;
		private ResultSet getPesitposRS = null;
		private ResultSet countRS = null;
		private ResultSet peptopameoyRS = null;
		private ResultSet peptopameoyForSsnObjFuncRS = null;
		private ResultSet pesitposForSsnSiteObjFuncRS = null;
		private ResultSet peptopameoyForSsnSiteObjFuncRS = null;
      		private Statement stmt;
		private boolean ssnFound = true;
		private boolean recChanged = false;
		private boolean salChanged = false;

	   private int sal1 = 0, sal2 = 0, sal3 = 0, sal4 = 0, sal5 = 0;
	   private int sal1PlusRem = 0, sal2PlusRem = 0, sal3PlusRem = 0, sal4PlusRem = 0, sal5PlusRem = 0;
	   private int mins = 0, minsPlusRem = 0;
	   private String fund1 = "", fund2 = "", fund3 = "", fund4 = "", fund5 = "";
	   private String saltype1 = "", saltype2 = "", saltype3 = "", saltype4 = "", saltype5 = "";

		private FileWriter fw;  //file writer for the audit output
		private BufferedWriter bw;  //buffered writer for the audit output
		private FileWriter PEP300fw;
		private BufferedWriter PEP300bw;

		private manualReader boxLoader = new manualReader();  //loads drop-down lists
		private Vector ethnicV = boxLoader.getVector("per_race");  //race codes
		private Vector eduLvlV = boxLoader.getVector("per_highestedu");  //highest education levels
		private Vector siteV = new Vector(1, 1);

		private GregorianCalendar startdateG = new GregorianCalendar();
		private GregorianCalendar enddateG = new GregorianCalendar();
		private GregorianCalendar sessionstartdateG = new GregorianCalendar();
		private GregorianCalendar contractstartdateG = new GregorianCalendar();
		private GregorianCalendar contractenddateG = new GregorianCalendar();
		private DisplayMessage dm;
		private String line = "";
	   //********************************************************************************
	   //*                                                                              *
	   //*                               CONSTRUCTOR                                     *
	   //*                                                                              *
	   //********************************************************************************

	   public pepToPamEOY (Master m)    {
	      master = m;

		// Permission checks run only when pk is "Y". Each denial returns from the constructor
		// before any frame or statement is set up, so the window never opens.
		if (master.pk.equalsIgnoreCase("Y"))
			{
	   		secadd thisAdd = new secadd(master, "Staff", "PEP Station");
				if (thisAdd.passType.equals("NA"))
					{
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					messWindow.getContentPane().setLayout(new GridLayout(1,1));
						tempCon.setBackground( new Color(102,153,153) );
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
						WarningMessage.setForeground( new Color(250,251,206) );
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
					}
				try
				{
				String login = thisAdd.login;
				String schoolDistrictS = thisAdd.schoolDistrictS;

				// Staff access alone is not enough, because this audit shows salary data. The user
				// also needs salary access for the school district.
				if (!peCheckSalaryAccess.hasSalaryAccess(login, schoolDistrictS, master.getConnection().createStatement() ) )
					{
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
						tempCon.setBackground( new Color(102,153,153) );
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.  You do not have access to salary data.   Please See Your Administrator If You Feel this is Incorrect.");
						WarningMessage.setForeground( new Color(250,251,206) );
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
					}
				}
				catch (SQLException se)
				{
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
						tempCon.setBackground( new Color(102,153,153) );
					PAMSLabel WarningMessage = new PAMSLabel("Error while checking permissions.  Permission Denied.");
						WarningMessage.setForeground( new Color(250,251,206) );
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
				}
			}//END OF IF MASTER / PK

		int currMo = 2;

		//outside the end of the school year, ask before continuing
		if ((currMo < 2) || (currMo > 10))
			{
			int response = JOptionPane.showConfirmDialog(null, "This program is designed for use at the end of the \n" +
					"school year.  You should use this program only if \n" +
					"you are auditing the end of year PEP file to HR.  \nDo you wish to continue?", "Audit HR to Payroll - END OF YEAR",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Only an explicit Cancel stops the program. Closing the dialog with the window button
			// continues as if OK had been pressed.
			if (response == JOptionPane.CANCEL_OPTION)
				{
				return;
				}
			}

		//drop blank entries from the drop-down lists
		for (int i=0; i<ethnicV.size(); i++)
			{
			if (ethnicV.get(i).toString().trim().equals(""))
				{
				// Step back after a removal because the next entry has just shifted into slot i.
				// Without this, the second of two blank entries in a row would be skipped and left
				// in the list.
				ethnicV.remove(i);
				i--;
				}
			}
		for (int i=0; i<eduLvlV.size(); i++)
			{
			if (eduLvlV.get(i).toString().trim().equals(""))
				{
				eduLvlV.remove(i);
				i--;
				}
			}

		// Every column starts visible. columnsVisible was sized from colNames, so the two must
		// stay the same length.
		for (int i=0; i<colNames.size(); i++)
			{
			columnsVisible[i] = true;
			}

		jframe.setSize(916, 565);

	      try
	      {
	         // If no statement can be created, the constructor returns before the table or the
	         // listeners are built.
	         stmt = PAMSFrame.getConnection().createStatement();
	      }
			catch(SQLException sqle)
			{
				System.out.println("in 'pepToPamEOY()', unable to create statement. Exception is:  " + sqle);
				JOptionPane.showMessageDialog(jframe, "Unable to set up statement for data retrieval.  Error: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
				return;
			}

 		// The table panel must be built before the listeners are attached, because
 		// addActionListeners uses dataTable and the buttons placed on the panel.
 		setTablePanel();
		addActionListeners();
		jframe.doLayout();

		// The setup dialog is created last, after the frame exists, since the Setup button opens
		// it.
		setupDlg = new SetupDialog();

		} //constructor


	   //********************************************************************************
	   //*                                                                              *
	   //*                             SETTABLEPANEL                                    *
	   //*                                                                              *
	   //********************************************************************************

	   private void setTablePanel()
	   	{
		//  On Frame
		jframe.setIconImage (Toolkit.getDefaultToolkit ().getImage ("gears_f09.gif"));
		jframe.setBackground (PamsColors.panelbg);

		infoPanel.setBackground (PamsColors.panelbg);
		buttonPanel.setBackground (PamsColors.panelbg);
		resultPanel.setBackground (PamsColors.panelbg);


		   //LABEL FOR TOP OF PAGE
		   yearJLbl = new JLabel(sessionYr);
			infoPanel.add(yearLBL);
			infoPanel.add(yearJLbl);

		   PEPFileJLbl = new JLabel(PEPFile);
			infoPanel.add(PEPFileLbl);
			infoPanel.add(PEPFileJLbl);


		   // Data is loaded only after the opening pass. The first build, made from the
		   // constructor, always shows the empty placeholder table.
		   if (!opening)
			getData();

		   // Capture this before the placeholder row below is added. After that, dataV always
		   // holds at least one row and could no longer show that there were no changes.
		   boolean noChanges = (dataV.size() == 0);

		   //No data: show one empty row
			if (dataV.size() == 0)
			{
			// The table gets a single row of empty strings, one per column, so it still has a row
			// to display. This placeholder never reaches the output file because the write happens
			// only in the else branch.
			colsV = new Vector(1, 1);
			for (int i=0; i<colNames.size(); i++)
				{
				colsV.add("");
				}
			dataV.add(colsV);
			}
		   	else
			{
			// The results are written to the output file before the table is built, so the file
			// reflects exactly what getData produced.
			writeVectorToFile(dataV, colNames);
			}

			if (errorV.size() > 0)
			{
			// Messages are written after the results, using the message column headings.
			writeVectorToFile(errorV, msgcolNames);
			}

		//IF AN OUTPUT FILE IS OPEN, WRITE THE ENDING MESSAGE
		if (bw != null)
			{
			try
		   	{
			writeRec("Audit ended " + getTodaysDate() + ".");
			bw.newLine();
			}
			catch (IOException ioe)
			{
			System.out.println("Unable to write ending message to pepToPamEOY file. Error:" + ioe);
			}
			}


		// This turns the row vectors into a rows-by-columns array sized from colNames, which the
		// hiding table model requires.
		Object[][] objO = objArray.fixVector(dataV, dataV.size(), colNames.size());

		dataTableModel = new miscTableHide(objO, colNames);
		// The sorter wraps the hiding model, and the table shows the sorter. Row indices taken
		// from dataTable are therefore view indices.
		dataTableSorter = new TableSorter(dataTableModel);
		dataTable = new JTable(dataTableSorter);
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		dataTableSP = new JScrollPane(dataTable);

		// Add the Excel cut/paste/undo/redo listeners
		new ExcelAdapter(dataTable);
		// Color the column headings
		dataTable.getTableHeader().setBackground( master.getDefaultColor(3) );

		setColumnWidthColor();   //specify column widths
		createMenus(dataTable);
		// The column menu must exist before this button is made, so createMenus has to run first.
		hideColBTN = new ComboMenuBar(columnsMenu);

		//BUILD BUTTONPANEL
		buttonPanel.add(printBTN);
		buttonPanel.add(hideColBTN);
		buttonPanel.add(messagesBTN);
		buttonPanel.add(setupBTN);
		buttonPanel.add(closeBTN);

		resultPanel.add(infoPanel, BorderLayout.NORTH);
		resultPanel.add(dataTableSP, BorderLayout.CENTER);
		resultPanel.add(buttonPanel, BorderLayout.SOUTH);
		jframe.getContentPane().add(resultPanel);


		jframe.validate();
		Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
		Dimension frameSize = jframe.getSize ();
		// The frame is clamped to the screen size first, so the centring offsets can never be
		// negative.
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		// This centres the frame and raises it 15 pixels. For example, a 916x565 frame on a
		// 1280x1024 screen is placed at x=(1280-916)/2=182, y=(1024-565)/2-15=214.
		jframe.setLocation ((screenSize.width - frameSize.width) / 2,
				 ((screenSize.height - frameSize.height) / 2)-15);

		jframe.setVisible(true);

		// The "No changes" notice is shown only after a real data pass, not when the window first
		// opens.
		if (!opening)
			{
			if (noChanges)
				{
				JOptionPane.showMessageDialog(jframe, "No changes to be displayed", "No changes", JOptionPane.INFORMATION_MESSAGE);
				}
			}

		;}

	//********************************************************************************
	//*                                                                              *
	//*                           WRITEVECTORTOFILE                                  *
	//*                                                                              *
	//********************************************************************************
	private void writeVectorToFile(Vector vtr, Vector headerV)
		{
		Vector rowV = new Vector(1, 1);
		String line = "";

		//one '*'-separated line per row
		for (int i=0; i<vtr.size(); i++)
			{
			rowV = (Vector)vtr.get(i);
			line = "";
			for (int col=0; col < headerV.size(); col++)
				{
				if (col == 0)
					{
					// The first column is written with no leading separator. For example, "Smith",
					// "John" becomes "Smith*John". Every row must have at least headerV.size()
					// entries, or Vector.get throws. A null in column 0 throws on toString, while
					// a null in a later column is written as "null".
					line = rowV.get(col).toString();
					}
				else
					{
					line = line + "*" + rowV.get(col);
					}
				}
				// Each row is written as one record, in the same order as vtr.
				writeRec(line);
			}
		;
		}

	   //********************************************************************************
	   //*                                                                              *
	   //*                              ADDACTIONLISTENERS                              *
	   //*                                                                              *
	   //********************************************************************************
	   private void addActionListeners()
	   	{
		printBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
				Date date = new Date();
				String asOfDateTXT = displayf.format(date);

				String type = "PEP File " + PEPFile;
				String opt1 = "";
				String opt2 = "";

				// Only one print runs at a time. A click while the print thread is still alive is
				// ignored.
				if ((qt == null) || (!qt.isAlive()))
						{
					   // set up a table model to hold info for print
					   Vector colsV = new Vector(1, 1);
					   Vector dataV = new Vector(1, 1);

					   //IF SOMETHING IS HIGHLIGHTED ON TABLE, PRINT ONLY THAT
					   if (dataTable.getSelectedRows().length > 0)
							{
							// These are view indices, and dataTable.getValueAt also takes view
							// indices, so the selected rows print in the order the sorted table
							// shows them.
							int selectedRows[] = dataTable.getSelectedRows();  //VIEW INDEX
					   		colsV = new Vector();

							for(int i=0; i< selectedRows.length; i++)
								{
								for (int j=0; j< dataTable.getColumnCount(); j++)
									{
									colsV.add(dataTable.getValueAt(selectedRows[i], j));
									}
								// A clone is stored because colsV is reused and cleared for the
								// next row. Storing colsV itself would leave every row pointing at
								// the same emptied vector.
								dataV.add(colsV.clone());
								colsV.removeAllElements();
								} //end of for i loop
						  } //end of if size >0

						//NOTHING IS HIGHLIGHTED, PRINT EVERYTHING
						else
						{
						colsV = new Vector();
						for (int i=0; i< dataTable.getRowCount(); i++)
							{
							for (int j=0; j< dataTable.getColumnCount(); j++)
								{
								colsV.add(dataTable.getValueAt(i, j));
								}
							dataV.add(colsV.clone());
							colsV.removeAllElements();
							} //end of for i loop

					   } //end of if else

					   //now we have the data, lets build the header
					   colsV = new Vector(1, 1);
					   for (int col=0; col < dataTable.getColumnCount(); col++)
					   	{
						colsV.add(dataTable.getColumnName(col));
						}

					   // The print headings come from the table's current column names, not from
					   // colsArray.
					   Vector headingsV = new Vector(colsV);

						// The print model is built from copies of the rows, so sorting or editing
						// the table during printing does not change what is printed.
						DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);

						//PRINT IN A SEPARATE THREAD SO THE WINDOW STAYS RESPONSIVE
						qt= new Thread(new miscPrintFromTable(dft, asOfDateTXT, schoolYr, type,
								"Payroll File to JPAMS HR System Audit", opt1, opt2, 0, "LANDSCAPE"));

						qt.start();
						}; //end of if thread not running
				;}}); //end of printbtn listener

		messagesBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				// With no messages, the user is told so and no dialog is created.
				if (errorV.size() == 0)
					{
					JOptionPane.showMessageDialog(jframe, "No messages to be displayed", "No messages", JOptionPane.INFORMATION_MESSAGE);
					}
				else
					{
					// A new messages dialog is built on each click, so it always reflects the
					// current errorV.
					messagesDlg = new MessagesDialog();
					jframeMsgs.setVisible(true);
					}
				;}}); //end messages button listener

		setupBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				setupDlg.setVisible(true);
				;}});

		closeBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				// closeAction runs before the frame is disposed, so it still has the window
				// available.
				closeAction();
				jframe.dispose();
				;}});

	 ;}
}
