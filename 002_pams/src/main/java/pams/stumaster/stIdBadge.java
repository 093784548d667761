/*
 * Builds a full-screen window where a user picks a school year, district and school ranges, a
 * grade range, an as-of date and a file path, then lists the matching students in a sortable table
 * and passes that table and the path to stcreatePhotoFile. The constructor checks access through
 * secadd, loads per-user preferences and calls jbInit, which lays out the frame and opens the
 * modal setup dialog. Pressing Ok in that dialog copies the choices into the shared range fields
 * (scFROM, scTO, DistFROM, DistTO, gradeFROM, gradeTO, schoolYear) and saves some of them as
 * preferences. codeList then builds SQL from those fields, getStus runs it, specialList turns the
 * rows into vectors while a progress dialog shows, and createEditableTable swaps in a new JTable.
 * The order matters: codeList must finish before stcreatePhotoFile is built, because every rebuild
 * replaces myTable.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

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
import java.io.File;
import java.io.IOException;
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
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame adds itself as a mouse listener on its three buttons and as a model listener on each
 * new table. The handler methods at the end of the class have empty bodies.
 */
public class stIdBadge extends JFrame implements TableColumnModelListener, TableModelListener,
	MouseListener{
	
	/**
	 * dLink is the PCLDataLink that setup passes to SetupValue.getSchools. dlink is the DataLink
	 * that getStus and getSite query through. The two names differ only in letter case.
	 */
	PCLDataLink dLink = null;
	DataLink dlink = null;
	JPanel    contentPane;
	Master master;
	Frame thisFrame;
	Container  thisPane;
	/**
	 * The six header names fix the width of every row. createBlankTable and specialList build rows
	 * in this same order, and setColumnSizes styles exactly six columns.
	 */
	Vector    myTblHeadersV = new Vector(1, 1);
	/**
	 * Keyed by district, school, login and "stIdBadge". setup reads it to restore the range
	 * choices, and the Ok handler writes them back.
	 */
	miscPreferences Preference;
	String SkipCodeNo;
	private manualReader manualLoader = new manualReader();

	int    screenHeight;
	int    screenWidth;
	/**
	 * These are filled from secadd only when master.pk is "Y". Otherwise they stay empty and
	 * Permit becomes "RW".
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit = "";
	PAMSButton   setupB;
	PAMSButton   quitB;
	PAMSButton   termsB;
	Choice year;
	Color  greenColor  = new Color (204, 255, 204);
	Color  yellowColor = new Color (250, 251, 206);
	Color  panelbg = new Color (102, 153, 153);
	Color  pinkColor   = new Color (254, 82, 212);
	Color  blueColor   = new Color (204, 255, 255);
	Color  white       = new Color (255, 255, 255);
	Color  black       = new Color (0, 0, 0);
	Color  brightGreen = new Color ( 0, 204, 51 );
	/**
	 * gradeTO, gradeFROM and schoolYear are set only by the Ok handler, so codeList must not run
	 * before Ok has been pressed once.
	 */
	String gradeTO;
	String gradeFROM;
	JTextField dateToC;
	String listName = "";
	/**
	 * Set either by showDate when the as-of field is clicked or by the Ok handler from the field
	 * text.
	 */
	String asOf;
	
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();

	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	String dateFromS;
	String dateToS;
	String schoolYear;
	
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	TableSorter tableSorter;
	/**
	 * Holds myTable.getModel(), which is the TableSorter and not myTblModel. This frame listens
	 * for changes on it.
	 */
	TableModel model;
	Vector districtVectorV;
	Vector siteVectorV;
	
	stSpecialTableModel myTblModel;
	/**
	 * The range bounds start empty. getSite compares scFROM with scTO, and codeList puts all four
	 * into its WHERE clause.
	 */
	String scFROM = "";
	String scTO = "";
	String DistTO = "";
	String DistFROM = "";
	String dateTO;
	String dateFROM;
	String dateOut;
	JLabel  processLabel;
	JProgressBar pbar = new JProgressBar();
	
	/**
	 * processDialog, processPanel, processPanel2, processLabel and pbar are all created fresh in
	 * showProcessingMsg and then driven by specialList's loop.
	 */
	JDialog processDialog;
    JDialog setupDial;
    JDialog setupDial2;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;
    JDialog setupDial1 = new JDialog();
    /**
     * This is true only when master.pk is "Y". setup then limits the district and school choices
     * to the user's own unless the school number is "700".
     */
    private boolean hasKP = false;
    
    
    /**
	* Constructs a new stIdBadge GUI Component.
	* @param m a <code>Master</code> value
	*/
    public stIdBadge(Master m) {
    	// The frame and pane are stored so anonymous listeners, such as the quit and terms
    	// handlers, can reach them.
    	thisFrame = this;
    	thisPane = getContentPane();
    	
    	master = m;
    	// Both links wrap the same master connection.
    	dLink = new PCLDataLink(master.getConnection());
    	dlink = new DataLink(master);
    	// When pk is "Y", the access type and the user's school come from secadd. scFROM is seeded
    	// with the user's school so that getSite has a starting value.
    	if (m.pk.equalsIgnoreCase("Y")){
    		hasKP = true;
 		secadd thisAdd = new secadd(m,"Stu Master","Stumaster");
    		Permit = thisAdd.passType;
    		schoolNumberS = thisAdd.schoolNumberS;
    		schoolDistrictS = thisAdd.schoolDistrictS;
    		scFROM = schoolNumberS;
    		// An access type of "NA" shows a message window and returns before preferences are
    		// loaded and before jbInit runs, so this frame is never laid out or shown.
    		if (Permit.equals("NA")){
    			JDialog messWindow = new JDialog();
    			Container tempCon = messWindow.getContentPane();
    			tempCon.setLayout(new GridLayout (1,1));
    			tempCon.setBackground(panelbg);
    			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
    			tempCon.add(WarningMessage);
    			messWindow.addWindowListener(new StIdBadgeMessWindowListener(this));
    			messWindow.setBounds(150,250,500,50);
    			messWindow.show();
    			return;
    		}
    	}
    	else Permit = "RW";
    	
 		// A second secadd is created on both paths to get the login, district and school that key
 		// the preference store.
 		secadd thisAdd = new secadd(m,"Stu Master","Stumaster");
 		String login = thisAdd.login;
 		String district = thisAdd.schoolDistrictS;
		String school = thisAdd.schoolNumberS;
   Preference = new miscPreferences(district, school, login, "stIdBadge", master.getConnection());
   // checkTable runs here, before setup calls getPreference or the Ok handler calls setPreference.
   Preference.checkTable();
    	// Any exception from jbInit is printed and swallowed, which can leave the frame only
    	// partly built.
    	try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
    }//end Constructor

    private void jbInit() throws Exception{
      //Size the frame to the screen
      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      setSize(screenWidth, screenHeight);
      this.getContentPane().setBackground(panelbg);
      myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      myPanel.setBackground(panelbg);
      myPanel.add(myTablePanel,BorderLayout.CENTER);
      getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
      getContentPane().add(myPanel, BorderLayout.CENTER);
      getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
      
      //load headers
      String[] headers = {"Sidno", "Last Name",
			  		 "First Name","HomeRoom","Gd","DOB"};
      
       // The headers are copied in order: Sidno, Last Name, First Name, HomeRoom, Gd, DOB. This is
       // also the element order of each row from specialList.
       for (int i = 0; i<headers.length; i++){
	    	myTblHeadersV.addElement(headers[i]);
	    }
	    
      //add buttons here with listeners      
      setButtons();
      
      //Make nametable panel
       myTablePanel.setBackground(panelbg);
       
       //Make program name panel
     JLabel nameL = new JLabel("Create ID Badge File", SwingConstants.LEADING);
     nameL.setForeground(Color.red);
     myProgNamePanel.add(nameL);
     myProgNamePanel.setBackground(yellowColor);

    //Make button panel
      myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      
     // This local dateOut is today's date as yyyy-MM-dd and is used only in the title. The field
     // of the same name is not changed.
     String dateOut = getLDate();
     // At this point getSite sees only the constructor's values. With pk set, scFROM holds the
     // user's school and scTO is "", so the title shows "700".
     String currentName = getSite();
     setTitle("Create ID Badge File               Site: " +
		       currentName +
             "                     Date: " +
             dateOut + " stIdBadge   Version:" + version() + "   KLS");
      
	     //Show screen
      myTablePanel.add(myTblScroll, null);
      myTablePanel.setBackground(panelbg);
      myTblScroll.getViewport().add(myTable, null);
    
      // The frame is made visible before setup so it can own the modal dialog. setup's show()
      // blocks until Ok or Cancel closes the dialog, so the window listener below is added only
      // after that.
      setVisible(true);
      
      // A blank two-row table is shown first, so the screen has columns while the setup dialog is
      // open.
      createBlankTable(0);
      setup();
     
      // windowClosing fires whatever the default close operation is. Closing the frame therefore
      // still disposes it even after showProcessingMsg sets DO_NOTHING_ON_CLOSE.
      addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e){
                dispose();
            }
      }); 
      
    }//end jbInit
  
    /* --------------------------------------------------------- */
	/* ------------- CREATING THE BLANK TABLE ------------------*/
	// /* --------------------------------------------------------- */
	
	/**
	 * 
	 * The createBlankTable method shows a table with
	 * two empty rows.
	 * @param i 0 builds and shows the blank table.
	 */
	void createBlankTable(int i){

		try{
	
	    	// With i == 0, each of the two rows gets one empty string per header, which is six
	    	// cells.
	    	Vector colsV = new Vector(1,1);
	    	Vector cols2V = new Vector(1,1);
	    	Vector blankTableV = new Vector(1,1);
	    	colsV = new Vector(1,1);
			
		    // For any i other than 0, both rows stay empty and createEditableTable is not called,
		    // so nothing on screen changes.
		    if (i == 0){
		    	for(int y = 0; y < myTblHeadersV.size(); y++){	
					colsV.addElement("");
					cols2V.addElement("");
				}          
		    }
		 			    		
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

		    if (i == 0) {
		    	createEditableTable(blankTableV);
		    }
		    	
		}catch (Exception clearScnEx){
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+ clearScnEx);
		
		}
	}//end createBlankTable

	/*
	 * The createEditableTable method rebuilds the sortable
	 * table from the given rows and places it in the table panel.
	 */
	void createEditableTable(Vector tablesInfoV) {
		try {
			
			try {
				// The old scroll pane is removed before the new one is added. Any exception is
				// ignored so the rebuild continues.
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}
			
		    // A new JTable is created below, so myTable points to a different object after every
		    // call. Code that kept the old reference would see a stale table.
		    myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			//create table with special model so we don't allow editor to be invoked
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			// The selection mode is set again further down to SINGLE_SELECTION, and that later
			// setting is the one that holds.
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			
			myTable.getColumnModel();
			ListSelectionModel rowSM = myTable.getSelectionModel();
			// This must come after the new JTable exists, because setColumnSizes styles columns 0
			// to 5 of the current myTable.
			setColumnSizes(0);			
			String currentName = getSite();
			System.out.println(currentName);
	       // The title is rebuilt on each refresh so the site name follows the latest scFROM and
	       // scTO.
	       setTitle("Create ID Badge File                    Site: " +
			              currentName +
			             "                 Date: " +
			             getLDate() + "                               Version:" + version() + "  KLS");

			JLabel nameL = new JLabel("Create ID Badge File", SwingConstants.LEADING);
		    // With auto-resize off, the widths from setColumnSizes hold, and a wider table scrolls
		    // horizontally instead of shrinking its columns.
		    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
	       
		   // A new scroll pane is stored in myTblScroll so the next call can remove exactly this
		   // one.
		   myTblScroll = new JScrollPane(myTable,
                    							   ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    							   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
		   myTable.setPreferredScrollableViewportSize(new Dimension(600, 400));
		   
		   myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		   // The row listener skips events while the selection is still adjusting. It reads the
		   // selected row and column into locals only, so selecting a row triggers no further
		   // action.
		   if (ALLOW_ROW_SELECTION) { // true by default
            model = myTable.getModel();
            // This frame becomes a TableModelListener of the sorter, but tableChanged is empty.
            model.addTableModelListener(this);
            rowSM = myTable.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected.");
                    } 
                    else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        int selectedCol = myTable.getSelectedColumn();
                        int rowInd = myTable.getSelectedRow();
                        
                    
                    }
                }
            });

        }
        // The column selection listener follows the same pattern as the row listener and also only
        // reads indexes into locals.
        if (ALLOW_COLUMN_SELECTION) {
            if (ALLOW_ROW_SELECTION) {
             
            }
            ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) return;

                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected.");
                    } 
                    else {
                        int selectedCol = lsm.getMinSelectionIndex();
                        
                        int selectedCol2 = myTable.getSelectedColumn();
                        int selectedRow = myTable.getSelectedRow();
                       
                       
                    }
                }
            });

        }
         // DEBUG is true, so an empty click handler is always attached.
         if (DEBUG) {
            myTable.addMouseListener( new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                }
            });
        }
	    
	    // The new scroll pane is added and then the panel is revalidated and repainted, so the
	    // layout picks it up at once.
	    myTablePanel.add(myTblScroll);
	    myTablePanel.revalidate();
		 myTablePanel.repaint();		
    
        	}catch (Exception allEx){
				System.out.println("in 'createScreensTable35" +
							       "4', exception allEx is: " +
							       allEx);
			}
	
	
	}	//end createEditableTable
	
	/**
	 * The setColumnSizes method sets the widths, colors
	 * and tooltips of the table columns.
	 * @param i an <code>int</code> value
	 */
	   public void setColumnSizes(int i) {

	try {

	    TableColumn column = null;
	    Component comp = null;
	    int headerWidth = 0;
	    int cellWidth = 0;
	    // The outer loop runs once per model column, but each pass restyles the same first six
	    // columns. A table with fewer than six columns makes getColumn throw, and that is caught
	    // and printed below.
	    int numCols = myTable.getModel().getColumnCount();
	    
	   myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	
	    for (int ii = 0; ii < numCols; ii++) {
			
		column = myTable.getColumnModel().getColumn(ii);
		if (column == null) {
		    return;
		}
				
		// Each column gets its own renderer for colour and tooltip. Only the first six colours are
		// used: columns 0 to 2 are blue, 3 and 4 yellow, and 5 green.
		DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[6];
		Color color[] = {blueColor, blueColor, blueColor,
			                 yellowColor, yellowColor, greenColor, greenColor};
		String toolTip[] = {"Student ID Number ", "Student Last Name", "Student First Name", "Homeroom Teacher",
			   "Grade", "Date of Birth"};
	    for(int x = 0; x <6; x++){
	 
	    render [x] = new DefaultTableCellRenderer();
	    render[x].setBackground(color[x]);
	    render[x].setToolTipText(toolTip[x]);
	    }//end for
	    
	    // The widths are in pixels per column. For example, the grade column prefers 30 and may
	    // range from 20 to 220.
	    int minArray[] = {10, //Sidno
	    			 20, //lname
	    			 20, //fname
	    			 20, //homeroom
	    			 20,  //grade
	    			 20};     

		    
	    int maxArray[] = {200, //Sidno            
	    		      220, //lname
	    		      220, //fname  
	    		      220,//homeroom
	    		      220, //grade
	    		      200};
	    
	    int preArray[] = {80, //Sidno            
	    			 140, //lname
	    			 140, //fname  
	    			 140,//homeroom
	    			 30, //grade
	    			 70}; //dob
	    
	    for (int j = 0; j<6; j++){
	    	column = myTable.getColumnModel().getColumn(j);
	    	column.setCellRenderer(render[j]);
	    	column.setMinWidth(minArray[j]);
		    column.setMaxWidth(maxArray[j]);
		    column.setPreferredWidth(preArray[j]);
	    	// setWidth is set as well as the preferred width so the width applies immediately,
	    	// since auto-resize is off.
	    	column.setWidth(preArray[j]);
	    }

	    }	
	}
		catch (Exception e) {
		    	System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			}
    	
	   }//end setColumnSizes
	
	
	/* --------------------------------------------------------- */
	// /* ------------------- SETUP DIALOG ----------------------*/
	// /* --------------------------------------------------------- */
	
	/**
	 * The setup method builds the setup dialog with the school
	 * year, the district and school ranges, the grades, the as of
	 * date and the badge file location. Users with a key permission
	 * outside school 700 are limited to their own district and school.
	 * Pressing Ok saves the choices, loads the students and writes
	 * the badge file.
	 * 
	 *@exception IOException
	 */

    void setup() throws IOException {
    	try {
    	
    	// The dialog is modal and owned by this frame. show() at the end blocks the caller until
    	// Ok or Cancel disposes it.
    	setupDial = new JDialog(this, "Setup Box", true);
    	setupDial.setBackground(panelbg);
    	JLabel blank = new JLabel("          ");
    	Container tempCon = setupDial.getContentPane();
    	tempCon.setBackground(panelbg);
    	// There are seven grid rows, filled at the end in this order: year, districts, schools,
    	// grades, as-of date, file location, buttons.
    	tempCon.setLayout(new GridLayout(7,1));
    	setupDial.setBackground(panelbg);
    	String dateS;
         // District and Site fill districtVectorV and siteVectorV through getStus. setupDial must
         // already exist here because getStus shows its error dialogs on setupDial's content pane.
         District();
         Site();
         dateS = getLDate();
         System.out.println(districtVectorV);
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
 
	   year = new Choice();
	   // Each school year is wrapped in a one-element vector, so its toString is the value in
	   // brackets. The tokenizers strip the brackets: "[abc]" splits on "[" into "abc]" and then
	   // on "]" into "abc". A value containing "[" gives two tokens and keeps only the first part.
	   Vector ye = manualLoader.getVector("schoolyear");
	   Vector reasons = new Vector(1,1);
	   	for (int i = 0; i < ye.size(); i++) {		
			Vector holding = new Vector(1,1);
	   	holding.add(ye.elementAt(i).toString());
	   	reasons.add(holding);
	   	}
	    for (int i = 0; i <= reasons.size()-1;++i ){
				String d = (reasons.elementAt(i)).toString();
				StringTokenizer str = new StringTokenizer(d,"[");
				int len = str.countTokens();
				if (len == 1 || len ==2){
						d = str.nextToken();
						StringTokenizer str2 = new StringTokenizer(d,"]");
						if (len ==1)
			 			d = str2.nextToken();
			 			}
				year.add(d);
    			}
    			
			year.select("0203");
			year.setBackground(yellowColor);
			JLabel yeare = new JLabel("SCHOOL YEAR:     ");
	   	yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			Label blank2 = new Label("                                        ");
			panel88.add(blank2);
		
			
		Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
		Choice distToC = new Choice();
			distToC.setBackground(yellowColor);
			
			distFromC.add(" ");
			
    			// The bound is inclusive. A size of 1 gives 0, a size of 3 visits indexes 0 to 2,
    			// and a size of 0 gives -1, so the loop does not run.
    			int lenght;
    			if (districtVectorV.size()==1){
							lenght = 0;
					}
					else
							lenght = (districtVectorV.size()-1);
				for (int i = 0; i <= lenght; ++i ){
					String d = (districtVectorV.elementAt(i)).toString();
				 StringTokenizer str = new StringTokenizer(d,"[");
				 int len = str.countTokens();
				 if (len == 1 || len ==2){
			 			d = str.nextToken();
			 			StringTokenizer str2 = new StringTokenizer(d,"]");
			 			if (len ==1)
			 			d = str2.nextToken();
			 			}
						distToC.add(d);
						distFromC.add(d);
			}
			// Everything added above is then cleared. Both district choices end up holding only
			// master.getSA().getDistrict().
			distToC.add("999");
			distToC.select("999");
			distToC.removeAll();
			distFromC.removeAll();
			distFromC.addItem(master.getSA().getDistrict());
			distToC.addItem(master.getSA().getDistrict());
		Choice scFromC = new Choice();
		scFromC.setBackground(yellowColor);
		Choice scToC = new Choice();
		scToC.setBackground(yellowColor);

		 scFromC.add(" ");
		// Unlike the year and district loops, this one strips brackets only when there is exactly
		// one token.
		for (int j = 0; j < siteVectorV.size(); ++j){
				String p = (siteVectorV.elementAt(j)).toString();
				StringTokenizer str3 = new StringTokenizer(p,"[");
				 int len = str3.countTokens();
				 
				 if (len ==1){
			 			p = str3.nextToken();
			 			StringTokenizer str4 = new StringTokenizer(p,"]");
			 			if (len ==1)
			 			p = str4.nextToken();}
				 scToC.add(p);
				 scFromC.add(p);
		}
			 scToC.add("999");
			 scToC.select("999");		
			 
			 // The school choices are cleared again and refilled from the first column of
			 // SetupValue.getSchools for the current year and the master district, in row order.
			 scToC.removeAll();
			 scFromC.removeAll();
			 
			 PamsData SchoolPD = SetupValue.getSchools(dLink, master.getSA(), master.getSA().getCurrentYear(), master.getDistrict());
			 
			 for(int i = 0; i < SchoolPD.getRowCount(); i++){
				 scFromC.addItem(SchoolPD.getRow(i).elementAt(0).toString());
				 scToC.addItem(SchoolPD.getRow(i).elementAt(0).toString());
				 
			 }
			
			 

			
	// A user with the pk flag whose school is not "700" gets exactly one district and one school,
	// both preselected, so the ranges cannot go past their own site.
	if (hasKP && !schoolNumberS.equals("700")){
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
				//school from choice
			scFromC.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e){
				scFROM = (e.getItem()).toString();
				}
			});
			//school to choice
			scToC.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e){
				scTO = (e.getItem()).toString();
				}
			});			
			//district choices
			distFromC.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e){
				DistFROM = (e.getItem()).toString();
				}
			});
			distToC.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e){
				DistTO = (e.getItem()).toString();
				}
			});				
	JLabel dis = new JLabel("DISTRICT FROM:         ");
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
	JLabel grad = new JLabel("INCLUDE GRADES:    ");
	grad.setForeground(yellowColor);
	panel2.add(grad);
	// The grade codes are two characters, with "-1" ahead of "00". The blank first entry lets a
	// bound be left empty. The defaults are -1 through 12.
	String trans[] = {"", "-1", "00", "01", "02", "03",
                          "04", "05", "06", "07",
                          "08", "09", "10", "11", "12"};
	
	JComboBox gradeFrom = new JComboBox();
	gradeFrom.setBackground(yellowColor);
	for (int s = 0; s < trans.length; s++){
					gradeFrom.addItem(trans[s]);
	}
	gradeFrom.setSelectedItem("-1");
	JComboBox gradeTo = new JComboBox();
		for (int s = 0; s < trans.length; s++){
					gradeTo.addItem(trans[s]);
		}
		gradeTo.setSelectedItem("12");	
		gradeTo.setBackground(yellowColor);
	panel2.add(gradeFrom);
	JLabel to7 = new JLabel("   THRU:   ");
	to7.setForeground(yellowColor);
	panel2.add(to7);
	panel2.add(gradeTo);
	Label blank4 = new Label("    ");
	panel2.add(blank4);
	
			// The field starts with today's date. Pressing the mouse in it opens showDate with
			// mode 1, which also stores the result in asOf.
			JTextField as = new JTextField(getLDate(), 8);
			as.setBackground(yellowColor);
			as.addMouseListener(
				new MouseAdapter(){
					public void mousePressed(MouseEvent e){
					showDate(as,1);
					}
				}
			);
			
			JLabel ti = new JLabel("AS OF DATE:     ");
			ti.setForeground(yellowColor);
			panel5.add(ti);
			panel5.add(as);
			JLabel blank7 = new JLabel("                                         ");
			panel5.add(blank7);
			
			JLabel enter = new JLabel("ID BADGE FILE LOCATION: ");
			enter.setForeground(yellowColor);
			// The chooser is kept between clicks so it reopens in the last folder. On approve, the
			// absolute path goes into the field. Typed text is accepted as well.
			final JFileChooser fc = new JFileChooser();
			panel9.add(enter);
			final JTextField list = new JTextField(10);
			list.setBackground(yellowColor);
			list.addMouseListener(
				new MouseAdapter(){
					public void mousePressed(MouseEvent e){ 
    					int returnVal = fc.showSaveDialog(stIdBadge.this);
    					
    					if (returnVal == JFileChooser.APPROVE_OPTION) {
			            File file = fc.getSelectedFile();
			            System.out.println(file.getName()+"file name" + file.getAbsolutePath());
			            list.setText(file.getAbsolutePath());
			            }
					}
				}
			);
			panel9.add(list);
			JLabel blank8 = new JLabel("               ");
			panel9.add(blank8);
			
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			//read the existing preference into their choice boxes
			try {
				
			    DistTO = Preference.getPreference("DistTO").trim();
			    distToC.select(DistTO);
			    DistFROM = Preference.getPreference("DistFROM").trim();
			    distFromC.select(DistFROM);
			    scTO = Preference.getPreference("scTO").trim();
			    scToC.select(scTO);
			    scFROM = Preference.getPreference("scFROM").trim();
			    scFromC.select(scFROM);
			    year.select(Preference.getPreference("Year").trim());
			    
			} catch (Exception ie){
				System.out.println("Problem reading the preferences. They may need to be set.");
				ie.printStackTrace();
			}
			
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.addActionListener(
			new ActionListener(){
						// An empty path shows a warning and leaves the dialog open. Otherwise the
						// handler captures all choices and saves five of them as preferences; the
						// grades and the as-of date are not saved. It then runs codeList, and only
						// after that builds stcreatePhotoFile, so the photo file gets the freshly
						// loaded myTable.
						public void actionPerformed(ActionEvent e){
							listName = list.getText().trim();
						if(listName.equals("")){
							JOptionPane.showMessageDialog(stIdBadge.this,"You must choose a file location and name","Alter",JOptionPane.WARNING_MESSAGE);
							} 
								else{ 
			                gradeTO = (gradeTo.getSelectedItem()).toString();
			                gradeFROM = (gradeFrom.getSelectedItem()).toString();
			                schoolYear = (year.getSelectedItem()).toString();
			                DistFROM = distFromC.getSelectedItem();
	                         DistTO = distToC.getSelectedItem();
	                         scTO = scToC.getSelectedItem();
	                         scFROM = scFromC.getSelectedItem();
			                asOf = as.getText().toString();
			                 
			                 try {
								 Preference.setPreference("Year", schoolYear);
			                    Preference.setPreference("DistTO", DistTO);
			                    Preference.setPreference("DistFROM", DistFROM);
			                    Preference.setPreference("scTO", scTO);
			                    Preference.setPreference("scFROM", scFROM);
			                    }catch (Exception ie){
			                    	System.out.println("Problem saving the preferences.");
			                    }
	                         
	                         codeList();
	                         
                         
	                        new stcreatePhotoFile(myTable, listName);
	                        setupDial.dispose();
						}
						}
	
				}
	
				);
				
			// Cancel only closes the dialog. The blank table that was shown before setup stays on
			// screen.
			cancel.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){ 
					setupDial.dispose();
					}
				}
			);
				
			southPanel.add(okay);
			southPanel.add(cancel);
			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panel5);
			tempCon.add(panel9);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(420,150,330,280);
			setupDial.show();
			
		}	//end try	
		catch(Exception setupEx){
			System.out.println("in 'ID BadgeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(
					getContentPane(),
					"Unable to show the badge screen. " + "\n 23Error: " + setupEx, true);
		}	//end catch	
	}	//end setup

    
    /* --------------------------------------------------------- */
	// /* ------------------- GET THE SITE NAME -----------------*/
	// /* --------------------------------------------------------- */
	
	   public String getSite(){
		   ResultSet tmpRS = null;
		   String siteName;
		   // The sponsor name is looked up only when both school bounds are equal. For example,
		   // scFROM and scTO both set to one school give that school's spname from the master
		   // district, and any range gives "700".
		   if (scFROM.equals(scTO)){
		   String query = "Select spname from sponsor where spschool = '" + scFROM + "' and spdistrict = '"
		   + master.getSA().getDistrict() + "'";
		   try{
		   	tmpRS = dlink.executeQuery(query, false);
		      		}
		      		catch (Exception io){
		      			System.out.println(query);
		      			System.out.println("Error at : " + io);
		      			}
		      				// If the query failed, tmpRS is null and first() throws. That path and
		      				// the no-row path both fall back to the raw school number in scFROM.
		      				try {
								if (tmpRS.first()){
									siteName = tmpRS.getString("spname");
									siteName.trim();
								}
								else {
									siteName = scFROM;}
							} catch (Exception ei){
								System.out.println("site name");
								siteName = scFROM;
								}
		}
		else
			siteName = "700";
		return siteName;
		
	}

   
		 /* --------------------------------------------------------- */
		// /* ------------------- LOAD DISTRICTS --------------------*/
		// /* --------------------------------------------------------- */
		
		  /**
		 * Loads the district numbers used in the setup method.
		 */
   public void District(){
       // getStus returns null for a failed query or no rows, and createDistrictList then returns
       // an empty vector, so setup always gets a list.
       String queryS = "select distinct spdistrict from sponsor";
       ResultSet tmpRS = getStus(queryS);
      
       districtVectorV = createDistrictList(tmpRS);
      
   }
   
   /**
   * Loads the school numbers used in the setup method.
   */
   public void Site(){
 	  // This works the same way for distinct school numbers, feeding siteVectorV.
 	  String queryS = "select distinct spschool from sponsor";
      ResultSet tmpRS = getStus(queryS);
     
      siteVectorV = createSiteList(tmpRS);
     
  }

   
