/*
 * Presents one student's transcript grade rows in a sortable table and lets the user edit, delete
 * or print a single row. The constructor checks permissions and builds the title, table and button
 * panels. It then opens a modal setup dialog whose year, school and district are stored through
 * miscPreferences. Find 1 takes a student record number from stFindBox, builds querystrSQL2
 * joining stu0001 and transcpt, and loadTable turns the result into listTable; pressing a row
 * opens an edit dialog filled by column name. Save turns that dialog's widgets into an UPDATE
 * through addItems and the addStr overloads, then copies the same values back into the row with
 * updateScn, while printing formats the selected row on a separate thread. The shared field recno,
 * set whenever a row is read, is the key that getStuName, updateRec and deleteRec use, so a row
 * must be read before any of them runs.
 */
package pams.transcript;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.EmpFormPrinter;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.misc.stFindBox;

/**
 * The frame is its own Runnable, so printing runs on thread t with run() as its body. It is also
 * its own MouseListener, so one mousePressed/mouseReleased pair serves the buttons, listTable,
 * teaTable and the student name field.
 */
public class trEditor extends JFrame implements Runnable, MouseListener {
	/**
	 * Returned by getVersion; setProgramTitle writes the same text into the title as a separate
	 * literal, so changing this constant alone does not change the title bar.
	 */
	private final static String VERSION = "12.02.11JM";

	private Color DKGREEN = new Color(102, 153, 153); // dark green color
	private Color BLACK = new Color(0, 0, 0); // black color
	private Color YELLOW = new Color(250, 251, 206); // yellow color
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private static Container pane = null;
	
	/**
	 * Every query and update in the class goes through this link, which the constructor creates
	 * from the Master passed in.
	 */
	private DataLink dlink;  
	  
	/**
	 * Fetched lazily by assignToolTip on its first successful call and then reused for every later
	 * tooltip lookup.
	 */
	private datatabDB datatab = null;
	/**
	 * Fixed-width font given to the five comment-code combo boxes, whose items carry the code at
	 * character positions 26 and 27 after a description.
	 */
	private Font f = new Font( "Courier", Font.BOLD, 14 );

	private stButton setupB, printB, quitB, helpB, termsB, find1B;
	private miscButton okayB, quitSetupB;
	private JButton cancelB, cancelEditB, saveEditB, deleteEditB;
	private JComboBox schFromC, //School From combo box
			schToC, //School To combo box
			gradeFromC, //Grade From combo box
			gradeToC, //Grade To combo box
			genderC;
	private PAMSComboBox tmpCombo,ethnicC, teaFromC, teaToC, raceC, setupYearC, setupSchC, setupDistC;
	private JComboBox orderC; //Order By combo box
	private JComboBox teacherC;
	private JComboBox corLocalC;
	private JComboBox sCodeC;
	/**
	 * setupFrame is created modal, so setVisible(true) on it blocks the calling thread until the
	 * dialog is hidden, as the OK handler does; the other three dialogs are non-modal and owned by
	 * this frame.
	 */
	private JDialog setupFrame = new JDialog(this, true), errorFrame = new JDialog(this), editScreen = new JDialog(this), namePass = new JDialog(this);
	/**
	 * The content panes are captured once at construction; setsetupFrame and getEditScreen add
	 * their panels to these same containers on each build.
	 */
	private Container dConPane = setupFrame.getContentPane(), 
							editConPane = editScreen.getContentPane(), 
							eConPane = errorFrame.getContentPane();
	private JDialog PrintingDialog = null;
	private miscDoTerms showTerms;
	private JDialog jd = null;
	private static JFrame fm = null;
	private JLabel PrintingLabel, //Printing label
												TeaFromL, TeaToL; //Teacher To label
	private static JOptionPane opt = null;
	private JPanel titlePanel, //Title panel object
												southPanel, //South panel object
												PrintingPanel, //Printing panel
												tablePanel = null;
	private JScrollPane tableScroll = null, teaScroll = null;
	/**
	 * listTable is replaced by a new JTable on every loadTable call, so listeners or references
	 * taken from an earlier table do not follow it; teaTable is built by getTeacherData.
	 */
	private JTable listTable, teaTable;
	private JTextField gpText;
	private Master master = null;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * A single result-set field shared by every query method; each method reassigns it and closes
	 * it when its read loop finishes.
	 */
	private ResultSet rs;
	private Statement stmt;
	private TableColumn column;
	/**
	 * Non-null only while a print job is running; stop() nulls it, and run() checks it after
	 * building the report so a cancelled job never reaches the printer.
	 */
	private Thread t; //object of thread to print
	private Toolkit tk = Toolkit.getDefaultToolkit(); //screen size
	/**
	 * headers holds the main table's column names and headers2 the teacher table's; rows holds one
	 * Vector per result row and is rebuilt on each loadTable call.
	 */
	private Vector headers = new Vector(1, 1), 
				headers2 = new Vector(1, 1), 
				rows = new Vector(1, 1), 
				columns = new Vector(1, 1); //vector to store data from table
	/**
	 * setupOpen guards the one-time build of the setup dialog, editScreenOpen makes a press on the
	 * table toggle the edit dialog, printerBusy blocks a second print while one runs, and gotError
	 * makes getErrorFrame show its window.
	 */
	private boolean setupOpen = false, editScreenOpen = false, printerBusy = false, gotError = false, classRoster = false;
	private int screenHeight, screenWidth = 0;
	/**
	 * querystrSQL carries the short lookups; querystrSQL2 is the student query built by
	 * find1B_actionPerformed and rerun by loadTable, including the reload after a delete.
	 */
	private String querystrSQL, querystrSQL2, preK, preKse, preKinf, 
								gr0, gr1, gr2, gr3, gr4, gr5 = "", gr6, gr7, gr8, gr9, gr10, gr11, gr12 = "", 
								schoolName, schoolNumber, districtNumber, schoolYear = "";
	/**
	 * Five names for the teacher table; getTeacherData reads only as many result columns as there
	 * are names here, so its sixth selected column, resection, never reaches the table.
	 */
	public String listTableHeaders2 = "TEACHER,COURSE,GP,CP,ROOM";
	/**
	 * Twenty-seven names whose order must match the student query after the name merge in
	 * loadTable. The four name columns become Student Name, and the next 26 selected columns fill
	 * Sidno through R in order, with trchangewho going to Entry ID and the final trcomm2 going to
	 * R. setColumnWidth also assumes exactly these 27 positions.
	 */
	public String listTableHeaders = "Student Name,Sidno,Course (Local),Year,Rec,Type,Alp,Num,Hr,Rm,Teacher,Staff ID,CM1,CM2,CM3,CM4,CM5,Dist,Sch,Grd,State Code,GP,Teacher/Counselor,Entry ID,Rec Date,Recnum,R";
	/**
	 * setProgramTitle fills err_2, err_5 and err_6, and the others stay empty. Teacher through
	 * Room receive the teacher table selection, the S-suffixed strings come from secadd, and
	 * Permit decides access: "NA" blocks the screen and only "RW" allows saving or deleting.
	 */
	private String err_1 = "", err_2 = "", err_3 = "", err_4 = "", err_5 = "", err_6 = "", 
								Teacher = "", Course = "", GP = "", CP = "", Room = "",
								schoolNumberS = "", schoolDistrictS = "", Permit = "";
	/**
	 * Record number of the row last read by getEditScreen or BuildMessage; getStuName, updateRec
	 * and deleteRec all use it as the transcpt key.
	 */
	private int recno = 0;
	/**
	 * Toggled by getStuName and cleared by the name dialog's Close button.
	 */
	private boolean dialogOpen = false;
	private JLabel lNameL;
	private JLabel suffixL;
	private JLabel fNameL;
	private JLabel midNameL;
	private JLabel record1L;
	private JLabel record2L;
	private JLabel record3L;
	/**
	 * Created empty so addItems can read it before the name dialog has ever been opened;
	 * getStuName later replaces it with a fresh field.
	 */
	private JTextField lNameT = new JTextField("");
	private JTextField suffixT;
	private JTextField fNameT;
	private JTextField midNameT;
	private JTextField sNameT;
	private JDialog NameDialog = null;
	private KeyWatcher kw = new KeyWatcher();
	/**
	 * Select which SQL shape the addStr overloads append: insert builds a column list plus value
	 * list, update builds "column = value, " pairs; updateRec sets insert false and update true.
	 */
	private boolean insert = false;
	private boolean update = true;
	private boolean hasKP = false;
	/**
	 * The two halves of the statement being assembled: recshalf holds the statement head and
	 * datahalf the assignments, joined in updateRec.
	 */
	private String recshalf = "";
	private String datahalf = "";
	private String LoginS;
	private miscPreferences myPreferences;
	private JTextField sidnoT;
	private JTextField schYearT;
	private JTextField schNumT;
	private JTextField numericGradeT;
	private JTextField distNumT;
	private JTextField classRoomT;
	private JTextField staffIDT;
	private JComboBox recTypeC;
	private JComboBox alphaGradeC;
	private JComboBox classPeriodC;
	private JComboBox gradeC;
	private JComboBox gpnyC;
	private JComboBox comm1C;
	private JComboBox comm2C;
	private JComboBox comm3C;
	private JComboBox comm4C;
	private JComboBox comm5C;
	/**
	 * Name parts read by getStuName for the record in recno.
	 */
	private String tmp1, tmp2,tmp3,tmp4;
	private JCheckBox replacedCB;
	private SimpleDateFormat dateform = new SimpleDateFormat();
	private SimpleDateFormat timeform = new SimpleDateFormat();  
	private String dateformat = "MM/dd/yyyy";
	private String timeformat = " hh:mm ";
	/**
	 * Written by BuildHeader and updateRec; updateScn reads them after updateRec so the table
	 * shows the same audit time and date that were sent to the database.
	 */
	private String currtime = null;
	private String currdate = null;
	private GregorianCalendar realDate = new GregorianCalendar();
	
	/**
	 * loadTable builds its own local model of the same name, so this field refers only to the
	 * placeholder model created in setTablePanel.
	 */
	private trEditorModel tableModel;

	// constructor
	public trEditor(Master m) 
	{
		// The link needs master, so it is created before anything else; every later query depends
		// on it.
		master = m;
		dlink = new DataLink(master);

		// Closing, iconifying or closing the frame disposes the child dialogs through the handlers
		// below; opening the frame shows the error window and the setup dialog.
		this.addWindowListener( new WindowAdapter()
		{
			public void windowIconified( WindowEvent we )
			{
				mainProgram_windowIconified( we );
			}

			public void windowClosing( WindowEvent we )
			{
				mainProgram_windowClosing( we );
			}

			public void windowClosed( WindowEvent we )
			{
				mainProgram_windowClosed( we );
			}

			public void windowOpened( WindowEvent we )
			{
				mainProgram_windowOpened( we );
			}	
		});
		// When master.pk is "Y", secadd supplies the permission level, the user's school and
		// district, and the login used to key saved preferences. Otherwise those strings stay
		// empty and Permit becomes "RW".
		if ( m.pk.equalsIgnoreCase( "Y" ))
		{
			hasKP = true;
		    secadd thisAdd = new secadd(m, "Transcripts", "Transcript Editor");
		    Permit = thisAdd.passType;
		    schoolNumberS = thisAdd.schoolNumberS;
		    schoolDistrictS = thisAdd.schoolDistrictS;
		    LoginS = thisAdd.login;
		    // With "NA" the constructor returns before any panel is built, so the frame never
		    // becomes visible. Closing the warning window calls dispose(), which resolves to this
		    // frame because WindowAdapter has no such method.
		    if (Permit.equals("NA"))     
		    {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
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
		} 
		else
		{
			Permit = "RW";
		}
			// setConPane places titlePanel, tablePanel and southPanel, so it must come after the
			// three methods that create them.
			setScreenSize(); //set screen size variable
		setTitlePanel(); //set title panel
		setTablePanel(); //set table panel
			setButtonPanel(); //set buttons panel
			setConPane();
		setVisible( true );
		setToolTips();
		// Because setupFrame is modal, the constructor does not return until the user presses OK
		// in the setup dialog.
		setsetupFrame();

	} // end main program constructor

	public String getVersion(){
		return VERSION;
	}
	/**
	 * The height loses one twenty-fifth of the screen, using integer division: for a 1080-pixel
	 * screen, 1080 / 25 = 43, giving a frame height of 1037 and the full width.
	 */
	public void setScreenSize() 
	{
		screenHeight = ( int )( tk.getScreenSize().getHeight() );
		screenWidth = ( int )( tk.getScreenSize().getWidth() );
		screenHeight = screenHeight - ( screenHeight / 25 );

		setSize( screenWidth, screenHeight );
	} // end main program setScreenSize method

	public void setProgramTitle()
	{
		// Finds the banner row for the school, district and year chosen in setup; sqlText doubles
		// any single quote in the three values.
		querystrSQL = "select sybanner from sysfile where syschool = '" + sqlText( schoolNumber ) + "' and sydistrict = '" + sqlText( districtNumber ) + "' and syyear = '" + sqlText( schoolYear ) + "'";
		try 
		{
			rs = dlink.executeQuery( querystrSQL, false );
			rs.last();
			// When a row exists, the last row's banner is used; when none exists, the name becomes
			// an empty string.
			if( rs.last() )
			{
				schoolName = rs.getString( "sybanner" ).trim();
				System.out.println("schoolName: " + schoolName );
			}// end if
			else
				schoolName = "";
			
			rs.close();
			rs = null;
		} // end try
		catch( SQLException e )
		{
			System.out.println( "SQL Exception: " + e );
			err_2 = "SQL Exception from sysfile";
			gotError = true;
		} // end catch	
		// If the lookup threw before any earlier call assigned schoolName, it is still null here,
		// and the fallback text and err_5 are used instead.
		if( schoolName == null )
		{
			schoolName = "No School Name";
			err_5 = "ERROR: Site Name Not In Sponsor Database";
			gotError = true;
		} // end if
		// Falls back to "000" and records err_6; the err_ strings only appear when getErrorFrame
		// shows its window.
		if( schoolNumber == null )
		{
			schoolNumber = "000";
			err_6 = "ERROR: Site Number Not In Sponsor Database";
			gotError = true;
		} // end if
		setTitle("Transcript Editor"
				+ "                                          " + "Site:" 
						+ schoolNumber + " " +schoolName.trim() + "                     " 
						+ "trEditor" + " " + "12.02.11JM" );
	} // end setProgramTitle method

	public void setTitlePanel() 
	{
		// The title label sits in the centre and the live date and time on the right; DavTimer
		// receives the two labels, and start() is called once the panel is assembled.
		titlePanel = new JPanel( new BorderLayout() ); //create a new panel for title

		//add components to titlePanel
		JLabel titleLabelL = new JLabel();//new label for program name
		titleLabelL.setForeground( BLACK );
		JPanel tradeMarkPanel = new JPanel( new FlowLayout() ),
				dateTimePanel = new JPanel( new FlowLayout() );

		titleLabelL.setText("JCampus - Transcript Editor");

		titleLabelL.setHorizontalTextPosition( JLabel.CENTER );
		tradeMarkPanel.add( titleLabelL );

		//animated date and time label
		JLabel DateLabelL = new JLabel();
		DateLabelL.setForeground( BLACK );
		JLabel TimeLabelL = new JLabel();
		TimeLabelL.setForeground( BLACK );
		DavTimer davTimer = new DavTimer( DateLabelL, TimeLabelL );
		
		dateTimePanel.add( DateLabelL );
		dateTimePanel.add( TimeLabelL );
		dateTimePanel.setBackground( DKGREEN ); //set color to dark green
		tradeMarkPanel.setBackground( DKGREEN ); //set color to dark green
		titlePanel.setBackground( DKGREEN ); //set color to dark green
		titlePanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) ); //set border

