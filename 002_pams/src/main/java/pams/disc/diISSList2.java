/*
 * Builds a Swing window that lists students' in-school or out-of-school suspensions and expulsions
 * from the stu0001, discipline, sponsor and calendar tables, either as detail rows per incident or
 * per student, or as incident and student counts per school. The constructor checks the user's
 * access through secadd, then jbInit lays out the frame and opens the instruction box and the
 * modal setup dialog. The setup dialog's OK handler copies its choices into shared fields and
 * saves some of them as user preferences, then runs codeList or sumList. The choices are the date,
 * district, school and grade ranges, the list-type flags, and the gender and special-education
 * filters. Those methods build SQL from the fields, walk the scrollable result set while a
 * progress dialog updates, and hand row vectors to createEditableTable or createSumTable. For an
 * incident detail run, buildNewTable then swaps in a per-code count table, and that table is what
 * the Print button sends out.
 */
package pams.disc;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.miscIsJsped;

/**
 * The class keeps every setup choice in instance fields, so the setup dialog, the query builders,
 * the table builders and the Print button all read the same state; setup() resets the list flags
 * each time it opens.
 */
public class diISSList2  extends JFrame
{
    /**
     * Runs every query of this window; built from the Master passed to the constructor.
     */
    private DataLink dlink = null;
    private String username = "";
   
    /**
     * Per-user preferences under the key "diISSList2": they prefill the setup dialog and are
     * rewritten on each OK.
     */
    private miscPreferences mp = null;
    
    /**
     * School year choice of the setup dialog; kept as a field so the OK handler can read it after
     * setup() has built the dialog.
     */
    private Choice year;
    private Color blueColor = new Color(204, 255, 255);
    private Color greenColor = new Color(204, 255, 204);
    private Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new  Color(250, 251, 206);
    private Container thisPane;
    private Frame thisFrame;
    /**
     * Shown in the window titles through Version() and passed to scUtility.print with each
     * printout.
     */
    public final static String VERSION = "09.03.08 KPS";
    private JComboBox enthn;
    private JComboBox sped;
    private JDialog processDialog;	
    private JDialog setupDial;	
    private JDialog setupDial2;	
    private JLabel processLabel;
	private JPanel myButtonPanel = new JPanel();
    private JPanel myProgNamePanel = new JPanel();
    private JPanel myTablePanel = new JPanel();	
    private JPanel processPanel;
    private JPanel processPanel2;
    private JProgressBar pbar = new JProgressBar();	
    private JScrollPane myTblScroll = new JScrollPane();    
    /**
     * Replaced rather than reused: each createEditableTable or createSumTable call builds a new
     * JTable over a new TableSorter, and buildNewTable reads its cells.
     */
    private JTable myTable =new JTable();
    /**
     * Holds the per-code count table built by buildNewTable; the Print button always prints this
     * model, so it is an empty table until the first incident detail run, and later summary or
     * student runs leave it as it was.
     */
    private JTable myTable2 =new JTable();
    private Master master;
    private PAMSButton DOEprintB;
    private PAMSButton helpB;
    private PAMSButton printB;
    private PAMSButton quitB;
    private PAMSButton setupB;
    private PAMSButton termsB;
    /**
     * District and school ranges, compared as strings in SQL with >= and <=; filled from stored
     * preferences when setup opens and from the setup choices on OK.
     */
    private String DistFROM = ""; 
    private String DistTO ="";    
    private String Permit ="";    
	/**
	 * Date range text as typed or picked; it goes straight into the SQL string comparisons, and
	 * only the picker path in showDate rewrites it through MiscFunctions.makeDate.
	 */
	private String dateFROM = "";	
	private String dateTO = "";	
	private String dateOut;
	/**
	 * Grade bounds from the setup grade boxes, "" until the first OK; a lower bound of "-1" gets
	 * its own SQL branch in codeList and sumList.
	 */
	private String gradeFROM = "";
	private String gradeTO = "";
	private String homeString;
    /**
     * Ethnic description shown in the print title; "ALL" when the ethnic box is left blank.
     */
    private String race = "";
    private String scFROM = "";	
	private String scTO ="";	
    private String schoolDistrictS = "";	
    private String schoolNumberS = "";	
	/**
	 * Initial value only; jbInit replaces it with the current school year from GetCurrYear, and
	 * the setup OK overwrites it with the chosen year.
	 */
	private String schoolYear = "0506";		
	private TableModel model;
    private TableModel model2;
    private TableSorter tableSorter;
    private TableSorter tableSorter2;
    private Vector districtVectorV;
	/**
	 * myTblHeadersV holds the nine incident-detail headers, myTblHeadersV3 the first five of them
	 * for the student-only list, and myTblHeaders2V the four per-school summary headers; jbInit
	 * fills all three once.
	 */
	private Vector myTblHeaders2V = new Vector(1,1);	
	private Vector myTblHeadersV = new Vector(1,1);	
    private Vector myTblHeadersV3 = new Vector(1,1);
    private Vector siteVectorV;
    /**
     * Both stay true, so createEditableTable and createSumTable always attach the row and column
     * selection listeners, which only log an empty selection.
     */
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    private boolean DEBUG = true;
    /**
     * issFlag, ossFlag and exFlag are set one at a time by the LIST radio buttons; all three false
     * means out-of-school expulsion, which every flag test in the class reaches through its final
     * else.
     */
    private boolean exFlag = false;
    private boolean femaleFlag;
    /**
     * True when Master.pk is "Y"; only then does the permission check apply and does Site() limit
     * the school list to the user's own school.
     */
    private boolean hasKP = false;
    /**
     * True lists one row per discipline record with incident columns; false lists one row per
     * student with five columns.
     */
    private boolean incFlag =true;
    /**
     * Set from the JSPED checkbox on OK: true tests special education with miscIsJsped per
     * student, false checks the stspec0 to stspec9 columns through compareSpec.
     */
    private boolean install = false;
    private boolean issFlag =true;
    /**
     * maleFlag and femaleFlag are never both true; both false means all genders.
     */
    private boolean maleFlag;
    /**
     * nonFlag and spedFlag choose the non-special-education or special-education subset; both
     * false keeps every student and skips the special-education test altogether.
     */
    private boolean nonFlag = false;
	private boolean ossFlag = false;
    /**
     * When set, codeList drops ISS or OSS records whose start and end dates are equal; sumList
     * does not read it.
     */
    private boolean sameFlag = false;
    private boolean spedFlag = false;
	/**
	 * True runs sumList for per-school counts instead of codeList.
	 */
	private boolean sumFlag = false;
	/**
	 * Adds the active-enrollment condition against today's date to both the detail and the summary
	 * query.
	 */
	private boolean uniFlag = false;
    private int screenHeight;
    private int screenWidth;      
	private manualReader manualLoader = new manualReader();	
	/**
	 * Model behind the current myTable; rebuilt with every new table.
	 */
	private miscTableHide myTblModel;	
	private showDialog myDialog;	
    
    //Constructor
    public diISSList2(Master masterRef)
    {
    	  // thisFrame and thisPane let the anonymous listeners reach the frame and its content
    	  // pane.
    	  thisFrame = this;		
        thisPane = getContentPane ();
        master = masterRef;
        dlink = new DataLink(masterRef);	
		// A pk of "Y" in any letter case turns on the permission check; without it the user always
		// gets "RW".
		if(masterRef.pk.equalsIgnoreCase("Y"))
			hasKP = true;	
			
		//Adds user
		secadd thisAdd = new secadd(masterRef, "Discipline", "Suspension/Expulsion List");	
		
		 //Sets information from entering screen
        Permit = thisAdd.passType;  
		// secadd supplies the login's school, district and login name, which scope the
		// preferences, the school list and the report headers.
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
		username = thisAdd.login;
            
       
        
         //Loads the user's preferences
        mp = new miscPreferences(schoolDistrictS,schoolNumberS, username, Master.getConnection());
		
		//Stops if user can't access this page
		if (hasKP){
	  	    
			// With the check on, "NA" shows a denial window and returns before jbInit, so no table
			// or setup dialog is ever built for this frame.
			if(Permit.equals("NA")){
				
				JDialog messWindow = new JDialog();	
				Container tempCon = messWindow.getContentPane();				
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);											
				PAMSLabel  WarningMessage  = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
					
				tempCon.add(WarningMessage);
					
				messWindow.addWindowListener(new DiISSList2MessWindowListener(this));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;					
			}
					
		}else
            Permit  = "RW";	
		
        // jbInit runs only for users who pass the check; its exceptions are printed and the
        // constructor still returns normally.
        try{
        	
            jbInit ();	
        }
        
