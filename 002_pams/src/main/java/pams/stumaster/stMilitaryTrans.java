package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.stTableModel;

/**
 * Displays military information of students whose guardian, father or mother
 * is in the military.
 */
public class stMilitaryTrans extends JFrame implements WindowListener,ActionListener, MouseListener
{
	BorderLayout borderLayout1 = new BorderLayout();
	private JPanel mainP;
	private JPanel topP;
	private JPanel centerP;
	private JPanel buttonP;
	private JPanel buttonCP;
	private JPanel buttonNP;
	private JPanel buttonSP;

	private JScrollPane topScrollPane;
	
	private JTable blankTable;
	private JTable dataTable;
	
	private Vector colNames = new Vector(1,1);	//setup table column names.
	private Color panelbg = new Color( 102, 153, 153 );	//background color
	private Color panelbg2 = new Color( 116, 171, 171 );//background color
	private Color panelbg3 = new Color( 118, 184, 184 );//background color
	private Color butter = new Color( 250, 251, 206 );
	private Color red = new Color( 255, 100 , 100 );
	private Color blue = new Color( 102 , 102 , 153 );
	private Color required = new Color( 172 , 196 , 232 );
	private Color gold = new Color( 250, 251, 206 );
	
	private JDialog setupD = new JDialog();		//set up dialog
	private PAMSComboBox schoolFromB = null;				//school number Dropdown
	private PAMSComboBox schoolToB = null;				//school number Dropdown
	private PAMSComboBox districtFromB = null;			//district number Dropdown
	private PAMSComboBox districtToB = null;			//district number Dropdown
	private JTextField dateFromT = null;
	private JTextField dateToT = null;
	private PAMSComboBox ethnicFromB = null;				//ethnic code Dropdown
	private PAMSComboBox ethnicToB = null;
	private String[] genders = {"Male","Female"};		//array of gender options
	private PAMSComboBox genderFromB = new PAMSComboBox(genders);
	private PAMSComboBox genderToB = new PAMSComboBox(genders);
	
	private miscButton setupOkB = new miscButton("Ok");
	private miscButton setupCancelB = new miscButton("Cancel");
	private miscButton setupB = new miscButton("Setup");
	private miscButton printB = new miscButton("Print");
	private miscButton quitB = new miscButton("Quit");
	private miscButton termsB = new miscButton("Terms");
	private miscButton helpB = new miscButton("Help");
	
	private TableSorter sortedTable = null;
	private stTableModel tableModel = null;
	private JTable mainT = null;
	private DavTimer davTimer = null;
	private String curryear = null;
	private PAMSComboBox yearB = null;
	private String defSchool = null;
	private Statement stmt = null;
	DataLink dlink = null; 	//link to Data Base
	private ResultSet rs = null;
	private TableColumn tc;
	private static JOptionPane opt = null;
	private static JFrame fm = null;
	private static Container pane = null;	//parent for error messages
	private JButton butt1= new JButton("OK");	//ok button for all terms actions
	private Color labelColor = new Color(0,0,0);	//black
	private JDialog termsD = null;	//term dialog to show terms of use

