/*
 * Builds a full-screen NAEP List window that shows the enrolled students for a chosen school year,
 * district range, school range and grade range in a sortable twelve-column table, which can then
 * be printed or exported. The constructor checks access through secadd when key pak is Y. jbInit
 * then lays out the panels, shows two blank rows and opens the modal dialog built in setup. The
 * fields scFROM, scTO, DistFROM, DistTO, schoolYear, asOfDate, gradefro and gradet are shared
 * state. fourthList builds its SQL from them, getStus runs it, specialList turns each row into
 * display strings while a progress dialog is shown, and createEditableTable swaps in a new JTable
 * over a TableSorter. The Setup button blanks the table and reopens the dialog, and Print passes
 * the current table and the preparer details to miscPrintJasperReport.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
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
import pams.sped.miscIsJsped;

/**
 * The frame registers itself as mouse listener on every button and as model listener on each new
 * table. Its own listener methods at the end are empty, so the working behaviour comes from the
 * listeners created in setButtons, createEditableTable and setup.
 */
public class stFourthList extends JFrame implements TableColumnModelListener, //Frame implements user actions
		TableModelListener, MouseListener {
	/**
	 * dlink runs the raw SQL strings from getStus, getSite, getaddy and getaddy2. dLink further
	 * down is the PCLDataLink handed to SetupValue for the district and school lists.
	 */
	DataLink dlink = null;
	JPanel contentPane;
	Frame thisFrame;
	Container thisPane;
	
	/**
	 * Filled once in jbInit with the twelve column titles. Its size sets how many empty cells each
	 * blank row gets in createBlankTable, and it is passed to every new table model.
	 */
	Vector myTblHeadersV = new Vector(1,1);				//Used as column headers 
	private manualReader manualLoader = new manualReader(); 
	int screenHeight,screenWidth;
	PAMSButton helpB,printB,setupB,quitB,termsB,efilingB;
	JTextField dateToC,phone,name;
	
	/**
	 * asOfDate is set by showDate when called with 1, and fourthList compares it against stedate.
	 * phoneS and prepS are only read as text for the printed report header.
	 */
	String asOfDate,schoolYear,phoneS,prepS;
	
	//Local variables
	Color greenColor=new Color(204, 255, 204);
	Color yellowColor=new Color(250, 251, 206);
	Color panelbg=new Color(102, 153, 153);
	Color pinkColor=new Color(254, 82, 212);
	Color blueColor=new Color(204, 255, 255);
	Color white=new Color(255, 255, 255);
	Color black=new Color (0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);

	/**
	 * A new Choice is built on every setup call and filled from the schoolyear code list.
	 */
	Choice year;
	JPanel myProgNamePanel = new JPanel();		//Holds programs name and any other info 
	JPanel myTablePanel = new JPanel();			//holds the table
	JPanel myButtonPanel = new JPanel();		//button panel at bottom of screen
	JScrollPane myTblScroll = new JScrollPane();	// Holds table that can scroll
	JScrollPane codeScroll = new JScrollPane();
	/**
	 * Replaced by a new JTable each time createEditableTable runs, so renderers, widths and
	 * listeners are applied to the new instance after each replacement.
	 */
	JTable myTable = new JTable();
	JComboBox gradeFrom,gradeTo;
	boolean fourFlag=true;
	boolean eightFlag=false;
	
	//////////////Variables for use in table processing\\\\\\\\\\\\\\\\\\\\\\\
	  private boolean DEBUG = true;							//used in myTable setup
	  private boolean ALLOW_COLUMN_SELECTION = true;
	  private boolean ALLOW_ROW_SELECTION = true;
	  private JDialog jd = null;
	  TableSorter tableSorter;					//Sorts columns in myTable when clicked
	  TableModel model;
	 
	  Vector districtVectorV,siteVectorV;
	  stFourthGradeTableModel myTblModel;
	  /**
	   * Range bounds read by fourthList, getSite, getaddy, getaddy2 and the print header. The
	   * school and district bounds start as empty strings, and dateTO and dateFROM start as null.
	   * When scFROM equals scTO, getSite treats the report as covering one school.
	   */
	  String scFROM="",scTO="",DistTO="",DistFROM="",dateTO,dateFROM;
	  String dateOut,schoolNumberS="",schoolDistrictS="",Permit="";  
	  
	  JLabel processLabel;					// Stores messages 
	  JProgressBar pbar = new JProgressBar();
	  JDialog processDialog;	    	 // Progress message window
	  JDialog setupDial;	 					 // Setup for options for table
	  JPanel processPanel,processPanel2;	 // Progress message panels							
	  
	/**
	 * True only when master's pk flag is Y. In that case setup may narrow the district and school
	 * choices to schoolDistrictS and schoolNumberS.
	 */
	private boolean hasKP = false;
	showDialog myDialog;
	miscIsJsped myJsped;
	boolean yesFlag=false,noFlag=true;
	Master master = null;
	JDialog setupDial1 = new JDialog();
	String gradefro="",gradet="";
	
	/**
	 * Created in setup from the user's district, school and login plus the program name
	 * "stFourthList". It supplies the saved range and preparer values that pre-fill the dialog.
	 */
	miscPreferences myPreferences;
	private String LoginS;
	
	PCLDataLink dLink = null;
	
	/**
	 * The permission check runs first. When secadd reports NA, a message window is shown and the
	 * constructor returns before jbInit, so the frame never gets a size, content or visibility.
	 * Without key pak the user is given RW and schoolNumberS, schoolDistrictS and LoginS keep
	 * their defaults.
	 */
	public stFourthList(Master m) {
		this.master = m;
		dLink = new PCLDataLink(master.getConnection());
		dlink = new DataLink(master);
		
		if(m.pk.equalsIgnoreCase("Y")) {																											// If key pak Y:, check if user has permission to access program
			hasKP=true;
			secadd thisAdd = new secadd(m,"Stu Master","NAEP List");
			Permit=thisAdd.passType;
			schoolNumberS=thisAdd.schoolNumberS;
			schoolDistrictS=thisAdd.schoolDistrictS;
			LoginS=thisAdd.login;
			if (Permit.equals("NA")) {
				JDialog messWindow= new JDialog();
				Container tempCon=messWindow.getContentPane();
				tempCon.setLayout (new GridLayout (1,1));
				tempCon.setBackground (panelbg);
				PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true,false);
				tempCon.add (WarningMessage);
				messWindow.addWindowListener(new StFourthListMessWindowListener(this));
				messWindow.setBounds (150,250, 500,50);
				messWindow.show();			
				return;
			}			
		}
		else{
			Permit="RW";
		}
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lays out the frame, shows it and then opens the setup dialog. Because the setup dialog is
	 * modal, this method does not finish until that dialog closes.
	 */
	private void jbInit() throws Exception {
		//called automatically on instancing 
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();																																									// Gets (screen height)...
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();		
		// The frame takes the whole screen. setButtons uses screenWidth for the button panel's
		// preferred width, so it must run after these two assignments.
		setSize(screenWidth, screenHeight);
		getContentPane().setBackground(panelbg);											//Set background color for user screen
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myTablePanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel,BorderLayout.SOUTH);
		
        String headers[] = { "Student First Name","Student Middle Name","Student Last Name","Grade","Homeroom or Other Locator","Month of Birth","Year of Birth","Gender","Race/Ethnicity","School Lunch"," Student with a Disability","English Language Learner" };									
		// The column order here must match both the order in which specialList adds cells to each
		// row and the twelve entries of each array in setColumnSizes.
		for (int i = 0; i < headers.length; i++) 
			myTblHeadersV.addElement(headers[i]);    			
		
        setButtons();
		
		myTablePanel.setBackground(panelbg);
		myTablePanel.setBorder(new javax.swing.border.BevelBorder(1));
		JLabel nameL= new JLabel("NAEP List",JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground (yellowColor);
		myButtonPanel.setBorder(new javax.swing.border.BevelBorder(0));		
		getLDate();
		String currentName="";
		 
		// The site part of the title is blank at this point because no range has been chosen yet.
		// createEditableTable rewrites the title with getSite each time it builds a table.
		setTitle ("NAEP List                                             Site: "+currentName+"                                         Date: "+
		getLDate() + "                                 Version:"+version()+"   stFourthList");
		
		myTablePanel.add(myTblScroll,null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable,null);
		
		// The frame is shown before setup so that the setup dialog, which is owned by this frame,
		// appears over it. The closing listener below is added only after setup returns, which
		// means after its modal dialog has closed.
		setVisible(true);
		createBlankTable(0);
		setup();
		
		addWindowListener(new java.awt.event.WindowAdapter() {										 
		public void windowClosing (WindowEvent e) {
			dispose();}});
}	
	/**
	 * Only argument 0 builds anything: two rows, each holding one empty string per header (12
	 * cells), passed to createEditableTable. Any other value leaves the current table as it is.
	 */
	void createBlankTable(int i) 
	{ try {
			Vector colsV = new Vector(1,1); 
			Vector cols2V = new Vector(1,1); 	
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
		
			if (i==0)
				for (int y=0; y<myTblHeadersV.size(); y++)
					{colsV.addElement(""); cols2V.addElement("");}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);						
			if (i==0) createEditableTable(blankTableV);
			}
	catch (Exception clearScnEx) 
			{System.out.println ("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+ clearScnEx);} 
	} //end of createBlankTable
	
	/**
	 * Rebuilds the whole table from tablesInfoV, a Vector of row Vectors in header order. The old
	 * scroll pane is removed, and a new model, TableSorter and JTable are created. Column widths
	 * and colours are then applied and the title refreshed from getSite, and a new scroll pane
	 * holding the table is added back to myTablePanel.
	 */
	void createEditableTable(Vector tablesInfoV) {
		// Removing the old scroll pane first means the panel holds only one table view, since a
		// fresh scroll pane is added at the end of this method.
		try { try {myTablePanel.remove(myTblScroll);} 
			catch (Exception scrollRmEx) {}      			     			//remove holds table in panel    
		  									
			myTable.removeAll();
			myTablePanel.revalidate(); myTablePanel.repaint();                 //Post table & repaint panel
			myTblModel = new stFourthGradeTableModel(tablesInfoV,myTblHeadersV);
			System.out.println("BOMB 2");
			// The sorter sits between the model and the JTable, and its header mouse listener is
			// attached just below so that clicking a column header sorts the rows.
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			
			tableSorter.addMouseListenerToHeaderInTable(myTable);
    	  	myTable.getColumnModel();
    	  	myTable.getSelectionModel();	
    	  	// Must follow the creation of the new JTable, because setColumnSizes reads and changes
    	  	// myTable's column model.
    	  	setColumnSizes(0);   
    	  	
    	  	String currentName=getSite();
    	  	System.out.println(currentName);
    	  	setTitle ("NAEP List                         Site: "+currentName+"                        Date: "+
    	  	getLDate()+ "                               Version:"+version()+"  stFourthList");
    	  	JLabel nameL= new JLabel("NAEP List",JLabel.LEADING);
    	  	
    	  	// With auto resize off, the widths set in setColumnSizes are kept. The horizontal
    	  	// scroll bar then appears whenever the twelve columns are wider than the viewport.
    	  	myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	  	
    	  	nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
    	  	
    	  	myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	  	myTable.setPreferredScrollableViewportSize(new Dimension(800, 600));
    	  	
			// This single-row mode replaces the single-interval mode set a few lines earlier on
			// the same selection model.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        	if (ALLOW_ROW_SELECTION) { 
	            model = myTable.getModel();
	            model.addTableModelListener(this);
				ListSelectionModel rowSM2 = myTable.getSelectionModel();
	            rowSM2.addListSelectionListener(new ListSelectionListener() {
	            public void valueChanged(ListSelectionEvent e) {
	                //Ignore extra messages.
	                if (e.getValueIsAdjusting()) return;	                	                
	                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	                if (lsm.isSelectionEmpty()) 
	                   System.out.println("No rows are selected.");
               	  	else {
                  		int selectedRow = lsm.getMinSelectionIndex();	                  
                  		int myCol=myTable.getSelectedColumn();
                  		int myRow=myTable.getSelectedRow();                        		                  		
              		}
	            }});
	 }if (ALLOW_COLUMN_SELECTION) { // true by default
        if (ALLOW_ROW_SELECTION) { 
        }
        ListSelectionModel colSM =
            myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {

                if (e.getValueIsAdjusting()) return;	                
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();                
	            if (lsm.isSelectionEmpty()) 
	               System.out.println("No columns are selected.");
               	else { 
                    int selectedCol = lsm.getMinSelectionIndex();
                    int myCol=myTable.getSelectedColumn();
                    int myRow=myTable.getSelectedRow();	                        
	           }
	        }});
      } if (DEBUG) {	 
	       myTable.addMouseListener(new MouseAdapter() {
	       	public void mouseClicked(MouseEvent e) {
	        }});
        
      }
       // The replacement scroll pane is added and the panel is revalidated and repainted so the
       // layout shows the new table at once.
       myTablePanel.add(myTblScroll);
       myTablePanel.revalidate();
       myTablePanel.repaint();
		
	} catch (Exception allEx)
		{System.out.println ("in 'createScreensTable354', exception allEx is: " + allEx);}
	} //end of createTable

	/**
	 * Returns the sponsor name for a single-school range. When no sponsor row matches, it returns
	 * scFROM. A failed query also returns scFROM: it leaves tmpRS null, first() then throws, and
	 * the catch sets scFROM. When scFROM and scTO differ, the result is "700" without any query.
	 */
	public String getSite() {
    	  	ResultSet tmpRS=null;
    	  	String siteName, query;
    	  	
    	  	if(scFROM.equals(scTO))
    	  	{	
    	  		query="Select spname from sponsor where spschool = '"+scFROM+"' and spdistrict = '" +DistFROM+"'";
    	  		try{ 
    	  			tmpRS=dlink.executeQuery(query,false);
    	  		}
    	  		catch(Exception io)
    	  		{	System.out.println(query); 
    	  			System.out.println("Error at : " +io);}
    	  		try{
    	  			if(tmpRS.first())
    	  			{
    	  				siteName=tmpRS.getString("spname");
    	  				siteName.trim();
    	  			}
    	  			else
    	  				siteName=scFROM;
    	  			
    	  				}
    	  				catch(Exception ei)
    	  					{
    	  						System.out.println("site name"); 
    	  						siteName=scFROM;
    	  						}
    	  				
    								}
    			else
    					siteName="700";
  		return siteName;
  	}