		titlePanel.add( tradeMarkPanel, BorderLayout.CENTER );
		titlePanel.add( dateTimePanel, BorderLayout.EAST );

		davTimer.start();
	} // end setTitlePanel method

	/**
	 * Builds a placeholder table holding a single row of empty strings, one per header: 27 headers
	 * give one row of 27 "" values. fixVector turns that one-row Vector into an Object[1][27] for
	 * the model, so the headers show before any search.
	 */
	public void setTablePanel() 
	{
		//create a new panel for student records
		if ( tablePanel == null )
			tablePanel = new JPanel( new BorderLayout() );
		tablePanel.setBackground( DKGREEN ); //set color to dark green
		tablePanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) ); //set border
		// Must run once only, because createTableHeaders appends to headers without clearing it.
		createTableHeaders();

		int numCols = headers.size();
		Vector dummyv = new Vector(1,1);
		int maxcols = numCols - 1;
		for( int ii = 0; ii < numCols; ii++ )
		{
			dummyv.addElement( "" );
		}
		Vector temprows = new Vector(1,1);
		temprows.addElement( dummyv );
		Object[][] obj = objArray.fixVector( temprows, temprows.size(), headers.size() ); 
		tableModel = new trEditorModel( obj, headers );
		TableSorter sorter = new TableSorter( tableModel );
		listTable = new JTable( sorter );
		sorter.addMouseListenerToHeaderInTable( listTable );
		tableScroll = new JScrollPane( listTable ); 
		for(int j = 0; j <= maxcols; j++ )
		{
				column = listTable.getColumnModel().getColumn( j );			
		}
		setColumnWidth();
		tableScroll.setBackground( DKGREEN ); //set color to dark green
		tablePanel.add( tableScroll, BorderLayout.CENTER );	
			
		JPanel FooterPanel = new JPanel();
		tablePanel.add( FooterPanel, BorderLayout.SOUTH );
	} // end setTablePanel method

	/**
	 * Splits listTableHeaders on commas and trims each name; a second call would append another 27
	 * names after the first set.
	 */
	public void createTableHeaders() 
	{
		StringTokenizer str = new StringTokenizer(listTableHeaders, ",");
		int len = str.countTokens();
		for(int ii = 0; ii < len; ii++) 
		{
			String s = str.nextToken();
			if(MiscFunctions.isEmptyOrNull(s))
				s = "";
			else
				s = s.trim();
			headers.addElement(s);
		}
	} // end createTableHeaders method 
		
	//sec page headers
	public void createTableHeaders2() 
	{
		StringTokenizer str = new StringTokenizer(listTableHeaders2, ",");
		int len = str.countTokens();
		headers2.removeAllElements();
		for(int ii = 0; ii < len; ii++) 
		{
			String s = str.nextToken();
			if(MiscFunctions.isEmptyOrNull(s))
				s = "";
			else
				s = s.trim();
			headers2.addElement(s);
		}
	} // end createTableHeaders2 method

	public void setButtonPanel()
	{
		//create a new panel for buttons
		southPanel = new JPanel( new BorderLayout() ); //create a border layout panel to center button panel
		southPanel.setPreferredSize( new Dimension( 0, 50 ) );
		JPanel space1Panel = new JPanel(),
				space2Panel = new JPanel(),
				buttonPanel = new JPanel( new GridLayout( 1, 7, 10, 10 ) );
		buttonPanel.setPreferredSize( new Dimension( 0, 45 ) );
		space1Panel.setBackground( YELLOW );
		buttonPanel.setBackground( YELLOW );
		space2Panel.setBackground( YELLOW );

		southPanel.add( space1Panel, BorderLayout.NORTH );
		southPanel.add( space2Panel, BorderLayout.SOUTH );
		southPanel.add( buttonPanel, BorderLayout.CENTER );

		//add buttons to button panel
		JLabel space1L = new JLabel(),
				space2L = new JLabel();
		setupB = new stButton( "Setup" );
		printB = new stButton( "Print Record" );
		quitB = new stButton( "Quit" );
		helpB = new stButton( "Help" );
		termsB = new stButton( "Terms of Use" );
		find1B = new stButton( "Find 1" );

		//add border and mouse events to buttons
		setupB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		printB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		quitB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		helpB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		termsB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		find1B.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		
		// The mouse listener only lowers and raises the button borders in mousePressed and
		// mouseReleased; the action listeners below carry the real behaviour.
		setupB.addMouseListener( this );
		printB.addMouseListener( this );
		quitB.addMouseListener( this );
		helpB.addMouseListener( this );
		termsB.addMouseListener( this );
		find1B.addMouseListener( this );
		
		printB.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e )
			{
				printB_actionPerformed( e );
			}
		});
		helpB.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e )
			{
				helpB_actionPerformed( e );
			}
		});
		
		termsB.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e )
			{
				termsB_actionPerformed( e );
			}
		});
		setupB.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e )
			{
				setupB_actionPerformed( e );
			}
		});
		quitB.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e )
			{
				quitB_actionPerformed( e );
			}
		});
		find1B.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e )
			{
				find1B_actionPerformed( e );
			}
		});
		
		buttonPanel.add( space1L, null );
		buttonPanel.add( setupB, null );
		buttonPanel.add( printB, null );
		buttonPanel.add( quitB, null );
		buttonPanel.add( helpB, null );
		buttonPanel.add( termsB, null );
		buttonPanel.add( find1B, null );
		buttonPanel.add( space2L, null );
	} // end setButtonPanel method

	public void setConPane() 
	{		
		Container conPane = null;
		
		conPane = getContentPane();

		//add panels to frame content pane
		conPane.setLayout( new BorderLayout() );
		conPane.setBackground( DKGREEN );
		conPane.add( titlePanel, BorderLayout.NORTH );
		conPane.add( tablePanel, BorderLayout.CENTER );
		conPane.add( southPanel, BorderLayout.SOUTH );
	} // end setConPane method

	/**
	 * Places the window 25 pixels from the right edge and 55 above the bottom: on a 1920 by 1037
	 * frame it opens at x 1495, y 832. The six labels are added on every call, and the window is
	 * only shown when gotError is set.
	 */
	public void getErrorFrame() 
	{
		errorFrame.setTitle( "Initialization Errors!" );
		errorFrame.setBounds( screenWidth - 400 - 25, screenHeight - 150 - 55, 400, 150 );

		JPanel ePanel = new JPanel();
		JLabel eLabel1 = new JLabel( err_1 ),
				eLabel2 = new JLabel( err_2 ),
				eLabel3 = new JLabel( err_3 ),
				eLabel4 = new JLabel( err_4 ),
				eLabel5 = new JLabel( err_5 ),
				eLabel6 = new JLabel( err_6 );

		ePanel.add( eLabel1 );
		ePanel.add( eLabel2 );
		ePanel.add( eLabel3 );
		ePanel.add( eLabel4 );
		ePanel.add( eLabel5 );
		ePanel.add( eLabel6 );

		eConPane.add( ePanel, null );

		if( gotError == true )
			errorFrame.setVisible( true );
	} // end getErrorFrame method

	/**
	 * Created at field initialization so every showing of the setup dialog reuses them;
	 * find1B_actionPerformed also reads the two text fields directly.
	 */
	private stButton setupOkB = new stButton("Ok");
	private JTextField setupschT = new JTextField(), setupdisT = new JTextField();
	
	/**
	 * The first call builds the dialog and attaches the OK listener; later calls only show it
	 * again. Because of this, the listener is never attached twice.
	 */
	public void setsetupFrame() 
	{
		if ( setupOpen == true )  //Option frame has been opened
		{
			System.out.println( "setupOpen: " + setupOpen );
			setupFrame.setVisible( true );
		} // end if
		else		//Otherwise, open option frame
		{
			System.out.println("entered the setsetupFrame method");
			// The local variable names the same dialog as the field; the OK listener below hides
			// it through this reference.
			JDialog setupFrame = this.setupFrame;
			// The window's close button does nothing, so the dialog can only be dismissed through
			// OK, which always copies the year, school and district into their fields.
			setupFrame.setDefaultCloseOperation(setupFrame.DO_NOTHING_ON_CLOSE);				
			// Saved preferences, or the fallback text file, fill the school and district fields
			// before the security override below can replace them.
			loadSetup();
			setupOpen = true;
			dConPane.setLayout( new GridLayout( 4,1, 5, 5 ) );
			dConPane.setBackground( DKGREEN );
			JPanel setupPanel = new JPanel( new GridLayout( 1, 2, 5, 5 ) ),
					schdisPanel = new JPanel( new GridLayout( 1, 4, 5, 5 )),
					activePanel = new JPanel( new GridLayout( 1,2,5,5 ) );
			int height = 160, width = 360;
			// A user whose security school is anything other than "700" gets their own school and
			// district forced into the fields, which are then disabled. This replaces whatever
			// loadSetup restored.
			if(hasKP && !schoolNumberS.equals("700"))
			{
				setupschT.setText( schoolNumberS );
				setupdisT.setText( schoolDistrictS );
				setupschT.setEnabled( false );
				setupdisT.setEnabled( false );
			}  
			schdisPanel.add( new PAMSLabel( "School" ));
			schdisPanel.add( setupschT );
			schdisPanel.add( new PAMSLabel( "District" ));
			schdisPanel.add( setupdisT );
		  
			setupFrame.setBackground( DKGREEN );
			setupPanel.setBackground( DKGREEN );
			schdisPanel.setBackground( DKGREEN );
			activePanel.setBackground( DKGREEN );
			// getYears also sets schoolYear as a side effect, and returns an editable list so a
			// year outside the generated range can be typed.
			setupYearC = getYears();
			setupYearC.setEditable(true);
			setupPanel.add( new PAMSLabel( "Year to Search" ) );
			setupPanel.add( setupYearC );
			
			setupFrame.setSize( new Dimension( width, height ));
			setupFrame.setTitle( "Grade Editor Setup" );
			// Anchors the 360 by 160 dialog near the bottom-right corner, at screenWidth − 365 and
			// screenHeight − 200.
			setupFrame.setLocation( screenWidth-width-5, screenHeight-height-40);
			dConPane.add( setupPanel );
			dConPane.add( schdisPanel );
			dConPane.add( activePanel );
			dConPane.add( setupOkB );

			setupOkB.addActionListener( new ActionListener(){
				public void actionPerformed( ActionEvent e )
				{
					System.out.println("setupOkB action Performed entered");
					// Hides the modal dialog, which releases any caller blocked in setVisible,
					// then stores the fields as preferences. The three values are copied before
					// setProgramTitle because its query uses them.
					setupFrame.setVisible(false);
					saveSetup();
					schoolYear = (String) setupYearC.getSelectedItem();
					schoolNumber = setupschT.getText();
					districtNumber = setupdisT.getText();
					System.out.println("schoolYear: " + schoolYear);
					System.out.println("SchoolNumber: " + schoolNumber);
					System.out.println("districtNumber: " + districtNumber);
					setProgramTitle();			
				
				}//end actionPerformed
			});//end addActionListener
			setupFrame.setVisible( true );
			setupFrame.requestFocus();
		} // end else
	} // end setsetupFrame method
	
	/**
	 * String.valueOf(null) produces the text "null", so each check below turns a missing security
	 * value into an empty string before it becomes part of the preference key.
	 */
	private void loadSetup(){
		
		String securityDistrict = String.valueOf(schoolDistrictS).trim();
		if (securityDistrict.equals("null"))
			securityDistrict = "";
		String securitySchool = String.valueOf(schoolNumberS).trim();
		if (securitySchool.equals("null"))
			securitySchool = "";
		String securityLogin = String.valueOf(LoginS).trim();
		if (securityLogin.equals("null"))
			securityLogin = "";

	    // Preferences are keyed by district, school, login and the program name; a failure to read
	    // the School or District preference falls through to the text file below.
	    myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"trEditor",master.getConnection());
		try{
			setupschT.setText(myPreferences.getPreference("School"));
			setupdisT.setText(myPreferences.getPreference("District"));
		} //end try
		catch(Exception prefError){//Exception thrown, using the old one
			//Read settings from a file and store them to the database preferences
			FileReader fr = null;
			BufferedReader br = null;
		    String textFile = "txt/trEditor.txt";
			// With per-user security the file name carries the district and school: district "01"
			// and school "050" give txt/trEditor01050.txt.
			if ( hasKP) { textFile = "txt/trEditor" + schoolDistrictS + schoolNumberS + ".txt";}
			System.out.println("textFile name: " + textFile);
			try {  
			   fr = new  FileReader(textFile);
			   // Create a buffered reader (more efficient than
			   // reading the stream byte by byte)

			   br = new BufferedReader(fr);
			   // The file's first line is the school and the second is the district; both are then
			   // written into the preferences so later runs read them from there.
			   setupschT.setText(br.readLine());
			   setupdisT.setText(br.readLine());
				try{				
					myPreferences.setPreference("School",setupschT.getText());
					myPreferences.setPreference("District",setupdisT.getText());
					
				}//end try
				catch(Exception pref){}//Do nothing if no permission exists

			}//end try
			catch ( FileNotFoundException fnfe ) {
				// A missing or unreadable file leaves both setup fields empty.
				setupschT.setText("");
				setupdisT.setText("");
			}//end catch FileNotFoundException
			
			catch(IOException ioe){
				setupschT.setText("");
				setupdisT.setText("");
			}//end catch IOException
			finally {
				try
				{				
					if (fr != null) {fr.close();}
					fr = null;
					if (br != null) {br.close();}
					br = null;
					textFile = null;
				} 
				catch (IOException ioe) 
				{ 
				}
			}
		    
		}
	}
	
	/**
	 * Normalizes the key strings the same way as loadSetup, so it writes to the same preference
	 * entries that loadSetup reads; write failures are ignored.
	 */
	private void saveSetup(){
		String securityDistrict = String.valueOf(schoolDistrictS).trim();
		if (securityDistrict.equals("null"))
			securityDistrict = "";
		String securitySchool = String.valueOf(schoolNumberS).trim();
		if (securitySchool.equals("null"))
			securitySchool = "";
		String securityLogin = String.valueOf(LoginS).trim();
		if (securityLogin.equals("null"))
			securityLogin = "";
	    myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"trEditor",master.getConnection());
		
			try{
				
				myPreferences.setPreference("School",setupschT.getText());
				myPreferences.setPreference("District",setupdisT.getText());
			}//end try
			catch(Exception prefError){}//Exception thrown
	}
	
	/**
	 * Fills teacherC, so it must run after getEditScreen creates that combo. It lists distinct
	 * teachers for the year chosen in the setup combo and the setup district, skipping null names.
	 */
	public void loadTeacherBox() 
	{
		String teacher="";
		String YEAR = setupYearC.getSelectedItem().toString();
		
		querystrSQL = "select distinct reteacher from resource where reyear = '"+sqlText( YEAR )+"' and redistrict='"+sqlText( districtNumber )
					+ "' order by reteacher";
		try 
		{
			rs = dlink.executeQuery( querystrSQL, false );
			while( rs.next() ) 
			{
				teacher = rs.getString( "reteacher" );
				if( teacher != null)
				{
					teacher = teacher.trim();
					teacherC.addItem( teacher );
				}
			} // end while loop
			rs.close();
		} // end try
		catch( SQLException e )
		{
			System.out.println( "SQL Exception: " + e );
		} // end catch
	} // end loadTeacherBox method

	/**
	 * Fills corLocalC with the district's distinct local course codes, trimmed, skipping nulls;
	 * getEditScreen creates the combo just before calling this.
	 */
	public void loadCourseLocalBox() 
	{
		String course="";
		querystrSQL = "select distinct cocorlocal from courses where codistrict = '"+sqlText( districtNumber )
					+ "' order by cocorlocal";
		try 
		{
			rs = dlink.executeQuery( querystrSQL, false );
			while( rs.next() ) 
			{
				course = rs.getString( "cocorlocal" );
				if( course != null)
				{
					course = course.trim();
					corLocalC.addItem( course );
				}
			} // end while loop
			rs.close();
		} // end try
		catch( SQLException e )
		{
			System.out.println( "SQL Exception: " + e );
		} // end catch
	} // end loadCourseLocalBox method

	/**
	 * Fills sCodeC like the local-course loader, then appends an empty entry last so a record with
	 * no state code has a blank item that matches it.
	 */
	public void loadStateCodeBox() 
	{
		String code="";
		querystrSQL = "select distinct cocorcode from courses where codistrict = '"+sqlText( districtNumber )
					+ "' order by cocorcode";
		try 
		{
			rs = dlink.executeQuery( querystrSQL, false );
			while( rs.next() ) 
			{
				code = rs.getString( "cocorcode" );
				if( code != null)
				{
					code = code.trim();
					sCodeC.addItem( code );
				}
			} // end while loop
			rs.close();
			
			sCodeC.addItem("");
			
		} // end try
		catch( SQLException e )
		{
			System.out.println( "SQL Exception: " + e );
		} // end catch
	} // end loadStateCodeBox method
	
	/**
	 * Builds a sortable table of the district's resource rows ordered by teacher and semester and
	 * returns it in a scroll pane. If the query throws, the catch only logs, and the method
	 * returns whatever teaScroll already held.
	 */
	public JScrollPane getTeacherData() 
	{
		querystrSQL = "SELECT reteacher, recourse, resemester, reperiod, reroom, resection FROM resource "
 					+ " where redistrict = '"+sqlText( districtNumber )+"' ORDER BY reteacher, resemester";
		try 
		{
			rs = dlink.executeQuery( querystrSQL, false );
		} // end try
		catch( SQLException e )
		{
			System.out.println( "SQL Exception: " + e );
		} // end catch
		try
		{	
			Vector trows = new Vector(1, 1);
			createTableHeaders2();
			int numCols = headers2.size();
			int times = 0;
			// Rewinds to the first row before the read loop; numCols comes from headers2, so each
			// row keeps only the first five selected columns.
			rs.beforeFirst();
			while( rs.next() )
			{
				Vector tdata = new Vector(1, 1);
				for ( int i = 1; i <= numCols; i++ ) 
				{			
	  				String line = "";
		  			if( rs.getObject( i ) != null )
		  			{	
		  				line = (String) rs.getObject( i );
		  				line = line.trim();
		  			}
					tdata.addElement( line );
				} // end inner for loop

		  		trows.addElement( tdata );
			} // end while loop
			Object[][] obj = objArray.fixVector( trows, trows.size(), headers2.size() ); 
			trEditorModel teaModel = new trEditorModel (obj, headers2);
			TableSorter sorter2 = new TableSorter( teaModel );
			teaTable = new JTable( sorter2 );
			teaTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
			ListSelectionModel rowSM = teaTable.getSelectionModel();
			teaTable.addMouseListener(this);
			rowSM.addListSelectionListener( new ListSelectionListener() {
				public void valueChanged( ListSelectionEvent e )
				{
					// Ignores intermediate events while the selection is still changing, so the
					// fields are copied once per completed selection.
					if ( e.getValueIsAdjusting() )
						return;

					ListSelectionModel lsm = (ListSelectionModel )e.getSource();
					if( lsm.isSelectionEmpty() )
					{
						System.out.println( "No rows are selected." );
					} // end if
					else
					{
						// The row index is a view index and teaTable.getValueAt works in view
						// coordinates, so the copied values match the row the user sees even after
						// a header sort.
						int selectedRow = lsm.getMinSelectionIndex();								
						Teacher = teaTable.getValueAt( selectedRow, 0 ).toString();
						Course = teaTable.getValueAt( selectedRow, 1 ).toString();
						GP =  teaTable.getValueAt( selectedRow, 2 ).toString();
						CP = teaTable.getValueAt( selectedRow, 3 ).toString();
						Room = teaTable.getValueAt( selectedRow, 4 ).toString();
						Teacher = Teacher.trim();
						Course = Course.trim();
						GP = gpText.getText().trim();
						CP = CP.trim();
						Room = Room.trim();
					} // end else
				}
			}); // end anonymous inner class/listSelection listener method		
			sorter2.addMouseListenerToHeaderInTable( teaTable );
			teaScroll = new JScrollPane( teaTable ); 
			for(int j = 0; j <= 3; j++ )
			{
				column = teaTable.getColumnModel().getColumn( j );	
					
			}
			setColumnWidth2();	
			teaScroll.setBackground( DKGREEN ); //set color to dark green
			rs.close();
		}
		catch( SQLException a )
		{	  
			System.out.println( "Error processing teacher result set " + a );
		}// end exception
		return teaScroll;
	}//end getTeacherData method
	
	public void mouseClicked( MouseEvent me ) {}

	/**
	 * Restores the raised border on whichever button was released; pressed components that are not
	 * buttons match none of these tests.
	 */
	public void mouseReleased( MouseEvent me ) 
	{
		Object obj = me.getSource();
		if( obj == setupB ) 
		{
			setupB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		} // end if
		if( obj == printB ) 
		{
			printB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		} // end if
		if( obj == quitB ) 
		{
			quitB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		} // end if
		if( obj == helpB )
		{
			helpB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		} // end if
		if( obj == termsB )
		{
			termsB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		} // end if
		if( obj == find1B )
		{
			find1B.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		} // end if
	} 
	/**
	 * A press on the student name field toggles the name dialog and a press on listTable toggles
	 * the edit dialog, so a second press on the table closes an open edit screen. Presses on the
	 * buttons only lower their borders.
	 */
	public void mousePressed( MouseEvent me ) 
	{
		Object obj = me.getSource();
		if( obj == sNameT )
		{
			getStuName();
		} // end if
		if( obj == listTable ) 
		{
			getEditScreen();
		} // end if
		if( obj == setupB ) 
		{
			setupB.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		} // end if
		if( obj == printB ) 
		{
			printB.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		} // end if
		if( obj == quitB ) 
		{
			quitB.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		} // end if
		if( obj == helpB )
		{
			helpB.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		} // end if
		if( obj == termsB )
		{
			termsB.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		} // end if
		if( obj == find1B )
		{
			find1B.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		} // end if
	} 

	public void mouseExited( MouseEvent ev ) {}

	public void mouseEntered( MouseEvent me ) {}

  	/**
  	 * Fills the edit dialog from the selected row by column name, not position, so a column
  	 * dragged to a new place is still read correctly. Each call toggles: the first builds and
  	 * shows the dialog, and the next disposes it.
  	 */
  	public void getEditScreen() 
	{
		editScreen.setTitle( "Single View Edit Screen" );
		editScreen.setResizable( false );
		if( editScreenOpen == false )
		{
			editScreenOpen = true;
			editConPane.removeAll();
			// Clearing the last-name field means addItems writes the four name columns only if the
			// name dialog was opened for this record and holds a last name.
			lNameT.setText( "" );
			
			int colCount = listTable.getColumnCount();
			int row = listTable.getSelectedRow();
			String colName = "", tmpName = "", tmpSidno = "", tmpSchoolYear = "", tmpGradeType = "", tmpGradePeriod = "", 
				tmpAlpha = "", tmpSchool = "", tmpDistrict = "", tmpNumeric = "", tmpGrade = "", tmpClassPeriod = "",
				tmpClassRoom = "", tmpGpny = "", tmpTeacher = "", tmpStaffID = "", tmpCorLocal = "", tmpSCode = "", 
				tmpRecDate = "", tmpEntryID = "", tmpReplaced = "N", tmpCM1 = "", tmpCM2 = "", tmpCM3 = "", tmpCM4 = "", tmpCM5 = "";
			int col = 0;
			//store the values from all cells in the row into variables
			for( col = 0; col < colCount; col++ ) 
			{ // start for loop
	  			colName = listTable.getColumnName( col );
	  			  			
	  			//reccnum
	  			if (colName.equals( "Recnum" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					String tStr = (String) listTable.getValueAt( row, col );
		  					// The Recnum cell is parsed into the shared recno, which later saves,
		  					// deletes and name lookups use as their key.
		  					recno =  Integer.parseInt( tStr );
		  				} // end if
					} // end if
		  			//Student Name			  			
		  			if (colName.equals( "Student Name" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpName = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Sidno
		  			if (colName.equals( "Sidno" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpSidno = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Year
		  			if (colName.equals( "Year" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpSchoolYear = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Rec
		  			if (colName.equals( "Rec" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpGradeType = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Type
		  			if (colName.equals( "Type" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpGradePeriod = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Alp
		  			if (colName.equals( "Alp" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpAlpha = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Num
		  			if (colName.equals( "Num" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpNumeric = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Sch
		  			if (colName.equals( "Sch" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpSchool = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Dist
		  			if (colName.equals( "Dist" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpDistrict = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Hr
		  			if (colName.equals( "Hr" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpClassPeriod = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Grd
		  			if (colName.equals( "Grd" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpGrade = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if					
		  			//Rm
		  			if (colName.equals( "Rm" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpClassRoom = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Teacher
		  			if (colName.equals( "Teacher" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpTeacher = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Staff ID
		  			if (colName.equals( "Staff ID" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpStaffID = (String) listTable.getValueAt( row, col );
		  				} // end if
					} // end if
		  			//Course (Local)
		  			if (colName.equals( "Course (Local)" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpCorLocal = (String) listTable.getValueAt( row, col );
		  					tmpCorLocal = tmpCorLocal.trim();
		  				} // end if
					} // end if
		  			//State Code
		  			if (colName.equals( "State Code" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpSCode = (String) listTable.getValueAt( row, col );
		  					tmpSCode = tmpSCode.trim();
		  				} // end if
					} // end if
		  			//GP
		  			if (colName.equals( "GP" ) )
		  			{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpGpny = (String) listTable.getValueAt( row, col );
		  					tmpGpny = tmpGpny.trim();
		  				} // end if
					} // end if
		  			//Entry ID
		  			if (colName.equals( "Entry ID" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpEntryID = (String) listTable.getValueAt( row, col );
		  					tmpEntryID = tmpEntryID.trim();
		  				} // end if
					} // end if
		  			//Rec Date
		  			if (colName.equals( "Rec Date" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpRecDate = (String) listTable.getValueAt( row, col );
		  					tmpRecDate = tmpRecDate.trim();
		  				} // end if
					} // end if
		  			//Replaced
		  			if (colName.equals( "R" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpReplaced = (String) listTable.getValueAt( row, col );
		  					tmpReplaced = tmpReplaced.trim();
		  				} // end if
					} // end if
		  			//Comment Code 1
		  			if (colName.equals( "CM1" ) ) 
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpCM1 = (String) listTable.getValueAt( row, col );
		  					tmpCM1 = tmpCM1.trim();
		  				} // end if
					} // end if
		  			//Comment Code 2
		  			if (colName.equals( "CM2" ))	 	
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpCM2 = (String) listTable.getValueAt( row, col );
		  					tmpCM2 = tmpCM2.trim();
		  				} // end if
					} // end if
		  			//Comment Code 3
		  			if (colName.equals( "CM3" ) )
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpCM3 = (String) listTable.getValueAt( row, col );
		  					tmpCM3 = tmpCM3.trim();
		  				} // end if
					} // end if
		  			//Comment Code 4
		  			if (colName.equals( "CM4" ) )
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpCM4 = (String) listTable.getValueAt( row, col );
		  					tmpCM4 = tmpCM4.trim();
		  				} // end if
					} // end if
		  			//Comment Code 5
		  			if (colName.equals( "CM5" ) )
					{ // start if
		  				if ( listTable.getValueAt( row, col ) != null )
		  				{
		  					tmpCM5 = (String) listTable.getValueAt( row, col );
		  					tmpCM5 = tmpCM5.trim();
		  				} // end if
					} // end if
			} // end for loop
			
			//build top panel
			editConPane.setLayout( new BorderLayout() );
			JPanel topPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
			topPanel.setBackground( DKGREEN );
			JLabel sNameL = new JLabel( "Student Name      " ); // label for student name
			sNameL.setForeground( BLACK );
			sNameT = new JTextField( tmpName, 18 ); // textfield for student name
		  	sNameT.setBackground( YELLOW );//student name label is yellow
			sNameT.addMouseListener( this );
			sNameT.setEditable( false );
		  	topPanel.add( sNameL ); // student name label
		  	topPanel.add( sNameT ); // student name textfield
		  	topPanel.add( new JLabel( "                                   " ) ); // spacer
		  	//added student id text field
			JLabel sidnoL = new JLabel( "Student ID            " ); // label for student id
			sidnoL.setForeground( BLACK );
		  	sidnoT = new JTextField( tmpSidno );
		  	sidnoT.setPreferredSize( new Dimension( 55, 20 ) );
		  	topPanel.add( sidnoL ); // student id label
		  	topPanel.add( sidnoT ); // student id textfield
			
			editConPane.add( topPanel, BorderLayout.NORTH );
			//build center panel
			JPanel centerPanel = new JPanel( new GridLayout( 14, 1, 0, 0 ) );
			FlowLayout lSide = new FlowLayout( FlowLayout.LEFT );
			JPanel jp1 = new JPanel( lSide ); 
			jp1.setBackground( DKGREEN );
			JLabel recTypeL = new JLabel( "Record Type         " );
			recTypeL.setForeground( BLACK );
			jp1.add( recTypeL );
			// The record type combines the Rec and Type cells: Rec "S" with Type "2" selects "S2".
			// On save, addItems splits it back into trrectype "S" and trrecperiod "2".
			recTypeC = new JComboBox( new Object[] { "E1", "E2", "F1", "F2", "P1", "P2", "P3", "P4", "P5", "P6", "S1", "S2", "S3", "S4" } );
			recTypeC.setPreferredSize( new Dimension( 45, 20 ) );
			recTypeC.setSelectedItem( tmpGradeType + tmpGradePeriod );
			jp1.add( recTypeC );
			jp1.add( new JLabel( "                                                                                      " ) );
			JLabel schYearL = new JLabel( "School Year         " );
			schYearL.setForeground( BLACK );
			jp1.add( schYearL );
			schYearT = new JTextField( tmpSchoolYear );
			schYearT.setPreferredSize( new Dimension( 35, 20 ) );
			jp1.add( schYearT );
			centerPanel.add( jp1 );
			JPanel jp2 = new JPanel(lSide);
			jp2.setBackground( DKGREEN );
			JLabel corLocalL = new JLabel( "Course(local)       ");
			corLocalL.setForeground( BLACK );
			jp2.add( corLocalL );
			
			corLocalC = new JComboBox(); // combobox of local course codes
			corLocalC.setPreferredSize( new Dimension( 255, 20 ) );
			loadCourseLocalBox();
			// On a non-editable combo, setSelectedItem ignores a value missing from the list, so
			// the first loaded item stays selected. A stored course missing from the list is then
			// appended and selected; an empty list has no selection, so the else branch appends
			// it.
			corLocalC.setSelectedItem( tmpCorLocal );
			
			if ( corLocalC.getSelectedItem() != null )
			{
				if ( !corLocalC.getSelectedItem().equals( tmpCorLocal ) )
				{
					corLocalC.addItem( tmpCorLocal );
					corLocalC.setSelectedItem( tmpCorLocal );
				}
					
			}
			else 
			{
				corLocalC.addItem( tmpCorLocal );
				corLocalC.setSelectedItem( tmpCorLocal );
			}		
					
			jp2.add(  corLocalC );
			jp2.add( new JLabel( "                " ));
			JLabel schNumL = new JLabel( "School Number   ");
			schNumL.setForeground( BLACK );
			jp2.add( schNumL );
			schNumT = new JTextField( tmpSchool );
			schNumT.setPreferredSize( new Dimension( 55, 20 ) );
			jp2.add( schNumT );
			centerPanel.add(jp2);
			JPanel jp3 = new JPanel(lSide);
			jp3.setBackground( DKGREEN );
			JLabel alphaGradeL = new JLabel( "Alpha Grade          " );
			alphaGradeL.setForeground( BLACK );
			jp3.add( alphaGradeL );
			alphaGradeC = new JComboBox( new Object[] { 
			  		"A", 
			  		"B",
			  		"C",
			  		"D",
			  		"F",
			  		"S",
			  		"U",
			  		"N",
			  		"G",
			  		"E",
			  		"I",
			  		"W",
			  		"O",
			  		"P",
			  		"R",
			  		"ND",
			  		"AE" } );
			alphaGradeC.setPreferredSize( new Dimension( 45, 20 ) );
			alphaGradeC.setSelectedItem( tmpAlpha );
			// The fixed list is never empty, so getSelectedItem is non-null here; a stored mark
			// outside the list is appended and selected, following the same pattern as the course
			// combo.
			if ( alphaGradeC.getSelectedItem().equals( tmpAlpha ) == false )
			{
				alphaGradeC.addItem( tmpAlpha );
				alphaGradeC.setSelectedItem( tmpAlpha );
			}
			jp3.add( alphaGradeC );
			jp3.add( new JLabel( "                                                                                      " ));
			JLabel distNumL = new JLabel( "District Number  ");
			distNumL.setForeground( BLACK );
			jp3.add( distNumL );
			distNumT = new JTextField( tmpDistrict );
			distNumT.setPreferredSize( new Dimension( 55, 20 ) );
			jp3.add( distNumT );
			centerPanel.add(jp3);
			JPanel jp4 = new JPanel(lSide);
			jp4.setBackground( DKGREEN );
			JLabel numericGradeL = new JLabel( "Numeric Grade     ");
			numericGradeL.setForeground( BLACK );
			jp4.add( numericGradeL );
			numericGradeT = new JTextField();
			numericGradeT.setPreferredSize( new Dimension( 45, 20 ) );
			numericGradeT.setText( tmpNumeric );
			jp4.add( numericGradeT );
			jp4.add( new JLabel( "                                                                                      " ));
			JLabel gradeL = new JLabel( "Grade Level         ");
			gradeL.setForeground( BLACK );
			jp4.add( gradeL );
			// "-1" is one of the allowed grade levels. A value outside this list is appended and
			// selected.
			gradeC = new JComboBox( new Object[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" } );
			gradeC.setPreferredSize( new Dimension( 45, 20 ) );
			gradeC.setSelectedItem( tmpGrade );
			if ( gradeC.getSelectedItem().equals( tmpGrade ) == false )
			{
				gradeC.addItem( tmpGrade );
				gradeC.setSelectedItem( tmpGrade );
			}
			jp4.add( gradeC );
			centerPanel.add( jp4 );
			JPanel jp5 = new JPanel(lSide);
			jp5.setBackground( DKGREEN );
			JLabel teacherL = new JLabel( "Teacher                  " );
			teacherL.setForeground( BLACK );
			jp5.add( teacherL );
			teacherC = new JComboBox();
			teacherC.setPreferredSize( new Dimension( 255, 20 ) );
			loadTeacherBox();
			teacherC.setSelectedItem( tmpTeacher );
			
			// The teacher list can be empty, leaving no selection, so null is tested before the
			// comparison; an unlisted teacher is appended and selected.
			if ( teacherC.getSelectedItem() == null || teacherC.getSelectedItem().equals( tmpTeacher ) == false )
			{
				teacherC.addItem( tmpTeacher );
				teacherC.setSelectedItem( tmpTeacher );
			}
			jp5.add( teacherC );
			centerPanel.add( jp5 );
			JPanel jp6 = new JPanel( lSide );
			jp6.setBackground( DKGREEN );
			JLabel classPeriodL = new JLabel( "Class Period         " );
			classPeriodL.setForeground( BLACK );
			jp6.add( classPeriodL );
			// Periods run "01" to "10"; a stored period outside that set is appended and selected,
			// so the original value survives a save.
			classPeriodC = new JComboBox( new Object[]{ "01", "02", "03", "04", "05", "06", "07", "08", "09", "10" } );
			classPeriodC.setPreferredSize( new Dimension( 45, 20 ) );
			classPeriodC.setSelectedItem( tmpClassPeriod );
			if ( classPeriodC.getSelectedItem().equals( tmpClassPeriod ) == false )
			{
				classPeriodC.addItem( tmpClassPeriod );
				classPeriodC.setSelectedItem( tmpClassPeriod );
			}
			jp6.add( classPeriodC );
			centerPanel.add( jp6 );
			JPanel jp7 = new JPanel(lSide);
			jp7.setBackground( DKGREEN );
			JLabel classRoomL = new JLabel( "Class Room           " );
			classRoomL.setForeground( BLACK );
			jp7.add( classRoomL );
			classRoomT = new JTextField();
			classRoomT.setPreferredSize( new Dimension( 45, 20 ) );
			classRoomT.setText( tmpClassRoom );
			jp7.add( classRoomT );
			centerPanel.add( jp7 );
			JPanel jp8 = new JPanel(lSide);
			jp8.setBackground( DKGREEN );
			JLabel staffIDL = new JLabel( "Staff ID                    " );
			staffIDL.setForeground( BLACK );
			jp8.add( staffIDL );
			staffIDT = new JTextField( tmpStaffID );
			staffIDT.setPreferredSize( new Dimension( 70, 20 ) );
			jp8.add( staffIDT );
			centerPanel.add( jp8 );
			JPanel jp9 = new JPanel(lSide);
			jp9.setBackground(DKGREEN);
			JLabel sCodeL = new JLabel( "State Code             " );
			sCodeL.setForeground( BLACK );
			jp9.add( sCodeL );
			
			sCodeC = new JComboBox(); // combobox of state course codes
			sCodeC.setPreferredSize( new Dimension( 120, 20 ) );
			loadStateCodeBox();
			sCodeC.setSelectedItem( tmpSCode );
			// Same append-and-select rule as the local course combo, applied to the state code
			// list that ends in a blank entry.
			if ( sCodeC.getSelectedItem() != null )
			{
				if ( !sCodeC.getSelectedItem().equals( tmpSCode ) )
				{
					sCodeC.addItem( tmpSCode );
					sCodeC.setSelectedItem( tmpSCode );
				}
			}
			else 
			{
				sCodeC.addItem( tmpSCode );
				sCodeC.setSelectedItem( tmpSCode );
			}			
			jp9.add( sCodeC );
			centerPanel.add( jp9 );
			JPanel jp10 = new JPanel( lSide );
			jp10.setBackground( DKGREEN );
			JLabel comm1L = new JLabel( "Comment Code 1 " );
			comm1L.setForeground( BLACK );
			jp10.add( comm1L );
			// Items come from the grade_comments list loaded by ComboLoader. An empty stored code
			// matches at index 0, which is not past 25, so nothing is selected and the combo keeps
			// its default item.
			comm1C = ComboLoader( "grade_comments" );
			comm1C.setPreferredSize( new Dimension( 255, 20 ) );
			comm1C.setFont( f );
			String comm = "";
			int x = comm1C.getItemCount();
			// the comment code sits after the 25-character description
			for ( int i = 0; i < x ; i++)
			{
				comm = (String) comm1C.getItemAt( i );

				if  ( comm.indexOf( tmpCM1 ) > 25 )
				{
					comm1C.setSelectedItem( comm );
					break;
				}
			}
			jp10.add( comm1C );
			centerPanel.add( jp10 );
			JPanel jp11 = new JPanel( lSide );
			jp11.setBackground( DKGREEN );
			JLabel comm2L = new JLabel( "Comment Code 2 " );
			comm2L.setForeground( BLACK );
			jp11.add( comm2L );
			comm2C = ComboLoader( "grade_comments" );
			comm2C.setPreferredSize( new Dimension( 255, 20 ) );
			comm2C.setFont( f );
			comm = "";
			x = comm2C.getItemCount();
			for ( int i = 0; i < x ; i++)
			{
				comm = (String) comm2C.getItemAt( i );

				// Same search as Comment Code 1: the first item whose stored code appears after
				// position 25 becomes the selection.
				if  ( comm.indexOf( tmpCM2 ) > 25 )
				{
					comm2C.setSelectedItem( comm );
					break;
				}
			}
			jp11.add( comm2C );
			jp11.add( new JLabel( "                " ));
			JLabel gpnyL = new JLabel( "Record Location ");
			gpnyL.setForeground( BLACK );
			jp11.add( gpnyL );
			// Record location offers "1" to "6"; a stored value outside them is appended and
			// selected so saving does not change it.
			gpnyC = new JComboBox( new Object[] { "1", "2", "3", "4", "5", "6" } );
			gpnyC.setPreferredSize( new Dimension( 40, 20 ) );
			gpnyC.setSelectedItem( tmpGpny );
			if ( gpnyC.getSelectedItem().equals( tmpGpny ) == false )
			{
				gpnyC.addItem( tmpGpny );
				gpnyC.setSelectedItem( tmpGpny );
			}
			jp11.add( gpnyC );
			centerPanel.add( jp11 );
			JPanel jp12 = new JPanel(lSide);
			jp12.setBackground( DKGREEN );
			JLabel comm3L = new JLabel( "Comment Code 3 " );
			comm3L.setForeground( BLACK );
			jp12.add( comm3L );
			comm3C = ComboLoader( "grade_comments" );
			comm3C.setFont( f );
			comm3C.setPreferredSize( new Dimension( 255, 20 ) );
			comm = "";
			x = comm3C.getItemCount();
			for ( int i = 0; i < x ; i++)
			{
				comm = (String) comm3C.getItemAt( i );

				if  ( comm.indexOf( tmpCM3 ) > 25 )
				{
					comm3C.setSelectedItem( comm );
					break;
				}
			}
			jp12.add( comm3C );
			jp12.add( new JLabel( "                " ));
			JLabel replacedL = new JLabel( "Replaced Grade  ");
			replacedL.setForeground( BLACK );
			jp12.add( replacedL );
			replacedCB = new JCheckBox();	
			replacedCB.setBackground( DKGREEN );	
			// Only an "R" cell of exactly "Y" ticks the box; any other value leaves it clear, and
			// a save then writes "N".
			if ( tmpReplaced.equals( "Y" ) )
			{
				replacedCB.setSelected( true );
			}
			jp12.add( replacedCB );
			centerPanel.add( jp12 );
			JPanel jp13 = new JPanel( lSide );
			jp13.setBackground( DKGREEN );
			JLabel comm4L = new JLabel( "Comment Code 4 ");
			comm4L.setForeground( BLACK );
			jp13.add( comm4L );
			comm4C = ComboLoader( "grade_comments" );
			comm4C.setPreferredSize( new Dimension( 255, 20 ) );
			comm4C.setFont( f );
			comm = "";
			x = comm4C.getItemCount();
			for ( int i = 0; i < x ; i++)
			{
				comm = (String) comm4C.getItemAt( i );

				if  ( comm.indexOf( tmpCM4 ) > 25 )
				{
					comm4C.setSelectedItem( comm );
					break;
				}
			}
			jp13.add( comm4C );
			centerPanel.add( jp13 );
			JPanel jp14 = new JPanel( lSide );
			jp14.setBackground( DKGREEN );
			JLabel comm5L = new JLabel( "Comment Code 5 " );
			comm5L.setForeground( BLACK );
			jp14.add( comm5L );
			comm5C = ComboLoader( "grade_comments" );
			comm5C.setPreferredSize( new Dimension( 255, 20 ) );
			comm5C.setFont( f );
			comm = "";
			x = comm5C.getItemCount();
			for ( int i = 0; i < x ; i++)
			{
				comm = (String) comm5C.getItemAt( i );

				if  ( comm.indexOf( tmpCM5 ) > 25 )
				{
					comm5C.setSelectedItem( comm );
					break;
				}
			}
			jp14.add( comm5C );
			centerPanel.add( jp14 );
			editConPane.add( centerPanel, BorderLayout.CENTER );
			
			//start bottom panel
			JPanel bottomPanel = new JPanel( new BorderLayout() );
			bottomPanel.setBackground( DKGREEN );
			JPanel tPanel = new JPanel( new GridLayout( 1, 3 ) );
			tPanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
			tPanel.setBackground( DKGREEN );	
			// The footer shows the Entry ID, the record number just parsed into recno, and the
			// record date; none of these are editable.
			record1L = new JLabel( "Entry ID: " + tmpEntryID );
			record2L = new JLabel( "Selected Record: " + recno );
			record3L = new JLabel( "Record Date: " + tmpRecDate );
			record1L.setForeground( YELLOW );
			record2L.setForeground( YELLOW );
			record3L.setForeground( YELLOW );
			record1L.setHorizontalAlignment( SwingConstants.LEFT );
			record2L.setHorizontalAlignment( SwingConstants.CENTER );
			record3L.setHorizontalAlignment( SwingConstants.RIGHT );
			tPanel.add( record1L );
			tPanel.add( record2L );
			tPanel.add( record3L );
			bottomPanel.add( tPanel, BorderLayout.NORTH );
			JPanel bPanel = new JPanel();
			bPanel.setBorder( new BevelBorder( BevelBorder.RAISED ) );
			bPanel.setBackground( YELLOW );
			
			saveEditB = new JButton( "Save" );
			saveEditB.addActionListener( new ActionListener(){
				public void actionPerformed( ActionEvent e ){
					saveEditB_actionPerformed( e );
				} // end saveEditB_actionPerformed method
			}); // end anonymous inner class/saveEditB listener method
			saveEditB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
			
			deleteEditB = new JButton( "Delete" );
			deleteEditB.addActionListener( new ActionListener(){
				public void actionPerformed( ActionEvent e ){
					deleteEditB_actionPerformed( e );
				} // end deleteEditB_actionPerformed method
			}); // end anonymous inner class/deleteEdit listener method
			deleteEditB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
			
			cancelEditB = new JButton( "Cancel" );
			cancelEditB.addActionListener( new ActionListener(){
				public void actionPerformed( ActionEvent e ){
					cancelEditB_actionPerformed( e );
				} // end cancelEditB_actionPerformed method
			}); // end anonymous inner class//cancelEditB listener method
			cancelEditB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
			
			bPanel.add( saveEditB, null );
			bPanel.add( deleteEditB, null );
			bPanel.add( cancelEditB, null );
			
			bottomPanel.add( bPanel, BorderLayout.SOUTH );
			editConPane.add( bottomPanel, BorderLayout.SOUTH );
			setEditTooltips();
			// Anchors the 610 by 520 dialog 25 pixels from the right and 55 from the bottom of the
			// frame area.
			editScreen.setBounds( screenWidth - 610 - 25, screenHeight - 520 - 55, 610, 520 );
			editScreen.setVisible(true);
		} // end if
		else
		{
			// Reached on the second trigger; it disposes the open dialog and resets the flag so
			// the next press builds a fresh one.
			editScreenOpen = false;
			editScreen.dispose();
		} // end else
	} // end getEditScreen method
	
	/**
	 * Each key names a tooltip entry; components that are still null when this runs are skipped by
	 * assignToolTip.
	 */
	public void setToolTips() // set tool tips for program's main components with text retrieved from datatab table
	{		
		assignToolTip( setupYearC, "genyear" );
		assignToolTip( setupB,"gensetup" );
		assignToolTip( printB,"genprintscrn" );
		assignToolTip( quitB,"genquit" );
		assignToolTip( helpB,"genhelp" );
		assignToolTip( termsB,"genterms" );
		assignToolTip( find1B,"genfind1" );
		assignToolTip( okayB, "genokaybutton" );
		assignToolTip( quitSetupB,"genquit" );
	} // end setToolTips method

	public void setEditTooltips()  // set tool tips for the edit screen components with text retrieved from datatab table
	{		
		assignToolTip( sNameT, "trEditorstuname" );
		assignToolTip( sidnoT, "trEditorsidno" );
		assignToolTip( recTypeC, "trEditorrectype" );
		assignToolTip( schYearT, "trEditorschyear" );
		assignToolTip( corLocalC, "trEditorcorlocal" );
		assignToolTip( schNumT, "trEditorschnum" );
		assignToolTip( alphaGradeC, "trEditoralpha" );
		assignToolTip( distNumT, "trEditordistnum" );
		assignToolTip( numericGradeT, "trEditornumeric" );
		assignToolTip( gradeC, "trEditorgrade" );
		assignToolTip( teacherC, "trEditorteacher" );
		assignToolTip( classPeriodC, "trEditorclspd" );
		assignToolTip( classRoomT, "trEditorclsrm" );
		assignToolTip( staffIDT, "trEditorstaffid" );
		assignToolTip( sCodeC, "trEditorcorcode" );
		assignToolTip( comm1C, "trEditorcomm" );
		assignToolTip( comm2C, "trEditorcomm" );
		assignToolTip( comm3C, "trEditorcomm" );
		assignToolTip( comm4C, "trEditorcomm" );
		assignToolTip( comm5C, "trEditorcomm" );
		assignToolTip( gpnyC, "trEditorrecloc" );
		assignToolTip( replacedCB, "trEditorreplace" );
		assignToolTip( record1L, "trEditorentryid" );
		assignToolTip( record2L, "trEditorrecno" );
		assignToolTip( record3L, "trEditorrecdate" );
		assignToolTip( saveEditB, "trEditorsave" );
		assignToolTip( deleteEditB, "trEditordelete" );
		assignToolTip( cancelEditB, "trEditorcancel" );
	} // end setEditTooltips method

	/**
	 * Returns without a tip for a null component, key or master. It falls back to "No tip
	 * available-" plus the key when there is no code reader, loading fails, or the key has no tip;
	 * otherwise a tip T for key "genquit" is shown as "T-genquit".
	 */
	public void assignToolTip( JComponent ob, String dbField ) 
	{
		if( ob == null || dbField == null || master == null )
		{
			return;
		} // end if
		if( master.getCodeReader( )== null )
		{
			ob.setToolTipText( "No tip available-" + dbField );
			return;
		} // end if
		if( datatab == null )
		{
			try
			{
				datatab = master.getCodeReader().getDataTabDB();
			} // end inner try

			catch(Exception e)
			{
				JOptionPane.showMessageDialog( null,e,"Error",JOptionPane.ERROR_MESSAGE );
				ob.setToolTipText( "No tip available-" + dbField );
				return;
			} // end inner catch
		} // end if
		String tip = datatab.getToolTip( dbField );

		if( tip != null )
		{
			ob.setToolTipText( tip + "-" + dbField );
		} // end if
		else
		{
			ob.setToolTipText( "No tip available-" + dbField );
		}//end else

	}//end assigntoltip

	/**
	 * Runs querystrSQL2 and rebuilds listTable from scratch. A failed query is only logged, and
	 * the following block then reports its own error.
	 */
	public void loadTable() 
	{
		try 
		{
			System.out.println(querystrSQL2);
			rs = dlink.executeQuery( querystrSQL2, false );
		} // end try
		catch( SQLException e )
		{
			System.out.println( "SQL Exception: " + e );
		} // end main catch
		try
		{	
			rows = new Vector(1, 1);
			int numCols = headers.size();
			
			int times = 0;
			rs.beforeFirst();
			while( rs.next() )
			{
				Vector data = new Vector(1, 1);
			  	String line = "", fullName ="";
			  	// Reads three more columns than there are headers because four name columns
			  	// collapse into one: 27 headers read columns 1 to 30, and 1 name plus 26 values
			  	// makes 27 cells per row.
			  	for ( int ii = 1; ii <= numCols + 3; ii++ ) 
				{
					// Each non-null name part is trimmed and followed by one space. "SMITH", null,
					// "ANN", "LEE" become "SMITH ANN LEE"; if the fourth part is null, the name
					// keeps its trailing space.
					if( ii < 4 && rs.getObject( ii ) != null ) // if the student name, gather the name from the first 3 columns of data
					{				
						fullName += rs.getObject( ii );
						fullName = fullName.trim();
						fullName += " "; 			
					} // end if  					
					if ( ii == 4 )
					{	 				
						if( rs.getObject( ii ) != null )
						{
							fullName += rs.getObject( ii );
							fullName = fullName.trim();
						}
						data.addElement( fullName );
					} // end if
					if( ii > 4 ) // grab all of the rest of the data, moving over by 3
					{
						line = "";
						if( rs.getString( ii ) != null )
						{
							line = rs.getString( ii );
							line = line.trim();
						} // end if
						data.addElement( line );
					} // end if
				} // end inner for loop
		  		rows.addElement( data );
			} // end while loop

			// The old table and scroll pane are removed and a new JTable is put in their place, so
			// any selection in the previous table is lost.
			tablePanel.removeAll();
			tableScroll.removeAll();				
			Object[][] obj = objArray.fixVector( rows, rows.size(), headers.size() ); 
			trEditorModel tableModel = new trEditorModel (obj, headers);
			TableSorter sorter = new TableSorter( tableModel );
			listTable = new JTable( sorter );
			// Only tables built here get the frame as mouse listener, so the placeholder table
			// from setTablePanel never opens the edit screen.
			listTable.addMouseListener( this );
			sorter.addMouseListenerToHeaderInTable( listTable );
			JScrollPane tableScroll = new JScrollPane( listTable ); 
			tableScroll.repaint();
			tablePanel.setBackground( DKGREEN );
			tablePanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
			listTable.setPreferredScrollableViewportSize( new Dimension( 700, 350 ) );
			// With auto-resize off, the fixed widths from setColumnWidth hold and the wide table
			// scrolls horizontally instead of squeezing its columns.
			listTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF ); 
			JPanel FooterPanel = new JPanel();
			setColumnWidth();
			tablePanel.add( tableScroll, BorderLayout.CENTER );
			tablePanel.add( FooterPanel, BorderLayout.SOUTH );
			tablePanel.repaint();
			tablePanel.revalidate();
			repaint();
			setVisible( true );	
			rs.close();	
		}
		catch( SQLException a )
		{	  
			a.printStackTrace();
			System.out.println("Error Processing Result Set" + a.getMessage());
		}// end exception
	}//end loadTable method 
	
	/**
	 * The three arrays are indexed by column position and follow listTableHeaders. Minimum and
	 * preferred widths are equal, and only Student Name (300), Course (Local) (200) and Teacher
	 * (200) may grow wider. The loop assumes exactly 27 columns, so adding a header means growing
	 * all three arrays and the loop bound together.
	 */
	public void setColumnWidth()  
	{	// set size of columns
		int[] minArray = { 200, 60, 130, 40, 30, 30, 20, 45, 25, 30, 100, 70, 30, 30, 30, 30, 30, 30, 30, 30, 100, 20, 150, 150, 70, 70, 20 };
		int[] maxArray =  { 300, 60, 200, 40, 30, 30, 20, 45, 25, 30, 200, 70, 30, 30, 30, 30, 30, 30, 30, 30, 100, 20, 150, 150, 70, 70, 20 };
		int[] prefArray = { 200, 60, 130, 40, 30, 30, 20, 45, 25, 30, 100, 70, 30, 30, 30, 30, 30, 30, 30, 30, 100, 20, 150, 150, 70, 70, 20 };
		for(int j = 0; j <= 26; j++)
		{
			column = listTable.getColumnModel().getColumn( j );	
			listTable.sizeColumnsToFit( 0 );
			column.setMinWidth( minArray[j] );
			column.setMaxWidth( maxArray[j] );
			column.setPreferredWidth( prefArray[j] );		
		}	

	} // end setColumnWidth method

	/**
	 * Fixes each of the five teacher table columns at one width, since minimum, maximum and
	 * preferred are the same.
	 */
	public void setColumnWidth2() 
	{
		int[] minArray = { 145, 145, 20, 20, 50 };
		int[] maxArray = { 145, 145, 20, 20, 50 };
		int[] prefArray = { 145, 145, 20, 20, 50 };
		for(int j = 0; j <= 4; j++)
		{
			column = teaTable.getColumnModel().getColumn( j );	
			teaTable.sizeColumnsToFit( 0 );
			column.setMinWidth( minArray[j] );
			column.setMaxWidth( maxArray[j] );
			column.setPreferredWidth( prefArray[j] );		
		}	
		
	} // end setColumnWidth2 method

	// program methods
	void printB_actionPerformed( ActionEvent e ) 
	{
		// printerBusy stays true until run's finally block or stop() clears it, so a second press
		// during a job does nothing. The message dialog is non-modal so its Cancel button stays
		// reachable while the print thread works.
		if ( printerBusy == false )
		{
			printerBusy = true;
			PrintingDialog = new JDialog( this, "Message", false );
			PrintingPanel = new JPanel( new BorderLayout() );
			PrintingLabel = new JLabel( "Preparing to print, please wait..." );
			JPanel cancelPanel = new JPanel( new GridLayout() );
			JLabel space1L = new JLabel(),
			space2L = new JLabel();
			cancelB = new JButton( "Cancel" );
			cancelB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
			cancelB.addActionListener( new ActionListener(){
				public void actionPerformed( ActionEvent e ){
					cancelB_actionPerformed( e );
				} // end cancelB_actionPerformed method
			}); // end anonymous inner class/cancel listener method

			cancelPanel.add( space1L );
			cancelPanel.add( cancelB );
			cancelPanel.add( space2L );

			PrintingDialog.getContentPane().add( PrintingPanel );
			PrintingPanel.add( PrintingLabel, BorderLayout.CENTER );
			PrintingPanel.add( cancelPanel, BorderLayout.SOUTH );
			PrintingDialog.setResizable( false );
			PrintingDialog.setBounds( ( screenWidth - 300 ) / 2, ( screenHeight - 75 ) / 2, 300, 75 );
			PrintingDialog.setVisible( true );
			start();
		} // end if
	} // end printB_actionPerformed method

	/**
	 * Starts a thread only when none is running; run() and stop() reset t to null.
	 */
	public void start() 
	{
		if ( t == null )
		{
			t = new Thread( this );
			t.start();
		} // end if
	} // end start method

	/**
	 * Clearing t does not interrupt the thread; run sees the null after building its text and
	 * skips the printer.
	 */
	public void stop() 
	{
		if ( t != null )
		{		  
			t = null;
			printerBusy = false;
		} // end if
	} // end stop method

	/**
	 * The header and message are built before the null check. BuildMessage calls stop() when no
	 * row is selected, so that path returns here without printing.
	 */
	public void run() 
	{
		String layout = "p";
		String header = BuildHeader();		
		String message = BuildMessage(header);
		
		PrintingDialog.dispose();
		if ( t == null )
		{
			return;
		} // end if

		try 
		{
			new EmpFormPrinter(message,layout,header);
		} // end try
		catch(Exception excp)
		{
			JOptionPane.showMessageDialog( null, excp, "Error", JOptionPane.ERROR_MESSAGE );
			return;
		} // end catch
		finally 
		{
			t = null;
			printerBusy = false;
		} // end finally
	} // end run method

	/**
	 * The parameter is overwritten by the report. Values that share a line with a second label are
	 * padded to 36 characters after the 16-character label, so the second label starts at column
	 * 52: "SMITH ANN" (9 characters) gets 27 spaces.
	 */
	public String BuildMessage( String result )
	{
		int col = 0, 
				colCount = listTable.getColumnCount(),
				row = listTable.getSelectedRow();
		// With no selected row, the job is stopped and the dialog closed before any cell is read;
		// the empty result is then discarded by run.
		if( row == -1 )
		{
			stop();
			PrintingDialog.dispose();
			showErrorDialog( "No Record Selected!", "You Must First Select A Record" );
			return( "" );
		} // end if
		String  colName = "", tmpName = "", tmpSidno = "", tmpSchoolYear = "", tmpGradeType = "", 
					tmpGradePeriod = "", tmpAlpha = "", tmpSchool = "", tmpDistrict = "", 
					tmpNumeric = "", tmpGrade = "", tmpClassPeriod = "", tmpClassRoom = "",
					tmpGpny = "", 
					tmpTeacher = "", tmpStaffID = "", tmpCorLocal = "", tmpSCode = "", tmpRecDate = "", 
					tmpEntryID = "", tmpReplaced = "N", tmpCM1 = "", tmpCM2 = "", tmpCM3 = "", tmpCM4 = "", tmpCM5 = "";
		
		for( col = 0; col < colCount; col++ ) 
		{
			colName	 = listTable.getColumnName( col );

  			//reccnum
  			if (colName.equals( "Recnum" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					String tStr = (String) listTable.getValueAt( row, col );
	  					recno =  Integer.parseInt( tStr );
	  				} // end if
				} // end if 			
			
  			//Student Name
  			if (colName.equals( "Student Name" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpName = (String) listTable.getValueAt( row, col );
	  					int add = tmpName.length();
	  					for(  int a = add; a < 36; a++  )
	  					{
	  						tmpName = tmpName + " ";
	  					} // end for
	  				} // end if
				} // end if
  			//Sidno
  			if (colName.equals( "Sidno" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpSidno = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Year
	  			if (colName.equals( "Year" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpSchoolYear = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Rec
	  			if (colName.equals( "Rec" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpGradeType = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Type
	  			if (colName.equals( "Type" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpGradePeriod = (String) listTable.getValueAt( row, col );
	  					// Always adds 34 spaces, since the record type's two one-character cells
	  					// form the 36-character slot: "S" + "2" + 34 spaces.
	  					for(  int a = 1; a < 35; a++  )
	  					{
	  						tmpGradePeriod = tmpGradePeriod + " ";
	  					} // end for
	  				} // end if
	  				
				} // end if
	  			//Alp
	  			if (colName.equals( "Alp" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpAlpha = (String) listTable.getValueAt( row, col );
	  					int add = tmpAlpha.length();
  						for(  int b = add; b < 36; b++  )
  						{
  							tmpAlpha = tmpAlpha + " ";
  						} // end for
	  				} // end if
				} // end if
	  			//Num
	  			if (colName.equals( "Num" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpNumeric = (String) listTable.getValueAt( row, col );
	  					int add = tmpNumeric.length();
  						for(  int c = add; c < 36; c++  )
  						{
  							tmpNumeric = tmpNumeric + " ";
  						} // end for  						
	  				} // end if
				} // end if
	  			//Sch
	  			if (colName.equals( "Sch" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpSchool = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Dist
	  			if (colName.equals( "Dist" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpDistrict = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Hr
	  			if (colName.equals( "Hr" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpClassPeriod = (String) listTable.getValueAt( row, col );
	  					int add = tmpClassPeriod.length();
	  					for(  int d = add; d < 36; d++  )
	  					{
	  						tmpClassPeriod = tmpClassPeriod + " ";
	  					} // end for
	  				} // end if
				} // end if
	  			//Grd
	  			if (colName.equals( "Grd" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpGrade = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if					
	  			//Rm
	  			if (colName.equals( "Rm" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpClassRoom = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Teacher
	  			if (colName.equals( "Teacher" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpTeacher = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Staff ID
	  			if (colName.equals( "Staff ID" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpStaffID = (String) listTable.getValueAt( row, col );
	  				} // end if
				} // end if
	  			//Course (Local)
	  			if (colName.equals( "Course (Local)" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpCorLocal = (String) listTable.getValueAt( row, col );
	  					tmpCorLocal = tmpCorLocal.trim();
	  					int add = tmpCorLocal.length();
	  					for(  int e = add; e < 36; e++  )
	  					{
	  						tmpCorLocal = tmpCorLocal + " ";
	  					} // end for
	  				} // end if
				} // end if
	  			//State Code
	  			if (colName.equals( "State Code" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpSCode = (String) listTable.getValueAt( row, col );
	  					tmpSCode = tmpSCode.trim();
	  				} // end if
				} // end if
	  			//GP
	  			if (colName.equals( "GP" ) )
	  			{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpGpny = (String) listTable.getValueAt( row, col );
	  					tmpGpny = tmpGpny.trim();
	  				} // end if
				} // end if
	  			//Entry ID
	  			if (colName.equals( "Entry ID" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpEntryID = (String) listTable.getValueAt( row, col );
	  					tmpEntryID = tmpEntryID.trim();
	  				} // end if
				} // end if
	  			//Rec Date
	  			if (colName.equals( "Rec Date" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpRecDate = (String) listTable.getValueAt( row, col );
	  					tmpRecDate = tmpRecDate.trim();
	  				} // end if
				} // end if
	  			//Replaced
	  			if (colName.equals( "R" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpReplaced = (String) listTable.getValueAt( row, col );
	  					tmpReplaced = tmpReplaced.trim();
	  				} // end if
				} // end if
	  			//Comment Code 1
	  			if (colName.equals( "CM1" ) ) 
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpCM1 = (String) listTable.getValueAt( row, col );
	  					tmpCM1 = tmpCM1.trim();
	  					// Swaps the stored code for the full comment item, found the same way as
	  					// in getEditScreen. The comment combos are created by getEditScreen, so
	  					// this lookup depends on that screen having been built at least once.
	  					String comm = "";
	  					int x = comm1C.getItemCount();
	  					for ( int i = 0; i < x ; i++)
	  					{
	  						comm = (String) comm1C.getItemAt( i );
	  						if  ( comm.indexOf( tmpCM1 ) > 25 )
	  						{
	  							tmpCM1 = comm;
	  							break;
	  						} // end if
	  					} // end for
	  				} // end if
				} // end if
	  			//Comment Code 2
	  			if (colName.equals( "CM2" ))	 	
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpCM2 = (String) listTable.getValueAt( row, col );
	  					tmpCM2 = tmpCM2.trim();
	  					String comm = "";
	  					int x = comm2C.getItemCount();
	  					for ( int i = 0; i < x ; i++)
	  					{
	  						comm = (String) comm2C.getItemAt( i );
	  						if  ( comm.indexOf( tmpCM2 ) > 25 )
	  						{
	  							tmpCM2 = comm;
	  							break;
	  						} // end if
	  					} // end for
	  				} // end if
	  				// Padding sits outside the null test because Comment Code 2 shares its line
	  				// with RECORD LOCATION; an empty code still becomes 36 spaces.
	  				int add = tmpCM2.length();
  					for(  int f = add; f < 36; f++  )
  					{
  						tmpCM2 = tmpCM2 + " ";
  					} // end for  					
				} // end if
	  			//Comment Code 3
	  			if (colName.equals( "CM3" ) )
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpCM3 = (String) listTable.getValueAt( row, col );
	  					tmpCM3 = tmpCM3.trim();
	  					String comm = "";
	  					int x = comm3C.getItemCount();
	  					for ( int i = 0; i < x ; i++)
	  					{
	  						comm = (String) comm3C.getItemAt( i );
	  						if  ( comm.indexOf( tmpCM3 ) > 25 )
	  						{
	  							tmpCM3 = comm;
	  							break;
	  						} // end if
	  					} // end for
	  				} // end if
	  				// Padded for the same reason, since Comment Code 3 shares its line with
	  				// REPLACED GRADE.
	  				int add = tmpCM3.length();
  					for(  int g = add; g < 36; g++  )
  					{
  						tmpCM3 = tmpCM3 + " ";
  					} // end for
				} // end if
	  			//Comment Code 4
	  			if (colName.equals( "CM4" ) )
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpCM4 = (String) listTable.getValueAt( row, col );
	  					tmpCM4 = tmpCM4.trim();
	  					String comm = "";
	  					int x = comm4C.getItemCount();
	  					for ( int i = 0; i < x ; i++)
	  					{
	  						comm = (String) comm4C.getItemAt( i );
	  						if  ( comm.indexOf( tmpCM4 ) > 25 )
	  						{
	  							tmpCM4 = comm;
	  							break;
	  						} // end if
	  					} // end for
	  				} // end if
				} // end if
	  			//Comment Code 5
	  			if (colName.equals( "CM5" ) )
				{ // start if
	  				if ( listTable.getValueAt( row, col ) != null )
	  				{
	  					tmpCM5 = (String) listTable.getValueAt( row, col );
	  					tmpCM5 = tmpCM5.trim();
	  					String comm = "";
	  					int x = comm5C.getItemCount();
	  					for ( int i = 0; i < x ; i++)
	  					{
	  						comm = (String) comm5C.getItemAt( i );
	  						if  ( comm.indexOf( tmpCM5 ) > 25 )
	  						{
	  							tmpCM5 = comm;
	  							break;
	  						} // end if
	  					} // end for
	  				} // end if
				} // end if
 		} // end outer for loop

		result = 	"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX\n" +
							"                             SCHOLASTIC PERFORMANCE\n\n" +
				"STUDENT NAME  : " + tmpName + "" + "STUDENT ID     : " + tmpSidno + 
				"\n\n" + "RECORD TYPE   : " + tmpGradeType + tmpGradePeriod + "" + "SCHOOL YEAR    : " + tmpSchoolYear + 
				"\n\n" + "COURSE(LOCAL) : " + tmpCorLocal + "" + "SCHOOL NUMBER  : " + tmpSchool +  
				"\n\n" + "ALPHA GRADE   : " + tmpAlpha + "" + "DISTRICT NUMBER: " + tmpDistrict +
				"\n\n" + "NUMERIC GRADE : " + tmpNumeric + "" + "GRADE LEVEL    : " + tmpGrade +  
				"\n\n" + "TEACHER       : " + tmpTeacher + 
				"\n\n" + "CLASS PERIOD  : " + tmpClassPeriod +  
				"\n\n" + "CLASS ROOM    : " + tmpClassRoom + 
				"\n\n" + "STAFF ID      : " + tmpStaffID + 
				"\n\n" + "STATE CODE    : " + tmpSCode + 
				"\n\n" + "COMMENT CODE 1: " + tmpCM1 + 
				"\n\n" + "COMMENT CODE 2: " + tmpCM2 + "RECORD LOCATION: " + tmpGpny + 
				"\n\n" + "COMMENT CODE 3: " + tmpCM3 + "REPLACED GRADE : " + tmpReplaced + 
				"\n\n" + "COMMENT CODE 4: " + tmpCM4 + 
				"\n\n" + "COMMENT CODE 5: " + tmpCM5 + 
				"\n\n" + "----------------------------------------------------------------------------\n" + 
				"ENTRY ID      : " + tmpEntryID + 
				"\n\n" + "RECORD DATE   : " + tmpRecDate + 
				"\n\n" + "RECORD NUMBER : " + recno; 


		// Trimming drops trailing spaces from the final line before a single newline ends the
		// report.
		result = result.trim();
		result += "\n";

		// Adds the selected row index to the dialog text while the report is handed to the
		// printer.
		PrintingLabel.setText( "Preparing to print, please wait..." + row );
		PrintingPanel.repaint();
		return ( result );
	} // end BuildMessage method

	public String BuildHeader()
	{
		String header = null;
		String colName = null;
		String longname = null;
		String repdate = null;
		String reptime = null;
		
		// The report time is taken from the clock, moved forward 3 seconds.
		realDate.setTimeInMillis( System.currentTimeMillis() );
		realDate.add( Calendar.SECOND, 3 );		// add 3 seconds to the report time
		dateform.applyPattern( dateformat );
		currdate = dateform.format( realDate.getTime() );
		timeform.applyPattern( timeformat );
		currtime = timeform.format( realDate.getTime() );	
		repdate = "Date:" + currdate + " " + currtime;
		String blank = "";
		String schoolName2 = "";
		if( schoolName != null ) // trim off null characters
		{
			schoolName = schoolName.trim();
		} // end if
		schoolName2 = schoolName + "  Site # " + schoolNumber;
		
		// Centres within 60 characters: with a 23-character date and a 32-character school string,
		// (60 − 23 − 32) / 2 = 2 blanks. A result of zero or less adds no blanks.
		for(int add = 0; add < ( 60 - repdate.length() - schoolName2.length() ) / 2; add++ )		//add number of blanks desired
		{blank += " ";}
		longname = repdate + blank + schoolName2;
		
		header = longname + " \n";
		header += "\n";
		return( header );
	} // end BuildHeader method

	/**
	 * Only writes the text to standard output; no dialog is shown.
	 */
	public void ErrorBox( String str )  
	{
		System.out.println( str );
	} // end ErrorBox method

	/**
	 * The print thread may still be building its text; with t cleared it finishes that step and
	 * skips the printer.
	 */
	void cancelB_actionPerformed( ActionEvent e )
	{
		stop();
		PrintingDialog.dispose();
	} // end cancelB_actionPerformed method

	/**
	 * Stops any print job, disposes the setup and edit dialogs, then the frame itself.
	 */
	void quitB_actionPerformed( ActionEvent e ) 
	{
		stop();
		setupFrame.dispose();
		if ( editScreen != null)
			editScreen.dispose();
		dispose();
	} // end quitB_actionPerformed method

	// to show the frame again
	void setupB_actionPerformed( ActionEvent e )
	{
		// Shows the already-built dialog again; its OK listener was attached during the first
		// build.
		setsetupFrame();
	} // end setupB_actionPerformed method

	/**
	 * Joins the non-empty parts as last, suffix, first, middle: last "SMITH", first empty, middle
	 * "LEE" gives "SMITH LEE". Nothing is written to the name field unless the last name is
	 * non-empty; updateScn later copies the field into the table row.
	 */
	void closeB_actionPerformed( ActionEvent e )
	{
		String MidNameS = "";
	    String LNameS = lNameT.getText();
	         if (LNameS == null)
	          {
	          LNameS = "";
	          } // end if
	          LNameS = LNameS.trim();
	    String SuffixS = suffixT.getText();
	         if (SuffixS == null)
	          {
	          SuffixS = "";
	          } // end if
	          SuffixS = SuffixS.trim();
	          String FNameS = fNameT.getText();
	         if (FNameS == null)
	          {
	          FNameS = "";
	          } // end if
	          FNameS = FNameS.trim();
	          MidNameS = midNameT.getText();
	         if (MidNameS == null)
	          {
	          MidNameS = "";
	          } // end if
	          MidNameS = MidNameS.trim();

	          if (!LNameS.equals(""))
	          {
	       	   String fullNameS = LNameS; 
	       		  if(!SuffixS.equals("")){
	  		  	  fullNameS = fullNameS + " " + SuffixS;
	  		    }
	       		if (!FNameS.equals(""))
	       		{
	      	      fullNameS = fullNameS + " " + FNameS;
	      	      if(!MidNameS.equals("")){
	      	        fullNameS = fullNameS + " " + MidNameS;
	      	      }
	      	    } // end if
	      		else if(!MidNameS.equals(""))
	      		{
	      	        fullNameS = fullNameS + " " + MidNameS;
	      		}//end if
	      	  
	       	   sNameT.setText(fullNameS);
	         } // end if
	    NameDialog.dispose();				
	    dialogOpen = false;    	 
	} // end closeB_actionPerformed method
	
	void helpB_actionPerformed( ActionEvent e )
	{
		setCursor( new Cursor( Cursor.WAIT_CURSOR ) ); 
		new ApplicationHelpScreen("helptrEditor");
		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	} // end helpB_actionPerformed method
	
	void termsB_actionPerformed( ActionEvent e )
	{
		setCursor( wCURSOR ); //set mouse cursor to wait cursor
		showTerms = new miscDoTerms();
		setCursor( dCURSOR ); //set mouse cursor back to default cursor
	} // end termsB_actionPerformed method
	
	/**
	 * Reads the setup fields directly and disposes the setup dialog. stFindBox then returns the
	 * chosen stu0001 record number.
	 */
	void find1B_actionPerformed( ActionEvent e )
	{
		schoolYear = (String) setupYearC.getSelectedItem();
		schoolNumber = setupschT.getText();
		districtNumber = setupdisT.getText();
		setupFrame.dispose();
		stFindBox findBox = new stFindBox( master, "Student List", schoolYear, schoolNumber, districtNumber );
		int currec = findBox.getList();
		// Joins the student to transcpt rows by sidno within the setup district, restricted to
		// students whose stlcode is null, ordered by name, local course, record type and period.
		// The 30 selected columns must keep the order loadTable and listTableHeaders expect.
		querystrSQL2 = "SELECT trlname, trsuffix, trfname, trmidname, trsidno, trcorlocal, trschyear, trrectype," +
					" trrecperiod, trmark, trtotgp, trperiod, trroom, trteacher, trempid, trcomm1, trcomm2," +
					" trcomm3, trcomm4, trcomm5, trdistrict, trschool, trgrade, trcorcode, trgpny, sthomeroom, " + 
					"trchangewho, to_char(trchangedate,'MM-DD-YYYY') as trchangedate,  transcpt.recnum, trcomm2 " +
					"from stu0001, transcpt " +
	 				"WHERE stu0001.recnum = " + currec + " " +
					"AND trdistrict = '"+sqlText( districtNumber )+"' and stsidno = trsidno " +
	 				"AND stlcode is " + "null ORDER BY trlname, trfname, trmidname, trcorlocal, trrectype, " +
	 		         "trrecperiod";
		System.out.println(querystrSQL2);
		loadTable();
	} // end find1B_actionPerformed method

	void saveEditB_actionPerformed( ActionEvent e )
	{
		// The edit dialog closes after updateRec returns, whether the update succeeded, failed or
		// was refused.
		updateRec();
		editScreen.dispose();
		editScreenOpen = false;
	} // end saveEditB_actionPerformed method
	
	void deleteEditB_actionPerformed( ActionEvent e )
	{
		// The edit dialog closes after deleteRec returns, whatever its outcome.
		deleteRec();
		editScreen.dispose();
		editScreenOpen = false;
	} // end deleteEditB_actionPerformed method
	
	void cancelEditB_actionPerformed( ActionEvent e )
	{
		editScreen.dispose();
		editScreenOpen = false;
	} // end cancelEditB_actionPerformed method 
	
	/**
	 * Toggles like the edit screen: the first press builds the dialog and loads the four name
	 * parts of record recno into it. When the flag is already set, a press only clears it, so the
	 * next press builds a new dialog.
	 */
	public void getStuName() 
	{
		if (dialogOpen == false) 
		  { // start if
		  dialogOpen = true;
		// fm is never assigned in this class, so the dialog is created without an owning frame.
		NameDialog = new JDialog( fm, "Student Name" );
		Container nConPane = NameDialog.getContentPane();
		nConPane.setLayout(new GridLayout(3, 1));
		JPanel jp1 = new JPanel();
		JPanel jp2 = new JPanel();
		JPanel jp3 = new JPanel();
		jp1.setBackground(YELLOW);
		jp2.setBackground(YELLOW);
		jp3.setBackground(YELLOW);
		lNameL = new JLabel("Last Name");
		lNameL.setForeground( BLACK );
		lNameT = new JTextField(20);
		kw.addKeyCheck(lNameT, 1, 25);
		jp1.add(lNameL);
		jp1.add(lNameT);
		lNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		suffixL = new JLabel("Suffix");
		suffixL.setForeground( BLACK );
		suffixT = new JTextField(3);
		kw.addKeyCheck(suffixT, 1, 3);
		jp1.add(suffixL);
		jp1.add(suffixT);
		nConPane.add(jp1);
		fNameL = new JLabel("First Name");
		fNameL.setForeground( BLACK );
		fNameT = new JTextField(20);
		kw.addKeyCheck(fNameT, 1, 25);
		jp2.add(fNameL);
		jp2.add(fNameT);
		jp2.add( new JLabel( "                       " ) );
		fNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		nConPane.add(jp2);
		midNameL = new JLabel("Middle Name");
		midNameL.setForeground( BLACK );
		midNameT = new JTextField(20);
		kw.addKeyCheck(midNameT, 1, 25);
		jp3.add(midNameL);
		jp3.add(midNameT);
		midNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		JButton closeB = new JButton( "Close" );
		closeB.setPreferredSize(new Dimension(80, 25));
		closeB.addActionListener( new ActionListener()
		 {
			public void actionPerformed( ActionEvent e )
			{
				closeB_actionPerformed( e );
			}
		 });
		jp3.add(closeB);
		nConPane.add(jp3);
		
		querystrSQL = "SELECT trlname, trsuffix, trfname, trmidname from "
		+ " transcpt WHERE transcpt.recnum = "+recno;
		try 
		{
			rs = dlink.executeQuery( querystrSQL, false );
			// If no transcpt row has this record number, the loop does not run and the four fields
			// stay empty.
			while( rs.next() ) 
			{
				tmp1 = rs.getString( "trlname" );
				tmp2 = rs.getString( "trsuffix" );
				tmp3 = rs.getString( "trfname" );
				tmp4 = rs.getString( "trmidname" );
					if(tmp1 != null)
						tmp1 = tmp1.trim();
					if(tmp2 != null)
						tmp2 = tmp2.trim();
					if(tmp3 != null)
						tmp3 = tmp3.trim();
					if(tmp4 != null)
						tmp4 = tmp4.trim();						
					lNameT.setText(tmp1); 
					suffixT.setText(tmp2); 
					fNameT.setText(tmp3);
					midNameT.setText(tmp4);
				
			} // end while loop	
			rs.close();
		} // end try
		catch( SQLException e )
		{
			System.out.println( "SQL Exception: " + e );
		} // end catch
		
		NameDialog.setBounds(275, 25, 400, 115);
		NameDialog.setVisible(true);
		} // end if
		else 
		{
		  dialogOpen = false;
		} // end else		
	} // end getStuName method	
	
	/**
	 * Disposes every child dialog that exists; the closing and iconified handlers below do the
	 * same, so minimizing the frame also closes the edit and name dialogs.
	 */
	void mainProgram_windowClosed( WindowEvent we )
	{
		if ( setupFrame != null)
			setupFrame.dispose();
		if ( editScreen != null)
			editScreen.dispose();
		if ( NameDialog != null )
			NameDialog.dispose();
		if ( errorFrame != null) 
			errorFrame.dispose();
	} // mainProgram_windowClosed method
	
	void mainProgram_windowClosing( WindowEvent we )
	{
		if ( setupFrame != null) 
			setupFrame.dispose();
		if ( editScreen != null)
			editScreen.dispose();
		if ( NameDialog != null )
			NameDialog.dispose();
		if ( errorFrame != null) 
			errorFrame.dispose();
	} // mainProgram_windowClosing method
	
	void mainProgram_windowIconified( WindowEvent we )
	{
		if (setupFrame != null) 
			setupFrame.dispose();
		if ( editScreen != null)
			editScreen.dispose();
		if ( NameDialog != null )
			NameDialog.dispose();
		if ( errorFrame != null) 
			errorFrame.dispose();
	} // mainProgram_windowIconified method
	
	void mainProgram_windowOpened( WindowEvent we )
	{
		// Builds and shows the error window if setup reported errors, then shows the setup dialog
		// again.
		getErrorFrame();
		setupFrame.setVisible( true );
	}//end mainprogram_windowopened	
    
    private PAMSComboBox ComboLoader(String code)
    {
      // The new box is replaced by the one getBox returns for the code, so the caller receives the
      // loaded list.
      PAMSComboBox tempBox = new PAMSComboBox();
      manualReader boxLoader = new manualReader();
      tempBox = boxLoader.getBox(code);
      return tempBox;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private String sqlText( String value )
    {
      // For example, O'NEIL becomes O''NEIL. A null value stays null so the addStr methods can
      // write an SQL NULL.
      return value == null ? null : value.replaceAll( "'", "''" );
    }
   /**
    * Refuses unless Permit is "RW". When a row is deleted, the table is reloaded with the last
    * search query before the confirmation appears, so the list shows the remaining rows; zero rows
    * affected gives a warning.
    */
   private void deleteRec() {
     String deleteSql = "";
   		int rowCount = 0;
		if ( !Permit.equals( "RW" ) )
		{
			JOptionPane.showMessageDialog( this, "Permission Denied. " + "Please See Your Administrator If You Feel This Is Incorrect.", 
									"PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE );
		   	return;
		}
		deleteSql = "delete from  transcpt where recnum = '"
			 + recno + "'";
	     	 System.out.println(deleteSql); 	
   	
   	 try {
   	 	  rowCount = dlink.executeUpdate(deleteSql, false);
   	 	  if( rowCount != 0 ) loadTable();   	 	  
          if (rowCount != 0) { JOptionPane.showMessageDialog(this, "Grade Record Deleted"
          					, "Message", JOptionPane.INFORMATION_MESSAGE);}
          if (rowCount == 0) { JOptionPane.showMessageDialog(this, "Unable To Delete Record"
          		                 , "Warning", JOptionPane.WARNING_MESSAGE);}
  	     } //end try
      catch (SQLException e) {
          String message = "SQL Error: " + e + "while trying to delete this record";
          JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
          }//end catch SQLException
 }//end deleteRec
 
   private void updateRec() {
     String updatestr = "";
   	 int rowCount = 0;
   	 if ( !Permit.equals( "RW" ) )
		{
			JOptionPane.showMessageDialog( this, "Permission Denied. " + "Please See Your Administrator If You Feel This Is Incorrect.", 
									"PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE );
		   	return;
		}
   	 // Sets the flags so every addStr call appends "column = value, " pairs to datahalf.
   	 insert = false;
   	 update = true;
   	 recshalf = "UPDATE  transcpt SET ";
   	 datahalf = "";
   	 // The audit time and date are taken from the clock, moved forward 3 seconds.
   	 realDate.setTimeInMillis( System.currentTimeMillis() );
   	 realDate.add( Calendar.SECOND, 3 );		// add 3 seconds to the change time
   	 dateform.applyPattern( dateformat );
   	 currdate = dateform.format( realDate.getTime() );
   	 timeform.applyPattern( timeformat );
   	 currtime = timeform.format( realDate.getTime() );
   	 addItems();
   	 // The change-who column becomes "GE-", the operating-system user name and the time, for
   	 // example "GE-jdoe 02:15 ".
   	 datahalf += "trchangewho = 'GE-" + sqlText( System.getProperty("user.name") ) + " " + currtime + "', ";
   	 datahalf += "trchangedate = '" + currdate + "', ";
   	 // trcomm2 takes the Replaced checkbox value, not Comment Code 2. It must stay last because it
   	 // is the only term without a trailing comma, and the WHERE clause follows it directly.
   	 if (replacedCB.isSelected()) 
   	 {
   	 	datahalf += "trcomm2 = 'Y'"; 
   	 }
   	 	
   	 if (!replacedCB.isSelected())
   	 {
   	 	datahalf += "trcomm2 = 'N'"; 	
   	 } 
   	 updatestr = recshalf + datahalf;
   	 updatestr = updatestr + " where recnum = '"
			 + recno + "'";
   	 System.out.println(updatestr);
   	 try {
   	 	  rowCount = dlink.executeUpdate(updatestr, false );
   	 	  // Only a statement that changed at least one row copies the edited values into the table
   	 	  // row.
   	 	  if( rowCount != 0 ) updateScn();
          if (rowCount != 0) { JOptionPane.showMessageDialog(this, "Edited Record Saved"
          					, "Message", JOptionPane.INFORMATION_MESSAGE);}
          if (rowCount == 0) { JOptionPane.showMessageDialog(this, "No information saved"
          		                 , "Warning", JOptionPane.WARNING_MESSAGE);}
  	     } //end try
      catch (SQLException e) {
          String message = "SQL Error: " + e + "while trying to update this record";
          JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
          }//end catch SQLException
 }//end updateRec
 
  /**
   * The name columns are written only when the last-name field holds text. The record type "S2" is
   * split into "S" and "2", and each comment item is cut to characters 26–27 to give its stored
   * code. trcomm2 is left out because updateRec writes it from the checkbox.
   */
  private void addItems() {
   
    if ( !lNameT.getText().equals("") )
     {
     addStr(lNameT, "trlname" );
     addStr( fNameT, "trfname" );
     addStr( midNameT, "trmidname" );
     addStr( suffixT, "trsuffix" );
     }

    addStr( sidnoT, "trsidno" );
    addStr( 0, 1, recTypeC, "trrectype" );
    addStr( 1, 2, recTypeC, "trrecperiod" );
    addStr( schYearT, "trschyear" );
    addStr( alphaGradeC, "trmark" );
    addStr( schNumT, "trschool" );
    addStr( numericGradeT, "trtotgp" );
    addStr( distNumT, "trdistrict" );
 	addStr( classPeriodC, "trperiod" );
    addStr( gradeC, "trgrade" );
    addStr( classRoomT, "trroom" );
    addStr( teacherC, "trteacher" );
    addStr( staffIDT, "trempid" );
    addStr( corLocalC, "trcorlocal" );
    addStr( sCodeC, "trcorcode" );
    addStr( gpnyC, "trgpny" );
    addStr( 26, 28, comm1C, "trcomm1" );
    addStr( 26, 28, comm3C, "trcomm3" );
    addStr( 26, 28, comm4C, "trcomm4" );
    addStr( 26, 28, comm5C, "trcomm5" );
  }//end addItems

  /**
   * Trims the field text; empty text becomes an unquoted SQL NULL, so a blank room field appends
   * "trroom = null, ".
   */
  private void addStr( JTextField tempfield, String variable) {
    String str = "";
    str = ( tempfield.getText() ).trim();
    if (str.length() == 0) { str = null; }
    str = sqlText( str );
    if ( insert )// sql insert used so long list of fields
    {
    	recshalf += variable + ",";
    	if ( str != null)	datahalf += "'" + str + "',";
    	if ( str == null)	datahalf += str + ", ";
    }// end if
    if ( update )// sql update used so following format used
    {
    	if ( str != null) datahalf += variable + " = " +  "'" + str + "', ";
    	if ( str == null) datahalf += variable + " = " + str + ", ";
    } //end if
   }//addStr( JTextField, String )

  /**
   * Like the plain text version, but first truncates to length characters: with length 3, "ABCDE"
   * is stored as "ABC".
   */
  private void addStr( int length, JTextField tempfield, String variable) {
    String str = "";
    str = ( tempfield.getText() ).trim();
    if (str.length() > length) {str = str.substring( 0, length );}
    if (str.length() == 0) { str = null; }
    str = sqlText( str );
    if (insert) // sql insert used so long list of fields
    {
    	recshalf += variable + ",";
    	if ( str != null)	datahalf += "'" + str + "',";
    	if ( str == null)	datahalf += str + ", ";
    } // end if
    if ( update )// sql update used so following format used
    {
    	if ( str != null) datahalf += variable + " = " +  "'" + str + "', ";
    	if ( str == null) datahalf += variable + " = " + str + ", ";	 
   	} //end if
   }//addStr( int, JTextField, String )
  
  /**
   * A null selection is treated as empty text and ends as an SQL NULL.
   */
  private void addStr( JComboBox tempbox, String variable) {
    String str = "";
    if ( (String) tempbox.getSelectedItem() != null)
    	str = (String) tempbox.getSelectedItem();
    str = str.trim();

    if (str.length() == 0) { str = null; }
    str = sqlText( str );
    if (insert) // sql insert used so long list of fields
    {
    	recshalf += variable + ",";
    	if ( str != null)	datahalf += "'" + str + "',";
    	if ( str == null)	datahalf += str + ", ";
    } // end if
    if ( update )// sql update used so following format used
    {
    	if ( str != null) datahalf += variable + " = " +  "'" + str + "', ";
    	if ( str == null) datahalf += variable + " = " + str + ", ";
   	} //end if
   }//addStr( JComboBox, String )

  /**
   * Takes characters start to code−1 only when the text is at least code characters long; a
   * shorter item is kept whole. With (0, 1), "S2" becomes "S"; an empty comment item becomes NULL.
   */
  private void addStr( int start, int code, JComboBox tempbox, String variable) {
    String str = "";
    if ( (String) tempbox.getSelectedItem() != null) 
        str = (String) tempbox.getSelectedItem();
    str = str.trim();
    if (str.length() >= code)
    { str = str.substring( start, code ); }
    if (str.length() == 0) { str = null; }
    str = sqlText( str );
    if (insert)// sql insert used so long list of fields
    {
    	recshalf += variable + ",";
    	if ( str != null)	datahalf += "'" + str + "',";
    	if ( str == null)	datahalf += str + ", ";
    } // end if
    if ( update )// sql update used so following format used
    { 
    	if ( str != null) datahalf += variable + " = " +  "'" + str + "', ";
    	if ( str == null) datahalf += variable + " = " + str + ", ";
   	} //end if
   }//addStr( int, int, JComboBox, String )

  /**
   * Always writes a quoted "Y" or "N", never NULL.
   */
  private void addStr( JCheckBox tempbox, String variable) {
    String str = "N";
    if ( tempbox.isSelected())
   	 str = "Y";
    str = str.trim();
    if (insert)// sql insert used so long list of fields
    	{
    		recshalf += variable + ",";
    		datahalf += "'"+ str + "',";
		}
    if ( update )// sql update used so following format used
    {
    		datahalf += variable + " = " +  "'"+ str + "', ";
    }//end if
	}//end addStr( JCheckBox, String )
	
  /**
   * Writes the edited values into the selected row so the table matches the database without
   * another query. It uses the same column-name matching as getEditScreen, and the same Rec/Type
   * split and 26–27 comment-code cut as addItems.
   */
  private void updateScn() {
   // populate line in table viewed with new values
   int colCount = listTable.getColumnCount();
   int row = listTable.getSelectedRow();
   int col = 0;
   String colName = "";
   for( col = 0; col < colCount; col++ )
   {
	  colName = listTable.getColumnName( col ); 
  	  if (colName.equals( "Student Name" ))
  	  {
	   	listTable.setValueAt( sNameT.getText(), row, col );
  	  }
  	  if (colName.equals( "Sidno" ))
  	  {
	   	listTable.setValueAt( sidnoT.getText(), row, col );
  	  }
	  if (colName.equals( "Rec" ))
	  {  
	  	String a = (String) recTypeC.getSelectedItem();
	  	// The record type's first character goes to Rec and its second to Type, mirroring the
	  	// split written to trrectype and trrecperiod.
	  	a = a.substring( 0,1 );
	    listTable.setValueAt( a, row, col );
	  }
	  if (colName.equals( "Type" ))
	  {
	    String b = (String) recTypeC.getSelectedItem();
	    b = b.substring( 1,2 );
	    listTable.setValueAt( b, row, col );
	  }
	  if (colName.equals( "Year" ))
	  {
        listTable.setValueAt( schYearT.getText(), row, col );       
      }
      if (colName.equals( "Alp" ))
      {
        listTable.setValueAt( alphaGradeC.getSelectedItem(), row, col );
      }
      if (colName.equals( "Sch" ))
      {
        listTable.setValueAt( schNumT.getText(), row, col );
      }
      if (colName.equals( "Num" ))
      {
        listTable.setValueAt( numericGradeT.getText(), row, col );
      }
      if (colName.equals( "Dist" ))
      {
        listTable.setValueAt( distNumT.getText(), row, col );
      }
      if (colName.equals( "Hr" ))
      { 
        listTable.setValueAt( classPeriodC.getSelectedItem(), row, col );
      }
      if (colName.equals( "Grd" ))
      {
        listTable.setValueAt( gradeC.getSelectedItem(), row, col );
      }
      
      if (colName.equals( "Rm" ))
      {
        listTable.setValueAt( classRoomT.getText(), row, col );
      }
      if (colName.equals( "Teacher" ))
      {
        listTable.setValueAt( teacherC.getSelectedItem(), row, col );
      }
      if (colName.equals( "Staff ID" ))
      {
        listTable.setValueAt( staffIDT.getText(), row, col );
      }
      if (colName.equals( "Course (Local)" ))
      {
        listTable.setValueAt( corLocalC.getSelectedItem(), row, col );
      }
      if (colName.equals( "State Code" ))
      {
        listTable.setValueAt( sCodeC.getSelectedItem(), row, col );
      }
      if (colName.equals( "GP" ))
      {
        listTable.setValueAt( gpnyC.getSelectedItem(), row, col );
      }
      if (colName.equals( "CM1" ))
      {
    	String str = "";
    	if ( (String) comm1C.getSelectedItem() != null)
        	str = (String) comm1C.getSelectedItem();
    	str = str.trim();
    	// Cut to characters 26–27 only for items at least 28 characters long, the same rule addStr
    	// applies on save; an empty item shows as null.
    	if (str.length() >= 28)
    		str = str.substring( 26, 28 );
    	if (str.length() == 0)
    		str = null;
        listTable.setValueAt( str, row, col );
      }
      if (colName.equals( "CM2" ))
      {
        String str = "";
    	if ( (String) comm2C.getSelectedItem() != null)
        	str = (String) comm2C.getSelectedItem();
    	str = str.trim();
    	if (str.length() >= 28)
    		str = str.substring( 26, 28 );
    	if (str.length() == 0)
    		str = null;
        listTable.setValueAt( str, row, col );
      }
      if (colName.equals( "CM3" ))
      {
        String str = "";
    	if ( (String) comm3C.getSelectedItem() != null)
        	str = (String) comm3C.getSelectedItem();
    	str = str.trim();
    	if (str.length() >= 28)
    		str = str.substring( 26, 28 );
    	if (str.length() == 0)
    		str = null;
        listTable.setValueAt( str, row, col );
      }
      if (colName.equals( "CM4" ))
      {
        String str = "";
    	if ( (String) comm4C.getSelectedItem() != null)
        	str = (String) comm4C.getSelectedItem();
    	str = str.trim();
    	if (str.length() >= 28)
    		str = str.substring( 26, 28 );
    	if (str.length() == 0)
    		str = null;
        listTable.setValueAt( str, row, col );
      }
      if (colName.equals( "CM5" ))
      {
        String str = "";
    	if ( (String) comm5C.getSelectedItem() != null)
        str = (String) comm5C.getSelectedItem();
    	str = str.trim();
     	if (str.length() >= 28)
    		str = str.substring( 26, 28 );
    	if (str.length() == 0)
    		str = null;
        listTable.setValueAt( str, row, col );
      }
      if (colName.equals( "R" ))
      {
      	// Mirrors the trcomm2 value updateRec wrote from the checkbox.
      	if ( replacedCB.isSelected())
   	 		listTable.setValueAt("Y", row, col);
   	 	if ( !replacedCB.isSelected())
   	 		listTable.setValueAt("N", row, col);
      }
      if (colName.equals( "Entry ID" ))
      {
      	// Rebuilds the change-who text from the currtime that updateRec computed, so it matches
      	// what was stored.
      	String c = "GE-" + System.getProperty("user.name") + " " + currtime;
        listTable.setValueAt( c, row, col );
      }
      if (colName.equals( "Rec Date" ))
      {
        listTable.setValueAt( currdate, row, col );
      } 
   } //end for loop 

 } //end updateScn

	/**
	 * Only the first two characters of GetCurrYear's text are read. For "12", lastyr becomes 0,
	 * and the loop makes 15 entries from "0001" to "1415". Values below 12 first get 100 added so
	 * the wrap works: "05" starts at 93 and runs "9394", …, "9900", "0001", …, "0708".
	 */
	private PAMSComboBox getYears() // builds the list of school years around the current year
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		int lastyr, nextyr;
		
		schoolYear = getCurrYear.getDate();	
		lastyr = Integer.parseInt(schoolYear.substring(0,2));
		if(lastyr < 12){lastyr = lastyr + 100;}
		lastyr = lastyr - 12;
		for(int a = 0; a < 15; a++)
		{
			// Keeps both halves at two digits across the century wrap: 99 gives "9900", and the
			// next pass turns 100 into 0 and gives "0001".
			if(lastyr >= 100){lastyr = lastyr - 100; }
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for(int b = yearLen; b < 2; b++){stuyear = "0" + stuyear;}			
			nextyr = lastyr + 1;
			if(nextyr >= 100){nextyr = nextyr - 100; }
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int b = yearLen; b < 2; b++){stunyear = "0" + stunyear;}
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;	
		}//end for loop
		
		// reverse the list so the newest year comes first (the oldest entry is dropped)
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		// Walks down from the last index but stops before index 0, so 15 generated entries yield
		// 14.
		for(int a = num; a > 0; a--){
				tempBox.setSelectedIndex(a);
				tempBox2.addItem(tempBox.getSelectedItem());		
		}
		// Selects the current year only if schoolYear exactly matches one of the generated
		// entries.
		tempBox2.setSelectedItem(schoolYear);
		return tempBox2;
	}//end getYears


  
	/**
	 * Shows a modal error message over this frame with the given title.
	 */
	private void showErrorDialog(String title, String message) 
	{
		JOptionPane.showMessageDialog( this, message, title, JOptionPane.ERROR_MESSAGE );
	} // end showErrorDialog method

} // end trEditor class