        catch (Exception e)
        { 
            e.printStackTrace ();
        }	
	
    }	
  
    //Creates buttons for main screen
    private void setButtons() 
    {
        // Spaces in the captions pad the buttons to similar widths in the flow layout.
        printB = new PAMSButton("           Print           ", "Print the table");
        setupB = new PAMSButton("            Setup            ", "Change setup options");
        quitB = new PAMSButton("            Quit            ", "Quit this program");
        helpB = new PAMSButton("            Help            ", "Get help for this program");
        termsB =    new PAMSButton("            Terms            ","Display terms of use"); 
        DOEprintB = new PAMSButton("          Print DOE          ","Prints a copy of the Dept of Education Behavior form"); 
        myButtonPanel.add (printB);
        myButtonPanel.add (setupB);
        myButtonPanel.add (quitB);
        myButtonPanel.add (helpB);
        myButtonPanel.add (termsB);        
 
		//Creates print functions
        printB.addActionListener(new ActionListener(){                
            // Builds the print subtitle from the last setup choices: gender from the two flags, an
            // optional SPED or NON-SPED suffix, and a single grade or a grade range. With
            // gradeFROM "03" and gradeTO "05" the grade part reads " GRADES: 03 thru 05".
            public void actionPerformed (ActionEvent e){ 
                String grade = "";
				String sub = ""; 
				String gen;
				if (maleFlag)
					gen = "MALE"; 
				else if (femaleFlag)
					gen = "FEMALE"; 
				else 
					gen = "ALL";
						
				if(spedFlag)
					sub  = " SPED ONLY";
				else if(nonFlag)
					 sub = " NON-SPED ONLY";
						
				if(gradeTO.equals(gradeFROM))
					 grade = " GRADE: " + gradeTO; 
				else 
					 grade = " GRADES: " + gradeFROM + " thru " + gradeTO;
								 	
				// The title prefix follows the list-type flags in the same order as the screen
				// labels; every branch prints myTable2's model, the per-code count table, with
				// column widths 400 and 100.
				if(issFlag) 
					scUtility.print("", schoolDistrictS, schoolNumberS,"Discipline", "Student Suspension Counts", VERSION, myTable2.getModel(),new int[] {400, 100}, null, "ISS School List for "+ dateFROM +" to " +dateTO + " GENDER: "+ gen + "  ETHNIC: " + race + grade + sub);
                else if(ossFlag)
					scUtility.print("", schoolDistrictS, schoolNumberS,"Discipline", "Student Suspension Counts", VERSION, myTable2.getModel(),new int[] {400, 100}, null, "OSS School List for "+ dateFROM +" to " +dateTO + " GENDER: "+ gen + "  ETHNIC: " + race + grade + sub);
				else if(exFlag)
					scUtility.print("", schoolDistrictS, schoolNumberS,"Discipline", "Student Suspension Counts", VERSION, myTable2.getModel(),new int[] {400, 100}, null, "ISS School List for-EX "+ dateFROM +" to " +dateTO + " GENDER: "+ gen + "  ETHNIC: " + race + grade + sub);
				else 
				    scUtility.print("", schoolDistrictS, schoolNumberS,"Discipline", "Student Suspension Counts", VERSION, myTable2.getModel(),new int[] {400, 100}, null, "OSS School List for-SUM "+ dateFROM +" to " +dateTO + " GENDER: "+ gen + "  ETHNIC: " + race + grade + sub); 
					
					
            }
        });		
        setupB.addActionListener(new ActionListener()
        {                
            public void actionPerformed(ActionEvent e)
            {               
		    			
               	// Clears the current table before setup() opens its modal dialog, so a cancelled
               	// setup leaves the blank table showing.
               	myTablePanel.removeAll();  					
               	createBlankTable(0);	
				try{                                                    
					// setup() reopens the dialog with its flags reset; the choices take effect
					// again only on OK.
					setup();									
                 } 
					catch(Exception ioe){System.out.println("CreateBlankTable Error: "+ioe);}
                 
            }
        });	
		quitB.addActionListener(new ActionListener()
        {                
            public void actionPerformed(ActionEvent e)
            {                			
               	// Hides and disposes only this frame, not the rest of the program.
               	thisFrame.setVisible(false);
				thisFrame.dispose();				               				
			 }
    	});

        helpB.addActionListener(new ActionListener() 
        {
            public void actionPerformed (ActionEvent e) 
            {
					try
				{							
					// A wait cursor covers the construction of the help screen; a failure shows a
					// dialog and prints to the console.
					setCursor (new Cursor (Cursor.WAIT_CURSOR));					
					ApplicationHelpScreen help = new ApplicationHelpScreen("diISSList2");
					setCursor (new Cursor (Cursor.DEFAULT_CURSOR));					
				}
					catch(Exception helpEx)
				{   
					myDialog = new showDialog (thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);					
					System.out.println("Unable to show the help program");
				}   
                
            }
        });  
		
        termsB.addActionListener(new ActionListener() 
        {
            public void actionPerformed (ActionEvent e) 
            {
					try
				{							
					setCursor (new Cursor (Cursor.WAIT_CURSOR));					
					// Same pattern for the terms screen.
					miscDoTerms terms = new miscDoTerms ();                 
					setCursor (new Cursor (Cursor.DEFAULT_CURSOR));					
				}
					catch(Exception termsEx)
				{   
					myDialog = new showDialog (thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);					
					System.out.println("Unable to run program 'miscDoTerms'");
				}   
                
            }
        });	

        myButtonPanel.setBackground (yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // screenWidth must be set before this runs, which jbInit does before calling setButtons.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50)); 
    }	

	//Creates column object sizes for suspension table
    private void setColumnSizes(int i) 
    {  
		// Applies colour, tooltip and width limits to the nine incident-detail columns of myTable.
		try{
   			
   				TableColumn column = null;		
				DefaultTableCellRenderer render = new DefaultTableCellRenderer();
				// The five arrays are parallel and indexed by column position, so each needs nine
				// entries in the header order set in jbInit: Site, Student Name, Sidno, S, E,
				// Referral, Start Date, End Date, Incident.
				Color[] color = {blueColor, greenColor, greenColor, greenColor, greenColor, blueColor, yellowColor, yellowColor, blueColor};
				String[]  toolTip = {"Site", "Student Name", "Student ID Number", "Gender","Ethnic Code", "Referral Date", "Start Date of Suspension", "End date of Suspension", "SIS Incident Code"}; 
				int[]  minArray = {10, 10, 10, 20, 20, 20, 25, 20, 50};
				int[]  maxArray = {100, 200, 200, 200, 200, 200, 200, 200, 300};
				int[]  preArray = {40, 180, 70, 25, 25, 80, 80, 80, 200};
				
				// getColumn(j) throws once j passes the table's column count; the catch below then
				// ends the loop, leaving the remaining columns as they were.
				for(int j= 0; j< 9; j++)
				{								    
					 // A fresh renderer per column, since one shared renderer would carry the last
					 // colour and tooltip to every column.
					 render = new DefaultTableCellRenderer();
					render.setBackground(color[j]);	 
					render.setToolTipText(toolTip[j]);		
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render);                                        					
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					// setWidth applies the preferred width right away, within the minimum and
					// maximum set above.
					column.setWidth(preArray[j]);
				}
		}
		catch(Exception e){System.out.println("in setColumnSizes for myTable, Exception e is: " + e); }
	} 
	
	//Creates column object sizes for Count Total Table
	private void setColumnSizes2(int i) 
    {  
		// Same styling for the four per-school summary columns: school number, school name,
		// incident count and student count.
		try{			  
   			
   				TableColumn column = null;		
				DefaultTableCellRenderer render = new DefaultTableCellRenderer();
				Color[] color = {yellowColor, greenColor, blueColor, blueColor};				
				String[]  toolTip = {"School Number", "School Name", "Incident Count", "Student Count"};					
				int[]  minArray = {10, 10, 20,20};
				int[]  maxArray = {200, 200, 200, 200};
				int[]  preArray = {50, 200, 50, 50};				
				
				for(int j= 0; j< 4; j++)
				{			
					 render = new DefaultTableCellRenderer();
					render.setBackground(color[j]);	 
					render.setToolTipText(toolTip[j]);		
					column = myTable.getColumnModel().getColumn(j);					
					column.setCellRenderer(render);                                        
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
		}
		catch(Exception e){System.out.println("in setColumnSizes for myTable, Exception e is: " + e); }
	} 
	
	//Creates column object sizes for student only suspension table
	private void setColumnSizes3(int i) 
    {  
		// Same styling for the five student-only columns, which are the first five of the detail
		// layout.
		try{
   			
   				TableColumn column = null;		
				DefaultTableCellRenderer render = new DefaultTableCellRenderer();
				Color[] color = {blueColor, greenColor, greenColor, yellowColor, yellowColor};
				String[]  toolTip = {"Site", "Student Name", "Student ID Number", "Gender","Ethnic Code"}; 
				int[]  minArray = {10, 10, 10, 20, 20};
				int[]  maxArray = {100, 200, 200, 200, 200};
				int[]  preArray = {40, 180, 70, 25, 25};
				
				for(int j= 0; j< 5; j++)
				{			
					 render = new DefaultTableCellRenderer();
					render.setBackground(color[j]);	 
					render.setToolTipText(toolTip[j]);		
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render);                                        
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
		}
		catch(Exception e){System.out.println("in setColumnSizes for myTable, Exception e is: " + e); }
	} 		
	
	//Retrieves school name from school table
	private String getSite(){
		
		// Returns the sponsor name when the school range is a single school, or the range as "from
		// - to" text; used only in the window titles.
		ResultSet tmpRS = null; 			
		String siteName; 							
		
		if(scFROM.equals(scTO)){					
			// escapeSql doubles quote characters so a school value cannot end the SQL literal
			// early.
			String query = "SELECT spname FROM sponsor WHERE spschool = '" + escapeSql(scFROM) + "'";				
								
			try{	    		    	
				tmpRS = dlink.executeQuery(query, false); 		    	
										
			} catch(Exception io  ){System.out.println(query);
			System.out.println("Error at : " + io); } 
			
			try{					
				// If the query failed, tmpRS is null and first() throws; the catch then falls back
				// to the school number, the same result as an unknown school.
				if(tmpRS.first())  {
					siteName = tmpRS.getString("spname");			
					siteName = siteName.trim();
				}
								
				else 	  		
					siteName = scFROM;
			}catch(Exception ei  ){siteName = scFROM; }
				
		}else{			
			// A range shows both ends, for example "101 - 105".
			siteName = scFROM + " - " + scTO; 
		} 
		
		return siteName; 
	}

	//Retrieves District list 
 	private void District(){		
					
		// Fills districtVectorV with the distinct non-blank districts in sponsor; setup() calls it
		// before building the district choices.
		String queryS = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL" ; 															
		ResultSet tmpRS = getStus(queryS);
      	districtVectorV = new Vector(1,1);
		try{	     					         			
             if(tmpRS!= null){ 	                            	
             	if (tmpRS.first()){
					do {    
					String  dist = tmpRS.getString("spdistrict");					
					// Values are trimmed and blanks dropped, so an all-space district is not
					// offered; a failed query leaves the vector empty and the choices blank.
					dist = ((dist!=null)?dist.trim():"");
					
					if(!dist.equals(""))
						districtVectorV.addElement(dist);	
		    	 	} while(tmpRS.next());
               	}                    
       		}            
      	}
		catch(Exception convertRSEx)
        {       		
        }        		     		     		     		
	} 	
	
	//Retrieves SchoolBuilding info for district
 	private void Site(){		
					
		// Fills siteVectorV the same way with school numbers.
		String queryS = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL" ;
		
			// Under the permission check a user sees only their own school, unless that school is
			// "700", which keeps the full list.
			if((hasKP) && (!schoolNumberS.equals("700")))
				 queryS = queryS  + " AND spschool = '" + escapeSql(schoolNumberS) + "' "; 
																			
		ResultSet tmpRS = getStus(queryS);	
		siteVectorV = new Vector(1,1);
		try{	     					         			
             if(tmpRS!= null){ 	                            	
             	if (tmpRS.first()){
					do {    
					String site = tmpRS.getString("spschool");	
					site = ((site!=null)?site.trim():"");
					
					if(!site.equals(""))
						siteVectorV.addElement(site);	
		    	 	} while(tmpRS.next());
               	}                    
       		}            
      	}
		catch(Exception convertRSEx)
        {       		
        }       		     		     		     		
	} 
	
	//Creates Vector of Years from DB
	private Vector Years(){
		
		// Years come from sponsor, not from the calendar table; the list is printed to the console
		// and feeds the year Choice in setup.
		Vector returnV = new Vector(1,1);			
		String queryS = "SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL";
		ResultSet tmpRS = getStus(queryS);			
		
		try{	     
			if(tmpRS!= null){	    		                               
				if (tmpRS.first()){			
					do { 
						String tmpyr = tmpRS.getString("spyear");
						tmpyr = ((tmpyr!=null)?tmpyr.trim():"");  
						if(!tmpyr.equals(""))
							returnV.addElement(tmpyr);								
					} while(tmpRS.next());                       
				}                
			}           
		}catch(Exception convertRSEx)          
		{    
		}  
		
		System.out.println("Years() "+returnV);
		return returnV;
	}  
	
	//Shows the date picker and stores the chosen date
	private void showDate(JTextField datetxt, int ss) {       	
	
			// Opens the picker on the field's current text, or on today when the field is empty.
			String curDateStr = datetxt.getText().trim();  				
		if(curDateStr.equals(""))  	   	
				  curDateStr =  getLDate();
		System.out.println("curDateStr1: "+curDateStr);
		 SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");			
		 
				// A value containing "-" is read as yyyy-MM-dd and rewritten as MM/dd/yyyy before
				// the picker sees it; if parsing fails, tmpD keeps the current time, so the picker
				// opens on today.
				if(curDateStr.indexOf("-") >= 0){
					sdf.applyPattern("yyyy-MM-dd");
					Date tmpD = new Date();  
					try{  
						tmpD = sdf.parse(curDateStr);  
					}catch(Exception e){}  			
					sdf.applyPattern("MM/dd/yyyy");
					curDateStr = sdf.format(tmpD);  
				} 
				System.out.println("curDateStr2: "+curDateStr);		 
					  
		// GetADate shows the picker; its UsersInputDate is trimmed with null read as "", then
		// reformatted by MiscFunctions.makeDate with the arguments shown.
		GetADate newDate = new GetADate(curDateStr); 
		String newDateStr = newDate.UsersInputDate;  
		newDateStr = ((newDateStr!=null)?newDateStr.trim():""); 
		String finDateStr = MiscFunctions.makeDate(newDateStr, "-", 11, 8, 9); 	
		datetxt.setText(finDateStr);   
		// ss picks which range end receives the result: 1 stores it in dateTO, 2 in dateFROM.
		if(ss == 1)
			dateTO =  finDateStr;
		else if(ss==2)
			dateFROM= finDateStr;
   }	
   
   	//Retrieves Start Date of School year
   	private String startD(){	   		
		// Start date of the school year, from calendar rows of type '10' for schoolYear that match
		// scFROM, "700", a blank school or a null school.
		String start = "";	
			
		String calquery = "SELECT clstart FROM calendar WHERE cltype LIKE '10' AND clyear LIKE '"+ escapeSql(schoolYear)+ "' "+ 
							"AND (clschool = '"+escapeSql(scFROM)+"' OR clschool = '700' OR clschool = '' OR clschool IS NULL) ORDER BY clschool";  	
						
		ResultSet tmpRS = getStus(calquery);    				
				try{ 	
					// Only the first row after ORDER BY clschool is used; with no rows, or a null
					// result from a failed query (first() then throws and is caught), the method
					// returns "".
					if(tmpRS.first()){
						start = tmpRS.getString("clstart");			
					}
					
				}catch(Exception e){System.out.println("Error 34: "+e);}  				
		return start;
   	}
	
	//Creates a student details list
	private void codeList(String   enthnicS ) {
		// Today in MM/dd/yyyy, used only by the active-student condition.
		String TODAYDATE = getLDate();	
		String schoolStart = startD();	
		
		// With incFlag, DISTINCT over discipline.recnum gives one row per discipline record;
		// without it the list starts with stsidno, but DISTINCT still covers every selected
		// column, so a student appears once per distinct mix of school, district, name and spec
		// codes.
		String query = "SELECT DISTINCT (discipline.recnum), dischool, stsidno, stlname, stfname, stmidname, ";  
		
		if(!incFlag)
			query = "SELECT DISTINCT (stsidno),  dischool,  stlname, stfname, stmidname, ";  	
							
		// The ten stspec columns feed compareSpec when the special-education filter runs without
		// JSPED.
		query = query + "didistrict, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, ";					 
		
		if( incFlag){	
					
			query = query + "disisincdesc, ";  			
					
			// The two date columns selected match the list type: the ISS pair, the OSS pair, or
			// the expulsion pair for both expulsion types; specialList reads the same names under
			// the same flags.
			if(issFlag)
				query = query + "difromdate, ditodate, diteadate, dirdate, ";
			else if(ossFlag)					 
					query = query + "diofromdate, diotodate, diteadate, dirdate, ";					 	
				else 
					query = query + "diexphdate, diexprdate, diteadate, dirdate, "; 
		
					
		}
		// stu0001 and discipline are joined by the "disidno = stsidno" and "dischool = stschool"
		// conditions added further down.
		query =  query  + "stgender, stethnic FROM stu0001, discipline WHERE styear ='"+escapeSql(schoolYear)+"' ";  
		
		
		// The district and school ranges apply only when neither end of the school range is "700";
		// otherwise no district or school range is added.
		if((!scFROM.equals("700")) && (!scTO.equals("700")))
			query =  query + "AND (stdistrict >= '"+escapeSql(DistFROM)+"' AND stdistrict <='"+ escapeSql(DistTO)+"') "+
			"AND (stschool >= '"+escapeSql(scFROM)+"' AND stschool <='"+escapeSql(scTO)+"') "; 
						 
	    query = query + "AND disidno = stsidno ";
		
		// Keeps a suspension when its start falls in the range, when its end falls in the range
		// with an exclusive upper bound, or when it starts before the range and ends on or after
		// its last day. With a range of days 10 to 20, a suspension from day 5 to day 25 is kept
		// only by the third test.
		if(issFlag){    	 	
			query = query + "AND ((difromdate >= '"+escapeSql(dateFROM)+"' AND difromdate<= '"+escapeSql(dateTO)+"') OR (ditodate >='"+escapeSql(dateFROM)+"' AND ditodate < '"+escapeSql(dateTO)+"' ) "+
				"OR (difromdate < '"+escapeSql(dateFROM)+"' AND ditodate >= '"+escapeSql(dateTO)+"')) ";
						
			// Drops records whose start and end values are equal.
			if (sameFlag)
				query = query + "AND difromdate != ditodate ";  
					
		}else if(ossFlag){				
				query = query + "AND ((diofromdate >= '"+escapeSql(dateFROM)+"' AND diofromdate<= '"+escapeSql(dateTO)+"')"; 
				
				query = query + "OR (diotodate >='"+escapeSql(dateFROM)+"' AND diotodate < '"+escapeSql(dateTO)+"') OR " +
				"(diofromdate < '"+escapeSql(dateFROM)+"' AND diotodate >= '"+escapeSql(dateTO)+"')) ";
				
				if (sameFlag)
					query = query + "AND diofromdate != diotodate ";
						
				}else{  
					// Expulsions use the diexphdate and diexprdate pair with the same three
					// overlap tests; disisaction then separates the two expulsion types, with
					// exFlag choosing the '%5%' pattern and the out-of-school choice '%3%'.
					query = query + "AND ((diexphdate >= '"+escapeSql(dateFROM)+"' AND diexphdate<= '"+escapeSql(dateTO)+"')"+
					"OR (diexprdate >='"+escapeSql(dateFROM)+"' AND diexprdate < '"+escapeSql(dateTO)+"' ) "+
					"OR (diexphdate < '"+escapeSql(dateFROM)+"' AND diexprdate >= '"+escapeSql(dateTO)+"')) "; 				
							
					if(exFlag )
						query = query + "AND (disisaction like '%5%' OR disisaction like '%5%') ";
					else
						query = query + "AND (disisaction like '%3%' OR disisaction like '%3%') ";
					
				}
			
		// enthnicS is the one-character code cut from the ethnic box on OK; "" means no ethnic
		// filter.
		if(!enthnicS.equals(""))
		   query = query + "AND stethnic = '"+escapeSql(enthnicS)+"' "  ; 
				
		if(maleFlag) 
			query = query + "AND stgender = 'M' ";
		else if (femaleFlag)
			query = query + "AND stgender = 'F' ";  
		
		// A lower grade of "-1" is matched by equality plus the "00" to gradeTO range rather than
		// by one string range; with "-1" to "05" the test is digrade = '-1' OR digrade from '00'
		// to '05'. A gradeTO of "-1" falls through to the plain range.
		if(gradeFROM.equals("-1")&&(!gradeTO.equals("-1")))		
			 query = query + "AND (digrade = '"+escapeSql(gradeFROM)+"' OR (digrade >='00' AND digrade <='"+escapeSql(gradeTO)+"')) ";   		
		else 
			query =  query + "AND (digrade >='"+escapeSql(gradeFROM)+"' AND digrade <= '"+escapeSql(gradeTO)+"') " ;
					
		// Active students: leave date today or later or unset, and entry date unset or today or
		// earlier.
		if(uniFlag)
			query =  query + "AND (stldate >= '"+TODAYDATE+"' OR stldate IS NULL) AND (stedate IS NULL OR stedate <= '"+TODAYDATE+"') ";  
				
		// Always added: the enrollment must cover the referral date, the discipline school must be
		// the student's school, and the referral must fall on or after the school-year start from
		// startD; rows are sorted by name and student id.
		query = query +  "AND ((stldate >= dirdate AND (stedate <= dirdate OR stedate IS NULL)) OR stldate IS NULL) AND dischool = stschool AND dirdate >= '"+escapeSql(schoolStart)+"' "+
					 "ORDER BY stlname, stfname, stmidname, stsidno ";		  
		
		// getStus returns null on a failed query; specialList and studentList treat null as no
		// rows and still return the blank and total rows.
		ResultSet tmpRS = getStus(query);	
		
		if(incFlag){ 
			Vector list = specialList(tmpRS);					
			createEditableTable(list, 1);
			
		}else{
			Vector list = studentList(tmpRS);  		
			createEditableTable(list, 2);
		}
	} 
	
	//Sorts through Student Vector list while tracking incident counts - student incidents
	private Vector specialList(ResultSet stusRS){
						
			// Turns the detail result set into nine-column rows in header order, dropping rows
			// that fail the special-education filter, then adds a blank row and a "Total:" row
			// whose third cell holds the kept-row count.
			Vector returnV = new Vector(1,1);
			int totalI = 0;
			
		try{	     
			if(stusRS!= null){	    		                               
				// first() is false on an empty result, which skips the loop and the progress
				// dialog; the blank and total rows are still added, so the table shows "Total: 0".
				if (stusRS.first()){	           
					
					String sidno;		
					String gender; 
					String ethnic; 
					String last;
					String first;	
					String mid; 
					String site;
					String district;
					String start;
					String end;
					String ref;
					String sis;
					boolean spedF = false;	
					boolean dontADD = false;
					
					showProcessingMsg();
					// last() then getRow() gives the row count for the progress bar, and first()
					// returns to the start; these cursor moves need a scrollable ResultSet.
					stusRS.last();
					int rows = stusRS.getRow();		    
					pbar.setMaximum(rows);				
					int procCounter = 1;				
					stusRS.first();
					
					do { 						
						processLabel.setText(" Processing record "+procCounter +" of "+rows);    
						System.out.println(" Processing record "+procCounter +" of "+rows);
						processPanel2.repaint();	
						pbar.setValue(procCounter) ;
						// The loop runs inside the OK button's event handler, so queued repaints
						// would not show until it ends; painting processPanel directly makes each
						// step visible.
						processPanel.paint(processPanel.getGraphics());    	
						pbar.setStringPainted (true);	
						
						procCounter++;
						Vector colsV = new Vector(1,1);   
						// Both filter results restart per row so the previous row's outcome does
						// not carry over.
						spedF = false;
						dontADD = false;					
											 
						
						site = stusRS.getString("dischool"); 
						site = ((site!=null)?site.trim():"");					
						district = stusRS.getString("didistrict");
						district = ((district!=null)?district.trim():"");
						last = stusRS.getString("stlname"); 
						last = ((last!=null)?last.trim():"");	
						gender = stusRS.getString("stgender"); 
						gender = ((gender!=null)?gender.trim():"");
						ethnic = stusRS.getString("stethnic"); 
						ethnic = ((ethnic!=null)?ethnic.trim():"");
						first = stusRS.getString("stfname"); 
						first = ((first != null)?first.trim():"");	
						mid = stusRS.getString("stmidname"); 
						mid = ((mid!=null)?mid.trim(): "");
					
						// Middle names longer than one character shorten to an initial and a dot,
						// so "Ann" prints as "A.".
						if(mid.length() > 1)
							mid = mid.substring(0, 1) + ".";
					
						ref = stusRS.getString("dirdate"); 
						ref = ((ref != null)?ref.trim():"");							
						sidno = stusRS.getString("stsidno"); 
						sidno = ((sidno!=null)?sidno.trim(): ""); 					
									
						//Sped Test
						if(((spedFlag && install)|| (nonFlag && install))){															
							miscIsJsped MIJ = new miscIsJsped(schoolYear, site);
							if(MIJ.isSpedStudent(sidno))
								spedF = true;
																		
						} 
										
						else if((( spedFlag && (!install)) || ( nonFlag && (!install)))) {										
							
							// A student counts as special education when any of the ten spec
							// columns holds a code accepted by compareSpec.
							if (compareSpec(stusRS.getString("stspec0")))							
								spedF = true;						 
							if(compareSpec(stusRS.getString("stspec1")))			
								spedF = true;						
							if(compareSpec(stusRS.getString("stspec2")))			
								spedF= true;					
							if(compareSpec(stusRS.getString("stspec3"))) 		
								spedF = true;				
							if(compareSpec(stusRS.getString("stspec4")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec5")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec6")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec7")))			
								spedF = true ;					
							if(compareSpec(stusRS.getString("stspec8")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec9")))			
								spedF = true;							
						}
										
						// NON-SPED drops students found to be special education; SPED drops those
						// not found.
						if(nonFlag & spedF)			
							dontADD = true;						
						else if((spedFlag) && (!spedF))			
							dontADD = true;						 	
										
						// Reads the same date pair the query selected for this list type, so the
						// flags must not change between building the query and walking its rows.
						if(issFlag){ 							
							start = stusRS.getString("difromdate"); 
							start = ((start!=null)?start.trim():"");							
							end = stusRS.getString("ditodate");  
							end = ((end!=null)?end.trim():""); 
						}else if(ossFlag){							
							start = stusRS.getString("diofromdate");  
							start = ((start!=null)?start.trim():"");							
							end = stusRS.getString("diotodate"); 
							end = ((end!=null)?end.trim():"");	
						}else{							
							start = stusRS.getString("diexphdate"); 
							start = ((start!=null)?start.trim():"");						
							end = stusRS.getString("diexprdate"); 
							end = ((end!=null)?end.trim():""); 											
						} 										
							sis = stusRS.getString("disisincdesc"); 
							sis = ((sis!=null)?sis.trim():"");  
										
						// Columns go in the order of myTblHeadersV; setColumnSizes depends on that
						// order, and buildNewTable reads the student name at index 1 and the
						// incident text at index 8.
						if(!dontADD){
							colsV = new Vector(1,1);  
							colsV.addElement(site);
							colsV.addElement(last + " "+ first + " "+ mid); 	
							colsV.addElement(sidno);
							colsV.addElement(gender);
							colsV.addElement(ethnic);		  			
							colsV.addElement(ref);
							colsV.addElement(start);
							colsV.addElement(end);
							colsV.addElement(sis);
							totalI++;							
							returnV.addElement(colsV);								
							}						
					} while(stusRS.next());
					// Closed only when the result had rows, since only then was the dialog opened.
					processDialog.dispose();					
		    	}
  		    }  			
			
			// These two rows are added even when no record was kept, so the table always ends with
			// a blank line and the total; their incident cells are blank for buildNewTable.
			Vector colsV = new Vector(1,1);					
			colsV.addElement(" "); 	
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");			
			returnV.addElement(colsV);  
								
			colsV = new Vector(1,1);					
			colsV.addElement(" "); 	
			colsV.addElement("Total: ");
			// totalI counts kept rows, so it equals the number of data rows above it.
			colsV.addElement(String.valueOf(totalI));
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");			
			colsV.addElement(" ");			
			returnV.addElement(colsV);  
						
        }catch(Exception convertRSEx){ 
			// An SQL or cursor error ends the walk; the rows gathered so far are returned, without
			// the total rows if the error came before them.
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+ convertRSEx);		
        }
		return returnV;
	}
	
	//Sorts through Student Vector list - student only	
	private Vector studentList(ResultSet stusRS){
						
			// Same walk as specialList, but keeps only school, name, student id, gender and ethnic
			// code per kept row and reads no date or incident columns, to match the five headers
			// in myTblHeadersV3.
			Vector returnV = new Vector(1,1);
			int totalI = 0;
		try{	     
			if(stusRS!= null)
			{	    		                               
				if (stusRS.first())
				{	           
					
					String sidno;
					String gender; 
					String ethnic; 
					String last;
					String first;	
					String mid; 
					String site;
					String district;
					String start;
					String end;
					String ref;
					String sis;
					boolean spedF = false;	boolean dontADD = false;
					
					showProcessingMsg();
					stusRS.last();
					int rows = stusRS.getRow();		    
					pbar.setMaximum(rows) ;				
					int procCounter = 1;				
					stusRS.first();
					
					do 
					{ 						
						processLabel.setText(" Processing record "+procCounter +" of "+rows);    					
						processPanel2.repaint();	
						pbar.setValue(procCounter) ;
						processPanel.paint(processPanel.getGraphics());    	
						pbar.setStringPainted (true);	
						
						procCounter++;
						Vector colsV = new Vector(1,1);   
						spedF = false;
						dontADD = false;					
											 
						
						site = stusRS.getString("dischool"); 
						site = ((site!=null)?site.trim():"");					
						district = stusRS.getString("didistrict");
						district = ((district!=null)?district.trim():"");
						last = stusRS.getString("stlname"); 
						last = ((last!=null)?last.trim():"");	
						gender = stusRS.getString("stgender"); 
						gender = ((gender!=null)?gender.trim():"");
						ethnic = stusRS.getString("stethnic"); 
						ethnic = ((ethnic!=null)?ethnic.trim():"");
						first = stusRS.getString("stfname"); 
						first = ((first != null)?first.trim():"");	
						mid = stusRS.getString("stmidname"); 
						mid = ((mid!=null)?mid.trim(): "");
					
						if(mid.length() > 1)
							mid = mid.substring(0, 1) + ".";
											
						sidno = stusRS.getString("stsidno"); 
						sidno = ((sidno!=null)?sidno.trim(): ""); 					
									
						//Sped Test
						if(((spedFlag && install)|| (nonFlag && install)))
						{															
							miscIsJsped MIJ = new miscIsJsped(schoolYear, site);
							if(MIJ.isSpedStudent(sidno))
								spedF = true;
							
						} 							
						else if((( spedFlag && (!install)) || ( nonFlag && (!install)))) 
						{										
							
							if (compareSpec(stusRS.getString("stspec0")))							
								spedF = true;						 
							if(compareSpec(stusRS.getString("stspec1")))			
								spedF = true;						
							if(compareSpec(stusRS.getString("stspec2")))			
								spedF= true;					
							if(compareSpec(stusRS.getString("stspec3"))) 		
								spedF = true;				
							if(compareSpec(stusRS.getString("stspec4")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec5")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec6")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec7")))			
								spedF = true;					
							if(compareSpec(stusRS.getString("stspec8")))			
								spedF = true ;					
							if(compareSpec(stusRS.getString("stspec9")))			
								spedF = true;							
						}
										
						if(nonFlag && spedF)			
							dontADD = true;						
						else if((spedFlag) && (!spedF))			
							dontADD = true;						 	
										
						if(!dontADD)
						{
							colsV = new Vector(1,1);  
							colsV.addElement(site);
							colsV.addElement(last + " "+ first + " "+ mid); 	
							colsV.addElement(sidno);
							colsV.addElement(gender);
							colsV.addElement(ethnic);							
							returnV.addElement(colsV);								  
							totalI++;
						}
					}	while(stusRS.next());
						// As in specialList, the progress dialog exists only when the result had
						// rows.
						processDialog.dispose();					
		    	}
  		    }  			
			
			// Blank and total rows close the list the same way; the total is the number of kept
			// student rows.
			Vector colsV = new Vector(1,1);					
			colsV.addElement(" "); 	
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");						
			returnV.addElement(colsV);  
								
			colsV = new Vector(1,1);					
			colsV.addElement(" "); 	
			colsV.addElement("Total: ");
			colsV.addElement(String.valueOf(totalI));
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");			
			returnV.addElement(colsV);  
        }
		catch(Exception convertRSEx)
		{ 
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+ convertRSEx);		
        }
		return returnV;
	}
		
	//Summarizes all students by school
	private void sumList(String ethnicS){
		 
		// One row per discipline record (DISTINCT recnum), joined to the student and to the
		// sponsor record of the student's school and year; sumVList then counts the rows per
		// school.
		String schoolStart = startD(); 
		String TODAYDATE = getLDate();
		String query =  "SELECT DISTINCT discipline.recnum, spname, spschool, stsidno, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, " ;
			query = query + "stspec7, stspec8, stspec9, stdistrict FROM stu0001, discipline, sponsor WHERE styear ='"+escapeSql(schoolYear)+"' ";
					
		// Equal ends use equality; otherwise a range test, for district and school alike.
		if(DistFROM.equals(DistTO))
			query = query + "AND stdistrict = '"+ escapeSql(DistFROM)+"' "; 
		else
			query = query + "AND (stdistrict >= '"+escapeSql(DistFROM)+"' AND stdistrict <='"+ escapeSql(DistTO)+"') ";  
			
		if(scFROM.equals(scTO))
			query = query +  "AND stschool = '"+escapeSql(scFROM)+"' "; 			 
		else 
			query = query +  "AND (stschool >= '"+escapeSql(scFROM)+"' AND stschool <='"+escapeSql(scTO)+"') "; 		
				
		// These joins tie each discipline record to its student and to the student's school name
		// for the same year.
		query = query + "AND disidno = stsidno AND dischool = stschool AND spschool = stschool AND styear = spyear "; 
				
		// ISS and OSS keep records that start in the range, or that end on or after its start
		// while starting by its end, and then exclude records ending exactly on dateTO; sameFlag
		// is not applied here.
		if(issFlag) 		
			query = query +  "AND ((difromdate >= '"+escapeSql(dateFROM)+"' AND difromdate<= '"+escapeSql(dateTO)+"') OR (ditodate >='"+escapeSql(dateFROM)+"' AND difromdate <= '"+escapeSql(dateTO)+"')) " +
						"AND ditodate <> '"+escapeSql(dateTO)+"' ";  	
		else if(ossFlag) 
			query = query +  "AND ((diofromdate >= '"+escapeSql(dateFROM)+"' AND diofromdate<= '"+escapeSql(dateTO)+"') OR (diotodate >='"+escapeSql(dateFROM)+"' AND diofromdate <= '"+escapeSql(dateTO)+"')) " +
						"AND diotodate <> '"+escapeSql(dateTO)+"' ";  				
		else{
			// Expulsions use the same three overlap tests and action patterns as codeList.
			query = query + "AND ((diexphdate >= '"+escapeSql(dateFROM)+"' AND diexphdate<= '"+escapeSql(dateTO)+"') "+  
				"OR (diexprdate >='"+escapeSql(dateFROM)+"' AND diexprdate < '"+escapeSql(dateTO)+"' ) "+
				"OR (diexphdate < '"+escapeSql(dateFROM)+"' AND diexprdate >= '"+escapeSql(dateTO)+"')) " ;
						 		
			if(exFlag )
				query = query + "AND (disisaction like '%5%' OR disisaction like '%5%') ";
			else
				query = query + "AND (disisaction like '%3%' OR disisaction like '%3%') ";
		}
			
		if(!ethnicS.equals(""))
			query = query + "AND stethnic = '"+escapeSql(ethnicS)+"' ";
				
		if(maleFlag) 
			query = query + "AND stgender = 'M' ";
		else if (femaleFlag)
			query = query + "AND stgender = 'F' ";		
	
		// The grade, gender, ethnic and active-student filters match codeList's.
		if(gradeFROM.equals("-1")&&(!gradeTO.equals("-1"))){		
			 query = query + "AND (digrade = '"+escapeSql(gradeFROM)+"' OR (digrade >= '00' AND digrade <='"+escapeSql(gradeTO)+"')) "; 						
		}else			
			query =  query + "AND (digrade >= '"+escapeSql(gradeFROM)+"' AND digrade <= '"+escapeSql(gradeTO)+"') " ; 					
									
		if(uniFlag)
			query =  query + "AND (stldate >= '"+TODAYDATE+"' OR stldate IS NULL) "+
				"AND (stedate IS NULL OR stedate <= '"+TODAYDATE+"') ";  
				
		// The sort by district, school, name and student id keeps each school's rows together, and
		// each student's rows adjacent within it, which sumVList relies on.
		query = query +  "AND ((stldate >= dirdate AND (stedate <= dirdate OR stedate IS NULL)) OR stldate IS NULL) AND dirdate >= '"+escapeSql(schoolStart)+"' "+   
					"ORDER BY stdistrict, spschool, spname, stsidno ";						 
					
		// createSumTable always runs, even after a failed query, since sumVList returns at least
		// one row.
		ResultSet tmpRS = getStus(query);
		Vector list = sumVList(tmpRS); 					
		createSumTable(list);
					
	}

	//Counts incidents and students per school
	private Vector sumVList(ResultSet stusRS)
	{		
		// Walks rows sorted by school and counts, per school, the kept discipline records (sum)
		// and the kept distinct students (sum2). It emits one row of school number, name, sum and
		// sum2 each time the school changes, and a final row after the loop.
		Vector returnV = new Vector(1,1);	
		String name = "";
		String site = "";
		String site2 = "";
		String sid = "";
		// "NA" as the previous student id makes the first kept row count as a new student.
		String sid2 = "NA";
		String name2 = "";
		int sum = 0;
		int sum2 = 0;
		
		try{	     
			if(stusRS!= null)
			{	    		                               
				if (stusRS.first())
				{	           
					boolean spedF = false;	boolean dontADD = false;
					
					showProcessingMsg();
					stusRS.last();
					int rows = stusRS.getRow();		    
					pbar.setMaximum(rows) ;				
					int procCounter = 1;				
					stusRS.first();
					// False only until the first row has set site2 and name2, so the first row is
					// counted against its own school.
					boolean notfirst = false;			
					
					do
					{ 						
						processLabel.setText(" Processing record "+procCounter +" of "+rows);    					
						processPanel2.repaint();	
						pbar.setValue(procCounter) ;
						processPanel.paint(processPanel.getGraphics());    	
						pbar.setStringPainted (true);	
						
						procCounter++;
						spedF = false;
						dontADD = false;
						Vector colsV = new Vector(1,1);   
						
						// Each row is one discipline record; a student with several records gives
						// consecutive rows because of the sort by student id.
						sid =stusRS.getString("stsidno");
						sid = ((sid!=null)?sid.trim():"");
					 
						String district = stusRS.getString("stdistrict");
						district = ((district!=null)?district.trim():"");					
						site = stusRS.getString("spschool");
						site = ((site!=null)?site.trim():"");
						name = stusRS.getString("spname"); // Name
						name = ((name!=null)?name.trim():"");
					
				
					//Sped Test
					if(((spedFlag && install)|| (nonFlag && install)))
					{															
						miscIsJsped MIJ = new miscIsJsped(schoolYear, site);
						if(MIJ.isSpedStudent(sid))
						spedF = true; 		
																			
					}else if((( spedFlag && (!install)) || ( nonFlag && (!install)))) {										
							
						if (compareSpec(stusRS.getString("stspec0")))							
							spedF = true; 						 
						if(compareSpec(stusRS.getString("stspec1")))			
							spedF = true; 					
						if(compareSpec(stusRS.getString("stspec2")))			
							spedF= true; 				
						if(compareSpec(stusRS.getString("stspec3"))) 		
							spedF = true; 			
						if(compareSpec(stusRS.getString("stspec4")))			
							spedF = true; 				
						if(compareSpec(stusRS.getString("stspec5")))			
							spedF = true; 				
						if(compareSpec(stusRS.getString("stspec6")))			
							spedF = true; 				
						if(compareSpec(stusRS.getString("stspec7")))			
							spedF = true ; 				
						if(compareSpec(stusRS.getString("stspec8")))			
							spedF = true; 				
						if(compareSpec(stusRS.getString("stspec9")))			
							spedF = true;  
						
					}		
										
						if(nonFlag && spedF)			
							dontADD = true ;						
						else if((spedFlag) && (!spedF))			
							dontADD = true ;	
					
						// A record counts only while it belongs to the current school; the first
						// row of a new school is not counted here but when it is read again after
						// the rewind below.
						if(!dontADD && (site.equals(site2) || !notfirst))  
							sum++;
						
						// A student counts when the id differs from the previous row's, which
						// works only because one student's rows are adjacent; ids s1, s1, s2 at
						// one school give sum 3 and sum2 2.
						if (!dontADD && !sid.equals(sid2) && (site.equals(site2) || !notfirst)) 
							sum2++;
						
						// Set before the site-change branch; that branch resets it when it rewinds
						// the cursor, so the reread row is counted as a new student of the new
						// site.
						sid2 = sid; 					
						
						// On the first kept row of a new school, the finished school's totals are
						// emitted, the counters reset, and previous() steps back so the loop's
						// next() reads this row again as the first of the new school. A
						// filtered-out row of a new school does not close the old school.
						if(!site.equals(site2) && notfirst && !dontADD){
							colsV = new Vector(1,1);  
							colsV.addElement(site2);
							colsV.addElement(name2);
							colsV.addElement(String.valueOf(sum));
							colsV.addElement(String.valueOf(sum2));
							returnV.addElement(colsV); 
							sum = 0; 
							sum2 = 0; 
							site2 = site; 	
							name2 = name;  
							sid2 = "NA";
							stusRS.previous(); 							
						}else if(!notfirst){
							// First row: adopt its school as current without emitting anything.
							site2 = site; 
							name2 = name; 
							notfirst = true; 
						} 
					}while(stusRS.next()); 
						// Trace: rows (A,s1), (A,s1), (A,s2), (B,s3) emit (A,3,2) when the B row
						// arrives, read B again, and the final row below adds (B,1,1).
						processDialog.dispose();					
		}					
		}
		// Always added, so an empty result yields one row with a blank school, a blank name and
		// zero counts.
		Vector colsV = new Vector(1,1);  					
		colsV.addElement(site2);
		colsV.addElement(name2);
		colsV.addElement(String.valueOf(sum));
		colsV.addElement(String.valueOf(sum2));
		returnV.add(colsV); 
					
		}catch(Exception convertRSEx){ System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+ convertRSEx);		
		}
		return returnV;
	} 	
		
		//Retrieves Current Date
		private String getLDate(){		
			// MM/dd/yyyy, the same format the setup date fields start with.
			SimpleDateFormat dateform = new SimpleDateFormat ("MM/dd/yyyy");
			return dateform.format(new Date());
		}

		//Doubles single quotes so a value stays inside its SQL string literal
		private String escapeSql(String value){
			// A null value stays null, which string concatenation then writes into the SQL as the
			// word null.
			return (value == null) ? null : value.replace("'", "''");
		}	
			
		 //Retrieves School Student RS based on query
		private ResultSet getStus(String query){
			
			// Returns null when executeQuery throws; callers either test for null or catch the
			// exception that using it raises.
			ResultSet myRS = null;
			String newQuery = query;
				
			try{
				System.out.println("[diISSList2.GetStus().Query] "+newQuery);
				myRS = dlink.executeQuery(newQuery, false);
			} 
			catch(Exception rsEx){
				
				System.out.println("Error 9: in 'getStusRS', rsEx is: "+ rsEx);			
			}
				
			return myRS;
		}

		
		/**
		 * Reads one column as trimmed text, turning a null value or a read error into "".
		 */
		private String getValue(ResultSet tmpRS, String field){
				
			String temp = "";			
			try{				
				temp = tmpRS.getString(field);  
			}catch(Exception anye){} 
			temp = ((temp!=null)?temp.trim():""); 							
			
			return temp;				
		}

		//Loads a code box and moves the blank choice to the top
		private JComboBox ComboLoader (String code){
			
			// Takes the code box from manualReader, moves its blank entry to index 0, adding one
			// if the box had none, and selects it, so the ethnic filter starts empty.
			JComboBox tempBox = new JComboBox(); 
					manualReader boxLoader = new manualReader(); 
					tempBox = boxLoader.getBox(code); 
					tempBox.removeItem(""); 
					tempBox.insertItemAt("", 0);
					tempBox.setSelectedItem(""); 	
					
			return tempBox;
		}		 
		
		//Program Version
		private String Version(){
			
			// Version text for the window titles.
			return VERSION;
		}
		
		//Checks whether a spec code marks a special education student
		private boolean compareSpec(String data){
			
			 // True when the trimmed code is one of the listed two-letter codes; a null or blank
			 // code gives false.
			 boolean result = false;			
		
			data = ((data!=null)?data.trim():""); 
			
			 if(!data.equals("SE") && !data.equals("GT") && !data.equals("HB") && 
					!data.equals("RA") && !data.equals("RC") && !data.equals("RC") &&
					!data.equals("RE") && !data.equals("RI") && !data.equals("RS") )
					
					result = false;
			else
					result = true;
			
				return result; 
		}
		
		//Creates a blank table when i is 0
			private void createBlankTable(int i)
		{               
			
			 // Builds two rows of empty strings as wide as the detail headers and shows them as an
			 // incident table; any other argument builds nothing. jbInit must fill myTblHeadersV
			 // first, or the rows have no cells.
			 try{ 		
					Vector colsV = new Vector(1,1); 
					Vector cols2V = new Vector(1,1); 
					Vector blankTableV = new Vector(1,1);
						
					colsV = new Vector(1,1);
					
					if(i==0){				
						for(int y = 0; y< myTblHeadersV.size(); y++){
							
							colsV.addElement(""); 
							cols2V.addElement(""); 
						}           
					}    
						
					blankTableV.addElement(colsV);                
					blankTableV.addElement(cols2V);                
				
					if(i==0)	//default
						createEditableTable(blankTableV, 1);	                                                                                        
			}catch(Exception clearScnEx){
				
				System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);  
			} 
		}
		
		/*
		 * Creates details list
		 * @param	tablesInfoV		
		 * Vector of Rows which are Vector of columns		 
		 * @param	type	1 for incident details, otherwise student only
		 */
		private void createEditableTable(Vector tablesInfoV, int type){
									
		        // Replaces the table area: removes the old scroll pane, builds a new sorted table
		        // over tablesInfoV with the header vector for the type, styles the columns,
		        // relabels the window from the list flags and the school range, and adds the new
		        // scroll pane.
		        try
		            {				
				// Guarded because the scroll pane may already be out of the panel, as after the
				// Setup button's removeAll.
				try{				
		                    myTablePanel.remove(myTblScroll);				                			
							}
				catch(Exception scrollRmEx){}  		
							
		            myTable.removeAll();
		            myTablePanel.revalidate();
		            myTablePanel.repaint();	
					
					// The header vector must match the row width: nine for type 1 rows from
					// specialList or createBlankTable, five for type 2 rows from studentList.
					if(type == 1)
		            	myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
					else 
						myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV3);
										
		            // The sorter wraps the model, and header clicks are wired to it just below.
		            tableSorter = new TableSorter(myTblModel);             
		            myTable = new JTable(tableSorter);   					
					myTable.getTableHeader().setReorderingAllowed(true);
					myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
					tableSorter.addMouseListenerToHeaderInTable(myTable);
					
					if(type == 1)
		            	setColumnSizes(0);
					else 
						setColumnSizes3(0);
					
					JLabel nameL;   					
					// getSite queries sponsor when a single school is selected, so each rebuild
					// can hit the database.
					String currentName = getSite(); 
					System.out.println(currentName);	 	

					// The label follows the same flag order as the Print title.
					if(issFlag)
						nameL  = new JLabel("ISS List",  JLabel.LEADING ); 
					else if(ossFlag)
						nameL = new JLabel("OSS List", JLabel.LEADING ); 
					else if(exFlag)
						nameL = new JLabel("In-School Expulsion List", JLabel.LEADING) ;
					else
					nameL = new JLabel("Out-School Expulsion", JLabel.LEADING ); 
														
							
					dateOut = getLDate(); 	
						
					// The title carries the school range, today's date and the version.
					setTitle("Suspension List      "+"  Site: "+ currentName +"    Date: "+dateOut+"       Version:" +Version());    					
					myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
					nameL.setForeground(Color.red);		           
					
					myProgNamePanel.removeAll();
					myProgNamePanel.add(nameL);
		            
					 String[] n ={"SUSPENSION CODE", "COUNTS"}; 
                String [][] d = {{"", ""}};
				
					JTable dummy= new JTable(d, n);	
					myTblScroll = new JScrollPane(dummy,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					// Incident tables get a wider viewport than student tables, in line with their
					// column widths.
					if(type == 1)
						myTable.setPreferredScrollableViewportSize(new Dimension(780, 450)); 
					else 
						myTable.setPreferredScrollableViewportSize(new Dimension(340, 450));
					myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);                           
            
            
		            // These listeners only print when a selection becomes empty, and they react
		            // only once the selection has stopped adjusting.
		            if (ALLOW_ROW_SELECTION) { // true by default
            
		                model = myTable.getModel();
		                ListSelectionModel rowSM = myTable.getSelectionModel();
                
		                rowSM.addListSelectionListener(new ListSelectionListener() 
                    {     
                    	
                        public void valueChanged(ListSelectionEvent e) 
                        {
                                    
                            if (e.getValueIsAdjusting()) return;
                           
		                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) 
		                    {
                                System.out.println("No rows are selected.");
                           }
		                }
		            });
				}
            
		            if (ALLOW_COLUMN_SELECTION) // true by default
            {  
		                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
               
		                colSM.addListSelectionListener(new ListSelectionListener()
                {
                	
		                    public void valueChanged(ListSelectionEvent e) 
                    {
		                        if (e.getValueIsAdjusting()) return;
		                    
		                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) 
		                        {
                            System.out.println("No columns are selected.");
                        }
		                    }
		                }
		                );                
		            }
            
		            // DEBUG adds a mouse listener whose handler does nothing.
		            if (DEBUG)    {		                
		                myTable.addMouseListener(new MouseAdapter(){
		                    public void mouseClicked(MouseEvent e) {	            		
		                    }  
		                });  
		            }
		            // The scroll pane built above is what the panel shows until the next rebuild.
		            myTablePanel.add(myTblScroll);
                
                myTablePanel.revalidate();
                myTablePanel.repaint(); 
		        } catch(Exception allEx) {                
		            System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
		        }
		}  	//END 'createEditableTable()'
			
		//Creates the summary table by school
		private void createSumTable(Vector tablesInfoV){
									
		        // Same replacement as createEditableTable, but over the four summary headers, with
		        // the scroll pane wrapping the new myTable.
		        try
		            {		
		        	
				try{				
		                    myTablePanel.remove(myTblScroll);				                			
							}
				catch(Exception scrollRmEx){}  		
							
		            myTable.removeAll();
		            myTablePanel.revalidate();
		            myTablePanel.repaint();	
					
		            myTblModel = new miscTableHide(tablesInfoV, myTblHeaders2V);
		                        
		            tableSorter = new TableSorter(myTblModel);             
		            myTable = new JTable(tableSorter);   					
					myTable.getTableHeader().setReorderingAllowed(true);
					myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
					tableSorter.addMouseListenerToHeaderInTable(myTable);				 
		            // Summary widths; the column order comes from sumVList.
		            setColumnSizes2(0);					
		            
		            JLabel nameL;   					
					String currentName = getSite(); 
					System.out.println(currentName);				

					if(issFlag)
						nameL  = new JLabel("ISS List",  JLabel.LEADING ); 
					else if(ossFlag)
						nameL = new JLabel("OSS List", JLabel.LEADING ); 
					else if(exFlag)
						nameL = new JLabel("In-School Expulsion List", JLabel.LEADING) ;
					else
					nameL = new JLabel("Out-School Expulsion", JLabel.LEADING );  
						
					dateOut = getLDate(); 	
						
					setTitle("Suspension/Expulsion List      "+"  Site: "+ currentName +"    Date: "+dateOut+"       Version:" +Version());    					
					myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
					nameL.setForeground(Color.red);		           
					
					myProgNamePanel.removeAll();
					myProgNamePanel.add(nameL);
		            
					myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					// The viewport width equals the sum of the preferred column widths: 50, 200,
					// 50 and 50.
					myTable.setPreferredScrollableViewportSize(new Dimension(350, 450));
					myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);                           
            
            
		            if (ALLOW_ROW_SELECTION) { // true by default
            
		                model = myTable.getModel();
		                ListSelectionModel rowSM = myTable.getSelectionModel();
                
		                rowSM.addListSelectionListener(new ListSelectionListener() 
                    {     
                    	
                        public void valueChanged(ListSelectionEvent e) 
                        {
                                    
                            if (e.getValueIsAdjusting()) return;                   
		                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) 
		                    {
                                System.out.println("No rows are selected.");
                           }
		                }
		            });
				}
            
		            if (ALLOW_COLUMN_SELECTION) // true by default
            {  
		                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
               
		                colSM.addListSelectionListener(new ListSelectionListener()
                {                
		                    public void valueChanged(ListSelectionEvent e) 
                    {
		                        if (e.getValueIsAdjusting()) return;
		                        
		                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) 
		                        {
                            System.out.println("No columns are selected.");
                        }
		                    }
		                }
		                );                
		            }
            
		            if (DEBUG)    {		                
		                myTable.addMouseListener(new MouseAdapter(){
		                    public void mouseClicked(MouseEvent e) {	            		
		                    }  
		                });  
		            }
		            myTablePanel.add(myTblScroll);  
                
                myTablePanel.revalidate();
                myTablePanel.repaint(); 
		        } catch(Exception allEx) {                
		            System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
		        }
		}
		
		  //Text at program start to give instructions to user     
     private void instruction() throws IOException {             
	 	
        // Shows a non-modal help box at the left of the screen, then opens setup(); OK and Cancel
        // in setup dispose setupDial2, so this must run before any setup() call.
        try { 
			setupDial2 = new JDialog(this,"FAQ Box",false); 
			setupDial2.setBackground(panelbg); 	
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg); 			
			
			setupDial2.setBackground(panelbg); 				
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			// Eight grid rows, one per label, including the blank spacer.
			panel9.setLayout(new GridLayout(8,1));
			
			JLabel rules  = new JLabel("YOU CAN CREATE A LIST OF STUDENTS WITH   ");									
			JLabel rules1 = new JLabel("IN-SCHOOL SUSPENSION AND/OR FOR STUDENTS");			
			JLabel rules2 = new JLabel("WITH OUT-OF-SCHOOL SUSPENSION BY DATE.");						
			JLabel rules3 = new JLabel("SELECT THE DATE RANGE AND THE TYPE OF  ");				
			JLabel rules4 = new JLabel("REPORT YOU WANT (ISS OR OSS) THEN CLICK OK.");		
			JLabel rules5 = new JLabel("");						
			JLabel rules6 = new JLabel("TO PRINT, CLICK THE PRINT BUTTON ON THE");
			JLabel rules7 = new JLabel("BOTTOM OF THE SCREEN."); 
				
			rules.setForeground(yellowColor); 
			rules1.setForeground(yellowColor); 
			rules2.setForeground(yellowColor); 
			rules3.setForeground(yellowColor); 
			rules4.setForeground(yellowColor); 
			rules5.setForeground(yellowColor);  
			rules6.setForeground(yellowColor);  
			rules7.setForeground(yellowColor); 
		
			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			panel9.add(rules7); 	
			
			tempCon.add(panel9, BorderLayout.CENTER); 
			tempCon.setBackground(panelbg); 						
			setupDial2.setBounds(5,150,350,260); 		
			setupDial2.show();
						
			// setup() shows a modal dialog, so this call returns only after OK or Cancel.
			setup();			 					   	
			               
        }
        catch(Exception setupEx)
        {
            System.out.println("in 'instructionDialog', exception setupEx is:  "+ setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog (getContentPane(), "Unable to show the instructions screen. \n 23Error: "+ setupEx, true);
        }        
    } 
	
    /**
     * Lays out the frame, fills the header vectors, builds the buttons and shows a blank table,
     * then runs instruction() and the setup dialog before registering the close handler.
     */
    private void jbInit() throws Exception //Main Screen of program
    {   					
		//Gets current school year
		GetCurrYear gcy = new GetCurrYear(); 
		// The current school year becomes the default selection in setup's year list.
		schoolYear = gcy.getDate();  
        
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();		
        
        // The frame fills the screen; setButtons reads screenWidth for the button bar.
        this.setSize(screenWidth, screenHeight);       
        getContentPane().setBackground(panelbg);
        getContentPane().add(myProgNamePanel, BorderLayout.NORTH);        
        getContentPane().add(myTablePanel, BorderLayout.CENTER);          
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);	
		
		// These headers drive both detail layouts; the student-only list takes the first five.
		String[] headers =   {"Site", "Student Name", "Sidno", "S", "E", "Referral", "Start Date", "End Date", "Incident"};		
		for(int i = 0; i< headers.length; i++)
		  myTblHeadersV.addElement(headers[i]);  		  
		
		for(int i = 0; i<5; i++)
		  myTblHeadersV3.addElement(headers[i]);
		  
		String[] headers2 =   {"Site", "School Name", "Incident", "Student"};		
		for(int i=0; i< headers2.length; i++)		  
		  myTblHeaders2V.addElement(headers2[i]);                
              
        // Must come after screenWidth is set.
        setButtons();
		myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder (new BevelBorder(BevelBorder.LOWERED));           
        
		JLabel nameL = new JLabel("ISS List",  JLabel.LEADING ); 		
		nameL.setForeground(Color.red);		
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground (yellowColor);
        
        myButtonPanel.setBorder (new BevelBorder(BevelBorder.RAISED));		
		String dateOut = getLDate();				
		// Fixed title text until the first table is built and the title is set from the real
		// school range.
		String currentName = "TESTING";
		dateOut = getLDate();
        setTitle("ISS List      "+"  Site: "+ currentName +"    Date: "+dateOut+"       Version:" +Version());	
        // The first myTable sits in this scroll pane; createEditableTable removes the pane when it
        // builds a table.
        myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg); 			
	    myTblScroll.getViewport().add(myTable, null);               
		setVisible(true); 
		// Needs the headers above, since the blank rows take their width from myTblHeadersV.
		createBlankTable(0);
		
		// The modal setup dialog opened from here blocks until it is closed, so the window
		// listener below is added afterwards.
		instruction();		

		// Once showProcessingMsg has turned off the default close action, this listener is what
		// closes the window.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) 
			{
				dispose();
			}    
		});		
    }
	
	 /**
	  * Builds and shows the modal setup dialog: resets the list flags, refreshes the district and
	  * school lists, fills each control from the current fields and stored preferences, and on OK
	  * copies the choices back, saves them and runs the query.
	  */
	 private void setup() throws IOException {  //Setup screen
				
        try { 
			// Reset to match each radio group's default button, so the flags agree with what the
			// dialog shows; install, the ranges and race keep their previous values.
			spedFlag = false;
			nonFlag = false;
			sumFlag = false; 
			incFlag = true;
			exFlag = false; 
			issFlag = true;
			ossFlag = false;
			uniFlag = false;
			sameFlag = false; 
			homeString = "";		
			maleFlag = false;
			femaleFlag = false;				
        	
			setupDial  = new JDialog(this,"Setup Box",true);
			setupDial.setBackground(panelbg);	
			 Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg); 
			// Sixteen rows, one per panel added at the end of this method.
			tempCon.setLayout(new GridLayout(16, 1)); 			
			setupDial.setBackground(panelbg);	
			
						
			// District() and Site() must run before the district and school choices below are
			// filled.
			District();			
			Site();
			System.out.println(districtVectorV);	

			// Empty dates default to today; stored preferences may replace them further down.
			if(dateFROM.equals(""))
				dateFROM = getLDate(); 
			
			if(dateTO.equals(""))
				dateTO = getLDate(); 	
			
			// Final so the mouse listeners can pass them to showDate.
			final JTextField dateFromC = new JTextField(dateFROM);
			final JTextField dateToC = new JTextField(dateTO);
						
			// Pressing a date field opens the picker; argument 2 stores the result as dateFROM and
			// 1 as dateTO.
			dateFromC.addMouseListener(new MouseAdapter(){	           
                public void mousePressed(MouseEvent e) {	
				 	showDate(dateFromC, 2);                                   
				}
			});
			dateToC.addMouseListener(new MouseAdapter(){	           
                public void mousePressed(MouseEvent e) {	
				 	showDate(dateToC, 1);                                   
				}
			});

				 JPanel panel1 = new JPanel(); 				
				 panel1.setBackground(panelbg); 
				 panel1.setLayout(new FlowLayout(FlowLayout.LEFT)); 				 
				 JPanel panel2 = new JPanel();
				 panel2.setBackground(panelbg); 
				 panel2.setLayout(new FlowLayout(FlowLayout.LEFT)); 
				 JPanel panel3 = new JPanel();
				 panel3.setBackground(panelbg); 
				 panel3.setLayout(new FlowLayout(FlowLayout.LEFT));  
				 JPanel panel4 = new JPanel();	
				 panel4.setBackground(panelbg); 
				 panel4.setLayout(new FlowLayout(FlowLayout.LEFT)); 
				 JPanel panel5 = new JPanel();		
				 panel5.setBackground(panelbg); 
				 panel5.setLayout(new FlowLayout(FlowLayout.LEFT)); 
				 JPanel panel6 = new JPanel();		
				 panel6.setBackground(panelbg); 
				 panel6.setLayout(new FlowLayout(FlowLayout.LEFT)); 
				 JPanel panel9 = new JPanel(); 
				 panel9.setBackground(panelbg); 
				 panel9.setLayout(new FlowLayout(FlowLayout.LEFT));				 
				 JPanel panel99 = new JPanel(); 
				 panel99.setBackground(panelbg); 
				 panel99.setLayout(new FlowLayout(FlowLayout.LEFT));				 
				 JPanel panel11 = new JPanel(); 
				 panel11.setBackground(panelbg); 
				 panel11.setLayout(new FlowLayout(FlowLayout.LEFT));				 
				 JPanel panel12 = new JPanel(); 
				 panel12.setBackground(panelbg); 
				 panel12.setLayout(new FlowLayout(FlowLayout.LEFT));				 
				 JPanel panel22 = new JPanel(); 
				 panel22.setBackground(panelbg); 
				 panel22.setLayout(new FlowLayout(FlowLayout.LEFT));  
				 JPanel panel88 = new JPanel(); 
				 panel88.setBackground(panelbg); 
				 panel88.setLayout(new FlowLayout(FlowLayout.LEFT) ); 
				 JPanel panel89 = new JPanel(); 
				 panel89.setBackground(panelbg); 
				 panel89.setLayout(new FlowLayout(FlowLayout.LEFT) );  					
								 
				JLabel datespan = new JLabel("SUSPENSION RANGE: ");
				datespan.setForeground(yellowColor); 			 				 				
				JLabel tospan = new JLabel(" TO: "); 
				tospan.setForeground(yellowColor); 
				datespan.setPreferredSize(new Dimension(150, 10)); 
				panel5.add(datespan); 
				dateFromC.setBounds(150, 10, 150, 15);   
				tospan.setPreferredSize(new Dimension(60, 10));  		
				dateToC.setBounds(150, 10, 150, 15); 
				panel5.add(dateFromC); 
				panel5.add(tospan); 
				panel5.add(dateToC); 	
					
				year = new Choice();													
				Vector ye = Years(); 	
				
				for(int i = 0; i< ye.size(); i++){						
					String d = ye.elementAt(i).toString();						
					year.add(d);
				}
									
				// With no school year set, a fixed year entry is selected instead.
				if(schoolYear.equals(""))							
					year.select("0405");
				else
					year.select(schoolYear);  			
				year.setBackground(yellowColor); 						
				 
				JLabel yeare = new JLabel("SCHOOL YEAR:   "); 
				yeare.setForeground(yellowColor); 
				yeare.setPreferredSize(new Dimension(150, 15));
				year.setBounds(150, 10, 150, 15);
				panel88.add(yeare);
				panel88.add(year);
				
				JLabel show4 = new JLabel("SHOW :   "); 
				show4.setForeground(yellowColor); 
				// The ALL, SPED and NON-SPED buttons set spedFlag and nonFlag as a pair, so at
				// most one is true.
				JRadioButton all2 = new JRadioButton("ALL", true);
				all2.setBackground(panelbg);     
				JRadioButton sped = new JRadioButton("SPED");
				sped.setBackground(panelbg);           
				JRadioButton nonsped = new JRadioButton("NON-SPED");
				nonsped.setBackground(panelbg);     
				show4.setPreferredSize(new Dimension(100, 15));   
				all2.setPreferredSize(new Dimension(100, 15));   
				sped.setPreferredSize(new Dimension(100, 15));     
				nonsped.setPreferredSize(new Dimension(100, 15)); 
				ButtonGroup group7 = new ButtonGroup();
				group7.add(all2); 	
				group7.add(sped);  
				group7.add(nonsped);
				
				sped.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
														
						spedFlag = true; 
						nonFlag = false; 
					}  
				});
				
				nonsped.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
														
						nonFlag = true; 
						spedFlag = false;
					}  
				});
								
				all2.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
								
						spedFlag = false; 		
						nonFlag = false; 
									
					}   
				}); 
								
				panel1.add(show4);
				panel1.add(all2);
				panel1.add(nonsped);
				panel1.add(sped);				
				
				// A new checkbox starts unchecked each time; its state reaches install only when
				// OK is pressed.
				JCheckBox special = new JCheckBox("IS JSPED INSTALLED  "); 
				special.setForeground(Color.red);  
				special.setBackground(panelbg);  
				special.setPreferredSize(new Dimension(200, 10)); 				
				panel6.add(special);
			
				// The From and To lists carry the same values, in the order District() read them.
				final Choice distFromC = new Choice();
				distFromC.setBackground(yellowColor);				
				Choice distToC = new Choice();	
                distToC.setBackground(yellowColor);
				for(int i = 0; i< districtVectorV.size(); i++){						
						String d = districtVectorV.elementAt(i).toString();						
						distToC.add(d);
						distFromC.add(d);
					}
				
				Choice scFromC = new Choice();
				scFromC.setBackground(yellowColor);						
               	Choice scToC = new Choice();
               	scToC.setBackground(yellowColor);     		
				for(int j = 0; j< siteVectorV.size(); j++){						
						String p = siteVectorV.elementAt(j).toString();						
						scToC.add(p);
						scFromC.add(p);
					}						 
					
					JLabel dis = new JLabel("DISTRICT FROM: "); 
					dis.setForeground(yellowColor); 
					dis.setPreferredSize(new Dimension(150, 15));
					distFromC.setBounds(150, 10, 150, 15);
					panel3.add(dis); 
					panel3.add(distFromC);
					JLabel to = new JLabel("   TO:   "); 
					to.setForeground(yellowColor); 
					to.setPreferredSize(new Dimension(60, 15));  					
					distToC.setBounds(150, 10, 150, 15);
					panel3.add(to);
					panel3.add(distToC);     					
					
					JLabel school = new JLabel("SCHOOL FROM: "); 
					school.setForeground(yellowColor); 
					school.setPreferredSize(new Dimension(150, 15)); 
					scFromC.setBounds(150, 10, 150, 15);
					panel4.add(school);
					panel4.add(scFromC);  
					JLabel to2 = new JLabel("     TO:     ");
					to2.setForeground(yellowColor); 
					to2.setPreferredSize(new Dimension(60, 15)); 
					scToC.setBounds(150, 10, 150, 15); 
					panel4.add(to2); 
					panel4.add(scToC); 					
											
				JLabel grad = new JLabel("INCLUDE GRADES: "); 
				grad.setForeground(yellowColor); 
				grad.setPreferredSize(new Dimension(150, 15));
				panel22.add(grad); 
					
				// Grade choices, with "" allowed and "-1" placed below "00"; the defaults are "-1"
				// to "12" when no grade has been chosen yet.
				String[]  trans = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07",
								"08", "09", "10", "11", "12"};
					
				JComboBox gradeFrom = new JComboBox();		
				gradeFrom.setBackground(yellowColor);		
				for(int s=0;s<trans.length;s++){
					gradeFrom.addItem(trans[s]); 
				}
								
				if(gradeFROM.equals(""))  
					gradeFrom.setSelectedItem("-1");  
				else 
					gradeFrom.setSelectedItem(gradeFROM); 	
					
				JComboBox gradeTo = new JComboBox();
				for(int s = 0;s<trans.length;s++){
					gradeTo.addItem(trans[s]); 
				}

				if(gradeTO.equals("")) 
					gradeTo.setSelectedItem("12"); 
				else 
					gradeTo.setSelectedItem(gradeTO); 	
				gradeTo.setBackground(yellowColor);
				gradeFrom.setBounds(150, 10, 150, 15); 
				panel22.add(gradeFrom);
				JLabel to7 = new JLabel("   THRU:  "); 
				to7.setForeground(yellowColor); 
				to7.setPreferredSize(new Dimension(60, 15)); 				
				gradeTo.setBounds(150, 10, 150, 15); 
				panel22.add(to7); 
				panel22.add(gradeTo); 
				
				JLabel show3 = new JLabel("SHOW :  ");
				show3.setForeground(yellowColor); 
				// The gender buttons set maleFlag and femaleFlag as a pair.
				JRadioButton all = new JRadioButton("ALL", true);   //Male Female
				all.setBackground(panelbg);        
				JRadioButton male = new JRadioButton("MALE");
				male.setBackground(panelbg);  
				JRadioButton female = new JRadioButton("FEMALE");
				female.setBackground(panelbg);             
				show3.setPreferredSize(new Dimension(100, 15));   
				all.setPreferredSize(new Dimension(60, 15));   
				male.setPreferredSize(new Dimension(60, 15));     
				female.setPreferredSize(new Dimension(90, 15));   
				ButtonGroup group2 = new ButtonGroup();
				group2.add(all);	
				group2.add(male);   
				group2.add(female);
				
				female.addActionListener(new ActionListener(){        
				public void actionPerformed(ActionEvent e){    	
											
					maleFlag = false;                                                         
					femaleFlag = true; 				
					}  
				});
								
				male.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
												
						maleFlag = true; 						
						femaleFlag = false;                                    
					}  
				});
								
				all.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
						
						maleFlag = false;
						femaleFlag = false; 			
					}   
				}); 
					
				JPanel radio5 = new JPanel(); 
				radio5.setBackground(panelbg); 
				radio5.setLayout(new FlowLayout(FlowLayout.LEFT));				
				radio5.add(show3);
				radio5.add(all);
				radio5.add(male);
				radio5.add(female);
						
				JLabel enthnic = new JLabel("BY ETHNIC:"); 
				enthnic.setForeground(yellowColor); 				
				enthn = new JComboBox();
				enthn.setBackground(yellowColor);
				// Replaces the box created two lines above with the loaded ethnic list.
				enthn = ComboLoader("ethnic");
											
				JPanel ent = new JPanel();  
				ent.setBackground(panelbg); 
				ent.setLayout(new FlowLayout(FlowLayout.LEFT)); 
				enthnic.setPreferredSize(new Dimension(150, 15));
				enthn.setBounds(150, 10, 150, 15); 
				ent.add(enthnic); 
				ent.add(enthn);  
					
				JLabel include = new JLabel("LIST:    "); 
				include.setForeground(yellowColor); 
				include.setPreferredSize(new Dimension(60, 15));
				panel11.add(include); 
			
				// ISS sets issFlag, OSS sets ossFlag and IS-Expulsion sets exFlag; OS-Expulsion
				// clears all three, which the rest of the class reads as out-of-school expulsion.
				JRadioButton yes = new JRadioButton("ISS", true); 
				yes.setBackground(panelbg);         
				JRadioButton no = new JRadioButton("OSS");  
				no.setBackground(panelbg);   					
				JRadioButton ex = new JRadioButton("IS-Expulsion");
				ex.setBackground(panelbg); 	
				JRadioButton ex2 = new JRadioButton("OS-Expulsion");
				ex2.setBackground(panelbg);         
				yes.setPreferredSize(new Dimension(50, 15));   
				no.setPreferredSize(new Dimension(50, 15));   
				ex.setPreferredSize(new Dimension(120, 15));   
				ex2.setPreferredSize(new Dimension(130, 15));    
				ButtonGroup group5 = new ButtonGroup();
				group5.add(yes); 	
				group5.add(no);   
				group5.add(ex);
				group5.add(ex2); 

				yes.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){        
										
					issFlag = true;                                                       
					ossFlag = false;     
					exFlag = false; 						
					}  
				});
					
				no.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
								
					ossFlag = true;                                                          
					issFlag = false;
					exFlag = false; 						 
					}  
				});
				
				ex.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
							
					ossFlag = false;                                                          
					issFlag = false;
					exFlag = true; 						
					}  
				}); 
				
				ex2.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){     
							
					ossFlag = false;                                                          
					issFlag = false;
					exFlag = false; 						
					}  
				});
				
				panel11.add(yes); 
				panel11.add(no); 
				panel11.add(ex);
				panel11.add(ex2);
			
				JLabel show = new JLabel("SHOW (DETAIL): "); 
				show.setForeground(yellowColor); 
				show.setPreferredSize(new Dimension(100, 15));   
				panel12.add(show);
			
				// Incident count sets incFlag for one row per record; student count clears it for
				// one row per student.
				JRadioButton incident = new JRadioButton("INCIDENT COUNT", true);
				incident.setBackground(panelbg);    
				JRadioButton student = new JRadioButton("STUDENT COUNT");
				student.setBackground(panelbg);         
				incident.setPreferredSize(new Dimension(120, 15));    
				student.setPreferredSize(new Dimension(130, 15));   
				ButtonGroup group3 = new ButtonGroup();
				group3.add(incident); 	
				group3.add(student);   

				incident.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
											
						incFlag = true; 			
					}  
				});
							
				student.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
						
						incFlag = false; 
					}  
				});	
			
				panel12.add(incident); 
				panel12.add(student);
				
				JLabel include2 = new JLabel("LIST: "); 
				include2.setForeground(yellowColor);
				include2.setPreferredSize(new Dimension(100, 15));
				panel2.add(include2);
			
			
				// Detail runs codeList; summary runs sumList.
				JRadioButton det = new JRadioButton("DETAIL", true);
				det.setBackground(panelbg); 
				JRadioButton sum = new JRadioButton("SUMMARY"); 
				sum.setBackground(panelbg);    
				det.setPreferredSize(new Dimension(100, 15));    
				sum.setPreferredSize(new Dimension(100, 15));  
				ButtonGroup group6 = new ButtonGroup();
				group6.add(det); 	
				group6.add(sum); 
				
				det.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
					
						sumFlag = false;		
					}  
				});
					
				sum.addActionListener(new ActionListener(){        
					public void actionPerformed(ActionEvent e){    
						
						sumFlag = true; 
					}  
				});
				 
				panel2.add(det);
				panel2.add(sum);   	 	
							
				JLabel desc = new JLabel("This program allows the user to print a Suspension/Expulsion list."); 
				desc.setForeground(yellowColor); 
				panel9.add(desc);	 
				
				JCheckBox uniq = new JCheckBox("SHOW ONLY ACTIVE STUDENTS  "); 
				uniq.setBackground(panelbg);
				uniq.setForeground(yellowColor);    
				uniq.setPreferredSize(new Dimension(250, 15)); 
				JPanel newB = new JPanel(); 
				newB.setLayout(new FlowLayout(FlowLayout.LEFT)); 
				newB.setBackground(panelbg); 
				newB.add(uniq);			 
				
				// The "same" preference restores this box, and sameFlag is set from it on OK.
				JCheckBox same = new JCheckBox("SKIP OSS/ISS WHEN START = END ");  
				same.setBackground(panelbg); 
				same.setForeground(yellowColor);   
				same.setPreferredSize(new Dimension(250, 15));
				panel89.add(same);
				
				JPanel southPanel = new JPanel();
				southPanel.setBackground(panelbg);  
				
				// Stored preferences override the defaults; a getPreference exception skips the
				// rest of the block, leaving the later controls at their defaults.
				try{							
					DistTO = mp.getPreference("diISSList2", "distTO"); 						
					distToC.select(DistTO);	
					DistFROM = mp.getPreference("diISSList2", "distFROM"); 					
					distFromC.select(DistFROM); 					
					scTO = mp.getPreference("diISSList2", "schTO"); 						
					scToC.select(scTO);	
					scFROM = mp.getPreference("diISSList2", "schFROM"); 					
					scFromC.select(scFROM);  					
					
					// The stored dateTO is used only when a stored dateFROM exists.
					dateFROM = mp.getPreference("diISSList2", "dateFROM"); 		
					if(!dateFROM.equals("")){
						dateFromC.setText(dateFROM);	 					
						dateTO = mp.getPreference("diISSList2", "dateTO"); 						
						dateToC.setText(dateTO); 						
					}	
					
					year.select(mp.getPreference("diISSList2", "year")); 
						
					String test = mp.getPreference("diISSList2", "same");
					
					if(test.equals("T"))
						same.setSelected(true);	
						
				}catch(Exception ie){
					System.out.println("File did not convert date right"); 
				} 
						
			
			PAMSButton okay = new PAMSButton("Ok"); 
			PAMSButton cancel = new PAMSButton("Cancel");

			okay.addActionListener(new ActionListener(){              
				 		
					public void actionPerformed (ActionEvent e){  
				
						// Reads every control into the shared fields that codeList, sumList and
						// the print title use.
						schoolYear = year.getSelectedItem().toString(); 
						DistFROM =  distFromC.getSelectedItem(); 
						DistTO = distToC.getSelectedItem();  
						scTO =  scToC.getSelectedItem();  
						scFROM = scFromC.getSelectedItem();  
						dateFROM= dateFromC.getText();
						dateTO =  dateToC.getText(); 
						gradeTO = gradeTo.getSelectedItem().toString().trim();
						gradeFROM = gradeFrom.getSelectedItem().toString().trim();	
						
						// The ethnic item is read as a one-character code, a separator and a
						// description: an item "A Xyz" gives race "Xyz" and enthnicS "A".
						String enthnicS = enthn.getSelectedItem().toString();								
							
						if(uniq.isSelected())
							uniFlag = true; 
						else 
							uniFlag = false;
									
						// The JSPED checkbox decides which special-education test the list
						// builders use.
						if(special.isSelected())
							install = true; 
						else 
							install = false; 
									
						race = "ALL"; 
					
						if(!enthnicS.equals("")){									
							race = enthnicS.substring(2); 
							enthnicS  = enthnicS.substring(0, 1).trim();
						}
							
						String temp = ""; 
						
						if(same.isSelected()){
							
							sameFlag = true; 
							temp = "T";
						}else{ 
							sameFlag = false; 
							temp = "F";
						}
								
						// Saves the ranges, dates, year and skip option; grades and list-type
						// flags are not stored.
						try{							
							mp.setPreference("diISSList2", "distTO",  DistTO); 						
							mp.setPreference("diISSList2", "distFROM", DistFROM ); 	
							mp.setPreference("diISSList2", "schTO",  scTO ); 				
							mp.setPreference("diISSList2", "schFROM", scFROM); 						
							mp.setPreference("diISSList2", "dateFROM", dateFROM ); 					
							mp.setPreference("diISSList2", "dateTO", dateTO ); 
							mp.setPreference("diISSList2", "year", schoolYear); 
							mp.setPreference("diISSList2", "same", temp);  					
										
						}catch(Exception ie){
						
							System.out.println("stuLabel code file not created"); 
						}						
									
						// Both dialogs close before the query runs, so the progress dialog is the
						// only one shown during the walk.
						setupDial2.dispose(); 
						setupDial.dispose();
						setupDial.dispose();
								
						// Runs the query; buildNewTable then replaces an incident detail table
						// with the code count table.
						if(!sumFlag){
										
							codeList(enthnicS);
						}
						else{
							
							sumList(enthnicS);  
						}
							
						// Runs after either branch; only after an incident detail run does myTable
						// have the nine columns that let it build the count table.
						buildNewTable(); 												
					}
			});
				
			// Cancel closes both dialogs without running a query.
			cancel.addActionListener(new ActionListener() {                 
			           	public void actionPerformed(ActionEvent e) {  
				    			
						setupDial2.dispose(); 
							setupDial.dispose(); 
					}
			}); 
									
			southPanel.add(okay); 
			southPanel.add(cancel); 			
						
			tempCon.add(panel9); 
			tempCon.add(panel88); 
			tempCon.add(panel3); 	
			tempCon.add(panel4); 
			tempCon.add(panel5);
			tempCon.add(panel22);
			tempCon.add(ent); 						
			tempCon.add(radio5); 				
			tempCon.add(panel11); 	
			tempCon.add(panel12); 		
			tempCon.add(panel2);
			tempCon.add(panel1);  
			tempCon.add(newB); 
			tempCon.add(panel6); 
			tempCon.add(panel89); 
			
			tempCon.add(southPanel);  			 		 
			tempCon.setBackground(panelbg); 
			// Placed to the right of the instruction box.
			setupDial.setBounds(360,100,450,450); 	 

			// Modal, so it blocks the caller until OK or Cancel disposes it.
			setupDial.show();			
        }
        catch(Exception setupEx)
        { setupEx.printStackTrace();
            // Failures print a stack trace and show an error dialog.
            myDialog = new showDialog (getContentPane(), "Unable to show the stuLabel screen. \n 23Error: " + setupEx, true);
        }       
    }
		
	/**
	 * Counts incidents per code from the incident column of the current detail table and shows a
	 * two-column table of code and "incidents / students" in its place; that table becomes
	 * myTable2, which Print uses.
	 */
	private void buildNewTable()
	{
		// Summary by Code 		
		// A summary or student count table has no incident column and stays on screen as it is.
		if (myTable.getColumnCount() <= 8) return;
		// Headers of the count table.
		Vector head = new Vector(); 			
		HashMap m = new HashMap(); 
		
		head.add("SUSPENSION CODE");
		head.add("COUNTS"); 	
				
		Vector data = new Vector(); 
		
		// Each entry of the code list is a line of text whose first token is dropped below,
		// leaving the description that is compared with the incident column.
		Vector codes = scUtility.readFileVector("[bus_incident_code,nullable]");
		int size = codes.size();
		
		// The row count includes the blank and total rows, whose incident cells are blank.
		int size2 = myTable.getRowCount(); 
				
		int total1 = 0;	
		int total2 = 0; 		
	
		for(int i = 0; i< size; i++){
	
			int count = 0; 
					
			// For example, a line "K7 ABC DEF" gives code "ABC DEF " after the loop, and it is
			// compared after trimming.
			String code_ = (String) codes.get(i); 
			String code = "";  
			
			// Drops the first token of the code line and keeps the description
			for(int h= 1; h <scUtility.countTokens(code_, " "); h++){

					code = code + scUtility.getToken(code_, " ", h)+ ' '; 
			} 
				
			// names holds the student names already seen for this code, so count2 is the number of
			// distinct names and count the number of matching rows.
			Vector names = new Vector(); 
			int count2 = 0; 
			for(int j=0; j < size2; j++){
				// Column 8 is the incident column of the incident-detail layout; any other layout
				// has fewer columns and returns above.
				String oCode = (String) myTable.getValueAt(j,8); 
		
				// The comparison is on trimmed text, so extra spaces do not matter but letter case
				// does.
				if(oCode.trim().equals(code.trim())){	
						
					String name = (String) myTable.getValueAt(j,1);
					if(!names.contains(name)){		
						count2++; 
						
						names.add(name);
					} 
					count++; 
				}
			}		
			
			Vector row = new Vector(); 		
			// Blank code lines add no row, though they were still compared.
			if(code_.trim().length() != 0){
				row.add(code_); 
				// Five incidents by three students show as "5 / 3".
				row.add(count + " / " + count2); 		
				total1 += count; 
				total2 += count2; 
		
				data.add(row); 	
			}
		}
			

				// total1 sums the incidents and total2 sums the per-code distinct student counts,
				// so a student under two codes counts twice in total2.
				Vector row = new Vector();	
			
				row.add("Totals: "); 
				row.add(total1 + " / "+ total2); 
				data.add(row); 
			
				// The remaining rows are fixed text with empty counts.
				row = new Vector();	
						
				row.add("Sp. Ed. Suspension COmparison from actual suspension sheets"); 
				row.add(""); 			
				data.add(row); 
			
				row = new Vector();	
			
				row.add("Suspension Comparison from actual suspension sheets turned into Child Welfare Office"); 
				row.add(""); 			
				data.add(row); 				

				row = new Vector();	
			
				row.add("Total Students:"); 
				row.add("");			
				data.add(row);  

				row = new Vector();	
			
				row.add("% of Students");  
				row.add("");			
				data.add(row); 
				
				// Not wrapped in a sorter; its columns get widths 500 and 100 below.
				myTable2 = new JTable(data, head);
                JScrollPane s = new JScrollPane(myTable2); 
				TableColumnModel tcm = myTable2.getColumnModel();
			
				int size5 = tcm.getColumnCount();
				int[]  widths = {500, 100}; 	
				
				for(int i=0; i<size5; i++){ 					
						TableColumn tc = tcm.getColumn(i);   				  
						tc.setPreferredWidth(widths[i]);
				} 					
                s.setPreferredSize(new Dimension(720, 500)); 
                // removeAll drops the detail scroll pane so only the count table remains on
                // screen, while myTable still refers to the detail table.
                myTablePanel.removeAll();
                myTablePanel.add(s);
                myTablePanel.revalidate();
                myTablePanel.repaint();
	}	
	
	 /**
	  * Opens a non-modal progress dialog with a new processLabel, pbar, processPanel and
	  * processPanel2, which the list builders update per row; callers must call this before
	  * touching those fields and dispose processDialog afterwards.
	  */
	 private void showProcessingMsg() //Processing Dialog open while search is working.
    {
        processDialog = new JDialog(this, "Records", false);
        
        Container tempCon = processDialog.getContentPane ();
        tempCon.setLayout (new BorderLayout ());
        processDialog.setSize(300, 100);

        //Position the processing dialog onto the screen
        Dimension frmSize = this.getSize();
        processDialog.setLocation((frmSize.width - 300)/2, (frmSize.height - 100)/2);

        //Show processing dialog
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2,1));
        processPanel2 = new JPanel(new GridLayout(1,4));
        // A new progress bar each time; the list builders then set its maximum to the row count.
        pbar= new javax.swing.JProgressBar();
        pbar.setMinimum(0) ;
        pbar.setMaximum(500) ;
        processLabel = new JLabel() ;
        processLabel.setHorizontalTextPosition (SwingConstants.CENTER);
        processLabel.setHorizontalAlignment (SwingConstants.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar) ;
        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);
        processDialog.setBounds (200, 300, 400, 100);
        // Turns off the frame's default close action; the window listener from jbInit then handles
        // closing.
        this.setDefaultCloseOperation (DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }
		
	/** translateCode()
	 * Find code and return descriptive text.
	 * param code : code that has to be decoded to detail text.
	 * key	: Code identifies the respective dropdown list.
	 * 
	 * return value cutoff code and sends the detail description
	 */
		private String translateCode(String code, String key)
	{
		// Looks up the manualReader box for key and returns the text after the first space of the
		// first item that starts with code; returns "" when nothing matches.
		manualReader createCombo = new manualReader();
		
		PAMSComboBox matchCombo = createCombo.getBox(key);
		
		String codeDesc = "";
		int size = matchCombo.getItemCount();
		
		for (int l=0 ; l < size ; l++ ) {
			
			if( matchCombo.getItemAt(l).toString().startsWith(code) ) {
				codeDesc = matchCombo.getItemAt(l).toString();
				// Setting l to size ends the loop at the first match.
				l = size;
			}
		}
		
		codeDesc = codeDesc.trim();
		
		int spaceSpot = codeDesc.indexOf(' ', 0);
		
		// "AB Some text" gives "Some text"; an item without a space is returned whole.
		if( spaceSpot > 0 && codeDesc.length() > spaceSpot )
			codeDesc =	codeDesc.substring( spaceSpot + 1, codeDesc.length() );
		
		return codeDesc;
	}
	
} //END CLASS
