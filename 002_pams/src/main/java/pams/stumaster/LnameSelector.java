/*
 * Shows a window for picking one student by the first letter of the last name, then prints that
 * student's record, and optionally the class schedule, onto one of three label slots of a page.
 * The constructor stores the district, school, year and options, builds the window in jbInit,
 * fills the student grid in create_Table and opens a help dialog. A letter button stores its
 * letter and calls create_Table again, which swaps in a fresh JTable. Picking a row stores its
 * student id in selectedElement, which Print later reads. Print hands this frame to a PrinterJob
 * as its Printable; print calls drawShapes, which queries the student (and the schedule) and draws
 * the text at the slot chosen by the column argument.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;

/**
 * Extends JFrame for the selector window and implements Printable so the same object can be handed
 * to PrinterJob.setPrintable in cmdPrint_mouseClicked.
 */
public class LnameSelector extends JFrame implements Printable
{
	/**
	 * Holds the letter buttons; jbInit gives it gridLayout1 with 5 rows and 6 columns.
	 */
	private JPanel jPanel1 = new JPanel();
	private GridLayout gridLayout1 = new GridLayout();
	/**
	 * One button per letter, cmdA to cmdZ; each one's tooltip text is its letter, and its handler
	 * copies that text into letter.
	 */
	private JButton cmdA = new JButton();
	private JButton cmdF = new JButton();
	private JButton cmdZ = new JButton();
	private JButton cmdX = new JButton();
	private JButton cmdG = new JButton();
	private JButton cmdU = new JButton();
	private JButton cmdY = new JButton();
	private JButton cmdE = new JButton();
	private JButton cmdV = new JButton();
	private JButton cmdT = new JButton();
	private JButton cmdW = new JButton();
	private JButton cmdS = new JButton();
	private JButton cmdR = new JButton();
	private JButton cmdB = new JButton();
	private JButton cmdQ = new JButton();
	private JButton cmdP = new JButton();
	private JButton cmdN = new JButton();
	private JButton cmdM = new JButton();
	private JButton cmdH = new JButton();
	private JButton cmdJ = new JButton();
	private JButton cmdL = new JButton();
	private JButton cmdK = new JButton();
	private JButton cmdO = new JButton();
	private JButton cmdD = new JButton();
	private JButton cmdC = new JButton();
	private JButton cmdI = new JButton();
	/**
	 * Its viewport gets a new JTable each time create_Table runs.
	 */
	JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * Column titles for the grid model, rebuilt by create_Table on every call.
	 */
	Vector headers;
	Vector studentNumber;
	Vector studentLn;
	Vector studentFn;
	/**
	 * completeRow is one five-column row of the grid, and completeTable is the list of those rows
	 * handed to DefaultTableModel.
	 */
	Vector completeRow;
	Vector completeTable;

	/**
	 * Last-name prefix used by create_Table's LIKE filter; it starts as "A", so the first grid
	 * lists surnames starting with A.
	 */
	String letter = "A";
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JPanel jPanel3 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	/**
	 * Cancel and Print react to mouse clicks through the MouseAdapters added at the end of jbInit,
	 * not to action events.
	 */
	PAMSButton cmdCancel = new PAMSButton("Cancel");
	PAMSButton cmdPrint = new PAMSButton("Print");

	/**
	 * Trimmed StudentID of the row last selected in the grid; the print queries bind it as their
	 * first parameter. It stays null until a row is picked.
	 */
	String selectedElement;
	String selectedElement2;
	/**
	 * Label slot to draw in, "1", "2" or "3"; drawShapes sets it from aColumn and then draws only
	 * the block whose test matches.
	 */
	String Counter = "1";
	ButtonGroup buttonGroup1 = new ButtonGroup();

	//Student variables to print
	String sidno;
	String lsName;
	String fsName;
	String msName;
	String BC;
	String ssn;
	String bState;
	String hmRm;
	String street1;
	String street2;
	String city;
	String state;
	String zip;
	String gName;
	String hPhone;
	String hPhone1;
	String hPhoneext;
	String fName;
	String gwPhone;
	String gwPhone1;
	String gwPhoneext;
	String gmName;
	String grade;
	String ecode;
	String lcode;
	String gender;
	String ethnic;
	String edate;
	String ldate;
	String bDate;

	/**
	 * get_Connection stores a fresh Statement here; the queries in this class run through
	 * PreparedStatements taken straight from PAMSFrame.getConnection().
	 */
	Statement stmt = null;
	/**
	 * drawShapes keeps the schedule PreparedStatement here so it can be written to the console.
	 */
	Statement stmt2 = null;
	Statement stmt3 = null;

   	String schedGrdprd;
   	String schedClsprd;
   	String schedClsrm;
   	String schedCourse;
   	String schedTea;
   	String schedDow;
   	String sqlSched;
   	/**
   	 * Vertical offset of the current schedule row; reset to 0 for each label and raised by 10 per
   	 * row.
   	 */
   	int newY;

	String District;
	String School;
	String Year;
	/**
	 * When true, the student query adds "stlcode IS NULL", so a student with a leave code returns
	 * no row and nothing is drawn.
	 */
	boolean Leave;
	/**
	 * Label slot requested by the caller; drawShapes maps "1", "2" or "3" onto Counter.
	 */
	String aColumn;
	/**
	 * Setup hides the help dialog and shows the AveryLabel6874 screen passed to the constructor.
	 */
	PAMSButton cmdSetup = new PAMSButton("Setup");
	AveryLabel6874 averylabel6874;
	/**
	 * Non-modal help dialog made by helpBox and hidden by the Setup button.
	 */
	JDialog stHelp;
	/**
	 * When true, every label block also queries and draws the student's schedule beside the
	 * record.
	 */
	private boolean printSched;