/**
 * Follows the same pattern as getSite but reads spmaddress1. It falls back to scFROM when no row
 * is found or the read fails, and returns a single space when the range spans different schools.
 */
public String getaddy2() {
  	ResultSet tmpRS=null;
  	String siteName, query;
  	
  	if(scFROM.equals(scTO))
  	{	
  		query="Select spmaddress1 from sponsor where spschool = '"+scFROM+"' and spdistrict = '" +DistFROM+"'";
  		try{ 
  			tmpRS=dlink.executeQuery(query,false);
  		}
  		catch(Exception io)
  		{	System.out.println(query); 
  			System.out.println("Error at : " +io);}
  		try{
  			if(tmpRS.first())
  			{
  				siteName=tmpRS.getString("spmaddress1");
  				siteName.trim();
  			}
  			else
  				siteName=scFROM;
  			
  				}
  				catch(Exception ei)
  					{
  						System.out.println("addy name"); 
  						siteName=scFROM;
  						}
  				
								}
		else
				siteName=" ";
		return siteName;
	}

/**
 * For a single-school range, joins spmcity, spstate, spmzip and spmzip4 with one space between
 * each. If any of these columns is null, trim throws and the catch returns a single space. When no
 * row exists or the range spans schools, the result is an empty string.
 */
public String getaddy() {
  	ResultSet tmpRS=null;
  	String addy, query;
  	
  	if(scFROM.equals(scTO))
  	{	
  		query="Select spmcity, spstate, spmzip, spmzip4  from sponsor where spschool = '"+scFROM+"' and spdistrict = '" +DistFROM+"'";
  		try{ 
  			tmpRS=dlink.executeQuery(query,false);
  		}
  		catch(Exception io)
  		{	System.out.println(query); 
  			System.out.println("Error at : " +io);}
  		try{
  			if(tmpRS.first())
  			{
  				String city=tmpRS.getString("spmcity");
  				city.trim();
  				String state=tmpRS.getString("spstate");
  				state.trim();
  				String zip=tmpRS.getString("spmzip");
  				zip.trim();
  				
  				String zip4=tmpRS.getString("spmzip4");
  				zip4.trim();
  				
  				addy=city+" "+state+" "+zip+" "+zip4;
  			}
  			else
  				addy="";
  			
  				}
  				catch(Exception ei)
  					{
  						System.out.println("addy name"); 
  						addy=" ";
  						}
  				
								}
		else
				addy="";
		return addy;
	}
	
	/**
	 * Applies a colour, tooltip and minimum, maximum and preferred width to each of the twelve
	 * columns, using position j in the fixed arrays. Any exception is printed, and the columns not
	 * yet reached keep their defaults.
	 */
	public void setColumnSizes(int i) {
		try {
		 int numCols = myTable.getModel().getColumnCount();   
		 TableColumn column = null;
		 Component comp = null;
		 int headerWidth = 0;
		 int cellWidth = 0;
		 
		  myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			
		 for (int ii = 0; ii < numCols; ii++) { 
	         	column = myTable.getColumnModel().getColumn(ii); 	
                 if (column == null) return;
                                  		
                  // Each column gets its own renderer so it can carry its own background colour
                  // and tooltip. The array positions follow the header order set in jbInit.
                  DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[12];
                 Color[] color=    {yellowColor,yellowColor,yellowColor,blueColor,	greenColor,yellowColor,blueColor,	
                		 			greenColor,yellowColor,blueColor,	greenColor,yellowColor};													
                 String [] toolTip={"Student First Name","Student Middle Name","Student Last Name","Grade","Homeroom or Other Locator","Month of Birth/MM","Year of Birth/YYYY","Gender","Race","School Lunch","Student with a Disability","English Langauage Learner"};
                 for(int x=0; x<12; x++){
                		 render[x]= new DefaultTableCellRenderer();
                		 render[x].setBackground(color[x]);
                		 render[x].setToolTipText(toolTip[x]);
                 }
				 // For example, column 9 (School Lunch) gets a minimum of 60, a maximum of 120 and
				 // a preferred and current width of 100, while column 3 (Grade) can range from 10
				 // to 250 and starts at 50.
				 int[] minArray= {10,10,10,10,10,10,10,10,10,60,30,30};
				 int[] maxArray= {200,200,200,250,200,200,200,100,150,120,200,200};
				 int[] preArray= {120,120,120,50,170,100,100,80,110,100,100,100};
				 
				 // The bound of 12 is fixed. A model with fewer columns makes getColumn throw, and
				 // the catch below prints the exception.
				 for(int j=0; j<12; j++){	 
					 column=myTable.getColumnModel().getColumn(j);                   
 					 column.setCellRenderer(render[j]);
	                 column.setMinWidth(minArray[j]);
	                 column.setMaxWidth(maxArray[j]);
	                 column.setPreferredWidth(preArray[j]);
	                 column.setWidth(preArray[j]);	                 
              }
          }
		  } catch (Exception e) {
         System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
     }
	   return;	 
	}
	
	 