/**
	 * The createDistrictList method turns the district
	 * result set into a vector of one-element rows.
	 */
	
	   Vector createDistrictList(ResultSet stusRS){
		
		// Each district becomes a one-element vector. A null becomes "" and every value is
		// trimmed.
		Vector returnV = new Vector(1,1);

		try{

			if (stusRS == null){
				return returnV;
		    }
						    
		    // The first call only probes whether the cursor can move back to the first row. If it
		    // throws, the method returns an empty list instead of reading.
		    try{
		    	stusRS.first();
		    }
		    catch (Exception convertFirstEx){
		    	System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
		    	return returnV;
		    }
			
		    // The do-while reads the current first row before calling next(), so a single-row
		    // result still yields one entry.
		    if (stusRS.first()) {
				
			    do {	
					Vector colsV = new Vector(1,1);

					String dist = stusRS.getString("spdistrict");
					if (dist == null){
						dist = "";}
					dist = dist.trim();
					colsV = new Vector(1,1);
		    		    	
					colsV.addElement(dist);
		    	returnV.addElement(colsV);	
					} while (stusRS.next());	
			    }

			else{
				return returnV;
			}
		}//end try
	
		catch (Exception convertRSEx){
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+ convertRSEx);
	    	myDialog = new showDialog(
							getContentPane(),
							"Unable to convert districts numbers. " + "4Error: " +
							convertRSEx, true);
					return returnV;
			    }
		

		return returnV;
	
	}	//end createDistrictList
	
   