	/**
	 * class constructor that calls intiallization method
	 */
	public stMilitaryTrans()
	{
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
	 * Method Name: jbInit()
	 * Description: Initializes Class objects
	 * @exception	throws Exception
	 */	
	private void jbInit() throws Exception
	{
		//set up panels
		this.getContentPane().setLayout(borderLayout1);	//set layout to border
		// getConnection must run before setupTitle, because setupTitle and every later query go
		// through dlink.
		this.setSize(800,550);	//set window size
		getConnection(); 	//get connection and create stmt		
		Container con = getContentPane();
		
		mainP = new JPanel(new BorderLayout());	//main panel
		topP = new JPanel(new BorderLayout());	//top panel for title and time labels
		centerP = new JPanel(new BorderLayout());
		buttonP = new JPanel(new BorderLayout());	//button panel
		buttonCP = new JPanel();
		buttonNP = new JPanel();
		buttonSP = new JPanel();
		
		con.setBackground(panelbg);	//set colors
		topP.setOpaque(false);
		mainP.setOpaque(false);
		buttonP.setBackground(gold);
		buttonNP.setOpaque(false);
		buttonCP.setOpaque(false);
		buttonSP.setOpaque(false);
		buttonP.setPreferredSize(new Dimension(800,50));
		
		// setupTitle sets curryear and defSchool, which getYears and getSchools read later in
		// doSetup.
		setupTitle();
		
		//TABLE SETUP---------------------------------//
		colNames.addElement("School");
		colNames.addElement("District");
		colNames.addElement("Student Name");
		colNames.addElement("Sidno");
		colNames.addElement("Student SSN");
		colNames.addElement("Grade");
		colNames.addElement("Guardian Military");
		colNames.addElement("Guardian Branch");
		colNames.addElement("Guardian Rank");
		colNames.addElement("Guardian Lives on Fed Prop");
		colNames.addElement("Guardian Works on Fed Prop");
		colNames.addElement("Father Military");
		colNames.addElement("Father Branch");
		colNames.addElement("Father Rank");
		colNames.addElement("Father Lives on Fed Prop");
		colNames.addElement("Father Works on Fed Prop");
		colNames.addElement("Mother Military");
		colNames.addElement("Mother Branch");
		colNames.addElement("Mother Rank");
		colNames.addElement("Mother Lives on Fed Prop");
		colNames.addElement("Mother Works on Fed Prop");
				
		// One row of 21 empty strings lets the headers and column widths show before any data run.
		Vector rowData = new Vector(1,1);
		Vector colData = new Vector(1,1);	//vector of col. data
		
		colData.addElement("");//add data 
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		colData.addElement("");
		
		// colData must hold exactly one entry per name in colNames, or JTable cannot line up the
		// row with the headers.
		rowData.addElement(colData);
		//set up table headers
		
		blankTable = new JTable(rowData, colNames);	//get data and attach table headers
		
		// Passing the same min and max fixes each column at that width, so the user cannot drag it
		// wider or narrower.
		this.columnSet(blankTable, 0, 40,40,gold);	//set column sizes
		this.columnSet(blankTable, 1, 40,40,gold);
		this.columnSet(blankTable, 2, 200,200,gold);
		this.columnSet(blankTable, 3, 40,40,gold);
		this.columnSet(blankTable, 4, 60,60,gold);
		this.columnSet(blankTable, 5, 140,140,gold);
		//column 6 keeps its default size and renderer
		this.columnSet(blankTable, 7, 200,200,gold);
		this.columnSet(blankTable, 8, 200,200,gold);
		this.columnSet(blankTable, 9, 200,200,gold);
		this.columnSet(blankTable, 10, 200,200,gold);
		this.columnSet(blankTable, 11, 200,200,gold);
		this.columnSet(blankTable, 12, 200,200,gold);
		this.columnSet(blankTable, 13, 200,200,gold);
		this.columnSet(blankTable, 14, 200,200,gold);
		this.columnSet(blankTable, 15, 200,200,gold);
		this.columnSet(blankTable, 16, 200,200,gold);
		this.columnSet(blankTable, 17, 200,200,gold);
		this.columnSet(blankTable, 18, 200,200,gold);
		this.columnSet(blankTable, 19, 200,200,gold);
		this.columnSet(blankTable, 20, 200,200,gold);
		
		topScrollPane = new JScrollPane();
		topScrollPane.getViewport().add(blankTable);	// put table in scroll pane
		// Auto-resize is turned off, so the 21 fixed columns are wider than the window and the
		// scroll pane scrolls sideways instead of squeezing them.
		blankTable.setPreferredScrollableViewportSize(new Dimension(1140, 500));	//set size of table
		blankTable.setAutoResizeMode(blankTable.AUTO_RESIZE_OFF);	//do not automatically resize the table.
		topScrollPane.setOpaque(false);	//take out the background color
		
		JPanel nameP=new JPanel();
		nameP.setOpaque(false);
		JLabel nameL=new JLabel();
		nameL.setText("Military Transfer");
		nameL.setForeground(gold);
		nameP.add(nameL);
		
		JPanel timeP = new JPanel();
		JLabel DateLabel = new JLabel();
		JLabel TimeLabel = new JLabel();
		
		buttonCP.add(setupB);
		buttonCP.add(printB);
		buttonCP.add(helpB);
		buttonCP.add(termsB);
		buttonCP.add(quitB);

		setupB.addMouseListener(this);
		printB.addMouseListener(this);
		helpB.addMouseListener(this);
		termsB.addMouseListener(this);
		quitB.addMouseListener(this);
		
		//add top panel to hold title and time labels.
		topP.setBorder(BorderFactory.createLoweredBevelBorder()); 
		topP.add(nameP,"West");
		topP.add(timeP,"East");
		// DavTimer is given both labels and keeps them showing the date and time once started.
		davTimer = new DavTimer(DateLabel,TimeLabel);
		timeP.add(DateLabel);
		timeP.add(TimeLabel);
		timeP.setBackground(panelbg);
		DateLabel.setForeground(gold);
		TimeLabel.setForeground(gold);
		davTimer.start();
		
		buttonP.add(buttonNP, "North");
		buttonP.add(buttonCP, "Center");
		buttonP.add(buttonSP, "South");
		
		buttonNP.setPreferredSize(new Dimension(1,10));
		buttonCP.setPreferredSize(new Dimension(1,30));
		buttonSP.setPreferredSize(new Dimension(1,10));
		topP.setPreferredSize(new Dimension(1,35));
		
		//mainP add
		mainP.add(topP, "North");
		mainP.add(topScrollPane, "Center");
		mainP.add(buttonP, "South");
		
		con.add(mainP);
		
		// The listener must be added before setVisible, because opening the window fires
		// windowOpened, which shows the setup dialog.
		addWindowListener(this);
		// Becoming visible fires windowOpened, so the modal setup dialog appears as soon as this
		// window opens.
		setVisible(true);	//set window where the user can see
		
		Master m = null;
	}
	
	/**
	 * Method Name: columnSet
	 * Description: sets column width and cell background color
	 */

	public void columnSet(JTable table, int column, int min, int max, Color setColor)
	{
		// Each column gets its own renderer, so a later change to one column's color does not
		// affect the others.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		// tc is a shared field that is overwritten on every call and holds only the last column
		// set.
		tc = table.getColumnModel().getColumn(column);
		tc.setMinWidth(min); //set column min 
		tc.setMaxWidth(max); //set column max 
		renderer.setBackground(setColor);
		tc.setCellRenderer(renderer);
	}
	
	/**
	 * Method Name: columnSet
	 * Description: sets cell background color of a column
	 */
	public void columnSet(JTable table, int column, Color setColor)
	{
		// Only the color is set here; the column keeps whatever width it already has.
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		tc = table.getColumnModel().getColumn(column);
		renderer.setBackground(setColor);
		tc.setCellRenderer(renderer);
		
	}
		
	/**
	 * Method Name: setupTitle
	 * Description:Create Title (School #, Name)
	 */	
	public void setupTitle()
	{
		String titlesch = null;
		String titlename = null;
		String titleQuery = "SELECT syschool,syyear from sysfile order by recnum";
		String title2Query = "SELECT spname, spschool, spgrpk, spgrpkse, spgrpkinf, " + 
                             "spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, " +
                             "spgr8, spgr9, spgr10, spgr11, spgr12, spgr13, spgr14, " +
                             "spgr15, spgr16, spgr17, spgr18, spgr19, spgr20 " + 
                             "FROM sponsor";
		try {
			// The rows are ordered by recnum and the cursor is moved to the last one, so the
			// newest sysfile row supplies the school and year.
			rs = dlink.executeQuery(titleQuery,false);
			rs.last();
			titlesch = rs.getString("syschool");
			defSchool = rs.getString("syschool");
			curryear = rs.getString("syyear");
			// If this query fails, titlesch stays null and the sponsor query below searches for
			// that text.
			rs.close();
		}
		catch(SQLException e)
		{
			String message = "Error Running Title Query";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		try {
			// The sponsor row is looked up by the school number read above, so the two queries
			// must keep this order.
			title2Query = title2Query + " where spschool = '" + titlesch + "'";
			System.out.println(title2Query);
			rs = dlink.executeQuery(title2Query,false);
			rs.last();
			titlename = rs.getString("spname");
			rs.close();
		}
		catch(SQLException e)
		{
			String message = "Error Running Title2 Query";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}						
			setTitle("Military Transfer           Site # " + titlesch + " " + titlename + " stMilitaryTrans " + this.getVersion());
	}
	
	/**
	 * Method Name: getConnection
	 * Description: Creates the statement and the DataLink
	 * 				"Data Link" to the database.
	 */	
	void getConnection() 
	{
		try {
			// Both the statement and the DataLink are built on the same shared PAMSFrame
			// connection.
			stmt = PAMSFrame.getConnection().createStatement();
			dlink = new DataLink(PAMSFrame.getConnection());	//new connection to database
		}
		catch(SQLException e)
		{
			String message = "Error Getting Connection";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
			
	/**
	 * Method Name: doSetup()
	 * Description: shows the modal setup dialog with the following selections:
	 *<pre>
	 * Year
	 * School From / To
	 * District From / To
	 * Date From / To
	 * Ethnic From / To
	 * Gender From / To
	 *</pre>
	 */	
	
	public void doSetup() {
		// A new dialog is built on every call, so pressing Setup again starts with fresh
		// drop-downs.
		setupD = new JDialog();
		setupD.setLocation(283,283);
		setupD.setSize(new Dimension(517,267));
		Container con = setupD.getContentPane();				//get controls
		con.setBackground(panelbg);						//color background
		con.setLayout(new GridLayout(9,1,5,5));	//size and position controls
			
		JPanel yearP = new JPanel( new GridLayout(1,6,5,5));
		JLabel yearL = new JLabel("Year");
		yearL.setForeground(gold);
		// The years box must be built before the school and district boxes, because getSchools and
		// getDistricts read yearB's selected year.
		yearB = getYears();
		yearP.setOpaque(false);
		yearP.add(new PAMSLabel());
		yearP.add(yearL);
		yearP.add(new PAMSLabel());
		yearP.add(new PAMSLabel());
		yearP.add(yearB);
		yearP.add(new PAMSLabel());
		
		JPanel schoolP = new JPanel( new GridLayout(1,6,5,5));
		JLabel schoolFromL = new JLabel("School From");
		JLabel schoolToL = new JLabel("School To");
		schoolFromL.setForeground(gold);
		schoolToL.setForeground(gold);
		schoolP.setOpaque(false);
		// Separate boxes are loaded for From and To, so each one keeps its own selection.
		schoolFromB = getSchools();
		schoolToB = getSchools();
		schoolP.add(new PAMSLabel());
		schoolP.add(schoolFromL);
		schoolP.add(schoolFromB);
		schoolP.add(schoolToL);
		schoolP.add(schoolToB);
		schoolP.add(new PAMSLabel());
		
		JPanel districtP = new JPanel( new GridLayout(1,6,5,5));
		JLabel districtFromL = new JLabel("District From");
		JLabel districtToL = new JLabel("District To");
		districtFromL.setForeground(gold);
		districtToL.setForeground(gold);
		districtP.setOpaque(false);
		districtFromB = getDistricts();
		districtToB = getDistricts();
		districtP.add(new PAMSLabel());
		districtP.add(districtFromL);
		districtP.add(districtFromB);
		districtP.add(districtToL);
		districtP.add(districtToB);
		districtP.add(new PAMSLabel());
		
		JPanel dateP = new JPanel( new GridLayout(1,6,5,5));
		JLabel dateFromL = new JLabel("Date From");
		JLabel dateToL = new JLabel("Date To");
		dateFromL.setForeground(gold);
		dateToL.setForeground(gold);
		dateP.setOpaque(false);
		// getStartDate reads schoolFromB and districtFromB, so both must already be built at this
		// point.
		String startDate = getStartDate();
		startDate = this.formatDate(startDate);
		Date today = new Date();
		String currdate = this.formatDate(today);
		dateFromT = new JTextField(startDate);
		dateToT = new JTextField(currdate);
		dateP.add(new PAMSLabel());
		dateP.add(dateFromL);
		dateP.add(dateFromT);
		dateP.add(dateToL);
		dateP.add(dateToT);
		dateP.add(new PAMSLabel());
		
		JPanel ethnicP = new JPanel( new GridLayout(1,6,5,5));
		JLabel ethnicFromL = new JLabel("Ethnic From");
		JLabel ethnicToL = new JLabel("Ethnic To");
		ethnicFromL.setForeground(gold);
		ethnicToL.setForeground(gold);
		ethnicP.setOpaque(false);
		// The ethnic code book name is looked up in datatab and then loaded into a box; From and
		// To get separate boxes.
		ethnicFromB = ComboLoader(getDatatabBook("stethnic"));
		ethnicToB = ComboLoader(getDatatabBook("stethnic"));
		ethnicP.add(new PAMSLabel());
		ethnicP.add(ethnicFromL);
		// From starts at the first code and To at the last, so by default the whole ethnic range
		// is selected.
		ethnicFromB.setSelectedIndex(0);
		ethnicP.add(ethnicFromB);
		ethnicP.add(ethnicToL);
		ethnicToB.setSelectedIndex(ethnicToB.getItemCount()-1);
		ethnicP.add(ethnicToB);
		ethnicP.add(new PAMSLabel());
		
		JPanel genderP = new JPanel( new GridLayout(1,6,5,5));
		JLabel genderFromL = new JLabel("Gender From");
		JLabel genderToL = new JLabel("Gender To");
		genderFromL.setForeground(gold);
		genderToL.setForeground(gold);
		genderP.setOpaque(false);
		genderP.add(new PAMSLabel());
		genderP.add(genderFromL);
		// Female is picked as From and Male as To, because processRun compares first letters and F
		// sorts before M, so together they cover both genders.
		genderFromB.setSelectedItem("Female");
		genderP.add(genderFromB);
		genderP.add(genderToL);
		genderToB.setSelectedItem("Male");
		genderP.add(genderToB);
		genderP.add(new PAMSLabel());
		
		JPanel buttonP = new JPanel( new GridLayout(1,6,5,5) );
		buttonP.setOpaque(false);
		buttonP.add(new PAMSLabel());
		buttonP.add(new PAMSLabel());
		buttonP.add(setupOkB);
		buttonP.add(new PAMSLabel());
		buttonP.add(setupCancelB);
		buttonP.add(new PAMSLabel());
		
		con.add(new PAMSLabel());
		con.add(yearP);
		con.add(schoolP);
		con.add(districtP);
		con.add(dateP);
		con.add(ethnicP);
		con.add(genderP);
		con.add(new PAMSLabel());
		con.add(buttonP);
		
		setupOkB.addMouseListener(this);
		setupCancelB.addMouseListener(this);
		setupD.setTitle("Setup Military Transfer");
		// This frame also listens to the dialog; windowClosing uses that to close the whole report
		// when the dialog is closed.
		setupD.addWindowListener(this);
		// A modal dialog blocks here until it is closed, so the caller does not continue until Ok
		// or Cancel is pressed.
		setupD.setModal(true);
		setupD.setResizable(false);
		setupD.setVisible(true);
	}
	
	/**
	 *  Method Name:        windowClosing()
	 *  Description:        Closing the setup dialog closes this window too.
	 * 
	 *  @params         WindowEvent e - an event that deals with a window  
	 *  @return         void
	 */ 
	public void windowClosing(WindowEvent e)
	{
		Object obj = e.getSource();
		// Only closing the setup dialog closes the frame; closing the frame itself is left to the
		// default close behavior.
		if(obj == setupD)
		{
			setupD.dispose();
			this.dispose();
		}
	}	//==========================End windowClosing()============================
	
	/**
	 *  Method Name:       windowsClosed()
	 *  Description:       Empty method that does nothing.
	 * 
	 *  @params         WindowEvent e - an event that deals with a window  
	 *  @return         void
	 */ 
	
	public void windowClosed(WindowEvent e)		
	{
		/* Nothing to do - required by WindowListener. */
	}	//==========================End windowClosed()=============================
		
	/**
	 *  Method Name:        windowOpened()
	 *  Description:        Shows the setup dialog when this window opens.
	 * 
	 *  @params         WindowEvent e - an event that deals with a window
	 *  @return         void
	 */ 
	 public void windowOpened(WindowEvent e)		
	{
	 	Object obj = e.getSource();
	 	// The setup dialog also reports windowOpened to this listener, so the source check keeps
	 	// its opening from showing another setup dialog.
	 	if(obj == this) 
	 		doSetup();
	}	//==========================End windowOpened()=============================
	
	/**
	 *  Method Name:       windowIconified()
	 *  Description:       Empty method that does nothing.
	 *    
	 *  @params       WindowEvent e - an event that deals with a window
	 *  @return       void
	 */
	public void windowIconified(WindowEvent e){	/*Nothing to do.*/	} //End windowIconified
	
	/**
	 *  Method Name:       windowDeiconified()
	 *  Description:       Empty method that does nothing.
	 *    
	 *  @params       WindowEvent e - an event that deals with a window
	 *  @return       void
	 */
	public void windowDeiconified(WindowEvent e)
	{
		/*Nothing to do.*/
	}	//==========================End windowDeiconified()========================
	
	/**
	 *  Method Name:       windowActivated()
	 *  Description:       Empty method that does nothing.	
	 *  
	 *  @params       WindowEvent e - an event that deals with a window
	 *  @return       void
	 */
	public void windowActivated(WindowEvent e)
	{
		/*Nothing to do.*/
	}	//==========================End windowActivated()==========================
	
	/**
	 *  Method Name:       windowDectivated()
	 *  Description:       Empty method that does nothing.	
	 *     
	 *  @params       WindowEvent e - an event that deals with a window
	 *  @return       void
	 */
	public void windowDeactivated(WindowEvent e)
	{
		/*Nothing to do.*/
	}	//==========================End windowDeactivated()========================
	
	
	/**
	 * Method Name: getDatatabBook(String dtVarName)
	 * Description:retrieves the code book name for an element from the datatab table
	 * @param 		dtVarName - element name
	 * @return 		code book name, or "" if none found
	 */
	private String getDatatabBook(String dtVarName)
	{
		String tt = "";

		//build data query
		String dtQuery = null;
		// limit 1 keeps only one row even if datatab holds the element more than once.
		dtQuery = "select element, manualcode from datatab " +
		"where element = ";
		dtQuery += "'" + dtVarName + "' limit 1";
		try
		{
			//execute query
			ResultSet dtrs = dlink.executeQuery(dtQuery,false);

			// When the query returns no rows, first() leaves no current row and getRow() returns
			// 0.
			dtrs.first();
			int rows = dtrs.getRow();
			if(rows == 0)
			{
				tt = "";
				return tt; // we can't find the code for the passed element
			}

			// A null manualcode leaves the result as "".
			if(dtrs.getString("manualcode") != null)
			{
				tt = dtrs.getString("manualcode").trim();
			}
		}
		catch(SQLException e)
		{
			String message = "SQL Error: " + e;
			// On an SQL error the message is shown and "" is returned.
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		return tt; //deliver code book name
	}
	
	/**
	 * Method Name: ComboLoader(String code)
	 * Description:gets combo box from code book
	 * @param 		code - code book name
	 * @return 		combo box with code book elements
	 */
	private PAMSComboBox ComboLoader(String code)	//load combo box with code book
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		manualReader boxLoader = new manualReader();
		
		//get combo box options from code book
		tempBox = boxLoader.getBox(code);
		// The blank entry is removed, so index 0 and the last index are real codes for the From
		// and To defaults.
		tempBox.removeItem("");
		tempBox.setSelectedItem("");
		return tempBox;
	}
	
	/**
	 * Method Name: getStartDate()
	 * Description:retrieves start date from the calendar for the selected school
	 * and district, falling back to the district-wide entry.
	 * @return 		start date as stored in the calendar, or ""
	 */
	private String getStartDate()	//get the "Start Enroll Date" for the school, year and district
	{
		String currdate = null;
		//try to find the "Start Enroll Date"
			String calSchSql = new String("select clstart,clyear,cltype,clschool from " +
				"calendar where clyear='" + curryear + "' and cltype = '10' and clschool='" +
				schoolFromB.getSelectedItem() + "' and cldistrict = '" + districtFromB.getSelectedItem() + "'");
			// The fallback row matches the district with a blank or null school, that is, a
			// district-wide entry.
			String calDisSql = new String("select clstart,clyear,cltype,clschool from " +
				"calendar where clyear='" + curryear + "' and cltype = '10' and (clschool='' or clschool is null) and cldistrict = '" + districtFromB.getSelectedItem() + "'");
			//execute query and read values
			try
			{
				ResultSet schRs = dlink.executeQuery(calSchSql,false);
				schRs.last();
				if (schRs.getRow() != 0){
					// Any row for the school wins, and its clstart is returned as stored, even if
					// it is null.
					return schRs.getString("clstart");
				}
				schRs = dlink.executeQuery(calDisSql,false);
				schRs.last();
				if(schRs.getString("clstart") != null)
				return schRs.getString("clstart");
			}
			catch (SQLException sqle){	}

		//no valid start date found
		if(currdate == null)
			return "";
		return currdate;
	}
	
	/**
	 * Method Name: getSchools()
	 * Description:retrieves schools of the selected year from the sponsor file
	 * @return 		schools list
	 */
	private PAMSComboBox getSchools()	//get schools from sponsor file
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		// Only spschool is placed in the box, although the query also returns the name and
		// district.
		String schSql = new String("SELECT spname,spschool,spdistrict from sponsor " +
			"where spyear = '" + yearB.getSelectedItem() + "' order by spschool");
		//execute query and read values
		try
		{
			ResultSet schRs = dlink.executeQuery(schSql,false);
			Vector schV = new Vector(1,1);
			while(schRs.next()){
				schV.addElement(schRs.getString("spschool"));
			}
			tempBox = new PAMSComboBox(schV);
			// The default is the school read from sysfile, if it is in the list.
			tempBox.setSelectedItem(defSchool);
		}
		catch (SQLException sqle)
		{
			String message = "Error " + sqle + " while getting school numbers and names";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		return tempBox;
	}
	
	/**
	 * Method Name: getDistricts()
	 * Description:retrieves distinct districts of the selected year from the sponsor file
	 * @return 		district list
	 */
	private PAMSComboBox getDistricts()	//get distinct districts from sponsor file
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		// DISTINCT collapses the sponsor rows into one entry per district.
		String schSql = new String("SELECT DISTINCT spdistrict from sponsor " +
			"where spyear = '" + yearB.getSelectedItem() + "' order by spdistrict");
		//execute query and read values
		try
		{
			ResultSet schRs = dlink.executeQuery(schSql,false);
			Vector schV = new Vector(1,1);
			while(schRs.next()){
				schV.addElement(schRs.getString("spdistrict"));
			}
			tempBox = new PAMSComboBox(schV);
		}
		catch (SQLException sqle)
		{
			String message = "Error " + sqle + " while getting district numbers";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		return tempBox;
	}
	
	/**
	 * Method Name: getYears()
	 * Description:builds a drop-down of school years (YYYY as two 2-digit years)
	 * around the current year, newest first.
	 * @return 		tempBox2
	 */
	private PAMSComboBox getYears()	//get a drop-down box of allowable years
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		// The first two digits of curryear are taken as the start year, e.g. "0203" gives 2.
		int lastyr = Integer.parseInt(curryear.substring(0,2));
		// Years under 12 are moved up by 100 so that subtracting 12 cannot go negative: 2 becomes
		// 102, then 90.
		if (lastyr < 12) lastyr += 100;
		lastyr -= 12;
		// There are 15 years in all, starting 12 before the current one; for "0203" they run 9091,
		// 9192, ... 9900, 0001, ... 0405.
		for(int a=0;a<15;a++)
		{
			// This wraps the value back to two digits after passing 99, e.g. 100 becomes 0, which
			// is shown as "00".
			if(lastyr >= 100) lastyr -= 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			// A single digit is padded with a zero, e.g. 5 becomes "05".
			for(int b=yearLen; b<2; b++)
			{
				stuyear = "0" + stuyear;
			}
			int nextyr = lastyr + 1;
			// The second half wraps too, so 99 is followed by "00" and the pair is "9900".
			if(nextyr >= 100) nextyr -= 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int b=yearLen; b<2; b++){
				stunyear = "0" + stunyear;
			}
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount() - 1;
		// The list is copied in reverse so the newest year comes first; the loop stops above index
		// 0, so the oldest entry (9091 in the example) is not copied.
		for(int a=num;a>0;a--)
		{
			tempBox.setSelectedIndex(a);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// The current year is preselected; it is always in the list because it lies 12 steps after
		// the first year.
		tempBox2.setSelectedItem(curryear);
		return tempBox2;
	}
	
	/**
	 * Method Name:formatDate(Date checkDate)
	 * Description:formats a date as MM/dd/yyyy.
	 * @param 		checkDate - date to format
	 * @return 		Formatted Date, or "" for null.
	 */
	public String formatDate(Date checkDate)
	{
		String blank = "";
		if(checkDate == null)
		{	
			return blank;
		}
		
		// A new formatter is made on each call, because SimpleDateFormat holds state and is not
		// safe to share between threads.
		SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
		String formattedDate = newformat.format(checkDate);
		return formattedDate;
	}
	
	/**
	 * Method Name:String formatDate(String checkDate)
	 * Description:converts a yyyy-MM-dd date string to MM/dd/yyyy.
	 * @param 		checkDate - date string to convert
	 * @return 		Formatted Date, or "" for null or empty.
	 */
	public String formatDate(String checkDate)
	{
		String blank = "";
		if(checkDate == null)
		{	
			return blank;
		}
		if(checkDate.equals(""))
		{	
			return blank;
		}
		
		// The input must be at least 10 characters in yyyy-MM-dd form, e.g. "2002-08-15" becomes
		// "08/15/2002"; a shorter string throws StringIndexOutOfBoundsException.
		String year = checkDate.substring(0,4);
		String month = checkDate.substring(5,7);
		String day = checkDate.substring(8,10);		
		checkDate = month+"/"+day+"/"+year;
		return checkDate;
	}
	
	/**
	 *  Method Name:        doPrint()
	 *  Description:        Called when the print button is pushed; does nothing yet.
	 */
	public void doPrint() {
	}
	
	/**
	 * Method Name: processRun()
	 * Description:retrieves military info of the selected students, ordered by
	 * last name, suffix, last name, middle name, and shows it in the table.
	 */
	public void processRun()	//generate Military Transfer table
	{
		StringBuffer dataSql = new StringBuffer();
		
		String genderF = (String)genderFromB.getSelectedItem();	//extract gender
		String genderT = (String)genderToB.getSelectedItem();
		String ethnicF = (String)ethnicFromB.getSelectedItem(); //extract ethnic
		String ethnicT = (String)ethnicToB.getSelectedItem();
		
		// Only the first letter is compared, e.g. "Female" becomes "F"; an empty selection here
		// would throw.
		genderF = genderF.substring(0,1);	//use first letter as code
		genderT = genderT.substring(0,1);
		// Ethnic codes are also cut to their first character before the range compare.
		ethnicF = ethnicF.substring(0,1);
		ethnicT = ethnicT.substring(0,1);
		
		dataSql.append("select stgrade,stschool,stdistrict,stlname,stfname,stmidname,stsuffix,stsidno,");
		dataSql.append("stssn,stgmilitary,stgmilbranch,stgmilrank,stglivesonfedprop,stgworksonfedprop,");
		dataSql.append("stfmilitary,stfmilbranch,stfmilrank,stflivesonfedprop,stfworksonfedprop,");
		dataSql.append("stmmilitary,stmmilbranch,stmmilrank,stmlivesonfedprop,stmworksonfedprop ");
		
		dataSql.append("from stu0001 where ");
		// Every From/To pair is an inclusive string range, so the values compare as text rather
		// than as numbers.
		dataSql.append("stschool >= '" + schoolFromB.getSelectedItem() + "' and ");
		dataSql.append("stschool <= '" + schoolToB.getSelectedItem() + "' and ");
		dataSql.append("stdistrict >= '" + districtFromB.getSelectedItem() + "' and ");
		dataSql.append("stdistrict <= '" + districtToB.getSelectedItem() + "' and ");
		dataSql.append("styear = '" + yearB.getSelectedItem() + "' and ");
		dataSql.append("stethnic >= '" + ethnicF + "' and ");
		dataSql.append("stethnic <= '" + ethnicT + "' and ");
		dataSql.append("stgender >= '" + genderF + "' and ");
		dataSql.append("stgender <= '" + genderT + "' and ");
		//if any military list.
		dataSql.append("(stgmilitary='Y' or stfmilitary='Y' or stmmilitary='Y') ");
		dataSql.append("order by stlname,stsuffix,stlname,stmidname");
		
		String sqlstmt = dataSql.toString();
		System.out.println(sqlstmt);
		
		Vector dataV = new Vector(1,1);
		try {
			ResultSet datars = dlink.executeQuery(sqlstmt,false);
			while(datars.next())
			{
				Vector rowV = new Vector(1,1);
				String lname = "";
				String fname = "";
				String suffix = "";
				String midname = "";
				String fullname = "";
				
				if(datars.getString("stlname") != null)
				lname = datars.getString("stlname").trim();
				if(datars.getString("stfname") != null)
				fname = datars.getString("stfname").trim();
				if(datars.getString("stsuffix") != null)
				suffix = datars.getString("stsuffix").trim();
				if(datars.getString("stmidname") != null)
				midname = datars.getString("stmidname").trim();
					
				// The name is built as last, suffix, first, middle; a missing part leaves an extra
				// space, not the word null.
				fullname = lname + " " + suffix + " " + fname+ " " + midname;
				System.out.println(fullname);
					
				// Values must be added in the same order as colNames, because the table places
				// them by position.
				rowV.add(datars.getString("stschool"));
				rowV.add(datars.getString("stdistrict"));
				rowV.add(fullname);
				rowV.add(datars.getString("stsidno"));
				rowV.add(datars.getString("stssn"));
				rowV.add(datars.getString("stgrade"));
 
				rowV.add(datars.getString("stgmilitary"));
				rowV.add(datars.getString("stgmilbranch"));
				rowV.add(datars.getString("stgmilrank"));
				rowV.add(datars.getString("stglivesonfedprop"));
				rowV.add(datars.getString("stgworksonfedprop"));
				rowV.add(datars.getString("stfmilitary"));
				rowV.add(datars.getString("stfmilbranch"));
				rowV.add(datars.getString("stfmilrank"));
				rowV.add(datars.getString("stflivesonfedprop"));
				rowV.add(datars.getString("stfworksonfedprop"));
				rowV.add(datars.getString("stmmilitary"));
				rowV.add(datars.getString("stmmilbranch"));
				rowV.add(datars.getString("stmmilrank"));
				rowV.add(datars.getString("stmlivesonfedprop"));
				rowV.add(datars.getString("stmworksonfedprop"));
				
				dataV.add(rowV);
			}
			
			// The array is sized to colNames.size(), so every row must have exactly 21 entries.
			Object[][] obj = MiscFunctions.vectorOfVectorsToMultiDimensionalObjectArray(dataV,dataV.size(),colNames.size());
			
			tableModel = new stTableModel(obj,colNames);
			// The TableSorter wraps the model, so clicking a header re-sorts the rows without
			// querying the database again.
			sortedTable = new TableSorter(tableModel);
			dataTable = new JTable(sortedTable);
			sortedTable.addMouseListenerToHeaderInTable(dataTable);
			dataTable.setPreferredScrollableViewportSize(new Dimension(1140,500));
			dataTable.setAutoResizeMode(dataTable.AUTO_RESIZE_OFF);
			
			// The old table, blank or from an earlier run, is removed so that only the new one is
			// shown.
			topScrollPane.getViewport().removeAll();
			
			this.columnSet(dataTable, 0, 40,40,gold);	//school
			this.columnSet(dataTable, 1, 40,40,gold);	//district
			this.columnSet(dataTable, 2, 250,250,gold);	//student name
			this.columnSet(dataTable, 3, 60,60,gold);	//sidno
			this.columnSet(dataTable, 4, 75,75,gold);	//student ssn
			this.columnSet(dataTable, 5, 40,40,gold);	//grade
			this.columnSet(dataTable, 6, 150,150,gold);//guardian military
			this.columnSet(dataTable, 7, 150,150,gold);//guardian branch
			this.columnSet(dataTable, 8, 150,150,gold);//guardian rank
			this.columnSet(dataTable, 9, 200,200,gold);//guardian lives on fed prop
			this.columnSet(dataTable, 10, 200,200,gold);//guardian works on fed prop
			this.columnSet(dataTable, 11, 150,150,gold);//father military
			this.columnSet(dataTable, 12, 150,150,gold);//father branch
			this.columnSet(dataTable, 13, 150,150,gold);//father rank
			this.columnSet(dataTable, 14, 200,200,gold);//father lives on fed prop
			this.columnSet(dataTable, 15, 200,200,gold);//father works on fed prop
			this.columnSet(dataTable, 16, 150,150,gold);//mother military
			this.columnSet(dataTable, 17, 150,150,gold);//mother branch
			this.columnSet(dataTable, 18, 150,150,gold);//mother rank
			this.columnSet(dataTable, 19, 200,200,gold);//mother lives on fed prop
			this.columnSet(dataTable, 20, 200,200,gold);//mother works on fed prop

			topScrollPane.getViewport().add(dataTable);
		}
		catch (SQLException sqle)
		{
			String message = "Error " + sqle + " while processing data";
			JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
			// On an error the earlier table stays on screen.
			return;
		}
		
	}
	
	/**
	 * Method Name: actionPerformed()
	 * Description:handles the button actions.
	 * @param 		e - the action event
	 * @return 		void
	 */	
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
		//initiate action events
		if(obj == setupOkB)	//initiate data run
		{	
			// The Ok and Cancel handling here matches mouseClicked; both must be kept the same.
			this.setupD.dispose();
			this.processRun();
		}
		if (obj == setupCancelB)
		{
			this.setupD.dispose();
			this.dispose();
		}
		if(obj == quitB) {this.dispose();	}
		if(obj == setupB) {this.doSetup();}
		if(obj == printB) {this.doPrint();}
		if(obj == helpB)
		{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The WAIT cursor is shown while the help screen is built, then reset.
			new ApplicationHelpScreen("helpstViewLogEntries");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		if(obj == termsB)	//show terms of use
		{
			termsD = doTerms();
			if(termsD != null)
				termsD.setVisible(true);
		}
	}
	/**
	* doTerms()
	* Format and display terms of use file "terms"
	* @param none
	* @return modeless dialog to be made visible later, or null on error
	*/
	public JDialog doTerms()
	{
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();	//to hold font style info
		
		// The dialog is modeless, so the report stays usable while the terms are open.
		JDialog jd = new JDialog(fm,"Terms of Use",false);	//create modeless dialog
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5,5));	//hold 2 part panel

		JTextPane jtp = new JTextPane();	//create JTextPane to display terms
		Document doc = jtp.getDocument();	//Get document from JTextPane to hold contents
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));	//for cosmetic reasons
		
		//Display terms
		try	{
			// "terms" is resolved against the process's working directory, not this class's
			// location.
			fr = new FileReader("terms");	//read terms of use file in default dir
		}
		catch(FileNotFoundException e) {
			opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane,"Error");
			msg.show();
			// Returning null tells the caller not to show a dialog.
			return null;
		}
		