/**
 * Fills districtVectorV with one single-element Vector per distinct sponsor district. When getStus
 * returns null (no rows or a failed query), createDistrictList returns an empty Vector.
 */
public void District(){
		String queryS = "select distinct spdistrict from sponsor";
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);
}


public void Site(){
		String queryS = "select distinct spschool from sponsor";
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
}

/**
 * Each district becomes a one-element Vector whose toString reads like "[12]". setup strips the
 * brackets from that text to get the bare value. A null district is stored as an empty string, and
 * every value is trimmed.
 */
Vector createDistrictList(ResultSet stusRS) {
	Vector returnV = new Vector(1,1); 
    try {		
		if (stusRS == null) return returnV;								//check if ResultSet is valid
		try {
			stusRS.first();}								//move cursor to first of ResultSet & check if any rows exist in ResultSet
		catch (Exception convertFirstEx) { 
			System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx); 
		    return returnV;
		}  
		//create Vector to hold each row of the table
		if (stusRS.first()) { 					
			do {
			Vector colsV = new Vector(1,1);   
			String dist = stusRS.getString("spdistrict");
			if (dist==null) dist="";
			dist = dist.trim();
			colsV = new Vector(1,1);
			colsV.addElement(dist); 			
			returnV.addElement(colsV);					
			} 
			// getStus has already positioned the cursor on the first row, and first() above
			// rewinds it again, so this do-while reads every row exactly once.
			while (stusRS.next());} 
	} catch (Exception convertRSEx) {
		System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+ convertRSEx);	
	    myDialog = new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: "+ convertRSEx,true);	    
    }														
    return returnV;
}