	/**
	 * The fields must be set before create_Table runs, because bindKeys reads District, School and
	 * Year for its query. If any step throws, the stack trace is printed and the frame stays
	 * partly built.
	 */
	public LnameSelector(AveryLabel6874 averylabel6874, String jDistrict, String jSchool,
			String jYear, boolean skpLeave, String Column, boolean printBoth)
    {
    	try
        {
			this.averylabel6874=averylabel6874;
			District = jDistrict;
			School = jSchool;
			Year = jYear;
			Leave = skpLeave;
			aColumn=Column;
			printSched=printBoth;
			// Builds the window first, then loads the grid for the default letter, then opens the
			// help dialog owned by this frame.
			jbInit();
			create_Table();
			helpBox();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Sets up the frame, the letter buttons and the bottom button row, and wires each control to
	 * its handler method.
	 */
	private void jbInit() throws Exception
    {
		this.getContentPane().setBackground(new Color(102, 153, 153));
		// DISPOSE_ON_CLOSE releases this frame without ending the program, as the Cancel button
		// does.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setSize(new Dimension(550, 450));
	       Dimension screenSize =
     	    Toolkit.getDefaultToolkit().getScreenSize();
    	 	// The frame is placed flush with the right edge and 35 pixels above the bottom; with a
    	 	// 1280 by 1024 screen and this 550 by 450 frame it lands at (730, 539).
    	 	Dimension frameSize = this.getSize();

		//Move window by default to bottom right corner of screen
     	this.setLocation(
       screenSize.width - frameSize.width,
       screenSize.height - (frameSize.height + 35));
		setTitle("Student Setup Screen");
		jPanel1.setLayout(gridLayout1);
		// Six columns by five rows gives 30 cells for the 26 letter buttons, so the last row has
		// only two buttons, Y and Z.
		gridLayout1.setColumns(6);
		gridLayout1.setRows(5);
		cmdA.setForeground(new Color(250, 251, 206));
		// The tooltip is more than a hint: cmdA_actionPerformed reads it back as the search
		// letter.
		cmdA.setToolTipText("A");
		// The HTML text underlines the letter to match the mnemonic, so the keyboard shortcut for
		// that letter fires the same handler as a click.
		cmdA.setMnemonic('A');
		cmdA.setText("<html><u>A</u></html>");
		// Each listener forwards to a named method so the search logic lives in one place per
		// letter.
		cmdA.addActionListener(new java.awt.event.ActionListener()
                {
					public void actionPerformed(ActionEvent e)
                    {
						cmdA_actionPerformed(e);
                    }
                });
		cmdF.setForeground(new Color(250, 251, 206));
		cmdF.setToolTipText("F");
		cmdF.setMnemonic('F');
		cmdF.setText("<html><u>F</u></html>");
		cmdF.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdF_actionPerformed(e);
                    }
                });
		cmdZ.setForeground(new Color(250, 251, 206));
		cmdZ.setToolTipText("Z");
		cmdZ.setMnemonic('Z');
		cmdZ.setText("<html><u>Z</u></html>");
		cmdZ.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdZ_actionPerformed(e);
                    }
                });
		cmdX.setForeground(new Color(250, 251, 206));
		cmdX.setToolTipText("X");
		cmdX.setMnemonic('X');
		cmdX.setText("<html><u>X</u></html>");
		cmdX.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdX_actionPerformed(e);
                    }
                });
		cmdG.setForeground(new Color(250, 251, 206));
		cmdG.setToolTipText("G");
		cmdG.setMnemonic('G');
		cmdG.setText("<html><u>G</u></html>");
		cmdG.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdG_actionPerformed(e);
                    }
                });
		cmdU.setForeground(new Color(250, 251, 206));
		cmdU.setToolTipText("U");
		cmdU.setMnemonic('U');
		cmdU.setText("<html><u>U</u></html>");
		cmdU.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdU_actionPerformed(e);
                    }
                });
		cmdY.setForeground(new Color(250, 251, 206));
		cmdY.setToolTipText("Y");
		cmdY.setMnemonic('Y');
		cmdY.setText("<html><u>Y</u></html>");
		cmdY.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdY_actionPerformed(e);
                    }
                });
		cmdE.setForeground(new Color(250, 251, 206));
		cmdE.setToolTipText("E");
		cmdE.setMnemonic('E');
		cmdE.setText("<html><u>E</u></html>");
		cmdE.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdE_actionPerformed(e);
                    }
                });
		cmdV.setForeground(new Color(250, 251, 206));
		cmdV.setToolTipText("V");
		cmdV.setMnemonic('V');
		cmdV.setText("<html><u>V</u></html>");
		cmdV.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdV_actionPerformed(e);
                    }
                });
		cmdT.setForeground(new Color(250, 251, 206));
		cmdT.setToolTipText("T");
		cmdT.setMnemonic('T');
		cmdT.setText("<html><u>T</u></html>");
		cmdT.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdT_actionPerformed(e);
                    }
                });
		cmdW.setForeground(new Color(250, 251, 206));
		cmdW.setToolTipText("W");
		cmdW.setMnemonic('W');
		cmdW.setText("<html><u>W</u></html>");
		cmdW.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdW_actionPerformed(e);
                    }
                });
		cmdS.setForeground(new Color(250, 251, 206));
		cmdS.setToolTipText("S");
		cmdS.setMnemonic('S');
		cmdS.setText("<html><u>S</u></html>");
		cmdS.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdS_actionPerformed(e);
                    }
                });
		cmdR.setForeground(new Color(250, 251, 206));
		cmdR.setToolTipText("R");
		cmdR.setMnemonic('R');
		cmdR.setText("<html><u>R</u></html>");
		cmdR.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdR_actionPerformed(e);
                    }
                });
		cmdB.setForeground(new Color(250, 251, 206));
		cmdB.setToolTipText("B");
		cmdB.setMnemonic('B');
		cmdB.setText("<html><u>B</u></html>");
		cmdB.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdB_actionPerformed(e);
                    }
                });
		cmdQ.setForeground(new Color(250, 251, 206));
		cmdQ.setToolTipText("Q");
		cmdQ.setMnemonic('Q');
		cmdQ.setText("<html><u>Q</u></html>");
		cmdQ.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdQ_actionPerformed(e);
                    }
                });
		cmdP.setForeground(new Color(250, 251, 206));
		cmdP.setToolTipText("P");
		cmdP.setMnemonic('P');
		cmdP.setText("<html><u>P</u></html>");
		cmdP.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdP_actionPerformed(e);
                    }
                });
		cmdN.setForeground(new Color(250, 251, 206));
		cmdN.setToolTipText("N");
		cmdN.setMnemonic('N');
		cmdN.setText("<html><u>N</u></html>");
		cmdN.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdN_actionPerformed(e);
                    }
                });
		cmdM.setForeground(new Color(250, 251, 206));
		cmdM.setToolTipText("M");
		cmdM.setMnemonic('M');
		cmdM.setText("<html><u>M</u></html>");
		cmdM.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdM_actionPerformed(e);
                    }
                });
		cmdH.setForeground(new Color(250, 251, 206));
		cmdH.setToolTipText("H");
		cmdH.setMnemonic('H');
		cmdH.setText("<html><u>H</u></html>");
		cmdH.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdH_actionPerformed(e);
                    }
                });
		cmdJ.setForeground(new Color(250, 251, 206));
		cmdJ.setToolTipText("J");
		cmdJ.setMnemonic('J');
		cmdJ.setText("<html><u>J</u></html>");
		cmdJ.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdJ_actionPerformed(e);
                    }
                });
		cmdL.setForeground(new Color(250, 251, 206));
		cmdL.setToolTipText("L");
		cmdL.setMnemonic('L');
		cmdL.setText("<html><u>L</u></html>");
		cmdL.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdL_actionPerformed(e);
                    }
                });
		cmdK.setForeground(new Color(250, 251, 206));
		cmdK.setToolTipText("K");
		cmdK.setMnemonic('K');
		cmdK.setText("<html><u>K</u></html>");
		cmdK.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdK_actionPerformed(e);
                    }
                });
		cmdO.setForeground(new Color(250, 251, 206));
		cmdO.setToolTipText("O");
		cmdO.setMnemonic('O');
		cmdO.setText("<html><u>O</u></html>");
		cmdO.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdO_actionPerformed(e);
                    }
                });
		cmdD.setForeground(new Color(250, 251, 206));
		cmdD.setToolTipText("D");
		cmdD.setMnemonic('D');
		cmdD.setText("<html><u>D</u></html>");
		cmdD.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdD_actionPerformed(e);
                    }
                });
		cmdC.setForeground(new Color(250, 251, 206));
		cmdC.setToolTipText("C");
		cmdC.setMnemonic('C');
		cmdC.setText("<html><u>C</u></html>");
		cmdC.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdC_actionPerformed(e);
                    }
                });
		cmdI.setForeground(new Color(250, 251, 206));
		cmdI.setToolTipText("I");
		cmdI.setMnemonic('I');
		cmdI.setText("<html><u>I</u></html>");
		cmdI.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdI_actionPerformed(e);
                    }
                });
		// The panels, the viewport and the label share the background color used across this
		// screen and its help box.
		jPanel1.setBackground(new Color(102, 153, 153));
		jScrollPane1.getViewport().setBackground(new Color(102, 153, 153));
		jPanel2.setLayout(borderLayout1);
		jLabel1.setBackground(new Color(102, 153, 153));
		jLabel1.setForeground(new Color(250, 251, 206));
		jLabel1.setText("Please select a student from list.");
		jPanel3.setLayout(gridLayout2);
		// Three columns hold Setup, Cancel and Print in the order they are added below.
		gridLayout2.setColumns(3);
		cmdCancel.setText("Cancel");
		cmdPrint.setText("Print");
		jPanel2.setBackground(new Color(102, 153, 153));
		cmdSetup.setText("Setup");
		cmdSetup.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cmdSetup_actionPerformed(e);
                    }
                });

		// The letter grid goes at the top, the student table in the center, and the prompt and
		// buttons at the bottom.
		this.getContentPane().add(jPanel1,  BorderLayout.NORTH);
			// Buttons are added in alphabetical order, unlike their declarations, so the grid
			// reads A to Z row by row.
			jPanel1.add(cmdA, null);
			jPanel1.add(cmdB, null);
			jPanel1.add(cmdC, null);
			jPanel1.add(cmdD, null);
			jPanel1.add(cmdE, null);
			jPanel1.add(cmdF, null);
			jPanel1.add(cmdG, null);
			jPanel1.add(cmdH, null);
			jPanel1.add(cmdI, null);
			jPanel1.add(cmdJ, null);
			jPanel1.add(cmdK, null);
			jPanel1.add(cmdL, null);
			jPanel1.add(cmdM, null);
			jPanel1.add(cmdN, null);
			jPanel1.add(cmdO, null);
			jPanel1.add(cmdP, null);
			jPanel1.add(cmdQ, null);
			jPanel1.add(cmdR, null);
			jPanel1.add(cmdS, null);
			jPanel1.add(cmdT, null);
			jPanel1.add(cmdU, null);
			jPanel1.add(cmdV, null);
			jPanel1.add(cmdW, null);
			jPanel1.add(cmdX, null);
			jPanel1.add(cmdY, null);
			jPanel1.add(cmdZ, null);
		this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
		this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
			jPanel2.add(jLabel1, BorderLayout.NORTH);
			jPanel2.add(jPanel3, BorderLayout.SOUTH);
				// Setup is added first, so it takes the left cell of the three-column button row.
				jPanel3.add(cmdSetup, null);
					// Cancel closes the window on a mouse click; see cmdCancel_mouseClicked.
					cmdCancel.addMouseListener(new java.awt.event.MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent e)
                        {
                            cmdCancel_mouseClicked(e);
                        }
                    });
			jPanel3.add(cmdCancel, null);
			jPanel3.add(cmdPrint, null);
				// Print starts the print dialog on a mouse click; see cmdPrint_mouseClicked.
				cmdPrint.addMouseListener(new java.awt.event.MouseAdapter()
    	        {
                    public void mouseClicked(MouseEvent e)
                    {
                        cmdPrint_mouseClicked(e);
                    }
                });
    }

	//Create the table used in this grid.
	void create_Table()
    {
		// Rebuilds the whole grid for the current letter: it makes new header and row vectors,
		// runs the prefix query, wraps the rows in a DefaultTableModel and puts a new JTable in
		// the scroll pane. It adds a fresh selection listener each time, so selectedElement
		// follows whichever table is shown.
		headers = new Vector();
		headers.addElement("StudentID");
		headers.addElement("LastName");
		headers.addElement("FirstName");
		headers.addElement("HomeRoom");
		headers.addElement("Grade");

		studentNumber = new Vector();
		studentLn = new Vector();
		studentFn = new Vector();
		completeRow = new Vector();
		completeTable= new Vector();
	    // generate sql statement to select from the current Year
		String sql = "select distinct stsidno, stlname, stfname, sthomeroom, stgrade"; // Set string statement used to query database
		// The query returns distinct id, last name, first name, homeroom and grade for one
		// district, school and year, ordered by last name; its four placeholders are filled in the
		// order bindKeys uses.
		sql = sql + " from stu0001";
		sql = sql + " where stlname like ?";
		sql = sql + " AND (stdistrict = ?)";
		sql = sql + " AND (stschool = ?)";
		sql = sql + " AND (styear = ?)";
		sql = sql + " order by stlname";

	    // Creates a Statement and shows an error dialog if the connection fails; the query below
	    // still runs and its own SQLException is logged.
	    get_Connection();

	    try
        {
            PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
            // Appends "%" so LIKE matches any last name starting with the letter; with letter "M"
            // the pattern is "M%", which matches "Miller".
            bindKeys(ps, letter + "%");
            ResultSet results = ps.executeQuery();
           	while(results.next())
            { // Retrieve result of query
            	// A new Vector for each row keeps the rows separate; reusing one instance would
            	// make every grid row the same object.
            	completeRow = new Vector( 1, 1 );
            	try
                {
                    completeRow.addElement(results.getString("stsidno"));
                    completeRow.addElement(results.getString("stlname"));
                    completeRow.addElement(results.getString("stfname"));
                    completeRow.addElement(results.getString("sthomeroom"));
                    completeRow.addElement(results.getString("stgrade"));
                }
                catch(Exception io)
				{
					System.out.println("bomb a");
					System.err.println(io);
				}
            	completeTable.addElement(completeRow);
           	} // Go to the next record
            results.close();
        }
        catch(SQLException sqle)
		{
			System.out.println("bomb b");
			System.err.println(sqle);
	    }
		// The rows and headers feed a DefaultTableModel, which shows them as five columns in
		// header order.
		TableModel model = new DefaultTableModel(completeTable, headers);
		final JTable jTable1 = new JTable( model ); //Holds the table
		// A viewport shows a single view, so adding the new table replaces the previous one.
		jScrollPane1.getViewport().add(jTable1, null);
		// Row selection drives the print target; the listener reads only the lead row returned by
		// getSelectedRow.
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// Ask to be notified after selection of a
		// row changes.
		ListSelectionModel rowSM = jTable1.getSelectionModel();
		// Keeps selectedElement in step with the selected row of this table.
		rowSM.addListSelectionListener(new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
                    {
                        //Ignore extra messages.
                        if(e.getValueIsAdjusting())
							return;
                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        // Clearing the selection only logs a message; selectedElement keeps the
                        // last id chosen.
                        if(lsm.isSelectionEmpty())
                            System.out.println("No rows are selected");
                        else
                        {
                            lsm.getMinSelectionIndex();
                            jTable1.getSelectedColumn();
                            int selectedRow2=jTable1.getSelectedRow();
                            // Column 0 is StudentID in the headers order, so the id of the picked
                            // row is stored trimmed; for a row whose id is "  1042 " this stores
                            // "1042".
                            selectedElement=jTable1.getValueAt(selectedRow2,0).toString().trim();
                        }
                    }
                });
    }

	//Set the grid to list all elements starting with "A"
	void cmdA_actionPerformed(ActionEvent e)
    {
		// The tooltip text set in jbInit is the letter itself, so this sets letter to "A" and
		// reloads the grid; the other letter handlers below differ only in their button.
		letter = cmdA.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
    }

	//Set the grid to list all elements starting with "B"
	void cmdB_actionPerformed(ActionEvent e)
    {
		letter = cmdB.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "C"
	void cmdC_actionPerformed(ActionEvent e)
    {
	    letter = cmdC.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "D"
	void cmdD_actionPerformed(ActionEvent e)
    {
    	letter = cmdD.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "E"
	void cmdE_actionPerformed(ActionEvent e)
    {
    	letter = cmdE.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "F"
	void cmdF_actionPerformed(ActionEvent e)
    {
    	letter = cmdF.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "G"
	void cmdG_actionPerformed(ActionEvent e)
    {
    	letter = cmdG.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "H"
	void cmdH_actionPerformed(ActionEvent e)
    {
    	letter = cmdH.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "I"
	void cmdI_actionPerformed(ActionEvent e)
    {
    	letter = cmdI.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "J"
	void cmdJ_actionPerformed(ActionEvent e)
    {
    	letter = cmdJ.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "K"
	void cmdK_actionPerformed(ActionEvent e)
    {
    	letter = cmdK.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "L"
	void cmdL_actionPerformed(ActionEvent e)
    {
    	letter = cmdL.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "M"
	void cmdM_actionPerformed(ActionEvent e)
    {
    	letter = cmdM.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "N"
	void cmdN_actionPerformed(ActionEvent e)
    {
    	letter = cmdN.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "O"
	void cmdO_actionPerformed(ActionEvent e)
    {
    	letter = cmdO.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "P"
	void cmdP_actionPerformed(ActionEvent e)
    {
    	letter = cmdP.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "Q"
	void cmdQ_actionPerformed(ActionEvent e)
    {
    	letter = cmdQ.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "R"
	void cmdR_actionPerformed(ActionEvent e)
    {
    	letter = cmdR.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "S"
	void cmdS_actionPerformed(ActionEvent e)
    {
    	letter = cmdS.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "T"
	void cmdT_actionPerformed(ActionEvent e)
    {
    	letter = cmdT.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "U"
	void cmdU_actionPerformed(ActionEvent e)
    {
    	letter = cmdU.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "V"
	void cmdV_actionPerformed(ActionEvent e)
    {
    	letter = cmdV.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "W"
	void cmdW_actionPerformed(ActionEvent e)
    {
    	letter = cmdW.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "X"
	void cmdX_actionPerformed(ActionEvent e)
    {
    	letter = cmdX.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "Y"
	void cmdY_actionPerformed(ActionEvent e)
    {
    	letter = cmdY.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Set the grid to list all elements starting with "Z"
	void cmdZ_actionPerformed(ActionEvent e)
    {
    	letter = cmdZ.getToolTipText();
    	jScrollPane1.repaint();
    	create_Table();
	}

	//Dispose of the current window.
	void cmdCancel_mouseClicked(MouseEvent e)
    {
		// Closes only this frame; the help dialog was created with this frame as owner and is
		// released with it.
		this.dispose();
    }

	//Print the selected student through a print dialog.
       void cmdPrint_mouseClicked(MouseEvent e)
    {
    	// Print flow: the job calls back into print(Graphics, PageFormat, int) on this object,
    	// which draws through drawShapes.
    	PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		// printDialog returns false when the user cancels, and then nothing is printed.
		if (job.printDialog()) // open a Print Dialog
		{ 
		    try
		    { 
		        // Print failures are only written to the console; the window stays open.
		        job.print();  // this throws a PrinterException
		    }
		    catch (Exception ex) 
		    { 
		    	ex.printStackTrace();
		    } 
		} 
    }

	// Painting draws the selected student's data
    public void paintComponent(Graphics g)
    {
       	// Paints child components and then draws the current student's label through drawShapes on
       	// the same Graphics.
       	super.paintComponents(g);
    	Graphics2D g2 = (Graphics2D) g;
		drawShapes(g2);
    }

	//Sequence of actions occur when we create the shapes
   	public void drawShapes(Graphics2D g2)
    {
   		// Create the query string to be used to select student
   		String sqlStudent;
   		// Chooses between two student queries that differ only in the leave filter; both select
   		// the same columns, so the field reads below work for either.
   		if(Leave)
   		{
				sqlStudent = "SELECT stsidno, stlname, stfname, stmidname, stssn,"; // Set string statement used to query database
				sqlStudent = sqlStudent + " stbirthstate, staddress1, staddress2, stcity, ststate,";
				sqlStudent = sqlStudent + " stzip, stglname, stgfname, stgmidname, sthphone, sthphone1,";
				sqlStudent = sqlStudent + " sthphoneext, stgworkph, stgworkph1, stgworkphext, stgrade,";
				sqlStudent = sqlStudent + " stffname, stflname, stfmidname, stmfname, stmlname, stmmidname,";
				sqlStudent = sqlStudent + " stecode, stedate, stlcode, stldate, stgender, stethnic,";
				sqlStudent = sqlStudent + " stbirthcert, sthomeroom, stbirthdate FROM stu0001 WHERE";
				sqlStudent = sqlStudent + " (stlcode IS NULL) AND (stsidno = ?)";
				sqlStudent = sqlStudent + " AND (stdistrict = ?)";
				sqlStudent = sqlStudent + " AND (stschool = ?)";
				sqlStudent = sqlStudent + " AND (styear = ?)";
   		}
				else
   		{
				sqlStudent = "SELECT stsidno, stlname, stfname, stmidname, stssn,"; // Set string statement used to query database
				sqlStudent = sqlStudent + " stbirthstate, staddress1, staddress2, stcity, ststate,";
				sqlStudent = sqlStudent + " stzip, stglname, stgfname, stgmidname, sthphone, sthphone1,";
				sqlStudent = sqlStudent + " sthphoneext, stgworkph, stgworkph1, stgworkphext, stgrade,";
				sqlStudent = sqlStudent + " stffname, stflname, stfmidname, stmfname, stmlname, stmmidname,";
				sqlStudent = sqlStudent + " stecode, stedate, stlcode, stldate, stgender, stethnic,";
				sqlStudent = sqlStudent + " stbirthcert, sthomeroom, stbirthdate FROM stu0001 WHERE";
				sqlStudent = sqlStudent + " (stsidno = ?)";
				sqlStudent = sqlStudent + " AND (stdistrict = ?)";
				sqlStudent = sqlStudent + " AND (stschool = ?)";
				sqlStudent = sqlStudent + " AND (styear = ?)";
   		}
   		
		// Java's == on strings compares references; equal string literals share one instance, so a
		// caller passing the literal "1", "2" or "3" matches here. Any other value leaves Counter
		// as it was, starting at "1".
		if (aColumn=="1")
		{
			Counter="1";
		}
		
		if (aColumn=="2")
		{
			Counter="2";
		}
		
		if (aColumn=="3")
		{
			Counter="3";
		}
		
   		// Limits drawing to a 612 by 792 area from the origin; each label block uses coordinates
   		// inside this area.
   		g2.setClip(0, 0, 612, 792);

		// From source connect to database with query
		get_Connection();
	    try
        {
       		// Binds the selected student id plus district, school and year to the four
       		// placeholders.
       		PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sqlStudent);
       		bindKeys(ps, selectedElement);
       		ResultSet results = ps.executeQuery();
       		// Every matching row is read and drawn at the same label position, so a second
       		// matching row is printed over the first.
       		while(results.next())
        	{ // Retrieve result of query
				try
				{
					sidno = results.getString("stsidno");
					// A null column becomes "" before trim, so trim never runs on null; a present
					// value has its spaces removed.
					if (sidno == null || sidno == "")
                        sidno = "";
					sidno = sidno.trim();

					lsName = results.getString("stlname");
					if (lsName == null || lsName == "")
                        lsName = "";
					lsName = lsName.trim();

					fsName = results.getString("stfname");
					if (fsName == null || fsName == "")
                        fsName = "";
					fsName = fsName.trim();

					msName = results.getString("stmidname");
					if (msName == null || msName == "")
                        msName = "";
					msName = msName.trim();

					BC = results.getString("stbirthcert");
					if (BC == null || BC == "")
                        BC = "";
					BC = BC.trim();

					ssn = results.getString("stssn");
					if (ssn == null || ssn == "")
                        ssn = "";
					ssn = ssn.trim();

					bState  = results.getString("stbirthstate");
					if (bState == null || bState == "")
                        bState = "";
					bState = bState.trim();

					hmRm = results.getString("sthomeroom");
					if (hmRm == null || hmRm == "")
                        hmRm = "";
					hmRm = hmRm.trim();

					street1 = results.getString("staddress1");
					if (street1 == null || street1 == "")
                        street1 = "";
					street1 = street1.trim();

					street2 = results.getString("staddress2");
					if (street2 == null || street2 == "")
                        street2 = "";
					street2 = street2.trim();

					city = results.getString("stcity");
					if (city == null || city == "")
                        city = "";
					city = city.trim();

					state = results.getString("ststate");
					if (state == null || state == "")
                        state = "";
					state = state.trim();

					zip = results.getString("stzip");
					if (zip == null || zip == "")
                        zip = "";
					zip = zip.trim();

					// String.valueOf turns a null column into the text "null", which the next test
					// then blanks; a name stored as the text "null" is blanked too.
					String guardLname = String.valueOf(results.getString("stglname")).trim();
					if (guardLname.equals("null"))
                        guardLname = "";
					String guardFname = String.valueOf(results.getString("stgfname")).trim();
					if (guardFname.equals("null"))
                        guardFname = "";
					String guardMidname = String.valueOf(results.getString("stgmidname")).trim();
					if (guardMidname.equals("null"))
                        guardMidname = "";
					String fatherLname = String.valueOf(results.getString("stflname")).trim();
					if (fatherLname.equals("null"))
                        fatherLname = "";
					String fatherFname = String.valueOf(results.getString("stffname")).trim();
					if (fatherFname.equals("null"))
                        fatherFname = "";
					String fatherMidname = String.valueOf(results.getString("stfmidname")).trim();
					if (fatherMidname.equals("null"))
                        fatherMidname = "";
					String motherLname = String.valueOf(results.getString("stmlname")).trim();
					if (motherLname.equals("null"))
                        motherLname = "";
					String motherFname = String.valueOf(results.getString("stmfname")).trim();
					if (motherFname.equals("null"))
                        motherFname = "";
					String motherMidname = String.valueOf(results.getString("stmmidname")).trim();
					if (motherMidname.equals("null"))
                        motherMidname = "";

					// Guardian, then father, then mother: the first with a non-blank last name
					// supplies all three parts. With no guardian surname and father "Lopez", gName
					// is "Lopez" and fName and gmName take the father's first and middle names.
					if (!guardLname.equals("")){
						gName = guardLname;
						fName = guardFname;
						gmName = guardMidname;}
					else if (!fatherLname.equals("")){
						gName = fatherLname;
						fName = fatherFname;
						gmName = fatherMidname;}
					else if (!motherLname.equals("")){
						gName = motherLname;
						fName = motherFname;
						gmName = motherMidname;}
					else {
						gName = "";
						fName = "";
						gmName = "";}

					// Home and guardian work phones are each kept in three separate parts and
					// printed side by side on the label.
					hPhone = results.getString("sthphone");
					if (hPhone == null || hPhone == "")
                        hPhone = "";
					hPhone = hPhone.trim();

					hPhone1 = results.getString("sthphone1");
					if (hPhone1 == null || hPhone1 == "")
                        hPhone1 = "";
					hPhone1 = hPhone1.trim();

					hPhoneext = results.getString("sthphoneext");
					if (hPhoneext == null || hPhoneext == "")
                        hPhoneext = "";
					hPhoneext = hPhoneext.trim();

					gwPhone = results.getString("stgworkph");
					if (gwPhone == null || gwPhone == "")
                        gwPhone = "";
					gwPhone = gwPhone.trim();

					gwPhone1 = results.getString("stgworkph1");
					if (gwPhone1 == null || gwPhone1 == "")
                        gwPhone1 = "";
					gwPhone1 = gwPhone1.trim();

					gwPhoneext = results.getString("stgworkphext");
					if (gwPhoneext == null || gwPhoneext == "")
                        gwPhoneext = "";
					gwPhoneext = gwPhoneext.trim();

					grade = results.getString("stgrade");
					if (grade == null || grade == "")
                        grade = "";
					grade = grade.trim();

					ecode = results.getString("stecode");
					if (ecode == null || ecode == "")
                        ecode = "";
					ecode = ecode.trim();

					lcode = results.getString("stlcode");
					if (lcode == null || lcode == "")
                        lcode = "";
					lcode = lcode.trim();

					gender = results.getString("stgender");
					if (gender == null || gender == "")
                        gender = "";
					gender = gender.trim();

					ethnic = results.getString("stethnic");
					if (ethnic == null || ethnic == "")
                        ethnic = "";
					ethnic = ethnic.trim();

					// getDate returns null for an empty date, and toString then throws. The catch
					// sets edate to "NA", so no value is kept from an earlier row.
					try
					{
						edate = results.getDate("stedate").toString();
						if (edate.equals("null") || edate.equals(""))
                        edate = "NA";
					}catch(NullPointerException npe)
					{edate = "NA";}

					try
					{
						// The same rule applies to ldate and bDate below. A missing date is printed
						// as a blank.
						ldate = results.getDate("stldate").toString();
        				if(ldate.equals("null"))
                			ldate = " ";
					}catch(NullPointerException npe)
					{ldate = " ";}

					try
					{
						bDate = results.getDate("stbirthdate").toString();
						if (bDate.equals("null") || bDate.equals(""))
                        bDate = " ";
					}catch(NullPointerException npe)
					{bDate = " ";}
				}
				catch(Exception er)
				{
					System.out.println("System error :" + er);
				}

				//Sequence of printing first label
				try
				{
		   			// Color and font are set once here and used by whichever of the three label
		   			// blocks matches Counter.
		   			Color black = Color.black;
			      	g2.setPaint(black);
			  		Font thisFont = new Font("Arial", Font.PLAIN, 8);
					g2.setFont(thisFont);

					if (Counter=="1"){
					g2.drawString("SIDNO:     " + sidno, 40, 80);
					g2.drawString("LSNAME:     " + lsName, 40, 90);
					g2.drawString("FSNAME:     " + fsName, 40, 100);
					g2.drawString("MSNAME:     " + msName, 40, 110);
					g2.drawString("BRTHCRT:     " + BC, 40, 120);
					g2.drawString("SSN:     " + ssn, 40, 130);
					g2.drawString("BSTATE:     " + bState, 40, 140);
					g2.drawString("HMRM:     " + hmRm, 40, 150);
					g2.drawString("STREET:     " + street1, 40, 160);
					g2.drawString("STREET2:    " + street2, 40, 170);
					g2.drawString("CITY:     " + city + "  ST:  " +
    			       	state + "  ZIP:  " + zip, 40, 180);
					g2.drawString("GNAME:     " + gName +
					    "          HPHONE:  " + hPhone + "  " + hPhone1 +
    			        "  " + hPhoneext, 40, 190);
					g2.drawString("FNAME:     " + fName +
    			        "          GWPHONE:  " + gwPhone + "  " +  gwPhone1 + "  " + gwPhoneext, 40, 200);
					g2.drawString("MNAME:     " + gmName, 40, 210);
					// The right column holds grade, codes, dates, gender, ethnicity and the Year
					// passed to the constructor, from y 80 down to y 160.
					g2.drawString("GRADE:  " + grade, 210, 80);
					g2.drawString("ECODE:  " + ecode, 210, 90);
					g2.drawString("EDATE:  " + edate, 210, 100);
					g2.drawString("LCODE:  " + lcode, 210, 110);
					g2.drawString("LDATE:  " + ldate, 210, 120);
					g2.drawString("SEX:  " + gender, 210, 130);
					g2.drawString("ETH:  " + ethnic, 210, 140);
					g2.drawString("BDATE:  " + bDate, 210, 150);
					g2.drawString("YEAR:  " + Year, 210, 160);

					// The schedule is drawn to the right of the record, starting at x 320, only
					// when printSched was set by the caller.
					if (printSched)
					{
						// DISTINCT ON (sccor) is a PostgreSQL form that keeps one row per course
						// code.
						String sqlSched = "SELECT DISTINCT ON (sccor) scgrdprd, scclsprd, scclsrm, sccor, sctea,"; // Set string statement used to query database
						sqlSched = sqlSched + " scdow FROM schedprd WHERE (scsidno = ?)";
						sqlSched = sqlSched + " AND (scdistrict = ?)";
						sqlSched = sqlSched + " AND (scschool = ?)";
						sqlSched = sqlSched + " AND (scyear = ?)";

		   				// Column headers at the label's first line; the x positions match the x
		   				// used for each schedule value below.
		   				g2.drawString("Trm", 320, 80);
		   				g2.drawString("Pd", 340, 80);
			   			g2.drawString("Clsrm", 355, 80);
		   				g2.drawString("Course", 380, 80);
		   				g2.drawString("Teacher", 485, 80);
		   				g2.drawString("DOW", 535, 80);

						// Restarting at 0 puts this label's schedule rows directly under its
						// header line.
						newY=0;

						try
						{
							PreparedStatement ps2 = PAMSFrame.getConnection().prepareStatement(sqlSched);
							// The statement is kept in stmt2 and written to the console before its
							// parameters are bound.
							stmt2 = ps2;
							System.out.println("State: " + stmt2);
							bindKeys(ps2, selectedElement);
							ResultSet results2 = ps2.executeQuery(); // Retrieve result of query
							// Each pass draws one schedule row and then moves down 10, so the k-th
							// pass draws at y 90 + 10*(k-1).
							do
							{
								try
								{
									try{
				   						// A null column is drawn as a single space, and the value
				   						// is also echoed to the console.
				   						String grdprd = results2.getString("scgrdprd");
				   						if(grdprd == null)
				   							grdprd = " ";
				   						g2.drawString(grdprd, 320, 90 + newY);
				   						System.out.println(grdprd);
									}catch(NullPointerException npe)
									{}
									try{
				   						String clsprd = results2.getString("scclsprd");
				   						if(clsprd == null)
				   							clsprd = " ";
				   						g2.drawString(clsprd, 340, 90 + newY);
				   						System.out.println(clsprd);
									}catch(NullPointerException npe)
									{}
									try{
				   						String clsrm = results2.getString("scclsrm");
				   						if(clsrm == null)
				   							clsrm = " ";
				   						g2.drawString(clsrm, 355, 90 + newY);
				   						System.out.println(clsrm);
									}catch(NullPointerException npe)
									{}
									try{
				   						String course = results2.getString("sccor");
				   						if(course == null)
				   							course = " ";
				   						g2.drawString(course, 380, 90 + newY);
				   						System.out.println(course);
									}catch(NullPointerException npe)
									{}		
									try{
				   						String teacher = results2.getString("sctea");
				   						if(teacher == null)
				   							teacher = " ";
				   						g2.drawString(teacher, 485, 90 + newY);
				   						System.out.println(teacher);
									}catch(NullPointerException npe)
									{}		
									try{
				   						String dow = results2.getString("scdow");
				   						if(dow == null)
				   							dow = " ";
				   						g2.drawString(dow, 535, 90 + newY);
				   						System.out.println(dow);
									}catch(NullPointerException npe)
									{}
				   				}
				   				catch(Exception er)
				   				{
				   					System.out.println("System error :" + er);
				   				}
				   				newY = newY + 10;

				   			} while(results2.next());
							results2.close();
						}catch(SQLException sqle)
						{
							System.out.println("bomb c");
							System.err.println(sqle);
						}
					}
			  	}
				}catch(Exception e)
				{System.out.println("bomb 1");}

           		//Sequence of printing second label
           		try
				{
					// Second slot, the same layout moved down by 230: SIDNO at y 310 and MNAME at
					// y 440.
					if (Counter=="2"){
					int i = 230;
					g2.drawString("SIDNO:     " + sidno, 40, 80 + i);
					g2.drawString("LSNAME:     " + lsName, 40, 90 + i);
					g2.drawString("FSNAME:     " + fsName, 40, 100 + i);
					g2.drawString("MSNAME:     " + msName, 40, 110 + i);
					g2.drawString("BRTHCRT:     " + BC, 40, 120 + i);
					g2.drawString("SSN:     " + ssn, 40, 130 + i);
					g2.drawString("BSTATE:     " + bState, 40, 140 + i);
					g2.drawString("HMRM:     " + hmRm, 40, 150 + i);
					g2.drawString("STREET:     " + street1, 40, 160 + i);
					g2.drawString("STREET2:    " + street2, 40, 170 + i);
					g2.drawString("CITY:     " + city + "  ST:  " +
    			       	state + "  ZIP:  " + zip, 40, 180 + i);
					g2.drawString("GNAME:     " + gName +
					    "          HPHONE:  " + hPhone + "  " +  hPhone1 +
    			        "  " + hPhoneext, 40, 190 + i);
					g2.drawString("FNAME:     " + fName +
    			        "          GWPHONE:  " + gwPhone + "  " +  gwPhone1 +
						"  " + gwPhoneext, 40, 200 + i);
					g2.drawString("MNAME:     " + gmName, 40, 210 + i);
					g2.drawString("GRADE:  " + grade, 210, 80 + i);
					g2.drawString("ECODE:  " + ecode, 210, 90 + i);
					g2.drawString("EDATE:  " + edate, 210, 100 + i);
					g2.drawString("LCODE:  " + lcode, 210, 110 + i);
					g2.drawString("LDATE:  " + ldate, 210, 120 + i);
					g2.drawString("SEX:  " + gender, 210, 130 + i);
					g2.drawString("ETH:  " + ethnic, 210, 140 + i);
					g2.drawString("BDATE:  " + bDate, 210, 150 + i);
					g2.drawString("YEAR:  " + Year, 210, 160 + i);

					if (printSched)
					{
						String sqlSched = "SELECT DISTINCT ON (sccor) scgrdprd, scclsprd, scclsrm, sccor, sctea,"; // Set string statement used to query database
						sqlSched = sqlSched + " scdow FROM schedprd WHERE (scsidno = ?)";
						sqlSched = sqlSched + " AND (scdistrict = ?)";
						sqlSched = sqlSched + " AND (scschool = ?)";
						sqlSched = sqlSched + " AND (scyear = ?)";

		   				// The schedule header sits at y 310, the label's first line, i.e. 80 plus
		   				// the 230 offset.
		   				g2.drawString("Trm", 320, 310);
		   				g2.drawString("Pd", 340, 310);
			   			g2.drawString("Clsrm", 355, 310);
		   				g2.drawString("Course", 380, 310);
		   				g2.drawString("Teacher", 485, 310);
		   				g2.drawString("DOW", 535, 310);

						newY=0;

						try
						{
							PreparedStatement ps2 = PAMSFrame.getConnection().prepareStatement(sqlSched);
							stmt2 = ps2;
							System.out.println("State: " + stmt2);
							bindKeys(ps2, selectedElement);
							ResultSet results2 = ps2.executeQuery(); // Retrieve result of query
							do
							{
								try
								{
									try{
				   						String grdprd = results2.getString("scgrdprd");
				   						if(grdprd == null)
				   							grdprd = " ";
				   						// Schedule rows start at 320, one line below the header,
				   						// and step down by newY as in the first block.
				   						g2.drawString(grdprd, 320, 320 + newY);
				   						System.out.println(grdprd);
									}catch(NullPointerException npe)
									{}
									try{
				   						String clsprd = results2.getString("scclsprd");
				   						if(clsprd == null)
				   							clsprd = " ";
				   						g2.drawString(clsprd, 340, 320 + newY);
				   						System.out.println(clsprd);
									}catch(NullPointerException npe)
									{}
									try{
				   						String clsrm = results2.getString("scclsrm");
				   						if(clsrm == null)
				   							clsrm = " ";
				   						g2.drawString(clsrm, 355, 320 + newY);
				   						System.out.println(clsrm);
									}catch(NullPointerException npe)
									{}	
									try{
				   						String course = results2.getString("sccor");
				   						if(course == null)
				   							course = " ";
				   						g2.drawString(course, 380, 320 + newY);
				   						System.out.println(course);
									}catch(NullPointerException npe)
									{}
									try{
				   						String teacher = results2.getString("sctea");
				   						if(teacher == null)
				   							teacher = " ";
				   						g2.drawString(teacher, 485, 320 + newY);
				   						System.out.println(teacher);
									}catch(NullPointerException npe)
									{}
									try{
				   						String dow = results2.getString("scdow");
				   						if(dow == null)
				   							dow = " ";
				   						g2.drawString(dow, 535, 320 + newY);
				   						System.out.println(dow);
									}catch(NullPointerException npe)
									{}	
				   				}
				   				catch(Exception er)
				   				{
				   					System.out.println("System error :" + er);
				   				}
				   				newY = newY + 10;

				   			} while(results2.next());
							results2.close();
						}catch(SQLException sqle)
						{
							System.out.println("bomb c");
							System.err.println(sqle);
						}
					}
           		}
				}catch(Exception e)
				{System.out.println("bomb 2");}

           		//Sequence of printing third label
           		try
				{
					// Third slot, moved down by 460: SIDNO at y 540, MNAME at y 670 and YEAR at y
					// 620.
					if (Counter=="3"){
					int i = 460;
					g2.drawString("SIDNO:     " + sidno, 40, 80 + i);
					g2.drawString("LSNAME:     " + lsName, 40, 90 + i);
					g2.drawString("FSNAME:     " + fsName, 40, 100 + i);
					g2.drawString("MSNAME:     " + msName, 40, 110 + i);
					g2.drawString("BRTHCRT:     " + BC, 40, 120 + i);
					g2.drawString("SSN:     " + ssn, 40, 130 + i);
					g2.drawString("BSTATE:     " + bState, 40, 140 + i);
					g2.drawString("HMRM:     " + hmRm, 40, 150 + i);
					g2.drawString("STREET:     " + street1, 40, 160 + i);
					g2.drawString("STREET2:    " + street2, 40, 170 + i);
					g2.drawString("CITY:     " + city + "  ST:  " +
    			       	state + "  ZIP:  " + zip, 40, 180 + i);
					g2.drawString("GNAME:     " + gName +
					    "          HPHONE:  " + hPhone + "  " +  hPhone1 +
    			        "  " + hPhoneext, 40, 190 + i);
					g2.drawString("FNAME:     " + fName +
    			        "          GWPHONE:  " + gwPhone + "  " +  gwPhone1 +
						"  " + gwPhoneext, 40, 200 + i);
					g2.drawString("MNAME:     " + gmName, 40, 210 + i);
					g2.drawString("GRADE:  " + grade, 210, 80 + i);
					g2.drawString("ECODE:  " + ecode, 210, 90 + i);
					g2.drawString("EDATE:  " + edate, 210, 100 + i);
					g2.drawString("LCODE:  " + lcode, 210, 110 + i);
					g2.drawString("LDATE:  " + ldate, 210, 120 + i);
					g2.drawString("SEX:  " + gender, 210, 130 + i);
					g2.drawString("ETH:  " + ethnic, 210, 140 + i);
					g2.drawString("BDATE:  " + bDate, 210, 150 + i);
					g2.drawString("YEAR:  " + Year, 210, 160 + i);

					if (printSched)
					{
						String sqlSched = "SELECT DISTINCT ON (sccor) scgrdprd, scclsprd, scclsrm, sccor, sctea,"; // Set string statement used to query database
						sqlSched = sqlSched + " scdow FROM schedprd WHERE (scsidno = ?)";
						sqlSched = sqlSched + " AND (scdistrict = ?)";
						sqlSched = sqlSched + " AND (scschool = ?)";
						sqlSched = sqlSched + " AND (scyear = ?)";

		   				// The header sits at y 540, the third label's first line; rows start at
		   				// 550.
		   				g2.drawString("Trm", 320, 540);
		   				g2.drawString("Pd", 340, 540);
			   			g2.drawString("Clsrm", 355, 540);
		   				g2.drawString("Course", 380, 540);
		   				g2.drawString("Teacher", 485, 540);
		   				g2.drawString("DOW", 535, 540);

						newY=0;

						try
						{
							PreparedStatement ps2 = PAMSFrame.getConnection().prepareStatement(sqlSched);
							stmt2 = ps2;
							System.out.println("State: " + stmt2);
							bindKeys(ps2, selectedElement);
							ResultSet results2 = ps2.executeQuery(); // Retrieve result of query
							do
							{
								try
								{
									try{
				   						String grdprd = results2.getString("scgrdprd");
				   						if(grdprd == null)
				   							grdprd = " ";
				   						// Rows step down by 10 from y 550, the same spacing as in
				   						// the other two slots.
				   						g2.drawString(grdprd, 320, 550 + newY);
				   						System.out.println(grdprd);
									}catch(NullPointerException npe)
									{}
									try{
				   						String clsprd = results2.getString("scclsprd");
				   						if(clsprd == null)
				   							clsprd = " ";
				   						g2.drawString(clsprd, 340, 550 + newY);
				   						System.out.println(clsprd);
									}catch(NullPointerException npe)
									{}
									try{
				   						String clsrm = results2.getString("scclsrm");
				   						if(clsrm == null)
				   							clsrm = " ";
				   						g2.drawString(clsrm, 355, 550 + newY);
				   						System.out.println(clsrm);
									}catch(NullPointerException npe)
									{}	
									try{
				   						String course = results2.getString("sccor");
				   						if(course == null)
				   							course = " ";
				   						g2.drawString(course, 380, 550 + newY);
				   						System.out.println(course);
									}catch(NullPointerException npe)
									{}
									try{
				   						String teacher = results2.getString("sctea");
				   						if(teacher == null)
				   							teacher = " ";
				   						g2.drawString(teacher, 485, 550 + newY);
				   						System.out.println(teacher);
									}catch(NullPointerException npe)
									{}
									try{
				   						String dow = results2.getString("scdow");
				   						if(dow == null)
				   							dow = " ";
				   						g2.drawString(dow, 535, 550 + newY);
				   						System.out.println(dow);
									}catch(NullPointerException npe)
									{}	
				   				}
				   				catch(Exception er)
				   				{
				   					System.out.println("System error :" + er);
				   				}
				   				newY = newY + 10;

				   			} while(results2.next());
							results2.close();
						}catch(SQLException sqle)
						{
							System.out.println("bomb c");
							System.err.println(sqle);
						}
					}
           		}
				}catch(Exception e)
				{System.out.println("bomb 3");}

     		}//Close the while instructions
        	// Closed only after every matching student row has been drawn.
        	results.close();
        }catch(SQLException sqle)
		{
			System.out.println("bomb 4");
			System.err.println(sqle);
  		}
	}

	//This will prepare the system start to print.
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
    {
		// Only page index 0 exists, so the job prints a single page; the print system may call
		// this more than once for page 0, and each call reruns the queries in drawShapes.
		if (pi >= 1)
		{
			return Printable.NO_SUCH_PAGE;
		}
	    // We will create a new Paper object to keep track of the dimensions of the page.
		Paper p = new Paper();
		// We will get the width and height of the page using Paper objects methods.
		double pWidth = p.getWidth();
		// A default Paper supplies the page size; its imageable area is then widened to the whole
		// sheet.
		double pHeight = p.getHeight();
		// We will set the new imageable area from 0,0 (top left corner) to the width and
		// height of the page.
		p.setImageableArea(0.0, 0.0, pWidth, pHeight);
		// The full-page paper is set on the PageFormat passed in, and the drawing below uses
		// absolute coordinates from (0, 0).
		pf.setPaper(p);
		// The printer's Graphics is cast to Graphics2D, as drawShapes needs it for setPaint and
		// setClip.
		drawShapes((Graphics2D)g);
		return Printable.PAGE_EXISTS;
	}

	//Try to attempt the connection.  If not, kick out message
	void get_Connection()
    {
    	// Creates a Statement from the shared connection into stmt; on failure the SQL error is
    	// shown in a modal dialog with no parent.
    	try
        {
			stmt=PAMSFrame.getConnection().createStatement();
        }
        catch(SQLException e)
		{
	            String message = "SQL Error:  "+e;
    	        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	    }
	}

    //Prints the selected student's schedule to the console
	void test_data()
    {
    	// Uses the same filters as the printed schedule but without DISTINCT ON, so a course with
    	// several periods appears once for each row.
    	String sqlSched = "SELECT scgrdprd, scclsprd, scclsrm, sccor, sctea,";
   				sqlSched = sqlSched + " scdow FROM schedprd WHERE (scsidno = ?)";
   				sqlSched = sqlSched + " AND (scdistrict = ?)";
				sqlSched = sqlSched + " AND (scschool = ?)";
				sqlSched = sqlSched + " AND (scyear = ?)";

   				int newY=0;
				try
				{
					PreparedStatement ps3 = PAMSFrame.getConnection().prepareStatement(sqlSched);
					stmt3 = ps3;
					// The same four-key binding as the other queries, keyed by the selected
					// student id.
					bindKeys(ps3, selectedElement);
					ResultSet results3 = ps3.executeQuery(); // Retrieve result of query
					results3.first();
					do
					{
				   		// Writes the six schedule columns of one row, one per console line, in the
				   		// order they are selected.
				   		System.out.println(results3.getString("scgrdprd"));
				   		System.out.println(results3.getString("scclsprd"));
				   		System.out.println(results3.getString("scclsrm"));
				   		System.out.println(results3.getString("sccor"));
				   		System.out.println(results3.getString("sctea"));
				   		System.out.println(results3.getString("scdow"));
				   		newY=newY + 10;
			   		} while(results3.next());
					results3.close();
		   		}catch(SQLException sqle)
		   		{
		   			System.out.println("bomb 7");
			   		System.err.println(sqle);
			  	}
    }

	//Binds the leading key followed by district, school and year
	private void bindKeys(PreparedStatement ps, String first) throws SQLException
	{
		// Every query in this class lists its placeholders in the same order: the leading key
		// (name pattern or student id), then district, school and year. A query with a different
		// order would get mismatched values.
		ps.setString(1, first);
		ps.setString(2, District);
		ps.setString(3, School);
		ps.setString(4, Year);
	}

	//This will set up the help box for this screen
	public void helpBox()
    {
   		// The dialog is non-modal, so the selector stays usable while the help is visible.
   		stHelp = new JDialog(this, "Student Selection HelpBox", false);
   		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Placed from the lower-right corner of the screen, to the left of the selector frame: on
        // a 1280 by 1024 screen it starts at (400, 619) with size 310 by 370, ending at x 710 just
        // before the frame's left edge at 730.
        stHelp.setBounds(screenSize.width-880, screenSize.height-405, 310, 370);

		Container tempCon = stHelp.getContentPane();
		Color green = new Color(102,153,153);
		tempCon.setBackground(green);
		stHelp.setBackground(green);

		JPanel panel9 = new JPanel();
		panel9.setBackground(green);
		// 23 rows are reserved but only 12 labels are added, so each text line gets one
		// twenty-third of the height and the lower rows stay empty.
		panel9.setLayout(new GridLayout(23,1));

		JLabel dialog1 = new JLabel("Student Setup Screen");
		dialog1.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog1.setForeground(new Color(250, 251, 206));
		JLabel dialog2 = new JLabel("This window allows you to select a single student for");
		dialog2.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog2.setForeground(new Color(250, 251, 206));
		JLabel dialog3 = new JLabel("printing.");
		dialog3.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog3.setForeground(new Color(250, 251, 206));
		JLabel dialog4 = new JLabel("Step 1:  Choose the letter in the top section of the ");
		dialog4.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog4.setForeground(new Color(250, 251, 206));
		JLabel dialog5 = new JLabel("window corresponding to the first letter of the student's");
		dialog5.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog5.setForeground(new Color(250, 251, 206));
		JLabel dialog6 = new JLabel("last name.  ");
		dialog6.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog6.setForeground(new Color(250, 251, 206));
		JLabel dialog7 = new JLabel("Step 2:  Scroll through the list of students and left-");
		dialog7.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog7.setForeground(new Color(250, 251, 206));
		JLabel dialog8 = new JLabel("click on any field of the row you wish to print.");
		dialog8.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog8.setForeground(new Color(250, 251, 206));
		JLabel dialog9 = new JLabel("Step 3:  Click on Print to begin printing labels.");
		dialog9.setFont(new Font("Dialog", Font.BOLD, 10));
		dialog9.setForeground(new Color(250, 251, 206));

		// Empty labels add blank lines between the title and the three steps.
		JLabel filler1 = new JLabel();
		JLabel filler2 = new JLabel();
		JLabel filler3 = new JLabel();

		panel9.add(dialog1);
		panel9.add(dialog2);
		panel9.add(dialog3);
		panel9.add(filler1);
		panel9.add(dialog4);
		panel9.add(dialog5);
		panel9.add(dialog6);
		panel9.add(filler2);
		panel9.add(dialog7);
		panel9.add(dialog8);
		panel9.add(filler3);
		panel9.add(dialog9);

		tempCon.add(panel9, BorderLayout.CENTER);
		tempCon.setBackground(green);
		// Shown as soon as the constructor builds it, next to the selector.
		stHelp.show();
	}

	//Hide the help box and show the label setup screen
	void cmdSetup_actionPerformed(ActionEvent e)
    {
		// Moves the user on to the label setup screen passed to the constructor; this selector
		// stays open.
		stHelp.hide();
		averylabel6874.show();
	}
}