		br = new BufferedReader(fr);	//connect BufferedReader to FileReader
		
		StyleConstants.setFontSize(style,12);	//set style
		StyleConstants.setForeground(style,labelColor);
			
		try{
			String line;	//read a line at a time				
			// Each line is added at the end of the document with the 12 point black style.
			while((line = br.readLine()) != null)
				doc.insertString(doc.getLength(), line+"\n", style);
		}
		catch(BadLocationException be) {
		// rather than handle this theoretically impossible exception,
		// skip remaining text and display what can be displayed
		}
		catch (IOException e)	{
			opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane,"Error");
			msg.show();
			return null;
		}
		
		// Lines wrap instead of scrolling sideways, because the horizontal bar is turned off.
		JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jp.add(jsp,"Center");					
		//Add OK button
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		bp.add(butt1);
		butt1.addActionListener(new ActionListener() {	public void actionPerformed(ActionEvent e) {butt1_actionPerformed(e);} });
		jp.add(bp, "South");
		jd.setLocation(70,70);
		jd.setSize(640,480);
		
		return jd;	//return dialog object
	}	//end doTerms()
	
	/**
	 * Hides the terms of use dialog when its OK button is pressed.
	 */
	void butt1_actionPerformed(ActionEvent e) {
		// The dialog is hidden, not disposed, and termsD is replaced the next time Terms is
		// pressed.
		termsD.setVisible(false);	//make terms of use window invisible
		requestFocus();
		if(fm != null)
			fm.repaint();
	}
	
	/**
	 * Method Name: mouseClicked()
	 * Description:handles clicks on the buttons.
	 * @param 		e - the event the user triggered by clicking the mouse
	 * @return 		void
	 */	
	public void mouseClicked(MouseEvent e)
	{	Object obj = e.getSource();
		//initiate action events
		if(obj == setupOkB)	//initiate data run
		{	
			this.setupD.dispose();
			this.processRun();
		}
		if (obj == setupCancelB)
		{
			this.setupD.dispose();
			this.dispose();
		}
		if(obj == quitB) {this.dispose();	}
		if(obj == setupB) {this.doSetup();}
		if(obj == printB) {this.doPrint();}
		if(obj == helpB) 
		{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new ApplicationHelpScreen("helpstViewLogEntries");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		if(obj == termsB)	//show terms of use
		{
			termsD = doTerms();
			if(termsD != null)
				termsD.setVisible(true);
		}
			
	}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mouseDragged(MouseEvent e){}
	public void mouseMoved(MouseEvent e){}
	public String getVersion()
	{
		return "v07.24.2002.1 ZZ";
	}
	
}