/**
 * Same conversion as createDistrictList, applied to the spschool column, with the results placed
 * in siteVectorV through Site.
 */
Vector createSiteList(ResultSet stusRS) {
	Vector returnV = new Vector(1,1); 
    try {		
		if (stusRS == null) return returnV;								//check if ResultSet is valid
		try {
			stusRS.first();}								//move cursor to first of ResultSet & check if any rows exist in ResultSet
		catch (Exception convertFirstEx) { 
			System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx); 
		    return returnV;
		}  
		//create Vector to hold each row of the table
		if (stusRS.first()) { 					
			do {
			Vector colsV = new Vector(1,1);   
			String site = stusRS.getString("spschool");
			if (site==null) site="";
			site = site.trim();
			colsV = new Vector(1,1);
			colsV.addElement(site); 			
			returnV.addElement(colsV);					
			} 
			while (stusRS.next());} 
	} catch (Exception convertRSEx) {
		System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+ convertRSEx);	
		myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: "+ convertRSEx,true);	    		
    }														
    return returnV;
}



/**
 * Creates the five buttons, adds them to the bottom panel and attaches their actions. The spaces
 * inside each label pad the button widths.
 */
public void setButtons() {
	printB = new PAMSButton("           Print/Export           ", "Print the table or Export");
   	setupB = new PAMSButton("            Setup            ", "Change setup options");
   	quitB = new PAMSButton("            Quit            ", "Quit this program");
   	helpB = new PAMSButton("            Help            ", "Get help for this program");
   	termsB = new PAMSButton("            Terms            ","Display terms of use");
   	myButtonPanel.add(printB);
   	myButtonPanel.add(setupB);  
   	myButtonPanel.add(quitB);
   	myButtonPanel.add(helpB);
   	myButtonPanel.add(termsB);
    printB.addMouseListener(this);
   	printB.addActionListener(new java.awt.event.ActionListener() {										 
	public void actionPerformed(ActionEvent e)	{
		// The report header uses whatever prepS, phoneS, DistFROM, DistTO, scFROM and scTO hold
		// when the button is pressed, together with the table as currently shown, including its
		// sort order.
		new miscPrintJasperReport(myTable,1," ","NAEP STUDENT LIST","Prepared by: "+prepS+"  "+"   ","Preparer's Phone #: "+phoneS+"  "+"   ","","District: "+
		DistFROM+"  "+DistTO+"   ","School: "+scFROM+ " - "+ scTO+"   "," ", "","");	
   	}});	
    setupB.addMouseListener(this);
   	setupB.addActionListener(new java.awt.event.ActionListener() {										 
	public void actionPerformed(ActionEvent e)	{
		// The current list is replaced by two blank rows before the setup dialog opens again, so a
		// new list is built only through the dialog.
		createBlankTable(0);
		try {setup();}catch (Exception ioe){System.out.println("CreateBlankTable Error: " +ioe);}
   	}});	
   	quitB.addMouseListener(this);
   	quitB.addActionListener(new java.awt.event.ActionListener() {										 
   		public void actionPerformed(ActionEvent e) {
   			dispose();
   	 }});	  	  		    	  	
    helpB.addMouseListener(this);
   	helpB.addActionListener(new java.awt.event.ActionListener() {										 
	public void actionPerformed(ActionEvent e) {
		// The wait cursor is shown while the help screen loads and reset afterwards. If loading
		// throws, the catch shows a message and the cursor reset is skipped.
		try { setCursor(new Cursor(Cursor.WAIT_CURSOR));															//Help button action 
   	  		new ApplicationHelpScreen("stSpicalCodeList"); 
   	  		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  	 } catch (Exception helpEx) {
	    	myDialog = new showDialog (thisPane ,"Unable to access the Help Manual.\n 24Error: "+ helpEx, true);	    									       
	  		System.out.println ("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+ helpEx);
      	  	System.out.println ("Unable to show the help program");}
  	}});  	  	
    termsB.addMouseListener(this);
   	termsB.addActionListener(new java.awt.event.ActionListener() {										 
	public void actionPerformed(ActionEvent e) {
		try {
    	   	setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	 	new miscDoTerms();
    	  	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    	 } catch (Exception termsEx) {
   	 		myDialog = new showDialog (thisPane, "Unable to load term contract. \n 25Error: "+ termsEx, true);   		 			       		 
   			System.out.println ("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+ termsEx);
     	 	System.out.println ("Unable to run program 'miscDoTerms'");}
   	}});    	
   	// The preferred height of 50 keeps the button row fixed at the bottom of the BorderLayout,
   	// across the full screen width.
   	myButtonPanel.setBackground (yellowColor);
   	myButtonPanel.setBorder(new javax.swing.border.BevelBorder(1));
   	myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
}

/**
 * Builds and shows the modal Setup Box, in which the user picks the school year, district and
 * school ranges, grade range, as-of date and preparer details. Saved preferences pre-fill it. The
 * six range Choices are passed to the OK listener, and setupDial.show blocks until the dialog is
 * closed.
 */
void setup() throws IOException{
try {
   	setupDial = new JDialog(this,"Setup Box",true);
   	setupDial.setBackground(panelbg);
   	JLabel titleLab = new JLabel ("          ");
   	Container tempCon = setupDial.getContentPane();
   	tempCon.setBackground(panelbg);
   	// Ten grid rows, one for each panel added near the end of this method: panel9, panel88,
   	// panel3, panel4, subpanel4, panel8, panel1, panel2, check and southPanel.
   	tempCon.setLayout( new GridLayout(10,1));
    setupDial.setBackground(panelbg);

   // setupDial must already exist here, because getStus attaches its error dialogs to setupDial's
   // content pane.
   District();
   Site();
   getLDate();
   System.out.println(districtVectorV);
   					//	Common details panel
   	JPanel panel1 = new JPanel(); 				// Preparer name
    panel1.setBackground(panelbg);
   	JPanel panel2 = new JPanel(); 				// Preparer phone
    panel2.setBackground(panelbg);
   	JPanel panel3 = new JPanel(); 				// District range
    panel3.setBackground(panelbg);
   	JPanel panel4 = new JPanel(); 				// School range
    panel4.setBackground(panelbg);
    JPanel panel8 = new JPanel(); 				// as of date
    panel8.setBackground(panelbg);
    JPanel panel9 = new JPanel(); 				// report description
    panel9.setBackground(panelbg);
    JPanel panel99 = new JPanel();
    panel99.setBackground(panelbg);
    JPanel panel88 = new JPanel(); 				// School year
    panel88.setBackground(panelbg);
    JPanel check = new JPanel();
    check.setBackground(panelbg);
    JPanel subpanel4 = new JPanel(); 				// Grade range
    subpanel4.setBackground(panelbg);
	// Grade range
   	final JLabel gradeL = new JLabel ("GRADES FROM:         ");
   	gradeL.setForeground(yellowColor);

	// The leading blank item lets a bound be left empty. The defaults select "-1" to "12", which
	// covers every non-blank grade in the list.
	final String[] trans = {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
	final Choice gradeFromC =new Choice();
	gradeFromC.setBackground(yellowColor);
	final Choice gradeToC =new Choice();
	gradeToC.setBackground(yellowColor);

	for(int s=0; s <trans.length; s++)gradeFromC.add(trans[s]);
	gradeFromC.select("-1");
	for(int s=0; s <trans.length; s++)gradeToC.add(trans[s]);
	gradeToC.select("12");
	
   	subpanel4.add(gradeL);
   	subpanel4.add(gradeFromC);
   	JLabel gradetoL = new JLabel ("     TO:     ");
   	gradetoL.setForeground(yellowColor);
   	subpanel4.add(gradetoL);
   	subpanel4.add(gradeToC);
   	subpanel4.add (new JLabel("                                             "));

   				//		School Year

		year=new Choice();
			// Each school-year code is wrapped in a one-element Vector and then turned back into
			// text, so every entry first reads as the value inside square brackets.
			Vector ye=manualLoader.getVector("schoolyear");
				Vector reasons=new Vector(1,1);
				for (int i=0;i<ye.size();i++){
					Vector holding=new Vector(1,1);
					holding.add(ye.elementAt(i).toString());
					reasons.add(holding);}
				for (int i=0;i<=reasons.size()-1;i++){
					String d=reasons.elementAt(i).toString();
					// Tracing "[abc]": splitting on "[" gives one token "abc]", and splitting that
					// on "]" gives "abc". When there are two tokens, the first token is kept as it
					// is.
					StringTokenizer str=new StringTokenizer(d,"[");
					int len=str.countTokens();
					if (len==1 ||len==2){
						d=str.nextToken();
						StringTokenizer str2=new StringTokenizer(d,"]");
						if(len==1){
							d=str2.nextToken();
						}
					}
					year.add(d);}	   	
   	 year.select("0708");
   	year.setBackground(yellowColor);
   	JLabel yeare = new JLabel("SCHOOL YEAR:     ");
   	yeare.setForeground(yellowColor);
   	panel88.add(yeare);
   	panel88.add(year);
   	panel88.add (new Label("                                                                                "));

   				// Preparer name
   	name = new JTextField (10);
   	name.setBackground(yellowColor);
   	JLabel namel = new JLabel("PREPARED BY: ");
   	namel.setForeground(yellowColor);
   	panel1.add(namel);
   	panel1.add(name);
   	panel1.add(new Label("                                                               ")); //Filler
   					// Preparer's Phone
   	phone = new JTextField (10);
   	phone.setBackground(yellowColor);
   	JLabel prep1 = new JLabel("PREPARER`S PHONE NUMBER: ");
   	prep1.setForeground(yellowColor);
   	panel2.add(prep1);
   	panel2.add(phone);
   	panel2.add(new Label("                                   ")); //Filler

   	Choice scFromC =new Choice();
   	scFromC.setBackground(yellowColor);
   	Choice scToC =new Choice();
   	scToC.setBackground(yellowColor);

   	Choice distFromC =new Choice();
   	distFromC.setBackground(yellowColor);
   	Choice distToC =new Choice();
   	distToC.setBackground(yellowColor);
   	
   	distFromC.add(" ");

   	// The loop covers the whole list in every case. A size of 0 gives -1 and adds nothing, a size
   	// of 1 gives 0 and adds one item, and a size of 3 gives 2 and adds three items.
   	int lenght;
   	if (districtVectorV.size()==1){
   		lenght=0;}				
   	else{
   		lenght=districtVectorV.size()-1;}
   	for (int i=0;i<=lenght;i++){        
   		String d=districtVectorV.elementAt(i).toString();			    
   		StringTokenizer str=new StringTokenizer(d,"[");
   		int len=str.countTokens();
   		if (len==1 ||len==2){
   			d=str.nextToken();
   			StringTokenizer str2=new StringTokenizer(d,"]");
   			if(len==1){
   				d=str2.nextToken();}
   		}
   		distToC.add(d);
   		distFromC.add(d);
   	}
   	// "999" is added only to the To list and selected there, so the default upper district bound
   	// is 999.
   	distToC.add("999");
   	distToC.select("999");

    scFromC.add(" ");
   	for (int j=0;j<siteVectorV.size();j++){
   		String p=siteVectorV.elementAt(j).toString();
   		StringTokenizer str3=new StringTokenizer(p,"[");
   		int len=str3.countTokens();

   		// Site text is unwrapped only when splitting on "[" yields exactly one token. Any other
   		// form is added exactly as it came from the Vector.
   		if (len==1){
   			p=str3.nextToken();
   			StringTokenizer str4=new StringTokenizer(p,"]");
   			if(len==1){
   				p=str4.nextToken();}
   		}
   		scToC.add(p);
   		scFromC.add(p);}
   	scToC.add("999");
   	scToC.select("999");

   	scFromC.addItemListener(new StFourthListScFromItemListener(this));
   
   	// Restrict the choices to the user's own district and school
   	if (hasKP&&!schoolNumberS.equals("700")){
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
   	// Every item added to the district lists above is removed here. The districts actually offered
   	// come from SetupValue.getDistricts for master's SA object, using the first column of each
   	// row, for both From and To.
   	distFromC.removeAll();
   	distToC.removeAll();
   	PamsData Districts = SetupValue.getDistricts(dLink,master.getSA());
   	for(int i=0;i<Districts.getRowCount();i++){
      distFromC.addItem(Districts.getRow(i).elementAt(0).toString());
      distToC.addItem(Districts.getRow(i).elementAt(0).toString());
   	}
   	// School
   	scFromC.removeAll();
    scToC.removeAll();
	if(master.getSA().getSchool().equals("700")){
    	
   	}
	System.out.println("MDist : "+master.getDistrict()+" saDist: "+master.getSA().getDistrict());
   	PamsData SchoolPD = SetupValue.getSchools(dLink,master.getSA(),master.getSA().getCurrentYear(),master.getDistrict());
   	for(int i=0;i<SchoolPD.getRowCount();i++){
   		scFromC.addItem(SchoolPD.getRow(i).elementAt(0).toString());
   		scToC.addItem(SchoolPD.getRow(i).elementAt(0).toString());
   	}

    scToC.addItemListener(new StFourthListScToItemListener(this));

    distFromC.addItemListener(new StFourthListDistFromItemListener(this));

    distToC.addItemListener(new StFourthListDistToItemListener(this));
    
   	JLabel dis = new JLabel("DISTRICT FROM:         ");
   	dis.setForeground(yellowColor);
   	panel3.add(dis);
   	panel3.add(distFromC);
    JLabel to  = new JLabel("     TO:     ");
    to.setForeground(yellowColor);
   	panel3.add(to);
   	panel3.add(distToC);
   	panel3.add(new JLabel("                                            "));

   	// School
    JLabel school = new JLabel("SCHOOL FROM:          ");
   	school.setForeground(yellowColor);
   	panel4.add(school);
   	panel4.add(scFromC);
   	JLabel to2  = new JLabel("     TO:     ");
   	to2.setForeground(yellowColor);
   	panel4.add(to2);
   	panel4.add(scToC);
   	panel4.add(new JLabel("                                             "));

   	// As of date
	
   	dateTO=getLDate();
	
   	System.out.println(dateTO+dateFROM);
   	JLabel date = new JLabel("AS OF DATE:    ");
   	date.setForeground(yellowColor);
   	panel8.add(date);
   	dateToC = new JTextField (dateTO);
   	dateToC.setBackground(yellowColor);
   	dateToC.addMouseListener(new StFourthListDateToMouseListener(this));
   	panel8.add(dateToC);
   					// Blank space

   	panel8.add (new JLabel("                                                                                     "));

   	JLabel desc= new JLabel ("THIS REPORT CREATES A LIST OF FOURTH/EIGHTH/TWELFTH GRADE STUDENTS.");
    desc.setForeground(yellowColor);
	panel9.add(desc);
	
	//Buttons for operation
	JPanel southPanel = new JPanel();
	southPanel.setBackground(panelbg);
	
	// String.valueOf turns a null reference into the text "null", so these checks make a missing
	// district, school or login an empty string before it keys the preferences.
	String securityDistrict=String.valueOf(schoolDistrictS).trim();
	if (securityDistrict.equals("null"))securityDistrict="";
	String securitySchool=String.valueOf(schoolNumberS).trim();
	if (securitySchool.equals("null")) securitySchool="";    			
	String securityLogin=String.valueOf(LoginS).trim();		
	if(securityLogin.equals("null"))securityLogin="";
	myPreferences=new miscPreferences(securityDistrict,securitySchool,securityLogin,"stFourthList",master.getConnection());
	
	// Saved preferences override the defaults in order. The first exception skips every later
	// step, so the remaining fields keep the values set above.
	try {
			distToC.select(myPreferences.getPreference("DistrictTo"));
			distFromC.select(myPreferences.getPreference("DistrictFrom"));
			scToC.select(myPreferences.getPreference("SchoolTo"));
			scFromC.select(myPreferences.getPreference("SchoolFrom"));
			gradeFromC.select(myPreferences.getPreference("GradeFrom"));
			gradeToC.select(myPreferences.getPreference("GradeTo"));
			phone.setText(myPreferences.getPreference("PhoneS"));
			name.setText(myPreferences.getPreference("PrepS"));
		}catch(Exception prefError){
		
		}
	
	PAMSButton okay = new PAMSButton("Ok");
   	PAMSButton cancel = new PAMSButton("Cancel");
   	// The six range Choices are local variables, so they are passed to the OK listener directly.
   	// The year Choice and the text fields are reachable through fields instead.
   	okay.addActionListener(new StFourthListOkayListener(this, distFromC, distToC, scToC, scFromC, gradeFromC, gradeToC));
   	cancel.addActionListener(new StFourthListCancelListener(this));
   	southPanel.add(okay);
   	southPanel.add(cancel);
   	tempCon.add (panel9);
   	tempCon.add (panel88);
   	tempCon.add (panel3);
   	tempCon.add (panel4);
   	tempCon.add(subpanel4);
   	tempCon.add (panel8);
   	tempCon.add (panel1);
   	tempCon.add (panel2);
   	tempCon.add (check);

   	tempCon.add (southPanel);
   	
   	tempCon.setBackground(panelbg);
    setupDial.setBounds(400, 400, 450, 300);
   	// The dialog is modal, so this call does not return until the dialog is closed.
   	setupDial.show();
}	catch (Exception setupEx) {
	System.out.println ("in 'SpecialCodeDialog', exception setupEx is:  "+ setupEx);
    System.out.println ("Unable to show the setup dialog screen");
    myDialog = new showDialog (getContentPane(), "Unable to show the specialcode screen. \n 23Error: "+ setupEx, true);}						
}

/**
 * Builds and runs the student query from the shared range fields and shows the result as the new
 * table. All bounds are inclusive string comparisons, except the grade, which is compared as a
 * number.
 */
void fourthList() {
	String query = "Select stlname, stfname, stmidname, stgrade, stbirthdate, stenglishprof, " +
	"stsidno, stgender, stethnic, sthomeroom " +
	"from stu0001 " +
	"where styear = '"+schoolYear+"' " +
	"and (stdistrict >= '"+DistFROM+"' " +
	"and stdistrict <='"+DistTO+"' ) " +
	"and (stschool >= '"+scFROM+"' " +
	"and stschool <='"+scTO+"') " +
	"and (stldate is null or stlcode is null) " +
	"and stecode not in('NR','F1','EV','PP','AE') " +
	"and (stedate <= '"+asOfDate+"' or stedate is null) " +
	"and to_number(stu0001.stgrade,'00') >= '"+gradefro+"' " +
	"AND to_number(stu0001.stgrade,'00') <= '"+gradet+"' " +
	"order by stlname, stfname, stmidname, stsidno ";

	// getStus returns null when nothing matches. specialList then returns an empty Vector, so the
	// table is rebuilt with no rows.
	ResultSet tmpRS = getStus(query);
	Vector list = specialList(tmpRS);
	createEditableTable(list);
}

/**
 * Converts each student row into twelve display strings in header order, looking up the lunch code
 * and special education status by student ID. It shows a progress dialog while it runs. Returns an
 * empty Vector for a null or empty ResultSet.
 */
Vector specialList(ResultSet stusRS) {

	Vector returnV = new Vector(1,1); 
	Date asofDate = null;
    
    // The as-of date is parsed from the text field with the Date(String) constructor. If that
    // throws, the current time is used, so the lunch lookup always gets a date.
    try{				
			asofDate = new Date(dateToC.getText());}
    catch (Exception e){
		asofDate = new Date();}
	
    // One lookup object for the "LUNCH" codes serves the whole loop, and it is keyed by the first
    // district in the range and the as-of date.
    isInCodeStore inLunch = new isInCodeStore(asofDate,master.getConnection(),DistFROM,"LUNCH","");	//Lunch code list
	
      try {		
		if (stusRS == null) return returnV;								//check if ResultSet is valid
		try {stusRS.first();} 								//move cursor to first of ResultSet & check if any rows exist in ResultSet
			catch (Exception convertFirstEx) { 
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx); 
		    return returnV;}   
		if (stusRS.first()) { 		
			int count=1;
						
			showProcessingMsg();
	        // Jumping to the last row gives the row count for the progress bar, and first()
	        // rewinds before the loop. This requires a ResultSet that supports cursor movement in
	        // both directions.
	        stusRS.last();
	        int rows = stusRS.getRow();
	        pbar.setMaximum(rows);
	        int procCounter = 1;	
	        stusRS.first();
	        do{
				processLabel.setText(" Processing record "+procCounter+" of "+rows);
				System.out.println(" Processing record "+procCounter+" of "+rows);
				processPanel2.repaint();
				pbar.setValue(procCounter);
				// paint is called directly, rather than waiting for a repaint request, so the
				// label and bar are drawn while the loop is still running.
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);
				procCounter ++;
				Vector colsV = new Vector(1,1);   
				// String.valueOf turns a null ID into the text "null", which is then reset to an
				// empty string before it is used for the lunch and special education lookups.
				String sidno = String.valueOf(stusRS.getString("stsidno")).trim();		//ID number for getting codeMaster information
		        if(sidno.equals("null"))sidno = "";
		        
		        String last1 = stusRS.getString("stlname");						//Last name
		        if(last1 == null || last1 == "")last1 = "";
		        last1 = last1.trim();
                
		        String first1 = stusRS.getString("stfname");					// first name
		        if(first1 == null || first1 == "")first1 = "";
		        first1 = first1.trim();
		      
                String mid = stusRS.getString("stmidname");						// Middle name
                if(mid == null || mid == "")mid = "";
                // Only the middle initial is shown: for example, "Ann" becomes "A.", and a blank
                // middle name stays empty.
                if(mid.equals("") == false){
		        	mid = mid.substring(0,1);
		        	mid = mid+".";}
                mid = mid.trim();                
                
                String grade = stusRS.getString("stgrade");						//Grade
                if(grade == null || grade == "")grade = "";
                grade = grade.trim();
                
                String gender = stusRS.getString("stgender");					// Gender
                if(gender == null || gender == "")gender = "";
                gender = gender.trim();
                String ethnic = stusRS.getString("stethnic");					//Ethnic
                if(ethnic == null || ethnic == "")ethnic = "";
                ethnic = ethnic.trim();
                // Race codes 1 to 4 map to the labels below. Any other value, including a blank or
                // null code, is shown as "White".
                if (ethnic.equals("1"))
                	ethnic="Black";
                else if (ethnic.equals("2"))
                	ethnic="Hispanic";
                else if (ethnic.equals("3"))
                	ethnic="Asian or Pacific Islander";
                else 
                	if (ethnic.equals("4")){
                		ethnic="Navtive American/Alaskan Navtive";
                	}
                	else
                		ethnic="White";
	                  
                String lunch = inLunch.getCode(sidno);							//lunch
                if(lunch == null || lunch == "")lunch = "";
                lunch = lunch.trim();
				// Only "LU1" and "LU2" map to the free and reduced-price labels. A missing code or
				// any other code is shown as "Not eligible".
				if (lunch.equals("LU1"))
					lunch= "Free lunch";
				else
					if (lunch.equals("LU2"))
						lunch="Reduced price";
					else 
						lunch="Not eligible";
				
				String homeroom= stusRS.getString("sthomeroom");
				if(homeroom == null || homeroom == "")homeroom = "";
				homeroom = homeroom.trim();
				
				String prof = stusRS.getString("stenglishprof");
				if(prof == null || prof == "")prof = "";
				
				// Only the code "02" is shown as "ELL". Everything else, including blank, is shown
				// as "No".
				if(prof.equals("02"))prof = "ELL";
				else
					prof="No";
				String dob1 = stusRS.getString("stbirthdate");					//Birthdate
                if(dob1 == null || dob1 == "")dob1 = "";
                dob1 = dob1.trim();
				 // The birth date is split on dashes, and the second token becomes the month cell.
				 // This assumes a year-month-day layout with at least two dash-separated parts.
				 if(!dob1.equals("")){
			        	StringTokenizer str = new StringTokenizer(dob1,"-");
			        	String year = str.nextToken();
			        	String month = str.nextToken();
			        	year = year.substring(0,4);
			        
			        dob1 = month;
			        }
				
				
				String dob = stusRS.getString("stbirthdate");					//Birthdate
                if(dob == null || dob == "")dob = "";
                dob = dob.trim();
                // The same birth date is split again, and the first four characters of the first
                // token become the year cell.
                if(!dob.equals("")){
		        	StringTokenizer str = new StringTokenizer(dob,"-");
		        	String year = str.nextToken();
		        	String month = str.nextToken();
		        	year = year.substring(0,4);
		        
		        dob = year;
		        }
		        
		        // The Disability cell reads "Yes" only when is_sped returns true, and "No"
		        // otherwise.
		        boolean sped = is_sped(sidno);
		        String special = sped ? "Yes" : "No";
                
                // The cells are added in the same order as the headers set in jbInit. The order in
                // which the query selects its columns does not affect this.
                colsV = new Vector(1,1);
				colsV.addElement(first1);
		    	colsV.addElement(mid);
		    	colsV.addElement(last1);
		    	colsV.addElement(grade);
		    	colsV.addElement(homeroom);
		    	colsV.addElement(dob1);
		    	colsV.addElement(dob);
		    	colsV.addElement(gender);
		    	colsV.addElement(ethnic);
		    	colsV.addElement(lunch);
		    	colsV.addElement(special);
		    	colsV.addElement(prof);
				returnV.addElement(colsV);
			} while (stusRS.next());
			// The progress dialog is closed once every row has been read.
			processDialog.dispose();
        	} 	}			
		catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+ convertRSEx);	
		    myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3Error: "+ convertRSEx,true);	    	}  
		return returnV;
}


/**
 * Returns true only when myJsped is set, reports the student as special education, and does not
 * report them as gifted/talented. With myJsped null, the result is always false.
 */
private boolean is_sped(String sidno) {
	boolean sped = false;
	if(myJsped!=null && myJsped.isSpedStudent(sidno) && !myJsped.isGiftedTalented(sidno)){ 
		sped=true;
	} return sped;
}

/**
 * Normalises the date typed in datetxt, writes it back, and stores it in asOfDate when ss is 1 or
 * in dateFROM when ss is 2. Any other ss updates only the field.
 */
public void showDate(JTextField datetxt,int ss) {														// validate and reformat the date in the text field 
		String curDateStr = datetxt.getText();					//Get date text

		// Six characters are read as month, day, two-digit year, so "aabbcc" becomes "cc-aa-bb".
		// Eight characters without a slash become "yyyy-MM-dd" in the same way.
		if(curDateStr.length() == 6){
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year+"-"+month+"-"+day;}
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year+"-"+month+"-"+day;}

		if (curDateStr != null){
			curDateStr = curDateStr.trim();}
		GetADate newDate = new GetADate(curDateStr);								
    	String newDateStr = newDate.UsersInputDate;
    	if (newDateStr == null) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
    	String formDateStr = fd.returnFormattedDate;
    	String finDateStr = MiscFunctions.makeDate(formDateStr ,"-",11,8,9);
    	// The formatted result is split on slashes, and its first three pieces are joined with
    	// dashes. If there are fewer than three pieces, nextToken throws and the method ends
    	// without updating the field.
    	StringTokenizer datefix = new StringTokenizer(finDateStr, "/");				// Changes dates to have dashes in them
    	String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year+"-"+month+"-"+datefix.nextToken();
		finDateStr = dates;
        	
        boolean dateCheck = false;
        if (dateCheck == true){
        	int setMonth = Integer.parseInt(finDateStr.substring(0,2));				//Get month
        	int setDay = Integer.parseInt(finDateStr.substring(3,5));				//Get day
        	int setYear = Integer.parseInt(finDateStr.substring(6,10));				//Get year
        	Calendar today = new GregorianCalendar(setYear, setMonth, setDay);		//start calander with date
        	int daysOfWeek = today.get(Calendar.DAY_OF_WEEK);						//Get day of week
        	datetxt.setText(finDateStr);}
        	else{datetxt.setText(finDateStr);}
		// Only 1 and 2 store the result in a field. The text field itself is updated in every case
		// that reaches this point.
		if (ss==1)
			asOfDate=finDateStr;
		else if(ss==2)
				dateFROM=finDateStr;}
	
