package pams.sis;

import PamsCoreLib.locale.Passport;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.miscViewlet;
import pams.misc.secadd;

import resource.ResourceManager;

/**
 * This program creates and maintains calendar codes for the District.
 */
public class siCalendar extends JFrame 
                        implements ActionListener, MouseListener, TableModelListener, WindowListener {

	private Master master = null; //master 
	
	//flag for printing debug messages to stdout
	private boolean debug = false;
	private boolean keyPressed = false;
	private boolean QUIT = true;
				
	private String districtNumber = "";
	private String schoolNumber;
	private String schoolYear;
	
	private Vector checkBox = new Vector();
	
	private static final String PROGRAM = "Calendar Editor";
	private static final String VERSION = "09.15.11";
	    
	//table model
	private siListModel tableModel;
	private siSummaryModel summaryModel;
	private JTable listTable;
	
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private Vector headers = new Vector(1,1);
	
	/** Table Sorter */
    private TableSorter sorter;
            	
	//variables for setting up layout
    private Color panelColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color greenColor = new Color(138, 185, 176);
    
    private DavTimer davTimer;
		
	private JScrollPane tableScroll = null;
	private TableColumn column;
	
	private JPanel editPanel = new JPanel();
	private JPanel summaryPanel = new JPanel();
	private JPanel tablePanel;
	private JPanel northPanel;
	
	//Security Stuff
	private boolean hasKP = false;
	private String Permit = "RW";	
	
	private HashMap gradesHMP;
	
	private JTextField[] textField = new JTextField[8];
	private PAMSComboBox[] comboBox = new PAMSComboBox[3];
	private PAMSComboBox calTypeCBox = new PAMSComboBox();
	private JTextField deleteField = new JTextField();
	private JTextField startDate = new JTextField();
	private JTextField endDate = new JTextField();
	
	private boolean isSummary = false;
		
	//menu items
	private JMenuBar menubar;
	
	private JMenu utilitiesMenu;
	private JMenu reportsMenu;
	private JMenu aboutMenu;
	
	private Vector menus;
	
	private String utilitiesMenuName = "Utilities";
	private String utilitiesMenuItemName1 = "Add-A-Date";
	private String utilitiesMenuItemName2 = "Copy This Calendar Set";
	private String utilitiesMenuItemName3 = "Delete This Entire Calendar";
	private String utilitiesMenuItemName4 = "Rollover Calendar";
	private String reportsMenuName = "Reports";
	private String reportsMenuItemName1 = "Print this Calendar Code";
	private String reportsMenuItemName2 = "Print all Calendar Codes";
	private String reportsMenuItemName3 = "To be implemented";
	private String aboutMenuName = "About";
	private String aboutMenuItemName = "Program Information";
	
	private ResultSet rsSchool = null;
	private ResultSet rsBasic = null;
	
	//flag of a successful Rollover
	private boolean successfulRollover = false;
	private boolean successfulInsertion = false;
	
	private SimpleDateFormat dateform = new SimpleDateFormat("MM/dd/yyyy");
	
	//display date format
	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	
	private ResultSet forRollover = null;
	
	//Summary Text Labels
	private JLabel countL = new JLabel();
	private JLabel totalL = new JLabel();
	
	//Grade labels, filled in by setupLabels
	private String [] gr = null;
	
	private int selectedRow = -1;
	
	private siSetupDialog sd = null;
	
	private boolean clear = false;
	
	//colors
	private Color darkBlue = new Color(149, 181, 234);	
	private Color mediumGreen = new Color(108, 255, 146);
	private Color lightRed = new Color(255, 185, 185);
	private Color lightGreen = new Color(185, 255, 220);
	
	private Dimension buttonDim = new Dimension(145, 25);
	
	private final String SET_UP_PATH = "jpams/siCalendarSetup.txt";
	private miscSetUpObject setup_obj = new miscSetUpObject("jpams/siCalendarSetup.txt");
	
	//progress display
	private Timer atimer;
	private int increment = 0;
	private String scroll = "..................Gathering Calendar Information..................";
	private String scroll2 = ".....................Creating Rollover Records....................";
	public static String scroll3 = "....................Inserting new Event Records...................";
	private static final int ONE_SECOND = 100;
	
	private JProgressBar progressBar;
	private Container jdcon;
		
	private MyDialog myDialog = null;
	
	private String theState = "";
	
	private boolean newRecordScreen = true;
	
	private PAMSLabel[] labelA = new PAMSLabel[5];
	private String[] labelName = null;
	
	private JPanel[] panel = new JPanel[6];	
	
	private manualReader mr = new manualReader();
	
	private String DistrictName = "";
	
	private DataLink dlink = null;
	private Passport passport = null;
	private secadd thisAdd = null;
	
	/** Constructs the GUI */
	public siCalendar(Master m){
		addWindowListener(this);
		
		master = m;
		
		passport = master.getPassport();		

		m.setFont(new java.awt.Font("Lucidia Sans", Font.PLAIN, 12));
		dlink = new DataLink(master);
							
		//CHECK PASS MANAGER
		if(m.pk.equalsIgnoreCase("Y")){
			System.out.println("Security Mode Activated");					
			hasKP = true;
					
			thisAdd = new secadd(m, "SIS", PROGRAM);				
			Permit = thisAdd.passType;
			
			schoolNumber = thisAdd.schoolNumberS;
			districtNumber = thisAdd.schoolDistrictS;			
					  		   	    
			if (Permit.equals("NA") == true){
				
				//PUT OUT WARNING ABOUT PERMISSION
				JDialog messWindow = new javax.swing.JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");

				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new java.awt.GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));

	    		PAMSLabel WarningMessage = new PAMSLabel(passport.getString("cal.permission"));    		
	    		WarningMessage.setForeground(new Color(250, 251, 206));
	    		
				tempCon.add(WarningMessage);
						    		
			    messWindow.addWindowListener(new WindowAdapter() {
				    	public void windowClosing(WindowEvent we){			
					   	    cleanup();
					  	    dispose();
					    }//end windowClosing   				    	
					});//end new WindowAdapter
				    
			    messWindow.setBounds(150, 250, 500, 50); 	    
			    messWindow.setVisible(true);
				
			   	return;
		   	}  
		}else{
			Permit = "RW";			
		}

		setupLabels();
		
		getStatement();
							
		//Creates SetupDialog and gets district and school year
		sd = new siSetupDialog();
		sd.setVisible(true);
										
		if(QUIT){
			//from closing window or cancel
			sd.dispose();						
			dispose();								
		}else{
			theState = setState();
			
			setMenuBar();
			setScreenDisplay();	
			
			//main setup of screen
			this.setBackground(panelColor);	
			
			//panels
			setEditPanel();
	        setButtonPanel();	
	        setConPane();
			
			//adjustments
			deleteField.addMouseListener(this);
			startDate.addMouseListener(this);
			endDate.addMouseListener(this);
							
			setSize(785,550);
			doLayout();
	
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = this.getSize();
			setLocation((s.width - f.width)/2, (s.height - f.height)/2);
	
			this.validate();
									
			setVisible(true);
		}//end else
	}//end constructor
	
	private void setupLabels(){
		gr = new String[]{passport.getString("cal.grade.nonGraded"), 
			              passport.getString("cal.grade.Infants_SE2"), 
			              passport.getString("cal.grade.PreK_SE1"), 
			              passport.getString("cal.grade.PreK"), 
			              passport.getString("cal.grade.Kindergarten"), 
			              "01", "02", "03", "04", "05", 
					      "06", "07", "08", "09", "10", 
					      "11", "12", "40"};
	
		labelName = new String[]{passport.getString("cal.school"),
							  passport.getString("cal.sem"),
							  passport.getString("cal.periods"),
							  passport.getString("cal.starttime"),                              
							  passport.getString("cal.endtime")};
	
		//Menu titles/items
		utilitiesMenuName = passport.getString("cal.menu.utilities");
		utilitiesMenuItemName1 = passport.getString("cal.menu.Add-A-Date");
		utilitiesMenuItemName2 = passport.getString("cal.menu.copy");
		utilitiesMenuItemName3 = passport.getString("cal.menu.delete");
		utilitiesMenuItemName4 = passport.getString("cal.menu.rollover");
		reportsMenuName = passport.getString("cal.menu.reports");
		reportsMenuItemName1 = passport.getString("cal.menu.print");
		reportsMenuItemName2 = passport.getString("cal.menu.printall");
		reportsMenuItemName3 = passport.getString("cal.menu.tobe");
		aboutMenuName = passport.getString("cal.menu.about");
		aboutMenuItemName = passport.getString("cal.menu.info");
	}
	
	private void getDistricts(String DistrictNum){

	    Vector districtsVTR = new Vector(1,1);

	    districtsVTR = mr.getVector("districts");  

	    int len = 0;
	    DistrictName = "";
	    
		len = districtsVTR.size();

		for (int z = 0; z < len; z++){
			if (districtsVTR.elementAt(z).toString().indexOf(DistrictNum) > -1) {
              System.out.println("districts<" + districtsVTR.elementAt(z).toString() + ">");         	   
	          DistrictName = districtsVTR.elementAt(z).toString().substring(4);
			}//end if
		}//end for z
		  	        	
	 return;
	}
	
	private String setState(){
		//get state code
		String tmp = "";
		ResultSet rs = null;
			    
	    try{		    	
	    	rs = dlink.executeQuery("select count(systate), systate from sysfile group by systate ", false);
	
			if (rs.first()){
			    tmp = rs.getString("systate").trim();
			}//end if			   
	
			rs.close();
		 } catch(java.sql.SQLException e){
		 		System.err.println("SQL Error setting state: "+e);
		 }
		
		return tmp;
	}

	/** Returns the version number of the programs */
	public String getVersion() {
		return VERSION;
	}
	
	public void setMenuBar(){
		//setting up menubar
		menubar = new JMenuBar();
		JMenu[] menus = getMenus();
		   
		for(int i = 0; i < menus.length; i++)
			menubar.add(menus[i]);

		String sysOp = System.getProperty("os.name");
					
		int length = 53;    
					
		if(sysOp.indexOf("Windows") > -1)
				length = 95;
						    		
		JLabel SpacerL = new JLabel();
  		SpacerL.setForeground(panelColor);
  		
  		StringBuffer spacer = new StringBuffer("-");
  		
		while(spacer.length() < length)
			spacer.append("-");
  		
		SpacerL.setText(spacer.toString());	       				

		//Do time         
		JLabel DateLabelL = new JLabel();
		DateLabelL.setForeground(yellowColor);
        
		JLabel TimeLabelL = new JLabel();
		TimeLabelL.setForeground(yellowColor);
		
		davTimer = new DavTimer(DateLabelL, TimeLabelL);

		menubar.add(SpacerL);
		String sis = "sis";
	    miscViewlet viewlt = new miscViewlet(sis);    	    
		menubar.add(viewlt);
		menubar.add(DateLabelL);    
		menubar.add(TimeLabelL);
		davTimer.start();
		
		menubar.setBackground(panelColor);
		menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
		setJMenuBar(menubar);		
	}
	
	public JMenu[] getMenus(){
		if(menus == null)
			createMenus();
		
		return(JMenu [])menus.toArray(new JMenu[0]);
	}//end getMenus
	
	private void createMenus(){
		 menus = new Vector();				
	
		 utilitiesMenu = new JMenu(utilitiesMenuName); 
	     utilitiesMenu.setBackground(panelColor);
		 utilitiesMenu.setForeground(yellowColor);
	     utilitiesMenu.addMouseListener(this);
	     utilitiesMenu.add(createMenuItem(utilitiesMenuItemName1));
	     utilitiesMenu.add(createMenuItem(utilitiesMenuItemName2));
	     utilitiesMenu.add(createMenuItem(utilitiesMenuItemName3));
		 utilitiesMenu.add(createMenuItem(utilitiesMenuItemName4));		 
	 
		 menus.add(utilitiesMenu);
	
		 reportsMenu = new JMenu(reportsMenuName);
		 reportsMenu.setBackground(panelColor);
		 reportsMenu.setForeground(yellowColor);
		 reportsMenu.addMouseListener(this);
		 reportsMenu.add(createMenuItem(reportsMenuItemName1));
		 reportsMenu.add(createMenuItem(reportsMenuItemName2));		 
	     menus.add(reportsMenu);
		 
	     aboutMenu = new JMenu(aboutMenuName);
	     aboutMenu.setBackground(panelColor);
	     aboutMenu.setForeground(yellowColor);
	     aboutMenu.addMouseListener(this);
		 aboutMenu.add(createMenuItem(aboutMenuItemName));
		 		 
		 menus.add(aboutMenu);
	}//end createMenus
	
	private JMenuItem createMenuItem(String name, char mnemonic){

		JMenuItem menuItem = new JMenuItem(name);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(mnemonic, Event.CTRL_MASK, false));
		
		return menuItem;
	}
	
	private JMenuItem createMenuItem(String name){

		JMenuItem menuItem = new JMenuItem(name);
		menuItem.setActionCommand(name);
		menuItem.addActionListener(this);
		
		return menuItem;
	}
	
	public void setScreenDisplay(){
	    ResourceManager rm = new ResourceManager();
	    setIconImage(new ImageIcon(rm.getClass().getResource("/images/quads.gif")).getImage());
		
		String TITLE = DistrictName;
		
		java.awt.FontMetrics fontMetrics;
		
		fontMetrics = getFontMetrics(new Font("helvetica", Font.BOLD, 10));
 
		TITLE += " " + passport.getString("cal.title");
		
		//pad the title so the program name starts further right
		while (fontMetrics.stringWidth(TITLE) < 350){
	    	TITLE += " ";
	    }
		
		TITLE +="Program: siCalendar "+VERSION;
		
		setTitle(TITLE);
	}//end setScreenDisplay
	
	public void setEditPanel(){
		editPanel = new JPanel(new BorderLayout());
				
		setNorthPanel();		
		setTablePanel();
		
		editPanel.add(northPanel, BorderLayout.NORTH);
		editPanel.add(tablePanel, BorderLayout.CENTER);
	}//end setEditPanel
	
	public void setTablePanel(){
		
	      if(tablePanel == null)
	    	  tablePanel = new JPanel(new BorderLayout());
	      
	      tablePanel.setBackground(panelColor);
	      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	      
	      createTableHeaders();	      
	      
	      int numCols = headers.size();
	      
	      Vector dummyv = new Vector(1,1);
	      int maxcols = numCols - 1;
	      
	      for (int ii = 0; ii < numCols; ii++){
	      	dummyv.addElement("");
	      }//end ii

		//two empty placeholder rows
		Vector temprows = new Vector(1,1);
		temprows.addElement(dummyv);
		temprows.addElement(dummyv);
		
		Object [][] obj = objArray.fixVector(temprows, temprows.size(), headers.size());

	    // TABLE MODEL
	    tableModel = new siListModel(obj,headers);

	    sorter = new TableSorter(tableModel);	    
	    listTable = new JTable(sorter);	    
	    listTable.setBackground(greenColor);
	    sorter.addMouseListenerToHeaderInTable(listTable, 1);
	    
	    tableScroll = new JScrollPane(listTable);
	    tableScroll.setBackground(greenColor);
	    
	    for(int j = 0; j <= maxcols; j++){
	    	column = listTable.getColumnModel().getColumn(j);
	    }
	    
	    setColumnWidth();
		
		JPanel footerPanel = new JPanel();
		
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		tablePanel.add(footerPanel, BorderLayout.SOUTH);
		
		isSummary = false;
		newRecordScreen = false;
						
	}//end setTablePanel

	public void setSummaryPanel(){
		
      if(tablePanel == null)
    	  tablePanel = new JPanel(new BorderLayout());
      
      EmptyBorder eb = new EmptyBorder(35, 15, 35, 15);
      BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);
      
      tablePanel.setBackground(greenColor);
      tablePanel.setBorder(new CompoundBorder(eb, bb));
		
		String summarySQL = "SELECT * FROM CALENDAR WHERE "+
							"clyear = '" + schoolYear + "' AND "+
							"cldistrict = '" + districtNumber + "' AND "+
							"cltype = '10' "+
							"ORDER BY clschool, clcode";

		if(debug)
			System.out.println(summarySQL);
		
		Vector sumRows = new Vector(1,1);
		
	    createSummaryHeaders();	  
	      
	    int numCols = headers.size();
	    
	    String sch = "";
	    String code = "";
	    String value = "N";
	    
	    try{
 		    ResultSet summaryRS = dlink.executeQuery(summarySQL, false);
	    	
  	    	while(summaryRS.next()){
				Vector summaryV = new Vector(1,1);
				
				sch = summaryRS.getString("clschool");

				if(sch != null)
					sch = sch.trim(); 
				else
					sch = "";
								
				code = summaryRS.getString("clcode");
				
				if(code != null)
					code = code.trim();
				else
					code = "";					
				
				summaryV.addElement(sch);
				summaryV.addElement(code);
				
				int numElements = cbField.length;
				
				//one check column per field, "Y" means set
				for(int i = 0; i < numElements; i++){
					value = summaryRS.getString(cbField[i]);
					
					if(value == null)
						value = "N";							

					if(value.equals("Y"))
						summaryV.addElement(new Boolean(true));
					else
						summaryV.addElement(new Boolean(false));			
					
				}//end numElements
				
				sumRows.addElement(summaryV);
			}//end while
	    	    	    	
	    	summaryRS.close();
	    	summaryRS = null;	    	
    	}catch(SQLException e){
      		showErrorDialog("SQL Exception", e.getMessage());
    	}//end catch

		Object [][] obj = objArray.fixVector(sumRows, sumRows.size(), headers.size());

	    // TABLE MODEL
	    summaryModel = new siSummaryModel(obj, headers);	    
	    
	    listTable = new JTable(summaryModel);
	    listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
	    
        ListSelectionModel summaryRow = listTable.getSelectionModel();

        summaryRow.addListSelectionListener(new ListSelectionListener() {
                
        	public void valueChanged(ListSelectionEvent e) {
            	//Ignore extra messages.
            	if(e.getValueIsAdjusting()) 
            		return;

            	ListSelectionModel lsm = (ListSelectionModel)e.getSource();

            	if(lsm.isSelectionEmpty()){
                	System.out.println("In valueChanged() no rows are selected.");
            	}else{
            		            		
            		selectedRow = lsm.getMinSelectionIndex();

            		if(selectedRow < 0)
            			selectedRow = 0;
            		
            		String calendarCode = listTable.getValueAt(selectedRow, 1).toString();
            		            		
            		northPanel.removeAll();
            		tablePanel.removeAll();
            		tableScroll.removeAll();
            		
            		setNorthPanel();
            		setTablePanel();
            		            		
            		calTypeCBox = ComboLoader(getDatatabBook("cltype"));
            		
                	//get school numbers             	
                	getNewSchoolList(calendarCode);                	                	
            		displayCalendar(calendarCode);            		            		
            	}//end else
            }//end valueChanged	
          });//end new ListSelectionListener
	    
	    tableScroll = new JScrollPane(listTable);
	    
	    int times = listTable.getColumnCount();
	    
	    for(int j = 0; j < times; j++){	
	    	column = listTable.getColumnModel().getColumn(j);
	    	listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	    	column.setMinWidth(35);
	    	column.setMaxWidth(35);
	    	column.setPreferredWidth(35);
	    }//end for
			    
		tableScroll.setBackground(panelColor);
		
		JPanel headerPanel = new JPanel();
	
		headerPanel.setBackground(yellowColor);

		headerPanel.add(new PAMSLabel(passport.getString("cal.available")+schoolYear));
		
		JPanel footerPanel = new JPanel();
		
		tablePanel.add(headerPanel, BorderLayout.NORTH);
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		tablePanel.add(footerPanel, BorderLayout.SOUTH);
		
		isSummary = true;
		newRecordScreen = false;
	}//end setSummaryPanel
		
}//end siCalendar