/**
* The createSiteList method turns the school
* result set into a vector of one-element rows.
*/
   Vector createSiteList(ResultSet stusRS){
		
		// This mirrors createDistrictList for the spschool column: null becomes "", values are
		// trimmed, and each value is wrapped in a one-element vector.
		Vector returnV = new Vector(1,1);

		try{

			if (stusRS == null){
				return returnV;
		    }
						    
		    try{
		    	stusRS.first();
		    }
		    catch (Exception convertFirstEx){
		    	System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
		    	return returnV;
		    }
			
		    if (stusRS.first()) {
				
			    do {	
					Vector colsV = new Vector(1,1);

					String site = stusRS.getString("spschool");
					if (site == null){
						site = "";}
								
					site = site.trim();
					colsV = new Vector(1,1);
		    		    	
					colsV.addElement(site);
		    	returnV.addElement(colsV);	
					} while (stusRS.next());	
			    }

			else{
				return returnV;
			}
		}//end try
	
		catch (Exception convertRSEx){
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+ convertRSEx);
	    	myDialog = new showDialog(
							getContentPane(),
							"Unable to convert school numbers. " + "6Error: " +
							convertRSEx, true);
					return returnV;
			    }
		return returnV;
	
	}	//end createSiteList
	   
	
	/* --------------------------------------------------------- */
	// /* ------------------- SETUP BUTTONS --------*/
	// /* --------------------------------------------------------- */
	public void setButtons(){
	
	    //Make buttons
	    setupB = new PAMSButton("            Setup            ",
	    								  "Change setup options");	    
	    quitB = new PAMSButton("            Quit            ", "Quit this program");
	    termsB = new PAMSButton("            Terms            ", "Display terms of use");
	    myButtonPanel.add(setupB);
	    myButtonPanel.add(quitB);
	    myButtonPanel.add(termsB);
	    
	    setupB.addMouseListener(this);
	    setupB.addActionListener(
			    new ActionListener(){
			    	// Setup blanks the table and opens a new setup dialog, rebuilt from the
			    	// database and preferences. A new Ok run reloads and rewrites the file.
			    	public void actionPerformed(ActionEvent e){
			    			createBlankTable(0);
			    			try{
			    				setup();
			    			}catch (Exception ioe){
			    				System.out.println("CreateBlankTable Error: " + ioe);			    				
			    			}
			    	}
			    }
			    );


	    quitB.addMouseListener(this);
	    quitB.addActionListener(
			    new ActionListener(){
			    	// Quit hides and disposes only this frame.
			    	public void actionPerformed(ActionEvent e){
			    		thisFrame.setVisible(false);
					    thisFrame.dispose();
			    	}
			    }
			    );	    
	    
	    termsB.addMouseListener(this);
	    termsB.addActionListener(
			    new ActionListener(){
			    	public void actionPerformed(ActionEvent e){
			    		// The cursor shows wait while miscDoTerms is constructed. A failure is
			    		// reported through showDialog on the frame's pane.
			    		try {
							setCursor ( new Cursor ( Cursor.WAIT_CURSOR));
							miscDoTerms termsAgreement = new miscDoTerms();
							setCursor ( new Cursor ( Cursor.DEFAULT_CURSOR
								   							));
			    		}catch (Exception termsEx){
			    			myDialog = new showDialog(
									thisPane,
									"Unable to load term contract. " + "\n 25Error: " +
									termsEx, true);
			    			System.out.println(
				    			"Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					    	System.out.println("Unable to run program 'miscDoTerms'");
			    		}
			    	}
			    });
	    
	    myButtonPanel.setBackground(yellowColor);
	    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    myButtonPanel.setPreferredSize(
	    		new Dimension(screenWidth, 50));
	    
	}//end setButtons

/**
	 * The codeList method queries the students matching the
	 * choices made in the setup dialog and shows them in the table.
	 */
	void codeList(){
	    	// The student query is built from the fields set by Ok. The district, school and grade
	    	// bounds are compared as strings, so the ranges rely on fixed-width codes: "03"
	    	// through "07" matches grades 03 to 07. specialList reads the date column by the label
	    	// to_char, since the column has no alias.
	    	String query = "Select  stsidno, stlname, stfname, stmidname, to_char(stbirthdate,'MM/dd/yyyy')";
	    	query = query + ", stgrade, sthomeroom from stu0001 where styear ='";
		       			query = query + schoolYear+ "' and (stdistrict >= '" + DistFROM + "' and stdistrict <='"; 
		       			query = query + DistTO  + "' ) and (stschool >= '" + scFROM +
		       			 "' and stschool <='" + scTO + "')" ;
		       			 // Rows are kept only if stlcode or stldate is null, so a row with both
		       			 // set is left out.
		       			 query = query + " and (stlcode is null or stldate is null) and";
		       			 // When the range starts at "-1" and ends elsewhere, the clause becomes
		       			 // stgrade = '-1' or a range from '00' to gradeTO. AND binds tighter than
		       			 // OR, so "-1" thru "05" selects -1 plus 00 to 05. Any other pair is a
		       			 // plain range.
		       			 if (gradeFROM.equals("-1") && !(gradeTO.equals("-1")))
		       			 query = query + " (stgrade = '"+gradeFROM+
		       			            "' or stgrade >='"+"00"+"' and stgrade <='"+gradeTO+ "'";
		    	else
		    			query = query + " (stgrade >='"+gradeFROM+
		    			            "' and stgrade <= '"+gradeTO+"' ";
		      
		       		    // This parenthesis closes the grade group opened above. The rows are
		       		    // ordered by last, first and middle name, then grade and ID.
		       		    query = query + ") order by  stlname, stfname, stmidname, stgrade, stsidno";
		      			 // A failed or empty query gives null, specialList turns that into an
		      			 // empty vector, and the rebuilt table has no rows.
		      			 ResultSet tmpRS = getStus(query);
		      			
		      			//create list of student info first
		    			Vector list  = specialList(tmpRS);
		  
		    			createEditableTable(list);
			}//end codeList
	
		/**
		* The specialList method turns the student result set into
		* table rows while showing the progress to the user.
		* @param stusRS
		* @return a <code>Vector</code> value
		*/
			Vector specialList(ResultSet stusRS){
		
		Vector returnV = new Vector(1,1);

		try{

			// A null result set from getStus yields an empty list without showing the progress
			// dialog.
			if (stusRS == null){
				return returnV;
		    }
						    
		    try{
		    	stusRS.first();
		    }
		    catch (Exception convertFirstEx){
		    	System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
		    	return returnV;
		    }
			
			
		    if (stusRS.first()) {
		    	
		    	
		    	showProcessingMsg();
		       		
		       	
	    		 
	    		// The row count comes from moving to the last row and reading its number. This
	    		// needs a scrollable result set, and then the cursor returns to the first row.
	    		stusRS.last();
	    		int rows = stusRS.getRow();
	    		pbar.setMaximum(rows);
	    		int procCounter = 1;
	    		
	    		stusRS.first();
			    do {	
			    
			    //make the table and load the data
			    	processLabel.setText(" Processing record " + procCounter + " of " + rows);
			    	
			    	System.out.println(" Processing record " + procCounter + " of " + rows);
	    			processPanel2.repaint();
	    			pbar.setValue(procCounter);
	    			processPanel.paint(processPanel.getGraphics());
	    			pbar.setStringPainted(true);
	                procCounter++;
	                
					// Nulls become "" and values are trimmed before they go into the row.
					Vector colsV = new Vector(1,1);
				    String last1 = stusRS.getString("stlname");
						if (last1==null || last1 == "")
							last1 ="";
						last1 = last1.trim();
					String first1 = stusRS.getString("stfname");
						if (first1==null || first1 == "")
							first1 ="";
						first1 = first1.trim();
					String mid = stusRS.getString("stmidname");
						if (mid==null || mid == "")
							mid ="";
						mid = mid.trim();	
					String sidno = stusRS.getString("stsidno");
						if (sidno==null || sidno == "")
				 			sidno ="";
				 		sidno = sidno.trim();	
				 	String grade = stusRS.getString("stgrade");
						if (grade==null || grade == "")
				 			grade ="";
				 		grade = grade.trim();	
				 	String room = stusRS.getString("sthomeroom");
						if (room==null || room == "")
				 			room ="";
				 		room = room.trim();
				 	String dob = stusRS.getString("to_char");
						if (dob==null || dob == "")
				 			dob ="";
				 		dob = dob.trim();		 	
					colsV = new Vector(1,1);

		    	colsV.addElement(sidno);
		    	colsV.addElement(last1);
		  	// The first and middle names share one cell, joined by a space. First "X" with middle
		  	// "Y" gives "X Y", and an empty middle leaves a trailing space.
		  	colsV.addElement(first1 + " " + mid);
		  	colsV.addElement(room);
		  	colsV.addElement(grade);
		  	colsV.addElement(dob);
		    		    	
					returnV.addElement(colsV);	
					} while (stusRS.next());
					// The progress dialog closes only after the last row has been read.
					processDialog.dispose();	
			    }

			else{
				return returnV;
			}
		}//end try
	
		catch (Exception convertRSEx){
			System.out.println("Error 39: in 'photo', exception convertRSEx is:  "+ convertRSEx);
	    	myDialog = new showDialog(
							getContentPane(),
							"Unable to convert list information. " + "3Error: " +
							convertRSEx, true);
					return returnV;
			    }
		return returnV;
	
	}	//end specialList
			   
	/**
	 * The showDate method opens a GetADate calendar for
	 * the date in the field and writes the chosen date back
	 * as yyyy-MM-dd.
	 * @param datetxt the field holding the date.
	 * @param ss 1 stores the date as the as of date, 2 as the from date.
	 */
	public void showDate(JTextField datetxt, int ss) {
		                
		    	String curDateStr = datetxt.getText();
		    	
				// Entries without separators are reordered before GetADate. Six digits MMddyy
				// become yy-MM-dd, and eight digits MMddyyyy without a slash become yyyy-MM-dd.
				// Anything else passes through unchanged.
				if (curDateStr.length() == 6) {
					String month = curDateStr.substring(0, 2);
					String day = curDateStr.substring(2, 4);
					String year = curDateStr.substring(4, 6);
					curDateStr = (year + "-" + month + "-" + day);
					}
				else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
					String month = curDateStr.substring(0, 2);
					String day = curDateStr.substring(2, 4);
					String year = curDateStr.substring(4, 8);
					curDateStr = (year + "-" + month + "-" + day);
					}	
					if (curDateStr != null) {	
						curDateStr = curDateStr.trim();
					}
					GetADate newDate = new GetADate(curDateStr);
		    	
		    	// If the user picked no date, "" goes on to FormatDate.
		    	String newDateStr = newDate.UsersInputDate;
		    	if (newDateStr == null) {
		    		newDateStr = "";
		    		}
		    	
		    	FormatDate fd = new FormatDate(newDateStr);
		    	String formDateStr = fd.returnFormattedDate;
		    	               
		  	String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		  	// The result of makeDate is split on "/" into three parts and joined with "-". Fewer
		  	// than three parts make nextToken throw, and that exception is not caught in this
		  	// method.
		  	StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
		  	String year = datefix.nextToken();
		  	String month = datefix.nextToken();
		  	String dates = year +"-"+month+"-"+datefix.nextToken();
		  	finDateStr = dates;
		    	boolean dateCheck = false;
		    	
		    		
		    	if (dateCheck){
		  	  	int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
		   	   int setDay = Integer.parseInt(finDateStr.substring(3, 5));
		   	   int setYear = Integer.parseInt(finDateStr.substring(6, 10));

		    	    Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

				    int weekNumber = today.get(Calendar.DAY_OF_WEEK);

		    	  	datetxt.setText(finDateStr);
		    	}
		    	else{
					datetxt.setText(finDateStr);
				}
				  	
		        // Mode 1 records the as-of date and mode 2 records dateFROM. Any other mode only
		        // updates the text field.
		        if (ss == 1) {
		          	asOf = finDateStr;
		           
		           	}
		          else if(ss == 2){
		      		dateFROM = finDateStr;
		         		}
		        	
		        }//end showDate

		/**
		* The showProcessingMsg method will show to the user that
		* the list is being complied.
		*/
			 private void showProcessingMsg() {
    		
    		/*-------** setup the dialog that contains the processing information to begin **----------*/ 
        
	        	// create the processing dialog
	        	processDialog = new JDialog(this, "Records", false);
	        	
	        	
	        	Container tempCon = processDialog.getContentPane();
	        	tempCon.setLayout(new BorderLayout());
	        	
	        	// size and locate the processing dialog
	        	processDialog.setSize(300, 100);
	        	Dimension frmSize = this.getSize();
	        	processDialog.setLocation((frmSize.width-300)/2, (frmSize.height-100)/2);

	        	// setup main pane within processing dialog 
		        JPanel mainPanel = new JPanel(new BorderLayout());
		        tempCon.add(mainPanel, BorderLayout.CENTER);
			
				/*-----** put the layout manager panels into the main panel**-----*/	
					processPanel = new JPanel(new GridLayout(2,1));
					processPanel2 = new JPanel(new GridLayout(1,4));
					
					/*-----** progress bar and status label **-----*/
					
						pbar = new JProgressBar();
						pbar.setMinimum(0);
						pbar.setMaximum(500);
						
						processLabel = new JLabel();
						processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
						processLabel.setHorizontalAlignment(SwingConstants.CENTER);
						processPanel2.add(processLabel);
						processPanel.add(processPanel2);
						processPanel.add(pbar);
						
						mainPanel.add(processPanel, BorderLayout.CENTER);
	
						processDialog.setResizable(false);
	
						// These bounds override the size and centred position set above.
						processDialog.setBounds(200,300,400,100);
					
					//Makes the screen unclosable during processing time.	
					setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
					
					//Make the processing screen visible and show list to user.
					processDialog.setVisible(true);
					processDialog.show();
					
				
		}//end showProcessingMsg
	
		/**
		* The getLDate method returns today's date from the
		* user's computer as yyyy-MM-dd.
		* @return a <code>String</code> value
		*/
		private String getLDate() {
		
			    // Today's date comes from the local clock as yyyy-MM-dd. It is used for the titles
			    // and as the default as-of date.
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
		* The version method displays the version of the program
		* for the user.
		* @return a <code>String</code> value
		*/
		private String version() {
			    // This fixed string appears in both window titles.
			    String ver = " 07.31.03";
			    
			    return ver;
			}

		/**
		* The getStus method runs the given query. It returns
		* null when the query fails or finds no records.
		* @param query
		* @return a <code>ResultSet</code> value
		*/
		ResultSet getStus(String query) {
			
				ResultSet myRS = null;

				try{	
					String newQuery;
					
					newQuery = query;
					
					try{
				  		// If executeQuery throws, the method returns null before touching
				  		// setupDial.
				  		myRS = dlink.executeQuery(newQuery, false);
				  		System.out.println("queryS is: " + newQuery); 
				  	}
				  	
					catch (Exception rsEx){
				  		System.out.println(
					  		"Error 9: in 'getStusRS', rsEx is: " + rsEx);
				  		System.out.println("queryS is: " + newQuery);		  		
				  		return null;
			  		}

					try{
						// A result set is returned only when it has a first row, and it comes back
						// positioned on that row. An empty result falls through to return null at
						// the end.
						if (myRS.first()){
							return myRS;
						}
					}//end try	
					catch(Exception processRSEx){
						System.out.println(" Error 17: in 'getStus', " +
									   "exception processRSEx is:  " + 
									   processRSEx);
						// An error while moving to the first row shows a dialog on setupDial's
						// pane and returns null, so callers treat it like an empty result.
						String msg = "ERROR - No records were found for:"
									+ "\n\n";
						
						myDialog = new showDialog(
										setupDial.getContentPane(),
										msg, true);
							
						return null;
					}//end catch

				}//end try
			catch (Exception RSEx){
				System.out.println("in 'getStus', " +
							       "exception RSEx is:  " + 
							       RSEx);
				myDialog = new showDialog(
									setupDial.getContentPane(),
									"Unable to complete query. " + "\n 27Error: " +
									RSEx, true);				
				return myRS;							
			}

			String msg = "No records were found for:"
					 	+ "\n\n";
				return null;
	
		}	//end getStus

		/**
		* The ComboLoader method will retrieve a manual code
		* and load into the drop down box.
		* @param code
		* @return a <code>JComboBox</code> value
		*/
		private JComboBox ComboLoader(String code) {
			
			    // The box comes from manualReader for the given code. Any blank entry is removed
			    // and one blank is put at index 0 and selected, so a blank is always first and the
			    // default.
			    JComboBox tempBox = new JComboBox();
			    manualReader boxLoader = new manualReader();
			    tempBox = boxLoader.getBox(code);
			    tempBox.removeItem("");
			    tempBox.insertItemAt("", 0);
			    tempBox.setSelectedItem("");
			    
			    return tempBox;
			}//end ComboLoader

		/**
		 * These empty bodies satisfy TableColumnModelListener and TableModelListener. Sorter model
		 * events reach tableChanged and do nothing.
		 */
		public void columnSelectionChanged(ListSelectionEvent e) {}
		public void columnMoved(TableColumnModelEvent e) {}
		public void columnRemoved(TableColumnModelEvent e) {}
		public void columnMarginChanged(ChangeEvent e) {}
		public void columnAdded(TableColumnModelEvent e) {}
		public void tableChanged(TableModelEvent e) {
		}
		
		/**
		 * These empty bodies satisfy MouseListener. Mouse events from the Setup, Quit and Terms
		 * buttons arrive here and are ignored; the buttons act only through their action
		 * listeners.
		 */
		public void mouseClicked(MouseEvent me){}
		public void mouseReleased(MouseEvent me){}
		public void mousePressed(MouseEvent me){}
		public void mouseExited(MouseEvent me){}
		public void mouseEntered(MouseEvent me){}
		

}