/**
 * Builds a non-modal dialog with a label and a progress bar, so that specialList keeps running
 * after this method returns. specialList updates processLabel and pbar and disposes processDialog
 * when its loop ends.
 */
private void showProcessingMsg(){		// Shows progress of entries being proccessed
	processDialog = new JDialog(this ,"Records",false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    
    processDialog.setSize(300,100);
    Dimension frmSize = getSize();
    processDialog.setLocation((frmSize.width-300) / 2,(frmSize.height-100) / 2);
    
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel,"Center");
    
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
   
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    // The maximum of 500 is only a starting value. specialList replaces it with the actual row
    // count.
    pbar.setMaximum(500);
    
	processLabel = new JLabel();
	processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
	processLabel.setHorizontalAlignment(SwingConstants.CENTER);
	processPanel2.add(processLabel);
	processPanel.add(processPanel2);
	processPanel.add(pbar);
    mainPanel.add(processPanel,"Center");
    processDialog.setResizable(false);
    // setBounds is called after setLocation, so the dialog's final position is 200,300 at a size
    // of 400 by 100.
    processDialog.setBounds(200,300,400,100);
    
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE) ;
    processDialog.setVisible(true);
    processDialog.show();
}

/**
 * Loads a combo box for the given code list from manualReader. It then removes the first blank
 * item and inserts a blank at index 0, selected, so the box opens with an empty choice at the top.
 */
private JComboBox ComboLoader(String code){
	JComboBox tempBox = new JComboBox();									//Create new combo box
	manualReader boxLoader = new manualReader();							
	tempBox = boxLoader.getBox(code);										//Get validation's based on code
	tempBox.removeItem("");													//Insure no blank values in list
	tempBox.insertItemAt("", 0);
	tempBox.setSelectedItem("");
	return tempBox;															//Return new combo box
}

/**
 * Formats the current time as yyyy-MM-dd, for example the four-digit year, then a two-digit month
 * and a two-digit day, separated by dashes.
 */
private String getLDate() {													//Get the current date in yyyy-MM-dd format
	String repdate = null;
	java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();	//Set date format
	String dateformat = "yyyy-MM-dd";
	String currdate = null;
	GregorianCalendar realDate = new GregorianCalendar();
	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());	 						//Date in correct format
	return currdate;		
}

private String version() {
	String ver = "v07.07.2014 XYZ";
	return ver;
}

/**
 * Runs the query through dlink and returns the ResultSet already on its first row. It returns null
 * when the query throws, when there are no rows, or when moving to the first row throws; that last
 * case also shows a "no records" dialog on setupDial.
 */
ResultSet getStus(String query) {
	ResultSet myRS = null;
	try { 	
		String newQuery = query;
		try{
		myRS = dlink.executeQuery(newQuery,false);
	System.out.println("queryS is: "+newQuery);}
	catch (Exception rsEx) {
	System.out.println ("Error 9: in 'getStusRS', rsEx is: "+ rsEx); 
	System.out.println("queryS is: "+newQuery);
	return null;}
				try {
				   if (myRS.first()) return myRS;}
				catch (Exception processRSEx)
					{	System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+ processRSEx);
						String msg = "ERROR - No records were found for:\n\n";
			  			myDialog = new showDialog(setupDial.getContentPane(), msg,true);
			  			return null;}	}
		catch (Exception RSEx) { 
				System.out.println ("in 'getStus', exception RSEx is:  "+ RSEx); 
				myDialog = new showDialog (setupDial.getContentPane() ,"Unable to complete query. \n 27Error: "+ RSEx, true);	    									       
		return myRS;}
		String msg = "No records were found for:\n\n";
		return null;
	}
/**
 * These empty methods exist only to satisfy the TableColumnModelListener, TableModelListener and
 * MouseListener interfaces that the frame implements.
 */
public void columnSelectionChanged(ListSelectionEvent e) {}

public void columnMoved(TableColumnModelEvent e) {}

public void columnRemoved(TableColumnModelEvent e) {}

public void columnMarginChanged(ChangeEvent e) {}

public void columnAdded(TableColumnModelEvent e) {}

public void tableChanged(TableModelEvent e) {}


public void mouseClicked(MouseEvent me) {}
public void mouseReleased(MouseEvent me) {}
public void mousePressed(MouseEvent me) {}
public void mouseExited(MouseEvent me) {}
public void mouseEntered(MouseEvent me) {}
}
